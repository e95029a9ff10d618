/*
 * Binds the plant search screen's result list, clear icon, input box and toolbar into fields of
 * `PlantSearch`. Only the `iv_right` view gets a debounced click listener, which calls `btnClick`;
 * this matches the single id in that activity's `@OnClick`. `unbind` nulls the four fields and
 * leaves the listener in place.
 */
package com.qualetia.plant.ui.activity.plant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class PlantSearch$$ViewBinder<T extends com.qualetia.plant.ui.activity.plant.PlantSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    // `iv_right` is stored as `ivCancel`, and its taps go to `btnClick`, where that id clears the
    // input.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivCancel' and method 'btnClick'");
    target.ivCancel = finder.castView(view, R.id.iv_right, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_search, "field 'editText'");
    target.editText = finder.castView(view, R.id.edt_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mtoolbar'");
    target.mtoolbar = finder.castView(view, R.id.toolbar, "field 'mtoolbar'");
  }

  /**
   * Nulls only the four view fields; no per-view cleanup is done for the listener.
   */
  @Override
  public void unbind(T target) {
    target.lvSearch = null;
    target.ivCancel = null;
    target.editText = null;
    target.mtoolbar = null;
  }
}
