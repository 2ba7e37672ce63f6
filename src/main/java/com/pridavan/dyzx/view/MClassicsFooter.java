/*
 * Replaces the look of SmartRefresh's ClassicsFooter with its own row: a small icon copied from
 * the parent's progress drawable, followed by a grey text label. The parent's own progress, title
 * and arrow views are blanked and hidden when the footer is built and again after every state
 * change. onStateChanged() then shows the parent's text for the new state in the custom label and
 * spins the icon while loading. setMmTitleText() lets a caller stop the spin, hide the icon and
 * show fixed text instead.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;

import www.yishanxiang.R;

public class MClassicsFooter extends ClassicsFooter {

    private Context mContext;
    /**
     * Custom icon and label that stand in for the parent's hidden progress and title views.
     */
    private ImageView mmProgressView;
    private TextView mmTitleText;

    public MClassicsFooter(Context context) {
        super(context);
        init(context);
    }

    private AttributeSet attrs;

    public MClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Builds a centred horizontal row with vertical padding taken from entry 10: icon first, then
     * the label with a left margin of 13.
     */
    private void createView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(0,TrackingCodes.dpInPixels.get(10),
                0,TrackingCodes.dpInPixels.get(10));
        addView(linearLayout, LayoutParamsUtils.linearLayoutParamsGravity(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));

        mmProgressView = new ImageView(mContext);
        mmProgressView.setContentDescription(null);

        // This must run before hintPersonView(), which clears the parent's drawable that is copied
        // here.
        gifPhImg(mmProgressView);

        linearLayout.addView(mmProgressView, LayoutParamsUtils.linearLayoutParamsGravity(
                15, 15,
                Gravity.CENTER_VERTICAL));

        mmTitleText = new TextView(mContext);
        mmTitleText.setTextColor(Color.parseColor("#a2a2a2"));
        mmTitleText.setTextSize(12);
        linearLayout.addView(mmTitleText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 13, 0, 0, 0));
        hintPersonView();
    }

    /**
     * Copies the drawable reference from the parent's progress view; it does nothing if either
     * view is null.
     */
    private void gifPhImg(ImageView imageView) {
        if (imageView != null && mProgressView != null) {
            imageView.setImageDrawable(mProgressView.getDrawable());
        }
    }

    /**
     * Blanks and hides the parent's progress, title and arrow views, each only if it is not null.
     */
    private void hintPersonView() {
        if (mProgressView != null) {
            mProgressView.setImageDrawable(null);
            mProgressView.setVisibility(View.GONE);
        }
        if (mTitleText != null) {
            mTitleText.setText("");
            mTitleText.setVisibility(GONE);
        }
        if (mArrowView != null) {
            mArrowView.setImageDrawable(null);
            mArrowView.setVisibility(GONE);
        }
    }

    private void loadGif(ImageView imageView) {
        GlideImageUtils.getInstance().loadGifResource(mContext, R.drawable.pull_down_load, imageView);
    }

    /**
     * Exceptions from building or starting the animation are printed and swallowed; a null view
     * returns at once.
     */
    private void startAni(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            // The icon spins around its own centre, one turn every 1000 ms, repeating without end.
            // The linear interpolator keeps the speed even, and fillAfter false leaves no
            // rotation once the animation is cleared.
            Animation an = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            an.setFillAfter(false);
            an.setDuration(1000);
            an.setRepeatCount(Animation.INFINITE);
            an.setRepeatMode(Animation.RESTART);
            an.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(an);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the rotation started by startAni(); a null view is ignored.
     */
    private void stopAni(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            imageView.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the current drawable is a GifDrawable that is running.
     */
    public void stopGif(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (imageView.getDrawable() instanceof GifDrawable) {
            try {
                GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
                if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cast is unchecked, so a null drawable or one that is not a GIF throws; the exception is
     * caught and printed, and nothing starts.
     */
    public void onStartGif(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
            if (!gifDrawable.isRunning()) {
                gifDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the parent update its own state first, then hides the parent's views again before
     * writing the state text into the custom label. The texts themselves (mTextPulling and the
     * others) come from the parent. States not listed leave the label unchanged.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        hintPersonView();
        switch (newState) {
            // There is no break here, so None stops the GIF and then falls through to show the
            // pulling text, just as PullUpToLoad does.
            case None://空闲
                stopGif(mmProgressView);
            case PullUpToLoad: // 上拉加载
                mmTitleText.setText(mTextPulling);
                break;
            // Loading and LoadReleased share the loading text and both start the spin.
            case Loading: // 正在加载
            case LoadReleased: // 释放后进入加载
                mmTitleText.setText(mTextLoading);
                startAni(mmProgressView);
                break;
            case ReleaseToLoad: // 释放立即加载
                mmTitleText.setText(mTextRelease);
                break;
            case Refreshing: // 刷新中
                mmTitleText.setText(mTextRefreshing);
                break;
        }
    }

    /**
     * Null or empty text is ignored, as is a call made before the views exist. Otherwise the spin
     * stops, the icon is set to GONE, and the given text replaces the label.
     */
    public void setMmTitleText(String str) {
        if (!TextUtils.isEmpty(str) && mmTitleText != null && mmProgressView != null) {
            stopAni(mmProgressView);
            mmProgressView.setVisibility(GONE);
            mmTitleText.setText(str);
        }
    }
}
