/*
 * Queues incoming gifts and shows each one as an animated item stacked from the bottom of this
 * frame. show() enqueues a gift and starts one at once while fewer than two items are attached.
 * Every item reports its end through one shared listener, which pulls the next queued gift. Both
 * entry points lock on this view and log any failure instead of throwing it.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.ConcurrentLinkedQueue;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.live.cell.ShowGiftItem;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class ShowGiftView extends FrameLayout {

    private static final String TAG = "ShowGiftView";
    private Context mContext;
    /**
     * FIFO queue; poll returns null when it is empty, and showGift ignores null.
     */
    private ConcurrentLinkedQueue<LiveGift> liveGiftList = new ConcurrentLinkedQueue<>();

    public ShowGiftView(Context context) {
        super(context);
        mContext = context;
    }

    public synchronized void show(LiveGift info) {
        if (info == null) {
            return;
        }
        liveGiftList.offer(info);
        try {
            if (getChildCount() < 2) {
                // Takes the queue head, which may be an older waiting gift rather than info, so
                // arrival order is kept; if the display then fails, that polled gift is dropped.
                LiveGift pollInfo = liveGiftList.poll();
                showGift(pollInfo);
            }
        } catch (Exception e) {
            LogUtils.e(TAG,e);
        }
    }

    private synchronized void showGift(LiveGift info) {
        if(info != null) {
            ShowGiftItem view = new ShowGiftItem(mContext);
            view.setOnGiftShowListener(onGiftShowListener);
            view.setVisibility(View.GONE);
            view.show(info);
            view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    //先加入子view中，然后在获取到宽高，进行播放进入动画
                    view.in();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            // With no children yet, the first item goes straight to the bottom edge with no
            // margin.
            if (getChildCount() > 0) {
                View tempView = getChildAt(0);
                LayoutParams tempParams = (LayoutParams) tempView.getLayoutParams();
                // If the bottom child already has a margin, the new item is placed at the bottom
                // edge with no margin.
                if (tempParams.bottomMargin > 0) {
                    addView(view,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                } else {
                    // The bottom item may not have been laid out yet, so it is measured here.
                    tempView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    // UNSPECIFIED specs give the item's natural height, unbounded by this frame.
                    int height = tempView.getMeasuredHeight();
                    LayoutParams params = LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    // Stacks the new item above the bottom one. With a 120px bottom item and one
                    // child, the margin is 120 + dp(10).
                    params.bottomMargin = height * getChildCount() + AndroidUtilities.dp(10);
                    addView(view,params);
                }
            } else {
                addView(view,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
    }


    private ShowGiftItem.OnGiftShowListener onGiftShowListener = new ShowGiftItem.OnGiftShowListener() {
        @Override
        public void onEnd() {
            try {
                // Runs each time an item ends; when the queue is empty nothing starts, and the
                // next gift waits for a later show() call.
                if (liveGiftList.size() > 0) {
                    LiveGift pollInfo = liveGiftList.poll();
                    showGift(pollInfo);
                }
            } catch (Exception e) {
                LogUtils.e(TAG,e);
            }
        }
    };
}
