/*
 * Settings screen that shows or hides account rows depending on whether a user is logged in, shows
 * the current cache size, and mirrors two stored push preferences into switches that write changes
 * back to UserInfoManger. Every clickable row ends in btnClick, which dispatches on the view id to
 * clear the cache, open another screen, log out, or start the call flow. The call flow runs from
 * opCheckPermission through the system result in onRequestPermissionsResult into listener, which
 * asks for confirmation before opening the dialer.
 */
package com.qualetia.plant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.address.AddressActivity;
import com.qualetia.plant.util.Util;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 功能 ： 设置
 */
public class SettingActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.mine_swc)
    SwitchButton mineSwc;
    @Bind(R.id.mine_swc1)
    SwitchButton mineSwc1;
    @Bind(R.id.mine_sao_swc)
    SwitchButton mineSaoSwc;
    @Bind(R.id.land)
    LinearLayout land;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Bind(R.id.tv_pwd)
    TextView tvpwd;

    @Bind(R.id.logout)
    TextView logout;
    /**
     * Receives the outcome of the CALL_PHONE request made in opCheckPermission; request code 200
     * ties the two together, and a grant under any other code does nothing.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200)
                new MaterialDialog(SettingActivity.this).setMDMessage("是否立即拨打电话?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // ACTION_DIAL only opens the dialer with the fixed number filled
                                // in; the user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                                startActivity(intent);
                            }
                        }).show();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            showErrorToast("未授权拨打功能");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void onNetChanged(boolean netWorkState) {
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "设置");
        // The password row is hidden in both login states, so its btnClick branch is reached only
        // if something else makes it visible.
        tvpwd.setVisibility(View.GONE);
        if (UserInfoManger.isLogin()) {
            land.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);

        } else {
            // Only land and tvCommit are hidden here; logout keeps the visibility the layout gives
            // it.
            land.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }
        // Computing the cache size can throw; the failure is only printed, so the label keeps its
        // layout text and the screen still opens.
        try {
            tvSize.setText(Util.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switches are set before their listeners are attached, so restoring the stored state
        // neither writes the preference again nor calls JPush.
        if (UserInfoManger.getJpush()) {
            mineSwc.setChecked(true);
        }
        if (UserInfoManger.getJpushUser()) {

            mineSwc1.setChecked(true);

        }
        // Each change both stores the choice and resumes or stops JPush delivery at once, keeping
        // the preference and the push SDK in step.
        mineSwc.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    UserInfoManger.setJpush(true);
                    JPushInterface.resumePush(SettingActivity.this);
                } else {
                    UserInfoManger.setJpush(false);
                    JPushInterface.stopPush(SettingActivity.this);
                }
                LogUtils.e();
            }
        });
        // Unlike the first switch, this one only records the preference and makes no JPush call.
        mineSwc1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (isChecked) {
                    UserInfoManger.setJpushUser(true);
                } else {
                    UserInfoManger.setJpushUser(false);
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.rl_clear, R.id.tv_commit, R.id.tv_pwd, R.id.logout, R.id.about_we, R.id.tv_address, R.id.tel})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.rl_clear:
                // The size is recomputed after clearing, so the label shows what remains rather
                // than assuming zero.
                Util.clearAllCache(this);
                try {
                    tvSize.setText(Util.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.tv_pwd:
                startActivity(FindPwdActivity.class, null);

                break;
            case R.id.logout:
                startActivity(CancelAccountActivity.class, null);
                break;

            case R.id.tv_commit:
                // tv_commit acts as the log-out button.
                exit();
                break;
            case R.id.tel:
                opCheckPermission();
                break;
            case R.id.about_we:
                startActivity(AboutUsActivity.class, null);
                break;
        }
    }


    public void opCheckPermission() {
        // Request code 200 must match the check in listener.onSucceed; when a rationale is due,
        // the library's explanation dialog is shown before asking again.
        AndPermission.with(this).requestCode(200).permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(SettingActivity.this, rationale).show();
                    }
                }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which calls onSucceed or onFailed on listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Closes every activity tracked by AppManger, then blanks the stored user fields and clears
     * the login flag. It finally starts MainAty so the app reopens logged out; the push
     * preferences are left unchanged.
     */
    public void exit() {
        AppManger.getInstance().killAllActivity();
        UserInfoManger.setUserId("");
        UserInfoManger.setIsLogin(false);
        UserInfoManger.setAddress("");
        UserInfoManger.setUserName("");
        UserInfoManger.setToken("");
        UserInfoManger.setHeadPic("");
        UserInfoManger.setPhone("");


        startActivity(MainAty.class, null);
    }
}
