/*
 * Shows a paged list of course comments for one schedule and tab, hosted in an audio player page
 * or elsewhere, and lets the user like, reply to, delete, copy and follow from those comments.
 * Requests go through StudyOfflineClassPresenter. Most success callbacks do not edit the list
 * themselves: they post EventBus events that this same fragment receives in getMessage or
 * onMessageEvent, where adapter rows are changed and redrawn. page, parentPos and subPos are
 * shared fields, so deleting a reply depends on the positions the adapter click listener stored
 * just before. With fromPlayer "1" inside AudioPlayerActivity, load results also resize the
 * player's ViewPager and turn on its nested scrolling.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.activity.student.AudioPlayerActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.study.StudyOfflineShareListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.dialog.CourseCommentReplyDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerReplyDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.AudioCommentNmbChangeEvent;
import com.pridavan.dyzx.event.student.CommentDelEvent;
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
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AudioCommonListRecycler;
import com.pridavan.dyzx.view.CustomViewPager;
import com.pridavan.dyzx.view.student.mine.DeleteMenuView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.yishanxiang.R;

/**
 * 音频播放页的评论列表
 */
public class AudioCommonListFragment extends BaseLazyFragment implements DialogInputStringListener, IStudyAnswerReplyAdapterItemListener {
    private int agreeCount;
    /**
     * Id of the comment being answered. showReplyDialog sets it and submitReply sends it, so a
     * reply always targets the row last opened in the input dialog.
     */
    private String replyCommentId;
    /**
     * Page number sent with each request, at 15 rows per page. A value of 1 replaces the list
     * instead of appending to it, and every reload path sets it back to 1 before calling
     * loadComments.
     */
    public int page = 1;
    private AudioCommonListRecycler commentListView;
    private StudyOfflineShareListAdapter adapter;
    private StudyOfflineClassPresenter presenter;

    /**
     * Data of the last response that carried at least one row; empty or failed responses leave it
     * unchanged.
     */
    public OffineCommentsBean.DataBean commentsData = null;
    /**
     * Cleared when a first page with rows arrives. Every handler reads and edits the adapter's own
     * list, not this one.
     */
    private List<OffineCommentsBean.DataBean.CommentListBean> comments = new ArrayList<>();
    /**
     * Row index and reply index of the reply last tapped through the adapter click listener;
     * showReplyDialog also sets parentPos. deleteReplyById reads these fields instead of taking
     * parameters.
     */
    private int parentPos;
    private int subPos;
    /**
     * Sort order sent with every request; setSortType changes it for the next load only.
     */
    private String sortType = "1";
    /**
     * Sent as the tab in requests and carried in count events. adjustViewPagerHeight also parses
     * it as a ViewPager child index, so it has to be a numeric string.
     */
    private String sourceType;//评论对应Tab索引
    private String courseType = "1";
    private String fromPlayer = null;//是否来自播放器1是
    /**
     * Becomes true after a load with rows and false after an empty or failed first page. An empty
     * or failed later page leaves it as it was.
     */
    public boolean hasComments = false;
    private String scheduleId;
    /**
     * Optional outer pager set through bindViewPager; while it is null, updateViewPagerLayout does
     * nothing.
     */
    private CustomViewPager viewPager;
    /**
     * Height bound with the pager. When it is positive, adjustViewPagerHeight overwrites it with
     * the measured height of this tab's child view.
     */
    private int viewPagerHeight = 0;

    /**
     * Stores the request parameters only. The view, presenter and adapter are created later in
     * getLayoutView and initData.
     */
    public AudioCommonListFragment(String sourceType, String scheduleId, String courseType, String fromPlayer) {
        this.sourceType = sourceType;
        this.scheduleId = scheduleId;
        this.courseType = courseType;
        this.fromPlayer = fromPlayer;
    }

    @Override
    public void refresh() {
        // Shows the base-class loading dialog and then reloads from page 1. cancelLoadingDialog in
        // the request's getFinish and getError callbacks closes that dialog.
        showLoaddingDialog();
        reloadComments();
    }

    /**
     * 根据评论id删除回答
     *
     * @param replyId
     */
    private void deleteReplyById(String replyId) {
        LoadingUtils.showLoading(mInstance);
        // Unlike deleteReply, success here edits the list directly. It removes the reply at the
        // subPos field from row parentPos; the adapter click listener set both fields when the
        // reply menu opened. Errors are ignored.
        presenter.deleteCommentReply(replyId, new IDelReplayCommentView() {
            @Override
            public void getDelReplayComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().remove(subPos);
                    adapter.notifyDataSetChanged();
                    //更改分享列表view布局
                    updateViewPagerLayout();
                }
            }

            @Override
            public void getError(int errorCode, String error) {

            }
        });
    }

    @Override
    protected void showListLay(RecyclerView recyclerView, BaseNoDataView errLayout) {
        // Both views may be null before the layout exists, and in that case visibility is left
        // untouched.
        if (recyclerView != null && errLayout != null) {
            recyclerView.setVisibility(View.VISIBLE);
            errLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoDataLay(RecyclerView recyclerView, BaseNoDataView errLayout, String msg, int errResIcon) {
        if (recyclerView != null && errLayout != null) {
            recyclerView.setVisibility(View.GONE);
            errLayout.setVisibility(View.VISIBLE);
            errLayout.setLoadShow(msg, errResIcon);
        }
    }

    private void requestPersonInfo(String teacherId) {
        // Only starts the presenter request with the teacher id; no callback is registered and
        // nothing is returned.
        presenter.getPersonInfo(teacherId);
    }

    private void setPlayerScrollFlag() {
        // Sets AudioPlayerActivity.needRefresh after list changes handled by the event methods. It
        // does nothing when another activity hosts the fragment.
        if (getActivity() instanceof AudioPlayerActivity) {
            ((AudioPlayerActivity) mInstance).needRefresh = true;
        }
    }

    /**
     * 显示更多点击操作
     *
     * @param pos
     */
    private void showMoreMenu(int pos) {
        // Builds a full-screen popup around a FollowDialogView with its share option hidden. The
        // back key and both buttons each hide the dimmed background first and dismiss the popup 50
        // ms later through a new Handler.
        PopupWindow deletePop = new PopupWindow(mInstance);
        final FollowDialogView followDialog = new FollowDialogView(mInstance);
        deletePop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deletePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        followDialog.changeBgColor(followDialog, 0, 0x39000000, 1700, true);
        deletePop.showAtLocation(followDialog, Gravity.BOTTOM, 0, 0);
        deletePop.setAnimationStyle(R.style.pop_shop_anim);
        deletePop.setContentView(followDialog);
        followDialog.setFocusable(true); // 获取焦点
        followDialog.setFocusableInTouchMode(true);
        deletePop.setFocusable(true);
        deletePop.setOutsideTouchable(true);
        followDialog.shareText.setVisibility(View.GONE);
        followDialog.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    followDialog.hideBgColor(followDialog);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deletePop.dismiss();
                        }
                    }, 50);
                    return true;
                } else {
                    return false;
                }

            }
        });
        deletePop.setBackgroundDrawable(null);//需要去掉背景阴影
        deletePop.showAsDropDown(commentListView);
        followDialog.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the comment author through HttpUtils with the row position and "1"; the
                // row's own follow button passes "0". In this class a row's follow state changes
                // only when an ExpertFocusEvent for that position reaches onMessageEvent.
                HttpUtils.followExpert(mInstance, adapter.getData().get(pos).getStudentId(), pos, "1");
                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deletePop.dismiss();
                    }
                }, 50);
            }
        });
        followDialog.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deletePop.dismiss();
                    }
                }, 50);
            }
        });
    }

    private void submitReply(String content) {
        // Sends the text typed in StudyAnswerInputDialog as a reply to replyCommentId. No callback
        // is passed, so this method does not change the list.
        LoadingUtils.showLoading(mInstance);
        presenter.handInCommentReply(replyCommentId, content);
    }

    /**
     * 显示回复弹窗
     *
     * @param position
     */
    private void showReplyDialog(int position) {
        // Inside the player, a user who has not bought the course gets a toast and no dialog. In
        // any other host the purchase check is skipped.
        if (getActivity() instanceof AudioPlayerActivity) {
            AudioPlayerActivity activity = (AudioPlayerActivity) getActivity();
            if (activity != null && !activity.isBought) {
                ToastHelper.showTipToast(getString(R.string.please_purchase_the_course_first));
                return;
            }
        }
        // Stores the target comment before the dialog opens, because the typed text arrives later
        // through click(String), which carries no position.
        replyCommentId = adapter.getData().get(position).getId();
        parentPos = position;
        StudyAnswerInputDialog inputDialog = new StudyAnswerInputDialog();
        inputDialog.setInputListener(this);
        // The author's nickname becomes the input hint.
        inputDialog.setHint(adapter.getData().get(position).getNickName());
        inputDialog.show(getChildFragmentManager(), "input");
    }

    /**
     * 处理评论列表请求结果
     *
     * @param offineCommentsBean
     */
    private void handleCommentsResponse(OffineCommentsBean offineCommentsBean) {
        // For a player-hosted list, nested scrolling is enabled on every response, whatever its
        // result.
        if (!TextUtils.isEmpty(fromPlayer) && TextUtils.equals("1", fromPlayer)) {//判断是否来自播放器
            if (getActivity() instanceof AudioPlayerActivity) {
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) getActivity();
                audioPlayerActivity.playerView.nestedScrollView.setNeedScroll(true);
            }
        }
        // There are three outcomes: rows present, success with no rows, and a null response or
        // non-zero code. Only the first sets hasComments to true and shows the list.
        if (offineCommentsBean != null && offineCommentsBean.getCode() == 0) {
            if (offineCommentsBean.getData().getRows() != null && offineCommentsBean.getData().getRows().size() > 0) {
                commentsData = offineCommentsBean.getData();
                restoreViewPagerHeight();
                hasComments = true;
                showListLay(commentListView.commonRecycler, commentListView.baseNoDataView);
                // Page 1 replaces the adapter data and later pages append to it. loadComments has
                // already set an empty list for page 1, so this replaces that empty list.
                if (page == 1) {
                    comments.clear();
                    adapter.setNewInstance(offineCommentsBean.getData().getRows());
                } else {
                    adapter.addData(offineCommentsBean.getData().getRows());
                }
                int pagesize = offineCommentsBean.getData().getRows().size();
                // Posts the server total for this tab, along with sourceType. It is posted only
                // when rows arrived.
                EventBus.getDefault().post(new AudioCommentNmbChangeEvent(offineCommentsBean.getData().getTotal(), true, sourceType));
            } else {
                if (offineCommentsBean.getData().getRows() != null) {
                    for (int i = 0; i < offineCommentsBean.getData().getRows().size(); i++) {
                        offineCommentsBean.getData().getRows().get(i).setType(1);
                    }
                }
                //加载默认数据
                if (page == 1) {
                    // An empty first page fixes the player pager at 400 dp and shows the no-data
                    // view. An empty later page keeps the current rows and layout.
                    enlargeViewPagerHeight();
                    hasComments = false;
                    showNoDataLay(commentListView.commonRecycler, commentListView.baseNoDataView, null, 10);
                    if (sourceType.equals("1") && getActivity() instanceof AudioPlayerActivity) {
                        AudioPlayerActivity activity = (AudioPlayerActivity) getActivity();
                        if (activity != null && !activity.isBought) {//播放器没购买
                            showNoDataLay(commentListView.commonRecycler, commentListView.baseNoDataView, null, 10);
                        }
                    }
                }
            }
        } else {
            // A failed first page is shown the same way as an empty one. A failed later page keeps
            // the rows and toasts the server message.
            if (page == 1) {//第一页时加载默认数据
                enlargeViewPagerHeight();
                hasComments = false;
                showNoDataLay(commentListView.commonRecycler, commentListView.baseNoDataView, null, 10);
            } else {//加载失败
                ToastHelper.showTipToast(offineCommentsBean.getMsg());
            }
        }
        //更改分享列表view布局
        updateViewPagerLayout();
    }

    /**
     * 调整viewpager高度
     */
    private void adjustViewPagerHeight() {
        try {
            // Measures the pager child at the index parsed from sourceType with unspecified specs,
            // so the child reports its full wanted height; for example, sourceType "1" measures
            // child 1. The result replaces viewPagerHeight and becomes the pager's layout height.
            View view = viewPager.getChildAt(Integer.parseInt(sourceType));
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewPagerHeight = view.getMeasuredHeight();
            Logger2.error("setVpHeight", "--------height-------" + viewPagerHeight);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentListView.commonRecycler.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewPager.setSetHeight(true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = viewPagerHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除评论时的系统弹框
     *
     * @param position
     */
    private void confirmDeleteComment(int position, String replyId) {
        // which == 1 counts as confirm; other buttons do nothing. A null replyId deletes the
        // top-level comment at position. Any non-null id, as sent from the reply popup menu, goes
        // to deleteReplyById, and position is then not used.
        DialogUtils.showDialog(mInstance, "", getString(R.string.confirm_deletion_of_the_comment), "", "", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    if (replyId == null) {
                        deleteComment(position);
                    } else {//根据评论id删除
                        deleteReplyById(replyId);
                    }
                }
            }
        });
    }

    /**
     * 评论回复删除点击弹出的系统弹框
     *
     * @param parentPos
     * @param subPos
     */
    private void confirmDeleteReply(int parentPos, int subPos) {
        // Confirming with which == 1 deletes the reply at the given positions through deleteReply,
        // which looks up its id from those positions.
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {//确认
                    deleteReply(parentPos, subPos);
                }
            }
        });
    }

    /**
     * 评论条目子控件点击事件
     */
    private void bindChildClickListener() {
        // Dispatches on the clicked view id. Only ids registered with addChildClickViewIds in
        // initListeners reach this listener.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                //删除
                if (view.getId() == R.id.tv_study_famous_comment_list_delete) {
                    confirmDeleteComment(position, null);
                    //回复
                } else if (view.getId() == R.id.tv_study_famous_comment_list_reply) {
                    showReplyDialog(position);
                    //点赞
                } else if (view.getId() == R.id.llay_question_detail_answer_like) {
                    // Passes the row's current isMineAgree value unchanged: "0" requests a like
                    // and anything else a cancel. agreeNum must be an integer string, or parseInt
                    // throws here.
                    OffineCommentsBean.DataBean.CommentListBean commentListBean = (OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position);
                    agreeCount = Integer.parseInt(commentListBean.getAgreeNum());
                    if (TextUtils.equals(commentListBean.getIsMineAgree(), "0")) {
                        updateCommentLike(commentListBean.getId(), "0", position);
                    } else {
                        updateCommentLike(commentListBean.getId(), "1", position);
                    }
                    //跳转到个人主页或者专家主页
                } else if (view.getId() == R.id.iv_study_famous_comment_list_head) {
                    // An identity label of "1" requests person info by teacher id. Any other
                    // author opens the personal homepage with the student id.
                    if (TextUtils.equals("1", ((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)).getIdentityLabel())) {
                        requestPersonInfo(((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)).getTeacherId());
                    } else {
                        Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
                        intent.putExtra("id", ((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)).getStudentId());
                        startActivity(intent);
                    }
                    //关注
                } else if (view.getId() == R.id.tv_sc_follow) {
                    // The follow button acts only while the row is not yet followed; on a followed
                    // row the tap does nothing.
                    if (TextUtils.equals("0", ((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)).getIsMineFollow())) {
                        HttpUtils.followExpert(mInstance, ((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)).getStudentId(), position, "0");
                    }
                    //操作
                } else if (view.getId() == R.id.image_sc_more) {
                    showMoreMenu(position);
                } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
                    // Opens the comment's full reply list in a dialog on the activity's fragment
                    // manager.
                    CourseCommentReplyDialog dialog = new CourseCommentReplyDialog(((OffineCommentsBean.DataBean.CommentListBean) adapter.getData().get(position)));
                    dialog.show(mInstance.getSupportFragmentManager(), "cccrd");
                }
            }
        });
    }

    /**
     * 回复点赞
     *
     * @param parentPos
     * @param subPos
     */
    private void likeReply(int parentPos, int subPos) {
        LoadingUtils.showLoading(mInstance);
        // Sends the reply's current agree state together with "11". On success, counts change only
        // in handleReplyLikeEvent, which the posted AnswerReplyLikeCommentEvent reaches.
        String replyIsMineAgree = adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyIsMineAgree();
        String replyId = adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getId();
        presenter.replyCommentThumbUpOrCancel(replyIsMineAgree, replyId, "11", new ICommentThumbUpOrCancelView() {
            @Override
            public void getCommentThumbUpOrCancel(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // The event is posted only while the row still has replies; request errors are
                    // ignored.
                    if (adapter.getData() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().size() > 0) {
                        EventBus.getDefault().post(new AnswerReplyLikeCommentEvent(parentPos, subPos, sourceType));
                    }
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int errorCode, String error) {

            }
        });
    }

    /**
     * 删除评论
     *
     * @param position
     */
    private void deleteComment(int position) {
        LoadingUtils.showLoading(mInstance);
        // On success the row is not removed here. The StudyCommentEvent with type 2 makes
        // getMessage remove rows with this id, and CommentDelEvent(true) is posted as well.
        presenter.deleteComment(adapter.getData().get(position).getId(), new IDelCommentView() {
            @Override
            public void getDelComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {//删除成功
                    // The id is read from position again inside the callback, so the list must not
                    // shift while the request is running.
                    EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(position).getId(), 2, 0, position));
                    //删除音频列表评论数
                    EventBus.getDefault().post(new CommentDelEvent(true));
                } else {//删除失败
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int errorCode, String error) {

            }
        });
    }

    /**
     * 删除回复
     *
     * @param parentPos
     * @param subPos
     */
    private void deleteReply(int parentPos, int subPos) {
        LoadingUtils.showLoading(mInstance);
        // Reads the reply id before the request. On success it posts AnswerReplyDelCommentEvent,
        // and that event's handler reloads the first page instead of removing the reply in place.
        // Failures toast the server message or the error text.
        String replyId = adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getId();
        presenter.deleteCommentReply(replyId, new IDelReplayCommentView() {
            @Override
            public void getDelReplayComment(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    if (adapter.getData() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().size() > 0) {
                        EventBus.getDefault().post(new AnswerReplyDelCommentEvent(adapter.getData().get(parentPos).getId(), adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getId(), parentPos, subPos));
                    }
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getError(int errorCode, String error) {
                ToastHelper.showTipToast(error);
            }
        });
    }

    public void loadComments() {
        // Requests one page of 15 for scheduleId and sourceType, using the current sortType, page
        // and courseType. presenter and adapter must already exist, so initData has to run first.
        presenter.getCourseCommentsNew(scheduleId, sourceType, sortType, page + "", "15", courseType, new ICoursseCommentsNewView() {
            @Override
            public void getCoursseCommentsNew(OffineCommentsBean offineCommentsBean) {
                // Clears the rows and placeholders before a first page is handled, so a reload
                // never mixes old rows with new ones.
                if (page == 1) {
                    adapter.setNewInstance(new ArrayList<OffineCommentsBean.DataBean.CommentListBean>());
                    adapter.clearPlaceholders();
                }
                handleCommentsResponse(offineCommentsBean);
            }

            @Override
            public void getError(int errorCode, String error) {
                // On a failed first page, error code -1 shows the no-network text in the base
                // layout and other codes show the error text. Later pages only toast.
                cancelLoadingDialog();
                if (page == 1) {
                    if (errorCode == -1) {
                        //网络问题
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        //其他网络问题
                        setLoadShow(error, 0);
                    }
                } else {
                    ToastHelper.showTipToast(error);
                }
            }

            @Override
            public void getFinish() {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 显示删除弹框
     */
    public void showReplyPopupMenu(View clickedView, int subPos, int parentPos) {
        // Anchors a small menu under the tapped reply. Copy is always offered; delete appears only
        // when the reply's student id equals the logged-in user's id. An exception while building
        // the menu is printed, and the menu is not shown.
        try {
            final LayoutInflater inflater = (LayoutInflater) mInstance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                return;
            }
            final DeleteMenuView deleteMenuView = new DeleteMenuView(mInstance);
            deleteMenuView.setFocusable(true);
            deleteMenuView.setFocusableInTouchMode(true);
            int width = ScreenUtils2.dp2px(mInstance, TrackingCodes.dpInPixels.get(35));
            final PopupWindow popupWindow = new PopupWindow(deleteMenuView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // Outside touches do not close the menu; only the back key and the two actions dismiss
            // it.
            popupWindow.setOutsideTouchable(false);
            if (TextUtils.equals(adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyStudentId(), CacheStore.getUserInfo().getUserId())) {
                deleteMenuView.deleteReportTv.setVisibility(View.VISIBLE);
            } else {
                deleteMenuView.deleteReportTv.setVisibility(View.GONE);
            }
            deleteMenuView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            deleteMenuView.copySystemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyContent();
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) mInstance.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    myClip = ClipData.newPlainText("Label", content);
                    myClipboard.setPrimaryClip(myClip);
                    ToastHelper.showTipToast(getResources().getString(R.string.copy_success));
                    popupWindow.dismiss();
                }
            });
            deleteMenuView.deleteReportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OffineCommentsBean.DataBean.CommentReplyBean reply = adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos);
                    // The position 0 is not used on this path. Because the reply id is non-null,
                    // confirmDeleteComment calls deleteReplyById, which reads the parentPos and
                    // subPos fields the adapter click listener stored before this menu opened.
                    confirmDeleteComment(0, reply.getId() + "");
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAsDropDown(clickedView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将播放器中的viewpager设为固定高度
     */
    public void enlargeViewPagerHeight() {
        // Only applies for fromPlayer "1" inside AudioPlayerActivity. It switches the player's
        // pager to a fixed height of 400 dp converted to pixels, and runs when a first page is
        // empty or fails.
        if (!TextUtils.isEmpty(fromPlayer) && TextUtils.equals("1", fromPlayer)) {//判断是否来自播放器
            if (getActivity() instanceof AudioPlayerActivity) {
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) getActivity();
                audioPlayerActivity.playerView.viewPager.setSetHeight(true);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) audioPlayerActivity.playerView.viewPager.getLayoutParams();
                params.height = ScreenUtils2.dp2px(mInstance, 400.0F);
            }
        }
    }

    /**
     * 还原播放器中viewpager的自适应宽高
     */
    public void restoreViewPagerHeight() {
        // The reverse of enlargeViewPagerHeight: fixed-height mode is turned off and the pager's
        // width and height return to WRAP_CONTENT. It runs whenever rows arrive.
        if (!TextUtils.isEmpty(fromPlayer) && TextUtils.equals("1", fromPlayer)) {//判断是否来自播放器
            if (getActivity() instanceof AudioPlayerActivity) {
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) getActivity();
                audioPlayerActivity.playerView.viewPager.setSetHeight(false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) audioPlayerActivity.playerView.viewPager.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    public void setSortType(String sortType) {
        // Does not reload; the new order applies from the next loadComments call.
        this.sortType = sortType;
    }

    /**
     * 绑定外部viewPager及其高度
     */
    public void bindViewPager(int viewPagerHeight, CustomViewPager viewPager) {
        // Must be called before updateViewPagerLayout has any effect. A height of 0 or less
        // selects the wrap-content branch there.
        this.viewPager = viewPager;
        this.viewPagerHeight = viewPagerHeight;
    }

    /**
     * 根据已绑定的高度调整viewPager和评论列表的布局
     */
    public void updateViewPagerLayout() {
        // With a positive bound height, the pager is re-measured from this tab's child. Otherwise
        // fixed-height mode is turned off, and both the list and the pager wrap their content.
        if (viewPager == null) return;
        if (viewPagerHeight > 0) {
            adjustViewPagerHeight();
        } else {
            viewPager.setSetHeight(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentListView.commonRecycler.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 评论点赞
     *
     * @param commentId
     * @param isMineAgree
     * @param pos
     */
    public void updateCommentLike(String commentId, String isMineAgree, int pos) {
        LoadingUtils.showLoading(mInstance);
        // Sends the current state with "1". On success it posts StudyCommentEvent type 1, with
        // addType 1 when the state was "0" and 2 otherwise. getMessage then updates the row; for
        // example, agreeNum "5" with isMineAgree "0" becomes "6" and "1".
        this.presenter.getCommentThumbUpOrCancel(commentId, isMineAgree, "1", new IStarCommentView() {
            @Override
            public void getStarCommentData(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    if (TextUtils.equals("0", isMineAgree)) {
                        EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(pos).getId(), 1, 1, pos));
                    } else {
                        EventBus.getDefault().post(new StudyCommentEvent(adapter.getData().get(pos).getId(), 1, 2, pos));
                    }
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getStarCommentError(int errorCode, String error) {

            }
        });
    }

    /**
     * 重新加载第一页评论数据
     */
    public void reloadComments() {
        // Called by refresh, lazyLoad and several events. It always restarts at page 1, so the
        // response replaces the whole list.
        LoadingUtils.showLoading(mInstance);
        page = 1;
        loadComments();
    }

    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int parentPos, int subPos) {
        // Acts only when the adapter list is non-empty and the parent row has at least one reply.
        if (this.adapter.getData() != null && this.adapter.getData().size() > 0 && this.adapter.getData().get(parentPos) != null && this.adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList() != null && this.adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().size() > 0) {
            //赞
            if (view.getId() == R.id.llay_question_detail_answer_like) {
                likeReply(parentPos, subPos);
                //删除
            } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                confirmDeleteReply(parentPos, subPos);
                //点击头像
            } else if (view.getId() == R.id.iv_question_detail_answer_head) {
                //老师
                Intent intent;
                // A reply author with label "1" opens the expert home page by teacher id; any
                // other author opens the personal homepage by student id.
                if (TextUtils.equals("1", this.adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyIdentityLabel())) {
                    intent = new Intent(mInstance, ExpertsHomeActivity.class);
                    intent.putExtra("id", this.adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyTeacherId());
                } else {
                    intent = new Intent(mInstance, PersonalHomepageActivity.class);
                    intent.putExtra("id", this.adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyStudentId());
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void click(String content) {
        // Called by StudyAnswerInputDialog with the typed text; the target comment comes from
        // replyCommentId.
        submitReply(content);
    }

    @Override
    public View getLayoutView() {
        // Creates the root view. initData reads commentListView, so this has to run before it.
        commentListView = new AudioCommonListRecycler(mInstance);
        return commentListView;
    }

    @Subscribe
    public void getMessage(Object object) {
        if (object instanceof CourseCommGoBackEvent) {
            reloadComments();
            setPlayerScrollFlag();
        } else if (object instanceof StudyCommentEvent) {
            StudyCommentEvent commentEvent = (StudyCommentEvent) object;
            int type = commentEvent.getType();
            String commentId = commentEvent.getId();
            int addType = commentEvent.getAddType();
            switch (type) {
                case 1://更新点赞或者取消点赞
                    // Type 1 finds the row by id and applies addType. A value of 1 adds one, marks
                    // the row liked and sets its animation flag; 2 subtracts one and clears the
                    // mark. For example, "3" with addType 2 becomes "2".
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(adapter.getData().get(i).getId(), commentId)) {
                            int agreeCount = Integer.parseInt(adapter.getData().get(i).getAgreeNum());
                            if (addType == 1) {
                                agreeCount++;
                                adapter.getData().get(i).setIsMineAgree("1");
                                adapter.getData().get(i).setNeedAnimation(true);
                                adapter.getData().get(i).setAgreeNum(agreeCount + "");
                            } else if (addType == 2) {
                                agreeCount--;
                                adapter.getData().get(i).setAgreeNum(agreeCount + "");
                                adapter.getData().get(i).setIsMineAgree("0");
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    setPlayerScrollFlag();
                    break;
                case 2://删除评论
                    // Type 2 removes rows whose id matches and then redraws the whole list.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(adapter.getData().get(i).getId(), commentId)) {
                            adapter.getData().remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    setPlayerScrollFlag();
                    break;
                case 4://刷新评论列表
                    reloadComments();
                    setPlayerScrollFlag();
                    break;
            }
        } else if (object instanceof SwitchDirEvent) {//切换目录
            // Changing the chapter replaces scheduleId for every later load, not just this one.
            String scheduleid = ((SwitchDirEvent) object).getScheduleId();
            showLoaddingDialog();
            page = 1;
            scheduleId = scheduleid;
            loadComments();
        }
    }

    @Override
    public void initData() {
        // The presenter is created only if it is absent. The adapter is created here and wired to
        // the recycler.
        removeTopView();
        if (presenter == null) {
            presenter = new StudyOfflineClassPresenter(mInstance);
        }
        // A change duration of 0 stops RecyclerView from cross-fading rows on each
        // notifyDataSetChanged, which the like and follow updates call.
        commentListView.commonRecycler.getItemAnimator().setChangeDuration(0);
        //设置列表内边距
        commentListView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        comments.add(null);
        comments.add(null);
        comments.add(null);
        comments.add(null);
        comments.add(null);
        comments.add(null);
        adapter = new StudyOfflineShareListAdapter();
        // Stable ids let RecyclerView keep row views across the frequent full-data refreshes, so
        // the adapter has to supply consistent item ids.
        adapter.setHasStableIds(true);
        commentListView.commonRecycler.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        commentListView.commonRecycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        commentListView.commonRecycler.setAdapter(adapter);
        // Clicks on reply-level views come back through btnOnClickListener.
        adapter.setReplyListener(this);
    }

    @Override
    public void initListeners() {
        // A reply click stores subPos and parentPos in the fields before the menu opens, because
        // the delete path reads them later.
        adapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int subPos, View clickedView, int parentPos) {
                AudioCommonListFragment.this.subPos = subPos;
                AudioCommonListFragment.this.parentPos = parentPos;
                showReplyPopupMenu(clickedView, subPos, parentPos);
            }
        });
        // Only these ids are routed to bindChildClickListener, so any new clickable view in the
        // row layout must also be added here.
        adapter.addChildClickViewIds(R.id.tv_study_famous_comment_list_delete,
                R.id.tv_study_famous_comment_list_reply, R.id.llay_question_detail_answer_like,
                R.id.iv_study_famous_comment_list_head, R.id.tv_question_expert_reply_unfold,
                R.id.tv_sc_follow, R.id.image_sc_more);
        bindChildClickListener();
    }

    @Override
    protected void lazyLoad() {
        // Uses the same steps as refresh: the loading dialog, then page 1.
        showLoaddingDialog();
        reloadComments();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Items 1 and 2 return true and do nothing else; other items go to the base class.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int itemId = item.getItemId();
        if (itemId == 1) {
            return true;
        } else if (itemId == 2) {
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onMessageEvent(Object object) {
        // Calls the base handler first, then updates rows for follow, comment-list, reply-delete
        // and reply-like events.
        super.onMessageEvent(object);
        if (object instanceof ExpertFocusEvent) {//关注状态改变
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) object;
            // Flips the follow state of the row at the event's position: "0" becomes "1" and any
            // other value becomes "0". That position must still point at the row that was
            // followed.
            if (TextUtils.equals("0", adapter.getData().get(expertFocusEvent.getPositon()).getIsMineFollow())) {
                adapter.getData().get(expertFocusEvent.getPositon()).setIsMineFollow("1");
            } else {
                adapter.getData().get(expertFocusEvent.getPositon()).setIsMineFollow("0");
            }
            adapter.notifyDataSetChanged();
        } else if (object instanceof StudyFamousCommentEvent) {//评论列表变化
            StudyFamousCommentEvent studyFamousCommentEvent = (StudyFamousCommentEvent) object;
            int type = studyFamousCommentEvent.getType();
            switch (type) {
                // Type 0 reloads with the loading dialog; type 2 reloads page 1 without it.
                case 0://刷新
                    refresh();
                    setPlayerScrollFlag();
                    break;
                case 1://删除评论
                    // Type 1 removes only the first row with the event's id and returns at once,
                    // so setPlayerScrollFlag runs only when no row matched.
                    if (adapter.getData().size() > 0) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (TextUtils.equals(adapter.getData().get(i).getId(), studyFamousCommentEvent.getId())) {
                                adapter.getData().remove(i);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    setPlayerScrollFlag();
                    break;
                case 2://刷新
                    page = 1;
                    loadComments();
                    break;
            }
        } else if (object instanceof AnswerReplyDelCommentEvent) {//删除回答后，更新回答列表布局
            // The event's parent position must be inside the current list; the reply list is
            // checked only for null and emptiness before the page-1 reload.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                AnswerReplyDelCommentEvent answerReplyDelCommentEvent = (AnswerReplyDelCommentEvent) object;
                String replayid = answerReplyDelCommentEvent.getReplyid();
                int parentPos = answerReplyDelCommentEvent.getParentPos();
                if (adapter.getData() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().size() > 0) {
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().remove(replayid);
                    // The reload from page 1 rebuilds the row's replies and reply count from the
                    // server.
                    reloadComments();
                    setPlayerScrollFlag();
                }
            }
        } else if (object instanceof AnswerReplyLikeCommentEvent) {//回复点赞
            handleReplyLikeEvent((AnswerReplyLikeCommentEvent) object);
            setPlayerScrollFlag();
        }
    }

    public void handleReplyLikeEvent(AnswerReplyLikeCommentEvent answerReplyLikeCommentEvent) {
        // Toggles the liked state of the reply at the event's positions and moves its count by
        // one. "0" with a count of "3" becomes "1" with "4" plus a like toast; any other state
        // becomes "0" and the count drops by one. Counts are parsed with
        // CommonUtils.parseIntFloor, using 0 as its second argument.
        if (answerReplyLikeCommentEvent != null && adapter.getData() != null && adapter.getData().size() > 0) {
            int parentPos = answerReplyLikeCommentEvent.getParentPos();
            int subPos = answerReplyLikeCommentEvent.getSubPos();
            if (adapter.getData() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList() != null && adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().size() > 0) {
                if (TextUtils.equals("0", adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyIsMineAgree())) {
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).setReplyIsMineAgree("1");
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).setReplyAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyAgreeNum(), 0) + 1 + "");
                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                } else {
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).setReplyIsMineAgree("0");
                    adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).setReplyAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(parentPos).getBizCourseScheduleCommentReplyList().get(subPos).getReplyAgreeNum(), 0) - 1 + "");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
