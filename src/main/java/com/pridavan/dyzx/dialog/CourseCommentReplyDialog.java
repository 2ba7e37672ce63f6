/*
 * Shows one course comment and a paged list of its replies in a bottom-anchored DialogFragment.
 * The user can reply to the comment, delete or like replies, like the comment and follow its
 * author. onCreate sets the style and captures context; onCreateView builds
 * QuestionCommentReplyView, puts the comment into answerAdapter, wires replyAdapter and requests
 * page 1. Refresh sets pageNum to 1 and load-more raises it, and both go through loadReplies,
 * which fills replyList and replyBean and then calls setData. Each request shows LoadingUtils and
 * dismisses it first in both callbacks, then edits adapter rows in place and notifies.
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
import com.pridavan.dyzx.adapter.student.provider.CcReplyAdapter;
import com.pridavan.dyzx.adapter.student.provider.CommentItemProvider;
import com.pridavan.dyzx.adapter.student.question.CourseDetailAnswerReplyAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.CourseCommentsReplyBean;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.event.student.CourseCommGoBackEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ICcReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.question.QuestionCommentReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * StudyAnswerInputDialog calls click(String) here with the typed text, and CommentItemProvider is
 * given this object as its reply listener.
 */
public class CourseCommentReplyDialog extends DialogFragment implements DialogInputStringListener, ICcReplyAdapterItemListener {
    /**
     * Captured in onCreate, so it is null before then; onCreateView and the reply-list request
     * both use it.
     */
    private Context context;
    /**
     * Built in onCreateView. initReplyList and refreshReplyTitle check it for null, while setData
     * and the request callbacks need it to exist.
     */
    public QuestionCommentReplyView replyView;
    private Dialog dialog;
    /**
     * One-based page index sent with the reply-list request. Refresh resets it to 1, load-more
     * adds one before requesting, and a failed request takes one back while it is above 1.
     */
    private int pageNum = 1;
    /**
     * Replies loaded so far: page 1 replaces the list with the response rows, and later pages
     * append to it.
     */
    private List<CourseCommentsReplyBean.DataBean.CommentListBean> replyList;
    private CcReplyAdapter replyAdapter;
    /**
     * Data of the last successful reply page; load-more reads its total to decide whether another
     * page exists.
     */
    private CourseCommentsReplyBean.DataBean replyBean;
    /**
     * Holds the comment row shown at the top; it is package-private so the follow popup listeners
     * can reach it through the owning listener's replyDialog.
     */
    CourseDetailAnswerReplyAdapter answerAdapter;
    /**
     * Created in onCreateView and shown with the tag "comment", which click(String) checks before
     * posting.
     */
    StudyAnswerInputDialog inputDialog;
    OffineCommentsBean.DataBean.CommentListBean comment;

    /**
     * Sets type 1 on the passed object itself, so the caller's comment changes too, then keeps it
     * as the row to show and reply to. A null argument throws here.
     */
    public CourseCommentReplyDialog(OffineCommentsBean.DataBean.CommentListBean newComment) {
        newComment.setType(1);
        this.comment = newComment;
    }

    /**
     * 删除评论的回复
     */
    private void deleteReply(int position) {
        // Deletes the reply at position in replyAdapter. The reply id is read when the request is
        // built, and position is used again in the callback to remove the row. On code 0 the reply
        // leaves both replyList and the adapter, and the title count drops by one through the -99
        // path; any other code shows the server message.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> yJsonObject = new HashMap<>();
        yJsonObject.put("id", replyAdapter.getData().get(position).getId());
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.deleteCommentReplyUrl);
        request.postEncrypted(yJsonObject, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean json = gson.fromJson(response, BaseBean.class);
                    if (json.getCode() == 0) {
                        if (null != answerAdapter.getData() && null != replyAdapter.getData() && replyAdapter.getData().size() > 0) {
                            // The row is read from the adapter and removed from replyList by
                            // equality before removeItem drops the index, so the read still sees
                            // the intended row.
                            replyList.remove(replyAdapter.getData().get(position));
                            replyAdapter.removeItem(position);
                            refreshReplyTitle(-99);
                        }
                    } else {
                        ToastHelper.showMessage(json.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests the page at pageNum, 15 replies per page, for commentId; the guest endpoint is used
     * when CacheStore holds no token. Example: if the request for page 3 fails, pageNum returns to
     * 2, so the next load-more asks for page 3 again.
     */
    private void loadReplies(String commentId) {
        LoadingUtils.show(getActivity());
        HashMap<String, Object> yJsonObject = new HashMap<>();
        yJsonObject.put("commentId", commentId);
        yJsonObject.put("pageNum", pageNum);
        yJsonObject.put("pageSize", 15);
        String url = ApiUrls.commentReplyListUrl;
        if (TextUtils.isEmpty(CacheStore.getToken()))
            url = ApiUrls.guestCommentReplyListUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(yJsonObject, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(msg);
                // Ends the footer's loading state even though the request failed; refresh is
                // finished separately by its own listener.
                replyView.refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    CourseCommentsReplyBean json = gson.fromJson(response, CourseCommentsReplyBean.class);
                    // Only code 0 with non-null data updates the list; any other reply shows the
                    // server message.
                    if (json != null && json.getCode() == 0 && null != json.getData()) {
                        if (json.getData() == null) {
                            ToastHelper.showMessage("获取数据失败");
                            return;
                        }
                        replyBean = json.getData();
                        // Pages after the first are appended. Page 1 replaces replyList, and a
                        // null rows value leaves it null, which setData counts as zero and
                        // appendReplies then skips.
                        if (pageNum > 1) {
                            appendReplies(json.getData());
                        } else {
                            replyList = json.getData().getRows();
                        }
                        setData();
                    } else {
                        ToastHelper.showMessage(json.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 评论回复
     */
    private void postReply(String commentId, String replyContent) {
        // Posts the typed reply for commentId. On code 0 it calls autoRefresh, which fires the
        // refresh listener, so the list reloads from page 1 instead of inserting the new reply
        // locally.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> yJsonObject = new HashMap<>();
        yJsonObject.put("commentId", commentId);
        yJsonObject.put("replyContent", replyContent);

        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.addCommentReplyUrl);
        request.postEncrypted(yJsonObject, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean json = gson.fromJson(response, BaseBean.class);
                    if (json.getCode() == 0) {
                        replyView.refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showMessage(json.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets up the reply RecyclerView and routes child clicks. The like area toggles the reply's
     * like, and the delete text asks for confirmation first. The avatar opens ExpertsHomeActivity
     * with the teacher id when the reply's identity label is "1", and PersonalHomepageActivity
     * with the student id otherwise. It returns early when replyView is null, but onCreateView
     * calls it only after building the view.
     */
    private void initReplyList() {
        if (replyView == null) return;

        replyAdapter = new CcReplyAdapter();
        replyView.replyRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        replyView.replyRv.setAdapter(replyAdapter);
        // Only views whose ids are registered here raise onItemChildClick, so a new clickable
        // child needs its id added to this call.
        replyAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.tv_circle_detail_comment_delete, R.id.iv_question_detail_answer_head);
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.llay_question_detail_answer_like) {
                    toggleReplyLike(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                    confirmDelete(position);
                } else if (view.getId() == R.id.iv_question_detail_answer_head) {
                    Intent intent;
                    if (TextUtils.equals("1", replyAdapter.getData().get(position).getReplyIdentityLabel())) {
                        intent = new Intent(getActivity(), ExpertsHomeActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getReplyTeacherId());
                    } else {
                        intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getReplyStudentId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    // 关注请求完成后切换评论的关注状态
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg == null) return false;
            // Message 512 must carry an Object[] holding a String, an Integer row position and a
            // String, or the casts throw. The answerAdapter row at that position flips
            // isMineFollow: "0" becomes "1", and any other value, null included, becomes "0". The
            // callback returns false in every case.
            if (msg.what == 512) {
                Object obj[] = (Object[]) msg.obj;
                String studentId = (String) obj[0];
                int position = (int) obj[1];
                String flag = (String) obj[2];
                if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsMineFollow())) {
                    answerAdapter.getData().get(position).setIsMineFollow("1");
                } else {
                    answerAdapter.getData().get(position).setIsMineFollow("0");
                }
                answerAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });


    /**
     * Writes "回复" plus the count and stores the count as the view's tag, which a later -99 call
     * reads and lowers by one. Example: tag 5 with -99 gives "回复4" and tag 0 stays at 0. With no
     * Integer tag yet, -99 is kept, is below zero and becomes 0.
     */
    private void refreshReplyTitle(int replyCount) {
        if (replyView != null) {
            if (replyView.replyTitleText != null) {
                try {
                    // -99 表示删除一条回复后在当前数量上减一
                    if (replyCount == -99) {
                        if (replyView.replyTitleText.getTag() instanceof Integer) {
                            replyCount = (int) replyView.replyTitleText.getTag();
                        }
                        if (replyCount > 0) {
                            replyCount -= 1;
                        } else if (replyCount < 0) {
                            replyCount = 0;
                        }
                    }
                    replyView.replyTitleText.setText("回复" + replyCount);
                    // The tag must be written every time, because the next -99 call counts down
                    // from it.
                    replyView.replyTitleText.setTag(replyCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 点赞回复
     *
     * @param position
     */
    private void toggleReplyLike(int position) {
        // Sends the reply's current like flag as addOrCancel, along with the reply id and bizType
        // "11". On code 0 the row flips locally: "0" becomes "1" with needAnimation set, the count
        // rises by one and a tip shows; otherwise the flag becomes "0" and the count falls by one.
        // Example: flag "0" and count "7" end as "1" and "8".
        LoadingUtils.show(getActivity());
        HashMap<String, Object> yJsonObject = new HashMap<>();
        yJsonObject.put("addOrCancel", replyAdapter.getData().get(position).getReplyIsMineAgree());
        yJsonObject.put("answerReplyId", replyAdapter.getData().get(position).getId());
        yJsonObject.put("bizType", "11");
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.replyLikeUrl);
        request.postEncrypted(yJsonObject, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean json = gson.fromJson(response, BaseBean.class);
                    if (json.getCode() == 0) {
                        // 更新点赞状态
                        if (TextUtils.equals("0", replyAdapter.getData().get(position).getReplyIsMineAgree())) {
                            //点赞
                            replyAdapter.getData().get(position).setReplyIsMineAgree("1");
                            replyAdapter.getData().get(position).setNeedAnimation(true);
                            replyAdapter.getData().get(position).setReplyAgreeNum((CommonUtils.parseIntFloor(replyAdapter.getData().get(position).getReplyAgreeNum(), 0) + 1) + "");
                            ToastHelper.showTip(getResources().getString(R.string.question_like_tip));
                        } else {
                            //取消点赞
                            replyAdapter.getData().get(position).setReplyIsMineAgree("0");
                            replyAdapter.getData().get(position).setReplyAgreeNum((CommonUtils.parseIntFloor(replyAdapter.getData().get(position).getReplyAgreeNum(), 0) - 1) + "");
                        }
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showMessage(json.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 确认删除
     */
    private void confirmDelete(int position) {
        DialogUtils.showConfirmDialog(getActivity(), "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int btnNum, Dialog dia) {
                // Only btnNum 1 starts deleteReply; any other button value does nothing here.
                if (btnNum == 1) {
                    deleteReply(position);
                }
            }
        });
    }

    /**
     * Refreshes the header and list from replyList. The title shows how many replies are loaded,
     * not replyBean's total, so two full pages show 回复30. The input bar reads "回复：" plus the
     * comment's nickname.
     */
    private void setData() {
        int commentCount = 0;
        if (null != replyList && replyList.size() > 0) {
            commentCount = replyList.size();
        }
        String name;
        if (!TextUtils.isEmpty(comment.getNickName())) {
            name = comment.getNickName();
        } else {
            name = comment.getNickName();
        }
        refreshReplyTitle(commentCount);

        replyView.commentText.setText("回复：" + name);
        // A null replyAdapter skips only the list update; the title and input text are still
        // written.
        if (null != replyAdapter) replyAdapter.setList(replyList);
    }

    /**
     * Appends a later page's rows to replyList; nothing happens when the page, its rows or
     * replyList itself is null.
     */
    private void appendReplies(CourseCommentsReplyBean.DataBean bean) {
        if (bean == null || bean.getRows() == null) return;
        if (null != replyList) {
            for (CourseCommentsReplyBean.DataBean.CommentListBean commentListBean : bean.getRows()) {
                replyList.add(commentListBean);
            }
        }
    }

    /**
     * Styles the window each time the fragment starts: full width, wrapped height, pinned to the
     * bottom and using the share animation. Cancel and outside-touch dismissal are off, so back
     * closes the dialog only through the key listener, which posts CourseCommGoBackEvent(true),
     * dismisses and consumes the key.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        EventBus.getDefault().post(new CourseCommGoBackEvent(true));
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Called by the input dialog with the typed text. It acts only when that dialog was shown with
     * the tag "comment", rejects empty text with a toast, and otherwise posts the reply to this
     * comment.
     */
    @Override
    public void click(String content) {
        if (inputDialog.getTag().equals("comment")) {
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showMessage("请先输入要回复的内容");
                return;
            } else {
                postReply(comment.getId(), content);
            }
        }
    }

    /**
     * Landscape hides the system bars and any other orientation shows them; keyboard handling and
     * dark status bar font are set in both cases, and the super call runs after the bars are set.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();  //隐藏状态栏
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int childPosition) {

    }

    /**
     * Runs before onCreateView, so context is already set when the view and the first request use
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        context = getContext();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Builds a fresh replyList, input dialog, answerAdapter and reply list each time the view is
     * created. The first page is requested before the refresh, load-more, input bar and back
     * listeners are attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        replyView = new QuestionCommentReplyView(context);
        replyView.refreshLayout.setEnableRefresh(true);
        replyView.refreshLayout.setEnableAutoLoadMore(true);
        replyList = new ArrayList<>();
        inputDialog = new StudyAnswerInputDialog();
        inputDialog.setInputListener(this);

        replyView.titleText.setText(context.getString(R.string.question_detail_comments_reply));
        // A change duration of zero removes the change animation, so the notifyDataSetChanged
        // calls after a like or follow redraw rows without a cross-fade.
        replyView.recyclerView.getItemAnimator().setChangeDuration(0);
        replyView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        answerAdapter = new CourseDetailAnswerReplyAdapter();
        answerAdapter.setHasStableIds(true);
        replyView.recyclerView.setAdapter(answerAdapter);
        initReplyList();
        // The comment row's provider gets this dialog as its reply listener.
        CommentItemProvider answerChildItemProvider = new CommentItemProvider(1);
        answerChildItemProvider.setReplyListener(this);
        answerAdapter.addItemProvider(answerChildItemProvider);

        // The comment is added to answerAdapter before the first loadReplies call, so the top row
        // is present while replies load.
        answerAdapter.addData(comment);
        loadReplies(comment.getId());

        replyView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page. finishRefresh runs at once rather than when the
                // response arrives, while the loading indicator stays up until a callback
                // dismisses it.
                pageNum = 1;
                loadReplies(comment.getId());
                replyView.refreshLayout.finishRefresh();
            }
        });
        replyView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops once pageNum pages of 15 cover the parsed total, for example
                // total "20" loads page 2 and then shows "已加载全部内容". With no total it keeps
                // paging. A non-numeric total makes Integer.parseInt throw NumberFormatException.
                if (null != replyBean && !TextUtils.isEmpty(replyBean.getTotal())) {
                    if ((long) pageNum * 15 >= Integer.parseInt(replyBean.getTotal())) {
                        if (replyView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) replyView.refreshLayout.getRefreshFooter()).setMmTitleText("已加载全部内容");
                            replyView.refreshLayout.finishLoadMore(600);
                        }
                    } else {
                        // Incremented before the call so loadReplies requests the next page; a
                        // failed request steps it back.
                        ++pageNum;
                        loadReplies(comment.getId());
                        replyView.refreshLayout.finishLoadMore(500);
                    }
                } else {
                    ++pageNum;
                    loadReplies(comment.getId());
                    replyView.refreshLayout.finishLoadMore(500);
                }
            }
        });

        replyView.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                String name;
                if (!TextUtils.isEmpty(comment.getNickName())) {
                    name = comment.getNickName();
                } else {
                    name = comment.getNickName();
                }
                // The hint is the comment's nickname, and the tag "comment" is what click(String)
                // requires before it posts anything.
                inputDialog.setHint(name);
                inputDialog.show(getChildFragmentManager(), "comment");
            }
        });
        replyView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                // Same close path as the back key: the event is posted before dismiss.
                EventBus.getDefault().post(new CourseCommGoBackEvent(true));
                dismiss();
            }
        });

        // Registers the comment row's clickable children. Their clicks go to
        // CourseCommentChildClickListener, which is given this dialog and whose popup listeners
        // use its package-private members such as answerAdapter and handler.
        answerAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like, R.id.iv_question_detail_answer_head,
                R.id.tv_sc_follow, R.id.image_sc_more, R.id.rv_circle_detail_comment_reply, R.id.tv_question_expert_reply_unfold);

        answerAdapter.setOnItemChildClickListener(new CourseCommentChildClickListener(this));

        return replyView;
    }

    /**
     * Package-private so CourseCommentChildClickListener can call it. The flow mirrors toggleReplyLike,
     * applied to the comment row.
     */
    final void toggleCommentLike(int position) {
        // Sends the comment's current like flag as addOrCancel, along with its id and personType
        // "1", to the comment-like endpoint. Example: flag "0" and agreeNum "3" end as "1" and "4"
        // with needAnimation set; a later call with "1" brings them back to "0" and "3".
        LoadingUtils.show(getActivity());
        HashMap<String, Object> yJsonObject = new HashMap<>();
        yJsonObject.put("addOrCancel", answerAdapter.getData().get(position).getIsMineAgree());
        yJsonObject.put("commentId", answerAdapter.getData().get(position).getId());
        yJsonObject.put("personType", "1");
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.commentLikeUrl);
        request.postEncrypted(yJsonObject, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean json = gson.fromJson(response, BaseBean.class);
                    if (json.getCode() == 0) {
                        // 更新点赞状态
                        if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsMineAgree())) {
                            //点赞
                            answerAdapter.getData().get(position).setIsMineAgree("1");
                            answerAdapter.getData().get(position).setNeedAnimation(true);
                            answerAdapter.getData().get(position).setAgreeNum((CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) + 1) + "");
                            ToastHelper.showTip(getResources().getString(R.string.question_like_tip));
                        } else {
                            //取消点赞
                            answerAdapter.getData().get(position).setIsMineAgree("0");
                            answerAdapter.getData().get(position).setAgreeNum((CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) - 1) + "");
                        }
                        answerAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showMessage(json.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
