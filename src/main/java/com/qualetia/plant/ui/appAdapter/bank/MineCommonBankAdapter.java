/*
 * Displays saved bank cards. Each row shows a bank name and card type taken from the stored bank
 * name, the last four characters of the card number, a bank icon chosen by name matching, and a
 * background that cycles by position. The delete icon is registered for clicks here, but what a
 * tap does is left to whoever listens to the adapter.
 */
package com.qualetia.plant.ui.appAdapter.bank;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.BankInfo;

import java.util.List;

public class MineCommonBankAdapter extends BaseQuickAdapter<BankInfo,BaseViewHolder> {
    public MineCommonBankAdapter(int layoutResId, @Nullable List<BankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfo item, int position) {
        String getCardNumber = item.getCardNo();
        // Keeps only the last four characters, e.g. 1234567890 gives 7890, so this row never puts
        // the full card number on screen.
        String getCardNumberStr = getCardNumber.substring(getCardNumber.length()-4, getCardNumber.length());
        String getCardName ="";
        String getCardNumberName ="";

        // A bank name such as A.B is read as name A and card type B. split takes a regex, so the
        // dot is escaped to match a literal dot, and any parts after the second are ignored. With
        // no dot, the whole name fills both labels.
        if(item.getBankName().contains(".")){
            String[] sourceStrArray = item.getBankName().split("\\.");
            getCardName = sourceStrArray[0];
            getCardNumberName = sourceStrArray[1];
        }else {
            getCardName= item.getBankName();
            getCardNumberName= item.getBankName();
        }

        helper.setTextViewText(R.id.card_name,getCardName);
        helper.setTextViewText(R.id.card_number_name,getCardNumberName);//type
        helper.setTextViewText(R.id.carde_number_d,getCardNumberStr);//尾号

            // Icons are picked by the first fragment the card name contains, tested top to bottom.
            // A name holding several fragments gets the icon of the earliest one, so the broad
            // fragment tested near the end applies only when nothing above it matched. A name
            // matching none falls back to the generic yinhka icon.
            if ( getCardName.contains("光大")) {
                helper.setImageByResource(R.id.mine_img,R.mipmap.icon_guangda3x);
            } else if ( getCardName.contains("恒丰")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_hengfeng3x);
            } else if ( getCardName.contains("华夏")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_huaxia3x);
            } else if (getCardName.contains("工商")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_icbc3x);
            } else if (  getCardName.contains("建设")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_jianshe3x);
            } else if (getCardName.contains("交通")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_jiaotong3x);
            } else if (getCardName.contains("民生")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_minsheng3x);
            } else if (getCardName.contains("南京")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_nanjing3x);
            } else if (getCardName.contains("宁波")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_ningbio3x);
            } else if ( getCardName.contains("农业")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_nongye3x);
            } else if ( getCardName.contains("浦东")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_pudong3x);
            } else if (getCardName.contains("人民")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_renmin3x);
            } else if ( getCardName.contains("上海")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_shanghai3x);
            } else if (getCardName.contains("深圳")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_shenzhen3x);
            } else if (getCardName.contains("招商")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_zhaoshang3x);
            } else if ( getCardName.contains("浙商")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.icon_zheshang3x);
            } else if ( getCardName.contains("兴业")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.xingye3x);
            } else if ( getCardName.contains("邮政")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.youzheng3x);
            } else if ( getCardName.contains("中国")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.zhongguo3x);
            } else if ( getCardName.contains("中信")) {
                helper.setImageByResource(R.id.mine_img, R.mipmap.zhongxin3x);
            } else {
                helper.setImageByResource(R.id.mine_img, R.mipmap.yinhka);
            }


        // Backgrounds cycle through shape_bule_round4, shape_red_round4 and shape_hui_round4 by
        // position. For example, position 4 gives 4 % 3 = 1 and the red shape, and the three
        // branches cover every non-negative position.
        if (position % 3 == 0) {
            helper.setBackgroundDrawable(R.id.re, mContext.getResources().getDrawable(R.drawable.shape_bule_round4));
        } else if (position % 3 == 1) {
            helper.setBackgroundDrawable(R.id.re, mContext.getResources().getDrawable(R.drawable.shape_red_round4));
        } else if (position % 3 == 2) {
            helper.setBackgroundDrawable(R.id.re, mContext.getResources().getDrawable(R.drawable.shape_hui_round4));
        }

        //删除图标监听
        helper.addOnClickListener(R.id.delete);
    }
}
