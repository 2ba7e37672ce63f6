/*
 * Course tab page that hosts a full-width ClassPullCourseDialogView and forwards the click
 * listener and the live number to it. Setting the live number starts the view's server fetch.
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.content.Context;
import android.view.ViewGroup;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class ClassLiveLeftFragmrnt extends NavBasePage {
    private final ClassPullCourseDialogView courseDialogView;
    private int liveNo;

    public ClassLiveLeftFragmrnt(Context context) {
        super(context);
        courseDialogView = new ClassPullCourseDialogView(context);
        addView(courseDialogView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Empty, so selecting this page in the pager does no extra loading; the course list loads only
     * through setLiveNo.
     */
    @Override
    public void initData() {

    }

    public void setCourseItemListener(ClassPullCourseDialogView.CourseItemClickListener courseItemListener) {
        courseDialogView.setCourseItemClickListener(courseItemListener);
    }

    /**
     * Each call starts a new fetch through the course view.
     */
    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
        courseDialogView.getDataFromServer();
    }

    @Override
    public String getTitle() {
        return "课程";
    }
}
