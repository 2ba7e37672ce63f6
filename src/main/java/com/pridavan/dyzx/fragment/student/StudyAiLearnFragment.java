/*
 * Hosts an AI study and homework web page inside a lazily loaded fragment and keeps that page in
 * step with the host course screen. The constructor stores the schedule, chapter and AI ids.
 * lazyLoad then calls setData, which builds the page URL from those ids, the cached access token,
 * user info and device parameters, and configures and loads the web view. A global layout listener
 * added in initData detects the soft keyboard. It sizes a spacer to the keyboard height and, when
 * the keyboard closes, asks the host activity to refresh. The host drives the page through upData
 * and through public methods that call JavaScript functions on the page.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.study.StudyAiLearnView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * ai 学习和作业
 */
public class StudyAiLearnFragment extends BaseLazyFragment {
    private StudyAiLearnView contentView;
    public String id;
    public String chapterId;
    public String type;
    public String sessionId;
    public String courseAiId;
    public String historyDialogId;
    public String homeworkAiId;
    /**
     * Decides whether upPager covers the web view with notBuyLayout; false shows the overlay.
     */
    private boolean isBuy;
    private String mUrl;
    /**
     * JSON object string; when non-empty, setData shows moveImageView, and clicking it parses this
     * value into navigation extras.
     */
    private String lastYbDoctorCourseInfo;

    /**
     * Each id is appended as-is to the query string in getAiLearnUrl, so a null id is sent as the
     * text "null" by StringBuffer.append.
     */
    public StudyAiLearnFragment(String id, String chapterId, String type, String sessionId, String courseAiId, String historyDialogId, String homeworkAiId) {
        this.id = id;
        this.chapterId = chapterId;
        this.type = type;
        this.sessionId = sessionId;
        this.courseAiId = courseAiId;
        this.historyDialogId = historyDialogId;
        this.homeworkAiId = homeworkAiId;
    }

    @Override
    public View getLayoutView() {
        contentView = new StudyAiLearnView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        // Layout passes happen many times, so the isKeyboardVisible flag makes the show and hide
        // branches run only once per keyboard transition.
        contentView.parentLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.parentLay.getWindowVisibleDisplayFrame(r);
                // 获取根视图的高度
                int screenHeight = contentView.parentLay.getRootView().getHeight();
                // 计算键盘高度（屏幕总高度减去可见区域高度）
                int keypadHeight = screenHeight - r.bottom;
                // 判断键盘是否弹出（15%屏幕高度阈值）
                if (keypadHeight > screenHeight * 0.15) {
                    // Example: a root height of 2000 and a visible bottom of 1200 give 800, which
                    // is above the 300 threshold, so the keyboard counts as shown.
                    if (!isKeyboardVisible) {
                        isKeyboardVisible = true;
                        onKeyboardShown(keypadHeight);
                        System.out.println("**********软键盘弹起**********");
                    }
                } else {
                    if (isKeyboardVisible) {
                        isKeyboardVisible = false;
                        onKeyboardHidden();
                        // When the keyboard closes, the host activity gets a delayed refresh;
                        // CourseDetailActivity is skipped while it is in full screen.
                        if (mInstance instanceof CourseDetailActivity) {
                            CourseDetailActivity activity = (CourseDetailActivity) mInstance;
                            if (!activity.isFullScreen) {
                                activity.refreshTabDelayed();
                            }
                        } else if (mInstance instanceof StudyOfflineClassActivity) {
                            StudyOfflineClassActivity activity = (StudyOfflineClassActivity) mInstance;
                            activity.scheduleDelayedRefresh();
                        }
                        System.out.println("**********软键盘收起**********");
                    }
                }
            }
        });
    }

    /**
     * Last keyboard state seen by the layout listener; starts hidden.
     */
    private boolean isKeyboardVisible = false;
    private boolean isKey = false;

    @Override
    public void refresh() {

    }

    /**
     * The spacer takes the keyboard's height so the page content sits above the keyboard; the
     * existing params object is changed in place.
     */
    private void onKeyboardShown(int keyboardHeight) {
        contentView.layout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.layout.getLayoutParams();
        layoutParams.height = keyboardHeight;
    }

    private void onKeyboardHidden() {
        contentView.layout.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the web view underneath.
        contentView.notBuyLayout.setOnClickListener(v -> {
        });
        // Only reachable when lastYbDoctorCourseInfo is non-empty, because setData hides this
        // button otherwise; it reopens course detail on the AI learn tab and closes the current
        // screen.
        contentView.moveImageView.setOnClickListener(v -> {
            Map<String, String> stringStringMap = analyParamJson();
            Bundle bundle = new Bundle();
            bundle.putString("scheduleId", stringStringMap.get("scheduleId"));
            bundle.putString("chapterId", stringStringMap.get("chapterId"));
            bundle.putString("courseType", stringStringMap.get("courseType"));
            bundle.putString("defaultSelectedIndexTab", getString(R.string.study_class_ai_learn));
            RouteNavigator.navigate(mInstance, "0","/activity/coursedetail", bundle, "0");
            mInstance.finish();
        });
    }

    @Override
    protected void lazyLoad() {
        setData();
    }

    /**
     * mUrl must be built before the posted block runs, because the cookie sync there reads it.
     */
    private void setData() {
        mUrl = getAiLearnUrl();
        upPager();
        AndroidUtilities.post(() -> {
            // Settings are applied before initSettings and the cookie sync, in that order, inside
            // one posted block.
            setWebSet();
            contentView.webView.initSettings();
            contentView.webView.synCookies(mInstance, mUrl);
        });
        contentView.webView.setOnTouchListener(new View.OnTouchListener() {
            private float touchStartY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    // Every move event that ends above the touch-down point posts a
                    // CreatPagerEvent, so a single upward swipe can post many events.
                    case MotionEvent.ACTION_MOVE:
                        float touchY = event.getY();
                        if (touchY < touchStartY) {
                            //上滑
                            EventBus.getDefault().post(new CreatPagerEvent(true));
                        }
                        break;
                }
                return false; // 返回false以允许WebView继续处理其他触摸事件
            }
        });
        // The button is hidden first, so a later call with empty info hides a button that was
        // shown before.
        contentView.moveImageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lastYbDoctorCourseInfo)) {
            contentView.moveImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets media start without a user gesture and allows file and content access, while file URLs
     * may not read other files or origins.
     */
    private void setWebSet() {
        contentView.webView.initWebViewSettings();
        WebSettings webSettings = contentView.webView.getWebSetting();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * The null check runs inside the posted block, so a view that is gone by then is skipped.
     */
    public void scrollToBottom() {
        AndroidUtilities.post(() -> {
            if (contentView != null) {
                contentView.webView.evaluateJavascript("javascript:window.scrollToBottom();", value -> {
                    System.out.println("Result: " + value);
                });
            }
        });
    }

    /**
     * Asks the page to stop its current event handling through its window.stopEvent function; the
     * result is only printed.
     */
    public void aiLearnOutWord() {
        Logger2.error("aiLearn", "--------aiLearnOutWord-------");
        if (contentView != null) {
            contentView.webView.evaluateJavascript("javascript:window.stopEvent();", value -> {
                System.out.println("Result: " + value);
            });
        }
    }

    /**
     * Asks the page to release its audio through window.destructionAudio.
     */
    public void disAiPlay() {
        if (contentView != null) {
            contentView.webView.evaluateJavascript("javascript:window.destructionAudio();", value -> {
                System.out.println("Result: " + value);
            });
        }
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * The change flag is computed before the fields are overwritten. If the view is not built yet,
     * only the new values are stored and lazyLoad uses them later. Example: isBuy going from false
     * to true on the same chapter rebuilds the URL and reloads the page. With no change, setData
     * runs again instead, which re-registers the touch listener and re-syncs cookies.
     */
    public void upData(boolean isBuy, String chapterId) {
        boolean ischange = this.isBuy != isBuy || !TextUtils.equals(this.chapterId, chapterId);
        //处理购买或者变化章节
        setBuy(isBuy);
        this.chapterId = chapterId;
        if (contentView == null) {
            return;
        }
        if (ischange) {
            upPager();
            mUrl = getAiLearnUrl();
            contentView.webView.setHeadAndLoadUrl(mUrl);
        } else {
            setData();
        }
    }

    /**
     * The web view is always made visible; only the not-bought overlay depends on isBuy.
     */
    public void upPager() {
        if (contentView == null) {
            return;
        }
        contentView.webView.setVisibility(View.VISIBLE);
        contentView.notBuyLayout.setVisibility(isBuy ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null when the stored string is null, because Gson.fromJson returns null for null
     * input.
     */
    private Map<String, String> analyParamJson() {
        Gson gson = new Gson();
        return gson.fromJson(lastYbDoctorCourseInfo, Map.class);
    }

    /**
     * The timestamp is in whole seconds, so 12345 ms becomes 12. The student id fills both the
     * user and studentId parameters, while the user id goes only into the device header string.
     * Only the base URL is logged.
     */
    private String getAiLearnUrl() {
        String aiUrl = "https://ai.learning.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000) + "&type=AIStudy";
        String user = "";
        String studentId = "";
        // Without user info, both ids stay empty strings in the query.
        if (userInfo != null) {
            user = userInfo.getUserId();
            studentId = userInfo.getStudentId();
        }
        String appHeader = DeviceParams.buildRequestParams(mInstance,user);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(aiUrl);
        stringBuffer.append("&token=");
        stringBuffer.append(CacheStore.getAccessToken());
        stringBuffer.append("&sessionId=");
        stringBuffer.append(sessionId);
        stringBuffer.append("&courseAiId=");
        stringBuffer.append(courseAiId);
        stringBuffer.append("&historyDialogId=");
        stringBuffer.append(historyDialogId);
        stringBuffer.append("&homeworkAiId=");
        stringBuffer.append(homeworkAiId);
        stringBuffer.append("&scheduleId=");
        stringBuffer.append(id);
        stringBuffer.append("&chapterId=");
        stringBuffer.append(chapterId);
        stringBuffer.append("&user=");
        stringBuffer.append(studentId);
        stringBuffer.append("&studentId=");
        stringBuffer.append(studentId);
        stringBuffer.append("&courseType=");
        stringBuffer.append(type);
        stringBuffer.append("&appHeader=");
        stringBuffer.append(appHeader);
        // 日志中不输出 token 等参数
        Logger2.error("aiUrl", "--学--："+aiUrl);
        return stringBuffer.toString();
    }

    /**
     * Must be set before setData runs, because the button's visibility is decided only there.
     */
    public void setLastYbDoctorCourseInfo(String lastYbDoctorCourseInfo) {
        this.lastYbDoctorCourseInfo = lastYbDoctorCourseInfo;
    }
}
