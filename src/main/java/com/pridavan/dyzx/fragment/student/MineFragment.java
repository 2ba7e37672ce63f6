/*
 * Runs the student profile screen: it builds a MineView, wires its clicks, and on resume or
 * pull-to-refresh sends several independent network requests whose callbacks each update their own
 * part of that view. Login state comes from the access token and user info cached in CacheStore,
 * and most handlers re-read the cache rather than trusting fields. The family card is loaded
 * through F2FamilyPresenter with a sequence counter that drops stale replies, falling back from
 * the user's own small family to the full small-family list. The grow-up plan tabs are rebuilt
 * from one family list into parallel title and fragment lists. QR scan results come back through
 * onActivityResult and go to web pages, course lookups or a multi-step sign-in chain, while the
 * rights request feeds either a dialog or a rotating banner depending on its range type.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.galnovo.zxing.QRCodeScanActivity;
import com.galnovo.zxing.RQCodeResultActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.familyfar.FamilyGowUpPlanVpAdapter;
import com.pridavan.dyzx.adapter.student.mine.AutoTextAdapter;
import com.pridavan.dyzx.adapter.student.mine.MineFamilyAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.OnlineServiceUrlBuilder;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ConsultingTotalBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.DoctorAiBean;
import com.pridavan.dyzx.bean.NoticeBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.YbDoctorShowBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.F2FamilyMemberBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.bean.student.F2SmallFamilyListBean;
import com.pridavan.dyzx.bean.student.FamMemGrowUpPlanListBean;
import com.pridavan.dyzx.bean.student.FindStudentMemberRightsBean;
import com.pridavan.dyzx.bean.student.JhzScanCodeResultParamBean;
import com.pridavan.dyzx.bean.student.MineFrgBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.dialog.MineWxDelDialog;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.event.student.LogoutEvent;
import com.pridavan.dyzx.event.student.WxRelEvent;
import com.pridavan.dyzx.event.student.YiDoctorEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberGrowupPlanView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.presenter.MineFrgPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.OemDeviceUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SwitchUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiMainActivity;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Implements IMineFrgView so MineFrgPresenter can deliver rspMinePersonal and
 * rspMinePersonalError. onClick handles the id-switched views; the fragment is handed to MineView
 * in getLayoutView, and MineView decides which of its children use it.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, IMineFrgView {

    /**
     * Created lazily by reloadFamilyInfo on the first call that has a student id and a token.
     * loadSmallFamilyList uses it without a null check because reloadFamilyInfo is the only caller
     * shown and it always creates it first.
     */
    private F2FamilyPresenter familyPresenter;
    /**
     * Created once in initData and given this fragment as its view. The refresh listener, onResume
     * and loadGrowUpPlans all call it, so initData must have run before any of them.
     */
    private MineFrgPresenter minePresenter;
    /**
     * The four stat views and the badge below are looked up in initData. showPersonalStats
     * null-checks each one before writing to it.
     */
    private TextView releaseCountView;
    private TextView fansCountView;
    private TextView followCountView;
    private TextView integralView;
    private TextView releaseBadgeView;
    private String lastStudentId;
    private String lastSmallFamilyId;
    /**
     * Incremented once per reloadFamilyInfo call. Each family callback captures the value it
     * started with and ignores its reply if the counter has moved on. Example: two quick reloads
     * capture 4 and 5; when the reply for 4 arrives, requestSeq is 5, so that reply is dropped.
     */
    private int requestSeq = 0;
    /**
     * Set in initData to 60dp converted to pixels. updateTitleAlpha uses it as the scroll distance
     * at which the title background becomes fully opaque and the nickname may appear.
     */
    private int scrollThresholdPx;
    /**
     * Found in getLayoutView. It is changed by refreshLoginUi, loadWxBindingStatus and the
     * WxRelEvent handler, all of which null-check it.
     */
    private TextView wxBindingView;
    private TextView referrerView;
    /**
     * Set to true by showFamilyCard and to false by showNoFamilyCard. checkFamilyCreated treats
     * true as proof that a family exists even when the cached user's isHaveFamily flag says
     * otherwise.
     */
    private boolean familyShown;
    private F2MySmallFamilyBean.DataBean smallFamilyData;
    /**
     * Checked by requestCameraAndScan before the QR scanner is opened.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * These three fields keep the last sign-in QR payload from handleMeetingSign. The
     * offline-class dialog callback later submits them through submitScheduleSign, after the
     * method that received them has returned.
     */
    private String classesNo;
    private String scanAction;
    private String scanKey;
    /**
     * Created in initData and given a 4-column grid layout. bindFamilyMembers returns without
     * doing anything while it is still null.
     */
    private MineFamilyAdapter familyAdapter;
    /**
     * Points to the last fragment created by the loop in showGrowUpPlans.
     */
    private FamMemberGrowUpPlanFragment currentPlanFragment;
    /**
     * Built in getLayoutView. Almost every method reads views through it; the ones that may run
     * after the view is gone check it for null first.
     */
    MineView mineView;
    /**
     * onDestroy dismisses it only when it is set and still added to a fragment manager.
     */
    private MineWxDelDialog wxDelDialog;
    /**
     * Holds the schedule data from the last showOfflineSignInDialog reply and is passed to the
     * sign-in dialog.
     */
    StudyOfflineClassBean.DataBean offlineClassData;
    /**
     * Compared field by field with userInfo in refreshGrowUpPlanIfChanged to decide whether the
     * grow-up plans must be reloaded.
     */
    UserInfoBean cachedUserInfo = null;

    /**
     * One entry per rights row in the banner. Its size also decides how many indicator dots exist:
     * 1 for one item, 2 for two, and 3 for three or more.
     */
    private List<NoticeBean.ListBean> bannerItems = new ArrayList<>();

    /**
     * Replaced by reference on each successful plan response. Index i lines up with tabTitles,
     * planFragments and pager page i, which the page callback relies on when it reads
     * familyList.get(position).
     */
    private List<FamMemGrowUpPlanListBean.DataBean.FamilyListBean> familyList = new ArrayList<>();

    /**
     * The four bank entries live under famBankListLay and are looked up in initData. initListeners
     * attaches their clicks without null checks, so the layout must contain all four ids.
     */
    private LinearLayout emotionBankLay;
    private TextView emotionBankTitle;
    private LinearLayout growUpBankLay;
    private TextView growUpBankTitle;
    private LinearLayout healthBankLay;
    private TextView healthBankTitle;
    private LinearLayout blessingBankLay;
    private TextView blessingBankTitle;
    private FamilyGowUpPlanVpAdapter planPagerAdapter;

    /**
     * tabTitles and planFragments are cleared and refilled together in showGrowUpPlans so that
     * their indices keep matching.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> planFragments = new ArrayList<>();
    /**
     * Updated by the pager's onPageSelected and reused by setupTabLayout to restore the same tab
     * after a rebuild; it is reset to 0 when the new tab count is too small.
     */
    private int selectedTabIndex = 0;
    /**
     * The family entry on the visible page. callCustomerService does nothing while it is null,
     * that is, before any page has been selected.
     */
    private FamMemGrowUpPlanListBean.DataBean.FamilyListBean selectedFamily = null;

    /**
     * 拨打客服电话
     */
    public void dialCustomerService() {
        // The cached service number wins; an empty or missing value falls back to the built-in
        // number below.
        String telSrc = CacheStore.getStringValue(CacheStore.serviceTelKey);
        if (TextUtils.isEmpty(telSrc)) {
            telSrc = "400-000-0000";
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still has to confirm the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + telSrc));
        // NEW_TASK lets the dialer start as a task of its own outside this app's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sends an empty body to the expert-consult answer count endpoint. Its result only affects
     * msgView, and refreshLoginUi runs after it whatever the parse outcome.
     */
    private void fetchConsultingTotal(){
        HashMap<String,Object> map2 = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.myExpertConsultAnswerCountUrl)
                .postEncrypted(map2, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        // Parsing and view updates happen in a Runnable handed to
                        // AndroidUtilities.post instead of directly in the network callback.
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ConsultingTotalBean basebean = new Gson().fromJson(resultData, ConsultingTotalBean.class);
                                    // This endpoint treats code 0 as success, while several other
                                    // requests in this class accept 200 or 0.
                                    if (basebean != null && basebean.getData() != null && basebean.getCode() == 0) {
                                        if(basebean.getData().getTotal() == 0){
                                            mineView.msgView.setVisibility(View.GONE);
                                        }else {
                                            mineView.msgView.setVisibility(View.GONE);
                                            mineView.msgView.setText("" + basebean.getData().getTotal());
                                        }

                                    } else {
                                        mineView.msgView.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                }
                                // Sits outside the try block, so the login-dependent views are
                                // refreshed even when the reply could not be parsed.
                                refreshLoginUi();
                            }
                        });
                    }
                });
    }

    private void onLearnPlanClick(View view) {
        openFamilyStudyPlan();
    }

    /**
     * Skips a reload only when the user id matches the cached snapshot, either the family flag or
     * the auth flag matches (the two are joined by OR), and no child edit is pending. Example:
     * same id, isHaveFamily "1" in both, isAuth changed from "0" to "1", no edit, so it returns
     * early. If any child edit is pending, it always reloads.
     */
    final void refreshGrowUpPlanIfChanged() {
        boolean familyChildEditInfo = AccountController.getInstance().isFamilyChildEditInfo();
        // 与上次的用户信息一致且未编辑孩子信息时不重新加载
        if (userInfo != null && cachedUserInfo != null
                && TextUtils.equals(cachedUserInfo.getUserId(), userInfo.getUserId())
                && (TextUtils.equals(cachedUserInfo.getIsHaveFamily(), userInfo.getIsHaveFamily())
                || TextUtils.equals(cachedUserInfo.getIsAuth(), userInfo.getIsAuth()))
                && !familyChildEditInfo) {
            return;
        }
        loadGrowUpPlans();
    }

    /**
     * Hides the plan block when logged out or when userInfo is present but isHaveFamily is not
     * "1". A null userInfo passes both guards, so the request is still sent.
     */
    private void loadGrowUpPlans() {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            mineView.growthPlanLay.setVisibility(View.GONE);
            return;
        }
        if (userInfo != null && !TextUtils.equals("1", userInfo.getIsHaveFamily())) {
            mineView.growthPlanLay.setVisibility(View.GONE);
            return;
        }
        // The pending-edit flag is cleared before the request goes out. A failed request therefore
        // still consumes it, and refreshGrowUpPlanIfChanged will not retry because of that edit.
        AccountController.getInstance().setFamilyChildEditInfo(false);
        HashMap<String, Object> map = new HashMap<>();
        minePresenter.getFamilyMemberGrowupPlanInfo(map, new IFamilyMemberGrowupPlanView() {
            @Override
            public void rspMemberGrowupPlanSuccess(FamMemGrowUpPlanListBean bean) {
                // Only code 200 with data replaces the list. The error callback below does
                // nothing, so a failed request leaves the previously built tabs on screen.
                if (bean != null && bean.getData() != null && bean.getCode() == 200) {
                    familyList = bean.getData().getFamilyList();
                    showGrowUpPlans();
                }
            }

            @Override
            public void rspMemberGrowupPlanError(int code, String msg) {
            }
        });
    }

    private void onGrowUpPlanClick(View view){
        openFamilyStudyPlan();
    }

    /**
     * Switches the whole header and family area between logged-in and logged-out layouts, using
     * only whether the cached access token is empty.
     */
    final void refreshLoginUi() {
        if (mineView == null) {
            return;
        }
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            mineView.noLoginRela.setVisibility(View.GONE);
            mineView.relativeLayout.setVisibility(View.VISIBLE);

            mineView.noLoginFamilyLayout.setVisibility(View.GONE);
            mineView.familyCardView.setVisibility(View.VISIBLE);
            mineView.familyJournal.setVisibility(View.VISIBLE);
            if (mineView.memberBarLay != null) {
                mineView.memberBarLay.setVisibility(View.VISIBLE);
            }
            mineView.wxBindingRlay.setVisibility(View.VISIBLE);
            // userInfo is re-read from the cache on every call. The lines below dereference it
            // without a null check, so a non-empty token is expected to come with cached user
            // info.
            userInfo = CacheStore.getUserInfo();
            GlideImageUtils.getInstance().loadPeopleImage(mInstance,userInfo.getHeadPortrait(),mineView.headImage);
            String displayName = "";
            // This colour is the default. It is overwritten with black only when the user is
            // verified, so an unverified name keeps this colour.
            mineView.nameView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_8c312a));
            // isAuth "1" shows the masked real name. Any other value, including empty, shows the
            // unverified placeholder text.
            if (!TextUtils.isEmpty(userInfo.getIsAuth()) && TextUtils.equals("1", userInfo.getIsAuth())) {
                displayName = DataMasker.getInstance().maskName("" + userInfo.getRealName());
                mineView.nameView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            } else {
                displayName = "暂未实名";
            }
            mineView.nameView.setText(displayName);
            mineView.nickNameTv.setText(userInfo.getNickName());
            mineView.nickNameView.setText(userInfo.getNickName());

            mineView.phoneTv.setText("("+ DataMasker.getInstance().maskPhone(userInfo.getMobile())+")");
            // Starts the family card load, which has its own guards for a missing student id or
            // token.
            reloadFamilyInfo();

            // Asks the server for binding details only when the cached flag is "1".
            // loadWxBindingStatus can turn the label to bound but never back to unbound.
            if (TextUtils.equals("1", userInfo.getIsBind())) {
                loadWxBindingStatus();
            } else {
                if (wxBindingView != null) {
                    wxBindingView.setText("未绑定");
                    wxBindingView.setTextColor(ContextCompat.getColor(mInstance,
                            R.color.color_999999));
                }
            }

            // Bound or unbound depends only on whether the cached referrer invite code is empty.
            if (TextUtils.isEmpty(userInfo.getReferrerInviteCode())) {
                referrerView.setText("未绑定");
                referrerView.setTextColor(ContextCompat.getColor(mInstance,
                        R.color.color_999999));
            } else {
                referrerView.setText("已绑定");
                referrerView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
            }
        } else {
            //未登录
            mineView.noLoginRela.setVisibility(View.VISIBLE);
            mineView.relativeLayout.setVisibility(View.GONE);
            mineView.noLoginFamilyLayout.setVisibility(View.VISIBLE);

            mineView.familyCardView.setVisibility(View.GONE);
            mineView.familyJournal.setVisibility(View.GONE);
            mineView.noFamilyCardLayout.setVisibility(View.GONE);
            if (mineView.memberBarLay != null) {
                mineView.memberBarLay.setVisibility(View.GONE);
            }
            if (mineView.familyStateLay != null) {
                mineView.familyStateLay.setVisibility(View.GONE);
            }
            mineView.headImage.setImageResource(R.mipmap.people);
            mineView.wxBindingRlay.setVisibility(View.GONE);
            referrerView.setText("未绑定");

            mineView.nickNameTv.setVisibility(View.GONE);
            mineView.nickNameTv.setText("");
            // Puts the sign button back to its default look: red background, white text, no icons,
            // default label.
            mineView.linearSign.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            mineView.signTex.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            mineView.signTex.setText("签到");
            mineView.signTex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Picks one of three paths in order: the OEM check, then the second device check, otherwise
     * the server switch. Both device paths end in queryYiDoctorSwitch when the installed version
     * is below the threshold from the server dictionary.
     */
    final void checkYiDoctorAiSupport(){
        // 如果用户为华为机型时判断当前版本是否支持
        if (OemDeviceUtils.isOemDevice()){
            checkHuaweiYiDoctorVersion();
            return;
        }
        if (SwitchUtils.isVivoDevice()){
            checkVivoYiDoctorVersion();
            return;
        }
        // 判断益博士开关状态
        queryYiDoctorSwitch();

    }

    private void onAddChildClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        Bundle bundle = new Bundle();
        // The identity value is passed as given to the add-member page; callCustomerService sends
        // the same value.
        bundle.putString("familyIdentityNo", "7");
        RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac",bundle,"0");
    }

    /**
     * 判断益博士开关状态
     */
    private void queryYiDoctorSwitch(){
        // Reads the server switch. "1" moves on to the per-user check in queryYbDoctorShow; any
        // other value, or a failed code, hides the entry and tells other subscribers through
        // YiDoctorEvent(false).
        HashMap<String,Object> map = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.getDoctorStatusUrl)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DoctorAiBean basebean = new Gson().fromJson(resultData, DoctorAiBean.class);
                                    // Both 200 and 0 count as success for this endpoint.
                                    if(basebean != null && basebean.getData() != null && (basebean.getCode() == 200 || basebean.getCode() == 0)) {
                                        if (basebean.getData().getYbDoctorSwitch().equals("1")) {
                                            // 显示益博士
                                            queryYbDoctorShow();
                                        } else {
                                            // 隐藏
                                            mineView.DoctorImage.setVisibility(View.GONE);
                                            mineView.gpRightMenu.setVisibility(View.GONE);
                                            EventBus.getDefault().post(new YiDoctorEvent(false));
                                        }

                                    } else {
                                        mineView.DoctorImage.setVisibility(View.GONE);
                                        mineView.gpRightMenu.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new YiDoctorEvent(false));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 判断当前用户是否有益博士查询权限
     */
    private void queryYbDoctorShow(){
        // Decides whether the current user may see the entry. Any one of the three flags set to
        // "1" is enough; a bad code gives invalid true with no entry, and a network failure or
        // parse exception calls updateDoctorEntry(false, false), which also hides it.
        HashMap<String,Object> map = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.isHavePropertyUrl)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                        updateDoctorEntry(false,false);
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    YbDoctorShowBean basebean = new Gson().fromJson(resultData, YbDoctorShowBean.class);
                                    boolean invalid = true;
                                    boolean showEntry;
                                    if (basebean != null && basebean.getData() != null && (basebean.getCode() == 0 || basebean.getCode() == 200)) {
                                        // Example: isHaveAssets "0", isUse "1", isShow "0" gives
                                        // showEntry true, and with invalid false updateDoctorEntry
                                        // shows the right-side menu.
                                        showEntry =
                                            TextUtils.equals("1", basebean.getData().getIsHaveAssets()) ||
                                            TextUtils.equals("1", basebean.getData().getIsUse()) ||
                                            TextUtils.equals("1", basebean.getData().getIsShow());
                                        invalid = false;
                                    } else {
                                        showEntry = false;
                                    }
                                    updateDoctorEntry(invalid, showEntry);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    updateDoctorEntry(false,false);
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Vivo 设备时判断益博士版本号是否支持
     */
    private void checkVivoYiDoctorVersion(){
        // Fetches a version threshold from the dictionary endpoint by putting the key below in
        // place of the "@1" placeholder in the URL template. A network failure does nothing, so
        // the entry keeps whatever visibility it had.
        HashMap<String,Object> map = new HashMap<>();
        String[] params = new String[]{"@1"};
        String[] pm = new String[]{"VIVO_YBDOCTOR_AI_VERSION_CONTROL"};

        String url = TextUtils.replace(ApiUrls.dictDataTypeSixthUrl, params, pm).toString();

        ApiRequest.newInstance(mInstance).setUrl(url)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DictionBean basebean = new Gson().fromJson(resultData, DictionBean.class);
                                    if(basebean != null && basebean.getData() != null && basebean.getData().size()!=0
                                            && (basebean.getCode() == 200 || basebean.getCode() == 0)){
                                        String dictValue = basebean.getData().get(0).getDictValue();
                                        // 获取当前版本号
                                        final int currentVersionCode = DeviceParams.getVersionCode(mInstance);
                                        // Example: installed version code 120 and dictionary value
                                        // 130 means 120 < 130, so the server switch is queried; at
                                        // 130 or above only DoctorImage is hidden. A non-numeric
                                        // value makes parseInt throw, the exception is caught and
                                        // nothing changes.
                                        if(currentVersionCode < Integer.parseInt(dictValue)) {
                                            // 进行益博士查询
                                            queryYiDoctorSwitch();
                                        } else {
                                            // 隐藏益博士入口
                                            mineView.DoctorImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // An empty dictionary or a failed code does not block the
                                        // entry; the method falls through to the normal switch
                                        // query.
                                        queryYiDoctorSwitch();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 当前为华为设备时判断益博士版本号是否支持
     */
    private void checkHuaweiYiDoctorVersion(){
        // Same flow as checkVivoYiDoctorVersion with a different dictionary key: below the
        // threshold it queries the switch, otherwise it hides DoctorImage, and an empty reply also
        // queries the switch.
        HashMap<String,Object> map = new HashMap<>();
        String[] params = new String[]{"@1"};
        String[] pm = new String[]{"HW_YBDOCTOR_AI_VERSION_CONTROL"};

        String url = TextUtils.replace(ApiUrls.dictDataTypeSixthUrl, params, pm).toString();

        ApiRequest.newInstance(mInstance).setUrl(url)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DictionBean basebean = new Gson().fromJson(resultData, DictionBean.class);
                                    if(basebean != null && basebean.getData() != null && basebean.getData().size()!=0
                                            && (basebean.getCode() == 200 || basebean.getCode() == 0)){
                                        String dictValue = basebean.getData().get(0).getDictValue();
                                        // 获取当前版本号
                                        final int currentVersionCode = DeviceParams.getVersionCode(mInstance);
                                        if(currentVersionCode < Integer.parseInt(dictValue)) {
                                            // 进行益博士查询
                                            queryYiDoctorSwitch();
                                        } else {
                                            // 隐藏益博士入口
                                            mineView.DoctorImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        queryYiDoctorSwitch();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Range type "1" makes loadMemberRights open the rights dialog instead of filling the banner.
     */
    private void onRightsClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        //权益页面
        loadMemberRights("1");
    }

    /**
     * When logged out the entry is hidden first, but there is no return, so the user info request
     * is sent either way. UserInfoCallback receives both flags and does the rest.
     */
    private void loadDoctorEntrance(boolean checkRights, boolean forceCheckUserInfo) {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            mineView.DoctorImage.setVisibility(View.GONE);
            mineView.gpRightMenu.setVisibility(View.GONE);
        }
        HashMap<String,Object> map1 = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.getUserInfoUrl)
                .postEncrypted(map1, new UserInfoCallback(this, checkRights, forceCheckUserInfo));
    }

    private void onDoctorImageClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        // Falls back to the cached user and does nothing when none is cached, so a logged-out tap
        // never reaches the switch query.
        if (userInfo == null) {
            userInfo = CacheStore.getUserInfo();
            if (userInfo == null) {
                return;
            }
        }
        queryYbDoctorNativeSwitch();
    }

    private void onSwitchHomeClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        // Any one of the three flags set to "1" counts as belonging to a family and opens the
        // account list; otherwise the create-small-family page opens.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        // 已有家庭或已加入小家庭时进入账号列表
        boolean hasAssociation = userInfo != null && (TextUtils.equals("1", userInfo.getIsHaveFamily())
                || TextUtils.equals("1", userInfo.getIsHaveSmallFamily())
                || TextUtils.equals("1", userInfo.getIsInSmallFamily()));

        if (hasAssociation) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/accountlist", "0");
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac", "0");
        }
    }

    /**
     * Shows the loading dialog first and dismisses it in both callbacks. Dictionary value 1 opens
     * the native activity; any other number, an empty reply or a failed code goes through
     * openEvaluationWebOrAuth. A non-numeric value throws inside the try and nothing opens.
     */
    private void queryYbDoctorNativeSwitch() {
        LoadingUtils.show(mInstance);
        HashMap<String,Object> map = new HashMap<>();
        String[] params = new String[]{"@1"};
        String[] pm = new String[]{"YB_DOCTOR_AI_NATIVE_SWITCH"};

        String url = TextUtils.replace(ApiUrls.dictDataTypeSeventhUrl, params, pm).toString();

        ApiRequest.newInstance(mInstance).setUrl(url)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DictionBean basebean = new Gson().fromJson(resultData, DictionBean.class);
                                    if(basebean != null && basebean.getData() != null && basebean.getData().size()!=0
                                            && (basebean.getCode() == 200 || basebean.getCode() == 0)){
                                        String dictValue = basebean.getData().get(0).getDictValue();
                                        // 判断是否是 0/1
                                        int i = Integer.parseInt(dictValue);
                                        if (i == 1){
                                            // 为1时打开益博士原生页面
                                            openYiDoctorAi();
                                        } else {
                                            openEvaluationWebOrAuth();
                                        }
                                    } else {
                                        openEvaluationWebOrAuth();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Looks up a course from a scanned code. The URL already contains the code, substituted by
     * onActivityResult, so the body map is empty.
     */
    private void scanQrCourse(String url) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(url)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                        ToastHelper.showTipToast(error);
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JhzScanCodeResultParamBean basebean = new Gson().fromJson(resultData, JhzScanCodeResultParamBean.class);
                                    // Any code other than 0 shows the server message as a toast
                                    // and stops.
                                    if (basebean == null || basebean.getCode() != 0) {
                                        ToastHelper.showTipToast(basebean.getMsg());
                                        return;
                                    }
                                    // A success with no data means no course matches the code, and
                                    // the user only gets an information dialog.
                                    if (basebean.getData() == null) {
                                        DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无对应该课程！", "确认",
                                                new DialogClickListener() {
                                                    @Override
                                                    public void click(int buttonIndex, Dialog dialog) {
                                                    }
                                                });
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseType", basebean.getData().getCourseType());
                                    bundle.putString("chapterId", basebean.getData().getCourseChapterId());
                                    bundle.putString("scheduleId", basebean.getData().getCourseScheduleId());
                                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Users whose cached isAuth is exactly "0" are asked to verify first; button index 1 is the
     * confirm button that opens the certification page. Any other auth value goes straight to the
     * web evaluation page.
     */
    private void openEvaluationWebOrAuth() {
        final UserInfoBean info = CacheStore.getUserInfo();
        if (info !=null && "0".equals(info.getIsAuth())){
            //用户未实名
            DialogUtils.showDialog(mInstance, "提示",
                    "请实名认证后继续使用", "取消", "去实名", new DialogClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog) {
                            if (buttonIndex == 1) {
                                RouteNavigator.navigateSimple(mInstance, "0","/activity/certifwriteinfo","0");
                            }
                        }
                    });
            return;
        }
        Bundle bundle = new Bundle();
        // The timestamp is in seconds: 12345678 ms divided by 1000 gives 12345. The student id and
        // the device request header are appended as extra query parameters.
        String url = "https://ai.app.example/ai/index?timestamp=" +
                Long.toString(System.currentTimeMillis() / 1000);
        url = url + "&type=trumpetIndex";
        url = url + "&StudyExcellenceStudentId=" + info.getStudentId();
        bundle.putString("url", url + "&appHeader="
                + DeviceParams.buildRequestParams(mInstance,
                info.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0","/activity/evaluationwv",bundle,"1");
        // Audio and embedded players are stopped before the web page opens so playback does not
        // continue behind it. openYiDoctorAi does the same.
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    private void openYiDoctorAi() {
        Intent intent = new Intent(mInstance, YiDoctorAiMainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    /**
     * 微信绑定后刷新我的页面为已绑定
     */
    private void loadWxBindingStatus() {
        // Only ever upgrades the label to bound: that needs a success code, binding details in the
        // reply and a cached isBind of "1". The success path runs directly in the callback without
        // a posted Runnable.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.selectWechatBindInfoUrl)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                        ToastHelper.showTipToast(error);
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        try {
                            WXBdInfoResponse bean = new Gson()
                                    .fromJson(resultData, WXBdInfoResponse.class);

                            if (bean != null && bean.getData() != null && bean.getData()
                                    .getWechatBinBindInfo() != null
                                    && bean.getCode() == 0) {
                                if (userInfo != null && wxBindingView != null) {
                                    if (TextUtils.equals("1", userInfo.getIsBind())) {
                                        wxBindingView.setTextColor(ContextCompat.getColor(getContext(),
                                                R.color.color_eb4035));
                                        wxBindingView.setText("已绑定");
                                    }
                                }

                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Styles tabs as they are selected or unselected and keeps selectedTabIndex and selectedFamily
     * in step with the pager. showGrowUpPlans calls it after every rebuild.
     */
    private void bindTabAndPagerListeners() {
        mineView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != tab && null != tab.getCustomView()) {
                    // Expects each tab's custom view to be a ConstraintLayout whose first child is
                    // the title TextView; any other first child is left unstyled.
                    ConstraintLayout customView = (ConstraintLayout) tab.getCustomView();
                    if (customView.getChildAt(0) instanceof TextView) {
                        TextView titleTv = (TextView) customView.getChildAt(0);
                        titleTv.setTextSize(14);
                        titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                        titleTv.setBackgroundResource(R.drawable.shape_round_lt_lr_b94538_8);
                        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab && null != tab.getCustomView()) {
                    ConstraintLayout customView = (ConstraintLayout) tab.getCustomView();
                    if (customView.getChildAt(0) instanceof TextView) {
                        TextView titleTv = (TextView) customView.getChildAt(0);
                        titleTv.setTextSize(14);
                        titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_7c4039));
                        titleTv.setBackgroundResource(R.drawable.shape_round_lt_lr_00000000_8);
                        titleTv.setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mineView.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedTabIndex = position;
                // Reads the family for the new page by position, which relies on familyList having
                // been the source of the pages built in showGrowUpPlans.
                selectedFamily = familyList.get(position);
            }
        });

        mineView.completeInfoBtn.setOnClickListener(view -> {
            callCustomerService(view);
        });
    }

    /**
     * 加载自己的小家庭
     */
    private void reloadFamilyInfo() {
        // Loads the user's own small family for the family card. It returns early without a view,
        // student id or token; shows the empty card when the cached user has no small family id;
        // otherwise asks for the family and falls back to the full list in loadSmallFamilyList.
        if (mineView == null) {
            return;
        }
        final String studentId = F2FamilyPresenter.studentId();
        if (TextUtils.isEmpty(studentId) || TextUtils.isEmpty(CacheStore.getAccessToken())) {
            return;
        }
        if (familyPresenter == null) {
            familyPresenter = new F2FamilyPresenter(mInstance);
        }

        // 请求序号用于丢弃过期请求的回调
        final int seq = ++requestSeq;
        final UserInfoBean cachedUser = CacheStore.getUserInfo();
        // The family id is used only when isHaveSmallFamily is "1"; otherwise it is the empty
        // string, which leads to the no-family card below.
        final String current = cachedUser != null && "1".equals(cachedUser.getIsHaveSmallFamily())
                ? cachedUser.getSmallFamilyId() : "";
        if (!studentId.equals(lastStudentId) || !current.equals(lastSmallFamilyId)) {
            lastStudentId = studentId;
            lastSmallFamilyId = current;
        }
        if (TextUtils.isEmpty(current)) {
            showNoFamilyCard();
            return;
        }

        familyPresenter.queryMySmallFamily(new F2FamilyCallback<F2MySmallFamilyBean>() {
            @Override
            public void onSuccess(F2MySmallFamilyBean bean) {
                // A null reply shows the format error right away, before the staleness check, so
                // even a stale empty reply reaches the state banner.
                if (mineView == null || bean == null || bean.getData() == null) {
                    showFamilyLoadError("家庭数据格式异常，请重试");
                    return;
                }
                if (seq != requestSeq || !studentId.equals(F2FamilyPresenter.studentId())) {
                    return;
                }
                // Checks the cache again because the user may have switched or left the family
                // while the request was in flight; the reply is used only if the family id is
                // still the same.
                final UserInfoBean nowUser = CacheStore.getUserInfo();
                final String nowSmallFamilyId = nowUser != null && "1".equals(nowUser.getIsHaveSmallFamily())
                        ? nowUser.getSmallFamilyId() : "";
                if (!current.equals(nowSmallFamilyId)) {
                    return;
                }
                F2MySmallFamilyBean.DataBean data = bean.getData();
                String flag = data.getFlag();
                // Only flags "0" and "1" are understood. Any other flag shows the server message,
                // or a default text when the message is empty.
                if (!"0".equals(flag) && !"1".equals(flag)) {
                    String msg = data.getMsg();
                    showFamilyLoadError(TextUtils.isEmpty(msg) ? "家庭状态异常" : msg);
                    return;
                }
                List<F2FamilyMemberBean> members = filterActiveMembers(data.getMembers());
                // The owner family id comes from familyInfo. If that is missing, the first active
                // member carrying a family id supplies it.
                String mineOwnerSmallFamilyId = data.getFamilyInfo() == null
                        ? "" : data.getFamilyInfo().getId();
                if (TextUtils.isEmpty(mineOwnerSmallFamilyId)) {
                    for (F2FamilyMemberBean member : members) {
                        if (!TextUtils.isEmpty(member.getSmallFamilyId())) {
                            mineOwnerSmallFamilyId = member.getSmallFamilyId();
                            break;
                        }
                    }
                }
                // An unknown owner id is accepted; a known one must equal the cached family id.
                // Example: familyInfo id "A" with cached id "B" gives false and sends the load on
                // to the list lookup.
                boolean hasActiveSmallFamily = TextUtils.isEmpty(mineOwnerSmallFamilyId)
                        || current.equals(mineOwnerSmallFamilyId);
                // The card is drawn straight away only for flag "1" with either members or an
                // owner id and a matching family. Flag "0" and every mismatch fall back to the
                // full list.
                if ("1".equals(flag) && (!members.isEmpty() || !TextUtils.isEmpty(mineOwnerSmallFamilyId))
                        && hasActiveSmallFamily) {
                    smallFamilyData = data;
                    showFamilyCard(members, mineOwnerSmallFamilyId, data.getFamilyInfo() == null
                            ? "" : data.getFamilyInfo().getOwnerStudentId());
                } else {
                    loadSmallFamilyList(studentId, current);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (seq != requestSeq) {
                    return;
                }
                showFamilyLoadError(msg);
            }
        });
    }

    /**
     * Takes the current requestSeq without incrementing it, so this follow-up shares the number of
     * the reloadFamilyInfo call that started it, and a newer reload still cancels it.
     */
    private void loadSmallFamilyList(final String studentId, final String current) {
        final int seq = requestSeq;
        familyPresenter.smallFamilyListView(new F2FamilyCallback<F2SmallFamilyListBean>() {
            @Override
            public void onSuccess(F2SmallFamilyListBean bean) {
                if (mineView == null) {
                    return;
                }
                if (seq != requestSeq || !studentId.equals(F2FamilyPresenter.studentId())) {
                    return;
                }
                UserInfoBean nowUser = CacheStore.getUserInfo();
                String nowSmallFamilyId = nowUser != null && "1".equals(nowUser.getIsHaveSmallFamily())
                        ? nowUser.getSmallFamilyId() : "";
                if (!current.equals(nowSmallFamilyId)) {
                    return;
                }
                List<F2SmallFamilyListBean.SmallFamilyItemBean> list = bean != null && bean.getData() != null
                        ? bean.getData().getSmallFamilies() : null;
                // An empty or missing list shows the locate error instead of the empty-family
                // card.
                if (list == null || list.isEmpty()) {
                    showFamilyLoadError("暂无法定位我的小家庭，请刷新重试");
                    return;
                }
                F2SmallFamilyListBean.SmallFamilyItemBean target = null;
                // With a family id, the item is matched by that id. Without one, the search tries
                // the item this student owns first, then any item that lists the student as a
                // member.
                if (!TextUtils.isEmpty(current)) {
                    for (F2SmallFamilyListBean.SmallFamilyItemBean item : list) {
                        if (current.equals(item.getSmallFamilyId())) {
                            target = item;
                            break;
                        }
                    }
                } else {
                    for (F2SmallFamilyListBean.SmallFamilyItemBean item : list) {
                        if (studentId.equals(item.getOwnerStudentId())) {
                            target = item;
                            break;
                        }
                    }
                    if (target == null) {
                        for (F2SmallFamilyListBean.SmallFamilyItemBean item : list) {
                            List<F2SmallFamilyListBean.ListMemberBean> members = item.getMembers();
                            if (members == null) {
                                continue;
                            }
                            for (F2SmallFamilyListBean.ListMemberBean member : members) {
                                if (studentId.equals(member.getStudentId())) {
                                    target = item;
                                    break;
                                }
                            }
                            if (target != null) {
                                break;
                            }
                        }
                    }
                }
                // && binds tighter than ||, so this fails when no item matched, or when the match
                // has neither an id nor members. Example: a match with id "A" and no members
                // passes; a match with an empty id and an empty member list fails.
                if (target == null || TextUtils.isEmpty(target.getSmallFamilyId())
                        && (target.getMembers() == null || target.getMembers().isEmpty())) {
                    showFamilyLoadError("暂无法定位我的小家庭，请刷新重试");
                    return;
                }
                showFamilyCard(toFamilyMembers(target), target.getSmallFamilyId(), target.getOwnerStudentId());
            }

            @Override
            public void onFailure(String msg) {
                if (seq != requestSeq) {
                    return;
                }
                showFamilyLoadError(msg);
            }
        });
    }

    /**
     * Turns list items into F2FamilyMemberBean objects and stamps the item's family id on each
     * member. No active filter is applied here; bindFamilyMembers applies it.
     */
    private List<F2FamilyMemberBean> toFamilyMembers(F2SmallFamilyListBean.SmallFamilyItemBean item) {
        List<F2FamilyMemberBean> members = new ArrayList<>();
        List<F2SmallFamilyListBean.ListMemberBean> source = item.getMembers();
        if (source == null) {
            return members;
        }
        for (F2SmallFamilyListBean.ListMemberBean src : source) {
            F2FamilyMemberBean member = new F2FamilyMemberBean();
            member.setStudentId(src.getStudentId());
            member.setStudentName(src.getStudentName());
            member.setHeadPortrait(src.getHeadPortrait());
            member.setStudentSex(src.getStudentSex());
            member.setMemberRole(src.getMemberRole());
            member.setSmallFamilyId(item.getSmallFamilyId());
            members.add(member);
        }
        return members;
    }

    /**
     * Copies the member on the visible plan page into AccountController and then opens the
     * add-member page with the same identity value as onAddChildClick. That page presumably reads
     * the member back from AccountController.
     */
    private void callCustomerService(View view){
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (selectedFamily == null) {
            return;
        }
        AccountController.getInstance().setFamilyName(selectedFamily.getStudentName());
        AccountController.getInstance().setFamilyIdCard(selectedFamily.getIdentityCardNo());
        AccountController.getInstance().setFamilyPhone(selectedFamily.getStudentPhone());
        AccountController.getInstance().setFamilyChildType(selectedFamily.getStudentDevelopType());
        AccountController.getInstance().setFamilyChildHeight(selectedFamily.getStudentHeight());
        AccountController.getInstance().setFamilyChildWeight(selectedFamily.getStudentWeight());
        AccountController.getInstance().setFamilyChildGrade(selectedFamily.getGrade());

        Bundle bundle = new Bundle();
        bundle.putString("familyIdentityNo", "7");
        RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac",bundle,"0");
    }

    /**
     * Builds at most four grid items from active members and marks self and owner on each. Role
     * "2" and role "3" are counted over all active members, including those beyond the fourth
     * tile.
     */
    private void bindFamilyMembers(List<F2FamilyMemberBean> members, String familyOwnerStudentId) {
        if (familyAdapter == null) {
            return;
        }
        List<AccountListBean.DataBean> list = new ArrayList<>();
        int photoCount = 0;
        int childCount = 0;
        String currentStudentId = F2FamilyPresenter.studentId();
        boolean currentStudentIsOwner = false;
        if (members != null) {
            for (F2FamilyMemberBean src : members) {
                if (!src.isActive()) {
                    continue;
                }
                String currentStudent = src.getStudentId();
                boolean isSelf = !TextUtils.isEmpty(currentStudent)
                        && currentStudent.equals(currentStudentId);
                // A member is the owner either by role or because its student id equals the owner
                // id passed in by the caller.
                boolean isFamilyOwner = src.hasSmallFamilyOwnerRole()
                        || (!TextUtils.isEmpty(familyOwnerStudentId)
                        && familyOwnerStudentId.equals(currentStudent));
                if (isSelf && isFamilyOwner) {
                    currentStudentIsOwner = true;
                }
                if ("2".equals(src.getMemberRole())) {
                    photoCount++;
                }
                if ("3".equals(src.getMemberRole())) {
                    childCount++;
                }
                // Extra members still count towards the role totals above but get no tile, which
                // keeps the list within the 4-column grid.
                if (list.size() >= 4) {
                    continue;
                }
                AccountListBean.DataBean item = new AccountListBean.DataBean();
                item.setStudentId(src.getStudentId());
                item.setStudentName(src.getStudentName());
                item.setHeadPortrait(src.getHeadPortrait());
                item.setStudentPhone(src.getStudentPhone());
                item.setStudentSex(src.getStudentSex());
                item.setFamilyIdentity(src.getFamilyIdentity());
                item.setIsFamilyOwner(isFamilyOwner ? "1" : "0");
                item.setFamilyRelation(mapFamilyIdentity(src.getMemberRole()));
                item.setIsMyself(isSelf ? "1" : "0");
                item.setFunReturnData(true);
                list.add(item);
            }
        }
        // The owner gets an empty add tile while room remains and either no role "2" member exists
        // or there are fewer than two role "3" members. Example: the owner plus one of each role
        // gives photoCount 1 and childCount 1, so a third, empty item is added.
        if (currentStudentIsOwner && (photoCount == 0 || childCount < 2) && list.size() < 4) {
            list.add(new AccountListBean.DataBean());
        }
        // At least one item is always shown. Empty items have no student id, so tapping one opens
        // the add-member page in the adapter listener.
        if (list.isEmpty()) {
            list.add(new AccountListBean.DataBean());
        }
        familyAdapter.setNewInstance(list);
    }

    /**
     * Maps member role to family relation: "2" becomes "1", "3" becomes "2", and anything else,
     * null included, becomes "0".
     */
    private static String mapFamilyIdentity(String memberRole) {
        if ("2".equals(memberRole)) {
            return "1";
        }
        if ("3".equals(memberRole)) {
            return "2";
        }
        return "0";
    }

    private void onBlessingScholarshipClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // When no family exists, checkFamilyCreated(true) has already shown the create dialog, so
        // this just stops.
        if (!checkFamilyCreated(true)) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/scholarship","1");
    }

    /**
     * Has three outcomes. Without the camera permission it explains why and, on confirm, only asks
     * the system for it, without opening the scanner. With the permission and a stored
     * "scanQrCode" flag of "0" it shows the notice once more and saves "1" before scanning. In
     * every other case it opens the scanner directly.
     */
    private void requestCameraAndScan() {
        //检查相机权限
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码",
                    "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog) {
                            if (buttonIndex == 1) {
                                // Request code 4097 identifies this permission request in the
                                // result callback.
                                PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                            }
                        }
                    });
        } else if (TextUtils.equals(CacheStore.getStringValue("scanQrCode"), "0")) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码",
                    "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog) {
                            if (buttonIndex == 1) {
                                CacheStore.saveString("scanQrCode", "1");
                                openQrScanner();
                            }
                        }
                    });
        } else {
            openQrScanner();
        }
    }

    private void onScanClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)){
            return;
        }
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        // When the agreement check returns false the method stops here; the listener passed in
        // also calls requestCameraAndScan when it is invoked. When it returns true, scanning
        // starts right away.
        if (!manager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int buttonIndex) {
                requestCameraAndScan();
            }
        })) {
            return;
        }
        requestCameraAndScan();
    }

    /**
     * Hides linearLayout2 and recomputes the family card margin inside a try, so an exception from
     * the view is printed and does not escape.
     */
    private void hideFamilyLinearLayout(boolean isShow) {
        try {
            mineView.linearLayout2.setVisibility(View.GONE);
            mineView.updateFamilyCardTopMargin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabLayout() {
        // The mediator's tab configurator is empty; the titles come from addDataList on the custom
        // tab layout instead.
        new TabLayoutMediator(mineView.tabLayout, mineView.viewPager, (tab, position) -> { }).attach();

        mineView.tabLayout.addDataList(tabTitles);
        // Keeps the previous selection when possible. Example: index 3 with only 2 tabs after a
        // rebuild resets to 0.
        if (selectedTabIndex >= mineView.tabLayout.getTabCount()) {
            selectedTabIndex = 0;
        }
        if (mineView.tabLayout.getTabCount() > 0) {
            mineView.tabLayout.getTabAt(selectedTabIndex).select();
        }

        // Styles the selected tab by hand, because on the first build bindTabAndPagerListeners
        // runs after this and its listener does not see this selection. showGrowUpPlans only calls
        // this with a non-empty family list.
        ConstraintLayout customView = (ConstraintLayout) mineView.tabLayout.getTabAt(selectedTabIndex).getCustomView();
        if (customView.getChildAt(0) instanceof TextView) {
            TextView titleTv = (TextView) customView.getChildAt(0);
            titleTv.setTextSize(14);
            titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            titleTv.setBackgroundResource(R.drawable.shape_round_lt_lr_b94538_8);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void onSetClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/setac","0");
    }

    /**
     * Acts only while the note layout is not GONE. Logged out, it shows the login prompt; logged
     * in, both branches end with the layout hidden, and the branch for incomplete data still fills
     * in its texts first.
     */
    private void refreshNoteBanner() {
        if (mineView == null) {
            return;
        }
        if (mineView.noteLayout != null && mineView.noteLayout.getVisibility() != View.GONE) {
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                mineView.noteLayout.setVisibility(View.VISIBLE);
                mineView.noteImage.setImageResource(R.mipmap.main_not_login);
                mineView.titleText.setText(getString(R.string.you_are_not_logged_in) + "，"+
                        getString(R.string.log_on_for_more_professional_courses));
                mineView.subText.setText(getString(R.string.log_on_for_more_professional_courses));
                mineView.menuText.setText(getString(R.string.to_log_in));
            } else {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getIsPerfectData())
                        && TextUtils.equals("0", userInfo.getIsPerfectData())) {
                    mineView.titleText.setText(getString(R.string.refine_your_message) + "，"+
                            getString(R.string.learning_points_are_available));
                    mineView.menuText.setText(getString(R.string.to_perfect));
                    mineView.subText.setText(getString(R.string.learning_points_are_available));
                    mineView.noteImage.setImageResource(R.mipmap.main_login);
                    mineView.noteLayout.setVisibility(View.GONE);
                } else {
                    mineView.noteLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a banner position onto at most three dots: the first item lights dot 0, the last lights
     * dot 2, and any item in between lights dot 1. Example with 5 items: position 0 lights dot 0,
     * 2 lights dot 1, 4 lights dot 2.
     */
    private void updateBannerIndicator(int position) {
        //根据当前页更新指示点，最多显示三个
        int sumPage = 1;
        if (bannerItems.size()==2) {
            sumPage = 2;
        }
        if (bannerItems.size() >= 3) {
            sumPage = 3;
        }

        if (sumPage == 3) {

            int index;
            if (position == 0) {
                index = 0;
            } else if (position == bannerItems.size() - 1) {
                index = 2;
            } else index = 1;

            for (int i = 0; i < sumPage; i++) {
                if (index == i) {
                    View view = mineView.buttonTag.getChildAt(i);
                    // The active dot is 2dp wide and 8dp tall, the others are 2dp by 2dp. The 3
                    // for the top margin is raw pixels, not dp.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ScreenUtils2.dp2px(mInstance, 2f), ScreenUtils2.dp2px(mInstance, 8f));
                    if (i != 0)
                        param.topMargin = 3;
                    view.setLayoutParams(param);
                } else {
                    View view = mineView.buttonTag.getChildAt(i);
                    if (view != null) {
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                ScreenUtils2.dp2px(mInstance, 2f), ScreenUtils2.dp2px(mInstance, 2f));
                        if (i != 0)
                            param.topMargin = 3;
                        view.setLayoutParams(param);
                    }
                }
            }

        } else {
            // With fewer than three items there are two dots, and the position picks one of them
            // directly.
            for (int i = 0; i < 2; i++) {
                if (position == i) {
                    View view = mineView.buttonTag.getChildAt(i);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ScreenUtils2.dp2px(mInstance, 2f), ScreenUtils2.dp2px(mInstance, 8f));
                    if (i != 0)
                        param.topMargin = 3;
                    view.setLayoutParams(param);
                } else {
                    View view = mineView.buttonTag.getChildAt(i);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            ScreenUtils2.dp2px(mInstance, 2f), ScreenUtils2.dp2px(mInstance, 2f));
                    if (i != 0)
                        param.topMargin = 3;
                    view.setLayoutParams(param);
                }
            }

        }
    }

    private void onCloseNoteClick(View view) {
        if (ActivityStack.isRapidClick()){
            return;
        }
        mineView.noteLayout.setVisibility(View.GONE);
    }

    /**
     * A null argument, as when logged out, shows "0" in every stat and no badge. The same point
     * value also labels the grow-up bank entry.
     */
    private void showPersonalStats(MineFrgBean.DataBean data) {
        String releaseText = "0";
        String fansText = "0";
        String followText = "0";
        String integralText = "0";
        int circleNotReadNum = 0;
        if (data != null) {
            releaseText = data.getReleaseNum();
            fansText = data.getFans();
            followText = data.getFollow();
            integralText = data.getAccountPoint();
            circleNotReadNum = data.getCircleNotReadNum();
        }
        if (releaseCountView != null) {
            releaseCountView.setTypeface(FontUtils.getBebasTypeface(getContext()));
            releaseCountView.setText(releaseText);
        }
        if (fansCountView != null) {
            fansCountView.setTypeface(FontUtils.getBebasTypeface(getContext()));
            fansCountView.setText(fansText);
        }
        if (followCountView != null) {
            followCountView.setTypeface(FontUtils.getBebasTypeface(getContext()));
            followCountView.setText(followText);
        }
        if (integralView != null) {
            integralView.setTypeface(FontUtils.getBebasTypeface(getContext()));
            integralView.setText(integralText);
        }

        if (growUpBankTitle != null){
            growUpBankTitle.setText(integralText + "学点");
        }

        if (releaseBadgeView != null) {
            // Example: 0 unread gives "" and a hidden badge, 7 gives "7", and 150 gives "99+".
            String badgeText = formatUnreadCount(circleNotReadNum);
            boolean showNavigationBadge = false;
            releaseBadgeView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(badgeText)) {
                try {
                    final RelativeLayout.LayoutParams releaseCountParams =
                            (RelativeLayout.LayoutParams) releaseBadgeView.getLayoutParams();
                    // Pulls the badge left by an amount that depends on how many characters the
                    // release count has. Example: "7" gives -10dp, "12" gives -5dp, and three or
                    // more characters give -1dp. The dp-to-pixel values come from the
                    // TrackingCodes table.
                    if (releaseText.length() == 1) {
                        releaseCountParams.leftMargin =
                                -TrackingCodes.dpInPixels.get(10);
                    } else if (releaseText.length() == 2) {
                        releaseCountParams.leftMargin =
                                -TrackingCodes.dpInPixels.get(5);
                    } else {
                        releaseCountParams.leftMargin =
                                -TrackingCodes.dpInPixels.get(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                releaseBadgeView.setVisibility(View.VISIBLE);
                showNavigationBadge = true;
            }
            releaseBadgeView.setText(badgeText);
            // Passes the same badge text to the host activity so its navigation corner mark
            // matches this screen.
            if (mInstance instanceof StudentMainActivity) {
                ((StudentMainActivity) mInstance).updateMineCornerMark(showNavigationBadge, badgeText);
            }
        }
    }

    private void openCreateSmallFamily(int type){
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac","0");
    }

    private void onAddFamilyClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        if (!CommonUtils.checkLogin(mInstance)){
            return;
        }
        // With no family, checkFamilyCreated(false) opens the create page itself and returns
        // false.
        if (!checkFamilyCreated(false)){
            return;
        }
        openCreateSmallFamily(1);
    }

    private void openFamilyStudyPlan() {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Without a family the create dialog is shown and no navigation happens.
        if (!checkFamilyCreated(true)){return;}
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/familystudyplan","1");
    }

    /**
     * 打开网页
     */
    private void openWebPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web",bundle,"0");
    }

    /**
     * Rebuilds the plan pager from familyList: one masked-name tab and one
     * FamMemberGrowUpPlanFragment per member, with the index passed in. An empty list only shows
     * the no-data layout and leaves the previous tabs in place.
     */
    private void showGrowUpPlans() {
        mineView.noDataChildLay.setVisibility(View.GONE);
        if (familyList==null || familyList.size() == 0){
            mineView.dataChildLay.setVisibility(View.GONE);
            mineView.noDataChildLay.setVisibility(View.VISIBLE);
            return;
        }
        if (planPagerAdapter != null){
            planPagerAdapter = null;
        }

        if (tabTitles != null && tabTitles.size() > 0){
            tabTitles.clear();
        }

        if (planFragments != null && planFragments.size() > 0){
            planFragments.clear();
        }

        for (int i = 0; i < familyList.size();i ++){
            tabTitles.add(DataMasker.getInstance().maskName(familyList.get(i).getStudentName()));
            FamMemberGrowUpPlanFragment planFragment = new FamMemberGrowUpPlanFragment(i,familyList.get(i));
            currentPlanFragment = planFragment;
            planFragments.add(planFragment);
        }
        if (null != planPagerAdapter){
            planPagerAdapter = null;
        }
        // A new adapter is made each time so the pager drops the fragments of the previous build.
        planPagerAdapter = new FamilyGowUpPlanVpAdapter(mInstance, planFragments);

        mineView.viewPager.setAdapter(planPagerAdapter);
        // The offscreen limit equals the page count, so every member's page stays alive while tabs
        // are switched.
        mineView.viewPager.setOffscreenPageLimit(tabTitles.size());

        // The tabs must be set up before the listeners are attached; see the note in
        // setupTabLayout.
        setupTabLayout();
        bindTabAndPagerListeners();
    }

    private void onEmotionBankClick(View view) {
        if (ActivityStack.isRapidClick()) { return; }
        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0", "/activity/emotionbank",bundle,"0");
    }

    private void onHealthBankClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0","/activity/healthbank",bundle,"0");
    }

    /**
     * Creates the indicator dots from scratch. Dot 0 starts tall to match position 0; this matches
     * the sizes that updateBannerIndicator sets later.
     */
    private void rebuildBannerIndicators() {
        mineView.buttonTag.removeAllViews();
        int sumPage =1;
        if (bannerItems.size()==2) {
            sumPage = 2;
        }
        if (bannerItems.size() >= 3) {
            sumPage = 3;
        }
        for (int i = 0; i < sumPage; i++) {
            View view1 = new View(getContext());
            view1.setBackgroundResource(R.drawable.invite_main_tag_bg);
            view1.setEnabled(false);
            if (i != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ScreenUtils2.dp2px(mInstance, 2f),ScreenUtils2.dp2px(mInstance, 2f));
                params.topMargin = 3;
                mineView.buttonTag.addView(view1,params);
            } else {
                LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                        ScreenUtils2.dp2px(mInstance, 2f), ScreenUtils2.dp2px(mInstance, 8f));
                mineView.buttonTag.addView(view1, vlp);
            }
        }
    }

    /**
     * Logged out, it opens login. Logged in, it opens settings only when isPerfectData is exactly
     * "0"; any other value leaves the tap with no effect.
     */
    private void onNoteMenuClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login","0");
        } else {
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getIsPerfectData())) {
                    if (TextUtils.equals("0", userInfo.getIsPerfectData())) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/setac","0");
                    }
                }
            }
        }
    }

    /**
     * Anything over 99 is capped so the badge stays short; zero and negative counts return an
     * empty string, which callers treat as no badge.
     */
    private String formatUnreadCount(int count) {
        if (count <= 0) {
            return "";
        }
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    /**
     * DoctorImage is hidden on both paths. The right-side menu is shown, and true is broadcast,
     * only when the data is valid and the user has rights. Example: (false, true) shows it, while
     * (true, true) and (false, false) hide it.
     */
    private void updateDoctorEntry(boolean invalid, boolean hasRights) {
        if (!invalid && hasRights) {
            mineView.DoctorImage.setVisibility(View.GONE);
            EventBus.getDefault().post(new YiDoctorEvent(true));
            mineView.gpRightMenu.setVisibility(View.VISIBLE);
        } else {
            mineView.DoctorImage.setVisibility(View.GONE);
            EventBus.getDefault().post(new YiDoctorEvent(false));
            mineView.gpRightMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the family as shown, clears any error banner and shows the member grid. The guardian
     * id is used as the owner id when tiles are marked.
     */
    private void showFamilyCard(List<F2FamilyMemberBean> members, String mineSmallFamilyId, String guardianStudentId) {
        if (mineView == null) {
            return;
        }
        familyShown = true;
        setFamilyStateVisibility(false, "");
        mineView.noFamilyCardLayout.setVisibility(View.GONE);
        mineView.familyCardView.setVisibility(View.VISIBLE);
        mineView.familyJournal.setVisibility(View.VISIBLE);
        mineView.recyclerView.setVisibility(View.VISIBLE);
        mineView.addFamilyImage.setVisibility(View.GONE);
        mineView.addFamilyHindText.setVisibility(View.GONE);
        bindFamilyMembers(members, guardianStudentId);
        mineView.updateFamilyCardTopMargin();
    }

    /**
     * Drops null and inactive members and never returns null, so callers can iterate and call
     * isEmpty without checks.
     */
    private List<F2FamilyMemberBean> filterActiveMembers(List<F2FamilyMemberBean> source) {
        List<F2FamilyMemberBean> members = new ArrayList<>();
        if (source == null) {
            return members;
        }
        for (F2FamilyMemberBean member : source) {
            if (member != null && member.isActive()) {
                members.add(member);
            }
        }
        return members;
    }

    /**
     * Shows the create-family layout instead of the card, and sets familyShown to false so
     * checkFamilyCreated falls back to the cached isHaveFamily flag.
     */
    private void showNoFamilyCard() {
        if (mineView == null) {
            return;
        }
        familyShown = false;
        setFamilyStateVisibility(false, "");
        mineView.familyCardView.setVisibility(View.GONE);
        mineView.noFamilyCardLayout.setVisibility(View.VISIBLE);
        mineView.familyJournal.setVisibility(View.GONE);
        mineView.recyclerView.setVisibility(View.GONE);
        mineView.addFamilyImage.setVisibility(View.GONE);
        mineView.addFamilyHindText.setVisibility(View.GONE);
        mineView.updateFamilyCardTopMargin();
    }

    /**
     * Shows the message in the state banner without touching the card, so a card drawn earlier
     * stays visible under the error.
     */
    private void showFamilyLoadError(String msg) {
        if (mineView == null) {
            return;
        }
        String text = TextUtils.isEmpty(msg) ? "家庭信息刷新失败" : msg;
        setFamilyStateVisibility(true, text);
        mineView.updateFamilyCardTopMargin();
    }

    /**
     * Hiding clears no text; the next visible call overwrites it.
     */
    private void setFamilyStateVisibility(boolean visible, String text) {
        if (mineView == null || mineView.familyStateLay == null) {
            return;
        }
        mineView.familyStateLay.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && mineView.familyStateTv != null) {
            mineView.familyStateTv.setText(text);
        }
    }

    /**
     * 检测是否建立家庭，未建立时按 jump 弹窗提示或直接跳转创建
     */
    private boolean checkFamilyCreated(boolean jump) {
        if (familyShown || TextUtils.equals("1", userInfo.getIsHaveFamily())) {
            return true;
        }
        if (!jump) {
            openCreateFamilyIfLoggedIn();
        } else {
            DialogUtils.showDialog(mInstance,"", getString(R.string.no_family_has_been_created),"",
                    getString(R.string.immediately_create),new DialogClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog) {
                            if (ActivityStack.isRapidClick()){
                                return;
                            }
                            if (buttonIndex == 1) {
                                openCreateFamilyIfLoggedIn();
                            }
                        }
                    });
        }
        return false;
    }

    /**
     * Does nothing when no user info is cached.
     */
    private void openCreateFamilyIfLoggedIn() {
        UserInfoBean user = CacheStore.getUserInfo();
        if (user == null) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac", "0");
    }

    /**
     * Asks the server whether a referrer can still be bound. Code 200102 only shows the server
     * message; any other parsed reply, including a null result, opens the invite code page with
     * the current referrer code.
     */
    private void openInviteCode() {
        LoadingUtils.show(mInstance);
        HashMap<String,Object> map = new HashMap<>();
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.checkUserBindAbleUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean basebean = new Gson().fromJson(resultData, BaseBean.class);
                            if (basebean != null && basebean.getCode() == 200102) {
                                DialogUtils.showHighlightedDialog(mInstance, "提示", basebean.getMsg(),
                                        "我知道了", null);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("inviteCode", userInfo.getReferrerInviteCode());
                                bundle.putString("sourceTag", "1");
                                RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void onFilingsClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://beian.mps.gov.cn/#/query/appSearch");
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web",bundle,"0");
    }

    private void onSecureClick(View view) {
        if (ActivityStack.isRapidClick()){return;}
        Bundle bundle = new Bundle();
        bundle.putString("title", "APP备案号");
        bundle.putString("url", "https://beian.miit.gov.cn/");
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web",bundle,"0");
    }

    /**
     * Scrolls to the top and triggers the pull-to-refresh listener from initListeners, which
     * reloads every section.
     */
    public void scrollToTop() {
        if (mineView != null && mineView.scrollView != null && mineView.refreshLayout != null) {
            mineView.scrollView.fullScroll(View.FOCUS_UP);
            mineView.refreshLayout.autoRefresh();
        }
    }

    /**
     * 刷新成长计划
     */
    public void refreshGrowUpPlans() {
        loadGrowUpPlans();
    }

    /**
     * 二维码扫描
     */
    public void openQrScanner() {
        String checkPhoto = CacheStore
                .getStringValue("scanCheckPhoto");
        Intent it = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bd = new Bundle();
        bd.putString("title", "扫一扫");
        bd.putString("desc", "扫一扫");
        bd.putString("scanCheckPhoto", checkPhoto);
        it.putExtras(bd);
        startActivityForResult(it, 162);
    }

    @Override
    public View getLayoutView() {
        // MineView must exist before initData and initListeners, which read every child view
        // through it.
        mineView = new MineView(mInstance, this);
        wxBindingView = mineView.findViewById(R.id.rl_mine_bottom_wxbinding_sub_righttv);
        referrerView = mineView.findViewById(R.id.rl_mine_bottom_referrer_sub_righttv);
        return mineView;
    }

    @Override
    public void initData() {
        if (minePresenter == null){
            minePresenter = new MineFrgPresenter(mInstance);
            minePresenter.setView(this);
        }

        // 60dp becomes the title fade threshold. Example: on a 3x screen it is 180px.
        scrollThresholdPx = ScreenUtils2.dp2px(mInstance, 60f);
        releaseCountView = mineView.findViewById(R.id.tv_mine_release);
        fansCountView = mineView.findViewById(R.id.tv_mine_fans);
        followCountView = mineView.findViewById(R.id.tv_mine_question_follow);
        integralView = mineView.findViewById(R.id.tv_mine_integral);
        releaseBadgeView = mineView.findViewById(R.id.tv_mine_release_cormark);

        emotionBankLay = (LinearLayout) mineView.famBankListLay.findViewById(R.id.fam_bank_emot_bank_lay);
        emotionBankTitle = (TextView) mineView.famBankListLay.findViewById(R.id.fam_bank_emot_bank_title_tv);
        growUpBankLay = (LinearLayout) mineView.famBankListLay.findViewById(R.id.fam_bank_growup_bank_lay);
        growUpBankTitle = (TextView) mineView.famBankListLay.findViewById(R.id.fam_bank_growup_bank_title_tv);
        healthBankLay  = (LinearLayout) mineView.famBankListLay.findViewById(R.id.fam_bank_health_bank_lay);
        healthBankTitle = (TextView) mineView.famBankListLay.findViewById(R.id.fam_bank_health_bank_title_tv);
        blessingBankLay = (LinearLayout) mineView.famBankListLay.findViewById(R.id.fam_bank_blesnes_bank_lay);
        blessingBankTitle = (TextView) mineView.famBankListLay.findViewById(R.id.fam_bank_blesnes_bank_title_tv);

        removeTopView();
        baseView.setBackgtounds(getResources().getColor(R.color.mine_bg));
        baseView.topView.titleText.setText(R.string.mine);
        baseView.topView.backImage.setImageResource(R.mipmap.mine_top_scan);
        baseView.topView.rightImage.setImageResource(R.mipmap.mine_top_set);
        baseView.topView.backImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        // Four columns match the four-tile cap in bindFamilyMembers.
        mineView.recyclerView.setLayoutManager(new GridLayoutManager(mInstance,4));
        familyAdapter = new MineFamilyAdapter();
        mineView.recyclerView.setAdapter(familyAdapter);
        mineView.updateFamilyCardTopMargin();

        List<AccountListBean.DataBean> list = new ArrayList<>();
        AccountListBean.DataBean dataBean = new AccountListBean.DataBean();
        list.add(dataBean);
        // Loads the plans once on creation; onResume does not load them again.
        loadGrowUpPlans();
    }

    @Override
    public void initListeners() {
        Map<String, String> map = new HashMap<>();
        map.put("title", "我的页面");
        // Registers the page for autotracking with a title attribute.
        GrowingAutotracker.get().autotrackPage(this, MineFragment.class.getSimpleName(), map);
        mineView.refreshLayout.setEnableAutoLoadMore(false);
        mineView.refreshLayout.setEnableLoadMore(false);
        // Starts the user info, stats, consult count, rights banner and plan requests, then stops
        // the spinner right away without waiting for any of them to finish.
        mineView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadDoctorEntrance(true,false);
            minePresenter.getMinePersonal();
            //获取咨询
            fetchConsultingTotal();
            //权益判断
            loadMemberRights("2");
            //判断成长计划
            loadGrowUpPlans();
            mineView.refreshLayout.finishRefresh();
        });
        //滚动监听
        mineView.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX,
                                                                                                 oldScrollY) -> {
            int newFolor[] = {0};
            // The switch point is 100dp minus the status bar height. Example: 300px minus 75px
            // gives 225, so at 225px or more the bar turns white, below that it is
            // half-transparent white, and at 3px or less it takes the page colour again.
            float topHight = ScreenUtils2.dp2px(mInstance, 100f) - baseView.statuView.getHeight();
            ContextCompat.getColor(mInstance, R.color.transparent);
            int endFolor = ContextCompat.getColor(mInstance, R.color.white);
            if (scrollY >= topHight) {
                newFolor[0] = endFolor;
            } else {
                newFolor[0] = ContextCompat.getColor(mInstance, R.color.white_50);
            }
            if (scrollY <= 3) {
                baseView.setBackgtounds(ContextCompat.getColor(mInstance, R.color.mine_bg));
            } else {
                baseView.setBackgtounds(newFolor[0]);
            }

            //title透明度
            updateTitleAlpha(scrollY);

        });
        mineView.oneSelfIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            //权益页面
            loadMemberRights("2");
        });

        mineView.userInfoTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)){
                return;
            }
            Bundle bundle = new Bundle();
            String path = "";
            // A teacher flag of "0" opens the personal home page; any other value opens the expert
            // home page marked as the user's own.
            if (TextUtils.equals("0", CacheStore.getUserInfo().getIsTeacher())) {
                bundle.putString("id", CacheStore.getUserInfo().getUserId());
                path = "/activity/perhomepage";
            } else {
                bundle.putString("id", CacheStore.getUserInfo().getUserId());
                bundle.putString("misMine", "true");
                path = "/activity/expertshome";
            }
            RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
        });
        //关注
        mineView.followTv.setOnClickListener(v -> {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/mineattent", "1");
        });
        mineView.famRightsaAndInterestsLay.setOnClickListener((View v) -> {
            onRightsClick(v);
        });

        mineView.famEvaluationLay.setOnClickListener((View v) -> {
            onFamilyEvaluationClick(v);
        });

        mineView.nameView.setOnClickListener((View v) -> {
            onNameClick(v);
        });

        mineView.switchHome.setOnClickListener((View v) -> {
            onSwitchHomeClick(v);
        });

        mineView.addFamilyImage.setOnClickListener((View v) -> {
            onAddFamilyClick(v);
        });
        familyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                // Every tile needs a family. An empty tile has no student id and opens the
                // add-member page; a member tile opens the family page.
                if (!checkFamilyCreated(true)){return;}

                if (TextUtils.isEmpty(familyAdapter.getData().get(position).getStudentId())){
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac","0");
                } else {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/myfamilyac", "0");
                }

            }
        });
        mineView.blessingPointLay.setOnClickListener((View v) -> {
            onBlessingPointClick(v);
        });

        //家庭优惠券
        mineView.famCouponLay.setOnClickListener((View v)-> {
            onFamilyCouponClick(v);
        });

        mineView.famStudyPointLay.setOnClickListener((View v)->{
            onCheckInClick(v);
        });

        //情绪银行
        emotionBankLay.setOnClickListener((View v) -> {
            onEmotionBankClick(v);
        });

        // Goes to the same check-in page and arguments as the study points entry.
        growUpBankLay.setOnClickListener((View v) -> {
            onCheckInTaskClick(v);
        });

        //健康银行
        healthBankLay.setOnClickListener((View v) -> {
            onHealthBankClick(v);
        });

        blessingBankLay.setOnClickListener((View v) -> {
            onBlessingScholarshipClick(v);
        });

        //扫一扫
        mineView.scanImage.setOnClickListener((View v) -> {
            onScanClick(v);
        });
        //设置
        mineView.setImage.setOnClickListener((View v) -> {
            onSetClick(v);
        });

        //关闭提示框
        mineView.closeImage.setOnClickListener((View v) -> {
            onCloseNoteClick(v);
        });

        mineView.menuText.setOnClickListener((View v) -> {
            onNoteMenuClick(v);
        });
        //ICP 备案查询
        mineView.secure.setOnClickListener((View v) -> {
            onSecureClick(v);
        });
        //公安网备案查询
        mineView.filings.setOnClickListener(v->{
            onFilingsClick(v);
        });

        mineView.DoctorImage.setOnClickListener((View v) -> {
            onDoctorImageClick(v);
        });

        //学习计划
        mineView.learnPlanLay.setOnClickListener((View v) -> {
            onLearnPlanClick(v);
        });

        // The right-side menu, which updateDoctorEntry shows, opens the family study plan and not
        // the doctor entry.
        mineView.gpRightMenu.setOnClickListener(v -> onGrowUpPlanClick(v));

        mineView.notAddedChildTv.setOnClickListener(v -> onAddChildClick(v));
    }

    /**
     * 滚动时标题栏渐变
     *
     * @param scrollY y轴偏移量
     */
    public void updateTitleAlpha(float scrollY) {
        if (scrollY >= scrollThresholdPx) {
            mineView.bgView.setAlpha(1);
            if(!TextUtils.isEmpty(CacheStore.getAccessToken())){
                mineView.nickNameTv.setVisibility(View.VISIBLE);
            }

        } else if(scrollY<20f) {
            mineView.bgView.setAlpha(0);
            mineView.nickNameTv.setVisibility(View.GONE);
        }else {
            mineView.bgView.setAlpha( scrollY / scrollThresholdPx);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码
        if (requestCode == 162 && resultCode == RQCodeResultActivity.RESULT_OK) {
            String checkScan = CacheStore.getStringValue("scanCheckPhoto");
            // After the first successful scan the flag is saved as "1" and passed to the scanner
            // on every later launch.
            if (!TextUtils.equals("1", checkScan)) {
                CacheStore.saveString("scanCheckPhoto", "1");
            }
            if (null == data) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码");

            } else {
                String result = data.getStringExtra("qr_scan_result");
                Logger2.info("MineFragment-onActivityResult-scan", result);

                if (TextUtils.isEmpty(result)) {
                    ToastHelper.showTipToast("扫码获得数据失败，请重新扫码");
                    return;
                }

                // Any result containing "http" opens in the in-app web page; everything else is
                // treated as a possible JSON payload.
                if (result.indexOf("http") != -1
                        || result.indexOf("https") != -1 || result.indexOf("http://") != -1
                        || result.indexOf("https://") != -1) {
                    openWebPage("", result);

                } else {
                    ScanCodeResultBean scanCode = null;
                    try {
                        Gson gson = new Gson();
                        // A plain-text code is not valid JSON, so Gson throws, the exception is
                        // caught and scanCode stays null; such codes are shown by
                        // RQCodeResultActivity at the end.
                        scanCode = gson.fromJson(result, ScanCodeResultBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (scanCode != null && !TextUtils.isEmpty(scanCode.getAction())) {
                        // A meetingSign payload starts the sign-in chain, but the QR code check
                        // below still runs afterwards.
                        if ("meetingSign".equals(scanCode.getAction())) {
                            handleMeetingSign(scanCode);
                        }
                    }
                    if (scanCode != null && !TextUtils.isEmpty(scanCode.getQRCode())) {
                        String[] params = new String[]{"@1"};
                        String[] pm = new String[]{scanCode.getQRCode()};

                        // A payload with a QR code replaces "@1" in the lookup URL template with
                        // that code and ends here.
                        scanQrCourse(TextUtils.replace(ApiUrls.jhzByCodeUrl, params, pm).toString());
                        return;
                    }

                    if (scanCode != null && !TextUtils.isEmpty(scanCode.getAction())) {
                        if ("applyForJoining".equals(scanCode.getAction())) {
                            String[] params = new String[]{"@1", "@2"};
                            // The access token and the payload id fill "@1" and "@2" in the page
                            // template, in that order.
                            String[] pm = new String[]{CacheStore.getAccessToken(), scanCode.getId()};
                            openWebPage("", TextUtils.replace(
                                    "https://book.app.example/sharepage/Franchisee.html?token=@1&id=@2",
                                    params, pm).toString());
                            return;
                        }
                    }
                    // Reached only when parsing failed. A payload that parsed but matched no
                    // action and had no code does nothing.
                    if (scanCode == null && !TextUtils.isEmpty(result)) {
                        //普通二维码进行打开显示
                        Bundle bundle = new Bundle();
                        bundle.putString("code", result);
                        Intent intent =
                                new Intent(mInstance, RQCodeResultActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        return;
                    }
                }
            }
        }
    }

    /**
     * 处理扫码签到
     */
    private void handleMeetingSign(ScanCodeResultBean scanCode) {

        if (scanCode == null) {
            return;
        }
        classesNo = scanCode.getClassesNo();
        scanAction = scanCode.getAction();
        scanKey = scanCode.getKey();

        if (scanCode.getCourseType() == 3) {
            requestMeetingSignIn(classesNo, scanAction, scanKey);
        } else if (scanCode.getCourseType() == 6) {
            requestCourseSignIn(classesNo, scanAction, scanKey);
        } else {
            requestScanSignIn(classesNo, scanAction, scanKey);
        }
    }

    /**
     * Checks whether the scan may sign in. Code 0 with a data string shows the server message with
     * range "1"; code 0 without data fetches the schedule and shows the confirmation dialog. Any
     * other code shows nothing.
     */
    private void requestScanSignIn(String classesNo, String action, String key) {

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();

        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.checkSignUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {

                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            ActionShowSwitchBean basebean = new Gson().fromJson(resultData, ActionShowSwitchBean.class);
                            if (basebean != null && basebean.getCode() == 0) {
                                if (!TextUtils.isEmpty(basebean.getData())) {
                                    //弹出提示
                                    showSignInDialog(basebean.getMsg(), "1");
                                } else {
                                    //获取详情
                                    showOfflineSignInDialog(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same pattern as requestScanSignIn against the meeting endpoint: a data string shows the
     * message with range "0", and empty data goes on to signInMeetingCourse with classesNo.
     */
    private void requestMeetingSignIn(String classesNo, String action, String key) {

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();

        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.checkSignForLoveUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {

                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            ActionShowSwitchBean basebean = new Gson().fromJson(resultData, ActionShowSwitchBean.class);
                            if (basebean != null && basebean.getCode() == 0) {
                                if (!TextUtils.isEmpty(basebean.getData())) {
                                    //弹出提示
                                    showSignInDialog(basebean.getMsg(), "0");
                                } else {
                                    //签到
                                    signInMeetingCourse(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void signInMeetingCourse(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        // classesNo is sent as the course schedule id. MineOfflineClassCallback handles the reply
        // and keeps the id.
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.signForLoveInfoUrl).postEncrypted(map,
                new MineOfflineClassCallback(MineFragment.this, courseScheduleId));
    }

    /**
     * Same pattern against the book endpoint: a data string shows the message, and empty data goes
     * on to signInExpertCourse.
     */
    private void requestCourseSignIn(String classesNo, String action, String key) {

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();

        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.checkSignForBookUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {

                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            ActionShowSwitchBean basebean = new Gson().fromJson(resultData, ActionShowSwitchBean.class);
                            if (basebean != null && basebean.getCode() == 0) {
                                if (!TextUtils.isEmpty(basebean.getData())) {
                                    //弹出提示
                                    showSignInDialog(basebean.getMsg(), "0");
                                } else {
                                    //签到
                                    signInExpertCourse(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void signInExpertCourse(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        // MineSignInCallback receives the reply together with the schedule id that was signed.
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.signForBookInfoUrl).postEncrypted(map,
                new MineSignInCallback(MineFragment.this, courseScheduleId));
    }

    /**
     * 显示签到结果弹窗
     */
    final void showSignInDialog(String msg, String useRange) {
        // Range "1" makes the confirm button broadcast CourseSignInEvent(true, 2). Range "0" only
        // closes the dialog. useRange must not be null.
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", msg,
                "确认", ContextCompat.getColor(mInstance, R.color.color_777777),
                ContextCompat.getColor(mInstance, R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int buttonIndex, Dialog dialog) {
                        if (buttonIndex == 1 && useRange.equals("1")) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                        }
                    }
                });
    }

    /**
     * Fetches schedule details and shows DialogSignln with them. Its click listener submits the
     * payload fields kept by handleMeetingSign, not the id passed to this method.
     */
    private void showOfflineSignInDialog(String courseScheduleId) {

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.getScheduleInfoUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean basebean = new Gson().fromJson(resultData, StudyOfflineClassBean.class);
                            if (basebean == null || basebean.getCode() != 0) {
                                ToastHelper.showTipToast(basebean.getMsg());
                                return;
                            }
                            offlineClassData = basebean.getData();
                            if (offlineClassData != null) {

                                DialogSignln ls =
                                        new DialogSignln(offlineClassData, new DialogClickListener() {
                                            @Override
                                            public void click(int buttonIndex, Dialog dialog) {
                                                submitScheduleSign(classesNo, scanAction, scanKey);
                                            }
                                        });
                                // Shown through the activity's support fragment manager under the
                                // tag "qdcrd".
                                ls.show(mInstance.getSupportFragmentManager(), "qdcrd");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    private void submitScheduleSign(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        // ActionSwitchCallback keeps the three values so it can continue the chain with the same
        // payload.
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.sceneSignUrl).postEncrypted(map,
                new ActionSwitchCallback(MineFragment.this, classesNo, action, key));
    }

    /**
     * Package-private rather than private, so other classes in this package can call it. A success
     * shows the server message with range "1", whose confirm button broadcasts the sign-in event.
     */
    final void submitSignInTypeOne(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.sceneSignConfirmUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean basebean = new Gson().fromJson(resultData, BaseBean.class);
                            if (basebean == null || basebean.getCode() != 0) {
                                ToastHelper.showTipToast(basebean != null ? basebean.getMsg() : "请检查您的网络是否正常");
                            } else {
                                showSignInDialog(basebean.getMsg(), "1");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Submits the sign-in status. A success toasts and broadcasts CourseSignInEvent(true, 3); a
     * failed code shows the message in the dialog instead.
     */
    final void submitScanSignInResult(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.submitQrSignInStatusUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean basebean = new Gson().fromJson(resultData, BaseBean.class);
                            if (basebean == null || basebean.getCode() != 0) {
                                showSignInDialog(basebean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(basebean.getMsg());
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Needs cached user info to supply the student id; without it the method stops with a login
     * prompt toast and sends nothing.
     */
    final void submitCourseSignInWithStudent(String courseScheduleId) {
        final UserInfoBean info = CacheStore.getUserInfo();
        if (info == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        final String studentId = info.getStudentId();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("studentId", studentId);
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.signInCharityUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean basebean = new Gson().fromJson(resultData, BaseBean.class);
                            if (basebean == null || basebean.getCode() != 0) {
                                showSignInDialog(basebean.getMsg(),  "0");
                                return;
                            }
                            ToastHelper.showTipToast(basebean.getMsg());
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Same flow as submitCourseSignInWithStudent, with the book club activity id in place of the
     * schedule id.
     */
    final void submitBookClubSignIn(String bookClubActivityId) {
        final UserInfoBean info = CacheStore.getUserInfo();
        if (info == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        final String studentId = info.getStudentId();

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubActivityId", bookClubActivityId);
        map.put("studentId", studentId);
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.signInBookActivityUrl).postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String resultData) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BaseBean basebean = new Gson().fromJson(resultData, BaseBean.class);
                            if (basebean == null || basebean.getCode() != 0) {
                                showSignInDialog(basebean.getMsg(),"0");
                                return;
                            }
                            ToastHelper.showTipToast(basebean.getMsg());
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    private void onCheckInClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("misMine", "true");
        RouteNavigator.navigate(mInstance, "0", "/activity/checkinac", bundle, "0");
    }

    /**
     * Opens the same check-in page with the same arguments as onCheckInClick.
     */
    private void onCheckInTaskClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("misMine", "true");

        RouteNavigator.navigate(mInstance, "0", "/activity/checkinac", bundle, "0");
    }

    private void onFamilyEvaluationClick(View view){
        if (ActivityStack.isRapidClick()){return;}
        if (!CommonUtils.checkLogin(mInstance)){
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/famevaluation", "0");
    }

    private void onBlessingPointClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Same destination as onBlessingScholarshipClick, behind the same family check.
        if (!checkFamilyCreated(true)){return;}
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/scholarship", "1");
    }

    private void onFamilyCouponClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/familycoupon","1");
    }

    /**
     * userInfo must be set, since only the login check runs before it is dereferenced. The teacher
     * flag is read again from the cache.
     */
    private void onNameClick(View view) {
        //已实名进入个人主页，未实名进入实名认证
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)){
            return;
        }

        String path = "";
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(userInfo.getIsAuth()) &&TextUtils.equals("1",userInfo.getIsAuth())){
            if (TextUtils.equals("0", CacheStore.getUserInfo().getIsTeacher())) {
                bundle.putString("id", CacheStore.getUserInfo().getUserId());
                path = "/activity/perhomepage";
            } else {
                bundle.putString("id", CacheStore.getUserInfo().getUserId());
                bundle.putString("misMine", "true");
                path = "/activity/expertshome";
            }
        }else {
            path = "/activity/certifwriteinfo";
        }

        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
    }

    @Override
    public void onClick(View view) {

        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The phone row is the only one that works without login; every other id needs checkLogin
        // to pass.
        if (view.getId() != R.id.rl_mine_bottom_kefu_phone){
            if (!CommonUtils.checkLogin(mInstance)){
                return;
            }
        }

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.image_mine_user_head:
            case R.id.rl_mine_bottom_set:
                //设置
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/setac","0");
                break;
            case R.id.ll_main_fans:
                //粉丝
                bundle.putString("type", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/mineattent", bundle, "1");
                break;
            case R.id.ll_main_integral:
                //跳转到学点记录
                bundle.putString("misMine", "true");
                RouteNavigator.navigate(mInstance, "0", "/activity/checkinac", bundle, "0");
                break;
            case R.id.ll_main_question_follow:
                bundle.putString("type", "0");
                RouteNavigator.navigate(mInstance, "0", "/activity/mineattent", bundle, "1");
                break;
            case R.id.ll_main_release: {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                String path2 = "";
                if (TextUtils.equals("0", CacheStore.getUserInfo().getIsTeacher())) {
                    bundle.putString("id", CacheStore.getUserInfo().getUserId());
                    bundle.putInt("tabIndex",0);
                    path2 = "/activity/perhomepage";
                } else {
                    bundle.putString("id", CacheStore.getUserInfo().getUserId());
                    bundle.putString("misMine", "true");
                    bundle.putInt("tabIndex",0);
                    path2 = "/activity/expertshome";
                }
                RouteNavigator.navigate(mInstance, "0", path2, bundle, "0");
                break;
            }
            case R.id.mine_family_growup_llay:
                if (!checkFamilyCreated(true)) {
                    // Without a family the dialog from checkFamilyCreated is already showing, so
                    // the click ends here.
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/familymemberlistnew", "1");
                break;
            case R.id.rl_mine_bottom_kefu: {
                // A missing token clears the activity stack above the root and opens login once
                // the dialog is confirmed.
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", "登录信息丢失，请重新登录",
                            "确认", new DialogClickListener() {
                                @Override
                                public void click(int buttonIndex, Dialog dialog) {
                                    ActivityStack.getInstance().finishAboveRoot();
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/login","0");
                                }
                            });
                    return;
                }
                AgreementDialogManager manager = AgreementDialogManager.getInstance();
                manager.withActivity(mInstance);
                // Same pattern as the scan agreement: a false result defers to the listener, which
                // opens the same service page with the same settings.
                if (!manager.checkServiceAgreement(new IProtocolDialogListener() {
                    @Override
                    public void mOnClick(int buttonIndex) {
                        String url = OnlineServiceUrlBuilder.buildOnlineServiceUrl(mInstance);
                        Bundle webBundle = new Bundle();
                        webBundle.putString("title", getString(R.string.on_line_service_text));
                        webBundle.putString("url", url);
                        webBundle.putString("isNeedToken", "0");
                        webBundle.putString("isShowShareBtn", "0");
                        webBundle.putString("isGoBackDialog", "0");
                        webBundle.putString("sourceAc", "0");
                        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", webBundle, "0");
                    }
                })) {
                    return;
                }

                String url = OnlineServiceUrlBuilder.buildOnlineServiceUrl(mInstance);
                bundle.putString("title", getString(R.string.on_line_service_text));
                bundle.putString("url", url);
                bundle.putString("isNeedToken", "0");
                bundle.putString("isShowShareBtn", "0");
                bundle.putString("isGoBackDialog", "0");
                bundle.putString("sourceAc", "0");
                RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "0");
                break;
            }
            case R.id.rl_mine_bottom_kefu_phone:
                DialogUtils.showDialog(mInstance, "", getString(R.string.whether_to_call_customer_service), "", "", new DialogClickListener() {
                    @Override
                    public void click(int buttonIndex, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        if (buttonIndex ==1){
                            callCustomerServiceNow();
                        }
                    }
                });
                break;
            case R.id.rl_mine_bottom_referrer:
                if (userInfo == null) {
                    return;
                }
                //邀请码
                if (TextUtils.isEmpty(userInfo.getReferrerInviteCode())) {
                    openInviteCode();
                    break;
                }
                bundle.putString("inviteCode", userInfo.getReferrerInviteCode());
                bundle.putString("sourceTag", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                break;
            case R.id.rl_mine_bottom_scan: {
                AgreementDialogManager manager1 = AgreementDialogManager.getInstance();
                manager1.withActivity(mInstance);
                if (!manager1.checkScanAgreement(new IProtocolDialogListener() {
                    @Override
                    public void mOnClick(int buttonIndex) {
                        requestCameraAndScan();
                    }
                })) {
                    return;
                }
                requestCameraAndScan();
                break;
            }
            case R.id.rl_mine_bottom_wxbinding:
                //微信绑定
                if (userInfo != null && TextUtils.equals("1", userInfo.getIsBind())) {
                    //已绑定时进入解绑
                    bundle.putString("isBindingWx", "2");
                } else {
                    bundle.putString("isBindingWx", "1");
                }
                bundle.putString("sourceTag", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/wxbinding", bundle, "0");
                break;
            case R.id.rl_mine_family_middle_vip:
                Toast.makeText(mInstance,"qwe",Toast.LENGTH_SHORT).show();
                break;
            case R.id.sign_linear:
                // The label decides the mode: the task label sends "1" and any other text sends
                // "0".
                if(mineView.signTex.getText().equals("做任务")){
                    bundle.putString("isNeedSignIn","1");
                }else {
                    bundle.putString("isNeedSignIn","0");
                }
                RouteNavigator.navigate(mInstance, "0", "/activity/checkinac", bundle, "0");
                break;
            case R.id.tv_mine_apply_for:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/applyfor", "0");
                break;
            case R.id.tv_mine_certificate:
                //证书
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/mycertificate", "0");
                break;
            case R.id.tv_mine_collect:
                //我的收藏
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/minecollect","0");
                break;
            case R.id.tv_mine_consult:
                //我的咨询
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/ExpertConsult","0");
                break;
            case R.id.tv_mine_create_family:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/createsmallfamilyac","0");
                break;
            case R.id.tv_mine_evaluation:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/evalsys","0");
                break;
            case R.id.tv_mine_evaluation_new:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/yibobaodianhomeactivity", "0");
                break;
            case R.id.tv_mine_family_retry:
                reloadFamilyInfo();
                break;
            case R.id.tv_mine_grow_up_plan: {
                // The same family check as checkFamilyCreated, but it uses only the cached flag
                // and ignores familyShown.
                if (!TextUtils.equals("1",userInfo.getIsHaveFamily())){
                    DialogUtils.showDialog(mInstance,"", getString(R.string.no_family_has_been_created),"",
                            getString(R.string.immediately_create),new DialogClickListener() {
                                @Override
                                public void click(int buttonIndex, Dialog dialog) {
                                    if (ActivityStack.isRapidClick()) {
                                        return;
                                    }
                                    if (buttonIndex == 1) {
                                        openCreateFamilyIfLoggedIn();
                                    }
                                }
                            });
                    return;
                }
                String url = "https://ai.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000) + "&type=evaluationPage";
                bundle.putString("url", url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId()));
                bundle.putString("isNeedToken", "1");
                bundle.putString("isShowShareBtn", "0");
                bundle.putString("isGoBackDialog", "0");
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
                break;
            }
            case R.id.tv_mine_habit_plan:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/mineplan","1");
                break;
            case R.id.tv_mine_member_center:
                //会员中心
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/membersilverac","0");
                break;
            case R.id.tv_mine_service_badge:
                //我的勋章
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/mymedalac", "0");
                break;
            case R.id.tv_mine_service_discount:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/discountac","0");
                break;
            case R.id.tv_mine_service_growth:
                //我的成长
                bundle.putString("title", getResources().getString(R.string.mine_growth));
                // The access token and invite code go straight into the page query string.
                bundle.putString("url", "https://book.app.example/sharepage/growUp.html?token=" + CacheStore.getAccessToken() +
                        "&inviteCode=" + userInfo.getInviteCode());
                bundle.putString("sourceAc", "3");
                RouteNavigator.navigate(mInstance, "0", "/activity/notitlebarwv", bundle, "0");
                break;
            case R.id.tv_mine_service_order:
                //我的订单
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist","0");
                break;
            case R.id.tv_mine_service_question:
                //常见问题
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/commonprob","0");
                break;
            case R.id.tv_mine_service_share:
                //邀请朋友
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitefriends", "0");
                break;
            case R.id.tv_mine_service_shop_mall:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/msmallac","0");
                break;
            case R.id.tv_mine_service_wallet:
                //我的钱包
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/accbalance","0");
                break;
            case R.id.tv_mine_special_events:
                RouteNavigator.navigateSimple(mInstance,  "0", "/activity/minespecial","0");
                break;
            case R.id.tv_mine_study_assets:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/minecourse","0");
                break;
            case R.id.tv_mine_study_card_bag:
                //学习卡包
                openStudyCardBag();
                break;
            case R.id.tv_mine_study_follow:
                RouteNavigator.navigateSimple(mInstance,  "0", "/activity/mineattent","0");
                break;
            case R.id.tv_mine_study_study:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/mystudiesnew", "0");
                break;
            case R.id.tv_mine_study_task:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/minehomework", "0");
                break;
            case R.id.tv_mine_study_tiwen:
                //我的提问
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/minequestion","0");
                break;
            default:
                break;
        }
    }

    private void callCustomerServiceNow() {
        dialCustomerService();
    }

    /**
     * Reads a dictionary flag and saves it as the plan state in AccountController before opening
     * the card bag. Value 1 saves "1", any other number or an empty reply saves "0". A network
     * failure or a non-numeric value opens nothing.
     */
    private void openStudyCardBag() {
        LoadingUtils.show(mInstance);

        HashMap<String,Object> map = new HashMap<>();
        String[] params = new String[]{"@1"};
        String[] pm = new String[]{"is_show_outstand_family"};

        String url = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, params, pm).toString();

        ApiRequest.newInstance(mInstance).setUrl(url)
                .getEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DictionBean basebean = new Gson().fromJson(resultData, DictionBean.class);
                                    if(basebean != null && basebean.getData() != null && basebean.getData().size()!=0
                                            && (basebean.getCode() == 200 || basebean.getCode() == 0)){
                                        String dictValue = basebean.getData().get(0).getDictValue();
                                        if(Integer.parseInt(dictValue) == 1){
                                            AccountController.getInstance().setPlanState("1");
                                        }else {
                                            AccountController.getInstance().setPlanState("0");
                                        }
                                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/minecardbag", "0");
                                    } else {
                                        AccountController.getInstance().setPlanState("0");
                                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/minecardbag", "0");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAdded guards against dismissing a dialog that was never attached; the field is then
        // cleared.
        if (wxDelDialog != null && wxDelDialog.isAdded()) {
            wxDelDialog.dismissAllowingStateLoss();
            wxDelDialog = null;
        }
    }

    /**
     * 监听创建家庭事件，需要时滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // The flag is reset after scrolling so the same event object does not scroll again if it
        // is delivered a second time.
        if (event != null && event.isUpData()) {
            //滚动顶部
            mineView.scrollView.fullScroll(View.FOCUS_UP);
            event.setUpData(false);
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Logout shows the login prompt in the note banner, whatever its state was.
        if (event instanceof LogoutEvent) {
            mineView.noteLayout.setVisibility(View.VISIBLE);
            mineView.noteImage.setImageResource(R.mipmap.main_not_login);
            mineView.titleText.setText(getString(R.string.you_are_not_logged_in) + "，"+
                    getString(R.string.log_on_for_more_professional_courses));
            mineView.subText.setText(getString(R.string.log_on_for_more_professional_courses));
            mineView.menuText.setText(getString(R.string.to_log_in));
        } else if (event instanceof WxRelEvent) {
            if (userInfo == null) {
                userInfo = CacheStore.getUserInfo();
            }
            // Unbinding is saved to the cached user so that refreshLoginUi and the binding click
            // both see it as unbound.
            userInfo.setIsBind("0");
            CacheStore.saveUserInfoBean(userInfo);
            //解绑操作
            if (wxBindingView != null) {
                wxBindingView.setText("未绑定");
                wxBindingView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            }
        } else if (event instanceof CreateFamilySuccessEvent) {
            // After a family is created, user info is reloaded with the force flag and the plan
            // tabs are rebuilt from the current familyList.
            loadDoctorEntrance(false, true);
            showGrowUpPlans();
            mineView.noLoginFamilyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only runs when the host is StudentMainActivity. In that case login views, the banner,
        // the consult count, the rights banner, the doctor entry and the stats are refreshed in
        // that order.
        if(mInstance instanceof StudentMainActivity) {
            refreshLoginUi();
            refreshNoteBanner();
            //待咨询
            fetchConsultingTotal();

            loadMemberRights("2");
            //获取益博士状态
            if (!TextUtils.isEmpty(CacheStore.getAccessToken())){
                loadDoctorEntrance(true, false);
            } else {
                mineView.DoctorImage.setVisibility(View.GONE);
                mineView.gpRightMenu.setVisibility(View.GONE);
            }
            // Logged out, the stats show zeros without any request.
            if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                minePresenter.getMinePersonal();
            } else {
                showPersonalStats(null);
            }
        }
    }

    @Override
    public void rspMinePersonal(MineFrgBean bean) {
        LoadingUtils.dismiss();
        // Only code 0 with data updates the stats; anything else keeps the values already shown.
        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            showPersonalStats(bean.getData());
        }
    }

    /**
     * The error is only logged; the stats on screen stay as they were.
     */
    @Override
    public void rspMinePersonalError(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        Logger2.error("MineFragent", msg);
    }

    /**
     * 加载可用权益列表
     */
    private void loadMemberRights(String rangeType) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("useRange", rangeType);
        map.put("params", HttpUtils.buildPageParams(1, 15));
        ApiRequest.newInstance(mInstance).setUrl(ApiUrls.findStudentMemberRightsUrl)
                .postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String error) {
                        LoadingUtils.dismiss();
                        ToastHelper.showTipToast(error);
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        LoadingUtils.dismiss();
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FindStudentMemberRightsBean bean = new Gson()
                                            .fromJson(resultData, FindStudentMemberRightsBean.class);
                                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                                        // For the banner range a failed or empty reply turns the
                                        // member bar off; for the dialog ranges nothing is shown.
                                        if ("2".equals(rangeType)) {
                                            hideFamilyLinearLayout(false);
                                            mineView.setMemberActivated(false, "", "", "");
                                        }
                                        return;
                                    }
                                    String rightsTip = "个人权益";
                                    if ("1".equals(rangeType)) {
                                        rightsTip = "全家权益";
                                    }
                                    if ("2".equals(rangeType)){
                                        if (bean.getData().getRows().size() == 0){
                                            hideFamilyLinearLayout(false);
                                            mineView.setMemberActivated(false, "", "","");
                                            return;
                                        }
                                        hideFamilyLinearLayout(true);
                                        FindStudentMemberRightsBean.DataBean.RowsBean bean1 = bean.getData().getRows().get(0);
                                        // The first row supplies the short name, end date and type
                                        // shown on the member bar.
                                        mineView.setMemberActivated(true,bean1.getRightsShortName(),bean1.getValidEndTime(),bean1.getRightType());
                                        bannerItems.clear();
                                        for (FindStudentMemberRightsBean.DataBean.RowsBean row: bean.getData().getRows()){
                                            // Rows valid without end keep that text as it is;
                                            // other rows get their end date followed by the expiry
                                            // suffix.
                                            bannerItems.add(new NoticeBean.ListBean(row.getId(),row.getRightsName(),row.getValidEndTime().equals("长期有效")?row.getValidEndTime():(row.getValidEndTime()) + " 到期"));
                                        }
                                        AutoTextAdapter introTextAdpater = new AutoTextAdapter(mInstance, bannerItems);
                                        mineView.banner.setAdapter(introTextAdpater);
                                        // A single right neither loops nor shows dots; with more
                                        // rights, looping, fresh dots and a page listener are set
                                        // up.
                                        if (bannerItems.size() == 1) {
                                            mineView.buttonTag.setVisibility(View.INVISIBLE);
                                            mineView.banner.isAutoLoop(false);
                                        } else {
                                            mineView.banner.isAutoLoop(true);
                                            mineView.buttonTag.setVisibility(View.VISIBLE);
                                            rebuildBannerIndicators();
                                            mineView.banner.addOnPageChangeListener(new OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset,
                                                                           int positionOffsetPixels) {
                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                    updateBannerIndicator(position);
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {
                                                }
                                            });
                                        }
                                        return;
                                    }
                                    if (bean.getData().getRows().size() == 0) {
                                        // An empty list for the dialog ranges only shows a toast
                                        // naming the rights kind.
                                        ToastHelper.showTipToast("用户还未获得" + rightsTip);
                                        return;
                                    }
                                    showMemberRights("我的"+rightsTip, bean.getData().getRows());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 显示查看权益的弹窗
     */
    private void showMemberRights(String title, List<FindStudentMemberRightsBean.DataBean.RowsBean> data) {
        // The dialog's click listener is empty, so buttons only close it, as handled inside
        // DialogUtils.
        DialogUtils.showRightsDialog(mInstance, title, data, R.mipmap.rai_external_bg_x, R.mipmap.dialog_close_icon,
                ContextCompat.getColor(mInstance, R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int buttonIndex, Dialog dialog) {

                    }
                });
    }

    @Override
    public void refresh() {
    }
}
