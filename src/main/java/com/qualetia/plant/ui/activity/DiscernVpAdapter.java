/*
 * Pager adapter that shows one card per recognition result. Each page inflates a card, fills the
 * name and an optional picture, and adds it to the container; that same view is the page key the
 * pager compares in isViewFromObject.
 */
package com.qualetia.plant.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Discern;

import java.util.List;

/**
 * 识别结果卡片
 */
class DiscernVpAdapter extends PagerAdapter {
    private Context mContext;
    private List<Discern> mList;

    public DiscernVpAdapter(Context mContext, List<Discern> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discern_vp, container, false);
        Discern discern = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(discern.getName());
        // Logo comes from the plant record first, else from the family plant record; if both are
        // null no picture is set and the card keeps its layout default.
        String logo = discern.getPlantDO() != null ? discern.getPlantDO().getLogoPic()
                : discern.getFamilyPlantInfoVo() != null ? discern.getFamilyPlantInfoVo().getLogoPic() : null;
        if (logo != null) {
            ((SimpleDraweeView) view.findViewById(R.id.pic)).setImageURI("http://images.example/" + logo);
        }
        // The view is both added and returned, so destroyItem can remove it directly by casting
        // the key object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
