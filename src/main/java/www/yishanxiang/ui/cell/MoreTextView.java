/*
 * Shows a block of grey text that is cut to six lines with a trailing ellipsis when long, plus a
 * bottom bar whose label and arrow icon toggle between the cut and the full text. setText lifts
 * the line limit, then after layout either hides the bar and keeps the full text or shows the bar
 * and collapses. down() and up() are the only methods that change the label, the line limit and
 * the icon together. The click handler chooses between them by reading the label, so the label
 * text itself holds the state.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;

public class MoreTextView extends LinearLayout {

    private final TextView tvContent;
    private final LinearLayout bottom;
    private TextView moreTv;
    private final ImageView rightImg;

    public MoreTextView(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFF6F6F6);

        // The content, the bar and the root all use the same background colour, so the bar reads
        // as part of the text area.
        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setBackgroundColor(0xFFF6F6F6);
        tvContent.setGravity(Gravity.LEFT);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setTextColor(0xFF7B7B7B);
        tvContent.setTypeface(AppFonts.typefaceRegular);
        tvContent.setLineSpacing(0, 1.4f);
        addView(tvContent, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setBackgroundColor(0xFFF6F6F6);
        bottom.setGravity(Gravity.CENTER);

        // Toggles between the expanded and the collapsed state
        bottom.setOnClickListener((click) -> {
            // The label is "展开" only while collapsed, and that is the text containing the
            // character tested here, so a click while collapsed calls down() and a click while the
            // label reads "收起" calls up().
            if (moreTv.getText().toString().contains("展")){
                down();
            }else {
                up();
            }
        });
        // The listener sits on the whole bar rather than on moreTv, so tapping the arrow icon
        // toggles as well.
        addView(bottom, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

        moreTv = new TextView(context);
        moreTv.setTextSize(12);
        moreTv.setText("展开");
        moreTv.setTextColor(0x50000000);
        bottom.addView(moreTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 2, 0));
        rightImg = new ImageView(context);
        rightImg.setImageResource(R.drawable.ic_down);
        bottom.addView(rightImg, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    }

    public void down(){
        moreTv.setText("收起");
        // Integer.MAX_VALUE removes the line cap so every line of the text is drawn.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        rightImg.setImageResource(R.drawable.ic_up);
    }
    public void up(){
        moreTv.setText("展开");
        // Six is the same threshold setText uses to decide whether the bar is shown at all.
        tvContent.setMaxLines(6);
        rightImg.setImageResource(R.drawable.ic_down);
    }

    public void setText(String text){
        // The cap is lifted before the new text is set, so the text is laid out without a six-line
        // limit an earlier up() may have left, before the post below reads the line count.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(text);
        // With at most 6 lines the toggle is hidden and the text shown in full. Otherwise the view
        // starts collapsed.
        // The line count is only known after layout, so the check runs once the view has laid out.
        tvContent.post(() -> {
            if (tvContent.getLineCount()<=6){
                bottom.setVisibility(GONE);
                down();
            } else{
                bottom.setVisibility(VISIBLE);
                up();
            }
        });
    }

}
