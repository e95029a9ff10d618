/*
 * Attaches the withdraw screen's views to the activity, storing the toolbar, balance label, amount
 * input, bank label and list in fields. Clicks on tv_all, tv_add and sure are sent to the
 * activity's btnClick, which must tell them apart by view id. Each lookup is required, so any
 * missing id fails at bind time. unbind nulls the five stored fields; the three click-only views
 * are never kept and need no clearing.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AgentWithDrawActivity$$ViewBinder<T extends AgentWithDrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
        view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
        target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
        // Bound only for clicks; this view is not stored on the activity.
        view = finder.findRequiredView(source, R.id.tv_all, "method 'btnClick'");
        // Debounced, so a rapid double tap reaches btnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvBalance = null;
        target.etMoney = null;
        target.tvBank = null;
        target.mDataRecyclerview = null;
    }
}
