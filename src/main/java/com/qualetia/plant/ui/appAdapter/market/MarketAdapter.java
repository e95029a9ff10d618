/*
 * One RecyclerView adapter shows either supply listings or purchase requests below a header row,
 * with view_type choosing which. getItemViewType maps position 0 to the header when one is set,
 * and every other position to the supply or request holder. onBindViewHolder then reads the
 * matching list at position minus one. The lists are kept by reference: the add methods append to
 * the current list and the set methods replace it, each followed by a full refresh.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.domain.purchasePlant;

import java.text.ParseException;
import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<purchasePlant> purchasePlants;
    private List<PurchaseInfo> purchaseInfos;
    /**
     * Null until addHeaderView runs. It must be set before the first layout, because position 0 is
     * always counted as the header.
     */
    private View mHeaderView;//头部View
    /**
     * A value of 1 selects supply rows, and any other value selects request rows.
     */
    private int view_type =1;
    private final int VIEW_ZERO_TYPE = 0;
    private final int VIEW_ONE_TYPE = 1;
    private final int VIEW_TWO_TYPE = 2;

    public MarketAdapter(List<purchasePlant> purchasePlants, List<PurchaseInfo> purchaseInfoList) {
        this.purchasePlants = purchasePlants;
        this.purchaseInfos = purchaseInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        switch (viewType) {
            case VIEW_ZERO_TYPE:
                // Reached only when mHeaderView is non-null, because type 0 is returned only in
                // that case.
                myViewHolder = new HeaderViewHolder(mHeaderView);
                break;
            case VIEW_ONE_TYPE:
                myViewHolder = new GongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_g, parent, false), parent.getContext());
                break;
            case VIEW_TWO_TYPE:
                myViewHolder = new QiuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false), parent.getContext());
                break;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_ONE_TYPE:
                GongViewHolder gongViewHolder = ((GongViewHolder) holder);
                // Offset by one for the header row, so position 1 binds the first listing.
                purchasePlant purchasePlant=purchasePlants.get(position- 1);
                try {
                    gongViewHolder.bind(purchasePlant);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;

            case VIEW_TWO_TYPE:
                QiuViewHolder qiuViewHolder = ((QiuViewHolder) holder);
                // The same one-row offset applies to the request list.
                PurchaseInfo purchaseInfo=purchaseInfos.get(position- 1);
                try {
                    qiuViewHolder.bind(purchaseInfo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;

        }

    }
    /**
     * Only stores the mode and does not notify, so callers must refresh for the counts and view
     * types to change.
     */
    public void setType(int type){
        this.view_type=type;

    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return VIEW_ZERO_TYPE;
        }
        if (view_type == 1) {
            return VIEW_ONE_TYPE;
        }
        return VIEW_TWO_TYPE;
    }


    /**
     * 获取itemCount
     */
    @Override
    public int getItemCount() {

        // Always one more than the size of the active list to allow for the header, so 10 requests
        // give 11 rows.
        if (view_type == 1) {
            return purchasePlants.size() + 1;
        } else {
            return purchaseInfos.size() + 1;
        }

    }

    /**
     * 设置头部
     */
    public void addHeaderView(View view) {
        mHeaderView = view;
        // Announces a single inserted row at the top of the list.
        notifyItemInserted(0);
    }
    public void setAddGongData(List<purchasePlant> purchasePlants){
        // Appends into the list given to the constructor or the last set method, so that list must
        // be mutable.
        this.purchasePlants.addAll(purchasePlants);
        notifyDataSetChanged();
    }
    public void setGongNewData(List<purchasePlant> purchasePlants){
        this.purchasePlants=purchasePlants;
        notifyDataSetChanged();
    }
    public void setQiuNewData(List<PurchaseInfo> purchaseInfos){
        this.purchaseInfos=purchaseInfos;
        notifyDataSetChanged();
    }
    public void addQiuData(List<PurchaseInfo> purchaseInfos){
        // Like setAddGongData, but for the request list.
        this.purchaseInfos.addAll(purchaseInfos);
        notifyDataSetChanged();
    }

}
