/*
 * Gives audio course screens access to AudioCourseListModel, built in the constructor. It covers
 * chapter lists and details, the introduction, learning progress and progress statistics. Each
 * query forwards its id, type strings and view unchanged, and the presenter keeps no view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.audio.IAudioChapterInfoView;
import com.pridavan.dyzx.interfaces.audio.IAudioChapterIntroductionView;
import com.pridavan.dyzx.interfaces.audio.IAudioCourseListView;
import com.pridavan.dyzx.interfaces.audio.IAudioProgressStatisticsView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnProgressInfoView;
import com.pridavan.dyzx.model.AudioCourseListModel;

import java.util.HashMap;

public class AudioCourseListPresenter {
    private Context context;
    private AudioCourseListModel model;

    public AudioCourseListPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized AudioCourseListModel getInstance(){
        if(model == null){
            model = new AudioCourseListModel(context);
        }
        return model;
    }

    /**
     * Takes no view, so the caller gets no callback from this presenter for the progress update.
     */
    public void addStudentLearnProgress(HashMap<String, Object> params){
        model.addStudentLearnProgress(params);
    }

    public void getChapterInfo(String id,String courseType,IAudioChapterInfoView view){
        model.getChapterInfo(id,courseType,view);
    }

    /**
     * courseType is forwarded as given; AudioManagePresenter calls the same model method with an
     * empty string instead.
     */
    public void getChapterListData(String id,String courseType,IAudioCourseListView view){
        model.getChapterListData(id,courseType,view);
    }

    public void getIntroduction(String id,IAudioChapterIntroductionView view){
        model.getIntroduction(id,view);
    }

    public void getLearnProgressInfo(String id,String type,ILearnProgressInfoView view){
        model.getLearnProgressInfo(id,type,view);
    }

    public void getProgressStatisticsInfo(String id,String Type,IAudioProgressStatisticsView view){
        model.getProgressStatisticsInfo(id,Type,view);
    }
}
