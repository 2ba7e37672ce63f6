/*
 * Serializable container for one page's content: a banner list plus four course sections, each
 * section held in its own type. The accessors store and return the references exactly as given, so
 * any of them stays null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OtherPager implements Serializable {

    private static final long serialVersionUID = 9133779329757596580L;

    private List<Banner> guideBanner;
    private OtherPagerNews newCourse;
    private OtherPagerVoice audioCourse;
    private OtherPagerVideo videoCourse;
    private OtherPagerPractice practiceCourse;

    /**
     * These accessors expose the field guideBanner under the property name bannerList; anything
     * that works with bean properties sees bannerList, while anything that reads fields directly
     * sees guideBanner.
     */
    public List<Banner> getBannerList() {
        return guideBanner;
    }

    public void setBannerList(List<Banner> guideBanner) {
        this.guideBanner = guideBanner;
    }

    public OtherPagerNews getNewCourse() {
        return newCourse;
    }

    public void setNewCourse(OtherPagerNews newCourse) {
        this.newCourse = newCourse;
    }

    public OtherPagerVoice getAudioCourse() {
        return audioCourse;
    }

    public void setAudioCourse(OtherPagerVoice audioCourse) {
        this.audioCourse = audioCourse;
    }

    public OtherPagerVideo getVideoCourse() {
        return videoCourse;
    }

    public void setVideoCourse(OtherPagerVideo videoCourse) {
        this.videoCourse = videoCourse;
    }

    public OtherPagerPractice getPracticeCourse() {
        return practiceCourse;
    }

    public void setPracticeCourse(OtherPagerPractice practiceCourse) {
        this.practiceCourse = practiceCourse;
    }
}
