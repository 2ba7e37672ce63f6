// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central; only 2.x
// is, under other package names): only the members this app calls.
// The classic header: arrow, title and the time of the last successful refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    /**
     * These texts are fixed Chinese strings here, while the library's header reads them from
     * localized string resources and from XML attributes.
     */
    protected String mTextPulling = "下拉可以刷新";
    protected String mTextRefreshing = "正在刷新...";
    protected String mTextLoading = "正在加载...";
    protected String mTextRelease = "释放立即刷新";
    protected String mTextFinish = "刷新完成";
    protected String mTextFailed = "刷新失败";
    protected String mTextSecondary = "释放进入二楼";
    protected TextView mLastUpdateText;
    protected SimpleDateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The last-update line starts hidden and is filled only by a successful finish, with the
        // time held in memory; the library's header saves that time in SharedPreferences and shows
        // it from the start.
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xFF7C7C7C);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(mTextPulling);
    }

    @Override
    protected void setAccentColor(int color) {
        super.setAccentColor(color);
        mLastUpdateText.setTextColor(color & 0x00FFFFFF | 0xCC000000);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(VISIBLE);
                mArrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                mArrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                mArrowView.animate().rotation(0);
                break;
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                showProgress();
                break;
            case Loading:
                mArrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        if (success) {
            mLastUpdateText.setText(mLastUpdateFormat.format(new Date()));
            mLastUpdateText.setVisibility(VISIBLE);
        }
        return super.onFinish(refreshLayout, success);
    }
}
