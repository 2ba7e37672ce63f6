/*
 * Exposes the same AudioCourseListModel queries as AudioCourseListPresenter, with its own model
 * instance built in the constructor. The one difference is getChapterListData, which takes no
 * course type and always sends an empty string for it.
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

public class AudioManagePresenter {
    private Context context;
    private AudioCourseListModel model;

    public AudioManagePresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    /**
     * Synchronized and only builds a model when none exists; the constructor is the only caller.
     */
    private synchronized AudioCourseListModel getInstance(){
        if(model == null){
            model = new AudioCourseListModel(context);
        }
        return model;
    }

    /**
     * No view is passed, so nothing reports back through this presenter.
     */
    public void addStudentLearnProgress(HashMap<String, Object> params){
        model.addStudentLearnProgress(params);
    }

    public void getChapterInfo(String id, String courseType, IAudioChapterInfoView view){
        model.getChapterInfo(id,courseType,view);
    }

    public void getChapterListData(String id,IAudioCourseListView view){
        // Example: getChapterListData("12", view) becomes model.getChapterListData("12", "",
        // view).
        model.getChapterListData(id,"",view);
    }

    public void getIntroduction(String localId, IAudioChapterIntroductionView view){
        model.getIntroduction(localId,view);
    }

    public void getLearnProgressInfo(String id,String type,ILearnProgressInfoView view){
        model.getLearnProgressInfo(id,type,view);
    }

    /**
     * localId and getChooseCourseType go to the model in the same positions as id and Type in
     * AudioCourseListPresenter.
     */
    public void getProgressStatisticsInfo(String localId, String getChooseCourseType, IAudioProgressStatisticsView view){
        model.getProgressStatisticsInfo(localId,getChooseCourseType,view);
    }
}
