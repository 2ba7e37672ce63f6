/*
 * Builds a confirmation panel in code. It shows a grey message about unbinding, a full-width
 * divider, then a 解除绑定 button and a 取消 button separated by an inset divider. The only constructor
 * calls init, which creates everything and assigns the three public fields. No click handling is
 * attached here, so other code must set listeners on delWxBindBtn and cancelBtn.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MineWxDelDialogView extends LinearLayout {
    private Context context;

    /**
     * Public so that other code can change the message and attach click handlers; this class sets
     * texts only.
     */
    public TextView prTitleTv;
    public TextView delWxBindBtn;
    public TextView cancelBtn;

    /**
     * Only the Context constructor exists. LayoutInflater needs a (Context, AttributeSet)
     * constructor, so this view can be created only from code.
     */
    public MineWxDelDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
        // These self-assigned params (full width, wrap height) are used when a parent adds this
        // view without passing params of its own.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);

        // This is a default horizontal LinearLayout that holds only the message. Its margins come
        // from dpValues keys 15, 15, 15 and 10.
        LinearLayout rl_root = new LinearLayout(context);
        LinearLayout.LayoutParams rl_root_lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl_root_lp.rightMargin = TrackingCodes.dpValues.get(15).intValue();
        rl_root_lp.leftMargin = TrackingCodes.dpValues.get(15).intValue();
        rl_root_lp.topMargin = TrackingCodes.dpValues.get(15).intValue();
        rl_root_lp.bottomMargin = TrackingCodes.dpValues.get(10).intValue();
        rl_root.setLayoutParams(rl_root_lp);
        addView(rl_root);

        prTitleTv = new TextView(context);
        LinearLayout.LayoutParams prTitleTv_lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        prTitleTv_lp.gravity = Gravity.CENTER_VERTICAL;
        prTitleTv.setLayoutParams(prTitleTv_lp);
        prTitleTv.setTextSize(15f);
        prTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        prTitleTv.setText("解除绑定后，您在直播小程序消费的商品将无法同步到app");
        // Vertical padding from dpValues key 3 adds a little space above and below the message
        // text.
        prTitleTv.setPadding(
                0,
                TrackingCodes.dpValues.get(3).intValue(),
                0,
                TrackingCodes.dpValues.get(3).intValue());
        rl_root.addView(prTitleTv);

        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // The height is a raw 1, not looked up in dpValues like the other sizes, so the divider is
        // always one pixel thick.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addView(view);

        LinearLayout bottom_ll = new LinearLayout(context);
        bottom_ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bottom_ll_lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom_ll_lp.gravity = Gravity.CENTER_HORIZONTAL;
        bottom_ll.setLayoutParams(bottom_ll_lp);
        addView(bottom_ll);

        delWxBindBtn = new TextView(context);
        LinearLayout.LayoutParams delWxBindBtn_lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        delWxBindBtn_lp.gravity = Gravity.CENTER_HORIZONTAL;
        delWxBindBtn.setLayoutParams(delWxBindBtn_lp);
        delWxBindBtn.setTextSize(16f);
        delWxBindBtn.setTextColor(ContextCompat.getColor(context, R.color.color_ff9A08));
        // Vertical padding from dpValues key 15 sets the height of the tap target; setGravity
        // centres the text within the full-width button.
        delWxBindBtn.setPadding(0, TrackingCodes.dpValues.get(15).intValue(), 0, TrackingCodes.dpValues.get(15).intValue());
        delWxBindBtn.setText("解除绑定");
        delWxBindBtn.setGravity(Gravity.CENTER);
        bottom_ll.addView(delWxBindBtn);

        view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Unlike the divider above, this one is inset on both sides by dpValues key 10.
        LinearLayout.LayoutParams view_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        view_lp.leftMargin = TrackingCodes.dpValues.get(10).intValue();
        view_lp.rightMargin = TrackingCodes.dpValues.get(10).intValue();
        view.setLayoutParams(view_lp);
        bottom_ll.addView(view);

        //取消
        cancelBtn = new TextView(context);
        LinearLayout.LayoutParams cancelBtn_lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cancelBtn_lp.gravity = Gravity.CENTER_HORIZONTAL;
        cancelBtn.setLayoutParams(cancelBtn_lp);
        cancelBtn.setTextSize(16f);
        cancelBtn.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        cancelBtn.setPadding(0, TrackingCodes.dpValues.get(15).intValue(), 0, TrackingCodes.dpValues.get(15).intValue());
        cancelBtn.setText("取消");
        cancelBtn.setGravity(Gravity.CENTER);
        // Cancel is the last child, so it sits at the bottom of the panel under the inset divider.
        bottom_ll.addView(cancelBtn);
    }

}
