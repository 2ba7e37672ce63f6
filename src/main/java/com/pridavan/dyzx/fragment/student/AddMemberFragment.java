/*
 * Builds, entirely in code, a form for adding a member to the cached user's family, in one of two
 * modes chosen by `type`. Type 0 needs a name and an ID card and shows a notice. Type 1 needs a
 * name, a phone number and an SMS code fetched after a captcha. `getLayoutView` must run before
 * `initData` and `initListeners`, because only `CarInView` assigns the public view fields they
 * use. The confirm button validates input and calls `AddMemberPresenter`, which reports back
 * through the `AddMemberFrgView` callbacks. On success those callbacks post `FamilyAddMemberEvent`
 * and close the hosting dialog or activity; while the user types, each field's text is also copied
 * into the `AccountController` singleton.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.dialog.AddFamilyMemberDialog;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Presenter results arrive through the overridden callbacks below; the `codeSent` flag and
 * `countDownTimer` together gate how often an SMS code can be requested.
 */
public class AddMemberFragment extends BaseFragment implements AddMemberFrgView {
    /**
     * Stays empty unless the four-argument constructor sets it; `submitAddMember` parses it with
     * `Integer.parseInt`, so a non-empty value must be a decimal integer or a
     * `NumberFormatException` is thrown.
     */
    public String familyMemberId = "";
    /**
     * When non-null, a successful add clears and dismisses this dialog; when null, the hosting
     * activity is finished instead.
     */
    private AddFamilyMemberDialog addMemberDialog;
    /**
     * Root view returned by `getLayoutView`; its construction is what fills in the public field
     * and layout references below.
     */
    private CarInView carInView;
    /**
     * Assigned only in `CarInView.init`, so they are null until `getLayoutView` has run.
     */
    public EditText nameEdit, phoneEdit, idCardEdit, codeEdit;
    /**
     * Shown or hidden by `initData` according to `type`.
     */
    public LinearLayout noticeLayout,idCardLayout,phoneLayout,codeLayout;
    private AddMemberPresenter presenter;
    /**
     * 1 routes the confirm button to the phone-and-code path; any other value routes it to the
     * no-phone path, while `initData` changes visibility only for 0 and 1.
     */
    private int type;
    /**
     * Created in `initData`, started by a successful code request, and cancelled and cleared in
     * `onDestroy`.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful code send until the countdown finishes; while true, taps on
     * `getCodeView` open no captcha.
     */
    private boolean codeSent = false;
    private FamilyMemberListBean member;
    /**
     * Serves both as the get-code button and as the countdown label.
     */
    public TextView getCodeView;



    @Override
    public void refresh() {

    }

    //type 0 添加无手机号成员，1 添加有手机号成员
    public AddMemberFragment(int type, FamilyMemberListBean member) {
        // Leaves `familyMemberId` empty and `addMemberDialog` null, so a successful add finishes
        // the activity and the phone path sends -1 as the member id.
        super();
        this.type = type;
        this.member = member;
    }
    /**
     * Used when the form lives inside `AddFamilyMemberDialog`; passing that dialog makes success
     * dismiss it rather than finish the activity.
     */
    public AddMemberFragment(int type, FamilyMemberListBean member,String familyMemberId,AddFamilyMemberDialog addMemberDialog) {
        super();
        this.type = type;
        this.member = member;
        this.familyMemberId=familyMemberId;
        this.addMemberDialog=addMemberDialog;
    }
    @Override
    public View getLayoutView() {
        carInView = new CarInView(mInstance);
        if (presenter == null) {
            presenter = new AddMemberPresenter(mInstance);
            presenter.setView(this);
        }
        return carInView;
    }

    @Override
    public void initData() {
        removeTopView();
        if (member != null) {
            member.getCode();
        }
        // Type 0 hides the phone and code rows and shows the notice, type 1 hides the ID-card row,
        // and any other type keeps the rows as built with the notice hidden.
        if (type == 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
        }else if (type == 1){
            idCardLayout.setVisibility(View.GONE);
        }
        // Sixty-second countdown ticking every second; `onTick` divides by 1000 and truncates, so
        // 45,300 ms left shows 45 followed by the "resend after" suffix.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Clearing the flag lets the next tap open the captcha again.
                codeSent = false;

                getCodeView.setText(getString(R.string.login_input_send_code));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                getCodeView.setText(second+"s后重发");
            }
        };
    }

    @Override
    public void initListeners() {
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once when `ActivityStack.isRapidClick()` reports true, so a double
                // tap cannot open two captchas.
                if (ActivityStack.isRapidClick()) return;
                String phone = phoneEdit.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
                    return;
                }
                // Only a length under 11 is rejected here; the 11-character input filter caps the
                // upper end, and `PhoneUtils.isValidPhoneNumber` checks the format only at submit
                // time.
                if (phone.length() < 11) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
                    return;
                }
                // During a countdown the tap is ignored without any toast.
                if (!codeSent)
                    DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                        @Override
                        public void click(int clickType, Dialog dialog, String ticket, String key) {
                            // The phone number captured at tap time is sent along with the
                            // captcha's ticket and key, so edits made while the captcha is open
                            // are not used.
                            requestCode(phone,ticket,key);
                        }
                    });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops `onTick` and `onFinish` from writing to `getCodeView` after the
        // fragment is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * 添加成员
     */
    private void submitAddMember(Context context) {
        // Returns silently if no presenter exists. Checks run in order (name, ID card when type is
        // 0, empty phone, phone format, empty code), and the first failure shows a toast and
        // stops.
        if (presenter != null) {
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            // Uppercasing turns a typed lowercase x into X in the value sent; the transformation
            // method only changes how it is displayed.
            String idCard = idCardEdit.getText().toString().toUpperCase();
            String code = codeEdit.getText().toString();

            if (name == null || name.isEmpty()) {
                ToastHelper.showTipToast("请输入姓名");
                return;
            }
            if (type == 0) {
                if (idCard == null || idCard.isEmpty()) {
                    ToastHelper.showTipToast("请输入身份证号");
                    return;
                }
                if (!IdCardUtils.isValidIdCard(idCard)) {
                    ToastHelper.showTipToast("身份证格式有误");
                    return;
                }
            }
            if (phone == null || phone.isEmpty()) {
                ToastHelper.showTipToast("请输入手机号");
                return;
            }
            if (!PhoneUtils.isValidPhoneNumber(phone)) {
                ToastHelper.showTipToast("手机号码不正确");
                return;
            }
            if (code == null || code.isEmpty()) {
                ToastHelper.showTipToast("验证码不能为空");
                return;
            }
            // The member id defaults to -1 when empty; for example, "27" is sent as 27.
            int familyId = -1;
            if (!TextUtils.isEmpty(familyMemberId)) {
                familyId = Integer.parseInt(familyMemberId);
            }
            // The cast requires `context` to be an `Activity`; the button passes the context
            // `CarInView` was built with, which is `mInstance`.
            LoadingUtils.showLoading((Activity) context);
            // The family id comes from the cached user info, so that cache must be filled before
            // submitting.
            presenter.reqAddmemberData(CacheStore.getUserInfo().getFamilyId(), name, idCard, phone,familyId,code);
        }
    }
    /*无手机号的 添加成员*/
    private void submitNoPhoneMember(Context context) {
        // Reads only the name and ID card; the phone and code fields are ignored on this path.
        if (presenter != null) {
            String name = nameEdit.getText().toString();
            String idCard = idCardEdit.getText().toString().toUpperCase();

            if (name == null || name.isEmpty()) {
                ToastHelper.showTipToast("请输入姓名");
                return;
            }

                if (idCard == null || idCard.isEmpty()) {
                    ToastHelper.showTipToast("请输入身份证号");
                    return;
                }
                if (!IdCardUtils.isValidIdCard(idCard)) {
                    ToastHelper.showTipToast("身份证格式有误");
                    return;
                }
                LoadingUtils.showLoading((Activity) context);
                // Unlike the phone path, `familyMemberId` is passed as the raw string, with no -1
                // default.
                presenter.reqAddNophoneMemberData(CacheStore.getUserInfo().getFamilyId(), name, idCard,familyMemberId);
            }
    }
    /*点击联系客服按钮*/
    public void callService(){
        // `ACTION_DIAL` opens the dialer prefilled with the service number stored under
        // `CacheStore.serviceTelKey`; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey)));
        // `FLAG_ACTIVITY_NEW_TASK` starts the dialer as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void requestCode(String tel, String ticket, String key) {
        if (presenter != null) {
            // The loading indicator stays up until a result callback arrives; `rspDataError` is
            // the one shown that dismisses it.
            LoadingUtils.showLoading(mInstance);
            presenter.reqGetCodeData(tel,ticket,key);
        }
    }



    /**
     * The list, bind-info and family-status callbacks below are no-ops on this screen.
     */
    @Override
    public void rspListData(FamilyMemberListBean member) {

    }

    @Override
    public void rspListError(int code, String msg) {

    }

    @Override
    public void rspBindMemberInfoData(FamilyMemberBindInfoBean bean) {

    }

    @Override
    public void reqFamilyStatusData(AddFamilyInfo bean) {

    }

    @Override
    public void reqAddNophoneMemberData(BaseBean bean) {

        // A code of 0 means success: the server message is shown as a toast, and
        // `FamilyAddMemberEvent(true)` is posted so EventBus subscribers can reload the member
        // list.
        if (bean.getCode() == 0) {
            ToastHelper.showTipToast(bean.getMsg());
            //刷新帐号列表
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            if (addMemberDialog != null) {
                addMemberDialog.clearFamilyInfo();
                addMemberDialog.dismiss();
            } else {
                mInstance.finish();
            }
        } else {
            // A null or empty message becomes "", so the `contains` check below cannot throw.
            String msg = "";
            if (TextUtils.isEmpty(bean.getMsg())) {
                msg = "";
            } else {
                msg = bean.getMsg();
            }
            // A message containing "contact customer service" opens a two-button dialog whose
            // click type 1 dials the service number; any other message is shown only as a toast.
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int clickType, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) return;
                        if (clickType == 1) callService();
                    }
                });
            } else {
                ToastHelper.showTipToast(bean.getMsg());
            }
        }
    }

    /**
     * Same result handling as `reqAddNophoneMemberData`, for the phone-and-code path.
     */
    @Override
    public void reqAddmemberData(BaseBean bean) {
        if (bean.getCode() == 0) {
            ToastHelper.showTipToast(bean.getMsg());
            //刷新帐号列表
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            // The braceless `else` covers only the `finish()` call.
            if (addMemberDialog!=null){
                addMemberDialog.clearFamilyInfo();
                addMemberDialog.dismiss();
            }else
            mInstance.finish();
        } else {
            String msg = "";
            if (TextUtils.isEmpty(bean.getMsg())) {
                msg = "";
            }else {
                msg = bean.getMsg();
            }
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int clickType,Dialog dialog) {
                        if (ActivityStack.isRapidClick()) return;
                        if (clickType==1) callService();
                    }
                });
            }else {
                ToastHelper.showTipToast(bean.getMsg());
            }

        }
    }

    @Override
    public void reqGetCodeData(BaseBean bean) {
        // Success sets `codeSent` and starts the countdown, which relies on `initData` having
        // created the timer; the server message is shown as a toast in every case.
        if (bean.getCode() == 0) {
            codeSent = true;

            countDownTimer.start();
        }
        if (bean != null) ToastHelper.showTipToast(bean.getMsg());
    }

    @Override
    public void rspDataError(int code, String msg) {
        // Shared failure path for every request: it hides the loading indicator and falls back to
        // "please check your network" when the message is empty.
        String view_msg = "";
        if (TextUtils.isEmpty(msg)) {
            view_msg = "请检查您的网络是否正常";
        } else {
            view_msg = msg;
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(view_msg);
    }

    /**
     * As an inner class, it writes straight into the fragment's public view fields while building
     * the form.
     */
    public class CarInView extends RelativeLayout {
        private Context mContext;


        public ProgressBar progressBar;

        public CarInView(Context context) {
            super(context);
            this.mContext = context;
            init();

        }

        public CarInView(Context context, boolean flag) {
            super(context);
            this.mContext = context;
            init();
        }

        /**
         * Builds the tree as a scroll view holding one vertical column with the notice, the name,
         * ID card, phone and code rows, and the confirm button; the order of the `addView` calls
         * is the on-screen order.
         */
        private void init() {
            NestedScrollView scrollView = new NestedScrollView(mContext);
            RelativeLayout.LayoutParams noticellParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.setLayoutParams(noticellParams);
            addView(scrollView);

            LinearLayout linearLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(llp);
            llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            llp.addRule(RelativeLayout.BELOW, R.id.sign_in_parent_llay);
            // `TrackingCodes.dpInPixels.get(16)` supplies the column's bottom padding.
            linearLayout.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));
            scrollView.addView(linearLayout);

            noticeLayout = new LinearLayout(mContext);
            // Hidden by default; only `initData` for type 0 makes it visible.
            noticeLayout.setVisibility(View.GONE);
            noticeLayout.setBackgroundResource(R.drawable.shape_round_member_13);
            noticeLayout.setOrientation(LinearLayout.VERTICAL);
            // Padding is 13 dp horizontally and 15 dp vertically, converted with
            // `ScreenUtils2.dp2px`.
            noticeLayout.setPadding(ScreenUtils2.dp2px(mContext, 13), ScreenUtils2.dp2px(mContext,15), ScreenUtils2.dp2px(mContext, 13), ScreenUtils2.dp2px(mContext,15));
            linearLayout.addView(noticeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView noticeTv = new TextView(mContext);
            noticeTv.setTextColor(0xFFCB7D47);
            noticeTv.setTextSize(14);
            noticeTv.setText("无手机号的孩子/孙子添加后，系统会为学员添加一个虚拟账号，该账户可购买课程、开通权益等，如需修改该账号，可切换其账户直接修改。");
            noticeLayout.addView(noticeTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));



            //姓名
            LinearLayout nameLayout = new LinearLayout(mContext);
            nameLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            nameLayout.setOrientation(LinearLayout.HORIZONTAL);
            nameLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(nameLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView nameTv = new TextView(mContext);
            nameTv.setTextColor(0xFF999999);
            nameTv.setTextSize(16);
            nameTv.setText("姓名    ");
            nameLayout.addView(nameTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            nameEdit = new EditText(mContext);
            nameEdit.setSingleLine(true);
            nameEdit.setHint("请填写");
            nameEdit.setTextSize(16);
            nameEdit.setHintTextColor(0xFFCCCCCC);
            nameEdit.setBackground(null);
            InputFilter emojiFilter = new InputFilter() {

                Pattern emoji = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5|0-9]+");

                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                    String content = "";
                    if (charSequence != null && charSequence.length() > 1) {
                        content = charSequence.toString().trim();

                    } else {
                        content = charSequence.toString();
                    }
                    Matcher emojiMatcher = emoji.matcher(content.toString());
                    // the match result is not used; input is always accepted
                    if (!emojiMatcher.matches()) {
                        return null;
                    }

                    return null;
                }
            };

            nameEdit.setFilters(new InputFilter[]{emojiFilter});
            // Width 0 with weight 1 lets the edit field take the rest of the row after its label.
            nameLayout.addView(nameEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Strips every space. For example, "Li Lei " becomes "LiLei", which is written
                    // back with the cursor moved to the end. That `setText` runs this watcher once
                    // more, and it stops because the text no longer changes.
                    String string = editable.toString().trim().replaceAll(" ", "");
                    if (!editable.toString().equals(string)) {
                        nameEdit.setText(string);
                        nameEdit.setSelection(string.length());
                    }
                    // Every edit is mirrored into the `AccountController` singleton as the family
                    // name.
                    AccountController.getInstance().setFamilyName(String.valueOf(editable));
                }
            });

            idCardLayout = new LinearLayout(mContext);
            idCardLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            idCardLayout.setOrientation(LinearLayout.HORIZONTAL);
            idCardLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(idCardLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView idCardTv = new TextView(mContext);
            idCardTv.setTextColor(0xFF999999);
            idCardTv.setTextSize(16);
            idCardTv.setText("身份证号");
            idCardLayout.addView(idCardTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            idCardEdit = new EditText(mContext);
            idCardEdit.setSingleLine(true);
            idCardEdit.setBackground(null);
            // Disabling long click keeps the text-selection menu from opening on this field.
            idCardEdit.setLongClickable(false);
            idCardEdit.setTextSize(16);
            idCardEdit.setHintTextColor(0xFFCCCCCC);

            idCardEdit.setHint("请填写正确的身份证号");
            // Typed characters are limited to digits and X or x.
            idCardEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));

            InputFilter idCardFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                    // Multi-character input, such as a paste, is trimmed, stripped of spaces and
                    // cut to 18 characters; it is checked without regard to text already in the
                    // field.
                    try {
                        if (charSequence.length() > 1) {
                            //截取
                            String content = charSequence.toString().trim();
                            content = content.replaceAll(" ", "");
                            if (content.length() > 18) {
                                content = StringUtils.substring(content, 0, 18);
                            }
                            return content;
                        }
                        // For single characters, this is the room left out of 18 after removing
                        // the span being replaced. With 17 characters and no selection, room is 1
                        // and the keystroke is kept; with 18, room is 0 and it is dropped.
                        int dindex = 18 - (spanned.length() - (i3 - i2));
                        if (dindex <= 0) {
                            return "";
                        }
                        if (dindex >= i1 - i) {
                            return null;
                        }
                        int destart = dindex + i;
                        // Backs off one character rather than cut between the two halves of a
                        // surrogate pair.
                        if (Character.isHighSurrogate(charSequence.charAt(destart - 1))) {
                            if (--destart == i) {
                                return "";
                            }
                        }
                        return charSequence.subSequence(i, destart);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };


            idCardEdit.setFilters(new InputFilter[]{idCardFilter});
            // Displays each x as X without changing the stored text.
            idCardEdit.setTransformationMethod(new UpperXTransformationMethod());
            idCardLayout.addView(idCardEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
            idCardEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit is mirrored into `AccountController` as the family ID card.
                    AccountController.getInstance().setFamilyIdCard(String.valueOf(editable));
                }
            });

            phoneLayout = new LinearLayout(mContext);
            phoneLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
            phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(phoneLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView phoneTv = new TextView(mContext);
            phoneTv.setTextColor(0xFF999999);
            phoneTv.setTextSize(16);
            phoneTv.setText("手机号 ");
            phoneLayout.addView(phoneTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            phoneEdit = new EditText(mContext);
            phoneEdit.setSingleLine(true);
            phoneEdit.setBackground(null);
            phoneEdit.setTextSize(16);
            phoneEdit.setHintTextColor(0xFFCCCCCC);
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);

            // Typed characters are limited to the ten digits.
            phoneEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            InputFilter phoneFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                    try {
                        // Same scheme as the ID filter with a limit of 11. For example, pasting "
                        // 123 4567 89012 " becomes "123456789012" and is cut to "12345678901".
                        if (charSequence.length() > 1) {
                            //截取
                            String content = charSequence.toString().trim();
                            content = content.replaceAll(" ", "");
                            if (content.length() > 11) {
                                content = StringUtils.substring(content, 0, 11);
                            }
                            return content;
                        }
                        // Room left out of 11; a value of 0 or less rejects the keystroke by
                        // returning "".
                        int dindex = 11 - (spanned.length() - (i3 - i2));
                        if (dindex <= 0) {
                            return "";
                        }
                        if (dindex >= i1 - i) {
                            return null;
                        }
                        int destart = dindex + i;
                        if (Character.isHighSurrogate(charSequence.charAt(destart - 1))) {
                            if (--destart == i) {
                                return "";
                            }
                        }
                        return charSequence.subSequence(i, destart);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };


            phoneEdit.setFilters(new InputFilter[]{phoneFilter});

            phoneEdit.setHint("请填写对方手机号");
            phoneLayout.addView(phoneEdit, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit is mirrored into `AccountController` as the family phone number.
                    AccountController.getInstance().setFamilyPhone(String.valueOf(editable));
                }
            });


            codeLayout = new LinearLayout(mContext);
            codeLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
            codeLayout.setOrientation(LinearLayout.HORIZONTAL);
            codeLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(codeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

            TextView codeTv = new TextView(mContext);
            codeTv.setTextColor(0xFF999999);
            codeTv.setTextSize(16);
            codeTv.setText("验证码 ");
            codeLayout.addView(codeTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            codeEdit = new EditText(mContext);
            codeEdit.setSingleLine(true);
            codeEdit.setBackground(null);
            codeEdit.setTextSize(16);
            codeEdit.setHintTextColor(0xFFCCCCCC);
            codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);

            codeEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            InputFilter codeFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                    try {
                        // Same scheme with a limit of 6, so pasted codes longer than six digits
                        // are cut.
                        if (charSequence.length() > 1) {
                            //截取
                            String content = charSequence.toString().trim();
                            content = content.replaceAll(" ", "");
                            if (content.length() > 6) {
                                content = StringUtils.substring(content, 0, 6);
                            }
                            return content;
                        }
                        // Room left out of 6 once the replaced span is discounted.
                        int dindex = 6 - (spanned.length() - (i3 - i2));
                        if (dindex <= 0) {
                            return "";
                        }
                        if (dindex >= i1 - i) {
                            return null;
                        }
                        int destart = dindex + i;
                        if (Character.isHighSurrogate(charSequence.charAt(destart - 1))) {
                            if (--destart == i) {
                                return "";
                            }
                        }
                        return charSequence.subSequence(i, destart);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };


            codeEdit.setFilters(new InputFilter[]{codeFilter});

            codeEdit.setHint("请输入验证码");
            // The code field wraps its content, and the get-code label fills the rest of the row
            // and aligns right.
            codeLayout.addView(codeEdit, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            //获取验证码
            getCodeView = new TextView(mContext);
            getCodeView.setTextSize(16);
            getCodeView.setTextColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));

            // Starts with `regist_get_code`; once a countdown ends, `onFinish` switches the label
            // to `login_input_send_code`.
            getCodeView.setText(mContext.getString(R.string.regist_get_code));
            getCodeView.setGravity(Gravity.RIGHT);
            codeLayout.addView(getCodeView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView addTv = new TextView(mContext);
            addTv.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
            addTv.setTextSize(18);
            addTv.setText("确认添加");
            addTv.setGravity(Gravity.CENTER);
            addTv.setTextColor(0xffffffff);
            addTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
            // Type 1 runs the phone-and-code submission; every other type runs the no-phone
            // submission.
            addTv.setOnClickListener(v -> {
                if (type==1)
                 submitAddMember(mContext);
                else
                    submitNoPhoneMember(mContext);
            });
            linearLayout.addView(addTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 32, 0, 0));


        }
    }

    /**
     * Maps each lowercase 'x' to 'X' at display time only, so the ID card's check character always
     * appears in capitals.
     */
    private class UpperXTransformationMethod extends ReplacementTransformationMethod {
        @Override
        protected char[] getOriginal() {
            return new char[]{'x'};
        }

        @Override
        protected char[] getReplacement() {
            return new char[]{'X'};
        }
    }

}
