/*
 * A horizontal row of three equal-width, outlined pill buttons for like, share and reward. The
 * like pill forwards its tap to the inner ShineButton, whose own click handler calls onLikeClick.
 * Share and reward go through this view's onClick. That handler ignores them when no listener is
 * set; for reward it also animates the reward icon before calling onRewardClisk. setLiked sets the
 * ShineButton's checked state, and setIsOwn can hide the reward pill.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.animation.shine.ShineButton;
import www.yishanxiang.utils.AnimationHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class LikeShareRewardView extends LinearLayout implements View.OnClickListener {
    /**
     * The like toggle, which also receives taps made anywhere on the surrounding pill.
     */
    private ShineButton shineLike;
    private Context context;
    private LinearLayout layoutShare, layoutReward,layoutLike;
    private TextView tvDs;
    private ImageView imReward;

    private OnClickListenet onClickListenet;

    public void setOnClickListenet(OnClickListenet onClickListenet) {
        this.onClickListenet = onClickListenet;
    }

    public LikeShareRewardView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(0,AndroidUtilities.dp(20),0,AndroidUtilities.dp(20));

        layoutLike = new LinearLayout(context);
        // Redirects taps on the pill to shineLike, so the same click handler runs as for a tap on
        // the icon itself.
        layoutLike.setOnClickListener(v->{
            shineLike.performClick();
        });
        layoutLike.setGravity(Gravity.CENTER);
        layoutLike.setOrientation(HORIZONTAL);
        // Eight radii of 20, one x/y pair per corner, round all four corners. The pill has a grey
        // stroke of width 1 over a white fill.
        AndroidUtilities.setStrokeBackground(layoutLike,1,0xffb3b3b3,new float[]{20,20,20,20,20,20,20,20},0xffffffff);
        // Width 0 with weight 1f splits the row equally among the three pills, with a margin of 10
        // on each side.
        addView(layoutLike,LayoutHelper.createLinear(0, 35, 1f,10,0,10,0));

        shineLike = new ShineButton(context);
        shineLike.setBtnColor(0xff000000);
        shineLike.setBtnFillColor(0xffff8801);
        shineLike.setShapeResource(R.mipmap.personal_intput_unstar);
        shineLike.setAllowRandomColor(true);
        shineLike.setOnClickListener(v -> {

            // This path needs the listener to be set before a like tap, because it calls the
            // listener without checking it first.
            onClickListenet.onLikeClick();

        });
        layoutLike.addView(shineLike,LayoutHelper.createLinear(18,18));

        TextView textView1 = new TextView(context);
        textView1.setText("点赞");
        textView1.setTextColor(0xff000000);
        textView1.setTextSize(13f);
        layoutLike.addView(textView1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,5,0,0,0));

        layoutShare = new LinearLayout(context);
        layoutShare.setOnClickListener(this);
        layoutShare.setGravity(Gravity.CENTER);
        layoutShare.setOrientation(HORIZONTAL);
        AndroidUtilities.setStrokeBackground(layoutShare, 1, 0xffb3b3b3, new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0xffffffff);
        addView(layoutShare, LayoutHelper.createLinear(0, 35, 1f, 10, 0, 10, 0));

        ImageView image2 = new ImageView(context);
        image2.setId(generateViewId());
        image2.setImageResource(R.mipmap.course_share_gray);
        image2.setScaleType(ImageView.ScaleType.FIT_XY);
        layoutShare.addView(image2, LayoutHelper.createLinear(18, 18));

        TextView textView2 = new TextView(context);
        textView2.setText("分享");
        textView2.setTextColor(0xff000000);
        textView2.setTextSize(13f);
        layoutShare.addView(textView2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5, 0, 0, 0));



        layoutReward = new LinearLayout(context);
        layoutReward.setGravity(Gravity.CENTER);
        layoutReward.setOrientation(HORIZONTAL);
        layoutReward.setOnClickListener(this);
        AndroidUtilities.setStrokeBackground(layoutReward, 1, 0xffb3b3b3, new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0xffffffff);
        addView(layoutReward, LayoutHelper.createLinear(0, 35, 1f, 10, 0, 10, 0));

        imReward = new ImageView(context);
        imReward.setId(generateViewId());
        imReward.setImageResource(R.mipmap.rewar);
        imReward.setScaleType(ImageView.ScaleType.FIT_XY);
        layoutReward.addView(imReward, LayoutHelper.createLinear(18, 18));

        tvDs = new TextView(context);
        tvDs.setText("打赏");
        tvDs.setTextColor(0xff000000);
        tvDs.setTextSize(13f);
        layoutReward.addView(tvDs, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5, 0, 0, 0));

    }
    public void setLiked(boolean isLike){
        shineLike.setChecked(isLike);
    }

    @Override
    public void onClick(View v) {
        // With no listener, share and reward taps do nothing at all, including the reward
        // animation.
        if (onClickListenet == null) return;
        if (v == layoutShare) {
            onClickListenet.onShareClick();
        } else if (v == layoutReward) {
            // The grow scale takes 1000 ms. The shrink back is offset to start at 1000 ms, and the
            // 2000 ms full turn around the icon's center spans both, so the icon pulses once while
            // it makes one rotation.
            ScaleAnimation smallReward = AnimationHelper.enlarge(1000, 1f, 1.2f, 1f, 1.2f);
            ScaleAnimation largeReward = AnimationHelper.enlarge(1000, 1.2f, 1f, 1.2f, 1f);
            largeReward.setStartOffset(1000);
            RotateAnimation rotateAnimation = AnimationHelper.rotate(2000, 0, 360, 0.5f, 0.5f);
            AnimationSet animationSet = AnimationHelper.animationSet(0);
            animationSet.addAnimation(smallReward);
            animationSet.addAnimation(largeReward);
            animationSet.addAnimation(rotateAnimation);
            imReward.startAnimation(animationSet);
            onClickListenet.onRewardClisk();
        }
    }

    /**
     * Only the value 1 hides the reward pill. Any other value leaves visibility unchanged, so a
     * pill that is already hidden is not shown again.
     */
    public void setIsOwn(int isOwn){
        if(isOwn == 1){
            layoutReward.setVisibility(GONE);
        }
    }

    public interface OnClickListenet {
        void onShareClick();

        void onRewardClisk();

        void onCollect();

        void onLikeClick();
    }

}
