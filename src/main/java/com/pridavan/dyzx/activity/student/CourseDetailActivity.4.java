package com.pridavan.dyzx.activity.student;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Course detail screen, opened through the "/activity/coursedetail" route. It also receives player
 * callbacks and the answers from the rate and fixed-time dialogs.
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    private String scheduleId;
    private String chapterId;
    private String courseType;
    private String jumpContent;
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    private StudyClassBean.DataBean courseData;
    private StudyDirectoryFragment directoryFragment;
    private boolean hasCachedAccount;
    private ImageView castIcon;
    private List<String> catalogueCourseList = new ArrayList<>();
    private String collectState;
    private boolean canShare = false;
    private String disabledTips;
    private Runnable pendingRunnable2;
    private boolean overlayPermissionRequested;
    /**
     * restoreCastState replaces this list with the one cached in AccountController, so it can
     * change after a restore.
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
    public static int castVolume;
    // 投屏设备列表
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    boolean isCasting = false;
    private String normalStatus = "正常";
    // 投屏设备
    private LelinkServiceInfo castDevice;
    private ShareDialog shareDialog;
    private RateDialog rateDialog;
    private FixedTimeDialog fixedTimeDialog;
    /**
     * Used as the chapterIndex in the share link when no directory entry is selected, so a shared
     * link always carries a value.
     */
    private String chapterIndex = "1";
    private ProfessionalCoursePresenter coursePresenter;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    public StudyClassDetailView detailView;
    public boolean isFullScreen = false;

    /**
     * Asks the server whether a card can pay for this course, then either enrolls at once, shows a
     * card-bag prompt, or opens payment confirmation. rightsStatus is read once, before the
     * request, so both callbacks work with the same value.
     */
    private void checkPreOrder(StudyClassBean.DataBean courseBean, String sourceTag) {
        int rightsStatus = getRightsStatus(courseBean);
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", courseBean.getCourseId());
        map.put("isTraining", courseBean.getIsTraining());
        map.put("isSupportPreOrder", courseBean.getIsSupportPreOrder());
        map.put("isIndPreOrder", courseBean.getIsIndPreOrder());
        coursePresenter.checkCnRsdCd(map, new IMemberCheckCnRsdCdView() {
            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean bean) {
                LoadingUtils.hideLoading();
                // Code 2999 ends the session: user info is cleared, every activity above the root
                // is finished, and login is opened.
                if (bean != null && bean.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(mInstance, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    mInstance.startActivity(intent);
                } else {
                    int cnRsdCdCode = 0;
                    String cardDetailId = "";
                    // Card data is taken only from a code-0 reply whose isCnRsdCd is 1. Otherwise
                    // it stays 0 and "", which means no card.
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                        if (bean.getData().getIsCnRsdCd() == 1) {
                            cnRsdCdCode = bean.getData().getIsCnRsdCd();
                            cardDetailId = bean.getData().getCardDetailId();
                        }
                    }
                    // Flag 200121 only informs, with a single button. 200122 and 200123 offer to
                    // go and use a card from the card bag.
                    if (bean.getData().getFlag() == 200121) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", bean.getData().getMsg(), "我知道了", null);
                    } else if (bean.getData().getFlag() == 200122) {
                        DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用"
                                , new DialogClickListener() {
                                    @Override
                                    public void click(int comfig, Dialog dialog) {
                                        // Only the confirm button (comfig 1) navigates. Card type
                                        // 1 opens tab "1". Any other type opens tab "0", with the
                                        // sub tab taken from the rights type.
                                        if (comfig == 1) {
                                            Bundle bundle = new Bundle();
                                            if (bean.getData().getCardType() == 1) {
                                                bundle.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String subTypeCode = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                                bundle.putString("defaultSelectedIndex", "0");
                                                bundle.putString("subDefaultSelectedIndex", subTypeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                        }
                                    }
                                });
                    } else if (bean.getData().getFlag() == 200123) {
                        DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用"
                                , new DialogClickListener() {
                                    @Override
                                    public void click(int comfig, Dialog dialog) {
                                        if (comfig == 1) {
                                            Bundle bundle = new Bundle();
                                            if (bean.getData().getCardType() == 1) {
                                                bundle.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String subTypeCode = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                                bundle.putString("defaultSelectedIndex", "0");
                                                bundle.putString("subDefaultSelectedIndex", subTypeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                        }
                                    }
                                });
                    } else {
                        // Together the two checks mean: go to payment when a card applies
                        // (cnRsdCdCode 1) or when rightsStatus is neither 1 nor 2. For example, no
                        // card with rightsStatus 2 enrolls directly, and no card with rightsStatus
                        // 0 goes to payment.
                        if (cnRsdCdCode == 1 || rightsStatus != 1) {
                            if (cnRsdCdCode == 1 || rightsStatus != 2) {
                                openPaymentConfirm(cnRsdCdCode, rightsStatus, cardDetailId, courseBean, sourceTag);
                                return;
                            }
                        }
                        confirmEnroll(0, -1, rightsStatus, null, null, null);
                    }
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String msg) {
                // A failed check still leads to payment confirmation, with no card and an empty
                // card id, so the buy flow is not blocked.
                LoadingUtils.hideLoading();
                Logger2.error("course_dev", "***************校验预购失败！*************");
                openPaymentConfirm(0, rightsStatus, "", courseBean, sourceTag);
            }
        });
    }

    /**
     * Plays the entry after the current chapterId. Nothing happens while the activity is finishing
     * or destroyed, or when the list is null or empty.
     */
    private void playNextDirectory() {
        if (isFinishing() || isDestroyed() || directoryList == null || directoryList.size() <= 0) {
            return;
        }
        // If chapterId is not in the list, this stays 0 and entry 1 is played. If the current
        // chapter is at index 2, entry 3 is played.
        int nextPosition = 0;
        for (int i = 0; i < directoryList.size(); i++) {
            if (directoryList.get(i).getId().equals(chapterId)) {
                nextPosition = i;
                break;
            }
        }
        // The index is passed on even when the current chapter is the last one. This method does
        // no bounds check.
        playChapter(nextPosition + 1, 1);
    }

    private void showShareDialog(int templateType) {
        // Stays an empty string when there is no user or no invite code, so the link has
        // "inviteCode=" with no value.
        String shareMyInviteCode = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
            shareMyInviteCode = userInfo.getInviteCode();
        }
        shareDialog = new ShareDialog(templateType);
        // When several entries are selected, the last one gives the index. When none is selected,
        // the previous chapterIndex is kept.
        if (directoryFragment != null && directoryFragment.getCrossData() != null) {
            for (StudyDirectoryBean.StudyDirectoryListBean data : directoryFragment.getCrossData()) {
                if (data != null && data.isSelect()) {
                    chapterIndex = data.getChapterIndex();
                    data.getChapterName();
                }
            }
        }
        String shareTitle = courseData.getCourseName();
        // 获取分享的url
        String url = courseData.getCourseShareLink();
        // 获取分享图标
        String image = courseData.getCourseCoverImg();
        String shareId = courseData.getCourseScheduleId();
        // Type "4" shares the detail cover, uses the course id in place of the schedule id, and
        // uses a fixed share page URL.
        if (TextUtils.equals("4", courseType)) {
            image = courseData.getDetailCoverImg();
            shareId = courseData.getCourseId();
            url = "https://share.example/sharepage/exclusivePageinfo.html";
        }
        // The QR image prefers the detail cover and falls back to the chosen share image.
        String shareImage = TextUtils.isEmpty(courseData.getDetailCoverImg()) ? image : courseData.getDetailCoverImg();
        if (courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0) {/**有授课教师时使用首位教师头像*/
            // Example link: with shareId S1, chapterId C2, chapterIndex 1 and no invite code, the
            // link is url?id=S1&chapterId=C2&chapterIndex=1&inviteCode=&jumpContent=…
            shareDialog.setCourseShareInfo(shareTitle, courseData.getBaseTeachers().get(0).getPersonalPortrait(),
                    courseData.getCourseDescribe(), url + "?id=" + shareId + "&chapterId=" + courseData.getChapterId()
                            + "&chapterIndex=" + chapterIndex + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent,
                    courseData.getCourseId(), courseData.getCourseScheduleId(), courseType);
        } else {
            shareDialog.setCourseShareInfo(shareTitle, image, courseData.getCourseDescribe(),
                    url + "?id=" + shareId + "&chapterId=" + courseData.getChapterId()
                            + "&chapterIndex=" + chapterIndex + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent,
                    courseData.getCourseId(), courseData.getCourseScheduleId(), courseType);
        }
        if (courseData.getIsSetUserLabelGroup() != null) {
            shareDialog.setIconMode(courseData.getIsSetUserLabelGroup());
        }
        shareDialog.setSpeedName(normalStatus);
        // Every type except "5" adds the schedule number to the QR caption.
        String qrCodeName = !TextUtils.equals(courseType, "5") ? (courseData.getCourseName() + " " + courseData.getScheduleNum()) : courseData.getCourseName();
        String shareName = getMemberRightsName();
        // No rights name is shown unless the member has a rights id.
        if (TextUtils.isEmpty(getMemberRightsId())) {
            shareName = "";
        }
        shareDialog.setQrCodeParams(qrCodeName, shareImage, courseData.getStudentCount(), shareName,
                courseData.getLabelList());
        // The short link is built without the chapter parameters, unlike the full share link.
        String paramJson = url + "?id=" + shareId
                + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent;
        HttpUtils.fetchCourseShortLink(mInstance, courseData.getCourseId(), shareId,
                paramJson, new HttpUtils.OnShortLinkCallback() {

                    @Override
                    public void onSuccess(String shortUrl) {
                        // The short link arrives after the dialog may already be showing. Errors
                        // are ignored, so the dialog keeps the tag it already had.
                        shareDialog.setShareTag(shortUrl);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
        shareDialog.show(getSupportFragmentManager(), "share");
        shareDialog.setViewListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {
                // Turns the course into a list item and opens the post-to-circle page with it.
                // Type "5" uses the list cover image and not the course cover.
                shareDialog.dismiss();
                List<String> labelList = courseData.getLabelList();
                // 封面
                String listCoverImg = courseData.getCourseCoverImg();
                if (TextUtils.equals("5", courseType)) {
                    listCoverImg = courseData.getListCoverImg();
                }
                StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
                listBean.setCourseName(courseData.getCourseName());
                listBean.setCourseId(courseData.getCourseId());
                listBean.setKnowledgeGraphNames(courseData.getLabelList());
                listBean.setCourseScheduleId(scheduleId);
                listBean.setIsVip(courseData.getIsVipCourse());
                listBean.setScheduleNum(courseData.getScheduleNum());
                listBean.setLabelName(new Gson().toJson(labelList));
                listBean.setCourseType(courseType);
                listBean.setListCoverImg(listCoverImg);
                listBean.setStudentNums(courseData.getStudentCount());
                listBean.setFirst_training_price(courseData.getFirstTrainingPrice());
                listBean.setChapterCounts(courseData.getScheduleChapter().getSumCount());
                // 跳转到发送圈子页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", listBean);
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
            }
        });
        shareDialog.setSpeedItemClickListener(new ShareDialog.onSpeedItemClick() {
            @Override
            public void onItemClick() {
                // The share dialog is closed first so that only one dialog is open when the next
                // one appears.
                shareDialog.dismiss();
                onSpeed();
            }
        });

        shareDialog.setFixedTimeItemClickListener(new ShareDialog.onFixedTimeItemClick() {
            @Override
            public void onItemClick() {
                shareDialog.dismiss();
                onFixedTime();
            }
        });
    }

    /**
     * Comes back to a cast session that is still running. Player views are released, and the
     * overlay-permission flag is reset so the permission can be requested again.
     */
    private void restoreCastState() {
        overlayPermissionRequested = false;
        PlayerViewManager.getInstance().releaseAll();
        if (hasCachedAccount) {
            castDevice = AccountController.getInstance().getmSelectInfo();
            catalogueCourseList = AccountController.getInstance().getCataloguesCourseList();
            directoryList = AccountController.getInstance().getStudyListBean();
            // The casting UI is shown only when both the device and the catalogue were cached.
            // Otherwise isCasting keeps its current value.
            if (castDevice != null && catalogueCourseList != null) {
                // 设置投屏中
                isCasting = true;
                detailView.cast2TvIngView.setVisibility(View.VISIBLE);
                // While casting, the back button on the cast panel and the buy bar are hidden.
                detailView.cast2TvIngView.castBack.setVisibility(View.GONE);
                detailView.TvBuyLayout.setVisibility(View.GONE);
                detailView.cast2TvIngView.setDeviceName(AccountController.getInstance().getDeviceName());
                castDevices = AccountController.getInstance().getmDeviceList();
            }
        }
    }

    /**
     * 分享监听
     */
    private void bindShareClick2() {
        detailView.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is handed to ViewClickInjector before any early return, so blocked and
                // repeated taps are still recorded.
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // When sharing is disabled, the reason is shown only if one is set. Either way
                // nothing else happens.
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastHelper.showTipToast(disabledTips);
                    }
                    return;
                }
                startDepositFlow();
            }
        });
    }

    private void updateCollectState(String isCollect, String collectNum) {
        collectState = isCollect;
        detailView.collectTopTv.setText(collectNum);
        // Only "1" counts as collected. Any other value, including null, shows the not-collected
        // icons.
        if (TextUtils.equals(isCollect, "1")) {
            // 1.已收藏
            detailView.collectTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_top_checked_icon,
                    0, 0, 0);
            // castIcon is optional, so only the top text is updated when it is absent.
            if (castIcon != null) {
                castIcon.setImageResource(R.mipmap.collect_bottom_checked_icon);
            }
        } else {
            detailView.collectTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_top_no_check_icon,
                    0, 0, 0);
            if (castIcon != null) {
                castIcon.setImageResource(R.mipmap.collect_bottom_no_check_icon);
            }
        }
    }

    private void ensureInitialized() {
        // Training visibility is not updated in full-screen mode.
        if (!isFullScreen) {
            updateTrainingVisibility();
        }
    }

    /**
     * 课程收藏请求
     */
    private void requestCollect() {
        if (courseData == null) {
            return;
        }
        HttpUtils.collectCourse(mInstance, scheduleId, courseData.getCourseId(), courseType, new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean classBean) {
                // A null reply, or a reply with no data, changes nothing. Otherwise the view, the
                // cached courseData and listeners through CollectEvent are all updated, so other
                // screens match.
                if (classBean != null && classBean.getData() != null) {
                    updateCollectState(classBean.getData().getIsCollect(), "" + classBean.getData().getCollectNum());
                    courseData.setIsCollect(classBean.getData().getIsCollect());
                    courseData.setSumCollectNum("" + classBean.getData().getCollectNum());
                    EventBus.getDefault().post(new CollectEvent(true, classBean.getData().getIsCollect(),
                            scheduleId, courseData.getCourseId(), "1"));
                }
            }
        });
    }

    /**
     * Skips repeated taps, and also stops here when the login check fails.
     */
    private void onCollectClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        requestCollect();
    }

    private void updateBuyLayout(boolean isLoading) {
        // The deposit price is shown as a minimum, for example ¥99起. The balance is shown without
        // a suffix.
        detailView.onlydepositPrice.setText("¥" + CommonUtils.formatCount(courseData.getMinDepositPrice()) + "起");
        detailView.endPayPrice.setText("¥" + CommonUtils.formatCount(courseData.getBalancePaymentAmount()));
        // Every buy panel is hidden first. When isLoading is false they all stay hidden.
        detailView.buyRightsLayout.setVisibility(View.GONE);
        detailView.buyLayout.setVisibility(View.GONE);
        detailView.remindText.setVisibility(View.GONE);
        if (isLoading) {
            detailView.buyRightsLayout.setVisibility(View.GONE);
            detailView.buyLayout.setVisibility(View.VISIBLE);
            // Only the first branch that matches applies. For example, a non-training course with
            // a deposit not yet paid and a rights id gets the deposit-plus-rights panel. Without a
            // rights id it falls through to the deposit-only branch.
            if (courseData != null && TextUtils.equals("0", courseData.getIsTraining())
                    && !TextUtils.isEmpty(getMemberRightsId())
                    && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("1", courseData.getPayStatus())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("2", courseData.getPayStatus())
                    && TextUtils.equals("0", courseData.getIsTraining())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.remindText.setVisibility(View.VISIBLE);
                detailView.remindText.setText("您已支付定金，请尽快补缴尾款");
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.GONE);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.VISIBLE);
            } else if (courseData != null && TextUtils.equals("0", courseData.getIsTraining())
                    && !TextUtils.isEmpty(getMemberRightsId())) {
                /** 课程权益卡 */
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("1", courseData.getPayStatus())
                    && TextUtils.equals("0", courseData.getIsTraining())) {
                /** 定金预约 */
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                detailView.onlyCoursePrice.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("2", courseData.getPayStatus())
                    && !TextUtils.isEmpty(getMemberRightsId())
                    && TextUtils.equals("1", courseData.getIsOwnRights())
                    && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.remindText.setVisibility(View.VISIBLE);
                detailView.remindText.setText("您已支付定金，请尽快补缴尾款");
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.GONE);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.VISIBLE);
            }
            // Applied after the chain, so a type "5" course with a rights id always ends up with
            // the rights-card panel, whatever branch matched before.
            if (TextUtils.equals("5", courseType) && !TextUtils.isEmpty(getMemberRightsId())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            }
        }
    }
}
