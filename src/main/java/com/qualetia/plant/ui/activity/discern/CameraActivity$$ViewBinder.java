/*
 * Binds the camera preview view into its host. bind looks up the required textureView id and casts
 * it into cameraView, and unbind clears that field so the host stops referencing the view.
 */
package com.qualetia.plant.ui.activity.discern;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;
import com.qualetia.plant.ui.view.camera.AutoFitTextureView;

public class CameraActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.discern.CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textureView, "field 'cameraView'");
    target.cameraView = (AutoFitTextureView) finder.castView(view, R.id.textureView, "field 'cameraView'");
  }

  @Override
  public void unbind(T target) {
    target.cameraView = null;
  }
}
