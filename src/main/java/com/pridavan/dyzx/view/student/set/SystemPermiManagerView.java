/*
 * Builds a page for managing system permissions in code rather than from an XML layout. A
 * NestedScrollView fills the view and holds one vertical LinearLayout. createView adds these to
 * that column, top to bottom: a bold centred title, a divider, a vertical RecyclerView, a second
 * divider, a hint text and a text for going to the system settings page. Every constructor stores
 * the context through init and then calls createView, so all public child fields are assigned once
 * construction ends. The RecyclerView gets a layout manager but no adapter here, so it shows no
 * rows until one is set on permiRedyView.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

//系统权限管理布局
public class SystemPermiManagerView extends RelativeLayout {
    //标题
    public TextView titleTv;
    //权限列表
    public RecyclerView permiRedyView;
    //底部提示
    public TextView bottomHintTv;
    //去系统设置
    public TextView sysSetPageTv;
    //父布局
    public LinearLayout parentLlay;
    //Scroll
    public NestedScrollView scrollView;
    /**
     * Set by init before createView runs, because nearly every line in createView reads resources
     * through it.
     */
    private Context mContext;

    public SystemPermiManagerView(Context context) {
        super(context);
        init(context);
    }

    //创建View
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        scrollView = new NestedScrollView(mContext);
        // Overscroll is switched off here and on the inner RecyclerView, so neither shows the edge
        // effect when dragged past its ends.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The scroll view fills the RelativeLayout in both directions, so the page scrolls inside
        // the view's own bounds.
        LayoutParams vp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(scrollView, vp);
        //父布局
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The inner column is WRAP_CONTENT tall, so the scroll view only scrolls once the stacked
        // children are taller than the view.
        vp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(parentLlay, vp);
        //标题
        titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        // SP units make the title follow the user's font-scale setting; 21 sp bold is the largest
        // text on this page.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spacing values here come from dpInPixels.get(n), and the same key is reused
        // wherever matching spacing is wanted in this file.
        lp.topMargin = TrackingCodes.dpInPixels.get(30);
        titleTv.setLayoutParams(lp);
        // The TextView is MATCH_PARENT wide, so the text is centred by gravity inside the full
        // width rather than by moving the view.
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTv.setText(R.string.sys_permi_manage_title);
        parentLlay.addView(titleTv);


        View topLineView = new View(mContext);
        topLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        // The divider height is 0.5 passed through ScreenUtils.dip2px. Its side margins use key
        // 16, the same key as the hint and settings text, so all their edges line up.
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 0.5f));
        lp.topMargin = TrackingCodes.dpInPixels.get(40);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        topLineView.setLayoutParams(lp);
        parentLlay.addView(topLineView);

        //权限列表
        permiRedyView = new RecyclerView(mContext);
        // With WRAP_CONTENT height inside the scroll view, the list grows to the height of all its
        // rows, and the outer NestedScrollView does the scrolling for the whole page.
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permiRedyView.setLayoutParams(lp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        permiRedyView.setLayoutManager(linearLayoutManager);
        permiRedyView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLlay.addView(permiRedyView);
        //底部线
        View bottomLineView = new View(mContext);
        bottomLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        // This divider has the same height and side margins as the top one but no top margin, so
        // it sits directly under the last list row.
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 0.5f));
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        bottomLineView.setLayoutParams(lp);
        parentLlay.addView(bottomLineView);
        //底部提示语
        bottomHintTv = new TextView(mContext);
        bottomHintTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        bottomHintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin uses key 30, like the title. The settings text below uses key 16, so the
        // hint and the settings text sit closer to each other than the hint sits to the list.
        lp.topMargin = TrackingCodes.dpInPixels.get(30);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        bottomHintTv.setLayoutParams(lp);
        bottomHintTv.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomHintTv.setText(R.string.sys_permi_manage_bottom_hint);
        parentLlay.addView(bottomHintTv);
        //去系统设置页面
        sysSetPageTv = new TextView(mContext);
        // Only text, style and layout are set on sysSetPageTv here; no click listener is attached,
        // so any tap action has to be added through the public field.
        sysSetPageTv.setTextColor(mContext.getResources().getColor(R.color.color_2d5ea6));
        sysSetPageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        sysSetPageTv.setLayoutParams(lp);
        sysSetPageTv.setGravity(Gravity.CENTER_HORIZONTAL);
        sysSetPageTv.setText(R.string.sys_permi_manage_sys_set);
        parentLlay.addView(sysSetPageTv);
    }

    /**
     * Shared by all four constructors. It stores the context first and then builds the children,
     * because createView would fail on a null context.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    public SystemPermiManagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SystemPermiManagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor calls the four-argument View constructor, which exists only from API level
     * 21.
     */
    public SystemPermiManagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
