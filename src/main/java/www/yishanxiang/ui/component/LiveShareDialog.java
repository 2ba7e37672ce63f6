/*
 * Builds, entirely in code, a share sheet for a live session that sits at the bottom of the
 * screen. It has a white card with the session title, the first teacher's name, the live time, a
 * QR code of the share URL and the user's name and phone, then a row of four share targets and a
 * cancel label. The constructor only stores its inputs, and onCreate builds the views and then
 * calls bindData, so every view field stays null until the first show(). show() and dismiss() wrap
 * the content in a 200 ms slide-and-fade, and the base dismissal closes the window only when the
 * exit animation ends.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.encoding.QRCodeEncoder;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveShareDialog extends Dialog {

    private Context context;
    /**
     * Root of the content view and the target of both animations; null until onCreate runs, which
     * is what dismiss() checks to tell whether there is a view to animate.
     */
    private LinearLayout rootLayout;
    /**
     * The card alone (background, session info, QR code, user text), without the share row or
     * cancel label; handed out by getSharImg().
     */
    private LinearLayout shareLayout;
    private LiveDetailData liveDetail;
    private TextView tvTitle, teacherName, tvTime;
    private ImageView qrImage;
    private TextView userInfo;
    private User user;
    /**
     * Text that bindData encodes into the QR code.
     */
    private String shareUrl;
    /**
     * May stay null; every share cell checks it before calling and dismisses either way.
     */
    private ShareShowMoreDialog.OnShareListener shareListener;

    /**
     * Can be set before or after show(), because the click handlers read the field only at click
     * time.
     */
    public void setOnShareListener(ShareShowMoreDialog.OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Only stores the arguments. liveDetail and its live info must be non-null by the first show,
     * because bindData dereferences both without checks; user may be null.
     */
    public LiveShareDialog(Context context, LiveDetailData liveDetail, User user, String shareUrl) {
        super(context, R.style.addDownloadDialog);
        this.context = context;
        this.liveDetail = liveDetail;
        this.user = user;
        this.shareUrl = shareUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the decor view's padding so the width set below goes to the content with no
        // inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The height wraps the content, and the window is anchored to the bottom edge, centred
        // horizontally.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // The shorter screen side becomes the window width, so the sheet keeps its portrait width
        // when rotated: a 1080 by 1920 screen gives 1080, and the same screen in landscape (1920
        // by 1080) also gives 1080.
        int screenWidth = DisplayUtils.getWidth(getContext());
        int screenHeight = DisplayUtils.getHeight(getContext());
        lp.width = screenWidth < screenHeight ? screenWidth : screenHeight;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.setLayoutParams(LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The root itself is the content view; the card, the share row and the cancel label are
        // stacked in it top to bottom in that order.
        setContentView(rootLayout);

        shareLayout = new LinearLayout(context);
        AndroidUtilities.setCornerBackground(shareLayout, 5, 5, 5, 5, 0xffffffff);
        shareLayout.setOrientation(LinearLayout.VERTICAL);
        shareLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(shareLayout, LayoutHelper.createLinear(299, LinearLayout.LayoutParams.WRAP_CONTENT,  Gravity.CENTER_HORIZONTAL, 0, 0, 0, 22));

        RelativeLayout topLayout = new RelativeLayout(context);
        shareLayout.addView(topLayout, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, 286));

        RoundedImageView topBg = new RoundedImageView(context);
        // Only the top two corners are rounded, so the image follows the card's rounded top while
        // its bottom edge meets the QR row square.
        topBg.setCornerRadiiDP(5, 5, 0, 0);
        // Glide loads the image asynchronously with centre-crop, so it may appear after the dialog
        // is already visible.
        ApplicationLoader.glideRequestManager.load(R.mipmap.live_detail_share_bg).centerCrop().into(topBg);
        topLayout.addView(topBg, LayoutHelper.createRelative(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.CENTER);
        // Centred over the background image, which fills the whole fixed-height top area beneath
        // it.
        topLayout.addView(infoLayout, LayoutHelper.createRelative(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT));

        ImageView mIcon = new ImageView(context);
        mIcon.setBackgroundResource(R.mipmap.live);
        infoLayout.addView(mIcon, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Semi-transparent white lines above and below the title frame it between the icon and the
        // teacher line.
        View divider = new View(context);
        divider.setBackgroundColor(0x60ffffff);
        infoLayout.addView(divider, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, 1, 0, 10, 0, 0));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(0xffffffff);
        tvTitle.setTextSize(20);
        // The title is kept to one line with an end ellipsis, so a long title cannot push the
        // teacher and time lines out of the fixed-height top area.
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        tvTitle.setPadding(AndroidUtilities.dp(19), AndroidUtilities.dp(9), AndroidUtilities.dp(19), AndroidUtilities.dp(9));
        infoLayout.addView(tvTitle, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        divider.setBackgroundColor(0x60ffffff);
        infoLayout.addView(divider, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        teacherName = new TextView(context);
        teacherName.setGravity(Gravity.CENTER);
        teacherName.setTextColor(0xffffffff);
        teacherName.setTextSize(14);
        teacherName.setMaxLines(1);
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        infoLayout.addView(teacherName, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        tvTime = new TextView(context);
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setTextColor(0xffffffff);
        tvTime.setTextSize(14);
        tvTime.setMaxLines(1);
        tvTime.setEllipsize(TextUtils.TruncateAt.END);
        infoLayout.addView(tvTime, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 11, 0, 0));

        LinearLayout bottomInfoLayout = new LinearLayout(context);
        bottomInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomInfoLayout.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(12), 0);
        shareLayout.addView(bottomInfoLayout, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        qrImage = new ImageView(context);
        // Square slot for the QR bitmap made in bindData, shown with the ImageView's default
        // scaling.
        bottomInfoLayout.addView(qrImage, LayoutHelper.createLinear(67, 67));

        LinearLayout rInfo = new LinearLayout(context);
        rInfo.setPadding(0, AndroidUtilities.dp(24), 0, AndroidUtilities.dp(24));
        rInfo.setGravity(Gravity.CENTER_VERTICAL);
        rInfo.setOrientation(LinearLayout.VERTICAL);
        bottomInfoLayout.addView(rInfo, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0));

        userInfo = new TextView(context);
        // Placeholder only: bindData replaces it with the user's name and phone, or hides the view
        // when there is no user.
        userInfo.setText("用户名  手机号");
        userInfo.setTextSize(14);
        userInfo.setTextColor(0xff000000);
        rInfo.addView(userInfo, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tipMsg = new TextView(context);
        tipMsg.setText("下载示例学堂app,更多精彩直播伴随您!");
        tipMsg.setTextSize(14);
        tipMsg.setTextColor(0xff000000);
        rInfo.addView(tipMsg, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));

        // Row of four share targets. Each cell gets width 0 and weight 1, so the row's width is
        // split into four equal columns.
        LinearLayout buttomShareLayout = new LinearLayout(context);
        buttomShareLayout.setPadding(0, AndroidUtilities.dp(23), 0, 0);
        buttomShareLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        buttomShareLayout.setBackgroundColor(0xffffffff);
        buttomShareLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(buttomShareLayout, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 22, 0, 0));

        LinearLayout share1Layout = new LinearLayout(context);
        share1Layout.setGravity(Gravity.CENTER_HORIZONTAL);
        share1Layout.setOrientation(LinearLayout.VERTICAL);
        buttomShareLayout.addView(share1Layout, LayoutHelper.createLinear(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView wxFriend = new ImageView(context);
        // The whole cell, icon and label, is the click target. The listener runs first and the
        // sheet is dismissed after it, so the callback runs while the dialog is still showing,
        // before the 200 ms exit animation starts.
        share1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onFriend();
                }
                dismiss();
            }
        });
        wxFriend.setBackgroundResource(R.mipmap.wx_fridend);
        share1Layout.addView(wxFriend, LayoutHelper.createLinear(50, 50));

        TextView tvWxFriend = new TextView(context);
        tvWxFriend.setText("微信");
        tvWxFriend.setTypeface(AppFonts.defaultTypeface);
        tvWxFriend.setTextSize(16);
        tvWxFriend.setTextColor(0xff4e4e4e);
        tvWxFriend.setGravity(Gravity.CENTER);
        share1Layout.addView(tvWxFriend, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        LinearLayout share2Layout = new LinearLayout(context);
        share2Layout.setGravity(Gravity.CENTER_HORIZONTAL);
        share2Layout.setOrientation(LinearLayout.VERTICAL);
        buttomShareLayout.addView(share2Layout, LayoutHelper.createLinear(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView wxCircle = new ImageView(context);
        // Same pattern as the first cell: listener first if set, then dismiss, here forwarding to
        // onCircleFriend.
        share2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onCircleFriend();
                }
                dismiss();
            }
        });
        wxCircle.setBackgroundResource(R.mipmap.wx_circle);
        share2Layout.addView(wxCircle, LayoutHelper.createLinear(50, 50));
        TextView tvWxCircle = new TextView(context);
        tvWxCircle.setText("朋友圈");
        tvWxCircle.setTypeface(AppFonts.defaultTypeface);
        tvWxCircle.setTextSize(16);
        tvWxCircle.setTextColor(0xff4e4e4e);
        tvWxCircle.setGravity(Gravity.CENTER);
        share2Layout.addView(tvWxCircle, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));


        LinearLayout share3Layout = new LinearLayout(context);
        share3Layout.setGravity(Gravity.CENTER_HORIZONTAL);
        share3Layout.setOrientation(LinearLayout.VERTICAL);
        buttomShareLayout.addView(share3Layout, LayoutHelper.createLinear(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView qqImg = new ImageView(context);
        // Same pattern, forwarding to onQQ.
        share3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onQQ();
                }
                dismiss();
            }
        });
        qqImg.setBackgroundResource(R.mipmap.qq_circle);
        share3Layout.addView(qqImg, LayoutHelper.createLinear(50, 50));
        TextView tvQQ = new TextView(context);
        tvQQ.setText("QQ");
        tvQQ.setTypeface(AppFonts.defaultTypeface);
        tvQQ.setTextSize(16);
        tvQQ.setTextColor(0xff4e4e4e);
        tvQQ.setGravity(Gravity.CENTER);
        share3Layout.addView(tvQQ, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));


        LinearLayout share4Layout = new LinearLayout(context);
        share4Layout.setGravity(Gravity.CENTER_HORIZONTAL);
        share4Layout.setOrientation(LinearLayout.VERTICAL);
        buttomShareLayout.addView(share4Layout, LayoutHelper.createLinear(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView qlImg = new ImageView(context);
        // Same pattern, forwarding to onQzone.
        share4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onQzone();
                }
                dismiss();
            }
        });
        qlImg.setBackgroundResource(R.mipmap.kl_circle);
        share4Layout.addView(qlImg, LayoutHelper.createLinear(50, 50));
        TextView tvKlCircle = new TextView(context);
        tvKlCircle.setText("空间");
        tvKlCircle.setTypeface(AppFonts.defaultTypeface);
        tvKlCircle.setTextSize(16);
        tvKlCircle.setTextColor(0xff4e4e4e);
        tvKlCircle.setGravity(Gravity.CENTER);
        share4Layout.addView(tvKlCircle, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));



        TextView cancel = new TextView(context);
        cancel.setTypeface(AppFonts.defaultTypeface);
        cancel.setTextColor(0xff000000);
        cancel.setText("取消");
        cancel.setTextSize(17);
        cancel.setBackgroundColor(0xffffffff);
        cancel.setGravity(Gravity.CENTER);

        cancel.setPadding(0, AndroidUtilities.dp(20), 0, AndroidUtilities.dp(10));
        // Goes through the overridden dismiss(), so cancelling also plays the exit animation
        // instead of closing at once.
        cancel.setOnClickListener(view -> onCancel(view));
        rootLayout.addView(cancel, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));


        // Called last, after every view it writes to has been created.
        bindData();
    }

    private void onCancel(View view) {
        dismiss();
    }

    /**
     * Fills the views from the constructor arguments. The teacher line is set only when the list
     * exists, is non-empty and its first entry is non-null; otherwise it keeps no text.
     */
    private void bindData() {
        tvTitle.setText(liveDetail.getTitle());
        if (liveDetail.getTeacherList() != null && !liveDetail.getTeacherList().isEmpty()
                && liveDetail.getTeacherList().get(0) != null) {
            teacherName.setText(liveDetail.getTeacherList().get(0).getTeacherName());
        }
        tvTime.setText(liveDetail.getLiveInfo().getLiveTime());
        // The QR code of shareUrl is generated synchronously during onCreate,
        // AndroidUtilities.px(95) wide and high.
        Bitmap bitmap = QRCodeEncoder.createQRCode(shareUrl, AndroidUtilities.px(95), AndroidUtilities.px(95), null, 0);
        qrImage.setImageBitmap(bitmap);
        if (user != null) {
            // The conditional tests only the nickname. A null nickname gives an empty line with no
            // phone; otherwise the text is nickname, a space, then phone, e.g. nickname "a" and
            // phone "1" give "a 1".
            userInfo.setText(user.getNickName() == null ? "" : user.getNickName() + " " + user.getAccountTel());
        } else {
            // With no user the line is removed from layout, so only the tip text stays beside the
            // QR code.
            userInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // super.show() must come first: the first show runs onCreate, which creates rootLayout,
        // and the animation needs that view.
        super.show();
        playShowAnimation();
    }

    @Override
    public void dismiss() {
        // Does not close the window directly; the real dismiss runs when the 200 ms slide-out
        // ends. Calling it again restarts the animation. Before onCreate has run there is no view
        // to animate, so the base dismissal runs directly.
        if (rootLayout == null) {
            super.dismiss();
            return;
        }
        playDismissAnimation();
    }

    private void playShowAnimation() {
        // Both parts are relative to the root's own size. The translation starts one full own
        // height below (1.0) and ends in place (0.0), while alpha goes from 0 to 1.
        TranslateAnimation alphaAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        // true makes the set share one interpolator, the decelerating one set below, so slide and
        // fade slow down together over the 200 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        // Keeps the end state applied after the animation finishes.
        animationSet.setFillAfter(true);
        rootLayout.startAnimation(animationSet);
    }

    private void playDismissAnimation() {
        // Mirror of the show animation: from in place to one own height below, fading from 1 to 0.
        TranslateAnimation alphaAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        // Holding the end state keeps the root hidden and offset while the posted dismissal waits,
        // so it does not jump back into place.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {

                // post defers the close to a later pass of the UI thread, after this animation
                // callback has returned.
                rootLayout.post(new Runnable() {
                    @Override public void run() {
                        try {
                            // Calls the base Dialog.dismiss directly; calling this class's
                            // dismiss() here would start the exit animation again instead of
                            // closing. Any exception from the base call is swallowed.
                            LiveShareDialog.super.dismiss();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        rootLayout.startAnimation(animationSet);
    }
    /**
     * Returns only the card, without the share row or cancel label; null until onCreate has run.
     */
    public LinearLayout getSharImg(){
       return shareLayout;
    }

    /**
     * A separate type from ShareShowMoreDialog.OnShareListener, which is what setOnShareListener
     * accepts; the method names match the four cells in order.
     */
    public interface OnShareListener {
        void onFriend();

        void onCircleFriend();

        void onQQ();

        void onQzone();
    }
}
