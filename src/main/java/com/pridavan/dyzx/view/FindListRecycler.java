/*
 * Builds a scrollable home feed screen entirely in code. A full-size background image sits under a
 * pull-to-refresh container, whose NestedScrollView holds one vertical column of sections: a top
 * banner with a greeting card and question tags, a hidden growth-plan banner, a HomeLiveView, a
 * hot-course block, a horizontal strip, a circle header and a feed list with its empty-state view.
 * Every constructor saves the Context and runs init(), which creates the views in display order.
 * Its helper builders append into containers that earlier steps created, so their call order
 * matters. Views that callers need to fill or toggle are kept in public fields. The card's
 * question tags live in mTags and are redrawn through buildTagRow() whenever setTags() supplies a
 * non-empty list.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.home.HomeTopRelAdapter;
import com.pridavan.dyzx.adapter.student.home.HomeTopRelAdapter2;
import com.pridavan.dyzx.adapter.student.home.KingKongMultiRowManager;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeLiveView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Being a RelativeLayout lets the floating sendPinned container sit at this view's bottom-right
 * corner over the scrolling content, and lets the refresh container be placed with a BELOW rule.
 */
public class FindListRecycler extends RelativeLayout {

    /**
     * Pull-to-refresh wrapper around the scrolling content; it gets a MClassicsHeader in init()
     * and is added after findBgImage, so it draws above that image.
     */
    public SmartRefreshLayout refreshLayout;
    public ImageView findBgImage;
    public NestedScrollView nsv;
    /**
     * Root column inside nsv; sections appear top to bottom in the order they are added, so
     * reordering addView calls in init() and its helpers reorders the page.
     */
    public LinearLayout layout;
    public LinearLayout newHomeTopRel;
    public RecyclerView recyclerView1;

    /**
     * Kept from the constructor because init() runs inside the constructor and every builder
     * creates its views from it.
     */
    private Context context;

    public HomeLiveView homeLiveView;
    /**
     * recyclerView is the list in the feed container after the circle header, hotrecyclerView the
     * hot-course list, and hotRecyclerView the comment list in the discussion card; the last two
     * differ only by letter case, so check which one is meant when editing.
     */
    public RecyclerView recyclerView, hotrecyclerView, hotRecyclerView;

    public ImageView artimgView, checkTv;
    public BaseNoDataView baseNoDataView;
    public BaseNoDataView hotbaseNoDataView;
    public ConstraintLayout contentLayout;
    /**
     * Created in initLayout() with newHomeTopRel as its container, which sits above the greeting
     * card inside the rounded gl_find panel.
     */
    public KingKongMultiRowManager kingKongMultiRowManager;
    public HomeTopRelAdapter homeTopRelAdapter;
    public HomeTopRelAdapter2 homeTopRelAdapter2;
    public TextView circleMoreTv;
    /**
     * loadLayout is both this field and the method that builds it; init() reaches the method
     * through initCircleLayout().
     */
    public LinearLayout loadLayout, commontInputContentLay, hotTabLay;
    /**
     * Growth-plan banner; built in init() but left GONE, so it takes no space until a caller makes
     * it visible.
     */
    public RelativeLayout layout0_18;
    public TextView commentTitleTv, hotTabIv, newTabIv, tvExperience;
    private LinearLayout linearLayout;
    public LinearLayout tabLayout;
    /**
     * linearLayout1 gathers the refresh tip row, the discussion card and the feed tabs, in that
     * order; linearLayout2 is the tip row and starts hidden.
     */
    public LinearLayout linearLayout1, linearLayout2;
    public TextView TabText1;
    public TextView TabText2;
    public TextView followTv;
    /**
     * Floating container for the send image, pinned to this view's bottom-right corner and hidden
     * until a caller shows it.
     */
    public LinearLayout sendPinned;
    /**
     * Created by initAiDoctorLayout(); it only exists once initLayout() has run inside init().
     */
    public RelativeLayout aiDoctorLayout;

    /**
     * Row that holds the hint label and one chip per tag; it is null before initAiDoctorLayout()
     * runs, which is why buildTagRow() checks it.
     */
    private LinearLayout tagLayout;
    private TextView textView1;
    /**
     * Current question tags. The list is empty when the object is created, so initAiDoctorLayout()
     * seeds two defaults; after that only setTags() replaces its contents.
     */
    private List<String> mTags = new ArrayList<>();

    /**
     * All four constructors pass their arguments to the matching RelativeLayout constructor, then
     * store context and call init(). The view fields built by init() are therefore ready as soon
     * as the object exists.
     */
    public FindListRecycler(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FindListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FindListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public FindListRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Builds the page in display order. layout must exist before initLayout() and
     * initCircleLayout() run, because both append into it. sendPinned is added last to this view,
     * so it stacks above refreshLayout.
     */
    private void init() {

        // Added first, so it is drawn beneath every later child of this RelativeLayout. FIT_XY
        // stretches the image to fill both dimensions without keeping its aspect ratio.
        findBgImage = new ImageView(context);
        findBgImage.setImageResource(R.mipmap.ic_home_find_iczy);
        LinearLayout.LayoutParams findBgImageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        findBgImage.setLayoutParams(findBgImageParams);
        findBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(findBgImage);

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the refresh area beneath a sibling whose id is home_ll_search; no view built in
        // this class carries that id, so the rule only takes effect when such a sibling is in this
        // layout.
        parentParams.addRule(RelativeLayout.BELOW, R.id.home_ll_search);
        refreshLayout.setLayoutParams(parentParams);
        refreshLayout.setOverScrollMode(OVER_SCROLL_NEVER);
        // FOCUS_BEFORE_DESCENDANTS offers focus to the refresh layout itself before any of its
        // children.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(linearLayoutParams);
        refreshLayout.addView(relativeLayout);

        nsv = new NestedScrollView(context);
        nsv.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams nsvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv, nsvParams);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams linearLayoutParams1 = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(linearLayoutParams1);
        nsv.addView(layout);


        // Must run after layout is attached to nsv, since it appends the top banner and greeting
        // card as the first section of the column.
        initLayout();

        //0到18岁全年龄的成长方案
        layout0_18 = new RelativeLayout(context);
        LayoutParams layout0_18Params = new LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpSizes.get(75));
        // The banner has a fixed height of dpSizes.get(75), side margins of 12 and a top margin of
        // 16, all looked up in dpSizes.
        layout0_18Params.setMargins(TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(12), 0);
        layout0_18.setLayoutParams(layout0_18Params);
        layout.addView(layout0_18);


        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.imageView);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imgParams);
        imageView.setImageResource(R.mipmap.ic_0_18_costomization);
        layout0_18.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText("0-18岁全年龄段孩子的成长方案");
        textView.setTextSize(18);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_e92a00));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // 设置TextView相对于父布局水平居中
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title sits 10 below the banner's top and is centred across its width.
        params2.topMargin = TrackingCodes.dpSizes.get(10);
        textView.setLayoutParams(params2);
        layout0_18.addView(textView);

        tvExperience = new TextView(context);
        tvExperience.setId(R.id.learn_state);
        RelativeLayout.LayoutParams literalLayoutParamlearn_state_text = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM plus CENTER_HORIZONTAL puts the 马上体验 button at the bottom centre of
        // the fixed-height banner, below the title.
        literalLayoutParamlearn_state_text.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        literalLayoutParamlearn_state_text.addRule(RelativeLayout.CENTER_HORIZONTAL);
        literalLayoutParamlearn_state_text.bottomMargin = TrackingCodes.dpSizes.get(0);
        tvExperience.setLayoutParams(literalLayoutParamlearn_state_text);
        tvExperience.setTextSize(16);
        tvExperience.setTypeface(Typeface.DEFAULT_BOLD);
        tvExperience.setPadding(TrackingCodes.dpSizes.get(40), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(40), TrackingCodes.dpSizes.get(6));
        tvExperience.setText("马上体验");
        tvExperience.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvExperience.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        tvExperience.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layout0_18.addView(tvExperience);

        // The whole banner starts GONE and takes no space in the column until a caller shows it.
        layout0_18.setVisibility(View.GONE);
        LinearLayout layoutlayout2 = new LinearLayout(context);
        layoutlayout2.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutlayout2.setLayoutParams(layoutLayoutParams2); // 设置布局参数
        layoutlayout2.setBackgroundColor(ContextCompat.getColor(context, R.color.white)); // 设置背景色为白色
        layoutlayout2.setGravity(Gravity.CENTER); // 设置垂直水平居中
        // White wrapper for homeLiveView; its padding is 16 on the left but only 1 on the right,
        // so the content is offset toward the right edge.
        layoutlayout2.setPadding(TrackingCodes.dpSizes.get(16), 0, TrackingCodes.dpSizes.get(1), 0);

// 将layoutlayout2添加到layout中
        layout.addView(layoutlayout2);


        homeLiveView = new HomeLiveView(context);
        layoutlayout2.addView(homeLiveView);


        //热门课程
        final ViewGroup hotCourseLayout = new ConstraintLayout(context);
        // Header of the hot-course block: a bold title, an icon aligned to the title's bottom edge
        // at 90 from the left, and an invisible 更多 > label on the right.
        hotCourseLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams hotCourseLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hotCourseLayout.setLayoutParams(hotCourseLayoutParams);
        layout.addView(hotCourseLayout);

        TextView title = new TextView(context);
        // The id is set before the icon and label are constrained, because their bottomToBottom
        // constraints refer to title.getId(); without an id they would point at View.NO_ID and
        // have nothing to anchor to.
        title.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams linearLayoutParamsTv = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParamsTv.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        linearLayoutParamsTv.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        linearLayoutParamsTv.leftMargin = TrackingCodes.dpSizes.get(16);
        linearLayoutParamsTv.topMargin = TrackingCodes.dpSizes.get(8);
        title.setLayoutParams(linearLayoutParamsTv);
        title.setTextSize(20);
        title.setText("热门课程");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        hotCourseLayout.addView(title);

        ImageView ic_more_icon = new ImageView(context);
        ConstraintLayout.LayoutParams hotCourseMoreLayoutParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(15));
        hotCourseMoreLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        hotCourseMoreLayoutParams.bottomToBottom = title.getId();
        hotCourseMoreLayoutParams.leftMargin = TrackingCodes.dpSizes.get(90);
        ic_more_icon.setLayoutParams(hotCourseMoreLayoutParams);
        ic_more_icon.setImageResource(R.mipmap.home_love_icon);
        hotCourseLayout.addView(ic_more_icon);

        final TextView tv_home_more_title = new TextView(context);
        // INVISIBLE rather than GONE, so the label still occupies its 52 by 24 box in the header
        // although nothing is drawn.
        tv_home_more_title.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams hotCourseParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpSizes.get(52), TrackingCodes.dpSizes.get(24));
        hotCourseParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        hotCourseParams.bottomToBottom = title.getId();
        hotCourseParams.rightMargin = TrackingCodes.dpSizes.get(16);
        tv_home_more_title.setLayoutParams(hotCourseParams);
        tv_home_more_title.setGravity(Gravity.CENTER);
        tv_home_more_title.setTextSize(14);
        tv_home_more_title.setText("更多 >");
        tv_home_more_title.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        hotCourseLayout.addView(tv_home_more_title);

        // The hot-course list is appended to the column right after its header, not inside
        // hotCourseLayout.
        hotrecyclerView = new SlideRecycleView(context);
        hotrecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        hotrecyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hotrecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        layout.addView(hotrecyclerView);

        hotbaseNoDataView = new BaseNoDataView(context);
        hotbaseNoDataView.setBgColor(R.color.black_00);
        // Empty-state view for the hot-course list, placed right under it and hidden until shown.
        hotbaseNoDataView.setVisibility(View.GONE);
        layout.addView(hotbaseNoDataView);


        recyclerView1 = new RecyclerView(context);
        recyclerView1.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView1.setId(R.id.tv_home_whole);
        recyclerView1.setLayoutParams(params);
        // A horizontal, non-reversed layout manager, so this strip scrolls sideways inside the
        // vertically scrolling page.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setOverScrollMode(OVER_SCROLL_NEVER);
        layout.addView(recyclerView1);

        // Appends the circle header and then the feed container as the last sections of layout.
        initCircleLayout();


        sendPinned = new LinearLayout(context);
        sendPinned.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置布局规则(相对于其父布局)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 设置边距
        layoutParams.bottomMargin = TrackingCodes.dpSizes.get(50);
        sendPinned.setLayoutParams(layoutParams);
        sendPinned.setOrientation(LinearLayout.VERTICAL);
        // Added to this view rather than to layout, so it floats over the page at the
        // bottom-right, dpSizes.get(50) above the bottom edge, and does not scroll with the
        // content.
        addView(sendPinned);

        ImageView sendPinnedImg = new ImageView(context);
        sendPinnedImg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendPinnedImg.setImageResource(R.mipmap.pinned_send_icon);
        sendPinned.addView(sendPinnedImg);

    }

    /**
     * Builds the greeting card and appends it to homeTopRelLayout. initLayout() passes gl_find
     * here, so the card lands below newHomeTopRel. The card's height follows the background's
     * 1063:315 width-to-height ratio, and its tag row is filled by buildTagRow().
     */
    private void initAiDoctorLayout(final LinearLayout homeTopRelLayout) {
        int bleft = TrackingCodes.dpSizes.get(16);
        int bright = TrackingCodes.dpSizes.get(10);
        int mtop = TrackingCodes.dpSizes.get(12);
        int mbottom = TrackingCodes.dpSizes.get(12);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // The margins 16 and 10 add up to the 26 subtracted here, so the height is derived from
        // the card's drawn width when the card spans the screen. Example: on a 1080 px screen
        // where this value is 78 px, (1080 − 78) × 315 / 1063 = 315630 / 1063 = 296 px after
        // integer division. Multiplying before dividing avoids truncating early.
        int rightWite = TrackingCodes.dpSizes.get(26);
        // 按背景图宽高比 1063:315 计算高度
        int womenheigth = (screenWidth - rightWite) * 315 / 1063;
        aiDoctorLayout = new RelativeLayout(context);

        aiDoctorLayout.setBackgroundResource(R.drawable.ic_syybs_bg);
        LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, womenheigth);
        linearLayout2Params.setMargins(bleft, mtop, bright, mbottom);
        aiDoctorLayout.setLayoutParams(linearLayout2Params);
        homeTopRelLayout.addView(aiDoctorLayout);


        LinearLayout imageTextLayout = new LinearLayout(context);
        imageTextLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams imageTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centres the text column vertically in the fixed-height card; the left 16 and right 10
        // margins keep the text off the background's edges.
        imageTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageTextLayoutParams.leftMargin = TrackingCodes.dpSizes.get(16);
        imageTextLayoutParams.rightMargin = TrackingCodes.dpSizes.get(10);
        imageTextLayout.setLayoutParams(imageTextLayoutParams);
        aiDoctorLayout.addView(imageTextLayout);

        //顶部文字
        TextView doctorHello = new TextView(context);
        doctorHello.setText("您好，我是艺博士");
        doctorHello.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        doctorHello.setTypeface(Typeface.DEFAULT_BOLD);
        doctorHello.setTextColor(ContextCompat.getColor(context, R.color.color_c84600));
        // Dropping the font's extra top and bottom padding keeps the greeting tight to the
        // subtitle placed 4 below it.
        doctorHello.setIncludeFontPadding(false);
        imageTextLayout.addView(doctorHello);

        //艺博士简介
        TextView doctorName = new TextView(context);
        doctorName.setText("您的专属家庭成长顾问");
        doctorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        doctorName.setTextColor(ContextCompat.getColor(context, R.color.color_834130));
        LinearLayout.LayoutParams doctorNameParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        doctorNameParams.topMargin = TrackingCodes.dpSizes.get(4);
        doctorName.setLayoutParams(doctorNameParams);
        imageTextLayout.addView(doctorName);


        // Kept in a field so buildTagRow() and later setTags() calls can refill the same row.
        tagLayout=new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagLayoutParams.topMargin = TrackingCodes.dpSizes.get(8);
        tagLayout.setLayoutParams(tagLayoutParams);
        imageTextLayout.addView(tagLayout);
// 初始化默认标签列表
        if (mTags.isEmpty()) {
            // On first build mTags is always empty, because the field starts as a new list and
            // init() runs from the constructor. These two defaults are shown until setTags() is
            // called.
            mTags.add("孩子辍学");
            mTags.add("亲子沟通");
        }
        buildTagRow();
    }

    /**
     * 构建标签行 UI
     */
    private void buildTagRow() {
        // Returns without drawing if the row has not been created yet.
        if (tagLayout == null) return;
        // Clearing first lets the method be called again: each call redraws the hint plus the
        // current tags instead of appending a second set.
        tagLayout.removeAllViews();

        // 提示文字
        final TextView textView = new TextView(context);
        textView.setText("您可以问：");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_834130));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.rightMargin = TrackingCodes.dpSizes.get(6);
        textView.setLayoutParams(textViewParams);
        tagLayout.addView(textView);

        // One chip per tag, in list order; duplicate strings each get their own chip.
        for (int i = 0; i < mTags.size(); i++) {
            final TextView tag = new TextView(context);
            tag.setText(mTags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tag.setTextColor(ContextCompat.getColor(context, R.color.color_a04e00));
            tag.setBackgroundResource(R.drawable.shape_ai_doctor_tag);
            tag.setPadding(TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(3), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(3));
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only chips before the last get a right gap of 4. With two tags the row reads: hint,
            // gap 6, chip, gap 4, chip, with no trailing space.
            if (i < mTags.size() - 1) {
                tagParams.rightMargin = TrackingCodes.dpSizes.get(4);
            }
            tag.setLayoutParams(tagParams);
            // 单行显示，文字过长时末尾省略
            tag.setSingleLine(true);
            // Each chip stays on one line and is cut with an ellipsis at its end when its text is
            // too long.
            tag.setEllipsize(android.text.TextUtils.TruncateAt.END);
            tagLayout.addView(tag);
        }
    }

    /**
     * 动态设置标签列表
     */
    public void setTags(List<String> tags) {
        // A null or empty list is ignored, so the current tags (at first the two defaults) stay on
        // screen.
        if (tags == null || tags.isEmpty()) return;
        // Copies the caller's items into mTags instead of keeping the caller's list, so later
        // changes to that list only reach the card through another setTags() call.
        mTags.clear();
        mTags.addAll(tags);
        buildTagRow();
    }


    /**
     * Builds the circle header and the feed container below it. Inside, the order is fixed:
     * initExpert() creates linearLayout1, initTabLayout() adds tabs to it, loadLayout() builds the
     * follow prompt, and then the list and its empty view are appended.
     */
    private void initCircleLayout() {
        contentLayout = new ConstraintLayout(context);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLayout.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16));
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        contentLayout.setLayoutParams(params);
        layout.addView(contentLayout);

        TextView signItemStatus = new TextView(context);
        signItemStatus.setId(R.id.sign_item_tv_status);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        signItemStatus.setLayoutParams(layoutParams);
        signItemStatus.setTextSize(18);
        signItemStatus.setText("圈子");
        signItemStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        signItemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentLayout.addView(signItemStatus);

        ImageView iv_find_more_icon = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // Anchors the icon's bottom to the 圈子 title through its id, 33 from the left edge, so the
        // icon lines up with the title's baseline area.
        layoutParams3.bottomToBottom = signItemStatus.getId();
        layoutParams3.leftMargin = TrackingCodes.dpSizes.get(33);
        iv_find_more_icon.setLayoutParams(layoutParams3);
        iv_find_more_icon.setImageResource(R.mipmap.home_circle_icon);
        contentLayout.addView(iv_find_more_icon);

        circleMoreTv = new TextView(context);
        // The 更多 > link starts GONE; unlike the hot-course label, it takes no space until shown.
        circleMoreTv.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.bottomToBottom = signItemStatus.getId();
        circleMoreTv.setLayoutParams(layoutParams2);
        circleMoreTv.setGravity(Gravity.CENTER);
        circleMoreTv.setTextSize(14);
        circleMoreTv.setText("更多 >");
        circleMoreTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentLayout.addView(circleMoreTv);


        // Feed container that holds recyclerView and baseNoDataView; FOCUS_BEFORE_DESCENDANTS
        // offers focus to it before its children.
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params1);
        layout.addView(linearLayout);

        // initExpert() must run before initTabLayout(), which adds its tab row into linearLayout1
        // and would throw a NullPointerException if that field were still null.
        initExpert();
        initTabLayout();
        loadLayout();
        // A vertical list appended directly to the feed container.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params2);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);

        // Empty-state view placed after the list and hidden until shown.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        baseNoDataView.setVisibility(View.GONE);
        linearLayout.addView(baseNoDataView);
    }

    /**
     * Creates linearLayout1 and fills it with the hidden refresh tip row, then the discussion
     * card. initTabLayout() appends the tabs afterwards, so they come after the card.
     */
    private void initExpert() {
        linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setLayoutParams(param2);

        linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        // The tip row has a fixed height of 30 and a top gap of 10; the tip text is centred in it
        // both ways.
        LinearLayout.LayoutParams llParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(30));
        llParams2.gravity = Gravity.CENTER;
        llParams2.topMargin = TrackingCodes.dpSizes.get(10);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(llParams2);

        textView1 = new TextView(context);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView1.setTextSize(13);
        textView1.setTextColor(getResources().getColor(R.color.color_c37c38));
        textView1.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(4));
        textView1.setText(R.string.sc_refresh_tip);
        Drawable drawable = context.getDrawable(R.mipmap.sc_tips);
        // The tip icon is sized from the drawable's own bounds and placed left of the text, 6
        // away.
        textView1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView1.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(6));
        textView1.setBackgroundResource(R.drawable.shape_round_color_fffaf2_5);
        linearLayout2.addView(textView1);

        // Hidden by default, so the row takes no space until a caller shows it.
        linearLayout2.setVisibility(View.GONE);
        linearLayout1.addView(linearLayout2);

        commentTopHotLay(linearLayout1);

    }

    /**
     * Builds the discussion card into the given container in this order: title, an input box with
     * its hint and 发布 button, the 最热/最新 tab row, and the comment list. All of them share the
     * card's rounded white background and 10 padding.
     */
    private void commentTopHotLay(LinearLayout linearLayout1) {
        LinearLayout topLay = new LinearLayout(context);
        topLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.leftMargin = TrackingCodes.dpSizes.get(16);
        linearLayoutParams.rightMargin = TrackingCodes.dpSizes.get(16);
        topLay.setLayoutParams(linearLayoutParams);
        topLay.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10));
        topLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        linearLayout1.addView(topLay);


        commentTitleTv = new TextView(context);
        commentTitleTv.setId(R.id.home_live_tv);
        LinearLayout.LayoutParams linearLayoutParamsTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        commentTitleTv.setLayoutParams(linearLayoutParamsTv);
        commentTitleTv.setTextSize(18);
        commentTitleTv.setText("讨论区");
        commentTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        commentTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        topLay.addView(commentTitleTv);
        //输入框
        commontInputContentLay = new LinearLayout(context);
        // The input box, its hint and its button get fixed ids, so they can be looked up with
        // findViewById from an ancestor.
        commontInputContentLay.setId(R.id.home_comment_input_lay);
        commontInputContentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams inputContentLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputContentLayParams.topMargin = TrackingCodes.dpSizes.get(10);
        commontInputContentLay.setLayoutParams(inputContentLayParams);
        commontInputContentLay.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_5);
        commontInputContentLay.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10));
        topLay.addView(commontInputContentLay);

        TextView tv = new TextView(context);
        tv.setId(R.id.home_comment_input_hint_tv);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textLayoutParams);
        tv.setTextSize(14);
        tv.setText("发布你此刻的想法？");
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_858585));
        commontInputContentLay.addView(tv);

        TextView sentBtn = new TextView(context);
        sentBtn.setId(R.id.home_comment_input_sent_btn_tv);
        LinearLayout.LayoutParams sentBtnLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sentBtnLayoutParams.topMargin = TrackingCodes.dpSizes.get(22);
        // Right gravity inside the vertical input box pushes the 发布 button to the right edge, 22
        // below the hint.
        sentBtnLayoutParams.gravity = Gravity.RIGHT;
        sentBtn.setLayoutParams(sentBtnLayoutParams);
        sentBtn.setTextSize(12);
        sentBtn.setText("发布");
        // The relative variant puts the send icon on the start side, which is the left in
        // left-to-right layouts.
        sentBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_input_send_icon, 0, 0, 0);
        sentBtn.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(2));
        sentBtn.setGravity(Gravity.CENTER);
        sentBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        sentBtn.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        sentBtn.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(5));
        commontInputContentLay.addView(sentBtn);

        // The tabs land between the input box and the comment list because children of the
        // vertical card are stacked in the order they are added.
        initHotTabLay(topLay);

        //评论列表
        hotRecyclerView = new RecyclerView(context);
        // A vertical list 8 below the tabs, drawn inside the card's rounded background.
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpSizes.get(8);
        hotRecyclerView.setLayoutParams(params2);
        hotRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        topLay.addView(hotRecyclerView);
    }

    /**
     * Builds the 最热/最新 switch row. The hot tab starts in the selected look (checked background,
     * white text) and the new tab in the unselected look. Nothing here switches them, so any code
     * that changes tabs must swap both the backgrounds and the text colours.
     */
    private void initHotTabLay(LinearLayout topLay) {
        hotTabLay = new LinearLayout(context);
        hotTabLay.setId(R.id.home_comment_hot_and_new_tab_lay);
        hotTabLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams hotTabLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hotTabLayParams.topMargin = TrackingCodes.dpSizes.get(13);
        hotTabLay.setLayoutParams(hotTabLayParams);
        hotTabLay.setGravity(Gravity.CENTER_VERTICAL);
        topLay.addView(hotTabLay);

        hotTabIv = new TextView(context);
        hotTabIv.setId(R.id.home_comment_hot_tab_tv);
        LinearLayout.LayoutParams hotTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hotTabIv.setLayoutParams(hotTabParams);
        hotTabIv.setPadding(TrackingCodes.dpSizes.get(13), TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(13), TrackingCodes.dpSizes.get(4));
        hotTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_checked_icon);
        hotTabIv.setText("最热");
        hotTabIv.setGravity(Gravity.CENTER);
        hotTabIv.setTextColor(ContextCompat.getColor(context, R.color.white));
        hotTabLay.addView(hotTabIv);


        newTabIv = new TextView(context);
        newTabIv.setId(R.id.home_comment_new_tab_tv);
        LinearLayout.LayoutParams newTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newTabParams.leftMargin = TrackingCodes.dpSizes.get(8);
        newTabIv.setLayoutParams(newTabParams);
        newTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        newTabIv.setPadding(TrackingCodes.dpSizes.get(13), TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(13), TrackingCodes.dpSizes.get(4));
        newTabIv.setText("最新");
        newTabIv.setGravity(Gravity.CENTER);
        newTabIv.setTextColor(ContextCompat.getColor(context, R.color.color_040202));
        hotTabLay.addView(newTabIv);
    }

    /**
     * Builds the top section: a decoration row with a title image and a button image on its right,
     * followed by the rounded gl_find panel that holds newHomeTopRel and the greeting card.
     */
    private void initLayout() {

        LinearLayout knoLinearLayout = new LinearLayout(context);
        knoLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        knoLinearLayout.setLayoutParams(param3);

        layout.addView(knoLinearLayout);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        knoLinearLayout.addView(relativeLayout);

        // 创建图片视图
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.iv_collect_item_img);
        imageView.setImageResource(R.mipmap.home_ybbd_new_deco);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rules set to RelativeLayout.TRUE pin the decoration image to the left edge and centre it
        // vertically in the row.
        imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(imageViewParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imageView);

        LinearLayout imageTextLayout = new LinearLayout(context);
        imageTextLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams imageTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title image and button image stack vertically at the right edge, 16 in from it, with
        // 12 between them.
        imageTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageTextLayoutParams.setMargins(0, 0, TrackingCodes.dpSizes.get(16), 0);
        imageTextLayout.setLayoutParams(imageTextLayoutParams);
        relativeLayout.addView(imageTextLayout);

        artimgView = new ImageView(context);
        artimgView.setImageResource(R.mipmap.home_ybbd_new_title);
        artimgView.setScaleType(ImageView.ScaleType.FIT_XY);
        artimgView.setId(R.id.tv_collect_item_title);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        artimgView.setLayoutParams(textViewParams);
        imageTextLayout.addView(artimgView);

        checkTv = new ImageView(context);
        checkTv.setId(R.id.tv_collect_item_introduce);
        checkTv.setImageResource(R.mipmap.home_ybbd_new_btn);
        checkTv.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams checkTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkTvParams.topMargin = TrackingCodes.dpSizes.get(12);
        checkTv.setLayoutParams(checkTvParams);
        imageTextLayout.addView(checkTv);

        LinearLayout gl_find = new LinearLayout(context);
// 垂直排列子视图
        gl_find.setOrientation(LinearLayout.VERTICAL);

// 设置背景资源
        gl_find.setBackgroundResource(R.drawable.shape_round_bluke_50);

// 设置布局子项的对齐方式为居中
        gl_find.setGravity(Gravity.CENTER);

// 设置布局参数
        LinearLayout.LayoutParams findParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin of 40 pulls the rounded panel up over the bottom of the
        // decoration row, so the two overlap by that amount.
        findParams.topMargin = -TrackingCodes.dpSizes.get(40);
        knoLinearLayout.addView(gl_find, findParams);


        newHomeTopRel = new LinearLayout(context);
        newHomeTopRel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        newHomeTopRel.setLayoutParams(params4);
        gl_find.addView(newHomeTopRel);

        // The manager gets newHomeTopRel as its container. initAiDoctorLayout() is then called
        // with gl_find, so the greeting card is added after newHomeTopRel and appears beneath it.
        kingKongMultiRowManager = new KingKongMultiRowManager(context, newHomeTopRel);
        //初始化艺博士布局
        initAiDoctorLayout(gl_find);
    }

    /**
     * Builds the 全部/关注 tab row and appends it to linearLayout1, so initExpert() must have run
     * first.
     */
    private void initTabLayout() {

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayoutParams.setMargins(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(8), 0, 0);
        tabLayout.setLayoutParams(tabLayoutParams);
        linearLayout1.addView(tabLayout);


        TabText1 = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TabText1.setLayoutParams(params);
        TabText1.setPadding(0, TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(15));
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 全部 starts in the selected style: red, 18 sp and an indicator drawable under the text.
        TabText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ScreenUtils2.identityPx(context, 18);
        TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        Drawable drawable2 = context.getDrawable(R.mipmap.tab_indicator);
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable2);
        TabText1.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(6));
        TabText1.setText("全部");
        tabLayout.addView(TabText1);


        TabText2 = new TextView(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TabText2.setPadding(0, TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(15));
        TabText2.setLayoutParams(params1);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 关注 starts unselected: grey, 16 sp and no drawable. A tab switch has to swap colour, size
        // and drawable between the two tabs to keep them consistent.
        TabText2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        ScreenUtils2.identityPx(context, 16);
        TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(6));
        TabText2.setText("关注");
        tabLayout.addView(TabText2);
    }


    /**
     * Public, and called once from initCircleLayout(). Each call replaces loadLayout and followTv
     * with new views, so references taken earlier point to the old ones.
     */
    public void loadLayout() {
        loadLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams loadlayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadLayout.setLayoutParams(loadlayout);
        loadLayout.setOrientation(LinearLayout.VERTICAL);
        loadLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpSizes.get(30);
        params.bottomMargin = TrackingCodes.dpSizes.get(30);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // The newline splits the prompt into two centred lines.
        textView.setText("请关注更多老师\n关注后，更多精彩内容在等你");
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_797979));
        loadLayout.addView(textView);
        ///去关注按钮
        followTv = new TextView(context);
        // Hidden at start; once shown, the button keeps a fixed 100 by 30 box 40 below the prompt.
        followTv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams followTvParams = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(100), TrackingCodes.dpSizes.get(30));
        followTvParams.topMargin = TrackingCodes.dpSizes.get(40);
        followTv.setLayoutParams(followTvParams);
        followTv.setText("+ 去关注");
        followTv.setGravity(Gravity.CENTER);
        followTv.setTextSize(14);
        followTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        followTv.setTextColor(getResources().getColor(R.color.white));
        loadLayout.addView(followTv);

    }
}
