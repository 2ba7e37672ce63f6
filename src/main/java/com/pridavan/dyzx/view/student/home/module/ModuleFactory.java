package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;

/**
 * Maps a module's type string to a new, unbound view for that module, returning null when there is
 * no type or no match. The case strings equal the getModuleType values of the module views shown,
 * so each created view reports the same type it was created for.
 */
public class ModuleFactory {

    /**
     * 根据 type 字符串创建对应模块 View。未知 type 返回 null。
     */
    public static BaseModuleView createModule(Context context, ModuleDataBean data) {
        // Both guards are needed, because switching on a null String throws NullPointerException.
        if (data == null || data.getModuleType() == null) return null;
        String type = data.getModuleType();

        BaseModuleView view = null;
        // Matching is exact and case-sensitive: "live" yields a LiveModuleView, while "Live" or
        // "banner" falls to the default branch and returns null. Only the type is read, and no
        // data is bound to the view here.
        switch (type) {
            case "user_status_bar":
                view = new UserStatusBarModuleView(context);
                break;
            case "live":
                view = new LiveModuleView(context);
                break;
            case "pro_course":
                view = new ProCourseModuleView(context);
                break;
            case "offline_course":
                view = new OfflineCourseModuleView(context);
                break;
            case "ai_doctor_practice":
                view = new AiDoctorPracticeModuleView(context);
                break;
            case "yibo_baodian":
                view = new YiboBaodianModuleView(context);
                break;
            case "custom_run":
                view = new CustomRunModuleView(context);
                break;
            case "group_run":
                view = new GroupRunModuleView(context);
                break;
            case "future_edu":
                view = new FutureEduModuleView(context);
                break;
            case "carnival_report":
                view = new CarnivalReportModuleView(context);
                break;
            case "hot_plan":
                view = new HotPlanModuleView(context);
                break;
            case "task":
                view = new TaskModuleView(context);
                break;
            default:
                return null;
        }
        return view;
    }
}
