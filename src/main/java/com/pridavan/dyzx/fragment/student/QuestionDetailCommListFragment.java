/*
 * Shows the paged list of answers to one question inside QuestionDetailNewActivity, and handles
 * likes, deletes, reply comments, follows, course and live navigation, and inline video from those
 * answers. loadAnswers posts the filter fields and pageNum, gives every returned row a view type
 * from 1 to 4, and fills or extends the adapter. Many actions run in two steps: a network call,
 * then an EventBus event on success, which getMessage or onMessageEvent in this class turns into
 * an adapter change and a needRefresh flag on the host. answerId is shared between the comment-row
 * tap that sets it and the input-dialog callback that sends the reply. Every host cast assumes the
 * activity is a QuestionDetailNewActivity, and initListeners and the loaders rely on initData
 * having created answerAdapter first.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.QuestionDetailNewActivity;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerProvider3;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerProvider4;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerNewProvider;
import com.pridavan.dyzx.adapter.student.question.QuestionDetailAnswerAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.dialog.QuestionDetailCommentReplyDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.QuestionCommListFrgView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 描述：问答所有回答列表fragment
 */
public class QuestionDetailCommListFragment extends BaseLazyFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemNewListener {
    /**
     * One-based page number sent by loadAnswers. In this class it is only reset to 1 by
     * reloadFirstPage and decreased by one after a failed later page; being public, it can also be
     * changed from outside.
     */
    public int pageNum = 1;
    /**
     * Created in getLayoutView; its recyclerView is configured in initData and watched in
     * initListeners.
     */
    QuestionCommListFrgView commListView;
    //全部回答
    QuestionDetailAnswerAdapter answerAdapter;
    //回复input
    StudyAnswerInputDialog replyInputDialog;
    /**
     * Id of the answer whose comment area was last tapped. click(String) reads it to know which
     * answer a typed reply belongs to, and deleteReplyComment copies it into the deletion event.
     * It stays empty until a comment row is tapped.
     */
    String answerId;
    //是否只看某一个学员的
    private String isMineReply;
    //问题id
    private String questionId;
    /**
     * Sent as isOrderByAgreeNum on every list request. It starts as "0" and changes only through
     * setOrderByAgreeNum, which takes effect on the next load.
     */
    private String orderByAgreeNum = "0";
    //是否只看名师回复
    private String orderByTeacher = "";

    /**
     * The three filters are stored as given and sent unchanged with every loadAnswers request.
     * questionId is also used in the change and deletion events this class posts.
     */
    public QuestionDetailCommListFragment(String isMineReply, String questionId, String orderByTeacher) {
        this.isMineReply = isMineReply;
        this.questionId = questionId;
        this.orderByTeacher = orderByTeacher;
    }


    /**
     * 点击对某一个评论的点赞或者取消点赞
     */
    private void likeReplyComment(int position, int subPosition) {
        // Sends the comment's current isAgree as addOrCancel, so the server toggles the like.
        // Local state is not changed here. On success an AnswerReplyLikeCommentEvent carries the
        // indices to getMessage, which calls updateReplyLike to flip the flag and the count. The
        // indices are the ones captured at tap time.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> maps = new HashMap<>();
        // For example, a comment not yet liked has isAgree "0", and that "0" is what the request
        // sends.
        maps.put("addOrCancel", answerAdapter.getData().get(position).getReplyCommentList().get(subPosition).getIsAgree());
        maps.put("bizId", answerAdapter.getData().get(position).getReplyCommentList().get(subPosition).getId());
        maps.put("bizType", "10");//操作类型：10代表新问答
        maps.put("authorId", answerAdapter.getData().get(position).getReplyCommentList().get(subPosition).getStudentId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean1 = new Gson().fromJson(res, BaseBean.class);
                    if (baseBean1.getCode() == 0) {
                        // The success path stops without posting when the reply list at position
                        // is missing or empty. An index error, or a parse error raised inside the
                        // try, is caught and dropped after the loading indicator has already been
                        // dismissed.
                        if (answerAdapter.getData() == null ||
                                answerAdapter.getData().get(position)
                                        .getReplyCommentList() == null ||
                                answerAdapter.getData().get(position)
                                        .getReplyCommentList().size() <= 0) {
                            return;
                        }
                        // Carries isMineReply along with both indices so subscribers can tell
                        // which list the like came from.
                        EventBus.getDefault().post(new AnswerReplyLikeCommentEvent(position, subPosition, isMineReply));
                    } else {
                        ToastHelper.showTipToast(baseBean1.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Any transport failure only hides the loading indicator and shows the server or
                // client message; no item state changes.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

        });
    }

    /**
     * 点赞
     */
    final void likeAnswer(int position) {
        // Unlike likeReplyComment, this updates the answer in place once the server confirms. For
        // example, isAgree "0" with agreeNum "7" becomes "1" and "8", with the animation flag set
        // and a toast shown. "1" with "7" becomes "0" and "6". The count is parsed through
        // CommonUtils.parseIntFloor with 0 as the fallback.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> maps = new HashMap<>();
        // addOrCancel is the state before the tap, so the server decides add or cancel from it.
        maps.put("addOrCancel", answerAdapter.getData().get(position).getIsAgree());
        maps.put("bizId", answerAdapter.getData().get(position).getId());
        maps.put("bizType", "4");//操作类型：4为问题回答
        maps.put("authorId", answerAdapter.getData().get(position).getStudentId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        request.postEncrypted(maps, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean1 = new Gson().fromJson(res, BaseBean.class);
                    if (baseBean1.getCode() == 0) {
                        // True when the answer was not liked before this request, so the branch
                        // that follows adds a like.
                        boolean isAgree = TextUtils.equals("0", answerAdapter.getData().get(position).getIsAgree());
                        if (isAgree) {
                            answerAdapter.getData().get(position).setIsAgree("1");
                            answerAdapter.getData().get(position).setNeedAnimation(true);
                            answerAdapter.getData().get(position).setAgreeNum("" + (CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) + 1));
                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                        } else {
                            answerAdapter.getData().get(position).setIsAgree("0");
                            answerAdapter.getData().get(position).setAgreeNum("" + (CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) - 1));
                        }
                        // Redraws the whole list so the new count and the animation show. The host
                        // is then flagged as changed.
                        answerAdapter.notifyDataSetChanged();
                        markAnswerChanged();
                    } else {
                        ToastHelper.showTipToast(baseBean1.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

        });
    }

    /**
     * 点击删除对该回复的评论
     */
    private void deleteReplyComment(int position, int subPosition) {
        // Deletes one comment under an answer. On success, getMessage receives an
        // AnswerReplyDelCommentEvent and reloads the first page, so the list comes back from the
        // server without the comment.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", answerAdapter.getData().get(position).getReplyCommentList().get(subPosition).getId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteQuestionAnswerReplyCommentUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                try {

                    // Parse or index errors here are printed but not shown to the user.
                    BaseBean baseBean1 = new Gson().fromJson(res, BaseBean.class);
                    if (baseBean1.getCode() == 0) {
                        if (answerAdapter.getData() == null
                                || answerAdapter.getData().get(position)
                                .getReplyCommentList() == null
                                || answerAdapter.getData().get(position)
                                .getReplyCommentList().size() <= 0) {
                            return;
                        }
                        // The first argument is the answerId field from the last comment-area tap,
                        // not the id of the answer at position. The comment id is read again from
                        // the list before removal.
                        EventBus.getDefault().post(new AnswerReplyDelCommentEvent(answerId,
                                answerAdapter.getData().get(position)
                                        .getReplyCommentList().get(subPosition).getId(), position, subPosition));
                    } else {
                        ToastHelper.showTipToast(baseBean1.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Sets needRefresh on the host only when it is a QuestionDetailNewActivity; with any other
     * activity the call does nothing.
     */
    private void markAnswerChanged() {
        if (getActivity() instanceof QuestionDetailNewActivity)
            ((QuestionDetailNewActivity) getActivity()).needRefresh = true;
    }


    /**
     * 回复给对该回复的评论
     */
    private void postReplyComment(String answerId, String content) {
        // Sends the typed text as a comment on the answer with the given id. The callbacks dismiss
        // the loading indicator, although this method does not show one. On success the first page
        // is reloaded, and a QuestionChangeEvent of type 5 is posted. If that event reaches
        // onMessageEvent here, it reloads the first page again and flags the host.
        HashMap<String, Object> params = new HashMap<>();
        params.put("answerReplyId", answerId);
        params.put("commentContent", content);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.questionAnswerReplyCommentUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                try {

                    BaseBean baseBean1 = new Gson().fromJson(res, BaseBean.class);
                    if (baseBean1.getCode() == 0) {
                        EventBus.getDefault().post(new QuestionChangeEvent(questionId, 5));//回复回答
                        reloadFirstPage();
                    } else {
                        ToastHelper.showTipToast(baseBean1.getMsg());
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 点击删除一房回答
     */
    final void confirmDeleteAnswer(int position, String tag) {
        // Deletes only when the dialog reports choice 1 and tag is null; the only call in this
        // class passes null. Any other choice just closes the dialog without a request.
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int position1, Dialog dialog) {
                if (position1 == 1 && tag == null) {
                    deleteAnswer(position);
                }
            }
        });
    }

    /**
     * 当点击删除该回复的评论
     */
    private void confirmDeleteReplyComment(int position, int subPosition) {
        // Same confirmation pattern as confirmDeleteAnswer: choice 1 starts the network delete and
        // any other choice does nothing.
        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int position1, Dialog dialog) {
                if (position1 == 1) deleteReplyComment(position, subPosition);
            }
        });
    }

    /**
     * 刷新页面
     */
    public void reloadFirstPage() {
        // Setting pageNum to 1 makes loadAnswers clear the adapter, restore the normal footer and
        // reopen paging before the new rows arrive.
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadAnswers();
    }

    /**
     * Callback from the item providers for taps inside an answer's reply-comment list. position is
     * the answer row and subPosition the comment inside it. Nothing happens unless that answer has
     * at least one comment. subPosition itself is not range-checked.
     */
    @Override
    public void btnOnClickListener(@NonNull Object data, @NonNull View view, int position, int subPosition) {
        if (answerAdapter.getData() == null ||
                answerAdapter.getData().size() <= 0 ||
                answerAdapter.getData().get(position) == null
                || answerAdapter.getData().get(position)
                .getReplyCommentList() == null
                || answerAdapter.getData().get(position)
                .getReplyCommentList().size() <= 0) {
            return;
        }
        // Avatar taps work without login; a like or delete first passes CommonUtils.checkLogin,
        // and the method returns when that check fails.
        if (view.getId() != R.id.iv_question_detail_answer_head) {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
        }
        if (view.getId() == R.id.llay_question_detail_answer_like) {//点击点赞
            likeReplyComment(position, subPosition);
        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {//删除对某一个回复的评论
            confirmDeleteReplyComment(position, subPosition);
        } else if (view.getId() == R.id.iv_question_detail_answer_head) {//点击头像
            Intent intent;
            // A comment author with isCourseTeacher "1" opens ExpertsHomeActivity with the
            // teacherId. Any other value opens PersonalHomepageActivity with the studentId.
            if (TextUtils.equals("1", answerAdapter.getData().get(position)
                    .getReplyCommentList().get(subPosition).getIsCourseTeacher())) {//是名师
                intent = new Intent(mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", answerAdapter.getData().get(position)
                        .getReplyCommentList().get(subPosition).getTeacherId());
            } else {
                intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", answerAdapter.getData().get(position)
                        .getReplyCommentList().get(subPosition).getStudentId());
            }
            startActivity(intent);
        }
    }

    /**
     * Receives the submitted text from replyInputDialog, because initData registers this fragment
     * as its input listener. A missing answerId is checked before empty content. For example, an
     * empty box after a valid comment tap shows the enter-content toast and sends nothing.
     */
    @Override
    public void click(String content) {
        if (TextUtils.isEmpty(answerId)) {
            ToastHelper.showTipToast("问题回答id丢失，请求刷新页面重新获得数据");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showTipToast("请先输入回复内容");
            return;
        }
        postReplyComment(answerId, content);
    }

    @Override
    public View getLayoutView() {
        // Must run before initData, which reads commListView.recyclerView.
        commListView = new QuestionCommListFrgView(mInstance);
        return commListView;
    }

    /**
     * eventbus 的订阅者
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        // Receives every posted type on the main thread and picks its cases with instanceof. For
        // an answer deletion, the row at the event's position is removed. An empty list then shows
        // the "no data" placeholder with code 4 on the host's refresh layout.
        if (event instanceof AnswerDelCommentEvent) {
            if (answerAdapter.getData() == null
                    || answerAdapter.getData().size() <= 0) {
                return;
            }
            AnswerDelCommentEvent eventbus = (AnswerDelCommentEvent) event;
            String id = eventbus.getId();
            int position = eventbus.getPosition();
            // The position comes from the event and was captured when the delete was started, not
            // looked up by id.
            answerAdapter.removeItem(position);
            if (answerAdapter.getData().size() <= 0) {
                setLoadShow(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout, "暂无数据", 4, R.color.white);
            }
            markAnswerChanged();
        } else if (event instanceof AnswerReplyDelCommentEvent) {//删除对某一个回复的评论
            if (answerAdapter.getData() == null
                    || answerAdapter.getData().size() <= 0) {
                return;
            }
            // Handles a deleted reply comment. When the parent answer has comments, the list is
            // changed locally and then rebuilt from the server's first page, so what is shown
            // comes from the reload.
            AnswerReplyDelCommentEvent eventbus = (AnswerReplyDelCommentEvent) event;
            int parentPos = eventbus.getParentPos();
            int subPos = eventbus.getSubPos();
            String replyid = eventbus.getReplyid();
            if (answerAdapter.getData().get(parentPos)
                    .getReplyCommentList() == null
                    || answerAdapter.getData().get(parentPos)
                    .getReplyCommentList().size() <= 0) {
                return;
            }
            answerAdapter.getData().get(parentPos)
                    .getReplyCommentList().remove(replyid);
            reloadFirstPage();
            markAnswerChanged();
        } else if (event instanceof AnswerReplyLikeCommentEvent) {//回答的回复的评论的点赞处理
            // updateReplyLike flips the comment's like flag and count locally. After that, the
            // host is flagged as changed.
            updateReplyLike((AnswerReplyLikeCommentEvent) event);
            markAnswerChanged();
        }
    }

    /**
     * Builds the list: the adapter, four item providers wired to this fragment, the reply input
     * dialog, and the layout manager. The QuestionAnswerProvider4 instance is also stored on the
     * host as answerProvider, so the host can reach it. A zero change duration turns off
     * RecyclerView's change cross-fade when notifyDataSetChanged redraws after a like or follow.
     */
    @Override
    public void initData() {
        removeTopView();
        commListView.recyclerView.getItemAnimator().setChangeDuration(0);
        // Horizontal padding and bottom padding come from the TrackingCodes.dpInPixels entries for
        // 15 and 20.
        commListView.recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20));
        replyInputDialog = new StudyAnswerInputDialog();
        // Caps reply comments at 800 characters through the dialog's maxLength field.
        replyInputDialog.maxLength = 800;
        replyInputDialog.setInputListener(this);
        answerAdapter = new QuestionDetailAnswerAdapter();
        answerAdapter.setHasStableIds(true);
        commListView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        commListView.recyclerView.setAdapter(answerAdapter);
        QuestionDetailAnswerNewProvider detailAnswerProvider = new QuestionDetailAnswerNewProvider(1);
        detailAnswerProvider.setReplyListener(this);
        answerAdapter.addItemProvider(detailAnswerProvider);//全部回答
        ((QuestionDetailNewActivity) mInstance).answerProvider = new QuestionAnswerProvider4(1);
        ((QuestionDetailNewActivity) mInstance).answerProvider.setListener(this);
        answerAdapter.addItemProvider(((QuestionDetailNewActivity) mInstance).answerProvider);
        QuestionAnswerProvider2 questionAnswerProvider2 = new QuestionAnswerProvider2(1);
        questionAnswerProvider2.setListener(this);
        answerAdapter.addItemProvider(questionAnswerProvider2);
        QuestionAnswerProvider3 questionAnswerProvider3 = new QuestionAnswerProvider3(1);
        questionAnswerProvider3.setItemListener(this);
        answerAdapter.addItemProvider(questionAnswerProvider3);
        // The indicator stays up until a loadAnswers callback dismisses it.
        LoadingUtils.show(mInstance);
    }

    /**
     * Registers the scroll watcher and the child-click router. Both use answerAdapter and the host
     * activity, so initData must have run first.
     */
    @Override
    public void initListeners() {
        // 监听滑动 控制下拉刷新
        commListView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Stays -1 if the layout manager is not linear. With an empty list,
                    // getItemCount() - 1 is also -1, so pull-to-refresh is enabled then.
                    int visibleItemPosition = -1;
                    // 得到当前显示的最后一个item的view
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // For example, with 20 rows, a scroll that stops with row 19 visible
                        // enables the host refreshLayout. Stopping at row 12 disables it.
                        visibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // 判断lastItemPosition是不是最后一个position
                    // 而且判断当前滑动状态是停止了
                    if (visibleItemPosition == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                        ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setEnabled(true);
                    } else {
                        ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setEnabled(false);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // Only children with these ids send taps to onItemChildClick, which tells them apart by
        // view id.
        answerAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.tv_circle_detail_comment_delete
                , R.id.ll_study_class_item, R.id.live_curriculum, R.id.tv_sc_follow, R.id.image_sc_more, R.id.rv_circle_detail_comment_reply
                , R.id.tv_question_expert_reply_unfold);
        answerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drops taps that ActivityStack.isRapidClick reports as too quick after the
                // previous one.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (view.getId() != R.id.iv_question_detail_answer_head) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                // Avatar of an answer author: isCourseTeacher "1" routes to the expert home with
                // teacherId, and anything else routes to the personal home with studentId.
                if (view.getId() == R.id.iv_question_detail_answer_head) {//头像
                    String url = "";
                    if (TextUtils.equals("1", answerAdapter.getData().get(position).getIsCourseTeacher())) {//是名师
                        bundle.putString("id", answerAdapter.getData().get(position).getTeacherId());
                        url = "/activity/expertshome";
                    } else {
                        bundle.putString("id", answerAdapter.getData().get(position).getStudentId());
                        url = "/activity/perhomepage";
                    }
                    RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                } else if (view.getId() == R.id.llay_question_detail_answer_like) {//点击点赞
                    likeAnswer(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {//删除问题的回答
                    confirmDeleteAnswer(position, null);
                } else if (view.getId() == R.id.ll_study_class_item) {//学习课
                    String url = "";
                    if (TextUtils.equals("1", answerAdapter.getData().get(position).getRecommendCourse().getCourseType())) {
                        bundle.putString("courseId", answerAdapter.getData().get(position).getRecommendCourse().getCourseId());
                        bundle.putString("courseType", "1");
                        url = "/activity/coursedetaillist";
                    } else {
                        if (TextUtils.equals("4", answerAdapter.getData().get(position).getRecommendCourse().getCourseType())) {
                            bundle.putString("courseId", answerAdapter.getData().get(position).getRecommendCourse().getCourseId());
                            bundle.putString("courseType", "4");
                            url = "/activity/coursedetaillist";
                        } else {
                            bundle.putString("scheduleId", answerAdapter.getData().get(position).getRecommendCourse().getCourseScheduleId());
                            bundle.putString("courseType", answerAdapter.getData().get(position).getRecommendCourse().getCourseType());
                            url = "/activity/coursedetail";
                        }
                    }
                    RouteNavigator.navigate(mInstance, "0", url, bundle, "0");

                } else if (view.getId() == R.id.live_curriculum) {//直播课

                    // chapterId is added only when streamType is "1". liveType is "1" only when
                    // streamStatus is exactly "2"; empty or any other status gives "0".
                    if (TextUtils.equals("1", answerAdapter.getData().get(position).getBaseLiveStreamPlan().getStreamType()))
                        bundle.putString("chapterId", answerAdapter.getData().get(position).getBaseLiveStreamPlan().getChapterId());
                    bundle.putString("id", answerAdapter.getData().get(position).getBaseLiveStreamPlan().getRelStreamId());
                    bundle.putString("liveType", TextUtils.isEmpty(answerAdapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus())
                            || !"2".equals(answerAdapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus()) ? "0" : "1");
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);

                } else if (view.getId() == R.id.tv_sc_follow) {//关注
                    if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsConcern())) {
                        HttpUtils.followExpert(mInstance, answerAdapter.getData().get(position).getStudentId(), position, "0");
                    }
                } else if (view.getId() == R.id.image_sc_more) {//取消关注
                    // Opens a full-screen popup whose cancel action unfollows the answer's author.
                    // The share option is hidden, and the popup takes focus so the back key
                    // reaches the content view's key listener.
                    PopupWindow pop = new PopupWindow(mInstance);
                    FollowDialogView view1 = new FollowDialogView(mInstance);
                    pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    view1.changeBgColor(view1, 0, 0x39000000, 1700, true);
                    pop.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
                    pop.setAnimationStyle(R.style.pop_shop_anim);
                    pop.setContentView(view1);
                    view1.setFocusable(true);
                    view1.setFocusableInTouchMode(true);
                    pop.setFocusable(true);
                    pop.setOutsideTouchable(true);
                    view1.shareText.setVisibility(View.GONE);
                    // Back closes the popup after the background fade starts, and returns true so
                    // the key is consumed. Other keys return false and pass through.
                    view1.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                view1.hideBgColor(view1);
                                // Dismissal is deferred 50 ms after hideBgColor. The popup-closing
                                // paths that follow use the same delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pop.dismiss();
                                    }
                                }, 50);
                                return true;
                            }
                            return false;
                        }
                    });
                    pop.setBackgroundDrawable(null);

                    pop.showAsDropDown(commListView);

                    // Sends the unfollow ("1") for the author at the tapped position, then closes
                    // the popup the same delayed way.
                    view1.cancleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the click to the GrowingIO auto-tracking SDK before handling
                            // it.
                            ViewClickInjector.viewOnClick(this, v);
                            HttpUtils.followExpert(mInstance, answerAdapter.getData().get(position).getStudentId(), position, "1");
                            view1.hideBgColor(view1);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pop.dismiss();
                                }
                            }, 50);
                        }
                    });
                    // Only closes the popup; no request is sent.
                    view1.disText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewClickInjector.viewOnClick(this, v);
                            view1.hideBgColor(view1);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pop.dismiss();
                                }
                            }, 50);
                        }
                    });
                } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {//点击评论

                    // Remembers which answer the reply is for, because click(String) later reads
                    // answerId when the dialog submits. The dialog hint is the author's nickname.
                    answerId = answerAdapter.getData().get(position).getId();
                    if (replyInputDialog != null) {
                        replyInputDialog.setHint(answerAdapter.getData().get(position).getNickName());
                        replyInputDialog.show(mInstance.getSupportFragmentManager(), "wthfInput");
                    }
                } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {//专家回答点击 展开
                    ((QuestionDetailNewActivity) mInstance).resetCommentReplyDialog();
                    ((QuestionDetailNewActivity) mInstance).replyDialog = new QuestionDetailCommentReplyDialog(answerAdapter.getData().get(position));
                    ((QuestionDetailNewActivity) mInstance).replyDialog.show(mInstance.getSupportFragmentManager(), "qdcrd");
                }
            }
        });
    }

    /**
     * The first visible load requests the page in pageNum, which is 1 unless something has changed
     * it.
     */
    @Override
    protected void lazyLoad() {
        showLoaddingDialog();
        loadAnswers();

    }

    /**
     * Items 1 and 2 are consumed without any action; other ids go to the superclass.
     */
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
     * Runs the base handling first. A login reloads the first page only once lazy loading has
     * happened. A type-5 question change reloads the list and flags the host. The LoginEvent check
     * is a separate if, so the chain below still runs for any event.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            if (isLazyLoaded) {
                reloadFirstPage();
            }
        }
        if (event instanceof QuestionChangeEvent) {
            QuestionChangeEvent eventbus = (QuestionChangeEvent) event;
            if (eventbus.getType() == 5) {
                reloadFirstPage();
                markAnswerChanged();
            }
        } else if (event instanceof ExpertFocusEvent) {
            // Flips the follow state at the event's position, "0" to "1" and any other value to
            // "0", then redraws the list.
            ExpertFocusEvent eventbus = (ExpertFocusEvent) event;
            if (TextUtils.equals("0", answerAdapter.getData().get(eventbus.getPositon()).getIsConcern())) {
                answerAdapter.getData().get(eventbus.getPositon()).setIsConcern("1");
            } else {
                answerAdapter.getData().get(eventbus.getPositon()).setIsConcern("0");

            }
            answerAdapter.notifyDataSetChanged();

        } else if (event instanceof VideoFullScreenEvent) {
            // Plays an answer's video in the host player. The host's window and full-screen
            // buttons are hidden, playback starts at the event's seek position, and full screen is
            // triggered by clicking the full-screen icon. The timer then finishes the setup after
            // 500 ms.
            VideoFullScreenEvent eventbus = (VideoFullScreenEvent) event;
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mWindowPlayer.backImage.setVisibility(View.GONE);
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mWindowPlayer.screenImage.setVisibility(View.GONE);
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mWindowPlayer.shareImage.setVisibility(View.GONE);
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);

            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.setVisibility(View.VISIBLE);
            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.play(eventbus.getVideoUrl(), eventbus.getName());

            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mSuperPlayer.seek(eventbus.getSeek());

            ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mWindowPlayer.mIvFullScreen.performClick();
            ((QuestionDetailNewActivity) mInstance).countDownTimer = new CountDownTimer(500, 500) {

                // The timer's single interval equals its total length, so only onFinish does work.
                @Override
                public void onTick(long millisUntilFinished) {

                }

                // Pauses, seeks to the same position through the full-screen controller, and
                // resumes. Then, 500 ms later, the video is centred horizontally if it is narrower
                // than the player.
                @Override
                public void onFinish() {
                    ((QuestionDetailNewActivity) mInstance).detailView.videoView1.onPause();
                    ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(eventbus.getSeek());
                    ((QuestionDetailNewActivity) mInstance).detailView.videoView1.onResume();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Both widths must already be laid out; a zero width means layout has
                            // not happened yet, and nothing is adjusted.
                            if (((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.getWidth() > 0 && ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
                                // For example, a 1920-pixel-wide full-screen player showing a
                                // 1440-pixel-wide video gives 480, so each side gets a 240-pixel
                                // margin.
                                int lastDistance = ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.getWidth() - ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mTXCloudVideoView.getHWVideoView().getWidth();
                                if (lastDistance > 0 && ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.super_player_rl_all != null) {
                                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.super_player_rl_all.getLayoutParams();

                                    // 左右留出视频与播放器宽度差的一半
                                    linearParams.setMargins(lastDistance / 2, 0, lastDistance / 2, 0);
                                    ((QuestionDetailNewActivity) mInstance).detailView.videoView1.mFullScreenPlayer.super_player_rl_all.setLayoutParams(linearParams);
                                }
                            }

                        }
                    }, 500);
                }
            };
            ((QuestionDetailNewActivity) mInstance).countDownTimer.start();
        }


    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour.
        super.onResume();
    }

    /**
     * Applies a confirmed reply-comment like locally. For example, isAgree "0" with agreeNum "3"
     * becomes "1" and "4", with the animation flag set and a toast shown. "1" with "3" becomes "0"
     * and "2". Only empty data and an empty reply list are checked; subPos is not range-checked.
     */
    public void updateReplyLike(AnswerReplyLikeCommentEvent eventbus) {
        if (eventbus == null) return;
        if (answerAdapter.getData() == null
                || answerAdapter.getData().size() <= 0) {
            return;
        }
        int parentPos = eventbus.getParentPos();
        int subPos = eventbus.getSubPos();
        if (answerAdapter.getData() == null ||
                answerAdapter.getData().get(parentPos)
                        .getReplyCommentList() == null ||
                answerAdapter.getData().get(parentPos)
                        .getReplyCommentList().size() <= 0) {
            return;
        }
        boolean isAgree = TextUtils.equals("0", answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).getIsAgree());
        if (isAgree) {
            answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).setIsAgree("1");
            answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).setNeedAnimation(true);
            answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).setAgreeNum("" + (CommonUtils.parseIntFloor(answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).getAgreeNum(), 0) + 1));
            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
        } else {
            answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).setIsAgree("0");
            answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).setAgreeNum("" + (CommonUtils.parseIntFloor(answerAdapter.getData().get(parentPos).getReplyCommentList().get(subPos).getAgreeNum(), 0) - 1));
        }
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the page currently in pageNum without resetting it. Only when pageNum is 1 is the
     * list replaced rather than extended.
     */
    @Override
    public void refresh() {
        showLoaddingDialog();
        loadAnswers();
    }

    /**
     * 删除一个回答
     */
    public void deleteAnswer(int position) {
        // Deletes an answer. On success, getMessage removes its row through AnswerDelCommentEvent,
        // and the host's reply count goes down. When that count is empty it is set to "1" instead
        // of being decreased. A non-numeric count throws inside the try and skips
        // updateReplyCount.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", answerAdapter.getData().get(position).getId());
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.deleteQuestionAnswerReplyUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean1 = new Gson().fromJson(res, BaseBean.class);
                    if (baseBean1.getCode() == 0) {
                        // The answer id is read from the list here, before any subscriber removes
                        // the row.
                        EventBus.getDefault().post(new AnswerDelCommentEvent(answerAdapter.getData().get(position).getId(), questionId, position));
                        if (mInstance instanceof QuestionDetailNewActivity) {
                            // replyCountValue is kept as a decimal string. A value such as "5" becomes
                            // "4" before updateReplyCount refreshes the host.
                            if (TextUtils.isEmpty(((QuestionDetailNewActivity) mInstance).replyCountValue)) {
                                ((QuestionDetailNewActivity) mInstance).replyCountValue = "1";
                            } else {
                                ((QuestionDetailNewActivity) mInstance).replyCountValue = (Integer.parseInt(((QuestionDetailNewActivity) mInstance).replyCountValue) - 1) + "";
                            }
                            ((QuestionDetailNewActivity) mInstance).updateReplyCount(true);
                        }
                    } else {
                        ToastHelper.showTipToast(baseBean1.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 全部回答列表
     */
    public void loadAnswers() {
        // Requests one page of answers with the stored filters, 15 rows per page. Without an
        // access token in CacheStore the alternative list URL is used. Both callbacks end the host
        // layout's refresh and load-more states, so its spinners stop whatever the outcome.
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("isMineReply", isMineReply);
        params.put("isOrderByAgreeNum", orderByAgreeNum);//是否按点赞数排列
        params.put("isOrderByTeacher", orderByTeacher);//是否只看名师回复
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);

        String url = ApiUrls.getQuestionAnswerReplyByListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken()))
            url = ApiUrls.getQuestionAnswerReplyByListWisdomUrl;
        final ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                // A failed first page shows a placeholder: the network message for errorCode -1,
                // or the server's message otherwise. A failed later page shows a toast and moves
                // pageNum back by one, for example from 3 to 2, so the same page is asked for
                // again.
                if (pageNum == 1) {
                    if (errorCode == -1) {
                        setLoadShow(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout,
                                getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                    } else {
                        setLoadShow(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout,
                                msg, 0, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    pageNum--;
                }
                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismiss();
                Log.i("QuestionCommList", "onSuccess: " + res);
                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishRefresh();
                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishLoadMore();
                // For the first page, the list is emptied and paging is reopened before parsing,
                // so a parse error leaves an empty list.
                if (pageNum == 1) {
                    answerAdapter.setNewInstance(new ArrayList<>());
                    ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setNoMoreData(false);
                }
                try {
                    QuestionAnswerBean baseBean1 = new Gson().fromJson(res, QuestionAnswerBean.class);
                    // The placeholder is hidden before the response code is checked; the branches
                    // below can show it again.
                    setLoadGone(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout);
                    if (baseBean1.getCode() == 0) {
                        // With no rows, the first page shows the placeholder with code 9. A later
                        // page ends paging and swaps in HomeFooterView.
                        if (baseBean1.getData().getRows() == null || baseBean1.getData().getRows().size() == 0) {
                            if (pageNum == 1) {
                                setLoadShow(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout, "暂无回答，来抢沙发", 9, R.color.white);
                            } else {
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // Later checks override earlier ones, so the order sets priority: live
                            // stream 4, then course 3, then video 2, else 1. For example, a row
                            // with both a video and a live plan ends as type 4.
                            for (int i = 0; i < baseBean1.getData().getRows().size(); i++) {
                                baseBean1.getData().getRows().get(i).setType(1);
                                if (baseBean1.getData().getRows().get(i).getVideoStorage() != null) {
                                    baseBean1.getData().getRows().get(i).setType(2);
                                }
                                if (baseBean1.getData().getRows().get(i).getRecommendCourse() != null) {
                                    baseBean1.getData().getRows().get(i).setType(3);
                                }
                                if (baseBean1.getData().getRows().get(i).getBaseLiveStreamPlan() != null) {
                                    baseBean1.getData().getRows().get(i).setType(4);
                                }

                            }
                            // Page 1 replaces the data; any other page is appended after the rows
                            // already shown.
                            if (pageNum == 1) {
                                answerAdapter.setNewInstance(baseBean1.getData().getRows());
                            } else {
                                answerAdapter.addData(baseBean1.getData().getRows());
                            }

                            // A short page marks the end. Exactly 15 rows leaves paging open, and
                            // if the next page comes back empty, the empty-rows branch closes it.
                            if (baseBean1.getData().getRows().size() < 15) {//要是回来的数据小于加载的size，就进行加载完成的处理
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setNoMoreData(true);
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.finishLoadMoreWithNoMoreData();
                                ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A non-zero code shows the placeholder on the first page, or the server
                        // message as a toast on later pages.
                        if (pageNum == 1) {
                            setLoadShow(answerAdapter, ((QuestionDetailNewActivity) mInstance).detailView.refreshLayout, "暂无回答，来抢沙发", 9, R.color.white);
                        } else {
                            ToastHelper.showTipToast(baseBean1.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged under TAG; the list keeps whatever the earlier
                    // steps left in it.
                    Log.i(TAG, "onSuccess: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Only stores the flag; the caller has to reload for the new order to appear.
     */
    public void setOrderByAgreeNum(String orderByAgreeNum) {
        this.orderByAgreeNum = orderByAgreeNum;
    }
}
