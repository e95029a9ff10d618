/*
 * Covers password reset: an SMS code is sent to a registered phone, the code the server recorded
 * is entered, a new password is set, and the user then logs in with it from the same LoginAty. The
 * second test checks each refusal in turn (an unregistered phone, a wrong code, mismatched
 * passwords) and that the stored password stays 12345678.
 */
package com.qualetia.plant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.login.LoginAty;

import org.junit.Test;

/** reset a forgotten password from the password login, then log in with the new one. */
public class FindPwdActivityTest extends AppTest {

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginAty login = start(LoginAty.class, null);
        click(login, R.id.tv_forget);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.phone, USER);
        click(find, R.id.time);
        await(() -> "短信已发送".equals(toast()));
        // lastCode returns the code the server last sent to that phone.
        type(find, R.id.tv_validate, server.lastCode(USER));
        click(find, R.id.next);
        SetPwdActivity set = next(find, SetPwdActivity.class);
        type(set, R.id.pwd, "abcd1234");
        type(set, R.id.new_pwd, "abcd1234");
        click(set, R.id.btn);
        // Saving finishes both SetPwdActivity and FindPwdActivity, so the original login screen is
        // the one typed into below.
        await(set::isFinishing);
        assertEquals("设置成功", toast());
        assertTrue(find.isFinishing());
        assertEquals("abcd1234", server.find("users", "mobilePhone", USER).getString("passwd"));
        type(login, R.id.et_phone, USER);
        type(login, R.id.et_pwd, "abcd1234");
        click(login, R.id.next);
        await(UserInfoManger::isLogin);
    }

    @Test
    public void unknownPhoneWrongCodeAndMismatchedPasswordsAreRefused() {
        FindPwdActivity find = start(FindPwdActivity.class, null);
        type(find, R.id.phone, "13900000009");
        click(find, R.id.time);
        await(() -> "该手机号未注册".equals(toast()));
        type(find, R.id.phone, USER);
        click(find, R.id.time);
        // The code's existence is awaited instead of the toast, because only the code is needed
        // next.
        await(() -> server.lastCode(USER) != null);
        // An extra digit turns the real code into a wrong one.
        type(find, R.id.tv_validate, server.lastCode(USER) + "9");
        click(find, R.id.next);
        await(() -> "验证码错误".equals(toast()));
        // The wrong code never leads to SetPwdActivity, so it is started directly with the phone
        // extra.
        SetPwdActivity set = start(SetPwdActivity.class, new Intent().putExtra("phone", USER));
        type(set, R.id.pwd, "abcd1234");
        type(set, R.id.new_pwd, "abcd12345");
        click(set, R.id.btn);
        assertEquals("2次密码不一致", toast());
        assertEquals("12345678", server.find("users", "mobilePhone", USER).getString("passwd"));
    }
}
