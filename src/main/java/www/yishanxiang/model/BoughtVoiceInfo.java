/*
 * Groups a purchased audio course's details into three parts: the course info, its comments and
 * its catalog list. Each part is stored and returned by reference through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 购买的语音详情
 */

public class BoughtVoiceInfo implements Serializable{

    private static final long serialVersionUID = -4559543720182793034L;
    private VoiceVideoCourse audioCourseInfo;
    private CommentAll audioCourseCommentList;
    private List<Catalogues> audioCourseCatalog;

    public VoiceVideoCourse getAudioCourseInfo() {
        return audioCourseInfo;
    }

    public void setAudioCourseInfo(VoiceVideoCourse audioCourseInfo) {
        this.audioCourseInfo = audioCourseInfo;
    }

    /**
     * The getter and setter name this property audioCourseComment, while the field is named
     * audioCourseCommentList.
     */
    public CommentAll getAudioCourseComment() {
        return audioCourseCommentList;
    }

    public void setAudioCourseComment(CommentAll audioCourseCommentList) {
        this.audioCourseCommentList = audioCourseCommentList;
    }

    public List<Catalogues> getAudioCourseCatalog() {
        return audioCourseCatalog;
    }

    public void setAudioCourseCatalog(List<Catalogues> audioCourseCatalog) {
        this.audioCourseCatalog = audioCourseCatalog;
    }
}
