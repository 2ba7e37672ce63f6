/*
 * Shows a course's after-class practice question above a paged list of users' practice
 * submissions, inside a scroll view that supports pull-up load-more but not refresh. setCourse
 * supplies the course number that every list request sends, setPracticeCourseInfo starts the
 * question fetch that comes back through onPractice, and initData sends the first list request
 * once. The presenter answers through the CourseInfoView callbacks, and onPraticeList either
 * replaces or appends the list depending on currpage. Switching between all and own submissions,
 * or receiving a notification, resets currpage to 1 and fetches again. Taps on the start button,
 * the empty page or a list item open other pages through BaseActivity.startPage, so the context
 * must be a BaseActivity or the casts throw ClassCastException.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoPresenter;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoView;
import www.yishanxiang.ui.activity.homework.CommitHomeWorkActivity;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class CoursePracticePage extends NavBasePage implements CourseInfoView, OnLoadMoreListener {


    /**
     * Stays 0 until setCourse gets a non-null course, so a list request sent before that asks for
     * course 0.
     */
    private int courseNo;
    private Course course;
    private CataloguesCourse courseInfo;

    private SwipeToLoadLayout swipeToLoadLayout;
    private final CoursePracticeView practiceVoew;
    private final CourseCommentView courseCommentView;
    private final CourseInfoPresenter presenter;

    /**
     * 1-based page of the submission list; when a response arrives, 1 means replace the shown list
     * and any higher value means append to it.
     */
    private int currpage = 1;
    /**
     * Filter sent with every list request: false lists all submissions, true only the user's own.
     */
    private boolean isShowMyComment = false;
    /**
     * Makes initData send its first request only once per page instance.
     */
    private boolean inited;

    public CoursePracticePage(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflated without a parent, so the root's own layout params are dropped and the
        // match-parent params given to addView apply instead.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // With refresh off, page 1 is reloaded only by the all/my switch or by
        // didReceivedNotification.
        swipeToLoadLayout.setRefreshEnabled(false);
        CusScrollView scrollView = view.findViewById(R.id.swipe_target);
        // Single child of the scroll view, which stacks the question card above the submission
        // list.
        LinearLayout llContent = new LinearLayout(context);
        llContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llContent, LayoutHelper.createScroll(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        practiceVoew = new CoursePracticeView(context);
        // Stays hidden until onPractice receives non-null data.
        practiceVoew.setVisibility(GONE);
        // The listener fields are field initializers, which Java runs after super(context) and
        // before this body, so they are already set when handed to the views here.
        practiceVoew.setOnWritePracticeListener(onPracticeListener);
        llContent.addView(practiceVoew, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 5f));

        courseCommentView = new CourseCommentView(context);
        courseCommentView.showComment(false);
        courseCommentView.getTitleview().setText("课后练习");
        courseCommentView.setDefaultDesc("暂无数据", "开始练习");
        courseCommentView.showCommentBtn(false);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        llContent.addView(courseCommentView, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        presenter = new CourseInfoPresenter(this, null);
    }

    /**
     * 切换所有回复和我的回复
     */
    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {
        @Override
        public void onAll() {
            ((BaseActivity) mContext).showLoading("请稍等...");
            isShowMyComment = false;
            currpage = 1;
            presenter.courseUserPracticeList(courseNo, isShowMyComment, currpage);
        }

        @Override
        public void onMy() {
            ((BaseActivity) mContext).showLoading("请稍等...");
            isShowMyComment = true;
            currpage = 1;
            presenter.courseUserPracticeList(courseNo, isShowMyComment, currpage);
        }
    };

    /**
     * 上传课后练习
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            // courseContentNo is added only after setPracticeCourseInfo has stored a course; the
            // course itself may still be null.
            Bundle bundle = new Bundle();
            bundle.putSerializable("course", course);
            if (null != courseInfo) {
                bundle.putInt("courseContentNo", courseInfo.getCourseContentNo());
            }
            bundle.putInt("pagerType", 100); //100：上传课后练习
            ((BaseActivity) mContext).startPage(new CommitHomeWorkActivity(), bundle);
        }
    };

    public void setCourse(Course course) {
        this.course = course;
        // A null course leaves courseNo at its previous value.
        if (this.course != null) {
            this.courseNo = course.getCourseNo();
        }
    }

    public void setPracticeCourseInfo(CataloguesCourse course){
        this.courseInfo = course;
        // courseInfo must be non-null here because it is dereferenced at once; the result comes
        // back through onPractice.
        presenter.coursePracticeInfo(courseInfo.getCourseNo(), courseInfo.getCourseContentNo());
    }

    @Override
    public void initData() {
        if (inited) return;
        inited = true;
        presenter.courseUserPracticeList(courseNo, isShowMyComment, currpage);
    }

    /**
     * Callbacks of CourseInfoView that this page does not use are left empty.
     */
    @Override
    public void setData(OnlineCourse data) {

    }

    @Override
    public void onError(int errcode) {

    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onPractice(CataloguesCourse data) {
        if (null != data && null != practiceVoew) {
            practiceVoew.setVisibility(VISIBLE);
            practiceVoew.setData(data.getTitle(), data.getQuestionContent());
        }
    }

    @Override
    public void onLikeCourse(List<RecommendCourse> list) {

    }

    @Override
    public void onComment(CcApiResult.CommentListPager data) {

    }

    @Override
    public void onCommitComment(int isAdopt, Comment comment) {

    }

    @Override
    public void onPraticeList(CcApiResult.PracticeListPager data) {
        ((BaseActivity) mContext).dissLoading();
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // A null response changes nothing, and currpage keeps any increment made by onLoadMore.
        if (null != data) {
            List<Comment> listData = data.getCourseUserPracticeList();
            // Page 1 replaces the list, and load-more stays on only when the total is above 10: a
            // total of 25 leaves it on, a total of 8 turns it off.
            if (currpage==1){
                courseCommentView.setData(listData, data.getTotal());
                swipeToLoadLayout.setLoadMoreEnabled((data.getTotal() > 10));
            }else if (null != listData && !listData.isEmpty()){
                courseCommentView.addCommentData(listData, data.getTotal());
            }else {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }
    }


    @Override
    public void onLoadMore() {
        // Increments before the request, so onPraticeList sees currpage above 1 and appends.
        currpage++;
        presenter.courseUserPracticeList(courseNo, isShowMyComment, currpage);
    }


    @Override
    public void didReceivedNotification(int id, String... args) {
        // 重新加载练习列表
        currpage = 1;
        // Keeps the current all/own filter and shows no loading dialog.
        presenter.courseUserPracticeList(courseNo, isShowMyComment, currpage);
    }

    @Override
    public String getTitle() {
        return "课后练习";
    }


    /**
     * Opens the same homework page as the empty-page action, but also passes the whole courseInfo
     * when it is set.
     */
    private ViewClickListener onPracticeListener = new ViewClickListener(mContext) {
        @Override
        public void click(View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("course", course);
            if (null != courseInfo) {
                bundle.putInt("courseContentNo", courseInfo.getCourseContentNo());
                bundle.putSerializable("courseInfo", courseInfo);
            }
            bundle.putInt("pagerType", 100); //100：上传课后练习
            ((BaseActivity) mContext).startPage(new CommitHomeWorkActivity(), bundle);
        }
    };

    /**
     * Only like and item click do anything; the other callbacks are empty.
     */
    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment data) {
            // Sends the submission's record number and its current like state.
            presenter.like(false, data.getPracticeRecordNo(), data.isLike());
        }

        @Override
        public void onComment(Comment data, int pos) {

        }

        @Override
        public void onAdopt(Comment data, int pos) {

        }

        @Override
        public void onPersonal(Comment data, int pos) {

        }

        @Override
        public void onItemClick(Comment data, int position, CourseCommentItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setKindType(17);
            transfer.setPracticeRecordNo(data.getPracticeRecordNo());
            bundle.putSerializable("transfer", transfer);
            // Without courseInfo the detail page is not opened, so a tap on an item does nothing.
            if (courseInfo != null) {
                bundle.putString("classTitle", courseInfo.getSubTitle());
                bundle.putInt("courseNo", courseInfo.getCourseNo());
                bundle.putString("actionBarTitle", "课后练习");
                ((BaseActivity) mContext).startPage(new CommentDetailActivity(), bundle);
            }
        }
    };

}
