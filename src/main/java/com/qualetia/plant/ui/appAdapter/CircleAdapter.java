/*
 * Renders circle posts into list rows: author header, relative time, location, like and comment
 * counts, a nine-image grid, a level badge, an always-expanded comment list, and description text
 * whose #topic# segments become clickable links. Each bind rebuilds the click listeners so they
 * capture that row's post and position. Like and comment taps go to the OnitemClick set by the
 * host. Avatar, row and topic taps start activities through the context cast to BaseAty. The
 * description is first written as plain content, then replaced by a spanned version when the post
 * has topics.
 */
package com.qualetia.plant.ui.appAdapter;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.domain.Topic;
import com.qualetia.plant.ui.activity.AuthorActivity;
import com.qualetia.plant.ui.activity.CircleDetailActivity;
import com.qualetia.plant.ui.activity.circle.TopicActivity;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.view.ninegridview.ImageInfo;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.qualetia.plant.view.ninegridview.preview.NineGridViewClickAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleAdapter extends BaseQuickAdapter<PlantBBS, BaseViewHolder> {

    private List<PlantBBS> mDataList;
    private LayoutInflater mInflater;

    public CircleAdapter(int layoutResId, @Nullable List<PlantBBS> data) {
        super(layoutResId, data);

    }

    /**
     * Must be set through setOnitemClick before the like or comment area is tapped, because those
     * listeners call it without a null check.
     */
    private OnitemClick onitemClick;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(final BaseViewHolder helper, final PlantBBS item, final int position) throws ParseException {
        // createTime is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown as relative text.
        // convert declares ParseException, so a parse error is not caught here. The comment count
        // becomes text by appending an empty string.
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getHeadPic())
                .setTextViewText(R.id.username, item.getUserName())
                .setTextViewText(R.id.pubDate, TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")))
                .setTextViewText(R.id.source, item.getLocation())
                //点赞
                .setTextViewText(R.id.tv_like, item.getLikeTimes())
                .setTextViewText(R.id.tv_comment, item.getCountComments() + "");

        setData(item, (NineGridView) helper.getView(R.id.nineGrid));

        // Visibility is set in both branches because rows are recycled and may still hold the
        // previous post's state.
        if (TextUtils.isEmpty(item.getLocation())) {
            helper.getView(R.id.source).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.source).setVisibility(View.VISIBLE);
        }

        // The praise row appears only when the like count is non-null and not the string "0". Its
        // text joins the praiser names, fixed text and the count.
        if (item.getLikeTimes() != null && !item.getLikeTimes().equals("0")) {
            helper.getView(R.id.ly_praise).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_praise).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_praise, item.getPraiseUserName() + "\u7b49" + item.getLikeTimes() + "\u4eba\u89c9\u7684\u5f88\u8d5e");
        } else {
            helper.getView(R.id.ly_praise).setVisibility(View.GONE);
            helper.getView(R.id.tv_praise).setVisibility(View.GONE);
        }

        //当前登录用户是否点赞
        if (UserInfoManger.isLogin()) {
            // The like icon shows whether the current user's name is among the comma-separated
            // praisers. When nobody is logged in, the icon background is left untouched.
            if (isPraise(item.getPraiseUserName())) {
                helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.comment_like);
            } else {
                helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.comment_no_like);
            }
        }


        // Listeners are reassigned on every bind, so a recycled row acts on the post it shows now.
        helper.getView(R.id.ly_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onitemClick.praise(position, item);
            }
        });

        helper.getView(R.id.ly_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onitemClick.comment(position, item);
            }
        });

        //进入作者主页
        helper.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The author's user id is sent under the key merchantId. The cast below requires
                // mContext to be a BaseAty.
                bundle.putString("merchantId", item.getUserId());
                ((BaseAty) mContext).startActivity(AuthorActivity.class, bundle);
            }
        });


        // A tap elsewhere on the row opens the post detail by its bbsId, again through the BaseAty
        // cast.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bbsId = item.getBbsId();
                Bundle bundle = new Bundle();
                bundle.putString("bbsId", bbsId);
                ((BaseAty) mContext).startActivity(CircleDetailActivity.class, bundle);
            }
        });

        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.desc).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.desc, item.getContent());
        }

        //初始化lv结构
        initLv(item.getLevel(), (TextView) helper.getView(R.id.tv_lv));

        //初始化评论结构
        initExpandableListView((ExpandableListView) helper.getView(R.id.circle_comment), item);

        // Runs after the description was set and replaces the plain text with the spanned version.
        // showAppend returns the content unchanged when there are no topics or no content.
        if (item.getTopics() != null) {
            ((TextView) helper.getView(R.id.desc)).setText(showAppend(((TextView) helper.getView(R.id.desc)), item.getTopics(), item.getContent()));
        }
    }

    /*当前登录用户是否在点赞用户列表中*/
    private boolean isPraise(String praise) {
        // Matches whole segments only. With praisers "amy,bob", a user named bob matches, but bo
        // or bobby does not.
        List<String> list = Arrays.asList(praise.split(","));

        if (list.contains(UserInfoManger.getUserName())) {
            return true;
        }

        return false;
    }

    //初始化Lv结构
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initLv(int level, TextView tvLv) {
        // Levels 0 and 1 share the LV1 label and shape. A level outside 0 to 5 leaves the badge's
        // text and background as they were.
        switch (level) {
            case 0:
                tvLv.setText("LV1.\u68a8\u82b1");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);
                break;
            case 1:
                tvLv.setText("LV1.\u68a8\u82b1");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);
                break;
            case 2:
                tvLv.setText("LV2.\u83ca\u82b1");
                tvLv.setBackgroundResource(R.drawable.lv2_shape);
                break;
            case 3:
                tvLv.setText("LV3.\u6885\u82b1");
                tvLv.setBackgroundResource(R.drawable.lv3_shape);
                break;
            case 4:
                tvLv.setText("LV4.\u6708\u5b63");
                tvLv.setBackgroundResource(R.drawable.lv4_shape);
                break;
            case 5:
                tvLv.setText("LV5.\u6619\u82b1");
                tvLv.setBackgroundResource(R.drawable.lv5_shape);
                break;
        }
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * praise and comment are called from the like and comment areas with the row position and the
     * post.
     */
    public interface OnitemClick {
        void onclick(int pos);

        void praise(int pos, PlantBBS item);

        void comment(int position, PlantBBS item);
    }


    /**
     * Builds one ImageInfo per non-empty comma-separated name in coverPic. The thumbnail URL adds
     * a style query parameter, and the big image uses the plain address. For "a.jpg,,b.jpg" the
     * empty middle entry is skipped, giving two images.
     */
    private void setData(PlantBBS item, NineGridView nineGrid) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        List<String> images = Arrays.asList(item.getCoverPic().split(","));

        if (images != null) {
            for (String image : images) {
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl("http://images.example/" + image + "?x-oss-process=style/circle_style");
                info.setBigImageUrl("http://images.example/" + image);
                imageInfo.add(info);
            }
        }
        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

        // The size here is counted before empty entries are dropped, so a single split entry sets
        // a square ratio even when that entry was empty.
        if (images != null && images.size() == 1) {
            nineGrid.setSingleImageRatio(1F);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initExpandableListView(ExpandableListView expandableListView, PlantBBS plantBBS) {
        // commentList must be non-null, since its size is read to expand the groups.
        List<PlantComments> commentList = plantBBS.getCommentDOs();
        // 隐藏ExpandableListView自带的“向下”箭头，即去掉组标题前的箭头
        expandableListView.setGroupIndicator(null);
        // A fresh child adapter is built on each bind, so the list shows only this post's
        // comments.
        CommentExpandAdapter adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        // Every group is expanded up front, so each comment group is shown open without a tap.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }

        });
    }


    /**
     * Turns each #name# segment of desc into a blue clickable span that opens the matching topic.
     */
    private CharSequence showAppend(TextView tv, final List<Topic> topics, final String desc) {
        if (topics.size() == 0 || TextUtils.isEmpty(desc)) return desc;

        // Inside the brackets, | and . are literal. A segment matches only when the text between
        // two # signs contains no #, | or period.
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString ss = new SpannableString(desc);
        Matcher m = p.matcher(desc);

        // The movement method is set only when at least one match exists. reset then rewinds the
        // matcher, so the loop below starts from the first match instead of skipping it.
        if (m.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            m.reset();
        }

        while (m.find()) {
            String s = "#" + m.group(1) + "#";

            // 添加点击事件
            int startIndex = m.start(1) - 1;
            // The span covers the whole #name#. For "hi #rose# x", group 1 starts at 4, so
            // startIndex is 3, s is "#rose#" and endIndex is 9.
            final int endIndex = startIndex + s.length();
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Each topic whose name, wrapped in #, equals the tapped text starts its own
                    // TopicActivity. With no match, the tap does nothing.
                    for (Topic topic : topics) {
                        if (("#" + topic.getName() + "#").equals(s)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", topic);
                            ((BaseAty) mContext).startActivity(TopicActivity.class, bundle);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding without calling super drops ClickableSpan's default underline, so
                    // the link shows only the blue color.
                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_main));
                }

            }, startIndex, endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }



        // A SpannableString is returned even when nothing matched; it then carries the text
        // without spans.
        return ss;
    }
}
