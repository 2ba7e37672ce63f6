/*
 * Lets a student ask for leave from a class homework task by writing a reason and sending it to
 * the server. createView builds the same task header as the homework screen, labelled "请假理由", plus
 * a 300-character editor inside a fixed-height scroll area and a character counter. An action-bar
 * button submits the request with task type 2 and record number 0. The text watcher feeds the
 * shared fields userTaskContent and isComplete, which the submit callback and both back handlers
 * read. A leave draft is kept per studyTaskNo through AccountController's setHomeLeave and
 * getHomeLeave, separate from the homework draft.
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
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.ClassHomeTitle;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Filename:TakeLeaveActivity
 * Description:  请假
 *
 */

public class TakeLeaveActivity extends BaseActivity {
    private ClassHomeTitle titleView;

    private GradientDrawable drawable;

    private ScrollView scrollView;

    private TextView followBtn;

    private EditText contentEdt;
    /**
     * Counter below the scroll area showing the raw, untrimmed length against the 300 limit.
     */
    private TextView num;

    private Context activity;
    private int studyClassNo;
    private int studyTaskNo;
    private String taskTitle;
    private String taskContent;

    private String taskStartTime;
    private String userTaskContent;
    /**
     * Starts true so a screen with nothing typed can be left without a prompt. It is false
     * whenever the trimmed text is non-empty and goes back to true after a successful submit.
     */
    private boolean isComplete = true;

    @Override
    public View createView() {
        activity = this;
        // Creates followBtn before the click listener and the watcher below refer to it.
        initRightButton();
        LinearLayout linearlayout = new LinearLayout(activity);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new ClassHomeTitle(activity);
        titleView.getDesctitle().setText("请假理由");
        linearlayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        scrollView = new CusScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        // The scroll area gets a fixed height of 300 instead of filling the rest of the screen, so
        // the counter added next sits right below it.
        linearlayout.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 300));

        contentEdt = new EditText(this);
        contentEdt.setGravity(Gravity.TOP | Gravity.START);
        contentEdt.setHint("请假理由(10个汉字以上)...");
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        contentEdt.setHintTextColor(0xFFBBBBBB);
        // Limits the raw reason to 300 characters, matching the counter's maximum.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(0xFF000000);
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setBackgroundColor(0x00000000);
        contentEdt.setTextSize(16);
        contentEdt.setLineSpacing(1.1f, 1.3f);
        scrollView.addView(contentEdt, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 15f, 0f, 15f, 10f));

        num = new TextView(activity);
        num.setText("0/300字");
        num.setTypeface(AppFonts.typeface);
        num.setTextColor(0xffb3b3b3);
        num.setTextSize(12);
        num.setGravity(Gravity.RIGHT);
        linearlayout.addView(num, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 10f, 15f, 0f));

        Bundle bundle = getBundle();
        if (bundle != null) {
            taskTitle = bundle.getString("taskTitle");
            taskContent = bundle.getString("taskContent");
            studyClassNo = bundle.getInt("studyClassNo");
            studyTaskNo = bundle.getInt("studyTaskNo");
            taskStartTime = bundle.getString("taskStartTime");
            // Unlike the homework screen, no previous answer or record number is read from the
            // bundle, so each visit starts empty apart from any saved draft.
            titleView.setContent(taskTitle, taskContent, "请假", taskStartTime);
            titleView.setTaskDate(taskStartTime);
        }
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks a leave request and record number 0 is always sent; the reason is
                // userTaskContent. Only status 2000 is handled, and other statuses leave the
                // screen open.
                ApplicationLoader.apiClient.classTaskLeave(studyClassNo, studyTaskNo, 2, 0, userTaskContent, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ret) {
                        if (ret.getstatus() == 2000) {
                            isComplete = true;
                            // The leave has been recorded, so this task's leave draft is emptied;
                            // no update notification is posted here.
                            AccountController.getInstance().setHomeLeave(studyTaskNo, "");
                            showToast("成功");
                            AndroidUtilities.hideKeyboard(contentEdt);
                            finish();
                        }
                    }
                });
            }
        });


        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, e.g. "  abc " shows 6/300字, whereas the
                // 10-character rule below uses the trimmed length.
                num.setText(s.length() + "/300字");
                if (s.toString().trim().length() >= 10) {
                    // userTaskContent changes only when the trimmed text has 10 or more
                    // characters. Shorter input keeps the last qualifying text, or null if there
                    // never was any, and that is what gets sent.
                    userTaskContent = s.toString().trim();
                    followBtn.setEnabled(true);
                    AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3, 0xFFff7800);
                } else {
                    followBtn.setEnabled(false);
                    AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3, 0xFFffc490);
                }
                // Any non-empty trimmed text, even below the 10-character minimum, makes the back
                // handlers ask whether to save.
                isComplete = s.toString().trim().length() == 0;
            }

            @Override
            public void afterTextChanged(Editable DeAtSpan) {
            }
        });

        // restore this homework's saved draft after the watcher is attached so the content and button state follow it
        String homeLeave = AccountController.getInstance().getHomeLeave(studyTaskNo);
        if (!TextUtils.isEmpty(homeLeave)) {
            contentEdt.setText(homeLeave);
        }

        return linearlayout;


    }


    /**
     * Builds the action-bar button that sends the leave request. It starts disabled in the pale
     * colour until the watcher sees 10 trimmed characters.
     */
    private void initRightButton() {
        followBtn = new TextView(activity);
        followBtn.setTextSize(15);
        followBtn.setTextColor(0xFFffffff);
        followBtn.setText("保存");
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


    /**
     * Always consumes the click. It uses the showconfirmdialog helper, whereas onBackPressed
     * builds the same save/discard choice by hand. Save stores the typed text as the leave draft,
     * discard clears it, and both finish.
     */
    @Override
    protected boolean onBackActionBarClick() {
        if (isComplete) {
            // Leaving with nothing typed clears any leave draft stored for this task before the
            // base back handling runs.
            AccountController.getInstance().setHomeLeave(studyTaskNo, "");
            return super.onBackActionBarClick();
        } else {
            showconfirmdialog("是否保存请假", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    AccountController.getInstance().setHomeLeave(studyTaskNo, contentEdt.getText().toString().trim());
                    finish();
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().setHomeLeave(studyTaskNo, "");
                    finish();
                }
            });
        }
        // Returned on the dialog branch only; the first branch returns the base class result.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBackActionBarClick for the system back key, but here the dialog is built
        // directly with its own prompt and save/discard labels.
        if (isComplete) {
            AccountController.getInstance().setHomeLeave(studyTaskNo, "");
            super.onBackPressed();
        } else {
            ConfirmDialog dia = new ConfirmDialog(this);
            dia.setTipText("是否保存请假？");
            dia.setRightText("保存");
            dia.setLeftText("不保存");
            dia.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Saves the current trimmed editor text rather than userTaskContent, so a
                    // reason shorter than 10 characters is still kept as the draft and restored on
                    // the next visit.
                    AccountController.getInstance().setHomeLeave(studyTaskNo, contentEdt.getText().toString().trim());
                    finish();
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().setHomeLeave(studyTaskNo, "");
                    finish();
                }
            });
            dia.show();
        }
    }

    @Override
    public String getActionBarTitle() {
        return "请假";
    }
}
