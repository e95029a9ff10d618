/*
 * Binds AgentAuthActivity's toolbar, terms text, two ID-card image views, name and ID-number
 * inputs and submit button to its fields. The two card images and the submit button each get a
 * debouncing listener that forwards to btnClick, which tells them apart by view id. bind needs the
 * inflated layout, because findRequiredView throws on a missing id. unbind clears all seven
 * fields.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

public class AgentAuthActivity$$ViewBinder<T extends AgentAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_tiao, "field 'tvTiao'");
    target.tvTiao = (TextView) finder.castView(view, R.id.tv_tiao, "field 'tvTiao'");
    // The front and back card images share one btnClick handler. The view id lets the activity
    // choose which slot a picked photo fills.
    view = (View) finder.findRequiredView(source, R.id.card_front, "field 'cardFront' and method 'btnClick'");
    target.cardFront = (SimpleDraweeView) finder.castView(view, R.id.card_front, "field 'cardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.card_back, "field 'cardBack' and method 'btnClick'");
    target.cardBack = (SimpleDraweeView) finder.castView(view, R.id.card_back, "field 'cardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = (View) finder.findRequiredView(source, R.id.edit_card, "field 'editCard'");
    target.editCard = (EditText) finder.castView(view, R.id.edit_card, "field 'editCard'");
    // The submit button is stored as a field because the activity changes its text, background and
    // enabled state to match the review status.
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'btnClick'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, and listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvTiao = null;
    target.cardFront = null;
    target.cardBack = null;
    target.editName = null;
    target.editCard = null;
    target.btnSure = null;
  }
}
