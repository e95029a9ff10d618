/*
 * Shows a full-width comment box at the bottom of the screen with the keyboard open, and passes
 * the trimmed text to a callback together with the parentId and toUserId given to the constructor.
 * An empty or blank entry shows a toast and is never passed on. Sending does not close the dialog,
 * so closing is left to the caller, for example through dismissDialog. When the system rebuilds
 * the fragment through the no-argument constructor the callback is null, so onCreate dismisses the
 * dialog at once.
 */
package com.qualetia.plant.ui.view.commentsDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.qualetia.plant.R;

/** 底部评论输入框 */
public class CommentDialog extends DialogFragment {

    /**
     * Kept only in fields, not in fragment arguments, so a system-recreated instance has them all
     * null.
     */
    private String hint, parentId, toUserId;
    private SendBackListener mListener;

    /**
     * parentId and toUserId are never read here; they are only handed back with the text on send.
     */
    public CommentDialog(Context context, String hint, String parentId, String toUserId, SendBackListener listener) {
        this.hint = hint;
        this.parentId = parentId;
        this.toUserId = toUserId;
        mListener = listener;
    }

    /** 系统重建时使用：回调已失去，不再显示 */
    public CommentDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks a recreated instance; without this dismissal its send button would
        // call a null listener.
        if (mListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_comment);
        final EditText etComment = (EditText) dialog.findViewById(R.id.et_comment);
        etComment.setHint(hint);
        dialog.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String text = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open after this call.
                mListener.sendBack(text, parentId, toUserId);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Opens the soft keyboard together with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public interface SendBackListener {
        void sendBack(String inputText, String parentId, String toUserId);
    }
}
