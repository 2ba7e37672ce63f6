/*
 * Requests member tab data through one MemberListModel and passes the caller's map and view
 * unchanged. The view type here is the coursecheckstand IMemberListView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberListView;
import com.pridavan.dyzx.model.MemberListModel;

import java.util.HashMap;

public class MemberListPresenter {

    private Context context;
    private MemberListModel model;

    public MemberListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MemberListModel getInstance() {
        if (model == null) {
            model = new MemberListModel(context);
        }
        return model;
    }

    /**
     * 请求会员tab数据
     */
    public void getMemberTabData(HashMap<String, Object> map, IMemberListView memberListView) {
        // Always true after construction, because the constructor assigns model through
        // getInstance.
        if (model != null) {
            model.getMemberTabData(map,memberListView);
        }
    }



}
