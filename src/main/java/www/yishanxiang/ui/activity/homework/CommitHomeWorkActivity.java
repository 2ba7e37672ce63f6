/*
 * Builds a form screen with a title field, a body field with a character counter and a publish
 * button in the action bar, then adapts it into one of three modes from the launching bundle's
 * pagerType. Text watchers on both fields keep the button enabled only while the title has at
 * least five characters and the body is non-empty. Tapping publish shows a loading indicator and
 * sends the text through HomeWorkPresenter for modes 100 and 101, or straight to the shared API
 * client for mode 102. Presenter outcomes arrive as codes in onError, which closes the screen,
 * shows a dialog or shows a retry toast.
 */
package www.yishanxiang.ui.activity.homework;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Course;
import www.yishanxiang.ui.cell.CourseRectView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class CommitHomeWorkActivity extends BaseActivity implements HomeWorkView{

    private CourseRectView courseRectView;
    private EditText titleEdt;
    private EditText contentEdt;
    private TextView txtSizeTv;
    /**
     * Mode read from the bundle in startInitData; the values 100, 101 and 102 each choose their
     * own hints, header visibility and submit call.
     */
    private int pagerType;
    private HomeWorkPresenter homeWorkPresenter;
    private Course course;
    /**
     * Sent only with the mode 100 submission, alongside the course number.
     */
    private int courseContentNo;
    private TextView publishTv;
    @Override
    public View createView() {
        publishTv = new TextView(this);
        publishTv.setTextSize(16);
        // Starts disabled with the pale background; the watchers always switch the enabled state
        // and the colour together, so the two stay in step.
        publishTv.setEnabled(false);
        publishTv.setTextColor(Color.WHITE);
        publishTv.setOnClickListener(submitClickListener);
        AndroidUtilities.setCornerBackground(publishTv,3,3,3,3,0xffffc490);
        publishTv.setText("发布");
        publishTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        actionBarView.addRightContentView(publishTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(this);
        layout.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(30));
        layout.setOrientation(LinearLayout.VERTICAL);
        courseRectView = new CourseRectView(this);
        layout.addView(courseRectView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        LinearLayout editLayout = new LinearLayout(this);
        editLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(AndroidUtilities.dp(3.0f));
        gradient.setStroke(1,0xffcccccc);
        gradient.setColor(Color.WHITE);
        editLayout.setBackground(gradient);
        layout.addView(editLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,0f,15f,0f,0f));

        titleEdt = new EditText(this);
        titleEdt.setHint("标题(5-25个字)");
        AndroidUtilities.setCursorDrable(titleEdt,R.drawable.editext_cursor);
        titleEdt.setHintTextColor(0xffbbbbbb);
        titleEdt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        titleEdt.setTextColor(Color.BLACK);
        titleEdt.setMaxLines(1);
        // Caps the title at 25 characters; the lower bound of five is enforced by the watchers and
        // again by the click handler.
        titleEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        titleEdt.setBackgroundColor(0x00000000);
        titleEdt.setTextSize(16);
        titleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // contentEdt is assigned only after this watcher is attached, so the guard covers
                // any title change that happens before the body field exists.
                if(contentEdt == null){
                    return;
                }
                // Counts the untrimmed title and any body character, so five spaces plus one body
                // character enable the button here, while the body watcher trims both.
                if(s.length() >= 5 && contentEdt.getText().length()>0){
                    publishTv.setEnabled(true);
                    AndroidUtilities.setCornerBackground(publishTv,3,3,3,3,0xffff7800);
                }else{
                    publishTv.setEnabled(false);
                    AndroidUtilities.setCornerBackground(publishTv,3,3,3,3,0xffffc490);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editLayout.addView(titleEdt,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,10f,10f,10f));

        editLayout.addView(new DivLinView(this),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        contentEdt = new EditText(this);
        contentEdt.setGravity(Gravity.TOP|Gravity.START);
        contentEdt.setHint("作业内容(500字以内)");
        AndroidUtilities.setCursorDrable(contentEdt,R.drawable.editext_cursor);
        contentEdt.setHintTextColor(0xffbbbbbb);
        contentEdt.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(Color.BLACK);
        // Caps the body at 1000 characters regardless of mode; startInitData sets the same cap
        // again for mode 100.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(txtSizeTv != null){
                    // The counter shows the trimmed body length, so typing " ab " displays 2/1000.
                    txtSizeTv.setText(SpanTextBuilder.getBuilder(CommitHomeWorkActivity.this,String.valueOf(s.toString().trim().length()))
                            .setForegroundColor(0xffbbbbbb)
                            .append("/1000")
                            .setForegroundColor(0xff4e4e4e)
                            .create());
                }

                if(titleEdt == null){
                    return;
                }
                // Both texts are trimmed here, so whitespace alone in either field keeps the
                // button disabled.
                if(titleEdt.getText().toString().trim().length() >=5 && !s.toString().trim().isEmpty()){
                    publishTv.setEnabled(true);
                    AndroidUtilities.setCornerBackground(publishTv,3,3,3,3,0xffff7800);
                }else{
                    publishTv.setEnabled(false);
                    AndroidUtilities.setCornerBackground(publishTv,3,3,3,3,0xffffc490);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setBackgroundColor(0x00000000);
        contentEdt.setTextSize(16);
        // Zero height with weight 1 lets the body field take all vertical space left after the
        // title, divider and counter.
        editLayout.addView(contentEdt,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0,1.0f, 10,10, 10,10));

        txtSizeTv = new TextView(this);
        txtSizeTv.setTextSize(12);
        txtSizeTv.setSingleLine(true);
        // Initial counter text shown before any typing; the first body change replaces it with the
        // /1000 form.
        txtSizeTv.setText(SpanTextBuilder.getBuilder(CommitHomeWorkActivity.this,"0")
                .setForegroundColor(0xffbbbbbb)
                .append("/500")
                .setForegroundColor(0xff4e4e4e)
                .create());
        txtSizeTv.setGravity(Gravity.RIGHT);
        editLayout.addView(txtSizeTv,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,5f,5f,10f));

        // The presenter is given this activity as its view.
        homeWorkPresenter = new HomeWorkPresenter(this,null);
        return layout;
    }

    @Override
    public void startInitData() {
        // Any failure while reading the bundle or the course objects is only logged, leaving the
        // defaults from createView in place.
        try{
            Bundle bundle = getBundle();
            course = (Course)bundle.getSerializable("course");
            courseContentNo = bundle.getInt("courseContentNo");
            pagerType = bundle.getInt("pagerType");
            // Mode 100 needs both a course and a courseInfo entry; the header shows the catalogue
            // entry's subtitle with the course's teacher.
            if(pagerType == 100){
                actionBarView.setTitleViewText("发布作业");
                contentEdt.setHint("作业内容(1000字以内)");
                txtSizeTv.setText(SpanTextBuilder.getBuilder(CommitHomeWorkActivity.this,"0")
                        .setForegroundColor(0xffbbbbbb)
                        .append("/1000")
                        .setForegroundColor(0xff4e4e4e)
                        .create());
                contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

                CataloguesCourse cataloguesCourse = (CataloguesCourse)bundle.getSerializable("courseInfo");
                courseRectView.setData(cataloguesCourse.getSubTitle(),"",course.getTeacherImg(),course.getTeacherName());
            }else if(pagerType == 101){
                actionBarView.setTitleViewText("我要提问");
                contentEdt.setHint("提问内容(500字以内)");
                // The header is hidden in this mode but still filled with the course data.
                courseRectView.setVisibility(View.GONE);
                courseRectView.setData(course.getTitle(),course.getSubTitle(),course.getTeacherImg(),course.getTeacherName());
            }else if(pagerType == 102){
                actionBarView.setTitleViewText("我要咨询");
                titleEdt.setHint("咨询标题(5-25个字)");
                contentEdt.setHint("请在问题描述中尽量包含以下信息：孩子年龄、性别、" +
                        "0-6岁由谁抚养、问题行为有多久了、夫妻关系现状（500字以内）");
                courseRectView.setVisibility(View.GONE);
                courseRectView.setData(course.getTitle(),course.getSubTitle(),course.getTeacherImg(),course.getTeacherName());
            }
        }catch (Exception e){
            LogUtils.e("CommitHomeWorkActivity",e);
        }

    }
    @Override
    public void setData(Object object) {

    }

    @Override
    public void onError(int errorCode) {
        // Removes the loading indicator shown by the click handler before reacting to the code.
        dissLoading();
        // Code 501 posts the uc notification, then shows a publish-success toast and closes the
        // screen.
        if(errorCode == 501){
            NotificationController.getInstance().postNotification(NotificationController.uc);
            showToast("发布成功");
            finish();
        }else if(errorCode == 503){
            // Code 503 closes the screen only after the dialog is confirmed.
            showAlterDialog("问题已发布成功, 请等待", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }else if(errorCode == 502 || errorCode == 504){
            // Codes 502 and 504 keep the screen and its text open for another try; any other code
            // only dismisses the loading indicator.
            showToast("提交失败,请重试");
        }
    }

    /**
     * Submit handler attached to the action bar's publish button.
     */
    private ViewClickListener submitClickListener = new ViewClickListener(this) {

        @Override
        public void click(View view) {
            // Checks the untrimmed title only; the body is not checked here because the watchers
            // keep the button disabled while it is empty.
            if(titleEdt.getText().length()<5){
                showAlterDialog("标题长度不够",null);
                return;
            }
            // The indicator stays up until onError or the mode 102 callback dismisses it or the
            // screen closes.
            showLoading("请稍等...");
            if(pagerType == 100){
                EventTracker.onEvent(CommitHomeWorkActivity.this, "post_home_work");
                homeWorkPresenter.commitCoursePractice(course.getCourseNo(),courseContentNo,titleEdt.getText().toString(),contentEdt.getText().toString());
            }else if(pagerType == 101){
                EventTracker.onEvent(CommitHomeWorkActivity.this, "post_today_question");
                homeWorkPresenter.commitQuestion(course.getCourseNo(),titleEdt.getText().toString(),contentEdt.getText().toString());
            }else if(pagerType == 102){
                EventTracker.onEvent(CommitHomeWorkActivity.this, "post_consultant");
                // Mode 102 bypasses the presenter and handles the result in this callback instead
                // of onError.
                ApplicationLoader.apiClient.askAdviser(titleEdt.getText().toString(),contentEdt.getText().toString(),true,new CcApiClient.OnCcListener() {

                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            // On success the screen closes without dismissing the loading
                            // indicator, and tZ is posted afterwards.
                            finish();
                            NotificationController.getInstance().postNotification(NotificationController.tZ);
                        }else{
                            dissLoading();
                            // Failures show the server message unless the status marks a network
                            // failure.
                            String msg=result.getMessage();
                            // status 1 means a network failure
                            if(result.getstatus()==1){
                                msg="网络异常，请重试";
                            }
                            showToast(msg);
                        }
                    }
                });
            }
        }
    };
    @Override
    public String getActionBarTitle() {
        // Default title; startInitData replaces it through setTitleViewText for each known mode.
        return "发布作业";
    }
}
