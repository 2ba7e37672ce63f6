/*
 * Compact variant of the classic refresh header. A small ProgressBar with a grey caption to its
 * right replaces the inherited views, which hintPersonView blanks and hides at build time and
 * after every state change. onStateChanged picks the caption for each RefreshState, and for
 * pulling and release it also writes the same text into the inherited mTextPulling and
 * mTextRelease fields. It keeps the delayed five-second flag check and the IPullDownListener hook
 * of MClassicsHeader, but has no image to swap.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.Logger2;

import www.yishanxiang.R;

public class MMinClassicsHeader extends ClassicsHeader {
    private Context mContext;
    public TextView mmTitleText;
    /**
     * Set true on None and by the delayed check, and set false just after each refreshing check is
     * posted.
     */
    private boolean isIntoNone = false;

    public MMinClassicsHeader(Context context) {
        super(context);
        init(context);
    }

    public MMinClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // A wrap-content RelativeLayout keeps the bar and the caption together as one unit,
        // centred by the vertical column around it.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        linearLayout.addView(relativeLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(mContext);
        // The bar needs an id so that the caption's RIGHT_OF rule can point at it.
        progressBar.setId(R.id.chat_ai_pb_loadmore);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(14, 14);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(progressBar, layoutParams);
        mmTitleText = new TextView(mContext);
        mmTitleText.setTextColor(Color.parseColor("#a2a2a2"));
        mmTitleText.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.addRule(RelativeLayout.RIGHT_OF, progressBar.getId());
        // The gap between bar and caption comes from entry 4 of TrackingCodes.dpInPixels.
        layoutParams1.leftMargin = (int) TrackingCodes.dpInPixels.get(4);
        relativeLayout.addView(mmTitleText, layoutParams1);

        hintPersonView();

    }

    /**
     * Blanks and sets GONE each inherited view that exists, so the superclass's own progress, text
     * and arrow never show beside the custom bar and caption.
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
        super.onStateChanged(refreshLayout, oldState, newState);
        // Runs after super.onStateChanged, so whatever the superclass shows for the new state is
        // hidden again.
        hintPersonView();
        Logger2.error("chenke", newState + "");
        switch (newState) {
            // None has no break: it falls through to set the pulling caption and notify the
            // listener.
            case None:
                isIntoNone = true;
            case PullDownToRefresh:
                // The same wording goes into the inherited mTextPulling field and into the visible
                // caption.
                mTextPulling = "下拉加载更多";
                mmTitleText.setText("下拉加载更多");
                if (null != iPullDownListener) {
                    iPullDownListener.pullDowningListener(newState);
                }

                Logger2.error("chenke", newState + "PullDownToRefresh + None");
                break;
            case Refreshing:
            case RefreshReleased:
                mmTitleText.setText("努力加载中...");
                Logger2.error("chenke", newState + "RefreshReleased + Refreshing");
                // Posts a 5000 ms check that sets the flag and logs only if no None state has set
                // it first; the flag is cleared right after posting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isIntoNone) {
                            isIntoNone = true;
                            Logger2.error("chenke", newState + "进入");
                        }
                    }
                }, 5 * 1000);
                isIntoNone = false;
                break;
            case ReleaseToRefresh:
                // As with pulling, the inherited release text is overwritten to match the caption.
                mTextRelease = "释放加载更多";
                mmTitleText.setText("释放加载更多");
                break;
            case ReleaseToTwoLevel:
                mmTitleText.setText(mTextSecondary);
                Logger2.error("chenke", newState + "ReleaseToTwoLevel");
                break;
            case Loading:
                // mTextSecondary and mTextLoading keep the superclass texts, since this class
                // never assigns them.
                mmTitleText.setText(mTextLoading);
                break;
            default:
        }
    }

    private IPullDownListener iPullDownListener;

    public void setiPullDownListener(IPullDownListener iPullDownListener) {
        this.iPullDownListener = iPullDownListener;
    }

    public interface IPullDownListener {
        void pullDowningListener(RefreshState refreshState);
    }
}
