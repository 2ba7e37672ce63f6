// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import android.graphics.Point;

/**
 * Properties of a graphic as the core reports them with each graphic event.
 */
public class ZegoWhiteboardGraphicProperties {
    private Point pos = new Point();
    private int size;
    private int color;
    private long zOrder;
    private String operatorName = "";
    private boolean endDraw;
    private boolean stroke;
    private long timeout;
    private boolean bold;
    private boolean italic;

    public Point pos() {
        return pos;
    }

    public int size() {
        return size;
    }

    public int color() {
        return color;
    }

    public long zOrder() {
        return zOrder;
    }

    public String operatorName() {
        return operatorName;
    }

    public boolean isEndDraw() {
        return endDraw;
    }

    /** Whether the graphic is handwriting (a stroked outline). */
    public boolean stroke() {
        return stroke;
    }

    public long timeout() {
        return timeout;
    }

    public boolean bold() {
        return bold;
    }

    public boolean italic() {
        return italic;
    }
}
