/*
 * Requests the member-rights list and a rights introduction, and sends course redemption, all
 * through one MemberRightsModel. The list and the introduction share one IMemberRightsView type,
 * while redemption reports to an IMemberCheckCnRsdCdView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberRightsView;
import com.pridavan.dyzx.model.MemberRightsModel;

import java.util.HashMap;
import java.util.Map;

public class MemberRightsPresenter {

    private Context context;
    private MemberRightsModel model;

    public MemberRightsPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MemberRightsModel getInstance() {
        if (model == null) {
            model = new MemberRightsModel(context);
        }
        return model;
    }



    /**
     * 请求会员权益列表
     */
    public void getMemberRightsList(HashMap<String, Object> map,IMemberRightsView memberRightsView) {
        if (model != null) {
            model.getMemberRightsList(map,memberRightsView);
        }
    }

    /**
     * 请求会员权益介绍
     */
    public void getMemberRightsContent(String map,IMemberRightsView memberRightsView) {
        if (model != null) {
            // The parameter called map is a String, not a map, and it goes to the model unchanged.
            model.getMemberRightsContent(map,memberRightsView);
        }
    }
    /**
     * 发送兑换课程请求
     */
    public void checkCnRsdCd(Map<String, Object> map, IMemberCheckCnRsdCdView rsdCdView) {
        if (model != null) {
            // The same guard as the other methods; it holds once the constructor has run.
            model.checkCnRsdCd(map,rsdCdView);
        }
    }

}
