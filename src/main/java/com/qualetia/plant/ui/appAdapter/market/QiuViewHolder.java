/*
 * Binds a purchase request (PurchaseInfo) into a row of the combined market list and opens the
 * purchase detail screen when tapped, passing the request id under "purchaseId". Views are looked
 * up once in the constructor. bind stores the item for onClick and fills in the name, quantity,
 * decoded specifications, relative creation time and district, with the same empty-field rules as
 * the request list adapter.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.ui.activity.market.PurchaseDetailActivity;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class QiuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
   private TextView tvPlant;
    private TextView tvNumber;
    private TextView tvSpe;
    private TextView tvTime;
    private TextView tvDistrict;
    private PurchaseInfo item;
    /**
     * Cast to BaseAty on click to start the detail screen.
     */
    private Context mContext;
    public QiuViewHolder(View itemView,Context mContext) {
        super(itemView);
        this.mContext=mContext;
        tvPlant=itemView.findViewById(R.id.tv_plant);
        tvNumber=itemView.findViewById(R.id.tv_number);
        tvSpe=itemView.findViewById(R.id.tv_spe);
        tvTime=itemView.findViewById(R.id.tv_creattime);
        tvDistrict=itemView.findViewById(R.id.tv_district);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
            // Reads the item stored by the last bind.
            Bundle bundle =new Bundle();
            bundle.putString("purchaseId", item.getPurchaseId());
            ((BaseAty)mContext).startActivity(PurchaseDetailActivity.class,bundle);
        }

    public void bind(PurchaseInfo item) throws ParseException {
        this.item=item;
        tvPlant.setText(item.getPurchaseName());
        tvNumber.setText(item.getPurchaseNum()+item.getUnit());
        // An empty specification leaves tvSpe untouched, so a recycled row can keep the previous
        // text.
        if (!TextUtils.isEmpty(item.getPurchaseSpecification())){
            tvSpe.setText(getSpe(item.getPurchaseSpecification()));
        }
        // Parsed only when non-empty. A malformed value throws ParseException, which MarketAdapter
        // catches and logs.
        if (!TextUtils.isEmpty(item.getCreateTime()))
        tvTime.setText(TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        if (!TextUtils.isEmpty(item.getDistrict())){
            tvDistrict.setText(item.getDistrict());

        }else {
            // An empty district shows the fixed fallback label instead of leaving the view blank.
            tvDistrict.setText("全国");

        }

    }
    /**
     * Turns the JSON array into "name:value " pairs and skips entries with an empty value. An
     * empty array yields "".
     */
    public String getSpe(String spe){
        String speString = "";

        List<CategorySpecification> list = AppJsonUtil.getMyArrayList(spe,CategorySpecification.class);
        for (CategorySpecification categorySpecification : list){
            if (!TextUtils.isEmpty(categorySpecification.getValue())){
                speString += categorySpecification.getSpecificationName()+":"+ categorySpecification.getValue() +" ";
            }
        }
        return  speString;

    }

}
