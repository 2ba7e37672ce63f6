/*
 * Runs the add-family-member screen. It loads the family list through AddMemberPresenter, and only
 * a non-empty list builds the two-page pager (with phone, without phone) and turns on the exit
 * prompt. Picking a relation in ExpertFamilyDialog sets addMemberView.isSelectWife and switches
 * between the detail form and the pager; each is refilled from the name, phone and ID values
 * cached in AccountController. An SMS code request runs through requestSmsCode, GetCodeCallback,
 * GetCodeResponseTask, the captcha dialog, DialogWebCodeListener, requestGetCode and then
 * reqGetCodeData, which sets codeSent and starts the 60-second countdown; the end of the countdown
 * clears codeSent. initData and initListeners use addMemberView, so they depend on getLayoutView
 * having run first.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.dialog.ExpertFamilyDialog;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.fragment.student.AddMemberFragment;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IvChildClickListener;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.mine.AddMemberView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @Description: 添加家人页面
 */
@Route(path = "/activity/addmember")
public class AddMemberActivity extends BaseActivity implements View.OnClickListener, AddMemberFrgView {

    /**
     * Root view built in getLayoutView; it holds the form widgets, the pager, the tabs and the
     * isSelectWife and baseBean fields written here.
     */
    private AddMemberView addMemberView;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Pager pages: index 0 is the with-phone form and index 1 the no-phone form. The list stays
     * empty until rspListData gets rows, so code that reads it earlier either sits in a try block
     * or only runs once the pager has an adapter.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Created in initData, started only when reqGetCodeData reports code 0, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful code request until the countdown finishes, and GetCodeResponseTask
     * skips the captcha dialog while it is set. It is package-private so that class can read it.
     */
    boolean codeSent = false;
    /**
     * Set only by rspListData when the list has rows. confirmExit prompts only when this is
     * non-null with code 0, and the identity dialog receives it, even if it is null.
     */
    private FamilyMemberListBean familyListBean = null;
    private ExpertFamilyDialog familyDialog;
    private AddMemberPresenter presenter;
    /**
     * Last result from the identity dialog, including null or a label that matches none of the
     * eight names.
     */
    private LabelListBean.DataBean selectedLabel = null;
    /**
     * Never changed in this class, so the request always asks for page 1 with a page size of 99.
     */
    private int pageNum = 1;

    /**
     * 选择长辈或父母时 显示输入家人信息页面
     *
     * @param labelName 标签名
     */
    private void showFamilyInfoLayout(String labelName) {
        String userName = AccountController.getInstance().getFamilyName();
        String userPhone = AccountController.getInstance().getFamilyPhone();
        String userIdCard = AccountController.getInstance().getFamilyIdCard();
        // Prefilled from the values cached in AccountController, the same values confirmExit
        // checks; etCode receives the ID number.
        addMemberView.etName.setText(userName);
        addMemberView.etPhone.setText(userPhone);
        addMemberView.etCode.setText(userIdCard);
        addMemberView.identityTv.setText(labelName);
        addMemberView.identityTv.setTextColor(ContextCompat.getColor(this, R.color.black));
        // Hides the pager block and shows the detail form; showBasicInfoLayout does the reverse.
        addMemberView.llBasicng.setVisibility(View.GONE);
        addMemberView.layoutinfo.setVisibility(View.VISIBLE);
    }

    /**
     * 选择孩子或孙子时 显示基础信息页面
     *
     * @param labelName 标签名
     */
    private void showBasicInfoLayout(String labelName) {
        try {
            String userName = AccountController.getInstance().getFamilyName();
            String userPhone = AccountController.getInstance().getFamilyPhone();
            String userIdCard = AccountController.getInstance().getFamilyIdCard();
            // These gets throw until rspListData has filled fragments. The empty catch then skips
            // the prefill, but the label and visibility updates below still run.
            AddMemberFragment addMemberFragment = (AddMemberFragment) fragments.get(0);
            AddMemberFragment addMemberFragment1 = (AddMemberFragment) fragments.get(1);
            addMemberFragment.nameEdit.setText(userName);
            addMemberFragment.phoneEdit.setText(userPhone);
            addMemberFragment.idCardEdit.setText(userIdCard);

            // The no-phone page receives only the name and ID.
            addMemberFragment1.nameEdit.setText(userName);
            addMemberFragment1.idCardEdit.setText(userIdCard);
        } catch (Exception e) {
        }
        addMemberView.identityTv.setText(labelName);
        addMemberView.identityTv.setTextColor(ContextCompat.getColor(this, R.color.black));
        addMemberView.llBasicng.setVisibility(View.VISIBLE);
        addMemberView.layoutinfo.setVisibility(View.GONE);
    }

    @Override
    public View getLayoutView() {
        // The presenter is created only once. setView runs before AddMemberView is built, so the
        // presenter already has its view when it is handed to that view.
        if (presenter == null) {
            presenter = new AddMemberPresenter(mInstance);
            // 在Activity中调用Presenter的方法之前先调用setView
            presenter.setView(this);
        }
        addMemberView = new AddMemberView(this, presenter);
        return addMemberView;
    }

    @Override
    public void initData() {
        addMemberView.centerText.setText("添加家人");

        // The toolbar back arrow goes through confirmExit, like the hardware back key in
        // onKeyDown.
        addMemberView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                confirmExit();
            }
        });
        // Counts 60 s in 1 s steps. With 59000 ms left, integer division gives 59, so the button
        // reads "59s后重发".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                addMemberView.sendText.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Clearing codeSent lets the next successful phone check show the captcha dialog
                // again.
                codeSent = false;
                addMemberView.sendText.setText(getString(R.string.login_input_send_code));
            }
        };
        // Shows the loading indicator; rspListData or rspListError dismisses it.
        loadFamilyList();
        // 家人身份选择弹出框
        familyDialog = new ExpertFamilyDialog(bean -> {
            // Stored before the null check, so a null result clears the previous choice but leaves
            // the layout as it was.
            selectedLabel = bean;
            if (bean != null) {
                // isSelectWife encodes the relation as 1 to 8 in the order listed below. Values 1
                // to 6 use the detail form and 7 to 8 the pager. A label that matches none leaves
                // isSelectWife and the layout unchanged.
                String labelName = bean.getLabelName();
                // 爷爷 奶奶 外公 外婆 爸爸 妈妈 显示输入家人信息页面，孩子 孙子 显示基础信息页面
                if (labelName.equals("爷爷")) {
                    addMemberView.isSelectWife = 1;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("奶奶")) {
                    addMemberView.isSelectWife = 2;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("外公")) {
                    addMemberView.isSelectWife = 3;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("外婆")) {
                    addMemberView.isSelectWife = 4;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("爸爸")) {
                    addMemberView.isSelectWife = 5;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("妈妈")) {
                    addMemberView.isSelectWife = 6;
                    showFamilyInfoLayout(labelName);
                } else if (labelName.equals("孩子")) {
                    addMemberView.isSelectWife = 7;
                    showBasicInfoLayout(labelName);
                } else if (labelName.equals("孙子")) {
                    addMemberView.isSelectWife = 8;
                    showBasicInfoLayout(labelName);
                }
            }
        });
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        dialogManager.withActivity(mInstance);
        dialogManager.checkAddFamilyCollect();

    }

    @Override
    public void initListeners() {

        // 获取验证码
        addMemberView.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Drops taps that ActivityStack treats as coming too close together.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String phoneno = addMemberView.etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneno)) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
                    return;
                }
                // Only input shorter than 11 characters is rejected: "1380013800" (10 characters)
                // shows the phone-error toast. Longer input or non-digits go to the server as
                // typed.
                if (phoneno.length() < 11) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
                    return;
                }
                // Runs even while the countdown is active; in that case codeSent only suppresses
                // the captcha dialog.
                requestSmsCode(phoneno);
            }
        });
        // (有手机号码) 单击事件
        addMemberView.ismobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // When the page actually changes, onPageSelected repeats this styling and also
                // refills the page now shown.
                addMemberView.viewPager.setCurrentItem(0);
                addMemberView.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
                addMemberView.ismobileText.setTextColor(0xFFFFFFFF);
                addMemberView.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
                addMemberView.nomobileText.setTextColor(0xFF666666);
            }
        });
        // (无手机号码) 单击事件
        addMemberView.nomobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                addMemberView.viewPager.setCurrentItem(1);
                addMemberView.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
                addMemberView.ismobileText.setTextColor(0xFF666666);
                addMemberView.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
                addMemberView.nomobileText.setTextColor(0xFFFFFFFF);
            }
        });

        addMemberView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-reads the cached values on every page change and writes them into the page
                // now shown, so both pages carry the same name and ID.
                String userName = AccountController.getInstance().getFamilyName();
                String userPhone = AccountController.getInstance().getFamilyPhone();
                String userIdCard = AccountController.getInstance().getFamilyIdCard();
                if (position == 1) {//无手机的人员绑定
                    addMemberView.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
                    addMemberView.ismobileText.setTextColor(0xFF666666);
                    addMemberView.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
                    addMemberView.nomobileText.setTextColor(0xFFFFFFFF);

                    // The pager only has an adapter after fragments was filled, so these gets need
                    // no try block.
                    AddMemberFragment addMemberFragment = (AddMemberFragment) fragments.get(1);
                    addMemberFragment.nameEdit.setText(userName);
                    addMemberFragment.idCardEdit.setText(userIdCard);
                } else {
                    //有手机号码
                    addMemberView.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
                    addMemberView.ismobileText.setTextColor(0xFFFFFFFF);
                    addMemberView.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
                    addMemberView.nomobileText.setTextColor(0xFF666666);

                    AddMemberFragment addMemberFragment = (AddMemberFragment) fragments.get(0);
                    addMemberFragment.nameEdit.setText(userName);
                    addMemberFragment.phoneEdit.setText(userPhone);
                    addMemberFragment.idCardEdit.setText(userIdCard);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 用已填写的家人信息重新填充两个页面
        addMemberView.setOnItemClick(new IvChildClickListener() {
            @Override
            public void IvChildClick() {
                // The empty catch covers calls made before rspListData has filled fragments.
                try {
                    String userName = AccountController.getInstance().getFamilyName();
                    String userPhone = AccountController.getInstance().getFamilyPhone();
                    String userIdCard = AccountController.getInstance().getFamilyIdCard();
                    AddMemberFragment addMemberFragment = (AddMemberFragment) fragments.get(0);
                    AddMemberFragment addMemberFragment1 = (AddMemberFragment) fragments.get(1);
                    addMemberFragment.nameEdit.setText(userName);
                    addMemberFragment.phoneEdit.setText(userPhone);
                    addMemberFragment.idCardEdit.setText(userIdCard);

                    addMemberFragment1.nameEdit.setText(userName);
                    addMemberFragment1.idCardEdit.setText(userIdCard);
                } catch (Exception e) {
                }
            }
        });

        addMemberView.identityRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                try {
                    // familyListBean may still be null if the list has not loaded or came back
                    // empty; the dialog is shown with it anyway.
                    if (familyDialog != null) {
                        familyDialog.setFamilyMember(familyListBean);
                        familyDialog.show(getSupportFragmentManager(), "expertSelect");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        // The base top bar is removed; the title and back arrow come from AddMemberView's
        // centerText and backImage, set up in initData.
        removeTopView();
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from writing to sendText after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        try {
            if (familyDialog != null) {
                familyDialog.dismiss();
                familyDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed. Repeats from holding the key (repeat count
        // above 0) fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出时判断用户是否有填写信息
     */
    private void confirmExit() {
        // The values stay empty and are read from the cache only when familyListBean loaded with
        // code 0; otherwise the page finishes at once and leaves the cache untouched.
        String userName = "";
        String userPhone = "";
        String userIdCard = "";
        if (familyListBean != null && familyListBean.getCode() == 0) {
            userName = AccountController.getInstance().getFamilyName();
            userPhone = AccountController.getInstance().getFamilyPhone();
            userIdCard = AccountController.getInstance().getFamilyIdCard();

            if (!userName.isEmpty() || !userPhone.isEmpty() || !userIdCard.isEmpty()) {
                // Position 0 (no_save) clears the three cached values before finishing, while the
                // other button keeps them. Both paths return RESULT_OK with an empty Intent.
                DialogUtils.showTwoButtonDialog(this, "", getString(R.string.save_circle_edit), getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (position == 0) {
                            // 不保存编辑
                            AccountController.getInstance().setFamilyName("");
                            AccountController.getInstance().setFamilyPhone("");
                            AccountController.getInstance().setFamilyIdCard("");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // 保存编辑
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            } else {
                // 没有填写数据 退出当前页面
                AccountController.getInstance().setFamilyName("");
                AccountController.getInstance().setFamilyPhone("");
                AccountController.getInstance().setFamilyIdCard("");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    // 获取验证码
    private void requestSmsCode(String phoneno) {
        // The response goes to GetCodeCallback, which keeps phoneno. requestGetCode therefore
        // later receives the number validated here, even if the field has changed since.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phoneno);
        params.put("type", "5");
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkPhoneUrl);
        apiRequest.postEncrypted(params, new GetCodeCallback(this,phoneno));
    }

    /**
     * Called from the captcha dialog with its checksum and code; does nothing when presenter is
     * null. The loading indicator shown here is dismissed in reqGetCodeData or rspDataError.
     */
    final void requestGetCode(String phoneNo, String checksum,String identifyCode){
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqGetCodeData(phoneNo, checksum,identifyCode);
        }
    }


    @Override
    public void reqFamilyStatusData(AddFamilyInfo addFamilyInfo) {

    }

    @Override
    public void reqAddmemberData(BaseBean baseBean) {
        // On success, posts FamilyAddMemberEvent(true) and finishes directly, bypassing
        // confirmExit, so no result is set here.
        if (baseBean.getCode() == 0) {
            ToastHelper.showTipToast(baseBean.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            finish();
        } else {
            ToastHelper.showTipToast(baseBean.getMsg());
        }
    }

    @Override
    public void reqAddNophoneMemberData(BaseBean baseBean) {
        // Same handling as reqAddmemberData, for the no-phone form.
        if (baseBean.getCode() == 0) {
            ToastHelper.showTipToast(baseBean.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            finish();
        } else {
            ToastHelper.showTipToast(baseBean.getMsg());
        }

    }

    @Override
    public void reqGetCodeData(BaseBean baseBean) {
        // Dismisses the loading indicator shown in requestGetCode. Only code 0 counts as success
        // here, while GetCodeResponseTask also accepts 200.
        LoadingUtils.dismissLoading();
        if (baseBean.getCode() == 0) {
            // codeSent is set before the countdown starts, so a phone check that completes during
            // the countdown shows no captcha.
            codeSent = true;
            countDownTimer.start();
        } else {
            ToastHelper.showTipToast(baseBean.getMsg());
        }
    }

    @Override
    public void rspBindMemberInfoData(FamilyMemberBindInfoBean familyMemberBindInfoBean) {

    }

    @Override
    public void rspDataError(int i, String s) {
        if (TextUtils.isEmpty(s)) {
            s = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(s);
    }

    @Override
    public void rspListData(FamilyMemberListBean baseBean) {
        // Dismisses the loading indicator from loadFamilyList. A non-zero code or empty rows leave
        // fragments empty, the pager unbound and familyListBean null, so confirmExit then finishes
        // without prompting.
        LoadingUtils.dismissLoading();
        if (baseBean.getCode() == 0) {
            if (baseBean.getData() != null && baseBean.getData().getRows() != null && baseBean.getData().getRows().size() > 0) {
                addMemberView.baseBean = baseBean;
                familyListBean = baseBean;
                List<String> titleList = new ArrayList<String>();
                titleList.add("有手机号");
                titleList.add("无手机号");
                // Flag 1 builds the with-phone page at index 0 and flag 0 the no-phone page at
                // index 1, matching titleList and the toggle handlers.
                fragments.add(new AddMemberFragment(1,baseBean));
                fragments.add(new AddMemberFragment(0,baseBean));
                // 绑定页面与标题
                viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
                    @Override
                    @Nullable
                    public CharSequence getPageTitle(int position) {
                        return titleList.get(position);
                    }
                };
                addMemberView.viewPager.setAdapter(viewPageAdapter);
                // A limit of 4 exceeds the two pages, so both fragments stay created and their
                // edit fields stay reachable from the handlers above.
                addMemberView.viewPager.setOffscreenPageLimit(4);
                addMemberView.tabLayout.setupWithViewPager(addMemberView.viewPager);

                // Relies on the first tab's child at index 1 being its TextView label, which is
                // then made bold at 18 sp.
                TextView textview = (TextView) addMemberView.tabLayout.getTabAt(0).view.getChildAt(1);
                textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ScreenUtils2.identityPx(mInstance, 18);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    @Override
    public void rspListError(int i, String s) {
        if (TextUtils.isEmpty(s)) {
            s = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(s);
    }

    // 获取家人信息
    private void loadFamilyList() {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> param = new HashMap<>();
            param.put("pageNum", pageNum);
            param.put("pageSize", 99);
            // familyId comes from the cached user info; the request is sent only when the
            // presenter exists.
            param.put("familyId",CacheStore.getUserInfo().getFamilyId());
            presenter.getListData(param);
        }
    }

}
