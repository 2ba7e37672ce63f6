package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.activity.student.DevicesListActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.CustomeMovebutton;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.Cast2TvIngView;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * @Description 线下课详情
 */
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener {

    /**
     * Turns a Home press during playback into floating mode. It only acts on
     * ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", and it returns early on a missing reason,
     * a rapid repeat, an empty videoUrl or a paused player.
     */
    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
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

    /**
     * Static cast state is shared by every instance of this screen. onLoading writes it from the
     * matching instance fields.
     */
    public static int castState;
    public static int castPosition;
    public static int castDuration2;
    public static int castIndex;
    public static String castVideoUrl = "";

    private List<String> titleList;
    private int castIndexValue;
    private HomeKeyReceiver homeKeyReceiver;
    private ViewPageAdapter pageAdapter;
    private StudyOfflineClassBean.DataBean dataBean;
    private StudyOfflineClassPresenter presenter;
    private int recordPosition;
    private RateDialog rateDialog;
    private String rateValue;
    private boolean aiEnabled2;
    private Broccoli broccoli;
    private CastHandler castHandler;
    private String jumpContent;
    private CountDownTimer countDownTimer;
    private UserInfoBean userInfo;
    private String shareTitle;
    private String scheduleOfflineId;
    public TextView commentTextView;
    public RelativeLayout commentLayout;
    public TextView msgCountText;
    private String shareUrl;
    public CourseAiPracticeDialog aiPracticeDialog;
    private RelativeLayout likeLayout;
    private String practiceId;
    private RelativeLayout shareLayout;
    private RelativeLayout collectLayout;
    private ImageView collectImage;
    private StudyOfflineIntroduceFragment introduceFragment;
    private StudyAiWriteOffLineClasFragment writeFragment;
    private StudyAiLearnFragment learnFragment;
    private StudyAiPractiseFragment practiseFragment;
    private StudyOfflineShareFragment shareFragment;
    private String courseId;
    private int playIndex;                //当前播放的视频在列表中的位置
    private LelinkServiceInfo selectedDevice;
    private boolean castPaused;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private CustomeMovebutton floatButton;
    private boolean isCastAvailable;
    private int castPositionValue;
    public StudyOfflineClassView classView;
    private int castDurationValue;

    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The default speed label shown before the user picks a rate.
     */
    private String currentSpeed = "正常";//记录视频当前播放速度字段
    private boolean shareEnabled2 = false;
    private boolean aiEnabled = false;
    private boolean canShare = false;
    private int currentTabIndex = 0;
    private int shareTabType = 0;
    private int tabIndex = 0;

    private String memberRightsId = null;
    private String memberRightsName = null;
    private String memberRightsPrice = null;
    private String memberRightsType = null;
    private List<String> propagateVideoList = new ArrayList<>();
    private String videoUrl = "";
    private String videoTitle = "";
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();
    private List<LelinkServiceInfo> devices = new ArrayList<>();
    /**
     * Stays true while a cast is shown. onStop and closeCast use it to restore the local UI once.
     */
    boolean isCasting = false;
    private boolean shareEnabled = true;
    public boolean sharePending = false;
    public String address = null;
    public double latitude = 0;
    public double latitude2 = 0;
    private String playProgress = "0";
    private int castDuration = 0;
    private int overlayRequestCode = 0x1002;
    private boolean depositPending = false;
    private boolean hideBottomPadding = false;
    private String[] excludedIds = null;
    private boolean aiWriting = false;
    public boolean autoPlay = false;

    IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> lelinkServiceInfos) {
            System.out.println("======搜索结果=======" + lelinkServiceInfos);
            // Replaces the devices list with the callback's list each time. deviceList, which is
            // handed to the device picker, is not touched.
            StudyOfflineClassActivity.this.devices = lelinkServiceInfos;
            // A resultCode of -1 is shown as an authorisation failure. The toast is posted through
            // castHandler so it runs on the handler's thread.
            if (resultCode == -1) {
                castHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShortMessage("授权失败");
                    }
                });
            }
        }
    };

    IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            // Message 102 carries the SDK result code in arg1 and the device in obj. It is dropped
            // if castHandler is not yet created.
            if (castHandler != null)
                castHandler.sendMessage(Message.obtain(null, 102, i, 0, lelinkServiceInfo));
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
            // info stays null for codes not listed here. Message 101 is still sent, with a null
            // obj.
            String info = null;
            if (i == 212000) {
                // 连接断开
                if (castHandler != null) {
                    // A device with an empty name is reported as a pin-code connection.
                    info = TextUtils.isEmpty(lelinkServiceInfo.getName()) ? "pin码连接断开" : lelinkServiceInfo.getName() + "连接断开";
                }
            } else if (i == 212010) {
                // 连接失败
                if (i1 == 212011) {
                    info = lelinkServiceInfo.getName() + "连接失败";
                } else if (i1 == 212012) {
                    info = lelinkServiceInfo.getName() + "等待确认";
                } else if (i1 == 212013) {
                    info = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (i1 == 212014) {
                    info = lelinkServiceInfo.getName() + "连接超时";
                } else if (i1 == 212015) {
                    info = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            if (castHandler != null)
                castHandler.sendMessage(Message.obtain(null, 101, info));
        }
    };

    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        // Holds the text mapped from error codes. The posted runnable reads it when it runs, and
        // shows nothing while it is null.
        String errorMessage = null;

        @Override
        public void onCompletion() {//投屏播放完成
            castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("播放完成");
                    // Advances only while a later entry exists, so the last entry is never passed.
                    // Example: with 3 videos and playIndex 1, it moves to 2 and casts the item at
                    // 2. At 2, nothing happens.
                    if (playIndex > -1 && playIndex < propagateVideoList.size() - 1) {
                        playIndex = playIndex + 1;
                        if (playIndex == propagateVideoList.size() - 1) {
                            playIndex = propagateVideoList.size() - 1;
                        }
                        ToastUtil.toastShortMessage("已为您切换到下一讲");
                        videoUrl = propagateVideoList.get(playIndex);
                        startLelinkPlay(videoUrl);
                        // Persists the new URL. videoTitle is saved unchanged because only the URL
                        // is switched.
                        PreferenceHelper.putString("videoUrl", videoUrl);
                        PreferenceHelper.putString("videoTitle", videoTitle);
                    }
                }
            });
        }

        @Override
        public void onInfo(int type, final int extra) {

        }

        @Override
        public void onLoading() {//开始加载
            castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始加载");
                    classView.cast2TvIngView.setCastStatus("准备中...");
                    // Copies the instance cast values into the static fields when loading starts.
                    // castState 1 marks "loading", and the statics outlive this activity instance.
                    castState = 1;
                    castVideoUrl = videoUrl;
                    castPosition = castPositionValue;
                    castDuration2 = castDurationValue;
                    castIndex = castIndexValue;
                }
            });
        }

        @Override
        public void onPause() {
            // The flag is set on the callback's thread before the UI update is posted.
            castPaused = true;
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("暂停播放");
                    classView.cast2TvIngView.setCastStatus("投屏已暂停");
                }
            });
        }

        @Override
        public void onPositionUpdate(long position, long duration) {
            if (castHandler != null) {
                Message msg = new Message();
                msg.what = 103;
                // Sent as message 103, with position in arg1 and duration in arg2. The long values
                // are narrowed to int, so anything beyond the int range wraps.
                msg.arg1 = (int) position;
                msg.arg2 = (int) duration;
                castHandler.sendMessage(msg);
            }
        }

        @Override
        public void onStart() {
            castPaused = false;
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始播放");
                    classView.cast2TvIngView.setCastStatus("投放中");
                }
            });
        }

        @Override
        public void onStop() {
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("投屏播放停止");
                    // The isCasting guard makes the UI restore run once. closeCast already sets
                    // isCasting to false before calling stopPlay, so an onStop that follows it
                    // skips this block.
                    onPrepare();
                    if (isCasting) {
                        classView.cast2TvIngView.setCastStatus("正在关闭投屏...");
                        classView.videoView.mSuperPlayer.seek(castDuration);
                        classView.cast2TvIngView.setVisibility(View.GONE);
                        classView.backImage.setVisibility(View.GONE);
                        classView.shareImage.setVisibility(View.GONE);
                        classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                        classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                        isCasting = false;
                        LelinkSourceSDK.getInstance().stopPlay();
                    }
                }
            });
        }

        @Override
        public void onVolumeChanged(float percent) {

        }

        @Override
        public void onSeekComplete(int position) {

        }

        @Override
        public void onError(int what, int extra) {
            if (what == 210000) {
                if (extra == 210001) {
                    errorMessage = "文件不存在";
                } else if (extra == 210004) {
                    errorMessage = "IM TV不在线";
                } else if (extra != 210002) {
                    if (extra == 210003) {
                        errorMessage = "IM不支持的媒体类型";
                    } else {
                        errorMessage = "未知";
                    }
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    errorMessage = "不支持镜像";
                } else if (extra == 211002) {
                    errorMessage = "镜像权限拒绝";
                } else if (extra == 211004) {
                    errorMessage = "设备不支持镜像";
                } else if (extra == 211026) {
                    errorMessage = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    errorMessage = "获取镜像信息出错";

                } else if (extra == 211011) {
                    errorMessage = "获取镜像端口出错";
                } else if (extra == 211026) {
                    errorMessage = "请输入投屏码";
                    if (extra == 211027) {
                        errorMessage = "投屏码模式不支持抢占";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        errorMessage = "播放无响应";
                    } else if (extra == 211026) {
                        errorMessage = "请输入投屏码";
                    } else if (extra == 22100) {
                        errorMessage = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        errorMessage = "投屏码模式不支持抢占";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        errorMessage = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        errorMessage = "暂停无响应";
                    }
                } else if (what == 210040) {
                    if (extra == 210012) {
                        errorMessage = "恢复无响应";
                    }
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    errorMessage = "接收端断开";
                } else if (extra == 211030) {
                    errorMessage = "镜像被抢占";
                }
            } else if (what == 211020) {
                if (extra == 211036) {
                    errorMessage = "镜像网络断开";
                }
            }
            if (castHandler != null) {

                castHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String message = errorMessage;
                        if (message != null) {
                            ToastUtil.toastShortMessage(message);
                        }
                    }
                });

            }
        }
    };

    private Cast2TvIngView.Cast2TvIngClickListener castClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {
        // Starts false, so the first pauseCast call resumes and shows the stop icon instead of
        // pausing.
        private boolean isPlaying;

        @Override
        public void castBack() {
            // Leaving from the cast overlay closes the whole screen. It does not stop the cast
            // first.
            StudyOfflineClassActivity.this.finish();
        }

        @Override
        public void changeDevice() {
            Intent intent = new Intent(StudyOfflineClassActivity.this.mInstance, DevicesListActivity.class);
            // The picker result comes back through onActivityResult with request code 100.
            intent.putParcelableArrayListExtra("devices", deviceList);
            StudyOfflineClassActivity.this.startActivityForResult(intent, 100);
        }

        @Override
        public void closeCast() {
            // Restores the local player: it seeks to castDuration, hides the cast overlay, brings
            // back the player's back buttons, then stops the cast. isCasting is cleared first, so
            // the resulting onStop skips its own restore.
            classView.cast2TvIngView.setCastStatus("正在关闭投屏...");
            classView.videoView.mSuperPlayer.seek(castDuration);
            classView.cast2TvIngView.setVisibility(View.GONE);
            classView.backImage.setVisibility(View.GONE);
            classView.shareImage.setVisibility(View.GONE);
            classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
            classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
            isCasting = false;
            LelinkSourceSDK.getInstance().stopPlay();
        }

        // Only shows a toast. Casting never moves to another lecture from this button.
        @Override
        public void nextVideo() {
            ToastUtil.toastShortMessage("已经是最后一讲");
        }

        @Override
        public void pauseCast() {
            if (isPlaying) {
                classView.cast2TvIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isPlaying = false;
                classView.cast2TvIngView.setPauseStatus(www.yishanxiang.R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                isPlaying = true;
                classView.cast2TvIngView.setPauseStatus(www.yishanxiang.R.mipmap.live_stop);
            }
        }

        // Only shows a toast. Casting never moves to another lecture from this button.
        @Override
        public void preVideo() {
            ToastUtil.toastShortMessage("正在播放第一讲");
        }

        @Override
        public void seekBarPos(SeekBar bar) {
            // Passes the bar progress unscaled, so the bar's range must use the same unit seekTo
            // expects.
            LelinkSourceSDK.getInstance().seekTo(bar.getProgress());
        }
    };

    /**
     * A non-empty member-rights value overrides the course's own. Null or empty falls back to
     * dataBean, which must then be non-null.
     */
    private String getRightsName() {
        String name = memberRightsName;
        return TextUtils.isEmpty(name) ? dataBean.getRightsName() : name;
    }

    /**
     * Same fallback rule as getRightsName, applied to the price.
     */
    private String getLearnPrice() {
        String price = memberRightsPrice;
        return TextUtils.isEmpty(price) ? dataBean.getLearnPrice() : price;
    }

    /**
     * Same fallback rule as getRightsName, applied to the rights type.
     */
    private String getRightsType() {
        String type = memberRightsType;
        return TextUtils.isEmpty(type) ? dataBean.getRightsType() : type;
    }

    // Builds the route JSON used when this course is shared
    private void buildShareContent() {
        String courseId = dataBean.getCourseId();
        String courseScheduleId = dataBean.getCourseScheduleId();
        // The schedule id goes into both scheduleId and id for Android, and into both id fields
        // for iOS. The course type is "1" for Android and "2" for iOS.
        ShareMsgBean.RouteParameterAndroidBean androidParameter = new ShareMsgBean.RouteParameterAndroidBean();
        androidParameter.setCourseId(courseId);
        androidParameter.setScheduleId(courseScheduleId);
        androidParameter.setId(courseScheduleId);
        androidParameter.setCourseType("1");
        ShareMsgBean.RouteParameterIosBean iosParameter = new ShareMsgBean.RouteParameterIosBean();
        iosParameter.setCourseId(courseId);
        iosParameter.setCourseScheduleId(courseScheduleId);
        iosParameter.setScheduleId(courseScheduleId);
        iosParameter.setCourseType("2");
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StOffShareViewController");
        // This must match the @Route path above so a shared message reopens this screen.
        shareMsgBean.setRouteContentAndroid("/activity/stuofflinedetails");
        // If serialisation throws, jumpContent keeps its previous value, which may be null.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(iosParameter));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(androidParameter));
            jumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
