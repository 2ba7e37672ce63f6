/*
 * Builds a custom view for each existing tab of a Material TabLayout from two parallel lists, one
 * of titles and one of badge texts. For index i, getDefCustomTabTv puts a RelativeLayout inside a
 * vertical LinearLayout and pins the title to its bottom. When the badge text is not empty, a
 * small badge is also placed over the bottom-right corner. The styling setters only change fields
 * read during that build, so they must be called before addDataList. The spannable helpers split a
 * string at an index and give each part its own text-appearance style, returning null on empty
 * input or span errors.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout3 extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;
    /**
     * Set through setTextColor; an mTextColor other than -1 still replaces it when a tab is built.
     */
    private int textColor;
    /**
     * Margins of each tab's outer container in raw pixels, all defaulting to 1.
     */
    private int endPadding = 1;
    private int topPadding = 1;
    private int startPadding = 1;
    private int bottomPadding = 1;
    private int mTabTextBg = -1;
    private int mTextColor =-1;

    public MtabLayout3(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
    }

    /**
     * countData must have at least as many entries as mData, and none may be null, because
     * isEmpty() is called on each entry. An empty string means that tab gets no badge.
     */
    public void addDataList(List<String> mData,List<String>countData){
        customTabView(mData,countData);
    }

    /**
     * Only mData is null-checked. The loop also needs a tab at every index, because getTabAt
     * returns null past the last tab.
     */
    private void customTabView(List<String> mData,List<String> countData){
        if (mData==null || mData.size()<=0){
            return;
        }

        for (int i=0;i<mData.size();i++) {
            Tab tab = this.getTabAt(i);
            LinearLayout view = tab.view;
            view.setPadding(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
            view.setMinimumWidth(TrackingCodes.dpInPixels.get(10));
            tab.setCustomView(getDefCustomTabTv(mData.get(i),countData.get(i)));
        }
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setmTabTextBg(int mTabTextBg) {
        this.mTabTextBg = mTabTextBg;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    /**
     * 获取默认布局样式
     */
    private LinearLayout getDefCustomTabTv(String text,String textCount){
        text = TextUtils.isEmpty(text)?"":text;
        int tvWidth = (int) getTvWidth(text);
        int lineWidth = tvWidth+TrackingCodes.dpInPixels.get(36);

        LinearLayout linearLayout = new LinearLayout(mContext);
        // The outer container wraps its content and gets the raw-pixel margin fields on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(startPadding, topPadding, endPadding, bottomPadding);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // The RelativeLayout lets the badge and the title share the same area and overlap. It is
        // sized to match its parent.
        RelativeLayout relativeLayout=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relParams);
        linearLayout.addView(relativeLayout);

        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        textView.setTextColor(textColor);
        if (textColor==0){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d6d6d));
        }
        textView.setGravity(Gravity.BOTTOM);

        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title always anchors to the parent's bottom. Without a badge it is also centred and
        // gets 10dp bottom padding. With a badge it stays at the left with 10dp start and bottom
        // padding, leaving the right edge for the badge.
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (textCount.isEmpty()){
            linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setPadding(0,0, 0,ScreenUtils2.dp2px(mContext,10));
        }
        else {
            textView.setPadding(ScreenUtils2.dp2px(mContext,10),0, 0,ScreenUtils2.dp2px(mContext,10));
        }

        textView.setLayoutParams(linearLayoutParams);
        // This gravity positions the text inside the TextView itself. Placement within the
        // RelativeLayout comes from the rules above.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Order matters: an mTextColor other than -1 wins over both colours set above.
        if (mTextColor !=-1){
            textView.setTextColor(mTextColor);
        }
        if (mTabTextBg>-1){
            textView.setBackgroundResource(mTabTextBg);
        }
        textView.setText(text);
        // The title is added before the badge, so RelativeLayout draws the badge on top wherever
        // they overlap.
        relativeLayout.addView(textView);

        TextView countTv= new TextView(mContext);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A bottom margin of 31-5 = 26dp lifts the badge's bottom edge 26dp above the
        // RelativeLayout's bottom, clear of the title's 10dp bottom padding. The right margin is
        // 1dp.
        countParams.setMargins(0,0,ScreenUtils2.dp2px(mContext,1),ScreenUtils2.dp2px(mContext,31-5));
        countTv.setLayoutParams(countParams);
        countTv.setPadding(ScreenUtils2.dp2px(mContext,6),ScreenUtils2.dp2px(mContext,1),
                           ScreenUtils2.dp2px(mContext,6),ScreenUtils2.dp2px(mContext,1));
        // setTextSize without a unit is read as sp, so the badge text is 10sp whatever
        // mTabTextSize holds.
        countTv.setTextSize(10);
        countTv.setTextColor(mContext.getResources().getColor(R.color.white));
        countTv.setText(textCount);

        countTv.setBackgroundResource(R.drawable.shape_round_study_half);
        // The badge is built either way but attached only when textCount has text, so an empty
        // entry adds no view.
        if (!textCount.isEmpty())relativeLayout.addView(countTv);


        return linearLayout;
    }

    /**
     * Returns the pixel width of name at 15sp times the display's scaledDensity, or 0 if measuring
     * throws.
     */
    private float getTvWidth(String name){
        float tv_index_name_width = 0;
        try{
            float textSize=15;  //sp
            TextPaint paint = new TextPaint();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            paint.setTextSize(metrics.scaledDensity * textSize);
            tv_index_name_width = paint.measureText(name);
        }catch (Exception e){
            e.printStackTrace();
        }
        return tv_index_name_width;
    }

    /**
     * Styles [0, step) with TextViewTextStyle30 and [step, end) with TextViewTextStyle29, where an
     * end of -1 becomes the string's length. For example, "Art 5" with step 3 splits into "Art"
     * and " 5". Returns null for an empty string or when setSpan rejects the range.
     */
    public SpannableString getWithTheStyleTextChecked(String str,int step,int end){
        if (TextUtils.isEmpty(str)){
            return null;
        }

        if (end==-1){
            end=str.length();
        }

        SpannableString ss=null;
        try {
            ss = new SpannableString(str);

            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle30),0,step,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle29),step,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }

        return ss;
    }

    /**
     * Same split and null results as getWithTheStyleTextChecked, but the leading part gets
     * TextViewTextStyle31.
     */
    public SpannableString getWithTheStyleTextDef(String str,int step,int end){
        if (TextUtils.isEmpty(str)){
            return null;
        }

        if (end==-1){
            end=str.length();
        }

        SpannableString ss=null;
        try {
            ss = new SpannableString(str);

            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle31),0,step,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle29),step,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }

        return ss;
    }

    /**
     * Same as getWithTheStyleTextChecked except that the trailing part uses TextViewTextStyle36.
     */
    public SpannableString getWithTheStyleTextCheckedCCC(String str,int step,int end){
        if (TextUtils.isEmpty(str)){
            return null;
        }

        if (end==-1){
            end=str.length();
        }

        SpannableString ss=null;
        try {
            ss = new SpannableString(str);

            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle30),0,step,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(mContext,R.style.TextViewTextStyle36),step,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }

        return ss;
    }

    /**
     * Read only when tabs are built. Zero falls back to the resource colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
