/*
 * Shows a conversation of Doctor entries in which each entry's getType picks one of four row
 * layouts: a horizontal RecyclerView row, a question row, and two text rows filled from getReason.
 * Every getView inflates a new row and a ViewHolder that remembers its position. A row click
 * forwards that position to the listener registered with setOnItemClickListener. The list is kept
 * by reference, replaced by updateList and appended to by updateDoctor, and both redraw.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.Doctor;
import com.qualetia.plant.view.CustomGridView;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {

    private List<Doctor> doctor;
    private OnItemClickListener mClickListener;
    private LayoutInflater mInflater;
    /**
     * Overwritten by each type 1 row; every RecyclerView gets its own LinearLayoutManager because
     * one layout manager cannot be attached to two RecyclerViews.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private Context mContext;

    public DoctorAdapter(List<Doctor> doctor, Context mContext) {
        this.doctor = doctor;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list draws nothing rather than failing on size.
        return doctor == null ? 0 : doctor.size();
    }

    @Override
    public Object getItem(int position) {
        return doctor.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Doctor infomation = doctor.get(position);
        ViewHolder viewHolder = null;
        // Type 1 gets the horizontal list, 2 the question layout, 4 the text layout and 3 the
        // answer layout; types 3 and 4 both put getReason into tv_content.
        if (getItemViewType(position) == 1) {
            view = mInflater.inflate(R.layout.item_doctor, parent, false);
            viewHolder = new ViewHolder(view, mClickListener);
            viewHolder.mDataRecyclerview = view.findViewById(R.id.chid_data);
            mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.mDataRecyclerview.setLayoutManager(mLayoutManager);
        } else if (getItemViewType(position) == 2) {
            view = mInflater.inflate(R.layout.item_doctor_question, parent, false);
            viewHolder = new ViewHolder(view, mClickListener);
        } else if (getItemViewType(position) == 4) {
            view = mInflater.inflate(R.layout.item_doctor_text, parent, false);
            viewHolder = new ViewHolder(view, mClickListener);
            viewHolder.tvContent = view.findViewById(R.id.tv_content);
            viewHolder.tvContent.setText(doctor.get(position).getReason());
        } else if (getItemViewType(position) == 3) {
            view = mInflater.inflate(R.layout.item_doctor_answer, parent, false);
            viewHolder = new ViewHolder(view, mClickListener);
            viewHolder.tvContent = view.findViewById(R.id.tv_content);
            viewHolder.tvContent.setText(doctor.get(position).getReason());

        }
        // Storing the position lets the holder's click report which entry was tapped.
        if (viewHolder != null) {
            viewHolder.itemPosition = position;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Adapter view types must lie between 0 and this count minus one, so a count of 5 leaves
        // room for types 1 to 4.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return doctor.get(position).getType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        RecyclerView mDataRecyclerview;
        CustomGridView resonGrid;
        TextView tvContent;
        /**
         * Stays NO_POSITION until getView assigns the row's position.
         */
        int itemPosition = RecyclerView.NO_POSITION;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener captured at construction is used, so clicks before any listener is set
            // do nothing and a newly set listener reaches only rows inflated afterwards.
            if (mListener != null) {
                mListener.onItemClick(v, itemPosition);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public void updateList(List<Doctor> doctor) {
        this.doctor = doctor;
        notifyDataSetChanged();
    }

    public void updateDoctor(Doctor doctor) {
        // Adds to the current list, which is the same object passed to the constructor or to
        // updateList.
        this.doctor.add(doctor);
        notifyDataSetChanged();
    }


}
