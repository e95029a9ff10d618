/*
 * Screen where a user claims free vegetable seeds and unlocks more of them by sharing a web page.
 * On start it sends two requests: one returns a number that initPic turns into lit seed icons and
 * label text, and the other reports whether seeds were already claimed and, if so, fills and locks
 * the address form. The send button checks the form and submits it. The share button requires
 * login and an installed WeChat, then opens a bottom sheet whose choices call share. Every reply
 * arrives in onSuccess and is routed by the integer request code that was passed to doHttp.
 */
package com.qualetia.plant.ui.activity.vegetables;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.VegetablesApi;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 姓名name ，电话phone ，地址address ，share分享成功后调一下
 */
public class SeedActivity extends BaseAty {
    /**
     * The four icons light up in order once the number given to initPic reaches 2, 3, 4 and 5.
     */
    @Bind(R.id.img_q)
    ImageView imgQ;
    @Bind(R.id.img_f)
    ImageView imgF;
    @Bind(R.id.img_l)
    ImageView imgL;
    @Bind(R.id.img_j)
    ImageView imgJ;
    /**
     * Recipient form fields, prefilled and disabled when the claim-status reply has isGet equal to
     * 1.
     */
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    /**
     * Submit button, hidden once a claim is on record.
     */
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_share)
    TextView tvShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seed;
    }

    @Override
    public void initData() {
        // Both requests run at once. Code 2 updates the icons and share texts, and code 4 updates
        // the form and send button, so their replies touch different views and may arrive in
        // either order.
        showLoadingDialog(null);
        doHttp(RetrofitUtils.createApi(VegetablesApi.class).getShareNum(""), 2);
        doHttp(RetrofitUtils.createApi(VegetablesApi.class).myGet(""), 4);

    }

    @Override
    public void requestData() {
    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @OnClick({R.id.img_back, R.id.tv_send, R.id.tv_share})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_send:
                // Checks run on trimmed text in the order name, phone, address. Whitespace-only
                // input counts as empty, and only the first missing field gets its toast before
                // the method returns.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showErrorToast("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showErrorToast("请填写收货人电话");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    showErrorToast("请填写收货人详细地址");
                    return;
                }
                // Sends the trimmed values plus Util.getImer(this) under code 1; a success reply
                // shows a toast and closes the screen.
                doHttp(RetrofitUtils.createApi(VegetablesApi.class).get(etName.getText().toString().trim(), etPhone.getText().toString().trim(), etAddress.getText().toString().trim(),
                        Util.getImer(this)), 1);
                break;
            case R.id.tv_share:
                // Login is checked before the app check, so a signed-out user is sent to
                // QuickLoginAty and never sees the install prompt.
                if (UserInfoManger.isLogin()) {
                } else {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                if (!isWebchatAvaliable()) {
                    showErrorToast("请先安装微信");
                    return;
                }
                showShareDialog();
                break;

        }
    }

    private boolean isWebchatAvaliable() {
        try {
            // getPackageInfo throws when the package is absent. Any exception, not only that one,
            // is read as not installed.
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //分享
    private void share(SHARE_MEDIA plat) {

        // The remote image uses the local logo as its own thumbnail and then becomes the thumbnail
        // of the shared web page.
        UMImage image = new UMImage(this, "imageurl");//网络图片
        UMImage image1 = new UMImage(this, R.mipmap.share_logo);

        image.setThumb(image1);


        UMWeb web = new UMWeb("https://www.garden-share.example/seed_activity/seed_activity.html");

        web.setTitle("**免费**领取种子，原来种植阳台有机蔬菜“这么简单”");
        //标题
        web.setThumb(image);  //缩略图
        web.setDescription("**免费**领取蔬菜种子，教你简单用矿泉水瓶，就能收获喜悦。【一篇让你收获喜悦的文章】");
        //描述

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(plat)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Receives the callbacks for every share started by share; only a successful share leads to a
     * network call.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            // After a successful share, asks for the count again under code 3.
            doHttp(RetrofitUtils.createApi(VegetablesApi.class).getShareNum(""), 3);

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure and cancel both show a short toast naming the platform; the cause is logged
            // only when it is not null.
            Toast.makeText(SeedActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SeedActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();

        }
    };

    private void showShareDialog() {
        //1、得到视图View
        View view = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        //2、构建Dialog
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves all five buttons. After any share choice, and also for the cancel
        // button, whose id matches no case, the dialog is dismissed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //分享给微信好友
                    case R.id.view_share_weixin:

                        share(SHARE_MEDIA.WEIXIN);

                        break;
                    //分享到微信朋友圈
                    case R.id.view_share_weixinfriend:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    //分享到QQ
                    case R.id.view_share_qq:
                        share(SHARE_MEDIA.QQ);
                        break;
                    //分享到QQ空间
                    case R.id.view_share_zone:
                        share(SHARE_MEDIA.QZONE);
                        break;
                }
                dialog.dismiss();

            }
        };


        ViewGroup mViewWeixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup mViewPengyou = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup mViewqq = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup mViewZone = (ViewGroup) view.findViewById(R.id.view_share_zone);
        TextView mBtnCancel = (TextView) view.findViewById(R.id.share_cancel_btn);
        //绑定事件

        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mViewZone.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        //3、设置窗口属性
        Window window = dialog.getWindow();//得到对话框的窗口
        // Removing the decor padding and setting full width with bottom gravity turns the dialog
        // into a sheet along the bottom edge; these settings are applied after show().
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

    }

    /**
     * Each threshold overwrites the texts set by the one before it, so the highest threshold
     * reached decides the result. For i = 3, imgQ and imgF get their images, tvShare offers pepper
     * seeds for the next share, and the description lists three seeds. For i below 2 only the base
     * description is set, and tvShare keeps its layout text.
     */
    public void initPic(int i) {
        tvDescription.setText("小白菜种子");
        if (i >= 2) {
            imgQ.setBackgroundResource(R.mipmap.v_q);
            tvShare.setText("分享增加番茄种子");
            tvDescription.setText("小白菜种子+茄子种子");
        }
        if (i >= 3) {
            imgF.setBackgroundResource(R.mipmap.v_f);
            tvShare.setText("分享增加辣椒种子");
            tvDescription.setText("小白菜种子+茄子种子+番茄种子");
        }

        if (i >= 4) {
            imgL.setBackgroundResource(R.mipmap.v_l);
            tvShare.setText("分享增加太空韭霸种子");
            tvDescription.setText("小白菜种子+茄子种子+番茄种子+辣椒种子");
        }

        if (i >= 5) {
            imgJ.setBackgroundResource(R.mipmap.v_j);
            tvShare.setText("分享给我的朋友");
            tvDescription.setText("小白菜种子+茄子种子+番茄种子+辣椒种子+太空韭菜种子");
        }

    }


    @Override
    public void onSuccess(String string, Call<ResponseBody> call, Response<ResponseBody> response, int requesCode) {
        super.onSuccess(string, call, response, requesCode);
        switch (requesCode) {
            case 1:
                showToast("领取成功");
                finish();
                break;
            case 2:
                // The data field is read as an int; any value under 2 leaves every icon unlit.
                int i = AppJsonUtil.getInt(string, "data");
                initPic(i);

                break;
            case 3:

                break;
            case 4:
                // data is a nested JSON object, extracted again as a string for each field that is
                // read; isGet equal to 1 means a claim already exists.
                if (AppJsonUtil.getInt(AppJsonUtil.getString(string, "data"), "isGet") == 1) {
                    etName.setEnabled(false);
                    etPhone.setEnabled(false);
                    etAddress.setEnabled(false);
                    etName.setText(AppJsonUtil.getString(AppJsonUtil.getString(string, "data"), "consignee"));
                    etPhone.setText(AppJsonUtil.getString(AppJsonUtil.getString(string, "data"), "phone"));
                    etAddress.setText(AppJsonUtil.getString(AppJsonUtil.getString(string, "data"), "address"));
                    tvSend.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Only request codes outside 1 to 4 reach this branch.
                dismissLoadingDialog();
        }
    }
}
