/*
 * Shows a read-only approval detail screen. The label list is handed to JoinApprovalView when the
 * layout is built. initView then fills rows by label with fixed values and appends four approval
 * steps to contentll in call order. The activity's own top bar is removed, so the view's built-in
 * title bar supplies the heading and the back arrow, which closes the page.
 */
package com.pridavan.dyzx.activity.student.join;

import android.view.View;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.student.join.JoinApprovalView;

import www.yishanxiang.R;

/**
 * describe：审批详情页面
 */
public class ApprovalJoinActivity extends BaseActivity {
    private JoinApprovalView joinView;
    /**
     * These labels are passed to the view's constructor in getLayoutView, before initView runs.
     * The keys used with setText below are these same strings.
     */
    private String[] labels = {"审批编号", "申请人", "手机号码", "身份证号", "所属爱心大使", "所属分院", "所属子公司", "推荐人", "申请类型"};


    @Override
    public View getLayoutView() {
        joinView = new JoinApprovalView(mInstance, labels);
        return joinView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        removeTopView();
        joinView.mTitle.titleText.setText("审批详情");
        joinView.mTitle.titleText.setTextColor(getResources().getColor(R.color.white));
        joinView.mTitle.backImage.setOnClickListener(v -> onBackClick(v));

        joinView.setText("审批编号", "SP20220918");
        joinView.setText("申请人", "陈小雨");
        joinView.setText("手机号码", "13000000000");
        joinView.setText("身份证号", "320***********1101");
        joinView.setText("所属爱心大使", "周明");
        joinView.setText("所属分院", "兰州分院");
        joinView.setText("所属子公司", "晨光学苑");
        joinView.setText("推荐人", "韩冬");
        joinView.setText("申请类型", "爱心大使");
        joinView.setText("推荐理由", "像银灰色黏湿的蛛丝，织成一片轻柔的网，网住了整个秋的世界。天地是暗沉沉的");

        joinView.createApprovalStatus(joinView.contentll, "", "发起申请", "郭平", "", "12-18 15:44", 1, 1);
        joinView.createApprovalStatus(joinView.contentll, "", "市场部", "何川 (已同意)", "审批建议：计划开课时间需要再次确认", "12-18 15:44", 1, 1);
        joinView.createApprovalStatus(joinView.contentll, "", "策划部", "何川 (审批中)", "", "", 0, 1);
        joinView.createApprovalStatus(joinView.contentll, "", "技术部", "何川 (待批中)", "", "", 0, 0);
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
