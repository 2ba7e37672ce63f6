/*
 * Shows a bottom sheet listing course chapters from rowBeans, with the chapter whose id equals
 * selectedId marked as selected. onCreateView builds the view and adapter, attaches the listeners
 * and posts loadData, which fills rowList and passes it, together with the bean's placeholder
 * flag, to updateData. updateData then shows either the list with its total count or a no-data
 * layout. Tapping a row's sub-layout posts a CourseTaskEvent unless the chapter is locked or has
 * no homework content.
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
import com.pridavan.dyzx.adapter.student.study.CourseTaskAdapter;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.event.student.CourseTaskEvent;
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

public class CourseTaskDialog extends DialogFragment {
    private StudyDirectoryBean.RowBeans rowBeans;
    private List<StudyDirectoryBean.StudyDirectoryListBean> rowList;
    private String selectedId;
    private CourseTaskDialogView dialogView;
    private CourseTaskAdapter taskAdapter;
    /**
     * Nothing in this class changes this from 1, so an empty list always shows the no-data layout.
     */
    private int mode = 1;

    public CourseTaskDialog() {
    }

    /**
     * The bean's rows are changed in place by loadData, so selection flags end up on the caller's
     * objects.
     */
    public CourseTaskDialog(StudyDirectoryBean.RowBeans rowBeans, String selectedId) {
        this.rowBeans = rowBeans;
        this.selectedId = selectedId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        rowList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = new CourseTaskDialogView(getActivity());
        // initView must come first because initListeners attaches to the adapter that initView
        // creates.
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
        // Only taps on this child view id reach the listener below.
        taskAdapter.addChildClickViewIds(R.id.tv_study_class_directory_vertical_sublay);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                StudyDirectoryBean.StudyDirectoryListBean listBean = (StudyDirectoryBean.StudyDirectoryListBean) adapter.getData().get(position);
                // A non-empty alertMsg replaces the default locked-chapter tip.
                String lockTip = "该章节暂未更新";
                if (!TextUtils.isEmpty(listBean.getAlertMsg())) {
                    lockTip = listBean.getAlertMsg();
                }
                // A lock status of exactly "1" blocks the tap and shows the tip; any other value,
                // or none, lets it through.
                if (listBean != null && !TextUtils.isEmpty(listBean.getLockStatus()) && TextUtils.equals("1", listBean.getLockStatus())) {
                    //锁定章节不能点击
                    ToastHelper.showTipToast(lockTip);
                    return;
                }
                if (TextUtils.isEmpty(listBean.getHomeworkContent())) {
                    //暂未发布作业
                    ToastHelper.showTipToast("暂未发布作业");
                    return;
                }
                // The dialog stays open; subscribers receive the position and the chosen chapter.
                EventBus.getDefault().post(new CourseTaskEvent(true, position, listBean));
            }
        });
    }

    private void initView() {
        taskAdapter = new CourseTaskAdapter();
        dialogView.classScheduleRv.setAdapter(taskAdapter);
        taskAdapter.addData(rowList);
    }

    private void loadData() {
        // Posted so the rows are filled after onCreateView has returned the view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                rowList.clear();
                if (rowBeans != null) {
                    for (StudyDirectoryBean.StudyDirectoryListBean rowsBean : rowBeans.getRows()) {
                        // Flags are reset on the shared row objects first, so only the row
                        // matching selectedId ends up selected; an empty selectedId selects none.
                        rowsBean.setSelect(false);
                        if (!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, rowsBean.getId())) {
                            rowsBean.setSelect(true);
                        }
                        rowList.add(rowsBean);
                    }
                }
                Logger2.error("cn", rowList.size() + "))))");
                // Without rowBeans the placeholder flag is false and the row list is empty, which
                // leads to the no-data layout.
                updateData(rowBeans != null && rowBeans.isPlacehData(), rowList);
            }
        });
    }

    private void updateData(boolean isPlceh, List<StudyDirectoryBean.StudyDirectoryListBean> rows) {
        if (taskAdapter != null && rows != null && rows.size() > 0) {
            showListLay(dialogView.classScheduleRv, dialogView.baseNoDataView);
            // The placeholder flag is set before setList, so the rows are bound with the flag
            // already in place.
            taskAdapter.setShowPlaceholder(isPlceh);
            taskAdapter.setList(rows);
            for (StudyDirectoryBean.StudyDirectoryListBean rowsBean : rows) {
                Logger2.error("cn", "-------------" + rowsBean.isSelect());
            }
            if (rowBeans != null) {
                // The count shows the server's total field and not rows.size().
                dialogView.courseCount.setText("共" + rowBeans.getTotal() + "节");
            }
        } else {
            if (mode == 1) {
                showNoDataLay(dialogView.classScheduleRv, dialogView.baseNoDataView, null, 1);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Height is 66% of the screen, e.g. 2000 px × 0.66 = 1320 px; the sheet is anchored to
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
     * Both helpers do nothing if either view is null, so one missing view never leaves the two in
     * conflicting states.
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
