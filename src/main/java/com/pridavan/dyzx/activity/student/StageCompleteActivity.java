/*
 * Shows a summary screen after a student finishes a level, then lets them move to the next level
 * or open the level's check-in pages. initView reads the plan, level and task ids from the
 * launching extras, and initData asks the presenter for the level summary with those ids. A
 * successful reply is stored in summaryData and drawn by setData; then a separate check-in status
 * request runs. Its result chooses buttonMode, and the click listeners branch on buttonMode.
 * Moving on posts a next-level event on the default EventBus and closes the screen, so whichever
 * screen subscribes to that event handles the navigation.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.activity.student.study.model.StudyCompleteSummary;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.checkin.LevelCheckInStatusBean;
import com.pridavan.dyzx.event.student.StagCompleteNextLevelEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.professionalcourse.IStageCompleteView;
import com.pridavan.dyzx.presenter.StageCompletePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.StageCompleteView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/stagecomplete")
public class StageCompleteActivity extends BaseActivity {

    private StageCompleteView view;
    private StageCompletePresenter presenter;

    /**
     * Ids and labels come from the intent extras in initView; each defaults to an empty string
     * when its key is absent, and stays null if there are no extras at all.
     */
    private String planStudentId;
    private String levelId;
    private String levelIndex;
    private String taskName;

    private String taskId;

    /**
     * Set from the check-in status reply; updateButtonState treats only the value 1 as already
     * checked in.
     */
    private int checkInState = 0;
    /**
     * Stays at 1 until the check-in status reply arrives, so clicks made before that reply behave
     * as mode 1.
     */
    private int buttonMode = 1;//1:继续学习+去打卡    2:学习未完成任务+去打卡   3:查看打卡内容+继续学习
    /**
     * Null until a summary reply with code 0 arrives; setData and goToNextLevel both tolerate the
     * null case.
     */
    private StudyCompleteSummary.DataBean summaryData = null;

    @Override
    public View getLayoutView() {
        // The view and presenter are created together here, so they exist before any listener or
        // request method uses them.
        view = new StageCompleteView(mInstance);
        presenter = new StageCompletePresenter(mInstance);
        return view;
    }

    /**
     * Opens the check-in publishing page for the current level, using levelId as the deliverId and
     * an empty plan id.
     */
    private void navigateToCheckInPublish() {
        Bundle bundle = new Bundle();
        bundle.putString("deliverId", levelId);
        bundle.putString("studyExecutionPlanId", "");
        RouteNavigator.navigate(mInstance, "0", "/activity/levelcheckinpublish", bundle, "0");
    }


    @Override
    public void initData() {
        getData();
    }

    /**
     * The ids sent here are only filled if initView has already read the extras; otherwise the
     * request carries nulls.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("planStudentId", planStudentId);
        params.put("levelId", levelId);

        presenter.getLevelCompleteSummary(params, new IStageCompleteView() {
            @Override
            public void getStageCompletePageData(StudyCompleteSummary responseData) {
                LoadingUtils.dismissLoading();
                try {
                    // Only code 0 counts as success; any other code shows the server message and
                    // leaves the buttons in their default mode 1 handling.
                    if (responseData.getCode() == 0) {
                        summaryData = responseData.getData();
                        setData();
                        // The check-in status is fetched only after the summary has been stored,
                        // because updateButtonState needs the summary's unfinished-task flag.
                        loadCheckInStatus(summaryData);
                    } else {
                        ToastHelper.showTipToast(responseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getStageCompletePageDataErr(int code, String msg) {
                LoadingUtils.dismissLoading();
                // Every failure shows the same network hint, whatever code and message were
                // reported.
                ToastHelper.showTipToast("请检查网络连接！");
            }
        });
    }

    @Override
    public void initListeners() {
        view.btnTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // A rapid repeated tap is dropped, so one tap cannot post the next-level event
                // twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // In mode 3 the student has already checked in, so this button opens the insight
                // page on its message tab instead of advancing.
                if (buttonMode == 3) {
                    openCheckInInsight(true);
                } else {
                    goToNextLevel();
                }
            }
        });
        // This button is only made visible in mode 3, but its listener does not check the mode
        // itself.
        view.btnTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                navigateToCheckInPublish();
            }
        });
        view.btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The main button swaps roles with the top-left one: in mode 3 it advances to the
                // next level, and otherwise it opens the insight page on its default tab.
                if (buttonMode == 3) {
                    goToNextLevel();
                } else {
                    openCheckInInsight(false);
                }
            }
        });
        view.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Back skips the rapid-click guard and closes without posting any event.
                finish();
            }
        });
        view.nextLevelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                goToNextLevel();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planStudentId = bundle.getString("planStudentId", "");
            levelId = bundle.getString("levelId", "");
            levelIndex = bundle.getString("levelIndex", "");
            taskName = bundle.getString("currTaskName", "");
            taskId = bundle.getString("taskId", "");
        }
    }

    @Override
    public void refresh() {

    }

    private void setData() {
        if (summaryData == null) {
            return;
        }

        // The title is built from levelIndex as passed by the caller, so an empty index gives only
        // the completed suffix.
        String title = levelIndex + "已完成";
        String desc = "";
        if (!TextUtils.isEmpty(taskName)) {
            desc = taskName + "全部通关";
        }

        view.titleTv.setText(title);
        view.subtitleTv.setText(desc);

        view.taskCountTv.setText(String.valueOf(summaryData.getCompletedTaskCount()));

        // For example, 12 study days gives "12天", which buildDaySpan styles as a large number
        // followed by a smaller day character.
        view.dayCountTv.setText(buildDaySpan(mInstance, summaryData.getStudyDays() + "天", R.style.TextViewTextStyle64));

        StudyCompleteSummary.DataBean.NextLevelBean nextLevelBean = summaryData.getNextLevel();
        // The next-level section is shown only when the reply names a next level with a non-empty
        // id; otherwise both the header and the card are hidden.
        if (nextLevelBean != null && !TextUtils.isEmpty(nextLevelBean.getLevelId())) {
            view.sectionTitleTv.setVisibility(View.VISIBLE);
            view.nextLevelCard.setVisibility(View.VISIBLE);
            // An empty URL is passed, so the card always shows the fallback level icon.
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, "", view.levelIconIv, R.mipmap.stage_complete_level_icon);
            view.nextLevelNameTv.setText(nextLevelBean.getLevelName());
            view.nextLevelTaskTv.setText(nextLevelBean.getTaskCount() + "个任务");
        } else {
            view.sectionTitleTv.setVisibility(View.GONE);
            view.nextLevelCard.setVisibility(View.GONE);
        }

        // 先写死
        view.summaryInsightTv.setText("孩子已经能够更主动表达情绪");
        // The insight line receives fixed text but is hidden straight away, so it never appears.
        view.summaryInsightTv.setVisibility(View.GONE);

        // The cast assumes the summary text sits inside a LinearLayout; its top margin is zeroed
        // to close the gap left by the hidden insight line.
        LinearLayout.LayoutParams paramsDesc = (LinearLayout.LayoutParams) view.summaryDescTv.getLayoutParams();
        paramsDesc.topMargin = 0;
        view.summaryDescTv.setText(summaryData.getStageSummary());
    }

    private void updateButtonState(StudyCompleteSummary.DataBean data) {
        int unfinished = 0;
        // The unfinished flag arrives as a string; it is trimmed and parsed, and empty or
        // non-numeric text counts as 0. For example, " 1 " parses to 1, while "yes" gives 0.
        if (data != null && !TextUtils.isEmpty(data.getHasPreviousUnfinishedTask())) {
            try {
                unfinished = Integer.parseInt(data.getHasPreviousUnfinishedTask().trim());
            } catch (NumberFormatException ignored) {
                unfinished = 0;
            }
        }

        // Having checked in takes priority over unfinished tasks: with checkInState 1 and
        // unfinished 1 the result is still mode 3.
        if (checkInState == 1) {
            buttonMode = 3;
            view.btnTopRight.setVisibility(View.VISIBLE);
            view.btnTopLeft.setText("查看打卡内容");
            view.btnMain.setText("继续学习");
        } else if (unfinished == 1) {
            buttonMode = 2;
            view.btnTopRight.setVisibility(View.GONE);
            view.btnTopLeft.setText("学习未完成任务");
            view.btnMain.setText("学员感悟-马上打卡");
        } else {
            buttonMode = 1;
            view.btnTopRight.setVisibility(View.GONE);
            view.btnTopLeft.setText("继续学习");
            view.btnMain.setText("学员感悟-马上打卡");
        }
    }

    private void loadCheckInStatus(StudyCompleteSummary.DataBean data) {
        // Without a level id no status request is made, so buttonMode stays at 1.
        if (TextUtils.isEmpty(levelId)) {
            return;
        }
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkInStatusUrl);
        request.addParam("deliverId", levelId);
        request.get(new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    LevelCheckInStatusBean bean = new Gson().fromJson(result, LevelCheckInStatusBean.class);
                    // A reply that cannot be used leaves checkInState and the buttons unchanged.
                    if (bean == null || bean.code != 0 || bean.data == null) {
                        return;
                    }
                    checkInState = bean.data.isCheckIn;
                    updateButtonState(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String error) {

            }
        });
    }

    private void goToNextLevel() {
        StagCompleteNextLevelEvent event;
        // This local levelId shadows the field and holds the next level's id; the current level id
        // is not changed.
        String levelId = "";
        String levelName = "";
        int unlockStatus = 0;
        int index = 0;
        int taskCount = 0;

        // If the summary or its next level is missing, the event still goes out, carrying empty
        // names and zero counts.
        if (summaryData != null) {
            StudyCompleteSummary.DataBean.NextLevelBean nextLevelBean = summaryData.getNextLevel();
            if (nextLevelBean != null) {
                levelId = nextLevelBean.getLevelId();
                levelName = nextLevelBean.getLevelName();
                index = nextLevelBean.getIndexNo();

                unlockStatus = nextLevelBean.getIsUnlock();
                taskCount = nextLevelBean.getTaskCount();
            }
        }

        event = new StagCompleteNextLevelEvent(
                levelId,
                levelName,
                index,
                unlockStatus,
                taskCount,
                taskId
        );

        // The event is posted before finish, so subscribers receive it as this screen closes;
        // taskId is the current task id from the extras, not the next level's.
        EventBus.getDefault().post(event);
        finish();
    }

    private void openCheckInInsight(boolean defaultMessageTab) {
        Bundle bundle = new Bundle();
        bundle.putString("deliverId", levelId);
        bundle.putString("studyExecutionPlanId", "");
        if (defaultMessageTab) {
            // Tab 1 is requested only when the student has already checked in; otherwise the
            // insight page opens on its own default tab.
            bundle.putInt("defaultTab", 1);
        }
        RouteNavigator.navigate(mInstance, "0", "/activity/levelcheckininsight", bundle, "0");
    }

    /**
     * 构建：文字+天（两段样式）
     *
     * @param context        Context
     * @param src            原始字符串，例如：12天
     * @param preSpanTextAp  数字部分样式，例如：R.style.TextViewTextStyle64
     * @return SpannableString，空串或出错时为 null
     */
    public SpannableString buildDaySpan(Context context, String src, int preSpanTextAp) {
        // The last character is treated as the unit and everything before it as the number, so
        // "12天" gives a number span [0,2) and a unit span [2,3); any failure returns null.
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        try {
            int endMark = src.length() - 1;
            int pathEnd = src.length();

            SpannableString spannableString = new SpannableString(src);

            // 数字部分
            spannableString.setSpan(
                    new TextAppearanceSpan(context, preSpanTextAp),
                    0,
                    endMark,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // "天"部分
            spannableString.setSpan(
                    new TextAppearanceSpan(context, R.style.TextViewTextStyle56),
                    endMark,
                    pathEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
