/*
 * Registers the route /activity/baikeagecategory to an activity whose hooks are all empty;
 * getLayoutView returns null, so it gives BaseActivity no content view.
 */
package com.pridavan.dyzx.activity.student.baike;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;

@Route(path = "/activity/baikeagecategory")
public class BaikeCategoryActivity extends BaseActivity {


    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void refresh() {

    }
}
