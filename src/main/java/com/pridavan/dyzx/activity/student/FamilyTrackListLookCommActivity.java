/*
 * Shows the complete text of a single comment in a white-titled page. initData reads the text from
 * the "commentContent" extra of the starting intent and puts it into the view's contentTv.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.student.mine.FamilyTrackListLookCommView;

import www.yishanxiang.R;

@Route(path = "/activity/familytracklookcomm")
public class FamilyTrackListLookCommActivity extends BaseActivity {

    private FamilyTrackListLookCommView listView;

    private String commentContent;

    @Override
    public View getLayoutView() {
        listView = new FamilyTrackListLookCommView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        loadArguments();
        setData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.titleText.setText("全文");
    }

    @Override
    public void refresh() {

    }

    private void loadArguments(){
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();

        if (bundle == null)
            return;

        // The "" default covers a bundle without this key, but a missing intent or extras leaves
        // commentContent null.
        commentContent = bundle.getString("commentContent", "");
    }

    private void setData(){
        listView.contentTv.setText(commentContent);
    }

}
