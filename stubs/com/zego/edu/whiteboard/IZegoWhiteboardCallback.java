// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

/**
 * Whiteboard-level events: results of requests (by sequence number) and changes.
 */
public interface IZegoWhiteboardCallback {
    void onInit(int seq, int errorCode);

    void onCreate(int seq, int errorCode, ZegoWhiteboardModel whiteboard);

    void onDestroy(int seq, int errorCode, long whiteboardId);

    void onGetList(int seq, int errorCode, ZegoWhiteboardModel[] whiteboardList);

    void onAdded(ZegoWhiteboardModel whiteboard);

    void onRemoved(long whiteboardId);

    void onSetWhiteBoardZOrder(int seq, int errorCode, long whiteboardId, long zOrder);

    void onWhiteBoardZOrderChanged(long whiteboardId, long zOrder);

    void onRoomStatusChanged(String roomId, int state);

    void onSetExtra(int seq, int errorCode, long whiteboardId);

    void onExtraChanged(long whiteboardId, String extra);

    void onSetContent(int seq, int errorCode, long whiteboardId);

    void onContentChanged(long whiteboardId, String content);

    void onAppendH5Extra(int seq, int errorCode, long whiteboardId);

    void onAppendH5Extra2(int seq, int errorCode, long whiteboardId, String h5Extra);

    void onH5ExtraAppended(long whiteboardId, String h5Extra);

    void onAddOperator(int seq, int errorCode, long whiteboardId, String operator, int permission);

    void onOperatorAdded(long whiteboardId, String operator, int permission);

    void onRemoveOperator(int seq, int errorCode, long whiteboardId, String operator);

    void onOperatorRemoved(long whiteboardId, String operator);

    void onSetPermissions(int seq, int errorCode, long whiteboardId, String operator, int permission);

    void onPermissionsChanged(long whiteboardId, String operator, int permission);

    void onScrollCanvas(int seq, int errorCode, long whiteboardId, float horizontalPercent, float verticalPercent, int pptStep);

    void onCanvasScrolled(long whiteboardId, float horizontalPercent, float verticalPercent, int pptStep);

    void onScaleCanvas(int seq, int errorCode, long whiteboardId, float xOffsetPercent, float yOffsetPercent, float scaleFactor);

    void onCanvasScaled(long whiteboardId, float xOffsetPercent, float yOffsetPercent, float scaleFactor);

    void onDownloadFile(int seq, int errorCode, boolean finished, float rate, String address);

    void onUploadFile(int seq, int errorCode, boolean finished, float rate, String fileId, String url, String hash);

    void onWhiteboardAuthChanged(String permission);

    void onWhiteboardGraphicAuthChanged(String permission);
}
