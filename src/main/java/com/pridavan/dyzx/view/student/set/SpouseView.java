/*
 * Builds, entirely in code, a choice panel pinned to the bottom of its area: an optional title,
 * two large options ("夫妻" and "子女") each wrapped in its own full-width container with a fixed id,
 * and a cancel row. Every constructor stores the context first and then builds the whole hierarchy
 * once, so all public view fields are set by the time construction returns. Owners work through
 * those public fields, for example to attach click listeners or to show the title. marriageSelect
 * recolors the two options so that one stands out as selected.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class SpouseView extends RelativeLayout {
    /**
     * Public so an owner can change text, color, visibility and click handling directly; each one
     * is created in createView and is null until then.
     */
    public TextView titleTv,spouseTv,childrenTv,cancelTv;
    /**
     * Spans the full width, while spouseTv only wraps its text, so it gives a much wider area for
     * a click listener than the text alone.
     */
    public LinearLayout marriedLlay;
    public LinearLayout spinsterhoodLlay;
    public LinearLayout cancelLlay;
    //当前性别或者婚姻状态
    public int marrageOrSexState = 1;

        /**
         * Read by createView and marriageSelect to build views and resolve colors, so init must
         * assign it before createView runs.
         */
        private Context mContext;
    public SpouseView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // Padding of dpInPixels.get(8) on the left and right keeps the panel away from the side
        // edges of this view.
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        LayoutParams relativeLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
        this.addView(relativeLayout,relativeLayoutParams);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams relativeParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        linearLayout.setBackgroundResource(R.drawable.shape_btn_top_bg);
        // ALIGN_PARENT_BOTTOM pins the panel to the bottom of the full-size inner layout, so any
        // height this view has beyond the panel stays empty above it.
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        relativeLayout.addView(linearLayout,relativeParams);
        // Groups the title and both options so that cancelLlay, added later straight into
        // linearLayout, always ends up below all of them.
        LinearLayout startLlay = new LinearLayout(mContext);
        startLlay.setOrientation(LinearLayout.VERTICAL);
        startLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams startParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(startLlay,startParams);
        titleTv = new TextView(mContext);
        titleTv.setTextSize(13);
        titleTv.setText("请选择家庭身份");
        // Starts as GONE, so it takes no height; the owner must set it VISIBLE to show the prompt.
        titleTv.setVisibility(View.GONE);
        titleTv.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        LinearLayout.LayoutParams titleParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,13,0,13);
        startLlay.addView(titleTv,titleParams);
        marriedLlay = new LinearLayout(mContext);
        // Fixed ids on the option containers and the cancel views let one shared click handler
        // tell them apart by getId().
        marriedLlay.setId(R.id.spouse_married_or_man_tv);
        marriedLlay.setOrientation(LinearLayout.VERTICAL);
        marriedLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams marriedParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        startLlay.addView(marriedLlay,marriedParams);
        // This divider is added after marriedLlay, so it separates the spouse option from the
        // children option; line1 later separates the children option from the cancel row.
        View line = new View(mContext);
        line.setBackgroundResource(R.color.background);
        LinearLayout.LayoutParams lineParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,1);
        startLlay.addView(line,lineParams);
        spouseTv = new TextView(mContext);
        spouseTv.setTextSize(16);
        spouseTv.setText("夫妻");
        spouseTv.setTextColor(mContext.getResources().getColor(R.color.black));
        // Padding is 18 above and 14 below here, and mirrored as 14 and 18 for childrenTv, so the
        // pair gets more space on its outer edges than between the two options.
        spouseTv.setPadding(0,TrackingCodes.dpInPixels.get(18),0, TrackingCodes.dpInPixels.get(14));
        LinearLayout.LayoutParams spouseParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        marriedLlay.addView(spouseTv,spouseParams);
        spinsterhoodLlay = new LinearLayout(mContext);
        spinsterhoodLlay.setId(R.id.children_spinaterhood_or_woman_tv);
        spinsterhoodLlay.setOrientation(LinearLayout.VERTICAL);
        spinsterhoodLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams spinsterhoodParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        startLlay.addView(spinsterhoodLlay,spinsterhoodParams);
        View line1 = new View(mContext);
        line1.setBackgroundResource(R.color.background);
        LinearLayout.LayoutParams lineParams1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,1);
        startLlay.addView(line1,lineParams1);
        childrenTv = new TextView(mContext);
        childrenTv.setTextSize(16);
        childrenTv.setText("子女");
        childrenTv.setTextColor(mContext.getResources().getColor(R.color.black));
        childrenTv.setPadding(0,TrackingCodes.dpInPixels.get(14),0, TrackingCodes.dpInPixels.get(18));
        LinearLayout.LayoutParams childrenParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        spinsterhoodLlay.addView(childrenTv,childrenParams);

        // Added directly to linearLayout after startLlay, so the cancel row is the last row of the
        // panel.
        cancelLlay = new LinearLayout(mContext);
        cancelLlay.setId(R.id.mine_set_marriage_cancel_llay);
        cancelLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams cancelParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,0,0,0);
        linearLayout.addView(cancelLlay,cancelParams);
        cancelTv = new TextView(mContext);
        cancelTv.setTextSize(16);
        cancelTv.setId(R.id.mine_set_marriage_cancel_tv);
        cancelTv.setText("取消");
        cancelTv.setPadding(0,TrackingCodes.dpInPixels.get(14),0, TrackingCodes.dpInPixels.get(14));
        cancelTv.setTextColor(mContext.getResources().getColor(R.color.color_4e9fff));
        LinearLayout.LayoutParams cancelTvParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        cancelLlay.addView(cancelTv,cancelTvParams);

    }
    /**
     * Shared by all four constructors, so layout inflation and direct construction produce the
     * same tree.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }
    public SpouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SpouseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 将选中项文字标红，其余恢复为黑色
     */
    public void marriageSelect(TextView view){
        // Both options are reset to black first, and only then is the given view colored, so at
        // most one option ends up highlighted. Example: marriageSelect(childrenTv) leaves spouseTv
        // black and childrenTv in color_f92c1b. Passing null leaves both options black, and
        // passing some other TextView colors that view while both options stay black.
        if(spouseTv!=null){
            spouseTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if(childrenTv!=null){
            childrenTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if(view!=null){
            view.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        }
    }
    private IMarriageOnClickListener iMarriageOnClickListener;
    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setiMarriageOnClickListener(IMarriageOnClickListener iMarriageOnClickListener) {
        this.iMarriageOnClickListener = iMarriageOnClickListener;
    }
    /**
     * 此接口用于点击监听
     */
    public interface IMarriageOnClickListener{
        void marriageOnClick(View view,int state);
    }
}
