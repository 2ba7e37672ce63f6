/*
 * Builds, entirely in code and with no XML layout, a screen where a student enters personal and
 * family details before starting an evaluation. The constructors all call init, which stores the
 * context and then runs createView once to assemble the tree. That tree is a bottom bar holding
 * the start button, and above it a pull-to-refresh area wrapping a scroll view with a self card, a
 * family card, a children list and an add-child block. The widgets a caller needs later are kept
 * in public fields, so the owner fills in values, toggles visibility and attaches listeners on
 * them directly. Several family rows start hidden, and only the caller can reveal them.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * Extends RelativeLayout so that the bottom button bar and the refresh area above it can be placed
 * with ALIGN_PARENT_BOTTOM and ABOVE rules, and not stacked linearly.
 */
public class EvaluationFamilyInfoView extends RelativeLayout {
    /**
     * Set once in init before createView runs, and every widget created below is built from it, so
     * it must not be null when createView starts.
     */
    private Context mContext;

    /**
     * These three containers form the scrolling part of the screen; each one holds only the next,
     * and relativeLayout is the root of all card content.
     */
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public RelativeLayout relativeLayout;

    //自己信息
    public TextView nameTv;
    /**
     * The name, sex and age values are plain TextViews with no arrow icon; the profession and
     * identity rows below are RelativeLayouts with an arrow, and their row containers are public
     * so a caller can attach click handling to the whole row.
     */
    public TextView sexTv;
    public TextView ageTv;
    public RelativeLayout professionRlay;
    public TextView professionTv;
    public RelativeLayout identityRlay;
    public TextView identityTv;

    //家庭
    public RelativeLayout falilyStateRlay;
    public TextView falilyStateTv;
    /**
     * The mate birth date row, mate career row, children count row and the two dividers lineV5 and
     * lineV6 are all created GONE, and they are public so the owner can show them together.
     */
    public RelativeLayout mateDateOfBirthLay;
    public TextView mateDateOfBirthTv;
    /**
     * lineV5 sits above the mate career row and lineV6 sits above the children count row; their
     * visibility has to follow the rows they separate, or a stray divider or a missing one
     * appears.
     */
    public View lineV5;
    public RelativeLayout mateCareerLay;
    public TextView mateCareerTv;
    public View lineV6;
    public RelativeLayout childrenNmbLay;
    public TextView childrenNmbTv;
    /**
     * Starts GONE and gets a vertical LinearLayoutManager but no adapter here, so the owner must
     * set an adapter before the list can show anything.
     */
    public RecyclerView childrenRv;
    /**
     * Holds the children heading and the add-child text; it starts GONE and is anchored below
     * childrenRv in relativeLayout.
     */
    public RelativeLayout addChilenInfoLay;
    //添加子女信息布局
    public TextView childrenTv;

    /**
     * The only child of the bottom bar, which sits outside the scroll view, so it stays on screen
     * however far the content is scrolled.
     */
    public TextView startEvalTv;


    /**
     * Every constructor passes its arguments to the matching super constructor and then calls
     * init, so a view built in code and one inflated from XML end up with the same tree; the
     * attributes are handed to the superclass and are not read here.
     */
    public EvaluationFamilyInfoView(Context context) {
        super(context);
        init(context);
    }

    public EvaluationFamilyInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluationFamilyInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument super constructor, like Context.getDrawable used further down, exists
     * only from API level 21 onward.
     */
    public EvaluationFamilyInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context has to be stored before createView runs, because createView reads mContext and
     * not the constructor parameter.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Runs only once per instance. Calling it again would add a second copy of every child and
     * reuse the same view ids inside one parent, which breaks the id-based RelativeLayout rules.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        // This horizontal bar needs an id before it is used as an anchor, because the ABOVE rule
        // on refreshLayout refers to the bar by its id.
        LinearLayout mLLay = new LinearLayout(mContext);
        mLLay.setId(R.id.ll);
        mLLay.setOrientation(LinearLayout.HORIZONTAL);
        mLLay.setBackgroundResource(R.color.white);

        LayoutParams mLLayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the bar to the bottom edge; its height is wrap content, so the bar's height comes
        // from the start button's height plus its margins.
        mLLayLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(mLLay, mLLayLp);

        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Makes the refresh area fill everything above the bottom bar. Without this rule the
        // MATCH_PARENT refresh area would extend behind the bar and its last rows would be
        // covered.
        refreshLayoutLp.addRule(RelativeLayout.ABOVE, mLLay.getId());
        refreshLayout.setLayoutParams(refreshLayoutLp);
        // The header and footer are set before the content is added, and scrollView becomes the
        // content that SmartRefreshLayout moves when the user pulls.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        scrollView = new NestedScrollView(mContext);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // OVER_SCROLL_NEVER turns off the platform overscroll glow, so the refresh header and
        // footer are the only feedback when the user pulls past either end.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(scrollView);

        // NestedScrollView accepts only one direct child, so every card is placed inside this
        // single RelativeLayout, and the cards are ordered with BELOW rules.
        relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(relativeLayout);

        // The self card is a vertical LinearLayout, so its title, rows and dividers appear in the
        // order they are added below; its id is what the family card's BELOW rule points at.
        LinearLayout mMyselfInfoLay = new LinearLayout(mContext);
        mMyselfInfoLay.setOrientation(LinearLayout.VERTICAL);
        mMyselfInfoLay.setId(R.id.evalua_family_info_self_llay);
        mMyselfInfoLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mMyselfInfoLay.setPadding(TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(16).intValue());
        LayoutParams mMyselfInfoLayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        relativeLayout.addView(mMyselfInfoLay, mMyselfInfoLayLp);


        TextView mMineTv = new TextView(mContext);
        mMineTv.setTextSize(17);
        mMineTv.setGravity(Gravity.CENTER);
        mMineTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The section title is read from a string resource and styled in two parts. Everything
        // except the last 4 characters is bold, and the last 4 characters become gray and smaller.
        // For a 10-character title, indices 0 to 5 become bold and indices 6 to 9 become gray and
        // small.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getResources().getString(R.string.evalua_family_self_title));
        //前景色
        ForegroundColorSpan colorSpanS = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_999999));
        // Uses length minus 4 as the span start, so the title resource needs at least 4
        // characters; a shorter string gives a negative start and setSpan throws. The span flags
        // only affect text inserted later, and this builder is not edited after these calls.
        spannableString.setSpan(colorSpanS, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //字体大小
        AbsoluteSizeSpan spS = new AbsoluteSizeSpan(ScreenUtils2.sp2px(mContext, 12), false);
        spannableString.setSpan(spS, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //黑体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The bold span ends exactly where the gray span begins, so the two styles never overlap;
        // if the 4 is changed it must be changed in all three setSpan calls.
        spannableString.setSpan(styleSpan, 0, spannableString.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mMineTv.setText(spannableString);
        // Puts the icon to the left of the title using the icon's own size, with a small gap taken
        // from the dpInPixels entry for 3.
        mMineTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_info_me, 0, 0, 0);
        mMineTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3).intValue());
        mMyselfInfoLay.addView(mMineTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 15));
        //name
        RelativeLayout mLayName = new RelativeLayout(mContext);
        // Each info row is a RelativeLayout with equal top and bottom padding, made of a label on
        // the left and a value placed to its right.
        mLayName.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        mMyselfInfoLay.addView(mLayName, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView mNameTextView = new TextView(mContext);
        mNameTextView.setTextSize(15);
        mNameTextView.setId(R.id.name_textview);
        mNameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mNameTextView.setText(R.string.evalua_family_self_name_pr);
        // Each label gets the same fixed width of 100 through the helper, so the value columns in
        // every row line up at the same horizontal position.
        LayoutParams mNameTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        mNameTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mLayName.addView(mNameTextView, mNameTextViewLp);

        // Text in black. The initial text stays until a caller writes to this public field.
        nameTv = new TextView(mContext);
        nameTv.setTextSize(15);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        nameTv.setText("张三");
        LayoutParams nameTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // RIGHT_OF works only because the label was given an id with setId above. Without one,
        // getId returns NO_ID and the value would be laid out over the label.
        nameTvLp.addRule(RelativeLayout.RIGHT_OF, mNameTextView.getId());
        mLayName.addView(nameTv, nameTvLp);
        //sex下划线
        View mEsLine1 = new View(mContext);
        mEsLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        // A divider one unit high with vertical margins of 10 from the helper, separating two
        // rows; the same pattern repeats between every pair of rows in both cards.
        mMyselfInfoLay.addView(mEsLine1, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));

        //sex
        RelativeLayout mLaySex = new RelativeLayout(mContext);
        mLaySex.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        mMyselfInfoLay.addView(mLaySex, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView mLaySexTextView = new TextView(mContext);
        mLaySexTextView.setTextSize(15);
        mLaySexTextView.setId(R.id.set_sex_rlay);
        mLaySexTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mLaySexTextView.setText(R.string.evalua_family_self_sex_pr);
        LayoutParams mLaySexTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        mLaySexTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mLaySex.addView(mLaySexTextView, mLaySexTextViewLp);

        // Set up the same way as nameTv. The label in this row reuses a view id that a row's name
        // suggests, but inside this view it only serves as the RIGHT_OF anchor for this value.
        sexTv = new TextView(mContext);
        sexTv.setTextSize(15);
        sexTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        sexTv.setText("女");
        LayoutParams sexTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sexTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        sexTvLp.addRule(RelativeLayout.RIGHT_OF, mLaySexTextView.getId());
        mLaySex.addView(sexTv, sexTvLp);
        //age下划线
        View mEsLine2 = new View(mContext);
        mEsLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mMyselfInfoLay.addView(mEsLine2, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));

        //age
        RelativeLayout mLayAge = new RelativeLayout(mContext);
        mLayAge.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        mMyselfInfoLay.addView(mLayAge, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView mLayAgeTextView = new TextView(mContext);
        mLayAgeTextView.setTextSize(15);
        mLayAgeTextView.setId(R.id.set_age_rlay);
        mLayAgeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mLayAgeTextView.setText(R.string.evalua_family_self_age_pr);
        LayoutParams mLayAgeTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        mLayAgeTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mLayAge.addView(mLayAgeTextView, mLayAgeTextViewLp);

        ageTv = new TextView(mContext);
        ageTv.setTextSize(15);
        ageTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        ageTv.setText("28");
        LayoutParams ageTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ageTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ageTvLp.addRule(RelativeLayout.RIGHT_OF, mLayAgeTextView.getId());
        mLayAge.addView(ageTv, ageTvLp);
        //professio下划线
        View mEsLine3 = new View(mContext);
        mEsLine3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mMyselfInfoLay.addView(mEsLine3, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));

        //professio
        professionRlay = new RelativeLayout(mContext);
        // The id on this row is needed only if the owner looks the row up by id; the public field
        // already gives direct access to it.
        professionRlay.setId(R.id.evalua_code_pro_rlay);
        professionRlay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        LayoutParams professionRlayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mMyselfInfoLay.addView(professionRlay, professionRlayLp);

        TextView moTextView = new TextView(mContext);
        moTextView.setTextSize(15);
        moTextView.setId(R.id.profession_tv);
        moTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        moTextView.setText(R.string.evalua_family_profession_pr);
        // The label keeps the same width of 100 as the other labels but is built by a different
        // helper, which takes an extra argument of 16.
        LayoutParams moTextViewLp = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(100, LayoutParams.WRAP_CONTENT, 16);
        moTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        professionRlay.addView(moTextView, moTextViewLp);

        professionTv = new TextView(mContext);
        professionTv.setTextSize(15);
        professionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        professionTv.setText(R.string.evalua_family_check_pr);
        // The profession value is limited to one line and cut with an ellipsis at the end, so a
        // long value cannot push the row taller. The identity and family state values have no such
        // limit and can wrap.
        professionTv.setLines(1);
        professionTv.setEllipsize(TextUtils.TruncateAt.END);
        professionTv.setGravity(Gravity.CENTER_VERTICAL);
        // The right arrow is drawn after the text inside the MATCH_PARENT value view, so it sits
        // at the far right edge of the row no matter how short the value is.
        professionTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon), null);
        professionTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        LayoutParams professionTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        professionTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        professionTvLp.addRule(RelativeLayout.RIGHT_OF, moTextView.getId());
        professionRlay.addView(professionTv, professionTvLp);
        //identity下划线
        View mEsLine4 = new View(mContext);
        mEsLine4.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mMyselfInfoLay.addView(mEsLine4, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));

        //identity
        identityRlay = new RelativeLayout(mContext);
        // The identity row is the last row of the self card, so no divider follows it.
        identityRlay.setId(R.id.evalua_code_identity_rlay);
        identityRlay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        LayoutParams lastIdentityRlayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mMyselfInfoLay.addView(identityRlay, lastIdentityRlayLp);
        TextView identityTextView = new TextView(mContext);
        identityTextView.setTextSize(15);
        identityTextView.setId(R.id.ocr_identity);
        identityTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        identityTextView.setText(R.string.evalua_family_identity_pr);
        LayoutParams identityTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        identityTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        identityRlay.addView(identityTextView, identityTextViewLp);
        identityTv = new TextView(mContext);
        identityTv.setTextSize(15);
        identityTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        identityTv.setText(R.string.evalua_family_check_pr);
        identityTv.setGravity(Gravity.CENTER_VERTICAL);
        identityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon), null);
        identityTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        LayoutParams identityTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        identityTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        identityTvLp.addRule(RelativeLayout.RIGHT_OF, identityTextView.getId());
        identityRlay.addView(identityTv, identityTvLp);


        // The family card is styled like the self card, but with padding 12 instead of 16 and a
        // top margin of 10 instead of 8.
        LinearLayout mFamilyInfoLay = new LinearLayout(mContext);
        mFamilyInfoLay.setOrientation(LinearLayout.VERTICAL);
        mFamilyInfoLay.setId(R.id.evalua_family_info_family_llay);
        mFamilyInfoLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mFamilyInfoLay.setPadding(TrackingCodes.dpInPixels.get(12).intValue(), TrackingCodes.dpInPixels.get(12).intValue(), TrackingCodes.dpInPixels.get(12).intValue(), TrackingCodes.dpInPixels.get(12).intValue());
        LayoutParams mFamilyInfoLayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        // Places the family card under the self card through the self card's id. Both cards live
        // in the same RelativeLayout, so without this rule they would overlap at the top.
        mFamilyInfoLayLp.addRule(RelativeLayout.BELOW, R.id.evalua_family_info_self_llay);
        relativeLayout.addView(mFamilyInfoLay, mFamilyInfoLayLp);

        TextView mFamilyTv = new TextView(mContext);
        mFamilyTv.setTextSize(17);
        mFamilyTv.setGravity(Gravity.CENTER);
        mFamilyTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // Uses the same split styling as the self title, so the family title resource also needs
        // at least 4 characters.
        SpannableStringBuilder spannableFamilyString = new SpannableStringBuilder(getResources().getString(R.string.evalua_family_family_title));
        //前景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_999999));
        spannableFamilyString.setSpan(colorSpan, spannableFamilyString.length() - 4, spannableFamilyString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //字体大小
        AbsoluteSizeSpan sp = new AbsoluteSizeSpan(ScreenUtils2.sp2px(mContext, 12), false);
        spannableFamilyString.setSpan(sp, spannableFamilyString.length() - 4, spannableFamilyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpanF = new StyleSpan(Typeface.BOLD);
        spannableFamilyString.setSpan(styleSpanF, 0, spannableFamilyString.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mFamilyTv.setText(spannableFamilyString);
        mFamilyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_info_family, 0, 0, 0);
        mFamilyTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3).intValue());

        mFamilyInfoLay.addView(mFamilyTv,  LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 15));
        //falilyState
        falilyStateRlay = new RelativeLayout(mContext);
        // The family state row is the only row of this card that is visible from the start; the
        // rows after it appear only when the owner reveals them.
        falilyStateRlay.setId(R.id.evalua_code_falily_state_rlay);
        falilyStateRlay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        LayoutParams lastRlayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mFamilyInfoLay.addView(falilyStateRlay, lastRlayLp);
        TextView falilyStateTextView = new TextView(mContext);
        falilyStateTextView.setTextSize(15);
        falilyStateTextView.setId(R.id.falilyStateTitleTv);
        falilyStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        falilyStateTextView.setText(R.string.evalua_family_family_state_pr);
        LayoutParams falilyStateTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        falilyStateTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        falilyStateRlay.addView(falilyStateTextView, falilyStateTextViewLp);
        falilyStateTv = new TextView(mContext);
        falilyStateTv.setTextSize(15);
        falilyStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        falilyStateTv.setText(R.string.evalua_family_check_pr);
        falilyStateTv.setGravity(Gravity.CENTER_VERTICAL);
        falilyStateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon), null);
        falilyStateTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        LayoutParams familyStateBtLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        familyStateBtLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        familyStateBtLp.addRule(RelativeLayout.RIGHT_OF, falilyStateTextView.getId());
        falilyStateRlay.addView(falilyStateTv, familyStateBtLp);
        //mateDateOfBirth下划线
        View mEsLine5 = new View(mContext);
        // Unlike lineV5 and lineV6, this divider is not kept in a field and starts visible, so it
        // shows under the family state row even while the mate rows below are GONE.
        mEsLine5.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mFamilyInfoLay.addView(mEsLine5, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));
        //mateDateOfBirth
        mateDateOfBirthLay = new RelativeLayout(mContext);
        mateDateOfBirthLay.setId(R.id.evalua_code_falily_mate_dob_lay);
        mateDateOfBirthLay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        // Hidden from the start. A GONE child of a vertical LinearLayout takes up no space, so the
        // card shrinks to the rows that remain.
        mateDateOfBirthLay.setVisibility(GONE);
        LayoutParams mateDateOfBirthLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mFamilyInfoLay.addView(mateDateOfBirthLay, mateDateOfBirthLp);
        TextView mateDateOfBirthTextView = new TextView(mContext);
        mateDateOfBirthTextView.setId(R.id.mateDateOfBirth);
        mateDateOfBirthTextView.setTextSize(15);
        mateDateOfBirthTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mateDateOfBirthTextView.setText(R.string.evalua_family_mate_dateofbirth_pr);
        LayoutParams mateDateOfBirthTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        mateDateOfBirthTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mateDateOfBirthLay.addView(mateDateOfBirthTextView, mateDateOfBirthTextViewLp);
        mateDateOfBirthTv = new TextView(mContext);
        mateDateOfBirthTv.setTextSize(15);
        mateDateOfBirthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        mateDateOfBirthTv.setText(R.string.evalua_family_check_pr);
        mateDateOfBirthTv.setGravity(Gravity.CENTER_VERTICAL);
        mateDateOfBirthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon), null);
        mateDateOfBirthTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        LayoutParams mateDateOfBirthTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mateDateOfBirthTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mateDateOfBirthTvLp.addRule(RelativeLayout.RIGHT_OF, mateDateOfBirthTextView.getId());
        mateDateOfBirthLay.addView(mateDateOfBirthTv, mateDateOfBirthTvLp);

        //mateCareerTitleTv下划线
        lineV5 = new View(mContext);
        lineV5.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        // Starts hidden together with the mate career row it sits above.
        lineV5.setVisibility(GONE);
        mFamilyInfoLay.addView(lineV5, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));
        //mateCareer
        mateCareerLay = new RelativeLayout(mContext);
        mateCareerLay.setId(R.id.evalua_code_falily_mate_career_lay);
        mateCareerLay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        LayoutParams mateCareerLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mateCareerLay.setVisibility(GONE);
        mFamilyInfoLay.addView(mateCareerLay, mateCareerLp);
        TextView mateCareerTextView = new TextView(mContext);
        mateCareerTextView.setTextSize(15);
        mateCareerTextView.setId(R.id.mateCareerTitleTv);
        mateCareerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mateCareerTextView.setText(R.string.evalua_family_mate_career_pr);
        LayoutParams mateCareerTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        mateCareerTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mateCareerLay.addView(mateCareerTextView, mateCareerTextViewLp);
        mateCareerTv = new TextView(mContext);
        mateCareerTv.setTextSize(15);
        mateCareerTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        mateCareerTv.setText(R.string.evalua_family_check_pr);
        mateCareerTv.setLines(1);
        mateCareerTv.setEllipsize(TextUtils.TruncateAt.END);
        mateCareerTv.setGravity(Gravity.CENTER_VERTICAL);
        mateCareerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon), null);
        mateCareerTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        LayoutParams mateCareerTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mateCareerTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mateCareerTvLp.addRule(RelativeLayout.RIGHT_OF, mateCareerTextView.getId());
        mateCareerLay.addView(mateCareerTv, mateCareerTvLp);
        //childrenNmbLay下划线
        lineV6 = new View(mContext);
        lineV6.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        lineV6.setVisibility(GONE);
        mFamilyInfoLay.addView(lineV6, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 10));
        //childrenNmb
        childrenNmbLay = new RelativeLayout(mContext);
        // The children count row stays hidden until the owner shows it together with lineV6.
        childrenNmbLay.setId(R.id.evalua_code_falily_type_rlay);
        childrenNmbLay.setPadding(0, TrackingCodes.dpInPixels.get(10).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
        LayoutParams childrenNmbLayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mFamilyInfoLay.addView(childrenNmbLay, childrenNmbLayLp);
        childrenNmbLay.setVisibility(GONE);
        TextView childrenNmbTextView = new TextView(mContext);
        childrenNmbTextView.setTextSize(15);
        childrenNmbTextView.setId(R.id.childrenNmbTitleTv);
        childrenNmbTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        childrenNmbTextView.setText(R.string.evalua_family_mate_childrennmb_pr);
        LayoutParams childrenNmbTextViewLp = LayoutParamsUtils.relativeLayoutParamsSize(100, LayoutParams.WRAP_CONTENT);
        childrenNmbTextViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        childrenNmbLay.addView(childrenNmbTextView, childrenNmbTextViewLp);

        childrenNmbTv = new TextView(mContext);
        childrenNmbTv.setTextSize(15);
        childrenNmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The count starts as a dash in black with no arrow, so this row is only for display; a
        // new count has to be written into childrenNmbTv.
        childrenNmbTv.setText("—");
        childrenNmbTv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams childrenNmbTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childrenNmbTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        childrenNmbTvLp.addRule(RelativeLayout.RIGHT_OF, childrenNmbTextView.getId());
        childrenNmbLay.addView(childrenNmbTv, childrenNmbTvLp);

        // The children list sits outside the family card, directly in relativeLayout, so it can
        // grow without stretching the card's padding. The scroll view, not the list, handles
        // scrolling.
        childrenRv = new RecyclerView(mContext);
        childrenRv.setId(R.id.evalua_family_info_children_rv);
        childrenRv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        childrenRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        LayoutParams childrenRvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchors the list under the family card through that card's id.
        childrenRvLp.addRule(RelativeLayout.BELOW, R.id.evalua_family_info_family_llay);
        // Overscroll glow is also turned off here, so this nested list shows no edge effect of its
        // own inside the scroll view.
        childrenRv.setOverScrollMode(OVER_SCROLL_NEVER);
        childrenRv.setVisibility(GONE);
        relativeLayout.addView(childrenRv, childrenRvLp);

        addChilenInfoLay = new RelativeLayout(mContext);
        // Its id is not used as an anchor anywhere in this view.
        addChilenInfoLay.setId(R.id.evalua_family_info_children_add);
        addChilenInfoLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutParams addChilenInfoLayLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // When childrenRv is GONE, RelativeLayout follows that view's own BELOW rule, so this
        // block ends up directly under the family card; once the list is visible, the block moves
        // below the list.
        addChilenInfoLayLp.addRule(RelativeLayout.BELOW, R.id.evalua_family_info_children_rv);
        // These margins are set straight from dpInPixels values and not through the helper. The 40
        // at the bottom leaves space after the last item inside the scroll view.
        addChilenInfoLayLp.bottomMargin = TrackingCodes.dpInPixels.get(40).intValue();
        addChilenInfoLayLp.topMargin = TrackingCodes.dpInPixels.get(10).intValue();
        addChilenInfoLay.setGravity(Gravity.CENTER);
        addChilenInfoLay.setVisibility(GONE);
        // The bottom padding uses the entry for 24, while the other three sides use 16.
        addChilenInfoLay.setPadding(TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(24).intValue());
        relativeLayout.addView(addChilenInfoLay, addChilenInfoLayLp);
        childrenTv = new TextView(mContext);
        // The id is set so that the BELOW rule on the add-child text below can refer to this
        // heading.
        childrenTv.setId(R.id.textView);
        childrenTv.setTextSize(17);
        childrenTv.setGravity(Gravity.CENTER);
        childrenTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        childrenTv.setText("子女");
        childrenTv.setTypeface(Typeface.DEFAULT_BOLD);
        childrenTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_info_son, 0, 0, 0);
        childrenTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3).intValue());
        // The heading gets params from the linear helper even though its parent is a
        // RelativeLayout. Its only other rule comes from the parent's CENTER gravity, which
        // centers the heading.
        addChilenInfoLay.addView(childrenTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 32));

        TextView childrenAddTv = new TextView(mContext);
        childrenAddTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The fixed height 44 goes through the helper like the other sizes. The BELOW rule places
        // this text under the heading, and it stretches across the full width of the block.
        LayoutParams childrenAddTvLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 44);
        childrenAddTvLp.addRule(RelativeLayout.BELOW, childrenTv.getId());
        childrenAddTv.setGravity(Gravity.CENTER);
        childrenAddTv.setTextSize(15);
        childrenAddTv.setText(R.string.evalua_family_child_addchild_pr);
        childrenAddTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        // This call replaces the white background set a few lines earlier, so the image resource
        // is what actually shows behind the add-child text.
        childrenAddTv.setBackgroundResource(R.mipmap.icon_info_son_bg);
        addChilenInfoLay.addView(childrenAddTv, childrenAddTvLp);
        //开始测评
        startEvalTv = new TextView(mContext);
        // The id matters only for lookups; the owner can reach the button through the startEvalTv
        // field, and no click listener is set here.
        startEvalTv.setId(R.id.evalua_code_start_btn);
        startEvalTv.setTextSize(15);
        startEvalTv.setTypeface(Typeface.DEFAULT_BOLD);
        startEvalTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        startEvalTv.setText(R.string.evalua_family_start_btn_text);
        startEvalTv.setBackgroundResource(R.drawable.shape_red_rect_fc573a_bg);
        startEvalTv.setGravity(Gravity.CENTER);
        // With MATCH_PARENT width inside the horizontal bar, the button takes up the whole row
        // apart from the helper margins of 20 at each side and 6 above and below, and its fixed
        // height of 40 sets how tall the bar is.
        mLLay.addView(startEvalTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 40, 20, 6, 20, 6));
    }
}
