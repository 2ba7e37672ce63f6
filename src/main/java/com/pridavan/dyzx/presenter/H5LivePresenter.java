/*
 * Forwards its two requests, the goods list and the live info, to one H5LiveListModel built from
 * the Context when the presenter is constructed. Each public method passes its arguments and the
 * caller's view straight to the model method of the same name.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IH5LiveGoodsListView;
import com.pridavan.dyzx.interfaces.live.IjoinWatchStreamPlanView;
import com.pridavan.dyzx.model.H5LiveListModel;

import java.util.HashMap;

/**
 * 分享h5直播页面presenter
 */

public class H5LivePresenter {

    private Context context;

    private H5LiveListModel model;

    public H5LivePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model only on the first call; the constructor calls it, so model is set before
     * any public method runs.
     */
    private synchronized H5LiveListModel getInstance() {
        if (model == null) {
            model = new H5LiveListModel(context);
        }
        return model;
    }

    /**
     * 获取底部带货商品
     *
     * @param maps 参数
     * @param view 接口
     */
    public void getGoodsListData(HashMap<String, Object> maps, IH5LiveGoodsListView view) {
        model.getGoodsListData(maps, view);

    }

    public void getLiveInfo(String shareId, String liveStreamId, IjoinWatchStreamPlanView view) {
        model.getLiveInfo(shareId, liveStreamId, view);

    }


}
