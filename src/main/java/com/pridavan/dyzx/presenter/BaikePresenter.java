/*
 * Forwards Baike queries to BaikeModel: age group categories and info, article lists and details,
 * month age ids, sharing and liking. Each method passes its own typed IAgeGroupInfoView, whose
 * type argument names the bean the reply carries, such as BaikeListBean for a list. The model is
 * made in the constructor and kept in baikeModel.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.bean.baike.BaikeDetailsBean;
import com.pridavan.dyzx.bean.baike.BaikeListBean;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.model.BaikeModel;

public class BaikePresenter {
    private BaikeModel baikeModel;
    private Context context;

    public BaikePresenter(Context ctx){
        context  = ctx;
        getInstance();
    }

    /**
     * Unlike the other presenters, this returns nothing; it only fills baikeModel when it is null.
     */
    private synchronized void  getInstance(){
        if (baikeModel == null) {
            baikeModel = new BaikeModel(context);
        }
    }

    public void addShareNum(String id, IAgeGroupInfoView<BaseBean> ageGroupInfoView){
        baikeModel.addShareNum(id,ageGroupInfoView);
    }

    public void getAgeGroupCategory(String id, IAgeGroupInfoView<AgeGroupBean> ageGroupInfoView){
        baikeModel.getAgeGroupCategory(id,ageGroupInfoView);
    }

    public void getAgeGroupCategoryNew(String id, IAgeGroupInfoView<AgeGroupBean> ageGroupInfoView){
        baikeModel.getAgeGroupCategoryNew(id, ageGroupInfoView);
    }

    public void getAgeGroupInfo(IAgeGroupInfoView<AgeGroupBean> ageGroupInfoView){
        baikeModel.getAgeGroupInfo(ageGroupInfoView);
    }

    public void getAgeGroupInfoNew(IAgeGroupInfoView<AgeGroupBean> ageGroupInfoView){
        baikeModel.getAgeGroupInfoNew(ageGroupInfoView);
    }

    public void getBaikeDetails(String id, IAgeGroupInfoView<BaikeDetailsBean> ageGroupInfoView){
        baikeModel.getBaikeDetails(id, ageGroupInfoView);
    }

    public void getBaikeList(int pageNo, String keyword, String typeDictionValues, String ageBet, IAgeGroupInfoView<BaikeListBean> ageGroupInfoView){
        // Turns the page number into a string and fixes the page size at "15". For pageNo 3 the
        // model gets "3" and "15", so callers cannot change the page size through this method.
        baikeModel.getBaikeList(pageNo + "", "15", keyword, typeDictionValues, ageBet, ageGroupInfoView);
    }

    public void getMonthAgeIds(String year, String month, IAgeGroupInfoView<AgeGroupBean> ageGroupInfoView){
        baikeModel.getMonthAgeIds(year, month, ageGroupInfoView);
    }

    /**
     * like is passed as an int unchanged; the reply is a plain BaseBean, as with addShareNum.
     */
    public void likeUnlike(String id, int like, IAgeGroupInfoView<BaseBean> ageGroupInfoView){
        baikeModel.likeUnlike(id, like,ageGroupInfoView);
    }


}
