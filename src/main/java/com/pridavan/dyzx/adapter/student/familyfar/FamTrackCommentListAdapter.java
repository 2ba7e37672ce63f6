/*
 * Binds comment rows: the avatar and attached image, commenter name, time, and comment text cut to
 * four lines. A details button is shown when the displayed text ends in "...".
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamTracCommentListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamilyTrackCommentItemView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class FamTrackCommentListAdapter extends BaseQuickAdapter<FamTracCommentListBean.DataBean.RowsBean, BaseViewHolder> {
    public FamTrackCommentListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamTracCommentListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        FamilyTrackCommentItemView itemView = (FamilyTrackCommentItemView) helper.itemView;
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getAvatar(), itemView.headImg, R.mipmap.people);
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getImgUrl(), itemView.imgIv, R.mipmap.fam_track_comm_list_no_img_bg);
        itemView.titleTv.setText(item.getStudentName());
        itemView.timeTv.setText(item.getCreateTime());
        String commentContentStr = item.getCommentContent();
        truncateComment(itemView.commentContentTv, itemView.commContentDetailsBtnTv, commentContentStr);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyTrackCommentItemView(getContext()));
    }

    private void truncateComment(TextView commentContentTv, TextView commContentDetailsBtnTv, String commentContent) {
        // Posted so the TextView has its laid-out width when the text is measured.
        commentContentTv.post(new Runnable() {
            @Override
            public void run() {
                // 计算适合四行的文本
                try {
                    TextPaint textPaint = commentContentTv.getPaint();
                    DisplayMetrics displayMetrics =  getContext().getResources().getDisplayMetrics();
                    // The usable width is the view width less 20 dp. At density 3.0 that takes off
                    // 60 px, so a 1000 px view wraps at 940 px.
                    int width = commentContentTv.getWidth() - (int) (20 * displayMetrics.density);
                    // A line spacing multiplier of 1.0 with no extra spacing and no font padding
                    // means the line count reflects plain single-spaced text at this width.
                    StaticLayout staticLayout = new StaticLayout(commentContent, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    String truncatedComment;
                    if (staticLayout.getLineCount() > 4) {
                        // 如果评论超过四行，截断文本并添加省略号
                        int endOffset = staticLayout.getLineEnd(3);
                        truncatedComment = commentContent.substring(0, endOffset) + "...";
                    } else {
                        truncatedComment = commentContent;
                    }
                    commentContentTv.setText(truncatedComment);

                    // StringUtils.substring does not throw for texts shorter than three
                    // characters; such texts simply never match.
                    String commContentLastCharStr = StringUtils.substring(truncatedComment,truncatedComment.length()-3,truncatedComment.length());
                    // A comment of four lines or fewer that already ends in "..." also shows the
                    // button.
                    if (TextUtils.equals("...", commContentLastCharStr)) {
                        commContentDetailsBtnTv.setVisibility(View.VISIBLE);
                    } else {
                        commContentDetailsBtnTv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
