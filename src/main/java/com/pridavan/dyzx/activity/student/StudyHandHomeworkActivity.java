/*
 * Lets a student write a text answer for one course chapter's homework and submit it. initView
 * reads chapterId, jobTitle and jobContent from the launching intent. initData shows the title and
 * a plain-text copy of the HTML brief, and initListeners wires the character counter and the
 * submit button. A submit click is filtered, trimmed, confirmed in a dialog and then posted with
 * the chapter id. A success code posts HomeworkSubmitEvent and closes the page.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyHandHomeworkView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/shhomework")
public class StudyHandHomeworkActivity extends BaseActivity {

    /**
     * Created in getLayoutView and used by initData and both listeners, so it must exist before
     * either of those runs.
     */
    private StudyHandHomeworkView homeworkView;

    private String chapterId;
    private String jobTitle;
    private String jobContent;

    @Override
    public View getLayoutView() {
        homeworkView = new StudyHandHomeworkView(mInstance);
        return homeworkView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.study_class_homework_hand);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
        // Relies on initView having already read jobTitle; if the extra is missing, string
        // concatenation makes the title end in "null".
        homeworkView.titleTitle.setText(getString(R.string.study_hand_homework_title) + " | " + jobTitle);
        if (!TextUtils.isEmpty(jobContent)) {
            // fromHtml turns the markup into text, and toString drops its styling. trim then
            // removes the newlines that block tags add, so "<p>Read ch. 3</p>" shows as "Read ch.
            // 3".
            String htmlResult = Html.fromHtml(jobContent).toString();
            String html = htmlResult.trim();
            homeworkView.descText.setText(getString(R.string.study_hand_homework_description) + html);
        }
    }

    @Override
    public void initListeners() {
        homeworkView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The button only tracks whether the box is empty. Whitespace-only input enables
                // it, but the click handler rejects that input after trimming.
                homeworkView.submitBtnView.setEnabled(length > 0);
                // Keeps the 2000-character cap: pasting 2050 characters keeps only the first 2000.
                // setText runs this watcher again, but that pass sees exactly 2000 and takes the
                // else branch, so it does not loop. setSelection puts the cursor back at the end
                // after setText resets it.
                if (length > 2000) {
                    String string = s.toString().substring(0, 2000);
                    homeworkView.editText.setText(string);
                    homeworkView.countText.setText("2000/2000");
                    homeworkView.editText.setSelection(2000);
                } else {
                    homeworkView.countText.setText(length + "/2000");
                }
            }
        });
        homeworkView.submitBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Clicks that isRapidClick flags are dropped before any validation or dialog.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The trimmed text is both checked and sent, so leading and trailing whitespace
                // never goes into the request.
                String study = TextHelper.trimWhitespace(homeworkView.editText.getText().toString());
                if (TextUtils.isEmpty(study)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_homework));
                    return;
                }
                showSubmitDialog(study);
            }
        });
    }

    private void showSubmitDialog(String study) {
        DialogUtils.showBaseDialog(this, "", getString(R.string.are_you_sure_to_submit), "", "", new DialogClickListener() {
            @Override
            public void click(int option, Dialog dialog) {
                // The dialog gets empty labels. Any option other than 0 counts as confirming and
                // starts the upload with the already-trimmed text.
                if (option != 0) {
                    submitHomework(study);
                }
            }
        });
    }

    private void submitHomework(String study) {
        // Both callbacks dismiss this loading indicator, so a failure and a reply both clear it.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("homeworkContent", study);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.studyCourseSubmitJobUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, String error) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                    // Only code 0 counts as success: the event tells listeners a homework was
                    // submitted, and finish closes the page. Any other code keeps the page open
                    // and shows the server's message.
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new HomeworkSubmitEvent(0, "", ""));
                        finish();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception unused) {
                }
            }
        });
    }

    @Override
    public void initView() {
        // Each extra may be absent, which leaves the matching field null.
        chapterId = getIntent().getStringExtra("chapterId");
        jobTitle = getIntent().getStringExtra("jobTitle");
        jobContent = getIntent().getStringExtra("jobContent");
    }

    @Override
    public void refresh() {

    }
}
