/*
 * Shows the cached user's saved bank card in masked form and leads to the add-card route. initData
 * reads UserInfoBean and its studentBank from CacheStore once. getData then warns if the user or
 * its id is missing and calls setData either way. setData first resets to the no-card state and
 * fills in bank name, type and masked number only when studentBank has a non-empty id. Tapping the
 * set-card row runs the bank agreement check before navigating to /activity/addbankcard with
 * BankTag "0".
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.BankCardListView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * @Description: 我的银行卡Activity
 */
@Route(path = "/activity/bankcardlist")
public class BankCardListActivity extends BaseActivity {
    private BankCardListView bankCardView;
    // 用户信息
    private UserInfoBean userInfo;
    /**
     * Null when no user info is cached; setData treats null or an empty id as having no card.
     */
    private UserInfoBean.StudentBankBean studentBank;

    @Override
    public View getLayoutView() {
        bankCardView = new BankCardListView(mInstance);
        return bankCardView;
    }

    @Override
    public void initData() {
        userInfo = CacheStore.getUserInfo();
        if (null != userInfo) {
            studentBank = userInfo.getStudentBank();
        }
        getData();
    }

    @Override
    public void initListeners() {
        bankCardView.setBankCardLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                AgreementDialogManager manager = AgreementDialogManager.getInstance();
                manager.withActivity(mInstance);
                // When checkBankAgreement returns false, the click stops here and the listener
                // navigates later, whatever position it reports. When it returns true, the same
                // navigation runs right away.
                if (!manager.checkBankAgreement(new IProtocolDialogListener() {
                    @Override
                    public void mOnClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BankTag", "0");
                        RouteNavigator.navigate(mInstance, "0", "/activity/addbankcard", bundle, "0");
                    }
                })) return;
                Bundle bundle = new Bundle();
                bundle.putString("BankTag", "0");
                RouteNavigator.navigate(mInstance, "0", "/activity/addbankcard", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.setBackgroundColor(ContextCompat.getColor(mInstance,
                R.color.color_f7f7f7));
        setPageTitle(R.string.bank_card_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
    }

    /**
     * 获得个人信息
     */
    private void getData() {
        // Only shows a toast; setData still runs afterwards.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            ToastHelper.showTipToast("获得用户信息失败");
        }
        setData();
    }

    private void setData() {
        // Resets to the no-card state first, so the early return below leaves the add-card text
        // showing.
        bankCardView.backInfoLlay.setVisibility(View.GONE);
        bankCardView.setBcPrTv.setText(R.string.bank_card_add_card_text);
        if (studentBank == null || TextUtils.isEmpty(studentBank.getId())) {
            return;
        }
        bankCardView.backInfoLlay.setVisibility(View.VISIBLE);
        bankCardView.setBcPrTv.setText(R.string.bank_card_set_card_text);
        bankCardView.bankTitleTv.setText(studentBank.getOpenBankName());
        // Card type is fixed text, not read from studentBank.
        bankCardView.typeTv.setText("储蓄卡");
        String openBankAccount = "";
        // 银行卡号只显示前4位和后4位
        if (!TextUtils.isEmpty(studentBank.getOpenBankAccount())) {
            // Keeps the first and last four characters with two fixed masked groups between them,
            // whatever the length: "1234567890123456" becomes "1234 **** **** 3456".
            String endAccount = StringUtils.substring(studentBank.getOpenBankAccount(),
                    (studentBank.getOpenBankAccount().length() - 4), studentBank.getOpenBankAccount().length());
            String beginAccount = StringUtils.substring(studentBank.getOpenBankAccount(),
                    0, 4);
            openBankAccount = beginAccount + " " + "****" + " " + "****" + " " + endAccount;
        }

        bankCardView.bankCardTv.setText(openBankAccount);
    }
}
