/*
 * Package-private adapter that MyOrderAdapter uses for the goods inside one order. Each row shows
 * name, two-decimal unit price, quantity, description and the first cover image. A status button
 * is then set from the goods status: hidden for 0, a grey disabled label for 1, 2 and 4, and a
 * green enabled sign button for 3. Every row attaches a click listener that forwards to OnSign,
 * but a disabled view does not dispatch clicks, so the callback fires only while the button is
 * enabled.
 */
package com.qualetia.plant.ui.appAdapter.order;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Goods;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

class OrderItemAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private OnSign onSign;

    public void setOnSign(OnSign onSign) {
        this.onSign = onSign;
    }

    public OrderItemAdapter(int layoutResId, List<Goods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Goods item, final int position) throws ParseException {
        // Same "#0.00" pattern as the outer order row; e.g. 8 becomes "8.00", shown as "￥8.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setTextViewText(R.id.tv_title, item.getGoodsName())//商品名称
                .setTextViewText(R.id.tv_pro_price, "￥" + df.format(item.getPrice()))//单价
                .setTextViewText(R.id.tv_pro_num, "x" + item.getNum())//数量
                .setTextViewText(R.id.tv_dec, item.getTitle());//描述
        // Takes the text before the first comma of the cover string, as the other adapters here
        // do.
        helper.setImageByUrl(R.id.pic, "http://plant-oss.example/" + Arrays.asList(item.getCoverPic().split(",")).get(0));
        switch (item.getStatus()) {
            case 0:
                helper.getView(R.id.rl_goods_status).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.rl_goods_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_goods_status).setBackgroundResource(R.drawable.shape_order_gray);
                helper.getView(R.id.tv_goods_status).setEnabled(false);
                helper.setTextViewTextColor(R.id.tv_goods_status, ContextCompat.getColor(mContext, R.color.light_gray));
                helper.setTextViewText(R.id.tv_goods_status, "未发货");
                break;
            // Status 2 shows the same grey label as status 1 and also writes that label into
            // tv_status.
            case 2:
                helper.getView(R.id.rl_goods_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_goods_status).setBackgroundResource(R.drawable.shape_order_gray);
                helper.getView(R.id.tv_goods_status).setEnabled(false);
                helper.setTextViewTextColor(R.id.tv_goods_status, ContextCompat.getColor(mContext, R.color.light_gray));
                helper.setTextViewText(R.id.tv_goods_status, "未发货");
                helper.setTextViewText(R.id.tv_status, "未发货");
                break;
            case 3:
                helper.getView(R.id.rl_goods_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_goods_status).setBackgroundResource(R.drawable.shape_order_green);
                helper.setTextViewTextColor(R.id.tv_goods_status, ContextCompat.getColor(mContext, R.color.blue_main));
                helper.setTextViewText(R.id.tv_goods_status, "签收");
                // The only branch that enables the button, which is what lets a sign tap reach the
                // callback.
                helper.getView(R.id.tv_goods_status).setEnabled(true);

                break;
            case 4:
                helper.getView(R.id.rl_goods_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_goods_status).setBackgroundResource(R.drawable.shape_order_gray);
                helper.setTextViewText(R.id.tv_goods_status, "已签收");
                helper.setTextViewTextColor(R.id.tv_goods_status, ContextCompat.getColor(mContext, R.color.light_gray));
                helper.getView(R.id.tv_goods_status).setEnabled(false);
                break;
            default:
                break;
        }
        // Set for every status; the enabled state chosen above decides whether a tap fires it.
        helper.getView(R.id.tv_goods_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSign.GoodsSign(position, item);
            }
        });
    }

    /**
     * Implemented in MyOrderAdapter, which adds the outer order and its position before calling
     * its own listener.
     */
    public interface OnSign {
        void GoodsSign(int pos, Goods goods);
    }
}
