/*
 * Sends video-detail actions (learning start and end, agree info, like toggling) to a
 * VideoDetailPlayerModel created in the constructor. Arguments are forwarded unchanged. The
 * presenter enforces no order between startTaskVideoLearn and endTaskVideoLearn, so any pairing of
 * the two is left to callers and the model.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetMediaAgreeInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IVideoDetailLikesView;
import com.pridavan.dyzx.model.VideoDetailPlayerModel;

import java.util.HashMap;

public class VideoDetailPlayerPresenter {

    private Context context;
    private VideoDetailPlayerModel model;

    public VideoDetailPlayerPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazily creates the model under this presenter's lock. The constructor's call ensures the
     * field is set before the first action.
     */
    private synchronized VideoDetailPlayerModel getInstance() {
        if (model == null) {
            model = new VideoDetailPlayerModel(context);
        }
        return model;
    }
    /**
     * No callback is taken, so the caller gets nothing back from this presenter.
     */
    public void endTaskVideoLearn(HashMap<String, Object> paramsPro) {
        model.endTaskVideoLearn(paramsPro);
    }

    public void getMediaAgreeInfo(HashMap<String, Object> paramsPro, IGetMediaAgreeInfoView c) {
        model.getMediaAgreeInfo(paramsPro, c);
    }

    /**
     * Takes a generic HttpStringCallBack instead of a view interface, unlike the other requests
     * here.
     */
    public void startTaskVideoLearn(HashMap<String, Object> paramsPro, HttpStringCallBack c) {
        model.startTaskVideoLearn(paramsPro, c);
    }

    public void thumbUpOrCancel(HashMap<String, Object> paramsPro, IVideoDetailLikesView callBack) {
        model.thumbUpOrCancel(paramsPro, callBack);
    }
}
