/*
 * Message dialog built in code, with a padded message above a trailing-aligned row holding a
 * cancel button and a confirm button. Both buttons dismiss the dialog first. Only confirm then
 * runs the callback set through setMDConfirmBtnClick, while cancel has no hook. setMDMessage and
 * the confirm setter return the dialog for chaining.
 */
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：消息 + 取消/确定
 */
public class MaterialDialog extends Dialog {
    private final TextView mMessage;
    private DialogBtnCallBack mConfirm;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public MaterialDialog(Context context) {
        super(context);
        // Requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, and the message gets twice that vertically; at density 2.0 this is 32 px
        // at the sides and 64 px above and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mMessage = new TextView(context);
        mMessage.setPadding(pad, pad * 2, pad, pad * 2);
        mMessage.setTextSize(16);
        mMessage.setTextColor(Color.BLACK);
        root.addView(mMessage);
        LinearLayout btns = new LinearLayout(context);
        // END puts the buttons at the trailing edge, which is the right side in left-to-right
        // layouts.
        btns.setGravity(Gravity.END);
        btns.addView(button(context, "取消", pad, null));
        btns.addView(button(context, "确定", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mConfirm is read at click time, so it may be set after the dialog is shown.
                if (mConfirm != null) mConfirm.dialogBtnOnClick();
            }
        }));
        root.addView(btns);
        setContentView(root);
    }

    private TextView button(Context context, String text, int pad, final View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dismiss runs before the extra action, so the callback runs while the dialog
                // is already closing.
                if (click != null) click.onClick(v);
            }
        });
        return tv;
    }

    public MaterialDialog setMDMessage(CharSequence message) {
        mMessage.setText(message);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        mConfirm = callBack;
        return this;
    }
}
