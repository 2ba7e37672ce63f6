/*
 * Renders one row of a followed-question feed, using an SCTextView built in code that holds a
 * video player and the header, count and follow views. convert either covers a null item with
 * Broccoli placeholders or binds the star and follow state from the bean. It also wires the
 * player's pause button. onViewDetachedFromWindow stops and resets a row player that is still
 * playing when its row leaves the window.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.bean.student.QuestionFollowBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.view.student.question.SCTextView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionFollowProvider extends BaseItemProvider<QuestionFollowBean.SCFollow> {
   /**
    * Set only when a row's pause button is tapped, so it is null until the first tap and
    * afterwards points at the player of the row tapped last.
    */
   public SuperPlayerView playerView;

    public SuperPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Gets one Broccoli for every convert call with a null item; nothing in this class removes
     * entries.
     */
    ArrayList<Broccoli> broccoliList = new ArrayList<>();
    //加载布局样式，暂略
    @Override
    public int getLayoutId() {
        // Zero because onCreateViewHolder builds the row view in code instead of inflating a
        // layout resource.
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionFollowBean.SCFollow item) {
        // The cast holds because onCreateViewHolder always creates an SCTextView as the item view.
        SCTextView textView = (SCTextView) helper.itemView;
        textView.videoView.mWindowPlayer.videoCover.setImageResource(R.mipmap.experts_home_bg);
        textView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                playerView = textView.videoView;
                WindowPlayer windowPlayer = playerView.mWindowPlayer;
                SuperPlayerDef.PlayerState playerState = windowPlayer.mCurrentPlayState;
                // Chooses by player state: END restarts the clip, PLAYING pauses and PAUSE
                // resumes; any other state makes the tap do nothing beyond reporting the click.
                if (playerState == SuperPlayerDef.PlayerState.END) {
                    // 如果是已经播放完成状态，重新播放
                    playerView.play("http://media.example/16328997885557.mp4", " ");
                } else if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                    windowPlayer.mControllerCallback.onPause();
                } else if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
                    windowPlayer.mControllerCallback.onResume();
                }
            }
        });
        textView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
            }
        });
        // A null item stands for a row with no data yet: the header, counts, content and action
        // views get placeholders instead of values.
        if(item==null){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(textView,R.id.image_sc_head,R.id.tv_sc_name,R.id.image_sc_more,R.id.tv_sc_people_see,R.id.tv_sc_time,
                    R.id.tv_sc_content,R.id.tv_sc_share,R.id.tv_sc_star,R.id.tv_sc_commit);
            broccoli.show();
            broccoliList.add(broccoli);
        }else{
            TextView star=helper.getView(R.id.tv_sc_star);
            // An isStart of 0 shows the unselected star; any other value shows the selected one.
            if(item.getIsStart()==0){
                star.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.sc_star_unsel),null,null,null);
            }else{
                star.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.sc_star_sel),null,null,null);
            }

            // An isfollow of 1 shows the more icon and hides the follow area; every other value
            // does the reverse.
            if(item.getIsfollow()==1){
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_sc_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    // Only the views change; the bean keeps its follow flag, so the next convert
                    // for this item shows what getIsfollow returns.
                    helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                }
            });

        }
    }

    //绑定自定义的样式
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        SCTextView layout = new SCTextView(getContext(), 3);
        return new BaseViewHolder(layout);
    }

    //提供和item一样的viewtype
    @Override
    public int getItemViewType() {
        // Must equal the view type the adapter gives these rows, so that they are routed to this
        // provider.
        return SCFollowFragment.TYPE_TWO;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        SCTextView  view = (SCTextView) holder.itemView;
        SuperPlayerView superPlayerView = view.videoView;
        if (superPlayerView != null) {
            // Only a playing player is torn down; a paused or finished one keeps its state when
            // the row is detached.
            if (superPlayerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                // Destroys the underlying player, then sets the window UI to paused with the cover
                // visible and the position at 0, and releases the view last.
                superPlayerView.mSuperPlayer.destroy();
                view.videoView.mWindowPlayer.mControllerCallback.onPause();
                view.videoView.mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                view.videoView.mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                view.videoView.mSuperPlayer.seek(0);
                view.videoView.mWindowPlayer.show();
                view.videoView.release();
            }
        }
    }
}
