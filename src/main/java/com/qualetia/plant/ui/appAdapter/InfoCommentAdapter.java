/*
 * Binds the comments on an information item into rows and lets the user reply to one. Each row
 * shows the author, text, like count and a relative time built from the creation timestamp. When
 * the comment answers another, the row also shows the quoted original. Tapping the comment icon
 * opens a reply dialog whose send callback checks login, adjusts the reply target and sends the
 * reply through the hosting activity, so the adapter's Context must be a BaseAty.
 */
package com.qualetia.plant.ui.appAdapter;

import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.InfoComments;
import com.qualetia.plant.http.InfoApi;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InfoCommentAdapter extends BaseQuickAdapter<InfoComments, BaseViewHolder> {
    /**
     * Kept as a field so the send callback can dismiss the dialog that called it; it is replaced
     * each time a comment icon is tapped.
     */
    private CommentDialog commentDialog;

    public InfoCommentAdapter(int layoutResId, List<InfoComments> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InfoComments item, int position) throws ParseException {
        // The reply block is hidden for plain comments and shown with the original author and text
        // otherwise. Both states are set because rows are recycled.
        if (item.getReply()==null){
            helper.getView(R.id.reply).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.reply).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_tcontent,item.getReply().getDetails());
            helper.setTextViewText(R.id.tv_tname,"原评论:"+item.getReply().getFromUserName());
        }
        helper.setImageByUrl(R.id.pic, "http://media.example/"+item.getFromUserPic());
        helper.setTextViewText(R.id.tv_like,item.getLikeTimes()+"");
        // The creation time is parsed with the yyyy-MM-dd HH:mm:ss pattern before TimeUtil formats
        // it. A string in any other form throws ParseException out of convert.
        helper.setTextViewText(R.id.tv_fname,item.getFromUserName())
                .setTextViewText(R.id.tv_fcontent,item.getDetails())
                .setTextViewText(R.id.tv_time, TimeUtil.getTimeFormatText(stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        helper.getView(R.id.img_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helper.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets a prompt naming this comment's author, together with the comment
                // id and the author's user id.
                commentDialog=new CommentDialog(mContext,"回复"+item.getFromUserName()+"的评论",item.getCommentId(),item.getFromUserId(),new CommentDialog.SendBackListener() {
                    @Override
                    public void sendBack(final String inputText,  String parentId, String toUserId) {
                        // When no user is logged in, this opens the quick login screen and sends
                        // nothing.
                        if (!UserInfoManger.isLogin()){
                            ((BaseAty)mContext).startActivity(QuickLoginAty.class,null);
                            return;
                        }
                        //评论回复
                       if (toUserId.equals(UserInfoManger.getUserId())){
                           parentId="";
                           toUserId="";
                       }
                        // The dialog is dismissed and a loading dialog shown first. The request
                        // built from InfoApi is then handed to the activity's doHttp along with
                        // the number 5.
                        commentDialog.dismissDialog();
                        ((BaseAty)mContext).showLoadingContentDialog();
                        InfoApi api = RetrofitUtils.createApi(InfoApi.class);
                        ((BaseAty)mContext).doHttp(api.replyInfoComment(item.getInformationId(),
                                parentId,
                                UserInfoManger.getUserId(),
                                toUserId,
                                        inputText), 5);
                    }
                });
                commentDialog.show(((BaseAty)mContext).getSupportFragmentManager(), "Dialog");


            }
        });
    }
    /**
     * Parses strTime with a new SimpleDateFormat for the given pattern in the default locale; an
     * unparseable string throws ParseException.
     */
    public Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

}
