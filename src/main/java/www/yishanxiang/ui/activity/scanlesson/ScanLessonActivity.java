/*
 * Shows a course-claim page for a scanned QR code. createView builds a web view above a pulsing
 * bottom button, reads "type" and the QRCode extra from the launching Intent, and for types 4 and
 * 7 loads HTML from publicAgreement into the web view. Tapping the button passes the stored
 * qrResult to claimLesson, which shows loading and calls giveDaiDongTalk (type 4) or
 * giveDaiDongTalkContentNo (type 7). Each callback hides loading, then either offers to open
 * DaiDongListActivity (type 4) or CourseInfoActivity (type 7) and finish this page, or reports the
 * failure. type and qrResult are set once in createView and read later by the click path.
 */
package www.yishanxiang.ui.activity.scanlesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.model.QRCode;
import www.yishanxiang.model.ScanLessonBean;
import www.yishanxiang.ui.activity.DaiDongListActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.WebViewEx;

/**
 * 扫码
 */
public class ScanLessonActivity extends BaseActivity {

    /**
     * Filled by getRules' callback; it is assigned in createView before getRules is called, so the
     * callback always finds it set.
     */
    private WebViewEx webView;
    /**
     * Read from the Intent extra "type" (default 0); it selects both the rules request and the
     * claim endpoint, and any value other than 4 or 7 selects neither.
     */
    private int type;
    /**
     * Created on the first status-1 response and reused for later ones, so at most one instance
     * exists per activity.
     */
    private AlterDialog alterDialog;
    /**
     * Starts empty and is replaced by the QRCode result from the Intent; it is sent unchanged as
     * the claim key.
     */
    private String qrResult = "";
    private TextView scanButton;

    @Override
    public View createView() {
        FrameLayout parent = new FrameLayout(mContext);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The 45 bottom margin leaves room at the bottom for scanButton, so the web content ends
        // above the button rather than behind it.
        parent.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0, 0, 0, 45));

        webView = new WebViewEx(mContext);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollBarSize(0);
        WebSettings s = webView.getSettings();
        // Together with wide viewport and overview mode, the HTML is laid out at page width and
        // zoomed out to fit the screen.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        linearLayout.addView(webView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        scanButton = new TextView(mContext);
        scanButton.setTextSize(10);
        scanButton.setTextColor(0xffffffff);
        scanButton.setText("");
        scanButton.setBackgroundResource(R.mipmap.scan_lesson);
        // Pinned to the parent's bottom with 15 side margins and 5 below, overlapping the space
        // the web view's 45 bottom margin leaves free.
        parent.addView(scanButton, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 15, 0, 15, 5));
        // qrResult is read when the click happens, not when the listener is made, so it sees the
        // value assigned from the Intent further down.
        scanButton.setOnClickListener(v->{
            claimLesson(qrResult);
        });
        // 1、创建一个缩放动画对象
        ScaleAnimation animation = new ScaleAnimation(
                1.0f, // 初始缩放比例X
                1.05f, // 结束缩放比例X
                1.0f, // 初始缩放比例Y
                1.05f, // 结束缩放比例Y
                Animation.RELATIVE_TO_SELF, // 缩放中心X的类型
                0.5f, // 缩放中心X
                Animation.RELATIVE_TO_SELF, // 缩放中心Y的类型
                0.5f // 缩放中心Y
        );

        // 2、设置动画的时间/速率/重复模式
        animation.setDuration(800);
        // It repeats forever; with REVERSE the button grows to 105% over 800 ms and shrinks back
        // over the next 800 ms, so one full pulse takes 1600 ms.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Both fill flags keep the scale transform applied when the animation is not running, so
        // the button doesn't snap back between repeats.
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setInterpolator(new LinearInterpolator());
        // 3、启动动画
        scanButton.startAnimation(animation);

        // Done after the views exist so the getRules callback below can write into webView.
        Intent who = this.getIntent();
        if (who != null) {
            type = who.getIntExtra("type", 0);
            // Types 4 and 7 request the same page code; other types leave the web view empty.
            if (type == 4){
                getRules("DaiDongTalk_H5_PAGE");
            }else if (type == 7){
                getRules("DaiDongTalk_H5_PAGE");
            }
            QRCode qrCode = (QRCode) who.getSerializableExtra("QRCode");
            qrResult = qrCode.getResult();
        }
        return parent;
    }

    /**
     * Fetches the page for webCode and renders getUserAgreement as HTML (utf-8, null base URL); a
     * failed result, null data or empty text leaves the view unchanged.
     */
    public void getRules(String webCode){
        ApplicationLoader.apiClient.publicAgreement(webCode, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult apiResult) {
                if (apiResult.isOk()){
                    PublicArguement datas = (PublicArguement) apiResult.getData();
                    if(datas != null && !TextUtils.isEmpty(datas.getUserAgreement())){
                        webView.loadDataWithBaseURL(null, datas.getUserAgreement(), "text/html", "utf-8", null);
                    }
                }
            }
        });
    }

    /**
     * Loading is shown before dispatch and each claim callback dismisses it as its first step.
     */
    private void claimLesson(String qrResult){
        showLoading("加载中...");
        if (type == 4){
            claimDaiDongTalk(qrResult);
        }else if (type == 7){
            claimDaiDongTalkByNo(qrResult);
        }
    }

    /**
     * Type 7 claim: lesson is taken from the response before the status is checked, and both the
     * success and the -2023 branch read its getCourseNo for the course page.
     */
    private void claimDaiDongTalkByNo(String qrResult) {
        ApplicationLoader.apiClient.giveDaiDongTalkContentNo(qrResult, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult apiResult) {
                dissLoading();
                ScanLessonBean lesson = (ScanLessonBean)apiResult.getData();
                if (apiResult.isOk()) {
                    showAlterDialog( "您已成功领取该课程", "我要学习",  false, new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            Bundle bundle = new Bundle();
                            // The course page gets courseNo and jump_type 1; finish() then removes
                            // this page so back does not return to the scanner result.
                            bundle.putInt("courseNo", lesson.getCourseNo());
                            bundle.putInt("jump_type", 1);
                            startPage(new CourseInfoActivity(),bundle);
                            finish();
                        }
                    });

                } else if (apiResult.getstatus() == 1) {
                    if (alterDialog == null){
                        alterDialog = new AlterDialog(ScanLessonActivity.this);
                    }
                    alterDialog.setTipText("网络连接失败,请检查您的网络");
                    alterDialog.show();
                }else if (apiResult.getstatus() == -2062){
                    showToast("二维码已失效");
                }
                else if (apiResult.getstatus() == -2023){
                    initConfirmDialog("您已成功领取该课程,请勿重复领取", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseNo", lesson.getCourseNo());
                            bundle.putInt("jump_type", 1);
                            startPage(new CourseInfoActivity(),bundle);
                            finish();
                        }

                        @Override
                        public void onCancle() {
                            finish();
                        }
                    });
                    // getConfirmDialog returns the dialog built by initConfirmDialog, so it must
                    // come after that call; outside touches are disabled, leaving OK (open course,
                    // finish) and cancel (finish) as the only exits.
                    ConfirmDialog dialog = getConfirmDialog();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setLeftText("退出");
                    dialog.setRightText("继续学习");
                    dialog.show();
                } else {
                    // Any other status shows the server's message; concatenating with "" turns a
                    // null message into the text "null" instead of passing null.
                    showToast(""+apiResult.getMessage());
                }
            }
        });
    }

    /**
     * Type 4 claim: same flow as the type 7 one, but it needs no response data, opens
     * DaiDongListActivity with only jump_type 1, and treats -2063 as the already-claimed status.
     */
    private void claimDaiDongTalk(String qrResult) {
        ApplicationLoader.apiClient.giveDaiDongTalk(qrResult, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult apiResult) {
                dissLoading();
                if (apiResult.isOk()) {
                    showAlterDialog( "您已成功领取该课程", "我要学习",  false, new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("jump_type", 1);
                            startPage(new DaiDongListActivity(),bundle);
                            finish();
                        }
                    });

                } else if (apiResult.getstatus() == 1) {
                    if (alterDialog == null){
                        alterDialog = new AlterDialog(ScanLessonActivity.this);
                    }
                    alterDialog.setTipText("网络连接失败,请检查您的网络");
                    alterDialog.show();
                }else if (apiResult.getstatus() == -2062){
                    showToast("二维码已失效");
                }
                else if (apiResult.getstatus() == -2063){
                    initConfirmDialog("您已成功领取该课程,请勿重复领取", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("jump_type", 1);
                            startPage(new DaiDongListActivity(),bundle);
                            finish();
                        }
                        @Override
                        public void onCancle() {
                            finish();
                        }
                    });
                    ConfirmDialog dialog = getConfirmDialog();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setLeftText("退出");
                    dialog.setRightText("继续学习");
                    dialog.show();
                } else {
                    // Statuses not matched above fall through to the server message.
                    showToast(""+apiResult.getMessage());
                }
            }
        });
    }
    @Override
    public String getActionBarTitle() {
        return "领取课程";
    }
}
