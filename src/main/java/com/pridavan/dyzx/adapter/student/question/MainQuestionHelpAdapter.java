/*
 * Binds question entries into MainQuestionHelpItemView rows. A null entry becomes a Broccoli
 * skeleton. A real entry gets a title with a leading icon, the content, counts, a relative time
 * with the reply count, label tags, an optional header on the first row, and an inline video
 * player when a play URL exists. The adapter tracks one active player through playingPosition and
 * playingVideoView, which the play/pause and full-screen handlers share and getPlayingVideoView
 * exposes. Full screen is handed off by posting a VideoFullScreenEvent. onViewDetachedFromWindow
 * resets a player that scrolls off screen.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;
import com.pridavan.dyzx.view.student.question.MainQuestionHelpItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MainQuestionHelpAdapter extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {
    /**
     * Only 1 and 4 add a header on row 0. Any other value, including the default 0, shows no
     * header, and the delete view stays hidden.
     */
    private  int  headerType;
    /**
     * Filled into the header format string on row 0 when headerType is 1 or 4.
     */
    private  String headerText;
    private  AdapterClickListener clickListener;

    ArrayList<Broccoli> placeholderList=new ArrayList<>();
    /**
     * -1 means no row has started playback. It is updated together with playingVideoView by the
     * play and full-screen clicks.
     */
    public int playingPosition = -1;
    public SuperPlayerView playingVideoView;
    /**
     * Set to true here only when full screen is entered with seek progress above zero. Nothing in
     * this adapter sets it back.
     */
    public boolean fullScreenProgressed = false;

    public MainQuestionHelpAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertsSubscribeBean.ListBean bean) {
        Log.i("QuestionHelpAdapter", "convert: "+holder.getLayoutPosition());
        MainQuestionHelpItemView item = (MainQuestionHelpItemView) holder.itemView;
        //加载中的占位视图
        if (bean == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(item.titleView, item.hotListView, item.contentView, item.oneHeadView,item.recyclerView,item.delView);
            broccoli.show();
            placeholderList.add(broccoli);
        } else {
            //视频回答
            if(bean.getReplyVideoStorage() != null && !TextUtils.isEmpty(bean.getReplyVideoStorage().getPlayUrl())){
                item.cardView.setVisibility(View.VISIBLE);
                GlideImageUtils.getInstance().loadCenterCrop(getContext(), bean.getReplyVideoStorage().getCoverImg(), item.videoView.mWindowPlayer.videoCover);
                // Holders are recycled, so a view can still carry a player from another row.
                // Unless this view is the active player at this same position, its state is forced
                // to END and its controls are hidden, so the next play click starts fresh.
                if (item.videoView != playingVideoView || playingPosition != holder.getLayoutPosition()) {
                    item.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                    item.videoView.mWindowPlayer.hide();
                }
                item.videoView.mTXCloudVideoView.setBackgroundResource(R.drawable.shape_round_transparent_12);

                //手动点击播放按钮
                item.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                         // Pauses another row's player that is still playing, so that only one
                         // video plays at a time.
                         if (playingPosition != holder.getLayoutPosition() && playingVideoView != null && playingVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            playingVideoView.mWindowPlayer.mControllerCallback.onPause();
                        }

                        // This row becomes the active one before the state switch below acts on
                        // it.
                        playingPosition = holder.getLayoutPosition();
                        playingVideoView = item.videoView;

                        // END, which is set on bind or on detach, starts playback from the URL.
                        // PLAYING pauses and PAUSE resumes. Any other state, such as LOADING, does
                        // nothing.
                        if(playingVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                            playingVideoView.play(bean.getReplyVideoStorage().getPlayUrl(),bean.getReplyVideoStorage().getVideoName());
                        }else if(playingVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING){
                            playingVideoView.mWindowPlayer.mControllerCallback.onPause();
                        }else if(playingVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE){
                            playingVideoView.mWindowPlayer.mControllerCallback.onResume();
                        }
                    }
                });

               item.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       ViewClickInjector.viewOnClick(this, v);
                       // Pauses the inline player, then reads its shown time and seek progress so
                       // that full-screen playback can continue from the same point.
                       item.videoView.onPause();
                       String current = item.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                       int progress = item.videoView.mWindowPlayer.mSeekBarProgress.getProgress();

                       // Progress 0 means playback never moved, and the flag is left as it was.
                       if(progress > 0) {
                          fullScreenProgressed = true;
                       }
                       playingPosition = holder.getLayoutPosition();
                       playingVideoView = item.videoView;
                       EventBus.getDefault().post(new VideoFullScreenEvent(bean.getReplyVideoStorage().getPlayUrl(), DateUtils2.toSeconds(current),progress,bean.getReplyVideoStorage().getVideoName()));
                   }
               });
            }else{
                item.cardView.setVisibility(View.GONE);
            }

            //问题描述
            holder.setText(R.id.tv_question_help_content, bean.getQuestionContent());
            item.starText.setText(bean.getAgreeNum());
            item.commitText.setText(bean.getReplyNum());
            // Long.parseLong throws NumberFormatException when createTime is null or not a plain
            // integer.
            item.time.setText(DateUtils2.formatTimeAgo(Long.parseLong(bean.getCreateTime())) + "  |  "+bean.getReplyNum()+"人回答");
            // Delete is hidden on every bind so that a recycled view doesn't keep it. Only
            // headerType 1 shows it again below.
            item.delView.setVisibility(View.GONE);
            item.delView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.question_del),null,null,null);
            item.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));

            // Label names are rebuilt on every bind into a new tag adapter. Each label entry must
            // be a LabelListBean.DataBean or the implicit cast throws.
            List<String> list = new ArrayList<>();
            // A null or empty label list gives no tags. A new adapter is still attached, so tags
            // from a recycled view are replaced.
            if(bean.getFiveLabelList()!= null && bean.getFiveLabelList().size()>0){
                for (int i=0; i<bean.getFiveLabelList().size(); i++){
                    list.add(bean.getFiveLabelList().get(i).getLabelName());
                }
            }



            // A fresh QuestionHelpTypeAdapter is created on each bind, so the nested list never
            // shares state between rows.
            QuestionHelpTypeAdapter adapter = new QuestionHelpTypeAdapter();
            item.recyclerView.setAdapter(adapter);
            adapter.addData(list);
            // Both branches hide the hot list and differ only in the icon. The title is prefixed
            // with two spaces, and an ImageSpan over index 0 to 1 draws the icon in place of the
            // first space, leaving the second space as a gap.
            if (TextUtils.equals(bean.getIsWellChosen(),"1")) {
                item.hotListView.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("  " + bean.getQuestionTitle());
                spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.persona_boutique),0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_question_help_title, spannableString);
            } else {
                item.hotListView.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("  "+bean.getQuestionTitle());
                spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.ic_ask),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_question_help_title,spannableString);
            }

          if (headerType == 1) {
                QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
                // Only the row at layout position 0 shows the header. Other rows hide it, so a
                // recycled first-row view does not repeat it further down.
                if (holder.getLayoutPosition() == 0) {
                    headerView.setVisibility(View.VISIBLE);
                    headerView.textView.setText(String.format(getContext().getString(R.string.there_were_questions),headerText));
                    headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                } else {
                    headerView.setVisibility(View.GONE);
                }
              item.delView.setVisibility(View.VISIBLE);
            } else if (headerType == 4) {
                QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
                if (holder.getLayoutPosition() == 0) {
                    headerView.setVisibility(View.VISIBLE);
                    headerView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals),headerText));
                    headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
                } else {
                    headerView.setVisibility(View.GONE);
                }
            }
            // Registers these ids with the base adapter so that taps on them reach its child-click
            // listener.
            addChildClickViewIds(R.id.image_question_help_del);
            addChildClickViewIds(R.id.image_question_help_follow);
            addChildClickViewIds(R.id.tv_question_help_commont);

            item.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);

                    if (clickListener != null) {
                        // Reports the delete tap as position, null payload and code 1. Nothing
                        // happens if setClickListener was never called.
                        clickListener.onAdapterClick(holder.getLayoutPosition(), null, 1);
                    }



                }
            });

        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MainQuestionHelpItemView(getContext()));
    }

    /**
     * Null until a play or full-screen button on some row has been clicked.
     */
    public SuperPlayerView getPlayingVideoView() {
        return playingVideoView;
    }

    public void clearPlaceholders() {
        for (int i = 0; i < placeholderList.size(); i++) {
            placeholderList.get(i).clearAllPlaceholders();
        }
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Set this before binding so that row 0 picks up the text.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Set this before binding, because each bind reads it to choose the header and the delete
     * visibility.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Checks the view type first, so holders with other item views pass through untouched.
        if (holder.itemView instanceof  MainQuestionHelpItemView){
            MainQuestionHelpItemView item = (MainQuestionHelpItemView) holder.itemView;
               if (item.videoView!=null){
                   // Only a player that is PLAYING, PAUSE or LOADING is torn down. A player
                   // already at END is left alone.
                   if (item.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING || item.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE || item.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.LOADING) {
                       item.videoView.mSuperPlayer.destroy();
                       item.videoView. mWindowPlayer.mControllerCallback.onPause();
                       item.videoView. mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                       // After the controls show PAUSE, the state is marked END so that the next
                       // play click on this view starts again from the URL. The cover and controls
                       // are shown and the position is sought to 0 before release.
                       item.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                       item.videoView. mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                       item.videoView. mSuperPlayer.seek(0);
                       item.videoView. mWindowPlayer.show();
                       item.videoView.  release();
                   }
               }
        }
    }
}
