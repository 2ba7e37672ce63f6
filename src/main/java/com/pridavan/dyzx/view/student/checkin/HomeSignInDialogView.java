/*
 * Builds the check-in success dialog entirely in code: a full-screen layout centres one vertical
 * column holding a white rounded card and, below it, a close icon. The card stacks a title row
 * with the points, a subtitle, a poster image, a date and hint row with a QR code, a share label
 * and five share items. Widgets are public fields, so callers fill in the text and images and
 * attach click handling. The poster height is worked out from the screen size at build time. A
 * layout listener then shrinks the poster, using the posterFitted and posterFitAttempts fields, if
 * the close icon still extends past the bottom.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import www.yishanxiang.R;

/**
 * The whole view tree is created by the only constructor, so every public field is non-null once
 * construction returns.
 */
public class HomeSignInDialogView extends RelativeLayout {

    /** 标题 + 副标题 + 二维码 + 分享区等的近似总高度（dp），用于限制海报不能挤出屏幕 */
    private static final int FIXED_CONTENT_DP = 350;
    /**
     * Lower bound in dp for the poster height, used both when capping the first height and as the
     * floor for the later shrink steps.
     */
    private static final int MIN_POSTER_DP = 140;

    /**
     * Kept so the layout listener can convert dp to px after construction.
     */
    private Context context;

    /**
     * Its layout height is set in initViews and may later be lowered by the layout listener.
     */
    public RoundedImageView ivPoster;
    /**
     * A 56dp square that stretches its image with FIT_XY; no image is set here.
     */
    public ImageView ivQrCode;

    /**
     * Holds the title row, subtitle, poster and the date/QR row; the share label and icons sit in
     * its parent card, not here.
     */
    public LinearLayout rlImg;
    /** 底部日期与提示文字 */
    public LinearLayout llInfoContainer;
    /** 分享图标区 */
    public LinearLayout llShareIcons;
    /**
     * The same WRAP_CONTENT params object is used by tvTitle, tvPoints and tvPointsUnit, which sit
     * side by side in one centred row.
     */
    public TextView tvTitle;
    /**
     * Starts as the placeholder " +0 " with spaces around it; callers replace the number.
     */
    public TextView tvPoints;
    public TextView tvPointsUnit;
    public TextView tvSubtitle;
    /**
     * No text is set here, so this line stays empty until a caller fills it.
     */
    public TextView tvDate;
    public TextView tvHint;

    /**
     * An ImageView despite the prefix; the layout listener measures its position in the window.
     */
    public ImageView tvClose;

    /**
     * Each of these five is a vertical icon-plus-label item built by createShareItem; no click
     * listeners are attached here.
     */
    public LinearLayout llWechat;
    public LinearLayout llMoments;
    public LinearLayout llQq;
    public LinearLayout llQzone;
    public LinearLayout llSaveLocal;

    /**
     * Builds the full tree at once, so the dialog width and the first poster height are fixed from
     * the screen size at construction.
     */
    public HomeSignInDialogView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Returns a vertical item with an icon above a 12sp label. The caller passes the same three
     * params objects for all five items, so changing one of them changes every item.
     */
    private LinearLayout createShareItem(Context context, int drawableId, int stringId,
                                         LinearLayout.LayoutParams itemParams,
                                         LinearLayout.LayoutParams iconParams,
                                         LinearLayout.LayoutParams textParams) {
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(itemParams);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(iconParams);
        iv.setImageResource(drawableId);
        item.addView(iv);

        TextView tv = new TextView(context);
        tv.setLayoutParams(textParams);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_050505));
        tv.setText(stringId);
        item.addView(tv);

        return item;
    }

    private void initViews() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills the parent so that centring and the overflow check use the whole available height.
        setLayoutParams(layoutParams);

        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        int padding = ScreenUtils2.dp2px(context, 40);
        // Leaves 40dp on each side, e.g. a 1080px screen at density 3 gives 1080 − 2·120 = 840px.
        int dialogWidth = screenWidth - 2 * padding;


        LinearLayout llContent = new LinearLayout(context);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centring the column vertically means any change in its height moves its top and bottom
        // edges equally; the shrink step relies on this.
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        llContent.setLayoutParams(containerParams);
        llContent.setPadding(0, ScreenUtils2.dp2px(context, 16), 0, ScreenUtils2.dp2px(context, 16));
        addView(llContent);


        // The white rounded card, exactly dialogWidth wide, centred within the full-width column.
        LinearLayout rlContainer = new LinearLayout(context);
        rlContainer.setOrientation(LinearLayout.VERTICAL);
        rlContainer.setBackgroundResource(R.drawable.shape_round_ffffff_15);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.gravity = Gravity.CENTER_HORIZONTAL;
        rlContainer.setLayoutParams(rlParams);
        rlContainer.setPadding(ScreenUtils2.dp2px(context, 0), ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 0), ScreenUtils2.dp2px(context, 12));
        llContent.addView(rlContainer);


        rlImg = new LinearLayout(context);
        rlImg.setOrientation(LinearLayout.VERTICAL);
        rlImg.setBackgroundColor(Color.WHITE);
        // This 12dp padding on each side is why the poster width below is dialogWidth minus 24dp.
        rlImg.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 12), 0);
        rlContainer.addView(rlImg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout llTitle = new LinearLayout(context);
        llTitle.setOrientation(LinearLayout.HORIZONTAL);
        llTitle.setGravity(Gravity.CENTER);
        rlImg.addView(llTitle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tvTitle = new TextView(context);
        tvTitle.setLayoutParams(titleTextParams);
        tvTitle.setText("签到成功");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llTitle.addView(tvTitle);

        tvPoints = new TextView(context);
        tvPoints.setLayoutParams(titleTextParams);
        tvPoints.setText(" +0 ");
        tvPoints.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvPoints.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llTitle.addView(tvPoints);

        tvPointsUnit = new TextView(context);
        tvPointsUnit.setLayoutParams(titleTextParams);
        tvPointsUnit.setText("学点");
        tvPointsUnit.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvPointsUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvPointsUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llTitle.addView(tvPointsUnit);

        tvSubtitle = new TextView(context);
        LinearLayout.LayoutParams subTitleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subTitleParams.topMargin = ScreenUtils2.dp2px(context, 4);
        subTitleParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvSubtitle.setLayoutParams(subTitleParams);
        tvSubtitle.setText("明日签到可再领取0学点");
        tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The params object is passed again to addView, which applies it a second time; the result
        // is the same.
        rlImg.addView(tvSubtitle, subTitleParams);

        // 海报高 = 宽×358/250，且不超过屏幕剩余高度（不低于最小高度）
        int posterLayoutWidth = dialogWidth - ScreenUtils2.dp2px(context, 24);
        // Despite its name, this is the full aspect-ratio height, not a minimum. Example: 840 − 72
        // = 768px wide gives 768·358/250 = 1099.776, truncated to 1099.
        int minPosterH = (int) (posterLayoutWidth * 358 / 250.0);
        // Space left after the fixed content, but never below MIN_POSTER_DP. At density 3 with a
        // 2340px screen this is max(420, 2340 − 1050) = 1290.
        int posterCap = Math.max(ScreenUtils2.dp2px(context, MIN_POSTER_DP),
                screenHeight - ScreenUtils2.dp2px(context, FIXED_CONTENT_DP));
        // Takes the smaller value: 1099 on the 2340px screen, but 870 on a 1920px screen, where
        // the poster is capped.
        int posterHeight = Math.min(minPosterH, posterCap);

        ivPoster = new RoundedImageView(context);
        LinearLayout.LayoutParams posterParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, posterHeight);
        posterParams.topMargin = ScreenUtils2.dp2px(context, 14);
        ivPoster.setLayoutParams(posterParams);
        // FIT_XY stretches the image to the fixed box, so a capped poster is drawn out of
        // proportion rather than cropped.
        ivPoster.setScaleType(ImageView.ScaleType.FIT_XY);
        ivPoster.setBackgroundResource(R.drawable.shape_round_ffffff_15);
        ivPoster.setCornerRadiiDP(4f, 4f, 4f, 4f);
        rlImg.addView(ivPoster);

        LinearLayout llBottom = new LinearLayout(context);
        llBottom.setOrientation(LinearLayout.HORIZONTAL);
        llBottom.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = ScreenUtils2.dp2px(context, 10);
        llBottom.setLayoutParams(bottomParams);
        rlImg.addView(llBottom);

        llInfoContainer = new LinearLayout(context);
        llInfoContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1.0f);
        llInfoContainer.setLayoutParams(infoParams);
        llInfoContainer.setGravity(Gravity.CENTER_VERTICAL);
        llBottom.addView(llInfoContainer);

        tvDate = new TextView(context);
        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvDate.setLayoutParams(dateParams);
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llInfoContainer.addView(tvDate);

        tvHint = new TextView(context);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = ScreenUtils2.dp2px(context, 4);
        tvHint.setLayoutParams(hintParams);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvHint.setText("启明学苑，您身边的家庭教育顾问");
        llInfoContainer.addView(tvHint);

        ivQrCode = new ImageView(context);
        int qrSize = ScreenUtils2.dp2px(context, 56);
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(qrSize, qrSize);
        qrParams.leftMargin = ScreenUtils2.dp2px(context, 8);
        ivQrCode.setLayoutParams(qrParams);
        ivQrCode.setScaleType(ImageView.ScaleType.FIT_XY);
        llBottom.addView(ivQrCode);

        // Added to the card below rlImg, so it sits outside the group that holds the poster.
        TextView shareLabel = new TextView(context);
        LinearLayout.LayoutParams shareLabelParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareLabelParams.topMargin = ScreenUtils2.dp2px(context, 18);
        shareLabelParams.gravity = Gravity.CENTER_HORIZONTAL;
        shareLabel.setLayoutParams(shareLabelParams);
        shareLabel.setText("分享给好友");
        shareLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        shareLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
        rlContainer.addView(shareLabel);

        llShareIcons = new LinearLayout(context);
        LinearLayout.LayoutParams shareIconsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        shareIconsParams.leftMargin = ScreenUtils2.dp2px(context, 5);
        shareIconsParams.rightMargin = ScreenUtils2.dp2px(context, 5);
        shareIconsParams.topMargin = ScreenUtils2.dp2px(context, 14);
        shareIconsParams.bottomMargin = ScreenUtils2.dp2px(context, 4);
        llShareIcons.setLayoutParams(shareIconsParams);
        llShareIcons.setOrientation(LinearLayout.HORIZONTAL);
        rlContainer.addView(llShareIcons);

        // These params objects are shared by all five items; the weight of 1 splits the row into
        // five equal columns.
        LinearLayout.LayoutParams shareItemParams = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1.0f);
        int icSize = ScreenUtils2.dp2px(context, 30);
        LinearLayout.LayoutParams icParams = new LinearLayout.LayoutParams(icSize, icSize);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = ScreenUtils2.dp2px(context, 6);

        llWechat = createShareItem(context, R.drawable.share_weixin, R.string.share_wechat, shareItemParams, icParams, tvParams);
        llShareIcons.addView(llWechat);

        llMoments = createShareItem(context, R.drawable.share_quan, R.string.share_wechat_monents, shareItemParams, icParams, tvParams);
        llShareIcons.addView(llMoments);

        llQq = createShareItem(context, R.drawable.share_qq, R.string.share_qq, shareItemParams, icParams, tvParams);
        llShareIcons.addView(llQq);

        llQzone = createShareItem(context, R.drawable.share_jian, R.string.share_qq_space, shareItemParams, icParams, tvParams);
        llShareIcons.addView(llQzone);

        llSaveLocal = createShareItem(context, R.drawable.save_local_icon, R.string.share_save_local, shareItemParams, icParams, tvParams);

        llShareIcons.addView(llSaveLocal);

        // Placed in the outer column below the card, so its bottom edge is the lowest point of the
        // content.
        tvClose = new ImageView(context);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 24), ScreenUtils2.dp2px(context, 24));
        closeParams.gravity = Gravity.CENTER_HORIZONTAL;
        closeParams.topMargin = ScreenUtils2.dp2px(context, 20);
        tvClose.setLayoutParams(closeParams);
        tvClose.setImageResource(R.mipmap.dialog_close_icon);
        tvClose.setScaleType(ImageView.ScaleType.FIT_XY);
        llContent.addView(tvClose);

        // 关闭按钮超出可见区域时逐步缩小海报高度，最多尝试 3 次
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed; after the poster fits, hits its floor or three
                // passes have run, it returns at once on every later layout.
                if (posterFitted || posterFitAttempts >= 3) {
                    return;
                }
                int dialogH = getHeight();
                // The height is zero before the first layout pass, so there is nothing to measure
                // yet.
                if (dialogH <= 0) {
                    return;
                }
                int marginPx = ScreenUtils2.dp2px(context, 8);
                int[] loc = new int[2];
                tvClose.getLocationInWindow(loc);
                int closeBottom = loc[1] + tvClose.getHeight();
                // Positive when the icon bottom passes an 8dp margin above the view height.
                // Example: 2000px high at density 3, icon bottom at 2100 gives 2100 − 1976 = 124.
                int overflow = closeBottom - (dialogH - marginPx);
                if (overflow <= 0) {
                    posterFitted = true;
                    return;
                }
                int currentPosterH = ivPoster.getHeight();
                int minH = ScreenUtils2.dp2px(context, MIN_POSTER_DP);
                // Already at or below the floor, so stop trying rather than shrink further.
                if (currentPosterH <= minH) {
                    posterFitted = true;
                    return;
                }
                // The column is centred, so cutting the poster by s lifts the icon bottom by only
                // s/2; doubling the overflow makes up for that. Example: 124 overflow asks for
                // 248, giving 1099 − 248 = 851 if the 420 floor allows it.
                int shrink = Math.min(currentPosterH - minH, overflow * 2);
                ViewGroup.LayoutParams lp = ivPoster.getLayoutParams();
                lp.height = currentPosterH - shrink;
                // Setting the params requests a new layout, which fires this listener again to
                // check the result.
                ivPoster.setLayoutParams(lp);
                posterFitAttempts++;
            }
        });
    }

    /**
     * Declared after initViews but read by the listener through the outer instance. They start as
     * false and 0, and nothing here resets them.
     */
    private boolean posterFitted;
    private int posterFitAttempts;
}
