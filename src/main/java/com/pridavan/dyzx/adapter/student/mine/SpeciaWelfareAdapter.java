/*
 * Renders public-welfare class activities in SpeciaLoveItemView rows built in code, in one of two
 * modes fixed at construction: viewMode 0 shows the signup state and apply button, any other value
 * shows the sign-in row and the teaching button. A null list entry is drawn as Broccoli
 * placeholders, which are kept in a list until clearPlaceholders removes them. Apply and sign-in
 * taps go to the ReadClubClickListener given to setClickListener, with the item id and its index
 * in the data list. A host context implementing IActionPageInterface restyles the teaching button
 * after each bind.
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
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.SpeciaLoveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SpeciaWelfareAdapter extends BaseQuickAdapter<PublicWelfareBean.PublicWelfare, BaseViewHolder> {

    /**
     * 0 selects the signup layout; any other value selects the sign-in layout.
     */
    private int viewMode;
    /**
     * Optional; apply and sign-in taps are dropped while it is null.
     */
    ReadClubClickListener clickListener;
    /**
     * Every placeholder made for a null item is appended here and walked by clearPlaceholders; no
     * code here removes entries.
     */
    ArrayList<Broccoli> placeholders=new ArrayList<>();
    /**
     * Passed on to the teaching-button logic; stays null when the one-argument constructor is
     * used.
     */
    private String roleId;

    /**
     * Layout id 0 is passed because createBaseViewHolder supplies the row view.
     */
    public SpeciaWelfareAdapter(int viewMode) {
        super(0);
        this.viewMode = viewMode;
    }

    /**
     * 报名按钮点击
     **/
    private void onApplyClick(PublicWelfareBean.PublicWelfare item, BaseViewHolder helper, View view) {
        if (clickListener != null) {
            // Subtracting the header count turns the adapter position into an index into
            // getData(); e.g. with one header, layout position 3 reports index 2.
            clickListener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    /**
     * 签到按钮点击
     **/
    private void onSignInClick(PublicWelfareBean.PublicWelfare item, BaseViewHolder helper, View view) {
        // Reports the same id and index as the apply tap; the listener can tell the two apart only
        // by the view it receives.
        if (clickListener != null) {
            clickListener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicWelfareBean.PublicWelfare item) {
        SpeciaLoveItemView adapterItem = (SpeciaLoveItemView) holder.itemView;
        //如果没有数据,添加占位图
        if (item==null){
            Broccoli placeholder =new Broccoli();
            placeholder.addPlaceholders(adapterItem, R.id.tv_study_read_title,
                    R.id.tv_study_read_address, R.id.tv_study_read_lecturer,
                    R.id.tv_study_read_initiator, R.id.tv_study_read_introduce,
                    R.id.image_study_left_cover, R.id.tv_study_read_join,
                    R.id.rl_specia_delete_bottom,R.id.tv_study_read_join_people,
                    R.id.image_study_left_lable_tv);

            placeholder.show();
            placeholders.add(placeholder);
            return;
        }
        // Made visible first because setApplyButtonState can only hide it; without this a row
        // hidden for a past start time would stay hidden after recycling.
        holder.getView(R.id.tv_study_offline_class_teaching).setVisibility(View.VISIBLE);
        // Introduction and label views are hidden on every bind, so the label text set below stays
        // invisible.
        TextView introduceText = holder.getView(R.id.tv_study_read_introduce);
        introduceText.setVisibility(View.GONE);
        TextView numText = holder.getView(R.id.image_study_left_lable_tv);
        numText.setVisibility(View.GONE);
        // Visible by default, then hidden when there is no teacher name, so a recycled row is
        // reset either way.
        holder.getView(R.id.tv_study_read_lecturer).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getTeacherName())) {
            holder.getView(R.id.tv_study_read_lecturer).setVisibility(View.GONE);
        }
        String classTitle = "";
        // Title choice: definition flag "1" uses the custom theme, or the course subject when the
        // theme is empty; any other flag uses the course name.
        if (item.getIsDefinition().equals("1")) {
            if (!TextUtils.isEmpty(item.getCustomTheme())) {
                classTitle = item.getCustomTheme();
            } else {
                classTitle = item.getCourseSubject();
            }
        } else {
            classTitle = item.getCourseName();
        }
        // Example: course name "Art" with a non-empty class area becomes "Art " plus
        // TextHelper.padNumberString of the area.
        if (!TextUtils.isEmpty(item.getClassArea())) {
            classTitle = classTitle + " " + TextHelper.padNumberString(item.getClassArea());
        }
        // Remaining seats are drawn through buildNumberSpan with the TextViewTextStyle48
        // appearance.
        holder.setText(R.id.dd_offline_class_enroll, buildNumberSpan("" + item.getRemainingSignedUserNum()));
        //标签
        holder.setText(R.id.image_study_left_lable_tv, item.getScheduleNum())
                //课程名称
                .setText(R.id.tv_study_read_title, classTitle)
                //地址
                .setText(R.id.tv_study_read_address,"地点："+ item.getClassArea())
                //讲师
                .setText(R.id.tv_study_read_lecturer, "讲师："+item.getTeacherName())
                //开课时间
                .setText(R.id.tv_study_read_initiator, "时间："+item.getClassStartTime())
                //报名人数
                .setText(R.id.tv_study_read_join_people, item.getSignUserNum() + "/" +
                        item.getExpectUserNum() + "人报名");
        //图片
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(),
                adapterItem.leftImage, R.mipmap.study_read_bg);
        // Default colours are restored before the state branches because signup state "5" greys
        // these texts and a recycled row would otherwise keep the grey.
        adapterItem.title.setTextColor(getContext().getResources().getColor(R.color.black));
        adapterItem.addressText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        adapterItem.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        adapterItem.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        // Hidden here and in states 0 and 5; no branch shows it.
        adapterItem.peopleText.setVisibility(View.GONE);
        // Only activity states 2, 4 and 5 set a badge. Other states clear the image.
        if (TextUtils.equals("2",item.getActivityStatus())){
            adapterItem.activeIV.setImageResource(R.mipmap.specia_bmz);
        }else if (TextUtils.equals("4",item.getActivityStatus())){
            adapterItem.activeIV.setImageResource(R.mipmap.specia_kkz);
        }else if (TextUtils.equals("5",item.getActivityStatus())){
            adapterItem.activeIV.setImageResource(R.mipmap.specia_yjs);
        }else {
            // Clearing the drawable stops a recycled row from keeping another activity's badge.
            adapterItem.activeIV.setImageDrawable(null);
        }

        // Signup mode: bottom padding uses the 45 entry of TrackingCodes.dpInPixels while the
        // bottom row is shown.
        if (viewMode == 0) {
            adapterItem.signInAndSignUpStateLay.setVisibility(View.GONE);
            adapterItem.enrollTextLay.setVisibility(View.VISIBLE);
            adapterItem.teachingBtnTv.setVisibility(View.VISIBLE);
            adapterItem.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15),
                    TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(45));
            //未报名
            if (item.getSignUserType().equals("0")) {
                // State "0" still sets the button's look and text but hides it together with the
                // seat count and the teaching button.
                adapterItem.applyText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_50);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                adapterItem.applyText.setText("未报名");
                adapterItem.applyText.setVisibility(View.GONE);
                adapterItem.enrollTextPr.setVisibility(View.GONE);
                adapterItem.enrollText.setVisibility(View.GONE);
                adapterItem.teachingBtnTv.setVisibility(View.GONE);
                adapterItem.peopleText.setVisibility(View.GONE);
            } else if (item.getSignUserType().equals("1")) {
                // States "1" and "3" use the grey unavailable style, "2" and "4" the red sign-up
                // style; all four show the button and the seat count.
                adapterItem.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                adapterItem.applyText.setText("已报名");
                adapterItem.applyText.setVisibility(View.VISIBLE);
                adapterItem.enrollTextPr.setVisibility(View.VISIBLE);
                adapterItem.enrollText.setVisibility(View.VISIBLE);
            } else if (item.getSignUserType().equals("2")) {
                adapterItem.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                adapterItem.applyText.setText("马上报名");
                adapterItem.applyText.setVisibility(View.VISIBLE);
                adapterItem.enrollTextPr.setVisibility(View.VISIBLE);
                adapterItem.enrollText.setVisibility(View.VISIBLE);
            } else if (item.getSignUserType().equals("3")) {
                adapterItem.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                adapterItem.applyText.setText(R.string.study_read_quota_full);
                adapterItem.applyText.setVisibility(View.VISIBLE);
                adapterItem.enrollTextPr.setVisibility(View.VISIBLE);
                adapterItem.enrollText.setVisibility(View.VISIBLE);
            } else if (item.getSignUserType().equals("4")) {
                adapterItem.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                adapterItem.applyText.setText("马上报名");
                adapterItem.applyText.setVisibility(View.VISIBLE);
                adapterItem.applyText.setVisibility(View.VISIBLE);
                adapterItem.enrollTextPr.setVisibility(View.VISIBLE);
                adapterItem.enrollText.setVisibility(View.VISIBLE);
            } else if (item.getSignUserType().equals("5")) {
                // State "5" greys the texts, hides every action and count, and shrinks the bottom
                // padding to the 15 entry since nothing sits below the content.
                adapterItem.applyText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                adapterItem.applyText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                adapterItem.applyText.setText("已结束");
                adapterItem.title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                adapterItem.addressText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                adapterItem.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                adapterItem.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                adapterItem.applyText.setVisibility(View.GONE);
                adapterItem.peopleText.setVisibility(View.GONE);
                adapterItem.enrollTextPr.setVisibility(View.GONE);
                adapterItem.enrollText.setVisibility(View.GONE);
                adapterItem.teachingBtnTv.setVisibility(View.GONE);
                introduceText.setVisibility(View.GONE);
                adapterItem.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15),
                        TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15));
            }

        } else {
            // Sign-in mode: the apply button is INVISIBLE rather than GONE, so it keeps its space.
            adapterItem.enrollTextLay.setVisibility(View.VISIBLE);
            adapterItem.applyText.setVisibility(View.INVISIBLE);
            adapterItem.signInAndSignUpStateLay.setVisibility(View.VISIBLE);
            adapterItem.teachingBtnTv.setVisibility(View.VISIBLE);
            adapterItem.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15),
                    TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(45));
            // Sign-in status "1" hides both bottom rows and drops the bottom padding to the 15
            // entry.
            if (TextUtils.equals("1", item.getSignInStatus())) {
                adapterItem.enrollTextLay.setVisibility(View.GONE);
                adapterItem.signInAndSignUpStateLay.setVisibility(View.GONE);
                adapterItem.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15),
                        TrackingCodes.dpInPixels .get(15), TrackingCodes.dpInPixels .get(15));
            }
            // Runs in sign-in mode only; the host check that follows may restyle the same view
            // afterwards.
            setApplyButtonState(holder.getView(R.id.tv_study_offline_class_teaching), roleId, item.getConferenceApplyStatus(), item.getClassStartTime());
        }

        //宿主页面实现了 IActionPageInterface 时由它设置按钮状态
        if (getContext() instanceof IActionPageInterface) {
            ((IActionPageInterface) getContext()).setConferenceApplyStatus(holder.getView(R.id.tv_study_offline_class_teaching), roleId, item.getConferenceApplyStatus(),
                    item.getClassStartTime());
        }
        // Listeners are set on every bind so the lambdas capture the item and holder currently
        // shown.
        adapterItem.applyText.setOnClickListener(view -> onApplyClick(item, holder, view));
        adapterItem.signInText.setOnClickListener(view -> onSignInClick(item, holder, view));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code; convert relies on this to cast itemView to SpeciaLoveItemView.
        return super.createBaseViewHolder(new SpeciaLoveItemView(getContext()));
    }

    /**
     * Call once real data replaces the null entries; each stored Broccoli drops its masks while
     * the list itself is kept.
     */
    public void clearPlaceholders(){
        for (int i=0;i<placeholders.size();i++){
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    /**
     * 设置按钮状态
     *
     * @param textView          TextView 按钮
     * @param roleId            String
     * @param conferenceStatus  String
     * @param conferenceBeginAt String 开始时间
     */
    public void setApplyButtonState(TextView textView, String roleId, String conferenceStatus, String conferenceBeginAt) {
        // A null view is ignored.
        if (null != textView) {
            // Defaults: clickable with the apply text, which covers status "-1", null, empty and
            // unknown codes.
            boolean isCanClick = true;
            String text = "申请助教会务";
            if (!TextUtils.isEmpty(conferenceStatus)) {
                switch (conferenceStatus) {
                    case "-1":
                        text = "申请助教会务";
                        break;
                    // Statuses "1", "2" and "10" each get their own label and make the button
                    // unclickable.
                    case "1":
                        text = "已录入";
                        isCanClick = false;
                        break;
                    case "2":
                        text = "已申请";
                        isCanClick = false;
                        break;
                    case "10":
                        text = "审批中";
                        isCanClick = false;
                        break;
                    default:
                        isCanClick = true;
                        break;
                }
            }
            // Clickable: outlined red style with the 8 entry as padding on every side;
            // unclickable: grey fill, black text and the wider 28 entry as side padding.
            if (isCanClick) {
                textView.setClickable(true);
                textView.setFocusable(true);
                //背景
                textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
                //字体颜色
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                textView.setPadding (TrackingCodes.dpInPixels .get(8), TrackingCodes.dpInPixels .get(8), TrackingCodes.dpInPixels .get(8), TrackingCodes.dpInPixels .get(8));
            } else {
                textView.setClickable(false);
                textView.setFocusable(false);
                //背景
                textView.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
                //字体颜色
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                textView.setPadding (TrackingCodes.dpInPixels .get(28), TrackingCodes.dpInPixels .get(8), TrackingCodes.dpInPixels .get(28), TrackingCodes.dpInPixels .get(8));
            }
            //按钮字体
            textView.setText(text);
            //判断时间
            if (!TextUtils.isEmpty(conferenceBeginAt) && !DateUtils2.isFutureTime(conferenceBeginAt)) {
                // Hides the button once a non-empty start time is not in the future per
                // DateUtils2.isFutureTime; it never makes it visible again, so the caller must
                // reset visibility first.
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param clickListener ReadClubClickListener
     */
    public void setClickListener(ReadClubClickListener clickListener) {
        // Replaces any earlier listener; passing null turns tap reporting off.
        this.clickListener = clickListener;
    }

    public SpannableString buildNumberSpan(String num) {
        // Empty input shows a dash rather than nothing.
        if (TextUtils.isEmpty(num)) {
            num = "-";
        }
        try {
            int length = num.length();
            SpannableString spannableString = new SpannableString(num);
            // Example: "12" gets one span over indices 0 to 2, exclusive at both ends so text
            // inserted at the edges does not take the style.
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if building the span throws; callers then receive null.
        return null;
    }

    /**
     * 替换自定义的适配器数据
     *
     * @param position 替换数据的位置
     * @param bean     对应数据的实体类
     */
    public void replaceItem(int position, PublicWelfareBean.PublicWelfare bean) {
        // position is a data index; adding the header count gives the adapter row to refresh, e.g.
        // data index 0 with one header refreshes row 1.
        getData().set(position, bean);
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * Use this constructor when sign-in mode needs roleId for the teaching button.
     */
    public SpeciaWelfareAdapter(int viewMode, String roleId) {
        super(0);
        this.viewMode = viewMode;
        this.roleId = roleId;
    }
}
