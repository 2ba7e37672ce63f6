/*
 * Shows a bottom sheet for one circle comment. The comment itself is the first row of an upper
 * list, and its replies load into a second list, 15 per page, through an encrypted POST.
 * Pull-to-refresh resets to page 1 and replaces the reply list, load-more appends the next page,
 * and posting a reply triggers an automatic refresh. Likes, deletes and follow changes go to the
 * server first, and the local item is changed only in the success callback. Clicks on the comment
 * row are handled by ItemChildClickListener, which reads the package-private commentAdapter,
 * handler, inputDialog and comment fields.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.provider.question.CirdiaReplyAdapter;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider3;
import com.pridavan.dyzx.adapter.student.question.CircleDetailAnswerReplyAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.bean.student.wisdom.CircleDetailCReplyDialogBean;
import com.pridavan.dyzx.event.student.CircleChangeEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.question.QuestionCommentReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Implements DialogInputStringListener so that text typed into the StudyAnswerInputDialog comes
 * back through click.
 */
public class CircleDetailCommentReplyDialog extends DialogFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemListener {
    public QuestionCommentReplyView commentReplyView;
    CircleDetailAnswerReplyAdapter commentAdapter;
    private CirdiaReplyAdapter replyAdapter;
    /**
     * 1-based page of replies last requested. Load-more raises it before the request, and the
     * failure path of loadReplies lowers it again, so it stays at the last page the server
     * actually returned.
     */
    private int pageNum = 1;
    Dialog dialog;
    /**
     * Reply rows from every page loaded so far. Page 1 replaces the list with the server's rows,
     * later pages append to it, and setData then pushes it into replyAdapter.
     */
    private List<CircleDetailCReplyDialogBean.DataBean.RowsBean> replyList;
    /**
     * Last successful page response; load-more compares its total with pageNum * 15 to decide
     * whether any rows are left.
     */
    private CircleDetailCReplyDialogBean.DataBean pageData;
    private Context context;
    /**
     * Nothing in this class sets this to true, so onStart gives the window a wrap_content height.
     */
    private boolean fullScreen = false;
    // 关注/取消关注成功后切换列表项的关注状态
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message == null) {
                return false;
            }
            // Message 512 carries {targetId, position, followType}. The branch flips isConcern of
            // the row at position based on its current value ("0" becomes "1", anything else
            // becomes "0") and does not read followType.
            if (message.what == 512) {
                Object[] obj = (Object[]) message.obj;
                String targetId = (String) obj[0];
                int position = (Integer) obj[1];
                String followType = (String) obj[2];
                if (TextUtils.equals("0", commentAdapter.getData().get(position).getIsConcern())) {
                    commentAdapter.getData().get(position).setIsConcern("1");
                } else {
                    commentAdapter.getData().get(position).setIsConcern("0");
                }
                commentAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    StudyAnswerInputDialog inputDialog;
    /**
     * Parent comment from the constructor; it is shown as row 0 of commentAdapter, and its
     * commentId keys every reply load and post.
     */
    CircleCommentBean.DataBean.RowsBean comment;
    private QuestionDetailAnswerProvider3 videoProvider;

    public CircleDetailCommentReplyDialog(CircleCommentBean.DataBean.RowsBean comment) {
        this.comment = comment;
    }

    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int subPosition) {

    }

    @Override
    public void click(String content) {
        // Both places that open the input dialog use the tag "comment", so all submitted text ends
        // up here; empty text only shows a tip and sends no request.
        if (inputDialog.getTag().equals("comment")) {
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showTipToast("请先输入要回复的内容");
                return;
            }
            postReply(comment.getCommentId(), content);

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Hides the system bars in landscape and shows them again in portrait, with keyboard
        // handling kept on in both cases.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the frameless style to apply.
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        // Cached here because onCreateView and loadReplies use it before any request is made.
        context = getContext();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        commentReplyView = new QuestionCommentReplyView(context);
        commentReplyView.refreshLayout.setEnableRefresh(true);
        commentReplyView.refreshLayout.setEnableAutoLoadMore(true);
        replyList = new ArrayList<>();

        inputDialog = new StudyAnswerInputDialog();
        inputDialog.setInputListener(this);

        commentReplyView.titleText.setText(context.getString(R.string.question_detail_comments_reply));

        // A zero change duration stops the whole-list notifyDataSetChanged calls after likes and
        // follows from cross-fading each row.
        commentReplyView.recyclerView.getItemAnimator().setChangeDuration(0);
        commentReplyView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CircleDetailAnswerReplyAdapter();
        commentAdapter.setHasStableIds(true);
        commentReplyView.recyclerView.setAdapter(commentAdapter);
        // Must come after commentReplyView is assigned, because setupReplyList returns early while
        // the view is null.
        setupReplyList();
        QuestionAnswerProvider questionAnswerProvider = new QuestionAnswerProvider(1);
        questionAnswerProvider.setReplyListener(this);
        commentAdapter.addItemProvider(questionAnswerProvider);
        // The parent comment becomes row 0, so the positions ItemChildClickListener receives index
        // into this one-item data list.
        commentAdapter.addData(comment);
        // Loads the first page right away, with pageNum still at 1.
        loadReplies(comment.getCommentId());
        commentReplyView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadReplies replace replyList instead of appending to
                // it.
                pageNum = 1;
                loadReplies(comment.getCommentId());
                // Called straight away, not when the response arrives; the loading overlay shown
                // by loadReplies covers the wait.
                commentReplyView.refreshLayout.finishRefresh();
            }
        });
        commentReplyView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Rows loaded so far, at 15 per page. For example, on page 2 with a total of 28,
                // 30 >= 28 means nothing is left and no request is sent.
                int pages = (int) NumberUtils.multiply(pageNum, 15.0);
                if (pageData != null && pages >= pageData.getTotal()) {
                    // Both the footer text and finishLoadMore sit inside this instanceof check.
                    if (commentReplyView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) commentReplyView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        commentReplyView.refreshLayout.finishLoadMore(600);
                    }
                } else {
                    // Advanced before the request, and stepped back if the request fails.
                    pageNum++;
                    loadReplies(comment.getCommentId());
                    commentReplyView.refreshLayout.finishLoadMore(500);
                }

            }
        });


        commentReplyView.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too soon after the previous one, so the input dialog is not
                // shown twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String name = comment.getCommentPersonName();
                // The hint uses commentPersonName, while the reply area in ItemChildClickListener
                // uses the nickname or student name.
                inputDialog.setHint(name);
                inputDialog.show(getChildFragmentManager(), "comment");

            }
        });
        commentReplyView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Posts the same CircleChangeEvent type 5 as the back-key handler in onStart, so
                // either way out sends the same signal before dismissing.
                EventBus.getDefault().post(new CircleChangeEvent(null, 5));
                dismiss();
            }
        });
        // Registers the child views whose clicks reach ItemChildClickListener; only the avatar,
        // like, follow, more and reply-area ids have branches there.
        commentAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.ll_study_class_item, R.id.rl_question_live, R.id.tv_sc_follow, R.id.image_sc_more, R.id.rv_circle_detail_comment_reply, R.id.tv_question_expert_reply_unfold);
        commentAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        return commentReplyView;
    }

    /**
     * 点赞
     */
    final void likeComment(final int position) {
        LoadingUtils.showLoading(getActivity());
        // Sends the current isAgree value with type "6" and the author's personId. The local row
        // is flipped only in onSucceed; for example, agreeNum "12" becomes "13" on like, and an
        // unparseable count is read as 0.
        HttpUtils.toggleLikeOrCollect
                (getActivity(), commentAdapter.getData().get(position).getIsAgree() + "", commentAdapter.getData().get(position).getCommentId(),
                        "6", commentAdapter.getData().get(position).getPersonId(), new HttpUtils.OnSuccess() {
                            @Override
                            public void onSucceed() {
                                LoadingUtils.dismissLoading();
                                if (TextUtils.equals("0", commentAdapter.getData().get(position).getIsAgree())) {
                                    commentAdapter.getData().get(position).setIsAgree("1");
                                    commentAdapter.getData().get(position).setNeedAnimation(true);
                                    commentAdapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(commentAdapter
                                            .getData().get(position).getAgreeNum(), 0) + 1 + "");
                                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                } else {
                                    commentAdapter.getData().get(position).setIsAgree("0");
                                    commentAdapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(commentAdapter
                                            .getData().get(position).getAgreeNum(), 0) - 1 + "");


                                }
                                commentAdapter.notifyDataSetChanged();
                            }
                        });

    }

    /**
     * Wires the reply list: like, delete and avatar taps on a reply row are dispatched by view id.
     */
    private void setupReplyList() {
        if (commentReplyView == null) {
            return;
        }

        replyAdapter = new CirdiaReplyAdapter();
        commentReplyView.replyRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        commentReplyView.replyRv.setAdapter(replyAdapter);
        replyAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.tv_circle_detail_comment_delete, R.id.iv_question_detail_answer_head);
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.llay_question_detail_answer_like) {
                    // 点赞/取消
                    likeReply(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                    confirmDeleteReply(position);
                } else if (view.getId() == R.id.iv_question_detail_answer_head) {
                    Intent intent;
                    // personType "1" opens the expert page with teacherId; any other value opens
                    // the personal homepage with replyPersonId.
                    if (TextUtils.equals("1", replyAdapter.getData().get(position).getPersonType())) {
                        intent = new Intent(getActivity(), ExpertsHomeActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getTeacherId());
                    } else {
                        intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getReplyPersonId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads pageNum at call time, so callers set it first; the request always asks for 15 rows of
     * the given comment.
     */
    private void loadReplies(String commentId) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getCircleCommentReplyListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                // Closes the load-more footer and steps pageNum back, so the next load-more asks
                // for the same page again.
                commentReplyView.refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismissLoading();
                try {
                    CircleDetailCReplyDialogBean bean = new Gson().fromJson(responseBody, CircleDetailCReplyDialogBean.class);
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                        if (bean.getData() == null) {
                            ToastHelper.showTipToast("获取数据失败");
                            return;
                        }
                        pageData = bean.getData();
                        // Page 1 replaces replyList with the server's rows, while later pages are
                        // appended to the existing list.
                        if (pageNum > 1) {
                            appendRows(bean.getData());
                        } else {
                            replyList = bean.getData().getRows();
                        }
                        setData();

                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * On code 0, autoRefresh triggers the refresh listener, which reloads page 1, so the new reply
     * shows in the server's order.
     */
    private void postReply(String commentId, String replyContent) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("replyContent", replyContent);
        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.addCircleCommentReplyUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String responseBody) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                    if (bean.getCode() == 0) {
                        commentReplyView.refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void deleteReply(int position) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // The reply id is read at the time of the request, and the success path indexes the same
        // position again.
        params.put("id", replyAdapter.getData().get(position).getId());
        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.deleteSocialCircleCommentReplyUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String responseBody) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                    if (bean.getCode() == 0) {
                        if (commentAdapter.getData() != null && replyAdapter.getData() != null && replyAdapter.getData().size() > 0) {
                            // Removes from replyList first, using the object still at position in
                            // the adapter, and then from the adapter. Keeping replyList in step
                            // means a later setData after load-more does not bring the deleted
                            // reply back.
                            replyList.remove(replyAdapter.getData().get(position));
                            replyAdapter.removeItem(position);
                            // -99 tells updateReplyCount to decrement the count it last displayed.
                            updateReplyCount(-99);
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Pushes replyList into replyAdapter and sets the title count to the number of rows loaded,
     * not pageData's total. For example, 15 rows on page 1 plus 7 on page 2 shows "回复22".
     */
    private void setData() {
        int replyCount = 0;
        if (replyList != null && replyList.size() > 0) {
            replyCount = replyList.size();
        }
        String commentPersonName = comment.getCommentPersonName();
        updateReplyCount(replyCount);
        commentReplyView.commentText.setText("回复：" + commentPersonName);
        if (replyAdapter != null) {
            replyAdapter.setList(replyList);
        }
    }

    private void appendRows(CircleDetailCReplyDialogBean.DataBean data) {
        // A null page, null rows or a null list leaves replyList unchanged.
        if (data == null || data.getRows() == null || replyList == null) {
            return;
        }
        for (CircleDetailCReplyDialogBean.DataBean.RowsBean row : data.getRows()) {
            replyList.add(row);
        }
    }

    /**
     * Same pattern as likeComment, but for a reply row: bizType "12", with the reply's author as
     * authorId.
     */
    private void likeReply(int position) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("addOrCancel", replyAdapter.getData().get(position).getIsAgree());
        params.put("bizId", replyAdapter.getData().get(position).getId());
        params.put("bizType", "12");
        params.put("authorId", replyAdapter.getData().get(position).getReplyPersonId());
        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String responseBody) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                    if (bean.getCode() == 0) {
                        // A reply with isAgree "0" becomes liked and its count goes up by one; any
                        // other value is unliked and its count goes down by one.
                        if (TextUtils.equals("0", replyAdapter.getData().get(position).getIsAgree())) {
                            replyAdapter.getData().get(position).setIsAgree("1");
                            replyAdapter.getData().get(position).setNeedAnimation(true);
                            replyAdapter.getData().get(position).setAgreeNum((CommonUtils.parseIntFloor(replyAdapter
                                    .getData().get(position).getAgreeNum(), 0)) + 1 + "");
                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));

                        } else {
                            replyAdapter.getData().get(position).setIsAgree("0");
                            replyAdapter.getData().get(position).setAgreeNum((CommonUtils.parseIntFloor(replyAdapter
                                    .getData().get(position).getAgreeNum(), 0)) - 1 + "");

                        }
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The title's tag holds the last count shown. With the -99 sentinel, a tag of 5 becomes 4, a
     * tag of 0 stays 0, and a missing or non-Integer tag leaves -99, which is then clamped to 0.
     */
    private void updateReplyCount(int replyCount) {
        if (commentReplyView != null && commentReplyView.replyTitleText != null) {
            try {
                if (replyCount == -99) {
                    if (commentReplyView.replyTitleText.getTag() instanceof Integer) {
                        replyCount = (int) commentReplyView.replyTitleText.getTag();
                    }
                    if (replyCount > 0) {
                        replyCount = replyCount - 1;
                    } else if (replyCount < 0) {
                        replyCount = 0;
                    }

                }   // 更新标题的回复数
                commentReplyView.replyTitleText.setText("回复" + replyCount);
                commentReplyView.replyTitleText.setTag(replyCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void confirmDeleteReply(int position) {
        // Only button id 1 starts the delete; any other id just returns.
        DialogUtils.showDialog(getActivity(), "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int id, Dialog dialog) {
                switch (id) {
                    case 1:
                        // 删除回复
                        deleteReply(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video view currently playing; resetPlayer is skipped while the player is in
        // FLOAT mode.
        if (videoProvider != null) {
            if (videoProvider.getPlayingVideoView() != null) {
                videoProvider.getPlayingVideoView().release();
                if (videoProvider.getPlayingVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    videoProvider.getPlayingVideoView().resetPlayer();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        onPauseHook();
    }

    /**
     * Empty; onPause calls it after super.onPause, so a subclass can add pause work by overriding
     * it.
     */
    public void onPauseHook() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        // The window exists only after super.onStart, so its size, gravity and animation are set
        // here: full width, anchored to the bottom.
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;//弹框内容决定其宽高
            int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : wrapContent;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);//MATCH_PARENT宽度占满屏幕
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            // With cancel and outside-touch turned off, the back image and the key listener below
            // are the only ways to close the sheet, and both post event 5.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the back key; every other key returns false and passes through.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        EventBus.getDefault().post(new CircleChangeEvent(null, 5));
                        dismiss();
                        return true;

                    }
                    return false;
                }
            });
        }
    }


}
