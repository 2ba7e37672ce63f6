/*
 * Shows the user's medal page: a header with avatar and name, a count of medals earned, and medals
 * grouped by type. getData first fills the adapter from an inline JSON string in loading mode,
 * then asks the presenter for real data. reqMedalListData replaces that data and takes the adapter
 * out of loading mode. Pull-to-refresh repeats the request, scrolling fades in the title bar, and
 * tapping a medal routes to its detail page with the medal id. A dialog offers family creation
 * when the user has no family.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.medal.MyMedalAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IMedalAdapterClickListener;
import com.pridavan.dyzx.interfaces.MedalFrgView;
import com.pridavan.dyzx.presenter.MedalPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.medal.MyMedalView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 我的勋章
 */
@Route(path = "/activity/mymedalac")
public class MyMedalActivity extends BaseActivity implements IMedalAdapterClickListener, MedalFrgView {


    private MyMedalView medalView;
    //滑动阈值
    private int scrollThreshold;
    /**
     * Flipped on every pull-down callback from the refresh header, so the title alternates between
     * hidden and shown.
     */
    private boolean headerTitleHidden = false;
    private MedalPresenter presenter;
    private MyMedalBean.DataBean medalData;
    private List<MyMedalBean.DataBean.MyMedalTypeListBean> medalTypeList;
    private List<MyMedalBean.DataBean.MyMedalSubListBean> medalSubList;
    private MyMedalAdapter medalAdapter;
    private UserInfoBean currentUser;


    @Override
    public View getLayoutView() {
        medalView = new MyMedalView(mInstance);
        if (presenter == null) {
            presenter = new MedalPresenter(mInstance);
            presenter.setView(this);
        }
        return medalView;
    }

    @Override
    public void initData() {
        // For example, on a 3x-density screen the threshold is 180px.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);
        medalView.centerText.setText(R.string.my_medal_title);
        //假数据
        getData();
    }

    /**
     * The inline data is built only while medalData is null, and the adapter is created only in
     * that branch; later updates go through refreshAdapter. An empty family flag or "0" opens the
     * create-family dialog.
     */
    private void getData() {
        if (medalData == null) {
            String data="{'code':0,'msg':null,'data':{'studentId':'76dde7e5f3064265a272f5f80f1b3030','studentName':'小明','medalGetNumber':0,'myMedalTypeList':[{'typeValue':'1','typeName':'学员升级勋章'},{'typeValue':'2','typeName':'助教升级勋章'},{'typeValue':'3','typeName':'班主任特别勋章'},{'typeValue':'4','typeName':'测评师升级勋章'}],'myMedalSubList':[]}}";
            Gson gson = new Gson();
            MyMedalBean medalBeans = gson.fromJson(data, MyMedalBean.class);
            // 设置为占位数据
            medalBeans.setPlacehData(true);
            medalData = medalBeans.getData();
            if (medalData == null) {
                return;
            }
            medalTypeList = medalData.getMyMedalTypeList();
            medalSubList = medalData.getMyMedalSubList();
            setupAdapter(medalBeans.isPlacehData());
        }
        loadUserInfo();
        requestMedalList();

        if(TextUtils.isEmpty(userInfo.getIsHaveFamily())||userInfo.getIsHaveFamily().equals("0")){
            showCreateFamilyDialog();
        }

    }

    /**
     * Rapid repeat taps are ignored. Button index 1 posts CreateFamilyEvent(true) and closes this
     * page.
     */
    private void showCreateFamilyDialog() {
        DialogUtils.showDialog(mInstance, "提示", "您还未创建家庭,不能获得福点奖励,是否立即创建?", "取消", "立即创建", new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                if (ActivityStack.isFastClick()) {
                    return;
                }

                // 创建家庭
                if (i == 1) {
                    EventBus.getDefault().post(new CreateFamilyEvent(true));
                    finish();
                }

            }
        });
    }

    /**
     * The loading overlay shown here is dismissed in reqMedalListData or rspDataError.
     */
    private void requestMedalList() {
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.reqMedalListData();
        }
    }


    /**
     * With isPlacehData true, the adapter starts in its loading state, and the activity receives
     * medal clicks through onAdapterClick.
     */
    private void setupAdapter(boolean isPlacehData) {
        medalAdapter = new MyMedalAdapter(medalTypeList);
        medalAdapter.setSubList(medalSubList);
        medalAdapter.setLoading(isPlacehData);
        medalAdapter.setClickListener(this);
        medalView.recyclerView.setAdapter(medalAdapter);
    }

    /**
     * Does nothing before setupAdapter has created the adapter; the sub list is set before the
     * type list.
     */
    private void refreshAdapter(boolean isPlacehData, List<MyMedalBean.DataBean.MyMedalTypeListBean> medalTypes
            , List<MyMedalBean.DataBean.MyMedalSubListBean> medalSubLists) {
        if (medalAdapter != null) {
            medalAdapter.setLoading(isPlacehData);
            medalAdapter.setSubList(medalSubLists);
            medalAdapter.setList(medalTypes);
        }
    }

    /**
     * Builds "earned/total", where total is the size of the sub list. For example, 3 earned out of
     * 12 gives "3/12"; with no sub list it is just "3". The span colors the first character white.
     */
    private void updateMedalCount() {
        if (medalData == null) {
            return;
        }
        String medalCountStr = "";
        if (medalSubList != null) {
            medalCountStr = "/" + medalSubList.size();
        }
        medalCountStr = medalData.getMedalGetNumber() + medalCountStr;
        SpannableString spanString = new SpannableString(medalCountStr);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        medalView.medalgradeTv.setText(spanString);
    }

    @Override
    public void initListeners() {

        // Load-more is switched off, so the refresh layout only does pull-to-refresh.
        medalView.refreshLayout.setEnableAutoLoadMore(false);
        medalView.refreshLayout.setEnableLoadMore(false);
        // 刷新列表
        medalView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh ends at once rather than waiting for the answer; the loading overlay
                // covers the wait instead.
                requestMedalList();
                medalView.refreshLayout.finishRefresh();
            }
        });

        MClassicsHeader mClassicsHeader = (MClassicsHeader) medalView.refreshLayout.getRefreshHeader();
        mClassicsHeader.setiPullDownListener(new MClassicsHeader.IPullDownListener() {
            @Override
            public void pullDowningListener(RefreshState state) {
                if (!headerTitleHidden) {
                    medalView.centerText.setVisibility(View.INVISIBLE);
                    headerTitleHidden = true;
                } else {
                    medalView.centerText.setVisibility(View.VISIBLE);
                    headerTitleHidden = false;
                }
            }
        });

        //滚动监听
        medalView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= scrollThreshold) {
                    medalView.bgView.setAlpha(1);
                    medalView.topLineV.setAlpha(1);
                    medalView.centerText.setTextColor(ContextCompat.getColor(MyMedalActivity.this, R.color.black));
                    medalView.backImage.setImageResource(R.mipmap.base_back);
                } else if (scrollY < 20) {
                    medalView.bgView.setAlpha(0);
                    medalView.topLineV.setAlpha(0);
                    medalView.centerText.setTextColor(ContextCompat.getColor(MyMedalActivity.this, R.color.white));
                    medalView.backImage.setImageResource(R.mipmap.study_class_white_back);
                } else {
                    medalView.bgView.setAlpha((float) scrollY / scrollThreshold);
                    medalView.topLineV.setAlpha((float) scrollY / scrollThreshold);
                }
            }
        });


        medalView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The base title bar is removed because MyMedalView draws its own header with back button
        // and centered title.
        removeTopView();
        medalView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Reads the cached user; with no cached user, the avatar and name are left unchanged.
     */
    private void loadUserInfo() {
        currentUser = CacheStore.getUserInfo();
        if (currentUser == null) {
            return;
        }
        GlideImageUtils.getInstance().loadCenterCropWithError(this, currentUser.getHeadPortrait(), medalView.headCiv, R.mipmap.people);
        medalView.nameTv.setText(currentUser.getNickName());
    }


    @Override
    public void refresh() {

    }

    @Override
    public void onAdapterClick(View view, MyMedalBean.DataBean.MyMedalSubListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("medalId", bean.getMedalId());
        // Only the medal id is passed to the detail route, in the "medalId" key.
        RouteNavigator.navigate(mInstance, "0", "/activity/mymedaldetail", bundle, "0");
    }

    /**
     * A null response, a nonzero code or missing data keeps the current list, with a toast only
     * when a response exists. The count is updated before the type check, so it refreshes even
     * when no types come back. An empty type list leaves the adapter untouched.
     */
    @Override
    public void reqMedalListData(MyMedalBean response) {
        LoadingUtils.dismiss();
        if (response == null || response.getCode() != 0 || response.getData() == null) {
            if (response != null) {
                ToastHelper.showToast(response.getMsg());
            }
            return;
        }
        response.setPlacehData(false);
        medalData = response.getData();
        medalTypeList = medalData.getMyMedalTypeList();
        medalSubList = medalData.getMyMedalSubList();
        // 已获得勋章数量更新
        updateMedalCount();
        if (medalTypeList == null || medalTypeList.size() <= 0) {
            return;
        }
        refreshAdapter(response.isPlacehData(), medalTypeList, medalSubList);
    }

    @Override
    public void reqMedalDetailData(MyMedalDetailBean response) {

    }

    @Override
    public void rspDataError(int msgCode, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastHelper.showToast(msg);
    }
}
