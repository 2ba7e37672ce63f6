/*
 * Shows the AI assistant entry list. On the first lazy load it fetches two feature flags, then
 * loads the entry list, filters it by those flags and hands it to a RecyclerView adapter. A tap
 * opens an entry in one of three ways: through a JSON route stored in the row, through a web page
 * for one special name, or through the chat screen. A long press stores the row in checkBean and
 * shows a floating copy of it plus a pin/delete menu owned by the host YiDoctorAiMainActivity. The
 * menu buttons send a request for checkBean and reload page one; pageNum and the flag fields are
 * shared by setData, disShowData and all callbacks.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiChatListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiQueryJlAndNhResponse;
import com.pridavan.dyzx.ydoctorai.event.YdChatListEvent;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiChatPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiMainPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListToTopView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiJlAndNhView;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiMainActivity;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YiDoctorChartListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.AgentView;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiChatListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import www.yishanxiang.R;

public class AiChatFragment extends BaseLazyFragment {
    /**
     * Holds the title bar, refresh layout, recycler view and no-data view that every method here
     * reads.
     */
    private YDoctorAiChatListView contentView;

    private YDoctorAiChatPresenter mPresenter;
    private YDoctorAiMainPresenter mMainPresenter;
    /**
     * A value of 1 means the first page. The callbacks compare against 1 to choose between
     * replacing and appending rows, and between the full-page empty view and an end-of-list
     * footer.
     */
    private int pageNum = 1;

    private YiDoctorChartListAdapter adapter;

    /**
     * The row view highlighted by the last long press. The next showMenu replaces it and hideMenu
     * clears it, so at most one row is highlighted.
     */
    private View selectedItem;
    private Vibrator vibrator;

    /**
     * The row targeted by the menu buttons. showMenu sets it before deciding whether to show the
     * menu, and toTop and deleteItem reset it to null after reading its ids.
     */
    private YDoctorAiChatListResponse.RowsBean checkBean = null;

    @Override
    public View getLayoutView() {
        // Both presenters are built together with the view. mPresenter serves list, pin and delete
        // requests, and mMainPresenter serves the flag query.
        contentView = new YDoctorAiChatListView(mInstance);
        mPresenter = new YDoctorAiChatPresenter(mInstance);
        mMainPresenter = new YDoctorAiMainPresenter(mInstance);
        return contentView;
    }

    /**
     * Left empty. Reloads go through pull-to-refresh, onMessageEvent and the menu actions instead.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {
        // Starts the chain flag query → list request. The list is only requested from inside the
        // flag success callback.
        getJlAndNh();
    }

    @Override
    public void initData() {
        removeTopView();
        contentView.titleBarView.titleText.setText("艺博士AI");

        // Obtained once here, then used by vibratorIng and cancelled in onDestroy.
        vibrator = (Vibrator) mInstance.getSystemService(Context.VIBRATOR_SERVICE);

        // initListeners attaches item listeners to adapter, so the adapter must exist before that
        // runs.
        initAdapter();

    }

    @Override
    public void initListeners() {
        // Load-more is switched off, so pulling at the bottom does not reach the load-more
        // listener below.
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setEnableLoadMore(false);
        contentView.titleBarView.backImage.setOnClickListener(v -> {
            mInstance.finish();
        });

        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the adapter and replace the rows
                // instead of appending.
                pageNum = 1;
                getAiChatList(true);
            }
        });
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any pageNum other than 1 makes setData append the filtered rows to the existing
                // ones.
                pageNum++;
                getAiChatList(true);
            }
        });
        // Returning true consumes the long press, so the plain click listener below does not also
        // fire for the same touch.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            showMenu(view, adapter.getData().get(position));
            return true;
        });


        // The menu buttons are only wired when the host is the main activity and it provides a
        // menu layout.
        if(mInstance instanceof YiDoctorAiMainActivity){
            if(((YiDoctorAiMainActivity)mInstance).menuLay()!=null){

                ((YiDoctorAiMainActivity)mInstance).menuLay().findViewById(R.id.menu_item_1).setOnClickListener(v -> {
                    // Drops a second tap that arrives too soon, which would otherwise send a
                    // duplicate request.
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    // Picks the indexNo to send. A row whose indexNo is "0" sends 1 (pin), and any
                    // other value sends 0 (unpin).
                    int topText = TextUtils.equals("0",checkBean.getIndexNo())?1:0;
                    if(checkBean==null){
                        return;
                    }
                    toTop(topText);
                    hideMenu();
                });

                ((YiDoctorAiMainActivity)mInstance).menuLay().findViewById(R.id.menu_item_2).setOnClickListener(v -> {
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    if(checkBean==null){
                        return;
                    }
                    // deleteItem clears checkBean itself, and hideMenu then removes the dim view,
                    // the menu and the floating copy.
                    deleteItem();
                    hideMenu();
                });
            }
        }
        // A plain tap opens the entry, guarded against rapid repeats.
        adapter.setOnItemClickListener((rvAdapter, view, position) -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            jumpDetails(position);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any vibration still running when the fragment goes away.
        if (vibrator != null){
            vibrator.cancel();
        }
    }

    /**
     * Sends the row's doctorHomeConfigId with appId set to null through the same presenter call
     * used for pinning. On code 200 or 0 it shows a toast and reloads page one without a spinner.
     */
    private void deleteItem() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("doctorHomeConfigId", checkBean.getDoctorHomeConfigId());
        map.put("appId", null);
        // Cleared right after the id is read, so a later menu tap without a fresh long press
        // returns early.
        checkBean = null;
        mPresenter.toTop(map, new IYDoctorAiChatListToTopView() {
            @Override
            public void toTopSuccess(BaseBean data) {
                LoadingUtils.dismissLoading();
                // Both 200 and 0 count as success, the same rule every response check in this
                // class uses.
                if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                    ToastHelper.showTipToast("删除成功~");
                    pageNum = 1;
                    getAiChatList(false);
                } else {
                    ToastHelper.showTipToast("操作失败");
                }
            }

            @Override
            public void toTopError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }


    /**
     * 跳转到详情
     */
    private void jumpDetails(int position) {
        // The checks run in a fixed order. A row with isJump "1" always goes through
        // jumpCourseClick, even if its name is the special one checked next.
        YDoctorAiChatListResponse.RowsBean item = adapter.getData().get(position);
        String isJump = item.getIsJump();
        String jumpUrl = item.getJumpUrl();
        String doctorAppName = item.getDoctorAppName();

        if (TextUtils.equals("1", isJump)) {
            jumpCourseClick(jumpUrl);
            return;
        }
        // That one app name opens a web view whose URL comes from getAiGrowUpUrl. All the flags
        // are passed as string extras.
        if (TextUtils.equals("成长计划", doctorAppName)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", getAiGrowUpUrl());
            bundle.putString("isNeedToken", "1");
            bundle.putString("isShowShareBtn", "0");
            bundle.putString("isGoBackDialog", "0");
            bundle.putString("sourceAc","2");
            RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
            return;
        }
        // Every other row opens the chat screen, with the config id as typeId and the student
        // shown only when a family member was selected.
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getDoctorAppName());
        bundle.putString("typeId", item.getDoctorHomeConfigId());
        bundle.putString("currName", getCurrName(item));
        bundle.putString("currUseStudentId", item.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/YdAiChat", bundle, "0");
    }

    /**
     * Returns the student name only when isSelectFamily equals "1". A null row or any other value
     * gives an empty string.
     */
    public String getCurrName(YDoctorAiChatListResponse.RowsBean o) {
        if (o == null) {
            return "";
        }
        if (TextUtils.equals("1", o.getIsSelectFamily())) {
            return o.getStudentName();
        }
        return "";
    }

    /**
     * Turns a JSON object string into string extras: each top-level value goes through toString,
     * so a nested object becomes its JSON text. The work is posted to a Handler on the calling
     * thread's looper, so it runs after the current message finishes.
     */
    public void jumpCourseClick(String msage) {
        Bundle bundle = new Bundle();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(msage)) {
                        if (msage.contains("{")) {
                            JSONObject obj = new JSONObject(msage);
                            Iterator<String> iterator = obj.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                Object value = obj.get(key);
                                bundle.putString(key, value.toString());
                            }
                        }
                    }
                    // If the string was empty, had no '{' or failed to parse, the bundle lacks
                    // this key and the resulting exception is caught below, so nothing opens. The
                    // value "studentMain" maps to a fixed list route, and any other value is used
                    // as the route path with the whole bundle.
                    if (bundle.getString("routeContentAndroid").equals("studentMain")) {
                        RouteNavigator.navigateSimple(mInstance, "0",
                                "/activity/expertconsultlistnew", "0");
                    } else {
                        RouteNavigator.navigate(mInstance, "0",
                                bundle.getString("routeContentAndroid"), bundle, "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new YiDoctorChartListAdapter();
        // A vertical list in top-to-bottom order.
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        contentView.recyclerView.setAdapter(adapter);
    }

    /**
     * Both this method and hideMenu cast mInstance to YiDoctorAiMainActivity without a type check,
     * so the long-press menu depends on that host.
     */
    private void showMenu(View v, Object object) {
        // Clears the previous highlight first, so only the newly pressed row stays selected.
        if (selectedItem != null) selectedItem.setSelected(false);
        selectedItem = v;
        v.setSelected(true);

        try {
            YDoctorAiChatListResponse.RowsBean bean = (YDoctorAiChatListResponse.RowsBean) object;
            // Set before the checks below, so a row whose menu is suppressed still becomes the
            // menu target.
            checkBean = bean;
            if(bean==null){
                return;
            }
            // No menu appears when isAble is 1 or isJoin is "1".
            if (bean.getIsAble() == 1) {
                return;
            }
            if (TextUtils.equals("1",
                    bean.getIsJoin())) {
                return;
            }
            // A short buzz, then the dim overlay, the menu and the floating copy of the row become
            // visible.
            vibratorIng();
            ((YiDoctorAiMainActivity)mInstance).showDimView();
            ((YiDoctorAiMainActivity)mInstance).menuLay().setVisibility(View.VISIBLE);
            ((YiDoctorAiMainActivity)mInstance).itemLay().setVisibility(View.VISIBLE);
            // The floating copy mirrors the pressed row's image, title and subtitle, with any
            // "XXX" in the texts replaced by the user's real name.
            AgentView view = (AgentView) ((YiDoctorAiMainActivity)mInstance).itemLay();
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getImgUrl(),
                    view.headIv, R.mipmap.people);
            view.titleText.setText(xAndReplaceText(bean.getDoctorAppName()));
            view.subText.setText(xAndReplaceText(bean.getSubtitle()));
            // The label reads "cancel pin" only when indexNo is "1". Every other value shows
            // "pin".
            String topText = TextUtils.equals("1",
                    bean.getIndexNo()) ? "取消置顶" : "置顶";
            ((TextView)((YiDoctorAiMainActivity)mInstance).menuLay().findViewById(R.id.tv_to_top)).setText(topText);
            // The menu is placed below the row if it fits on screen, otherwise above it. Example:
            // row top 1800 px, height 200, menu 300, screen 2200. Since 2000 + 300 > 2200, the
            // menu goes to 1800 - 300 - 8dp.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int itemY = location[1];
            int bottom = itemY + v.getHeight();

            // The heights come from the views' current layout, and the floating copy is always
            // aligned with the pressed row's top.
            int menuWeight = ((YiDoctorAiMainActivity)mInstance).menuLay().getHeight();
            int itemWeight = ((YiDoctorAiMainActivity)mInstance).itemLay().getHeight();

            if (bottom + menuWeight > getResources().getDisplayMetrics().heightPixels) {
                ((YiDoctorAiMainActivity)mInstance).menuLay().setY(itemY - menuWeight - ScreenUtils2.dp2px(mInstance ,8f));
                ((YiDoctorAiMainActivity)mInstance).itemLay().setY(itemY);
            } else {
                ((YiDoctorAiMainActivity)mInstance).menuLay().setY(bottom + ScreenUtils2.dp2px(mInstance ,8f));
                ((YiDoctorAiMainActivity)mInstance).itemLay().setY(itemY);
            }
        } catch (Exception e) {
            // Any failure here, including a failed cast, is only printed, and the overlay stays in
            // whatever state it had reached.
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 120 ms. On API 26 and above with amplitude control it uses amplitude 80 on the
     * 1–255 scale; otherwise it falls back to vibrate(long). Nothing happens on devices without a
     * vibrator.
     */
    private void vibratorIng() {
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect vibrationEffect = VibrationEffect.createOneShot(
                            120, 80);
                    vibrator.vibrate(vibrationEffect);
                } else {
                    vibrator.vibrate(120);
                }
            } else {
                vibrator.vibrate(120);
            }
        }
    }

    /**
     * Hides the overlay and clears the highlight, but leaves checkBean as it is.
     */
    public void hideMenu() {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
            selectedItem = null;
        }
        ((YiDoctorAiMainActivity)mInstance).hideDimView();
        ((YiDoctorAiMainActivity)mInstance).menuLay().setVisibility(View.GONE);
        ((YiDoctorAiMainActivity)mInstance).itemLay().setVisibility(View.GONE);
    }

    /**
     * Only a response with at least one row shows the list. The rows pass through disShowData
     * before they reach the adapter.
     */
    private void setData(YDoctorAiChatListResponse bean) {
        if (bean != null && bean.getRows() != null && bean.getRows().size() != 0) {
            setLoadGone();
            showListLay(contentView.recyclerView, contentView.baseNoDataView);
            if (pageNum == 1) {
                List<YDoctorAiChatListResponse.RowsBean> list = disShowData(bean);
                adapter.setNewInstance(list);
            } else {
                List<YDoctorAiChatListResponse.RowsBean> list = disShowData(bean);
                adapter.addData(list);
            }
            // The check uses the raw row count before filtering, with 15 as the page size.
            // Example: 9 rows returned marks the end of the list even if filtering drops some of
            // them.
            if (bean.getRows().size() < 15) {
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            // An empty first page shows the no-results view. An empty later page only marks the
            // end of the list.
            if (pageNum == 1) {
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                        "未搜索到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
            } else {
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }

        }
    }

    /**
     * A value of 1 keeps the rows carrying the matching name in disShowData. Both start at 0, so
     * those rows stay hidden until the query returns 1.
     */
    private int jiazuliliangNUm = 0;
    private int nenghangNum = 0;

    private void getJlAndNh() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The request carries no parameters; the server answers with the two flag values.
        mMainPresenter.getJlAndNh(map, new IYDoctorAiJlAndNhView() {
            @Override
            public void getDataSuccess(YDoctorAiQueryJlAndNhResponse bean) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)
                                    && bean.getData() != null) {
                                jiazuliliangNUm = bean.getData().getJiazuliliangNUm();
                                nenghangNum = bean.getData().getNenghangNum();
                            }
                            // The list is requested only after the flags arrive, because
                            // disShowData depends on them. Otherwise the list is loaded with
                            // the flags left at their current values.
                            getAiChatList(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void dataError(int code, String msg) {
                // On failure the list is never requested. The error view shows the network text
                // for code -1, and the server message otherwise.
                LoadingUtils.dismissLoading();
                if (code == -1) {
                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                            getString(R.string.the_network_cannot_be_connected),
                            0, R.mipmap.yd_no_data_img, R.color.white);
                } else {
                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                            msg,
                            0, R.mipmap.yd_no_data_img, R.color.white);
                }
            }
        });
    }


    /**
     * Every list request sends isHaveIdentity=1. The argument only decides whether a spinner is
     * shown first.
     */
    private void getAiChatList(boolean isShowLoadIng) {
        if (isShowLoadIng) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("isHaveIdentity", 1);
        mPresenter.getChatList(map, new IYDoctorAiChatListView() {
            @Override
            public void getAiChatListSuccess(YDoctorAiChatListResponse bean) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both pull animations are stopped before the response is handled,
                        // whichever one started the request.
                        contentView.refreshLayout.finishRefresh();
                        contentView.refreshLayout.finishLoadMore();
                        try {

                            // A first page clears the old rows and resets the no-more-data flag
                            // and footer, so an earlier end-of-list state does not carry over.
                            if (pageNum == 1) {
                                adapter.setNewInstance(new ArrayList<>());
                                contentView.refreshLayout.setNoMoreData(false);
                                contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            }
                            if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                                setData(bean);
                            } else {
                                if (pageNum == 1) {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                                            "未搜索到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
                                } else {
                                    // A failed later page keeps the rows already shown and only
                                    // shows the server message.
                                    ToastHelper.showTipToast(bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void aiChatListError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // The same split as on success: a first page shows the full-page error view, and a
                // later page shows a toast.
                if (pageNum == 1) {
                    if (code == -1) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected),
                                0, R.mipmap.yd_no_data_img, R.color.white);
                    } else {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                                msg,
                                0, R.mipmap.yd_no_data_img, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Replaces every "XXX" with the cached user's real name; for example "XXX's plan" becomes
     * "<realName>'s plan". Empty text, a missing cached user or an empty name leave the text
     * unchanged.
     */
    public String xAndReplaceText(String text) {
        if (TextUtils.isEmpty(text))
            return text;
        if (text.contains("XXX")) {
            UserInfoBean userInfoBean = CacheStore.getUserInfo();
            if (userInfoBean == null) {
                return text;
            }
            if (TextUtils.isEmpty(userInfoBean.getRealName()))
                return text;
            return text.replace("XXX", userInfoBean.getRealName());
        }
        return text;
    }


    /**
     * Filters rows by the two flags and always returns a fresh list. Example: with flags 1 and 0,
     * a row containing the first name is kept, a row containing the second is dropped, and a row
     * with neither name is kept.
     */
    private List<YDoctorAiChatListResponse.RowsBean> disShowData(YDoctorAiChatListResponse bean) {
        List<YDoctorAiChatListResponse.RowsBean> disData = new ArrayList<>();
        if (bean == null || bean.getRows() == null || bean.getRows().size() == 0) {
            return new ArrayList<>();
        }
        for (YDoctorAiChatListResponse.RowsBean item : bean.getRows()) {
            // The branches are tried in order. A row containing both names is kept if either flag
            // is 1.
            if (jiazuliliangNUm == 1 && item.getDoctorAppName().contains("家族的力量")) {
                disData.add(item);
            }else
            if (nenghangNum == 1 && item.getDoctorAppName().contains("能量智慧")) {
                disData.add(item);
            }else
            if(!item.getDoctorAppName().contains("家族的力量")&&
            !item.getDoctorAppName().contains("能量智慧")){
                disData.add(item);
            }
        }
        return disData;
    }

    /**
     * Sends the new indexNo with the row id. A successful reply shows a toast that depends on
     * topText (0 means unpinned) and reloads page one.
     */
    private void toTop(int topText) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexNo", topText);
        map.put("id", checkBean.getId());
      // Cleared after the id is read, matching deleteItem.
      checkBean = null;
        mPresenter.toTop(map, new IYDoctorAiChatListToTopView() {
            @Override
            public void toTopSuccess(BaseBean data) {
                LoadingUtils.dismissLoading();
                if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                    if (topText == 0) {
                        ToastHelper.showTipToast("取消成功~");
                    } else {
                        ToastHelper.showTipToast("置顶成功~");
                    }
                    pageNum = 1;
                    getAiChatList(false);
                } else {
                    ToastHelper.showTipToast("操作失败");
                }
            }

            @Override
            public void toTopError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }


    private String getAiGrowUpUrl() {
        // The timestamp is in whole seconds since the epoch, from currentTimeMillis divided by
        // 1000.
        String baseUrl = "https://app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000) + "&type=exclusiveAdvisor";
        String userId = "";
        String studentId = "";
        // Without user info, both ids stay empty strings, and the device header is built with an
        // empty user id.
        if (userInfo != null) {
            userId = userInfo.getUserId();
            studentId = userInfo.getStudentId();
        }
        String appHeaderStr = DeviceParams.buildRequestParams(mInstance, userId);
        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        url.append("&token=");
        url.append(CacheStore.getAccessToken());
        // The student id is appended twice, once as user and once as studentId.
        url.append("&user=");
        url.append(studentId);
        url.append("&studentId=");
        url.append(studentId);
        url.append("&appHeader=");
        url.append(appHeaderStr);
        // the full URL carries the access token, so only the base part is logged
        Logger2.error("aiUrl", "--成长计划--：" + baseUrl);
        return url.toString();
    }

    @Override
    public void onMessageEvent(Object data) {
        super.onMessageEvent(data);
        // Only YdChatListEvent triggers a silent reload of page one; other events only reach the
        // base class.
        if(data instanceof YdChatListEvent){
            pageNum = 1;
            getAiChatList(false);
        }
    }
}
