/*
 * Builds a bottom-anchored panel with an empty content area, a gray separator and a cancel button,
 * and lets callers fill the content area row by row through itemView. The panel's pieces are
 * public fields, so callers add rows to contentLlay and attach their own handler to cancelLlay,
 * which this class leaves without a listener. setiMapsOnClickListener stores both a listener and a
 * Dialog. Each row's click passes the row view, the caller-chosen position and that Dialog to the
 * listener, so it can act on the choice and close the dialog.
 */
package com.pridavan.dyzx.view.student.set;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MapsView extends RelativeLayout {
    private Context mContext;
    /**
     * Full-size container; bottomLlay is pinned to its bottom, so the panel sits at the lower
     * edge.
     */
    public RelativeLayout parentLlay;
    /**
     * Empty after construction; rows added by passing it to itemView appear above the separator
     * and the cancel button.
     */
    public LinearLayout contentLlay;
    /**
     * Public so callers can attach the cancel action; no listener is set on it here.
     */
    public LinearLayout cancelLlay;
    public TextView cancelTv;
    public TextView titleTv;
    public TextView marriedTv;
    private IMapsOnClickListener iMapsOnClickListener;
    /**
     * Handed unchanged to every row click so the listener can close it; null until the setter
     * runs.
     */
    private Dialog dialog;

    private void createView() {

        //父布局  底部显示
        parentLlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams parentRlayLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
        addView(parentLlay,parentRlayLayoutParams);
        //底布局
        LinearLayout bottomLlay = new LinearLayout(mContext);
        bottomLlay.setOrientation(LinearLayout.VERTICAL);
        bottomLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams contentRlayLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentRlayLayoutParams.addRule(CENTER_HORIZONTAL,TRUE);
        bottomLlay.setBackgroundResource(R.drawable.shape_btn_top_bg);
        contentRlayLayoutParams.addRule(ALIGN_PARENT_BOTTOM,TRUE);
        parentLlay.addView(bottomLlay, contentRlayLayoutParams);
        contentLlay = new LinearLayout(mContext);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setGravity(CENTER_HORIZONTAL);
        bottomLlay.addView(contentLlay, LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        //分割线
        View line = new View(mContext);
        line.setBackgroundResource(R.color.color_f3f3f3);
        // Full-width gray strip between the rows and the cancel area.
        bottomLlay.addView(line, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 10));

        //取消布局  取消
        cancelLlay = new LinearLayout(mContext);
        cancelLlay.setId(R.id.mine_set_marriage_cancel_llay);
        cancelLlay.setOrientation(LinearLayout.VERTICAL);
        bottomLlay.addView(cancelLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,0,0,0));

        cancelTv = new TextView(mContext);
        cancelTv.setTextSize(16);
        cancelTv.setId(R.id.mine_set_marriage_cancel_tv);
        cancelTv.setText(R.string.set_cancel_text);
        cancelTv.setPadding(0,TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(14));
        cancelTv.setTextColor(mContext.getResources().getColor(R.color.color_4e9fff));
        LinearLayout.LayoutParams layTv=LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        cancelLlay.addView(cancelTv, layTv);

    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    public MapsView(Context context) {
        super(context);
        init(context);
    }

    public MapsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MapsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Both values are read at click time, so rows built before this call still report to this
     * listener.
     */
    public void setiMapsOnClickListener(IMapsOnClickListener iMapsOnClickListener,Dialog dialog) {
        this.iMapsOnClickListener = iMapsOnClickListener;
        this.dialog=dialog;
    }

    /**
     * 设置按钮
     *
     * @param position
     */
    public void itemView(int position,String str,LinearLayout linearLayout,boolean sw) {
        // Appends one tappable row; position is captured for this row, so the listener gets the
        // caller's value, not the row's index in the container.
        LinearLayout button = new LinearLayout(mContext);
        // Every row shares this id, so listeners tell rows apart by position or by the tag.
        button.setId(R.id.mine_set_marriage_married_or_man_tv);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(CENTER_HORIZONTAL);
        // The tag holds the row text so the listener can read it back from the clicked view.
        button.setTag(str);
        linearLayout.addView(button, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View halfLineView = new View(mContext);
        halfLineView.setBackgroundResource(R.color.color_f5f5f5);
        button.addView(halfLineView,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 1));
        // The top divider shows only when sw is true; passing false for the first row avoids a
        // line at the top of the list.
        if(!sw){
            halfLineView.setVisibility(GONE);
        }
        TextView textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setPadding(0,TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16));
        textView.setText(str);
        LinearLayout.LayoutParams layTv=LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        button.addView(textView,layTv);

        // The whole row, divider included, is the hit area; without a listener the click is only
        // tracked.
        button.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            if (iMapsOnClickListener != null) {
                iMapsOnClickListener.mapsItemOnClick(view, position,dialog);
            }
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$itemView$0$GIO0");
        });
    }

    public interface IMapsOnClickListener {
        void mapsItemOnClick(View view, int position, Dialog dialog);
    }

}
