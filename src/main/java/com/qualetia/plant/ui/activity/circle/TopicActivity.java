/*
 * Shows one topic passed in the "topic" intent extra: its header images, name, description and
 * counts, followed by a paged list of its posts. Network calls go through doHttp with a tag that
 * onSuccess switches on: 1 loads a page of posts, 2 toggles a like and 3 posts a comment. Paging
 * state lives in offset and targetPage. index, plantBBS, item and plantComments remember which row
 * and data a pending like or comment belongs to, so onSuccess can update that row. The adapter
 * calls praise and comment back through CircleAdapter.OnitemClick.
 */
package com.qualetia.plant.ui.activity.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.domain.Topic;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.appAdapter.CircleAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TopicActivity extends BaseAty implements CircleAdapter.OnitemClick, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.bg_pic)
    SimpleDraweeView bgPic;
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_look)
    TextView tvLook;
    @Bind(R.id.rv_data)
    RecyclerView recyclerView;

    private Topic topic;
    private CircleAdapter mAdapter;

    private List<PlantBBS> bbsList = new ArrayList<>();
    /**
     * offset is targetPage * pageCount. targetPage counts the pages already received, so 0 means
     * the first page is still pending.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private CommentDialog commentDialog;
    private PlantComments plantComments;
    /**
     * Shared by praise and comment and overwritten by each, so a response updates whichever row
     * was tapped last.
     */
    private int index = 0;
    private PlantBBS item;
    private PlantBBS plantBBS = new PlantBBS();

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initData() {
        // The activity expects a Topic under "topic"; the title and initView read it directly.
        topic = (Topic) getIntent().getExtras().getSerializable("topic");
        title.setText(topic.getName());
        initView();
        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList(offset, pageCount, "mm",
                topic.getId()), 1);
    }

    public void initView() {
        if (null != topic) {
            pic.setImageURI("http://images.plant.example/" +
                    topic.getPic() + "?x-oss-process=style/circle_style");
            bgPic.setImageURI("http://images.plant.example/" +
                    topic.getPic() + "?x-oss-process=style/banner_style");
        }
        if (!TextUtils.isEmpty(topic.getName())) {
            tvName.setText("#" + topic.getName() + "#");
        }
        if (!TextUtils.isEmpty(topic.getExplain())) {
            tvDec.setText(topic.getExplain());
        }
        tvLook.setText(topic.userCount + "阅读");
        tvPerson.setText(topic.circleCount + "人参与");


        NineGridView.setImageLoader(new PicassoImageLoader());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleAdapter(R.layout.item_circle, bbsList);
        mAdapter.setOnitemClick(this);
        recyclerView.setAdapter(mAdapter);
        // Load more asks for the page after the last one received: with targetPage 2 and pageCount
        // 10 the offset is 20. While targetPage is still 0 nothing has arrived yet, so load more
        // is ended instead of fetching.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mAdapter != null) {
                    if (targetPage == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        offset = 0 + (targetPage) * pageCount;
                        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList
                                (offset, pageCount, "mm", topic.getId()), 1);
                    }
                }
            }
        }, recyclerView);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @Override
    public void onclick(int pos) {
    }

    @Override
    public void praise(int pos, PlantBBS item) {
        // A user who isn't logged in is sent to the login screen, and nothing is recorded.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
        } else {
            // The liked post and its row are kept so the tag 2 response can flip the like locally.
            plantBBS = item;
            index = pos;
            doHttp(RetrofitUtils.createApi(PlantBBSApi.class).praiseCircle(item.getBbsId(),
                    UserInfoManger.getUserId()), 2);
        }
    }

    @Override
    public void comment(int pos, final PlantBBS item) {
        this.item = item;
        index = pos;
        // The dialog targets the post's author. item is final so the callback can build the
        // comment from it.
        commentDialog = new CommentDialog(this, "评论...", "", item.getUserId(), new CommentDialog.SendBackListener() {
            @Override
            public void sendBack(String inputText, String parentId, String toUserId) {
                // The comment object is filled before the login check, so onSuccess can add it to
                // the post once tag 3 succeeds.
                plantComments = new PlantComments();
                plantComments.setBbsId(item.getBbsId());
                plantComments.setDetails(inputText);
                Date curDate = new Date(System.currentTimeMillis());
                plantComments.setFromUserId(UserInfoManger.getUserId());
                plantComments.setFromUserName(UserInfoManger.getUserName());
                plantComments.setToUserId(item.getUserId());
                plantComments.setToUserName(item.getUserName());
                // If formatting the time throws, the stack trace is printed and the local comment
                // keeps no creation time.
                try {
                    plantComments.setCreateTime(TimeUtil.DatetoString(curDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Login is checked only after the text is entered. A user who isn't logged in is
                // sent to login, and the dialog is not dismissed in that branch.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    commentDialog.dismissDialog();
                    showLoadingDialog("正在发表");
                    doHttp(RetrofitUtils.createApi(PlantBBSApi.class).replyComment(item.getBbsId(),
                            parentId, UserInfoManger.getUserId(), toUserId, inputText), 3);
                }
            }
        });
        commentDialog.show(getSupportFragmentManager(), "Dialog");
    }

    @Override
    public void onRefresh() {
        // Resetting both counters makes the next tag 1 response replace the list rather than
        // append to it.
        offset = 0;
        targetPage = 0;
        doHttp(RetrofitUtils.createApi(PlantBBSApi.class).queryCircleList(offset, pageCount, "mm",
                topic.getId()), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int method_name) {
        super.onSuccess(result, call, response, method_name);
        switch (method_name) {
            case 1://获取话题动态列表
                // bbsList is rebound to only the rows of this response.
                bbsList = AppJsonUtil.getArrayList(result, PlantBBS.class);
                // An empty first page shows the empty view, and an empty later page ends load
                // more. A non-empty page replaces the rows when it is the first and is appended
                // otherwise, then targetPage advances.
                if (bbsList == null || bbsList.size() == 0) {
                    if (targetPage == 0) {
                        mAdapter.setNewData(bbsList);
                        setEmptyView(mAdapter, null);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        mAdapter.setNewData(bbsList);
                    } else {
                        mAdapter.addDatas(bbsList);
                    }
                    targetPage++;
                }
                // Clears the loading footer whether or not any rows arrived.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                break;
            case 2://点赞
                // The server change is mirrored locally by toggling plantBBS and redrawing the row
                // at index.
                mAdapter.setData(index, isPraise(plantBBS));
                break;
            case 3://发表评论
                showToast("发表成功");
                if (null != commentDialog) {
                    commentDialog.dismissDialog();
                }
                // The comment count goes up and the new comment goes to the top only when the post
                // already has a comment list.
                if (item.getCommentDOs() != null) {
                    item.setCountComments(item.getCountComments() + 1);
                    item.getCommentDOs().add(0, plantComments);
                }
                if (plantComments != null) {
                    mAdapter.setData(index, item);
                }
                dismissLoadingDialog();
                break;
        }
    }


    /**
     * Likes are kept as a list of names, each followed by a comma. If the user's name is found,
     * "name," is removed and the count drops by one; otherwise it is appended and the count rises.
     * For example, "ann,bo," with user "bo" and likeTimes "3" becomes "ann," and "2".
     */
    private PlantBBS isPraise(PlantBBS item) {
        if (item.getPraiseUserName().contains(UserInfoManger.getUserName())) {
            item.setPraiseUserName(item.getPraiseUserName().
                    replace(UserInfoManger.getUserName() + ",", ""));
            item.setLikeTimes((Integer.valueOf(item.getLikeTimes()) - 1) + "");
        } else {
            item.setPraiseUserName(item.getPraiseUserName() + UserInfoManger.getUserName() + ",");
            item.setLikeTimes((Integer.valueOf(item.getLikeTimes()) + 1) + "");
        }
        return item;
    }

    /**
     * Loads grid images with Picasso, using the same placeholder while loading and on error.
     * getCacheImage returns null, so no cached bitmap is offered.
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
}
