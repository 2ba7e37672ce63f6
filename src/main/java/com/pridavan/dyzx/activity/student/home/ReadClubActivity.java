/*
 * Hosts StudyReadClubFragment in a FrameLayout built in code, reachable through the route
 * "/activity/readclub" and titled with the reading-group string. This screen loads no data and
 * attaches no listeners of its own.
 */
package com.pridavan.dyzx.activity.student.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.StudyReadClubFragment;

import www.yishanxiang.R;

@Route(path = "/activity/readclub")
public class ReadClubActivity extends BaseActivity {

    private FrameLayout frameLayout;
    @Override
    public View getLayoutView() {
        frameLayout=new FrameLayout(this);
        // The id lets the fragment transaction in initView target this container through
        // R.id.frame.
        frameLayout.setId(R.id.frame);
        return frameLayout;
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.study_tab_reading_group);
        StudyReadClubFragment studyReadClubFragment=new StudyReadClubFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame,studyReadClubFragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
