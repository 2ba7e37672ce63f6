/*
 * Runs the teacher's group-chat pane inside a course screen. The host calls setClassName,
 * setClassId and initChat to bind the chat layout to an IM group. Tapping a sender's avatar looks
 * up that student's speaking status and then offers to mute or unmute them. Gift messages from
 * IMEvent are animated one at a time: playGift shows an animation and schedules a handler message
 * after its duration, and the handler hides it and plays the next gift waiting in messageQueue,
 * with the sending flag marking that an animation is on screen. The back control pops the fragment
 * and collapses the host's detail panes.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.teacher.ClassMemberShutUpBean;
import com.pridavan.dyzx.event.student.IMEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.event.student.TeacherSubFragGoBackEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.teacher.TeaclerSubAnswerView;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 教师答疑
 */
public class TeacherSubAnswerFragment extends BaseLazyFragment{

    private TeaclerSubAnswerView answerView;
    private String className;
    /**
     * Gifts that arrived while another was playing, kept in arrival order; created in initData and
     * discarded in onDestroy.
     */
    private ConcurrentLinkedQueue<String> messageQueue;
    /**
     * Set from the start of a gift animation until the handler receives message 0; while it is
     * set, playGift queues new gifts instead of playing them.
     */
    private boolean sending;
    /**
     * Bound to the looper of the thread that creates the fragment. Message 0 marks the end of the
     * current gift: it stops and hides the animation and starts the next queued gift. Polling an
     * empty queue yields null, which playGift ignores, so sending stays false.
     */
    private Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                sending = false;

                GlideImageUtils.getInstance().stopAnimation(answerView.gifImage);
                answerView.gifImage.setVisibility(View.GONE);

                String content = messageQueue.poll();
                playGift(content);
            }
        }
    };

    // 设置学生发言状态
    private void setSpeakStatus(String speakStatus, String studentUserId, String classId) {
        // Posts the chosen status for one student in one class, and toasts the server's message
        // whether or not the code is 0.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("studentId", studentUserId);
        params.put("speakStatus", speakStatus);// 1: 禁言 ，0：解除
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.configSpeakStatusUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                // The result is handled in a Runnable posted to a Handler on the current thread's
                // looper, so it runs after this callback returns.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean homeworkBean = new Gson().fromJson(response, BaseBean.class);
                            if (homeworkBean == null || homeworkBean.getCode() != 0) {
                                ToastHelper.showTipToast(homeworkBean.getMsg());
                                return;
                            }
                            ToastHelper.showTipToast(homeworkBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //  查询学生用户发言状态
    private void queryShutUpStatus(String studentUserId, String classId) {
        // Looks up the student's current speaking status. Only a code-0 response with data opens
        // the dialog; other successful replies just close the loading indicator.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("studentId", studentUserId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.selectSpeakStatusUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ClassMemberShutUpBean shutUpBean = new Gson().fromJson(response, ClassMemberShutUpBean.class);
                            if (shutUpBean != null) {
                                if (shutUpBean.getCode() == 0) {
                                    if (shutUpBean.getData() != null) {
                                        String flag = shutUpBean.getData().getFlag();
                                        showShutUpDialog(flag, studentUserId, classId);
                                    }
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
     * A flag of "0" leads to a request with status 1 (mute, per the parameter comment in
     * setSpeakStatus). Any other value, including null or empty, leads to status 0 (unmute).
     */
    private void showShutUpDialog(String flag, String studentId, String classId) {
        int speakStatus = -1;
        String message = "";
        if (!TextUtils.isEmpty(flag) && flag.equals("0")) {
            speakStatus = 1;
            message = getString(R.string.im_sure_shutup_tip);
        } else {
            speakStatus = 0;
            message = getString(R.string.im_sure_shutup_tip_relieve);
        }
        try {
            // Copied into an effectively final local so the anonymous listener can capture it.
            int finalSpeakStatus = speakStatus;
            DialogUtils.showDialog(mInstance, "温馨提示", message, "取消", "确定", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    // Only button index 1, the confirm button, sends the change.
                    if (position == 1) {
                        setSpeakStatus(finalSpeakStatus + "", studentId, classId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Class the chat belongs to. It must be set through setClassId before avatar taps, because
     * initChat's listener reads it at tap time.
     */
    private String classId;
    @Override
    public View getLayoutView() {
        answerView = new TeaclerSubAnswerView(mInstance);
        answerView.teacherDetailView(answerView.layout);
        return answerView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The queue exists only from here until onDestroy; while it is null, playGift drops any
        // gift that would have waited.
        messageQueue = new ConcurrentLinkedQueue<>();
        // The title is applied only if setClassName was called before this point.
        if(!TextUtils.isEmpty(className)){
            answerView.classTitleTv.setText(className);
        }
    }

    @Override
    public void initListeners() {
        answerView.topLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the autotrack click injector before handling it.
                ViewClickInjector.viewOnClick(this, v);
                // Pops the top back-stack entry. When the host is CourseDetailActivity, its answer
                // and bottom layouts are hidden and adjustViewPagerLayout(false) is called, and
                // then TeacherSubFragGoBackEvent(true) is broadcast.
                getActivity().getSupportFragmentManager().popBackStack();
                //点返回按钮时隐藏掉详情布局
                if (getActivity() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity)getActivity()).detailView.answerLayout.setVisibility(View.GONE);
                    ((CourseDetailActivity)getActivity()).detailView.bottomLayout.setVisibility(View.GONE);
                    ((CourseDetailActivity)getActivity()).adjustViewPagerLayout(false);
                }
                EventBus.getDefault().post(new TeacherSubFragGoBackEvent(true));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued gifts are discarded, and pending gift-end messages are removed before the handler
        // is nulled, so playGift stops scheduling and no queued gift starts after destruction.
        if(messageQueue != null){//清除消息队列
            messageQueue.clear();
        }
        messageQueue = null;
        if(giftHandler != null){
            giftHandler.removeCallbacksAndMessages(null);
            giftHandler = null;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refresh() {

    }

    /**
     * 获取message
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        // Switching directories shows the chat layout again, which also lets gifts play, because
        // playGift ignores them while the layout is GONE.
        if (message instanceof SwitchDirEvent) {//切换目录
            SwitchDirEvent dirEvent = (SwitchDirEvent) message;
            dirEvent.getIsbuy();
            answerView.layout.setVisibility(View.VISIBLE);
        }
        if (message instanceof IMEvent) {//接收IM自定义群消息
            IMEvent imEvent = (IMEvent) message;
            String type = imEvent.getType();
            String json = imEvent.getJson();
            // Only "giftMsg" is acted on; other IM message types fall through.
            switch (type) {
                case "giftMsg"://礼物
                    playGift(json);
                    break;
            }
        }
    }


    /**
     * 滑动聊天
     */
    public void scrollChatToEnd() {
        if (answerView.chatLayout == null) {
            return;
        }
        answerView.chatLayout.scrollToEnd();
    }

    /**
     * 发送普通消息
     * @param content
     */
    public void sendTextMessage(String content,boolean head){
        // Does nothing until getLayoutView has built the view. The head flag is passed straight to
        // chatLayout.sendMessage, and any exception from building or sending is swallowed.
        if (answerView == null || answerView.chatLayout == null) {
            return;
        }try {
            answerView.chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(content), head);
        } catch (Exception e) {
        }
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * 初始化Chat布局
     * @param groupId
     */
    public void initChat(String groupId) {
        // Makes the chat visible and points it at the group as a group conversation. Of the item
        // events, only avatar taps are handled; long presses are ignored.
        answerView.layout.setVisibility(View.VISIBLE);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(groupId);
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        answerView.chatLayout.setChatInfo(chatInfo);
        answerView.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Rapid repeated taps are ignored, so one tap makes one status query.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (null == messageInfo) {
                    return;
                }
                queryShutUpStatus(messageInfo.getFromUser(), classId);
            }
        });
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * 播放礼物
     * @param json
     */
    public void playGift(String json){
        // Returns early for empty content, before the view exists, or while the chat layout is
        // GONE; such gifts are dropped, not queued.
        if(TextUtils.isEmpty(json)){
            return;
        }
        if(answerView == null){
            return;
        }
        if(answerView.layout.getVisibility() == View.GONE){
            return;
        }
        // While an animation is in progress, the gift waits in the queue and is played from
        // giftHandler when the current one ends.
        if(sending){
            if(messageQueue != null){
                messageQueue.offer(json);
            }
            return;
        }
        sending = true;
        answerView.gifImage.setVisibility(View.VISIBLE);
        // The delay is the value returned by playPngAnimation for the chosen asset. Content other
        // than "0" to "3" plays nothing and keeps the delay at 0, so the end message fires at once
        // and clears sending.
        int delay = 0;
        switch (json){
            case "0":
                delay = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_0.png"),answerView.gifImage);
                break;
            case "1":
                delay = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_1.png"),answerView.gifImage);
                break;
            case "2":
                delay = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_2.png"),answerView.gifImage);
                break;
            case "3":
                delay = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_3.png"),answerView.gifImage);
                break;
        }
        // The end message is scheduled after delay milliseconds; if playPngAnimation returned
        // 2000, the gift is hidden and the next one started two seconds later.
        if(giftHandler != null){
            giftHandler.sendEmptyMessageDelayed(0,delay);
        }
    }

}
