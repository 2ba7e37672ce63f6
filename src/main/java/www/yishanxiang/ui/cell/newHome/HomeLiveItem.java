/*
 * Builds one live-class card. An image area, with its height derived from the screen width,
 * carries a status badge in the top-left corner and, over its bottom edge, the title, teacher,
 * time and viewer count. An optional subtitle bar sits underneath. The constructor sets initial
 * texts, which setData overwrites from a LiveModel. setData also recolours the badge and starts or
 * stops its looping animation by status, and hides the badge when the view state is empty.
 * Whenever the subtitle bar is hidden, the image's bottom corners are rounded as well, so the card
 * keeps a rounded outline either way.
 */
package www.yishanxiang.ui.cell.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.lottie.LottieAnimationView;

public class HomeLiveItem extends LinearLayout {
    private final RoundedImageView img;
    private final LinearLayout layoutType;
    private final TextView tvType;
    private final TextView tvName;
    private final TextView tvTeacher;
    private final TextView tvTime;
    private final TextView tvNum;
    private final TextView subTitle;
    private final LottieAnimationView animVip;

    public HomeLiveItem(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Image height in pixels is the screen width minus dp(30), divided by 2.69. On a 1080 px
        // screen at density 3, that is (1080 - 90) / 2.69 = 368.03, truncated to 368.
        int w = (int) ((ScreenUtil.getScreenWidth(context) - AndroidUtilities.dp(30)) / 2.69);
        // A non-positive result, such as on a screen narrower than 30dp, falls back to a fixed 110
        // px.
        if (w <= 0) {
            w = 110;
        }
        RelativeLayout layoutImg = new RelativeLayout(context);
        // Only this container gets the computed height. The image fills it, and the badge and text
        // block are anchored inside it.
        addView(layoutImg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));

        img = new RoundedImageView(context);
        // Only the top corners are rounded at first, so the image meets the subtitle bar squarely.
        // setData switches to all four corners when the bar is hidden.
        img.setCornerRadiiDP(5, 5, 0, 0);
        layoutImg.addView(img, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.ALIGN_PARENT_LEFT));
        layoutType = new LinearLayout(context);
        layoutType.setOrientation(HORIZONTAL);
        layoutType.setGravity(Gravity.CENTER_VERTICAL);
        layoutType.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(2));
        AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfff1637c);
        // Added after the image, so RelativeLayout draws the badge on top of it, pinned to the
        // top-left.
        layoutImg.addView(layoutType, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_LEFT));

        tvType = new TextView(context);
        tvType.setText("预约中");
        tvType.setTextSize(12f);
        tvType.setMaxLines(1);
        tvType.setEllipsize(TextUtils.TruncateAt.END);
        tvType.setTextColor(0xffffffff);
        layoutType.addView(tvType, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        animVip = new LottieAnimationView(context);
        // A repeat count of -1 makes the animation loop until it is cancelled. setData starts and
        // stops it.
        animVip.setRepeatCount(-1);
        animVip.setAnimation(R.raw.live_white);
        // Hidden until a model with status 3 is bound.
        animVip.setVisibility(View.GONE);
        layoutType.addView(animVip, LayoutHelper.createLinear(12, 12, 2f, 0f, 0f, 0f));

        LinearLayout layoutImgIntro = new LinearLayout(context);
        layoutImgIntro.setOrientation(VERTICAL);
        layoutImgIntro.setGravity(Gravity.LEFT);
        layoutImgIntro.setPadding(AndroidUtilities.dp(11), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        // Anchored to the bottom of the container, so the text sits over the lower part of the
        // image.
        layoutImg.addView(layoutImgIntro, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
        tvName = new TextView(context);
        tvName.setText("直播课程名称");
        tvName.setTextColor(0xffffffff);
        tvName.setTextSize(17f);
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTypeface(AppFonts.titleTypeface);
        layoutImgIntro.addView(tvName, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout layoutTacherTime = new LinearLayout(context);
        layoutTacherTime.setOrientation(HORIZONTAL);
        layoutTacherTime.setGravity(Gravity.CENTER_VERTICAL);
        layoutImgIntro.addView(layoutTacherTime, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 2f, 0f, 0f));
        tvTeacher = new TextView(context);
        tvTeacher.setText("王芳");
        tvTeacher.setTextColor(0xffffffff);
        tvTeacher.setTextSize(12f);
        tvTeacher.setTypeface(AppFonts.textTypeface);
        tvTeacher.setMaxLines(1);
        tvTeacher.setEllipsize(TextUtils.TruncateAt.END);
        layoutTacherTime.addView(tvTeacher, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        tvTime = new TextView(context);
        tvTime.setText("2020.20.20 16:00");
        tvTime.setTextColor(0xffffffff);
        tvTime.setTextSize(12f);
        tvTime.setTypeface(AppFonts.textTypeface);
        tvTime.setMaxLines(1);
        tvTime.setEllipsize(TextUtils.TruncateAt.END);
        layoutTacherTime.addView(tvTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 9f, 0f, 0f, 0f));
        tvNum = new TextView(context);
        tvNum.setText("2233人在线学习");
        tvNum.setTextColor(0xffffffff);
        tvNum.setTextSize(12f);
        tvNum.setGravity(Gravity.RIGHT);
        tvNum.setTypeface(AppFonts.textTypeface);
        tvNum.setMaxLines(1);
        tvNum.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the count all the row space left after the teacher and
        // time. Right gravity then pushes its text to the row's right edge.
        layoutTacherTime.addView(tvNum, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        subTitle = new TextView(context);
        subTitle.setText("第一节");
        subTitle.setTextColor(0xcc000000);
        subTitle.setTextSize(15f);
        subTitle.setGravity(Gravity.CENTER_VERTICAL);
        subTitle.setTypeface(AppFonts.textTypeface);
        subTitle.setMaxLines(1);
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        subTitle.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(8), AndroidUtilities.dp(11), AndroidUtilities.dp(8));
        AndroidUtilities.setCornerBackground(subTitle, 0, 0, 5, 5, 0x80eeeeee);
        addView(subTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    public void setData(LiveModel model) {
        // A null model leaves the card showing whatever it showed before.
        if (model == null) {
            return;
        }
        ApplicationLoader.glideRequestManager.load(model.getImgUrl())
                .centerCrop()
                .placeholder(R.mipmap.default_pic)
                .into(img);
        // Status 3 gets the 0xfff1637c badge with the animation running. Any other status gets the
        // 0xfffa986b badge with the animation stopped and hidden. Both branches set everything, so
        // binding a different model always resets the badge.
        if (model.getStatus() == 3) {
            AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfff1637c);
            animVip.playAnimation();
            animVip.setVisibility(View.VISIBLE);
        } else {
            AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfffa986b);
            animVip.cancelAnimation();
            animVip.setVisibility(View.GONE);
        }
        // An empty view state hides the whole badge, animation included, even when status is 3.
        layoutType.setVisibility(model.getViewState().isEmpty() ? View.GONE : View.VISIBLE);
        tvType.setText(model.getViewState());
        tvName.setText(model.getTitle());
        tvTeacher.setText(model.getTeacherName());
        tvTime.setText(model.getLiveTime());
        tvNum.setText(model.getStudyNum());
        // The subtitle bar shows only when live type is not 1 and the content title is non-empty.
        // For example, live type 2 with a non-empty title shows it, while live type 1 hides it
        // whatever the title.
        if (model.getLiveType() == 1 || model.getContentTitle().isEmpty()) {
            subTitle.setVisibility(View.GONE);
            // With no bar below, all four image corners are rounded. The text is cleared so that a
            // card bound again carries no old subtitle.
            img.setCornerRadiiDP(5, 5, 5, 5);
            subTitle.setText("");
        } else {
            if (!model.getContentTitle().isEmpty()) {
                subTitle.setVisibility(View.VISIBLE);
                img.setCornerRadiiDP(5, 5, 0, 0);
                subTitle.setText(model.getContentTitle());
            }
        }

    }
}
