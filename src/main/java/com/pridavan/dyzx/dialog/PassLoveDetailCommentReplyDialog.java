/*
 * Shows a bottom-anchored dialog that lists the replies to one parent comment, with the comment
 * itself shown above them. onCreateView builds the view and puts the parent comment into
 * commentAdapter, which is the top list, and the replies into replyDetailAdapter, which is
 * replyRv. It then fetches page 1 through loadReplies, 15 replies per page. The refresh and
 * load-more listeners share pageNum and replyList with loadReplies: page 1 replaces the list,
 * later pages append to it, and setData pushes the result to the adapter. Sending a reply,
 * deleting a reply and liking update the server, then either trigger a refresh or edit the adapter
 * items in place. The back key and the back image both post PassLoveCommGoBackEvent before
 * dismissing.
 */
package com.pridavan.dyzx.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.PassLoveAnswerReplyAdapter;
import com.pridavan.dyzx.adapter.student.provider.AnswerItemProvider;
import com.pridavan.dyzx.adapter.student.provider.PassLoveReplyDetailAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.PassLoveDetailCReplyDialogBean;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;
import com.pridavan.dyzx.event.student.PassLoveCommGoBackEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.PassLoveCommentReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 留言回复列表
 */

public class PassLoveDetailCommentReplyDialog extends DialogFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemListener {

    /**
     * Set in onCreate from getContext(), so it is null until then; onCreateView and loadReplies
     * rely on it.
     */
    private Context context;
    /**
     * 父评论实体数据
     */
    private PassLoveCommentBean.RowsBean commentBean;

    /**
     * Replies from all loaded pages in server order; onCreateView starts it as an empty list, and
     * loadReplies either replaces it (page 1) or appends to it (later pages). setData hands this
     * same list to replyDetailAdapter.
     */
    private List<PassLoveDetailCReplyDialogBean.DataBean.CommentReplyListBean> replyList;
    /**
     * pageNum
     */
    private int pageNum = 1;

    /**
     * Only read in onStart: while false the dialog window is WRAP_CONTENT tall instead of
     * MATCH_PARENT.
     */
    private boolean fullScreen = false;
    /**
     * Cached from getDialog() in onStart, after the framework has created the window.
     */
    private Dialog dialog;

    /**
     * 回复详情数据实体类
     */
    private PassLoveDetailCReplyDialogBean.DataBean replyData;
    /**
     * Holds exactly one item, the parent comment added in onCreateView, so positions from its
     * click listener and from the follow handler are 0 in practice.
     */
    PassLoveAnswerReplyAdapter commentAdapter;
    /**
     * Created in setupReplyList; the delete and reply-like paths read the clicked item's id and
     * state from its data list.
     */
    private PassLoveReplyDetailAdapter replyDetailAdapter;
    /**
     * Built first in onCreateView because setupReplyList, setData and every network callback
     * dereference its child views.
     */
    public PassLoveCommentReplyView replyView;
    /**
     * Its show tag "comment" is what click(String) checks before sending, so it must be shown with
     * that tag.
     */
    private StudyAnswerInputDialog inputDialog;

    /**
     * Each reply request, the page requests and the header texts all take their id and names from
     * this parent comment.
     */
    public PassLoveDetailCommentReplyDialog(PassLoveCommentBean.RowsBean dataListBean) {
        this.commentBean = dataListBean;
    }

    /**
     * 请求回复列表
     */
    private void loadReplies(String commentId) {
        // Both callbacks dismiss this loading indicator, so it closes whether the request succeeds
        // or fails.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> commentParams = new HashMap<>();
        // The paging values go both into the encrypted params and onto the URL query; the page
        // size 15 must match the 15.0 used in onLoadMore to decide when to stop.
        commentParams.put("pageNum", pageNum);
        commentParams.put("pageSize", 15);
        ApiRequest allCommentReplyRequest = ApiRequest.newInstance(context);
        // For example, with pageNum 2 the URL is listAllCommentReplyUrl, then the comment id, then
        // "?pageNum=2&pageSize=15".
        allCommentReplyRequest.setUrl(ApiUrls.listAllCommentReplyUrl + commentId + "?pageNum=" + pageNum + "&pageSize=" + 15);
        allCommentReplyRequest.getEncrypted(commentParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, String tip) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(tip);
                // Ends any running load-more animation so the footer does not stay stuck after an
                // error.
                replyView.refreshLayout.finishLoadMore();
                // onLoadMore increments pageNum before calling here, so a failed page is rolled
                // back: with pageNum 3 it drops to 2, and the next load-more requests page 3
                // again. Page 1 is left as is.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(String commentResponse) {
                LoadingUtils.dismiss();
                try {
                    PassLoveDetailCReplyDialogBean replyBean = new Gson().fromJson(commentResponse, PassLoveDetailCReplyDialogBean.class);

                    // Only a parsed response with code 0 and non-null data changes the list;
                    // anything else shows the server message instead.
                    if (replyBean != null && replyBean.getCode() == 0 && replyBean.getData() != null) {
                        if (replyBean.getData() == null) {
                            ToastHelper.showTipToast("获取数据失败");
                            return;
                        }
                        // 解析回复数据实体类
                        replyData = replyBean.getData();
                        // A later page is appended to the existing list, while page 1, reached
                        // from the initial load or a pull-to-refresh, swaps in the server's rows
                        // so earlier pages are dropped.
                        if (pageNum > 1) {
                            appendReplies(replyBean.getData());
                        } else {
                            replyList = replyBean.getData().getRows();
                        }
                        // Updates the header count and the adapter from replyList in one place for
                        // both branches.
                        setData(); //回复数据设置
                    } else {
                        ToastHelper.showTipToast(replyBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 发送回复
     */
    private void sendReply(String commentId, String sendReplyContent) {
        // Shown here and dismissed in both callbacks below.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // The reply always targets the parent comment's id, never an individual reply.
        params.put("commentId", commentId);
        params.put("replyContent", sendReplyContent);
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.commentReplyUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, String tip) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(tip);
            }

            @Override
            public void onSuccess(String commentResponse) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(commentResponse, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Instead of inserting the new reply locally, this fires onRefresh, which
                        // resets pageNum to 1 and reloads, so the new reply comes back from the
                        // server list.
                        replyView.refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 回复列表初始化
     */
    private void setupReplyList() {
        // onCreateView calls this only after creating replyView, so the guard only matters if the
        // order there changes.
        if (replyView == null) {
            return;
        }
        replyDetailAdapter = new PassLoveReplyDetailAdapter();
        replyView.replyRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));//评论回复

        replyView.replyRv.setAdapter(replyDetailAdapter);
        // Only these three child views of a reply row raise onItemChildClick; the branches below
        // handle each one.
        replyDetailAdapter.addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.tv_circle_detail_comment_delete, R.id.iv_question_detail_answer_head);
        replyDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_question_detail_answer_like) {
                    //点赞
                    toggleReplyLike(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                    confirmDeleteReply(position);
                } else if (view.getId() == R.id.iv_question_detail_answer_head) {
                    //头像
                    Intent intent;
                    // Teachers, marked by isTeacher "1", open the expert page with their
                    // teacherId; everyone else opens the personal homepage with replyPersonId.
                    // Both pass it under the extra key "id".
                    if (TextUtils.equals("1", replyDetailAdapter.getData().get(position).getIsTeacher())) {
                        intent = new Intent(getActivity(), ExpertsHomeActivity.class);//导师主页
                        intent.putExtra("id", replyDetailAdapter.getData().get(position).getTeacherId());
                    } else {
                        intent = new Intent(getActivity(), PersonalHomepageActivity.class);//更多学生主页
                        intent.putExtra("id", replyDetailAdapter.getData().get(position).getReplyPersonId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 确认删除回复
     */
    private void confirmDeleteReply(int position) {
        // Title and button labels are passed empty, so only the message text is set here. Only a
        // callback with id 1 goes on to deleteComment; any other id leaves the reply in place.
        DialogUtils.showDialog(getActivity(), "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int id, Dialog SureDialog) {
                if (id == 1) {
                    //评论删除
                    deleteComment(position);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The number shown is the count of loaded replies, not the server total: after two full
        // pages the title reads "回复30", and an empty or null list gives just "回复".
        String replyNum = "";
        if (replyList != null && replyList.size() > 0) {
            replyNum = String.valueOf(replyList.size());
        }
        String commentPerson = "";
        // Falls back to an empty name so the label reads "回复：" rather than including "null".
        if (!TextUtils.isEmpty(commentBean.getCommentPerson())) {
            commentPerson = commentBean.getCommentPerson();
        }
        replyView.replyTitleText.setText("回复" + replyNum);
        replyView.commentText.setText("回复：" + commentPerson);
        // setupReplyList may have returned early, leaving the adapter null; the header texts are
        // still updated.
        if (replyDetailAdapter != null) {
            replyDetailAdapter.setList(replyList);
        }
    }

    /**
     * 添加回复
     */
    private void appendReplies(PassLoveDetailCReplyDialogBean.DataBean replydata) {
        // Does nothing when the page has no rows or when replyList is null, which happens if page
        // 1 returned null rows and replaced the list.
        if (replydata == null || replydata.getRows() == null || replyList == null) {
            return;
        }
        // Appends in server order, so replyList keeps page order as long as pages arrive in
        // sequence.
        for (PassLoveDetailCReplyDialogBean.DataBean.CommentReplyListBean rb : replydata.getRows()) {
            replyList.add(rb);
        }
    }

    /**
     * 回复点赞
     */
    private void toggleReplyLike(int position) {
        LoadingUtils.show(getActivity());
        LoadingUtils.show(getActivity());
        String likeStatus;
        // Computes the target state sent to the server: a current status of "0" sends "1", and any
        // other value, including empty, sends "0". The "3" passed below is forwarded as-is.
        if (TextUtils.isEmpty(replyDetailAdapter.getData().get(position).getThumbUpStatus()) || !TextUtils.equals("0", replyDetailAdapter.getData().get(position).getThumbUpStatus())) {
            likeStatus = "0";
        } else {
            likeStatus = "1";
        }
        HttpUtils.toggleBizLike(getActivity(), likeStatus, replyDetailAdapter.getData().get(position).getId(), "3", new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                // The local flip is decided from the status held when the callback runs: "0"
                // becomes "1" with the count raised by one (for example "7" to "8"), and any other
                // status becomes "0" with the count lowered by one.
                if (TextUtils.equals("0", replyDetailAdapter.getData().get(position).getThumbUpStatus())) {
                    //未点过赞则点赞
                    replyDetailAdapter.getData().get(position).setThumbUpStatus("1");
                    replyDetailAdapter.getData().get(position).setThumbUpNum("" + (CommonUtils.parseIntFloor(replyDetailAdapter.getData().get(position).getThumbUpNum(), 0) + 1));
                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                } else {
                    //点过赞则取消点赞
                    replyDetailAdapter.getData().get(position).setThumbUpStatus("0");
                    replyDetailAdapter.getData().get(position).setThumbUpNum("" + (CommonUtils.parseIntFloor(replyDetailAdapter.getData().get(position).getThumbUpNum(), 0) - 1));
                }
                // Redraws the whole list so the new like state and count are shown;
                // setChangeDuration(0) in onCreateView keeps this from animating.
                replyDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 评论点赞
     */
    final void toggleCommentLike(int position) {
        // Unlike toggleReplyLike, this passes the current thumb-up status unchanged together with
        // the item id, the fixed "6" and the commenter's id, leaving the toggle to HttpUtils. It
        // is called from ChildClickListener with a position in commentAdapter.
        LoadingUtils.show(getActivity());
        HttpUtils.toggleLikeOrCollect(getActivity(), commentAdapter.getData().get(position).getThumbUpStatus() + "", commentAdapter.getData().get(position).getId(), "6", commentAdapter.getData().get(position).getCommentPersonId(), new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                LoadingUtils.dismiss();
                // Same local flip as for replies: "0" becomes "1" with the count plus one and a
                // toast; otherwise it becomes "0" with the count minus one.
                if (TextUtils.equals("0", commentAdapter.getData().get(position).getThumbUpStatus())) {
                    commentAdapter.getData().get(position).setThumbUpStatus("1");
                    commentAdapter.getData().get(position).setThumbUpNum("" + (CommonUtils.parseIntFloor(commentAdapter.getData().get(position).getThumbUpNum(), 0) + 1));
                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                } else {
                    commentAdapter.getData().get(position).setThumbUpStatus("0");
                    commentAdapter.getData().get(position).setThumbUpNum("" + (CommonUtils.parseIntFloor(commentAdapter.getData().get(position).getThumbUpNum(), 0) - 1));
                }
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteComment(int position) {
        // The reply id is read from replyDetailAdapter when the request is built, so the id sent
        // is fixed at click time even if the list changes before the response arrives.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(getActivity());
        // The path is deleteMemorabiliaCommentUrl followed by "2", a slash and the reply id.
        request.setUrl(ApiUrls.deleteMemorabiliaCommentUrl + "2" + "/" + replyDetailAdapter.getData().get(position).getId());
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, String tip) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(tip);
            }

            @Override
            public void onSuccess(String commentResponse) {
                LoadingUtils.dismiss();
                BaseBean result = new Gson().fromJson(commentResponse, BaseBean.class);
                if (result.getCode() == 0) {
                    // If the reply list is already empty there is nothing to reload, so the list
                    // is left as is.
                    if (replyDetailAdapter.getData() == null || replyDetailAdapter.getData().size() <= 0) {
                        return;
                    }
                    if (commentAdapter.getData() == null || replyDetailAdapter.getData() == null || replyDetailAdapter.getData().size() <= 0) {
                        return;
                    }
                    // Reloads page 1 so the deleted reply drops out of the server list rather than
                    // being removed locally.
                    replyView.refreshLayout.autoRefresh();
                } else {
                    ToastHelper.showTipToast(result.getMsg());
                }

            }
        });

        HashMap<String, Object> stringObjectMap2 = new HashMap<>();
        // This request posts the same reply id in the body to deleteSocialCircleCommentReplyUrl;
        // its success also ends in a page-1 refresh.
        stringObjectMap2.put("id", replyDetailAdapter.getData().get(position).getId());
        ApiRequest request2 = ApiRequest.newInstance(getActivity());
        request2.setUrl(ApiUrls.deleteSocialCircleCommentReplyUrl);
        request2.postEncrypted(stringObjectMap2, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, String tip) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(tip);
            }

            @Override
            public void onSuccess(String commentResponse) {
                LoadingUtils.dismiss();
                try {
                    BaseBean result = new Gson().fromJson(commentResponse, BaseBean.class);
                    if (result.getCode() == 0) {
                        if (commentAdapter.getData() == null || replyDetailAdapter.getData() == null || replyDetailAdapter.getData().size() <= 0) {
                            return;
                        }
                        replyView.refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showTipToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 回复内容（回复列表）
     */
    @Override
    public void click(String msg) {
        // Callback from StudyAnswerInputDialog; only acts when that dialog was shown with the tag
        // "comment", as the commentText click does.
        if (inputDialog.getTag().equals("comment")) {
            // Empty input only shows a toast, and no request is sent.
            if (TextUtils.isEmpty(msg)) {
                ToastHelper.showTipToast("请先输入要回复的内容");
                return;
            }
            sendReply(commentBean.getId(), msg);
        }
    }

    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int type) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape hides both the status bar and the navigation bar, and portrait shows them
        // again. Both keep keyboardEnable so the bottom input field stays above the soft keyboard.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //实现状态栏隐藏与显示，需要同时使用下面的 keyboardEnable 解决软键盘的问题
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
                    .keyboardEnable(true)       //解决软键盘与底部输入框冲突问题
                    .statusBarDarkFont(true, 0.2f)//指定状态，颜色，透明
                    .init();
        } else {
            //实现状态栏隐藏与显示，需要同时使用下面的 keyboardEnable 解决软键盘的问题
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR) // 显示状态栏和导航栏
                    .keyboardEnable(true)       //解决软键盘与底部输入框冲突问题
                    .statusBarDarkFont(true, 0.2f)//指定状态，颜色，透明
                    .init();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the frameless style and the custom
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        context = this.getContext();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured here because getDialog() has a window by onStart; the width is
        // MATCH_PARENT and the height follows fullScreen.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The enter and exit animation comes from the window_share_anim style, and the dialog
            // sits at the bottom of the screen.
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            // Default cancelling is turned off, so neither an outside touch nor the framework back
            // handling closes the dialog; the key listener below handles back itself.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Back posts PassLoveCommGoBackEvent(true) before dismissing, the same as the
                    // back image, and returns true so the key is consumed.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        //监控/拦截/屏蔽返回键
                        EventBus.getDefault().post(new PassLoveCommGoBackEvent(true));
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: replyView and replyList must exist before setupReplyList and loadReplies,
        // which both use them.
        replyView = new PassLoveCommentReplyView(context);
        replyView.refreshLayout.setEnableRefresh(true);
        replyView.refreshLayout.setEnableAutoLoadMore(true);
        replyList = new ArrayList<>();
        // The listener is set to this dialog so the entered text reaches click(String).
        inputDialog = new StudyAnswerInputDialog();
        inputDialog.setInputListener(this);

        replyView.titleText.setText(context.getString(R.string.question_detail_comments_reply));
        // A zero change duration makes the notifyDataSetChanged calls after like and follow update
        // the rows without a change animation.
        replyView.recyclerView.getItemAnimator().setChangeDuration(0);
        replyView.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        commentAdapter = new PassLoveAnswerReplyAdapter();
        commentAdapter.setHasStableIds(true);
        replyView.recyclerView.setAdapter(commentAdapter);
        setupReplyList();
        // The provider's reply listener is this dialog, so provider callbacks arrive at
        // btnOnClickListener.
        AnswerItemProvider aip = new AnswerItemProvider(1);
        aip.setReplyListener(this);
        commentAdapter.addItemProvider(aip);
        // The parent comment becomes the only item in the top list, at position 0.
        commentAdapter.addData(commentBean);

        // 获取回复列表
        loadReplies(commentBean.getId());


        // Pull-to-refresh restarts from page 1, and the indicator is closed immediately while the
        // loading dialog covers the request.
        replyView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadReplies(commentBean.getId());
                replyView.refreshLayout.finishRefresh();
            }
        });

        replyView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops when pageNum times 15 already covers the server total. For example, with a
                // total of "32", pageNum 2 gives 30, which is less than 32, so page 3 loads; then
                // 45 >= 32 stops. Without a total or a replyData, the next page is always
                // requested.
                if (replyData != null && !TextUtils.isEmpty(replyData.getTotal())) {
                    int mTotal = (int) NumberUtils.multiplyAsDouble(pageNum, 15.0);
                    if (mTotal >= Integer.parseInt(replyData.getTotal())) {
                        // The footer text and the delayed finishLoadMore apply only when the
                        // footer is an MClassicsFooter; either way no request is made.
                        if (replyView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) replyView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                            replyView.refreshLayout.finishLoadMore(600);
                        }
                        return;
                    }
                }
                // Incremented before the request; onFailure in loadReplies rolls it back.
                pageNum++;
                loadReplies(commentBean.getId());
                // Closes the footer 500 ms later, whether or not the response has arrived.
                replyView.refreshLayout.finishLoadMore(500);
            }
        });



        // These ids register clicks on the parent comment row; ChildClickListener handles the
        // avatar, like, follow and more ids, and the others reach it without a matching branch.
        commentAdapter.addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.ll_study_class_item, R.id.rl_question_live, R.id.tv_sc_follow, R.id.image_sc_more,R.id.rv_circle_detail_comment_reply,R.id.tv_question_expert_reply_unfold);
        // Clicks on the parent comment row go to the inner ChildClickListener, which reaches this
        // dialog through the instance passed here.
        commentAdapter.setOnItemChildClickListener( new PassLoveDetailCommentReplyDialog.ChildClickListener(this));

        // Opens the input dialog with the tag "comment", which click(String) requires, and the
        // commenter's name as the hint.
        replyView.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Ignores repeated taps judged too fast by ActivityStack.isRapidClick, so the
                // input dialog is not shown twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String reviewName = "";
                if (!TextUtils.isEmpty(commentBean.getCommentPerson())) {
                    reviewName = commentBean.getCommentPerson();
                }
                inputDialog.setHint(reviewName);//设置回复人的名字
                inputDialog.show(getChildFragmentManager(), "comment");
            }
        });
        // Does the same as the back key in onStart: it posts the go-back event, then dismisses.
        replyView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                EventBus.getDefault().post(new PassLoveCommGoBackEvent(true));
                dismiss();
            }
        });

        return replyView;
    }

    /**
     * Receives the results of followPersonWithHandler calls. For a message whose what is 0x200,
     * obj is read as an Object array holding a status string, a position and a person id, and the
     * follow flag of the item at that position is flipped.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg == null)
                return false;
            if (msg.what == 0x200) {
                Object[] isOk = (Object[]) msg.obj;
                String status = (String) isOk[0];
                int mPosition = (Integer) isOk[1];
                String personId = (String) isOk[2];
                // The flip depends only on the current flag: "0" becomes "1", and any other value
                // becomes "0".
                if (TextUtils.equals("0", commentAdapter.getData().get(mPosition).getIsMineFollow())) {
                    commentAdapter.getData().get(mPosition).setIsMineFollow("1");
                } else {
                    commentAdapter.getData().get(mPosition).setIsMineFollow("0");
                }
                commentAdapter.notifyDataSetChanged();

            }
            return false;
        }
    });

    /**
     * 三点监听（评论详情）
     */
    private class ChildClickListener implements OnItemChildClickListener {

        /**
         * Outer dialog instance, used for the adapter, the handler, starting activities and the
         * like action.
         */
        final PassLoveDetailCommentReplyDialog dialog;

        public ChildClickListener(PassLoveDetailCommentReplyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Rapid taps and an empty parent list are ignored before any position is used.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (dialog.commentAdapter.getData() == null || dialog.commentAdapter.getData().size() <= 0) {
                return;
            }
            // Avatar tap: a teacher opens the expert page with teacherId, and anyone else opens
            // the personal homepage with commentPersonId.
            if (view.getId() == R.id.iv_question_detail_answer_head) {
                // 头像
                Intent intent;
                // Items are implicitly cast to PassLoveCommentBean.RowsBean, so this adapter is
                // expected to hold only the parent comment.
                if (TextUtils.equals("1", dialog.commentAdapter.getData().get(position).getIsTeacher())) {
                    intent = new Intent(dialog.getActivity(), ExpertsHomeActivity.class);//导师主页
                    intent.putExtra("id", dialog.commentAdapter.getData().get(position).getTeacherId());
                } else {
                    intent = new Intent(dialog.getActivity(), PersonalHomepageActivity.class);//更多学生主页
                    intent.putExtra("id", dialog.commentAdapter.getData().get(position).getCommentPersonId());
                }
                dialog.startActivity(intent);
            } else if (view.getId() == R.id.tv_question_detail_answer_like) {
                //点赞
                dialog.toggleCommentLike(position);
            } else if (view.getId() == R.id.tv_sc_follow) {
                //关注
                if (TextUtils.equals("0", dialog.commentAdapter.getData().get(position).getIsMineFollow())) {
                    // Follow runs only from the not-followed state "0"; the result arrives in
                    // handler, which flips isMineFollow. Unfollowing is done from the popup's
                    // cancel text instead.
                    HttpUtils.followPersonWithHandler(dialog.getActivity(), dialog.commentAdapter.getData().get(position).getCommentPersonId(), position, "0", dialog.handler);
                }
            } else if (view.getId() == R.id.image_sc_more) {
                //弹框
                PopupWindow popupWindow = new PopupWindow(dialog.getActivity());
                FollowDialogView popupView = new FollowDialogView(dialog.getActivity());
                popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
                popupView.changeBgColor(popupView, Color.TRANSPARENT, 0x39000000, 1700, true);
                popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(R.style.pop_shop_anim);
                popupWindow.setContentView(popupView);
                popupView.setFocusable(true);
                popupView.setFocusableInTouchMode(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupView.shareText.setVisibility(View.GONE);
                // Back inside the popup is routed to PopupKeyListener so the popup closes instead
                // of the dialog.
                popupView.setOnKeyListener(new PopupKeyListener(this, popupView, popupWindow));
                popupWindow.setBackgroundDrawable(null);

                popupWindow.showAsDropDown(view);

                // Cancel text sends an unfollow request for this position, and dis text only
                // closes the popup.
                popupView.cancleText.setOnClickListener(new CancelClickListener(this, position, popupView, popupWindow));
                popupView.disText.setOnClickListener(new DisClickListener(this, popupView, popupWindow));

            }
        }
    }

    /**
     * 三点监听（取消）
     */
    private class CancelClickListener implements View.OnClickListener {

        final ChildClickListener childListener;
        /**
         * Position of the parent comment row that opened the popup, used to pick the person to
         * unfollow.
         */
        final int position;
        final FollowDialogView popupView;
        final PopupWindow popupWindow;

        public CancelClickListener(ChildClickListener childListener, int position, FollowDialogView popupView, PopupWindow popupWindow) {
            this.childListener = childListener;
            this.position = position;
            this.popupView = popupView;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            // Sends "1" for the commenter at the stored position; the handler then flips the
            // follow flag from "1" to "0".
            ViewClickInjector.viewOnClick(this, v);
            HttpUtils.followPersonWithHandler(childListener.dialog.getActivity(), childListener.dialog.commentAdapter.getData().get(position).getCommentPersonId(), position, "1", childListener.dialog.handler);
            popupView.hideBgColor(popupView);
            Handler handler = new Handler();
            // hideBgColor is called first, and the popup dismiss is posted 50 ms later on the
            // current thread's looper.
            handler.postDelayed(new CancelDismissRunnable(this), 50);
        }
    }

    /**
     * 三点弹框 disText 点击
     */
    private class DisClickListener implements View.OnClickListener {

        final FollowDialogView popupView;
        final PopupWindow popupWindow;

        public DisClickListener(ChildClickListener childListener, FollowDialogView popupView, PopupWindow popupWindow) {
            this.popupView = popupView;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            // Makes no request; it only hides the background and closes the popup after 50 ms.
            ViewClickInjector.viewOnClick(this, v);
            popupView.hideBgColor(popupView);
            Handler handler = new Handler();
            handler.postDelayed(new DisDismissRunnable(this), 50);
        }
    }

    /**
     * Posted with a 50 ms delay by DisClickListener; it closes the popup that listener holds.
     */
    private class DisDismissRunnable implements Runnable {

        final DisClickListener disListener;

        public DisDismissRunnable(DisClickListener disListener) {
            this.disListener = disListener;
        }

        @Override
        public void run() {
            disListener.popupWindow.dismiss();
        }
    }

    /**
     * 三点监听（取消监听）
     */
    private class CancelDismissRunnable implements Runnable {

        /**
         * The cancel listener whose popup this runnable closes.
         */
        final CancelClickListener cancelListener;

        public CancelDismissRunnable(CancelClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        @Override
        public void run() {
            // Runs 50 ms after the unfollow request is sent; the follow result still arrives
            // through handler.
            cancelListener.popupWindow.dismiss();
        }
    }

    /**
     * 三点监听（关闭监听）
     */
    private class PopupKeyListener implements View.OnKeyListener {

        /**
         * Keeps the popup and its view so that back can hide the background and close this popup.
         */
        final ChildClickListener childListener;
        final FollowDialogView popupView;
        final PopupWindow popupWindow;

        public PopupKeyListener(ChildClickListener childListener, FollowDialogView popupView, PopupWindow popupWindow) {
            this.childListener = childListener;
            this.popupView = popupView;
            this.popupWindow = popupWindow;
        }

        @Override
        public boolean onKey(View v, int keyCode,
                             KeyEvent event) {

            // Only back is consumed here: it hides the background and schedules the dismiss 50 ms
            // later, while other keys return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupView.hideBgColor(popupView);
                Handler handler = new Handler();
                handler.postDelayed(new PopupDismissRunnable(this), 50);

                return true;
            }
            return false;
        }

    }

    /**
     * 三点监听（退出监听）
     */
    private class PopupDismissRunnable implements Runnable {

        /**
         * The key listener whose popup this runnable closes.
         */
        final PopupKeyListener keyListener;

        public PopupDismissRunnable(PopupKeyListener keyListener) {
            this.keyListener = keyListener;
        }

        @Override
        public void run() {
            // Closes the popup after the 50 ms delay set in PopupKeyListener.
            keyListener.popupWindow.dismiss();
        }

    }
}
