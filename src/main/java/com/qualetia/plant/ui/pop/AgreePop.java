/*
 * Shows a consent popup that lists the permissions the app asks for and why. Two linked titles in
 * the text start WebViewActivity with a url and title for the user agreement or the privacy
 * policy. The caller passes a CallBack: cancel dismisses the popup and calls closeApp, and confirm
 * dismisses it and calls toAppHome. The content view is set in the constructor. The styled text
 * and button listeners are attached in onViewCreated, where the inflated view is available.
 */
package com.qualetia.plant.ui.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.WebViewActivity;

import razerdp.basepopup.BasePopupWindow;

public class AgreePop extends BasePopupWindow implements View.OnClickListener {
    private CallBack callBack;
    public AgreePop(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        setContentView(createPopupById(R.layout.pop_agree));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // This one color is used for both the foreground of the two linked titles and their click
        // spans.
        int color =  ContextCompat.getColor(getContext(), R.color.blue_main);
        // Each setForegroundColor or setClickSpan applies to the segment appended just before it,
        // so only the two bracketed titles become colored and clickable. create() at the end
        // writes the built text into tvContent.
        SpanUtils.with(tvContent)
                .append("欢迎使用苗木之家！").appendLine()
                .append("1、为了给你提供植物识别服务，我们可能会向您申请摄像头权限、相册访问权限；").appendLine()
                .append("2、为了基于您所在地位置向你推荐供求信息，我们可能会申请您的位置权限；").appendLine()
                .append("3、为了信息推送和账号安全，我们会申请系统设备权限收集设备信息、日志信息；").appendLine()
                .append("4、我们会努力采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享您的个人信息，我们也提供投诉，一键反馈等途径用户可以直接向我们反馈意见和建议；").appendLine()
                .append("5、您可以阅读完整版").append("《用户协议》").setForegroundColor(color).setClickSpan(color, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two link handlers differ only in the "url" and "title" extras they pass to
                // WebViewActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.nursery-app.example/userAgreement.html");
                bundle.putString("title", "用户协议");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        }).append("和").append("《隐私政策》").setForegroundColor(color).setClickSpan(color, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.nursery-app.example/privacy.html");
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        })
                .create();

        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than the two buttons does nothing.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            // The popup is dismissed first, and only then is the caller told which choice was
            // made.
            dismiss();
            callBack.closeApp();
        } else if (i == R.id.tv_confirm) {
            dismiss();
            callBack.toAppHome();
        }
    }

    /**
     * Implemented by the caller to act on the user's choice; each button tap runs exactly one of
     * these.
     */
    public interface CallBack{
        void closeApp();
        void toAppHome();
    }

}
