/*
 * Feeds a feed of Infomation items through a load-more RecyclerView base adapter, optionally
 * behind a header view. Each row shows a title and either a grid of cover pictures or a video
 * player, chosen by whether the item has a video URL. The Context captured when a holder is
 * created is later used by the nested grid adapter to size and load pictures. Row clicks are
 * forwarded, together with the bound item, to a listener set from outside.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.ui.view.recyclerview.LoadMoreRecycleAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Arrays;
import java.util.List;

public class IndexAdapter extends LoadMoreRecycleAdapter<IndexAdapter.ViewHolder>  {


    /**
     * Held by reference as passed in; getDataSize reports 0 when it is null.
     */
    private List<Infomation> mDataList;
    /**
     * Set in onCreateViewHolder, so it stays null until a holder has been created; setDemoImage
     * and the grid cells depend on it.
     */
    private Context mContext;
    private static final int TYPE_PIC = 1;
    private static final int TYPE_VIDEO = 2;
    private View mHeaderView;
    public IndexAdapter(List<Infomation> data) {
        mDataList=data;
    }

    @Override
    public int getDataSize() {
        return mDataList!=null?mDataList.size():0;
    }

    @Override
    public IndexAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext=parent.getContext();
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_home,parent,false);
        return new ViewHolder(view);
    }





    @Override
    public void addHeadView(View headView) {
        super.addHeadView(headView);
    }

    @Override
    public void onBindView(IndexAdapter.ViewHolder holder, int position) {
        // With a header present, adapter position 0 is the header, so the position is shifted down
        // by one to index the data list. For example, position 3 reads item 2.
        if (isHAS_HEAD()){
            position--;
        }
        // Both branches set the visibility of the grid and of the player because holders are
        // recycled. A holder last used for a video must hide its player again when it shows
        // pictures.
        if (TextUtils.isEmpty(mDataList.get(position).getVideoUrl())) {
            holder.gridView.setVisibility(View.VISIBLE);
            holder.jcVideoPlayerStandard.setVisibility(View.GONE);
            //图片信息赋值
            Infomation data = mDataList.get(position);
            // Stored on the holder so the click handler reports the item this row shows now, not
            // the one it was created for.
            holder.data=data;
            setDemoImage(holder.gridView, data.getCoverPic());
            holder.mTitleTv.setText(data.getTitle());
        } else {
            holder.jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            holder.gridView.setVisibility(View.GONE);
            Infomation data=mDataList.get(position);
            holder.data=data;
            holder.mTitleTv.setText(data.getTitle());
            holder.jcVideoPlayerStandard.backButton.setVisibility(View.GONE);
            holder.jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The video path is relative, so it gets the media host prefix. The back button is
            // hidden in the list row.
            holder.jcVideoPlayerStandard.setUp("http://media.example/" + data.getVideoUrl(), 0, "");
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Holds the row's views and its currently bound item; the whole row is its own click target.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView mTitleTv;
        GridView gridView;
        Infomation data;
         JCVideoPlayerStandard jcVideoPlayerStandard;

        ViewHolder(View itemView) {
            super(itemView);
            mTitleTv=itemView.findViewById(R.id.title);
            gridView=(GridView)itemView.findViewById(R.id.grid);
            jcVideoPlayerStandard=itemView.findViewById(R.id.videoplayer);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that happen before a listener has been set are ignored.
            if (mClickListener!=null){
                mClickListener.onItemclick(data);
                Log.d("tag", "点击");
            }
        }
    }




    /**
     * Splits the comma-separated cover path into one entry per picture, e.g. a.jpg,b.jpg gives two
     * grid cells. Each bind gives the grid a fresh adapter.
     */
    private void setDemoImage(GridView imageView,String images) {
        List<String> imagesList = Arrays.asList(images.split(","));
        imageView.setAdapter(new ImageAdapter(imagesList,mContext));
    }

    /**
     * Grid adapter that shows one picture per path, reusing cell views through a Holder kept as
     * the view's tag.
     */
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
            // A cell is inflated and sized only when no recycled view is offered; recycled cells
            // already carry their Holder and size.
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_pic, null);
                holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.pic);
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                // Each cell is a third of the screen width with height at 0.75 of that width. On a
                // 1080 px wide screen this gives 360 by 270 px.
                layoutParams.width = IndexAdapter.getScreenWidth(mContext)/3;
                layoutParams.height =(int) (layoutParams.width*0.75f);
                holder.imageView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.imageView.setImageURI("http://media.example/"+images.get(position));
            return convertView;
        }
        class Holder {

            SimpleDraweeView imageView;

        }
    }
    /**
     * Reads the pixel width of the default display through the WindowManager system service.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Optional row click listener, null until setOnItemClickListener is called; ViewHolder.onClick
     * checks it before use.
     */
    OnItemClick<Infomation> mClickListener;
    public interface OnItemClick<T>{
        void onItemclick(T data);
    };
    public void setOnItemClickListener(OnItemClick<Infomation> listener){
        mClickListener=listener;

    }
}
