/*
 * Shows one plant's pest text and pest-protection text, both taken from the Plant passed in the
 * arguments, and registers its root view with the shared pager at position 3. newInstance packs
 * the plant and the pager holder under the keys that initData reads back.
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

public class PestisFragment extends BaseFgt {
    @Bind(R.id.tv_pestis)
    TextView tvPestis;
    @Bind(R.id.tv_pestisProtection)
    TextView tvPestisProtection;
    private Plant plant;
    private ViewPagerForScrollView viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_pestis;
    }

    @Override
    public void initData() {
        ViewBundle viewBundle = getArguments().getParcelable("viewBundle");
        viewPager = viewBundle != null ? viewBundle.getViewPager() : null;
        plant = (Plant) getArguments().getSerializable("plant");
        // A null or empty string shows the placeholder 暂无 instead of a blank field.
        tvPestis.setText(plant.getPestis() == null || plant.getPestis().equals("") ? "暂无" : plant.getPestis());
        tvPestisProtection.setText(plant.getPestisProtection() == null || plant.getPestisProtection().equals("") ? "暂无" : plant.getPestisProtection());
        // Position 3 is this page's slot; PlantFragment uses 0 and PurposeFragment uses 1.
        viewPager.setObjectForPosition(getView(), 3);
    }

    @Override
    public void requestData() {

    }

    /**
     * This instance method builds a separate fragment, so the caller needs an existing instance to
     * reach it.
     */
    public PestisFragment newInstance(Plant plant, ViewBundle viewBundle) {
        PestisFragment pestisFragment = new PestisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("plant", plant);
        bundle.putParcelable("viewBundle", viewBundle);
        pestisFragment.setArguments(bundle);
        return pestisFragment;
    }
}
