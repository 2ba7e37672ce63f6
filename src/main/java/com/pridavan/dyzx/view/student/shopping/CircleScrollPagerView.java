/*
 * Shows a banner carousel that appears endless. Once setSource supplies a non-empty list, the
 * adapter reports Integer.MAX_VALUE pages and maps each pager position to a banner with position %
 * ress.size(), so position 7 with three banners shows banner 1. Each page change moves the
 * highlighted dot in SlideView and reports the real banner index to the listener. SwitchPagerTask
 * posts itself every 5000 ms to advance the pager, and touches on the pager pause and resume it.
 * The shared isStop flag decides whether a finished run reposts, and destory should be called when
 * the view goes away so no advance stays queued.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.utils.ActivityStack;

import java.util.List;

import www.yishanxiang.R;

/**
 * 轮播图
 */
public class CircleScrollPagerView extends FrameLayout implements View.OnTouchListener
{
    private static final String TAG = "CircleScrollPagerView";

    /**
     * Banner list read by the adapter, the dots and the click callbacks. It stays null until
     * setSource receives a non-empty list, and while it is null the adapter count is 0.
     */
    public List<Banner.DataBean> ress;
    /**
     * Set by stop and destory so that a run already in progress does not post the next advance;
     * cleared by start.
     */
    private boolean isStop = false;
    private SwitchPagerTask mSwitchPagerTask;
    /**
     * Defaults to true. setSource reads it only when a list is set, so changing it later neither
     * starts nor stops a running timer.
     */
    private boolean isAutoChange = true;
    private OnPagerClickListener onPagerClickListener;
    private boolean isLocalRes;
    private final ViewPager viewPager;
    private final MPagerAdapter mPagerAdapter;
    private final SlideView slideView;
    private Context context;
    /**
     * 轮播图片的子view的点击监听
     */
    public interface OnPagerClickListener<T> {
        /**
         * Receives the banner shown on the tapped page and its index in 0..size-1, not the raw
         * pager position.
         */
        void onClick(T t, int pos);
        /**
         * Receives the pager position reduced modulo the list size.
         */
        void onPageChange(int pos);
    }




    public CircleScrollPagerView(@NonNull Context context) {
        super(context);
        setPadding(0, TrackingCodes.dpInPixels.get(10),  0, 0);
        setBackgroundColor(Color.WHITE);
        this.context = context;
        //轮播view
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        // Touch events on the pager go to onTouch, which pauses autoplay while a finger is down.
        viewPager.setOnTouchListener(this);
        addView(viewPager, LayoutParamsUtils.frameParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //轮播点
        slideView = new SlideView(context);
        FrameLayout.LayoutParams layoutParams = LayoutParamsUtils
                .frameParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        layoutParams.setMargins(0,0,0,TrackingCodes.dpInPixels.get(15));
        addView(slideView, layoutParams);
        // The adapter reports 0 pages while ress is null, so no page is built until setSource
        // notifies it.
        mPagerAdapter = new MPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * 切换到下一个图片
     */
    class SwitchPagerTask extends Handler implements Runnable {
        /**
         * Advances one page and wraps to 0 only when the pager is on its last position, which with
         * Integer.MAX_VALUE pages is Integer.MAX_VALUE - 1. With three banners, position 4 becomes
         * 5 and shows banner 2. It then reposts itself 5000 ms later unless isStop is set.
         */
        @Override
        public void run() {
            // 获取当前页面的位置
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == mPagerAdapter.getCount() -1) { //最后一个模拟无限循环
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(currentItem + 1);
            }
            //判断轮播是否停止
            if (!isStop) {
                //继续延迟5000ms后执行
                postDelayed(this, 5000);
            }
        }

        /**
         * 开启轮播
         */

        public void start() {
            try {
                isStop = false;
                // The task is both the Handler and the Runnable it queues, so
                // removeCallbacks(this) cancels only its own pending advance. Dropping it first
                // keeps a single timer, so repeated calls from setSource or touch-up events do not
                // stack advances.
                removeCallbacks(this);
                postDelayed(this, 5000);
            } catch (Exception e) {
            }
        }

        /**
         * 只是停止轮播，后期还可以继续轮播
         */

        public void stop() {
            try {
                // The flag stops a run that is already executing from reposting, and
                // removeCallbacks drops one that is still queued. A later start resumes from the
                // current page.
                isStop = true;
                removeCallbacks(this);
            } catch (Exception e) {
            }
        }

        /**
         * 停止轮播，并移除回调
         */

        public void destory() {
            try {
                // Same effect as stop, so start can still resume the carousel afterwards.
                isStop = true;
                removeCallbacks(this);
            } catch (Exception e) {
            }
        }
    }
    /**
     * viewpager的监听器
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            slideView.setCurPos(position);
            // The listener gets position % ress.size(), so raw position 7 with three banners gives
            // 1.
            if (onPagerClickListener != null && ress != null){
                onPagerClickListener.onPageChange(position % ress.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 自动播放
     */
    public void autoChangePage() {
        // The task is created lazily, so touches that arrive before the first autoplay find it
        // null and do nothing.
        if (mSwitchPagerTask == null) {
            mSwitchPagerTask = new SwitchPagerTask();
        }
        mSwitchPagerTask.start();
    }
    /**
     * 销毁
     */
    public void destory() {
        if (mSwitchPagerTask != null) {
            mSwitchPagerTask.destory();
        }
    }
    /**
     * viewpageradapter
     */
    private class MPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A set list gives Integer.MAX_VALUE pages so the pager can keep advancing, and each
            // position is mapped back to a banner with a modulo; a null list gives 0 pages.
            return ress != null ? Integer.MAX_VALUE : 0;
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
                // curpos is captured per page so the click handler and the image load both refer
                // to the banner this page shows. ress is non-empty here because pages only exist
                // after setSource has accepted a list.
                final int curpos = position % ress.size();
                LinearLayout linearLayout = new LinearLayout(CircleScrollPagerView.this.context);
                linearLayout.setBackgroundColor(Color.WHITE);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        // Clicks that ActivityStack.isRapidClick() flags are dropped before they
                        // reach the listener.
                        if (ActivityStack.isRapidClick()){
                            return;
                        }
                        if (onPagerClickListener != null) {
                            onPagerClickListener.onClick(ress.get(curpos), curpos);
                        }
                    }
                });
                RoundedImageView roundedImageView = new RoundedImageView(CircleScrollPagerView.this.context);
                // Glide loads the cover image with the application context and shows the default
                // picture if the load fails.
                Glide.with(CircleScrollPagerView.this.getContext().getApplicationContext())
                        .load(ress.get(curpos).getCoverImg())
                        .apply(
                                new RequestOptions().error(R.mipmap.default_pic)
                        )
                        .into(roundedImageView);
                roundedImageView.setCornerRadiiDP(7, 7, 7, 7);
                roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                linearLayout.addView(roundedImageView, LayoutParamsUtils.linearParamsWithMargins(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                        15, 0, 15, 0));
                // A shadow strip of height 15 sits under the rounded image.
                ImageView imageView = new ImageView(CircleScrollPagerView.this.context);
                imageView.setImageResource(R.mipmap.h_shadow);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                linearLayout.addView(imageView, LayoutParamsUtils.linearParamsWithMargins(
                        ViewGroup.LayoutParams.MATCH_PARENT, 15,
                        15, 0, 15, 0));
                container.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The LinearLayout itself is the page key: isViewFromObject compares by identity,
                // and destroyItem removes this same view.
                return linearLayout;
        }
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((ViewGroup)object);
        }
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Page views are rebuilt whenever the images change.
            return POSITION_NONE;
        }

    }
    /**
     * touch方法
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // DOWN and MOVE pause the timer and UP or CANCEL restarts it. Returning false leaves every event to
        // the ViewPager, so swiping still works.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_MOVE:
                if (mSwitchPagerTask != null) {
                    mSwitchPagerTask.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwitchPagerTask != null) {
                    mSwitchPagerTask.start();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mSwitchPagerTask != null) {
                    mSwitchPagerTask.stop();
                }
                break;
            default:
                break;
        }
        return false;
    }
    /**
     * 设置是否需要轮播
     */
    public void setAutoChange(boolean autoChange) {
        this.isAutoChange = autoChange;
    }
    public void setLocalRes(boolean localRes) {
        this.isLocalRes = localRes;
    }
    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }
    /**
     * 设置图片地址
     */
    public void setSource(List<Banner.DataBean> ress){
        // A null or empty list is ignored, and the previous banners, dots and timer stay as they
        // were.
        if (ress == null || ress.size() <= 0){
            return;
        }
        // ress must be set before the dots and the adapter are refreshed, because both read its
        // size.
        this.ress = ress;
        // Dots are built before setCurPos(0), which indexes into them.
        slideView.createPoint(ress.size());
        // Because getItemPosition returns POSITION_NONE, this drops the cached pages and rebuilds
        // them from the new list.
        mPagerAdapter.notifyDataSetChanged();
        slideView.setCurPos(0);
        // A single banner gets no autoplay, though its dot is still created.
        if (isAutoChange && ress.size() > 1){
            autoChangePage();
        }
    }
    /**
     * 是否显示轮播的小点
     */
    public void showSlide(boolean show){
        // GONE removes the dots from layout as well as from view.
        slideView.setVisibility(show ? VISIBLE :GONE);
    }



    /**
     * viewpager的指示器
     */
    private class SlideView extends LinearLayout {
        private Context context;
        /**
         * One indicator per banner, indexed by banner position.
         */
        private ImageView[] imageViews;
        public SlideView(@NonNull Context context) {
            super(context);
            this.context = context;
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(LinearLayout.HORIZONTAL);
        }
        /**
         * 根据图片数量创建点
         */
        public void createPoint(int picSz){
            // A count of 0 or less leaves the existing dots untouched.
            if (picSz > 0){
                if (getChildCount() > 0){
                    // Old dots are removed so repeated setSource calls do not add up.
                    removeAllViews();
                }
                imageViews = new ImageView[picSz];
                for (int i = 0; i  < picSz; i++){
                    ImageView imageView = new ImageView(this.context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    addView(imageView, LayoutParamsUtils.linearParamsWithMargins(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT, 3, 0, 0, 0));
                    imageViews[i] = imageView;
                }
            }
        }
        /**
         * 设置当前点
         */
        public void setCurPos(int pos){
            // Reads the outer ress, so it may run only after setSource has set a list;
            // onPageSelected can fire only once pages exist.
            if (ress.size() <= 0) return;
            // Raw position 4 with three banners highlights dot 1.
            int curpos = pos % ress.size();
            if (imageViews == null || imageViews.length < curpos){
                return;
            }
            // The current dot gets the line image and every other dot the point image, so only one
            // dot is highlighted.
            imageViews[curpos].setImageResource(R.mipmap.slide_line);
            for (int i = 0; i < imageViews.length; i++ ){
                 if (i != curpos)
                     imageViews[i].setImageResource(R.mipmap.slide_point);
            }
        }
    }
}
