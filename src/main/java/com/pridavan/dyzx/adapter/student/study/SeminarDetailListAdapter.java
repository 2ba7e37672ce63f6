/*
 * Renders seminar schedule rows into code-built MemberDetailV2ItemView rows, showing shimmer
 * placeholders while an item is still null. convert first resets every view it might later hide or
 * restyle, fills texts, and then picks one of three styling routines for the right-hand button.
 * viewMode, fixed at construction, decides the routine: 0 uses course status, and any other value
 * uses the signed flag. Placeholder objects are kept in broccoliList between binds, so the first
 * real item bound clears all placeholders created before it.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.SeminarDetailListBean;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.view.student.member.MemberDetailV2ItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class SeminarDetailListAdapter extends BaseQuickAdapter<SeminarDetailListBean.DataBean.ItemBean, BaseViewHolder> {

    /**
     * Selects the button styling path in convert: 0 styles by course status, and any other value
     * styles by signed state.
     */
    private int viewMode = 0;

    /**
     * Holds every placeholder set shown for a null item until a real item is bound.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public SeminarDetailListAdapter(String collection2ItemPosString, int viewMode) {
        // Layout id 0 means no layout is inflated here, because the row view is built in
        // createBaseViewHolder.
        super(0);
        this.viewMode = viewMode;

    }

    @Override
    @NonNull
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemberDetailV2ItemView v = new MemberDetailV2ItemView(getContext());
        return super.createBaseViewHolder(v);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SeminarDetailListBean.DataBean.ItemBean p) {


        MemberDetailV2ItemView v = (MemberDetailV2ItemView) holder.itemView;

        // A null item is a loading slot: its text views are greyed out as placeholders and nothing
        // else is bound.
        if (null == p) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(v,
                    R.id.seminar_sub_item_cm_tv,
                    R.id.seminar_sub_item_cm_nmb_tv,
                    R.id.seminar_sub_item_right_btn_tv,
                    R.id.seminar_sub_item_title_tv,
                    R.id.seminar_sub_item_time_tv,
                    R.id.seminar_sub_item_end_time_tv,
                    R.id.seminar_sub_item_person_tv,
                    R.id.seminar_sub_item_prerl_tv);
            broccoli.show();
            broccoliList.add(broccoli);
            return;
        }

        // Any real item clears the placeholders from every row shown so far, not only from this
        // holder, and then empties the list.
        if (broccoliList != null) {
            for (Broccoli broccoli : broccoliList) {
                broccoli.removeAllPlaceholders();
            }
            broccoliList.clear();
        }
        // Rows are recycled, so views that earlier binds may have hidden are made visible again
        // before the per-item rules run.
        v.ltCmRlay.setVisibility(View.VISIBLE);
        v.preRegistLabelTv.setVisibility(View.GONE);
        v.tvTime.setVisibility(View.VISIBLE);
        v.tvEndTime.setVisibility(View.VISIBLE);
        holder.setText(R.id.seminar_sub_item_person_tv, "主讲人：" + p.getTeacherNames())
                .setText(R.id.seminar_sub_item_time_tv,"开课时间：" + p.getClassStartTime())
                .setText(R.id.seminar_sub_item_end_time_tv,"结课时间：" + p.getClassEndTime());
        // A flag of exactly "0" hides the start time. Any other value, null included, keeps it
        // shown.
        if (TextUtils.equals("0",p.getIsShowClassTime())){
            holder.setVisible(R.id.seminar_sub_item_time_tv,false);
        }
        if (TextUtils.equals("0",p.getIsShowClassEndTime())){
            holder.setVisible(R.id.seminar_sub_item_end_time_tv,false);
        }

        // Remaining seats are shown as sent. The full-course branches below overwrite this with
        // "0".
        v.cmNmbTv.setText(p.getRemainingSignedUserNum());

        // The shared utility gets the adapter context before the title is set from the schedule
        // number with its spaces removed; the AI-config flag is passed along with it.
        CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
        instance.setContext(getContext());
        TextView titleTv = (TextView) holder.getView(R.id.seminar_sub_item_title_tv);
        instance.setIconTitle(titleTv, p.getIsCourseAiConfig(), removeSpaces(p.getScheduleNum()));

        // Schedule status "2" hides both time lines, and the padding block below gives this case a
        // tighter layout.
        if (TextUtils.equals("2", p.getScheduleStatus())) {
            v.tvTime.setVisibility(View.GONE);
            v.tvEndTime.setVisibility(View.GONE);
        }


        // Default padding is applied first and then overridden for status "2", so a recycled row
        // never keeps another item's padding.
        v.leftLayout.setPadding(0, 0, 0, 0);
        v.parentLayout.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16));
        if (TextUtils.equals("2", p.getScheduleStatus())) {
            v.leftLayout.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
            v.parentLayout.setPadding(
                    TrackingCodes.dpInPixels.get(16),
                    TrackingCodes.dpInPixels.get(18),
                    TrackingCodes.dpInPixels.get(10),
                    TrackingCodes.dpInPixels.get(16));

        }
        // Resets the button text colour and hides the corner mark before styling, since only some
        // branches set them again.
        v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        v.rightCornerMarkIv.setVisibility(View.GONE);
        if (viewMode == 0) {
            styleByCourseStatus(v, p);
        } else {
            // Signed values other than 0 or 1 run no styling routine, so the button keeps whatever
            // text and background the recycled view last had.
            if (p.getIsAlreadySigned() == 0) {
                styleByButtonType(v, p);
            } else if (p.getIsAlreadySigned() == 1) {
                styleBySignedCourseStatus(v, p);
            }
        }
    }

    /**
     * Maps course status 1, 2 and 3 to the button's text, colour and background, and shows the
     * corner mark for signed users. A full course overrides every status except 3. For example,
     * status 2 with isFull 1 ends up showing "已满" on the grey background with 0 remaining seats.
     */
    private void styleByCourseStatus(MemberDetailV2ItemView v, SeminarDetailListBean.DataBean.ItemBean p) {
        if (TextUtils.equals("2", p.getScheduleStatus())) {
            v.ltCmRlay.setVisibility(View.GONE);
            v.preRegistLabelTv.setVisibility(View.VISIBLE);
        }

        // Only this routine shows the corner mark; convert hid it beforehand, so an unsigned row
        // never keeps a stale mark.
        if (p.getIsAlreadySigned() == 1) {
            v.rightCornerMarkIv.setVisibility(View.VISIBLE);
        }
        if (p.getCourseStatus() == 1) {
            v.rightBtnTv.setText("立即报名");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        } else if (p.getCourseStatus() == 2) {
            v.rightBtnTv.setText("开课中");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
        } else if (p.getCourseStatus() == 3) {
            v.rightBtnTv.setText("已结课");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ffb147_30);
        }

        if (p.getIsFull() == 1 && p.getCourseStatus() != 3) {
            v.rightBtnTv.setText("已满");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
            v.cmNmbTv.setText("0");
        }
    }

    /**
     * Applies the same status-to-button mapping and full-course override as styleByCourseStatus,
     * but never shows the corner mark.
     */
    private void styleBySignedCourseStatus(MemberDetailV2ItemView v, SeminarDetailListBean.DataBean.ItemBean p) {
        if (TextUtils.equals("2", p.getScheduleStatus())) {
            v.ltCmRlay.setVisibility(View.GONE);
            v.preRegistLabelTv.setVisibility(View.VISIBLE);
        }

        if (p.getCourseStatus() == 1) {
            v.rightBtnTv.setText("立即报名");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        } else if (p.getCourseStatus() == 2) {
            v.rightBtnTv.setText("开课中");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
        } else if (p.getCourseStatus() == 3) {
            v.rightBtnTv.setText("已结课");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ffb147_30);
        }

        if (p.getIsFull() == 1 && p.getCourseStatus() != 3) {
            v.rightBtnTv.setText("已满");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
            v.cmNmbTv.setText("0");
        }
    }

    /**
     * Removes every plain space, so "A 1 2" becomes "A12". A null or empty input returns "".
     */
    private String removeSpaces(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            return s.replace(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Styles the button from the server's button type rather than from course status. Type "2" is
     * full and also zeroes the remaining count, "3" is open, "4" is signed, "5" is ended and "1"
     * is in progress. Any other type leaves the button as convert last set it.
     */
    private void styleByButtonType(MemberDetailV2ItemView v, SeminarDetailListBean.DataBean.ItemBean p) {
        if (TextUtils.equals("2", p.getScheduleStatus())) {
            v.ltCmRlay.setVisibility(View.GONE);
            v.preRegistLabelTv.setVisibility(View.VISIBLE);
        }

        // The comparison is exact, so a value such as " 2" falls through every branch.
        if (p.getButtonType().equals("2")) {
            v.rightBtnTv.setText("已满");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
            v.cmNmbTv.setText("0");
        } else if (p.getButtonType().equals("3")) {
            v.rightBtnTv.setText("立即报名");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        } else if (p.getButtonType().equals("4")) {
            v.rightBtnTv.setText("已报名");
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
        } else if (p.getButtonType().equals("5")) {
            v.rightBtnTv.setText("已结课");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ffb147_30);
        } else if (p.getButtonType().equals("1")) {
            v.rightBtnTv.setText("开课中");
            v.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
            v.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
        }
    }
}
