/*
 * Binds the views of the personal-verification screen, which are three text fields, three photo
 * images and a toolbar, onto the activity's fields. Clicks on the three images and on the submit
 * button all go to the activity's btnClick, which tells them apart by view id. bind must run after
 * the layout is inflated, because each findRequiredView fails when its id is missing. unbind nulls
 * the seven stored view fields and leaves the listeners on the views.
 */
package com.qualetia.plant.ui.activity.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class PersonAuthActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.auth.PersonAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_nick_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone_number, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCard'");
    target.etCard = (EditText) finder.castView(view, R.id.et_card_number, "field 'etCard'");
    // Each of the three images is looked up once and used both as a field and as a click source,
    // so its description names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'btnClick'");
    target.ivFront = (ImageView) finder.castView(view, R.id.iv_front, "field 'ivFront'");
    // A debouncing listener ignores a second tap that comes right after the first, so a double tap
    // does not open the photo dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'btnClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shou, "field 'ivShou' and method 'btnClick'");
    target.ivShou = (ImageView) finder.castView(view, R.id.iv_shou, "field 'ivShou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The submit button is never stored in a field, which is why it has no counterpart in unbind.
    view = finder.findRequiredView(source, R.id.btn, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same set that bind filled, so none of them keeps a view after
    // the activity is unbound.
    target.mToolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivShou = null;
  }
}
