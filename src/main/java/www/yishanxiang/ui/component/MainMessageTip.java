/*
 * Shows a short dark bar near the bottom of an Activity announcing earned diamonds, earned points
 * or unread messages, with a "查看" button that opens the matching screen. show() detaches the bar
 * from any earlier parent, attaches it to the Activity's content view, fills text and icon through
 * setData() and schedules runnable to remove it after three seconds. Removing the bar by the
 * timer, by a button tap or by a new show() detaches it from the window. onDetachedFromWindow()
 * then cancels the pending removal, so a repeated show() restarts the countdown.
 */
package www.yishanxiang.ui.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.messageNotification.MessageNotificationActivity;
import www.yishanxiang.ui.activity.pointdetail.PointsDetailsActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class MainMessageTip extends LinearLayout {
    /**
     * Holds the most recent view built by getInstance().
     */
    private static MainMessageTip instance;

    /**
     * Type codes passed to show(). setData() picks text and icon from them, and the button click
     * picks the destination screen from them.
     */
    public final static int type_integral = 1;
    public final static int type_diamonds = 2;
    public final static int type_message = 3;

    private ImageView icon;
    private TextView messageTv;
    private Context mContext;


    /**
     * Last type passed to setData(), 0 before the first show(). With 0, a logged-in tap opens
     * nothing but still removes the bar.
     */
    private int type = 0;

    /**
     * Builds a new view on every call instead of reusing one, so callers must call show() on the
     * object this returns.
     */
    public static MainMessageTip getInstance(Context context) {
        return instance = new MainMessageTip(context);
    }

    /**
     * Removes the bar from its parent. show() posts it with a 3000 ms delay and
     * onDetachedFromWindow() cancels it. The removal goes through AndroidUtilities.runOnUIThread
     * because view hierarchy changes must happen on the UI thread.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup parent = (ViewGroup) getParent();
                        if (parent != null) {
                            parent.removeView(MainMessageTip.this);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending removal so a timer from an earlier show() cannot take down a bar
        // that has since been shown again.
        ApplicationLoader.handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 40 dp whatever the children measure, and width takes the spec's size,
        // so a 1080 px spec gives a 1080 px wide bar.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(40));
    }

    public MainMessageTip(Context context) {
        super(context);
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        // Rounded background with 3-unit corners and a black fill at alpha 0xCC.
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xCC000000);
        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.main_message_one);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        addView(icon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        messageTv = new TextView(context);
        messageTv.setTextSize(14);
        messageTv.setTextColor(Color.WHITE);
        messageTv.setSingleLine(true);
        messageTv.setEllipsize(TextUtils.TruncateAt.END);
        messageTv.setText("任务完成，钻石+5");
        // Zero width with weight 1 gives the message all the space the icon, divider and button
        // leave, ellipsizing at the end when too long.
        addView(messageTv, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        View divider = new View(context);
        divider.setBackgroundColor(Color.WHITE);
        // A 1 px white line separating the message from the button.
        addView(divider, LayoutHelper.createLinear(1, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 5, 15, 5));

        TextView lookTv = new TextView(context);
        lookTv.setTextSize(14);
        lookTv.setTextColor(Color.WHITE);
        lookTv.setText("查看");
        lookTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to a screen chosen by the stored type, and the diamonds and
                // message types both open the notification screen. Logged-out users get the
                // one-key login flow instead.
                if (AccountController.getInstance().isLogin()) {
                    if (type == type_integral) {
                        //跳转到积分明细
                        Intent intent = new Intent(context, PointsDetailsActivity.class);
                        context.startActivity(intent);
                    } else if (type == type_diamonds) {
                        Intent intent = new Intent(context, MessageNotificationActivity.class);
                        context.startActivity(intent);
                    } else if (type == type_message) {
                        //跳转到消息通知
                        Intent intent = new Intent(context, MessageNotificationActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    OneKeyLogin mLogin = new OneKeyLogin();
                    mLogin.initLogin(context, false);
                }

                // The bar is removed after every tap, whether or not a screen was opened.
                try {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(MainMessageTip.this);
                    }
                } catch (Exception e) {

                }
            }
        });
        lookTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.main_message_watch, 0);
        lookTv.setCompoundDrawablePadding(AndroidUtilities.dp(10));
        addView(lookTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }


    public void show(int type, int number) {
        // A zero or negative count shows nothing and leaves any bar already on screen untouched.
        if (number <= 0) {
            return;
        }
        try {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(MainMessageTip.this);
            }
            if (null != mContext) {
                // mContext must be an Activity; otherwise the cast throws, the catch swallows it
                // and no bar appears. The bar sits at the bottom centre with 30 dp side margins
                // and a 60 dp bottom margin.
                ViewGroup contentView = ((ViewGroup) ((Activity) mContext).getWindow().getDecorView()).findViewById(android.R.id.content);
                contentView.addView(this, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 30, 0, 30, 60));
            }
            setData(type, number);
            // Removing the view from a parent above detaches it and cancels an older timer, so
            // only the countdown started here remains.
            ApplicationLoader.handler.postDelayed(runnable, 3000L);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the type for the button, then sets text and icon. Any type other than the three codes
     * keeps the previous text and icon. Example: show(type_integral, 3) gives "任务完成，积分+3" with the
     * second icon.
     */
    private void setData(int type, int number) {
        this.type = type;
        if (type == type_diamonds) {
            messageTv.setText("任务完成，钻石+" + number);
            icon.setImageResource(R.mipmap.main_message_one);
        } else if (type == type_integral) {
            messageTv.setText("任务完成，积分+" + number);
            icon.setImageResource(R.mipmap.main_message_two);
        } else if (type == type_message) {
            // Builds "您有N条未读消息" with the count in orange (0xFFFF8700) and the surrounding words in
            // white.
            messageTv.setText(SpanTextBuilder.getBuilder(mContext, "您有")
                    .setForegroundColor(Color.WHITE)
                    .append(String.valueOf(number))
                    .setForegroundColor(0xFFFF8700)
                    .append("条未读消息")
                    .setForegroundColor(Color.WHITE)
                    .create());
            icon.setImageResource(R.mipmap.main_message_three);
        }
    }
}
