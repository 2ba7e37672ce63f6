/*
 * Lays out one full-screen onboarding page: a scroll view holding a vertical column with a guide
 * image and, under it, either a next button or a complete button, plus a skip button pinned at the
 * top right of the root, above the scroll area. initView builds the tree once and caches the
 * screen size and the default button spacing. For each page, a caller invokes setPagerData to load
 * the image, narrow it when image and button would overflow the screen height, and set the button
 * spacing. The caller then invokes setPagerShow to show next or complete based on the page
 * position. Both buttons start hidden, so only the image and the skip button show until
 * setPagerShow runs.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * 新手引导布局（支持超高图自适应：图片填充屏幕，底部按钮固定显示）
 */
public class DialogNewHandGuideView extends RelativeLayout {
    private static final Logger log = LoggerFactory.getLogger(DialogNewHandGuideView.class);
    //内容图
    public ImageView contentImg;
    //下一步
    public ImageView nextBtnIv;
    //完成
    public ImageView compBtnIv;

    //跳过
    public ImageView skipBtnIv;
    private Context context;

    /**
     * 滚动容器，用于承载图片 + 底部按钮
     */
    public NestedScrollView scrollView;
    /**
     * 包裹图片 + 底部按钮的垂直容器
     */
    private LinearLayout contentContainer;
    /** 底部操作按钮的默认上边距 */
    private int nextBtnDefaultTopMarginPx;
    /** 完成按钮默认上边距（与 next 一致） */
    private int compBtnDefaultTopMarginPx;
    /** 初始化时缓存的屏幕宽度（用于 -1 宽度计算和 ScrollView 设置） */
    private int screenWidthPx;
    /** 初始化时缓存的屏幕高度（用于 ScrollView 设置） */
    private int screenHeightPx;

    public DialogNewHandGuideView(Context context) {
        super(context);
        // Stored before initView, which reads this field for the screen size and dp conversion.
        this.context = context;
        initView();
    }

    /**
     * 如果内容图自适应后的高度超过可用高度，则缩小宽度，使图片高度不超出可用高度（不小于 180dp）。
     * 否则宽度填满父容器。
     */
    private void applyContentImageMaxHeight(LinearLayout.LayoutParams contentLlp) {
        try {
            // Returns early unless there is a drawable with a positive intrinsic size, which also
            // keeps the divisions below from dividing by zero.
            if (contentImg == null || contentLlp == null
                    || contentImg.getDrawable() == null
                    || contentImg.getDrawable().getIntrinsicWidth() <= 0
                    || contentImg.getDrawable().getIntrinsicHeight() <= 0) {
                return;
            }
            int sw = screenWidthPx;
            int imgW = contentImg.getDrawable().getIntrinsicWidth();
            int imgH = contentImg.getDrawable().getIntrinsicHeight();
            // 获取 RelativeLayout 的水平 padding，计算图片实际可用宽度
            int hPadding = getPaddingLeft() + getPaddingRight();
            int availableW = sw - hPadding;
            // A non-positive width returns early. Otherwise the scaled height is imgH × availableW
            // / imgW in float; for example, 1032 with a 750×2000 image gives 2752.
            if (availableW <= 0) return;
            // 以可用宽度计算图片自适应高度
            int scaledImgH = Math.round((float) imgH * availableW / imgW);
            // 估算底部按钮占用高度
            int buttonHeight = 0;
            // Takes the taller of the two button drawables whether or not they are visible, since
            // either one may end up under the image.
            if (nextBtnIv != null && nextBtnIv.getDrawable() != null) {
                buttonHeight = Math.max(0, nextBtnIv.getDrawable().getIntrinsicHeight());
            }
            if (compBtnIv != null && compBtnIv.getDrawable() != null) {
                buttonHeight = Math.max(buttonHeight, compBtnIv.getDrawable().getIntrinsicHeight());
            }
            // 可用高度 = 屏幕高度 - 按钮上边距 - 按钮高度 - 预留(128dp)
            int usableHeight = screenHeightPx - nextBtnDefaultTopMarginPx - buttonHeight - ScreenUtils2.dp2px(context, 128f);
            // When usableHeight is 0 or less, the image keeps full width instead of being shrunk
            // toward nothing.
            if (scaledImgH > usableHeight && usableHeight > 0) {
                // 内容会超出屏幕，需要缩小宽度让图片不超出可用高度
                int scaledW = Math.round((float) availableW * usableHeight / scaledImgH);
                // Example: usableHeight 1734 with scaledImgH 2752 gives round(1032×1734/2752) =
                // 650. The dp2px(180) floor applies only when it is larger than that.
                contentLlp.width = Math.max(scaledW, ScreenUtils2.dp2px(context, 180f));
            } else {
                // 内容不超出屏幕，保持填满父容器宽度
                contentLlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the width keeps whatever value it had before
            // the failing step.
            log.error("applyContentImageMaxHeight error", e);
        }
    }

    public void initView() {
        //根布局设置边距
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This horizontal padding is subtracted from the screen width in
        // applyContentImageMaxHeight.
        setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);

        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        this.screenWidthPx = screenWidth;
        this.screenHeightPx = screenHeight;

        // ScrollView 承载图片 + 底部按钮
        scrollView = new NestedScrollView(context);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);   // 内容不足一屏时也填满视口
        LayoutParams scrollViewLp = new LayoutParams(screenWidth, screenHeight);
        addView(scrollView, scrollViewLp);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // CENTER places the image and the button in the middle of the viewport when together they
        // are shorter than it.
        contentContainer.setGravity(Gravity.CENTER);
        // 使用 MATCH_PARENT 的高度，确保内容容器至少和屏幕一样高
        contentContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(contentContainer);

        // 底部按钮跟随图片下方
        nextBtnDefaultTopMarginPx = ScreenUtils2.dp2px(context, 24f); // 距离图片的间距
        compBtnDefaultTopMarginPx = ScreenUtils2.dp2px(context, 24f);
        //内容图（高度默认自适应）
        contentImg = new ImageView(context);
        contentImg.setId(R.id.new_hand_guide_content_iv);
        // With adjustViewBounds and wrap-content height, the view height follows the drawable's
        // aspect ratio for whatever width applyContentImageMaxHeight sets.
        contentImg.setAdjustViewBounds(true);
        contentImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams contentImgLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentContainer.addView(contentImg, contentImgLp);
        //下一步按钮（跟在图片下面）
        nextBtnIv = new ImageView(context);
        nextBtnIv.setId(R.id.new_hand_guide_next_iv);
        nextBtnIv.setImageResource(R.drawable.new_hand_next);
        LinearLayout.LayoutParams nextBtnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nextBtnLp.topMargin = nextBtnDefaultTopMarginPx;
        nextBtnLp.gravity = Gravity.CENTER_HORIZONTAL;
        contentContainer.addView(nextBtnIv, nextBtnLp);
        // Both bottom buttons start GONE; setPagerShow decides which one appears.
        nextBtnIv.setVisibility(GONE);

        //完成按钮（跟在图片下面）
        compBtnIv = new ImageView(context);
        compBtnIv.setId(R.id.new_hand_guide_comp_iv);
        compBtnIv.setImageResource(R.drawable.new_hand_comp);
        LinearLayout.LayoutParams compBtnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        compBtnLp.topMargin = compBtnDefaultTopMarginPx;
        compBtnLp.gravity = Gravity.CENTER_HORIZONTAL;
        contentContainer.addView(compBtnIv, compBtnLp);
        compBtnIv.setVisibility(GONE);

        //跳过按钮：加入根 RelativeLayout，始终固定在屏幕右上角
        skipBtnIv = new ImageView(context);
        skipBtnIv.setId(R.id.new_hand_guide_skip_iv);
        skipBtnIv.setImageResource(R.drawable.new_hand_skip);
        // The top and right margins below subtract this padding, so the icon sits where the
        // index-21 and index-24 margins alone would put it while the padding widens its touch
        // area.
        int skipExtra = TrackingCodes.dpInPixels.get(8);
        skipBtnIv.setPadding(skipExtra, skipExtra, skipExtra, skipExtra);
        LayoutParams skipBtnLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //顶部间距
        skipBtnLp.topMargin = TrackingCodes.dpInPixels.get(21) - skipExtra;
        //右侧间距
        skipBtnLp.rightMargin = TrackingCodes.dpInPixels.get(24) - skipExtra;
        skipBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(skipBtnIv, skipBtnLp);
        // Moves the skip button to the end of the root's child order, so it draws over the
        // full-screen scroll view and receives touches first where they overlap.
        skipBtnIv.bringToFront();
    }

    /**
     * 设置轮播图的数据方法
     *
     * @param contentImg 内容图
     * @param compBtnIv  完成按钮
     * @param nextBtnIv  下一步按钮
     * @param arg        0：图片资源，1：未使用，2：完成按钮与图片的间距，3：下一步按钮与图片的间距
     */
    public void setPagerData(ImageView contentImg, ImageView compBtnIv, ImageView nextBtnIv, Object... arg) {
        // All three views are required; any null makes the call do nothing.
        if (contentImg == null || nextBtnIv == null || compBtnIv == null) {
            return;
        }
        try {
            int defaultImg = 0;
            int btnwidth = 0;
            int btnSpace = 0;
            int compBtnSpace = 0;
            // With no args, the resource id and both spacings stay 0 and the margins fall back to
            // their defaults. With one to three args, a read below throws and the catch logs it
            // before anything is changed; a non-integer element does the same.
            if (null != arg && arg.length > 0) {
                defaultImg = (int) arg[0];
                btnwidth = (int) arg[1];
                //下一步与图片的间距
                btnSpace = (int) arg[3];
                //完成与图片的间距
                compBtnSpace = (int) arg[2];
            }
            // Must run before the width check, which reads the intrinsic size of the drawable on
            // the contentImg field.
            contentImg.setImageResource(defaultImg);

            LinearLayout.LayoutParams contentImgLlp = (LinearLayout.LayoutParams) contentImg.getLayoutParams();
            // 根据可用空间调整图片宽度，使其高度不超出屏幕
            applyContentImageMaxHeight(contentImgLlp);
            LinearLayout.LayoutParams compBtnIvlp = (LinearLayout.LayoutParams)compBtnIv.getLayoutParams();
            LinearLayout.LayoutParams nextBtnIvlp = (LinearLayout.LayoutParams) nextBtnIv.getLayoutParams();

            // 显式重置 topMargin
            if (contentImgLlp != null) {
                contentImgLlp.topMargin = 0;
                // setLayoutParams also applies the width chosen by applyContentImageMaxHeight and
                // requests a new layout.
                contentImg.setLayoutParams(contentImgLlp);
            }
            if (nextBtnIvlp != null) {
                // Only a positive spacing replaces the default, so 0 or a negative value keeps the
                // margin set in initView.
                nextBtnIvlp.topMargin = btnSpace > 0 ? btnSpace : nextBtnDefaultTopMarginPx;
                nextBtnIv.setLayoutParams(nextBtnIvlp);
            }
            if (compBtnIvlp != null) {
                compBtnIvlp.topMargin = compBtnSpace > 0 ? compBtnSpace : compBtnDefaultTopMarginPx;
                compBtnIv.setLayoutParams(compBtnIvlp);
            }
            // 回到顶部
            if (scrollView != null) {
                // Each new page starts scrolled to the top, even if the previous page was scrolled
                // down.
                scrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            log.error("setPagerData error", e);
            e.printStackTrace();
        }
    }

    /**
     * 设置轮播图的显示隐藏方法
     *
     * @param position 当前页位置
     * @param size     总页数
     */
    public void setPagerShow(ImageView contentImg, ImageView compBtnIv, ImageView nextBtnIv, int position, int size) {
        if (contentImg == null || nextBtnIv == null || compBtnIv == null) {
            return;
        }
        //获取后面页数
        int posizi = size - (position + 1);
        try {
            // posizi counts the pages after this one. With size 3, positions 0 and 1 show next,
            // and position 2 gives 0 and shows complete; a position past the end also shows
            // complete.
            if (posizi > 0) {
                //显示下一步隐藏完成
                compBtnIv.setVisibility(GONE);
                nextBtnIv.setVisibility(VISIBLE);
            } else {
                nextBtnIv.setVisibility(GONE);
                //显示完成隐藏下一步
                compBtnIv.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            log.error("setPagerShow error", e);
            e.printStackTrace();
        }
    }

    /**
     * Constructor used when inflating from XML; like the others, it stores the context and builds
     * the same tree.
     */
    public DialogNewHandGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogNewHandGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public DialogNewHandGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }
}
