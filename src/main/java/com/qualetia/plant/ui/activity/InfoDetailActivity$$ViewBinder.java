/*
 * Connects the detail screen's layout to its activity. bind looks up eighteen views by resource id
 * in the given source and casts each into the matching field of the target. Three of them,
 * tv_comments, imgCollect and imgShare, also get a click listener that forwards to
 * target.btnClick. unbind clears the same eighteen fields. bind must run once the layout exists in
 * source, because every lookup is required.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

public class InfoDetailActivity$$ViewBinder<T extends InfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a lookup followed by a cast into the field. findRequiredView fails instead of
   * returning null when the id is absent, and its failure names the quoted description, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The same view reference is reused for the listener below, so the listener lands on exactly
    // the view just stored in tv_comments.
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments' and method 'btnClick'");
    target.tv_comments = finder.castView(view, R.id.tv_comments, "field 'tv_comments'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls btnClick once. All three clickable views share btnClick, which
    // has to tell them apart by the view it receives.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'btnClick'");
    target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'btnClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // From here on views are only stored, with no listeners, so taps on them trigger nothing from
    // this binder.
    view = finder.findRequiredView(source, R.id.img_comments, "field 'imgComments'");
    target.imgComments = finder.castView(view, R.id.img_comments, "field 'imgComments'");
    view = finder.findRequiredView(source, R.id.tv_attend, "field 'tvAttend'");
    target.tvAttend = finder.castView(view, R.id.tv_attend, "field 'tvAttend'");
    view = finder.findRequiredView(source, R.id.img_attend, "field 'imgAttend'");
    target.imgAttend = finder.castView(view, R.id.img_attend, "field 'imgAttend'");
    view = finder.findRequiredView(source, R.id.ly_attend, "field 'lyAttend'");
    target.lyAttend = finder.castView(view, R.id.ly_attend, "field 'lyAttend'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    // Layout ids and field names differ here and below, for example title to tv_title and headPic
    // to img_headPic. Renaming a layout id means changing the R.id in both the lookup and the
    // cast.
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.roleName, "field 'tv_roleName'");
    target.tv_roleName = finder.castView(view, R.id.roleName, "field 'tv_roleName'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'tv_createTime'");
    target.tv_createTime = finder.castView(view, R.id.createTime, "field 'tv_createTime'");
    view = finder.findRequiredView(source, R.id.browerTime, "field 'tv_browerTime'");
    target.tv_browerTime = finder.castView(view, R.id.browerTime, "field 'tv_browerTime'");
    view = finder.findRequiredView(source, R.id.userName, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.userName, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.info_rv_data, "field 'mInfoRecyclerview'");
    target.mInfoRecyclerview = finder.castView(view, R.id.info_rv_data, "field 'mInfoRecyclerview'");
    view = finder.findRequiredView(source, R.id.headPic, "field 'img_headPic'");
    target.img_headPic = finder.castView(view, R.id.headPic, "field 'img_headPic'");
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'ly_bottom'");
    target.ly_bottom = finder.castView(view, R.id.ly_bottom, "field 'ly_bottom'");
  }

  /**
   * Sets to null every field that bind assigned. The click listeners stay on the views themselves
   * and keep referring to the target for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tv_comments = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.imgComments = null;
    target.tvAttend = null;
    target.imgAttend = null;
    target.lyAttend = null;
    target.mWebView = null;
    target.tv_title = null;
    target.tv_roleName = null;
    target.tv_createTime = null;
    target.tv_browerTime = null;
    target.tv_userName = null;
    target.mDataRecyclerview = null;
    target.mInfoRecyclerview = null;
    target.img_headPic = null;
    target.ly_bottom = null;
  }
}
