// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import android.graphics.Point;

/**
 * One graphic of a multi-item move and its new position.
 */
public class ZegoWhiteboardMoveInfo {
    public long graphicId;
    public Point pos;

    public ZegoWhiteboardMoveInfo() {
    }

    public ZegoWhiteboardMoveInfo(long graphicId, int x, int y) {
        this.graphicId = graphicId;
        this.pos = new Point(x, y);
    }
}
