/*
 * A full-width row that shows a grey label on the left and a darker value on the right, both
 * inside a FrameLayout with 15 side margins, with a divider line underneath. Callers restyle
 * either side through setLeftView and setRightView, can add a trailing arrow icon after the value
 * with showArrows, and can hide the divider with lineShow.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class LeftRightTextView extends LinearLayout {

    private TextView left;
    private TextView right;
    private final DivLinView linView;

    public LeftRightTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout layout = new FrameLayout(context);
        addView(layout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15F, 0F, 15F, 0F));

        left = new TextView(context);
        left.setTextSize(16);
        left.setTextColor(0xffB8B8B8);
        layout.addView(left, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT));

        right = new TextView(context);
        right.setTypeface(AppFonts.regularTypeface);
        right.setTextColor(0xff4E4E4E);
        right.setTextSize(15);
        // The 80 left margin counts against the width the FrameLayout gives this right-gravity
        // child, so a long value wraps before it reaches the left 80 of the row where the label
        // sits.
        layout.addView(right, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, (float) LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 80F, 0F, 0F, 0F));

        linView = new DivLinView(context);
        linView.setVisibility(View.VISIBLE);
        addView(linView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15F, 15F, 15F, 0F));

    }

    public void showArrows(){
        // The arrow is drawn at the end of the value text, with a 2dp gap, so it moves along with
        // the text's width.
        right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrows, 0);
        right.setCompoundDrawablePadding(AndroidUtilities.dp(2F));
    }

    /**
     * Only false has an effect: it sets the divider to GONE, and passing true does not make it
     * visible again.
     */
    public void lineShow(boolean show){
        if(!show ){
            linView.setVisibility(View.GONE);
        }
    }

    /**
     * The int size goes to TextView.setTextSize, which reads it in sp.
     */
    public void setLeftView(String text,int color,int textSize){
        this.left.setText(text);
        this.left.setTextColor(color);
        this.left.setTextSize(textSize);
    }

    public void setRightView(String text,int color,int textSize){
        this.right.setText(text);
        this.right.setTextColor(color);
        this.right.setTextSize(textSize);
    }
}
