/*
 * The wholesale VIP card-package card, built from the base card's three slots. The left block
 * holds a title, a usage note and a transfer button that reports the stored card through
 * onExchange. The right block holds a large count with a unit label, and the bottom block holds a
 * transfer-limit note. setData expects a VipPackage and puts its unactivated count into the count
 * view created by the right-hand builder.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.model.VipPackage;
import www.yishanxiang.utils.AndroidUtilities;

public class MemberCardPackageView extends BaseEntityCardView {
    private TextView countTv;

    public MemberCardPackageView(Context context) {
        super(context);
        // The background is set after the base constructor, so the base's padding and child views
        // are already in place.
        setBackgroundResource(R.mipmap.member_cardpackage_bg);
    }

    /**
     * Runs from the base constructor before this class's constructor body; mContext is already
     * set, but this class's own fields are not yet assigned by its constructor.
     */
    @Override
    public void createLeftView(LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff986858);
        titleView.setText("VIP会员卡包");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        TextView descView = new TextView(mContext);
        descView.setTextSize(12);
        descView.setTextColor(0xff986858);
        descView.setText("仅限批发代理使用");
        linearLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        TextView exchangeView = new TextView(mContext);
        exchangeView.setTextSize(12);
        exchangeView.setTextColor(0xffffffff);
        exchangeView.setText("转让给代理商");
        exchangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEntityCardItemListener != null) {
                    // Passes whatever card was last given to setData, or null if there was none.
                    onEntityCardItemListener.onExchange(entityCard);
                }
            }
        });
        AndroidUtilities.setCornerBackground(exchangeView, 12, 12, 12, 12, 0xffa77969);
        exchangeView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        linearLayout.addView(exchangeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
    }

    @Override
    public void setData(EntityCard entityCard) {
        super.setData(entityCard);
        if (entityCard != null) {
            // The cast throws ClassCastException for any EntityCard that is not a VipPackage; a
            // null card skips the update and leaves the previous count showing.
            VipPackage vipPackage = (VipPackage) entityCard;
            countTv.setText(String.valueOf(vipPackage.getNoActiveNum()));
        }
    }

    @Override
    public void createRightView(LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // countTv is assigned during the base constructor. Because the field has no initializer,
        // the value survives once this class's own initialization runs, and setData can use it.
        countTv = new TextView(mContext);
        countTv.setTextSize(40);
        countTv.setTextColor(0xffffffff);
        // Count and unit are bottom-aligned so the 40sp number and the 16sp unit share a baseline
        // area.
        linearLayout.addView(countTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        TextView unitView = new TextView(mContext);
        unitView.setTextSize(16);
        unitView.setTextColor(0xffffffff);
        unitView.setText("张");
        linearLayout.addView(unitView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 5, 0, 0, 0));
    }

    @Override
    public void createbottomView(LinearLayout linearLayout) {
        // A 5dp bottom padding lifts the note off the card's bottom edge.
        linearLayout.setPadding(0, 0, 0, AndroidUtilities.dp(5));
        TextView descView = new TextView(mContext);
        descView.setTextSize(14);
        descView.setTextColor(0xff4e4e4e);
        descView.setText("每次限转让200张");
        linearLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }
}
