/*
 * Shows the user's accumulated spending toward a discount as a progress bar, together with the
 * rules text fetched from the server. DiscountFrgPresenter is created in getLayoutView with this
 * activity as its view. initData asks it for the cumulative amount and for the "Discount_Notice"
 * agreement, and the presenter answers through DetailData, InstructionData or rspDataError. Each
 * request shows the loading indicator, and each callback dismisses it.
 */
package com.pridavan.dyzx.activity.student;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.CumulativeAmount;
import com.pridavan.dyzx.bean.student.DiscountDetail;
import com.pridavan.dyzx.interfaces.DiscountFrgView;
import com.pridavan.dyzx.presenter.DiscountFrgPresenter;
import com.pridavan.dyzx.utils.HtmlImageUtil;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.problem.DiscountView;

@Route(path = "/activity/discountac")
public class DiscountActivity extends BaseActivity implements DiscountFrgView {


    private DiscountView discountView;
    private DiscountFrgPresenter presenter;

    @Override
    public View getLayoutView() {
        discountView = new DiscountView(mInstance);
        // Created only once and bound to this activity as its view. The request methods return
        // quietly while it is null.
        if (presenter == null) {
            presenter = new DiscountFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return discountView;
    }

    @Override
    public void initData() {
        //请求数据
        getData();
    }

    private void getData() {
        requestDetail();
        requestInstruction();
        //判断是个人还是家庭
        if (CacheStore.getUserInfo().getIsHaveFamily().equals("0")) {
            //个人
            discountView.tvTopTips.setText("个人累计消费");
        } else {
            discountView.tvTopTips.setText("全家累计消费");
        }
    }

    /*
    累计消费金额
     */
    private void requestDetail() {
        if (presenter == null) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        presenter.DetailData();
    }

    @Override
    public void DetailData(CumulativeAmount data) {
        LoadingUtils.dismissLoading();
        // Code 0 means success. Any other code shows the server's message, and null data only
        // dismisses the loading indicator.
        if (data != null && data.getCode() == 0) {
            String totalAmount = data.getData().getTotalAmount();
            // Drops the fraction before parsing, so "1234.56" becomes "1234". The part before the
            // point must be a plain integer, or parseInt throws.
            if (totalAmount.contains(".")) {
                String substring = totalAmount.substring(0, totalAmount.indexOf("."));
                totalAmount = substring;
            }
            discountView.progressBar.setMax(100000);
            int i = Integer.parseInt(totalAmount);
            // Progress has a floor of 150 out of 100000, so a small total still shows some fill:
            // 20 is drawn as 150, while 5000 is drawn as 5000.
            if (i < 150) {
                discountView.progressBar.setProgress(150);
            } else {
                discountView.progressBar.setProgress(Integer.parseInt(totalAmount));
            }
            // The label shows the untruncated server string, e.g. "1234.56", while the bar uses
            // 1234.
            discountView.addupTv.setText(data.getData().getTotalAmount());
        } else if (data != null) {
            ToastHelper.showTipToast(data.getMsg());
        }

    }

    /*
    使用说明
     */
    private void requestInstruction() {
        if (presenter == null) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        presenter.InstructionData("Discount_Notice");
    }

    @Override
    public void InstructionData(DiscountDetail data) {
        LoadingUtils.dismissLoading();
        if (data != null && data.getCode() == 0) {
            discountView.discount.setText(data.getData().getAgreementTitle());
            // Renders the agreement body as HTML, including its images, into discon, with the
            // agreement title shown in discount.
            HtmlImageUtil.setHtmlTextWithImages(DiscountActivity.this, discountView.discon, data.getData().getAgreementContent());
        } else if (data != null) {
            ToastHelper.showTipToast(data.getMsg());
        }


    }

    @Override
    public void rspDataError(int what, String msg) {
        String errorMsg;
        // Falls back to a network-check message when the presenter supplies no text.
        errorMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errorMsg);
    }

    @Override
    public void initListeners() {

        discountView.discount_qjlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        discountView.discount_zszk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        discountView.discount_flfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        discountView.discount_zsfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {
        // Hides the base top bar; the title bar inside DiscountView provides back navigation and
        // the page title instead.
        removeTopView();

        discountView.mTitle.backImage.setOnClickListener((v)->{exitPage(v);});
        discountView.mTitle.titleText.setText("七五折");
    }

    private void exitPage(View v){
        finish();
    }


    @Override
    public void refresh() {

    }
}
