/*
 * Builds a full-screen page shell with pull-to-refresh. A SmartRefreshLayout fills the view and
 * holds a column whose only child, a NestedScrollView, hosts contentLay, the LinearLayout where
 * callers add page content. Every constructor goes through init, which stores the context and then
 * builds this hierarchy. Two further builders create a title bar offset by the status bar height,
 * with its title text hidden, and a bar pinned to the bottom whose button starts hidden; both set
 * the public title and button fields. Refresh and load-more handling is left to whoever holds
 * refreshLayout.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EquityGrowthRecycler extends RelativeLayout{
        /**
         * Set by init before any view is built; every builder creates its children from this
         * context.
         */
        private Context mContext;
        public TextView titleTv,bottomBtnTv;
        public RelativeLayout titleLay;
        public SmartRefreshLayout refreshLayout;
        public LinearLayout contentLay;
        public NestedScrollView nestedScrollView;

     /**
      * Each constructor passes its arguments to the matching RelativeLayout constructor and then
      * calls init. XML attributes therefore affect only this layout itself, not the children built
      * in code.
      */
     public EquityGrowthRecycler(Context context) {
         super(context);
         init(context);
     }

     public EquityGrowthRecycler(Context context, @Nullable AttributeSet attrs) {
         super(context, attrs);
         init(context);
     }

     public EquityGrowthRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
         super(context, attrs, defStyleAttr);
         init(context);    }

     public EquityGrowthRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
         super(context, attrs, defStyleAttr, defStyleRes);
         init(context);    }

     private void init(Context context) {
         // Must be assigned before createView runs, because createView reads mContext for every
         // child it creates.
         this.mContext = context;

         createView();

     }

    /**
     * The bottom bar is pinned with ALIGN_PARENT_BOTTOM. The
     * button starts GONE, so the bar shows only its padding until the button is made visible.
     */
    private void initBottomView() {
         RelativeLayout bottomLay = new RelativeLayout(mContext);
         bottomLay.setGravity(Gravity.CENTER_VERTICAL);
         bottomLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(18));
         LayoutParams bottomLayLP = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
         bottomLayLP.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
         bottomLay.setLayoutParams(bottomLayLP);
         addView(bottomLay);

         bottomBtnTv = new TextView(mContext);
         LayoutParams btLp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
         bottomBtnTv.setLayoutParams(btLp);
         // The button's look comes entirely from this background image. No text is set, so its
         // wrapped size follows the image's size.
         bottomBtnTv.setBackgroundResource(R.mipmap.learn_plan_add_plan_btn_icon);
         bottomLay.addView(bottomBtnTv);

         bottomBtnTv.setVisibility(GONE);
    }

    private void initTitleView() {
         // The status bar height becomes the bar's top margin, so the bar starts just below a
         // strip of that height.
         int statueHeight = ScreenUtils2.getStatusBarHeight(mContext);
        titleLay = new RelativeLayout(mContext);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(10));
        LayoutParams titleLayLP = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleLayLP.addRule(ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        titleLayLP.topMargin =  statueHeight;
        titleLay.setLayoutParams(titleLayLP);
        addView(titleLay);

        titleTv = new TextView(mContext);
        titleTv.setText("专属定制");
        titleTv.setTextSize(17);
        LayoutParams titleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The title is pinned to the left edge and centered vertically inside the bar's padding of
        // 10. It starts GONE, so until a caller shows it the bar displays only its padding.
        titleTvLp.addRule(ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        titleTvLp.addRule(CENTER_VERTICAL,RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(getResources().getColor(R.color.color_333333));
        titleLay.addView(titleTv);


        titleTv.setVisibility(GONE);
    }

    private void createView(){

         //外层布局
         setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         refreshLayout = new SmartRefreshLayout(mContext);
         // Fills the whole view. A title bar or bottom bar added later is drawn over it, because
         // it comes after it in child order.
         refreshLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
         refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
         addView(refreshLayout);

         LinearLayout linearLayout = new LinearLayout(mContext);
         linearLayout.setOrientation(LinearLayout.VERTICAL);
         LayoutParams llLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         llLp.topMargin = TrackingCodes.dpInPixels.get(16);
         linearLayout.setLayoutParams(llLp);
         refreshLayout.addView(linearLayout);

         //滚动视图
         nestedScrollView = new NestedScrollView(mContext);
         nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
         LinearLayout.LayoutParams scLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         // Weight 1 gives the scroll view the column's remaining height; as the column's only
         // child, it gets all of it.
         scLp.weight = 1;
         nestedScrollView.setLayoutParams(scLp);
         linearLayout.addView(nestedScrollView);

         //内容布局
         contentLay = new LinearLayout(mContext);
         contentLay.setOrientation(LinearLayout.VERTICAL);
         // FrameLayout params are used because NestedScrollView is a FrameLayout. It accepts only
         // one direct child, so more content must go into contentLay, not into the scroll view.
         FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
         contentLay.setLayoutParams(contentLp);
         nestedScrollView.addView(contentLay);
    }





}
