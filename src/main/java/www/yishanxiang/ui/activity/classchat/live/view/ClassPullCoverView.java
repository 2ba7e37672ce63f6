/*
 * Overlay laid over the live stream that holds the incoming chat message list and two course
 * cards, one for online and one for offline courses, all hidden at first. Callers set the live
 * number, push chat entries through setMessageList and call setOnScreenChange when the orientation
 * changes. The course methods hide the other card before filling one, so only one card is shown at
 * a time. A listener field holds the mute and unmute flow: it asks for confirmation, sends the
 * request with the stored live number and the saved teacher id, and reports the result with toasts
 * on the hosting activity.
 */
package www.yishanxiang.ui.activity.classchat.live.view;

import android.content.Context;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.live.cell.LiveCourseOfflineMessageItem;
import www.yishanxiang.ui.live.cell.LiveCourseOnlineMessageItem;
import www.yishanxiang.ui.live.cell.PullMessageItem;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.ui.live.view.LiveMessageView;
import www.yishanxiang.ui.live.view.PullMessageDialogView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.PreferenceUtils;

//收起背面的view和接受弹幕
public class ClassPullCoverView extends KeyboardListenRelativeLayout {
    /**
     * Room number sent with mute requests; it stays 0 until setLiveNo is called, so set it before
     * the mute flow can run.
     */
    private int liveNo;

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    private final LiveMessageView messageView;//接收的弹幕
    /**
     * Kept so the mute flow can cast it to BaseActivity for dialogs, toasts and the loading
     * indicator; with any other kind of context those casts throw ClassCastException.
     */
    private Context mContext;

    private final LiveCourseOfflineMessageItem offlineMessageItem;//离线
    private final LiveCourseOnlineMessageItem onlineMessageItem;//在线
    /**
     * Holds at most one entry, because setMessageList clears it before each add; it stays null
     * until the first non-null message arrives.
     */
    private List<TCChatEntity> tcChatEntities;
    private LocalBroadcastManager localBroadcast;

    public ClassPullCoverView(@NonNull Context context) {
        super(context);
        mContext = context;

        localBroadcast = LocalBroadcastManager.getInstance(mContext);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.com.yb");
        intentFilter.addAction("android.com.yb_cancel_forbidden_live");

        setPadding(0, AndroidUtilities.dp(20), 0, 0);
        //弹幕
        LinearLayout messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.HORIZONTAL);


        addView(messageLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 15, 0, 0, 20));

        RelativeLayout rl = new RelativeLayout(context);
        // A zero width with weight 1 lets this container take the row's remaining width, and the
        // message list is placed inside it.
        messageLayout.addView(rl, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, Gravity.BOTTOM, 0, AndroidUtilities.dp(50), 15, 0));


        messageView = new LiveMessageView(context);
        messageView.setVisibility(GONE);
        // Starting height is 60dp; setOnScreenChange later sets it to 100dp in both orientations.
        RelativeLayout.LayoutParams layoutParams6 = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(60));
        //弹幕位于输入框上方
        layoutParams6.addRule(RelativeLayout.ABOVE, R.id.input_view_p);
        rl.addView(messageView, layoutParams6);

        int height = AndroidUtilities.getRealScreenSize().y;


        offlineMessageItem = new LiveCourseOfflineMessageItem(mContext);
        offlineMessageItem.setVisibility(GONE);
        // Both course cards get the same bottom gravity and margins (15dp left, 68dp right, 65dp
        // bottom), so whichever card is visible sits in the same spot.
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.gravity = Gravity.BOTTOM;
        layoutParams4.setMargins(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(68), AndroidUtilities.dp(65));
        addView(offlineMessageItem, layoutParams4);

        onlineMessageItem = new LiveCourseOnlineMessageItem(mContext);
        onlineMessageItem.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.gravity = Gravity.BOTTOM;
        layoutParams5.setMargins(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(68), AndroidUtilities.dp(65));
        addView(onlineMessageItem, layoutParams5);
    }

    /**
     * Hides the offline card first; this method never makes the online card visible itself, so
     * that depends on setData.
     */
    public void showOnlineCourse(LiveCourseInfoRoot.OnlineCourse2 entity) {
        offlineMessageItem.setVisibility(GONE);
        onlineMessageItem.setData(entity);
    }

    /**
     * Mirror of showOnlineCourse: hides the online card, then hands the data to the offline card.
     */
    public void showOfflineCourse(LiveCourseInfoRoot.OfflineCourse2 entity) {
        onlineMessageItem.setVisibility(GONE);
        offlineMessageItem.setData(entity);
    }

    /**
     * opt 1 is portrait: the message list is made visible and pinned above the input view with no
     * left margin. Any other value is treated as landscape full screen: only margins and sizes
     * change, the list's visibility stays as it was, and both course cards wrap their content with
     * a 15dp left margin.
     */
    public void setOnScreenChange(int opt) {
        int height = AndroidUtilities.getRealScreenSize().y;
        int width = AndroidUtilities.getRealScreenSize().x;
        if (opt == 1) {//竖排
            messageView.setVisibility(VISIBLE);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ABOVE, R.id.input_view_p);
            layoutParams1.height = AndroidUtilities.dp(100);
            layoutParams1.leftMargin = AndroidUtilities.dp(0);
            layoutParams1.bottomMargin = AndroidUtilities.dp(15);
            // The params object was changed in place; setLayoutParams hands it back so the view is
            // laid out again with the new values.
            messageView.setLayoutParams(layoutParams1);


        } else {//横排  全屏
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            layoutParams1.bottomMargin = AndroidUtilities.dp(25);
            layoutParams1.height = AndroidUtilities.dp(100);
            layoutParams1.leftMargin = AndroidUtilities.dp(15);
            messageView.setLayoutParams(layoutParams1);

            FrameLayout.LayoutParams frameLayoutParams1 = (FrameLayout.LayoutParams) onlineMessageItem.getLayoutParams();
            frameLayoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            frameLayoutParams1.leftMargin = AndroidUtilities.dp(15);
            onlineMessageItem.setLayoutParams(frameLayoutParams1);

            FrameLayout.LayoutParams frameLayoutParams2 = (FrameLayout.LayoutParams) offlineMessageItem.getLayoutParams();
            frameLayoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            frameLayoutParams2.leftMargin = AndroidUtilities.dp(15);
            offlineMessageItem.setLayoutParams(frameLayoutParams2);
        }
    }


    /**
     * Replaces the buffer with this single entry and passes the whole list to the message view, so
     * each call delivers exactly one new message; a null argument is ignored and the previous
     * entry stays in place.
     */
    public void setMessageList(TCChatEntity tcChatEntity) {
        if (tcChatEntity != null) {
            if (tcChatEntities == null) {
                tcChatEntities = new ArrayList<>();
            } else {
                tcChatEntities.clear();
            }
            tcChatEntities.add(tcChatEntity);
            messageView.addData(tcChatEntities);
        }
    }

    /**
     * Returns the shared buffer itself: null before the first message, and afterwards holding only
     * the most recent one.
     */
    public List<TCChatEntity> getMessageList() {
        return tcChatEntities;
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setMessageViewShow(int visibility) {
        if (messageView == null) {
            return;
        }
        messageView.setVisibility(visibility);
    }

    /**
     * Mute handler for a pulled message item; the same action either mutes or unmutes, depending
     * on the message's current state.
     */
    private PullMessageDialogView.PullMessageAdapter.OnPullMessageListListener onPullMessageListListener = new PullMessageDialogView.PullMessageAdapter.OnPullMessageListListener() {
        @Override
        public void onForbidden(PullMessageItem pullMessageItem, TCChatEntity dialogMessage) {
            if (dialogMessage == null) {
                return;
            }
            String msg = "";
            String time = "";
            // isForbid equal to 1 means the user is already muted, so the request sends the
            // duration "0" to lift the mute; any other value sends "7200" to apply one.
            if (dialogMessage.getIsForbid() == 1){//已被禁言，弹出取消禁言
                time="0";
                msg= "您确定要取消对该用户的禁言?";
            }else {
                time="7200";
                msg= "您确定要禁止该用户发言?";
            }
            // Copied into a local that is never reassigned, so the anonymous confirm listener can
            // capture it.
            String finalTime = time;
            ((BaseActivity) mContext).showconfirmdialog(msg, new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    ((BaseActivity) mContext).showLoading("请稍等...");
                    // The target user's number and name go into one JSON string argument; the
                    // string concatenation turns a null value into the text null instead of
                    // throwing.
                    Map<String, String> map = new HashMap();
                    map.put("forbidUserNo", "" + dialogMessage.getUserNo());
                    map.put("forbidUserName", "" + dialogMessage.getSenderName());
                    Gson gson = new Gson();
                    String s = gson.toJson(map);
                    // The teacher id is read from saved preferences under the key teacherID at the
                    // moment the user confirms.
                    ApplicationLoader.apiClient.pullLiveForbidden(liveNo, PreferenceUtils.getInteger("teacherID"), s, finalTime, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ret) {
                            if (ret.isOk()) {
                                // Reads isForbid again from the same message, which this callback
                                // does not change, so the toast matches the action chosen before
                                // the request.
                                if (dialogMessage.getIsForbid() == 1){//已被禁言，弹出取消禁言
                                    ((BaseActivity) mContext).showToast("该用户已取消禁言");
                                }else {
                                    ((BaseActivity) mContext).showToast("禁言成功");
                                }
                            } else {
                                ((BaseActivity) mContext).showToast("异常请重试");
                            }
                            ((BaseActivity) mContext).dissLoading();
                        }
                    });
                }

                // Cancelling sends nothing, and no loading indicator has been shown at this point,
                // so there is nothing to dismiss.
                @Override
                public void onCancle() {

                }
            });

        }

    };
}
