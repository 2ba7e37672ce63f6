/*
 * Builds, entirely in code, a vertical card with a "课程" header and a "更多" link, and below them a
 * rounded container that holds one row per custom course. A caller passes a container, the course
 * beans, a click listener and its own position to setCourseItemData. For each course, that method
 * builds a fresh row with initItemView, fills it in setData and adds a divider between rows.
 * setData finds a row's children by resource id, so each lookup stays inside its own row even
 * though every row reuses the same ids. Chapter grids start collapsed to at most five entries and
 * a label toggles them, and every click reaches the listener with the course bean and the
 * position.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.provider.xyexclcus.ExclusCusMadeCourseListProvider;
import com.pridavan.dyzx.adapter.student.study.ExclusCusPlanCouChapAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 定制课程列表
 */
public class ExclusCusMadeCourseListView extends LinearLayout {
    /**
     * listLay is the rounded container built in createView; it starts empty and gets course rows
     * only when it is passed to setCourseItemData.
     */
    public LinearLayout listLay;
    /**
     * titleTv and moveTv are the header's title and link; moveTv gets a new click listener from
     * every setData call.
     */
    public TextView titleTv, moveTv;
    /**
     * Kept so that child views can be created after construction.
     */
    private Context context;
    private ExclusCusPlanCouChapAdapter chapAdapter = null;

    public ExclusCusMadeCourseListView(Context context) {
        super(context);
        // The context must be stored before createView, because createView and initTitleView read
        // this field to build every child.
        this.context = context;

        createView();
    }

    public ExclusCusMadeCourseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        createView();
    }

    public ExclusCusMadeCourseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        createView();
    }

    /**
     * Builds the fixed part of the card; the header is added before the container, so the header
     * always sits above the course rows.
     */
    private void createView() {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initTitleView();

        listLay = new LinearLayout(context);
        listLay.setOrientation(VERTICAL);
        LayoutParams listLayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container is inset on both sides by the value TrackingCodes.dpInPixels gives for 16
        // and sizes its height to its rows.
        listLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        listLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        listLay.setLayoutParams(listLayParams);
        listLay.setBackgroundResource(R.drawable.shape_round_white_8);

        addView(listLay);
    }

    /**
     * Builds the header row: a title that stretches and the link pinned to the right end, both
     * centred vertically.
     */
    private void initTitleView() {
        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setOrientation(HORIZONTAL);

        LayoutParams layouParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layouParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layouParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        layouParams.topMargin = TrackingCodes.dpInPixels.get(16);
        layouParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        titleLay.setLayoutParams(layouParams);

        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleLay);

        titleTv = new TextView(context);
        // Zero width with weight 1 gives the title all the width left after moveTv, which keeps
        // its wrap-content width at the far right.
        LayoutParams titleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextSize(17);
        titleTv.setText("课程");
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        titleLay.addView(titleTv);

        moveTv = new TextView(context);
        moveTv.setId(R.id.excl_cust_card_plan_taskmove_tv);
        LayoutParams moveParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moveTv.setLayoutParams(moveParams);
        moveTv.setTextSize(14);
        moveTv.setText("更多");
        moveTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        moveTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        titleLay.addView(moveTv);
    }

    /**
     * Builds one empty course row: a header block with tag, title, time and action buttons, then a
     * chapter grid, an expand label and an expectation box. Every view starts with placeholder
     * text and default visibility that setData replaces. The ids set here are the only way setData
     * finds each child later.
     */
    private LinearLayout initItemView() {
        LinearLayout resLay = new LinearLayout(context);
        resLay.setId(R.id.excl_cust_card_plan_task_lay);
        resLay.setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        resLay.setLayoutParams(layoutParams);
        resLay.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));

        RelativeLayout topLay = new RelativeLayout(context);
        LayoutParams topParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLay.setLayoutParams(topParams);
        topLay.setGravity(Gravity.CENTER_VERTICAL);
        resLay.addView(topLay);

        RelativeLayout topLeftLay = new RelativeLayout(context);
        topLeftLay.setId(R.id.excl_cust_card_plan_tasktag_lay);
        LayoutParams topLeftParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLeftLay.setLayoutParams(topLeftParams);
        topLeftLay.setGravity(Gravity.CENTER_VERTICAL);
        topLay.addView(topLeftLay);

        // tagView and titleTv are both added to topLeftLay with no position rules, so both start
        // at its top-left corner and overlap; setData pads the title with leading spaces to keep
        // its text clear of the tag.
        TextView tagView = new TextView(context);
        tagView.setId(R.id.excl_cust_card_plan_tasktag_tv);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagView.setLayoutParams(tagParams);
        tagView.setTextSize(10);
        tagView.setText("研修课");
        tagView.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagView.setBackgroundResource(R.drawable.shape_round_ffd8d2_3);
        tagView.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagView.setGravity(Gravity.CENTER);
        topLeftLay.addView(tagView);

        TextView titleTv = new TextView(context);
        titleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        // This right margin of 80 is overwritten with 1 in setData before the row is laid out.
        titleParams.rightMargin = TrackingCodes.dpInPixels.get(80);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextSize(14);
        titleTv.setText("--");
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        topLeftLay.addView(titleTv);

        // goLearnedTv and goLearnBtn get the same rules, so they occupy the same spot at the
        // right, below the tag block.
        TextView goLearnedTv = new TextView(context);
        goLearnedTv.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams goLearnedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        goLearnedParams.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_tasktag_lay);
        goLearnedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        goLearnedParams.topMargin = TrackingCodes.dpInPixels.get(5);
        goLearnedTv.setLayoutParams(goLearnedParams);
        goLearnedTv.setTextSize(10);
        goLearnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        goLearnedTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        goLearnedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.xy_play_learn_icon, 0, 0, 0);
        goLearnedTv.setGravity(Gravity.CENTER_VERTICAL);
        goLearnedTv.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        goLearnedTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(1));
        topLay.addView(goLearnedTv);
        // INVISIBLE, not GONE, keeps this view's measured width, and timeTv's LEFT_OF rule lays
        // out against it, so the time text stops short of the button area.
        goLearnedTv.setVisibility(View.INVISIBLE);

        TextView goLearnBtn = new TextView(context);
        goLearnBtn.setId(R.id.tv_study_list_goto_learn_btn);
        RelativeLayout.LayoutParams goLearnBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goLearnBtnParams.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_tasktag_lay);
        goLearnBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        goLearnBtnParams.topMargin = TrackingCodes.dpInPixels.get(5);
        goLearnBtn.setLayoutParams(goLearnBtnParams);
        goLearnBtn.setTextSize(13);
        goLearnBtn.setText("去学习");
        goLearnBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        goLearnBtn.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        goLearnBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        goLearnBtn.setGravity(Gravity.CENTER);
        topLay.addView(goLearnBtn);

        TextView timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = TrackingCodes.dpInPixels.get(12);
        timeParams.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_tasktag_lay);
        // timeTv spans from the left edge up to tv_study_list_learned, so long text wraps before
        // reaching the right-hand buttons.
        timeParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_study_list_learned);
        timeTv.setLayoutParams(timeParams);
        timeTv.setTextSize(12);
        timeTv.setGravity(Gravity.START);
        timeTv.setText("--");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        topLay.addView(timeTv);

        TextView chapTitleTv = new TextView(context);
        chapTitleTv.setId(R.id.excl_cust_card_plan_taskchar_tile_tv);
        RelativeLayout.LayoutParams titleTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTitleParams.topMargin = TrackingCodes.dpInPixels.get(6);
        titleTitleParams.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_tasktime_tv);
        chapTitleTv.setLayoutParams(titleTitleParams);
        chapTitleTv.setTextSize(12);
        chapTitleTv.setText("您要学习的章节");
        chapTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        topLay.addView(chapTitleTv);

        // The chapter grid sits between the header block and the expand label; setChapterAdapter
        // configures it again whenever it attaches a list.
        RecyclerView chapterRecyclView = new RecyclerView(context);
        chapterRecyclView.setId(R.id.excl_cust_card_plan_chaprv_tv);
        resLay.addView(chapterRecyclView);

        LayoutParams chapterParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterRecyclView.setLayoutParams(chapterParams);

        // 设置布局管理器
        chapterRecyclView.setLayoutManager(new GridLayoutManager(context, 5));
        // 设置滚动模式
        chapterRecyclView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 固化列表
        chapterRecyclView.setHasFixedSize(true);
        // 禁止列表滚动
        chapterRecyclView.setNestedScrollingEnabled(false);
        getResources().getDimensionPixelSize(R.dimen.item_spacing);
        // Hidden until setData finds chapters for the course.
        chapterRecyclView.setVisibility(GONE);

        TextView unfoldTv = new TextView(context);
        unfoldTv.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LayoutParams unfoldParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unfoldParams.gravity = Gravity.CENTER_HORIZONTAL;
        unfoldParams.topMargin = TrackingCodes.dpInPixels.get(4);
        unfoldTv.setLayoutParams(unfoldParams);
        unfoldTv.setTextSize(12);
        unfoldTv.setText("展开");
        unfoldTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        unfoldTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        unfoldTv.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        unfoldTv.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldTv.setGravity(Gravity.CENTER_VERTICAL);
        resLay.addView(unfoldTv);
        // Hidden here; setData shows it only when a course has more than five chapters.
        unfoldTv.setVisibility(GONE);

        // The expectation box; setData hides it unless the course has non-empty expectation text.
        RelativeLayout conLay = new RelativeLayout(context);
        conLay.setId(R.id.excl_cust_card_plan_taskcon_lay);
        LayoutParams conParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conParams.topMargin = TrackingCodes.dpInPixels.get(7);
        conLay.setLayoutParams(conParams);
        conLay.setGravity(Gravity.CENTER_VERTICAL);
        resLay.addView(conLay);

        TextView conTv = new TextView(context);
        conTv.setId(R.id.excl_cust_card_plan_taskcon_tv);
        LayoutParams contTvParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contTvParams.topMargin = TrackingCodes.dpInPixels.get(9);
        conTv.setLayoutParams(contTvParams);
        conTv.setTextSize(12);
        conTv.setText("预期效果预期效果预期效果预期效果预期效果预期效果预期效果");
        conTv.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        conTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        conTv.setBackgroundResource(R.drawable.shape_round_ffebea_bg_ffffff_6);
        conLay.addView(conTv);

        return resLay;
    }

    /**
     * Returns the collapsed chapter list: the first five entries, or all of them when there are
     * five or fewer, with null entries dropped. Example: seven chapters where index 2 is null give
     * indices 0, 1, 3 and 4, four items. A null bean or a null or empty chapter list gives null,
     * which setChapterAdapter treats as nothing to show.
     */
    private List<ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean> getUnfoldChaptList(ExclCusCourseAndTaskBean.DataBean.CourseListBean bean) {
        if (bean == null || bean.getChapterList() == null || bean.getChapterList().size() <= 0) return null;
        List<ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean> unfoldList = new ArrayList<>();
        // Five equals the grid's span count, so the collapsed list fills at most one grid row.
        int count = 5;
        if (bean.getChapterList().size() <= count) {
            count = bean.getChapterList().size();
        }

        for (int i = 0; i < count; i++) {
            ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean chapterItem = bean.getChapterList().get(i);
            if (chapterItem != null) {
                unfoldList.add(chapterItem);
            }
        }

        return unfoldList;
    }

    /**
     * A divider 0.5 dp tall, inset on both sides; setCourseItemData places one only between two
     * rows.
     */
    private View initItemLineView() {
        View itemLineView = new View(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        itemLineView.setLayoutParams(layoutParams);
        itemLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        return itemLineView;
    }

    /**
     * Rebuilds the rows in len_layout from dataList. Each course gets a newly built row filled by
     * setData, and a divider follows every row but the last, so three courses give five children:
     * row, line, row, line, row. A null container or a null or empty list returns without touching
     * existing children, so old rows stay on screen. position is only passed through to every
     * listener the rows set up.
     */
    public void setCourseItemData(LinearLayout len_layout, List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> dataList, ExclusCusMadeCourseListProvider.ICourseListClickListener courseClickListener, int position) {
        if (len_layout != null && dataList != null && dataList.size() > 0) {
            if (len_layout.getChildCount() > 0) {
                len_layout.removeAllViews();
            }
            for (int i = 0; i < dataList.size(); i++) {
                LinearLayout layout = initItemView();
                // setData runs before addView, so the title margins it edits are in place before
                // the row's first layout.
                setData(layout, dataList.get(i), courseClickListener, position);
                len_layout.addView(layout);
                if (i < dataList.size() - 1) {
                    len_layout.addView(initItemLineView());
                }
            }
        }
    }

    /**
     * Fills one row from a course bean and wires its listeners. It first resets every optional
     * part to the no-chapter state, then shows the grid, chapter title and, above five chapters,
     * the expand label. A null layout or bean leaves the row with its initItemView placeholders
     * and no listeners.
     */
    private void setData(LinearLayout layout, ExclCusCourseAndTaskBean.DataBean.CourseListBean bean, ExclusCusMadeCourseListProvider.ICourseListClickListener courseClickListener, int position) {
        if (layout == null || bean == null) return;

        // Each lookup is scoped to this row's layout, so the ids repeated in other rows cannot be
        // matched by mistake.
        TextView tvTitle = (TextView) layout.findViewById(R.id.excl_cust_card_plan_tasktile_tv);
        TextView tvTag = (TextView) layout.findViewById(R.id.excl_cust_card_plan_tasktag_tv);
        RelativeLayout tvTagLay = (RelativeLayout) layout.findViewById(R.id.excl_cust_card_plan_tasktag_lay);
        TextView tvTime = (TextView) layout.findViewById(R.id.excl_cust_card_plan_tasktime_tv);
        RecyclerView rvChapter = (RecyclerView) layout.findViewById(R.id.excl_cust_card_plan_chaprv_tv);
        TextView tvUnfold = (TextView) layout.findViewById(R.id.excl_cust_card_plan_unfoldorpu_tv);
        RelativeLayout relExpect = (RelativeLayout) layout.findViewById(R.id.excl_cust_card_plan_taskcon_lay);
        TextView tvExpect = (TextView) layout.findViewById(R.id.excl_cust_card_plan_taskcon_tv);
        TextView tvLearned = (TextView) layout.findViewById(R.id.tv_study_list_learned);
        TextView tvGoLearn = (TextView) layout.findViewById(R.id.tv_study_list_goto_learn_btn);
        TextView tvChapterTitle = (TextView) layout.findViewById(R.id.excl_cust_card_plan_taskchar_tile_tv);

        // The three leading full-width spaces leave room at the start of the first line for the
        // tag drawn over the same corner.
        tvTitle.setText("\u3000\u3000\u3000" + bean.getCourseName());
        tvTag.setText(getCourseTagLable(bean.getCourseType()));
        // The time line joins the teacher names and the schedule number with " | ".
        String courseCustom = bean.getTeacherNameStr() + " | " + bean.getScheduleNum();
        tvTime.setText(courseCustom);
        // These resets come before the chapter check, so a course without chapters shows the
        // go-learn button and no grid, chapter title or expand label.
        tvLearned.setVisibility(View.INVISIBLE);
        tvGoLearn.setVisibility(View.VISIBLE);
        rvChapter.setVisibility(View.GONE);
        tvUnfold.setVisibility(View.GONE);
        tvChapterTitle.setVisibility(View.GONE);

        // The params object is edited in place; this takes effect because the row has not been
        // laid out yet, and it cuts the right margin from 80 to 1.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        titleParams.rightMargin = TrackingCodes.dpInPixels.get(1);

        // 设置章节数据
        List<ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean> unfoldList = null;
        // With chapters, the go-learn button is hidden and the grid takes its place, so clicks go
        // to onCourseChildClick per chapter instead.
        if (bean.getChapterList() != null && bean.getChapterList().size() > 0) {
            tvGoLearn.setVisibility(View.INVISIBLE);
            rvChapter.setVisibility(View.VISIBLE);
            tvChapterTitle.setVisibility(View.VISIBLE);
            // Example: eight chapters show five in the grid plus the expand label, while exactly
            // five show all of them and no label.
            if (bean.getChapterList().size() > 5) {
                tvUnfold.setVisibility(View.VISIBLE);
            }
            unfoldList = getUnfoldChaptList(bean);
        }

        // The box is hidden by default and shown only for non-empty text; TextUtils.isEmpty also
        // treats null as empty.
        relExpect.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getExpect())) {
            relExpect.setVisibility(View.VISIBLE);
            tvExpect.setText(bean.getExpect());
        }

        // setChapterAdapter returns early when unfoldList is null, so a course without chapters
        // keeps a hidden grid with no adapter; the expand listener is still set on the hidden
        // label.
        setChapterAdapter(rvChapter, unfoldList, courseClickListener, bean, position);
        setUnfoldOrPuBtnListener(tvUnfold, rvChapter, bean, courseClickListener, position);
        setBtnClickListener(tvTagLay, tvGoLearn, bean, courseClickListener, position);
    }

    /**
     * Attaches a new ExclusCusPlanCouChapAdapter with the given list each time it runs, replacing
     * any earlier adapter. This replacement is how the expand toggle switches between five and all
     * chapters. A null or empty list returns at once, so the grid keeps whatever adapter it had.
     */
    private void setChapterAdapter(RecyclerView rvChapter, List<ExclCusCourseAndTaskBean.DataBean.CourseListBean.ChapterListBean> unfoldList, ExclusCusMadeCourseListProvider.ICourseListClickListener courseClickListener, ExclCusCourseAndTaskBean.DataBean.CourseListBean bean, int position) {
        if (rvChapter == null || unfoldList == null || unfoldList.size() <= 0) return;
        rvChapter.setLayoutManager(new GridLayoutManager(context, 5));
        rvChapter.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvChapter.setHasFixedSize(true);
        rvChapter.setNestedScrollingEnabled(false);
        BaseQuickAdapter chapterAdapter = new ExclusCusPlanCouChapAdapter();
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.setList(unfoldList);
        // A chapter click passes the grid, adapter, clicked view, course bean, index within the
        // shown list and the caller's position to onCourseChildClick; nothing happens when no
        // listener was given.
        chapterAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (null != courseClickListener) {
                courseClickListener.onCourseChildClick(rvChapter, adapter, view, bean, i, position);
            }
        });
    }

    /**
     * Maps course type codes 1 to 5 to tag labels; any other code gives an empty string, leaving
     * the tag badge with no text. Example: type 4 gives the same label the tag shows as its
     * placeholder.
     */
    private String getCourseTagLable(int courTagType) {
        String tagName = "";
        switch (courTagType) {
            case 1:
                tagName = "线下课";
                break;
            case 2:
                tagName = "公益课";
                break;
            case 3:
                tagName = "传爱课";
                break;
            case 4:
                tagName = "研修课";
                break;
            case 5:
                tagName = "专业课";
                break;
            default:
                break;
        }

        return tagName;
    }

    /**
     * Wires three views to onCourseClick with this row's bean and position: the header's moveTv,
     * the row's tag and title block, and the go-learn button. moveTv is one field shared by all
     * rows, so each setData call replaces its listener, and after setCourseItemData it reports the
     * last non-null course in the list. Each listener first hands the click to
     * ViewClickInjector.viewOnClick, then calls the listener if one was given.
     */
    private void setBtnClickListener(RelativeLayout tvTagLay, TextView tvGoLearn, ExclCusCourseAndTaskBean.DataBean.CourseListBean bean, ExclusCusMadeCourseListProvider.ICourseListClickListener courseClickListener, int position) {
        if (null != moveTv) {
            moveTv.setOnClickListener(v -> {
                ViewClickInjector.viewOnClick(null, v);
                if (null != courseClickListener) {
                    courseClickListener.onCourseClick(v, bean, position);
                }
            });
        }

        if (null != tvTagLay) {
            tvTagLay.setOnClickListener(v -> {
                ViewClickInjector.viewOnClick(null, v);
                if (null != courseClickListener) {
                    courseClickListener.onCourseClick(v, bean, position);
                }
            });
        }

        if (null != tvGoLearn) {
            tvGoLearn.setOnClickListener(v -> {
                ViewClickInjector.viewOnClick(null, v);
                if (null != courseClickListener) {
                    courseClickListener.onCourseClick(v, bean, position);
                }
            });
        }
    }

    /**
     * The label's current text is the toggle state: when it reads "展开", the full chapter list is
     * loaded, and otherwise the collapsed list is. setUnfoldOrPuBtnStyle then flips the text, so
     * the next click does the opposite.
     */
    private void setUnfoldOrPuBtnListener(TextView tvUnfold, RecyclerView rvChapter, ExclCusCourseAndTaskBean.DataBean.CourseListBean bean, ExclusCusMadeCourseListProvider.ICourseListClickListener courseClickListener, int position) {
        tvUnfold.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            if (TextUtils.equals(tvUnfold.getText().toString(), "展开")) {
                // Example: twelve chapters expand to three grid rows of 5, 5 and 2.
                setChapterAdapter(rvChapter, bean.getChapterList(), courseClickListener, bean, position);
            } else {
                setChapterAdapter(rvChapter, getUnfoldChaptList(bean), courseClickListener, bean, position);
            }
            // This must come after the list is chosen, because both read the same text and
            // flipping it first would load the wrong list.
            setUnfoldOrPuBtnStyle(tvUnfold);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$1$GIO0");
        });
    }

    /**
     * Flips the label between "展开" with the unfold icon and "收起" with the pack-up icon; the text
     * set here is what the next click reads as the state.
     */
    private void setUnfoldOrPuBtnStyle(TextView tvUnfold) {
        if (TextUtils.equals(tvUnfold.getText().toString(), "展开")) {
            tvUnfold.setText("收起");
            tvUnfold.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            tvUnfold.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            tvUnfold.setText("展开");
            tvUnfold.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            tvUnfold.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }
}
