/*
 * Binds reading-club activity items into custom SpeciaReadZyItemView rows for a BaseQuickAdapter
 * list. convert builds each row: a null item becomes a skeleton placeholder whose Broccoli handle
 * is kept for clearPlaceholders, while a real item gets its title, teacher, time, member count,
 * cover, status badge and delivery tag. bindActionState then picks the bottom action area by mode.
 * In mode 0 the enroll button reflects activity status, purchase state and quota; in any other
 * mode the sign-in area and updateApplyButton drive the assistant-application button. Clicks on
 * the apply and sign-in views go to the listener from setReadClubClickListener with
 * header-adjusted positions.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.SpannableString;
import android.text.Spanned;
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
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.view.student.mine.SpeciaReadZyItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SpecialReadZyClubAdapter extends BaseQuickAdapter<StudyReadClubActivityBean.ReadClubBean.NearActivityBean, BaseViewHolder> {


    /**
     * Chooses the action layout in bindActionState: 0 shows the enroll button, and any other value
     * shows the sign-in state and application button; the constructor always overwrites this
     * default.
     */
    private int mode = 1;
    /**
     * Receives both apply and sign-in clicks; while it is null, clicks are ignored.
     */
    private ReadClubClickListener clickListener;
    // 加载占位图集合，用来控制动画显示或停止
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Passed unchanged to updateApplyButton and to the host page's setConferenceApplyStatus.
     */
    private String type = "6";
    /**
     * Only compared against one activity-type label, in mode 0.
     */
    private String activityType = "";


    public SpecialReadZyClubAdapter(int mode, String type, String activityType) {
        // Zero is passed as the layout because createBaseViewHolder builds the row view in code.
        super(0);
        this.mode = mode;
        this.type = type;
        this.activityType = activityType;
    }

    /**
     * Reports the item id and its index in the data list, which is the layout position minus the
     * header rows, so with one header the row at layout position 3 reports 2.
     */
    private void onApplyClick(StudyReadClubActivityBean.ReadClubBean.NearActivityBean data, BaseViewHolder helper, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, data.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    /**
     * Reports the same id and index as onApplyClick; only the passed view differs between the two
     * click paths.
     */
    private void onSignInClick(StudyReadClubActivityBean.ReadClubBean.NearActivityBean data, BaseViewHolder helper, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, data.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    /**
     * Sets visibility, colours, text and bottom padding of the row's action area on every bind;
     * because rows are recycled, any view state left by a previous item stays unless a branch here
     * resets it.
     */
    private void bindActionState(SpeciaReadZyItemView speciaReadZyItemView,
                                 StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        if (mode == 0) {
            // 立即报名
            speciaReadZyItemView.signInAndSignUpStateLay.setVisibility(View.GONE);
            speciaReadZyItemView.enrollTextLay.setVisibility(View.VISIBLE);
            // The bottom padding keyed 45 leaves room for the action row; status "10" replaces it
            // with the value keyed 8 just below.
            speciaReadZyItemView.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                    TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
            if (TextUtils.equals("10", item.getActivityStatus())) {
                speciaReadZyItemView.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                        TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
            }
            speciaReadZyItemView.applyText.setVisibility(View.VISIBLE);
            speciaReadZyItemView.enrollTextPr.setVisibility(View.VISIBLE);
            speciaReadZyItemView.enrollText.setVisibility(View.VISIBLE);
            speciaReadZyItemView.teachingBtnTv.setVisibility(View.GONE);
            if (TextUtils.equals("读书会活动", activityType)) {
                speciaReadZyItemView.teachingBtnTv.setVisibility(View.GONE);
            }

            // Enrollable case: status "1" or "5" and not yet joined. Inside it the quota check and
            // then the purchase check run in that order, so a bought item shows 已报名 even when the
            // quota is full.
            if ((TextUtils.equals("1", item.getActivityStatus())
                    || TextUtils.equals("5", item.getActivityStatus()))
                    && TextUtils.equals("0", item.getIsJoin())) {
                // 可报名且未加入
                speciaReadZyItemView.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                speciaReadZyItemView.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                speciaReadZyItemView.applyText.setText("马上报名");
                // 报名人数达到预期人数时名额已满
                if (Integer.parseInt(item.getTotalMemberNums()) - Integer.parseInt(item.getExpectUserNum()) >= 0) {
                    speciaReadZyItemView.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    speciaReadZyItemView.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    speciaReadZyItemView.applyText.setText(R.string.study_read_quota_full);
                }
                // 已购买则显示已报名
                if (TextUtils.equals("1", item.getCourseIsBuy())) {
                    speciaReadZyItemView.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    speciaReadZyItemView.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    speciaReadZyItemView.applyText.setText("已报名");
                }

            } else {
                // Not enrollable: a purchase takes priority over status "20", and any other
                // combination hides the button and both enroll labels.
                if (TextUtils.equals("1", item.getCourseIsBuy())) {
                    // 已购买
                    // 已报名
                    speciaReadZyItemView.mainRelativeLayout
                            .setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                                    TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
                    speciaReadZyItemView.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    speciaReadZyItemView.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    speciaReadZyItemView.applyText.setText("已报名");

                } else if (TextUtils.equals("0", item.getCourseIsBuy())
                        && TextUtils.equals("20", item.getActivityStatus())) {
                    // 名额已满
                    speciaReadZyItemView.mainRelativeLayout
                            .setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                                    TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
                    speciaReadZyItemView.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    speciaReadZyItemView.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    speciaReadZyItemView.applyText.setText("名额已满");

                } else {
                    // 其他情况不显示操作
                    speciaReadZyItemView.applyText.setVisibility(View.GONE);
                    speciaReadZyItemView.enrollTextPr.setVisibility(View.GONE);
                    speciaReadZyItemView.enrollText.setVisibility(View.GONE);
                    speciaReadZyItemView.teachingBtnTv.setVisibility(View.GONE);
                }


            }
        } else {
            // 签到、报名的状态
            speciaReadZyItemView.enrollTextLay.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the apply button's space in the layout.
            speciaReadZyItemView.applyText.setVisibility(View.INVISIBLE);
            speciaReadZyItemView.signInAndSignUpStateLay.setVisibility(View.VISIBLE);
            speciaReadZyItemView.teachingBtnTv.setVisibility(View.GONE);
            speciaReadZyItemView.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                    TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
            // 已签到
            if (TextUtils.equals("1", item.getSignInStatus())) {
                speciaReadZyItemView.enrollTextLay.setVisibility(View.GONE);
                speciaReadZyItemView.signInAndSignUpStateLay.setVisibility(View.GONE);
                speciaReadZyItemView.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                        TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
            }

            // equals is called on the getter results, so these three fields must be non-null here.
            if (item.getCourseSecondType().equals("1")
                    && item.getIsAccompanying().equals("0")
                    && item.getIsExcellentParents().equals("0")){
                speciaReadZyItemView.teachingBtnTv.setVisibility(View.GONE);
            }

            // Runs after the visibility settings above; updateApplyButton can only hide this
            // button, never show it.
            updateApplyButton(speciaReadZyItemView.teachingBtnTv, type, item.getConferenceApplyStatus(), item.getClassStartTime());

        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        // The cast holds because createBaseViewHolder always wraps a SpeciaReadZyItemView.
        SpeciaReadZyItemView speciaReadZyItemView = (SpeciaReadZyItemView) helper.itemView;

        // 骨架屏
        if (item == null) {
            Broccoli mBroccoli = new Broccoli();
            mBroccoli.addPlaceholders(speciaReadZyItemView, R.id.tv_study_read_title,
                    R.id.tv_study_read_lecturer, R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce, R.id.image_study_left_cover, R.id.tv_study_read_join);
            mBroccoli.show();
            placeholders.add(mBroccoli);
            return;
        }

        helper.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.VISIBLE);
        // The lecturer line is made visible first because a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.getTeacherName())){
            helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.GONE);
        }


        // Badge for the course second type: "2" and "4" each get their own image, and other values
        // leave it hidden.
        speciaReadZyItemView.activeState.setVisibility(View.GONE);
        if (item.getCourseSecondType().equals("2")){
            speciaReadZyItemView.activeState.setVisibility(View.VISIBLE);
            speciaReadZyItemView.activeState.setImageResource(R.mipmap.specia_jnh);
        }else  if (item.getCourseSecondType().equals("4")){
            speciaReadZyItemView.activeState.setVisibility(View.VISIBLE);
            speciaReadZyItemView.activeState.setImageResource(R.mipmap.specia_hbk);
        }

        // 自定义title
        String moduleTitle ="";
        // With isDefinition "1" the subject is used, falling back to the custom theme when the
        // subject is empty; otherwise the course name is used. When an area is present and the
        // second type is "2" or "4", the text from TextHelper.toStationName is appended after a
        // space. With an area and any other type, the subject or course name is used alone.
        if(item.getIsDefinition().equals("1")){
            moduleTitle =(TextUtils.isEmpty(item.getActivitySubject())) ? item.getCustomTheme(): item.getActivitySubject();
            if(!TextUtils.isEmpty(item.getActivityArea())){
                if("2".equals(item.getCourseSecondType())||"4".equals(item.getCourseSecondType())){
                    moduleTitle =item.getActivitySubject()
                            + " " + TextHelper.toStationName(item.getActivityArea());
                }else{
                    moduleTitle =item.getActivitySubject();
                }
            }
        } else{
            moduleTitle = item.getCourseName();
            if(!TextUtils.isEmpty(item.getActivityArea())){
                if("2".equals(item.getCourseSecondType())||"4".equals(item.getCourseSecondType())){
                    moduleTitle =item.getCourseName()
                            + " " + TextHelper.toStationName(item.getActivityArea());
                }else{
                    moduleTitle =item.getCourseName();
                }
            }
        }

        // Accompanying or excellent-parent items get the current site appended after a hyphen
        // unless the site is empty; getCurrentSite must not be null here.
        if(item.getIsAccompanying().equals("1")||item.getIsExcellentParents().equals("1")){
            if(!item.getCurrentSite().equals("")){
                moduleTitle =moduleTitle
                        +"-"+ item.getCurrentSite();
            }
        }

        // Prefixing an empty string turns the remaining count into a string for formatNumberSpan.
        helper.setText(R.id.dd_offline_class_enroll, formatNumberSpan(""+item.getRemainingSignedUserNum()));
        helper.setText(R.id.tv_study_read_title, moduleTitle)
                .setText(R.id.tv_study_read_lecturer, "班主任：" + item.getTeacherName())
                .setText(R.id.tv_study_read_initiator, "时间：" + item.getClassStartTime())
                .setText(R.id.tv_study_read_join_people, String.format(getContext().getString(R.string.study_read_details_person), item.getTotalMemberNums() + "/" + item.getExpectUserNum()));
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), speciaReadZyItemView.leftImage,R.mipmap.study_read_bg);

        // Colours are reset to their defaults before the status check, so a row reused from an
        // ended item does not keep grey text.
        speciaReadZyItemView.title.setTextColor(getContext().getResources().getColor(R.color.black));
        speciaReadZyItemView.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        speciaReadZyItemView.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        speciaReadZyItemView.peopleText.setVisibility(View.GONE);
        // Status "1", "5" and "10" each choose a status badge, and "10" also greys the text; any
        // other status clears the badge.
        if (TextUtils.equals("1", item.getActivityStatus())) {
            speciaReadZyItemView.activeIV.setImageResource(R.mipmap.specia_bmz);
        } else if (TextUtils.equals("5", item.getActivityStatus())) {
            speciaReadZyItemView.activeIV.setImageResource(R.mipmap.specia_kkz);
            speciaReadZyItemView.peopleText.setVisibility(View.GONE);
        } else if (TextUtils.equals("10", item.getActivityStatus())) {
            speciaReadZyItemView.activeIV.setImageResource(R.mipmap.specia_yjs);
            speciaReadZyItemView.title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadZyItemView.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadZyItemView.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            speciaReadZyItemView.peopleText.setVisibility(View.GONE);
        } else {
            speciaReadZyItemView.activeIV.setImageDrawable(null);
        }

        // Corner tag: deliver way "1" shows 线上, "2" shows 线下, and anything else keeps the tag
        // hidden.
        speciaReadZyItemView.rightCorMarkIV.setVisibility(View.GONE);
        // 1.线上 2.线下
        if (TextUtils.equals("1", item.getDeliverWay())) {
            speciaReadZyItemView.rightCorMarkIV.setVisibility(View.VISIBLE);
            speciaReadZyItemView.rightCorMarkIV.setText("线上");
        } else if (TextUtils.equals("2", item.getDeliverWay())) {
            speciaReadZyItemView.rightCorMarkIV.setVisibility(View.VISIBLE);
            speciaReadZyItemView.rightCorMarkIV.setText("线下");
        }

        bindActionState(speciaReadZyItemView, item);

        // When the hosting context implements IActionPageInterface, the page also sets the
        // teaching view's application state from the same type, status and start time, after
        // bindActionState has run.
        if (getContext() instanceof IActionPageInterface) {
            ((IActionPageInterface) getContext()).setConferenceApplyStatus(helper.getView(R.id.tv_study_offline_class_teaching), type, item.getConferenceApplyStatus(), item.getClassStartTime());
        }

        // Listeners are replaced on each bind, so a recycled row reports the current item and not
        // the one it showed before.
        speciaReadZyItemView.applyText.setOnClickListener(view -> onApplyClick(item, helper, view));

        speciaReadZyItemView.signInText.setOnClickListener(view -> onSignInClick(item, helper, view));

    }

    /**
     * Ignores layoutResId and builds the row view in code, which matches the zero layout passed to
     * super.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new SpeciaReadZyItemView(getContext()));
    }

    /**
     * 骨架屏
     */
    public void clearPlaceholders() {
        // Removes the placeholders of each stored skeleton; the list itself keeps its entries.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    /**
     * Maps the application status to button text and style: "10", "2" and "1" turn it into a
     * disabled label, while empty, "-1" or any other value keeps the clickable 申请助教会务 button.
     * Returns at once on a null view.
     */
    public void updateApplyButton(TextView teachingBtnTv, String type, String applyStatus, String classStartTime) {
        if (teachingBtnTv == null) return;

        boolean showApplyButton = true;
        String text = "申请助教会务";

        if (!TextUtils.isEmpty(applyStatus)) {
            switch (applyStatus) {
                case "10":
                    text = "审批中";
                    showApplyButton = false;
                    break;
                case "2":
                    text = "已申请";
                    showApplyButton = false;
                    break;
                case "1":
                    text = "已录入";
                    showApplyButton = false;
                    break;
                case "-1":
                    break;
                default:
                    showApplyButton = true;
                    break;
            }
        }

        // The enabled style uses padding keyed 8 on all sides; the disabled label uses the value
        // keyed 28 on the left and right.
        if (showApplyButton) {
            teachingBtnTv.setClickable(true);
            teachingBtnTv.setFocusable(true);
            teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            teachingBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            teachingBtnTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        } else {
            teachingBtnTv.setClickable(false);
            teachingBtnTv.setFocusable(false);
            teachingBtnTv.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            teachingBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            teachingBtnTv.setPadding(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(8));
        }
        teachingBtnTv.setText(text);

        // 有开课时间且校验不通过时隐藏按钮
        if (!TextUtils.isEmpty(classStartTime)) {
            if (!DateUtils2.isFutureTime(classStartTime)) {
                teachingBtnTv.setVisibility(View.GONE);
            }
        }
    }

    public void setReadClubClickListener(ReadClubClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Styles the whole string with TextViewTextStyle48, and an empty or null input becomes "-".
     * Returns null if building the span throws.
     */
    public SpannableString formatNumberSpan(String str) {
        if (android.text.TextUtils.isEmpty(str)) {
            str = "-";
        }
        try {
            int len = str.length();
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * position is a data index, and the notified adapter position adds the header rows, so with
     * one header, replacing index 2 refreshes adapter item 3.
     */
    public void replaceItem(int position, StudyReadClubActivityBean.ReadClubBean.NearActivityBean mData) {
        getData().set(position, mData);
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
