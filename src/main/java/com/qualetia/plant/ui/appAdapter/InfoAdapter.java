/*
 * Binds information items into list rows, choosing one of two layouts per item. When the video URL
 * is empty, the row shows a grid of cover pictures plus the title and browse count. Otherwise it
 * shows a video player with the title and a thumbnail made from the cover path. The nested grid
 * adapter turns the comma-separated cover paths into equal-sized picture cells, using the screen
 * width and the adapter's Context.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Infomation;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<Infomation, BaseViewHolder> {
    public InfoAdapter(int layoutResId, List<Infomation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Infomation item, int position) throws ParseException {


        // The grid and the player visibilities are set in both branches because rows are recycled
        // and may last have held the other kind of item.
        if (TextUtils.isEmpty(item.getVideoUrl())){
            helper.getView(R.id.grid).setVisibility(View.VISIBLE);
            helper.getView(R.id.videoplayer).setVisibility(View.GONE);
            setDemoImage((GridView)helper.getView(R.id.grid), item.getCoverPic());
            helper.setTextViewText(R.id.title,item.getTitle());
            // The browse count gets the 人浏览 suffix, e.g. 12 becomes 12人浏览; the video branch sets
            // no browse text.
            helper.setTextViewText(R.id.tv_brows,item.getBrowseTimes()+"人浏览");
        }else {
            //如果不为空代表是视频信息，执行下面代码
            helper.getView(R.id.grid).setVisibility(View.GONE);
            helper.getView(R.id.videoplayer).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.title,item.getTitle());

            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).backButton.setVisibility(View.GONE);
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            //设置图片
            Uri uri = Uri.parse("http://media.example/" + item.getCoverPic());
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView.setImageURI(uri);
            Glide.with(mContext)
                    .load(uri)
                    .into(((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).thumbImageView);
            //视频播放地址
            ((JCVideoPlayerStandard)helper.getView(R.id.videoplayer)).setUp("http://media.example/" + item.getVideoUrl(), JCVideoPlayerStandard.NORMAL_ORIENTATION, "");
        }
    }

    /**
     * Each bind builds a new grid adapter from the comma-separated cover paths, giving one cell
     * per path.
     */
    private void setDemoImage(GridView imageView,String images) {

        List<String> imagesList = Arrays.asList(images.split(","));
        imageView.setAdapter(new ImageAdapter(imagesList,mContext));
    }


    class ImageAdapter extends BaseAdapter {

        private List<String> images;
        private Context context;
        private LayoutInflater layoutInflater;


        ImageAdapter(List<String> images, Context context) {
            this.images = images;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images==null?0:images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A cell is inflated and sized only when none is recycled; a recycled cell brings its
            // Holder back from the view tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_info_pic, null);
                holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.pic);
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                // Width is a third of the screen width reported by DensityUtils, and height is
                // three quarters of that. A 720 px screen gives 240 by 180 px.
                layoutParams.width = DensityUtils.getScreenWidth(mContext)/3;
                layoutParams.height =(int) (layoutParams.width*0.75f);
                holder.imageView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Each picture path gets the media host prefix and a style query suffix.
            holder.imageView.setImageURI("http://media.example/"+images.get(position)+"?x-oss-process=style/textImages_style");
            return convertView;
        }


        class Holder {

            SimpleDraweeView imageView;

        }
    }
}
