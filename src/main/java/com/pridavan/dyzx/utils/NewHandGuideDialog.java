/*
 * Shows an eight-step guide in a full-screen dialog that can't be cancelled, and records in
 * CacheStore that the user has seen it once they skip or complete it. The static currentStep is
 * shared by all dialogs. The next button advances it and redraws through showStep. The skip and
 * complete buttons dismiss the dialog, reset the step to 0 and write "1" under the key that
 * hasShownGuide reads back.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.view.DialogNewHandGuideView;

import www.yishanxiang.R;

public class NewHandGuideDialog {

    /**
     * Static, so it outlives each dialog. show draws step 0 without resetting this field, so the
     * first next click advances from whatever value it already holds. Only the skip and complete
     * handlers set it back to 0.
     */
    private static int currentStep; // 当前步骤（0-7）

    /**
     * 显示新手引导弹窗
     * @param activity 当前Activity上下文
     * @param listener 事件监听器（可处理关闭/下一步点击事件）
     * @return 返回创建的Dialog实例
     */
    public static Dialog show(final Activity activity,
                              final DialogParamClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.FullScreenDialogStyle);

        // 设置窗口属性
        Window window = dialog.getWindow();
        if (window != null) {
            // Together with MATCH_PARENT in both directions, this makes the dialog cover the
            // screen from the top, with the background behind it dimmed by 0.75.
            window.setGravity(Gravity.TOP); // 顶部对齐
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 全屏宽度
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 全屏高度
            window.setAttributes(params);
            window.setDimAmount(0.75f); // 背景暗化
        }

        // 初始化视图
        final DialogNewHandGuideView dialogView = new DialogNewHandGuideView(activity);
        dialog.setContentView(dialogView);

        // 显示第一步
        showStep(activity, dialogView, 0);

        // 跳过按钮点击事件（直接关闭弹窗）
        dialogView.skipBtnIv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            dialog.dismiss();
            // Reset right after dismissing, so a later show starts counting from 0 again.
            currentStep = 0; // 重置步骤
            // Written before the callback runs, so the listener already sees hasShownGuide return
            // true.
            CacheStore.saveString("f2NewHandGuildState", "1"); // 标记为已查看
            if (listener != null) listener.click(1, dialog); // 回调事件
        });
        // 下一步按钮点击事件（步骤递增）
        dialogView.nextBtnIv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            // Incremented first and then capped at 7, the last index showStep accepts. Further
            // clicks on the last step redraw step 7 and report 7 again.
            currentStep++;
            // 防止步骤越界（最大到第7步）
            if (currentStep >= 8) currentStep = 7;
            showStep(activity, dialogView, currentStep);
            // Unlike the skip and complete callbacks, this one also passes the new step index.
            if (listener != null) listener.click(1, dialog, currentStep);
        });
        // 完成按钮（最后一步）
        dialogView.compBtnIv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            dialog.dismiss();
            currentStep = 0; // 重置步骤
            // Same key and value as the skip handler, so finishing and skipping both count as
            // having seen the guide.
            CacheStore.saveString("f2NewHandGuildState", "1"); // 标记为已查看
            if (listener != null) listener.click(1, dialog); // 回调事件
        });
        // 显示弹窗
        dialog.setCancelable(false); // 禁止返回键取消
        dialog.setCanceledOnTouchOutside(false); // 禁止点击外部取消
        // The dialog is returned even when it wasn't shown because the activity is finishing or
        // destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) dialog.show();
        return dialog;
    }

    /**
     * 判断用户是否已查看过引导
     * @param context 上下文
     * @return 是否已查看过引导
     */
    public static boolean hasShownGuide(Context context) {
        String stateStr = CacheStore.getStringValue("f2NewHandGuildState");
        // A null value, or any value other than "1", counts as the guide not yet shown.
        return stateStr != null && stateStr.equals("1");
    }

    /**
     * 显示指定步骤的引导内容
     * @param context 上下文
     * @param dialogView 弹窗视图
     * @param step 当前步骤（0-7）
     */
    private static void showStep(Context context, DialogNewHandGuideView dialogView, int step) {
        // 8个步骤的图片资源ID数组
        int[] imgResources = {
                R.mipmap.guide_f2_step_1,
                R.mipmap.guide_f2_step_2,
                R.mipmap.guide_f2_step_3,
                R.mipmap.guide_f2_step_4,
                R.mipmap.guide_f2_step_5,
                R.mipmap.guide_f2_step_6,
                R.mipmap.guide_f2_step_7,
                R.mipmap.guide_f2_step_8
        };
        // 安全检查：防止步骤越界
        if (step < 0 || step >= 8) return;
        // 配置当前步骤的显示参数
        Object[] params = {
                imgResources[step],
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 24f),
                ScreenUtils2.dp2px(context, 24f)
        };
        // 设置步骤数据并更新UI
        dialogView.setPagerData(
                dialogView.contentImg,
                dialogView.compBtnIv,
                dialogView.nextBtnIv,
                params
        );
        // 设置各按钮的显示状态
        dialogView.setPagerShow(
                dialogView.contentImg,
                dialogView.compBtnIv,
                dialogView.nextBtnIv,
                step,
                8 // 总步骤数
        );
    }
}
