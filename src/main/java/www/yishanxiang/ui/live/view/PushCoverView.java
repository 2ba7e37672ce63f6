/*
 * Builds the overlay for the broadcaster's live screen. A head bar sits at the top; a chat strip
 * and two course cards sit near the bottom, with a gift display area above them. Positions come
 * from fixed dp margins and, for the gift area, from the real screen height. setOnScreenChange
 * repositions everything for type 1 versus any other value. Chat arrives one entity per
 * setMessageList call. The online and offline course cards start GONE, and each show method hides
 * the other card before handing data to its own.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.ui.live.cell.LiveCourseOfflineMessageItem;
import www.yishanxiang.ui.live.cell.LiveCourseOnlineMessageItem;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 直播封面页
 */
public class PushCoverView extends FrameLayout {

    private final PushHeadView pushHeadView;
    private final LiveMessageView messageView;
    private final ShowGiftView showGiftView;
    /**
     * Reusable buffer for setMessageList, created on first use and cleared on each later call.
     */
    private List<TCChatEntity> tcChatEntities;
    private final LiveCourseOfflineMessageItem offlineMessageItem;
    private final LiveCourseOnlineMessageItem onlineMessageItem;

    public PushCoverView(Context context) {
        super(context);
        setPadding(0, AndroidUtilities.dp(20), 0, 0);
        pushHeadView = new PushHeadView(context);
        addView(pushHeadView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 15, 0, 15, 0));

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal bottom row. Its weighted RelativeLayout child holds the chat strip.
        addView(bottomLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 15, AndroidUtilities.dp(60), 15, 20));

        // Full physical screen height in pixels, used below to place the gift area.
        int realHeight = AndroidUtilities.getRealScreenSize().y;

        RelativeLayout relativeLayout = new RelativeLayout(context);
        bottomLayout.addView(relativeLayout, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, Gravity.BOTTOM, 0, 0, 15, 0));
        messageView = new LiveMessageView(context);
        // The chat strip starts 80dp tall, anchored to the bottom of its RelativeLayout with a
        // 15dp gap.
        RelativeLayout.LayoutParams relativeLayoutParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(80));
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.bottomMargin = AndroidUtilities.dp(15);
        relativeLayout.addView(messageView, relativeLayoutParams);
        // Both course cards share one spot: bottom-aligned, 45dp up, 15dp from the left and 78dp
        // from the right. Each starts GONE.
        offlineMessageItem = new LiveCourseOfflineMessageItem(context);
        offlineMessageItem.setVisibility(GONE);
        LayoutParams offlineMessageItemLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        offlineMessageItemLayoutParams.gravity = Gravity.BOTTOM;
        offlineMessageItemLayoutParams.bottomMargin = AndroidUtilities.dp(45);
        offlineMessageItemLayoutParams.rightMargin = AndroidUtilities.dp(78);
        offlineMessageItemLayoutParams.leftMargin = AndroidUtilities.dp(15);
        addView(offlineMessageItem, offlineMessageItemLayoutParams);
        onlineMessageItem = new LiveCourseOnlineMessageItem(context);
        onlineMessageItem.setVisibility(GONE);
        LayoutParams onlineMsgLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onlineMsgLayoutParams.gravity = Gravity.BOTTOM;
        onlineMsgLayoutParams.bottomMargin = AndroidUtilities.dp(45);
        onlineMsgLayoutParams.rightMargin = AndroidUtilities.dp(78);
        onlineMsgLayoutParams.leftMargin = AndroidUtilities.dp(15);
        addView(onlineMessageItem, onlineMsgLayoutParams);

        showGiftView = new ShowGiftView(context);
        LayoutParams showGiftViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showGiftViewLayoutParams.gravity = Gravity.BOTTOM;
        showGiftViewLayoutParams.topMargin = AndroidUtilities.dp(80);
        showGiftViewLayoutParams.leftMargin = AndroidUtilities.dp(15);
        showGiftViewLayoutParams.rightMargin = AndroidUtilities.dp(15);
        // The gift area is lifted by a third of the screen plus px(45). On a 1920-pixel-tall
        // screen that is 640 + px(45).
        showGiftViewLayoutParams.bottomMargin = realHeight / 3 + AndroidUtilities.px(45);
        addView(showGiftView, showGiftViewLayoutParams);
    }

    /**
     * Hides the offline card, then passes the data to the online card.
     */
    public void showOnlineCourse(LiveCourseInfoRoot.OnlineCourse2 data) {
        offlineMessageItem.setVisibility(GONE);
        onlineMessageItem.setData(data);
    }

    /**
     * Hides the online card, then passes the data to the offline card.
     */
    public void showOfflineCourse(LiveCourseInfoRoot.OfflineCourse2 data) {
        onlineMessageItem.setVisibility(GONE);
        offlineMessageItem.setData(data);
    }


    public void setOnChangeCameraListener(OnClickListener onClickListener) {
        // Attached to the whole head view, so a tap anywhere on it fires the listener.
        pushHeadView.setOnClickListener(onClickListener);
    }


    /**
     * Type 1 shows the chat strip at 150dp and restores the gift area's construction-time margins
     * based on screen height. Any other type shrinks the strip to 75dp without changing its
     * visibility. It also resets both course cards to wrap width with a 15dp left margin and pins
     * the gift area at a fixed 135dp from the bottom with a 35dp top margin.
     */
    public void setOnScreenChange(int type) {
        int realHeight = AndroidUtilities.getRealScreenSize().y;
        int realWidth = AndroidUtilities.getRealScreenSize().x;
        if (type == 1) {
            messageView.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.height = AndroidUtilities.dp(150);
            relativeLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            relativeLayoutParams.bottomMargin = AndroidUtilities.dp(15);
            messageView.setLayoutParams(relativeLayoutParams);

            LayoutParams showGiftViewLayoutParams = (LayoutParams) showGiftView.getLayoutParams();
            showGiftViewLayoutParams.gravity = Gravity.BOTTOM;
            showGiftViewLayoutParams.topMargin = AndroidUtilities.dp(80);
            showGiftViewLayoutParams.leftMargin = AndroidUtilities.dp(15);
            showGiftViewLayoutParams.rightMargin = AndroidUtilities.dp(15);
            showGiftViewLayoutParams.bottomMargin = realHeight / 3 + AndroidUtilities.px(45);
            showGiftView.setLayoutParams(showGiftViewLayoutParams);
        } else {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            relativeLayoutParams.bottomMargin = AndroidUtilities.dp(15);
            relativeLayoutParams.height = AndroidUtilities.dp(75);
            messageView.setLayoutParams(relativeLayoutParams);

            LayoutParams layoutParams = (LayoutParams) onlineMessageItem.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.leftMargin = AndroidUtilities.dp(15);
            onlineMessageItem.setLayoutParams(layoutParams);
            LayoutParams offlineMessageItemParams = (LayoutParams) offlineMessageItem.getLayoutParams();
            offlineMessageItemParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            offlineMessageItemParams.leftMargin = AndroidUtilities.dp(15);
            offlineMessageItem.setLayoutParams(offlineMessageItemParams);

            LayoutParams showGiftViewLayoutParams = (LayoutParams) showGiftView.getLayoutParams();
            showGiftViewLayoutParams.gravity = Gravity.BOTTOM;
            showGiftViewLayoutParams.topMargin = AndroidUtilities.dp(35);
            showGiftViewLayoutParams.leftMargin = AndroidUtilities.dp(15);
            showGiftViewLayoutParams.rightMargin = AndroidUtilities.dp(15);
            showGiftViewLayoutParams.bottomMargin = AndroidUtilities.dp(135);
            showGiftView.setLayoutParams(showGiftViewLayoutParams);
        }
    }

    public void showGift(LiveGift liveGift) {
        showGiftView.show(liveGift);
    }


    public PushHeadView getPushHeadView() {
        return pushHeadView;
    }


    public void showMessageList(boolean show) {
        messageView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null entity is ignored. Otherwise the buffer is cleared and refilled, so
     * LiveMessageView.addData receives exactly one entity per call.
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

}
