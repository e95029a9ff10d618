/*
 * Feeds a list of purchases to a RecyclerView and inflates one of two row layouts by view type.
 * Type 1 rows hold plant, specification, address, quote, number and time text. Type 2 rows add a
 * picture and a price. Each holder forwards taps on its whole row to the listener it received at
 * creation. updateList swaps the backing list and redraws every row.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Purchase;

import java.util.Arrays;
import java.util.List;

public class AnxiousAdapter extends RecyclerView.Adapter<AnxiousAdapter.ViewHolder>{

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mClickListener;

    private List<Purchase> purchases;

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView tvName;
        TextView tvNumber;
        SimpleDraweeView imageView;
        TextView tvPlant;
        TextView tvSpecification;
        TextView tvAddress;
        TextView tvQuotesno;

        TextView tvPrice;
        TextView tvTime;

        /**
         * Copied from the adapter when the holder is built, so later changes to the adapter's
         * listener do not reach this holder.
         */
        private OnItemClickListener mListener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            // The holder itself handles clicks on the entire row and passes them to mListener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(v, getPosition());
        }

    }

    /**
     * The list is kept by reference, not copied. Changes the caller makes appear once the adapter
     * is notified.
     */
    public AnxiousAdapter(List<Purchase> purchases, Context context) {
        this.purchases = purchases;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Call this before the RecyclerView creates its first holders, since each holder keeps the
     * listener it was given at construction.
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    @Override
    public AnxiousAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        View v = null;
        // Each branch fills only the views its layout contains, so a holder's other view fields
        // stay null.
        switch (viewType) {
            case 1: {
                v = mInflater.inflate(R.layout.view_purchase, parent, false);
                viewHolder = new ViewHolder(v, mClickListener);
                viewHolder.tvPlant = (TextView) v.findViewById(R.id.tv_plant);
                viewHolder.tvSpecification = (TextView) v.findViewById(R.id.tv_specification);
                viewHolder.tvAddress = (TextView) v.findViewById(R.id.tv_address);
                viewHolder.tvQuotesno = (TextView) v.findViewById(R.id.tv_quotesno);
                viewHolder.tvNumber = (TextView) v.findViewById(R.id.tv_number);
                viewHolder.tvTime = (TextView) v.findViewById(R.id.tv_time);
            }
            break;
            case 2: {
                v = mInflater.inflate(R.layout.view_g_purchase, parent, false);
                viewHolder = new ViewHolder(v, mClickListener);
                viewHolder.imageView = (SimpleDraweeView) v.findViewById(R.id.pic);
                viewHolder.tvPlant = (TextView) v.findViewById(R.id.tv_plant);
                viewHolder.tvSpecification = (TextView) v.findViewById(R.id.tv_specification);
                viewHolder.tvAddress = (TextView) v.findViewById(R.id.tv_address);
                viewHolder.tvPrice = (TextView) v.findViewById(R.id.tv_price);
            }
            break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AnxiousAdapter.ViewHolder holder, final int position) {
        purchases.get(position);
    }

    /**
     * Returns the first comma-separated entry of coverPic, or an empty string when coverPic is
     * null or empty. For example, "a.jpg,b.jpg" gives "a.jpg".
     */
    private String getLogo(String coverPic){
        String pic = "";
        if (!TextUtils.isEmpty(coverPic)) {
            pic = Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }


    @Override
    public int getItemCount() {
        // The backing list must be non-null, because its size is read directly.
        return purchases.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * rather than animating single changes.
     */
    public void updateList(List<Purchase> list) {
        this.purchases = list;
        notifyDataSetChanged();
    }


}
