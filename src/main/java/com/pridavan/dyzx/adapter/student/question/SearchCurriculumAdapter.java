/*
 * Binds live-course search results into StudyClassItemView rows built in code. A null item is
 * treated as a loading row and covered with Broccoli placeholders, which clearPlaceholders removes
 * later. A real item shows its stream name, teacher, vertical poster, a label chosen by stream
 * type, a VIP badge and a count line whose wording depends on stream status. The tag row, price,
 * buy button and divider are set the same way for every real item.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SearchCurriculumAdapter extends BaseQuickAdapter<LivePlanBean.DataBean.RowsBean, BaseViewHolder> {
    private ArrayList<Broccoli> broccolis = new ArrayList<>();

    public SearchCurriculumAdapter(int tab) {
        // Layout id 0 is passed because createBaseViewHolder supplies a StudyClassItemView instead
        // of inflating a layout.
        super(0);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, LivePlanBean.DataBean.RowsBean item) {
        // The placeholders are looked up by id inside the row view; binding returns before any
        // item field is read.
        if (item == null) {
            StudyClassItemView itemView = (StudyClassItemView) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.tv_study_list_title, R.id.tv_study_list_teacher, R.id.tv_study_list_count, R.id.tv_study_list_tag_one, R.id.tv_study_list_buy, R.id.tv_study_list_price, R.id.iv_study_list, R.id.tv_study_list_tag_two, R.id.tv_study_list_tag_three, R.id.tv_study_list_learned});
            broccoli.show();
            broccolis.add(broccoli);
            return;
        }

        holder.getView(R.id.ll_study_list_tag).setVisibility(View.GONE);

        TextView buyView = holder.getView(R.id.tv_study_list_buy);
        TextView tvImageClass = holder.getView(R.id.tv_image_class);
        holder.setText(R.id.tv_study_list_title, item.getStreamName())
                .setText(R.id.tv_study_list_teacher, item.getTeacherName());
        // setGone with false makes the view visible, so the divider and price are shown on every
        // real row.
        holder.setGone(R.id.view_study_list_line, false);
        holder.setGone(R.id.tv_study_list_price, false);
        buyView.setVisibility(View.GONE);

        // Stream types "1", "2" and "3" map to three labels. Any other value, including null,
        // leaves whatever text the recycled view already had.
        if(TextUtils.equals("1",item.getStreamType())){
            tvImageClass.setText(R.string.service_class);
        }else if(TextUtils.equals("2",item.getStreamType())){
            tvImageClass.setText(R.string.answering_questions_on_live);
        }else if(TextUtils.equals("3",item.getStreamType())){
            tvImageClass.setText(R.string.public_broadcast);
        }
        // Only showVip equal to "1" shows the VIP icon; null or any other value hides it.
        if(TextUtils.equals("1",item.getShowVip())){
            holder.setGone(R.id.iv_image_class_vip, false);
        }else{
            holder.setGone(R.id.iv_image_class_vip, true);
        }

        ImageView image = holder.getView(R.id.iv_image_class);
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getPosterVerticalImg(),image);
        TextView tvLearned = holder.getView(R.id.tv_study_list_learned);
        // Compound drawables are cleared so the count line shows text only.
        tvLearned.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            // Status 0 shows the subscriber count with the reminder wording, status 1 the watch
            // count through a format string, and status 2 the watch count followed by
            // people_take_part_in. Any other status keeps the previous text.
            if (item.getStreamStatus()==0) {
                tvLearned.setText(getContext().getString(R.string.live_list_people_remind, item.getSubscribeNum()));
            } else if (item.getStreamStatus() == 1) {
                tvLearned.setText(getContext().getResources().getString(R.string.live_list_people, item.getWatchNum()));
            } else if (item.getStreamStatus() == 2) {
                tvLearned.setText(item.getWatchNum() + getContext().getString(R.string.people_take_part_in));
            }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyClassItemView(getContext()));
    }

    public void clearPlaceholders() {
        for (int i = 0; i < broccolis.size(); i++) {
            broccolis.get(i).clearAllPlaceholders();
        }
    }
}
