/*
 * Puts a custom view into each tab of a Material TabLayout and builds two-style text for callers.
 * addDataList hands a list of titles to customTabView. For each index, customTabView sets
 * getDefCustomTabTv's view on the tab at that index. That view is a ConstraintLayout holding a
 * hidden background image and a 15 sp centred title, both pinned to the bottom-right. The two
 * getWithTheStyleText helpers use the Context that init stores in every constructor. They style
 * the text before start and from start to end with different text appearances, for the checked and
 * default states.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout5 extends TabLayout {

    private Context mContext;
    private int mTabTextSize=14;
    private int textColor;
    /**
     * These padding, size and colour fields are only stored by the setters at the end of the
     * class. getDefCustomTabTv builds its views with fixed sizes of its own.
     */
    private int endPadding=1;
    private int topPadding=1;
    private int startPadding=1;
    private int bottomPadding=1;
    private int mTabTextBg= Color.WHITE;
    private int mTextColor= Color.WHITE;

    //自定义 TabLayout，每个 tab 使用自定义布局
    public MtabLayout5(Context context) {
        super(context);
        // Every constructor calls init, so mContext is set before the span helpers need it for
        // their TextAppearanceSpan.
        init(context);
    }

    public MtabLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }


    public MtabLayout5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //自定义 TabView
    private void customTabView(List<String> list){
        // A null or empty list changes nothing. Otherwise title i goes to the tab at index i, so a
        // tab must already exist at every index of the list before this runs.
        if(list!=null&&list.size()>0){
            for( int i =0;i<list.size();i++){
                Tab tab = getTabAt(i);
                tab.setCustomView(getDefCustomTabTv(list.get(i)));
            }
        }
    }

    //根据list 内容填充布局
    private ConstraintLayout getDefCustomTabTv(String s) {
        // A null or empty title is shown as a blank tab rather than failing in setText.
        if (TextUtils.isEmpty(s)) s = "";
        int layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        // Both sides use wrap_content, so the custom view is only as large as its text and image.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
        constraintLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(getContext());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(layoutWidth, TrackingCodes.dpInPixels.get(14));
        // A value of 0 is ConstraintLayout's PARENT_ID, so the image is pinned to the parent's
        // right and bottom edges.
        lp.rightToRight = 0;
        lp.bottomToBottom = 0;
        imageView.setLayoutParams(lp);
        imageView.setImageResource(R.mipmap.home_tab_bg);
        // The image starts as GONE, so it takes no space and the tab's size comes from the title
        // alone.
        imageView.setVisibility(View.GONE);
        constraintLayout.addView(imageView);

        TextView titleTextView = new TextView(getContext());
        ConstraintLayout.LayoutParams textViewLP = new ConstraintLayout.LayoutParams(layoutWidth, TrackingCodes.dpInPixels.get(25));
        textViewLP.rightToRight = 0;
        textViewLP.bottomToBottom = 0;
        textViewLP.rightMargin=TrackingCodes.dpInPixels.get(6);
        textViewLP.bottomToBottom = TrackingCodes.dpInPixels.get(1);
        titleTextView.setLayoutParams(textViewLP);
        // The text size is fixed at 15 sp here, whatever mTabTextSize holds.
        titleTextView.setTextSize(15);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setText(s);
        constraintLayout.addView(titleTextView);
        return constraintLayout;
    }

    /**
     * The width is measured in pixels at 15 sp times the display's scaledDensity. If measuring
     * throws, the width stays 0.
     */
    private float getTvWidth(String text) {
        float width = 0.0F;
        try {
            TextPaint paint = new TextPaint();
            float textSize = 15;
            paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
            width = paint.measureText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }


    private void init(Context context) {
        mContext = context;

    }

    //根据标题列表设置各 tab 的自定义布局
    public void addDataList(List<String> list){
        customTabView(list);
    }


    /**
     * Example: for text "Math 12" with start 4 and end -1, end becomes 7. Then "Math" gets
     * TextViewTextStyle30 and " 12" gets TextViewTextStyle29.
     */
    public SpannableString getWithTheStyleTextChecked(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // An end of -1 stands for the end of the text.
        if (end == -1) {
            end = text.length();
        }
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle30), 0,
                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            // An out-of-range or reversed start and end makes setSpan throw an
            // IndexOutOfBoundsException. It is caught here, so the caller gets null instead of
            // partly styled text.
            return null;
        }
        return spannableString;
    }

    /**
     * This is the same as getWithTheStyleTextChecked, except that the part before start uses
     * TextViewTextStyle31.
     */
    public SpannableString getWithTheStyleTextDef(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (end == -1) {
            end = text.length();
        }
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle31), 0,
                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return spannableString;
    }




    /**
     * These setters only store values. Tabs that are already built are not updated.
     */
    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }
}
