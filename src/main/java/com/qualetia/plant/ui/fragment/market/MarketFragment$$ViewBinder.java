/*
 * Binds the market fragment's hot list, supply and purchase tabs and view pager to its fields by
 * id. Clicks on both tabs go to the fragment's btnClick through one shared debouncing listener.
 * unbind clears every field.
 */
package com.qualetia.plant.ui.fragment.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches btnClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        view = (View) finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'");
        target.rvHot = (RecyclerView) finder.castView(view, R.id.rv_hot, "field 'rvHot'");
        // The description names both the field and the method, so a missing tab view is reported
        // together with what needed it.
        view = (View) finder.findRequiredView(source, R.id.tv_gong, "field 'tvGong' and method 'btnClick'");
        target.tvGong = (TextView) finder.castView(view, R.id.tv_gong, "field 'tvGong'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tv_qiu, "field 'tvQiu' and method 'btnClick'");
        target.tvQiu = (TextView) finder.castView(view, R.id.tv_qiu, "field 'tvQiu'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.rvHot = null;
        target.tvGong = null;
        target.tvQiu = null;
        target.viewPager = null;
    }
}
