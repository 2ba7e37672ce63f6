/*
 * Shows one question with a paged list of its answers, and lets the user like, reply to, delete
 * and share content, follow answer authors, and play answer videos. initData builds an adapter
 * with four item providers and starts two requests for the "id" extra: one for the question
 * detail, one for the first page of answers. A successful detail response stores questionBean,
 * which bindQuestionView draws into the header; the share and praise handlers do nothing until it
 * is set. Most actions post to the server, then either edit the loaded beans and redraw, or post
 * an EventBus event and refresh the list. fullScreenMode decides whether lifecycle pause and
 * resume go to the header player videoView1 or to the answer video that the provider reports as
 * playing.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.LiveAudienceActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.UserManager;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.bean.student.QuestionDetailBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.ExpertReplyDialog;
import com.pridavan.dyzx.dialog.ReplyInputDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AnswerDelCommentEvent;
import com.pridavan.dyzx.event.student.AnswerReplyDelCommentEvent;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.ConfirmDialogUtils;
import com.pridavan.dyzx.utils.HttpRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.TextMeasureUtils;
import com.pridavan.dyzx.utils.TimeUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.utils.lottie.LottieAnimationView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.QuestionDetailView;

import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerItemProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionDetailAnswerProvider3;
import com.pridavan.dyzx.adapter.student.question.QuestionDetailAnswerAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class QuestionDetailActivity extends BaseActivity implements DialogInputStringListener, AdapterClickListener, IIssueAnswerReplyAdapterItemListener, SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Created in getLayoutView and used everywhere: its linearLayout becomes the adapter header,
     * and it holds the refresh layout, the list, the count views and the header video player
     * videoView1.
     */
    private QuestionDetailView questionView;
    /**
     * Read from the "id" extra in initData, sent with the detail and answer-list requests, and
     * carried in the change and delete events this screen posts.
     */
    private String questionId;
    private QuestionDetailAnswerAdapter adapter;
    /**
     * One-based index of the answer page to request. Refresh sets it to 1, load-more adds 1, and a
     * failed request for a page above 1 subtracts 1 again, so the next load-more asks for the same
     * page.
     */
    private int pageNum = 1;
    /**
     * Stays null until loadQuestionDetail succeeds. The share, praise and like code reads it, and
     * the share and praise handlers return early while it is null.
     */
    private ExpertsSubscribeBean.ListBean questionBean;
    /**
     * Kept as a field so pauseVideoPlayers, onResume, onDestroy and onStopFullScreenPlay can reach
     * the answer video that this provider reports as currently playing.
     */
    private QuestionDetailAnswerProvider3 videoProvider;
    /**
     * -1 until the content text has been measured once. After that it holds the character index
     * that TextMeasureUtils returned for the five-line cut, so that a later bind can still show
     * the "open all" control.
     */
    private int truncateIndex = -1;
    /**
     * Created once in initView with this activity as its listener. The reply handler shows it each
     * time, and the typed text comes back through click(String).
     */
    private ReplyInputDialog replyInputDialog;
    /**
     * Id of the answer the user chose to reply to. It is set by the reply-area click, checked in
     * click(String), and sent with the AnswerReplyDelCommentEvent after a reply comment is
     * deleted.
     */
    private String answerId;
    /**
     * Created again for each unfold click. onResume checks whether its dialog is showing so that
     * videos paused for the dialog stay paused.
     */
    private ExpertReplyDialog expertReplyDialog;


    /**
     * Builds the content view here because initData and initListeners both use questionView.
     * initListeners also registers on the adapter that initData creates, so both must run after
     * this method, and initListeners after initData.
     */
    @Override
    public View getLayoutView() {
        questionView = new QuestionDetailView(mInstance);
        return questionView;
    }

    /**
     * Chooses the player from fullScreenMode. When it is 1, the header player videoView1 is
     * playing full screen. Otherwise the answer player that videoProvider reports is used. The
     * pause goes through the window controller's callback, and only when the state is PLAYING, so
     * a stopped or already paused player is left alone.
     */
    public void pauseVideoPlayers() {
        if (fullScreenMode == 1) {
            if (questionView != null && questionView.videoView1 != null) {
                if (questionView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    questionView.videoView1.mWindowPlayer.mControllerCallback.onPause();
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
    public void initData() {
        // The adapter takes the header layout from questionView and then gets the four providers.
        // Each provider picks the answer rows it draws by the type that loadAnswers assigns, and
        // reports clicks back to this activity through the listener interfaces it implements.
        adapter = new QuestionDetailAnswerAdapter();
        adapter.setHeaderView(questionView.linearLayout);
        questionView.recyclerView.setAdapter(adapter);
        QuestionDetailAnswerProvider2 questionProvider = new QuestionDetailAnswerProvider2(1);
        questionProvider.setAnswerItemListener(this);
        adapter.addItemProvider(questionProvider);
        videoProvider = new QuestionDetailAnswerProvider3(1);
        videoProvider.setItemListener(this);
        adapter.addItemProvider(videoProvider);
        QuestionAnswerItemProvider answerProvider = new QuestionAnswerItemProvider(1);
        answerProvider.setReplyListener(this);
        adapter.addItemProvider(answerProvider);
        QuestionDetailAnswerProvider replyProvider = new QuestionDetailAnswerProvider(1);
        replyProvider.setReplyListener(this);
        adapter.addItemProvider(replyProvider);
        // The loading indicator is shown once, but both requests below dismiss it. It therefore
        // disappears as soon as either the detail or the first answer page returns, whichever
        // comes first.
        questionId = getIntent().getStringExtra("id");
        LoadingUtils.show(mInstance);
        loadQuestionDetail();
        loadAnswers();
    }

    @Override
    public void initListeners() {
        // Registers this activity as the player callback, so switching videoView1 to or from full
        // screen reaches onStartFullScreenPlay and onStopFullScreenPlay.
        questionView.videoView1.setPlayerViewCallback(this);
        questionView.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick drops a tap that comes too soon after the previous one,
                // so a double tap can't open two answer screens. The same guard comes first in the
                // other click handlers here.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, QuestionAnswerActivity.class);
                intent.putExtra("data", questionBean);
                startActivity(intent);
            }
        });
        // BaseQuickAdapter only sends clicks to onItemChildClick for child view ids registered
        // here. A new clickable id in a provider layout must be added to this list or its taps are
        // ignored.
        adapter.addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head, R.id.tv_circle_detail_comment_delete, R.id.ll_study_class_item, R.id.rl_question_live, R.id.tv_sc_follow, R.id.image_sc_more, R.id.rv_circle_detail_comment_reply, R.id.tv_question_expert_reply_unfold);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The author's avatar opens a profile. When isCourseTeacher is "1",
                // ExpertsHomeActivity opens with teacherId; any other value opens
                // PersonalHomepageActivity with studentId.
                if (view.getId() == R.id.iv_question_detail_answer_head) {
                    Intent intent = null;
                    if (TextUtils.equals("1", (QuestionDetailActivity.this.adapter.getData().get(position).getIsCourseTeacher()))) {
                        intent = new Intent(mInstance, ExpertsHomeActivity.class);
                        intent.putExtra("id", (QuestionDetailActivity.this.adapter.getData().get(position).getTeacherId()));
                    } else {
                        intent = new Intent(mInstance, PersonalHomepageActivity.class);
                        intent.putExtra("id", (QuestionDetailActivity.this.adapter.getData().get(position).getStudentId()));
                    }
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_question_detail_answer_like) {
                    likeAnswer(position);
                } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
                    confirmDeleteAnswer(position, null);
                } else if (view.getId() == R.id.ll_study_class_item) {
                    // A recommended course with courseType "1" opens StudyOfflineClassActivity
                    // with the course id. Every other courseType opens CourseDetailActivity, which
                    // gets the same id as "scheduleId" plus the courseType.
                    if (TextUtils.equals("1", (QuestionDetailActivity.this.adapter.getData().get(position).getRecommendCourse().getCourseType()))) {
                        Intent intent = new Intent(mInstance, StudyOfflineClassActivity.class);
                        intent.putExtra("id", (QuestionDetailActivity.this.adapter.getData().get(position).getRecommendCourse().getRecommendCourseId()));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mInstance, CourseDetailActivity.class);
                        intent.putExtra("scheduleId", (QuestionDetailActivity.this.adapter.getData().get(position).getRecommendCourse().getRecommendCourseId()));
                        intent.putExtra("courseType", (QuestionDetailActivity.this.adapter.getData().get(position).getRecommendCourse().getCourseType()));
                        startActivity(intent);
                    }

                } else if (view.getId() == R.id.rl_question_live) {
                    // The live row sends chapterId and the relStreamId of its stream plan.
                    // liveType is "1" only when streamStatus is exactly "2"; an empty status or
                    // any other value gives "0".
                    Intent intent = new Intent(mInstance, LiveAudienceActivity.class);
                    intent.putExtra("chapterId", (QuestionDetailActivity.this.adapter.getData().get(position).getBaseLiveStreamPlan().getChapterId()));
                    intent.putExtra("id", (QuestionDetailActivity.this.adapter.getData().get(position).getBaseLiveStreamPlan().getRelStreamId()));
                    intent.putExtra("liveType", (TextUtils.isEmpty(QuestionDetailActivity.this.adapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus())
                            || !"2".equals(QuestionDetailActivity.this.adapter.getData().get(position).getBaseLiveStreamPlan().getStreamStatus())) ? "0" : "1");

                    startActivity(intent);
                } else if (view.getId() == R.id.tv_sc_follow) {

                    // Only sends a follow request when isConcern is "0"; unfollowing goes through
                    // the more menu below. The local flag changes when an ExpertFocusEvent with
                    // this position reaches onMessageEvent, which toggles it and redraws.
                    if (TextUtils.equals("0", (QuestionDetailActivity.this.adapter.getData().get(position).getIsConcern()))) {
                        HttpUtils.followExpert(mInstance, QuestionDetailActivity.this.adapter.getData().get(position).getStudentId(), position, "0");
                    }
                } else if (view.getId() == R.id.image_sc_more) {
                    // The more menu is a full-size popup over a FollowDialogView with its share
                    // option hidden. Its cancel option calls followExpert with "1" for the same
                    // studentId, and its dismiss option only closes the popup.
                    PopupWindow popupWindow = new PopupWindow(mInstance);
                    FollowDialogView view1 = new FollowDialogView(mInstance);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setBackgroundDrawable(mInstance.getDrawable(R.color.partTranslucent));

                    popupWindow.setContentView(view1);
                    // The content view must be focusable in touch mode, and the popup focusable,
                    // so the back key reaches the key listener below instead of the activity.
                    view1.setFocusable(true);
                    view1.setFocusableInTouchMode(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    view1.shareText.setVisibility(View.GONE);
                    view1.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.showAsDropDown(questionView);
                    view1.cancleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HttpUtils.followExpert(mInstance, QuestionDetailActivity.this.adapter.getData().get(position).getStudentId(), position, "1");
                            popupWindow.dismiss();
                        }
                    });
                    view1.disText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
                    // Records which answer the reply is for before showing the input dialog.
                    // click(String) later reads answerId, and it rejects the reply if this is
                    // still empty.
                    answerId = QuestionDetailActivity.this.adapter.getData().get(position).getId();
                    if (replyInputDialog != null) {
                        replyInputDialog.show(getSupportFragmentManager(), "wthfInput");
                    }
                }else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
                    // Pauses any playing video before the expert reply dialog opens. onResume then
                    // skips its resume step while that dialog is showing.
                    pauseVideoPlayers();
                    expertReplyDialog = new ExpertReplyDialog(QuestionDetailActivity.this.adapter.getData().get(position));
                    expertReplyDialog.show(getSupportFragmentManager(), "qdcrd");
                }
            }
        });
        // Builds the share link from the question's shareUrl, its id and the current user's invite
        // code. If there is no user or no invite code, the inviteCode parameter is still added,
        // with no value.
        questionView.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (null == questionBean) {
                    return;
                }
                UserInfoBean userInfoBean = UserManager.getUserInfo();
                String code = "";
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                        code = userInfoBean.getInviteCode();
                    }
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setShareContent(questionBean.getQuestionTitle(), "", questionBean.getQuestionContent(),
                        questionBean.getShareUrl() + "?id=" + questionBean.getId() + "&inviteCode=" + code);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
        // Same share logic as the share text above, reached from the share icon in the top bar
        // that initView makes visible.
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (null == questionBean) {
                    return;
                }
                UserInfoBean userInfoBean = UserManager.getUserInfo();
                String code = "";
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                        code = userInfoBean.getInviteCode();
                    }
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setShareContent(questionBean.getQuestionTitle(), "", questionBean.getQuestionContent(),
                        questionBean.getShareUrl() + "?id=" + questionBean.getId() + "&inviteCode=" + code);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
        // Reloads the question as well as the answers. pageNum must be reset before loadAnswers
        // because that method reads it, both for the request and to choose between replacing and
        // appending.
        questionView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadQuestionDetail();
                pageNum = 1;
                loadAnswers();
            }
        });
        // Moves to the next page before requesting it. loadAnswers' failure path moves the counter
        // back so a retry asks for the same page.
        questionView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadAnswers();
            }
        });
        // Opens the answer screen with questionBean as "data", like the answer text in the header.
        questionView.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, QuestionAnswerActivity.class);
                intent.putExtra("data", questionBean);
                startActivity(intent);
            }
        });
        questionView.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (null == questionBean) {
                    return;
                }
                likeQuestion();
            }
        });
    }

    /**
     * Sends a comment on an answer, using answerId as answerReplyId. On code 0 it posts a
     * QuestionChangeEvent of type 2 for this question and starts an auto-refresh that reloads the
     * detail and the first page. Parse errors in the response are dropped silently.
     */
    private void postReply(String answerReplyId, String commentContent) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("answerReplyId", answerReplyId);
        map.put("commentContent", commentContent);
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.ADD_REPLY_COMMENT);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new QuestionChangeEvent(questionId, 2));
                        questionView.refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void likeQuestion() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // addOrCancel sends the question's current isAgree value, and the success handler below
        // flips it. In this file, bizType "3" is used for the question, "4" for answers and "10"
        // for reply comments.
        map.put("addOrCancel", questionBean.getIsAgree());
        map.put("bizId", questionBean.getId());
        map.put("bizType", "3");
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.AGREE_OR_CANCEL);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The branch uses the isAgree value from before the request. "0" becomes
                        // "1" and the count goes up by one. Any other value becomes "0" and the
                        // count goes down by one, and the count view is hidden when the result is
                        // "0". For example, agreeNum "1" becomes "0" and is hidden, while "3"
                        // becomes "4". Each direction also posts a QuestionChangeEvent, type 0 for
                        // a like and type 1 for an unlike.
                        if (TextUtils.equals("0", questionBean.getIsAgree())) {
                            LottieAnimationView lottieAnimationView = new LottieAnimationView(mInstance);

                            lottieAnimationView.setRepeatCount(0);
                            lottieAnimationView.setAnimation(R.raw.give);
                            lottieAnimationView.playAnimation();
                            EventBus.getDefault().post(new QuestionChangeEvent(questionBean.getId(), 0));
                            questionBean.setIsAgree("1");
                            questionView.praiseImage.setImageResource(R.mipmap.study_famous_class_like_sel);
                            questionBean.setAgreeNum("" + (NumberUtils.toIntOrDefault(questionBean.getAgreeNum(), 0) + 1));
                            questionView.praiseCount.setVisibility(View.VISIBLE);
                            questionView.praiseCount.setText(questionBean.getAgreeNum());
                            ToastUtils.success(getResources().getString(R.string.question_like_tip));
                        } else {
                            new ImageView(mInstance);

                            questionView.praiseImage.setImageResource(R.mipmap.study_famous_class_like);
                            EventBus.getDefault().post(new QuestionChangeEvent(questionBean.getId(), 1));
                            questionBean.setIsAgree("0");
                            questionBean.setAgreeNum("" + (NumberUtils.toIntOrDefault(questionBean.getAgreeNum(), 0) - 1));
                            if (TextUtils.isEmpty(questionBean.getAgreeNum()) || TextUtils.equals("0", questionBean.getAgreeNum())) {
                                questionView.praiseCount.setVisibility(View.INVISIBLE);
                            } else {
                                questionView.praiseCount.setVisibility(View.VISIBLE);
                                questionView.praiseCount.setText(questionBean.getAgreeNum());
                            }
                        }

                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requests a page of 15 answers for questionId. Both outcomes end the refresh and load-more
     * animations so the list is never left spinning.
     */
    private void loadAnswers() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.QUESTION_ANSWER_LIST);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
                if (pageNum > 1) {
                    pageNum--;
                }
                questionView.refreshLayout.finishRefresh();
                questionView.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                Log.i("jdoe", "onSuccess: " + body);
                questionView.refreshLayout.finishRefresh();
                questionView.refreshLayout.finishLoadMore();
                // On the first page, the footer goes back to the classic footer, replacing the
                // end-of-list footer that a shorter earlier page may have installed.
                if (pageNum == 1) {
                    questionView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                try {
                    QuestionAnswerBean questionAnswerBean = new Gson().fromJson(body, QuestionAnswerBean.class);
                    if (questionAnswerBean.getCode() == 0) {
                        List<QuestionAnswerBean.ListBean> list = questionAnswerBean.getData().getRows();
                        if (list != null && questionAnswerBean.getData().getRows().size() != 0) {
                            if (questionView.errorView.getVisibility() == View.VISIBLE) {
                                questionView.errorView.setVisibility(View.GONE);
                            }
                            // item type: 1 plain, 2 video, 3 recommended course, 4 live stream
                            for (int i = 0; i < questionAnswerBean.getData().getRows().size(); i++) {
                                questionAnswerBean.getData().getRows().get(i).setType(1);
                                if (questionAnswerBean.getData().getRows().get(i).getVideoStorage() != null) {
                                    questionAnswerBean.getData().getRows().get(i).setType(2);
                                }
                                if (questionAnswerBean.getData().getRows().get(i).getRecommendCourse() != null) {
                                    questionAnswerBean.getData().getRows().get(i).setType(3);
                                }
                                if (questionAnswerBean.getData().getRows().get(i).getBaseLiveStreamPlan() != null) {
                                    questionAnswerBean.getData().getRows().get(i).setType(4);
                                }
                            }
                            // The first page replaces the whole list. Later pages are appended, so
                            // row positions from earlier pages stay valid.
                            if (pageNum == 1) {
                                adapter.setNewInstance(questionAnswerBean.getData().getRows());
                            } else {
                                adapter.addData(questionAnswerBean.getData().getRows());
                            }
                            // A page with fewer than 15 rows is taken as the last one. For
                            // example, 15 rows leave load-more enabled, while 7 rows end it and
                            // switch to HomeFooterView.
                            if (questionAnswerBean.getData().getRows().size() < 15) {
                                questionView.refreshLayout.finishLoadMoreWithNoMoreData();
                                questionView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // An empty or missing page also ends paging. Only on the first page is
                            // the error view shown, so running out of pages later keeps the rows
                            // already loaded.
                            questionView.refreshLayout.setNoMoreData(true);
                            questionView.refreshLayout.finishLoadMoreWithNoMoreData();
                            questionView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            if (pageNum == 1) {
                                questionView.errorView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtils.error(questionAnswerBean.getMsg());
                    }
                } catch (Exception e) {
                    Log.i("QuestionDetailActivity", "onSuccess: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the question by questionId. A failure code of -1 shows the network message through
     * setLoadShow, and any other failure shows the server's message. On success it hides the load
     * view, stores questionBean and calls bindQuestionView.
     */
    private void loadQuestionDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", questionId);
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.QUESTION_DETAIL);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                if (failureCode == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(errorMsg, 0, R.color.white);
                }
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                Log.i("jdoe", "onSuccess: 问题详情" + body);
                try {
                    QuestionDetailBean questionDetailBean = new Gson().fromJson(body, QuestionDetailBean.class);
                    if (questionDetailBean.getCode() == 0) {
                        setLoadGone();
                        questionBean = questionDetailBean.getData();
                        bindQuestionView();
                    } else {
                        setLoadShow(questionDetailBean.getMsg(), 1, R.color.white);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills the header from questionBean. This runs on every successful detail load, including the
     * one each pull-to-refresh starts.
     */
    private void bindQuestionView() {
        questionView.titleText.setText(questionBean.getQuestionTitle());
        // Shows up to three labels from fiveLabelList. The first appears when the list is not
        // empty, the second when it has more than one, and the third when it has more than two.
        if (questionBean.getFiveLabelList() != null && questionBean.getFiveLabelList().size() > 0) {
            questionView.tagOneText.setVisibility(View.VISIBLE);
            questionView.tagOneText.setText(questionBean.getFiveLabelList().get(0).getLabelName());
            if (questionBean.getFiveLabelList().size() > 1) {
                questionView.tagTwoText.setVisibility(View.VISIBLE);
                questionView.tagTwoText.setText(questionBean.getFiveLabelList().get(1).getLabelName());
            } else {
                questionView.tagTwoText.setVisibility(View.GONE);
            }
            if (questionBean.getFiveLabelList().size() > 2) {
                questionView.tagThreeText.setVisibility(View.VISIBLE);
                questionView.tagThreeText.setText(questionBean.getFiveLabelList().get(2).getLabelName());
            } else {
                questionView.tagThreeText.setVisibility(View.GONE);
            }
        } else {
            questionView.tagOneText.setVisibility(View.GONE);
        }
        questionView.contentText.setText(questionBean.getQuestionContent());
        // Posted so that it runs after the text has been laid out; only then does getLineCount
        // show the real number of lines.
        questionView.contentText.post(new Runnable() {
            @Override
            public void run() {
                // Once maxLines is 5 from an earlier bind, the line count no longer shows the full
                // length. Comparing the content length with the stored truncateIndex keeps the
                // "open all" control on later binds. For example, if the first bind measured 8
                // lines and stored an index of 120, a later bind of a 300-character content keeps
                // the control visible.
                if (questionView.contentText.getLineCount() <= 5 && (truncateIndex <= -1 || questionBean.getQuestionContent().length() <= truncateIndex)) {
                    questionView.openAllText.setVisibility(View.GONE);
                    return;
                }
                questionView.contentText.setMaxLines(5);
                questionView.contentText.setEllipsize(TextUtils.TruncateAt.END);
                questionView.openAllText.setVisibility(View.VISIBLE);
                truncateIndex = TextMeasureUtils.getTruncateIndex(questionView.contentText.getText().toString(), new TextPaint(), questionView.contentText.getMaxWidth());
            }
        });
        questionView.bottomLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, so the praise icon keeps its place whether or not a count is shown.
        // A missing count and "0" are treated alike.
        if (TextUtils.isEmpty(questionBean.getAgreeNum()) || TextUtils.equals("0", questionBean.getAgreeNum())) {
            questionView.praiseCount.setVisibility(View.INVISIBLE);
        } else {
            questionView.praiseCount.setVisibility(View.VISIBLE);
            questionView.praiseCount.setText(questionBean.getAgreeNum());
        }
        if (TextUtils.equals("0", questionBean.getIsAgree())) {
            questionView.praiseImage.setImageResource(R.mipmap.study_famous_class_like);
        } else {
            questionView.praiseImage.setImageResource(R.mipmap.study_famous_class_like_sel);
        }
        // The header count line and the bottom answer count both use replyNum, and both are hidden
        // when it is empty or "0".
        if (TextUtils.isEmpty(questionBean.getReplyNum()) || TextUtils.equals("0", questionBean.getReplyNum())) {
            questionView.countText.setVisibility(View.INVISIBLE);
            questionView.answerCount.setVisibility(View.INVISIBLE);
        } else {
            questionView.countText.setVisibility(View.VISIBLE);
            questionView.answerCount.setVisibility(View.VISIBLE);
            questionView.countText.setText(String.format(getString(R.string.question_detail_count), questionBean.getReplyNum()));
            questionView.answerCount.setText(questionBean.getReplyNum());
        }
    }

    /**
     * position is an index into adapter.getData(). Like likeQuestion, the request sends the
     * current isAgree value and the success branch flips it locally. notifyDataSetChanged then
     * redraws the row with its new state and count.
     */
    private void likeAnswer(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", adapter.getData().get(position).getIsAgree());
        map.put("bizId", adapter.getData().get(position).getId());
        map.put("bizType", "4");
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.AGREE_OR_CANCEL);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                            adapter.getData().get(position).setIsAgree("1");
                            adapter.getData().get(position).setAgreeNum("" + (NumberUtils.toIntOrDefault(adapter.getData().get(position).getAgreeNum(), 0) + 1));
                            ToastUtils.success(getResources().getString(R.string.question_like_tip));
                        } else {
                            adapter.getData().get(position).setIsAgree("0");
                            adapter.getData().get(position).setAgreeNum("" + (NumberUtils.toIntOrDefault(adapter.getData().get(position).getAgreeNum(), 0) - 1));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Reloads only the question detail, behind the loading indicator; the answer list is left as
     * it is.
     */
    @Override
    public void refresh() {
        LoadingUtils.show(mInstance);
        loadQuestionDetail();
    }

    /**
     * Receives the text typed in replyInputDialog. It needs both the answer id stored by the reply
     * click and non-empty text; if either is missing it shows a toast and sends nothing.
     */
    @Override
    public void click(String data) {
        if (TextUtils.isEmpty(answerId)) {
            ToastUtils.error("问题回答id丢失，请求刷新页面重新获得数据");
            return;
        }
        if (TextUtils.isEmpty(data)) {
            ToastUtils.error("请先输入回复内容");
            return;
        }
        postReply(answerId, data);
    }

    /**
     * Only the like view id starts a request, and the first argument is passed to likeAnswer as
     * the row index. The avatar branch does nothing here.
     */
    @Override
    public void onAdapterClick(int type, View view, int postion) {
        if (view.getId() == R.id.iv_question_detail_answer_head) {

        } else if (view.getId() == R.id.tv_question_detail_answer_like) {
            likeAnswer(type);
        }
    }

    /**
     * Handles clicks inside an answer's nested reply comments. parentPos selects the answer and
     * position selects the reply comment. The guards return early when there is no data or the
     * parent's reply list is null or empty.
     */
    @Override
    public void btnOnClickListener(BaseQuickAdapter adapter, View view, int parentPos, int position) {
        if (this.adapter.getData() == null) {
            return;
        }
        if (this.adapter.getData().size() <= 0) {
            return;
        }
        if (this.adapter.getData().get(parentPos) == null) {
            return;
        }
        if (this.adapter.getData().get(parentPos).getReplyCommentList() == null) {
            return;
        }
        if (this.adapter.getData().get(parentPos).getReplyCommentList().size() <= 0) {
            return;
        }

        if (view.getId() == R.id.tv_question_detail_answer_like) {
            likeReplyComment(parentPos, position);
        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
            confirmDeleteReply(parentPos, position);
        }else if (view.getId() == R.id.iv_question_detail_answer_head) {
            Intent intent = null;
            // Same profile choice as for answers: isCourseTeacher "1" opens the expert home with
            // teacherId, anything else opens the personal homepage with studentId.
            if (TextUtils.equals("1", (this.adapter.getData().get(parentPos).getReplyCommentList().get(position).getIsCourseTeacher()))) {
                intent = new Intent(mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", (this.adapter.getData().get(parentPos).getReplyCommentList().get(position).getTeacherId()));
            } else {
                intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", (this.adapter.getData().get(parentPos).getReplyCommentList().get(position).getStudentId()));
            }
            startActivity(intent);
        }
    }


    /**
     * Likes or unlikes one reply comment with bizType "10". The toggle and count change follow the
     * same rule as likeAnswer, applied to the nested bean.
     */
    private void likeReplyComment(int parentPos, int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", adapter.getData().get(parentPos).getReplyCommentList().get(position).getIsAgree());
        map.put("bizId", adapter.getData().get(parentPos).getReplyCommentList().get(position).getId());
        map.put("bizType", "10");
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.AGREE_OR_CANCEL);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (TextUtils.equals("0", (QuestionDetailActivity.this.adapter.getData().get(parentPos).getReplyCommentList().get(position).getIsAgree()))) {
                            adapter.getData().get(parentPos).getReplyCommentList().get(position).setIsAgree("1");
                            adapter.getData().get(parentPos).getReplyCommentList().get(position).setAgreeNum("" + (NumberUtils.toIntOrDefault(adapter.getData().get(parentPos).getReplyCommentList().get(position).getAgreeNum(), 0) + 1));
                            ToastUtils.success(getResources().getString(R.string.question_like_tip));
                        } else {
                            adapter.getData().get(parentPos).getReplyCommentList().get(position).setIsAgree("0");
                            adapter.getData().get(parentPos).getReplyCommentList().get(position).setAgreeNum("" + (NumberUtils.toIntOrDefault(adapter.getData().get(parentPos).getReplyCommentList().get(position).getAgreeNum(), 0) - 1));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only button type 1 from the confirm dialog goes on to delete; any other button does nothing.
     */
    private void confirmDeleteReply(int parentPos, int position) {
        ConfirmDialogUtils.show(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int btnType, Dialog dialog) {
                if (btnType == 1) {
                    deleteReplyComment(parentPos, position);
                }
            }
        });
    }

    /**
     * Deletes one reply comment by its id. On success it posts an AnswerReplyDelCommentEvent with
     * answerId, the reply id and both positions, which getMessage handles. It then starts an
     * auto-refresh so the list is reloaded from the server.
     */
    private void deleteReplyComment(int parentPos, int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", adapter.getData().get(parentPos).getReplyCommentList().get(position).getId());
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.DELETE_REPLY_COMMENT);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        if (adapter.getData() == null) {
                            return;
                        }
                        if (adapter.getData().get(parentPos).getReplyCommentList() == null) {
                            return;
                        }
                        if (adapter.getData().get(parentPos).getReplyCommentList().size() <= 0) {
                            return;
                        }
                        if (adapter.getData().get(parentPos).getReplyCommentList() == null) {
                            return;
                        }
                        if (adapter.getData().get(parentPos).getReplyCommentList().size() <= 0) {
                            return;
                        }
                        EventBus.getDefault().post(new AnswerReplyDelCommentEvent(answerId, (adapter.getData().get(parentPos).getReplyCommentList().get(position).getId()), parentPos, position));

                        questionView.refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The delete only runs when the second argument is null; the one call in this file passes
     * null.
     */
    private void confirmDeleteAnswer(int position, String nullValue) {
        ConfirmDialogUtils.show(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int btnType, Dialog dialog) {
                if (btnType == 1) {
                    if (nullValue == null) {
                        deleteAnswer(position);
                    }
                }
            }
        });
    }

    /**
     * Deletes the answer at this list index. On success it posts an AnswerDelCommentEvent with the
     * answer id and questionId instead of removing the row here. getMessage handles that event and
     * removes the row.
     */
    public void deleteAnswer(int position) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", adapter.getData().get(position).getId());
        HttpRequest request = HttpRequest.create(mInstance);
        request.setUrl(ApiUrls.DELETE_ANSWER);
        request.post(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int failureCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastUtils.error(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new AnswerDelCommentEvent(adapter.getData().get(position).getId(), questionId));
                    } else {
                        ToastUtils.error(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initView() {
        // Shows the share icon in the top bar, whose click handler is set in initListeners. The
        // reply dialog gets an 800-character limit and this activity as its text listener.
        setPageTitle(R.string.question_detail);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.top_share);
        replyInputDialog = new ReplyInputDialog();
        replyInputDialog.mMaxInputLength = 800;
        replyInputDialog.setListener(this);
    }

    /**
     * When the header player is full screen, back returns it to window mode first. Only a second
     * back press reaches the normal activity back handling.
     */
    @Override
    public void onBackPressed() {
        if (questionView.videoView1.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            questionView.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases both the answer player and the header player. A player in FLOAT mode is released
     * but not reset. The timer started by a VideoFullScreenEvent is cancelled so its onFinish
     * can't touch the player after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("jdoe", "onDestroy: aaaa");
        if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
            videoProvider.getPlayingVideoView().release();
            if (videoProvider.getPlayingVideoView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                videoProvider.getPlayingVideoView().resetPlayer();
            }
        }
        if (questionView != null) {
            if (questionView.videoView1 != null) {
                questionView.videoView1.release();
                if (questionView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    questionView.videoView1.resetPlayer();
                }
            }
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer=null;
    }

    /**
     * QuestionChangeEvent types 2 and 5 both reload the page. Other types, such as the 0 and 1
     * that likeQuestion posts, change nothing here.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof QuestionChangeEvent) {
            if (((QuestionChangeEvent) event).getType() == 2) {
                questionView.refreshLayout.autoRefresh();
            } else if (((QuestionChangeEvent) event).getType() == 5) {
                questionView.refreshLayout.autoRefresh();
            }
        } else if (event instanceof ExpertFocusEvent) {
            // Toggles isConcern at the position the event carries, and does not check which
            // request produced it. A "0" becomes "1", and any other value becomes "0".
            if (TextUtils.equals("0", (adapter.getData().get(((ExpertFocusEvent) event).getPositon()).getIsConcern()))) {
                adapter.getData().get(((ExpertFocusEvent) event).getPositon()).setIsConcern("1");
            } else {
                adapter.getData().get(((ExpertFocusEvent) event).getPositon()).setIsConcern("0");
            }
            adapter.notifyDataSetChanged();
        } else if (event instanceof VideoFullScreenEvent) {
            // Hands full-screen playback to the header player. It hides several controls, plays
            // the event's URL, seeks to the event's position and presses the full-screen button,
            // which calls onStartFullScreenPlay.
            questionView.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
            questionView.videoView1.mWindowPlayer.backImage.setVisibility(View.GONE);
            questionView.videoView1.mWindowPlayer.screenImage.setVisibility(View.GONE);

            questionView.videoView1.mWindowPlayer.shareImage.setVisibility(View.GONE);
            questionView.videoView1.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);
            questionView.videoView1.setVisibility(View.VISIBLE);
            questionView.videoView1.play(((VideoFullScreenEvent) event).getVideoUrl());
            questionView.videoView1.mSuperPlayer.seek(((VideoFullScreenEvent) event).getSeek());
            questionView.videoView1.mWindowPlayer.mIvFullScreen.performClick();
            // One 500 ms step with nothing done on tick. When it finishes, the player is paused,
            // seeked again to the event's position through the full-screen controller, and
            // resumed.
            countDownTimer = new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    questionView.videoView1.onPause();
                    questionView.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(((VideoFullScreenEvent) event).getSeek());
                    questionView.videoView1.onResume();
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * Set only when a VideoFullScreenEvent arrives, and cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Runs on the main thread because of the Subscribe mode, so the list and views can be changed
     * directly. It handles the two delete events posted by deleteAnswer and deleteReplyComment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof AnswerDelCommentEvent) {
            String id = ((AnswerDelCommentEvent) event).getId();
            // Removes loaded rows whose id matches. The count texts are then set from the number
            // of rows still loaded, not from replyNum. For example, deleting one of 10 loaded
            // answers shows 9.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getId().equals(id)) {
                    adapter.getData().remove(i);
                }
            }
            adapter.notifyDataSetChanged();

            questionView.countText.setText(String.format(getString(R.string.question_detail_count), "" + adapter.getData().size()));
            questionView.answerCount.setText(adapter.getData().size() + "");
        } else if (event instanceof AnswerReplyDelCommentEvent) {
            if (adapter.getData() == null) {
                return;
            }
            if (adapter.getData().size() <= 0) {
                return;
            }
            // Calls remove on the parent answer's reply list, passing the reply id. The
            // auto-refresh that deleteReplyComment starts after posting this event reloads the
            // list from the server.
            String id = ((AnswerReplyDelCommentEvent) event).getReplyid();
            int parentPos = ((AnswerReplyDelCommentEvent) event).getParentPos();
            if (adapter.getData() == null) {
                return;
            }
            if (adapter.getData().get(parentPos).getReplyCommentList() == null) {
                return;
            }
            if (adapter.getData().get(parentPos).getReplyCommentList().size() <= 0) {
                return;
            }
            adapter.getData().get(parentPos).getReplyCommentList().remove(id);
        }

    }

    /**
     * 0 while the header player is in normal mode, 1 after onStartFullScreenPlay.
     * pauseVideoPlayers and onResume read it to choose which player to control.
     */
    private int fullScreenMode = 0;

    /**
     * Hides the status-bar view and the top view and stretches the header player to fill its
     * parent, so the full-screen video covers the page.
     */
    @Override
    public void onStartFullScreenPlay() {
        baseView.statuView.setVisibility(View.GONE);
        fullScreenMode = 1;
        removeTopView();
        questionView.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Restores the top views, pauses and hides the header player, and hands its position back. The
     * time text shown on its window controls is converted by TimeUtils.toSeconds, the answer
     * player seeks to that point and then resumes.
     */
    @Override
    public void onStopFullScreenPlay() {
        baseView.statuView.setVisibility(View.VISIBLE);
        baseView.topView.setVisibility(View.VISIBLE);
        questionView.videoView1.onPause();
        fullScreenMode = 0;
        String currentProgress = questionView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        questionView.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        questionView.videoView1.setVisibility(View.GONE);
        if (videoProvider != null && videoProvider.getPlayingVideoView() != null) {
            videoProvider.getPlayingVideoView().mWindowPlayer.mControllerCallback.onSeekTo(TimeUtils.toSeconds(currentProgress));
            videoProvider.getPlayingVideoView().onResume();
        }
    }


    /**
     * This and the callbacks below complete OnSuperPlayerViewCallback with empty bodies. Only the
     * full-screen start and stop callbacks do anything in this activity.
     */
    @Override
    public void pauseVideo() {

    }

    @Override
    public void playStart() {
    }

    @Override
    public void playStop() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onError() {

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

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onsuspension() {

    }

    /**
     * Hides the soft keyboard when the input dialog reports that it was destroyed, so the keyboard
     * doesn't stay open over the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        hideKeyboard();
    }


    /**
     * Pauses whichever player is active when the activity leaves the foreground. onResume can then
     * continue it.
     */
    @Override

    public void onPause() {
        super.onPause();
        pauseVideoPlayers();
    }

    /**
     * Returns early while the expert reply dialog is showing, because its opening paused the
     * video. Otherwise the active player resumes if it is in PAUSE state, whether it was paused by
     * onPause or by the user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (expertReplyDialog != null && expertReplyDialog.getDialog() != null && expertReplyDialog.getDialog().isShowing()) {
            return;
        }
        if (fullScreenMode == 1) {
            if (questionView != null && questionView.videoView1 != null) {
                if (questionView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    questionView.videoView1.mWindowPlayer.mControllerCallback.onResume();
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
}
