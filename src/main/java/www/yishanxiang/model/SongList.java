/*
 * Holds one audio list with its title, teacher name and image, and share tag. getAudioList returns
 * the stored list itself, so changes made through it alter this object.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * SongList as the server sends it; Gson fills the fields by name.
 */
public class SongList implements Serializable {
    private List<MusicData> audioList;
    private String title;
    private String teacherImg;
    private String teacherName;
    private String shareTag;

    public List<MusicData> getAudioList() {
        return audioList;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getShareTag() {
        return shareTag;
    }
}
