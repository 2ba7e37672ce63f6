/*
 * Forwards course list and course-related requests to a CourseListModel created in the
 * constructor. The three paging methods report to the view stored by setView, which must be set
 * before they run. verifySelectNmb and getBizServiceScheduleQRCode instead take their own view
 * argument and ignore the stored one.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.model.CourseListModel;

import java.util.HashMap;

public class CourseListPresenter {
    private Context context;
    private CourseListModel model;
    private ICourseListView view;

    public CourseListPresenter(Context context){
        this.context= context;
        getInstance();
    }

    private synchronized CourseListModel getInstance(){
        if (model==null){
            model = new CourseListModel(context);
        }
        return model;
    }

    public void setView(ICourseListView view){
        this.view = view;
    }

    /**
     * page and pageSize go straight to the model with no bounds check here, so zero or negative
     * values are passed on.
     */
    public void getCourseListData(int page, int pageSize){
        if (model!=null) model.getCourseListData(page, pageSize,view);
    }

    public void getCourseNewListData(int page, int pageSize){
        if (model!=null) model.getCourseNewListData(page, pageSize,view);
    }

    //获取新课程列表
    public void getNewCourseListData(int page, int pageSize,String courseType){
        // courseType is the only extra argument compared with the two methods above.
        if (model!=null) model.getNewCourseListData(page, pageSize,courseType,view);
    }
    //获取选择教练座位号
    public void verifySelectNmb(HashMap<String, Object> map, IVerifySelectNmbView view) {
        // Calls the model without the null guard used above; the model is always set after
        // construction, so the behavior is the same.
        model.verifySelectNmb(map, view);
    }

    //获取服务排课二维码
    public void getBizServiceScheduleQRCode(String id, IBizServiceScheduleQRCodeView view) {
        model.getBizServiceScheduleQRCode(id, view);
    }
}
