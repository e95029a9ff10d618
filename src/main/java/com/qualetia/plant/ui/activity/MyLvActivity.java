/*
 * Shows the user's level. It reads an int "lv" from the starting intent's extras and writes a
 * matching label for levels 1 to 5 into the level text view. Below the label it lists five rows
 * through LvAdapter, one for each value from 0 to 4. No network request is made.
 */
package com.qualetia.plant.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.appAdapter.LvAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyLvActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_lv)
    TextView tvLv;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private LvAdapter lvAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the values 0 to 4, one per row of the level list.
     */
    List<Integer> list;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lv;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的等级");
        list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        // The starting intent must carry extras; getInt gives 0 when "lv" is absent, which falls
        // to the default case.
        int lv = getIntent().getExtras().getInt("lv");
        switch (lv) {
            case 1:
                tvLv.setText("LV1.梨花");
                break;
            case 2:
                tvLv.setText("LV2.菊花");
                break;
            case 3:
                tvLv.setText("LV3.梅花");
                break;
            case 4:
                tvLv.setText("LV4.月季");
                break;
            case 5:
                tvLv.setText("LV5.昙花");
                break;
            // Any level outside 1 to 5 leaves the label as laid out.
            default:
                break;
        }
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setNestedScrollingEnabled(true);
        // A new adapter is built from the five values, so the list always shows five rows.
        mDataRecyclerview.setAdapter(new LvAdapter(R.layout.item_lv, list));
    }

    @Override
    public void requestData() {

    }


}
