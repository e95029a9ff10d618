/*
 * Message screen whose only work is setting up its toolbar, which the generated binder fills from
 * the toolbar id, with a fixed title in initData.
 */
package com.qualetia.plant.ui.activity.message;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class MessageActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    private void initView() {

    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的消息");
    }

    @Override
    public void requestData() {

    }
}
