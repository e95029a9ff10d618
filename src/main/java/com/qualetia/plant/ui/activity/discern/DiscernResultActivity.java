/*
 * Screen holding a tab indicator and a view pager; in the code here it only reads the recognition
 * results passed in its start intent.
 */
package com.qualetia.plant.ui.activity.discern;

import android.speech.tts.TextToSpeech;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Discern;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscernResultActivity extends BaseAty implements TextToSpeech.OnInitListener {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    List<Discern> list = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dis_result;

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The "data" extra must hold a List of Discern. getExtras is dereferenced directly, so
            // the intent must carry extras.
            list = (List<Discern>) getIntent().getExtras().getSerializable("data");
        }

    }


    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public void onInit(int i) {

    }
}
