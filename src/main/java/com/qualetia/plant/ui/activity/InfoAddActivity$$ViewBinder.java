/*
 * Binds the publish screen's toolbar, title and content inputs, category spinner and cover image
 * to InfoAddActivity fields, and sends cover and commit clicks to btnClick through one debouncing
 * listener. Each lookup throws if the id is absent or the view type differs. unbind clears the
 * five fields.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class InfoAddActivity$$ViewBinder<T extends InfoAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Wraps btnClick so rapid repeat taps on the cover or commit views are filtered out.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = (View) finder.findRequiredView(source, R.id.sp_category, "field 'spCategory'");
        target.spCategory = (Spinner) finder.castView(view, R.id.sp_category, "field 'spCategory'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = (View) finder.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'btnClick'");
        target.imgCover = (ImageView) finder.castView(view, R.id.img_cover, "field 'imgCover'");
        view.setOnClickListener(click);
        // Commit has no field; the view is fetched only to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Clears fields only; the click listeners set in bind remain on the views.
        target.mToolbar = null;
        target.etTitle = null;
        target.spCategory = null;
        target.etContent = null;
        target.imgCover = null;
    }
}
