/*
 * Shows a bottom-anchored dialog for composing an answer, either by typing or by holding a button
 * to dictate. Dictated speech is inserted at the text cursor. A touch on the voice area queues
 * message 0 on press and message 1 on release to a handler. A press checks microphone permission
 * and a stored consent flag through the host activity, which is either a QuestionAnswerActivity or
 * a CourseDetailActivity, and then starts the AAI recognizer on a background thread. Each
 * recognized segment is spliced into the edit text at the cursor, a release stops recognition, and
 * tapping the send view passes the text to the input listener and dismisses the dialog.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.QuestionAnswerActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.DialogVoiceTouchListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.StudyAnswerVoiceView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * A DialogFragment with no frame, shown at full width along the bottom of the window; the host
 * activity type chosen in onCreate decides which permission path a voice press takes.
 */
public class StudyAnswerVoiceDialog extends DialogFragment {
    private DialogInputStringListener inputStringListener;
    private DialogVoiceTouchListener voiceTouchListener;
    /**
     * Caret offset into the edit text, recomputed before recognition starts and after each
     * recognized segment so new speech lands where the user placed the caret.
     */
    private int cursorPosition;
    /**
     * Trimmed copy of the edit text, used as the base when splicing recognized speech.
     */
    private String text;
    /**
     * Public so callers can reach the inner views; it is created in onCreateView, so it is null
     * before that runs.
     */
    public StudyAnswerVoiceView voiceView;
    private AAIClient aaiClient;
    private AudioRecognizeRequest recognizeRequest;
    /**
     * True from a press message until the matching release message. A consent dialog reads it so
     * that recording only starts if the user is still holding the button after confirming.
     */
    private boolean pressed = false;
    /**
     * Split of the text at the caret; recognized speech is appended to the first half and the
     * second half is joined back on after it.
     */
    private String textBeforeCursor = "";
    private String textAfterCursor = "";
    /**
     * At most one of these two is set, in onCreate, according to the context the fragment is
     * attached to; if neither is set, a voice press does nothing.
     */
    private QuestionAnswerActivity questionActivity = null;
    private CourseDetailActivity courseDetailActivity = null;

    /**
     * Receives down and up events so the host can react while the user holds the voice button.
     */
    public void setVoiceTouchListener(DialogVoiceTouchListener touchListener) {
        this.voiceTouchListener = touchListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        // Caching the host here lets the handler choose a permission path without casting on every
        // press.
        if (getContext() instanceof QuestionAnswerActivity) {
            questionActivity = (QuestionAnswerActivity) getContext();
        } else if (getContext() instanceof CourseDetailActivity) {
            courseDetailActivity = (CourseDetailActivity) getContext();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than inflated, and the text watcher and touch listeners
        // are attached to its children before it is returned.
        voiceView = new StudyAnswerVoiceView(getActivity());
        voiceView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send view's background between the two drawables depending on
                // whether the text is empty, so the user can see when there is something to send.
                if (TextUtils.isEmpty(s.toString())) {
                    voiceView.textView.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                } else {
                    voiceView.textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                }
            }
        });
        // Gives the field focus at once, so getSelectionStart returns a real caret position when
        // recognition begins.
        voiceView.editText.requestFocus();
        voiceView.waveLineView.setVolume(1);
        voiceView.waveLineView.startAnim();
        initListener();
        return voiceView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wave animation was started in onCreateView, so it is stopped here along with the
        // recognizer.
        if (voiceView.waveLineView != null) {
            voiceView.waveLineView.stopAnim();
        }
        // Recognition is stopped before the client is released; stopVoice returns early if no
        // request is pending.
        if (aaiClient != null) {
            stopVoice();
            aaiClient.release();
        }
        // Clearing the client and the cursor state means a later instance or start builds
        // everything afresh.
        aaiClient = null;
        text = null;
        textAfterCursor = "";
        textBeforeCursor = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Layout, gravity and animation are applied in onStart because getDialog and its
            // window only exist after the dialog is created.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = (R.style.window_share_anim);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Called with the full, untrimmed edit text when the user taps send.
     */
    public void setInputListener(DialogInputStringListener listener) {
        this.inputStringListener = listener;
    }

    private void initListener() {
        voiceView.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Rapid repeat taps are ignored, so one answer is not submitted twice.
                if (ActivityStack.isRapidClick()) return;
                // Input that is empty or all whitespace shows a tip toast and stays in the dialog
                // instead of being sent.
                if (TextUtils.isEmpty(TextHelper.trimWhitespace(voiceView.editText.getText().toString()))) {
                    ToastHelper.showTipToast(getResources().getString(R.string.comment_tip));
                    return;
                }
                if (inputStringListener != null) {
                    // The raw text is passed on, not the trimmed copy used in the check above.
                    inputStringListener.click(voiceView.editText.getText().toString());
                }
                // The splice state is reset before dismissing, so reopening does not reuse the old
                // cursor halves.
                text = null;
                textAfterCursor = "";
                textBeforeCursor = "";
                dismiss();
            }
        });
        //键盘输入按钮点击事件
        voiceView.inputImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                // Assumes the host activity extends BaseActivity, which owns the soft keyboard
                // helper.
                BaseActivity activity = (BaseActivity) getActivity();
                activity.showSoftKeyboard(voiceView.editText);
            }
        });
        voiceView.voiceLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the action is read; moves are ignored, and both up and cancel are treated
                // as a release so recording also stops if the gesture is taken away.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessageAtTime(message, 1000);
                    }
                    break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageAtTime(message, 1000);
                    }
                    break;
                }
                // Returning true consumes the whole gesture, so later up and cancel events keep
                // reaching this listener.
                return true;
            }
        });
    }

    /**
     * The handler is bound to the looper of the thread that constructs the dialog; the touch
     * listener queues messages to it, so press and release handling run in order on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // Set before the host check, so a release is still handled even when neither
                // activity type is present.
                pressed = true;
                // Without a supported host there is no permission path, so the UI stays in its
                // idle state.
                if (questionActivity == null && courseDetailActivity == null) {
                    return false;
                }
                if (questionActivity != null) {
                    checkQuestionPermission("此功能需要麦克风权限，用于语音转文字", questionActivity);
                } else if (courseDetailActivity != null) {
                    checkCoursePermission("此功能需要麦克风权限，用于语音转文字", courseDetailActivity);
                }
                // The prompt text and background change as soon as the button is pressed, whether
                // or not recording actually starts.
                voiceView.tipText.setText("松开完成");
                voiceView.voiceLayout.setBackgroundResource(R.drawable.shape_66ffffff_round_50_bg);
                if (voiceTouchListener != null) {
                    voiceTouchListener.down();
                }
                voiceView.waveLineView.startAnim();
            } else if (msg.what == 1) {
                // A release is only acted on after a press, so a stray up or cancel does not call
                // stopVoice or the up listener.
                if (pressed) {
                    pressed = false;
                    stopVoice();
                    voiceView.voiceLayout.setBackground(null);
                    voiceView.tipText.setText("语音识别");
                    if (voiceTouchListener != null) {
                        voiceTouchListener.up();
                    }
                    voiceView.waveLineView.setVolume(1);
                }
            }
            return false;
        }
    });


    /**
     * Chooses between three routes: if the permission is missing, show the prompt and then request
     * it; if it is granted but the stored flag is "0", show the prompt once and save "1";
     * otherwise start recording at once.
     */
    private void checkCoursePermission(String content, CourseDetailActivity activity) {
        // In this branch the confirm button calls startVoiceForCourse, which requests the
        // permission instead of recording, because the check fails again there.
        if (!PermissionUtils2.hasPermissions(activity, activity.recordPermissions)) {
            DialogUtils.showDialog(activity, "提示", content, "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int flag, Dialog dialog) {
                    if (flag == 1) {
                        startVoiceForCourse(activity);
                    }
                }
            });
        } else {
            // Only the exact value "0" triggers the consent prompt; any other value, including a
            // missing entry, goes straight to recording.
            if (TextUtils.equals(CacheStore.getStringValue("mAnswer"), "0")) {
                DialogUtils.showDialog(activity, "提示", content, "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        if (flag == 1) {
                            CacheStore.saveString("mAnswer", "1");
                            // The user may have let go while the prompt was open; in that case the
                            // flag is still saved but recording is not started.
                            if (pressed) {
                                startVoiceForCourse(activity);
                            }
                        }
                    }
                });
            } else {
                // Permission is held and consent was given earlier, so recording starts without a
                // prompt.
                startVoiceForCourse(activity);
            }
        }
    }

    /**
     * Mirrors checkCoursePermission, but reads the question activity's permissions array instead
     * of recordPermissions.
     */
    private void checkQuestionPermission(String content, QuestionAnswerActivity questionActivity) {
        if (!PermissionUtils2.hasPermissions(questionActivity, questionActivity.permissions)) {
            DialogUtils.showDialog(questionActivity, "提示", content, "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int flag, Dialog dialog) {
                    if (flag == 1) {
                        startVoiceForQuestion(questionActivity);
                    }
                }
            });
        } else {
            if (TextUtils.equals(CacheStore.getStringValue("mAnswer"), "0")) {
                DialogUtils.showDialog(questionActivity, "提示", content, "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        if (flag == 1) {
                            CacheStore.saveString("mAnswer", "1");
                            if (pressed) {
                                startVoiceForQuestion(questionActivity);
                            }
                        }
                    }
                });
            } else {
                startVoiceForQuestion(questionActivity);
            }
        }
    }

    /**
     * Captures the caret split, lazily creates the AAI client, builds a recognition request with
     * its listeners, and starts recognition on a new thread so the caller is not blocked.
     */
    private void startVoice() {
        if (voiceView.editText != null) {
            cursorPosition = voiceView.editText.getSelectionStart();
            // A caret at 0 with non-empty text is moved to the end. For example, with "abcd" and
            // the caret at 0, the caret becomes 4, so new speech is appended rather than
            // prepended.
            if (cursorPosition == 0) {
                if (voiceView.editText != null && !TextUtils.isEmpty(voiceView.editText.getText().toString())) {
                    cursorPosition = voiceView.editText.getText().length();
                }
            }
            voiceView.editText.setSelection(cursorPosition);//光标可见
            // Trimmed, while the caret was measured on the untrimmed text.
            text = voiceView.editText.getText().toString().trim();
            // With the text "abcd" and the caret at 2, the part before the caret is "ab" and the
            // part after is "cd".
            if (cursorPosition > 0 && !TextUtils.isEmpty(text)) {
                textBeforeCursor = StringUtils.substring(text, 0, cursorPosition);
            }
            // A caret at the very end takes the whole text as the part before it.
            if (cursorPosition == text.length()) {
                textBeforeCursor = text;
            }
            // Left unchanged when the caret is at or past the end of the trimmed text.
            if (cursorPosition < text.length() && !TextUtils.isEmpty(text)) {
                textAfterCursor = StringUtils.substring(text, cursorPosition, text.length());
            }
        }
        // Credentials come from TrackingCodes values; the client is built once and reused for
        // later presses until onDestroy releases it.
        String SecretID = TrackingCodes.referrer;
        final LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(SecretID);
        try {
            if (aaiClient == null) {
                // Reusing one client means a second press does not build a new one while the first
                // may still be stopping.
                aaiClient = new AAIClient(getActivity(), 1257778766, 0, TrackingCodes.pageSource, localCredentialProvider);
            }
            // 创建AudioRecognizeRequest实例
            recognizeRequest = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(new AudioRecordDataSource(true)) // 也可以是自己填充的数据源
                    .setFilterDirty(1)  // 0 ：默认状态 不过滤脏词；1：过滤脏词；2：将脏词替换为 * ；
                    .setFilterModal(0) // 0 ：默认状态 不过滤语气词 ；1：过滤部分语气词；2:严格过滤
                    .setFilterPunc(0) // 0 :默认状态 不过滤标点符号；1：过滤句末的句号；2：过滤所有标点符号
                    .setConvert_num_mode(1) //1：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字
                    .setNeedvad(1) //0：关闭 vad, 1：（默认）开启 vad
                    .build();
            // 设置音频识别的监听器
            final AudioRecognizeResultListener resultListener = new AudioRecognizeResultListener() {
                @Override
                public void onSegmentSuccess(AudioRecognizeRequest request, final AudioRecognizeResult result, final int seq) {
                    try {
                        // Empty or null segments are dropped, so silence does not change the text
                        // or move the caret.
                        if (voiceView.editText == null || result == null || TextUtils.isEmpty(result.getText().toString())) {
                            return;
                        }
                        // The text and caret are read again from the field here, because the user
                        // may have typed or moved the caret since recognition began.
                        text = voiceView.editText.getText().toString().trim();
                        cursorPosition = voiceView.editText.getSelectionStart();
                        textBeforeCursor = "";
                        textAfterCursor = "";
                        if (cursorPosition > 0 && !TextUtils.isEmpty(text)) {
                            textBeforeCursor = StringUtils.substring(text, 0, cursorPosition);
                        }
                        if (cursorPosition == text.length()) {
                            textBeforeCursor = text;
                        }
                        if (cursorPosition < voiceView.editText.getText().length() && !TextUtils.isEmpty(text)) {
                            textAfterCursor = StringUtils.substring(text, cursorPosition, text.length());
                        }
                        // Computed before splicing. With "ab|cd" and the segment "xy", the part
                        // before becomes "abxy", the text becomes "abxycd", and the caret stays at
                        // 4, just after the inserted speech.
                        boolean inEnd = textBeforeCursor.length() == text.length();
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(textBeforeCursor);
                        buffer.append(result.getText().toString().trim());
                        textBeforeCursor = buffer.toString();
                        // The caret defaults to just after the inserted segment, so the next
                        // segment continues from there.
                        cursorPosition = textBeforeCursor.length();
                        StringBuffer strbuffer = new StringBuffer();
                        strbuffer.append(textBeforeCursor);
                        strbuffer.append(textAfterCursor);
                        text = strbuffer.toString().trim();
                        // If the caret was at the end, it is moved to the end of the trimmed
                        // result. With "abcd|" and "xy", the text becomes "abcdxy" and the caret
                        // goes to 6.
                        if (inEnd) {
                            cursorPosition = text.length();
                        }
                        voiceView.editText.setText(text);
                        voiceView.editText.setSelection(cursorPosition);//光标可见
                        Logger2.error("linmo", "----onSegmentSuccess---" + result.getText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSliceSuccess(AudioRecognizeRequest request, final AudioRecognizeResult result, int seq) {
                    // Only logs partial results; the edit text changes on completed segments
                    // alone.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.error("linmo", "----onSliceSuccess---" + result.getText());
                        }
                    });
                }

                @Override
                public void onSuccess(AudioRecognizeRequest request, final String result) {
                    Logger2.error("linmo", "----onSuccess---" + result);
                }

                @Override
                public void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String s) {

                }
            };
            AudioRecognizeStateListener stateListener = new AudioRecognizeStateListener() {
                @Override
                public void onStartRecord(AudioRecognizeRequest request) {
                    //录音开始回调
                }

                @Override
                public void onVoiceDb(float db) {
                    // 音量大小的回调
                }

                @Override
                public void onVoiceVolume(AudioRecognizeRequest request, final int volume) {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            // The SDK volume is multiplied by 6 so the wave line moves visibly,
                            // and the update is posted rather than applied directly on the
                            // callback thread.
                            voiceView.waveLineView.setVolume(volume * 6);
                        }
                    });
                }

                @Override
                public void onNextAudioData(short[] shorts, int i) {
                    // 音频数据数组的回调
                }

                @Override
                public void onStopRecord(AudioRecognizeRequest request) {
                    //录音结束回调
                }

                @Override
                public void onSilentDetectTimeOut() {
                    //录音超时静音检测回调
                }
            };
            // startAudioRecognize is called on a new thread; the client is checked for null inside
            // it because onDestroy may clear it before the thread runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 传入AudioRecognizeRequest和以及创建一个AudioRecognizeResultListener
                        if (aaiClient != null) {
                            aaiClient.startAudioRecognize(recognizeRequest, resultListener, stateListener, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no request is pending; the stop call runs on its own thread.
     */
    private void stopVoice() {
        if (recognizeRequest == null) {
            return;
        }
        // The field is cleared only if it still holds the request captured here. If a new press
        // has already built a newer request, that request is kept.
        final AudioRecognizeRequest request = recognizeRequest;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (aaiClient != null) {
                        aaiClient.stopAudioRecognize();
                        if (recognizeRequest == request) {
                            recognizeRequest = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A public entry point, also used by the consent dialog. If the permission is missing it only
     * requests it, using request code 10000, and does not record; otherwise it starts recognition.
     */
    public void startVoiceForCourse(CourseDetailActivity activity) {
        if (activity == null) {
            return;
        }
        if (!PermissionUtils2.hasPermissions(activity, activity.recordPermissions)) {
            PermissionUtils2.requestPermissions(activity, activity.recordPermissions, 10000);
        } else {
            startVoice();
        }
    }

    /**
     * Same as startVoiceForCourse, but uses the question activity's permissions array.
     */
    public void startVoiceForQuestion(QuestionAnswerActivity activity) {
        if (activity == null) {
            return;
        }
        if (!PermissionUtils2.hasPermissions(activity, activity.permissions)) {
            PermissionUtils2.requestPermissions(activity, activity.permissions, 10000);
        } else {
            startVoice();
        }
    }
}
