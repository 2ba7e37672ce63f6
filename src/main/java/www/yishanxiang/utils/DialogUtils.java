package www.yishanxiang.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Small system dialogs.
 */
public class DialogUtils {

    /**
     * Tells the user the reminder could not be added to the calendar.
     */
    public static void showWaringDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("开播提醒添加失败，请在系统设置中允许访问日历后重试")
                .setPositiveButton("确定", null)
                .show();
    }
}
