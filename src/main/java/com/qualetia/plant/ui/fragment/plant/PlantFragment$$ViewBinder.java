/*
 * Binds PlantFragment's supply list and three text views to the inflated layout and nulls them
 * again in unbind. Each view is looked up by id, failing with the quoted field description if it
 * is missing. It is then cast to the field's type, which fails if the layout uses a different
 * class. unbind releases exactly the four fields that bind sets.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PlantFragment$$ViewBinder<T extends PlantFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.tv_discName, "field 'tvDiscName'");
    target.tvDiscName = (TextView) finder.castView(view, R.id.tv_discName, "field 'tvDiscName'");
    view = (View) finder.findRequiredView(source, R.id.tv_otherName, "field 'tvOtherName'");
    target.tvOtherName = (TextView) finder.castView(view, R.id.tv_otherName, "field 'tvOtherName'");
    view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) finder.castView(view, R.id.tv_description, "field 'tvDescription'");
  }

  @Override
  public void unbind(T target) {
    target.mDataRecyclerview = null;
    target.tvDiscName = null;
    target.tvOtherName = null;
    target.tvDescription = null;
  }
}
