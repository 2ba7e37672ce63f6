/*
 * Builds one reply line for the family growth reply list in code: a horizontal row with the
 * replier's name on the left, followed by a collapsible reply body. Every constructor runs init
 * and then createView once, and no fields keep references to the children. Callers can reach the
 * two labels only through their resource ids.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

/**
 * @Description: 家庭成长回复列表
 */
public class FamilyGrowUpReplyItemView extends RelativeLayout {

    /**
     * Context stored by init so that createView can build children from it.
     */
    private Context mContext;

    /**
     * All constructors call init, so the row is complete whether created in code or inflated.
     */
    public FamilyGrowUpReplyItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowUpReplyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowUpReplyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowUpReplyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        createView();
    }

    private void createView() {
        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal row, full width, with small top and bottom margins separating consecutive
        // replies.
        this.addView(llay, LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 3, 0, 3));
        TextView person = new TextView(mContext);
        // The id lets code outside this class find the name label and set its text.
        person.setId(R.id.mine_family_rep_item_person_tv);
        person.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        person.setTextSize(15f);
        person.setText("李四：");
        // WRAP_CONTENT width keeps the name at its natural size; the body takes the remaining
        // width after it.
        llay.addView(person, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //回复内容
        PackUpUnfoidNewTextView tv_newscontent = new PackUpUnfoidNewTextView(mContext);
        tv_newscontent.setId(R.id.mine_family_rep_item_content_tv);
        tv_newscontent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_newscontent.contentTv.setTextSize(15f);
        // Long replies collapse to 5 lines by default until expanded.
        tv_newscontent.setMaxLine(5);//默认显示最大行数
        RelativeLayout.LayoutParams newscontent_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 5, 0, 0, 0);
        newscontent_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_datanote_tv);
        newscontent_lp.addRule(RelativeLayout.ALIGN_START, R.id.mine_family_datanote_tv);
        llay.addView(tv_newscontent, newscontent_lp);
    }
}
