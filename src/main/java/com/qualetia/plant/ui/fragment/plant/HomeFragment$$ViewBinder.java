/*
 * Connects a HomeFragment to its inflated layout. bind looks up fourteen views by id, casting each
 * to its field's type, and attaches a debouncing click listener to twelve views, all of which call
 * the fragment's single btnClick. Four of those twelve are also stored in fields, and the other
 * eight are rows reached only through their listeners. unbind nulls the same fourteen fields.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualetia.plant.R;
import com.qualetia.plant.view.JudgeNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The banner field is bound from id iv_header, so the view with that id must be a
        // ConvenientBanner, or the cast step reports an error naming mConvenientBanner.
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mConvenientBanner'");
        target.mConvenientBanner = finder.castView(view, R.id.iv_header, "field 'mConvenientBanner'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // Two separate MagicIndicator views are bound, one at magic_indicator and one at
        // magic_indicator_title.
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
        target.magicIndicatorTitle = finder.castView(view, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
        view = finder.findRequiredView(source, R.id.ly_title, "field 'lyTitle'");
        target.lyTitle = finder.castView(view, R.id.ly_title, "field 'lyTitle'");
        // One lookup serves both the field and the listener, and the description names both, so a
        // missing view reports both bindings.
        view = finder.findRequiredView(source, R.id.home_icon, "field 'imgIcon' and method 'btnClick'");
        target.imgIcon = finder.castView(view, R.id.home_icon, "field 'imgIcon'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_info, "field 'imgInfo' and method 'btnClick'");
        target.imgInfo = finder.castView(view, R.id.home_info, "field 'imgInfo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_release, "field 'imgRelease' and method 'btnClick'");
        target.imgRelease = finder.castView(view, R.id.home_release, "field 'imgRelease'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The search box is an EditText bound like the image buttons, and its taps also go to
        // btnClick.
        view = finder.findRequiredView(source, R.id.home_search, "field 'etSearch' and method 'btnClick'");
        target.etSearch = finder.castView(view, R.id.home_search, "field 'etSearch'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // tvSearch and imgSearch are bound as fields only, with no listener.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
        target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
        // fl_activity is kept as a plain View in the field named view, which is separate from the
        // local variable view reused for each lookup.
        view = finder.findRequiredView(source, R.id.fl_activity, "field 'view'");
        target.view = view;
        // Rows ly_doctor through ly_q get no field. Each gets its own listener, and btnClick must
        // tell them apart by id.
        view = finder.findRequiredView(source, R.id.ly_doctor, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_butler, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_recommend, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_muck, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_product, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_location, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_g, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_q, "method 'btnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Listeners are left on the views; only the fourteen field references are cleared, so code
     * that reads these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.mConvenientBanner = null;
        target.toolbar = null;
        target.viewPager = null;
        target.scrollView = null;
        target.magicIndicator = null;
        target.magicIndicatorTitle = null;
        target.lyTitle = null;
        target.imgIcon = null;
        target.imgInfo = null;
        target.imgRelease = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.imgSearch = null;
        target.view = null;
    }
}
