/*
 * Provides a quantity picker with minus and plus buttons around an editable number, kept between 1
 * and goods_storage. Button clicks change amount and write it into the field. Every text change,
 * typed or written, goes through afterTextChanged, which clamps it or saves it and notifies the
 * listener. Only values already in range reach the listener.
 */
package com.qualetia.plant.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qualetia.plant.R;

/** 数量加减控件 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private int amount = 1;
    /**
     * Acts as the upper bound and starts at 1. Until setGoods_storage raises it, the plus button
     * cannot go past 1.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private EditText etAmount;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.btn_decrease).setOnClickListener(this);
        findViewById(R.id.btn_increase).setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setGoods_storage(int goods_storage) {
        // Changing the bound does not re-check the current amount, so a value above a lowered
        // bound stays until the next edit.
        this.goods_storage = goods_storage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_decrease && amount > 1) {
            amount--;
        } else if (v.getId() == R.id.btn_increase && amount < goods_storage) {
            amount++;
        }
        // Writing the text sets off afterTextChanged, which saves the value and notifies the
        // listener. Even a click at a limit rewrites the same number and notifies again.
        etAmount.setText(String.valueOf(amount));
        // Moves the cursor to the end so that further typing appends to the number.
        etAmount.setSelection(etAmount.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is ignored, so amount keeps its last value while the user clears the
        // field to retype.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value = Integer.parseInt(s.toString());
        // An out-of-range value is replaced and this call returns. The replacement text starts
        // another afterTextChanged, which then passes. For example, with a bound of 5, typing 8
        // writes 5, and the second call sets amount to 5 and notifies.
        if (value > goods_storage || value < 1) {
            etAmount.setText(String.valueOf(value < 1 ? 1 : goods_storage));
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
