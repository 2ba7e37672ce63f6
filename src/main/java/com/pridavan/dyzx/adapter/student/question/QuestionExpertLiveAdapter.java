/*
 * Binds expert live-stream entries into QuestionExpertLiveItemView rows built in code, and covers
 * the listed child views with placeholders when the item is null. Each row shows a fixed title,
 * the stream time, the question count and a status label with a matching action button. The cover
 * image is loaded with Glide.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsLiveBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.question.QuestionExpertLiveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionExpertLiveAdapter extends BaseQuickAdapter<ExpertsLiveBean.ListBean, BaseViewHolder> {
    /**
     * Every Broccoli made for a null item is kept here; entries are never removed in this class.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public QuestionExpertLiveAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertsLiveBean.ListBean item) {
        QuestionExpertLiveItemView itemView = (QuestionExpertLiveItemView) holder.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            // Placeholders are attached by view id, looked up inside this row's item view.
            broccoli.addPlaceholders(itemView, new int[]{
                    R.id.tv_question_live_title, R.id.tv_question_live_data,
                    R.id.tv_question_live_time,
                    R.id.image_question_live_cover,
                    R.id.tv_question_expert_question,
                    R.id.tv_question_expert_remind,
                    R.id.tv_question_expert_start,
            });
            broccoli.show();
            placeholders.add(broccoli);

            return;
        }
        // Only the last data row shows the right-hand spacer view, and every other row hides it,
        // so recycled rows do not keep it.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setVisible(R.id.view_question_live_right, true);
        } else {
            holder.setVisible(R.id.view_question_live_right, false);
        }
        // The date and reminder texts are built with String.format from string resources, filled
        // with the stream time and the question count.
        holder.setText(R.id.tv_question_live_title, getContext().getString(R.string.sc_put_questions_to_expert))
                .setText(R.id.tv_question_live_data, String.format(getContext().getString(R.string.live_list_reply_time), item.getStreamTime()))
                .setText(R.id.tv_question_expert_remind, String.format(getContext().getString(R.string.sc_expert_question).toString(), item.getQuestionCount()));
        TextView text = holder.getView(R.id.tv_question_live_time);
        // An empty status, or a value other than "0", "1" or "2", leaves the status text and the
        // button as the previous bind of this recycled row set them.
        if (!TextUtils.isEmpty(item.getStreamStatus())) {
            switch (item.getStreamStatus()) {
                case "0"://直播未开始
                    text.setText(getContext().getString(R.string.wait_for_the_live));
                    itemView.startText.setVisibility(View.VISIBLE);
                    // Status "0" shows a grey button on a light background. Status "1" shows a
                    // white join button on red. Status "2" keeps the button's space but hides it
                    // with INVISIBLE.
                    itemView.startText.setText(R.string.all_the_problems);
                    itemView.startText.setTextColor(getContext().getResources().getColor(R.color.color_323334));
                    itemView.startText.setBackgroundResource(R.drawable.shape_round_f0f1f2_3);
                    break;
                case "1"://直播进行中：
                    text.setText(getContext().getString(R.string.is_a_live));
                    itemView.startText.setVisibility(View.VISIBLE);
                    itemView.startText.setText(R.string.live_list_join);
                    itemView.startText.setTextColor(getContext().getResources().getColor(R.color.white));
                    itemView.startText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                    break;
                case "2"://回放
                    text.setText(getContext().getString(R.string.has_the_play));
                    itemView.startText.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        // The cover is loaded for every non-null item, whatever its status.
        GlideImageUtils.getInstance().loadImage(getContext(), item.getListCoverImg(), itemView.coverImage);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionExpertLiveItemView(getContext()));
    }
}
