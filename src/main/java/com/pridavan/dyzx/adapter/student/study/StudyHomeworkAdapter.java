/*
 * Binds homework submissions into StudyHomeworkItemView rows, drawing a Broccoli skeleton for null
 * entries that clearPlaceholders later removes. For each submission it loads the avatar, fills in
 * the name and time, and folds the content to three lines with expand and fold links. It also
 * styles the like button by isAgree. correctStatus decides whether the teacher's comment shows,
 * and the role passed to setClickListener decides whether the delete and correcting controls
 * appear. Clicks go back through AdapterClickListener with code 0 for like and 1 for delete.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;
import com.pridavan.dyzx.view.student.study.StudyHomeworkItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyHomeworkAdapter extends BaseQuickAdapter<StudyHomeworkBean.ListBean, BaseViewHolder> {

    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    private AdapterClickListener clickListener;
    /**
     * Defaults to 0 until setClickListener runs; only the value 1 turns on the delete and
     * correcting controls.
     */
    private int role;

    public StudyHomeworkAdapter() {
        super(0);
    }

    /**
     * Listener and role are set together and read at bind time, so call this before the rows bind
     * for the role checks and delete listener to take effect.
     */
    public void setClickListener(AdapterClickListener listener, int role) {
        this.clickListener = listener;
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyHomeworkBean.ListBean homeworkBean) {
        // A null entry is a loading row: the listed views get grey placeholders, and the method
        // returns before any data is read.
        if (homeworkBean == null) {
            StudyHomeworkItemView itemView = (StudyHomeworkItemView) holder.itemView;

            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.tv_study_class_homework_list_nick, R.id.tv_study_class_homework_list_time,
                    R.id.tv_study_class_homework_list_content, R.id.tv_study_class_homework_list_like,
                    R.id.iv_study_class_homework_list_head, R.id.tv_study_class_homework_list_comment);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }


        // 头像
        ImageView ivHead = holder.getView(R.id.iv_study_class_homework_list_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), homeworkBean.getHeadPortrait(), ivHead);

        holder.setText(R.id.tv_study_class_homework_list_nick, homeworkBean.getStudentName())
                .setText(R.id.tv_study_class_homework_list_time, homeworkBean.getCreateTime());

        // 作业内容
        TextView tvContent = holder.getView(R.id.tv_study_class_homework_list_content);
        // A new ExpandTextUtils is built on each bind. It folds the content past three lines, with
        // 收起 and 展开 toggles in the given colour and a margin of 32.
        ExpandTextUtils expandTextUtils = new ExpandTextUtils(getContext());
        expandTextUtils.setMaxLine(3).setFoldStr("收起").setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(tvContent, homeworkBean.getHomeWorkContent());

        // 点赞按钮
        TextView tvLike = holder.getView(R.id.tv_study_class_homework_list_like);
        // isAgree "1" shows the filled praise icon in red, and any other value, including null,
        // shows the off icon in grey.
        if (TextUtils.equals("1", homeworkBean.getIsAgree())) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise, 0, 0, 0);
            tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
            tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
        tvLike.setText(homeworkBean.getAgreeNum());

        TextView tvDelete = holder.getView(R.id.tv_study_class_homework_list_delete);
        TextView tvBeCorrecting = holder.getView(R.id.tv_study_class_homework_list_correcting);
        // correctStatus "0" means not yet corrected. The comment area and delete are hidden, and
        // role 1 sees the correcting label instead; for other roles this branch leaves the
        // correcting label untouched.
        if (TextUtils.equals(homeworkBean.getCorrectStatus(), "0")) {
            holder.setGone(R.id.ll_study_class_homework_list_comment, true);
            tvDelete.setVisibility(View.GONE);
            if (role == 1) {
                tvBeCorrecting.setVisibility(View.VISIBLE);
            }
        } else {
            // After correction, role 1 gets delete in place of the correcting label, while for
            // other roles both keep their previous visibility.
            if (role == 1) {
                tvDelete.setVisibility(View.VISIBLE);
                tvBeCorrecting.setVisibility(View.GONE);
            }
            holder.setGone(R.id.ll_study_class_homework_list_comment, false);
            String comment = getContext().getString(R.string.study_class_homework_teacher);
            SpannableStringBuilder spannable;

            // The comment reads as the teacher label in bold black followed by the correction text
            // in dark grey, built as one spannable.
            spannable = SpannableBuilderUtil.newBuilder(getContext(), comment)
                    .setForegroundColor(Color.BLACK)
                    .setBold()
                    .setText(homeworkBean.getCorrectContent())
                    .setForegroundColor(0xFF333333)
                    .build();
            TextView tvComment = (TextView) holder.getView(R.id.tv_study_class_homework_list_comment);
            tvComment.setText(spannable);
        }
        // A new listener is set on each bind. getLayoutPosition is read at click time, so the
        // reported index follows any later inserts or removals. ViewClickInjector hands the click
        // to GrowingIO auto-tracking before the callback runs.
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 0);
                }
            }
        });
        // Delete is wired only for role 1 and reports code 1.
        if (role == 1 ) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (clickListener != null) {
                        clickListener.onAdapterClick(holder.getLayoutPosition(), null, 1);
                    }
                }
            });
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Each holder wraps a fresh StudyHomeworkItemView, and parent and layoutResId are not
        // used.
        StudyHomeworkItemView homeworkItemView = new StudyHomeworkItemView(getContext());

        return super.createBaseViewHolder(homeworkItemView);
    }

    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }
}
