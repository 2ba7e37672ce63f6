/*
 * Builds a white, padded card with a bold question title, a grey detail paragraph and a black
 * rounded container holding a video player. The player's height is derived from the screen width.
 * The title and detail start with fixed text that a caller can replace through the public fields,
 * and videoView and videoLayout are public so playback can be set up from outside. Each
 * constructor runs init, which stores the context and builds the tree, ending with initVideoView
 * so the player goes into the container that was already added.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

public class MyEvaluationProposalItemView extends RelativeLayout {

    private Context mContext;
    public SuperPlayerView videoView;
    public TextView titleTv;
    public TextView detailTv;
    public RoundRelativeLayout videoLayout;

    public MyEvaluationProposalItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // A single full-width vertical column; its children stack in the order they are added.
        LinearLayout parentLLay = new LinearLayout(mContext);
        parentLLay.setId(R.id.my_evaluation_parent_llay);
        parentLLay.setOrientation(LinearLayout.VERTICAL);
        parentLLay.setBackgroundResource(R.color.white);
        parentLLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));
        addView(parentLLay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.evaluation_proposal_issue_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(15);
        // Default text shown until a caller sets its own.
        titleTv.setText("您是否当众批评孩子？");
        parentLLay.addView(titleTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        detailTv = new TextView(mContext);
        detailTv.setId(R.id.evaluation_proposal_issue_detail_tv);
        detailTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        detailTv.setTextSize(15);
        detailTv.setText("您选择了是。要知道，当中批评孩子易使孩子产生挫败感，以至于不能很好的树立起自信，题目分析巴拉巴拉。如果您还有不解之处，可学习《如何做一个合格的家长》《教育孩子八大智慧》");
        parentLLay.addView(detailTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                , 12, 6, 0,0));

        //播放布局
        double videoWidth = NumberUtils.subtract(ScreenUtils2.getScreenWidth(mContext), NumberUtils.multiply(ScreenUtils2.dp2px(mContext, 15), 2));
        // Keeps a width-to-height ratio of 2.145. For example, with a 1080 px screen and a 15dp
        // inset worth 45 px, the width is 1080 − 90 = 990 and the height is 990 / 2.145 ≈ 461.5.
        double videHeight = NumberUtils.divide(videoWidth, 2.145);
        // Converts back to dp and truncates toward zero. At density 3, 461.5 px becomes about
        // 153.8 and then 153.
        int videoWidthAA = (int) ScreenUtils2.px2dpDouble(mContext, videoWidth);
        int videoHeightCC = (int) ScreenUtils2.px2dpDouble(mContext, videHeight);
        videoLayout = new RoundRelativeLayout(mContext);
        // Pixel corner radius for the rounded clip. The black background shows while no video
        // frame is drawn.
        videoLayout.setRectAdius(TrackingCodes.dpInPixels.get(4));
        videoLayout.setId(R.id.evaluation_proposal_detail_video_rlay);
        videoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        // The width is MATCH_PARENT, so here only the computed height sets the container's size.
        parentLLay.addView(videoLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, videoHeightCC
                ,12,12,0,0));
        initVideoView(videoLayout, videoWidthAA, videoHeightCC);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    public MyEvaluationProposalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationProposalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationProposalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Creates the player and fills the given container with it.
     */
    private void initVideoView(RelativeLayout relativeLayout, int videoWidthAA, int videoHeightCC) {
        videoView = new SuperPlayerView(mContext);
        videoView.setId(R.id.evaluation_proposal_detail_video_plv);
        // Hides the back, screen, share and speed controls of the window-mode player.
        videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.screenImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.shareImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);
        videoView.mWindowPlayer.isVideo = true;
        // MATCH_PARENT makes the player take the container's size and rounded bounds.
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(videoView);
    }
}
