/*
 * Teacher settings tab whose whole layout is a TeacherSetView built on mInstance; initData only
 * calls removeTopView, and listeners and refresh are empty.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.view.View;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.view.teacher.TeacherSetView;

/**
 * Settings tab of the teacher home screen (TeacherMainActivity tab 2): shows the settings view.
 */
public class SetFragment extends BaseFragment {

    private TeacherSetView setView;

    @Override
    public View getLayoutView() {
        setView = new TeacherSetView(mInstance);
        return setView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
