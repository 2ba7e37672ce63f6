/*
 * Draws one pass card in a list: a rounded background image, a text column with name, description,
 * holder info and number and code rows, up to four outlined action buttons, and an overlay badge
 * drawn on top. The constructor builds the whole view tree once and wires every button to pass the
 * currently bound coupon to the OnCouponItemListener. setData then binds a ListBean and sets
 * texts, colors and visibility in a fixed order: the getType check, then the bussType branch, then
 * the agreement branch, then the status branch, and finally the type argument. Later steps
 * override earlier ones.
 */
package www.yishanxiang.ui.cell;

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
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.ImageUrls2;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * A FrameLayout stacks its children in the order added. So itemBg is the bottom layer, rightLayout
 * sits over it, and cardUsedIv, added last, is drawn on top of both.
 */
public class SmallPassCardListItem extends FrameLayout {
    private final RoundedImageView itemBg;
    private final TextView cardNameTv;
    private final TextView cardDescTv, tvName, tvTime;
    private final LinearLayout layoutUsed;
    private final TextView cardNoTv;
    private final TextView cardExchangeNoTv;
    private final TextView ownUseBtn, shareToFriendsBtn, zhuanShouBtn, exchange;
    /**
     * The coupon bound by the latest setData call; every button click passes it to the listener.
     * It stays null until setData runs.
     */
    private VipCardListLevelTwoBean.ListBean coupon;
    private final ImageView cardUsedIv;
    /**
     * This may be null. Every click handler checks it before calling, so clicks with no listener
     * set do nothing.
     */
    private OnCouponItemListener onCouponItemListener;

    public void setOnCouponItemListener(OnCouponItemListener onCouponItemListener) {
        this.onCouponItemListener = onCouponItemListener;
    }

    public SmallPassCardListItem(Context context) {
        super(context);
        // The cell asks for full parent width and wraps its height to rightLayout. itemBg is
        // MATCH_PARENT, so the background stretches (FIT_XY) to whatever height the text column
        // takes.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemBg = new RoundedImageView(context);
        itemBg.setScaleType(ImageView.ScaleType.FIT_XY);
        itemBg.setCornerRadiiDP(8, 8, 8, 8);
        this.addView(itemBg, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        // The padding has no bottom value; the 17 bottom margin on bottomLayout supplies the space
        // under the buttons instead.
        rightLayout.setPadding(AndroidUtilities.dp(23), AndroidUtilities.dp(23), AndroidUtilities.dp(19), 0);
        this.addView(rightLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout vipCardLayout = new LinearLayout(context);
        vipCardLayout.setOrientation(LinearLayout.HORIZONTAL);
        vipCardLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.addView(vipCardLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cardNameTv = new TextView(context);
        cardNameTv.setText("青禾会员卡");
        cardNameTv.setTextSize(24);
        cardNameTv.setTextColor(0xff6f392c);
        cardNameTv.setTypeface(AppFonts.titleTypeface);
        cardNameTv.setSingleLine(true);
        cardNameTv.setMaxLines(1);
        cardNameTv.setLines(1);
        vipCardLayout.addView(cardNameTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageVipCard = new ImageView(context);
        imageVipCard.setImageResource(R.mipmap.vipcard);
        vipCardLayout.addView(imageVipCard, LayoutHelper.createLinear(15, 13, 5, 0, 0, 0));
        cardDescTv = new TextView(context);
        cardDescTv.setText("启智  润心  培根  铸魂");
        cardDescTv.setTextSize(14);
        cardDescTv.setTextColor(0xff6f392c);
        cardDescTv.setTypeface(AppFonts.regularTypeface);
        cardDescTv.setSingleLine(true);
        cardDescTv.setMaxLines(1);
        cardDescTv.setLines(1);
        rightLayout.addView(cardDescTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutUsed = new LinearLayout(context);
        // The holder block starts GONE. Only the status 1, 3 and 4 branches of setData make it
        // visible, replacing cardDescTv in the column.
        layoutUsed.setVisibility(GONE);
        layoutUsed.setGravity(Gravity.CENTER_VERTICAL);
        layoutUsed.setOrientation(LinearLayout.VERTICAL);
        rightLayout.addView(layoutUsed, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 2, 0, 0));
        tvName = new TextView(context);
        tvName.setText("兑换人：");

        tvName.setTextSize(14);
        tvName.setTypeface(AppFonts.regularTypeface);
        tvName.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvName, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTime = new TextView(context);
        tvTime.setText("兑换时间：");
        tvTime.setTextSize(14);
        tvTime.setTypeface(AppFonts.regularTypeface);
        tvTime.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvTime, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 2, 0, 0));
        FrameLayout noLayout = new FrameLayout(context);
        // This row is GONE when built and no code here changes that. The card number and code
        // texts set in setData are updated but not shown.
        noLayout.setVisibility(GONE);
        rightLayout.addView(noLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 9, 0, 0));
        cardNoTv = new TextView(context);
        cardNoTv.setText("卡号:");
        cardNoTv.setTextSize(12);
        cardNoTv.setTextColor(0xff6f392c);
        cardNoTv.setTypeface(AppFonts.regularTypeface);
        cardNoTv.setSingleLine(true);
        cardNoTv.setMaxLines(1);
        cardNoTv.setLines(1);
        noLayout.addView(cardNoTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cardExchangeNoTv = new TextView(context);
        cardExchangeNoTv.setText("兑换码:");
        cardExchangeNoTv.setTextSize(12);
        cardExchangeNoTv.setTextColor(0xff6f392c);
        cardExchangeNoTv.setTypeface(AppFonts.regularTypeface);
        cardExchangeNoTv.setSingleLine(true);
        cardExchangeNoTv.setMaxLines(1);
        cardExchangeNoTv.setLines(1);
        // Both labels share one FrameLayout, so the number sits at the left edge and the code is
        // pinned to the right edge of the same line.
        noLayout.addView(cardExchangeNoTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.addView(bottomLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 26, 0, 17));
        ownUseBtn = new TextView(context);
        ownUseBtn.setText("自用");
        ownUseBtn.setTextSize(13);
        ownUseBtn.setGravity(Gravity.CENTER);
        ownUseBtn.setTextColor(0xff6f392c);
        // Every button starts GONE. setData decides per coupon which ones appear, so an unbound
        // cell shows an empty button row.
        ownUseBtn.setVisibility(GONE);
        // Each button gets its own GradientDrawable (gd, gd2, gd3), so changing one button's
        // background never changes the others.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(100);
        gd.setStroke(AndroidUtilities.dp(1), 0xff6f392c);
        ownUseBtn.setBackground(gd);
        bottomLayout.addView(ownUseBtn, LayoutHelper.createLinear(75, 32, 0, 0, 10, 0));

        // The 自用 button reports through onExchange, not exchange. The separate 兑换 button uses
        // exchange.
        ownUseBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.onExchange(coupon);
                }
            }
        });

        shareToFriendsBtn = new TextView(context);
        shareToFriendsBtn.setText("上传协议");
        shareToFriendsBtn.setTextSize(13);
        shareToFriendsBtn.setGravity(Gravity.CENTER);
        shareToFriendsBtn.setTextColor(0xff6f392c);
        shareToFriendsBtn.setVisibility(GONE);
        // The stroke is applied here once and again in setData. The agreement branch there swaps
        // between this pill outline and a zero-width, zero-radius stroke.
        AndroidUtilities.setStrokeBackground(shareToFriendsBtn, AndroidUtilities.dp(1), 0xff6f392c, new float[]{100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f}, 0);

        shareToFriendsBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.onUploadAgreement(coupon);
                }
            }
        });
        bottomLayout.addView(shareToFriendsBtn, LayoutHelper.createLinear(89, 32, 0, 0, 10, 0));

        zhuanShouBtn = new TextView(context);
        zhuanShouBtn.setText("转售给好友");
        zhuanShouBtn.setTextSize(13);
        zhuanShouBtn.setGravity(Gravity.CENTER);
        zhuanShouBtn.setTextColor(0xff6f392c);
        zhuanShouBtn.setVisibility(GONE);
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setCornerRadius(100);
        gd2.setStroke(AndroidUtilities.dp(1), 0xff6f392c);
        zhuanShouBtn.setBackground(gd2);
        zhuanShouBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.onZhunShou(coupon);
                }
            }
        });
        bottomLayout.addView(zhuanShouBtn, LayoutHelper.createLinear(80, 32, 0, 0, 10, 0));

        exchange = new TextView(context);
        exchange.setText("兑换");
        exchange.setTextSize(13);
        exchange.setGravity(Gravity.CENTER);
        exchange.setTextColor(0xff6f392c);
        exchange.setVisibility(GONE);
        GradientDrawable gd3 = new GradientDrawable();
        gd3.setCornerRadius(100);
        gd3.setStroke(AndroidUtilities.dp(1), 0xff6f392c);
        exchange.setBackground(gd3);
        exchange.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.exchange(coupon);
                }
            }
        });
        bottomLayout.addView(exchange, LayoutHelper.createLinear(80, 32, 0, 0, 10, 0));
        // The badge starts visible with the used icon. setData hides it or swaps its image
        // depending on status, 39 units above the card's bottom edge.
        cardUsedIv = ViewFactory.createImageView(context, R.mipmap.vip_card_used_icon);
        this.addView(cardUsedIv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 39));
    }

    /**
     * Expects a non-null coupon whose bussType and agreement are non-null, because their equals
     * calls would throw otherwise. Views are reused across bindings, so each branch sets state
     * explicitly rather than relying on the constructor defaults. Example: bussType "2", status 0,
     * type 0. The bussType step makes ownUseBtn VISIBLE and zhuanShouBtn INVISIBLE. The default
     * status branch keeps ownUseBtn VISIBLE, hides shareToFriendsBtn, and skips zhuanShouBtn
     * because bussType is "2". It stays INVISIBLE, holding its slot in the row.
     */
    public void setData(VipCardListLevelTwoBean.ListBean coupon, int type) {
        this.coupon = coupon;
        cardNoTv.setText("卡号:" + coupon.getVipcardNum());
        cardExchangeNoTv.setText("兑换码:" + coupon.getVipcardCode());
        cardDescTv.setText(coupon.getDesc());
        cardNameTv.setText(coupon.getCardName());


        // This only seeds the exchange button. Every non-default status branch below forces it
        // GONE, so it can show only in the default branch.
        if (coupon.getGetType() == 2) {
            exchange.setVisibility(VISIBLE);
        } else {
            exchange.setVisibility(GONE);
        }
        // INVISIBLE, unlike GONE, keeps the button's width in bottomLayout, so the remaining
        // buttons keep their positions. Any bussType other than "1", "2" or "3" leaves both
        // buttons as the previous binding left them.
        if (coupon.getBussType().equals("1")) {
            ownUseBtn.setVisibility(View.VISIBLE);
            zhuanShouBtn.setVisibility(View.VISIBLE);
        } else if (coupon.getBussType().equals("2")) {
            ownUseBtn.setVisibility(View.VISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
        } else if (coupon.getBussType().equals("3")) {
            ownUseBtn.setVisibility(View.INVISIBLE);
            zhuanShouBtn.setVisibility(View.VISIBLE);
        }
        // Agreement "0" shows a fixed 89-wide outlined pill. Any other value shrinks the view to
        // WRAP_CONTENT and removes the stroke and corners, so it reads as plain text. Both paths
        // rewrite width and background because a reused cell may hold the other state.
        if (coupon.getAgreement().equals("0")) {
            shareToFriendsBtn.setText("上传协议");
            // These layout params exist because the constructor added the button to bottomLayout.
            ViewGroup.LayoutParams layoutParams = shareToFriendsBtn.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(89);
            shareToFriendsBtn.setLayoutParams(layoutParams);
            AndroidUtilities.setStrokeBackground(shareToFriendsBtn, AndroidUtilities.dp(1), 0xff6f392c, new float[]{100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f}, 0);

        } else {
            shareToFriendsBtn.setText("协议已上传");
            ViewGroup.LayoutParams layoutParams = shareToFriendsBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            shareToFriendsBtn.setLayoutParams(layoutParams);
            AndroidUtilities.setStrokeBackground(shareToFriendsBtn, 0, 0, new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f}, 0);

        }
        // Status 2 selects a separate background URL; every other status uses the default one. The
        // placeholder shows while the image loads.
        ApplicationLoader.glideRequestManager
                .load(coupon.getStatus() != 2 ? ImageUrls2.vipCardBgUrl : ImageUrls2.vipCardStatusTwoBgUrl)
                .placeholder(R.mipmap.default_pic)
                .into(itemBg);
        // Status 3 greys the four card texts. The default branch restores the brown color for
        // reused cells.
        if (coupon.getStatus() == 3) {
            cardUsedIv.setImageResource(R.mipmap.vip_card_used_icon);
            cardUsedIv.setVisibility(View.VISIBLE);
            cardNameTv.setTextColor(0xff7f7f7f);
            cardDescTv.setTextColor(0xff7f7f7f);
            cardNoTv.setTextColor(0xff7f7f7f);
            cardExchangeNoTv.setTextColor(0xff7f7f7f);
            // Status 3 makes the three outlined buttons INVISIBLE rather than GONE, so the row
            // keeps its height and the overlay badge keeps its place.
            ownUseBtn.setVisibility(View.INVISIBLE);
            shareToFriendsBtn.setVisibility(View.INVISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            exchange.setVisibility(View.GONE);
            cardDescTv.setVisibility(View.GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("兑换人：" + coupon.getNickName());
            tvTime.setText("兑换时间：" + coupon.getUpdateTime());

        } else if (coupon.getStatus() == 1) {
            cardUsedIv.setVisibility(View.VISIBLE);
            cardUsedIv.setImageResource(R.mipmap.card_list_yzs);
            ownUseBtn.setVisibility(View.GONE);
            shareToFriendsBtn.setVisibility(View.VISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            exchange.setVisibility(View.GONE);
            cardDescTv.setVisibility(View.GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("转售人：" + coupon.getExchanger());
            tvTime.setText("转售时间：" + coupon.getExchangerTime());

        } else if (coupon.getStatus() == 4) {
            cardUsedIv.setVisibility(View.VISIBLE);
            cardUsedIv.setImageResource(R.mipmap.card_list_ydh);
            ownUseBtn.setVisibility(View.INVISIBLE);
            shareToFriendsBtn.setVisibility(View.INVISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            exchange.setVisibility(View.GONE);
            cardDescTv.setVisibility(View.GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("兑换人：" + coupon.getNickName());
            tvTime.setText("兑换时间：" + coupon.getUpdateTime());
        } else {
            cardUsedIv.setVisibility(View.GONE);
            cardNameTv.setTextColor(0xff6f392c);
            cardDescTv.setTextColor(0xff6f392c);
            cardNoTv.setTextColor(0xff6f392c);
            cardExchangeNoTv.setTextColor(0xff6f392c);
            ownUseBtn.setVisibility(View.VISIBLE);
            shareToFriendsBtn.setVisibility(View.GONE);
            if (!coupon.getBussType().equals("2")) {
                zhuanShouBtn.setVisibility(View.VISIBLE);
            }
            cardDescTv.setVisibility(View.VISIBLE);
            layoutUsed.setVisibility(View.GONE);
        }
        // Applied last, so type 1 hides ownUseBtn whatever the branches above decided.
        if (type == 1) {
            ownUseBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Every callback receives the coupon field as it was at click time, which may be null if
     * setData was never called.
     */
    public interface OnCouponItemListener {
        void onItemClick(VipCardListLevelTwoBean.ListBean coupon);

        void onExchange(VipCardListLevelTwoBean.ListBean coupon);//自用

        void exchange(VipCardListLevelTwoBean.ListBean coupon);//兑换

        void onZhunShou(VipCardListLevelTwoBean.ListBean coupon);//转售

        void onUploadAgreement(VipCardListLevelTwoBean.ListBean coupon);//上传协议
    }
}
