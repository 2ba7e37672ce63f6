/*
 * Shows a bottom-anchored share sheet for web and AI content and turns each option tap into a
 * share action or a callback. The caller sets the content with setShareContent before the view is
 * built, and registers an OnShareItemListener that receives a numeric code for each option. The
 * host typically calls shareTo with a platform name, which first reports share counts for
 * whichever course, circle, question or encyclopedia id is set, then builds a OnekeyShare request
 * for that platform and closes the dialog. One ShareDialogPresenter is shared by all the reporting
 * methods; if onCreate has not yet created it, each reporter creates it on first use.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.view.WebAiShareDialogView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * DialogFragment whose content view is a WebAiShareDialogView; the share fields are read when the
 * view is built and again in shareTo, so they must be set before the dialog is shown.
 */
public class WebAiShareDialog extends DialogFragment {

    /**
     * Notified only by the circle option, after a course share has been reported.
     */
    public OnViewListener viewListener;
    public WebAiShareDialogView dialogView;
    /**
     * Receives option codes: 99 cancel, 1 WeChat, 2 WeChat Moments, 3 QQ, 4 QQ Zone, 5 circle, 6
     * image.
     */
    public OnShareItemListener shareItemListener;
    private String shareTitle;
    private String shareImageUrl;
    private String shareText;
    private String shareUrl;
    /**
     * Passed to WebAiShareDialogView when the view is built, so it must be set through the
     * constructor.
     */
    private int shareType;

    /**
     * Course share reporting needs both courseId and scheduleId to be non-empty; courseType is
     * sent as it is, even when null.
     */
    private String courseId,scheduleId,courseType;

    private String circleId;

    private String questionId;//问答ID


    /**
     * 用户显示icon
     */
    private  String iconFlag = "";

    /**
     * 点击时调用改时间点回想
     */
    onFixedTimeItemClick timedItemListener;

    /**
     * 点击时调用该速度回想
     */
    onSpeedItemClick speedItemListener;

    /**
     * 倍速名称
     */
    private String speedName = "正常";


    /**
     * Keeps the type for the view built later in onCreateView.
     */
    public WebAiShareDialog(int type){
        this.shareType = type;
        Logger2.error("shareD","ShareDialog");
    }
    public WebAiShareDialog(){
        Logger2.error("shareD","ShareDialog");
    }

    private ShareDialogPresenter presenter;
    private String baikeId;
    /**
     * 设置分享内容
     *
     * @param shareTitle
     * @param shareImageUrl
     * @param shareText
     * @param shareUrl
     */
    public void setShareContent(String shareTitle, String shareImageUrl, String shareText, String shareUrl) {
        // Empty or null title and text fall back to fixed defaults, so shareTo never sends them
        // empty.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "大于众学";
        }
        if (TextUtils.isEmpty(shareText)) {
            shareText = "学习不仅仅是学习";
        }
        // Text of 2002 characters or more is cut to its first 2000; for example, a 2500-character
        // text keeps characters 0 to 1999.
        if (shareText.length() > 2001) {
            shareText = shareText.substring(0, 2000);
        }

        this.shareTitle = shareTitle;
        // Image URL and page URL keep whatever is passed, including null; an empty URL hides a row
        // in onCreateView.
        this.shareImageUrl = shareImageUrl;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
    }

    /**
     * Wires every option on the view; each handler first drops the tap if ActivityStack reports a
     * rapid repeat click.
     */
    private void initListener(WebAiShareDialogView view) {
        view.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // The cancel code 99 is sent before dismissing, so the listener sees it while the
                // dialog is still attached.
                if (shareItemListener != null)
                    shareItemListener.onItemViewClickListenter(v, 99);
                WebAiShareDialog.this.dismiss();
            }
        });
        view.timedLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // No null check here, unlike the share listeners, so this listener must be set
                // before this row can be tapped.
                timedItemListener.onFixedTimeClick();
            }
        });
        view.speedLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                speedItemListener.onSpeedClick();
            }
        });


        view.qqLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // Login is checked first; if it fails the handler stops and no confirmation dialog
                // appears.
                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                DialogUtils.showDialog((Activity) getContext(), "提示", "分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // The listener gets code 3 only when the confirmation dialog reports which
                        // 1; any other choice does nothing.
                        if (which == 1 && shareItemListener != null)
                            shareItemListener.onItemViewClickListenter(v, 3);
                    }
                });

            }
        });
        view.qqSpaceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                DialogUtils.showDialog((Activity) getContext(), "提示", "分享到QQ空间时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Same confirmation flow as QQ, reporting code 4.
                        if (which == 1 && shareItemListener != null){
                            shareItemListener.onItemViewClickListenter(v, 4);
                        }
                    }
                });

            }
        });
        view.wechatLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                DialogUtils.showDialog((Activity) getContext(), "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Confirmed WeChat taps report code 1.
                        if (which == 1 && shareItemListener != null)
                            shareItemListener.onItemViewClickListenter(v, 1);
                    }
                });

            }
        });
        view.wechatMomentsLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                DialogUtils.showDialog((Activity) getContext(), "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Confirmed Moments taps report code 2.
                        if (which == 1 && shareItemListener != null)
                            shareItemListener.onItemViewClickListenter(v, 2);
                    }
                });

            }
        });
        view.ciecleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // The circle option has no confirmation step; it reports straight after the login
                // check.
                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                if(viewListener!=null){
                    // The course share is reported only when a view listener exists, and it is
                    // reported before that listener runs.
                    reportCourseShare();
                    viewListener.onViewClickListenter(v);
                }
                // Code 5 is sent whether or not a view listener was set.
                if (shareItemListener != null)
                    shareItemListener.onItemViewClickListenter(v, 5);
            }
        });

        view.imageLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // Login is required; the listener then gets code 6.
                if(!CommonUtils.checkLogin((Activity) getContext()))return;
                if (shareItemListener != null) {
                    shareItemListener.onItemViewClickListenter(v, 6);
                }
            }
        });
    }

    // 上报分享
    private void reportCourseShare() {
        // Both ids must be non-empty, otherwise nothing is sent.
        if(!TextUtils.isEmpty(courseId)&&!TextUtils.isEmpty(scheduleId)){
            HashMap<String,Object> params = new HashMap<>();
            params.put("courseId",courseId);
            params.put("scheduleId",scheduleId);
            params.put("courseType",courseType);
            // The presenter may still be null if this runs before onCreate; the application
            // instance stands in for a missing context.
            if(presenter==null){
                if(getContext()==null){
                    presenter = new ShareDialogPresenter(MyApplication.instance);
                }else {
                    presenter = new ShareDialogPresenter(getContext());
                }
            }
            presenter.reqShareNum(params, new IShareDialogView() {
                @Override
                public void getShareNumData(BaseBean bean) {
                    // Only a response code of 0 posts the event, so other screens refresh their
                    // counts only after a successful report.
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new CircleLikeEvent(8,scheduleId,""));
                    }
                }

                @Override
                public void getShareNumDataError(int code, String message) {

                }
            });
        }
    }

    private void reportCircleShare(){
        // Returns at once without a circle id, so shareTo can call this whatever kind of content
        // is being shared.
        if(TextUtils.isEmpty(circleId))return;
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",circleId);
        if(presenter==null){
            if(getContext()==null){
                presenter = new ShareDialogPresenter(MyApplication.instance);
            }else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        presenter.reqUpdateCircleShareNum(params, new IUpdateCircleView() {
            @Override
            public void getShareNumData(BaseBean bean) {
                if (bean.getCode() == 0) {
                    // Posts code 9 with the circle id, while course shares post 8 with the
                    // schedule id.
                    EventBus.getDefault().post(new CircleLikeEvent(9,circleId,""));
                }
            }

            @Override
            public void getShareNumDataError(int code, String message) {

            }
        });
    }

    private void reportBaikeShare() {
        if (TextUtils.isEmpty(baikeId)) {
            return;
        }
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        // This request sends the id directly instead of a parameter map, and both outcomes are
        // ignored.
        presenter.reqShareBaikeNum(baikeId, new IShareDialogView() {
            @Override
            public void getShareNumData(BaseBean bean) {

            }

            @Override
            public void getShareNumDataError(int code, String message) {

            }
        });
    }

    private void reportQuestionShare() {
        // Returns early when there is no question id.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", questionId);
        if (presenter == null) {
            if (getContext() == null) {
                presenter = new ShareDialogPresenter(MyApplication.instance);
            } else {
                presenter = new ShareDialogPresenter(getContext());
            }
        }
        presenter.reqShareQuestionNum(params, new IShareQuestionView() {
            @Override
            public void getShareNumData(BaseBean bean) {
                if (bean.getCode() == 0) {
                    // On success a QuestionChangeEvent with code 6 is posted for listeners of this
                    // question.
                    EventBus.getDefault().post(new QuestionChangeEvent(questionId,6));
                }
            }

            @Override
            public void getShareNumDataError(int code, String message) {

            }
        });
    }


    /**
     * Stays true once the agreement check has run, so the check happens only on the first onStart
     * of this instance.
     */
    private boolean protocolShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.web_answer_dialog_style);
        // Created here with the fragment context; the report methods reuse it.
        presenter = new ShareDialogPresenter(getContext());
        Logger2.error("shareD","onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.error("shareD","onCreateView");
        dialogView = new WebAiShareDialogView(getContext(),shareType);

        // Without a share URL, linearLayout2 is hidden.
        if (shareUrl==null||shareUrl.equals("")) {
            dialogView.linearLayout2.setVisibility(View.GONE);
        }

        // iconFlag "1" hides the icon row; the default empty value shows it.
        if(TextUtils.equals(iconFlag,"1")){
            dialogView.llIcon.setVisibility(View.GONE);
        }else {
            dialogView.llIcon.setVisibility(View.VISIBLE);
        }
        // Shows the current speed label, "正常" unless it has been changed.
        dialogView.setShareSpeedName(speedName);
        initListener(dialogView);

        return dialogView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger2.error("shareD","onStart");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height and gravity BOTTOM make the window a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);//设置点击界面操作无响应
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it;
            // together with setCanceledOnTouchOutside(false), tapping outside neither dismisses
            // the dialog nor is blocked.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Consuming the back key's ACTION_DOWN means Back never closes the dialog, even though
            // it is cancelable.
            dialog.setOnKeyListener((dialog12, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else
                    return false;//默认返回 false
            });
        }
        // The share agreement check needs the host activity, so it runs here and not in onCreate.
        if (!protocolShown) {
            AgreementDialogManager instance = AgreementDialogManager.getInstance();
            instance.withActivity(getActivity());
            instance.checkShareAgreement(new IProtocolDialogListener() {
                @Override
                public void mOnClick(int case_id) {
                    // A case_id of 0 from the agreement check closes the share dialog; any other
                    // value leaves it open.
                    if (case_id == 0) {
                        WebAiShareDialog.this.dismiss();
                    }
                }
            });
            protocolShown = true;
        }
    }

    public void setShareItemListener(OnShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }

    // 点击分享
    public void shareTo(String shareName) {
        // All four reporters run, but each returns early unless its own id is set, so usually only
        // one request is sent.
        reportCourseShare();
        reportCircleShare();
        reportQuestionShare();
        reportBaikeShare();
        // Only QZone, QQ, WeChat and WeChat Moments get content set below; for any other name,
        // only the platform is set.
        OnekeyShare oks = new OnekeyShare();
        if (shareName != null) {
            oks.setPlatform(shareName);
        }
        // QQ Zone receives the title URL, the text and an image, but no title.
        if (shareName.equals(QZone.NAME)) {
            oks.setTitleUrl(shareUrl);
            oks.setText(shareText);

            // When there is no image URL, the app logo is decoded from resources and sent as
            // bitmap data.
            if (!TextUtils.isEmpty(shareImageUrl))
                oks.setImageUrl(shareImageUrl);
            else
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));

        }
        // QQ receives the title URL, the title, the text and an image.
        if (shareName.equals(QQ.NAME)) {
            oks.setTitleUrl(shareUrl);
            oks.setTitle(shareTitle);
            oks.setText(shareText);
            if (!TextUtils.isEmpty(shareImageUrl))
                oks.setImageUrl(shareImageUrl);
            else
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        }

        if (shareName.equals(Wechat.NAME) || shareName.equals(WechatMoments.NAME)) {
            // For WeChat, the URL and image are set only when a share URL exists; without one,
            // only the title and text are set.
            if (!TextUtils.isEmpty(shareUrl)) {
                oks.setUrl(shareUrl);
                if (!TextUtils.isEmpty(shareImageUrl))
                    oks.setImageUrl(shareImageUrl);
                else
                    oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            }

            if (!TextUtils.isEmpty(shareTitle)) {
                oks.setTitle(shareTitle);
            }
            if (!TextUtils.isEmpty(shareText)) {
                oks.setText(shareText);
            }

        }
        // Only errors are logged, with platform name, action code and message; completion and
        // cancel do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("wxy", "onError: "+platform.getName()+"==="+i+"==="+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Shown with the MobSDK context, not this fragment's, so the share UI still opens after
        // the dismiss on the next line.
        oks.show(MobSDK.getContext());
        dismiss();
    }


    // 定时回想
    public interface onFixedTimeItemClick{
        void onFixedTimeClick();
    }

    // 速度回想
    public interface onSpeedItemClick{
        void onSpeedClick();
    }
}
