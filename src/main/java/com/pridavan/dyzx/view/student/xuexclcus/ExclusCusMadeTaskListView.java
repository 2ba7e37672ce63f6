/*
 * Builds a task card entirely in code: a title row with a "更多" text button sits above a rounded
 * white container, and setTaskItemData fills a layout the caller passes with one item view per
 * task. For each task, getShowViewStyleType picks one of three item kinds: plain, base, or
 * numbered-question. setItemView then pairs that kind's builder with its data binder and adds
 * separator lines or edge margins. Binders find children by resource id, so each builder and its
 * binder must agree on those ids. Every binder also writes the shared taskMoveTv, so the last task
 * bound decides whether "更多" shows and which task it reports. Each tap goes first to the GrowingIO
 * click injector and then to the listener's onTaskClick, with the task bean and the parent
 * position.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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
import com.pridavan.dyzx.adapter.student.provider.xyexclcus.ExclusCusMadeTaskListProvider;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.TextHelper;

import java.util.List;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * Vertical card with a title row holding the "更多" button, above a rounded white container for task
 * items. setTaskItemData rebuilds the item views in code on each call, into the layout passed in,
 * using one of three layouts per task. Values from dpInPixels are used as pixel margins
 * and paddings.
 */
public class ExclusCusMadeTaskListView extends LinearLayout {

    public UserInfoBean userInfoBean;
    /**
     * Every builder creates its views and resolves its colors from this field, so each constructor
     * assigns it before calling createView.
     */
    private Context context;

    /**
     * Public handles to the title label, the "更多" button and the rounded list container, all
     * created in createView.
     */
    public TextView taskTitleTv;
    /**
     * This button is shared by all items. setData, setBaseData and set40IssuseData each reset its
     * visibility, and setMoreBtnClickListener replaces its listener. After setTaskItemData, the
     * last task in the list therefore decides both.
     */
    public TextView taskMoveTv;
    /**
     * Built here with side margins of dpInPixels.get(16) and the white rounded background.
     * setTaskItemData, however, fills whichever LinearLayout the caller passes in.
     */
    public LinearLayout taskListLay;

    public ExclusCusMadeTaskListView(Context context) {
        super(context);
        // super has already run, so the LinearLayout setters used in createView are usable.
        // context must be stored first, because createView and its helpers build every child from
        // it.
        this.context = context;
        createView();
    }
    public ExclusCusMadeTaskListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }
    public ExclusCusMadeTaskListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * Builds the fixed skeleton once per instance. The title row is added before the list
     * container, so the title appears above the list in this vertical layout.
     */
    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        // Asks for full width and wrap-content height. A parent that adds this view with its own
        // parameters overrides these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 标题
        initTaskTitleView();
        // 任务列表
        taskListLay = new LinearLayout(context);
        taskListLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams gradeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gradeParams.leftMargin = dpInPixels.get(16);
        gradeParams.rightMargin = dpInPixels.get(16);
        taskListLay.setLayoutParams(gradeParams);
        taskListLay.setBackgroundResource(R.drawable.shape_round_white_8);
        addView(taskListLay);
    }

    // 标题布局
    private void initTaskTitleView(){
        // The horizontal row centers its children vertically, so the 17sp title and the 14sp "更多"
        // share a midline.
        LinearLayout errInfoLayout = new LinearLayout(context);
        errInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams infoRLParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoRLParams.leftMargin = dpInPixels.get(16);
        infoRLParams.rightMargin = dpInPixels.get(10);
        infoRLParams.topMargin = dpInPixels.get(16);
        infoRLParams.bottomMargin = dpInPixels.get(8);
        errInfoLayout.setLayoutParams(infoRLParams);
        errInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(errInfoLayout);

        taskTitleTv = new TextView(context);
        // A zero width with weight 1 lets the title take all the space left after "更多", which
        // pushes that button to the row's right edge.
        LayoutParams storyQuestionTextViewLayoutParams2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        storyQuestionTextViewLayoutParams2.weight = 1;
        taskTitleTv.setLayoutParams(storyQuestionTextViewLayoutParams2);
        taskTitleTv.setTextSize(17);
        taskTitleTv.setText("践行功课");
        taskTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        errInfoLayout.addView(taskTitleTv);

        taskMoveTv = new TextView(context);
        // Gets an id because taps on this button, on item bodies and on action buttons all reach
        // the same onTaskClick, with the tapped view as the first argument.
        taskMoveTv.setId(R.id.excl_cust_card_plan_taskmove_tv);
        LayoutParams storyQuestionTextViewLayoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taskMoveTv.setLayoutParams(storyQuestionTextViewLayoutParams3);
        taskMoveTv.setTextSize(14);
        taskMoveTv.setText("更多");
        taskMoveTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The padding enlarges the touch area around the two-character label.
        taskMoveTv.setPadding(dpInPixels.get(6), dpInPixels.get(3), dpInPixels.get(6), dpInPixels.get(3));
        errInfoLayout.addView(taskMoveTv);

    }

    // 每个任务选项
    private LinearLayout initTaskItemView(){
        // Builds the plain item (kind 1) with initial texts; setData later overwrites or hides
        // each child it finds by id. The root carries excl_cust_card_plan_task_lay, so setData's
        // lookup of that id returns this root itself, because findViewById matches the view's own
        // id first.
        LinearLayout itemLay = new LinearLayout(context);
        itemLay.setId(R.id.excl_cust_card_plan_task_lay);
        itemLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = dpInPixels.get(16);
        layoutParams1.rightMargin = dpInPixels.get(16);
        itemLay.setLayoutParams(layoutParams1);
        // Vertical padding of 14 above and 16 below separates consecutive items, alongside the
        // separator line added between them.
        itemLay.setPadding(0, dpInPixels.get(14), 0, dpInPixels.get(16));

        // 第一行
        RelativeLayout titleLayout = new RelativeLayout(context);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLay.addView(titleLayout);

        // 标签和标题布局
        RelativeLayout tagNameLayout = new RelativeLayout(context);
       // LEFT_OF stops the tag-and-title block at the count text. RelativeLayout resolves the rule
       // by sibling id at layout time, so numberTv can be added after it.
       RelativeLayout.LayoutParams tagNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tagNameLayoutParams.rightMargin = dpInPixels.get(6);
        tagNameLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.excl_cust_card_plan_tasknmb_tv);
        tagNameLayout.setLayoutParams(tagNameLayoutParams);
        tagNameLayout.setGravity(Gravity.TOP);
        titleLayout.addView(tagNameLayout);
        // 1. 计划标签
        TextView tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dpInPixels.get(3);
        // The tag and the title both align to the parent top, with no horizontal rule between
        // them, so they overlap at the left edge. setData prefixes the title with full-width
        // spaces to leave room for the tag. The top margin of 3 lowers the 10sp tag toward the
        // 14sp first line.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tagTv.setLayoutParams(layoutParams);
        tagTv.setTextSize(10);
        tagTv.setText("每日计划");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTv.setBackgroundResource(R.drawable.shape_round_ffd8d2_3);
        tagTv.setPadding(dpInPixels.get(5), dpInPixels.get(2), dpInPixels.get(5), dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        tagNameLayout.addView(tagTv);
        // 1. 功课内容
        TextView typeTv = new TextView(context);
        typeTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        RelativeLayout.LayoutParams contentLay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This margin of 8 is only the starting value: setData sets it to 6 when the task has an
        // execute-way tag, and to 0 otherwise.
        contentLay.leftMargin = dpInPixels.get(8);
        contentLay.addRule(RelativeLayout.ALIGN_PARENT_TOP) ;
        typeTv.setLayoutParams(contentLay);
        typeTv.setTextSize(14);
        typeTv.setTypeface(Typeface.DEFAULT_BOLD);
        // The title is capped at two lines with an end ellipsis. The leading spaces setData adds
        // count toward that length.
        typeTv.setMaxLines(2);
        typeTv.setEllipsize(TextUtils.TruncateAt.END);
        typeTv.setText("----");
        typeTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tagNameLayout.addView(typeTv);
        // 2. 完成数量
        TextView numberTv = new TextView(context);
        // This id anchors the LEFT_OF rule of tagNameLayout, which keeps long titles from running
        // under the count.
        numberTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        RelativeLayout.LayoutParams numberRPLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberRPLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        numberTv.setLayoutParams(numberRPLayoutParams);
        numberTv.setTextSize(13);
        numberTv.setGravity(Gravity.RIGHT);
        // Initial text; setData replaces it with a two-style completed/days span.
        numberTv.setText("1/30");
        numberTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        titleLayout.addView(numberTv);

        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams12 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams12.topMargin = dpInPixels.get(7);
        timeLayout.setLayoutParams(layoutParams12);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLay.addView(timeLayout);
        // 3. 日期
        TextView timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // The weighted date text fills the row, so the action button sits at the right end. When
        // there is no end date, setData makes this view INVISIBLE rather than GONE, which keeps
        // that space and so the button's position.
        LayoutParams timeTvLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        timeTvLayoutParams.weight = 1;
        timeTv.setLayoutParams(timeTvLayoutParams);
        timeTv.setTextSize(14);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        timeLayout.addView(timeTv);
        // 4. 去按钮
        TextView commentTv = new TextView(context);
        commentTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        commentTv.setLayoutParams(layoutParams2);
        commentTv.setTextSize(13);
        // setTaskBtn replaces both this text and the red style according to the task's type and
        // state.
        commentTv.setText("去打卡");
        commentTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        commentTv.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        commentTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        commentTv.setGravity(Gravity.CENTER);
        timeLayout.addView(commentTv);

        // 第二行
        RelativeLayout itemLayout2 = new RelativeLayout(context);
        itemLayout2.setId(R.id.excl_cust_card_plan_todayplan_lay);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = dpInPixels.get(7);
        itemLayout2.setLayoutParams(layoutParams3);
        itemLayout2.setGravity(Gravity.CENTER_VERTICAL);
        itemLay.addView(itemLayout2);
        // Starts hidden; setData shows it only when taskContent is non-empty. The third row below
        // starts visible, but setData also sets its visibility, so the starting states matter only
        // if binding stops early.
        itemLayout2.setVisibility(View.GONE);
        // 第二行的内容
        // 文本内容
        TextView itemTv2 = new TextView(context);
        itemTv2.setId(R.id.excl_cust_card_plan_todayplan_conet_tv);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = dpInPixels.get(9);
        itemTv2.setLayoutParams(layoutParams4);
        itemTv2.setTextSize(12);
        itemTv2.setText("今日计划今日计划今日计划今日计划今日计划");
        // The top padding of 18 keeps the text clear of the tag view added next, which sits at the
        // row's top-left over the upper part of this box.
        itemTv2.setPadding(dpInPixels.get(9), dpInPixels.get(18), dpInPixels.get(9), dpInPixels.get(9));
        itemTv2.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        itemTv2.setBackgroundResource(R.drawable.shape_round_ffebea_bg_ffffff_6);
        itemLayout2.addView(itemTv2);
        //  标签布局
        TextView itemTvTag2 = new TextView(context);
        itemTvTag2.setId(R.id.excl_cust_card_plan_todayplan_tag_tv);
        LayoutParams layoutParams22 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemTvTag2.setLayoutParams(layoutParams22);
        itemTvTag2.setTextSize(12);
        itemTvTag2.setText("今日计划");
        itemTvTag2.setPadding(dpInPixels.get(8), dpInPixels.get(2), dpInPixels.get(8), dpInPixels.get(2));
        itemTvTag2.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        itemTvTag2.setGravity(Gravity.CENTER);
        itemTvTag2.setBackgroundResource(R.drawable.shape_round_tl_br_ffebea_12);
        itemLayout2.addView(itemTvTag2);


        // 第三行
        RelativeLayout itemLayout3 = new RelativeLayout(context);
        // The expected-effect row uses the same boxed style as the second row but has no tag view;
        // setData fills it from expectEffect.
        itemLayout3.setId(R.id.excl_cust_card_plan_taskitem_lay);
        LayoutParams layoutParams31 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams31.topMargin = dpInPixels.get(7);
        itemLayout3.setLayoutParams(layoutParams31);
        itemLayout3.setGravity(Gravity.CENTER_VERTICAL);
        itemLay.addView(itemLayout3);
        // 文本内容
        TextView itemTvTag3 = new TextView(context);
        itemTvTag3.setId(R.id.excl_cust_card_plan_taskcon_tv);
        LayoutParams layoutParams23 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams23.topMargin = dpInPixels.get(9);
        itemTvTag3.setLayoutParams(layoutParams23);
        itemTvTag3.setTextSize(12);
        itemTvTag3.setText("预期效果预期效果预期效果预期效果预期效果预期效果预期效果");
        itemTvTag3.setPadding(dpInPixels.get(9), dpInPixels.get(18), dpInPixels.get(9), dpInPixels.get(9));
        itemTvTag3.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        itemTvTag3.setBackgroundResource(R.drawable.shape_round_ffebea_bg_ffffff_6);
        itemLayout3.addView(itemTvTag3);

        return itemLay;
    }

    // 每个任务-分隔线
    private View initTaskItemLineView(){
        // The line's height comes from ScreenUtils.dp2px for 0.5, with insets of 16 on both sides
        // to match the items. setItemView adds one only after kind 1 and kind 2 items that are not
        // last in the list.
        View line = new View(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 0.5f));
        layoutParams.leftMargin = dpInPixels.get(16);
        layoutParams.rightMargin = dpInPixels.get(16);
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        return line;
    }

    /**
     * 给item设置数据，并给item里面的控件设置监听事件
     * @param contentLay item布局
     * @param data 数据
     * @param taskListClickListener 点击事件
     * @param clientPosition 父项position
     */
    private void setData(LinearLayout contentLay,
                         ExclCusCourseAndTaskBean.DataBean.TaskListBean data,
                         ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener,
                         int clientPosition){
        // Any exception stops binding where it occurs, and the catch only prints it. Examples are
        // a NumberFormatException from parsing courseType, or a NullPointerException from a null
        // completedNum or taskType. Later children then keep their initial texts and get no
        // listeners.
        try {
            if(contentLay == null || data == null){
                return;
            }
            // Returns contentLay itself, because the root built by initTaskItemView carries this
            // id; the item listener is attached there.
            LinearLayout taskLay = (LinearLayout) contentLay.findViewById(R.id.excl_cust_card_plan_task_lay);
            TextView taskTypeTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_tasktile_tv);
            TextView tagTv = contentLay.findViewById(R.id.excl_cust_card_plan_tasktag_tv);
            TextView taskNmTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_tasknmb_tv);
            TextView taskTimeTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_tasktime_tv);
            TextView btnTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_taskbtn_tv);
            RelativeLayout taskItemLay2 = contentLay.findViewById(R.id.excl_cust_card_plan_todayplan_lay);
            TextView taskItemContent2 = (TextView) contentLay.findViewById(R.id.excl_cust_card_plan_todayplan_conet_tv);
            RelativeLayout taskItemLay3 = contentLay.findViewById(R.id.excl_cust_card_plan_taskitem_lay);
            TextView taskItemContent3 = (TextView) contentLay.findViewById(R.id.excl_cust_card_plan_taskcon_tv);

            // 隐藏更多按钮
            taskMoveTv.setVisibility(View.GONE);
            // 特定计划类型时显示更多按钮
            if(TextUtils.equals("2", data.getPlanType()) || TextUtils.equals("20", data.getPlanType())
            || TextUtils.equals("21", data.getPlanType()) || TextUtils.equals("23", data.getPlanType())){
                // Only plan types 2, 20, 21 and 23 show "更多". Every item rewrites this shared
                // button, so its final state follows the last task bound.
                taskMoveTv.setVisibility(View.VISIBLE);
            }

            // The title starts as the plain task name. executeWay then may pick a period tag and
            // pad the title, and a course schedule may swap that tag for a course label.
            String titleStr =  data.getTaskName();
            String tagStr = "";
            boolean isHaveTag = false;
            // 标题前用全角空格给标签留出位置
            if(TextUtils.equals("1", data.getExecuteWay())){
                tagStr =  "每日计划";
                // Four full-width spaces reserve about the width of the four-character tag drawn
                // over the start of the title.
                titleStr = "\u3000\u3000\u3000\u3000" + data.getTaskName();
                isHaveTag = true;
            }else if(TextUtils.equals("2", data.getExecuteWay())){
                tagStr =  "每周计划";
                titleStr = "\u3000\u3000\u3000\u3000" + data.getTaskName();
                isHaveTag = true;
            }else if(TextUtils.equals("3", data.getExecuteWay())){
                tagStr =  "不限";
                // The tag "不限" has two characters, so two full-width spaces plus two narrower
                // ASCII spaces reserve less room.
                titleStr = "\u3000\u3000  " + data.getTaskName();
                isHaveTag = true;
            }

            // 课程的功课
            String tagStr2  = getCourseTagLable(Integer.parseInt(data.getCourseType()));
            // courseType is parsed for every task just above, even when this branch is skipped.
            // The course label replaces the period tag only when executeWay already produced a tag
            // and courseScheduleId is non-empty. Example: executeWay "1", a non-empty
            // courseScheduleId and courseType 2 give the tag "公益课" and three full-width spaces
            // before the name. An unlisted courseType gives an empty label, which hides the tag
            // while the spaces remain.
            if(!TextUtils.isEmpty(tagStr) && !TextUtils.isEmpty(data.getCourseScheduleId())){// 是课程的功课，显示在标签上
                titleStr = "\u3000\u3000\u3000" + data.getTaskName();
                tagStr = tagStr2;
            }
            // Hidden first, so a task that has no tag never shows the initial "每日计划".
            tagTv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(tagStr)){
                tagTv.setText(tagStr);
                tagTv.setVisibility(View.VISIBLE);
            }

            taskTypeTv.setText(titleStr);

            // 如果有标签，则设置标签的间隔
            if(isHaveTag){
                // isHaveTag is true for executeWay 1, 2 or 3, whether or not the course swap
                // applied, and selects a margin of 6; otherwise the margin is 0. The parameters
                // are edited in place before the item is attached, so the first layout pass picks
                // them up.
                RelativeLayout.LayoutParams setLPTitle = (RelativeLayout.LayoutParams) taskTypeTv.getLayoutParams();//取控件textView当前的布局参数
                setLPTitle.leftMargin = dpInPixels.get(6);
            }else{
                RelativeLayout.LayoutParams setLPTitle = (RelativeLayout.LayoutParams) taskTypeTv.getLayoutParams();//取控件textView当前的布局参数
                setLPTitle.leftMargin = 0;
            }
            // When taskDays is "0", the count is hidden, but its text is still built below.
            taskNmTv.setVisibility(View.VISIBLE);
            if(TextUtils.equals("0", data.getTaskDays())){
                taskNmTv.setVisibility(View.GONE);
            }
            String taskNumStr = data.getCompletedNum() + "/" + data.getTaskDays();
            // Example: completedNum "3" and taskDays "30" give "3/30". The span end is the length
            // of "3", so "3" takes TextViewTextStyle62 and "/30" takes TextViewTextStyle63.
            taskNmTv.setText(buildHintText(getContext(),taskNumStr , 0, data.getCompletedNum().length(), R.style.TextViewTextStyle63));

            taskTimeTv.setVisibility(View.INVISIBLE);
            if(!TextUtils.isEmpty(data.getEndValidDate())){
                taskTimeTv.setText("截止时间："+data.getEndValidDate());
                taskTimeTv.setVisibility(View.VISIBLE);
            }
            // The button kind comes from taskType via getBaseTaskBtnViewType. setTaskBtn then
            // switches it to practice for plan type 23.
            setTaskBtn(btnTv,data.getIsFinish(), data.getIsPunch(), data.getIsCompleteEvaluation(),
                    data.getCourseIsFinish(), getBaseTaskBtnViewType(data.getTaskType()), data.getTaskType(),data.getPlanType());

            // The two optional rows appear only when their text is non-empty, and each hides again
            // for a task without it.
            taskItemLay2.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(data.getTaskContent())){
                taskItemLay2.setVisibility(View.VISIBLE);
                taskItemContent2.setText(data.getTaskContent());
            }

            taskItemLay3.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(data.getExpectEffect())){
                taskItemLay3.setVisibility(View.VISIBLE);
                taskItemContent3.setText(data.getExpectEffect());
            }
            // 更多点击事件
            setMoreBtnClickListener(data, taskListClickListener, clientPosition);

            // The item body and the action button report taps with the tapped view. Both send the
            // same task and parent position, so the receiver can only tell them apart by that
            // view.
            setItemClickListener(taskLay, data, taskListClickListener, clientPosition);
            // 按钮点击事件
            setGotoCardBtnClickListener(btnTv, data, taskListClickListener, clientPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据任务类型获取要显示的按钮类型
     * @param baseTaskType
     * @return
     */
    private String getBaseTaskBtnViewType(String baseTaskType){
        // Defaults to "1", which makes setTaskBtn derive the text from taskType and the state
        // flags. The listed types map to "3" (practice), "5" (evaluation) or "7" (study). Example:
        // "16" gives "5", while "99" or null gives "1", since TextUtils.equals accepts null.
        String btnTypeStr = "1";
        if(TextUtils.equals("11", baseTaskType) || TextUtils.equals("14", baseTaskType) || TextUtils.equals("15", baseTaskType)
                || TextUtils.equals("20", baseTaskType) || TextUtils.equals("21", baseTaskType) || TextUtils.equals("23", baseTaskType)
                || TextUtils.equals("24", baseTaskType) || TextUtils.equals("31", baseTaskType)
                ){
            btnTypeStr = "3";// 去练习
        }else if(TextUtils.equals("16", baseTaskType) || TextUtils.equals("17", baseTaskType)){
            btnTypeStr = "5";// 去测评
        }else if(TextUtils.equals("6", baseTaskType) || TextUtils.equals("7", baseTaskType) || TextUtils.equals("8", baseTaskType)){
            btnTypeStr = "7";// 去学习
        }

        return btnTypeStr;
    }

    /**
     * 根据任务列表类型、计划类型 获取该显示的item布局类型
     * @param viewListType 任务列表的类型
     * @param taskPlanType 功课的计划类型
     * @return 1 普通功课布局 2 基础功课布局 3 40问布局
     */
    private int getShowViewStyleType(String viewListType,
                                     String taskPlanType){
        // Example: viewListType "1" with plan type "20" gives 2. viewListType "2" with plan type
        // "4" gives 3. viewListType "2" with plan type "20" gives 1, because 20, 21, 23, 24 and 34
        // only count for list type "1". A null plan type matches nothing and gives 1.
        int view_type = 1;
        if(TextUtils.equals("1", viewListType) && (TextUtils.equals("3", taskPlanType) || TextUtils.equals("4",taskPlanType)
                || TextUtils.equals("5", taskPlanType) || TextUtils.equals("6", taskPlanType) || TextUtils.equals("20", taskPlanType)
                || TextUtils.equals("21", taskPlanType) || TextUtils.equals("23", taskPlanType) || TextUtils.equals("24", taskPlanType)
                || TextUtils.equals("34", taskPlanType))){
            view_type = 2;
        }else if(!TextUtils.equals("1", viewListType) && (TextUtils.equals("3", taskPlanType) || TextUtils.equals("4",taskPlanType)
                || TextUtils.equals("5", taskPlanType) || TextUtils.equals("6", taskPlanType))){
            view_type = 3;
        }

        return view_type;
    }

    /**
     * 40问视角的数据
     *
     */
    private void set40IssuseData(LinearLayout taskLay,
                             ExclCusCourseAndTaskBean.DataBean.TaskListBean data,
                             ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener,
                             int clientPosition,
                             boolean isFirst,
                                 boolean isLast){
        // Exceptions stop binding at that point and are only printed, as in setData. Examples are
        // a non-numeric taskNum or taskFinishNum, or a null taskFinishNum when the span is built.
        try {
            if(taskLay == null || data == null){
                return;
            }
            // taskLay is the root built by init40IssueTaskItemView, which carries this id, so the
            // lookup returns that same root.
            LinearLayout taskLay2 = (LinearLayout) taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_ct_lay);
            TextView indexTextView = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_index_tv);
            ImageView rightTagIv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_righttag_iv);
            TextView taskTypeTv = (TextView)taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_tile_tv);
            TextView taskNmTv = (TextView)taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_nmb_tv);
            ImageView btnIv = (ImageView) taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_btn_tv);

            // 隐藏更多按钮
            taskMoveTv.setVisibility(View.GONE);

            // Edits the root's own margins: 8 and 8 for middle cards, 16 on top for the first card
            // and 16 at the bottom for the last. This gives the run of cards wider space at the
            // list's ends. isLast is checked second and would win if both were set.
            LayoutParams recrdTokenLayoutParams22 = (LayoutParams)taskLay2.getLayoutParams();
            recrdTokenLayoutParams22.topMargin = dpInPixels.get(8);
            recrdTokenLayoutParams22.bottomMargin = dpInPixels.get(8);
            if(isFirst){
                recrdTokenLayoutParams22.topMargin = dpInPixels.get(16);
                recrdTokenLayoutParams22.bottomMargin = dpInPixels.get(8);
            }
            if(isLast){
                recrdTokenLayoutParams22.topMargin = dpInPixels.get(8);
                recrdTokenLayoutParams22.bottomMargin = dpInPixels.get(16);
            }

            String indexTV = "";
            String taskNameTv = data.getTaskName();
            // The split result decides the header label and the name. Length 1: its element
            // becomes the name, and a non-empty indexNo gives the label "第N问". Length 2: the first
            // part is the label and the second the name. null: the full name is kept, with the
            // indexNo label. Any other length leaves the label empty and the name unchanged.
            String[] taskNameTvArr = TextHelper.splitQuestionNumber(data.getTaskName());

            // 处理任务名称，如果带第1问或者类似的内容显示到小标题上
            if(taskNameTvArr != null){
                if(taskNameTvArr.length == 1){
                    if(!TextUtils.isEmpty(data.getIndexNo())){
                        indexTV = "第" + data.getIndexNo() + "问";
                    }
                    taskNameTv = taskNameTvArr[0];
                }else if(taskNameTvArr.length == 2){
                    indexTV = taskNameTvArr[0];
                    taskNameTv = taskNameTvArr[1];
                }
            }else{
                if(!TextUtils.isEmpty(data.getIndexNo())){
                    indexTV =  "第" + data.getIndexNo() + "问" ;
                }
            }
            indexTextView.setText(indexTV);

            taskTypeTv.setText(taskNameTv);

            // When taskNum is "0", the count is hidden and the icon shows not started, or in
            // progress if isHaveSubTask is "1".
            taskNmTv.setVisibility(View.VISIBLE);
            if(TextUtils.equals("0", data.getTaskNum())){// 数量为0时不显示
                taskNmTv.setVisibility(View.GONE);

                rightTagIv.setImageResource(R.mipmap.xy_task_await_start_icon);
                if(TextUtils.equals("1", data.getIsHaveSubTask())){// 子任务
                    rightTagIv.setImageResource(R.mipmap.xy_task_underway_icon);
                }
            }else{
                // Empty counts are read as 0. Example: 5 of 5 shows complete, 2 of 5 in progress,
                // and 0 of 5 not started. A finished count above the total matches no branch, so
                // the icon keeps the complete icon set when the card was built.
                int totalNum = 0;
                int finishNum = 0;
                if(!TextUtils.isEmpty(data.getTaskNum())){
                    totalNum = Integer.parseInt(data.getTaskNum());
                }
                if(!TextUtils.isEmpty(data.getTaskFinishNum())){
                    finishNum = Integer.parseInt(data.getTaskFinishNum());
                }
                if(totalNum > 0 && totalNum == finishNum){
                    rightTagIv.setImageResource(R.mipmap.xy_task_complete_icon);
                }else if(finishNum > 0 && finishNum < totalNum){
                    rightTagIv.setImageResource(R.mipmap.xy_task_underway_icon);
                }else if(finishNum == 0){
                    rightTagIv.setImageResource(R.mipmap.xy_task_await_start_icon);
                }
            }

            String taskNumStr = data.getTaskFinishNum() + "/" + data.getTaskNum();
            // Same two-style split as in the plain item, with taskFinishNum as the leading part.
            // Example: "2/7" styles "2" with style 62 and "/7" with style 63.
            taskNmTv.setText(buildHintText(getContext(), taskNumStr , 0, data.getTaskFinishNum().length(), R.style.TextViewTextStyle63));

            // Colors are applied after the texts. The item listener then goes on taskLay2, which
            // is the same view as taskLay here, and the arrow gets its own listener.
            setItemViewStyle(taskLay, data);
            // 更多点击事件
            setMoreBtnClickListener(data, taskListClickListener, clientPosition);
            // 去点击-item
            setItemClickListener(taskLay2, data, taskListClickListener, clientPosition);
            setBtnClickListener(btnIv, data, taskListClickListener, clientPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setItemViewStyle(LinearLayout taskLay,
                                  ExclCusCourseAndTaskBean.DataBean.TaskListBean data){
        // Writes the grey styling first and then the red variant when isHaveSubTask is "1". The
        // result therefore depends only on that flag, whatever the views showed before.
        LinearLayout taskLay2 = (LinearLayout) taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_ct_lay);
        TextView indexTextView = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_index_tv);
        TextView taskTypeTv = (TextView)taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_tile_tv);
        ImageView btnIv = (ImageView) taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_btn_tv);

        // 设置item样式
        taskLay2.setBackgroundResource(R.drawable.shape_round_707070_8);
        indexTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_686868));
        taskTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        btnIv.setImageResource(R.mipmap.task_40_issue_right_icon);
        if(TextUtils.equals("1", data.getIsHaveSubTask())) {// 子任务
            taskLay2.setBackgroundResource(R.drawable.shape_round_ff4e3e_8);
            indexTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4e3e));
            taskTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4e3e));
            btnIv.setImageResource(R.mipmap.task_40_issue_right_check_icon);
        }
    }

    /**
     * 设置任务按钮
     * @param btn
     */
    private void setTaskBtn(TextView btn,
                            String isFinish,
                            String isPunch,
                            String isCompleteEvaluation,
                            String courseIsFinish,
                            String viewType,
                            String taskType,
                            String taskPlanType){
        // Plan type 23 forces the practice button, whatever taskType mapped to.
        if(TextUtils.equals("23", taskPlanType)){// 计划类型23固定显示练习按钮
            viewType = "3";
        }
        if(btn == null){
            return;
        }
        // Kind "1" picks its text from taskType plus the matching state flag, then derives the
        // style from that text. taskType must be non-null here, since equals is called on it.
        if(TextUtils.equals("1", viewType)){
            String btnText = "去测评";
            // "去测评" stays for task types without a rule of their own, such as "35". Types 10, 11,
            // 12, 13, 18 and 19 test isFinish against "0". Types 34 and 36 test it against "1", so
            // null reads as not yet viewed. Type 37 tests against "0", so null reads as viewed.
            if(taskType.equals("13") || taskType.equals("10")
                || taskType.equals("18")){
                if(TextUtils.equals("0", isFinish)){
                    btnText = "去完成";
                }else{
                    btnText = "已完成";
                }
            }else if(taskType.equals("11")){
                if(TextUtils.equals("0", isFinish)){
                    btnText = "去完成";
                }else{
                    btnText = "已完成";
                }
            }else if(taskType.equals("12")){
                if(TextUtils.equals("0", isFinish)){
                    btnText = "去完成";
                }else{
                    btnText = "已完成";
                }
            }else if(taskType.equals("19")){
                if(TextUtils.equals("0", isFinish)){
                    btnText = "去完成";
                }else{
                    btnText = "已完成";
                }
            }else if(taskType.equals("34")){
                    if(TextUtils.equals("1", isFinish)){
                        btnText = "已查看";
                    }else{
                        btnText = "去查看";
                    }
            }else if(taskType.equals("35")){ // 保持默认文本
            }else if(taskType.equals("36")){
                    if(TextUtils.equals("1", isFinish)){
                        btnText = "已查看";
                    }else{
                        btnText = "去查看";
                    }
            }else if(taskType.equals("37")){
                if(TextUtils.equals("0", isFinish)){
                    btnText = "去查看";
                }else{
                    btnText = "已查看";
                }
            }else if(taskType.equals("38")){
                // Type 38 keeps "去测评" only when isCompleteEvaluation is "0". Any other value, null
                // included, shows "已测评".
                if(!TextUtils.equals("0", isCompleteEvaluation)){
                    btnText = "已测评";
                }
            } else{ // 默认按打卡状态显示
                // All other task types follow isPunch: "0" means punch in, "2" means completed,
                // and any other value, null included, means already punched in.
                if(TextUtils.equals("0", isPunch)){
                    btnText = "去打卡";
                }else if(TextUtils.equals("2", isPunch)){ // 已完成
                    btnText = "已完成";
                }else{
                    btnText = "已打卡";
                }
            }
            btn.setText(btnText);
            // The style is chosen by comparing the chosen text, so any new done-state text must
            // appear in this list to get the grey outline style.
            if(TextUtils.equals("已完成", btnText) || TextUtils.equals("已打卡", btnText)
                    || TextUtils.equals("已查看", btnText) || TextUtils.equals("已测评", btnText)){// 已完成-正常按钮

                btn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.color_707070));
            }else{
                btn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

        }else if(TextUtils.equals("2", viewType)){// 已完成
            btn.setText("已完成");
            btn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            btn.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }else if(TextUtils.equals("3", viewType)) {// 去练习
            btn.setText("去练习");
            btn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            if(TextUtils.equals("31", taskType)){
                if(!TextUtils.equals("0", isFinish)){
                    btn.setText("继续练习");
                }
               if(!TextUtils.equals("0", isPunch)){
                    btn.setText("继续练习");
                }
            }
        }else if(TextUtils.equals("6", viewType)){// 已测评
            btn.setText("已测评");
            btn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            btn.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }else if(TextUtils.equals("5", viewType)){// 去测评
            // Only "1" counts as evaluated here. For taskType 38 above, any value other than "0"
            // does.
            if(TextUtils.equals("1",isCompleteEvaluation)){
                btn.setText("已测评");
                btn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }else{
                btn.setText("去测评");
                btn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

        }else if(TextUtils.equals("4", viewType)){// 灰色按钮
            btn.setText("去练习");
            btn.setBackgroundResource(R.drawable.shape_round_cccccc_50);
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else if(TextUtils.equals("7", viewType)){// 去学习按钮
            // Only courseIsFinish "1" shows the grey finished-studying state; any other value
            // offers study.
            if(TextUtils.equals("1",courseIsFinish)){
                btn.setText("已学完");
                btn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }else{
                btn.setText("去学习");
                btn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }else{
            // For any other kind, the button keeps its current text unless a flag changes it.
            // isPunch is applied after isFinish and so wins, with "2" mapped to completed.
            String btnText = btn.getText().toString();
            if(!TextUtils.equals("0", isFinish)){
                btnText = "已完成";
            }
            if(!TextUtils.equals("0", isPunch)){
                btnText = "已打卡";
                if(TextUtils.equals("2", isPunch)){// 已完成
                    btnText = "已完成";
                }
            }
            btn.setText(btnText);
        }
    }

    /**
     * 根据布局类型创建item并设置数据
     *
     */
    private void setItemView(int view_t, LinearLayout parentLay, List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList, ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener, int taskClickPosition, int i){
        // i indexes the full list, so separators follow list position, not the kind of the next
        // item. A kind 1 item followed by a kind 3 item still gets a line.
        if(view_t == 1){
            LinearLayout itemLay = initTaskItemView();

            setData(itemLay, taskList.get(i), taskListClickListener, taskClickPosition);
            parentLay.addView(itemLay);
            if(i < taskList.size() - 1){// 不是最后一个数据时显示底部分隔线
                View line = initTaskItemLineView();
                parentLay.addView(line);
            }
        }else if(view_t == 2){// 作为布局类型的第二类
            LinearLayout itemLay = initBaseTaskItemView();

            setBaseData(itemLay, taskList.get(i), taskListClickListener, taskClickPosition);
            parentLay.addView(itemLay);
            if(i < taskList.size() - 1){// 不是最后一个数据时显示底部分隔线
                View line = initTaskItemLineView();
                parentLay.addView(line);
            }
        }else if(view_t == 3){// 作为布局类型的第三类

            // Example: with three question cards, index 0 is first (16 on top), 1 is neither (8
            // and 8), and 2 is last (16 at the bottom). With a single item, index 0 counts as last
            // because that check comes first, so it gets 8 on top and 16 at the bottom. Kind 3
            // adds no separator lines.
            boolean isFirst = false;
            boolean isLast = false;
            if(i == taskList.size() - 1){// 最后一个
                isFirst = false;
                isLast = true;
            }else if(i == 0){// 第一个
                isFirst = true;
                isLast = false;
            }
            LinearLayout itemLay = init40IssueTaskItemView();
            set40IssuseData(itemLay, taskList.get(i), taskListClickListener, taskClickPosition,isFirst,isLast);

            parentLay.addView(itemLay);

        }
    }

    /**
     * 基础功课的列表的布局
     * @return
     */
    private LinearLayout initBaseTaskItemView(){
        // Builds the base item (kind 2) with no tag. Its root id lets setBaseData's lookup return
        // this root for the item listener.
        LinearLayout itemLay = new LinearLayout(context);
        itemLay.setId(R.id.excl_cust_card_plan_task_base_ct_lay);
        itemLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = dpInPixels.get(16);
        layoutParams1.rightMargin = dpInPixels.get(16);
        itemLay.setLayoutParams(layoutParams1);
        itemLay.setPadding(0, dpInPixels.get(16), 0, dpInPixels.get(16));

        // 第一行
        RelativeLayout titleLayout = new RelativeLayout(context);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLay.addView(titleLayout);

        // 无标签
        // 1. 功课内容
        TextView typeTv = new TextView(context);
        typeTv.setId(R.id.excl_cust_card_plan_taskcontent_ti_tv);
        RelativeLayout.LayoutParams contentLay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        typeTv.setLayoutParams(contentLay);
        typeTv.setTextSize(14);
        typeTv.setMaxLines(2);
        typeTv.setEllipsize(TextUtils.TruncateAt.END);
        typeTv.setText("----");
        typeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleLayout.addView(typeTv);
        typeTv.setTypeface(Typeface.DEFAULT_BOLD);
        // 2. 完成数量
        TextView numberTv = new TextView(context);
        numberTv.setId(R.id.excl_cust_card_plan_taskcontent_nmb_tv);
        RelativeLayout.LayoutParams numberRPLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The count sits below the title. The button is aligned to the bottom-right of this
        // RelativeLayout, level with the count row.
        numberRPLayoutParams.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_taskcontent_ti_tv);
        numberRPLayoutParams.topMargin = dpInPixels.get(8);
        numberTv.setLayoutParams(numberRPLayoutParams);
        numberTv.setTextSize(13);
        numberTv.setGravity(Gravity.LEFT);
        numberTv.setText("1/30");
        numberTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        titleLayout.addView(numberTv);

        TextView commentTv = new TextView(context);
        commentTv.setId(R.id.excl_cust_card_plan_taskbase_btn_tv);
        RelativeLayout.LayoutParams numberRPLayoutParams22 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberRPLayoutParams22.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        numberRPLayoutParams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        commentTv.setLayoutParams(numberRPLayoutParams22);
        commentTv.setTextSize(13);
        commentTv.setText("去练习");
        commentTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        commentTv.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        commentTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        commentTv.setGravity(Gravity.CENTER);
        titleLayout.addView(commentTv);

        return itemLay;
    }

    /**
     * 给基础的功课的item布局设置数据
     * @param contentLay
     * @param data
     * @param taskListClickListener
     * @param clientPosition
     */
    private void setBaseData(LinearLayout contentLay,
                             ExclCusCourseAndTaskBean.DataBean.TaskListBean data,
                             ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener,
                             int clientPosition){
        // As in setData, an exception stops binding where it occurs and is only printed. An
        // example is a null taskFinishNum when the span is built.
        try {
            if(contentLay == null || data == null){
                return;
            }
            LinearLayout taskLay = (LinearLayout) contentLay.findViewById(R.id.excl_cust_card_plan_task_base_ct_lay);
            TextView taskTypeTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_taskcontent_ti_tv);
            TextView taskNmTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_taskcontent_nmb_tv);
            TextView commentTv = (TextView)contentLay.findViewById(R.id.excl_cust_card_plan_taskbase_btn_tv);

            // 隐藏更多按钮
            taskMoveTv.setVisibility(View.INVISIBLE);

            // Base items set "更多" to INVISIBLE just above, so the title row keeps its height. The
            // other binders use GONE.
            String titleStr =  data.getTaskName();
            taskTypeTv.setText(titleStr);

            taskNmTv.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the count line's height, and the bottom-aligned
            // button sits on that line.
            if(TextUtils.equals("0", data.getTaskNum())){// 不为0时才显示数量数值
                taskNmTv.setVisibility(View.INVISIBLE);
            }
            String taskNumStr = data.getTaskFinishNum() + "/" + data.getTaskNum();

            // Example: taskFinishNum "2" and taskNum "7" give "2/7", with "2" in
            // TextViewTextStyle62 and "/7" in TextViewTextStyle63.
            taskNmTv.setText(buildHintText(getContext(),taskNumStr , 0,  data.getTaskFinishNum().length(), R.style.TextViewTextStyle63));

            setTaskBtn(commentTv,data.getIsFinish(), data.getIsPunch(), data.getIsCompleteEvaluation(),
                    data.getCourseIsFinish(), getBaseTaskBtnViewType(data.getTaskType()), data.getTaskType(),data.getPlanType());

            // 更多点击事件
            setMoreBtnClickListener(data, taskListClickListener, clientPosition);

            setItemClickListener(taskLay, data, taskListClickListener, clientPosition);
            // 按钮点击事件
            setGotoCardBtnClickListener(commentTv, data, taskListClickListener, clientPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 40问的item布局
     * @return
     */
    private LinearLayout init40IssueTaskItemView(){
        // The root's id is the one that set40IssuseData and setItemViewStyle look up for the card,
        // so those lookups return this view. The margins of 8 and 8 are rewritten there by
        // position.
        LinearLayout itemView = new LinearLayout(context);
        itemView.setId(R.id.excl_cust_card_plan_task40isu_ct_lay);
        itemView.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = dpInPixels.get(16);
        layoutParams1.rightMargin = dpInPixels.get(16);
        layoutParams1.topMargin = dpInPixels.get(8);
        layoutParams1.bottomMargin = dpInPixels.get(8);
        itemView.setLayoutParams(layoutParams1);
        itemView.setBackgroundResource(R.drawable.shape_round_707070_8);

        // 标题布局
        LinearLayout titLay = new LinearLayout(context);
        titLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titLay.setLayoutParams(layoutParams2);
        itemView.addView(titLay);
        // 左边的小标题
        TextView indexTv = new TextView(context);
        indexTv.setId(R.id.excl_cust_card_plan_task40isu_index_tv);
        LayoutParams layoutParams4 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // The weighted label pushes the status icon to the right end of the header row.
        layoutParams4.weight = 1;
        layoutParams4.topMargin = dpInPixels.get(10);
        layoutParams4.leftMargin = dpInPixels.get(12);
        indexTv.setLayoutParams(layoutParams4);
        indexTv.setTextSize(14);
        indexTv.setMaxLines(2);
        indexTv.setEllipsize(TextUtils.TruncateAt.END);
        indexTv.setText("----");
        indexTv.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
        indexTv.setTypeface(Typeface.DEFAULT_BOLD);
        titLay.addView(indexTv);
        // 有小标题的情况右边的完成标签
        ImageView btnTextView = new ImageView(context);
        btnTextView.setId(R.id.excl_cust_card_plan_task40isu_righttag_iv);
        LayoutParams rightlayoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightlayoutParams4.gravity = Gravity.RIGHT | Gravity.TOP;
        // The small offsets from ScreenUtils.dp2px for 0.8 tuck the status icon into the card's
        // top-right corner.
        rightlayoutParams4.topMargin = ScreenUtils.dp2px(context, 0.8f);
        rightlayoutParams4.rightMargin = ScreenUtils.dp2px(context, 0.8f);
        btnTextView.setLayoutParams(rightlayoutParams4);
        // Starting icon; set40IssuseData replaces it in every case except a finished count that
        // exceeds the total.
        btnTextView.setImageResource(R.mipmap.xy_task_complete_icon);
        titLay.addView(btnTextView);

        // 内容布局
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLay.setLayoutParams(layoutParams3);
        contentLay.setPadding(dpInPixels.get(12), dpInPixels.get(2), dpInPixels.get(12), dpInPixels.get(10));
        itemView.addView(contentLay);

        // 一行计划的内容
        TextView typeTv = new TextView(context);
        typeTv.setId(R.id.excl_cust_card_plan_task40isu_tile_tv);
        // The weighted name takes the remaining width, so the count and the arrow stay at the
        // right.
        LayoutParams contentLay1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        contentLay1.weight = 1;
        typeTv.setLayoutParams(contentLay1);
        typeTv.setTextSize(13);
        typeTv.setText("----");
        typeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentLay.addView(typeTv);
        typeTv.setTypeface(Typeface.DEFAULT_BOLD);
        // 2. 完成数量
        TextView numberTv = new TextView(context);
        numberTv.setId(R.id.excl_cust_card_plan_task40isu_nmb_tv);
        LayoutParams numberRPLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numberRPLayoutParams.leftMargin = dpInPixels.get(10);
        numberRPLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        numberTv.setLayoutParams(numberRPLayoutParams);
        numberTv.setTextSize(13);
        numberTv.setGravity(Gravity.LEFT);
        numberTv.setText("1/30");
        numberTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        contentLay.addView(numberTv);

        // 箭头布局
        ImageView goIv = new ImageView(context);
        goIv.setId(R.id.excl_cust_card_plan_task40isu_btn_tv);
        LayoutParams numberRPLayoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numberRPLayoutParams1.leftMargin = dpInPixels.get(8);
        numberRPLayoutParams1.gravity = Gravity.CENTER_VERTICAL;
        goIv.setLayoutParams(numberRPLayoutParams1);
        // setItemViewStyle replaces this arrow with the checked variant for tasks that have
        // sub-tasks.
        goIv.setImageResource(R.mipmap.task_40_issue_right_icon);
        contentLay.addView(goIv);

        return itemView;
    }

    /**
     * 更多按钮的点击事件
     * @param data
     * @param taskListClickListener
     * @param clientPosition
     */
    private void setMoreBtnClickListener(ExclCusCourseAndTaskBean.DataBean.TaskListBean data,
                                         ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener, int clientPosition){
        // Each call replaces the previous listener, so the task captured by the last bound item is
        // the one a "更多" tap reports.
        if(taskMoveTv != null){
            taskMoveTv.setOnClickListener(v -> {
                // Reports the tap to the GrowingIO autotrack injector before the app listener;
                // this happens even when no listener was given.
                ViewClickInjector.viewOnClick(null, v);
                if(taskListClickListener != null){
                    taskListClickListener.onTaskClick(v, data, clientPosition);
                }
            });
        }
    }

    /**
     * [start, end) 与 [end, 结尾) 分别设置不同的文字样式
     * @param context
     * @param msg
     * @param start
     * @param end
     * @param styleStr 后半段的样式
     * @return
     */
    public SpannableString buildHintText(Context context, String msg, int start, int end, int styleStr){
        // Example: msg "3/30", start 0 and end 1 give "3" in TextViewTextStyle62 and "/30" in
        // styleStr. An end past msg.length() or below start makes setSpan throw. The catch then
        // returns null, and TextView.setText(null) shows empty text.
        try{

            SpannableString spannableString = new SpannableString(msg);
            //  设置hint的颜色
            TextAppearanceSpan hintSpan = new TextAppearanceSpan(context, R.style.TextViewTextStyle62);
            spannableString.setSpan(hintSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan hintSpan2 = new TextAppearanceSpan(context,styleStr);
            spannableString.setSpan(hintSpan2, end, msg.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 点击了任务按钮
     * @param commentTv
     * @param messageData
     * @param onSampleListener
     * @param position
     */
    private void setGotoCardBtnClickListener(TextView commentTv, ExclCusCourseAndTaskBean.DataBean.TaskListBean messageData, ExclusCusMadeTaskListProvider.ITaskListClickListener onSampleListener, int position){
        // Bound once per item, so each action button reports its own task; the parent position is
        // the same for all of them.
        if(commentTv != null){
            commentTv.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if(onSampleListener != null){
                    onSampleListener.onTaskClick(view, messageData, position);
                }
            });
        }
    }

    /**
     * 点击了item
     * @param linearLayout
     * @param messageData
     * @param onSampleListener
     * @param position
     */
    private void setItemClickListener(LinearLayout linearLayout, ExclCusCourseAndTaskBean.DataBean.TaskListBean messageData, ExclusCusMadeTaskListProvider.ITaskListClickListener onSampleListener, int position){
        // Bound to the item root, so a tap anywhere on the item reports this task, except on a
        // child with its own listener, such as the action button.
        if(linearLayout != null){
            linearLayout.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if(onSampleListener != null){
                    onSampleListener.onTaskClick(view, messageData, position);
                }
            });
        }
    }

    /**
     * 点击了箭头按钮
     * @param btnTvIv
     * @param messageData
     * @param onSampleListener
     * @param position
     */
    private void setBtnClickListener(ImageView btnTvIv, ExclCusCourseAndTaskBean.DataBean.TaskListBean messageData, ExclusCusMadeTaskListProvider.ITaskListClickListener onSampleListener, int position){
        // Used for the arrow in question cards. The card root has its own listener from
        // setItemClickListener, so both report the same task and position and differ only in the
        // view passed.
        if(btnTvIv != null){
            btnTvIv.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if(onSampleListener != null){
                    onSampleListener.onTaskClick(view, messageData, position);
                }
            });
        }
    }


    /**
     * 根据课表type 返回标签
     * @param courseType
     * @return
     */
    private String getCourseTagLable(int courseType){
        // Any type outside 1 to 5, including 0 and negatives, gives an empty label; setData then
        // hides the tag.
        String tagLabel = "";
        switch (courseType){
            case 1:
                tagLabel = "线下课";
                break;
            case 2:
                tagLabel = "公益课";
                break;
            case 3:
                tagLabel = "传爱课";
                break;
            case 4:
                tagLabel = "研修课";
                break;
            case 5:
                tagLabel = "专业课";
                break;
        }
        return tagLabel;
    }

    /**
     * 设置功课数据
     * @param taskItemsLay
     * @param viewListType
     * @param taskList
     * @param taskListClickListener
     * @param clientPosition
     */
    public void setTaskItemData(LinearLayout taskItemsLay,
                                String viewListType,
                                List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList,
                                ExclusCusMadeTaskListProvider.ITaskListClickListener taskListClickListener,
                                int clientPosition){
        // A null layout, or a null or empty list, returns before anything is cleared, so rows from
        // an earlier call stay on screen.
        if(taskItemsLay == null || null == taskList || taskList.size() <= 0){
            return;
        }
        // Item views are rebuilt on every call rather than reused. Clearing first keeps rows from
        // piling up across calls.
        if(taskItemsLay.getChildCount() >0){
            taskItemsLay.removeAllViews();
        }
        for(int i=0;i<taskList.size();i++){
            // 用来记录显示的item的布局类型
            int showViewType = getShowViewStyleType(viewListType, taskList.get(i).getPlanType());
            // clientPosition is the position passed to every item's click callback. The loop index
            // goes to setItemView only for separators and edge margins.
            setItemView(showViewType, taskItemsLay, taskList, taskListClickListener, clientPosition, i);
        }
    }

}
