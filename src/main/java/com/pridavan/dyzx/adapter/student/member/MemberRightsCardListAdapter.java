/*
 * Renders member rights cards into MemberRightsCardListItemView rows. Texts and prices come from
 * each item; header images and buy-button colors come from the adapter-wide cardType and maxSize.
 * After the purchased-state labels, convert runs applyCardStyle, then bindFinalPayment, which sets
 * the price and final-payment text, then adjustPriceLayout. adjustPriceLayout hides the payment
 * area and moves the learner count when purchaseStatus is "0". Each step overrides part of the one
 * before it, so changing their order changes what is shown.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.member.MemberRightsCardListItemView;

import www.yishanxiang.R;

public class MemberRightsCardListAdapter extends BaseQuickAdapter<MemberClassBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * A card type code set at construction. It selects header images and button colors in
     * applyCardStyle, and an unlisted code leaves both unchanged.
     */
    private String cardType;
    /**
     * When true, the header uses the taller 178/343 ratio and the max image variants. The field is
     * read at bind time.
     */
    private boolean maxSize = false;

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {

        MemberRightsCardListItemView memberRightsCardListItemView = new MemberRightsCardListItemView(getContext());

        return super.createBaseViewHolder(memberRightsCardListItemView);
    }

    public MemberRightsCardListAdapter(String cardType) {
        super(0);
        this.cardType = cardType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberClassBean.DataBean.ListBean item) {

        // A null item returns early, so the reused row keeps whatever it was last bound with.
        if (null == item) {
            return;
        }

        MemberRightsCardListItemView memberRightsCardListItemView = (MemberRightsCardListItemView) helper.itemView;
        memberRightsCardListItemView.topCardContent.setText(item.getRemark());
        // nmbPeeeTv and nmberTv get the same learner-count text; updateDepositState decides which
        // of the two is visible.
        memberRightsCardListItemView.nmbPeeeTv.setText(item.getLearnCount() + "人次学习");
        memberRightsCardListItemView.rightLeabTv.setText(item.getRangeName());
        memberRightsCardListItemView.topCardTitleTv.setText(item.getRightsName());
        memberRightsCardListItemView.nmberTv.setText(item.getLearnCount() + "人次学习");
        // The deposit area shows the minimum deposit with a trailing suffix, while rightPriceTv
        // shows the full learn price.
        memberRightsCardListItemView.earnPriceTv.setText("¥" + CommonUtils.formatCount(item.getMinDepositPrice()) + "起");
        memberRightsCardListItemView.rightPriceTv.setText("¥" + CommonUtils.formatCount(item.getLearnPrice()));

        // This runs before the purchased-state block, which may hide joinTv again after this step
        // made it visible.
        updateDepositState(memberRightsCardListItemView, item);

        //是否拥有 权益 1-是 0-否
        if (TextUtils.equals("1", item.getIsHavingRights())) {
            memberRightsCardListItemView.joinTv.setText("再次购买");
            memberRightsCardListItemView.leabTv.setText("已购");
            memberRightsCardListItemView.leabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_3e3e3e_8);
            memberRightsCardListItemView.leabTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            memberRightsCardListItemView.joinTv.setVisibility(View.INVISIBLE);
        } else {
            memberRightsCardListItemView.joinTv.setText("立即购买");
            memberRightsCardListItemView.leabTv.setText("未购");
            memberRightsCardListItemView.leabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_ffffff_8);
            memberRightsCardListItemView.leabTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73833));
        }
        // The range label is hidden when the range name is null or empty.
        if (TextUtils.isEmpty(item.getRangeName())) {
            memberRightsCardListItemView.rightLeabTv.setVisibility(View.GONE);
        } else {
            memberRightsCardListItemView.rightLeabTv.setVisibility(View.VISIBLE);
        }
        applyCardStyle(memberRightsCardListItemView.imgView, memberRightsCardListItemView);
        // adjustPriceLayout runs last, so for purchaseStatus "0" its hiding of the button and
        // price overrides the visibility set earlier.
        bindFinalPayment(memberRightsCardListItemView, item);
        adjustPriceLayout(memberRightsCardListItemView, item);
    }

    private void applyCardStyle(ImageView imgIv, MemberRightsCardListItemView itemView) {
        int screenWidth = ScreenUtils2.getScreenWidth(getContext());
        // Example: on a 1080 px screen where 32 dp is 96 px, the image is 984 px wide. Its height
        // is 984*168/343 = 481 px, or 984*178/343 = 510 px with maxSize, because integer division
        // truncates.
        int imgViewPaddingH = (ScreenUtils2.dp2px(getContext(), 32.0F));
        int imgViewDrawW = screenWidth - imgViewPaddingH;
        int imgViewDrawH = (imgViewDrawW * 168 / 343);
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) imgIv.getLayoutParams();
        imgLp.height = imgViewDrawH;
        if (maxSize) {
            imgViewDrawH = (imgViewDrawW * 178 / 343);
            imgLp.height = imgViewDrawH;
        }
        // Codes "10" and "3" share the same images and colors; any code not listed keeps the image
        // and button style the view already had.
        switch (cardType) {
            case "10":
            case "3":
                itemView.imgView.setImageResource(R.mipmap.member_365_top_img_list);
                if (maxSize) {
                    itemView.imgView.setImageResource(R.mipmap.member_365_top_max_img);
                }
                itemView.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc3c3_50);
                itemView.joinTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f52b26));
                break;
            case "1":
                itemView.imgView.setImageResource(R.mipmap.member_zyjz_top_img_list);
                if (maxSize) {
                    itemView.imgView.setImageResource(R.mipmap.member_zyjz_top_max_img);
                }
                itemView.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffdcc3_50);
                itemView.joinTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f56626));
                break;
            case "2":
                itemView.imgView.setImageResource(R.mipmap.member_zpjx_top_img_list);
                if (maxSize) {
                    itemView.imgView.setImageResource(R.mipmap.member_zpjx_top_max_img);
                }
                itemView.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc9d4_50);
                itemView.joinTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f22b60));
                break;
            case "4":
                itemView.imgView.setImageResource(R.mipmap.member_zg_top_img_list);
                if (maxSize) {
                    itemView.imgView.setImageResource(R.mipmap.member_zg_top_max_img);
                }
                itemView.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffd6cc_50);
                itemView.joinTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c73313));
                break;
        }
    }

    private void adjustPriceLayout(MemberRightsCardListItemView view, MemberClassBean.DataBean.ListBean item) {
        // Any purchaseStatus other than "0", including null, counts as having the payment area.
        boolean hasFinal = !TextUtils.equals("0", item.getPurchaseStatus());
        RelativeLayout.LayoutParams leaprLp = (RelativeLayout.LayoutParams) view.nmbPeeeTv.getLayoutParams();
        if (hasFinal) {
            view.leftBtnLlay.setVisibility(View.VISIBLE);
            view.rightBtnLlay.setVisibility(View.VISIBLE);
            // Rules from the other branch are removed first because the same layout params object
            // is reused across binds; without that, the left-edge and right-of alignments could
            // both apply.
            leaprLp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leaprLp.removeRule(RelativeLayout.ALIGN_BOTTOM);
            leaprLp.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_tv);
            leaprLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_price_tv);
            leaprLp.leftMargin = TrackingCodes.dpInPixels.get(5);
            leaprLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
            view.nmbPeeeTv.setLayoutParams(leaprLp);
        } else {
            // With no payment area, the learner count moves to the left edge and lines up with the
            // bottom of the header image.
            view.joinTv.setVisibility(View.INVISIBLE);
            view.leftBtnLlay.setVisibility(View.INVISIBLE);
            view.rightBtnLlay.setVisibility(View.INVISIBLE);
            view.priceUnitTv.setVisibility(View.GONE);
            view.priceTv.setVisibility(View.GONE);
            leaprLp.removeRule(RelativeLayout.RIGHT_OF);
            leaprLp.removeRule(RelativeLayout.ALIGN_BOTTOM);
            leaprLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            leaprLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_img_iv);
            leaprLp.leftMargin = TrackingCodes.dpInPixels.get(16);
            leaprLp.bottomMargin = TrackingCodes.dpInPixels.get(15) + TrackingCodes.dpInPixels.get(2);
            view.nmbPeeeTv.setLayoutParams(leaprLp);
        }
    }

    private void updateDepositState(MemberRightsCardListItemView view, MemberClassBean.DataBean.ListBean item) {
        // All six views are reset to the default first because rows are reused; the deposit layout
        // is only applied after that.
        view.joinTv.setVisibility(View.VISIBLE);
        view.priceUnitTv.setVisibility(View.VISIBLE);
        view.priceTv.setVisibility(View.VISIBLE);
        view.nmbPeeeTv.setVisibility(View.VISIBLE);
        view.nmberTv.setVisibility(View.GONE);
        view.earnBtnLay.setVisibility(View.GONE);
        // Only deposit-fee items (isDepositFee 1) that the user does not yet own go further; all
        // others keep the default layout.
        if (item.getIsDepositFee() != 1
                || TextUtils.equals("1", item.getIsHavingRights())) {
            return;
        }
        // With payStatus "1", the buy button, the price and nmbPeeeTv are hidden, and nmberTv and
        // the deposit button area are shown.
        if (TextUtils.equals("1", item.getPayStatus())) {
            view.joinTv.setVisibility(View.GONE);
            view.priceUnitTv.setVisibility(View.GONE);
            view.priceTv.setVisibility(View.GONE);
            view.nmbPeeeTv.setVisibility(View.GONE);
            view.nmberTv.setVisibility(View.VISIBLE);
            view.earnBtnLay.setVisibility(View.VISIBLE);
        }
    }

    private void bindFinalPayment(MemberRightsCardListItemView view, MemberClassBean.DataBean.ListBean item) {
        // priceTv always gets the learn price, though adjustPriceLayout may hide it afterwards.
        view.priceTv.setText(CommonUtils.formatCount(item.getLearnPrice()));
        // Same deposit and not-owned condition as in updateDepositState but with payStatus "2".
        // That case keeps the default layout and only relabels the buy button with the
        // final-payment text.
        if (item.getIsDepositFee() == 1
                && !TextUtils.equals("1", item.getIsHavingRights())
                && TextUtils.equals("2", item.getPayStatus())) {
            view.joinTv.setText("支付尾款");
        }
    }

    /**
     * Existing rows are not rebound here; only rows converted afterwards use the new value.
     */
    public void setMaxSize(boolean maxSize) {
        this.maxSize = maxSize;
    }
}
