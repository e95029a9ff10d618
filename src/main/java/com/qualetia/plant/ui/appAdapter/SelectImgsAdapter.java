/*
 * Recycler adapter for picked images. An entry equal to ADD renders as the add button, and every
 * other entry renders as a local file with a delete badge. The adapter never changes the list
 * itself. Taps and long presses go to the Callback, which adds, deletes or starts a drag, so the
 * callback must be set before any click arrives.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.view.ninePicture.holder.SelectImgHolder;

import java.util.List;

/**
 * 发布苗圈-已选图片,"添加"项为添加按钮
 */
public class SelectImgsAdapter extends RecyclerView.Adapter<SelectImgHolder> {
    /**
     * Marker value in mImgs for the add cell; a real path equal to it would also be shown as the
     * add button.
     */
    private static final String ADD = "添加";
    private List<String> mImgs;
    private Context mContext;
    private Callback callback;

    public SelectImgsAdapter(List<String> mImgs, Context mContext) {
        this.mImgs = mImgs;
        this.mContext = mContext;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public SelectImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectImgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_add_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectImgHolder holder, int position) {
        final String path = mImgs.get(position);
        SimpleDraweeView pic = holder.itemView.findViewById(R.id.pic);
        View delete = holder.itemView.findViewById(R.id.img_delete);
        if (ADD.equals(path)) {
            pic.setActualImageResource(R.mipmap.add_circle);
            delete.setVisibility(View.GONE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.addPicture();
                }
            });
            // Holders are recycled, so the listeners left over from the other kind of cell are
            // cleared here and in the branch below.
            pic.setOnLongClickListener(null);
        } else {
            pic.setImageURI(Uri.parse("file://" + path));
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at the time of the click, which stays
                    // correct after items have moved or been removed.
                    callback.delPicture(path, holder.getAdapterPosition());
                }
            });
            pic.setOnClickListener(null);
            pic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.startDrag(holder);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    public interface Callback {
        void addPicture();

        void delPicture(String path, int position);

        void startDrag(SelectImgHolder holder);
    }
}
