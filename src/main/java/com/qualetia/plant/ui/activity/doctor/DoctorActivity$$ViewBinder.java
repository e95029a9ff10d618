/*
 * Wires a DoctorActivity to its layout. bind looks up each required view by id, casts it into the
 * matching field of the target, and routes clicks on the tips image and the send button to the
 * activity's btnClick. unbind clears the five view fields again. bind has to run before the
 * activity touches any of those fields, and unbind does not remove the click listeners.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class DoctorActivity$$ViewBinder<T extends DoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice'");
    target.tvVoice = (TextView) finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'linearLayout'");
    // The lookup description names both the field and the click method, because this one view
    // fills imgTips and also gets a listener.
    view = (View) finder.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'btnClick'");
    target.imgTips = (ImageView) finder.castView(view, R.id.img_tips, "field 'imgTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The send button is not kept in a field and only has its click forwarded, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_send, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.editContent = null;
    target.tvVoice = null;
    target.linearLayout = null;
    target.imgTips = null;
  }
}
