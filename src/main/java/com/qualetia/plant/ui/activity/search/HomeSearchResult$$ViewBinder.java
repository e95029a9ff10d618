/*
 * Wires HomeSearchResult to its layout. bind looks up the pager, tab strip and search box by id
 * and stores them in the target's fields. It then gives the search and back views debounced click
 * listeners that both call the target's btnClick, which tells them apart by view id.
 * findRequiredView fails with the quoted field or method description if an id is absent from the
 * source. unbind clears only the three fields, and the click listeners stay on their views.
 */
package com.qualetia.plant.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchResult$$ViewBinder<T extends HomeSearchResult> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.et_plant, "field 'editText'");
        target.editText = finder.castView(view, R.id.et_plant, "field 'editText'");
        // The search view is looked up only to attach a listener, and no field keeps it.
        view = finder.findRequiredView(source, R.id.search, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.magicIndicator = null;
        target.editText = null;
    }
}
