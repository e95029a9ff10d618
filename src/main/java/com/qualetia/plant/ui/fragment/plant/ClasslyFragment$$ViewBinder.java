/*
 * Connects a ClasslyFragment to its inflated layout. bind looks up the pager, three underline
 * views and three labels by id, casting where the field type is narrower than View, and makes
 * three rows call the fragment's btnClick on tap. unbind nulls the seven fields it set.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class ClasslyFragment$$ViewBinder<T extends ClasslyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target, so a missing id or a view of the wrong type reports
        // which binding failed.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
        // v1, v2 and v3 are declared as plain View, so they are stored without a cast.
        target.v1 = view;
        view = finder.findRequiredView(source, R.id.t1, "field 't1'");
        target.t1 = finder.castView(view, R.id.t1, "field 't1'");
        view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
        target.v2 = view;
        view = finder.findRequiredView(source, R.id.t2, "field 't2'");
        target.t2 = finder.castView(view, R.id.t2, "field 't2'");
        view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
        target.v3 = view;
        view = finder.findRequiredView(source, R.id.t3, "field 't3'");
        target.t3 = finder.castView(view, R.id.t3, "field 't3'");
        // Rows r1 to r3 get no field, only a listener. All three call the same btnClick, which
        // tells them apart by view id, and the debouncing wrapper drops a tap that follows another
        // too quickly.
        view = finder.findRequiredView(source, R.id.r1, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.r2, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.r3, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.v1 = null;
        target.t1 = null;
        target.v2 = null;
        target.t2 = null;
        target.v3 = null;
        target.t3 = null;
    }
}
