/*
 * Shows a bottom sheet where the user picks a bookable date and then a time for one teacher, and
 * returns both through OnSelectDataListener on confirm. onCreateView resets the label lists and
 * calls loadSubscribeDates. Its callback stores the server dates and calls showDates, which turns
 * them into DateLabelListBean entries in a five-column grid. Picking a date, or a preselected date
 * whose id matches, calls loadSubscribeTimes, and its callback drives showTimes to fill the
 * flow-tag view. setTeacherId, setSubscribeType and setSelection must be called before the view is
 * created, because the requests, the title and the preselection read those fields.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.expert.ExpertSelectDateAdapter;
import com.pridavan.dyzx.adapter.student.expert.SelectTimeTagAdapter;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeDateBean;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeTimeBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeDateView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeTimeView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.GridItemDecoration;
import com.pridavan.dyzx.view.student.expert.SelectDateDialogView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Describe:专家预约日期与时间的选择对话框
 */
public class ExpertDateSelectDialog extends DialogFragment {

    private SelectDateDialogView contentView;
    private OnSelectDataListener listener;//数据选中回调

    private ExpertSelectDateAdapter dateAdapter;
    private SelectTimeTagAdapter timeAdapter;
    /**
     * Raw dates from the last successful date request. It stays null until then, and showDates
     * does nothing while it is null.
     */
    private List<ExpertSubscribeDateBean.DataBean> subscribeDates;
    /**
     * Times for the chosen date. showTimes returns early while this is null.
     */
    private List<ExpertSubscribeTimeBean.DataBean> subscribeTimes;

    /**
     * Label lists shown by the adapters. They are created once in the constructor and cleared on
     * each onCreateView, so the same list objects are reused across view re-creation.
     */
    private List<LabelListBean.DataBean> timeLabels;
    private List<DateLabelListBean.DataBean> dateLabels;
    /**
     * Current choices, which setSelection may preset. Confirm needs both to be non-null, and
     * picking a new date clears selectedTime.
     */
    private LabelListBean.DataBean selectedTime;
    private DateLabelListBean.DataBean selectedDate;
    private ExpertDothyPresenter presenter;

    /**
     * Position in dateLabels of the highlighted date, or -1 when there is none. It is used to
     * unhighlight that entry on the next pick.
     */
    private int selectedDateIndex = -1;

    private String teacherId = null;
    private String subscribeType = null;
    /**
     * Set only when the date request returns no usable dates. Confirm then refuses with a toast
     * before it checks the selection.
     */
    private boolean noSlots = false;//可约时间是否为0

    /**
     * Leaves listener null, so confirm still validates and closes but reports nothing.
     */
    public ExpertDateSelectDialog() {
        this(null);
    }

    public ExpertDateSelectDialog(OnSelectDataListener listener) {
        this.listener = listener;
        this.timeLabels = new ArrayList<>();
        this.dateLabels = new ArrayList<>();
    }

    /**
     * Preselects an earlier choice. showDates highlights the date whose id equals date.getId() and
     * loads its times, so this must run before the view is created.
     */
    public void setSelection(LabelListBean.DataBean time, DateLabelListBean.DataBean date){
        this.selectedDate = date;
        this.selectedTime = time;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because setStyle only takes effect before the dialog itself is
        // created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new SelectDateDialogView(getActivity());
        this.presenter = new ExpertDothyPresenter(getActivity());
        // Clearing both lists and dropping both adapters makes a re-created view rebuild its grid
        // and tags from new requests instead of adding to old labels.
        dateLabels.clear();
        timeLabels.clear();
        if (dateAdapter != null) {
            dateAdapter = null;
        }
        if (timeAdapter != null) {
            timeAdapter = null;
        }
        // Starts the date request; the grid, its listeners and the time section are all built from
        // its callback.
        loadSubscribeDates();
        contentView.mTVConfirm.setOnClickListener(view -> onConfirmClick(view));
        contentView.mTVCancel.setOnClickListener(view -> onCancelClick(view));

        return contentView;
    }


    /**
     * Describe:加载可预约日期
     */
    private void loadSubscribeDates() {
        LoadingUtils.show(getActivity());

        HashMap<String, Object> hs = new HashMap<>();
        // teacherId is put into the map as is, so it is null if setTeacherId was never called.
        hs.put("teacherId", teacherId);

        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getActivity());
        }
        presenter.getExperSubscribeDate(hs, subscribeType, new IExpertSubscribeDateView() {
            @Override
            public void getExpertSubscribeDate(ExpertSubscribeDateBean t) {
                LoadingUtils.dismiss();
                // Success needs a non-null body, non-null data, code 0 and at least one date.
                // Every other case falls through to the empty-state text and sets noSlots.
                if (t != null && t.getData() != null && t.getCode() == 0) {
                    if (t.getData().size() > 0) {
                        contentView.dateRecycler.setVisibility(View.VISIBLE);
                        contentView.prTv.setVisibility(View.GONE);
                        noSlots = false;
                        subscribeDates = t.getData();
                        showDates();
                        return;
                    }
                }
                contentView.dateRecycler.setVisibility(View.GONE);
                contentView.prTv.setVisibility(View.VISIBLE);
                contentView.prTv.setText("暂无预约时间");
                noSlots = true;
            }

            @Override
            public void getExpertSubscribeDateError(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }
        });
    }


    /**
     * Describe:加载所选日期的可预约时间
     */
    private void loadSubscribeTimes(DateLabelListBean.DataBean dataBean) {
        HashMap<String, Object> hs = new HashMap<>();
        hs.put("teacherId", teacherId);
        // answerId is the id of the chosen date label, which showDates copied from the server's
        // getAnswerId.
        hs.put("answerId", dataBean.getId());

        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getContext());
        }
        presenter.getExperSubscribeTime(hs, subscribeType, new IExpertSubscribeTimeView() {
            @Override
            public void getExpertSubscribeTime(ExpertSubscribeTimeBean t) {
                LoadingUtils.dismiss();
                // Both branches end in showTimes. On failure the times list is first replaced with
                // an empty one, so the tag view is emptied.
                if (t != null && t.getData() != null && t.getCode() == 0) {
                    showTimes();
                } else {
                    subscribeTimes = new ArrayList<>();
                    showTimes();
                }
            }

            @Override
            public void getExpertSubscribeTimeError(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * Checks run in a fixed order: no slots, then date, then time. The first check that fails
     * shows its toast and leaves the dialog open.
     */
    private void onConfirmClick(View view) {
        if (noSlots) {
            ToastHelper.showTipToast("余号为0");
            return;
        }

        if (selectedDate == null) {
            ToastHelper.showTipToast("请选择日期");
            return;
        }

        if (selectedTime == null) {
            ToastHelper.showTipToast("请选择时间");
            return;
        }

        // The listener may be null when the no-arg constructor was used; the dialog still closes.
        if (listener != null) {
            listener.onDataSelected(selectedTime, selectedDate);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 对话框宽度铺满，高度为屏幕高度的70%，显示在底部
        Dialog dialog = getDialog();
        if (dialog != null) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // For example, on a 2000 px tall screen the height is (int)(2000 * 0.7f) = 1400 px.
            // The layout is set in onStart because the dialog window exists by then.
            int dialogHeight = (int) (ScreenUtils2.getScreenHeight(getContext()) * 0.7f);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Describe:设置数据
     */
    private void showDates() {
        // Returns when no dates have arrived yet.
        if (this.subscribeDates == null) {
            return;
        }

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < subscribeDates.size(); i++) {
                        DateLabelListBean.DataBean dataBean = new DateLabelListBean.DataBean();
                        // answerType is 2 for "live", 1 for "phone" and 0 for any other
                        // subscribeType, so it is the same for every row.
                        int answerType = 0;
                        if (TextUtils.equals(subscribeType, "live")) {
                            answerType = 2;
                        } else if (TextUtils.equals(subscribeType, "phone")) {
                            answerType = 1;
                        }

                        // answerDate is parsed with the pattern yyyy-MM-dd into epoch
                        // milliseconds, and the short weekday is derived from that timestamp.
                        long date = DateUtils2.parseToMillis(subscribeDates.get(i).getAnswerDate(), "yyyy-MM-dd");

                        String week = DateUtils2.getWeekdayShort(date);
                        dataBean.setDate(date);//时间戳
                        dataBean.setWeek(week);
                        // remainderNum arrives as a string. A non-numeric value throws
                        // NumberFormatException, which the catch below takes, so the loop stops
                        // and only the dates before it are listed.
                        dataBean.setNum(Integer.parseInt(subscribeDates.get(i).getRemainderNum()));
                        dataBean.setId(subscribeDates.get(i).getAnswerId());
                        dataBean.setAnswerType(answerType);

                        // A preselected date that matches by id is highlighted, its index is
                        // remembered and its times are requested at once.
                        if (selectedDate!=null&&TextUtils.equals(selectedDate.getId(), dataBean.getId())) {
                            dataBean.setSelect(true);
                            selectedDateIndex = i;
                            loadSubscribeTimes(selectedDate);
                        }

                        dateLabels.add(dataBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The adapter, the five-column grid and the 10 dp spacing are set up after the
                // loop, even when the loop stopped early.
                dateAdapter = new ExpertSelectDateAdapter(getContext(), dateLabels, 0);
                contentView.dateRecycler.setAdapter(dateAdapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
                contentView.dateRecycler.setLayoutManager(gridLayoutManager);
                GridItemDecoration gridItemDecoration = new GridItemDecoration(ScreenUtils2.dp2px(getContext(), 10), 5);
                contentView.dateRecycler.addItemDecoration(gridItemDecoration);
                dateAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Dates with no remaining slots (num 0 or less) ignore taps.
                        if (dateLabels.get(position).getNum() > 0) {
                            // Only the previously highlighted entry is unselected, found through
                            // selectedDateIndex, and then the whole grid is redrawn.
                            if (selectedDateIndex != -1) {
                                dateLabels.get(selectedDateIndex).setSelect(false);
                            }
                            dateLabels.get(position).setSelect(true);
                            selectedDateIndex = position;
                            dateAdapter.notifyDataSetChanged();
                            selectedDate = dateLabels.get(position);
                            // A new date invalidates the time chosen for the old one, so the time
                            // is cleared before the new times are requested.
                            selectedTime = null;
                            loadSubscribeTimes(selectedDate);
                        }
                    }
                });
            }
        });

        // The title of the time section depends on subscribeType; any other value leaves the title
        // unchanged.
        switch (subscribeType) {
            case "live":
                contentView.timeTitleText.setText("直播连麦");
                break;
            case "phone":
                contentView.timeTitleText.setText("电话咨询");
                break;
        }

        // The time section is shown only when a date is chosen, so a preselected date shows it
        // from the start.
        if (selectedDate != null) {
            contentView.timeTitleText.setVisibility(View.VISIBLE);
            contentView.mTagView.setVisibility(View.VISIBLE);
        } else {
            contentView.timeTitleText.setVisibility(View.GONE);
            contentView.mTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Describe:设置时间
     */
    private void showTimes() {
        // Nothing is shown until a times list exists.
        if (this.subscribeTimes == null) {
            return;
        }

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Labels are rebuilt from scratch on each load so that entries for the
                    // previous date do not remain.
                    timeLabels.clear();
                    for (int i = 0; i < subscribeTimes.size(); i++) {
                        LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
                        if (selectedTime!=null&&TextUtils.equals(selectedTime.getId(), dataBean.getId())) {
                            dataBean.setSelect(true);
                        }

                        timeLabels.add(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The adapter and the tap listener are created on the first load only. Later loads
                // pass the rebuilt list to setLabels.
                if (timeAdapter == null) {
                    timeAdapter = new SelectTimeTagAdapter(getContext(), timeLabels);
                    contentView.mTagView.setAdapter(timeAdapter);
                    contentView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                        @Override
                        public void itemClick(int position) {
                            // Taps that ActivityStack.isFastClick judges too close to the previous
                            // one are dropped.
                            if (ActivityStack.isFastClick()) {
                                return;
                            }

                            // Labels whose value is "1" ignore taps; any other value leads to
                            // selection.
                            if (timeLabels.get(position).getValue().equals("1")) {
                                return;
                            } else {
                                AndroidUtilities.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Single choice: every label is unselected, the tapped one
                                        // is selected, the adapter is refreshed and the tapped
                                        // label becomes selectedTime.
                                        for (int i = 0; i < timeLabels.size(); i++) {
                                            timeLabels.get(i).setSelect(false);
                                        }
                                        timeLabels.get(position).setSelect(true);
                                        timeAdapter.setLabels(timeLabels);
                                        selectedTime = timeLabels.get(position);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    timeAdapter.setLabels(timeLabels);
                }

            }
        });

        // Same visibility rule as in showDates, applied again after each time load.
        if (selectedDate != null) {
            contentView.timeTitleText.setVisibility(View.VISIBLE);
            contentView.mTagView.setVisibility(View.VISIBLE);
        } else {
            contentView.timeTitleText.setVisibility(View.GONE);
            contentView.mTagView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择回调接口
     */
    public interface OnSelectDataListener {
        /**
         * Called on confirm with the chosen time and date, both non-null.
         */
        void onDataSelected(LabelListBean.DataBean time, DateLabelListBean.DataBean date);
    }
}
