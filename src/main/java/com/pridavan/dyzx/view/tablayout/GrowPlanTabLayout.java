/*
 * Extends the Material TabLayout and replaces each existing tab's content with a padded 14sp
 * title, using negative margins to pull the tabs closer together. The title color comes from
 * setTextColor and is read only while addDataList builds the views, so it has to be set first. The
 * two SpannableString helpers and getTvWidth are text utilities that do not touch the tabs.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class GrowPlanTabLayout extends TabLayout {
    private Context mContext;
    /**
     * Color int applied to each new title. It stays 0, which is a fully transparent color int,
     * until setTextColor is called.
     */
    private int textColor;

    public void addDataList(List<String> titleList) {
        customTabView(titleList);
    }

    private void customTabView(List<String> titleList) {
        if (titleList != null && titleList.size() > 0) {
            // A tab must already exist at each index i. Every tab's own view gets a -25dp right
            // margin, which pulls the next tab 25dp to the left. When there are more than three
            // titles, the last tab instead gets a 10dp margin. With four titles, tabs 0 to 2 get
            // -25dp and tab 3 gets 10dp; with three titles, all three get -25dp.
            for (int i = 0; i < titleList.size(); i++) {
                Tab tab = this.getTabAt(i);
                ((LinearLayout.LayoutParams) tab.view.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(getContext(), -25);
                if (titleList.size() > 3 && i == titleList.size() - 1) {
                    ((LinearLayout.LayoutParams) tab.view.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(getContext(), 10);
                }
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

        TextView tv = new TextView(getContext());
        ConstraintLayout.LayoutParams tvParamsLay = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvParamsLay.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tv.setLayoutParams(tvParamsLay);
        // Padding of 11dp on the left and right and 2dp above and below gives each title its own
        // box inside the tab.
        tv.setPadding(ScreenUtils2.dp2px(mContext, 11), ScreenUtils2.dp2px(mContext, 2), ScreenUtils2.dp2px(mContext, 11), ScreenUtils2.dp2px(mContext, 2));
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        // Uses whatever color is held at the moment this tab is built; a later setTextColor call
        // does not recolor titles that already exist.
        tv.setTextColor(textColor);
        res.addView(tv);
        return res;
    }


    public GrowPlanTabLayout(Context context) {
        super(context);
        init(context);
    }

    public GrowPlanTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrowPlanTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Null or empty content returns null, and an end of -1 means the end of the string. Text
        // before start gets TextViewTextStyle30, and text from start to end gets
        // TextViewTextStyle29. Out-of-range bounds make setSpan throw, and the method then returns
        // null.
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
        // Same as getWithTheStyleTextChecked, but the leading part uses TextViewTextStyle31.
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
            // Measures str in pixels as it would be drawn at 15sp. The text size is 15 times
            // scaledDensity, so with a scaledDensity of 2 the paint uses 30px text. Any failure
            // leaves the result at 0.
            final float fontScale = getResources().getDisplayMetrics().scaledDensity;
            paint2.setTextSize(15 * fontScale);
            res = paint2.measureText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

}
