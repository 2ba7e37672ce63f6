/*
 * Lets a teacher write or revoke a correction for one student homework item, which arrives in the
 * intent under the key "data". initView reads that item, initData fills the header and picks a
 * mode from its correct status, and initListeners wires the text counter, the top-bar submit
 * button, the delete button and voice input. Voice input first passes the record-audio permission
 * check, and text coming back from the voice dialog is inserted into the editor through click.
 * Submitting or revoking posts to the server and, on success, broadcasts a HomeworkSubmitEvent on
 * EventBus so other screens can update.
 */
package com.pridavan.dyzx.activity.teacher;

import android.Manifest;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.dialog.StudyAnswerVoiceDialog;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.teacher.CorrectHomeworkView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 批改作业
 */
@Route(path = "/activity/correcthome")
public class CorrectHomeworkActivity extends BaseActivity implements DialogInputStringListener {

    //视图
    private CorrectHomeworkView correctView;
    //数据
    private StudyHomeworkBean.ListBean homework;
    /**
     * Only record-audio is asked for, before the voice dialog opens; 10000 is the request code
     * matched in onRequestPermissionsResult.
     */
    private String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Created in initData and given its listener in initListeners, so initData has to run before
     * initListeners.
     */
    private StudyAnswerVoiceDialog voiceDialog;


    @Override
    public View getLayoutView() {
        correctView = new CorrectHomeworkView(mInstance);
        return correctView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.correct_homework);
        // homework is used without a null check by initData and both requests, so the intent must
        // carry a serializable ListBean under "data".
        homework = (StudyHomeworkBean.ListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData() {
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, homework.getHeadPortrait(), correctView.headImage);
        correctView.nickText.setText(homework.getStudentName());
        correctView.timeText.setText(homework.getCreateTime());
        //作业内容
        correctView.descText.contentTextShowDispose(homework.getHomeWorkContent());
        //已批改
        if (TextUtils.equals("1", homework.getCorrectStatus())) {
            // Status "1" means already corrected: the editor and voice button are hidden, the
            // saved correction is shown read-only, and only deleting is offered.
            correctView.linearLayout.setVisibility(View.GONE);
            correctView.textView.setVisibility(View.VISIBLE);
            correctView.textView.setText(homework.getCorrectContent());
            correctView.deleteText.setVisibility(View.VISIBLE);
            correctView.voiceLayout.setVisibility(View.GONE);
        } else {
            // Not yet corrected: the top-bar right text becomes the red submit button that
            // initListeners hooks to submitCorrection.
            baseView.topView.rightText.setText(getString(R.string.study_hand_homework_submit));
            baseView.topView.rightText.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
            baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        }

        voiceDialog = new StudyAnswerVoiceDialog();
    }

    @Override
    public void initListeners() {
        voiceDialog.setInputListener(this);
        correctView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentIndex = (s.toString().length());
                // Caps input at 1000 characters. Pasting 1005 characters keeps the first 1000,
                // puts the cursor at the end and shows 1000/1000. setText re-enters this watcher,
                // where a length of 1000 passes the check and the counter is written again.
                if (s.toString().length() > 1000) {
                    String zhinengText = s.toString().substring(0, 1000);
                    correctView.editText.setText(zhinengText);
                    correctView.countText.setText("1000/1000");
                    correctView.editText.setSelection(1000);
                    return;
                }
                // Shows the running count, e.g. 37/1000.
                correctView.countText.setText(currentIndex + "/1000");
            }
        });

        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Returns early on taps that ActivityStack flags as rapid, guarding against a
                // double submission.
                if (ActivityStack.isRapidClick()) return;
                // The text goes through TextHelper.trimWhitespace, and an empty result is rejected
                // with a tip instead of being sent.
                String content = TextHelper.trimWhitespace(correctView.editText.getText().toString());
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_the_correction_content));
                    return;
                }
                submitCorrection(content);
            }
        });
        //删除
        correctView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                DialogUtils.showDialog(mInstance, "", "确认删除该点评", "", "", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        // Only button index 1 revokes the correction; any other index does nothing
                        // here.
                        if (index == 1) {
                            revokeCorrection();
                        }
                    }
                });
            }
        });

        correctView.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                checkPermission();
            }
        });
    }

    /**
     * Opens the voice dialog at once if record-audio is already granted. Otherwise it requests the
     * permission with code 10000 and leaves opening the dialog to onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            PermissionUtils2.requestPermissions(mInstance, permissions, 10000);
        } else {
            voiceDialog.show(getSupportFragmentManager(), "voice");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission rather than reading grantResults. A CacheStore flag keyed by the
        // permission name records one earlier denial. The first denial only stores "1" and
        // returns. A later denial, with the flag set, shows the permission dialog. A grant clears
        // the flag.
        if (requestCode == 10000) {
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.RECORD_AUDIO})) {
                voiceDialog.show(getSupportFragmentManager(), "voice");
                if (!TextUtils.isEmpty(CacheStore.getStringValue(
                        Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    //撤销批改
    private void revokeCorrection() {
        // Sends the homework id to the delete-correction endpoint with postEncrypted; the loading
        // indicator is dismissed on both failure and success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", homework.getId());
        LoadingUtils.showLoading(mInstance);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.deleteCorrectionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String m) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(m);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Type 2 with empty content tells listeners the correction was removed.
                        // The screen then switches back to the uncorrected layout, with the
                        // editor, voice button and submit button visible, and stays open.
                        EventBus.getDefault().post(new HomeworkSubmitEvent(2, homework.getId(), ""));
                        correctView.voiceLayout.setVisibility(View.VISIBLE);
                        correctView.deleteText.setVisibility(View.GONE);
                        baseView.topView.rightText.setText(getString(R.string.study_hand_homework_submit));
                        baseView.topView.rightText.setVisibility(View.VISIBLE);
                        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
                        baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                        correctView.linearLayout.setVisibility(View.VISIBLE);
                        correctView.textView.setVisibility(View.GONE);
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 提交批改
     */
    private void submitCorrection(String content) {
        // Sends the id and content. On code 0 it posts event type 1 carrying the content and
        // closes the screen; any other code shows the server message as a tip. A response that
        // fails to parse only leaves the loading indicator dismissed.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", homework.getId());
        params.put("correctContent", content);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.homeworkCorrectionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String m) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(m);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new HomeworkSubmitEvent(1, homework.getId(), content));
                        CorrectHomeworkActivity.this.finish();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void click(String content) {
        // Inserts the voice dialog's text at the cursor start, then moves the cursor to the end.
        // Both edits pass through the watcher, so the counter updates and the 1000 cap still
        // applies.
        int index = correctView.editText.getSelectionStart();
        Editable editable = correctView.editText.getText();
        editable.insert(index, content);
        correctView.editText.setText(editable);
        correctView.editText.setSelection(correctView.editText.getText().length());
    }
}
