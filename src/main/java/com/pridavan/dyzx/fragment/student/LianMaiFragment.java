/*
 * Shows the student's voice-call (连麦) queue for a live room and drives the student's own apply,
 * cancel and hang-up actions. The queue arrives in two ways: fetchApplyList pulls it through
 * LivePresenter, and getMessage receives pushed IM events on the main thread. The applyStatus
 * field is the shared state. Each successful request moves it to the next action the button should
 * offer, and updateStatusView copies it to both this view and the host LiveAudienceActivity.
 * setLiveParams has to run before fetchApplyList or loadIfNeeded, because it supplies the
 * livePlanId and groupId those requests send.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.LiveAudienceActivity;
import com.pridavan.dyzx.adapter.student.live.LianMaiAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.live.LiveRoomData;
import com.pridavan.dyzx.event.student.IMEvent;
import com.pridavan.dyzx.im.PublishStreamMessage;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.live.IVoiceApplyListView;
import com.pridavan.dyzx.interfaces.live.IVoiceOperationsView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.live.LianMaiView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 直播模块，连麦通话界面
 */
public class LianMaiFragment extends BaseFragment {
    /**
     * These strings are sent to the server as the "applyStatus" parameter and compared against
     * each person's status in the pushed queue.
     */
    public static String STATUS_APPLY = "APPLY"; //申请中
    public static String STATUS_CANCEL_APPLY = "CANCEL_APPLY"; //取消申请
    public static String STATUS_CONNECTION = "CONNECTION"; //连接成功
    public static String STATUS_CLOSE_CONNECTION = "CLOSE_CONNECTION"; //断开连接
    /**
     * Becomes true only when a publishingStream event names this session. A stop event or a
     * successful close request sets it back to false.
     */
    public boolean connected = false;
    public LianMaiView lianMaiView;
    public LianMaiAdapter lianMaiAdapter;
    /**
     * The server's queue limit, kept as a string. It is only turned into a number by the size
     * check in onApplyClick.
     */
    private String limit;
    private LiveRoomData.DataBean roomData;
    public String teacherUserId;
    private LivePresenter presenter;
    private String nickName, headPortrait, userId;
    private String livePlanId;
    public String groupId;
    /**
     * Holds the action the button currently offers, not the server's state. For example, after a
     * successful APPLY it holds CANCEL_APPLY.
     */
    private String applyStatus = "" + STATUS_APPLY;
    //  为0时连麦列表的请求结果会刷新界面，初始为1
    private int dataRequestedFlag = 1;
    /**
     * Mirrors the room's switch status from the last list fetch that was allowed to refresh the
     * UI. It is also copied to the activity's courseId.
     */
    private String switchStatus;
    /**
     * Set by loadIfNeeded so that it starts at most one fetch while roomData is still null.
     */
    private boolean dataRequested = false;

    //创建View
    @Override
    public View getLayoutView() {
        // Every view later touched by this class (recyclerView, noUserLayout, rsLayout, headRela
        // and others) is a field of this one LianMaiView.
        lianMaiView = new LianMaiView(mInstance);
        return lianMaiView;
    }

    //初始化界面
    @Override
    public void initData() {
        removeTopView();
        // The presenter is created only once and kept across repeated initData calls. The adapter
        // below is replaced on every call.
        if (presenter == null) {
            presenter = new LivePresenter(mInstance);
        }
        lianMaiAdapter = new LianMaiAdapter();
        lianMaiView.recyclerView.setAdapter(lianMaiAdapter);
        // The profile is read once here, and case 3 of getMessage uses these copies. Case 2 and
        // applyForSelf read CacheStore again each time instead.
        headPortrait = CacheStore.getUserInfo().getHeadPortrait();
        nickName = CacheStore.getUserInfo().getNickName();
        userId = CacheStore.getUserInfo().getUserId();
    }

    //初始化监听器
    @Override
    public void initListeners() {
    }

    //刷新界面
    @Override
    public void refresh() {
    }

    //接收并处理IM消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(final IMEvent event) {
        String type;
        String json = event.getJson();
        final LiveAudienceActivity mActivity = ((LiveAudienceActivity) getActivity());
        type = event.type;
        // Event types are first mapped to small ids and then dispatched. Any type not listed here
        // maps to -1 and is ignored by the default branch.
        int messageID;
        switch (type) {
            case "LianMaiMsg":
                messageID = 0;
                break;
            case "publishingStream":
                messageID = 1;
                break;
            case "stopPublishingStream":
                messageID = 2;
                break;
            case "stopPublishingStreamNew":
                messageID = 3;
                break;
            case "getScreenFlage":
                messageID = 4;
                break;
            default:
                messageID = -1;
        }
        switch (messageID) {
            case 0:
                try {
                    //根据消息拿到对应的数据
                    LiveRoomData.DataBean message = JSON.parseObject(json, LiveRoomData.DataBean.class);
                    // Scans the whole pushed queue for this session with status CONNECTION. It
                    // only stores CLOSE_CONNECTION; the views pick this up the next time
                    // updateStatusView runs.
                    if (message.getPersons() != null) {
                        for (int i = 0; i < message.getPersons().size(); i++) {
                            LiveRoomData.DataBean.PersonsBean bean = message.getPersons().get(i);
                            if (TextUtils.equals(bean.getUserId(), mActivity.getSessionId()) && TextUtils.equals(bean.getApplyStatus(), STATUS_CONNECTION)) {
                                applyStatus = STATUS_CLOSE_CONNECTION;
                            }
                        }
                    }
                    // A null or empty queue hides the list and shows the empty-queue layout
                    // instead.
                    if (message.getPersons() != null && message.getPersons().size() > 0) {
                        lianMaiView.noUserLayout.setVisibility(View.GONE);
                        lianMaiView.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        lianMaiView.recyclerView.setVisibility(View.GONE);
                        lianMaiView.noUserLayout.setVisibility(View.VISIBLE);
                    }
                    limit = message.getLimit();
                    // The adapter takes the new list as given, so this stays in step with the
                    // visibility chosen above.
                    lianMaiAdapter.setNewInstance(message.getPersons());
                    // The count badge appears only for a non-empty count other than "0". For
                    // example, "2" shows "2", while "" and "0" hide it.
                    if (!TextUtils.isEmpty(message.getCount()) && !TextUtils.equals("0", message.getCount())) {
                        lianMaiView.rsLayout.setVisibility(View.VISIBLE);
                        lianMaiView.countText.setText(message.getCount());
                    } else {
                        lianMaiView.rsLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse failure drops the whole event, leaving the views and applyStatus
                    // unchanged.
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // The payload is read twice. Its "action" member is itself JSON and becomes a
                    // PersonsBean naming the publisher, while Gson maps the full payload to get
                    // the stream list.
                    JSONObject object = JSON.parseObject(json);
                    String action = object.getString("action");
                    object.getString("LmStreamList");
                    PublishStreamMessage message = new Gson().fromJson(json, PublishStreamMessage.class);
                    LiveRoomData.DataBean.PersonsBean personBean = JSON.parseObject(action, LiveRoomData.DataBean.PersonsBean.class);
                    // Only a stream published by this session switches the student into the call.
                    // Streams from other users are ignored here.
                    if (TextUtils.equals(personBean.getUserId(), mActivity.getSessionId())) {
                        connected = true;
                        LiveAudienceActivity activity = (LiveAudienceActivity) getActivity();
                        applyStatus = STATUS_CLOSE_CONNECTION;
                        // The status views are updated before the activity starts playing the
                        // co-host streams and records the current stream id.
                        updateStatusView(applyStatus);
                        activity.playStreams(message.getLmStreamList());
                        activity.currentStreamId = personBean.getUserId();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // The close request is built before the sender is checked, but it is only sent
                // when the stopped stream belongs to this session.
                HashMap<String, Object> map = new HashMap<>();
                map.put("groupId", groupId);
                map.put("livePlanId", livePlanId);
                map.put("avatar", CacheStore.getUserInfo().getHeadPortrait());
                map.put("nick", CacheStore.getUserInfo().getNickName());
                map.put("applyStatus", STATUS_CLOSE_CONNECTION);
                PublishStreamMessage message = new Gson().fromJson(json, PublishStreamMessage.class);
                message.getLmStreamList();
                if (TextUtils.equals(message.getAction().getUserId(), mActivity.getSessionId())) {
                    applyStatus = STATUS_APPLY;
                    connected = false;
                    // The views are reset to APPLY locally straight away. closeConnection then
                    // calls switchToPlayback again and sets APPLY once more if the server accepts.
                    updateStatusView(applyStatus);
                    closeConnection(map);
                    LiveAudienceActivity activity = (LiveAudienceActivity) getActivity();
                    activity.switchToPlayback();
                    activity.currentStreamId = message.getAction().getUserId();
                }
                break;
            case 3:
                // Unlike case 2, this branch does not check who stopped. Every
                // stopPublishingStreamNew event sends a close with this user's cached profile and
                // userId.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("groupId", groupId);
                map1.put("livePlanId", livePlanId);
                map1.put("avatar", headPortrait);
                map1.put("nick", nickName);
                map1.put("applyStatus", STATUS_CLOSE_CONNECTION);
                map1.put("userId", userId);
                // Because applyStatus in this request is always CLOSE_CONNECTION, a successful
                // reply always takes the switch-to-playback branch of closeConnectionNew.
                closeConnectionNew(map1);
                break;
            case 4:
                try {
                    JSONObject localJSONObject = JSON.parseObject(json);
                    String screenFlage = localJSONObject.getString("screenFlage");
                    Logger2.error("getScreenFlage", "****************screenFlage**********+" + screenFlage);
                    // The screen flag is handed on only when the host is a LiveAudienceActivity;
                    // otherwise it is just logged.
                    if (mInstance instanceof LiveAudienceActivity) {
                        Logger2.error("getScreenFlage", "*************111111***screenFlage**********+" + screenFlage);
                        ((LiveAudienceActivity) mInstance).handleScreenFlag(screenFlage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    //发送语音连麦的操作
    private void sendVoiceOperation(final HashMap<String, Object> applyParams) {
        // Sends apply or cancel requests. The status that was requested decides which next status
        // is stored when the reply arrives.
        LoadingUtils.showLoading(getActivity());
        presenter.voiceOperations(applyParams, new IVoiceOperationsView() {
            @Override
            public void getVoiceOperations(String json) {
                try {
                    // Transition table: APPLY→CANCEL_APPLY, CANCEL_APPLY→APPLY,
                    // CLOSE_CONNECTION→APPLY plus playback, CONNECTION→APPLY. A request with no
                    // applyStatus matches no branch and simply redraws the current status.
                    if (STATUS_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_CANCEL_APPLY;
                    } else if (STATUS_CANCEL_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CLOSE_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        // The host is checked before the activity is cast and called, because the
                        // reply can come back after the screen has closed.
                        if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                            return;
                        }
                        LiveAudienceActivity activity = (LiveAudienceActivity) getActivity();
                        activity.switchToPlayback();
                        connected = false;
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    }
                    // A second check protects updateStatusView for the branches that did not
                    // return early above.
                    if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                        return;
                    }
                    updateStatusView(applyStatus);
                } catch (Exception e) {
                    Logger2.debug(TAG, "Android_LogicError_0015:逻辑异常,连麦,接口：" + ApiUrls.voiceOperationUrl);
                    ToastHelper.show("Android_LogicError_0015:逻辑异常");
                }
            }

            // A failed request changes nothing, so applyStatus keeps offering the same action.
            @Override
            public void getVoiceOperationsError(int errorCode, String msg) {
            }
        });
    }

    //连麦点击的处理事件
    public void onApplyClick(final HashMap<String, Object> applyParams) {
        // An apply is refused on the client once the displayed queue is at the limit. For example,
        // with limit "3" and three people listed, the student gets a toast and no request is sent.
        if (STATUS_APPLY.equals(applyParams.get("applyStatus"))) {
            if (lianMaiAdapter.getData().size() >= CommonUtils.parseIntFloor(limit, 0)) {
                ToastHelper.show("申请连麦人数已达上限，请稍后再试");
                return;
            }
        } else if (STATUS_CLOSE_CONNECTION.equals(applyParams.get("applyStatus"))) {
            // A hang-up needs confirmation and goes through closeConnection rather than
            // sendVoiceOperation. Only dialog result type 1 counts as confirming.
            DialogUtils.showConfirmDialog(mInstance, "", "是否确认断开与老师的连麦", "", "", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        closeConnection(applyParams);
                    }

                }
            });
            return;
        }
        // CANCEL_APPLY, CONNECTION, an APPLY that passed the limit check, or a map with no
        // applyStatus are all sent straight away.
        sendVoiceOperation(applyParams);
    }

    //关闭连麦的相关操作
    public void closeConnection(final HashMap<String, Object> applyParams) {
        // Uses the same transition table as sendVoiceOperation but goes through
        // voiceCloseOperations. Failures are logged under code 0016.
        LoadingUtils.showLoading(getActivity());
        presenter.voiceCloseOperations(applyParams, new IVoiceOperationsView() {
            @Override
            public void getVoiceOperations(String json) {
                try {
                    if (STATUS_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_CANCEL_APPLY;
                    } else if (STATUS_CANCEL_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CLOSE_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                            return;
                        }
                        LiveAudienceActivity activity = (LiveAudienceActivity) getActivity();
                        activity.switchToPlayback();
                        connected = false;
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    }
                    if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                        return;
                    }
                    updateStatusView(applyStatus);
                } catch (Exception e) {
                    Logger2.debug(TAG, "Android_LogicError_0016:逻辑异常,断开连麦,接口：" + ApiUrls.voiceOperationUrl);
                    ToastHelper.show("Android_LogicError_0016:逻辑异常");
                }
            }

            @Override
            public void getVoiceOperationsError(int errorCode, String msg) {
            }
        });
    }

    //关闭连麦，调用新的断开接口
    public void closeConnectionNew(final HashMap<String, Object> applyParams) {
        // Same transition table again, through voiceCloseOperationsNew. getMessage case 3 is the
        // only caller shown, and it always passes CLOSE_CONNECTION.
        LoadingUtils.showLoading(getActivity());
        presenter.voiceCloseOperationsNew(applyParams, new IVoiceOperationsView() {
            @Override
            public void getVoiceOperations(String json) {
                try {
                    if (STATUS_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_CANCEL_APPLY;
                    } else if (STATUS_CANCEL_APPLY.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CLOSE_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                            return;
                        }
                        LiveAudienceActivity activity = (LiveAudienceActivity) getActivity();
                        activity.switchToPlayback();
                        connected = false;
                        applyStatus = "" + STATUS_APPLY;
                    } else if (STATUS_CONNECTION.equals(applyParams.get("applyStatus"))) {
                        applyStatus = "" + STATUS_APPLY;
                    }
                    if (mInstance.isFinishing() || mInstance.isDestroyed()) {
                        return;
                    }
                    updateStatusView(applyStatus);
                } catch (Exception e) {
                    Logger2.debug(TAG, "Android_LogicError_0016:逻辑异常,断开连麦,接口：" + ApiUrls.voiceOperationUrl);
                    ToastHelper.show("Android_LogicError_0016:逻辑异常");
                }
            }

            @Override
            public void getVoiceOperationsError(int errorCode, String msg) {
            }
        });
    }

    //获取自己的申请状态
    public String getApplyStatus() {
        return applyStatus;
    }

    //获取连麦列表
    public void fetchApplyList() {
        LoadingUtils.showLoading(mInstance);
        // The "@1" token in the list URL template is replaced with livePlanId. For example, a
        // template ending "/@1" with plan id "42" ends "/42".
        String[] s = {"@1"};
        String[] j = {livePlanId};
        String url_fin = TextUtils.replace(ApiUrls.getVoiceApplyListUrl, s, j).toString();
        presenter.getVoiceApplyList(url_fin, new IVoiceApplyListView() {
            @Override
            public void getVoiceApplyList(LiveRoomData liveRoomData) {
                // Replies with a non-zero code, and failed requests, leave roomData and every view
                // unchanged.
                if (liveRoomData.getCode() == 0) {
                    roomData = liveRoomData.getData();
                    // The room owner's id is shared with the host activity, which stores it as
                    // pageTitle, whether or not the UI refresh below runs.
                    teacherUserId = liveRoomData.getData().getUserId();
                    if (mInstance instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mInstance).roomData = roomData;
                        ((LiveAudienceActivity) mInstance).pageTitle = teacherUserId;
                    }
                    // Only a fragment set up with requestType 0 refreshes the UI. With the default
                    // of 1, the reply only stores the room data.
                    if (dataRequestedFlag == 0) {
                        updateSwitchStatus(roomData.getSwitchStatus());
                        switchStatus = roomData.getSwitchStatus();
                        if (mInstance instanceof LiveAudienceActivity) {
                            ((LiveAudienceActivity) mInstance).updateMuteState();
                            // courseId is set to the switch status in both branches. The
                            // activity's button is redrawn only when it was waiting for that
                            // status and had no courseId yet.
                            if (((LiveAudienceActivity) mInstance).waitSwitchStatus && TextUtils.isEmpty(((LiveAudienceActivity) mInstance).courseId)) {
                                ((LiveAudienceActivity) mInstance).courseId = switchStatus;
                                ((LiveAudienceActivity) mInstance).updateLianMaiButton();
                            } else {
                                ((LiveAudienceActivity) mInstance).courseId = switchStatus;
                            }
                        }
                        updateApplyList(roomData.getPersons(), roomData.getLimit(), roomData.getCount());
                        // This can trigger more network work or a confirmation dialog through
                        // onApplyClick, so it runs after the list is drawn.
                        applyForSelf(roomData);
                    }
                }

            }

            @Override
            public void getVoiceApplyListError(int errorCode, String msg) {

            }
        });
    }

    //列表中找到与房间用户相同的成员时，取消其申请或断开连麦
    private void applyForSelf(LiveRoomData.DataBean data) {
        // This matches persons against data.getUserId(), the same value stored as teacherUserId,
        // not the session id. A null persons list is treated as empty, and only the first match is
        // handled.
        if (data.getPersons() == null) {
            // A null list ends the method without sending anything.
            return;
        }
        for (int i = 0; i < data.getPersons().size(); i++) {
            LiveRoomData.DataBean.PersonsBean personsBean = data.getPersons().get(i);
            if (!TextUtils.equals(data.getUserId(), personsBean.getUserId())) {
                continue;
            }
            HashMap<String, Object> map = new HashMap<>();
            // A connected match becomes a hang-up, which onApplyClick turns into a confirmation
            // dialog. An applying match becomes a cancel, which is sent directly. Any other status
            // leaves applyStatus out of the map.
            if (TextUtils.equals(personsBean.getApplyStatus(), LianMaiFragment.STATUS_CONNECTION)) {
                map.put("applyStatus", LianMaiFragment.STATUS_CLOSE_CONNECTION);
            } else if (TextUtils.equals(personsBean.getApplyStatus(), LianMaiFragment.STATUS_APPLY)) {
                map.put("applyStatus", LianMaiFragment.STATUS_CANCEL_APPLY);
            }
            map.put("groupId", groupId);
            map.put("livePlanId", livePlanId);
            map.put("avatar", CacheStore.getUserInfo().getHeadPortrait());
            map.put("nick", CacheStore.getUserInfo().getNickName());
            onApplyClick(map);
            break;
        }
    }

    //设置直播相关参数
    public void setLiveParams(String planId, String groupId, int requestType) {
        // These values are read by later requests only, so changing them does not resend anything.
        // requestType becomes the dataRequestedFlag checked in fetchApplyList.
        livePlanId = planId;
        this.groupId = groupId;
        this.dataRequestedFlag = requestType;
    }

    //根据连麦开关状态更新界面
    public void updateSwitchStatus(String switchStatus) {
        // Only "1" or "OPEN" counts as open. Anything else, null included, keeps the not-open
        // notice visible.
        if (TextUtils.equals("1", switchStatus) || TextUtils.equals("OPEN", switchStatus)) {
            lianMaiView.relativeLayout.setVisibility(View.GONE);
            // When the switch is open, the student's own avatar is loaded with center crop, and
            // R.mipmap.people is shown if loading fails.
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, CacheStore.getUserInfo().getHeadPortrait(), lianMaiView.headImg, R.mipmap.people);
        } else {
            lianMaiView.relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    //显示未开启连麦功能
    public void showNotOpen() {
        // Uses the same layout that updateSwitchStatus hides, with the not-open text set.
        lianMaiView.relativeLayout.setVisibility(View.VISIBLE);
        lianMaiView.lianmaiTips.setText(R.string.live_no_open);
    }

    //尚未获取过数据时获取连麦列表
    public void loadIfNeeded() {
        // The flag is set just after the asynchronous request starts. If that request fails,
        // roomData stays null and this method will not try again.
        if (roomData == null && !dataRequested) {
            fetchApplyList();
            dataRequested = true;
        }
    }

    //更新连麦列表
    public void updateApplyList(List<LiveRoomData.DataBean.PersonsBean> persons, String limit, String count) {
        // The same visibility and count rules as the pushed queue in getMessage case 0, applied to
        // data from the list fetch.
        if (persons != null && persons.size() > 0) {
            lianMaiView.noUserLayout.setVisibility(View.GONE);
            lianMaiView.recyclerView.setVisibility(View.VISIBLE);
        } else {
            lianMaiView.recyclerView.setVisibility(View.GONE);
            lianMaiView.noUserLayout.setVisibility(View.VISIBLE);
        }
        lianMaiAdapter.setNewInstance(persons);
        this.limit = limit;
        if (!TextUtils.isEmpty(count) && !TextUtils.equals("0", count)) {
            lianMaiView.rsLayout.setVisibility(View.VISIBLE);
            lianMaiView.countText.setText(count);
        } else {
            lianMaiView.rsLayout.setVisibility(View.GONE);
        }
    }

    //根据状态更改界面
    public void updateStatusView(String applyStatus) {
        ((LiveAudienceActivity) getActivity()).updateLianmaiButton(applyStatus);
        // CANCEL_APPLY adds the queue image into headRela and APPLY removes it again.
        // CLOSE_CONNECTION only swaps that image, and any other value, such as CONNECTION, only
        // updates the activity's button.
        if (STATUS_CANCEL_APPLY.equals(applyStatus)) {
            lianMaiView.applyLianmaiText.setText(R.string.live_lianmai_line_up_ing);
            lianMaiView.lineUpImage.setImageResource(R.mipmap.live_lianmai_lineup_img);
            lianMaiView.headRela.addView(lianMaiView.lineUpImage);
            lianMaiView.lineUpText.setText(getString(R.string.lianmai_tip));
        } else if (STATUS_CLOSE_CONNECTION.equals(applyStatus)) {
            lianMaiView.applyLianmaiText.setText(R.string.live_lianmai_ing);
            lianMaiView.lineUpImage.setImageResource(R.mipmap.live_lianmai_vocie);
            lianMaiView.lineUpText.setText(getString(R.string.you_are_chatting_with_your_teacher));
            // A toast is shown on every switch to the in-call state, including the one triggered
            // by publishingStream.
            ToastHelper.show(getString(R.string.communicated_with_your_teacher));
        } else if (STATUS_APPLY.equals(applyStatus)) {
            lianMaiView.applyLianmaiText.setText(R.string.live_apply_lianmai_ing);
            lianMaiView.headRela.removeView(lianMaiView.lineUpImage);
            lianMaiView.lineUpText.setText(getString(R.string.lianmai_tip));
        }
    }
}
