/*
 * Shows the current user's own comments as a pull-to-refresh, load-more list; it is the second tab
 * of CommentInfoNewActivity. It owns a separate CommentInfoPresenter whose results return through
 * the CommentInfoView callbacks here: onComment(data) fills or appends the list, and
 * onCommitComment appends a newly posted comment. A DefaultView shows loading or empty states in
 * place of the list frame until data arrives. Deleting one's own comment, replying and opening
 * details go through the list's comment listener, and reply requests are handed to the host
 * through onCallBackListener.
 */
package www.yishanxiang.ui.activity.commentInfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CommentInfo;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class MyCommentInfoPager extends NavBasePage implements CommentInfoView {

    private int keyNo;
    private int linkType;
    private int commentType;
    /**
     * This is a 1-based page number: refresh resets it to 1 and load more increments it.
     */
    private int currpager = 1;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final FrameLayout frameLayout;
    private final DefaultView defaultPageView;
    private final CommentInfoPresenter presenter;
    private final CourseCommentView courseCommentView;
    /**
     * Set on the first initData, so later page selections do not reload the list.
     */
    private boolean inited;
    public MyCommentInfoPager(Context context){
        super(context);
        this.linkType = 0;
        this.setOrientation(LinearLayout.VERTICAL);
        // The list frame starts hidden and is shown once data or a new comment arrives.
        frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        frameLayout.setVisibility(View.GONE);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        defaultPageView = new DefaultView(mContext);
        defaultPageView.showBtn(false);
        defaultPageView.setNoDataDesc("暂无数据");
        // Tapping the empty/loading view shows loading and requests the current page again.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.getCommnetList(keyNo, false, false, currpager);
            }
        });
        addView(defaultPageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        final CusScrollView scrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        courseCommentView = new CourseCommentView(context);
        courseCommentView.showComment(true);
        courseCommentView.showHeadView(false);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        linearLayout.addView(courseCommentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        // The presenter is created with this pager as its view, so its results come back to the
        // callbacks here rather than to the activity.
        presenter = new CommentInfoPresenter(this, null);
    }

    /**
     * Attached to the list's own empty state; the 1 it sends is what the host turns into a
     * top-level comment dialog.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            if (onCallBackListener != null){
                onCallBackListener.onCallBack(1); //回调为1，表示发表评论
            };
        }
    };

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * keyNo, linkType and commentType must be set before the first initData, which passes them to
     * presenter.init.
     */
    public void setKeyNo(int keyNo) {
        this.keyNo = keyNo;
    }

    @Override
    public void initData() {

        if (inited){
            return;
        }
        inited = true;
        // Requires the pager's context to be a BaseActivity.
        presenter.init((BaseActivity) mContext, keyNo, linkType, commentType);
        defaultPageView.show(DefaultType.LOADING);
        presenter.getCommnetList(keyNo, false, true, currpager);
    }

    @Override
    public void setData(CommentInfo info) {

    }

    @Override
    public void onComment() {

    }

    @Override
    public void onComment(CcApiResult.CommentListPager data) {
        ((BaseActivity)mContext).dissLoading();
        defaultPageView.dismiss();
        frameLayout.setVisibility(View.VISIBLE);
        // Both states are captured before being cleared below, so the branches know whether this
        // result answers a refresh, a load-more or a first load.
        boolean refreshing = swipeToLoadLayout.isRefreshing();
        boolean loadingMore = swipeToLoadLayout.isLoadingMore();
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        // Null data only stops the spinners and leaves the list as it was.
        if (data != null){
            List<Comment> commentList = data.getUserCommentList();
            if (refreshing){
                courseCommentView.setData(commentList);
            } else if (loadingMore) {
                courseCommentView.addCommentData(commentList);
            }else {
                courseCommentView.setData(commentList);
            }
            // An empty first page or refresh hides the list and shows the no-data view; an empty
            // load-more page keeps the existing list.
            if ((refreshing || currpager == 1) && (commentList == null || commentList.isEmpty())){
                frameLayout.setVisibility(View.GONE);
                defaultPageView.show(DefaultType.NONETDATA);
            }
            // Ten items is treated as a full page: 10 keeps load more enabled, 7 turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(commentList != null && commentList.size() >= 10);
        }
    }

    @Override
    public void onFollow(boolean success, int position) {

    }

    @Override
    public void onCommentComment(boolean success, String mesage) {

    }

    /**
     * Number 0 posts a top-level comment through this pager's presenter, with the result returning
     * in onCommitComment. Any other number is a reply added to the list locally.
     */
    public void createCommnet(int commentNo, String content){
        if (commentNo == 0){
            presenter.createComment(content);
        }else {
            courseCommentView.addCommentComment(commentNo, content);
        }
    }
    @Override
    public void onCommitComment(Comment comment, boolean success) {
        // The success toast appears whenever a comment object comes back, but the list is appended
        // only when success is true.
        if (comment != null) {
            ToastUtils.show(mContext,"评论成功");
            if (success){
                courseCommentView.addCommentData(presenter.getUserComment(comment.getCommentNo()));
            }
        }
    }

    @Override
    public void onLike(boolean success, boolean isLike) {
        if (!success) {
            ToastUtils.show(mContext,"失败,请重试");
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is appended through the loading-more branch of onComment(data).
        currpager++;
        presenter.getCommnetList(keyNo, false, true, currpager);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1, and the result replaces the list.
        currpager = 1;
        presenter.getCommnetList(keyNo, false, true, currpager);
    }

    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            presenter.like(linkType, comment.getCommentNo(), comment.isLike());
        }

        @Override
        public void onComment(final Comment comment, int type) {
            // The user's own comments offer deletion; anyone else's comment is passed to the host,
            // which opens a reply dialog for it.
            if (comment.getIsOwn() == 1){
                ((BaseActivity)mContext).showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        ((BaseActivity) mContext).showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // Status 2000 means deleted: the list is cleared, the current page
                                // reloaded, and the All tab refreshed. The loading indicator is
                                // dismissed when the reloaded page arrives in onComment(data). The
                                // cast requires the host to be CommentInfoNewActivity.
                                if (result.getstatus() == 2000){
                                    ((BaseActivity) mContext).showToast("删除成功");
                                    courseCommentView.clearnComment();
                                    presenter.getCommnetList(keyNo, false, true, currpager);
                                    CommentInfoNewActivity activity = (CommentInfoNewActivity) mContext;
                                    activity.deleteUodate(0);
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
                if (onCallBackListener != null){
                    onCallBackListener.onCallBack(comment);
                }
            }
        }

        @Override
        public void onItemClick(Comment comment, int position, CourseCommentItem commentItem) {
            // Opens the comment's detail screen with a Transfer carrying commentType and the
            // comment number as a string.
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setKindType(commentType);
            transfer.setCommentNo(String.valueOf(comment.getCommentNo()));
            bundle.putSerializable("transfer", transfer);
            baseActivity.startPage(new CommentDetailActivity(), bundle);
        }

        @Override
        public void onPersonal(Comment comment, int position) {
            // Opens the author's personal homepage by userNo.
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", comment.getUserNo());
            baseActivity.startPage(new PersonalHomepageActivity(), bundle);
        }

        @Override
        public void onAdopt(Comment comment, int position) {

        }
    };

    /**
     * The empty view is dismissed only for a non-null comment; the comment is then appended as a
     * one-item list.
     */
    public void addComment(Comment newComment) {
        if (newComment != null) {
            defaultPageView.dismiss();
            frameLayout.setVisibility(View.VISIBLE);
        }
        List<Comment> commentList = new ArrayList<>();
        commentList.add(newComment);
        courseCommentView.addCommentData(commentList);

    }

    /**
     * Clears the list and reloads the current page, used when a deletion elsewhere changes this
     * tab.
     */
    public void deleteUpdate(){
        courseCommentView.clearnComment();
        presenter.getCommnetList(keyNo, false, true, currpager);
    }

    @Override
    public String getTitle() {
        // The tab title, meaning "Mine".
        return "我的";
    }

    @Override
    public void onError(int actionFlag) {

    }
}
