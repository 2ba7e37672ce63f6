/*
 * Bottom sheet that pages through a circle post's comments and lets the user post comments and
 * replies, like comments and nested replies, and delete their own entries. onCreateView builds the
 * view and adapter, wires every click and calls loadComments. loadComments fetches pages of 15 and
 * either replaces or appends rows, depending on the shared pageNum. The reused
 * StudyAnswerInputDialog hands submitted text to click, and replyPosition decides whether that
 * text becomes a new comment or a reply to a row. Each successful server action posts an EventBus
 * event with circleId, then either patches rows in place or resets pageNum to 1 and reloads
 * quietly.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.question.VideoDetailCommentAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CircleVideoDetailsCommentEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.interfaces.ReplyLikeAdapterClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.student.mine.DeleteMenuOneView;
import com.pridavan.dyzx.view.student.question.CircleVideoCommentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Bottom dialog listing the comments of a video circle post.
 */
public class VideoDetailCommentDialog extends DialogFragment implements DialogInputStringListener {

    /**
     * Id of the circle post, sent with the list and comment requests and carried by every event
     * this class posts.
     */
    private String circleId;
    /**
     * Hint shown in the input dialog when writing a top-level comment rather than a reply.
     */
    private String inputHint;
    /**
     * Captured in onCreate from getContext and used for views, string lookups and most requests.
     */
    private Context context;
    /**
     * Comment total kept as text. It is parsed with CommonUtils.parseIntFloor when raised or
     * lowered, and with Integer.parseInt when compared to the loaded row count.
     */
    private String commentCount;
    /**
     * Next page to request, starting at 1. Page 1 makes loadComments replace the list, and any
     * higher page appends to it.
     */
    private int pageNum = 1;
    /**
     * Row index of the comment being replied to, or -1 when submitted text should become a
     * top-level comment.
     */
    private int replyPosition = -1;
    public CircleVideoCommentView commentView;
    private VideoDetailCommentAdapter adapter;
    private List<CircleCommentBean.DataBean.RowsBean> commentList = new ArrayList<>();


    /**
     * One input dialog serves both comments and replies; only its hint changes between uses.
     */
    private StudyAnswerInputDialog inputDialog;


    /**
     * Values are only stored here and read later. For example, commentCount "12" becomes the title
     * as 12 followed by the comments string in onCreateView.
     */
    public VideoDetailCommentDialog(String circleId, String commentCount, String inputHint) {
        this.circleId = circleId;
        this.inputHint = inputHint;
        this.commentCount = commentCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless custom style; the width, bottom placement and animation are applied later in
        // onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        this.context = getContext();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        commentView = new CircleVideoCommentView(context);
        // Pull-to-refresh is off, so the list grows only through load-more; after changes the code
        // reloads it directly.
        commentView.refreshLayout.setEnableRefresh(false);
        inputDialog = new StudyAnswerInputDialog();
        inputDialog.setInputListener(this);
        commentView.titleText.setText(commentCount + context.getString(R.string.comments));
        commentView.refreshLayout.setEnableAutoLoadMore(true);
        commentView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new VideoDetailCommentAdapter();
        // Empty view the adapter shows whenever the row list is empty, including after a failed
        // first page.
        BaseErrorView view = new BaseErrorView(context);
        view.errImage.setImageResource(R.mipmap.invited_no);
        view.errText.setText("暂无评论，来抢沙发");
        adapter.setEmptyView(view);
        commentView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentView.recyclerView.setAdapter(adapter);
        // First page with type 0, which shows the loading overlay.
        loadComments(0);
        commentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before loading so the response is appended. For example,
                // after page 1 this requests page 2.
                pageNum = pageNum + 1;
                loadComments(0);
            }
        });
        commentView.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Reset so that click posts a top-level comment instead of replying to the row
                // chosen last time.
                replyPosition = -1;
                inputDialog.setHint(inputHint);
                inputDialog.show(getChildFragmentManager(), "replay");
            }
        });
        commentView.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                dismiss();
            }
        });


        // Clicks inside a comment's nested replies. For a head click, isTeacher "1" opens the
        // expert page and "2" the personal page, both with flag as the id; any other value opens
        // nothing.
        adapter.setPassClickListener(new PassAdapterClickListener() {
            @Override
            public void onAdapterClick(View view, String isTeacher, String teacherId, String flag) {
                switch (view.getId()) {
                    case R.id.tv_circle_detail_comment_reply_head:
                        if (TextUtils.equals("1", isTeacher)) {
                            Intent i = new Intent(context, ExpertsHomeActivity.class);
                            i.putExtra("id", flag);
                            startActivity(i);
                        }
                        if (TextUtils.equals("2", isTeacher)) {
                            Intent i = new Intent(context, PersonalHomepageActivity.class);
                            i.putExtra("id", flag);
                            startActivity(i);
                        }
                        break;

                    case R.id.tv_circle_detail_comment_reply_content:
                        // The menu opens only when flag matches the signed-in user's id. The
                        // arguments land in showCommentMenu as teacherId=isTeacher,
                        // authorId=teacherId, role=flag, with type 1, so a confirmed delete uses
                        // the callback's teacherId as the id.
                        if (TextUtils.equals(flag, CacheStore.getUserInfo().getUserId())) {
                            showCommentMenu(view, isTeacher, teacherId, flag, 0, 1);
                        }
                        break;
                }
            }
        });


        // Like taps on a nested reply arrive as the comment's row position and the reply's index
        // within that row's reply list.
        adapter.setReplyLikeClickListener(new ReplyLikeAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, int index) {
                toggleReplyLike(position, index);
            }
        });


        // These ids must be registered for BaseQuickAdapter to deliver their clicks to the child
        // click listener below.
        adapter.addChildClickViewIds(R.id.iv_video_detail_comment_head,
                R.id.tv_video_detail_comment_content,
                R.id.llay_video_detail_comment_like,
                R.id.tv_video_detail_comment_reply,
                R.id.tv_question_expert_reply_unfold);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (view.getId() == R.id.tv_video_detail_comment_content) {
                    // The listener's adapter parameter shadows the field, so rows are read through
                    // VideoDetailCommentDialog.this. Only the comment's author gets the menu, and
                    // type 0 deletes by row position.
                    if (TextUtils.equals(VideoDetailCommentDialog.this.adapter.getData().get(position).getCommentPersonId(), CacheStore.getUserInfo().getUserId())) {
                        showCommentMenu(view, VideoDetailCommentDialog.this.adapter.getData().get(position).getCommentContent(), VideoDetailCommentDialog.this.adapter.getData().get(position).getCommentId(), VideoDetailCommentDialog.this.adapter.getData().get(position).getCommentPersonId(), position, 0);
                    }
                } else if (view.getId() == R.id.llay_video_detail_comment_like) {
                    toggleCommentLike(position);
                } else if (view.getId() == R.id.iv_video_detail_comment_head) {
                    // Person type "1" opens the expert page and "2" the personal page, both keyed
                    // by the row's personId.
                    if (TextUtils.equals("1", VideoDetailCommentDialog.this.adapter.getData().get(position).getPersonType())) {
                        Intent i = new Intent(context, ExpertsHomeActivity.class);
                        i.putExtra("id", VideoDetailCommentDialog.this.adapter.getData().get(position).getPersonId());
                        startActivity(i);
                    }
                    if (TextUtils.equals("2", VideoDetailCommentDialog.this.adapter.getData().get(position).getPersonType())) {
                        Intent i = new Intent(context, PersonalHomepageActivity.class);
                        i.putExtra("id", VideoDetailCommentDialog.this.adapter.getData().get(position).getPersonId());
                        startActivity(i);
                    }
                } else if (view.getId() == R.id.tv_video_detail_comment_reply) {
                    // Remembers the row so that click routes the next submitted text to
                    // replyToComment; the hint shows the name of the person being replied to.
                    replyPosition = position;
                    inputDialog.setHint(VideoDetailCommentDialog.this.adapter.getData().get(position).getCommentPersonName());
                    inputDialog.show(getChildFragmentManager(), "replay");
                } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
                    // Opens this row's full reply list as a separate dialog on the activity's
                    // fragment manager.
                    new CircleDetailCommentReplyDialog(VideoDetailCommentDialog.this.adapter.getData().get(position)).show(getActivity().getSupportFragmentManager(), "qdcrd");
                }
            }
        });
        return commentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ask for confirmation before deleting a reply by its id.
     */
    private void confirmDeleteCommentById(String replyId) {
        // Only index 1 from the confirm dialog starts the delete; any other index does nothing,
        // and rapid repeat clicks are dropped.
        DialogUtils.showDialog(getActivity(), "", getString(R.string.delete_tip), "", getString(R.string.sure_to_delete), new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (index == 1) {
                    deleteCommentById(replyId);
                }
            }
        });
    }


    /**
     * Delete a reply by its id and reload the list.
     */
    private void deleteCommentById(String replyId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", replyId);


        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.deleteSocialCircleCommentReplyUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Event type 6 carries the reply id. Unlike deleteComment, the title count
                        // is left unchanged and the whole list is reloaded instead of one row
                        // being removed.
                        EventBus.getDefault().post(new CircleLikeEvent(6, circleId, replyId));
                        // Type 1 reloads without the overlay. Going back to page 1 makes
                        // loadComments replace the list instead of appending to it.
                        pageNum = 1;
                        loadComments(1);
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Like or unlike a comment from the comment list.
     */
    private void toggleCommentLike(int position) {
        // The row's current isAgree is sent as addOrCancel before anything changes locally, so the
        // request carries the state being left. The local flip waits for a zero response code.
        LoadingUtils.show(getActivity());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        hashMap.put("bizId", adapter.getData().get(position).getCommentId());
        hashMap.put("bizType", "6");
        hashMap.put("authorId", adapter.getData().get(position).getCommentPersonId());


        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // "0" becomes "1", with the count raised (e.g. "5" to "6") and event type
                        // 3. Any other value, including empty, becomes "0", with the count lowered
                        // and event type 4.
                        if (!TextUtils.isEmpty(adapter.getData().get(position).getIsAgree()) && "0".equals(adapter.getData().get(position).getIsAgree())) {
                            EventBus.getDefault().post(new CircleLikeEvent(3, circleId, adapter.getData().get(position).getCommentId()));
                            adapter.getData().get(position).setIsAgree("1");
                            adapter.getData().get(position).setNeedAnimation(true);
                            adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) + 1 + "");
                        } else {
                            EventBus.getDefault().post(new CircleLikeEvent(4, circleId, adapter.getData().get(position).getCommentId()));
                            adapter.getData().get(position).setIsAgree("0");
                            adapter.getData().get(position).setNeedAnimation(false);
                            adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) - 1 + "");
                        }
                        // Update the current row directly instead of refreshing the whole list.
                        LinearLayout topLinearLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.llay_video_detail_comment_like);
                        ImageView tvQuestionLikeIcon = (ImageView) adapter.getViewByPosition(position, R.id.iv_video_detail_comment_like);
                        TextView tvQuestionLikeNum = (TextView) adapter.getViewByPosition(position, R.id.tv_video_detail_comment_like);
                        tvQuestionLikeNum.setText("" + adapter.getData().get(position).getAgreeNum());
                        // The icon follows the new state: "0" sets the off icon and the unliked
                        // layout, and any other value uses the liked layout.
                        if (!TextUtils.isEmpty(adapter.getData().get(position).getIsAgree()) && Integer.parseInt(adapter.getData().get(position).getIsAgree()) == 0) {
                            tvQuestionLikeIcon.setImageResource(R.mipmap.video_comment_like_off);
                            LikeViewUtils.applyVideoLikeLayout(getContext(), topLinearLayout, tvQuestionLikeIcon, false);
                        } else {
                            LikeViewUtils.applyVideoLikeLayout(getContext(), topLinearLayout, tvQuestionLikeIcon, true);
                        }
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });

    }


    /**
     * Load a page of comments for this circle.
     */
    public void loadComments(int type) {
        // Type 0 shows the overlay, as on first load and load-more. Type 1 is used after a change
        // and loads without it; both callbacks dismiss the overlay either way.
        if (type == 0) {
            LoadingUtils.show(getActivity());
        }


        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("circleId", circleId);
        // Both flags are sent as "0". The page size of 15 is the same number used below to judge
        // whether more pages exist.
        hashMap.put("isOrderByAgreeNum", "0");
        hashMap.put("isMine", "0");
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 15);


        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getCircleCommentListNewUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
                // Stops the footer spinner; pageNum keeps the value it was advanced to.
                commentView.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    // Finished before parsing so the footer resets even if parsing below throws
                    // into the silent catch.
                    commentView.refreshLayout.finishLoadMore();
                    CircleCommentBean circleCommentBean = new com.google.gson.Gson().fromJson(response, CircleCommentBean.class);
                    // On page 1 the list is cleared before the code is checked, so a non-zero code
                    // or an empty first page leaves the empty view showing.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                    }
                    if (circleCommentBean.getCode() == 0) {
                        // An empty or missing page turns load-more off.
                        if (circleCommentBean.getData().getRows() == null || circleCommentBean.getData().getRows().size() == 0) {
                            commentView.refreshLayout.setEnableLoadMore(false);
                        } else {
                            if (pageNum == 1) {
                                adapter.clearPlaceholders();
                                adapter.setNewInstance(circleCommentBean.getData().getRows());
                            } else {
                                adapter.addData(circleCommentBean.getData().getRows());
                            }
                            // A full page of 15 keeps load-more on. A short page, e.g. 9 rows, is
                            // taken as the last and turns it off.
                            commentView.refreshLayout.setEnableLoadMore(circleCommentBean.getData().getRows().size() < 15 ? false : true);
                        }
                    } else {
                        ToastHelper.showTipToast(circleCommentBean.getMsg());
                    }
                    // If more rows are loaded than commentCount states, e.g. 17 rows against "15",
                    // the loaded size is shown in the title and posted with
                    // CircleVideoDetailsCommentEvent; commentCount itself stays as it was. A
                    // non-numeric commentCount throws in Integer.parseInt, and the catch skips
                    // this step.
                    if (adapter != null && adapter.getData() != null && adapter.getData().size() > Integer.parseInt(commentCount)) {
                        int commentSize = adapter.getData().size();
                        EventBus.getDefault().post(new CircleVideoDetailsCommentEvent(commentSize + "", circleId));
                        commentView.titleText.setText(commentSize + context.getString(R.string.comments));
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Show the shared delete/report menu anchored to the clicked comment.
     */
    public void showCommentMenu(View anchor, String teacherId, String authorId, String role, int position, int type) {

        // Builds a 72×36 dp popup shown below anchor. The delete entry is visible only when role
        // equals the signed-in user id. A thrown exception is printed, and nothing further
        // happens.
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            if (inflater == null) {
                return;
            } else {

                DeleteMenuOneView contentView = new DeleteMenuOneView(getContext());


                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);


                int width = ScreenUtils2.dp2px(getContext(), 72.0F);
                int height = ScreenUtils2.dp2px(getContext(), 36.0F);


                PopupWindow popupWindow = new PopupWindow(contentView, width, height);


                // A focusable popup receives key input, so the back key reaches contentView's
                // listener below and closes only the popup.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);


                if (TextUtils.equals(role, CacheStore.getUserInfo().getUserId())) {
                    contentView.deleteReportTv.setVisibility(View.VISIBLE);
                } else {
                    contentView.deleteReportTv.setVisibility(View.GONE);
                }


                contentView.setOnKeyListener(new View.OnKeyListener() {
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

                // The type picks the action: 0 confirms deleting the row at position, 1 confirms
                // deleting by authorId used as an id, and any other type just closes the popup.
                contentView.deleteReportTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            confirmDeleteComment(position);
                        } else if (type == 1) {
                            confirmDeleteCommentById(authorId);
                        }
                        // The popup closes right away; the deletion goes on through the confirm
                        // dialog.
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAsDropDown(anchor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void click(String content) {
        // Called by the input dialog with the submitted text. -1 posts a new comment, and any row
        // index replies to that row.
        if (replyPosition == -1) {
            postComment(content);
        } else {
            replyToComment(content);
        }
    }
    @Override
    public void onStart() {
        super.onStart();


        // Set in onStart, once the dialog exists: full width, content height, pinned to the bottom
        // with the share animation, and cancelable by back or an outside tap.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }


    /**
     * Submit a primary comment.
     */
    private void postComment(String string) {
        // Posts the text as a new comment on circleId.
        LoadingUtils.show(getActivity());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("circleId", circleId);
        hashMap.put("commentContent", string);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addCircleCommentInfoUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                // Notify listeners, bump the count and reload this list from page one.
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // Event type 2 is posted with an empty id. The count is raised locally,
                        // e.g. "12" to "13", then page 1 is reloaded without the overlay;
                        // loadComments may still raise the title if more rows arrive than the new
                        // count.
                        EventBus.getDefault().post(new CircleLikeEvent(2, circleId, ""));
                        commentCount = CommonUtils.parseIntFloor(commentCount, 0) + 1 + "";
                        commentView.titleText.setText(commentCount + context.getString(R.string.comments));
                        pageNum = 1;
                        loadComments(1);
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Submit a reply to the selected comment.
     */
    private void replyToComment(String string) {


        HashMap<String, Object> hashMap = new HashMap<>();
        // replyPosition is read here and again on success, where it names the replied comment in
        // event type 5 before page 1 is reloaded.
        hashMap.put("commentId", adapter.getData().get(replyPosition).getCommentId());
        hashMap.put("replyContent", string);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addCircleCommentReplyUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {


                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new CircleLikeEvent(5, circleId, adapter.getData().get(replyPosition).getCommentId()));
                        pageNum = 1;
                        loadComments(1);
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });


    }


    /**
     * Same flow as toggleCommentLike for the reply at index inside row position, but with bizType
     * "12" instead of "6". On success, "0" becomes "1" with the count raised and a toast shown;
     * anything else becomes "0" with the count lowered. No event is posted.
     */
    private void toggleReplyLike(int position, int index) {
        LoadingUtils.show(getActivity());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addOrCancel", adapter.getData().get(position).getCircleCommentReplyList().get(index).getIsAgree());
        hashMap.put("bizId", adapter.getData().get(position).getCircleCommentReplyList().get(index).getReplyId());
        hashMap.put("bizType", "12");
        hashMap.put("authorId", adapter.getData().get(position).getCircleCommentReplyList().get(index).getReplyPersonId());


        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (TextUtils.equals("0", adapter.getData().get(position).getCircleCommentReplyList().get(index).getIsAgree())) {

                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setIsAgree("1");
                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setNeedAnimation(true);
                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getCircleCommentReplyList().get(index).getAgreeNum(), 0) + 1 + "");
                            ToastHelper.showIconToast(getActivity().getResources().getString(R.string.question_like_tip));
                        } else {

                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setIsAgree("0");
                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setNeedAnimation(false);
                            adapter.getData().get(position).getCircleCommentReplyList().get(index).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getCircleCommentReplyList().get(index).getAgreeNum(), 0) - 1 + "");
                        }
                        // Instead of notifying the whole adapter, the row's nested RecyclerView is
                        // looked up and rebound from the updated bean.
                        RecyclerView recyclerView = (RecyclerView) adapter.getViewByPosition(position, R.id.rv_video_detail_comment_reply);
                        adapter.bindReplies(recyclerView, position, adapter.getData().get(position));
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Confirms before deleting the top-level comment at position; only index 1 deletes, and rapid
     * repeat clicks are dropped.
     */
    private void confirmDeleteComment(int position) {
        DialogUtils.showDialog(getActivity(), "", getString(R.string.delete_tip), "", getString(R.string.sure_to_delete), new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (index == 1) {
                    deleteComment(position);
                }
            }
        });
    }

    /**
     * Deletes by the row's commentId. On success the row is removed locally without a reload, so
     * later rows shift up by one position.
     */
    private void deleteComment(int position) {
        LoadingUtils.show(getActivity());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commentId", adapter.getData().get(position).getCommentId());
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.deleteCircleCommentUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new com.google.gson.Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The id for event type 6 is read before the row is removed below;
                        // removing first would report the next row's id.
                        EventBus.getDefault().post(new CircleLikeEvent(6, circleId, adapter.getData().get(position).getCommentId()));


                        // The title count is lowered locally, e.g. "8" to "7".
                        commentCount = CommonUtils.parseIntFloor(commentCount, 0) - 1 + "";
                        commentView.titleText.setText(commentCount + context.getString(R.string.comments));

                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    } else {

                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


}
