/*
 * Connects GuideActivity's fields to its layout: it looks up the pager and the enter button by id,
 * casts them, and routes the button's clicks to btnClick. unbind clears both fields but leaves the
 * click listener attached.
 */
package com.qualetia.plant.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, and the quoted
        // text names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'btnClick'");
        target.tvEnter = (TextView) finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a double tap within one frame calls btnClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tvEnter = null;
    }
}
