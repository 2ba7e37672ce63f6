/*
 * Shows toasts whose views are built in code. Most of these views and toasts are kept in static
 * fields, created on first use and reused. showSuccessToast owns tipToast, while showIconToast and
 * showRoundToast share bgToast, each attaching its own layout. All three share lastMessage,
 * lastTime and currentTime to decide whether to re-show the toast or re-attach a view.
 * showLongToast rebuilds messageView and container on every call. The short-named wrappers forward
 * to showRoundToast or showLongToast, and showCenterToast and showLong use plain system toasts.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ToastHelper {

    /**
     * Assigned only by showLongToast, and holds the most recent long toast.
     */
    private static Toast toast;
    private static TextView tipText;
    private static ImageView successIcon;
    private static LinearLayout tipLayout;
    private static LinearLayout bgLayout;
    private static TextView textView;
    private static ImageView iconView;
    /**
     * Set only in the re-attach branches. The first-creation branches leave it alone, so the
     * second call with the same message still takes the re-attach path.
     */
    private static String lastMessage;
    /**
     * Assigned only in the reuse branches. After a first-creation call, the trailing lastTime =
     * currentTime copies this field's older value, which is 0 if no reuse has happened yet.
     */
    private static long currentTime;
    private static long lastTime;

    private static Toast bgToast;
    private static TextView messageView;
    private static LinearLayout container;
    /**
     * Gates showLongToast; no other method here reads it.
     */
    private static boolean enabled = true;

    /**
     * Used only by showSuccessToast.
     */
    private static Toast tipToast;

    public static void showSuccessToast(String message) {
        if (tipText == null) {
            tipText = new TextView(MyApplication.getInstance());
            LinearLayout.LayoutParams layoutTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tipText.setTextColor(Color.parseColor("#ffffff"));
            tipText.setTextSize(15);
            tipText.setMinHeight(TrackingCodes.dpInPixels.get(49));
            tipText.setMinWidth(ScreenUtils2.dp2px(MyApplication.getInstance(), 162));
            tipText.setGravity(Gravity.CENTER);
            tipText.setLayoutParams(layoutTextViewParams);
        }
        // A null or empty message becomes "", so the shared TextView is cleared rather than left
        // with the previous text.
        if (!TextUtils.isEmpty(message)) {
            tipText.setText(message);
        } else {
            message = "";
            tipText.setText(message);
        }
        if (successIcon == null) {
            successIcon = new ImageView(MyApplication.getInstance());
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
            imageViewParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
            successIcon.setLayoutParams(imageViewParams);
            successIcon.setImageResource(R.mipmap.icon_follow_success);
        }

        // Built only after both children exist, and only once, so later calls change the text of
        // the same TextView already inside it.
        if (tipLayout == null) {
            tipLayout = new LinearLayout(MyApplication.getInstance());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tipLayout.setOrientation(LinearLayout.VERTICAL); // 设置方向为垂直排列
            tipLayout.setLayoutParams(linearLayoutParams);
            tipLayout.setBackgroundResource(R.drawable.shape_round_color_a6000000_5); // 设置背景资源
            tipLayout.setPadding(0, TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(10));// 设置内边距
            tipLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            tipLayout.addView(successIcon); // 将 ImageView 添加到 LinearLayout 中
            tipLayout.addView(tipText); // 将 TextView 添加到 LinearLayout 中
        }
        // The first call creates, shows and timestamps the toast, but does not record lastMessage.
        if(tipToast == null) {
            tipToast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
            tipToast.setView(tipLayout);
            tipToast.setGravity(Gravity.CENTER,0,0);
            tipToast.show();
            lastTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // A repeated non-empty message re-shows the toast only when the clock has moved past
            // lastTime. Example: currentTime 1000 and lastTime 1000 give a difference of 0, so
            // nothing is shown. An empty or changed message re-attaches the layout and centres the
            // toast before showing it.
            if (!TextUtils.isEmpty(message) &&  message.equals(lastMessage)) {
                if (currentTime - lastTime > 0) {
                    tipToast.show();
                }
            } else {
                lastMessage = message;
                tipToast.setView(tipLayout);
                tipToast.setGravity(Gravity.CENTER,0,0);
                tipToast.show();
            }
        }
        // Runs after both branches. After a first-creation call, it overwrites the timestamp set
        // in that branch with currentTime's existing value.
        lastTime = currentTime;
    }

    public static void showIconToast(String message) {
        if (textView == null) {
            textView = new TextView(MyApplication.getInstance());
            LinearLayout.LayoutParams layoutTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setTextSize(15);
            textView.setPadding(35, 30, 35, 30);
            textView.setLayoutParams(layoutTextViewParams);
        }
        if (iconView == null) {
            iconView = new ImageView(MyApplication.getInstance());
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconView.setLayoutParams(imageViewParams);
            imageViewParams.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
        }
        // Unlike the other builders, an empty message leaves the previous text in place.
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        if (bgLayout == null) {
            bgLayout = new LinearLayout(MyApplication.getInstance());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bgLayout.setOrientation(LinearLayout.HORIZONTAL); // 设置方向为水平排列
            bgLayout.setLayoutParams(linearLayoutParams);
            int backgroundColor = Color.parseColor("#70000000"); // 设置圆角矩形背景颜色
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(8);
            drawable.setColor(backgroundColor);
            bgLayout.setBackgroundDrawable(drawable); // 设置背景为圆角矩形背景
            bgLayout.addView(iconView); // 将 ImageView 添加到 LinearLayout 中
            bgLayout.addView(textView); // 将 TextView 添加到 LinearLayout 中
        }
        // Shared with showRoundToast. Whichever method runs first creates it with its own layout,
        // and the other method puts its layout in only on the re-attach branch.
        if(bgToast == null) {
            bgToast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
            bgToast.setView(bgLayout);
            bgToast.setGravity(Gravity.CENTER,0,0);
            bgToast.show();
            lastTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // A repeated message takes this branch without calling setView, so the toast shows
            // whichever layout bgToast last held, which may be showRoundToast's container.
            if (!TextUtils.isEmpty(message) && message.equals(lastMessage)) {
                if (currentTime - lastTime > 0) {
                    bgToast.show();
                }
            } else {
                lastMessage = message;
                bgToast.setView(bgLayout);
                bgToast.setGravity(Gravity.CENTER,0,0);
                bgToast.show();
            }
        }
        lastTime = currentTime;
    }

    /**
     * When enabled, this builds fresh views with the application context on every call. It replaces the
     * shared messageView and container that showRoundToast reuses once they are non-null.
     */
    public static void showLongToast(Activity activity, String s) {
        if (enabled) {
            // A new Toast is built through the constructor rather than makeText, so the view and
            // the long duration are set explicitly below.
            toast = new Toast(activity.getApplicationContext());
            // 创建文本视图
            messageView = new TextView(activity.getApplicationContext());
            LinearLayout.LayoutParams layoutTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageView.setTextColor(Color.parseColor("#ffffff"));
            messageView.setTextSize(13);
            messageView.setPadding(25, 20, 25, 20);
            messageView.setLayoutParams(layoutTextViewParams);
            container = new LinearLayout(activity.getApplicationContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setOrientation(LinearLayout.HORIZONTAL); // 设置方向为水平排列
            container.setLayoutParams(linearLayoutParams);
            int backgroundColor = Color.parseColor("#70000000"); // 设置圆角矩形背景颜色
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(8);
            drawable.setColor(backgroundColor);
            container.setBackgroundDrawable(drawable); // 设置背景为圆角矩形背景
            container.addView(messageView); // 将 TextView 添加到 LinearLayout 中
            // A null message leaves the new TextView empty.
            if (s != null) {
                messageView.setText(s);
            }
            toast.setView(container);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            // The toast is always built, but shown only while the activity is neither finishing
            // nor destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                toast.show();
            }
        }
    }
    /**
     * Reuses messageView and container when they are non-null, including those created by
     * showLongToast with its 13sp text and dark rounded background, in place of the styling built
     * here.
     */
    public static void showRoundToast(String message) {
        if (messageView == null) {
            messageView = new TextView(MyApplication.getInstance());
            LinearLayout.LayoutParams layoutTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageView.setTextColor(Color.parseColor("#ffffff"));
            messageView.setTextSize(14);
            messageView.setMinHeight(TrackingCodes.dpInPixels.get(49));
            messageView.setMinWidth(ScreenUtils2.dp2px(MyApplication.getInstance(), 172));
            messageView.setPadding(TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(7));
            messageView.setBackgroundResource(R.drawable.shape_round_color_a6000000_5); // 设置背景资源
            messageView.setGravity(Gravity.CENTER);
            messageView.setLayoutParams(layoutTextViewParams);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            message = "";
            messageView.setText(message);
        }
        // When container already exists, messageView isn't added again, so the TextView whose text
        // was just set must already be inside it. This holds because showLongToast replaces both
        // fields together.
        if (container == null) {
            container = new LinearLayout(MyApplication.getInstance());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setOrientation(LinearLayout.HORIZONTAL); // 设置方向为水平排列
            container.setLayoutParams(linearLayoutParams);
            container.setBackground(null); // 清除背景
            container.setPadding(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);// 设置内边距
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.addView(messageView); // 将 TextView 添加到 LinearLayout 中
        }
        // Shares bgToast and the timing fields with showIconToast, and follows the same repeat
        // rule as showSuccessToast.
        if(bgToast == null) {
            bgToast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
            bgToast.setView(container);
            bgToast.setGravity(Gravity.CENTER,0,0);
            bgToast.show();
            lastTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(message) &&  message.equals(lastMessage)) {
                if (currentTime - lastTime > 0) {
                    bgToast.show();
                }
            } else {
                lastMessage = message;
                bgToast.setView(container);
                bgToast.setGravity(Gravity.CENTER,0,0);
                bgToast.show();
            }
        }
        lastTime = currentTime;
    }

    public static void showCenterToast(String toast) {
        // A new system-styled toast on every call, with no reuse and no duplicate check.
        Toast mToast = Toast.makeText(MyApplication.getInstance(), toast, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /** The tip toast most screens show: the round one. */
    public static void showTipToast(String message) {
        showRoundToast(message);
    }

    public static void show(String message) {
        // Like the wrappers below, this forwards to showRoundToast, so it shares that method's
        // reused views and its repeat check.
        showRoundToast(message);
    }

    public static void showToast(String message) {
        showRoundToast(message);
    }

    public static void showMessage(String message) {
        showRoundToast(message);
    }

    public static void showShortToast(String message) {
        showRoundToast(message);
    }

    public static void showTip(String message) {
        showRoundToast(message);
    }

    public static void showWithContext(Context context, String message) {
        // The toast is built with the application instance inside showRoundToast, whatever context
        // is passed in.
        showRoundToast(message);
    }

    public static void showToastWithContext(Context context, String message) {
        showRoundToast(message);
    }

    public static void showActivityToast(Activity activity, String message) {
        // Goes through showLongToast, so it is shown only while the activity is neither finishing
        // nor destroyed, and only when enabled is true.
        showLongToast(activity, message);
    }

    public static void showLong(String message) {
        // A plain long system toast that touches none of the shared fields.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

}
