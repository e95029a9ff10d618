/*
 * Shows one circle post and its comments. It reads the "bbsId" extra, requests the post with up to
 * 200 comments, and builds a reusable header view plus an expandable list of comment groups.
 * Results come back through onSuccess keyed by a request code: 1 builds the list, 2 refreshes it,
 * 5 follows a posted comment and 6 follows a like. Both 5 and 6 trigger a reload. The header view,
 * adapter and plantBBS persist across reloads, so later loads update the same screen.
 */
package com.qualetia.plant.ui.activity;

import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.domain.Topic;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.appAdapter.CommentExpandAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.view.ninegridview.ImageInfo;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.qualetia.plant.view.ninegridview.preview.NineGridViewClickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：圈子详情页面
 */
public class CircleDetailActivity extends BaseAty {
    public final String TAG = CircleDetailActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    //默认页码和毎页显示多少条
    private int offset = 0;
    private int targetPage = 0;
    /**
     * Page size sent with every query; offset is only ever reset to 0, so each load asks for the
     * first page.
     */
    private int pageCount = 200;
    /**
     * Empty until initData reads the intent extra; every query and the like request depend on it.
     */
    private String bbsId = "";
    /**
     * Latest parsed post from code 1 or 2; the comment dialog reads its author id when opened.
     */
    private PlantBBS plantBBS;
    @Bind(R.id.circle_comment)
    ExpandableListView expandableListView;
    /**
     * Header view, inflated once in initView so repeated loads refill it instead of adding a
     * second header.
     */
    private View view;
    private PlantComments plantComments;

    /**
     * Kept in a field so the send callback can dismiss the same dialog instance it came from.
     */
    private CommentDialog commentDialog;
    private ImageView imgLike;
    /**
     * Null until the first successful load; onSuccess code 2 uses this to choose between building
     * the list and replacing its data.
     */
    private CommentExpandAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circledetail;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "详情");
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down restarts from the first page and uses code 2, which reuses the
                // existing adapter when there is one.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleInfo(bbsId, offset, pageCount), 2);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list instead of the frame's content, so a pull starts a refresh only
                // when the comment list is scrolled to its top.
                return super.checkCanDoRefresh(frame, expandableListView, header);
            }
        });
        showLoadingContentDialog();
        // The intent must carry an extras bundle; a null bundle would throw here before any
        // request is sent.
        bbsId = getIntent().getExtras().getString("bbsId");
        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleInfo(bbsId, offset, pageCount), 1);

    }

    @Override
    public void requestData() {

    }

    /**
     * Fills the header, then replaces the adapter with a new one over the post's comment list.
     * getCommentDOs() must not be null, since both this loop and the header's comment count use
     * it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initExpandableListView(PlantBBS plantBBS) {
        //view头
        initView(plantBBS);
        List<PlantComments> commentList = plantBBS.getCommentDOs();
        // Removes the default group arrow so groups render only the adapter's own views.
        expandableListView.setGroupIndicator(null);
        //创建并设置Adapter
        adapter = new CommentExpandAdapter(this, commentList);
        expandableListView.setAdapter(adapter);
        //默认展开所有回复
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    /**
     * Needs API M because it may call initExpandableListView, which carries the same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Ends any pull-to-refresh animation and parses the post; if parsing yields null,
                // the screen keeps what it showed before, but both loading dialogs are still
                // dismissed.
                mPtrFrame.refreshComplete();
                plantBBS = AppJsonUtil.getObject(result, PlantBBS.class);
                if (plantBBS != null) {
                    initExpandableListView(plantBBS);
                }
                dismissLoadingContentDialog();
                dismissLoadingDialog();
                break;
            case 2:
                mPtrFrame.refreshComplete();
                plantBBS = AppJsonUtil.getObject(result, PlantBBS.class);
                if (plantBBS != null) {
                    // Adapter is still null if the first load failed to parse, so a later refresh
                    // builds the whole list instead of updating data.
                    if (adapter == null) {
                        initExpandableListView(plantBBS);
                    } else {
                        adapter.setNewData(plantBBS.getCommentDOs());
                    }
                }
                dismissLoadingDialog();
                dismissLoadingContentDialog();
                break;
            case 5:
                // After a comment is posted, reloads with code 2 so the existing adapter receives
                // the new comment list.
                doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleInfo(bbsId, offset, pageCount), 2);
                showToast("评论成功");
                break;
            case 6:
                // After a like, reloads with code 1, which rebuilds the adapter and refills the
                // reused header. The loading dialog shown on the like click is dismissed there.
                doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleInfo(bbsId, offset, pageCount), 1);
                break;
            default:
                break;
        }

    }

    /**
     * Rebinds every header widget from the post. It also re-registers the like and comment click
     * listeners on each call, replacing the earlier ones.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(PlantBBS item) {
        if (view == null) {
            view = View.inflate(this, R.layout.item_circle_detail, null);
            expandableListView.addHeaderView(view);
        }
        SimpleDraweeView pic = (SimpleDraweeView) view.findViewById(R.id.pic);
        TextView tvName = (TextView) view.findViewById(R.id.username);
        TextView tvDesc = (TextView) view.findViewById(R.id.desc);
        TextView tvPubDate = (TextView) view.findViewById(R.id.pubDate);
        TextView tvSource = (TextView) view.findViewById(R.id.source);
        TextView tvLikeTimes = (TextView) view.findViewById(R.id.tv_like);
        TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
        TextView tvPraise = view.findViewById(R.id.tv_praise);
        TextView tvLv = view.findViewById(R.id.tv_lv);
        ImageView imgLike = view.findViewById(R.id.img_like);
        LinearLayout lyPraise = view.findViewById(R.id.ly_praise);
        view.findViewById(R.id.view).setVisibility(View.GONE);
        initLv(item.getLevel(), tvLv);
        // The like count is a string, and only the exact text "0" hides the praise row; for names
        // "a,b" and count "2" the text becomes "a,b等2人觉的很赞".
        if (!item.getLikeTimes().equals("0")) {
            lyPraise.setVisibility(View.VISIBLE);
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(item.getPraiseUserName() + "等" + item.getLikeTimes() + "人觉的很赞");
        } else {
            tvPraise.setVisibility(View.GONE);
            lyPraise.setVisibility(View.GONE);
        }
        // The like icon state is set only for a logged-in user; otherwise the layout's default
        // icon stays.
        if (UserInfoManger.isLogin()) {
            initPraise(item.getPraiseUserName() == null ? "" : item.getPraiseUserName(), imgLike);
        }
        view.findViewById(R.id.img_like);
        // ly_like is looked up on the activity rather than on the header view. A click sends
        // logged-out users to login; for others it shows a loading dialog and sends the like
        // request with code 6.
        findViewById(R.id.ly_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    showLoadingDialog(null);
                    doHttp(RetrofitUtils.createApi(PlantBBSApi.class).praiseCircle(item.getBbsId(), UserInfoManger.getUserId()), 6);
                }

            }
        });

        NineGridView nineGridView = (NineGridView) view.findViewById(R.id.nineGrid);
        // The avatar URL is a fixed host prefix followed by the post's relative picture path.
        pic.setImageURI("http://media-store.example/" + item.getHeadPic());
        tvName.setText(item.getUserName());
        if (TextUtils.isEmpty(item.getContent())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getContent());
        }
        // When topics are present, the plain text is replaced by a spanned copy; showAppend
        // returns the text unchanged if the topic list or the content is empty.
        if (item.getTopics() != null) {
            tvDesc.setText(showAppend(tvDesc, item.getTopics(), item.getContent()));
        }
        tvLikeTimes.setText(item.getLikeTimes());
        tvComment.setText(item.getCommentDOs().size() + "");
        try {
            // The create time must match yyyy-MM-dd HH:mm:ss; on a parse failure the date view
            // keeps its previous text.
            tvPubDate.setText(TimeUtil.getTimeFormatText((TimeUtil.stringToDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(item.getLocation())) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setText(item.getLocation());
        }
        setData(item, nineGridView);
        ImageView comment = (ImageView) view.findViewById(R.id.img_comment);
        // Opens a comment dialog addressed to the post author. The send callback requires login,
        // then dismisses the dialog and posts the reply with the parentId and toUserId the dialog
        // supplies, using code 5.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog = new CommentDialog(CircleDetailActivity.this, "评论...", "", plantBBS.getUserId(), new CommentDialog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText, String parentId, String toUserId) {
                        plantComments = new PlantComments();
                        if (!UserInfoManger.isLogin()) {
                            startActivity(QuickLoginAty.class, null);
                        } else {
                            commentDialog.dismissDialog();

                            //提交网络
                            showLoadingDialog("正在发表");
                            doHttp(RetrofitUtils.createApi(PlantBBSApi.class).replyComment(item.getBbsId(), parentId, UserInfoManger.getUserId(),
                                    toUserId, inputText), 5);
                        }

                    }
                });
                commentDialog.show(getSupportFragmentManager(), "Dialog");
            }
        });
    }

    /**
     * Builds the image grid from the comma-separated coverPic; empty entries are skipped, so
     * "a.jpg,,b.jpg" gives two images. Each thumbnail adds a processing style query and each full
     * image uses the bare path.
     */
    private void setData(PlantBBS item, NineGridView gridView) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> images = Arrays.asList(item.getCoverPic().split(","));
        if (images != null) {
            for (String image : images) {
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl("http://media-store.example/" + image + "?x-oss-process=style/circle_style");
                info.setBigImageUrl("http://media-store.example/" + image);
                imageInfo.add(info);
            }
        }
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfo);
        gridView.setAdapter(adapter);
        // The size counts raw split entries, so one name gives a square single image; an empty
        // coverPic also splits to one entry.
        if (images != null && images.size() == 1) {
            gridView.setSingleImageRatio(1);
        }
    }

    /**
     * Maps levels 0–5 to a label and background, with 0 and 1 both shown as LV1; any other level
     * leaves the reused view's previous text and background.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initLv(int level, TextView tvLv) {
        switch (level) {
            case 0:
                tvLv.setText("LV1.梨花");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);
                break;
            case 1:
                tvLv.setText("LV1.梨花");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);
                break;
            case 2:
                tvLv.setText("LV2.菊花");
                tvLv.setBackgroundResource(R.drawable.lv2_shape);
                break;
            case 3:
                tvLv.setText("LV3.梅花");
                tvLv.setBackgroundResource(R.drawable.lv3_shape);
                break;
            case 4:
                tvLv.setText("LV4.月季");
                tvLv.setBackgroundResource(R.drawable.lv4_shape);
                break;
            case 5:
                tvLv.setText("LV5.昙花");
                tvLv.setBackgroundResource(R.drawable.lv5_shape);
                break;
        }
    }

    /**
     * Shows the liked icon when the current user's name is among the praise names, and the unliked
     * icon otherwise.
     */
    private void initPraise(String praise, ImageView img) {
        if (UserInfoManger.isLogin()) {
            if (isPraise(praise)) {
                img.setBackgroundResource(R.mipmap.comment_like);
            } else {
                img.setBackgroundResource(R.mipmap.comment_no_like);
            }
        }
    }

    /**
     * Compares whole comma-separated entries, so for "ann,bob" the name "bo" is not a match.
     */
    private boolean isPraise(String praiseStr) {
        List<String> strings = Arrays.asList(praiseStr.split(","));
        if (strings.contains(UserInfoManger.getUserName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Makes each #topic# in the text clickable and colored. The regex takes '#', then one or more
     * characters other than '#', '|' and '.', then a closing '#'.
     */
    private CharSequence showAppend(TextView tv, List<Topic> topics, String str) {
        if (topics.size() == 0 || TextUtils.isEmpty(str)) {
            return str;
        }
        final String regex = "#([^\\#|.]+)#";
        final SpannableString ss = new SpannableString(str);
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);

        // The movement method is set only when at least one match exists; reset rewinds the
        // matcher so the loop below still sees that first match.
        if (m.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            m.reset();
        }

        while (m.find()) {

            // For "hi #rose# now", group(1) is "rose", start(1) is 4, so the span starts at 3 and
            // ends at 3 + 6 = 9, covering "#rose#".
            String s = "#" + m.group(1) + "#";
            // 符号的位置
            int indexOf = m.start(1) - 1;
            // 符号位置 + 超链接关键字的长度 为终点的位置
            int end = indexOf + s.length();
            ss.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // 响应点击的代码
                    for (Topic topic : topics) {
                        // A toast appears only for a topic whose "#name#" equals the matched text;
                        // matches without a listed topic are colored but do nothing when clicked.
                        if (("#" + topic.getName() + "#").equals(s)) {
                            Toast.makeText(CircleDetailActivity.this, topic.getName(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                // Sets only the color without calling super, so the span is not underlined the way
                // a default ClickableSpan is.
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置超链接文字的颜色
                    ds.setColor(ContextCompat.getColor(CircleDetailActivity.this, R.color.blue_main));
                }

            }, indexOf, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
