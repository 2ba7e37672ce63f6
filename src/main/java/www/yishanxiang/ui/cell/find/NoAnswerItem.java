/*
 * Shows a question card: a fixed 问答 tag with an orange border and a fixed invitation line on one
 * row, and the entity's title below in up to two lines. setData(Object) runs BaseFindView's
 * setData, then for FindEntity data passes the title to setData(String). Any other object leaves
 * the text unchanged.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 问答
 */
public class NoAnswerItem extends BaseFindView {
    /**
     * The only per-item view; the tag and hint are built once and never change.
     */
    private TextView contentView;

    public NoAnswerItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout answerLayout = new LinearLayout(context);
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.addView(tagLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView tag = new TextView(context);
        tag.setText("问答");
        tag.setTextSize(12);
        tag.setTextColor(0xffff8700);
        tag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        GradientDrawable fgBorderDrawable = new GradientDrawable();
        fgBorderDrawable.setCornerRadius(AndroidUtilities.dp(3));
        // The stroke is 1 raw pixel while the corner radius is dp(3), so the border stays a
        // hairline on dense screens.
        fgBorderDrawable.setStroke(1, 0xffff8700);
        tag.setBackground(fgBorderDrawable);
        tagLayout.addView(tag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        TextView hintView = new TextView(context);
        hintView.setTextSize(16);
        hintView.setText("邀请你来回答");
        hintView.setTextColor(0xff4e4e4e);
        hintView.setSingleLine(true);
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        // A single line with an end ellipsis keeps the hint on the tag's row; 10 is its left
        // margin from the tag.
        tagLayout.addView(hintView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,10,0,0,0));


        contentView = new TextView(context);
        contentView.setTextSize(17);
        contentView.setTextColor(0xff000000);
        contentView.setLineSpacing(0, 1.2f);
        contentView.setTypeface(AppFonts.typeface);
        contentView.setMaxLines(2);
        contentView.setEllipsize(TextUtils.TruncateAt.END);

        answerLayout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0f,15f,0f,0f));

        return answerLayout;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Non-FindEntity data keeps the previous title, since contentView is only set here.
        if(data instanceof FindEntity) {
            FindEntity findEntity = (FindEntity) data;
            setData(findEntity.getTitle());
        }
    }

    public void setData(String content) {
        contentView.setText(content);
    }

}
