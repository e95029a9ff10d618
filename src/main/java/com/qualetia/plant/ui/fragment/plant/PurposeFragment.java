/*
 * Shows a plant's curing, purpose and morphological text from the Plant passed in the arguments,
 * and registers its root view with the shared pager at position 1. newInstance stores the plant as
 * Serializable and the pager holder as Parcelable, under the keys initData reads.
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

public class PurposeFragment extends BaseFgt {
    @Bind(R.id.curing)
    TextView curing;
    @Bind(R.id.purpose)
    TextView purpose;
    @Bind(R.id.morphological)
    TextView morphological;
    private Plant plant;
    private ViewPagerForScrollView viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_purpose;
    }

    @Override
    public void initData() {
        ViewBundle viewBundle = getArguments().getParcelable("viewBundle");
        // The ViewBundle supplies the pager that this page registers with at the end of initData.
        viewPager = viewBundle != null ? viewBundle.getViewPager() : null;
        plant = (Plant) getArguments().getSerializable("plant");
        // Each field falls back to 暂无 when the plant's value is null or empty.
        curing.setText(plant.getCuring() == null || plant.getCuring().equals("") ? "暂无" : plant.getCuring());
        purpose.setText(plant.getPurpose() == null || plant.getPurpose().equals("") ? "暂无" : plant.getPurpose());
        morphological.setText(plant.getMorphological() == null || plant.getMorphological().equals("") ? "暂无" : plant.getMorphological());
        viewPager.setObjectForPosition(getView(), 1);
    }

    @Override
    public void requestData() {

    }

    /**
     * This instance method returns a fresh fragment rather than configuring this one.
     */
    public PurposeFragment newInstance(Plant plant, ViewBundle viewBundle) {
        PurposeFragment purposeFragment = new PurposeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("plant", plant);
        bundle.putParcelable("viewBundle", viewBundle);
        purposeFragment.setArguments(bundle);
        return purposeFragment;
    }
}
