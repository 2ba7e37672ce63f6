/*
 * Sends course redemption and member-card data requests to one MemberRightsCardListModel. Each
 * caller's map, type string and view pass through untouched, and results reach the caller only
 * through the given view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.model.MemberRightsCardListModel;

import java.util.Map;

public class MemberRightsCardListPresenter {

    private Context context;
    private MemberRightsCardListModel model;

    public MemberRightsCardListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MemberRightsCardListModel getInstance() {
        if (model == null) {
            model = new MemberRightsCardListModel(context);
        }
        return model;
    }


    /**
     * 发送兑换课程请求
     */
    public void checkCnRsdCd(Map<String, Object> map, IMemberCheckCnRsdCdView rsdCdView) {
        if (model != null) {
            model.checkCnRsdCd(map,rsdCdView);
        }
    }

    /**
     * 请求会员卡和会员权益卡数据
     */
    public void getMemberRightsCardData(Map<String, Object> map,String type, IMemberListView
            listView) {
        if (model != null) {
            // type is forwarded as given and not checked here. listView must be the minemodule
            // IMemberListView, not the coursecheckstand one.
            model.getMemberRightsCardData(map,type,listView);
        }
    }

}
