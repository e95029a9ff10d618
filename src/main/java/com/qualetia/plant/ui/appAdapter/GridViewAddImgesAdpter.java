/*
 * Grid adapter for choosing images, where each map in datas is one picked image. While fewer than
 * MAX images are picked, an extra trailing cell shows an add icon. Each image cell has a delete
 * button that removes its map from the shared list and refreshes the grid. Callers read the
 * current list through getDatas.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

import java.util.List;
import java.util.Map;

/**
 * 发布时选择图片(最多9张,末尾为添加按钮)
 */
public class GridViewAddImgesAdpter extends BaseAdapter {
    private static final int MAX = 9;
    private List<Map<String, Object>> datas;
    private Context context;

    public GridViewAddImgesAdpter(List<Map<String, Object>> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // E.g. 3 images give 4 cells, and 9 images give 9 cells, so the add cell disappears at the
        // limit.
        return datas.size() < MAX ? datas.size() + 1 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // The trailing add cell has no data behind it, so it returns null.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are reused, so visibility and the image are set on every call for both kinds of
        // cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_add_img, parent, false);
        }
        SimpleDraweeView pic = convertView.findViewById(R.id.pic);
        View delete = convertView.findViewById(R.id.img_delete);
        if (position < datas.size()) {
            // A path starting with '/' is loaded as a local file with a file scheme; anything else
            // is treated as relative to the fixed image host.
            String path = datas.get(position).get("path").toString();
            pic.setImageURI(path.startsWith("/") ? Uri.parse("file://" + path) : Uri.parse("http://images.example/" + path));
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            pic.setActualImageResource(R.mipmap.add_circle);
            delete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
