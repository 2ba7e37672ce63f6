/*
 * Loads a child's evaluation map through MyEvaluationPresenter, shows it in a RecyclerView, and
 * routes item taps to other screens. initData copies the launch extras into fields, creates the
 * presenter and starts the load. The success callback stores the bean and rebuilds the adapter, so
 * the presenter must exist before loadEvaluationMap runs. Tapping an item either opens the child
 * info page, checks profile completeness through the presenter before starting an evaluation, or
 * opens a details page. A ChildXyEvaluEvent triggers a fresh load, and the problem-collection icon
 * depends on packageResultId and evaluationStatus.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationMapNewAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.IsPerfectBean;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.MyEvaluationViewInterface;
import com.pridavan.dyzx.presenter.MyEvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationMapMainView;

/**
 * 答题列表入口
 */
@Route(path = "/activity/myevalmapnew")
public class MyEvaluationMapNewActivity extends BaseActivity {
    private MyEvaluationMapMainView mainView;
    private MyEvaluationPresenter presenter;
    private MyEvaluationMapNewAdapter adapter;
    /**
     * These four ids are filled by mIntent from the launch extras. The empty defaults stay when
     * there are no extras, and a key missing from the Bundle sets the field to null.
     */
    private String childId = "";
    private String answerStudentId = "";
    private String packageResultId = "";
    private String evaluationStatus = "";
    /**
     * Holds the latest successful result of loadEvaluationMap, and setupAdapter builds the list
     * from its data.
     */
    private MyEvaluationMapBean evaluationMapBean;

    /**
     * Must run before loadEvaluationMap and the icon visibility check in initData, since both read
     * the fields it sets.
     */
    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        childId = bundle.getString("ChildId");
        answerStudentId = bundle.getString("AnswerStudentId");
        packageResultId = bundle.getString("packageResultId");
        evaluationStatus = bundle.getString("evaluationStatus");
        LogUtils.log("MyEvaluationMapActivity", childId + "," + answerStudentId);
    }

    /**
     * Builds a new adapter on each successful load and wires the three item callbacks. A null bean
     * or empty data returns early, leaving whatever adapter is already on the RecyclerView.
     */
    private void setupAdapter() {
        if (evaluationMapBean == null || evaluationMapBean.getData() == null || evaluationMapBean.getData().isEmpty()) {
            return;
        }
        adapter = new MyEvaluationMapNewAdapter(evaluationMapBean.getData());
        adapter.setListener(new MyEvaluationViewInterface() {
            @Override
            public void continueEvaluation(int position) {
                // The tapped position is ignored here, and the child info screen always opens with
                // versionType -1.
                Bundle bundle = new Bundle();
                bundle.putInt("versionType", -1);
                RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle, "1");

            }

            @Override
            public void jumpEvaluation(int position,
                                       int parentPosition,
                                       MyEvaluationMapBean.DataDTO.InfoDTO infoDTO) {
                LogUtils.log("TAG", "父类的position：" + parentPosition);
                // parentPosition indexes the list the shown adapter holds (a failed reload keeps
                // it), so an out-of-range value is dropped before the lookup.
                if (parentPosition < 0 || parentPosition >= adapter.getData().size()) {
                    return;
                }
                // versionType comes from the parent group item, not from the tapped child entry.
                int versionType = adapter.getData().get(parentPosition).getVersionType();

                // Types 2 and 3 require isInGroup == 1. Without it, a tip dialog names the missing
                // permission and no request is made; for example, type 2 with isInGroup 0 shows
                // the advanced-evaluation message. Every other type goes straight to the
                // completeness check.
                if (versionType == 2 || versionType == 3) {
                    if (infoDTO.getIsInGroup() == 1) {
                        checkPerfectAndNavigate(position);
                    } else {
                        String msg = versionType == 2
                                ? "您还未开通进阶测评的权限，暂时还不能测评哦！"
                                : "您还未开通成长导向测评的权限，暂时还不能测评哦！";
                        DialogUtils.showTipDialog(mInstance, "提示", msg, "确定", null);
                    }
                } else {
                    checkPerfectAndNavigate(position);
                }
            }

            @Override
            public void viewDetails(String position, String id, String title) {
                // One fixed evaluation id routes to the alternate "attack" detail path, and every
                // other id uses the standard detail page.
                String toUrl = TextUtils.equals("733211ed80804dcebd7ec8da4311dee1", id) ?
                        "/activity/myevalmapdetailnewattack" : "/activity/myevalmapdetailnew";
                Bundle bundle = new Bundle();
                bundle.putString("isEdit", "0");
                bundle.putString("evaluaId", id);
                bundle.putString("evalId", position);
                bundle.putString("evalName", title);
                RouteNavigator.navigate(mInstance, "0", toUrl, bundle, "0");
            }
        });
        mainView.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows loading, asks the presenter whether the profile is complete, then routes by flag. A
     * flag of "0" opens learnoptplanconio and any other flag opens learnoptplanchildinfo. Both
     * carry the tapped position under versionType and the childId under ChildID. Loading is
     * dismissed only in requestError and requestFinish.
     */
    private void checkPerfectAndNavigate(int position) {
        LoadingUtils.showLoading(mInstance);
        presenter.isPerfectInfo(new IEvaluationMapView<IsPerfectBean>() {
            @Override
            public void requestEvaluationMap(IsPerfectBean result) {
                // Codes 200 and 0 both count as success. A null result or any other code navigates
                // nowhere, and getData() is dereferenced without a null check once the code
                // passes.
                if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                    if ("0".equals(result.getData().getFlag())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("versionType", position);
                        bundle1.putString("ChildID", childId);
                        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanconio", bundle1, "1");
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("versionType", position);
                        bundle2.putString("ChildID", childId);
                        RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo", bundle2, "1");
                    }
                }
            }

            @Override
            public void requestError(int code, String data) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(data);
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * Requests the map for childId and answerStudentId. On success the stored bean is replaced and
     * the list rebuilt. An error only dismisses loading, so the previously shown list stays.
     */
    private void loadEvaluationMap() {
        LoadingUtils.showLoading(mInstance);
        presenter.requestMyEvaluationMap(childId, answerStudentId, new IEvaluationMapView<MyEvaluationMapBean>() {
            @Override
            public void requestEvaluationMap(MyEvaluationMapBean result) {
                evaluationMapBean = result;
                setupAdapter();
            }

            @Override
            public void requestError(int code, String data) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }


    @Override
    public View getLayoutView() {
        // mainView is created here, and initData, initListeners and setupAdapter all dereference
        // it, so this must run before any of them.
        mainView = new MyEvaluationMapMainView(mInstance);
        return mainView;
    }

    @Override
    public void initData() {
        mIntent();
        presenter = new MyEvaluationPresenter(mInstance);
        loadEvaluationMap();

        // The problem-collection icon shows only when a packageResultId exists and
        // evaluationStatus is not "1". For example, id "abc" with status "0" shows it, while
        // status "1" or an empty id hides it.
        if(!TextUtils.isEmpty(packageResultId) && !TextUtils.equals("1",evaluationStatus)){
            mainView.problemCollectionImage.setVisibility(View.VISIBLE);
        }else {
            mainView.problemCollectionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        mainView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Taps that isRapidClick reports as too quick are dropped. The same guard is used
                // on every button in this screen.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        // 答题报告点击事件
        mainView.layoutRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Sends the keys StudentId and ChildId, which
                // MyEvaluationMapRecordNewActivity.mIntent reads back.
                bundle.putString("StudentId", answerStudentId);
                bundle.putString("ChildId", childId);
                RouteNavigator.navigate(mInstance, "0", "/activity/myevalmaprecordnew", bundle, "0");
            }
        });

        // 问题修正本点击事件
        mainView.problemCollectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The problem collection screen receives packageResultId under the key id.
                bundle.putString("id", packageResultId);
                RouteNavigator.navigate(mInstance, "0", "/activity/problemcollection", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        // The top bar is removed because mainView supplies its own back image.
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object event) {
        // The base handling runs first. Only ChildXyEvaluEvent causes a reload, and the event's
        // contents are not read.
        super.onMessageEvent(event);
        if (event instanceof ChildXyEvaluEvent) {
            ChildXyEvaluEvent childXyEvaluEvent = (ChildXyEvaluEvent) event;
            loadEvaluationMap();
        }
    }
}
