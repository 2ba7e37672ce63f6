// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

/**
 * Scale of a canvas: factor and offsets as fractions of the canvas size.
 */
public class ZegoWhiteboardScale {
    public float mScaleFactor;
    public float mXOffsetPercent;
    public float mYOffsetPercent;
}
