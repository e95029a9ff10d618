/*
 * Shows a paged list of plant-doctor questions with pull-to-refresh, load-more paging and a follow
 * toggle per item. initData builds the adapter through initViews before the first page request,
 * since every response is handled in onSuccess and that handler uses the adapter. Requests tagged
 * 1 load a page at offset with pageCount items, and requests tagged 2 send a follow for one item.
 * The offset, targetPage, index and doctorQuestions fields carry state from a request to its
 * onSuccess branch.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.DoctorQuestions;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.http.DoctorApi;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.appAdapter.doctor.DoctorPlantAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 植物医生列表
 */

public class PlantDoctorActivity extends BaseAty implements DoctorPlantAdapter.OnitemClick {


    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Start position sent to getQuestions, worked out from targetPage.
     */
    private int offset = 0;
    /**
     * Number of pages that came back with data since the last refresh; 0 means the next response
     * replaces the list instead of appending to it.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    /**
     * Position and item of the pending follow request, read back in onSuccess case 2; a second tap
     * before the reply overwrites both.
     */
    private int index = 0;
    private DoctorQuestions doctorQuestions = new DoctorQuestions();
    private DoctorPlantAdapter doctorPlantAdapter;
    /**
     * Handed to the adapter at creation; onSuccess later assigns each parsed page to this field,
     * which alone does not change what the adapter shows.
     */
    private List<DoctorQuestions> doctorQuestionsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_plant;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "植物医生");
        PtrInitHelper.initPtr(this, mPtrFrame);
        initViews();
        // First page, tagged 1, so the reply is handled as a list load.
        doHttp(RetrofitUtils.createApi(DoctorApi.class).getQuestions(offset, pageCount), 1);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull gesture only when the content can't scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting targetPage to 0 makes the reply replace the adapter's data rather than
                // append to it.
                offset = 0;
                targetPage = 0;
                doHttp(RetrofitUtils.createApi(DoctorApi.class).getQuestions(offset, pageCount), 1);
            }
        });
    }

    public void initViews() {
        NineGridView.setImageLoader(new PicassoImageLoader());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorPlantAdapter = new DoctorPlantAdapter(R.layout.item_doctor_plant, doctorQuestionsList);
        doctorPlantAdapter.setOnitemClick(this);
        recyclerView.setAdapter(doctorPlantAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        doctorPlantAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (doctorPlantAdapter != null) {
                    // targetPage 0 means no page with data has arrived, so load-more is ended
                    // instead of requesting offset 0 again.
                    if (targetPage == 0) {
                        doctorPlantAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: after two non-empty pages targetPage is 2, so offset = 2 * 10 = 20
                    // and the next request starts at item 20.
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(DoctorApi.class).getQuestions(offset, pageCount), 1);
                }
            }
        }, recyclerView);
    }


    /**
     * Lets NineGridView load each picture with Picasso, showing place_holder while loading and
     * when loading fails; it offers no cached bitmaps.
     */
    private class PicassoImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Picasso.with(context).load(url).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onNetChanged(boolean isConnected) {
    }

    @Override
    public void onclick(int pos) {
    }

    /**
     * Toggles the current user in the comma-ended name list and moves the like count by one.
     * Example: names "a,b," and count "3" for user "b" become "a," and "2". The count is parsed
     * with Integer.valueOf, so a non-numeric value throws NumberFormatException.
     */
    private PlantBBS isPraise(PlantBBS item) {
        if (item.getPraiseUserName().contains(UserInfoManger.getUserName())) {
            item.setPraiseUserName(item.getPraiseUserName().replace(UserInfoManger.getUserName() + ",", ""));
            item.setLikeTimes(Integer.valueOf(item.getLikeTimes()) - 1 + "");
        } else {
            item.setPraiseUserName(item.getPraiseUserName() + UserInfoManger.getUserName() + ",");
            item.setLikeTimes(Integer.valueOf(item.getLikeTimes()) + 1 + "");
        }
        return item;
    }

    /**
     * Flips the item's followed flag in place and returns the same object.
     */
    private DoctorQuestions isPraise(DoctorQuestions item) {
        if (item.isFollowed()) {
            item.setFollowed(false);
        } else {
            item.setFollowed(true);
        }
        return item;
    }

    @Override
    public void praise(int pos, DoctorQuestions item) {
        // Without a login the login screen opens and no request is sent.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
        } else {
            // Kept so that onSuccess case 2 knows which row to update.
            doctorQuestions = item;
            index = pos;
            doHttp(RetrofitUtils.createApi(PlantBBSApi.class).praiseCircle(item.getId(), UserInfoManger.getUserId()), 2);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Stops the refresh header for every list reply, whether it came from a refresh or
                // from load-more.
                mPtrFrame.refreshComplete();
                // The parsed page, which may be null or empty.
                doctorQuestionsList = AppJsonUtil.getArrayList(result, DoctorQuestions.class);
                if (doctorQuestionsList != null && doctorQuestionsList.size() != 0) {
                    if (targetPage == 0) {
                        doctorPlantAdapter.setNewData(doctorQuestionsList);
                    } else {
                        doctorPlantAdapter.addDatas(doctorQuestionsList);
                    }
                    // Advances only on a non-empty page, so the next offset moves only past pages
                    // that held data.
                    targetPage++;
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page ends load-more.
                    if (targetPage == 0) {
                        doctorPlantAdapter.setNewData(doctorQuestionsList);
                        setEmptyView(doctorPlantAdapter, null);
                    } else
                        doctorPlantAdapter.loadMoreEnd();
                }
                // Clears the adapter's loading state when the reply came from a load-more request.
                if (doctorPlantAdapter.isLoading()) {
                    doctorPlantAdapter.loadMoreComplete();
                }

                break;
            case 2:
                // The follow flag flips locally only after the server call succeeds, and the
                // updated item is written back at the stored position.
                doctorPlantAdapter.setData(index, isPraise(doctorQuestions));
                break;

        }

    }


}
