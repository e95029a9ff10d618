/*
 * Binds picture entries into grid items. Each entry loads either from a remote base address or
 * from a local file; only local ones show a delete button, whose click removes the entry and then
 * notifies the host through the adapter callback.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PicInfo;

import java.util.List;

public class AddPicAdapter extends CommonAdapter<PicInfo> {


    public AddPicAdapter(Context context, List<PicInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final PicInfo item, final int positon) {
        SimpleDraweeView img = (SimpleDraweeView) holder.getView(R.id.img);
        // 已上传的图片走远程地址且不可删除，本地图片可删除
        if (item.getPath().contains("mmzj")){
            img.setImageURI( "http://images.example/" + item.getPath());
            holder.setViewVisibility(R.id.img_delete, View.GONE);
        }else {
            // Local paths get the file scheme prefix so the drawee can load them from disk.
            img.setImageURI(Uri.parse("file://" + item.getPath()));
            holder.setViewVisibility(R.id.img_delete, View.VISIBLE);
        }
        holder.setOnClick(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs before the host callback, which receives null and code 1. The
                // closure captures the item bound in this call, and convert reassigns it on each
                // bind.
                removeInfo(item);
                adapterCallback.adapterInfotoActiity(null, 1);
            }
        });
    }

}
