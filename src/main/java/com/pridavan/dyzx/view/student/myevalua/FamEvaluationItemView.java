/*
 * Builds, entirely in code, one card of an evaluation list: a rounded white card whose height is a
 * fixed 144:345 share of the usable screen width, with a cover image on the left, a text column on
 * the right and a status badge laid over the outer view's top-right corner. Every constructor
 * calls init, which stores the context and runs createView once; the class has no later method
 * that rebinds data. Callers change the card through the four public fields and through the
 * resource ids given to the inner views. Several children start GONE (content line, count, action
 * button, lock column), so at first only the cover, title, reminder tag and badge show.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 测评列表子布局
 */
public class FamEvaluationItemView extends RelativeLayout {
    /**
     * Stored by init so that createView can build every child with the same context.
     */
    private Context mContext;
    /**
     * Public so callers can load a cover into it; its size comes from the pixel lookup table and
     * it is centred vertically in the card.
     */
    public RoundedImagView leftImage;
    /**
     * Badge that starts with the on-evaluation icon; callers can swap the drawable through this
     * field.
     */
    public ImageView courseState;
    /**
     * Action button, GONE when the card is built; it uses the same anchors as lockLlay.
     */
    public TextView intoEvaluaTv;
    /**
     * Column holding the lock icon and its prompt text, GONE when the card is built and placed
     * exactly where intoEvaluaTv sits.
     */
    public LinearLayout lockLlay;
    /**
     * All four constructors end in init, so a card created in code and a card created with XML
     * attributes get the same tree; attrs and style values go only to the superclass.
     */
    public FamEvaluationItemView(Context context) {
        super(context);
        init(context);
    }
    public FamEvaluationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public FamEvaluationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public FamEvaluationItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        mContext = context;
        createView();
    }
    private void createView() {
        // Card width is the screen width minus the pixel value under key 32 in
        // TrackingCodes.dpInPixels. It is used only to derive the card height.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32);
        // Multiplying before dividing keeps precision under integer division: for a width of 690
        // px the height is 690 * 144 / 345 = 288 px, and any fraction is dropped.
        int creatHeight = screenWidth * 144 / 345;
        // Rounded container for the whole card; its corner radius comes from the key-8 pixel
        // value, and its id lets other code find it.
        RoundRelativeLayout parentLrlay = new RoundRelativeLayout(mContext);
        parentLrlay.setId(R.id.evalua_system_parent_llay);
        parentLrlay.setRectAdius(TrackingCodes.dpInPixels.get(8));
        // The width follows the parent and the height is the computed value, so the card keeps its
        // proportion whatever it contains; the margins set next lie outside that height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, creatHeight);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        parentLrlay.setBackgroundResource(R.color.white);
        addView(parentLrlay, layoutParams);
        leftImage = new RoundedImagView(mContext);
        // This radius is passed as a raw number, unlike the nearby sizes, which come from the
        // pixel lookup table.
        leftImage.setCornerRadius(4);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The id must exist before rightRlay's RIGHT_OF rule refers to it; otherwise the right
        // column would not be placed beside the cover.
        leftImage.setId(R.id.image_study_left_cover);
        LayoutParams imageLeftCover = new LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(118));
        imageLeftCover.leftMargin = TrackingCodes.dpInPixels.get(8);
        imageLeftCover.addRule(CENTER_VERTICAL);
        leftImage.setLayoutParams(imageLeftCover);
        parentLrlay.addView(leftImage);
        RelativeLayout rightRlay = new RelativeLayout(mContext);
        rightRlay.setId(R.id.rl_study_read);
        LayoutParams imageRightCover = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Places the text column to the right of the cover and lets it fill the rest of the card's
        // width.
        imageRightCover.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_left_cover);
        rightRlay.setLayoutParams(imageRightCover);
        parentLrlay.addView(rightRlay);

        // Added first to rightRlay, so it fills the column behind the menu; no image is set here,
        // which leaves it for callers to set by id.
        ImageView parentBgIv = new ImageView(mContext);
        parentBgIv.setId(R.id.evalua_system_parent_bg_iv);
        LayoutParams bgLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentBgIv.setLayoutParams(bgLayoutParams);
        parentBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rightRlay.addView(parentBgIv);

        RelativeLayout menuRl = new RelativeLayout(mContext);
        // menuRl holds both the text column and the bottom row in one RelativeLayout, so the
        // bottom row can be pinned to its bottom edge.
        rightRlay.addView(menuRl, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout  menuLlay = new LinearLayout(mContext);
        menuLlay.setOrientation(LinearLayout.VERTICAL);
        menuLlay.setPadding(TrackingCodes.dpInPixels.get(2),0,TrackingCodes.dpInPixels.get(8),0);
        menuRl.addView(menuLlay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.evalua_system_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        // The title may wrap to two lines, while the content and reminder lines below are held to
        // one.
        titleTv.setMaxLines(2);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText("亲子关系");
        menuLlay.addView(titleTv,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,22,0,0));

        TextView contentTv = new TextView(mContext);
        contentTv.setId(R.id.evalua_system_content_tv);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        contentTv.setTextSize(13);
        contentTv.setLines(1);
        contentTv.setGravity( Gravity.CENTER_VERTICAL);
        contentTv.setText("和谐的亲子关系是家庭教育的第一步");
        menuLlay.addView(contentTv,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,6,6,0,0));
        // Built and given an id but hidden, so a caller can show it without any change to the
        // layout code.
        contentTv.setVisibility(GONE);

        TextView remindTv = new TextView(mContext);
        remindTv.setId(R.id.evalua_system_remind_tv);
        remindTv.setTextColor(mContext.getResources().getColor(R.color.color_f93b2a));
        remindTv.setTextSize(10);
        remindTv.setLines(1);
        remindTv.setGravity( Gravity.CENTER_VERTICAL);
        remindTv.setText("测评");
        remindTv.setBackgroundResource(R.drawable.shape_round_fff2f1_50);
        remindTv.setGravity( Gravity.CENTER_VERTICAL);
        remindTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // Draws the icon before the tag text, spaced by the key-2 pixel value, on a pill-shaped
        // background.
        remindTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_excl_point_icon,0,0,0);
        remindTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        menuLlay.addView(remindTv,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,6,6,0,0));


        // Bottom row: delFr with the count below it on the left, and the button or lock column at
        // the right end.
        RelativeLayout bottomLl = new RelativeLayout(mContext);
        bottomLl.setPadding(TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(16));
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLl.setLayoutParams(layoutParams2);
        menuRl.addView(bottomLl);

        FrameLayout delFr = new FrameLayout(mContext);
        LayoutParams crdelLiP = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        // Fixed-height frame; its id is needed because countTv is placed BELOW it.
        delFr.setId(R.id.frame_home_ask);
        delFr.setLayoutParams(crdelLiP);
        bottomLl.addView(delFr);

        TextView countTv = new TextView(mContext);
        countTv.setVisibility(GONE);
        countTv.setId(R.id.evalua_system_count_tv);
        countTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        countTv.setTextSize(12);
        countTv.setText("25146已测评");
        RelativeLayout.LayoutParams countLiP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // getId returns the id set a few lines above; without it this rule would have no view to
        // refer to.
        countLiP.addRule(RelativeLayout.BELOW,delFr.getId());
        countLiP.topMargin = TrackingCodes.dpInPixels.get(3);
        bottomLl.addView(countTv,countLiP);

        intoEvaluaTv = new TextView(mContext);
        intoEvaluaTv.setGravity(Gravity.CENTER);
        intoEvaluaTv.setVisibility(GONE);
        intoEvaluaTv.setId(R.id.evalua_system_btn_tv);
        intoEvaluaTv.setTextSize(14);
        intoEvaluaTv.setTextColor(mContext.getResources().getColor(R.color.white));
        intoEvaluaTv.setText(R.string.evaluation_system_btn);
        intoEvaluaTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        intoEvaluaTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams btnLiP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button aligns to the parent's end and to countTv's bottom; lockLiP uses the same two
        // rules, so the two views overlap if both are visible.
        btnLiP.addRule(RelativeLayout.ALIGN_BOTTOM,countTv.getId());
        btnLiP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        bottomLl.addView(intoEvaluaTv,btnLiP);

        lockLlay = new LinearLayout(mContext);
        lockLlay.setId(R.id.evalua_system_lock_llay);
        lockLlay.setOrientation(LinearLayout.VERTICAL);
        lockLlay.setGravity(Gravity.CENTER);
        lockLlay.setVisibility(GONE);
        RelativeLayout.LayoutParams lockLiP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lockLiP.addRule(RelativeLayout.ALIGN_BOTTOM,countTv.getId());
        lockLiP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        bottomLl.addView(lockLlay,lockLiP);

        ImageView lockImage = new ImageView(mContext);
        lockImage.setId(R.id.evalua_system_lock_iv);
        lockImage.setScaleType(ImageView.ScaleType.FIT_XY);
        lockImage.setImageResource(R.mipmap.bg_lock_iv);
        // The lock icon gets raw 22 values through the helper and is centred horizontally above
        // the prompt.
        lockLlay.addView(lockImage,LayoutParamsUtils.linearLayoutParamsGravity(22,22, Gravity.CENTER_HORIZONTAL));
        TextView lockTv = new TextView(mContext);
        // The prompt stays hidden even when the lock column is shown, until a caller makes it
        // visible.
        lockTv.setVisibility(GONE);
        lockTv.setId(R.id.evalua_system_lock_tv);
        lockTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        lockTv.setTextSize(13);
        lockTv.setText(R.string.evaluation_system_input_code_pr);
        LinearLayout.LayoutParams lockTvLiP = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0);
        lockLlay.addView(lockTv,lockTvLiP);


        // Added to the outer view rather than the card, and after it, so in drawing order it comes
        // later and covers the card's top-right area.
        courseState = new ImageView(mContext);
        LayoutParams stateText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateText.addRule(ALIGN_PARENT_RIGHT);
        stateText.setMargins(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), 0);
        courseState.setImageResource(R.mipmap.on_evaluation_ic);
        courseState.setLayoutParams(stateText);
        addView(courseState);

    }

}
