/*
 * Shows the member-rights page for one card family chosen by memberType: it fetches that family's
 * rights cards, shows them as pager pages and lists the courses of whichever card is selected.
 * loadMemberRights feeds renderMemberCards, which keeps only the owned cards when any are owned
 * and all cards otherwise, sizes the pager and styles each page through setRightTopViewStyle. It
 * then loads courses for the first card, and each later page change loads courses for the new
 * index. Taps on card buttons run through handleBuyClick, startPurchase and
 * checkPurchaseEligibility. From there they reach proceedPurchase or confirmDepositPurchase and
 * finally a confirmation dialog that routes to a checkstand, presell or deposit page. memberData,
 * rightsList, cardViews, selectedIndex and hasOwnedRights are shared across these steps, and
 * scrolling fades the toolbar of whichever host, parentFragment or hostActivity, is set.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.student.MemberActivity;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.adapter.student.member.MemberRightCardListAdapter;
import com.pridavan.dyzx.adapter.student.member.MemberRightCourseListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCourseListView;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.presenter.MemberCourseListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.member.MemberFrgDataListView;
import com.pridavan.dyzx.view.student.member.MemberRightsCardVPView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * <p>文件描述：[会员中心]<p>
 */
public class MemberDataListFragment extends BaseLazyFragment {

    /**
     * Created in getLayoutView; every other method reaches its child views through this field, so
     * getLayoutView must run before initData, initListeners or any load.
     */
    private MemberFrgDataListView contentView;
    /**
     * Created together with the content view; loadMemberRights returns without a request while
     * this is still null.
     */
    private MemberCourseListPresenter presenter;
    /**
     * Either this or hostActivity may be null; the pull-down and scroll listeners use
     * parentFragment first and fall back to hostActivity, while the deposit tip is sent to every
     * host that is set.
     */
    private MemberFragment parentFragment;
    private MemberActivity hostActivity;
    private MemberRightCourseListAdapter courseAdapter;
    private MemberRightCardListAdapter cardAdapter;
    /**
     * Scroll distance in pixels at which the host toolbar becomes fully opaque; set in initData
     * and read by applyScrollAlpha.
     */
    private int scrollThreshold;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * 选中的权益下标
     */
    private int selectedIndex = 0;
    /**
     * Stays null until setStreamIds is called; forwarded with liveRightsId in every checkstand,
     * presell and deposit bundle built here.
     */
    private String streamPlanId;
    /**
     * 直播权益id
     */
    private String liveRightsId;
    /**
     * 会员卡类型
     */
    private String memberType = "0";
    /**
     * 会员卡数据
     */
    private MemberClassBean.DataBean memberData = null;
    /**
     * Rights shown as pager pages, in the same order as cardViews; selectedIndex indexes into it,
     * and renderMemberCards clears and refills it on each load.
     */
    private List<MemberClassBean.DataBean.ListBean> rightsList = new ArrayList<>();
    /**
     * 课程集合
     */
    private List<CourseOrSchedulesBean.DataBean.RowsBean> courseRows = null;
    /**
     * Last course response body; its rows are copied into courseRows before they are shown.
     */
    private CourseOrSchedulesBean.DataBean courseData;
    /**
     * 分享跳转路由的json
     */
    private String shareRouteJson;
    /**
     * One card view per entry of rightsList, rebuilt by renderMemberCards and handed to the pager
     * adapter; its size drives the page indicator count.
     */
    private List<MemberRightsCardVPView> cardViews = new ArrayList<>();
    /**
     * 是否已购买权益
     */
    private boolean hasOwnedRights = false;

    /**
     * Set true when the count of owned rights equals the full list size; it then hides the link to
     * the full rights list on every card.
     */
    private boolean allRightsOwned = false;

    /**
     * Keeps the host that owns the toolbar and the arrears tip, and the card family to request;
     * memberType also picks the colours and the top images of each card.
     */
    public MemberDataListFragment(MemberFragment parentFragment, MemberActivity hostActivity, int mOrientation, String memberType) {
        this.parentFragment = parentFragment;
        this.hostActivity = hostActivity;
        this.memberType = memberType;
    }

    /**
     * Fills one pager card from one rights item. memberData must already hold the current
     * response, because quota and region flags are read from it, not from rightData.
     */
    private void setRightTopViewStyle(MemberRightsCardVPView view, MemberClassBean.DataBean.ListBean rightData, boolean isOne, boolean hasDeposit) {
        if (rightData == null) return;
        // Every optional part is hidden first, so the branches below only switch on what applies
        // to this card.
        view.alreadyBuyView.setVisibility(View.GONE);
        view.noBuyView.setVisibility(View.GONE);
        contentView.topBuyRightsTitleLay.setVisibility(View.GONE);
        view.Linear2980Tv.setVisibility(View.GONE);
        view.tvDetails.setVisibility(View.GONE);
        // Any purchase status other than "0" counts as on sale; "0" is the delisted case, which
        // hides the price and the buy buttons further down.
        boolean isPurchaseStatus = !TextUtils.equals("0", rightData.getPurchaseStatus());
        view.topCardContent.setText(rightData.getRemark());
        // The remaining-quota figure comes from memberData, so every card on the page shows the
        // same number.
        view.remainingTv.setText("剩余名额" + memberData.getTodayTotal());


        view.nmbPeeeTv.setText(rightData.getLearnCount() + "人次学习");


        //左上标签
        view.rightLeabTv.setText(rightData.getRangeName());
        view.topCardTitleTv.setText(rightData.getRightsName());
        view.cardNameTv.setText(rightData.getRightsName());
        // Shows the expiry time of the rights; when getIsLifelongTenure is 1 the text is replaced
        // by a long-term label instead.
        String expriText = "权益将于" + rightData.getIsExpireTime() + "过期";
        if (rightData.getIsLifelongTenure() == 1) expriText = "长期尊享";
        view.pastDueContentTv.setText(expriText);
        view.nmberTv.setText(rightData.getLearnCount() + "人次学习");
        // The deposit price carries the "起" suffix, marking it as a starting price, while the full
        // learn price is shown without it.
        view.earnPriceTv.setText("¥" + CommonUtils.formatCount(rightData.getMinDepositPrice()) + "起");
        view.rightPriceTv.setText("¥" + CommonUtils.formatCount(rightData.getLearnPrice()));

        // Must run before the delisted block below: it makes the join button visible, and that
        // block then turns it INVISIBLE for delisted cards; reversing the order would show a buy
        // button on a delisted card.
        layoutLearnCountView(view, rightData, isPurchaseStatus, hasDeposit);
        //标签
        if (TextUtils.isEmpty(rightData.getRangeName())) view.rightLeabTv.setVisibility(View.GONE);

        // The quota line is hidden when today's total is an empty string or the fifth-region flag
        // is "1".
        if (memberData.getTodayTotal().equals("") || memberData.getIsFifthRegion().equals("1"))
            view.remainingTv.setVisibility(View.GONE);
        //续费
        view.renewTv.setVisibility(View.GONE);

        // The full-list link is a shared view on the page, so the flag hides it for every card at
        // once.
        if (allRightsOwned) contentView.otherRightsAllTv.setVisibility(View.GONE);

        // Owned cards get the renew, upgrade, details and card-tap handlers; unowned cards get the
        // join and buy handlers. Apart from upgrade and details, each handler ends in
        // handleBuyClick, which chooses the action by the clicked view's id.
        if (this.hasOwnedRights) {
            contentView.otherRightsAllTv.setOnClickListener(view1 -> onOtherRightsAllClick(rightData, view1));
            view.renewTv.setOnClickListener(view1 -> onRenewClick(rightData, view1));
            view.upgradeTv.setOnClickListener(view1 -> onUpgradeClick(rightData, view1));
            view.tvDetails.setOnClickListener(view1 -> onDetailsClick(rightData, view1));
            view.alreadyBuyView.setOnClickListener(view1 -> onAlreadyBuyClick(rightData, view1));
        } else {
            view.joinTv.setOnClickListener(view1 -> onJoinClick(rightData, view1));
            view.leftBtnLlay.setOnClickListener(view1 -> onLeftBtnClick(rightData, view1));
            view.rightBtnLlay.setOnClickListener(view1 -> onRightBtnClick(rightData, view1));
            view.noBuyView.setOnClickListener(view1 -> onNoBuyClick(rightData, view1));
        }

        // hasOwnedRights is page-wide, so within one render every card takes the same branch; the
        // owned title bar above the pager is shown only here.
        if (this.hasOwnedRights) {
            view.alreadyBuyView.setVisibility(View.VISIBLE);
            contentView.topBuyRightsTitleLay.setVisibility(View.VISIBLE);
            // The upgrade hint and its details link appear only when the upgrade flag is "1" and
            // the arrears type is "0".
            if(rightData.getIsRightsUpgrade().equals("1")&&rightData.getPayArrearsType().equals("0")){
                view.Linear2980Tv.setVisibility(View.VISIBLE);
                view.tvDetails.setVisibility(View.VISIBLE);
            }
        } else
            view.noBuyView.setVisibility(View.VISIBLE);
        //已下架
        if (isPurchaseStatus == false) {
            view.rightPriceTv.setVisibility(View.GONE);
            view.joinTv.setVisibility(View.INVISIBLE);
            view.leftBtnLlay.setVisibility(View.INVISIBLE);
            view.rightBtnLlay.setVisibility(View.INVISIBLE);
        }

        // A delisted card's unowned layout neither takes clicks nor looks enabled, so
        // handleBuyClick is never reached from it.
        view.noBuyView.setClickable(isPurchaseStatus);
        view.noBuyView.setEnabled(isPurchaseStatus);

        //底部背景图
        view.imgRpdView.setImageResource(isOne ? R.mipmap.member_pastdue_top_item : R.mipmap.member_pastdue_top_item1);

        // The join button sits 16 from the bottom when any card on the page is a deposit card and
        // 50 otherwise, taken from TrackingCodes.dpInPixels; the same split decides the top image
        // and the learn-count margin.
        RelativeLayout.LayoutParams buyBtnLp = (RelativeLayout.LayoutParams) view.joinTv.getLayoutParams();
        if (hasDeposit)
            buyBtnLp.bottomMargin = TrackingCodes.dpInPixels.get(16);
        else
            buyBtnLp.bottomMargin = TrackingCodes.dpInPixels.get(50);

        //设置权益卡顶部不同的图片
        setTopImage(view.imgView, rightData, isOne, memberType, hasDeposit);
        // Runs after layoutLearnCountView so it can relabel the join button as a balance payment
        // for deposit cards with pay status "2".
        setPriceText(view, rightData);
        //设置对应的颜色
        switch (memberType) {
            case "10":
                view.leabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_e73833));
                view.topCardContent.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                view.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc3c3_50);
                view.joinTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f52b26));
                break;
            case "1":
                view.leabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f76d29));
                view.topCardContent.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                view.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffdcc3_50);
                view.joinTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f56626));
                break;
            case "2":
                view.leabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f62851));
                view.topCardContent.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                view.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc9d4_50);
                view.joinTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f22b60));
                break;
            case "3":
                view.leabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ce3b14));
                view.topCardContent.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                view.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc3c3_50);
                view.joinTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f52b26));
                break;
            case "4":
                view.leabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ce3b14));
                view.topCardContent.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                view.joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffd6cc_50);
                view.joinTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_c73313));
                break;
        }
    }

    /**
     * 根据会员类型设置顶部卡片图片
     **/
    private void setTopImage(ImageView imgView, MemberClassBean.DataBean.ListBean listBean, boolean isOne, String memberType, boolean hasDeposit) {
        // Picks the top image from the card family, whether the page shows one card or several,
        // and whether any card is a deposit card. For example, type "2" with several cards and a
        // deposit card gives member_zpjx_top_max_img1. Types "7" and "12" reuse the "1" images,
        // type "3" reuses the "10" images, and any other type always gets member_365_top_img.
        if (listBean == null || imgView == null) return;
        try {
            // This starting value is replaced in every branch below; it only names the variable's
            // type of content.
            int topImgRes = R.mipmap.member_365_top_max_img;
            if (TextUtils.equals("10", memberType)) {
                topImgRes = isOne ? R.mipmap.member_365_top_img : R.mipmap.member_365_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_365_top_max_img : R.mipmap.member_365_top_max_img1;
            } else if (TextUtils.equals("1", memberType)) {
                topImgRes = isOne ? R.mipmap.member_zyjz_top_img : R.mipmap.member_zyjz_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_zyjz_top_max_img : R.mipmap.member_zyjz_top_max_img1;
            } else if (TextUtils.equals("2", memberType)) {
                topImgRes = isOne ? R.mipmap.member_zpjx_top_img : R.mipmap.member_zpjx_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_zpjx_top_max_img : R.mipmap.member_zpjx_top_max_img1;
            } else if (TextUtils.equals("4", memberType)) {
                topImgRes = isOne ? R.mipmap.member_zg_top_img : R.mipmap.member_zg_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_zg_top_max_img : R.mipmap.member_zg_top_max_img1;
            } else if (TextUtils.equals("7", memberType)) {
                topImgRes = isOne ? R.mipmap.member_zyjz_top_img : R.mipmap.member_zyjz_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_zyjz_top_max_img : R.mipmap.member_zyjz_top_max_img1;
            } else if (TextUtils.equals("12", memberType)) {
                topImgRes = isOne ? R.mipmap.member_zyjz_top_img : R.mipmap.member_zyjz_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_zyjz_top_max_img : R.mipmap.member_zyjz_top_max_img1;
            } else if (TextUtils.equals("3", memberType)) {
                topImgRes = isOne ? R.mipmap.member_365_top_img : R.mipmap.member_365_top_img1;
                if (hasDeposit)
                    topImgRes = isOne ? R.mipmap.member_365_top_max_img : R.mipmap.member_365_top_max_img1;
            } else {
                topImgRes = R.mipmap.member_365_top_img;
            }
            imgView.setImageResource(topImgRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the learn price on the card. For a deposit card that is not yet owned and has pay
     * status "2", the join button is relabelled to ask for the balance payment.
     */
    private void setPriceText(MemberRightsCardVPView rightsTopView, MemberClassBean.DataBean.ListBean listBean) {
        rightsTopView.priceTv.setText(CommonUtils.formatCount(listBean.getLearnPrice()));
        if (listBean.getIsDepositFee() == 1 && !TextUtils.equals("1", listBean.getIsHavingRights())) {
            if (TextUtils.equals("2", listBean.getPayStatus())) {
                rightsTopView.joinTv.setText("支付尾款");
            }
        }
    }

    /**
     * Builds the route that the shared page uses to open the member benefits screen on each
     * platform, and stores it as JSON in shareRouteJson for showShareDialog. If serialisation
     * throws, shareRouteJson keeps its previous value.
     */
    private void buildShareMessage() {
        ShareMsgBean.RouteParameterAndroidBean androidBean = new ShareMsgBean.RouteParameterAndroidBean();
        androidBean.setDefType("7");
        ShareMsgBean.RouteParameterIosBean iosBean = new ShareMsgBean.RouteParameterIosBean();
        iosBean.setRightsType("7");
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("YBMemberBenefitsViewController");
        shareMsgBean.setRouteContentAndroid("/activity/membersilverac");
        try {
            Gson gson = new Gson();
            // The per-platform parameters are turned into JSON strings first, so the outer JSON
            // carries them as string fields rather than nested objects.
            shareMsgBean.setRouteParameterIos(gson.toJson(iosBean));
            shareMsgBean.setRouteParameterAndroid(gson.toJson(androidBean));
            gson = new Gson();
            shareRouteJson = gson.toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is made on every render. The offscreen limit equals the page count, so every
     * card page stays created while the user swipes.
     */
    private void setupCardPager(List<MemberRightsCardVPView> views) {
        cardAdapter = new MemberRightCardListAdapter(views);
        contentView.viewPager.setAdapter(cardAdapter);
        // For example, three cards give a limit of 3, so swiping never destroys a card view that
        // setRightTopViewStyle has already styled.
        contentView.viewPager.setOffscreenPageLimit(views.size());
        contentView.viewPager.setCurrentItem(0);
    }

    /**
     * Rebuilds the page indicator row from scratch, with one image per card and the checked image
     * at selectedIndex. For example, 3 cards with index 1 give normal, checked, normal. With 0 or
     * 1 cards the row is left empty.
     */
    private void updateProgressBars(int selectedIndex, int totalItems) {
        LinearLayout progressLayout = contentView.progressLlay;
        if (progressLayout != null && progressLayout.getChildCount() > 0) {
            progressLayout.removeAllViews();
        }
        if (totalItems <= 1) {
            return; // 单个item时不显示进度条
        }
        for (int i = 0; i < totalItems; i++) {
            ImageView progressBar = contentView.topProgressBarView();
            if (i == selectedIndex) {
                progressBar.setImageResource(R.mipmap.mb_progress_bar_checked); // 选中状态的drawable
            } else {
                progressBar.setImageResource(R.mipmap.mb_progress_bar); // 普通状态的drawable
            }
            progressLayout.addView(progressBar);
        }
    }

    /**
     * Scales pages by their distance from the centre: scale = 0.9 + 0.1 × (1 − |position|). A page
     * half way off gets 0.95 and the centred page gets 1.0.
     */
    private void setPageTransformer() {
        contentView.viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View p1, float p2) {
                try {
                    float SMALL_SCALE = 0.90f;
                    float BIG_SCALE = 1.0f;
                    float scale = SMALL_SCALE + (BIG_SCALE - SMALL_SCALE) * (1 - Math.abs(p2));
                    // When the user owns rights, only the horizontal size changes and no offset is
                    // applied.
                    if (hasOwnedRights) {
                        p1.setScaleX(scale);
                        return;
                    }
                    // Pages at position 1 or less, including those further left, are scaled on
                    // both axes. A page at −2 gets 0.9 + 0.1 × (1 − 2) = 0.8. Pages are also
                    // shifted 2 × scale pixels toward the centre; pages beyond 1 on the right are
                    // fixed at 0.7.
                    if (p2 <= 1f) {
                        p1.setScaleX(scale);
                        if (p2 > 0f) {
                            p1.setTranslationX(-scale * 2);
                        } else if (p2 < 0f) {
                            p1.setTranslationX(scale * 2);
                        }
                        p1.setScaleY(scale);
                    } else {
                        p1.setScaleX(0.7f);
                        p1.setScaleY(0.7f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Turns a tap on a card button into an action chosen by the view id, after the rapid-click and
     * login checks. The (buyType, isDepositState) pairs passed to startPurchase are (1, 0) for a
     * normal buy, (0, 0) for renew or a tap on an owned card, and (1, 1) for paying the balance on
     * a deposit.
     */
    private void handleBuyClick(View view, MemberClassBean.DataBean.ListBean rightData) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // This case has no break on purpose: the unowned card layout falls through into the
            // buy cases. The only exception is a deposit card with pay status "1", which returns,
            // because that card offers its own deposit and balance buttons.
            case R.id.member_no_buy_lay:
                //立即支付
                if (rightData.getIsDepositFee() == 1) {//直接支付尾款
                    if (TextUtils.equals("1", rightData.getPayStatus()))
                        return;
                }
            case R.id.member_365_top_join_btn_tv:
            case R.id.member_right_buy_lay:
                //购买
                if (TextUtils.equals("12", memberType)) {
                    RouteNavigator.navigate(mInstance, "0", "/activity/vipparentaction", bundle, "0");
                    return;
                }
                startPurchase(1, 0, rightData);//购买、非定金购买
                break;
            case R.id.member_already_buy_lay:
            case R.id.member_pastdue_renew_tv:
                //点击布局 || 续费--立即续费
                startPurchase(0, 0, rightData);//非购买、非定金购买
                break;
            case R.id.member_earn_buy_lay:
                //定金立即支付（支付尾款）
                startPurchase(1, 1, rightData);//购买、定金购买
                break;
            // Opens the full rights list filtered by this page's card family.
            case R.id.member_pastdue_other_rights_all_tv:
                //全部权益
                bundle.putString("labelId", memberType);
                RouteNavigator.navigate(mInstance, "0", "/activity/memberrightcardlist", bundle, "0");
                break;
        }
    }

    /**
     * Reports the page entry with the first item of the full response list, not the first item of
     * rightsList, so an owned card further down the list is not the one reported.
     */
    private void reportRightsDetailEnter() {
        if (memberData != null && memberData.getList() != null && memberData.getList().size() != 0) {
            MemberClassBean.DataBean.ListBean firstRights = memberData.getList().get(0);
            Map<String, String> map = new HashMap<>();
            map.put("rightsName", firstRights.getRightsName());
            map.put("rightsId", firstRights.getRightsId());
            map.put("rightsType", firstRights.getRightsType());
            EventTracker.trackEvent("enterLoadRightsDetailPage", map);
        }
    }

    private void onOtherRightsAllClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    private void onRenewClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    /**
     * Goes straight to the checkstand as a renewal with the upgrade flag set. The bundle matches
     * the one built when the details dialog is confirmed.
     */
    private void onUpgradeClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", rightData.getRightsId());
        bundle.putString("type", "0");
        bundle.putString("rightBuyType", "hyRenew");
        bundle.putString("buyType", "rights");
        bundle.putString("isRightsUpgrade", rightData.getIsRightsUpgrade());
        bundle.putString("rightsType", rightData.getRightsType());
        bundle.putString("liveRightsId", liveRightsId);
        bundle.putString("streamPlanId", streamPlanId);
        RouteNavigator.navigate(mInstance, "0", "/activity/checkstand", bundle, "0");
        EventTracker.trackEvent("clickExcellentFamilyUpgradePurchase");
    }

    /**
     * Shows the upgrade dialog first; only the confirm choice (index 1) opens the checkstand and
     * records the upgrade click.
     */
    private void onDetailsClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        DialogUtils.showUpgradeDialog(mInstance, new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rightData.getRightsId());
                    bundle.putString("type", "0");
                    bundle.putString("rightBuyType", "hyRenew");
                    bundle.putString("buyType", "rights");
                    bundle.putString("isRightsUpgrade", rightData.getIsRightsUpgrade());
                    bundle.putString("rightsType", rightData.getRightsType());
                    bundle.putString("liveRightsId", liveRightsId);
                    bundle.putString("streamPlanId", streamPlanId);
                    RouteNavigator.navigate(mInstance, "0", "/activity/checkstand", bundle, "0");
                    EventTracker.trackEvent("clickExcellentFamilyUpgradePurchase");
                }
            }
        });
    }

    private void onAlreadyBuyClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    private void onJoinClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    private void onLeftBtnClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    private void onRightBtnClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    private void onNoBuyClick(MemberClassBean.DataBean.ListBean rightData, View view) {
        handleBuyClick(view, rightData);
    }

    /**
     * Sets the values that are forwarded as liveRightsId and streamPlanId to the checkstand,
     * presell and deposit pages; call it before a purchase for the values to be sent.
     */
    public void setStreamIds(String streamPlanId, String liveRightsId) {
        this.streamPlanId = streamPlanId;
        this.liveRightsId = liveRightsId;
    }

    /**
     * Stores the page number and starts a full rights reload; the dialog handlers and the message
     * events use this to refresh after a purchase state changes.
     */
    public void reloadWithPage(int position) {
        this.pageNum = position;
        loadMemberRights();
    }

    /**
     * 创建加载指定图片的ImageView
     */
    public ImageView createImageView(String imageUrl) {
        // The image is loaded through GlideImageUtils into the new view; callers such as
        // loadScatterFlowerImages replace these layout params with LinearLayout params of a
        // computed height.
        ImageView imageView = new ImageView(mInstance);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        GlideImageUtils.getInstance().loadBitmap(mInstance, imageUrl, imageView);
        return imageView;
    }

    /**
     * 按图片地址中的宽高计算图片的显示高度
     */
    public int computeImageHeight(String imageUrl, int margin) {
        // Derives a display height from the width and height carried in the image address: height
        // = screenWidth × h / (w + dp2px(margin)). For example, "...width=750&height=1500" on a
        // 1080 px screen with margin 0 gives 1080 × 1500 / 750 = 2160. The height text runs to the
        // end of the address, and text that will not parse is replaced by the default 1 passed to
        // parseFloatOrDefault.
        int height = 0;
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        if (imageUrl.contains("width=") && imageUrl.contains("&height=")) {
            String ratioW = imageUrl.substring(imageUrl.indexOf("width=") + "width=".length(), imageUrl.indexOf("&height"));
            String ratioH = imageUrl.substring(imageUrl.indexOf("&height=") + "&height=".length());
            float floatValueW = CommonUtils.parseFloatOrDefault(ratioW, 1f);
            float floatValueH = CommonUtils.parseFloatOrDefault(ratioH, 1f);
            float ratioWf = floatValueW + ScreenUtils2.dp2px(mInstance, margin);
            height = (int) (screenWidth * (floatValueH / ratioWf));
        } else {
            // An address without both markers gets the full screen height.
            height = ScreenUtils2.getScreenHeight(mInstance);
        }
        return height;
    }

    /**
     * 校验权益 判断权益今天是否可以购买
     */
    public void checkRightsPurchasable(int buyType, int isCnRsdCd, int depositMode, String cardDetailId, MemberClassBean.DataBean.ListBean rightsData) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("rightsId", rightsData.getRightId());
        String str = TextUtils.replace(ApiUrls.selectZhuoYouTodayQuotaUrl, new String[]{"@1"}, new String[]{map.get("rightsId").toString()}).toString();
        ApiRequest httpPost = ApiRequest.newInstance(mInstance);
        httpPost.setUrl(str);
        httpPost.getEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean bean = new Gson().fromJson(data, BaseStringBean.class);
                    if (bean == null || (bean.getCode() != 200 && bean.getCode() != 0)) {
                        LoadingUtils.dismissLoading();
                    } else {
                        if (bean.getData().getIsCanBuy().equals("1")) {
                            showConfirmBuyDialog(1, buyType, isCnRsdCd, depositMode, cardDetailId, rightsData);
                        } else {
                            DialogUtils.showMessageDialog(mInstance, bean.getData().getMsg(), 1, new DialogParamClickListener() {
                                @Override
                                public void click(int which, Dialog dialogUtils, Object... params) {
                                    if (which == 0 || which == 1) {
                                        reloadWithPage(pageNum);
                                    }
                                }

                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Re-evaluates the deposit tip for the card now selected. If rightsList is empty nothing
     * happens, and a failure such as an out-of-range index is caught and printed.
     */
    public void refreshCurrentDeposit() {
        try {
            if (rightsList != null && rightsList.size() > 0)
                updateDepositBanner(rightsList.get(selectedIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getLayoutView() {
        // The presenter is built here with the view so that initData and the loads that follow
        // both find it ready.
        contentView = new MemberFrgDataListView(mInstance);
        presenter = new MemberCourseListPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        setupCourseList();
        // 滚动渐变阈值：状态栏高度加上固定偏移
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        // If the lookup gives 72 and the status bar is 72 px, the toolbar becomes fully opaque at
        // 144 px of scroll.
        scrollThreshold = TrackingCodes.dpInPixels.get(24) + statusBarHeight;
    }

    @Override
    public void initListeners() {
        // Only pull-to-refresh is used; load-more is off, so the page never fetches further pages
        // by scrolling.
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setEnableLoadMore(false);
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Clears the owned flag so renderMemberCards recomputes it from fresh data. A
                // reload starts only when an earlier load produced cards, and the pull header is
                // closed at once while the loading indicator covers the request.
                hasOwnedRights = false;
                pageNum = 1;
                if (rightsList != null && rightsList.size() > 0) {
                    LoadingUtils.showLoading(mInstance);
                    loadMemberRights();
                }
                contentView.refreshLayout.finishRefresh();
            }
        });

        ((MClassicsHeader) contentView.refreshLayout.getRefreshHeader()).setiPullDownListener(new MClassicsHeader.IPullDownListener() {
            @Override
            public void pullDowningListener(RefreshState refreshState) {
                // While the header is in the pull-down state the host's top bar is hidden, and any
                // other state shows it again; parentFragment is used when set, otherwise
                // hostActivity.
                if (parentFragment != null) {
                    if (refreshState == RefreshState.PullDownToRefresh) {
                        parentFragment.memberView.topView.setVisibility(View.GONE);
                    } else {
                        parentFragment.memberView.topView.setVisibility(View.VISIBLE);
                    }
                } else if (hostActivity != null) {
                    if (refreshState == RefreshState.PullDownToRefresh) {
                        hostActivity.memberView.topView.setVisibility(View.GONE);
                    } else {
                        hostActivity.memberView.topView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Opens a course from the list. Null rows, such as the placeholder rows, are ignored.
        // Course types "1" and "4" open the course detail list by course id, and type "5" opens
        // course detail by schedule id. Any other or empty type leaves routeAction empty and does
        // nothing.
        courseAdapter.setClickListener((parentPosition, view, childPosition) -> {
            if (courseAdapter.getData().get(parentPosition) == null)
                return;
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) return;
            String courseType = courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getCourseType();
            Bundle bundle = new Bundle();
            String routeAction = "";
            if (!TextUtils.isEmpty(courseType)) {
                switch (courseType) {
                    case "1":
                    case "4":
                        bundle.putString("courseId", courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getCourseId());
                        bundle.putString("courseType", courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getCourseType());
                        // The selected card's id, name, price and type are attached so the course
                        // page knows which rights item it was opened from.
                        if (rightsList != null && rightsList.size() > 0) {
                            bundle.putString("memberRightsId", rightsList.get(selectedIndex).getRightsId());
                            bundle.putString("memberRightsName", rightsList.get(selectedIndex).getRightsName());
                            bundle.putString("memberRightsPrice", rightsList.get(selectedIndex).getLearnPrice());
                            bundle.putString("memberRightsType", rightsList.get(selectedIndex).getRightsType());
                        }
                        routeAction = "/activity/coursedetaillist";
                        break;
                    case "5":
                        bundle.putString("title", courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getCourseName());
                        bundle.putString("courseType", courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getCourseType());
                        bundle.putString("scheduleId", courseAdapter.getData().get(parentPosition).getCourseList().get(childPosition).getScheduleId());
                        if (rightsList != null && rightsList.size() > 0) {
                            bundle.putString("memberRightsId", rightsList.get(selectedIndex).getRightsId());
                            bundle.putString("memberRightsName", rightsList.get(selectedIndex).getRightsName());
                            bundle.putString("memberRightsPrice", rightsList.get(selectedIndex).getLearnPrice());
                            bundle.putString("memberRightsType", rightsList.get(selectedIndex).getRightsType());
                        }
                        routeAction = "/activity/coursedetail";
                        break;
                }
            }
            if (!TextUtils.isEmpty(routeAction)) {
                RouteNavigator.navigate(mInstance, "0", routeAction, bundle, "0");
            }
        });
        contentView.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Each scroll position is logged and the fade is applied to the host that is set,
                // parentFragment first.
                Logger2.error("memberlog", "*********scrollY*********" + scrollY);
                if (parentFragment != null) {
                    applyScrollAlpha(scrollY, parentFragment.memberView.bgView, parentFragment.memberView.lineV);
                } else if (hostActivity != null) {
                    applyScrollAlpha(scrollY, hostActivity.memberView.bgView, hostActivity.memberView.lineV);
                }
            }
        });
        //权益卡切换监听
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("pagerlog", "transformPage: " + position);
                // selectedIndex is kept in step with the pager, so course clicks and
                // refreshCurrentDeposit read the card that is on screen.
                selectedIndex = position;
                updateProgressBars(selectedIndex, cardViews.size());
                if (rightsList != null && rightsList.size() > 0) {
                    LoadingUtils.showLoading(mInstance);
                    // Courses and the deposit tip for the new card are loaded in a later posted
                    // run; the loading indicator shown just before is dismissed by the course
                    // response callbacks.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMemberCourses(rightsList.get(position).getRightsId(), rightsList.get(position).getCardId());
                            updateDepositBanner(rightsList.get(selectedIndex));
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fades the toolbar background with scroll: at or past the threshold it is opaque and the
     * divider is shown. From 20 px up to the threshold alpha = scrollY / threshold, so at 72 px
     * with a 144 px threshold it is 0.5. Below 20 px the background is fully transparent, and the
     * divider is hidden whenever scrollY is under the threshold.
     */
    private void applyScrollAlpha(int scrollY, View toolbarBgView, View toolbarLineView) {
        if (scrollY >= scrollThreshold) {
            toolbarBgView.setAlpha(1f);
            if (toolbarLineView != null) {
                if (toolbarLineView.getVisibility() != View.VISIBLE) toolbarLineView.setVisibility(View.VISIBLE);
            }
        } else if (scrollY >= 20) {
            float alpha = (float) scrollY / scrollThreshold;
            toolbarBgView.setAlpha(alpha);
        } else {
            toolbarBgView.setAlpha(0f);
        }
        if (scrollY < scrollThreshold) {
            if (toolbarLineView != null) {
                if (toolbarLineView.getVisibility() == View.VISIBLE) toolbarLineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches the course adapter with five null rows that stay until the first course response
     * replaces them through setList; the click handler skips null rows.
     */
    private void setupCourseList() {
        courseAdapter = new MemberRightCourseListAdapter();
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        contentView.recyclerView.setAdapter(courseAdapter);
        List<CourseOrSchedulesBean.DataBean.RowsBean> skeletonData = new ArrayList<>();
        skeletonData.add(null);
        skeletonData.add(null);
        skeletonData.add(null);
        skeletonData.add(null);
        skeletonData.add(null);
        courseAdapter.setNewInstance(skeletonData);
    }

    /**
     * Requests the rights cards for memberType. A code 0 reply with a non-empty list stores
     * memberData, reports the entry event, builds the share route and renders the cards; the
     * loading indicator then stays up until the course request for the first card finishes. An
     * empty list, any other code or an error dismisses loading and shows the reply's message.
     */
    private void loadMemberRights() {
        if (presenter == null) return;
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        presenter.getMemberRightsCardData(map, memberType, new IMemberListView() {
            @Override
            public void getMemberList(MemberClassBean memberClassBean) {
                contentView.refreshLayout.finishRefresh();
                try {
                    if (memberClassBean.getCode() == 0) {
                        if (memberClassBean.getData().getList() == null || memberClassBean.getData().getList().size() == 0) {
                            LoadingUtils.dismissLoading();
                            setLoadShow(memberClassBean.getMsg(), 1, R.color.white);
                            return;
                        }
                        memberData = memberClassBean.getData();
                        // Tracking and the share route both read memberData, so it must be stored
                        // before either runs.
                        reportRightsDetailEnter();
                        //分享信息
                        buildShareMessage();
                        renderMemberCards();
                    } else {
                        LoadingUtils.dismissLoading();
                        setLoadShow(memberClassBean.getMsg(), 1, R.color.white);
                    }
                } catch (Exception e) {
                    LoadingUtils.dismissLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void getMemberListError(int code, String desc) {
                LoadingUtils.dismissLoading();
                contentView.refreshLayout.finishRefresh();
                if (code == -1)
                    setLoadShow(desc, 1, R.color.white);
                else
                    setLoadShow(desc, 1, R.color.white);
            }
        });
    }

    /**
     * 按字典类型加载图片地址并依次展示
     */
    private void loadScatterFlowerImages(String dictType) {
        HashMap<String, Object> map = new HashMap<>();
        String mUrl = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, new String[]{"@1"}, new String[]{dictType}).toString();
        ApiRequest httpPost = ApiRequest.newInstance(mInstance);
        httpPost.setUrl(mUrl);
        httpPost.getEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onSuccess(String data) {
                // The parsing and view building run inside a posted Runnable, because the view
                // hierarchy is changed here.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(data, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0 || (bean.getCode() != 200 && bean.getCode() != 0)) {
                                return;
                            }
                            DictionBean.DataBean dictionData = bean.getData().get(0);
                            String[] imageList = new String[0];
                            if (dictionData != null) {
                                String remark = dictionData.getRemark();
                                if (!TextUtils.isEmpty(remark))
                                    imageList = remark.split(",");
                            }
                            // Old images are removed first, so a reload does not stack a second
                            // set under the first.
                            if (contentView.contentLay != null)
                                contentView.contentLay.removeAllViews();
                            int len = imageList.length;
                            for (int i = 0; i < len; i++) {
                                String item = imageList[i];
                                if (TextUtils.isEmpty(item.trim())) continue;
                                ImageView imageView = createImageView(item.trim());
                                int height = computeImageHeight(item.trim(), 0);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                                contentView.contentLay.addView(imageView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 刷新尾款支付提示
     */
    private void updateDepositBanner(MemberClassBean.DataBean.ListBean bean) {
        if (bean == null) return;
        if (parentFragment != null) parentFragment.showRemainingPaymentTip(null);
        if (hostActivity != null) hostActivity.showArrearsTip(null);
        String str = bean.getBalancePaymentEndTime();
        if (TextUtils.isEmpty(str)) return;
        if (bean.getIsDepositFee() == 1 && TextUtils.equals("2", bean.getPayStatus())) {
            if (TextUtils.equals("0", bean.getIsHavingRights())) {
                //只有定金
                if (parentFragment != null) parentFragment.showRemainingPaymentTip(str);
                if (hostActivity != null) hostActivity.showArrearsTip(str);
            }
        }
    }

    /**
     * Shows a final confirmation with the buyer's real name and the rights name. Confirming (index
     * 1) with mBuyType 0 opens the deposit page, and with mBuyType 1 opens the checkstand using
     * the remaining arguments.
     */
    private void showConfirmBuyDialog(int mBuyType, int buyType, int isCnRsdCd, int depositMode, String cardDetailId, MemberClassBean.DataBean.ListBean rightsData) {
        String rightsName = rightsData.getRightsName();
        List<Map<String, String>> maps = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("lable", "购买学员");
        map.put("value", userInfo.getRealName());
        maps.add(map);
        Map<String, String> map2 = new HashMap<>();
        map2.put("lable", "权益信息");
        map2.put("value", rightsName);
        maps.add(map2);
        DialogUtils.showListConfirmDialog(mInstance, "请再次确认权益购买信息", maps, "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index == 1) {
                    switch (mBuyType) {
                        case 0:
                            open(rightsData);
                            break;
                        case 1:
                            openCheckstand(buyType, isCnRsdCd, depositMode, cardDetailId, rightsData);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 选择购买方式（定金购买/非定金购买）
     *
     * @param buyType
     * @param rightsData
     */
    private int resolveBuyMode(int buyType, MemberClassBean.DataBean.ListBean rightsData) {
        int isDepositState;
        switch (buyType) {
            case 1:
                isDepositState = 1;
                break;
            default:
                if (rightsData.getIsDepositFee() == 1 && TextUtils.equals("2", rightsData.getPayStatus())) {
                    isDepositState = 2;
                } else {
                    isDepositState = 0;
                }
                break;
        }
        return isDepositState;
    }

    /**
     * 校验权益是否支持预购
     */
    private void checkPurchaseEligibility(int buyType, int isDepositState, MemberClassBean.DataBean.ListBean rightsData) {
        int depositMode = resolveBuyMode(isDepositState, rightsData);
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", rightsData.getRightId());
        map.put("isSupportPreOrder", rightsData.getIsSupportPreOrder());
        map.put("isIndPreOrder", rightsData.getIsIndPreOrder());
        presenter.checkCnRsdCd(map, new IMemberCheckCnRsdCdView() {

            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean data) {
                LoadingUtils.dismissLoading();
                if (data != null && data.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(mInstance, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    mInstance.startActivity(intent);
                    return;
                }
                // The pre-order flag and card detail id are taken only from a code 0 reply whose
                // flag is 1; otherwise they stay 0 and empty, and the plain checkstand is used
                // later.
                int isCnRsdCd = 0;
                String id = "";
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getIsCnRsdCd() == 1) {
                    isCnRsdCd = data.getData().getIsCnRsdCd();
                    id = data.getData().getCardDetailId();
                }
                if (data.getData().getFlag() == 200121) {
                    DialogUtils.showTipDialog(mInstance, "提示", data.getData().getMsg(), "我知道了", null);
                } else if (data.getData().getFlag() == 200122) {
                    DialogUtils.showConfirmDialog(mInstance, "提示", data.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                Bundle bundle = new Bundle();
                                if (data.getData().getCardType() == 1) {
                                    bundle.putString("defaultSelectedIndex", "1");
                                } else {
                                    String type = MineCardBagActivity.convertCardTypeCode(data.getData().getRightsType());
                                    bundle.putString("defaultSelectedIndex", "0");
                                    bundle.putString("subDefaultSelectedIndex", type);
                                }
                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                            }
                        }
                    });
                } else if (data.getData().getFlag() == 200123) {
                    DialogUtils.showConfirmDialog(mInstance, "提示", data.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                Bundle bundle = new Bundle();
                                if (data.getData().getCardType() == 1) {
                                    bundle.putString("defaultSelectedIndex", "1");
                                } else {
                                    String type = MineCardBagActivity.convertCardTypeCode(data.getData().getRightsType());
                                    bundle.putString("defaultSelectedIndex", "0");
                                    bundle.putString("subDefaultSelectedIndex", type);
                                }
                                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                            }
                        }
                    });
                } else if (isCnRsdCd != 1 && depositMode == 1) {
                    confirmDepositPurchase(rightsData);
                } else if (isCnRsdCd != 1 && depositMode == 2) {
                    confirmDepositPurchase(rightsData);
                } else {
                    proceedPurchase(buyType, isCnRsdCd, depositMode, id, rightsData);
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String desc) {
                LoadingUtils.dismissLoading();
                Logger2.error("memberlog", "***************校验预购失败！*************");
                proceedPurchase(buyType, 0, depositMode, "", rightsData);
            }
        });
    }

    /**
     * 购买前校验实名认证与定金退款状态
     */
    private void startPurchase(int buyType, int isDepositState, MemberClassBean.DataBean.ListBean rightsData) {
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (userInfoBean != null) {
            if ("0".equals(userInfoBean.getIsAuth())) {
                String getRightsType = rightsData.getRightsType();
                if (!TextUtils.equals("2", getRightsType) && !TextUtils.equals("7", getRightsType) && !TextUtils.equals("3", getRightsType)) {
                    DialogUtils.showConfirmDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                            }
                        }
                    });
                    return;
                }
            }
        }
        if (rightsData != null && TextUtils.equals("1", rightsData.getIsDepositRefund())) {
            DialogUtils.showTipDialog(mInstance, "提示", "您支付的权益定金正在退款中，暂时无法购买~", "确定", null);
            return;
        }
        checkPurchaseEligibility(buyType, isDepositState, rightsData);
    }

    /**
     * 校验预购成功后，可以购买的操作
     */
    private void proceedPurchase(int buyType, int isCnRsdCd, int depositMode, String cardDetailId, MemberClassBean.DataBean.ListBean rightsData) {
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (rightsData == null) return;
        if (TextUtils.equals("1", rightsData.getIsHavingRights())) return;
        if (TextUtils.equals("1", rightsData.getIsHavingRights()) && rightsData.getIsLifelongTenure() == 1) return;
        if (TextUtils.equals("6", rightsData.getRightsType()))
            checkRightsPurchasable(buyType, isCnRsdCd, depositMode, cardDetailId, rightsData);
        else
            showConfirmBuyDialog(1, buyType, isCnRsdCd, depositMode, cardDetailId, rightsData);
    }

    /**
     * 打开定金购买支付页面
     */
    private void open(MemberClassBean.DataBean.ListBean rightsData) {
        if (rightsData != null && rightsData.getIsDepositFee() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("rightsId", rightsData.getRightsId());
            bundle.putString("rightsType", rightsData.getRightsType());
            bundle.putString("buyType", "rights");
            bundle.putString("rightBuyType", "hyBuy");
            bundle.putString("liveRightsId", liveRightsId);
            bundle.putString("streamPlanId", streamPlanId);
            RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
        }
    }


    /**
     * 打开收银台页面
     */
    private void openCheckstand(int buyType, int isCnRsdCd, int depositMode, String cardDetailId, MemberClassBean.DataBean.ListBean rightsData) {
        String action = "";
        Bundle bundle = new Bundle();
        switch (isCnRsdCd) {
            case 1:
                bundle.putString("detailsId", cardDetailId);
                bundle.putString("type", "0");
                bundle.putString("rightsType", rightsData.getRightsType());
                bundle.putString("rightsId", rightsData.getRightsId());
                bundle.putInt("isDepositState", depositMode);
                bundle.putString("rightBuyType", "hyBuy");
                bundle.putString("liveRightsId", liveRightsId);
                bundle.putString("streamPlanId", streamPlanId);
                action = "/activity/presellcheckstand";
                break;
            default:
                bundle.putString("id", rightsData.getRightsId());
                if (TextUtils.equals("instructors", rightsData.getRightsType())) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "0");
                }
                if (buyType == 0) bundle.putString("rightBuyType", "hyRenew");
                else bundle.putString("rightBuyType", "hyBuy");
                bundle.putString("buyType", "rights");
                bundle.putString("rightsType", rightsData.getRightsType());
                bundle.putString("liveRightsId", liveRightsId);
                bundle.putString("streamPlanId", streamPlanId);
                action = "/activity/checkstand";
                break;
        }
        RouteNavigator.navigate(mInstance, "0", action, bundle, "0");
    }

    /**
     * 校验实名认证与退款状态后，确认并打开定金支付页面
     */
    private void confirmDepositPurchase(MemberClassBean.DataBean.ListBean rightsData) {
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (userInfoBean != null) {
            if ("0".equals(userInfoBean.getIsAuth())) {
                String getRightsType = rightsData.getRightsType();
                if (!TextUtils.equals("2", getRightsType) && !TextUtils.equals("7", getRightsType) && !TextUtils.equals("3", getRightsType)) {
                    DialogUtils.showConfirmDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                            }
                        }
                    });
                    return;
                }

            }
        }
        if (rightsData != null && TextUtils.equals("1", rightsData.getIsDepositRefund())) {
            DialogUtils.showTipDialog(mInstance, "提示", "您支付的权益定金正在退款中，暂时无法购买~", "确定", null);
            return;
        }
        // The −1 and null arguments are never read, because the mBuyType 0 branch of the dialog
        // only uses rightsData.
        showConfirmBuyDialog(0, -1, -1, -1, null, rightsData);
    }

    /**
     * Fetches the courses for one rights card and dismisses the loading indicator on every
     * outcome. With code 0 and data present the rows are shown; missing data shows the empty
     * layout. Any other code shows both the empty layout and the message, and a network failure
     * (code −1) shows the no-connection text.
     */
    private void loadMemberCourses(String rightsId, String cardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("rightsId", rightsId);
        map.put("cardId", cardId);
        presenter.getMemberCourseListData(map, new IMemberCourseListView() {
            @Override
            public void rspMemberCourseData(CourseOrSchedulesBean listBean) {
                LoadingUtils.dismissLoading();
                if (listBean.getCode() == 0) {
                    setLoadGone();

                    courseData = listBean.getData();
                    if (courseData == null) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, null, 1);
                    } else {
                        courseRows = courseData.getRows(); // 获取当前权益下所有的课程
                        showCourseRows();
                    }
                } else {
                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, null, 1);
                    setLoadShow(listBean.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void rspMemberCourseDataError(int code, String desc) {
                LoadingUtils.dismissLoading();
                if (code == -1)
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                else
                    setLoadShow(desc, 0, R.color.white);
            }
        });
    }

    /**
     * Rebuilds the whole card area from memberData and does nothing when the response list is
     * empty.
     */
    private void renderMemberCards() {
        if (memberData == null || memberData.getList() == null || memberData.getList().size() <= 0)
            return;
        if (rightsList != null && rightsList.size() > 0) rightsList.clear();

        // Owned items (isHavingRights "1") are collected first, and any one of them sets
        // hasOwnedRights for the page.
        int hasRightCount = 0;
        for (int i = 0; i < memberData.getList().size(); i++) {
            if (TextUtils.equals(memberData.getList().get(i).getIsHavingRights(), "1")) {
                hasOwnedRights = true;
                rightsList.add(memberData.getList().get(i));
                hasRightCount++;
            }
        }
        // Type "7" without owned rights and type "12" show dictionary images instead of the course
        // list, each with its own dictionary type; every other case shows the course list.
        if ((TextUtils.equals("7", memberType) && !hasOwnedRights)) {
            contentView.contentLay.setVisibility(View.VISIBLE);
            contentView.recyclerView.setVisibility(View.GONE);
            loadScatterFlowerImages("MEMBER_SCATTER_FLOWERS_GIF");
        } else if (TextUtils.equals("12", memberType)) {
            contentView.contentLay.setVisibility(View.VISIBLE);
            contentView.recyclerView.setVisibility(View.GONE);
            loadScatterFlowerImages("EIGHTEEN_SCATTER_FLOWERS_GIF");
        } else {
            contentView.contentLay.setVisibility(View.GONE);
            contentView.recyclerView.setVisibility(View.VISIBLE);
        }

        if (hasRightCount == memberData.getList().size()) this.allRightsOwned = true;
        // When nothing is owned, every item is shown. For example, 3 items with 1 owned give a
        // one-card pager with only that card; with none owned all 3 appear.
        if (!hasOwnedRights) rightsList.addAll(memberData.getList());
        boolean hasDeposit = false;
        if (rightsList.size() > 0) {
            for (int i = 0; i < rightsList.size(); i++) {
                if (rightsList.get(i).getIsDepositFee() == 1) {
                    hasDeposit = true;
                    break;
                }
            }
        }
        // rightsList holds at least one item here, so isOne means exactly one card.
        boolean isOne = rightsList.size() > 1 ? false : true;
        int headerHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        LinearLayout.LayoutParams topCardParams = (LinearLayout.LayoutParams) contentView.topCardLay.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.viewPager.getLayoutParams();
        RelativeLayout.LayoutParams progressLp = (RelativeLayout.LayoutParams) contentView.progressLlay.getLayoutParams();
        // Pager size follows the card count and ownership. For example, a 1080 px screen where
        // dp2px gives 48 for 16 dp and a single owned card gives width 1080 − 48 − 48 = 984 and
        // height 984 × 81 / 343 = 232. The negative 13 dp indicator margin when there is no
        // deposit card pulls the indicator up into the card.
        if (isOne) {
            if (hasOwnedRights) {
                topCardParams.topMargin = 0;
                layoutParams.width = ScreenUtils2.getScreenWidth(mInstance) - ScreenUtils2.dp2px(mInstance, 16.0f) - ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.height = layoutParams.width * 81 / 343;
                layoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                progressLp.topMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                progressLp.bottomMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
            } else {
                layoutParams.width = ScreenUtils2.getScreenWidth(mInstance) - ScreenUtils2.dp2px(mInstance, 16.0f) - ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.topMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                if (hasDeposit) {
                    layoutParams.height = layoutParams.width * 178 / 343;
                    progressLp.topMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                    progressLp.bottomMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                } else {
                    layoutParams.height = layoutParams.width * 190 / 343;
                    progressLp.topMargin = -ScreenUtils2.dp2px(mInstance, 13.0f);
                    progressLp.bottomMargin = 0;
                }
            }
        } else {
            if (hasOwnedRights) {
                topCardParams.topMargin = 0;
                layoutParams.width = ScreenUtils2.getScreenWidth(mInstance) - ScreenUtils2.dp2px(mInstance, 16.0f) - ScreenUtils2.dp2px(mInstance, 39.0f);
                layoutParams.height = layoutParams.width * 81 / 320;
                layoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                progressLp.topMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                progressLp.bottomMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
            } else {
                // Several unowned cards leave a wider right gap. If 59 dp is 177 px, the width is
                // 1080 − 48 − 177 = 855, and with no deposit card the height is 855 × 190 / 301 =
                // 539 after integer division.
                layoutParams.width = ScreenUtils2.getScreenWidth(mInstance) - ScreenUtils2.dp2px(mInstance, 16.0f) - ScreenUtils2.dp2px(mInstance, 59.0f);
                layoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                layoutParams.topMargin = ScreenUtils2.dp2px(mInstance, 16.0f);
                if (hasDeposit) {
                    layoutParams.height = layoutParams.width * 178 / 301;
                    progressLp.topMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                    progressLp.bottomMargin = ScreenUtils2.dp2px(mInstance, 10.0f);
                } else {
                    layoutParams.height = layoutParams.width * 190 / 301;
                    progressLp.topMargin = -ScreenUtils2.dp2px(mInstance, 13.0f);
                    progressLp.bottomMargin = 0;
                }
            }
        }
        if (cardViews != null) cardViews.clear();
        String balanceEndTime = "";
        // Builds one card view per rights item and keeps the balance end time of the first deposit
        // card with pay status "2" for the host tip.
        for (int i = 0; i < rightsList.size(); i++) {
            MemberRightsCardVPView rightTopView = new MemberRightsCardVPView(mInstance);
            if (rightsList.get(i).getIsDepositFee() == 1 && TextUtils.equals("2", rightsList.get(i).getPayStatus()) && TextUtils.isEmpty(balanceEndTime)) {
                balanceEndTime = rightsList.get(i).getBalancePaymentEndTime();
            }
            setRightTopViewStyle(rightTopView, rightsList.get(i), isOne, hasDeposit);
            cardViews.add(rightTopView);
        }
        // The host tip gets that time formatted by DateUtils2, or whatever DateUtils2 returns for
        // an empty string when no card matched.
        if (parentFragment != null)
            parentFragment.showRemainingPaymentTip(DateUtils2.formatMonthDayTime(balanceEndTime));
        if (hostActivity != null)
            hostActivity.showArrearsTip(DateUtils2.formatMonthDayTime(balanceEndTime));

        // Courses load for the first card, then the indicators, pager and transformer are set.
        // updateDepositBanner runs last for the first card: it clears the tip and sets it again
        // from that card alone.
        loadMemberCourses(rightsList.get(0).getRightsId(), rightsList.get(0).getCardId());
        updateProgressBars(0, cardViews.size());
        setupCardPager(cardViews);
        setPageTransformer();
        updateDepositBanner(rightsList.get(0));
    }

    /**
     * Lays out the price and learn-count area of one card. By default the join button, price and
     * price-side learn count are shown. An unowned deposit card with pay status "1" swaps them for
     * the deposit button block and the other learn-count label. The price-side learn count is then
     * placed at the bottom left for delisted cards, or beside the price for cards on sale.
     */
    private void layoutLearnCountView(MemberRightsCardVPView rightsTopView, MemberClassBean.DataBean.ListBean listBean, Boolean isPurchaseStatus, boolean hasDeposit) {
        rightsTopView.joinTv.setVisibility(View.VISIBLE);
        rightsTopView.priceUnitTv.setVisibility(View.VISIBLE);
        rightsTopView.priceTv.setVisibility(View.VISIBLE);
        rightsTopView.nmbPeeeTv.setVisibility(View.VISIBLE);
        rightsTopView.nmberTv.setVisibility(View.GONE);
        rightsTopView.earnBtnLay.setVisibility(View.GONE);
        if (listBean.getIsDepositFee() == 1 && !TextUtils.equals("1", listBean.getIsHavingRights())) {
            if (TextUtils.equals("1", listBean.getPayStatus())) {
                rightsTopView.joinTv.setVisibility(View.GONE);
                rightsTopView.priceUnitTv.setVisibility(View.GONE);
                rightsTopView.priceTv.setVisibility(View.GONE);
                rightsTopView.nmbPeeeTv.setVisibility(View.GONE);
                rightsTopView.nmberTv.setVisibility(View.VISIBLE);
                rightsTopView.earnBtnLay.setVisibility(View.VISIBLE);
            }
        }
        RelativeLayout.LayoutParams learnNubLp = (RelativeLayout.LayoutParams) rightsTopView.nmbPeeeTv.getLayoutParams();
        if (isPurchaseStatus == false) {
            rightsTopView.priceUnitTv.setVisibility(View.GONE);
            rightsTopView.priceTv.setVisibility(View.GONE);
            // These params may carry rules from an earlier layout, so the opposite anchor rules
            // are removed before new ones are added; RelativeLayout keeps a rule until it is
            // removed.
            learnNubLp.removeRule(RelativeLayout.RIGHT_OF);
            learnNubLp.removeRule(RelativeLayout.ALIGN_BOTTOM);
            learnNubLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            learnNubLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_img_iv);
            learnNubLp.leftMargin = TrackingCodes.dpInPixels.get(16);
            // With a deposit card on the page the label sits 16 + 2 from the bottom, otherwise 50
            // + 2, matching the join button margins set in setRightTopViewStyle.
            if (hasDeposit)
                learnNubLp.bottomMargin = TrackingCodes.dpInPixels.get(16) + TrackingCodes.dpInPixels.get(2);
            else
                learnNubLp.bottomMargin = TrackingCodes.dpInPixels.get(50) + TrackingCodes.dpInPixels.get(2);
        } else {
            learnNubLp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            learnNubLp.removeRule(RelativeLayout.ALIGN_BOTTOM);
            learnNubLp.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_tv);
            learnNubLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_price_tv);
            learnNubLp.leftMargin = TrackingCodes.dpInPixels.get(5);
            learnNubLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        }
        rightsTopView.nmbPeeeTv.setLayoutParams(learnNubLp);
    }

    /**
     * Non-empty rows replace the placeholder rows and switch to the list layout, with item change
     * animations turned off. Null or empty rows show the empty layout instead.
     */
    private void showCourseRows() {
        if (courseRows != null && courseRows.size() > 0) {
            showListLay(contentView.recyclerView, contentView.baseNoDataView);
            ((SimpleItemAnimator) contentView.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            courseAdapter.setList(courseRows);
        } else showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, null, 1);
    }

    /**
     * Runs on first visibility: resets the page and the selected card, then loads the rights.
     */
    @Override
    protected void lazyLoad() {
        pageNum = 1;
        selectedIndex = 0;
        loadMemberRights();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof PaySuccessEvent) {
            int type = ((PaySuccessEvent) event).getType();
            if (type == 0) {
                selectedIndex = 0;
                reloadWithPage(pageNum);
            }
        }
        if (event instanceof RefundResultEvent) {
            RefundResultEvent eventData = (RefundResultEvent) event;
            selectedIndex = 0;
            reloadWithPage(pageNum);
        }
    }

    /**
     * 显示分享对话框
     */
    public void showShareDialog() {
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        String micourseCode = "";
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
            micourseCode = userInfoBean.getInviteCode();
        }

        ShareDialog shareDialog = new ShareDialog(3);
        if (memberData != null && memberData.getList() != null && memberData.getList().size() > 0) {
            String shareTitle = memberData.getList().get(0).getRightsName();
            String shareImgUrl = "https://cdn.example/image/2026-3-19/1773907651780_1773907651780_87640_9208.jpg";
            String routePath = "";
            String h5Url = "https://share.example/sharepage/2980page.html?inviteCode=" + micourseCode + "&jumpContent=" + shareRouteJson;
            shareDialog.setShareContent(shareTitle, shareImgUrl, routePath, h5Url);
        }
        shareDialog.show(getChildFragmentManager(), "share");
    }

    @Override
    public void refresh() {

    }
}
