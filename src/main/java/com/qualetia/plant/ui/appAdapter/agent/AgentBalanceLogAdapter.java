/*
 * Fills each balance-log row with the entry's remark, amount and creation time, exactly as the
 * AgentBalanceLog holds them and without any formatting.
 */
package com.qualetia.plant.ui.appAdapter.agent;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.AgentBalanceLog;

import java.text.ParseException;
import java.util.List;

public class AgentBalanceLogAdapter extends BaseQuickAdapter<AgentBalanceLog, BaseViewHolder> {
    public AgentBalanceLogAdapter(int layoutResId, @Nullable List<AgentBalanceLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentBalanceLog item, int position) throws ParseException {
        // The setter returns the holder, so the three texts are set in one chain, and the amount
        // and time are shown as given.
        helper.setTextViewText(R.id.tv_remark, item.getRemark())
                .setTextViewText(R.id.tv_money, item.getAmount())
                .setTextViewText(R.id.tv_time, item.getCreateTime());
    }
}
