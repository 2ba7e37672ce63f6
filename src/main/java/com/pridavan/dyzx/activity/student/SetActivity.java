/*
 * Student settings screen: it shows the profile held in userInfo, lets the user edit avatar,
 * nickname, sex, age and marital status, and links out to account, address, bank card,
 * certification and privacy screens. getLayoutView builds the SetView and a single SetPresenter,
 * initView binds the label fields, and initData draws the cached profile and then requests a fresh
 * one; presenter replies come back through the ISetView methods. An avatar change runs permission
 * check, picker (request 188), onActivityResult, compressAvatar, uploadAvatar, OSS token, upload,
 * then onSuccess, which saves the new URL with updateUserInfo. Every successful save triggers
 * requestUserInfo(false), and getUserInfoData redraws the screen from the server copy. userInfo,
 * maritalState and pendingNickname are shared by the dialogs, the click handler and the callbacks.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.city.AliOSSTokenBean;
import com.pridavan.dyzx.event.student.AccLogoutEvent;
import com.pridavan.dyzx.event.student.ImgMessageEvent;
import com.pridavan.dyzx.event.student.InviteCodeEvent;
import com.pridavan.dyzx.event.student.SetInfoMessageEvent;
import com.pridavan.dyzx.event.student.UserInfoEvent;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAliOSSUploadListener;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.ISetOnClickListener;
import com.pridavan.dyzx.interfaces.ImageCompressCallBackListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISetView;
import com.pridavan.dyzx.presenter.SetPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.ImageCompressor;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.AliOssTokenManager;
import com.pridavan.dyzx.utils.CacheUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.set.MarriageView;
import com.pridavan.dyzx.view.student.set.SetView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Reached through the "/activity/setac" route. It serves as the SetView click listener, the OSS
 * upload listener and the presenter's view, so the row clicks, the upload progress and every
 * presenter response all land in this class.
 */
@Route(path = "/activity/setac")
public class SetActivity extends BaseActivity implements ISetOnClickListener, IAliOSSUploadListener, ISetView {

    /**
     * Root view built in getLayoutView. Several methods return early when it is null, but the
     * label fields they write are separate references filled in by bindViews.
     */
    private SetView setView;

    /*--------------------------页面控件----------------------*/
    public CircleImageView avatarView;              //头像

    public TextView nicknameText;                   //昵称

    public TextView phoneText;                      //手机

    public TextView realNameText;                   //姓名

    /**
     * Its shown text is read back in the age and sex click branches: while it reads "已认证", those
     * rows open the certification screens instead of their editors.
     */
    public TextView certText;                       //认证状态

    /**
     * Its shown text is read back in the identity click branch: "已绑定" makes that click do nothing.
     */
    public TextView identityText;                   //身份认证状态

    public ImageView identityIcon;                  //身份认证图标

    public TextView sexText;                        //性别

    public TextView ageText;                        //年龄

    public TextView maritalStatusText;              //婚姻状态

    public TextView inviteCodeText;                 //邀请码

    public TextView addressText;                    //地址

    public TextView cacheSizeText;                  //缓存大小

    /**
     * Found and hidden in initView, so the invite-code row stays invisible even though its click
     * branch exists.
     */
    public RelativeLayout inviteCodeLayout;         //绑定邀请码布局

    /**
     * Found and hidden in initView, so the marital-status row is not shown on this screen.
     */
    public RelativeLayout maritalStatusLayout;      //婚姻状态布局

    /**
     * Created only once in getLayoutView, and this activity is registered as its view. Profile
     * reads, profile saves, logout and OSS token requests go through it, while the
     * identity-binding calls use ApiRequest directly.
     */
    private SetPresenter presenter;

    /**
     * Requested with code 163 in requestAvatarPermission; onRequestPermissionsResult matches that
     * code as 0x000000a3, which is 163.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Overwritten by showUserInfo with whatever the server returns, which may be empty, and by
     * onMaritalStatusSelected. The marriage dialog receives it so it can mark the current choice.
     */
    private String maritalState = "3";              //婚姻状态  2 未婚        3 未填写       4  已婚未孕    5  已婚已孕

    /**
     * Seeded with the current nickname when the dialog opens, replaced on every text change, and
     * cleared to "" after a save.
     */
    private String pendingNickname = "";      //准备修改的昵称

    /**
     * Kept so the save handler can dismiss the dialog and onDestroy can release it.
     */
    private Dialog nicknameDialog = null;     //修改昵称的弹窗

    /**
     * Handed to the picker as its initial selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Built in initData, so the age branch checks for null in case a click comes in before
     * initialisation.
     */
    private TimePickerView timePicker = null;      //时间选择器

    @Override
    public View getLayoutView() {
        // A new SetView is made on each call, but the guard below keeps the first presenter, so
        // earlier presenter state survives.
        setView = new SetView(mInstance);
        //设置控件点击监听器
        setView.setiSetOnClickListener(this);
        if (presenter == null) {
            presenter = new SetPresenter(mInstance);
            //设置View
            presenter.setView(this);
        }
        return setView;
    }

    /*-----------------获取头像权限------------------*/
    private void requestAvatarPermission() {
        //检测手机存储权限
        if (!com.lzy.ninegrid.utils.PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
            // Storage permission is missing: an explanation is shown first, and only the confirm
            // tag (1) goes on to the system request, whose answer comes back in
            // onRequestPermissionsResult with code 163.
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片修改头像", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int tag, Dialog dialog) {
                    switch (tag) {
                        case 1:
                            // Request code 163 must stay equal to the 0x000000a3 branch in
                            // onRequestPermissionsResult, or the picker never opens after the user
                            // grants access.
                            com.lzy.ninegrid.utils.PermissionUtils.requestPermission(mInstance, storagePermissions, 163);
                            break;
                    }
                }
            });
        } else {
            // Permission is already granted. When the stored "setHead" flag is exactly "0", the
            // explanation is still shown once, and confirming stores "1" so later visits go
            // straight to the picker.
            if (TextUtils.equals(CacheStore.getStringValue("setHead"), "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片修改头像", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int tag, Dialog dialog) {
                        switch (tag) {
                            case 1:
                                // The flag is saved before the picker opens, so cancelling inside
                                // the picker does not bring this dialog back.
                                CacheStore.saveString("setHead", "1");
                                openImagePicker();
                                break;
                        }
                    }
                });
            } else {
                openImagePicker();
            }
        }
    }

    /*-----------------打开图片选择器------------------*/
    private void openImagePicker() {
        try {
            // Gallery-only single selection with a fixed 1:1 crop of 800 by 800 and compression
            // turned on. The result arrives in onActivityResult under request code 188, and that
            // branch reads the compressed path, which relies on isCompress(true).
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false) // 是否使用自定义相机组件
                    .selectionData(selectedMedia)
                    .maxSelectNum(1)            // 最大图片选择数量
                    .selectionMode(1)// 单选模式
                    .isCompress(true) // 是否压缩图片
                    .isPreviewImage(true)//是否显示预览按钮
                    .isEnableCrop(true)// 是否裁剪
                    .freeStyleCropMode(2) // 裁剪框样式
                    .showCropGrid(false)//是否显示裁剪矩形网格
                    .isDragFrame(false)//是否可拖动裁剪框(固定)
                    .withAspectRatio(1, 1) // 1:1比例
                    .cropImageWideHigh(800, 800) // 裁剪宽、高
                    .minimumCompressSize(500) // 小于500kb的图片不压缩
                    .synOrAsy(true) //同步true或异步false 压缩
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(188);
        } catch (Exception e) {
            // A failure to build or launch the picker is only printed, and the usage reports below
            // still run.
            e.printStackTrace();
        }
        // Two information-usage records are submitted every time the picker is opened, whether or
        // not an image is chosen in the end.
        HttpUtils.submitInformationUsage(mInstance, "0", userInfo.getHeadPortrait(), "用于完成示例平台注册及使用示例平台社交等功能", "修改个人资料时");
        HttpUtils.submitInformationUsage(mInstance, "13", "在获取你的授权后，在你主动使用圈子、个人头像修改时，示例平台会收集你的图片和视频作为信息的一部分。", "丰富用户的使用体验，如在圈子中发布图片或视频", "修改个人头像时");
    }

    /*--------------------------控件点击事件-----------------------------*/
    @Override
    public void mOnClickCallBackListener(View view) {
        Bundle bundle = new Bundle();
        // One Bundle is created per click and shared by the branches that navigate with extras.
        // Most branches return early when CommonUtils.checkLogin fails; the about, cache,
        // account-cancel, reminder and privacy rows skip that check.
        switch (view.getId()) {
            case R.id.set_about_rlay:
                //关于
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/aboutac", "0");
                break;
            case R.id.set_acc_and_safety_rlay:
                //账号与安全
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/cancelac", "0");
                break;
            case R.id.set_address_rlay:
                //地址
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                bundle.putString("issetmark", "true");
                RouteNavigator.navigate(mInstance, "0", "/activity/mygoodsadd", bundle, "0");
                break;
            case R.id.set_age_rlay:
                //年龄
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // The label text decides the branch: a certified user cannot edit age here and is
                // sent to the certification flow, while the others get the date picker anchored on
                // the age label.
                if (certText.getText().equals("已认证")) {
                    openCertification();
                } else {
                    if (timePicker != null) {
                        timePicker.show(ageText);
                    }
                }
                break;
            case R.id.set_bank_card_rlay:
                //银行卡
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // checkBankAgreement returning false means it has taken over, and the navigation
                // then happens later inside the listener. Returning true means the code below
                // navigates at once, choosing the same destination as the listener.
                final AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
                agreementDialogManager.withActivity(mInstance);
                if (!agreementDialogManager.checkBankAgreement(
                        new IProtocolDialogListener() {
                            @Override
                            public void mOnClick(int tag) {
                                // A stored bank record with a non-empty id leads to the card list;
                                // otherwise the add-card screen opens with BankTag "1".
                                if (userInfo.getStudentBank() != null && !TextUtils.isEmpty(userInfo.getStudentBank().getId())) {
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/bankcardlist", "0");
                                } else {
                                    bundle.putString("BankTag", "1");
                                    RouteNavigator.navigate(mInstance, "0", "/activity/addbankcard", bundle, "0");
                                }
                            }
                        })) {
                    return;
                }
                if (userInfo.getStudentBank() != null && !TextUtils.isEmpty(userInfo.getStudentBank().getId())) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/bankcardlist", "0");
                } else {
                    bundle.putString("BankTag", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/addbankcard", bundle, "0");
                }
                break;
            case R.id.set_cert_rlay:
                //认证
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                openCertification();
                break;
            case R.id.set_clear_acc_rlay:
                //注销账号
                bundle.putString("phoneNmb", userInfo.getMobile());
                RouteNavigator.navigate(mInstance, "0", "/activity/cancelacdetail", bundle, "0");
                break;
            case R.id.set_clear_cache_rlay:
                //清除缓存
                confirmClearCache();
                break;
            case R.id.set_head_rlay:
                //头像
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                requestAvatarPermission();
                break;
            case R.id.set_sex_rlay:
                //性别
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                if (certText.getText().equals("已认证")) {
                    openCertification();
                } else {
                    showGenderDialog();
                }
                break;
            case R.id.set_invit_code_rlay:
                //邀请码
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                bundle.putString("inviteCode", userInfo.getReferrerInviteCode());
                bundle.putString("sourceTag", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                break;
            case R.id.set_logout_rlay:
                //退出登录
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                confirmLogout();
                break;
            case R.id.set_mar_status_rlay:
                //婚姻状况布局
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                showMarriageDialog();
                break;
            case R.id.set_name_rlay:
                //姓名
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                openCertification();
                break;
            case R.id.set_nickname_rlay:
                //昵称
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                showNicknameDialog(userInfo.getNickName());
                break;
            case R.id.set_phone_rlay:
                //手机
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // A mobile number that starts with "800" goes to the new-phone entry screen with
                // isIdCardCheck "0"; any other number goes to the change-phone screen, which
                // receives the current number.
                if (!TextUtils.isEmpty(userInfo.getMobile()) && "800".equals(userInfo.getMobile().substring(0, 3))) {
                    bundle.putString("isIdCardCheck", "0");
                    RouteNavigator.navigate(mInstance, "0", "/activity/inputnewphone", bundle, "0");
                } else {
                    bundle.putString("phoneNmb", userInfo.getMobile());
                    RouteNavigator.navigate(mInstance, "0", "/activity/setphone", bundle, "0");
                }
                break;
            case R.id.set_reminder:
                //提醒设置
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/messreminder", "0");
                break;
            case R.id.set_identity_rlay:
                //身份认证
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // The label text is the guard: once loadBindStatus or verifyIdentity has set
                // "已绑定", this row ignores clicks.
                if (identityText.getText().equals("已绑定")) {
                    return;
                }
                // When the external certification app is installed, its authorisation activity is
                // started through an explicit component. The extras include this activity's class
                // name and package so the app can send its result back, and that result arrives in
                // onNewIntent. When it is not installed, an install guide page opens instead.
                if (CommonUtils.isPackageInstalled(mInstance, "cn.cyberIdentity.certification")) {
                    ComponentName componentName = new ComponentName("cn.cyberIdentity.certification", "cn.wh.project.view.v.authorization.WAuthActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("extras", "");
                    intent.putExtra("orgID", "YOUR_ORG_ID");
                    intent.putExtra("appID", "YOUR_APP_ID");
                    intent.putExtra("bizSeq", "YOUR_BIZ_SEQ");
                    intent.putExtra("type", "0");
                    intent.putExtra("clsT", mInstance.getClass().getName());
                    intent.putExtra("packageName", getPackageName());
                    Intent intent9 = new Intent(intent);
                    mInstance.startActivity(intent9);
                } else {
                    CommonUtils.openUrl(mInstance, "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html");
                }
                break;
            case R.id.set_system_permi_manager_rlay:
                //系统权限管理
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/syspermimanage", "0");
                break;
            case R.id.set_self_info_gather_inven_rlay:
                //自身信息收集清单
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/selfinfogi", "0");
                break;
            case R.id.set_self_info_gather_inven_sdk_rlay:
                //第三方信息共享清单
                bundle.putString("title", "第三方信息共享清单");
                bundle.putString("isShowRightTextBtn", "1");
                bundle.putString("url", "https://agreement.example/sharepage/page14.html" + "?agreementKey=QD_Third_Party_Information");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                break;
            case R.id.set_self_info_download_trans_rlay:
                //自身信息副本下载及传输
                DialogUtils.showDialog(mInstance, "提示", "获得个人信息副本可联系客服，客服人员将在24小时之内给您答复，是否拨打客服电话", "取消", "打电话", new DialogClickListener() {
                    @Override
                    public void click(int tag, Dialog dialog) {
                        // The fast-click guard stops a double tap on the dialog from opening the
                        // dialer twice.
                        if (ActivityStack.isFastClick())
                            return;
                        switch (tag) {
                            case 1:
                                checkPermission();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void initView() {
        setPageTitle("设置");
        // The shared title bar's right text is hidden because this screen has no right-hand
        // action.
        baseView.topView.rightText.setVisibility(View.GONE);
        //绑定View
        bindViews();
        findViewById(R.id.set_calendar_remind_rlay).setVisibility(View.GONE);  //日历关闭或打开布局先隐藏
        inviteCodeLayout = setView.findViewById(R.id.set_invit_code_rlay);
        inviteCodeLayout.setVisibility(View.GONE);
        maritalStatusLayout = setView.findViewById(R.id.set_mar_status_rlay);
        maritalStatusLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getData();
        //初始化时间选择器
        initTimePicker();
    }

    @Override
    public void initListeners() {
        // The stored calendar flag decides the action. "0" means off, so a tap tries to switch it
        // on through enableCalendarRemind with request code 16488. Any other value, including
        // empty, counts as on, so a tap asks for confirmation and then stores "0" and shows the
        // closed icon.
        setView.calendarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the click to the click-tracking hook before the toggle logic runs.
                ViewClickInjector.viewOnClick(this, view);
                //日历开关
                String isCalendarChecked = AccountController.getInstance().getCalendarChecked();
                if (!TextUtils.isEmpty(isCalendarChecked) && "0".equals(isCalendarChecked))
                    enableCalendarRemind(16488);
                else
                    DialogUtils.showDialog(mInstance, "温馨提示", "关闭日历提醒后，直播开播和课程开课提醒将无法同步至您的日历，确认关闭", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int tag, Dialog dialog) {
                            switch (tag) {
                                case 1:
                                    setView.calendarIv.setImageResource(R.mipmap.calendar_remind_close);
                                    AccountController.getInstance().setCalendarChecked("0");
                                    break;
                            }
                        }
                    });
            }
        });
    }

    /*--------------------------------实名认证-------------------------------------*/
    private void openCertification() {
        // An isAuth value of "0" opens the form for entering certification details; every other
        // value opens the certification result screen.
        if (userInfo.getIsAuth().equals("0")) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/certificationresult", "0");
        }
    }

    /*--------------------------------退出登录-------------------------------------*/
    private void doLogout() {
        // The loading indicator stays until rspLogoutData or rspDataError dismisses it. With no
        // presenter, nothing happens.
        if (presenter != null) {
            //加载动画
            LoadingUtils.showLoading(mInstance);
            presenter.logout();
        }
    }

    /*-----------------退出登录确认框-----------------*/
    private void confirmLogout() {
        // The listener does not check tag, so doLogout runs for every tag this dialog reports to
        // it.
        DialogUtils.showCancelDismissDialog(this, "提示", "是否退出登录？", "取消", "确定", getResources().getColor(R.color.color_999999), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int tag, Dialog dialog) {
                doLogout();
            }
        });
    }

    /*--------------------拨打客服电话-------------------------*/
    private void checkPermission() {
        // Makes no permission check; it forwards straight to callCustomerService.
        callCustomerService();
    }

    /*-------------------拨打客服电话-----------------------*/
    public void callCustomerService() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CacheStore.getStringValue(CacheStore.serviceTelKey)));
        // ACTION_DIAL only opens the dialer with the stored service number filled in, so no call
        // permission is needed. The NEW_TASK flag comes with the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /*--------------------获取个人信息-------------------------*/
    private void requestUserInfo(boolean isShowLoading) {
        // The caller chooses whether to show loading. After a save, rspSetUserInfoData passes
        // false so the refresh happens quietly, and getUserInfoData dismisses loading in either
        // case.
        if (isShowLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        if (presenter != null) {
            presenter.updateReqUserInfoData();
        }
    }

    /*--------------------修改个人信息-------------------------*/
    private void updateUserInfo(String maritalStatus, String headPortrait, String realName, String mobile, String nickName, String sex, String age, boolean showLoading) {
        // Positional profile update: callers pass null for every field they are not changing. For
        // example, the sex dialog passes "0" or "1" only in the sixth slot. The reply arrives in
        // rspSetUserInfoData or rspDataError.
        if (showLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        if (presenter != null) {
            presenter.setUserInfo(maritalStatus, headPortrait, realName, mobile, nickName, sex, age);
        }
    }

    /*---------------------清除缓存确认框----------------------------*/
    private void confirmClearCache() {
        DialogUtils.showCancelDismissDialog(this, "提示", "是否清除缓存数据？", "取消", "清除", getResources().getColor(R.color.color_999999), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int tag, Dialog dialog) {
                // clearAllCache reports success as a boolean. On success the label is set to
                // "0.0KB" directly instead of measuring the size again.
                if (CacheUtils.getInstance().clearAllCache()) {
                    ToastHelper.showTipToast("清除缓存成功");
                    if (setView != null) {
                        cacheSizeText.setText("0.0KB");
                    }
                } else {
                    ToastHelper.showTipToast("清除缓存失败");
                }
            }
        });
    }

    /*----------------------清除本地会话--------------------------*/
    private void clearLocalSession() {
        // Runs only after the server has confirmed logout. It clears the IM session, the stored
        // profile, the search history and the referrer binding, then finishes this screen.
        IMHelper.logout();             //清除IM登录状态
        CacheStore.clearUserInfo();     //清除用户信息
        CacheStore.clearSearch();       //清除搜索记录
        AccountController.getInstance().setBindingReferrer("");
        finish();
    }

    /*-------------------------------------压缩头像------------------------------*/
    private void compressAvatar(final File file) {
        // A Handler made on the calling thread queues the work. Both callers (onActivityResult and
        // the MAIN-thread event handler) run on the UI thread, so compression starts on its next
        // pass.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // When the compressor hands back no file, or the file cannot be decoded as a
                // bitmap, the upload silently does not start and no loading indicator has been
                // shown yet.
                ImageCompressor.getInstance().compressImage(mInstance, file, 3, 60, 500f, 500f, 100, new ImageCompressCallBackListener() {
                    @Override
                    public void compressCallBackListener(File images) {//压缩监听
                        if (images == null) {
                            return;
                        }
                        //获取压缩图片信息
                        try {
                            //获取bitmap对象
                            Bitmap bitmap = BitmapFactory.decodeFile(images.getAbsolutePath());
                            // The image is decoded only to read its pixel size. Width and height
                            // travel through the token request into the avatar URL's query string.
                            if (bitmap == null) {
                                return;
                            }
                            //上传压缩后的图片
                            uploadAvatar(images, bitmap.getWidth(), bitmap.getHeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /*-------------------------------------上传头像------------------------------*/
    private void uploadAvatar(File file, int width, int height) {
        // The loading shown here lasts across the token request, the OSS upload and the profile
        // save, and is dismissed by whichever of those steps fails or by rspSetUserInfoData.
        if (file == null)
            return;
        //加载动画
        LoadingUtils.showLoading(mInstance);
        if (presenter != null)
            presenter.getOSSAccessToken(file, width, height);
    }

    /*----------------------------------------绑定View--------------------------------------*/
    private void bindViews() {
        if (setView == null)
            return;
        try {
            // The avatar comes from a SetView field, while the labels are looked up through the
            // activity. Any exception is only printed, which leaves the remaining fields null.
            avatarView = setView.headCivIm;
            nicknameText = findViewById(R.id.set_nickname_text_tv);
            phoneText = findViewById(R.id.set_phone_text_tv);
            realNameText = findViewById(R.id.set_name_text_tv);
            certText = findViewById(R.id.set_cert_text_tv);
            identityText = findViewById(R.id.set_identity_text_tv);
            identityIcon = findViewById(R.id.set_identity_iv);
            sexText = findViewById(R.id.set_sex_text_tv);
            ageText = findViewById(R.id.set_age_text_tv);
            maritalStatusText = findViewById(R.id.set_mar_status_text_tv);
            inviteCodeText = findViewById(R.id.set_invit_code_text_tv);
            addressText = findViewById(R.id.set_address_text_tv);
            cacheSizeText = findViewById(R.id.set_clear_cache_text_tv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*--------------------------------加载数据--------------------------------*/
    private void getData() {
        // An empty access token is treated as logged out: the profile groups, the
        // account-and-safety row and the logout row are hidden, and no network request is made.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            //用户未登录
            setView.onelly.setVisibility(View.GONE);
            setView.twolly.setVisibility(View.GONE);
            setView.sanlly.setVisibility(View.GONE);
            setView.fivlly.findViewById(R.id.set_acc_and_safety_rlay).setVisibility(View.GONE);
            setView.logoutRlay.setVisibility(View.GONE);
        } else {
            //用户已登录
            setView.onelly.setVisibility(View.VISIBLE);
            setView.twolly.setVisibility(View.VISIBLE);
            setView.sanlly.setVisibility(View.VISIBLE);
            setView.fivlly.findViewById(R.id.set_acc_and_safety_rlay).setVisibility(View.VISIBLE);
            setView.logoutRlay.setVisibility(View.VISIBLE);
            // The cached profile is drawn right away, and requestUserInfo and loadBindStatus then
            // replace it with server data.
            if (userInfo != null) {
                showUserInfo(userInfo);
            }
            requestUserInfo(true);
            loadBindStatus();
        }
        //日历开关
        String isCalendarChecked = AccountController.getInstance().getCalendarChecked();
        // Same reading as the toggle in initListeners: only a stored "0" shows the closed icon,
        // and empty or any other value shows it open.
        if (TextUtils.isEmpty(isCalendarChecked) || !"0".equals(isCalendarChecked))
            setView.calendarIv.setImageResource(R.mipmap.calendar_remind_open);
        else
            setView.calendarIv.setImageResource(R.mipmap.calendar_remind_close);
    }

    /*-----------------------------显示获取的个人用户信息-----------------------------*/
    private void showUserInfo(UserInfoBean userInfo) {
        if (setView == null || userInfo == null)
            return;
        //缓存大小
        if (getCacheSize() != null) {
            // getCacheSize is called twice, once for the null check and once for the text.
            cacheSizeText.setText("" + getCacheSize());
        }
        //加载头像
        GlideImageUtils.getInstance().loadBitmapWithPlaceholder(this, userInfo.getHeadPortrait(), avatarView, R.mipmap.people);
        //昵称
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            nicknameText.setText("未设置");
        } else {
            nicknameText.setText(userInfo.getNickName());
        }
        //手机
        if (TextUtils.isEmpty(userInfo.getMobile())) {
            phoneText.setText("未设置");
        } else {
            // The mobile number goes through the masker's maskIdCard method before display, and
            // the real name through maskName.
            phoneText.setText(DataMasker.getInstance().maskIdCard(userInfo.getMobile()));
        }
        //姓名
        if (TextUtils.isEmpty(userInfo.getRealName())) {
            realNameText.setText("未设置");
        } else {
            realNameText.setText(DataMasker.getInstance().maskName(userInfo.getRealName()));
        }
        //实名认证
        if (!TextUtils.isEmpty(userInfo.getIsAuth()) && "1".equals(userInfo.getIsAuth())) {
            certText.setText("已认证");
            certText.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
        } else {
            certText.setText("未认证");
            certText.setTextColor(ContextCompat.getColor(this, R.color.color_767676));
        }
        //性别
        if (!TextUtils.isEmpty(userInfo.getSex()) && "0".equals(userInfo.getSex())) {
            sexText.setText("男");
        } else if (!TextUtils.isEmpty(userInfo.getSex()) && "1".equals(userInfo.getSex())) {
            sexText.setText("女");
        } else {
            sexText.setText("未填写");
        }
        //年龄
        if (TextUtils.isEmpty(userInfo.getAge())) {
            ageText.setText("未设置");
        } else {
            ageText.setText(userInfo.getAge());
        }
        //婚姻状况  2 未婚        3 未填写       4  已婚未孕    5  已婚已孕
        if (TextUtils.isEmpty(userInfo.getMaritalStatus()) || "3".equals(userInfo.getMaritalStatus())) {
            maritalStatusText.setText("未设置");
        } else if ("2".equals(userInfo.getMaritalStatus())) {
            maritalStatusText.setText("未婚");
        } else if ("4".equals(userInfo.getMaritalStatus())) {
            maritalStatusText.setText("已婚未孕");
        } else if ("5".equals(userInfo.getMaritalStatus())) {
            maritalStatusText.setText("已婚已孕");
        }
        // A code outside 2 to 5 (and not empty) leaves the previous marital label unchanged, but
        // it is still copied into maritalState.
        maritalState = userInfo.getMaritalStatus();
        //邀请码
        if (TextUtils.isEmpty(userInfo.getReferrerInviteCode())) {
            inviteCodeText.setText("未绑定");
        } else {
            inviteCodeText.setText("已绑定");
        }
    }

    @Override
    public void getUserInfoData(String data) {
        // Loading is dismissed before parsing, so it is cleared even when the JSON is malformed
        // and the exception below is only printed.
        LoadingUtils.dismissLoading();
        Log.e("getUserInfoData: ", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            // A non-zero code shows the server's msg and keeps the current userInfo and labels.
            if (code != 0) {
                ToastHelper.showTipToast(msg);
                return;
            }
            String dataResult = jsonObject.getString("data");
            // Replaces the shared profile, stores it, logs back into IM with the new data, and
            // redraws. Later clicks and dialogs then read the refreshed values.
            userInfo = new Gson().fromJson(dataResult, UserInfoBean.class);
            //缓存用户信息
            CacheStore.saveUserInfo(userInfo);
            //重新登录IM
            IMHelper.login();
            //设置UI
            showUserInfo(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rspLogoutData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        // A null response shows an empty toast, and a non-zero code shows the server message. The
        // user stays logged in on this screen in both cases.
        if (baseBean == null || baseBean.getCode() != 0) {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast(baseBean != null ? baseBean.getMsg() : "");
            return;
        }
        ToastHelper.showTipToast(baseBean.getMsg());
        // Audio is stopped before the session is cleared. clearLocalSession finishes the activity,
        // and AccLogoutEvent then tells other subscribers about the logout.
        stopAudio(true);                                              //退出登录暂停音乐
        clearLocalSession();
        EventBus.getDefault().post(new AccLogoutEvent());
    }

    @Override
    public void rspSetUserInfoData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        if (baseBean == null || baseBean.getCode() != 0) {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast(baseBean != null ? baseBean.getMsg() : "");
            return;
        }
        ToastHelper.showTipToast(baseBean.getMsg());
        // Refetches without a loading indicator so the labels show the server's stored values; the
        // nickname label was already set optimistically in the dialog.
        requestUserInfo(false);
    }

    @Override
    public void rspAlOSSAccessToken(final File file, final int width, final int height, AliOSSTokenBean aliOSSTokenBean) {
        // Receives the file and size passed to getOSSAccessToken. Any failure dismisses the
        // loading from uploadAvatar and shows the response msg, which is empty when the response
        // is null.
        if (file == null)
            return;
        String tips = "";
        if (aliOSSTokenBean != null)
            tips = aliOSSTokenBean.getMsg();
        if (aliOSSTokenBean != null && aliOSSTokenBean.getCode() == 0) {
            if (aliOSSTokenBean.getData() == null) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast("获得OSS Token失败，请重新进入页面");
                return;
            }
            // The three temporary credentials go into static fields before initClient and the
            // upload are called. This class is passed as the listener, so the result arrives in
            // onSuccess or onFailure.
            TrackingCodes.accessKeyId = aliOSSTokenBean.getData().getAccessKeyId();
            TrackingCodes.accessKeySecret = aliOSSTokenBean.getData().getAccessKeySecret();
            TrackingCodes.securityToken = aliOSSTokenBean.getData().getToken();
            AliOssTokenManager.getInstance().initClient();
            AliOssTokenManager.getInstance().uploadImage(file.getAbsolutePath(), width, height, this);
        } else {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast(tips);
        }
    }

    @Override
    public void rspDataError(int code, String msg) {
        // An empty message is replaced with a network hint so the user always gets some feedback.
        if (TextUtils.isEmpty(msg))
            msg = "请检查您的网络是否正常";
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    /**
     * Upload progress is ignored; the loading indicator from uploadAvatar is the only visible sign
     * of progress.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result, final int width, final int height, final String objectKey) {
        try {
            Logger2.debug("ETag", result.getETag());
            Logger2.debug("RequestId", result.getRequestId());
            // A result without a request id counts as a failed upload.
            if (result == null || TextUtils.isEmpty(result.getRequestId())) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast("上传图片返回数据失败");
                return;
            }
            final StringBuffer stringBuffer = new StringBuffer();
            // Avatar URL: fixed host, "/", objectKey, then the pixel size as query parameters. For
            // example, key "a/b.jpg" at 800 by 800 gives host + "/a/b.jpg?width=800&height=800".
            stringBuffer.append("https://user-media.example").append("/").append(objectKey).append("?width=").append(width).append("&height=").append(height);
            // Only headPortrait is set. Loading is not shown again because it is still on from
            // uploadAvatar, and rspSetUserInfoData dismisses it.
            updateUserInfo(null, stringBuffer.toString().trim(), null, null, null, null, null, false);
        } catch (Exception e) {
            LoadingUtils.dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException, String msg) {
        // Ends the upload chain: dismisses the loading from uploadAvatar and shows the listener's
        // message.
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for picker request 188 are handled. The first selected item's
        // compressed path is passed on, since maxSelectNum is 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        //上传头像
                        compressAvatar(new File(selectList.get(0).getCompressPath()));
                    }
                    break;
            }
        }
    }

    /*-----------------------------------接收认证sdk回调--------------------------------*/
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String resultCode = "";
        String resultDesc = "";
        String certPwdData = "";
        String idCardAuthData = "";
        String verifyData = "";
        String extrasData = "";
        //判断sdk处理结果
        if (null != intent) { //空对象验证
            idCardAuthData = intent.getStringExtra("idCardAuthData");       //SDK处理结果
            resultCode = intent.getStringExtra("resultCode");               //SDK错误码
            resultDesc = intent.getStringExtra("resultDesc");               //SDK错误码描述
            certPwdData = intent.getStringExtra("certPwdData");             //SDK处理结果
            verifyData = intent.getStringExtra("verifyData");               //SDK处理结果
            extrasData = intent.getStringExtra("extrasData");               //自定义附加参数回调

            // Only result code "C0000000" continues, and only idCardAuthData is sent on, as pid.
            // Other codes end quietly without a message.
            if (resultCode != null && resultCode.equals("C0000000")) {
                //调用服务器接口进行验证
                verifyIdentity(idCardAuthData);
            }
        }
    }

    /*---------------------------------------身份认证-----------------------------------*/
    private void verifyIdentity(String pid) {
        // Loading is dismissed in both callbacks before any parsing.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.authPageBindPidUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                // Parsing and label updates are queued through a Handler. Flag "1" marks the
                // identity as bound and hides the icon, "-1" only shows an error toast, and any
                // other flag marks it unbound.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean baseStringBean = new Gson().fromJson(result, BaseStringBean.class);
                            if (baseStringBean == null || baseStringBean.getCode() != 0) {
                                ToastHelper.showTipToast(baseStringBean.getMsg());
                                return;
                            }
                            if (baseStringBean.getData().getFlag().equals("1")) {
                                identityText.setText("已绑定");
                                identityText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                                identityIcon.setVisibility(View.GONE);
                            } else if (baseStringBean.getData().getFlag().equals("-1")) {
                                ToastHelper.showTipToast("获取网络身份凭证失败！");
                            } else {
                                identityText.setText("未绑定");
                                identityText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_767676));
                                identityIcon.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /*------------------------------------获取身份认证绑定结果------------------------------------*/
    private void loadBindStatus() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.authPageIsBindingPidUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean baseStringBean = new Gson().fromJson(result, BaseStringBean.class);
                            if (baseStringBean == null || baseStringBean.getCode() != 0) {
                                return;
                            }
                            if (baseStringBean.getData().getFlag().equals("1")) {
                                identityText.setText("已绑定");
                                identityText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                                identityIcon.setVisibility(View.GONE);
                            } else {
                                identityText.setText("未绑定");
                                identityText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_767676));
                                identityIcon.setVisibility(View.VISIBLE);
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
     * A second avatar source: an image chosen elsewhere enters the same compress-and-upload chain
     * as the picker result, using the first path in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImgMessageEvent event) {
        if (event != null && setView != null) {
            //压缩图片
            compressAvatar(new File(event.getImageList().get(0).getImgPath()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        // The flag is reset on the event object after handling, so the same instance does not
        // trigger a second refresh.
        if (event != null && event.isUpData()) {
            requestUserInfo(true);
            event.setUpData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteCodeEvent event) {
        // Same consume-once pattern as UserInfoEvent: the screen refreshes when the invite-code
        // screen reports returning.
        if (event != null && event.isGoBack()) {
            requestUserInfo(true);
            event.setGoBack(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetInfoMessageEvent event) {
        // Refreshes the profile and the identity binding together. The flag is reset even when it
        // was false.
        if (event != null && setView != null) {
            if (event.isGoBack()) {
                requestUserInfo(true);
                loadBindStatus();
            }
            event.setGoBack(false);
        }
    }

    /*----------------------------------------婚姻状态弹窗-------------------------------*/
    private void showMarriageDialog() {
        // The generic choice dialog gets three labels and the current maritalState so it can mark
        // the current choice; the clicked view comes back in onMaritalStatusSelected.
        Bundle bundle = new Bundle();
        bundle.putString("marriedGestateText", "已婚未孕");
        bundle.putString("marriedText", "已婚已孕");
        bundle.putString("spinsterhoodText", "未婚");
        bundle.putString("marriageState", maritalState);
        DialogUtils.showMarriageDialog(mInstance, bundle, new MarriageView.IMarriageOnClickListener() {
            @Override
            public void marriageOnClick(View view, int resultTag) {
                onMaritalStatusSelected(view, resultTag);
            }
        });
    }

    /*-----------------------------------获得缓存大小----------------------------------*/
    private String getCacheSize() {
        // Returns the size as formatted text, which goes into the cache label unchanged.
        return CacheUtils.getInstance().getTotalCacheSize();
    }

    /*------------------------------婚姻状态选择结果--------------------------------------*/
    private void onMaritalStatusSelected(View view, int resultTag) {
        //婚姻状态   2 未婚        3 未填写   4  已婚未孕    5  已婚已孕
        String input = "未婚";
        // The branch is chosen by the clicked view id, and resultTag is not used. Cancel only
        // resets maritalState to "3" locally and sends nothing to the server. Each of the three
        // options sets the label and state, then saves with loading.
        switch (view.getId()) {
            case R.id.mine_set_marriage_cancel_llay:
            case R.id.mine_set_marriage_cancel_tv:
                maritalState = "3";
                input = "未填写";
                break;
            case R.id.mine_set_marriage_married_no_gest_tv:
                if (setView != null) {
                    maritalStatusText.setText("已婚未孕");
                    maritalState = "4";
                    updateUserInfo(maritalState, null, null, null, null, null, null, true);
                    input = "已婚未孕";
                } else {
                    input = "未填写";
                }
                break;
            case R.id.mine_set_marriage_married_or_man_tv:
                if (setView != null) {
                    maritalStatusText.setText("已婚已孕");
                    maritalState = "5";
                    updateUserInfo(maritalState, null, null, null, null, null, null, true);
                    input = "已婚已孕";
                } else {
                    input = "未填写";
                }
                break;
            case R.id.mine_set_marriage_spinaterhood_or_woman_tv:
                if (setView != null) {
                    maritalStatusText.setText("未婚");
                    maritalState = "2";
                    updateUserInfo(maritalState, null, null, null, null, null, null, true);
                    input = "未婚";
                } else {
                    input = "未填写";
                }
                break;
            default:
                input = "未填写";
                break;
        }
        // Reports the chosen label. Every branch overwrites the initial "未婚", so cancel and
        // unknown ids report "未填写".
        HttpUtils.submitInformationUsage(mInstance, "6", input, "用于自行完善设置", "修改个人资料时");
    }

    /*-------------------------------------性别弹窗------------------------------*/
    private void showGenderDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("marriedText", "男");
        bundle.putString("spinsterhoodText", "女");
        // The marital dialog is reused for sex: 男 sits in the married slot and 女 in the
        // spinsterhood slot, so onGenderSelected reads the same view ids as male and female.
        bundle.putString("marriageState", "0");
        DialogUtils.showMarriageDialog(mInstance, bundle, new MarriageView.IMarriageOnClickListener() {
            @Override
            public void marriageOnClick(View view, int resultTag) {
                onGenderSelected(view, resultTag);
            }
        });
    }

    /*------------------------------性别选择结果--------------------------------------*/
    private void onGenderSelected(View view, int resultTag) {
        //性别    0 男      1 女
        switch (view.getId()) {
            case R.id.mine_set_marriage_married_or_man_tv:
                //设置为男
                if (setView != null) {
                    updateUserInfo(null, null, null, null, null, "0", null, true);
                }
                break;
            case R.id.mine_set_marriage_spinaterhood_or_woman_tv:
                //设置为女
                if (setView != null) {
                    updateUserInfo(null, null, null, null, null, "1", null, true);
                }
                break;
        }
    }

    //设置昵称的弹窗
    private void showNicknameDialog(String nickname) {
        // The pending value starts as the current nickname, so saving without typing sends it back
        // unchanged.
        pendingNickname = nickname;
        // Limits input to 6 characters and passes a pattern of punctuation characters. The
        // text-changed listener keeps pendingNickname in step with the field.
        nicknameDialog = DialogUtils.showEditDialog(this, "修改昵称", "请输入昵称(1-6个字)", "*最多6个汉字、数字、字母", "取消", "保存", nickname, "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*()——+|{}【】‘；：”“'。，、？]", getResources().getColor(R.color.color_999999), getResources().getColor(R.color.black), -1, 6, false, true, false, new DialogClickListener() {
            @Override
            public void click(int tag, Dialog dialog) {
                // Guards against double taps. An empty pending value keeps the dialog open with a
                // hint.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(pendingNickname)) {
                    ToastHelper.showTipToast("请先输入昵称");
                    return;
                }
                if (nicknameDialog != null) {
                    nicknameDialog.dismiss();
                }
                // The save is sent, then the usage report reads userInfo.getNickName(), which
                // still holds the value from before this save because the refetch has not returned
                // yet.
                updateUserInfo(null, null, null, null, pendingNickname, null, null, true);
                HttpUtils.submitInformationUsage(mInstance, "1", userInfo.getNickName(), "用于完成示例平台注册及使用示例平台社交等功能", "修改个人资料时");
                // The label is updated at once, before the server replies, and the pending value
                // is cleared for the next dialog.
                nicknameText.setText(pendingNickname);
                pendingNickname = "";
            }
        }, new DialogAddTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                pendingNickname = content;
            }
        });
    }

    /*--------------------------------初始化日期选择器--------------------------------------*/
    private void initTimePicker() {
        timePicker = DialogUtils.showTimePicker(mInstance, true, new IEvaluaSelectFamilyInfoTypeClickListener() {

            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean bean) {
                // Each item click sends the item's dictLabel as the new age, with loading. The
                // label changes only after the refetch in rspSetUserInfoData.
                if (bean == null)
                    return;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    //刷新页面 相应的字段
                    updateUserInfo(null, null, null, null, null, null, bean.getDictLabel(), true);
                }
            }

            @Override
            public void onBtnClick(View view) {
                if (view == null)
                    return;
                // The finish button first makes the picker return its data; every button press
                // then closes the picker.
                if (view.getId() == R.id.tv_finish) {
                    if (timePicker != null)
                        timePicker.returnData();
                }
                if (timePicker != null) {
                    timePicker.dismiss();
                }
            }
        });
    }

    public void enableCalendarRemind(int CALENDAR_PERMISSION_REQUEST_CODE) {
        int hasPermission;
        // The permission check sits inside try/catch, and a runtime failure there ends the toggle
        // attempt without changing anything.
        try {
            // 检查日历权限
            hasPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            return;
        }
        // Without permission, the request goes out with the given code, and
        // onRequestPermissionsResult handles the answer under 16488.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // 如果未授权，向用户请求权限
            CalendarPermissionUtil.requestCalendarPermission(this, CALENDAR_PERMISSION_REQUEST_CODE);
        } else {
            // 权限已经授予
            if (!CalendarUtils.isCalendarInaccessible(this)) {
                //本地可以访问日历
                setView.calendarIv.setImageResource(R.mipmap.calendar_remind_open);
                AccountController.getInstance().setCalendarChecked("1");
                // Calendar is usable: the toggle turns on and any stored marker keyed by the
                // permission name is removed.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_CALENDAR)))
                    CacheStore.removeKey(android.Manifest.permission.WRITE_CALENDAR);
            } else {
                //本地不可访问日历
                if (TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_CALENDAR))) {
                    // Calendar is not usable: the first time, only a marker is stored and nothing
                    // is shown; from the next attempt on, the reminder dialog is shown.
                    CacheStore.saveString(android.Manifest.permission.WRITE_CALENDAR, "1");
                    return;
                }
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        }
    }

    /**
     * It is never reset, so within one activity instance only the first calendar grant updates the
     * toggle; later grants leave the icon unchanged.
     */
    private int permissionRequestCount = 0; // Counter for the number of times calendar permission was granted
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two request codes are handled: 16488 from the calendar toggle and 0x000000a3, which is
        // 163, from the avatar storage request.
        if (requestCode == 16488) {
            // 检查权限请求结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予处理
                permissionRequestCount++;

                // 只在第一次授予权限后处理
                if (permissionRequestCount == 1) {
                    // After the first grant, the toggle turns on only if the calendar can actually
                    // be reached; otherwise the reminder dialog is shown.
                    if (!CalendarUtils.isCalendarInaccessible(this)) {
                        // 本地可以访问日历
                        setView.calendarIv.setImageResource(R.mipmap.calendar_remind_open);
                        AccountController.getInstance().setCalendarChecked("1");
                    } else {
                        // 本地还是不可访问日历
                        CalendarPermissionUtil.showCalendarReminderDialog(this);
                    }
                }
            } else {
                // 权限被拒绝处理
                CalendarPermissionUtil.showCalendarReminderDialog(this); //显示日历提醒开启弹窗
            }
        } else if (requestCode == 0x000000a3) {
            // Storage granted: the picker opens and any denial marker is removed. On the first
            // denial only a marker is stored; after that, the permission dialog is shown.
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                openImagePicker();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the nickname dialog and time picker and drops the references so neither stays
        // attached to the finished activity.
        if (nicknameDialog != null) {
            nicknameDialog.dismiss();
            nicknameDialog = null;
        }
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
    }
}
