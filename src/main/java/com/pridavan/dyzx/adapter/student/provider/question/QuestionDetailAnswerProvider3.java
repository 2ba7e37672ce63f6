/*
 * Binds the answer rows of a question-detail list, where each row is an answer view built in code
 * with an inline video player. All rows bound by one provider share playingVideoView, so pressing
 * play on one row pauses whichever other row was playing. The full-screen button first reuses the
 * row's play click, then sends the URL, the current time in seconds and the seek-bar progress to
 * the Handler given through setHandler. replayPending links the two click handlers when full
 * screen is pressed on an ended video. convert also fills the avatar, name, relative time,
 * collapsible text, like state and follow controls, and onViewDetachedFromWindow shuts down a
 * row's player that is still playing when it leaves the screen.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionDetailAnswerProvider3 extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    /**
     * Holds the item view made by the latest onCreateViewHolder call; each new view holder
     * replaces it.
     */
    public QuestionDetailAnswerItemView2 answerView;
    private Handler handler;
    /**
     * Read from the cache on every view-holder creation, then compared with each answer's student
     * id to hide the follow controls on the user's own answers.
     */
    private String userId;

    /**
     * Set by the full-screen click when the video had ended, and cleared by the play click after
     * it schedules a delayed pause.
     */
    private boolean replayPending = false;
    /**
     * Passed unchanged to every QuestionDetailAnswerItemView2 this provider creates.
     */
    private int answerType = 0;

    public SuperPlayerView getPlayingVideoView() {
        return playingVideoView;
    }

    /**
     * The row whose play button was pressed last, shared across all rows; null until the first
     * press, so the full-screen handler depends on the play click running before it reads this.
     */
    public SuperPlayerView playingVideoView;

    public QuestionDetailAnswerProvider3(int answerType){
        this.answerType = answerType;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter matches this value against an item's type to send that item to
        // this provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        // No layout resource, because onCreateViewHolder builds the view in code rather than
        // inflating one.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        userId = CacheStore.getInstance().getUserId();
        // viewType and answerType are handed to the view so it can build its own layout.
        answerView = new QuestionDetailAnswerItemView2(getContext(),viewType,answerType);
        return new BaseViewHolder(answerView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionAnswerBean.ListBean item) {
        if (item == null) {
            return;
        }
        // The cast holds because this provider creates its holders only in onCreateViewHolder,
        // always around a QuestionDetailAnswerItemView2.
        QuestionDetailAnswerItemView2 itemView = (QuestionDetailAnswerItemView2) helper.itemView;

        //设置视频封面
        itemView.videoView.mWindowPlayer.videoCover.setImageResource(R.mipmap.experts_home_bg);
        // A new listener is set on every bind and captures this item, so a recycled view always
        // plays the URL of the item bound to it most recently.
        itemView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // When switching rows, a playing previous row is paused and marked END, so
                // pressing that row again restarts it through play() instead of resuming it.
                if (playingVideoView!=itemView.videoView){
                    if(playingVideoView!=null) {
                        WindowPlayer windowPlayer = playingVideoView.mWindowPlayer;
                        if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            windowPlayer.mControllerCallback.onPause();
                            playingVideoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                        }
                    }
                }
                playingVideoView = itemView.videoView;
                WindowPlayer player = itemView.videoView.mWindowPlayer;

                // Cycles the state: END starts the stream from the item's URL, PLAYING pauses,
                // PAUSE resumes, and any other state only updates playingVideoView.
                if (player.mCurrentPlayState == SuperPlayerDef.PlayerState.END ) {
                    itemView.videoView.play(item.getVideoStorage().getPlayUrl(),item.getVideoStorage().getVideoName());
                } else if (player.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    player.mControllerCallback.onPause();
                } else if (player.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    player.mControllerCallback.onResume();
                }
                // play() has just started an ended video, so a pause is posted 500 ms later on the
                // click thread's looper, in place of the immediate pause the full-screen handler
                // skips when replayPending is true.
                if (replayPending){

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // playingVideoView is read when the pause fires, so it is this row
                            // unless another row's play button was pressed within the 500 ms.
                            WindowPlayer windowPlayer = playingVideoView.mWindowPlayer;
                            if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                                windowPlayer.mControllerCallback.onPause();
                            }
                        }
                    },500);
                    replayPending = false;

                }
            }
        });
        itemView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Repeated taps within ActivityStack's rapid-click window are ignored.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The flag must be set before the play click below, which reads it to schedule its
                // delayed pause.
                if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    replayPending = true;
                }
                //当前的播放进度
                itemView.videoView.mWindowPlayer.mIvPause.performClick();
                if (!replayPending){
                    playingVideoView.mWindowPlayer.mControllerCallback.onPause();
                }

                // Both values are read after the pause, so they give the position to carry into
                // full screen; the label text is turned into seconds by DateUtils2.toSeconds.
                String timeStr = itemView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int currentProgress = itemView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                // Without a handler the inline player is still paused, but no full-screen event is
                // sent.
                if (handler == null) {return;}
                VideoFullScreenEvent videoFullScreenEvent = new VideoFullScreenEvent(item.getVideoStorage().getPlayUrl(),
                        DateUtils2.toSeconds(timeStr),currentProgress,item.getVideoStorage().getVideoName());
                Message message = handler.obtainMessage();
                // The event is delivered as message.obj under what code 768, which the handler's
                // owner has to match.
                message.what = 768;
                message.obj =videoFullScreenEvent;
                handler.sendMessage(message);
            }
        });
        RelativeLayout lin_queation_tag = helper.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = helper.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = helper.getView(R.id.tv_queation_tag);
        // Identity codes "1" to "5" set the tag's icon, background and name text: 1 and 2 share
        // the tutor art, 3 appraiser, 4 guide and 5 training; any other value only sets the
        // container's visibility.
        if (TextUtils.equals("1",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("2",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("3",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("4",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("5",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else {
            lin_queation_tag.setVisibility(View.GONE);
        }
        ImageView questionDetailAnswerHead = helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadImage(getContext(), item.getHeadPortrait(), questionDetailAnswerHead);

        // Falls back to the student name when the nickname is null or empty.
        String nickName = !TextUtils.isEmpty(item.getNickName()) ? item.getNickName(): item.getStudentName();
        // An empty create time becomes "0" so Long.parseLong gets a number; a non-numeric string
        // would still throw NumberFormatException.
        String createTime = !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0";
        helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(createTime)));

        PackUpUnfoidNewTextView packUpUnfoidNewTextView = helper.getView(R.id.tv_question_detail_answer_content);
        // Collapses the answer text to 5 lines before the content is handed in.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getAnswerContent());
        LinearLayout linearLayout = helper.getView(R.id.llay_question_detail_answer_like);
        ImageView imageView2 = helper.getView(R.id.iv_question_detail_answer_like);
        TextView textView2 = helper.getView(R.id.tv_question_detail_answer_like);
        textView2.setText(item.getAgreeNum());
        // Only "0" means not liked; any other value, null included, is shown as liked.
        if (TextUtils.equals("0",item.getIsAgree())){//是否点赞 (0否 1是)
            imageView2.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context,linearLayout ,imageView2, false);
            textView2.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        }else {
            // When an animation is requested, the layout helper is called with true and the icon
            // is not set here. The flag is cleared afterwards, so a later rebind of the same item
            // shows the static icon.
            if (!item.isNeedAnimation()){
                imageView2.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context,linearLayout ,imageView2, false);
            }else {
                LikeViewUtils.applyLikeIconLayout(context,linearLayout ,imageView2, true);
            }
            textView2.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            item.setNeedAnimation(false);
        }
        // The user's own answer hides both controls; a followed author ("1") shows the more
        // button; anyone else gets the follow button with the add icon and 3 dp drawable padding.
        if (TextUtils.equals(item.getStudentId(), userId)){
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        }else if (TextUtils.equals("1",item.getIsConcern())){
            helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add),null,null,null);
            ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
        }
        // The reply list is shown only when the application's tenant id is "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }
    }


    /**
     * Must be set before a full-screen tap for the event to be delivered.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setItemListener(IIssueAnswerReplyAdapterItemListener listener) {
    }
    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        QuestionDetailAnswerItemView2 itemView = (QuestionDetailAnswerItemView2) holder.itemView;
        Log.i("AnswerProvider", "onViewDetachedFromWindow: ==="+itemView.videoView+"==="+itemView.videoView.mWindowPlayer.mCurrentPlayState);
        // Only a row that is still PLAYING is torn down: the player is destroyed, its state set to
        // PAUSE, the cover shown, the position reset to 0 and the view released. When the row
        // scrolls back, it starts again from the cover. playingVideoView may still point to this
        // view.
        if (itemView.videoView!=null){
            if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                Log.i("AnswerProvider", "onViewDetachedFromWindow: "+holder.getLayoutPosition());
                itemView.videoView.mSuperPlayer.destroy();
                itemView.videoView.mWindowPlayer.mControllerCallback.onPause();
                itemView.videoView.mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                itemView.videoView.mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                itemView.videoView.mSuperPlayer.seek(0);
                itemView.videoView.mWindowPlayer.show();
                itemView.videoView.release();
            }
        }
    }
}
