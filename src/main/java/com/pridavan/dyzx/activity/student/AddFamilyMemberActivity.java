/*
 * Lets the family owner add either a spouse or a child to their small family, showing one form at
 * a time. initData first builds the spouse form. loadFamily(true) then fetches the family and
 * closes the page for non-owners or full families; otherwise autoSelectMode may switch to the
 * child form. Spouse mode needs a name and a valid phone number. Child mode needs a name and a
 * picked birth date, and the phone is optional. addMember goes through F2FamilyPresenter behind
 * the submitting flag. On success it posts FamilyAddMemberEvent and finishes. On failure it
 * reloads the family, so a family that has since become full also closes the page.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.F2FamilyMemberBean;
import com.pridavan.dyzx.bean.student.F2FamilyResultBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.FamilyMemberFormView;
import com.pridavan.dyzx.view.student.mine.RoleSelectCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/addfamilymemberac")
public class AddFamilyMemberActivity extends BaseActivity {
    private ImageView backIcon;

    private RoleSelectCardView spouseCard;
    private RoleSelectCardView childCard;

    private LinearLayout formBox;


    private View bottomTipLayout;
    private TextView bottomTipText;
    private TextView confirmText;

    private FamilyMemberFormView spouseForm;
    private FamilyMemberFormView childForm;
    private FamilyMemberFormView currentBirthForm;

    /**
     * True shows the spouse form and false the child form. It starts true, so the spouse form is
     * shown until autoSelectMode runs with the loaded family.
     */
    private boolean spouseMode = true;
    /**
     * Maps each form to the dictValue picked for it, while the form itself shows the label.
     * buildForm clears it, so a date never carries over a mode switch.
     */
    private final Map<FamilyMemberFormView, String> birthDateValues = new HashMap<>();

    private TimePickerView datePicker;

    private F2FamilyPresenter presenter;
    /**
     * Null until the first family query succeeds. Until then, the count helpers return 0 and
     * hasFullFamily returns false.
     */
    private F2MySmallFamilyBean mySmallFamily;
    /**
     * Stops a second addMember while one request is running. Both callbacks reset it.
     */
    private boolean submitting = false;

    private void submitForm() {
        if (spouseMode) {
            submitSpouseForm();
        } else {
            submitChildForm();
        }
    }

    private void addMember(int familyIdentity, String name, String phone, int sex, String birthDate) {
        // Duplicate taps during a request return here without another call or loading dialog.
        if (submitting) return;
        submitting = true;

        LoadingUtils.showLoading(mInstance);

        presenter.addMember(familyIdentity, name, phone, sex, birthDate,
                new F2FamilyCallback<F2FamilyResultBean>() {
                    @Override
                    public void onSuccess(F2FamilyResultBean data) {
                        LoadingUtils.dismissLoading();
                        submitting = false;
                        ToastHelper.showTipToast("添加成功");
                        EventBus.getDefault().post(new FamilyAddMemberEvent(true));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        LoadingUtils.dismissLoading();
                        submitting = false;
                        ToastHelper.showTipToast(msg);
                        // Reloads without firstLoad, which skips the owner check. If the family is
                        // now full the page closes; otherwise the mode is re-picked. A failed
                        // reload does nothing.
                        loadFamily(false);
                    }
                });
    }

    private void loadFamily(boolean firstLoad) {
        presenter.queryMySmallFamily(new F2FamilyCallback<F2MySmallFamilyBean>() {
            @Override
            public void onSuccess(F2MySmallFamilyBean data) {
                mySmallFamily = data;
                // The first load checks ownership before fullness, so a non-owner sees the owner
                // message even when the family is full.
                if (firstLoad) {
                    if (!isFamilyOwner()) {
                        ToastHelper.showTipToast("只有家庭主可以添加家人");
                        finish();
                        return;
                    }
                    if (hasFullFamily()) {
                        ToastHelper.showTipToast("您的小家庭已满员，如有疑问，请联系000 000 0000");
                        finish();
                        return;
                    }
                    autoSelectMode();
                    return;
                }
                if (hasFullFamily()) {
                    ToastHelper.showTipToast("您的小家庭已满员，如有疑问，请联系000 000 0000");
                    finish();
                    return;
                }
                autoSelectMode();
            }

            @Override
            public void onFailure(String msg) {
                // Only a failure on the first load closes the page, falling back to a default text
                // when msg is empty.
                if (firstLoad) {
                    ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "家庭信息加载失败，请重试" : msg);
                    finish();
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        View rootView = LayoutInflater.from(mInstance).inflate(R.layout.activity_add_family_member, null);

        View titleBarView = rootView.findViewById(R.id.ll_title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBarView.getLayoutParams();
        // Pushes the title bar down by the status bar height; the default top view is removed in
        // initView.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(mInstance);
        titleBarView.setLayoutParams(layoutParams);

        backIcon = rootView.findViewById(R.id.iv_call_back);

        spouseCard = rootView.findViewById(R.id.card_spouse);
        childCard = rootView.findViewById(R.id.card_child);

        formBox = rootView.findViewById(R.id.ll_form_box);
        bottomTipLayout = rootView.findViewById(R.id.ll_bottom_tip);
        bottomTipText = rootView.findViewById(R.id.tv_bottom_tip);
        confirmText = rootView.findViewById(R.id.tv_confirm);

        // The presenter is created once and kept if getLayoutView runs again.
        if (presenter == null) {
            presenter = new F2FamilyPresenter(mInstance);
        }

        return rootView;
    }

    @Override
    public void initData() {
        // The spouse form and the picker are set up before the asynchronous family load, so the
        // page is usable while the query runs.
        updateCardSelection(spouseMode);
        buildForm(spouseMode);
        bindForms();
        updateBottomTip();
        initDatePicker();


        loadFamily(true);

    }

    @Override
    public void initListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        spouseCard.setOnClickListener(this::onSpouseCardClick);
        childCard.setOnClickListener(this::onChildCardClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView() {
        removeTopView();

        mIntent();




        spouseCard.bindTitle("配偶", "（仅限1人）");
        spouseCard.bindAvatarByRole(3);

        childCard.bindTitle("子女", "（仅限2人）");
        childCard.bindAvatarByRole(4);
    }

    @Override
    public void refresh() {

    }

    private void onBackClick(View view) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        finish();
    }

    private void onSpouseCardClick(View view) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        setMode(true);
    }

    private void onChildCardClick(View view) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        setMode(false);
    }

    private void onConfirmClick(View view) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        submitForm();
    }

    private void mIntent() {
        Bundle bundle = null;

        if (getIntent()!=null){
            bundle = getIntent().getExtras();
        }

        if (bundle==null){
            return;
        }

        String familyIdentityNo = bundle.getString("familyIdentityNo", "5");
    }


    // ── Data helpers ──
    private F2MySmallFamilyBean.DataBean getFamilyData() {
        return mySmallFamily == null ? null : mySmallFamily.getData();
    }

    /**
     * Skips null and inactive members and returns an empty list when there is no data. Both
     * counters build on this list, so inactive members never count toward the limits.
     */
    private List<F2FamilyMemberBean> getActiveMembers() {
        List<F2FamilyMemberBean> result = new ArrayList<>();
        F2MySmallFamilyBean.DataBean data = getFamilyData();
        if (data == null || data.getMembers() == null) return result;

        for (F2FamilyMemberBean member : data.getMembers()) {
            if (member == null) continue;
            if (!member.isActive()) continue;
            result.add(member);
        }
        return result;
    }

    private int countSpouses() {
        int count = 0;
        for (F2FamilyMemberBean member : getActiveMembers()) {
            if (member.isSpouse()) count++;
        }
        return count;
    }

    private int countChildren() {
        int count = 0;
        for (F2FamilyMemberBean member : getActiveMembers()) {
            if (member.isChild()) count++;
        }
        return count;
    }

    /**
     * Full means an existing family with at least 1 active spouse and at least 2 active children.
     * For example, 1 spouse and 1 child gives false.
     */
    private boolean hasFullFamily() {
        F2MySmallFamilyBean.DataBean data = getFamilyData();
        return data != null
                && data.hasFamily()
                && countSpouses() >= 1
                && countChildren() >= 2;
    }

    /**
     * Returns false without a family or with an empty current student id. Otherwise the user is
     * the owner when their id matches the family's owner id, or when a member with their id holds
     * the small-family owner role.
     */
    private boolean isFamilyOwner() {
        F2MySmallFamilyBean.DataBean data = getFamilyData();
        if (data == null || !data.hasFamily()) return false;

        String currentStudentId = F2FamilyPresenter.studentId();
        if (currentStudentId.length() == 0) return false;

        if (data.getFamilyInfo() != null
                && currentStudentId.equals(data.getFamilyInfo().getOwnerStudentId())) {
            return true;
        }

        if (data.getMembers() == null) return false;

        for (F2FamilyMemberBean member : data.getMembers()) {
            if (currentStudentId.equals(member.getStudentId())
                    && member.hasSmallFamilyOwnerRole()) {
                return true;
            }
        }
        return false;
    }


    /**
     * With no spouse the target is spouse mode. With a spouse and 2 children the method returns
     * and keeps the current mode. With a spouse and fewer children the target is child mode, so 1
     * spouse and 0 children switches from spouse to child. The form is rebuilt only when the mode
     * actually changes, which keeps any typed input otherwise.
     */
    private void autoSelectMode() {
        boolean hasSpouse = countSpouses() >= 1;
        boolean childrenFull = countChildren() >= 2;
        boolean shouldSpouseMode = false;

        if (!hasSpouse) {
            shouldSpouseMode = true;
        } else if (childrenFull) {
            return;
        }

        if (shouldSpouseMode != spouseMode) {
            spouseMode = shouldSpouseMode;
            updateCardSelection(spouseMode);
            buildForm(spouseMode);
            bindForms();
            updateBottomTip();
        }
    }

    private void initDatePicker() {
        datePicker = DialogUtils.showTimePicker(mInstance, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int i, View view, EvaluaFamilyInfoTypeSelectBean.DataBean dataBean) {
                // Ignores picks with no data or no form selected. The value goes into
                // birthDateValues for submission, and the label is only displayed.
                if(dataBean==null || currentBirthForm==null) return;
                birthDateValues.put(currentBirthForm, dataBean.getDictValue());
                currentBirthForm.setBirthDateText(dataBean.getDictLabel());
            }

            @Override
            public void onBtnClick(View view) {
                if (view!=null) {
                    // The picker returns its data only for the finish button; every button then
                    // dismisses it.
                    if(view.getId() == R.id.tv_finish && datePicker != null) {
                        datePicker.returnData();
                    }
                }

                if (datePicker!=null){
                    datePicker.dismiss();
                }
            }
        });
    }

    private void showBirthDatePicker() {
        // Does nothing until a form's birth date row has been tapped, because the picker is
        // anchored on that form's birthDateRow.
        if (datePicker!=null && currentBirthForm!=null){
            datePicker.show(currentBirthForm.birthDateRow);
        }
    }

    private void buildForm(boolean singleMemberMode) {
        // Clears both form references and the stored dates, then creates only the form for the
        // current mode. The form not in use stays null.
        formBox.removeAllViews();
        spouseForm = null;
        childForm = null;
        birthDateValues.clear();

        if (singleMemberMode) {
            spouseForm = new FamilyMemberFormView(mInstance, 1, "填写配偶信息");
        } else {
            childForm = new FamilyMemberFormView(mInstance, 2, "填写子女信息");
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        formBox.addView(singleMemberMode ? spouseForm : childForm, layoutParams);
    }

    /**
     * Must run after every buildForm, because each rebuild creates a new form instance without a
     * click listener; the null form is skipped.
     */
    private void bindForms() {
        bindBirthClick(spouseForm);
        bindBirthClick(childForm);
    }

    private void bindBirthClick(FamilyMemberFormView form) {
        if (form == null) return;

        form.setOnBirthDateClickListener(formView -> {
            currentBirthForm = formView;
            showBirthDatePicker();
        });
    }
    private void setMode(boolean singleMemberMode) {
        // Selecting the mode already shown does nothing. Spouse mode is refused once an active
        // spouse exists, but child mode has no count check here. A switch rebuilds the form, which
        // discards typed input and the picked date.
        if (spouseMode == singleMemberMode) return;

        if (singleMemberMode && countSpouses() >= 1) {
            ToastHelper.showTipToast("您已添加配偶");
            return;
        }

        spouseMode = singleMemberMode;
        updateCardSelection(singleMemberMode);
        buildForm(singleMemberMode);
        bindForms();
        updateBottomTip();
    }

    private void updateCardSelection(boolean spouseSelected) {
        spouseCard.setRoleSelected(spouseSelected);
        childCard.setRoleSelected(!spouseSelected);
    }

    private void updateBottomTip() {
        if (spouseMode) {
            bottomTipText.setText("配偶须为异性，年满18岁且已注册示例课堂APP");
        } else {
            bottomTipText.setText("仅限添加2个子女，子女年龄须比父母小18岁以上");
        }
    }

    private void submitSpouseForm() {
        if (spouseForm == null) return;

        // Fields are checked in order (name, phone present, phone format), and the first failure
        // shows a toast and stops.
        String name = spouseForm.getInputText(spouseForm.nameEt);
        String phone = spouseForm.getInputText(spouseForm.phoneEt);

        if (TextUtils.isEmpty(name)) {
            ToastHelper.showTipToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTipToast("请输入手机号");
            return;
        }
        if (!PhoneUtils.isValidPhoneNumber(phone)) {
            ToastHelper.showTipToast("手机号格式不正确");
            return;
        }

        // A spouse is sent with identity 2, sex -1 and an empty birth date.
        addMember(2, name, phone, -1, "");
    }

    private void submitChildForm() {
        if (childForm == null) return;

        String name = childForm.getInputText(childForm.nameEt);

        if (TextUtils.isEmpty(name)) {
            ToastHelper.showTipToast("请输入姓名");
            return;
        }

        String phone = childForm.getInputText(childForm.phoneEt);
        // The child's phone may be empty, but a non-empty one must pass the same format check as
        // the spouse's.
        if (!TextUtils.isEmpty(phone) && !PhoneUtils.isValidPhoneNumber(phone)) {
            ToastHelper.showTipToast("手机号格式不正确");
            return;
        }

        // The birth date is read from birthDateValues, not from the form's displayed text, so only
        // a picker choice counts.
        if (TextUtils.isEmpty(birthDateValues.get(childForm))) {
            ToastHelper.showTipToast("请选择出生日期");
            return;
        }

        // Only getCurrSex() == 1 maps to 1; any other value, including no choice, is sent as 0.
        int sex = childForm.getCurrSex()==1? 1:0;

        // A child is sent with identity 3 and the stored date value.
        addMember(3, name, phone, sex, birthDateValues.get(childForm));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and nulling the picker makes the null checks in its callbacks and in
        // showBirthDatePicker skip it after teardown.
        if (datePicker != null) {
            datePicker.dismiss();
            datePicker = null;
        }
    }

}
