/*
 * Collects a name, a phone number and one license photo, uploads the photo, then sends a
 * verification request built from them. Tapping the license image opens a camera or gallery
 * dialog. takeSuccess keeps the compressed path in license and shows a preview. Tapping the button
 * checks the three inputs and uploads the photo through UpImageUtils. The upload's success
 * callback sends identityComAuth with the first returned path as request 1, and onSuccess for that
 * id shows a toast and closes the screen.
 */
package com.qualetia.plant.ui.activity.auth;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.http.AuthApi;
import com.qualetia.plant.util.UpImageUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ComAuthActivity extends BasePhotoAty {
    @Bind(R.id.iv_license)
    ImageView ivLicense;
    @Bind(R.id.et_nick_name)
    EditText etName;
    @Bind(R.id.et_phone_number)
    EditText etPhone;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;
    /**
     * Stays empty until a photo is taken, and submission is refused while it is empty.
     */
    private String license = "";
    /**
     * Reused on every submit: it is cleared and refilled with the single license path just before
     * each upload.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Created on the first valid submit and kept afterwards, so the timestamp passed to it is
     * fixed when it is first created.
     */
    private UpImageUtils mUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_com_auth;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "申请苗木机构认证");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.iv_license, R.id.btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_license:
                showPicDialog();
                break;
            case R.id.btn:
                // The checks stop at the first failure, in the order name, phone, license, so only
                // one error toast is shown per tap.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showErrorToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showErrorToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(license)) {
                    showErrorToast("请上传营业执照");
                    return;
                }

                // The listener reads etPhone and etName when the upload succeeds, not when the
                // button was tapped, so text edited during the upload is what gets sent.
                if (null == mUtils) {
                    mUtils = new UpImageUtils(this, 7, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                        @Override
                        public void onUpSuccess() {
                            // The uploaded paths come back as one string that is split on commas,
                            // and with one image uploaded element 0 is sent. The trailing 1 passed
                            // to doHttp is the request id that onSuccess matches.
                            doHttp(RetrofitUtils.createApi(AuthApi.class).identityComAuth(UserInfoManger.getUserId(),
                                    Arrays.asList(mUtils.getImagePath().split(",")).get(0),
                                    etPhone.getText().toString().trim(),
                                    etName.getText().toString().trim(),
                                    1
                            ), 1);
                        }

                        @Override
                        public void onUpFailure() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onUpLoading(int pos) {
                            // The loading dialog closes once progress reaches 99 or more, before
                            // the HTTP request that follows has finished.
                            if (pos >= 99) {
                                dismissLoadingDialog();
                            }
                        }
                    });
                }
                showLoadingDialog("上传中");
                // Clearing first means a repeated submit uploads exactly one path and never a
                // leftover one.
                mlist.clear();
                mlist.add(license);
                mUtils.upPhoto(mlist);
                break;
        }
    }

    private void showPicDialog() {
        // The dialog and its compression config are built on the first tap only and then reused.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            LubanOptions option = new LubanOptions.Builder().setMaxSize(1024000).create();
            final CompressConfig config = CompressConfig.ofLuban(option);
            final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    // Compression is enabled before each pick so the result carries a compressed
                    // path, which takeSuccess reads.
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

    @Override
    public void takeSuccess(TResult result) {
        license = result.getImage().getCompressPath();
        ivLicense.setImageURI(Uri.parse("file://" + result.getImage().getCompressPath()));
        Logger.v("path==" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccess(String data, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        // The base class handles the response first. Only request 1, the submission, leads to the
        // toast and finish.
        super.onSuccess(data, call, response, requestId);
        if (requestId == 1) {
            showToast("提交成功,请等待审核");
            finish();
        }
    }

}
