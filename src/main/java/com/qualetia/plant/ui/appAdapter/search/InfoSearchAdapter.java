/*
 * Renders search results for information items and chooses for each row between an article layout
 * and a video layout, depending on whether the item has a video URL. Article rows show the title,
 * the first cover image with a style parameter, the content reduced to plain text by delHTMLTag,
 * and a browse count. Video rows set up the embedded player with the cover as thumbnail and the
 * video as source. Both layouts live in one row view, so each branch shows one and hides the
 * other.
 */
package com.qualetia.plant.ui.appAdapter.search;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Infomation;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class InfoSearchAdapter extends BaseQuickAdapter<Infomation, BaseViewHolder> {


    public InfoSearchAdapter(int layoutResId, List<Infomation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Infomation item, int position) throws ParseException {
        if(TextUtils.isEmpty(item.getVideoUrl())){
            helper.getView(R.id.ly_video).setVisibility(View.GONE);
            helper.getView(R.id.ly_info).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.info_title, item.getTitle());
            if (!TextUtils.isEmpty(item.getCoverPic())) {
                // Only the first name of a comma-separated cover list is used, so "a.jpg,b.jpg"
                // loads a.jpg.
                String url = "http://files.storage.example/" + Arrays.asList(item.getCoverPic().split(",")).get(0) + "?x-oss-process=style/textImages_style";
                helper.setImageByUrl(R.id.pic, url);
            }
            if(!TextUtils.isEmpty(item.getContent())){
                helper.setTextViewText(R.id.info_content,delHTMLTag(item.getContent()));
            }

            helper.setTextViewText(R.id.info_brows, item.getBrowseTimes() + "人浏览");
        }else{
            helper.getView(R.id.ly_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.ly_info).setVisibility(View.GONE);
            helper.setTextViewText(R.id.video_title,item.getTitle());
            helper.setTextViewText(R.id.video_brows,item.getBrowseTimes()+"次播放");
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).backButton.setVisibility(View.GONE);

            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Here the cover value is used whole, without splitting. It is set on the thumbnail
            // directly and then loaded again through Glide into the same view.
            Uri uri = Uri.parse("http://files.storage.example/"+item.getCoverPic());
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView.setImageURI(uri);
            Glide.with(mContext)
                    .load(uri).into(((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView);
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).setUp("http://files.storage.example/"+item.getVideoUrl(),
                    JCVideoPlayerStandard.NORMAL_ORIENTATION, "");
        }
    }
    /**
     * Strips markup in three case-insensitive passes: script blocks with their content, then style
     * blocks with their content, then any remaining tag. For example
     * "<p>Hi<script>x()</script></p>" becomes "Hi". The order matters, because removing tags first
     * would leave script and style bodies behind as text. Entities such as &nbsp; are not decoded.
     */
    public static String delHTMLTag(String htmlStr){
        String regEx_script="<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style="<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html="<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script= Pattern.compile(regEx_script,Pattern.CASE_INSENSITIVE);
        String s = p_script.matcher(htmlStr).replaceAll(""); //过滤script标签

        Pattern p_style= Pattern.compile(regEx_style,Pattern.CASE_INSENSITIVE);
        String s1 = p_style.matcher(s).replaceAll(""); //过滤style标签

        Pattern p_html= Pattern.compile(regEx_html,Pattern.CASE_INSENSITIVE);
        String s2 = p_html.matcher(s1).replaceAll(""); //过滤html标签

        return s2.trim(); //返回文本字符串
    }
}
