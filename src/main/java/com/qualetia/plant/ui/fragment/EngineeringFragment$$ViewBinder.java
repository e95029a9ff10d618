/*
 * Binds four views from an EngineeringFragment layout into the fragment's fields by resource id,
 * and clears them again on unbind. bind looks up each id and casts the found view to the field's
 * type, and unbind nulls the same four fields. The fragment should not use these fields after
 * unbind.
 */
package com.qualetia.plant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;
import com.xp.wavesidebar.CustomWaveBar;

public class EngineeringFragment$$ViewBinder<T extends EngineeringFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error. The same pattern repeats for each field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // castView converts the found view to the type of the field being assigned, so the view behind
    // recycler_view must really be a RecyclerView.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.sideBar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'letterTextView'");
    target.letterTextView = finder.castView(view, R.id.dialog, "field 'letterTextView'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawer_content'");
    //noinspection ConstantConditions,WrongViewCast
    target.drawer_content = finder.castView(view, R.id.drawer_content, "field 'drawer_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a layout that no longer
    // exists.
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.letterTextView = null;
    target.drawer_content = null;
  }
}
