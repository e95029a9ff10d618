/*
 * Shows the agent's level, invite count, deposit and upgrade flag, a paged list of invitees, and a
 * share sheet for the user's invite code. initData fires three requests, and their codes 1, 2 and
 * 3 pick the branch in onSuccess: agent info fills the text views, invite pages feed the adapter,
 * and the invite code is kept for sharing. The load-more listener and onSuccess share the paging
 * state, where targetPage counts the non-empty pages received. The invite button opens a bottom
 * dialog whose items call share with the chosen platform.
 */
package com.qualetia.plant.ui.activity.agent;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.AgentInfo;
import com.qualetia.plant.domain.AgentInvite;
import com.qualetia.plant.http.AgentApi;
import com.qualetia.plant.ui.appAdapter.agent.AgentInviteAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AgentInvateActivity extends BaseAty {
    @Bind(R.id.tv_lv)
    TextView tvLv;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_up)
    TextView tvUP;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    /**
     * Built over agentInviteList in initView and refilled by onSuccess through setNewData and
     * addDatas.
     */
    private AgentInviteAdapter agentInviteAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Null until request 1 returns; initTv reads it only after a non-null parse.
     */
    private AgentInfo agentInfo;
    /**
     * Start index of the page being asked for, recomputed from targetPage before each load-more
     * request.
     */
    private int offset = 0;
    //    目标页数
    private int targetPage = 0;
    //处理分页
    private int pageCount = 10;
    private List<AgentInvite> agentInviteList = new ArrayList<>();
/**
 * Invite code from request 3; it stays empty until then, and while it is empty the share dialog
 * ignores taps.
 */
private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_invate;
    }

    @Override
    public void initData() {
        // The adapter must exist before any reply reaches onSuccess, so initView runs before the
        // requests.
        initView();
        // The loading dialog is closed only in the agent-info branch of onSuccess.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(AgentApi.class).agentInfo(""), 1);
        // The first page starts at offset 0 and asks for pageCount (10) items.
        doHttp(RetrofitUtils.createApi(AgentApi.class).agentInvite(offset, pageCount), 2);
        doHttp(RetrofitUtils.createApi(AgentApi.class).getInviteCode(UserInfoManger.getUserId()),3);
    }

    @Override
    public void requestData() {

    }

    public void init() {

    }

    @Override
    @OnClick(R.id.btn_invate)
    public void btnClick(View v) {
        super.btnClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.btn_invate:
                //邀请好友 --弹窗
                showShareDialog();

                break;
        }
    }

    public void initView() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        agentInviteAdapter = new AgentInviteAdapter(R.layout.item_agent_invite, agentInviteList);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(agentInviteAdapter);
        agentInviteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // targetPage 0 means no non-empty page has arrived yet, so there is nothing to
                    // continue and loading is ended.
                    if (targetPage == 0) {
                        agentInviteAdapter.loadMoreEnd();
                    } else {
                        // Example: after two non-empty pages targetPage is 2, so offset becomes 2
                        // * 10 = 20.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(AgentApi.class).agentInvite(offset, pageCount), 2);
                    }
                }
            }
        }, mDataRecyclerview);
    }

    public void initTv() {
        // TextUtils.isEmpty is true for null as well as "", so in either case the text view keeps
        // its current text.
        if (!TextUtils.isEmpty(agentInfo.getLevel())) {
            tvLv.setText(agentInfo.getLevel());
        }
        if (!TextUtils.isEmpty(agentInfo.getInvite())) {
            tvPerson.setText(agentInfo.getInvite());
        }
        if (!TextUtils.isEmpty(agentInfo.getDeposit())) {
            tvMoney.setText(agentInfo.getDeposit());
        }
        // The upgrade label shows only when isUp is exactly 1; any other value hides it and frees
        // its space (GONE).
        if (agentInfo.getIsUp() == 1) {
            tvUP.setVisibility(View.VISIBLE);
        } else {
            tvUP.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    private void showShareDialog() {
        // With a null parent the layout is inflated unattached and then handed to the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // Any tap, cancel included, returns here while code is empty, so the dialog stays
              // open until request 3 has supplied a code.
              if (TextUtils.isEmpty(code)){
              return;
              }
                // The cancel button has no case, so its tap only reaches dismiss below.
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        share(SHARE_MEDIA.QQ);
                        break;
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
        ViewGroup mViewqZone = (ViewGroup) view.findViewById(R.id.view_share_zone);
        TextView mBtnCancel = (TextView) view.findViewById(R.id.share_cancel_btn);
        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mViewqZone.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        // Zero decor padding, full width and bottom gravity turn the dialog into an edge-to-edge
        // sheet at the bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds a web card with the app logo as thumbnail and a link that ends with the current
     * invite code. It then posts the card through ShareAction to the given platform, with
     * umShareListener reporting the outcome.
     */
    private void share(SHARE_MEDIA  type) {
        UMImage image = new UMImage(AgentInvateActivity.this, R.mipmap.logo);
//        分享链接
        UMWeb web = new UMWeb("https://www.plant-shop.example//userInfo/invite.html?inviteCode=" + code);
        web.setTitle("全民开花店 - 足不出户卖花、随手赚一笔.");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在苗木之家[全民花店]开店,你也来开店吧.零库存,动动手指就能赚钱");//描述

        new ShareAction(AgentInvateActivity.this)
                .withMedia(web)
                .setPlatform(type)
                .setCallback(umShareListener)
                .share();
    }
    /**
     * The share callbacks only log: the platform on success and the message when a throwable is
     * given. Start and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }



    };
    @Override
    public void onSuccess(String t, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(t, call, response, what);
        switch (what) {
            case 1:
                // If the parse gives null, the labels are left untouched, but the loading dialog
                // is still closed.
                agentInfo = AppJsonUtil.getObject(t, AgentInfo.class);
                if (agentInfo != null) {
                    initTv();
                }
                dismissLoadingContentDialog();
                break;
            case 2:
                // The field is replaced by each page's parsed list. The adapter takes that list
                // through setNewData for the first page; for later pages addDatas appends it.
                agentInviteList = AppJsonUtil.getArrayList(t, AgentInvite.class);
                if (agentInviteList != null && agentInviteList.size() > 0) {
                    if (targetPage == 0) {
                        agentInviteAdapter.setNewData(agentInviteList);
                    } else {
                        agentInviteAdapter.addDatas(agentInviteList);
                    }
                    // Only non-empty pages advance the count, so an empty reply never moves the
                    // next offset.
                    targetPage++;
                } else {
                    // An empty or null first page goes to setNewData so the empty layout shows; an
                    // empty later page ends load-more.
                    if (targetPage == 0) {
                        //                        没有数据为空布局
                        agentInviteAdapter.setNewData(agentInviteList);
                    } else {
                        agentInviteAdapter.loadMoreEnd();

                    }
                }
                // Clears the adapter's loading state after each reply so the next scroll to the
                // end can request again.
                if (agentInviteAdapter.isLoading()) {
                    agentInviteAdapter.loadMoreComplete();
                }

                break;
            case 3:

                // The invite code is read from the reply's "data" field.
                code = AppJsonUtil.getString(t, "data");
                break;

        }
    }
}
