/*
 * Shows the user's consultation list as two pages, unanswered and answered, and lets the user bind
 * a WeChat account from a banner on the same screen. initData builds both list fragments and the
 * tab strip, initListeners wires tab styling, page refresh and the bind button, and onResume shows
 * the banner while the cached user is unbound. Binding runs as a chain: loginWeChat sends the auth
 * request, onEvent receives the result URL, and each presenter callback builds the next request
 * until getWxBindingSuccess reports the outcome. Each callback in the chain first checks
 * authRequested, so none of them act until the user has started a bind here.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.WXBindingResponse;
import com.pridavan.dyzx.bean.WXLoginInfoResponse;
import com.pridavan.dyzx.bean.WXLoginResponse;
import com.pridavan.dyzx.bean.WXRelBdResponse;
import com.pridavan.dyzx.event.student.WXLoginMessageEvent;
import com.pridavan.dyzx.fragment.student.ExpertConsultListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.login.IWxBindingView;
import com.pridavan.dyzx.presenter.WxBindingPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineExpertConsultListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import www.yishanxiang.R;

/**
 * description：我的咨询列表
 */
@Route(path = "/activity/ExpertConsult")
public class ExpertConsultActivity extends BaseActivity implements IWxBindingView {

    /**
     * Root view returned by getLayoutView; the setup and bind steps reach the tabs, pager, banner
     * and buttons through its fields.
     */
    private MineExpertConsultListView listView;
    /**
     * Cached user loaded in initData; after a successful bind its isBind is set to "1" and it is
     * saved back to CacheStore.
     */
    private UserInfoBean userInfo;
    /**
     * Created again on each bind tap in loginWeChat.
     */
    private IWXAPI wxApi;

    //预先定义的参数
    private final static String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Holds the two list fragments in page order; the page listener casts entries back to
     * ExpertConsultListFragment by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Tab to select on open, taken from the "defaultSelectedIndex" extra; 0 is the unanswered tab
     * and 1 the answered tab.
     */
    private int defaultTabIndex = 0;
    /**
     * Service phone read from CacheStore in initData and dialed from the bind dialog's second
     * button; when it is empty that button does nothing.
     */
    private String consultPhone = "";

    /**
     * Reads the optional "defaultSelectedIndex" string extra into defaultTabIndex; with no extras
     * the field keeps its current value, and an empty value resets it to 0.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String value = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(value)) {
                defaultTabIndex = 0;
            } else {
                // The extra must be a decimal integer string, e.g. "1" opens on the answered tab;
                // Integer.parseInt throws on any other text.
                defaultTabIndex = Integer.parseInt(value);
            }
        }
    }


    /**
     * Created once in initData with this activity set as its view, so its results come back
     * through the IWxBindingView callbacks in this class.
     */
    private WxBindingPresenter wxBindingPresenter;

    @Override
    public View getLayoutView() {
        listView = new MineExpertConsultListView(mInstance);
        return listView;
    }

    /**
     * 这个是获取refresh_token的值
     *
     * @方法名 getTokenSuccess
     * @功能 获取token成功
     */
    @Override
    public void getTokenSuccess(WXLoginResponse data) {
        // Presenter results are ignored until loginWeChat has set this flag.
        if (!authRequested) {
            return;
        }
        //获取refresh_token之后刷新token，下一步是获取用户信息
        if (data != null && !TextUtils.isEmpty(data.getRefresh_token())) {
            //刷新token
            StringBuffer url = new StringBuffer();
            // Exchanges the refresh_token for a fresh access token; the query carries appid,
            // grant_type=refresh_token and the refresh_token from this response, and the result is
            // handled by refreshTokenSuccess.
            url.append("https://api.weixin.qq.com/sns/oauth2/refresh_token");
            url.append("?appid=");
            url.append(APP_ID);
            url.append("&grant_type=");
            url.append("refresh_token");
            url.append("&refresh_token=");
            url.append(data.getRefresh_token());
            if (wxBindingPresenter != null) {
                wxBindingPresenter.refreshWxAccessToken(url.toString());
            }

        } else {
            // A missing response or an empty refresh_token ends the chain here, so the loading
            // indicator shown in onEvent is hidden before the toast.
            LoadingUtils.hideLoading();
            ToastHelper.showTipToast("绑定失败，请重新绑定");
        }

    }

    /**
     * @方法名 getUserInfoSuccess
     * @功能 获取用户信息成功
     */
    @Override
    public void getUserInfoSuccess(WXLoginInfoResponse data) {
        if (!authRequested) {
            return;
        }
        //获取用户信息之后，调用绑定接口
        if (data != null && !TextUtils.isEmpty(data.getOpenid())) {
            if (wxBindingPresenter != null) {
                // The WeChat profile fields go into the app's bind request under these keys; only
                // openid is checked, so unionid, nickname and photo are passed exactly as
                // returned.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("appOpenid", data.getOpenid());
                map.put("appUnionId", data.getUnionid());
                map.put("appWechatNickName", data.getNickname());
                map.put("appWechatPhoto", data.getHeadimgurl());

                wxBindingPresenter.wxBindingReq(map);
            }
        } else {
            LoadingUtils.hideLoading();
            String msg = "绑定失败，请重新绑定";
            // A message from the response, when present, replaces the generic failure text.
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                msg = data.getMsg();
            }
            ToastHelper.showTipToast(msg);
        }

    }

    /**
     * 这个是获取刷新的wxToken的值
     *
     * @param data
     * @方法名 refreshTokenSuccess
     * @功能 刷新token
     */
    @Override
    public void refreshTokenSuccess(WXLoginResponse data) {
        if (!authRequested) {
            return;
        }
        // Both access_token and openid are required because both go into the sns/userinfo query;
        // the profile is then handled by getUserInfoSuccess.
        if (data != null && !TextUtils.isEmpty(data.getAccess_token()) && !TextUtils.isEmpty(data.getOpenid())) {
            if (wxBindingPresenter != null) {
                StringBuffer url = new StringBuffer();
                url.append("https://api.weixin.qq.com/sns/userinfo").append("?access_token=").append(data.getAccess_token()).append("&openid=").append(data.getOpenid());
                wxBindingPresenter.getWxUserInfo(url.toString());
            }
        } else {
            LoadingUtils.hideLoading();
            ToastHelper.showTipToast("绑定失败，请重新绑定");
        }

    }

    /**
     * 微信绑定结果
     *
     * @方法名 getWxBindingSuccess
     */
    @Override
    public void getWxBindingSuccess(WXBindingResponse data) {
        if (!authRequested) {
            return;
        }
        // Loading is hidden first because every branch below ends the chain.
        LoadingUtils.hideLoading();
        String message = "绑定失败，请重新绑定";
        // Failure when the response is missing, its code is not 0, or it carries no unionid; the
        // server message is shown if it has one.
        if (data == null || data.getCode() != 0 || TextUtils.isEmpty(data.getUnionid())) {
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                message = data.getMsg();
            }
            ToastHelper.showTipToast(message);
        } else {
            // From here code is 0 and unionid is present, so the data flag decides: "0" is a
            // failure, "2" opens a dialog with the server message and head image, and anything
            // else, including missing data, counts as bound.
            if (data.getCode() == 0 && data.getData() != null && data.getData().getFlag().equals("0")) {
                ToastHelper.showTipToast("绑定失败，请重新绑定");
            } else if (data.getCode() == 0 && data.getData() != null && data.getData().getFlag().equals("2")) {
                String str = data.getMsg();
                // The listener receives the button index: 0 is the cancel button and does nothing,
                // any other index dials consultPhone.
                DialogUtils.showWxBindingDialog(mInstance, str, data.getHeadimgurl(), "取消", "联系客服", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        //跳转到拨号页面
                        if (i == 0) {
                            // 取消操作

                        } else {
                            //拨打电话
                            if (TextUtils.isEmpty(consultPhone)) {
                                return;
                            }
                            dialPhone(consultPhone);
                        }
                    }
                });
            } else {
                ToastHelper.showTipToast("已成功绑定微信");
                if (userInfo != null) {
                    // Persists the bound state; onResume hides the banner unless the cached user's
                    // isBind is "0".
                    userInfo.setIsBind("1");
                    CacheStore.saveUserInfo(userInfo);
                }
                // Hides the banner right away rather than waiting for the next onResume.
                listView.completeRlay.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Set to true in loginWeChat, and only when WeChat is installed; while false, the event and
     * presenter callbacks return at once.
     */
    private boolean authRequested = false;

    @Override
    public void getWxBindingInfo(WXBdInfoResponse data) {
        //不用处理 非本页面
    }

    @Override
    public void getWxRelBindingSuccess(WXRelBdResponse data) {
    }

    @Override
    public void uPdataError(int responseCode, String responseBody) {
        if (!authRequested) {
            return;
        }
        // Any request failure ends the chain: an empty body falls back to a network-check hint,
        // otherwise the body text itself is shown.
        String message = TextUtils.isEmpty(responseBody) ? "请检查您的网络是否正常" : responseBody;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(message);
    }

    @Override
    public void refresh() {

    }

    /**
     * 打电话
     */
    private void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);

    }

    @Override
    public void initData() {
        // Cached phone and user are read before anything else so the dialog and bind-success paths
        // can use them.
        consultPhone = CacheStore.getStringValue(CacheStore.serviceTelKey);
        userInfo = CacheStore.getUserInfo();
        // The presenter is built only once even if initData runs again.
        if (wxBindingPresenter == null) {
            wxBindingPresenter = new WxBindingPresenter(mInstance);
            wxBindingPresenter.setiWxBindingView(this);
        }
        // Must run before the tab selection below, which reads defaultTabIndex.
        mIntent();
        List<String> tabList = new ArrayList<>();
        tabList.add("待回答");
        tabList.add("已回答");
        // Clearing first keeps exactly two fragments if initData repeats, so the page listener's
        // position-based cast stays valid.
        fragments.clear();
        // The argument picks the list: 1 for the unanswered page, 2 for the answered page,
        // matching tabList order.
        fragments.add(new ExpertConsultListFragment(1));
        fragments.add(new ExpertConsultListFragment(2));

        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from tabList by position, so its order must match fragments.
                return tabList.get(position);
            }

        };
        listView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 is above the two pages, so both fragments stay created while switching.
        listView.viewPager.setOffscreenPageLimit(4);
        listView.tabLayout.setupWithViewPager(listView.viewPager);
        listView.tabLayout.addDataList(tabList);
        // defaultTabIndex must be 0 or 1 here, because getTabAt returns null for any other index.
        listView.tabLayout.getTabAt(defaultTabIndex).select();
        // The custom tab view is a ConstraintLayout whose child 0 is the indicator image and child
        // 1 the title; the same selected style as onTabSelected is applied directly to the default
        // tab.
        ConstraintLayout constraintLayout = (ConstraintLayout) listView.tabLayout.getTabAt(defaultTabIndex).getCustomView();
        ImageView img = (ImageView) constraintLayout.getChildAt(0);
        img.setVisibility(View.VISIBLE);
        TextView text = (TextView) constraintLayout.getChildAt(1);
        text.setTextSize(18);
        text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        text.setTypeface(Typeface.DEFAULT_BOLD);


        String string = "绑定微信后，您才可咨询师进行直播连麦哦~";
        // Highlights the first five characters of the notice, positions 0 to 5, in the highlight
        // color and bold.
        highlightText(string, listView.createVipCardBtnTv, 0, 5);

    }

    @Override
    public void initListeners() {
        // Bind button; rapid repeat taps are dropped by ActivityStack.isRapidClick before the
        // WeChat request starts.
        listView.toverified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                loginWeChat();
            }
        });

        listView.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();

        });

        listView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The answered page refreshes only when CommonUtils.checkLogin passes; the
                // unanswered page refreshes without that check.
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (fragments == null) {
                    return;
                }
                ((ExpertConsultListFragment) fragments.get(position)).switchTabUpData(position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        listView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected style: indicator image shown, title 18sp bold in color_333333.
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) tab.getCustomView();
                    ImageView img = (ImageView) constraintLayout.getChildAt(0);
                    img.setVisibility(View.VISIBLE);
                    TextView text = (TextView) constraintLayout.getChildAt(1);
                    text.setTextSize(18);
                    text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected style reverses it: image gone, title 15sp regular in color_666666.
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) tab.getCustomView();
                    ImageView img = (ImageView) constraintLayout.getChildAt(0);
                    img.setVisibility(View.GONE);
                    TextView text = (TextView) constraintLayout.getChildAt(1);
                    text.setTextSize(15);
                    text.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                    text.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void initView() {
        removeTopView();
        listView.centerText.setText("我的咨询");
        listView.centerText.setTextColor(getResources().getColor(R.color.black));
        listView.backImage.setImageResource(R.mipmap.base_back);

    }

    /**
     * Receives the WeChat auth result over EventBus; only state "0" with a non-empty wxLoginUrl
     * starts the chain, showing the loading indicator until a later callback hides it.
     */
    @Subscribe
    public void onEvent(WXLoginMessageEvent result) {
        if (!authRequested) {
            return;
        }
        // A null event shows the failure toast; any state other than "0" is ignored without a
        // message.
        if (result == null) {
            ToastHelper.showTipToast("绑定失败，请重新绑定");
            return;
        }
        //只处理状态为"0"的回调

        switch (result.getState()) {
            case "0":
                if (TextUtils.isEmpty(result.getWxLoginUrl())) {
                    ToastHelper.showTipToast("绑定失败，请重新绑定");
                    return;
                }
                LoadingUtils.showLoading(mInstance);
                if (wxBindingPresenter != null) {
                    wxBindingPresenter.getWxAccessToken(result.getWxLoginUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner shows only when the cached user's isBind is exactly "0"; any other value,
        // including null, hides it.
        if (TextUtils.equals("0", CacheStore.getUserInfo().getIsBind())) {
            listView.completeRlay.setVisibility(View.VISIBLE);
        } else {
            listView.completeRlay.setVisibility(View.GONE);
        }
    }

    /**
     * 微信绑定
     */
    private void loginWeChat() {
        // A new IWXAPI is created and registered with APP_ID on each tap, before the installed
        // check.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        /*将应用的appId注册到微信*/
        wxApi.registerApp(APP_ID);
        //判断是否安装了微信客户端
        if (wxApi.isWXAppInstalled()) {
            // The flag is set only on this path, so a tap without WeChat installed leaves the
            // callbacks inert.
            authRequested = true;
            final SendAuth.Req req_wx = new SendAuth.Req();
            /*授权读取用户信息*/
            req_wx.scope = "snsapi_userinfo";
            /*自定义信息*/
            req_wx.state = "dyzx";
            /*向微信发起请求*/
            wxApi.sendReq(req_wx);
        } else {
            ToastHelper.showTipToast("您的设备未安装微信客户端");
        }
    }

    /**
     * Applies a color span and a bold span over [startPos, endPos); INCLUSIVE_EXCLUSIVE makes text
     * later inserted at startPos join the spans while text inserted at endPos does not.
     */
    private void highlightText(String string, TextView textView, int startPos, int endPos) {
        //创建一个 SpannableStringBuilder对象
        SpannableStringBuilder sp = new SpannableStringBuilder(string);
        //设置字体颜色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4035")), startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置粗体
        sp.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //配置给TextView
        textView.setText(sp);


    }

}
