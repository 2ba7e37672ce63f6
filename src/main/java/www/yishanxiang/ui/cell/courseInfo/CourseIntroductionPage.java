/*
 * Shows a course's introduction in one scrolling column: content text, a "guess you like" course
 * list, a comment list and a comment button bar, and it acts as the view for a
 * CourseInfoPresenter. Loading runs as a chain. initData (once) or the courseContentLoaded
 * notification shows the content and asks for liked courses. onLikeCourse then asks for comments,
 * and onComment fills the list and shows or hides the button bar. The fields currpage, isShowAll
 * and isShowMyComment are shared by every comment request. The hosting context must be a
 * BaseActivity, since toasts, loading dialogs and navigation cast it to one.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.commentInfo.CommentInfoNewActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoPresenter;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoView;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.cell.CommentHandlerBtn;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * 课程介绍
 */
public class CourseIntroductionPage extends NavBasePage implements CourseInfoView {

    private final IntroductionInfoView introductionInfoView;
    private final YourLikeView yourLikeView;
    private final CourseCommentView courseCommentView;
    private final CommentHandlerBtn commentHandlerBtn;
    private final LinearLayout commentBtnCon;

    private final CourseInfoPresenter presenter;
    /**
     * Page number sent with each comment request. The shown code only ever sets it to 1. At 1,
     * onComment replaces the list; at any other value it appends.
     */
    private int currpage = 1;
    /**
     * Never changed in this class, so every comment request passes true.
     */
    private boolean isShowAll = true;
    /**
     * Chooses between the "all" and "my" comment filters. It is set by the show-button listener
     * and read by addCommentTotalNum to refresh the "my" view.
     */
    private boolean isShowMyComment = false;
    /**
     * Set on the first initData call, so later calls do nothing, even if course was still null
     * then.
     */
    private boolean inited;
    private Course course;
    private Context context;
    /**
     * Children are added top to bottom in this order: introduction, liked courses, comments, then
     * the button bar. The 10-unit top margins separate the middle two sections.
     */
    public CourseIntroductionPage(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff0f0f0);

        CusScrollView scrollView = new CusScrollView(context);
        addView(scrollView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        introductionInfoView = new IntroductionInfoView(context);
        linearLayout.addView(introductionInfoView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yourLikeView = new YourLikeView(context);
        yourLikeView.setOnItemClickListener(onLikeListener);
        linearLayout.addView(yourLikeView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        courseCommentView = new CourseCommentView(context);
        courseCommentView.showComment(true);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        linearLayout.addView(courseCommentView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        commentBtnCon = new LinearLayout(context);
        commentBtnCon.setOrientation(VERTICAL);
        commentBtnCon.setBackgroundColor(Color.WHITE);
        linearLayout.addView(commentBtnCon, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        commentHandlerBtn = new CommentHandlerBtn(context);
        commentHandlerBtn.setOnCommentHandlerListener(onCommentHandlerListener);
        commentBtnCon.addView(commentHandlerBtn, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        // The presenter reports back through the CourseInfoView callbacks below (onLikeCourse,
        // onComment, onStatus, onCommitComment).
        presenter = new CourseInfoPresenter(this, null);
    }

    /**
     * Only stores the course and starts no loading, so call it before initData or before the
     * courseContentLoaded notification fires.
     */
    public void setCourse(Course course) {
        this.course = course;
    }

    @Override
    public void initData() {
        if (inited) {
            return;
        }
        inited = true;

        // With a null course nothing loads here, and because inited is already true, only the
        // notification path can load later.
        if (course != null) {
            introductionInfoView.setData(course.getContent());
            //猜你喜欢的课程列表
            presenter.likeCourseList(course.getCourseNo());
        }
    }

    @Override
    public void setData(OnlineCourse onlineCourse) {

    }

    @Override
    public void onLikeCourse(List<RecommendCourse> recommendCourses) {
        // Comment loading waits until the liked-course list arrives, so the two requests run one
        // after the other, not in parallel.
        if (course != null) {
            yourLikeView.setData(recommendCourses);
            //获取评论信息
            presenter.getCommnetList(course.getCourseNo(), isShowAll, isShowMyComment, currpage);
        }
    }

    @Override
    public void onStatus(int status) {//505评论成功,506评论失败,508点赞失败
        // Only 505, 506 and 508 show a toast; any other status is ignored.
        if (status == 505) {
            ((BaseActivity) context).showToast("评论成功");
        } else if (status == 506) {
            ((BaseActivity) context).showToast("评论失败,请重试");
        } else if (status == 508) {
            ((BaseActivity) context).showToast("点赞失败,请重试");
        }
    }

    @Override
    public void onCommitComment(int code, Comment reply) {
        // Skips a null reply or one whose course number is -10. Otherwise it adds one to the shown
        // total, for example 4 becomes 5 in both the list and the button.
        if (reply != null && reply.getCourseNo() != -10) {
            commentBtnCon.setVisibility(VISIBLE);
            courseCommentView.addCommentData(presenter.getUserComment(reply.getCommentNo()), commentHandlerBtn.getCommentTotal() + 1);
            commentHandlerBtn.setData(commentHandlerBtn.getCommentTotal() + 1);
        }
    }

    @Override
    public void onPractice(CataloguesCourse cataloguesCourse) {
        //练习题
    }

    @Override
    public void onComment(CcApiResult.CommentListPager commentListPager) {
        ((BaseActivity) context).dissLoading();

        if (commentListPager != null) {
            List<Comment> comments = commentListPager.getUserCommentList();
            if (currpage == 1) {
                // The server total is passed with the page so the comment view can show the full
                // count, not just this page's size.
                courseCommentView.setData(comments, commentListPager.getTotal());

                // An empty first page hides the button bar. Any other first page shows it.
                if (comments.isEmpty()) {
                    commentBtnCon.setVisibility(GONE);
                } else {
                    commentBtnCon.setVisibility(VISIBLE);
                }
            } else {
                commentBtnCon.setVisibility(VISIBLE);
                courseCommentView.addCommentData(comments, commentListPager.getTotal());
                courseCommentView.getItemCount();
                commentListPager.getTotal();
            }
            // Keeps the button's count equal to the server total. Local increments in
            // onCommitComment and addCommentTotalNum are replaced on the next load.
            commentHandlerBtn.setData(commentListPager.getTotal());
        } else {
            // A null pager counts as no comments: the list is cleared with total 0 and the button
            // bar is hidden.
            List<Comment> comments = new ArrayList<>();
            courseCommentView.setData(comments, 0);
            commentBtnCon.setVisibility(GONE);
        }
    }

    @Override
    public void onPraticeList(CcApiResult.PracticeListPager praticeListPager) {
        //习题
    }

    /**
     * Type 0 posts a new top-level comment through the presenter. Any other type is handed to the
     * comment view as a reply under parentNo.
     */
    public void createCommnet(int type, int parentNo, String content) {
        if (type != 0) {
            courseCommentView.addCommentComment(type, parentNo, content);
        } else {
            presenter.createComment(content);
        }
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Unlike initData, this is not guarded by inited, so each notification reloads the
        // content, the liked courses and then the comments.
        if (id == NotificationController.courseContentLoaded) {
            if (course != null) {
                introductionInfoView.setData(course.getContent());
                //猜你喜欢的课程列表
                presenter.likeCourseList(course.getCourseNo());
            }
        }
    }

    /**
     * Tapping the comment view's default (empty) page sends 1 to the page callback.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(1);
            }
        }
    };

    /**
     * Opens the course detail screen for the tapped recommendation, passing its number as
     * "courseNo". A null item is ignored.
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onLikeListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {
        @Override
        public void onClick(RecommendCourse recommendCourse, int position, HomeRecommendItem itemView) {
            if (recommendCourse == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", recommendCourse.getCourseNo());
            ((BaseActivity) context).startPage(new CourseInfoActivity(), bundle);
        }
    };

    /**
     * Adds one to the button's total and copies it to the comment view, for example 7 becomes 8.
     * If the "my" filter is active, it also reloads the list through onMy, which resets to page 1.
     */
    public void addCommentTotalNum() {
        commentHandlerBtn.setData(commentHandlerBtn.getCommentTotal() + 1);
        courseCommentView.setCommentCount(commentHandlerBtn.getCommentTotal());

        if (isShowMyComment) {
            if (showBtnListener != null) {
                showBtnListener.onMy();
            }
        }
    }

    @Override
    public String getTitle() {
        return "课程介绍";
    }

    /**
     * "Push comment" sends null to the page callback. "All comments" opens the comment screen with
     * keyNo set to the course number, linkType 2 and commentType 1; it does nothing without a
     * course.
     */
    private CommentHandlerBtn.OnCommentHandlerListener onCommentHandlerListener = new CommentHandlerBtn.OnCommentHandlerListener() {
        @Override
        public void onPushComment() {
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(null);
            }
        }

        @Override
        public void onAllComment() {
            if (course != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", course.getCourseNo());
                bundle.putInt("linkType", 2);
                bundle.putInt("commentType", 1);
                ((BaseActivity) context).startPage(new CommentInfoNewActivity(), bundle);
            }
        }
    };

    /**
     * Both filters reset currpage to 1 so onComment replaces the list rather than appending. The
     * loading dialog they open is closed by onComment.
     */
    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {
        @Override
        public void onAll() {//全部
            if (course == null) {
                return;
            }
            ((BaseActivity) context).showLoading("请稍等...");
            isShowMyComment = false;
            currpage = 1;
            presenter.getCommnetList(course.getCourseNo(), isShowAll, isShowMyComment, currpage);
        }

        @Override
        public void onMy() {//我的
            if (course == null) {
                return;
            }
            ((BaseActivity) context).showLoading("请稍等...");
            isShowMyComment = true;
            currpage = 1;
            presenter.getCommnetList(course.getCourseNo(), isShowAll, isShowMyComment, currpage);
        }
    };

    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            // Passes true together with the comment's current like state, which the presenter uses
            // to decide the like request.
            presenter.like(true, comment.getCommentNo(), comment.isLike());
        }

        @Override
        public void onComment(Comment comment, int position) {
            // For the user's own comment (isOwn 1), a tap asks whether to delete it. For any other
            // comment, the comment goes to the page callback.
            if(comment.getIsOwn()==1){
                ((BaseActivity) mContext).showconfirmdialog("是否删除评论",new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        ((BaseActivity) mContext).showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // Status 2000 means the delete succeeded. The list then reloads
                                // from page 1 with the current filters, and the loading dialog
                                // stays open until onComment closes it. On failure it is closed
                                // here.
                                if(result.getstatus()==2000){//删除成功
                                    ((BaseActivity) mContext).showToast("删除成功");
                                    currpage = 1;
                                    presenter.getCommnetList(course.getCourseNo(), isShowAll, isShowMyComment, currpage);
                                }else {
                                    ((BaseActivity) mContext).dissLoading();
                                    ((BaseActivity) mContext).showToast("删除失败,请重试");
                                }
                            }
                        });
                    }
                    @Override
                    public void onCancle() {

                    }
                });
            }else {
                if (onCallBackListener != null) {
                    onCallBackListener.onCallBack(comment);
                }
            }
        }

        @Override
        public void onItemClick(Comment comment, int position, CourseCommentItem itemView) {
            // Opens the comment detail screen with a Transfer of kind 1 that carries the comment
            // number as a string.
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setKindType(1);
            transfer.setCommentNo(String.valueOf(comment.getCommentNo()));
            bundle.putSerializable("transfer", transfer);
            ((BaseActivity) context).startPage(new CommentDetailActivity(), bundle);
        }

        @Override
        public void onAdopt(Comment comment, int position) {
            //采纳
        }

        @Override
        public void onPersonal(Comment comment, int i) {
            // Opens the author's personal homepage, keyed by "userNo".
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", comment.getUserNo());
            ((BaseActivity) context).startPage(new PersonalHomepageActivity(), bundle);
        }
    };
}
