/*
 * Builds, entirely in code, a white rounded card that lists family members. The card has a title
 * row with a bold heading and a red emergency-contact label. Below it is a list area holding a
 * vertical RecyclerView and a hidden empty-state block with a message and an add button. Every
 * constructor goes through init, which stores the context and calls createView once, so the whole
 * view tree exists when construction returns. The public fields are what callers work with
 * afterwards: they attach an adapter to recyclerView, switch recyclerView and noDataAddView
 * visibility, and set click listeners on emergencyTv and addFmTv.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamilyMemberFooterNewView extends RelativeLayout {

    /**
     * Kept so createView can build child views after init stores it.
     */
    private Context mContext;

    public RecyclerView recyclerView;
    public RelativeLayout listLlay;
    public LinearLayout noDataAddView;
    public TextView emergencyTv;
    public TextView addFmTv;

    public FamilyMemberFooterNewView(Context context) {
        super(context);
        this.init(context);
    }

    public FamilyMemberFooterNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public FamilyMemberFooterNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public FamilyMemberFooterNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }


    /**
     * mContext must be assigned before createView, because every child constructor there reads it;
     * swapping the two steps would hand null to each of them.
     */
    private void init(Context context) {
        mContext = context;

        this.createView();
    }
    private void createView() {
        ViewGroup.LayoutParams vglp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the parent in both directions; a parent that adds this view with its own layout
        // params replaces these.
        this.setLayoutParams(vglp);

        // The card container; the title row and the list area are both added inside it.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same side margin from TrackingCodes.dpInPixels index 16 is reused for the
        // title row and the list area.
        rllp.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        relativeLayout.setLayoutParams(rllp);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_tftr_15);
        this.addView(relativeLayout);

        LinearLayout linearLayout = new LinearLayout(mContext);
        // This id is what listLlay's BELOW rule points to; without it the list area would sit at
        // the card's top and overlap this row.
        linearLayout.setId(R.id.mine_family_list_member_title_lay);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rllp.topMargin = TrackingCodes.dpInPixels.get(20);
        rllp.bottomMargin = TrackingCodes.dpInPixels.get(12);
        rllp.leftMargin = TrackingCodes.dpInPixels.get(16);
        rllp.rightMargin = TrackingCodes.dpInPixels.get(16);
        linearLayout.setLayoutParams(rllp);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(linearLayout);

        TextView textView = new TextView(mContext);
        // Zero width with weight 1 gives the title all the width left after emergencyTv wraps its
        // content, which pushes emergencyTv to the row's end.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.weight = 1;
        textView.setLayoutParams(llp);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("我的家庭成员");
        linearLayout.addView(textView);

        emergencyTv = new TextView(mContext);
        emergencyTv.setTextColor(this.getResources().getColor(R.color.color_eb4035));
        emergencyTv.setTextSize(12);
        emergencyTv.setText("设置紧急联系人");
        emergencyTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // A relative start drawable puts the icon before the text in reading direction, so on
        // right-to-left layouts the icon moves to the right side.
        emergencyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.family_member_emergency_red_icon, 0, 0, 0);
        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        emergencyTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        linearLayout.addView(emergencyTv, llp);

        // 家属列表
        this.listLlay = new RelativeLayout(mContext);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list area gets the same side margins as the title row inside the card, so their
        // edges line up.
        rllp.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.mine_family_list_member_title_lay);
        listLlay.setLayoutParams(rllp);
        relativeLayout.addView(listLlay);

        this.recyclerView = new RecyclerView(mContext);
        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(llp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消滑动水波纹效果
        listLlay.addView(recyclerView);

        this.noDataAddView = new LinearLayout(mContext);
        this.noDataAddView.setOrientation(LinearLayout.VERTICAL);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.noDataAddView.setLayoutParams(rllp);
        this.noDataAddView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden at first, because recyclerView and this block share listLlay with no positioning
        // rules and would both draw from its top-left if shown together; the caller decides which
        // one is visible.
        this.noDataAddView.setVisibility(View.GONE);
        this.listLlay.addView(this.noDataAddView);

        textView = new TextView(mContext);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.topMargin = TrackingCodes.dpInPixels.get(50);
        flp.bottomMargin = TrackingCodes.dpInPixels.get(21);
        textView.setLayoutParams(flp);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textView.setTextSize(14);
        textView.setText("您还未添加家人");
        this.noDataAddView.addView(textView);

        this.addFmTv = new TextView(mContext);
        flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.bottomMargin = TrackingCodes.dpInPixels.get(40);
        addFmTv.setLayoutParams(flp);
        addFmTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        addFmTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        addFmTv.setTextSize(15);
        addFmTv.setGravity(Gravity.CENTER);
        // Horizontal padding from index 39 and vertical padding from index 10 around the centered
        // text, together with the rounded background, form the pill-shaped add button.
        addFmTv.setPadding(TrackingCodes.dpInPixels.get(39), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(39), TrackingCodes.dpInPixels.get(10));
        addFmTv.setText("去添加");
        this.noDataAddView.addView(addFmTv);

    }
}
