/*
 * Compresses local images through the compress library in one of three modes and reports each
 * result through a callback, or null on failure. Mode 1 runs a single Compressor pass capped at a
 * target width and height, and mode 2 runs a single Luban pass. Any other value runs a Compressor
 * pass whose output FirstPassCompressListener feeds into a Luban pass, which
 * SecondPassCompressListener then reports. compressImages posts a CompressListTask that compresses
 * a whole LocalMedia list and returns the files in input order once every item has answered.
 * prepareCropList sets the crop sizes that the list task later uses as targets.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.interfaces.ImageCompressCallBackListener;
import com.pridavan.dyzx.interfaces.ImageCompressListCallBackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.Strategies;
import me.shouheng.compress.strategy.compress.Compressor;
import me.shouheng.compress.strategy.luban.Luban;

public class ImageCompressor {
    /**
     * Created lazily by getInstance, whose synchronization keeps concurrent first calls from
     * building two instances.
     */
    private static ImageCompressor instance;
    static final String TAG = "com.pridavan.dyzx.utils.e4";

    private ImageCompressor() {
    }

    public static synchronized ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    /**
     * Keeps the aspect ratio when the width changes: 1000x500 scaled to width 750 gives
     * 750*500/1000 = 375. Integer division truncates the result, and a zero width yields 0 instead
     * of dividing by zero.
     */
    public int computeScaledHeight(int width, int height, int newWidth) {
        if (width == 0) {
            return 0;
        }
        return (newWidth * height) / width;
    }

    /**
     * Rewrites each local item's crop size in place to newWidth wide, with the height scaled to
     * match, and returns the same objects in a new list. Null or empty input returns null rather
     * than an empty list.
     */
    public List<LocalMedia> prepareCropList(List<LocalMedia> original, int newWidth) {
        List<LocalMedia> result = new ArrayList<>();
        if (original != null && original.size() > 0) {
            for (LocalMedia media : original) {
                String path;
                // The compressed path, when set, takes priority over the original path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                // Remote paths are left out of the result entirely.
                if (path.contains("http://") || path.contains("https://")) {
                    continue;
                }
                int width = media.getCropImageWidth();
                int height = media.getCropImageHeight();

                // Missing crop sizes fall back to the media's own dimensions. Example: an item
                // with no crop size, 1080x1920, and newWidth 540 gets a crop size of 540x960.
                if (width <= 0) {
                    width = media.getWidth();
                }
                if (height <= 0) {
                    height = media.getHeight();
                }
                // If the width is still not positive, the height is kept unscaled, but the crop
                // width is still set to newWidth.
                height = width > 0 ? computeScaledHeight(width, height, newWidth) : height;
                media.setCropImageWidth(newWidth);
                media.setCropImageHeight(height);
                result.add(media);
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Configures one compression job and starts it; the result arrives later through callback, and
     * every error path reports null. If setup throws, the exception is printed and callback is
     * never called. maxFileSize is passed to setQuality, and quality is passed to setIgnoreSize.
     */
    public void compressImage(Context context, File imageFile, int compressLevel, int maxFileSize, float targetWidth, float targetHeight, int quality, ImageCompressCallBackListener callback) {
        try {
            Compress compressor = Compress.Companion.with(context, imageFile);
            compressor.setQuality(maxFileSize);
            compressor.setFormat(Bitmap.CompressFormat.PNG);
            // Mode 1: one Compressor pass with ARGB_8888 bitmaps, bounded by targetWidth and
            // targetHeight.
            if (compressLevel == 1) {
                Compressor strategy = (Compressor) Strategies.INSTANCE.compressor();
                compressor.strategy(strategy);
                strategy.setConfig(Bitmap.Config.ARGB_8888);
                strategy.setMaxWidth(targetWidth);
                strategy.setMaxHeight(targetHeight);
                strategy.setScaleMode(0);
                strategy.setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            callback.compressCallBackListener(file);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        Logger2.error(ImageCompressor.TAG, t.toString());
                        if (callback != null) {
                            callback.compressCallBackListener(null);
                        }
                    }
                });
                strategy.launch();
            } else if (compressLevel == 2) {
                Luban strategy = (Luban) Strategies.INSTANCE.luban();
                compressor.strategy(strategy);
                strategy.setIgnoreSize(quality, true);
                strategy.setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        Logger2.error(ImageCompressor.TAG, "88888");
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            callback.compressCallBackListener(file);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        Logger2.error(ImageCompressor.TAG, t.toString());
                        if (callback != null) {
                            callback.compressCallBackListener(null);
                        }
                    }
                });
                strategy.launch();
            } else {
                Compressor strategy = (Compressor) Strategies.INSTANCE.compressor();
                compressor.strategy(strategy);
                strategy.setConfig(Bitmap.Config.ARGB_8888);
                strategy.setMaxWidth(targetWidth);
                strategy.setMaxHeight(targetHeight);
                strategy.setScaleMode(0);
                strategy.setCompressListener(new FirstPassCompressListener(this, context, maxFileSize, quality, callback));
                strategy.launch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the work to a Handler bound to the calling thread's Looper, so the caller must be on a
     * thread that has one. The list is then processed on a later turn of that loop rather than
     * inline.
     */
    public void compressImages(Context context, List<LocalMedia> sources, int compressLevel, int maxFileSize, int quality, ImageCompressListCallBackListener callback) {
        new Handler().post(new CompressListTask(this, sources, context, compressLevel, maxFileSize, quality, callback));
    }

    /**
     * Holds the arguments for one batch; every item is compressed through the singleton, not
     * through the compressor passed in.
     */
    static class CompressListTask implements Runnable {
        final List medias;
        final Context context;
        final int mode;
        final int maxSize;
        final int quality;
        final ImageCompressListCallBackListener listener;

        CompressListTask(ImageCompressor compressor, List medias, Context context, int mode, int maxSize, int quality, ImageCompressListCallBackListener listener) {
            this.medias = medias;
            this.context = context;
            this.mode = mode;
            this.maxSize = maxSize;
            this.quality = quality;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A null or empty list does nothing, and the listener is never called.
            if (this.medias != null && this.medias.size() > 0) {
                final List resultList = new ArrayList();
                final List<File> files = new ArrayList();
                // Slots indexed by input position, so results land in the original order whatever
                // order the callbacks arrive in.
                final File[] orderedFiles = new File[this.medias.size()];

                for (int i = 0; i < this.medias.size(); ++i) {
                    // Only items with a compress path are compressed, using their crop width and
                    // height as the target size.
                    if (!TextUtils.isEmpty(((LocalMedia) this.medias.get(i)).getCompressPath())) {
                        File sourceFile = new File(((LocalMedia) this.medias.get(i)).getCompressPath());
                        final int index = i;
                        ImageCompressor.getInstance().compressImage(this.context, sourceFile, this.mode, this.maxSize, ((LocalMedia) this.medias.get(i)).getCropImageWidth(), ((LocalMedia) this.medias.get(i)).getCropImageHeight(), this.quality, new ImageCompressCallBackListener() {
                            @Override
                            public void compressCallBackListener(File compressedFile) {
                                // A failed item stores null in its slot, and resultList counts it
                                // just like a success.
                                orderedFiles[index] = compressedFile;
                                resultList.add(compressedFile);
                                // 全部回调完成后，按原顺序返回结果
                                if (resultList.size() == CompressListTask.this.medias.size()) {
                                    // Example: three items that answer in the order 2, 0, 1 still
                                    // yield files [f0, f1, f2].
                                    for (int j = 0; j < orderedFiles.length; ++j) {
                                        files.add(orderedFiles[j]);
                                    }

                                    if (listener != null) {
                                        listener.compressCallBackListener(files);
                                    }
                                }

                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Success handler for the first, Compressor pass of the default mode. It reopens the output
     * file in a Luban pass with the same size and quality settings, and chains
     * SecondPassCompressListener to deliver the final file.
     */
    static class FirstPassCompressListener implements CompressListener {
        final Context context;
        final int maxSize;
        final int quality;
        final ImageCompressCallBackListener listener;

        FirstPassCompressListener(ImageCompressor compressor, Context context, int maxSize, int quality, ImageCompressCallBackListener listener) {
            this.context = context;
            this.maxSize = maxSize;
            this.quality = quality;
            this.listener = listener;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            Compress compressor = Compress.Companion.with(this.context, file);
            compressor.setQuality(this.maxSize);
            compressor.setFormat(Bitmap.CompressFormat.PNG);
            Luban strategy = (Luban) Strategies.INSTANCE.luban();
            compressor.strategy(strategy);
            strategy.setIgnoreSize(this.quality, true);
            strategy.setCompressListener(new FirstPassCompressListener.SecondPassCompressListener(this));
            strategy.launch();
        }

        /**
         * A first-pass failure ends the chain and reports null.
         */
        @Override
        public void onError(@NonNull Throwable t) {
            Logger2.error(ImageCompressor.TAG, t.toString());
            if (this.listener != null) {
                this.listener.compressCallBackListener(null);
            }
        }

        /**
         * Final stage of the default mode; it reads the listener through parent, so both passes
         * report to the same callback.
         */
        static class SecondPassCompressListener implements CompressListener {
            final FirstPassCompressListener parent;

            SecondPassCompressListener(FirstPassCompressListener parent) {
                this.parent = parent;
            }

            @Override
            public void onStart() {
                Logger2.error(ImageCompressor.TAG, "88888");
            }

            @Override
            public void onSuccess(File file) {
                if (this.parent.listener != null) {
                    this.parent.listener.compressCallBackListener(file);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                Logger2.error(ImageCompressor.TAG, t.toString());
                if (this.parent.listener != null) {
                    this.parent.listener.compressCallBackListener(null);
                }
            }
        }
    }
}
