/*
 * Shows a notice that a course or live session is unavailable, finished or sold out, with a button
 * for browsing alternatives. initView reads the "type" extra into shelfType, defaulting to 1, and
 * picks the title and message texts. The button handler then uses the same shelfType to choose
 * where to go: types 1 and 3 reopen StudentMainActivity with bottom-tab extras, and types 2 and 4
 * route by path.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.home.CourseShelvesView;

import www.yishanxiang.R;

/**
 * 课程下架、课程售罄通用页面
 */
@Route(path = "/activity/courseshelves")
public class CourseShelvesActivity extends BaseActivity {

    private CourseShelvesView shelvesView;

    /**
     * Chooses the texts in initView and the destination on click; values other than 2, 3 and 4 get
     * the default sold-out texts.
     */
    private int shelfType;

    @Override
    public View getLayoutView() {
        shelvesView = new CourseShelvesView(mInstance);
        return shelvesView;
    }

    @Override
    public void initData() { }

    @Override
    public void initListeners() {
        shelvesView.otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                String path = "";
                Bundle bundle = new Bundle();
                // Types 1 and 3 fill tab extras for the main screen, e.g. type 3 sends
                // bottomTabPos "1" and bottomTabSubPos "-1"; types 2 and 4 set a route path
                // instead.
                switch (shelfType){
                    case 1:
                        bundle.putString("bottomTabPos", "2");
                        bundle.putString("bottomTabSubPos", "2");
                        break;
                    case 2:
                        path = "/activity/livelist";
                        break;
                    case 3:
                        bundle.putString("bottomTabPos", "1");
                        bundle.putString("bottomTabSubPos", "-1");
                        break;
                    case 4:
                        path = "/activity/studyclasslist";
                        break;
                }
                if(shelfType == 1 || shelfType == 3){
                    Intent intent = new Intent(CourseShelvesActivity.this, StudentMainActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    // For a type outside 1 to 4 the path stays empty, so the tap does nothing and
                    // the page stays open.
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.navigateSimple(mInstance, "0", path, "0");
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        shelfType = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        // For types 3 and 4, error code 2001 selects the finished-course message; any other code,
        // including the default 0, selects the removed-course message.
        int errorCode = getIntent().getIntExtra("errorCode", 0);
        if (shelfType == 2) {
            setPageTitle(R.string.live_shelves_title);
            shelvesView.contentText.setText(R.string.live_shelves);
            shelvesView.otherText.setText(R.string.live_other);
        } else if (shelfType == 3) {
            setPageTitle(title);
            if(errorCode == 2001){//已结课
                shelvesView.contentText.setText(R.string.course_finish);
            } else {//已下架
                shelvesView.contentText.setText(R.string.course_shelves);
            }
            shelvesView.otherText.setText(R.string.course_other);
        } else if (shelfType == 4) {
            setPageTitle(title);
            if(errorCode == 2001){//已结课
                shelvesView.contentText.setText(R.string.course_finish);
            } else {//已下架
                shelvesView.contentText.setText(R.string.course_shelves);
            }
            shelvesView.otherText.setText(R.string.course_other);
        } else {
            setPageTitle(R.string.course_shelves_sold_title);
            shelvesView.contentText.setText(R.string.course_shelves_sold);
            shelvesView.otherText.setText(R.string.course_other);
        }
    }

    @Override
    public void refresh() { }
}
