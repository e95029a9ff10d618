/*
 * Binds question posts into list rows: it loads the avatar with Glide and fills the name, date,
 * title and follow and comment counts. It also builds a grid of cover pictures through PicAdater,
 * and picks one of two icons from the follow state. Tapping the like area hands the position and
 * item to the OnitemClick callback set through setOnitemClick. Tapping the avatar opens
 * AuthorActivity with the poster's user id. showAppend turns #name# runs in a text into colored
 * clickable spans that open TopicActivity for the matching Topic. Every screen launch casts
 * mContext to BaseAty, so the adapter must be used inside such an activity.
 */
package com.qualetia.plant.ui.appAdapter.doctor;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.DoctorQuestions;
import com.qualetia.plant.domain.Topic;
import com.qualetia.plant.ui.activity.AuthorActivity;
import com.qualetia.plant.ui.activity.circle.TopicActivity;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.view.ImageViewPlus;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoctorPlantAdapter extends BaseQuickAdapter<DoctorQuestions, BaseViewHolder> {
    private List<DoctorQuestions> mDataList;
    /**
     * Like-tap callback, called directly from the like listener, so it has to be set through
     * setOnitemClick before any like area is tapped.
     */
    private OnitemClick onitemClick;

    private LayoutInflater mInflater;
    private CommentDialog commentDialog;

    public DoctorPlantAdapter(int layoutResId, List<DoctorQuestions> data) {
        super(layoutResId, data);

    }

    /**
     * Runs for every row bound, and row views can be reused for other items. That is why each view
     * state is set here and listeners are attached again with this call's item and position
     * captured.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, final DoctorQuestions item, final int position) throws ParseException {

        // The image URL is a fixed host prefix followed by the item's headPic value.
        Glide.with(mContext).load("http://images.example/" + item.getHeadPic()).into((ImageViewPlus) helper.getView(R.id.pic));
        // Appending an empty string turns the comment count into its text form before it is set.
        helper.setTextViewText(R.id.username, item.getNickName())
                .setTextViewText(R.id.pubDate, item.getCreatedDate())
                .setTextViewText(R.id.tv_title, item.getTitle())
                .setTextViewText(R.id.tv_like, item.getFollowCount())
                .setTextViewText(R.id.tv_comment, item.getCommentCount() + "");
        GridView nineGrid = (GridView) helper.getView(R.id.grid);
        // The grid gets a new picture adapter on each bind, so it always shows this item's
        // pictures.
        setData(item, nineGrid);
        // Both branches set an icon so a reused row never keeps the previous item's follow icon.
        if (item.isFollowed()) {

            helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.followed);

        } else {
            helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.unfollowed);
        }

        // The adapter does not flip the icon or change the item here. The icon changes only when
        // the row is bound again after the callback owner updates the data.
        helper.getView(R.id.ly_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemClick.praise(position, item);
            }
        });

        // The author screen receives the poster's user id under the key "merchantId".
        helper.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", item.getUserId());
                ((BaseAty) mContext).startActivity(AuthorActivity.class, bundle);
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = item.getId();

                Bundle bundle = new Bundle();
                bundle.putString("id", id);


            }
        });
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Splits coverPic on commas, one grid cell per entry. For example "a.jpg,b.jpg" gives two
     * cells, and with "a.jpg,b.jpg," the trailing empty entry is dropped by String.split. The list
     * from Arrays.asList is fixed-size.
     */
    private void setData(DoctorQuestions item, GridView nineGrid) {
        List<String> alist = Arrays.asList(item.getCoverPic().split(","));
        PicAdater picAdapter = new PicAdater(mContext, alist, R.layout.item_doctor_pic);
        nineGrid.setAdapter(picAdapter);

    }

    /**
     * praise receives the tapped row's position together with its item.
     */
    public interface OnitemClick {
        void onclick(int postion);

        void praise(int position,  DoctorQuestions item);
    }


    /**
     * 匹配话题并变色
     */
    private CharSequence showAppend(TextView tv, final List<Topic> topics, String desc) {
        // With no topics the whole text is replaced by an empty string instead of being returned
        // without styling.
        if (topics.size() == 0) {
            return "";
        }
        // Matches '#', one or more characters other than '#', '|' or '.', then '#'. Inside the
        // brackets '|' and '.' are literal. In "see #rose#", group 1 is "rose".
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString ss = new SpannableString(desc);
        Matcher m = p.matcher(desc);
        // This first pass only checks whether any match exists. If one does, it sets
        // LinkMovementMethod so the spans can receive taps, then stops.
        while (m.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            break;
        }
        // The reset is needed because the first pass has moved the matcher forward, and the next
        // loop has to scan from the start.
        m.reset();

        while (m.find()) {
            final String s = "#" + m.group(1) + "#";
            // The start of group 1 minus one is the opening '#', and the length of s covers both
            // hashes. For "see #rose#", group 1 starts at 5, so start is 4 and end is 4 + 6 = 10,
            // which spans "#rose#".
            int start = m.start(1) - 1;
            int end = start + s.length();


            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // Compares each topic name, wrapped in hashes, with the matched text. Every
                    // topic that matches starts TopicActivity, and if none matches the tap does
                    // nothing.
                    for (Topic topic : topics) {
                        if (("#" + topic.getName() + "#").equals(s)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", topic);
                            ((BaseAty) mContext).startActivity(TopicActivity.class, bundle);
                        }
                    }


                }

                // Super is not called, so only the color is set and the default link underline is
                // not drawn.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_main));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return ss;

    }
}
