/*
 * Shows an offline course's detail page: a video player on top, a header, tabbed pages and a
 * bottom buy bar, plus overlay panels for casting the course video to a TV through
 * LelinkSourceSDK. Course data comes from OfflineCoursePresenter into setData, which starts local
 * playback, fills the views and opens the seat or order dialogs. Seat results come in through
 * onSeatData and onSeatDataError. The SDK browse, connect and player callbacks do not touch views
 * directly; they hand work to MessageHandler as messages or posted runnables. Cast state is shared
 * with other screens through static BaseActivity fields (jumpIndex, base_offlineCourseNo and
 * related), which createView reads to decide whether this course is the one already being cast.
 */
package www.yishanxiang.ui.activity.offlineCourse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CourseBuyInfoBean;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.OfflineCourseSeat;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.OfflineOrderBottomBuyView;
import www.yishanxiang.ui.activity.cardpack.MyCardPackActivity;
import www.yishanxiang.ui.activity.cast2tv.DevicesListActivity;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.activity.pay.order.PlaceOrderActivity;
import www.yishanxiang.ui.activity.seat.SeatSelectActivity;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvIngView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvNoDevices;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCourseHeadView;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCoursePageView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.AudioColumnView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.SeatDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

public class OfflineCourseActivity  extends BaseVideoActivity implements OfflineCourseView {

    /**
     * Message codes handled by MessageHandler: TYPE_CONN_INFOS carries a browse result list in
     * obj, TYPE_ONCONNECT the connected device in obj, TYPE_ONDISCONNECT a toast text in obj, and
     * TYPE_PLAYPOSITION duration and position in arg1 and arg2.
     */
    private static final int TYPE_CONN_INFOS = 100;
    private static final int TYPE_ONDISCONNECT = 101;
    private static final int TYPE_ONCONNECT = 102;
    private static final int TYPE_PLAYPOSITION = 103;

    private OfflineCoursePageView pageView;
    private OfflineCourseHeadView headView;
    private SeatDialog seatDialog;
    private OfflineOrderBottomBuyView orderBuyView;
    private OfflineCourse offlineCourse;
    /**
     * courseNo and classesNo come from the launch bundle in createView. They are sent to
     * offlineCourseInfo on every onResume and copied into each order and seat bundle.
     */
    private int courseNo;
    private int classesNo;
    private int curMenuIndex = 0;
    private boolean canAutoPlay = true;
    private OfflineCoursePresenter offlinePresenter;
    private Cast2TvIngView castIngView;
    private Cast2TvNoDevices castNoDevicesView;
    /**
     * Target device for startCastPlay, which refuses to cast while this is null. It is set from
     * the connect callback, from the DevicesListActivity result, or from the SDK's current
     * connection when the page re-attaches to a running cast.
     */
    private LelinkServiceInfo castDeviceInfo;
    private MessageHandler messageHandler;
    /**
     * Kept in step by the player callbacks and by pauseCast. While it is true, startCastPlay
     * resumes the SDK instead of sending new media.
     */
    private boolean isCastPaused;
    /**
     * Index into cataloguesCourseList. It starts at 0, onActivityResult casts the entry at this
     * index, and onCompletion advances it.
     */
    private int playIndex;//播放相同课程的集数
    /**
     * The last non-null device list delivered through TYPE_CONN_INFOS. changeDevice hands it to
     * DevicesListActivity again.
     */
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    /**
     * Video URLs gathered by setData, with no duplicates. Each refresh adds the course URL only if
     * it is absent, so reloading the same course keeps a single entry.
     */
    private List<String> cataloguesCourseList = new ArrayList<>();
    /**
     * Set only when this page re-attaches to a recorded cast of this course. When it is non-empty,
     * setData skips local playback and onFirstFrameStart pauses the video and shows the cast
     * panel.
     */
    private String castUrl;
    /**
     * The current course URL and title. They are written to PreferenceUtils when a cast starts,
     * and closeCast reads them back to restart local playback.
     */
    private String videoUrl = "";
    private String videoTitle = "";
    /**
     * Course identity that onLoading publishes into the BaseActivity offline fields. castCourseNo
     * stays 0 when another course is the recorded cast target, which startInitData and setData use
     * to tell the two cases apart.
     */
    private int castCourseNo;
    private int offlineClassNo;
    private int offlineMenuIndex;
    /**
     * Holds the latest browse result. onBrowse replaces it, and the retry task reads it 3000 ms
     * after browsing starts.
     */
    private List<LelinkServiceInfo> tempList = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * One-shot guards. After the seat dialog or the exchange prompt has been shown once, later
     * refreshes of this activity instance do not show it again.
     */
    private boolean seatDialogShown = true;
    private boolean exchangeShown = true;
    /**
     * Only records each browse result in tempList. The device list UI runs only when the retry
     * task forwards tempList. A result code of -1 posts the authorization-failure toast.
     */
    IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int i, List<LelinkServiceInfo> list) {
            tempList = list;
            LogUtils.e("OfflineCourseActivity", "-------------->list size : " + list.size());
            if (i == -1) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("授权失败");
                    }
                });
            }
        }
    };
    /**
     * onConnect forwards the device and connect type as TYPE_ONCONNECT, and the handler reads only
     * obj. onDisconnect builds a text from the what and extra codes and then always sends
     * TYPE_ONDISCONNECT.
     */
    IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int connectType) {
            LogUtils.e("OfflineCourseActivity","onConnect:" + lelinkServiceInfo.getName());
            if (messageHandler != null) {
                messageHandler.sendMessage(Message.obtain(null, TYPE_ONCONNECT, connectType, 0, lelinkServiceInfo));
            }

        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
            LogUtils.e("OfflineCourseActivity","onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + what + " extra:" + extra);
            String text = null;
            // For this code the text depends on the device name. An empty name gives "pin码连接断开",
            // and a device named "Room" gives "Room连接断开".
            if (what == 212000) {
                if (messageHandler != null) {
                    text = TextUtils.isEmpty(lelinkServiceInfo.getName()) ? "pin码连接断开" : lelinkServiceInfo.getName() + "连接断开";
                }

            } else if (what == 212010) {
                // Here the extra code picks the message. Any extra outside the five listed leaves
                // text null.
                if (extra == 212011) {
                    text = lelinkServiceInfo.getName() + "连接失败";
                } else if (extra == 212012) {
                    text = lelinkServiceInfo.getName() + "等待确认";

                } else if (extra == 212013) {
                    text = lelinkServiceInfo.getName() + "连接拒绝";

                } else if (extra == 212014) {
                    text = lelinkServiceInfo.getName() + "连接超时";

                } else if (extra == 212015) {
                    text = lelinkServiceInfo.getName() + "连接黑名单";

                }
            }

            // The message is sent even when text is null, and the handler's null check then skips
            // the toast.
            if (messageHandler != null) {
                messageHandler.sendMessage(Message.obtain(null, TYPE_ONDISCONNECT, text));
            }

        }
    };
    /**
     * Receives cast playback events. The text field holds the message built by onError for the
     * posted toast.
     */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        String text = null;

        @Override
        public void onStart() {
            // The flag is cleared right away in the callback, before the posted status update
            // runs, so a startCastPlay in between already sees the cast as playing.
            isCastPaused = false;
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始播放");
                    castIngView.setCastStatus("投放中");
                }
            });
        }

        @Override
        public void onPause() {
            isCastPaused = true;
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("暂停播放");
                    castIngView.setCastStatus("投屏已暂停");

                }
            });
        }

        // Hides the cast panel and clears the isShowCast flag that onLoading set, then resets the
        // jump parameters through jumpParamsDefault.
        @Override
        public void onStop() {
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放停止");
                    castIngView.setVisibility(View.GONE);
                    BaseActivity.isShowCast = false;
                    jumpParamsDefault();

                }
            });
        }

        // Records the running cast in BaseActivity statics: jumpIndex 3, the URL, and the course,
        // class and menu index. A later launch of this page compares base_offlineCourseNo with its
        // courseNo under jumpIndex 3 to re-attach to this cast.
        @Override
        public void onLoading() {
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始加载");
                    castIngView.setCastStatus("准备中...");
                    BaseActivity.isShowCast = true;
                    BaseActivity.jumpIndex = 3;
                    BaseActivity.base_castUrl = videoUrl;
                    BaseActivity.base_offlineCourseNo = castCourseNo;
                    BaseActivity.base_offlineClassNo = offlineClassNo;
                    BaseActivity.base_offlinecurMenuIndex = offlineMenuIndex;
                }
            });

        }

        // Moves to the next collected URL when one exists. With three URLs and playIndex 0, the
        // check 0 < 2 passes, playIndex becomes 1 and entry 1 is cast. With playIndex 2, the check
        // 2 < 2 fails and nothing happens. With a single URL, the check 0 < 0 fails, so there is
        // no auto-advance.
        @Override
        public void onCompletion() {
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放完成");
                    if (playIndex > -1 && playIndex < cataloguesCourseList.size() - 1) {
                        playIndex++;
                        if (playIndex == cataloguesCourseList.size() - 1) {
                            playIndex = cataloguesCourseList.size() - 1;
                        }
                        showToast("已为您切换到下一讲");
                        videoUrl = cataloguesCourseList.get(playIndex);
                        LogUtils.e("OfflineCourseActivity", "-已为您切换到下一讲-视频地址->" + videoUrl);
                        startCastPlay(videoUrl);
                        // Saves the URL and title so that closeCast restarts local playback from
                        // them.
                        PreferenceUtils.setString("videoUrl", videoUrl);
                        PreferenceUtils.setString("videoTitle", videoTitle);
                    }
                }
            });

        }

        @Override
        public void onSeekComplete(int i) {
            LogUtils.e("OfflineCourseActivity", "onSeekComplete->" + i);
        }

        @Override
        public void onInfo(int i, int i1) {
            LogUtils.e("OfflineCourseActivity", "onInfo->" + i + "-i1->" + i1);
        }

        // The what code picks a family of messages and the extra code picks one within it. In the
        // first family, an extra of 210002 leaves text unchanged and any unlisted extra gives
        // "未知". For example, what 210000 with extra 210005 gives "未知".
        @Override
        public void onError(int what, int extra) {
            LogUtils.e("OfflineCourseActivity", "onError what:" + what +" extra:" + extra);
            if (what == 210000) {
                if (extra == 210001) {
                    text = "文件不存在";
                } else if (extra == 210004) {
                    text = "IM TV不在线";
                } else if (extra != 210002) {
                    if (extra == 210003) {
                        text = "IM不支持的媒体类型";
                    } else {
                        text = "未知";
                    }
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    text = "不支持镜像";
                } else if (extra == 211002) {
                    text = "镜像权限拒绝";
                } else if (extra == 211004) {
                    text = "设备不支持镜像";
                } else if (extra == 211026) {
                    text = "请输入投屏码";

                }

            } else if (what == 211010) {
                if (extra == 211012) {
                    text = "获取镜像信息出错";
                } else if (extra == 211011) {
                    text = "获取镜像端口出错";
                } else if (extra == 211026) {
                    text = "请输入投屏码";

                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";

                }
            } else if (what == 210010) {
                if (extra == 210012) {
                    text = "播放无响应";
                } else if (extra == 211026) {
                    text = "请输入投屏码";

                } else if (extra == 22100) { //老乐联不支持数据透传
                    text = "老乐联不支持数据透传,请升级接收端的版本！";

                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";

                }
            } else if (what == 210030) {
                if (extra == 210012) {
                    text = "退出 播放无响应";
                }
            } else if (what == 210020) {
                if (extra == 210012) {
                    text = "暂停无响应";
                }
            } else if (what == 210040) {
                if (extra == 210012) {
                    text = "恢复无响应";
                }
            } else if (what == 211020) {
                if (extra == 211036) {
                    text = "镜像网络断开";
                }
            } else if(what == 211005){
                if (extra == 211031){
                    text="接收端断开" +
                            "";
                }else if (extra == 211030){
                    text="镜像被抢占";
                }
            }

            // The toast is posted whether or not any branch matched.
            if (messageHandler != null) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(text);
                    }
                });

            }
        }

        @Override
        public void onVolumeChanged(float v) {
            LogUtils.e("OfflineCourseActivity","onVolumeChanged->" + v);

        }

        // Both long values are narrowed to int to fit arg1 and arg2, so values beyond the int
        // range do not survive the cast. The handler applies them to the cast panel's time text
        // and seek bar.
        @Override
        public void onPositionUpdate(long duration, long position) {
            if (messageHandler != null) {
                Message msg = new Message();
                msg.what = TYPE_PLAYPOSITION;
                msg.arg1 = (int) duration;
                msg.arg2 = (int) position;
                messageHandler.sendMessage(msg);
            }

        }

    };
    /**
     * Handles the cast panel buttons: back, previous and next, close, change device, seek and
     * pause.
     */
    private Cast2TvIngView.Cast2TvIngClickListener cast2TvIngClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {

        @Override
        public void castBack() {
            finish();

        }

        // preVideo and nextVideo only show toasts. Neither one changes playIndex or the cast.
        @Override
        public void preVideo() {
            showToast("正在播放第一讲");

        }

        @Override
        public void nextVideo() {
            showToast("已经是最后一讲");
        }

        // Stops SDK playback. When this page's cast course is the recorded offline course, it
        // restarts local playback from the URL and title saved in preferences when the cast began.
        @Override
        public void closeCast() {
            castIngView.setCastStatus("正在关闭投屏...");
            LelinkSourceSDK.getInstance().stopPlay();

            if (castCourseNo == BaseActivity.base_offlineCourseNo) {
                videoView.startPlay(PreferenceUtils.getString("videoUrl"), PreferenceUtils.getString("videoTitle"));
            }

        }

        // Reopens the device picker with the last browse list. onActivityResult handles the result
        // by checking the result code 100, not the request code.
        @Override
        public void changeDevice() {

            Intent intent = new Intent(mContext, DevicesListActivity.class);
            intent.putParcelableArrayListExtra("devices", castDevices);
            startActivityForResult(intent, 100);
        }

        // Sends the bar's current progress as the seek target. The same bar is filled from
        // TYPE_PLAYPOSITION updates.
        @Override
        public void seekBarPos(SeekBar bar) {
            LelinkSourceSDK.getInstance().seekTo(bar.getProgress());

        }

        // Toggles between pause and resume. It sets isCastPaused itself so that a later
        // startCastPlay knows whether to resume. The pause icon and the status text are updated to
        // match.
        @Override
        public void pauseCast() {
            if (!isCastPaused) {
                castIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isCastPaused = true;
                castIngView.setPauseStatus(R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                isCastPaused = false;
                castIngView.setPauseStatus(R.mipmap.live_stop);
            }


        }

    };


    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    /**
     * Removes the refreshOfflineCourse observer that createView registers as its last step.
     */
    @Override
    protected void onDestroy() {
        NotificationController.getInstance().removeObserver(this, NotificationController.refreshOfflineCourse);
        super.onDestroy();
    }

    /**
     * Builds a vertical column of video, header, tab pages and buy bar. Over it sit the cast
     * panel, the no-devices panel and the live badge, and both cast panels are exactly as tall as
     * the video. It also reads the launch bundle and works out the cast target.
     */
    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setBackgroundColor(Color.BLACK);
        }
        // The listeners must be registered and the handler created before any SDK callback can
        // arrive, because the callbacks send to messageHandler and onBrowse posts to it without a
        // null check.
        bindCastListeners();
        messageHandler = new MessageHandler(this);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xfff0f0f0);

        LinearLayout linearBack = new LinearLayout(this);
        linearBack.setOrientation(LinearLayout.VERTICAL);
        root.addView(linearBack, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        videoView = new AliVideoView(this);
        videoView.setShareImageRes(R.mipmap.share_circle);
        // The player is 16:9 of the screen width. A 1080 px wide screen gives 1080 * 9 / 16 =
        // 607.5, truncated to 607 px.
        int videoHeight = (int) (DisplayUtils.getWidth(this) * 9.0f / 16.0f);
        linearBack.addView(videoView, new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT, videoHeight));

        //课程详情头部 动态渲染
        headView = new OfflineCourseHeadView(this);
        linearBack.addView(headView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        castIngView = new Cast2TvIngView(mContext);
        castIngView.setVisibility(View.GONE);
        castIngView.setCast2TvIngClickListener(cast2TvIngClickListener);
        // The panel is added to root after linearBack, so it is drawn over the video area at the
        // same height.
        root.addView(castIngView, new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT, videoHeight));
        castNoDevicesView = new Cast2TvNoDevices(mContext);
        castNoDevicesView.setVisibility(View.GONE);

        // Retry stops any running browse, shows the searching state and browses again. After 3000
        // ms on ApplicationLoader.handler it stops browsing and forwards whatever tempList then
        // holds as TYPE_CONN_INFOS.
        castNoDevicesView.setNoDeviceListener(new Cast2TvNoDevices.Cast2TvNoDeviceListener() {
            @Override
            public void reTry() {
                LelinkSourceSDK.getInstance().stopBrowse();

                castNoDevicesView.visibleReTrySearch(false);
                castNoDevicesView.visibleSearch(true);
                LelinkSourceSDK.getInstance().startBrowse();
                ApplicationLoader.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        if (messageHandler != null) {
                            messageHandler.sendMessage(Message.obtain(null, TYPE_CONN_INFOS, tempList));

                        }
                    }
                }, 3000);

            }

            @Override
            public void back() {
                // Unlocks the screen that onCast2Tv locked.
                videoView.lockScreen(false);
            }
        });
        root.addView(castNoDevicesView, new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT, videoHeight));


        //页面tab html详情  动态渲染
        pageView = new OfflineCoursePageView(this);
        // A height of 0 with weight 1 lets the tab pages fill the space left between the header
        // and the buy bar, with a top margin of 10.
        linearBack.addView(pageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f, 0, 10, 0, 0));
        //底部购买栏
        orderBuyView = new OfflineOrderBottomBuyView(this);
        // All three buy actions pass the same gate first: a fast-click guard, a loaded course, and
        // the full-class check.
        orderBuyView.setOfflineBuyListener(new OfflineOrderBottomBuyView.OfflineBuyListener() {

            @Override
            public void onBuy() {  //单独购买
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (offlineCourse == null) {
                    return;
                }
                // A class that exists (isHasClass 1) with no remaining seats only adds a
                // pre-registration confirmation; both branches open the same order page. For
                // example, isHasClass 1 with 0 seats shows the dialog, while 3 seats goes straight
                // to PlaceOrderActivity.
                int isHasClass = offlineCourse.getCourseBuyInfo().getIsHasClass();
                int canBuy = offlineCourse.getCourseBuyInfo().getRemainingSeats();
                if (isHasClass == 1 && canBuy <= 0) { //能预约
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTipText("当前课程已报班满员,是否预报名？");
                    dialog.setRightText("预报名");
                    dialog.setLeftText("取消");
                    dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseNo", courseNo);
                            bundle.putInt("classesNo", classesNo);
                            // goodsType 2 with type 1 is this single-purchase path. onVipBuy sends
                            // the same bundle with type 2.
                            bundle.putInt("goodsType", 2);
                            bundle.putInt("type", 1);
                            bundle.putString("pageName", "OfflineCourseActivity");
                            startPage(new PlaceOrderActivity(), bundle);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseNo", courseNo);
                    bundle.putInt("classesNo", classesNo);
                    bundle.putInt("goodsType", 2);
                    bundle.putInt("type", 1);
                    bundle.putString("pageName", "OfflineCourseActivity");
                    startPage(new PlaceOrderActivity(), bundle);
                }


            }

            @Override
            public void onVipBuy() {  //vip购买
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (offlineCourse == null) {
                    return;
                }
                int isHasClass = offlineCourse.getCourseBuyInfo().getIsHasClass();
                int canBuy = offlineCourse.getCourseBuyInfo().getRemainingSeats();
                if (isHasClass == 1 && canBuy <= 0) { //能预约
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTipText("当前课程已报班满员,是否预报名");
                    dialog.setRightText("预报名");
                    dialog.setLeftText("取消");
                    dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseNo", courseNo);
                            bundle.putInt("classesNo", classesNo);
                            bundle.putInt("goodsType", 2);
                            // type 2 is the only value that separates the VIP order from onBuy's
                            // order.
                            bundle.putInt("type", 2);
                            bundle.putString("pageName", "OfflineCourseActivity");
                            startPage(new PlaceOrderActivity(), bundle);
                        }
                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseNo", courseNo);
                    bundle.putInt("classesNo", classesNo);
                    bundle.putInt("goodsType", 2);
                    bundle.putInt("type", 2);
                    bundle.putString("pageName", "OfflineCourseActivity");
                    startPage(new PlaceOrderActivity(), bundle);

                }


            }

            // Both branches open MyCardPackActivity with startPage 1. The full-class check only
            // decides whether a confirmation comes first.
            @Override
            public void onExchange() {//兑换
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (offlineCourse == null) {
                    return;
                }
                int isHasClass = offlineCourse.getCourseBuyInfo().getIsHasClass();
                int canBuy = offlineCourse.getCourseBuyInfo().getRemainingSeats();
                if (isHasClass == 1 && canBuy <= 0) { //能预约
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTipText("当前课程已报班满员,是否预报名");
                    dialog.setRightText("预报名");
                    dialog.setLeftText("取消");
                    dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("startPage", 1);
                            startPage(new MyCardPackActivity(), bundle);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("startPage", 1);
                    startPage(new MyCardPackActivity(), bundle);

                }
            }
        });
        linearBack.addView(orderBuyView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //直播中 标示
        FrameLayout frameLayoutLiveIn = new FrameLayout(this);
        AndroidUtilities.setCornerBackground(frameLayoutLiveIn, 5, 5, 5, 5, 0xff4e4e4e);
        root.addView(frameLayoutLiveIn, LayoutHelper.createFrame(50, 60, Gravity.RIGHT, 0, 70, 5, 0));
        LinearLayout linearLive = new LinearLayout(this);
        linearLive.setOrientation(LinearLayout.VERTICAL);
        frameLayoutLiveIn.addView(linearLive, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundResource(R.mipmap.couerse_detail_living);

        linearLive.addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AudioColumnView audioColumnView = new AudioColumnView(this);
        audioColumnView.setPaintColor(Color.WHITE);
        // A 15 by 15 animated column view, centred in the badge image with 5 dp margins on each
        // side.
        RelativeLayout.LayoutParams frameLayout = LayoutHelper.createRelative(15, 15);
        frameLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLayout.leftMargin = AndroidUtilities.dp(5);
        frameLayout.topMargin = AndroidUtilities.dp(5);
        frameLayout.rightMargin = AndroidUtilities.dp(5);
        frameLayout.bottomMargin = AndroidUtilities.dp(5);
        relativeLayout.addView(audioColumnView, frameLayout);
        TextView textView = new TextView(this);
        textView.setText("直播中");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        linearLive.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 0, 5, 0, 0));
        frameLayoutLiveIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineCourseActivity.this.finish();
            }
        });

        // The presenter is created and initialised here, before startInitData and onResume use it;
        // onResume still checks it for null.
        offlinePresenter = new OfflineCoursePresenter(OfflineCourseActivity.this, null);
        offlinePresenter.init(this);


        // Any failure while reading the bundle is only logged and the page is still built. In that
        // case the ids stay 0 and the live badge keeps its default visibility.
        try {
            Bundle bundle = getBundle();

            this.courseNo = bundle.getInt("courseNo");
            this.classesNo = bundle.getInt("classesNo");
            curMenuIndex = bundle.getInt("curMenuIndex");

            // A recorded offline course number of 0 means no offline cast is on record, so this
            // course becomes the cast target. Otherwise it becomes the cast target only when it is
            // the recorded course.
            if (BaseActivity.base_offlineCourseNo == 0) {
                castCourseNo = courseNo;
                offlineClassNo = classesNo;
                offlineMenuIndex = curMenuIndex;

            } else {
                // Re-attaches only when jumpIndex is 3 and the recorded course is this course. It
                // copies the ids into both sets of BaseActivity fields, takes castUrl and
                // showRightAnim from the bundle, and adopts the first device the SDK is connected
                // to. For example, with the recorded course 42 and courseNo 42 the page
                // re-attaches; with courseNo 7, castCourseNo stays 0.
                if (jumpIndex == 3) {
                    if (BaseActivity.base_offlineCourseNo == courseNo) {
                        BaseActivity.base_courseNo = courseNo;
                        BaseActivity.base_classesNo = classesNo;
                        BaseActivity.base_curMenuIndex = curMenuIndex;

                        BaseActivity.base_offlineCourseNo = courseNo;
                        BaseActivity.base_offlineClassNo = classesNo;
                        BaseActivity.base_offlinecurMenuIndex = curMenuIndex;

                        castCourseNo = courseNo;
                        offlineClassNo = classesNo;
                        offlineMenuIndex = curMenuIndex;

                        castUrl = bundle.getString("castUrl");
                        base_showRightAnim = bundle.getBoolean("showRightAnim");
                        List<LelinkServiceInfo> infos = LelinkSourceSDK.getInstance().getConnectInfos();
                        if (infos != null && infos.size() > 0) {
                            LogUtils.e("OfflineCourseActivity", "获取正在连接的设备->" + infos.get(0).getName());
                            castDeviceInfo = infos.get(0);
                            tempList.add(infos.get(0));
                        }
                    }
                }
            }
            LogUtils.e("OfflineCourseActivity","-showRightAnim-" + bundle.getBoolean("showRightAnim"));
            if (bundle.getBoolean("showRightAnim")) {
                frameLayoutLiveIn.setVisibility(View.VISIBLE);
            } else {
                frameLayoutLiveIn.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            LogUtils.e("OfflineCourseActivity","-getBundle()->" + e);
        }
        // The player is initialised only after the views and ids are set. The observer registered
        // next is removed again in onDestroy.
        videoView.initPlayer();
        NotificationController.getInstance().addObserver(this, NotificationController.refreshOfflineCourse);
        return root;
    }


    /**
     * Points the SDK singleton's browse, connect and player callbacks at this activity's
     * listeners.
     */
    private void bindCastListeners() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);

    }

    /**
     * 影视投屏
     */
    @Override
    public void onCast2Tv() {
        // Pauses and locks local playback and shows the no-devices panel in its retry state.
        // Searching starts only when the user taps retry.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.lockScreen(true);
        castNoDevicesView.setVisibility(View.VISIBLE);
        castNoDevicesView.visibleSearch(false);
        castNoDevicesView.visibleReTrySearch(true);
    }

    /**
     * Needs castDeviceInfo. If the cast is paused it resumes the existing session; otherwise it
     * sends a new LelinkPlayerInfo built from the URL, type 102 and the chosen device.
     */
    private void startCastPlay(String tryVideoUrl) {
        if (castDeviceInfo == null) {
            showToast("请选择接设备");
            return;
        }
        if (isCastPaused) {
            isCastPaused = false;
            LelinkSourceSDK.getInstance().resume();
        } else {
            LogUtils.e("OfflineCourseActivity", "start play url:" + tryVideoUrl);
            LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
            //云播传入的是媒体地址
            lelinkPlayerInfo.setUrl(tryVideoUrl);
            lelinkPlayerInfo.setType(102);
            lelinkPlayerInfo.setLelinkServiceInfo(castDeviceInfo);
            LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both device-picker launches use code 100, and a result code of 100 carries the chosen
        // device. The cast then plays cataloguesCourseList at playIndex, an entry that setData
        // must already have added. Other result codes for request 369 come back from seat
        // selection and lead to the exchange prompt.
        if (resultCode == 100) {
            if (data != null) {
                castDeviceInfo = data.getParcelableExtra("device");
                if (castDeviceInfo != null) {
                    castIngView.setVisibility(View.VISIBLE);
                    castIngView.setDeviceName(data.getStringExtra("deviceName"));
                    castNoDevicesView.setVisibility(View.GONE);
                    startCastPlay(cataloguesCourseList.get(playIndex));
                    PreferenceUtils.setString("videoUrl",videoUrl);
                    PreferenceUtils.setString("videoTitle",videoTitle);
                }
            }
        } else {
           if(requestCode==369){
               showExchangeCoupon();
           }
        }
    }

    @Override
    public void onFirstFrameStart() {
        // When the page has re-attached to a running cast, the local video is paused as soon as it
        // shows a frame and the cast panel is shown. The cast icon is shown in every case.
        if (jumpIndex == 3) {
            if (!TextUtils.isEmpty(castUrl)) {
                videoView.pause();
                castIngView.setVisibility(View.VISIBLE);
            }
        }
        videoView.showCast2TvImg(true);
    }

    /**
     * Pauses the app's audio player when the video is ready, so the two do not play together.
     */
    @Override
    public void onPrepared() {
        if (AudioPlayerNew.getInstance().isPlaying()) {
            AudioPlayerNew.getInstance().playPause();
        }
    }

    /**
     * Restarts the app's audio player whenever it is paused, whether or not this page paused it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (AudioPlayerNew.getInstance().isPausing()) {
            AudioPlayerNew.getInstance().startPlayer();
        }
    }

    /**
     * Keeps audio and video exclusive: a started video pauses the audio player, and a paused video
     * restarts a paused audio player. A null state is ignored.
     */
    @Override
    public void onPlayStateSwitch(final IAliyunVodPlayer.PlayerState playerState) {
        if (playerState == null) return;
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            if (AudioPlayerNew.getInstance().isPlaying()) {
                AudioPlayerNew.getInstance().playPause();
            }
        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
            if (AudioPlayerNew.getInstance().isPausing()) {
                AudioPlayerNew.getInstance().startPlayer();
            }
        }
    }


    /**
     * Fetches the share domain for this course, reports the share through saveShare, and shares
     * the web link. A successful report that carries a MainTipMessage shows its giveType and
     * giveNum. The Moments share passes false as the last shareWebUrl argument, and the friend
     * share passes true.
     */
    @Override
    public void onShareCircle() {
        super.onShareCircle();
        if (offlineCourse == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.OFFLINECOURSE, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String domain) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo), WXShareController.PageType.OFFLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null) {
                                MainMessageTip.getInstance(mContext).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });
                WXShareController.getInstance().shareWebUrl(mContext, offlineCourse.getShareTag(), offlineCourse.getTitle(), domain, offlineCourse.getImgUrl(), false);
            }
        });

    }

    @Override
    public void onShareFriend() {
        super.onShareFriend();
        if (offlineCourse == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.OFFLINECOURSE, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String domain) {
                WXShareController.getInstance().shareWebUrl(mContext, offlineCourse.getShareTag(), offlineCourse.getTitle(), domain, offlineCourse.getImgUrl(), true);
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo), WXShareController.PageType.OFFLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null) {
                                MainMessageTip.getInstance(mContext).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Builds a QQ share bundle with req_type 1, the share tag as title, the course title as
     * summary, and a single image URL string, then reports the share the same way as the other
     * channels.
     */
    @Override
    public void onShareQQ() {
        super.onShareFriend();
        if (offlineCourse == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.OFFLINECOURSE, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String domain) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", offlineCourse.getShareTag());
                bundle.putString("summary", offlineCourse.getTitle());
                bundle.putString("targetUrl", domain);
                bundle.putString("imageUrl", offlineCourse.getImgUrl());
                mTencent.shareToQQ(OfflineCourseActivity.this, bundle, new QQShareListener(OfflineCourseActivity.this));
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo), WXShareController.PageType.OFFLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null) {
                                MainMessageTip.getInstance(mContext).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });

            }
        });


    }

    /**
     * Same as the QQ share, but the image URL goes into a string list, which shareToQzone takes.
     */
    @Override
    public void onShareQzone() {
        super.onShareFriend();
        if (offlineCourse == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.OFFLINECOURSE, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String domain) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", offlineCourse.getShareTag());
                bundle.putString("summary", offlineCourse.getTitle());
                bundle.putString("targetUrl", domain);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(offlineCourse.getImgUrl());
                bundle.putStringArrayList("imageUrl", arrayList);
                mTencent.shareToQzone(OfflineCourseActivity.this, bundle, new QQShareListener(OfflineCourseActivity.this));
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo), WXShareController.PageType.OFFLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null) {
                                MainMessageTip.getInstance(mContext).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });


            }
        });

    }

    @Override
    public void startInitData() {
        // The cast flag is true only when jumpIndex is 3 and this page's cast course differs from
        // the recorded one. For example, castCourseNo 0 against a recorded course 42 gives true.
        if (castCourseNo != BaseActivity.base_offlineCourseNo && jumpIndex == 3)
            isShowCast = true;
        else
            isShowCast = false;
        // Shows the loading pager until setData or onError replaces it. The presenter must return
        // at least three pages, because the third one's callback plays a chosen WonderfulVideo in
        // the local player.
        showDefaultPager(DefaultType.LOADING);
        List<NavBasePage> samllEvaPages = offlinePresenter.createPages();
        samllEvaPages.get(2).setOnCallBackListener(new NavBasePage.OnCallBackListener() {
            @Override
            public void onCallBack(Object arg) {
                if (arg instanceof WonderfulVideo) {
                    WonderfulVideo micVideo = (WonderfulVideo) arg;
                    videoView.startPlay(micVideo.getVideoUrl(), micVideo.getTitle());
                }
            }
        });
        pageView.init(samllEvaPages);
    }

    @Override
    protected void onResume() {
        // Fetches the course again on every resume, so setData also runs after returning from the
        // order or seat pages.
        super.onResume();
        System.out.println("数据==  onResume()");
        if (offlinePresenter != null)
            offlinePresenter.offlineCourseInfo(courseNo, classesNo);
    }

    @Override
    public void setData(OfflineCourse offlineCourse) {
        // A null course only hides the pager. offlineCourse then becomes null, so the buy and
        // share actions return early.
        dissDefaultPager();
        this.offlineCourse = offlineCourse;
        if (offlineCourse != null) {
            this.videoUrl = offlineCourse.getVideoUrl();
            videoTitle = offlineCourse.getTitle();
            if (!cataloguesCourseList.contains(offlineCourse.getVideoUrl())) {
                cataloguesCourseList.add(offlineCourse.getVideoUrl());
            }
            // Local playback starts unless this page has re-attached to its own running cast:
            // jumpIndex 3, a non-empty castUrl, and a cast course equal to the recorded one.
            if (jumpIndex != 3 || TextUtils.isEmpty(castUrl) || castCourseNo != BaseActivity.base_offlineCourseNo) {

                videoView.startPlay(offlineCourse.getVideoUrl(), offlineCourse.getTitle());
            }
            for (NavBasePage page : offlinePresenter.getPages()) {
                page.setExdata(offlineCourse);
            }
            headView.setData(offlineCourse);
            // Pages receive the course before the tab index from the bundle is selected. The buy
            // info is handled last, after the views are filled.
            pageView.setCurrentPager(curMenuIndex);
            orderBuyView.setData(offlineCourse);
            handleBuyInfo(offlineCourse.getCourseBuyInfo());
        }
    }

    /**
     * The isNotSeat value picks the dialog: 2 means an order placed with a seat, which shows the
     * success dialog; 1 leads to seat selection when a class exists, or to the schedule notice
     * when none does. Any other value shows nothing.
     */
    private void handleBuyInfo(CourseBuyInfoBean bean) {
        int firstJoin = bean.getIsFirstBuyNotJoin();
        int isHasClass = bean.getIsHasClass();
        int isCalss = bean.getIsJoin();
        int isSeat = bean.getIsNotSeat();//1选座
        int orderNo = bean.getOrderNo();
        if (isSeat == 2) { //已选座,下单成功
            showOrderSuccessDialog();
        } else if (isSeat == 1) {//选座
            if (isHasClass == 1) {
                showSeatSelectConfirm(orderNo);
            } else {
                showScheduleNotice();
            }
        }
    }


    /**
     * The int orderNo and courseNo go into the bundle as longs. startPage opens SeatSelectActivity
     * with isChange true, unlike handleSeatInfo, which launches it for result 369.
     */
    private void showSeatSelectConfirm(int orderNo) {
        showconfirmdialog(offlineCourse.getTitle() + "您已付款" + "\n" + "请选择座位以确保课程顺利", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("courseNo", courseNo);
                bundle.putLong("orderNo", orderNo);
                bundle.putBoolean("isChange", true);
                startPage(new SeatSelectActivity(), bundle);
            }

            @Override
            public void onCancle() {

            }
        });

    }

    private void showScheduleNotice() {
        showAlterDialog("您报名的课程暂未排期,请耐心等待", new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Confirming opens the order list at startPage 1.
     */
    private void showOrderSuccessDialog() {
        showconfirmdialog("您已成功报名,请去订单查看", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("startPage", 1);
                startPage(new OrderManagerActivity(), bundle);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * Needs a loaded offlineCourse. It shows the exchange prompt at most once per activity, and
     * only when getIsHasCoupon is above 0.
     */
    private void showExchangeCoupon() {

        if (offlineCourse.getIsHasCoupon() > 0 && exchangeShown) {
            exchangeShown=false;
            orderBuyView.showExchange(offlineCourse.getIsHasCoupon());
        }
    }

    @Override
    public void onSeatData(OfflineCourseSeat seat) {
        // Every seat path ends with the exchange prompt: directly when there is no data, after the
        // dialog is cancelled, or when seat selection returns with request 369.
        if (seat != null) {

            handleSeatInfo(seat);
        } else {
            showToast("选座查询失败");
            showExchangeCoupon();
        }

    }

    @Override
    public void onSeatDataError(int errCode) {
        // The error code is appended to the toast text, after which the exchange prompt is offered
        // as on the other failure path.
        showToast("选座查询失败" + errCode);
        showExchangeCoupon();

    }

    private void handleSeatInfo(final OfflineCourseSeat seat) {
        // The seat dialog appears once, and only with at least one seat left to choose. For
        // example, seatOverNum 0 goes straight to the exchange prompt.
        if (seatDialogShown && seat.getSeatOverNum() > 0) {
            seatDialogShown = false;
            seatDialog = new SeatDialog(OfflineCourseActivity.this);
            seatDialog.setOnComfirmDialogListener(new SeatDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderNo", seat.getOrderNo());
                    bundle.putLong("courseNo", seat.getCourseNo());
                    Intent intent = new Intent(OfflineCourseActivity.this, SeatSelectActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 369);
                }

                @Override
                public void onCancle() {
                    showExchangeCoupon();
                }
            });
            seatDialog.setTvTitle(seat.getTitle() + "您已付款,请选择座位以确保课程顺利");
            seatDialog.setTvLastNum(seat.getSeatOverNum());
            seatDialog.show();

        } else {
            showExchangeCoupon();
        }
    }

    @Override
    public void orientationChange(boolean isPortrait, AliyunScreenMode currentMode) {
        // Small mode shows the cast icon. Full mode hides the cast icon and the buy bar, and this
        // method does not make the buy bar visible again.
        if (currentMode == AliyunScreenMode.Small) {
            videoView.showCast2TvImg(true);
        } else if (currentMode == AliyunScreenMode.Full) {
            orderBuyView.setVisibility(View.GONE);
            videoView.showCast2TvImg(false);
        }
    }

    @Override
    public void onError(int errCode) {
        // A load failure swaps the page for the network error pager.
        showDefaultPager(DefaultType.NETERROR);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // A refreshOfflineCourse notification rebuilds the pages through startInitData.
        if (id == NotificationController.refreshOfflineCourse) {
            startInitData();
        }
    }


    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity alive. Messages that arrive after the activity is collected are dropped.
     */
    private static class MessageHandler extends Handler {

        private WeakReference<OfflineCourseActivity> activityWeakReference;

        MessageHandler(OfflineCourseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OfflineCourseActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            LogUtils.e("OfflineCourseActivity", "-msg.what->" + msg.what);
            int what = msg.what;
            switch (what) {
                // arg1 is the duration and arg2 is the position, both narrowed to int by
                // onPositionUpdate.
                case TYPE_PLAYPOSITION://进度播放
                    activity.castIngView.setProgressTime(msg.arg1, msg.arg2);
                    activity.castIngView.setSeekBarProgress(msg.arg1, msg.arg2);
                    break;

                case TYPE_CONN_INFOS: //搜索到的设备列表
                    try {
                        if (msg.obj != null) {
                            ArrayList<LelinkServiceInfo> list = (ArrayList<LelinkServiceInfo>) msg.obj;
                            activity.castDevices = list;
                            // A non-empty list stops browsing, resets the panel to retry, and
                            // opens the device picker with request code 100. An empty list keeps
                            // the no-devices panel visible in its retry state. A failed cast of
                            // obj is only logged.
                            if (list.size() > 0) {

                                LelinkSourceSDK.getInstance().stopBrowse();
                                activity.castNoDevicesView.visibleSearch(false);
                                activity.castNoDevicesView.visibleReTrySearch(true);
                                Intent intent = new Intent(activity.mContext, DevicesListActivity.class);
                                intent.putParcelableArrayListExtra("devices", list);
                                activity.startActivityForResult(intent, 100);
                            } else {
                                activity.castNoDevicesView.setVisibility(View.VISIBLE);
                                activity.castNoDevicesView.visibleReTrySearch(true);
                                activity.castNoDevicesView.visibleSearch(false);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("OfflineCourseActivity","case=100->" + e.getMessage());
                    }
                    break;
                // A connected device becomes the cast target, and the user sees a success toast.
                case TYPE_ONCONNECT:
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
                            activity.showToast(info.getName() + "连接成功");
                            activity.castDeviceInfo = info;
                        }
                    } catch (Exception e) {

                        LogUtils.e("OfflineCourseActivity","case=102->" + e.getMessage());

                    }
                    break;
                // A null text, from unmatched disconnect codes, shows nothing.
                case TYPE_ONDISCONNECT:
                    if (msg.obj != null) {
                        activity.showToast((String) msg.obj);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    }
}
