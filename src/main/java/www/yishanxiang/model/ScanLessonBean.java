/*
 * Carries one int course number, read through getCourseNo, and it is 0 when the data gives none.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ScanLessonBean as the server sends it; Gson fills the fields by name.
 */
public class ScanLessonBean implements Serializable {
    private int courseNo;

    public int getCourseNo() {
        return courseNo;
    }
}
