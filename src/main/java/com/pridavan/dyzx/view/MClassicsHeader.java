/*
 * Replaces the stock look of a SmartRefreshLayout classic pull-to-refresh header with a centred
 * column holding a fixed-size image above a small grey caption. createView builds that column
 * once, from either constructor. hintPersonView blanks and hides the inherited progress, title,
 * last-update and arrow views, both at build time and after every super.onStateChanged call, so
 * only the custom pair is seen. onStateChanged maps each RefreshState to a caption and swaps the
 * image between a static icon and a GIF loaded through GlideImageUtils. A registered
 * IPullDownListener is told only about the None and PullDownToRefresh states.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.Logger2;

import www.yishanxiang.R;

public class MClassicsHeader extends ClassicsHeader {
    private Context mContext;
    /**
     * Public so callers can reach the image, for example to pass it to onStartGif or pauseGif.
     */
    public ImageView mmProgressView;
    public TextView mmTitleText;
    /**
     * Set true on None and by the delayed check in the refreshing branch, and set false right
     * after that check is posted; the delayed check is the only code here that reads it.
     */
    private boolean isIntoNone=false;

    public MClassicsHeader(Context context) {
        super(context);
        init(context);
    }

    public MClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, after the superclass constructor has run, so hintPersonView can
     * hide whichever inherited views exist by then.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(Color.TRANSPARENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        addView(linearLayout, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        mmProgressView = new ImageView(mContext);
        mmProgressView.setContentDescription(null);
        // Starts with the static icon; only the Refreshing and RefreshReleased states replace it
        // with the GIF.
        gifPhImg(mmProgressView);
        linearLayout.addView(mmProgressView, LayoutParamsUtils.linearLayoutParams(43, 43));
        mmTitleText = new TextView(mContext);
        mmTitleText.setTextColor(Color.parseColor("#a2a2a2"));
        mmTitleText.setTextSize(12);
        linearLayout.addView(mmTitleText, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 4f, 0f, 0f));

        // Hide the inherited views once now; onStateChanged hides them again after each state,
        // because the superclass call comes first there.
        hintPersonView();

    }

    private void gifPhImg(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.refresh_sun_pn_icon);
        }
    }

    /**
     * Clears the text or image of each inherited view and sets it GONE so it takes no space; the
     * null checks skip any view the superclass has not created.
     */
    private void hintPersonView() {
        if (mProgressView != null) {
            mProgressView.setImageDrawable(null);
            mProgressView.setVisibility(GONE);
        }
        if (mTitleText != null) {
            mTitleText.setText("");
            mTitleText.setVisibility(GONE);
        }
        if (mLastUpdateText != null) {
            mLastUpdateText.setText("");
            mLastUpdateText.setVisibility(GONE);
        }

        if (mArrowView != null) {
            mArrowView.setImageDrawable(null);
            mArrowView.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The superclass goes first so that any change it makes to the inherited views is undone
        // by hintPersonView on the next line.
        super.onStateChanged(refreshLayout, oldState, newState);
        hintPersonView();
        Logger2.error("chenke", newState + "");
        switch (newState) {
            // None has no break: after stopping the GIF and restoring the static icon, it falls
            // through to the pulling caption and the listener call.
            case None:
                isIntoNone =true;
                pauseGif(mmProgressView);
                gifPhImg(mmProgressView);
            case PullDownToRefresh:
                mmTitleText.setText(mTextPulling);
                // The listener is optional, and it receives the actual state, so it can tell None
                // from PullDownToRefresh.
                if (null != iPullDownListener) {
                    iPullDownListener.pullDowningListener(newState);
                }

                Logger2.error("chenke", newState + "PullDownToRefresh + None");
                break;
            case Refreshing:
            case RefreshReleased:
                mmTitleText.setText("努力加载中，请稍安勿躁...");
                loadGif(mmProgressView);
                Logger2.error("chenke", newState + "RefreshReleased + Refreshing");
                // Each entry into either state posts its own 5000 ms check on a Handler tied to
                // the calling thread's looper. The flag is cleared just after posting, so the
                // check sets it and logs only if no None state has set it within those five
                // seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isIntoNone){
                            isIntoNone=true;
                            Logger2.error("chenke",newState+"进入");
                        }
                    }
                },5*1000);
                isIntoNone=false;
                break;
            case ReleaseToRefresh:
                // mTextRelease, mTextSecondary and mTextLoading are caption texts inherited from
                // ClassicsHeader.
                mmTitleText.setText(mTextRelease);
                break;
            case ReleaseToTwoLevel:
                mmTitleText.setText(mTextSecondary);
                Logger2.error("chenke", newState + "ReleaseToTwoLevel");
                break;
            case Loading:
                mmTitleText.setText(mTextLoading);
                break;
            default:
        }
    }

    /**
     * Starts the current drawable if it is a GifDrawable that is not already running. An empty or
     * non-GIF drawable throws inside the try, and the exception is only printed.
     */
    public void onStartGif(ImageView imageView) {
        try {
            GifDrawable gifDrawable = ((GifDrawable) imageView.getDrawable());
            if (!gifDrawable.isRunning()) {
                gifDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onStartGif, this checks the type first, so a static icon or an empty view simply
     * leaves nothing to stop.
     */
    public void pauseGif(ImageView imageView) {
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = ((GifDrawable) imageView.getDrawable());
                if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the pull_down_load drawable as a GIF into the given view through the app's Glide
     * helper.
     */
    private void loadGif(ImageView imageView) {
        GlideImageUtils.getInstance().loadGifResource(mContext, R.drawable.pull_down_load, imageView);
    }

    /**
     * Stays null until setiPullDownListener is called; while it is null, state changes are not
     * reported.
     */
    private IPullDownListener iPullDownListener;

    public void setiPullDownListener(IPullDownListener iPullDownListener) {
        this.iPullDownListener = iPullDownListener;
    }

    public interface IPullDownListener {
        void pullDowningListener(RefreshState refreshState);
    }
}
