// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import android.graphics.Point;

/**
 * A remote user's cursor: its image address, type and hot spot.
 */
public class ZegoWhiteboardCursorInfo {
    public String mUrl;
    public int mCursorType;
    public Point mPos = new Point();
}
