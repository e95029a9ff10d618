/*
 * Tests every login path against the fake server, checking the stored user record and the
 * UserInfoManger session. gate() reaches QuickLoginAty the way a user does, from the Me tab's
 * login button, and keeps MainAty's controller for later lifecycle calls. sendCode() waits until
 * the server holds a code for the phone, so tests can type server.lastCode(phone). The paths are
 * password login, SMS-code login of a known phone, registration of an unknown phone, and phone
 * binding after WeChat login. Each refusal is checked by its toast.
 */
package com.qualetia.plant.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** password login, SMS-code login through the login gate, registering a new phone, binding a phone after WeChat. */
public class LoginTest extends AppTest {

    /**
     * Kept as a controller, not just an activity, so a test can pause and resume the main screen
     * after logging in.
     */
    private ActivityController<MainAty> main;

    /** The login gate as the 我的 tab's login button opens it. */
    private QuickLoginAty gate() {
        // Built with Robolectric directly instead of start() so the controller is kept in the
        // field.
        main = Robolectric.buildActivity(MainAty.class).setup();
        settle();
        click(main.get(), R.id.tab_mine);
        click(main.get(), R.id.land);
        return next(main.get(), QuickLoginAty.class);
    }

    /**
     * Types the phone, taps the code button, then waits until the server has stored a code for
     * that phone.
     */
    private void sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_time);
        await(() -> server.lastCode(phone) != null);
    }

    @Test
    public void passwordLogsInAndClosesTheLoginScreens() {
        QuickLoginAty gate = gate();
        click(gate, R.id.tv_pwd_login);
        LoginAty login = next(gate, LoginAty.class);
        type(login, R.id.et_phone, MERCHANT);
        type(login, R.id.et_pwd, "88888888");
        click(login, R.id.next);
        // Finishing the password screen also closes the gate beneath it.
        await(login::isFinishing);
        assertTrue(gate.isFinishing());
        assertTrue(UserInfoManger.isLogin());
        JSONObject u = server.find("users", "mobilePhone", MERCHANT);
        assertEquals(u.getString("userId"), UserInfoManger.getUserId());
        // The session holds the server record's userId and its isMerchant flag.
        assertEquals(u.getIntValue("isMerchant"), UserInfoManger.getIsMerchant());
    }

    @Test
    public void missingOrWrongPasswordIsRefused() {
        LoginAty login = start(LoginAty.class, null);
        type(login, R.id.et_phone, USER);
        click(login, R.id.next);
        // A missing password is refused on the phone with no request, so the toast is read at
        // once. The wrong-password and unknown-phone answers below come from the server and are
        // awaited.
        assertEquals("请输入密码", toast());
        type(login, R.id.et_pwd, "88888888");
        click(login, R.id.next);
        await(() -> "密码错误".equals(toast()));
        type(login, R.id.et_phone, "13900000009");
        click(login, R.id.next);
        await(() -> "该手机号未注册".equals(toast()));
        assertFalse(UserInfoManger.isLogin());
    }

    @Test
    public void smsCodeLogsInAKnownPhone() {
        QuickLoginAty gate = gate();
        sendCode(gate, USER);
        await(() -> "短信已发送".equals(toast()));
        type(gate, R.id.et_code, server.lastCode(USER));
        click(gate, R.id.next);
        await(gate::isFinishing);
        // A known phone logs straight in: the gate finishes without starting a registration
        // screen.
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(UserInfoManger.isLogin());
        assertEquals(server.find("users", "mobilePhone", USER).getString("userId"), UserInfoManger.getUserId());
        // After login the push alias is the user's id.
        assertEquals(UserInfoManger.getUserId(), JPushInterface.getAlias());
        // Pausing and resuming the main screen makes the Me tab refresh into its logged-in header
        // with the user's nickname.
        main.pause().resume();
        settle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.is_land).getVisibility());
        assertEquals(server.find("users", "mobilePhone", USER).getString("nickName"), ((TextView) main.get().getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void missingOrWrongCodeIsRefused() {
        QuickLoginAty gate = gate();
        click(gate, R.id.tv_time);
        // Asking for a code with no phone is refused locally.
        assertEquals("请输入手机号", toast());
        sendCode(gate, USER);
        click(gate, R.id.next);
        assertEquals("请填写验证码", toast());
        // Appending "9" makes the code wrong while the phone still has a valid one on the server.
        type(gate, R.id.et_code, server.lastCode(USER) + "9");
        click(gate, R.id.next);
        await(() -> "验证码错误".equals(toast()));
        assertFalse(UserInfoManger.isLogin());
        // A seven-digit number is rejected for its format, and the code button stays enabled, so
        // no countdown was started.
        type(gate, R.id.et_phone, "1380000");
        click(gate, R.id.tv_time);
        await(() -> "手机号格式不正确".equals(toast()));
        assertTrue(gate.findViewById(R.id.tv_time).isEnabled());
    }

    @Test
    public void aNewPhoneRegistersWithNicknameAndPassword() {
        // This phone is not registered, so a correct code leads to RegistActivity instead of
        // logging in.
        String phone = "13900000009";
        QuickLoginAty gate = gate();
        sendCode(gate, phone);
        type(gate, R.id.et_code, server.lastCode(phone));
        click(gate, R.id.next);
        RegistActivity reg = next(gate, RegistActivity.class);
        click(reg, R.id.next);
        assertEquals("请输入昵称", toast());
        type(reg, R.id.tv_name, "新花友");
        // Seven characters are refused; the password needs at least eight.
        type(reg, R.id.tv_pwd, "1234567");
        click(reg, R.id.next);
        assertEquals("请至少输入8位密码", toast());
        type(reg, R.id.tv_pwd, "12345678");
        click(reg, R.id.next);
        await(reg::isFinishing);
        assertTrue(gate.isFinishing());
        JSONObject u = server.find("users", "mobilePhone", phone);
        assertEquals("新花友", u.getString("nickName"));
        // The server record keeps the nickname and password entered, and the session takes the new
        // user's id and name.
        assertEquals("12345678", u.getString("passwd"));
        assertEquals(u.getString("userId"), UserInfoManger.getUserId());
        assertEquals("新花友", UserInfoManger.getUserName());
    }

    @Test
    public void weChatUserBindsAPhoneAndIsLoggedIn() {
        start(MainAty.class, null);
        Bundle b = new Bundle();
        // The extras give the bind screen a login type, a nickname and an openId; the nickname
        // prefills et_nick_name.
        b.putInt("type", 1);
        b.putString("nickName", "微信花友");
        b.putString("openId", "wx-open-1");
        LoginInfoAty info = start(LoginInfoAty.class, new Intent().putExtras(b));
        assertEquals("微信花友", text(info, R.id.et_nick_name));
        String phone = "13900000008";
        sendCode(info, phone);
        click(info, R.id.next);
        assertEquals("请填写验证码", toast());
        type(info, R.id.et_code, server.lastCode(phone) + "9");
        click(info, R.id.next);
        await(() -> "验证码错误".equals(toast()));
        type(info, R.id.et_code, server.lastCode(phone));
        click(info, R.id.next);
        await(info::isFinishing);
        JSONObject u = server.find("users", "mobilePhone", phone);
        // Binding creates a user for the phone that carries the openId and nickname, and logs that
        // user in.
        assertEquals("wx-open-1", u.getString("openId"));
        assertEquals("微信花友", u.getString("nickName"));
        assertEquals(u.getString("userId"), UserInfoManger.getUserId());
    }
}
