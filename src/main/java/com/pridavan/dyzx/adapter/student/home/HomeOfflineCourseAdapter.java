/*
 * Binds offline lecture course cards, built as HomeOfflineCourseitemView rows. Null items show
 * Broccoli skeletons, and the first real item clears them all through clearPlaceholders. For real
 * items, convert sizes the card by how many items the adapter holds, fills in the teacher, counts,
 * time, area and an icon-decorated title, and resets each toggled view to its default visibility.
 * It then switches to the pre-registration layout for schedule status "2", lets updateApplyButton
 * style the assistant-application button from its status, and gives the last card extra right-hand
 * margins. The type passed at construction only changes that button's padding.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeOfflineCourseitemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 讲座(线下课程)
 */
public class HomeOfflineCourseAdapter extends BaseQuickAdapter<StudyOfflineListNewBean.DataBean.ItemBean, BaseViewHolder> {
    /**
     * Broccoli skeletons created for null rows, removed together by clearPlaceholders.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Compared with "1" in updateApplyButton to pick wider button padding.
     */
    private String type;

    public HomeOfflineCourseAdapter(AdapterClickListener clickListener, String type) {
        // Layout id 0 is passed because createBaseViewHolder builds each row view in code.
        super(0);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyOfflineListNewBean.DataBean.ItemBean item) {
        HomeOfflineCourseitemView name = (HomeOfflineCourseitemView) holder.itemView;

        // A null entry becomes a loading skeleton over the listed fields and is recorded so it can
        // be removed later; binding stops there.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(name,
                    R.id.course_issue_course_btn_tv
                    , R.id.tv_study_offline_teacher
                    , R.id.tv_study_offline_total
                    , R.id.tv_home_bottom_money
                    , R.id.tv_study_offline_count
                    , R.id.tv_study_offline_title
                    , R.id.tv_study_offline_class_time
                    , R.id.tv_study_offline_class_addr
                    , R.id.tv_study_offline_class_apply
                    , R.id.dd_offline_class_enroll_pr
                    , R.id.dd_offline_class_enroll_total_pr
            );
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // Any real item removes every recorded skeleton at once, so all placeholder rows lose
        // their overlay on the first bind with data.
        clearPlaceholders();


        // A lone card stretches to the screen width minus 65dp and is 160dp tall, while with
        // several items each card is a fixed 240 by 135dp. For example, if dp2px turns 65dp into
        // 195 pixels on a 1080-pixel-wide screen, a single card is 885 pixels wide.
        if (getItemCount() == 1) {
            int screenWidth = ScreenUtils2.getScreenWidth(getContext());
            name.RLParam.width = screenWidth - ScreenUtils2.dp2px(getContext(), 65);
            name.RLParam.height = ScreenUtils2.dp2px(getContext(), 160);
            name.bottomLayoutParams.width = screenWidth - ScreenUtils2.dp2px(getContext(), 65);

        } else {
            name.RLParam.width = ScreenUtils2.dp2px(getContext(), 240);
            name.RLParam.height = ScreenUtils2.dp2px(getContext(), 135);
            name.bottomLayoutParams.width = ScreenUtils2.dp2px(getContext(), 240);
        }


        // The button is made visible first on every bind because later steps only ever hide it.
        // Status "2" and a past start time both set it to GONE, and a recycled view would
        // otherwise stay hidden.
        holder.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.VISIBLE);
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getDetailCoverImg(), (ImageView) holder.getView(R.id.iv_study_offline_list));
        holder.setText(R.id.tv_study_offline_teacher, getContext().getString(R.string.study_offline_speaker) + "  " + item.getTeacherNames())
                .setText(R.id.tv_study_offline_count, item.getTotalSourseScheduleNums())
                .setText(R.id.tv_study_offline_total, String.format(getContext().getString(R.string.study_offline_Accumulative_participants), item.getTotalStudentNums()))
                .setText(R.id.tv_study_offline_class_time, item.getClassStartTime() + " " + item.getClassArea());

        // The remaining-seat count is shown through the TextViewTextStyle48 span built by
        // buildStyledNumber.
        holder.setText(R.id.dd_offline_class_enroll, buildStyledNumber(item.getRemainingSignedUserNum() + ""));
        // These lines set the normal-schedule layout: the tip area and total count are hidden,
        // while the time, bottom bar and remaining count are shown. They run on each bind so a
        // recycled pre-registration card returns to the normal layout.
        holder.getView(R.id.tv_study_offline_class_pr_lay).setVisibility(View.GONE);
        holder.getView(R.id.tv_study_offline_class_time).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_study_offline_class_bottom_btn_lay).setVisibility(View.VISIBLE);
        holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.VISIBLE);
        holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.VISIBLE);
        holder.getView(R.id.dd_offline_class_enroll_total_pr).setVisibility(View.GONE);
        // CourseTitleAddIconUtils is a shared instance, so its context is set right before
        // setIconTitle decorates the title built from the course name plus the schedule number.
        String titles = item.getCourseName() + item.getScheduleNum();
        CourseTitleAddIconUtils iconUtils = CourseTitleAddIconUtils.getInstance();
        iconUtils.setContext(getContext());
        iconUtils.setIconTitle((TextView) holder.getView(R.id.tv_study_offline_title), item.getIsCourseAiConfig(), titles);
        //状态2：预报名
        if (TextUtils.equals("2", item.getScheduleStatus())) {
            holder.getView(R.id.tv_study_offline_class_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_study_offline_class_bottom_btn_lay).setVisibility(View.GONE);
            holder.getView(R.id.tv_study_offline_class_pr_lay).setVisibility(View.VISIBLE);
            // A pre-registration schedule has no confirmed time, place or lecturer yet, so the
            // card shows this tip in their place.
            holder.setText(R.id.tv_study_offline_class_pr, "温馨提示：此预报名课程具体时间地点讲师确认后，通过“选期”确认参课");
            holder.getView(R.id.dd_offline_class_enroll_pr).setVisibility(View.GONE);
            holder.getView(R.id.dd_offline_class_enroll).setVisibility(View.GONE);
            holder.getView(R.id.dd_offline_class_enroll_total_pr).setVisibility(View.GONE);
            holder.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.GONE);
        }


        // Runs after the status branch: for a status "2" card it still sets the text and style,
        // but the button stays hidden.
        updateApplyButton(holder.getView(R.id.tv_study_offline_class_teaching), type, item.getConferenceApplyStatus(), item.getClassStartTime());
        try {
            LinearLayout.LayoutParams param = null;
            LinearLayout.LayoutParams layoutParam = null;
            // If either layout view is missing, binding ends here with the margins unchanged.
            // Layout params that are not LinearLayout.LayoutParams throw on the cast, which is
            // caught below and also leaves the margins unchanged.
            if (name.middleLayout != null && name.contentLayout != null) {
                param = (LinearLayout.LayoutParams) name.middleLayout.getLayoutParams();
                layoutParam = (LinearLayout.LayoutParams) name.contentLayout.getLayoutParams();
            } else {
                return;
            }
            int size = getData().size();
            // The last card also gets a right margin so the row ends with spacing on both sides;
            // other cards get only left spacing. Sizes come from TrackingCodes.dpInPixels
            // at keys 16 and 10.
            if (holder.getLayoutPosition() == size - 1) {
                layoutParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                        TrackingCodes.dpInPixels.get(16), 0);

                param.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
            } else {
                layoutParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), 0, 0);

                param.setMargins(TrackingCodes.dpInPixels.get(16), 0, 0, TrackingCodes.dpInPixels.get(10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row view in code, so every holder's itemView is a HomeOfflineCourseitemView
        // as convert expects.
        HomeOfflineCourseitemView name = new HomeOfflineCourseitemView(getContext());

        return super.createBaseViewHolder(name);
    }

    /**
     * Removes every skeleton overlay and empties the list; calling it with nothing recorded does
     * nothing.
     */
    public void clearPlaceholders() {
        if (placeholders != null) {
            for (
                    Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
    }

    /**
     * Turns an application status into the button's label and clickability, then hides the button
     * when the class has already started; a null view makes it return at once.
     */
    public void updateApplyButton(TextView textView, String type, String state, String classStartTime) {
        if (textView == null) {
            return;
        }
        boolean canApply;
        String applyText;
        // A null or empty status counts as not yet applied, so the button offers the application.
        if (TextUtils.isEmpty(state)) {
            canApply = true;

            applyText = "申请助教会务";
        } else {
            // 状态 2 - 已申请 -1/0 - 申请助教会务 1 - 已录入 10 - 审批中
            switch (state) {
                case "2": // 已申请
                    applyText = "已申请";
                    // 不能申请
                    canApply = false;
                    break;
                case "10": // 审批中
                    applyText = "审批中";
                    // 不能申请
                    canApply = false;
                    break;
                case "1":
                    applyText = "已录入";
                    canApply = false;
                    break;
                case "-1":
                case "0":
                default:
                    applyText = "申请助教会务";
                    canApply = true;
                    break;
            }
        }

        // Clickable buttons get a red outline and red text, while the others are grey with black
        // text and more horizontal padding, and type "1" widens both. For example, status "10"
        // with type "1" gives "审批中", not clickable, with horizontal padding taken from key 38
        // instead of 28.
        if (canApply) {
            textView.setClickable(true);
            textView.setFocusable(true);
            textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            if (TextUtils.equals("1", type)) {
                textView.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(8));
            } else {
                textView.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
            }
        } else {
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            if (TextUtils.equals("1", type)) {
                textView.setPadding(TrackingCodes.dpInPixels.get(38), TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(38), TrackingCodes.dpInPixels.get(8));
            } else {
                textView.setPadding(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8));
            }
        }

        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(applyText);

        // A non-empty start time that isFutureTime rejects hides the button; an empty start time
        // keeps it shown.
        if(!TextUtils.isEmpty(classStartTime)&&!DateUtils2.isFutureTime(classStartTime)){
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps the whole string in a TextAppearanceSpan of TextViewTextStyle48, so "12" is styled
     * from index 0 to 2. Empty input becomes "-", and any exception while styling is printed and
     * yields null.
     */
    public SpannableString buildStyledNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "-";
        }
        try {
            int len = str.length();
            SpannableString styledString = new SpannableString(str);
            TextAppearanceSpan span = new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48);
            styledString.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return styledString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
