/*
 * Hosts the AI practice page in a WebView and reports keyboard and scroll activity to the rest of
 * the app. The owner builds the fragment with course identifiers, then may call setBuy,
 * setLastYbDoctorCourseInfo and upData; lazyLoad runs setData, which builds the page URL, sets up
 * the WebView and refreshes the not-bought overlay through upPager. initData watches global layout
 * to detect the soft keyboard, resizes a placeholder inside practiseView, and posts
 * AiPeDialogEvent. The host activity can stop the page's activity or audio through aiLearnOutWord
 * and disAiPlay.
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
import com.pridavan.dyzx.event.student.AiPeDialogEvent;
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.study.StudyAiPractiseView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class StudyAiPractiseFragment extends BaseLazyFragment {
    private StudyAiPractiseView practiseView;

    private String aiLearnUrl;
    private String paramJson;
    public String scheduleId;
    public String chapterId;
    public String courseType;

    /**
     * True after a show transition has been handled; it lets each layout pass post events only
     * when the keyboard state changes.
     */
    private boolean keyboardShown = false;

    /**
     * Decides whether upPager hides or shows notBuyLayout; it defaults to false, so the overlay
     * shows until setBuy or upData says otherwise.
     */
    private boolean bought;


    public StudyAiPractiseFragment(String scheduleId, String chapterId, String courseType, String studyAllTime, String isFreeExperience, String taskId, String lastYbDoctorCourseInfo) {
        this.scheduleId = scheduleId;
        this.chapterId = chapterId;
        this.courseType = courseType;
    }

    /**
     * Parses the JSON stored by setLastYbDoctorCourseInfo into a string map, so that setter must
     * run before this is used.
     */
    private Map<String, String> analyParamJson() {
        Gson gson = new Gson();
        return gson.fromJson(paramJson, Map.class);
    }

    @Override
    protected void lazyLoad() {
            setData();
    }


    private String getAiLearnUrl() {
        // Seconds since the epoch, not milliseconds.
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String wsUrl = "https://practice.example/ai/index?timestamp=" + timestamp + "&type=AIPractice";
        String userId = "";
        String studentId= "";
        if (userInfo != null) {
            userId = userInfo.getUserId();
            studentId = userInfo.getStudentId();
        }
        // userId feeds only this device header, while studentId fills both the user and studentId
        // query values; with no userInfo all three are built from empty strings.
        String appHeader = DeviceParams.buildRequestParams(mInstance,userId);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(wsUrl).append("&token=").append(CacheStore.getAccessToken()).append("&scheduleId=").append(scheduleId).append("&chapterId=").append(chapterId).append("&user=").append(studentId).append("&studentId=").append(studentId).append("&courseType=").append(courseType).append("&appHeader=").append(appHeader);
        return stringBuffer.toString();
    }

    @Override
    public View getLayoutView() {
        practiseView = new StudyAiPractiseView(mInstance);
        return practiseView;
    }

    /**
     * Shows the placeholder and sets its height to the keyboard height measured in initData.
     */
    private void onKeyboardShown(int h) {
        practiseView.layout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) practiseView.layout.getLayoutParams();
        params.height = h;
    }

    private void onKeyboardHidden() {
        practiseView.layout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        removeTopView();
        // On each layout pass this compares the visible window bottom with the root view height to
        // infer whether the soft keyboard is open.
        practiseView.parentLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                practiseView.parentLay.getWindowVisibleDisplayFrame(r);
                int screenHeight = practiseView.parentLay.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                // The keyboard counts as open when the hidden part exceeds 15% of the root height:
                // with a root of 2000 and r.bottom of 1200 the difference is 800, above 300.
                if (heightDifference > screenHeight * 0.15) {
                    if (!keyboardShown) {
                        keyboardShown = true;
                        onKeyboardShown(heightDifference);
                        EventBus.getDefault().post(new AiPeDialogEvent(keyboardShown, heightDifference));
                        System.out.println("**********软键盘弹起**********");
                    }
                } else {
                    if (keyboardShown) {
                        keyboardShown = false;
                        onKeyboardHidden();
                        EventBus.getDefault().post(new AiPeDialogEvent(keyboardShown, 0));
                        // After the keyboard closes, the host activity is asked for a delayed
                        // refresh; a CourseDetailActivity is skipped while it is in full screen.
                        if (mInstance instanceof CourseDetailActivity) {
                            if (!((CourseDetailActivity) mInstance).isFullScreen) {
                                ((CourseDetailActivity) mInstance).refreshTabDelayed();
                            }
                        } else if (mInstance instanceof StudyOfflineClassActivity) {//线下课
                            ((StudyOfflineClassActivity) mInstance).scheduleDelayedRefresh();
                        }

                        System.out.println("**********软键盘收起**********");
                    }
                }
            }
        });

    }

    private void setData() {
        // The URL is rebuilt on every call, so a chapterId changed by upData is included on
        // reload.
        aiLearnUrl = getAiLearnUrl();
        upPager();
        // The posted block applies the settings, then the cookies for the URL, then loads the
        // page, in that order.
        AndroidUtilities.post(() -> {
            setWebSet();
            practiseView.webView.initSettings();
            practiseView.webView.synCookies(mInstance, aiLearnUrl);
            practiseView.webView.loadUrl(aiLearnUrl);
        });

        practiseView.webView.setOnTouchListener(new View.OnTouchListener() {
            // Set only on ACTION_DOWN, so each move is compared with the touch's starting point
            // rather than the previous move.
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        // A smaller y than at touch-down means the finger moved up the screen, and
                        // each such move event posts CreatPagerEvent(true).
                        if (currentY < lastY) {
//                            下滑
                            EventBus.getDefault().post(new CreatPagerEvent(true));
                        }
                        break;
                }
                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // handles clicks.
                return false;
            }
        });
        practiseView.moveImageView.setVisibility(View.GONE);

    }

    /**
     * Lets media play without a user gesture and allows file and content access, while blocking
     * file-URL pages from reading other files or any origin.
     */
    private void setWebSet() {
        WebSettings ws = practiseView.webView.getWebSetting();
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setMediaPlaybackRequiresUserGesture(false);
        // 设置WebView允许访问文件系统（例如本地文件）
        ws.setAllowFileAccess(true);
        // 允许访问 content:// 内容
        ws.setAllowContentAccess(true);
        // 不允许 file 协议页面中的 JavaScript 访问其他本地文件
        ws.setAllowFileAccessFromFileURLs(false);
        // 不允许 file 协议页面中的 JavaScript 访问任意来源
        ws.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void initListeners() {
        practiseView.notBuyLayout.setOnClickListener(view -> {
        });
        // Opens the course detail screen on the AI practice tab, using the identifiers from
        // paramJson rather than this fragment's fields, then finishes the current activity.
        practiseView.moveImageView.setOnClickListener(view -> {
            Map<String, String> m = analyParamJson();
            Bundle bundle = new Bundle();
            bundle.putString("scheduleId", m.get("scheduleId"));
            bundle.putString("chapterId", m.get("chapterId"));
            bundle.putString("courseType", m.get("courseType"));
            bundle.putString("defaultSelectedIndexTab", getString(R.string.study_class_ai_practise));
            RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
            mInstance.finish();
        });
    }

    /**
     * 记录是否已购买，upPager 据此显示或隐藏未购买提示
     *
     * @param isBuy
     */
    public void setBuy(boolean isBuy) {
        this.bought = isBuy;
    }

    public void setLastYbDoctorCourseInfo(String paramJson) {
        this.paramJson = paramJson;
    }


    public void upData(boolean isBuy, String id) {
        // The name holds whether the bought flag is unchanged.
        boolean isOldVisible = this.bought == isBuy;
        boolean isChapIdEq = TextUtils.equals(this.chapterId, id);
        // Tracing this: the page reloads through setData only when the bought flag is unchanged
        // and the chapter differs; for example, true to true with chapter a to b reloads. Any
        // change to the bought flag only updates the overlay through upPager.
        boolean needRefresh = !(isOldVisible && !isChapIdEq);
        setBuy(isBuy);
        this.chapterId = id;
        // practiseView is null until getLayoutView has run, so an early call falls to upPager,
        // which returns at once.
        if (!needRefresh && practiseView != null) {
            setData();
        } else {
            upPager();
        }
    }

    @Override
    public void refresh() {

    }

    public void upPager() {
        if (practiseView == null)
            return;
        practiseView.webView.setVisibility(View.VISIBLE);
        // Hides the not-bought overlay when the course is bought and shows it otherwise.
        practiseView.notBuyLayout.setVisibility(bought ? View.GONE : View.VISIBLE);
    }

    public void aiLearnOutWord() {
        Logger2.error("aiLearn", "--------aiLearnOutWord-------");
        // Calls the page's window.stopEvent and only prints the result; nothing happens if the
        // view has not been built.
        if (practiseView != null)
            practiseView.webView.evaluateJavascript("javascript:window.stopEvent();", value -> System.out.println("Result: " + value));
    }

    /**
     * Calls the page's window.destructionAudio, guarded like aiLearnOutWord.
     */
    public void disAiPlay() {
        if (practiseView != null)
            practiseView.webView.evaluateJavascript("javascript:window.destructionAudio();", value -> {
                System.out.println("Result: " + value);

            });
    }
}
