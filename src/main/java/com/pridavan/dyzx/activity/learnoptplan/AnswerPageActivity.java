/*
 * Builds the screen shown before an assessment. initData fills the title and adds info rows for
 * the name, the parent and the expected time, in that order. The start button forwards the
 * incoming extras bundle to the assessment route and closes this page. That bundle is the only
 * state carried from the incoming intent to the outgoing navigation.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.member.AnswerPageView;

import www.yishanxiang.R;

/**
 * 测评答题引导页: greets the parent, names the assessment, then opens the questions. It takes the
 * extras of the assessment page it leads to ("evalId", "evaluaId", "evalName", "isEdit") and hands
 * them on unchanged.
 */
@Route(path = "/activity/answerpage")
public class AnswerPageActivity extends BaseActivity {

    private AnswerPageView answerView;
    /**
     * Starts empty, so getString and the forwarded navigation still work when the page opens
     * without extras.
     */
    private Bundle evalBundle = new Bundle();

    @Override
    public View getLayoutView() {
        answerView = new AnswerPageView(mInstance);
        return answerView;
    }

    @Override
    public void initView() {
        // The page brings its own title bar.
        setTopVis(3, View.GONE);
        baseView.topView.setVisibility(View.GONE);
        answerView.submitBtn.setText("开始测评");
        answerView.submitBtn.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            evalBundle = intent.getExtras();
        }
        String evalName = evalBundle.getString("evalName");
        // Without a name, the title falls back to "学习状态测评" and no name row is added.
        answerView.titleText.setText(TextUtils.isEmpty(evalName) ? "学习状态测评" : evalName);
        if (!TextUtils.isEmpty(evalName)) {
            addInfoRow("测评名称：", evalName);
        }
        if (userInfo != null) {
            // The real name is preferred, and the nickname is shown only when the real name is
            // empty. With no userInfo, the parent row is left out.
            addInfoRow("测评家长：", TextUtils.isEmpty(userInfo.getRealName()) ? userInfo.getNickName() : userInfo.getRealName());
        }
        addInfoRow("预计用时：", "6-8分钟");
    }

    /**
     * Appends one full-width text row to infoContainer, so rows appear in call order. A null value
     * leaves just the label.
     */
    private void addInfoRow(String label, String value) {
        TextView row = new TextView(mInstance);
        int padding = ScreenUtils2.dp2px(mInstance, 16);
        // Uses 16 dp in pixels on the sides and half of that, rounded down, above and below.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setTextSize(15);
        row.setTextColor(ContextCompat.getColor(mInstance, R.color.text_color_black));
        row.setText(label + (value == null ? "" : value));
        answerView.infoContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initListeners() {
        answerView.backImage.setOnClickListener(v -> finish());
        answerView.submitBtn.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // The incoming extras are passed on as received, so the assessment page gets the same
            // ids and flags.
            RouteNavigator.navigate(mInstance, "0", "/activity/myevalmapdetailnew", evalBundle, "1");
            // Closing here keeps back on the assessment page from returning to this guide.
            finish();
        });
    }

    @Override
    public void refresh() {

    }
}
