/*
 * Adds a family member, or with source "1" edits an existing child member, sending name, phone or
 * ID card, birth date, sex and child details through AddMemberPresenter. initView reads the intent
 * extras. initData then requests the family list, and rspListData builds the with-phone and
 * no-phone AddMemberAcFragment pages and applies the family identity. Form values are mirrored in
 * the AccountController singleton, which the fill methods, submit methods and exit prompt read,
 * and which is cleared after a successful save. The SMS code flow runs requestVerifyCode,
 * ResponseCallback, ResponseParseTask, a captcha dialog, requestCode and finally reqGetCodeData.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberChildTypeListBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.fragment.student.AddMemberAcFragment;
import com.pridavan.dyzx.interfaces.AddMembeChildTypeListView;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.EditFaimlyMemberView;
import com.pridavan.dyzx.interfaces.IAddFmipTextChangeLister;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.ILearnOptPlanSelectInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.IStudentGradeDictionView;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddFmBirthDateView;
import com.pridavan.dyzx.view.AddFmSexView;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.mine.CreateFamAddMemberView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

@Route(path = "/activity/createfamaddmemrac")
public class CreateFamilyAddMemberActivity extends BaseActivity implements AddMemberFrgView {
    /**
     * Generation number from the "generationNmb" extra, 0 when the extra is missing.
     * getGenerationName turns 1 to 4 into the title suffix and anything else into an empty one.
     */
    public int generation;
    /**
     * Identity code from the "familyIdentityNo" extra, "0" by default. Codes "1" to "8" pick the
     * default sex, the identity title and view.isSelectWife. Codes "7" and "8" also route the form
     * to the fragment pages instead of the activity's own fields.
     */
    public String familyIdentity;
    private CreateFamAddMemberView view;
    private AddMemberPresenter presenter;
    private ViewPageAdapter pageAdapter;
    /**
     * Holds the two AddMemberAcFragment pages once rspListData runs: index 0 is the with-phone
     * page and index 1 the no-phone page. fillFragmentInfo, onPageSelected and the time picker
     * index it directly, so they rely on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only when the family list loads with code 0 and at least one row. onExitRequested checks
     * its code to decide whether to offer the keep-or-discard prompt.
     */
    private FamilyMemberListBean memberListBean = null;
    /**
     * 60-second resend countdown built in initData, started by reqGetCodeData and cancelled in
     * onDestroy. It must exist before a code request succeeds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by ResponseParseTask, which skips the captcha dialog while this is true. The
     * countdown's onFinish sets it back to false.
     */
    boolean codeSent = false;//代表是否发送成功
    /**
     * Chooses the validation rules in submitAddMember and the request used: 0 calls
     * reqAddmemberData, 1 calls reqAddNophoneMemberData. It changes on the two tab text clicks
     * and whenever the pager changes page.
     */
    private int registerMode = 0;// 0手机号注册 1无手机号注册
    /**
     * Non-empty for an existing student. In that case loadChildTypes sends it instead of a mobile
     * or ID card, initData fetches child types at start, and submitEditMember uses it as the
     * record id.
     */
    public String studentId;
    /**
     * Filled only by fillCachedInfo, from AccountController, for the edit form.
     */
    private String phone, idCard, familyName;
    private String childType;
    private String childHeight;
    private String childWeight;
    private String childGrade;

    private TextView childTypeTv;
    private TextView childTypeExplainTv;
    private EditText heightEt;
    private EditText weightEt;
    private RelativeLayout gradeLayout;
    private TextView gradeTv;
    /**
     * Child type rows from the last loadChildTypes reply with code 200. showChildTypePicker maps
     * picker positions onto it, and fillCachedInfo looks up the cached type id in it.
     */
    private List<FamilyMemberChildTypeListBean.DataBean.RowsBean> childTypeList = null;
    private OptionsPickerView childTypePicker;
    /**
     * Last chosen child type row. Its id is also kept as childTypeTv's tag, which is the value
     * both submit methods read.
     */
    private FamilyMemberChildTypeListBean.DataBean.RowsBean selectedChildType = null;
    /**
     * Open grade dialog, kept so a repeat grade load refreshes its list instead of opening a
     * second one. It is cleared when its close icon is pressed.
     */
    private Dialog learnOptDialog = null;
    private String gradeLabel = null;
    /**
     * Birth date picker built once by initTimePicker; showPicker does nothing while this is null.
     */
    private TimePickerView evaluaPicker = null;
    /**
     * Set by showPicker. A value of 1 sends the picked date to the visible fragment page; any
     * other value sends it to this activity's own birth date field.
     */
    private int pickerType = 0;
    /**
     * Holds the picked item's dict value, while the visible text shows its label; empty means no
     * date chosen.
     */
    private String birthDate = null;
    /**
     * "-1" or empty means no sex chosen, and validation treats both the same; the sex buttons
     * write "0", "1" or "2". mIntent replaces the initial "-1" with the "studentSex" extra, which
     * is empty if absent.
     */
    private String sex = "-1";
    /**
     * From the "sourceAc" extra, "0" by default. "1" means editing: commit calls submitEditMember,
     * rspListData skips applyIdentitySelection, and the start-up child-type load fills the cached
     * edit form.
     */
    public String source;

    static {
        LoggerFactory.getLogger(CreateFamilyAddMemberActivity.class);
    }

    /**
     * Picker type 0 routes the selection to applyBirthDateDict, which updates this activity's
     * birth date field.
     */
    private void onBirthDateClick(View mView) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        showPicker(mView, 0);
    }

    /**
     * Fills sex, birth date and name from the student bound to the entered phone, fetched after a
     * code is sent; codes 200 and 0 count as success. Each value goes both to the view and to
     * AccountController so later reads of the cache agree. An empty sex becomes "-1" so parseInt
     * gets a number.
     */
    private void fillBoundMemberInfo(FamilyMemberBindInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getCode() == 200 || bean.getCode() == 0) {
            if (bean.getData() == null) {
                return;
            }
            String name = bean.getData().getStudentName();
            String birthDateValue = bean.getData().getBirthday();
            String sexValue = bean.getData().getStudentSex();
            String isAuth = bean.getData().getIsAuth();
            if (TextUtils.isEmpty(sexValue)) {
                sexValue = "-1";
            }
            view.sexLay.setSexLay(view.sexLay.manBtnLayout, view.sexLay.womanBtnLayout, Integer.parseInt(sexValue));
            sex = sexValue;
            AccountController.getInstance().setSex(sexValue);
            view.birthDateLay.birthDateCode.setText(birthDateValue);
            birthDate = birthDateValue;
            AccountController.getInstance().setBirthDate(birthDateValue);
            if (!TextUtils.isEmpty(name)) {
                view.etName.setText(name);
                AccountController.getInstance().setFamilyName(name);
            }
            // isAuth "1" locks the record. Hiding selectDate also makes showPicker return early,
            // and the sex buttons and name become read-only; any other value unlocks all three.
            if (!TextUtils.isEmpty(isAuth) && TextUtils.equals("1", isAuth)) {
                //禁用
                view.birthDateLay.selectDate.setVisibility(View.GONE);
                view.sexLay.setBtnClick(false);
                view.etName.setEnabled(false);
            } else {
                view.birthDateLay.selectDate.setVisibility(View.VISIBLE);
                view.sexLay.setBtnClick(true);
                view.etName.setEnabled(true);
            }
        }
    }

    /**
     * Codes "1", "3" and "5" fix sex to "0", and "2", "4" and "6" fix it to "1"; both groups lock
     * the sex buttons. Codes "7" and "8" unlock them and keep the extra's value. The sex and birth
     * date then shown and cached come from the fields, so for code "4" the screen shows sex 1
     * whatever the extra said.
     */
    private void applyIdentityDefaults() {
        if (!TextUtils.isEmpty(familyIdentity)) {
            switch (familyIdentity) {
                case "1":
                case "3":
                case "5": {
                    sex = "0";
                    view.sexLay.setBtnClick(false);
                    break;
                }
                case "2":
                case "4":
                case "6": {
                    sex = "1";
                    view.sexLay.setBtnClick(false);
                    break;
                }
                case "7":
                case "8":{
                    view.sexLay.setBtnClick(true);
                    break;
                }
            }
        }
        // An empty sex, as when the extra is missing, skips drawing and caching; "-1" is passed on
        // as -1.
        if (!TextUtils.isEmpty(sex)) {
            view.sexLay.setSexLay(view.sexLay.manBtnLayout, view.sexLay.womanBtnLayout, Integer.parseInt(sex));
            AccountController.getInstance().setSex(sex);
        }

        if (!TextUtils.isEmpty(birthDate)) {
            view.birthDateLay.birthDateCode.setText(birthDate);
            AccountController.getInstance().setBirthDate(birthDate);
        }
    }

    /**
     * 设置ViewPager的高度
     * @param height
     */
    private void setViewPagerHeight(int height) {
        try {
            // The height is 37.4% of the screen height plus the extra height, in pixels. For
            // example, a 2000 px screen and 300 extra give 748 + 300 = 1048.
            int totalHeight = (int) (ScreenUtils2.getScreenHeight(mInstance) * 0.374f) + height;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.viewPager.getLayoutParams();
            layoutParams.height = totalHeight;
            view.viewPager.setLayoutParams(layoutParams);
            view.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void refresh() {

    }

    /**
     * Package-private so ResponseParseTask can open it. Button 1 goes to the invite screen; other
     * buttons trigger nothing here.
     */
    final void showNotRegisteredDialog() {
        DialogUtils.showRegisterHintDialog(mInstance, "您想添加的家人还没有注册账号，请先邀请对方注册哦~", new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                if (i == 1) {
                    openInviteFriends();
                }
            }
        });
    }

    /**
     * Used for code 202201 from either add request. An empty server message falls back to the
     * built-in text, and button 1 opens account settings.
     */
    private void showIncompleteProfileDialog(String message) {
        String content = TextUtils.isEmpty(message) ? "该成员资料不完善，请先完善资料" : message;
        DialogUtils.showDialog(mInstance, "提示", content, "取消", "去完善", new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (i == 1) {
                    openAccountSettings();
                }
            }
        });
    }

    /**
     * Public accessors for the birth date and sex the submit methods read. Setting them updates
     * neither AccountController nor the visible views.
     */
    public void setBirthDate2(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate2() {
        return this.birthDate;
    }

    public void setSex2(String sex) {
        this.sex = sex;
    }

    public String getSex2() {
        return this.sex;
    }

    /**
     * pickerType is stored before the guards, so it changes even when nothing opens. For an
     * AddFmBirthDateView whose selectDate is GONE, as set by fillBoundMemberInfo for a verified
     * member, the date is locked and the picker stays closed.
     */
    public void showPicker(View v, int i) {
        if (v == null) {
            return;
        }
        this.pickerType = i;
        TextView selectDate = null;
        if (v instanceof AddFmBirthDateView) {
            selectDate = ((AddFmBirthDateView) v).selectDate;
        }
        if (null != selectDate) {
            if (selectDate.getVisibility() == View.GONE) {
                return;
            }
        }
        if (null == evaluaPicker) {
            return;
        }
        //时间选择器
        evaluaPicker.show(v);
    }

    /**拨打客服电话*/
    public void dialCustomerService() {
        // ACTION_DIAL only fills in the dialer with the cached service number; the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openInviteFriends() {
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitefriends", "0");
    }

    private void openAccountSettings() {
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/setac", "0");
    }

    /**
     * Reads the launch extras. With no intent or no extras, every field keeps its declared
     * default, so sex stays "-1" and source stays null. Missing keys give familyIdentity "0",
     * generation 0, studentId "", source "0", and an empty birth date and sex. The birth date and
     * sex are cached at once so AccountController matches the fields.
     */
    private void mIntent() {
        Intent intentE = getIntent();
        if (null == intentE) {
            return;
        }
        Bundle mBundle = intentE.getExtras();
        if (null == mBundle) {
            return;
        }
        familyIdentity = mBundle.getString("familyIdentityNo", "0");
        generation = mBundle.getInt("generationNmb");
        studentId = mBundle.getString("studentId", "");
        source = mBundle.getString("sourceAc", "0");
        birthDate = mBundle.getString("studentBirthDate", "");
        sex = mBundle.getString("studentSex", "");
        AccountController.getInstance().setBirthDate(birthDate);
        AccountController.getInstance().setSex(sex);
    }

    private void onSendCodeClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The parameter shadows the field, hence this.view. Only emptiness and a minimum of 11
        // characters are checked here; fuller validation happens in submitAddMember.
        String phoneText = this.view.etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneText)) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
            return;
        }
        if (phoneText.length() < 11) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
            return;
        }
        requestVerifyCode(phoneText);
    }

    /**
     * Same result as swiping to page 1. setCurrentItem also fires onPageSelected when the page
     * actually changes, which sets registerMode again and refills the no-phone page.
     */
    private void onNoPhoneTabClick(View view) {
        registerMode = 1;
        this.view.viewPager.setCurrentItem(1);
        this.view.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
        this.view.ismobileText.setTextColor(0xFF666666);
        this.view.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
        this.view.nomobileText.setTextColor(0xFFFFFFFF);
    }

    /**
     * Without a studentId the list depends on the phone or ID card entered, so it is fetched on
     * every click. With one, a loaded non-empty list is reused. loadChildTypes hides the loading
     * indicator on every path.
     */
    private void onChildTypeClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (TextUtils.isEmpty(studentId)) {
            LoadingUtils.showLoading(mInstance);
            loadChildTypes(1);
        } else {
            if (childTypeList == null || childTypeList.size() == 0) {
                LoadingUtils.showLoading(mInstance);
                loadChildTypes(1);
            } else {
                showChildTypePicker();
            }
        }
    }

    /**
     * No caching: the grade dictionary is requested on each click.
     */
    private void onGradeClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        loadGradeDictionary();
    }

    private void onCommitClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // source "1" means the screen edits an existing child, so commit goes to the edit request.
        if (TextUtils.equals("1", source)) {
            submitEditMember();
        } else {
            submitAddMember();
        }
    }

    private void onChildTypeExplainClick(View v) {
        // Opens the child type explanation route; nothing on this screen changes.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/childtypeexplainac", "0");
    }

    /**
     * The keep-or-discard prompt appears only after a successful family list load, outside edit
     * mode, and when at least one cached field is non-empty. Edit mode closes and then clears the
     * cache; if the list never loaded, the page closes without touching the cache. In add mode the
     * phone code is cleared first, so it is not kept past this exit.
     */
    private void onExitRequested() {
        if (memberListBean != null && (memberListBean.getCode() == 0 || memberListBean.getCode() == 200)) {
            if (TextUtils.equals("1", source)) {
                closePage();
                clearFamilyCache();
            } else {
                AccountController.getInstance().setFamilyPhoneCode("");
                String familyName = AccountController.getInstance().getFamilyName();
                String familyPhone = AccountController.getInstance().getFamilyPhone();
                String familyIdCard = AccountController.getInstance().getFamilyIdCard();
                String birthDate = AccountController.getInstance().getBirthDate();
                String sex = AccountController.getInstance().getSex();
                String childWeight = AccountController.getInstance().getFamilyChildWeight();
                String childHeight = AccountController.getInstance().getFamilyChildHeight();
                String childType = AccountController.getInstance().getFamilyChildType();
                String childGrade = AccountController.getInstance().getFamilyChildGrade();
                // isEmpty is called directly, so every cached getter must return a non-null
                // string.
                if (familyName.isEmpty()
                        && familyPhone.isEmpty()
                        && familyIdCard.isEmpty()
                        && birthDate.isEmpty()
                        && sex.isEmpty()
                        && childWeight.isEmpty()
                        && childHeight.isEmpty()
                        && childType.isEmpty()
                        && childGrade.isEmpty()) {
                    closePage();
                } else {
                    DialogUtils.showTwoButtonDialog(mInstance, "", getString(R.string.save_circle_edit), getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            // Button 0 clears the cached values before closing; the other button
                            // closes and leaves them in AccountController.
                            if (i == 0) {
                                clearFamilyCache();
                                closePage();
                            } else {
                                closePage();
                            }
                        }
                    });
                }
            }
        } else {
            closePage();
        }
    }

    /**
     * Resets all ten cached form values, phone code included, to empty strings. The child
     * edit-info flag set by reqAddmemberData is left alone.
     */
    private void clearFamilyCache() {
        AccountController.getInstance().setFamilyName("");
        AccountController.getInstance().setFamilyPhone("");
        AccountController.getInstance().setFamilyPhoneCode("");
        AccountController.getInstance().setFamilyIdCard("");
        AccountController.getInstance().setFamilyChildWeight("");
        AccountController.getInstance().setFamilyChildHeight("");
        AccountController.getInstance().setFamilyChildType("");
        AccountController.getInstance().setFamilyChildGrade("");
        AccountController.getInstance().setBirthDate("");
        AccountController.getInstance().setSex("");
    }

    private void closePage() {
        finish();
    }

    /**
     * 用缓存的家人信息填充表单，并禁止编辑姓名、手机号和身份证号
     * @param title
     */
    private void fillCachedInfo(String title) {
        // Runs from the edit-mode child type load, after childTypeList is set, so the cached type
        // id can be matched below. It copies every cached value into the fields the edit request
        // reads.
        phone = AccountController.getInstance().getFamilyPhone();
        idCard = AccountController.getInstance().getFamilyIdCard();
        familyName = AccountController.getInstance().getFamilyName();
        childType = AccountController.getInstance().getFamilyChildType();
        childHeight = AccountController.getInstance().getFamilyChildHeight();
        childWeight = AccountController.getInstance().getFamilyChildWeight();
        childGrade = AccountController.getInstance().getFamilyChildGrade();
        birthDate = AccountController.getInstance().getBirthDate();
        sex = AccountController.getInstance().getSex();
        // Edit mode shows the info layout, hides the basic and code sections and removes the row
        // backgrounds.
        view.llBasicng.setVisibility(View.GONE);
        view.layoutinfo.setVisibility(View.VISIBLE);
        view.layoutCode.setVisibility(View.GONE);
        view.codeLayout.setVisibility(View.GONE);
        view.layoutPhone.setVisibility(View.VISIBLE);
        view.layoutPhone.setBackground(null);
        view.layoutCode.setBackground(null);
        // A cached phone starting with "800" shows the code row instead of the phone row.
        if (!TextUtils.isEmpty(phone) && TextUtils.equals(phone.substring(0, 3), "800")) {
            view.layoutCode.setVisibility(View.VISIBLE);
            view.layoutPhone.setVisibility(View.GONE);
        }
        view.etName.setText(familyName);
        view.etPhone.setText(phone);
        view.etCode.setText(idCard);
        // If no row matches the cached id, selectedChildType keeps whatever it held before.
        if (childTypeList != null && childTypeList.size() > 0) {
            for (FamilyMemberChildTypeListBean.DataBean.RowsBean rowsBean : childTypeList) {
                if (TextUtils.equals(rowsBean.getId(), childType)) {
                    selectedChildType = rowsBean;
                    break;
                }
            }
        }
        if (selectedChildType != null) {
            childTypeTv.setText(selectedChildType.getAgePattern());
            childTypeTv.setTag(selectedChildType.getId());
        }
        heightEt.setText(childHeight);
        weightEt.setText(childWeight);
        gradeTv.setText(childGrade);
        view.etName.setEnabled(false);
        view.etPhone.setEnabled(false);
        view.etCode.setEnabled(false);
        view.identityTv.setText(title);
        view.identityTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
    }

    /**
     * Maps codes "1" to "8" to the relation label shown as the identity title, and any other code
     * to ""; for example, "5" gives "爸爸". relation must be non-null, as equals is called on it.
     */
    private String getRelationName(String relation) {
        return relation.equals("1") ? "爷爷" :
                relation.equals("2") ? "奶奶" :
                relation.equals("3") ? "外公" :
                relation.equals("4") ? "外婆" :
                relation.equals("5") ? "爸爸" :
                relation.equals("6") ? "妈妈" :
                relation.equals("7") ? "孩子" :
                relation.equals("8") ? "孙子" : "";
    }

    /**
     * Edit request for an existing child; unlike submitAddMember, no field checks are done here.
     * An empty birth date or unset sex falls back to the cached value. Only code 200 counts as
     * success: it shows the message, posts FamilyAddMemberEvent, clears the cache and closes.
     * Other codes show the message, with a dial option when it mentions "联系客服". An error reply
     * without a message shows the network-check text.
     */
    private void submitEditMember() {
        if (presenter == null) {
            return;
        }
        // The type sent is the row id kept as the tag, or empty when nothing was picked.
        String type = childTypeTv.getTag() == null ? "" : childTypeTv.getTag().toString();
        String height = heightEt.getText().toString();
        String weight = weightEt.getText().toString();
        String grade = gradeTv.getText().toString();
  
        String birthdayText = birthDate;
        String sexValue = sex;
        if (TextUtils.isEmpty(birthdayText)) {
            birthdayText = AccountController.getInstance().getBirthDate();
        }
        if (TextUtils.isEmpty(sexValue) || TextUtils.equals("-1", sexValue)) {
            sexValue = AccountController.getInstance().getSex();
        }
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals("-99", type)) {
                type = "";
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", studentId);
        map.put("studentDevelopType", type);
        map.put("studentHeight", height);
        map.put("studentWeight", weight);
        map.put("grade", grade);
        map.put("birthday", birthdayText);
        map.put("studentSex", sexValue);
        LoadingUtils.showLoading(mInstance);
        // The result handler is passed in directly, so this reply does not go through the
        // AddMemberFrgView callbacks.
        presenter.reqEditmemberData(map, new EditFaimlyMemberView() {
            @Override
            public void rspEditmemberData(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", baseBean.getMsg(), "确定",null);
                    EventBus.getDefault().post(new FamilyAddMemberEvent(true));
                    clearFamilyCache();
                    closePage();
                } else {
                    String msg = "";
                    if (!TextUtils.isEmpty(baseBean.getMsg())) {
                        msg = baseBean.getMsg();
                    }
                    if (msg.contains("联系客服")) {
                        DialogUtils.showDialogWithTitleOption(mInstance, "", msg, "取消", "联系客服", false, new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (ActivityStack.isRapidClick()) {
                                    return;
                                }
                                if (i == 1) {
                                    dialCustomerService();
                                }
                            }
                        });
                    } else {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", baseBean.getMsg(), "确定", null);
                    }
                }
            }

            @Override
            public void rspError(int code, String msg) {
                String message = "请检查您的网络是否正常";
                if (!TextUtils.isEmpty(msg)) {
                    message = msg;
                }
                LoadingUtils.hideLoading();
                DialogUtils.showHighlightedDialog(mInstance, "提示", message, "确定", null);
            }
        });
    }

    /**
     * Adds a member after local checks in this order: identity chosen, then name. For registerMode
     * 0 it then checks that the phone is present, the phone is valid and the code is present.
     * Birth date and sex are checked last. The first failure shows a toast and stops. For
     * identities "7" and "8" the inputs come from AccountController, since fillFragmentInfo hides
     * the activity's own fields for those. The reply arrives in reqAddmemberData or
     * reqAddNophoneMemberData, chosen by registerMode.
     */
    private void submitAddMember() {
        if (presenter == null) {
            return;
        }
        String etName = view.etName.getText().toString();
        String etPhone = view.etPhone.getText().toString();
        // Upper-cased so an ID card ending in a lower-case x is sent with X.
        String etCode = view.etCode.getText().toString().toUpperCase();
        String editcode = view.editcode.getText().toString();
  
        String birthdayText = birthDate;
        String sexValue = sex;
        if (TextUtils.equals("7", familyIdentity)
                || TextUtils.equals("8", familyIdentity)) {
            //孩子，孙子
            etName = AccountController.getInstance().getFamilyName();
            etPhone = AccountController.getInstance().getFamilyPhone();
            etCode = AccountController.getInstance().getFamilyIdCard();
            editcode = AccountController.getInstance().getFamilyPhoneCode();
            if (TextUtils.isEmpty(birthdayText)) {
                birthdayText = AccountController.getInstance().getBirthDate();
            }
            if (TextUtils.isEmpty(sexValue) || TextUtils.equals("-1", sexValue)) {
                sexValue = AccountController.getInstance().getSex();
            }
        }
        String type = childTypeTv.getTag() == null ? "" : childTypeTv.getTag().toString();
        String height = heightEt.getText().toString();
        String weight = weightEt.getText().toString();
        String grade = gradeTv.getText().toString();

        // -1 means no identity; applyIdentitySelection sets 1 to 8 from the familyIdentity code.
        if (view.isSelectWife == -1) {
            ToastHelper.showTipToast("请选择家庭身份");
            return;
        }
        if (etName == null || etName.isEmpty()) {
            ToastHelper.showTipToast("请输入姓名");
            return;
        }
        if (registerMode == 0) {
            if (etPhone == null || etPhone.isEmpty()) {
                ToastHelper.showTipToast("请输入手机号");
                return;
            }
            if (!PhoneUtils.isValidPhoneNumber(etPhone)) {
                ToastHelper.showTipToast("手机号码不正确");
                return;
            }
            if (editcode == null || editcode.isEmpty()) {
                ToastHelper.showTipToast("验证码不能为空");
                return;
            }
        }
        if (registerMode == 0) {
        } else {
            if (registerMode == 1) {
                int isPhone = view.isPhone;
            }
        }
        // The birth date and sex checks apply in both register modes.
        if (TextUtils.isEmpty(birthdayText)) {
            ToastHelper.showTipToast("请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(sexValue) || TextUtils.equals("-1", sexValue)) {
            ToastHelper.showTipToast("请选择性别");
            return;
        }
        // A "-99" tag is replaced with an empty value before sending, here and in the edit
        // request.
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals("-99", type)) {
                type = "";
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", CacheStore.getUserInfo().getFamilyId());
        map.put("name", etName);
        map.put("mobile", etPhone);
        // familyRelation and familyIdentity both carry the same isSelectWife number.
        map.put("familyRelation", view.isSelectWife + "");
        map.put("mobileCode", editcode);
        map.put("familyIdentity", view.isSelectWife + "");
        map.put("birthday", birthdayText);
        map.put("studentSex", sexValue);
        // idCard is left out of the request entirely when empty.
        if (!TextUtils.isEmpty(etCode)) {
            map.put("idCard", etCode);
        }
        // Child details are sent only for identity 7, not for 8, even though both use the fragment
        // pages.
        if (view.isSelectWife == 7) {
            map.put("studentDevelopType", type);
            map.put("studentHeight", height);
            map.put("studentWeight", weight);
            map.put("grade", grade);
        }
        if (registerMode == 0) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqAddmemberData(map);
        } else {
            LoadingUtils.showLoading(mInstance);
            presenter.reqAddNophoneMemberData(map);
        }
    }


    /**
     * Runs from rspListData because the "7" and "8" branches write into the fragment pages built
     * there. Each code "1" to "8" sets the matching isSelectWife number. Codes "1" to "6" fill the
     * activity form, and "7" and "8" fill the pages. Any other code, such as the default "0",
     * leaves isSelectWife as it was.
     */
    private void applyIdentitySelection() {
        if (!TextUtils.isEmpty(familyIdentity)) {
            switch (familyIdentity) {
                case "1": {
                    view.isSelectWife = 1;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "2": {
                    view.isSelectWife = 2;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "3": {
                    view.isSelectWife = 3;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "4": {
                    view.isSelectWife = 4;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "5": {
                    view.isSelectWife = 5;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "6": {
                    view.isSelectWife = 6;
                    fillFamilyInfoForm(getRelationName(familyIdentity));
                    break;
                }
                case "7": {
                    view.isSelectWife = 7;
                    fillFragmentInfo(getRelationName(familyIdentity));
                    break;
                }
                case "8": {
                    view.isSelectWife = 8;
                    fillFragmentInfo(getRelationName(familyIdentity));
                    break;
                }
            }
        }
    }
    /**
     * Copies the cached name, phone, ID card, birth date and sex into the activity form and shows
     * its info layout; an empty sex draws as -1. Unlike fillFragmentInfo, it does not copy the
     * birth date and sex into the fields the submit methods read.
     */
    private void fillFamilyInfoForm(String title) {
        String familyName = AccountController.getInstance().getFamilyName();
        String familyPhone = AccountController.getInstance().getFamilyPhone();
        String familyIdCard = AccountController.getInstance().getFamilyIdCard();
        String birthDate = AccountController.getInstance().getBirthDate();
        String sex = AccountController.getInstance().getSex();
        int sexValue = -1;
        if (!TextUtils.isEmpty(sex)) {
            sexValue = Integer.parseInt(sex);
        }
        view.etName.setText(familyName);
        view.etPhone.setText(familyPhone);
        view.etCode.setText(familyIdCard);
        view.birthDateLay.birthDateCode.setText(birthDate);
        view.sexLay.setSexLay(view.sexLay.manBtnLayout, view.sexLay.womanBtnLayout, sexValue);
        view.identityTv.setText(title);
        view.identityTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        view.llBasicng.setVisibility(View.GONE);
        view.layoutinfo.setVisibility(View.VISIBLE);
    }
    /**
     * Copies the cached values into both pages, leaving the phone out of the no-phone page, and
     * into this activity's birth date and sex fields. Any exception while filling is logged, and
     * the title and layout switch below still run.
     */
    private void fillFragmentInfo(String title) {
        try {
            String familyName = AccountController.getInstance().getFamilyName();
            String familyPhone = AccountController.getInstance().getFamilyPhone();
            String familyIdCard = AccountController.getInstance().getFamilyIdCard();
            String birthDate = AccountController.getInstance().getBirthDate();
            String sex = AccountController.getInstance().getSex();
            int sexValue = -1;
            if (!TextUtils.isEmpty(sex)) {
                sexValue = Integer.parseInt(sex);
            }
            this.birthDate = birthDate;
            this.sex = sex;

            AddMemberAcFragment hasPhone = (AddMemberAcFragment) fragments.get(0);
            AddMemberAcFragment noPhone = (AddMemberAcFragment) fragments.get(1);

            hasPhone.nameEdit.setText(familyName);
            hasPhone.phoneEdit.setText(familyPhone);
            hasPhone.idCardEdit.setText(familyIdCard);
            hasPhone.birthDateView.birthDateCode.setText(birthDate);
            hasPhone.sexView.setSexLay(hasPhone.sexView.manBtnLayout, hasPhone.sexView.womanBtnLayout, sexValue);

            noPhone.nameEdit.setText(familyName);
            noPhone.idCardEdit.setText(familyIdCard);
            noPhone.birthDateView.birthDateCode.setText(birthDate);
            noPhone.sexView.setSexLay(noPhone.sexView.manBtnLayout, noPhone.sexView.womanBtnLayout, sexValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.identityTv.setText(title);
        view.identityTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        view.llBasicng.setVisibility(View.VISIBLE);
        view.layoutinfo.setVisibility(View.GONE);
    }






    /**
     * Checks the phone before any code is sent. The phone and type "5" go encrypted to
     * checkPhoneUrl, and ResponseCallback then opens either the captcha dialog or the
     * not-registered dialog.
     */
    private void requestVerifyCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "5");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkPhoneUrl);
        request.postEncrypted(params, new ResponseCallback(this, phone));
    }

    /**
     * 获取筛选后的类型列表
     *
     * @param needShow 0不需要打开列表，
     *                 1需要展开列表窗口
     */
    private void loadChildTypes(int needShow) {
        // Callers show the loading indicator first; every path here hides it. An existing student
        // is looked up by studentId. Otherwise registerMode 0 needs a cached phone of at least 11
        // characters, and mode 1 needs a cached ID card that passes IdCardUtils; each failure ends
        // in a toast.
        HashMap<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(studentId)) {
            if (registerMode == 0) {
                //手机号
                String mobile = AccountController.getInstance().getFamilyPhone();
                if (!TextUtils.isEmpty(mobile)) {
                    if (mobile.length() < 11) {
                        LoadingUtils.hideLoading();
                        ToastHelper.showTipToast("请先输入手机号");
                        return;
                    }
                } else {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast("请先输入手机号");
                    return;
                }
                params.put("mobile", mobile);
                params.put("idCard", "");
            } else if (registerMode == 1) {
                //身份证号
                String idCard = AccountController.getInstance().getFamilyIdCard();
                if (TextUtils.isEmpty(idCard)) {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast("请先输入身份证号");
                    return;
                }
                boolean isIdCardOk = IdCardUtils.isValidIdCard(idCard);
                if (!isIdCardOk) {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast("身份证格式有误");
                    return;
                }
                params.put("mobile", "");
                params.put("idCard", idCard);
            }
        } else {
            params.put("studentId", studentId);
        }
        presenter.getChildTypeListData(params, new AddMembeChildTypeListView() {
            @Override
            public void rspChildTypeListData(FamilyMemberChildTypeListBean bean) {
                LoadingUtils.hideLoading();
                if (bean == null) {
                    ToastHelper.showTipToast("获得类型失败");
                    return;
                }
                // 2002 asks for real-name verification and 2003 offers the invite dialog; both
                // stop here.
                if (bean.getCode() == 2002) {
                    DialogUtils.showHighlightedDialog(mInstance, "","该学员未实名认证，请先实名认证", "确定",null);
                    return;
                }
                if (bean.getCode() == 2003) {
                    showNotRegisteredDialog();
                    return;
                }
                // Only 200 counts as success here; any other code, 0 included, shows the server
                // message or a default. A missing or empty list shows the no-data dialog.
                if (bean.getCode() == 200) {
                    if (bean.getData() == null) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无类型数据", "确定",null);
                        return;
                    }
                    childTypeList = bean.getData().getChildAgeTypeList();
                    if (childTypeList == null) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无类型数据", "确定",null);
                        return;
                    }
                    if (childTypeList.size() == 0) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无类型数据", "确定",null);
                        return;
                    }
                    // needShow 1 opens the picker. With 0, edit mode marks identity 7 and fills
                    // the cached edit form.
                    if (needShow == 1) {
                        showChildTypePicker();
                    } else {
                        if (TextUtils.equals("1", source)) {
                            view.isSelectWife = 7;
                            fillCachedInfo(getRelationName(familyIdentity));
                        }
                    }
                } else {
                    String msg = "获得类型失败";
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        msg = bean.getMsg();
                    }
                    DialogUtils.showHighlightedDialog(mInstance, "提示", msg, "确定",null);
                }
            }

            @Override
            public void rspError(int code, String msg) {
                LoadingUtils.hideLoading();
                DialogUtils.showHighlightedDialog(mInstance, "提示", msg, "确定",null);
            }
        });
    }

    /**
     * Builds a new picker each call from the current list. It opens at the index of
     * selectedChildType, or at 0 when none matches; with three rows and the second chosen, it
     * opens at 1. The pick sets the label text and keeps the row id as the tag. childTypeList must
     * be non-null here.
     */
    private void showChildTypePicker() {
        List<String> ageLabels = new ArrayList<>();
        int initial = 0;
        for (int i = 0; i < childTypeList.size(); i++) {
            ageLabels.add(childTypeList.get(i).getAgePattern());
            if (selectedChildType != null) {
                if (TextUtils.equals(childTypeList.get(i).getId(), selectedChildType.getId())) {
                    initial = i;
                }
            }
        }
        childTypePicker = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (childTypeList == null || ageLabels.size() <= 0) {
                    return;
                }
                // options1 indexes the list captured when the picker was built.
                selectedChildType = childTypeList.get(options1);
                childTypeTv.setText(ageLabels.get(options1));
                childTypeTv.setTag(selectedChildType.getId());
            }
        })
                .setTitleText("孩子类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        childTypePicker.setSelectOptions(initial);
        childTypePicker.setPicker(ageLabels);
        childTypePicker.show();
    }

    /**
     * 获取服务器上年级的字典
     */
    private void loadGradeDictionary() {
        // Only a reply with code 200 or 0 and non-null data opens the picker. Other replies and
        // errors just hide the loading indicator.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictionType", "student_grade");
        presenter.getStudentGradeData(map, new IStudentGradeDictionView() {
            @Override
            public void rspGradeDictionDataSuccess(LearnPlanDictionInfoBean baseBean) {
                LoadingUtils.hideLoading();
                // && binds tighter, so this is null || (code is neither 200 nor 0); a reply with
                // code 0 passes.
                if (baseBean == null || baseBean.getCode() != 200 && baseBean.getCode() != 0) {
                    return;
                }
                if (baseBean.getData() == null) {
                    return;
                }
                showGradePicker("选择年级", baseBean);
            }

            @Override
            public void rspGradeDictionDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 显示年级Dialog
     * @param baseBean
     */
    private void showGradePicker(String title, LearnPlanDictionInfoBean baseBean) {
        // If the grade dialog is already showing, its list is replaced and nothing new opens. An
        // exception while doing so is logged, and a new dialog is built instead.
        try {
            if (learnOptDialog != null && learnOptDialog.isShowing()) {
                RecyclerView rv = learnOptDialog.getWindow().getDecorView().findViewById(R.id.evalua_code_type_list_rv);
                LearnOptPlanTypeListAdapter adapter = (LearnOptPlanTypeListAdapter) rv.getAdapter();
                adapter.setList(baseBean.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The dialog receives the dictionary through the bundle key "lpdiBean".
        bundle.putSerializable("lpdiBean", baseBean);
        learnOptDialog = DialogUtils.showOptPlanTypeDialog(mInstance,
                title,
                bundle,
                new ILearnOptPlanSelectInfoTypeClickListener() {
                    @Override
                    public void onAdapterItemClick(int position, View mView, LearnPlanDictionInfoBean.DataBean item) {
                        // The label is what the submit methods send, as gradeTv's text; the dict
                        // value is only kept as its tag.
                        gradeLabel = item.getDictLabel();
                        gradeTv.setText(gradeLabel);
                        gradeTv.setTag(item.getDictValue());
                    }

                    @Override
                    public void onBtnClick(View mView) {
                        if (mView.getId() == R.id.evalua_code_type_list_close_iv) {
                            if (learnOptDialog != null) {
                                // Dropping the reference makes the next grade load open a fresh
                                // dialog.
                                learnOptDialog = null;
                            }
                        }
                    }
                });
    }
    /**
     * Package-private so ResendCodeClickListener can call it with the captcha token and code; the
     * reply arrives in reqGetCodeData. Nothing is sent while the presenter is null.
     */
    final void requestCode(String phone, String token, String captcha) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqGetCodeData(phone, token, captcha);
        }
    }
    /**
     * 获取家人列表信息
     */
    private void loadFamilyMembers() {
        // Asks for page 1 with up to 99 members of the user's family. rspListData then builds the
        // pages, so no pages exist until this succeeds.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", 1);
            params.put("pageSize", 99);
            params.put("familyId", CacheStore.getUserInfo().getFamilyId());
            presenter.getListData(params);
        }
    }
    /**
     * Reply to the with-phone add request. Code 0 is success: it toasts, marks child edit info in
     * AccountController, posts FamilyAddMemberEvent, clears the cache and closes. Code 202201
     * opens the incomplete-profile dialog. A message containing "联系客服" offers to dial the service
     * number; anything else shows the message.
     */
    @Override
    public void reqAddmemberData(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {//成功
            ToastHelper.showTipToast(baseBean.getMsg());
            AccountController.getInstance().setFamilyChildEditInfo(true);
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            clearFamilyCache();
            closePage();
        } else {
            String msg = "";
            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                msg = baseBean.getMsg();
            }
            if (baseBean.getCode() == 202201) {
                showIncompleteProfileDialog(msg);
                return;
            }
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(mInstance, "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (i == 1) {
                            dialCustomerService();
                        }
                    }
                });
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", baseBean.getMsg(), "确定", null);
            }
        }
    }

    /**
     * Same handling as reqAddmemberData, except that success does not set the child edit-info
     * flag.
     */
    @Override
    public void reqAddNophoneMemberData(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {//成功
            ToastHelper.showTipToast(baseBean.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            clearFamilyCache();
            closePage();
        } else {
            String msg = "";
            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                msg = baseBean.getMsg();
            }
            if (baseBean.getCode() == 202201) {
                showIncompleteProfileDialog(msg);
                return;
            }
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(mInstance, "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (i == 1) {
                            dialCustomerService();
                        }
                    }
                });
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", baseBean.getMsg(), "确定", null);
            }
        }
    }

    /**
     * Code 0 means the SMS code went out. codeSent then blocks further captcha dialogs and the
     * countdown starts. For an 11-character phone, the bound student info is also requested and
     * answered in rspBindMemberInfoData. The server message is toasted for each reply.
     */
    @Override
    public void reqGetCodeData(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            codeSent = true;
            countDownTimer.start();
            String phone = view.etPhone.getText().toString();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                Map<String, Object> data = new HashMap<>();
                data.put("mobile", phone);
                presenter.getBoundStudentInfo(data, this);
            }
        }
        if (baseBean != null) {
            ToastHelper.showTipToast(baseBean.getMsg());
        }
    }

    @Override
    public void rspBindMemberInfoData(FamilyMemberBindInfoBean baseBean) {
        fillBoundMemberInfo(baseBean);
    }

    /**
     * Continues only for code 0 with at least one row; otherwise it just hides the loading
     * indicator. Page 0, built with 1, is the with-phone page, and page 1, built with 0, is the
     * no-phone page, matching the indexes used elsewhere.
     */
    @Override
    public void rspListData(FamilyMemberListBean baseBean) {
        LoadingUtils.hideLoading();
        if (baseBean.getCode() != 0) {
            return;
        }
        if (baseBean.getData() == null) {
            return;
        }
        if (baseBean.getData().getRows() == null) {
            return;
        }
        if (baseBean.getData().getRows().size() <= 0) {
            return;
        }
        view.baseBean = baseBean;
        memberListBean = baseBean;
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("有手机号");
        tabTitles.add("无手机号");
        AddMemberAcFragment fragment_1 = new AddMemberAcFragment(1, baseBean, familyIdentity);
        AddMemberAcFragment fragment_2 = new AddMemberAcFragment(0, baseBean, familyIdentity);
        fragments.add(fragment_1);
        fragments.add(fragment_2);
        pageAdapter = new ViewPageAdapter(
                getSupportFragmentManager(),
                fragments
        ) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        view.viewPager.setAdapter(pageAdapter);
        //设置预加载的数量
        view.viewPager.setOffscreenPageLimit(4);
        //绑定到TabLayout
        view.tabLayout.setupWithViewPager(view.viewPager);
        // Child 1 of the first tab's view is taken to be its TextView. It is drawn bold at 18sp as
        // the default selection.
        TextView tabTextView = (TextView) view.tabLayout.getTabAt(0).view.getChildAt(1);
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //默认选中，粗体
        ScreenUtils2.identityPx(mInstance, 18);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Edit mode skips this; its form is filled from the child-type load instead.
        if (!TextUtils.equals("1", source)) {
            applyIdentitySelection();
        }
    }

    @Override
    public void rspListError(int code, String msg) {
        // An empty message is replaced by the network-check text.
        String message = "请检查您的网络是否正常";
        if (!TextUtils.isEmpty(msg)) {
            message = msg;
        }
        LoadingUtils.hideLoading();
        DialogUtils.showHighlightedDialog(mInstance, "提示", message, "确定", null);
    }

    @Override
    public void reqFamilyStatusData(AddFamilyInfo addFamilyInfo) {

    }

    @Override
    public void rspDataError(int code, String msg) {

    }



    /**
     * 1 to 4 map to the generation labels and anything else to "", so a missing extra gives the
     * title "添加家庭成员-".
     */
    private String getGenerationName(int gen) {
        return gen == 1 ? "祖辈" : gen == 2 ? "父母辈" : gen == 3 ?
                "子辈" : gen == 4 ? "孙辈" : "";
    }

    /**
     * The presenter is created once and given this activity as its view; a new layout view is
     * built on every call.
     */
    @Override
    public View getLayoutView() {
        if (presenter == null) {
            presenter = new AddMemberPresenter(mInstance);
            presenter.setView(this);
        }
        view = new CreateFamAddMemberView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        // Needs generation and studentId from mIntent, so initView must run first.
        view.titleTv.setText("添加家庭成员" + "-" + getGenerationName(generation));
        //读秒
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.sendText.setText((millisUntilFinished / 1000) + "s后重发");
            }

            @Override
            public void onFinish() {
                codeSent = false;
                view.sendText.setText(getString(R.string.login_input_send_code));
            }
        };
        // Child types load here only for an existing student, without opening the picker; in edit
        // mode the reply fills the form.
        loadFamilyMembers();
        if (!TextUtils.isEmpty(studentId)) {
            loadChildTypes(0);
        }
        setViewPagerHeight(TrackingCodes.dpInPixels.get(2));
        initTimePicker();
        // Runs after the extras are read, so the identity-based sex rule wins over the extra.
        applyIdentityDefaults();
    }

    @Override
    public void initListeners() {
        // The back arrow goes through the same exit prompt as the system back key.
        view.callBackIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            onExitRequested();
        });
        view.sendText.setOnClickListener(this::onSendCodeClick);
        // Mirror of onNoPhoneTabClick for page 0, setting registerMode to 0.
        view.ismobileText.setOnClickListener(mView -> {
            registerMode = 0;
            view.viewPager.setCurrentItem(0);
            view.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
            view.ismobileText.setTextColor(0xFFFFFFFF);
            view.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
            view.nomobileText.setTextColor(0xFF666666);
        });
        view.nomobileText.setOnClickListener(this::onNoPhoneTabClick);
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change reloads the cached values into this activity's birth date and
                // sex and into the page now shown, so entries carry across pages through
                // AccountController. Page 1 sets isPhone 0 and registerMode 1; page 0 sets isPhone
                // 1 and registerMode 0.
                String familyName = AccountController.getInstance().getFamilyName();
                String familyPhone = AccountController.getInstance().getFamilyPhone();
                String familyIdCard = AccountController.getInstance().getFamilyIdCard();
                String birthDate = AccountController.getInstance().getBirthDate();
                String sex = AccountController.getInstance().getSex();
                int sexValue = -1;
                if (!TextUtils.isEmpty(sex)) {
                    sexValue = Integer.parseInt(sex);
                }

                CreateFamilyAddMemberActivity.this.birthDate = birthDate;
                CreateFamilyAddMemberActivity.this.sex = sex;
                if (position == 1) {
                    //无手机号
                    view.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
                    view.ismobileText.setTextColor(0xFF666666);
                    view.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
                    view.nomobileText.setTextColor(0xFFFFFFFF);
                    AddMemberAcFragment noPhone = (AddMemberAcFragment) fragments.get(1);
                    noPhone.nameEdit.setText(familyName);
                    noPhone.idCardEdit.setText(familyIdCard);
                    noPhone.birthDateView.birthDateCode.setText(birthDate);
                    noPhone.sexView.setSexLay(noPhone.sexView.manBtnLayout, noPhone.sexView.womanBtnLayout, sexValue);

                    view.isPhone = 0;
                    registerMode = 1;
                    setViewPagerHeight(TrackingCodes.dpInPixels.get(2));
                } else {
                    //有手机号
                    view.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
                    view.ismobileText.setTextColor(0xFFFFFFFF);
                    view.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
                    view.nomobileText.setTextColor(0xFF666666);
                    AddMemberAcFragment hasPhone = (AddMemberAcFragment) fragments.get(0);
                    hasPhone.nameEdit.setText(familyName);
                    hasPhone.phoneEdit.setText(familyPhone);
                    hasPhone.idCardEdit.setText(familyIdCard);
                    hasPhone.birthDateView.birthDateCode.setText(birthDate);
                    hasPhone.sexView.setSexLay(hasPhone.sexView.manBtnLayout, hasPhone.sexView.womanBtnLayout, sexValue);

                    view.isPhone = 1;
                    registerMode = 0;
                    setViewPagerHeight(TrackingCodes.dpInPixels.get(2));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // These views come from initView; if one is missing, it simply gets no listener.
        if (null != childTypeTv) {
            childTypeTv.setOnClickListener(this::onChildTypeClick);
        }
        if (null != gradeLayout) {
            gradeLayout.setOnClickListener(this::onGradeClick);
        }
        view.commitBtn.setOnClickListener(this::onCommitClick);
        childTypeExplainTv.setOnClickListener(this::onChildTypeExplainClick);
        view.birthDateLay.setOnClickListener(this::onBirthDateClick);
        // Buttons 0 and 1 store "0" and "1"; any other value stores "2", and the choice is cached
        // in AccountController.
        view.sexLay.setSexBtnClickListener(new AddFmSexView.ISexBtnClickListener() {
            @Override
            public void onSexBtnClick(int sex) {
                if (sex == 0) {
                    CreateFamilyAddMemberActivity.this.sex = "0";
                } else if (sex == 1) {
                    CreateFamilyAddMemberActivity.this.sex = "1";
                } else {
                    CreateFamilyAddMemberActivity.this.sex = "2";
                }
                AccountController.getInstance().setSex(CreateFamilyAddMemberActivity.this.sex);
            }
        });
        view.setAddFmipTextChangeLister(new IAddFmipTextChangeLister() {
            @Override
            public void onTextChange(String phone) {
            }
        });
      }

    @Override
    public void initView() {
        // mIntent runs before the child views are looked up; initData and initListeners rely on
        // both.
        removeTopView();
        mIntent();
        childTypeTv = (TextView) view.findViewById(R.id.add_family_member_child_type_content_tv);
        childTypeExplainTv = (TextView) view.findViewById(R.id.add_family_member_child_type_explain_tv);
        heightEt = (EditText) view.findViewById(R.id.add_family_member_child_height_content_tv);
        weightEt = (EditText) view.findViewById(R.id.add_family_member_child_weight_content_tv);
        gradeLayout = (RelativeLayout) view.findViewById(R.id.add_family_member_child_grade_lay);
        gradeTv = (TextView) view.findViewById(R.id.add_family_member_child_grade_content_tv);
        view.bottomSelectLay.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Routed through onExitRequested so the keep-or-discard prompt can appear; the page closes
        // through closePage, not super.
        onExitRequested();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick from writing to views of a destroyed activity. The
        // dialogs and pickers are dismissed so no window outlives it.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (null != childTypePicker) {
            childTypePicker.dismiss();
            childTypePicker = null;
        }
        if (null != learnOptDialog) {
            learnOptDialog.dismiss();
            learnOptDialog = null;
        }
        if (null != evaluaPicker) {
            evaluaPicker.dismiss();
            evaluaPicker = null;
        }
    }

    /**
     * Creates the shared birth date picker once, from initData. showPicker reuses it for both the
     * activity field and the fragment pages.
     */
    private void initTimePicker() {
        evaluaPicker = DialogUtils.showTimePicker(mInstance,
                true,
                new IEvaluaSelectFamilyInfoTypeClickListener() {
                    @Override
                    public void onAdapterItemClick(int position, View mView, EvaluaFamilyInfoTypeSelectBean.DataBean item) {
                        // The page route needs a non-empty fragment list; otherwise the date goes
                        // to this activity's field.
                        if (pickerType == 1 && fragments != null && fragments.size() > 0) {
                            // isPhone 0 means the no-phone page, index 1; otherwise the date goes
                            // to index 0, the with-phone page.
                            int index = view.isPhone == 0 ? 1 : 0;
                            AddMemberAcFragment hasPhone = (AddMemberAcFragment) fragments.get(index);
                            hasPhone.applyBirthDictItem(item);
                        } else {
                            applyBirthDateDict(item);
                        }
                    }

                    @Override
                    public void onBtnClick(View mView) {
                        if (null == mView) {
                            return;
                        }
                        // The finish button first calls returnData to deliver the selection; any
                        // click then dismisses the picker.
                        if (mView.getId() == R.id.tv_finish) {
                            if (null == evaluaPicker) {
                                return;
                            }
                            evaluaPicker.returnData();
                        }
                        if (null == evaluaPicker) {
                            return;
                        }
                        evaluaPicker.dismiss();
                    }
                });
    }
    /**
     * A null item is ignored. The dict value becomes the birth date that is sent and cached, and
     * the label becomes only the shown text.
     */
    private void applyBirthDateDict(EvaluaFamilyInfoTypeSelectBean.DataBean item) {
        if (item == null) {
            return;
        }
        birthDate = item.getDictValue();
        view.birthDateLay.birthDateCode.setText(item.getDictLabel());
        AccountController.getInstance().setBirthDate(birthDate);
    }
}
