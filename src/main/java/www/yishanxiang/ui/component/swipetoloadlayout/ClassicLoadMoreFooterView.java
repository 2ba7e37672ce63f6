/*
 * Footer view for a load-more area that shows a centered spinner image. It builds its children in
 * onFinishInflate, starts the spin animation in onLoadMore and clears it in onComplete. The drag
 * callbacks are left empty, so the pull distance has no visible effect here.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private final Context mContext;
    private final int mFooterHeight;
    /**
     * loading and animation are set only in onFinishInflate, so they stay null if the view is
     * created in code instead of inflated from XML.
     */
    private ImageView loading;
    private Animation animation;

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mFooterHeight = AndroidUtilities.dp(40.0f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        FrameLayout container = new FrameLayout(mContext);
        // The container fills the footer, so Gravity.CENTER on the image centers it within the
        // whole footer area.
        container.setLayoutParams(LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container);

        loading = new ImageView(mContext);
        loading.setImageResource(R.mipmap.ic_loading_mini);
        loading.setLayoutParams(LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(loading);

        animation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        // The duration loaded from the resource is replaced with 800 ms, and this one Animation
        // object is reused for every start.
        animation.setDuration(800);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onLoadMore() {
        // The null check skips the call when onFinishInflate has not run, for example when the
        // view was built in code.
        if (loading != null)
            loading.startAnimation(animation);
    }

    @Override
    public void onComplete() {
        if (loading != null)
            loading.clearAnimation();
    }
}
