/*
 * Shows the rounded, translucent chat-entry bar of the live pull screen: a one-line prompt with an
 * icon beside it, which switches to a muted notice when the current user may not speak. The muted
 * state can be set from two places: the live-detail request started in the constructor, and
 * broadcasts delivered to the inner receiver. Entering or leaving that state also updates the
 * message button of the activity's menu view, so the host context must be a LivePullActivity whose
 * getCoverView().getMenuView() returns a view when either state method runs.
 */
package www.yishanxiang.ui.live.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.PreferenceUtils;

public class LiveInputView extends LinearLayout {
    /**
     * Stored only by setLiveNo; the constructor's request uses the number saved in preferences
     * under "liveNo" instead of this field.
     */
    private int liveNo;
    private TextView contentDesc;
    private ImageView imageView;
    private LivePullActivity activity;
    private FrobiddenReceiver mFrobiddenReceiver;

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;

    }

    /**
     * Creates the receiver on first call and returns that same instance afterwards, so one object
     * can be handed to both registerReceiver and unregisterReceiver.
     */
    public FrobiddenReceiver getReceiver() {
        if (mFrobiddenReceiver == null) {
            mFrobiddenReceiver = new FrobiddenReceiver();
        }
        return mFrobiddenReceiver;
    }


    public LiveInputView(Context context) {
        super(context);
        // Any context that is not a LivePullActivity makes this cast throw ClassCastException.
        activity = (LivePullActivity) context;
        setOrientation(HORIZONTAL);
        setPadding(AndroidUtilities.dp(10.0f), 0, AndroidUtilities.dp(15.0f), 0);
        AndroidUtilities.setCornerBackground(this, 18, 18, 18, 18, 0x66FCFCFC);
        contentDesc = new TextView(context);
        contentDesc.setTextSize(14.0f);
        contentDesc.setTextColor(Color.WHITE);
        contentDesc.setText("和老师一起交谈吧...");
        addView(contentDesc, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.aircraft_icon);
        addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // The mute check fires as soon as the view is built, using the live number from
        // preferences.
        int live_no = PreferenceUtils.getInteger("liveNo");
        getLiveInfo(live_no);
    }

    /**
     * Only a successful response whose data is non-null and has isForbid equal to 1 switches the
     * bar to muted; any other answer leaves it as built. This path never calls
     * cancelForbiddenTips.
     */
    public void getLiveInfo(int liveNo) {

        ApplicationLoader.apiClient.liveInfoDetail(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult response) {
                if (response.isOk()) {
                    LiveDetailInfo data = (LiveDetailInfo) response.getData();
                    if (data != null) {
                        if (data.getIsForbid() == 1) {    //禁止发言
                            setForbiddenTips();
                        }
                    }

                }

            }
        });
    }

    public void setForbiddenTips() {
        this.setClickable(false);
        contentDesc.setText("您已违反《直播间发言制度》已被禁言~");
        imageView.setVisibility(View.INVISIBLE);
        // Status 1 disables the menu's message button; cancelForbiddenTips passes 2 to enable it
        // again.
        activity.getCoverView().getMenuView().changeMessageViewStatus(1);
    }

    public void cancelForbiddenTips() {
        this.setClickable(true);
        contentDesc.setText("和老师一起交谈吧...");
        imageView.setVisibility(View.VISIBLE);
        activity.getCoverView().getMenuView().changeMessageViewStatus(2);
    }

    /**
     * Handles exactly two actions, one to mute and one to unmute; every other action is ignored.
     */
    public class FrobiddenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.com.yb".equals(intent.getAction())) {
                String userNo = AccountController.getInstance().getUser().getUserId();
                // A missing extra becomes the text "null" instead of throwing, and the bar changes
                // only when the value equals the logged-in user's id.
                if (("" + intent.getStringExtra("forbidUserNo")).equals(userNo)) {
                    setForbiddenTips();
                }
            } else if ("android.com.yb_cancel_forbidden_live".equals(intent.getAction())) {
                String userNo = AccountController.getInstance().getUser().getUserId();
                if (("" + intent.getStringExtra("forbidUserNo")).equals(userNo)) {
                    cancelForbiddenTips();
                }
            }
        }
    }

}
