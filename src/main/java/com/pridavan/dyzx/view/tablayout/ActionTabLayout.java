/*
 * Extends the Material TabLayout so that each tab that already exists can be given a hand-built
 * view. addDataList walks a list of titles and replaces the content of the tab at the same index
 * with a ConstraintLayout that holds a hidden bottom bar and a 14sp grey title. The constructors
 * only store the Context, which later supplies the colors, the padding conversion and the text
 * styles. The two SpannableString helpers split a string at an index into two styled runs and
 * leave the tabs alone.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class ActionTabLayout extends TabLayout {
    /**
     * Context passed to whichever constructor ran; it is used for the dp conversion, the title
     * color and the TextAppearanceSpan styles.
     */
    private Context mContext;

    public void addDataList(List<String> titleList) {
        customTabView(titleList);
    }

    private void customTabView(List<String> titleList) {
        // A null or empty list changes nothing. getTabAt looks a tab up and does not create one,
        // so a tab must already have been added at every index of the list. With three titles,
        // tabs 0 to 2 each get a new custom view.
        if (titleList != null && titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                Tab tab = this.getTabAt(i);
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
        // Pinning both sides to the parent with a 0.5 bias centers the bar horizontally, and it
        // sits on the parent's bottom edge. Its height is the value at index 3 of
        // TrackingCodes.dpInPixels.
        ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(3));
        imageViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.horizontalBias = 0.5f;
        imageViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        iconIv.setLayoutParams(imageViewParams);
        iconIv.setBackgroundResource(R.drawable.shape_color_f92c1b_50);
        // The bar starts hidden, and nothing in this class makes it visible.
        iconIv.setVisibility(View.GONE);
        res.addView(iconIv);

        TextView tv = new TextView(getContext());
        ConstraintLayout.LayoutParams tvParamsLay = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvParamsLay.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
        // The bottom margin is the same index-3 value that sets the bar's height, so the title's
        // bottom edge lines up with the top of the bar when the bar is shown.
        tvParamsLay.bottomMargin = TrackingCodes.dpInPixels.get(3);
        tv.setLayoutParams(tvParamsLay);
        tv.setPadding(ScreenUtils2.dp2px(mContext,3.5f), 0, ScreenUtils2.dp2px(mContext,0.5f), 0);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
        tv.setText(title);
        res.addView(tv);
        return res;
    }
    public ActionTabLayout(Context context) {
        super(context);
        init(context);
    }

    public ActionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Returns null for null or empty content, and an end of -1 means the end of the string.
        // Text in [0, start) gets TextViewTextStyle30 and text in [start, end) gets
        // TextViewTextStyle29. For "abcde" with start 2 and end -1, "ab" and "cde" get the two
        // styles. A bound outside the string makes setSpan throw, and the catch turns that into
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
        // Works like getWithTheStyleTextChecked, except that the leading run uses
        // TextViewTextStyle31 instead of 30.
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

}
