/*
 * Fills the activity's three view fields from the layout, each looked up by id and cast to its
 * field type, and unbind sets those same fields back to null so the activity stops holding the
 * views.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PlantDoctorActivity$$ViewBinder<T extends PlantDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source, and the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_data, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mPtrFrame = null;
    target.recyclerView = null;
    target.mToolbar = null;
  }
}
