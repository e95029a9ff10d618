/*
 * Binds the photo viewer's fields. bind looks up the pager and the counter text by id and casts
 * them into the target, and unbind clears both references.
 */
package com.qualetia.plant.ui.photo;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PhotoViewActivity$$ViewBinder<T extends com.qualetia.plant.ui.photo.PhotoViewActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this field description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.ViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.text, "field 'txt'");
    target.txt = finder.castView(view, R.id.text, "field 'txt'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.txt = null;
  }
}
