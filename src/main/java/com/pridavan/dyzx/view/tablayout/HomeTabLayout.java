/*
 * Extends the Material TabLayout so that addDataList can give each existing tab a hand-built view:
 * a hidden icon pinned to the bottom and a 16sp title above it, with a negative right margin
 * pulling the tabs together. The constructors only store the Context, which is later used for the
 * padding conversion and the SpannableString styles. The two SpannableString helpers split a
 * string into two styled runs, and getTvWidth measures text; none of these touch the tabs.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class HomeTabLayout extends TabLayout {
    private Context mContext;
    /**
     * Defaults held until the matching setters run: 14 for the text size, 1 for each padding side,
     * and -1 for both the background and the text color.
     */
    private int mTabTextSize = 14;
    private int endPadding = 1;
    private int topPadding = 1;
    private int startPadding = 1;
    private int bottomPadding = 1;
    private int mTabTextBg = -1;
    private int mTextColor = -1;
    private int textColor;

    public void addDataList(List<String> titleList) {
        customTabView(titleList);
    }

    private void customTabView(List<String> titleList) {
        // A null or empty list changes nothing. A tab must already exist at every index of the
        // list. Each tab's view gets a -16dp right margin, so with titles A, B and C, tab B starts
        // 16dp further left than it would otherwise, and C is pulled left by the same amount.
        if (titleList != null && titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                Tab tab = this.getTabAt(i);

                ((LinearLayout.LayoutParams) tab.view.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(getContext(), -16);
                tab.setCustomView(getDefCustomTabTv(titleList.get(i)));
            }
        }
    }

    private ConstraintLayout getDefCustomTabTv(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        ConstraintLayout res = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        res.setLayoutParams(layoutParams);
        ImageView iconIv = new ImageView(getContext());
        // The icon height comes from dpInPixels index 15.
        ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(15));
        imageViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.horizontalBias = 0.5f;
        imageViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        iconIv.setLayoutParams(imageViewParams);
        // The icon is hidden when created, and nothing in this class makes it visible. It must
        // stay child 0 of the tab, ahead of the title.
        iconIv.setImageResource(R.mipmap.new_tab_icon);
        iconIv.setVisibility(View.GONE);
        res.addView(iconIv);

        TextView tv = new TextView(getContext());
        // The title box has a fixed height taken from index 32 of TrackingCodes.dpInPixels, and it
        // is raised off the tab's bottom by the index-3 value.
        ConstraintLayout.LayoutParams tvParamsLay = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
        tvParamsLay.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tvParamsLay.bottomMargin = TrackingCodes.dpInPixels.get(3);
        tv.setLayoutParams(tvParamsLay);
        // The title gets 3dp of padding on the left and 0.5dp on the right. No text color is set
        // here, so the TextView's default color applies.
        tv.setPadding(ScreenUtils2.dp2px(mContext, 3), 0, ScreenUtils2.dp2px(mContext, 0.5f), 0);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        res.addView(tv);
        return res;
    }


    public HomeTabLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * 带有样式的文字
     */
    public SpannableString getWithTheStyleTextChecked(String content, int start, int end) {
        // Returns null for null or empty content, and an end of -1 means the string's length. For
        // "Home1" with start 4 and end -1, "Home" gets TextViewTextStyle30 and "1" gets
        // TextViewTextStyle29. A start or end past the string makes setSpan throw, which is caught
        // and yields null.
        if (TextUtils.isEmpty(content)) return null;
        if (end == -1) {
            end = content.length();
        }
        try {
            SpannableString spanSize = new SpannableString(content);
            spanSize.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle30), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanSize.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 带有样式的文字
     */
    public SpannableString getWithTheStyleTextDef(String content, int start, int end) {
        // Splits the string the same way as getWithTheStyleTextChecked, but uses
        // TextViewTextStyle31 for the leading run.
        if (TextUtils.isEmpty(content)) return null;
        if (end == -1) {
            end = content.length();
        }
        try {
            SpannableString spanSize = new SpannableString(content);
            spanSize.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle31), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanSize.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private float getTvWidth(String str) {
        float res = 0;
        try {
            TextPaint paint2 = new TextPaint();
            // The text size in pixels is 15sp times scaledDensity, so the measured width follows
            // the user's font scale. Any exception leaves the result at 0.
            final float fontScale = getResources().getDisplayMetrics().scaledDensity;
            paint2.setTextSize(15 * fontScale);
            res = paint2.measureText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * This setter and the ones below it only store a value; tabs that are already built keep their
     * look.
     */
    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

}
