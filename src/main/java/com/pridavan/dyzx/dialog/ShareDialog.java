/*
 * Presents a share sheet pinned to the bottom of the screen and turns each tapped entry into one
 * of three things: a share through ShareSDK's OnekeyShare, a callback to the host, or a QR-code
 * poster flow. Callers fill the share fields through one of the setter groups before showing the
 * fragment, because onCreateView reads url, iconMode, qrCodeEnabled and speedName once to decide
 * which entries appear. A platform tap passes a rapid-click guard, a login check and a
 * confirmation dialog; shareToPlatform then reports share counts for whichever ids are set and
 * launches the share. The QR flow renders a poster view to a bitmap, then shares it or saves it to
 * the gallery.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.OnShareItemListener;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IShareDialogView;
import com.pridavan.dyzx.interfaces.wisdomcity.IShareQuestionView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleView;
import com.pridavan.dyzx.presenter.ShareDialogPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ShareHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ShareDialogView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Share data lives only in instance fields and not in fragment arguments, so it exists only on the
 * instance the caller configured through the setters.
 */
public class ShareDialog extends DialogFragment {

    // ==================== 字段定义 ====================
    public OnShareItemListener shareItemListener;
    /**
     * Rebuilt on every onCreateView; bindClickListeners wires its entry views.
     */
    public ShareDialogView shareView;
    /**
     * Called directly by the speed entry's click handler with no null check, so it must be set
     * before that entry can be tapped.
     */
    onSpeedItemClick speedItemClick;
    /**
     * Called directly by the timed entry's click handler with no null check, so it must be set
     * before that entry can be tapped.
     */
    onFixedTimeItemClick fixedTimeItemClick;
    /**
     * Created in onCreate; each report method recreates it when null and uses the application
     * instance if the fragment has no context.
     */
    private ShareDialogPresenter presenter;
    /**
     * When non-empty, makes reportCircleShareNum send a count on each platform share.
     */
    private String circleId;
    /**
     * When non-empty, makes reportQuestionShareNum send a count on each platform share.
     */
    private String questionId;
    /**
     * When non-empty, makes reportBaikeShareNum send a count on each platform share.
     */
    private String baikeId;
    public OnViewListener viewListener;
    /**
     * Handed unchanged to ShareDialogView; it stays 0 when the no-argument constructor is used.
     */
    private int viewType;
    private String title;
    private String imageUrl;
    private String text;
    /**
     * A null or empty url hides linearLayout2, stops the QR flow with a toast, and makes
     * shareToPlatformDirect return after a toast.
     */
    private String url;
    /**
     * reportShareNum only runs when courseId and scheduleId are both non-empty; courseType is sent
     * as it is, even when null.
     */
    private String courseId;
    private String scheduleId;
    private String courseType;
    /**
     * Only the exact value "1" hides llIcon; any other value, including the empty default, shows
     * it.
     */
    private String iconMode = "";
    /**
     * Label shown on the speed entry; setSpeedName replaces it before the view is built.
     */
    private String speedName = "正常";
    /**
     * Set to true only by setQrCodeParams; no member sets it back to false.
     */
    private boolean qrCodeEnabled = false;
    private String qrCodeTitle = "";
    private String qrCodeImage = "";
    private String qrCodeStudentCount = "";
    private String qrCodeLabel = "";
    private List<String> tags;
    private String shareTag = "";
    /**
     * Limits the agreement check to the first onStart of this instance, so later onStart calls
     * skip it.
     */
    private boolean protocolShown = false;

    /**
     * Leaves viewType at 0, so ShareDialogView receives 0.
     */
    public ShareDialog() {
        Logger2.error("shareD", "ShareDialog");
    }

    // ==================== 构造相关 ( 2个) ====================
    public ShareDialog(int viewType) {
        this.viewType = viewType;
        Logger2.error("shareD", "ShareDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, and onCreate runs
        // before that point.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        presenter = new ShareDialogPresenter(getContext());
        Logger2.error("shareD", "onCreate");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.error("shareD", "onCreateView");
        // The visibility checks below read the fields at this moment, so setters called after the
        // view exists do not change which entries are shown.
        shareView = new ShareDialogView(getContext(), viewType);
        //url为空不支持分享
        if (url == null || url.equals("")) {
            shareView.linearLayout2.setVisibility(View.GONE);
        }

        // iconMode=1 时隐藏 llIcon；否则显示
        if (TextUtils.equals(iconMode, "1")) {
            shareView.llIcon.setVisibility(View.GONE);
        } else {
            shareView.llIcon.setVisibility(View.VISIBLE);
        }

        // 显示/隐藏二维码分享按钮
        if (qrCodeEnabled) {
            shareView.qrCodeLin.setVisibility(View.VISIBLE);
        } else {
            shareView.qrCodeLin.setVisibility(View.GONE);
        }

        // 设置倍速名称
        shareView.setShareSpeedName(speedName);
        bindClickListeners(shareView);
        return shareView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.error("shareD", "onStart");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by onStart, so sizing is done here: full width, height
            // wrapping the sheet, docked at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        // 协议弹窗只检查一次
        if (!protocolShown) {
            AgreementDialogManager manager = AgreementDialogManager.getInstance();
            manager.withActivity(getActivity());
            // Position 0 from the agreement prompt closes the share sheet; any other position
            // leaves it open.
            manager.checkShareAgreement(new IProtocolDialogListener() {
                @Override
                public void mOnClick(int position) {
                    if (position == 0) dismiss();
                }
            });
            // Set as soon as the check is requested, whatever the user answers.
            protocolShown = true;
        }
    }

    // ==================== View事件 ( 1个) ====================
    private void bindClickListeners(ShareDialogView shareView) {
        //设置取消事件
        shareView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The host hears code 99 before the sheet closes.
                if (shareItemListener != null) {
                    shareItemListener.onItemViewClickListenter(v, 99);
                }
                dismiss();
            }
        });
        shareView.timedLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                fixedTimeItemClick.onItemClick();
            }
        });

        shareView.speedLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                speedItemClick.onItemClick();
            }
        });

        shareView.qqLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View a) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // getContext() is cast to Activity, so the fragment must be hosted by an Activity
                // for this and the other entries.
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                DialogUtils.showDialog(((Activity) getContext()), "提示", "分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Only position 1, the confirm button, shares. shareToPlatform dismisses
                        // the sheet itself, so the listener is told after the share was launched.
                        if (position == 1) {
                            shareToPlatform(QQ.NAME);
                            if (shareItemListener != null) {
                                shareItemListener.onItemViewClickListenter(a, 3);
                            }
                        }
                    }
                });
            }
        });

        shareView.qqSpaceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View a) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                DialogUtils.showDialog(((Activity) getContext()), "提示", "分享到QQ空间时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Same confirm flow as QQ, with QZone and listener code 4.
                        if (position == 1) {
                            shareToPlatform(QZone.NAME);
                            if (shareItemListener != null) {
                                shareItemListener.onItemViewClickListenter(a, 4);
                            }
                        }
                    }
                });
            }
        });

        shareView.wechatLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View a) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                DialogUtils.showDialog(((Activity) getContext()), "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Same confirm flow, with WeChat and listener code 1.
                        if (position == 1) {
                            shareToPlatform(Wechat.NAME);
                            if (shareItemListener != null) {
                                shareItemListener.onItemViewClickListenter(a, 1);
                            }
                        }
                    }
                });
            }
        });

        shareView.wechatMomentsLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View a) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                DialogUtils.showDialog(((Activity) getContext()), "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Same confirm flow, with WeChat Moments and listener code 2.
                        if (position == 1) {
                            shareToPlatform(WechatMoments.NAME);
                            if (shareItemListener != null) {
                                shareItemListener.onItemViewClickListenter(a, 2);
                            }
                        }
                    }
                });

            }
        });//ciecleLin
        shareView.ciecleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                // The course share count is reported only when a viewListener is present. The
                // sheet is not dismissed here; the host handles what follows through its
                // listeners.
                if (viewListener != null) {
                    reportShareNum();
                    viewListener.onViewClickListenter(view);
                }
                if (shareItemListener != null) {
                    shareItemListener.onItemViewClickListenter(view, 5);
                }

            }
        });
        shareView.imageLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                //图片
                if (shareItemListener != null) {
                    shareItemListener.onItemViewClickListenter(view, 6);
                }
                dismiss();
            }
        });

        shareView.qrCodeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(((Activity) getContext()))) {
                    return;
                }
                //二维码分享
                dismiss();
                showQrCodeShareDialog();
            }
        });

    }

    // ==================== 上报相关 ( 4个) ===================
    private void reportShareNum() {
        // Needs both courseId and scheduleId. On a response with code 0 it posts CircleLikeEvent
        // type 8 carrying scheduleId for EventBus subscribers; errors are ignored.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(scheduleId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("scheduleId", scheduleId);
        map.put("courseType", courseType);
        // Lazy re-creation, so a report can run even when onCreate has not created the presenter.
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        presenter.reqShareNum(map, new IShareDialogView() {
            @Override
            public void getShareNumData(BaseBean data) {
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new CircleLikeEvent(8, scheduleId, ""));
                }
            }

            @Override
            public void getShareNumDataError(int code, String msg) {
            }
        });
    }

    private void reportCircleShareNum() {
        // Sends circleId under the key "id"; a code 0 response posts CircleLikeEvent type 9 with
        // that id.
        if (TextUtils.isEmpty(circleId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }

        }
        presenter.reqUpdateCircleShareNum(map, new IUpdateCircleView() {
            @Override
            public void getShareNumData(BaseBean data) {
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new CircleLikeEvent(9, circleId, ""));
                }
            }

            @Override
            public void getShareNumDataError(int code, String msg) {
            }
        });
    }

    private void reportBaikeShareNum() {
        // Passes baikeId directly instead of in a map; both the result and the error are ignored.
        if (TextUtils.isEmpty(baikeId)) return;
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        presenter.reqShareBaikeNum(baikeId, new IShareDialogView() {
            @Override
            public void getShareNumData(BaseBean data) {

            }

            @Override
            public void getShareNumDataError(int code, String msg) {

            }
        });
    }

    private void reportQuestionShareNum() {
        // Sends questionId under the key "id"; a code 0 response posts QuestionChangeEvent with
        // the question id and type 6.
        if (TextUtils.isEmpty(questionId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", questionId);
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        presenter.reqShareQuestionNum(map, new IShareQuestionView() {
            @Override
            public void getShareNumData(BaseBean data) {
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new QuestionChangeEvent(questionId, 6));
                }
            }

            @Override
            public void getShareNumDataError(int code, String msg) {
            }
        });
    }

    // ==================== 设置函数 ( 11 个) ====================
    public void setViewListener(OnViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Empty title or text get fixed defaults. Text longer than 2001 characters is cut to its first
     * 2000, so 2500 characters become 2000 while exactly 2001 stay 2001. Stores the circle and
     * question ids; course and baike ids keep whatever they held.
     */
    public void setShareInfo(String title, String imageUrl, String text, String url, String circleId, String questionId) {
        this.circleId = circleId;
        this.questionId = questionId;
        if (TextUtils.isEmpty(title)) {
            title = "乐学课堂";
        }
        if (TextUtils.isEmpty(text)) {
            text = "学习不仅仅是学习";
        }
        if (text.length() > 2001) {
            text = text.substring(0, 2000);
        }
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
        this.url = url;
    }

    /**
     * Same title and text normalisation as setShareInfo, and it stores the three course fields
     * used by reportShareNum; circle, question and baike ids are left untouched.
     */
    public void setCourseShareInfo(String title, String imageUrl, String text, String url, String courseId, String scheduleId, String courseType) {
        this.courseId = courseId;
        this.scheduleId = scheduleId;
        this.courseType = courseType;
        if (TextUtils.isEmpty(title)) {
            title = "乐学课堂";
        }
        if (TextUtils.isEmpty(text)) {
            text = "学习不仅仅是学习";
        }
        if (text.length() > 2001) {
            text = text.substring(0, 2000);
        }
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
        this.url = url;
    }

    /**
     * Same normalisation and content fields without touching any id, so a platform share from this
     * setup reports only ids set by earlier calls.
     */
    public void setShareContent(String title, String imageUrl, String text, String url) {
        if (TextUtils.isEmpty(title)) {
            title = "乐学课堂";
        }
        if (TextUtils.isEmpty(text)) {
            text = "学习不仅仅是学习";
        }
        if (text.length() > 2001) {
            text = text.substring(0, 2000);
        }
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
        this.url = url;
    }

    /**
     * Same normalisation, and stores baikeId for reportBaikeShareNum.
     */
    public void setBaikeShareInfo(String title, String imageUrl, String text, String url, String baikeId) {
        if (TextUtils.isEmpty(title)) {
            title = "乐学课堂";
        }
        if (TextUtils.isEmpty(text)) {
            text = "学习不仅仅是学习";
        }
        if (text.length() > 2001) {
            text = text.substring(0, 2000);
        }
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
        this.url = url;
        this.baikeId = baikeId;

    }

    public void setFixedTimeItemClickListener(onFixedTimeItemClick fixedTimeItemClickListener) {
        fixedTimeItemClick = fixedTimeItemClickListener;
    }

    public void setSpeedItemClickListener(onSpeedItemClick speedItemClickListener) {
        speedItemClick = speedItemClickListener;
    }

    public void setIconMode(String iconMode) {
        this.iconMode = iconMode;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    /**
     * 设置二维码分享相关参数，并显示二维码分享入口
     */

    public void setQrCodeParams(String qrCodeTitle, String qrCodeImage, String qrCodeStudentCount, String qrCodeLabel, List<String> tags) {
        this.qrCodeEnabled = true;
        this.qrCodeTitle = qrCodeTitle;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeStudentCount = qrCodeStudentCount;
        this.qrCodeLabel = qrCodeLabel;
        this.tags = tags;
    }

    /**
     * 设置分享标识，传给二维码分享弹窗；null 视为空串
     */
    public void setShareTag(String shareTag) {
        this.shareTag = shareTag != null ? shareTag : "";
    }

    // ==================== 分享请求函数 ( 2个) ====================
    public void shareToPlatform(String platform) {
        reportShareNum();
        reportCircleShareNum();
        reportQuestionShareNum();
        reportBaikeShareNum();
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setDialogMode(false);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTitle(TextUtils.isEmpty(title) ? "乐学课堂" : title);
        oks.setText(TextUtils.isEmpty(text) ? "学习不仅仅是学习" : text);
        if (!TextUtils.isEmpty(url)) {
            oks.setUrl(url);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else {
            oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        }

        // QQ and QZone also get a title link: the share url, or a fixed site address when url is
        // empty.
        if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME)) {
            oks.setTitleUrl(TextUtils.isEmpty(url) ? "https://www.study-portal.example/" : url);
        }

        // Each callback posts to the main thread through AndroidUtilities.post; only onError does
        // work, logging the message.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                AndroidUtilities.post(() -> {
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AndroidUtilities.post(() -> {
                    Logger2.error("ShareSDK", "分享失败：" + throwable.getMessage());
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AndroidUtilities.post(() -> {
                });
            }
        });

        // show is posted to the main looper with MobSDK's stored context instead of this
        // fragment's, and the sheet is dismissed right after scheduling it.
        new Handler(Looper.getMainLooper()).post(() -> oks.show(MobSDK.getContext()));
        this.dismiss();
    }

    /**
     * Shares without the sheet's confirmation flow and reports only the course count. It fills
     * fields per platform: QZone gets link, text and image; QQ also gets the title; WeChat and
     * Moments get url and image only when url is set, and title and text only when non-empty. It
     * never dismisses the sheet.
     */
    public void shareToPlatformDirect(String platform) {
        reportShareNum();
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // The course count above has already been sent when this check stops the share with a
        // toast asking the user to switch to portrait.
        if (url == null || url.equals("")) {
            ToastHelper.showTipToast("请切换竖屏分享");
            return;
        }
        if (platform.equals(QZone.NAME)) {
            oks.setTitleUrl(url);
            oks.setText(text);
            if (!TextUtils.isEmpty(imageUrl)) {
                oks.setImageUrl(imageUrl);
            } else {
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            }
        }
        if (platform.equals(QQ.NAME)) {
            oks.setTitleUrl(url);
            oks.setTitle(title);
            oks.setText(text);
            if (!TextUtils.isEmpty(imageUrl)) {
                oks.setImageUrl(imageUrl);
            } else {
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            }
        }
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            if (!TextUtils.isEmpty(url)) {
                oks.setUrl(url);
                if (!TextUtils.isEmpty(imageUrl)) {
                    oks.setImageUrl(imageUrl);
                } else {
                    // Decodes the logo through the application's resources rather than the
                    // fragment's.
                    oks.setImageData(BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.logo));
                }
            }
            if (!TextUtils.isEmpty(title)) {
                oks.setTitle(title);
            }
            if (!TextUtils.isEmpty(text)) {
                oks.setText(text);
            }
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("wxy", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Unlike shareToPlatform, show runs immediately on the calling thread.
        oks.show(MobSDK.getContext());
    }

    // ==================== 二维码分享 ===========
    private void showQrCodeShareDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showTipToast("分享链接为空");
            return;
        }
        DialogUtils.showQrShareDialog(activity, url, title, qrCodeImage, text, qrCodeTitle, qrCodeStudentCount, tags, qrCodeLabel,shareTag, (position, dialog, objs) -> {
            if (position == 0) {
                return;
            } else if (objs == null || objs.length == 0 || !(objs[0] instanceof View)) {
                Log.e("ShareDialog", "showQRCodeShareDialog callback: objs为空或不包含View");
                return;
            } else {
                Log.i("ShareDialog", "showQRCodeShareDialog callback: position=" + position + " 进入");
            }
            // Capture runs on a later main-thread pass, and the activity is checked again because
            // it may be finishing by then.
            AndroidUtilities.post(() -> {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Log.e("ShareDialog", "runOnUIThread: act已销毁");
                    return;
                }
                Log.i("ShareDialog", "runOnUIThread 开始执行");
                View shareView = (View) objs[0];
                Log.i("ShareDialog", "shareView w=" + shareView.getWidth() + " h=" + shareView.getHeight());
                Bitmap viewBitmap = captureView(shareView);
                Log.i("ShareDialog", "viewBitmap=" + viewBitmap);
                // The captured bitmap is scaled with the target 850 through BitmapUtils; if the
                // result is null, an error dialog is shown and nothing is shared or saved.
                Bitmap shareBitmap = BitmapUtils.getInstance().compressBitmapToSize(viewBitmap, 850);
                Log.i("ShareDialog", "shareBitmap=" + shareBitmap);
                if (shareBitmap == null) {
                    DialogUtils.showHighlightedDialog(activity, "提示", "生成图片失败，请稍后重试", "确定", null);
                    return;
                }
                // Positions match the listener codes used by the sheet: 1 WeChat, 2 Moments, 3 QQ,
                // 4 QZone, 5 save to gallery; any other value does nothing.
                switch (position) {
                    case 1:// 微信
                        ShareHelper.shareImage(activity, Wechat.NAME, shareBitmap);
                        break;
                    case 2:// 朋友圈
                        ShareHelper.shareImage(activity, WechatMoments.NAME, shareBitmap);
                        break;
                    case 3:// QQ
                        ShareHelper.shareImage(activity, QQ.NAME, shareBitmap);
                        break;
                    case 4:// QQ空间
                        ShareHelper.shareImage(activity, QZone.NAME, shareBitmap);
                        break;
                    case 5:// 保存图片
                        saveImageToGallery(activity, shareBitmap);
                        break;
                    default:
                        break;
                }
            });
        });
    }

    /**
     * Measures the view again at its current size with EXACTLY specs and lays it out at its
     * current bounds, then draws it over a white fill into an ARGB_8888 bitmap, so transparent
     * parts come out white. For example, a 600x900 view gives a 600x900 bitmap. A zero width or
     * height makes createBitmap throw, and the catch returns null.
     */
    private Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        try {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            canvas.drawColor(android.graphics.Color.WHITE);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap as a lossless PNG named from the current millisecond time, and shows a
     * success toast or the failure toast, which also covers any exception.
     */
    private void saveImageToGallery(Activity act, Bitmap bitmap) {
        if (bitmap == null || act == null) {
            Log.e("ShareDialog", "saveImageToGallery: bitmap或activity为null");
            return;
        }
        String fileName = "dyzx_" + System.currentTimeMillis();
        Log.i("ShareDialog", "saveImageToGallery: 开始保存 fileName=" + fileName);
        try {
            // On Android 10 and later, the image goes through MediaStore under Pictures/ rather
            // than as a direct file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName + ".png");
                values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
                // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are
                // written and the flag is cleared below.
                values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 1);
                android.net.Uri uri = act.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Log.i("ShareDialog", "saveImageToGallery: MediaStore insert uri=" + uri);
                if (uri != null) {
                    java.io.OutputStream os = act.getContentResolver().openOutputStream(uri);
                    if (os != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        // Clearing values makes the update change only IS_PENDING, which publishes
                        // the image.
                        values.clear();
                        values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0);
                        int updateCount = act.getContentResolver().update(uri, values, null, null);
                        Log.i("ShareDialog", "saveImageToGallery: 写入完成, IS_PENDING update rows=" + updateCount);
                    } else {
                        Log.e("ShareDialog", "saveImageToGallery: openOutputStream返回null");
                        ToastHelper.showTipToast("保存失败");
                        return;
                    }
                } else {
                    Log.e("ShareDialog", "saveImageToGallery: MediaStore insert返回null");
                    ToastHelper.showTipToast("保存失败");
                    return;
                }
            } else {
                // Android 9 及以下使用传统文件方式
                String dirPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + android.os.Environment.DIRECTORY_PICTURES;
                java.io.File file = new java.io.File(dirPath + "/" + fileName + ".png");
                java.io.File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                java.io.FileOutputStream out = new java.io.FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // Registers the written file with MediaStore so it appears in the gallery.
                android.provider.MediaStore.Images.Media.insertImage(act.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
            ToastHelper.showTipToast("保存成功");
            Log.i("ShareDialog", "saveImageToGallery: 保存成功");
        } catch (Exception e) {
            Log.e("ShareDialog", "saveImageToGallery: 异常", e);
            ToastHelper.showTipToast("保存失败");
        }
    }

    // ==================== 内部接口 ( 2 个接口) ====================
    public interface onFixedTimeItemClick {
        void onItemClick();
    }

    /**
     * Implemented by the host and set through setSpeedItemClickListener; called when the speed
     * entry is tapped.
     */
    public interface onSpeedItemClick {
        void onItemClick();
    }
}
