/*
 * Binds one supply listing (purchasePlant) into a row of the market list and opens the plant
 * detail screen when the row is tapped. The constructor looks up every child view once and
 * registers the holder as the row's click listener. bind stores the current item, and onClick
 * later reads its purchase id from it, so bind must run before any tap. The cover URL is a fixed
 * host plus the first comma-separated entry of the cover field. The creation time is parsed with a
 * fixed pattern and then formatted for display.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.Arrays;

public class GongViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView pic;
    private TextView tvLook;
    private TextView tvPrice;
    private TextView tvUnit;
    private TextView tvPlant;
    private TextView tvAddress;
    private ImageView vip;
    private ImageView jiaoyi;
    private TextView tvTime;

    /**
     * Replaced on every bind and read by onClick, so a recycled holder always opens the item it
     * shows now.
     */
    private purchasePlant item;
    /**
     * onClick casts this to BaseAty to start the detail screen, so the holder must be created with
     * that kind of context.
     */
    private Context mContext;

    public GongViewHolder(View itemView,Context mContext) {
        super(itemView);
        this.mContext=mContext;
         vip=itemView.findViewById(R.id.vip);
        jiaoyi=itemView.findViewById(R.id.jiaoyi);
         pic=itemView.findViewById(R.id.pic);
         tvLook=itemView.findViewById(R.id.tv_look);
        tvPrice=itemView.findViewById(R.id.tv_price);
         tvUnit=itemView.findViewById(R.id.tv_unit);
         tvPlant=itemView.findViewById(R.id.tv_plant);
         tvAddress=itemView.findViewById(R.id.tv_address);
         tvTime=itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(this);
    }

    public void bind(purchasePlant item) throws ParseException {
        this.item=item;
        Uri uri = Uri.parse("http://media.plant-market.example/"+getLogo(item.getCoverPic()));
        pic.setImageURI(uri);
        tvLook.setText(item.getLookCount()+"人查看");
        tvPrice.setText(item.getPrice());
        // The unit view is made visible on every bind, even when the price is empty.
        tvUnit.setVisibility(View.VISIBLE);

        tvUnit.setText("元/"+item.getUnit());
        tvPlant.setText(item.getPlantName());
        // Hidden first so that a recycled row does not keep an earlier badge. Grade "1" and grade
        // "2" each pick one of two badge images, and any other grade leaves the badge hidden.
        vip.setVisibility(View.GONE);
        if (item.getUserGrade().equals("1")){
            vip.setBackgroundResource(R.mipmap.mine_huang);
            vip.setVisibility(View.VISIBLE);
        }
        if (item.getUserGrade().equals("2")){
            vip.setBackgroundResource(R.mipmap.mine_zuan);
            vip.setVisibility(View.VISIBLE);
        }
        // The creation time must match year-month-day hour:minute:second. A ParseException is
        // passed on to the adapter, which leaves the rest of the row unbound.
        tvTime.setText(TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        // An empty district leaves the address view untouched, so a recycled row can keep the
        // previous item's district.
        if (!TextUtils.isEmpty(item.getDistrict())){
            tvAddress.setText(item.getDistrict());
        }


    }

    @Override
    public void onClick(View v) {
        Bundle bundle =new Bundle();
        bundle.putSerializable("goodId", item.getPurchaseId());
        ((BaseAty)mContext).startActivity(PlantDetailActivity.class,bundle);
    }
    /**
     * Takes the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", and an empty or null
     * field gives "", which leaves the URL as the bare host.
     */
    private String getLogo(String coverPic){
        String pic ="";
        if (!TextUtils.isEmpty(coverPic)){
            pic =(String) Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }
}
