/*
 * Fills the join entry screen's fields with fixed text after setting the page title. The type and
 * phone lines come from string resources, each with one format argument, so the resource text
 * decides the wording around the value.
 */
package com.pridavan.dyzx.activity.student.join;

import android.view.View;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.student.join.JoinMainView;

import www.yishanxiang.R;

/**
 * describe：加盟入口
 */
public class JoinActivity extends BaseActivity {
    private JoinMainView mainView;


    @Override
    public View getLayoutView() {
        mainView = new JoinMainView(mInstance);
        return mainView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setPageTitle("诚邀加盟");
        setTopVis(1, 8);
        mainView.tvName.setText("代理商名称");
        mainView.tvJoinType.setText(getString(R.string.join_type,"分院"));
        mainView.tvPhone.setText(getString(R.string.join_phone_number,"13000000001"));
        mainView.discon.setText("对晨光团队信任，对自己的团队信任，积极热情");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
