/*
 * Builds a course-list row entirely in code, choosing one of two layouts when it is constructed
 * and exposing the child views that callers fill in as public fields. Each constructor stores the
 * context, and the (Context, int) one also stores the style, before calling init. init then
 * dispatches to createViewStyle when the style is 0 and to createViewStyle1 otherwise. Each
 * builder creates only its own subset of the public views, so the fields it skips stay null. Most
 * sizes are read from TrackingCodes.dpInPixels by integer key; one divider height comes from
 * ScreenUtils2.dp2px.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

//公开课课表item
public class SeminarClassItemView extends LinearLayout {
    /**
     * Used to create every child view and to resolve colours and strings. Each constructor assigns
     * it before calling init, because the builders read this field rather than the constructor
     * parameter.
     */
    private Context context;
    /**
     * Created by both builders, as are countText and the three tag fields. Callers can therefore
     * fill these without checking which style was built.
     */
    public TextView titleText;
    /**
     * Assigned only by createViewStyle, so it stays null when the style is non-zero. The same
     * holds for lookAllTv, classRecycleView and lineV below.
     */
    public TextView learnedText;
    public TextView countText;
    /**
     * Read once, in init: 0 selects createViewStyle and any other value selects createViewStyle1.
     * Changing it after construction does not rebuild the children. Only the (Context, int)
     * constructor sets it, so the other two always produce the style-0 layout.
     */
    private int showStylte = 0;
    public TextView lookAllTv;
    public RecyclerView classRecycleView;
    public View lineV;
    /**
     * Assigned only by createViewStyle1, so it is null in the style-0 layout, as is lineView.
     */
    public TextView teacherText;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public View lineView;

    /**
     * Programmatic construction with the default style 0.
     */
    public SeminarClassItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * For example, passing 1 (or any non-zero value such as 2 or -1) stores it before init runs,
     * so init picks createViewStyle1; passing 0 gives the same result as the one-argument
     * constructor.
     */
    public SeminarClassItemView(Context context, int showStylte) {
        super(context);
        this.context = context;
        this.showStylte = showStylte;
        init();
    }

    /**
     * Inflation path. Attributes are handed to the superclass only, and the style stays 0.
     */
    public SeminarClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Must run after showStylte is assigned. Because the field initializer runs before the
     * constructor body, the value passed to the two-argument constructor is already in place here.
     */
    private void init() {
        if (showStylte == 0) {
            createViewStyle();
        } else {
            createViewStyle1();
        }
    }

    /**
     * Compact layout: an optional hairline, then a horizontal row with the badge on the left and a
     * RelativeLayout on the right. Inside that RelativeLayout, title, teacher and tag rows are
     * chained top to bottom with BELOW rules, and the buy row is pinned to the bottom.
     */
    private void createViewStyle1() {
        this.setOrientation(LinearLayout.VERTICAL);
        // The root gets the same id in both styles, so an id lookup on the row finds it whichever
        // builder ran.
        this.setId(R.id.ll_study_class_item);
        // Equal padding of key 10 on all four sides, with the whole row set to full width and
        // wrapped height.
        this.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(getResources().getColor(R.color.white));
        //  填充线
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(GONE);
        LinearLayout.LayoutParams lineVParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        lineView.setLayoutParams(lineVParam);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        addView(lineView);
        //  横向布局
        LinearLayout llRoot = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llRoot.setLayoutParams(rootLayoutParam);
        // Centres the badge and the info block against each other vertically when their heights
        // differ.
        llRoot.setGravity(Gravity.CENTER_VERTICAL);
        llRoot.setOrientation(LinearLayout.HORIZONTAL);
        addView(llRoot);
        //  ImageClass
        RelativeLayout imageClassVipView = new ImageClassVipView(context);
        // The badge has a fixed size of key 100 wide by key 60 tall, so the info block gets what
        // is left of the row.
        LinearLayout.LayoutParams imageClassVipViewParam = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(60));
        imageClassVipView.setLayoutParams(imageClassVipViewParam);
        llRoot.addView(imageClassVipView);

        RelativeLayout rlInfo = new RelativeLayout(context);
        LinearLayout.LayoutParams rlInfoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of key 10 separates the text block from the badge. The right padding of
        // key 3 keeps text off the row edge.
        rlInfoParam.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        rlInfo.setLayoutParams(rlInfoParam);
        rlInfo.setPadding(0, 0, TrackingCodes.dpInPixels.get(3), 0);
        llRoot.addView(rlInfo);
        //          ===题目===
        LinearLayout llTitle = new LinearLayout(context);
        // This id is what the BELOW rule on llTeacher resolves against. Without it, RelativeLayout
        // cannot find the anchor and the teacher row would be drawn at the top, over the title.
        llTitle.setId(R.id.ll_study_course_title);
        LinearLayout.LayoutParams layoutTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llTitle.setLayoutParams(layoutTitleParams);
        llTitle.setOrientation(LinearLayout.HORIZONTAL);
        rlInfo.addView(llTitle);

        titleText = new TextView(context);
        LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextParam);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        // At most two lines, with overflow cut by an ellipsis at the end of the second line, so
        // long titles cannot push the rows below down further.
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        llTitle.addView(titleText);

        // The live marker sits to the right of the title in the same horizontal row. It starts
        // GONE and is never held in a field, so it can only be reached through its id.
        ImageView ivLive = new ImageView(context);
        ivLive.setId(R.id.iv_study_list_live);
        ivLive.setImageResource(R.mipmap.study_class_live);
        ivLive.setVisibility(GONE);
        llTitle.addView(ivLive);
        //          ===名字===
        LinearLayout llTeacher = new LinearLayout(context);
        llTeacher.setId(R.id.ll_study_list_teacher);
        llTeacher.setOrientation(LinearLayout.HORIZONTAL);
        llTeacher.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams titleTeacherParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTeacherParam.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);//targetId设置显示在id为targetId的视图下方
        // A top gap of key 2 between the title and the teacher row.
        titleTeacherParam.setMargins(0, TrackingCodes.dpInPixels.get(2), 0, 0);
        llTeacher.setLayoutParams(titleTeacherParam);
        rlInfo.addView(llTeacher);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        LinearLayout.LayoutParams teacherTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherText.setLayoutParams(teacherTextParam);
        teacherText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        teacherText.setTextSize(12);
        // A minimum width of key 20 stops an empty teacher or count label from collapsing to zero
        // width in the row.
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        llTeacher.addView(teacherText);
        //          ===几期===
        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams countParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin of key 5 separates the count from the teacher name on the same line.
        countParam.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        countText.setLayoutParams(countParam);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        countText.setTextSize(11);
        llTeacher.addView(countText);
        //          ===价格===
        TextView tvPrice = new TextView(context);
        tvPrice.setId(R.id.tv_study_list_price);
        tvPrice.setVisibility(GONE);
        tvPrice.setTypeface(Typeface.SANS_SERIF);
        tvPrice.setMaxLines(1);
        LinearLayout.LayoutParams pricetodayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvPrice.setLayoutParams(pricetodayParam);
        tvPrice.setMinWidth(TrackingCodes.dpInPixels.get(20));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvPrice.setTextSize(11);
        tvPrice.setPadding(TrackingCodes.dpInPixels.get(2), 0, 0, TrackingCodes.dpInPixels.get(2));
        llTeacher.addView(tvPrice);
        //          ===TAB1,2,3===
        LinearLayout llTab = new LinearLayout(context);
        // Its id lets other views anchor to the tag row, in the same way llTeacher anchors to the
        // title.
        llTab.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams tabParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored under llTeacher, with a top margin from key 4 instead of key 2, so the tag row
        // sits below the teacher row.
        tabParam.addRule(RelativeLayout.BELOW, R.id.ll_study_list_teacher);//targetId设置显示在id为targetId的视图下方
        tabParam.topMargin = TrackingCodes.dpInPixels.get(4);
        llTab.setLayoutParams(tabParam);
        rlInfo.addView(llTab);

        // The three tags share one style: text size 8, pill background, and padding of key 5
        // horizontally and key 2 vertically. Only the second and third add a left margin, so no
        // gap appears before the first.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tag1TextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tag1TextParam);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagOneText.setTextSize(8);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        llTab.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tag2TextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tag2TextParam.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tag2TextParam);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagTwoText.setTextSize(8);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        llTab.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tag3TextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tag3TextParam.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tag3TextParam);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagThreeText.setTextSize(8);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        llTab.addView(tagThreeText);

        //          ===BUY===
        LinearLayout llBuy = new LinearLayout(context);
        // Pinned to the bottom edge of rlInfo and not chained to the tag row. Its vertical
        // position therefore depends on the parent's height, not on the rows above it.
        RelativeLayout.LayoutParams buyParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llBuy.setLayoutParams(buyParam);
        llBuy.setOrientation(LinearLayout.HORIZONTAL);

        rlInfo.addView(llBuy);

        TextView tvBuy = new TextView(context);
        tvBuy.setId(R.id.tv_study_list_buy);
        LinearLayout.LayoutParams buyTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buyTextParam.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        tvBuy.setLayoutParams(buyTextParam);
        tvBuy.setTextSize(10);
        // Starts GONE and is held only by the local variable, so it is reachable later by
        // R.id.tv_study_list_buy alone.
        tvBuy.setVisibility(GONE);
        tvBuy.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        llBuy.addView(tvBuy);

    }

    /**
     * Default layout, in three vertical layers. First a grey spacer band of key 8 height. Then a
     * padded block whose horizontal row holds the badge and a content column, with title, tags and
     * the learners/price/"see all" line. Last, a RecyclerView beneath that row for the issue list.
     */
    private void createViewStyle() {
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.ll_study_class_item);
        //  填充线
        lineV = new View(context);
        // The spacer is always visible in this style and separates consecutive items with a band
        // of colour f7f8fa.
        LayoutParams lineVParam = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(8));
        lineV.setLayoutParams(lineVParam);
        lineV.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f8fa));
        addView(lineV);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        // Top and bottom padding of key 16 applies to the whole block, the RecyclerView included,
        // so the list ends key 16 above the next item's spacer.
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);

        // The row width is set to the full screen width in pixels, not MATCH_PARENT, together with
        // horizontal padding of key 16 on each side.
        int width = ScreenUtils2.getScreenWidth(context);
        //  线性布局
        LinearLayout llRoot = new LinearLayout(context);
        llRoot.setOrientation(HORIZONTAL);
        llRoot.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        ViewGroup.LayoutParams rootParam = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        llRoot.setLayoutParams(rootParam);
        linearLayout.addView(llRoot);
        //  第一个VIEW(会员标识)
        RelativeLayout textClassVipView = new ImageClassVipView(context);
        // A fixed badge size of key 68 wide by key 98 tall. It is taller than it is wide and sets
        // the minimum height of the row.
        LayoutParams textClassVipViewParams = new LayoutParams(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(98));
        textClassVipView.setLayoutParams(textClassVipViewParams);
        llRoot.addView(textClassVipView);

        LinearLayout llContent = new LinearLayout(context);
        // In the horizontal llRoot this takes the width left
        // after the badge, and a height that matches llRoot, which wraps its tallest child.
        LinearLayoutCompat.LayoutParams weightParam = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        llContent.setLayoutParams(weightParam);
        // A left padding of key 8 is the only gap between the badge and the text column.
        llContent.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llRoot.addView(llContent);
        //  标题
        LinearLayout llTitle = new LinearLayout(context);
        llTitle.setId(R.id.ll_study_course_title);
        LinearLayout.LayoutParams layoutTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin of key 2 separates the title from the tag row. The tag row also carries
        // its own top margin of key 2.
        layoutTitleParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(2));
        llTitle.setLayoutParams(layoutTitleParams);
        llTitle.setOrientation(LinearLayout.HORIZONTAL);
        llContent.addView(llTitle);

        titleText = new TextView(context);
        LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextParam);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setTextSize(16);
        // Same two-line cap with an end ellipsis as in the compact style, but at size 16 and
        // colour 333333.
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        llTitle.addView(titleText);

        ImageView ivLive = new ImageView(context);
        ivLive.setId(R.id.iv_study_list_live);
        ivLive.setImageResource(R.mipmap.study_class_live);
        ivLive.setVisibility(GONE);
        llTitle.addView(ivLive);

        LinearLayout llTab = new LinearLayout(context);
        llTab.setId(R.id.ll_study_list_tag);
        // The BELOW rule and the top margin are set on RelativeLayout params, but llContent is a
        // LinearLayout. Vertical order therefore comes from the order of addView calls here.
        RelativeLayout.LayoutParams tabParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabParam.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);//targetId设置显示在id为targetId的视图下方
        tabParam.topMargin = TrackingCodes.dpInPixels.get(2);
        llTab.setLayoutParams(tabParam);
        llContent.addView(llTab);

        // Tags here are larger than in the compact style: text size 10 and padding of key 7
        // horizontally by key 1 vertically. The second and third tags add a left margin of key 6.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tag1TextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tag1TextParam);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        llTab.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tag2TextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tag2TextParam.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(tag2TextParam);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        llTab.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tag3TextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tag3TextParam.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(tag3TextParam);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        llTab.addView(tagThreeText);

        //  下面已学习以及价格
        LinearLayout llLearn = new LinearLayout(context);
        // Height 0 with weight 1f is meant to let this line take the vertical space llContent has
        // left under the title and tags, so its contents can sit at the bottom next to the tall
        // badge.
        LinearLayoutCompat.LayoutParams studyParam = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        studyParam.topMargin = TrackingCodes.dpInPixels.get(8);
        llLearn.setLayoutParams(studyParam);
        llLearn.setOrientation(LinearLayout.HORIZONTAL);
        llContent.addView(llLearn);
        //  已学习terxt
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        // Full line height with gravity BOTTOM puts the large size-20 number on the bottom edge of
        // the line. It then lines up with the smaller label and the "see all" link beside it.
        LayoutParams learnedParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        learnedText.setLayoutParams(learnedParam);
        learnedText.setTextSize(20);
        learnedText.setGravity(Gravity.BOTTOM);
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        llLearn.addView(learnedText);
        //     人在学
        TextView learnedDesc = new TextView(context);
        learnedDesc.setId(R.id.tv_study_list_learned_desc);
        learnedDesc.setText(context.getString(R.string.study_list_people_learn_a));
        learnedDesc.setTextSize(12);
        learnedDesc.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        llLearn.addView(learnedDesc);
        //  几期
        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LayoutParams countParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(countParam);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        countText.setTextSize(13);
        llLearn.addView(countText);
        //  当天价格
        TextView tvPrice = new TextView(context);
        tvPrice.setId(R.id.tv_study_list_price);
        tvPrice.setVisibility(GONE);
        tvPrice.setTypeface(Typeface.SANS_SERIF);
        tvPrice.setMaxLines(1);
        LinearLayout.LayoutParams pricetodayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvPrice.setLayoutParams(pricetodayParam);
        tvPrice.setMinWidth(TrackingCodes.dpInPixels.get(20));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tvPrice.setTextSize(11);
        tvPrice.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, TrackingCodes.dpInPixels.get(2));
        llLearn.addView(tvPrice);

        // This view is given R.id.tv_study_list_learned, the id already set on learnedText. A
        // lookup by that id on this row may therefore return either view; callers should use the
        // public fields instead.
        lookAllTv = new TextView(context);
        lookAllTv.setId(R.id.tv_study_list_learned);
        // Weight 1 gives this link all the horizontal space left on the line. Combined with RIGHT
        // gravity, that pushes its text and arrow to the far right edge. A bottom margin of key 2
        // lifts it slightly off the bottom.
        LayoutParams lookAllParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        lookAllParam.gravity = Gravity.BOTTOM;
        lookAllParam.bottomMargin = TrackingCodes.dpInPixels.get(2);
        lookAllTv.setLayoutParams(lookAllParam);
        lookAllTv.setTextSize(12);
        lookAllTv.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        lookAllTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lookAllTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The arrow icon is placed at the end side, so in right-to-left locales it follows the
        // text direction. A compound padding of key 4 separates it from the text.
        lookAllTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.look_all_blue_icon, 0);
        lookAllTv.setText("查看所有期数");
        llLearn.addView(lookAllTv);

        // Added to the outer padded block, not to llContent, so the list spans the full row width
        // beneath the badge. Its horizontal padding of key 16 matches llRoot's padding, keeping
        // the list edges in line with the badge and text above.
        classRecycleView = new RecyclerView(context);
        LinearLayoutCompat.LayoutParams recycleViewParam = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classRecycleView.setLayoutParams(recycleViewParam);
        // Lays the issues out as a top-to-bottom vertical list. No adapter is set in this class.
        classRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        classRecycleView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        classRecycleView.setId(R.id.rc_class_item);
        linearLayout.addView(classRecycleView);

    }
}
