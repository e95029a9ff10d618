/*
 * Connects CircleFragment's annotated fields and its click handler to the views of the inflated
 * layout through ButterKnife's Finder. bind looks up each required view id in the source and casts
 * it to the field's type where needed. It stores the view on the target and attaches debounced
 * click listeners, all of which route into target.btnClick. unbind clears the same eight fields,
 * so the fields are usable only between the two calls.
 */
package com.qualetia.plant.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call throws, with the given description text, when its id is absent,
     * so a layout lacking any of these eleven ids makes binding fail at that point.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.add, "field 'img_add' and method 'btnClick'");
        target.img_add = (ImageView) finder.castView(view, R.id.add, "field 'img_add'");
        // The add view is both a field and a click source; the debouncing listener drops a click
        // that arrives before the previous one has been handled, and passes the clicked view on so
        // btnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.topic_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.topic_pager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.new_hua, "field 'newHua'");
        target.newHua = (TextView) finder.castView(view, R.id.new_hua, "field 'newHua'");
        view = (View) finder.findRequiredView(source, R.id.view_new, "field 'viewNew'");
        // viewNew, viewHot and viewTopic are typed as plain View, so no cast is needed for them.
        target.viewNew = view;
        view = (View) finder.findRequiredView(source, R.id.hot_hua, "field 'hotHua'");
        target.hotHua = (TextView) finder.castView(view, R.id.hot_hua, "field 'hotHua'");
        view = (View) finder.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
        target.viewHot = view;
        view = (View) finder.findRequiredView(source, R.id.topic_hua, "field 'topicHua'");
        target.topicHua = (TextView) finder.castView(view, R.id.topic_hua, "field 'topicHua'");
        view = (View) finder.findRequiredView(source, R.id.view_topic, "field 'viewTopic'");
        target.viewTopic = view;
        // The three tab containers get listeners but no fields, so unbind has nothing of theirs to
        // clear.
        view = (View) finder.findRequiredView(source, R.id.ly_new, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_hot, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_topic, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled here; the listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.img_add = null;
        target.mViewPager = null;
        target.newHua = null;
        target.viewNew = null;
        target.hotHua = null;
        target.viewHot = null;
        target.topicHua = null;
        target.viewTopic = null;
    }
}
