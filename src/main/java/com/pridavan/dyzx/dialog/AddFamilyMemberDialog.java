/*
 * Shows a dialog for adding a family member and drives its form through a presenter whose
 * callbacks land back here. On view creation it builds the custom view, starts a 60-second resend
 * countdown and requests the family's member list. Only a successful, non-empty list builds the
 * two form pages ("with phone" and "without phone") in a ViewPager and picks the info or basic
 * layout from `selectedType`. Draft name, phone and ID values live in `AccountController` and are
 * copied into whichever page is shown, so they survive page switches. Closing with a non-empty
 * draft asks whether to keep it, and a successful add posts a `FamilyAddMemberEvent`, clears the
 * draft and dismisses.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.fragment.student.AddMemberFragment;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.expert.AddFamilyMemberDialogView;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class AddFamilyMemberDialog extends DialogFragment implements View.OnClickListener, AddMemberFrgView {
    /**
     * Filled only in `rspListData`. Index 0 is the with-phone page (constructed with 1) and index
     * 1 the without-phone page (constructed with 0), and every `fragments.get` call below relies
     * on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /*** 第几代标识0：1,祖辈。2,父母辈。3,子辈。4,孙辈 */
    public int memberType;
    /**
     * Relation code "1"–"8" as understood by `getRelationName`; it is passed into both pages and
     * chooses the layout in `applyIdentitySelection`.
     */
    public String selectedType;
    private CountDownTimer countDownTimer;
    /**
     * Set true by a successful code response and reset when the countdown finishes; while true,
     * tapping send does nothing.
     */
    private boolean codeSent;
    private AddMemberPresenter presenter;
    private AddFamilyMemberDialogView dialogView;
    /**
     * Never changed here, so the list request always asks for page 1 with up to 99 rows.
     */
    private int pageNum = 1;
    private ViewPageAdapter pagerAdapter;
    /**
     * Set only by a successful, non-empty list response; `handleClose` prompts about unsaved input
     * only when this is present with code 0.
     */
    private FamilyMemberListBean memberListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in `onCreate`, before the dialog is built, for the frameless custom style to
        // apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.default_dialog_style);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created once per fragment instance and reused if the view is recreated,
        // while the dialog view is rebuilt every time.
        if (presenter == null) {
            presenter = new AddMemberPresenter(getContext());
            presenter.setView(this);
        }
        dialogView = new AddFamilyMemberDialogView(getActivity(), presenter);
        // Sets the title, creates the countdown and starts the list request; listeners are
        // attached afterwards, and the initial pager height uses the same offset as page 0 in
        // `onPageSelected`.
        initData();
        initListeners();
        adjustViewPagerHeight(TrackingCodes.dpInPixels.get(7));
        return dialogView;
    }


    private void initData() {
        dialogView.nameTv.setText("添加家庭成员-" + getGenerationName(memberType));

        // Counts down 60 s in 1 s ticks. The label uses integer seconds, so 45,300 ms left shows
        // "45s后重发" ("resend in 45s"), and `onFinish` restores the send label and allows sending
        // again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialogView.sendText.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                codeSent = false;
                dialogView.sendText.setText(getString(R.string.login_input_send_code));
            }
        };
        // Shows a loading indicator; the result arrives in `rspListData` or `rspListError`, which
        // hide it.
        requestMemberList();
    }

    private void initListeners() {
        // Guards against rapid taps, then requires a non-empty phone of at least 11 characters (10
        // digits is rejected, while 12 passes). It opens the captcha dialog only when no code is
        // pending, and the captcha id and answer go on to `requestCode`.
        dialogView.sendText.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            String phone = dialogView.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
                return;
            }
            if (phone.length() < 11) {
                ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
                return;
            }
            if (!codeSent) {
                DialogUtils.showCaptchaDialog(getActivity(), new DialogWebClickListener() {
                    @Override
                    public void click(int i, Dialog dialog, String captchaId, String captchaCode) {
                        requestCode(phone, captchaId, captchaCode);
                    }
                });
            }
        });

        // Switches to page 0 and restyles both tabs; the page-change listener below repeats the
        // styling and also refills the page's fields.
        dialogView.ismobileText.setOnClickListener(view -> {
            dialogView.viewPager.setCurrentItem(0);
            dialogView.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
            dialogView.ismobileText.setTextColor(Color.WHITE);

            dialogView.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
            dialogView.nomobileText.setTextColor(0xFF666666);


        });


        dialogView.nomobileText.setOnClickListener(view -> {
            dialogView.viewPager.setCurrentItem(1);
            dialogView.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
            dialogView.ismobileText.setTextColor(0xFF666666);

            dialogView.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
            dialogView.nomobileText.setTextColor(Color.WHITE);
        });

        dialogView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                String strName = AccountController.getInstance().getFamilyName();
                String strPhone = AccountController.getInstance().getFamilyPhone();
                String strId = AccountController.getInstance().getFamilyIdCard();
                if (i == 1) {
                    dialogView.ismobileText.setBackgroundResource(R.drawable.ishuimember_round_gray);
                    dialogView.ismobileText.setTextColor(0xFF666666);

                    dialogView.nomobileText.setBackgroundResource(R.drawable.nomember_round_gray);
                    dialogView.nomobileText.setTextColor(Color.WHITE);
                    AddMemberFragment pageInfo = (AddMemberFragment) fragments.get(1);
                    pageInfo.nameEdit.setText(strName);
                    pageInfo.idCardEdit.setText(strId);
                    dialogView.isPhone = 0;
                    adjustViewPagerHeight(TrackingCodes.dpInPixels.get(68));
                } else {
                    dialogView.ismobileText.setBackgroundResource(R.drawable.member_round_gray);
                    dialogView.ismobileText.setTextColor(Color.WHITE);

                    dialogView.nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
                    dialogView.nomobileText.setTextColor(0xFF666666);
                    AddMemberFragment pageInfo = (AddMemberFragment) fragments.get(0);
                    pageInfo.nameEdit.setText(strName);
                    pageInfo.phoneEdit.setText(strPhone);
                    pageInfo.idCardEdit.setText(strId);
                    dialogView.isPhone = 1;
                    adjustViewPagerHeight(TrackingCodes.dpInPixels.get(7));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        // Refills both pages from the draft. Any exception, such as pages not yet built or their
        // edit fields not yet inflated, is ignored, leaving the fields unchanged.
        dialogView.setOnItemClick(() -> {
            try {
                String strName = AccountController.getInstance().getFamilyName();
                String strPhone = AccountController.getInstance().getFamilyPhone();
                String strId = AccountController.getInstance().getFamilyIdCard();
                AddMemberFragment pageInfo = (AddMemberFragment) fragments.get(0);
                AddMemberFragment pageInfo1 = (AddMemberFragment) fragments.get(1);
                pageInfo.nameEdit.setText(strName);
                pageInfo.phoneEdit.setText(strPhone);
                pageInfo.idCardEdit.setText(strId);
                pageInfo1.nameEdit.setText(strName);
                pageInfo1.idCardEdit.setText(strId);
            } catch (Exception e) {
            }
        });

        dialogView.rtCloseIv.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        // Taps closer together than `ActivityStack.isRapidClick` allows are dropped before the
        // close logic runs.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        handleClose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops `onTick`/`onFinish` from writing into the label of a view that is being
        // torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in `onStart`, when the dialog window exists. Width is 90% of the screen (1080
            // px gives 972 px) and height wraps the content.
            int width = ScreenUtils2.getScreenWidth(getContext());
            dialog.getWindow().setLayout((int) (width * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Empties the shared draft, so a later `handleClose` finds all fields empty and dismisses
     * without prompting.
     */
    public void clearFamilyInfo() {
        AccountController.getInstance().setFamilyName("");
        AccountController.getInstance().setFamilyPhone("");
        AccountController.getInstance().setFamilyIdCard("");
    }

    /**
     * Used for relation codes 7 and 8: fills both pages from the draft, then shows `llBasicng` and
     * hides `layoutinfo`. A failure in filling is only logged, so the layout still switches.
     */
    private void showBasicLayout(String identify) {

        try {
            String strName = AccountController.getInstance().getFamilyName();
            String strPhone = AccountController.getInstance().getFamilyPhone();
            String strId = AccountController.getInstance().getFamilyIdCard();
            AddMemberFragment pageInfo = (AddMemberFragment) fragments.get(0);
            AddMemberFragment pageInfo1 = (AddMemberFragment) fragments.get(1);
            pageInfo.nameEdit.setText(strName);
            pageInfo.phoneEdit.setText(strPhone);
            pageInfo.idCardEdit.setText(strId);
            pageInfo1.nameEdit.setText(strName);
            pageInfo1.idCardEdit.setText(strId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        dialogView.identityTv.setText(identify);
        dialogView.identityTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        dialogView.llBasicng.setVisibility(View.VISIBLE);
        dialogView.layoutinfo.setVisibility(View.GONE);
    }


    /**
     * Used for relation codes 1–6: fills the dialog view's own fields instead of the pages, with
     * the ID number going into `etCode`, then shows `layoutinfo` and hides `llBasicng`.
     */
    private void showInfoLayout(String identify) {
        String strName = AccountController.getInstance().getFamilyName();
        String strPhone = AccountController.getInstance().getFamilyPhone();
        String strId = AccountController.getInstance().getFamilyIdCard();
        dialogView.etName.setText(strName);
        dialogView.etPhone.setText(strPhone);
        dialogView.etCode.setText(strId);
        dialogView.identityTv.setText(identify);
        dialogView.identityTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        dialogView.llBasicng.setVisibility(View.GONE);
        dialogView.layoutinfo.setVisibility(View.VISIBLE);
    }


    private void handleClose() {
        // The prompt appears only when the list loaded with code 0 and at least one draft field is
        // non-empty. Button 0 clears the draft before dismissing, while any other button dismisses
        // and keeps it for next time.
        if (null != memberListBean && memberListBean.getCode() == 0) {
            String strName = AccountController.getInstance().getFamilyName();
            String strPhone = AccountController.getInstance().getFamilyPhone();
            String strId = AccountController.getInstance().getFamilyIdCard();
            if (!strName.isEmpty() || !strPhone.isEmpty() || !strId.isEmpty()) {
                DialogUtils.showTwoButtonDialog(getActivity(), "", getString(R.string.save_circle_edit), getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                    @Override
                    public void click(int button, Dialog dialog) {
                        if (button == 0) {
                            clearFamilyInfo();
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                });
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }


    }

    //联系客服
    public void callCustomerService() {
        // `ACTION_DIAL` opens the dialer with the cached service number filled in, without placing
        // the call. The new-task flag lets the dialer start as its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Codes 1–4 give the generation label; any other value gives an empty string, so the title
     * then ends with "-".
     */
    private String getGenerationName(int generationType) {
        switch (generationType) {
            case 1:
                return "祖辈";
            case 2:
                return "父母辈";
            case 3:
                return "子辈";
            case 4:
                return "孙辈";
            default:
                return "";
        }
    }


    // 身份编号转称谓
    private String getRelationName(String relationName) {
        // Maps "1"–"8", for example "5" gives "爸爸" and "8" gives "孙子"; unknown codes give "".
        // Callers check for an empty string first because `equals` is called on the argument.
        if (relationName.equals("1")) {
            return "爷爷";
        } else if (relationName.equals("2")) {
            return "奶奶";
        } else if (relationName.equals("3")) {
            return "外公";
        } else if (relationName.equals("4")) {
            return "外婆";
        } else if (relationName.equals("5")) {
            return "爸爸";
        } else if (relationName.equals("6")) {
            return "妈妈";
        } else if (relationName.equals("7")) {
            return "孩子";
        } else if (relationName.equals("8")) {
            return "孙子";
        }
        return "";
    }

    /**
     * Height is a third of the screen height plus the given offset, so a 1920 px screen with a 100
     * px offset gives 740 px. The cast requires a `LinearLayout` parent, and any exception is only
     * logged, keeping the old height.
     */
    private void adjustViewPagerHeight(int num) {
        try {
            num = ScreenUtils2.getScreenHeight(getActivity()) / 3 + num;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogView.viewPager.getLayoutParams();
            layoutParams.height = num;
            dialogView.viewPager.setLayoutParams(layoutParams);
            dialogView.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows loading only when a presenter exists; it is hidden in `reqGetCodeData` or
     * `rspDataError`.
     */
    private void requestCode(String phone, String captchaId, String captchaCode) {
        if (null != presenter) {
            LoadingUtils.showLoading(getActivity());
            presenter.reqGetCodeData(phone, captchaId, captchaCode);
        }

    }

    private void requestMemberList() {
        if (null != presenter) {
            LoadingUtils.showLoading(getActivity());
            // The request carries page number, a page size of 99 and the family id from the cached
            // user info.
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pageSize", 99);
            params.put("familyId", CacheStore.getUserInfo().getFamilyId());
            presenter.getListData(params);
        }

    }

    @Override
    public void reqFamilyStatusData(AddFamilyInfo data) {

    }

    @Override
    public void rspBindMemberInfoData(FamilyMemberBindInfoBean data) {

    }

    @Override
    public void reqAddNophoneMemberData(BaseBean data) {
        // On code 0 this toasts, posts the add event for other subscribers, clears the draft and
        // dismisses. Otherwise a message containing "联系客服" ("contact customer service") opens a
        // cancel/contact dialog where key 1 dials the service number; any other message is just
        // toasted.
        if (0 == data.getCode()) {
            ToastHelper.showTipToast(data.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            clearFamilyInfo();
            dismiss();
        } else {
            String msg = !TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : "";
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int key, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (key == 1) {
                            //联系客服
                            callCustomerService();
                        }
                    }
                });
            } else {
                ToastHelper.showTipToast(data.getMsg());
            }
        }
    }

    @Override
    public void reqAddmemberData(BaseBean data) {
        // Same handling as the without-phone response: success notifies, clears and dismisses, and
        // a failure mentioning customer service offers the dial option.
        if (0 == data.getCode()) {
            ToastHelper.showTipToast(data.getMsg());
            EventBus.getDefault().post(new FamilyAddMemberEvent(true));
            clearFamilyInfo();
            dismiss();
        } else {
            String msg = !TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : "";
            if (msg.contains("联系客服")) {
                DialogUtils.showDialogWithTitleOption(getActivity(), "", msg, "取消", "联系客服", false, new DialogClickListener() {
                    @Override
                    public void click(int key, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (key == 1) {
                            //联系客服
                            callCustomerService();
                        }
                    }
                });
            } else {
                ToastHelper.showTipToast(data.getMsg());
            }
        }


    }

    @Override
    public void reqGetCodeData(BaseBean data) {
        // A code-0 response marks the code as sent and starts the countdown that blocks resending;
        // the server message is toasted in either case.
        LoadingUtils.hideLoading();
        if (data.getCode() == 0) {
            codeSent = true;
            countDownTimer.start();
        }
        if (null != data) {
            ToastHelper.showTipToast(data.getMsg());
        }
    }

    @Override
    public void rspDataError(int code, String msg) {
        // An empty message is replaced with a prompt to check the network connection.
        String tipMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(tipMsg);
    }

    @Override
    public void rspListData(FamilyMemberListBean basedata) {
        LoadingUtils.hideLoading();
        // Pages are built only for code 0 with at least one row. Otherwise loading is hidden and
        // the pager stays without an adapter.
        if (basedata.getCode() == 0 && basedata.getData() != null && basedata.getData().getRows() != null && basedata.getData().getRows().size() > 0) {
            dialogView.baseBean = basedata;
            memberListBean = basedata;

            List<String> tab = new ArrayList<>();
            tab.add("有手机号");
            tab.add("无手机号");
            // The first constructor argument (1 or 0) matches the `isPhone` value that
            // `onPageSelected` sets for that page.
            fragments.add(new AddMemberFragment(1, basedata, selectedType, AddFamilyMemberDialog.this));
            fragments.add(new AddMemberFragment(0, basedata, selectedType, AddFamilyMemberDialog.this));
            pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return tab.get(position);
                }
            };
            dialogView.viewPager.setAdapter(pagerAdapter);
            // A limit above the page count keeps both pages' views alive, so prefill code can
            // reach either page's fields.
            dialogView.viewPager.setOffscreenPageLimit(4);
            dialogView.tabLayout.setupWithViewPager(dialogView.viewPager);

            // Styles only the first tab, assuming child 1 of the tab view is its `TextView`,
            // setting it bold at 18 sp.
            TextView tabText = (TextView) ((ViewGroup) dialogView.tabLayout.getTabAt(0).view).getChildAt(1);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ScreenUtils2.identityPx(getActivity(), 18);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Must run after the pages are added, because `showBasicLayout` writes into both
            // fragments.
            applyIdentitySelection();

        }
    }

    /**
     * Codes "1"–"6" show the info layout and "7"–"8" the basic layout, each setting `isSelectWife`
     * to the same number. An empty or unknown code changes nothing.
     */
    private void applyIdentitySelection() {

        if (!TextUtils.isEmpty(selectedType)) {
            switch (selectedType) {

                case "1":
                    dialogView.isSelectWife = 1;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "2":
                    dialogView.isSelectWife = 2;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "3":
                    dialogView.isSelectWife = 3;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "4":
                    dialogView.isSelectWife = 4;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "5":
                    dialogView.isSelectWife = 5;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "6":
                    dialogView.isSelectWife = 6;
                    showInfoLayout(getRelationName(selectedType));
                    break;
                case "7":
                    dialogView.isSelectWife = 7;
                    showBasicLayout(getRelationName(selectedType));
                    break;
                case "8":
                    dialogView.isSelectWife = 8;
                    showBasicLayout(getRelationName(selectedType));
                    break;
            }
        }

    }

    @Override
    public void rspListError(int code, String msg) {
        // Same fallback as `rspDataError`: an empty message becomes the network-check hint, and
        // loading is hidden.
        String tipMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(tipMsg);
    }

    public interface OnSelectDataListener {

    }

    @Override
    public void onClick(View v){
    }
}
