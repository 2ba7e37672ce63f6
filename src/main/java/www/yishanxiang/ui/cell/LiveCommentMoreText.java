/*
 * Shows comment text that can be folded to 3 lines, with a tappable label below it that reads "展开"
 * (expand) or "收起" (collapse). setText first shows the full text, then waits for layout to count
 * its lines. Text of 3 lines or fewer hides the toggle and stays fully expanded. Longer text shows
 * the toggle and starts collapsed. Tapping the toggle row calls down or up, based on the label's
 * current text.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 评论-展开文本
 */
public class LiveCommentMoreText extends LinearLayout {

    private final TextView tvContent;
    private final LinearLayout bottom;
    private TextView moreTv;

    private final ImageView rightImg;

    public LiveCommentMoreText(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);

        tvContent = new TextView(context);
        tvContent.setId(View.generateViewId());
        tvContent.setText("学习方法是通过学习实践总结出的快速掌握知识的方法");
        tvContent.setTextColor(0xff000000);
        tvContent.setTextSize(16);
        tvContent.setTypeface(AppFonts.regularTypeface);
        addView(tvContent, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.LEFT);
        bottom.setOnClickListener(view -> {
            // A label containing "展" means the text is currently collapsed ("展开"), so a tap
            // expands it. Any other label collapses it. The label text therefore holds the fold
            // state.
            if (moreTv.getText().toString().contains("展")) {
                down();
            } else {
                up();
            }

        });
        addView(bottom, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        moreTv = new TextView(context);
        moreTv.setTextSize(12);
        moreTv.setText("展开");
        moreTv.setTextColor(0xff2C66BD);
        moreTv.setPadding(AndroidUtilities.dp(0f), AndroidUtilities.dp(8f), AndroidUtilities.dp(8f), 0);
        bottom.addView(moreTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightImg = new ImageView(context);
        // This icon stays GONE throughout this class. down and up only swap its image.
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.drawable.ic_down);
        bottom.addView(rightImg, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void down() {
        moreTv.setText("收起");
        // With no line limit, the whole text is shown.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        rightImg.setImageResource(R.drawable.ic_up);

    }

    public void up() {
        moreTv.setText("展开");
        // Collapsed text is capped at 3 lines. This matches the threshold that setText uses to
        // decide whether the toggle appears.
        tvContent.setMaxLines(3);
        rightImg.setImageResource(R.drawable.ic_down);

    }

    /**
     * 设置文本
     *
     * @param text text
     */
    public void setText(String text) {
        // The line limit is lifted before measuring. Otherwise text that was left collapsed
        // earlier would report at most 3 lines, and the toggle would be hidden wrongly.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(text);
        // The check is posted so that it runs after the text has been laid out, when getLineCount
        // reflects the new text. For example, 5 lines shows the toggle and collapses to 3, while 2
        // lines hides the toggle.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() <= 3) {
                    bottom.setVisibility(View.GONE);
                    down();
                } else {
                    bottom.setVisibility(View.VISIBLE);
                    up();
                }
            }
        });

    }

    /**
     * textColor or  textSize
     *
     * @param color    textColor,
     * @param textSize textSize
     */
    public void setStyle(int color, float textSize) {
        // The size goes to TextView.setTextSize(float), which reads it in sp. The color and size
        // change only the body text, not the toggle label.
        tvContent.setTextColor(color);
        tvContent.setTextSize(textSize);
    }
}
