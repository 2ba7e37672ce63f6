/*
 * Requests member-rights details and course introduction or schedule data through one
 * MemberDetailModel built in the constructor. Each method passes the caller's map and view to the
 * model unchanged and returns nothing, so results come back through the view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.learn.ICourseOrSchedulesView;
import com.pridavan.dyzx.interfaces.learn.IMemberRightsDetailsView;
import com.pridavan.dyzx.model.MemberDetailModel;

import java.util.Map;

public class MemberDetailPresenter {

    private Context context;
    private MemberDetailModel model;

    public MemberDetailPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MemberDetailModel getInstance() {
        if (model == null) {
            model = new MemberDetailModel(context);
        }
        return model;
    }


    /**
     * 请求会员权益详情
     */
    public void getMemberRightsDetail(Map<String, Object> map,IMemberRightsDetailsView memberRightsDetailsView) {
        // No null check is needed here, because the constructor always leaves model set.
        model.getMemberRightsDetail(map,memberRightsDetailsView);
    }

    /**
     * 请求课程介绍，排期
     */
    public void getCourseOrSchedules(Map<String, Object> map,ICourseOrSchedulesView courseOrSchedulesView) {
        model.getCourseOrSchedules(map,courseOrSchedulesView);
    }
}
