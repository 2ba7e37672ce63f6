/*
 * Shows one learning certificate fetched by its id and lets the user share it, save it to the
 * gallery or open their certificate list. The id and the flag for the list link come from the
 * launching Intent's extras; they must be read in initView before loadCertificate posts the id.
 * The response fills the number, date and highlighted body text, then appends label/value rows to
 * the course card through addInfoRow. Share and save both capture certificateContainer as a
 * bitmap, so they reflect whatever has been bound so far.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.checkCertificateView;

import java.util.HashMap;

import www.yishanxiang.R;

/**
 * 文件：CheckCertificateActivity.java
 * 描述：证书查看界面
 */
@Route(path = "/activity/checkcertificate")
public class CheckCertificateActivity extends BaseActivity {

    /**
     * Taken from the "id" extra and sent as the "id" request parameter; stays null if the Intent
     * has no extras.
     */
    private String certificateId;
    private String isDetailed;   //是否显示“我的证书”入口，为"1"时显示

    /**
     * Created in getLayoutView; every listener and every bind step reaches widgets through this
     * field.
     */
    public checkCertificateView certificateView;

    /**
     * The presenter is built with this activity and no reference to it is kept here.
     */
    @Override
    public View getLayoutView() {
        certificateView = new checkCertificateView(mInstance);
        new ExclusiveInforMadePresenter(mInstance);
        return certificateView;
    }

    @Override
    public void initView() {
        // mIntent runs here so certificateId and isDetailed are set before initData calls
        // loadCertificate.
        removeTopView();
        mIntent();
    }

    @Override
    public void initListeners() {
        certificateView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;  // 防快速点击
            finish();
        });
        certificateView.rightText.setOnClickListener(v -> openMyCertificate(v));
        certificateView.shareButton.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;  // 防快速点击
            ShareImgDialog dialog = new ShareImgDialog();
            // Captures the container as drawn at click time, so sharing before the response
            // arrives gives an unfilled certificate.
            Bitmap bitmap = BitmapUtils.getInstance().captureView(certificateView.certificateContainer);
            // The captured image is passed as a Base64 string through setImagePath, not as a file
            // path.
            dialog.setImagePath(BitmapUtils.getInstance().bitmapToBase64(bitmap));
            dialog.show(getSupportFragmentManager(), "share");
        });
        certificateView.downloadButton.setOnClickListener(v -> saveCertificate(v));   //保存到相册
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initData() {
        loadCertificate();
        // TextUtils.equals is null-safe, so a missing "isDetailed" extra hides the entry just as
        // any value other than "1" does.
        if (TextUtils.equals("1", isDetailed)) {   //显示 我的证书列表
            certificateView.rightText.setVisibility(View.VISIBLE);
        } else {
            certificateView.rightText.setVisibility(View.GONE);
        }
    }

    //跳转到我的证书
    private void openMyCertificate(View view) {
        if (ActivityStack.isRapidClick()) return;  // 防快速点击
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/mycertificate", "0");
    }

    //保存到相册
    private void saveCertificate(View view) {
        if (ActivityStack.isRapidClick()) return;  // 防快速点击
        Bitmap bitmap = BitmapUtils.getInstance().captureView(certificateView.certificateContainer);
        // The current time in milliseconds is appended to the name, so saves made at different
        // milliseconds get different file names.
        ImageSaveUtils.saveImage(mInstance, bitmap, "dyzx_" + System.currentTimeMillis());
    }

    private void mIntent() {
        Intent intent = getIntent();
        // Either early return leaves both fields null, and the request is then sent with a null
        // id.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        certificateId = bundle.getString("id");
        bundle.getString("planName");
        bundle.getString("planId");
        bundle.getString("levelId");
        bundle.getString("studentName");
        bundle.getString("studentId");
        isDetailed = bundle.getString("isDetailed");
    }

    public void loadCertificate() {
        // The loading indicator is dismissed in both onSuccess and onFailure.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", certificateId);   //证书ID
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.certDetailUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                // The no-argument Handler binds to the calling thread's Looper, so parsing and
                // view binding run as a later message on that thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean baseStringBean = new Gson().fromJson(response, BaseStringBean.class);
                            // Only code 0 counts as success; any other code shows the server's
                            // message as a toast.
                            if (baseStringBean != null && baseStringBean.getCode() == 0) {
                                String courseTypeId = baseStringBean.getData().getCourseType();
                                String courseName = baseStringBean.getData().getCourseName();
                                String scheduleName = baseStringBean.getData().getScheduleNum();

                                // 设置证书编号和日期
                                certificateView.certNoText.setText("证书编号：" + baseStringBean.getData().getCertId());
                                certificateView.certDateText.setText("颁发日期：" + baseStringBean.getData().getDateStr());
                                // Course type "5" clears the period, which drops it from the body
                                // text and skips the "课程期数" row below.
                                if(courseTypeId.equals("5")){
                                    scheduleName = "" ;
                                }
                                // 设置学生信息
                                String content = baseStringBean.getData().getCertContent();
                                // Two full-width spaces indent the first line of the paragraph.
                                content = "　　" + content;
                                // The placeholder "&courseName" is replaced by name and period,
                                // e.g. course "Java" with period "3" becomes "《Java》3 ", and with
                                // type "5" it becomes "《Java》 ".
                                String courseNameReplacement = "《" + courseName + "》" + scheduleName + " ";
                                content = content.replace("&courseName", courseNameReplacement);

                                // 创建 SpannableStringBuilder
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                                // 获取课程名称在内容中的起始位置
                                int startIndex = content.indexOf(courseNameReplacement);

                                // 设置颜色
                                if (startIndex != -1) {
                                    // Colours exactly the inserted text red, e.g. start 10 and
                                    // length 8 for "《Java》3 " spans characters 10 to 18;
                                    // EXCLUSIVE_EXCLUSIVE keeps text added at either edge
                                    // uncoloured.
                                    spannableStringBuilder.setSpan(
                                            new ForegroundColorSpan(ContextCompat.getColor(CheckCertificateActivity.this, R.color.red)),
                                            startIndex,
                                            startIndex + courseNameReplacement.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    );
                                }

                                // 设置到 TextView
                                certificateView.studentInfoText.setText(spannableStringBuilder);

                                // 添加课程信息
                                addInfoRow(certificateView.courseCard, "课程名称", baseStringBean.getData().getCourseName());
                                // Empty here means either type "5" or a server value that was
                                // already empty.
                                if(!scheduleName.equals("")){
                                    addInfoRow(certificateView.courseCard, "课程期数",  scheduleName );
                                }
                                // Type "1" measures length in days and every other type in class
                                // hours, e.g. 7 becomes "7 天" or "7 课时".
                                addInfoRow(certificateView.courseCard, "学习时长",
                                        courseTypeId.equals("1") ?
                                                baseStringBean.getData().getTimeLength() + " 天" :
                                                baseStringBean.getData().getTimeLength() + " 课时");
                                addInfoRow(certificateView.courseCard, "授课讲师", baseStringBean.getData().getTeacherName());
                            } else {
                                ToastHelper.showTipToast(baseStringBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server or transport message is shown directly as the toast.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Appends one horizontal row to parent on each call, so the card grows with every successful
     * load.
     */
    private void addInfoRow(LinearLayout parent, String label, String value) {
        LinearLayout rowLayout = new LinearLayout(mInstance);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Weight sum 3 with weights 1 and 2 gives the label one third of the row width and the
        // value two thirds, since both children use width 0.
        rowLayout.setWeightSum(3f);
        rowLayout.setLayoutParams(rowLayoutParams);
        parent.addView(rowLayout);

        TextView labelTextView = new TextView(mInstance);
        LinearLayout.LayoutParams labelTextViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelTextViewParams.weight = 1f;
        labelTextView.setLayoutParams(labelTextViewParams);
        labelTextView.setText(label);
        labelTextView.setTextSize(15);
        labelTextView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        rowLayout.addView(labelTextView);

        TextView valueTextView = new TextView(mInstance);
        LinearLayout.LayoutParams valueTextViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueTextViewParams.weight = 2f;
        valueTextView.setLayoutParams(valueTextViewParams);
        // A single line with end ellipsis keeps long names from wrapping, so the row height stays
        // one line.
        valueTextView.setSingleLine(true);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        valueTextView.setText(value);
        valueTextView.setTextSize(15);
        valueTextView.setTextColor(ContextCompat.getColor(mInstance, R.color.black_99));
        // Value text is right-aligned so values line up at the card's end edge.
        valueTextView.setGravity(Gravity.END);
        rowLayout.addView(valueTextView);
    }
}
