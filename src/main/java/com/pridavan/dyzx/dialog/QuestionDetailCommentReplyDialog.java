/*
 * A bottom sheet that shows one answer and, below it, the paged list of replies to that answer,
 * with controls to post, like, delete and follow. The answer passed to the constructor is placed
 * as the only item in answerAdapter, and its id is the key for loading replies and posting new
 * ones. onCreate must run before onCreateView, because it captures the context that the view
 * building uses. loadReplies, appendRows and setData share pageNum, replyRows and replyData to
 * grow the list 15 rows at a time. Video is handled through messageHandler and the fullScreen
 * flag: what 768 starts the overlay player videoView1 in full screen, and the flag decides which
 * player pausePlayer, onResume and onStart act on.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.provider.question.QdiaReplyAdapter;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerItemProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider3;
import com.pridavan.dyzx.adapter.student.question.QuestionDetailAnswerReplyAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.bean.student.wisdom.QuestionDetailCReplyDialogBean;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.QuestionCommentReplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class QuestionDetailCommentReplyDialog extends DialogFragment implements DialogInputStringListener, IIssueAnswerReplyAdapterItemListener, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * The answer whose replies are shown. onCreateView dereferences it, so it must be non-null.
     * Its id is sent as answerReplyId, and its nickname, or its student name when the nickname is
     * empty, is used as the input hint.
     */
    QuestionAnswerBean.ListBean answerBean;

    /**
     * A single input dialog that is created in onCreateView and reused by every reply entry point.
     * Each one shows it with the tag "comment", which click(String) checks before posting.
     */
    StudyAnswerInputDialog inputDialog;

    public QuestionCommentReplyView replyView;

    /**
     * Holds exactly one item, answerBean, added in onCreateView. That item is drawn by whichever
     * of the four registered providers the adapter chooses.
     */
    QuestionDetailAnswerReplyAdapter answerAdapter;
    private QdiaReplyAdapter replyAdapter;
    /**
     * Captured in onCreate and used later to build views, layout managers and requests.
     */
    private Context context;

    /**
     * The data of the last successful page response. Its total is what the load-more listener
     * compares against.
     */
    private QuestionDetailCReplyDialogBean.DataBean replyData;
    /**
     * The accumulated reply rows. A page 1 response replaces this list, and each later page is
     * appended to it by appendRows.
     */
    private List<QuestionDetailCReplyDialogBean.DataBean.RowsBean> replyRows;
    /**
     * A 1-based page index sent with every list request. Load-more increments it before
     * requesting, and a failed request rolls it back when it is above 1.
     */
    private int pageNum = 1;

    /**
     * Set in onStart. The full-screen callbacks resize this window.
     */
    private Dialog dialog;

    private QuestionDetailAnswerProvider3 videoProvider;

    /**
     * True while the overlay player is in full screen. It switches pausePlayer and onResume to
     * videoView1 and makes onStart size the window to MATCH_PARENT height.
     */
    private boolean fullScreen = false;

    /**
     * Callback handler bound to the looper of the thread that builds the fragment. It is passed to
     * videoProvider and to HttpUtils.followPersonWithHandler, and it handles what codes 512 and
     * 768.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg == null) {
                return false;
            }
            switch (msg.what) {
                // Follow result: obj is an Object[] of {id, position, isConcern}. Only position is
                // used, to flip the item's isConcern from its current value ("0" becomes "1",
                // anything else becomes "0") before redrawing.
                case 512:
                    Object[] o = (Object[]) msg.obj;
                    String id = (String) o[0];
                    int position = (int) o[1];
                    String isConcern = (String) o[2];
                    if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsConcern())) {
                        answerAdapter.getData().get(position).setIsConcern("1");
                    } else {
                        answerAdapter.getData().get(position).setIsConcern("0");
                    }
                    answerAdapter.notifyDataSetChanged();
                    break;

                // Full-screen request: obj carries the video URL, name and seek time. The
                // overlay's back, share, speed and full-screen buttons are hidden, then it is
                // shown, played, seeked and switched to full screen by simulating a tap on its
                // full-screen icon.
                case 768:

                    VideoFullScreenEvent videoFullScreenEvent = (VideoFullScreenEvent) msg.obj;
                    replyView.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
                    replyView.videoView1.mWindowPlayer.backImage.setVisibility(View.GONE);
                    replyView.videoView1.mWindowPlayer.screenImage.setVisibility(View.GONE);
                    replyView.videoView1.mWindowPlayer.shareImage.setVisibility(View.GONE);
                    replyView.videoView1.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);
                    replyView.videoView1.setVisibility(View.VISIBLE);
                    replyView.videoView1.play(videoFullScreenEvent.getVideoUrl(), videoFullScreenEvent.getName());
                    replyView.videoView1.mSuperPlayer.seek(videoFullScreenEvent.getSeek());//指定时间
                    replyView.videoView1.mWindowPlayer.mIvFullScreen.performClick();// 模拟全屏
                    // One-shot timer of about 500 ms with an empty onTick. When it finishes, it
                    // pauses the overlay, seeks again through the full-screen controller to the
                    // event's time, and resumes, so the seek is applied once the full-screen
                    // player is in place.
                    CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {


                        }

                        @Override
                        public void onFinish() {
                            replyView.videoView1.onPause();
                            replyView.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(videoFullScreenEvent.getSeek());
                            replyView.videoView1.onResume();
                        }
                    };
                    countDownTimer.start();
                    break;
            }

            // Returning false lets Handler also call its own handleMessage after this callback.
            return false;
        }
    });

    public QuestionDetailCommentReplyDialog(QuestionAnswerBean.ListBean answerBean) {
        this.answerBean = answerBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style with the app's dialog theme. The context stored next is needed by
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);

        context = getContext();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The default Dialog is returned. Its window size, gravity, animation and key handling are
        // set in onStart.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content is built in code by QuestionCommentReplyView, so the inflater and container
        // are not used.
        replyView = new QuestionCommentReplyView(context);
        replyView.refreshLayout.setEnableRefresh(true);
        replyView.refreshLayout.setEnableAutoLoadMore(true);
        // Starts each view creation with an empty reply list, so the first response fills it from
        // scratch.
        replyRows = new ArrayList<>();
        inputDialog = new StudyAnswerInputDialog();
        // Registers this fragment as the listener, so submitted text arrives in click(String).
        inputDialog.setInputListener(this);

        replyView.titleText.setText(context.getString(R.string.question_detail_comments_reply));

        // A change duration of 0 stops item changes from fading when like or follow toggles call
        // notifyDataSetChanged.
        replyView.recyclerView.getItemAnimator().setChangeDuration(0);
        replyView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        answerAdapter = new QuestionDetailAnswerReplyAdapter();
        answerAdapter.setHasStableIds(true);
        replyView.recyclerView.setAdapter(answerAdapter);

        // initReplyList returns early when replyView is null, so it has to come after the view is
        // built.
        initReplyList();

        // Four providers are registered, each constructed with 1. Which one renders answerBean is
        // decided inside the adapter.
        QuestionDetailAnswerProvider2 detailAnswerProvider = new QuestionDetailAnswerProvider2(1);
        detailAnswerProvider.setAnswerItemListener(this);
        answerAdapter.addItemProvider(detailAnswerProvider);

        videoProvider = new QuestionDetailAnswerProvider3(1);
        videoProvider.setItemListener(this);
        // The video provider gets messageHandler, so it can post to the callback above, and this
        // fragment as its item listener.
        videoProvider.setHandler(messageHandler);
        answerAdapter.addItemProvider(videoProvider);

        final QuestionAnswerItemProvider headerViewProvider = new QuestionAnswerItemProvider(1);
        headerViewProvider.setReplyListener(this);
        answerAdapter.addItemProvider(headerViewProvider);

        final QuestionDetailAnswerProvider viewProvider = new QuestionDetailAnswerProvider(1);
        viewProvider.setReplyListener(this);
        answerAdapter.addItemProvider(viewProvider);

        // The answer is the only item, so positions in answerAdapter's click handlers index into a
        // one-element list.
        answerAdapter.addData(answerBean);

        // First request, using pageNum 1.
        loadReplies(answerBean.getId());

        replyView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at page 1, which makes loadReplies replace
                // replyRows instead of appending. The spinner is closed right away rather than on
                // response.
                pageNum = 1;
                loadReplies(answerBean.getId());
                replyView.refreshLayout.finishRefresh();
            }
        });

        replyView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (replyData != null) {
                    Integer total = replyData.getTotal();
                    int num = pageNum;
                    // Paging stops once pageNum pages of 15 cover the total field of the last
                    // response, or when it has no total.
                    // Before any response (replyData null) the next page is always requested.
                    if (total == null || (long) num * 15 >= total) {
                        // The footer text is changed only when the footer is an MClassicsFooter.
                        if (replyView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) replyView.refreshLayout.getRefreshFooter()).setMmTitleText("已加载全部内容");
                            replyView.refreshLayout.finishLoadMore(600);
                        }
                        return;
                    }
                }
                // Example: total 40 with pageNum 2 gives 30 < 40, so page 3 is requested. On the
                // next pull, 3 × 15 = 45 ≥ 40 stops paging. If the request fails, loadReplies
                // moves pageNum back to 2.
                ++pageNum;
                loadReplies(answerBean.getId());
                // The footer is closed after 500 ms, without waiting for the response.
                replyView.refreshLayout.finishLoadMore(500);
            }
        });

        replyView.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: rapid repeated taps are dropped by ActivityStack.isFastClick.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                String kg = TextUtils.isEmpty(answerBean.getNickName()) ? answerBean.getStudentName() : answerBean.getNickName();
                inputDialog.setHint(kg);
                inputDialog.show(QuestionDetailCommentReplyDialog.this.getChildFragmentManager(), "comment");
            }
        });

        replyView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Posts QuestionChangeEvent(null, 2) before dismissing. The back-key handler in
                // onStart does the same.
                EventBus.getDefault().post(new QuestionChangeEvent(null, 2));
                QuestionDetailCommentReplyDialog.this.dismiss();
            }
        });

        // Only these child view ids reach the click listener below. Several of them, such as the
        // like and head views, exist in the provider layouts.
        answerAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like,
                R.id.iv_question_detail_answer_head,
                R.id.ll_study_class_item,
                R.id.rl_question_live,
                R.id.tv_sc_follow,
                R.id.image_sc_more,
                R.id.rv_circle_detail_comment_reply
                , R.id.tv_question_expert_reply_unfold);

        answerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @org.jetbrains.annotations.NotNull BaseQuickAdapter adapter, @NonNull @org.jetbrains.annotations.NotNull View view, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // No item, no action. Every branch below reads the item at position.
                if (answerAdapter.getData() == null || answerAdapter.getData().size() <= 0) {
                    return;
                }
                // One bundle is shared by the routing branches, and each one fills in only the
                // keys its target reads.
                Bundle bundle = new Bundle();
                if (view.getId() == R.id.iv_question_detail_answer_head) {
                    Intent intent = null;
                    // Course teachers ("1") open the expert page with teacherId. Everyone else
                    // opens the personal page with studentId.
                    if (TextUtils.equals("1", answerAdapter.getData().get(position).getIsCourseTeacher())) {
                        intent = new Intent(getActivity(), ExpertsHomeActivity.class);
                        intent.putExtra("id", answerAdapter.getData().get(position).getTeacherId());
                    } else {
                        intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("id", answerAdapter.getData().get(position).getStudentId());
                    }
                    startActivity(intent);

                } else if (view.getId() == R.id.llay_question_detail_answer_like) {
                    likeAnswer(position);
                } else if (view.getId() == R.id.ll_study_class_item) {
                    //跳转课程详情
                    if (TextUtils.equals("1", answerAdapter.getData().get(position).getRecommendCourse().getCourseType())) {
                        // courseType "1" opens the offline details route with the id key. Any
                        // other type opens the course detail route with scheduleId and courseType.
                        bundle.putString("id", answerAdapter.getData().get(position).getRecommendCourse().getRecommendCourseId());
                        RouteNavigator.navigate(QuestionDetailCommentReplyDialog.this.getActivity(), "0", "/activity/stuofflinedetails", bundle, "0");
                    } else {
                        bundle.putString("scheduleId", answerAdapter.getData().get(position).getRecommendCourse().getRecommendCourseId());
                        bundle.putString("courseType", answerAdapter.getData().get(position).getRecommendCourse().getCourseType());
                        RouteNavigator.navigate(QuestionDetailCommentReplyDialog.this.getActivity(), "0", "/activity/coursedetail", bundle, "0");
                    }
                } else if (view.getId() == R.id.rl_question_live) {
                    bundle.putString("chapterId", answerAdapter.getData().get(position).getBaseLiveStreamPlan().getChapterId());
                    bundle.putString("id", answerAdapter.getData().get(position).getBaseLiveStreamPlan().getRelStreamId());
                    // liveType is "1" only when the stream status is exactly "2". A null, empty or
                    // any other status gives "0".
                    bundle.putString("liveType", TextUtils.isEmpty(answerAdapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus()) || !"2".equals(answerAdapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus()) ? "0" : "1");
                    LiveAudienceNavigator.openLiveAudience(QuestionDetailCommentReplyDialog.this.getActivity(), bundle);

                } else if (view.getId() == R.id.tv_sc_follow) {
                    // Follows only when isConcern is "0", sending "0" as the action. The position
                    // is passed so the 512 message can flip that item.
                    if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsConcern())) {
                        HttpUtils.followPersonWithHandler(getActivity(), answerAdapter.getData().get(position).getStudentId(), position, "0", messageHandler);
                    }
                } else if (view.getId() == R.id.image_sc_more) {
                    // The more menu is a full-size popup holding a FollowDialogView. Its cancel
                    // entry unfollows, its dismiss entry just closes, and its share entry is
                    // hidden.
                    PopupWindow popupWindow = new PopupWindow(getActivity());
                    FollowDialogView supplementalDialogView = new FollowDialogView(getActivity());
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    supplementalDialogView.changeBgColor(supplementalDialogView, 0, 0x39000000,1700, true);
                    popupWindow.showAtLocation(supplementalDialogView, Gravity.BOTTOM, 0, 0);
                    popupWindow.setAnimationStyle(R.style.pop_shop_anim);
                    popupWindow.setContentView(supplementalDialogView);
                    supplementalDialogView.setFocusable(true);
                    supplementalDialogView.setFocusableInTouchMode(true);
                    popupWindow.setFocusable(true);
                    supplementalDialogView.setOnKeyListener(new View.OnKeyListener(){

                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            //表示按返回键
                            if(keyCode == KeyEvent.KEYCODE_BACK){
                                supplementalDialogView.hideBgColor(supplementalDialogView);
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
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.showAsDropDown(view);

                    // The unfollow path sends "1" as the action for the same studentId and
                    // position, then closes the popup with the same 50 ms delay.
                    supplementalDialogView.cancleText.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            HttpUtils.followPersonWithHandler(getActivity(), answerAdapter.getData().get(position).getStudentId(), position, "1", messageHandler);
                            supplementalDialogView.hideBgColor(supplementalDialogView);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                }
                            }, 50);
                        }

                    });

                    supplementalDialogView.disText.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            supplementalDialogView.hideBgColor(supplementalDialogView);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                }
                            }, 50);
                        }
                    });
                    supplementalDialogView.shareText.setVisibility(View.GONE);
                } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // Replying from the answer row targets the answer itself, with the same hint
                    // as the comment bar.
                    String kg = TextUtils.isEmpty(answerBean.getNickName()) ? answerBean.getStudentName() : answerBean.getNickName();
                    inputDialog.setHint(kg);
                    inputDialog.show(QuestionDetailCommentReplyDialog.this.getChildFragmentManager(), "comment");
                }
            }
        });

        // Routes the overlay player's callbacks, such as full-screen start and stop and play
        // start, to this fragment.
        replyView.videoView1.setPlayerViewCallback(this);

        return replyView;
    }

    /**
     * 点赞回答
     *
     * @param position
     */
    final void likeAnswer(int position) {
        // The item's current isAgree is sent as addOrCancel with bizType "4". After success the
        // same field decides the local flip. Example: isAgree "0" with agreeNum "12" becomes "1"
        // and "13". The count goes through parseIntFloor with a default of 0.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", answerAdapter.getData().get(position).getIsAgree());
        map.put("bizId", answerAdapter.getData().get(position).getId());
        map.put("bizType", "4");
        map.put("authorId", answerAdapter.getData().get(position).getStudentId());
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.LIKE);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                // Any exception while parsing or updating views ends the callback silently. The
                // loading indicator has already been dismissed by then.
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsAgree())) {
                            answerAdapter.getData().get(position).setIsAgree("1");
                            answerAdapter.getData().get(position).setNeedAnimation(true);
                            answerAdapter.getData().get(position).setAgreeNum(String.valueOf((CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) + 1)));
                            ToastHelper.showTip(QuestionDetailCommentReplyDialog.this.getResources().getString(R.string.question_like_tip));
                        } else {
                            answerAdapter.getData().get(position).setIsAgree("0");
                            answerAdapter.getData().get(position).setAgreeNum(String.valueOf((CommonUtils.parseIntFloor(answerAdapter.getData().get(position).getAgreeNum(), 0) - 1)));
                        }
                        // The bound row's views are updated directly instead of rebinding the
                        // whole item.
                        LinearLayout llay = (LinearLayout) answerAdapter.getViewByPosition(position, R.id.llay_question_detail_answer_like);
                        ImageView imageView = (ImageView) answerAdapter.getViewByPosition(position, R.id.iv_question_detail_answer_like);
                        TextView tv = (TextView) answerAdapter.getViewByPosition(position, R.id.tv_question_detail_answer_like);
                        tv.setText(answerAdapter.getData().get(position).getAgreeNum());
                        if (TextUtils.equals("0", answerAdapter.getData().get(position).getIsAgree())) {
                            imageView.setImageResource(R.mipmap.like_icon_off);
                            LikeViewUtils.applyLikeIconLayout(context, llay, imageView, false);
                            tv.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
                        } else {
                            // needAnimation, set only on a fresh like, picks the animated icon
                            // layout over the static "on" icon. It is cleared afterwards, so the
                            // animation plays once.
                            if (!answerAdapter.getData().get(position).isNeedAnimation()) {
                                imageView.setImageResource(R.mipmap.like_icon_on);
                                LikeViewUtils.applyLikeIconLayout(context, llay, imageView, false);
                            } else {
                                LikeViewUtils.applyLikeIconLayout(context, llay, imageView, true);
                            }
                            tv.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
                            answerAdapter.getData().get(position).setNeedAnimation(false);
                        }
                    } else {
                        ToastHelper.showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void deleteReply(int position) {
        // Deletes the reply at the position captured when the delete was confirmed, sending its id
        // to DELETE_REPLY_COMMENT.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();

        map.put("id", replyAdapter.getData().get(position).getId());
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.DELETE_REPLY_COMMENT);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        //delete
                        if (answerAdapter.getData() == null || replyAdapter.getData() == null || replyAdapter.getData().size() <= 0) {
                            return;
                        }
                        replyAdapter.removeItem(position);
                        // -99 tells updateReplyCount to decrement the shown count instead of
                        // setting it.
                        updateReplyCount(-99);
                    } else {
                        ToastHelper.showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadReplies(String replyId) {
        // Requests one page: answerReplyId is the answer id, with the current pageNum and pageSize
        // 15. The 15 matches the factor used by the load-more check.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("answerReplyId", replyId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.REPLY_COMMENT_LIST);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(msg);
                // On failure the load-more footer is closed and pageNum moves back to the page
                // already shown, so the next pull asks for the same page again.
                replyView.refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismissLoading();
                try {
                    QuestionDetailCReplyDialogBean questionDetailCommentReplyDialogBean = new Gson().fromJson(body, QuestionDetailCReplyDialogBean.class);
                    // A page is accepted only when the code is 0 and data is present. Otherwise
                    // the server message is shown.
                    if (questionDetailCommentReplyDialogBean != null && questionDetailCommentReplyDialogBean.getCode() == 0 && questionDetailCommentReplyDialogBean.getData() != null) {
                        if (questionDetailCommentReplyDialogBean.getData() == null) {
                            ToastHelper.showMessage("获取数据失败");
                            return;
                        }
                        // replyData is updated for every accepted page, so the next load-more
                        // check uses the latest total.
                        replyData = questionDetailCommentReplyDialogBean.getData();
                        // Page 1 replaces replyRows with the response rows. Later pages are
                        // appended by appendRows.
                        if (pageNum > 1) {
                            appendRows(questionDetailCommentReplyDialogBean.getData());
                        } else {
                            replyRows = questionDetailCommentReplyDialogBean.getData().getRows();
                        }
                        setData();
                    } else {
                        ToastHelper.showMessage(questionDetailCommentReplyDialogBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void postReply(String replyId, String content) {
        // Posts the text as a reply to the answer. On success, autoRefresh triggers the refresh
        // listener, which reloads from page 1 so the new reply is listed.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("answerReplyId", replyId);
        map.put("commentContent", content);
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.ADD_REPLY_COMMENT);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean BaseBean = new Gson().fromJson(s, BaseBean.class);
                    if (BaseBean.getCode() == 0) {
                        //刷新
                        replyView.refreshLayout.autoRefresh();
                    } else {
                        ToastHelper.showMessage(BaseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void initReplyList() {
        // Needs the view built by onCreateView. Without it no reply adapter is created, and
        // setData skips the list update.
        if (replyView == null) {
            return;
        }
        replyAdapter = new QdiaReplyAdapter();
        replyView.replyRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        replyView.replyRv.setAdapter(replyAdapter);

        // Like, reply, delete and avatar taps inside reply rows are routed to the listener below.
        replyAdapter.addChildClickViewIds(R.id.llay_question_detail_answer_like,
                R.id.rv_circle_detail_comment_reply,
                R.id.tv_circle_detail_comment_delete,
                R.id.iv_question_detail_answer_head
        );

        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @org.jetbrains.annotations.NotNull BaseQuickAdapter adapter, @NonNull @org.jetbrains.annotations.NotNull View view, int position) {
                if (view.getId() == R.id.llay_question_detail_answer_like) {
                    //点赞
                    likeReply(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                    //删除
                    confirmDelete(position);
                } else if (view.getId() == R.id.iv_question_detail_answer_head) {
                    Intent intent = null;
                    // Same routing as for the answer's avatar, but reading the reply row.
                    if (TextUtils.equals("1", replyAdapter.getData().get(position).getIsCourseTeacher())) {
                        intent = new Intent(getActivity(), ExpertsHomeActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getTeacherId());
                    } else {
                        intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("id", replyAdapter.getData().get(position).getStudentId());
                    }
                    startActivity(intent);
                } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // Replying from a reply row still posts against the answer, with the answer
                    // author as the hint.
                    String kg = TextUtils.isEmpty(answerBean.getNickName()) ? answerBean.getStudentName() : answerBean.getNickName();
                    inputDialog.setHint(kg);
                    inputDialog.show(QuestionDetailCommentReplyDialog.this.getChildFragmentManager(), "comment");
                }
            }
        });
    }

    private void updateReplyCount(int count) {
        // The count is kept in the title's tag so a later decrement can read it back.
        if (replyView != null && replyView.replyTitleText != null) {
            try {
                int kg = count;
                // -99 means one reply was removed: decrement the stored count
                if (count == -99) {
                    if (replyView.replyTitleText.getTag() instanceof Integer) {
                        kg = (int) replyView.replyTitleText.getTag();
                    }
                    if (kg > 0) {
                        --kg;
                    } else if (kg < 0) {
                        kg = 0;
                    }
                }
                replyView.replyTitleText.setText("回复" + kg);
                replyView.replyTitleText.setTag(kg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void confirmDelete(int position) {
        // DialogClickListener index 1 triggers the delete. Any other index does nothing.
        DialogUtils.showConfirmDialog(getActivity(), "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index == 1) {
                    deleteReply(position);
                }
            }
        });
    }

    private void setData() {
        // The shown count is the number of rows loaded so far, not the server total. After two
        // full pages it reads 30.
        int kg = 0;
        if (replyRows != null && replyRows.size() > 0) {
            kg = replyRows.size();
        }
        String name = TextUtils.isEmpty(answerBean.getNickName()) ? answerBean.getStudentName() : answerBean.getNickName();
        int kg2 = kg;
        updateReplyCount(kg2);
        // The comment bar shows the answer author's nickname, or the student name when the
        // nickname is empty.
        replyView.commentText.setText("回复：" + name);
        if (replyAdapter != null) {
            // Page 1 hands replyRows to the adapter with setList. Later pages call only
            // notifyDataSetChanged after appendRows has added to replyRows.
            if (pageNum == 1) {
                replyAdapter.setList(replyRows);
            }
            replyAdapter.notifyDataSetChanged();
        }
    }

    private void appendRows(QuestionDetailCReplyDialogBean.DataBean data) {
        // A missing response, missing rows or a missing list leaves replyRows unchanged.
        if (data == null || data.getRows() == null || replyRows == null) {
            return;
        }
        // Rows are appended in response order, and duplicates are not filtered.
        for (QuestionDetailCReplyDialogBean.DataBean.RowsBean rowsBean : data.getRows()) {
            replyRows.add(rowsBean);
        }
    }


    private void likeReply(int position) {
        // Same flow as likeAnswer but with bizType "10" on the reply row. The whole list is
        // redrawn instead of updating single views.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", replyAdapter.getData().get(position).getIsAgree());
        map.put("bizId", replyAdapter.getData().get(position).getId());
        map.put("bizType", "10");
        map.put("authorId", replyAdapter.getData().get(position).getStudentId());
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.LIKE);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showMessage(msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (TextUtils.equals("0", replyAdapter.getData().get(position).getIsAgree())) {
                            replyAdapter.getData().get(position).setIsAgree("1");
                            replyAdapter.getData().get(position).setNeedAnimation(true);
                            replyAdapter.getData().get(position).setAgreeNum(String.valueOf((CommonUtils.parseIntFloor(replyAdapter.getData().get(position).getAgreeNum(), 0) + 1)));
                            ToastHelper.showTip(QuestionDetailCommentReplyDialog.this.getResources().getString(R.string.question_like_tip));
                        } else {
                            replyAdapter.getData().get(position).setIsAgree("0");
                            replyAdapter.getData().get(position).setAgreeNum(String.valueOf((CommonUtils.parseIntFloor(replyAdapter.getData().get(position).getAgreeNum(), 0) - 1)));
                        }
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is kept for the full-screen callbacks, which resize its window.
        dialog = getDialog();
        if (dialog != null) {
            // Full height while the overlay is full screen, otherwise height wraps the content.
            // Width always matches the parent.
            int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // 设置位置
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            // Outside taps and the default back handling are turned off, so the key listener below
            // is the only back path.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back posts the same QuestionChangeEvent as the back image, then dismisses.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        EventBus.getDefault().post(new QuestionChangeEvent(null, 2));
                        QuestionDetailCommentReplyDialog.this.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released. resetPlayer is skipped when a player is in FLOAT mode.
        if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
            videoProvider.getPlayingVideoView().release();
            if (videoProvider.getPlayingVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                videoProvider.getPlayingVideoView().resetPlayer();
            }
        }

        if (replyView != null && replyView.videoView1 != null) {
            replyView.videoView1.release();
            if (replyView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                replyView.videoView1.resetPlayer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors pausePlayer: only a player left in PAUSE is resumed, either the overlay when
        // full screen or the inline player otherwise.
        if (fullScreen) {
            if (replyView != null && replyView.videoView1 != null) {
                if (replyView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    replyView.videoView1.mWindowPlayer.mControllerCallback.onResume();
                }
            }
        } else {
            if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
                if (videoProvider.getPlayingVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    videoProvider.getPlayingVideoView().mWindowPlayer.mControllerCallback.onResume();
                }
            }
        }

    }

    /**
     * Pauses only a player that is PLAYING, choosing the overlay or the inline player by
     * fullScreen. onPause calls this method.
     */
    public void pausePlayer() {
        if (fullScreen) {
            if (replyView != null && replyView.videoView1 != null) {
                if (replyView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    replyView.videoView1.mWindowPlayer.mControllerCallback.onPause();
                }
            }
        } else {
            if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
                if (videoProvider.getPlayingVideoView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    videoProvider.getPlayingVideoView().mWindowPlayer.mControllerCallback.onPause();
                }
            }
        }
    }

    @Override
    public void click(String content) {
        // The tag is "comment" at every show call in this class. Empty text shows a toast and
        // sends nothing.
        if (inputDialog.getTag().equals("comment")) {
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showMessage("请先输入要回复的内容");
                return;
            }

            postReply(answerBean.getId(), content);
        }
    }

    /**
     * No action for this item-listener callback.
     */
    @Override
    public void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int aId) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape hides the system bars and portrait shows them again. ImmersionBar is applied
        // before the framework handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)//如果不支持暗色沉浸式就设置半透明
                    .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)//如果不支持暗色沉浸式就设置半透明
                    .init();
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Floating-window playback needs no handling here.
     */
    @Override
    public void onStartFloatWindowPlay() {

    }

    /**
     * Grows the window to match parent in both directions and marks fullScreen so pause,
     * resume and onStart target the overlay.
     */
    @Override
    public void onStartFullScreenPlay() {
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        replyView.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    @Override
    public void onStopFullScreenPlay() {
        // The overlay is paused and its shown time is read before it is hidden and the window is
        // shrunk back.
        replyView.videoView1.onPause();
        fullScreen = false;
        String currentText = replyView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        int progress = replyView.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        replyView.videoView1.setVisibility(View.GONE);
        if (dialog != null) {
            // Back to match parent width and wrap content height, the same as onStart
            // uses when not full screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
            // Hands the overlay's displayed time to the inline player, converted to seconds by
            // DateUtils2.toSeconds.
            videoProvider.getPlayingVideoView().mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(currentText));
            // The inline player resumes from the time the overlay reached.
            videoProvider.getPlayingVideoView().onResume();
        }
    }

    /**
     * This callback and the other empty ones from here to the end of the class are required by
     * OnSuperPlayerViewCallback and perform no action.
     */
    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onReport() {

    }

    /**
     * Overlay playback stops the host activity's audio. This cast requires the host to be a
     * BaseActivity.
     */
    @Override
    public void playStart() {
        ((BaseActivity) getActivity()).stopAudio(true);
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void playStop() {

    }

    @Override
    public void onSpeed() {
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    /**
     * Return button of the small player: no action is taken here.
     */
    @Override
    public void onClickSmallReturnBtn() {

    }
}
