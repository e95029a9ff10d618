/*
 * Detail screen for one information post, identified by the infoId extra. requestData sends two
 * requests: response 1 fills author, title, stats, HTML body, follow and collect state and a list
 * of related posts; response 2 fills the comment list. Share works without login, while follow,
 * collect and comment send logged-out users to quick login. Each action's response updates its own
 * view, and a posted comment (5) reloads the comment list (2). authorId stays empty until response
 * 1 sets it, so follow and comment use empty text before then.
 */
package com.qualetia.plant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.InfoComments;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.http.InfoApi;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.ui.appAdapter.InfoCommentAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.util.AppJsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 资讯详情(extra: infoId)
 */
public class InfoDetailActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_comments)
    TextView tv_comments;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_comments)
    ImageView imgComments;
    @Bind(R.id.tv_attend)
    TextView tvAttend;
    @Bind(R.id.img_attend)
    ImageView imgAttend;
    @Bind(R.id.ly_attend)
    LinearLayout lyAttend;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.roleName)
    TextView tv_roleName;
    @Bind(R.id.createTime)
    TextView tv_createTime;
    @Bind(R.id.browerTime)
    TextView tv_browerTime;
    @Bind(R.id.userName)
    TextView tv_userName;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.info_rv_data)
    RecyclerView mInfoRecyclerview;
    @Bind(R.id.headPic)
    SimpleDraweeView img_headPic;
    @Bind(R.id.ly_bottom)
    RelativeLayout ly_bottom;

    /**
     * Set once in initData from the extras; every request and the share link use it.
     */
    private String infoId;
    /**
     * Empty until response 1 arrives; compared with the current user to hide the follow control on
     * one's own post.
     */
    private String authorId = "";
    private InfoAdapter infoAdapter;
    private InfoCommentAdapter commentAdapter;
    /**
     * Kept in a field because the send callback dismisses the same dialog it was created with.
     */
    private CommentDialog commentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "详情");
        // getExtras is null when no extras were passed, so this screen needs a bundle holding
        // infoId.
        infoId = getIntent().getExtras().getString("infoId");
        // JavaScript is enabled for the post's HTML body, which response 1 loads later.
        mWebView.getSettings().setJavaScriptEnabled(true);
        infoAdapter = new InfoAdapter(R.layout.item_home, new ArrayList<Infomation>());
        mInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so these lists move with the enclosing page instead of scrolling
        // on their own.
        mInfoRecyclerview.setNestedScrollingEnabled(false);
        mInfoRecyclerview.setAdapter(infoAdapter);
        mInfoRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Infomation item = infoAdapter.getItem(position);
                // Only posts without a video URL open a detail screen; tapping a video post does
                // nothing here.
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", item.getInformationId());
                    // Opens this same screen again for the tapped related post.
                    startActivity(InfoDetailActivity.class, bundle);
                }
            }
        });
        commentAdapter = new InfoCommentAdapter(R.layout.item_info_comment, new ArrayList<InfoComments>());
        mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDataRecyclerview.setNestedScrollingEnabled(false);
        mDataRecyclerview.setAdapter(commentAdapter);
        // The follow row is not in the @OnClick list, so it is wired here and reaches the
        // ly_attend case in btnClick.
        lyAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick(v);
            }
        });
    }

    @Override
    public void requestData() {
        // Both requests start together, so responses 1 and 2 may arrive in either order; each
        // fills only its own views.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(InfoApi.class).queryRecommendInfo(infoId, UserInfoManger.getUserId()), 1);
        // Loads comments with the fixed arguments 0 and 100; there is no further paging on this
        // screen.
        doHttp(RetrofitUtils.createApi(InfoApi.class).queryNominateList(infoId, 0, 100), 2);
    }

    @Override
    @OnClick({R.id.tv_comments, R.id.img_collect, R.id.img_share})
    public void btnClick(View view) {
        super.btnClick(view);
        // Share is handled before the login check, so logged-out users can still share to WeChat
        // with the post link, the title as currently shown and the app logo as thumbnail.
        if (view.getId() == R.id.img_share) {
            UMWeb web = new UMWeb("https://www.nursery-app.example/info.html?infoId=" + infoId);
            web.setTitle(tv_title.getText().toString());
            web.setThumb(new UMImage(this, R.mipmap.logo));
            new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
            return;
        }
        // Every other action needs a login; logged-out users go to quick login and the tapped
        // action is dropped, not resumed.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
            return;
        }
        switch (view.getId()) {
            case R.id.ly_attend:
                // Sends the current authorId, which is empty text if response 1 has not arrived
                // yet.
                doHttp(RetrofitUtils.createApi(MineApi.class).attention(UserInfoManger.getUserId(), authorId), 3);
                break;
            case R.id.img_collect:
                // The icon changes only when response 4 reports the new state, not on the tap
                // itself.
                doHttp(RetrofitUtils.createApi(MineApi.class).enshrine(UserInfoManger.getUserId(), infoId, 1), 4);
                break;
            case R.id.tv_comments:
                // The dialog gets the author id, and its send callback supplies the text, parent
                // id and target user passed on to the reply request.
                commentDialog = new CommentDialog(this, "评论...", "", authorId, new CommentDialog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText, String parentId, String toUserId) {
                        // Closes the input dialog before the request starts.
                        commentDialog.dismissDialog();
                        showLoadingDialog("正在发表");
                        doHttp(RetrofitUtils.createApi(InfoApi.class).replyInfoComment(infoId, parentId,
                                UserInfoManger.getUserId(), toUserId, inputText), 5);
                    }
                });
                commentDialog.show(getSupportFragmentManager(), "Dialog");
                break;
        }
    }

    /**
     * Text and icon change together from one flag, so they cannot disagree.
     */
    private void setAttend(boolean isAttend) {
        tvAttend.setText(isAttend ? "已关注" : "关注");
        imgAttend.setBackgroundResource(isAttend ? R.mipmap.attent : R.mipmap.attent_un);
    }

    private void setCollect(boolean isCollect) {
        imgCollect.setImageResource(isCollect ? R.mipmap.comment_like : R.mipmap.comment_no_like);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // data is extracted once for all cases; cases 1, 3 and 4 parse it, while case 2 and the
        // related list in case 1 read from the whole result.
        String data = AppJsonUtil.getString(result, "data");
        switch (what) {
            case 1:
                JSONObject info = JSON.parseObject(data);
                // Later follow and comment actions read the author id set here.
                authorId = info.getString("userId");
                tv_title.setText(info.getString("title"));
                tv_userName.setText(info.getString("nickName"));
                tv_roleName.setText(info.getString("roleName"));
                tv_createTime.setText(info.getString("createTime"));
                // getIntValue gives 0 when the count is missing, so the label reads 0人浏览.
                tv_browerTime.setText(info.getIntValue("browseTimes") + "人浏览");
                img_headPic.setImageURI("http://media.example/" + info.getString("headPic"));
                // With a null base URL the HTML body loads as-is, and relative links in it do not
                // resolve against any site.
                mWebView.loadDataWithBaseURL(null, info.getString("content"), "text/html", "utf-8", null);
                // getBooleanValue treats a missing flag as false, showing the post as not followed
                // and not collected.
                setAttend(info.getBooleanValue("isAttend"));
                setCollect(info.getBooleanValue("isCollect"));
                // Hides the follow control when the author is the current user.
                lyAttend.setVisibility(authorId.equals(UserInfoManger.getUserId()) ? View.GONE : View.VISIBLE);
                // Related posts are read from list in the whole result, not from data.
                infoAdapter.setNewData(AppJsonUtil.getArrayList(result, "list", Infomation.class));
                break;
            case 2:
                commentAdapter.setNewData(AppJsonUtil.getArrayList(result, InfoComments.class));
                break;
            case 3:
                // The follow response uses the key isAttent, while response 1 uses isAttend.
                setAttend(AppJsonUtil.getBoolean(data, "isAttent"));
                break;
            case 4:
                boolean isCollect = AppJsonUtil.getBoolean(data, "isCollect");
                setCollect(isCollect);
                showToast(isCollect ? "收藏成功" : "已取消收藏");
                break;
            case 5:
                showToast("评论成功");
                // After a new comment the whole list is reloaded through response 2 instead of
                // inserting the comment locally.
                doHttp(RetrofitUtils.createApi(InfoApi.class).queryNominateList(infoId, 0, 100), 2);
                break;
        }
    }
}
