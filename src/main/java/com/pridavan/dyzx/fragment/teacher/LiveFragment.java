/*
 * Teacher live tab whose whole layout is a LivePlanView built on the fragment's mInstance;
 * initData only calls removeTopView, and listeners and refresh are empty.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.view.View;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.view.teacher.LivePlanView;

/**
 * Live tab of the teacher home screen (TeacherMainActivity tab 0): shows the live plan view.
 */
public class LiveFragment extends BaseFragment {

    private LivePlanView liveView;

    @Override
    public View getLayoutView() {
        liveView = new LivePlanView(mInstance);
        return liveView;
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
