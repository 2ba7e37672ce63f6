package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.activity.student.DevicesListActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity
    implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {

  private List<String> tabTitles;
  private ViewPageAdapter pagerAdapter;
  private StudyOfflineClassBean.DataBean courseDetail;
  private RateDialog rateDialog;
  private String jumpContent;
  private String tipMessage;
  private String remoteUrl;
  private String streamPlanId;
  private StudyAiWriteOffLineClasFragment writeFragment;
  private StudyAiLearnFragment learnFragment;
  private StudyAiPractiseFragment practiseFragment;
  private LelinkServiceInfo selectedDevice;
  public StudyOfflineClassView classView;
  private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Initial speed label passed to RateDialog.
   */
  private String currentSpeed = "正常";
  private boolean shareEnabled2 = false;
  private boolean aiEnabled = false;
  private boolean canShare = false;
  private int tabIndex = 0;
  private String videoUrl = "";
  /**
   * Replaced wholesale by each device-list message.
   */
  private ArrayList<LelinkServiceInfo> deviceList = new ArrayList();
  boolean isCasting = false;
  private int castDuration = 0;
  public boolean autoPlay = false;

  protected void onPrepare() {}

  @Override
  public void onShare() {
    if (ActivityStack.isFastClick()) {
      return;
    }
    // 登录
    if (!CommonUtils.isLoggedIn(mInstance)) {
      return;
    }
    if (!canShare) {
      if (!TextUtils.isEmpty(tipMessage)) {
        ToastHelper.show(tipMessage);
      }
      return;
    }
    UserInfoBean m = CacheStore.getUserInfo();
    int shareMediaType = 2;
     String seniorShareImg;
    // With no cached user or an empty invite code, the link carries an empty inviteCode value.
    if (m != null && !TextUtils.isEmpty(m.getInviteCode())) {
      seniorShareImg = m.getInviteCode();
    } else {
      seniorShareImg = "";
    }
    // The personal portrait is preferred, and the head portrait is used when it is empty.
    String str = courseDetail.getPersonalPortrait();
    if (TextUtils.isEmpty(str)) {
      str = courseDetail.getHeadPortrait();
    }
    String shareUrl = "https://share.example/sharepage/page5.html"
        + "?id=" + courseDetail.getCourseScheduleId()
        + "&inviteCode=" + seniorShareImg
        + "&jumpContent=" + jumpContent;
    ShareDialog shareDialog = new ShareDialog(shareMediaType);
    shareDialog.setShareInfo(courseDetail.getCourseName(), str,Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(),
        shareUrl, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(),
        "5"
    );
    // Course type "5" uses the bare course name. Any other type appends the schedule number after
    // a space.
    String title = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName()+" "+courseDetail.getScheduleNum();
    String rightsName = resolveRightsName();
    String companyCoverImgUrl = courseDetail.getDetailCoverImg();
    String tags = courseDetail.getTotalStudentNums();
    // Rights text goes on the poster only when a rights id exists.
    String pointsText = TextUtils.isEmpty(resolveRightsId()) ? "" : rightsName;
    shareDialog.setPosterInfo(title, companyCoverImgUrl, tags, pointsText, null);
    // The short link arrives asynchronously after the dialog is already shown. On error the dialog
    // keeps whatever link it already has.
    HttpUtils.getShortLink(mInstance,
        courseDetail.getCourseId(),
        courseDetail.getCourseScheduleId(),
        shareUrl, new HttpUtils.OnShortLinkCallback() {
          @Override public void onSuccess(String str) {
            shareDialog.setShortLink(str);
          }
          @Override public void onError(String str) {

          }
        });
    shareDialog.show(getSupportFragmentManager(), "share");
    shareDialog.setOnCircleListener(new OnViewListener() {
      @Override public void onViewClickListenter(View view) {
        shareDialog.dismiss();
        StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
        listBean.setCourseName(courseDetail.getCourseName());
        listBean.setCourseId(courseDetail.getCourseId());
        listBean.setIsVip(courseDetail.getIsVipCourse());
        listBean.setScheduleNum(courseDetail.getScheduleNum());
        // The circle post is always tagged with course type "1", whatever this course's type is.
        listBean.setCourseType("1");
        listBean.setListCoverImg(courseDetail.getListCoverImg());
        listBean.setStudentNums(courseDetail.getTotalStudentNums());
        listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",listBean);
        RouteNavigator.navigate(mInstance,"0", "/activity/sendcircle",bundle,"0");
      }
    });
  }

  @Override
  public void onReport() {}

  @Override
  public void onSpeed() {
    rateDialog = new RateDialog(this, currentSpeed);
    rateDialog.show(getSupportFragmentManager(), "rate");
  }

  @Override
  public void onStartFullScreenPlay() {
    // autoPlay really tracks full-screen mode. It is set here and cleared in onStopFullScreenPlay,
    // and scheduleDelayedRefresh skips pager relayout while it is true.
    autoPlay = true;
    classView.relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT));
    baseView.statuView.setVisibility(View.GONE);
    classView.bottomLayout.setVisibility(View.GONE);
    classView.lineView.setVisibility(View.GONE);
    classView.videoView.setHideSpeedAndFixedTime();
    classView.videoView.setCourseData(false, false, null);
    classView.videoView.mFullScreenPlayer.mVodMoreView.setShareListener(new VodMoreView.shareListener() {
      @Override public void share(int type) {
        if (ActivityStack.isFastClick()) {
          return;
        }
        shareTo(type);
      }
    });
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (classView.videoView.mFullScreenPlayer.getWidth() > 0 &&
            classView.videoView.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
            classView.videoView.mFullScreenPlayer.getWidth();
            classView.videoView.mTXCloudVideoView.getHWVideoView().getWidth();
        }
      }
    }, 500L);
    // The comment icon is hidden first, then shown only when AI is enabled.
    classView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.GONE);
    if (aiEnabled) {
      classView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void pauseVideo() {

  }

  @Override
  public void playStart() {
    // While casting, local playback is paused as soon as it starts, so the window player does not
    // play alongside the cast.
    if (isCasting) {
      if (classView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
        classView.videoView.onPause();
      }
    }
    classView.imageView.setVisibility(View.GONE);
    // The screen stays on from the first frame until playStop clears the same flag.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Both AI fragments get aiLearnOutWord whenever the activity stops.
    if (learnFragment != null) {
      learnFragment.aiLearnOutWord();
    }
    if (practiseFragment != null) {
      practiseFragment.aiLearnOutWord();
    }
  }

  @Override public void onAudioPlayer() {

  }

  @Override
  public void reStart() {

  }

  @Override
  public void onStopFullScreenPlay() {
    autoPlay = false;
    // Restores the inline player height and the bottom layout, then re-applies the per-tab AI
    // state.
    int width = ScreenUtils2.getScreenWidth(mInstance);
    // Integer math runs left to right, so the multiply happens before the divide and keeps
    // precision. For example, a width of 1080 gives 1080 * 212 = 228960, and 228960 / 377 = 607
    // px.
    int height = width * 212/377;
    classView.relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    baseView.statuView.setVisibility(View.VISIBLE);
    updateBottomLayoutVisibility();
    updateAiFragments();
  }

  @Override
  public void onStartFloatWindowPlay() {

  }

  @Override
  public void onFixedTime() {
  }

  @Override
  public void playStop() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void pausePlayer() {
    classView.videoView.onPause();
  }

  @Override
  public void onsuspeComment() {
    showCommentDialog(1);
  }

  @Override
  public void onsuspension() {
    // The switch to the floating window happens only when checkFloatPermission() returns false.
    if (!checkFloatPermission()) {
      switchToFloatMode();
    }
  }

  public void scheduleDelayedRefresh() {
    if (autoPlay) {
      return;
    }
    // Relayout runs on the UI thread after 120 ms.
    AndroidUtilities.runOnUIThread(() -> adjustViewPagerLayout(), 120);
  }

  @Override
  public void refresh() {
    getData();
  }

  /**
   * Any RuntimeException from the permission check ends the call silently.
   */
  public void requestCalendarPermission(int i) {
    int permission;
    // 获取日历写入权限
    try {
      permission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_CALENDAR);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return;
    }
    if (permission != PackageManager.PERMISSION_GRANTED) {
      CalendarPermissionUtil.requestPermission(this,i);
    } else {
      // Permission is granted but no calendar account exists. Choosing type 1 in the dialog adds
      // the reminder and clears the stored flag.
      if (!CalendarUtils.hasCalendarAccount(this)) {
        CalendarPermissionUtil.showCalendarDialog(this, new CalendarClickListener() {
          @Override public void click(int type) {
            if (type == 1) {
              addCalendarReminder();
              if (!TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_CALENDAR))) {
                CacheStore.remove(Manifest.permission.WRITE_CALENDAR);
              }
            }
          }
        });
        return;
      }
      // The stored "1" under the permission name marks that this path has run before. The first
      // call only sets it, and later calls show the tip.
      String s = CacheStore.getString(Manifest.permission.WRITE_CALENDAR);
      if (TextUtils.isEmpty(s)) {
        CacheStore.putString(Manifest.permission.WRITE_CALENDAR,"1");
      } else {
        CalendarPermissionUtil.showCalendarTip(this);
      }
    }
  }

  public void shareTo(int type) {
    // Does nothing unless shareEnabled2 is set. The fast-click and canShare checks then run in the
    // same order as in onShare.
    if (!shareEnabled2) {
      return;
    }
    if (ActivityStack.isFastClick()) {
      return;
    }
    if (!canShare) {
      if (!TextUtils.isEmpty(tipMessage)) {
        ToastHelper.show(tipMessage);
      }
      return;
    }
    UserInfoBean m = CacheStore.getUserInfo();
    String seniorShareImg;
    if (m != null && !TextUtils.isEmpty(m.getInviteCode())) {
      seniorShareImg = m.getInviteCode();
    } else {
      seniorShareImg = "";
    }
    String str = courseDetail.getPersonalPortrait();
    if (TextUtils.isEmpty(str)) {
      str = courseDetail.getHeadPortrait();
    }
    String shareUrl = "https://share.example/sharepage/page5.html"
        + "?id=" + courseDetail.getCourseScheduleId()
        + "&inviteCode=" + seniorShareImg
        + "&jumpContent=" + jumpContent;
    // This dialog is never shown. It is built only so shareToPlatform can send the prepared
    // content.
    ShareDialog shareDialog = new ShareDialog(1);
    shareDialog.setShareInfo(courseDetail.getCourseName(), str,Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(),
        shareUrl, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(),
        "5"
    );
    String title = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName()+" "+courseDetail.getScheduleNum();
    String rightsName = resolveRightsName();
    String companyCoverImgUrl = courseDetail.getDetailCoverImg();
    String tags = courseDetail.getTotalStudentNums();
    String pointsText = TextUtils.isEmpty(resolveRightsId()) ? "" : rightsName;
    shareDialog.setPosterInfo(title, companyCoverImgUrl, tags, pointsText, null);

    // Type codes: 1 is WeChat, 2 is WeChat Moments, 3 is the circle post page, 4 is QQ and 5 is
    // QZone. Any other value does nothing.
    if (type == 1) {
      shareDialog.shareToPlatform(Wechat.NAME);
    }
    if (type == 2) {
      shareDialog.shareToPlatform(WechatMoments.NAME);
    }
    if (type == 3) {
      StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
      listBean.setCourseName(courseDetail.getCourseName());
      listBean.setCourseId(courseDetail.getCourseId());
      listBean.setIsVip(courseDetail.getIsVipCourse());
      listBean.setScheduleNum(courseDetail.getScheduleNum());
      listBean.setCourseType("1");
      listBean.setListCoverImg(courseDetail.getListCoverImg());
      listBean.setStudentNums(courseDetail.getTotalStudentNums());
      listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", listBean);
      RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle",bundle, "0");
    }
    if (type == 4) {
      shareDialog.shareToPlatform(QQ.NAME);
    }
    if (type == 5) {
      shareDialog.shareToPlatform(QZone.NAME);
    }
  }

  public void updateAiFragments() {
    if (tabTitles != null) {
      // tabIndex must be a valid index into tabTitles, or get() throws. Tabs are matched by their
      // localized resource titles, so the titles must come from these same string resources.
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_write))) {
        updateBuyLayout(false);
        updateBottomViewsByState(true, true, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_learn))) {
        updateBuyLayout(false);
        updateBottomViewsByState(false, false, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_practise))) {
        updateBuyLayout(false);
        updateBottomViewsByState(false, false, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_offline_students_share))) {
        updateBuyLayout(false);
        updateBottomViewsByState(true, false, true);
      }
    }
    // Every existing AI fragment receives the current aiEnabled flag, whichever tab is selected.
    if (writeFragment != null) {
      writeFragment.setAiEnabled(aiEnabled);
    }
    if (learnFragment != null) {
      learnFragment.upData(aiEnabled, null);
    }
    if (practiseFragment != null) {
      practiseFragment.upData(aiEnabled, null);
    }
  }

  public void updateHandText(boolean state) {
    // true means the homework deadline has passed.
    if (state) {
      classView.handText.setText("已过作业提交时间");
    } else {
      classView.handText.setText(getString(R.string.study_class_homework_hand_ai_write));
    }
  }

  public void setRemoteUrl(String url) {
    remoteUrl = url;
  }

  public void refreshCurrentTab() {
    selectTab(tabIndex);
  }

  // Handles screen-cast events: device list, messages, connection and progress.
  private static class CastHandler extends Handler {
    private WeakReference<StudyOfflineClassActivity> activityRef;

    CastHandler(StudyOfflineClassActivity activity) {
      this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      StudyOfflineClassActivity activity = null;
      if (this.activityRef != null) {
        activity = (StudyOfflineClassActivity) this.activityRef.get();
      }

      if (activity == null) {
        return;
      }

      switch(msg.what) {
        case 100:
          try {
            if (msg.obj != null) {
              // A non-empty result stops device browsing and opens the device picker with request
              // code 100. An empty list keeps the search row hidden and shows the back image
              // again. Any exception here, such as a wrong type in obj, is swallowed.
              ArrayList<LelinkServiceInfo> mDeviceList = (ArrayList) msg.obj;
              activity.deviceList = mDeviceList;
              if (mDeviceList.size() > 0) {
                LelinkSourceSDK.getInstance().stopBrowse();
                activity.classView.backImage.setVisibility(View.GONE);
                activity.classView.TvBuyLayout.setVisibility(View.GONE);
                activity.classView.searchDeviceLl.setVisibility(View.GONE);

                Intent it = new Intent(activity,DevicesListActivity.class);
                it.putParcelableArrayListExtra("devices",mDeviceList);
                activity.startActivityForResult(it, 100);
              } else {
                activity.classView.backImage.setVisibility(View.VISIBLE);
                activity.classView.TvBuyText.setVisibility(View.VISIBLE);
                activity.classView.searchDeviceLl.setVisibility(View.GONE);
              }
            }
          }
          catch (Exception exception) {
            // ignored
          }
          break;
        case 101:
          if (msg.obj != null) {
            ToastHelper.show(msg.obj.toString());
          }
          break;
        case 102:
          try {
            if (msg.obj != null) {
              // For 102, obj must be a LelinkServiceInfo. The connected device is remembered in
              // selectedDevice.
              LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
              ToastHelper.show(info.getName() + "连接成功");
              activity.selectedDevice = info;
            }
          } catch (Exception e) {
            // ignored
          }
          break;
        case 103:
          // For 103, arg1 is passed as the current position and arg2 as the total. Only arg2 is
          // kept, as castDuration.
          activity.castDuration = msg.arg2;
          activity.classView.cast2TvIngView.setProgressTime(msg.arg1, msg.arg2);
          activity.classView.cast2TvIngView.setSeekBarProgress(msg.arg1, msg.arg2);
          break;
        default:
      }
      super.handleMessage(msg);
    }
  }

  private class HomeKeyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        String reason = intent.getStringExtra("reason");
        // Only the "homekey" reason is handled. Other reasons, or a missing reason, are ignored.
        if (reason == null) {
          return;
        }
        if (reason.equals("homekey")) { // 短按Home键
          if (ActivityStack.isFastClick()) {
            return;
          }
          // No floating window without a video URL or while the player is paused.
          if (TextUtils.isEmpty(videoUrl)) {
            return;
          }
          if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            return;
          }
          if (!checkFloatPermission()) {
            switchToFloatMode();
          }
        }
      }
    }
  }
}
