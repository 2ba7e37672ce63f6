/*
 * Binds course rows for a student's course list, where one adapter instance serves a single list
 * mode fixed at construction and each row's look depends on that mode plus the row's course type
 * and status strings. Each bind in convert either lays skeleton placeholders over the row while
 * loading or clears them. It then fills the bottom action buttons through bindStatusViews, the
 * title, cover, type badge and time lines, the apply button through bindApplyStatus, and the tap
 * forwarding through bindClickListeners. Every forwarded tap goes to one
 * IMineCourseAdapterClickListener along with the row position, the bean and the stored mode.
 */
package com.pridavan.dyzx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.interfaces.IMineCourseAdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.course.MineCourseItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MineCourseListAdapter extends BaseQuickAdapter<MineCourseListBean.DataListBean.RowsBean, BaseViewHolder> {
    /**
     * Receives every forwarded tap; when it is null, taps are still reported to tracking but
     * otherwise ignored.
     */
    private IMineCourseAdapterClickListener clickListener;
    /**
     * Modes 1 and 2 are stored as given, while the constructor stores 3 as 99 and 4 as 100; every
     * branch in convert and bindStatusViews compares against these stored values. The default 1 is
     * always overwritten by the constructor.
     */
    private int mode=1;
    public MineCourseListAdapter(IMineCourseAdapterClickListener onClickListener, int mode) {
        // Layout id 0 is never inflated, because createBaseViewHolder builds the row view in code.
        super(0);
        this.clickListener = onClickListener;
        //单独处理
        if(mode == 3){
            // Mode 3 is routed to the attended-list branches (99) and mode 4 to the dropped-course
            // branches (100) used further down.
            mode = 99;
        }else if(mode == 4){
            mode = 100;
        }
        this.mode=mode;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a fresh MineCourseItemView, so each id looked up in convert must
        // exist inside that view.
        MineCourseItemView tempView = new MineCourseItemView(getContext());
        return super.createBaseViewHolder(tempView);
    }

    /**
     * Read on every bind, so a change only affects rows bound afterwards; the list needs a refresh
     * to switch between skeleton and content.
     */
    private boolean loading = false;
    /**
     * Shared across all rows: each skeleton bind adds one Broccoli, and the first non-loading bind
     * removes every one of them, not only the current row's.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    @Override
    protected void convert(final BaseViewHolder helper, final MineCourseListBean.DataListBean.RowsBean bean) {
        // A null bean returns early and leaves the recycled row showing whatever it was last bound
        // with.
        if (bean == null) {
            return;
        }
        MineCourseItemView itemView= (MineCourseItemView)helper.itemView;
        LinearLayout llay = helper.getView(R.id.mine_course_bottom_llay);
        TextView canMianze = helper.getView(R.id.tv_study_offline_class_teaching);
        // While loading, the bottom actions and the apply button are hidden, and the seven listed
        // child views get placeholders; none of the bean's data is bound.
        if (loading) {
            llay.setVisibility(View.GONE);
            canMianze.setVisibility(View.GONE);
            Broccoli tempBroccoli = new Broccoli();
            tempBroccoli.addPlaceholders(itemView
                    , R.id.mine_course_hint_tv, R.id.mine_course_title_tv, R.id.mine_course_img_iv, R.id.mine_course_course_type_tv, R.id.mine_course_get_time_tv
                    , R.id.mine_course_address_tv, R.id.course_issue_course_btn_tv);
            tempBroccoli.show();
            placeholders.add(tempBroccoli);
            return;
        }else {
            // Clearing every stored placeholder here means the whole list's skeletons go away as
            // soon as any row binds real data.
            if(placeholders!=null) {
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }
        final RelativeLayout leftRLay = helper.getView(R.id.mine_course_course_left_rlay);
        RelativeLayout right_rlay = helper.getView(R.id.mine_course_right_rlay);
        TextView left_tv
                = helper.getView(R.id.mine_course_course_left_tv);
        TextView leftbtn_cm_tv
                = helper.getView(R.id.mine_course_left_btn_cm_tv);
        TextView right_tv
                = helper.getView(R.id.mine_course_right_tv);
        View line_tv = helper.getView(R.id.mine_course_line_tv);
        ImageView courseImageTypeView = helper.getView(R.id.course_issue_course_btn_tv);
        // Shown again because the loading branch hides it, and bindStatusViews only hides it for
        // some course types.
        llay.setVisibility(View.VISIBLE);
        // Argument order is the contract with bindStatusViews, which reads the views by index 0 to
        // 6. leftRLay becomes its more layout and right_rlay its sign layout, left_tv and right_tv
        // are their labels, and leftbtn_cm_tv is the remaining-places label.
        bindStatusViews(getContext(), bean, llay, leftRLay, right_rlay, left_tv, line_tv, right_tv,leftbtn_cm_tv);
        TextView hintTv = helper.getView(R.id.mine_course_hint_tv);
        hintTv.setVisibility(View.GONE);

        //设置徽章
        if (2 == mode) {
            //待参课
            hintTv.setVisibility(View.GONE);
            hintTv.setTextColor(getContext().getResources().getColor(R.color.color_ff9A08));
            hintTv.setText("期待您的参课");
        } else if (99 == mode) {
            hintTv.setVisibility(View.GONE);
            //已参课显示下次报名提示
            String showText = "";
            //除了线上申请专业课和线上继续学习的课程，剩余其它课程都不需要显示提示
            if ("1".equals(bean.getCourseType())) {
                // In mode 99 the hint text depends on course type: type 1 gets the next-enrolment
                // text, types 4 and 5 get the continue-study text, and any other type gets an
                // empty string.
                hintTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                showText = "期待你的下次报名";
            }else
            if ("4".equals(bean.getCourseType())||"5".equals(bean.getCourseType())) {
                hintTv.setTextColor(getContext().getResources().getColor(R.color.color_9cad62));
                showText = "期待你的继续学习";
            }else {
                hintTv.setVisibility(View.GONE);
                showText = "";
            }
            hintTv.setText(showText);

        } else if (100 == mode) {
            //退课列表
            hintTv.setVisibility(View.GONE);
            hintTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            hintTv.setText("退课中");
        }
        if (2 == mode) {
            hintTv.setVisibility(View.GONE);
        }

        //课程名称
        TextView title_tv = helper.getView(R.id.mine_course_title_tv);
        // Type 5 rows use only the schedule number as the title; all other types append it to the
        // course name, e.g. name "A" and schedule "3" give "A3".
        if("5".equals(bean.getCourseType())) {
            title_tv.setText(bean.getScheduleNum());
        }else {
            title_tv.setText(bean.getCourseName() + bean.getScheduleNum());
        }
        //课程缩略图
        RoundedImagView imgIv = helper.getView(R.id.mine_course_img_iv);
        // The cover is loaded center-cropped through GlideImageUtils, with a light grey color
        // resource passed for the error case.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getDetailCoverImg(), imgIv, R.color.color_f5f5f5);

        //课程类型
        String typeText = "";
        // Maps course types 1 to 5 to a label and a badge image, with types 2, 3 and 4 sharing one
        // badge; any other value leaves the label empty and sets no badge.
        if ("1".equals(bean.getCourseType())) {
            typeText = "线下课";
            courseImageTypeView.setBackgroundResource(R.mipmap.mine_course_xxk);
        } else if ("2".equals(bean.getCourseType())) {
            typeText = "公益课";
            courseImageTypeView.setBackgroundResource(R.mipmap.mine_course_pxy);
        } else if ("3".equals(bean.getCourseType())) {
            typeText = "传爱课";
            courseImageTypeView.setBackgroundResource(R.mipmap.mine_course_pxy);
        } else if ("4".equals(bean.getCourseType())) {
            typeText = "服务课";
            courseImageTypeView.setBackgroundResource(R.mipmap.mine_course_pxy);
        } else if ("5".equals(bean.getCourseType())) {
            typeText = "专业课";
            courseImageTypeView.setBackgroundResource(R.mipmap.mine_course_zyk);
        }
        TextView course_type_tv
                = helper.getView(R.id.mine_course_course_type_tv);
        course_type_tv.setText(typeText);

        TextView get_time_tv
                = helper.getView(R.id.mine_course_get_time_tv);
        TextView addressTv
                = helper.getView(R.id.mine_course_address_tv);
        // The address line starts hidden and is only shown by the sign-in branches below for modes
        // 2 and 99.
        addressTv.setVisibility(View.GONE);
        get_time_tv.setVisibility(View.VISIBLE);


        // Time line per mode: mode 1 shows the gain date. Modes 2 and 99 show the gain date for
        // types 4 and 5 and a sign-in time plus address otherwise. Mode 100 shows the drop time
        // with no icon.
        if(1==mode) {
            //已获得
            String showText = "资产获得时间：" + bean.getGainDate();
            setTextWithIcon(getContext(), get_time_tv, R.drawable.specia_coure_icon, showText);
        }else if(2==mode) {
            if("4".equals(bean.getCourseType()) || "5".equals(bean.getCourseType())){
                //显示资产获得时间
                String showText = "资产获得时间：" + bean.getGainDate();
                setTextWithIcon(getContext(), get_time_tv, R.drawable.specia_coure_icon, showText);
            }else {
                //显示签到时间,带地址
                String showText = "签到时间：" + bean.getSignTime();
                setTextWithIcon(getContext(), get_time_tv, R.mipmap.mine_course_time, showText);
                addressTv.setVisibility(View.VISIBLE);
                showText = "签到地点：" + bean.getClassAddress();
                setTextWithIcon(getContext(), addressTv, R.mipmap.mine_course_dz, showText);
            }
        }else if(99==mode) {
            if("4".equals(bean.getCourseType()) || "5".equals(bean.getCourseType())){
                //显示参课时间
                String showText = "参课时间：" + bean.getGainDate();
                setTextWithIcon(getContext(), get_time_tv, R.drawable.specia_coure_icon, showText);
            }else {
                //显示签到时间,带地址
                String showText = "签到时间：" + bean.getGainDate();
                setTextWithIcon(getContext(), get_time_tv, R.mipmap.mine_course_time, showText);
                addressTv.setVisibility(View.VISIBLE);
                showText = "签到地点：" + bean.getClassAddress();
                setTextWithIcon(getContext(), addressTv, R.mipmap.mine_course_dz, showText);
            }
        }else if(100==mode) {
            //退课列表
            String showText = "退课时间：" + bean.getDropCourseTime();
            // Icon 0 makes setTextWithIcon set only the text.
            setTextWithIcon(getContext(), get_time_tv, 0, showText);
        }
        // The apply button appears only in mode 2 for type 1 courses whose schedule status is "1".
        // It is bound with an empty end time, so bindApplyStatus never hides it by date here.
        if (2 == mode && "1".equals(bean.getCourseType()) && "1".equals(bean.getScheduleStatus())) {
            canMianze.setVisibility(View.VISIBLE);
            bindApplyStatus(canMianze, bean.getCourseType(), bean.getConferenceApplyStatus(), "");
            canMianze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    // Only the not-yet-applied status "-1" forwards the tap. The position is read
                    // at click time, unlike bindClickListeners, which captures it when the row is
                    // bound.
                    if (clickListener != null && "-1".equals(bean.getConferenceApplyStatus())) {
                        clickListener.onAdapterClick(helper.getLayoutPosition(), v, bean, mode);
                    }
                }
            });
        } else {
            canMianze.setVisibility(View.GONE);
        }

        //点击事件
        bindClickListeners(helper.getLayoutPosition(),bean,leftRLay,right_rlay);

    }

    /**
     * Attaches identical forwarding listeners to the two layouts passed as views[0] and views[1];
     * the listener tells them apart by the clicked View. position is fixed at bind time, so a row
     * that moves without being rebound reports its old position.
     */
    private void bindClickListeners(final int position, final MineCourseListBean.DataListBean.RowsBean bean, Object... views) {
        // A call with fewer than two views would throw ArrayIndexOutOfBoundsException on the casts
        // below; the one caller passes exactly two.
        if (views == null) {
            return;
        }

        RelativeLayout leftLayout = (RelativeLayout) views[0];
        RelativeLayout rightLayout = (RelativeLayout) views[1];
        if (leftLayout == null || rightLayout == null) {
            return;
        }
        //课程详情
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to GrowingIO auto-tracking before forwarding it.
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, v, bean, mode);
                }
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, v, bean, mode);
                }
            }
        });
    }
    /**
     * 显示申请，审核中，已录入等
     */
    public void bindApplyStatus(TextView tvStatus, String courseType, String status ,String endTime) {
        if (tvStatus == null) {
            return;
        }
        // The default label and red style cover null, empty, "-1" and any status not listed; "1",
        // "2" and "10" switch to the grey style with their own labels.
        String text = "申请助教会务";
        boolean isDefaultStyle = true;
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "-1":
                    isDefaultStyle = true;
                    break;

                case "1":
                    //已录入
                    text = "已录入";
                    isDefaultStyle = false;
                    break;

                case "2":
                    //已申请
                    text = "已申请";
                    isDefaultStyle = false;
                    break;
                case "10":
                    //审批中
                    text = "审批中";
                    isDefaultStyle = false;
                    break;
            }
        }
        if (isDefaultStyle) {
            //默认状态，申请
            tvStatus.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
        } else {
            tvStatus.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        tvStatus.setText(text);
        // An empty end time skips the date check. A non-empty one that DateUtils2 does not judge
        // to be in the future hides the button, and nothing in this method makes it visible again.
        if(!TextUtils.isEmpty(endTime)) {
            boolean isFutureTime = DateUtils2.isFutureTime(endTime);
            if(!isFutureTime) {
                tvStatus.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Shows the remaining-places label; e.g. "5" gives 剩余名额5, and "-2" is clamped to 剩余名额0. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException, and an empty value
     * leaves the label visible with its previous text.
     */
    private void setSurplusNumber(TextView tv , MineCourseListBean.DataListBean.RowsBean bean){
        tv.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(bean.getSurplusNumber())) {
            int number = Integer.parseInt(bean.getSurplusNumber());
            if(number<0){
                number=0;
            }
            tv.setText("剩余名额"+number);
        }
    }
    /**
     * Decides which of the two bottom buttons show, along with their labels, colors and
     * backgrounds, from the mode and the bean's status strings. The deposit case takes priority
     * over every mode.
     */
    private void bindStatusViews(
            Context context,
            MineCourseListBean.DataListBean.RowsBean bean,
            Object... views
    ) {
        if (views == null) {
            return;
        }
        LinearLayout bottomLayout = (LinearLayout) views[0];
        RelativeLayout moreLayout = (RelativeLayout) views[1];
        RelativeLayout signLayout = (RelativeLayout) views[2];
        TextView signTextViews = (TextView) views[3];
        View lineView = (View) views[4];
        TextView signTextViewc = (TextView) views[5];
        TextView surplusNumber = (TextView) views[6];
        // Hidden first on every bind and shown again only by the mode 1 overdue branch.
        surplusNumber.setVisibility(View.GONE);
        // Deposit flag "1" with pay status "2" shows only the grey notice in the left button and
        // returns before any mode logic runs.
        if(TextUtils.equals("1",bean.getIsDepositFee()) && TextUtils.equals("2",bean.getPayStatus())){
            moreLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            signLayout.setVisibility(View.GONE);
            String statusText = "您已支付定金，请尽快补缴尾款";
            signTextViews.setText(statusText);
            signTextViews.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            moreLayout.setBackgroundResource(R.drawable.shape_round_eeeeee_45);
            return;
        }
        // In mode 1, schedule flag "1" gives the red overdue button with remaining places, plus an
        // orange sign-in button for type 1 courses with on-site sign-in "1"; any other flag gives
        // the grey expect text.
        if (1 == mode) {
            moreLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            signLayout.setVisibility(View.GONE);
           if("1".equals(bean.getScheduleFlag())){
               signTextViews.setText(R.string.mine_course_on_line_overdue_text);
               signTextViews.setTextColor(ContextCompat.getColor(context, R.color.white));
               if("1".equals(bean.getCourseType()) && "1".equals(bean.getSignInOnSite())){
                   lineView.setVisibility(View.GONE);
                   signLayout.setVisibility(View.VISIBLE);
                   signTextViewc.setText(R.string.mine_course_the_sign_in_text);
                   signTextViewc.setTextColor(ContextCompat.getColor(context, R.color.white));
                   signLayout.setBackgroundResource(R.drawable.shape_round_eb9735_45);
               }
               moreLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
               setSurplusNumber(surplusNumber,bean);
           }else{
               moreLayout.setVisibility(View.VISIBLE);
               lineView.setVisibility(View.GONE);
               signLayout.setVisibility(View.GONE);
               signTextViews.setText(R.string.mine_course_expect_text);
               signTextViews.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
               moreLayout.setBackgroundResource(R.drawable.shape_round_eeeeee_45);
           }
        } else if (2 == mode ) {
            // In mode 2, type 1 with flag "1" gets two buttons (change date and sign-in); without
            // the flag it gets a single orange sign-in button.
            if ("1".equals(bean.getCourseType())) {
                bottomLayout.setVisibility(View.VISIBLE);
                if ("1".equals(bean.getFlag())) {
                    moreLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    signLayout.setVisibility(View.VISIBLE);
                    signTextViews.setText(R.string.mine_course_course_change_the_date_text);
                    signTextViews.setTextColor(ContextCompat.getColor(context, R.color.white));
                    signTextViewc.setText(R.string.mine_course_the_sign_in_text);
                    signTextViewc.setTextColor(ContextCompat.getColor(context, R.color.white));
                    signLayout.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                    moreLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    signLayout.setVisibility(View.GONE);
                    signTextViews.setText(R.string.mine_course_the_sign_in_text);
                    signTextViews.setTextColor(ContextCompat.getColor(context, R.color.white));
                    moreLayout.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                }

            }else
            if("5".equals(bean.getCourseType()) ||"4".equals(bean.getCourseType())){
                bottomLayout.setVisibility(View.VISIBLE);
                // Only type 4 with flag "1" gets the change-date button beside join-now; type 5
                // always gets the single join-now button.
                if("1".equals(bean.getFlag()) && "4".equals(bean.getCourseType())) {
                    moreLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    signLayout.setVisibility(View.VISIBLE);
                    signTextViews.setText(R.string.mine_course_course_change_the_date_text);
                    signTextViews.setTextColor(ContextCompat.getColor(context, R.color.white));
                    signTextViewc.setText(R.string.mine_course_on_line_atonce_text);
                    signTextViewc.setTextColor(ContextCompat.getColor(context, R.color.white));
                    signLayout.setBackgroundResource(R.drawable.shape_round_eb9735_45);
                    moreLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                }else {
                    moreLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    signLayout.setVisibility(View.GONE);
                    signTextViews.setText(R.string.mine_course_on_line_atonce_text);
                    signTextViews.setTextColor(ContextCompat.getColor(context, R.color.white));
                    moreLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                }
            }else{
                // Course types other than 1, 4 and 5 hide the whole bottom bar in mode 2.
                bottomLayout.setVisibility(View.GONE);
            }
        }else {
            // Modes 99, 100 and any other value: types 4 and 5 get a red continue button on the
            // right, and type 4 also shows an outlined group-code button with an icon on the left.
            // All other types hide the bar.
            if("4".equals(bean.getCourseType()) || "5".equals(bean.getCourseType())){
                moreLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);
                if("4".equals(bean.getCourseType())){
                    moreLayout.setVisibility(View.VISIBLE);
                    signTextViews.setText("查看群码");
                    signTextViews.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
                    signTextViews.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(16));
                    signTextViews.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_ewm, 0, 0, 0);
                    moreLayout.setBackgroundResource(R.drawable.shape_round_box_eb4035_45);
                }
                signTextViewc.setText(R.string.mine_course_on_line_goon_text);
                signTextViewc.setTextColor(ContextCompat.getColor(context, R.color.white));
                signLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
            }else{
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Icon 0 sets only the text and leaves any existing compound drawable untouched; any other
     * icon is placed at the start with padding from TrackingCodes.dpInPixels.get(5).
     */
    private void setTextWithIcon(Context context, TextView tv, int iconRes, String text) {
        if (iconRes == 0) {
            tv.setText(text);
        } else {
            tv.setText(text);
            tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    /**
     * Set before refreshing the list, since convert checks it on every bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
