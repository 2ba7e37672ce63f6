/*
 * Front for the book-club, charity, member and personal-info requests, all sent to one
 * SpreadLoveModel that the constructor creates from the given Context. Callers pass ids, page
 * numbers or parameter maps plus a view callback. Every public method hands these unchanged to the
 * model method of the same name, and any result reaches the caller only through that callback,
 * because the presenter returns nothing.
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
import com.pridavan.dyzx.model.SpreadLoveModel;

import java.util.HashMap;
import java.util.Map;

public class SpreadLovePresenter {

    private Context context;
    private SpreadLoveModel model;

    public SpreadLovePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazily creates the model under the presenter's own lock. It runs once, from the constructor,
     * so the field is already non-null when the first request method runs. Its return value is not
     * used there.
     */
    private synchronized SpreadLoveModel getInstance() {
        if (model == null) {
            model = new SpreadLoveModel(context);
        }
        return model;
    }

    public void getBizBookClubActivityDetail(String id, IBizBookClubActivityDetailView callBack) {
        model.getBizBookClubActivityDetail(id, callBack);
    }

    /**
     * Map-based overload. The id-and-page overload further down uses a different callback type,
     * IBizBookClubActivitysView, so the caller picks the overload by which view it implements.
     */
    public void getBizBookClubActivitys(HashMap<String, Object> paramsPro, IBizBookClubActivityView callBack) {
        model.getBizBookClubActivitys(paramsPro, callBack);
    }

    /**
     * The page number goes to the model unchanged; this presenter checks no range.
     */
    public void getBizBookClubMembers(String id, int page, IBizBookClubMembersView callBack) {
        model.getBizBookClubMembers(id, page, callBack);

    }

    public void getBizCharityApply(String charityId, String applyReason, IBizCharityApplyView callBack) {
        model.getBizCharityApply(charityId, applyReason, callBack);
    }

    public void getBizCharityDetail(String charityId, IBizCharityDetailView callBack) {
        model.getBizCharityDetail(charityId, callBack);

    }

    /**
     * Unlike most map-taking methods here, this one accepts any Map, not only HashMap.
     */
    public void getBizCharitys(Map<String, Object> paramsPro, IBizCharitysView callBack) {
        model.getBizCharitys(paramsPro, callBack);

    }

    public void getBookClubDetail(String bookClubId, IBookClubDetailView callBack) {
        model.getBookClubDetail(bookClubId, callBack);

    }

    public void getBookClubs(HashMap<String, Object> paramsPro, IBookClubsView callBack) {
        model.getBookClubs(paramsPro, callBack);
    }

    /**
     * Takes the offline-class user-info view type, so a screen built for that interface can reuse
     * it here.
     */
    public void getUserInfo(IStudyOfflineUserInfoView callBack) {
        model.getUserInfo(callBack);
    }

    /**
     * Shares IBizBookClubActivityView with the map-based getBizBookClubActivitys, so one view can
     * receive results from either request.
     */
    public void getZyBizBookClubActivitys(HashMap<String, Object> paramsPro, IBizBookClubActivityView callBack) {
        model.getZyBizBookClubActivitys(paramsPro, callBack);
    }

    public void personInfo(String userId, IpersonInfoView callBack) {
        model.personInfo(userId, callBack);
    }

    /**
     * Overload keyed by book club id and page instead of a parameter map.
     */
    public void getBizBookClubActivitys(String bookClubId, int page, IBizBookClubActivitysView callBack) {
        model.getBizBookClubActivitys(bookClubId, page, callBack);
    }
}
