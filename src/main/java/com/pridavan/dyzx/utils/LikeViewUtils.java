/*
 * Sizes and pads the like-button views of several layouts, and can start a one-shot APNG like
 * animation on the icon. Each apply method first casts the views' layout params, then sets the
 * same width, height and margins from TrackingCodes.dpInPixels in both modes; the mode changes
 * only the padding and whether setLikeImage is called. setLikeImage sets a mipmap resource and can
 * hand an asset name to loadApngImage, which builds the animated drawable inside a task posted
 * through AndroidUtilities.post. Every apply method prints and swallows exceptions, so a failure
 * leaves the views unchanged or only partly changed.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 点赞视频布局工具类
 */
public class LikeViewUtils {
    public LikeViewUtils() {

    }

    /**
     * Expects like_tb_ll, the icon and the text all to sit in LinearLayout parents. All three
     * casts run before anything is changed, so a different parent type throws and nothing is
     * modified.
     */
    public static void applyLikeLayout(Context context, RelativeLayout like_tb_ll, ImageView iv_like, TextView txt_like, boolean showAnaim) {
        try {
            LinearLayout.LayoutParams ll_like_lp = (LinearLayout.LayoutParams) like_tb_ll.getLayoutParams();
            LinearLayout.LayoutParams iv_like_lp = (LinearLayout.LayoutParams) iv_like.getLayoutParams();
            LinearLayout.LayoutParams txt_like_ll_lp = (LinearLayout.LayoutParams) txt_like.getLayoutParams();
            // Animated mode drops the padding so the APNG fills the whole 30 box. Static mode
            // keeps the same box but insets the icon by 5 on the sides and 3 at top and bottom.
            if (showAnaim) {
                // Sizes are looked up by index in TrackingCodes.dpInPixels; an index that
                // is not present throws and is only printed.
                iv_like_lp.width = TrackingCodes.dpInPixels.get(30);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(30);
                iv_like.setPadding(0, 0, 0, 0);
                setLikeImage(context, iv_like, R.mipmap.video_like_on, "gif_give_like_big.png", true);
                // The negative top margin and equal positive bottom margin pull the text up toward
                // the icon by 4 while its total vertical footprint stays the same (-4 + 4 = 0).
                txt_like_ll_lp.setMargins(0, -TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(4));
                ll_like_lp.leftMargin = TrackingCodes.dpInPixels.get(10);
                ll_like_lp.rightMargin = TrackingCodes.dpInPixels.get(2);
            } else {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(30);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(30);
                iv_like.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3));
                txt_like_ll_lp.setMargins(0, -TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(4));
                ll_like_lp.leftMargin = TrackingCodes.dpInPixels.get(10);
                ll_like_lp.rightMargin = TrackingCodes.dpInPixels.get(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the container must sit in a RelativeLayout and the icon in a LinearLayout. Both casts
     * run first, so a wrong parent type throws before any size is set.
     */
    public static void applyLikeIconLayout(Context context, LinearLayout like_tb_ll, ImageView like_icon_iv, boolean showAnaim) {
        try {
            RelativeLayout.LayoutParams ll_like_lp = (RelativeLayout.LayoutParams) like_tb_ll.getLayoutParams();
            LinearLayout.LayoutParams iv_like_lp = (LinearLayout.LayoutParams) like_icon_iv.getLayoutParams();
            if (showAnaim) {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(22);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(22);
                // This negative right margin is converted with ScreenUtils2.dp2px rather than the
                // lookup, and lets the icon overlap its next sibling by 3.
                iv_like_lp.rightMargin = -ScreenUtils2.dp2px(context, 3);
                like_icon_iv.setPadding(0, 0, 0, 0);
                setLikeImage(context, like_icon_iv, R.mipmap.like_icon_on, "gif_give_like.png", true);
            } else {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(22);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(22);
                iv_like_lp.rightMargin = -ScreenUtils2.dp2px(context, 3);
                like_icon_iv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With showAnaim false, only the mipmap resource is set. With true, the asset named by url is
     * also queued through loadApngImage, whose posted task sets its own drawable on the same view.
     */
    public static void setLikeImage(Context context, ImageView img, int onLike, String url, boolean showAnaim) {
        if (showAnaim) {
            loadApngImage(context, url, img);
        }
        img.setImageResource(onLike);
    }

    //加载apng图
    public static void loadApngImage(Context context, String onLike, ImageView img) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // The empty-name check runs inside the posted task, so an empty asset name means
                // this task leaves the view untouched.
                if (TextUtils.isEmpty(onLike))
                    return;
                AssetStreamLoader loader = new AssetStreamLoader(context, onLike);
                FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(loader);
                img.setImageDrawable(drawable);
                drawable.setAutoPlay(true);
                // Autoplay with a loop limit of 1 plays the like animation once and stops instead
                // of repeating.
                drawable.setLoopLimit(1);
                drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
            }
        });

    }

    /**
     * Video variant with a 25 box, where both the container and the icon must sit in LinearLayout
     * parents. In either mode, the icon's negative bottom margin of 4 pulls the content below it
     * upward.
     */
    public static void applyVideoLikeLayout(Context context, LinearLayout like_tb_ll, ImageView like_icon_iv, boolean showAnaim) {
        try {
            LinearLayout.LayoutParams ll_like_lp = (LinearLayout.LayoutParams) like_tb_ll.getLayoutParams();
            LinearLayout.LayoutParams iv_like_lp = (LinearLayout.LayoutParams) like_icon_iv.getLayoutParams();
            if (showAnaim) {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(25);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(25);
                setLikeImage(context, like_icon_iv, R.mipmap.video_like_on, "gif_give_like.png", true);
                like_icon_iv.setPadding(0, 0, 0, 0);
                iv_like_lp.bottomMargin = -ScreenUtils2.dp2px(context, 4);
            } else {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(25);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(25);
                iv_like_lp.bottomMargin = -ScreenUtils2.dp2px(context, 4);
                like_icon_iv.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 大尺寸点赞样式
     */
    public static void applyBigLikeLayout(Context context, LinearLayout like_tb_ll, ImageView like_icon_iv, boolean showAnaim) {
        try {
            RelativeLayout.LayoutParams ll_like_lp = (RelativeLayout.LayoutParams) like_tb_ll.getLayoutParams();
            LinearLayout.LayoutParams iv_like_lp = (LinearLayout.LayoutParams) like_icon_iv.getLayoutParams();
            // Largest variant, with a 42 box and the big asset when animated or a 5 by 3 inset
            // when static. The container, cast to a RelativeLayout child, gets 27 top, 12 right
            // and 15 bottom margins in both modes.
            if (showAnaim) {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(42);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(42);
                setLikeImage(context, like_icon_iv, R.mipmap.video_like_on, "gif_give_like_big.png", true);
                like_icon_iv.setPadding(0, 0, 0, 0);
                iv_like_lp.bottomMargin = -ScreenUtils2.dp2px(context, 5);
                ll_like_lp.setMargins(0, TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(15));
            } else {
                iv_like_lp.width = TrackingCodes.dpInPixels.get(42);
                iv_like_lp.height = TrackingCodes.dpInPixels.get(42);
                iv_like_lp.bottomMargin = -ScreenUtils2.dp2px(context, 5);
                like_icon_iv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3));
                ll_like_lp.setMargins(0, TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(15));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
