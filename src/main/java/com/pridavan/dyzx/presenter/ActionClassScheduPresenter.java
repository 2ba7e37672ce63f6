/*
 * Gives book club, charity fund and user information screens one entry point into
 * ActionClassScheduModel. The constructor creates the model from the given Context. Every method
 * then forwards its arguments and the caller's view to the model method of the same name, so no
 * view is kept between calls and each reply goes to the view passed with that request.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivitysView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubMembersView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityApplyView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharitysView;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubDetailView;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubsView;
import com.pridavan.dyzx.interfaces.spreadLove.IpersonInfoView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.model.ActionClassScheduModel;

import java.util.HashMap;
import java.util.Map;

public class ActionClassScheduPresenter {
    private Context context;
    private ActionClassScheduModel model;

    public ActionClassScheduPresenter(Context ctx) {
        context = ctx;
        getInstance();
    }

    /**
     * Synchronized on the presenter and only creates the model when none exists; the constructor
     * is its only caller, so the model is built once per presenter.
     */
    private synchronized ActionClassScheduModel getInstance() {
        if (model == null) {
            model = new ActionClassScheduModel(context);
        }
        return model;
    }

    /**
     * 获取读书会活动详情
     */
    public void getBizBookClubActivityDetail(String id, IBizBookClubActivityDetailView view) {
        // The model is never null here because the constructor always assigns it before any method
        // can run.
        model.getBizBookClubActivityDetail(id, view);
    }

    /**
     * 获取读书会活动列表
     */
    public void getBizBookClubActivitys(HashMap<String, Object> params, IBizBookClubActivityView view) {
        model.getBizBookClubActivitys(params, view);
    }

    /**
     * 获取读书会成员信息
     */
    public void getBizBookClubMembers(String id, int pageNo, IBizBookClubMembersView view) {
        model.getBizBookClubMembers(id, pageNo, view);
    }

    /**
     * Passes the Id and Memo strings through unchanged; any checks on them are left to the model.
     */
    public void getBizCharityApply(String Id, String Memo, IBizCharityApplyView view) {
        model.getBizCharityApply(Id, Memo, view);
    }

    /**
     * 获取公益基金详情
     */
    public void getBizCharityDetail(String id, IBizCharityDetailView view) {
        model.getBizCharityDetail(id, view);
    }

    /**
     * 获取公益基金信息
     */
    public void getBizCharitys(Map<String, Object> params, IBizCharitysView view) {
        model.getBizCharitys(params, view);
    }

    /**
     * 获取读书会详情
     */
    public void getBookClubDetail(String id, IBookClubDetailView view) {
        model.getBookClubDetail(id, view);
    }

    /**
     * 获取读书会列表
     */
    public void getBookClubs(HashMap<String, Object> params, IBookClubsView view) {
        model.getBookClubs(params, view);
    }

    public void getUserInfo(IStudyOfflineUserInfoView view) {
        model.getUserInfo(view);
    }

    public void personInfo(String Id, IpersonInfoView view) {
        model.personInfo(Id, view);
    }

    /**
     * Overload of the params-map version above: this one selects activities by an id and an int
     * type and reports to a different view interface, IBizBookClubActivitysView.
     */
    public void getBizBookClubActivitys(String id, int type, IBizBookClubActivitysView view) {
        model.getBizBookClubActivitys(id, type, view);
    }
}
