/*
 * Builds a list-row card view entirely in code, with no layout resource, and exposes its parts as
 * public fields. Each constructor stores the context and calls createView, which makes the outer
 * wrappers and hands the inner vertical layout to chapterLay to build the card. The card holds a
 * task block (title, badge, count, deadline, button, today-plan box and expectation box), which
 * starts hidden, and a visible course block (title, hidden tag row, host line, chapter grid,
 * expand toggle and a bottom note). Code that binds data reaches most parts through the public
 * fields, and a few local views only through their resource ids. Spacing comes from
 * TrackingCodes.dpInPixels entries, except the grid gap, which comes from a dimension resource.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

/*
 个性定制计划 新增页 列表子项-视图
 */
public class ExclusCusMadePlanAddListItemView extends RelativeLayout {

    /**
     * Each constructor assigns this before it calls createView, because every child view built
     * there takes it as its context and the color lookups read it too; reversing that order would
     * pass null to those calls.
     */
    private Context context;

    /*能力打卡*/
    public TextView itemTitleTv, tagTv, nmbTv, timeTv, btnTv;
    /*今日计划*/
    public RelativeLayout todaylay;
    public TextView todayTitleTv;
    /*期望成果*/
    public RelativeLayout expectlaylay;
    public TextView taskexpectTitleTv;
    /*以下是课程*/
    public LinearLayout courseLayout;
    public LinearLayout linearlive;
    public TextView courseTagsTv, learnedTv, tagOneText, tagTwoText, tagThreeText, courseTitleTv;
    /*本阶段任务*/
    public LinearLayout mainRelativeLayout, taskLayout;

    /*底部预期提示*/
    public RelativeLayout expectLlay;
    public TextView expectTitleTv;

    public TextView unfoldOrPuBtn;//展开or收起按钮
    public RecyclerView chapterRv; //章节列表

    public TextView chapterTv;//章节提示
    public ImageView studyStateIv;  //是否完成


    /**
     * All three constructors end the same way, so the view tree is identical whichever one the
     * framework or a caller uses; attrs and defStyleAttr go only to the superclass.
     */
    public ExclusCusMadePlanAddListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }


    /**
     * Builds the outer wrappers: this view holds one RelativeLayout, which holds a padded vertical
     * LinearLayout, and chapterLay then fills that LinearLayout with the card.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        // These params make the row fill its parent's width and wrap its height when a parent adds
        // it without params of its own; a parent that supplies params when adding it replaces
        // them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 总布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsLle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLle.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        relativeLayout.setLayoutParams(layoutParamsLle);
        addView(relativeLayout);

        //列表布局
        LinearLayout linearlay = new LinearLayout(context);
        linearlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lellayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearlay.setLayoutParams(lellayoutParams);
        // Every dpInPixels entry read in this class is passed straight to a padding,
        // margin or gap setter, so it is used as a pixel size. Here index 14 pads left, top and
        // right, and index 0 pads the bottom.
        linearlay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        relativeLayout.addView(linearlay);

        //创建课程视图
        chapterLay(linearlay);
    }

    //创建文章视图
    private void chapterLay(LinearLayout linearlay) {
        // Builds the whole card in one pass, and the order of addView calls matters because each
        // container is a vertical LinearLayout whose children stack in the order they are added.
        // mainRelativeLayout, a LinearLayout despite its name, gets taskLayout first and
        // courseLayout second, so the task block always sits above the course block when both are
        // visible.
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams inLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(inLayoutParams);
        linearlay.addView(mainRelativeLayout);


        //本阶段目标
        taskLayout = new LinearLayout(context);
        // Starts GONE, so by default the card shows only the course block; binding code has to set
        // it VISIBLE for the task rows, today-plan box and expectation box to appear, and while it
        // is GONE its margins take no space either.
        taskLayout.setVisibility(View.GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams inLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // All four margins use the index 10 entry, so the task block sits evenly inset inside the
        // rounded card background.
        inLayoutParams1.leftMargin = TrackingCodes.dpInPixels.get(10);
        inLayoutParams1.rightMargin = TrackingCodes.dpInPixels.get(10);
        inLayoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        inLayoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(10);
        taskLayout.setLayoutParams(inLayoutParams1);
        mainRelativeLayout.addView(taskLayout);

        //第一排
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        // CENTER_VERTICAL lines up the 16 sp title, the smaller padded tag and the 13 sp count on
        // one middle line despite their different heights.
        ll.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(ll);
        //标题
        itemTitleTv = new TextView(context);
        // The id lets code find this view with findViewById on the row as well as through the
        // public field; the same holds for the other setId calls below.
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(layoutParams);
        // setTextSize with a bare float is in sp, so this and the other plain sizes in this class
        // scale with the user's font size setting.
        itemTitleTv.setTextSize(16);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        ll.addView(itemTitleTv);
        //标签
        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(layoutParams1);
        tagTv.setTextSize(10);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The rounded background, together with padding from the index 5 and index 2 entries,
        // turns this text into a small filled badge beside the title.
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        ll.addView(tagTv);
        //进度
        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // Width 0 with weight 1 lets the count absorb all width left after the title and tag. For
        // example, if the row content is 300 px and the title and tag take 110 px with their
        // margins, the count's own left margin comes out of the remaining 190 px and its box fills
        // the rest.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams2.weight = 1F;
        layoutParams2.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(layoutParams2);
        nmbTv.setTextSize(13);
        // The text gravity is what pushes the count to the right end of its wide box, and so to
        // the row's right edge.
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        ll.addView(nmbTv);


        //第二排
        LinearLayout ll1 = new LinearLayout(context);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(4);
        ll1.setLayoutParams(layoutParams3);
        ll1.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(ll1);
        //时间
        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Same width-0, weight-1 pattern: timeTv takes whatever width the button leaves, which
        // keeps btnTv against the right edge however long the date text is.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.weight = 1F;
        timeTv.setLayoutParams(layoutParams4);
        timeTv.setTextSize(12);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        ll1.addView(timeTv);
        //按钮
        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(layoutParams5);
        btnTv.setTextSize(13);
        btnTv.setText("去打卡");
        // The rounded red background and the index 15 and index 6 padding shape this text into a
        // pill button; no click listener is set here, so any action has to be attached by the code
        // using the row.
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        ll1.addView(btnTv);

        //今日计划
        todaylay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(5);
        todaylay.setLayoutParams(layoutParams6);
        taskLayout.addView(todaylay);

        // This field is the white box that holds the plan text. Its larger top padding (index 15
        // against index 10 at the bottom) keeps the text clear of the label drawn over the box's
        // top-left corner.
        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitleTv.setLayoutParams(layoutParams7);
        todayTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        todaylay.addView(todayTitleTv);

        // A local label, not the field above; its name differs from todayTitleTv only in letter
        // case. Neither child has position rules, so both sit at the RelativeLayout's top-left,
        // and this label is drawn over the box because it was added after it.
        TextView todaytitleTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        todaytitleTv.setLayoutParams(layoutParams8);
        todaytitleTv.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todaytitleTv.setText("今日计划");
        todaytitleTv.setPadding(TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(1));
        todaytitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todaytitleTv.setTextSize(12);
        todaylay.addView(todaytitleTv);

        //期望成果
        expectlaylay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams9.topMargin = TrackingCodes.dpInPixels.get(5);
        expectlaylay.setLayoutParams(layoutParams9);
        taskLayout.addView(expectlaylay);

        taskexpectTitleTv = new TextView(context);
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams10.topMargin = TrackingCodes.dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(layoutParams10);
        taskexpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);


        //课程
        courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams inLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(inLayoutParams2);
        mainRelativeLayout.addView(courseLayout);


        // A RelativeLayout here lets the completion icon pin to the right while the title text
        // stays on the left in the same vertical band.
        RelativeLayout iconRlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconRlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconRlay.setLayoutParams(iconRlayParams);
        courseLayout.addView(iconRlay);

        //是否完成
        studyStateIv = new ImageView(context);
        studyStateIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT pins the icon to iconRlay's right edge. No drawable is set here, so
        // the icon measures to nothing until binding code sets one.
        layoutParams11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        studyStateIv.setLayoutParams(layoutParams11);
        iconRlay.addView(studyStateIv);

        //标题
        courseTitleTv = new TextView(context);
        // Neither this title nor courseTagsTv has a position rule, and both use index 15 top and
        // index 10 left margins, so both start from the same point in iconRlay; only the title
        // also gets an index 10 right margin.
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams12.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams12.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams12.rightMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(layoutParams12);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        iconRlay.addView(courseTitleTv);

        //课程标签
        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams13.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams13.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTagsTv.setLayoutParams(layoutParams13);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        iconRlay.addView(courseTagsTv);

        // The tag row starts GONE and is held only in a local, so binding code can reach the
        // container only through its id or through a tag's getParent. The three tag fields can be
        // filled while the row is hidden, but they show only once the row is made VISIBLE.
        LinearLayout tagsLayout = new LinearLayout(context);
        tagsLayout.setVisibility(View.GONE);
        tagsLayout.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        tagParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        tagParams.topMargin = TrackingCodes.dpInPixels.get(5);
        tagsLayout.setLayoutParams(tagParams);
        courseLayout.addView(tagsLayout);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tagOneParams);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The second and third tags take a left margin from the index 4 entry to space them from
        // the tag before; the first tag has none, so the row starts flush.
        tagTwoParams.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeParams.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagThreeText);


        //主持人，已学多少
        LinearLayout peopleLl = new LinearLayout(context);
        peopleLl.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams proeplelinearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        proeplelinearParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        proeplelinearParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        proeplelinearParams.topMargin = TrackingCodes.dpInPixels.get(10);
        peopleLl.setLayoutParams(proeplelinearParams);
        peopleLl.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(peopleLl);


        learnedTv = new TextView(context);
        learnedTv.setText("李华 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Width 0 and weight 1 give learnedTv the space the pill leaves. With one max line and end
        // ellipsizing, a long host line is cut off with an ellipsis instead of wrapping or pushing
        // the pill off the row.
        LinearLayout.LayoutParams learnedParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        learnedParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        learnedParams.weight = 1F;
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(learnedParams);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        peopleLl.addView(learnedTv);

        // A vertical container with a rounded background that serves as the pill around
        // teacherTv1; its CENTER gravity centers that single child.
        linearlive = new LinearLayout(context);
        linearlive.setOrientation(LinearLayout.VERTICAL);
        linearlive.setBackgroundResource(R.drawable.shape_round_fffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams llparams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        peopleLl.addView(linearlive, llparams);


        // Held only in a local, so its text can be set only by finding it through its id. The
        // drawable sits to the left of the text with an index 5 gap, and the margins (index 8, 5,
        // 9 and 5) give the pill its inner space.
        TextView teacherTv1 = new TextView(context);
        teacherTv1.setId(R.id.tv_study_list_teacher);
        teacherTv1.setTextColor(getResources().getColor(R.color.color_f92c1b));
        teacherTv1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        teacherTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        teacherTv1.setTypeface(Typeface.DEFAULT_BOLD);
        teacherTv1.setGravity(Gravity.CENTER);
        teacherTv1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams txteachlrparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        txteachlrparams.setMargins(
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(5));
        linearlive.addView(teacherTv1, txteachlrparams);


        //章节提示
        chapterTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams14.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams14.topMargin = TrackingCodes.dpInPixels.get(10);
        chapterTv.setLayoutParams(layoutParams14);
        chapterTv.setTextSize(12);
        chapterTv.setText("您要学习的章节");
        chapterTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseLayout.addView(chapterTv);
        //章节rv
        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams15.topMargin = TrackingCodes.dpInPixels.get(7);
        chapterRv.setLayoutParams(layoutParams15);
        // Five columns, so items fill rows of five; for example, 12 chapters make three rows of 5,
        // 5 and 2.
        GridLayoutManager chaplayoutManager = new GridLayoutManager(context, 5);
        chapterRv.setLayoutManager(chaplayoutManager);
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chapterRv.setHasFixedSize(true);
        // With nested scrolling off and no overscroll effect, the grid does not pass scrolls to
        // nested-scrolling parents and shows no edge glow; its WRAP_CONTENT height sizes it to its
        // rows.
        chapterRv.setNestedScrollingEnabled(false);
        courseLayout.addView(chapterRv);
        // The gap between grid cells comes from the item_spacing dimension resource, not from
        // dpInPixels.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        // The column count here repeats the 5 given to GridLayoutManager, so a change to one needs
        // the same change to the other.
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true));


        //展开or收起
        unfoldOrPuBtn = new TextView(context);
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_HORIZONTAL in these LinearLayout params centers the toggle across the width of
        // the vertical courseLayout.
        layoutParams16.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams16.topMargin = TrackingCodes.dpInPixels.get(4);
        unfoldOrPuBtn.setLayoutParams(layoutParams16);
        unfoldOrPuBtn.setTextSize(12);
        unfoldOrPuBtn.setText("展开");
        unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The relative variant places the icon at the end of the text, which is the right side in
        // left-to-right layouts and the left side in right-to-left ones. The index 9 bottom
        // padding, against index 3 at the top, leaves extra room below the toggle before the note.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        unfoldOrPuBtn.setPadding(TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9));
        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(unfoldOrPuBtn);



        //底部预期提示
        expectLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams17.bottomMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams17.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams17.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams17.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(layoutParams17);
        courseLayout.addView(expectLlay);

        // Same white-box style as the two boxes in the task block, but this one gets its text here
        // rather than being left empty.
        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams18.topMargin = TrackingCodes.dpInPixels.get(10);
        expectTitleTv.setLayoutParams(layoutParams18);
        expectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(10));
        expectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectTitleTv.setTextSize(12);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);

    }

}
