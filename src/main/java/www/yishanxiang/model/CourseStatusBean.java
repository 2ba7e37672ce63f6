/*
 * Pairs a course id with an int playback status; the codes are those listed beside the field, and
 * setStatus accepts any int without checking them.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class CourseStatusBean implements Serializable {
    private int courseTrailerNo;// 课程编码
    private int status;// 课程状态 0 不能播放 1 可以免费播放 2 可以播放 5 可以下载

    public void setCourseTrailerNo(int courseTrailerNo) {
        this.courseTrailerNo = courseTrailerNo;
    }

    public int getCourseTrailerNo() {
        return courseTrailerNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
