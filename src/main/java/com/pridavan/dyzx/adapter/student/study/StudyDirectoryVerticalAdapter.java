/*
 * Binds study-directory chapters into StudyDirectoryVerticalView rows built in code. A null item
 * draws a Broccoli skeleton over the row's labels and stores it, so clearPlaceholders can remove
 * every skeleton once data arrives. For real items, displayMode picks the group header and the
 * index format, and showStatus separates locked chapters from playable ones. For playable
 * chapters, studyChapterStatus sets a learning badge, which a non-empty streamStatus then
 * overrides with live-stream state.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyDirectoryVerticalView;

import java.math.BigDecimal;
import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyDirectoryVerticalAdapter extends BaseQuickAdapter<StudyDirectoryBean.StudyDirectoryListBean, BaseViewHolder> {

    /**
     * Compared with "4" and "5". The "5" check calls equals on this field directly, so it must be
     * set to a non-null value before any real item binds; the "4" check accepts null.
     */
    private String displayMode;

    public StudyDirectoryVerticalAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the row in code and ignores
        // the id.
        super(0);
    }

    public void setDisplayMode(String type) {
        this.displayMode = type;
    }

    /**
     * Holds one Broccoli per skeleton row; entries are added while binding null items.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, StudyDirectoryBean.StudyDirectoryListBean bean) {
        // A null item is a loading row: the listed views get grey placeholders, and the method
        // returns before any data is bound.
        if (bean == null) {
            StudyDirectoryVerticalView verticalView = (StudyDirectoryVerticalView) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(verticalView,
                    R.id.tv_study_class_directory_vertical_live, R.id.iv_study_class_directory_vertical_state,
                    R.id.tv_study_class_directory_vertical_play, R.id.tv_study_class_directory_vertical_title,
                    R.id.tv_study_class_directory_vertical_num, R.id.tv_study_class_directory_vertical_price,
                    R.id.tv_study_class_directory_vertical_firstlay
            );
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        LinearLayout firstLay = holder.getView(R.id.tv_study_class_directory_vertical_firstlay);
        // The header is hidden first so that a recycled row from mode "4" does not keep it in
        // other modes.
        firstLay.setVisibility(View.GONE);
        if (TextUtils.equals("4", displayMode)) {
            firstLay.setVisibility(View.VISIBLE);
            firstLay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
            // Header example: a dirName of "Unit 1" and a chapter count of 5 give "Unit 1(5讲)".
            holder.setText(R.id.tv_study_class_directory_vertical_firsttitle, bean.getDirName() + "(" + bean.getDirChapterCount() + "讲)");
            holder.setText(R.id.tv_study_class_directory_vertical_firstsubtitle, bean.getDirTitle());
            // Within mode "4", only items flagged isShowFirstTitle keep the header visible.
            if (!bean.isShowFirstTitle()) {
                firstLay.setVisibility(View.GONE);
            }
        }
        // Mode "5" writes the padded index as 第…节：, and every other mode writes the padded index
        // followed by " | ".
        if (displayMode.equals("5")) {
            holder.setText(R.id.tv_study_class_directory_vertical_num, "第" + TextHelper.padNumberString(bean.getChapterIndex()) + "节：");
        } else {
            holder.setText(R.id.tv_study_class_directory_vertical_num, TextHelper.padNumberString(bean.getChapterIndex()) + " | ");
        }
        holder.setText(R.id.tv_study_class_directory_vertical_title, bean.getChapterName());
        // The play label and seen text are reset here for every real row, because the stream
        // branch below can hide or rewrite them on a recycled view.
        holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_study_class_directory_vertical_seen, " | " + String.format(getContext().getString(R.string.study_class_already_directory_seen), bean.getPlayNum()));
        // A locked chapter (showStatus "0") gets the lock icon, black index and title, no learning
        // badge, and its duration in colon format.
        if (TextUtils.equals("0", bean.getShowStatus())) {
            holder.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_lock);
            holder.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color000000));
            holder.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color000000));
            holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.GONE);
            // BigDecimal accepts decimal seconds and intValue drops the fraction, so "125.9"
            // becomes 125. An empty or non-numeric timeLength throws NumberFormatException.
            holder.setText(R.id.tv_study_class_directory_vertical_play, DateUtils2.formatSecondsColon(new BigDecimal(bean.getTimeLength()).intValue()));
        } else {
            // The selected chapter shows the play string with a red index and title instead of its
            // duration.
            if (bean.isSelect()) {
                holder.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_live);
                holder.setText(R.id.tv_study_class_directory_vertical_play, getContext().getString(R.string.study_class_directory_play));
                holder.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                holder.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            } else {
                holder.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color000000));
                holder.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color000000));
                holder.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_video);
                holder.setText(R.id.tv_study_class_directory_vertical_play, DateUtils2.formatSecondsColon(new BigDecimal(bean.getTimeLength()).intValue()));
            }
            // 学习状态 0:待学习 1:学习中 2:已学完
            switch (Integer.parseInt(bean.getStudyChapterStatus())) {
                // parseInt throws on a null or non-numeric status. A value outside 0 to 2 matches
                // no case, leaving the badge as the recycled view last had it.
                case 0:
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "待学习");
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.color_999999));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_wait_study_bg);
                    break;
                case 1:
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "学习中");
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.color_ff974b));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_studying_bg);
                    break;
                case 2:
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "已学完");
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.white));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_yxw_bg);
                    break;
            }
            // A non-empty streamStatus takes over the play label and badge set above: the play
            // label switches to the live-play string and the seen text is rebuilt. A status other
            // than "0", "1" or "2" keeps that text alongside the study badge.
            if (!TextUtils.isEmpty(bean.getStreamStatus())) {
                holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_study_class_directory_vertical_play, getContext().getString(R.string.study_class_directory_live_play));
                holder.setText(R.id.tv_study_class_directory_vertical_seen, " | " + String.format(getContext().getString(R.string.study_class_already_directory_seen), bean.getPlayNum()));
                if (TextUtils.equals("0", bean.getStreamStatus())) { // 未开播
                    holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                    // Not started: the play label is hidden, and the seen line uses the reserve
                    // string resource with the same play count and no leading separator.
                    holder.setText(R.id.tv_study_class_directory_vertical_seen, String.format(getContext().getString(R.string.study_class_already_directory_reserve), bean.getPlayNum()));
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "未开播");
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.color_999999));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_wait_study_bg);
                    holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                } else if (TextUtils.equals("1", bean.getStreamStatus())) {// 直播中
                    // Live: the badge shows 直播中 in the same colour and background as 学习中, and the
                    // play label stays visible.
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "直播中");
                    holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.VISIBLE);
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.color_ff974b));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_studying_bg);
                } else if (TextUtils.equals("2", bean.getStreamStatus())) {// 已下播
                    // Ended: the play label is hidden, the badge takes the grey waiting style, and
                    // the seen text loses its leading separator.
                    holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                    holder.setText(R.id.tv_study_class_directory_vertical_seen, String.format(getContext().getString(R.string.study_class_already_directory_seen), bean.getPlayNum()));
                    holder.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_study_class_directory_vertical_live, "已下播");
                    holder.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_study_class_directory_vertical_live, ContextCompat.getColor(getContext(), R.color.color_999999));
                    holder.setBackgroundResource(R.id.tv_study_class_directory_vertical_live, R.drawable.shape_wait_study_bg);
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Each holder wraps a fresh StudyDirectoryVerticalView, and parent and layoutResId are not
        // used.
        StudyDirectoryVerticalView verticalView = new StudyDirectoryVerticalView(getContext());

        return super.createBaseViewHolder(verticalView);
    }

    public void clearPlaceholders() {
        // Removes the skeleton from each stored Broccoli; call this once real items have replaced
        // the null ones.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setSortOrder(String order) {
    }

    public void setFilterKey(String key) {
    }

    public void setLayoutHint(String hint) {
    }
}
