/*
 * A dialog showing the pop_auth layout with a confirm button and a close icon, whose click
 * handlers the caller supplies. It can be cancelled with the back key or an outside touch.
 */
package com.qualetia.plant.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.and.yzy.frame.view.dialog.NiftyDialogNullDataBuilder;
import com.qualetia.plant.R;

public class RequestResultDialogHelper extends NiftyDialogNullDataBuilder {

    public static final int CONFIRM = 0;
    public static final int TAKE = 1;
    private Activity context;
    private ImageView iv_close;
    private Button tv_commit;

    public RequestResultDialogHelper(Context context) {
        this(context, 0);
    }

    public RequestResultDialogHelper(Context context, int theme) {
        super(context, theme);
        // The context must be an Activity, or this cast throws.
        this.context = (Activity) context;
        View contail = LayoutInflater.from(context).inflate(R.layout.pop_auth, null, false);
        // The view with the sure id is cast to Button, so the layout must declare a Button there.
        tv_commit = (Button) contail.findViewById(R.id.sure);
        iv_close = (ImageView) contail.findViewById(R.id.iv_cloce);

        setND_AddCustomView(contail);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public RequestResultDialogHelper setType(int type, boolean isSuccess) {

        return this;
    }

    /**
     * These only attach listeners; neither button dismisses the dialog unless the supplied
     * listener does.
     */
    public RequestResultDialogHelper setCommitClick(View.OnClickListener click) {
        tv_commit.setOnClickListener(click);
        return this;
    }

    public RequestResultDialogHelper setDismissClick(View.OnClickListener click) {
        iv_close.setOnClickListener(click);
        return this;
    }

    public RequestResultDialogHelper setCancelClick(View.OnClickListener click) {

        return this;
    }

}
