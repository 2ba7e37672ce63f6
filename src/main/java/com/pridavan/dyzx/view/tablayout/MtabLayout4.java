/*
 * Fills each existing tab of a Material TabLayout with a small ConstraintLayout holding a hidden
 * icon and a title, and records the filled tabs in mTabs. addDataList rebuilds that list on every
 * call. setTabs later walks the list to recolour the titles so that one index stands out. The text
 * size, colour and icon setters only feed the next build. The spannable helpers split a string at
 * an index into two differently styled parts.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class MtabLayout4 extends TabLayout {
    private Context mContext;
    private int mTabTextSize = 14;
    private int textColor = 0xff333333;
    /**
     * Drawable resource id for the icon, read only when a tab is built, so changing it leaves
     * existing tabs as they are.
     */
    private int tabImgMipmap = R.mipmap.home_tab_icon;

    /**
     * Tabs customised by the latest addDataList call, in title order. setTabs reads this list, so
     * its indexes match the title list.
     */
    private List<Tab> mTabs = new ArrayList<>();

    public MtabLayout4(Context context) {
        super(context);
        init(context);
    }

    public MtabLayout4(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MtabLayout4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
    }

    public void addDataList(List<String> mData){
        customTabView(mData);
    }

    private void customTabView(List<String> mData){
        // The list is cleared before the null check, so a null or empty list also leaves setTabs
        // with nothing to recolour.
        if (mTabs.size()>0)mTabs.clear();
        if (mData==null || mData.size()<=0){
            return;
        }

        for (int i=0;i<mData.size();i++) {
            // Needs a tab already present at each index, since getTabAt returns null past the last
            // one.
            Tab tab = this.getTabAt(i);
            tab.setCustomView(getDefCustomTabTv(mData.get(i)));
            mTabs.add(tab);
        }
    }

    public void setTabImgMipmap(int tabImgMipmap) {
        this.tabImgMipmap = tabImgMipmap;
    }

    public int getTabImgMipmap() {
        return tabImgMipmap;
    }

    public void setmTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 获取默认布局样式
     */
    private ConstraintLayout getDefCustomTabTv(String text){
        text = TextUtils.isEmpty(text)?"":text;

        ConstraintLayout clPop = new ConstraintLayout(getContext());
        clPop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The icon is added first and starts GONE, so it takes no space. setTabs depends on this
        // order, because it reads the title as child 1.
        ImageView iv = new ImageView(getContext());
        // The icon height is the dpInPixels value for 14, and it is anchored to the parent's right
        // and bottom edges.
        ConstraintLayout.LayoutParams ivParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(14));
        ivParams.rightToRight = ConstraintSet.PARENT_ID;
        ivParams.bottomToBottom = ConstraintSet.PARENT_ID;
        iv.setLayoutParams(ivParams);
        iv.setImageResource(tabImgMipmap);
        iv.setVisibility(View.GONE);
        clPop.addView(iv);

        TextView title = new TextView(getContext());
        // The title is a fixed dpInPixels(25) tall and anchored to the parent's right edge with a
        // dpInPixels(6) right margin. Its text is centred within that box.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25));
        titleParams.rightToRight = ConstraintSet.PARENT_ID;
        titleParams.bottomToBottom = ConstraintSet.PARENT_ID;
        titleParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        titleParams.bottomToBottom = TrackingCodes.dpInPixels.get(1);
        title.setLayoutParams(titleParams);
        title.setTextColor(textColor);
        // setTextSize(float) uses sp units, so mTabTextSize is read as sp.
        title.setTextSize(mTabTextSize);
        title.setGravity(Gravity.CENTER);
        title.setText(text);
        clPop.addView(title);

        return clPop;
    }

    /**
     * 获取字体宽度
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
     * 设置选中样式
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
     * 设置默认样式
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
     * 是否选中某个选项
     */
    public void setTabs(int index,int textColor,int indexColor) {
        if (mTabs != null && mTabs.size() > 0) {
            for (int i = 0; i < mTabs.size(); i++) {
                try {
                    ConstraintLayout clPop = (ConstraintLayout) mTabs.get(i).getCustomView();
                    TextView title = (TextView) clPop.getChildAt(1);
                    if (index == i) {
                        title.setTextColor(indexColor);
                    } else {
                        title.setTextColor(textColor);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }
}
