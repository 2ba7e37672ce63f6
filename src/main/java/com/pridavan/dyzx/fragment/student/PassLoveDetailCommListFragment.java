/*
 * Shows a paged list of comments, each with nested replies, inside a PassLoveDetailActivity host,
 * and handles liking, deleting, replying to and following from those rows. Loading runs through
 * loadComments, which requests 15 rows for the current pageNum and either replaces the list (page
 * 1) or appends to it, while driving the host activity's refresh layout and footer. Top-level row
 * taps arrive through ItemChildClickHandler and reply-row taps through btnOnClickListener. Server
 * calls answer by posting PassLoveLikeEvent or AnswerReplyLikeCommentEvent, which getMessage turns
 * into row updates, page-1 reloads and the host's pendingRefresh flag. getLayoutView must run
 * before initData, and initData before initListeners, because each uses what the previous one
 * creates.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.home.PassLoveDetailActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.live.PassLoveNewDetailAdapter;
import com.pridavan.dyzx.adapter.student.provider.AnswerNewItemProvider;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;
import com.pridavan.dyzx.dialog.PassLoveDetailCommentReplyDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.CricleFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PassLoveCommGoBackEvent;
import com.pridavan.dyzx.event.student.PassLoveLikeEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.PassLoveCommListFrgView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Also receives the reply text typed into StudyAnswerInputDialog through click(String), and
 * reply-row taps from AnswerNewItemProvider through btnOnClickListener.
 */
public class PassLoveDetailCommListFragment extends BaseLazyFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemNewListener {

    PassLoveCommListFrgView frgView;
    PassLoveNewDetailAdapter adapter;

    /**
     * 1-based page index sent to the server. When it is 1, loadComments replaces the list; any
     * other value makes it append. Nothing in this class advances it past 1, so callers that load
     * further pages must set it first.
     */
    public int pageNum = 1;
    /**
     * Sent as the hottestOrLatest query parameter. setSortType changes it without reloading.
     */
    private String sortType = "2";
    private String questionId;
    /**
     * rootId appears in every request URL and in every PassLoveLikeEvent posted here. questionId
     * is used only in the logged-in list URL and in AnswerReplyLikeCommentEvent.
     */
    private String rootId;
    /**
     * Created once in initData and reused for every reply. It reports the entered text back
     * through click(String).
     */
    StudyAnswerInputDialog replyDialog;
    /**
     * Id of the comment the user last chose to reply to. click(String) sends the reply to this
     * comment, and the field is not cleared after posting.
     */
    String replyTargetId;

    /**
     * The first argument becomes questionId and the second becomes rootId. Both must be set before
     * lazyLoad, because loadComments builds its URL from them.
     */
    public PassLoveDetailCommListFragment(String string, String MemorabiliaId) {
        this.questionId = string;
        this.rootId = MemorabiliaId;
        new ArrayList<>();

    }


    //点赞回复
    private void toggleReplyLike(int parentPos, int replyPos) {
        LoadingUtils.show(mInstance);
        // The requested state is the flip of the current one. "0" asks for "1", and any other
        // value, including empty or null, asks for "0".
        String likeStatus;
        if (!TextUtils.isEmpty(adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getThumbUpStatus())
                && TextUtils.equals("0", adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getThumbUpStatus())) {
            likeStatus = "1";
        } else {
            likeStatus = "0";
        }
        // Biz type "3" marks a reply, while toggleCommentLike sends "2" for a comment. The reply
        // row is not changed here. On success an AnswerReplyLikeCommentEvent is posted, and
        // getMessage hands it to updateReplyLikeState.
        HttpUtils.toggleBizLike(mInstance, likeStatus, adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getId(), "3", new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                // The event is only posted while the parent comment still holds a non-empty reply
                // list.
                if (adapter.getData() != null && adapter.getData().get(parentPos).getCommentReplyList() != null
                        && adapter.getData().get(parentPos).getCommentReplyList().size() > 0) {
                    EventBus.getDefault().post(new AnswerReplyLikeCommentEvent(parentPos, replyPos, questionId));
                }
            }
        });
    }

    /**
     * Unlike replies, the comment row is updated directly inside the success callback, and the
     * event posted afterwards only makes getMessage flag the host activity.
     */
    final void toggleCommentLike(int position) {
        LoadingUtils.show(mInstance);
        String likeStatus;
        if (!TextUtils.isEmpty(adapter.getData().get(position).getThumbUpStatus())
                && TextUtils.equals("0", adapter.getData().get(position).getThumbUpStatus())) {
            likeStatus = "1";
        } else {
            likeStatus = "0";
        }
        HttpUtils.toggleBizLike(mInstance, likeStatus, adapter.getData().get(position).getId(), "2", new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                // The status is read before it is flipped, so the later branch posts type 3 for a
                // new like and type 4 for an unlike. Example: status "0" and count "7" become "1"
                // and "8", the like animation is requested, a toast is shown, and type 3 is
                // posted.
                String likeStatus = adapter.getData().get(position).getThumbUpStatus();
                if (TextUtils.equals("0", likeStatus)) {
                    adapter.getData().get(position).setThumbUpStatus("1");
                    adapter.getData().get(position).setNeedAnimation(true);
                    adapter.getData().get(position).setThumbUpNum(String.valueOf(CommonUtils.parseIntFloor(adapter.getData().get(position).getThumbUpNum(), 0) + 1));
                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                } else {
                    adapter.getData().get(position).setThumbUpStatus("0");
                    adapter.getData().get(position).setThumbUpNum(String.valueOf(CommonUtils.parseIntFloor(adapter.getData().get(position).getThumbUpNum(), 0) - 1));
                }
                // The whole list is redrawn. initData set the change duration to 0, so the refresh
                // does not cross-fade.
                adapter.notifyDataSetChanged();
                if (TextUtils.equals("0", likeStatus)) {
                    EventBus.getDefault().post(new PassLoveLikeEvent(3, rootId, adapter.getData().get(position).getId()));
                } else {
                    EventBus.getDefault().post(new PassLoveLikeEvent(4, rootId, adapter.getData().get(position).getId()));

                }
            }
        });
    }

    /**
     * Deletes a reply with an empty body. The URL is deleteMemorabiliaCommentUrl followed by "2/"
     * and the reply id, while deleteComment uses "1/" and a comment id.
     */
    private void deleteReply(int parentPos, int replyPos) {

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteMemorabiliaCommentUrl + "2/" + adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getId());
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                // A code of 0 means success. Any other code shows the server's msg as a toast.
                if (bean.getCode() == 0) {
                    if (adapter.getData() != null && adapter.getData().get(parentPos).getCommentReplyList() != null
                            && adapter.getData().get(parentPos).getCommentReplyList().size() > 0) {
                        if (adapter.getData().get(parentPos).getCommentReplyList() != null
                                && adapter.getData().get(parentPos).getCommentReplyList().size() > 0) {
                            adapter.getData().get(parentPos).getCommentReplyList().remove(adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getId());
                            // Type 7 makes getMessage reload from page 1 and flag the host
                            // activity, so the list is rebuilt from the server instead of being
                            // patched locally.
                            EventBus.getDefault().post(new PassLoveLikeEvent(7, rootId, adapter.getData().get(parentPos).getCommentReplyList().get(replyPos).getId()));

                        }
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }

            }

        });
    }

    /**
     * Only sets the flag when the host is a PassLoveDetailActivity. With any other host it does
     * nothing.
     */
    private void markActivityNeedsRefresh() {
        if (getActivity() instanceof PassLoveDetailActivity) {
            ((PassLoveDetailActivity) getActivity()).pendingRefresh = true;
        }
    }

    /**
     * Posts commentId and replyContent to commentReplyUrl. On success it posts type 5 carrying the
     * comment id, and getMessage then reloads page 1.
     */
    private void postReply(String id, String replyContent) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("replyContent", replyContent);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.commentReplyUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                // Any exception while parsing the response or posting the event is caught, and no
                // toast is shown for it.
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new PassLoveLikeEvent(5, rootId, id));

                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * deleteComment runs only when button 1 is pressed and the second argument is null.
     * ItemChildClickHandler passes null.
     */
    final void confirmDeleteComment(int position, String string) {
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it),
                "", "", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1 && string == null) {
                            deleteComment(position);
                        }

                    }
                });

    }

    /**
     * Confirms before deleteReply. Only button 1 deletes, and any other button just closes the
     * dialog.
     */
    private void confirmDeleteReply(int parentPos, int relicPos) {
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it),
                "", "", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1) {
                            deleteReply(parentPos, relicPos);
                        }

                    }
                });

    }

    /**
     * Handles taps on the child view ids registered in initListeners for top-level comment rows.
     * The owner is the fragment passed in, and it is used to reach the adapter and the fragment
     * view.
     */
    class ItemChildClickHandler implements OnItemChildClickListener {
        final PassLoveDetailCommListFragment owner;

        ItemChildClickHandler(PassLoveDetailCommListFragment fragment) {
            this.owner = fragment;
        }

        @Override
        public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Taps that come too close together are dropped before any other check.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // The avatar opens a profile without login. Every other registered view requires
            // CommonUtils.checkLogin to pass.
            if (view.getId() != R.id.iv_question_detail_answer_head && !CommonUtils.checkLogin(mInstance)) {
                return;
            }
            if (view.getId() == R.id.iv_question_detail_answer_head) {
                Intent intent;
                // An isTeacher value of "1" opens ExpertsHomeActivity with teacherId. Any other
                // value opens PersonalHomepageActivity with commentPersonId.
                if (TextUtils.equals("1", owner.adapter.getData().get(position).getIsTeacher())) {
                    intent = new Intent(mInstance, ExpertsHomeActivity.class);
                    intent.putExtra("id", owner.adapter.getData().get(position).getTeacherId());
                } else {
                    intent = new Intent(mInstance, PersonalHomepageActivity.class);
                    intent.putExtra("id", owner.adapter.getData().get(position).getCommentPersonId());
                }
                startActivity(intent);

            } else if (view.getId() == R.id.llay_question_detail_answer_like || view.getId() == R.id.tv_question_detail_answer_like) {
                // initListeners registers the like layout and PassLoveNewDetailAdapter its count
                // text, so a tap on either likes the comment.
                toggleCommentLike(position);
            } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                // Passing null satisfies the null check in confirmDeleteComment, so confirming
                // does delete.
                confirmDeleteComment(position, null);
            } else if (view.getId() == R.id.tv_sc_follow) {
                // A follow request ("0") is sent only when the user does not follow this commenter
                // yet. Unfollowing goes through the more-menu popup below and sends "1".
                if (TextUtils.equals("0", owner.adapter.getData().get(position).getIsMineFollow())) {
                    HttpUtils.followCircle(mInstance, owner.adapter.getData().get(position).getCommentPersonId(), position, "0");

                }
            } else if (view.getId() == R.id.image_sc_more) {
                // region 显示取消关注弹框
                final PopupWindow popupWindow = new PopupWindow(mInstance);
                // Builds a full-screen popup around FollowDialogView with a dimmed background.
                // Only the unfollow and dismiss actions stay visible, because the share text is
                // hidden.
                final FollowDialogView dialogView = new FollowDialogView(mInstance);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                dialogView.changeBgColor(dialogView, 0, 0x39000000, 1700, true);
                popupWindow.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(R.style.pop_shop_anim);
                popupWindow.setContentView(dialogView);
                dialogView.setFocusable(true);
                dialogView.setFocusableInTouchMode(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                dialogView.shareText.setVisibility(View.GONE);
                dialogView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {

                        // Back fades the dim with hideBgColor and dismisses the popup 50 ms later.
                        // Returning true consumes the key so it does not also reach the activity.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // 这里写返回键的操作
                            dialogView.hideBgColor(dialogView);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                }
                            }, 50);
                            return true;
                        }

                        return false;
                    }
                });
                popupWindow.setBackgroundDrawable(null);
                popupWindow.showAsDropDown(owner.frgView);
                dialogView.cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//取消关注
                        // Sends the unfollow ("1") for the same commenter and row position, then
                        // closes the popup the same delayed way as the back key.
                        HttpUtils.followCircle(mInstance, owner.adapter.getData().get(position).getCommentPersonId(), position, "1");
                        dialogView.hideBgColor(dialogView);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                            }
                        }, 50);
                    }
                });
                // Closes the popup without sending any request.
                dialogView.disText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogView.hideBgColor(dialogView);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.dismiss();
                            }
                        }, 50);
                    }
                });
                //endregion 取消关注弹框结束
            } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
                // Records the comment as the reply target and shows the commenter's name as the
                // hint. The typed text later comes back through click(String).
                replyTargetId = owner.adapter.getData().get(position).getId();
                if(replyDialog!=null){
                    replyDialog.setHint(owner.adapter.getData().get(position).getCommentPerson());
                    replyDialog.show(mInstance.getSupportFragmentManager(), "replay");

                }
            } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
                ((PassLoveDetailActivity) mInstance).commentReplyDialog = new PassLoveDetailCommentReplyDialog(owner.adapter.getData().get(position));
                ((PassLoveDetailActivity) mInstance).commentReplyDialog.show(mInstance.getSupportFragmentManager(), "qdcrd");

            }

        }

    }


    /**
     * p is the comment index and childPos is the reply index inside it. The avatar again skips the
     * login check.
     */
    @Override
    public void btnOnClickListener(@NonNull Object item, @NonNull View view, int p, int childPos) {
        if (view.getId() != R.id.iv_question_detail_answer_head && !CommonUtils.checkLogin(mInstance)) {
            return;
        }
        // Returns early when the list is empty, the comment is null, or the comment has no
        // replies.
        if (adapter.getData() == null || adapter.getData().size() <= 0 || adapter.getData().get(p) == null
                || adapter.getData().get(p).getCommentReplyList() == null ||
                adapter.getData().get(p).getCommentReplyList().size() <= 0)
            return;
        // Only the like layout id toggles a reply like, and it leads on to the
        // AnswerReplyLikeCommentEvent path.
        if (view.getId() == R.id.llay_question_detail_answer_like) {
            toggleReplyLike(p, childPos);

        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) { // 删除回复
            confirmDeleteReply(p, childPos);
        } else if (view.getId() == R.id.iv_question_detail_answer_head) {// 跳转到个人详情
            Intent intent;
            // Uses the same teacher rule as for comments, but falls back to replyPersonId for
            // non-teachers.
            if (TextUtils.equals("1", adapter.getData().get(p).getCommentReplyList().get(childPos).getIsTeacher())) {
                intent = new Intent(mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", adapter.getData().get(p).getCommentReplyList().get(childPos).getTeacherId());
            } else {
                intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", adapter.getData().get(p).getCommentReplyList().get(childPos).getReplyPersonId());
            }
            startActivity(intent);
        }
    }

    /**
     * Called by replyDialog with the typed text. It toasts and stops if no reply target was chosen
     * or the text is empty, and otherwise sends the reply to replyTargetId.
     */
    @Override
    public void click(String result) {
        if (TextUtils.isEmpty(replyTargetId)) {
            ToastHelper.showTipToast("问题回答id丢失，请求刷新页面重新获得数据");
            return;
        }

        if (TextUtils.isEmpty(result)) {
            ToastHelper.showTipToast("请先输入回复内容");
            return;
        }
        postReply(replyTargetId,result);
    }

    /**
     * initData and initListeners both read frgView.recyclerView, so this view has to exist before
     * they run.
     */
    @Override
    public View getLayoutView() {
        frgView = new PassLoveCommListFrgView(mInstance);
        return frgView;
    }

    /**
     * Runs on the main thread for every event posted on the default EventBus, including those
     * posted by this fragment's own request callbacks. Types 3 and 4 only flag the host. Types 5
     * and 7 reload from page 1. Type 6 removes a deleted comment locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof PassLoveLikeEvent) {
            PassLoveLikeEvent event = (PassLoveLikeEvent) object;
            Log.i("devlog", "onMessageEvent: " + event.getId());
            switch (event.getType()) {
                case 3:
                case 4:
                    markActivityNeedsRefresh();
                    break;
                case 5:
                    pageNum = 1;
                    loadComments();
                    markActivityNeedsRefresh();
                    break;
                case 6:
                    String id = event.getSubId();
                    // Removes the rows whose id equals the event's sub id, redraws, and shows the
                    // empty state once no rows remain.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId().equals(id)) {
                            adapter.getData().remove(i);

                        }

                    }
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() <= 0) {
                        setLoadShow("暂无数据", 4);
                    }
                    markActivityNeedsRefresh();
                    break;
                case 7://回复id
                    pageNum = 1;
                    loadComments();
                    markActivityNeedsRefresh();
                    break;

            }
        } else if (object instanceof AnswerReplyLikeCommentEvent) {
            // Applies the flipped like state to the reply row before flagging the host.
            updateReplyLikeState((AnswerReplyLikeCommentEvent) object);
            markActivityNeedsRefresh();
        }

    }


    @Override
    public void initData() {
        removeTopView();
        // A change duration of 0 removes RecyclerView's cross-fade when a row changes, so like
        // toggles redraw without a flash.
        frgView.recyclerView.getItemAnimator().setChangeDuration(0);
        // Side padding comes from the dpInPixels entry 15 and bottom padding from entry 3, with no
        // top padding.
        frgView.recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(3));
        replyDialog = new StudyAnswerInputDialog();
        // Replies are limited to 800 characters, and the dialog reports submitted text to
        // click(String).
        replyDialog.maxLength = 800;
        replyDialog.setInputListener(this) ;
        adapter = new PassLoveNewDetailAdapter();
        // Stable ids let RecyclerView match rows across the frequent notifyDataSetChanged calls.
        adapter.setHasStableIds(true);
        frgView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        frgView.recyclerView.setAdapter(adapter);
        // Reply rows are drawn by this provider, and its reply listener routes their taps to
        // btnOnClickListener.
        AnswerNewItemProvider provider = new AnswerNewItemProvider(1);
        provider.setReplyListener(this);
        adapter.addItemProvider(provider);
    }

    @Override
    public void initListeners() {
        // Once scrolling stops, the host's refresh layout is enabled only when the last visible
        // item is the last item in the list. Example: with 15 items, a last visible index of 14
        // enables it and 12 disables it. An empty list gives a count minus one of -1, which equals
        // NO_POSITION and so also enables it.
        frgView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastCategoryItemPosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastCategoryItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // 列表滚到底部时才允许外层刷新控件响应
                    if (lastCategoryItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ((PassLoveDetailActivity) (mInstance)).detailView.refreshLayout.setEnabled(true);
                    } else {
                        ((PassLoveDetailActivity) (mInstance)).detailView.refreshLayout.setEnabled(false);

                    }


                }

            }
        });
        // The ids ll_study_class_item and rl_question_live have no branch in
        // ItemChildClickHandler. Taps on them pass the debounce and login checks and then do
        // nothing.
        adapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.tv_circle_detail_comment_delete,
                R.id.ll_study_class_item,R.id.rl_question_live,R.id.tv_sc_follow, R.id.image_sc_more,R.id.rv_circle_detail_comment_reply,
                R.id.tv_question_expert_reply_unfold);

       adapter.setOnItemChildClickListener(new ItemChildClickHandler(this));
    }

    /**
     * Flips a reply's like state with the same rule as toggleCommentLike. Example: status "0" and
     * count "3" become "1" and "4" with the animation and a toast, while status "1" and count "4"
     * go back to "0" and "3".
     */
    public void updateReplyLikeState(AnswerReplyLikeCommentEvent event) {
        if (event == null || adapter.getData() == null || adapter.getData().size() <= 0)
            return;
        int parentPos = event.getParentPos();
        int subPos = event.getSubPos();
        if (adapter.getData() == null || adapter.getData().get(parentPos).getCommentReplyList() == null ||
                adapter.getData().get(parentPos).getCommentReplyList().size() <= 0)
            return;
        if (TextUtils.equals("0", adapter.getData().get(parentPos).getCommentReplyList().get(subPos).getThumbUpStatus())) {
            adapter.getData().get(parentPos).getCommentReplyList().get(subPos).setThumbUpStatus("1");
            adapter.getData().get(parentPos).getCommentReplyList().get(subPos).setNeedAnimation(true);
            adapter.getData().get(parentPos).getCommentReplyList().get(subPos).setThumbUpNum(String.valueOf(CommonUtils.parseIntFloor(adapter.getData().get(parentPos).getCommentReplyList().get(subPos).getThumbUpNum(), 0) + 1));
            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
        } else {
            adapter.getData().get(parentPos).getCommentReplyList().get(subPos).setThumbUpStatus("0");
            adapter.getData().get(parentPos).getCommentReplyList().get(subPos).setThumbUpNum(String.valueOf(CommonUtils.parseIntFloor(adapter.getData().get(parentPos).getCommentReplyList().get(subPos).getThumbUpNum(), 0) - 1));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * This is the first load, run when the fragment is first shown. It uses the current pageNum,
     * which starts at 1.
     */
    @Override
    protected void lazyLoad() {
        showLoaddingDialog();
        loadComments();
    }

    /**
     * Menu ids 1 and 2 are consumed without any action, and all other ids go to the superclass.
     */
    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
            case 2:
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * A login triggers a reload only after the first lazy load has happened, so no request is made
     * before the fragment is shown.
     */
    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        if (object instanceof LoginEvent && isLazyLoaded) {
            reloadFirstPage();
        }
        if (object instanceof PassLoveCommGoBackEvent) {
            reloadFirstPage();
            markActivityNeedsRefresh();
        } else if (object instanceof CricleFocusEvent) {
            // Flips isMineFollow for the row at the event's position, redraws, and then still
            // reloads page 1 and flags the host.
            CricleFocusEvent event = (CricleFocusEvent) object;
            if (TextUtils.equals("0", adapter.getData().get(event.getPositon()).getIsMineFollow())) {
                adapter.getData().get(event.getPositon()).setIsMineFollow("1");
            } else {
                adapter.getData().get(event.getPositon()).setIsMineFollow("0");
            }
            adapter.notifyDataSetChanged();
            reloadFirstPage();
            markActivityNeedsRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Deletes a top-level comment using the "1/" path with the comment id. On success it posts
     * type 6 with that id, and getMessage removes the matching rows.
     */
    public void deleteComment(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteMemorabiliaCommentUrl + "1/" + adapter.getData().get(position).getId());
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();

                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        // The id is read from the adapter before the row is removed, so position
                        // must still point at the deleted comment at this point.
                        EventBus.getDefault().post(new PassLoveLikeEvent(6, rootId, adapter.getData().get(position).getId()));
                        if (mInstance instanceof PassLoveDetailActivity) {
                            // The host's comment count string is decremented, for example from
                            // "12" to "11", and then the tab title is redrawn with
                            // updateCommentTabTitle(true).
                            if (TextUtils.isEmpty(((PassLoveDetailActivity) mInstance).commentCount)) {
                                ((PassLoveDetailActivity) mInstance).commentCount = "1";
                            } else {
                                ((PassLoveDetailActivity) mInstance).commentCount = String.valueOf(Integer.parseInt(((PassLoveDetailActivity) mInstance).commentCount) - 1);


                            }
                            ((PassLoveDetailActivity) mInstance).updateCommentTabTitle(true);

                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());


                    }
                } catch (Exception e) {
                }


            }

        });
    }

    /**
     * Reloads with the current pageNum, unlike reloadFirstPage, which resets it to 1 first.
     */
    @Override
    public void refresh() {
        showLoaddingDialog();
        loadComments();
    }

    /**
     * Asks for 15 rows, both in the parameter map and in the query string.
     */
    public void loadComments() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        String url_1 = ApiUrls.listMemorabiliaCommentUrl + rootId + "/" + questionId;
        // Without an access token the list URL is listCommentV3Url plus rootId, and questionId is
        // not used. With a token it is listMemorabiliaCommentUrl plus rootId, "/", questionId.
        // Example: rootId r, questionId q, pageNum 2 and sortType "2" give
        // r/q?hottestOrLatest=2&pageNum=2&pageSize=15.
        String requestUrl = TextUtils.isEmpty(CacheStore.getAccessToken()) ? ApiUrls.listCommentV3Url + rootId : url_1;
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(requestUrl + "?hottestOrLatest=" + sortType + "&pageNum=" + pageNum + "&pageSize=" + 15);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String message) {
                LoadingUtils.dismiss();
                // On page 1 a failure replaces the list with a full-page message, using the
                // network string when the code is -1. On later pages it shows a toast. Both
                // refresh and load-more are finished in either case.
                if (pageNum == 1) {
                    if (i == -1) {//加载失败
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(message, 0);
                    }
                } else {
                    ToastHelper.showTipToast(message);
                }
                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                Log.i("devlog", "onSuccess: " + response);
                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishLoadMore();
                try {
                    Gson gson = new Gson();
                    PassLoveCommentBean bean = gson.fromJson(response, PassLoveCommentBean.class);
                    // Page 1 clears the list and resets the no-more-data state and the footer
                    // before the code is checked, so an error response on page 1 still leaves an
                    // empty list.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(false);
                        ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0) {
                        // An empty page 1 shows the placeholder. An empty later page marks the end
                        // of the list and swaps in HomeFooterView.
                        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                            if (pageNum == 1) {
                                setLoadShow("暂无评论，来抢沙发", 10);
                            } else {
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));

                            }

                        } else {
                            setLoadGone();
                            if (pageNum == 1) {
                                adapter.setNewInstance(bean.getData().getRows());
                            } else {
                                adapter.addData(bean.getData().getRows());
                            }
                            // Fewer than 15 rows also marks the end. A page of exactly 15 rows
                            // leaves more loading enabled until the next request comes back empty.
                            if (bean.getData().getRows().size() < 15) {
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((PassLoveDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));

                            }

                        }
                    } else {
                        if (pageNum == 1) {
                            setLoadShow("暂无评论，来抢沙发", 10);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse or UI errors are only logged, and any adapter changes made before the
                    // error stay in place.
                    Log.i(TAG, "onSuccess: " + e.getMessage());
                }

            }

        });
    }

    /**
     * Stores the order only. It takes effect on the next loadComments call.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Shows LoadingUtils rather than showLoaddingDialog, resets to page 1, and reloads, which
     * replaces the whole list.
     */
    public void reloadFirstPage() {
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadComments();
    }

}
