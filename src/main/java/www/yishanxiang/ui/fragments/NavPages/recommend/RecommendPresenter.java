/*
 * Drives the home recommend page through the shared API client: the home modules, further
 * recommended courses page by page, and the reminder of unused membership cards, each through its
 * own view callback. gotoPager makes no request. It reads a banner's link type and the first entry
 * of its JSON parameters, fills a Bundle with the keys the target screen reads, and starts that
 * screen from the given fragment. Failures of the home and more-recommend calls go to onError; a
 * failed reminder call is silent.
 */
package www.yishanxiang.ui.fragments.NavPages.recommend;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.BannerParam;
import www.yishanxiang.model.HomeInfo;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.evaluation.EvaluationListActivity;
import www.yishanxiang.ui.activity.goodsDetail.GoodsDetailActivity;
import www.yishanxiang.ui.activity.knowlegeInfo.KnowlegeInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.utils.LogUtils;

/**
 * Loads the home recommend page: the home modules, more recommended courses page by page and the
 * reminder of unused membership cards; opens the screen a banner links to.
 */
public class RecommendPresenter extends BasePresenter {
    private final RecommendView view;

    public RecommendPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (RecommendView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.newHome(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setSource((HomeInfo) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getRemindMemberInfo() {
        ApplicationLoader.apiClient.remindMemberInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // There is no else branch: a failed reminder request never reaches the view,
                    // not even onError.
                    view.remindMemberInfo((List<RemindMember>) result.getData());
                }
            }
        });
    }

    public void moreRecommendList(int page) {
        ApplicationLoader.apiClient.moreRecommendList(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The page is handed over whole as a RecommendPager, not unpacked into a list
                    // and a row count as the other paged presenters do.
                    view.moreRecommend((CcApiResult.RecommendPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * A banner links by linkType, the same codes the push messages use: 1 a web page (linkUrl),
     * 2 a question, 3 an answer, 4 the evaluation list, 5 an online course, 6 a Daidongshuo
     * course, 7 a knowledge course, 8 a book, 9 an offline course. The numbers come from the first
     * entry of the JSON array in linkParam.
     */
    public void gotoPager(BaseFragment fragment, Banner banner) {
        // Either argument being null makes the tap a no-op.
        if (fragment == null || banner == null) {
            return;
        }
        BannerParam param = null;
        try {
            // A null or malformed linkParam only leaves param null. Link types that need it then
            // open nothing, while types 1 and 4 still work because they never read param.
            List<BannerParam> params = new Gson().fromJson(banner.getLinkParam(), new TypeToken<List<BannerParam>>() {
            }.getType());
            if (params != null && !params.isEmpty()) {
                param = params.get(0);
            }
        } catch (Exception e) {
            LogUtils.e("RecommendPresenter", e);
        }
        Bundle bundle = new Bundle();
        // Types 2 and 3, like any unknown type, fall to default and open nothing here.
        switch (banner.getLinkType()) {
            case 1:
                // A web link with an empty URL opens nothing; otherwise the banner's title is
                // passed along as "title".
                if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                    bundle.putString("url", banner.getLinkUrl());
                    bundle.putString("title", banner.getTitle());
                    fragment.startPage(new WebActivity(), bundle);
                }
                break;
            case 4:
                fragment.startPage(new EvaluationListActivity());
                break;
            case 5:
                if (param != null) {
                    // Online courses put an int under "courseNo". Types 6 and 7 put the long
                    // courseTrailerNo under the same key, so each target screen must read it with
                    // the matching getter.
                    bundle.putInt("courseNo", param.getCourseNo());
                    fragment.startPage(new CourseInfoActivity(), bundle);
                }
                break;
            case 6:
                if (param != null) {
                    // For example, a type 6 banner whose first param has courseTrailerNo 1001
                    // starts DaiDongShuoInfoActivity with the long 1001 under "courseNo".
                    bundle.putLong("courseNo", param.getCourseTrailerNo());
                    fragment.startPage(new DaiDongShuoInfoActivity(), bundle);
                }
                break;
            case 7:
                if (param != null) {
                    bundle.putLong("courseNo", param.getCourseTrailerNo());
                    fragment.startPage(new KnowlegeInfoActivity(), bundle);
                }
                break;
            case 8:
                if (param != null) {
                    // The book screen takes a Transfer object rather than plain keys; only its
                    // goods number and the banner title are filled in.
                    Transfer transfer = new Transfer();
                    transfer.setGoodsNo(param.getGoodsNo());
                    transfer.setGoodsTitle(banner.getTitle());
                    bundle.putSerializable("transfer", transfer);
                    fragment.startPage(new GoodsDetailActivity(), bundle);
                }
                break;
            case 9:
                if (param != null) {
                    // Offline courses need the course number, its status and the class number
                    // together in one Bundle.
                    bundle.putInt("courseNo", param.getCourseNo());
                    bundle.putInt("courseStatus", param.getStatus());
                    bundle.putInt("classesNo", param.getClassesNo());
                    fragment.startPage(new OfflineCourseActivity(), bundle);
                }
                break;
            default:
                break;
        }
    }
}
