/*
 * Routes the teacher-side requests for live-stream plans and reminders, the course list, profile
 * edits, user info and settings, and logout to one TeacherModel built in the constructor. Every
 * method takes a HashMap of parameters plus a view callback and passes both straight to the
 * same-named model method.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.teacher.ILiveStreamPlanRemindView;
import com.pridavan.dyzx.interfaces.teacher.ILogoutAppView;
import com.pridavan.dyzx.interfaces.teacher.IModifyTeacherInfoView;
import com.pridavan.dyzx.interfaces.teacher.ITeacherCourseListInfoView;
import com.pridavan.dyzx.interfaces.teacher.ITeacherStreamPlanlistView;
import com.pridavan.dyzx.interfaces.teacher.IUserInfoSetView;
import com.pridavan.dyzx.interfaces.teacher.IUserInfoView;
import com.pridavan.dyzx.model.TeacherModel;

import java.util.HashMap;

public class TeacherPresenter {
    private Context context;
    private TeacherModel model;

    public TeacherPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Instance-locked lazy creation, called once by the constructor so that every request method
     * sees a non-null model.
     */
    private synchronized TeacherModel getInstance() {
        if (model == null) {
            model = new TeacherModel(context);
        }
        return model;
    }

    public void getLiveStreamPlanRemind(HashMap<String, Object> paramsPro,
                                        ILiveStreamPlanRemindView c) {
        model.getLiveStreamPlanRemind(paramsPro, c);
    }

    /**
     * Uses the same pass-through as the data requests; this presenter clears no state of its own
     * on logout.
     */
    public void getLogoutApp(HashMap<String, Object> paramsPro, ILogoutAppView c) {
        model.getLogoutApp(paramsPro, c);
    }

    public void getModifyTeacherInfo(HashMap<String, Object> paramsPro, IModifyTeacherInfoView c) {
        model.getModifyTeacherInfo(paramsPro, c);
    }

    public void getTeacherCourseListInfo(HashMap<String, Object> paramsPro, ITeacherCourseListInfoView c) {
        model.getTeacherCourseListInfo(paramsPro, c);
    }

    public void getTeacherStreamPlanlist(
    HashMap<String, Object> paramsPro, ITeacherStreamPlanlistView c) {
        model.getTeacherStreamPlanlist(paramsPro, c);
    }

    /**
     * Reads user info. getUserInfoSet below takes the same map but reports through
     * IUserInfoSetView instead.
     */
    public void getUserInfo(HashMap<String, Object> paramsPro, IUserInfoView c) {
        model.getUserInfo(paramsPro, c);
    }

    public void getUserInfoSet(HashMap<String, Object> paramsPro, IUserInfoSetView c) {
        model.getUserInfoSet(paramsPro, c);
    }
}
