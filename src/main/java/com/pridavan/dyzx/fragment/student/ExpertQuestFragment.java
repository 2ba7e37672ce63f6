/*
 * Shows a refreshable list of questions in ExpertQuestAdapter, built entirely inside initData with
 * no request. It adds ten entries with the same title, content, comment count, follow count and
 * type list. Each timestamp is the current time in milliseconds as a string.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.adapter.student.question.ExpertQuestAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.QuestionHelpBean;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import java.util.ArrayList;

public class ExpertQuestFragment extends BaseFragment {
    private BaseRefreshRecycler refreshRecycler;
    @Override
    public View getLayoutView() {
        refreshRecycler  = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        ExpertQuestAdapter essencelAdapter = new ExpertQuestAdapter();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setAdapter(essencelAdapter);
        // One type list is shared by all ten beans, so changing it changes the tags on every row.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("亲子关系");
        strings.add("个人成长");
        ArrayList<QuestionHelpBean.QuestionBean> questionBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            QuestionHelpBean.QuestionBean questionBean = new QuestionHelpBean.QuestionBean();
            questionBean.setTitle("很焦虑，孩子总是不好好学习不听话？");
            questionBean.setContent("孩子不好好学习，怎么说教也不听，气的我动手打孩子了,打完孩子我很是心疼，但有没有被的办法，我到底该怎么办？");
            questionBean.setCommontNum("12");
            questionBean.setFollowNum("13");
            questionBean.setTime(System.currentTimeMillis()+"");
            questionBean.setQuestType(strings);
            questionBeans.add(questionBean);
        }
        // addData appends to whatever the new adapter already holds; the refresh and listener
        // hooks are empty, so the list never changes after this.
        essencelAdapter.addData(questionBeans);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
