/*
 * Holds the state of one whiteboard view as plain mutable fields with getters and setters, plus a
 * nested FileInfo for the attached file. Every field starts with a non-null default, so a freshly
 * built model reads as an empty board with a 16 by 9 aspect pair, scale factor 1 and step 1.
 * Setters store values as given without checks, so null strings or out-of-range numbers pass
 * through unchanged. The FileInfo instance is created once with the model and never replaced;
 * callers change it through its own setters.
 */
package im.zego.zegowhiteboard.model;

/**
 * Description: 白板视图的描述信息 .
 * <p>
 */
public class ZegoWhiteboardViewModel {

    /**
     * 白板关联的文件信息，纯白板时各字段为空
     */
    public static class FileInfo {
        /**
         * The strings default to empty rather than null, so a board with no file reads back empty
         * values, but the setters do not reject null.
         */
        private String fileID = "";
        private String fileName = "";
        private String authKey = "";
        private int fileType = 0;

        public String getFileID() {
            return fileID;
        }

        public void setFileID(String fileID) {
            this.fileID = fileID;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }
    }

    /**
     * Zero until set; the getter and setter use the primitive long, so the ID has no null state.
     */
    private long whiteboardID = 0;
    private String name = "";
    private String roomId = "";
    private String uniqueId = "";
    /**
     * Defaults to 16, and aspectHeight defaults to 9; the setters accept any int, zero and
     * negatives included, without checks.
     */
    private int aspectWidth = 16;
    private int aspectHeight = 9;
    private int pageCount = 0;
    private float horizontalScrollPercent = 0f;
    private float verticalScrollPercent = 0f;
    /**
     * Starts at 1, not 0, while pageCount starts at 0.
     */
    private int pptStep = 1;
    /**
     * Starts at 1, while the two scale percents start at 0.
     */
    private float scaleFactor = 1f;
    private float horizontalScalePercent = 0f;
    private float verticalScalePercent = 0f;
    private long zOrder = 0;
    private long createTime = 0;
    /**
     * Empty string by default, like the other text fields.
     */
    private String h5Extra = "";
    /**
     * Final and created with the model, so getFileInfo always returns the same non-null instance,
     * and edits made through it change this model in place.
     */
    private final FileInfo fileInfo = new FileInfo();

    public long getWhiteboardID() {
        return whiteboardID;
    }

    public void setWhiteboardID(long whiteboardID) {
        this.whiteboardID = whiteboardID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getAspectWidth() {
        return aspectWidth;
    }

    public void setAspectWidth(int aspectWidth) {
        this.aspectWidth = aspectWidth;
    }

    public int getAspectHeight() {
        return aspectHeight;
    }

    public void setAspectHeight(int aspectHeight) {
        this.aspectHeight = aspectHeight;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public float getHorizontalScrollPercent() {
        return horizontalScrollPercent;
    }

    public void setHorizontalScrollPercent(float horizontalScrollPercent) {
        this.horizontalScrollPercent = horizontalScrollPercent;
    }

    public float getVerticalScrollPercent() {
        return verticalScrollPercent;
    }

    public void setVerticalScrollPercent(float verticalScrollPercent) {
        this.verticalScrollPercent = verticalScrollPercent;
    }

    public int getPptStep() {
        return pptStep;
    }

    public void setPptStep(int pptStep) {
        this.pptStep = pptStep;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getHorizontalScalePercent() {
        return horizontalScalePercent;
    }

    public void setHorizontalScalePercent(float horizontalScalePercent) {
        this.horizontalScalePercent = horizontalScalePercent;
    }

    public float getVerticalScalePercent() {
        return verticalScalePercent;
    }

    public void setVerticalScalePercent(float verticalScalePercent) {
        this.verticalScalePercent = verticalScalePercent;
    }

    public long getZOrder() {
        return zOrder;
    }

    public void setZOrder(long zOrder) {
        this.zOrder = zOrder;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getH5Extra() {
        return h5Extra;
    }

    public void setH5Extra(String h5Extra) {
        this.h5Extra = h5Extra;
    }

    /**
     * No matching setter exists, so file details are replaced by calling the FileInfo setters on
     * the returned object.
     */
    public FileInfo getFileInfo() {
        return fileInfo;
    }
}
