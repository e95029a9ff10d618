/*
 * Bottom-anchored dialog built in code as a white vertical column of three full-width text
 * buttons. The first two buttons have replaceable labels and the third cancels. Each button
 * dismisses the dialog and then runs its own optional callback, chosen by the index given when the
 * button was built. Setters return the dialog, so labels and callbacks can be chained before show.
 */
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的两项选择框（默认男/女）+ 取消
 */
public class FormBotomDefaultDialogBuilder extends Dialog {
    private final TextView mFirst, mLast;
    private DialogBtnCallBack mFirstClick, mLastClick, mCancelClick;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public FormBotomDefaultDialogBuilder(Context context) {
        super(context);
        // Has to come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mFirst = button(root, "男", 0);
        mLast = button(root, "女", 1);
        button(root, "取消", 2);
        setContentView(root);
        Window window = getWindow();
        // Gravity and size are set on the window so the dialog docks at the bottom and spans the
        // full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(LinearLayout root, String text, final int which) {
        TextView tv = new TextView(root.getContext());
        // 14dp of vertical padding in pixels; at density 2.0 this is 28.
        int pad = (int) (14 * root.getContext().getResources().getDisplayMetrics().density);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, pad, 0, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // which is 0 for the first button, 1 for the second and 2 for cancel. Callbacks
                // are read at click time, so setters called after construction still apply.
                DialogBtnCallBack cb = which == 0 ? mFirstClick : which == 1 ? mLastClick : mCancelClick;
                // A button with no callback only dismisses the dialog.
                if (cb != null) cb.dialogBtnOnClick();
            }
        });
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public FormBotomDefaultDialogBuilder setFBFirstBtnText(String text) {
        mFirst.setText(text);
        return this;
    }

    public FormBotomDefaultDialogBuilder setFBLastBtnText(String text) {
        mLast.setText(text);
        return this;
    }

    public FormBotomDefaultDialogBuilder setFBFirstBtnClick(DialogBtnCallBack callBack) {
        mFirstClick = callBack;
        return this;
    }

    public FormBotomDefaultDialogBuilder setFBLastBtnClick(DialogBtnCallBack callBack) {
        mLastClick = callBack;
        return this;
    }

    public FormBotomDefaultDialogBuilder setFBCancelBtnClick(DialogBtnCallBack callBack) {
        mCancelClick = callBack;
        return this;
    }
}
