/*
 * Shows a plant's disease and protection text on one page inside a ViewPagerForScrollView.
 * newInstance packs a Plant and a ViewBundle into the arguments. initData reads them back, fills
 * both labels and hands its root view to the pager under position 2.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.domain.ViewBundle;
import com.qualetia.plant.view.ViewPagerForScrollView;

/**
 * 病虫害
 */

public class DiseaseFragment extends BaseFgt {
    @Bind(R.id.tv_disease)
    TextView tvDisease;
    @Bind(R.id.tv_diseaseProtection)
    TextView tvDiseaseProtection;


    private Plant plant;
    private ViewPagerForScrollView viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.fgt_disease;
    }


    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        ViewBundle viewBundle = getArguments().getParcelable("viewBundle");
        if (viewBundle != null) {
            viewPager = viewBundle.getViewPager();

        }
        // Requires a plant in the arguments, as newInstance puts there.
        plant = (Plant) getArguments().getSerializable("plant");
        // A null or empty value shows the placeholder 暂无 instead; for example, a plant whose
        // getDisease returns null shows 暂无 in tvDisease.
        tvDisease.setText((plant.getDisease() == null || plant.getDisease().equals("")) ? "暂无" : plant.getDisease());
        tvDiseaseProtection.setText((plant.getDiseaseProtection() == null || plant.getDiseaseProtection().equals("")) ? "暂无" : plant.getDiseaseProtection());
        viewPager.setObjectForPosition(getView(), 2);
    }

    /**
     * Not static: it creates and returns a separate fragment and leaves the receiver untouched.
     * The Plant goes in as Serializable and the ViewBundle as Parcelable.
     */
    public DiseaseFragment newInstance(Plant plant, ViewBundle viewBundle) {
        DiseaseFragment fragment = new DiseaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("plant", plant);
        bundle.putParcelable("viewBundle", viewBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

}
