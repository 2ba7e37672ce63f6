/*
 * Shows the introduction of a course held by the hosting CourseDetailActivity. In lazyLoad and on
 * each SwitchDirEvent, it pulls the course data from that activity and rebuilds the speaker list,
 * the header and the web page cookies through setData. Event handlers bump the joined-learner
 * count after payment and flip a speaker's follow state. The mode type survives recreation through
 * the saved state.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.study.StudyClassIntroduceSpeakerAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.view.student.study.NewStudyIntroduceView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 课程简介Fragment
 */
public class StudyIntroduceFragment extends BaseLazyFragment {

    /**
     * Taken from the host activity. It is null until lazyLoad or a SwitchDirEvent fills it.
     */
    private StudyClassBean.DataBean courseData;
    /**
     * studentCount holds the raw count text so a PaySuccessEvent can add one. scheduleId keeps its
     * last non-empty value across setData calls.
     */
    private String studentCount, scheduleId;
    /**
     * Passed to the speaker adapter as its mode. A value of 2 also hides the whole top layout.
     */
    private int type = 0;
    private StudyClassIntroduceSpeakerAdapter speakerAdapter;
    private NewStudyIntroduceView introduceView;

    /**
     * Leaves type at 0. onCreate then restores a saved type if the fragment is recreated.
     */
    public StudyIntroduceFragment() {

    }

    public StudyIntroduceFragment(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public View getLayoutView() {
        introduceView = new NewStudyIntroduceView(mInstance);
        return introduceView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {

    }

    private void setData() {
        // Builds a fresh adapter and listener on every call, so each switch replaces the previous
        // speaker list.
        speakerAdapter = new StudyClassIntroduceSpeakerAdapter(this);
        speakerAdapter.setMode(type);
        introduceView.recyclerView.setAdapter(speakerAdapter);
        speakerAdapter.addChildClickViewIds(R.id.iv_study_class_introduce_speaker_head, R.id.tv_study_class_introduce_speaker_focus);
        speakerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // The head image opens the expert's home page. The follow button sends the expert
                // id and the current concern flag; the row is updated later, when an
                // ExpertFocusEvent arrives.
                if (view.getId() == R.id.iv_study_class_introduce_speaker_head) {
                    Intent intent = new Intent(mInstance, ExpertsHomeActivity.class);
                    intent.putExtra("id", speakerAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
                if (view.getId() == R.id.tv_study_class_introduce_speaker_focus)
                    HttpUtils.followExpertSimple(mInstance, speakerAdapter.getData().get(position).getId(), speakerAdapter.getData().get(position).getIsConcern());
            }
        });
        // Without course data, the empty adapter stays attached and the header and web page are
        // left untouched.
        if (courseData == null)
            return;
        if (type == 2) {
            introduceView.topLayout.setVisibility(View.GONE);
        } else {
            if (courseData.getScheduleChapter() != null)
                introduceView.countText.setText("共" + courseData.getScheduleChapter().getSumCount() + "讲·已更新" + courseData.getScheduleChapter().getShowCount() + "讲");
            introduceView.headView.addHomeHead(courseData.getHeadPortraits());
            studentCount = courseData.getStudentCount();
            introduceView.peopleText.setText(studentCount + getString(R.string.study_class_introduce_people_join_learning));
        }

        speakerAdapter.setNewInstance(courseData.getBaseTeachers());
        if (!TextUtils.isEmpty(courseData.getCourseScheduleId())) {
            scheduleId = courseData.getCourseScheduleId();
        }
        introduceView.webView.x5Web.synCookies(mInstance, "https://books.example/sharepage/app.html?id=" + scheduleId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object ob) {
        if (ob instanceof SwitchDirEvent) {
            SwitchDirEvent switchDirEvent = (SwitchDirEvent) ob;
            // Requires the host to be a CourseDetailActivity, since the cast has no check.
            courseData = ( (CourseDetailActivity) getActivity()).getCourseData();
            setData();
        }
        if (ob instanceof PaySuccessEvent) {
            // Shows the parsed count plus one, with 0 used if the text does not parse, so "35"
            // becomes 36. The stored studentCount is not changed.
            introduceView.peopleText.setText(CommonUtils.parseIntFloor(studentCount, 0) + 1 + getString(R.string.study_class_introduce_people_join_learning));
        }
    }


    @Override
    protected void lazyLoad() {
        // Same precondition as above: the host activity must be a CourseDetailActivity.
        courseData = ((CourseDetailActivity) getActivity()).getCourseData();
        setData();
    }

    @Override
    public void onMessageEvent(Object ob) {
        super.onMessageEvent(ob);
        // Finds the first speaker whose id matches the event. Event type "0" sets the concern flag
        // to "1", and any other type sets it to "0". Only that row is redrawn before returning.
        if (ob instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) ob;
            if (speakerAdapter != null && speakerAdapter.getData().size() > 0) {
                for (int i = 0; i < speakerAdapter.getData().size(); i++) {
                    if (TextUtils.equals(event.getId(), speakerAdapter.getData().get(i).getId())) {
                        if (TextUtils.equals("0", event.getType())) {
                            speakerAdapter.getData().get(i).setIsConcern("1");
                        } else {
                            speakerAdapter.getData().get(i).setIsConcern("0");
                        }
                        speakerAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {

    }
}
