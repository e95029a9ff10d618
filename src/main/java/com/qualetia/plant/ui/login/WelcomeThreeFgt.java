/*
 * Third welcome page fragment; it only supplies the fgt_welcome_03 layout and does nothing in data
 * setup or requests.
 */
package com.qualetia.plant.ui.login;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;

/**********
 * 欢迎页面三
 */
public class WelcomeThreeFgt extends BaseFgt {
    @Override
    public int getLayoutId() {
        return R.layout.fgt_welcome_03;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }
}
