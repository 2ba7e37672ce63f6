/*
 * Binds coupon rows into FamCouponListItemView rows. While loading, convert covers every coupon
 * view with Broccoli placeholders. Otherwise it removes all collected placeholders and fills in
 * the amount, name, validity period, holder name and an optional remark. It then calls
 * bindUseStatusStyle to restyle the row as used, stopped/invalid or normal, and finally hides the
 * source label and replaces the source text with a fixed notice. The order matters:
 * bindUseStatusStyle runs after the generic texts so it can overwrite the time line and the holder
 * label for used coupons. setLoading and setRemarkType change only rows bound afterwards.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamCouponListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.famcoupon.FamCouponListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 优惠券列表
 */
public class FamCouponListAdapter extends BaseQuickAdapter<FamCouponListBean.DataBean.RowsBean, BaseViewHolder> {
    // 是否是加载中
    private boolean loading = false;
    /**
     * Only value 1 lets a non-empty remark show; any other value hides the remark view on every
     * row.
     */
    private int remarkType = 1;

    /**
     * Created up front so a loading bind can add to it without a null check; the non-loading
     * branch empties it.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    /**
     * Layout id 0 because createBaseViewHolder supplies a FamCouponListItemView instead of
     * inflating a layout.
     */
    public FamCouponListAdapter() {
        super(0);
    }

    // 根据使用状态设置样式
    private void bindUseStatusStyle(BaseViewHolder helper, FamCouponListBean.DataBean.RowsBean item) {
        // All styled views are looked up on each bind, because every branch below must reset their
        // colors on recycled rows.
        TextView couponAmountUnitTv = helper.getView(R.id.fam_coupon_item_amount_unit_tv);
        TextView couponAmountTv = helper.getView(R.id.fam_coupon_item_amount_tv);
        TextView couponTitleTv = helper.getView(R.id.fam_coupon_item_title_tv);
        TextView timeTv = helper.getView(R.id.fam_coupon_item_time_tv);
        TextView regulationTv = helper.getView(R.id.fam_coupon_item_regulations_tv);
        TextView sourceTv = helper.getView(R.id.fam_coupon_item_source_tv);
        TextView sourceTextTv = helper.getView(R.id.fam_coupon_item_source_text_tv);
        TextView getPersonTv = helper.getView(R.id.fam_coupon_item_get_person_tv);
        TextView getPersonTextTv = helper.getView(R.id.fam_coupon_item_get_person_text_tv);
        TextView useTv = helper.getView(R.id.fam_coupon_item_use_tv);
        LinearLayout parentLlay = helper.getView(R.id.fam_coupon_item_parent_llay);
        View dottedLineIv = helper.getView(R.id.fam_coupon_item_dotted_line_iv);
        TextView useCourseTv = helper.getView(R.id.fam_coupon_item_use_course_tv);

        // When the update time contains a colon, its last eight characters are dropped, so a value
        // ending in "12:30:45" loses that time part before it is shown with 使用.
        String updateTimeStr = item.getUpdateTime();
        if (!TextUtils.isEmpty(updateTimeStr) && updateTimeStr.contains(":")) {
            updateTimeStr = StringUtils.substring(item.getUpdateTime(), 0, item.getUpdateTime().length() - 8);
        }
        // A used coupon replaces the validity period set in convert with the usage time, shows the
        // order it was spent on, and relabels the holder as 使用人.
        if (!TextUtils.isEmpty(item.getUseStatus()) && "1".equals(item.getUseStatus())) {
            useTv.setText("已使用");
            useTv.setVisibility(View.VISIBLE);
            regulationTv.setVisibility(View.GONE);
            useCourseTv.setVisibility(View.VISIBLE);
            timeTv.setText(updateTimeStr+"使用");
            useCourseTv.setText("该券已用在"+item.getOrderContent()+"购买");
            getPersonTv.setText("使用人:");

            couponAmountUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            couponAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            couponTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            timeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            regulationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            sourceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            sourceTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            getPersonTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            getPersonTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            parentLlay.setBackgroundResource(R.drawable.shape_round_f8f8f8_6);
            dottedLineIv.setBackgroundResource(R.drawable.shape_horizontal_33333333_line1);
        } else if (!TextUtils.isEmpty(item.getUseStatus()) && ("2".equals(item.getUseStatus()) || "3".equals(item.getUseStatus()))) {
            if ("2".equals(item.getUseStatus())) {
                useTv.setText("已停止");
            } else if ("3".equals(item.getUseStatus())) {
                useTv.setText("已失效");
            }
            useTv.setVisibility(View.VISIBLE);
            useCourseTv.setVisibility(View.INVISIBLE);
            regulationTv.setVisibility(View.GONE);
            couponAmountUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            couponAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            couponTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            timeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            regulationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            sourceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            sourceTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            getPersonTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            getPersonTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            parentLlay.setBackgroundResource(R.drawable.shape_round_f8f8f8_6);
            dottedLineIv.setBackgroundResource(R.drawable.shape_horizontal_33333333_line1);
        } else { // 正常的情况
            useTv.setVisibility(View.GONE);
            useCourseTv.setVisibility(View.GONE);
            regulationTv.setVisibility(View.VISIBLE);

            couponAmountUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            couponAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            couponTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8c312a));
            timeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            regulationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            sourceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            sourceTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8c312a));
            getPersonTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            getPersonTextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            parentLlay.setBackgroundResource(R.drawable.shape_round_gradual_ffdcab_6);
            dottedLineIv.setBackgroundResource(R.drawable.shape_horizontal_338c312a_line1);
        }

        TextView remarkTv = helper.getView(R.id.fam_coupon_item_remark_tv);
        // The remark copies the time view's color, so it must be read after the branches above
        // have set that color.
        remarkTv.setTextColor(timeTv.getCurrentTextColor());
    }

    @Override
    protected void convert(BaseViewHolder helper, FamCouponListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }

        // The cast holds because createBaseViewHolder always wraps a FamCouponListItemView.
        FamCouponListItemView itemView = (FamCouponListItemView) helper.itemView;
        // One placeholder set per loading bind, covering texts, the background layout and the
        // dotted line, is kept for later removal.
        if (this.loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.fam_coupon_item_amount_unit_tv, R.id.fam_coupon_item_amount_tv, R.id.fam_coupon_item_title_tv, R.id.fam_coupon_item_time_tv
                    , R.id.fam_coupon_item_regulations_tv, R.id.fam_coupon_item_source_tv, R.id.fam_coupon_item_source_text_tv, R.id.fam_coupon_item_get_person_tv
                    , R.id.fam_coupon_item_use_tv, R.id.fam_coupon_item_use_course_tv, R.id.fam_coupon_item_parent_llay, R.id.fam_coupon_item_dotted_line_iv, R.id.fam_coupon_item_get_person_text_tv);
            broccoli.show();
            this.placeholders.add(broccoli);
        } else {
            // Clears placeholders on all rows before real data is written, then empties the list
            // so each set is removed only once.
            if (this.placeholders != null) {
                for (Broccoli broccoli : this.placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                this.placeholders.clear();
            }


            TextView couponRegulationTipTv = helper.getView(R.id.fam_coupon_item_regulations_tv);
            // Puts the right-arrow icon at the end of the regulations text; it is set on each real
            // bind.
            couponRegulationTipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_right_arrows_icon, 0);

            // The amount goes through CommonUtils.formatCount before display.
            helper.setText(R.id.fam_coupon_item_amount_tv, CommonUtils.formatCount(item.getCouponAmount()));
            helper.setText(R.id.fam_coupon_item_title_tv, item.getCouponName());
            // Shows start and end joined by " - "; bindUseStatusStyle overwrites this line for
            // used coupons.
            helper.setText(R.id.fam_coupon_item_time_tv, item.getStartTime() + " - " + item.getEndTime());

            // This source text is later replaced by the fixed notice after bindUseStatusStyle.
            helper.setText(R.id.fam_coupon_item_source_text_tv, item.getOrderContent());
            helper.setText(R.id.fam_coupon_item_get_person_text_tv, item.getStudentName());
            // The label is reset on each bind because the used-coupon branch changes it to 使用人 and
            // rows are recycled.
            helper.setText(R.id.fam_coupon_item_get_person_tv, "获取人:");
            TextView remarkTv = helper.getView(R.id.fam_coupon_item_remark_tv);
            String remarkStr = item.getRemark();
            // The remark shows only when remarkType is 1 and the remark is non-empty; otherwise
            // the view is hidden, so stale remarks do not survive recycling.
            if (remarkType == 1 && !TextUtils.isEmpty(remarkStr)) {
                remarkTv.setText(remarkStr);
                remarkTv.setVisibility(View.VISIBLE);
            } else {
                remarkTv.setVisibility(View.GONE);
            }

            // Must run after the texts above, since it overrides the time and holder label and
            // derives the remark color.
            bindUseStatusStyle(helper, item);

            // The source label is hidden, and the source text is overwritten with the fixed
            // no-refund notice on every row.
            View couponSourceView = helper.getView(R.id.fam_coupon_item_source_tv);
            couponSourceView.setVisibility(View.GONE);
            helper.setText(R.id.fam_coupon_item_source_text_tv, "优惠券一经报名使用，不退不换");
        }


    }

    /**
     * Only affects rows bound after the change; rows already on screen keep their current state
     * until rebound.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Pass 1 to show remarks; any other value hides them on rows bound afterwards.
     */
    public void setRemarkType(int type) {
        this.remarkType = type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, so convert can cast helper.itemView to FamCouponListItemView.
        return super.createBaseViewHolder(new FamCouponListItemView(getContext()));
    }
}
