/*
 * Forwards three requests to one MemberCourseListModel: the member-rights course list, course
 * redemption and member-card data. No view is stored. Each method passes on the view it receives,
 * so one presenter can serve callers with different views.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCourseListView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.model.MemberCourseListModel;

import java.util.Map;

public class MemberCourseListPresenter {

    private Context context;
    private MemberCourseListModel model;

    public MemberCourseListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MemberCourseListModel getInstance() {
        if (model == null) {
            model = new MemberCourseListModel(context);
        }
        return model;
    }



    /**
     * 请求会员权益课程列表
     */
    public void getMemberCourseListData(Map<String, Object> map, IMemberCourseListView
            memberCourseListView) {
        // Always true after construction, since the constructor assigns model through getInstance.
        if (model != null) {
            model.getMemberCourseListData(map,memberCourseListView);
        }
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
        // This IMemberListView comes from the minemodule package, not the coursecheckstand one, so
        // callers must implement that interface. type is forwarded unchecked.
        if (model != null) {
            model.getMemberRightsCardData(map,type,listView);
        }
    }

}
