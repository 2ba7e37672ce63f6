/*
 * Shows a paged list of expert consultation schedules under an image banner, with pull-to-refresh,
 * load-more and a label filter dialog. getLayoutView creates the view, presenter and empty-state
 * view. initData then sets up the adapter and fires the banner and list requests, and
 * initListeners needs that adapter to exist. Filter choices come back from ExpertConsultTagDialog
 * as label beans; collectFilterParams turns them into request strings just before each list
 * request. Shared state drives how each response is applied: pageNum decides replace or append,
 * and filterMode decides whether filters are sent. When a filtered first page comes back empty,
 * showEmptyView switches filterMode to 1 and requests the list again without filters.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.expert.ExpertConsultAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.dialog.ExpertConsultTagDialog;
import com.pridavan.dyzx.event.student.ExpertPaySuccessEvent;
import com.pridavan.dyzx.event.student.ExpertsAppointEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultListView;
import com.pridavan.dyzx.presenter.ExpertConsultPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.expert.ExpertConsultView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 描述：专家咨询
 */
public class ExpertConsultFragment extends BaseLazyFragment {
    //用来封装View视图的类
    private ExpertConsultView view;

    //用来加载数据的适配器
    private ExpertConsultAdapter adapter;

    /**
     * One-based page index. It is reset to 1 by pull-to-refresh, a new filter selection and event
     * reloads, and incremented by load-more. The list callback reads it when the response arrives
     * to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    //请求接口的类
    private ExpertConsultPresenter presenter;

    //轮播图的数据
    private List<HomeBannerNewBean.DataBean> bannerBeans;
    //轮播图渲染布局的数据
    private List<String> bannerList;

    //通过标签筛选弹窗
    private ExpertConsultTagDialog tagDialog;

    // 空数据View
    private BaseNoDataView noDataView;
    //（第一职级）
    private LabelListBean.DataBean firstLabel = null;
    //（第二职级)
    private List<LabelListBean.DataBean> fiveLabels = null;
    //时间条件
    private List<DateLabelListBean.DataBean> dateLabels = null;
    //是否免费的筛选条件
    private LabelListBean.DataBean freeLabel = null;
    //咨询方式的筛选条件
    private LabelListBean.DataBean scheduleTypeLabel = null;


    /**
     * Comma-joined ids of the second-level labels. collectFilterParams rebuilds it from fiveLabels
     * before every list request.
     */
    private String fiveLabelIds = "";
    //咨询方式(1=电话咨询;2=直播连麦)
    private String scheduleType = "";
    //时间条件
    private String consultDate = "";
    //第一职级
    private String firstLabelId = "";
    //是否免费(1=免费;0=付费)
    private String freeFlag = "";

    /**
     * 0 sends the stored filter strings, 1 sends every filter as an empty string. Only
     * showEmptyView sets 1. initData, pull-to-refresh and a new dialog selection set it back to 0,
     * while load-more and event reloads keep whatever value it has.
     */
    private int filterMode = 0; // 0:current filter 1:unfiltered

    public ExpertConsultFragment() {

    }

    public ExpertConsultFragment(int type, int position) {
    }

    @Override
    protected void lazyLoad() {
    }

    public void switchTabUpData(int pageTabBarAt) {
    }



    /**
     * 描述：获取布局View
     *
     * @return
     */
    @Override
    public View getLayoutView() {
        // Creates the objects initData and the callbacks use without null checks (view,
        // noDataView), so this must run first. The presenter is also created lazily later if it is
        // still null.
        view = new ExpertConsultView(getContext());
        presenter = new ExpertConsultPresenter(mInstance);
        bannerBeans = new ArrayList<>();
        bannerList = new ArrayList<>();
        noDataView = new BaseNoDataView(mInstance);
        noDataView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        return view;
    }

    /**
     * 描述：逻辑代码
     */
    @Override
    public void initData() {
        removeTopView();
        adapter = new ExpertConsultAdapter();
        view.allAdviceListView.setAdapter(adapter);
        view.allAdviceListView.setLayoutManager(new LinearLayoutManager(mInstance));
        // Six null rows give the list entries before the first response arrives. The item click
        // handler ignores null rows, and a page-1 response replaces them with a new list.
        List<ExpertsConsultBean.DataBean.RowsBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);
        // Reset filter mode on initial load
        filterMode = 0;
        loadAdviceBanner();
        loadConsultList();
        // The method reference receives the dialog's selections. Each selection resets paging and
        // filter mode before reloading.
        tagDialog = new ExpertConsultTagDialog(this::onChangePkgListener);
    }

    /**
     * Set to true whenever the dialog is opened. A later click uses it to dismiss the dialog
     * before showing it again, and releaseTagDialog uses it to decide whether to dismiss.
     */
    private boolean tagDialogShown = false;

    /**
     * Stores the selected beans rather than ids, so they can be handed back to the dialog as its
     * preselection. The id strings are cleared here and rebuilt by collectFilterParams. A bean
     * left null therefore keeps its filter empty.
     */
    private void onChangePkgListener(List<DateLabelListBean.DataBean> dates,
                                     LabelListBean.DataBean firstLabelBean,
                                     List<LabelListBean.DataBean> fiveLabelList,
                                     LabelListBean.DataBean scheduleTypeBean,
                                     LabelListBean.DataBean freeBean) {
        // Reset ids
        fiveLabelIds = "";
        scheduleType = "";
        freeFlag = "";
        consultDate = "";
        firstLabelId = "";

        // Use the chosen filters
        filterMode = 0;

        // 存下来 UI展示
        dateLabels = dates;
        scheduleTypeLabel = scheduleTypeBean;
        firstLabel = firstLabelBean;
        fiveLabels = fiveLabelList;
        freeLabel = freeBean;

        // A new selection always restarts at page 1, so the callback replaces the list instead of
        // appending to it.
        pageNum = 1;
        reloadConsultList();
    }

    private void reloadConsultList() {
        loadConsultList();
    }

    /**
     * 描述：监听事件
     */
    @Override
    public void initListeners() {
        // 下拉刷新控件状态改变之后的回调
        view.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads both the banner and the first page, and forces the chosen
            // filters to be sent again even after an unfiltered fallback.
            pageNum = 1;
            loadAdviceBanner();
            // Force refresh should use current filter
            filterMode = 0;
            loadConsultList();
        });
        // 上拉加载的事件监听
        view.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. The response is appended because pageNum is
            // no longer 1.
            pageNum++;
            loadConsultList();
        });
        //点击选择专家筛选框
        view.tagll.setOnClickListener(v -> {
            if (CommonUtils.checkLogin(mInstance)) {
                try {
                    // Dismisses an earlier instance before showing again, so the same dialog
                    // fragment is not added twice.
                    if (tagDialog != null && tagDialogShown) {
                        tagDialog.dismiss();
                    }
                    tagDialogShown = true;
                    // 传递现有的选中数据
                    if (tagDialog != null) {
                        // Reopens the dialog with the current selection. After releaseTagDialog
                        // sets tagDialog to null, this click does nothing.
                        tagDialog.setSelection(dateLabels, firstLabel, fiveLabels, scheduleTypeLabel, freeLabel);
                        tagDialog.show(getChildFragmentManager(), "expertSelect");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //点击轮播图
        view.banner.setOnPageClickListener((position, value) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            //点击轮播图后跳转到对应的页面
            if (bannerBeans.get(position).getIsRoute() == 0) return;
            // Only pages whose isRoute is non-zero navigate. position indexes bannerBeans, which
            // holds the same order the banner pages were built from in bannerList.
            onBannerClicked(bannerBeans.get(position));
        });
        //条目的点击事件
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) return;
            // Null for the placeholder rows set in initData, so those clicks return without
            // navigating.
            ExpertsConsultBean.DataBean.RowsBean rowsBean = (ExpertsConsultBean.DataBean.RowsBean) adapter1.getItem(position);
            if (rowsBean == null) return;
            String id = rowsBean.getTeacherId();
            //跳转到专家详情
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The expert detail route receives the teacher id as "id" and a fixed position of "0".
            bundle.putString("position", String.valueOf(0));
            RouteNavigator.navigate(mInstance, "0", "/activity/expertshomeconsult", bundle, "0");
        }));
    }

    //请求轮播图接口
    private void loadAdviceBanner() {
        HashMap<String, Object> map = new HashMap<>();
        // Advertise type "9" selects the banners requested for this screen.
        map.put("advertiseType", "9");
        if (presenter == null) {
            presenter = new ExpertConsultPresenter(mInstance);
        }
        presenter.getExperAdviceBanner(map, new IExpertAdviceBannerView() {
            @Override
            public void getExpertAdviceBannerData(HomeBannerNewBean response) {
                //加载
                LoadingUtils.hide();
                try {
                    if (response != null && response.getCode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            // A successful response with no items leaves the previous bannerBeans
                            // and banner pages unchanged.
                            bannerBeans = response.getData();
                            AndroidUtilities.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is rebuilt inside the posted runnable and then
                                    // handed to setupBanner, so it matches bannerBeans index for
                                    // index.
                                    if (bannerList != null) {
                                        bannerList.clear();
                                    }
                                    for (HomeBannerNewBean.DataBean bean : response.getData()) {
                                        bannerList.add(bean.getCoverImg());
                                    }
                                    setupBanner();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getExpertAdviceBannerError(int code, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
                // The banner error also stops the refresh and load-more indicators. On success
                // only the list callback stops them.
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
            }
        });
    }

    // 请求咨询的排班接口
    private void loadConsultList() {
        // 在loadConsultList方法中收集所有筛选条件
        collectFilterParams();
        // The loading indicator is hidden in both list callbacks. The banner callbacks hide it
        // too, so whichever response arrives first hides it.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // With pageSize 15, a page holding fewer than 15 rows is treated as the last page.
        map.put("pageNum",pageNum);
        map.put("pageSize", 15);
        // Always send filter params
        map.put("fiveLabelIds", fiveLabelIds);
        map.put("scheduleType",scheduleType);
        map.put("consultDate",consultDate);
        map.put("firstLabelId",firstLabelId);
        map.put("freeFlag",freeFlag);

        // These puts replace the filter values set above. Filter mode 1 therefore asks for the
        // full unfiltered list while keeping the same page parameters.
        if (filterMode == 1) {
            // Send empty filter params to fetch all
            map.put("fiveLabelIds", "");
            //咨询方式
            map.put("scheduleType", "");
            //时间条件
            map.put("consultDate", "");
            //第一维度
            map.put("firstLabelId", "");
            //是否免费
            map.put("freeFlag", "");
        }
        if (presenter == null) {
            presenter = new ExpertConsultPresenter(mInstance);
        }
        presenter.getExpertConsultList(map, new IExpertConsultListView() {
            @Override
            public void getExprtConsultList(ExpertsConsultBean response) {
                LoadingUtils.hide();
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
                try {
                    // Page 1 clears everything from earlier loads: the placeholder rows, the
                    // fallback header view and the no-more-data state with its footer.
                    if (pageNum == 1) {
                        view.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        view.refreshLayout.setNoMoreData(false);
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.removeAllHeaderView();
                    }
                    if (response != null && response.getCode() == 0) {
                        // A non-empty page calls addEmptyHeaderView, which shows the "no filter
                        // match" header only in filter mode 1, and removes any empty-state footer.
                        if (response.getData() != null && response.getData().getRows() != null && response.getData().getRows().size() != 0) {
                            addEmptyHeaderView();
                            adapter.removeFooterView(noDataView);
                            // 如果当前页是第一页，那么直接设置数据集合
                            if (pageNum == 1) {
                                adapter.setNewInstance(response.getData().getRows());
                            } else {
                                // 如果当前页不是第一页，那么追加数据到集合
                                adapter.addData(response.getData().getRows());
                            }
                            // For example, pages of 15, 15 and 7 rows: the third page has fewer
                            // than 15, so load-more is closed and the end footer is shown. A full
                            // last page instead ends with the empty-page branch below.
                            if (response.getData().getRows().size() < 15) {
                                // 没有更多数据
                                view.refreshLayout.setNoMoreData(true);
                                view.refreshLayout.finishLoadMoreWithNoMoreData();
                                view.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // An empty first page goes to showEmptyView, which may retry without
                            // filters. An empty later page only marks the end of the data.
                            if (pageNum == 1) {
                                adapter.removeFooterView(noDataView);
                                showEmptyView();
                            } else {
                                view.refreshLayout.setNoMoreData(true);
                                view.refreshLayout.finishLoadMoreWithNoMoreData();
                                view.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        if (pageNum == 1) {
                            adapter.removeFooterView(noDataView);
                            showEmptyView();
                        } else {
                            // A failed code on a later page shows the server message and keeps the
                            // rows already loaded.
                            ToastHelper.showTipToast(response.getMsg());
                        }
                    }
                } catch (Exception e) {
                    //显示数据为空任务
                    adapter.removeFooterView(noDataView);
                    // Any exception while applying a response is handled as an empty first page,
                    // including the unfiltered retry decision.
                    showEmptyView();
                }
            }

            @Override
            public void getExprtLisError(int code, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
                // A request error shows a network failure message through setLoadShow with mode 0,
                // after stopping both indicators.
                setLoadShow("接口请求失败，请检查网络", 0);
            }
        });
    }

    /**
     * 收集所有筛选条件参数到对应的成员变量
     */
    private void collectFilterParams() {
        // Only these two strings are rebuilt from empty here. firstLabelId, scheduleType and
        // freeFlag keep their previous values when their bean is null, and onChangePkgListener
        // clears them on each new selection.
        fiveLabelIds = "";
        consultDate = "";

        //第一维度
        if (firstLabel != null) {
            // Only the id of the single first-level label is sent.
            firstLabelId = firstLabel.getId();
        }
        //第二维度的标签
        if (fiveLabels != null && fiveLabels.size() > 0) {
            // Ids are joined with commas and no trailing comma. For example, labels with ids a and
            // b give "a,b".
            for (LabelListBean.DataBean bean : fiveLabels) {
                if (TextUtils.isEmpty(fiveLabelIds)) {
                    fiveLabelIds = bean.getId();
                } else {
                    fiveLabelIds = fiveLabelIds + "," + bean.getId();
                }
            }
        }
        // Each selected date is formatted as yyyy-MM-dd and joined with commas, so two dates
        // become "yyyy-MM-dd,yyyy-MM-dd".
        if (dateLabels != null && dateLabels.size() > 0) {
            for (DateLabelListBean.DataBean bean : dateLabels) {
                if (TextUtils.isEmpty(consultDate)) {
                    consultDate = DateUtils2.formatDate(bean.getDate(), "yyyy-MM-dd");
                } else {
                    consultDate = consultDate + "," + DateUtils2.formatDate(bean.getDate(), "yyyy-MM-dd");
                }
            }
        }
        // The consultation type is chosen by display name: "不限" gives empty (no filter), "电话咨询"
        // gives "1", and "直播连麦" gives "2". Any other name leaves the previous value.
        if (scheduleTypeLabel != null) {
            String labelName = scheduleTypeLabel.getLabelName();
            if (labelName.equals("不限")) {
                scheduleType = "";
            } else if (labelName.equals("电话咨询")) {
                scheduleType = "1";
            } else if (labelName.equals("直播连麦")) {
                scheduleType = "2";
            }
        }

        // Free or paid is matched by name the same way: "不限" gives empty, "免费" gives "1" and "付费"
        // gives "0".
        if (freeLabel != null) {
            String name = freeLabel.getLabelName();
            if (name.equals("不限")) {
                freeFlag = "";
            } else if (name.equals("免费")) {
                freeFlag = "1";
            } else if (name.equals("付费")) {
                freeFlag = "0";
            }
        }
    }

    //控制轮播图事件
    private void onBannerClicked(HomeBannerNewBean.DataBean value) {
        Bundle bundle = new Bundle(); //创建 Bundle 对象，用于存储路由参数
        // 使用 Handler 延后处理路由跳转
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Route parameters are parsed as JSON only when the string contains "{". Otherwise
                // the bundle stays empty and the route opens without extras.
                try {
                    // 处理路由参数
                    // 检查路由参数是否存在且包含大括号
                    if (!TextUtils.isEmpty(value.getRouteParameter()) && value.getRouteParameter().contains("{")) {
                        // 如果包含大括号，假设路由参数为 JSON 格式，将其转换为 Map
                        Map<String, Object> params = new Gson().fromJson(value.getRouteParameter(), HashMap.class);
                        // 遍历 Map，将所有键值对添加到 Bundle 中
                        if (params != null && params.size() > 0) {
                            // Gson maps JSON into Object values, so numbers arrive as Double.
                            // String.valueOf then turns 3 into "3.0", and every value is stored as
                            // a string extra.
                            for (String key : params.keySet()) {
                                String str = String.valueOf(params.get(key));
                                bundle.putString(key, str);
                            }
                        }
                    }

                    // 调用方法处理轮播图点击事件，跳转到指定路由
                    openBannerRoute(value, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 轮播图跳转方法
    private void openBannerRoute(HomeBannerNewBean.DataBean value, Bundle bundle) {
        // 截取 value.getRouteContent() 的前七个字符为子字符串
        String substring = StringUtils.substring(value.getRouteContent(), 0, 7);

        // 检查路由内容是否为空
        if (!TextUtils.isEmpty(value.getRouteContent())) {
            // 如果子字符串等于 "http://" 或者 "https:/"，表示是网页路由
            if ("http://".equalsIgnoreCase(substring) || "https:/".equalsIgnoreCase(substring)) {
                // 调用 RouteNavigator 中的方法打开网页
                RouteNavigator.openWebPage(mInstance, "", value.getRouteContent());
                return;  // 函数执行结束
            }
        }

        // 如果不是网页路由，使用 RouteNavigator 中的方法处理目标路由
        RouteNavigator.openTarget(mInstance, value.getRouteContent(), bundle);
    }


    //设置轮播图
    private void setupBanner() {
        // With an empty list the banner is left as it was. bannerList is filled in the banner
        // callback before this runs.
        if (bannerList != null && bannerList.size() > 0) {
            view.banner.setPages(new CustomBanner.ViewCreator<String>() {
                @Override
                public View createView(Context context, int position) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // With more than one page, a touch pauses auto-scrolling and lifting
                            // or cancelling resumes it at 3000 ms. A single page never scrolls.
                            if (bannerList != null && bannerList.size() > 1) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                                    //关闭播放
                                    view.banner.stopTurning();
                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                                    //开始播放
                                    view.banner.startTurning(3000L);
                                }
                            } else {
                                view.banner.stopTurning();
                            }
                            // Returning false leaves the event to the banner, so swipes and page
                            // clicks still work.
                            return false;
                        }
                    });
                    return imageView;
                }

                @Override
                public void updateUI(Context context, View rootView, int position, String data) {
                    GlideImageUtils.getInstance().loadDrawable(context, data, (ImageView) rootView);
                }
            }, bannerList);
            //判断里面轮播图的个数
            if (bannerList.size() > 1) {
                // Auto-scrolling starts only when there are at least two pages to cycle through.
                view.banner.startTurning(3000L);
            } else {
                view.banner.stopTurning();
            }
        }
    }

    //显示空视图；筛选结果为空时改为不带筛选条件重新请求
    private void showEmptyView() {
        // The unfiltered retry runs only for the first page in filter mode 0 when a date, label or
        // type filter is set; freeFlag alone does not trigger it. With mode 1 already set, or no
        // such filter, the empty-state footer is shown instead, which stops the retries.
        if (filterMode != 1 && (!TextUtils.isEmpty(fiveLabelIds) || !TextUtils.isEmpty(scheduleType)
                || !TextUtils.isEmpty(consultDate) || !TextUtils.isEmpty(firstLabelId))) {
            if (filterMode != 1 && pageNum == 1) {
                // The retry response then shows the no-match header above the full list through
                // addEmptyHeaderView.
                filterMode = 1;
                loadConsultList();
            }
        } else {
            String description = "暂无咨询排期哦~";
            noDataView.setLoadShow(description, 1);
            adapter.addFooterView(noDataView);
        }
    }

    // 刷新专家信息
    @Override
    public void refresh() {
        // Reloads the banner and the list using the current pageNum and filterMode without
        // resetting them.
        loadAdviceBanner();
        loadConsultList();
    }

    // 添加空布局去处理UI展示
    private void addEmptyHeaderView() {
        // Only in fallback mode: the empty-state view is reused as a header telling the user no
        // result matched the filters, with the full list shown below.
        if (filterMode == 1) {
            try {
                noDataView.setLoadShow("", 11);
                // The padding and top margin come from dp-to-pixel values in
                // TrackingCodes.dpInPixels, indexed by dp.
                noDataView.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, TrackingCodes.dpInPixels.get(60));
                RelativeLayout.LayoutParams noDataParams = (RelativeLayout.LayoutParams) noDataView.imageView.getLayoutParams();
                if (noDataParams != null) {
                    noDataParams.topMargin = TrackingCodes.dpInPixels.get(40);
                }
                adapter.addHeaderView(noDataView);
            } catch (Exception e) {

            }

        }
    }

    // 接受Eventbus传递的事件
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // An appointment or a successful payment reloads the first page, keeping the current
        // filters and filter mode.
        if (event instanceof ExpertsAppointEvent) {
            pageNum = 1;
            loadConsultList();
        } else if (event instanceof ExpertPaySuccessEvent) {
            pageNum = 1;
            loadConsultList();
        }
    }

    // 释放筛选弹窗
    public void releaseTagDialog() {
        // Dismisses the dialog only if it was ever opened, then drops the reference. Later clicks
        // on the filter bar then skip the dialog.
        try {
            if (tagDialog != null) {
                if (tagDialogShown) {
                    tagDialog.dismiss();
                }
                tagDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
