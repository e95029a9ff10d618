/*
 * Connects AuthorActivity's annotated fields to views in its layout and hooks up its click
 * handler. bind looks up each id through the finder, casts the view to the field's type and stores
 * it. For the three tab labels, the follow area and the back button, it also installs a listener
 * that forwards to btnClick. unbind sets every stored field back to null, so the activity no
 * longer holds the views after teardown.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

public class AuthorActivity$$ViewBinder<T extends AuthorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that error, so a layout missing any of these ids breaks binding.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.pic, "field 'img'");
        target.img = (SimpleDraweeView) finder.castView(view, R.id.pic, "field 'img'");
        view = (View) finder.findRequiredView(source, R.id.tv_attent, "field 'tvAttent'");
        target.tvAttent = (TextView) finder.castView(view, R.id.tv_attent, "field 'tvAttent'");
        view = (View) finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
        target.tvFans = (TextView) finder.castView(view, R.id.tv_fans, "field 'tvFans'");
        // The pager is bound here, but the activity sets its adapter later, once the author data
        // arrives.
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        // This view fills a field and also gets a click hook, so the description mentions both.
        view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'btnClick'");
        target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        // Taps go through a debouncing listener, so a quick double tap on the tab does not call
        // btnClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
        // Indicator views are stored as plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
        target.viewInfo = view;
        view = (View) finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'btnClick'");
        target.tvVideo = (TextView) finder.castView(view, R.id.tv_video, "field 'tvVideo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
        target.viewVideo = view;
        view = (View) finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'btnClick'");
        target.tvCircle = (TextView) finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
        target.viewCircle = view;
        view = (View) finder.findRequiredView(source, R.id.tv_attend, "field 'tvAttend'");
        target.tvAttend = (TextView) finder.castView(view, R.id.tv_attend, "field 'tvAttend'");
        view = (View) finder.findRequiredView(source, R.id.img_attend, "field 'imgAttend'");
        target.imgAttend = (ImageView) finder.castView(view, R.id.img_attend, "field 'imgAttend'");
        // The follow layout gets the click hook, while tvAttend and imgAttend are bound as fields
        // only.
        view = (View) finder.findRequiredView(source, R.id.ly_attend, "field 'lyAttend' and method 'btnClick'");
        target.lyAttend = (RelativeLayout) finder.castView(view, R.id.ly_attend, "field 'lyAttend'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
        // The back button has a listener but no field, which is why unbind does not touch it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'btnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
    }

    /**
     * Clears the same fields that bind sets; a field added to bind needs a matching line here, or
     * the activity keeps the view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.img = null;
        target.tvAttent = null;
        target.tvFans = null;
        target.mViewPager = null;
        target.tvInfo = null;
        target.viewInfo = null;
        target.tvVideo = null;
        target.viewVideo = null;
        target.tvCircle = null;
        target.viewCircle = null;
        target.tvAttend = null;
        target.imgAttend = null;
        target.lyAttend = null;
    }
}
