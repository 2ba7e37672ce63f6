/*
 * Shows a vertical, page-at-a-time feed of circle videos, loaded in pages of rows from
 * WisdomCityPresenter according to the entry type and ids passed in the intent. When a page is
 * selected, bindPage copies that row's views into the activity's fields, starts the player and
 * disc animation, wires the progress bar, and queues the video so a local copy can be downloaded
 * as the source for seek-preview frames. Background threads download the next two rows' videos and
 * decode their first frames into maps that onDestroy empties. Child clicks on a row open comments,
 * profiles, sharing, following, liking or course pages. Like, follow and comment events passed to
 * onMessageEvent keep the loaded rows in step.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.media.utils.ScreenUtils2;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.pridavan.dyzx.adapter.student.question.TikTokAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.VideoDetailCommentDialog;
import com.pridavan.dyzx.event.student.CircleChangeEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CircleVideoDetailsCommentEvent;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.OnViewPagerListener;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleViewNumView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.VideoDownloader;
import com.pridavan.dyzx.view.TitleTextView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.ViewPagerLayoutManager;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.CircleVideoDetailView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Most view fields below point into the view holder of the page bound last by bindPage. They are
 * reassigned on every page change, and releasePlayer nulls playerView and seekBar, so code that
 * reads them checks for null first.
 */
@Route(path = "/activity/cvdetails")
public class CircleVideoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in getLayoutView. It supplies the back button, the RecyclerView that pages the
     * feed, and the gif image cleared by handler message 0.
     */
    private CircleVideoDetailView contentView;
    //圆盘的旋转动画对象
    private Animation rotateAnimation;
    /**
     * These are null until bindPage first finds a view holder. discIcon is also the view that
     * startDiscAnimation and stopDiscAnimation act on.
     */
    private ImageView discIcon, shareIcon, focusIcon;
    private WisdomCityPresenter presenter;
    /**
     * Filled in initView from the intent. studentId, entryType, firstLabelId and fiveLabelIds
     * become empty strings when missing, while circleId, teacherName and detailEntry keep whatever
     * the intent holds, null included. shareLink is replaced by each successful page response and
     * is the base of every share URL.
     */
    private String circleId, teacherName = "", shareLink = "", studentId, entryType, firstLabelId = "", fiveLabelIds = "", detailEntry = "";
    /**
     * pageNum is set to 1 in initView and goes up by one when the last page is reached.
     * currentPage holds the adapter position last bound, and it starts at 0.
     */
    private int pageNum, currentPage/*当前跳转到详情播放的位置*/;
    /**
     * A new dialog is created on each comment click. The field keeps the latest one so
     * CircleChangeEvent can reload its comments and onDestroy can dismiss it.
     */
    private VideoDetailCommentDialog commentDialog;
    private ViewPagerLayoutManager layoutManager;
    private TikTokAdapter adapter;
    /**
     * Read only where pageNum might be incremented at the bottom of the list. Both the success and
     * the error callbacks of getData set it back to true.
     */
    private boolean canRequestMore = true;

    //元素
    private SuperPlayerView playerView;
    /**
     * The time label, cover image, seek layout and seek bar come from the bound page and are set
     * near the end of bindPage.
     */
    private TextView seekTimeText;
    private RoundedImagView coverImage;
    private LinearLayout seekLayout,commentLayout,praiseLayout,headLayout,courseLayout;
    private PointSeekBar seekBar;
    /**
     * Both values are written by the player's progress callback and clamped to zero when the
     * player reports a negative value.
     */
    private long currentPosition;           // 当前进度（秒）
    private long totalDuration;             // 总时长（秒）
    private boolean isSeeking;     // 手指拖动中
    /**
     * Holds the downloaded local file of the current video, set by VideoFileTask, and
     * updateSeekPreview pulls preview frames from it while the user drags. resetRetriever swaps in
     * a new instance with no data source.
     */
    private MediaMetadataRetriever retriever;

    // =============================================================================
    // ========================== 预加载 ============================
    // =============================================================================

    private String currentVideoUrl;  // 当前播放视频
    /**
     * URLs are added by queueVideoForPreload and taken out one at a time by playNextInQueue. The
     * same URL can be added again by each bind, each loop restart and each failed preview.
     */
    private Queue<String> preloadQueue = new LinkedList<>(); // 待预加载队列
    /**
     * A non-null value means playNextInQueue has started a round that has not been cancelled.
     * While it is set, playNextInQueue polls nothing more.
     */
    String pendingUrl = null;                               // 待处理预加载


    // =============================================================================
    // ========================== 播放状态回调 ============================
    // =============================================================================
    private PlayStateListener playStateListener;

    // 取消待处理的预加载
    private void cancelPendingPreload() {
        // Does nothing when no round is pending. Otherwise it raises the stop flag on the shared
        // VideoDownloader instance, and only playNextInQueue lowers that flag again.
        if (pendingUrl != null) {
            VideoDownloader.getInstance().setStopRequested(true);
            pendingUrl = null;
        }
    }


    /**
     * Reports one view of the given circle id each time bindPage runs. The presenter is created
     * lazily here and in getData and toggleLike, so any of them can be the first to need it.
     */
    private void updateViewNum(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        // Both callbacks are empty, so the outcome of the request, success or failure, has no
        // effect on this screen.
        presenter.updateCircleViewNum(map, new IUpdateCircleViewNumView() {
            @Override
            public void updateCircleViewNum(BaseBean s) {

            }

            @Override
            public void updateCircleViewNumError(int e, String errorMsg) {

            }
        });
    }


    // =============================================================================
    // ========================== 释放播放 ============================
    // =============================================================================
    private void releasePlayer() {
        // Returns when no page is bound. Detaching the callbacks stops the old player's progress
        // and play-state events from writing into the fields, which the next bindPage points at a
        // new page.
        if (playerView == null) return;
        // 释放SuperPlayerView
        playerView.resetPlayer();
        playerView.setPlayerViewCallback(null);
        playerView.setProgressChangeCallBack(null);
        playerView = null;
        // seekBar is set in the same bindPage call as playerView, so it is present whenever
        // playerView was.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar = null;
        // discIcon is not nulled here, so the animation of the released page can still be stopped.
        stopDiscAnimation();
    }


    // =============================================================================
    // ========================== 重置提帧用的 retriever ============================
    // =============================================================================
    private void resetRetriever() {
        // Any previous retriever is released before a new one replaces it. The cover is cleared so
        // a frame from the last video does not stay on screen while the new file downloads. The
        // new retriever has no data source until VideoFileTask's onPostExecute sets one. Any
        // Throwable, including a null coverImage, is rethrown unchanged through rethrow.
        try {
            if (retriever != null) {
                retriever.release();
                retriever = null;
            }
            coverImage.setImageBitmap(null);
            retriever = new MediaMetadataRetriever();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    // =============================================================================
    // ========================== 进度条拖动时隐藏/显示控制器 ============================
    // =============================================================================
    private void hideControlsForSeek() {
        // Seek mode hides every overlay control of the current page, stops the disc and shows the
        // seek layout with its time label and preview frame. The method changes nothing while any
        // checked view is still unbound, that is before the first bind or after releasePlayer
        // nulls seekBar.
        if (shareIcon == null || discIcon == null || commentLayout == null || praiseLayout == null || headLayout == null || focusIcon == null || courseLayout == null || seekBar == null)
            return;
        stopDiscAnimation();
        shareIcon.setVisibility(View.GONE);
        discIcon.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        praiseLayout.setVisibility(View.GONE);
        headLayout.setVisibility(View.GONE);
        focusIcon.setVisibility(View.GONE);
        courseLayout.setVisibility(View.GONE);
        seekLayout.setVisibility(View.VISIBLE);
        // Centres a track whose height is the value dpInPixels.get(8) returns. For example, a seek
        // bar 60 px tall and a value of 24 gives dotY 18, so the track spans from 18 to 42.
        float dotY = (seekBar.getHeight() - TrackingCodes.dpInPixels.get(8)) / 2;
        seekBar.setProgressHeight(TrackingCodes.dpInPixels.get(8));
        seekBar.mBgTop = (int) dotY;
        seekBar.mBgBottom = (int) (seekBar.getHeight() - dotY);
    }

    /**
     * Leaving seek mode restarts the disc and hides the seek layout. The disc icon and focus icon
     * stay hidden, and the other controls return only when the entry type is not "5".
     */
    private void showControlsAfterSeek() {
        if (shareIcon == null || discIcon == null || commentLayout == null || praiseLayout == null || headLayout == null || focusIcon == null || courseLayout == null || seekBar == null)
            return;
        startDiscAnimation();
        discIcon.setVisibility(View.GONE);
        focusIcon.setVisibility(View.GONE);
        seekLayout.setVisibility(View.GONE);
        // For entry type "5" the share, comment, praise, head and course controls stay hidden as
        // hideControlsForSeek left them.
        if (!TextUtils.equals("5", entryType)) {
            courseLayout.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
            praiseLayout.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);

        }

        // Uses the same centring as in seek mode, but with the thinner track height from
        // dpInPixels.get(2).
        float dotY = (seekBar.getHeight() - TrackingCodes.dpInPixels.get(2)) / 2;
        seekBar.setProgressHeight(TrackingCodes.dpInPixels.get(2));
        seekBar.mBgTop = (int) dotY;
        seekBar.mBgBottom = (int) (seekBar.getHeight() - dotY);
    }

    // 用于接收子线程的解码结果
    private static class FrameResult {
        /**
         * The constructor keeps none of its arguments. The handler for message 21863 therefore
         * reads the frame from frameBitmapCache by currentVideoUrl instead of from this object.
         */
        FrameResult(String videoUrl, Bitmap bitmap, int index) {
        }
    }
    /**
     * Maps the bar position to a time and shows it as "current / total". For example, with a max
     * of 100, progress 25 and totalDuration 200, the target is 50 and the label reads "00:50 /
     * 03:20".
     */
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    private void onSeekProgress(int progress, boolean fromUser) {
        // The label is null before the first bind. The ratio uses seekBar.getMax(), so it assumes
        // the bar is bound as well.
        if (seekTimeText == null) return;
        //fromUser ≈ 用户手动触摸拖动滑块 , 防止播放时调用
        float ratio = (float) progress / seekBar.getMax();
        // The target is in the unit of totalDuration, seconds per its field comment.
        // formatDuration reads it as seconds, and updateSeekPreview multiplies it by a million to
        // get microseconds.
        float targetMs = totalDuration * ratio;

        String curStr = formatDuration((long) targetMs);
        String allStr = formatDuration(totalDuration);
        String fullText = curStr + " / " + allStr;
        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        // The two spans colour the elapsed part and the rest separately, although both are
        // currently given the same colour.
        ssb.setSpan(blueSpan, 0, curStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(whiteSpan, curStr.length(), fullText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        seekTimeText.setText(ssb);

        // Only drags by the user decode preview frames. Progress set by the playback callback
        // updates the label alone.
        if (fromUser) {
            updateSeekPreview(targetMs);
        }
    }

    /**
     * Drops the hour field when it is zero. For example, 125 gives "02:05", while 3725 splits into
     * 1 h, 2 min and 5 s and gives "01:02:05". Hours above 99 print with more than two digits.
     */
    private String formatDuration(long sec) {
        long hour = sec / 3600;
        long min = (sec % 3600) / 60;
        long second = sec % 60;
        if (hour == 0) {
            return formatTwoDigits(min) + ":" + formatTwoDigits(second);
        } else {
            return formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":" + formatTwoDigits(second);
        }
    }

    /**
     * Adds a leading zero to values 0 to 9, so 7 becomes "07" and 42 stays "42".
     */
    private String formatTwoDigits(long num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method that does
     * not declare it, unchanged and unwrapped. The RuntimeException return type only exists so
     * callers can write throw rethrow(t); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // =============================================================================
    // ========================== 释放缓存 ============================
    // =============================================================================
    private void releaseCaches() {
        // 删除缓存的视频文件
        synchronized (videoFileCache) {
            // Download threads put into this map, so deletion happens under the same lock. Files
            // that were already removed from disk are skipped.
            for (File f : videoFileCache.values()) {
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
            videoFileCache.clear();
        }

        // 回收所有帧图，避免泄露
        synchronized (frameBitmapCache) {
            // Each decoded frame is recycled once and then dropped from the map. Bitmaps handed to
            // the cover image come from this same map.
            for (Bitmap bmp : frameBitmapCache.values()) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            frameBitmapCache.clear();
        }

        // The bookkeeping is emptied after the caches. Raising the downloader's stop flag is the
        // last step so that downloads still running see it.
        frameLoaded.clear();
        preloadQueue.clear();
        loadingUrls.clear();
        VideoDownloader.getInstance().setStopRequested(true);
    }


    // =============================================================================
    // ========================== 视频文件本地缓存（onDestroy清除） ============================
    // =============================================================================
    private HashMap<String, File> videoFileCache = new HashMap<>();

    // 下载中的视频URL集合
    private LinkedList<String> loadingUrls = new LinkedList<>();

    // =============================================================================
    // ========================== 预解码帧图缓存（onDestroy清除） ============================
    // =============================================================================
    private HashMap<String, Bitmap> frameBitmapCache = new HashMap<>();
    // 标记URL是否已经提帧（防重复解码）
    private HashMap<String, Boolean> frameLoaded = new HashMap<>();

    // =============================================================================
    // ========================== 主线程Handler（必须在主线程更新UI） ============================
    // =============================================================================
    private Handler uiHandler = new Handler() {
        // The Handler was built with no Looper argument, so it uses the Looper of the thread that
        // constructed the activity, which is the main thread. That lets these cases touch views.
        @Override
        public void handleMessage(Message msg) {
            // Code 21862 carries a finished preview Bitmap from updateSeekPreview. Code 21863 is
            // sent after extractFrame caches a first frame. Code 0 hides the gif image.
            switch (msg.what) {
                // 更新预览帧
                case 21862:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    coverImage.setImageBitmap(bitmap);
                    break;

                // 后台线程解码完成，显示到UI
                case 21863:
                    // The result object carries no data, so the frame shown is the cached one for
                    // currentVideoUrl. A frame decoded for another row is never drawn here.
                    FrameResult result = (FrameResult) msg.obj;
                    // 校验：当前视频的帧尚未显示过
                    if (coverImage == null) return;
                    // The handler stops when the cover is unbound or the current URL already has
                    // an entry in frameLoaded. Both bindPage and extractFrame write that entry.
                    if (frameLoaded.containsKey(currentVideoUrl)) return;
                    Bitmap b = getCachedBitmap(currentVideoUrl);
                    if (b != null) {
                        coverImage.setImageBitmap(b);
                    }
                    break;

                case 0:
                    // Clears the gif image's load through GlideImageUtils before hiding it.
                    GlideImageUtils.getInstance().clear(contentView.gifImage);
                    contentView.gifImage.setVisibility(View.GONE);
                    break;
            }
        }
    };


    // 从 retriever 中获取指定时间戳的帧
    private void updateSeekPreview(float targetMs) {
        // The cast applies to targetMs before the multiplication, so fractions of a second are
        // dropped. For example, 12.7 becomes 12 and then 12,000,000 µs.
        long timeUs = (long) targetMs * 1000000L;
        try {
            Bitmap result;
            // On API 27 and up the frame is decoded already scaled to fit 200 by 411.
            // OPTION_CLOSEST_SYNC takes the nearest sync frame, so the preview can differ a little
            // from the exact drag position.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                result = retriever.getScaledFrameAtTime(timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                        200,
                        411);
            } else {
                result = retriever.getFrameAtTime(timeUs);
            }
            // A null frame usually means the retriever has no source yet because the download is
            // still running. The current URL is queued again, a buffering toast is shown, and the
            // cover keeps its previous image.
            if (result == null) {
                queueVideoForPreload(currentVideoUrl);
                ToastHelper.showTipToast("视频正在缓冲中，请稍后...");
                return;
            }
            // 将结果发送到主线程更新UI
            Message msg = uiHandler.obtainMessage(21862, result);
            uiHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据 URL 获取已缓存的 Bitmap
    private Bitmap getCachedBitmap(String url) {
        // Read under the same lock that download threads use to write.
        synchronized (frameBitmapCache) {
            return frameBitmapCache.get(url);
        }
    }

    /**
     * Skips empty URLs, ones already downloaded and ones already downloading. Each accepted URL
     * gets its own thread that downloads the file, records it in videoFileCache and decodes its
     * first frame. index is only passed on to FrameResult, which drops it.
     */
    private void preloadVideo(final String url, final int index) {
        if (TextUtils.isEmpty(url) || videoFileCache.containsKey(url) || loadingUrls.contains(url)) {
            return;
        }
        loadingUrls.add(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File videoFile = VideoDownloader.getInstance().downloadVideo(mInstance, url);
                    // A failed or missing download leaves the URL out of videoFileCache, so a
                    // later page change can try it again.
                    if (videoFile == null || !videoFile.exists()) return;
                    synchronized (videoFileCache) {
                        videoFileCache.put(url, videoFile);
                    }
                    // 后台解码帧图
                    extractFrame(url, videoFile.getAbsolutePath(), index);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The URL leaves the in-progress list whether the download succeeded, failed
                    // or threw.
                    loadingUrls.remove(url);
                }
            }
        }).start();
    }

    /**
     * Runs on the download thread. It decodes the frame at time 0 from the local file, caches it,
     * and posts message 21863 to the main thread. A URL already marked true is skipped, so each
     * video is decoded at most once. The retriever made here is released in finally, whatever
     * happens.
     */
    private void extractFrame(String videoUrl, String filePath, int index) {
        if (frameLoaded.containsKey(videoUrl) && frameLoaded.get(videoUrl)) return;
        MediaMetadataRetriever r = null;
        try {
            r = new MediaMetadataRetriever();
            r.setDataSource(filePath);
            final Bitmap frameBmp = r.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frameBmp != null) {
                synchronized (frameBitmapCache) {
                    frameBitmapCache.put(videoUrl, frameBmp);
                }
                // The message is built and sent from the UI thread; the handler then handles it on
                // its next turn.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 主线程发送更新消息（保证UI线程安全）
                        Message msg = uiHandler.obtainMessage(21863);
                        msg.obj = new FrameResult(videoUrl, frameBmp, index);
                        uiHandler.sendMessage(msg);
                    }
                });
            }
            // The URL is marked even when no frame came back, so a video with no decodable frame
            // is not tried again. An exception leaves it unmarked.
            frameLoaded.put(videoUrl, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (r != null) r.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 预加载工具方法
    private void preloadNextVideos(int currentIndex) {
        // Downloads the two rows after the current one, or fewer near the end. For example, with
        // 10 rows, current index 3 preloads 4 and 5, index 8 preloads only 9, and index 9 preloads
        // nothing. Rows of circle type 5 use the transcoded URL when it is non-empty and the plain
        // URL otherwise.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) return;
        final int size = adapter.getData().size();
        int start = currentIndex + 1;
        int end = Math.min(start + 2, size);
        for (int i = start; i < end; i++) {
            String videoUrl = adapter.getData().get(i).getVideoUrl();
            if (adapter.getData().get(i).getCircleType() == 5) {
                if (!TextUtils.isEmpty(adapter.getData().get(i).getTransVideoUrl())) {
                    videoUrl = adapter.getData().get(i).getTransVideoUrl();
                }
            }
            preloadVideo(videoUrl, i);
        }
    }


    @Override
    public View getLayoutView() {
        // The view is kept in contentView because initView, setupRecyclerView, bindPage and the
        // handler all reach their widgets through it.
        this.contentView = new CircleVideoDetailView(mInstance);
        return contentView;
    }

    /**
     * 输入框销毁时隐藏软键盘
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        hideKeyboard();
    }


    @Override
    public void initData() {
        // Loads the first page with whatever pageNum initView set.
        getData();
    }

    @Override
    public void initListeners() {
        // The rapid-click check drops a second tap that comes too soon, so finish is not called
        // twice.
        contentView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        // Only these child ids trigger onItemChildClick. This relies on the adapter that
        // setupRecyclerView created.
        adapter.addChildClickViewIds(R.id.ll_video_detail_comment,
                R.id.iv_video_detail_share,
                R.id.tv_circle_video_list_class,
                R.id.tv_mine_attention_focus,
                R.id.ll_video_detail_praise,
                R.id.iv_video_detail_head
        );

        //每个条目中的子控件点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every child click is debounced first and then needs a logged-in user. When
                // checkLogin returns false, nothing else happens.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                String path = "";
                Bundle bundle = new Bundle();
                //查看是否点击了评论
                if (view.getId() == R.id.ll_video_detail_comment) {
                    // The dialog is given the row's circle id, comment count and author name, and
                    // is kept in commentDialog for later events.
                    commentDialog = new VideoDetailCommentDialog(CircleVideoDetailActivity.this.adapter.getData().get(position).getCircleId(),
                            CircleVideoDetailActivity.this.adapter.getData().get(position).getCommentNum(), CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonName());
                    commentDialog.show(getSupportFragmentManager(), "input");
                    return;
                }

                //查看是否点击了头像
                if (view.getId() == R.id.iv_video_detail_head) {
                    // personType "1" opens the expert home page, and every other value opens the
                    // personal home page. Both pass the person id, so path is never empty here and
                    // the navigation always happens.
                    if (TextUtils.equals("1", CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonType())) {//专家
                        bundle.putString("id", CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonId());
                        path = "/activity/expertshome";
                    } else {
                        //学生
                        bundle.putString("id", CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonId());
                        path = "/activity/perhomepage";
                    }
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                        return;
                    }
                }


                //对点赞或取消的处理
                if (view.getId() == R.id.ll_video_detail_praise) {
                    // The request is sent with the row's current like state, and counts change
                    // only when the resulting CircleLikeEvent reaches onMessageEvent.
                    toggleLike(position);
                    return;
                }

                // The link is shareLink plus the circle id and the invite code. For example,
                // shareLink "L", circle id "42" and a user without an invite code give
                // "L?id=42&inviteCode=".
                if (view.getId() == R.id.iv_video_detail_share) {
                    UserInfoBean userInfo = CacheStore.getUserInfo();
                    String inviteCode = "";
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                        inviteCode = userInfo.getInviteCode();
                    }
                    //设置分享信息

                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("知行课堂", CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonImg(),
                            "", shareLink + "?id=" + CircleVideoDetailActivity.this.adapter.getData().get(position).getCircleId() + "&inviteCode=" + inviteCode,
                            CircleVideoDetailActivity.this.adapter.getData().get(position).getCircleId(), "");
                    shareDialog.show(getSupportFragmentManager(), "circle");
                    return;
                }

                if (view.getId() == R.id.tv_mine_attention_focus) {
                    // 关注
                    String expertIds = CircleVideoDetailActivity.this.adapter.getData().get(position).getPersonId();
                    // The helper receives the row's current follow state. This handler changes no
                    // local data, and onMessageEvent updates isfollow when an ExpertFocusEvent
                    // arrives.
                    HttpUtils.followExpertSimple(mInstance, expertIds, CircleVideoDetailActivity.this.adapter.getData().get(position).getIsfollow());
                    return;
                }

                // Course fields come from the row itself when entryType is "4", and from
                // getCourseObj otherwise, returning early when that is null. Course types "1" and
                // "4" open the list page with a courseId. Any other type opens the single-course
                // page with title, type and schedule id, and records an enter-course tracking
                // event.
                if (view.getId() == R.id.tv_circle_video_list_class) {
                    //查看课程
                    //不同类型的课程跳转
                    if (CircleVideoDetailActivity.this.entryType.equals("4")) {
                        //话题
                        if (TextUtils.equals("1", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseType())) {
                            //多集
                            bundle.putString("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseId());
                            bundle.putString("courseType", "1");
                            path = "/activity/coursedetaillist";
                        } else if (TextUtils.equals("4", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseType())) {//子专辑

                            bundle.putString("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseId());
                            bundle.putString("courseType", "4");
                            path = "/activity/coursedetaillist";
                        } else {
                            //单集
                            bundle.putString("title", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseName());
                            // The course type is passed through as the row holds it, so the detail
                            // page gets the same value the branch tested.
                            bundle.putString("courseType", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseType());
                            bundle.putString("scheduleId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseScheduleId());
                            if (CircleVideoDetailActivity.this.adapter != null && CircleVideoDetailActivity.this.adapter.getData() != null && CircleVideoDetailActivity.this.adapter.getData().size() > 0) {
                                Map<String, String> eventData = new HashMap<>();
                                eventData.put("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseId());
                                eventData.put("courseName", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseName());
                                eventData.put("courseType", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseType());
                                eventData.put("scheduleId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseScheduleId());
                                eventData.put("scheduleName", CircleVideoDetailActivity.this.adapter.getData().get(position).getScheduleName());
                                eventData.put("goodsType", "课程");
                                eventData.put("enterSourceType", "2");
                                EventTracker.trackEvent("App_Courses_Enter_Course", eventData);
                            }
                            path = "/activity/coursedetail";
                        }
                    } else {
                        // Rows without a course object have nothing to open, so the click is
                        // dropped.
                        if (CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj() == null) {
                            return;
                        }
                        //多集
                        if (TextUtils.equals("1", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseType())) {
                            bundle.putString("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseId());
                            bundle.putString("courseType", "1");
                            path = "/activity/coursedetaillist";
                        } else if (TextUtils.equals("4", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseType())) {//子专辑

                            bundle.putString("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseId());
                            bundle.putString("courseType", "4");
                            path = "/activity/coursedetaillist";
                        } else {
                            //单集
                            bundle.putString("title", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseName());
                            bundle.putString("courseType", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseType());
                            bundle.putString("scheduleId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseObj().getCourseScheduleId());
                            if (CircleVideoDetailActivity.this.adapter != null && CircleVideoDetailActivity.this.adapter.getData() != null && CircleVideoDetailActivity.this.adapter.getData().size() > 0) {
                                Map<String, String> eventData = new HashMap<>();
                                eventData.put("courseId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseId());
                                eventData.put("courseName", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseName());
                                eventData.put("courseType", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseType());
                                eventData.put("scheduleId", CircleVideoDetailActivity.this.adapter.getData().get(position).getCourseScheduleId());
                                eventData.put("scheduleName", CircleVideoDetailActivity.this.adapter.getData().get(position).getScheduleName());
                                eventData.put("goodsType", "课程");
                                eventData.put("enterSourceType", "2");
                                EventTracker.trackEvent("App_Courses_Enter_Course", eventData);
                            }
                            path = "/activity/coursedetail";
                        }
                    }
                    // The circle id stored here is the one this activity was opened with, not the
                    // clicked row's.
                    AccountController.getInstance().setCourseEvent("2");
                    AccountController.getInstance().setCircleId(circleId);
                    RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                }
            }
        });
        // This placeholder does nothing. queueVideoForPreload replaces it with a listener that
        // starts or cancels preloading as playback starts and stops.
        playStateListener = new PlayStateListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
            }
        };
    }

    /**
     * Builds the request by entry type. "4" sends the circle id with pageSize 15. "5" adds the two
     * label ids and shrinks pageSize to 1 when detailEntry is "1". "88" and the default send
     * packed page params along with circleType "2", circleId and studentId, and the default also
     * sends teacherName and entryType.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(entryType) && TextUtils.equals("4", entryType)) {
            //话题
            map.put("id", circleId);
            map.put("pageSize", 15);
            map.put("pageNum", pageNum);


        } else if (!TextUtils.isEmpty(entryType) && TextUtils.equals("5", entryType)) {
            //追问列表
            map.put("firstLabelId", firstLabelId);
            map.put("fiveLabelIds", fiveLabelIds);
            map.put("id", circleId);
            map.put("pageSize", 15);
            map.put("pageNum", pageNum);
            // This overwrites the 15 put just above, so a detail entry asks for a single row per
            // page.
            if (TextUtils.equals("1", detailEntry)) {
                map.put("pageSize", 1);
            }
        } else if (!TextUtils.isEmpty(entryType) && TextUtils.equals("88", entryType)) {
            map.put("params", HttpUtils.buildPageParamsWithTeacher(pageNum, 15, "张明"));
            map.put("circleType", "2");
            map.put("circleId", circleId);
            map.put("studentId", studentId);
        } else {
            //首页
            map.put("params", HttpUtils.buildPageParams(pageNum, 15));
            map.put("circleType", "2");
            map.put("circleId", circleId);
            map.put("studentId", studentId);
            map.put("teacherName", teacherName);
            map.put("entryType", entryType);
        }
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.cityCircleList(map, entryType, new ICityCircleListView() {
            @Override
            public void cityCircleList(CircleListBean bean) {
                // Any response re-enables loading more, even one with a non-zero code.
                canRequestMore = true;
                try {
                    // Code 0 updates shareLink and appends the rows. Other codes show the server
                    // message, and exceptions such as a missing data section are swallowed.
                    if (bean.getCode() == 0) {
                        shareLink = bean.getData().getCircleShareLink();
                        if (bean.getData().getDataList().getRows() != null && bean.getData().getDataList().getRows().size() > 0) {
                            // addData appends, so pages pile up in one list, and positions already
                            // bound keep their indexes.
                            adapter.addData(bean.getData().getDataList().getRows());
                            adapter.notifyDataSetChanged();
                        }

                        // The tracking event always names item 0, so each successful page load
                        // reports the first row of the whole list, not of the new page.
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            Map<String, String> eventData = new HashMap<>();
                            eventData.put("circleId", adapter.getData().get(0).getCircleId());
                            eventData.put("circleType", adapter.getData().get(0).getCircleType() + "");
                            eventData.put("enterSourceType", "2");
                            EventTracker.trackEvent("app_kongou_homelistfirstload", eventData);
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void cityCircleListError(int e, String errorMsg) {
                ToastHelper.showTipToast(errorMsg);
                canRequestMore = true;
            }
        });
    }

    private void setRetrieverSource(String videoPath) {
        // Ignores empty paths and a missing retriever. A failed setDataSource is only printed,
        // which leaves the retriever without a source, so previews keep coming back null.
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                if (retriever != null) {
                    retriever.setDataSource(videoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constructor runs on the creating thread and gives the task a fresh, empty retriever
     * before any download starts. The download runs in doInBackground, and onPostExecute hands the
     * file to the retriever on the main thread.
     */
    private class VideoFileTask extends AsyncTask<String, Void, File> {
        public VideoFileTask() {
            resetRetriever();

        }

        @Override
        protected File doInBackground(String... params) {
            if (params != null && params.length > 0) {
                // Only the first URL passed to execute is downloaded.
                return VideoDownloader.getInstance().downloadVideo(mInstance, params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(File videoFile) {
            if (videoFile != null) {
                // 将文件路径传递给主线程，在UI线程中设置数据源
                String videoPath = videoFile.getAbsolutePath();
                // A null file, meaning a failed download, leaves the retriever without a source.
                setRetrieverSource(videoPath);
            }
        }
    }

    private void setupRecyclerView() {
        // Vertical paging means one row fills the screen, and the listener below decides which row
        // plays.
        layoutManager = new ViewPagerLayoutManager(mInstance, OrientationHelper.VERTICAL);
        contentView.recyclerView.setLayoutManager(layoutManager);
        adapter = new TikTokAdapter(entryType);
        contentView.recyclerView.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first page is bound here because onPageSelected skips index 0: currentPage
                // already starts at 0.
                bindPage(0);
                preloadNextVideos(0);
            }

            @Override
            public void onPageRelease(boolean b, int index) {
                // Only releasing the bound page tears the player down. Releasing any other page
                // leaves the current one playing.
                if (currentPage == index) {
                    releasePlayer();
                    stopDiscAnimation();
                }
            }

            @Override
            public void onPageSelected(int index, boolean bottom) {
                // Any selection of the page already bound is ignored. For example, selecting page
                // 0 again right after start changes nothing.
                if (currentPage == index) {
                    //重复触发时不播放
                    return;
                }
                bindPage(index);
                preloadNextVideos(index);

                // At the last row pageNum goes up only while canRequestMore holds, yet getData is
                // always called. For example, reaching the end of page 1 requests page 2.
                if (bottom) {
                    if (canRequestMore) {
                        pageNum++;
                    }
                    getData();
                }
            }
        });
    }

    /**
     * The row's current isAgree is sent as addOrCancel. On success a CircleLikeEvent of type 0 is
     * posted when the row was not liked and type 1 when it was, and onMessageEvent then changes
     * the count and icon. The loading dialog is dismissed in both callbacks.
     */
    private void toggleLike(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        map.put("bizId", adapter.getData().get(position).getCircleId());
        map.put("bizType", "5");
        map.put("authorId", adapter.getData().get(position).getStudentId());
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.thumbUpOrCancel(map, new IThumbUpOrCancelView() {
            @Override
            public void thumbUpOrCancel(BaseBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        if (CircleVideoDetailActivity.this.adapter.getData().get(position).getIsAgree() == 0) {
                            EventBus.getDefault().post(new CircleLikeEvent(0, CircleVideoDetailActivity.this.adapter.getData().get(position).getCircleId(), ""));
                        } else {
                            EventBus.getDefault().post(new CircleLikeEvent(1, CircleVideoDetailActivity.this.adapter.getData().get(position).getCircleId(), ""));
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void thumbUpOrCancelError(int e, String errorMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errorMsg);
            }
        });
    }

    /**
     * Needs at least one laid-out child. The view is counted before the holder lookup, so a
     * position whose holder is not found is still counted but not bound.
     */
    private void bindPage(int position) {
        if (contentView.recyclerView == null) return;
        if (contentView.recyclerView.getChildCount() == 0) return;
        updateViewNum(adapter.getData().get(position).getCircleId());
        BaseViewHolder viewHolder = null;
        try {
            viewHolder = (BaseViewHolder) contentView.recyclerView.findViewHolderForLayoutPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (viewHolder == null) return;
        // From here on, the activity's view fields point at this page, and the previous page's
        // views are no longer referenced.
        discIcon = viewHolder.getView(R.id.iv_disc_detail_anim);
        startDiscAnimation();
        playerView = viewHolder.getView(R.id.spv_circle_video_list);
        //分享
        shareIcon = viewHolder.getView(R.id.iv_video_detail_share);
        commentLayout = viewHolder.getView(R.id.ll_video_detail_comment);
        praiseLayout = viewHolder.getView(R.id.ll_video_detail_praise);
        headLayout = viewHolder.getView(R.id.rlay_video_detail_head);
        focusIcon = viewHolder.getView(R.id.tv_mine_attention_focus);
        courseLayout = viewHolder.getView(R.id.llay_circle_video_course);
        TitleTextView tv = viewHolder.getView(R.id.tv_circle_video_list_title);
        // The callbacks send the user home for float play, finish the page when the float window
        // is closed, and mirror play and stop into the screen-on flag and playStateListener.
        playerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {

            @Override
            public void onStartFloatWindowPlay() {
                //开启悬浮播放，回到桌面
                Intent home = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK is set because the home screen is started as its own task.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }

            @Override
            public void onStartFullScreenPlay() {
                //开启全屏播放
                ScreenUtils2.hasNavigationBar(mInstance);
            }

            @Override
            public void onStopFullScreenPlay() {
                //退出全屏播放
            }

            @Override
            public void onClickFloatCloseBtn() {
                //点击悬浮窗的关闭按钮，解绑SuperPlayerView并关闭页面
                PlayerViewManager.getInstance().unregister(playerView);
                // The view is unregistered from PlayerViewManager before the reset, and then the
                // page is closed.
                playerView.resetPlayer();
                finish();
            }

            @Override
            public void onClickSmallReturnBtn() {
                //点击小窗口的返回按钮，如果不需要立即退出可以忽略此事件
            }

            @Override
            public void onsuspension() {

            }

            @Override
            public void onSpeed() {

            }

            @Override
            public void onFixedTime() {

            }

            @Override
            public void onAudioPlayer() {

            }

            @Override
            public void playStart() {
                // The screen stays on only while a video plays, and stopAudio(true) is called so
                // other audio does not play over it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                stopAudio(true);
                //通知播放状态变化
                if (playStateListener != null) {
                    // With the listener from queueVideoForPreload, a start triggers
                    // playNextInQueue.
                    playStateListener.onPlayingChanged(true);
                }
            }

            @Override
            public void playStop() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (playStateListener != null) {
                    // With the listener from queueVideoForPreload, a stop cancels the pending
                    // preload.
                    playStateListener.onPlayingChanged(false);
                }
            }

            @Override
            public void onProjectionScreen() {

            }

            @Override
            public void onsuspeComment() {

            }

            @Override
            public void onReport() {

            }

            @Override
            public void reStart() {

            }

            @Override
            public void pauseVideo() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onShare() {

            }
        });

        playerView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long current, long duration) {

                // Turns playback into a bar position. For example, current 30 and duration 120
                // give 0.25, which is 250 on a bar with max 1000. A duration of 0 gives 1 unless
                // current is also 0. The bar is not moved while the user drags.
                currentPosition = current < 0 ? 0 : current;
                totalDuration = duration < 0 ? 0 : duration;
                float progress = totalDuration > 0 ? (float) currentPosition / totalDuration : 1.0f;
                if (currentPosition == 0) {
                    progress = 0f;
                }

                if (progress >= 0f && progress <= 1f) {
                    int progressInt = Math.round(seekBar.getMax() * progress);
                    if (!isSeeking) {
                        seekBar.setProgress(progressInt);
                    }
                }
                //循环播放
                if (progress == 1f && playerView != null) {
                    // Progress of exactly 1 restarts the video of currentPage from the top and
                    // queues it again, so each video loops.
                    String currentUrl = adapter.getData().get(currentPage).getVideoUrl();
                    // 类型5使用转码后的地址
                    if (adapter.getData().get(currentPage).getCircleType() == 5) {
                        // For type 5 the transcoded URL is used even when it is empty, the same
                        // rule bindPage uses.
                        currentUrl = adapter.getData().get(currentPage).getTransVideoUrl();
                    }
                    String finalCurrent = currentUrl;
                    playerView.play(finalCurrent, " ");
                    queueVideoForPreload(finalCurrent);
                }
            }
        });

        seekTimeText = viewHolder.getView(R.id.tv_circle_video_seek);
        coverImage = viewHolder.getView(R.id.iv_circle_seek_video);
        seekLayout = viewHolder.getView(R.id.lay_circle_seek);
        seekBar = viewHolder.getView(R.id.psb_circle_video_list);
        // Dragging switches to seek mode and sets isSeeking so playback stops moving the bar.
        // Start and stop of the touch are also passed to the player's window controller.
        seekBar.setOnSeekBarChangeListener(new PointSeekBar.OnSeekBarChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.O_MR1)
            @Override
            public void onProgressChanged(PointSeekBar seekBar,
                                          int progress, boolean fromUser) {
                // fromUser separates user drags from progress set by the playback callback.
                onSeekProgress(progress, fromUser);
            }


            @Override
            public void onStartTrackingTouch(PointSeekBar seekBar) {
                hideControlsForSeek();
                isSeeking = true;
                // isSeeking is set after the controls are hidden and before the window player is
                // told the drag began.
                playerView.mWindowPlayer.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(PointSeekBar seekBar) {
                showControlsAfterSeek();
                isSeeking = false;
                playerView.mWindowPlayer.onStopTrackingTouch(seekBar);
            }
        });

        playerView.setVideoDetail(true);
        // Type 5 always plays the transcoded URL, while preloadNextVideos falls back to the plain
        // URL when that is empty.
        String videoUrl = adapter.getData().get(position).getVideoUrl();
        if (adapter.getData().get(position).getCircleType() == 5) {
            videoUrl = adapter.getData().get(position).getTransVideoUrl();
        }
        playerView.play(videoUrl, " ");
        // currentPage is updated only after play starts, so the progress callback and
        // onPageRelease refer to this page from now on.
        currentPage = position;
        // 从帧缓存显示
        Bitmap bitmap = getCachedBitmap(videoUrl);
        // A cached frame is shown straight away and marked as shown. Either way the download is
        // queued so seek previews, and the cover when none is cached, come from this video.
        if (bitmap != null) {
            coverImage.setImageBitmap(bitmap);
            frameLoaded.put(videoUrl, true);
        }
        queueVideoForPreload(videoUrl);
        //播放暂停事件
        setPlayerTapListener();
    }

    // ==================== 暂停 / 恢复 ====================
    @Override
    protected void onPause() {
        // The player is paused unless it is in float mode or has ended, so a floating window keeps
        // playing while the page is in the background.
        super.onPause();
        if (playerView != null) {
            if (playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                if (playerView != null && playerView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                    playerView.onPause();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The order of teardown is: the player, which is reset only when not floating; the disc
        // animation; the preview retriever; an open comment dialog; and last the downloaded files
        // and decoded frames. Any Throwable along the way is rethrown unchanged.
        try {
            super.onDestroy();
            if (contentView != null) {
                if (playerView != null) {
                    // Activity结束时释放播放器
                    playerView.release();
                    if (playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                        playerView.resetPlayer();
                    }
                }
            }
            // The animation is stopped before its references are nulled, because stopDiscAnimation
            // needs both.
            if (rotateAnimation != null && discIcon != null) {
                //停止旋转动画
                stopDiscAnimation();
            }
            rotateAnimation = null;
            discIcon = null;
            // The retriever is released, but the field is not cleared.
            if (retriever != null) {
                retriever.release();
            }

            if (commentDialog != null && commentDialog.isAdded()) {
                // Allowing state loss avoids the exception a normal dismiss throws once the
                // activity state has been saved.
                commentDialog.dismissAllowingStateLoss();
                commentDialog = null;
            }
            releaseCaches();
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 恢复播放
        if (playerView != null) {
            // Only a player that onPause paused is resumed; one that ended or is still playing is
            // left as it is.
            if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object event) {
        // The base class handles the event first. Each branch below then checks the event type on
        // its own.
        super.onMessageEvent(event);
        if (event instanceof CircleLikeEvent) {
            CircleLikeEvent circleLikeEvent = (CircleLikeEvent) event;
            // Every row with the event's circle id is updated, not just the first. Rows that have
            // no holder get only their data changed.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                return;
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(circleLikeEvent.getId(), adapter.getData().get(i).getCircleId())) {
                    BaseViewHolder viewHolder = (BaseViewHolder) contentView.recyclerView.findViewHolderForLayoutPosition(i);

                    // 未布局的条目没有 ViewHolder，只更新数据
                    TextView tvLike = viewHolder != null ? (TextView) viewHolder.getView(R.id.tv_video_detail_praise) : null;
                    ImageView ivPraise = viewHolder != null ? (ImageView) viewHolder.getView(R.id.iv_video_detail_praise) : null;
                    LinearLayout rlayPraise = viewHolder != null ? (LinearLayout) viewHolder.getView(R.id.ll_video_detail_praise) : null;
                    TextView tvComment = viewHolder != null ? (TextView) viewHolder.getView(R.id.tv_video_detail_comment) : null;
                    switch (circleLikeEvent.getType()) {
                        case 0:
                            //点赞
                            adapter.getData().get(i).setIsAgree(1);
                            // For example, an agreeNum of "12" becomes "13", using the number
                            // parseIntFloor reads from the stored string. The flag set below marks
                            // the row for a like animation.
                            adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) + 1));
                            if (viewHolder != null) tvLike.setText(adapter.getData().get(i).getAgreeNum());
                            adapter.getData().get(i).setNeedAnimation(true);
                            if (viewHolder != null) LikeViewUtils.applyBigLikeLayout(mInstance, rlayPraise, ivPraise, true);
                            break;
                        case 1:
                            //取消点赞
                            adapter.getData().get(i).setIsAgree(0);
                            // Unliking lowers the count by one, for example "13" to "12", switches
                            // the icon to the off image and turns off the animation flag.
                            adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) - 1));
                            if (viewHolder != null) tvLike.setText(adapter.getData().get(i).getAgreeNum());
                            if (viewHolder != null) ivPraise.setImageResource(R.mipmap.video_like_off);
                            adapter.getData().get(i).setNeedAnimation(false);
                            if (viewHolder != null) LikeViewUtils.applyBigLikeLayout(mInstance, rlayPraise, ivPraise, false);
                            break;

                        case 2:
                            //评论
                            if (viewHolder != null) tvComment.setText("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) + 1));
                            // The label and the data both get the stored count plus one. The label
                            // is computed first, so both show the same value.
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) + 1));
                            break;
                        case 6:
                            //取消评论
                            if (viewHolder != null) tvComment.setText("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) - 1));
                            // Type 6 lowers both the label and the stored count by one, read from
                            // the same stored value.
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) - 1));
                            break;
                    }
                }
            }
        }

        // Every row is updated, whatever person it belongs to.
        if (event instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                CircleListBean.DataBean.DataListBean.RowsBean rowBean = adapter.getData().get(i);
                BaseViewHolder viewHolder = (BaseViewHolder) contentView.recyclerView.findViewHolderForLayoutPosition(i);
                // 未布局的条目没有 ViewHolder，只更新数据
                ImageView tvFocus = viewHolder != null ? (ImageView) viewHolder.getView(R.id.tv_mine_attention_focus) : null;
                // Type "0" sets isfollow to "1" and hides the follow button. Any other type sets
                // "0" and shows it.
                if (TextUtils.equals("0", expertFocusEvent.getType())) {
                    adapter.getData().get(i).setIsfollow("1");
                    if (tvFocus != null) {
                        tvFocus.setVisibility(View.GONE);
                    }
                } else {
                    adapter.getData().get(i).setIsfollow("0");
                    if (tvFocus != null) {
                        tvFocus.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        // Only rows on screen with a matching circle id get the new count in their label. The
        // stored commentNum is left unchanged.
        if (event instanceof CircleVideoDetailsCommentEvent) {
            CircleVideoDetailsCommentEvent circleVideoDetailsCommentEvent = (CircleVideoDetailsCommentEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(circleVideoDetailsCommentEvent.getCircleId(), adapter.getData().get(i).getCircleId())) {
                    BaseViewHolder viewHolder = (BaseViewHolder) contentView.recyclerView.findViewHolderForLayoutPosition(i);
                    if (viewHolder == null) continue;
                    TextView tvCommentNum = viewHolder.getView(R.id.tv_video_detail_comment);
                    tvCommentNum.setText(circleVideoDetailsCommentEvent.getCommentNum() + "");
                }
            }
        }

        // An open comment dialog reloads its comments starting from 0.
        if (event instanceof CircleChangeEvent) {
            if (commentDialog != null) {
                commentDialog.loadComments(0);
            }

        }
    }

    // =============================================================================
    // =================== 播放状态回调接口 ===================
    // =============================================================================
    interface PlayStateListener {
        /**
         * Called with true from playStart and false from playStop.
         */
        void onPlayingChanged(boolean isPlaying);
    }

    /**
     * Work is deferred through AndroidUtilities.post. Each call cancels any pending round, appends
     * the URL, makes it the current video, and installs the listener that ties preloading to play
     * and stop. Exceptions inside are only printed.
     */
    public void queueVideoForPreload(final String videoUrl) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    cancelPendingPreload();
                    // 将新视频加入预加载队列
                    preloadQueue.add(videoUrl);
                    currentVideoUrl = videoUrl;

                    playStateListener = new PlayStateListener() {
                        @Override
                        public void onPlayingChanged(boolean isPlaying) {
                            // 播放状态变化：开始播放 → 生成预加载 / 停止状态 → 取消预加载
                            if (isPlaying) {
                                playNextInQueue();
                            } else {
                                cancelPendingPreload();
                            }
                        }
                    };
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //  从队列中取出下一个视频进行预加载
    private void playNextInQueue() {
        // Runs only when a URL is queued and no round is pending, so at most one round is active.
        if (preloadQueue.isEmpty() || pendingUrl != null) return;
        final String nextUrl = preloadQueue.poll();
        VideoDownloader.getInstance().setStopRequested(false);
        // 下载当前视频并设置为提帧数据源
        if (!TextUtils.isEmpty(currentVideoUrl)) {
            // The task downloads currentVideoUrl as the preview source. The URL just polled is
            // kept only as pendingUrl, which marks the round as active.
            new VideoFileTask().execute(currentVideoUrl);
        }
        pendingUrl = nextUrl;
    }

    private void setPlayerTapListener() {
        // Needs both the player and its window controller; bindPage calls this after playback
        // starts.
        if (playerView == null || playerView.mWindowPlayer == null) return;
        playerView.mWindowPlayer.setiVideoCustomListenerCallBack(new WindowPlayer.IVideoCustomListenerCallBack() {

            @Override
            public void onSingleTapConfirmed(MotionEvent event) {
                // A confirmed single tap toggles between play and pause.
                if (playerView.mWindowPlayer != null) {
                    playerView.mWindowPlayer.togglePlayState();
                }
            }

            @Override
            public void onUpdatePlayState(SuperPlayerDef.PlayerState state) {
            }

            @Override
            public void onTouchViewToggles() {
            }

        });
    }

    @Override
    public void initView() {
        // Sets up the screen in order: black status bar, immersive bars with keyboard handling,
        // base title bars hidden, intent extras read, and the list set up. Finally, any players
        // still registered elsewhere are released.
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        //默认直接沉浸
        ImmersionBar.with(this)
                .keyboardEnable(key)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(false, 0.2f)//状态栏字体为亮色
                .init();
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        // These extras feed getData, showControlsAfterSeek, the adapter and the course click
        // handler.
        circleId = getIntent().getStringExtra("id");
        teacherName = getIntent().getStringExtra("teacherName");
        studentId = getIntent().getStringExtra("studentId");
        entryType = getIntent().getStringExtra("entryType");
        firstLabelId = getIntent().getStringExtra("firstLabelId");
        fiveLabelIds = getIntent().getStringExtra("fiveLabelIds");
        detailEntry = getIntent().getStringExtra("detailEntry");

        // Only these four are normalised, so later calls such as entryType.equals in the course
        // click handler never see null.
        if (TextUtils.isEmpty(studentId)) {
            studentId = "";
        }
        if (TextUtils.isEmpty(entryType)) {
            entryType = "";
        }
        if (TextUtils.isEmpty(firstLabelId)) {
            firstLabelId = "";
        }
        if (TextUtils.isEmpty(fiveLabelIds)) {
            fiveLabelIds = "";
        }
        // Creates the adapter and layout manager that initListeners and getData use. Page 1 is set
        // after that, and the scroll puts the list back at the first row.
        setupRecyclerView();
        pageNum = 1;
        contentView.recyclerView.scrollToPosition(0);
        // 初始化旋转动画
        initRotateAnimation();
        //移除已开启的播放
        PlayerViewManager.getInstance().releaseAll();

    }

    /**
     * 初始化旋转动画
     */
    private void initRotateAnimation() {
        // 加载动画资源（从res/anim获取）
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.disc_rotate_anim);
        // 设置线性插值器，保证旋转匀速无停顿
        LinearInterpolator interpolator = new LinearInterpolator();
        // A linear interpolator keeps the disc turning at constant speed instead of easing in and
        // out each cycle.
        rotateAnimation.setInterpolator(interpolator);
    }

    /**
     * 开始旋转动画
     */
    private void startDiscAnimation() {
        // 给圆盘图标添加动画，立即开始旋转
        if (rotateAnimation != null && discIcon != null) {
            // Starting again restarts the rotation from the beginning on the current page's disc.
            discIcon.startAnimation(rotateAnimation);
        }
    }

    public void stopDiscAnimation() {
        // Stops only the disc held in discIcon, that is, the one of the page bound last.
        if (rotateAnimation != null && discIcon != null) {
            discIcon.clearAnimation(); // 清除动画，停止旋转
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // finishCircleVideoDetails is called on ActivityStack before super.onCreate runs any base
        // setup.
        ActivityStack.getInstance().finishCircleVideoDetails();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the autotrack injector; per-view handling lives in the
        // listeners set in initListeners.
        ViewClickInjector.viewOnClick(this, view);
    }
}
