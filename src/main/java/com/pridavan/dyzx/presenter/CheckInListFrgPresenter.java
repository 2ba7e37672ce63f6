/*
 * Forwards check-in list requests to a CheckInModel built in the constructor, always pairing them
 * with the view stored by setView. Call setView first: each of the four request methods reads the
 * field at call time, so requests made before it pass a null view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.CheckInFrgView;
import com.pridavan.dyzx.model.CheckInModel;

public class CheckInListFrgPresenter {
    private Context context;
    private CheckInModel model;
    private CheckInFrgView view;

    public CheckInListFrgPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CheckInModel getInstance() {
        if (model == null) {
            model = new CheckInModel(context);
        }
        return model;
    }

    public void setView(CheckInFrgView view){
        this.view = view;
    }

    //获取签到列表数据
    public void getData(String date,int studentId){
        // The date string and student id are forwarded as given; no parsing or validation happens
        // here.
        if(model!=null) model.getData(date,studentId,view);
    }

    //学生签到
    public void StudentSignIn(String studentId){
        if(model!=null) model.StudentSignIn(studentId, view);
    }

    //获取签到人信息

    public void getUserInfo(){
        if(model!=null) model.getUserInfo(view);
    }

    //获取签到用户

    public void getWeekDaySignIn(){
        if(model!=null) model.getWeekDaySignIn(view);
    }
}
