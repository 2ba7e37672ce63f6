/*
 * Shows a task name and a rich-text body taken from intent extras, using its own title and back
 * button in place of the base top bar. initView calls mIntent to fill both fields and initData
 * reads them, so the title and body stay empty unless initView has run first.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.member.RichTextTaskView;

/**
 * 富文本
 **/
@Route(path = "/activity/richtexttask")
public class RichTextTaskActivity extends BaseActivity {
    private RichTextTaskView richTextView;
    private String taskName;
    private String richTextContent;


    @Override
    public View getLayoutView() {
        richTextView = new RichTextTaskView(mInstance);
        return richTextView;
    }

    @Override
    public void initData() {
        if (null != richTextView && null != richTextView.titleText) {
            richTextView.titleText.setText(taskName);
        }
        initRichText();
    }

    @Override
    public void initListeners() {
        richTextView.backImage.setOnClickListener(v -> {
            // Reports the click to the GrowingIO SDK before the back handling.
            ViewClickInjector.viewOnClick(null, v);
            onBackClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();
    }

    @Override
    public void refresh() {

    }
    private void initRichText() {
        // Empty or missing content leaves the web view unloaded.
        if (TextUtils.isEmpty(richTextContent)) {
            return;
        }
        richTextView.richTextWebView.initfte(richTextContent);
    }

    private void onBackClick(View v) {
        // 防止被重复点击
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    private void mIntent() {
        Intent mIntent = getIntent();
        if (mIntent == null) return;
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) return;
        // A missing key yields "", but with no extras at all both fields stay null.
        taskName = mBundle.getString("taskName", "");
        richTextContent = mBundle.getString("richTextContent", "");
    }
}
