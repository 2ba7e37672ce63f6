/*
 * Lazily loads an expert's bookable time slots, either for live answering (answerType 0) or for
 * phone answering, and shows them as a flow of tappable tags. loadSubscribeTime sends both answer
 * ids through a presenter and keeps one date list, chosen by answerType. showTimeLabels copies
 * that list into label beans, or shows the no-data view when it is empty. Tapping a free slot
 * makes it the single selection, stores it in selectedLabel and calls back into the host
 * ExpertsHomeConsultActivity. reload lets the host swap the ids or type, and clearSelection lets
 * it drop the selection.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import com.pridavan.dyzx.activity.student.expert.ExpertsHomeConsultActivity;
import com.pridavan.dyzx.adapter.student.expert.SelectLevelTagAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeTimeBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeTimeView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.ExpertsHomeListView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertsHomeListFragment extends BaseLazyFragment {

    private ExpertsHomeListView listView;
    private List<LabelListBean.DataBean> labels;
    private SelectLevelTagAdapter labelAdapter;
    /**
     * One entry per slot from the last successful response; showTimeLabels copies it into labels.
     */
    public List<ExpertSubscribeTimeBean.DataBean.PhoneAnswerDateListBean> answerDates;
    public String liveAnswerId;
    public String phoneAnswerId;
    /**
     * Null until a free slot is tapped, and public so the host activity can read the chosen slot.
     */
    public LabelListBean.DataBean selectedLabel = null;
    /**
     * 0 selects the live date list and the live no-data text; any other value selects the phone
     * ones.
     */
    int answerType = 0;

    private ExpertDothyPresenter presenter;

    public ExpertsHomeListFragment(int type, int sourceType, String phoneAnswerId, String liveAnswerId) {
        this.liveAnswerId = liveAnswerId;
        this.phoneAnswerId = phoneAnswerId;
        this.answerType = type;
    }

    @Override
    public View getLayoutView() {
        listView = new ExpertsHomeListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void lazyLoad() {
        loadSubscribeTime();
    }

    private void loadSubscribeTime() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveAnswerId", liveAnswerId);
        params.put("phoneAnswerId", phoneAnswerId);
        // Created on first use and reused by every later reload.
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }
        presenter.getExperSubscribeTime(params, "", new IExpertSubscribeTimeView() {
            @Override
            public void getExpertSubscribeTime(ExpertSubscribeTimeBean data) {
                LoadingUtils.dismiss();
                // A null body, missing data or non-zero code leaves answerDates empty and does not
                // change the views.
                if (data == null || data.getData() == null || data.getCode() != 0) {
                    answerDates = new ArrayList<>();
                } else {
                    if (answerType == 0) {
                        answerDates = data.getData().getLiveAnswerDateList();
                    } else {
                        answerDates = data.getData().getPhoneAnswerDateList();
                    }
                    // The views are made visible first; showTimeLabels hides them again and shows
                    // the no-data view when the chosen list is empty.
                    listView.phoneView.setVisibility(View.VISIBLE);
                    listView.baseNoDataView.setVisibility(View.GONE);
                    showTimeLabels();
                }
            }

            @Override
            public void getExpertSubscribeTimeError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void showTimeLabels() {
        if (answerDates == null || answerDates.size() == 0) {
            listView.phoneView.setVisibility(View.GONE);
            listView.baseNoDataView.setVisibility(View.VISIBLE);
            if (answerType == 0) {
                listView.baseNoDataView.prTv.setText("暂无直播咨询排期");
            } else {
                listView.baseNoDataView.prTv.setText("暂无电话咨询排期");
            }

            return;
        }

        // Each label maps a slot's appoint time to the name, its id to the id, subscribe to
        // labelType and selfSubscribe to labelLevel. If copying throws, the trace is printed and
        // the labels built so far are still shown.
        labels = new ArrayList<>();
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    labels.clear();
                    for (int i = 0; i < answerDates.size(); i++) {
                        LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
                        dataBean.setLabelName(answerDates.get(i).getAppointTime());
                        dataBean.setId(answerDates.get(i).getId());
                        dataBean.setLabelType(answerDates.get(i).getSubscribe());
                        dataBean.setLabelLevel(answerDates.get(i).getSelfSubscribe());
                        labels.add(dataBean);
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
                // The adapter and click listener are created only once; later calls just hand over
                // the new labels. The listener reads the labels field at click time, so it always
                // sees the newest list.
                if (labelAdapter == null) {
                    labelAdapter = new SelectLevelTagAdapter(mInstance, labels);
                    listView.phoneView.setAdapter(labelAdapter);
                    listView.phoneView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                        @Override
                        public void itemClick(int position) {

                            if (ActivityStack.isRapidClick()) return;

                            // labelType "1" marks a taken slot. labelLevel "1" chooses the toast
                            // for a slot this user booked over the one for a slot someone else
                            // booked, and either way the tap is refused.
                            if (labels.get(position).getLabelType().equals("1")) {
                                if (labels.get(position).getLabelLevel().equals("1")) {
                                    ToastHelper.showTipToast("该时段您已预约，请选择其他时段哦~");
                                } else {
                                    ToastHelper.showTipToast("该时段已被预约，请选择其他时段哦~");
                                }
                                return;
                            }

                            AndroidUtilities.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((ExpertsHomeConsultActivity) mInstance).showMakeLayout();
                                    // Clearing every flag before setting one keeps at most one
                                    // slot selected.
                                    for (int i = 0; i < labels.size(); i++) {
                                        labels.get(i).setSelect(false);
                                    }

                                    labels.get(position).setSelect(true);
                                    labelAdapter.setLabels(labels);
                                    selectedLabel = labels.get(position);

                                    // A live-mode pick resets the host's phone fragment and a
                                    // phone-mode pick resets its live fragment.
                                    if (answerType == 0) {
                                        ((ExpertsHomeConsultActivity) mInstance).resetPhoneFragment();
                                    } else {
                                        ((ExpertsHomeConsultActivity) mInstance).resetLiveFragment();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    labelAdapter.setLabels(labels);
                }
            }
        });
    }

    /**
     * Returns early when no labels have been built yet. Otherwise it clears every select flag and
     * re-applies the labels; selectedLabel keeps its value.
     */
    public void clearSelection() {
        if (labels == null) return;

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < labels.size(); i++) {
                    labels.get(i).setSelect(false);
                }
                labelAdapter.setLabels(labels);
            }
        });
    }

    /**
     * Replaces the ids and mode and fetches again, reusing the existing presenter and tag adapter.
     */
    public void reload(int type, String phoneAnswerId, String liveAnswerId) {
        this.liveAnswerId = liveAnswerId;
        this.phoneAnswerId = phoneAnswerId;
        this.answerType = type;
        loadSubscribeTime();
    }

    @Override
    public void refresh() {

    }
}
