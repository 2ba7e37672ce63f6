/*
 * Shows one cooperation video entry as a black-backed 16:9 frame with a bold title beneath. The
 * frame holds either a cover with a play icon and a dark overlay, or a live AliVideoView. setData
 * picks the mode from the entry's state. For state 0 it destroys any previous player, creates a
 * fresh one with createVideo, adds it to videoframe, registers it with CooperVideoManager and
 * posts playViewRun to start playback 200 ms later. For any other state it destroys the player,
 * clears the frame and shows the cover again. playViewRun reads aliVideoView and aboutJoinUsList
 * when it runs, so it plays whatever entry was bound most recently.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunVodPlayerView;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.ui.activity.cooperDetail.CooperVideoManager;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class CooperationPlayItem extends FrameLayout {
    private TextView title;
    private Context mContext;
    private final ImageView coverImg;
    private final ImageView playIcon;
    private final FrameLayout videoframe;
    private AliVideoView aliVideoView;

    /**
     * Entry from the latest setData call, kept so that playViewRun can read its video URL and
     * title later.
     */
    private AboutJoinUsList aboutJoinUsList;

    public CooperationPlayItem(Context context) {
        super(context);
        this.mContext = context;
        setBackgroundColor(Color.BLACK);
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        int width = DisplayUtils.getWidth(context);
        // 16:9 height from the display width; for example, 1080 gives 607.5, which is truncated to
        // 607 when used as the frame height.
        float height = width * 9.0f / 16.0f;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) height));

        // Empty holder for the player. It is added first, so the cover and play icon added after
        // it draw on top.
        videoframe = new FrameLayout(context);
        frameLayout.addView(videoframe,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        coverImg = new ImageView(context);
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(coverImg, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        playIcon = new ImageView(context);
        playIcon.setImageResource(R.mipmap.live_play);
        playIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        frameLayout.addView(playIcon,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        title = new TextView(context);
        title.setTextSize(16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(Color.WHITE);
        linearLayout.addView(title,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,10,5,10,5));

        // Added last to the outer frame, so this semi-transparent layer covers the whole item,
        // title included. setData hides it while a video plays.
        coverView = new View(context);
        coverView.setBackgroundColor(0x99000000);
        addView(coverView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    /**
     * Returns a new, unattached player with the back button and controller hidden, auto-play on,
     * and the screen kept awake while it is shown. setData is the one that attaches and registers
     * it.
     */
    public AliVideoView createVideo(){
        AliVideoView createvideo = new AliVideoView(mContext);
        createvideo.setShareImageRes(0);
        //是否显示顶部显示bar
        createvideo.showMode(false);
        createvideo.showBackBtn(false);
        createvideo.showContollerView(false);
        createvideo.setKeepScreenOn(true);
        createvideo.setPlayingCache(false, null, 60 * 60, 50L);
        createvideo.setTheme(AliyunVodPlayerView.Theme.Blue);
        createvideo.setAutoPlay(true);
        return createvideo;
    }

    private final View coverView;

    /**
     * A null entry is stored but changes nothing on screen. Exceptions from loading, binding or
     * the player are logged under videoplay and leave the item in whatever state it had reached.
     */
    public void setData(AboutJoinUsList aboutJoinUsList){
        this.aboutJoinUsList = aboutJoinUsList;
        if(aboutJoinUsList!=null){
            try {
                ApplicationLoader.glideRequestManager.load(aboutJoinUsList.getImgUrl()).dontAnimate().into(coverImg);
                title.setText(aboutJoinUsList.getTitle());
                if(aboutJoinUsList.getState()==0){
                    coverImg.setVisibility(GONE);
                    playIcon.setVisibility(GONE);
                    coverView.setVisibility(GONE);
                    // The old player gets onDestroy before its view is removed, so rebinding the
                    // same item doesn't leave a second player running.
                    if(videoframe.getChildCount()>0){
                        if(aliVideoView !=null){
                            aliVideoView.onDestroy();
                        }
                        videoframe.removeAllViews();
                    }
                    aliVideoView = createVideo();
                    videoframe.addView(aliVideoView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
                    CooperVideoManager.getInstance().addVideo(aliVideoView);
                    // Playback is deferred by 200 ms through the app handler instead of starting
                    // here. A later bind with a non-zero state removes this pending start.
                    ApplicationLoader.handler.postDelayed(playViewRun,200);

                }else {
                    // Teardown follows the same order as the state-0 branch: destroy the player,
                    // drop its view, then show the cover layers.
                    if(aliVideoView !=null){
                        aliVideoView.onDestroy();
                    }
                    if(videoframe.getChildCount()>0){
                        videoframe.removeAllViews();
                    }
                    coverImg.setVisibility(VISIBLE);
                    playIcon.setVisibility(VISIBLE);
                    coverView.setVisibility(VISIBLE);
                    // Cancels a start still pending from an earlier state-0 bind, so a video
                    // doesn't begin playing behind the cover.
                    ApplicationLoader.handler.removeCallbacks(playViewRun);
                }
            }catch (Exception e){
                LogUtils.e("videoplay",e);
            }
        }
    }

    /**
     * Hops to the UI thread before starting playback. It does nothing if either the player or the
     * entry is null at that moment.
     */
    private Runnable playViewRun = new Runnable() {
        @Override
        public void run() {
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (aliVideoView != null) {
                        if (aboutJoinUsList != null)
                            aliVideoView.startPlay(aboutJoinUsList.getVideoUrl(), aboutJoinUsList.getTitle());
                    }
                }
            });
        }
    };

}
