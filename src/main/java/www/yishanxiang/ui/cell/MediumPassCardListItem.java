/*
 * Builds a membership-card list cell in code: a rounded background image, a title row, a text
 * block that swaps between a description and a two-line redemption or resale record, a row of
 * three action buttons, and a stamp image pinned to the bottom. The constructor creates every
 * child once and wires the buttons. setData then fills text and decides visibility for one bean in
 * three passes: business type, then agreement state, then status, with the num check last. Later
 * passes override earlier ones. Each button forwards the bean stored by the most recent setData
 * call to the registered listener.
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
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class MediumPassCardListItem extends FrameLayout {

    private final RoundedImageView itemBg;
    private final TextView cardNoTv;
    private final TextView cardExchangeNoTv;
    private final ImageView cardUsedIv;
    private final TextView cardNameTv;
    private final TextView cardDescTv;
    private final TextView ownUseBtn;
    private final TextView shareToFriendsBtn;
    private final TextView zhuanShouBtn;
    /**
     * Optional; each button click checks it for null first, so clicks before a listener is set do
     * nothing.
     */
    private OnCouponItemListener onCouponItemListener;
    private LinearLayout layoutUsed;
    private TextView tvName, tvTime;
    /**
     * Bean from the last setData call; the click handlers read it when clicked, not when wired, so
     * until setData runs they would pass null.
     */
    private VipCardListLevelTwoBean.ListBean coupon;

    public void setOnCouponItemListener(OnCouponItemListener onCouponItemListener) {
        this.onCouponItemListener = onCouponItemListener;
    }

    /**
     * Fixed text set here ("中关会员卡", "卡号:" and the like) is only a default; setData overwrites the
     * card name, description, numbers and record lines.
     */
    public MediumPassCardListItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemBg = new RoundedImageView(context);
        itemBg.setScaleType(ImageView.ScaleType.FIT_XY);
        itemBg.setCornerRadiiDP(8, 8, 8, 8);
        // Added first so it sits behind the content column and the stamp, which are added later to
        // the same FrameLayout.
        addView(itemBg, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(AndroidUtilities.dp(23), AndroidUtilities.dp(23), AndroidUtilities.dp(19), 0);
        addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout titleLl = new LinearLayout(context);
        titleLl.setOrientation(LinearLayout.HORIZONTAL);
        titleLl.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(titleLl, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        cardNameTv = new TextView(context);
        cardNameTv.setText("中关会员卡");
        cardNameTv.setTextSize(24);
        cardNameTv.setTextColor(0xffffffff);
        cardNameTv.setTypeface(AppFonts.titleTypeface);
        cardNameTv.setSingleLine(true);
        cardNameTv.setMaxLines(1);
        cardNameTv.setLines(1);
        titleLl.addView(cardNameTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        ImageView vipTagIv = new ImageView(context);
        vipTagIv.setImageResource(R.mipmap.vipcard);
        titleLl.addView(vipTagIv, LayoutHelper.createLinear(15, 13, 5, 0, 0, 0));
        cardDescTv = new TextView(context);
        cardDescTv.setText("线下会员课堂");
        cardDescTv.setTextSize(14);
        cardDescTv.setTextColor(0xffffffff);
        cardDescTv.setTypeface(AppFonts.textTypeface);
        cardDescTv.setSingleLine(true);
        cardDescTv.setMaxLines(1);
        cardDescTv.setLines(1);
        linearLayout.addView(cardDescTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // Starts hidden; setData shows it for statuses 1, 3 and 4 and hides it otherwise, in place
        // of the description line.
        layoutUsed = new LinearLayout(context);
        layoutUsed.setVisibility(GONE);
        layoutUsed.setGravity(Gravity.CENTER_VERTICAL);
        layoutUsed.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(layoutUsed, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 2, 0, 0));
        tvName = new TextView(context);
        tvName.setText("兑换人：");
        tvName.setTextSize(14);
        tvName.setTypeface(AppFonts.textTypeface);
        tvName.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        tvTime = new TextView(context);
        tvTime.setText("兑换时间：");
        tvTime.setTextSize(14);
        tvTime.setTypeface(AppFonts.textTypeface);
        tvTime.setTextColor(0xff5a5a5a);
        layoutUsed.addView(tvTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 2, 0, 0));

        // Holds the card number and the redemption code, left and right aligned. It is created
        // GONE and no other code here changes its visibility, so setData's text updates stay off
        // screen.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setVisibility(GONE);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 9, 0, 0));
        cardNoTv = new TextView(context);
        cardNoTv.setText("卡号:");
        cardNoTv.setTextSize(12);
        cardNoTv.setTextColor(0xffffffff);
        cardNoTv.setTypeface(AppFonts.textTypeface);
        cardNoTv.setSingleLine(true);
        cardNoTv.setMaxLines(1);
        cardNoTv.setLines(1);
        frameLayout.addView(cardNoTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        cardExchangeNoTv = new TextView(context);
        cardExchangeNoTv.setText("兑换码:");
        cardExchangeNoTv.setTextSize(12);
        cardExchangeNoTv.setTextColor(0xffffffff);
        cardExchangeNoTv.setTypeface(AppFonts.textTypeface);
        cardExchangeNoTv.setSingleLine(true);
        cardExchangeNoTv.setMaxLines(1);
        cardExchangeNoTv.setLines(1);
        frameLayout.addView(cardExchangeNoTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT));

        // A horizontal row, so a button set GONE gives up its slot and the next button shifts
        // left, while INVISIBLE keeps the gap. setData mixes both on purpose, depending on case.
        LinearLayout cotrolLl = new LinearLayout(context);
        cotrolLl.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(cotrolLl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,26,0,17));
        ownUseBtn = new TextView(context);
        ownUseBtn.setText("自用");
        ownUseBtn.setTextSize(13);
        ownUseBtn.setGravity(Gravity.CENTER);
        ownUseBtn.setTextColor(0xffffffff);
        ownUseBtn.setVisibility(GONE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setStroke(AndroidUtilities.dp(1f), 0xffffffff);
        ownUseBtn.setBackground(gradientDrawable);
        cotrolLl.addView(ownUseBtn, LayoutHelper.createLinear(75, 32,0,0,10,0));
        // Sends the current bean through onExchange.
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
        shareToFriendsBtn.setTextColor(0xffffffff);
        shareToFriendsBtn.setVisibility(GONE);
        // Starts with a brown outline; setData always replaces this with either a white outline or
        // no outline, based on the agreement flag.
        AndroidUtilities.setStrokeBackground(shareToFriendsBtn, AndroidUtilities.dp(1), 0xff6f392c, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0);
        // Sends the current bean through onUploadAgreement.
        shareToFriendsBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.onUploadAgreement(coupon);
                }
            }
        });
        cotrolLl.addView(shareToFriendsBtn, LayoutHelper.createLinear(80,32,0,0,10,0));
        zhuanShouBtn = new TextView(context);
        zhuanShouBtn.setText("转售给好友");
        zhuanShouBtn.setTextSize(13);
        zhuanShouBtn.setGravity(Gravity.CENTER);
        zhuanShouBtn.setTextColor(0xffffffff);
        zhuanShouBtn.setVisibility(GONE);
        GradientDrawable gradientDrawab2le = new GradientDrawable();
        gradientDrawab2le.setCornerRadius(100);
        gradientDrawab2le.setStroke(AndroidUtilities.dp(1f), 0xffffffff);
        zhuanShouBtn.setBackground(gradientDrawab2le);
        cotrolLl.addView(zhuanShouBtn, LayoutHelper.createLinear(89,32,0,0,10,0));
        // Sends the current bean through onZhunShou.
        zhuanShouBtn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCouponItemListener != null) {
                    onCouponItemListener.onZhunShou(coupon);
                }
            }
        });
        // Added last so it draws above the content column. It is anchored bottom-centre with a
        // bottom margin of 39 in LayoutHelper units. setData swaps its image by status.
        cardUsedIv = ViewFactory.createImageView(context, R.mipmap.vip_card_used_icon);
        addView(cardUsedIv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0,0,39));
    }

    /**
     * Expects non-null getBussType and getAgreement strings, because equals is called on them
     * directly. num == 1 hides the own-use button no matter the status. Example: bussType "2",
     * status 0, num 0. The first pass shows own-use and leaves the resell button INVISIBLE. The
     * default status branch shows own-use and hides the upload button. It skips the resell button
     * because bussType is "2", so the row shows only own-use plus an empty slot.
     */
    public void setData(VipCardListLevelTwoBean.ListBean coupon,int num) {
        this.coupon = coupon;
        cardNoTv.setText("卡号:"+coupon.getVipcardNum());
        cardExchangeNoTv.setText("兑换码:" + coupon.getVipcardCode());
        // Use type 1, 2 and 3 map to three fixed labels; any other value gives an empty
        // description.
        cardDescTv.setText(coupon.getUseType() == 1?"全家使用":coupon.getUseType() == 2?"两人使用":coupon.getUseType() == 3?"一人使用":"");
        cardNameTv.setText(coupon.getCardName());
        // First pass, based on business type. "1" shows both own-use and resell, "2" only own-use,
        // "3" only resell. Other values leave visibility as it was, which for a new view is GONE
        // from the constructor.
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
        // "0" gives a fixed-width outlined button. Any other value gives text sized to its
        // content, with no stroke and square corners.
        if (coupon.getAgreement().equals("0")) {
            shareToFriendsBtn.setText("上传协议");
            // Safe to read here because the constructor already added this button to the row,
            // which gave it layout params.
            ViewGroup.LayoutParams layoutParams = shareToFriendsBtn.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(89);
            shareToFriendsBtn.setLayoutParams(layoutParams);
            AndroidUtilities.setStrokeBackground(shareToFriendsBtn, AndroidUtilities.dp(1), 0xffffffff, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0);
        } else {
            shareToFriendsBtn.setText("协议已上传");
            ViewGroup.LayoutParams layoutParams = shareToFriendsBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            shareToFriendsBtn.setLayoutParams(layoutParams);
            AndroidUtilities.setStrokeBackground(shareToFriendsBtn, 0, 0, new float[]{0, 0, 0, 0, 0, 0, 0, 0}, 0);
        }
        // status 2 uses a different card background
        ApplicationLoader.glideRequestManager.load(coupon.getStatus() != 2?ImageUrls2.vipCardBg:ImageUrls2.vipCardAltBg)
                .placeholder(R.mipmap.default_pic)
                .into(itemBg);

        // Status 3 is the only branch that greys the four texts; only the default branch sets them
        // back to white.
        if (coupon.getStatus() == 3) {
            cardUsedIv.setVisibility(View.VISIBLE);
            cardUsedIv.setImageResource(R.mipmap.vip_card_used_icon);
            cardNameTv.setTextColor(0xff7f7f7f);
            cardDescTv.setTextColor(0xff7f7f7f);
            cardNoTv.setTextColor(0xff7f7f7f);
            cardExchangeNoTv.setTextColor(0xff7f7f7f);
            ownUseBtn.setVisibility(View.INVISIBLE);
            shareToFriendsBtn.setVisibility(View.INVISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            cardDescTv.setVisibility(GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("兑换人：" + coupon.getNickName());
            tvTime.setText("兑换时间："+coupon.getUpdateTime());
        } else if (coupon.getStatus() == 1){
            cardUsedIv.setVisibility(View.VISIBLE);
            // Status 1, 3 and 4 each set their own stamp image.
            cardUsedIv.setImageResource(R.mipmap.card_list_yzs);
            ownUseBtn.setVisibility(GONE);
            shareToFriendsBtn.setVisibility(View.VISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            cardDescTv.setVisibility(GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("转售人：" + coupon.getExchanger());
            tvTime.setText("转售时间："+ coupon.getExchangerTime());
        } else if (coupon.getStatus() == 4) {
            cardUsedIv.setVisibility(View.VISIBLE);
            cardUsedIv.setImageResource(R.mipmap.card_list_ydh);
            ownUseBtn.setVisibility(View.INVISIBLE);
            shareToFriendsBtn.setVisibility(View.INVISIBLE);
            zhuanShouBtn.setVisibility(View.INVISIBLE);
            cardDescTv.setVisibility(GONE);
            layoutUsed.setVisibility(View.VISIBLE);
            tvName.setText("兑换人：" + coupon.getNickName());
            tvTime.setText("兑换时间："+coupon.getUpdateTime());
        } else {
            cardUsedIv.setVisibility(GONE);
            cardNameTv.setTextColor(0xffffffff);
            cardDescTv.setTextColor(0xffffffff);
            cardNoTv.setTextColor(0xffffffff);
            cardExchangeNoTv.setTextColor(0xffffffff);
            ownUseBtn.setVisibility(View.VISIBLE);
            shareToFriendsBtn.setVisibility(GONE);
            if (!coupon.getBussType().equals("2")) {
                zhuanShouBtn.setVisibility(View.VISIBLE);
            }
            cardDescTv.setVisibility(View.VISIBLE);
            layoutUsed.setVisibility(GONE);
        }

        // Applied after every branch, so it overrides even the VISIBLE set in the default status
        // branch.
        if (num == 1)
            ownUseBtn.setVisibility(GONE);
    }

    /**
     * Callbacks for the three buttons, each receiving the bean from the last setData call.
     */
    public interface OnCouponItemListener {
        void onExchange(VipCardListLevelTwoBean.ListBean coupon);
        void onUploadAgreement(VipCardListLevelTwoBean.ListBean coupon);

        void onZhunShou(VipCardListLevelTwoBean.ListBean coupon);

        /**
         * No code here calls this method; click handling for the whole cell would have to be wired
         * by the caller.
         */
        void onItemClick(VipCardListLevelTwoBean.ListBean item);
    }
}
