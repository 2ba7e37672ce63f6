/*
 * Screen for writing an answer to the question passed in the launching Intent under "data". It
 * shows the question's author, post time, up to three labels and a collapsible body, and can
 * attach one recommended course or live stream before the answer is sent. initView reads the
 * question and creates the voice dialog, initData binds the header through setData, and
 * initListeners wires the controls; the listeners use the voice dialog, so they must run after
 * initView. Course and live selections arrive as EventBus events and fill courseId, courseType and
 * streamId, which publishAnswer adds to the request. A reply with code 0 posts a
 * QuestionChangeEvent and closes the screen.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.StudyAnswerVoiceDialog;
import com.pridavan.dyzx.event.student.CurriculumEvent;
import com.pridavan.dyzx.event.student.LiveEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.QuestionDetailNewEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IiWillAnswerQuestionView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.QuestionAnswerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 我要回答
 */
@Route(path = "/activity/questionanswer")
public class QuestionAnswerActivity extends BaseActivity implements DialogInputStringListener {
    /**
     * Root view created in getLayoutView, so it is null until that call; it holds the widgets used
     * here apart from the base top bar.
     */
    private QuestionAnswerView v;
    private StudyAnswerVoiceDialog voiceDialog;
    /**
     * Read from the Intent extra "data" and may be null; setData and checkAndPublish return early
     * in that case.
     */
    private ExpertsSubscribeBean.ListBean question;
    /**
     * Cleared in both presenter callbacks.
     */
    private boolean submitting;
    private WisdomCityPresenter presenter;
    public String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Pixel value of 60dp, set in initData; an app bar offset at or beyond it makes the header
     * fully opaque.
     */
    private int scrollThreshold;

    /**
     * Set by a live selection and cleared only by the close button, so it can stay set after a
     * later course selection.
     */
    private String streamId;
    /**
     * A live selection sets this to null, and the close button clears it along with streamId and
     * courseType.
     */
    private String courseId;
    /**
     * Holds the course type after a course selection, or the stream type after a live selection.
     */
    private String courseType;

    /**
     * Validates the draft and then sends it; empty trimmed text shows a tip, and a missing
     * question stops without any message.
     */
    private void checkAndPublish() {
        String content = TextHelper.trimWhitespace(v.contentEdit.getText().toString());
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showTipToast(getString(R.string.study_famous_class_comment_input_tip));
            return;
        }
        if (question == null) {
            return;
        }
        publishAnswer(content);
        // Runs as soon as the request has been started, before the result is known, so the usage
        // record is sent whether or not publishing later succeeds.
        HttpUtils.submitInformationUsage(mInstance, "16", "可前往「示例学堂>我的>发布>回答」查询我发表的回答及互动消息", "用户自行发表及参于回答互动", "发布回答时");
    }

    /**
     * Creates the presenter on first use, shows the loading indicator and builds the request:
     * questionId and answerContent are always sent, and the recommendation fields are sent only
     * when they are set.
     */
    private void publishAnswer(String content) {
        if (presenter == null) presenter = new WisdomCityPresenter(mInstance);
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionId", question.getId());
        params.put("answerContent", content);
        // courseType is sent only together with a course id; a live selection nulls courseId, so
        // the stream type it stores in courseType is not sent.
        if (courseId != null) {
            params.put("recommendCourseId", courseId);
            params.put("courseType", courseType);
        }
        if (streamId != null) {
            params.put("recommendStreamId", streamId);
        }

        // The callback receives the server result; the error path only clears the flag and shows
        // nothing to the user.
        presenter.getiWillAnswerQuestion(params, new IiWillAnswerQuestionView() {
            @Override
            public void getWillAnswerQuestion(BaseBean bean) {
                submitting = false;
                // A null body is treated as a failure and shows a generic "publish failed" tip.
                if (bean == null) {
                    ToastHelper.showTipToast("发布失败");
                    return;
                }

                // Code 0 means success; any other code shows the server's message and keeps the
                // screen open so the draft is not lost.
                if (bean.getCode() == 0) {
                    // Lets other subscribers react to a change on this question; the value 2 is
                    // passed through as it is.
                    EventBus.getDefault().post(new QuestionChangeEvent(question.getId(), 2));
                    finish();
                } else ToastHelper.showTipToast(bean.getMsg());
            }

            @Override
            public void getWillAnswerQuestionError(int code, String msg) {
                submitting = false;
            }
        });
    }

    /**
     * Fills the avatar, nickname and agree count, then styles the follow button from the
     * question's follow flag.
     */
    private void bindAuthor() {
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, question.getStudentHeadPortrait(), v.headView);
        v.nameTv.setText(question.getNickName());
        v.likePerNumTv.setText(question.getAgreeNum() + " 人赞同了该提问");
        updateFollowState(question.getIsMineFollow());
    }

    /**
     * Normalises a null or empty flag to "0" and stores it in the button's tag, which the click
     * handler reads; "0" gets the not-following style and any other value gets the following
     * style.
     */
    private void updateFollowState(String state) {
        state = TextUtils.isEmpty(state) ? "0" : state;
        v.attentionBtnTv.setTag(state);
        if (TextUtils.equals("0", state)) {
            v.setAttentionBtnFont(v.attentionBtnTv, false);
        } else {
            v.setAttentionBtnFont(v.attentionBtnTv, true);
        }
    }

    /**
     * Binds the header from the question: author block, follow-button visibility, post time,
     * title, labels and a body cut to about three lines.
     */
    private void setData() {
        if (question == null) return;
        bindAuthor();
        v.attentionBtnTv.setVisibility(View.VISIBLE);
        // The follow button is hidden for anonymous questions ("1") and, otherwise, when the
        // signed-in user is the question's author.
        if (!TextUtils.isEmpty(question.getIsAnonymous()) && "1".equals(question.getIsAnonymous())) {
            v.attentionBtnTv.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(question.getStudentId())) {
                if (userInfo != null && userInfo.getUserId().equals(question.getStudentId())) {
                    v.attentionBtnTv.setVisibility(View.GONE);
                }
            }
        }
        // createTime is parsed as a millisecond number; a non-numeric value throws, the exception
        // is caught, and the time view stays visible without new text.
        if (!TextUtils.isEmpty(question.getCreateTime())) {
            v.issueTimeTv.setVisibility(View.VISIBLE);
            try {
                String time = DateUtils2.formatDateMinute(Long.parseLong(question.getCreateTime()));
                v.issueTimeTv.setText("该问题发布于 " + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        v.titleText.setText(question.getQuestionTitle());

        // At most three labels are shown, and further entries are ignored. The list must not be
        // null, and its items are implicitly cast to LabelListBean.DataBean.
        if (question.getFiveLabelList().size() > 0) {
            v.tagOneText.setVisibility(View.VISIBLE);
            v.tagOneText.setText(question.getFiveLabelList().get(0).getLabelName());
        } else v.tagOneText.setVisibility(View.GONE);
        if (question.getFiveLabelList().size() > 1) {
            v.tagTwoText.setVisibility(View.VISIBLE);
            v.tagTwoText.setText(question.getFiveLabelList().get(1).getLabelName());
        } else v.tagTwoText.setVisibility(View.GONE);
        if (question.getFiveLabelList().size() > 2) {
            v.tagThreeText.setVisibility(View.VISIBLE);
            v.tagThreeText.setText(question.getFiveLabelList().get(2).getLabelName());
        } else v.tagThreeText.setVisibility(View.GONE);

        // 按可用宽度估算三行能容纳的字数，超出则截断
        int itemWidth = TrackingCodes.dpInPixels.get(64);
        // Estimates the characters per line as the usable width divided by the text size, rounded.
        // For example, with a 1080 px screen, 192 px from dpInPixels and 42 px text, (1080-192)/42
        // = 21.1 rounds to 21, so three lines allow 21*3-4 = 59 characters; an 80-character body
        // shows its first 59 characters plus "……  ".
        int width = ScreenUtils2.getScreenWidth(getBaseContext()) - itemWidth;
        int line1charNum = Math.round(width / v.contentText.getTextSize());//1行多少个字
        int length = question.getQuestionContent().length();
        int line3charNum = line1charNum * 3 - 4;
        String text = length > line3charNum ? question.getQuestionContent().substring(0, line3charNum) + "……  " : question.getQuestionContent();
        v.contentText.setText(text);
        // Runs after the view has been laid out; a body longer than the three-line estimate is
        // capped at three lines with an end ellipsis, and the expand toggle is shown only in that
        // case.
        v.contentText.post(new Runnable() {
            @Override
            public void run() {
                if (question.getQuestionContent().length() > line3charNum) {
                    v.contentText.setMaxLines(3);
                    v.contentText.setEllipsize(TextUtils.TruncateAt.END);
                    v.openAllText.setVisibility(View.VISIBLE);
                } else v.openAllText.setVisibility(View.GONE);
            }
        });
        // The toggle picks its action from its current label: the on_all label expands the body,
        // and any other label collapses it again.
        v.openAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                // The click parameter v hides the field v, so the field is reached through
                // QuestionAnswerActivity.this.
                String value = QuestionAnswerActivity.this.v.openAllText.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.on_all), value)) {//展开
                    QuestionAnswerActivity.this.v.contentText.setMaxLines(Integer.MAX_VALUE);//设置全文字可见
                    QuestionAnswerActivity.this.v.contentText.setEllipsize(null);//设置无省略号
                    QuestionAnswerActivity.this.v.contentText.setText(question.getQuestionContent());
                    QuestionAnswerActivity.this.v.openAllText.setText(R.string.pack_up_all);
                    QuestionAnswerActivity.this.v.openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getBaseContext().getDrawable(R.mipmap.close_all_icon), null);
                } else {
                    // Repeats the initial truncation calculation, so the collapsed text matches
                    // what was first shown.
                    int width = ScreenUtils2.getScreenWidth(getBaseContext()) - itemWidth;
                    int line1charNum = Math.round(width / QuestionAnswerActivity.this.v.contentText.getTextSize());//1行多少个字
                    int length = question.getQuestionContent().length();
                    int line3charNum = line1charNum * 3 - 4;
                    String text = length > line3charNum ? question.getQuestionContent().substring(0, line3charNum) + "……  " : question.getQuestionContent();
                    QuestionAnswerActivity.this.v.contentText.setText(text);
                    QuestionAnswerActivity.this.v.contentText.setMaxLines(3);
                    QuestionAnswerActivity.this.v.contentText.setEllipsize(TextUtils.TruncateAt.END);
                    QuestionAnswerActivity.this.v.openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getBaseContext().getDrawable(R.mipmap.open_all_icon), null);
                    QuestionAnswerActivity.this.v.openAllText.setText(R.string.on_all);
                }
            }
        });
    }

    /**
     * With a non-empty draft, asks for confirmation and finishes only when the dialog reports
     * position 1; an empty draft closes at once.
     */
    private void confirmExit() {
        if (v.contentEdit != null && !TextUtils.isEmpty(v.contentEdit.getText().toString())) {
            DialogUtils.showDialog(mInstance, "提示", "退出后您编辑的内容将不再保留，确认退出？", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) finish();
                }
            });
        } else finish();
    }

    /**
     * Shows a full-screen popup with the follow options and the share item hidden; the back key,
     * cancleText and disText each start hiding the background and then dismiss the popup 50 ms
     * later.
     */
    private void showFollowPopup() {
        PopupWindow popupWindow = new PopupWindow(mInstance);
        FollowDialogView follow = new FollowDialogView(mInstance);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        follow.changeBgColor(follow, 0, 0x39000000, 1700, true);
        popupWindow.showAtLocation(follow, Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        popupWindow.setContentView(follow);
        follow.setFocusable(true);
        follow.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        follow.shareText.setVisibility(View.GONE);

        // Consumes only the back key, so the popup closes through the same fade-and-delay path;
        // other keys pass through.
        follow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    follow.hideBgColor(follow);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 50);

                    return true;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(v);
        follow.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the follow request with "1", while the follow button sends "0"; the local
                // follow flag changes only in onMessageEvent.
                HttpUtils.followQuestion(mInstance, question.getStudentId(), "1");
                follow.hideBgColor(follow);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 50);

            }
        });
        // Closes the popup without sending any request.
        follow.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow.hideBgColor(follow);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 50);
            }
        });
    }

    /**
     * Receives text from the voice dialog and inserts it at the cursor, then moves the cursor to
     * the end; setText passes the text through the 2000-character watcher again.
     */
    @Override
    public void click(String t) {
        int index = v.contentEdit.getSelectionStart();
        Editable et = v.contentEdit.getText();
        et.insert(index, t);
        v.contentEdit.setText(et);
        v.contentEdit.setSelection(v.contentEdit.getText().length());
    }

    @Override
    public View getLayoutView() {
        // Builds the content view here, so v exists before initView and the listeners use it.
        v = new QuestionAnswerView(mInstance);
        return v;
    }

    /**
     * Reads the question, sets the titles, and prepares the base top bar's right text, which stays
     * hidden; the voice dialog created here is used by initListeners.
     */
    @Override
    public void initView() {
        removeTopView();
        setPageTitle("我要回答");
        v.centerText.setText("我要回答");
        Intent intent = getIntent();
        question = (ExpertsSubscribeBean.ListBean) intent.getSerializableExtra("data");

        baseView.topView.rightText.setVisibility(View.GONE);
        baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        baseView.topView.rightText.setText(getString(R.string.release));
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
        voiceDialog = new StudyAnswerVoiceDialog();
    }

    @Override
    public void initData() {
        // The threshold must be set before the app bar listener fires, because the fade ratio
        // divides by it.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);
        setData();
    }

    @Override
    public void initListeners() {
        v.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                confirmExit();
            }
        });
        // The offset is the distance the app bar has collapsed; the colour and icon changes happen
        // only in the outer bands.
        v.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //偏移的最大值为 AppBarLayout 的 scrollRange 大小
                int offset = Math.abs(i);
                if (offset >= scrollThreshold) {
                    v.bgView.setAlpha(1f);
                    v.centerText.setAlpha(1f);
                    v.centerText.setTextColor(getResources().getColor(R.color.black));
                    v.backImage.setImageResource(R.mipmap.base_back);
                    //状态栏文字颜色
                    setStatusBar(true);
                } else if (offset < 20) {
                    v.bgView.setAlpha(0);
                    v.centerText.setAlpha(1f);
                    v.centerText.setTextColor(getResources().getColor(R.color.white));
                    v.backImage.setImageResource(R.mipmap.study_class_white_back);
                    //状态栏文字颜色
                    setStatusBar(false);
                } else {
                    // Between 20 px and the threshold only the alpha changes, in proportion to the
                    // offset: with a 180 px threshold, an offset of 90 gives 0.5. Text colour,
                    // icon and status bar keep whatever the last outer band set.
                    v.bgView.setAlpha(offset / (float) scrollThreshold);
                    v.centerText.setAlpha(offset / (float) scrollThreshold);
                }
            }
        });
        voiceDialog.setInputListener(this);
        // Both the empty picker and the filled card open the same selection screen; the choice
        // comes back through the CurriculumEvent and LiveEvent subscribers.
        v.chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/curriculumsel", "0");
            }
        });
        v.classLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/curriculumsel", "0");
            }
        });
        // Removes the recommendation completely: all three ids are cleared and the empty picker is
        // shown again.
        v.closeourseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                streamId = null;
                courseId = null;
                courseType = null;
                v.closeourseIv.setVisibility(View.GONE);
                v.classLayout.setVisibility(View.GONE);
                v.chooseLayout.setVisibility(View.VISIBLE);
            }
        });
        v.issueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                checkAndPublish();
            }
        });
        // Caps the draft at 2000 characters. Pasting a 2050-character text keeps the first 2000,
        // shows a tip and sets the counter to 2000/2000; the setText call re-enters this watcher
        // with exactly 2000 characters, which takes the else branch.
        v.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s就是发生变化后的字符串
                int length = s.toString().length();
                int maxLength = 2000;
                if (length > maxLength) {
                    ToastHelper.showTipToast(getString(R.string.a_maximum_of_two_thousand));
                    String newString = s.toString().substring(0, maxLength);
                    v.contentEdit.setText(newString);
                    v.countText.setText(maxLength + "/" + maxLength);
                    v.contentEdit.setSelection(maxLength);
                } else {
                    v.countText.setText(length + "/2000");
                }
            }
        });
        //弹出语音框
        v.voiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                voiceDialog.show(getSupportFragmentManager(), "voice");
            }
        });
        v.attentionBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                // The tag is reloaded from the question before deciding; null or empty counts as
                // "0". "0" follows at once. Any other value opens the unfollow popup instead.
                updateFollowState(question.getIsMineFollow());
                if (TextUtils.equals("0", (String) QuestionAnswerActivity.this.v.attentionBtnTv.getTag())) {
                    // Neither the local flag nor the button style changes here; both flip only
                    // when onMessageEvent receives a QuestionDetailNewEvent.
                    HttpUtils.followQuestion(mInstance, question.getStudentId(), "0");
                } else {
                    showFollowPopup();
                }
            }
        });
        //点击头像
        v.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick())
                    return;
                // Anonymous questions open no profile. Otherwise, a course teacher's avatar opens
                // the expert home page with teacherId, and any other avatar opens the personal
                // home page with studentId.
                if (TextUtils.equals("1", question.getIsAnonymous()))
                    return;
                Bundle bundle = new Bundle();
                String arouterPath;
                if (TextUtils.equals("1", question.getIsCourseTeacher())) {
                    bundle.putString("id", question.getTeacherId());
                    arouterPath = "/activity/expertshome";
                } else {
                    bundle.putString("id", question.getStudentId());
                    arouterPath = "/activity/perhomepage";
                }
                RouteNavigator.navigate(mInstance, "0", arouterPath, bundle, "0");
            }
        });
    }

    /**
     * Nothing is reloaded here; the question comes only from the Intent.
     */
    @Override
    public void refresh() {

    }

    /**
     * Sends the back key through the same draft check as the back image; super is not called, so
     * the screen closes only through finish in confirmExit.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Each QuestionDetailNewEvent flips the follow flag without reading the event's contents: "0"
     * becomes "1", and any other value, null included, becomes "0".
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof QuestionDetailNewEvent) {
            if (TextUtils.equals("0", question.getIsMineFollow())) {
                question.setIsMineFollow("1");
            } else {
                question.setIsMineFollow("0");
            }
            updateFollowState(question.getIsMineFollow());
        }
    }

    /**
     * For request 10000, a granted record permission removes the cached marker. A first denial
     * stores the marker "1", and a denial while the marker is present shows the permission dialog,
     * so the dialog appears from the second denial in a row.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10000:
                //判断语音录制权限
                if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                        CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                    }
                } else {
                    if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                        CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    } else {
                        PermissionUtils2.showPermissionDialog(mInstance);
                    }
                }
                break;
            default:
                break;
        }
    }

    //选择班级
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CurriculumEvent event) {
        // Stores the course id and type for publishAnswer, swaps the picker for the filled card
        // and fills it from the selected course; streamId is left as it was.
        v.closeourseIv.setVisibility(View.VISIBLE);
        courseId = event.getData().getCourseId();
        courseType = event.getData().getCourseType();
        v.chooseLayout.setVisibility(View.GONE);
        v.classLayout.setVisibility(View.VISIBLE);
        v.chooseText.setText(R.string.continue_selection);
        StudyClassListBean.ListBean data = event.getData();
        v.curriculumTitle.setText(data.getCourseName());
        String teacher = "";
        if (!TextUtils.isEmpty(data.getTeacherNames())) {
            teacher = data.getTeacherNames();
            if (teacher.contains(",")) {
                teacher = teacher.split(",")[0];
            }
            if (teacher.length() > 7) {
                teacher = teacher.substring(0, 7) + "..";
            }
        }
        // Fills the section count from the course's chapter number; the visibility set in the
        // switch below is overridden afterwards.
        v.sectionText.setText(String.format(getResources().getString(R.string.sc_sections), data.getChapterNums()));
        GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(),
                v.vipView.imageView);
        // Knowledge-graph names become tags; old tags are removed first, so repeated selections do
        // not stack, and a null list adds none.
        List<String> lableString = data.getKnowledgeGraphNames();
        v.lableLin.removeAllViews();
        if (!TextUtils.isEmpty(data.getCourseType())) {
            v.vipView.textView.setVisibility(View.VISIBLE);
            // Types "1", "4" and "5" set the badge text; any other non-empty type shows the badge
            // with its previous text.
            switch (data.getCourseType()) {
                case "1":
                    v.vipView.textView.setText(mInstance.getString(R.string.study_tab_line_class));
                    v.sectionText.setVisibility(View.INVISIBLE);
                    break;
                case "4":
                    v.vipView.textView.setText(mInstance.getString(R.string.service_class));
                    v.sectionText.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    v.vipView.textView.setText(mInstance.getString(R.string.home_professional_courses));
                    v.sectionText.setVisibility(View.VISIBLE);
                    break;
            }
        }
        v.sectionText.setVisibility(View.GONE);
        if (lableString != null) {
            for (int i = 0; i < lableString.size(); i++) {
                v.lableLin.addView(v.tagText(this, lableString.get(i)));
            }
        }
        // The student count, formatted by formatWanNumber, is wrapped in a coloured font tag and
        // rendered through Html.fromHtml.
        String contentHtml = "<font " + " color= \"#EB4035\">" +
                TextHelper.formatWanNumber(data.getStudentNums()) + "</font>" + getString(R.string.study_list_people_learn_a);
        v.peopleText.setText(Html.fromHtml(contentHtml));
    }

    //选择直播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LiveEvent event) {
        // Stores the stream id and type, and nulls courseId, so publishAnswer sends
        // recommendStreamId without a course id.
        v.closeourseIv.setVisibility(View.VISIBLE);
        streamId = event.getData().getStreamId();
        courseId = null;
        courseType = event.getData().getStreamType();
        v.classLayout.setVisibility(View.VISIBLE);
        v.chooseLayout.setVisibility(View.GONE);
        v.chooseText.setText(R.string.continue_selection);

        LivePlanBean.DataBean.RowsBean data = event.getData();
        v.curriculumTitle.setText(data.getStreamName());
        String teacher = "";
        if (!TextUtils.isEmpty(data.getTeacherName())) {
            teacher = data.getTeacherName();
            // Keeps only the first comma-separated name and cuts it to 7 characters plus "..":
            // "AB,CD" gives "AB", and "ABCDEFGHIJ" gives "ABCDEFG..".
            if (teacher.contains(",")) {
                teacher = teacher.split(",")[0];
            }
            if (teacher.length() > 7) {
                teacher = teacher.substring(0, 7) + "..";
            }
        }
        v.sectionText.setVisibility(View.GONE);
        GlideImageUtils.getInstance().loadCenterCrop(this, data.getPosterVerticalImg(),
                v.vipView.imageView);
        v.lableLin.removeAllViews();
        // Stream types "1", "2" and "3" set the badge text; any other non-empty type shows the
        // badge with its previous text.
        if (!TextUtils.isEmpty(data.getStreamType())) {
            v.vipView.textView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", data.getStreamType())) {
                v.vipView.textView.setText(R.string.service_class);
            } else if (TextUtils.equals("2", data.getStreamType())) {
                v.vipView.textView.setText(R.string.answering_questions_on_live);
            } else if (TextUtils.equals("3", data.getStreamType())) {
                v.vipView.textView.setText(R.string.public_broadcast);
            }
        }
        // Shows the shortened teacher name, a separator and the coloured watch count.
        String contentHtml = teacher + " | " + "<font " + " color= \"#EB4035\">" +
                TextHelper.formatWanNumber(data.getWatchNum()) + "</font>" + getString(R.string.study_list_people_learn_a);
        v.peopleText.setText(Html.fromHtml(contentHtml));
    }
}
