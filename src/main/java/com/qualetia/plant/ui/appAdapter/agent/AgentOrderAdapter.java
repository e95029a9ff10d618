/*
 * Renders agent orders: each row gets a status image, an optional shipping number, the order
 * number, the total fee with two decimals, the combined city and address, the contact phone and
 * name, the creation time and a status label. Status 4 drives both the completed image and the
 * final label, so the two agree for every status value.
 */
package com.qualetia.plant.ui.appAdapter.agent;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.AgentOrder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class AgentOrderAdapter extends BaseQuickAdapter<AgentOrder, BaseViewHolder> {

    public AgentOrderAdapter(int layoutResId, @Nullable List<AgentOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentOrder item, int position) throws ParseException {
        // Only status 4 gets the agent_order_on image; every other value, including ones outside 0
        // to 4, gets agent_order_no.
        if (item.getStatus() != 4) {
            helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.agent_order_no);
        } else {
            helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.agent_order_on);
        }

        // A null or empty shipping number hides the view entirely instead of leaving a blank line
        // in the row.
        if(!TextUtils.isEmpty(item.getShippingNum())) {
            helper.getView(R.id.tv_order_kuai).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_order_kuai,item.getShippingNum());
        }else {
            helper.getView(R.id.tv_order_kuai).setVisibility(View.GONE);
        }

        helper.setTextViewText(R.id.tv_order_num, item.getOrderNum());
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, e.g. 0.5
        // becomes 0.50 and 12.3 becomes 12.30.
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setTextViewText(R.id.tv_money, df.format(item.getTotalFee()));
        // City and address are joined with no separator between them.
        helper.setTextViewText(R.id.tv_order_address, item.getCity() + item.getAddress());
        helper.setTextViewText(R.id.tv_order_phone, item.getPhone());
        helper.setTextViewText(R.id.tv_order_name, item.getUserName());
        helper.setTextViewText(R.id.tv_order_time, item.getCreateTime());
        // Statuses 0 to 4 map to labels; any other value leaves the label text unchanged.
        switch (item.getStatus()) {
            case 0:
                helper.setTextViewText(R.id.tv_order_status, "未支付");
                break;
            case 1:
                helper.setTextViewText(R.id.tv_order_status, "已付款");
                break;
            case 2:
                helper.setTextViewText(R.id.tv_order_status, "未发货");
                break;
            case 3:
                helper.setTextViewText(R.id.tv_order_status, "已发货");
                break;
            case 4:
                helper.setTextViewText(R.id.tv_order_status, "交易成功");
                break;
        }
    }
}
