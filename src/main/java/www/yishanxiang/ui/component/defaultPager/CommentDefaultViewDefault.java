/*
 * Builds the empty-comments placeholder from a fixed-size image, a grey message and an outlined
 * button with default texts. Tapping the button calls the inherited page listener only when one
 * has been set. setData replaces both texts together, and showCommentBtn removes or restores the
 * button.
 */
package www.yishanxiang.ui.component.defaultPager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class CommentDefaultViewDefault extends BaseDefaultPageView {

    private final TextView commentBtn;
    private final TextView descView;

    public CommentDefaultViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(R.mipmap.comment_error_icon);
        // FIT_XY stretches the icon to fill the 215 by 154 box whatever the drawable's own aspect
        // ratio.
        addView(image, LayoutHelper.createLinear(215, 154, Gravity.CENTER_HORIZONTAL));

        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setTextColor(0xffb3b3b3);
        descView.setText("还没有评论，赶紧来占领");
        addView(descView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));


        commentBtn = new TextView(context);
        commentBtn.setTextSize(14);
        commentBtn.setTextColor(0xffba9d64);
        commentBtn.setText("我要发布评论");
        commentBtn.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));

        // The stroke width is in raw pixels while the corner radius goes through dp, so the
        // outline stays one pixel thick on every screen density.
        GradientDrawable drawble = new GradientDrawable();
        drawble.setStroke(1, 0xffcfbe84);
        drawble.setCornerRadius(AndroidUtilities.dp(15));

        commentBtn.setBackground(drawble);
        commentBtn.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                // The tap is ignored when no listener has been set.
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        addView(commentBtn, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));
    }


    public void setData(String str, String btnStr) {
        this.descView.setText(str);
        this.commentBtn.setText(btnStr);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space and the column shrinks to
     * image and text.
     */
    public void showCommentBtn(boolean show) {
        this.commentBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }


}
