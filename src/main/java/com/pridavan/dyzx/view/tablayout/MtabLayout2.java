/*
 * Installs a custom view in each existing tab of a Material TabLayout: a vertical container
 * holding the title TextView with a thin ImageView bar below it. addDataList walks the title list
 * by index. Each tab view gets a fixed start padding and minimum width, then receives the
 * container built by getDefCustomTabTv. The size, colour, background and margin setters only
 * change fields read during that build, so they affect only tabs built afterwards. Three public
 * helpers split a string at an index and give the two parts a pair of text-appearance styles,
 * returning a SpannableString or null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class MtabLayout2 extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;
    /**
     * Set through setTextColor; an mTextColor other than -1 still replaces it when a tab is built.
     */
    private int textColor;
    /**
     * Margins of each tab's container in raw pixels, one per side, all defaulting to 1 and applied
     * through setMargins in getDefCustomTabTv.
     */
    private int endPadding = 1;
    private int topPadding = 1;
    private int startPadding = 1;
    private int bottomPadding = 1;
    private int mTabTextBg = -1;
    private int mTextColor =-1;

    public MtabLayout2(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
    }

    public void addDataList(List<String> mData){
        customTabView(mData);
    }

    /**
     * Needs a tab already present at every index of mData, since getTabAt returns null past the
     * last tab. A null or empty list changes nothing.
     */
    private void customTabView(List<String> mData){
        if (mData==null || mData.size()<=0){
            return;
        }

        for (int i=0;i<mData.size();i++) {
            Tab tab = this.getTabAt(i);
            LinearLayout view = tab.view;
            view.setPadding(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
            view.setMinimumWidth(TrackingCodes.dpInPixels.get(10));
            tab.setCustomView(getDefCustomTabTv(mData.get(i)));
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
    private LinearLayout getDefCustomTabTv(String text){
        text = TextUtils.isEmpty(text)?"":text;
        // Container width is the title measured at a fixed 15sp plus the dpInPixels value for 12,
        // so it does not follow mTabTextSize. For example, a title measuring 90 px gets a
        // container of 90 px plus that value.
        int tvWidth = (int) getTvWidth(text);
        int lineWidth = tvWidth+TrackingCodes.dpInPixels.get(12);

        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lineWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(startPadding, topPadding, endPadding, bottomPadding);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        // A textColor of zero is replaced by the resource colour.
        textView.setTextColor(textColor);
        if (textColor==0){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d6d6d));
        }
        textView.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(linearLayoutParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Order matters: an mTextColor other than -1 wins over both colours set above.
        if (mTextColor !=-1){
            textView.setTextColor(mTextColor);
        }
        if (mTabTextBg>-1){
            textView.setBackgroundResource(mTabTextBg);
        }
        textView.setText(text);
        linearLayout.addView(textView);

        // The bar is 2.3dp tall and sits dpInPixels(5) below the title. FIT_XY makes any drawable
        // set on it fill those bounds.
        ImageView lineTv = new ImageView(mContext);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext,2.3F));
        linearLayoutParams1.topMargin= TrackingCodes.dpInPixels.get(5);
        lineTv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Titles longer than two characters pull the bar to the left with a dpInPixels(13) margin.
        // Shorter titles keep the container's centre-horizontal gravity, so a two-letter title
        // gets a centred bar.
        if (!TextUtils.isEmpty(text) && text.length()>2){
            linearLayoutParams1.leftMargin=TrackingCodes.dpInPixels.get(13);
            linearLayoutParams1.gravity=Gravity.LEFT;
        }
        lineTv.setLayoutParams(linearLayoutParams1);
        linearLayout.addView(lineTv);

        return linearLayout;
    }

    /**
     * Returns the pixel width of name drawn at 15sp scaled by the display's scaledDensity, so a
     * density of 3.0 gives a 45 px text size. If measuring throws, 0 is returned and the container
     * width is the dpInPixels(12) extra alone.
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
     * end of -1 means the string's length. For "Math 12" with step 4 and end -1, end becomes 7, so
     * "Math" and " 12" get the two styles. Returns null for a null or empty string, or when
     * setSpan throws, e.g. for a step past the length or above end.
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
     * Same split, defaults and null results as getWithTheStyleTextChecked, but the leading part
     * gets TextViewTextStyle31.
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
