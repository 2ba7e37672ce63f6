/*
 * Builds a full-screen guide overlay in code and provides helpers that place and toggle its parts
 * for each page. initView creates a screen-sized container holding a skip image, a content image,
 * and next and complete images that start GONE. For each page, setPagerData sets the content image
 * and positions it and the buttons from a packed argument list. setPagerShow then decides whether
 * next or complete is visible from the page index. The helpers take the views as parameters, so
 * the caller passes in the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DialogDzhHandGuideView extends RelativeLayout {

    public ImageView skipBtnIv;
    public ImageView contentImg;
    public ImageView nextBtnIv;
    public ImageView compBtnIv;

    private Context context;

    public DialogDzhHandGuideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DialogDzhHandGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogDzhHandGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public DialogDzhHandGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Each call adds a new container and reassigns the four public fields, so it should run once;
     * every constructor calls it.
     */
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        // The inner container is sized to the values ScreenUtils2 reports for the screen, so
        // positions measured from its top are fixed-screen offsets rather than offsets relative to
        // this view.
        int width = ScreenUtils2.getScreenWidth(context);
        int height = ScreenUtils2.getScreenHeight(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LayoutParams relativeLayoutParams = new LayoutParams(
                width, height);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        addView(relativeLayout);

        //跳过按钮
        skipBtnIv = new ImageView(context);
        skipBtnIv.setId(R.id.dzh_hand_guide_skip_iv);
        skipBtnIv.setImageResource(R.drawable.new_hand_skip);
        LayoutParams skipImageParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        skipImageParams.topMargin = TrackingCodes.dpInPixels.get(8);
        skipImageParams.rightMargin = TrackingCodes.dpInPixels.get(24);
        // Pinned to the container's top-right corner, with margins keeping it off the edges.
        skipImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relativeLayout.addView(skipBtnIv, skipImageParams);

        //完成按钮
        compBtnIv = new ImageView(context);
        compBtnIv.setId(R.id.dzh_hand_guide_comp_iv);
        compBtnIv.setImageResource(R.drawable.new_hand_comp);
        LayoutParams compImageParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // No vertical rule, so the complete image starts at the container's top until setPagerData
        // gives it a margin or a BELOW rule.
        compImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayout.addView(compBtnIv, compImageParams);
        // It starts hidden; setPagerShow makes it visible on the last page.
        compBtnIv.setVisibility(GONE);

        //图片
        contentImg = new ImageView(context);
        contentImg.setId(R.id.dzh_hand_guide_content_iv);
        LayoutParams imageParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // It gets no rules, so it starts at the top-left of the container; setPagerData later sets
        // its drawable, margin and centring.
        relativeLayout.addView(contentImg, imageParams);

        //下一页按钮
        nextBtnIv = new ImageView(context);
        nextBtnIv.setId(R.id.dzh_hand_guide_next_iv);
        nextBtnIv.setImageResource(R.drawable.new_hand_next);
        LayoutParams nextImageParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        nextImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayout.addView(nextBtnIv, nextImageParams);
        // Hidden at first, like the complete image; setPagerShow decides which of the two to show.
        nextBtnIv.setVisibility(GONE);
    }

    /**
     * 设置下一步和完成按钮位于图片下面并水平居中
     */
    private void setButtonBelowImage(LayoutParams nextImageParams, LayoutParams compImageParams) {
        // Puts the image passed first under the content image, with a fixed gap from key 20, and
        // centres it horizontally. The same rules are applied to the second argument, so which
        // button comes first does not change the result.
        nextImageParams.addRule(RelativeLayout.BELOW, R.id.dzh_hand_guide_content_iv);
        nextImageParams.topMargin = TrackingCodes.dpInPixels.get(20);
        nextImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        compImageParams.addRule(RelativeLayout.BELOW, R.id.dzh_hand_guide_content_iv);
        compImageParams.topMargin = TrackingCodes.dpInPixels.get(20);
        compImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    }

    /**
     * items is expected as: drawable resource id, image top margin, next top margin, complete top
     * margin, then optional isCenter and isBottom flags. With null or empty items, the resource
     * and margins stay 0 and both flags stay false. It changes only the layout params of views
     * that already sit in a RelativeLayout, since it casts their params to that type.
     */
    public void setPagerData(ImageView imageView, ImageView nextView, ImageView compView, Object... items) {
        // If any view is missing, the page is left unchanged.
        if (imageView == null || nextView == null || compView == null) {
            return;
        }


        try {

            int res = 0;
            int imageViewTopMargin = 0;
            int nextViewTopMargin = 0;
            int compViewTopMargin = 0;
            boolean isCenter = false;

            boolean isBottom = false;//下一步和完成按钮是否在图片底部

            // Only emptiness is checked. A list of one to three items reads past its end, and a
            // wrongly typed entry fails its cast. Either exception is caught below before the
            // image is set, so the page is not updated.
            if (items != null && items.length > 0) {
                res = (Integer) items[0];
                imageViewTopMargin = (Integer) items[1];
                nextViewTopMargin = (Integer) items[2];
                compViewTopMargin = (Integer) items[3];
                // Only a non-empty list of length 5 or more can supply isCenter, and only one of
                // length 6 or more can supply isBottom; shorter lists leave them false.
                isCenter = items.length > 4 ? (Boolean) items[4] : false;//是否居中
                isBottom = items.length > 5 ? (Boolean) items[5] : false;//下一步和完成按钮是否在图片底部
            }

            imageView.setImageResource(res);
            LayoutParams viewParams = (LayoutParams) imageView.getLayoutParams();
            LayoutParams nextViewParams = (LayoutParams) nextView.getLayoutParams();
            LayoutParams compViewParams = (LayoutParams) compView.getLayoutParams();

            // 判断是否需要居中
            if (isCenter) {
                // isCenter wins over isBottom. The image is centred in the container and its top
                // margin is cleared, so the supplied image margin is ignored and both buttons are
                // placed under the image.
                viewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                viewParams.topMargin = 0;
                // 使用独立方法设置按钮
                setButtonBelowImage(compViewParams, nextViewParams);
            } else if (isBottom) {
                // 移除居中规则
                viewParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                // With isBottom, the image keeps the supplied top margin, and the buttons follow
                // it via BELOW. The button margins from items are not used in this case.
                viewParams.topMargin = imageViewTopMargin;
                // 按钮在图片底部时，使用独立方法设置按钮
                setButtonBelowImage(compViewParams, nextViewParams);
            } else {
                // 移除居中规则
                viewParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                // Default case: every view is placed by its own top margin from items, measured
                // from the container's top.
                viewParams.topMargin = imageViewTopMargin;
                nextViewParams.topMargin = nextViewTopMargin;
                compViewParams.topMargin = compViewTopMargin;

                // 移除可能存在的规则
                compViewParams.removeRule(RelativeLayout.BELOW);
                // Clearing BELOW and CENTER_HORIZONTAL, including the centring set in initView,
                // leaves the buttons at the container's left with only their top margins. For
                // example, items (res, 40, 500, 500) puts the image 40 px down and both buttons
                // 500 px down.
                compViewParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                nextViewParams.removeRule(RelativeLayout.BELOW);
                nextViewParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }

        } catch (Exception e1) {
            // Any failure while unpacking or applying the arguments is only logged, and the views
            // keep the state they had before the failure.
            e1.printStackTrace();
        }
    }

    /**
     * Shows complete on the last page and next on every other page; it changes only visibility,
     * not position.
     */
    public void setPagerShow(ImageView img, ImageView nextView, ImageView compView, int currentItem, int size) {
        if (img == null || nextView == null || compView == null) {
            return;
        }

        int item = currentItem + 1;
        // num counts the pages after the current one. For example, with size 3, currentItem 1
        // gives num 1, so next is shown, and currentItem 2 gives num 0, so complete is shown.
        int num = size - item;

        try {
            // Using <= rather than == also shows complete when the index is past the end or size
            // is 0.
            if (num <= 0) {
                nextView.setVisibility(GONE);
                compView.setVisibility(VISIBLE);
            } else {
                compView.setVisibility(GONE);
                nextView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
