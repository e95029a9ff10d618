/*
 * Screen for publishing an information post with title, content, category and an optional cover
 * picture. requestData loads categories as response 1 into the spinner, skipping the one named 推荐,
 * and keeps a parallel list so spinner positions map to category ids. Picking a cover stores a
 * local path through onResult. Commit validates the inputs, uploads the cover if there is one,
 * then calls publish, whose response 2 shows a toast and closes the screen.
 */
package com.qualetia.plant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.InfoCategory;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.http.InfoApi;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发布资讯
 */
public class InfoAddActivity extends BaseAty implements OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.sp_category)
    Spinner spCategory;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.img_cover)
    ImageView imgCover;

    /**
     * Kept in the same order as the spinner's names, so a spinner position indexes the matching
     * category; the filter must stay identical for both lists.
     */
    private List<InfoCategory> categories = new ArrayList<>();
    /**
     * Null until a picture is chosen; commit uses null to skip the upload and publish with an
     * empty cover.
     */
    private String coverPath;
    /**
     * Held in a field so the upload callback can read the uploaded path from the same instance.
     */
    private UpImageUtils mUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_add;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "发布资讯");
    }

    @Override
    public void requestData() {
        doHttp(RetrofitUtils.createApi(HomeApi.class).indexCategory("user"), 1);
    }

    @Override
    @OnClick({R.id.img_cover, R.id.tv_commit})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.img_cover:
                // Opens the gallery for one picture; the choice comes back to onResult on this
                // activity.
                PictureUtils.openGallery(this, this, 1);
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    showErrorToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showErrorToast("请输入内容");
                    return;
                }
                // Position is -1 when the spinner has nothing selected, such as before categories
                // load or when none came back.
                if (spCategory.getSelectedItemPosition() < 0) {
                    showErrorToast("请选择分类");
                    return;
                }
                // On the upload path, only onUpFailure dismisses this dialog here.
                showLoadingDialog("正在发布");
                if (coverPath == null) {
                    publish("");
                    return;
                }
                // Creates an uploader for this one picture; onUpSuccess publishes with the path it
                // reports, onUpFailure only closes the dialog with no message, and progress is
                // ignored.
                mUtils = new UpImageUtils(this, 4, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                    @Override
                    public void onUpSuccess() {
                        publish(mUtils.getImagePath());
                    }

                    @Override
                    public void onUpFailure() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onUpLoading(int progress) {

                    }
                });
                // The upload starts only after mUtils is assigned, which matters because
                // onUpSuccess reads mUtils.
                mUtils.upPhoto(Collections.singletonList(coverPath));
                break;
        }
    }

    /**
     * Sends the post with the current user id, the category id at the spinner's position, trimmed
     * title and content, and the given cover, which is empty text when none was chosen. Inputs are
     * read again at call time, so edits made during an upload are included.
     */
    private void publish(String coverPic) {
        doHttp(RetrofitUtils.createApi(InfoApi.class).publishInfo(UserInfoManger.getUserId(),
                categories.get(spCategory.getSelectedItemPosition()).getInfoCategoryId(),
                etTitle.getText().toString().trim(), coverPic, etContent.getText().toString().trim()), 2);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // what tells responses apart: 1 is the category list, 2 the publish result.
        if (what == 1) {
            List<String> names = new ArrayList<>();
            for (InfoCategory category : AppJsonUtil.getArrayList(result, InfoCategory.class)) {
                // Categories named 推荐 are left out of both lists; server order A, 推荐, B gives
                // spinner position 0 for A and 1 for B.
                if (!category.getInfoCategoryName().equals("推荐")) {
                    categories.add(category);
                    names.add(category.getInfoCategoryName());
                }
            }
            // With data present the spinner selects its first item, so position 0 is used unless
            // the user changes it.
            spCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        } else if (what == 2) {
            showToast("发布成功");
            finish();
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // An empty or null result leaves any earlier cover in place.
        if (result == null || result.isEmpty()) return;
        LocalMedia media = result.get(0);
        // Prefers the compressed file and falls back to the real path when no compressed path was
        // produced.
        coverPath = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
        Glide.with(this).load(coverPath).into(imgCover);
    }

    @Override
    public void onCancel() {

    }
}
