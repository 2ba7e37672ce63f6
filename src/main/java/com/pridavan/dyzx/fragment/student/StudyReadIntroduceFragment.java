/*
 * Shows a book club introduction in a StudyReadIntroduceView, syncing cookies into its web view
 * for a share page built from the share id.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.view.student.home.StudyReadIntroduceView;

/**
 * @Description: 简介
 */
public class StudyReadIntroduceFragment extends BaseFragment {

    private StudyReadIntroduceView introduceView;
    private String shareId;

    public StudyReadIntroduceFragment(String shareId) {
        this.shareId = shareId;
    }



    @Override
    public View getLayoutView() {
        introduceView=new StudyReadIntroduceView(mInstance);
        return introduceView;
    }

    @Override
    public void initData() {
        removeTopView();

        // With a null or empty shareId no cookies are synced, and the web view stays as created.
        if (!TextUtils.isEmpty(shareId)) {
            String url = "https://books.example/sharepage/app2.html?id=" + shareId;
            introduceView.webView.x5Web.synCookies(mInstance, url);
        }
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void refresh() {

    }
}
