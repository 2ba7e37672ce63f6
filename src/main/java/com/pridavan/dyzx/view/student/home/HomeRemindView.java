/*
 * Composes a reminder block: a header view on top, then a rounded, padded horizontal strip holding
 * a HomeRemindItemView for message rows. It also builds a vertical ViewPager2 and a vertical
 * indicator column. These are public fields along with the header and item view, so the owner can
 * reach and fill them. Both constructors apply the same 15 dp bottom padding and vertical
 * orientation before running init, so every child exists once construction returns.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;

import java.lang.reflect.Field;

import www.yishanxiang.R;

public class HomeRemindView extends LinearLayout {
    public ViewPager2 viewPager2;
    public LinearLayout ll_indicator;
    public HomeRemindItemView remindItemView;
    public HomeHeadView homeHeadView;
    private Context context;
    /**
     * Padding and orientation are set before init so the children are laid out in a vertical
     * column from the start.
     */
    public HomeRemindView(Context context) {
        super(context);
        this.context=context;
        setPadding(0,0,0, DensityUtil.dp2px(context,15));
        setOrientation(VERTICAL);

        init();
    }

    public HomeRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setPadding(0,0,0, DensityUtil.dp2px(context,15));
        setOrientation(VERTICAL);

        init();
    }

    /**
     * Children are added in order, so the header sits above the strip; the strip has
     * DimenList.dimens entry 15 as side margins and 15 dp left, 20 dp right inner padding.
     */
    private void init() {
        homeHeadView=new HomeHeadView(context);
        addView(homeHeadView);
        LinearLayout ll=new LinearLayout(context);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=DimenList.dimens.get(15);
        layoutParams.rightMargin=DimenList.dimens.get(15);
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(HORIZONTAL);
        ll.setBackgroundResource(R.drawable.shape_round_home_expert_bg_3);
        ll.setPadding(DensityUtil.dp2px(context,15),0,DensityUtil.dp2px(context,20),0);
        addView(ll);
        viewPager2 =new ViewPager2(context);
        // Zero width with weight 1 sizes the pager to the space left over in a horizontal parent.
        LayoutParams params=new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        params.weight=1;
        viewPager2.setLayoutParams(params);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keep parents from intercepting touches on the pager's inner RecyclerView
        try {
            // ViewPager2 keeps its RecyclerView in a private field, so it is reached by
            // reflection; if any step throws, the rest of this block is skipped and construction
            // carries on without the overscroll and touch settings.
            Field field =ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager2);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            // Removes the edge glow when the vertical pager is dragged past its first or last
            // page.
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event unconsumed, so the RecyclerView still
                    // scrolls after its parent has been told not to intercept.
                    return false;
                }
            });
        } catch (Exception e) {
        }
        ll_indicator=new LinearLayout(context);
        ll_indicator.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params2=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Centers the indicator column on both axes within whatever LinearLayout it is placed in.
        params2.gravity= Gravity.CENTER;
        ll_indicator.setLayoutParams(params2);
        // The item view goes into the rounded strip rather than this view, so its rows sit on the
        // strip's background and inside its padding.
        remindItemView=new HomeRemindItemView(context);
        ll.addView(remindItemView);
    }
}
