/*
 * Shows a white horizontal bar with two outlined, rounded buttons: one labelled with the comment
 * count and one for posting a comment. Taps on either button go to a single optional
 * OnCommentHandlerListener. Each click reads that field when it fires, so the listener may be set
 * at any time. setData stores the count so callers can read it back with getCommentTotal.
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

public class CommentHandlerBtn extends LinearLayout {

    private final TextView allTv;
    /**
     * Last value passed to setData; it stays 0 until setData is called.
     */
    private int commentTotal;
    public void setOnCommentHandlerListener(OnCommentHandlerListener onCommentHandlerListener) {
        this.onCommentHandlerListener = onCommentHandlerListener;
    }

    private OnCommentHandlerListener onCommentHandlerListener;

    public CommentHandlerBtn(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setPadding(0, AndroidUtilities.dp(15),0,AndroidUtilities.dp(15));
        setBackgroundColor(Color.WHITE);

        allTv = new TextView(context);
        allTv.setTextSize(14);
        allTv.setTextColor(0xffba9d64);
        allTv.setGravity(Gravity.CENTER);
        // Clicks are ignored while no listener is set.
        allTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCommentHandlerListener != null){
                    onCommentHandlerListener.onAllComment();
                }
            }
        });
        allTv.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(8),AndroidUtilities.dp(15),AndroidUtilities.dp(8));
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setStroke takes a width in pixels, so the outline is 1 px on every screen density, while
        // the corner radius goes through AndroidUtilities.dp.
        gradientDrawable.setStroke(1,0xffcfbe84);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(20));
        allTv.setBackground(gradientDrawable);
        addView(allTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        TextView goodSend = new TextView(context);
        goodSend.setTextSize(14);
        goodSend.setTextColor(0xffba9d64);
        goodSend.setText("我要发布评论");
        goodSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCommentHandlerListener != null){
                    onCommentHandlerListener.onPushComment();
                }
            }
        });
        goodSend.setGravity(Gravity.CENTER);
        goodSend.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(8),AndroidUtilities.dp(15),AndroidUtilities.dp(8));
        // A second drawable is built instead of reusing the first, so the two buttons don't share
        // one background object.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setStroke(1,0xffcfbe84);
        gradientDrawable1.setCornerRadius(AndroidUtilities.dp(20));
        goodSend.setBackground(gradientDrawable1);
        addView(goodSend, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 40,0,0,0));
    }

    /**
     * Sets the label of the first button, e.g. 12 gives "全部评论(12)"; until this runs, that button
     * has no text.
     */
    public void setData(int num){
        commentTotal = num;
        allTv.setText("全部评论("+ num +")");
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public interface OnCommentHandlerListener{
        void onAllComment();  //全部数据
        void onPushComment(); //发布评论
    }
}
