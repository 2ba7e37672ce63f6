/*
 * Builds a horizontally scrolling strip of text tabs without using TabLayout. A single horizontal
 * LinearLayout, created in initView by every constructor, holds one ConstraintLayout per title.
 * addDataList rebuilds those children, and each tab reports a click to the registered listener
 * along with its index. A click does not change how tabs look; the caller must call setTabSelect,
 * which shows the chosen tab's icon and enlarges and bolds its title while resetting all the
 * others. Inside each tab the icon must stay child 0 and the title child 1, because the select and
 * unselect code reads them by position.
 */
package com.pridavan.dyzx.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

public class CustomTabLayout extends HorizontalScrollView {
    private Context context;
    /**
     * Container of the tab views; setTabSelect expects every child in it to be a tab built by
     * getDefCustomTabTv.
     */
    public LinearLayout parentLay;
    /**
     * Receives tab clicks; while it is null, clicks do nothing.
     */
    private ICustomTabLayoutTabClickListener mICustomTabLayoutTabClickListener;

    public void addDataList(List<String> titleList) {
        customTabView(titleList);
    }

    public void setTabSelect(int position) {
        // Does nothing until addDataList has added tabs. A position outside 0 to childCount - 1
        // matches no child, so every tab ends up in the unselected style.
        if (parentLay != null && parentLay.getChildCount() > 0) {
            try {
                for (int i = 0; i < parentLay.getChildCount(); i++) {
                    ConstraintLayout conParent = (ConstraintLayout) parentLay.getChildAt(i);
                    if (position == i) {
                        //选中
                        onTabSelected(conParent);
                    } else {
                        //不选中
                        onTabUnselected(conParent);
                    }
                }
            } catch (Exception e) {
                // If a child is not a ConstraintLayout, the cast throws and the catch ends the
                // loop early, so the tabs after that child keep their previous look.
                e.printStackTrace();
            }
        }
    }

    private void customTabView(List<String> titleList) {
        // Because removeAllViews sits inside this check, a null or empty list keeps the current
        // tabs. Otherwise the old tabs are dropped and rebuilt, and the new ones start with the
        // icon hidden and the default text color until setTabSelect runs.
        if (titleList != null && titleList.size() > 0) {
            if (parentLay != null) {
                parentLay.removeAllViews();
            }
            for (int i = 0; i < titleList.size(); i++) {
                parentLay.addView(getDefCustomTabTv(titleList.get(i), i));
            }
        }
    }

    private ConstraintLayout getDefCustomTabTv(String title, int index) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        ConstraintLayout res = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only tabs after the first get a 16dp left margin, which spaces the tabs apart without a
        // gap before the first one; with titles A, B and C, only B and C get the margin.
        if (index > 0) {
            layoutParams.leftMargin = ScreenUtils2.dp2px(getContext(), 16f);
        }
        res.setLayoutParams(layoutParams);
        ImageView iconIv = new ImageView(getContext());
        ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(15));
        imageViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewParams.horizontalBias = 0.5f;
        imageViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        iconIv.setLayoutParams(imageViewParams);
        iconIv.setImageResource(R.mipmap.new_tab_icon);
        iconIv.setVisibility(View.GONE);
        res.addView(iconIv);

        TextView tv = new TextView(getContext());
        // The title box has a fixed height taken from index 32 of TrackingCodes.dpInPixels. Like
        // the icon, it is pinned to the tab's bottom, and it is raised by the index-3 value.
        ConstraintLayout.LayoutParams tvParamsLay = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(32));
        tvParamsLay.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tvParamsLay.bottomMargin = TrackingCodes.dpInPixels.get(3);
        tv.setLayoutParams(tvParamsLay);
        tv.setPadding(ScreenUtils2.dp2px(context, 3f), 0, ScreenUtils2.dp2px(context, .5f), 0);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        res.addView(tv);
        // index is captured when the tab is built, so after a rebuild it matches the tab's new
        // position in parentLay.
        res.setOnClickListener(v -> {
            if (mICustomTabLayoutTabClickListener != null) {
                mICustomTabLayoutTabClickListener.onTabClick(res, index);
            }
        });
        return res;
    }

    public CustomTabLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Stops this view from passing its scrolling to a nested-scrolling parent.
        setNestedScrollingEnabled(false);
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.HORIZONTAL);
        // CollapsingToolbarLayout.LayoutParams extends FrameLayout.LayoutParams, and that is the
        // kind of params HorizontalScrollView accepts for its child.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLay.setLayoutParams(layoutParams);
        parentLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(parentLay);
    }

    private void onTabSelected(ConstraintLayout conTab) {
        if (conTab == null || context == null) return;
        // getDefCustomTabTv fixes the child order: 0 is the icon and 1 is the title. The selected
        // state is a visible icon with a 20sp bold title in color_333333.
        ImageView iconIv = (ImageView) conTab.getChildAt(0);
        iconIv.setVisibility(View.VISIBLE);
        TextView textView = (TextView) conTab.getChildAt(1);
        textView.setTextSize(20);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void onTabUnselected(ConstraintLayout conTab) {
        if (conTab == null || context == null) return;
        // Reverses onTabSelected: the icon is hidden again, and the title goes back to the 16sp it
        // was built with, in normal weight and gray_625c57.
        ImageView iconIv = (ImageView) conTab.getChildAt(0);
        iconIv.setVisibility(View.GONE);
        TextView textView = (TextView) conTab.getChildAt(1);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_625c57));
        textView.setTypeface(Typeface.DEFAULT);
    }

    public interface ICustomTabLayoutTabClickListener {
        void onTabClick(ConstraintLayout conParent, int position);
    }


    public void setmICustomTabLayoutTabClickListener(ICustomTabLayoutTabClickListener mICustomTabLayoutTabClickListener) {
        this.mICustomTabLayoutTabClickListener = mICustomTabLayoutTabClickListener;
    }
}
