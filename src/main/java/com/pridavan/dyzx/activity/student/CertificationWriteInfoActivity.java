/*
 * Lets a student enter or correct their real name and ID number, prefilled with masked values from
 * the cache, and submit them for authentication. initData writes into the fields that initView
 * looks up, so it depends on initView having run first. Text watchers strip spaces from the name
 * and restyle the submit button whenever both fields are non-empty. The submit handler rejects
 * empty input, values identical to the masked prefill and any text containing "*", then opens a
 * confirmation dialog whose confirm click calls submitAuth. A response with code 0 updates the
 * cache, posts SetInfoMessageEvent, sets CertificationActivity.shouldFinish and finishes.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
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
import com.pridavan.dyzx.interfaces.ICertificationOnClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.CertificationWriteInfoView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/*
 * 学生填写真实姓名及身份证号
 */
@Route(path = "/activity/certifwriteinfo")
public class CertificationWriteInfoActivity extends BaseActivity {

    private EditText nameEdt;
    private EditText idCardEdt;
    private UserInfoBean userInfo;
    private Dialog confirmDialog = null;
    /**
     * These hold the masked values shown at start. They stay empty when the cached user has no ID
     * number, and then the unchanged-input check in mOnClickCallBackListener is skipped.
     */
    private String originalName = "";
    private String originalIdCardNo = "";
    private CertificationWriteInfoView writeInfoView;


    @Override
    public View getLayoutView() {
        writeInfoView = new CertificationWriteInfoView(mInstance);
        return writeInfoView;
    }

    @Override
    public void initData() {
        userInfo = CacheStore.getUserInfo();
        // The fields are prefilled only when the cached ID number is non-empty. The name is masked
        // with maskName and the ID with maskBankCard.
        if (!TextUtils.isEmpty(userInfo.getIdentityCardNo())) {
            originalName = DataMasker.getInstance().maskName(userInfo.getRealName());
            originalIdCardNo = DataMasker.getInstance().maskBankCard(userInfo.getIdentityCardNo());
            nameEdt.setText(originalName);
            idCardEdt.setText(originalIdCardNo);
        }
        // This sets the button style to match the fields once they are prefilled, or leaves it in
        // the inactive style when they are blank.
        if (!TextUtils.isEmpty(nameEdt.getText().toString()) && !TextUtils.isEmpty(idCardEdt.getText().toString())) {
            updateSubmitButton(true);
        } else {
            updateSubmitButton(false);
        }

    }

    @Override
    public void initListeners() {
        writeInfoView.edtInputTextListener(nameEdt, new ICertificationOnClickListener() {
            @Override
            public void mOnClickListener(View v, Editable s) {
                // The name is trimmed and every ASCII space is removed, so "a b " becomes "ab".
                // The text is rewritten only when it changed, and the cursor is then moved to the
                // end.
                String newStr = s.toString().trim().replaceAll(" ", "");
                if (!s.toString().equals(newStr)) {
                    nameEdt.setText(newStr);
                    nameEdt.setSelection(newStr.length());
                }
                if (!TextUtils.isEmpty(nameEdt.getText().toString()) && !TextUtils.isEmpty(idCardEdt.getText().toString())) {
                    updateSubmitButton(true);
                } else {
                    updateSubmitButton(false);
                }
            }
        });
        // The ID field gets no cleanup; its watcher only restyles the submit button.
        writeInfoView.edtInputTextListener(idCardEdt, new ICertificationOnClickListener() {
            @Override
            public void mOnClickListener(View v, Editable s) {
                if (!TextUtils.isEmpty(nameEdt.getText().toString()) && !TextUtils.isEmpty(idCardEdt.getText().toString())) {
                    updateSubmitButton(true);
                } else {
                    updateSubmitButton(false);
                }
            }
        });
        writeInfoView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                mOnClickCallBackListener(v);
            }
        });
    }

    private void mOnClickCallBackListener(View v) {
        switch (v.getId()) {
            // Only the submit button's id is handled; any other view id does nothing.
            case R.id.mine_set_certifica_submit_btn:
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (TextUtils.isEmpty(nameEdt.getText().toString()) || TextUtils.isEmpty(idCardEdt.getText().toString())) {
                    ToastHelper.showTipToast("请先输入姓名及身份证号");
                    return;
                }
                // The unchanged-input check applies only when both masked originals exist. It
                // rejects the input only if both fields still equal their prefill exactly.
                if (!TextUtils.isEmpty(originalIdCardNo) && !TextUtils.isEmpty(originalName)) {
                    if (TextUtils.equals(originalIdCardNo, idCardEdt.getText().toString()) && TextUtils.equals(originalName, nameEdt.getText().toString())) {
                        ToastHelper.showTipToast("姓名及身份证号未修改，请先修改");
                        return;
                    }
                }
                // The checks run in a fixed order: empty, then unchanged, then "*" in the name,
                // then "*" in the ID. Editing only the ID while leaving a prefilled name that
                // contains "*" therefore stops at the name check.
                if (!TextUtils.isEmpty(nameEdt.getText().toString()) && nameEdt.getText().toString().contains("*")) {
                    ToastHelper.showTipToast("请将姓名中的“*”替换为真实姓名");
                    return;
                }
                if (!TextUtils.isEmpty(idCardEdt.getText().toString()) && idCardEdt.getText().toString().contains("*")) {
                    ToastHelper.showTipToast("请将身份证号中的“*”替换为真实号码");
                    return;
                }
                showConfirmDialog();
                break;
        }
    }

    /**
     * 提交认证
     *
     * @param name
     * @param idCard
     */
    private void submitAuth(String name, String idCard) {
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
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);
                            if (baseBean != null && baseBean.getCode() == 0) {
                                // On success the fields are read again at response time, trimmed,
                                // and saved into the cached user.
                                if (userInfo != null) {
                                    userInfo.setRealName(nameEdt.getText().toString().trim());
                                    userInfo.setIdentityCardNo(idCardEdt.getText().toString().trim());
                                    CacheStore.saveUserInfo(userInfo);
                                }
                                EventBus.getDefault().post(new SetInfoMessageEvent(true));
                                ToastHelper.showTipToast(baseBean.getMsg());
                                // This sets the static CertificationActivity.shouldFinish flag
                                // before this screen finishes.
                                CertificationActivity.shouldFinish = true;
                                finish();
                            } else {
                                // A non-zero code shows the server's message, and the screen stays
                                // open for correction.
                                ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse or handling errors are only printed; the loading indicator was
                            // already dismissed before parsing.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initView() {
        setPageTitle(R.string.certification_new_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        // The ids are looked up inside parentLlay; initData and the watchers depend on these
        // assignments.
        nameEdt = (EditText) writeInfoView.parentLlay.findViewById(R.id.mine_set_certifica_input_name_edt);
        idCardEdt = (EditText) writeInfoView.parentLlay.findViewById(R.id.mine_set_certifica_input_idno_edt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed if it is still showing, and the reference is then cleared.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * 设置提交按钮样式
     *
     * @param isUpdateSubmitButton true == 可点击；false == 不可点击
     */
    private void updateSubmitButton(boolean isUpdateSubmitButton) {
        // This changes only the background and text colour. The shown code never disables the
        // button, so clicks still reach mOnClickCallBackListener, where empty input is rejected
        // with a toast.
        if (isUpdateSubmitButton) {
            writeInfoView.submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_bg);
            writeInfoView.submitBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            writeInfoView.submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_default_bg);
            writeInfoView.submitBtn.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * 确认弹窗
     */
    private void showConfirmDialog() {
        // Empty fields are checked again here, so no dialog opens when either field is blank.
        if (!TextUtils.isEmpty(nameEdt.getText().toString()) && !TextUtils.isEmpty(idCardEdt.getText().toString())) {
            String name = "姓名：" + nameEdt.getText().toString();
            // The ID is upper-cased with the default locale for both the dialog and the request,
            // so an ID ending in "x" is shown and sent ending in "X".
            String idCard = "身份证号：" + idCardEdt.getText().toString().toUpperCase();
            try {
                confirmDialog = DialogUtils.showMultiContentDialog(mInstance, "请核对您的信息", 2, new String[]{name, idCard}, new int[]{R.mipmap.user_name_icon, R.mipmap.cardid_icon}, "取消", "确定", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.color_999999), getResources().getColor(R.color.white), true, true, false, new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        submitAuth(nameEdt.getText().toString(), idCardEdt.getText().toString().toUpperCase());
                        // The information-usage record is sent right after submitAuth starts,
                        // without waiting for the authentication result.
                        HttpUtils.submitInformationUsage(mInstance, "17", "", "用于自行完善设置", "修改个人资料时");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
