/*
 * Renders order rows with order number, payment, recipient, phone, address and time, then picks
 * the action buttons and status image from the order status. Status 0 shows a pay button, status 3
 * shows a confirm-receipt button, and statuses 1 and 4 show neither. Any other value leaves the
 * buttons and image as a recycled row last set them. Button taps go to the listener set through
 * setOnItemClick, which has to be set before a pay or confirm button is tapped.
 */
package com.qualetia.plant.ui.appAdapter.order;

import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.CountryOrder;

import java.text.ParseException;
import java.util.List;

public class CountryOrderAdapter extends BaseQuickAdapter<CountryOrder, BaseViewHolder> {
    /**
     * The receiver for both buttons; it is read at click time, not at bind time, so setting it
     * after binding still takes effect.
     */
    private onItemClick onItemClick;
    public void setOnItemClick(CountryOrderAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public CountryOrderAdapter(int layoutResId, List<CountryOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CountryOrder item, final int position) throws ParseException {
        helper.setTextViewText(R.id.tv_order_num,item.getOrderNum())
                .setTextViewText(R.id.tv_money,""+item.getPayment())
                .setTextViewText(R.id.tv_order_name,item.getName())
                .setTextViewText(R.id.tv_order_phone,item.getPhone())
                .setTextViewText(R.id.tv_order_address,item.getAddress())
                .setTextViewText(R.id.tv_order_time,item.getCreateTime());
        // There is no case 2, so status 2 falls to default like any unlisted value and changes no
        // view.
        switch (item.getStatus()){
            case 0://待支付
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sure).setVisibility(View.GONE);
                // The listener captures this bind's position and item, and rebinding a recycled
                // view replaces it with the new row's values.
                helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.payClick(position,item);
                    }
                });
                helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.order_pay_no);
                break;
            case 1://待发货
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_sure).setVisibility(View.GONE);
                helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.order_pay);
                break;
            case 3://待收货
                helper.getView(R.id.tv_sure).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.order_sure);
                helper.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.Onsign(position,item);
                    }
                });
                break;
            case 4://已完成
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_sure).setVisibility(View.GONE);
                helper.getView(R.id.img_status).setBackgroundResource(R.mipmap.agent_order_on);
                break;
            default:
                break;
        }
    }
    /**
     * Implemented by the hosting screen: payClick handles status-0 rows and Onsign handles
     * status-3 rows, both receiving the row position and its order.
     */
    public interface onItemClick{
        void payClick(int position,CountryOrder data);
        void Onsign(int position,CountryOrder data);
    }
}
