/*
 * init assembles three regions in one RelativeLayout, with their sizes tied together by dpInPixels
 * indices. createTop adds a header whose height uses index 30. createContent gives its scroll view
 * a top margin with the same index 30, so content starts just under the header, and a bottom
 * margin of index 70, so it stops above the confirm bar. init then aligns that bar to the parent
 * bottom. Children are added in that order, so later ones draw on top where they overlap. The
 * three public fields expose the tag view, the confirm button and the close icon for outside code
 * to fill and wire.
 */
package com.pridavan.dyzx.view.student.expert;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParams;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsWithMargins;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 * Dialog body for picking a family role: a header with a close icon, a scrollable title with
 * FlowTagView choices, and a confirm button pinned to the bottom. Most sizes come from
 * TrackingCodes.dpInPixels by index.
 */
public class FamilySelectDialogView extends RelativeLayout {

    /**
     * Tag view for the choices; no tags are added here.
     */
    public FlowTagView mPayView;
    /**
     * Confirm button container; its label inside is reachable only through R.id.set_logout_tv.
     */
    public RelativeLayout mTVConfirm;
    /**
     * Close icon at the right of the header.
     */
    public ImageView TVback;
    private Context context;

    public FamilySelectDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The XML constructor runs the same init as the code one, so both build identical children.
     */
    public FamilySelectDialogView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Full width, with its height set by its children.
        setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.shape_round_left_top_righ);
        createTop();
        createContent();
        // Bottom bar: aligned to the parent bottom with side margins from index 25, it holds the
        // confirm button.
        LinearLayout linearLayout =new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParamsll =new LayoutParams(MATCH_PARENT,WRAP_CONTENT);
        layoutParamsll.setMargins(TrackingCodes.dpInPixels.get(25),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(25),TrackingCodes.dpInPixels.get(12));
        layoutParamsll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(layoutParamsll);
        linearLayout.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(12));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);
        mTVConfirm = new RelativeLayout(context);
        mTVConfirm.setId(R.id.set_logout_rlay);
        LinearLayout.LayoutParams layoutParams = linearLayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.weight = 1;
        mTVConfirm.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        mTVConfirm.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));
        linearLayout.addView(mTVConfirm, layoutParams);
        TextView textView = new TextView(context);
        textView.setId(R.id.set_logout_tv);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        // setTextSize(float) uses sp, so this is 15 sp, like the explicit-unit calls elsewhere.
        textView.setTextSize(15);
        textView.setText("确定");
        // Centring on both axes inside the padded container puts the label in the middle of the
        // button.
        RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams2.addRule(CENTER_VERTICAL);
        layoutParams2.addRule(CENTER_HORIZONTAL);
        mTVConfirm.addView(textView, layoutParams2);
    }

    /**
     * Header strip with a fixed height from index 30. Its centred title and left-side label are
     * INVISIBLE, which keeps their space but draws nothing, leaving only the close icon visible.
     */
    private void createTop() {
        RelativeLayout top = new RelativeLayout(context);
        top.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, TrackingCodes.dpInPixels.get(30)));
        addView(top);

        TextView title = new TextView(context);
        title.setVisibility(INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
        title.setTextSize(17);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(getResources().getColor(R.color.text_color_black));
        title.setText(R.string.expert_select_title);

        LinearLayout linBack = new LinearLayout(context);
        linBack.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        linBack.setGravity(Gravity.CENTER_VERTICAL);

        // Red bar and bold label on the left; both are invisible, so they only reserve space.
        TextView vLine = new TextView(context);
        vLine.setVisibility(INVISIBLE);
        vLine.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(20)));
        vLine.setBackgroundResource(R.color.color_eb4035);
        linBack.addView(vLine);

        TextView tvTitle = new TextView(context);
        tvTitle.setVisibility(INVISIBLE);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(10);
        tvTitle.setLayoutParams(layoutParams2);
        tvTitle.setTextSize(16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        linBack.addView(tvTitle);

        // Close icon: a square from index 18, right-aligned and vertically centred with extra
        // right and top margins. It is added last in the header, so it draws over the other
        // children.
        TVback = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(18));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(5);
        TVback.setLayoutParams(layoutParams3);
        TVback.setImageResource(R.mipmap.audio_course_list_close);

        top.addView(linBack, layoutParams1);
        top.addView(title);
        top.addView(TVback);
    }

    private void createContent() {
        // Only this part scrolls. A NestedScrollView accepts a single direct child, so everything
        // goes into linearLayout.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(70);
        layoutParams.topMargin=TrackingCodes.dpInPixels.get(30);
        scrollView.setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        addView(scrollView);
        scrollView.addView(linearLayout);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(12);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(16);


        // Heading and subheading are centred by the column's CENTER gravity; the subheading's
        // spacing comes from linearLayoutParamsWithMargins.
        TextView tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextSize(20);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("请添加家庭成员");
        linearLayout.addView(tvTitle, linearLayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_b9b9b9));
        textView.setText("请选择家庭身份");
        linearLayout.addView(textView, linearLayoutParamsWithMargins(WRAP_CONTENT, WRAP_CONTENT, 0, 5, 0, 0));
        // The tag view spans the width between margins from indices 12 and 16 and is centred
        // horizontally in the column.
        mPayView = new FlowTagView(context);
        LinearLayout.LayoutParams layoutParams3 =new LinearLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT);
        layoutParams3.topMargin=TrackingCodes.dpInPixels.get(12);
        layoutParams3.bottomMargin=TrackingCodes.dpInPixels.get(16);
        layoutParams3.gravity=Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(mPayView,layoutParams3);
    }

}
