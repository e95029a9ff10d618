/*
 * Shows the activity_merchant_detail layout and nothing more: the network, initialization and
 * request hooks are all empty.
 */
package com.qualetia.plant.ui.activity;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class MerchantDetailActivity extends BaseAty {
  @Override
  public void onNetChanged(boolean netAvailable) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_merchant_detail;
  }

  @Override
  public void initData() {

  }

  @Override
  public void requestData() {

  }
}
