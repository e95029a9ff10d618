/*
 * Supplies a list view with promotion-duration options, each showing the day count, the total
 * price and a struck-through original price. The caller marks one choice with select, which stores
 * the position and triggers a redraw. getView then paints that row white on the selected
 * background and gives every other row the unselected colours. Rows are recycled through a
 * ViewHolder kept in the view's tag, so findViewById runs only when a row is first inflated.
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
import com.qualetia.plant.domain.PromoteConfig;

import java.util.ArrayList;
import java.util.List;

public class PromoteAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor assigns the caller's list in place of this empty one, so the count and the
     * rows follow that list.
     */
    private List<PromoteConfig> promoteConfigList=new ArrayList<>();
    public PromoteAdapter(Context context, List<PromoteConfig> promoteConfigList) {
        mContext = context;
        this.promoteConfigList = promoteConfigList;
    }


    @Override
    public int getCount() {
        return promoteConfigList.size();
    }

    @Override
    public Object getItem(int position) {
        return promoteConfigList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id keeps its meaning only while the list order
        // is unchanged.
        return position;
    }

    /**
     * Selected position; -1 matches no row, so nothing is highlighted until select is called.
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
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_promote,null);
            viewHolder.tvName= (TextView) convertView.findViewById(R.id.name);
            viewHolder.tvPrice= (TextView) convertView.findViewById(R.id.price);
            viewHolder.tvYuanPrice= (TextView) convertView.findViewById(R.id.yuan_price);
            viewHolder.ly= (LinearLayout) convertView.findViewById(R.id.ly);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        PromoteConfig promoteConfig=promoteConfigList.get(position);
        // Both branches set the colours and the background because a recycled row may carry
        // styling from a different position.
        if(position==index){
            if(promoteConfig!=null) {
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvYuanPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.ly.setBackgroundResource(R.mipmap.item_promote);
            }
        }else{
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_promote));
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.yellow));
            viewHolder.tvYuanPrice.setTextColor(mContext.getResources().getColor(R.color.yuan_price));
            viewHolder.ly.setBackgroundResource(R.mipmap.item_promote_un);
        }
        viewHolder.tvName.setText(promoteConfig.getPromoteDay()+"天");
        viewHolder.tvPrice.setText("￥ "+promoteConfig.getTotalPrice());
        viewHolder.tvYuanPrice.setText("原价: ￥ "+promoteConfig.getOriginPrice());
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
        TextView tvName,tvPrice,tvYuanPrice;
        LinearLayout ly;
    }
}
