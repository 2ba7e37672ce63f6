/*
 * Draws a two-segment pill toggle whose left segment selects "all" and whose right segment selects
 * "my". isAll records which segment is active. A click on the inactive segment flips it, restyles
 * both segments through changeSyle and then notifies the optional listener; a click on the active
 * segment does nothing. changeSyle is public, so a caller can set the selection from outside
 * without firing the listener.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class CommentShowBtn extends LinearLayout {

    private final TextView myTv;
    private final TextView allTv;
    /**
     * True while the left segment is selected, which matches the styling the constructor builds.
     */
    private boolean isAll = true;
    private OnCommentShowBtnListener onCommentShowBtnListener;

    public void setOnCommentShowBtnListener(OnCommentShowBtnListener onCommentShowBtnListener) {
        this.onCommentShowBtnListener = onCommentShowBtnListener;
    }


    public CommentShowBtn(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        allTv = new TextView(context);
        allTv.setTextSize(14);
        allTv.setTextColor(Color.WHITE);
        allTv.setText("全部");
        allTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the segment that is already selected return early, so the listener fires
                // only on an actual change.
                if(isAll){
                    return;
                }
                isAll = true;
                // The style switches before the listener is called, so the view already shows the
                // new selection when onAll runs.
                changeSyle(true);
                if(onCommentShowBtnListener != null){
                    onCommentShowBtnListener.onAll();
                }
            }
        });
        allTv.setGravity(Gravity.CENTER);
        allTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(2),AndroidUtilities.dp(5),AndroidUtilities.dp(2));
       GradientDrawable allDrawable = new GradientDrawable();
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the left corners are rounded, so this segment forms the left cap of the pill and
        // the right segment supplies the other cap.
        allDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0,0,0,AndroidUtilities.dp(12), AndroidUtilities.dp(12)});
        allDrawable.setColor(0xffff8700);
        allTv.setBackground(allDrawable);
        addView(allTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        myTv = new TextView(context);
        myTv.setTextSize(14);
        myTv.setTextColor(0xffb3b3b3);
        myTv.setText("我的");
        myTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(! isAll){
                    return;
                }
                isAll = false;
                changeSyle(false);
                if(onCommentShowBtnListener != null){
                    onCommentShowBtnListener.onMy();
                }
            }
        });
        myTv.setGravity(Gravity.CENTER);
        myTv.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(2),AndroidUtilities.dp(5),AndroidUtilities.dp(2));
        GradientDrawable myDrawable = new GradientDrawable();
        // Mirror of the left segment: only the top-right and bottom-right corners are rounded.
        myDrawable.setCornerRadii(new float[]{0,0, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0});
        myDrawable.setColor(0xfff2f2f2);
        myTv.setBackground(myDrawable);
        addView(myTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

    }

    /**
     * Sets isAll to the argument and repaints both segments: the selected one gets white text on
     * an orange fill, the other grey text on a light grey fill. New drawables with the same corner
     * shapes as in the constructor are created on each call. Calling it with the current state
     * just repaints and fires no listener.
     */
    public void changeSyle(boolean isAll){
        if(isAll){
            this.isAll = true;
            allTv.setTextColor(Color.WHITE);
            GradientDrawable allDrawable = new GradientDrawable();
            allDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0,0,0,AndroidUtilities.dp(12), AndroidUtilities.dp(12)});
            allDrawable.setColor(0xffff8700);
            allTv.setBackground(allDrawable);
            myTv.setTextColor(0xffb3b3b3);
            GradientDrawable myDrawable = new GradientDrawable();
            myDrawable.setCornerRadii(new float[]{0,0, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0});
            myDrawable.setColor(0xfff2f2f2);
            myTv.setBackground(myDrawable);
        }else{
            this.isAll = false;
            allTv.setTextColor(0xffb3b3b3);
            GradientDrawable allDrawable = new GradientDrawable();
            allDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0,0,0,AndroidUtilities.dp(12), AndroidUtilities.dp(12)});
            allDrawable.setColor(0xfff2f2f2);
            allTv.setBackground(allDrawable);
            myTv.setTextColor(Color.WHITE);
            GradientDrawable myDrawable = new GradientDrawable();
            myDrawable.setCornerRadii(new float[]{0,0, AndroidUtilities.dp(12), AndroidUtilities.dp(12),AndroidUtilities.dp(12), AndroidUtilities.dp(12),0,0});
            myDrawable.setColor(0xffff8700);
            myTv.setBackground(myDrawable);
        }
    }

    public interface OnCommentShowBtnListener{
        void onAll(); //全部
        void onMy();  //我的
    }

}
