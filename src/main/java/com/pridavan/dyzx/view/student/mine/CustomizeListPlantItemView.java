/*
 * Builds, entirely in code, one list item card for a customized plan. The card holds a task
 * section and a course section. The task section has a title, a tag, a count, a deadline, a
 * check-in button and two white text boxes. The course section has a state icon, a title, a
 * category badge, three tags, a one-line info row with a count pill, and a hidden sample box. Each
 * constructor stores the context and then calls createView, which nests an outer RelativeLayout
 * and a padded vertical LinearLayout and hands that to chapterLay to fill. The views meant to be
 * filled in later are kept in public fields, assigned once during construction. The task section
 * starts GONE and the course section starts visible. practiceLay builds a separate green practice
 * card into whatever parent it is given.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 *  定制
 */
public class CustomizeListPlantItemView extends RelativeLayout {

    /**
     * 定制布局
     */
    public LinearLayout mainRelativeLayout;
    /**
     * Container inside taskLayout for the today box: it holds todayTitleTv and then a fixed badge
     * added after it, so the badge is drawn over the box.
     */
    public RelativeLayout todaylay;
    /**
     * Container inside taskLayout for the expectation box; its only child is taskexpectTitleTv,
     * with no badge.
     */
    public RelativeLayout expectlaylay;
    /**
     *  任务布局
     */
    public LinearLayout taskLayout;
    /**
     * Assigned in chapterLay, like every public view field here, so each field is null until a
     * constructor has run createView.
     */
    public TextView itemTitleTv;//能力打卡
    public TextView tagTv ;//标签
    /**
     * Holds the placeholder "1/30" until replaced; it takes the leftover width of the first task
     * row and draws its text against the right edge.
     */
    public TextView nmbTv ;//1/30
    public TextView timeTv;//时间
    public TextView btnTv;//去打卡的点击按钮
    /**
     * White rounded box with no text set here; it carries extra top padding so its text starts
     * below the badge drawn over its upper edge.
     */
    public TextView todayTitleTv;//今日计划
    /**
     * Same style as todayTitleTv but in expectlaylay, with no text set here, so it shows empty
     * until filled.
     */
    public TextView taskexpectTitleTv;
    /**
     *  课程布局
     */
    public LinearLayout courseLayout;
    /**
     * No image is set in this class; it is pinned to the right edge of the course header row.
     */
    public ImageView studyStateIv;
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    /**
     * The three tag fields share one style and sit in one horizontal row; no text is set here, so
     * each shows as an empty padded chip until filled.
     */
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * Pill-shaped container to the right of learnedTv; it wraps a count text view that is not kept
     * in a field and can only be reached through its id.
     */
    public LinearLayout linearlive;
    /**
     * Limited to one line and cut with an ellipsis at the end, so long text never pushes the count
     * pill out of the row.
     */
    public TextView learnedTv;


    /**
     * Kept so createView and the section builders can create child views; every constructor
     * assigns it before building.
     */
    private Context context;


    /**
     * Code-only constructor; like the other two, it builds the whole view tree at once, so the
     * public fields are ready as soon as construction returns.
     */
    public CustomizeListPlantItemView(Context context) {
        super(context);
        // Must come before createView, because every child view is created with this field;
        // building first would pass a null context to each one.
        this.context = context;
        createView();
    }

    /**
     * Inflation constructor; the attributes go only to the superclass and play no part in building
     * the children.
     */
    public CustomizeListPlantItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CustomizeListPlantItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }


    /**
     * Gives the view its own size parameters, adds the outer shell and padded content column, and
     * then builds the card into that column through chapterLay. Calling it twice on one instance
     * would stack a second card and overwrite every public field.
     */
    private void createView(){
        ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams selfParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, height fitted to content; a parent that adds this view with its own
        // parameters replaces these.
        setLayoutParams(selfParam);


        //外壳
        RelativeLayout _allLayout = new RelativeLayout(context);
        // The shell fills the width and wraps its content, so the item's height follows the card
        // inside it.
        RelativeLayout.LayoutParams allLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        allLayoutParam.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        _allLayout.setLayoutParams(allLayoutParam);
        addView(_allLayout);


        //内容
        LinearLayout mainLayout = new LinearLayout(context);
        // A vertical column so that, in practiceLay style, further cards can be stacked under the
        // first inside the same padding.
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Three sides use entry 14 and the bottom uses entry 0. The same entries of
        // dpInPixels are read for spacing all through this view, so changing one entry
        // moves every gap that reads it.
        mainLayout.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        // Adds the padded column to the shell before chapterLay fills it, so the card inherits the
        // column's padding on every side.
        _allLayout.addView(mainLayout);

        //定制 任务
        chapterLay(mainLayout);

    }
    //定制 任务
    private void chapterLay(LinearLayout _parent) {
        //内容
        mainRelativeLayout = new LinearLayout(context);
        // The rounded cream background spans both the task and the course section, because both
        // are added to this one column.
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layout_chapterParam = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(layout_chapterParam);
        _parent.addView(mainRelativeLayout);

        //任务章节
        taskLayout = new LinearLayout(context);
        // Starts hidden, so by default only the course section shows; making it VISIBLE brings
        // back the whole task block, including the today and expectation boxes.
        taskLayout.setVisibility(GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams taskLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same entry is read for all four margins, which keeps the task content evenly inset
        // inside the rounded card.
        taskLayoutParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParam.rightMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParam.topMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParam.bottomMargin = TrackingCodes.dpInPixels.get(10);
        taskLayout.setLayoutParams(taskLayoutParam);
        mainRelativeLayout.addView(taskLayout);

        //任务列
        LinearLayout taskRowL = new LinearLayout(context);
        taskRowL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        taskRowL.setLayoutParams(rowParam);
        // Vertical centering lines up the 16-size title, the small tag chip and the 13-size count
        // even though their heights differ.
        taskRowL.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskRowL);

        // The default title text is set here and stays until replaced.
        itemTitleTv  = new TextView(context);
        // Each of the first-row and second-row views gets a resource id, so they can also be found
        // by id lookup as well as through the fields.
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(tvParam);
        itemTitleTv.setTextSize(16);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        taskRowL.addView(itemTitleTv);

        tagTv  = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams taghttParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        taghttParam.leftMargin = TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(taghttParam);
        tagTv.setTextSize(10);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        // The small vertical padding and wider horizontal padding give the tag its chip shape
        // around the 10-size text.
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        taskRowL.addView(tagTv);

        nmbTv  = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // Zero width with weight 1 makes this view take all of the row's width left after the
        // title and tag, so the count ends up at the right edge of the row.
        LinearLayout.LayoutParams ntParam = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        ntParam.leftMargin = TrackingCodes.dpInPixels.get(6);
        ntParam.weight = 1;
        ntParam.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(ntParam);
        nmbTv.setTextSize(13);
        // Text gravity, not only layout gravity, is what moves the digits to the right; the view
        // is already stretched across the remaining width.
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        taskRowL.addView(nmbTv);

        // Second task row: the deadline on the left and the check-in button on the right, placed 4
        // entries below the first row's content through its top margin.
        LinearLayout taskRowL2 = new LinearLayout(context);
        taskRowL2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParam2.topMargin = TrackingCodes.dpInPixels.get(4);
        taskRowL2.setLayoutParams(rowParam2);
        taskRowL2.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskRowL2);


        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Weight 1 with zero width makes the deadline absorb the spare width, which holds the
        // wrap-content button at the row's right end.
        LinearLayout.LayoutParams timehttParam = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        timehttParam.weight = 1;
        timeTv.setLayoutParams(timehttParam);
        timeTv.setTextSize(12);
        // The deadline is sample text shown until something sets a real value.
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context,R.color.color_aaaaaa));
        taskRowL2.addView(timeTv);

        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(btnParam);
        btnTv.setTextSize(13);
        btnTv.setText("去打卡");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Padding of entry 15 across and entry 6 down gives the button its pill size around the
        // 13-size label, on the rounded red background.
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        taskRowL2.addView(btnTv);

        //今日计划
        todaylay = new RelativeLayout(context);
        // The top margin spaces the today block below the button row; inside, the box's own top
        // margin of entry 10 leaves the badge partly above the box.
        RelativeLayout.LayoutParams todaymain = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        todaymain.topMargin = TrackingCodes.dpInPixels.get(5);
        todaylay.setLayoutParams(todaymain);
        taskLayout.addView(todaylay);

        // Created with LinearLayout parameters but added to a RelativeLayout, so the relative
        // container converts them; it sets no position rules, so the box sits at the container's
        // top-left like the badge.
        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams title2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        title2.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitleTv.setLayoutParams(title2);
        // The top padding (entry 15) is larger than the bottom (entry 10), which keeps the first
        // line of text clear of the badge drawn across the box's top.
        todayTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        todaylay.addView(todayTitleTv);

        // Local badge that is never stored in a field; its text, "今日计划", is fixed here and is
        // drawn after the box, so it stays on top.
        TextView todayOne =  new TextView(context);
        LinearLayout.LayoutParams todayOneP =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        todayOne.setLayoutParams(todayOneP);
        // Light red rounded fill with red 12-size text, the same badge style used for the category
        // badge in the course section.
        todayOne.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayOne.setText("今日计划");
        todayOne.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        todayOne.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayOne.setTextSize(12);
        todaylay.addView(todayOne);

           //期望
        expectlaylay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expctmain = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        expctmain.topMargin = TrackingCodes.dpInPixels.get(5);
        expectlaylay.setLayoutParams(expctmain);
        taskLayout.addView(expectlaylay);

        // Copies the today box style, with the same padding and color, but has no badge drawn over
        // it.
        taskexpectTitleTv = new TextView(context);
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams title3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        title3.topMargin = TrackingCodes.dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(title3);
        taskexpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);


        //课程内容
        courseLayout = new LinearLayout(context);
        // The course section is added after taskLayout in the same card column, so when the task
        // section is visible it sits above the course content.
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams course = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(course);
        mainRelativeLayout.addView(courseLayout);

        //----课程选择布局-----
        RelativeLayout caTypeLay = new RelativeLayout(context);
        // Header row of the course section: a relative container so the state icon can pin to the
        // right while the texts keep left margins.
        caTypeLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        courseLayout.addView(caTypeLay);
        studyStateIv = new ImageView(context);
        studyStateIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams ivParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT keeps the icon at the right edge of the header whatever the width of
        // the texts.
        ivParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        studyStateIv.setLayoutParams(ivParam);
        caTypeLay.addView(studyStateIv);

        //---标题-------
        courseTitleTv = new TextView(context);
        // Top and side margins of entries 15 and 10 inset the bold title from the card edge; the
        // right margin keeps long titles off the far edge.
        RelativeLayout.LayoutParams courseTitleTvP =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTitleTvP.topMargin = TrackingCodes.dpInPixels.get(15);
        courseTitleTvP.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTvP.rightMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(courseTitleTvP);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        caTypeLay.addView(courseTitleTv);

        courseTagsTv = new TextView(context);
        // Fixed category badge "研修课" in the light red style; like the title it sets no position
        // rules, so both sit at the same inset.
        RelativeLayout.LayoutParams courseTagsTvP =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTagsTvP.topMargin = TrackingCodes.dpInPixels.get(15);
        courseTagsTvP.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTagsTv.setLayoutParams(courseTagsTvP);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        caTypeLay.addView(courseTagsTv);

        //--标签------
        LinearLayout tagLlay = new LinearLayout(context);
        // Row of up to three tag chips under the header, added to the vertical course column with
        // a left inset of entry 10 and a top gap of entry 5.
        tagLlay.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams tagLlayP =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLlayP.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        tagLlayP.leftMargin = TrackingCodes.dpInPixels.get(10);
        tagLlayP.topMargin = TrackingCodes.dpInPixels.get(5);

        tagLlay.setLayoutParams(tagLlayP);
        courseLayout.addView(tagLlay);

        // First chip has no left margin, so it lines up with the row's left inset; the next two
        // use entry 4 as the gap between chips.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagS1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tagS1);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        tagLlay.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagSs = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins with left only: the entry 4 gap goes before each later chip and none after
        // it, so the row ends flush with the last chip.
        tagSs.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tagSs);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        tagLlay.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagS3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagS3.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tagS3);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        tagLlay.addView(tagThreeText);

        //学习
        LinearLayout l = new LinearLayout(context);

        // Bottom info row of the course section: side and bottom margins of entry 10 keep it
        // inside the rounded card, and vertical centering lines up the text with the pill.
        l.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams learnLayParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        learnLayParam.rightMargin = TrackingCodes.dpInPixels.get(10);
        learnLayParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        learnLayParam.bottomMargin = TrackingCodes.dpInPixels.get(10);
        l.setLayoutParams(learnLayParam);
        l.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(l);

        learnedTv = new TextView(context);
        // Sample text shown until replaced; it stays on one line because of the limit set below.
        learnedTv.setText("李华 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Zero width with weight 1 gives the text all the width the count pill leaves, and the
        // right margin keeps a gap before the pill.
        LinearLayout.LayoutParams learnParam = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        learnParam.rightMargin = TrackingCodes.dpInPixels.get(10);
        learnParam.weight = 1;
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(learnParam);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        l.addView(learnedTv);


        // Vertical pill with a rounded white background; its single child carries the count and
        // icon.
        linearlive = new LinearLayout(context);
        linearlive.setOrientation(LinearLayout.VERTICAL);
        linearlive.setBackgroundResource(R.drawable.shape_round_fffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams ll =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The RelativeLayout parameters passed here are converted by the horizontal row; only the
        // wrap-content size has an effect, so the pill keeps its natural width next to the
        // weighted text.
        l.addView(linearlive, ll);

        //直播人数
        TextView mliveTv = new TextView(context);
        // Kept only as a local, so this id is the one way to reach the count text after
        // construction.
        mliveTv.setId(R.id.tv_study_list_teacher);
        mliveTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        mliveTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Size is given explicitly in sp; the other text sizes in this class use the one-argument
        // form, which also means sp.
        mliveTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mliveTv.setTypeface(Typeface.DEFAULT_BOLD);
        mliveTv.setGravity(Gravity.CENTER);
        // Draws a fixed icon to the left of the text, with an entry 5 gap set just above; with no
        // text yet the pill shows only the icon and margins.
        mliveTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a,0,0,0);
        LinearLayout.LayoutParams mliveVP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uneven margins (entry 8 left, entry 9 right, entry 5 above and below) size the white
        // pill around the icon and text.
        mliveVP.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(5));
        linearlive.addView(mliveTv,mliveVP);

        /**
         *  期望
         */
        RelativeLayout sampleLay  = new RelativeLayout(context);
        // Starts GONE and is not kept in a field, so in this class it takes no space and never
        // shows.
        sampleLay.setVisibility(GONE);
        RelativeLayout.LayoutParams sampleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sampleParam.bottomMargin = TrackingCodes.dpInPixels.get(10);
        sampleParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        sampleParam.rightMargin = TrackingCodes.dpInPixels.get(10);
        sampleParam.topMargin = TrackingCodes.dpInPixels.get(5);
        sampleLay.setLayoutParams(sampleParam);
        courseLayout.addView(sampleLay);

        // Fixed-text white box in the same style as the task boxes, placed inside the hidden
        // sample container.
        TextView todayTitle = new TextView(context);
        todayTitle.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams t22 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        t22.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitle .setLayoutParams(t22);
        todayTitle .setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        todayTitle .setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        todayTitle .setTextSize(12);
        todayTitle .setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        sampleLay.addView(todayTitle );


    }



    /***
     * 练习
     * @param parent
     */
    private void practiceLay(LinearLayout parent) {
        // This local variable shadows the field of the same name, so building a practice card
        // never changes the public mainRelativeLayout.
        LinearLayout mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layout_chapterParam = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the first card, this one has a top margin of entry 10, which separates it from
        // any card already in the parent column.
        layout_chapterParam.topMargin = TrackingCodes.dpInPixels.get(10);
        mainRelativeLayout.setLayoutParams(layout_chapterParam);
        parent.addView(mainRelativeLayout);

        // Header container for the practice card; the title and badge inside it set no position
        // rules, so both start at its top-left.
        RelativeLayout rlay =new RelativeLayout(context);
        RelativeLayout.LayoutParams rlayParam = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlayParam.topMargin = TrackingCodes.dpInPixels.get(10);
        rlayParam.leftMargin = TrackingCodes.dpInPixels.get(5);
        rlayParam.rightMargin = TrackingCodes.dpInPixels.get(5);
        rlay.setLayoutParams(rlayParam);
        mainRelativeLayout.addView(rlay);

//---标题-------
        TextView titleTv = new TextView(context);
        // Bold title with no text set; it is a local view, so nothing outside this method keeps a
        // reference to it.
        LinearLayout.LayoutParams titleTvP =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleTvP);
        titleTv.setTextSize(14);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        rlay.addView(titleTv);

        TextView todayOne =  new TextView(context);
        LinearLayout.LayoutParams todayOneP =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        todayOne.setLayoutParams(todayOneP);
        // Green badge variant, with green 14-size text on a green rounded shape, to set the
        // practice card apart from the red badges elsewhere.
        todayOne.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        todayOne.setText("练习");
        todayOne.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        todayOne.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        todayOne.setTextSize(14);
        rlay.addView(todayOne);
        /*
            练习
         */
        RelativeLayout sampleLay2  = new RelativeLayout(context);
        // Sample box container with an entry 5 side inset, narrower than the entry 10 used in the
        // course section; it is visible from the start.
        RelativeLayout.LayoutParams sampleParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sampleParam2.bottomMargin = TrackingCodes.dpInPixels.get(10);
        sampleParam2.leftMargin = TrackingCodes.dpInPixels.get(5);
        sampleParam2.rightMargin = TrackingCodes.dpInPixels.get(5);
        sampleParam2.topMargin = TrackingCodes.dpInPixels.get(5);
        sampleLay2.setLayoutParams(sampleParam2);
        mainRelativeLayout.addView(sampleLay2);

        // Same fixed text and white box style as the hidden course sample, but shown here, since
        // its container is never hidden.
        TextView todayTitle2 = new TextView(context);
        todayTitle2.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams t23 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        t23.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitle2 .setLayoutParams(t23);
        todayTitle2 .setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        todayTitle2 .setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        todayTitle2 .setTextSize(12);
        todayTitle2 .setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        sampleLay2.addView(todayTitle2 );


    }

}
