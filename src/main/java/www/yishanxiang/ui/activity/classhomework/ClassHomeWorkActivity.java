/*
 * Lets a student write or resubmit a class homework answer and send it to the server. createView
 * builds the task header, a 5000-character editor and an action-bar submit button, reads the task
 * from the launch bundle, and then restores any locally saved draft. A text watcher keeps the
 * shared fields userTaskContent and isComplete, and the button state, in step with the editor; the
 * submit callback and the back handlers read those fields. Drafts are kept per studyTaskNo through
 * AccountController. A successful submit, or leaving with nothing typed, clears the draft, and the
 * back dialog either saves the text or clears it.
 */
package www.yishanxiang.ui.activity.classhomework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.cell.ClassHomeTitle;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Filename:ClassHomeWorkActivity
 * Description:班级课后作业 填空或者再次提交
 *
 */

public class ClassHomeWorkActivity extends BaseActivity {

    private Context activity;
    private EditText contentEdt;

    /**
     * Set only when the bundle carries a non-zero studyTaskRecordNo; on a successful submit it
     * decides whether the classTaskUpdated notification is posted.
     */
    private boolean isResubmit = false; //判断是否属于再次提交 ==true 再次提交  ==false 首次做作业
    private TextView followBtn;
    private int studyClassNo;                  //班级id号
    private int studyTaskNo;                   //课后作业编号
    /**
     * Derived in createView from studyTaskRecordNo: 0 gives 1 and anything else gives 3, so this
     * screen never uses 2.
     */
    private int userTaskType;                   //用户做作业类型 1:首次提交作业 3:再次提交作业 (2:请假)
    /**
     * Stays 0 when the bundle is missing or has no record, since Bundle.getInt defaults to 0.
     */
    private int studyTaskRecordNo;                 //用户做作业编号
    private ScrollView scrollView;
    private ClassHomeTitle titleView;

    private String taskStartTime;
    private GradientDrawable drawable;
    private String taskTitle;
    private String taskContent;
    private String userTaskContent;
    /**
     * Starts true so backing out before any typing skips the save dialog; the watcher sets it
     * false whenever the trimmed text is non-empty, and a successful submit sets it back to true.
     */
    private boolean isComplete = true;

    @Override
    public View createView() {
        activity = this;
        // Must run first: the text watcher and the bundle prefill below both touch followBtn, and
        // setText on the editor fires the watcher at once.
        initRightButton();
        LinearLayout linearlayout = new LinearLayout(activity);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new ClassHomeTitle(activity);
        linearlayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        scrollView = new CusScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        linearlayout.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(l, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentEdt = new EditText(this);
        contentEdt.setFitsSystemWindows(true);
        contentEdt.setGravity(Gravity.TOP | Gravity.START);
        contentEdt.setHint("作业内容(10-5000字)...");
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        contentEdt.setHintTextColor(0xFFBBBBBB);
        contentEdt.setLineSpacing(1.1f, 1.3f);
        // The filter caps the raw text at 5000 characters, while the counter and the 10-character
        // rule below use the trimmed text.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(0xFF000000);
        contentEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is what gets submitted and what the counter shows, e.g. "
                // hello  " is stored as "hello" and the header reads 5/5000.
                userTaskContent = s.toString().trim();
                titleView.setCount(userTaskContent.length() + "/5000");
                // Ten trimmed characters are the minimum for submitting: at 10 or more the button
                // is enabled and dark orange, below 10 it is disabled and pale orange.
                if (s.toString().trim().length() >= 10) {
                    followBtn.setEnabled(true);
                    AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3, 0xFFff7800);

                } else {
                    followBtn.setEnabled(false);
                    AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3, 0xFFffc490);
                }
                // Any non-empty trimmed text, even under 10 characters, counts as unsaved work for
                // the back handlers.
                isComplete = s.toString().trim().length() == 0;
            }

            @Override
            public void afterTextChanged(Editable DeAtSpan) {
            }
        });
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setBackgroundColor(0x00000000);
        contentEdt.setTextSize(16);
        l.addView(contentEdt, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f, 0f, 15f, 10f));

        Bundle bundle = getBundle();
        if (bundle != null) {
            taskTitle = bundle.getString("taskTitle");
            taskContent = bundle.getString("taskContent");
            studyClassNo = bundle.getInt("studyClassNo");
            studyTaskNo = bundle.getInt("studyTaskNo");
            int taskNo = bundle.getInt("studyTaskRecordNo");
            // A record number of 0 means the homework has not been submitted yet, so it is a first
            // submission (1); otherwise it is a resubmission (3).
            userTaskType = taskNo == 0 ? 1 : 3;
            taskStartTime = bundle.getString("taskStartTime");
            titleView.setContent(taskTitle, taskContent, "作业", taskStartTime);
            titleView.setTaskDate(taskStartTime);
            studyTaskRecordNo = bundle.getInt("studyTaskRecordNo");
            if (bundle.getInt("studyTaskRecordNo") != 0) {
                userTaskContent = bundle.getString("userTaskContent");
                // This fires the watcher, so userTaskContent, the counter and isComplete follow
                // the previous answer; non-empty text leaves isComplete false, so going back shows
                // the save dialog even without edits.
                contentEdt.setText(userTaskContent);
                // Overrides the watcher's result, so a previous answer can be resubmitted even
                // when it is shorter than 10 characters.
                followBtn.setEnabled(true);
                isResubmit = true;
            }
        }
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the type and record number derived from the bundle along with the trimmed
                // answer. Only status 2000 is handled here; any other status leaves the screen
                // open with the text as it was.
                ApplicationLoader.apiClient.classTaskLeave(studyClassNo, studyTaskNo, userTaskType, studyTaskRecordNo, userTaskContent, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ret) {
                        if (ret.getstatus() == 2000) {
                            isComplete = true;
                            // The answer is now on the server, so the local draft for this task is
                            // emptied.
                            AccountController.getInstance().setHomeDraft(studyTaskNo, "");
                            showToast("成功");
                            AndroidUtilities.hideKeyboard(contentEdt);
                            if (isResubmit)//如果是再次提交，发送作业更新通知
                                NotificationController.getInstance().postNotification(NotificationController.classTaskUpdated);

                            //显示奖励提示
                            MainTipMessage data = (MainTipMessage) ret.getData();
                            // The response may carry a reward; when it does, its give type and
                            // amount are shown in the tip before the screen closes.
                            if (data != null) {
                                MainMessageTip.getInstance(ClassHomeWorkActivity.this).show(data.getGiveType(), data.getGiveNum());
                            }
                            finish();
                        }
                    }
                });
            }
        });

        // This runs after the bundle prefill, so a non-empty draft saved for this homework
        // replaces the previous answer. Each homework keeps its own draft, under its task number.
        String draft = AccountController.getInstance().getHomeDraft(studyTaskNo);
        if (!TextUtils.isEmpty(draft)) {
            contentEdt.setText(draft);
        }

        return linearlayout;
    }

    /**
     * Builds the action-bar submit button, disabled and in the pale colour until the watcher sees
     * 10 trimmed characters.
     */
    private void initRightButton() {
        followBtn = new TextView(activity);
        followBtn.setTextSize(15);
        followBtn.setTextColor(0xFFffffff);
        followBtn.setText("提交");
        followBtn.setEnabled(false);
        followBtn.setTypeface(AppFonts.typeface);
        followBtn.setGravity(Gravity.CENTER);
        drawable = new GradientDrawable();
        drawable.setColor(0xFFffc490);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        followBtn.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(3), AndroidUtilities.dp(15), AndroidUtilities.dp(3));
        followBtn.setBackgroundDrawable(drawable);
        actionBarView.addRightContentView(followBtn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    protected boolean onBackActionBarClick() {
        // With nothing typed, the draft is cleared and the base back handling runs. Otherwise the
        // user chooses between saving the trimmed text as this task's draft or clearing it, and
        // either choice finishes the activity.
        if (isComplete) {
            AccountController.getInstance().setHomeDraft(studyTaskNo, "");
            return super.onBackActionBarClick();
        } else {
            ConfirmDialog dia = new ConfirmDialog(this);
            dia.setTipText("是否保存作业？");
            dia.setRightText("保存");
            dia.setLeftText("不保存");
            dia.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    AccountController.getInstance().setHomeDraft(studyTaskNo, userTaskContent);
                    finish();
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().setHomeDraft(studyTaskNo, "");
                    finish();
                }
            });
            dia.show();
        }
        // Returned on the dialog branch only; the first branch returns whatever the base class
        // returns.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same decision as onBackActionBarClick, applied to the system back key.
        if (isComplete) {
            AccountController.getInstance().setHomeDraft(studyTaskNo, "");
            super.onBackPressed();
        } else {
            ConfirmDialog dia = new ConfirmDialog(this);
            dia.setTipText("是否保存作业？");
            dia.setRightText("保存");
            dia.setLeftText("不保存");
            dia.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // userTaskContent holds the trimmed editor text, so the saved draft matches
                    // what would be submitted.
                    AccountController.getInstance().setHomeDraft(studyTaskNo, userTaskContent);
                    finish();
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().setHomeDraft(studyTaskNo, "");
                    finish();
                }
            });
            dia.show();
        }
    }

    @Override
    public String getActionBarTitle() {
        return "做作业";
    }
}
