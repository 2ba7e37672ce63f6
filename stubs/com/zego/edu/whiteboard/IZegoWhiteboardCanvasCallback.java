// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Graphic events of the whiteboard canvases, delivered through WhiteboardCanvasJNI.
 */
public interface IZegoWhiteboardCanvasCallback {
    void onTextUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, String text);

    void onLineUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd);

    void onClear(long whiteboardId, String userId, String userName);

    void onItemZOrderChanged(long whiteboardId, long graphicId, long zOrder);

    void onItemMoved(long whiteboardId, long graphicId, Point dstPos, String userId, String userName);

    void onRectUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd);

    void onPathUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point[] points);

    void onPathUpdatedF(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, PointF[] points);

    void onEllipseUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd);

    void onImageUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin, Point pointEnd, String path, String hash);

    void onBackGroundUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, String path, String hash, int whiteboardViewImageFitMode);

    void onCursorUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point[] points, ZegoWhiteboardCursorInfo cursorInfo);

    void onItemDeleted(long whiteboardId, long graphicId, String userId, String userName);

    void onLaserUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties graphicProperties, Point pointBegin);
}
