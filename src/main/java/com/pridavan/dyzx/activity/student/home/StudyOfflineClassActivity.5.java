package com.pridavan.dyzx.activity.student.home;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.model.modelview.CircleSendFunction;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.MapNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 线下课主页
 */
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener {

    private ViewPageAdapter pageAdapter;
    private String courseId;                           // 课程ID
    public StudyOfflineClassView classView;                      // 课程详情视图
    private StudyOfflineClassBean.DataBean courseDetail;
    private String currentSpeed = "正常";               // 视频播放速度
    private String tipMessage;                         // 不可评论时的提示文案
    private ImageView bottomCollectIcon;
    private LelinkServiceInfo selectedDevice;
    private boolean isCastAvailable;

    /**
     * When false, the comment dialog does nothing at all.
     */
    private boolean shareEnabled2 = false;
    private boolean canShare = false;                  // 是否可发表评论
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();

    boolean isCasting = false;


    /**
     * Controls whether the share icon appears while casting.
     */
    private boolean shareEnabled = true;
    public String address = null;
    public double latitude = 0d;
    public double latitude2 = 0d;


    private void showCastingState() {

        //关闭MP4播放器
        PlayerViewManager.getInstance().releaseAll();
        //已经投屏了
        if (isCastAvailable) {
            selectedDevice = AccountController.getInstance().getmSelectInfo();
            if (selectedDevice == null) {
                // With no selected device the method returns before setting the casting flag or
                // changing any views.
                return;
            }
            isCasting = true;

            classView.cast2TvIngView.setVisibility(View.VISIBLE);
            classView.cast2TvIngView.castBack.setVisibility(View.GONE);
            classView.TvBuyLayout.setVisibility(View.GONE);
            classView.cast2TvIngView.setDeviceName(AccountController.getInstance().getDeviceName());
            deviceList = AccountController.getInstance().getmDeviceList();
            classView.backImage.setVisibility(View.VISIBLE);

            if (shareEnabled) {
                classView.shareImage.setVisibility(View.VISIBLE);
            }
        }

    }


    private void navigateToLocation() {
        String title = courseDetail.getClassAddress();
        String[] latlngStr = StringUtils.split(courseDetail.getLatLntCoordinate(), ",");
        String lat = "";
        String lng = "";
        if (latlngStr != null && latlngStr.length > 1) {
            // The coordinate string holds longitude first, then latitude: "116.4,39.9" gives lng
            // "116.4" and lat "39.9". Fewer than two parts leave both empty.
            lng = latlngStr[0];
            lat = latlngStr[1];
        }

        // A value of 0 in either field means no location fix yet. Relocation is started, but this
        // call still passes the current values to the map chooser.
        if (latitude == 0d || latitude2 == 0d) {
            requestLocation();//自己定位再次启动
        }
        // A null address becomes "", so the chooser never receives null.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }

        String orderNumber = "";
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCreateTime())) {
            orderNumber = courseDetail.getCreateTime();
        }

        MapNavigator mapNavigator = MapNavigator.getInstance();
        mapNavigator.withActivity(mInstance);
        mapNavigator.showMapChooser(latitude, latitude2, address, title, lat, lng, orderNumber);


        // The location-usage record is submitted only when both coordinates were parsed.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例学苑会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "线下课课程详情位置导航时");
        }
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState(String isCollect, String collectNum) {
        classView.centreCollectTv.setText(collectNum);
        // Only "1" counts as collected; null or any other value shows the unchecked icons.
        if (TextUtils.equals(isCollect, "1")) {
            classView.centreCollectTv.setCompoundDrawablesWithIntrinsicBounds(www.yishanxiang.R.mipmap.collect_top_checked_icon, 0, 0, 0);
            // The bottom icon may not exist, and then only the top count and icon change.
            if (bottomCollectIcon != null) {
                bottomCollectIcon.setImageResource(www.yishanxiang.R.mipmap.collect_bottom_checked_icon);
            }
        } else {
            classView.centreCollectTv.setCompoundDrawablesWithIntrinsicBounds(www.yishanxiang.R.mipmap.collect_top_no_check_icon, 0, 0, 0);
            if (bottomCollectIcon != null) {
                bottomCollectIcon.setImageResource(www.yishanxiang.R.mipmap.collect_bottom_no_check_icon);
            }
        }

    }

    private void updatePriceInfo2() {
        String strPrice = CommonUtils.formatCount(resolveLearnPrice());
        classView.rightsPrice.setText("¥" + strPrice); // 显示权益价格

        // A training course shows the second price and checks existing sign-up first. A settled
        // course shows the second price with the inactive button. Otherwise the first price is
        // shown and only seats are checked.
        if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
                if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                    int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                    // A remaining count of 0 or less passes false; a schedule status other than
                    // "1" skips the seat check.
                    if (remain > 0) {
                        updateBuyButtonBackground(true);
                    } else {
                        updateBuyButtonBackground(false);
                    }
                } else {
                    updateBuyButtonBackground(true);
                }
            } else {
                // 已报名
                updateBuyButtonBackground(false);
            }

        } else if (TextUtils.equals("1", courseDetail.getIsSettle())) {
            classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            updateBuyButtonBackground(false);

        } else {
            classView.priceText.setText(getString(www.yishanxiang.R.string.price_of_course) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                if (remain > 0) {
                    updateBuyButtonBackground(true);
                } else {
                    updateBuyButtonBackground(false);
                }
            } else {
                updateBuyButtonBackground(true);
            }
        }
    }


    /**
     * 请求收藏状态
     */
    private void requestCollectStatus() {
        if (courseDetail == null) return;
        HttpUtils.collectCourse(mInstance, courseDetail.getCourseScheduleId(), courseDetail.getCourseId(), "1", new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean classBean) {
                if (classBean != null && classBean.getData() != null) {
                    updateCollectState(classBean.getData().getIsCollect(), classBean.getData().getCollectNum() + "");
                    // The new collect state is posted on EventBus, tagged with schedule id, course
                    // id and type "1".
                    EventBus.getDefault().post(new CollectEvent(true, classBean.getData().getIsCollect(), courseDetail.getCourseScheduleId(), courseDetail.getCourseId(), "1"));
                }

            }
        });
    }


    /**
     * 更新权益价显示（价格 + 背景）
     */
    private void updateRightsPrice() {
        String strPrice = CommonUtils.formatCount(resolveLearnPrice());
        classView.rightsPrice.setText("¥" + strPrice);

        // 无论 isTraining 结果，都展示为会员价
        classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
        classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));

        // 根据 isAlreadySigned / 名额 调整按钮背景
        if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                if (remain > 0) {
                    updateBuyButtonBackground(true);
                } else {
                    updateBuyButtonBackground(false);
                }
            } else {
                updateBuyButtonBackground(true);
            }
        } else {
            updateBuyButtonBackground(false);
        }
    }


    private void setSpeedChangeListener() {
        classView.videoView.mFullScreenPlayer.setOnSpeedChangeLinstenter(new FullScreenPlayer.OnSpeedChangeLinstenter() {
            @Override
            public void speedChanage(float speedLevel) {
                // Exact float comparison works here because every listed speed is exactly
                // representable in binary. An unlisted speed keeps the previous label, but the
                // toast is still shown.
                if (speedLevel == 0.5f) {
                    currentSpeed = "0.5";
                } else if (speedLevel == 0.75f) {
                    currentSpeed = "0.75";
                } else if (speedLevel == 1.0f) {
                    currentSpeed = "正常";
                } else if (speedLevel == 1.25f) {
                    currentSpeed = "1.25";
                } else if (speedLevel == 1.5f) {
                    currentSpeed = "1.5";
                } else if (speedLevel == 2.0f) {
                    currentSpeed = "2";
                } else if (speedLevel == 3.0f) {
                    currentSpeed = "3";
                }
                Toast.makeText(getApplicationContext(), "已切换至" + currentSpeed + "倍速播放", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 显示评论弹窗
     */
    private void showCommentDialog(int type) {
        // Guards run in this order: a disabled comment feature exits silently, a rapid repeat
        // click is dropped, and only then does a disallowed comment show the tip, if there is one.
        if (!shareEnabled2) return;
        if (ActivityStack.isRapidClick()) return;
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        // The bundle is built before the dialog opens; the content key is added only when the user
        // confirms with non-empty values.
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        bundle.putString("type", "1");
        DialogUtils.showInputDialogByStyle(mInstance, "发表评论", "", type, (index, dialog, values) -> {
            hideKeyboard();
            // Index 0 closes the dialog without sending; the keyboard is hidden either way.
            if (index == 0) return;
            if (values == null || values.length == 0) return;
            bundle.putString("content", values[0].toString());
            CircleSendFunction.getInstance().setContext(mInstance).checkData(bundle);
        });
    }


    /**
     * Empty, non-numeric or out-of-int-range input returns 0. Surrounding spaces are trimmed, so "
     * 12 " gives 12.
     */
    private int parseIntSafe(String val) {
        if (TextUtils.isEmpty(val)) return 0;
        try {
            return Integer.parseInt(val.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 处理CN后进行的详细操作
     */
    final void handleCheckResult(int clickType, CheckCnRsdCdBean bean, StudyOfflineClassBean.DataBean dataBean) {
        int isCnRsdCdResult = 0;
        String theCardDetailId = StringUtils.EMPTY;

        // The result and the card detail id are taken only when code is 0, data is present and the
        // value is exactly 1; every other response leaves 0 and an empty id.
        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            if (bean.getData().getIsCnRsdCd() == 1) {
                isCnRsdCdResult = bean.getData().getIsCnRsdCd();
                theCardDetailId = bean.getData().getCardDetailId();

            } else {
                isCnRsdCdResult = 0;
            }
        }

        // Server flags are checked before the click type, so any of these three flags shows its
        // dialog and skips the confirm dialog entirely.
        if (bean.getData().getFlag() == 200121) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", bean.getData().getMsg(), "我知道", null);
        } else if (bean.getData().getFlag() == 200122) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    // Position 1 is the "去自用" button. Card type 1 opens card-bag tab "1"; any
                    // other type opens tab "0" with a sub-tab from the rights type.
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        if (bean.getData().getCardType() == 1) {
                            bundle.putString("defaultSelectedIndex", "1");
                        } else {
                            String cardType = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                            bundle.putString("defaultSelectedIndex", "0");
                            bundle.putString("subDefaultSelectedIndex", cardType);
                        }
                        RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                    }
                }
            });
        } else if (bean.getData().getFlag() == 200123) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        if (bean.getData().getCardType() == 1) {
                            bundle.putString("defaultSelectedIndex", "1");
                        } else {
                            String cardType = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                            bundle.putString("defaultSelectedIndex", "0");
                            bundle.putString("subDefaultSelectedIndex", cardType);
                        }
                        RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                    }
                }
            });

        } else if (isCnRsdCdResult != 1 && clickType == 1) {
            showConfirmDialog(0, -1, clickType, null, null);
            return;
        } else if (isCnRsdCdResult != 1 && clickType == 2) {
            //直接购买
            showConfirmDialog(0, -1, clickType, null, null);
            return;
        } else {
            // Reached when the result is 1 for any click type, and also for click types other than
            // 1 and 2 with a result of 0, which then passes mode 1 with result 0.
            showConfirmDialog(1, isCnRsdCdResult, clickType, theCardDetailId, dataBean);
        }
    }

    private void refreshData() {
        initScreenCast();
    }

    /**
     * 点击上课地址，打开地图导航
     */
    private void onDetailClick(View v) {
        if (courseDetail == null) return;
        navigateToLocation();
    }

    /**
     * 关闭 bcf 弹层
     */
    private void onBcfCloseClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        classView.bcfFlay.setVisibility(View.GONE);
    }

  
    /**
     * 统一处理报名前的各类拦截校验
     *
     * @return true 表示拦截了报名流程
     */
    private boolean checkRegisterConditions() {
        // 已报名的课程尚未结课
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCourseTitle()) && !TextUtils.isEmpty(courseDetail.getCourseDuration())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您报名的" + courseDetail.getCourseDuration() +
                            courseDetail.getCourseTitle() + "课程尚未结课，无法以复训身份参加本期课程",
                    "我知道了", null);
            return true;
        }

        //未结课
        if (TextUtils.equals("0", courseDetail.getIsTraining()) && TextUtils.equals("1", courseDetail.getIsSettle())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.the_course_is_not_finished), "我知道了", null);
            return true;
        }

        if (TextUtils.equals("1", courseDetail.getIsAfterClassStartTime())) {
            // Pay status "2" gets a deposit-refund prompt instead of the plain notice; the same
            // split applies to the full-capacity check below.
            if (TextUtils.equals("2", courseDetail.getPayStatus())) {
                showRefundDialog("本期课程已过开课时间，故您无法补交尾款进行参课，您可申请退定金~");
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "该期课程已过开课时间，不可报名", "我知道了", null);
            }
            return true;
        }

        //已经报名的用户
        if (TextUtils.equals("1", courseDetail.getIsAlreadySigned())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.no_duplicate_registration), "我知道了", null);
            return true;
        }
        //名额已满
        if (TextUtils.equals("1", courseDetail.getScheduleStatus()) && CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0) <= 0) {
            if (TextUtils.equals("2", courseDetail.getPayStatus())) {
                showRefundDialog("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.the_registration_is_full), "我知道了", null);
            }
            return true;
        }

        // 定金课程且已有权益
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(resolveRightsId())) {
            if (TextUtils.equals("1", courseDetail.getIsHavingVipMap()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())) {
                // 已经支付定金且是同一期
                if (TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())) {
                    showRefundDialog("您已获得《" + courseDetail.getRightsName() + "》权益，请在我的订单中申请退回【"+courseDetail.getCourseName()+ courseDetail.getDepositCourseScheduleName()
                            +"】定金，使用会务费消费课程");
                    return true;
                }
            }
        }

        if(TextUtils.equals("1", courseDetail.getIsDepositRefund())) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "您支付的课程定金正在退款中，暂时无法购买~", "确定", null);
                return true;
        }

        // 已经支付定金并且不是同一期
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                && !TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())
                && TextUtils.equals("0", courseDetail.getIsTraining())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您已支付了《" + courseDetail.getCourseName() + courseDetail.getDepositCourseScheduleName() + "》定金，不可重复报名",
                    "确定", null);
            return true;
        }

        // 已经支付定金、不是同一期且无卡名
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                && !TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())
                && TextUtils.isEmpty(courseDetail.getCardName())
        ) {
            showRefundDialog("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }
        return false;
    }

}
