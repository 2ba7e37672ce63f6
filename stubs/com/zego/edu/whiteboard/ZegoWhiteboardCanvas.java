// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The drawing surface of one whiteboard. The native core records the graphics the local user
 * draws and shares them with the room; here there is no core and no room. Drawing hands out
 * graphic ids and otherwise records nothing, while deleting and clearing are reported back
 * through WhiteboardCanvasJNI's events, as the core does, so the view removes what was deleted.
 * Undo and redo have no recorded history to act on.
 */
public class ZegoWhiteboardCanvas {

    private static final AtomicLong nextGraphicId = new AtomicLong(1);

    /** Operator id and name of the local user; this stand-in joins no room, so both are empty. */
    private static final String LOCAL_USER = "";

    private final long whiteboardId;

    ZegoWhiteboardCanvas(long whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public void beginUpdate() {
    }

    public void endUpdate() {
    }

    /**
     * Starts a graphic of the given type at (x, y) and returns its id (never 0).
     */
    public long beginDraw(int graphicType, int x, int y) {
        return nextGraphicId.getAndIncrement();
    }

    public void drawLine(int x, int y) {
    }

    public void drawPathF(float x, float y) {
    }

    public void drawRect(int x, int y) {
    }

    public void drawEllipse(int x, int y) {
    }

    public void drawText(String text) {
    }

    public void endDraw() {
    }

    public void editText(long graphicId, String text) {
    }

    public void addImage(String url, String hash, int x, int y) {
    }

    public void editImage(long graphicId, int left, int top, int right, int bottom) {
    }

    public void moveItem(long graphicId, int x, int y) {
    }

    public void moveItems(ZegoWhiteboardMoveInfo[] moveInfos) {
    }

    public void deleteItem(long graphicId) {
        WhiteboardCanvasJNI.onItemDeleted(whiteboardId, graphicId, LOCAL_USER, LOCAL_USER);
    }

    public void deleteItems(long[] graphicIds) {
        for (long graphicId : graphicIds) {
            deleteItem(graphicId);
        }
    }

    public void setBackGround(String url, String hash, int imageFitMode) {
    }

    public void cleanBackGround() {
    }

    public void clear() {
        WhiteboardCanvasJNI.onClear(whiteboardId, LOCAL_USER, LOCAL_USER);
    }

    public void undo() {
    }

    public void redo() {
    }

    /**
     * Places the local cursor of the given type at (x, y) and returns its graphic id.
     */
    public long setCursor(int cursorType, int x, int y) {
        return nextGraphicId.getAndIncrement();
    }

    public void moveCursor(int x, int y) {
    }

    public void setCursorAttribute(int key, String value) {
    }
}
