/*
 * Hosts a web page for an AI writing session. lazyLoad builds a URL from the constructor ids, the
 * access token, the user and student ids and device parameters, then configures the web view and
 * loads the URL on a posted task. A global-layout listener detects the soft keyboard from the
 * visible window frame, sizes a spacer layout to match, and asks the host activity to refresh when
 * the keyboard hides. upData reloads the page when the purchase state or chapter changes, and
 * isBuy controls a covering not-bought layout. The remaining public methods call JavaScript
 * functions on the loaded page.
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
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.study.StudyProfAiWriteView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class StudyProfAiWriteFragment extends BaseLazyFragment {
    public String id;
    public String chapterId;
    public String type;
    public String sessionId;
    public String courseAiId;
    public String historyDialogId;
    public String homeworkAiId;
    private StudyProfAiWriteView contentView;

    /**
     * Remembers the last detected keyboard state, so show and hide handling runs once per change
     * rather than on every layout pass.
     */
    private boolean isKeyboardVisible = false;

    private String mUrl;
    private boolean isKey = false;


    public StudyProfAiWriteFragment(String id, String chapterId, String type, String sessionId, String courseAiId, String historyDialogId, String homeworkAiId) {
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
        contentView = new StudyProfAiWriteView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        contentView.parentLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.parentLay.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.parentLay.getRootView().getHeight();
                // The keyboard counts as shown when it covers more than 15% of the root height.
                // For example, with root height 2000 and r.bottom 1200, keypadHeight is 800, above
                // 300, so it is shown; with r.bottom 1950 it is 50, so it is hidden.
                int keypadHeight = screenHeight - r.bottom;

                // 通过判断键盘的高度来确定键盘是否弹出
                if (keypadHeight > screenHeight * 0.15) { // 判断键盘是否弹起
                    if (!isKeyboardVisible) {
                        isKeyboardVisible = true;
                        onKeyboardShown(keypadHeight);
                        System.out.println("**********软键盘弹起**********");
                    }
                } else {
                    if (isKeyboardVisible) {
                        isKeyboardVisible = false;
                        onKeyboardHidden();
                        // On hide, CourseDetailActivity refreshes its tab only when not full
                        // screen. StudyOfflineClassActivity always schedules its refresh.
                        if (mInstance instanceof CourseDetailActivity){
                            if (!((CourseDetailActivity) (mInstance)).isFullScreen){
                                ((CourseDetailActivity) (mInstance)).refreshTabDelayed();
                            }
                        } else if (mInstance instanceof StudyOfflineClassActivity){
                            ((StudyOfflineClassActivity) (mInstance)).scheduleDelayedRefresh();
                        }
                        System.out.println("**********软键盘收起**********");
                    }
                }
            }
        });
    }

    /**
     * Shows the spacer and sets its layout height to the keyboard height taken from the layout
     * listener.
     */
    private void onKeyboardShown(int keypadHeight) {
        // 键盘弹出时的处理
        contentView.layout.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) contentView.layout.getLayoutParams()).height = keypadHeight;
    }

    private void onKeyboardHidden() {
        // 键盘收起时的处理
        contentView.layout.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        contentView.notBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        contentView.moveImageView.setOnClickListener(v -> {
            // Reads scheduleId, chapterId and courseType from the lastYbDoctorCourseInfo JSON. It
            // opens course detail on the AI learn tab, then finishes the current activity.
            Map<String,String> paramMap = analyParamJson();
            Bundle bundle = new Bundle();
            bundle.putString("scheduleId",paramMap.get("scheduleId"));
            bundle.putString("chapterId",paramMap.get("chapterId"));
            bundle.putString("courseType",paramMap.get("courseType"));
            //切换到AI学
            bundle.putString("defaultSelectedIndexTab",getString(R.string.study_class_ai_learn));
            RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
            mInstance.finish();
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {
        setData();
    }

    private void setData(){
        // The URL and overlay state are set right away. Web settings, cookies and loading run in a
        // task posted through AndroidUtilities.
        mUrl = getAiLearnUrl();
        upPager();
        AndroidUtilities.post(() -> {
            setWebSet();
            contentView.aiWwebView.initSettings();
            contentView.aiWwebView.synCookies(mInstance,mUrl);
            contentView.aiWwebView.setHeadAndLoadUrl(mUrl);

        });
        contentView.aiWwebView.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        // Any move above the starting touch point posts CreatPagerEvent(true),
                        // once for each move event. Returning false lets the web view still handle
                        // the gesture.
                        if (moveY < downY) {
                            EventBus.getDefault().post(new CreatPagerEvent(true));
                        }
                        break;
                }
                return false;
            }
        });
        // The jump button is hidden unless course info has been supplied through
        // setLastYbDoctorCourseInfo before this runs.
        contentView.moveImageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lastYbDoctorCourseInfo)){
            contentView.moveImageView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Applies base settings first, then allows media playback without a user gesture and file and
     * content access. Access from file URLs stays off.
     */
    private void setWebSet(){
        contentView.aiWwebView.initWebViewSettings();
        WebSettings websettings = contentView.aiWwebView.getWebSetting();
        websettings.setMediaPlaybackRequiresUserGesture(false);
        websettings.setMediaPlaybackRequiresUserGesture(false);
        websettings.setAllowFileAccess(true); // 设置允许访问文件数据
        websettings.setAllowContentAccess(true);
        websettings.setAllowFileAccessFromFileURLs(false);
        websettings.setAllowUniversalAccessFromFileURLs(false);

    }
    private String getAiLearnUrl(){
        // The timestamp is in whole seconds, for example 12345678 ms gives "12345". The user and
        // student ids stay empty when userInfo is null. All values are appended as given.
        String timeStr = Long.toString( System.currentTimeMillis() / 1000);
        String typeStr = "AIWork";
        String baseUrl = "https://ai-portal.example/ai/index?timestamp=" + timeStr + "&type=";
        String userId = "";
        String studentId = "";
        if (userInfo != null){
            userId = userInfo.getUserId();
            studentId = userInfo.getStudentId();
        }
        String appHeader = DeviceParams.buildRequestParams(mInstance, userId);

        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        url.append(typeStr);
        url.append("&token=").append(CacheStore.getAccessToken());
        url.append("&sessionId=").append(sessionId);
        url.append("&courseAiId=").append(courseAiId);
        url.append("&historyDialogId=").append(historyDialogId);
        url.append("&homeworkAiId=").append(homeworkAiId);
        url.append("&scheduleId=").append(id);
        url.append("&chapterId=").append(chapterId);
        url.append("&user=").append(studentId);
        url.append("&studentId=").append(studentId);
        url.append("&courseType=").append(type);
        url.append("&appHeader=").append(appHeader);
        // the token is left out of the log
        Logger2.error("aiUrl","--写--：" + baseUrl + typeStr);
        return url.toString();
    }
    /**
     * Defaults to false, so the not-bought overlay shows until setBuy(true) and a later upPager
     * call.
     */
    private boolean isBuy;
    private String lastYbDoctorCourseInfo;

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setLastYbDoctorCourseInfo(String lastYbDoctorCourseInfo) {
        this.lastYbDoctorCourseInfo = lastYbDoctorCourseInfo;
    }
    public void upData(boolean buy,String chapterId){
        // A reload happens only when something changed and the view exists. For example, buy true
        // while isBuy was false rebuilds the URL and loads it; the same buy value and chapter only
        // store the values.
        boolean isChange = isBuy != buy || !TextUtils.equals(this.chapterId,chapterId);
        setBuy(buy);
        this.chapterId = chapterId;
        if (isChange && contentView != null){
            upPager();
            mUrl = getAiLearnUrl();
            contentView.aiWwebView.setHeadAndLoadUrl(mUrl);
        }
    }
    public void upPager(){
        if (contentView == null){
            return;
        }
        // The web view is always visible. The overlay shows exactly when isBuy is false.
        contentView.aiWwebView.setVisibility(View.VISIBLE);
        contentView.notBuyLayout.setVisibility(isBuy ? View.GONE : View.VISIBLE);
    }
    private Map<String,String> analyParamJson(){
        Gson gson = new Gson();
        // Gson builds an untyped Map from the stored JSON text.
        return gson.fromJson(lastYbDoctorCourseInfo,Map.class);
    }
    /**
     * Asks the page to run window.stopEvent. The result is only printed, and the call does nothing
     * before the view exists.
     */
    public void aiLearnOutWord() {
        Logger2.error("aiLearn","--------aiLearnOutWord-------");
        if (contentView != null){
            contentView.aiWwebView.evaluateJavascript("javascript:window.stopEvent();", s -> System.out.println("Result: " + s));
        }
    }
    /**
     * Asks the page to run window.destructionAudio. It does nothing before the view exists.
     */
    public void disAiPlay() {
        if (contentView != null){
            contentView.aiWwebView.evaluateJavascript("javascript:window.destructionAudio();", s -> System.out.println("Result: " + s));
        }
    }
    public void scrollToBottom() {
        // Posting the call lets it run after pending UI work. The null check runs inside that
        // task, when it executes.
        AndroidUtilities.post(() -> {
        if (contentView != null){
            contentView.aiWwebView.evaluateJavascript("javascript:window.scrollToBottom();", s -> System.out.println("Result: " + s));
        }
        });
    }
}
