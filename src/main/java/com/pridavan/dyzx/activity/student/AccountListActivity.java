/*
 * Lists the accounts available to the signed-in user and lets them switch to another one. getData
 * loads the list through MineFunctionPresenter and marks the row matching userInfo's mobile, and
 * row taps move a single selection tracked in selectedPosition. The enter button passes the
 * selected row's code and phone to loginWithAccount, which on success stores the new session and
 * finishes. Each request shows the loading dialog, and each of the four callbacks dismisses it
 * first.
 */
package com.pridavan.dyzx.activity.student;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.mine.AccountListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.minemodule.ILoginUserListLoginView;
import com.pridavan.dyzx.interfaces.minemodule.ILoginUserListView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.AccountListView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 设置模块-账号管理
 */
@Route(path = "/activity/accountlist")
public class AccountListActivity extends BaseActivity{

    private AccountListView accountListView;
    private AccountListAdapter accountAdapter;

    private MineFunctionPresenter accountPresenter;

    /**
     * Index of the chosen row; -1 means none, and the enter button refuses any value outside the
     * list.
     */
    private int selectedPosition = -1;

    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (accountPresenter == null) {
            accountPresenter = new MineFunctionPresenter(mInstance);
        }
        accountPresenter.getLoginUserList(new ILoginUserListView() {
            @Override
            public void getLoginUserList(AccountListBean mBean) {
                LoadingUtils.dismissLoading();
                try {
                    // Rows whose studentPhone equals the signed-in mobile are marked selected, and
                    // the last such row sets selectedPosition. An empty or null list leaves the
                    // adapter untouched, and any exception here, such as from a null reply, is
                    // swallowed.
                    if (mBean.getCode() == 0) {
                        if (mBean.getData() != null && mBean.getData().size() > 0) {
                            for (int i = 0; i < mBean.getData().size(); i++) {
                                if (TextUtils.equals(mBean.getData().get(i).getStudentPhone(),userInfo.getMobile())){
                                    mBean.getData().get(i).setSelect(true);
                                    selectedPosition = i;
                                }
                            }
                            accountAdapter.setNewInstance(mBean.getData());
                        }
                    } else {
                        ToastHelper.showTipToast(mBean.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void getLoginUserListError(int status, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * Switches to another account by sending its phone, its code and loginType 4; the result
     * arrives in one of the two callbacks below.
     */
    private void loginWithAccount(String codeStr,String phone) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("loginType", 4);
        map.put("code", codeStr);
        if (accountPresenter == null) {
            accountPresenter = new MineFunctionPresenter(mInstance);
        }
        accountPresenter.getLoginUserListLogin(map,new ILoginUserListLoginView() {
            @Override
            public void getLoginUserListLogin(BaseStringBean mBean) {
                LoadingUtils.dismissLoading();
                try {
                    if (mBean.getCode() == 0) {
                        // A success reply without data returns here without storing anything.
                        if (mBean.getData() == null) {
                            return;
                        }
                        // The new token and login type are stored, the cached shopping cart and
                        // the saved study plan keys are cleared, LoginEvent is posted for
                        // subscribers, and the screen closes.
                        CacheStore.saveString(CacheStore.accessTokenKey, mBean.getData().getAccess_token());
                        CacheStore.saveString(CacheStore.loginTypeKey, "4");
                        AccountController.getInstance().setShoppingCart(""); //购物车缓存清除
                        //清除上次选择的学习计划
                        SharedPreferences prefs = getSharedPreferences("study_map_home", MODE_PRIVATE);
                        prefs.edit().remove("selected_plan").remove("selected_plan_index").apply();
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    } else {
                        ToastHelper.showTipToast(mBean.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void getLoginUserListLoginError(int status, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    @Override
    public View getLayoutView() {
        accountListView = new AccountListView(mInstance);
        return accountListView;
    }

    @Override
    public void initListeners() {
        // accountAdapter is created in initData, so this relies on initData having run before
        // initListeners.
        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row that is already selected does nothing. Otherwise every flag is
                // cleared and only the tapped row is set; for example, with three rows and the
                // current account at 0, tapping row 2 leaves flags false, false, true and
                // selectedPosition 2.
                if (accountAdapter.getData().get(position).isSelect()){
                    return;
                }
                for (int i = 0; i < accountAdapter.getData().size(); i++) {
                    accountAdapter.getData().get(i).setSelect(false);
                }
                accountAdapter.getData().get(position).setSelect(true);
                selectedPosition = position;

                accountAdapter.notifyDataSetChanged();
            }
        });
        accountListView.enterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()){
                    return;
                }
                // 尚未选中任何账号
                if (selectedPosition < 0 || selectedPosition >= accountAdapter.getData().size()) {
                    ToastHelper.showTipToast(getString(R.string.please_select_the_account));
                    return;
                }
                // Choosing the account already signed in gets the same prompt as choosing none, so
                // only a different account reaches loginWithAccount.
                if (TextUtils.equals(accountAdapter.getData().get(selectedPosition).getStudentPhone(),userInfo.getMobile())){
                    ToastHelper.showTipToast(getString(R.string.please_select_the_account));
                    return;
                }
                loginWithAccount(accountAdapter.getData().get(selectedPosition).getCode(),accountAdapter.getData().get(selectedPosition).getStudentPhone());
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.mine_account_management);
    }

    @Override
    public void initData() {
        // The adapter must exist before getData fills it, and refresh reloads the whole list
        // through the same getData call.
        accountAdapter = new AccountListAdapter();
        accountListView.recyclerView.setAdapter(accountAdapter);

        getData();
    }

    @Override
    public void refresh() {
        getData();
    }
}
