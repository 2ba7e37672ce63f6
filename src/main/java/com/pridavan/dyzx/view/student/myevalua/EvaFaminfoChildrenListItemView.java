/*
 * Builds one white card in code on a light gray background: a title block with an icon that
 * reveals a hidden delete button, then three labeled value rows separated by thin lines. Every
 * constructor stores the context and calls createView, which builds the whole view tree once. The
 * public TextViews selfTitleTv, nameTv, sexTv and dataOfBirthTv are the parts the owner can
 * change. Each value view starts with gray placeholder text and a right-arrow drawable, and is
 * placed to the right of a fixed-width label.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EvaFaminfoChildrenListItemView extends RelativeLayout {
    /**
     * Value views of the three rows, public so the owner can replace the gray placeholder text set
     * in createView.
     */
    public TextView nameTv, sexTv, dataOfBirthTv;
    /**
     * Assigned by init before createView runs, since every view built there is created from it.
     */
    private Context mContext;
    /**
     * Title with a left icon and a two-style label, public so the owner can change its text.
     */
    public TextView selfTitleTv;

    public EvaFaminfoChildrenListItemView(Context context) {
        super(context);
        init(context);
    }


    /**
     * Shared by all four constructors; mContext must be set first because createView builds every
     * child from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView(){
        // The gray shows only around the white column, through the margins passed for it below.
        setBackgroundResource(R.color.color_f7f7f7);


        // Vertical column that stacks, in order, the title block, a divider, the sex row, a
        // divider and the birth-year row.
        LinearLayout childrenLayout = new LinearLayout(mContext);
        childrenLayout.setOrientation(LinearLayout.VERTICAL);
        childrenLayout.setId(R.id.evalua_family_info_children_llay);
        childrenLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        childrenLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        RelativeLayout.LayoutParams childrenLlayLayoutParams  = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        addView(childrenLayout, childrenLlayLayoutParams);

        // A RelativeLayout so the menu icon, the hidden delete button and the name row can be
        // placed by rules relative to one another.
        RelativeLayout handleRllay = new RelativeLayout(mContext);
        handleRllay.setId(R.id.evalua_family_info_children_dellay);
        RelativeLayout.LayoutParams handleRllayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childrenLayout.addView(handleRllay, handleRllayParams);

        selfTitleTv = new TextView(mContext);
        selfTitleTv.setTextSize(17);
        selfTitleTv.setGravity(Gravity.CENTER);
        selfTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The title resource must be at least four characters long, because each span below starts
        // at length() - 4 and a shorter string gives a negative index that makes setSpan throw.
        // For a 10-character title, characters 0 to 5 are bold and 6 to 9 are gray and smaller.
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.evalua_family_children_title));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_999999));
        // EXCLUSIVE_INCLUSIVE lets text later appended at the end take on the gray color as well.
        builder.setSpan(foregroundColorSpan, builder.length() - 4, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // With false the size is read as pixels, so the sp2px result for 12 is what gets passed.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils2.sp2px(mContext, 12), false);
        builder.setSpan(absoluteSizeSpan, builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Bold covers everything before the last four characters, so the two styled parts never
        // overlap.
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, builder.length()-4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        selfTitleTv.setText(builder);
        selfTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_info_family,0,0,0);
        selfTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        LinearLayout.LayoutParams childrenTitleTvLayoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        handleRllay.addView(selfTitleTv,childrenTitleTvLayoutParams);

        ImageView imageView = new ImageView(mContext);
        // The id lets the BELOW rules of the delete button and the name row point at this icon;
        // without it getId() returns NO_ID and neither rule would have an anchor.
        imageView.setId(R.id.image);
        imageView.setImageResource(R.mipmap.base_top_right_icon);
        RelativeLayout.LayoutParams imageViewLlayLayoutParams  = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ALIGN_PARENT_END);
        handleRllay.addView(imageView,imageViewLlayLayoutParams);


        // Starts hidden and is shown only by the icon's click listener; final so that anonymous
        // listener can reference it.
        final TextView deleteText = new TextView(mContext);
        deleteText.setId(R.id.evalua_family_info_children_del);
        deleteText.setVisibility(GONE);
        RelativeLayout.LayoutParams deleteTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        deleteTextParams.addRule(BELOW, imageView.getId());
        deleteTextParams.addRule(ALIGN_PARENT_END);
        deleteText.setGravity(Gravity.CENTER);
        deleteText.setLayoutParams(deleteTextParams);
        deleteText.setTextSize(14);
        deleteText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        Drawable left = mContext.getDrawable(R.mipmap.eval_del);
        deleteText.setCompoundDrawablesWithIntrinsicBounds(left,null,null,null);
        deleteText.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6));
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteText.setText(mContext.getString(R.string.delete));
        // This later call replaces the CENTER gravity set above, so the text ends up only
        // vertically centered.
        deleteText.setGravity(Gravity.CENTER_VERTICAL);
        deleteText.setBackgroundResource(R.drawable.shape_round_color_333333_2);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click to the GrowingIO autotrack injector before changing
                // visibility.
                ViewClickInjector.viewOnClick(this, v);
                deleteText.setVisibility(VISIBLE);
            }
        });



        RelativeLayout nameParentLlay = new RelativeLayout(mContext);
        nameParentLlay.setId(R.id.evalua_family_info_children_namelay);
        nameParentLlay.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        // Places the name row under the icon, with the margins given here.
        RelativeLayout.LayoutParams nameParentLlayLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        nameParentLlayLayoutParams.addRule(BELOW,imageView.getId());
        handleRllay.addView(nameParentLlay,nameParentLlayLayoutParams);
        // Added after the name row so it is drawn on top wherever they overlap, since both sit
        // below the icon and this one is aligned to the end edge.
        handleRllay.addView(deleteText);

        TextView textview = new TextView(mContext);
        textview.setTextSize(15);
        textview.setId(R.id.name_textview);
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        textview.setText(R.string.evalua_family_children_name_text);
        // All three labels use the same width of 100, so their value views, placed RIGHT_OF them,
        // start at one horizontal position.
        RelativeLayout.LayoutParams textviewParams = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        textviewParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        nameParentLlay.addView(textview,textviewParams);

        nameTv = new TextView(mContext);
        nameTv.setId(R.id.evalua_family_info_children_name_tv);
        nameTv.setTextSize(15);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        nameTv.setText("请选择姓名");
        nameTv.setGravity(Gravity.CENTER_VERTICAL);
        Drawable right = mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon);
        nameTv.setCompoundDrawablesWithIntrinsicBounds(null,null,right,null);
        nameTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams nameTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // The label's id is read here, before textview is reused for the next row; the rule keeps
        // the int already read.
        nameTvParams.addRule(RIGHT_OF,textview.getId());
        nameParentLlay.addView(nameTv,nameTvParams);

        // One-unit-high divider between the title block and the sex row, with the margins passed
        // below.
        View line1 = new View(mContext);
        line1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fafafa));
        LinearLayout.LayoutParams line1Params = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10);
        childrenLayout.addView(line1,line1Params);


        RelativeLayout sexParntRlay = new RelativeLayout(mContext);
        sexParntRlay.setId(R.id.evalua_family_info_children_sexlay);
        sexParntRlay.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        RelativeLayout.LayoutParams sexParntRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childrenLayout.addView(sexParntRlay,sexParntRlayParams);

        // The local is reused for the sex label, which needs its own id so that sexTv's RIGHT_OF
        // rule anchors to it.
        textview = new TextView(mContext);
        textview.setTextSize(15);
        textview.setId(R.id.set_sex_rlay);
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textview.setText(R.string.evalua_family_children_sex_text);
        RelativeLayout.LayoutParams textviewParams2 = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(100, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        textviewParams2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        sexParntRlay.addView(textview,textviewParams2);

        sexTv = new TextView(mContext);
        sexTv.setId(R.id.evalua_family_info_children_sex_tv);
        sexTv.setTextSize(15);
        sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        sexTv.setText("请选择性别");
        sexTv.setGravity(Gravity.CENTER_VERTICAL);
        sexTv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon),null);
        sexTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams sexTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sexTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        sexTvParams.addRule(RIGHT_OF,textview.getId());
        sexParntRlay.addView(sexTv,sexTvParams);

        View line2 = new View(mContext);
        line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fafafa));
        LinearLayout.LayoutParams line2Params = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10);
        childrenLayout.addView(line2,line2Params);


        RelativeLayout dobParntLayout = new RelativeLayout(mContext);
        dobParntLayout.setId(R.id.evalua_family_info_children_doblay);
        dobParntLayout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        RelativeLayout.LayoutParams dobParntLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childrenLayout.addView(dobParntLayout,dobParntLayoutParams);

        // Same pattern for the birth-year label, with its own id for dataOfBirthTv's RIGHT_OF
        // rule.
        textview = new TextView(mContext);
        textview.setTextSize(15);
        textview.setId(R.id.dataOfBirthTitleTv);
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textview.setText(R.string.evalua_family_children_dob_text);
        RelativeLayout.LayoutParams textviewParams3 = LayoutParamsUtils.relativeLayoutParamsSize(100,LayoutParams.WRAP_CONTENT);
        textviewParams3.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        dobParntLayout.addView(textview,textviewParams3);

        dataOfBirthTv = new TextView(mContext);
        dataOfBirthTv.setId(R.id.evalua_family_info_children_dob_tv);
        dataOfBirthTv.setTextSize(15);
        dataOfBirthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        dataOfBirthTv.setText("请选择出生年份");
        dataOfBirthTv.setGravity(Gravity.CENTER_VERTICAL);
        dataOfBirthTv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon),null);
        dataOfBirthTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams dataOfBirthTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dataOfBirthTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        dataOfBirthTvParams.addRule(RIGHT_OF,textview.getId());
        dobParntLayout.addView(dataOfBirthTv,dataOfBirthTvParams);
    }

    /**
     * The attributes go only to the superclass; init builds the same fixed tree whatever they
     * contain.
     */
    public EvaFaminfoChildrenListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaFaminfoChildrenListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaFaminfoChildrenListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
