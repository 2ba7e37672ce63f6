/*
 * Shows the screen for opening or sharing a small-tier or medium-tier membership card, picked by
 * the "type" bundle value. createView builds every view once, hidden. startInitData reads the card
 * type. Each onResume, pull-to-refresh, successful share or return from the add-member or identity
 * pages calls loadCardDetail, and the presenter answers through setData or onError. setData
 * rebuilds the state that the family-member click listener and the bottom button read:
 * selectedUserNo, the family list with its optional "add" placeholder, the auth flags and
 * packageNo. The bottom button then either shares the card with the selected member through the
 * presenter or opens PayActivity to buy the package.
 */
package www.yishanxiang.ui.activity.cardpack.smallpass;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.LinearLayout.HORIZONTAL;
import static android.widget.LinearLayout.VERTICAL;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.dialog.IdentifyDialogFragment;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.agreement.ArgumentActivity;
import www.yishanxiang.ui.activity.cardpack.card.AllCardListActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.evaluationHome.homeQs.HomeQsActivity;
import www.yishanxiang.ui.activity.family.member.AddMemberActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.activity.pay.PayActivity;
import www.yishanxiang.ui.adapters.FamilyMemberAdapter;
import www.yishanxiang.ui.adapters.OfflineCourseAdapter3;
import www.yishanxiang.ui.adapters.OnlineCourseAdapter2;
import www.yishanxiang.ui.cell.FamilyMemberListItem;
import www.yishanxiang.ui.cell.VipRecommendCourseItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * Acts as the presenter's view: setData, onError, onShareVip, onShareError, openPassSuccess and
 * openPassError are the callbacks. It is also the pull-to-refresh listener of the
 * SwipeToLoadLayout built in createView.
 */
public class OpenSmallPassActivity extends BaseActivity implements OpenSmallPassView, OnRefreshListener {
    private TextView noticeTv, priceTv, greetingTv, couponCountTv, priceHintTv, titleTv, cardTitleTv, addFamilyButton,
            exchangeHintTv, packageTitleTv, packageDescTv, exclusiveEvalTv;
    private static final String TAG = "OpenSmallPassActivity";
    private OpenSmallPassPresenter presenter;
    private CircleImageView headIv;
    private LinearLayout exchangeBar, familyLayout, cardLayout, linearLayout, onlineCourseLayout, offlineCourseLayout;
    private FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;
    private OnlineCourseAdapter2 onlineCourseAdapter;
    private OfflineCourseAdapter3 offlineCourseAdapter;
    private MRecyclerView onlineCourseRv, offlineCourseRv;

    private IdentifyDialogFragment identifyDialog;
    /**
     * Holds the user number of the member picked for sharing, or null when none is picked. Member
     * clicks set it, and every setData resets it to null. A non-empty value makes the bottom
     * button share instead of pay.
     */
    private String selectedUserNo;
    private FamilyMemberAdapter familyAdapter;
    /**
     * Holds the members from the last detail response. When the placeholder rule in setData
     * passes, a local "add family" entry is appended as the last element, and the click listener
     * depends on it being last.
     */
    private List<OpenSMVIPDetailBean.FamilyMemberList> familyMembers;
    /**
     * Copied from each detail response in setData. packageNo becomes the goods number for payment.
     * openStatus 1 switches the page to sharing mode. isAuth, isHasFamily and isFamilyManger drive
     * the placeholder and the identity prompt. useType gates medium-tier selection.
     */
    private int packageNo, isAuth, isHasFamily, openStatus, isFamilyManger, useType;
    private String vipType = "";
    /**
     * Set to 1 for VIP_SMALL and 2 for VIP_MEDIUM in startInitData, and sent as a string when
     * sharing. It stays 0 for any other type.
     */
    private int cardType;
    private String popupImgUrl3X;

    /**
     * Sends a tapped family member down one of three paths: the "add" placeholder opens add-member
     * or the identity prompt; an eligible member becomes the share target; anything else opens
     * IdentifyDialogFragment with that member's details.
     */
    private BaseRecycleAdapter.OnItemClickListener<OpenSMVIPDetailBean.FamilyMemberList, FamilyMemberListItem> familyItemClickListener = new BaseRecycleAdapter.OnItemClickListener<OpenSMVIPDetailBean.FamilyMemberList, FamilyMemberListItem>() {
        @Override
        public void onClick(OpenSMVIPDetailBean.FamilyMemberList familyMemberList, int position, FamilyMemberListItem cell) {
            // The placeholder is recognised by being last and carrying a non-zero local image
            // resource. Server members never get that resource here, so a real member in the last
            // slot falls through to the else branch.
            if (position == (familyMembers.size() - 1) && familyMemberList.getLocalAddImg() != 0) {//添加自己 没有实名认证
                // Adding family needs the current user to be verified (isAuth 1). Otherwise the
                // identity prompt opens, and its result code 852 triggers a reload.
                if (isAuth != 1) {
                    showIdentityDialog();
                } else {
                    Intent intent = new Intent(mContext, AddMemberActivity.class);
                    // Request code 369 is matched in onActivityResult, which reloads the detail so
                    // a newly added member shows up.
                    startActivityForResult(intent, 369);
                }
            } else {
                //这里要进行权限判断
                if (familyMemberList.getIsAuth() != 1) {
                    showToast("该成员未实名");
                } else {
                    // A member whose family relation is still being formed (status 1) can't be
                    // picked, so the method stops here.
                    if (familyMemberList.getFormationStatus() == 1) {
                        showToast("该成员的家庭关系正在组建中");
                        return;
                    }
                    // Medium-tier selection runs only when useType is 1. VIP_MEDIUM with any other
                    // useType goes to the final else and shows the identity dialog.
                    if(vipType.equals("VIP_MEDIUM")&&useType==1){
                        if(familyMemberList.getMPackAuth()==1){

                        }else {
                            //当前中关选中的邀请信息
                            for (int i = 0; i < familyMembers.size(); i++) {
                                OpenSMVIPDetailBean.FamilyMemberList temp = familyMembers.get(i);
                                if (temp == familyMemberList) {
                                    selectedUserNo = temp.getUserNo();
                                    temp.setShareAble(true);
                                    addFamilyButton.setText("立即为家人添加中关VIP");
                                    addFamilyButton.setVisibility(View.VISIBLE);
                                    addFamilyButton.setEnabled(true);
                                    addFamilyButton.setBackground(getBuyDrawableEnable());
                                }else{
                                    temp.setShareAble(false);
                                }
                            }
                            // Redraws every cell so the old selection loses its shareable state.
                            familyAdapter.notifyDataSetChanged();
                        }
                    }else if(vipType.equals("VIP_SMALL")){
                        if(familyMemberList.getSPackAuth()==1){

                        }else {
                            //当前小关选中的邀请信息
                            for (int i = 0; i < familyMembers.size(); i++) {
                               OpenSMVIPDetailBean.FamilyMemberList temp = familyMembers.get(i);
                                if (temp == familyMemberList) {
                                    selectedUserNo = temp.getUserNo();
                                    temp.setShareAble(true);
                                    addFamilyButton.setText("立即为家人添加小关VIP");
                                    addFamilyButton.setVisibility(View.VISIBLE);
                                    addFamilyButton.setEnabled(true);
                                    addFamilyButton.setBackground(getBuyDrawableEnable());
                                }else{
                                    temp.setShareAble(false);
                                }
                            }
                            familyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The dialog is created lazily and reused, and its arguments are replaced
                        // before each show. popupImgUrl3X comes from the last setData.
                        if (identifyDialog == null) {
                            identifyDialog = new IdentifyDialogFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("uName", familyMemberList.getUserName());
                        bundle.putString("uHeadImg", familyMemberList.getUserImg());
                        bundle.putString("viewFamilyRelaion", familyMemberList.getViewFamilyRelaion());
                        bundle.putString("popupImgUrl3X", popupImgUrl3X);
                        bundle.putString("accountTel", familyMemberList.getAccountTel());
                        bundle.putString("idCardNo", familyMemberList.getIdCardNo());
                        bundle.putInt("isAngel", familyMemberList.getIsAngel());
                        bundle.putInt("isAgent", familyMemberList.getIsAgent());
                        bundle.putInt("isCustom", familyMemberList.getIsCustom());
                        bundle.putInt("isMember", familyMemberList.getIsMember());
                        bundle.putInt("SPackAuth", familyMemberList.getSPackAuth());
                        bundle.putInt("MPackAuth", familyMemberList.getMPackAuth());
                        identifyDialog.setArguments(bundle);
                        identifyDialog.show(getSupportFragmentManager(), "IDENTIFY_D");
                    }
                }
            }
        }
    };

    @Override
    public View createView() {
        if (actionBarView != null) {
            actionBarView.setRightTitle("购买须知");
            actionBarView.setRightColor(0xff2c69b8);
            actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }

                @Override
                public void onTitleClick() {

                }

                @Override
                public void onRightClick() {
                    // Drops rapid repeat taps so the note page isn't opened twice.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Transfer transfer = new Transfer();
                    // Every vipType except VIP_SMALL, including an unset one, gets the medium
                    // buy-note key.
                    if (vipType.equals("VIP_SMALL")) {
                        transfer.setPointRules("smallWelfareBuyNote");
                    } else {
                        transfer.setPointRules("middleWelfareBuyNote");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("transfer", transfer);
                    startPage(new ArgumentActivity(), bundle);
                }
            });
        }
        frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled. There is no paging; each refresh reloads the full
        // detail.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView cusScrollView = frameLayout.findViewById(R.id.swipe_target);
        cusScrollView.setFocusableInTouchMode(false);
        linearLayout = new LinearLayout(mContext);
        // Content stays hidden until the first setData call, so placeholder texts never show.
        linearLayout.setVisibility(View.GONE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        cusScrollView.addView(linearLayout, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
        LinearLayout imageLayout = ViewFactory.createLinearLayout(mContext, VERTICAL);
        imageLayout.setBackgroundResource(R.mipmap.sm_vip_top_bg);
        linearLayout.addView(imageLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout linearLayout4 = ViewFactory.createLinearLayout(mContext, HORIZONTAL);
        // Margins here and below are passed to LayoutHelper as plain numbers and are not wrapped
        // in AndroidUtilities.dp, unlike the explicit paddings.
        imageLayout.addView(linearLayout4, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 36f, 27f, 36f, 34f));
        headIv = new CircleImageView(mContext);
        headIv.setImageResource(R.mipmap.default_avatar);
        linearLayout4.addView(headIv, LayoutHelper.createLinear(36, 36));
        LinearLayout linearLayout5 = ViewFactory.createLinearLayout(mContext, VERTICAL);
        linearLayout4.addView(linearLayout5, LayoutHelper.createLinear(0, WRAP_CONTENT, 1f, 11, 2, 0, 0));
        greetingTv = ViewFactory.createTextView(mContext, 10, 0xffffebdc, AppFonts.regular);
        greetingTv.setText("尊敬的");
        linearLayout5.addView(greetingTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        noticeTv = ViewFactory.createTextView(mContext, 10, 0xffffebdc, AppFonts.regular);
        noticeTv.setText("您尚未开通会员，开通会员享受更多服务");
        linearLayout5.addView(noticeTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 0f, 3f, 0f, 0f));
        exclusiveEvalTv = ViewFactory.createSingleTextView(mContext, 16, 0xffffebdc, AppFonts.regular, "专属测评");
        exclusiveEvalTv.setGravity(Gravity.RIGHT);
        exclusiveEvalTv.setVisibility(View.GONE);
        exclusiveEvalTv.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            startPage(new HomeQsActivity());
        });
        linearLayout4.addView(exclusiveEvalTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 11, 2, 0, 0));
        FrameLayout linearLayout6 = new FrameLayout(mContext);
        linearLayout.addView(linearLayout6, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 16f, 16f, 16f, 16f));
        linearLayout6.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        titleTv = ViewFactory.createNoSingleLineTextView(mContext, 20, 0xff000000, AppFonts.bold, "小关会员开通");
        linearLayout6.addView(titleTv, LayoutHelper.createFrame(WRAP_CONTENT, (float) WRAP_CONTENT));
        exchangeHintTv = ViewFactory.createSingleTextView(mContext, 14, 0xffc58d2b, AppFonts.regular, "使用兑换码");
        linearLayout6.addView(exchangeHintTv, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        //家庭成员
        familyLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        familyLayout.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(familyLayout, 5, 5, 5, 5, Color.WHITE);
        linearLayout.addView(familyLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15f, 0f, 15f, 14f));
        familyLayout.addView(ViewFactory.createNoSingleLineTextView(mContext, 14, 0xff222222, AppFonts.regular, "我的家庭成员"), LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // The horizontal list shows members side by side, and the shared decoration adds 16 on
        // each side and 10 below every cell.
        MRecyclerView mRecyclerView = ViewFactory.createLinearLayoutManagerRv(mContext, HORIZONTAL);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration());
        familyLayout.addView(mRecyclerView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0f, 10f, 0f, 0f));
        familyAdapter = new FamilyMemberAdapter(mContext);
        mRecyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemClickListener(familyItemClickListener);

        cardLayout = new LinearLayout(mContext);
        cardLayout.setOrientation(LinearLayout.HORIZONTAL);
        cardLayout.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setStrokeBackground(cardLayout, 1, 0xffffda9a, new float[]{8, 8, 8, 8, 8, 8, 8, 8}, 0xfff6f6f6);
        linearLayout.addView(cardLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 16f, 0f, 16f, 0f));
        LinearLayout packageNameLayout = new LinearLayout(mContext);
        packageNameLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        packageNameLayout.setOrientation(LinearLayout.VERTICAL);
        packageNameLayout.setPadding(0, AndroidUtilities.dp(38), 0, AndroidUtilities.dp(38));
        // Weights 1.25 and 1 split the card width. The package name column gets about 56% and the
        // price column about 44%.
        cardLayout.addView(packageNameLayout, LayoutHelper.createLinear(0, WRAP_CONTENT, 1.25f));
        packageTitleTv = ViewFactory.createNoSingleLineTextView(mContext, 24, 0xffc58d2b, AppFonts.bold, "小关会员卡");
        packageNameLayout.addView(packageTitleTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        packageDescTv = new TextView(mContext);
        packageDescTv.setTextColor(0xff9fa1aa);
        packageDescTv.setTypeface(AppFonts.regular);
        packageDescTv.setTextSize(14);
        packageNameLayout.addView(packageDescTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        LinearLayout linearLayout2 = ViewFactory.createLinearLayout(mContext, VERTICAL);
        cardLayout.addView(linearLayout2, LayoutHelper.createLinear(0, WRAP_CONTENT, 1f));
        cardTitleTv = ViewFactory.createNoSingleLineTextView(mContext, 15, 0xffc58d2b, AppFonts.regular, "终生畅学vip");
        linearLayout2.addView(cardTitleTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        priceHintTv = ViewFactory.createTextView(mContext, 10, 0xff999999, AppFonts.regular);
        // This text is a placeholder. startInitData hides it for VIP_SMALL, and setData replaces
        // it with the computed monthly price for VIP_MEDIUM.
        priceHintTv.setText("每月仅需 ¥ 24");
        linearLayout2.addView(priceHintTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        priceTv = ViewFactory.createTextView(mContext, 24, 0xffc58d2b, AppFonts.bold);
        priceTv.setText("¥20000");
        linearLayout2.addView(priceTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        exchangeBar = ViewFactory.createLinearLayout(mContext, HORIZONTAL);
        exchangeBar.setGravity(Gravity.CENTER);
        // Left-to-right gold gradient with 20dp corners. The radius and centre settings only
        // matter for non-linear types, because the type is linear.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfffedd86, 0xfff2ca5c});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientCenter(0, 1);
        gradientDrawable.setGradientRadius(90);
        gradientDrawable.setUseLevel(false);
        float radius = AndroidUtilities.dp(20);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        exchangeBar.setBackground(gradientDrawable);
        exchangeBar.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the card list with type 2 for small and 3 for medium. Any other vipType
                // makes the tap do nothing.
                if(vipType.equals("VIP_SMALL")) {
                    Intent intent = new Intent(mContext, AllCardListActivity.class);
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);
                }else if(vipType.equals("VIP_MEDIUM")){
                    Intent intent = new Intent(mContext, AllCardListActivity.class);
                    intent.putExtra("type", 3);
                    mContext.startActivity(intent);
                }
            }
        });
        linearLayout.addView(exchangeBar, LayoutHelper.createLinear(MATCH_PARENT, 44, Gravity.CENTER_VERTICAL, 12, 24, 12, 16));
        couponCountTv = ViewFactory.createTextView(mContext, 17, 0xff663d0f, AppFonts.regular);
        couponCountTv.setText("您有一张小关VIP兑换券");
        couponCountTv.setGravity(Gravity.CENTER);
        exchangeBar.addView(couponCountTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        TextView kTv = ViewFactory.createTextView(mContext, 17, 0xff663d0f, AppFonts.regular);
        kTv.setText(",立即开通");
        kTv.setGravity(Gravity.CENTER);
        exchangeBar.addView(kTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));

        // getBuyDrawableEnable runs before addFamilyButton is assigned, so its null check skips
        // the text-colour side effect during this first call.
        addFamilyButton = ViewFactory.createTextView(mContext, 17, 0xff663d0f, AppFonts.regular, getBuyDrawableEnable());
        addFamilyButton.setGravity(Gravity.CENTER);
        addFamilyButton.setText("立即为家人添加");
        linearLayout.addView(addFamilyButton, LayoutHelper.createLinear(MATCH_PARENT, 44, 16f, 19f, 16f, 24f));
        addFamilyButton.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // While the text is a "为家人" add-for-family label, a member must be picked first.
                // Labels such as the pay text don't contain it and go straight to the routing
                // below.
                if (addFamilyButton.getText().toString().contains("为家人")) {
                    if (selectedUserNo == null) {
                        showToast("请选择家庭成员");
                        return;
                    }
                }
                // A picked member means sharing the already-opened card through the presenter.
                // Otherwise the user is asked to pay for the package.
                if(!TextUtils.isEmpty(selectedUserNo)){
                    showLoading("加载中...");
                    // cardType is sent as its decimal string, for example "1" for small. The
                    // result returns through onShareVip or onShareError.
                    presenter.httpShareMemberInfo(cardType + "", selectedUserNo);
                }else {
                    showPayConfirm();
                }
            }
        });

        offlineCourseLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        linearLayout.addView(offlineCourseLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0f, 8f, 0f, 0f));
        offlineCourseLayout.addView(ViewFactory.createSingleTextView(mContext, 17, 0xff000000, AppFonts.regular, "会员专属线下课程"), LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        offlineCourseRv = ViewFactory.createLinearLayoutManagerRv(mContext, VERTICAL);
        offlineCourseRv.addItemDecoration(new SpacingItemDecoration());
        offlineCourseLayout.addView(offlineCourseRv, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0f, 10f, 0f, 15f));

        onlineCourseLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        linearLayout.addView(onlineCourseLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));
        onlineCourseLayout.addView(ViewFactory.createSingleTextView(mContext, 17, 0xff000000, AppFonts.regular, "会员专属线上课程"), LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        onlineCourseRv = ViewFactory.createLinearLayoutManagerRv(mContext, VERTICAL);
        onlineCourseRv.addItemDecoration(new SpacingItemDecoration());
        onlineCourseLayout.addView(onlineCourseRv, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0f, 10f, 0f, 15f));

        offlineCourseAdapter = new OfflineCourseAdapter3(mContext);
        offlineCourseRv.setAdapter(offlineCourseAdapter);
        offlineCourseAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OpenSMVIPDetailBean.OfflineCourseListBean, VipRecommendCourseItem>() {
            @Override
            public void onClick(OpenSMVIPDetailBean.OfflineCourseListBean bean, int position, VipRecommendCourseItem cell) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", bean.getCourseNo());
                startPage(new OfflineCourseActivity(), bundle);
            }
        });

        onlineCourseAdapter = new OnlineCourseAdapter2(mContext);
        onlineCourseRv.setAdapter(onlineCourseAdapter);
        onlineCourseAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OpenSMVIPDetailBean.OnlineCourseListBean, VipRecommendCourseItem>() {
            @Override
            public void onClick(OpenSMVIPDetailBean.OnlineCourseListBean bean, int position, VipRecommendCourseItem cell) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", bean.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        });

        // The presenter is created last, after all views exist, so its callbacks can touch any
        // field.
        presenter = new OpenSmallPassPresenter(this, null);
        return frameLayout;
    }

    /**
     * Asks for confirmation, then opens PayActivity with the package from the last detail load.
     * packageNo stays 0 if no package info has arrived yet.
     */
    private void showPayConfirm() {
        showconfirmdialog("确认支付?", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                PayParame payParame = new PayParame();
                // Buys for the current user: study user 0, buy auth 0 and welfare record 0, with
                // packageNo as the goods number.
                payParame.setGoodsType(11);
                payParame.setGoodsNo(packageNo);
                payParame.setStudyUserNo(0);
                payParame.setBuyAuth(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payParame", payParame);
                bundle.putInt("welfareRecNo", 0);
                bundle.putString("pageName", "OpenSmallPassActivity");
                Intent _intent = new Intent(mContext, PayActivity.class);
                _intent.putExtra("bundle", bundle);
                // onActivityResult doesn't match 101. The page refreshes after payment because
                // onResume calls loadCardDetail when this activity returns to the foreground.
                startActivityForResult(_intent, 101);
            }

            @Override
            public void onCancle() {

            }

        });
    }

    @Override
    public void startInitData() {
        super.startInitData();
        vipType = getBundle().getString("type");
        if (vipType.equals("VIP_SMALL")) {
            cardType = 1;
            actionBarView.setTitleViewText("小关会员开通");
            titleTv.setText("小关会员开通");
            // INVISIBLE rather than GONE keeps the line's height, so the small-tier price column
            // lines up with the medium layout.
            priceHintTv.setVisibility(View.INVISIBLE);
            packageDescTv.setText("小关是家庭学习模式");
            addFamilyButton.setText("立即为家人添加小关VIP");
        } else if(vipType.equals("VIP_MEDIUM")) {
            cardType = 2;
            actionBarView.setTitleViewText("中关会员开通");
            titleTv.setText("中关会员开通");
            packageDescTv.setText("中关是个人学习模式");
            addFamilyButton.setText("立即为家人添加中关VIP");
        }
    }

    /**
     * Shows the loading indicator, then asks the presenter for tier "1" (small) or "2" (medium).
     * Every reload path funnels through here, and each answer arrives at setData or onError, which
     * dismiss the indicator.
     */
    private void loadCardDetail() {
        showLoading("加载中...");
        if (vipType.equals("VIP_SMALL")) {//1小关 2中关
            presenter.httpCardDetail("1");
        } else if(vipType.equals("VIP_MEDIUM")) {
            presenter.httpCardDetail("2");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCardDetail();
    }

    @Override
    public void setData(Object object) {
        dissLoading();
        linearLayout.setVisibility(View.VISIBLE);
        // Ends the pull-to-refresh spinner whichever path started the load.
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
        }
        OpenSMVIPDetailBean openSMVIPDetailBean = (OpenSMVIPDetailBean) object;
        // A null response leaves the content visible with its previous or placeholder values.
        if (openSMVIPDetailBean == null)
            return;
        exclusiveEvalTv.setVisibility(openSMVIPDetailBean.getIsAuthFamily() == 1 ? View.VISIBLE : View.GONE);
        openStatus = openSMVIPDetailBean.getOpenStatus();
        // Status 1 means the card is already open, so the page switches to sharing: the coupon bar
        // is hidden and the family list and hint are shown. The medium tier also hides the package
        // card.
        if (openStatus == 1) {
            frameLayout.setBackgroundColor(0xfff9f9f9);
            exchangeBar.setVisibility(View.GONE);
            familyLayout.setVisibility(View.VISIBLE);
            exchangeHintTv.setVisibility(View.VISIBLE);
            exchangeHintTv.setTextColor(0xffc58d2b);
            actionBarView.setTitleViewText("会员卡共享");
            if (vipType.equals("VIP_SMALL")) {
                exchangeHintTv.setText("选择家庭成员开通小关VIP");
                titleTv.setText("小关会员共享");
            } else if(vipType.equals("VIP_MEDIUM")){
                exchangeHintTv.setText("选择家庭成员开通中关VIP");
                cardLayout.setVisibility(View.GONE);
                titleTv.setText("中关会员共享");
            }
        } else {
            actionBarView.setTitleViewText("会员卡开通");
            if (vipType.equals("VIP_SMALL")) {
                addFamilyButton.setText("立即为家人添加小关VIP");
                addFamilyButton.setVisibility(View.VISIBLE);
                addFamilyButton.setEnabled(true);
                addFamilyButton.setBackground(getBuyDrawableEnable());
                titleTv.setText("小关会员开通");
            }else if(vipType.equals("VIP_MEDIUM")) {
                titleTv.setText("中关会员开通");
            }
            familyLayout.setVisibility(View.GONE);
            exchangeHintTv.setVisibility(View.GONE);

        }
        // These flags are read later by the click listener and the placeholder rule below, so they
        // must be stored before the family list is rebuilt.
        isAuth = openSMVIPDetailBean.getIsAuth();
        isHasFamily = openSMVIPDetailBean.getIsHasFamily();
        isFamilyManger = openSMVIPDetailBean.getIsFamilyManger();
        popupImgUrl3X = openSMVIPDetailBean.getPopupImgUrl3X();
        useType = openSMVIPDetailBean.getUseType();
        ApplicationLoader.glideRequestManager.load(openSMVIPDetailBean.getUserImg()).placeholder(R.mipmap.default_avatar).into(headIv);
        // Shows the greeting followed by the nickname, with the nickname's span scaled by 1.6
        // through SpanTextBuilder.
        greetingTv.setText(SpanTextBuilder.getBuilder(mContext, "尊敬的").append(openSMVIPDetailBean.getNickName()).setProportion(1.6f).create());
        noticeTv.setText(openSMVIPDetailBean.getNotice());
        OpenSMVIPDetailBean.PackageInfoBean packageInfoBean = openSMVIPDetailBean.getPackageInfo();
        if (packageInfoBean != null) {
            packageTitleTv.setText(openSMVIPDetailBean.getPackageInfo().getTitle());
            packageNo = packageInfoBean.getPackageNo();
            cardTitleTv.setText(packageInfoBean.getSubTitle());
            if(vipType.equals("VIP_MEDIUM")) {
                // Spreads the price over 36 months and rounds it. For example, 864 / 36 = 24 gives
                // "每月仅需 ¥ 24", and 1000 / 36 = 27.78 rounds to 28. The d suffix forces
                // floating-point division.
                priceHintTv.setText("每月仅需 ¥ " + Math.round(packageInfoBean.getPayMoney()/36d));
            }
            priceTv.setText("¥" + packageInfoBean.getPayMoney());
            // getBuyDrawableUnEnable also rewrites the button text to the member-selection prompt,
            // so in sharing mode the button starts disabled with that prompt.
            if (openStatus == 1) {
                addFamilyButton.setEnabled(false);
                addFamilyButton.setBackground(getBuyDrawableUnEnable());
            } else {
                // Before opening, the button shows the pay amount, for example 864 gives
                // "立即支付864元开通". This text has no "为家人", so a tap goes to the pay dialog.
                addFamilyButton.setText("立即支付" + packageInfoBean.getPayMoney() + "元开通");
            }
        } else {
            // Without package info, nothing can be bought: the button is disabled, its text is
            // replaced, and the card is hidden.
            addFamilyButton.setEnabled(false);
            addFamilyButton.setBackground(getBuyDrawableUnEnable());
            cardLayout.setVisibility(View.GONE);
        }
        familyMembers = openSMVIPDetailBean.getFamilyMemberList();
        // Clears the previous pick, because the member objects are replaced by this response.
        selectedUserNo = null;
        if (familyMembers != null && familyMembers.size() > 0) {
            familyLayout.setVisibility(View.VISIBLE);//家庭成员控件显示出来
            boolean shouldHideBuyButton = true;
            // Stamps each member with the tier and works out whether every member already has this
            // tier's auth. Once one member lacks it the flag stays false, since the guard stops
            // later checks. For example, SPackAuth values 1, 0, 1 give true, then false, then
            // false.
            for (int i = 0; i < familyMembers.size(); i++) {//每个成员的该类型的权限 true 隐藏购买
                OpenSMVIPDetailBean.FamilyMemberList member = familyMembers.get(i);
                member.setVipType(vipType);
                if(shouldHideBuyButton) {
                    if (vipType.equals("VIP_SMALL")) {
                        shouldHideBuyButton = member.getSPackAuth() == 1 ? true : false;
                    } else if(vipType.equals("VIP_MEDIUM")){
                        shouldHideBuyButton = member.getMPackAuth() == 1 ? true : false;
                    }
                }
            }
            // The "add" placeholder appears when there is no family, or when the user manages a
            // family of fewer than 4. For example, 3 members with manager 1 and hasFamily 1 get a
            // 4th "add" entry; 4 members get none.
            if ((familyMembers.size() < 4 && isFamilyManger == 1 && isHasFamily == 1) || isHasFamily == 0) {
                // Walks to the last index and appends once, so the placeholder always lands after
                // every server member. The break stops the loop from seeing the element it just
                // added.
                for (int i = 0; i < familyMembers.size(); i++) {
                    if (i == (familyMembers.size() - 1)) {
                        OpenSMVIPDetailBean.FamilyMemberList member = new OpenSMVIPDetailBean.FamilyMemberList();
                        member.setLocalAddImg(R.mipmap.add_family_member_icon);
                        member.setUserName("添加家人");
                        familyMembers.add(member);
                        break;
                    }
                }
            }
            // When everyone already holds this tier, there is nothing to buy or share, so the
            // coupon bar is hidden and the button is disabled.
            if(shouldHideBuyButton){
                exchangeBar.setVisibility(View.GONE);
                addFamilyButton.setEnabled(false);
                addFamilyButton.setBackground(getBuyDrawableUnEnable());
            }
        } else {
            // An empty or missing list can still get the placeholder, so a family can be started
            // from nothing.
            if (familyMembers == null) {
                familyMembers = new ArrayList<>();
            }
            if ((familyMembers.size() < 4 && isFamilyManger == 1 && isHasFamily == 1) || isHasFamily == 0) {
                OpenSMVIPDetailBean.FamilyMemberList member = new OpenSMVIPDetailBean.FamilyMemberList();
                member.setLocalAddImg(R.mipmap.add_family_member_icon);
                member.setUserName("添加家人");
                familyMembers.add(member);
            }
        }
        familyAdapter.setList(familyMembers);

        List<?> welfardInfoList = openSMVIPDetailBean.getWelfardInfoList();
        // Shows the number of exchange coupons, for example 2 coupons for the small tier gives
        // "您有2张小关VIP兑换券".
        if (welfardInfoList != null && welfardInfoList.size() > 0) {
            if (vipType.equals("VIP_SMALL")) {
                couponCountTv.setText("您有" + welfardInfoList.size() + "张小关VIP兑换券");
            }else if(vipType.equals("VIP_MEDIUM")){
                couponCountTv.setText("您有" + welfardInfoList.size() + "张中关VIP兑换券");
            }
            // With coupons on an unopened card, the bottom button is hidden and the coupon bar
            // becomes the way to open the card.
            if (openStatus != 1) {
                addFamilyButton.setVisibility(View.GONE);
                addFamilyButton.setEnabled(false);
                addFamilyButton.setBackground(getBuyDrawableUnEnable());
            }
        } else {
            // No later step in this class makes the coupon bar visible again once hidden.
            exchangeBar.setVisibility(View.GONE);
        }
        List<OpenSMVIPDetailBean.OfflineCourseListBean> offlineCourseList = openSMVIPDetailBean.getOfflineCourseList();
        if (offlineCourseList != null && offlineCourseList.size() > 0) {
            offlineCourseAdapter.setList(offlineCourseList);
        } else {
            // Empty course lists hide their whole section, header included.
            offlineCourseLayout.setVisibility(View.GONE);
        }
        List<OpenSMVIPDetailBean.OnlineCourseListBean> onlineCourseList = openSMVIPDetailBean.getOnlineCourseList();
        if (onlineCourseList != null && onlineCourseList.size() > 0) {
            onlineCourseAdapter.setList(onlineCourseList);
        } else {
            onlineCourseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to verify identity before adding family. Confirming opens IdentityActivity
     * with startFamily set, under request code 852, which onActivityResult answers with a reload.
     */
    public void showIdentityDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTipText("实名认证后就可添加家人");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("去认证");
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("startFamily", true);
                Intent intent = new Intent(mContext, IdentityActivity.class);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 852);
            }

            @Override
            public void onCancle() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onError(int error) {
        dissLoading();
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadCardDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 369) {
            loadCardDetail();
        } else if (requestCode == 852) {
            loadCardDetail();
        }
    }

    @Override
    public void onShareVip(Object obj) {
        dissLoading();
        showToast("已成功为家人开通");
        loadCardDetail();
    }

    @Override
    public void onShareError(String msg) {
        dissLoading();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void openPassSuccess() {
        loadCardDetail();
    }

    @Override
    public void openPassError(int code, String msg) {
        dissLoading();
        if (code == -5005) {
            showToast("SQL执行异常");
        } else {
            showToast("开通失败" + msg);
        }
    }

    /**
     * Gives every item in the family and course lists 16dp left and right and 10dp below,
     * converted from dp to pixels on each call.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        }
    }

    @Override
    public String getActionBarTitle() {
        return "小关会员开通";
    }

    /**
     * Builds a new gold pill background for an enabled button and, as a side effect, sets the
     * button's dark-brown text colour once the button exists.
     */
    public GradientDrawable getBuyDrawableEnable() {
        if (addFamilyButton != null) {
            addFamilyButton.setTextColor(0xff663d0f);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(200);
        gradientDrawable.setColors(new int[]{0xfffedd86, 0xfff2ca5c});
        return gradientDrawable;
    }

    /**
     * Builds a grey pill background, and as side effects sets grey text and replaces the button
     * text with "选择你要添加的家庭成员". Any label set before this call is lost, so callers that need their
     * own text must set it afterwards.
     */
    public GradientDrawable getBuyDrawableUnEnable() {
        if (addFamilyButton != null) {
            addFamilyButton.setTextColor(0xff5a5a5a);
            addFamilyButton.setText("选择你要添加的家庭成员");
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(200);
        gradientDrawable.setColors(new int[]{0xffcccccc, 0xffa8a8a8});
        return gradientDrawable;
    }
}
