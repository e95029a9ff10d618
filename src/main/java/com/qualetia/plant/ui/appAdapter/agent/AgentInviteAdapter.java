/*
 * Lists invited users, showing each invitee's phone and creation time plus a status label picked
 * from the numeric invite status.
 */
package com.qualetia.plant.ui.appAdapter.agent;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.AgentInvite;

import java.text.ParseException;
import java.util.List;

public class AgentInviteAdapter extends BaseQuickAdapter<AgentInvite, BaseViewHolder> {
    public AgentInviteAdapter(int layoutResId, @Nullable List<AgentInvite> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AgentInvite item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_phone,item.getPhone());
        helper.setTextViewText(R.id.tv_creattime,item.getCreateTime());
        // Statuses 0 and 1 get fixed labels and 2 clears the text. Any other value writes nothing,
        // so the view keeps whatever text it last held.
        switch (item.getStatus()) {
            case 0:
                helper.setTextViewText(R.id.tv_status,"已邀请");
                break;
            case 1:
                helper.setTextViewText(R.id.tv_status,"邀请成功");
                break;
            case 2:
                helper.setTextViewText(R.id.tv_status,"");

                break;
        }
    }
}
