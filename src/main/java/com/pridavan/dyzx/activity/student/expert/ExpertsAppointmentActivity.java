/*
 * Lets a user book a consultation with an expert: choose a time slot in a date dialog, type a
 * question, pick one age label and up to three question tags, then submit. Age labels are
 * requested with labelLevel 1. Once an age is chosen, question tags are requested with labelLevel
 * 5 using that age's id, and both lists are shown in flow-tag views through SelectTagAdapter. On
 * submit, the inputs are checked in a fixed order. If the intent flag isHavingExcellentParents is
 * "1", a confirm dialog sends the consult through the presenter and opens a result page. Otherwise
 * the same values are bundled and routed to a cashier page. All three requests share one
 * presenter, created lazily.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.student.expert.SelectTagAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.dialog.ExpertDateSelectDialog;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultAnswerByRightsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.ExpertAppoinView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

@Route(path = "/activity/expertsappoinac")
public class ExpertsAppointmentActivity extends BaseActivity {

    /**
     * Assigned in getLayoutView; gives the rest of the class its widgets: the age and tag views,
     * the time text, the buttons and the question field.
     */
    private ExpertAppoinView appoinView;
    /**
     * Built in initView; its callback is the only place selectedDate and selectedTime are written.
     */
    private ExpertDateSelectDialog dateSelectDialog;

    /**
     * selectedTime's id is sent as consultId, and the pair is handed back to the dialog so it can
     * show the current choice.
     */
    private DateLabelListBean.DataBean selectedDate;
    private LabelListBean.DataBean selectedTime;
    /**
     * Its id goes out as firstLabelId on submit and as parentIds when loading question tags.
     */
    private LabelListBean.DataBean selectedAgeLabel;
    /**
     * Stays null until the first tag click creates it; holds at most three tags and is cleared
     * whenever the age changes.
     */
    private List<LabelListBean.DataBean> selectedTags = null;

    private List<LabelListBean.DataBean> ageLabels;
    private List<LabelListBean.DataBean> tagLabels;
    private ExpertDothyPresenter presenter;

    private SelectTagAdapter ageAdapter;
    private SelectTagAdapter tagAdapter;

    /**
     * Read from the intent; "live" maps to consultWay "2" and "phone" to "1" in the confirm path.
     */
    private String expertsType = null;
    private String teacherId = null;
    /**
     * Starts as "0" but mIntent overwrites it with the extra, which may be null; only the exact
     * value "1" takes the confirm-dialog path.
     */
    private String isHavingExcellentParents = "0";
    /**
     * Rebuilt from scratch on every submit as a comma-joined id list.
     */
    private String selectedTagIds = "";

    @Override
    public View getLayoutView() {
        // Stores the view in the field as it is returned, so later methods reach the same
        // instance.
        return appoinView = new ExpertAppoinView(mInstance);
    }

    @Override
    public void initData() {
        mIntent();
        // Starts the age request; its result is shown only through applyAgeLabels, which returns
        // early while ageAdapter is still null.
        loadAgeLabels();

        ageAdapter = new SelectTagAdapter(mInstance, ageLabels);
        appoinView.mAgeView.setAdapter(ageAdapter);
        appoinView.mAgeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // The selection change runs inside a Runnable passed to AndroidUtilities.post
                // rather than directly in the click handler.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Age is single-select: every label is cleared, then only the tapped one
                        // is marked.
                        for (int i = 0; i < ageLabels.size(); i++) {
                            ageLabels.get(i).setSelect(false);
                        }

                        ageLabels.get(position).setSelect(true);
                        ageAdapter.setTags(ageLabels);
                        // Tags belong to the previous age, so they are dropped before the new
                        // age's tags are requested with the loading indicator shown.
                        if (selectedTags != null) {
                            selectedTags.clear();
                        }
                        selectedAgeLabel = ageLabels.get(position);

                        loadTagLabels(true);
                    }
                });
            }
        });

        tagAdapter = new SelectTagAdapter(mInstance, tagLabels);
        appoinView.mTagView.setAdapter(tagAdapter);
        appoinView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        LabelListBean.DataBean dataBean = (LabelListBean.DataBean) tagAdapter.getItem(position);
                        // isSelect is the state the tag will have after this tap;
                        // dataBean.isSelect() still holds the old state until setSelect below.
                        boolean isSelect = !dataBean.isSelect();
                        int listposition = -1;

                        if (selectedTags == null) {
                            selectedTags = new ArrayList<>();
                        }
                        if (selectedTags.size() > 0) {
                            // Finds the tapped tag in selectedTags by id, keeping the last match
                            // if ids repeat.
                            for (int i = 0; i < selectedTags.size(); i++) {
                                if (TextUtils.equals(dataBean.getId(), selectedTags.get(i).getId())) {
                                    listposition = i;
                                }
                            }

                            if (listposition > -1) {
                                // Deselecting removes the stored entry, so the count check below
                                // already sees the smaller list.
                                if (!isSelect) {
                                    if (selectedTags.size() > 0) {
                                        selectedTags.remove(listposition);
                                    }
                                }
                            }
                        }

                        // Only a tap that selects is capped. Example: three tags are stored and a
                        // fourth, unselected tag is tapped; nothing is removed, size 3 is greater
                        // than 2, so the toast shows and the method returns before marking it.
                        if (!dataBean.isSelect()) {    //选中状态只能选择3个
                            if (selectedTags.size() > 2) {
                                //只能选择3个
                                ToastHelper.showTipToast("最多选择三个");
                                return;
                            }
                        }
                        // Applies the toggle, and only a newly selected tag is appended to
                        // selectedTags.
                        dataBean.setSelect(isSelect);
                        tagAdapter.notifyDataSetChanged();
                        if (isSelect) {
                            selectedTags.add(dataBean);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListeners() {
        appoinView.btnSelecte.setOnClickListener(view -> showDateSelect(view));

        appoinView.btnOk.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            // Checks run in this order and stop at the first failure: time slot, non-empty
            // question, question length, age label, at least one tag.
            if (selectedTime == null || TextUtils.isEmpty(selectedTime.getId())) {
                ToastHelper.showTipToast("请选择预约时间");
                return;
            }
            if (appoinView.etAsk == null || TextUtils.isEmpty(appoinView.etAsk.getText().toString())) {
                ToastHelper.showTipToast("请输入预约问题");
                return;
            }
            // Only this length check trims. Example: "  hello   " passes the emptiness check, but
            // trimmed it is 5 characters, below 10, so it is rejected.
            if (appoinView.etAsk.getText().toString().trim().length() < 10) {
                ToastHelper.showTipToast("预约问题最少10个字");
                return;
            }
            if (selectedAgeLabel == null || TextUtils.isEmpty(selectedAgeLabel.getId())) {
                ToastHelper.showTipToast("请选择年龄段");
                return;
            }
            if (selectedTags == null || selectedTags.size() <= 0) {
                ToastHelper.showTipToast("请选择问题标签");
                return;
            }

            // Example: tags with ids "a", "b", "c" produce "a,b,c"; the first id is taken as-is so
            // there is no leading comma.
            selectedTagIds = "";
            for (LabelListBean.DataBean dataBean : selectedTags) {
                if (TextUtils.isEmpty(selectedTagIds)) {
                    selectedTagIds = dataBean.getId();
                } else {
                    selectedTagIds = selectedTagIds + "," + dataBean.getId();
                }
            }

            // A flag of "1" books directly after confirmation; any other value, including null,
            // goes to the cashier page instead.
            if (!TextUtils.isEmpty(isHavingExcellentParents) && TextUtils.equals("1", isHavingExcellentParents)) {   //弹框确认提交
                DialogUtils.showDialog(mInstance, "", "您确定预约本次咨询？", "", "预约", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }

                        // Only button index 1 submits; any other index does nothing here.
                        if (i == 1) {
                            // consultWay stays "" when expertsType is neither "live" nor "phone".
                            String consultWay = "";
                            if (!TextUtils.isEmpty(expertsType) && TextUtils.equals("live", expertsType)) {
                                consultWay = "2";
                            }
                            if (!TextUtils.isEmpty(expertsType) && TextUtils.equals("phone", expertsType)) {
                                consultWay = "1";
                            }

                            // The loading shown here is hidden in both presenter callbacks of
                            // submitConsult.
                            LoadingUtils.showLoading(mInstance);
                            submitConsult(selectedTagIds, consultWay);
                        }
                    }
                });
            } else {
                // Sends the same fields the direct submit uses, plus expertsType and teacherId;
                // the question text is sent untrimmed.
                Bundle bundle = new Bundle();
                bundle.putString("expertsType", expertsType);
                bundle.putString("teacherId", teacherId);
                bundle.putString("consultId", selectedTime.getId());
                bundle.putString("consultContent", appoinView.etAsk.getText().toString());
                bundle.putString("firstLabelId", selectedAgeLabel.getId());
                bundle.putString("fiveLabelId", selectedTagIds);
                RouteNavigator.navigate(mInstance, "0", "/activity/cashierac", bundle, "1");
            }
        });

        appoinView.etAsk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the question at 2000 characters. setText fires this watcher again, but the
                // text is then exactly 2000 long, so it does not repeat, and setSelection(2000)
                // puts the cursor at the end.
                if (s.toString().length() > 2000) {
                    ToastHelper.showTipToast(getString(R.string.a_maximum_of_two_thousand));
                    String msg = s.toString().substring(0, 2000);
                    appoinView.etAsk.setText(msg);
                    appoinView.etAsk.setSelection(2000);
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle("预约");
        setTopVis(1, View.GONE);

        // The callback receives the time first and the date second. Both fields are assigned even
        // when null, but the label and button text change only when both are set.
        dateSelectDialog = new ExpertDateSelectDialog((setSelectedTime, setSelectedDate) -> {
            selectedDate = setSelectedDate;
            selectedTime = setSelectedTime;

            if (selectedDate != null && selectedTime != null) {
                String string = DateUtils2.formatDate(selectedDate.getDate(), "YY/MM/dd") + " " + selectedDate.getWeek() + " " + setSelectedTime.getLabelName();
                appoinView.tvTime.setText(string);
                appoinView.btnSelecte.setText("重新选择");
            }
        });
    }

    /*
     * 提交咨询
     * */
    private void submitConsult(String fiveLabelId, String consultWay) {
        // Created lazily here and in both load methods, so whichever call runs first creates the
        // one instance the others reuse.
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }

        // Uses the same keys as the cashier bundle, minus expertsType and teacherId and plus
        // consultWay.
        Map<String, Object> map = new HashMap<>();
        map.put("consultId", selectedTime.getId());
        map.put("consultContent", appoinView.etAsk.getText().toString());
        map.put("firstLabelId", selectedAgeLabel.getId());
        map.put("fiveLabelId", fiveLabelId);
        map.put("consultWay", consultWay);

        presenter.addExpertConsultAnswerByRights(map, new IExpertConsultAnswerByRightsView() {
            @Override
            public void getExpertAbrData(BaseStringBean ban) {
                LoadingUtils.hideLoading();
                // A null bean, missing data or non-zero code ends silently after hiding the
                // loading, with no toast.
                if (ban == null || ban.getData() == null || ban.getCode() != 0) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("expertsType", expertsType);
                // The result page receives a flag of "1" and the new consult id; finish closes
                // this screen.
                bundle.putString(ExpertPayResultActivity.expertMakeTagKey, "1");
                bundle.putString(ExpertPayResultActivity.expertConsultIdKey, ban.getData().getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/exppayresultac", bundle, "1");
                finish();
            }

            @Override
            public void getExpertAbrDataError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /*
     * 加载年龄标签
     * */
    private void loadAgeLabels() {
        // Hidden again in whichever callback answers.
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> maps = new HashMap<>();
        // Level 1 returns the age labels; loadTagLabels asks for level 5 under a chosen age.
        maps.put("labelLevel", 1);
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }

        presenter.getKnowledgeGrapByAge(maps, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.hideLoading();
                if (bean == null || bean.getData() == null || bean.getCode() != 0) {
                    return;
                }

                // An empty or missing list returns early, so any earlier ageLabels stay in place.
                if (bean.getData().getBaseKnowledgeGraphs() == null || bean.getData().getBaseKnowledgeGraphs().size() <= 0) {
                    return;
                }

                ageLabels = bean.getData().getBaseKnowledgeGraphs();
                applyAgeLabels();
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /*
     * 加载问题标签
     * */
    private void loadTagLabels(boolean isTryAgac) {
        // Tags hang under an age, so nothing is requested until one is chosen.
        if (selectedAgeLabel == null) {
            return;
        }

        // True when the user taps an age; false when applyAgeLabels chains this call after the
        // first load.
        if (isTryAgac) {
            LoadingUtils.showLoading(mInstance);
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("labelLevel", 5);
        maps.put("parentIds", selectedAgeLabel.getId());
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(mInstance);
        }

        presenter.getKnowledgeGrapByAge(maps, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.hideLoading();
                if (bean == null || bean.getData() == null || bean.getCode() != 0) {
                    return;
                }

                if (bean.getData().getBaseKnowledgeGraphs() == null || bean.getData().getBaseKnowledgeGraphs().size() <= 0) {
                    return;
                }

                // The response replaces the list with new objects, so applyTagLabels restores
                // selection by matching ids against selectedTags.
                tagLabels = bean.getData().getBaseKnowledgeGraphs();
                applyTagLabels();
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /*
     * 打开弹框
     * */
    private void showDateSelect(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // The dialog gets the teacher, consult type and current selection before it is shown, so
        // reopening it keeps the earlier choice.
        dateSelectDialog.setTeacherId(teacherId);
        dateSelectDialog.setSubscribeType(expertsType);
        dateSelectDialog.setSelection(selectedTime, selectedDate);
        dateSelectDialog.show(getSupportFragmentManager(), "expertDateSelect");
    }

    /*
     * 数据展示
     * */
    private void applyAgeLabels() {
        if (ageLabels == null) {
            return;
        }

        if (ageAdapter == null) {
            return;
        }

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ageLabels.size() <= 0) {
                        return;
                    }

                    // When an age is already chosen, marks are reset and the label with the same
                    // id is marked again; with no choice yet, the loop changes nothing.
                    for (int i = 0; i < ageLabels.size(); i++) {
                        if (selectedAgeLabel != null && !TextUtils.isEmpty(selectedAgeLabel.getId())) {
                            ageLabels.get(i).setSelect(false);
                            if (TextUtils.equals(selectedAgeLabel.getId(), ageLabels.get(i).getId())) {
                                ageLabels.get(i).setSelect(true);
                            }
                        }
                    }

                    // With no prior choice, the first label becomes the default, so tags can load
                    // without a tap.
                    if (selectedAgeLabel == null) {
                        selectedAgeLabel = ageLabels.get(0);
                        ageLabels.get(0).setSelect(true);
                    }

                    ageAdapter.setTags(ageLabels);
                    // Chains straight into the tag request without showing a loading indicator.
                    loadTagLabels(false);
                } catch (Exception e) {
                    // Any exception inside the Runnable is caught and the rest of the update is
                    // skipped.
                    e.getSuppressed();
                }
            }
        });
    }

    private void applyTagLabels() {
        if (tagLabels == null) {
            return;
        }

        if (ageAdapter == null) {
            return;
        }

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tagLabels.size() <= 0) {
                        return;
                    }

                    // Only marks labels whose id appears in selectedTags and never clears marks.
                    // After an age change selectedTags is empty, so no label is marked here.
                    for (int i = 0; i < tagLabels.size(); i++) {
                        if (selectedTags != null && selectedTags.size() > 0) {
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (TextUtils.equals(selectedTags.get(j).getId(), tagLabels.get(i).getId())) {
                                    tagLabels.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }

                    tagAdapter.setTags(tagLabels);
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }

    /**
     * Reads expertsType, teacherId and the booking flag from the extras. With no intent or no
     * extras, all three keep their field defaults.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        expertsType = bundle.getString("expertsType");
        teacherId = bundle.getString("teacherId");
        isHavingExcellentParents = bundle.getString("isHavingExcellentParents");
    }
}
