/*
 * Looks up the toolbar, pull-to-refresh frame, list and three filter labels of a FilterActivity by
 * id and stores them in its fields. It then attaches one click handler per filter label that calls
 * the activity's btnClick, and unbind drops the same six references.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.fit, "field 'fit' and method 'btnClick'");
    target.fit = finder.castView(view, R.id.fit, "field 'fit'");
    // The debouncing wrapper passes the tapped view on, so btnClick can tell the three labels
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classly, "field 'classly' and method 'btnClick'");
    target.classly = finder.castView(view, R.id.classly, "field 'classly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.purpose, "field 'purpose' and method 'btnClick'");
    target.purpose = finder.castView(view, R.id.purpose, "field 'purpose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so none keeps pointing at the views after unbinding.
    target.mToolbar = null;
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
    target.fit = null;
    target.classly = null;
    target.purpose = null;
  }
}
