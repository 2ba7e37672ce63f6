// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

/**
 * A whiteboard as the core keeps it: identity, name, content, aspect ratio and the current
 * scroll and scale state. Models come from ZegoWhiteboard.createModel; the core fills in id,
 * z-order and creation time when the whiteboard is created.
 */
public class ZegoWhiteboardModel {

    private final int type;
    private long id;
    private String name = "";
    private String content = "";
    private String h5Extra = "";
    private int aspectRatioWidth;
    private int aspectRatioHeight;
    private float horizontalScrollPercent;
    private float verticalScrollPercent;
    private int pptStep = 1;
    private float scaleFactor = 1.0f;
    private float xOffsetPercent;
    private float yOffsetPercent;
    private long zOrder;
    private long createTime;

    ZegoWhiteboardModel(int type) {
        this.type = type;
    }

    public long id() {
        return id;
    }

    public String name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String content() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String h5Extra() {
        return h5Extra;
    }

    public void setAspectRatio(int width, int height) {
        this.aspectRatioWidth = width;
        this.aspectRatioHeight = height;
    }

    public int aspectRatioWidth() {
        return aspectRatioWidth;
    }

    public int aspectRatioHeight() {
        return aspectRatioHeight;
    }

    public float canvasHorizontalScrollPercent() {
        return horizontalScrollPercent;
    }

    public float canvasVerticalScrollPercent() {
        return verticalScrollPercent;
    }

    public int pptStep() {
        return pptStep;
    }

    public float canvasScaleFactor() {
        return scaleFactor;
    }

    public float canvasXOffSetPercent() {
        return xOffsetPercent;
    }

    public float canvasYOffSetPercent() {
        return yOffsetPercent;
    }

    public long zOrder() {
        return zOrder;
    }

    public long createTime() {
        return createTime;
    }

    void created(long id, long zOrder, long createTime) {
        this.id = id;
        this.zOrder = zOrder;
        this.createTime = createTime;
    }

    void setZOrder(long zOrder) {
        this.zOrder = zOrder;
    }

    void scrolled(float horizontalPercent, float verticalPercent, int pptStep) {
        this.horizontalScrollPercent = horizontalPercent;
        this.verticalScrollPercent = verticalPercent;
        this.pptStep = pptStep;
    }

    void scaled(float scaleFactor, float xOffsetPercent, float yOffsetPercent) {
        this.scaleFactor = scaleFactor;
        this.xOffsetPercent = xOffsetPercent;
        this.yOffsetPercent = yOffsetPercent;
    }

    /** Keeps the extra last appended, which is what h5Extra() reports. */
    void appendH5Extra(String extra) {
        this.h5Extra = extra == null ? "" : extra;
    }
}
