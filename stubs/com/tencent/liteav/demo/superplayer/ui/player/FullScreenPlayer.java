// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// controls of the player in full-screen mode, with the "more" panel.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;

public class FullScreenPlayer extends AbsPlayer {

    public interface OnSpeedChangeLinstenter {
        void speedChanage(float speed);
    }

    /** Everything of this player; pages resize it. */
    public RelativeLayout super_player_rl_all;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public ImageView mIvShare;
    public ImageView mIvComment;
    public ImageView mPlayNext;
    public TextView playerSpeed;
    public TextView playerChapter;
    public TextView mTvFixedTime;
    public VodMoreView mVodMoreView;

    private OnSpeedChangeLinstenter mOnSpeedChangeListener;

    public FullScreenPlayer(Context context) {
        super(context);
        init(context);
    }

    public FullScreenPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super_player_rl_all = new RelativeLayout(context);
        addView(super_player_rl_all, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buildCommonViews(context);
        // the common views were added to this layout; move them into super_player_rl_all
        removeView(mLayoutTop);
        removeView(mLayoutBottom);
        removeView(mTvTrySee);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        topParams.addRule(ALIGN_PARENT_TOP);
        super_player_rl_all.addView(mLayoutTop, topParams);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        super_player_rl_all.addView(mLayoutBottom, bottomParams);
        LayoutParams trySeeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(28));
        trySeeParams.addRule(ABOVE, mLayoutBottom.getId());
        super_player_rl_all.addView(mTvTrySee, trySeeParams);

        mIvBack = icon(context, android.R.drawable.ic_menu_revert);
        mIvBack.setOnClickListener(v -> {
            if (mControllerCallback != null) {
                mControllerCallback.onBackPressed(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        mTvTitle = mTvTitleView;
        mIvComment = icon(context, android.R.drawable.ic_menu_edit);
        mIvComment.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onComment();
            }
        });
        mIvShare = icon(context, android.R.drawable.ic_menu_share);
        mIvShare.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onShare();
            }
        });
        ImageView more = icon(context, android.R.drawable.ic_menu_more);
        more.setOnClickListener(v -> showMoreView());
        mLayoutTop.addView(mIvBack);
        mLayoutTop.addView(mTvTitle, weightOne());
        mLayoutTop.addView(mIvComment);
        mLayoutTop.addView(screenImage);
        mLayoutTop.addView(mIvShare);
        mLayoutTop.addView(more);

        mPlayNext = icon(context, android.R.drawable.ic_media_next);
        mPlayNext.setVisibility(GONE);
        playerSpeed = text(context, "倍速");
        playerSpeed.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onSpeed();
            }
        });
        mTvFixedTime = text(context, "定时");
        mTvFixedTime.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onFixedTime();
            }
        });
        playerChapter = text(context, "选集");
        playerChapter.setVisibility(GONE);
        playerChapter.setOnClickListener(v -> showMoreView());
        mLayoutBottom.addView(mIvPlayButton);
        mLayoutBottom.addView(mPlayNext);
        mLayoutBottom.addView(mTvCurrentTime);
        mLayoutBottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, dp(24), 1f));
        mLayoutBottom.addView(mTvDurationTime);
        mLayoutBottom.addView(playerSpeed);
        mLayoutBottom.addView(mTvFixedTime);
        mLayoutBottom.addView(playerChapter);

        mVodMoreView = new VodMoreView(context);
        mVodMoreView.setVisibility(GONE);
        mVodMoreView.setCallback(speedLevel -> {
            if (mControllerCallback != null) {
                mControllerCallback.onSpeedChange(speedLevel);
            }
            if (mOnSpeedChangeListener != null) {
                mOnSpeedChangeListener.speedChanage(speedLevel);
            }
        });
        LayoutParams moreParams = new LayoutParams(dp(300), LayoutParams.MATCH_PARENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        super_player_rl_all.addView(mVodMoreView, moreParams);
    }

    public void setOnSpeedChangeLinstenter(OnSpeedChangeLinstenter listener) {
        mOnSpeedChangeListener = listener;
    }

    public void setSpeedAndFixedTimeVisible(boolean speedVisible, boolean fixedTimeVisible) {
        playerSpeed.setVisibility(speedVisible ? VISIBLE : GONE);
        mTvFixedTime.setVisibility(fixedTimeVisible ? VISIBLE : GONE);
        mVodMoreView.setSpeedVisible(speedVisible);
        mVodMoreView.setFixedTimeVisible(fixedTimeVisible);
    }

    private void showMoreView() {
        hide();
        mVodMoreView.setVisibility(VISIBLE);
    }

    /**
     * This stub handles only a lifted finger: an open more panel is closed, otherwise the bars are
     * toggled. The LiteAV FullScreenPlayer also reads double taps to pause or resume and swipes to
     * change volume, brightness or position, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mVodMoreView.getVisibility() == VISIBLE) {
                mVodMoreView.setVisibility(GONE);
            } else {
                toggleControls();
            }
        }
        return true;
    }
}
