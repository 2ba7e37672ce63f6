/*
 * Lists comments under a track entry, each as the commenter's name, a separator and the comment
 * text in one TextView. applyCommentSpans measures that text after a post to the view and cuts it
 * to four lines with a trailing "..." when it is longer. It then styles the name part differently
 * from the text and shows the details button only when the result ends in "...". The first row
 * hides its divider.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.view.student.familyfar.FamilayTrackCommentItemView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 家校轨评论列表 适配器
 */
public class FamilayTrackCommentAdapter extends BaseQuickAdapter<FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean, BaseViewHolder> {



    public FamilayTrackCommentAdapter() {
        // Layout id 0 because rows are built in code by createBaseViewHolder.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilayTrackCommentItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean bean) {
        if (bean == null) {
            return;
        }
        bindCommentItem(holder, bean);
    }

    public void bindCommentItem(BaseViewHolder holder, FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean item) {
        FamilayTrackCommentItemView view = (FamilayTrackCommentItemView) holder.itemView;

        // Adapter position 0 hides the divider; the call is made only for the first row.
        boolean isFirst = holder.getAdapterPosition() == 0;
        if (isFirst) {
            holder.setGone(R.id.family_track_comment_item_divider, true);
        }
        // The name plus a one-character separator span name.length() + 1 characters, which is the
        // boundary the styling in applyCommentSpans relies on.
        String contentStr = item.getStudentName() + "\uff1a" + item.getCommentContent();
        applyCommentSpans(view.commentContentTv,view.commContentDetailsBtnTv, item.getStudentName(), contentStr);


    }

    /***
     * 评论内容超过4行时截断并显示详情按钮，名字部分着色加粗
     * @param content
     * @param details
     * @param name
     * @param contentStr
     */
    private void applyCommentSpans(TextView content, TextView details, String name, String contentStr) {
        // Runs later on the UI thread so getWidth has a chance to reflect the laid-out width; any
        // exception inside is printed and leaves the previous text and button state in place.
        content.post(new Runnable() {
            @Override
            public void run() {
                try {
                    TextPaint textPaint = content.getPaint();
                    int width = content.getWidth();
                    // 计算padding
                    float density = getContext().getResources().getDisplayMetrics().density;
                    // 10dp on each side, e.g. a density of 3 gives 60 pixels subtracted from the
                    // measuring width.
                    int padding = (int) (10 * density * 2);

                    // Measures line breaks with the view's own paint, no extra spacing and no
                    // added font padding, so the line count follows what the TextView would render
                    // at that width.
                    StaticLayout staticLayout = new StaticLayout(
                            contentStr,
                            textPaint,
                            width - padding,
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            false
                    );

                    String resStr = contentStr;
                    int line=4;
                    // 检查行数是否超过最大行数
                    if (staticLayout.getLineCount() > line) {
                        // getLineEnd(3) is the offset just past the fourth line, e.g. a
                        // 200-character text whose fourth line ends at 88 becomes its first 88
                        // characters plus "...".
                        int lastCharLocation = staticLayout.getLineEnd(line - 1);
                        resStr = contentStr.substring(0, lastCharLocation) + "...";
                    }
                    // 创建 SpannableString
                    SpannableString str = new SpannableString(resStr);
                    // The name span covers offsets 0 to name.length() + 1, and text shorter than 3
                    // characters gets no styling.
                    if(resStr.length()>=3){
                        // 设置颜色和样式
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#2d5ea6")), 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if(resStr.length()>3){
                        // The remainder after the separator gets the second color at normal
                        // weight, up to the end, including any added "...".
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#3f3f3f")), name.length() + 1, resStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new StyleSpan(Typeface.NORMAL), name.length() + 1, resStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 设置文本
                    content.setText(str);

                    // 检查末尾是否包含 "..."
                    String endStr = StringUtils.substring(resStr, resStr.length() - 3, resStr.length());
                    // The button is shown whenever the displayed text ends in three dots, whether
                    // they were added by truncation or were already in the comment.
                    if (TextUtils.equals("...", endStr)) {
                        details.setVisibility(View.VISIBLE);
                    } else {
                        details.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
