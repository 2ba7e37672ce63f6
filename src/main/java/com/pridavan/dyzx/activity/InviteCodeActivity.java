/*
 * Lets the user enter, look up and bind an inviter's code, or view one that is already bound.
 * initView reads the intent extras into sourceTag, bindSourceTag, isNewCustomer and an optional
 * preset code, and chooses the header layout from them. initData then chooses which loaders run.
 * When the code view reports a complete code, the inviter is looked up through LoginPresenter, and
 * either a masked profile or an empty state is shown. The bind button sends the code with a
 * bizType and posts InviteCodeEvent on success. The inviteCode field is the shared state: input,
 * extras and server lookups set it, and edits and the re-enter button clear it.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.InviteCodeBean;
import com.pridavan.dyzx.bean.student.InviteCodeFromLiveBean;
import com.pridavan.dyzx.event.student.IntoInviteCodeEvent;
import com.pridavan.dyzx.event.student.InviteCodeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.IBindInviteUserInfoView;
import com.pridavan.dyzx.interfaces.login.IInviteUserInfoFLiveView;
import com.pridavan.dyzx.interfaces.login.IInviteUserInfoView;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CodeView;
import com.pridavan.dyzx.view.login.InviteCodeView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/invitecode")
public class InviteCodeActivity extends BaseActivity implements CodeView.OnInputListener {

    private InviteCodeView inviteCodeView;
    private LoginPresenter loginPresenter;
    /**
     * The current complete code. Null or empty means there is nothing to bind, and bindInviteCode
     * checks this before any request.
     */
    private String inviteCode;
    /**
     * "1" selects the top-bar layout and the title logic in updateTitleAndButtons. "2" loads live
     * invite info and sends bizType "2". Any other value, null included, takes the default path.
     */
    private String sourceTag = null;
    /**
     * The "0" default holds only when there are no extras; otherwise mIntent overwrites it,
     * possibly with null, which is treated the same as any value other than "1".
     */
    private String bindSourceTag = "0";
    /**
     * "1" shows the new-customer header and asks the server for a code that is already bound.
     */
    private String isNewCustomer;

    @Override
    public View getLayoutView() {
        inviteCodeView = new InviteCodeView(mInstance);
        return inviteCodeView;
    }

    @Override
    public void initData() {
        // Created only once, so a repeated initData reuses the same presenter.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(mInstance);
        }
        inviteCodeView.codeView.setOnInputListener(this);

        // Runs before the asynchronous loaders, so a title set later by the server response is not
        // overwritten.
        updateTitleAndButtons();
        if (!TextUtils.isEmpty(sourceTag) && "2".equals(sourceTag)) {
            loadLiveInviteInfo();
        }
        if (TextUtils.equals(isNewCustomer, "1")) {
            loadInviteCodeFromServer();
        }
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                postIntoInviteCodeEvent();
                finish();
            }
        });

        inviteCodeView.logoutBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // If the student main screen is already in the stack, a LoginEvent is posted and
                // everything above the root is closed. Otherwise the main screen is started fresh
                // and this activity finishes.
                if (ActivityStack.getInstance().hasStudentMain()) {
                    EventBus.getDefault().post(new LoginEvent());
                    ActivityStack.getInstance().finishAboveRoot();
                } else {
                    Intent intent = new Intent(mInstance, StudentMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        inviteCodeView.icBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                bindInviteCode();
            }
        });

        inviteCodeView.anewInvitaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Clears the code view and hides the inviter card and the bottom bar. It also
                // resets inviteCode so that a bind attempt asks for a new code.
                if (inviteCodeView != null && inviteCodeView.codeView != null && inviteCodeView.codeView.editText != null) {
                    inviteCodeView.codeView.showEmptyCode();
                    inviteCodeView.layout.setVisibility(View.GONE);
                    inviteCodeView.bottomLlay.setVisibility(View.GONE);
                    inviteCode = null;
                }
            }
        });
    }

    @Override
    public void onInput() {
        //用户进行了新的编辑操作，清空邀请码
        inviteCode = null;
    }

    //邀请码填写完成
    @Override
    public void onSucess(String value) {
        // The value is stored before the empty check, so an empty completion also clears the field
        // without starting a lookup.
        this.inviteCode = value;
        if (TextUtils.isEmpty(value)) return;
        inviteCodeView.anewInvitaCode.setVisibility(View.VISIBLE);
        loadInviteUserInfo();
    }

    /**
     * Hides any old bind time first; showBindTime reveals it again only when the result carries
     * one.
     */
    private void loadInviteUserInfo() {
        LoadingUtils.showLoading(mInstance);
        if (inviteCodeView != null    && inviteCodeView.bindTimeText != null) {
            inviteCodeView.bindTimeText.setVisibility(View.GONE);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        loginPresenter.getInviteUserInfo(params, new IInviteUserInfoView() {
            @Override
            public void getInviteUserInfo(InviteCodeBean inviteCodeBean) {
                // Code 0 with data shows the inviter. Code 0 without data, or any other code,
                // hides the bottom bar and shows the empty state.
                if (inviteCodeBean.getCode() == 0) {
                    if (inviteCodeBean.getData() != null) {
                        // When the title already marks the code as bound, the bottom bar stays
                        // hidden even though the inviter is shown.
                        if (inviteCodeView.loginTopView.titleText.getText().equals("已绑定邀请码")) {
                            inviteCodeView.bottomLlay.setVisibility(View.GONE);
                        } else {
                            inviteCodeView.bottomLlay.setVisibility(View.VISIBLE);
                        }
                        showInviteInfo(inviteCodeBean);
                    } else {
                        inviteCodeView.bottomLlay.setVisibility(View.GONE);
                        showEmptyState(true);
                    }

                } else {
                    inviteCodeView.bottomLlay.setVisibility(View.GONE);
                    showEmptyState(true);
                }
            }

            @Override
            public void getInviteUserInfoError(int code, String msg) {
            }
        });
    }

    /**
     * The caller has already checked that getData is non-null. The name goes through maskName and
     * the phone through maskIdCard. The avatar falls back to the people mipmap if it fails to
     * load.
     */
    private void showInviteInfo(InviteCodeBean inviteCodeBean) {
        showEmptyState(false);
        showBindTime(inviteCodeBean.getData().getBindTime());
        inviteCodeView.nameText.setText(DataMasker.getInstance().maskName(inviteCodeBean.getData().getStudentName()));
        inviteCodeView.phoneText.setText(DataMasker.getInstance().maskIdCard(inviteCodeBean.getData().getStudentPhone()));
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, inviteCodeBean.getData().getHeadPortrait(), inviteCodeView.headImage, R.mipmap.people);
    }

    private void showBindTime(String bindTime) {
        // An empty time leaves the label hidden, as loadInviteUserInfo set it.
        if (TextUtils.isEmpty(bindTime)) return;
        inviteCodeView.bindTimeText.setText("绑定时间: " + bindTime);
        inviteCodeView.bindTimeText.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the empty layout and hides the info layout; false does the reverse, so exactly
     * one of the two is visible.
     */
    private void showEmptyState(boolean check) {
        if (check) {
            inviteCodeView.nolayout.setVisibility(View.VISIBLE);
            inviteCodeView.layout.setVisibility(View.GONE);
        } else {
            inviteCodeView.nolayout.setVisibility(View.GONE);
            inviteCodeView.layout.setVisibility(View.VISIBLE);
        }
    }

    private void bindInviteCode() {
        if (TextUtils.isEmpty(inviteCode)) {
            ToastHelper.show("请输入邀请码");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("inviteCode", inviteCode);
        // sourceTag "2" sends bizType "2"; every other value, including null, sends "3".
        if (!TextUtils.isEmpty(sourceTag) && TextUtils.equals("2", sourceTag)) {
            paramMap.put("bizType", "2");
        } else {
            paramMap.put("bizType", "3");
        }
        loginPresenter.getBindInviteUserInfo(paramMap, new IBindInviteUserInfoView() {
            @Override
            public void getBindInviteUserInfo(BaseBean baseBean) {
                // On success the server message is toasted, InviteCodeEvent(true) is posted and
                // the activity closes. On failure the server message is used, or "绑定失败" when it is
                // empty.
                if (baseBean.getCode() == 0) {
                    ToastHelper.show(baseBean.getMsg());
                    EventBus.getDefault().post(new InviteCodeEvent(true));
                    finish();
                } else {
                    String msg = "绑定失败";
                    if (!TextUtils.isEmpty(baseBean.getMsg())) {
                        msg = baseBean.getMsg();
                    }
                    // This one server message gets a dialog that offers to call customer service
                    // instead of a toast; the return keeps the toast from showing as well.
                    if (msg.contains("该邀请人无法自行绑定成功")) {
                        DialogUtils.showTwoButtonDialog(mInstance, "", "该邀请人无法自行绑定成功，请联系客服处理", "取消", "联系客服", false, new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                if (ActivityStack.isRapidClick()) return;
                                // Only index 1 dials; any other index does nothing.
                                switch (index) {
                                    case 1:
                                        dialCustomerService();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        return;
                    }
                    ToastHelper.show(msg);
                }
            }

            @Override
            public void getBindInviteUserInfoError(int code, String msg) {
            }
        });
    }

    public void loadInviteCodeFromServer() {
        LoadingUtils.showLoading(mInstance);
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        String url = TextUtils.replace(ApiUrls.cancelledReferrerUrl, new String[]{"@1"}, new String[]{userInfoBean.getMobile()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseStringBean beanData = gson.fromJson(data, BaseStringBean.class);
                    // The request counts as successful on code 200 or 0.
                    if (beanData != null && (beanData.getCode() == 200 || beanData.getCode() == 0)) {
                        if (beanData.getData() != null) {
                            // Only flag "1" acts. It stores the returned code, shows it in the
                            // code view, sets the bound title, hides the bottom bar, looks up the
                            // inviter and shows the server's message in a one-button notice. Any
                            // other flag does nothing.
                            if (beanData.getData().getFlag().equals("1")) {
                                inviteCode = beanData.getData().getInviteCode();
                                inviteCodeView.codeView.contraryShowCode(inviteCode);
                                inviteCodeView.loginTopView.titleText.setText("已绑定邀请码");
                                inviteCodeView.bottomLlay.setVisibility(View.GONE);
                                loadInviteUserInfo();
                                DialogUtils.showSingleButtonDialog(mInstance, "提示", beanData.getData().getMsg(), "我知道了", new DialogClickListener() {
                                    @Override
                                    public void click(int index, Dialog dialog) {
                                    }
                                });
                            }
                        }
                    } else {
                        // Any other code shows the server's message as a toast.
                        ToastHelper.showWithContext(mInstance, beanData.getMsg());
                    }
                } catch (Exception e){
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    private void updateTitleAndButtons() {
        // This logic applies only when sourceTag is "1"; every other value skips to the default
        // title and button text at the end.
        if (!TextUtils.isEmpty(sourceTag) && "1".equals(sourceTag)) {
            // The logout text and the right header text stay visible only when bindSourceTag is
            // exactly "1".
            if (TextUtils.isEmpty(bindSourceTag) || !bindSourceTag.equals("1")) {
                inviteCodeView.logoutBtnTv.setVisibility(View.GONE);
                inviteCodeView.loginTopView.rightText.setVisibility(View.GONE);
            }
            // A code preset through the extras is shown as already bound, with the bottom bar
            // hidden. Otherwise the entry title and bind button text are set.
            if (!TextUtils.isEmpty(inviteCode)) {
                inviteCodeView.codeView.contraryShowCode(inviteCode);
                inviteCodeView.loginTopView.titleText.setText("已绑定邀请码");
                inviteCodeView.bottomLlay.setVisibility(View.GONE);
            } else {
                inviteCodeView.loginTopView.titleText.setText(getString(R.string.login_input_invite));
                inviteCodeView.icBinding.setText(getString(R.string.enter_sure_binding));
            }
            return;
        }
        inviteCodeView.loginTopView.titleText.setText(getString(R.string.login_input_invite));
        inviteCodeView.icBinding.setText(getString(R.string.enter_sure_binding));
    }

    @Override
    public void initView() {
        // The extras must be read first, because both branches below depend on sourceTag and
        // isNewCustomer.
        mIntent();
        if (sourceTag != null && sourceTag.equals("1")) {
            baseView.topView.setVisibility(View.VISIBLE);
            inviteCodeView.loginTopView.setVisibility(View.GONE);
            inviteCodeView.logoutBtnTv.setVisibility(View.GONE);
            inviteCodeView.tvTitle.setVisibility(View.VISIBLE);
            setTopVis(1, View.GONE);
            setPageTitle("邀请人");
        } else {
            setTopVis(3, View.GONE);
            baseView.topView.setVisibility(View.GONE);
            inviteCodeView.logoutBtnTv.setVisibility(View.VISIBLE);
            inviteCodeView.loginTopView.rightText.setVisibility(View.GONE);
            inviteCodeView.loginTopView.rightText.setTextSize(14);
            inviteCodeView.loginTopView.hintText.setVisibility(View.GONE);
        }
        // Applied after the sourceTag branch, so the new-customer header replaces the login header
        // whichever branch ran.
        if (TextUtils.equals(isNewCustomer, "1")) {
            inviteCodeView.loginTopView.setVisibility(View.GONE);
            inviteCodeView.titleLay.setVisibility(View.VISIBLE);
            inviteCodeView.bgImg.setVisibility(View.VISIBLE);
            inviteCodeView.tvTitle.setVisibility(View.VISIBLE);
            inviteCodeView.inviteHintTv.setVisibility(View.VISIBLE);
        }
    }

    private void mIntent() {
        // Without an intent or extras, the fields keep their defaults. A missing key leaves its
        // field null.
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        this.inviteCode = bundle.getString("inviteCode");
        this.sourceTag = bundle.getString("sourceTag");
        this.bindSourceTag = bundle.getString("mwBindSourceTag");
        this.isNewCustomer = bundle.getString("isNewCustomer");
    }

    @Override
    public void refresh() {
    }

    /**
     * Sends an empty parameter map. Live info is shown only for code 0, flag "1" and a non-empty
     * invite code; otherwise the screen is left unchanged.
     */
    private void loadLiveInviteInfo() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        loginPresenter.getInviteUserInfoFromLive(params, new IInviteUserInfoFLiveView() {
            @Override
            public void getInviteUserFliveInfo(InviteCodeFromLiveBean model) {
                if (model != null && model.getCode() == 0) {
                    if (model.getData() != null && "1".equals(model.getData().getFlag()) && !TextUtils.isEmpty(model.getData().getInviteCode())) {
                        if (model.getData() != null) {
                            showLiveInviteInfo(model);
                        }
                    }
                }
            }

            @Override
            public void getInviteUserInfoFliveError(int code, String msg) {
            }
        });
    }

    private void showLiveInviteInfo(InviteCodeFromLiveBean inviteCodeBean) {
        showEmptyState(false);
        showBindTime(inviteCodeBean.getData().getBindTime());
        inviteCodeView.nameText.setText(DataMasker.getInstance().maskName(inviteCodeBean.getData().getStudentName()));
        inviteCodeView.phoneText.setText(DataMasker.getInstance().maskIdCard(inviteCodeBean.getData().getStudentPhone()));
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, inviteCodeBean.getData().getHeadPortrait(), inviteCodeView.headImage, R.mipmap.people);
        if (inviteCodeView != null
                && inviteCodeView.codeView != null) {
            // Puts the returned code into the code view's edit text, alongside the inviter card
            // shown above.
            inviteCodeView.codeView.editText.setText(inviteCodeBean.getData().getInviteCode());
        }
    }

    private void postIntoInviteCodeEvent() {
        // When sourceTag is "1" no event is posted; for every other source, leaving through the
        // back key or the back image posts IntoInviteCodeEvent.
        if (!TextUtils.isEmpty(sourceTag) && "1".equals(sourceTag)) return;
        EventBus.getDefault().post(new IntoInviteCodeEvent());
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the event is posted and finish is called.
        super.onBackPressed();
        postIntoInviteCodeEvent();
        finish();
    }

    public void dialCustomerService() {
        // ACTION_DIAL with a tel: URI built from the cached service number opens the dialer with
        // the number filled in, without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
