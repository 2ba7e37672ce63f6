/*
 * Shows a bottom sheet listing an offline class's homework rows taken from dataBean, with the row
 * whose id equals selectedId marked as selected. onCreateView builds the view and adapter,
 * attaches the listeners and then posts loadData, which fills rowList and hands it to setData,
 * which shows either the list with its total or a no-data layout. Tapping a row's sub-layout posts
 * a CourseOffLineClasTaskEvent to EventBus unless the row has no homework content or, when
 * taskMode is 1, its deadline has passed.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.adapter.student.study.CourseOffLineClasTaskAdapter;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;
import com.pridavan.dyzx.event.student.CourseOffLineClasTaskEvent;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.CourseTaskDialogView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class CourseOffLineClasTaskDialog extends DialogFragment {
    private StudyOffLineClasHwBean.DataBean dataBean;
    private List<StudyOffLineClasHwBean.DataBean.RowsBean> rowList;
    private String selectedId;
    private CourseTaskDialogView dialogView;
    private CourseOffLineClasTaskAdapter taskAdapter;
    /**
     * Only the value 1 turns on the deadline check in the row click handler; with the default 0,
     * expired rows can still be opened.
     */
    private int taskMode = 0;

    public CourseOffLineClasTaskDialog() {
    }

    public CourseOffLineClasTaskDialog(StudyOffLineClasHwBean.DataBean dataBean, String selectedId, int taskMode) {
        this.dataBean = dataBean;
        this.selectedId = selectedId;
        this.taskMode = taskMode;
    }

    /**
     * Nothing in this class changes this from 1, so an empty list always shows the no-data layout.
     */
    private int loadType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        rowList = new ArrayList<>();
        // After recreation by the no-argument constructor there is no data to show, so the
        // restored dialog closes itself.
        if (savedInstanceState != null && dataBean == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initListeners because the listeners are attached to the adapter
        // that initView creates.
        dialogView = new CourseTaskDialogView(getActivity());
        initView();
        initListeners();
        loadData();
        return dialogView;
    }

    private void initListeners() {
        dialogView.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only taps on this child view id reach the listener; taps elsewhere in a row do nothing.
        taskAdapter.addChildClickViewIds(R.id.tv_study_class_directory_vertical_sublay);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                StudyOffLineClasHwBean.DataBean.RowsBean rowsBean = (StudyOffLineClasHwBean.DataBean.RowsBean) adapter.getData().get(position);
                if (TextUtils.isEmpty(rowsBean.getHomeworkContent())) {
                    ToastHelper.showTipToast("暂未发布作业");
                    return;
                }
                long todatTime = System.currentTimeMillis();  //当前时间
                long dueTime = 0;
                // An end date of "0" leaves dueTime at 0, which the check below treats as having
                // no deadline.
                if (!TextUtils.equals("0", rowsBean.getHomeworkEndDate())) {
                    // Adds 1000*60*60*24 = 86,400,000 ms, one day, to the parsed end date value
                    // before comparing it with the current time.
                    dueTime = DateUtils2.parseToMillis(rowsBean.getHomeworkEndDate(), "yyyy-MM-dd") + 1000 * 60 * 60 * 24;  //作业截止时间
                }
                if (taskMode == 1 && dueTime > 0 && todatTime > dueTime) {
                    //如果是提交模式，判断当前时间是否过期
                    ToastHelper.showTipToast("已过作业提交时间");
                    return;
                }
                // The dialog stays open; the event carries the tapped position and row for
                // whatever subscribes to it.
                EventBus.getDefault().post(new CourseOffLineClasTaskEvent(true, position, rowsBean));
            }
        });
    }

    private void initView() {
        taskAdapter = new CourseOffLineClasTaskAdapter();
        dialogView.classScheduleRv.setAdapter(taskAdapter);
        // rowList is still empty here; loadData fills it and replaces the adapter's list later.
        taskAdapter.addData(rowList);
    }

    private void loadData() {
        // Posted so the rows are filled in after onCreateView has returned the view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                rowList.clear();
                if (dataBean != null) {
                    for (StudyOffLineClasHwBean.DataBean.RowsBean rowsBean : dataBean.getRows()) {
                        // The row objects from dataBean are changed in place, so old flags are
                        // reset first. Otherwise a previous selection would carry over into this
                        // dialog.
                        rowsBean.setSelect(false);
                        // An empty selectedId selects no row; if several rows share the id, each
                        // of them is selected.
                        if (!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, rowsBean.getId())) {
                            rowsBean.setSelect(true);
                        }
                        rowList.add(rowsBean);
                    }
                }
                Logger2.error("cn", rowList.size() + "))))");
                setData(rowList);
            }
        });
    }

    private void setData(List<StudyOffLineClasHwBean.DataBean.RowsBean> rows) {
        if (taskAdapter != null && rows != null && rows.size() > 0) {
            showListLay(dialogView.classScheduleRv, dialogView.baseNoDataView);
            taskAdapter.setList(rows);
            for (StudyOffLineClasHwBean.DataBean.RowsBean rowsBean : rows) {
                Logger2.error("cn", "-------------" + rowsBean.isSelect());
            }
            if (dataBean != null) {
                // The count shows the server's total field, which may differ from the number of
                // rows listed.
                dialogView.courseCount.setText("共" + dataBean.getTotal() + "条");
            }
        } else {
            if (loadType == 1) {
                showNoDataLay(dialogView.classScheduleRv, dialogView.baseNoDataView, null, 1);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Height is 66% of the screen, e.g. 2400 px × 0.66 = 1584 px; the sheet is anchored to
            // the bottom.
            int height = (int) NumberUtils.multiply(ScreenUtils2.getScreenHeight(getActivity()), 0.66f);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置弹出和弹出效果
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Both helpers do nothing if either view is null; showNoDataLay also passes a message and a
     * type to the no-data view.
     */
    protected void showListLay(RecyclerView recyclerView, BaseNoDataView noDataView) {
        if (null == recyclerView || null == noDataView) return;
        recyclerView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    protected void showNoDataLay(RecyclerView recyclerView, BaseNoDataView noDataView, String msg, int type) {
        if (null == recyclerView || null == noDataView) return;
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setLoadShow(msg, type);
    }

}
