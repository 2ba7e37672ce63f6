/*
 * Shows the user's card bag as two swipeable pages, rights cards and course cards, and handles the
 * resell, self-use and share buttons on each card row. Button taps arrive through onAdapterClick:
 * resell and share are handled at once, while self-use first asks the presenter whether the user
 * may use the card. The answer returns through rspCheckIsTrainData or rspCheckIsTrainError, which
 * pick a dialog or go straight to jumpToUseCard. The field currentTabType, set only when the pager
 * changes page, decides whether that answer is treated as a course card or a rights card.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckIsTrainBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.fragment.student.MineCardBagCourseFragment;
import com.pridavan.dyzx.fragment.student.MineCardBagRightsFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IMineCardBagAdapterClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagAcView;
import com.pridavan.dyzx.presenter.MineCardBagAcPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Opened by route path; the extras read in mIntent arrive as strings, not ints.
 */
@Route(path = "/activity/minecardbag")
public class MineCardBagActivity extends BaseActivity implements IMineCardBagAdapterClickListener, ICardBagAcView {
    /**
     * Created once in getLayoutView and wired back to this activity, so it must exist before any
     * self-use check; checkTrainThenUse does nothing while it is null.
     */
    private MineCardBagAcPresenter presenter;

    private MineCardBagView cardBagView;

    /**
     * Cached user read once in initData; rspCheckIsTrainData compares its user id with the card's
     * payer to detect a card received through resale.
     */
    private UserInfoBean currentUser;

    /**
     * Page order is fixed by initData: index 0 is the rights fragment and index 1 the course
     * fragment, and onPageSelected casts by that index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;

    /**
     * Starts at 2 because page 0, the rights page, is shown first; it is rewritten only in
     * onPageSelected, not from defaultSelectedIndex.
     */
    private int  currentTabType = 2;//1-课程卡，2-权益卡
    /**
     * Outer page to open first, passed to both fragments and to getTabAt; only 0 or 1 match a tab,
     * and any other value leaves getTabAt returning null.
     */
    private int  defaultSelectedIndex = 0;
    /**
     * Inner selection passed only to the rights fragment.
     */
    private int  subDefaultSelectedIndex = 0;

    /**
     * Reads both start indexes from string extras; a missing or empty extra resets the index to 0.
     * Integer.parseInt throws NumberFormatException on non-numeric text, so callers must send
     * digits, for example "1" to open the course page.
     */
    private void mIntent(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            // With no extras at all, both indexes keep their field defaults of 0.
            if (bundle  == null){
                return;
            }
            String defaultIndex = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(defaultIndex)){
                defaultSelectedIndex = 0;
            }else {
                defaultSelectedIndex = Integer.parseInt(defaultIndex);
            }

            String subDefaultIndex = bundle.getString("subDefaultSelectedIndex");
            if (TextUtils.isEmpty(subDefaultIndex)){
                subDefaultSelectedIndex = 0;
            }else {
                subDefaultSelectedIndex = Integer.parseInt(subDefaultIndex);
            }
        }
    }

    /**
     * Packs the card row into a bundle for the resell screen; cardType and currTabPosition are
     * passed through exactly as received, so the argument order at each call site decides what the
     * resell screen reads.
     */
    private void jumpToResell(int parentTabType,int currTabPosition, MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean){
        Bundle bundle = new Bundle();
        bundle.putString("cardDetailId", rowsBean.getId());
        bundle.putString("conferencePrice", rowsBean.getConferencePrice());
        bundle.putInt("cardType", parentTabType);//转售卡类型
        bundle.putString("cardId", rowsBean.getCardId());
        bundle.putString("cardName", rowsBean.getCardName());
        bundle.putInt("currTabPosition", currTabPosition);
        bundle.putString("preOdStuId", rowsBean.getPreOdStuId());
        RouteNavigator.navigate(mInstance,"0", "/activity/cardresellac",bundle,"0");
    }

    /**
     * Builds the use-card bundle. Course cards, marked by currTabPosition -1, need a schedule, and
     * all course types except 5 are routed to order confirmation with full pricing and rule
     * details. Course type 5 and every rights card keep the default self-help path.
     */
    private void jumpToUseCard(int parentTabType,int currTabPosition, MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean){
        Bundle bundle = new Bundle();
        // Default target, replaced only for non-type-5 course cards.
        String targetPath = "/activity/cardhelponeself";
        if (-1 == currTabPosition){
            //课程卡
            if (TextUtils.isEmpty(rowsBean.getScheduleId())){
                // Without a schedule id there is nothing to book, so an info dialog is shown and
                // no navigation happens.
                DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无排期，敬请期待", "确认", new DialogClickListener() {
                    @Override
                    public void click(int buttonType, Dialog dialog) {

                    }
                });
                return;
            }

            // Course type 5 needs only the schedule id plus the common keys added below.
            if (5 == rowsBean.getCourseType()){
                bundle.putString("scheduleId", rowsBean.getScheduleId()); //课程排期id
            }else {
                bundle.putString("cardName", rowsBean.getCardName());//卡券名称
                bundle.putString("scheduleId", rowsBean.getScheduleId());  //课程排期id
                bundle.putString("courseId", rowsBean.getExchangeContent());  //课程id
                bundle.putInt("sourceAc", 1);
                bundle.putInt("isResaleFee", rowsBean.getIsResaleFee());//是否收取转售费用
                bundle.putInt("isPayResaleFee", rowsBean.getIsPayResaleFee());//是否支付转售费用
                bundle.putString("resaleFee", rowsBean.getConferencePrice());
                bundle.putString("exchangeRule", rowsBean.getExchangeRule());//兑换规则
                bundle.putString("courseType", String.valueOf(rowsBean.getCourseType()));
                bundle.putInt("cardType", parentTabType);//卡券类型
                bundle.putString("cardId", rowsBean.getCardId());
                bundle.putInt("cardSource", rowsBean.getCardSource());
                bundle.putString("certFee", rowsBean.getCertFee());
                // Course cards other than type 5 go through order confirmation, which receives the
                // resale-fee flags and certFee.
                targetPath = "/activity/sureorder";//路由跳转到 - 确认订单
            }
        }
        /**
         *  领取卡券包卡券传输的值
         */
        bundle.putString("cardDetailId", rowsBean.getId()); //卡券明细id
        // Common keys are written after the branch, so cardName and cardType here overwrite any
        // earlier values with the same data.
        bundle.putString("conferencePrice", rowsBean.getConferencePrice());
        bundle.putString("cardName", rowsBean.getCardName());
        bundle.putInt("currTabPosition", currTabPosition);//上个页面TAB的position
        bundle.putString("ownerPersonId", rowsBean.getOwnerPersonId());
        bundle.putInt("cardType", parentTabType);//卡券类型

        // A single navigate call serves both targets; only targetPath differs.
        RouteNavigator.navigate(mInstance,"0", targetPath, bundle, "0");
    }

    /**
     * 联网查询是否可以自用
     */
    private void checkTrainThenUse(String cardId,String userId, final int currentTabPosition, final MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean){
        // The loading indicator is shown only when a request is actually sent, and both response
        // callbacks dismiss it.
        if (presenter != null){
            LoadingUtils.showLoading(mInstance);//显示loading框
            presenter.reqUrlCheckIsTrainData(cardId,userId,currentTabPosition,rowsBean);
        }
    }

    /**
     * 弹出提示框，是否进行自用
     */
    private void showTrainUseDialog(final int parentTabType, final int currentTabPosition, CheckIsTrainBean dataBean, final MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean){
        // The message stays empty when the position is outside 1 to 7 or the user has no VIP; in
        // that case no dialog shows and the code falls through to a direct jump.
        String content = "";
        UserInfoBean oldUser = CacheStore.getUserInfo();
        // Positions 2 and 3 are tested by separate ifs, and the test for 4 starts an else-if chain
        // that also covers 1, 5, 6 and 7. Each position matches only one branch, so exactly one
        // message group applies.
        if (2 == currentTabPosition){
            //卓越父母课
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    content = "您已开通终身制卓越父母课，不可自用";
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    content = "您已开通卓越父母课，确认继续自用？";
            }
        }if (3 == currentTabPosition){
            //卓越家族培养计划
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    // For lifelong plans at positions 3, 4 and 1, someone holding a card that is
                    // for sale but was paid for by another user is told it cannot be used;
                    // everyone else is advised to resell.
                    if (1 == rowsBean.getResaleStatus() && null != oldUser && !oldUser.getUserId().equals(rowsBean.getPayPersonId())){
                        //是受赠人 - 转售中
                        content = "您已开通终身制卓越家族培养计划，不可自用";
                    }else {
                        content = "您已开通终身制卓越家族培养计划，建议您转售给其他人";
                    }
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    content = "您已开通卓越家族培养计划，确认继续自用？";
            }
        }if (4 == currentTabPosition){
            //卓越家族
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    if (1 == rowsBean.getResaleStatus() && null != oldUser && !oldUser.getUserId().equals(rowsBean.getPayPersonId())){
                        //是受赠人 - 转售中
                        content = "您已开通终身制卓越家族，不可自用";
                    }else {
                        content = "您已开通终身制卓越家族，建议您转售给其他人";
                    }
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    content = "您已开通卓越家族，确认继续自用？";
            }
        }else if (1 == currentTabPosition){
            //指导师
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    if (1 == rowsBean.getResaleStatus() && null != oldUser && !oldUser.getUserId().equals(rowsBean.getPayPersonId())){
                        //是受赠人 - 转售中
                        content = "您已开通终身制指导师，不可自用";
                    }else {
                        content = "您已开通终身制指导师，建议您转售给其他人";
                    }
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                    content = "您已开通指导师，确认继续自用？";
            }
        }else if (5 == currentTabPosition){
            //中关VIP卡
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通终身制中关会员，不可自用";
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通中关会员，确认继续自用？";
            }
        }else if (6 == currentTabPosition){
            //卓优计划
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通终身制卓优计划，不可自用";
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通卓优计划，确认继续自用？";
            }
        }else if (7 == currentTabPosition){
            //卓优父母-优选计划
            if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通终身制卓优父母-优选计划，不可自用";
            }
            if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
                content = "您已开通卓优父母-优选计划，确认继续自用？";
            }
        }

        // Lifelong VIP blocks self-use. For a card being resold whose payer is someone else, and
        // always for position 2, only a confirm dialog appears; otherwise the dialog offers to go
        // to resell.
        if (1 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
            if ((1 == rowsBean.getResaleStatus() && null != oldUser && !oldUser.getUserId().equals(rowsBean.getPayPersonId())) || 2 == currentTabPosition){
                DialogUtils.showHighlightedDialog(mInstance, "提示", content, "确认", new DialogClickListener() {
                    @Override
                    public void click(int buttonType, Dialog dialog) {
                    }
                });
            }else {
                DialogUtils.showDialog(mInstance, "提示", content, "取消", "去转售", new DialogClickListener() {
                    @Override
                    public void click(int buttonType, Dialog dialog) {
                        if (buttonType == 1){
                            //去转售
                            jumpToResell(parentTabType,currentTabPosition,rowsBean);
                        }
                    }
                });
            }

            // The return keeps a blocked card from reaching jumpToUseCard below.
            return;
        }
        // A non-lifelong VIP may still use the card, but only after confirming.
        if (0 == dataBean.getData().getIsLifelongTenure() && 1 == dataBean.getData().getIsHavingVip()){
            DialogUtils.showDialog(mInstance, "提示", content, "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int buttonType, Dialog dialog) {
                    if (buttonType == 1){
                        jumpToUseCard(parentTabType,currentTabPosition, rowsBean);
                    }
                }
            });
            return;
        }
        // Reached when the user holds no VIP of this kind, so no prompt is needed.
        jumpToUseCard(parentTabType,currentTabPosition, rowsBean);
    }

    /**
     * 转换卡券类型编码
     */
    public static String convertCardTypeCode(String cardTypeCode){
        // Null or empty input is returned unchanged instead of being mapped.
        if (TextUtils.isEmpty(cardTypeCode)){return cardTypeCode;}
        // Codes not listed, for example "7", fall through to "0".
        String retAtn = "0";
        switch (cardTypeCode){
            case "1":
            case "4":
            case "10":
                retAtn = "0";
                break;
            // Worked mapping: "5" gives "1", "3" gives "2", "2" gives "3", and "1", "4" and "10"
            // all give "0".
            case "5":
                retAtn = "1";
                break;
            case "3":
                retAtn = "2";
                break;
            case "2":
                retAtn = "3";
                break;
        }
        return  retAtn;
    }

    @Override
    public View getLayoutView() {
        // The root view is created here, and initData and initListeners later reach its viewPager,
        // tabLayout and backImage.
        cardBagView = new MineCardBagView(mInstance);
        MyApplication.getInstance().addActivity(this);
        if (presenter == null){
            // The presenter is created only once and given this activity as its view, which is how
            // the rsp callbacks reach this class.
            presenter = new MineCardBagAcPresenter(mInstance);
            presenter.setView(this);
        }

        return cardBagView;
    }

    @Override
    public void initData() {
        // Must run before the fragments are built, because both take the parsed start indexes.
        mIntent();
        currentUser = CacheStore.getUserInfo();
        List<String> titles = new ArrayList<>();
        titles.add("权益卡");
        titles.add("课程卡");
        // The first constructor argument, 2 for rights and 1 for course, matches the values
        // onPageSelected stores in currentTabType.
        fragments.add(new MineCardBagRightsFragment(2,this,defaultSelectedIndex,subDefaultSelectedIndex));
        fragments.add(new MineCardBagCourseFragment(1,defaultSelectedIndex,this));

        // Titles come from the local list by page position, so their order must match the
        // fragments list.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(),fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        cardBagView.viewPager.setAdapter(pageAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user swipes
        // away.
        cardBagView.viewPager.setOffscreenPageLimit(2);
        cardBagView.tabLayout.setupWithViewPager(cardBagView.viewPager);
        ((MtabLayout)cardBagView.tabLayout).setmTabTextSize(16);
        //设置右边间距
        ((MtabLayout)cardBagView.tabLayout).setEndPadding(20);
        ((MtabLayout)cardBagView.tabLayout).setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        ((MtabLayout)cardBagView.tabLayout).addDataList(titles);
        // Opens the requested page, then styles its tab by hand as selected, in bold red at 16sp.
        cardBagView.viewPager.setCurrentItem(defaultSelectedIndex);
        // The custom tab view is cast to TextView; getTabAt returns null for an index other than 0
        // or 1.
        TextView tab = (TextView) cardBagView.tabLayout.getTabAt(defaultSelectedIndex).getCustomView();
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextColor(ContextCompat.getColor(this,R.color.color_f92c1b));
        // The converted pixel value is discarded; the text size below is set in sp directly.
        ScreenUtils2.identityPx(mInstance, 16);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
    }

    @Override
    public void initListeners() {
        cardBagView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only closes this activity; no result is returned.
                MineCardBagActivity.this.finish();
            }
        });

        // Selected tabs turn red and unselected tabs turn grey; both use normal weight and 16sp,
        // so only the color tells them apart after the first switch.
        cardBagView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabSelect = (TextView) tab.getCustomView();
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabSelect.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                int  dp = 16;
                int px = ScreenUtils2.identityPx(mInstance, dp);
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabUnSelect = (TextView) tab.getCustomView();
                tabUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabUnSelect.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                int  dp = 16;
                int px = ScreenUtils2.identityPx(mInstance, dp);
                tabUnSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        cardBagView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the course page, and any other position is treated as the rights
                // page.
                if(position == 1){
                    //课程卡
                    currentTabType = 1;
                    // The course fragment is told to refresh for type 1, while the rights fragment
                    // reloads its selected inner page.
                    if (null == fragments){return;}
                    ((MineCardBagCourseFragment)fragments.get(position)).switchTabUpData(currentTabType);
                }else {
                    //权益卡
                    currentTabType = 2;
                    ((MineCardBagRightsFragment)fragments.get(position)).loadSelectedPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        // Hides the base class's top bar, because the custom view has its own back button.
        baseView.topView.setVisibility(View.GONE);
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    //-----------------卡券列表点击回调  TAB 课程卡、权益卡-------------------
    @Override
    public void onAdapterClick(int currTabPosition, int parentItem, View clickView, MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean, int parentTabType) {
        // The row actions are told apart by the visible button text, so changing a label string in
        // the adapter changes which branch runs.
        if (null == clickView || null == rowsBean){return;}
        String clickViewStr = ((TextView) clickView).getText().toString().trim();
        if (TextUtils.isEmpty(clickViewStr)){return;}
        // The position and tab-type arguments go into jumpToResell in the order written here.
        if ("转售".equals(clickViewStr)){
            jumpToResell(currTabPosition,parentTabType,rowsBean);
        }else if ("自用".equals(clickViewStr)){
            UserInfoBean oldUser = CacheStore.getUserInfo();
            // Self-use needs a logged-in user id for the server check, so it stops silently
            // without one.
            if (null == oldUser){return;}
            // At position 1, a row with a deposit purchase name cannot be used; the dialog points
            // to the order list for paying the balance or asking for a refund.
            if (1 == currTabPosition){
                String content = "您已支付了《"+rowsBean.getBuyDepositName()+"》定金，无法自用卡，请在我的订单中补交尾款获得课程资产~";
                if (!TextUtils.isEmpty(rowsBean.getBuyDepositName())){
                    DialogUtils.showDialog(mInstance, "提示", content, "取消", "申请退定金", new DialogClickListener() {
                        @Override
                        public void click(int buttonType, Dialog dialog) {
                            if (buttonType == 1){
                                //跳转到我的订单list
                                RouteNavigator.navigateSimple(MineCardBagActivity.this.mInstance, "0", "/activity/orderlist", "0");
                            }
                        }
                    });
                    return;
                }
            }
            // The tab type is sent as the presenter's position argument and later decides the VIP
            // message in showTrainUseDialog.
            checkTrainThenUse(rowsBean.getCardId(),oldUser.getUserId(),parentTabType,rowsBean);
        }else if ("分享".equals(clickViewStr)){
            // Maps the tab type to a card label for the share title: 1 to 7 are rights card kinds,
            // -1 is the course card, and any other value uses the last default label.
            String tab = 1 ==  parentTabType ? "指导师卡" : 2 == parentTabType ? "卓越父母课卡" : 3 == parentTabType ? "卓越家族培养计划卡" : 4 == parentTabType ? "卓越家族卡" : 5 == parentTabType ? "中关VIP卡" : 6 == parentTabType ? "卓优计划" : 7 == parentTabType ? "旧优父母-优选计划" : -1 == parentTabType ? "课程卡" : "星河学堂";
            String tabTitle = "请查收您的"+tab+",快来和我一起学习吧";
            String schoolTokenStr = CacheStore.getAccessToken();
            String codeNum = rowsBean.getCardNo();
            String cardId = rowsBean.getCardId();
            String exchangeNum = rowsBean.getExchangeNo();
            // Sharing needs the access token, because it is placed in the link.
            if(TextUtils.isEmpty(schoolTokenStr)){
                ToastHelper.showTipToast("获得token失败，请重新登录后分享！");
                return;
            }
            // The card number, card id and exchange number all go into the link, so sharing is
            // refused if any is empty.
            if (null == rowsBean || TextUtils.isEmpty(codeNum) || TextUtils.isEmpty(cardId) || TextUtils.isEmpty(exchangeNum)){
                ToastHelper.showTipToast("获得数据不全，请返回重新进入！");
                return;
            }

            UserInfoBean userInfo = CacheStore.getUserInfo();
            String inviCode = "";
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getInviteCode())){
                inviCode = userInfo.getInviteCode();
            }

            // Share page template; the placeholders @1 to @4 are filled in order with the token,
            // card number, card id and exchange number.
            String rechargePayUrl = "https://share.example/sharepage/cardExchange.html?token=@1&codeNum=@2&cardId=@3&exchangeNum=@4";
            //替换路径中参数
            rechargePayUrl = TextUtils.replace(rechargePayUrl,new String[]{"@1","@2","@3","@4"},new String[]{schoolTokenStr,codeNum,cardId,exchangeNum}).toString();

            //分享
            ShareDialog shareDialog  = new ShareDialog(3);
            // The invite code is always appended and is empty when the user has none.
            shareDialog.setShareContent(tabTitle,null,"快来和我一起学习吧！",rechargePayUrl+"&inviteCode="+inviCode);
            shareDialog.show(getSupportFragmentManager(), "share");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //-----------------------------网络相关 ---------------------------------------
    /** 查询是否可以自用 回调*/
    @Override
    public void rspCheckIsTrainData(CheckIsTrainBean checkIsTrainBean, int parentTabType, MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean) {
        /**关闭loading框*/
        LoadingUtils.dismissLoading();
        // Code 0 means success. Code 2001 shows the server message, or a no-schedule text, in a
        // dialog, and any other failure only shows a toast with the message.
        if (null == checkIsTrainBean ||  checkIsTrainBean.getCode() != 0){
            if (null != checkIsTrainBean && checkIsTrainBean.getCode() == 2001 ){
                String errorHint = !TextUtils.isEmpty(checkIsTrainBean.getMsg()) ? checkIsTrainBean.getMsg() :"暂无排期，敬请期待";
                DialogUtils.showHighlightedDialog(mInstance, "提示", errorHint , "确定", null);
                return;
            }
            String hint = null == checkIsTrainBean ? "" : checkIsTrainBean .getMsg();
            ToastHelper.showTipToast(hint);
            return;
        }
        // A success code with no data is treated as failure.
        if (null == checkIsTrainBean.getData()){
            ToastHelper.showTipToast(checkIsTrainBean.getMsg());
            return;
        }
        //检查用户是否实名认证
        if (parentTabType != 2 && checkIsTrainBean.getData().getIsAuth() == 0){
            //未进行实名认证
            DialogUtils.showDialog(mInstance, "提示", "您未进行实名认证不可自用", "取消", "去认证", new DialogClickListener() {
                @Override
                public void click(int buttonType, Dialog dialog) {
                    if (buttonType == 1){
                        //去认证
                        RouteNavigator.navigateSimple(MineCardBagActivity.this.mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return;
        }

        // The branch is chosen by the page that is showing now, not by the clicked row, so swiping
        // during the request changes how the answer is handled.
        if (1 == currentTabType){
            //课程卡
            if (checkIsTrainBean.getData().getIsBuy() != 0){
                UserInfoBean oldUser  = currentUser;
                //转售中且当前用户不是购买人
                boolean isResell = false;
                //不可转售
                boolean isNotResell = false;
                if (1 == rowsBean.getResaleStatus() && null != oldUser){
                    if (!oldUser.getUserId().equals(rowsBean.getPayPersonId())){
                        isResell = true;
                    }
                }
                if (rowsBean.getIsResale() == 0){
                    isNotResell = true;
                }

                // Resale is suggested only when the card is not already being resold by someone
                // else and resale is allowed; otherwise the user is only told they have already
                // enrolled.
                if (!isResell && !isNotResell){
                    String content = "该课程你已报名参加过，建议您转售给其他人";
                    DialogUtils.showDialog(mInstance, "提示", content, "取消", "去转售", new DialogClickListener() {
                        @Override
                        public void click(int buttonType, Dialog dialog) {
                            if (buttonType == 1){
                                //去转售
                                jumpToResell(currentTabType,parentTabType,rowsBean);
                            }
                        }
                    });
                    return;
                }else {
                    String content = "该课程你已报名参加过！";
                    DialogUtils.showHighlightedDialog(mInstance,"提示",content,"确定",null);
                    return;
                }
            }

            // Not enrolled yet, so the card is used directly with currentTabType 1.
            jumpToUseCard(currentTabType,parentTabType,rowsBean);
        }else if (2 == currentTabType){
            //权益卡
            showTrainUseDialog(currentTabType,parentTabType,checkIsTrainBean,rowsBean);
        }


    }

    /** 查询是否可以自用 回调 失败 */
    @Override
    public void rspCheckIsTrainError(int code, String msg) {
        // An empty error message is replaced with a network-check hint before the toast is shown.
        String supMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        /**关闭loading框*/
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(supMsg);
    }
}
