/*
 * Builds a scrolling question-and-answer page entirely in Java inside a RelativeLayout. The page
 * has a red backdrop with header artwork, a title band with a back arrow, and a NestedScrollView
 * holding the question card and the answer input card. A course-recommendation card and a bottom
 * bar with two buttons are pinned near the bottom edge. All four constructors store the context
 * and run initView, which creates every view, assigns the public fields and calls issuePersonInfo
 * to build the publisher row inside the question card. Afterwards callers fill text, toggle
 * visibility and attach listeners through the public fields; setAttentionBtnFont switches the
 * follow button between two looks, and tagText and showTextWithImage produce a tag view or an
 * image span.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * Builds the whole question-and-answer screen in code, with no XML layout. Public fields expose
 * the views a caller binds data and listeners to. Sizes taken from
 * TrackingCodes.dpInPixels are used as pixel values.
 */
public class QuestionAnswerView extends RelativeLayout {
    /**
     * Root of the scrolled content and the only direct child of scrollView. It wraps the private
     * column that holds the question card and the answer input card.
     */
    public RelativeLayout mRelativeLayout;
    /**
     * Vertical column inside mRelativeLayout. Its addView order, question card first and input
     * card second, sets their top-to-bottom order in the scroll.
     */
    private LinearLayout layout;
    public TextView titleText;
    /**
     * White rounded question card. Its children stack in the order added: title, publisher row,
     * content block, then the row with the publish time and like count.
     */
    public LinearLayout answerLayout;
    /**
     * Question body, cut at three lines with a trailing ellipsis and selectable for copying.
     * openAllText shares its RelativeLayout parent.
     */
    public NoScrollTextView contentText;
    public TextView issueTimeTv;
    public TextView likePerNumTv;
    /**
     * Answer input whose height is derived from the screen width. Its hint must be non-null
     * whenever showTextWithImage runs, because that method measures the hint.
     */
    public EditText contentEdit;
    /**
     * Counter under the input, right-aligned, starting as 0/2000 and hidden at build time.
     */
    public TextView countText;
    /**
     * Hidden at build time and aligned to the bottom-right of the content block. Because
     * contentText and this view share one RelativeLayout with no rule separating them, it lands
     * over the bottom-right of the text rather than below it once made visible.
     */
    public TextView openAllText;

    public ImageClassVipView vipView; //会员标签图片
    public CircleImageView headView;
    public TextView nameTv;//发布者姓名

    /**
     * Follow button on the publisher row. It starts GONE with no background or text until
     * setAttentionBtnFont styles it.
     */
    public TextView attentionBtnTv;
    /**
     * Header row of the course card: a fixed prompt with an icon on the left and chooseText with a
     * chevron on the right.
     */
    public RelativeLayout chooseLayout;
    public TextView chooseText;
    /**
     * Fixed-height course detail block inside the course card, hidden at build time. Its texts
     * position themselves relative to vipView by id.
     */
    public RelativeLayout classLayout;
    /**
     * Full-size white layer in the title band, created with alpha 0. Only the red backdrop shows
     * behind the back arrow until its alpha is raised.
     */
    public View bgView;
    public ImageView backImage;
    /**
     * Title text in the band, also created with alpha 0. It is centred horizontally and pushed
     * below the status bar by a top margin.
     */
    public TextView centerText;
    /**
     * Scrolls the question and input cards. It starts below the title band, and its negative
     * bottom margin stretches it past the bottom of this view by the status bar height.
     */
    public NestedScrollView scrollView;
    //底部布局
    public LinearLayout voiceLayout;
    public TextView voiceText;
    public TextView issueText;
    /**
     * Block placed in the app bar with scroll and exit-until-collapsed flags. Its only child is a
     * non-focusable column containing an empty spacer.
     */
    public LinearLayout scrLayout;
    /**
     * App bar hosted in a CoordinatorLayout that starts at the same topHeight offset as the scroll
     * view.
     */
    public AppBarLayout appBarLayout;
    /**
     * Row of course tags sitting directly above peopleText at the bottom of classLayout. Two tags
     * built by tagText are added to it at build time, and they stay until removed.
     */
    public LinearLayout lableLin;
    public TextView curriculumTitle;
    public TextView sectionText;
    public TextView nameText;
    public TextView peopleText;
    //顶部个人信息
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public LinearLayout issuePersonLlay;
    //关闭课程
    public ImageView closeourseIv;

    /**
     * Used by initView and issuePersonInfo for every view they create. Each constructor assigns it
     * before calling initView, which reads it on its first statement.
     */
    private Context context;

    /**
     * Each constructor performs the same two steps in the same order; reversing them would hand
     * initView a null context.
     */
    public QuestionAnswerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public QuestionAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public QuestionAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public QuestionAnswerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // screenHeight holds the status bar height, not the screen height. topHeight adds the
        // entry at index 48 of TrackingCodes.dpInPixels, so the header band runs from the
        // top of the screen to below the title row.
        int screenHeight = ScreenUtils2.getStatusBarHeight(context);
        // For example, a 60-pixel status bar and a 120-pixel table entry give topHeight 180. The
        // title band height, the scroll view's top margin and the coordinator's top margin all use
        // this one value.
        int topHeight = screenHeight + TrackingCodes.dpInPixels.get(48);
        // Lets the root itself hold focus in touch mode, so focus has somewhere to rest other than
        // contentEdit.
        setFocusableInTouchMode(true);
        // Fills the parent, so the bottom-aligned bar and the full-height backdrop measure against
        // the whole area.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // Red backdrop filling this view. It is added first, so every later sibling draws over it.
        RelativeLayout rBg = new RelativeLayout(context);
        RecyclerView.LayoutParams bgParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        rBg.setLayoutParams(bgParams);
        rBg.setBackgroundColor(context.getResources().getColor(R.color.color_eb4035));
        addView(rBg);

        // Header artwork at its natural size in the top-left corner of the backdrop; it shows
        // wherever nothing opaque covers it.
        ImageView imgBg = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgBg.setLayoutParams(layoutParams3);
        imgBg.setBackgroundResource(R.mipmap.questions_answers);
        rBg.addView(imgBg);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The top margin starts the scroll area under the title band. The negative bottom margin
        // of -screenHeight extends it below this view's bottom edge by the status bar height.
        layoutParams5.setMargins(0, topHeight, 0, -screenHeight);
        scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(layoutParams5);
        // Turns off the overscroll edge effect on the scroll view.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView);

        mRelativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mRelativeLayout.setLayoutParams(layoutParams6);
        // NestedScrollView takes a single direct child, so all scrolled content must go through
        // mRelativeLayout.
        scrollView.addView(mRelativeLayout);

        RelativeLayout topTitleLayout = new RelativeLayout(context);
        // Band height equals topHeight, covering the status bar and the title row. It is added
        // after the scroll view, so it draws over content scrolled beneath it.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, topHeight);
        topTitleLayout.setLayoutParams(layout);
        addView(topTitleLayout);

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0f);
        topTitleLayout.addView(bgView);


        backImage = new ImageView(context);
        // MATCH_PARENT height plus a top margin of screenHeight makes the arrow fill exactly the
        // title row below the status bar. The horizontal padding of entry 15 on each side widens
        // its touch area.
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams7.setMargins(0, screenHeight, 0, 0);
        backImage.setLayoutParams(layoutParams7);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topTitleLayout.addView(backImage);

        centerText = new TextView(context);
        // Same top offset as the back arrow, so the title text is vertically centred in the title
        // row, not in the whole band.
        LayoutParams layoutParams8 = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams8.setMargins(0, screenHeight, 0, 0);
        layoutParams8.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(layoutParams8);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(0f);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.white));
        centerText.setTextSize(18);
        topTitleLayout.addView(centerText);

        // CoordinatorLayout for the app bar, offset by topHeight like the scroll view. Its content
        // is built first, and it is added to this view only near the end of initView.
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0, topHeight, 0, 0);
        coordinatorLayout.setLayoutParams(layoutParams4);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams layoutParams16 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(layoutParams16);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams12 = new AppBarLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets scrLayout move off screen with scrolling handled by AppBarLayout.
        // EXIT_UNTIL_COLLAPSED stops it at its minimum height instead of letting it leave
        // entirely.
        layoutParams12.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(layoutParams12);

        LinearLayout scrOneLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative bottom margin of -screenHeight pulls scrLayout's measured bottom up by the
        // status bar height.
        layoutParams14.setMargins(0, 0, 0, -screenHeight);
        scrOneLayout.setLayoutParams(layoutParams14);
        scrOneLayout.setOrientation(LinearLayout.VERTICAL);
        // No view inside this column can take focus.
        scrOneLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(scrOneLayout);

        appBarLayout.addView(scrLayout);

        RelativeLayout moRelativeLayout = new RelativeLayout(context);
        // Empty spacer whose height is entry 0 of the table.
        RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(0));
        moRelativeLayout.setLayoutParams(layoutParams21);
        scrOneLayout.addView(moRelativeLayout);

        this.layout = new LinearLayout(context);
        this.layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.layout.setOrientation(LinearLayout.VERTICAL);
        mRelativeLayout.addView(this.layout);

        answerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins of entry 16 inset the card from the screen edges, and entry 12 separates it from
        // the input card below. The padding keeps text off the rounded border.
        linearLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));
        answerLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        answerLayout.setLayoutParams(linearLayoutParams);
        answerLayout.setBackgroundResource(R.drawable.shape_evalua_white_bg);
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        this.layout.addView(answerLayout);

        titleText = new TextView(context);
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(LP);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 7));
        // The icon sits left of the title, separated by 7 dp converted through dp2px rather than
        // taken from the table.
        titleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.inquire_icon), null, null, null);
        titleText.setTextSize(16);
        titleText.setTextIsSelectable(true);
        answerLayout.addView(titleText);

        // Must run after answerLayout exists and after titleText is added. issuePersonInfo appends
        // the publisher row to answerLayout, so calling it here places that row between the title
        // and the content block.
        issuePersonInfo();

        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        answerLayout.addView(contentLayout);

        contentText = new NoScrollTextView(context);
        contentText.setOverScrollMode(OVER_SCROLL_NEVER); //去掉系统自带的阴影
        LinearLayout.LayoutParams LP4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LP4.setMargins(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        contentText.setLayoutParams(LP4);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(14);
        // Text longer than three lines is cut with an ellipsis; raising maxLines is what reveals
        // the rest.
        contentText.setMaxLines(3);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        // Adds 6 pixels between lines on top of the normal spacing, with a multiplier of 1.
        contentText.setLineSpacing(6, 1);
        contentText.setTextIsSelectable(true);//文本可复制
        contentLayout.addView(contentText);

        openAllText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of entry 10 only applies when the content block is shorter than that
        // offset, because the bottom rule also pins this view to the parent's bottom edge.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        openAllText.setVisibility(GONE);
        openAllText.setLayoutParams(layoutParams1);
        openAllText.setGravity(Gravity.CENTER);
        openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.open_all_icon), null);
        openAllText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        openAllText.setTextSize(13);
        openAllText.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        openAllText.setText(R.string.on_all);
        contentLayout.addView(openAllText);

        RelativeLayout diyRelativeLayout1 = new RelativeLayout(context);
        // Row for the publish time on the left and the like count on the right.
        diyRelativeLayout1.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        answerLayout.addView(diyRelativeLayout1);

        LinearLayout.LayoutParams LP6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        issueTimeTv = new TextView(context);
        LP6.topMargin = TrackingCodes.dpInPixels.get(8);
        issueTimeTv.setLayoutParams(LP6); //发布时间
        issueTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
        issueTimeTv.setTextSize(12);
        diyRelativeLayout1.addView(issueTimeTv);
        // Hidden after being added, so the row initially shows only likePerNumTv, which stays
        // visible but empty until text is set.
        issueTimeTv.setVisibility(GONE);

        likePerNumTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likePerNumTv.setLayoutParams(layoutParams2);//点赞人数
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        likePerNumTv.setTextSize(12);
        diyRelativeLayout1.addView(likePerNumTv);


        // The card width is the screen width minus entry 30, and h1 keeps a 341:411
        // width-to-height ratio. For example, w1 = 990 gives 990 * 411 / 341 = 1193 after integer
        // division; multiplying first keeps that precision.
        int w1 = ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(30);
        int h1 = w1 * 411 / 341;

        LinearLayout homeButtomLayout = new LinearLayout(context);
        LinearLayout.LayoutParams LP14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LP14.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        homeButtomLayout.setLayoutParams(LP14);
        homeButtomLayout.setOrientation(LinearLayout.VERTICAL);
        homeButtomLayout.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        // Rounded input card below the question card, with entry 15 margins above and below. Its
        // padding is smaller at the top (entry 3) than at the bottom (entry 10).
        homeButtomLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        this.layout.addView(homeButtomLayout);

        contentEdit = new EditText(context);
        contentEdit.setBackground(null);
        contentEdit.setGravity(Gravity.START);
        // Height h1 from the ratio above. Gravity.START carries no vertical part, so typed text
        // and the hint start at the top-left of this tall box.
        contentEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1));
        contentEdit.setTextSize(15);
        // A one-character hint is needed first, because showTextWithImage calls
        // getHint().toString() and would throw on a null hint.
        contentEdit.setHint("哈");

        // The image inside this span is sized from the width of that short hint as measured at
        // this moment, so the call must come before the real hint is set.
        showTextWithImage(context.getString(R.string.write_answer), R.mipmap.question_answer_bianji);

        // Final hint text, replacing the one-character hint that served only for measurement.
        contentEdit.setHint(context.getString(R.string.onewrite_answer));
        contentEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentEdit.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        homeButtomLayout.addView(contentEdit);

        LinearLayout.LayoutParams LP15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        countText = new TextView(context);
        countText.setLayoutParams(LP15);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Starts at zero used out of 2000 and hidden. It is right-aligned so the count ends at the
        // card's right padding.
        countText.setText("0/2000");
        countText.setVisibility(GONE);
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        homeButtomLayout.addView(countText);

        RelativeLayout diyRelativeLayout3 = new RelativeLayout(context);
        // White block of fixed height (entry 130) under the counter, inside the input card.
        diyRelativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(130)));
        diyRelativeLayout3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        homeButtomLayout.addView(diyRelativeLayout3);


        RelativeLayout diyRelativeLayout4 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams36 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the course card directly above the bottom bar. The id resolves because both
        // containers end up as siblings under this view.
        layoutParams36.addRule(RelativeLayout.ABOVE, R.id.ll_question_answer_bottom);
        diyRelativeLayout4.setLayoutParams(layoutParams36);

        LinearLayout studyLayout = new LinearLayout(context);
        studyLayout.setId(R.id.ly_study_list_item);
        RelativeLayout.LayoutParams layoutParams37 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams37.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(11));
        studyLayout.setLayoutParams(layoutParams37);
        studyLayout.setOrientation(LinearLayout.VERTICAL);
        // Rounded card inset by entry 16 at the sides, entry 10 above and entry 11 below. It holds
        // the header row and classLayout in that order.
        studyLayout.setBackgroundResource(R.drawable.shape_round_bg_4);

        chooseLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams LP42 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chooseLayout.setLayoutParams(LP42);
        // Padding of entry 13 at the sides and entry 10 above and below gives the header row its
        // height around the centred texts.
        chooseLayout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));
        studyLayout.addView(chooseLayout);

        TextView textConthoose = new TextView(context);
        RelativeLayout.LayoutParams layoutParams38 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams38.addRule(RelativeLayout.CENTER_VERTICAL);
        textConthoose.setLayoutParams(layoutParams38);
        textConthoose.setText(context.getString(R.string.choose_a_recommended_course_of_study));
        textConthoose.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 7));
        textConthoose.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.inquire_course), null, null, null);
        textConthoose.setTextSize(14);
        textConthoose.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        chooseLayout.addView(textConthoose);

        chooseText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams40 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams40.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams40.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        chooseText.setLayoutParams(layoutParams40);
        chooseText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        chooseText.setTextSize(12);
        chooseText.setGravity(Gravity.CENTER);
        chooseText.setText(R.string.selector1);
        chooseText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // The chevron uses the relative drawable slot, so it sits at the end of the label and
        // follows the layout direction.
        chooseText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.course_item_right, 0);
        chooseLayout.addView(chooseText);

        classLayout = new RelativeLayout(context);
        // Height is fixed at entry 146 with entry 24 padding above and below, so the title at the
        // top and the bottom-aligned count line keep a stable gap whatever the text lengths.
        LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(146));
        classLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24));
        classLayout.setLayoutParams(llLayoutParams);
        classLayout.setVisibility(GONE);

        curriculumTitle = new TextView(context);
        curriculumTitle.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams sclayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each text in this block anchors RIGHT_OF the badge's id, so they line up in a column to
        // the right of vipView.
        sclayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_class_vip);
        sclayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        curriculumTitle.setLayoutParams(sclayoutParams);
        curriculumTitle.setTextSize(16);
        curriculumTitle.setTextColor(getResources().getColor(R.color.black));
        curriculumTitle.setMaxLines(2);
        curriculumTitle.setEllipsize(TextUtils.TruncateAt.END);
        curriculumTitle.setText("您是合格的家长吗(家长自测40问)");
        classLayout.addView(curriculumTitle);

        sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams sclayoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sclayoutParams2.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        // Sits below the title and to the right of nameText, so the section and teacher name share
        // one line; both start GONE.
        sclayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        sclayoutParams2.topMargin = TrackingCodes.dpInPixels.get(12);
        sclayoutParams2.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(sclayoutParams2);
        sectionText.setTextSize(13);
        sectionText.setVisibility(GONE);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_sections);
        classLayout.addView(sectionText);

        lableLin = new LinearLayout(context);
        lableLin.setId(R.id.lin_sc_tag);
        lableLin.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lblayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ABOVE peopleText, which is pinned to the bottom, so the tags sit just over the
        // student-count line.
        lblayoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_sc_people);
        lblayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_class_vip);
        lblayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        lblayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        lableLin.setLayoutParams(lblayoutParams);
        classLayout.addView(lableLin);
        lableLin.addView(tagText(context, "哈哈"));
        lableLin.addView(tagText(context, "亲子教育"));


        nameText = new TextView(context);
        nameText.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams nlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nlayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        nlayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_class_vip);
        nlayoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
        nlayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        nameText.setLayoutParams(nlayoutParams);
        nameText.setTextSize(13);
        nameText.setVisibility(GONE);
        nameText.setTextColor(getResources().getColor(R.color.black));
        nameText.setText("李华");
        classLayout.addView(nameText);

        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams puslayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of classLayout's padded area, which with the fixed height separates
        // the title at the top from the tags and count at the bottom.
        puslayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        puslayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_class_vip);
        puslayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        puslayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        peopleText.setLayoutParams(puslayoutParams);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        peopleText.setText(R.string.sc_people_study);
        classLayout.addView(peopleText);

        vipView = new ImageClassVipView(context, 1);
        // This id is the anchor for the RIGHT_OF rules above. Those views were added earlier,
        // which RelativeLayout accepts because rules resolve during measurement, not when a child
        // is added.
        vipView.setId(R.id.image_class_vip);
        // The badge's width and height come from entries 68 and 98 of
        // TrackingCodes.dpInPixels.
        RelativeLayout.LayoutParams diyRelativeLayout = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(98));
        // Explicit badge size from the table, held at the left edge of classLayout's padded area.
        diyRelativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        vipView.setLayoutParams(diyRelativeLayout);
        classLayout.addView(vipView);

        LinearLayout buttomLayout = new LinearLayout(context);
        buttomLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom bar id, the target of diyRelativeLayout4's ABOVE rule.
        buttomLayout.setId(R.id.ll_question_answer_bottom);
        buttomLayout.setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams layoutParams41 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttomLayout.setLayoutParams(layoutParams41);
        // Padding of entry 16 below the buttons keeps them off the bottom edge of the bar.
        buttomLayout.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));

        View view = new View(context);
        // One-unit light divider across the top of the bottom bar, added before the button row so
        // it stays on top.
        ViewGroup.LayoutParams LP5 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        view.setLayoutParams(LP5);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        buttomLayout.addView(view);


        voiceLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams42 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams42.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(5));
        voiceLayout.setLayoutParams(layoutParams42);
        voiceLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the two buttons inside the row, whose side margins of entry 20 set the outer
        // gaps.
        voiceLayout.setGravity(Gravity.CENTER);

        voiceText = new TextView(context);
        // Fixed width of entry 130 and no weight, so this button never grows.
        LinearLayout.LayoutParams layoutParams43 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(130), LinearLayout.LayoutParams.WRAP_CONTENT);
        voiceText.setLayoutParams(layoutParams43);
        voiceText.setId(R.id.tv_question_answer_bottom);
        voiceText.setTextSize(15);
        voiceText.setGravity(Gravity.CENTER);
        voiceText.setBackgroundResource(R.drawable.shape_round_box_f92c1b_50);
        voiceText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));

        voiceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        voiceText.setText(context.getString(R.string.voice_to_Text));
        voiceLayout.addView(voiceText);

        LinearLayout.LayoutParams layoutParams44 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(130), LinearLayout.LayoutParams.WRAP_CONTENT);
        // issueText starts at the same entry 130 width, then takes all space left in the row
        // because it alone has weight. For example, in a 900-pixel row with entries 130 and 12 at
        // 300 and 30 pixels, it gets 300 + (900 - 300 - 300 - 30) = 570.
        layoutParams44.weight = 1;
        layoutParams44.setMargins(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        issueText = new TextView(context);
        issueText.setLayoutParams(layoutParams44);
        issueText.setTextSize(15);
        issueText.setGravity(Gravity.CENTER);
        issueText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        issueText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        issueText.setTextColor(ContextCompat.getColor(context, R.color.white));
        issueText.setText(context.getString(R.string.release));
        voiceLayout.addView(issueText);


        closeourseIv = new ImageView(context);
        // A square close icon of entry 20, held at the right edge of diyRelativeLayout4 with an
        // entry 10 right margin and no top offset, and hidden at build time.
        RelativeLayout.LayoutParams cllayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        cllayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cllayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        closeourseIv.setVisibility(GONE);
        closeourseIv.setLayoutParams(cllayoutParams);
        closeourseIv.setBackgroundResource(R.mipmap.close_the_course);

        // studyLayout is added before closeourseIv, so the close icon draws over the card's
        // top-right area.
        studyLayout.addView(classLayout);
        diyRelativeLayout4.addView(studyLayout);
        diyRelativeLayout4.addView(closeourseIv);

        buttomLayout.addView(voiceLayout);


        // Final adds in order: coordinator, then bottom bar, then course card. Being last, the
        // bottom bar and course card draw over the scroll view.
        coordinatorLayout.addView(appBarLayout);
        addView(coordinatorLayout);
        addView(buttomLayout);
        addView(diyRelativeLayout4);

    }

    /**
     * 问题的发布人信息
     */

    private void issuePersonInfo() {
        // Right-aligned tags row for the publisher row, built first and filled with three empty
        // pills, each with an entry 6 right margin.
        LinearLayout LinearLayout3 = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams19.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LinearLayout3.setLayoutParams(layoutParams19);
        LinearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout3.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(4));


        tagOneText = new TextView(context);
        LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams20.setMargins(0, 0, TrackingCodes.dpInPixels.get(6), 0);
        tagOneText.setLayoutParams(layoutParams20);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagOneText.setTextSize(12);
        LinearLayout3.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll1.setMargins(0, 0, TrackingCodes.dpInPixels.get(6), 0);
        tagTwoText.setLayoutParams(ll1);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagTwoText.setTextSize(12);
        LinearLayout3.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the third tag has a bottom margin (entry 10), which adds that height below the
        // whole tags row.
        ll2.setMargins(0, 0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(10));
        tagThreeText.setLayoutParams(ll2);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagThreeText.setTextSize(12);
        LinearLayout3.addView(tagThreeText);
        //初始化布局
        issuePersonLlay = new LinearLayout(context);
        // Publisher container added to answerLayout at the point of the call, directly after
        // titleText.
        LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        issuePersonLlay.setLayoutParams(layoutParams21);
        issuePersonLlay.setOrientation(LinearLayout.VERTICAL);
        issuePersonLlay.setVisibility(VISIBLE);
        answerLayout.addView(issuePersonLlay);

        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        issuePersonLlay.addView(rl);
        // The tags row goes into rl first, so the avatar, name column and follow button added
        // afterwards draw over it where they overlap.
        rl.addView(LinearLayout3);

        headView = new CircleImageView(context);
        headView.setId(R.id.person_head_iv);
        headView.setBackgroundResource(R.mipmap.people);
        // The default avatar is set as a background; FIT_XY applies to any image the caller sets
        // later, stretching it to the entry 22 square.
        headView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams RL = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(22));
        RL.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headView.setLayoutParams(RL);
        rl.addView(headView);

        LinearLayout nameLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams LP3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LP3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        LP3.addRule(RelativeLayout.END_OF, R.id.person_head_iv);
        // The name column spans from the avatar's end to the follow button's start, with entry 6
        // gaps on both sides.
        LP3.addRule(RelativeLayout.START_OF, R.id.attention_btn_tv);
        LP3.leftMargin = TrackingCodes.dpInPixels.get(6);
        LP3.rightMargin = TrackingCodes.dpInPixels.get(6);
        nameLayout.setLayoutParams(LP3);//发布者姓名
        nameLayout.setOrientation(LinearLayout.VERTICAL);
        rl.addView(nameLayout);

        nameTv = new TextView(context);
        LinearLayout.LayoutParams Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(Lp);
        nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        nameTv.setTextSize(13);
        nameLayout.addView(nameTv);


        attentionBtnTv = new TextView(context);
        attentionBtnTv.setId(R.id.attention_btn_tv);
        RelativeLayout.LayoutParams layoutParamsAtt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsAtt.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Vertically centred at the end edge of the row, matching the START_OF anchor used by the
        // name column.
        layoutParamsAtt.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        attentionBtnTv.setLayoutParams(layoutParamsAtt);
        attentionBtnTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        attentionBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        attentionBtnTv.setTextSize(14);
        attentionBtnTv.setVisibility(View.GONE);
        rl.addView(attentionBtnTv);
    }

    /**
     * Styles whichever TextView is passed in, not only the attentionBtnTv field, into one of two
     * looks. It never changes visibility, so the field, which starts GONE, must be shown
     * separately.
     */
    public void setAttentionBtnFont(TextView attentionBtnTv, boolean isAttentionBtn) {
        if(isAttentionBtn){
            // true: light gray rounded background, gray text and the alr_attention_btn_text
            // string.
            attentionBtnTv.setBackgroundResource(R.drawable.shape_round_color_f5f6f6_30);
            attentionBtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_aaaaaa));
            attentionBtnTv.setText(R.string.alr_attention_btn_text);
        }else{
            // false: red rounded background, white text and the attention_btn_text string.
            attentionBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
            attentionBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
            attentionBtnTv.setText(R.string.attention_btn_text);
        }
    }


    /**
     * 显示输入框文字及文字图片
     */
    public SpannableString showTextWithImage(String content, int Id) {
        // Pixel width of the current hint as drawn by contentEdit's paint. It depends on both the
        // hint text and the text size set earlier.
        int w1 = (int) contentEdit.getPaint().measureText(contentEdit.getHint().toString());//提示文字宽度
        Log.i("QuestionAnswerView", "showTextWithImage: " + w1);
        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = getResources().getDrawable(Id);
        // The image becomes a square whose side equals that hint width, so it scales with the hint
        // rather than with the image's own size.
        drawable.setBounds(0, 0, w1, w1);// 设置图片宽高
        ImageSpan imageSpan = new ImageSpan(drawable);
        // The span covers the first "[" through the first "]", inclusive. For example, "ab[x]c"
        // gives start 2 and end 5, replacing "[x]" with the image. If either bracket is missing or
        // "]" comes first, the range is invalid and setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(imageSpan, content.indexOf("["), content.indexOf("]") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 标签
     */
    public TextView tagText(Context mContext, String tagText) {
        // Each call returns a new, unattached pill view with an entry 5 right margin. Its params
        // are LinearLayout params, matching the horizontal lableLin it is added to.
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        textView.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        // 8 sp text keeps the tag small beside the 13 to 16 sp course texts around it.
        textView.setTextSize(8);
        textView.setText(tagText);
        return textView;
    }
}
