/*
 * Renders an unused VIP card as a card view. The left column holds a title, a note and two pill
 * buttons, the right column shows the card price with a unit label, and the bottom row shows the
 * card number and redemption code. The three create methods build these views and keep the ones
 * that change as fields. setData later fills those fields from a VipCard and switches between the
 * annual-card look and the trial-card look by card type. Button taps go to the base class's item
 * listener, together with the bound card and this view.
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
import www.yishanxiang.model.VipCard;
import www.yishanxiang.utils.AndroidUtilities;

public class MemberYearCardView extends BaseEntityCardView {

    private TextView titleView;
    private TextView descView;
    /**
     * Kept as fields because setData sets the price text and toggles the visibility of both views
     * for each card type.
     */
    private TextView countTv, countUnitTv;

    private TextView exchangeBtn;
    private TextView shareBtn;

    private TextView cardNumTv;
    private TextView exchangeNumTv;

    public MemberYearCardView(Context context) {
        super(context);
        // The background is set once here, so annual and trial cards share the same image.
        setBackgroundResource(R.mipmap.member_yearcard_bg);
    }

    @Override
    public void createLeftView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(mContext);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff836132);
        titleView.setText("VIP会员年卡");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        parent.addView(titleView, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        descView = new TextView(mContext);
        descView.setTextSize(12);
        descView.setTextColor(0xff836132);
        descView.setText("仅限激活VIP会员使用");
        parent.addView(descView, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));


        LinearLayout buttonParent = new LinearLayout(mContext);
        buttonParent.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(buttonParent, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        exchangeBtn = new TextView(mContext);
        exchangeBtn.setTextSize(12);
        exchangeBtn.setTextColor(0xffffffff);
        exchangeBtn.setText("保存到本地");
        // Despite the field name, this handler calls onSave rather than an exchange action, and a
        // tap does nothing while no listener is set.
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEntityCardItemListener != null) {
                    // Passes the base class's entityCard field, so the action uses whatever card
                    // that field holds at tap time, not at build time.
                    onEntityCardItemListener.onSave(entityCard,MemberYearCardView.this);
                }
            }
        });
        // All four corners get radius 12 with a dark fill, giving a pill shape behind the white
        // 12sp text.
        AndroidUtilities.setCornerBackground(exchangeBtn, 12, 12, 12, 12, 0xff524e44);
        exchangeBtn.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        buttonParent.addView(exchangeBtn, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        shareBtn = new TextView(mContext);
        shareBtn.setTextSize(12);
        shareBtn.setTextColor(0xffffffff);
        shareBtn.setText("分享给好友");
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEntityCardItemListener != null) {
                    onEntityCardItemListener.onShare(entityCard,MemberYearCardView.this);
                }
            }
        });
        AndroidUtilities.setCornerBackground(shareBtn, 12, 12, 12, 12, 0xff524e44);
        shareBtn.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        // The 5 left margin is the only gap between the save and share buttons in the horizontal
        // row.
        buttonParent.addView(shareBtn, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

    }

    /**
     * Shows or hides both buttons together. GONE collapses the button row so it takes no space. It
     * must be called after createLeftView, since both fields are null until then.
     */
    public void showBtn(boolean status){
        exchangeBtn.setVisibility(status?VISIBLE:GONE);
        shareBtn.setVisibility(status?VISIBLE:GONE);
    }


    @Override
    public void setData(EntityCard item) {
        super.setData(item);
        if(item != null){
            // The cast throws ClassCastException for any EntityCard that is not a VipCard. A null
            // item skips this block and leaves the previous texts in place.
            VipCard vipCard = (VipCard) item;
            // These writes need createRightView and createbottomView to have run first, or
            // countTv, cardNumTv and exchangeNumTv are still null.
            countTv.setText(String.valueOf(vipCard.getVipcardPrice()));
            cardNumTv.setText("卡号："+vipCard.getVipcardNum());
            exchangeNumTv.setText("兑换码："+vipCard.getVipcardCode());

            // Type 1 shows the price, its unit and the note. Type 2 hides them with INVISIBLE, so
            // they keep their space and the card does not change size. Any other type changes
            // neither the title nor visibility. For example, binding a type 2 card and then a type
            // 3 card leaves the trial title and the hidden price in place.
            if(vipCard.getCardType() == 1){
                titleView.setText("VIP会员年卡");
                countTv.setVisibility(VISIBLE);
                descView.setVisibility(VISIBLE);
                countUnitTv.setVisibility(VISIBLE);
            }else if(vipCard.getCardType() == 2){
                titleView.setText("体验卡");
                countTv.setVisibility(INVISIBLE);
                descView.setVisibility(INVISIBLE);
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
        // Gravity.BOTTOM on both this view and the unit lets the 40sp number and the 16sp unit
        // share a bottom edge.
        parent.addView(countTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));


        countUnitTv = new TextView(mContext);
        countUnitTv.setTextSize(16);
        countUnitTv.setTextColor(0xffffffff);
        countUnitTv.setText("元");
        parent.addView(countUnitTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 5, 0, 0, 0));

    }

    @Override
    public void createbottomView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.HORIZONTAL);
        // The 15dp bottom padding keeps the card number and code off the lower edge of the
        // background.
        parent.setPadding(0, 0, 0, AndroidUtilities.dp(15));

        cardNumTv = new TextView(mContext);
        cardNumTv.setTextSize(14);
        cardNumTv.setTextColor(0xff000000);
        parent.addView(cardNumTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        exchangeNumTv = new TextView(mContext);
        exchangeNumTv.setTextSize(14);
        exchangeNumTv.setTextColor(0xff000000);
        // The 15 left margin separates the redemption code from the card number on the same line.
        parent.addView(exchangeNumTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
    }
}
