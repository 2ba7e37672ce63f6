package com.pridavan.dyzx;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import www.yishanxiang.music.service.PlayServiceNew;

/** What a screen shows, for the tests to read and tap. */
public final class Screens {

    private Screens() {
    }

    /** Adds the texts of the shown TextViews under view, in drawing order. */
    public static void shownTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the shown TextViews under view, in drawing order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        shownTexts(view, texts);
        return texts;
    }

    /** The first view of type in view's tree (view itself first), or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView in view's tree whose text is text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the first shown TextView under view whose text is text, as a finger does: on it or,
     * when it takes no taps, on the nearest parent that does.
     */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hands a screen the music service's binder when it binds it, as the system does; BaseActivity
     * binds it a while after opening.
     */
    public static void bindMusicService() {
        PlayServiceNew music = Robolectric.buildService(PlayServiceNew.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayServiceNew.class), music.onBind(null));
    }

    /** What pulling up at the end of a list does. */
    public static void loadMore(SmartRefreshLayout refresh) throws Exception {
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of the rendered whiteboard in the pen's colour. */
    public static int inkedPixels(View board) {
        Bitmap bitmap = render(board);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int ink = ZegoWhiteboardManager.getInstance().getBrushColor() & 0xffffff;
        int count = 0;
        for (int pixel : pixels) {
            if ((pixel & 0xffffff) == ink) {
                count++;
            }
        }
        return count;
    }

    /** One touch gesture through the given points: down, moves, up. */
    public static void drag(View board, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            board.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * What the gallery hands back for a chosen video: a file named name in the cache, with the first
     * frame a real video gives for the thumbnail.
     */
    public static Intent pickedVideo(Context context, String name) throws IOException {
        File video = new File(context.getCacheDir(), name);
        Files.write(video.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        LocalMedia media = new LocalMedia();
        media.setPath(video.getAbsolutePath());
        media.setRealPath(video.getAbsolutePath());
        media.setFileName(name);
        media.setMimeType("video/mp4");
        media.setSize(video.length());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
    }
}
