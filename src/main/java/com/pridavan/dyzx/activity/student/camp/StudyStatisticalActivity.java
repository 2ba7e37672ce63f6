/*
 * Shows a single study-course statistics item in a pull-to-refresh list. getLayoutView creates the
 * GoodParentsView that initView and every later method uses, so it must run before them. initData
 * then shows one null placeholder and fetches. Each fetch, whether from initData, refresh or the
 * pull gesture, asks the LearnPresenter for the count info and replaces the list with the one
 * returned data item.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.camp.StudyStatisticalAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.camp.StudyStatisticalBean;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseCountInfoView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.camp.GoodParentsView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

//研修课统计
@Route(path = "/activity/studystatis")
public class StudyStatisticalActivity extends BaseActivity {

    private GoodParentsView goodParentsView;
    private StudyStatisticalAdapter adapter;
    private LearnPresenter presenter;

    @Override
    public void initView() {
        setPageTitle("研修课");
        goodParentsView.titleText.setText("研修课");

        goodParentsView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f7f7f7));
        goodParentsView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
        // Dividers are also drawn above the first item and below the last one.
        itemDecoration.setDrawBorderTopAndBottom(true);

        goodParentsView.recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public View getLayoutView() {

        goodParentsView = new GoodParentsView(mInstance);
        return goodParentsView;
    }

    @Override
    public void initData() {
        if (presenter == null) {
            presenter = new LearnPresenter(mInstance);
        }

        adapter = new StudyStatisticalAdapter();
        goodParentsView.recyclerView.setAdapter(adapter);

        // One null row is a placeholder until the data arrives; item clicks ignore it.
        List<StudyStatisticalBean.DataBean> strings = new ArrayList<>();
        strings.add(null);
        adapter.setNewInstance(strings);
        getData();
    }

    @Override
    public void refresh() {
        getData();
    }

    private void getData() {
        LoadingUtils.showLoading(mInstance);
        presenter.getStudyCourseCountInfo(new IStudyCourseCountInfoView() {
            @Override
            public void getFinish() {
                // Stops the pull indicator and drops the placeholder; the error callback stops the
                // indicator but leaves placeholders in place.
                goodParentsView.finishRefresh();
                adapter.clearPlaceholders();
            }

            @Override
            public void getStudyCourseCountInfo(StudyStatisticalBean bean) {
                if (bean.getCode() == 0) {

                    // The single data object is wrapped in a one-item list; with null data the
                    // current list is left as it is.
                    if (bean.getData() != null) {
                        List<StudyStatisticalBean.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(bean.getData());
                        adapter.setNewInstance(dataBeanList);
                    }


                } else {
                    // With a non-zero code only the server message is shown, and the list keeps
                    // its current content.
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getStudyCourseCountInfoError(int error_code, String msg) {
                ToastHelper.showTipToast(msg);

                goodParentsView.finishRefresh();
            }
        });
    }


    @Override
    public void initListeners() {
        goodParentsView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The list never holds more than one item, so load-more is switched off.
        goodParentsView.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on the null placeholder are ignored.
                if (StudyStatisticalActivity.this.adapter.getData().get(position) == null) {
                    return;
                }

                //防止快速点击按钮
                if(ActivityStack.isRapidClick()){
                    return;
                }

                // Any real item opens the study class list route, whichever position was tapped.
                RouteNavigator.navigateSimple(mInstance,"0","/activity/studyclasslist","0");
            }
        });
    }
}
