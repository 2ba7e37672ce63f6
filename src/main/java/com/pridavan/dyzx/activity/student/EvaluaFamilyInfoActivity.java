/*
 * Reads codeActiveId, evaluateSystemId and acIntoTag from the launching intent, loads the stored
 * family information for that codeActiveId, and fills the form with the student's name, sex and
 * age plus the selectable profession, identity, family state, partner and children fields. Tapping
 * a field stores a type code from "1" to "7" in currentSelectType. That code decides which option
 * list loadTypeOptions builds and where onTypeSelected files the choice that comes back from the
 * type dialog or the shared year picker. Picks are held in the *Selected fields, while child rows
 * are edited in place in childrenList, which is the same list object familyInfoData holds after
 * loading. The start button runs saveIfUnchanged, submitFamilyInfo and submitIdentityInfo in that
 * order, and the first one that returns true stops the rest. A finished save posts an
 * EvaluaFamilyInfoEvent and then either closes the page or opens the evaluation page.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.EvaFamInfoChildrenListAdapter;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaFamilyInfoTypeListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.MyEvaluationFamilyInfoBean;
import com.pridavan.dyzx.event.student.EvaluaFamilyInfoEvent;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.EvaluationFamilyInfoView;
import com.pridavan.dyzx.view.student.set.MarriageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 完善信息页面：接收 codeActiveId/evaluateSystemId，拉取并提交家庭信息
 */
@Route(path = "/activity/evaluafamiinfo")
public class EvaluaFamilyInfoActivity extends BaseActivity {
    /**
     * Taken from the intent extras and sent with the load request; the save requests send
     * familyInfoData.getCodeActiveId() instead of this field.
     */
    private String codeActiveId;
    /**
     * Passed on to the evaluation page by jumpToEvaluaInfo; when it is empty, finishWithResult
     * shows a toast and stays on this page.
     */
    private String evaluateSystemId;
    /**
     * When it equals "0", the start button reads "保存信息" and finishWithResult closes the page
     * rather than opening the evaluation page.
     */
    private String acIntoTag;

    /**
     * Built in getLayoutView; every other method reaches the form's views through it.
     */
    private EvaluationFamilyInfoView contentView;
    /**
     * Null until a load response arrives with code 0 and non-null data; after that it supplies the
     * dictionary option lists, the server-side field values and the codeActiveId used for saving.
     */
    private MyEvaluationFamilyInfoBean.DataBean familyInfoData;
    /**
     * Kept so showTypePicker can swap the list inside a dialog that is still showing instead of
     * opening a second one; the close button and onDestroy set it back to null.
     */
    private Dialog typePickerDialog = null;         //下拉列表数据选择弹窗
    private Dialog marriageDialog = null;           //选择性别弹窗
    /**
     * 0 for 男, 1 for 女 and -1 when the dialog is cancelled; it is written into the selected child
     * as a string such as "1".
     */
    private int sexCode;                   //性别代码
    /**
     * Labels of the form "1901年" up to the current year, shown by the year picker for both the
     * partner's birth year and a child's birth date.
     */
    private List<String> yearList;

    private Dialog nameDialog = null;
    /**
     * Set on every child-row tap; the name, sex and date callbacks write into childrenList at this
     * index, and each of them first checks that the list is longer than the index.
     */
    private int selectedChildIndex = -1;            //已选择的子女下标
    /**
     * Date TextView of the child row tapped most recently, updated when the year picker returns
     * with type "7".
     */
    private TextView childDobTv;
    /**
     * Starts empty, so onTypeSelected ignores any pick until a field has been tapped; "7" means a
     * child's birth date and "1" to "6" mean the form fields.
     */
    private String currentSelectType = "";
    /**
     * Each of these five stays null until the user picks a value in this session; the submit
     * checks treat a non-null value as a change.
     */
    private EvaluaFamilyInfoTypeSelectBean.DataBean careerSelected = null;        //职业
    private EvaluaFamilyInfoTypeSelectBean.DataBean identitySelected = null;        //身份
    private EvaluaFamilyInfoTypeSelectBean.DataBean mateBornSelected = null;        //伴侣出生年份
    private EvaluaFamilyInfoTypeSelectBean.DataBean mateCareerSelected = null;        //伴侣职业
    private EvaluaFamilyInfoTypeSelectBean.DataBean familyStateSelected = null;        //家庭现状

    /**
     * One picker shared by the partner birth year (type "5") and child birth dates (type "7"); the
     * type is read from currentSelectType when a year is picked.
     */
    private OptionsPickerView datePicker = null;

    /**
     * Replaced after loading by the list held in familyInfoData, so edits made here are also seen
     * through familyInfoData.
     */
    private List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> childrenList; //子女列表
    /**
     * Snapshot of name, sex and birth date per child taken at load time; isChildrenUnchanged
     * compares childrenList against it.
     */
    private List<MyEvaluationFamilyInfoBean.EvaSccInfoBean> originalChildren;
    private EvaFamInfoChildrenListAdapter childrenAdapter;

    @Override
    public View getLayoutView() {
        contentView = new EvaluationFamilyInfoView(mInstance);
        return contentView;
    }

    @Override
    public void initView() {
        setPageTitle(R.string.evalua_family_info_title);
        baseView.topView.rightText.setVisibility(View.GONE);

        // Empty lists let the size checks in the submit and remove paths run before any data has
        // loaded.
        childrenList = new ArrayList<>();
        originalChildren = new ArrayList<>();
        // yearList is handed to the year picker in initData.
        initYearList();
    }

    @Override
    public void initData() {
        // Extras are read first because getData sends codeActiveId with its request.
        mIntent();
        getData();
        if (!TextUtils.isEmpty(acIntoTag) && acIntoTag.equals("0")) {
            contentView.startEvalTv.setText("保存信息");
        }

        // Item picks go through onTypeSelected with the current type, so a year lands on the
        // partner field or on the tapped child depending on whether "5" or "7" was set last.
        datePicker = DialogUtils.createOptionsPicker(this, yearList, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean dataBean) {
                onTypeSelected(currentSelectType, dataBean);
            }

            @Override
            public void onBtnClick(View view) {
                // The finish button calls returnData before the picker is dismissed; every other
                // button only dismisses it.
                if (view == null) return;
                if (view.getId() == R.id.tv_finish) {
                    if (datePicker != null) {
                        datePicker.returnData();
                    }
                }
                if (datePicker != null) {
                    datePicker.dismiss();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Loading and refreshing are both turned off; the refresh listener does nothing but end a
        // refresh.
        contentView.refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载更多
        contentView.refreshLayout.setEnableLoadMore(false);//关闭加载更多
        contentView.refreshLayout.setEnableRefresh(false);//关闭刷新功能
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                contentView.refreshLayout.finishRefresh();
            }
        });

        if (contentView != null) {
            // The picker opens first through onFieldClick, then the current server career values
            // are reported.
            contentView.professionRlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                    // The report joins career and partner career with "，" when both are set, sends
                    // whichever one is set when only one is, and sends "" otherwise; for career
                    // "教师" and no partner career, the content is "教师".
                    String content = "";
                    if (familyInfoData == null) {
                        content = "";
                    } else if (!TextUtils.isEmpty(familyInfoData.getCareer()) && !TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getCareer() + "，" + familyInfoData.getMateCareer();
                    } else if (!TextUtils.isEmpty(familyInfoData.getCareer()) && TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getCareer();
                    } else if (TextUtils.isEmpty(familyInfoData.getCareer()) && !TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getMateCareer();
                    } else {
                        content = "";
                    }
                    // The values come from familyInfoData as loaded from the server, not from any
                    // pick made in this session.
                    HttpUtils.submitInformationUsage(
                            mInstance,
                            "18",
                            content,
                            "用于自行完善设置",
                            "我的>测评>去完善，修改个人职业时");
                }
            });

            // Identity, family state and partner birth year all route through onFieldClick, which
            // sets the type code and opens the matching picker.
            contentView.identityRlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                }
            });

            contentView.falilyStateRlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                }
            });

            contentView.mateDateOfBirthLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                }
            });

            // Builds the same report content as the profession handler; only the description of
            // where the edit happens differs.
            contentView.mateCareerLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                    String content = "";
                    if (familyInfoData == null) {
                        content = "";
                    } else if (!TextUtils.isEmpty(familyInfoData.getCareer()) && !TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getCareer() + "，" + familyInfoData.getMateCareer();
                    } else if (!TextUtils.isEmpty(familyInfoData.getCareer()) && TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getCareer();
                    } else if (TextUtils.isEmpty(familyInfoData.getCareer()) && !TextUtils.isEmpty(familyInfoData.getMateCareer())) {
                        content = familyInfoData.getMateCareer();
                    } else {
                        content = "";
                    }
                    HttpUtils.submitInformationUsage(
                            mInstance,
                            "18",
                            content,
                            "用于自行完善设置",
                            "我的>测评>去完善，修改伴侣职业时");
                }
            });


            // The start button also goes through onFieldClick so that it gets the same rapid-click
            // guard before onStartEvalClick runs.
            contentView.startEvalTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                }
            });
        }

        // This tap adds a blank child row through resetChildrenList.
        RelativeLayout addChilenInfoLay = contentView.addChilenInfoLay;
        if (addChilenInfoLay != null) {
            addChilenInfoLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFieldClick(v);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and its reference cleared so that none of them outlives the
        // activity.
        if (typePickerDialog != null) {
            typePickerDialog.dismiss();
            typePickerDialog = null;
        }

        if (marriageDialog != null) {
            marriageDialog.dismiss();
            marriageDialog = null;
        }

        if (datePicker != null) {
            datePicker.dismiss();
            datePicker = null;
        }

        if (nameDialog != null) {
            nameDialog.dismiss();
            nameDialog = null;
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Dispatches by view id: the six field ids each set a type code and open a picker, the start
     * button runs the submit chain, and the add button appends a blank child.
     */
    private void onFieldClick(View v) {
        // Taps that ActivityStack.isRapidClick reports as too quick are dropped before any state
        // changes.
        if (ActivityStack.isRapidClick()) return;
        int id = v.getId();
        if (id == R.id.evalua_code_pro_rlay) {
            currentSelectType = "1";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_identity_rlay) {
            currentSelectType = "2";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_falily_type_rlay) {
            currentSelectType = "3";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_falily_state_rlay) {
            currentSelectType = "4";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_falily_mate_dob_lay) {
            // Type "5" has no option dialog; loadTypeOptions opens the shared year picker instead.
            currentSelectType = "5";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_falily_mate_career_lay) {
            currentSelectType = "6";
            loadTypeOptions(currentSelectType, familyInfoData);
        } else if (id == R.id.evalua_code_start_btn) {
            onStartEvalClick();
        } else if (id == R.id.evalua_family_info_children_add) {
            resetChildrenList();
        }
    }

    /**
     * Returns false when only one list is null or the sizes differ. Otherwise every current child
     * is compared with every old child on birth date, sex and name, and the first mismatch returns
     * false. Any exception, such as a null field or two null lists reaching size(), also gives
     * false. Example: one current child and one snapshot child with equal fields give true; adding
     * a row makes the sizes 2 and 1 and gives false.
     */
    private boolean isChildrenUnchanged(List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> current, List<MyEvaluationFamilyInfoBean.EvaSccInfoBean> old) {
        if (current == null && old != null || (current != null && old == null))
            return false;
        try {
            if (current.size() != old.size())
                return false;
            for (MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean c : current) {
                for (MyEvaluationFamilyInfoBean.EvaSccInfoBean o : old) {
                    if (!(c.getChildBornDate().equals(o.getChildBornDate()) && c.getChildSex().equals(o.getChildSex()) && c.getChildName().equals(o.getChildName()))) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onStartEvalClick() {
        // With identity 子女 shown, the children are cleared first, so that identity is checked and
        // saved with an empty child list.
        if (!TextUtils.isEmpty(contentView.identityTv.getText()) && "子女".equals(contentView.identityTv.getText().toString().trim())) {
            if (childrenList.size() > 0) {
                childrenList.clear();
            }
        }
        // The first check that returns true ends the click; the three differ in which combinations
        // of prompts, picks and child changes they accept.
        if (saveIfUnchanged()) return;
        if (submitFamilyInfo()) return;
        if (submitIdentityInfo()) return;
    }

    // 未做任何修改时不提交，直接进入下一步
    private boolean saveIfUnchanged() {
        // A click counts as "no change" only when all five fields show something other than a "请选择" prompt,
        // no picker selection has been made, and the children still match the snapshot taken at
        // load time.
        boolean unchanged = isChildrenUnchanged(childrenList, originalChildren);
        // Partner birth year and partner career are compared with equals on "请选择", while the other
        // three fields use startsWith.
        boolean allUnchanged = (!contentView.professionTv.getText().toString().trim().startsWith("请选择")
                && !contentView.identityTv.getText().toString().trim().startsWith("请选择")
                && !"请选择".equals(contentView.mateDateOfBirthTv.getText().toString().trim())
                && !"请选择".equals(contentView.mateCareerTv.getText().toString().trim())
                && !contentView.falilyStateTv.getText().toString().trim().startsWith("请选择")
                && careerSelected == null && identitySelected == null && familyStateSelected == null
                && mateBornSelected == null && mateCareerSelected == null && unchanged);
        if (allUnchanged) {
            // Nothing is sent to the server in this case; the page goes straight on as though it
            // had saved.
            finishWithResult();
            return true;
        }
        return false;
    }

    /**
     * Saves only when none of the five fields shows a prompt and something changed: a career,
     * identity, family-state or partner-year pick, or a child difference. A partner-career pick
     * alone does not count here. Example: all five fields are filled from the server and only the
     * partner career is changed; canSubmit is then true and the click falls through to
     * submitIdentityInfo. Returns true once it has shown a toast or started a save.
     */
    private boolean submitFamilyInfo() {
        boolean unchanged = isChildrenUnchanged(childrenList, originalChildren);
        boolean canSubmit = (contentView.professionTv.getText().toString().trim().startsWith("请选择")
                || contentView.identityTv.getText().toString().trim().startsWith("请选择")
                || "请选择".equals(contentView.mateDateOfBirthTv.getText().toString().trim())
                || "请选择".equals(contentView.mateCareerTv.getText().toString().trim())
                || contentView.falilyStateTv.getText().toString().trim().startsWith("请选择")
                || (careerSelected == null && identitySelected == null && familyStateSelected == null
                && mateBornSelected == null && unchanged == true));
        if (!canSubmit) {
            // Each value starts from the server data, is replaced by this session's pick if there
            // is one, and falls back to the shown text when it is still empty.
            String codeActiveId = familyInfoData.getCodeActiveId();
            String career = familyInfoData.getCareer();
            if (careerSelected != null) {
                career = careerSelected.getDictLabel();
            }
            if (TextUtils.isEmpty(career)) {
                career = contentView.professionTv.getText().toString().trim();
            }
            String identity = familyInfoData.getIdentity();
            if (identitySelected != null) {
                identity = identitySelected.getDictLabel();
            }
            if (TextUtils.isEmpty(identity)) {
                identity = contentView.identityTv.getText().toString().trim();
            }
            String familyState = familyInfoData.getFamilyState();
            if (familyStateSelected != null) {
                familyState = familyStateSelected.getDictLabel();
            }
            if (TextUtils.isEmpty(familyState)) {
                familyState = contentView.falilyStateTv.getText().toString().trim();
            }
            String mateBornDate = familyInfoData.getMateBornDate();
            if (mateBornSelected != null) {
                mateBornDate = mateBornSelected.getDictLabel();
            }
            if (TextUtils.isEmpty(mateBornDate)) {
                mateBornDate = contentView.mateDateOfBirthTv.getText().toString().trim();
            }
            String mateCareer = familyInfoData.getMateCareer();
            if (mateCareerSelected != null) {
                mateCareer = mateCareerSelected.getDictLabel();
            }
            if (TextUtils.isEmpty(mateCareer)) {
                mateCareer = contentView.mateCareerTv.getText().toString().trim();
            }

            //在身份为【子女】时允许不填写出生年份与职业
            if (!"子女".equals(identity) && (TextUtils.isEmpty(mateBornDate) || mateBornDate.startsWith("请选择"))) {
                ToastHelper.showTipToast("请先选择伴侣出生年份");
                return true;
            }

            //在身份为【子女】时允许不填写出生年份与职业
            if (!"子女".equals(identity) && (TextUtils.isEmpty(mateCareer) || mateCareer.startsWith("请选择"))) {
                ToastHelper.showTipToast("请先选择伴侣职业");
                return true;
            }

            //现有孩子大于1个，有孩子信息未填写
            if (!"子女".equals(identity) && (childrenList.size() > 1 && hasIncompleteChild(childrenList))) {
                ToastHelper.showTipToast("您添加的子女中，有子女信息未增写，请先补全子女信息");
                return true;
            }

            //现有孩子数为1个，那也要先给补全信息
            if (!"子女".equals(identity) && (childrenList.size() == 1 && hasIncompleteChild(childrenList))) {
                ToastHelper.showTipToast("您添加的子女信息未增写，请先补全子女信息");
                return true;
            }

            // The request runs asynchronously, and true is returned at once so that
            // submitIdentityInfo is not also run.
            submitToServer(codeActiveId, career, identity, familyState, mateBornDate, mateCareer, childrenList);
            return true;
        }
        return false;
    }

    private boolean submitIdentityInfo() {
        // Profession, identity and family state each pass if the shown text is not a "请选择" prompt or a pick
        // was made in this session.
        if (contentView.professionTv.getText().toString().trim().startsWith("请选择") && careerSelected == null) {
            ToastHelper.showTipToast("请先选择职业");
            return true;
        }

        if (contentView.identityTv.getText().toString().trim().startsWith("请选择") && identitySelected == null) {
            ToastHelper.showTipToast("请先选择身份");
            return true;
        }

        if (contentView.falilyStateTv.getText().toString().trim().startsWith("请选择") && familyStateSelected == null) {
            ToastHelper.showTipToast("请先选择家庭现状");
            return true;
        }

        String codeActiveId = familyInfoData.getCodeActiveId();
        // Unlike submitFamilyInfo, each value here comes from this session's pick or the shown
        // text, never from the server field directly.
        String career = careerSelected != null ? careerSelected.getDictLabel() : "";
        if (TextUtils.isEmpty(career)) {
            career = contentView.professionTv.getText().toString().trim();
        }
        String identity = identitySelected != null ? identitySelected.getDictLabel() : "";
        if (TextUtils.isEmpty(identity)) {
            identity = contentView.identityTv.getText().toString().trim();
        }
        String familyState = familyStateSelected != null ? familyStateSelected.getDictLabel() : "";
        if (TextUtils.isEmpty(familyState)) {
            familyState = contentView.falilyStateTv.getText().toString().trim();
        }

        String mateBornDate = mateBornSelected != null ? mateBornSelected.getDictLabel() : "";
        // An untouched partner year shows "请选择年份", which reaches the startsWith("请选择") check below
        // and blocks the save unless the identity is 子女.
        if (TextUtils.isEmpty(mateBornDate)) {
            mateBornDate = contentView.mateDateOfBirthTv.getText().toString().trim();
        }
        String mateCareer = mateCareerSelected != null ? mateCareerSelected.getDictLabel() : "";
        if (TextUtils.isEmpty(mateCareer)) {
            mateCareer = contentView.mateCareerTv.getText().toString().trim();
        }

        //在身份为【子女】时允许不填写出生年份与职业
        if (!"子女".equals(identity) && (TextUtils.isEmpty(mateBornDate) || mateBornDate.startsWith("请选择"))) {
            ToastHelper.showTipToast("请先选择伴侣出生年份");
            return true;
        }

        //在身份为【子女】时允许不填写出生年份与职业
        if (!"子女".equals(identity) && (TextUtils.isEmpty(mateCareer) || mateCareer.startsWith("请选择"))) {
            ToastHelper.showTipToast("请先选择伴侣职业");
            return true;
        }

        //现有孩子大于1个，有孩子信息未填写
        if (!"子女".equals(identity) && (childrenList.size() > 1 && hasIncompleteChild(childrenList))) {
            ToastHelper.showTipToast("您添加的子女中，有子女信息未增写，请先补全子女信息");
            return true;
        }

        //现有孩子数为1个，那也要先给补全信息
        if (!"子女".equals(identity) && (childrenList.size() == 1 && hasIncompleteChild(childrenList))) {
            ToastHelper.showTipToast("您添加的子女信息未增写，请先补全子女信息");
            return true;
        }

        // This is the last step in onStartEvalClick, so whatever it returns, the click ends here.
        submitToServer(codeActiveId, career, identity, familyState, mateBornDate, mateCareer, childrenList);
        return false;
    }


    private void getData() {
        // Loads for the codeActiveId read by mIntent.
        loadFamilyInfo(codeActiveId);
    }

    private void loadFamilyInfo(String codeActiveId) {
        // The loading indicator is dismissed in both the failure and the success callback.
        LoadingUtils.show(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("codeActiveId", codeActiveId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.newGetBizEvaluateCollectInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String bodyString) {
                LoadingUtils.dismiss();
                // The parse and form filling are posted to the Handler of the thread that runs
                // onSuccess, and they run after that callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyEvaluationFamilyInfoBean gson = new Gson().fromJson(bodyString, MyEvaluationFamilyInfoBean.class);
                            // Code 0 means success; any other code shows the server message and
                            // leaves the form empty.
                            if (gson == null || gson.getCode() != 0) {
                                ToastHelper.showTipToast(gson.getMsg());
                                return;
                            }
                            if (gson.getData() == null) {
                                ToastHelper.showTipToast("获得数据失败");
                                return;
                            }
                            familyInfoData = gson.getData();
                            // The snapshot is copied from the server's child list before that list
                            // is edited anywhere.
                            copyOriginalChildren(gson.getData());
                            // A missing child list is replaced by an empty one, so childrenList is
                            // never null after loading, and the two fields share one list object.
                            if (familyInfoData.getBizEvaluateSystemCollectChildInfos() == null) familyInfoData.setBizEvaluateSystemCollectChildInfos(new ArrayList<>());
                            childrenList = familyInfoData.getBizEvaluateSystemCollectChildInfos(); //获取childrenList
                            fillFamilyInfo(familyInfoData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the six values with the children converted by childrenToJson. On code 0 it shows the
     * server message and calls finishWithResult; on failure it shows the error and the user stays
     * on the form.
     */
    private void submitToServer(String codeActiveId, String career, String identity, String familyState, String mateBornDate, String mateCareer, List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> bizChildren) {
        LoadingUtils.show(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("codeActiveId", codeActiveId);
        params.put("career", career);
        params.put("identity", identity);
        params.put("mateBornDate", mateBornDate);
        params.put("mateCareer", mateCareer);
        params.put("familyState", familyState);
        // A null child list is sent as a null value for this key.
        params.put("bizEvaluateSystemCollectChildInfo", childrenToJson(bizChildren));

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.saveBizEvaluateCollectInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String bodyString) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean gson = new Gson().fromJson(bodyString, BaseBean.class);
                            if (gson == null || gson.getCode() != 0) {
                                ToastHelper.showTipToast(gson.getMsg());
                                return;
                            }
                            //显示提示语
                            ToastHelper.showTipToast(gson.getMsg());
                            finishWithResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //孩子出生年份及其它信息列表
    private void initChildrenAdapter() {
        // A new adapter is created on every fillFamilyInfo call, and the child click listener is
        // bound to it again.
        childrenAdapter = new EvaFamInfoChildrenListAdapter();
        contentView.childrenRv.setAdapter(childrenAdapter);
        bindChildAdapterListener();
        // This runs after setMateFieldsVisible, so with no children the list is hidden even when
        // the identity shows the partner fields.
        if (childrenList != null && childrenList.size() > 0) {
            contentView.childrenRv.setVisibility(View.VISIBLE);
        } else {
            contentView.childrenRv.setVisibility(View.GONE);
        }
        if (childrenList != null && childrenList.size() > 0) {
            childrenAdapter.setList(childrenList);
        }
    }

    private void setChildrenVisible(boolean rlayShow) {
        if (contentView.childrenNmbLay == null) return;
        // Hiding first and then showing means the row always ends up matching the argument;
        // nothing happens if the row is missing from the layout.
        contentView.childrenNmbLay.setVisibility(View.GONE);
        if (rlayShow) {
            contentView.childrenNmbLay.setVisibility(View.VISIBLE);
        }
    }

    private void setMateFieldsVisible(boolean visible) {
        // If any one of the six views is missing, none of their visibility is changed.
        if (contentView.mateDateOfBirthLay == null || contentView.mateCareerLay == null
                || contentView.lineV5 == null || contentView.lineV6 == null
                || contentView.addChilenInfoLay == null || contentView.childrenRv == null)
            return;
        contentView.mateDateOfBirthLay.setVisibility(View.GONE);
        contentView.mateCareerLay.setVisibility(View.GONE);
        contentView.lineV5.setVisibility(View.GONE);
        contentView.lineV6.setVisibility(View.GONE);
        contentView.addChilenInfoLay.setVisibility(View.GONE);
        contentView.childrenRv.setVisibility(View.GONE);
        if (visible) {
            contentView.mateDateOfBirthLay.setVisibility(View.VISIBLE);
            contentView.mateCareerLay.setVisibility(View.VISIBLE);
            contentView.lineV5.setVisibility(View.VISIBLE);
            contentView.lineV6.setVisibility(View.VISIBLE);
            contentView.addChilenInfoLay.setVisibility(View.VISIBLE);
            contentView.childrenRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充完善信息中的所有字段内容
     */
    private void fillFamilyInfo(MyEvaluationFamilyInfoBean.DataBean data) {
        if (contentView == null) return;
        contentView.nameTv.setText(data.getStudentName());

        String sex = "未填";
        // Sex code 0 shows 男, 1 shows 女, and any other code shows 未填.
        if (data.getStudentSex() == 0) {
            sex = "男";
        } else if (data.getStudentSex() == 1) {
            sex = "女";
        }

        String age = "未填";
        // Any non-negative age is shown with 岁, so 0 gives "0岁"; a negative age shows 未填.
        if (data.getStudentAge() >= 0) {
            age = data.getStudentAge() + "岁";
        }
        contentView.sexTv.setText(sex);
        contentView.ageTv.setText(age);

        // Fields without a server value show grey prompt text beginning with "请选择", which the
        // submit checks test for; server values are shown in black.
        contentView.professionTv.setTextColor(getResources().getColor(R.color.color_999999));
        String profession = "请选择职业";
        if (!TextUtils.isEmpty(data.getCareer())) {
            profession = data.getCareer();
            contentView.professionTv.setTextColor(getResources().getColor(R.color.black));
        }
        contentView.professionTv.setText(profession);

        contentView.identityTv.setTextColor(getResources().getColor(R.color.color_999999));
        String identity = "请选择身份";
        if (!TextUtils.isEmpty(data.getIdentity())) {
            identity = data.getIdentity();
            contentView.identityTv.setTextColor(getResources().getColor(R.color.black));
        }
        contentView.identityTv.setText(identity);

        contentView.falilyStateTv.setTextColor(getResources().getColor(R.color.color_999999));
        String falilyState = "请选择家庭状态";
        if (!TextUtils.isEmpty(data.getFamilyState())) {
            falilyState = data.getFamilyState();
            contentView.falilyStateTv.setTextColor(getResources().getColor(R.color.black));
        }
        contentView.falilyStateTv.setText(falilyState);

        //显示伴侣信息以及设置它们的颜色
        fillMateFields(data);

        //确保每次都是隐藏状态
        setChildrenVisible(false);
        setMateFieldsVisible(false);

        // identity is either the server value or the prompt "请选择身份"; only 子女 keeps the partner
        // fields, child count and child list hidden.
        if (!"子女".equals(identity)) {
            //身份是子女时，不显示结婚年份、伴侣职业、子女数、孩子信息添加按钮、孩子列表
            setChildrenVisible(true);
            setMateFieldsVisible(true);
        }
        if (contentView.childrenNmbTv != null) {
            // With children, the count replaces the empty-state text and the add button's top
            // margin becomes 0; without them, "－" is shown and the margin is the value dpInPixels
            // holds for 10.
            if (childrenList.size() > 0) {
                contentView.childrenNmbTv.setText("" + childrenList.size());
                contentView.childrenTv.setVisibility(View.GONE);
                RelativeLayout.LayoutParams pt = (RelativeLayout.LayoutParams) contentView.addChilenInfoLay.getLayoutParams();
                pt.topMargin = 0;
            } else {
                contentView.childrenNmbTv.setText("－");
                contentView.childrenTv.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams pt = (RelativeLayout.LayoutParams) contentView.addChilenInfoLay.getLayoutParams();
                pt.topMargin = TrackingCodes.dpInPixels.get(10);
            }
        }

        // The adapter is set up last, so its visibility rule for the list overrides the one
        // applied above.
        initChildrenAdapter();
    }

    // 填充伴侣年份/职业及颜色
    private void fillMateFields(MyEvaluationFamilyInfoBean.DataBean data) {
        contentView.mateDateOfBirthTv.setTextColor(getResources().getColor(R.color.color_999999));
        contentView.mateCareerTv.setTextColor(getResources().getColor(R.color.color_999999));
        String mateDate = "请选择年份";
        String mateCareer = "请选择伴侣职业";
        if (data != null) {
            if (!TextUtils.isEmpty(data.getMateBornDate())) {
                mateDate = data.getMateBornDate();
                contentView.mateDateOfBirthTv.setTextColor(getResources().getColor(R.color.black));
            }
            if (!TextUtils.isEmpty(data.getMateCareer())) {
                mateCareer = data.getMateCareer();
                contentView.mateCareerTv.setTextColor(getResources().getColor(R.color.black));
            }
        }
        contentView.mateDateOfBirthTv.setText(mateDate);
        contentView.mateCareerTv.setText(mateCareer);
    }

    private void initYearList() {
        yearList = new ArrayList<>();
        // The year string is parsed with Integer.parseInt, which throws on text that is not a
        // number.
        String currentYear = DateUtils2.getCurrentYear();
        int currentYear_int = 0;
        if (!TextUtils.isEmpty(currentYear)) {
            currentYear_int = Integer.parseInt(currentYear);
        }
        //1901~当前年份
        int iYear;
        if (currentYear_int > 0) {
            // The list runs from 1901 through the current year; for a current year of 1910, iYear
            // is 10 and the labels are "1901年" to "1910年". Without a year, 150 labels are made,
            // ending at "2050年".
            iYear = currentYear_int - 1900;
        } else {
            iYear = 150;
        }
        for (int i = 0; i < iYear; i++) {
            yearList.add((1901 + i) + "年");
        }
    }

    private void bindChildAdapterListener() {
        if (childrenAdapter != null) {
            // The delete, name, birth-date and sex views in each row report taps through one
            // listener, which first records the row index and the row's TextViews.
            childrenAdapter.addChildClickViewIds(R.id.evalua_family_info_children_del, R.id.evalua_family_info_children_namelay, R.id.evalua_family_info_children_doblay, R.id.evalua_family_info_children_sexlay);
            childrenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) return;
                    selectedChildIndex = position;
                    TextView sexTV = (TextView) adapter.getViewByPosition(position, R.id.evalua_family_info_children_sex_tv);
                    childDobTv = (TextView) adapter.getViewByPosition(position, R.id.evalua_family_info_children_dob_tv);
                    TextView nameTV = (TextView) adapter.getViewByPosition(position, R.id.evalua_family_info_children_name_tv);
                    MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean currentChild = null;
                    if (childrenList != null) {
                        // Both the adapter and the lists share this list after loading, so
                        // position indexes straight into it.
                        currentChild = childrenList.get(position);
                    }
                    switch (view.getId()) {
                        case R.id.evalua_family_info_children_del:
                            removeChild(position);
                            break;
                        case R.id.evalua_family_info_children_namelay:
                            showNameInput(nameTV, "请输入子女姓名");
                            break;
                        case R.id.evalua_family_info_children_doblay:
                            // Type "7" sends the picked year to the tapped child and to childDobTv
                            // rather than to the partner field.
                            currentSelectType = "7";
                            if (datePicker != null) {
                                datePicker.show(contentView.mateDateOfBirthTv);
                            }
                            break;
                        case R.id.evalua_family_info_children_sexlay:
                            showSexPicker("选择性别", currentChild, sexTV);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Removes the child at position, writes the list back into familyInfoData and updates the
     * count; once the last child is gone, the list is hidden and the empty-state text and 10-unit
     * margin return.
     */
    private void removeChild(int position) {
        if (childrenList != null && childrenList.size() > 0) {
            childrenList.remove(position);
        }
        if (childrenAdapter != null) {
            childrenAdapter.setList(childrenList);
        }
        familyInfoData.setBizEvaluateSystemCollectChildInfos(childrenList);
        if (childrenList == null || childrenList.size() <= 0) {
            contentView.childrenRv.setVisibility(View.GONE);
        }
        if (contentView.childrenNmbTv != null) {
            if (childrenList != null) {
                if (childrenList.size() > 0) {
                    contentView.childrenNmbTv.setText("" + childrenList.size());
                } else {
                    contentView.childrenNmbTv.setText("－");
                    contentView.childrenTv.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams pt = (RelativeLayout.LayoutParams) contentView.addChilenInfoLay.getLayoutParams();
                    pt.topMargin = TrackingCodes.dpInPixels.get(10);
                }
            }
        }
    }

    private void showSexPicker(String title, MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean child, TextView sexTV) {
        if (child == null) return;
        String marriageState = "";
        if (TextUtils.isEmpty(child.getChildSex()) && "0".equals(child.getChildSex())) {
            marriageState = "2";
        } else if (TextUtils.isEmpty(child.getChildSex()) && "1".equals(child.getChildSex())) {
            marriageState = "1";
        }
        Bundle marriageBundle = new Bundle();
        marriageBundle.putString("titleText", title);
        // The dialog's married slot is labelled 女 and maps to code 1, and the other slot is
        // labelled 男 and maps to code 0.
        marriageBundle.putString("marriedText", "女");          //1
        marriageBundle.putString("spinsterhoodText", "男");     //0
        marriageBundle.putString("marriageState", marriageState);
        marriageDialog = DialogUtils.showMarriageDialog(mInstance, marriageBundle, new MarriageView.IMarriageOnClickListener() {
            @Override
            public void marriageOnClick(View v, int position) {
                String sex = "";
                switch (v.getId()) {
                    case R.id.mine_set_marriage_cancel_llay:
                    case R.id.mine_set_marriage_cancel_tv:
                        // Cancelling stores "-1" as the child's sex and puts the grey prompt back.
                        sexCode = -1;
                        sex = "请选择性别";
                        break;
                    case R.id.mine_set_marriage_married_or_man_tv:
                        sexCode = 1;
                        sex = "女";
                        break;
                    case R.id.mine_set_marriage_spinaterhood_or_woman_tv:
                        sexCode = 0;
                        sex = "男";
                        break;
                }
                if (childrenList != null && childrenList.size() > selectedChildIndex) {
                    childrenList.get(selectedChildIndex).setChildSex("" + sexCode);
                }
                if (sexCode == -1) {
                    sexTV.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    sexTV.setTextColor(getResources().getColor(R.color.black));
                }
                if (sexTV != null) {
                    sexTV.setText(sex);
                }
            }
        });
    }

    private void mIntent() {
        // A missing intent or extras bundle leaves all three ids null.
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        codeActiveId = bundle.getString("codeActiveId");
        evaluateSystemId = bundle.getString("evaluateSystemId");
        acIntoTag = bundle.getString("acIntoTag");
    }

    /**
     * The entered name is written both into the child at selectedChildIndex and into the tapped
     * row's TextView, which turns black.
     */
    private void showNameInput(TextView nameTextView, String title) {
        nameDialog = DialogUtils.showInputDialog(
                mInstance,
                "姓名",
                "",
                title,
                getString(R.string.cancel),
                getString(R.string.sure),
                ContextCompat.getColor(mInstance, R.color.color_999999),
                ContextCompat.getColor(mInstance, R.color.study_class_homework_full),
                true,
                new DialogInputStringListener() {
                    @Override
                    public void click(String value) {
                        if (childrenList != null && childrenList.size() > selectedChildIndex) {
                            childrenList.get(selectedChildIndex).setChildName(value);
                        }
                        if (nameTextView != null) {
                            nameTextView.setText(value);
                            nameTextView.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
    }

    private void showTypeSelect(String title, EvaluaFamilyInfoTypeSelectBean list) {
        showTypePicker(title, list);
    }

    /**
     * Passes both ids to the evaluation page through RouteNavigator.
     */
    private void jumpToEvaluaInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateSystemId", evaluateSystemId);
        bundle.putString("codeActiveId", codeActiveId);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluainfo", bundle, "0");
    }

    //通知信息已更新，然后关闭页面或进入测评
    private void finishWithResult() {
        // The event is posted before the branch, so it goes out even when a missing
        // evaluateSystemId keeps the user on this page.
        EventBus.getDefault().post(new EvaluaFamilyInfoEvent(true));
        if (!TextUtils.isEmpty(acIntoTag) && acIntoTag.equals("0")) {
            finish();
        } else if (TextUtils.isEmpty(evaluateSystemId)) {
            ToastHelper.showTipToast("测评体系ID不存在，请返回重新进入");
            return;
        } else {
            jumpToEvaluaInfo();
        }
    }

    /**
     * A child counts as incomplete when its name, sex or birth date is empty or still holds a
     * placeholder: "请输入" for the name, "请选择" for sex and date. A null or empty list returns true,
     * and an exception returns false. Example: the blank row added by resetChildrenList has an
     * empty name, so it is incomplete.
     */
    private boolean hasIncompleteChild(List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> children) {
        try {
            if (children == null || children.size() <= 0) return true;
            for (MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean child : children) {
                if (TextUtils.isEmpty(child.getChildName()) || child.getChildName().equals("请输入") || TextUtils.isEmpty(child.getChildSex()) || child.getChildSex().equals("请选择") || TextUtils.isEmpty(child.getChildBornDate()) || child.getChildBornDate().equals("请选择")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The children are serialised with Gson, and fastjson parses that text back into an object to
     * be placed in the request map; null input or any failure gives null.
     */
    public static Object childrenToJson(List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> children) {
        if (children == null) return null;
        try {
            String json = new Gson().toJson(children);
            return JSON.parse(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void copyOriginalChildren(MyEvaluationFamilyInfoBean.DataBean data) {
        if (data == null) return;
        if (data.getBizEvaluateSystemCollectChildInfos() == null || data.getBizEvaluateSystemCollectChildInfos().size() <= 0) {
            return;
        }
        for (MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean bean : data.getBizEvaluateSystemCollectChildInfos()) {
            MyEvaluationFamilyInfoBean.EvaSccInfoBean old = new MyEvaluationFamilyInfoBean.EvaSccInfoBean();
            old.setChildBornDate(bean.getChildBornDate());
            old.setChildName(bean.getChildName());
            old.setChildSex(bean.getChildSex());
            originalChildren.add(old);
        }
    }

    private void resetChildrenList() {
        // 新增一条空白子女信息
        String staticJson = "{'bizEvaluateSystemCollectChildInfos':[{'childBornDate':'','childName':'','childSex':'请选择'}]}";
        MyEvaluationFamilyInfoBean.DataBean static_data = new Gson().fromJson(staticJson, MyEvaluationFamilyInfoBean.DataBean.class);
        List<MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean> static_data1 = static_data != null ? static_data.getBizEvaluateSystemCollectChildInfos() : null;
        contentView.childrenRv.setVisibility(View.VISIBLE);
        if (childrenList == null) {
            childrenList = new ArrayList<>();
        }
        // 用 for 循环向 childrenList 赋值
        if (static_data1 != null && static_data1.size() > 0) {
            for (MyEvaluationFamilyInfoBean.DataBean.BizEvaluateSystemCollectChildInfosBean bean : static_data1) {
                childrenList.add(bean);
            }
        }
        // The grown list is written back so that familyInfoData and the adapter hold the same
        // children.
        familyInfoData.setBizEvaluateSystemCollectChildInfos(childrenList);
        if (childrenAdapter != null) {
            childrenAdapter.setList(childrenList);
        }
        if (contentView.childrenNmbTv != null) {
            // Adding always leaves at least one child, so the empty-state text is hidden and the
            // margin is 0.
            contentView.childrenNmbTv.setText("" + childrenList.size());
            contentView.childrenTv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams pt = (RelativeLayout.LayoutParams) contentView.addChilenInfoLay.getLayoutParams();
            pt.topMargin = 0;
        }
    }

    /**
     * Copies one of the loaded dictionary lists into a fresh option list tagged with a box type
     * and shows it in the type dialog. The type dialog is skipped for "5", which opens the year
     * picker instead. Before loading finishes, data is null and the dialog opens with an empty
     * list.
     */
    private void loadTypeOptions(String type, MyEvaluationFamilyInfoBean.DataBean data) {
        String title = "";
        EvaluaFamilyInfoTypeSelectBean typeBean = new EvaluaFamilyInfoTypeSelectBean();
        List<EvaluaFamilyInfoTypeSelectBean.DataBean> list = new ArrayList<>();
        switch (type) {
            case "1":
                title = "选择职业";
                if (list.size() > 0) list.clear();
                if (data != null && data.getCareerList() != null && data.getCareerList().size() > 0) {
                    for (MyEvaluationFamilyInfoBean.DataBean.CareerListBeam careerBean : data.getCareerList()) {
                        EvaluaFamilyInfoTypeSelectBean.DataBean option = new EvaluaFamilyInfoTypeSelectBean.DataBean();
                        option.setCurrSelectBoxType(1);
                        option.setDictLabel(careerBean.getDictLabel());
                        option.setDictValue(careerBean.getDictValue());
                        list.add(option);
                    }
                }
                break;
            case "2":
                title = "选择身份";
                if (list.size() > 0) list.clear();
                if (data != null && data.getIdentityList() != null && data.getIdentityList().size() > 0) {
                    for (MyEvaluationFamilyInfoBean.DataBean.IdentityListBeam identityBean : data.getIdentityList()) {
                        EvaluaFamilyInfoTypeSelectBean.DataBean option = new EvaluaFamilyInfoTypeSelectBean.DataBean();
                        option.setCurrSelectBoxType(2);
                        option.setDictLabel(identityBean.getDictLabel());
                        option.setDictValue(identityBean.getDictValue());
                        list.add(option);
                    }
                }
                break;
            case "3":
                title = "选择家庭类型";
                if (list.size() > 0) list.clear();
                if (data != null && data.getFamilyTypeList() != null && data.getFamilyTypeList().size() > 0) {
                    for (MyEvaluationFamilyInfoBean.DataBean.FamilyTypeListBeam familyTypeBean : data.getFamilyTypeList()) {
                        EvaluaFamilyInfoTypeSelectBean.DataBean option = new EvaluaFamilyInfoTypeSelectBean.DataBean();
                        option.setCurrSelectBoxType(3);
                        option.setDictLabel(familyTypeBean.getDictLabel());
                        option.setDictValue(familyTypeBean.getDictValue());
                        list.add(option);
                    }
                }
                break;
            case "4":
                title = "选择家庭现状";
                if (list.size() > 0) list.clear();
                if (data != null && data.getFamilyStateList() != null && data.getFamilyStateList().size() > 0) {
                    for (MyEvaluationFamilyInfoBean.DataBean.FamilyStateListBeam familyStateBean : data.getFamilyStateList()) {
                        EvaluaFamilyInfoTypeSelectBean.DataBean option = new EvaluaFamilyInfoTypeSelectBean.DataBean();
                        option.setCurrSelectBoxType(4);
                        option.setDictLabel(familyStateBean.getDictLabel());
                        option.setDictValue(familyStateBean.getDictValue());
                        list.add(option);
                    }
                }
                break;
            case "5":
                title = "选择伴侣出生年份";
                if (list.size() > 0) list.clear();
                if (datePicker != null) {
                    datePicker.show(contentView.mateDateOfBirthTv);
                }
                break;
            case "6":
                title = "选择伴侣职业";
                if (list.size() > 0) list.clear();
                if (data != null && data.getCareerList() != null && data.getCareerList().size() > 0) {
                    for (MyEvaluationFamilyInfoBean.DataBean.CareerListBeam careerBean : data.getCareerList()) {
                        EvaluaFamilyInfoTypeSelectBean.DataBean option = new EvaluaFamilyInfoTypeSelectBean.DataBean();
                        // Partner career reuses the career dictionary and box type 1;
                        // currentSelectType "6" is what routes the pick to the partner field.
                        option.setCurrSelectBoxType(1);
                        option.setDictLabel(careerBean.getDictLabel());
                        option.setDictValue(careerBean.getDictValue());
                        list.add(option);
                    }
                }
                break;
        }
        if (!"5".equals(type)) {
            typeBean.setData(list);
            showTypeSelect(title, typeBean);
        }
    }

    private void onTypeSelected(String type, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
        // An empty type or a null pick does nothing; type "3" is accepted but nothing is stored
        // for it.
        if (TextUtils.isEmpty(type) || data == null) return;
        switch (type) {
            case "1":
                this.careerSelected = data;
                contentView.professionTv.setText(data.getDictLabel());
                contentView.professionTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "2":
                this.identitySelected = data;
                contentView.identityTv.setText(data.getDictLabel());
                contentView.identityTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                // Picking 子女 hides the partner and children sections; any other identity shows
                // them.
                setChildrenVisible(false);
                setMateFieldsVisible(false);
                if (!"子女".equals(data.getDictLabel())) {
                    //身份是子女时，不显示结婚年份、伴侣职业、子女数、孩子信息添加按钮、孩子列表
                    setChildrenVisible(true);
                    setMateFieldsVisible(true);
                }
                // Returning to the loaded identity restores the server's partner values, and a
                // different identity resets them to grey prompts.
                if (familyInfoData != null && TextUtils.equals(familyInfoData.getIdentity(), data.getDictLabel())) {
                    fillMateFields(familyInfoData);
                } else {
                    fillMateFields(null);
                }
                break;
            case "3":
                break;
            case "4":
                this.familyStateSelected = data;
                contentView.falilyStateTv.setText(data.getDictLabel());
                contentView.falilyStateTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "5":
                this.mateBornSelected = data;
                contentView.mateDateOfBirthTv.setText(data.getDictLabel());
                contentView.mateDateOfBirthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;

            case "6":
                this.mateCareerSelected = data;
                contentView.mateCareerTv.setText(data.getDictLabel());
                contentView.mateCareerTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;

            case "7":
                String selectedDate = data.getDictLabel();
                // The index check guards against a row that was removed after it was tapped.
                if (childrenList != null && childrenList.size() > selectedChildIndex) {
                    childrenList.get(selectedChildIndex).setChildBornDate(selectedDate);
                }
                if (childDobTv != null) {
                    childDobTv.setText(selectedDate);
                    childDobTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                }
                break;
        }
    }

    private void showTypePicker(String title, EvaluaFamilyInfoTypeSelectBean typeBean) {
        try {
            // While the dialog is showing, only its list is swapped and the title stays as it was;
            // if the lookup throws, a new dialog is created below.
            if (typePickerDialog != null && typePickerDialog.isShowing()) {
                if (typeBean == null) return;
                View dialogView = typePickerDialog.getWindow().getDecorView();
                // 获取 RecyclerView
                RecyclerView recyclerView = dialogView.findViewById(R.id.evalua_code_type_list_rv);
                MyEvaluaFamilyInfoTypeListAdapter adapter1 = (MyEvaluaFamilyInfoTypeListAdapter) recyclerView.getAdapter();
                adapter1.setList(typeBean.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The options reach the dialog as a Serializable under "efitsBean".
        bundle.putSerializable("efitsBean", typeBean);

        typePickerDialog = DialogUtils.showFamilyInfoTypeDialog(mInstance, title, bundle, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean itemData) {
                onTypeSelected(currentSelectType, itemData);
            }

            @Override
            public void onBtnClick(View view) {
                int btnId = view.getId();
                // The close button clears the reference, so the next field tap builds a new
                // dialog.
                if (btnId == R.id.evalua_code_type_list_close_iv) {
                    if (typePickerDialog != null) {
                        typePickerDialog = null;
                    }
                }
            }
        });
    }

}
