/*
 * Binds the view with id rv_data from the inflated layout into the fragment's mDataRecyclerview
 * field, and clears that field on unbind so the fragment stops referencing the view.
 */
package com.qualetia.plant.ui.fragment.infoCategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class IndexFgt$$ViewBinder<T extends com.qualetia.plant.ui.fragment.infoCategory.IndexFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no rv_data
        // view.
        view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
        target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.mDataRecyclerview = null;
    }
}
