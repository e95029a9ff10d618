/*
 * Screen for composing a post: text with inserted # topic tags, up to nine images in a draggable
 * grid, and a location. initData builds the image list with a trailing marker entry, sets up the
 * grid and starts the location and storage permission requests and the hot topic request (id 2).
 * Camera and gallery results flow through onResult and takeSuccess into addImgs. The add button
 * validates input, uploads the images through UpImageUtils and, on upload success, sends
 * issueCircle (id 1). onSuccess dispatches on the request id. mImgs is shared by the adapter, the
 * drag callback, the delete dialog, getImgs and showUrl.
 */
package com.qualetia.plant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.Topic;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.activity.poi.PoiSearchActivity;
import com.qualetia.plant.ui.appAdapter.SelectImgsAdapter;
import com.qualetia.plant.ui.view.Dialog.PictureDialog;
import com.qualetia.plant.ui.view.ninePicture.DefaultItemTouchHelpCallback;
import com.qualetia.plant.ui.view.ninePicture.DefaultItemTouchHelper;
import com.qualetia.plant.ui.view.ninePicture.holder.SelectImgHolder;
import com.qualetia.plant.util.AllLocationUtil;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.edittext.TEditText;
import com.qualetia.plant.util.edittext.TObject;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the grid adapter's callback for add, drag and delete actions, and as the picker's result
 * listener.
 */
public class CircleAddActivity extends  BasePhotoAty implements SelectImgsAdapter.Callback, OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.tvUrl)
    TextView tvUrl;
    @Bind(R.id.et_content)
    TEditText etContent;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;

    /**
     * Picked image paths, followed by at most one `add` marker entry that the grid shows as an add
     * tile; a size of 1 therefore means no images yet.
     */
    List<String> mImgs;
    /**
     * Cap used by isNeedShowAdd: once the list grows past it, the last entry is dropped.
     */
    int maxImg = 9;
    /**
     * Marker value compared by equals in onMove, showUrl and getImgs.
     */
    private String add = "添加";
    /**
     * Sent with issueCircle; replaced from the extras in initData, where Bundle.getString yields
     * null if the key is absent.
     */
    private String gardenId = "";
    /**
     * Created on the first add tap and reused afterwards, so its timestamp argument is fixed at
     * that first creation.
     */
    private UpImageUtils mUtils;
    AllLocationUtil mAllLocationUtil;
    //适配器
    SelectImgsAdapter adapter;
    //滑动监听
    DefaultItemTouchHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_circle;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // Location permission results reach the listener field through onRequestPermissionsResult.
        opCheckPermission();
        requestAllPower();
        if (getIntent().getExtras() != null) {
            gardenId = getIntent().getExtras().getString("gardenId");
        }
        // The list must exist with the marker before the adapter is built, so the grid starts with
        // a single add tile.
        mImgs = new ArrayList<>();
        mImgs.add(add);
        adapter = new SelectImgsAdapter(mImgs, this);
        adapter.setCallback(this);
        // Field initializers run before initData, so the drag callback declared further down is
        // already set here.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(recycleView);
        // Three-column grid.
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.addItemDecoration(new SpaceItemDecoration(10));
        recycleView.setAdapter(adapter);

        // Id 2 routes the reply to the hot topic branch of onSuccess.
        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).hotTopic(UserInfoManger.getUserId()), 2);
        showLoadingContentDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.cancel, R.id.add, R.id.tv_address})
    @Override
    public void btnClick(View V) {
        switch (V.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.add:
                // Input is checked before any upload: empty trimmed text and an image list holding
                // only the marker each stop with an error toast.
                final String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showErrorToast("请输入内容");
                    return;
                }
                if (mImgs.size() == 1) {
                    showErrorToast("请选择图片");
                    return;
                }
                if (mUtils == null)
                    mUtils = new UpImageUtils(this, 5, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                        @Override
                        public void onUpSuccess() {
                            //获取上传后返回的服务器图片路径
                            Logger.v(mUtils.getImagePath());
                            // Topic ids from the text's objects joined with a trailing comma, e.g.
                            // ids 3 and 7 give "3,7,"; stays empty when no topic was inserted.
                            String oids = "";
                            if(etContent.getObjects().size() != 0){
                                for(TObject tObject: etContent.getObjects()){
                                    oids = oids + tObject.getObjectId() + ",";
                                }
                            }
                            // Id 1 makes onSuccess show a toast and close the screen.
                            doHttp(RetrofitUtils.createApi(PlantBBSApi.class).issueCircle(UserInfoManger.getUserId(), etContent.getText().toString().trim(), mUtils.getImagePath(), tvAddress.getText().toString().trim(), oids, gardenId), 1);
                        }

                        @Override
                        public void onUpFailure() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onUpLoading(int progress) {
                            // The uploading dialog is closed once progress reaches 99, before the
                            // publish request is sent.
                            if (progress >= 99)
                                dismissLoadingDialog();
                        }
                    });
                showLoadingDialog("正在上传");
                // getImgs hands over a copy without the marker entry.
                mUtils.upPhoto(getImgs());
                break;
            case R.id.tv_address:
                // The place picker opens only after a location fix has been stored; before that
                // the tap does nothing.
                if (aMapLocation == null)
                    break;
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", aMapLocation);
                // Request code 0 is matched in onActivityResult.
                startActivityForResult(PoiSearchActivity.class, bundle, 0);
                break;
        }
    }

    /**
     * Rebuilds the topic chip row: one styled TextView per topic, tagged with its index so the
     * click handler can look the topic up in the captured list.
     */
    public void initHot(final List<Topic> list) {
        if (flexboxLayout != null)
            flexboxLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_hot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 15, 15, 15);
            textView.setLayoutParams(params);
            textView.setText("#" + list.get(i).getName());
            textView.setGravity(Gravity.CENTER);
            textView.setTag(i);
            textView.setTextSize(14);
            textView.setPadding(35, 10, 35, 10);
            textView.setTextColor(getResources().getColor(R.color.blue_main));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the chip's index, parsed back to look up the topic.
                    if (!TextUtils.isEmpty(v.getTag().toString())) {
                        int i = Integer.valueOf(v.getTag().toString());
                        if(etContent.getObjects().size() != 0){
                            for(final TObject tObject: etContent.getObjects()){
                                // Topics are matched by id, so tapping a chip whose topic is
                                // already in the text does nothing.
                                if(tObject.getObjectId().equals(list.get(i).getId()))
                                    return;
                            }
                        }
                        TObject object = new TObject();
                        // The "#" rule marks the inserted object as a topic in the edit text.
                        object.setObjectRule("#");
                        object.setObjectId(list.get(i).getId());
                        object.setObjectText(list.get(i).getName());
                        etContent.setObject(object);
                    }
                }
            });
            flexboxLayout.addView(textView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the place picker uses code 0; the picked item's title replaces the address text.
        if (requestCode == 0 && data != null) {
            PoiItem poiItem = data.getParcelableExtra("data");
            tvAddress.setText(poiItem.getTitle());
        }
    }

    @Override
    public void onSuccess(String response, Call<ResponseBody> call, Response<ResponseBody> res, int id) {
        super.onSuccess(response, call, res, id);
        switch (id) {
            case 1:
                showToast("发布成功");
                finish();
                break;
            case 2:
                // A null or empty topic list leaves the chip row as it was, but the content
                // loading dialog is still closed.
                List<Topic> list = AppJsonUtil.getArrayList(response, Topic.class);
                if (list != null && list.size() != 0)
                    initHot(list);
                dismissLoadingContentDialog();
                break;
        }
    }

    /*
     * 图片选择回调
     * */
    private static final int REQUEST_IMAGE = 1001;

    /* item拖动回调 */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener =
            new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
                @Override
                public void onSwiped(int adapterPosition) {
                    if (mImgs != null) {
                        // Removes the swiped entry from the data and tells the adapter which row
                        // went away.
                        mImgs.remove(adapterPosition);
                        adapter.notifyItemRemoved(adapterPosition);
                    }
                }

                @Override
                public boolean onMove(int srcPosition, int targetPosition) {
                    if (mImgs != null) {
                        // 更换数据源中的数据Item的位置
                        if (mImgs.get(targetPosition).equals(add))
                            return true;
                        Collections.swap(mImgs, srcPosition, targetPosition);
                        // 更新UI中的Item的位置，主要是给用户看到交互效果
                        adapter.notifyItemMoved(srcPosition, targetPosition);
                        return true;
                    }
                    return false;
                }

                @Override
                public void complete() {
                    // Runs after a drag ends: refreshes the whole grid and the path list so both
                    // match the new order.
                    adapter.notifyDataSetChanged();
                    showUrl();
                }
            };
    /*
     * 开始拖动
     * */
    @Override
    public void startDrag(SelectImgHolder holder) {
        // Lets the adapter start a drag for a holder through the attached touch helper.
        helper.startDrag(holder);
    }

    /*
     * 删除项
     * */
    @Override
    public void delPicture(String Path, final int position) {
        // Deletion happens only after confirmation; the confirming action is wired to the dialog's
        // negative button.
        PictureDialog dialog = new PictureDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认要删除?");
        dialog.setPositiveButton("取消", null);
        dialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position equal to the list size is past the last entry and is ignored.
                if (position == mImgs.size()) {
                    return;
                }
                mImgs.remove(position);
                adapter.notifyItemRemoved(position);
                // Re-adds the marker if it had been dropped while the list was full.
                isNeedShowAdd();
            }
        }).show();
    }

    /**
     * Inserts each path just before the last entry (the marker) while the list has at most 9
     * entries. Example: 8 images plus marker (size 9) and two new paths: the first is inserted
     * (size 10), the second is skipped because 10 > 9; isNeedShowAdd then drops the last entry,
     * the marker, leaving 9 images.
     */
    public void addImgs(List<String> list) {
        for (String s : list) {
            int size = mImgs.size() - 1;
            if (mImgs.size() <= 9) {
                mImgs.add(size, s);
            }
        }
        adapter.notifyDataSetChanged();
        isNeedShowAdd();
    }

    /**
     * Over 9 entries the last one is removed; otherwise the marker is appended if absent. Either
     * way the grid and path list are refreshed.
     */
    void isNeedShowAdd() {
        if (mImgs.size() > maxImg) {
            mImgs.remove(mImgs.size() - 1);
        } else {
            if (!mImgs.contains(add))
                mImgs.add(add);
        }
        adapter.notifyDataSetChanged();
        showUrl();
    }

    public List<String> getImgs() {
        // Works on a copy so removing the marker does not touch the grid's list; returns null only
        // if mImgs is null.
        List<String> imgs = mImgs == null ? null : new ArrayList<>(mImgs);
        if (imgs != null)
            imgs.remove(add);
        return imgs;
    }

    /**
     * 空间扩展
     */
    public class SpaceItemDecoration
            extends RecyclerView.ItemDecoration {
        /**
         * Offset applied to all four sides, so neighbouring items end up twice this apart, e.g. 10
         * gives a gap of 20.
         */
        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
        }
    }

    /*
     * 6.0存储权限
     * */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestAllPower() {
        //检测存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is sent only when no rationale is due, as on a first request or after a
            // permanent denial; the result arrives in onRequestPermissionsResult with code 1.
            boolean b = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!b) { //权限没有获取
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public void addPicture() {
        showPicDialog();
    }

    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;

    /*
     * 选择图片
     * */
    private void showPicDialog() {
        // Built once and reused, so the button handlers are wired only on the first call.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openCamera(CircleAddActivity.this, CircleAddActivity.this);
                }
            });
            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    // The item count includes the marker, so 3 images give 4 and the gallery may
                    // return 9 - 4 + 1 = 6 more; a full grid of 9 images without marker gives 1.
                    int count = adapter.getItemCount();
                    if (count <= 9) {
                        count = 9 - adapter.getItemCount() + 1;
                    } else {
                        count = 9;
                    }
                    PictureUtils.openGallery(CircleAddActivity.this, CircleAddActivity.this, count);
                }
            });
        }
        mDefaultDialogBuilder.show();
    }


    @Override
    public void takeSuccess(final TResult result) {
        // Posted to the UI thread because addImgs changes the list and notifies the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> lists = new ArrayList<>();
                for (TImage tImage : result.getImages()) {
                    // The compressed path of each image is added.
                    lists.add(tImage.getCompressPath());
                }
                addImgs(lists);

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
    public void onResult(ArrayList<LocalMedia> arrayList) {
        // CollectionUtils.isEmpty covers null as well as an empty list.
        if (CollectionUtils.isEmpty(arrayList)) {
            return;
        }
        ArrayList<TImage> list = new ArrayList<>();
        for (LocalMedia media : arrayList) {
            // Gallery results are wrapped as TImage by compressed path so they take the same route
            // as camera results through takeSuccess.
            list.add(TImage.of(media.getCompressPath()));
        }
        takeSuccess(TResult.of(list));
    }

    @Override
    public void onCancel() {

    }

    /*
     * 底部显示
     * */
    void showUrl() {
        // Lists every non-marker entry as index->path on its own line, e.g. "0->/a.jpg"; the index
        // is the position in mImgs.
        int count = mImgs.size();
        tvUrl.setText("");
        for (int i = 0; i < count; i++) {
            if (!mImgs.get(i).equals(add))
                tvUrl.append(i + "->" + mImgs.get(i) + "\n");
        }
    }

    /**
     * Set by the location callback; null until a fix arrives, which keeps the address tap inert.
     */
    private AMapLocation aMapLocation;
    public void opCheckPermission() {
        // Request code 200 is what onSucceed checks before starting location.
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(CircleAddActivity.this, rationale).show();
                    }
                })
                .send();
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 200) {
                // The location helper is created at most once, even if success is reported again.
                if (mAllLocationUtil != null)
                    return;
                mAllLocationUtil = new AllLocationUtil(CircleAddActivity.this, new AllLocationUtil.MyLocationListener() {
                    @Override
                    public void sussessLocation(double latitude, double longitude, AMapLocation cityId) {
                        // Stores the fix for the place picker and shows its address.
                        aMapLocation = cityId;
                        tvAddress.setText(cityId.getAddress());
                    }

                    @Override
                    public void error() {

                    }
                });
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // The request code is not checked here, so any denial forwarded to this listener sets
            // the address text.
            tvAddress.setText("定位失败");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 必须的代码
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

}
