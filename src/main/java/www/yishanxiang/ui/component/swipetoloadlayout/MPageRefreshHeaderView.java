/*
 * Pull-to-refresh header with an icon area that stacks three images (the pull image, a success
 * image and a frame animation) beside two text lines for status and last-update time.
 * onFinishInflate builds every child view, so all callbacks assume the view was inflated from XML;
 * otherwise the fields are null. onMove switches the status text by comparing the pull distance
 * with mHeaderHeight. onRefresh shows and starts the frame animation, and onComplete or onReset
 * stop and hide it again. The two setters decide whether completion first shows a message for one
 * second.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class MPageRefreshHeaderView extends SwipeRefreshHeaderLayout {

    private ImageView ivSuccess, ivArrow;
    private ImageView loading;
    private AnimationDrawable loadingAnim;
    private TextView tvRefresh;
    private int mHeaderHeight;
    private Context mContext;
    private TextView tvRefreshTime;
    /**
     * Records whether the last move went past mHeaderHeight, so each threshold crossing sets the
     * arrow image once rather than on every move; cleared in onComplete and onReset.
     */
    private boolean rotated = false;
    boolean showRefreshCount = false;
    private String messg;

    public MPageRefreshHeaderView(Context context) {
        this(context, null);
    }

    public MPageRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPageRefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // The threshold that onMove compares the pull distance y against, taken from
        // AndroidUtilities.dp(60.0f).
        mHeaderHeight = AndroidUtilities.dp(60.0f);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        FrameLayout container = new FrameLayout(mContext);
        container.setLayoutParams(LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        addView(container);

        LinearLayout llContent = new LinearLayout(mContext);
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        llContent.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(llContent, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        FrameLayout iconFrame = new FrameLayout(mContext);
        llContent.addView(iconFrame, LayoutHelper.createLinear(40, 40));

        // All three images fill iconFrame at full size, so visibility alone decides which one
        // shows; ivArrow starts visible and the other two start invisible.
        ivArrow = new ImageView(mContext);
        ivArrow.setImageResource(R.mipmap.book_anim_1);
        ivArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconFrame.addView(ivArrow, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        ivSuccess = new ImageView(mContext);
        ivSuccess.setVisibility(View.INVISIBLE);
        ivSuccess.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivSuccess.setBackgroundResource(R.mipmap.book_anim_1);
        iconFrame.addView(ivSuccess, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        loading = new ImageView(mContext);
        loading.setVisibility(View.INVISIBLE);
        loading.setBackgroundResource(R.drawable.book_anim);
        loading.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconFrame.addView(loading, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout vFrame = new LinearLayout(mContext);
        vFrame.setOrientation(LinearLayout.VERTICAL);
        llContent.addView(vFrame, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20.0f, 0.0f, 0.0f, 0.0f));

        tvRefresh = new TextView(mContext);
        tvRefresh.setGravity(Gravity.CENTER);
        tvRefresh.setId(R.id.page_refresh_text);
        tvRefresh.setTextSize(12);
        tvRefresh.setHint("下拉可以刷新");
        tvRefresh.setTypeface(Typeface.DEFAULT);
        tvRefresh.setGravity(Gravity.LEFT);
        vFrame.addView(tvRefresh, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f, 0.0f, 0.0f, 10.0f));

        tvRefreshTime = new TextView(mContext);
        tvRefreshTime.setGravity(Gravity.CENTER);
        tvRefreshTime.setTextSize(12);
        tvRefreshTime.setText("最近更新：今天 " + AndroidUtilities.formatNow("HH:mm"));
        tvRefreshTime.setTypeface(Typeface.DEFAULT);
        tvRefreshTime.setGravity(Gravity.LEFT);
        vFrame.addView(tvRefreshTime, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cast needs R.drawable.book_anim to be an AnimationDrawable, or this throws
        // ClassCastException; onMove, onRefresh and complete call loadingAnim without a null
        // check.
        loadingAnim = (AnimationDrawable) loading.getBackground();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Moves are ignored while the completed state shows, so the success image stays up.
        // Otherwise the pull image comes back and any running animation is stopped.
        if (!isComplete) {
            ivArrow.setVisibility(View.VISIBLE);
            ivSuccess.setVisibility(View.INVISIBLE);
            loadingAnim.stop();
            loading.setVisibility(View.INVISIBLE);
            // Example: if mHeaderHeight were 120, y 150 would show the release text and y 80 the
            // pull text, while y exactly 120 matches neither branch and keeps the previous text.
            if (y > mHeaderHeight) {
                tvRefresh.setText("松开立即刷新");
                if (!rotated) {
                    ivArrow.setImageResource(R.mipmap.book_anim_1);
                    rotated = true;
                }
            } else if (y < mHeaderHeight) {
                if (rotated) {
                    ivArrow.setImageResource(R.mipmap.book_anim_1);
                    rotated = false;
                }
                tvRefresh.setText("下拉可以刷新");
            }
            // The time line is rewritten on every move from the current clock, formatted as HH:mm.
            tvRefreshTime.setText("最近更新：今天 " + AndroidUtilities.formatNow("HH:mm"));
        }
    }

    @Override
    public void onRefresh() {
        // Both static images are hidden so only the running frame animation shows beside the
        // loading text.
        tvRefresh.setText("玩命加载中...");
        ivSuccess.setVisibility(View.INVISIBLE);
        ivArrow.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);
        loadingAnim.start();
    }

    @Override
    public void onComplete() {
        rotated = false;
        if (showRefreshCount) {
            // A null or empty messg falls back to the default done text. new Handler() binds to
            // the calling thread's Looper, so the delayed complete() runs on that thread after
            // 1000 ms.
            tvRefresh.setText(messg != null && !messg.isEmpty() ? messg : "完成");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    complete();
                }
            }, 1000);
        } else {
            // With no message to show, the status text is set to the loading text and the final
            // icon state is applied at once.
            tvRefresh.setText("玩命加载中...");
            complete();
        }
    }

    /**
     * Final state shared by both onComplete paths: only ivSuccess stays visible, and the animation
     * is stopped and hidden.
     */
    private void complete() {
        ivSuccess.setVisibility(View.VISIBLE);
        ivArrow.setImageResource(R.mipmap.book_anim_1);
        ivArrow.setVisibility(View.INVISIBLE);
        loadingAnim.stop();
        loading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReset() {
        // Like complete(), but ivSuccess is hidden too, so all three icon images stay invisible
        // until the next onMove shows the arrow again.
        rotated = false;
        ivSuccess.setVisibility(View.INVISIBLE);
        ivArrow.setImageResource(R.mipmap.book_anim_1);
        ivArrow.setVisibility(View.INVISIBLE);
        loadingAnim.stop();
        loading.setVisibility(View.INVISIBLE);
    }

    /**
     * The flag is read when onComplete runs, so it must be set before that call to take effect.
     */
    public void setShouRefreshCount(boolean showRefreshCount) {
        this.showRefreshCount = showRefreshCount;
    }

    /**
     * onComplete reads this value; null or empty selects the default done text.
     */
    public void setRefreshMessg(String messg) {
        this.messg = messg;
    }
}
