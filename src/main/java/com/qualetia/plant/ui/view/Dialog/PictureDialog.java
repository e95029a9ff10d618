/*
 * Shows a confirmation dialog with a title, a message and two buttons. The setters return the
 * dialog, so the calls can be chained. Each button closes the dialog before it runs the caller's
 * listener.
 */
package com.qualetia.plant.ui.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualetia.plant.R;

/** 标题 + 提示 + 两个按钮的确认框 */
public class PictureDialog extends Dialog {

    private TextView tvTitle, tvMsg;

    public PictureDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_picture);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvMsg = (TextView) findViewById(R.id.tv_dialog_msg);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides the platform title so the text goes to the layout's own title view instead of
        // the window title.
        tvTitle.setText(title);
    }

    public PictureDialog setMessage(String message) {
        tvMsg.setText(message);
        return this;
    }

    public PictureDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(R.id.tv_dialog_positive, text, listener);
    }

    public PictureDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.tv_dialog_negative, text, listener);
    }

    /**
     * The button is looked up in the content set by the constructor. The caller's listener may be
     * null, and the button still dismisses.
     */
    private PictureDialog setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so a listener that opens another dialog does not
                // stack it on this one.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }
}
