/*
 * Builds and drives an add-family-member form in code: name, ID card, phone, SMS code, birth date
 * and sex rows inside a scrolling column. getLayoutView must run before initData and
 * initListeners, because it creates the CarInView whose constructor assigns every view field they
 * dereference, and it also creates the presenter. Each edit is copied into the AccountController
 * singleton, and sex and birth date are also mirrored into the host CreateFamilyAddMemberActivity,
 * so the host must be that activity. Requests go out through AddMemberPresenter, and results come
 * back through the AddMemberFrgView callbacks, which show toasts or dialogs, fill fields or finish
 * the host.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.activity.student.CreateFamilyAddMemberActivity;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.IAddFmipTextChangeLister;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddFmBirthDateView;
import com.pridavan.dyzx.view.AddFmSexView;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 添加家庭成员
 */
public class AddMemberAcFragment extends BaseFragment implements AddMemberFrgView {
    /**
     * Root view built by getLayoutView; its init() assigns all the public view fields below, so
     * they stay null until that call.
     */
    private CarInView carInView;
    /**
     * ID card row; CarInView creates it GONE and initData only changes it in mode 1, where it is
     * hidden again.
     */
    public LinearLayout idCardLayout;
    /**
     * Explanatory notice shown only in mode 0, the mode without phone and SMS code rows.
     */
    public LinearLayout noticeLayout;
    public LinearLayout phoneLayout;
    public LinearLayout codeLayout;
    public EditText nameEdit;
    public EditText idCardEdit;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeView;
    /**
     * Custom birth date row; its birthDateCode text and selectDate control are changed directly by
     * this fragment.
     */
    public AddFmBirthDateView birthDateView ;
    public AddFmSexView sexView ;
    public View dividerView ;
    /**
     * Form mode from the constructor: 0 shows the notice and hides phone and code, 1 hides the ID
     * card row, other values leave the default visibility.
     */
    private int mode;
    /**
     * Relation code string that fillFromActivity maps to a default sex; empty means no default is
     * applied.
     */
    public String relationType = "";
    /**
     * Created in initData and cancelled in onDestroy; it drives the resend countdown on
     * getCodeView.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful code request until the countdown finishes; while true, tapping
     * getCodeView opens no captcha, so only one code is requested per 60 seconds.
     */
    private boolean codeSent = false;
    /**
     * Created lazily once in getLayoutView, so repeated layout builds reuse the same presenter.
     */
    private AddMemberPresenter presenter;
    /**
     * Notified on every phone text change; null until initListeners assigns it, which is why the
     * phone watcher checks it.
     */
    public IAddFmipTextChangeLister textChangeListener ;


    /**
     * Only mode and relationType are stored; the FamilyMemberListBean argument is not kept.
     */
    public AddMemberAcFragment(int mode, FamilyMemberListBean data, String relationType){
        this.mode = mode;
        this.relationType = relationType;
    }

    @Override
    public void rspListData(FamilyMemberListBean item) {


    }

    @Override
    public void rspListError(int status, String msg) {
    }

    /**
     * Handles the add-member reply. Code 0 means success: a toast, a FamilyAddMemberEvent(true) so
     * listeners refresh, then the host closes. Any other code shows a dialog with the server
     * message.
     */
    @Override
    public void reqAddmemberData(BaseBean item) {
        if (item.getCode() == 0) {
            ToastHelper.showTipToast(item.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            mInstance.finish();
        } else {
            // Starts empty so a null message becomes "" and the contains check below cannot throw.
            String message = "";
            if (!TextUtils.isEmpty(item.getMsg())) {
                message = item.getMsg();
            }
            // Messages that mention contacting support get a two-button dialog whose second button
            // (which == 1) opens the dialer; others get a single OK dialog.
            if (message.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", message, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Drops a second tap that arrives too quickly, so the dialer cannot open
                        // twice.
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (which == 1) {
                            callServiceHotline();
                        }
                    }
                });
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", item.getMsg(), "确定", null);
            }
        }
    }

    /**
     * Same success and failure handling as reqAddmemberData, for the reply to adding a member
     * without a phone number.
     */
    @Override
    public void reqAddNophoneMemberData(BaseBean item) {
        if (item.getCode() == 0) {
            ToastHelper.showTipToast(item.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            mInstance.finish();
        } else {
            String message = "";
            if (!TextUtils.isEmpty(item.getMsg())) {
                message = item.getMsg();
            }
            if (message.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", message, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (which == 1) {
                            callServiceHotline();
                        }
                    }
                });
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", item.getMsg(), "确定", null);
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call. The number is read from CacheStore under serviceTelKey.
     */
    public void callServiceHotline() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey)));
        // NEW_TASK lets the dialer start as its own task rather than inside this app's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * On code 0 the countdown starts and resend is blocked. If the phone field holds exactly 11
     * characters, the server is then asked for any student already bound to that number, which
     * ends in applyBindInfo. The server message is toasted in every case.
     */
    @Override
    public void reqGetCodeData(BaseBean item) {
        if (item.getCode() == 0) {
            codeSent = true;
            countDownTimer.start();
            String phone = phoneEdit.getText().toString();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                Map<String, Object> param = new HashMap<>();
                param.put("mobile", phone);
                // The reply arrives in rspBindMemberInfoData, which fills name, sex and birth date
                // from the bound record.
                presenter.getBoundStudentInfo(param, this);
            }
        }
        if (item != null) {
            ToastHelper.showTipToast(item.getMsg());
        }
    }

    @Override
    public void rspBindMemberInfoData(FamilyMemberBindInfoBean familyMemberBindInfoBean) {
        applyBindInfo(familyMemberBindInfoBean);
    }

    @Override
    public void refresh() {

    }

    /**
     * Shared network error path. It shows a default network-check message when the server gives
     * none, and it closes the loading indicator that requestGetCode opened.
     */
    @Override
    public void rspDataError(int code, String msg) {
        String message = "请检查您的网络是否正常";
        if (!TextUtils.isEmpty(msg)) {
            message = msg;
        }
        LoadingUtils.dismiss();
        DialogUtils.showHighlightedDialog(mInstance, "提示", message, "确定", null);
    }

    @Override
    public void reqFamilyStatusData(AddFamilyInfo family) {
    }

    /**
     * Builds a fresh CarInView on each call, so all view fields point at the newest tree; the
     * presenter is created only on the first call and bound to this view interface.
     */
    @Override
    public View getLayoutView() {
        carInView = new CarInView(mInstance);
        if (presenter == null) {
            presenter = new AddMemberPresenter(mInstance);
            presenter.setView(this);
        }
        return carInView;
    }

    /**
     * Applies the mode's row visibility, prepares the 60 second resend timer and fills fields from
     * the host activity. It relies on getLayoutView having created the views.
     */
    @Override
    public void initData() {
        removeTopView();
        if (mode == 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
        } else if (mode == 1) {
            idCardLayout.setVisibility(View.GONE);
        }
        // 60000 ms total with 1000 ms ticks. For example, at 42500 ms left the label reads
        // "42s后重发", because integer division drops the fraction.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeView.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is the only way resend becomes possible again after a
                // code was sent.
                codeSent = false;
                getCodeView.setText(getString(R.string.login_input_send_code));
            }
        };
        fillFromActivity();
    }

    @Override
    public void initListeners() {
        // Checks run in this order: rapid-click guard, empty phone, then a length below 11. Only
        // after that, and only while no code is pending, the captcha dialog opens; its ticket and
        // randstr go into the code request.
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
                    return;
                }
                if (phone.length() < 11) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
                    return;
                }
                // When codeSent is true the tap does nothing, so the label keeps counting down
                // undisturbed.
                if (!codeSent) {
                    DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                        @Override
                        public void click(int which, Dialog dialog, String ticket, String randstr) {
                            requestGetCode(phone, ticket, randstr);
                        }
                    });
                }


            }
        });
        birthDateView.setOnClickListener(view -> {
            handleBirthDateClick(view);
        });

        // Maps the button index to a string: 0 gives "0", 1 gives "1" and any other index gives
        // "2". The value is stored both in the host activity and in AccountController so both hold
        // the same sex.
        sexView.setSexBtnClickListener(new AddFmSexView.ISexBtnClickListener() {
            @Override
            public void onSexBtnClick(int sex) {
                String s = "";
                if (sex == 0) {
                    s = "0";
                } else if (sex == 1) {
                    s = "1";
                } else {
                    s = "2";
                }
                if (mInstance instanceof CreateFamilyAddMemberActivity) {
                    ((CreateFamilyAddMemberActivity)mInstance).setSex2(s);
                }
                AccountController.getInstance().setSex(s);
            }
        });
        // No-op listener, so phone edits are forwarded somewhere harmless until another caller
        // replaces it.
        textChangeListener = new IAddFmipTextChangeLister() {
            @Override
            public void onTextChange(String s) {
            }
        } ;
    }

    /**
     * Derives a default sex from relationType and then copies the host's saved sex and birth date
     * into the views. Relation codes "1", "3" and "5" give sex "0", codes "2", "4" and "6" give
     * sex "1", and any other code leaves the host value unchanged. For example, "4" maps to
     * operation 4 and then to sex "1".
     */
    private void fillFromActivity() {
        if (!TextUtils.isEmpty(relationType)) {
            int operation = -1;
            switch (relationType) {
                case "1":
                    operation = 0;
                    break;
                case "3":
                    operation = 1;
                    break;
                case "5":
                    operation = 2;
                    break;
                case "2":
                    operation = 3;
                    break;
                case "4":
                    operation = 4;
                    break;
                case "6":
                    operation = 5;
                    break;
                default:
                    break;
            }
            if (operation == 0 || operation == 1 || operation == 2) {
                if (mInstance instanceof CreateFamilyAddMemberActivity) {
                    ((CreateFamilyAddMemberActivity)mInstance).setSex2("0");
                }

            } else if (operation == 3 || operation == 4 || operation == 5) {
                if (mInstance instanceof CreateFamilyAddMemberActivity) {
                    ((CreateFamilyAddMemberActivity)mInstance).setSex2("1");
                }
            }
        }
        // This cast is unconditional, so a host that is not CreateFamilyAddMemberActivity throws
        // ClassCastException here. The stored sex must also parse as an integer.
        if (!TextUtils.isEmpty(((CreateFamilyAddMemberActivity)mInstance).getSex2())) {
            sexView.setSexLay(sexView.manBtnLayout, sexView.womanBtnLayout, Integer.parseInt(((CreateFamilyAddMemberActivity)mInstance).getSex2()));
            AccountController.getInstance().setSex(((CreateFamilyAddMemberActivity)mInstance).getSex2());
        }
        // The saved birth date is shown as is and also pushed into AccountController, so a
        // restored form submits the same value it displays.
        if (!TextUtils.isEmpty(((CreateFamilyAddMemberActivity)mInstance).getBirthDate2())) {
            birthDateView.birthDateCode.setText(((CreateFamilyAddMemberActivity)mInstance).getBirthDate2());
            AccountController.getInstance().setBirthDate(((CreateFamilyAddMemberActivity)mInstance).getBirthDate2());
        }
    }


    /**
     * The rapid-click guard stops double taps, then the date picker is delegated to the host
     * activity with argument 1; other hosts get no picker.
     */
    private void handleBirthDateClick(View v) {

        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (mInstance instanceof CreateFamilyAddMemberActivity) {
            ((CreateFamilyAddMemberActivity)mInstance).showPicker(v, 1);
        }
    }
    /**
     * 验证码
     *
     * @param phone
     */
    private void requestGetCode(String phone, String ticket, String randstr) {
        // With no presenter nothing is sent and no loading indicator appears. Otherwise the
        // indicator is shown before the request so a slow reply is visible.
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.reqGetCodeData(phone, ticket, randstr);
        }
    }

    /**
     * Applies a picked birth date item. The host keeps the dictionary value, while the row and
     * AccountController get the display label, so the two stores hold different fields of the same
     * item. A null item changes nothing.
     */
    public void applyBirthDictItem(EvaluaFamilyInfoTypeSelectBean.DataBean item) {
        if (item == null) {
            return;
        }
        if (mInstance instanceof CreateFamilyAddMemberActivity) {
            ((CreateFamilyAddMemberActivity)mInstance).setBirthDate2(item.getDictValue());
        }
        birthDateView.birthDateCode.setText(item.getDictLabel());
        AccountController.getInstance().setBirthDate(item.getDictLabel());
    }
    /**
     * Shows each lowercase x in the ID card field as uppercase X. ReplacementTransformationMethod
     * only changes what is drawn, so the stored text and the value sent to AccountController keep
     * the character as typed.
     */
    private class XCaseTransformation extends ReplacementTransformationMethod {
        @Override
        protected char[] getOriginal() {
            char[] aa = {'x'};
            return aa;
        }

        @Override
        protected char[] getReplacement() {
            char[] cc = {'X'};
            return cc;
        }
    }

    /**
     * 应用绑定资料
     *
     * @param bindInfo 绑定信息
     */
    private void applyBindInfo(FamilyMemberBindInfoBean bindInfo) {
        // Both 200 and 0 count as success; any other code, or null data, leaves the form
        // untouched.
        if (bindInfo != null && (bindInfo.getCode() == 200 || bindInfo.getCode() == 0)) {
            if (bindInfo.getData() != null) {
                String studentName = bindInfo.getData().getStudentName();
                String birthDate = bindInfo.getData().getBirthday();
                String sex = bindInfo.getData().getStudentSex();
                String isAuth = bindInfo.getData().getIsAuth();

                // An empty sex becomes "-1" so the Integer.parseInt below gets a number; -1
                // matches neither 0 nor 1 for the sex buttons.
                if (TextUtils.isEmpty(sex)) {
                    sex = "-1";
                }

                sexView.setSexLay(sexView.manBtnLayout, sexView.womanBtnLayout, Integer.parseInt(sex));
                ((CreateFamilyAddMemberActivity)mInstance).setSex2(sex);
                AccountController.getInstance().setSex(sex);
                // Birth date is written even when empty, so a bound record without one clears any
                // earlier value in the row, the host and AccountController.
                birthDateView.birthDateCode.setText(birthDate);
                ((CreateFamilyAddMemberActivity)mInstance).setBirthDate2(birthDate);
                AccountController.getInstance().setBirthDate(birthDate);
                // The name is only overwritten when the record has one, so a typed name survives a
                // record without a name.
                if (!TextUtils.isEmpty(studentName)) {
                    nameEdit.setText(studentName);
                    AccountController.getInstance().setFamilyName(studentName);
                }
                // isAuth "1" locks the name, sex and birth date controls so authenticated data
                // cannot be edited; any other value unlocks them again, which matters when a
                // second lookup replaces the first.
                if (!TextUtils.isEmpty(isAuth) && TextUtils.equals("1", isAuth)) {
                    birthDateView.selectDate.setVisibility(View.GONE);
                    sexView.setBtnClick(false);
                    nameEdit.setEnabled(false);
                } else {
                    birthDateView.selectDate.setVisibility(View.VISIBLE);
                    sexView.setBtnClick(true);
                    nameEdit.setEnabled(true);
                }
            }
        }
    }

    /**
     * Code-built root view of the form. It holds a NestedScrollView with one vertical column, and
     * the rows are added in display order: notice, name, ID card, phone, code, birth date, divider
     * and sex.
     */
    public class CarInView extends RelativeLayout {
        private Context mContext;
        public ProgressBar progressBar;

        public CarInView(Context context) {
            super(context);
            mContext = context;
            init();
        }

        /**
         * Builds the same layout as the single-argument constructor; the flag is ignored.
         */
        public CarInView(Context context, boolean flag) {
            super(context);
            mContext = context;
            init();
        }

        private void init() {
            NestedScrollView scrollView = new NestedScrollView(mContext);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Scroll bar and overscroll glow are turned off, so the form scrolls without visual
            // edge effects.
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
            scrollView.setLayoutParams(params);
            addView(scrollView);

            LinearLayout topLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            topLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.setLayoutParams(params2);
            params2.addRule(CENTER_HORIZONTAL);
            params2.addRule(BELOW, R.id.sign_in_parent_llay);
            scrollView.addView(topLayout);

            // Created GONE; initData turns it visible only in mode 0.
            noticeLayout = new LinearLayout(mContext);
            noticeLayout.setVisibility(View.GONE);
            noticeLayout.setBackgroundResource(R.drawable.shape_round_member_8);
            noticeLayout.setOrientation(LinearLayout.VERTICAL);
            noticeLayout.setPadding(ScreenUtils2.dp2px(mContext, 14), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 14), ScreenUtils2.dp2px(mContext, 10));
            topLayout.addView(noticeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView noticeText = new TextView(mContext);
            noticeText.setTextColor(0xffcb7d47);
            noticeText.setTextSize(13);
            noticeText.setText("无手机号的孩子/孙子添加后，系统会为学员添加一个虚拟账号，该账户可购买课程、开通权益等，如需修改该账号，可切换其账户直接修改。");
            noticeLayout.addView(noticeText, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            LinearLayout nameLay = new LinearLayout(mContext);
            nameLay.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            nameLay.setOrientation(LinearLayout.HORIZONTAL);
            nameLay.setGravity(Gravity.CENTER_VERTICAL);
            nameLay.setPadding(0, TrackingCodes.dpInPixels.get(7).intValue(), 0, TrackingCodes.dpInPixels.get(7).intValue());
            topLayout.addView(nameLay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));

            TextView nameTxt = new TextView(mContext);
            nameTxt.setTextColor(0xff000000);
            nameTxt.setTextSize(15);
            nameTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTxt.setText("姓名");
            nameLay.addView(nameTxt, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView requireTxt = new TextView(mContext);
            requireTxt.setTextColor(0xffbababa);
            requireTxt.setTextSize(15);
            requireTxt.setText("(必填)      ");
            nameLay.addView(requireTxt, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            nameEdit = new EditText(mContext);
            nameEdit.setSingleLine(true);
            nameEdit.setHint("请填写");
            nameEdit.setTextSize(15);
            nameEdit.setHintTextColor(0xffb9b9b9);
            nameEdit.setBackground(null);
            // Accepts every edit unchanged. The trim and the pattern match only affect local
            // values, and the final null return tells the framework to keep the source text as
            // typed.
            InputFilter nameFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source != null && source.length() > 1) {
                        source = source.toString().trim();
                    }

                    Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5|0-9]+");
                    Matcher matcher = pattern.matcher(source.toString());
                    if (!matcher.matches()) {
                        // the input is accepted either way
                    }
                    // Returning null from an InputFilter means the proposed text is inserted as
                    // is.
                    return null;
                }
            };
            nameEdit.setFilters(new InputFilter[]{nameFilter});
            nameLay.addView(nameEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));

            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Strips all spaces, including inner ones. When that changes the text, setText
                    // runs this watcher again; the second pass finds no difference, so the loop
                    // stops after one extra call.
                    String content = s.toString().trim().replaceAll(" ", "");
                    if (!s.toString().equals(content)) {
                        nameEdit.setText(content);
                        // Moves the cursor to the end, since setText would otherwise put it at the
                        // start.
                        nameEdit.setSelection(content.length());
                    }
                    AccountController.getInstance().setFamilyName(String.valueOf(s));
                }
            });


            //身份证号
            idCardLayout = new LinearLayout(mContext);
            idCardLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            idCardLayout.setOrientation(LinearLayout.HORIZONTAL);
            idCardLayout.setGravity(Gravity.CENTER_VERTICAL);
            idCardLayout.setPadding(0, TrackingCodes.dpInPixels.get(7).intValue(), 0, TrackingCodes.dpInPixels.get(7).intValue());
            topLayout.addView(idCardLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            idCardLayout.setVisibility(View.GONE);

            TextView idCardTxt = new TextView(mContext);
            idCardTxt.setTextColor(0xff000000);
            idCardTxt.setTextSize(15);
            idCardTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            idCardTxt.setText("身份证号");
            idCardLayout.addView(idCardTxt, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView idCardRequire = new TextView(mContext);
            idCardRequire.setTextColor(0xffbababa);
            idCardRequire.setTextSize(15);
            idCardRequire.setText("(必填)");
            idCardLayout.addView(idCardRequire, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            idCardEdit = new EditText(mContext);
            idCardEdit.setSingleLine(true);
            idCardEdit.setBackground(null);
            // Long press is off, which blocks the context menu for paste on this field.
            idCardEdit.setLongClickable(false);
            idCardEdit.setTextSize(15);
            idCardEdit.setHintTextColor(0xffb9b9b9);
            idCardEdit.setHint("请填写正确的身份证号");
            // Only digits and X or x can be typed here.
            idCardEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
            InputFilter idFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Limits the ID card to 18 characters. Input of more than one character, such
                    // as a paste, is stripped of spaces and cut to 18 characters on its own,
                    // without counting the text already in the field. Single characters go through
                    // the room check below.
                    try {
                        if (source.length() > 1) {
                            String content = source.toString().trim().replaceAll(" ", "");
                            if (content.length() > 18) {
                                content = StringUtils.substring(content, 0, 18);
                            }
                            return content;
                        }
                        // Room left after the edit: 18 minus the characters that stay. For
                        // example, 17 existing characters with nothing selected leaves 1, so a
                        // typed digit is accepted; at 18 characters the room is 0 and the
                        // keystroke is dropped.
                        int destMaxEms = 18 - (dest.length() - (dend - dstart));
                        if (destMaxEms <= 0) {
                            return "";
                        }


                        if (destMaxEms >= end - start) { // 没有超过最大值,正常显示
                            return null;
                        } else {
                            // Keeps only as many source characters as fit. If the cut would fall
                            // right after a high surrogate, it moves back one so a surrogate pair
                            // is never split; if that leaves nothing, the input is dropped.
                            int keep = destMaxEms + start;
                            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                                --keep;
                                if (keep == start) {
                                    return "";
                                }
                            }
                            return source.subSequence(start, keep);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            idCardEdit.setFilters(new InputFilter[]{idFilter});
            idCardEdit.setTransformationMethod(new XCaseTransformation());
            idCardLayout.addView(idCardEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));

            idCardEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every ID card change, including edits made by the filter, is pushed into
                    // AccountController.
                    AccountController.getInstance().setFamilyIdCard(String.valueOf(s));
                }
            });

            //手机
            phoneLayout = new LinearLayout(mContext);
            phoneLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
            phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
            phoneLayout.setPadding(0, TrackingCodes.dpInPixels.get(7).intValue(), 0, TrackingCodes.dpInPixels.get(7).intValue());
            topLayout.addView(phoneLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView phoneTxt = new TextView(mContext);
            phoneTxt.setTextColor(0xff000000);
            phoneTxt.setTextSize(15);
            phoneTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            phoneTxt.setText("手机号");
            phoneLayout.addView(phoneTxt, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView requireTxt2 = new TextView(mContext);
            requireTxt2.setTextColor(0xffbababa);
            requireTxt2.setTextSize(15);
            requireTxt2.setText("(必填) ");
            phoneLayout.addView(requireTxt2, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            phoneEdit = new EditText(mContext);
            phoneEdit.setSingleLine(true);
            phoneEdit.setBackground(null);
            phoneEdit.setTextSize(15);
            phoneEdit.setHintTextColor(0xffb9b9b9);
            // Phone input type brings up a dialpad; the DigitsKeyListener then limits the
            // characters to 0 to 9.
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            InputFilter phoneFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Same cap logic as the ID card filter with a limit of 11. A paste of "138
                    // 0000 0000 9" becomes "13800000000": spaces are removed, giving 12 digits,
                    // and the result is cut to 11.
                    try {
                        if (source.length() > 1) {
                            String content = source.toString().trim().replaceAll(" ", "");
                            if (content.length() > 11) {
                                content = StringUtils.substring(content, 0, 11);
                            }
                            return content;
                        }
                        // For example, with 10 digits present and nothing selected the room is 1,
                        // so one more digit fits and the next is rejected.
                        int destMaxEms = 11 - (dest.length() - (dend - dstart));
                        if (destMaxEms <= 0) {
                            return "";
                        }


                        if (destMaxEms >= end - start) { // 没有超过最大值,正常显示
                            return null;
                        } else {
                            int keep = destMaxEms + start;
                            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                                --keep;
                                if (keep == start) {
                                    return "";
                                }
                            }
                            return source.subSequence(start, keep);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            phoneEdit.setFilters(new InputFilter[]{phoneFilter});

            phoneEdit.setHint("请填写对方手机号");
            phoneLayout.addView(phoneEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));

            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The phone is stored first and then forwarded, so a listener that reads
                    // AccountController sees the new value.
                    AccountController.getInstance().setFamilyPhone(String.valueOf(s));
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(String.valueOf(s));
                    }
                }
            });

            //短信验证码
            codeLayout = new LinearLayout(mContext);
            codeLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            codeLayout.setOrientation(LinearLayout.HORIZONTAL);
            codeLayout.setGravity(Gravity.CENTER_VERTICAL);
            codeLayout.setPadding(0, TrackingCodes.dpInPixels.get(7).intValue(), 0, TrackingCodes.dpInPixels.get(7).intValue());
            topLayout.addView(codeLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView codeTxt = new TextView(mContext);
            codeTxt.setTextColor(0xff000000);
            codeTxt.setTextSize(15);
            codeTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            codeTxt.setText("验证码");
            codeLayout.addView(codeTxt, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView requireTxt3 = new TextView(mContext);
            requireTxt3.setTextColor(0xffbababa);
            requireTxt3.setTextSize(15);
            requireTxt3.setText("(必填) ");
            codeLayout.addView(requireTxt3, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            codeEdit = new EditText(mContext);

            codeEdit.setSingleLine(true);
            codeEdit.setBackground(null);
            codeEdit.setTextSize(15);
            codeEdit.setHintTextColor(0xffb9b9b9);
            // Uses the dialpad keyboard for the code as well; only digits are accepted.
            codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            codeEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            InputFilter codeFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Same cap logic as the ID card filter with a limit of 6, the length of the
                    // SMS code field.
                    try {
                        if (source.length() > 1) {
                            String content = source.toString().trim().replaceAll(" ", "");
                            if (content.length() > 6) {
                                content = StringUtils.substring(content, 0, 6);
                            }
                            return content;
                        }
                        int destMaxEms = 6 - (dest.length() - (dend - dstart));
                        if (destMaxEms <= 0) {
                            return "";
                        }


                        if (destMaxEms >= end - start) { // 没有超过最大值,正常显示
                            return null;
                        } else {
                            int keep = destMaxEms + start;
                            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                                --keep;
                                if (keep == start) {
                                    return "";
                                }
                            }
                            return source.subSequence(start, keep);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            codeEdit.setFilters(new InputFilter[]{codeFilter});
            codeEdit.setHint("请输入验证码");
            // The code field takes its text width, and getCodeView after it fills the rest of the
            // row with right-aligned text.
            codeLayout.addView(codeEdit, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4, 0, 0, 0));

            codeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change to the SMS code is stored in AccountController for the submit
                    // request.
                    AccountController.getInstance().setFamilyPhoneCode(String.valueOf(s));
                }
            });

            // Tappable send-code label whose text the countdown replaces with the seconds left and
            // then restores when it finishes.
            getCodeView = new TextView(mContext);
            getCodeView.setTextSize(15);
            getCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
            getCodeView.setText(mContext.getString(R.string.regist_get_code));
            getCodeView.setGravity(Gravity.RIGHT);
            codeLayout.addView(getCodeView, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            birthDateView = new AddFmBirthDateView(mContext);
            birthDateView.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));
            topLayout.addView(birthDateView);

            dividerView = new View(mContext);
            dividerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            // A 0.5 dp tall line between the birth date and sex rows; its margins are set just
            // below.
            LinearLayoutCompat.LayoutParams parm = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f));
            parm.setMargins(0, TrackingCodes.dpInPixels.get(11).intValue(), 0, TrackingCodes.dpInPixels.get(10).intValue());
            dividerView.setBackgroundResource(R.drawable.shape_line_one_dec);
            topLayout.addView(dividerView, parm);

            // Sex row added last; its buttons are preset by fillFromActivity and applyBindInfo and
            // can be locked by applyBindInfo.
            sexView = new AddFmSexView(mContext);
            topLayout.addView(sexView);

        }
    }

    /**
     * Cancels the countdown so its onTick and onFinish never touch views after the fragment is
     * gone; nulling the timer drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
