/*
 * Shows a rights certificate fetched through LearnPresenter and lets the user save it as an image.
 * initView reads the certificate and rights ids from the intent. initData creates the presenter
 * and requests the certificate with those ids, so the ids are set only if initView ran first. A
 * successful reply is drawn by setData, and the save button renders llContent to a bitmap with
 * captureView for ImageSaveUtils.
 */
package com.pridavan.dyzx.activity.student.member;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.camp.CertificateBean;
import com.pridavan.dyzx.interfaces.learn.IRightsCertificateView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.MemberCertificateView;

import www.yishanxiang.R;

/**
 * describe：权益证书
 */
public class MemberCertificateActivity extends BaseActivity {
    private MemberCertificateView certificateView;
    private String rightsId;
    private String certificateId;
    private CertificateBean.DataBean certificateData;
    private LearnPresenter presenter;


    @Override
    public View getLayoutView() {
        certificateView = new MemberCertificateView(mInstance);
        return certificateView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.certificate);
        if (presenter == null) {
            presenter = new LearnPresenter(mInstance);
        }
        getData();
    }

    @Override
    public void initView() {
        certificateId = getIntent().getStringExtra("certificateId");
        rightsId = getIntent().getStringExtra("rightsId");
        String rightsType = getIntent().getStringExtra("rightsType");
    }


    private void getData() {
        //加载动画
        LoadingUtils.show(mInstance);
        //网络请求
        presenter.getRightsCertificate(rightsId, certificateId, new IRightsCertificateView() {
            @Override
            public void getRightsCertificateError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void getRightsCertificater(CertificateBean bean) {
                // Only a reply with code 0 and non-null data reaches setData. Any other code shows
                // the reply's own message, and a code 0 reply without data leaves the screen
                // unchanged.
                if (bean.getCode() == 0) {
                    certificateData = bean.getData();
                    if (certificateData != null) {
                        setData();
                    }
                } else ToastHelper.showTipToast(bean.getMsg());
            }
        });
    }

    @Override
    public void initListeners() {
        certificateView.applyText.setOnClickListener(v -> {
            // 保存
            Bitmap bitmap = captureView(certificateView.llContent);
            // The file name carries the current time in milliseconds, so saves made in different
            // milliseconds get different names.
            ImageSaveUtils.saveBitmap(mInstance, bitmap, "dyzx_" + System.currentTimeMillis());
        });
        //关闭
        certificateView.ivClose.setOnClickListener(v -> onCloseClick(v));
    }


    /**
     * 截取指定view成bitmap
     */
    private Bitmap captureView(View v) {
        // Dropping focus and pressed state keeps highlight states out of the capture. The cache
        // flag and background colour changed below are restored once the bitmap is taken.
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A non-zero previous background colour means an existing cache may have been drawn with
        // it, so that cache is discarded to force a rebuild on the transparent background.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    private void onCloseClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        finish();
    }

    private void setData() {
        if (certificateData.getBaseCertificate() != null) {
            GlideImageUtils.getInstance().loadDrawable(mInstance, certificateData.getBaseCertificate().getCertificateImg(), certificateView.imageView);
            // Because the image getter and tag handler are null, fromHtml renders the content's
            // text markup without fetching any images it references.
            certificateView.contentText.setText(Html.fromHtml(certificateData.getBaseCertificate().getCertificateContent(), null, null));
        }

    }


    @Override
    public void refresh() {

    }
}
