/*
 * Shows the quick SMS login screen under a different toolbar title and keeps all of its behaviour.
 */
package com.qualetia.plant.ui.login;

/*******
 * 验证码登录(同快速登录，从密码登录、微信登录页进入)
 */
public class LoginCodeAty extends QuickLoginAty {
    @Override
    protected String title() {
        return "验证码登录";
    }
}
