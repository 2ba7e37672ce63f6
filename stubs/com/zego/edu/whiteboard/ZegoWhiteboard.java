// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The whiteboard core's entry point. The native core keeps the room's whiteboards in sync with
 * ZEGO's servers; this stand-in keeps the whiteboards of this process in memory. Requests return
 * a sequence number (greater than 0) at once and report their result later, on the main thread,
 * through the IZegoWhiteboardCallback, as the core does. Files cannot be fetched or sent: those
 * requests return 0, which callers treat as failed at once.
 */
public final class ZegoWhiteboard {

    /** The core's code for a folder that cannot be created or written. */
    private static final int ERROR_FOLDER_ACCESS = 11000007;
    /** The core's code for an invalid parameter (the app maps it to 3000002), here an unknown id. */
    private static final int ERROR_NOT_FOUND = 10001001;

    private static final ZegoWhiteboard INSTANCE = new ZegoWhiteboard();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Long, ZegoWhiteboardModel> whiteboards = new LinkedHashMap<>();
    private final Map<Long, ZegoWhiteboardCanvas> canvases = new LinkedHashMap<>();

    private volatile IZegoWhiteboardCallback callback;
    private int nextSeq = 1;
    private long nextWhiteboardId = 1;
    private long nextZOrder = 1;
    private String cacheDirectory;

    private ZegoWhiteboard() {
    }

    public static ZegoWhiteboard getInstance() {
        return INSTANCE;
    }

    /**
     * Whether this core works with the given whiteboard view version ("x.y.z"): 0 when it does.
     */
    public static int checkWhiteboardViewVersion(String version) {
        return 0;
    }

    public static void init() {
        final int seq = INSTANCE.nextSeq();
        INSTANCE.post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onInit(seq, 0);
            }
        });
    }

    /**
     * Drops every whiteboard and canvas.
     */
    public static void unInit() {
        synchronized (INSTANCE) {
            INSTANCE.whiteboards.clear();
            INSTANCE.canvases.clear();
        }
    }

    public void setCallback(IZegoWhiteboardCallback callback) {
        this.callback = callback;
    }

    /**
     * Graphic events of all canvases go to this callback, through WhiteboardCanvasJNI.
     */
    public void setCanvasCallback(IZegoWhiteboardCanvasCallback callback) {
        WhiteboardCanvasJNI.setCallback(callback);
    }

    public ZegoWhiteboardModel createModel(int whiteboardType) {
        return new ZegoWhiteboardModel(whiteboardType);
    }

    /**
     * Creates the whiteboard: it gets an id, the top z-order and a canvas.
     */
    public int create(final ZegoWhiteboardModel model, boolean permission, int width, int height) {
        final int seq;
        synchronized (this) {
            seq = nextSeq();
            long id = nextWhiteboardId++;
            model.created(id, nextZOrder++, System.currentTimeMillis());
            whiteboards.put(id, model);
            canvases.put(id, new ZegoWhiteboardCanvas(id));
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onCreate(seq, 0, model);
            }
        });
        return seq;
    }

    public int destroy(final long whiteboardId) {
        final int seq;
        final int error;
        synchronized (this) {
            seq = nextSeq();
            error = whiteboards.remove(whiteboardId) == null ? ERROR_NOT_FOUND : 0;
            canvases.remove(whiteboardId);
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onDestroy(seq, error, whiteboardId);
            }
        });
        return seq;
    }

    /**
     * Reports the whiteboards in creation order.
     */
    public int getList() {
        final int seq;
        final ZegoWhiteboardModel[] list;
        synchronized (this) {
            seq = nextSeq();
            list = whiteboards.values().toArray(new ZegoWhiteboardModel[0]);
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onGetList(seq, 0, list);
            }
        });
        return seq;
    }

    /**
     * Brings the whiteboard to the top: it gets the next z-order.
     */
    public int switchModel(final long whiteboardId) {
        final int seq;
        final long zOrder;
        final int error;
        synchronized (this) {
            seq = nextSeq();
            ZegoWhiteboardModel model = whiteboards.get(whiteboardId);
            if (model != null) {
                zOrder = nextZOrder++;
                model.setZOrder(zOrder);
                error = 0;
            } else {
                zOrder = 0;
                error = ERROR_NOT_FOUND;
            }
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onSetWhiteBoardZOrder(seq, error, whiteboardId, zOrder);
            }
        });
        return seq;
    }

    /**
     * The canvas of the whiteboard. A canvas is handed out for any id, so a view never gets none.
     */
    public ZegoWhiteboardCanvas getCanvas(long whiteboardId) {
        synchronized (this) {
            ZegoWhiteboardCanvas canvas = canvases.get(whiteboardId);
            if (canvas == null) {
                canvas = new ZegoWhiteboardCanvas(whiteboardId);
                canvases.put(whiteboardId, canvas);
            }
            return canvas;
        }
    }

    public int scrollCanvas(final long whiteboardId, final float horizontalPercent, final float verticalPercent, final int pptStep) {
        final int seq;
        final int error;
        synchronized (this) {
            seq = nextSeq();
            ZegoWhiteboardModel model = whiteboards.get(whiteboardId);
            if (model != null) {
                model.scrolled(horizontalPercent, verticalPercent, pptStep);
            }
            error = model != null ? 0 : ERROR_NOT_FOUND;
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onScrollCanvas(seq, error, whiteboardId, horizontalPercent, verticalPercent, pptStep);
            }
        });
        return seq;
    }

    public int scaleCanvas(final long whiteboardId, ZegoWhiteboardScale scale) {
        final int seq;
        final int error;
        final float factor = scale.mScaleFactor;
        final float x = scale.mXOffsetPercent;
        final float y = scale.mYOffsetPercent;
        synchronized (this) {
            seq = nextSeq();
            ZegoWhiteboardModel model = whiteboards.get(whiteboardId);
            if (model != null) {
                model.scaled(factor, x, y);
            }
            error = model != null ? 0 : ERROR_NOT_FOUND;
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onScaleCanvas(seq, error, whiteboardId, x, y, factor);
            }
        });
        return seq;
    }

    /**
     * The whiteboard's current scale, as a new object; null for an unknown whiteboard.
     */
    public ZegoWhiteboardScale getScaleFactor(long whiteboardId) {
        synchronized (this) {
            ZegoWhiteboardModel model = whiteboards.get(whiteboardId);
            if (model == null) {
                return null;
            }
            ZegoWhiteboardScale scale = new ZegoWhiteboardScale();
            scale.mScaleFactor = model.canvasScaleFactor();
            scale.mXOffsetPercent = model.canvasXOffSetPercent();
            scale.mYOffsetPercent = model.canvasYOffSetPercent();
            return scale;
        }
    }

    public int appendH5Extra(final long whiteboardId, final String h5Extra) {
        final int seq;
        final int error;
        synchronized (this) {
            seq = nextSeq();
            ZegoWhiteboardModel model = whiteboards.get(whiteboardId);
            if (model != null) {
                model.appendH5Extra(h5Extra);
            }
            error = model != null ? 0 : ERROR_NOT_FOUND;
        }
        post(new Event() {
            @Override
            public void deliver(IZegoWhiteboardCallback cb) {
                cb.onAppendH5Extra(seq, error, whiteboardId);
            }
        });
        return seq;
    }

    /**
     * The canvas size in pixels; nothing is drawn by the stand-in, so only the call's result is
     * given.
     */
    public int resize(long whiteboardId, int width, int height) {
        return 0;
    }

    public int setViewportSize(long whiteboardId, int width, int height) {
        return 0;
    }

    /**
     * The local user created the whiteboards here with full permission, so every operation is
     * allowed.
     */
    public boolean canOperateGraphic(int operateType, long whiteboardId, String graphicIds) {
        return true;
    }

    /**
     * There are no stored graphics to load.
     */
    public void loadCurrentGraphics(long whiteboardId, float x, float y) {
    }

    /**
     * Returns 0 when the folder exists or was created and is writable.
     */
    public int setCacheDirectory(String directory) {
        File dir = new File(directory);
        if ((!dir.isDirectory() && !dir.mkdirs()) || !dir.canWrite()) {
            return ERROR_FOLDER_ACCESS;
        }
        cacheDirectory = directory;
        return 0;
    }

    public int downloadFile(String url, String hash, int type) {
        return 0;
    }

    public void cancelDownloadFile(int seq) {
    }

    public int uploadFile(String address, int type) {
        return 0;
    }

    private synchronized int nextSeq() {
        return nextSeq++;
    }

    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoWhiteboardCallback cb = callback;
                if (cb != null) {
                    event.deliver(cb);
                }
            }
        });
    }

    private interface Event {
        void deliver(IZegoWhiteboardCallback cb);
    }
}
