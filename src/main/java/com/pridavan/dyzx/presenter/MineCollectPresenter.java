/*
 * Serves the course collection screen. Carousel, live plan and recommended live data, the
 * collection list, the hot list and child test results all come from one CollectListModel. No view
 * is stored. Each method forwards the view it receives, and the methods that take a map pass the
 * caller's map untouched.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.ICollectListView;
import com.pridavan.dyzx.interfaces.minemodule.IHotListView;
import com.pridavan.dyzx.interfaces.studyhome.IEvaluationResultsView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.model.CollectListModel;

import java.util.HashMap;

public class MineCollectPresenter {

    private Context context;
    /**
     * Built once by the constructor and shared by all six request methods.
     */
    private CollectListModel model;

    public MineCollectPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized CollectListModel getInstance() {
        if (model == null) {
            model = new CollectListModel(context);
        }
        return model;
    }


    /**
     * 请求课程收藏页面首页轮播图数据
     */
    public void getCarousel(IkingKongCarouselView kingKongCarouselView) {
        // getCarousel and getLivePlan take no map, so this presenter supplies no request
        // parameters for them.
        model.getCarousel(kingKongCarouselView);
    }

    /**
     * 请求课程收藏页面直播数据
     */
    public void getLivePlan(IStudentHomeLivePlanView studentHomeLivePlanView) {
        model.getLivePlan(studentHomeLivePlanView);
    }

    /**
     * 请求课程收藏页面推荐直播数据
     */
    public void getRecommendLive(HashMap<String, Object> map, IRecommendLivePlanView
            recommendLivePlanView) {
        model.getRecommendLive(map, recommendLivePlanView);
    }


    /**
     * 前台实验/课程收藏列表接口
     */
    public void getCollectListData(HashMap<String, Object> map, ICollectListView collectListView) {
        model.getCollectListData(map, collectListView);
    }

    /**
     * 前台热门列表接口
     */
    public void getHotListData(HashMap<String, Object> map, IHotListView hotListView) {
        model.getHotListData(map, hotListView);
    }

    /**
     * 前台孩子测验列表
     */
    public void getEvaluationResults(HashMap<String, Object> map, IEvaluationResultsView
            evaluationResultsView) {
        // Calls the model directly, like every method here. The constructor guarantees that model
        // is set.
        model.getEvaluationResults(map, evaluationResultsView);
    }

}
