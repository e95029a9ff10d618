/*
 * Drives a two-step identity check for a user: it asks the server for the account's identity
 * state, then either opens the shop screen, loads the existing record into the form, or leaves the
 * form empty. The user fills in name and ID number and picks front and back card photos through a
 * bottom dialog. Submitting uploads the photos in list order, then posts the form with the
 * uploaded keys, and the state query runs again. Tapping a span in the terms text asks for the
 * call permission and offers to open the dialer. Request codes 1, 2 and 3 in onSuccess sequence
 * these network steps.
 */
package com.qualetia.plant.ui.activity.agent;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.Auth;
import com.qualetia.plant.http.AuthApi;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.UpImageUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AgentAuthActivity extends BasePhotoAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_tiao)
    TextView tvTiao;
    @Bind(R.id.card_front)
    SimpleDraweeView cardFront;
    @Bind(R.id.card_back)
    SimpleDraweeView cardBack;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_card)
    EditText editCard;
    @Bind(R.id.btn_sure)
    Button btnSure;


    /**
     * Record returned by the request-3 query; null until that reply arrives, and initView does
     * nothing while it is null.
     */
    private Auth auth;
    /**
     * Which card the current photo pick is for: 0 for front, 1 for back; set by btnClick before
     * the dialog opens and read in takeSuccess.
     */
    private int pos = 0;
    /**
     * Server key or local compressed path of each side; an empty value blocks submission.
     */
    private String card_front = "";
    private String card_back = "";
    private UpImageUtils mUtils;
    /**
     * Photo paths in upload order, front at index 0 and back at index 1; the upload listener
     * splits its result and reads these two slots as the two keys.
     */
    private List<String> mlist = new ArrayList<>();
    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_auth;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "身份认证");
        initTiao();
        getAuth();
    }

    /**
     * Copies the loaded record into the form and, for status "1", locks every input; status "3"
     * re-enables the inputs and shows the rejected label.
     */
    public void initView() {
        if (auth == null) {
            return;
        }
        if (!TextUtils.isEmpty(auth.getRealName())) {
            editName.setText(auth.getRealName());
        }
        if (!TextUtils.isEmpty(auth.getPersonalNumber())) {
            editCard.setText(auth.getPersonalNumber());
        }
        // Rebuilt from scratch so slots stay aligned: with both sides present the list is [front,
        // back].
        mlist = new ArrayList<>();
        if (!TextUtils.isEmpty(auth.getCardFront())) {

            mlist.add(0, auth.getCardFront());
            card_front = auth.getCardFront();
            cardFront.setImageURI("https://plant-images.example/" + auth.getCardFront());
        }
        if (!TextUtils.isEmpty(auth.getCardBehind())) {

            // Pads index 0 when there is no front, so the back always lands at index 1, e.g. ["",
            // back].
            if (mlist.isEmpty()) {
                mlist.add("");
            }
            mlist.add(1, auth.getCardBehind());
            card_back = auth.getCardBehind();
            cardBack.setImageURI("https://plant-images.example/" + auth.getCardBehind());
        }
        if (auth.getStatus().equals("1")) {
            editCard.setEnabled(false);
            editName.setEnabled(false);
            cardFront.setEnabled(false);
            cardBack.setEnabled(false);
            btnSure.setText("资料审核中");
            btnSure.setEnabled(false);
            btnSure.setBackgroundResource(R.drawable.shape_auth_ing);
        }
        if (auth.getStatus().equals("3")) {
            editCard.setEnabled(true);
            editName.setEnabled(true);
            cardFront.setEnabled(true);
            cardBack.setEnabled(true);
            btnSure.setText("资料审核未通过");
            btnSure.setEnabled(true);
            btnSure.setBackgroundResource(R.drawable.shape_auth_error);
        }
        dismissLoadingContentDialog();
    }

    /**
     * Request 2; its reply is an integer that onSuccess uses to choose the next screen or query.
     */
    public void getAuth() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).
                queryIdentityMerchant(UserInfoManger.getUserId(), 2), 2);
    }

    /**
     * Colours one range of the terms string and makes it clickable; tapping it starts the
     * call-permission flow.
     */
    public void initTiao() {
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(getResources().getString(R.string.auth_b));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_main));
        // Fixed offsets 78 to 90 require the auth_b string to be at least 90 characters long, or
        // setSpan throws.
        builder.setSpan(redSpan, 78, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(), 78, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTiao.setText(builder);
        tvTiao.setMovementMethod(LinkMovementMethod.getInstance());
        avoidHintColor(tvTiao);
    }

    @Override
    public void requestData() {

    }

    /**
     * Each card tap records its side in pos before opening the picker; the confirm button checks
     * the fields in order and stops at the first failure with a toast.
     */
    @Override
    @OnClick({R.id.card_back, R.id.card_front, R.id.btn_sure})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.card_front:
                pos = 0;
                showPicDialog();

                break;
            case R.id.card_back:
                pos = 1;
                showPicDialog();

                break;
            case R.id.btn_sure:
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {

                    showErrorToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(editCard.getText().toString().trim())) {

                    showErrorToast("请输入身份证号码");
                    return;
                }
                // Only IDs shorter than 18 characters after trimming are rejected; longer input
                // passes.
                if (editCard.getText().toString().trim().length() < 18) {

                    showErrorToast("请正确填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(card_front)) {

                    showErrorToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(card_back)) {

                    showErrorToast("请上传身份证反面");
                    return;
                }
                // Created once and reused; the listener reads the edit fields when the upload
                // finishes, so it sends their text as of that moment.
                if (mUtils == null) {
                    mUtils = new UpImageUtils(this, 7, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                        @Override
                        public void onUpSuccess() {
                            // Upload result is comma-separated in list order, so keys[0] is the
                            // front and keys[1] the back; the post uses request code 1.
                            String[] keys = mUtils.getImagePath().split(",");
                            doHttp(RetrofitUtils.createApi(AuthApi.class).identityPersonAuth(UserInfoManger.getUserId(), keys[0], keys[1], "",
                                    editName.getText().toString().trim(), UserInfoManger.getPhone(), editCard.getText().toString().trim(), 2), 1);
                        }

                        @Override
                        public void onUpFailure() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onUpLoading(int count) {
                            // Hides the loading dialog once reported progress reaches 99 or more.
                            if (count >= 99) {
                                dismissLoadingDialog();
                            }
                        }
                    });
                }
                // Uploads whatever mlist holds, which may be server keys from a loaded record or
                // new local paths.
                showLoadingDialog("上传中");
                mUtils.upPhoto(mlist);
                break;
        }
    }

    private class TextClick extends ClickableSpan {
        /**
         * Empty on purpose: skipping the default drawing removes the link underline and link
         * colour, so only the ForegroundColorSpan colours the text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            opCheckPermission();
        }
    }

    /**
     * Sets the highlight colour shown on the link while it is pressed.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(R.color.blue_main));
        }
    }

    /**
     * Puts the picked photo in the side named by pos, showing it from its compressed file path,
     * and updates the matching list slot.
     */
    @Override
    public void takeSuccess(final TResult result) {
        // Touches views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pos == 0) {
                    card_front = result.getImage().getCompressPath();
                    cardFront.setImageURI(Uri.parse("file://" + result.getImage().getCompressPath()));
                }
                if (pos == 1) {
                    card_back = result.getImage().getCompressPath();
                    cardBack.setImageURI(Uri.parse("file://" + result.getImage().getCompressPath()));
                }
                Logger.v("path==" + result.getImage().getCompressPath());
                // 按正反面位置存放，补齐空位后覆盖旧图
                while (mlist.size() <= pos) {
                    mlist.add("");
                }
                // For pos 1 on an empty list, padding gives ["", ""] and this set gives ["",
                // path].
                mlist.set(pos, result.getImage().getCompressPath());
            }
        });

    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Builds the camera/gallery dialog once and reuses it; both buttons turn on the same
     * compression before picking.
     */
    private void showPicDialog() {
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");

            // Luban compression is capped with a maximum size of 1024000.
            LubanOptions option = new LubanOptions.Builder()
                    .setMaxSize(1024000)
                    .create();
            final CompressConfig config = CompressConfig.ofLuban(option);
            CropOptions cropOptions = new CropOptions.Builder()
                    .setAspectX(1)
                    .setAspectY(1)
                    .create();
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    getTakePhoto().onEnableCompress(config, false);
                    getTakePhoto().onPickFromCapture(getImageUri());


                }
            });
            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    getTakePhoto().onEnableCompress(config, false);
                    getTakePhoto().onPickFromGallery();
                }
            });
        }
        mDefaultDialogBuilder.show();
    }


    /**
     * Calls the base handler first, then branches on the request code set by the matching doHttp
     * call.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                showToast("上传成功");
                // After a successful post, the state is queried again so the form reflects the new
                // status.
                getAuth();

                break;

            case 2:
                int type = AppJsonUtil.getObject(result, Integer.class);

                // Types 1 and 3 load the record through request 3; type 2 opens AgentShopActivity;
                // type 0 only closes the loading dialog, leaving the form empty.
                if (type == 1 || type == 3) {
                    showLoadingContentDialog();
                    doHttp(RetrofitUtils.createApi(AuthApi.class).
                            queryIdentityAuth(UserInfoManger.getUserId(), 2), 3);
                } else if (type == 2) {
                    dismissLoadingContentDialog();
                  startActivity(AgentShopActivity.class,null);
                }else if (type == 0) {
                    dismissLoadingContentDialog();
                }
                break;

            case 3:
                // The reply becomes the current record; initView then fills the form from it.
                auth = AppJsonUtil.getObject(result, Auth.class);
                initView();
                dismissLoadingContentDialog();
                break;

        }
    }

    //动态获取权限
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 200) {
                // Only request code 200, set in opCheckPermission, leads to the dial prompt.
                new MaterialDialog(AgentAuthActivity.this).setMDMessage("是否立即拨打电话?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        //设置意图动作为拨号
                        Intent intent =
                                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                        + "000-00000000"));
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        startActivity(intent);

                    }
                }).show();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            showErrorToast("未授权拨打功能");
        }
    };


    /**
     * Requests CALL_PHONE with code 200, showing the library's rationale dialog when the system
     * asks for one.
     */
    public void opCheckPermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(AgentAuthActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Passes the system's permission result to AndPermission, which calls the listener's onSucceed
     * or onFailed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
}
