/*
 * A Material TabLayout that replaces each existing tab's content with a ConstraintLayout holding a
 * hidden icon and a 16 sp label, and pulls the tabs closer together with negative margins and
 * padding. addDataList hands the titles to customTabView. For each index, customTabView edits that
 * tab view's margins and padding, then installs the view built by getDefCustomTabTv. The two
 * getWithTheStyleText methods build two-style SpannableStrings on their own, without touching the
 * tabs. The setters only store values into fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MainDdTabLayout extends TabLayout {

    /**
     * Kept from construction; used for the label padding and for the styles of the span builders.
     */
    private Context mContext;
    private int startPadding = 1;
    private int endPadding = 1;
    private int topPadding = 1;
    private int bottomPadding = 1;
    private int mTabTextSize = 14;
    private int mTabTextBg = -1;
    private int mTextColor = -1;
    private int textColor;





    public MainDdTabLayout(Context context) {
        super(context);
        init(context);
    }

    public MainDdTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainDdTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only records the context. Every constructor calls it right after super, so mContext is set
     * before any public method runs.
     */
    private void init(Context context) {
        this.mContext = context;

    }

    //重新定义tab样式
    private void customTabView(List<String> mTypeNames) {
        // Runs only for a non-null, non-empty list. Index i must already have a tab, so tabs have
        // to be added before addDataList; getTabAt returns null past the last tab, and the next
        // line would then throw.
        if (mTypeNames != null && mTypeNames.size() > 0) {
            for (int i = 0; i < mTypeNames.size(); i++) {
                Tab tabAt = getTabAt(i);
                // The cast holds because a Material tab's view is a LinearLayout subclass, and its
                // layout params come from the tab strip, which is also a LinearLayout.
                LinearLayout view = (LinearLayout) tabAt.view;

                // Index 2 keeps its margins. Index 0 gets only a right margin built from -7 dp,
                // and every other index gets -9 dp on both sides. For four titles: tab 0 right -7,
                // tab 1 left and right -9, tab 2 untouched, tab 3 left and right -9.
                if (i != 2) {
                    if (i == 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.rightMargin = ScreenUtils2.dp2px(getContext(), -7);//右侧
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        lp.rightMargin = ScreenUtils2.dp2px(getContext(), -9);//右侧
                        lp.leftMargin = ScreenUtils2.dp2px(getContext(), -9);//左侧
                    }

                }

                // Every tab, index 2 included, gets -7 dp start and end padding, which shrinks the
                // space around the custom view.
                view.setPadding(ScreenUtils2.dp2px(getContext(), -7), 0, ScreenUtils2.dp2px(getContext(), -7), 0);

                // Runs after the margin edits; the custom view replaces the tab's default text and
                // icon.
                tabAt.setCustomView(getDefCustomTabTv(mTypeNames.get(i)));
            }
        }
    }

    /**
     * Builds one tab's content. A null or empty title becomes an empty string, so a label is
     * always created. A constraint value of 0 is ConstraintLayout's parent id, so each child is
     * pinned to the container's own edges.
     */
    private ConstraintLayout getDefCustomTabTv(String mTypeName) {

        if (TextUtils.isEmpty(mTypeName)) mTypeName = "";

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        constraintLayout.setLayoutParams(cl);


        // The icon is centred horizontally (both sides pinned, bias 0.5) and pinned to the bottom,
        // with its height taken from the TrackingCodes.dpInPixels entry for 15. It starts GONE, so
        // it takes no space until a caller shows it.
        ImageView iv = new ImageView(getContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(15));
        layoutParams.leftToLeft = 0;//左-0
        layoutParams.rightToRight = 0;//右-0
        layoutParams.horizontalBias = 0.5f;//水平位置-默认
        layoutParams.bottomToBottom = 0;
        iv.setLayoutParams(layoutParams);
        iv.setImageResource(R.mipmap.new_tab_icon);
        iv.setVisibility(View.GONE);//默认隐藏,圆点
        constraintLayout.addView(iv);

        // The label is pinned only at the bottom, with a bottom margin. It has no horizontal
        // constraint, so it sits at the container's left edge; the text is 16 sp and centred in
        // its own box.
        TextView mTypeNameTv = new TextView(getContext());
        ConstraintLayout.LayoutParams layoutParams_mTypeNameTv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
        layoutParams_mTypeNameTv.bottomToBottom = 0;
        layoutParams_mTypeNameTv.bottomMargin = TrackingCodes.dpInPixels.get(3);
        mTypeNameTv.setLayoutParams(layoutParams_mTypeNameTv);
        mTypeNameTv.setPadding(ScreenUtils2.dp2px(mContext, 3), 0, ScreenUtils2.dp2px(mContext, 0.5f), 0);
        mTypeNameTv.setTextSize(16);
        mTypeNameTv.setGravity(Gravity.CENTER);
        mTypeNameTv.setText(mTypeName);
        // Added after the icon, so the label draws on top where the two overlap.
        constraintLayout.addView(mTypeNameTv);

        return constraintLayout;
    }

    /**
     * Splits the text at findIndex: [0, findIndex) gets TextViewTextStyle31 and [findIndex, end)
     * gets TextViewTextStyle29. end is findLength used as an absolute index, or the full length
     * when findLength is -1. For "abcde", 2, -1 the spans are [0,2) and [2,5); for "abcde", 2, 4
     * they are [0,2) and [2,4), and e stays unstyled. Null or empty text returns null.
     */
    public SpannableString getWithTheStyleTextDef(String mMatches, int findIndex, int findLength) {
        if (TextUtils.isEmpty(mMatches)) return null;
        int length = findLength == -1 ? mMatches.length() : findLength;
        try {
            //设置关键字
            SpannableString spannableString = new SpannableString(mMatches);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle31), 0, findIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), findIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            return spannableString;
        } catch (Exception e) {
            // setSpan throws when an index is negative, past the end, or start is greater than
            // end. The exception is caught here, and the method returns null.
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Same split as getWithTheStyleTextDef, except the leading part uses TextViewTextStyle30; the
     * trailing part and the null cases are the same.
     */
    public SpannableString getWithTheStyleTextChecked(String mMatches, int findIndex, int findLength) {
        if (TextUtils.isEmpty(mMatches)) return null;
        int length = findLength == -1 ? mMatches.length() : findLength;
        try {
            //设置关键字
            SpannableString spannableString = new SpannableString(mMatches);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle30), 0, findIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextViewTextStyle29), findIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//取关键字素引个的颜色
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the width in pixels of keyText drawn at 15 sp, scaled by scaledDensity so it follows
     * the user's font scale. Returns 0 if measuring throws.
     */
    private float getTvWidth(String keyText) {
        float widths = 0;

        try {
            TextPaint textPaint = new TextPaint();
            //设置TextView的size
            textPaint.setTextSize(15 * this.getResources().getDisplayMetrics().scaledDensity);
            widths = textPaint.measureText(keyText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return widths;
    }




    //添加数据源
    public void addDataList(List<String> mTypeNames) {
        // The list is read by index, so its order must match the order of the tabs already added.
        customTabView(mTypeNames);
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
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


}
