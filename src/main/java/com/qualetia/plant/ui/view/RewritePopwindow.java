/*
 * Shows a bottom, full-width payment dialog that displays the amount and, on confirm, turns the
 * selected radio button into payWay before it calls the caller's listener. The caller reads payWay
 * in that listener to find out which option was chosen.
 */
package com.qualetia.plant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qualetia.plant.R;

import java.text.DecimalFormat;

/** 支付方式选择: payWay 0 = 支付宝, 1 = 微信 */
public class RewritePopwindow extends Dialog implements View.OnClickListener {

    public int payWay = 0;
    private View.OnClickListener mListener;
    private RadioButton rbAlipay;

    public RewritePopwindow(Context context, int theme, double amount, View.OnClickListener listener) {
        super(context, theme);
        mListener = listener;
        setContentView(R.layout.dialog_pay);
        ((TextView) findViewById(R.id.tv_pay_amount)).setText("¥" + new DecimalFormat("0.00").format(amount));
        rbAlipay = (RadioButton) findViewById(R.id.rb_alipay);
        findViewById(R.id.tv_pay_sure).setOnClickListener(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Any state other than the Alipay button being checked counts as 1. payWay is set before
        // the listener runs, so the listener reads the new choice.
        payWay = rbAlipay.isChecked() ? 0 : 1;
        dismiss();
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
