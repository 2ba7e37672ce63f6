/*
 * Runs the family study screen: a custom action bar sits over a pull-to-refresh scroll page that
 * holds the member view, a welfare banner, package thumbnails, one class view for each pack type
 * (1 and 2) and an empty-state view. Every load or reload calls presenter.initData(). setData
 * renders the FamilyHome it gets and fills unsignedPackages, a queue whose head (index 0) drives
 * the agreement dialog. When an agreement succeeds, agreeAgreementSuccess removes the head and
 * shows the next one; once the queue is empty it asks for identity verification or reloads.
 * Reloads also come from pull-to-refresh, later resumes, results from request codes 369 and 852,
 * and the familyStudyRefresh notification.
 */
package www.yishanxiang.ui.activity.family;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.agreement.ArgumentActivity;
import www.yishanxiang.ui.activity.family.member.AddMemberActivity;
import www.yishanxiang.ui.activity.family.small.CourseIntroduceActivity;
import www.yishanxiang.ui.activity.family.welfare.WelfareActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ClassPactDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.FamilyClasView;
import www.yishanxiang.ui.component.FamilyMemberView;
import www.yishanxiang.ui.component.FamilyPactDialog;
import www.yishanxiang.ui.component.FamilyPactPaintDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

//家庭学习
public class FamilyStudyActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, FamilyStudyView, OnRefreshListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Every reload path goes through this presenter's initData.
     */
    private final FamilyStudyPresenter presenter = new FamilyStudyPresenter(this,null);
    /**
     * Set to true after a successful return from request 369 or 852; while true, setData no longer
     * opens the identity dialog on its own.
     */
    private boolean returnedFromAuth;
    /**
     * 1 when verification is mandatory, so pressing back in the identity dialog closes the whole
     * screen; jumpAddMember sets 0, and then back does not finish the screen.
     */
    private int identityRequired;

    private ActionBarView actionBarView;
    private DefaultView defaultPageView;
    private LinearLayout packageLayout;
    private FamilyClasView classViewType1;
    private FamilyClasView classViewType2;
    private FamilyMemberView memberView;
    private FamilyPactDialog pactDialog;
    private ConfirmDialog confirmDialog;
    private FamilyPactPaintDialog pactPaintDialog;
    /**
     * Stays 0 until the member view has been laid out; the scroll listener ignores scrolling until
     * then.
     */
    private int memberViewHeight;

    private FamilyHome familyHome;
    /**
     * Packages still waiting for agreement, in buy-list order; only the head entry is ever shown
     * in the agreement dialog.
     */
    private List<FamilyHome.BuyPackageListBean> unsignedPackages = new ArrayList<>();

    @Override
    public View createView() {
        if (statusView != null)statusView.setBackgroundColor(0xfffe7600);
        // The base action bar is hidden so the screen's own bar can switch between orange and
        // white as the page scrolls.
        super.actionBarView.setVisibility(View.GONE);
        RelativeLayout baseLayout = new RelativeLayout(this);
        baseLayout.setBackgroundColor(0xfff5f5f5);

        actionBarView = new ActionBarView(mContext);
        // A generated id is needed so the swipe layout can be placed BELOW this bar with a
        // RelativeLayout rule.
        actionBarView.setId(View.generateViewId());
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setBackGraound(0);
        actionBarView.showDivLine(false);
        actionBarView.setBackViewIcon(R.mipmap.back_white);
        actionBarView.getTitleView().setText("家庭学习");
        actionBarView.getTitleView().setTextSize(18);
        actionBarView.getTitleView().setTextColor(0xffffffff);
        actionBarView.getRightView().setText("使用说明");
        actionBarView.getRightView().setTextSize(15);
        actionBarView.getRightView().setTextColor(0xffffffff);
        actionBarView.getRightView().setVisibility(View.VISIBLE);
        baseLayout.addView(actionBarView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, 48));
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
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                // The instructions page gets this key through a serialized Transfer stored under
                // "transfer".
                transfer.setPointRules("FAMILY_STUDY_INSTRUCTIONS");
                bundle.putSerializable("transfer",transfer);
                startPage(new ArgumentActivity(),bundle);
            }
        });
        // Starts in the orange style that matches the top of the page.
        updateBarStyle(false);

        FrameLayout swipeLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        swipeLayout.setBackgroundColor(0);
        baseLayout.addView(swipeLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.BELOW, actionBarView.getId()));

        swipeToLoadLayout = swipeLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setBackgroundColor(0);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the page has no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setFocusableInTouchMode(true);
        swipeToLoadLayout.requestFocus();

        CusScrollView swipeTarget = swipeLayout.findViewById(R.id.swipe_target);
        swipeTarget.setBackgroundColor(0);
        swipeTarget.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeTarget.setFocusableInTouchMode(false);
        swipeTarget.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int l, int t, boolean isBottom) {
                // The bar turns white once the offset passes the member view's height, for example
                // l = 700 with a height of 600; it returns to orange when the offset goes back to
                // 600 or less.
                if (memberViewHeight <= 0)return;
                updateBarStyle(l > memberViewHeight);
            }

            @Override
            public void onComputeScroll() {

            }
        });

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(0);
        swipeTarget.addView(contentLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        memberView = new FamilyMemberView(mContext, this);
        // post runs after layout, so getHeight returns the measured size; the height is captured
        // only once.
        memberView.post(()->{
            memberViewHeight = memberView.getHeight();
        });
        contentLayout.addView(memberView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RelativeLayout welfareImgLayout = new RelativeLayout(mContext);
        contentLayout.addView(welfareImgLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 17, 16, 0));
        ImageView welfareImgView = new ImageView(mContext);
        ApplicationLoader.glideRequestManager.load(R.mipmap.fulibao).dontAnimate().
                centerCrop().into(welfareImgView);
        welfareImgView.setOnClickListener(v -> startPage(new WelfareActivity()));
        welfareImgLayout.addView(welfareImgView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, 95, RelativeLayout.CENTER_IN_PARENT));

        packageLayout = new LinearLayout(mContext);
        packageLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Stays hidden until setData finds at least one product package.
        packageLayout.setVisibility(View.GONE);
        contentLayout.addView(packageLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 15, 16, 0));

        // Shows the bought package with pack type 1; classViewType2 below does the same for pack
        // type 2. Both stay hidden until setData finds plans for them.
        classViewType1 = new FamilyClasView(this, this);
        classViewType1.setVisibility(View.GONE);
        contentLayout.addView(classViewType1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 27, 0, 0));

        classViewType2 = new FamilyClasView(this, this);
        classViewType2.setVisibility(View.GONE);
        contentLayout.addView(classViewType2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 27, 0, 0));

        defaultPageView = new DefaultView(this);
        defaultPageView.setNoDataDesc("您还没有任何家庭学习包");
        defaultPageView.setNoDataSize(20);
        defaultPageView.showNoDataImg(false);
        contentLayout.addView(defaultPageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Registered here and removed in onDestroy, so refresh broadcasts reload only while the
        // screen exists.
        NotificationController.getInstance().addObserver(this, NotificationController.familyStudyRefresh);

        showLoading("加载中");
        // Initial load; onResume skips its first call so this load is not repeated.
        presenter.initData();

        return baseLayout;
    }

    /**
     * Lets onResume tell the first resume, which follows the load in createView, apart from later
     * returns to the screen.
     */
    boolean firstResume = true;
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume){
            // Does not reload while an agreement dialog is open, because a reload would run
            // setData again and re-show the agreement prompt over it.
            if (pactPaintDialog == null || !pactPaintDialog.isShowing()){
                if (pactDialog == null || !pactDialog.isShowing()){
                    if (presenter != null){
                        showLoading("加载中");
                        presenter.initData();
                    }
                }
            }
        }else {
            firstResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        NotificationController.getInstance().removeObserver(this,NotificationController.familyStudyRefresh);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        showLoading("加载中");
        presenter.initData();
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        // Clears both the loading dialog and the pull-to-refresh spinner, whichever one started
        // the load.
        swipeToLoadLayout.setRefreshing(false);
        familyHome = (FamilyHome) data;
        // With no data, the screen keeps what it showed before.
        if (familyHome == null)return;

        List<FamilyHome.PackProduceList> packages = familyHome.getPackProduceList();
        if (packages != null && packages.size() > 0){
            packageLayout.setVisibility(View.VISIBLE);
            // Clears old thumbnails so a reload rebuilds them instead of adding duplicates.
            packageLayout.removeAllViews();

            for (int i = 0; i < packages.size(); i++) {
                FamilyHome.PackProduceList packProduce = packages.get(i);
                ImageView imageView = new ImageView(mContext);
                // The list index is stored as the view id; openCourseIntroduce uses it to find
                // which package was tapped.
                imageView.setId(i);
                imageView.setMinimumHeight(AndroidUtilities.dp(78));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image has width 0 and weight 1, so all share the row equally; only the
                // first one gets the extra 10 margin.
                packageLayout.addView(imageView, LayoutHelper.createLinear(0, 96, 1, 0, 0, i == 0 ? 10 : 0, 0));
                ApplicationLoader.glideRequestManager.load(packProduce.getImgUrl()).placeholder(R.mipmap.default_pic).into(imageView);
                imageView.setOnClickListener(v -> openCourseIntroduce(packages, imageView, v));
            }

            // With a single package, an empty spacer of weight 1 is added, so the one image takes
            // half the row instead of all of it.
            if (packageLayout.getChildCount() == 1){
                packageLayout.addView(new View(mContext), LayoutHelper.createLinear(0, 1, 1, 0, 0, 0, 0));
            }
        }else {
            packageLayout.setVisibility(View.GONE);
        }

        memberView.setData(familyHome);

        // Stays true unless some bought package has a non-empty planned or unplanned study list;
        // it decides whether the empty-state view is shown.
        boolean isEmput = true;
        // Rebuilt on every load, so the queue only holds packages that are still unsigned in the
        // latest data.
        unsignedPackages.clear();
        for (int i = 0; i < familyHome.getBuyPackageList().size(); i++) {
            FamilyHome.BuyPackageListBean buyPackage = familyHome.getBuyPackageList().get(i);
            if ((buyPackage.getStudyNotPlanList() != null && !buyPackage.getStudyNotPlanList().isEmpty()) || (buyPackage.getStudyPlanList() != null && !buyPackage.getStudyPlanList().isEmpty())) {
                isEmput = false;
                // Each pack type has a single view, so a later package of the same type replaces
                // what an earlier one set, and can also hide it.
                if (buyPackage.getPackType() == 1) {
                    classViewType1.setData(familyHome, buyPackage.getPackType(), i);
                    classViewType1.setVisibility(View.VISIBLE);
                } else if (buyPackage.getPackType() == 2) {
                    classViewType2.setData(familyHome, buyPackage.getPackType(), i);
                    classViewType2.setVisibility(View.VISIBLE);
                }
            } else {
                if (buyPackage.getPackType() == 1) {
                    classViewType1.setVisibility(View.GONE);
                } else if (buyPackage.getPackType() == 2) {
                    classViewType2.setVisibility(View.GONE);
                }
            }

            // Packages are queued for agreement only when isAgreeAuth is 1 and their
            // agreementStatus is 0.
            if (familyHome.getIsAgreeAuth() == 1){
                if (buyPackage.getAgreementStatus() == 0){
                    unsignedPackages.add(buyPackage);
                }
            }
        }

        if (unsignedPackages != null && unsignedPackages.size() > 0){
            // Only the head of the queue is shown now; agreeAgreementSuccess moves on to the
            // others one at a time.
            FamilyHome.BuyPackageListBean buyPackage = unsignedPackages.get(0);
            if (familyHome.getIsAgreeAuth() == 1){
                if (buyPackage.getAgreementStatus() == 0){
                    // A missing title or document is shown as an empty string instead of null.
                    String title = TextUtils.isEmpty(buyPackage.getAgreementTitle()) ? "":buyPackage.getAgreementTitle();
                    String docText = TextUtils.isEmpty(buyPackage.getAgreementDoc()) ? "":buyPackage.getAgreementDoc();
                    showAgreementDialog(title,docText);
                }

            }else if (familyHome.getIsAuth() == 0){
                // Verification is mandatory here, but the dialog is held back after returning from
                // an auth page, so it does not pop up again right away.
                identityRequired = 1;
                if (!returnedFromAuth)showIdentityDialog();
            }
        }


        // The empty-state text is set again before showing, so it always reads the family-study
        // message.
        if (isEmput) {
            defaultPageView.setNoDataDesc("您还没有任何家庭学习包");
            defaultPageView.show(DefaultType.NONETDATA);
        } else {
            defaultPageView.dismiss();
        }
    }

    private void openCourseIntroduce(List<FamilyHome.PackProduceList> packages, ImageView imageView, View v) {
        // Quick repeat taps are dropped, so only one course page opens.
        if (ClickUtils.isFastClick())return;

        Bundle bundle = new Bundle();
        // The lookup uses the list captured by this load's click listener, indexed by the id set
        // in setData.
        bundle.putInt("packageNo", packages.get(imageView.getId()).getPackageNo());
        bundle.putInt("packType", packages.get(imageView.getId()).getPackType());
        startPage(new CourseIntroduceActivity(), bundle);
    }

    private void showAgreementDialog(String title, String docText) {
        // The dialog is made once and reused; its listeners and texts are set again on every call.
        if (pactDialog == null)pactDialog = new FamilyPactDialog(this);
        pactDialog.setOnClassPactonClick(new ClassPactDialog.OnClassPactonClick() {
            @Override
            public void ableNotice() {
                // Agrees to the head package's agreement; the result comes back through
                // agreeAgreementSuccess or agreeAgreementError.
                presenter.agreeAgreement(unsignedPackages.get(0).getPackageNo(), "");
            }
        });
        pactDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back does not close the agreement dialog; it opens an exit confirmation, and
                // returning true consumes the key so the agreement stays on screen.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    if (confirmDialog == null)confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setTipText("是否退出家庭学习计划");
                    confirmDialog.setRightText("取消");;
                    confirmDialog.setRightTextColor(0xffff002c);
                    confirmDialog.setLeftText("坚持退出");
                    confirmDialog.setLeftTextColor(0x904d4d4d);
                    confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // Only the confirmation closes, and the user goes back to the
                            // agreement dialog.
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancle() {
                            // The other button leaves the whole screen without agreeing.
                            finish();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                // Other keys get the dialog's normal handling.
                return false;
            }
        });
        pactDialog.setContentText(docText);
        pactDialog.setTitleText(title);
        pactDialog.show();
    }

    @Override
    public void onError(int code) {
        // On a failed load, the spinners stop and the current content stays.
        dissLoading();
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void jumpAddMember() {
        if (familyHome.getIsAuth() != 1){
            // 0 means this prompt is optional, so backing out of it keeps the user on the screen.
            identityRequired = 0;
            showIdentityDialog();
        }else {
            // Request code 369 is handled in onActivityResult, which reloads the data.
            startActivityForResult(new Intent(mContext, AddMemberActivity.class),369);
        }
    }

    @Override
    public void jumpWelfare() {
        startPage(new WelfareActivity());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from adding a member (369) and from verification (852) are handled the same way:
        // only RESULT_OK reloads, and the reload no longer opens the identity prompt by itself.
        if (requestCode == 369 && resultCode == Activity.RESULT_OK){
            returnedFromAuth = true;
            if (presenter != null){
                showLoading("请稍等");
                presenter.initData();
            }
        }else if (requestCode == 852 && resultCode == Activity.RESULT_OK){
            returnedFromAuth = true;
            if (presenter != null){
                showLoading("请稍等");
                presenter.initData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back always closes the screen directly.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; agreement dialogs are shown by showAgreementDialog.
     */
    @Override
    public void showPactDialog(String title, String doctText, int isVisibleSign) {

    }

    @Override
    public void showIdentityDialog() {
        // This dialog is a new local one on each call, separate from the confirmDialog field that
        // the agreement flow uses.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Family managers see the add-family wording; everyone else sees the plain not-verified
        // text.
        confirmDialog.setTipText(familyHome.getIsFamilyManger() == 1 ? "实名认证后就可添加家人":"未实名认证");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("去认证");
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("startFamily",true);
                Intent intent = new Intent(mContext, IdentityActivity.class);
                intent.putExtra("bundle",bundle);
                // Verification starts with startFamily set to true in the "bundle" extra, and its
                // result arrives with request code 852.
                startActivityForResult(intent,852);
            }

            @Override
            public void onCancle() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press is handled, not auto-repeats; it closes the screen
                // only when verification is mandatory. Returning false leaves the key to the
                // dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                    if (identityRequired == 1){
                        confirmDialog.dismiss();
                        finish();
                    }
                }
                return false;
            }
        });
        confirmDialog.show();
    }

    @Override
    public void agreeAgreementSuccess() {
        dissLoading();
        showToast("您已成功激活");
        // Marks the head as signed in the loaded model before it is removed from the queue.
        if (unsignedPackages != null && unsignedPackages.get(0) != null)unsignedPackages.get(0).setAgreementStatus(1);
        if (pactPaintDialog != null)pactPaintDialog.dismiss();
        if (pactDialog != null)pactDialog.dismiss();
        // Removes the package that was just signed, so the next one moves to index 0.
        unsignedPackages.remove(0);
        if (unsignedPackages.size() > 0){
            // Shows the next unsigned package's agreement right away, without a reload.
            FamilyHome.BuyPackageListBean buyPackage = unsignedPackages.get(0);
            if (familyHome.getIsAgreeAuth() == 1){
                if (buyPackage.getAgreementStatus() == 0){
                    String title = TextUtils.isEmpty(buyPackage.getAgreementTitle()) ? "":buyPackage.getAgreementTitle();
                    String docText = TextUtils.isEmpty(buyPackage.getAgreementDoc()) ? "":buyPackage.getAgreementDoc();
                    showAgreementDialog(title,docText);
                }
            }
        }else {
            // Once every agreement is signed, an unverified user is asked to verify as a required
            // step; otherwise the data reloads.
            if (familyHome != null && familyHome.getIsAuth() == 0){
                identityRequired = 1;
                showIdentityDialog();
            }else {
                presenter.initData();
            }
        }
    }

    @Override
    public void agreeAgreementError(String msg) {
        dissLoading();
        showToast("同意协议请求失败" + (msg == null ? "":msg));
    }

    private void updateBarStyle(boolean isWhite){
        // White style once scrolled past the member view; otherwise orange. The status bar, bar
        // background, back icon, title and right text all switch together.
        if (statusView != null)statusView.setBackgroundColor(isWhite ? 0xffffffff:0xfffe7600);

        if (actionBarView == null)return;
        actionBarView.setBgColor(isWhite ? 0xffffffff:0xfffd7600);
        actionBarView.setBackViewIcon(isWhite ? R.mipmap.back:R.mipmap.back_white);
        actionBarView.setTitleColor(isWhite ? 0xff000000:0xffffffff);
        actionBarView.setRightColor(isWhite ? 0xff000000:0xffffffff);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Any familyStudyRefresh broadcast from elsewhere reloads the whole page.
        if (id == NotificationController.familyStudyRefresh){
            if (presenter != null){
                showLoading("请稍等");
                presenter.initData();
            }
        }
    }
}
