/*
 * Binds interview question items into ExpertSubscribeItemView rows. A null item gets Broccoli
 * placeholders, which stay until clearPlaceholders strips them. A real item fills the title,
 * content and up to three labels. It then shows either a booked-live card with the teacher's
 * stream name and time, or a watch card. The row also shows the asker's head and name, a watch
 * state with a count and watcher heads, and a delete text for flagged items. Clicking the delete
 * text hands the question content, id and student id to the PassAdapterClickListener.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.ThreeHeadView;
import com.pridavan.dyzx.view.student.question.ExpertSubscribeItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 名师访谈
 */
public class ExpertSubscribeAdapter extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {

    /**
     * Holds every Broccoli made for null rows. clearPlaceholders strips them but never empties the
     * list.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();

    /**
     * When true, each bound row gets MATCH_PARENT width, WRAP_CONTENT height and no background.
     * Clearing the flag later does not restore rows already changed.
     */
    private boolean fullWidth;
    private PassAdapterClickListener clickListener;

    public ExpertSubscribeAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ExpertSubscribeItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ExpertsSubscribeBean.ListBean o) {
        ExpertSubscribeItemView view = (ExpertSubscribeItemView) baseViewHolder.itemView;
        if (o == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.sc_expert_sub_title, R.id.sc_expert_sub_content, R.id.cv_subscribe, R.id.sc_expert_sub_watch_count, R.id.sc_expert_sub_join);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        if (fullWidth) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setBackgroundResource(0);
        }
        baseViewHolder.setText(R.id.sc_expert_sub_title, o.getQuestionTitle()).setText(R.id.sc_expert_sub_content, o.getQuestionContent());
        // setVisible(false) makes a view invisible rather than gone, so a missing second or third
        // tag still keeps its space. The first label is read without a null check.
        if (o.getFiveLabelList() != null && o.getFiveLabelList().size() > 0) {
            baseViewHolder.setVisible(R.id.sc_expert_sub_tag, true);
            baseViewHolder.setVisible(R.id.sc_expert_sub_tag_one, true);
            baseViewHolder.setText(R.id.sc_expert_sub_tag_one, o.getFiveLabelList().get(0).getLabelName());
            if (o.getFiveLabelList().size() > 1) {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_two, true);
                baseViewHolder.setText(R.id.sc_expert_sub_tag_two, o.getFiveLabelList().get(1).getLabelName());
            } else {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_two, false);
            }
            if (o.getFiveLabelList().size() > 2) {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_three, true);
                baseViewHolder.setText(R.id.sc_expert_sub_tag_three, o.getFiveLabelList().get(2).getLabelName());
            } else {
                baseViewHolder.setVisible(R.id.sc_expert_sub_tag_three, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.sc_expert_sub_tag, false);
        }
        // Both cards get the same background color on every bind, before one of them is chosen
        // below.
        view.watchCard.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fffbf7));
        view.subCard.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fffbf7));
        // A row counts as booked only when liveStreamPlan and its teacherId are both non-null. The
        // format string receives the stream name first, then the stream time.
        if (o.getLiveStreamPlan() != null && o.getLiveStreamPlan().getTeacherId() != null) {
            view.subCard.setVisibility(View.VISIBLE);
            view.watchCard.setVisibility(View.GONE);
            // The isJoin check further down sets this visibility again, so that check decides the
            // final state.
            baseViewHolder.setGone(R.id.sc_expert_sub_watch_count, false);
            TextView mAleady = baseViewHolder.getView(R.id.sc_expert_sub_aleardy);
            mAleady.setText(String.format(getContext().getString(R.string.your_question_has_been_booked2), o.getLiveStreamPlan().getTeacherLiveStreamName(), o.getLiveStreamPlan().getStreamTime()));
        } else {
            view.subCard.setVisibility(View.GONE);
            view.watchCard.setVisibility(View.VISIBLE);
        }
        OneHeadView oneHeadView = baseViewHolder.getView(R.id.sc_Expert_sub_onehead);
        oneHeadView.setVisibility(View.VISIBLE);
        String name = "";
        // The nickname wins when it is non-empty; otherwise the student name is used, even if it
        // is null or empty.
        if (!TextUtils.isEmpty(o.getNickName())) {
            name = o.getNickName();
        } else {
            name = o.getStudentName();
        }
        oneHeadView.addHomeHead(o.getStudentHeadPortrait(), name);
        ThreeHeadView threeHeadView = baseViewHolder.getView(R.id.sc_Expert_sub_threehead);
        // An isJoin of exactly "0" shows the plain watch label and hides the count and heads. Any
        // other value, including null, shows the watching label and the count. The heads appear
        // only when the head list is non-empty.
        if (TextUtils.equals("0", o.getIsJoin())) {
            baseViewHolder.setText(R.id.sc_expert_sub_watch, getContext().getString(R.string.mine_watch));
            baseViewHolder.setGone(R.id.sc_expert_sub_watch_count, true);
            threeHeadView.setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.sc_expert_sub_watch, getContext().getString(R.string.i_have_been_watching));
            baseViewHolder.setGone(R.id.sc_expert_sub_watch_count, false);
            if (o.getCircuseeHeadPortraits() != null && o.getCircuseeHeadPortraits().size() > 0) {
                threeHeadView.setVisibility(View.VISIBLE);
                threeHeadView.addHomeHead(o.getCircuseeHeadPortraits());
            } else {
                threeHeadView.setVisibility(View.GONE);
            }
        }
        // The delete text appears only when getQuestion() is exactly "1".
        if (TextUtils.equals("1", o.getQuestion())) {
            view.deleteText.setVisibility(View.VISIBLE);
        } else {
            view.deleteText.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, capturing this bind's item, so a recycled view
        // always reports the item it currently shows. Clicks do nothing until setClickListener has
        // been called.
        view.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is passed to ViewClickInjector before the adapter callback runs.
                ViewClickInjector.viewOnClick(this, view);
                if (clickListener != null) {
                    clickListener.onAdapterClick(view, o.getQuestionContent(), o.getId(), o.getStudentId());
                }
            }
        });
        // The watcher count is formatted into expert_watch on every bind, whether or not the count
        // view is visible.
        baseViewHolder.setText(R.id.sc_expert_sub_watch_count, String.format(getContext().getString(R.string.expert_watch), o.getCircuseeNum()));
    }

    /**
     * Removes the shimmer from every collected view. Because the list is not emptied, later calls
     * act on the same instances again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * Used only by the delete text's click. A null listener makes those clicks do nothing.
     */
    public void setClickListener(PassAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
