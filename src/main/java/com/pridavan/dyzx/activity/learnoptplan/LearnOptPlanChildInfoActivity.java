/*
 * Lets the user pick one of the family's children and then launch a web evaluation for that child.
 * Each time the page resumes or refreshes, the presenter fetches family members, only identity 7
 * entries are kept in familyMembers, and selectedChild is restored or defaulted. The start button
 * takes one of two chains chosen by versionType. Values 20 and 21 go through an authority check
 * straight to the typed evaluation page. Every other value goes through an amount check, then a
 * report-status check, then the general evaluation page. A per-row dialog lets the user set the
 * child's sibling rank, which is saved through the presenter.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.LearnOptPlanConsChildInfoAdapter;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseAmaoutBean;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.IsMawPrenEvalBean;
import com.pridavan.dyzx.bean.student.ChildRankBean;
import com.pridavan.dyzx.bean.student.FamilyMembersBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.ILearnOptPlanSelectInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUpdateChildRank;
import com.pridavan.dyzx.presenter.LearnOptPlanConsInfoPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.learnoptplan.LearnOptChildInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 完善信息之孩子信息页面
 */
@Route(path = "/activity/learnoptplanchildinfo")
public class LearnOptPlanChildInfoActivity extends BaseActivity {
    private LearnOptChildInfoView childInfoView;
    private LearnOptPlanConsInfoPresenter presenter;
    private LearnOptPlanConsChildInfoAdapter adapter;
    /**
     * Stays 0 when the activity gets no extras, and becomes 1 when extras exist without the key.
     * Values 20 and 21 select the typed evaluations; startEvaluation maps 0 to 3 and passes any
     * other value through unchanged.
     */
    private int versionType = 0;
    /**
     * Initial selection hint from the extras key "ChildID". It is read only while selectedChild is
     * null, so after the first load the user's own choice wins over it. It can be null when the
     * extras lack the key, which the TextUtils.isEmpty check in handleFamilyMembers tolerates.
     */
    private String childId = "";
    /**
     * Holds only family identity 7 entries. The same list instance is handed to each new adapter,
     * so clearing, refilling and flipping select flags here changes what the adapter shows.
     */
    List<FamilyMembersBean.DataDTO> familyMembers = new ArrayList<>();

    /**
     * Current choice. It survives reloads because handleFamilyMembers re-matches it by studentId
     * against the fresh list and then points it at the new object.
     */
    private FamilyMembersBean.DataDTO selectedChild = null;

    /**
     * Kept so that a second rank request while the dialog is showing reuses it instead of stacking
     * another one. It is cleared when the dialog's close button is clicked.
     */
    private Dialog typeDialog = null;
    @Override
    public View getLayoutView() {
        childInfoView = new LearnOptChildInfoView(mInstance);
        presenter = new LearnOptPlanConsInfoPresenter(mInstance);
        return childInfoView;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            versionType = bundle.getInt("versionType", 1);
            childId = bundle.getString("ChildID");
        }
    }

    @Override
    public void initListeners() {
        childInfoView.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rapid-click guard stops a double tap from firing two network checks and two
                // page launches.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (null == selectedChild) {
                    ToastHelper.showTipToast("请选择一个孩子后再开始测评");
                    return;
                }
                // Values 20 and 21 need a per-type "already done" check from the presenter. Every
                // other value goes through the amount check, which on success continues to
                // startEvaluation.
                if (versionType == 20 || versionType == 21) {
                    checkEvaluationAuthority();
                } else {
                    checkAmount();
                }
            }
        });
        childInfoView.layoutAddChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // After a member is added, the user comes back here and onResume reloads the list,
                // so the new child appears without extra code.
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac", "1");
            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("完善信息");
    }

    @Override
    public void refresh() {
        requestFamilyMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what picks up members added on the add-member page;
        // handleFamilyMembers keeps the earlier selection across these reloads.
        requestFamilyMembers();
    }

    /**
     * First step of the non-20/21 chain: asks the server whether the selected child may be
     * evaluated, then hands off to startEvaluation.
     */
    private void checkAmount() {
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("studentId", selectedChild.getStudentId());
        // Substitutes the studentId for the "@1" placeholder in the endpoint path; the same map is
        // also passed as request parameters.
        String cc_url = TextUtils.replace(ApiUrls.CHECK_EVAL_AMOUNT, new String[]{"@1"}, new String[]{hashMap.get("studentId").toString()}).toString();
        ApiRequest request= ApiRequest.newInstance(mInstance);
        request.setUrl(cc_url);
        request.getEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMessage) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseAmaoutBean baseAmaoutBean = gson.fromJson(response, BaseAmaoutBean.class);
                    if (null != baseAmaoutBean && (baseAmaoutBean.getCode() == 200
                            || baseAmaoutBean.getCode() == 0)) {
                        // When data equals "0", only the server message is shown and nothing is
                        // launched; any other value continues to startEvaluation. A null data
                        // throws inside the try and is swallowed after loading has already been
                        // dismissed, so nothing is shown.
                        if (baseAmaoutBean.getData().equals("0")) {
                            ToastHelper.showTipToast(baseAmaoutBean.getMsg());
                        } else {
                            startEvaluation();
                        }
                    } else {
                        ToastHelper.showTipToast(baseAmaoutBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    //检查是否可以做婚恋或成长测评
    private void checkEvaluationAuthority() {
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", selectedChild.getStudentId());
        // Sends only studentId. The reply carries separate completion flags for the two typed
        // evaluations, and versionType picks which one is read.
        presenter.isMawPrenEvalAuthority(params, new IEvaluationMapView<IsMawPrenEvalBean>() {
            @Override
            public void requestEvaluationMap(IsMawPrenEvalBean response) {
                // This callback never dismisses loading itself; that is left to requestFinish and
                // requestError.
                if (null != response && null != response.getData()) {
                    if (response.getCode() == 0) {
                        if (response.getData() == null) {
                            return;
                        }
                        if (versionType == 20) {
                            // A "0" completion flag opens the page. Any other value, including
                            // null, shows the already-done toast, because TextUtils.equals("0",
                            // null) is false.
                            if (TextUtils.equals("0", response.getData().getMaritalIsComplete())) {
                                // This passes the id of the row selected in the list.
                                openEvaluationPageWithType(versionType, selectedChild.getStudentId());
                            } else {
                                ToastHelper.showTipToast("已经做过测评，不能重复测评");
                            }
                        } else if (versionType == 21) {
                            if (TextUtils.equals("0", response.getData().getChildIsComplete())) {
                                openEvaluationPageWithType(versionType, selectedChild.getStudentId());
                            } else {
                                ToastHelper.showTipToast("已经做过测评，不能重复测评");
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(response.getMsg());
                    }

                }
            }

            @Override
            public void requestError(int code, String errInfo) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errInfo);
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }

    //请求家庭成员信息
    private void requestFamilyMembers() {
        // Loading is dismissed in both callbacks. A null bean reaching handleFamilyMembers leaves
        // the list and adapter unchanged.
        LoadingUtils.showLoading(mInstance);
        presenter.getFamilyMembers(new ILearnOptPlanFamilyMemberView() {
            @Override
            public void rspLearOptPlanGetFamilyMember(FamilyMembersBean bean) {
                LoadingUtils.dismissLoading();
                handleFamilyMembers(bean);
            }

            @Override
            public void rspLearOptPlanGetFamilyMemberError(int code, String errInfo) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errInfo);
            }
        });
    }

    /**
     * Keeps only members whose family identity is 7 (children) and rebuilds the adapter and its
     * listeners on every load, because onResume calls this each time the page returns. Selection
     * order: the previously selected child, else the ChildID from the extras, matched by
     * studentId; otherwise the first child. The
     * check at 248 also covers an extras id that matches no child.
     */
    private void handleFamilyMembers(FamilyMembersBean bean) {
        if (null != bean && null != bean.getData()) {
            familyMembers.clear();
            for (FamilyMembersBean.DataDTO item : bean.getData()) {
                if (item.getFamilyIdentity() == 7) {//孩子
                    familyMembers.add(item);
                }
            }
            adapter = new LearnOptPlanConsChildInfoAdapter(familyMembers);
            if (familyMembers.size() > 0) {
                String matchId = null != selectedChild ? selectedChild.getStudentId() : childId;
                // Clearing first means that if matchId is found nowhere, for example because that
                // child was removed, the fallback below picks the first child instead of keeping a
                // stale object.
                selectedChild = null;
                if (!TextUtils.isEmpty(matchId)) {
                    //匹配选中的孩子
                    for (FamilyMembersBean.DataDTO item : familyMembers) {
                        // The loop does not break, so with duplicate studentIds every match is
                        // flagged selected and the last one becomes selectedChild.
                        if (item.getStudentId().equals(matchId)) {
                            item.setSelect(true);
                            selectedChild = item;
                        }
                    }
                }
                // Reached on the first load without a hint, or when the hint matches nothing. For
                // example, with children A and B and hint "X", A is flagged and selected.
                if (null == selectedChild) {//默认选中第一个
                    FamilyMembersBean.DataDTO member = familyMembers.get(0);
                    member.setSelect(true);
                    selectedChild = familyMembers.get(0);
                }
            }
            childInfoView.recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Only taps on the rank area open the dialog. The dictionary is rebuilt on
                    // each tap and always holds nine entries, so showSortDialog's empty guard does
                    // not stop it here.
                    if (view.getId() == R.id.layout_center_child_sort) {//孩子排行
                        showSortDialog(position, buildSortDictionary());
                    }
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Tapping the already-selected row does nothing. Otherwise every flag is
                    // cleared first so that exactly one row stays flagged, which keeps the flags
                    // in step with selectedChild; startEvaluation relies on this when it scans for
                    // the flagged row.
                    if (!familyMembers.get(position).isSelect()) {
                        for (int i = 0; i < familyMembers.size(); i++) {
                            FamilyMembersBean.DataDTO dataDTO = familyMembers.get(i);
                            dataDTO.setSelect(false);
                        }
                        familyMembers.get(position).setSelect(true);
                        selectedChild = familyMembers.get(position);
                        LearnOptPlanChildInfoActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void startEvaluation() {
        // Uses the select flags rather than selectedChild, and the first flagged row wins.
        if (familyMembers.isEmpty()) {
            return;
        }
        FamilyMembersBean.DataDTO childInfo = null;
        for (FamilyMembersBean.DataDTO item : familyMembers) {
            if (item.isSelect()) {
                childInfo = item;
                break;
            }
        }
        if (null == childInfo) {
            ToastHelper.showTipToast("请选择一个孩子后再开始测评");
            return;
        }
        int type = versionType;
        // Only 0 actually changes: 0 and 1 both become 1, 2 and 3 map to themselves, and any other
        // value such as 5 passes through as type 5.
        switch (versionType) {
            case 0:
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            default:
                break;
        }
        // Saved before the report check, so it is stored even when the check ends with the
        // report-pending toast.
        CacheStore.saveString("currSelectChildId", childInfo.getStudentId());//缓存当前选择的孩子
        checkReportAndOpen(type, childInfo.getStudentId());
    }

    //跳转评估界面
    private void openEvaluationPage(int type, String childId) {
        Bundle bundle = new Bundle();
        // The timestamp is in whole seconds: 12345678 ms becomes 12345.
        String url = "https://eval.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        url += "&type=trumpetIndex";
        url += ("&StudyExcellenceStudentId=" + childId);
        url += ("&AdvancedEvaluationType=" + type);
        url += ("&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId()));
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");//需要拼接token
        bundle.putString("isShowShareBtn", "0");//不显示分享按钮
        bundle.putString("isGoBackDialog", "0");//直接返回页面
        bundle.putString("sourceAc", "1");//来源页面标识
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        // finish() after navigate removes this page from the back stack, so leaving the evaluation
        // page does not come back here.
        finish();
        stopAudio(true);
    }

    //跳转带测评类型的网页评估界面
    private void openEvaluationPageWithType(int type, String childId) {
        // Only 20 and 21 reach this method in this class. Any other type would leave additionUrl
        // empty and append a bare "&".
        String additionUrl = "";
        if (type == 20) {
            //宝贝婚恋
            additionUrl = "MaritalEvaluationType=1";
        } else if (type == 21) {
            //孩子成长
            additionUrl = "ChildEvaluationType=1";
        }
        Bundle bundle = new Bundle();
        String url = "https://eval.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        url += "&type=trumpetIndex";
        url += ("&StudyExcellenceStudentId=" + childId);
        url += ("&" + additionUrl);
        url += ("&appHeader=" + DeviceParams.buildRequestParams(mInstance,userInfo.getUserId()));
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");//需要拼接token
        bundle.putString("isShowShareBtn", "0");//不显示分享按钮
        bundle.putString("isGoBackDialog", "0");//直接返回页面
        bundle.putString("sourceAc", "1");//来源页面标识
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        finish();
        stopAudio(true);
    }

    /**
     * 查询是否生成报告，没有生成才跳转评测页面
     */
    private void checkReportAndOpen(int versionType,String childId) {
        LoadingUtils.showLoading(mInstance);
        HashMap hashMap = new HashMap();
        hashMap.put("childId", childId);
        // Same "@1" substitution as checkAmount, keyed by childId here.
        String cc_url = TextUtils.replace(ApiUrls.CHECK_REPORT_STATUS, new String[]{"@1"}, new String[]{hashMap.get("childId").toString()}).toString();
        ApiRequest request= ApiRequest.newInstance(mInstance);
        request.setUrl(cc_url);
        request.getEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMessage) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseStringBean baseStringBean = gson.fromJson(response, BaseStringBean.class);
                    if (null != baseStringBean && (baseStringBean.getCode() == 200
                            || baseStringBean.getCode() == 0)) {
                        // IsGenReport "1" blocks the launch with a report-pending toast, and any
                        // other value opens the page. A missing data object throws inside the try
                        // and is swallowed after loading has been dismissed.
                        if(baseStringBean.getData().getIsGenReport().equals("1")){
                            ToastHelper.showTipToast("孩子的成长导向测评已完成，请等待报告生成");
                        }
                        else{
                            openEvaluationPage(versionType, childId);
                        }

                    } else {
                        ToastHelper.showTipToast(baseStringBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //排序对话框
    private void showSortDialog(int position, LearnPlanDictionInfoBean bean) {
        // Guard for a missing or empty dictionary. buildSortDictionary always returns nine
        // entries, so the guard only matters for other callers.
        if (null == bean || null == bean.getData() || bean.getData().size() == 0) {
            return;
        }
        showTypeDialog("请选择", position, bean);
    }

    private void updateChildRank(int position, LearnPlanDictionInfoBean.DataBean item) {
        // Bounds guard on the row position that was captured when the dialog was built.
        if (position < 0 || position > familyMembers.size()) {
            return;
        }
        // The label is set locally and the list is redrawn before the request. A failure response
        // only shows a toast and does not undo the label.
        familyMembers.get(position).setSortLabel(item.getDictLabel());
        adapter.notifyDataSetChanged();
        ChildRankBean bean = new ChildRankBean();
        bean.setFamilyId(familyMembers.get(position).getFamilyId());

        List<ChildRankBean.StudentDto> studentList = new ArrayList<>();
        ChildRankBean.StudentDto studentDto = new ChildRankBean.StudentDto();
        studentDto.setStudentId(familyMembers.get(position).getStudentId());
        // The rank sent is the dictionary sort number, so choosing the second entry sends
        // childrenRank 2 while the row shows its label. Only the tapped child goes into
        // studentList, together with that child's familyId.
        studentDto.setChildrenRank(item.getDictSort());
        studentList.add(studentDto);
        bean.setStudentList(studentList);
        LoadingUtils.showLoading(mInstance);
        presenter.updateChildRank(bean, new ILearnOptPlanUpdateChildRank() {
            @Override
            public void rspLearOptPlanGetFamilyMember(BaseBean response) {
                LoadingUtils.dismissLoading();
                if (null != response && (response.getCode() == 200 || response.getCode() == 0)) {
                    ToastHelper.showTipToast("设置成功");
                } else {
                    ToastHelper.showTipToast("设置失败");
                }
            }

            @Override
            public void rspLearOptPlanGetFamilyMemberError(int code, String errInfo) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast("设置失败：" + errInfo);
            }
        });
    }

    private void showTypeDialog(String title, int position, LearnPlanDictionInfoBean bean) {
        try {
            // If a dialog is already showing, its list is refreshed in place instead of stacking a
            // second one. Any exception here, such as a missing view, is printed and falls through
            // to creating a new dialog.
            if (typeDialog != null && typeDialog.isShowing()) {
                RecyclerView recyclerView = typeDialog.getWindow().getDecorView().findViewById(R.id.evalua_code_type_list_rv);
                LearnOptPlanTypeListAdapter adapter = (LearnOptPlanTypeListAdapter) recyclerView.getAdapter();
                adapter.setList(bean.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The dictionary reaches the dialog through a Bundle as a Serializable.
        bundle.putSerializable("lpdiBean", bean);
        typeDialog = DialogUtils.showOptPlanTypeDialog(mInstance, title, bundle, new ILearnOptPlanSelectInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int pos, View v, LearnPlanDictionInfoBean.DataBean item) {
                // position is captured from the showTypeDialog call, so the choice is applied to
                // the row whose rank area was tapped.
                updateChildRank(position, item);
            }

            @Override
            public void onBtnClick(View v) {
                // Only the close button clears the reference, so the next rank request builds a
                // new dialog.
                if (v.getId() == R.id.evalua_code_type_list_close_iv) {
                    if (null != typeDialog) {
                        typeDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Builds the fixed nine-entry rank list, pairing sort numbers 1 to 9 with labels for the first
     * through ninth child in that order. A new list is built on each call, so edits to one copy
     * never reach the next dialog.
     */
    private LearnPlanDictionInfoBean buildSortDictionary() {
        LearnPlanDictionInfoBean bean = new LearnPlanDictionInfoBean();
        List<LearnPlanDictionInfoBean.DataBean> listData = new ArrayList<>();
        LearnPlanDictionInfoBean.DataBean dBean1 = new LearnPlanDictionInfoBean.DataBean();
        dBean1.setDictSort(1);
        dBean1.setDictLabel("大宝");

        LearnPlanDictionInfoBean.DataBean dBean2 = new LearnPlanDictionInfoBean.DataBean();
        dBean2.setDictSort(2);
        dBean2.setDictLabel("二宝");

        LearnPlanDictionInfoBean.DataBean dBean3 = new LearnPlanDictionInfoBean.DataBean();
        dBean3.setDictSort(3);
        dBean3.setDictLabel("三宝");

        LearnPlanDictionInfoBean.DataBean dBean4 = new LearnPlanDictionInfoBean.DataBean();
        dBean4.setDictSort(4);
        dBean4.setDictLabel("四宝");

        LearnPlanDictionInfoBean.DataBean dBean5 = new LearnPlanDictionInfoBean.DataBean();
        dBean5.setDictSort(5);
        dBean5.setDictLabel("五宝");

        LearnPlanDictionInfoBean.DataBean dBean6 = new LearnPlanDictionInfoBean.DataBean();
        dBean6.setDictSort(6);
        dBean6.setDictLabel("六宝");

        LearnPlanDictionInfoBean.DataBean dBean7 = new LearnPlanDictionInfoBean.DataBean();
        dBean7.setDictSort(7);
        dBean7.setDictLabel("七宝");

        LearnPlanDictionInfoBean.DataBean dBean8 = new LearnPlanDictionInfoBean.DataBean();
        dBean8.setDictSort(8);
        dBean8.setDictLabel("八宝");

        LearnPlanDictionInfoBean.DataBean dBean9 = new LearnPlanDictionInfoBean.DataBean();
        dBean9.setDictSort(9);
        dBean9.setDictLabel("九宝");

        listData.add(dBean1);
        listData.add(dBean2);
        listData.add(dBean3);
        listData.add(dBean4);
        listData.add(dBean5);
        listData.add(dBean6);
        listData.add(dBean7);
        listData.add(dBean8);
        listData.add(dBean9);

        bean.setData(listData);

        return bean;
    }
}
