/*
 * Title-less dialog with a transparent window background whose content is a single FrameLayout.
 * setND_AddCustomView clears the frame before adding, so only the view added last is shown.
 */
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 无标题无按钮的对话框，内容由子类放入
 */
public class NiftyDialogNullDataBuilder extends Dialog {
    private final FrameLayout mContainer;

    public NiftyDialogNullDataBuilder(Context context) {
        // Theme 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public NiftyDialogNullDataBuilder(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContainer = new FrameLayout(context);
        setContentView(mContainer);
        // The transparent window background lets the custom view's own shape and corners show
        // through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public NiftyDialogNullDataBuilder setND_AddCustomView(View view) {
        mContainer.removeAllViews();
        mContainer.addView(view);
        return this;
    }
}
