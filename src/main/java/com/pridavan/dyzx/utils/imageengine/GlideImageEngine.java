/*
 * Supplies the image-loading callbacks of the ImageEngine interface by handing each one to Glide,
 * through a single lazily created instance. Every load first passes the caller's context through
 * isContextValid. That check returns false only when the context is, or directly wraps, an
 * Activity that is finishing or destroyed. Requests are then built on the application context, so
 * they are not bound to the Activity lifecycle. Grid and folder loads decode at fixed small sizes
 * with a placeholder. The preview loads decode a Bitmap and show it in either the plain ImageView
 * or the subsampling view, depending on whether MediaUtils classifies its dimensions as a long
 * image.
 */
package com.pridavan.dyzx.utils.imageengine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import www.yishanxiang.R;

public class GlideImageEngine implements ImageEngine {

    /**
     * Private so that instances come only from getInstance.
     */
    private GlideImageEngine() {
    }

    //为了防止activity不安全问题
    public static boolean isContextValid(Context context) {
        // A direct Activity is judged by its own finishing and destroyed state.
        if (context instanceof Activity) {
            return !isActivityGone((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one level of wrapping is unwrapped; a wrapper whose base is itself another
            // wrapper around an Activity falls through to true.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isActivityGone(activity);
            }
        }
        // Application and other non-Activity contexts are treated as usable, so loading proceeds.
        return true;
    }

    /**
     * Holds the single engine once getInstance has created it; it is written only inside the
     * synchronized block.
     */
    private static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both passed the outer test from each creating an engine.
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    private static boolean isActivityGone(Activity activity) {
        // A null Activity counts as gone.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 加载动画
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // On an invalid context the view keeps whatever it showed before; no placeholder is
        // applied.
        if (!isContextValid(context)) return;
        // Glide is given the application context, so the request is not cancelled by the
        // Activity's lifecycle and does not hold a reference to it.
        Glide.with(context.getApplicationContext()).asGif().load(url).into(imageView);
    }

    /**
     * 加载文件夹封面图（圆角）
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isContextValid(context)) return;
        // override asks for 180x180, and sizeMultiplier 0.5 scales that request, so the bitmap is
        // decoded at about 90x90 before centerCrop fills the cover.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the plain bitmap that BitmapImageViewTarget would set with a
                        // rounded drawable; setCornerRadius takes pixels, so 8 is 8 px, not dp.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getApplicationContext().getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isContextValid(context)) return;
        // Not forced to Bitmap, and decoded at 200x200 center-cropped, so every grid cell gets the
        // same small decode whatever the source size.
        Glide.with(context.getApplicationContext())
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isContextValid(context)) return;
        // With no override, Glide sizes the decode from the ImageView's measured size.
        Glide.with(context.getApplicationContext())
                .load(url)
                .into(imageView);
    }

    /**
     * 加载预览图片，长图交给 longImageView 显示，并通过回调通知加载状态
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, final SubsamplingScaleImageView longImageView, OnImageCompleteCallback completeCallback) {
        if (!isContextValid(context)) return;
        // Forced to Bitmap because the width and height are needed to choose between the two
        // views, and the subsampling view needs a Bitmap source.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The superclass call runs ImageViewTarget's own failure handling before
                        // the loading indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (completeCallback != null) {
                            completeCallback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
                        super.onLoadStarted(placeholderDrawable);
                        if (completeCallback != null) {
                            // onShowLoading fires when the request starts and is paired with
                            // onHideLoading in either onLoadFailed or setResource.
                            completeCallback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (completeCallback != null) {
                            // The indicator is hidden before the null check, so it is hidden even
                            // when the resource is null.
                            completeCallback.onHideLoading();
                        }
                        if (resource != null) {
                            // Exactly one of the two views is made visible, based only on the
                            // decoded width and height; MediaUtils decides where the threshold
                            // lies.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // cachedBitmap marks the bitmap as not owned by the subsampling
                                // view, so that view does not recycle a bitmap Glide still
                                // manages.
                                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // A normal-proportion image goes straight into the ImageView that
                                // was just made visible.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载预览图片，长图交给 longImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Uses the same routing as the callback variant, but with no loading callbacks and no
        // onLoadFailed override, so a failure is left to ImageViewTarget's default handling.
        if (!isContextValid(context)) return;
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // A null resource leaves the visibility of both views unchanged.
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

}
