/*
 * Shows one member-right certificate and lets the user apply for a paper copy. The certificateId,
 * rightsId and rightsType intent extras are read, and LearnPresenter is asked for the certificate
 * by rightsId and certificateId. A success response is stored in certificateData and drawn as an
 * image plus HTML text. The apply button sends rightsId to the checkstand route. A PaySuccessEvent
 * of type 0 for the same rightsId hides that button again.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.camp.CertificateBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.learn.IRightsCertificateView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.camp.CertificateView;

import www.yishanxiang.R;

@Route(path = "/activity/certificate")
public class CertificateActivity extends BaseActivity {

    private CertificateView certificateView;
    private LearnPresenter learnPresenter;

    private String certificateId;//证书ID
    private String rightsId;//成员权益ID
    /**
     * Stays null until a response with code 0 carries non-null data, so the apply click does
     * nothing before then.
     */
    private CertificateBean.DataBean certificateData;//数据

    @Override
    public View getLayoutView() {
        certificateView = new CertificateView(mInstance);
        return certificateView;
    }

    @Override
    public void initData() {

        // The presenter is created only once, so the same instance serves any later initData call.
        if (learnPresenter == null) {
            learnPresenter = new LearnPresenter(mInstance);
        }

        getData();
    }

    @Override
    public void initListeners() {
        certificateView.applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Drops repeated taps that ActivityStack counts as too rapid, so the checkstand is
                // not opened twice.
                if (ActivityStack.isRapidClick())
                    return;
                if (certificateData == null)
                    return;
                //跳转收银台
                Bundle bundle = new Bundle();
                // The checkstand gets the member-right id, not the certificate id, with type "2"
                // and buyType "certificate" marking this as a certificate purchase.
                bundle.putString("id", rightsId);
                bundle.putString("type", "2");
                bundle.putString("buyType",
                        "certificate");
                RouteNavigator.navigate(mInstance, "0",
                        "/activity/checkstand", bundle,
                        "0"
                );
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.certificate);

        certificateId = getIntent().getStringExtra("certificateId");
        rightsId = getIntent().getStringExtra("rightsId");
        String rightsType = getIntent().getStringExtra("rightsType");
        // Instructor certificates start with the apply button hidden, but setData sets its
        // visibility again from the order status once data arrives.
        if(TextUtils.equals(rightsType,"instructors")){
            certificateView.applyText.setVisibility(View.GONE);
        }

    }

    @Override
    public void refresh() {

    }

    private void getData() {
        LoadingUtils.showLoading(mInstance);
        learnPresenter.getRightsCertificate(rightsId, certificateId, new IRightsCertificateView() {

            @Override
            public void getRightsCertificateError(int code, String msg) {

                // On a request error, the server message is shown as a toast and the page keeps
                // its current content.
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void getRightsCertificater(CertificateBean bean) {

                // Code 0 is success. A success with null data changes nothing, and any other code
                // shows the server message instead.
                if(bean.getCode()==0){
                    certificateData = bean.getData();
                    if(certificateData!=null){
                        setData();
                    }
                }else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }
        });
    }

    private void setData() {
        // Without a base certificate, the image and text keep their defaults, while the apply
        // button below is still updated.
        if (certificateData.getBaseCertificate() != null) {
            GlideImageUtils.getInstance().loadDrawable(mInstance, certificateData.getBaseCertificate().getCertificateImg(), certificateView.imageView);
            // The content is parsed as HTML with no image getter and no tag handler, so only the
            // framework's built-in tag handling applies.
            certificateView.contentText.setText(Html.fromHtml(certificateData.getBaseCertificate().getCertificateContent(), null, null));
        }

        // Only the exact status "0" shows the button. Null or any other value hides it.
        if (TextUtils.equals("0", certificateData.getPaperCertificateOrderStatus())) {
            //可申请
            certificateView.applyText.setVisibility(View.VISIBLE);
        } else {
            certificateView.applyText.setVisibility(View.GONE);
        }
    }




    @Override
    public void onMessageEvent(Object entity) {
        super.onMessageEvent(entity);
        if (entity instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) entity;
            // The event must be of type 0 and carry this page's rightsId. Payments for other
            // rights leave the button alone.
            if (paySuccessEvent.getType() == 0 && TextUtils.equals(paySuccessEvent.getId(), rightsId)) {
                //成员权益
                certificateView.applyText.setVisibility(View.GONE);
            }
        }
    }
}
