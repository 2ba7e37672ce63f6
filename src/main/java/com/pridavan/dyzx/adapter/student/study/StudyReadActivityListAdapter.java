/*
 * Binds reading-club activity beans into StudyReadItemView rows. The join button's look comes from
 * one status fixed for the whole adapter at construction, not from each item's own status. Each
 * bind fills the title, area, start time, club name, member counts and cover, then styles the
 * button for status 1, 5 or 10. Any other status leaves the button untouched. Only in status 1,
 * and only while places are free, does a tap reach the AdapterClickListener, and it carries just
 * the row position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyReadItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 读书会活动--适配器
 */
public class StudyReadActivityListAdapter extends BaseQuickAdapter<StudyReadClubActivityBean.ReadClubBean.NearActivityBean,
        BaseViewHolder> {
    /**
     * Optional receiver of sign-up taps; while it is null, taps are ignored.
     */
    private AdapterClickListener clickListener;
    /**
     * List-wide activity status used for every row; only 1, 5 and 10 have branches, and other
     * values style nothing.
     */
    int activityStatus = 0;

    public StudyReadActivityListAdapter(int activityStatus) {
        // Layout id 0 is never inflated, because createBaseViewHolder builds the row in code.
        super(0);
        this.activityStatus = activityStatus;
    }

    /**
     * Silences the lint check that compares the placeholders of study_read_join_people with the
     * arguments passed to it.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        StudyReadItemView view = (StudyReadItemView) helper.itemView;
        // Reset on each bind because the status-10 branch hides it and rows are recycled.
        view.peopleText.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_study_read_title, item.getActivitySubject())
                .setText(R.id.tv_study_read_address, item.getActivityArea())
                .setText(R.id.tv_study_read_initiator, item.getClassStartTime())
                .setText(R.id.tv_study_read_introduce, item.getBookClubName())
                .setText(R.id.tv_study_read_join_people, getContext().getResources()
                        .getString(R.string.study_read_join_people,
                                TextHelper.formatCompactNumber(item.getTotalMemberNums()),
                                TextHelper.formatCompactNumber(item.getExpectUserNum())));
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getActivityListCoverImg(), view.leftImage,
                R.mipmap.study_read_bg);
        view.initiatorText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.love_read_time), null, null, null);

        // In status 1 a joined item shows signed up; otherwise equal member and expected counts
        // show quota full, and anything else shows the sign-up button.
        if (activityStatus == 1) {
            if (TextUtils.equals(item.getIsJoin(), "1")) {
                view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                view.joinText.setText(R.string.study_read_aleardy_sign_up);
            } else {
                // Counts are compared as strings, so "20" against "20" is full while "20" against
                // "19" still allows sign-up.
                if (item.getTotalMemberNums().equals(item.getExpectUserNum())) {
                    view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                    view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                    view.joinText.setText(R.string.study_read_quota_full);
                } else {
                    view.joinText.setBackgroundResource(R.mipmap.study_read_join);
                    view.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                    view.joinText.setText(R.string.study_read_activity_sign_up);
                }
            }
        } else if (activityStatus == 10) {
            // Status 10 shows the has-ended label and hides the member count line.
            view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
            view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
            view.joinText.setText(R.string.study_read_has_ended);
            view.peopleText.setVisibility(View.GONE);
        } else if (activityStatus == 5) {
            if (!TextUtils.equals(item.getIsJoin(), "1")) {
                view.joinText.setBackgroundResource(R.mipmap.study_read_join);
                view.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                view.joinText.setText(R.string.study_read_activity_sign_up);
            }
            view.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
            view.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
            view.joinText.setText(R.string.study_read_aleardy_sign_up);
        }

        // The listener is attached whenever the list is in status 1 and the two count strings
        // differ, whether or not the user has joined.
        if (activityStatus == 1 && !item.getTotalMemberNums().equals(item.getExpectUserNum())) {
            view.joinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Only the layout position is sent, read at tap time; the other two
                        // arguments are always null and 0.
                        clickListener.onAdapterClick(helper.getLayoutPosition(), null, 0);
                    }
                }
            });
        }

    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code instead of inflating a layout.
        StudyReadItemView view = new StudyReadItemView(getContext());
        return super.createBaseViewHolder(view);
    }


}
