/*
 * Forwards the personal-info screen's requests for student information, evaluation family data,
 * delivery addresses and coupon counts to one SelfInfoGiDetailModel. Each call brings its own view
 * interface, so the four requests report to four differently typed callbacks. The constructor
 * makes the model, and each method calls it directly.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailAddressView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiEvalFamyView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiUseNmbView;
import com.pridavan.dyzx.model.SelfInfoGiDetailModel;

import java.util.Map;

public class SelfInfoGiDetailPresenter {
    private Context context;
    private SelfInfoGiDetailModel model;

    public SelfInfoGiDetailPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized SelfInfoGiDetailModel getInstance() {
        if (model == null) {
            model = new SelfInfoGiDetailModel(context);
        }
        return model;
    }

    /**
     * 获取学生信息
     */
    public void getStudentInformation(String userId, ISelfInfoGiDetailView view) {
        // The user id is passed as given; this class does not check it for null or empty.
        model.getStudentInformation(userId, view);
    }

    public void getEvalFamilyData(ISelfInfoGiEvalFamyView view) {
        model.getEvalFamilyData(view);
    }

    //收货地址
    public void goodsAddressData(ISelfInfoGiDetailAddressView view) {
        model.goodsAddressData(view);
    }

    /**
     * 优惠券数量查询
     */
    public void queryUseNmbReq(Map<String, Object> params, ISelfInfoGiUseNmbView view) {
        // The params map goes to the model untouched, and the caller decides its keys.
        model.queryUseNmbReq(params, view);
    }


}
