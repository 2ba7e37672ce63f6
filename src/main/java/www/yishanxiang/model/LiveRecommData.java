/*
 * A recommended course entry: its type and number as ints, plus image, title, subtitle, teacher
 * and two counts.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveRecommData as the server sends it; Gson fills the fields by name.
 */
public class LiveRecommData implements Serializable {
    private int courseType;
    private int courseNo;
    private String imgUrl;
    private String title;
    /**
     * talkNum and studyNum are Strings, not ints, so they come back as text and must be parsed
     * before any arithmetic; a JSON number is still accepted and kept as its text.
     */
    private String talkNum;
    private String subTitle;
    private String teacherName;
    private String studyNum;

    public int getCourseType() {
        return courseType;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTalkNum() {
        return talkNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStudyNum() {
        return studyNum;
    }
}
