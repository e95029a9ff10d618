/*
 * Binds each second-hand listing (Secondary) into a recycled list row. The seller's avatar,
 * nickname, level badge and phone number all come from the user object attached to the item, and
 * the listing's own fields fill labelled text views. A call button leads through a confirmation
 * dialog to the phone dialer.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Secondary;

import java.text.ParseException;
import java.util.List;

public class FleaAdapter extends BaseQuickAdapter<Secondary, BaseViewHolder> {

    public FleaAdapter(int layoutResId, List<Secondary> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Secondary item, int position) throws ParseException {
    // Image paths from the server are relative, so the avatar path is prefixed with the media
    // host. Labels are added in front of the values, e.g. a title X is shown as 品种: X.
    helper.setImageByUrl(R.id.pic,"http://media.example/"+item.getAppUserVo().getHeadPic())
            .setTextViewText(R.id.tv_plant,"品种: "+item.getTitle())
            .setTextViewText(R.id.tv_name,item.getAppUserVo().getNickName())
            .setTextViewText(R.id.tv_number,"数量: "+item.getNumber())
            .setTextViewText(R.id.tv_specification,"规格: "+item.getSpecifications())
            .setTextViewText(R.id.tv_description,item.getDescription())
            .setTextViewText(R.id.tv_location,item.getAddress())
            .setTextViewText(R.id.tv_time,item.getCreateTime());
        initLv(item.getAppUserVo().getLevel(),(ImageView)helper.getView(R.id.img_lv));
       // The listener is set again on every bind and replaces the one from the row's previous
       // item. Because the item is captured as final, the dialog always dials the row's current
       // seller.
       helper.getView(R.id.call).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                //确认拨出电话
               new MaterialDialog(mContext).setMDMessage("是否立即拨打电话?")
                       .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                           @Override
                           public void dialogBtnOnClick() {
                               // ACTION_DIAL opens the dialer with the tel: number filled in. The
                               // user still has to press call, so no call permission is needed.
                               Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getAppUserVo().getMobilePhone()));
                               mContext.startActivity(intent);
                           }
                       })
                       .show();

           }
       });



    }

    /**
     * Maps seller levels 0 to 4 onto badges v1 to v5, e.g. level 2 shows v3. Any other level
     * leaves the background untouched.
     */
    private void initLv(int level, ImageView imgLv) {
        switch (level) {
            case 0:
                imgLv.setBackgroundResource(R.mipmap.v1);
                break;
            case 1:
                imgLv.setBackgroundResource(R.mipmap.v2);
                break;
            case 2:
                imgLv.setBackgroundResource(R.mipmap.v3);
                break;
            case 3:
                imgLv.setBackgroundResource(R.mipmap.v4);
                break;
            case 4:
                imgLv.setBackgroundResource(R.mipmap.v5);
                break;
        }
    }
}
