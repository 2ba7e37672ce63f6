/*
 * Holds one shared set of course and window identifiers, reached through a singleton that is
 * created lazily on the first call to getInstance. Every caller reads and writes the same fields
 * through plain getters and setters, with no checks, so a value set in one place is what all later
 * readers see.
 */
package com.tencent.liteav.demo.superplayer.model;

public class WindowController {
    private static WindowController instance = null;

    /**
     * The null check is repeated inside the class lock, so two threads that both pass the first
     * check still construct the object only once; the second thread finds it already set and falls
     * through to the final return.
     */
    public static WindowController getInstance(){
        if (instance == null) {
            synchronized(WindowController.class) {
                if (instance == null) {
                    instance = new WindowController();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * These four fields start as null and stay null until set, unlike shareCode and windowid.
     */
    private String chapterId;
    private String courseType;
    private String liveListType;
    private String scheduleId;
    /**
     * shareCode and windowid start as empty strings, so their getters return "" rather than null
     * before any setter runs; the setters store whatever they are given, null included.
     */
    private String shareCode = "";
    private String windowid = "";

    private static final String TAG = "WindowController";

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getLiveListType() {
        return liveListType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getWindowid() {
        return windowid;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setLiveListType(String liveListType) {
        this.liveListType = liveListType;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setWindowid(String windowid) {
        this.windowid = windowid;
    }
}
