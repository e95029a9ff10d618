/*
 * Drives a RecyclerView list with three row kinds, chosen by each Plant's pinyin field: a
 * recommendation block, a category block and plain plant rows. The recommendation block embeds a
 * grid over a separate plant list and opens a plant page on tap. The category block embeds three
 * grids filled from the Classly groups by name. Plain rows show a name and an image and report
 * taps to an optional listener.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Classly;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.view.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Plant> mData;
    private List<Plant> mPlants;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<Classly> mClasslyList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TextAdapter(Context context, List<Plant> data, List<Plant> plantList, List<Classly> classly) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mPlants = plantList;
        this.mContext = context;
        this.mClasslyList = classly;
    }

    /**
     * Pinyin exactly "推" gives type 1 and "选" gives type 2. Every other row gets the base
     * adapter's type, 0, so onCreateViewHolder builds a plain plant row for it.
     */
    public int getItemViewType(int position) {
        int item_type = 0;
        if (mData.get(position).getPinyin().equals("推")) {
            item_type = 1;
        } else if (mData.get(position).getPinyin().equals("选")) {
            item_type = 2;
        } else {
            item_type = super.getItemViewType(position);
        }
        return item_type;
    }

    /**
     * Returns the child notes of the first group whose name equals name. If no group matches it
     * returns a new empty list, so the grid gets an empty adapter rather than none.
     */
    public List<Classly> getmClasslyList(String name) {
        List<Classly> classlyList = new ArrayList<>();
        for (Classly classly : mClasslyList) {
            if (name.equals(classly.getClasslyName())) {
                classlyList = classly.getClasslyNotes();
                break;
            }
        }
        return classlyList;
    }

    @Override
    public TextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextAdapter.ViewHolder viewHolder=null;
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.view_classly_recommend, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.gridView = (CustomGridView) view.findViewById(R.id.grid);
            // The grid adapter is built over mPlants, so grid positions line up with mPlants
            // indices; the click handler below relies on this.
            viewHolder.gridView.setAdapter(new RecommendAdapter(mContext, mPlants, R.layout.item_classly_recommend));
            viewHolder.ly_flea = (LinearLayout) view.findViewById(R.id.ly_flea);
            viewHolder.ly_market = (LinearLayout) view.findViewById(R.id.ly_market);
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Tapping grid item i opens PlantActivity for mPlants item i, passing only its
                    // id under "plantId". The cast requires the context to be a MainAty.
                    String plantid = mPlants.get(i).getPlantId();
                    String coverpic = mPlants.get(i).getCoverPic();
                    String plantname = mPlants.get(i).getPlantName();
                    Bundle bundle = new Bundle();
                    bundle.putString("plantId", plantid);
                    ((MainAty)mContext).startActivity(PlantActivity.class, bundle);
                }
            });
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.view_classly_category, parent, false);
            viewHolder = new ViewHolder(view);
            viewHolder.fit_grid = (CustomGridView) view.findViewById(R.id.fit_grid);
            viewHolder.classly_grid = (CustomGridView) view.findViewById(R.id.classly_grid);
            viewHolder.purporse_grid = (CustomGridView) view.findViewById(R.id.purporse_grid);
            viewHolder.tvMore = (TextView) view.findViewById(R.id.tv_more);
            // Each grid gets the notes of the group with the given name, and that name is also
            // passed to its adapter.
            viewHolder.fit_grid.setAdapter(new CategoryAdapter(mContext, getmClasslyList("环境分类"), R.layout.item_classly_category, "环境分类"));
            viewHolder.classly_grid.setAdapter(new CategoryAdapter(mContext, getmClasslyList("苗木种类"), R.layout.item_classly_category, "苗木种类"));
            viewHolder.purporse_grid.setAdapter(new CategoryAdapter(mContext, getmClasslyList("用途分类"), R.layout.item_classly_category, "用途分类"));
        } else {
            View view = mInflater.inflate(R.layout.item_name, parent, false);
            viewHolder = new ViewHolder(view);
            // Only plain rows look up tvName and imageView; the other holders leave them null, so
            // binding must not touch them for types 1 and 2.
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewHolder.imageView = (SimpleDraweeView) view.findViewById(R.id.pic);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Block rows are filled when they are created, so binding does nothing for them. This test
        // must stay in step with getItemViewType.
        if (mData.get(position).getPinyin().equals("推") || mData.get(position).getPinyin().equals("选")) {
        } else {
            // The listener is read at bind time, so one set later only reaches rows bound
            // afterwards. The position passed on is the one captured at bind time.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
            holder.tvName.setText(mData.get(position).getPlantName());
            // The cover path is appended unencoded, followed by the classly_style processing
            // parameter.
            holder.imageView.setImageURI("http://images.example/" + mData.get(position).getCoverPic() + "?x-oss-process=style/classly_style");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list by reference and redraws every row. mPlants and mClasslyList stay as they
     * are, so the embedded grids keep their contents.
     */
    public void updateList(List<Plant> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMore;
        SimpleDraweeView imageView;
        CustomGridView gridView, fit_grid, classly_grid, purporse_grid;
        LinearLayout ly_engineering, ly_bidding, ly_flea, ly_market;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the row's first pinyin character as a char code without changing its case, so "bai"
     * gives 98.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getPinyin().charAt(0);
    }

    /**
     * Scans from the top for the first row whose uppercased pinyin initial equals section; for
     * example, section 66 ('B') matches "bai" or "Bo". Returns -1 if no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


}
