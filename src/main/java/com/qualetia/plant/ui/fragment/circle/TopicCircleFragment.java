/*
 * Shows a pull-to-refresh, paged list of circle posts where the user can praise or comment on a
 * post. Requests go through doHttp with a flag that onSuccess switches on: 1 for a page of posts,
 * 2 for a praise, 3 for a posted comment. offset and targetPage carry paging state between the
 * refresh handler, the load-more listener and the flag 1 branch. Praise and comment save the
 * tapped post and position in fields for the matching success branch.
 */
package com.qualetia.plant.ui.fragment.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.appAdapter.CircleAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the row callback for the adapter created in initViews.
 */
public class TopicCircleFragment extends BaseFgt implements CircleAdapter.OnitemClick {
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView recyclerView;
    private CircleAdapter mAdapter;
    private List<PlantBBS> bbsList = new ArrayList();


    private int offset = 0;
    /**
     * Count of full pages loaded; reset to 0 by a refresh or by a short page, which also stops
     * further load-more.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    /**
     * Post and row position from the last praise tap, read by the flag 2 branch.
     */
    private PlantBBS plantBBS = new PlantBBS();
    private int index = 0;
    private CommentDialog commentDialog;
    private PlantComments plantComments;
    /**
     * Post whose comment dialog opened last; plantComments holds the comment built for it.
     */
    private PlantBBS item;

    @Override
    public int getLayoutId() {
        return (R.layout.fgt_circle_new);
    }

    @Override
    public void initData() {
        // The refresh frame and adapter are set up before the first request, whose response is
        // applied to both.
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        initViews();

        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList(offset, pageCount, "mm", ""), 1);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from offset 0, which the flag 1 branch takes as a full
                // replace.
                offset = 0;
                targetPage = 0;
                doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList(offset, pageCount, "mm", ""), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    private void initViews() {
        NineGridView.setImageLoader(new PicassoImageLoader());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new com.qualetia.plant.ui.appAdapter.CircleAdapter(R.layout.item_circle, bbsList);
        mAdapter.setOnitemClick(this);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // With targetPage 0 there is no further page; otherwise the next offset is
                // targetPage * pageCount, e.g. 10 after one full page.
                if (mAdapter != null)
                    if (targetPage == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList(offset, pageCount, "mm", ""), 1);
                    }

            }
        }, recyclerView);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onclick(int pos) {

    }

    @Override
    public void praise(int pos, PlantBBS item) {
        // A guest is sent to login instead of praising.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
        } else {
            plantBBS = item;
            index = pos;
            doHttp(RetrofitUtils.createApi(PlantBBSApi.class).praiseCircle(item.getBbsId(), UserInfoManger.getUserId()), 2);
        }
    }

    @Override
    public void comment(int pos, final PlantBBS item) {
        this.item = item;
        index = pos;
        commentDialog = new CommentDialog(getActivity(), "评论...", "", item.getUserId(), new CommentDialog.SendBackListener() {
            @Override
            public void sendBack(String inputText, String replyId, String replyUserId) {
                // The local comment is built before the login check; it is prepended to the post
                // only after the reply succeeds.
                plantComments = new PlantComments();
                plantComments.setBbsId(item.getBbsId());
                plantComments.setDetails(inputText);
                Date curDate = new Date(System.currentTimeMillis());

                plantComments.setFromUserId(UserInfoManger.getUserId());
                plantComments.setFromUserName(UserInfoManger.getUserName());
                plantComments.setToUserId(item.getUserId());
                plantComments.setToUserName(item.getUserName());
                try {
                    // A ParseException is only printed, leaving the comment without a creation
                    // time.
                    plantComments.setCreateTime(TimeUtil.DatetoString(curDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    commentDialog.dismissDialog();
                    showLoadingDialog("正在发表");
                    doHttp(RetrofitUtils.createApi(PlantBBSApi.class).replyComment(item.getBbsId(), replyId, UserInfoManger.getUserId(), replyUserId, inputText), 3);
                }
            }
        });
        commentDialog.show(getActivity().getSupportFragmentManager(), "Dialog");
    }

    /**
     * Toggles the user's praise locally. If the name is found in the comma-separated list, "name,"
     * is removed and likeTimes drops by one; otherwise it is appended and likeTimes rises by one.
     * E.g. "ann," for user bob with "1" becomes "ann,bob," and "2".
     */
    private PlantBBS isPraise(PlantBBS item) {
        if (item.getPraiseUserName().contains(UserInfoManger.getUserName())) {
            item.setPraiseUserName(item.getPraiseUserName().replace(UserInfoManger.getUserName() + ",", ""));
            item.setLikeTimes((Integer.valueOf(item.getLikeTimes()) - 1) + "");
        } else {
            item.setPraiseUserName(item.getPraiseUserName() + UserInfoManger.getUserName() + ",");
            item.setLikeTimes(Integer.valueOf(item.getLikeTimes()) + 1 + "");
        }

        return item;
    }


    /**
     * Picasso loader for nine-grid images, using one placeholder while loading and on error; it
     * offers no cached bitmap.
     */
    private class PicassoImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Picasso.with(context).load(url)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }

    }

    @Override
    public void onSuccess(String data, Call<ResponseBody> call, Response<ResponseBody> response, int flag) {
        super.onSuccess(data, call, response, flag);
        switch (flag) {
            case 1:
                mPtrFrame.refreshComplete();
                // Offset 0 means a first load or a refresh, so the parsed list replaces the data;
                // later pages are appended only when parsing gave a list.
                List<PlantBBS> list = AppJsonUtil.getArrayList(data, PlantBBS.class);
                if (offset == 0) {
                    bbsList = list;
                    mAdapter.setNewData(bbsList);
                } else if (list != null) {
                    mAdapter.addDatas(list);
                }
                // A full page (at least pageCount items) advances targetPage and keeps load-more
                // open; a shorter or missing page resets targetPage to 0 and ends it. E.g. 10
                // items lead to offset 10 next, while 7 items stop paging.
                if (list != null && list.size() >= pageCount) {
                    targetPage++;
                    mAdapter.loadMoreComplete();
                } else {
                    targetPage = 0;
                    mAdapter.loadMoreEnd();
                }
                // The empty view is set after every page response.
                setEmptyView(mAdapter, null);
                break;
            case 2:
                // Flips the saved post's praise state locally and redraws its row.
                mAdapter.setData(index, isPraise(plantBBS));
                break;
            case 3:
                showToast("发表成功");
                if (commentDialog != null)
                    commentDialog.dismissDialog();

                // The new comment is prepended and counted only when the post already holds a
                // comment list; the row at the saved position is then redrawn.
                if (item.getCommentDOs() != null) {
                    item.setCountComments(item.getCountComments()+1);
                    item.getCommentDOs().add(0, plantComments);
                }

                if (plantComments != null)
                    mAdapter.setData(index, item);

                dismissLoadingDialog();
                break;
        }
    }

}
