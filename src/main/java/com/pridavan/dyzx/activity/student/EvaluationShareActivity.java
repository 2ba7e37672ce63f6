/*
 * Shows the user's evaluation code with a QR image and lets them share that area to WeChat or
 * WeChat Moments, or save it as a picture. initData reads evaluateCode from the intent, builds
 * shareUrl from the cached user's invite code and requests the share info. On success,
 * showShareInfo fills in the code texts, the QR bitmap and the cover image. A share tap proceeds
 * only after the request has succeeded: the QR area is captured as a bitmap, the target is stored
 * in shareTarget, and a message to handler saves or shares it. The request callbacks and the click
 * handlers share state through shareInfoStatus and shareInfo.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.mob.MobSDK;
import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaShareInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.EvaluationShareView;

import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/evaluationshare")
public class EvaluationShareActivity extends BaseActivity {
    private EvaluationShareView shareView;
    /**
     * Stays null when no user is cached; buildQrBitmap returns null in that case.
     */
    private String shareUrl;
    private UserInfoBean userInfo;
    private EvaluaShareInfoBean.DataBean shareInfo;
    private String evaluateCode;
    /**
     * Set by onShareClick just before a message is sent and read by handler: it holds a ShareSDK
     * platform name or the "saveBitmap" marker.
     */
    private String shareTarget = null;
    private String shareInfoStatus = "-1";//-1表示初始状态 0表示失败，1表示成功

    @Override
    public void initData() {
        // mIntent must run first so that requestShareInfo receives the code.
        mIntent();
        getData();
    }

    @Override
    public void initView() {
        removeTopView();
        // Tapping the background closes the page.
        shareView.bgView.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        if (shareView != null) {
            shareView.wechatText.setOnClickListener(v -> onShareClick(v));
            shareView.wechatMomentsText.setOnClickListener(v -> onShareClick(v));
            shareView.photoText.setOnClickListener(v -> onShareClick(v));
        }
    }

    @Override
    public View getLayoutView() {
        shareView = new EvaluationShareView(mInstance);
        return shareView;
    }

    private void getData() {
        userInfo = CacheStore.getUserInfo();
        if (userInfo != null) {
            // Appends the cached user's invite code as a query parameter to the share page
            // address.
            shareUrl = "https://bookwx.edu.example/sharepage/page10.html?inviteCode=" + userInfo.getInviteCode();
        }
        // The request is sent even when evaluateCode is null; the server response then sets the
        // status.
        requestShareInfo(evaluateCode);
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Stays null when the intent or its extras are missing.
        evaluateCode = bundle.getString("evaluateCode");
    }

    //捕获二维码区域的图片
    private Bitmap captureQrBitmap() {
        // Renders the qrCodeLlay view as it currently appears, so the image includes the code text
        // and QR filled in by showShareInfo. Returns null when the view is missing or rendering
        // throws.
        if (shareView == null) {
            return null;
        }
        LoadingUtils.show(mInstance);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.getInstance().viewToBitmap(shareView.qrCodeLlay);
            LoadingUtils.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap buildQrBitmap() {
        Bitmap bitmap = null;
        if (userInfo == null) {
            return null;
        }
        try {
            // Encodes shareUrl into a 400-pixel QR bitmap; an encoding failure is printed and null
            // is returned.
            bitmap = QrBitmapEncoder.encodeQrBitmap(shareUrl, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void onShareClick(View view) {
        // Rapid repeated taps are dropped.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Status -1 means the request is still pending and 0 that it failed; in either case no
        // image is captured. shareInfo is set together with status 1, so after these checks the
        // share info is present.
        if (shareInfo == null && shareInfoStatus.equals("-1")) {
            ToastHelper.showTipToast("正在获取数据，请稍等");
            return;
        } else if (shareInfo == null && shareInfoStatus.equals("0")) {
            ToastHelper.showTipToast("数据获取失败，请返回上级页面重新进入");
            return;
        }

        // A null capture ends the click without any message.
        Bitmap bitmap = captureQrBitmap();
        if (bitmap == null) {
            return;
        }


        // Only the three share views' ids set a target; each sends the same bitmap message.
        switch (view.getId()) {
            case R.id.evalua_code_share_wx_tv:
                shareTarget = Wechat.NAME;
                sendMessage(1, bitmap);
                break;
            case R.id.evalua_code_share_wx_pyq_tv:
                shareTarget = WechatMoments.NAME;
                sendMessage(1, bitmap);
                break;
            case R.id.evalua_code_share_photo_tv:
                shareTarget = "saveBitmap";
                sendMessage(1, bitmap);
                break;
        }
    }

    /**
     * Wraps the bitmap in a Message so the save or share runs through handler's callback.
     */
    private void sendMessage(int what, Bitmap bitmap) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = bitmap;
        handler.sendMessage(message);
    }

    /**
     * Created along with the activity, so it processes messages on that thread's Looper. Only what
     * 1 with a non-null bitmap is handled: the saveBitmap target saves the image under a dyzx_
     * name plus the current time in milliseconds, and any other target goes to shareBitmap.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            if (bitmap == null) {
                return false;
            }
            switch (msg.what) {
                case 1:
                    if ("saveBitmap".equals(shareTarget)) {
                        ImageSaveUtils.saveBitmap(EvaluationShareActivity.this, bitmap, "dyzx_" + System.currentTimeMillis());
                        break;
                    }
                    shareBitmap(shareTarget, bitmap);
                    break;
            }
            return false;
        }
    });

    /**
     * Closes the page unless the tap is a rapid repeat.
     */
    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    /**
     * Posts evaluateCode to the share endpoint. A failure, a non-zero code or missing data sets
     * the status to 0 and shows a toast; success stores the data, sets the status to 1 and fills
     * in the view. A parse exception is only printed and leaves the status at -1.
     */
    private void requestShareInfo(String evaluateCode) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateCode", evaluateCode);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.shareEvaluateCodeUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onFailure(int status, String error_msg) {
                //错误
                LoadingUtils.dismiss();
                shareInfoStatus = "0";
                ToastHelper.showTipToast(error_msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Parsing and view updates run in a Runnable posted to a Handler on the calling
                // thread's Looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluaShareInfoBean bean = new Gson().fromJson(json, EvaluaShareInfoBean.class);
                            if (bean != null) {
                                if (bean.getCode() == 0) {
                                    if (bean.getData() != null) {
                                        shareInfoStatus = "1";
                                        shareInfo = bean.getData();
                                        showShareInfo(shareInfo);

                                    } else {
                                        shareInfoStatus = "0";
                                        ToastHelper.showTipToast("获得数据失败");
                                    }
                                } else {
                                    shareInfoStatus = "0";
                                    ToastHelper.showTipToast(bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up a one-key share with the given platform (when it is not null), a fixed title and the
     * captured bitmap as image data. Only errors are logged; completion and cancel are ignored.
     * The share UI is shown with the context held by MobSDK.
     */
    public void shareBitmap(String platform, Bitmap imagePath) {
        OnekeyShare onekeyShare = new OnekeyShare();
        if (platform != null) {
            onekeyShare.setPlatform(platform);
        }

        onekeyShare.setTitle("标题");
        onekeyShare.setImageData(imagePath);

        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("EvaluationShare", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        onekeyShare.show(MobSDK.getContext());
    }

    //获取数据后刷新页面数据
    private void showShareInfo(EvaluaShareInfoBean.DataBean bean) {
        // Does nothing until the view exists; the QR bitmap is built from shareUrl, not from the
        // returned code.
        if (shareView == null) {
            return;
        }
        shareView.inviteMaiCode.setText(bean.getEvaluateCode());
        shareView.inviteCode.setText("您的测评码：" + bean.getEvaluateCode());
        shareView.codeImage.setImageBitmap(buildQrBitmap());
        GlideImageUtils.getInstance().loadDrawable(mInstance, bean.getListCoverImg(), shareView.imageView);
    }
}
