/*
 * Lists AI assistant apps for one tab and search term and lets the user add or remove each one as
 * a conversation. Loading is two-step: lazyLoad first fetches two on/off switches through
 * mMainPresenter, then requests the list through mPresenter; disShowData uses those switches to
 * filter the rows before the adapter shows them. Add, remove and search changes all reset pageNum
 * to 1 and re-request the list, and add/remove also post a YdChatListEvent. checkBean is the state
 * shared between click handlers and the add/remove requests: a click sets it, and the request
 * reads its id and clears it.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFindListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiQueryJlAndNhResponse;
import com.pridavan.dyzx.ydoctorai.event.YdChatListEvent;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiFindSubPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiMainPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListCancelAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiJlAndNhView;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YiDoctorFindSubListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFindSubListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

public class AiFindSubFragment extends BaseLazyFragment {

    private YDoctorAiFindSubListView contentView;
    private YDoctorAiFindSubPresenter mPresenter;
    private YDoctorAiMainPresenter mMainPresenter;
    private YiDoctorFindSubListAdapter adapter;
    /**
     * Only tells the success handler whether to replace the adapter data (value 1) or append to
     * it, and whether an empty result shows the empty view or ends paging.
     */
    private int pageNum = 1;
    /**
     * Tab index; getDoctType maps 1 and 2 to a doctorType value, and any other index to an empty
     * string.
     */
    private int tabPosition = 0;
    /**
     * Sent unchanged as doctorAppName, so an empty string means no search term.
     */
    private String seekText = "";
    /**
     * Switch read by disShowData: only the value 1 lets the rows gated by this switch through, so
     * with the default 0 they stay hidden until getJlAndNh stores a value.
     */
    private int jiazuliliangNUm = 0;
    private int nenghangNum = 0;
    /**
     * Row picked by the latest click; doctAdd and cancelAdd read its id and then set it back to
     * null.
     */
    private YDoctorAiFindListResponse.DataBean checkBean = null;

    public AiFindSubFragment() {
    }

    /**
     * Sets the tab and search term before the first load; the no-argument constructor keeps tab 0
     * and an empty term.
     */
    public AiFindSubFragment(int type, String text ){
        tabPosition = type;
        seekText = text;
    }

    @Override
    public View getLayoutView() {
        // Both presenters and the view are built here, so initData and initListeners must run
        // after this method, because they use contentView and adapter.
        contentView = new YDoctorAiFindSubListView(mInstance);
        mPresenter = new YDoctorAiFindSubPresenter(mInstance);
        mMainPresenter = new YDoctorAiMainPresenter(mInstance);
        return contentView;
    }

    @Override
    protected void lazyLoad() {
        // Loads the switches first; getJlAndNh then requests the list itself, so the filter in
        // disShowData sees the switch values.
        getJlAndNh();
    }

    @Override
    public void initData() {
        removeTopView();
        initAdapter();
    }

    @Override
    public void initListeners() {
        // Paging starts switched off, so the list loads by pull-to-refresh and by the calls made
        // after add, remove and search changes.
        contentView.refreshLayout.setEnableLoadMore(false);
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        //下拉刷新
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getAiFindList(true);
            }
        });
        //上拉加载
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so when results arrive the handler
                // sees a value above 1 and appends instead of replacing.
                pageNum ++;
                getAiFindList(true);
            }
        });
        //item 点击监听
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Ignores taps that ActivityStack counts as rapid repeats, so one tap does not start
            // two requests or two screens.
            if (ActivityStack.isRapidClick()) return;
            YDoctorAiFindListResponse.DataBean model = (YDoctorAiFindListResponse.DataBean) adapter1.getData().get(position);
            checkBean = model;
            // Tapping a row that is not yet joined and whose isAble is not 1 also adds it, but the
            // detail screen opens either way, without waiting for the add result.
            if(!TextUtils.equals("1", model.getIsJoin())){
                if(model.getIsAble() != 1) {
                    doctAdd();
                }
            }
            jumpDetails(position);
        });
        adapter.addChildClickViewIds(R.id.yd_add_iv);
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            YDoctorAiFindListResponse.DataBean model = (YDoctorAiFindListResponse.DataBean) adapter12.getData().get(position);
            checkBean = model;
            if (view.getId() == R.id.yd_add_iv) {
                // The same button removes a joined row after a confirm dialog and adds a row that
                // is not joined; rows with isAble equal to 1 do neither.
                if(TextUtils.equals("1", model.getIsJoin())) {
                    if(model.getIsAble() == 1) return;
                    DialogUtils.showDialog(mInstance, "确认删除对话？", "删除后，聊天记录将不可恢复", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int result, Dialog dialog) {
                            // The dialog reports 1 for the confirm button; any other result leaves
                            // the row as it is.
                            if (result == 1) {//确认删除
                                cancelAdd();
                            }
                        }
                    });
                }else{
                    if(TextUtils.equals("1", model.getIsJoin()) || model.getIsAble() == 1) return;
                    doctAdd();
                }
            }
        });
    }

    //退出当前关注
    final void cancelAdd(){
        // Must run while checkBean is set: it reads the id and clears the field before the
        // request, so a later callback never sees the old row.
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctorHomeConfigId", checkBean.getId());
        params.put("appId", null);
        checkBean = null;
        mPresenter.cancelAdd(params, new IYDoctorAiFindListCancelAddView() {
            @Override
            public void cancelAddSuccess(BaseBean model) {
                LoadingUtils.dismissLoading();
                // Both 200 and 0 count as success here, the same rule the list and switch handlers
                // use.
                if (model != null && (model.getCode() == 200 || model.getCode() == 0)) {
                    ToastHelper.showTipToast("删除成功~");
                    // Reloads from page 1 without the loading dialog, so the row's joined state is
                    // shown again from the server.
                    pageNum = 1;
                    getAiFindList(false);
                    //发送事件更新ai聊天列表
                    EventBus.getDefault().post(new YdChatListEvent(true));
                } else {
                    ToastHelper.showTipToast("操作失败");
                }
            }

            @Override
            public void cancelAddError(int rst, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //关注
    private void doctAdd() {
        HashMap<String, Object> params = new HashMap<>();
        // Same order of steps as cancelAdd: read the id, clear checkBean, then send the request.
        params.put("doctorHomeConfigId", checkBean.getId());
        params.put("appId", null);
        checkBean = null;
        mPresenter.doctAdd(params, new IYDoctorAiFindListAddView() {
            @Override
            public void addSuccess(BaseBean model) {
                LoadingUtils.dismissLoading();
                if (model != null && (model.getCode() == 200 || model.getCode() == 0)) {
                    ToastHelper.showTipToast("添加成功~");
                    pageNum = 1;
                    getAiFindList(false);
                    //发送事件更新ai聊天列表
                    EventBus.getDefault().post(new YdChatListEvent(true));
                } else {
                    ToastHelper.showTipToast("操作失败");
                }
            }

            @Override
            public void addError(int rst, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 详情跳转
     */
    private void jumpDetails(int pos) {
        YDoctorAiFindListResponse.DataBean bean = adapter.getData().get(pos);
        // isJump takes priority: a value of "1" routes through jumpUrl before the app name or chat
        // route is considered.
        String isJump = bean.getIsJump();//	是否跳转其他页面  	值为：0或者1	0否，1是
        String jumpUrl = bean.getJumpUrl();//跳转地址
        String doctorAppName = bean.getDoctorAppName();//应用名称
        if (TextUtils.equals("1", isJump)) {//应用跳转
            jumpCourseClick(jumpUrl);
            return;
        }
        // The growth-plan app is matched by its exact name and opens a web page with a generated
        // URL instead of the chat screen.
        if (TextUtils.equals("成长计划", doctorAppName)){//成长计划
            String aiGrowUrl = getAiGrowUpUrl();
            Bundle bundle = new Bundle();
            bundle.putString("title", doctorAppName);
            bundle.putString("url", aiGrowUrl);
            RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "0");
            return;
        }
        // Default route: the AI chat screen gets the config id as typeId plus the student id and,
        // when family selection is on, the student name.
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getDoctorAppName());
        bundle.putString("typeId", bean.getDoctorHomeConfigId());
        bundle.putString("currName",  getCurrName(bean));
        bundle.putString("currUseStudentId",  bean.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/YdAiChat", bundle, "0");
    }

    /**
     * 查询数据
     */
    private void getAiFindList(boolean isFirst){
        // isFirst only controls whether a loading dialog is shown; the calls from getJlAndNh, add
        // and remove pass false.
        if(isFirst)LoadingUtils.showLoading(mInstance);
        String doctType = getDoctType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctorType", doctType);
        params.put("doctorAppName", seekText );
        params.put("isHaveIdentity", 1);
        mPresenter.getFindList(params, new IYDoctorAiFindListView() {
            @Override
            public void getAiFindListSuccess(YDoctorAiFindListResponse list) {
                // The success result is handled on the main thread through AndroidUtilities.post,
                // because it changes the refresh layout and the adapter.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        contentView.refreshLayout.finishRefresh();
                        contentView.refreshLayout.finishLoadMore();
                        try {
                            // On page 1 the old rows are cleared and the no-more-data state and
                            // footer are reset before new data arrives, so an earlier end-of-list
                            // state does not carry over.
                            if (pageNum == 1) {
                                adapter.setNewInstance(new ArrayList<>());
                                contentView.refreshLayout.setNoMoreData(false);
                                contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            }
                            if (list != null && (list.getCode() == 200 || list.getCode() == 0)) {
                                setData(list);
                            } else {
                                // A non-success code on page 1 shows the empty view; on later
                                // pages only the server message is shown as a toast and the loaded
                                // rows stay.
                                if (pageNum == 1) {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                                            "未搜索到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
                                } else {//滑动到底了
                                    ToastHelper.showTipToast(list.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void aiFindListError(int rst, String msg) {
                LoadingUtils.dismissLoading();
                // An rst of -1 shows the network-error string instead of the server message; after
                // page 1 the error is only a toast.
                if (pageNum == 1) {
                    if (rst == -1)
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0, R.mipmap.yd_no_data_img, R.color.white);
                    else
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 0, R.mipmap.yd_no_data_img, R.color.white);
                } else {
                    ToastHelper.showTipToast(msg);
                }
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取ai成长计划的url地址
     */
    private String getAiGrowUpUrl(){
        // The timestamp is in whole seconds, for example 1700000000123 ms becomes 1700000000.
        String url1 = "https://growth.example/ai/index?" + "timestamp=" + Long.toString(System.currentTimeMillis() / 1000L) + "&type=exclusiveAdvisor";
        String currUserId = "";
        String currUserStudentId="";
        //账号没登录的情况 则为""
        if(userInfo!=null){
            currUserId = userInfo.getUserId();
            currUserStudentId = userInfo.getStudentId();
        }
        // Empty strings are used for the user id and student id when userInfo is null, so the URL
        // is still built with empty values.
        String buildRequestParams = DeviceParams.buildRequestParams(mInstance, currUserId);
        StringBuffer buffer = new StringBuffer();
        buffer.append(url1);
        buffer.append("&token=");
        buffer.append(CacheStore.getAccessToken());
        buffer.append("&user=");
        buffer.append(currUserStudentId);
        buffer.append("&studentId=");
        buffer.append(currUserStudentId);
        buffer.append("&appHeader=");
        buffer.append(buildRequestParams);
        String urlStr = buffer.toString();
        // Only the base part is logged, not the token or the device parameters.
        Logger2.error("aiUrl", "--成长计划--："+url1);
        return urlStr;
    }

    /**
     * 获取tab对应的类型参数
     */
    private String getDoctType(){
        if(tabPosition == 1) return "1";
        if(tabPosition == 2) return "2";
        return "";
    }

    /**
     * 查询家族的力量和能量智慧开关
     */
    private void getJlAndNh(){
        // The loading dialog opened here is not closed on the success path of this method;
        // getAiFindList(false) is then called without opening a second one.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        mMainPresenter.getJlAndNh(params, new IYDoctorAiJlAndNhView() {
            @Override
            public void getDataSuccess(YDoctorAiQueryJlAndNhResponse list) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On a non-success code or null data both switches keep their
                            // values and the list is still requested.
                            if (list != null && (list.getCode() == 200 || list.getCode() == 0)
                                    && list.getData() != null) {
                                jiazuliliangNUm = list.getData().getJiazuliliangNUm();
                                nenghangNum = list.getData().getNenghangNum();
                            }
                            getAiFindList(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void dataError(int rst, String msg) {
                // A failed switch query shows the error view and does not request the list.
                LoadingUtils.dismissLoading();
                if (rst == -1) showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0, R.mipmap.yd_no_data_img, R.color.white);
                else showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 0, R.mipmap.yd_no_data_img, R.color.white);
            }
        });
    }

    /**
     * 列表适配器
     */
    private void initAdapter() {
        adapter = new YiDoctorFindSubListAdapter();
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        contentView.recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {

    }

    /**
     * 设置列表数据
     */
    private void setData(YDoctorAiFindListResponse list){
        // An empty result on page 1 shows the no-results view; on a later page it marks the end of
        // the list and swaps in HomeFooterView.
        if(list == null || list.getData() == null || list.getData().size() == 0){
            if(pageNum == 1)
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, "未搜索到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
            else{//滑动到底了
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        setLoadGone();
        showListLay(contentView.recyclerView, contentView.baseNoDataView);
        // Filtering happens before rows reach the adapter, so page 1 replaces the rows and later
        // pages append only the rows that pass the filter.
        if(pageNum == 1) {
            List<YDoctorAiFindListResponse.DataBean> tatleData = disShowData(list);
            adapter.setNewInstance(tatleData);
        }else{
            List<YDoctorAiFindListResponse.DataBean> tatleData = disShowData(list);
            adapter.addData(tatleData);
        }
        //不够一页 就不在显示更多了
        if(list.getData().size() < 15){
            // The check uses the unfiltered count from the server: 12 rows returned ends paging
            // even if filtering leaves fewer, and 15 rows keeps it open.
            contentView.refreshLayout.setNoMoreData(true);
            contentView.refreshLayout.finishLoadMoreWithNoMoreData();
            contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    //处理 家族的力量 和 能量智慧开关
    private List<YDoctorAiFindListResponse.DataBean> disShowData(YDoctorAiFindListResponse list){
        List<YDoctorAiFindListResponse.DataBean> arrDatas = new ArrayList<>();//添加到列表的数据源
        // Returns a new empty list for null or empty input, so the adapter never receives null.
        if(list==null|| list.getData() == null || list.getData().size() == 0)return new ArrayList<>();
        for(YDoctorAiFindListResponse.DataBean bean: list.getData()){
            // A gated row is kept only when its switch is 1, and any row whose name contains
            // neither gated text is always kept. For example, with jiazuliliangNUm 0 and
            // nenghangNum 1, rows with the first text are dropped, rows with the second are kept,
            // and all others are kept.
            if((jiazuliliangNUm== 1 && bean.getDoctorAppName().contains("家族的力量")) || (nenghangNum == 1 && bean.getDoctorAppName().contains("能量智慧"))){
                arrDatas.add(bean);
            }else if(!bean.getDoctorAppName().contains("家族的力量") && !bean.getDoctorAppName().contains("能量智慧")){
                arrDatas.add(bean);
            }
        }
        return arrDatas;
    }

    /**
     * 应用跳转
     */
    public void jumpCourseClick(String msage) {
        Bundle bundle = new Bundle();
        new Handler().post(new Runnable() {
            public void run() {
                try {
                    // jumpUrl is parsed as JSON only when it contains a brace, and each key is
                    // copied into the bundle as a string, so routeContentAndroid must be one of
                    // those keys.
                    if (!TextUtils.isEmpty(msage) && msage.contains("{")) {
                        JSONObject json1 = new JSONObject(msage);
                        Iterator<String> sIterator = json1.keys();
                        while (sIterator.hasNext()) {
                            String key = sIterator.next();
                            Object value = json1.get(key);
                            bundle.putString(key, value.toString());
                        }
                    }
                    // The value studentMain is sent to the expert consult list; any other value is
                    // used directly as the route path. Any exception is caught and printed, and
                    // nothing opens.
                    if(bundle.getString("routeContentAndroid").equals("studentMain")){
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
                    } else RouteNavigator.navigate(mInstance, "0", bundle.getString("routeContentAndroid"), bundle, "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取当前使用者名称
     */
    public String getCurrName(YDoctorAiFindListResponse.DataBean bean) {
        // The name is passed only when isSelectFamily is "1"; a null row or any other value gives
        // an empty string.
        if (bean == null){
            return "";
        }else if (TextUtils.equals("1", bean.getIsSelectFamily())) {//是否支持选择家庭成员，1是，0否
            return bean.getStudentName();
        } else return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * tab切换和搜索词更新
     */
    public void switchTabUpData(int pos, String text) {
        // Returns early when neither the tab nor the search term changed, so selecting the same
        // tab again does not trigger a reload.
        if(tabPosition == pos && TextUtils.equals(seekText, text)) return;
        tabPosition = pos;
        seekText = text;
        // Page 1 makes the success handler replace the rows instead of appending to rows from the
        // old tab or search term.
        pageNum = 1;
        getAiFindList(true);
    }
}
