/*
 * Shows the learning home screen. It embeds a ProfessionalCourseFragment and fills a banner, a
 * recent-learning list and a learning count from three separate requests made through one
 * ProfessionalCoursePresenter. Each request's callback stores its result in a field and then
 * pushes that field to the MassLearningView, so the three can finish in any order. Pull-to-refresh
 * and a LoginEvent reload all three. onResume reloads only the two record requests, and only after
 * needRefresh has been set. A banner click turns the banner's JSON route parameters into a Bundle
 * and then opens either a web page or an in-app target.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ISpecialCourseView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.study.MassLearningView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/*
 * 大众学习
 * */
public class MassLearningFragment extends BaseFragment {
    private MassLearningView view;
    private ProfessionalCourseFragment courseFragment;
    private ProfessionalCoursePresenter presenter;
    private LearnRecordCountBean.DataBean recordCount = null;
    private List<LearnRecordBean.ListBean> learnRecords = null;
    private List<HomeBannerNewBean.DataBean> bannerList = null;
    /**
     * Set from outside this class; onResume consumes it, so one set causes exactly one reload of
     * records and count.
     */
    public boolean needRefresh = false;

    @Override
    public View getLayoutView() {
        view = new MassLearningView(getContext());
        // The presenter is created once and kept, so the request methods can use it as long as
        // getLayoutView ran before initData.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        return view;
    }

    @Override
    public void initData() {
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        // The child is added into the container that MassLearningView provides; commit() is
        // asynchronous, so the child is not attached yet when refreshAllData runs.
        courseFragment = new ProfessionalCourseFragment(0);
        getChildFragmentManager().beginTransaction().add(R.id.id_mass_learn_frag_container, courseFragment).commit();

        refreshAllData();
    }

    @Override
    public void initListeners() {
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        // Only pull-down refresh is used, since load-more is turned off above.
        view.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshAllData();
            if (courseFragment != null) {
                courseFragment.reloadStudyList();
            }
            // The spinner is stopped straight away rather than when the requests answer, so it can
            // close before new data arrives.
            view.refreshLayout.finishRefresh();
        });
        view.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Stops here when checkLogin returns false.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/learnrecord", "0");
            }
        });
        bindBannerClick();
    }

    private void bindBannerClick() {
        view.banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<String>() {
            @Override
            public void onPageClick(int i, String s) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // An isRoute of 0 marks a banner that is not clickable. Index i lines up with
                // bannerList because updateBannerData builds the image list from bannerList in the
                // same order.
                if (bannerList.get(i).getIsRoute() == 0) {
                    return;
                }
                onBannerItemClick(bannerList.get(i));
            }
        });
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            refreshAllData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadLearnRecord();
            loadLearnRecordCount();
            needRefresh = false;
        }
    }

    public void refreshAllData() {
        LoadingUtils.showLoading(mInstance);
        loadBanner();
        loadLearnRecord();
        loadLearnRecordCount();
    }

    private void loadBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("advertiseType", "8");
        presenter.getProfesCouresBanner(map, new ISpecialCourseView() {
            @Override
            public void getProfesCouresBanner(HomeBannerNewBean info) {
                // The fields and the banner change only on a successful, non-empty reply, so on
                // failure or an empty list the previous banners stay on screen.
                if (info != null && info.getCode() == 0 && info.getData() != null && info.getData().size() != 0) {
                    bannerList = info.getData();
                    updateBannerData();
                }
            }

            @Override
            public void getProfesCouresError(int errorCode, String errorMsg) {

            }
        });
    }

    private void loadLearnRecord() {
        presenter.getLearnRecord(new ILearnRecordView() {
            @Override
            public void getLearnRecordList(LearnRecordBean info) {
                // An empty or failed list hides the top layout. The error callback leaves its
                // visibility as it was.
                if (info != null && info.getCode() == 0 && info.getData() != null && info.getData().getRows() != null && info.getData().getRows().size() != 0) {
                    view.topLayout.setVisibility(View.VISIBLE);
                    learnRecords = info.getData().getRows();
                    updateViewData();
                } else {
                    view.topLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void getLearnRecordError(int errorCode, String errorMsg) {

            }
        });
    }

    private void loadLearnRecordCount() {
        presenter.getLearnRecordCount(new ILearnRecordCountView() {
            @Override
            public void getLearnRecordInfo(LearnRecordCountBean info) {
                if (info != null && info.getCode() == 0 && info.getData() != null) {
                    recordCount = info.getData();
                    updateViewCountData();
                }
            }

            @Override
            public void getLearnRecordInfoError(int errorCode, String errorMsg) {

            }
        });
    }

    private void onBannerItemClick(HomeBannerNewBean.DataBean bean) {
        Bundle bundle = new Bundle();
        // The handler uses the looper of the thread that handles the click, and post defers the
        // routing until after the click callback returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only text containing "{" is parsed. Gson turns JSON numbers into Double
                    // here, so {"id":5} is put into the Bundle as id="5.0".
                    if (bean != null && !TextUtils.isEmpty(bean.getRouteParameter()) && bean.getRouteParameter().contains("{")) {
                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(bean.getRouteParameter(), HashMap.class);
                        if (map != null && map.size() > 0) {
                            Set<String> keySet = map.keySet();
                            for (String key : keySet) {
                                String s = String.valueOf(map.get(key));
                                bundle.putString(key, s);
                            }
                        }
                    }
                    openBannerRoute(bean, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openBannerRoute(HomeBannerNewBean.DataBean dataBean, Bundle bundle) {
        String httpString = StringUtils.substring(dataBean.getRouteContent(), 0, 7);
        if (!TextUtils.isEmpty(dataBean.getRouteContent()) && ("http://".equalsIgnoreCase(httpString) || "https:/".equalsIgnoreCase(httpString))) {//网页
            RouteNavigator.openWebPage(mInstance, "", dataBean.getRouteContent());
        } else {
            // Anything that is not an http(s) URL is handed to the in-app router together with the
            // parsed parameters.
            RouteNavigator.openTarget(mInstance, dataBean.getRouteContent(), bundle);
        }
    }

    @Override
    public void refresh() {

    }

    private void updateBannerData() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (view != null && bannerList != null && bannerList.size() > 0) {
                    List<String> bannerData = new ArrayList<>();
                    for (HomeBannerNewBean.DataBean b : bannerList) {
                        // Cover image URLs are collected in bannerList order, so a page index maps
                        // back to its bean on click.
                        bannerData.add(b.getCoverImg());
                    }
                    view.setBannerData(bannerData);
                }
            }
        });
    }

    private void updateViewCountData() {
        // Callbacks can arrive after the view is gone, so a missing view drops the update.
        if (view == null) {
            return;
        }
        view.setViewCountData(recordCount);
    }

    private void updateViewData() {
        if (view == null) {
            return;
        }
        view.setViewData(learnRecords, this);
    }
}
