/*
 * Shows an introduction web page for one schedule, building the page address from the "id"
 * argument when initData runs. lazyLoad, initListeners and refresh are empty, so the page loads
 * once per view creation.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.view.student.study.StudyOfflineIntroduceView;

public class StudyOfflineIntroduceFragment extends BaseLazyFragment {

    private StudyOfflineIntroduceView introduceView;
    private String scheduleId;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View getLayoutView() {
        introduceView = new StudyOfflineIntroduceView(mInstance);
        return introduceView;
    }

    @Override
    public void initData() {
        removeTopView();
        scheduleId = getArguments().getString("id");
        // The schedule id is appended to the address as its id query parameter.
        introduceView.loadUrl(getContext(), "https://share.example/sharepage/app1.html?id=" + scheduleId, introduceView.webView);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
