/*
 * Builds, entirely in code, a full-screen page made of a pull-to-refresh container holding a
 * scroll view, whose vertical contentLay receives items, with a title bar and a bottom button laid
 * over it. Each constructor stores the context in init and then runs createView. createView builds
 * the refresh and scroll stack first, then calls initTitleView and initBottomView, so both bars
 * are later children of this RelativeLayout and are drawn above the scroll area. The owner fills
 * the page by adding contentItem's ImageViews to contentLay and decides when the hidden title text
 * and bottom button appear.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * 专属定制视图
 */
public class ExcluCusMadeNotZyFrgView extends RelativeLayout {

    /**
     * Nested inside refreshLayout; titleLay and the bottom bar are added to the root afterwards
     * and overlay it.
     */
    public NestedScrollView nestedScrollView; //滚动布局

    public RelativeLayout titleLay; //标题
    public TextView titleTv; //标题显示

    //底部视图
    public TextView bottomBtnTv; //底部按钮


    /**
     * Set by init before createView runs; every child view and resource lookup in this class reads
     * it.
     */
    private Context mContext;
    public SmartRefreshLayout refreshLayout; //刷新控件
    /**
     * Vertical list that the owner fills; it takes LinearLayout.LayoutParams children, which is
     * the type contentItem already sets.
     */
    public LinearLayout  contentLay; //内容父布局


    /**
     * Each constructor ends in init, so a view inflated from XML and one created in code get the
     * same child tree; attributes are handled only by the superclass.
     */
    public ExcluCusMadeNotZyFrgView(Context context) {
        super(context);
        init(context);
    }

    public ExcluCusMadeNotZyFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExcluCusMadeNotZyFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExcluCusMadeNotZyFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        // Makes the root MATCH_PARENT both ways; a parent that adds this view with explicit params
        // replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffeedd));


        // Fills the whole root and is added first, so the later title and bottom bars lie above it
        // in drawing order.
        refreshLayout = new SmartRefreshLayout(mContext); //刷新控件
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        LinearLayout parentContentLay = new LinearLayout(mContext); //父布局
        parentContentLay.setOrientation(LinearLayout.VERTICAL);
        parentContentLay.setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(parentContentLay);

        nestedScrollView = new NestedScrollView(mContext); //滚动布局
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滚动到边缘的水波纹显示效果
        LinearLayout.LayoutParams nestedScrollViewLayParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 gives the scroll view whatever height the wrapper has left; with no siblings it
        // takes the wrapper's full height.
        nestedScrollViewLayParam.weight = 1;
        nestedScrollView.setLayoutParams(nestedScrollViewLayParam);
        parentContentLay.addView(nestedScrollView);


        contentLay = new LinearLayout(mContext); //内容父布局
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout; the scroll view measures
        // this child by its content, so the list can grow taller than the screen.
        FrameLayout.LayoutParams contentLayParam = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentLayParam);
        nestedScrollView.addView(contentLay);

        initTitleView();
        initBottomView();
    }


    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * 初始化底部按钮视图
     */
    private void initBottomView() {
        // Full-width bar pinned to the root's bottom; it has no background, so only bottomBtnTv
        // can be seen, and only once it is made visible.
        RelativeLayout bottomLay = new RelativeLayout(mContext); //底部视图父布局
        bottomLay.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is taken from entries 16, 15, 16 and 18 of TrackingCodes.dpInPixels, in
        // the order left, top, right, bottom.
        bottomLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(18));
        RelativeLayout.LayoutParams bottomLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLay.setLayoutParams(bottomLayParams);
        addView(bottomLay);


        bottomBtnTv = new TextView(mContext); //底部按钮视图
        RelativeLayout.LayoutParams bottomBtnTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomBtnTv.setLayoutParams(bottomBtnTvParams);
        // The button's whole look comes from this drawable; no text is set on it here.
        bottomBtnTv.setBackgroundResource(R.mipmap.learn_plan_add_plan_btn_icon);
        // Starts GONE; the owner must set it VISIBLE to show it, while bottomLay keeps its padded
        // height either way.
        bottomBtnTv.setVisibility(GONE);
        bottomLay.addView(bottomBtnTv);

    }

    /**
     * 初始化标题视图
     */
    private void initTitleView() {

        // Becomes the title bar's top margin, so the bar starts just below the status bar; a
        // 72-pixel status bar puts the bar's top at y = 72.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        titleLay = new RelativeLayout(mContext); //标题父布局
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        RelativeLayout.LayoutParams titleLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleLayParams.topMargin = statusBarHeight;
        titleLay.setLayoutParams(titleLayParams);
        addView(titleLay);

        titleTv = new TextView(mContext);
        titleTv.setText("专属定制");
        // setTextSize(float) takes scaled pixels, so 17 follows the user's font-size setting.
        titleTv.setTextSize(17);
        RelativeLayout.LayoutParams titleTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        titleTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(getResources().getColor(R.color.color_333333));
        // Hidden at first; titleLay keeps its padded height even while this text is GONE.
        titleTv.setVisibility(GONE);
        titleLay.addView(titleTv);


    }

    /**
     * 滚动视图布局每个条目视图
     * @param imageUrl 图片地址
     * @return 图片视图
     */
    public ImageView contentItem(String imageUrl) {

        // Only creates the view: the caller must add it to a LinearLayout such as contentLay.
        // Width fills the parent and height wraps whatever drawable GlideImageUtils places in it.
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageViewParams);
        GlideImageUtils.getInstance().loadBitmap(mContext, imageUrl, imageView);
        return imageView;
    }


}
