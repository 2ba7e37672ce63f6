/*
 * Wraps Glide behind a set of loader methods for ImageViews, TextView compound drawables and view
 * backgrounds, plus two methods that play animated PNGs through PngAndroid. Many URL loaders
 * return early on an empty string or the literal "null" in any case, and some of those show an
 * error resource instead. Many build RequestOptions that keep memory caching on and use
 * DiskCacheStrategy.DATA, then add a scale type, placeholder, transformation or listener before
 * calling into(). The GIF loaders attach RequestListeners that set the loop count, and
 * loadGifWithCallback hands GifDurationListener the job of reporting when one play-through ends.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.GifListener;
import com.pridavan.dyzx.interfaces.ViewUtilsListener;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.ellerton.japng.android.api.IoHelp;
import net.ellerton.japng.android.api.PngAndroid;

import www.yishanxiang.R;

/**
 * Glide图片加载处理类
 */
public class GlideImageUtils {
    /**
     * Private, so instances come only from getInstance; the static blur loaders need no instance
     * at all.
     */
    private GlideImageUtils(){}

    private static GlideImageUtils instance;

    /**
     * Lazily creates the shared instance, checking null again inside the class lock so two threads
     * that both pass the first check still create only one.
     */
    public static GlideImageUtils getInstance(){
        if(instance == null){
            synchronized (GlideImageUtils.class){
                if(instance == null){
                    instance = new GlideImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 加载圆角图片
     * @param context
     * @param url
     * @param imageView
     * @param corner 圆角幅度
     */
    public void loadRoundedTransformedImage(Context context,String url,ImageView imageView,int corner){
        // An empty URL or the text "null" leaves the view untouched, so it keeps whatever it
        // showed before.
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The corner value is passed unchanged to TopRoundedCornersTransformation.
        options = options.transform(new TopRoundedCornersTransformation(corner));
        // Using the application context ties the request to the app's lifecycle rather than to an
        // Activity or Fragment, so it isn't paused or cleared with that screen.
        Glide.with(context.getApplicationContext()).load(url).apply(options).into(imageView);
    }


    /**
     * 加载用户头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadTransformedImage(Context context,String url,ImageView imageView,int corner){
        // The corner parameter becomes BlurTransformation's radius, so this blurs the image; there
        // is no URL check, and an empty or null URL is handed straight to Glide.
        MultiTransformation multi = new MultiTransformation(new BlurTransformation(corner));
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        options = options.bitmapTransform(multi);

        // Uses the passed context, so the request follows that context's lifecycle;
        // R.mipmap.people shows if the load fails.
        RequestBuilder<Drawable> builder = Glide.with(context)
                                            .load(url)
                                            .error(R.mipmap.people);
        builder.apply(options).into(imageView);
    }

    /**
     * 加载讲师头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadTransformedLecturerImage(Context context, String url, ImageView imageView, int corner){
        // Same blur pipeline as loadTransformedImage; only the error image differs
        // (R.mipmap.lecturer).
        MultiTransformation multi = new MultiTransformation(new BlurTransformation(corner));
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        options = options.bitmapTransform(multi);

        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .error(R.mipmap.lecturer);
        builder.apply(options).into(imageView);
    }

    /**
     * 以Drawable方式加载本地资源图片
     * @param context
     * @param resourceId
     * @param imageView
     */
    public void loadDrawableResource(Context context,int resourceId,ImageView imageView){
        // No guard here: the resource id goes straight to Glide as the model.
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }

    /**
     * loadDrawable
     * @param context
     * @param url
     * @param imageView
     */
    public void loadDrawable(Context context,String url,ImageView imageView){
        // Same empty or "null" guard as the other URL loaders; nothing is cleared from the view.
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * loadCenterCropWithError
     * @param context
     * @param url
     * @param imageView
     * @param error
     */
    public void loadCenterCropWithError(Context context,String url,ImageView imageView,int error){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            // With no usable URL, the error image is set directly and no Glide request is made.
            imageView.setImageResource(error);
            return;
        }

        RequestOptions options1 = new RequestOptions().placeholder(error).fallback(error);
        RequestOptions options = new RequestOptions();
        // centerCrop fills the view and crops the overflow; error(error) shows the same resource
        // when the load fails.
        options = options.skipMemoryCacheOf(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).error(error);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public interface IUrlImgWidthWithHeightCallBack {
    }

    public interface IUrlToBitmapCallBack {
    }

    public interface GifAnimListener{
    }

    /***
     * 给drawableLeft等四周填充图片，注意，图片需要做增量更改。不应该存在删减反现象
     * 否则会造成这种场景的出现，前面几个地方添加图标，后面几个地方无。
     * @param url
     * @param position 1,left 2,top 3,right 4,bottom
     */
    public void setCompoundDrawablesFromUrl(Context context,String url,int position,int widthIndex,int heightIndex,TextView textView){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        try {
            // A SimpleTarget receives the decoded drawable instead of an ImageView, so it can be
            // placed on one side of the TextView; the try only catches what is thrown while the
            // request is built, not what happens later in the callback.
            Glide.with(context.getApplicationContext())
                    .asDrawable()
                    .placeholder(R.color.color_f7f7f7)
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            //根据宽高下标对应的尺寸设置图片的边界
                            if(widthIndex > 1 && heightIndex > 1) {
                                // Explicit bounds are used only when both indexes are above 1.
                                // Each index picks its pixel size from
                                // TrackingCodes.dpInPixels. For example, widthIndex 2
                                // uses the value stored at index 2.
                                resource.setBounds(0, 0, TrackingCodes.dpInPixels.get(widthIndex).intValue(), TrackingCodes.dpInPixels.get(heightIndex).intValue());
                            }
                            // Only the slot chosen by position gets the drawable and the other
                            // three stay null, so the call below removes any drawables on the
                            // other sides; a position outside 1 to 4 leaves all four null and
                            // clears them all.
                            Drawable start = null;
                            Drawable top = null;
                            Drawable end = null;
                            Drawable bottom = null;
                            switch (position) {
                                case 1:
                                    start = resource;
                                    break;
                                case 2:
                                    top = resource;
                                    break;
                                case 3:
                                    end = resource;
                                    break;
                                case 4:
                                    bottom = resource;
                                    break;
                            }
                            // With bounds set above, setCompoundDrawables keeps them; otherwise
                            // the intrinsic-bounds variant sizes the drawable from its own width
                            // and height, e.g. widthIndex 1 with heightIndex 5 lands here.
                            if(widthIndex > 1 && heightIndex > 1) {
                                textView.setCompoundDrawables(start, top, end, bottom);
                            }else{
                                textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
                            }
                        }
                    });
        } catch (Exception xpt) {
            xpt.printStackTrace();
        }
    }

    public void clear(ImageView imageView) {
        // Cancels any pending load for this view and releases its resource through the app-level
        // request manager.
        Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
    }

    /**
     * 停止动画播放
     * @param imageView
     */
    public void stopAnimation(ImageView imageView){
        // Only AnimationDrawables, such as those set by the PNG methods, are stopped; a
        // GifDrawable from Glide is not an AnimationDrawable and is left running.
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof  AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        } catch (Exception xpt) {
            xpt.printStackTrace();
        }
    }

    /**
     * 播放png动画
     * @param context
     * @param uri
     * @param imageView
     * @return 动画总时长，非动画图片返回0
     */
    public int playPngAnimation(Context context, Uri uri, ImageView imageView){
        int time = 0;
        try {
            // The stream is read into a Drawable and set on the view; a result that isn't an
            // AnimationDrawable leaves time at 0.
            Drawable drawable = PngAndroid.readDrawable(context.getApplicationContext(), IoHelp.openStream(context.getApplicationContext(), uri));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof  AnimationDrawable) {
                ((AnimationDrawable)drawable).setOneShot(true);
                ((AnimationDrawable)drawable).start();
                // The total is the sum of frame durations in ms, e.g. 20 frames of 50 each give
                // 1000; with setOneShot(true) it plays for that long once and then stops.
                for(int i = 0;i<((AnimationDrawable)drawable).getNumberOfFrames();i++) {
                    time += ((AnimationDrawable) drawable).getDuration(i);
                }
            }
        } catch (Exception xpt) {
            xpt.printStackTrace();
            // Any time already summed is discarded, so every failure reports 4000.
            time = 4*1000;//出错时默认返回4秒
        }
        return time;
    }

    /**
     * 循环播放png动画，并回调监听
     * @param context
     * @param uri
     * @param imageView
     */
    public void playPngAnimationWithListener(Context context,Uri uri,ImageView imageView,int tipType,ViewUtilsListener mViewUtilsListener){
        try {
            // Same decoding as playPngAnimation, but setOneShot(false) loops it without end and no
            // duration is computed.
            Drawable drawable = PngAndroid.readDrawable(context.getApplicationContext(), IoHelp.openStream(context.getApplicationContext(), uri));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof  AnimationDrawable) {
                ((AnimationDrawable)drawable).setOneShot(false);
                ((AnimationDrawable)drawable).start();

                // The listener gets tipType and the running drawable, but only when the file is
                // animated; on failure it is not called.
                if(mViewUtilsListener != null){
                    mViewUtilsListener.vuCallBackListener(tipType,drawable);
                }
            }
        } catch (Exception xpt) {
            xpt.printStackTrace();
        }
    }

    public void loadCenterCrop(Context context,String url,ImageView imageView){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // Same guard and caching as loadDrawable, plus centerCrop.
        options = options.skipMemoryCacheOf(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadCenterCropWithPlaceholder(Context context, String url, ImageView imageView, int error){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            imageView.setImageResource(error);
            return;
        }
        RequestOptions options = new RequestOptions();
        // placeholder shows while loading, fallback for a null model and error on failure, all
        // using one resource; centerCrop fills the view.
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(error).fallback(error).centerCrop().error(error);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadCenterInside(Context context,String url,ImageView imageView){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // centerInside only scales down, never up, so the whole image stays visible.
        options = options.skipMemoryCacheOf(false).centerInside().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadFitCenter(Context context,String url,ImageView imageView,int error){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            imageView.setImageResource(error);
            return;
        }
        RequestOptions options = new RequestOptions();
        // Like loadCenterCropWithPlaceholder, but fitCenter scales the whole image up or down to
        // fit, leaving empty bands when the aspect ratios differ.
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(error).fallback(error).fitCenter().error(error);
        Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }
    
    public void loadPeopleImage(Context context,String url,ImageView imageView){
        // No URL guard: a null URL shows the fallback and a failed load shows the error, both
        // R.mipmap.people; no disk strategy is set, so Glide's default applies.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.people).fallback(R.mipmap.people)
                .error(R.mipmap.people);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadImageWithPlaceholder(Context context,String url,ImageView imageView,int error){
        // Same as loadPeopleImage, with a resource the caller chooses for all three states.
        RequestOptions options = new RequestOptions().placeholder(error).fallback(error)
                .error(error);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadGifResource(Context context,int resource,ImageView imageView){
        // Loads a GIF resource and leaves its loop count as Glide sets it.
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(resource)
                .into(imageView);
    }

    public void loadGifWithLoop(Context context,int resource,ImageView imageView,boolean isFixed){
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(resource)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The instanceof test holds for any non-null resource; isFixed true loops
                        // forever (-1) and false plays once.
                        if (resource instanceof GifDrawable) {
                            if (isFixed) {
                                resource.setLoopCount(-1);
                            } else {
                                resource.setLoopCount(1);
                            }
                        }
                        // Returning false lets Glide set the drawable on the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadGifWithCallback(Context context, Object url, ImageView imageView, GifListener listener){
        // The model can be any object Glide accepts; GifDurationListener limits playback to one
        // loop and later calls listener.gifPlayComplete.
        Glide.with(context.getApplicationContext())
                .asGif()
                .load(url)
                .listener(new GifDurationListener(this,imageView,listener))
                .into(imageView);
    }

    public void loadRoundedImage(Context context,String url,ImageView imageView,int radius){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The two apply calls are merged: the RoundedCorners bitmap transform (radius in pixels)
        // from the first, and the cache settings from the second.
        Glide.with(context.getApplicationContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .apply(options)
                .into(imageView);
    }

    public void loadImageNoAnimation(Context context,String url,ImageView imageView){
        // Checks only for an empty URL and a null view, so the text "null" is passed on to Glide;
        // dontAnimate is added on top of a plain load.
        if (TextUtils.isEmpty(url) || imageView == null ) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(url);
        builder.dontAnimate().into(imageView);
    }

    /**
     * load resource image
     * @param context
     * @param resourceId
     * @param imageView
     */
    public void loadResourceImage(Context context,int resourceId,ImageView imageView){
        if(imageView == null){
            return;
        }
        // Raw RequestBuilder with no options, so Glide's defaults apply to this resource load.
        RequestBuilder builder = Glide.with(context.getApplicationContext()).load(resourceId);
        builder.into(imageView);
    }

    public void loadImage(Context context,String url,ImageView imageView){
        if (TextUtils.isEmpty(url) || imageView == null ) {
            return;
        }
        // Plain load with Glide's default options and no placeholder or error image.
        RequestBuilder builder = Glide.with(context.getApplicationContext()).load(url);
        builder.into(imageView);
    }

    public void loadImageWithOverride(Context context,String url,int width,int height,ImageView imageView){
        if (TextUtils.isEmpty(url) || imageView == null ) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(url);
        // override fixes the decoded size, e.g. override(200, 100) decodes a 200 by 100 pixel
        // version, and ALL caches both the source data and that resized result on disk.
        builder.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).override(width,height).into(imageView);
    }

    public void loadImageWithPlaceholderNoAnimation(Context context,String url,int placeholder,ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // The placeholder shows only while loading; with no error image set, a failed load ends on
        // that placeholder.
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(placeholder);
        builder.dontAnimate().into(imageView);
    }

    /**
     * loop is passed straight to setLoopCount, e.g. -1 loops forever and 1 plays once; RESOURCE
     * caches the decoded result, and the passed context sets the request's lifecycle.
     */
    public void loadGifWithLoopCount(Context context,String resource, ImageView imageView, int loop){
        Glide.with(context)
                .asGif()
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(loop);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadBackground(Context context, String url, final View view){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        try {
            // Works for any View, because the SimpleTarget receives the drawable and sets it as
            // the background, stretched to the view's bounds.
            Glide.with(context.getApplicationContext())
                    .asDrawable()
                    .placeholder(R.color.color_f7f7f7)
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
        } catch (Exception xpt) {
            xpt.printStackTrace();
        }
    }

    public void loadBitmap(Context context,String url,ImageView imageView){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        // asBitmap decodes a still bitmap, so an animated GIF shows only its first frame.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadBitmapWithPlaceholder(Context context,String url,ImageView imageView,int error){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            imageView.setImageResource(error);
            return;
        }

        RequestOptions options = new RequestOptions().placeholder(error).fallback(error);
        RequestOptions options1 = new RequestOptions();
        // Only options1 is applied: centerCrop, the cache settings and the error image when the
        // bitmap load fails.
        options1 = options1.skipMemoryCacheOf(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).error(error);
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options1)
                .into(imageView);
    }

    public void loadCenterCropDrawable(Context context, String url,ImageView imageView){
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCacheOf(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(url)
                .apply(options);
        // centerCrop is added to the builder after apply, so it takes effect together with the
        // cache options.
        builder.centerCrop().into(imageView);
    }

}
