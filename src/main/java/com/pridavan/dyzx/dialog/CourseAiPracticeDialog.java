/*
 * Shows a full-screen dialog, anchored to the bottom of the screen, that holds a practice view
 * with an embedded web view and a title. onCreate registers the fragment on EventBus. onCreateView
 * builds the view, wires the back button and queues setData, which syncs cookies for cookieUrl
 * into the web view and sets the title. Keyboard events arriving on the main thread show or hide a
 * spacer sized to the keyboard and update keyboardShown, which hideKeyboard reads. On dismissal
 * the host activity's reference to this dialog is cleared and the page is told to stop through
 * JavaScript.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.event.student.AiPeDialogEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.view.CourseAiPracticeDialogView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class CourseAiPracticeDialog extends DialogFragment {
    private String title;
    /**
     * Starts as an empty string so that, with the no-argument constructor, setData skips the
     * cookie sync instead of passing null.
     */
    private String cookieUrl = "";
    public CourseAiPracticeDialogView practiceView;


    /**
     * Public no-argument constructor used when the framework recreates the fragment; title then
     * stays null and cookieUrl stays empty.
     */
    public CourseAiPracticeDialog() {
    }

    public CourseAiPracticeDialog(String title,String cookieUrl) {
        this.title = title;
        this.cookieUrl = cookieUrl;
    }

    /**
     * Only onMessageEvent changes this flag. hideKeyboard reads it because toggling the input
     * method while no keyboard is open would show one.
     */
    private boolean keyboardShown = false;
    //适配键盘数据
    private void onKeyboardHidden() {
        practiceView.bottomKdHiLay.setVisibility(View.GONE);
    }

    /**
     * Sets the spacer's layout height to the height reported by the event, e.g. 800 px for an 800
     * px keyboard.
     */
    private void onKeyboardShown(int keyboardHeight) {
        practiceView.bottomKdHiLay.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) practiceView.bottomKdHiLay.getLayoutParams();
        params.height = keyboardHeight;
    }

    private void scheduleSetData() {
        // Posting defers setData to a later message on the main looper, so it runs after
        // onCreateView has returned the freshly built view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        });
    }

    private void bindBackListener(CourseAiPracticeDialogView view) {
        view.backImage.setOnClickListener(v -> handleBackClick(v));
    }

    private void setData() {
        // The cookie sync is posted once more and so runs after the title is set on the line
        // below.
        AndroidUtilities.post(() -> {
            if(!TextUtils.isEmpty(cookieUrl)) {
                practiceView.x5Web.initSettings();
                practiceView.x5Web.synCookies(getContext(), cookieUrl);
            }
        });

        practiceView.titleText.setText(title);
    }



    private void handleBackClick(View view) {
        // Repeated taps within the rapid-click window are ignored, so dismissal is not scheduled
        // twice.
        if (ActivityStack.isRapidClick()) return;
        hideKeyboard();
        // The 200 ms delay gives the keyboard time to close before the window goes away.
        AndroidUtilities.postDelayed(() -> dismiss(),200L);
    }

    public void aiLearnOutWord(){
        Logger2.error("aiLearn","--------aiLearnOutWord-------");
        if (practiceView !=null){
            // Calls window.stopEvent() in the loaded page and only prints the returned value.
            // Nothing runs if no view was ever built.
            practiceView.x5Web.evaluateJavascript("javascript:window.stopEvent();", s -> System.out.println("Result: " + s));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        practiceView = new CourseAiPracticeDialogView(getContext());
        // EventBus throws if an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in onCreate, so a destroyed dialog stops receiving
        // keyboard events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.error("shareD","onCreateView");
        // The view is built again here, so practiceView always refers to the view this method
        // returns.
        practiceView = new CourseAiPracticeDialogView(getContext());
        bindBackListener(practiceView);
        scheduleSetData();

        return practiceView;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the matching activity's aiPracticeDialog field so that the activity no longer
        // holds this dismissed instance.
        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) getActivity()).aiPracticeDialog = null;
        } else if (getActivity() instanceof StudyOfflineClassActivity) {
            ((StudyOfflineClassActivity) getActivity()).aiPracticeDialog = null;
        }
        aiLearnOutWord();
    }

    //结果的订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventObjetc) {
        // The subscriber accepts Object and therefore receives every posted event, so only
        // AiPeDialogEvent is handled.
        if (eventObjetc instanceof AiPeDialogEvent) {
            AiPeDialogEvent event = (AiPeDialogEvent) eventObjetc;
            keyboardShown = event.isOpen();
            int keyboardHeight = event.getKeyboardHeight();
            if (keyboardShown) {
                // An "open" event with a height of 0 or less only updates the flag and leaves the
                // spacer untouched.
                if (keyboardHeight>0) {
                    onKeyboardShown(keyboardHeight);
                }
            } else {
                onKeyboardHidden();
            }
            Logger2.error("AiPeDialogEvent","------------键盘是否弹起-----"+keyboardShown+"----------");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fills the whole screen. The transparent background, the 0.5 dim and the no-limits
            // flag below let the content draw edge to edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置弹出和弹出效果
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            initImmersionBar(true);
            // Resize mode lets the window shrink when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void hideKeyboard(){
        try {
            // HIDE_NOT_ALWAYS closes a keyboard that was opened implicitly. Any exception is only
            // printed, so dismissal still goes ahead.
            if (keyboardShown){
                ((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initImmersionBar(boolean isDarkFont) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题，默认为false
                .statusBarDarkFont(isDarkFont, 0.2f)
                .init();
    }

}
