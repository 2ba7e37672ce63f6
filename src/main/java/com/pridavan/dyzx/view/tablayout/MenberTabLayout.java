/*
 * A Material TabLayout that replaces each existing tab's content with a ConstraintLayout holding a
 * hidden icon plus either an image or a grey 16 sp label. addDataList hands the titles to
 * customTabView, which installs getDefCustomTabTv's view on each tab and leaves the tab's own
 * margins and padding alone. The title "10" shows member_tab_365_icon, "3" shows
 * member_tab_yxfm_icon, and any other title is shown as text. The getWithTheStyleText methods
 * build two-style SpannableStrings on their own, and the setters only store fields.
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
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MenberTabLayout extends TabLayout {

    /**
     * Kept from construction; used for padding, the label colour and the span styles.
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


    public MenberTabLayout(Context context) {
        super(context);
        init(context);
    }

    public MenberTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenberTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor after super, so mContext is ready before any public method runs.
     */
    private void init(Context context) {
        this.mContext = context;

    }

    //重新定义tab样式
    private void customTabView(List<String> mTypeNames) {
        // Null or empty lists are skipped. Each index must have a tab already added, because
        // getTabAt returns null past the end and tabAt.view would then throw.
        if (mTypeNames != null && mTypeNames.size() > 0) {
            for (int i = 0; i < mTypeNames.size(); i++) {
                Tab tabAt = getTabAt(i);
                TabView view = tabAt.view;
                // Only the content changes here; the tab view's margins and padding keep
                // TabLayout's values.
                tabAt.setCustomView(getDefCustomTabTv(mTypeNames.get(i)));
            }
        }
    }

    /**
     * Builds one tab's content. A null or empty title becomes an empty string and falls through to
     * the text branch, so it shows an empty label. A constraint value of 0 is ConstraintLayout's
     * parent id.
     */
    private ConstraintLayout getDefCustomTabTv(String mTypeName) {
        if (TextUtils.isEmpty(mTypeName)) mTypeName = "";

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        constraintLayout.setLayoutParams(cl);


        // The icon is centred horizontally with bias 0.5 and pinned to the bottom, with its height
        // from the TrackingCodes.dpInPixels entry for 15. It starts GONE, so it takes no space
        // until a caller shows it.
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
        // The comparison is exact and case-sensitive: only the title "10" takes this branch. The
        // title is stored as the image's tag, so the image can be found by that tag later.
        if (!TextUtils.isEmpty(mTypeName) && TextUtils.equals("10", mTypeName)) {
            ImageView iv_365 = new ImageView(getContext());
            iv_365.setTag(mTypeName);
            // The image gets the same height, bottom pin, margin and padding as the text label
            // below, so an image tab lines up with the text tabs.
            ConstraintLayout.LayoutParams layoutParams_365 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
            layoutParams_365.bottomToBottom = 0;
            layoutParams_365.bottomMargin = TrackingCodes.dpInPixels.get(3);
            iv_365.setLayoutParams(layoutParams_365);
            iv_365.setPadding(ScreenUtils2.dp2px(mContext, 3.5f), 0, ScreenUtils2.dp2px(mContext, 0.5f), 0);
            iv_365.setImageResource(R.mipmap.member_tab_365_icon);
            constraintLayout.addView(iv_365);
        } else if (!TextUtils.isEmpty(mTypeName) && TextUtils.equals("3", mTypeName)){
            ImageView iv_365 = new ImageView(getContext());
            iv_365.setTag(mTypeName);
            ConstraintLayout.LayoutParams layoutParams_365 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
            layoutParams_365.bottomToBottom = 0;
            layoutParams_365.bottomMargin = TrackingCodes.dpInPixels.get(3);
            iv_365.setLayoutParams(layoutParams_365);
            iv_365.setPadding(ScreenUtils2.dp2px(mContext, 3.5f), 0, ScreenUtils2.dp2px(mContext, 0.5f), 0);
            iv_365.setImageResource(R.mipmap.member_tab_yxfm_icon);
            constraintLayout.addView(iv_365);
        } else {
            // Every other title becomes a 16 sp label in gray_625c57. It is pinned only at the
            // bottom, so it sits at the left edge. For ["1", "10", "3"], tab 0 shows the text 1,
            // tab 1 the 365 image and tab 2 the yxfm image.
            TextView mTypeNameTv = new TextView(getContext());
            ConstraintLayout.LayoutParams layoutParams_mTypeNameTv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
            layoutParams_mTypeNameTv.bottomToBottom = 0;
            layoutParams_mTypeNameTv.bottomMargin = TrackingCodes.dpInPixels.get(3);
            mTypeNameTv.setLayoutParams(layoutParams_mTypeNameTv);
            mTypeNameTv.setPadding(ScreenUtils2.dp2px(mContext, 3.5f), 0, ScreenUtils2.dp2px(mContext, 0.5f), 0);
            mTypeNameTv.setTextSize(16);
            mTypeNameTv.setGravity(Gravity.CENTER);
            mTypeNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_625c57));
            mTypeNameTv.setText(mTypeName);
            constraintLayout.addView(mTypeNameTv);

        }
        return constraintLayout;
    }

    /**
     * Splits the text at findIndex: [0, findIndex) gets TextViewTextStyle31 and [findIndex, end)
     * gets TextViewTextStyle29. end is findLength as an absolute index, or the length when it is
     * -1. For "member", 3, 5 the spans are [0,3) and [3,5), and the final r is unstyled. Null or
     * empty text returns null.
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
            // An out-of-range or reversed index makes setSpan throw. The exception is printed, and
            // null is returned below.
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Uses TextViewTextStyle30 for the leading part; otherwise it matches getWithTheStyleTextDef,
     * including the null returns.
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
     * Returns the pixel width of keyText at 15 sp, scaled by scaledDensity, or 0 if measuring
     * fails.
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
        // Tabs must be added before this call, one per title and in the list's order.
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


    public void setOnTabSelectedListener() {
    }
}
