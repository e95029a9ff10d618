/*
 * Binds the two text views of a DiseaseFragment's layout to its fields, reporting through
 * findRequiredView and castView if either id is absent or of the wrong type, and nulls both fields
 * on unbind.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class DiseaseFragment$$ViewBinder<T extends DiseaseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_disease, "field 'tvDisease'");
        target.tvDisease = finder.castView(view, R.id.tv_disease, "field 'tvDisease'");
        view = finder.findRequiredView(source, R.id.tv_diseaseProtection, "field 'tvDiseaseProtection'");
        target.tvDiseaseProtection = finder.castView(view, R.id.tv_diseaseProtection, "field 'tvDiseaseProtection'");
    }

    @Override
    public void unbind(T target) {
        target.tvDisease = null;
        target.tvDiseaseProtection = null;
    }
}
