/*
 * Binds expert-team entries into QuestionExpertTeamItemView rows built in code, with a placeholder
 * over the team layout when the item is null. The last data row shows a different layout instead
 * of an expert card. Other rows show the expert's name, tag, avatar and a follow button styled by
 * follow state. removePlaceholders takes all placeholders off together.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.question.QuestionExpertTeamItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionExpertTeamsAdapter extends BaseQuickAdapter<ExpertTeamBean.ListBean, BaseViewHolder> {
    /**
     * Collects every placeholder group created for null items so that removePlaceholders can take
     * them all off.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public QuestionExpertTeamsAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertTeamBean.ListBean item) {
        QuestionExpertTeamItemView itemView = (QuestionExpertTeamItemView) holder.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{
                    R.id.ll_question_expert_team,
            });
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The last data row shows linearLayout and right and hides the card layout. That row's
        // item has no name, tag, avatar or follow state bound.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            itemView.linearLayout.setVisibility(View.VISIBLE);
            itemView.right.setVisibility(View.VISIBLE);
            itemView.layout.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because rows are recycled, and a row that was
            // once last may later hold an ordinary card.
            itemView.layout.setVisibility(View.VISIBLE);
            itemView.linearLayout.setVisibility(View.GONE);
            itemView.right.setVisibility(View.GONE);


            itemView. nameText.setText(item.getStudentName());
            holder.setText(R.id.tv_question_expert_tag, item.getTeacherLabel());

            GlideImageUtils.getInstance().loadImageWithPlaceholder(getContext(), item.getHeadPortrait(), (ImageView) holder.getView(R.id.image_questionexpert_head), R.mipmap.people);
            // Only "1" counts as followed and gets the grey check style. Any other value,
            // including null, gets the red add-follow style.
            if (TextUtils.equals(item.getIsMineFollow(), "1")) {
                itemView. followText.setText(R.string.question_expert_aleardy_follow);
                itemView.followText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                itemView. followText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.duihao_gray), null, null, null);
                itemView.  relativeLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

            } else {
                itemView. followText.setText(R.string.question_follow);
                itemView. followText.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));
                itemView. followText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.question_expert_add), null, null, null);
               itemView. relativeLayout.setBackgroundResource(R.drawable.shape_round_strock_color_f92c18_5);

            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionExpertTeamItemView(getContext()));
    }

    public void removePlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            // The list is not emptied, so a later call acts on the same placeholder objects again.
            placeholders.get(i).removeAllPlaceholders();
        }
    }
}
