/*
 * Binds a list of course chapter segments into AiLookAdapterItemView rows built in code, each
 * showing a start time passed through DateUtils2.formatDuration, a title and a content line. Null
 * entries are drawn as Broccoli skeleton placeholders; every Broccoli is kept in a list and torn
 * down when a non-null entry binds or clearPlaceholders is called. The play icon and text colours
 * depend on the highlightPlaying flag, set through setHighlightPlaying, together with each item's
 * isPlaying value. Changing the flag triggers no rebind, so it only shows on rows bound
 * afterwards.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.CourseAiLookDataBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.AiLookAdapterItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyAiLookAdapter extends BaseQuickAdapter<CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean, BaseViewHolder> {

    /**
     * Collects one Broccoli per null row bound; clearPlaceholders empties it.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Off by default, so no row gets the playing style until setHighlightPlaying(true) is followed
     * by a rebind.
     */
    private boolean highlightPlaying = false;

    public StudyAiLookAdapter() {
        super(0);
    }

    private void applyPlayingStyle(BaseViewHolder holder, CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean item) {
        ImageView playingIcon = (ImageView) holder.getView(R.id.study_ai_look_start_play_iv);
        TextView time = (TextView) holder.getView(R.id.study_ai_look_start_time_tv);
        TextView title = (TextView) holder.getView(R.id.study_ai_look_sub_title_tv);
        // Every row first gets the default icon and orange text, so a recycled row that was
        // highlighted loses it; the live image and red colours replace them only when the flag is
        // on and isPlaying is "1".
        playingIcon.setImageResource(R.mipmap.study_ailook_play_icon);
        time.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e87400));
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e87400));
        if (highlightPlaying && TextUtils.equals("1", item.getIsPlaying())) {
            GlideImageUtils.getInstance().loadResourceImage(getContext(), R.mipmap.live_liveimg_bg, playingIcon);
            time.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean item) {
        // A null item marks a loading row: placeholders cover the icon, time, title and hint views
        // of that row.
        if (item == null) {
            AiLookAdapterItemView item_view = (AiLookAdapterItemView) helper.itemView;
            Broccoli broccoli = new Broccoli();
            int[] ints = new int[]{
                    R.id.study_ai_look_start_play_iv,
                    R.id.study_ai_look_start_time_tv,
                    R.id.study_ai_look_sub_title_tv,
                    R.id.study_ai_look_sub_title_hint_tv,
            };
            broccoli.addPlaceholders(item_view, ints);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Runs on each real bind and tears down the skeletons of every stored Broccoli, not
            // only this row's.
            clearPlaceholders();

            applyPlayingStyle(helper, item);

            helper.setText(R.id.study_ai_look_start_time_tv, DateUtils2.formatDuration(item.getChapterStartTime()));
            helper.setText(R.id.study_ai_look_sub_title_tv, item.getRefineTitle());
            helper.setText(R.id.study_ai_look_sub_title_hint_tv, item.getRefineContent());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new AiLookAdapterItemView(getContext()));
    }

    public void clearPlaceholders() {
        // With an empty list nothing happens, so repeated calls after the first real bind cost
        // nothing.
        if (placeholders != null && placeholders.size() != 0) {
            if (placeholders != null) {
                for (Broccoli placeholder : placeholders) {
                    // removeAllPlaceholders is applied to each stored instance before the list is
                    // emptied, so none is visited twice.
                    placeholder.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }
    }

    /**
     * Only stores the flag; the caller must refresh rows for it to appear.
     */
    public void setHighlightPlaying(boolean highlightPlaying) {
        this.highlightPlaying = highlightPlaying;
    }

}
