package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

/**
 * 自定义 Toast 工具类
 */
public class ToastUtil2 {
    /**
     * A single shared Toast, so a new message replaces the previous one instead of queuing behind
     * it.
     */
    private static Toast toast;

    /**
     * 显示普通样式的 Toast
     * @param context 上下文对象
     * @param text 要显示的文本内容
     */
    public static void showToast(Context context, String text) {
        showCustomToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 创建并显示自定义样式的 Toast
     * @param context  上下文对象
     * @param message  要显示的文本内容
     * @param duration Toast 显示时长，使用系统定义的常量
     */
    private static void showCustomToast(Context context, String message, int duration) {
        // 创建自定义布局容器
        LinearLayout customLayout = new LinearLayout(context);
        customLayout.setOrientation(LinearLayout.HORIZONTAL);  // 水平方向布局
        customLayout.setGravity(Gravity.CENTER);  // 内容居中显示
        // 设置内边距
        customLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
        // 设置背景样式（圆角 + 透明度设置）
        // 12: 上左圆角半径, 12: 上右圆角半径, 12: 下左圆角半径, 12: 下右圆角半径
        // 0xCC000000: 背景色（带透明度）
        AndroidUtilities.setRoundedBackground(customLayout, 12, 12, 12, 12, 0xCC000000);
        // 设置自定义布局参数（宽度充满，高度包裹内容）
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度充满父容器
                ViewGroup.LayoutParams.WRAP_CONTENT); // 高度自适应内容
        customLayout.setLayoutParams(params);

        // 创建文本视图
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE); // 设置文字颜色为白色
        tv.setGravity(Gravity.CENTER); // 文字居中显示
        tv.setText(message); // 设置显示文本

        // 构建文本视图的布局参数
        LinearLayout.LayoutParams tvParams = LayoutParamsUtils.linearLayoutParamsGravity(
                ViewGroup.LayoutParams.WRAP_CONTENT,   // 宽度自适应
                ViewGroup.LayoutParams.WRAP_CONTENT,   // 高度自适应
                Gravity.CENTER);                       // 居中

        // 将文本视图添加到布局容器中
        customLayout.addView(tv, tvParams);

        // 取消之前的 Toast（如果存在）
        if (toast != null) {
            // Cancelling first means that with rapid calls only the newest message is on screen.
            toast.cancel();  // 取消正在显示的 Toast
            toast = null;    // 清空引用
        }

        // 创建新的 Toast 对象
        toast = Toast.makeText(context, null, duration);
        // makeText gets null text because the message is carried by tv in the custom view set
        // here.
        toast.setView(customLayout); // 设置自定义布局视图
        // For apps targeting API 30 or higher, the system does not show custom-view toasts while
        // the app is in the background.
        toast.show();
    }
}
