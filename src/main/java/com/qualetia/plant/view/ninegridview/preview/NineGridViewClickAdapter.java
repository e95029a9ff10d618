/*
 * Holds the picture list that NineGridView reads when its adapter is set. When a cell is tapped,
 * opens PhotoViewActivity with a copy of the whole list under "list" and the tapped index under
 * "pos".
 */
package com.qualetia.plant.view.ninegridview.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualetia.plant.ui.photo.PhotoViewActivity;
import com.qualetia.plant.view.ninegridview.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/** 九宫格数据; 点图打开大图浏览 PhotoViewActivity */
public class NineGridViewClickAdapter {

    private Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The copy into an ArrayList makes the value Serializable for putExtra, since the field is
        // typed only as List.
        intent.putExtra("list", new ArrayList<>(imageInfo));
        intent.putExtra("pos", index);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
