/*
 * Binds nearby reading-club activity beans into StudyReadItemView rows that are built in code for
 * a BaseQuickAdapter list. A null entry in the data is drawn as a Broccoli skeleton over the
 * title, address, time, introduction, cover and join views. Each skeleton is kept in placeholders
 * so that clearPlaceholders can strip them once real data arrives. A non-null entry fills the
 * texts and the cover, then styles the join button from the activity status string and the join
 * flag. Taps on that button go through dispatchItemClick to the listener set with
 * setClickListener.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyReadItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class StudyReadActivityAdapter extends BaseQuickAdapter<StudyReadClubActivityBean.ReadClubBean.NearActivityBean, BaseViewHolder> {
    /**
     * Every Broccoli created for a null row, in bind order; entries are added on each null bind
     * and nothing here removes them.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Optional receiver of join-button taps; while it is null, taps are ignored.
     */
    ReadClubClickListener clickListener;

    public StudyReadActivityAdapter() {
        // Layout id 0 is never inflated, because createBaseViewHolder below builds the row view in
        // code.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        // The cast holds only because createBaseViewHolder always creates a StudyReadItemView.
        StudyReadItemView view = (StudyReadItemView) helper.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            // The join-people text is not in this list, so it shows no skeleton.
            broccoli.addPlaceholders(view, R.id.tv_study_read_title, R.id.tv_study_read_address, R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce, R.id.image_study_left_cover, R.id.tv_study_read_join);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // The join-people line passes the total member count and the expected member count,
            // each through TextHelper.formatCompactNumber, into the study_read_join_people format
            // string.
            helper.setText(R.id.tv_study_read_title, item.getActivitySubject())
                    .setText(R.id.tv_study_read_address, item.getActivityArea())
                    .setText(R.id.tv_study_read_initiator, item.getClassStartTime())
                    .setText(R.id.tv_study_read_introduce, item.getBookClubName())
                    .setText(R.id.tv_study_read_join_people, getContext().getResources()
                            .getString(R.string.study_read_join_people,
                                    TextHelper.formatCompactNumber(item.getTotalMemberNums()),
                                    TextHelper.formatCompactNumber(item.getExpectUserNum())));
            // Rows are recycled and the finished case hides peopleText, so it is made visible
            // again before the status is checked.
            view.peopleText.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getActivityListCoverImg(), view.leftImage,
                    R.mipmap.study_read_bg);
            // Replaces the leading icon of the initiator text, which in this adapter shows the
            // class start time.
            view.initiatorText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.love_read_time), null, null, null);
            /**
             * 报名中-1
             * 已开课-5
             * 已结课-10
             */
            if (!TextUtils.isEmpty(item.getActivityStatus())) {
                // A null or empty status skips this switch and all button styling, so the join
                // button keeps whatever look the recycled row last had.
                switch (item.getActivityStatus()) {
                    case "1":
                    case "5": {
                        // Only the exact string "1" counts as joined; null, empty or any other
                        // value falls through to the quota check.
                        if (!TextUtils.isEmpty(item.getIsJoin()) && item.getIsJoin().equals("1")) {
                            view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                            view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                            view.joinText.setText(R.string.study_read_aleardy_sign_up);
                        }else {
                            // The quota counts as full only when the two count strings are equal
                            // as text: "30" and "30" give quota full, while "30" and "29" give the
                            // sign-up style.
                            if(TextUtils.equals(item.getTotalMemberNums(),item.getExpectUserNum())){
                                view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                                view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                                view.joinText.setText(R.string.study_read_quota_full);
                            }else {
                                view.joinText.setBackgroundResource(R.mipmap.study_read_join);
                                view.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                                view.joinText.setText(R.string.study_read_activity_sign_up);
                            }
                        }
                        break;
                    }
                    // A finished activity shows the ended label in grey and hides the member count
                    // line.
                    case "10": {
                        view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                        view.joinText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                        view.joinText.setText(R.string.study_read_aleardy_end);
                        view.peopleText.setVisibility(View.GONE);
                        break;
                    }
                    // Any other non-empty status is styled the same way as open or started
                    // activities.
                    default: {
                        if (!TextUtils.isEmpty(item.getIsJoin()) && item.getIsJoin().equals("1")) {
                            view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                            view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                            view.joinText.setText(R.string.study_read_aleardy_sign_up);
                        }else {
                            if(TextUtils.equals(item.getTotalMemberNums(),item.getExpectUserNum())){
                                view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                                view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                                view.joinText.setText(R.string.study_read_quota_full);
                            }else {
                                view.joinText.setBackgroundResource(R.mipmap.study_read_join);
                                view.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                                view.joinText.setText(R.string.study_read_activity_sign_up);
                            }
                        }
                        break;
                    }
                }
            }

            // The listener is rebound on every bind so that a recycled button reports this item's
            // id; the position is read at tap time through getLayoutPosition.
            view.joinText.setOnClickListener(v -> dispatchItemClick(item, helper, v));

        }
    }

    /**
     * Forwards the tapped view, the activity id and the holder's current layout position; does
     * nothing when no listener is set.
     */
    private void dispatchItemClick(StudyReadClubActivityBean.ReadClubBean.NearActivityBean item, BaseViewHolder holder, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, item.getId(), holder.getLayoutPosition());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code instead of inflating a layout, which is why the constructor
        // passes 0.
        StudyReadItemView view = new StudyReadItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    /**
     * Calls removeAllPlaceholders on every recorded skeleton; the list is not emptied, so a later
     * call repeats the removal on the same entries.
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
