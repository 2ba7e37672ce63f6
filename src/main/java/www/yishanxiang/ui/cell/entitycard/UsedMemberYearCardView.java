/*
 * Renders a VIP card that has already been redeemed. It has the same price column and card-number
 * row as the unused card, but the left column lists the redeemer and redemption time instead of
 * buttons. A centered stamp image lies over the whole card. setData fills the views from a VipCard
 * and switches the title and price visibility by card type, as the unused view does. No listener
 * is wired, so the card has no tap actions of its own.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.model.VipCard;
import www.yishanxiang.utils.AndroidUtilities;

public class UsedMemberYearCardView extends BaseEntityCardView {

    private TextView titleView;
    private TextView username;
    private TextView phoneCodeTv;
    private TextView countTv , countUnitTv;

    private TextView cardNumTv;
    private TextView exchangeNumTv;

    public UsedMemberYearCardView(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.member_yearcard_usedbg);

        // The stamp is created in the constructor, so every instance shows it whatever data is
        // bound. CENTER scale type draws it at its own size without scaling.
        ImageView iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setImageResource(R.mipmap.coupon_used);

        // Frame layout params with Gravity.CENTER place the stamp in the middle of this view
        // rather than inside one of the columns.
        addView(iconView,LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER));
    }

    @Override
    public void createLeftView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(mContext);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff000000);
        titleView.setText("VIP会员年卡");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        parent.addView(titleView, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        username = new TextView(mContext);
        username.setTextSize(12);
        username.setTextColor(0xff000000);
        parent.addView(username, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        phoneCodeTv = new TextView(mContext);
        phoneCodeTv.setTextSize(12);
        phoneCodeTv.setTextColor(0xff000000);
        parent.addView(phoneCodeTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
    }

    @Override
    public void setData(EntityCard item) {
        super.setData(item);
        if(item != null){
            // The cast throws ClassCastException for any EntityCard that is not a VipCard. A null
            // item skips the block and keeps the earlier texts.
            VipCard vipCard  = (VipCard) item;
            username.setText("兑换人："+vipCard.getExchangName());
            // Despite its name, phoneCodeTv shows the redemption time here, not a phone number.
            phoneCodeTv.setText("兑换时间："+vipCard.getExchangeTime());
            // This requires createRightView and createbottomView to have run first, otherwise
            // countTv, cardNumTv and exchangeNumTv are null.
            countTv.setText(String.valueOf(vipCard.getVipcardPrice()));
            cardNumTv.setText("卡号："+vipCard.getVipcardNum());
            exchangeNumTv.setText("兑换码："+vipCard.getVipcardCode());

            // There is no note to hide here. Type 2 hides only the price and unit, with INVISIBLE
            // so the layout keeps its size. Any type other than 1 or 2 keeps the title and
            // visibility left by the previous binding.
            if(vipCard.getCardType() == 1){
                titleView.setText("VIP会员年卡");
                countTv.setVisibility(VISIBLE);
                countUnitTv.setVisibility(VISIBLE);
            }else if(vipCard.getCardType() == 2){
                titleView.setText("体验卡");
                countTv.setVisibility(INVISIBLE);
                countUnitTv.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void createRightView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.HORIZONTAL);

        countTv = new TextView(mContext);
        countTv.setTextSize(40);
        countTv.setTextColor(0xffffffff);
        parent.addView(countTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        countUnitTv = new TextView(mContext);
        countUnitTv.setTextSize(16);
        countUnitTv.setTextColor(0xffffffff);
        countUnitTv.setText("元");
        // The unit is fixed at creation; only the number next to it changes per card.
        parent.addView(countUnitTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 5, 0, 0, 0));
    }

    @Override
    public void createbottomView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.HORIZONTAL);
        // The 15dp bottom padding matches the unused card, so both kinds of card place their
        // number row at the same height.
        parent.setPadding(0,0,0,AndroidUtilities.dp(15));

        cardNumTv = new TextView(mContext);
        cardNumTv.setTextSize(14);
        cardNumTv.setTextColor(0xff000000);
        parent.addView(cardNumTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        exchangeNumTv = new TextView(mContext);
        exchangeNumTv.setTextSize(14);
        exchangeNumTv.setTextColor(0xff000000);
        parent.addView(exchangeNumTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
    }
}
