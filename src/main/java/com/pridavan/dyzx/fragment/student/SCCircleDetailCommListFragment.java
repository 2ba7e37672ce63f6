/*
 * Shows a paged list of comments on one circle, each with nested replies, inside
 * CircleDetailActivity. That activity's refresh layout drives refresh and load-more, and this
 * fragment writes several of its fields directly. loadComments fetches 15 rows per page: page 1
 * replaces the adapter data and later pages append. reloadComments resets to page 1 first. Like,
 * delete and reply actions post to the server. On success they update the list either directly or
 * through EventBus events that getMessage handles, and they flag the activity through
 * markActivityChanged. Clicks on comment rows go to ChildClickListener; clicks inside reply rows
 * arrive through btnOnClickListener.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.CircleDetailActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.provider.question.AnswerCommentProvider;
import com.pridavan.dyzx.adapter.student.question.CircleDetailAnswerAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerLikeCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.CircleChangeEvent;
import com.pridavan.dyzx.event.student.CricleFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.CircleCommListFrgView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class SCCircleDetailCommListFragment extends BaseLazyFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemNewListener {

    /**
     * Comment rows shown in the list. It is created in initData, so it is null until then.
     * ChildClickListener also reads it directly.
     */
    CircleDetailAnswerAdapter answerAdapter;
    /**
     * Root view created in getLayoutView. Its recyclerView hosts the adapter, and it is the anchor
     * of the follow popup.
     */
    CircleCommListFrgView listView;
    /**
     * Sent as isMine with every page request.
     */
    private String isMine;
    /**
     * Sent with every page request. After a successful reply it also tags the CircleChangeEvent.
     */
    private String circleId;
    /**
     * Page index used by loadComments. A value of 1 replaces the list and higher values append.
     * reloadComments resets it to 1.
     */
    public int pageNum = 1;

    public SCCircleDetailCommListFragment(String isMine, String circleId) {
        this.isMine = isMine;
        this.circleId = circleId;
        new ArrayList<>();
    }

    /**
     * Sent as isOrderByAgreeNum. A new value set through setOrderByAgreeNum applies from the next
     * load.
     */
    private String orderByAgreeNum = "1";
    /**
     * Id of the comment currently being replied to. ChildClickListener sets it when a reply view
     * is tapped. click(String) reads it, and deleteReply puts it in its event.
     */
    String commentId;
    /**
     * Reply input dialog, created in initData with an 800-character limit. This fragment is its
     * input listener.
     */
    StudyAnswerInputDialog answerInputDialog;


    /**
     * Sends a like or unlike for reply secondPosition under comment position. The reply's current
     * isAgree value is sent as addOrCancel, with bizType "12" and the reply's author id. On code 0
     * it posts AnswerReplyLikeCommentEvent, which getMessage turns into toggleReplyLike; the local
     * data is not changed here.
     */
    private void likeReply(int position, int secondPosition) {
        // The loading indicator started here is dismissed in both the success and the failure
        // callback.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getIsAgree());
        map.put("bizId", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getReplyId());
        map.put("bizType", "12");
        map.put("authorId", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getReplyPersonId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.agreeUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBeanJson) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean jsonRoot = new Gson().fromJson(responseBeanJson, BaseBean.class);
                    if (jsonRoot.getCode() == 0) {
                        // The event is skipped if the list, or this comment's replies, were
                        // emptied while the request was running.
                        if (answerAdapter.getData() == null)
                            return;
                        if (answerAdapter.getData().get(position).getCircleCommentReplyList() == null || answerAdapter.getData().get(position).getCircleCommentReplyList().size() <= 0)
                            return;
                        EventBus.getDefault().post(new AnswerReplyLikeCommentEvent(position, secondPosition, isMine));
                    } else {
                        ToastHelper.showTipToast(jsonRoot.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Toggles the like on top-level comment position, using bizType "6" and the comment's current
     * isAgree as the action. On success the local item is flipped. For example, isAgree "0" with
     * agreeNum "4" becomes "1" with "5" and the like animation flagged, while "1" with "5" goes
     * back to "0" with "4".
     */
    final void toggleCommentLike(int position) {
        LoadingUtils.showLoading(mInstance);
        HttpUtils.toggleLikeOrCollect(mInstance, "" + answerAdapter.getData().get(position).getIsAgree(),
                answerAdapter.getData().get(position).getCommentId(), "6",
                answerAdapter.getData().get(position).getPersonId(),
                new HttpUtils.OnSuccess() {
                    @Override
                    public void onSucceed() {
                        LoadingUtils.dismissLoading();
                        if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsAgree())) {
                            answerAdapter.getData().get(position).setIsAgree("1");
                            answerAdapter.getData().get(position).setNeedAnimation(true);
                            answerAdapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) + 1 + "");
                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                        } else {
                            answerAdapter.getData().get(position).setIsAgree("0");
                            answerAdapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) - 1 + "");
                        }

                        // Redraws every row. In this fragment's getMessage, the
                        // AnswerLikeCommentEvent only flags the activity through
                        // markActivityChanged.
                        answerAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AnswerLikeCommentEvent(answerAdapter.getData().get(position).getCommentId()));

                    }
                });
    }

    /**
     * Asks the server to delete reply secondPosition of comment position, identified by its reply
     * id. On code 0 it posts AnswerReplyDelCommentEvent carrying the stored commentId, the reply
     * id and both positions; getMessage handles that event by reloading page 1. A failure shows
     * the server message as a toast.
     */
    private void deleteReply(int position, int secondPosition) {
        //删除回复
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getReplyId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteSocialCircleCommentReplyUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBeanJson) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean jsonRoot = new Gson().fromJson(responseBeanJson, BaseBean.class);
                    if (jsonRoot.getCode() == 0) {
                        if (answerAdapter.getData() == null)
                            return;
                        if (answerAdapter.getData().get(position).getCircleCommentReplyList() == null || answerAdapter.getData().get(position).getCircleCommentReplyList().size() <= 0)
                            return;
                        if (answerAdapter.getData().get(position).getCircleCommentReplyList() == null || answerAdapter.getData().get(position).getCircleCommentReplyList().size() <= 0)
                            return;
                        // The reply id is read from the local list before the event is posted, so
                        // the event names the reply that the server just deleted.
                        EventBus.getDefault().post(new AnswerReplyDelCommentEvent(commentId, answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getReplyId(), position, secondPosition));

                    } else {
                        ToastHelper.showTipToast(jsonRoot.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Sets pendingCommentRefresh on the host when the host is a CircleDetailActivity. Any other
     * host is left unchanged.
     */
    private void markActivityChanged() {
        if (getActivity() instanceof CircleDetailActivity) {
            ((CircleDetailActivity) getActivity()).pendingCommentRefresh = true;
        }
    }

    /**
     * Posts a reply to the comment whose id arrives in the circleId parameter; click(String)
     * passes commentId here. On code 0 it posts CircleChangeEvent with the fragment's own circleId
     * and type 2, then reloads page 1.
     */
    private void sendReply(String circleId, String content) {
        //发表回复
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The parameter named circleId shadows the field and holds the comment id. The field
        // itself is reached below as SCCircleDetailCommListFragment.this.circleId.
        map.put("commentId", circleId);
        map.put("replyContent", content);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.addCircleCommentReplyUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBeanJson) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean jsonRoot = new Gson().fromJson(responseBeanJson, BaseBean.class);
                    if (jsonRoot.getCode() == 0) {
                        EventBus.getDefault().post(new CircleChangeEvent(SCCircleDetailCommListFragment.this.circleId, 2));
                        reloadComments();
                    } else {
                        ToastHelper.showTipToast(jsonRoot.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

        });

    }

    /**
     * Shows a confirm dialog. Comment position is deleted only when the positive button (which ==
     * 1) is pressed and circleId is null. ChildClickListener passes null, and any non-null
     * circleId leaves the dialog without effect.
     */
    final void confirmDeleteComment(int position, String circleId) {
        DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it),
                "", "", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1 && circleId == null) {
                            deleteComment(position);//删除圈子评论
                        }
                    }
                });

    }

    /**
     * Same confirm flow for a nested reply: which == 1 calls deleteReply, and any other button
     * does nothing.
     */
    private void confirmDeleteReply(int position, int secondPosition) {
        DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it),
                "", "", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1) {
                            deleteReply(position, secondPosition);//删除圈子回复评论
                        }
                    }
                });

    }

    /**
     * Handles clicks inside a reply row, where position is the parent comment and secondPosition
     * is the reply. It returns early when the list is empty or this comment has no replies.
     */
    @Override
    public void btnOnClickListener(@NonNull Object data, @NonNull View view, int position, int secondPosition) {
        if (answerAdapter.getData() == null || answerAdapter.getData().size() <= 0)
            return;
        if (answerAdapter.getData() == null || answerAdapter.getData().get(position) == null || answerAdapter.getData().get(position).getCircleCommentReplyList() == null || answerAdapter.getData().get(position).getCircleCommentReplyList().size() <= 0)
            return;
        // Like goes to likeReply and delete goes to confirmDeleteReply. Other ids fall through to
        // the avatar check or do nothing.
        if (view.getId() == R.id.llay_question_detail_answer_like) {
            likeReply(position, secondPosition);
        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
            confirmDeleteReply(position, secondPosition);//删除圈子回复评论
        } else if (view.getId() == R.id.iv_question_detail_answer_head) {
            Intent intent;
            // personType "1" opens the expert page by teacher id. Any other value opens the
            // personal page by the reply author's id.
            if (TextUtils.equals("1", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getPersonType())) {
                intent = new Intent(mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getTeacherId());//老师id
            } else {
                intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getReplyPersonId());
            }
            startActivity(intent);
        }
    }

    /**
     * Input callback from answerInputDialog. It needs a commentId set by the reply tap and some
     * text; if either is empty it shows a toast and sends nothing. Otherwise it sends the reply to
     * that comment.
     */
    @Override
    public void click(String content) {
        if (TextUtils.isEmpty(commentId)) {
            ToastHelper.showTipToast("问题回答id丢失，请求刷新页面重新获得数据");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showTipToast("请先输入回复内容");
            return;
        }
        sendReply(commentId, content);
    }

    @Override
    public View getLayoutView() {
        listView = new CircleCommListFrgView(mInstance);
        return listView;
    }

    /**
     * Main-thread EventBus subscriber for the events posted by this fragment's requests, or by
     * anyone else. It copies server-side changes into the adapter, and every branch flags the
     * activity through markActivityChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof AnswerLikeCommentEvent) {
            markActivityChanged();
        } else if (object instanceof AnswerDelCommentEvent) {
            if (answerAdapter.getData() == null || answerAdapter.getData().size() <= 0)
                return;
            AnswerDelCommentEvent answerEvent = (AnswerDelCommentEvent) object;
            String circleId = answerEvent.getId();
            int position = answerEvent.getPosition();
            // Removes the row at the position captured when the delete was requested. If no rows
            // remain, the empty-state view is shown.
            answerAdapter.removeItem(position);
            if (answerAdapter.getData().size() <= 0) {
                setLoadShow(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout, "暂无数据", 4, R.color.white);
            }
            markActivityChanged();
        } else if (object instanceof AnswerReplyDelCommentEvent) {
            if (answerAdapter.getData() == null || answerAdapter.getData().size() <= 0)
                return;
            AnswerReplyDelCommentEvent answerEvent = (AnswerReplyDelCommentEvent) object;

            String replyid = answerEvent.getReplyid();
            int position = answerEvent.getParentPos();
            int secondPosition = answerEvent.getSubPos();
            if (answerAdapter.getData() != null && answerAdapter.getData().get(position).getCircleCommentReplyList() != null && answerAdapter.getData().get(position).getCircleCommentReplyList().size() > 0) {
                answerAdapter.getData().get(position).getCircleCommentReplyList().remove(replyid);
                // Reloading page 1 brings this comment's reply list back in line with the server.
                reloadComments();
                markActivityChanged();
            }

        } else if (object instanceof AnswerReplyLikeCommentEvent) {
            // This flips the local like state that likeReply changed on the server.
            toggleReplyLike((AnswerReplyLikeCommentEvent) object);
            markActivityChanged();
        }

    }

    /**
     * Builds the reply input dialog and the adapter. The change animation is set to 0 ms and
     * stable ids are on, so the frequent notifyDataSetChanged calls redraw rows without a change
     * animation.
     */
    @Override
    public void initData() {
        removeTopView();
        listView.recyclerView.getItemAnimator().setChangeDuration(0);
        // Applies 15 dp of side padding and 20 dp of bottom padding, read from the dp-to-pixel
        // lookup in TrackingCodes.
        listView.recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20));
        answerInputDialog = new StudyAnswerInputDialog();
        answerInputDialog.maxLength = 800;
        answerInputDialog.setInputListener(this);
        answerAdapter = new CircleDetailAnswerAdapter();
        answerAdapter.setHasStableIds(true);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        listView.recyclerView.setAdapter(answerAdapter);

        // Comments are drawn by AnswerCommentProvider. Because this fragment is its reply
        // listener, clicks inside reply rows reach btnOnClickListener.
        AnswerCommentProvider commentProvider = new AnswerCommentProvider(1);
        commentProvider.setReplyListener(this);
        answerAdapter.addItemProvider(commentProvider);
    }

    @Override
    public void initListeners() {
        // When scrolling stops (state 0, idle), the activity's refresh layout is enabled only if
        // the last item is visible. For example, with 15 items a last visible index of 14 enables
        // it and 10 disables it. With an empty list, findLastVisibleItemPosition gives -1, which
        // equals 0 - 1, so the layout is enabled.
        listView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int lastVisibleItem = -1;
                if (newState == 0) {
                    RecyclerView.LayoutManager recManager = recyclerView.getLayoutManager();
                    if (recManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) recManager).findLastVisibleItemPosition();
                    }
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        ((CircleDetailActivity) mInstance).detailView.refreshLayout.setEnabled(true);
                    } else {
                        ((CircleDetailActivity) mInstance).detailView.refreshLayout.setEnabled(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // Registers the child views whose clicks reach ChildClickListener. Ids it does not test,
        // such as ll_study_class_item and rl_question_live, cause no action there.
        answerAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.tv_circle_detail_comment_delete, R.id.ll_study_class_item, R.id.rl_question_live, R.id.tv_sc_follow, R.id.image_sc_more, R.id.rv_circle_detail_comment_reply,R.id.tv_question_expert_reply_unfold);
        answerAdapter.setOnItemChildClickListener(new ChildClickListener(this));
    }

    @Override
    protected void lazyLoad() {
        showLoaddingDialog();
        loadComments();
    }

    public void setOrderByAgreeNum(String answerOder) {
        this.orderByAgreeNum = answerOder;
    }

    /**
     * Resets to page 1 so that loadComments replaces the whole list. It runs after a reply is sent
     * or deleted, after login, and after circle changes.
     */
    public void reloadComments() {
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadComments();
    }

    @Override
    public void refresh() {
        showLoaddingDialog();
        loadComments();
    }

    /**
     * Flips the local like state of reply secondPosition under comment position. "0" becomes "1",
     * the count goes up by one and the animation is flagged; any other value becomes "0" and the
     * count goes down by one. For example, agreeNum "2" becomes "3" on a like and "1" on an
     * unlike. It returns early for a null event or an empty list.
     */
    public void toggleReplyLike(AnswerReplyLikeCommentEvent answerReplyLikeCommentEvent) {
        if (answerReplyLikeCommentEvent == null)
            return;
        if (answerAdapter.getData() == null || answerAdapter.getData().size() <= 0)
            return;
        int position = answerReplyLikeCommentEvent.getParentPos();
        int secondPosition = answerReplyLikeCommentEvent.getSubPos();

        if (answerAdapter.getData() != null && answerAdapter.getData().get(position).getCircleCommentReplyList() != null && answerAdapter.getData().get(position).getCircleCommentReplyList().size() > 0) {
            if (TextUtils.equals("0", answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getIsAgree())) {
                answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).setIsAgree("1");
                answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).setNeedAnimation(true);
                answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).setAgreeNum(CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getAgreeNum(), 0) + 1 + "");
                ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
            } else {
                answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).setIsAgree("0");
                answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).setAgreeNum(CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getCircleCommentReplyList().get(secondPosition).getAgreeNum(), 0) - 1 + "");
            }
            answerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        switch (item.getItemId()) {
            case 1:
                return true;

            case 2:
                return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * After the base handling: a login reloads page 1, but only once the lazy load has run. A
     * CircleChangeEvent of type 2 or 5 reloads page 1, and any CircleChangeEvent flags the
     * activity.
     */
    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        if (isLazyLoaded) {
            if (object instanceof LoginEvent) {
                reloadComments();
            }
        }

        if (object instanceof CircleChangeEvent) {
            CircleChangeEvent circleDetailEvent = (CircleChangeEvent) object;
            if (circleDetailEvent.getType() == 2) {
                reloadComments();
            } else if (circleDetailEvent.getType() == 5) {
                reloadComments();
            }
            markActivityChanged();
        } else if (object instanceof CricleFocusEvent) {
            CricleFocusEvent cricleFocusEvent = (CricleFocusEvent) object;
            // Flips isConcern for the comment at the event's position. Any value other than "0" is
            // treated as followed and becomes "0". The list is then redrawn and the current page
            // is loaded again.
            if (TextUtils.equals("0", answerAdapter.getData().get(cricleFocusEvent.getPositon()).getIsConcern())) {
                answerAdapter.getData().get(cricleFocusEvent.getPositon()).setIsConcern("1");
            } else {
                answerAdapter.getData().get(cricleFocusEvent.getPositon()).setIsConcern("0");
            }
            answerAdapter.notifyDataSetChanged();
            loadComments();
            markActivityChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Deletes top-level comment position by its comment id. On code 0 it posts
     * AnswerDelCommentEvent, which makes getMessage remove the row. Inside CircleDetailActivity it
     * also lowers the string commentCount by one and refreshes the tab title; for example, "12"
     * becomes "11". An empty count is set to "1".
     */
    public void deleteComment(int position) {
        //删除评论
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", answerAdapter.getData().get(position).getCommentId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteCircleCommentUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBeanJson) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean jsonRoot = new Gson().fromJson(responseBeanJson, BaseBean.class);
                    if (jsonRoot.getCode() == 0) {//删除成功
                        // The event is built from the row before it is posted, because getMessage
                        // removes the row at that position.
                        EventBus.getDefault().post(new AnswerDelCommentEvent(answerAdapter.getData().get(position).getCommentId(), circleId, position));
                        if (mInstance instanceof CircleDetailActivity) {
                            // A non-numeric commentCount makes parseInt throw. The empty catch
                            // below then skips the tab title update.
                            if (TextUtils.isEmpty(((CircleDetailActivity) mInstance).commentCount))
                                ((CircleDetailActivity) mInstance).commentCount = "1";
                            else
                                ((CircleDetailActivity) mInstance).commentCount = Integer.parseInt(((CircleDetailActivity) mInstance).commentCount) - 1 + "";
                            ((CircleDetailActivity) mInstance).updateTabTitle(true);
                        }

                    } else {
                        ToastHelper.showTipToast(jsonRoot.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Requests page pageNum (15 rows) for this circle, with the sort flag and isMine. On success,
     * page 1 first clears the adapter and restores the normal footer and load-more. Rows are then
     * set (page 1) or appended (later pages).
     */
    public void loadComments() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("isOrderByAgreeNum", orderByAgreeNum);
        params.put("isMine", isMine);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        String getQuestionWisdomUrl = ApiUrls.getCircleCommentListNewUrl;

        // An empty access token switches the request to getCircleCommentListNewWisdomUrl.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            getQuestionWisdomUrl = ApiUrls.getCircleCommentListNewWisdomUrl;
        }
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(getQuestionWisdomUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseBeanJson) {
                LoadingUtils.dismissLoading();
                Log.i("CommList", "onSuccess: " + responseBeanJson);
                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishLoadMore();
                // The list is cleared before the response is parsed, so a parse failure on page 1
                // leaves an empty list.
                if (pageNum == 1) {
                    answerAdapter.setNewInstance(new ArrayList<>());
                    ((CircleDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    ((CircleDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(false);
                }
                try {
                    CircleCommentBean circleCommentBean = new Gson().fromJson(responseBeanJson, CircleCommentBean.class);
                    setLoadGone(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout);
                    if (circleCommentBean.getCode() == 0) {
                        // No rows on page 1 shows the empty-state view. No rows on a later page
                        // ends load-more and swaps in HomeFooterView.
                        if (circleCommentBean.getData().getRows() == null || circleCommentBean.getData().getRows().size() == 0) {
                            if (pageNum == 1) {
                                setLoadShow(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout, "暂无评论，来抢沙发", 10, R.color.white);
                            } else {
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            if (pageNum == 1) {
                                answerAdapter.setNewInstance(circleCommentBean.getData().getRows());
                            } else {
                                answerAdapter.addData(circleCommentBean.getData().getRows());
                            }
                            // A short page marks the last page. For example, 15 rows keeps
                            // load-more on, while 7 rows sets no-more-data and swaps in
                            // HomeFooterView.
                            if (circleCommentBean.getData().getRows().size() < 15) {
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((CircleDetailActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }

                    } else {
                        // A non-zero code shows the empty-state view on page 1 and the server
                        // message as a toast on later pages.
                        if (pageNum == 1) {
                            setLoadShow(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout, "暂无评论，来抢沙发", 10, R.color.white);
                        } else {
                            ToastHelper.showTipToast(circleCommentBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onSuccess: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    // Code -1 shows the network-error string from resources; any other code shows
                    // the server message in the empty-state view.
                    if (code == -1) {
                        setLoadShow(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout,
                                getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                    } else {
                        setLoadShow(answerAdapter, ((CircleDetailActivity) mInstance).detailView.refreshLayout,
                                msg, 0, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((CircleDetailActivity) mInstance).detailView.refreshLayout.finishLoadMore();
            }
        });

    }
}
