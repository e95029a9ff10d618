/*
 * Shows a user's orders, each row holding a nested non-scrolling list of its goods built by
 * OrderItemAdapter. The row maps the status code to a label, shows the goods count and a
 * two-decimal total, and opens OrderDetailActivity with the order id when tapped. A pay button
 * appears only for status 1 when the current user is not the seller. Sign taps from a nested goods
 * row are passed up with both the outer order position and the inner goods position through the
 * listener set via setOnItemClick.
 */
package com.qualetia.plant.ui.appAdapter.order;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Goods;
import com.qualetia.plant.domain.OrderPlant;
import com.qualetia.plant.ui.activity.order.OrderDetailActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderPlant, BaseViewHolder> {

    private onItemClick onItemClick;
    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MyOrderAdapter(int layoutResId, List<OrderPlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderPlant item, final int position) throws ParseException {
        // "#0.00" always gives at least one integer digit and exactly two decimals, e.g. 12.5
        // becomes "12.50" and 0.3 becomes "0.30".
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setTextViewText(R.id.tv_order, item.getOrderNum());
        // Codes 6 to 8 and any other unlisted value hit default, leaving tv_status with the text a
        // recycled row last had.
        switch (item.getStatus()){
            case 0:
                helper.setTextViewText(R.id.tv_status,"待确认");
                break;
            case 1:
                helper.setTextViewText(R.id.tv_status,"待付款");
                break;
            case 2:
                helper.setTextViewText(R.id.tv_status,"待发货");
                break;
            case 3:
                helper.setTextViewText(R.id.tv_status,"待收货");
                break;
            case 4:
                helper.setTextViewText(R.id.tv_status,"平台审核");
                break;
            case 5:
                helper.setTextViewText(R.id.tv_status,"已完成");
                break;
            case 9:
                helper.setTextViewText(R.id.tv_status,"已取消");
                break;
            default:break;
        }
        // Vertical scrolling is turned off so the inner list does not compete with the outer list
        // for scroll gestures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView rvData= (RecyclerView) helper.getView(R.id.rv_data);
        rvData.setLayoutManager(linearLayoutManager);
        // A new inner adapter is built on every bind, so the nested list always shows this order's
        // goods and this order's callback.
        OrderItemAdapter orderItemAdapter=new OrderItemAdapter(R.layout.item_order_my,item.getGoods());
        orderItemAdapter.setOnSign(new OrderItemAdapter.OnSign() {
            @Override
            public void GoodsSign(int pos, Goods goods) {
                onItemClick.Sign(item, position, pos, goods);
            }
        });
        rvData.setAdapter(orderItemAdapter);
        // Counts list entries, not summed quantities, e.g. three goods of two each still read
        // 共计3件.
        helper.setTextViewText(R.id.tv_num,"共计"+item.getGoods().size()+"件");
        helper.setTextViewText(R.id.tv_price,df.format(item.getTotalFee()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",item.getOrderId());
                ((BaseAty) mContext).startActivity(OrderDetailActivity.class,bundle);
            }
        });
        // Calls equals on the current user id to compare it with the seller's user id; only a
        // buyer viewing an unpaid order sees the pay button.
        helper.setViewVisibility(R.id.tv_pay, item.getStatus() == 1 && !UserInfoManger.getUserId().equals(item.getSellerUser().getUserId()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.payClick(position, v);
            }
        });
        // Touches on the nested list are handed to the row view's onTouchEvent, so a tap over the
        // goods still reaches the row click that opens order details; the returned value tells the
        // list whether the event was consumed.
        helper.getView(R.id.rv_data).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.getConvertView().onTouchEvent(event);
            }
        });

    }

    /**
     * payClick gets the outer position and the tapped button; Sign gets the order, its position,
     * the goods position inside it and the goods.
     */
    public interface onItemClick{
        void payClick(int position, View view);
        void Sign(OrderPlant order,int index,int childIndex, Goods goods);
    }
}
