/*
 * Lists membership tiers with name, remark, yearly price and a struck-through original price, and
 * highlights the one chosen through select. select stores the position and triggers a redraw.
 * getView then styles that row white and, for the two tier names it recognises, picks a
 * tier-specific background and writes a fixed original price. Every other row gets the unselected
 * colours and a shared background. Rows are recycled through a ViewHolder held in the view's tag.
 */
package com.qualetia.plant.ui.appAdapter.promote;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.Vip;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends BaseAdapter {
    private Context mContext;
    private List<Vip> vipList=new ArrayList<>();
    public VipAdapter(Context context, List<Vip> vipList) {
        mContext = context;
        this.vipList = vipList;
    }


    @Override
    public int getCount() {
        return vipList.size();
    }

    @Override
    public Object getItem(int position) {
        return vipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 matches no position, so no tier is highlighted until select is called; select(2) on a
     * three-item list restyles only the third row.
     */
    private int index=-1;
    public void select(int index){
        this.index=index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            // Inflating with a null parent means the item's root layout params are not resolved
            // against a parent.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_vip,null);
            viewHolder.tvName= (TextView) convertView.findViewById(R.id.name);
            viewHolder.tvPrice= (TextView) convertView.findViewById(R.id.price);
            viewHolder.tvYuanPrice= (TextView) convertView.findViewById(R.id.yuan_price);
            viewHolder.tvRemark= (TextView) convertView.findViewById(R.id.remark);
            viewHolder.ly= (LinearLayout) convertView.findViewById(R.id.ly);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        Vip vip=vipList.get(position);
        if(position==index){
            if(vip!=null) {
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvRemark.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvYuanPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                // The tier is matched by its exact display name. Only these two names set a tier
                // background and an original-price text.
                if(vip.getVipName().equals("黄金会员")){
                    viewHolder.ly.setBackgroundResource(R.mipmap.item_huang);
                    viewHolder.tvYuanPrice.setText("原价: ￥ 6800元");
                }
                if(vip.getVipName().equals("钻石会员")){
                    viewHolder.ly.setBackgroundResource(R.mipmap.item_zuan);
                    viewHolder.tvYuanPrice.setText("原价: ￥ 18800元");
                }

            }
        }else{
            // Unselected rows share one background whatever the tier. The remark takes a lighter
            // colour here than in the selected style.
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_promote));
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.yellow));
            viewHolder.tvRemark.setTextColor(mContext.getResources().getColor(R.color.light_yellow));
            viewHolder.tvYuanPrice.setTextColor(mContext.getResources().getColor(R.color.yuan_price));
            viewHolder.ly.setBackgroundResource(R.mipmap.item_vip_un);
        }
        viewHolder.tvName.setText(vip.getVipName());
        viewHolder.tvRemark.setText(vip.getRemark());
        // A price of 98 shows as "￥ 98/年", the yearly suffix being added here rather than taken
        // from the data.
        viewHolder.tvPrice.setText("￥ "+vip.getPrice()+"/年");
        viewHolder.tvYuanPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        return convertView;
    }

    /**
     * ListView优化
     * 作用:
     * 1.复用之前的view对象
     * 2.减少每次调用findViewById()方法
     */
    public class ViewHolder{
        TextView tvName,tvPrice,tvYuanPrice,tvRemark;
        LinearLayout ly;
    }
}
