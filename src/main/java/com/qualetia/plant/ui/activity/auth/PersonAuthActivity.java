/*
 * Collects a name, a phone number, an ID card number and three photos (front, back and hand-held),
 * uploads the photos, then sends a verification request. Tapping an image records its slot in pos
 * and opens a dialog that starts PictureUtils' camera or gallery with this activity as the result
 * listener. onResult wraps the first item's compressed path in a TResult and passes it to
 * takeSuccess, which stores it in the matching field and mlist slot. Submit checks all six inputs
 * and uploads mlist, and the upload callback sends identityPersonAuth with the three returned
 * paths as request 1. onSuccess for that id shows a toast and closes the screen.
 */
package com.qualetia.plant.ui.activity.auth;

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
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.http.AuthApi;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PersonAuthActivity extends BasePhotoAty implements OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_shou)
    ImageView ivShou;
    @Bind(R.id.et_nick_name)
    EditText etName;
    @Bind(R.id.et_phone_number)
    EditText etPhone;
    @Bind(R.id.et_card_number)
    EditText etCard;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;
    /**
     * These stay null until a photo is picked, and TextUtils.isEmpty treats null as empty, so
     * submit is refused until all three are set.
     */
    private String front, back, shou;
    /**
     * Set to 0, 1 or 2 before the dialog opens and read again when the picked image arrives, which
     * decides which slot the image fills.
     */
    private int pos;
    // One slot per photo, indexed by pos: front, back, hand-held
    private List<String> mlist = new ArrayList<>(Arrays.asList(new String[3]));
    /**
     * Created on the first valid submit and reused for later ones.
     */
    private UpImageUtils mUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_auth;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "申请苗木达人认证");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.iv_front, R.id.iv_back, R.id.iv_shou, R.id.btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                // pos has to be set before the dialog is shown, because the result callback only
                // learns which image was tapped through this field.
                pos = 0;
                showPicDialog();
                break;
            case R.id.iv_back:
                pos = 1;
                showPicDialog();
                break;
            case R.id.iv_shou:
                pos = 2;
                showPicDialog();
                break;
            case R.id.btn:
                // The checks run in the order name, phone, card, front, back, hand-held, and stop
                // at the first failure with a single toast.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showErrorToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showErrorToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
                    showErrorToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(front)) {
                    showErrorToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(back)) {
                    showErrorToast("请上传身份证背面");
                    return;
                }
                if (TextUtils.isEmpty(shou)) {
                    showErrorToast("请上传手持照");
                    return;
                }

                if (null == mUtils) {
                    mUtils = new UpImageUtils(this, 7, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                        @Override
                        public void onUpSuccess() {
                            // The returned comma-separated paths are read at indices 0, 1 and 2,
                            // the same indices mlist uses for front, back and hand-held. A result
                            // with fewer than three parts would make get throw. The trailing 1
                            // given to doHttp is the request id that onSuccess checks.
                            doHttp(RetrofitUtils.createApi(AuthApi.class).identityPersonAuth(UserInfoManger.getUserId(),
                                    Arrays.asList(mUtils.getImagePath().split(",")).get(0),
                                    Arrays.asList(mUtils.getImagePath().split(",")).get(1),
                                    Arrays.asList(mUtils.getImagePath().split(",")).get(2),
                                    etName.getText().toString().trim(),
                                    etPhone.getText().toString().trim(),
                                    etCard.getText().toString().trim(),
                                    0), 1);
                        }

                        @Override
                        public void onUpFailure() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onUpLoading(int pos) {
                            // This pos parameter is upload progress and hides the field pos that
                            // holds the slot. The dialog closes at 99 or more.
                            if (pos >= 99) {
                                dismissLoadingDialog();
                            }
                        }
                    });
                }
                showLoadingDialog("上传中");
                // mlist is not cleared here because it has fixed slots, and each slot already
                // holds the latest photo for that image.
                mUtils.upPhoto(mlist);
                break;
        }
    }

    private void showPicDialog() {
        // The dialog is built on the first tap only, and its two buttons hand the result to this
        // activity's onResult.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openCamera(PersonAuthActivity.this, PersonAuthActivity.this);
                }
            });
            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openSystemGallery(PersonAuthActivity.this, PersonAuthActivity.this);
                }
            });
        }
        mDefaultDialogBuilder.show();
    }

    @Override
    public void takeSuccess(final TResult result) {
        // The work is posted to the UI thread so the fields and the Glide loads into the image
        // views run on the main thread, whichever thread delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // pos is read when this runs, so it must still hold the slot that was tapped.
                if (pos == 0) {
                    front = result.getImage().getCompressPath();
                    Glide.with(PersonAuthActivity.this).load(front).into(ivFront);
                }
                if (pos == 1) {
                    back = result.getImage().getCompressPath();
                    Glide.with(PersonAuthActivity.this).load(back).into(ivBack);
                }
                if (pos == 2) {
                    shou = result.getImage().getCompressPath();
                    Glide.with(PersonAuthActivity.this).load(shou).into(ivShou);
                }
                Logger.v("path==" + result.getImage().getCompressPath());
                // Keeps mlist in step with the fields. For example, tapping the back image sets
                // pos to 1, and the picked path goes into mlist[1] while slots 0 and 2 stay
                // unchanged.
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

    @Override
    public void onSuccess(String data, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        // The base class handles the response first. Only the submission, request 1, shows the
        // toast and closes the screen.
        super.onSuccess(data, call, response, requestId);
        if (requestId == 1) {
            showToast("提交成功,请等待审核");
            finish();
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // An empty picker result, or a null one, is ignored and leaves all three slots as they
        // were.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        // Only the first picked item is used, even if several are returned.
        LocalMedia media = result.get(0);
        LogUtils.e(media,
                media.isToSandboxPath(),
                media.getPath(),
                media.getRealPath(),
                media.getCompressPath(),
                media.isCompressed());
        // Turning the compressed path into a TResult sends camera and gallery results through the
        // same takeSuccess path.
        takeSuccess(TResult.of(TImage.of(media.getCompressPath())));
    }

    @Override
    public void onCancel() {

    }
}
