/*
 * Builds the transparent overlay drawn over a live stream player: a head bar at the top, and a
 * bottom row holding the text input and the menu. It also holds a chat ticker above the input, two
 * course cards, three bottom sheets for messages, courses and gifts that start invisible, and a
 * floating gift banner. Tapping empty overlay space calls down() on whichever sheets are showing.
 * A mute toggle flows from the message sheet's callback to a confirm dialog, then an API request,
 * then an update of that sheet's item. setOnScreenChange re-lays the children for two screen
 * modes. The receiver registered in the constructor stays registered until unRegisterReceiver is
 * called.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * Owners get the children through the getters and listener setters below; only menuView is also
 * exposed as a public field.
 */
public class PullCoverView extends KeyboardListenRelativeLayout {
    private final PullHeadView pullHeadView;
    private final PullCourseDialogView  courseDialogView;
    public final LivePullMenuView menuView;
    private final PullMessageDialogView messageDialogView;
    private final LiveInputView inputView;
    private final LiveCourseOfflineMessageItem offlineMessageItem;
    private final LiveCourseOnlineMessageItem onlineMessageItem;
    private final GiftListView giftListView;
    /**
     * Taken from the input view and registered in the constructor; kept so unRegisterReceiver can
     * remove the same instance.
     */
    private LiveInputView.FrobiddenReceiver frobiddenReceiver;
    private LocalBroadcastManager localBroadcast;
    //禁言
    private int liveNo;
    /**
     * Forwards the number to the input view so it and the mute request use the same live id.
     */
    public void setLiveNo(int liveNo){
        this.liveNo=liveNo;
        inputView.setLiveNo(liveNo);
    }
    /**
     * Created on the first non-null message and reused after that; it never holds more than one
     * entry.
     */
    private List<TCChatEntity> tcChatEntities;
    /**
     * Cast to BaseActivity for dialogs, toasts and loading, so a context of any other type makes
     * the first mute action throw ClassCastException.
     */
    private Context mContext;

    //漂屏
    private final ShowGiftView showGiftView;
    private final LiveMessageView messageView;

    /**
     * Receives mute taps from the message sheet; a null entity is ignored before any dialog
     * appears.
     */
    private PullMessageDialogView.PullMessageAdapter.OnPullMessageListListener onPullMessageListListener=new PullMessageDialogView.PullMessageAdapter.OnPullMessageListListener() {
        @Override
        public void onForbidden(PullMessageItem pullMessageItem, final TCChatEntity entity) {
            if (entity==null)return;
            String msg;String time;
            // An isForbid of 1 counts as already muted, so the request sends "0" and the prompt
            // offers to lift the mute. Any other value sends "7200" and prompts to mute.
            if(entity.getIsForbid()==1){
                time="0";
                msg="您确定要取消对该用户的禁言?";
            }else {
                time="7200";
                msg="您确定要禁止该用户发言?";
            }

            String finalTime = time;
            ((BaseActivity)mContext).showconfirmdialog(msg, new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    ((BaseActivity)mContext).showLoading( "请稍等...");
                    // The target user's number and sender name are sent as strings inside a JSON
                    // object, together with liveNo and the teacherID stored in preferences.
                    Map<String,Object> map=new HashMap<>();
                    map.put("forbidUserNo",""+entity.getUserNo());
                    map.put("forbidUserName",""+entity.getSenderName());
                    String json=new Gson().toJson(map);
                    ApplicationLoader.apiClient.pullLiveForbidden(liveNo, PreferenceUtils.getInteger("teacherID"),json, finalTime, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            if(ccApiResult.isOk()){
                                // The entity is not changed here, so its isForbid still holds the
                                // old state. The toast and the new state both come from it: 1
                                // becomes 0 and anything else becomes 1.
                                if(entity.getIsForbid()==1){
                                    ((BaseActivity)mContext).showToast("该用户已取消禁言");
                                }else{
                                    ((BaseActivity)mContext).showToast("禁言成功");
                                }
                                // Pushes the toggled state to the message sheet, keyed by the
                                // user's number.
                                messageDialogView.notifSpecItem(entity.getUserNo(),entity.getIsForbid()==1?0:1);
                            }else {
                                ((BaseActivity)mContext).showToast("异常请重试");
                            }
                            ((BaseActivity)mContext).dissLoading();
                        }
                    });
                }

                // Cancelling leaves everything unchanged and sends no request.
                @Override
                public void onCancle() {

                }
            });
        }
    };

    /**
     * Children are added bottom to top: each later addView draws above the earlier ones. So the
     * sheets cover the bottom row, and the gift banner, added last, covers everything else.
     */
    public PullCoverView(Context context) {
        super(context);
        mContext=context;
        localBroadcast= LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        // Only these two actions reach the input view's receiver, and only through the local
        // broadcast manager.
        intentFilter.addAction("android.com.yb");
        intentFilter.addAction("android.com.yb_cancel_forbidden_live");
        setPadding(0, AndroidUtilities.dp(20),0,0);
        pullHeadView = new PullHeadView(context);
        addView(pullHeadView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.TOP,
                15,
                0,
                15,
                0
        ));

        // Left part is the input area, right part is the menu, both aligned to the bottom with a
        // 20dp bottom margin.
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(bottomLayout, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.BOTTOM,
                15,
                0,
                0,
                20
        ));

        RelativeLayout inputLayout = new RelativeLayout(context);
        // Width 0 with weight 1 gives the input area all the width the menu does not take.
        bottomLayout.addView(inputLayout,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1,Gravity.BOTTOM,0,AndroidUtilities.dp(50),15,0));

        inputView = new LiveInputView(context);
        inputView.setLiveNo(liveNo);
        // The id must be set before the rule below that places the message ticker above this view.
        inputView.setId(R.id.input_view_p);
        frobiddenReceiver = inputView.getReceiver();
        localBroadcast.registerReceiver(frobiddenReceiver,intentFilter);
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, 35, 0, 15, 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        inputLayout.addView(inputView,params);

        messageView = new LiveMessageView(context);
        RelativeLayout.LayoutParams params1 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, AndroidUtilities.dp(60));
        params1.addRule(RelativeLayout.ABOVE,R.id.input_view_p);
        inputLayout.addView(messageView, params1);
        // The physical screen height sizes the sheets and the banner. With y = 1920, each sheet is
        // 2*1920/3 = 1280px tall and the banner's bottom margin is 960px.
        Point screenSize = AndroidUtilities.getRealScreenSize();
        int y=screenSize.y;
        // Both course cards start GONE. The show methods hide the other card but leave this card's
        // own visibility to setData.
        offlineMessageItem = new LiveCourseOfflineMessageItem(mContext);
        offlineMessageItem.setVisibility(GONE);
        FrameLayout.LayoutParams offParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        offParam.gravity=Gravity.BOTTOM;
        offParam.bottomMargin= AndroidUtilities.dp(65);
        offParam.rightMargin=AndroidUtilities.dp(68);
        offParam.leftMargin=AndroidUtilities.dp(15);
        addView(offlineMessageItem,offParam);

        onlineMessageItem = new LiveCourseOnlineMessageItem(mContext);
        onlineMessageItem.setVisibility(GONE);
        FrameLayout.LayoutParams onParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onParam.gravity=Gravity.BOTTOM;
        onParam.bottomMargin= AndroidUtilities.dp(65);
        onParam.rightMargin=AndroidUtilities.dp(68);
        onParam.leftMargin=AndroidUtilities.dp(15);
        addView(onlineMessageItem,onParam);

        menuView = new LivePullMenuView(context);
        bottomLayout.addView(menuView, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.BOTTOM
        ));

        messageDialogView = new PullMessageDialogView(context);
        messageDialogView.setOnPullMessageListListener(onPullMessageListListener);
        // Starts INVISIBLE; the overlay's click handler closes it with down() when it is showing.
        messageDialogView.setVisibility(INVISIBLE);
        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2 * y/3
        );
        messageParams.gravity=Gravity.BOTTOM;
        addView(messageDialogView,messageParams);

        courseDialogView = new PullCourseDialogView(context);
        courseDialogView.setVisibility(INVISIBLE);
        FrameLayout.LayoutParams courseDialogParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2 * y/3
        );
        courseDialogParams.gravity=Gravity.BOTTOM;
        addView(courseDialogView,courseDialogParams);



        giftListView = new GiftListView(context);
        giftListView.setVisibility(INVISIBLE);
        addView(giftListView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.BOTTOM
        ));

        showGiftView = new ShowGiftView(context);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin= AndroidUtilities.dp(65);
        params2.leftMargin=AndroidUtilities.dp(15);
        params2.rightMargin=AndroidUtilities.dp(15);
        params2.bottomMargin=y/2;
        addView(showGiftView, params2);



        // isShown is true only if the view and all its ancestors are visible, so a sheet already
        // hidden is left alone.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageDialogView.isShown()){
                    messageDialogView.down();
                }
                if (courseDialogView.isShown()){
                    courseDialogView.down();
                }
                if (giftListView.isShown()){
                    giftListView.down();
                }
            }
        });
    }







    /**
     * Hides the offline card first, so both cards are never left showing at once.
     */
    public void showOnlineCourse(LiveCourseInfoRoot.OnlineCourse2 item){
        offlineMessageItem.setVisibility(GONE);
        onlineMessageItem.setData(item);
    }

    /**
     * Mirror of showOnlineCourse: the online card is hidden before the offline one gets its data.
     */
    public void showOfflineCourse(LiveCourseInfoRoot.OfflineCourse2 item){
        onlineMessageItem.setVisibility(GONE);
        offlineMessageItem.setData(item);
    }

    /**
     * Type 1 selects one layout and any other value selects the other. The real screen size is
     * read on each call, so after a rotation x and y have swapped.
     */
    public void setOnScreenChange(int type){
        Point screenSize = AndroidUtilities.getRealScreenSize();
        int y=screenSize.y;
        int x=screenSize.x;
        // Sheets are full width and 2*y/3 tall; the message ticker is re-shown and moved flush
        // left.
        if(type== 1){
            messageView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams messageLayoutParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            messageLayoutParams.addRule(RelativeLayout.ABOVE,R.id.input_view_p);
            messageLayoutParams.height=AndroidUtilities.dp(100);
            messageLayoutParams.leftMargin=AndroidUtilities.dp(0);
            messageLayoutParams.bottomMargin = AndroidUtilities.dp(15);
            messageView.setLayoutParams(messageLayoutParams);

            FrameLayout.LayoutParams giftLayoutParams = (FrameLayout.LayoutParams) giftListView.getLayoutParams();
            giftLayoutParams.height=LayoutParams.WRAP_CONTENT;
            giftLayoutParams.gravity = Gravity.BOTTOM;
            giftLayoutParams.rightMargin=AndroidUtilities.dp(0);
            giftLayoutParams.leftMargin=AndroidUtilities.dp(0);
            giftListView.setLayoutParams(giftLayoutParams);

            FrameLayout.LayoutParams showGiftViewParams = (FrameLayout.LayoutParams) showGiftView.getLayoutParams();
            showGiftViewParams.gravity=Gravity.TOP;
            showGiftViewParams.topMargin=AndroidUtilities.dp(60);
            showGiftViewParams.leftMargin=AndroidUtilities.dp(15);
            showGiftViewParams.rightMargin=AndroidUtilities.dp(15);
            showGiftViewParams.bottomMargin=y/2;
            showGiftView.setLayoutParams(showGiftViewParams);

            FrameLayout.LayoutParams messageViewParams = (FrameLayout.LayoutParams) messageDialogView.getLayoutParams();
            messageViewParams.height= 2 * y / 3;
            messageLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            messageViewParams.gravity = Gravity.BOTTOM;
            messageViewParams.rightMargin=AndroidUtilities.dp(0);
            messageViewParams.leftMargin=AndroidUtilities.dp(0);
            messageDialogView.setLayoutParams(messageViewParams);

            FrameLayout.LayoutParams courseViewParams = (FrameLayout.LayoutParams) courseDialogView.getLayoutParams();
            courseViewParams.height= 2 * y / 3;
            courseViewParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            courseViewParams.gravity = Gravity.BOTTOM;
            courseViewParams.rightMargin=AndroidUtilities.dp(0);
            courseViewParams.leftMargin=AndroidUtilities.dp(0);
            courseDialogView.setLayoutParams(courseViewParams);

        }else{
            // Visibility is not touched here, so a ticker hidden earlier stays hidden.
            RelativeLayout.LayoutParams messageLayoutParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            messageLayoutParams.bottomMargin = AndroidUtilities.dp(25);
            messageLayoutParams.height=AndroidUtilities.dp(100);
            messageLayoutParams.leftMargin=AndroidUtilities.dp(15);
            messageView.setLayoutParams(messageLayoutParams);

            //在线课程
            FrameLayout.LayoutParams onLayoutParams = (FrameLayout.LayoutParams) onlineMessageItem.getLayoutParams();
            onLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            onLayoutParams.leftMargin=AndroidUtilities.dp(15);
            onlineMessageItem.setLayoutParams(onLayoutParams);


            //离线课程
            FrameLayout.LayoutParams offLayoutParams = (FrameLayout.LayoutParams) offlineMessageItem.getLayoutParams();
            offLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            offLayoutParams.leftMargin=AndroidUtilities.dp(15);
            offlineMessageItem.setLayoutParams(offLayoutParams);

            FrameLayout.LayoutParams showGiftViewParams = (FrameLayout.LayoutParams) showGiftView.getLayoutParams();
            showGiftViewParams.gravity=Gravity.BOTTOM;
            showGiftViewParams.leftMargin=AndroidUtilities.dp(25);
            showGiftViewParams.rightMargin=AndroidUtilities.dp(25);
            // The 40 is raw pixels, not dp. With x = 1080 the margin is 540 + 40 = 580px.
            showGiftViewParams.bottomMargin=x/2+40;
            showGiftView.setLayoutParams(showGiftViewParams);

            FrameLayout.LayoutParams messageViewParams = (FrameLayout.LayoutParams) messageDialogView.getLayoutParams();
            messageViewParams.height= x / 2;
            messageViewParams.gravity = Gravity.BOTTOM;
            messageViewParams.rightMargin=AndroidUtilities.dp(52);
            messageViewParams.leftMargin=AndroidUtilities.dp(32);
            messageDialogView.setLayoutParams(messageViewParams);

            FrameLayout.LayoutParams giftLayoutParams = (FrameLayout.LayoutParams) giftListView.getLayoutParams();
            giftLayoutParams.height=LayoutParams.WRAP_CONTENT;
            giftLayoutParams.rightMargin=AndroidUtilities.dp(52);
            giftLayoutParams.leftMargin=AndroidUtilities.dp(32);
            giftListView.setLayoutParams(giftLayoutParams);

            FrameLayout.LayoutParams courseViewParams = (FrameLayout.LayoutParams) courseDialogView.getLayoutParams();
            courseViewParams.height= x / 2;
            courseViewParams.gravity = Gravity.BOTTOM;
            courseViewParams.rightMargin=AndroidUtilities.dp(52);
            courseViewParams.leftMargin=AndroidUtilities.dp(32);
            courseDialogView.setLayoutParams(courseViewParams);
        }

    }

    /**
     * Hands the gift to the floating banner.
     */
    public void showGift(LiveGift liveGift){
        showGiftView.show(liveGift);
    }

    public void setOnGiftSendListener(GiftListView.OnGiftSendListener listener){
        giftListView.setOnGiftSendListener(listener);
    }

    public  void setOnCourseSendListener(PullCourseDialogView.OnCourseSendListener listener){
        courseDialogView.setOnCourseSendListener(listener);
    }

    public void setOnCourseItemListener(PullCourseDialogView.CourseItemClickListener listener){
        courseDialogView.setCourseItemClickListener(listener);
    }



    public PullMessageDialogView getMessageDialogView() {
        return messageDialogView;
    }

    public  PullCourseDialogView getCourseDialogView() {
        return courseDialogView;
    }

    public GiftListView getGiftListView() {
        return giftListView;
    }

    public PullHeadView getPullHeadView() {
        return pullHeadView;
    }

    public LivePullMenuView getMenuView() {
        return menuView;
    }
    /**
     * Keeps only the latest message: the list is cleared and refilled with one entry, and the
     * ticker gets that same list instance each time. A null message changes nothing.
     */
    public void setMessageList(TCChatEntity tcChatEntity){
        if (tcChatEntity!=null){
            if (tcChatEntities==null){
                tcChatEntities=new ArrayList<>();
            }else {
                tcChatEntities.clear();
            }
            tcChatEntities.add(tcChatEntity);
            messageView.addData(tcChatEntities);

        }
    }
    /**
     * Returns the live list, not a copy; it is null until the first non-null message arrives.
     */
    public List<TCChatEntity> getMessageList(){
        return tcChatEntities;
    }

    public void setOnMenuListener(LivePullMenuView.OnLivePullMenuListener listener){
        menuView.setOnLivePullMenuListener(listener);
    }

    public void setOnInputListener(OnClickListener listener){
        inputView.setOnClickListener(listener);
    }

    /**
     * Does nothing if no receiver was obtained.
     */
    public void unRegisterReceiver(){
        // Must run when the overlay is discarded, because the constructor registered the receiver.
        if (frobiddenReceiver!=null){
            localBroadcast.unregisterReceiver(frobiddenReceiver);
        }
    }
    //横竖屏生成只展示的界面
    public void onlyShowChangeScreeen(){
        messageDialogView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        onlineMessageItem.setVisibility(View.GONE);
        offlineMessageItem.setVisibility(View.GONE);
        courseDialogView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        inputView.setVisibility(View.GONE);
        giftListView.setVisibility(View.GONE);
        showGiftView.setVisibility(View.GONE);
        pullHeadView.setVisibility(View.GONE);

        pullHeadView.onlyShowChangeScreeen();
    }

    /**
     * Only toggles visibility; the ticker's layout and data are kept.
     */
    public void showMessageView(boolean show) {
        messageView.setVisibility(show?VISIBLE:GONE);
    }
}
