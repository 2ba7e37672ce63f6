/*
 * Lets the user pick one child from the family and submits that choice for a plan. Each onResume
 * reloads family members through the presenter, keeps only identity 7 entries, rebuilds the
 * adapter and restores or defaults the single selection, which row clicks then move. Tapping a
 * row's rank area opens a dialog of nine fixed ranks; choosing one relabels the row and sends the
 * rank through the presenter. The start button needs a selection, then posts user, child, planId
 * and relId, and on success posts three events and finishes every activity above the root.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.FindOptPlanConsChildInfoAdapter;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.ChildRankBean;
import com.pridavan.dyzx.bean.student.FamilyMembersBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.ParentChildEvaluEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ILearnOptPlanSelectInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUpdateChildRank;
import com.pridavan.dyzx.presenter.LearnOptPlanConsInfoPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.learnoptplan.FindOptChildInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/findformaticollect")
public class FindOptPlanChildInfoActivity extends BaseActivity {

    //选择小孩信息的界面
    private FindOptChildInfoView childInfoView;
    /**
     * Rebuilt on every family reload, so listeners are attached again in onFamilyMembersLoaded
     * rather than in initListeners.
     */
    private FindOptPlanConsChildInfoAdapter childAdapter;
    private LearnOptPlanConsInfoPresenter presenter;

    /**
     * Both ids stay empty unless the launching intent carries extras; a missing key makes
     * Bundle.getString return null, which is then sent as is in submitEvaluation.
     */
    private String planId = "";
    private String relId = "";

    //家庭成员列表
    List<FamilyMembersBean.DataDTO> familyMembers = new ArrayList<>();

    //当前选择的家庭成员
    private FamilyMembersBean.DataDTO selectedFamilyMember = null;

    @Override
    public View getLayoutView() {
        // Both are created here; initListeners, the load callbacks and the rank update all
        // dereference them.
        childInfoView = new FindOptChildInfoView(mInstance);
        presenter = new LearnOptPlanConsInfoPresenter(mInstance);
        return childInfoView;
    }


    @Override
    public void initData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            planId = data.getString("PLANID");
            relId = data.getString("RELID");
        }
    }

    @Override
    public void initListeners() {
        childInfoView.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Drops a second tap that arrives too soon so the submit request is not sent
                // twice.
                if (ActivityStack.isRapidClick())
                    return;

                // Submitting without a chosen child would post no planStudentId, so it is blocked
                // here with a tip.
                if (selectedFamilyMember == null) {
                    ToastHelper.showTipToast("请先选择孩子");
                    return;
                }
                //完成选择孩子
                submitEvaluation();


            }
        });
        childInfoView.layoutAddChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;

                Bundle data = new Bundle();
                // Opens the add-member screen with identity "7", the same value
                // onFamilyMembersLoaded filters on, so the new member appears as a child after the
                // onResume reload.
                data.putString("familyIdentityNo", "7");
                RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac", data, "0");
            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("选择孩子");
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, not only on first show, so children added on the add-member
        // screen show up on return.
        super.onResume();
        //获取家庭成员信息
        loadFamilyMembers();
    }

    //提交测评记录
    private void submitEvaluation() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // studentId is the logged-in user, while planStudentId is the chosen child's id.
        params.put("studentId", CacheStore.getUserInfo().getUserId());
        if (selectedFamilyMember != null) {
            params.put("planStudentId", selectedFamilyMember.getStudentId());
        }
        params.put("planId", planId);
        params.put("relId", relId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.custSelPlnUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int failCode, String msg) {
                // Failure only hides the loading view; no message is shown and the user stays on
                // this screen.
                LoadingUtils.hide();
            }

            @Override
            public void onSuccess(String resString) {
                LoadingUtils.hide();
                try {
                    BaseStringBean homeData = new Gson().fromJson(resString,
                            BaseStringBean.class);
                    // The server signals success with either code 200 or code 0.
                    if (homeData != null && (homeData.getCode() == 200 || homeData.getCode() == 0)) {
                        // Flag "1" navigates home at once; any other flag first shows the server's
                        // message and runs the same navigation when its button is pressed.
                        if (homeData.getData().getFlag().equals("1")) {
                            //跳转到首页
                            EventBus.getDefault().post(new ParentChildEvaluEvent(true));
                            EventBus.getDefault().post(new ChooseEvaluEvent(true, null, homeData.getData().getRightId(), null));
                            EventBus.getDefault().post(new MainEvent(1, 0));
                            // Events go out before the stack is cleared, so listeners in the root
                            // activity receive the new state as they become visible.
                            ActivityStack.getInstance().finishAboveRoot();

                        } else {
                            //提示信息
                            DialogUtils.showHighlightedDialog(mInstance, "提示",
                                    homeData.getData().getMsg(), "我知道了", new DialogClickListener() {
                                        @Override
                                        public void click(int index, Dialog dialog) {
                                            //跳转到首页
                                            EventBus.getDefault().post(new ParentChildEvaluEvent(true));
                                            EventBus.getDefault().post(new ChooseEvaluEvent(true, null, homeData.getData().getRightId(), null));
                                            EventBus.getDefault().post(new MainEvent(1, 0));
                                            ActivityStack.getInstance().finishAboveRoot();
                                        }
                                    });
                        }
                    } else {
                        ToastHelper.showTipToast(homeData.getMsg());

                    }
                } catch (Exception e) {

                }
            }
        });
    }


    //家庭信息获取完成
    private void onFamilyMembersLoaded(FamilyMembersBean data) {

        //绑定家庭成员信息，进行选择
        if (data != null && data.getData() != null) {
            // Cleared in place so the list object stays the same one the row click listener reads
            // from.
            familyMembers.clear();
            for (FamilyMembersBean.DataDTO item : data.getData()
            ) {
                // Only members with identity 7 are kept; others are skipped entirely.
                if (item.getFamilyIdentity() == 7) {//孩子
                    familyMembers.add(item);
                }
            }
            childAdapter = new FindOptPlanConsChildInfoAdapter(familyMembers);
            if (familyMembers.size() > 0) {
                // An existing selection is kept across reloads. The first child is auto-selected
                // only when nothing was chosen yet or the chosen child is no longer listed. With no
                // children, nothing is selected and submitting is blocked.
                if (selectedFamilyMember != null) {
                    // Matching is by studentId, not object identity, because the reload delivers
                    // new entries; if the previous child's id is found, that new entry is flagged
                    // and becomes the selection.
                    FamilyMembersBean.DataDTO previous = selectedFamilyMember;
                    selectedFamilyMember = null;
                    for (FamilyMembersBean.DataDTO member : familyMembers) {
                        if (Objects.equals(member.getStudentId(), previous.getStudentId())) {
                            member.setSelect(true);
                            selectedFamilyMember = member;
                            break;
                        }
                    }
                }
                // Example: previous child removed on the server, so no id matches, the field is
                // still null, and index 0 is selected.
                if (selectedFamilyMember == null) {
                    familyMembers.get(0).setSelect(true);
                    selectedFamilyMember = familyMembers.get(0);
                }

                if (selectedFamilyMember == null) {//默认将第一个进行选中
                    familyMembers.get(0).setSelect(true);
                    selectedFamilyMember = familyMembers.get(0);
                }
            }
            childInfoView.recyclerView.setAdapter(childAdapter);
            childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
                    // Only the rank area of a row opens the picker; position identifies which
                    // child's rank is changed.
                    if (v.getId() == R.id.layout_center_child_sort) {//孩子排行信息修改
                        openSortPicker(position, buildSortOptions());
                    }
                }
            });


            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Tapping the already selected row does nothing; otherwise all flags are
                    // cleared before setting one, keeping exactly one selected entry.
                    if (!familyMembers.get(i).isSelect()) {
                        for (int k = 0; k < familyMembers.size(); k++) {
                            familyMembers.get(k).setSelect(false);
                        }
                        familyMembers.get(i).setSelect(true);
                        selectedFamilyMember = familyMembers.get(i);
                        childAdapter.notifyDataSetChanged();
                    }
                }

            });
        }

    }

    //获取家庭成员的信息
    private void loadFamilyMembers() {
        LoadingUtils.show(mInstance);
        presenter.getFamilyMembers(new ILearnOptPlanFamilyMemberView() {
            @Override
            public void rspLearOptPlanGetFamilyMember(FamilyMembersBean result) {
                LoadingUtils.hide();
                onFamilyMembersLoaded(result);
            }

            @Override
            public void rspLearOptPlanGetFamilyMemberError(int code, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public void refresh() {

    }


    //孩子排序
    private Dialog sortDialog = null;

    //排序选项
    private LearnPlanDictionInfoBean buildSortOptions() {
        // Nine fixed options: dictSort 1 to 9 is what gets sent as childrenRank, and dictLabel is
        // the text shown on the row.
        LearnPlanDictionInfoBean dictionInfoBean = new LearnPlanDictionInfoBean();
        List<LearnPlanDictionInfoBean.DataBean> sortOptions = new ArrayList<>();
        LearnPlanDictionInfoBean.DataBean item1 = new LearnPlanDictionInfoBean.DataBean();
        item1.setDictSort(1);
        item1.setDictLabel("大宝");
        LearnPlanDictionInfoBean.DataBean item2 = new LearnPlanDictionInfoBean.DataBean();
        item2.setDictSort(2);
        item2.setDictLabel("二宝");
        LearnPlanDictionInfoBean.DataBean item3 = new LearnPlanDictionInfoBean.DataBean();
        item3.setDictSort(3);
        item3.setDictLabel("三宝");
        LearnPlanDictionInfoBean.DataBean item4 = new LearnPlanDictionInfoBean.DataBean();
        item4.setDictSort(4);
        item4.setDictLabel("四宝");
        LearnPlanDictionInfoBean.DataBean item5 = new LearnPlanDictionInfoBean.DataBean();
        item5.setDictSort(5);
        item5.setDictLabel("五宝");
        LearnPlanDictionInfoBean.DataBean item6 = new LearnPlanDictionInfoBean.DataBean();
        item6.setDictSort(6);
        item6.setDictLabel("六宝");
        LearnPlanDictionInfoBean.DataBean item7 = new LearnPlanDictionInfoBean.DataBean();
        item7.setDictSort(7);
        item7.setDictLabel("七宝");
        LearnPlanDictionInfoBean.DataBean item8 = new LearnPlanDictionInfoBean.DataBean();
        item8.setDictSort(8);
        item8.setDictLabel("八宝");
        LearnPlanDictionInfoBean.DataBean item9 = new LearnPlanDictionInfoBean.DataBean();
        item9.setDictSort(9);
        item9.setDictLabel("九宝");
        sortOptions.add(item1);
        sortOptions.add(item2);
        sortOptions.add(item3);
        sortOptions.add(item4);
        sortOptions.add(item5);
        sortOptions.add(item6);
        sortOptions.add(item7);
        sortOptions.add(item8);
        sortOptions.add(item9);
        dictionInfoBean.setData(sortOptions);
        return dictionInfoBean;
    }

    //打开排序选择器
    private void openSortPicker(int position, LearnPlanDictionInfoBean bean) {
        // An empty or missing option list opens nothing.
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            showSortDialog("请选择", position, bean);
        }
    }

    private void showSortDialog(String title, int position, LearnPlanDictionInfoBean bean) {

        try {
            // When the dialog is already up, only its list adapter is refilled; any failure
            // looking it up is printed and a new dialog is opened below.
            if (sortDialog != null && sortDialog.isShowing()) {
                RecyclerView check_type_list_rv = sortDialog.getWindow().getDecorView().findViewById(R.id.evalua_code_type_list_rv);
                LearnOptPlanTypeListAdapter learnOptPlanTypeListAdapter = (LearnOptPlanTypeListAdapter) check_type_list_rv.getAdapter();
                learnOptPlanTypeListAdapter.setList(bean.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The options reach the dialog serialized in a Bundle under "lpdiBean".
        Bundle data = new Bundle();
        data.putSerializable("lpdiBean", bean);
        sortDialog = DialogUtils.showOptPlanTypeDialog(mInstance, title, data, new ILearnOptPlanSelectInfoTypeClickListener() {
            // The position captured here is the row that was tapped when this dialog was created.
            @Override
            public void onAdapterItemClick(int index, View v, LearnPlanDictionInfoBean.DataBean item) {
                //position 为被修改排行的孩子
                updateChildRank(position, item);
            }

            @Override
            public void onBtnClick(View v) {
                int id = v.getId();
                // Clearing the reference on the close icon makes the next open build a fresh
                // dialog.
                if (id == R.id.evalua_code_type_list_close_iv) {
                    if (sortDialog != null) {
                        sortDialog = null;
                    }
                }
            }
        });
    }

    //调整小孩排序
    private void updateChildRank(int position, LearnPlanDictionInfoBean.DataBean bean) {
        // Out-of-range positions, such as after a reload shrank the list, are ignored.
        if (position >= 0 && position < familyMembers.size()) {
            //更新
            familyMembers.get(position).setSortLabel(bean.getDictLabel());
            childAdapter.notifyDataSetChanged();
            //发送数据到后台
            ChildRankBean dData = new ChildRankBean();
            dData.setFamilyId(familyMembers.get(position).getFamilyId());
            List<ChildRankBean.StudentDto> studentList = new ArrayList<>();
            ChildRankBean.StudentDto studentDto = new ChildRankBean.StudentDto();
            studentDto.setStudentId(familyMembers.get(position).getStudentId());
            studentDto.setChildrenRank(bean.getDictSort());
            studentList.add(studentDto);
            dData.setStudentList(studentList);
            LoadingUtils.show(mInstance);
            presenter.updateChildRank(dData, new ILearnOptPlanUpdateChildRank() {
                @Override
                public void rspLearOptPlanGetFamilyMember(BaseBean result) {
                    LoadingUtils.hide();
                    // As with submission, code 200 or 0 counts as success.
                    if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                        ToastHelper.showTipToast("设置成功");
                    } else {
                        ToastHelper.showTipToast("设置失败");
                    }
                }

                @Override
                public void rspLearOptPlanGetFamilyMemberError(int code, String msg) {
                    LoadingUtils.hide();
                    ToastHelper.showTipToast("设置失败：" + msg);
                }
            });
        }

    }
}
