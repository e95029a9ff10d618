/*
 * Shows and edits the signed-in user's profile: nickname, gender, avatar and creation time.
 * initData loads the profile with request code 1, and onSuccess parses it into user and fills the
 * views. A code 2 response, which marks a saved change, shows a toast and reloads the profile.
 * Nickname edits, gender choices from a bottom dialog and new avatars all call modifyUserInfo,
 * taking the other fields from the current user. A picked or captured photo reaches upLoad through
 * onResult or takeSuccess, and the new path is saved only after the image upload succeeds.
 */
package com.qualetia.plant.ui.activity.person;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyDataActivity extends BasePhotoAty implements OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic)
    SimpleDraweeView img;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_creattime)
    TextView tvCreatTime;
    /**
     * Null until the first profile response parses; the text watcher checks it, but the other save
     * paths assume the profile has already loaded.
     */
    private User user;
    /**
     * Recreated on every gender click, so the cancel callback always dismisses the dialog
     * currently shown.
     */
    FormBotomDefaultDialogBuilder formBotomDefaultDialogBuilder;
    // Kept apart from the gender dialog so each click shows its own buttons
    private FormBotomDefaultDialogBuilder picDialogBuilder;

    @Override
    public void takeSuccess(final TResult result) {
        // Runs the upload on the UI thread, whichever thread delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.v("path==" + result.getImage().getCompressPath());
                upLoad(result.getImage().getCompressPath());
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
    public int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "个人信息");
        // Request code 1 marks the profile load; onSuccess uses it to parse the user and fill the
        // views.
        doHttp(RetrofitUtils.createApi(MineApi.class).personalCenter(UserInfoManger.getUserId()), 1);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves on every non-empty text change using code 3, which onSuccess has no case
                // for, so these saves show no toast and trigger no reload. Before the profile
                // loads, user is null and nothing is sent, but initView's setText also lands here
                // once user is set.
                if (!TextUtils.isEmpty(s) && user != null) {

                    doHttp(RetrofitUtils.createApi(MineApi.class).modifyUserInfo(UserInfoManger.getUserId(), etName.getText().toString().trim(), user.isSex() ? 1 : 0, user.getHeadPic()), 3);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, an empty nickname is rejected with a toast;
                // otherwise it is saved with code 2, which brings the success toast and a reload.
                if (!hasFocus) {

                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        showErrorToast("请输入昵称");
                        return;
                    }

                    doHttp(RetrofitUtils.createApi(MineApi.class).modifyUserInfo(UserInfoManger.getUserId(), etName.getText().toString().trim(), user.isSex() ? 1 : 0, user.getHeadPic()), 2);

                }
            }
        });
    }

    @Override
    public void onNetChanged(boolean success) {

    }

    public void initView() {
        // A true sex shows 男 and false shows 女, and the same boolean maps to 1 or 0 when saving.
        if (user.isSex()) tvSex.setText("男");
        else tvSex.setText("女");
        etName.setText(user.getNickName());
        tvCreatTime.setText(user.getCreateTime());
        // The avatar address is a fixed host prefix joined with the stored headPic path.
        img.setImageURI( "http://images.example/" + user.getHeadPic());
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.pic, R.id.tv_sex})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.pic:
                showPicDialog();
                break;
            case R.id.tv_sex:
                // Builds a new dialog each time. The first button saves gender 1 and the last
                // saves gender 0, both with code 2, sending the current nickname and avatar
                // unchanged.
                formBotomDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
                formBotomDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        doHttp(RetrofitUtils.createApi(MineApi.class).modifyUserInfo(UserInfoManger.getUserId(), etName.getText().toString().trim(), 1, user.getHeadPic()), 2);
                    }
                });
                formBotomDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        doHttp(RetrofitUtils.createApi(MineApi.class).modifyUserInfo(UserInfoManger.getUserId(), etName.getText().toString().trim(), 0, user.getHeadPic()), 2);
                    }
                });
                formBotomDefaultDialogBuilder.setFBCancelBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        formBotomDefaultDialogBuilder.dismiss();
                    }
                });
                formBotomDefaultDialogBuilder.show();
                break;
        }
    }

    private void showPicDialog() {
        // Built on first use and reused by later clicks. Both the camera and the gallery pass this
        // activity as the result listener, so a chosen image arrives in onResult.
        if (picDialogBuilder == null) {
            picDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            picDialogBuilder.setFBFirstBtnText("拍照");
            picDialogBuilder.setFBLastBtnText("相册");
            picDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openCamera(MyDataActivity.this, MyDataActivity.this);
                }
            });
            picDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openSystemGallery(MyDataActivity.this, MyDataActivity.this);
                }
            });
        }
        picDialogBuilder.show();
    }

    private UpImageUtils mUtils;

    /**
     * Wraps the single path in a list for upPhoto. On success, the uploaded path is saved with the
     * current nickname and gender under code 2, unless the nickname field is empty, in which case
     * nothing is saved.
     */
    public void upLoad(String path) {
        // The helper is created by the first upload only, so the 6 and the timestamp string passed
        // here stay fixed for every later upload.
        if (mUtils == null)
            mUtils = new UpImageUtils(this, 6, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                @Override
                public void onUpSuccess() {
                    LogUtils.e(mUtils.getImagePath());
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                        // The loading dialog opened here is closed by the code 1 handler, once the
                        // code 2 save has succeeded and the reload returns.
                        showLoadingContentDialog();
                        doHttp(RetrofitUtils.createApi(MineApi.class).modifyUserInfo(UserInfoManger.getUserId(), etName.getText().toString().trim(), user.isSex() ? 1 : 0, mUtils.getImagePath()), 2);
                    }
                }

                @Override
                public void onUpFailure() {
                    LogUtils.e();
                    dismissLoadingContentDialog();
                }

                @Override
                public void onUpLoading(int currentSize) {
                    LogUtils.e(currentSize);
                }
            });
        List<String> pic = new ArrayList<>();
        pic.add(path);
        mUtils.upPhoto(pic);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Code 1 parses the "user" object from the JSON and refreshes the views only if parsing
        // yields a user. Code 2 confirms a save and reloads with code 1, and any other code,
        // including 3, falls through.
        switch (what) {
            case 1:
                user = AppJsonUtil.getObject(result, "user", User.class);
                if (user != null) initView();
                dismissLoadingContentDialog();
                break;
            case 2:
                showToast("保存成功");
                doHttp(RetrofitUtils.createApi(MineApi.class).personalCenter(UserInfoManger.getUserId()), 1);
                break;
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Uses only the first item; an empty or null list is ignored.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        LocalMedia media = result.get(0);
        LogUtils.e(media, media.isToSandboxPath(), media.getPath(),
                media.getRealPath(), media.getCompressPath(), media.isCompressed());
        // Wraps the compressed path in the TakePhoto result type, so gallery and camera picks
        // share the takeSuccess upload path.
        TImage image = TImage.of(media.getCompressPath());
        TResult result1 = TResult.of(image);

        takeSuccess(result1);
    }

    @Override
    public void onCancel() {

    }
}
