/*
 * Runs identity verification. The user scans the front and back of an ID card through the
 * `OcrUtils` singleton, whose results arrive as messages on `ocrHandler`. Each successful scan
 * decodes the returned Base64 image, shows it, stores the result and marks that side done.
 * Submitting needs both sides. It then shows a confirmation dialog built from the front result and
 * sends the name and ID number through the presenter. The presenter answers through
 * `rspSubmitCertifcData` or `rspDataError`. The top-right text opens a manual entry page, and the
 * static `shouldFinish` lets other code close this screen on its next resume.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.SetInfoMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICertificationView;
import com.pridavan.dyzx.presenter.CertificationPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ocr.Base64Bitmaps;
import com.pridavan.dyzx.utils.ocr.OcrUtils;
import com.pridavan.dyzx.view.student.set.CertificationView;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/certification")
public class CertificationActivity extends BaseActivity implements ICertificationView {

    private CertificationView certificationView;

    private CertificationPresenter presenter;
    private Dialog dialog = null;

    /**
     * Side reported by the most recent OCR message, set for both successes and failures.
     */
    private OcrType ocrType; //输入的校验类型
    private boolean frontDone = false;//校验正面是否完成
    private boolean backDone = false;//校验反面是否完成
    /**
     * The front result supplies the name, ID number and address for the dialog and the submission.
     * The back result is only checked for presence in `updateSubmitButton`.
     */
    private IdCardOcrResult frontResult;
    private IdCardOcrResult backResult;

    /**
     * 弹出确认窗
     */
    private void showConfirmDialog() {

        if (frontResult == null) {
            return;
        }
        String idName = "姓名：" + frontResult.getName();
        String cardId = "身份证号：" + frontResult.getIdNum();
        String content = "地址：" + frontResult.getAddress();

        try {
            dialog = DialogUtils.showMultiContentDialog(mInstance,
                    "请核对您的信息",
                    3,
                    new String[]{idName, cardId, content},
                    new int[]{R.mipmap.user_name_icon, R.mipmap.cardid_icon, R.mipmap.location_icon2},
                    "取消",
                    "确定",
                    getResources().getColor(R.color.color_777777),
                    getResources().getColor(R.color.color_999999),
                    getResources().getColor(R.color.color_2d5ea6),
                    true,
                    true,
                    false, new DialogClickListener() {
                        @Override
                        public void click(int pos, Dialog dialog) {
                            // The submitted name and number come from the OCR front result, not
                            // from any user edit.
                            submitCertification(frontResult.getName(), frontResult.getIdNum());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 身份证正反面及提交按钮的点击处理
     */
    private void mOnClickCallBackListener(View v) {
        // The case labels must match the ids of the views wired up in `initListeners`. A click
        // from a view with any other id does nothing.
        switch (v.getId()) {
            case R.id.mine_set_certifica_idhead_btn:

                // Ignores a tap that follows the previous one too quickly, so the OCR scanner is
                // not opened twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                CustomConfigUi configUi = new CustomConfigUi();
                configUi.titleColor = getResources().getColor(R.color.color_292929);
                configUi.isShowTitleBar = true;
                configUi.isShowStatusBar = true;
                configUi.statusBarColor = getResources().getColor(R.color.color_292929);
                // The singleton is pointed at this activity and at `ocrHandler` before every scan,
                // so results come back here. It is released in `onDestroy`.
                OcrUtils ocrUtils = OcrUtils.getInstance();
                ocrUtils.setActivity(this);
                ocrUtils.setHandler(ocrHandler);
                ocrUtils.recognize(OcrType.IDCardOCR_FRONT, configUi);

                break;
            case R.id.mine_set_certifica_idnatemb_btn:
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                CustomConfigUi configUi2 = new CustomConfigUi();
                configUi2.titleColor = getResources().getColor(R.color.color_292929);
                configUi2.isShowTitleBar = true;
                configUi2.isShowStatusBar = true;
                configUi2.statusBarColor = getResources().getColor(R.color.color_292929);
                OcrUtils ocrUtils2 = OcrUtils.getInstance();
                ocrUtils2.setActivity(this);
                ocrUtils2.setHandler(ocrHandler);
                ocrUtils2.recognize(OcrType.IDCardOCR_BACK, configUi2);
                break;

            case R.id.mine_set_certifica_submit_btn:
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Both flags are set only after a successful scan whose image was displayed. A
                // failed or cancelled scan leaves its side pending.
                if (!frontDone || !backDone) {
                    ToastHelper.showTipToast("请先认证身份证正面及反面");
                    return;
                }
                showConfirmDialog();

                break;
        }
    }

    /**
     * Loading shown here is dismissed by either presenter response. Without a presenter, the
     * submission is skipped silently.
     */
    private void submitCertification(String name, String idNum) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqSubmitData(name, idNum);
        }
    }

    /**
     * This only changes the button's look once both results exist. Whether submitting is allowed
     * is decided by `frontDone` and `backDone`, not by this.
     */
    private void updateSubmitButton() {
        if (frontResult == null || backResult == null) {
            return;
        }

        if (certificationView != null) {
            certificationView.submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_bg);
        }

    }

    /**
     * Shows the scanned front image and hides the prompt layout over it. The side is marked done
     * only when the view exists.
     */
    private void showFrontImage(Bitmap bitmap) {
        if (certificationView == null) return;
        certificationView.idHeadImgIv.setImageBitmap(bitmap);
        certificationView.idHeadLlay.setVisibility(View.GONE);
        frontDone = true;
    }

    private void showBackImage(Bitmap bitmap) {
        if (certificationView == null) return;
        certificationView.idNatEmbImgIv.setImageBitmap(bitmap);
        certificationView.idNatEmbLlay.setVisibility(View.GONE);
        backDone = true;
    }

    // 接收OCR识别结果
    private Handler ocrHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 4098: {
                    // 识别成功
                    Object[] result = (Object[]) msg.obj;
                    IdCardOcrResult ocrResult = (IdCardOcrResult) result[0];
                    String imageSrc = (String) result[1];
                    ocrType = (OcrType) result[2];
                    Bitmap bitmap = Base64Bitmaps.decodeBase64Bitmap(imageSrc);

                    if (OcrType.IDCardOCR_FRONT.equals(ocrType)) {// 正面
                        showFrontImage(bitmap);
                        frontResult = ocrResult;
                    } else if (OcrType.IDCardOCR_BACK.equals(ocrType)) {// 背面
                        showBackImage(bitmap);
                        backResult = ocrResult;
                    }
                    // Called after either side succeeds, so the button restyles as soon as the
                    // second side arrives, whatever the order.
                    updateSubmitButton();
                    break;
                }
                case 4099: {// 识别失败
                    Object[] result = (Object[]) msg.obj;
                    String errorCode = (String) result[0];
                    String errorMsg = (String) result[1];
                    String imageSrc = (String) result[2];
                    ocrType = (OcrType) result[3];

                    // A user cancelling the scanner produces no toast. Any other failure shows the
                    // SDK's message.
                    if ("OcrSdk.UserCancelOcr".equals(errorCode)) {
                        return false;
                    }
                    // 显示返回的失败原因
                    ToastHelper.showTipToast(errorMsg);
                    break;
                }
                default: {
                }
            }
            return false;
        }
    });

    @Override
    public View getLayoutView() {
        certificationView = new CertificationView(mInstance);
        // The presenter is created and bound to this view only once, even if the layout is
        // rebuilt.
        if (presenter == null) {
            presenter = new CertificationPresenter(mInstance);
            presenter.setView(this);
        }
        return certificationView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
            }
        });

        certificationView.idHeadImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                mOnClickCallBackListener(v);
            }
        });
        certificationView.idNatEmbImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                mOnClickCallBackListener(v);
            }
        });
        certificationView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                mOnClickCallBackListener(v);
            }
        });

    }

    @Override
    public void initView() {
        // Styles the top-right text as a link to manual entry, handled in `initListeners`.
        setPageTitle(R.string.certification_title);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(R.string.certification_write_end);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_f92c1b));
        baseView.topView.rightText.setTextSize(14);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR singleton, which still holds this activity and its handler, before the
        // dialog is dismissed.
        OcrUtils.getInstance().release2();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 完成后结束自己
     */
    public static boolean shouldFinish = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldFinish) {
            shouldFinish = false;
            finish();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void rspDataError(int erroCode, String errMsg) {
        // An empty error message is replaced by a network hint.
        String msgErrorHint = (TextUtils.isEmpty(errMsg) ? "请检查您的网络是否正常" : errMsg);
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msgErrorHint);
    }

    @Override
    public void rspSubmitCertifcData(BaseBean data) {
        LoadingUtils.dismissLoading();
        // Code 0 broadcasts the info-update event, shows the message and closes the screen. Any
        // other code shows the message and stays. A null response only dismisses loading.
        if (data != null && data.getCode() == 0) {
            // 操作成功后发送信息更新事件
            EventBus.getDefault().post(new SetInfoMessageEvent(true));
            ToastHelper.showTipToast(data.getMsg());
            finish();
        } else if (data != null) {
            ToastHelper.showTipToast(data.getMsg());
        }

    }
}
