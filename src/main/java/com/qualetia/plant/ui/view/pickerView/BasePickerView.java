/*
 * Base for bottom picker dialogs that sets up a title, a cancel button that only dismisses, and a
 * confirm button that dismisses and then calls the subclass's onSubmit. The window is placed at
 * the bottom at full width. The extra setOnDismissListener overload passes this picker to a
 * listener of the package's own type.
 */
package com.qualetia.plant.ui.view.pickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetia.plant.R;

/** 底部选择框: 标题 + 取消/确定 */
public abstract class BasePickerView extends Dialog {

    private TextView tvTitle;

    public BasePickerView(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_picker);
        tvTitle = (TextView) findViewById(R.id.tv_picker_title);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_picker_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before onSubmit, so a subclass that opens a follow-up dialog in
                // onSubmit does not stack it on this one.
                dismiss();
                onSubmit();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Subclasses read their current selection here and deliver it, because the confirm click only
     * calls this method after dismissing.
     */
    protected abstract void onSubmit();

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setOnDismissListener(final com.qualetia.plant.ui.view.pickerView.listener.OnDismissListener listener) {
        // Wraps the platform listener so the callback gets this picker, and any earlier dismiss
        // listener is replaced.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(BasePickerView.this);
            }
        });
    }
}
