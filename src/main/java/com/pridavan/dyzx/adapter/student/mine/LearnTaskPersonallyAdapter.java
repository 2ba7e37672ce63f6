/*
 * Binds learning-task items to LearnTaskPersonallyItemView rows in a list adapter. For each item,
 * convert reads string codes such as taskType, isFinish, isPunch and executeWay to choose tag
 * texts, the action button states and which one of four content layouts to show. It resets
 * visibilities first, because rows are recycled. Chapters appear in a five-column grid that
 * limitChapters caps at five entries. When there are more than five, the unfold button switches
 * between the full and capped lists, and its own label text is the only record of which state is
 * showing. The course title is indented by prefixing spaces measured after the tag view has been
 * laid out.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.study.LearnTaskIssuesCourseChapterNewAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.LearnTaskPersonallyItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class LearnTaskPersonallyAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean, BaseViewHolder> {
    /**
     * Builds the fraction text for the progress counter. The span [greenEndIndex, blackEndIndex)
     * gets TextViewTextStyle62, and the rest from blackEndIndex to the end gets the style resource
     * passed as redEndIndex. For example, "3/10" with indexes 0 and 1 styles "3" with style 62 and
     * "/10" with the passed style. An index outside the text makes setSpan throw; that is caught,
     * and null is returned instead.
     */
    public SpannableString makeStyledText(Context context, String rawText, int greenEndIndex, int blackEndIndex, int redEndIndex) {
        try {
            SpannableString spannable = new SpannableString(rawText);
            spannable.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle62), greenEndIndex, blackEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(context, redEndIndex), blackEndIndex, rawText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns at most the first five chapters, dropping null entries among them, so the result can
     * hold fewer than five. For example, seven chapters with a null at index 2 give four entries.
     * Returns null, not an empty list, when the item or its chapter list is null or empty.
     */
    private List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> limitChapters(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean) {
        if (itemBean == null || itemBean.getChapterList() == null ||itemBean.getChapterList().size()<=0) {
            return null;
        }

        List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> limitedList = new ArrayList<>();

        // Caps the loop bound at 5 so a shorter list is never indexed past its end.
        int limit = itemBean.getChapterList().size() > 5 ? 5 : itemBean.getChapterList().size();
        for (int i = 0; i < limit; i++) {
            LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean chapterBean = itemBean.getChapterList().get(i);
            if (chapterBean != null){
                limitedList.add(chapterBean);
            }

        }
        return limitedList;
    }

    /**
     * The label is read before toggleUnfoldText changes it. "展开" means the capped list is
     * currently showing, so the full list is bound; any other label rebinds the capped list. After
     * that the label flips. Swapping these two steps would invert the behaviour.
     */
    private void onUnfoldClick(TextView unfoldBtn, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean, RecyclerView chapterRv, View view) {
        if (TextUtils.equals(unfoldBtn.getText().toString(), "展开")) {
            setupChapterList(chapterRv, itemBean.getChapterList(), itemBean);
        } else {
            setupChapterList(chapterRv, limitChapters(itemBean), itemBean);
        }
        toggleUnfoldText(unfoldBtn);
    }

    /**
     * Does nothing for a null view or a null or empty list, which leaves any adapter from an
     * earlier bind in place. Otherwise it builds a fresh five-column grid adapter on every call,
     * so expanding or collapsing replaces the whole chapter adapter rather than updating it.
     */
    private void setupChapterList(RecyclerView chapterRv, List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> chapterList, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean) {
        if (chapterRv == null || chapterList == null || chapterList.size()<=0) return;

        chapterRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chapterRv.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid scrolls with the outer list instead of on its
        // own.
        chapterRv.setNestedScrollingEnabled(false);
        LearnTaskIssuesCourseChapterNewAdapter adapter = new LearnTaskIssuesCourseChapterNewAdapter(getContext(), chapterList, itemBean);
        chapterRv.setAdapter(adapter);
        // The list is passed both to the constructor and to setList, so the adapter's data is set
        // once the adapter is attached.
        adapter.setList(chapterList);
    }

    private void setUnfoldButtonListener(TextView unfoldBtn, RecyclerView chapterRv, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean) {
        // Replaces whatever listener the recycled row had, so a click always acts on the item
        // bound most recently.
        unfoldBtn.setOnClickListener(view -> onUnfoldClick(unfoldBtn, itemBean, chapterRv, view));
    }

    /**
     * Flips the label between "展开" and "收起" and swaps the trailing arrow to match. The drawable
     * padding is read from index 4 of TrackingCodes.dpInPixels in both states.
     */
    private void toggleUnfoldText(TextView unfoldBtn) {
        if (TextUtils.equals(unfoldBtn.getText().toString(), "展开")) {
            unfoldBtn.setText("收起");
            unfoldBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            unfoldBtn.setText("展开");
            unfoldBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }

    /**
     * Passes 0 as the layout id because each row view is built in code in createBaseViewHolder
     * rather than inflated.
     */
    public LearnTaskPersonallyAdapter() {
        super(0);
    }


    /**
     * Runs after layout, through post, so that textView1 has a measured width. It counts how many
     * spaces, measured at textView1's text size, fit across that width, then writes those spaces
     * plus two more before content into textView2, so the title starts past the tag. For example,
     * a 120px width with 6px spaces gives 20 + 2 leading spaces. Before layout the width is 0, so
     * only the two extra spaces are added.
     */
    public void setIndentedText(TextView textView1, TextView textView2, String content) {
        textView1.post(new Runnable() {
            @Override
            public void run() {
                int textViewWidth = textView1.getWidth();

                Paint paint = new Paint();
                paint.setTextSize(textView1.getTextSize());
                float spaceWidth = paint.measureText(" ");

                // The cast truncates, so the padding never exceeds the tag width.
                int spacesToAdd = (int) (textViewWidth / spaceWidth);
                StringBuilder spaces = new StringBuilder();
                for (int i = 0; i < spacesToAdd; i++) {
                    spaces.append(" ");
                }

                String finalText = spaces.toString() + "  " + content;
                textView2.setText(finalText);
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item) {
        // A null item returns at once, and the recycled row keeps whatever it showed before.
        if (item==null){
            return;
        }
        // The cast works because createBaseViewHolder always supplies a
        // LearnTaskPersonallyItemView.
        LearnTaskPersonallyItemView itemView = (LearnTaskPersonallyItemView) helper.itemView;


        // The divider line is hidden only under the last row.
        if(helper.getAdapterPosition() == getItemCount()-1) {
            itemView.taskItemLineView.setVisibility(View.GONE);
        } else {
            itemView.taskItemLineView.setVisibility(View.VISIBLE);
        }

        // These are reset on every bind because the row may have been used earlier for another
        // task type.
        itemView.linearlive.setVisibility(View.GONE);
        itemView.studyTv.setVisibility(View.VISIBLE);


        String taskType = item.getTaskType();

        if ("6".equals(taskType)) {
            //线下课
            itemView.courseTagsTv.setText("线下课");
            itemView.linearlive.setVisibility(View.GONE);
            itemView.studyTv.setVisibility(View.VISIBLE);



        } else if ("7".equals(taskType)) {
            //研修课
            itemView.courseTagsTv.setText("研修课");
        } else if ("8".equals(taskType)) {
            //专业课
            itemView.courseTagsTv.setText("专业课");
        }

        //执行方式，1每日2每周
        String executeWay = item.getExecuteWay();
        // tagTv is made visible first, then set to INVISIBLE for any executeWay other than "1" or
        // "2", which keeps its space in the layout.
        itemView.tagTv.setVisibility(View.VISIBLE);
        if ("1".equals(executeWay)) {
            itemView.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)) {
            itemView.tagTv.setText("每周任务");
        } else {
            itemView.tagTv.setVisibility(View.INVISIBLE);
        }


        // btnTv covers three cases. Type 31 switches between continue and start practice on
        // isFinish. Type 36 starts as "去查看" and is overwritten to the grey "已查看" style when
        // isFinish is "1". Every other type reads isPunch, where "1" and "2" are greyed out and
        // anything else, null included, invites a check-in.
        if (item.getTaskType().equals("31")){
            if (TextUtils.equals("1", item.getIsFinish())) {
                itemView.btnTv.setText("继续练习");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                itemView.btnTv.setText("去练习");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }else if (item.getTaskType().equals("36")) {
            itemView.btnTv.setText("去查看");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // 已查看状态
            if (TextUtils.equals("1", item.getIsFinish())) {
                itemView.btnTv.setText("已查看");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            }
        }else {
            //1：已打卡  2：已完成 其他：去打卡
            if (TextUtils.equals("1", item.getIsPunch())) {
                itemView.btnTv.setText("已打卡");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else if (TextUtils.equals("2", item.getIsPunch())) {
                itemView.btnTv.setText("已完成");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else {
                itemView.btnTv.setText("去打卡");
                itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }



        // The " | " separator is used only when both parts are non-empty. For example, teacher "A"
        // and schedule "12" give "A | 12", while an empty schedule gives just "A".
        if (TextUtils.isEmpty(item.getTeacherName()) || TextUtils.isEmpty(item.getScheduleNum())){
            itemView.learnedTv.setText(item.getTeacherName() + item.getScheduleNum());
        }else {
            itemView.learnedTv.setText(item.getTeacherName() + " | " + item.getScheduleNum());
        }

        setIndentedText(itemView.courseTagsTv,itemView.courseTitleTv,item.getTaskName());



        // Exactly one of the four layouts is shown. Types 6, 7 and 8 get courseLayout; 2, 3, 30
        // and 31 get taskLayout; 19 gets FoundationLayout; every other type gets jumpH5Layout.
        if (!item.getTaskType().equals("6") && !item.getTaskType().equals("7") && !item.getTaskType().equals("8")){
            if (!item.getTaskType().equals("2") && !item.getTaskType().equals("3")
                    && !item.getTaskType().equals("30")
                    && !item.getTaskType().equals("31")
            ){

                if (item.getTaskType().equals("19")) {
                    itemView.jumpH5Layout.setVisibility(View.GONE);
                    itemView.taskLayout.setVisibility(View.GONE);
                    itemView.courseLayout.setVisibility(View.GONE);
                    itemView.FoundationLayout.setVisibility(View.VISIBLE);

                }else {
                    //其他h5
                    itemView.jumpH5Layout.setVisibility(View.VISIBLE);
                    itemView.taskLayout.setVisibility(View.GONE);
                    itemView.courseLayout.setVisibility(View.GONE);
                    itemView.FoundationLayout.setVisibility(View.GONE);
                }

            }else {
                itemView.jumpH5Layout.setVisibility(View.GONE);
                itemView.taskLayout.setVisibility(View.VISIBLE);
                itemView.courseLayout.setVisibility(View.GONE);
                itemView.FoundationLayout.setVisibility(View.GONE);

            }
        }else {
            itemView.jumpH5Layout.setVisibility(View.GONE);
            itemView.taskLayout.setVisibility(View.GONE);
            itemView.courseLayout.setVisibility(View.VISIBLE);
            itemView.FoundationLayout.setVisibility(View.GONE);
        }


        // All three expectation blocks are shown first and then hidden together when expectEffect
        // is empty, so a recycled row never keeps an earlier visibility.
        itemView.expectlaylay.setVisibility(View.VISIBLE);
        itemView.expectLlay.setVisibility(View.VISIBLE);
        itemView.expectfdLlay.setVisibility(View.VISIBLE);
        if (item.getExpectEffect().equals("")){
            itemView.expectlaylay.setVisibility(View.GONE);
            itemView.expectLlay.setVisibility(View.GONE);
            itemView.expectfdLlay.setVisibility(View.GONE);
        }
        itemView.expectTitleTv.setText(item.getExpectEffect());
        itemView.expectfdTitleTv.setText(item.getExpectEffect());


        // Fills the have_to_learn_speak format string with studyFinishNum.
        helper.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak), item.getStudyFinishNum()));

        itemView.itemTitleTv.setText(item.getTaskName());


        String  textView =item.getCompletedNum()+"/"+item.getTaskDays();
        // Builds "completed/total" with the completed count styled separately. blackEndIndex is
        // the count's length, so for "3/10" the split falls right after "3".
        itemView.nmbTv.setText(makeStyledText(getContext(),textView, 0,item.getCompletedNum().length(),R.style.TextViewTextStyle61));


        //已完成计数   已完成/总次数
        if (item.getCompletedNum().equals("0") || item.getTaskDays().equals("0")) {
            //如果已完成/0  或者  0/总次数 不显示
            itemView.nmbTv.setVisibility(View.INVISIBLE);
        } else {
            // The counter is shown only when both the completed count and the total differ from
            // "0". INVISIBLE keeps the row height unchanged when it is hidden.
            itemView.nmbTv.setVisibility(View.VISIBLE);
        }

        itemView.timeTv.setText("");

        itemView.taskexpectTitleTv.setText(item.getExpectEffect());
        itemView.jumpTitleTv.setText(item.getTaskName());



        // 视频封面
        GlideImageUtils.getInstance().loadFitCenter(getContext(), item.getVideoCoverImg(), itemView.image, R.color.color_f5f5f5);


        // 类型
        itemView.textView.setText(item.getCategoryName());
        // 标题
        itemView.titleTxt.setText(item.getTaskName());



        // The finish-time text is always set, but it is visible only when isFinish is "1".
        // liveStatus follows the same flag.
        itemView.foundationtimeTv.setText("任务完成时间："+item.getFinishTime());
        if (TextUtils.equals("1",item.getIsFinish())){
            //0 待完成   1 已完成
            itemView.foundationtimeTv.setVisibility(View.VISIBLE);

            itemView.liveStatus.setText("已完成");
            itemView.liveStatus.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));

        }else {
            itemView.liveStatus.setText("去完成");
            itemView.liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            itemView.foundationtimeTv.setVisibility(View.GONE);
        }


        // jumpbtnTv depends on the type. Types 20 and 21 read isCompleteEva, and type 38 reads
        // isCompleteEvaluation; in both, only "0" counts as not yet evaluated. Type 11 toggles
        // practice labels and type 37 toggles view labels on isFinish. Type 36 writes the finish
        // time but leaves jumptimeTv hidden.
        if (item.getTaskType().equals("20") || item.getTaskType().equals("21")
                ){

            if (TextUtils.equals("0", item.getIsCompleteEva())) {
                itemView.jumpbtnTv.setText("去测评");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                itemView.jumptimeTv.setVisibility(View.GONE);
            } else {
                itemView.jumpbtnTv.setText("已测评");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));

                itemView.jumptimeTv.setVisibility(View.GONE);
            }
        }else if (item.getTaskType().equals("11")){

            if (TextUtils.equals("1", item.getIsFinish())) {
                itemView.jumpbtnTv.setText("继续练习");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                itemView.jumptimeTv.setVisibility(View.GONE);
            } else {
                itemView.jumpbtnTv.setText("去练习");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                itemView.jumptimeTv.setVisibility(View.GONE);
            }
        }else if (item.getTaskType().equals("37")){

            if (TextUtils.equals("1", item.getIsFinish())) {
                itemView.jumpbtnTv.setText("已查看");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));

                itemView.jumptimeTv.setVisibility(View.GONE);
            } else {
                itemView.jumpbtnTv.setText("去查看");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                itemView.jumptimeTv.setVisibility(View.GONE);
            }
        }else if (item.getTaskType().equals("38")){
            //0 未测评  1 已测评

            if (TextUtils.equals("0", item.getIsCompleteEvaluation())) {
                itemView.jumpbtnTv.setText("去测评");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                itemView.jumptimeTv.setVisibility(View.GONE);
            } else {
                itemView.jumpbtnTv.setText("已测评");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));

                itemView.jumptimeTv.setVisibility(View.GONE);
            }
        } else if (item.getTaskType().equals("36")){
            itemView.jumpbtnTv.setText("去查看");
            itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            itemView.jumptimeTv.setVisibility(View.GONE);
            // 已查看状态
            if (TextUtils.equals("1", item.getIsFinish())) {
                itemView.jumptimeTv.setText(item.getFinishTime());
                itemView.jumpbtnTv.setText("已查看");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            }

        }else {
            // Course types 6, 7 and 8 drive studyTv from courseIsFinish, where only "0" means not
            // yet studied. The remaining types show the finish time and a grey "已完成" when isFinish
            // is "1".
            if (item.getTaskType().equals("6") || item.getTaskType().equals("7")
                    || item.getTaskType().equals("8")){
                if (TextUtils.equals("0", item.getCourseIsFinish())) {
                    itemView.studyTv.setText("去学习");
                    itemView.studyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.studyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    itemView.studyTv.setText("已学完");
                    itemView.studyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                    itemView.studyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
                }
            }else {
                if (TextUtils.equals("1", item.getIsFinish())) {
                    itemView.jumptimeTv.setText(item.getFinishTime());

                    itemView.jumptimeTv.setVisibility(View.VISIBLE);

                    itemView.jumpbtnTv.setText("已完成");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
                } else {
                    itemView.jumpbtnTv.setText("去完成");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                    itemView.jumptimeTv.setVisibility(View.GONE);
                }
            }

        }



        // 类型4、5、9 不显示按钮
        if (taskType.equals("4") || taskType.equals("5") || taskType.equals("9")) {
            // Uses the taskType read at the top of convert. INVISIBLE rather than GONE keeps the
            // button's space.
            itemView.jumpbtnTv.setVisibility(View.INVISIBLE);
        } else {
            itemView.jumpbtnTv.setVisibility(View.VISIBLE);
        }

        // 隐藏标签
        helper.setVisible(R.id.tv_study_list_tag_one, false);
        // These tag views are hidden on every bind whatever the item holds.
        helper.setVisible(R.id.tv_study_list_tag_two, false);
        helper.setVisible(R.id.tv_study_list_tag_three, false);


        // The chapter views start hidden on each bind and are shown only when the item has
        // chapters.
        itemView.chapterRv.setVisibility(View.GONE);
        itemView.unfoldOrPuBtn.setVisibility(View.GONE);
        itemView.chapterTv.setVisibility(View.GONE);

        // Stays null when there are no chapters, and setupChapterList then returns without
        // touching the grid, which remains hidden.
        List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> limitedChapters = null;
        if (item.getChapterList()!=null && item.getChapterList().size()>0){
            itemView.studyTv.setVisibility(View.VISIBLE);
            itemView.chapterTv.setVisibility(View.VISIBLE);

            itemView.chapterRv.setVisibility(View.VISIBLE);
            if (item.getChapterList().size()>5){
                // The unfold button appears only above five chapters. Its label is reset to "展开"
                // so that it matches the capped list bound below; onUnfoldClick depends on that
                // match.
                itemView.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                itemView.unfoldOrPuBtn.setText("展开");
                itemView.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
                itemView.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
            }

            // 获取限制后的集合
            limitedChapters = limitChapters(item);

        }

        // 设置RecyclerView
        setupChapterList(itemView.chapterRv, limitedChapters, item);

        // 设置展开/收起按钮监听器
        setUnfoldButtonListener(itemView.unfoldOrPuBtn, itemView.chapterRv, item);


    }

    /**
     * Every row is a LearnTaskPersonallyItemView created in code, which is the type convert casts
     * helper.itemView to.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new LearnTaskPersonallyItemView(getContext()));
    }

}
