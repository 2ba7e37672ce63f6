/*
 * Draws a horizontal invite strip: a QR code image on the left, and on the right the inviter's
 * name and phone, a styled invite line and a hint. setdata fills in the name and builds the QR
 * code from the share URL and inviter code once the image request finishes, then posts the bitmap
 * to the UI thread.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.encoding.QRCodeEncoder;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class AppointSuccessBottom extends LinearLayout {

    private ImageView inviteQRView;
    private TextView name;
    private TextView desc;
    private TextView textView;

    public AppointSuccessBottom(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.mipmap.live_inviter_back_bottom);
        inviteQRView = new ImageView(context);
        // The 85-unit square is smaller than the 90 dp bitmap built in setdata, and ImageView's
        // default FIT_CENTER scaling shrinks the bitmap to fit.
        addView(inviteQRView, LayoutHelper.createLinear(85, 85, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(VERTICAL);
        addView(layout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 3, 0, 0, 0));
        name = new TextView(context);
        name.setText("张三-00000000000");
        name.setTextColor(0xff000000);
        name.setTypeface(AppFonts.typeface);
        name.setTextSize(16);
        layout1.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        desc = new TextView(context);
        desc.setTextColor(0xFF000000);
        desc.setTypeface(AppFonts.typeface);
        // A single line keeps the invite text on one row, so text that is too wide is cut off.
        desc.setSingleLine(true);
        // The middle segment gets a larger proportion (1.1 against 0.9) and a gold color, so it
        // stands out from the text around it.
        desc.setText(SpanTextBuilder.getBuilder(context, "邀请您来")
                .setForegroundColor(0xff000000).setProportion(0.9f)
                .append("示例学堂").setForegroundColor(0xffc6993b)
                .setProportion(1.1f)
                .append("观看直播课程").setForegroundColor(0xff000000)
                .setProportion(0.9f)
                .create());
        layout1.addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));
        textView = new TextView(context);
        textView.setText("扫码免费参加课程");
        textView.setTextColor(0xffb3b3b3);
        textView.setTypeface(AppFonts.typeface);
        textView.setTextSize(12);
        layout1.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));
    }

    public void setdata(LiveInviterRoot root) {
        // root must not be null. A null user name or phone shows as the text "null" on either side
        // of the dash.
        name.setText(root.getUserName() + "-" + root.getTelPhone());
        try {
            // The teacher image is loaded only as a trigger, and the bitmap is not used. The QR
            // code is built once that load finishes, whether it succeeds or fails.
            ApplicationLoader.glideRequestManager.asBitmap().load(root.getTeacherImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The query is appended directly to shareUrl. For inviterCode "A1" it adds
                    // "?pageType=0&inviterCode=A1&registFromType=2&&pageNo=0". The code is a
                    // square of 90 dp on each side.
                    Bitmap iconImg = QRCodeEncoder.createQRCode(root.getShareUrl() + "?pageType=0&inviterCode=" + root.getInviterCode() + "&registFromType=2&&pageNo=0",
                            AndroidUtilities.dp(90), AndroidUtilities.dp(90), null, 0);
                    // The bitmap is built inside the image callback, and the assignment is posted
                    // to the UI thread before it touches the view.
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            inviteQRView.setImageBitmap(iconImg);
                        }
                    });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Both arguments are ignored by onResourceReady, so a failed load still
                    // produces the same QR code.
                    onResourceReady(null, null);
                }
            });
        } catch (Exception e) {
            // Only errors thrown while starting the request reach this catch; they are logged
            // under "invite" and the QR view stays empty. Errors thrown later inside the callbacks
            // are not caught here.
            LogUtils.e("invite", e);
        }
    }
}
