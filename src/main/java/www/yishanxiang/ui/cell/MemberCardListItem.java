/*
 * Builds a member-card row entirely in code. A rounded background image fills the frame, and a
 * vertical column on top of it holds the card name, description, a redeemer block, the card number
 * and exchange code, and a row of three action buttons; a "used" badge sits over everything at the
 * bottom centre. The constructor lays out placeholder text, then setData fills in one card bean
 * and switches the row between its redeemed and available looks. showBtn can afterwards override
 * the visibility of all three buttons. Button taps go, with the bean from the latest setData, to
 * whichever OnCouponItemListener is set at tap time.
 */
package www.yishanxiang.ui.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.core.ImageUrls2;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class MemberCardListItem extends FrameLayout {
    private final RoundedImageView itemBg;
    private final TextView cardNoTv;
    private final TextView cardExchangeNoTv;
    private final TextView cardNameTv;
    private final TextView cardDescTv;
    private final ImageView cardUsedIv;
    private final TextView ownUseBtn;
    private final TextView shareToFriendsBtn;
    private final TextView saveToLocalBtn;
    private final LinearLayout layoutUsed;
    private final TextView tvName;
    private final TextView tvTime;
    /**
     * Null until setData runs; the click handlers read it at tap time and pass it on as is.
     */
    private VipCardListLevelTwoBean.ListBean listBean;

    /**
     * Read when a button is tapped rather than captured, so the listener can be set or replaced
     * after construction; while it is null, taps do nothing.
     */
    private OnCouponItemListener onCouponItemListener;

    public void setOnCouponItemListener(OnCouponItemListener onCouponItemListener) {
        this.onCouponItemListener = onCouponItemListener;
    }

    @SuppressLint("SetTextI18n")
    public MemberCardListItem(Context context) {
        super(context);
        // Full width, with height taken from content, so the MATCH_PARENT background image
        // stretches to whatever height the text column needs.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added first, so it is drawn beneath every later child; FIT_XY stretches the card artwork
        // to the row's size instead of cropping it.
        itemBg = new RoundedImageView(context);
        itemBg.setScaleType(ImageView.ScaleType.FIT_XY);
        itemBg.setCornerRadiiDP(8,8,8,8);
        addView(itemBg, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding in left, top, right, bottom order (20, 23, 19, 17, each converted from dp) keeps
        // the text off the rounded card edges.
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(23), AndroidUtilities.dp(19), AndroidUtilities.dp(17));
        addView(layout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(linearLayout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        cardNameTv = new TextView(context);
        // Sample text only; setData replaces the name, description, card number and exchange code
        // from the bean.
        cardNameTv.setText("示例书院会员卡");
        cardNameTv.setTextSize(24);
        cardNameTv.setTextColor(0xff806242);
        cardNameTv.setTypeface(AppFonts.boldTypeface);
        cardNameTv.setSingleLine(true);
        cardNameTv.setMaxLines(1);
        cardNameTv.setLines(1);
        linearLayout.addView(cardNameTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        ImageView vipcardIv = new ImageView(context);
        vipcardIv.setImageResource(R.mipmap.vipcard);
        linearLayout.addView(vipcardIv,LayoutHelper.createLinear(15,13,5,0,0,0));

        cardDescTv = new TextView(context);
        cardDescTv.setText("线下会员课堂");
        cardDescTv.setTextSize(14);
        cardDescTv.setTextColor(0xff806242);
        cardDescTv.setTypeface(AppFonts.regularTypeface);
        cardDescTv.setSingleLine(true);
        cardDescTv.setMaxLines(1);
        cardDescTv.setLines(1);
        layout.addView(cardDescTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        // The redeemer name and time block stays hidden until setData sees a redeemed card, and in
        // that case it takes the place of cardDescTv, which is hidden.
        layoutUsed = new LinearLayout(context);
        layoutUsed.setVisibility(GONE);
        layoutUsed.setGravity(Gravity.CENTER_VERTICAL);
        layoutUsed.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutUsed,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,2,0,0));

        tvName = new TextView(context);
        tvName.setTextSize(14);
        tvName.setTypeface(AppFonts.regularTypeface);
        tvName.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvName,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        tvTime = new TextView(context);
        tvTime.setTextSize(14);
        tvTime.setTypeface(AppFonts.regularTypeface);
        tvTime.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvTime,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,2,0,0));

        FrameLayout frameLayout = new FrameLayout(context);
        layout.addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,27,0,0));

        cardNoTv = new TextView(context);
        cardNoTv.setText("卡号:");
        cardNoTv.setTextSize(12);
        cardNoTv.setTextColor(0xff806242);
        cardNoTv.setTypeface(AppFonts.regularTypeface);
        cardNoTv.setSingleLine(true);
        cardNoTv.setMaxLines(1);
        cardNoTv.setLines(1);
        frameLayout.addView(cardNoTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        cardExchangeNoTv = new TextView(context);
        cardExchangeNoTv.setText("兑换码:");
        cardExchangeNoTv.setTextSize(12);
        cardExchangeNoTv.setTextColor(0xff806242);
        cardExchangeNoTv.setTypeface(AppFonts.regularTypeface);
        cardExchangeNoTv.setSingleLine(true);
        cardExchangeNoTv.setMaxLines(1);
        cardExchangeNoTv.setLines(1);
        frameLayout.addView(cardExchangeNoTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.RIGHT));


        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(linearLayout2,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,17,0,0));

        // All three buttons start GONE. setData reveals the share and save buttons for unredeemed
        // cards, while this one becomes visible only through showBtn.
        ownUseBtn = new TextView(context);
        ownUseBtn.setText("自用");
        ownUseBtn.setTextSize(13);
        ownUseBtn.setGravity(Gravity.CENTER);
        ownUseBtn.setTextColor(0xff806242);
        ownUseBtn.setVisibility(GONE);
        // Each button gets its own GradientDrawable, a 1dp brown outline whose large corner radius
        // rounds the ends into a pill shape.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(100);
        drawable.setStroke(AndroidUtilities.dp(1), 0xff806242);
        ownUseBtn.setBackground(drawable);
        linearLayout2.addView(ownUseBtn, LayoutHelper.createLinear(75, 32,0,0,10,0));
        ownUseBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onCouponItemListener != null){
                    onCouponItemListener.onOwnUse(listBean);
                }
            }
        });

        shareToFriendsBtn = new TextView(context);
        shareToFriendsBtn.setText("转售给好友");
        shareToFriendsBtn.setTextSize(13);
        shareToFriendsBtn.setGravity(Gravity.CENTER);
        shareToFriendsBtn.setTextColor(0xff806242);
        shareToFriendsBtn.setVisibility(GONE);
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setCornerRadius(100);
        drawable1.setStroke(AndroidUtilities.dp(1), 0xff806242);
        shareToFriendsBtn.setBackground(drawable1);
        linearLayout2.addView(shareToFriendsBtn,LayoutHelper.createLinear(80,32,0,0,10,0));
        shareToFriendsBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onCouponItemListener != null){
                    onCouponItemListener.onShareFriends(listBean);
                }
            }
        });

        saveToLocalBtn = new TextView(context);
        saveToLocalBtn.setText("保存此卡到本地");
        saveToLocalBtn.setTextSize(13);
        saveToLocalBtn.setGravity(Gravity.CENTER);
        saveToLocalBtn.setTextColor(0xff806242);
        saveToLocalBtn.setVisibility(GONE);
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(100);
        drawable2.setStroke(AndroidUtilities.dp(1), 0xff806242);
        saveToLocalBtn.setBackground(drawable2);
        linearLayout2.addView(saveToLocalBtn,LayoutHelper.createLinear(105,32));
        saveToLocalBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onCouponItemListener != null){
                    // Unlike the other two callbacks, this one also passes this row view itself
                    // along with the bean.
                    onCouponItemListener.onSaveCard(listBean,MemberCardListItem.this);
                }
            }
        });

        cardUsedIv = ViewFactory.createImageView(context, R.mipmap.vip_card_used_icon);
        // Added last so the badge draws above the background and text; it is anchored at the
        // bottom centre, with the trailing 39 in the frame params offsetting it from the bottom.
        addView(cardUsedIv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 39));
    }

    @SuppressLint("SetTextI18n")
    public void setData(VipCardListLevelTwoBean.ListBean bean) {
        // Stored so the button callbacks can report which card was tapped.
        listBean = bean;
        // Values are joined to the labels with string concatenation, so a null number or code
        // shows as the literal text null after the label.
        cardNoTv.setText("卡号:"+bean.getVipcardNum());
        cardExchangeNoTv.setText("兑换码:"+bean.getVipcardCode());
        cardNameTv.setText(bean.getCardName());
        cardDescTv.setText(bean.getDescribe());
        // status 2: the card has already been redeemed
        if (bean.getStatus() == 2) {
            // Redeemed look: every text turns grey 0xff7f7f7f, the badge appears, all three
            // buttons and the description are hidden, and the redeemer name and exchange time are
            // shown instead. Any other status, for example 0 or 1, takes the else branch with
            // brown 0xff806242 text.
            cardUsedIv.setVisibility(VISIBLE);
            cardNameTv.setTextColor(0xff7f7f7f);
            cardDescTv.setTextColor(0xff7f7f7f);
            cardNoTv.setTextColor(0xff7f7f7f);
            cardExchangeNoTv.setTextColor(0xff7f7f7f);
            cardExchangeNoTv.setText("兑换码:"+bean.getVipcardCode());
            ownUseBtn.setVisibility(GONE);
            shareToFriendsBtn.setVisibility(GONE);
            saveToLocalBtn.setVisibility(GONE);
            cardDescTv.setVisibility(GONE);

            layoutUsed.setVisibility(VISIBLE);
            tvName.setText("兑换人："+bean.getNickName());
            tvTime.setText("兑换时间："+bean.getExchangerTime());

            // The default_pic placeholder shows until Glide finishes loading the redeemed-card
            // artwork into the background.
            ApplicationLoader.glideRequestManager.load(ImageUrls2.usedCardImage).placeholder(R.mipmap.default_pic).into(itemBg);
        } else {
            // Each branch sets the badge, the four text colours, the description and the redeemer
            // block, so calling setData again with a different status fully switches the look.
            // ownUseBtn is not touched in this branch.
            ApplicationLoader.glideRequestManager.load(ImageUrls2.cardImage).placeholder(R.mipmap.default_pic).into(itemBg);
            cardUsedIv.setVisibility(GONE);
            cardNameTv.setTextColor(0xff806242);
            cardDescTv.setTextColor(0xff806242);
            cardNoTv.setTextColor(0xff806242);
            cardExchangeNoTv.setTextColor(0xff806242);
            shareToFriendsBtn.setVisibility(VISIBLE);
            saveToLocalBtn.setVisibility(VISIBLE);
            cardDescTv.setVisibility(VISIBLE);
            layoutUsed.setVisibility(GONE);
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE and applies it to all three
     * buttons at once. Called after setData, it overrides what setData chose, even for a redeemed
     * card.
     */
    public void showBtn(int status){
        ownUseBtn.setVisibility(status);
        shareToFriendsBtn.setVisibility(status);
        saveToLocalBtn.setVisibility(status);
    }

    /**
     * Callbacks for the three buttons. Each receives the bean from the latest setData, which is
     * null if showBtn revealed the buttons before any data was set.
     */
    public interface  OnCouponItemListener{
        void onOwnUse(VipCardListLevelTwoBean.ListBean listBean);
        void onShareFriends(VipCardListLevelTwoBean.ListBean listBean);
       void onSaveCard(VipCardListLevelTwoBean.ListBean listBean,View view);
    }

}
