/*
 * Glide request listener for GIF loads that works out how long one pass of the animation takes and
 * then schedules a completion callback. When the GifDrawable is ready, it reaches the decoder
 * inside the drawable by reflection, sets the drawable to play once, and adds up the delay of
 * every frame. It then posts a GifCompletionRunnable on the ImageView with that total, and the
 * runnable notifies the GifListener held here. If any reflective lookup or call fails, the error
 * is printed and no callback is posted.
 */
package com.pridavan.dyzx.utils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridavan.dyzx.interfaces.GifListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
* 针对gif图片回调接口
*/
class GifDurationListener implements RequestListener<GifDrawable> {
    final ImageView view;
    final GifListener listener;

    /**
     * The GlideImageUtils argument is not stored; only the view used for posting and the optional
     * listener are kept.
     */
    GifDurationListener(GlideImageUtils glideImageUtils, ImageView imageView, GifListener listener) {
        this.view = imageView;
        this.listener = listener;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        try {
            // Every field, class and method below is looked up by a string name, so if Glide's
            // internals differ, control jumps to the catch blocks and no completion is scheduled.
            Field gifStateField = GifDrawable.class.getDeclaredField("state");
            gifStateField.setAccessible(true);
            Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
            Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
            gifFrameLoaderField.setAccessible(true);
            Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
            gifDecoderField.setAccessible(true);
            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
            // Unwraps the chain in order: the drawable's state, that state's frame loader, then
            // the loader's decoder object.
            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
            getDelayMethod.setAccessible(true);

            //设置只播放一次
            resource.setLoopCount(1);

            //获得每一帧的延时时间
            int frameNum = resource.getFrameCount();
            // Sum of the decoder's per-frame delays in milliseconds, e.g. 10 frames of 100 each
            // give 1000, so the callback runs about one second after posting; with zero frames it
            // stays 0 and the callback is posted with no delay.
            int duration = 0;
            for (int i = 0; i < frameNum; i++) {
                duration += (int) getDelayMethod.invoke(gifDecoder, i);
            }
            // The view's handler runs the runnable on the main thread, so gifPlayComplete is
            // delivered there.
            view.postDelayed(new GifCompletionRunnable(this), duration);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
        // Returning false lets Glide put the drawable into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Failures go to Glide's default handling, and no completion callback is posted.
        return false;
    }
}
