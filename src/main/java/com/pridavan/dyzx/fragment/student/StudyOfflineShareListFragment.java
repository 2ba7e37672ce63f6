/*
 * Shows a paged list of course comments with nested replies, and handles liking, replying,
 * deleting, following and opening profiles for them. loadComments requests pages of 15 from the
 * presenter, and updateCommentList replaces the list for page one and appends later pages; pageNo,
 * noMoreData and the refresh footer are the shared paging state. Apart from deleting a reply by
 * id, a successful like or delete posts an EventBus event, and getMessage or onMessageEvent then
 * changes the adapter data and calls markCommentsChanged. For page type "1", comments load only
 * when the host activity reports the course purchased or AI enabled.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.study.StudyOfflineShareListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.dialog.CourseCommentReplyDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerReplyDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.CommentDelEvent;
import com.pridavan.dyzx.event.student.CommentNmbChangeEvent;
import com.pridavan.dyzx.event.student.CourseCommGoBackEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.StudyCommentEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.IStudyAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICommentThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICoursseCommentsNewView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelReplayCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStarCommentView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseNodataRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.DeleteMenuView;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.yishanxiang.R;

public class StudyOfflineShareListFragment extends BaseLazyFragment implements DialogInputStringListener, IStudyAnswerReplyAdapterItemListener {
    /**
     * Sent as the sort parameter with every page request. setSortType only replaces it, so the new
     * order shows after the next load.
     */
    private String sortType = "0";
    /**
     * Page type "1" turns on the purchase check in loadComments and updateCommentList, and it is
     * passed on in the comment count and reply like events.
     */
    private String pageType;
    private String scheduleId;
    /**
     * One-based page index. onLoadMore raises it before requesting, and the refresh paths set it
     * back to 1 so the reply replaces the list instead of adding to it.
     */
    private int pageNo = 1;
    private BaseNodataRefreshRecycler listView;
    private StudyOfflineShareListAdapter adapter;
    private StudyOfflineClassPresenter presenter;
    /**
     * Index of the comment that holds the reply being acted on. It is set by the reply row click
     * and by replyToComment, and deleteReplyById reads it when its request succeeds.
     */
    private int parentPos;
    /**
     * Index of the reply inside the comment at parentPos. It is set together with parentPos when a
     * reply row is tapped.
     */
    private int subPos;
    private String sourceType = "1";
    /**
     * Id of the comment being answered. replyToComment sets it before the input dialog opens, and
     * submitReply reads it once the dialog returns the text.
     */
    private String replyTargetId;
    /**
     * True once a page comes back with fewer than 15 rows, or a later page comes back empty. The
     * scroll listener then gives the last item extra bottom padding.
     */
    private boolean noMoreData = false;
    /**
     * Six null entries are added in initData and removed when the first page that has rows
     * arrives.
     */
    private List<OffineCommentsBean.DataBean.CommentListBean> placeholders = new ArrayList<>();

    /**
     * The fragment is rebuilt with the no-argument constructor after process or configuration
     * recreation, so these three values are also written to the saved state and read back in
     * onCreate.
     */
    public StudyOfflineShareListFragment(String pageType, String scheduleId, String sourceType) {
        this.pageType = pageType;
        this.scheduleId = scheduleId;
        this.sourceType = sourceType;
    }

    public StudyOfflineShareListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString's default argument keeps the constructor value when a key is missing from the
        // bundle.
        if (savedInstanceState != null) {
            pageType = savedInstanceState.getString("pageType", pageType);
            scheduleId = savedInstanceState.getString("scheduleId", scheduleId);
            sourceType = savedInstanceState.getString("sourceType", sourceType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pageType", pageType);
        outState.putString("scheduleId", scheduleId);
        outState.putString("sourceType", sourceType);
    }

    @Override
    public View getLayoutView() {
        // initData and initListeners both dereference listView, so this view must be built before
        // either of them runs.
        listView = new BaseNodataRefreshRecycler(mInstance);
        return listView;
    }


    /**
     * Routes child view taps by view id. Only ids registered with addChildClickViewIds in
     * initListeners arrive here.
     */
    private void bindChildClicks() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapters, @NonNull View view, int position) {
                // The avatar opens a profile without login, and every other child tap stops here
                // unless CommonUtils.checkLogin passes.
                if (view.getId() != R.id.iv_study_famous_comment_list_head) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                if (view.getId() == R.id.tv_study_famous_comment_list_delete) {//删除评论
                    confirmDeleteComment(position, null);
                } else if (view.getId() == R.id.tv_study_famous_comment_list_reply) {//回复
                    replyToComment(position);
                } else if (view.getId() == R.id.llay_question_detail_answer_like) {
                    OffineCommentsBean.DataBean.CommentListBean commentListBean = adapter.getData().get(position);
                    agreeNum = Integer.parseInt(commentListBean.getAgreeNum());
                    // isMineAgree "0" means not yet liked, so toggle "0" sends a like and "1"
                    // cancels one. The count on screen changes only when the resulting
                    // StudyCommentEvent is handled.
                    if (TextUtils.equals(commentListBean.getIsMineAgree(), "0")) { //点赞
                        toggleCommentLike(commentListBean.getId(), "0", position);
                    } else {//取消
                        toggleCommentLike(commentListBean.getId(), "1", position);
                    }
                } else if (view.getId() == R.id.iv_study_famous_comment_list_head) {
                    // Identity label "1" asks the presenter for the teacher's information. Any
                    // other label opens PersonalHomepageActivity with the student id.
                    if (TextUtils.equals("1", adapter.getData().get(position).getIdentityLabel())) {
                        openPersonInfo(adapter.getData().get(position).getTeacherId());
                    } else {
                        Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
                        intent.putExtra("id", adapter.getData().get(position).getStudentId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.tv_sc_follow) {
                    // Only a comment author not yet followed ("0") is followed from this button.
                    // Unfollowing ("1") goes through the cancel option of showFollowMenu.
                    if (TextUtils.equals("0", adapter.getData().get(position).getIsMineFollow())) {
                        HttpUtils.followExpert(mInstance, adapter.getData().get(position).getStudentId(), position, "0");
                    }
                } else if (view.getId() == R.id.image_sc_more) {
                    showFollowMenu(position);
                } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
                    CourseCommentReplyDialog courseCommentReplyDialog = new CourseCommentReplyDialog(adapter.getData().get(position));
                    courseCommentReplyDialog.show(mInstance.getSupportFragmentManager(), "cccrd");

                }
            }
        });
    }


    /**
     * Sends the reply's current like state and id with type "11". The local state is flipped only
     * after success, in onReplyLikeEvent, which AnswerReplyLikeCommentEvent reaches through
     * onMessageEvent.
     */
    private void thumbUpReply(int parentIndex, int replyIndex) {
        LoadingUtils.showLoading(mInstance);
        String isMineAgree, agreeId;
        isMineAgree = adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyIsMineAgree();
        agreeId = adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getId();
        presenter.replyCommentThumbUpOrCancel(isMineAgree, agreeId, "11", new ICommentThumbUpOrCancelView() {
            @Override
            public void getCommentThumbUpOrCancel(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // The list may have changed while the request was pending, so the event is
                    // skipped when the parent comment no longer has any replies.
                    if (adapter.getData() == null) return;
                    if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList() == null) {
                        return;
                    }
                    if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().size() <= 0) {
                        return;
                    }
                    EventBus.getDefault().post(new AnswerReplyLikeCommentEvent(parentIndex, replyIndex, pageType));
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }


    /**
     * Deletes the whole comment at pos. On success it posts a StudyCommentEvent of type 2 carrying
     * pos, which getMessage handles by removing that row, and also CommentDelEvent(true).
     */
    private void deleteComment(int pos) {
        LoadingUtils.showLoading(mInstance);
        presenter.deleteComment(adapter.getData().get(pos).getId(), new IDelCommentView() {
            @Override
            public void getDelComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(pos).getId(), 2, 0, pos));
                    EventBus.getDefault().post(new CommentDelEvent(true));
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    /**
     * Deletes the reply at the given comment and reply indices. On success it posts
     * AnswerReplyDelCommentEvent with both ids and indices, and onMessageEvent then refreshes the
     * whole list.
     */
    private void deleteReply(int parentIndex, int replyIndex) {
        LoadingUtils.showLoading(mInstance);
        String commentId = adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getId();
        presenter.deleteCommentReply(commentId, new IDelReplayCommentView() {
            @Override
            public void getDelReplayComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    if (adapter.getData() == null) return;
                    if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList() == null) {
                        return;
                    }
                    if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().size() <= 0) {
                        return;
                    }
                    EventBus.getDefault().post(new AnswerReplyDelCommentEvent(adapter.getData().get(parentIndex).getId(), adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getId(), parentIndex, replyIndex));
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Used by the reply popup menu. The server delete goes by id, but the local removal uses the
     * parentPos and subPos saved when the menu opened, so those fields must still point at the
     * same reply.
     */
    private void deleteReplyById(String id) {
        LoadingUtils.showLoading(mInstance);
        presenter.deleteCommentReply(id, new IDelReplayCommentView() {
            @Override
            public void getDelReplayComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().remove(subPos);
                    adapter.notifyDataSetChanged();
                } else {
                    if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    } else {
                        ToastHelper.showTipToast("删除失败");
                    }
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @Override
    public void initData() {
        // Returns when the fragment is detached. The presenter is created once and reused across
        // later calls.
        if (!isAdded()) return;
        removeTopView();
        if (presenter == null) {
            presenter = new StudyOfflineClassPresenter(mInstance);
        }
        // A zero change duration redraws changed items, such as a new like count after
        // notifyDataSetChanged, without the default cross-fade.
        listView.recyclerView.getItemAnimator().setChangeDuration(0);
        listView.recyclerView.setPadding(TrackingCodes.sizeMap.get(15), 0, TrackingCodes.sizeMap.get(15), 0);
        // The six empty placeholder entries stay until updateCommentList clears them for a first
        // page that has rows.
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        placeholders.add(null);
        adapter = new StudyOfflineShareListAdapter();
        adapter.setHasStableIds(true);
        listView.setBackgroundColor(ContextCompat.getColor(mInstance, (R.color.white)));
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        listView.recyclerView.setAdapter(adapter);
        listView.setEnableAutoLoadMore(true);
        // Taps inside reply rows come back to this fragment through btnOnClickListener.
        adapter.setReplyListener(this);


    }

    /**
     * Returns the largest entry; for example, {3, 7, 5} gives 7. It reads array[0] first, so an
     * empty array throws.
     */
    private int maxOf(int[] array) {
        int max = array[0];
        for (int anArray : array) {
            if (anArray > max) {
                max = anArray;
            }
        }
        return max;
    }

    @Override
    public void initListeners() {
        listView.setEnableRefresh(true);
        listView.setEnableAutoLoadMore(true);
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting pageNo to 1 makes the response replace the list and reset the footer, as
                // handled in loadComments.
                pageNo = 1;
                loadComments();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is made while isLoadding is set, so pageNo is not raised twice for
                // one page.
                if (isLoadding) return;
                pageNo++;
                loadComments();
            }
        });
        listView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the last visible position is found for whichever layout
                // manager is in use; initData installs a LinearLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = maxOf(lastPositions);
                    }
                    // If no layout manager matched, the position stays at -1 and the view lookup
                    // returns null; the catch covers that case. With noMoreData set and 12 items,
                    // reaching position 11 gives that item the bottom padding from sizeMap entry
                    // 40 instead of entry 10.
                    try {
                        View itemView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                        if (noMoreData && lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Logger2.error("zhangsan", "-------滑动到底了--------");
                            itemView.setPadding(0, TrackingCodes.sizeMap.get(10), 0, TrackingCodes.sizeMap.get(40));
                        } else {
                            itemView.setPadding(0, TrackingCodes.sizeMap.get(10), 0, TrackingCodes.sizeMap.get(10));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // pos is the reply index and itemPos the comment index. Both are stored before the menu
        // opens because deleteReplyById reads them later.
        adapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int pos, View view, int itemPos) {
                subPos = pos;
                parentPos = itemPos;
                showReplyMenu(view, pos, itemPos);
            }
        });
        // Only the ids registered here reach bindChildClicks, so a new clickable child needs its
        // id added here as well as a branch there.
        adapter.addChildClickViewIds(R.id.tv_study_famous_comment_list_delete, R.id.tv_study_famous_comment_list_reply, R.id.llay_question_detail_answer_like
                , R.id.tv_sc_follow, R.id.image_sc_more, R.id.iv_study_famous_comment_list_head, R.id.tv_question_expert_reply_unfold);
        bindChildClicks();
    }

    @Override
    protected void lazyLoad() {
        showLoaddingDialog();
        loadComments();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int itemId = item.getItemId();
        // Items 1 and 2 are consumed without any action; every other id goes to the superclass.
        if (itemId == 1) {
            return true;
        } else if (itemId == 2) {
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * The presenter both fetches and handles the teacher information; nothing comes back to this
     * fragment.
     */
    private void openPersonInfo(String id) {
        presenter.getPersonInfo(id);

    }

    /**
     * Sets isCastingVideo on CourseDetailActivity or needRefreshComment on StudyOfflineClassActivity
     * after a comment change. Any other host is left untouched.
     */
    private void markCommentsChanged() {
        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) mInstance).isCastingVideo = true;
        } else if (getActivity() instanceof StudyOfflineClassActivity) {
            ((StudyOfflineClassActivity) mInstance).needRefreshComment = true;
        }

    }


    /**
     * Builds a full-screen popup with a dimmed background for the comment at pos. Its cancel
     * option unfollows that student with "1". Its other option and the back key only fade the
     * background and close the popup, each 50 ms after hideBgColor.
     */
    private void showFollowMenu(int pos) {
        PopupWindow window = new PopupWindow(mInstance);
        FollowDialogView view = new FollowDialogView(mInstance);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.changeBgColor(view, 0, 0x39000000, 1700, true);
        // Source types "4" and "5" give the menu content larger padding, including a bottom inset
        // taken from sizeMap entry 60.
        if (TextUtils.equals(sourceType, "4") || TextUtils.equals(sourceType, "5")) {
            view.relativeLayout.setPadding(TrackingCodes.sizeMap.get(14), TrackingCodes.sizeMap.get(17), TrackingCodes.sizeMap.get(14), TrackingCodes.sizeMap.get(60));
        }
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        window.setAnimationStyle(R.style.pop_shop_anim);
        window.setContentView(view);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        // The share option is hidden in this menu.
        view.shareText.setVisibility(View.GONE);
        view.setOnKeyListener(new FollowMenuKeyListener(this, view, window));
        window.setBackgroundDrawable(null);
        window.showAsDropDown(listView);

        view.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                HttpUtils.followExpert(mInstance, adapter.getData().get(pos).getStudentId(), pos, "1");
                view.hideBgColor(view);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        window.dismiss();
                    }
                }, 50);
            }
        });
        view.disText.setOnClickListener(new FollowMenuClickListener(this, view, window));
    }

    /**
     * Flips the like state of one reply. For example, a reply at "0" with count "4" becomes "1"
     * with count "5", gets the animation flag and shows a toast; a liked reply drops back to "0"
     * and loses one from its count.
     */
    public void onReplyLikeEvent(AnswerReplyLikeCommentEvent event) {
        if (event == null) return;
        if (adapter.getData() == null) return;
        if (adapter.getData().size() <= 0) {
            return;
        }
        int parentIndex = event.getParentPos();
        int replyIndex = event.getSubPos();
        if (adapter.getData() == null) return;
        if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList() == null) {
            return;
        }
        if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().size() <= 0) {
            return;
        }
        if (TextUtils.equals("0", adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyIsMineAgree())) {
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).setReplyIsMineAgree("1");
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).setNeedAnimation(true);
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).setReplyAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyAgreeNum(), 0) + 1 + "");
            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
        } else {
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).setReplyIsMineAgree("0");
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).setReplyAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyAgreeNum(), 0) - 1 + "");
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Posts the text as a reply to replyTargetId. The presenter handles the result; this method
     * never reads it.
     */
    private void submitReply(String content) {
        LoadingUtils.showLoading(mInstance);
        presenter.handInCommentReply(replyTargetId, content);
    }

    @Override
    public void click(String content) {
        submitReply(content);
    }

    private void replyToComment(int pos) {
        // A StudyOfflineClassActivity host must report AI enabled, and a CourseDetailActivity host
        // must report the course purchased. Otherwise a toast appears and no dialog opens; other
        // hosts are not checked.
        if (getActivity() instanceof StudyOfflineClassActivity) {
            StudyOfflineClassActivity activity = (StudyOfflineClassActivity) getActivity();
            if (activity != null) {
                boolean aiEnable = activity.isAiEnabled();
                if (!aiEnable) {
                    ToastHelper.showTipToast(getString(R.string.please_purchase_the_course_first));
                    return;
                }
            }
        }
        if (getActivity() instanceof CourseDetailActivity) {
            CourseDetailActivity activity = (CourseDetailActivity) getActivity();
            if (activity != null) {
                boolean paymentStatus = activity.checkPurchased();
                if (!paymentStatus) {
                    ToastHelper.showTipToast(getString(R.string.please_purchase_the_course_first));
                    return;
                }
            }
        }
        // The target id and parentPos are saved before the dialog opens because the reply text
        // comes back later through click.
        replyTargetId = adapter.getData().get(pos).getId();
        parentPos = pos;
        StudyAnswerInputDialog dialog = new StudyAnswerInputDialog();
        dialog.setInputListener(this);
        dialog.setHint(adapter.getData().get(pos).getNickName());
        dialog.show(getChildFragmentManager(), "input");
    }


    /**
     * For result code 0 with rows, page 1 replaces the list and later pages are appended. A page
     * with fewer than 15 rows ends paging. For example, 40 comments arrive as 15, 15 and 10, so
     * paging ends after page 3. With exactly 30 comments, the empty page 3 ends it in the else
     * branch.
     */
    private void updateCommentList(OffineCommentsBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                setLoadGone();
                noMoreData = false;
                if (pageNo == 1) {
                    if (listView.recyclerView != null) {
                        showListLay(listView.recyclerView,listView.noDataView);
                    }
                    placeholders.clear();
                    adapter.setNewInstance(bean.getData().getRows());
                } else {
                    adapter.addData(bean.getData().getRows());
                }
                if (bean.getData().getRows().size() < 15) {
                    noMoreData = true;
                    listView.setNoMoreData(true);
                    listView.finishLoadMoreWithNoMoreData();
                    listView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
                // The server total is posted as the new comment count, tagged with pageType.
                EventBus.getDefault().post(new CommentNmbChangeEvent(bean.getData().getTotal(), true, pageType));

            } else {
                for (int i = 0; bean.getData().getRows() != null && i < bean.getData().getRows().size(); i++) {
                    bean.getData().getRows().get(i).setType(1);
                }
                // An empty page 1 shows the empty layout. For page type "1", a host that reports
                // no purchase also gets the load placeholder from setLoadShow.
                if (pageNo == 1) {
                    if (listView.recyclerView != null) {
                        showNoDataLay(listView.recyclerView,listView.noDataView, "暂无评论，来抢沙发", 10,R.color.white);

                    }
                    if (pageType.equals("1")) {
                        if (getActivity() instanceof CourseDetailActivity) {
                            CourseDetailActivity activity = (CourseDetailActivity) getActivity();
                            if (activity != null) {
                                boolean paymentStatus = activity.checkPurchased();
                                if (!paymentStatus) {
                                    setLoadShow("暂无评论，来抢沙发", 10);
                                }
                            }
                        } else if (getActivity() instanceof StudyOfflineClassActivity) {
                            StudyOfflineClassActivity activity = (StudyOfflineClassActivity) getActivity();
                            if (activity != null) {
                                boolean aiEnable = activity.isAiEnabled();
                                if (!aiEnable) {
                                    setLoadShow("暂无评论，来抢沙发", 10);
                                }
                            }
                        }
                    }


                } else {
                    // An empty later page means the previous page was the last one, so paging ends
                    // and the end footer is installed.
                    noMoreData = true;
                    listView.setNoMoreData(true);
                    listView.finishLoadMoreWithNoMoreData();
                    listView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }

            }

        } else {
            // On a non-zero result code, page 1 shows the placeholder, while later pages keep
            // their rows and only show the server message.
            if (pageNo == 1) {
                setLoadShow("暂无评论，来抢沙发", 10);
            } else {
                ToastHelper.showTipToast(bean.getMsg());
            }
        }
    }

    /**
     * Choice 1 confirms. A null replyId deletes the comment at pos; otherwise the reply with that
     * id is deleted and pos is not used, which is why showReplyMenu passes 0.
     */
    private void confirmDeleteComment(int pos, String replyId) {
        DialogUtils.showDialog(mInstance, "", getString(R.string.confirm_deletion_of_the_comment), "", "", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    if (replyId == null) {
                        deleteComment(pos);
                    } else {
                        deleteReplyById(replyId);
                    }
                }
            }
        });
    }

    /**
     * Choice 1 confirms deletion of the reply at the given comment and reply indices; any other
     * choice does nothing.
     */
    private void confirmDeleteReply(int parentIndex, int replyIndex) {
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    deleteReply(parentIndex, replyIndex);
                }
            }
        });
    }

    @Subscribe
    public void getMessage(Object object) {
        if (object instanceof CourseCommGoBackEvent) {
            reloadComments();
            markCommentsChanged();
        } else if (object instanceof StudyCommentEvent) {
            if (adapter.getData() == null) return;
            if (adapter.getData().size() <= 0) {
                return;
            }
            int type = ((StudyCommentEvent) object).getType();
            String itemId = ((StudyCommentEvent) object).getId();
            int position = ((StudyCommentEvent) object).getPosition();
            int addType = ((StudyCommentEvent) object).getAddType();
            if (type == 1) {//点赞
                // Rows are matched by comment id, not by position. For example, a count of "9"
                // with addType 1 becomes "10" and is marked liked, and addType 2 takes it back to
                // "8".
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(adapter.getData().get(i).getId(), itemId)) {
                        int likeCmn = Integer.parseInt(adapter.getData().get(i).getAgreeNum());
                        if (addType == 1) {// 点赞
                            likeCmn++;
                            adapter.getData().get(i).setIsMineAgree("1");
                            adapter.getData().get(i).setNeedAnimation(true);
                            adapter.getData().get(i).setAgreeNum(likeCmn + "");
                        } else if (addType == 2) {//取消
                            likeCmn--;
                            adapter.getData().get(i).setAgreeNum(likeCmn + "");
                            adapter.getData().get(i).setIsMineAgree("0");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                markCommentsChanged();
            } else if (type == 2) {
                // The position is the one captured when the delete request was sent.
                adapter.removeItem(position);
                markCommentsChanged();
            } else if (type == 4) {
                reloadComments();
                markCommentsChanged();
            }
        } else if (object instanceof SwitchDirEvent) {
            // Changing schedule sets the new id and loads page 1 so the old schedule's rows are
            // replaced.
            String switchid = ((SwitchDirEvent) object).getScheduleId();
            showLoaddingDialog();
            pageNo = 1;
            scheduleId = switchid;
            loadComments();
        }
    }

    @Override
    public void onMessageEvent(Object object) {
        // The base class handles the event first. ExpertFocusEvent flips the follow flag of the
        // row at its position, whichever way the follow went.
        super.onMessageEvent(object);
        if (object instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) object;
            if (TextUtils.equals("0", adapter.getData().get(event.getPositon()).getIsMineFollow())) {
                adapter.getData().get(event.getPositon()).setIsMineFollow("1");
            } else {
                adapter.getData().get(event.getPositon()).setIsMineFollow("0");
            }
            adapter.notifyDataSetChanged();
        } else if (object instanceof StudyFamousCommentEvent) {
            StudyFamousCommentEvent event = (StudyFamousCommentEvent) object;
            int position = event.getPosition();
            int type = event.getType();
            // Type 0 requests the current page again without resetting pageNo, type 1 removes one
            // row, and type 2 reloads from page 1.
            if (type == 0) {
                refresh();
                markCommentsChanged();
            } else if (type == 1) {
                adapter.removeItem(position);
                markCommentsChanged();
            } else if (type == 2) {
                pageNo = 1;
                loadComments();
            }
        } else if (object instanceof AnswerReplyDelCommentEvent) {
            if (adapter.getData() == null) return;
            if (adapter.getData().size() <= 0) return;
            AnswerReplyDelCommentEvent event = (AnswerReplyDelCommentEvent) object;
            String replyId = event.getReplyid();
            int parentIndex = event.getParentPos();
            if (adapter.getData() == null) return;
            if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList() == null) {
                return;
            }
            if (adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().size() <= 0) {
                return;
            }
            adapter.getData().get(parentIndex).getBizCourseScheduleCommentReplyList().remove(replyId);
            // autoRefresh runs the refresh listener from initListeners, which resets pageNo to 1
            // and rebuilds the list from the server.
            listView.autoRefresh();
            markCommentsChanged();
        } else if (object instanceof AnswerReplyLikeCommentEvent) {
            onReplyLikeEvent((AnswerReplyLikeCommentEvent) object);
            markCommentsChanged();
        }
    }

    /**
     * Requests page pageNo with a page size of "15". updateCommentList uses the same 15 to detect
     * the last page, so the two values must change together.
     */
    public void loadComments() {
        if (!isAdded()) return;
        // For page type "1", a host that is neither of these activities leaves aiEnable false. The
        // empty layout is then shown, the indicators are stopped and no request is sent.
        if (TextUtils.equals("1", pageType)) {
            boolean aiEnable = false;
            if (getActivity() instanceof StudyOfflineClassActivity) {

                StudyOfflineClassActivity activity = (StudyOfflineClassActivity) getActivity();
                if (activity != null)
                    aiEnable = activity.isAiEnabled();
            } else if (getActivity() instanceof CourseDetailActivity) {
                CourseDetailActivity activity = (CourseDetailActivity) getActivity();
                if (activity != null)
                    aiEnable = activity.checkPurchased();
            }
            if (!aiEnable) {
                showNoDataLay(listView.recyclerView,listView.noDataView, "", 13,R.color.white);
                listView.finishLoadMore();
                listView.finishRefresh();
                cancelLoadingDialog();
                return;
            }
        }
        presenter.getCourseCommentsNew(scheduleId, pageType, sortType, pageNo + "", "15", sourceType, new ICoursseCommentsNewView() {
            @Override
            public void getCoursseCommentsNew(OffineCommentsBean bean) {
                // A page 1 response clears the rows and placeholders and puts back the normal
                // footer and load-more state, undoing the end footer that an earlier last page
                // set.
                if (pageNo == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    listView.setRefreshFooter(new MClassicsFooter(mInstance));
                    listView.setNoMoreData(false);

                }
                updateCommentList(bean);
            }

            @Override
            public void getError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNo == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                listView.finishLoadMore();
                listView.finishRefresh();
            }

            @Override
            public void getFinish() {
                // Stops both indicators and closes the loading dialog whether or not data arrived.
                listView.finishLoadMore();
                listView.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }

    private int agreeNum;

    //定义点赞的逻辑
    public void toggleCommentLike(final String id, final String toggle, int position) {
        // Sends toggle "0" to like or "1" to cancel, with type "1". On success it posts
        // StudyCommentEvent type 1 with addType 1 for a like or 2 for a cancel, and getMessage
        // then changes the count.
        LoadingUtils.showLoading(mInstance);
        presenter.getCommentThumbUpOrCancel(id, toggle, "1", new IStarCommentView() {
            @Override
            public void getStarCommentData(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    if (TextUtils.equals("0", toggle)) {//点赞
                        EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(position).getId(), 1, 1, position));
                    } else {
                        EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(position).getId(), 1, 2, position));
                    }
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getStarCommentError(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Shows a popup below the tapped reply. Copy is always offered, and delete only when the
     * reply's student id matches the logged-in user's id. Any exception is printed and the menu
     * simply does not appear.
     */
    public void showReplyMenu(View v, int pos, int itemPos) {
        try {
            final LayoutInflater inflater = (LayoutInflater) (mInstance.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            if (inflater == null) return;
            final DeleteMenuView minecouponmenu = new DeleteMenuView(mInstance);
            minecouponmenu.setFocusable(true);
            minecouponmenu.setFocusableInTouchMode(true);
            int screenWidht = ScreenUtils2.dp2px(mInstance, TrackingCodes.sizeMap.get(35));
            final PopupWindow popupWindow = new PopupWindow(minecouponmenu, screenWidht, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);

            // The popup is focusable but cannot be closed by an outside touch, so the back key
            // listener below dismisses it.
            popupWindow.setOutsideTouchable(false);
            if (TextUtils.equals(adapter.getData().get(itemPos).getBizCourseScheduleCommentReplyList().get(pos).getReplyStudentId(), CacheStore.getUserInfo().getUserId())) {
                minecouponmenu.deleteReportTv.setVisibility(View.VISIBLE);
            } else {
                minecouponmenu.deleteReportTv.setVisibility(View.GONE);
            }
            minecouponmenu.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            minecouponmenu.copySystemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    String replyContent = adapter.getData().get(itemPos).getBizCourseScheduleCommentReplyList().get(pos).getReplyContent();
                    ClipboardManager cm = (ClipboardManager) mInstance.getSystemService(Context.CLIPBOARD_SERVICE);// 创建一个剪贴对象
                    // The reply text is put on the clipboard as plain text.
                    ClipData mClipData = ClipData.newPlainText("Label", replyContent);// 创建一个 ClipData对象
                    cm.setPrimaryClip(mClipData);// 传递clipdata 对象.
                    ToastHelper.showTipToast(getResources().getString(R.string.copy_success));
                    popupWindow.dismiss();
                }
            });


            minecouponmenu.deleteReportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    OffineCommentsBean.DataBean.CommentReplyBean userCircleCommentReply = adapter.getData().get(itemPos).getBizCourseScheduleCommentReplyList().get(pos);
                    // Passing a non-null reply id sends confirmDeleteComment to deleteReplyById,
                    // so the 0 is never used as a position.
                    confirmDeleteComment(0, userCircleCommentReply.getId() + "");
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAsDropDown(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only stores the value; the caller must trigger a load for the new order to show.
     */
    public void setSortType(String type) {
        sortType = type;

    }

    /**
     * Unlike refresh, this resets to page 1, so the list is replaced rather than added to.
     */
    public void reloadComments() {
        LoadingUtils.showLoading(mInstance);
        pageNo = 1;
        loadComments();
    }

    @Override
    public void refresh() {
        showLoaddingDialog();
        loadComments();
    }

    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter baseQuickAdapters, @NonNull View view, int pos, int replyIndex) {
        if (adapter.getData() == null) return;
        if (adapter.getData().size() <= 0) return;
        if (adapter.getData().get(pos) == null) return;
        if (adapter.getData().get(pos).getBizCourseScheduleCommentReplyList() == null) {
            return;
        }
        if (adapter.getData().get(pos).getBizCourseScheduleCommentReplyList().size() <= 0) {
            return;
        }
        if (view.getId() == R.id.iv_question_detail_answer_head) {

        } else {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
        }
        if (view.getId() == R.id.llay_question_detail_answer_like) {//点赞回复
            thumbUpReply(pos, replyIndex);
        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {//删除回复
            confirmDeleteReply(pos, replyIndex);
        } else if (view.getId() == R.id.iv_question_detail_answer_head) {
            Intent intent;
            // Identity label "1" opens ExpertsHomeActivity with the teacher id; any other label
            // opens PersonalHomepageActivity with the student id.
            if (TextUtils.equals("1", adapter.getData().get(pos).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyIdentityLabel())) {
                intent = new Intent(mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", adapter.getData().get(pos).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyTeacherId());
            } else {
                intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", adapter.getData().get(pos).getBizCourseScheduleCommentReplyList().get(replyIndex).getReplyStudentId());
            }
            startActivity(intent);
        }

    }

}
