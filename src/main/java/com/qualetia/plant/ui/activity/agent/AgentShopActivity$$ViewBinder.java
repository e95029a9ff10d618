/*
 * Looks up the agent shop screen's views by id and stores five of them in the activity's fields.
 * Clicks on the two tab labels and the three ly_ rows all go to the activity's single btnClick,
 * which tells them apart by view id. Each lookup is required, so a layout lacking any of these ids
 * fails during bind. unbind nulls only the five stored fields; the click-only rows have no field
 * to clear.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AgentShopActivity$$ViewBinder<T extends AgentShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'btnClick'");
        target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap yields one btnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_official, "field 'tvOfficial' and method 'btnClick'");
        target.tvOfficial = finder.castView(view, R.id.tv_official, "field 'tvOfficial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // These rows are bound for clicks only and never stored, which is why unbind does not
        // touch them.
        view = finder.findRequiredView(source, R.id.ly_invite, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_money, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_agent_order, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_category, "field 'rvCategory'");
        target.rvCategory = finder.castView(view, R.id.rv_category, "field 'rvCategory'");
        view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
        target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvMine = null;
        target.tvOfficial = null;
        target.rvCategory = null;
        target.rvData = null;
    }
}
