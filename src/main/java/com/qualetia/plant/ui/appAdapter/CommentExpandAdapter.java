/*
 * Feeds an ExpandableListView with a two-level comment thread. Each group is a top-level
 * PlantComments, and its children are that comment's getChildComments replies. Group rows show the
 * author's avatar, name, time and text, and their comment icon opens a CommentDialog. The dialog's
 * send callback either sends a logged-out user to QuickLoginAty or posts a reply through the
 * hosting activity. Child rows show the reply text, who replied to whom, and the time, and the
 * context must be a BaseAty because the reply flow casts it.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.http.PlantBBSApi;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.commentsDialog.CommentDialog;

import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    private Context mContext;
    private List<PlantComments> commentses;


    /**
     * Holds the most recently opened reply dialog so the send callback can dismiss it; opening a
     * dialog from any row replaces it.
     */
    private CommentDialog commentDialog;

    public CommentExpandAdapter(Context context, List<PlantComments> commentses) {
        mContext = context;
        this.commentses = commentses;
    }

    /**
     * Swaps in the new list object itself and redraws; every later group and child lookup reads
     * from this list.
     */
    public void setNewData(List<PlantComments> commentses) {
        this.commentses = commentses;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which is the same object the caller handed in, so the caller
     * sees the new comment too; the view is refreshed either way.
     */
    public void addData(PlantComments comments) {
        if (commentses != null) {
            commentses.add(comments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return commentses.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list and an empty one both count as zero children, so that group draws with
        // no reply rows beneath it.
        if (commentses.get(groupPosition).getChildComments() == null) {
            return 0;
        } else if (commentses.get(groupPosition).getChildComments().size() > 0) {
            return commentses.get(groupPosition).getChildComments().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentses.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up by position in the same reply list that getChildrenCount
        // measured.
        return commentses.get(groupPosition).getChildComments().get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one id with the base class helper, so ids
        // follow list positions.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        //创建一个视图对象
        GroupHolder groupHolder;
        // Reuses a recycled row when one is passed in and keeps its holder in the view tag, so the
        // findViewById lookups run only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_comment, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        //获取他的评论
        final PlantComments fcomment = commentses.get(groupPosition);
        // The avatar path stored on the comment is relative; the fixed image host prefix is
        // prepended to form the full URL.
        groupHolder.img.setImageURI("http://img-bucket.example/" + fcomment.getFromUserPic());
        groupHolder.tv_name.setText(fcomment.getFromUserName());
        groupHolder.tv_time.setText(fcomment.getCreateTime());
        groupHolder.tv_content.setText(fcomment.getDetails());
        // The listener is set again on every bind so a recycled row always replies to the comment
        // it now shows, not the one it showed before.
        groupHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is titled with the author's name and carries this comment's id as the
                // parent and the author's id as the reply target; these come back as parentId and
                // toUserId in sendBack.
                commentDialog = new CommentDialog(mContext, "回复" + fcomment.getFromUserName(), fcomment.getCommentId(),fcomment.getFromUserId(), new CommentDialog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText, String parentId,String toUserId) {
                        // Login is checked at send time, not when the dialog opens, so a
                        // logged-out user can type a reply and is then sent to the quick login
                        // screen without anything being posted.
                        if (!UserInfoManger.isLogin()) {
                            ((BaseAty) mContext).startActivity(QuickLoginAty.class, null);
                        } else {
                            // Closes the dialog and shows a loading indicator before handing the
                            // replyComment request (post id, parent id, current user id, target
                            // id, text) to the activity's doHttp.
                            commentDialog.dismissDialog();
                            ((BaseAty) mContext).showLoadingDialog("正在发表");
                            ((BaseAty) mContext).doHttp(RetrofitUtils.createApi(PlantBBSApi.class).replyComment(fcomment.getBbsId(), parentId, UserInfoManger.getUserId(), toUserId, inputText), 5);
                        }
                    }
                });
                //显示commentDialog
                commentDialog.show(((BaseAty) mContext).getSupportFragmentManager(), "Dialog");
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //创建一个视图对象
        ChildGroupHolder childGroupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_reply, parent, false);
            childGroupHolder = new ChildGroupHolder(convertView);
            convertView.setTag(childGroupHolder);
        } else {
            childGroupHolder = (ChildGroupHolder) convertView.getTag();
        }
        //获取他的评论
        final PlantComments fcomment = commentses.get(groupPosition);
        final PlantComments comment = commentses.get(groupPosition).getChildComments().get(childPosition);
        childGroupHolder.tv_content.setText(comment.getDetails());
        // The label joins the replier's name and the target's name with the Chinese for "replied
        // to", e.g. A回复了B.
        childGroupHolder.tv_reply.setText(comment.getFromUserName() + "回复了" + comment.getToUserName());
        childGroupHolder.tv_time.setText(comment.getCreateTime());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 评论Item持有者
     */
    private class GroupHolder {
        private SimpleDraweeView img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private ImageView iv_comment;
        private ImageView iv_like;

        public GroupHolder(View view) {
            img = view.findViewById(R.id.pic);
            iv_comment = view.findViewById(R.id.img_comment);
            tv_content = view.findViewById(R.id.tv_fcontent);
            tv_name = view.findViewById(R.id.tv_fname);
            tv_time = view.findViewById(R.id.tv_time);
            iv_like = view.findViewById(R.id.img_like);
        }
    }


    private class ChildGroupHolder {
        private TextView tv_content;
        private TextView tv_reply;
        private TextView tv_time;

        public ChildGroupHolder(View view) {
            tv_content = view.findViewById(R.id.tv_content);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
