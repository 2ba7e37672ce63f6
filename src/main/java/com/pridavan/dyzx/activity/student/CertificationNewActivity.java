/*
 * Collects a student's name and ID-card number, asks for confirmation in a dialog, then posts both
 * to the authentication endpoint. getLayoutView creates the custom view, initView looks up the two
 * input fields inside it, and the submit click handler from initListeners reads those fields, so
 * initView must have run before any click. Confirming the dialog copies the entered values into
 * the cached user and calls submitAuth. A response with code 0 marks the cached user as
 * authenticated, posts a SetInfoMessageEvent on EventBus and finishes the activity.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.SetInfoMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.CertificationNewView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 没有进行身份认证
 */
@Route(path = "/activity/certifnew")
public class CertificationNewActivity extends BaseActivity {

    /**
     * Created in getLayoutView; initView and initListeners read its child views, so it must be set
     * before either runs.
     */
    private CertificationNewView certificationView;
    private EditText nameEdt;
    private EditText idCardEdt;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private Dialog confirmDialog = null;

    /**
     * Loaded once in initData; it is changed and saved again both when the dialog is confirmed and
     * when the server reports success.
     */
    private UserInfoBean userInfo;

    @Override
    public View getLayoutView() {
        certificationView = new CertificationNewView(mInstance);
        return certificationView;
    }

    @Override
    public void initData() {
        userInfo = CacheStore.getUserInfo();
    }


    @Override
    public void initListeners() {
        certificationView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // When ActivityStack.isRapidClick() returns true, the tap is dropped before any
                // validation runs.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                // This check uses untrimmed text, so a field holding only spaces passes here. The
                // dialog and the request both use the trimmed value.
                if (!TextUtils.isEmpty(nameEdt.getText().toString()) && !TextUtils.isEmpty(idCardEdt.getText().toString())) {
                    showConfirmDialog();
                } else {
                    ToastHelper.showTipToast("请先输入姓名和身份证号");
                }
            }
        });
    }

    /**
     * 提交认证
     * @param name
     * @param idCard
     */
    private void submitAuth(String name, String idCard) {
        // The loading indicator is shown first, and both callbacks dismiss it before doing
        // anything else.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentName", name);
        params.put("identityCardNo", idCard);
        final ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.authenticationUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, final String errorResponse) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errorResponse);
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismiss();
                // The Handler is bound to the Looper of the thread that calls onSuccess, and
                // parsing runs later as a message posted to it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);
                            // Code 0 is treated as success. Any other code shows the server's
                            // message instead of finishing.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                userInfo.setIsAuth("1");
                                CacheStore.saveUserInfo(userInfo);
                                notifyAndFinish();
                            } else {
                                ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        }catch (Exception e){
                            // Parse or handling errors are only printed; the user gets no toast
                            // and the page stays open.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 确认弹窗
     */
    private void showConfirmDialog() {
        // The labels are prefixed and trimmed for display only; the request reads the fields again
        // when the dialog is confirmed.
        String name = "姓名：" + nameEdt.getText().toString().trim();
        String idCard = "身份证号：" + idCardEdt.getText().toString().trim();
        try {
            // The returned Dialog is stored so onDestroy can close it. Any exception while
            // building it is printed, and no dialog appears.
            confirmDialog = DialogUtils.showMultiContentDialog(mInstance, "请核对您的信息", 2, new String[]{name, idCard}, new int[]{R.mipmap.user_name_icon, R.mipmap.cardid_icon, R.mipmap.location_icon2},"取消", "确定", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.color_999999), getResources().getColor(R.color.color_2d5ea6), true, true, false, new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    // The entered values are cached before the request is sent, so they stay in
                    // the cache even if the submission later fails.
                    if (userInfo != null) {
                        userInfo.setRealName(nameEdt.getText().toString().trim());
                        userInfo.setIdentityCardNo(idCardEdt.getText().toString().trim());
                        CacheStore.saveUserInfo(userInfo);
                    }
                    submitAuth(nameEdt.getText().toString().trim(), idCardEdt.getText().toString().trim());
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.certification_new_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        // Both fields are looked up inside parentLlay rather than through the activity's own
        // findViewById.
        nameEdt = (EditText) certificationView.parentLlay.findViewById(R.id.mine_set_certifica_new_name_edt);
        idCardEdt = (EditText) certificationView.parentLlay.findViewById(R.id.mine_set_certifica_new_idcard_edt);
    }

    private void notifyAndFinish() {
        // The true flag lets subscribers to SetInfoMessageEvent know that the info changed. It is
        // posted before finish().
        EventBus.getDefault().post(new SetInfoMessageEvent(true));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity, and the reference
        // is then cleared.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }
}
