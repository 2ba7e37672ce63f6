/*
 * Hands the AI report request to a CourseAiModel that the constructor creates, with results going
 * to the view stored by setView. The view field is read when getCourseAiLookData runs, so if
 * setView was never called the model receives null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseAiView;
import com.pridavan.dyzx.model.CourseAiModel;

import java.util.HashMap;

public class CourseAiPresenter {
    private Context context;
    private CourseAiModel model;
    private ICourseAiView view;

    public CourseAiPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CourseAiModel getInstance() {
        if (model == null) {
            model = new CourseAiModel(context);
        }
        return model;
    }

    public void setView(ICourseAiView view){
        this.view = view;
    }

    /**
     * AI查看报告  获取介绍内容
     * @param map
     */
    public void getCourseAiLookData(HashMap<String, Object> map){
        // The caller's map instance itself is passed on, without a copy made here.
        if(model!=null) model.getCourseAiLookData(map,view);
    }
}
