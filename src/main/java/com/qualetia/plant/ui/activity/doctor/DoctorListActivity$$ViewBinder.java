/*
 * Connects DoctorListActivity to its layout: bind finds the toolbar, the result RecyclerView and
 * the type RadioGroup by id and casts each into its field, and unbind nulls the three fields. No
 * click handlers are set here, and bind must run before initData uses radioGroup or rvData.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = (View) finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.rvData = null;
    target.radioGroup = null;
  }
}
