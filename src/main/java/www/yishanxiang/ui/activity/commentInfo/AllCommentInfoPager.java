/*
 * Shows the full comment list for one item as a tab page, with pull-to-refresh, load-more paging,
 * likes, replies and deletion of comments marked as own. The constructor builds a hidden swipe
 * list holding a CourseCommentView, plus a DefaultView for the loading and empty states. initData,
 * called after setKeyNo, setLinkType and setCommentType, starts the first request through
 * CommentInfoPresenter. The presenter replies through onComment, onCommitComment and onLike, and
 * onComment uses the swipe layout's state to choose between replacing and appending rows. Taps on
 * comments not marked own, and on the inner default page, go to the host through
 * onCallBackListener.
 */
package www.yishanxiang.ui.activity.commentInfo;

import android.content.Context;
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

public class AllCommentInfoPager extends NavBasePage implements CommentInfoView {
    /**
     * Key of the item whose comments are listed; it is passed to presenter.init and to every list
     * request, so it must be set before initData.
     */
    private int keyNo;
    private int linkType = 0;
    /**
     * Set by the first initData call, so later calls return without reinitializing or reloading.
     */
    private boolean inited;
    private final CommentInfoPresenter presenter;
    private final CourseCommentView courseCommentView;
    /**
     * Page last requested: 1 at start and on refresh, raised by each load more.
     */
    private int currpager = 1;
    private final DefaultView defaultPageView;
    private final FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;
    private int commentType;

    public AllCommentInfoPager(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        frameLayout = (FrameLayout) LayoutInflater.
                from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xffffffff);
        // The list stays hidden until the first answer arrives in onComment; meanwhile
        // defaultPageView fills the page.
        frameLayout.setVisibility(View.GONE);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        defaultPageView = new DefaultView(mContext);
        defaultPageView.showBtn(false);
        defaultPageView.setNoDataDesc("暂无数据");
        // Retry on the outer default page shows the loading state and re-requests currpager.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.getCommnetList(keyNo, false, false, currpager);
            }
        });
        addView(defaultPageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        CusScrollView mHomeScrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        mHomeScrollView.setFocusableInTouchMode(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mHomeScrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        courseCommentView = new CourseCommentView(context);
        courseCommentView.showComment(true);
        courseCommentView.showHeadView(false);
        // Clicks on the comment view's own default page are forwarded to the host rather than
        // handled here.
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        linearLayout.addView(courseCommentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        presenter = new CommentInfoPresenter(this, null);
    }

    /**
     * Forwards such a click to the host as code 1; if no host callback is set, nothing happens.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(1);
            }
        }
    };

    @Override
    public String getTitle() {
        return "全部";
    }

    @Override
    public void initData() {
        // Guard so the presenter is initialized and the first page loaded only once per pager.
        if (inited) {
            return;
        }
        inited = true;
        // mContext must be a BaseActivity here. keyNo, linkType and commentType are handed over at
        // this point, so their setters must run before this call.
        presenter.init((BaseActivity) mContext, keyNo, linkType, commentType);
        defaultPageView.show(DefaultType.LOADING);
        presenter.getCommnetList(keyNo, false, false, currpager);
    }

    public void setKeyNo(int keyNo) {
        this.keyNo = keyNo;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }


    @Override
    public void onError(int code) {

    }

    /**
     * Handles one page of comments: dismisses every loading indicator, shows the list, then
     * replaces or appends rows.
     */
    @Override
    public void onComment(CcApiResult.CommentListPager obj) {
        ((BaseActivity) mContext).dissLoading();
        defaultPageView.dismiss();
        frameLayout.setVisibility(View.VISIBLE);
        // Both flags are read before being cleared below, because the replace-or-append choice
        // needs them afterwards.
        boolean loadingMore = swipeToLoadLayout.isLoadingMore();
        boolean refreshing = swipeToLoadLayout.isRefreshing();
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (refreshing) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // A null result only clears the loading states; the existing rows and the load-more
        // setting stay as they were.
        if (obj != null) {
            List<Comment> userCommentList = obj.getUserCommentList();
            if (refreshing) {
                courseCommentView.setData(userCommentList);
            } else {
                // Rows are appended only for a load more. A refresh or any other load, such as the
                // initial load, a retry or the reload after a delete, replaces them.
                if (loadingMore) {
                    courseCommentView.addCommentData(userCommentList);
                } else {
                    courseCommentView.setData(userCommentList);
                }
            }
            // An empty first page or an empty refresh swaps the list for the no-data pager.
            if (refreshing || currpager == 1) {
                if (userCommentList == null || userCommentList.isEmpty()) {
                    frameLayout.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            }
            // Load more stays on only when the page came back with at least 10 items. For example,
            // 10 rows keeps it on and 7 rows turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(userCommentList != null && userCommentList.size() >= 10);
        }
    }

    @Override
    public void setData(CommentInfo obj) {

    }

    /**
     * 添加评论
     */
    public void createCommnet(int replyNo, int replyToLevel, String comment) {
        // Level 0 is a comment on the item itself and goes to the presenter. Any other level is a
        // reply, handed to courseCommentView with replyNo and the level.
        if (replyToLevel == 0) {
            presenter.createComment(comment);
        } else {
            courseCommentView.addCommentComment(replyNo, replyToLevel, comment);
        }
    }

    @Override
    public void onComment() {

    }

    /**
     * Shows a toast for any non-null comment. Only item-level comments (isCourse) are fetched back
     * from the presenter by commentNo and appended; a null comment shows nothing.
     */
    @Override
    public void onCommitComment(Comment comment, boolean isCourse) {
        if (comment != null) {
            ToastUtils.show(mContext, "评论成功");
            if (isCourse) {
                List<Comment> commentList = presenter.getUserComment(comment.getCommentNo());
                courseCommentView.addCommentData(commentList);
            }
        }
    }

    @Override
    public void onLike(boolean success, boolean isLike) {
        // Success needs no UI change here; only a failure is reported to the user.
        if (!success) {
            ToastUtils.show(mContext, "失败,请重试");
        }
    }

    @Override
    public void onLoadMore() {
        currpager++;
        presenter.getCommnetList(keyNo, false, false, currpager);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        presenter.getCommnetList(keyNo, false, false, 1);
    }

    @Override
    public void onFollow(boolean success, int position) {

    }

    @Override
    public void onCommentComment(boolean isCourse, String comment) {

    }

    /**
     * Appends one comment to the end of the shown list without a server request.
     */
    public void addComment(Comment comment) {
        List<Comment> list = new ArrayList<>();
        list.add(comment);
        courseCommentView.addCommentData(list);
    }

    /**
     * Empties the list and reloads the current page from the server.
     */
    public void deleteUpdate() {
        courseCommentView.clearnComment();
        presenter.getCommnetList(keyNo, false, false, currpager);
    }

    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(final Comment comment) {
            // Sends linkType, the comment number and the comment's current isLike value; the
            // result comes back through onLike.
            presenter.like(linkType, comment.getCommentNo(), comment.isLike());
        }

        /**
         * 评论
         * @param comment 评论的模型
         * @param position 下标
         */
        @Override
        public void onComment(final Comment comment, int position) {
            // A comment with getIsOwn() equal to 1 offers deletion behind a confirm dialog; any
            // other comment is handed to the host callback.
            if (comment.getIsOwn() == 1) {
                ((BaseActivity) mContext).showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        ((BaseActivity) mContext).showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                // Status 2000 counts as success: the list is cleared, currpager is
                                // reloaded, and the host, which must be a CommentInfoNewActivity,
                                // is told with 1. The loading dialog then stays up until onComment
                                // dismisses it when the reload arrives.
                                if (ccApiResult.getstatus() == 2000) {
                                    ((BaseActivity) mContext).showToast("删除成功");
                                    courseCommentView.clearnComment();
                                    presenter.getCommnetList(keyNo, false, false, currpager);
                                    ((CommentInfoNewActivity) mContext).deleteUodate(1);
                                } else {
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
            } else {
                // Comments not marked own go to the host; if no callback is set, nothing happens.
                if (onCallBackListener != null) {
                    onCallBackListener.onCallBack(comment);
                }
            }
        }

        @Override
        public void onAdopt(Comment comment, int position) {

        }

        @Override
        public void onItemClick(Comment data, int position, CourseCommentItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            // The detail page receives commentType as kindType and the comment number as a string.
            transfer.setKindType(commentType);
            transfer.setCommentNo(String.valueOf(data.getCommentNo()));
            bundle.putSerializable("transfer", transfer);
            baseActivity.startPage(new CommentDetailActivity(), bundle);
        }

        @Override
        public void onPersonal(Comment data, int position) {
            Bundle bundle = new Bundle();
            // The author's user number is passed under the key userNo.
            bundle.putInt("userNo", data.getUserNo());
            baseActivity.startPage(new PersonalHomepageActivity(), bundle);
        }
    };

    /**
     * Must be set before initData, which hands the value to presenter.init; onItemClick also reads
     * the current value.
     */
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
