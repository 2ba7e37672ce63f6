/*
 * Binds nearby reading-club beans into StudyReadItemView rows. A null entry gets a Broccoli
 * skeleton, which is recorded in placeholders so that clearPlaceholders can remove it later. A
 * real entry shows the club name, detailed area, a formatted initiator line, the poster text and
 * the list cover. Its join button switches between the joined and join styles on the join flag.
 * Taps on the button always go through dispatchItemClick to the ReadClubClickListener with the
 * club id and current position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.StudyReadItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 读书会--适配器
 */
public class StudyReadClubAdapter extends BaseQuickAdapter<StudyReadClubBean.ReadClubBean.NearReadBean, BaseViewHolder> {
    /**
     * Skeletons created for null rows, in bind order; nothing here removes entries.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    ReadClubClickListener clickListener;

    public StudyReadClubAdapter() {
        // Layout id 0 is never inflated, because createBaseViewHolder builds the row in code.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubBean.ReadClubBean.NearReadBean item) {
        StudyReadItemView view = (StudyReadItemView) helper.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_study_read_title, R.id.tv_study_read_address, R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce, R.id.image_study_left_cover, R.id.tv_study_read_join);
            broccoli.show();
            this.placeholders.add(broccoli);
        } else {
            helper.setText(R.id.tv_study_read_title, item.getBookClubName())
                    .setText(R.id.tv_study_read_address, item.getDetailArea())
                    .setText(R.id.tv_study_read_initiator, getContext().getResources().getString(R.string.study_read_initiator, item.getCreateName()))
                    .setText(R.id.tv_study_read_introduce, item.getBookClubPoster());
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), view.leftImage,
                    R.mipmap.study_read_bg);
            // Uses the initiate icon, whereas the activity adapters put a time icon on the same
            // view.
            view.initiatorText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.love_read_initiate), null, null, null);

            // Only the exact string "1" shows the joined style; null, empty or any other value
            // shows the join style.
            if (!TextUtils.isEmpty(item.getIsJoin()) && TextUtils.equals(item.getIsJoin(), "1")) {
                view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                view.joinText.setText(R.string.study_read_aleardy_join);
            } else {
                view.joinText.setBackgroundResource(R.mipmap.study_read_join);
                view.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                view.joinText.setText(R.string.study_read_join);
            }
            // Rebound on every bind so that a recycled button reports this row's club id and its
            // position at tap time.
            view.joinText.setOnClickListener(v -> dispatchItemClick(item, helper, v));
        }

    }

    private void dispatchItemClick(StudyReadClubBean.ReadClubBean.NearReadBean item, BaseViewHolder holder, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, item.getId(), holder.getLayoutPosition());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        StudyReadItemView view = new StudyReadItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    /**
     * Calls removeAllPlaceholders on every recorded skeleton without emptying the list.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    public void setClickListener(ReadClubClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
