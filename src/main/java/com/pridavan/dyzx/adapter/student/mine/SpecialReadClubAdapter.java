/*
 * Binds near-term reading-club activity beans to list rows that are built in code as
 * SpeciaReadItemView rows. For each row, convert either shows Broccoli skeleton placeholders for a
 * null item or fills the row. Filling covers the title, the badges, the status icon and the
 * delivery tag, and then hands button layout to bindButtonState. Mode chooses between the
 * enroll/apply row (mode 0) and the sign-in/assistant-request row (any other value). Clicks on the
 * apply and sign-in views go to the one ReadClubClickListener as a data index with the header
 * count removed. Because rows are recycled, each bind resets every visibility, color and padding
 * it may change.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.SpeciaReadItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SpecialReadClubAdapter extends BaseQuickAdapter<StudyReadClubActivityBean.ReadClubBean.NearActivityBean, BaseViewHolder> {
    /**
     * Mode 0 selects the enroll layout in bindButtonState; any other value selects the sign-in
     * layout. It defaults to 1 when a constructor does not override it.
     */
    private int Mode = 1;
    private ReadClubClickListener listener;
    /**
     * Holds every Broccoli created for a null item, so that clearPlaceholders can later remove the
     * skeleton effect from those rows.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Course type passed unchanged to bindApplyStatus and to the host's setConferenceApplyStatus.
     */
    private String courseType = "6";
    private String activityType = "";

    public SpecialReadClubAdapter(int viewMode) {
        // Layout id 0 is never inflated, because createBaseViewHolder builds each row view in
        // code.
        super(0);
        this.Mode = viewMode;
    }

    public SpecialReadClubAdapter(int viewMode, String type, String activityType) {
        super(0);
        this.Mode = viewMode;
        this.courseType = type;
        this.activityType = activityType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        SpeciaReadItemView speciaReadItemView = (SpeciaReadItemView) helper.itemView;
        // A null item stands for a loading row. Its text and image views get skeleton
        // placeholders, and binding stops before any bean getter runs.
        if (item == null) {
            //占位图
            Broccoli mBroccoli = new Broccoli();
            mBroccoli.addPlaceholders(
                    speciaReadItemView,
                    R.id.tv_study_read_title,
                    R.id.tv_study_read_address,
                    R.id.tv_study_read_lecturer,
                    R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce,
                    R.id.image_study_left_cover,
                    R.id.tv_study_read_join
            );
            mBroccoli.show();
            placeholders.add(mBroccoli);
            return;
        }
        // Visibility is restored here because a recycled row may have had these views hidden by
        // the previous item.
        helper.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getTeacherName())) {
            helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.GONE);
        }
        String text;
        // The badge is hidden first so that only course second types "2" and "4" show one.
        // getCourseSecondType is called with equals directly, so it must be non-null here.
        speciaReadItemView.activeState.setVisibility(View.GONE);
        if (item.getCourseSecondType().equals("2")) {
            speciaReadItemView.activeState.setVisibility(View.VISIBLE);
            speciaReadItemView.activeState.setImageResource(R.mipmap.specia_jnh);
        } else if (item.getCourseSecondType().equals("4")) {
            speciaReadItemView.activeState.setVisibility(View.VISIBLE);
            speciaReadItemView.activeState.setImageResource(R.mipmap.specia_hbk);
        }

        //课程名称逻辑
        //1.标题定制 存在
        if (item.getIsDefinition().equals("1")) {
            if (!TextUtils.isEmpty(item.getActivitySubject())) {
                text = item.getActivitySubject();
            } else {
                text = item.getCustomTheme();
            }

            if (!TextUtils.isEmpty(item.getActivityArea())) {
                if ("2".equals(item.getCourseSecondType()) || "4".equals(item.getCourseSecondType())) {
                    text = item.getActivitySubject() + " " + TextHelper.toStationName(item.getActivityArea());
                } else {
                    text = item.getActivitySubject();
                }
            }
        }
        //2.无定制标题
        else {
            // Without a custom title the course name is used, and the station name of the area is
            // appended only for second types "2" and "4".
            text = item.getCourseName();
            if (!TextUtils.isEmpty(item.getActivityArea())) {
                if ("2".equals(item.getCourseSecondType()) || "4".equals(item.getCourseSecondType())) {
                    text = item.getCourseName() + " " + TextHelper.toStationName(item.getActivityArea());
                } else {
                    text = item.getCourseName();
                }
            }
        }
        //伴读或优秀家长活动且有驻地时，标题后追加驻地
        if ((item.getIsAccompanying().equals("1") || item.getIsExcellentParents().equals("1")) && !item.getCurrentSite().equals("")) {
            text = text + "-" + item.getCurrentSite();
        }

        // Concatenating with "" turns the remaining count into a string, so buildStyledNumber
        // receives its text form.
        helper.setText(R.id.dd_offline_class_enroll, buildStyledNumber(item.getRemainingSignedUserNum() + ""));
        helper.setText(R.id.tv_study_read_title, text)
                .setText(R.id.tv_study_read_address, "地址：" + item.getActivityArea())
                .setText(R.id.tv_study_read_lecturer, "讲师：" + item.getTeacherName())
                .setText(R.id.tv_study_read_initiator, "时间：" + item.getClassStartTime())
                .setText(R.id.tv_study_read_join_people, String.format(getContext().getString(R.string.study_read_details_person), item.getTotalMemberNums()+"/"+item.getExpectUserNum()));
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getActivityListCoverImg(), speciaReadItemView.leftImage, R.mipmap.study_read_bg);
        // Text colors are reset to their normal values on every bind, because status "10" below
        // greys them and a recycled row would otherwise keep the grey.
        speciaReadItemView.title.setTextColor(getContext().getResources().getColor(R.color.black));
        speciaReadItemView.addressText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        speciaReadItemView.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        speciaReadItemView.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        speciaReadItemView.peopleText.setVisibility(View.GONE);

        // Status "1", "5" and "10" each get their own icon. Any other status clears the icon, so a
        // recycled row does not keep an old one.
        if (TextUtils.equals("1", item.getActivityStatus())) {
            //报名中
            speciaReadItemView.activeIV.setImageResource(R.mipmap.specia_bmz);
        } else if (TextUtils.equals("5", item.getActivityStatus())) {
            speciaReadItemView.activeIV.setImageResource(R.mipmap.specia_kkz);
            speciaReadItemView.peopleText.setVisibility(View.GONE);
        } else if (TextUtils.equals("10", item.getActivityStatus())) {
            speciaReadItemView.activeIV.setImageResource(R.mipmap.specia_yjs);
            speciaReadItemView.title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadItemView.addressText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadItemView.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadItemView.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadItemView.peopleText.setVisibility(View.GONE);
        } else {
            speciaReadItemView.activeIV.setImageDrawable(null);
        }

        // The corner tag is hidden unless the delivery way is "1" (线上) or "2" (线下).
        speciaReadItemView.rightCorMarkIV.setVisibility(View.GONE);
        if (TextUtils.equals("1", item.getDeliverWay())) {
            speciaReadItemView.rightCorMarkIV.setVisibility(View.VISIBLE);
            speciaReadItemView.rightCorMarkIV.setText("线上");
        } else if (TextUtils.equals("2", item.getDeliverWay())) {
            speciaReadItemView.rightCorMarkIV.setVisibility(View.VISIBLE);
            speciaReadItemView.rightCorMarkIV.setText("线下");
        }


        // bindButtonState runs first, so when the hosting context implements IActionPageInterface,
        // its call on tv_study_offline_class_teaching is the last to touch that view.
        bindButtonState(speciaReadItemView, item);
        if (getContext() instanceof IActionPageInterface) {
            ((IActionPageInterface) getContext()).setConferenceApplyStatus(helper.getView(R.id.tv_study_offline_class_teaching),
                    courseType, item.getConferenceApplyStatus(), item.getClassStartTime());
        }

        // Listeners are set again on every bind so that they capture the current item and holder
        // rather than those of a recycled row.
        speciaReadItemView.applyText.setOnClickListener(view -> onApplyClick(item, helper, view));
        speciaReadItemView.signInText.setOnClickListener(view -> onSignInClick(item, helper, view));

    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row, placeholder rows included, is a new SpeciaReadItemView.
        return super.createBaseViewHolder(new SpeciaReadItemView(getContext()));
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public int getMode() {
        return Mode;
    }

    //清除所有占位图
    public void clearPlaceholders() {
        // Calls removeAllPlaceholders on each stored Broccoli. The list itself is not emptied, so
        // a later call repeats this on the same instances.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }


    /**
     * Renders the assistant/conference request button from the apply status. Statuses "1", "2" and
     * "10" give a grey, non-clickable label. Empty, "-1" or any other value gives the clickable
     * red "申请助教会务" prompt.
     */
    public void bindApplyStatus(TextView consultView, String courseClassifyType, String conferenceApplyStatus, String classTime) {

        if (consultView == null) {
            return;
        }

        // True means the request can still be made. It stays true unless one of the three finished
        // statuses matches.
        boolean isNonZero = true;
        String text = "申请助教会务";

        if (!TextUtils.isEmpty(conferenceApplyStatus)) {
            switch (conferenceApplyStatus) {
                case "1":
                    text = "已录入";
                    isNonZero = false;
                    break;
                case "2":
                    text = "已申请";
                    isNonZero = false;
                    break;
                case "10":
                    text = "审批中";
                    isNonZero = false;
                    break;
                case "-1":
                default:
                    break;
            }
        }


        // The enabled style uses 8dp padding on all sides. The disabled style widens the
        // horizontal padding to 28dp.
        if (isNonZero) {
            consultView.setClickable(true);
            consultView.setFocusable(true);
            consultView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            consultView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            consultView.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        } else {
            consultView.setClickable(false);
            consultView.setFocusable(false);
            consultView.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            consultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            consultView.setPadding(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8));
        }

        consultView.setText(text);
        //开课时间已过 隐藏助教会务
        if (!TextUtils.isEmpty(classTime) && !DateUtils2.isFutureTime(classTime)) {
            consultView.setVisibility(View.GONE);
        }
    }

    private void bindButtonState(SpeciaReadItemView viewHolder, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        // In mode 0 the sign-in layout is hidden and the enroll row is shown. The bottom padding
        // is 45dp to leave room for the buttons, or 8dp once the activity has ended (status "10").
        if (Mode == 0) {
            viewHolder.signInAndSignUpStateLay.setVisibility(View.GONE);
            viewHolder.enrollTextLay.setVisibility(View.VISIBLE);
            viewHolder.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
            if (TextUtils.equals("10", item.getActivityStatus())) {
                viewHolder.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
            }
            viewHolder.applyText.setVisibility(View.VISIBLE);
            viewHolder.enrollTextPr.setVisibility(View.VISIBLE);
            viewHolder.enrollText.setVisibility(View.VISIBLE);
            viewHolder.teachingBtnTv.setVisibility(View.VISIBLE);
            // Only an exact match of activityType with this label hides the assistant button in
            // mode 0.
            if (TextUtils.equals("读书会活动", activityType)) {
                //读书会活动此处不展示助教会务
                viewHolder.teachingBtnTv.setVisibility(View.GONE);
            }
            // Statuses "1", "5" and "20" with isJoin "0" offer sign-up. Both counts are parsed
            // with Integer.parseInt, so a non-numeric value throws NumberFormatException. Example:
            // 20 members and 20 expected gives 0, which is >= 0, so the quota-full label replaces
            // "马上报名".
            if ((TextUtils.equals("1", item.getActivityStatus()) || TextUtils.equals("5", item.getActivityStatus()) || TextUtils.equals("20", item.getActivityStatus())) && TextUtils.equals("0", item.getIsJoin())) {
                viewHolder.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                viewHolder.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                viewHolder.applyText.setText("马上报名");
                if ((Integer.parseInt(item.getTotalMemberNums()) - Integer.parseInt(item.getExpectUserNum())) >= 0) {
                    viewHolder.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    viewHolder.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    viewHolder.applyText.setText(R.string.study_read_quota_full);
                }
            } else if (TextUtils.equals("1", item.getIsJoin())) {
                viewHolder.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
                viewHolder.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                viewHolder.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                viewHolder.applyText.setText("已报名");
            } else {
                // Any other combination hides all three enroll views and the assistant button.
                viewHolder.applyText.setVisibility(View.GONE);
                viewHolder.enrollTextPr.setVisibility(View.GONE);
                viewHolder.enrollText.setVisibility(View.GONE);
                viewHolder.teachingBtnTv.setVisibility(View.GONE);
            }

        } else {
            viewHolder.enrollTextLay.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the apply button's space in the row while it is not
            // shown.
            viewHolder.applyText.setVisibility(View.INVISIBLE);
            viewHolder.signInAndSignUpStateLay.setVisibility(View.VISIBLE);
            viewHolder.teachingBtnTv.setVisibility(View.VISIBLE);
            viewHolder.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
            // Sign-in status "1" hides both button layouts and shrinks the bottom padding from
            // 45dp to 8dp.
            if (TextUtils.equals("1", item.getSignInStatus())) {
                //签到
                viewHolder.enrollTextLay.setVisibility(View.GONE);
                viewHolder.signInAndSignUpStateLay.setVisibility(View.GONE);
                viewHolder.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
            }
            //类型为1且非伴读、非优秀家长时隐藏助教会务按钮
            if (item.getCourseSecondType().equals("1")) {
                if (item.getIsAccompanying().equals("0") && item.getIsExcellentParents().equals("0")) {
                    viewHolder.teachingBtnTv.setVisibility(View.GONE);
                }
            }
            // Called after the visibility decisions above. It can hide the button further for a
            // past start time, but it cannot bring back a button hidden here.
            bindApplyStatus(viewHolder.teachingBtnTv, courseType, item.getConferenceApplyStatus(), item.getClassStartTime());
        }
    }

    public void setListener(ReadClubClickListener listener) {
        this.listener = listener;
    }

    /**
     * 报名事件监听.
     */

    private void onApplyClick(StudyReadClubActivityBean.ReadClubBean.NearActivityBean item, BaseViewHolder helper, View view) {
        if (listener != null) {
            // Subtracting the header count turns the adapter position into an index into
            // getData(). The listener tells apply from sign-in only by the view passed in, because
            // both handlers make the same call.
            listener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    /**
     * 签到事件监听.
     */

    private void onSignInClick(StudyReadClubActivityBean.ReadClubBean.NearActivityBean item, BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    public SpannableString buildStyledNumber(String numberString) {
        // An empty string becomes "-" so that the span range below is never zero-length.
        if (TextUtils.isEmpty(numberString)) {
            numberString = "-";
        }
        try {
            int numberLength = numberString.length();
            SpannableString styledNumber = new SpannableString(numberString);
            // Applies TextViewTextStyle48 across the whole string. If anything throws, the stack
            // trace is printed and null is returned, and setText then receives null.
            styledNumber.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return styledNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 替换列表中的某个数据项
     *
     * @param position 要替换的数据项的位置（在列表中的索引，从0开始）
     * @param newItem  要替换的新数据项对象，类型为 StudyReadClubActivityBean.ReadClubBean.NearActivityBean
     *
     * 该方法用于更新Adapter中指定位置的数据项，将新数据项对象 newItem 替换原有对象，并通知数据集发生变化，
     * 以便RecyclerView能够重新绘制该数据项对应的视图。
     */
    public void replaceItem(int position, StudyReadClubActivityBean.ReadClubBean.NearActivityBean newItem) {
        // 从数据集中获取指定位置的数据项，并用新数据项替换原有对象
        getData().set(position, newItem);
        // 通知Adapter中索引为 position 处的数据已经更新
        notifyItemChanged(position + getHeaderLayoutCount());
    }


}
