/*
 * Gateway for the student home screen: banner, carousel, reminders, live plans, unread counts and
 * several generations of search. Every call goes unchanged to a single StudyHomeModel that the
 * constructor creates from the given Context. Most methods take a view callback for their result;
 * addStudentLearnProgress and getHeatSearchFeedback take none, so nothing flows back through this
 * presenter for them.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.studyhome.IFullSearchView;
import com.pridavan.dyzx.interfaces.studyhome.IGetHeatSearchRankingView;
import com.pridavan.dyzx.interfaces.studyhome.ISearchTabDictView;
import com.pridavan.dyzx.interfaces.studyhome.IShomeUnreadCountsView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeBannerView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeEveryoneIsAskingView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeExclusiveView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeRemindView;
import com.pridavan.dyzx.interfaces.studyhome.ITabSearchView;
import com.pridavan.dyzx.interfaces.studyhome.ITabUserSearchView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.model.StudyHomeModel;

import java.util.HashMap;

public class StudentHomePresenter {

    private Context context;
    private StudyHomeModel model;

    public StudentHomePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Builds the model only if absent, under the presenter's lock. The constructor calls it once
     * and discards the return value, and from then on every request method relies on the field
     * being set.
     */
    private synchronized StudyHomeModel getInstance() {
        if (model == null) {
            model = new StudyHomeModel(context);
        }
        return model;
    }

    /**
     * No callback parameter, so the caller gets no result or error from this presenter.
     */
    public void addStudentLearnProgress(HashMap<String, Object> paramsPro) {
        model.addStudentLearnProgress(paramsPro);
    }

    public void getBanner(IStudentHomeBannerView c) {
        model.getBanner(c);
    }

    public void getCarousel(IkingKongCarouselView c) {
        model.getCarousel(c);
    }

    public void getEveryoneIsAsking(IStudentHomeEveryoneIsAskingView c) {
        model.getEveryoneIsAsking(c);
    }

    /**
     * page and pageSize go to the model as given, for example page 2 with pageSize 10; this
     * presenter checks neither range nor sign.
     */
    public void getExclusiveCustomization(int page, int pageSize, IStudentHomeExclusiveView c) {
        model.getExclusiveCustomization(page, pageSize, c);
    }

    public void getFullSearch(String searchContext, IFullSearchView c) {
        model.getFullSearch(searchContext, c);
    }

    public void getHeatSearchRanking(IGetHeatSearchRankingView c) {
        model.getHeatSearchRanking(c);
    }

    public void getHomeUnreadCounts(IShomeUnreadCountsView c) {
        model.getHomeUnreadCounts(c);
    }

    public void getLivePlan(IStudentHomeLivePlanView c) {
        model.getLivePlan(c);
    }

    public void getRemind(IStudentHomeRemindView c) {
        model.getRemind(c);
    }

    /**
     * Parameter order is type, keyword, pageSize. getTabSearchV2 below orders its arguments
     * differently and adds a catalog id, so calls to the two do not swap directly.
     */
    public void getTabSearch(int type, String keyword, int pageSize, ITabSearchView c) {
        model.getTabSearch(type, keyword, pageSize, c);
    }

    public void getTabUserSearch(String keyWord, int pageSize, ITabUserSearchView c) {
        model.getTabUserSearch(keyWord, pageSize, c);
    }

    /**
     * Same signature and callback type as getTabUserSearch, so one view can serve either version;
     * only the model method called differs.
     */
    public void getTabUserSearchV2(String keyword, int pageSize, ITabUserSearchView c) {
        model.getTabUserSearchV2(keyword, pageSize, c);
    }

    /**
     * Parameter order is keyword, classCatalogId, type. Both ids are Strings, so swapping keyword
     * and classCatalogId would still compile.
     */
    public void getTabSearchV2(String keyword, String classCatalogId, int type, ITabSearchView c) {
        model.getTabSearchV2(keyword, classCatalogId, type, c);
    }

    public void getSearchTabDict(int type, ISearchTabDictView c) {
        model.getSearchTabDict(type, c);
    }

    /**
     * Reuses IFullSearchView from getFullSearch, so one view can handle results from both search
     * versions.
     */
    public void getFullSearchV2(String searchContext, IFullSearchView c) {
        model.getFullSearchV2(searchContext, c);
    }

    /**
     * All four arguments are Strings and there is no callback, so argument order is the caller's
     * only safeguard and no result comes back through here.
     */
    public void getHeatSearchFeedback(String searchContext, String fastSearchId, String operate, String fastSearchText) {
        model.getHeatSearchFeedback(searchContext, fastSearchId, operate, fastSearchText);
    }
}
