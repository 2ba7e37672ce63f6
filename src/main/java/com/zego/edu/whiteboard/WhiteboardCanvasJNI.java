/*
 * Relays whiteboard canvas events to a single registered listener on the Android main thread, and
 * declares the native operations that act on a canvas handle. Each static onX method follows one
 * pattern. Under a shared lock it checks whether a listener is registered, and if so posts a
 * Runnable to the main looper. That Runnable reacquires the lock, checks the listener again and
 * forwards the arguments unchanged. setCallback swaps the listener under the same lock, so
 * registration, the check before posting and delivery on the main thread never interleave.
 */
package com.zego.edu.whiteboard;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-instance state: the listener and its lock are static, so one listener receives the
 * events of every canvas handle in the process.
 */
final class WhiteboardCanvasJNI {
    /**
     * Guards every read and write of mCallback in this class. Because it is reentrant, a listener
     * running on the main thread can call setCallback from inside its own callback without
     * deadlocking, since that thread already holds the lock.
     */
    private static Lock mCallbackLock = new ReentrantLock();
    /**
     * The single listener; while it is null every incoming event is dropped without being posted.
     * It is changed only through setCallback.
     */
    private static volatile IZegoWhiteboardCanvasCallback mCallback = null;

    // Callback to Java layer.
    public static void onTextUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, String text){
        // Holding the lock across both the check and the post matters when setCallback(null) runs
        // on another thread. It either finishes before this check, so nothing is posted, or waits
        // until after the post, and then the recheck in run drops the event.
        mCallbackLock.lock();
        if(mCallback != null){
            // A new Handler bound to the main looper is created for each event; posts made from
            // one thread run on the main thread in the order they were made. The arguments are
            // captured as references, not copied, so the listener receives the same Point and
            // properties objects the caller passed.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The lock is taken again on the main thread because the listener may have
                    // been replaced or cleared between posting and running. An event is delivered
                    // to whichever listener is registered when the Runnable runs, not the one seen
                    // at post time.
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onTextUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, text);
                    }
                    // Unlocking only after the listener returns means setCallback on another
                    // thread blocks until the callback finishes.
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * Same post-and-recheck pattern as onTextUpdated, carrying both endpoints of a line.
     */
    public static void onLineUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onLineUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * Carries only the board and user identifiers, with no graphic id or geometry; they are passed
     * through untouched.
     */
    public static void onClear(long whiteboardId, String userId, String userName){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onClear(whiteboardId, userId, userName);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * zOrder is forwarded as the raw long received; no range is checked here.
     */
    public static void onItemZOrderChanged(long whiteboardId, long graphicId, long zOrder){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onItemZOrderChanged(whiteboardId, graphicId, zOrder);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * dstPos is forwarded as given; nothing here validates or converts it.
     */
    public static void onItemMoved(long whiteboardId, long graphicId, Point dstPos, String userId, String userName){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onItemMoved(whiteboardId, graphicId, dstPos, userId, userName);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    public static void onRectUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onRectUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * The points array is handed over by reference. Any change made to it before the posted
     * Runnable runs is what the listener sees.
     */
    public static void onPathUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point[] points){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onPathUpdated(whiteboardId, graphicId, graphicProperties, points);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * Float-coordinate counterpart of onPathUpdated, routed to the listener's separate
     * onPathUpdatedF method.
     */
    public static void onPathUpdatedF(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, PointF[] points){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onPathUpdatedF(whiteboardId, graphicId, graphicProperties, points);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    public static void onEllipseUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onEllipseUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    public static void onImageUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd, String path, String hash){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onImageUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd, path, hash);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * whiteboardViewImageFitMode arrives as a plain int and is forwarded with no mapping or
     * validation here.
     */
    public static void onBackGroundUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, String path, String hash, int whiteboardViewImageFitMode){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onBackGroundUpdated(whiteboardId, graphicId, graphicProperties, path, hash, whiteboardViewImageFitMode);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * Carries both a point array and cursorInfo; like the other arguments, both are captured by
     * reference until delivery.
     */
    public static void onCursorUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point[] points, ZegoWhiteboardCursorInfo cursorInfo){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onCursorUpdated(whiteboardId, graphicId, graphicProperties, points, cursorInfo);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    public static void onItemDeleted(long whiteboardId, long graphicId, String userId, String userName){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onItemDeleted(whiteboardId, graphicId, userId, userName);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    public static void onLaserUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin){
        mCallbackLock.lock();
        if(mCallback != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallbackLock.lock();
                    if(mCallback != null){
                        mCallback.onLaserUpdated(whiteboardId, graphicId, graphicProperties, pointBegin);
                    }
                    mCallbackLock.unlock();
                }
            });
        }
        mCallbackLock.unlock();
    }

    /**
     * The new listener also receives events already queued but not yet run, because each Runnable
     * reads mCallback only when it executes. Passing null therefore drops those queued events too.
     * The call blocks while a callback runs on the main thread, unless it is made from inside that
     * callback.
     */
    public static void setCallback(IZegoWhiteboardCanvasCallback callback) {
        mCallbackLock.lock();
        mCallback = callback;
        mCallbackLock.unlock();
    }

    // Other jni api
    public static native void init(long whiteboardCanvasPtr);
    public static native void beginUpdate(long whiteboardCanvasPtr);
    /**
     * The returned long comes straight from native code; this class neither stores nor checks it.
     */
    public static native long beginDraw(long whiteboardCanvasPtr, int penType, int x, int y);
    public static native void drawLine(long whiteboardCanvasPtr, int x, int y);
    public static native void drawPath(long whiteboardCanvasPtr, int x, int y);
    /**
     * Takes float coordinates where drawPath takes ints.
     */
    public static native void drawPathF(long whiteboardCanvasPtr, float x, float y);
    public static native void drawText(long whiteboardCanvasPtr, String text);
    public static native void editText(long whiteboardCanvasPtr, long graphicId, String text);
    public static native void drawRect(long whiteboardCanvasPtr, int x, int y);
    public static native void drawEllipse(long whiteboardCanvasPtr, int x, int y);
    public static native void addImage(long whiteboardCanvasPtr, String path, String uuid, int x, int y);
    public static native void editImage(long whiteboardCanvasPtr, long graphicId, int x, int y, int w, int h);
    public static native void deleteItem(long whiteboardCanvasPtr, long id);
    /**
     * The ids array is passed to native code as is; an empty array or duplicate ids are not
     * filtered here.
     */
    public static native void deleteItems(long whiteboardCanvasPtr, long[] ids);
    public static native void moveItem(long whiteboardCanvasPtr, long id, int x, int y);
    /**
     * Each ZegoWhiteboardMoveInfo is passed to native code unchanged; nothing in this class
     * inspects the array.
     */
    public static native void moveItems(long whiteboardCanvasPtr, ZegoWhiteboardMoveInfo[] moveInfos);
    public static native void setBackGround(long whiteboardCanvasPtr, String path, String uuid, int imageFitMode);
    public static native void cleanBackGround(long whiteboardCanvasPtr);
    public static native void endDraw(long whiteboardCanvasPtr);
    public static native void redo(long whiteboardCanvasPtr);
    public static native void undo(long whiteboardCanvasPtr);
    public static native void clear(long whiteboardCanvasPtr);
    /**
     * Like beginDraw, returns a long produced by native code that this class does not keep.
     */
    public static native long setCursor(long whiteboardCanvasPtr, int cursorType, int x, int y);
    public static native void moveCursor(long whiteboardCanvasPtr, int x, int y);
    /**
     * Unlike every other native method here, it takes no canvas handle, so the attribute is not
     * addressed to any particular canvas.
     */
    public static native void setCursorAttribute(int key, String value);
    public static native void endUpdate(long whiteboardCanvasPtr);
}
