/*
 * Teacher courses tab whose whole layout is one BaseRefreshRecycler; initData only calls
 * removeTopView, and listeners and refresh are empty.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.view.View;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

/**
 * Courses tab of the teacher home screen (TeacherMainActivity tab 1): a refreshable list.
 */
public class CoursesFragment extends BaseFragment {

    private BaseRefreshRecycler refreshRecycler;

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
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
