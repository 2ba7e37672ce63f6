/*
 * Lists a student's answer records loaded through MyEvaluationPresenter and opens the matching
 * detail page when a row is tapped. initData reads StudentId and ChildId from the extras, creates
 * the presenter and requests the records. The success callback stores the bean and builds a fresh
 * adapter around its data. The back image finishes the screen unless the tap is flagged as rapid.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationMapRecordNewAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationRecordBean;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.presenter.MyEvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationRecordMainView;

/**
 * 答题记录
 */
@Route(path = "/activity/myevalmaprecordnew")
public class MyEvaluationMapRecordNewActivity extends BaseActivity {

    private MyEvaluationRecordMainView mainView;
    private MyEvaluationPresenter presenter;
    private MyEvaluationMapRecordNewAdapter adapter;
    /**
     * Holds the latest successful result of loadRecords, and showRecordList builds the adapter
     * from its data.
     */
    private MyEvaluationRecordBean recordBean;

    private String studentId = "";
    private String childId = "";

    /**
     * A null bean or empty data returns early and keeps any adapter already set. Each successful
     * load otherwise replaces the adapter and its click listener.
     */
    private void showRecordList() {
        if (recordBean == null || recordBean.getData() == null || recordBean.getData().isEmpty()) {
            return;
        }
        adapter = new MyEvaluationMapRecordNewAdapter(recordBean.getData());
        mainView.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter shadows the field, so rows are read through the
                // outer field via MyEvaluationMapRecordNewActivity.this.
                String id = MyEvaluationMapRecordNewActivity.this.adapter.getData().get(position).getId();
                String position1 = MyEvaluationMapRecordNewActivity.this.adapter.getData().get(position).getEvaluationListId();
                // One fixed evaluation-list id routes to the "attack" detail path, and all others
                // use the standard one.
                String s = position1.equals("733211ed80804dcebd7ec8da4311dee1") ?
                        "/activity/myevalmapdetailnewattack" : "/activity/myevalmapdetailnew";
                Bundle bundle = new Bundle();
                bundle.putString("isEdit", "0");
                // The record id goes under evaluaId and the evaluation-list id under evalId,
                // matching the keys viewDetails uses in MyEvaluationMapNewActivity.
                bundle.putString("evaluaId", id);
                bundle.putString("evalId", position1);
                bundle.putString("evalName", MyEvaluationMapRecordNewActivity.this.adapter.getData().get(position).getEvaluationName());
                RouteNavigator.navigate(mInstance, "0", s, bundle, "0");
            }
        });

    }



    /**
     * Only StudentId and ChildId are kept. With no extras both stay empty, and a missing key sets
     * the field to null.
     */
    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String pageTitle = bundle.getString("title");
        studentId = bundle.getString("StudentId");
        childId = bundle.getString("ChildId");
    }

    /**
     * The presenter takes childId first and then studentId. An error only dismisses loading, so
     * any earlier list stays visible.
     */
    private void loadRecords() {
        LoadingUtils.showLoading(mInstance);
        presenter.requestMyEvaluationRecord(childId,studentId, new IEvaluationMapView<MyEvaluationRecordBean>() {
            @Override
            public void requestEvaluationMap(MyEvaluationRecordBean result) {
                recordBean = result;
                showRecordList();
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
        mainView = new MyEvaluationRecordMainView(mInstance);
        return mainView;
    }

    @Override
    public void initData() {
        mIntent();
        // The presenter is created after mIntent and before loadRecords, which uses it
        // immediately.
        presenter = new MyEvaluationPresenter(mInstance);
        loadRecords();
    }

    @Override
    public void initListeners() {
        mainView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        mainView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The top bar is removed because mainView provides its own back image.
        removeTopView();
    }

    @Override
    public void refresh() {

    }
}
