/*
 * Lazily created singleton that shows or hides a view the caller already has in its layout, by
 * moving it rather than opening a window. showMenu makes popupWindowLayout visible and sets its Y
 * just under mStateView, 5 dp lower; hideMenu hides only the view it is given. The caller owns
 * both views.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.pridavan.dyzx.utils.ScreenUtils2;

public class ApplyForPostSelectMenu {

    private static ApplyForPostSelectMenu instance;

    /**
     * Creates the instance on the first call under the class lock and returns that same instance
     * afterwards.
     */
    public static ApplyForPostSelectMenu getInstance() {
        if (instance == null) {
            synchronized (ApplyForPostSelectMenu.class) {
                if (instance == null) {
                    instance = new ApplyForPostSelectMenu();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once for null; GONE also removes the view from layout, not only from sight.
     */
    public void hideMenu(View mStateView) {
        if (mStateView == null) {
            return;
        }
        mStateView.setVisibility(View.GONE);
    }

    /**
     * deleteTips must be a non-empty String, or the method returns before changing anything. A
     * cast failure or a null view throws inside the try, is printed, and leaves any step already
     * done in place, for example the popup visible but not moved.
     */
    public void showMenu(Context context, View view, View mStateView, View popupWindowLayout, Object deleteTips) {
        try {
            String tt = (String) deleteTips;
            if (TextUtils.isEmpty(tt)) {
                return;
            }
            popupWindowLayout.setVisibility(View.VISIBLE);
            // 获取 mStateView 在页面的位置
            int[] locations = new int[2];
            mStateView.getLocationOnScreen(locations);
            // Example: mStateView at screen Y 300 with height 40 gives a bottom edge of 340.
            int viewBottomY = locations[1] + mStateView.getHeight();

            // 测量 popupWindow 尺寸
            int popupWindowHeight = popupWindowLayout.getHeight();

            // 获取屏幕尺寸
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenH = displayMetrics.heightPixels;

            // 在 mStateView 下方显示
            popupWindowLayout.setY(viewBottomY + ScreenUtils2.dp2px(context, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
