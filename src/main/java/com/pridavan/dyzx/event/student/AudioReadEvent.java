/*
 * Bundles the chapter now playing, the teacher's name and avatar URL, a purchase-screen flag, and
 * the chapter list. This lets a parent list refresh its read-aloud entries from a single event.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.StudyDirectoryBean;

import java.util.List;

/**
 * Descrip  刷新朗读列表事件
 */
public class AudioReadEvent {

    /**
     * 当前音频播放的id
     */
    private String currChapterId;

    /**
     * 老师名字
     */
    private String teacherName;

    /**
     * 老师头像
     */
    private String headUrl;

    /**
     * 通知父类列表刷新数据
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> audioCatalogListBean;

    /**
     * 是否跳转购买界面
     */
    private boolean isbuy = false;


    /**
     * The list is assigned by reference, so the sender and receivers share the same List object
     * and both see later changes to it. Note that isbuy comes before the list in the argument
     * order.
     */
    public AudioReadEvent(String currChapterId, String teacherName, String headUrl, boolean isbuy, List<StudyDirectoryBean.StudyDirectoryListBean> audioCatalogListBean) {
        this.currChapterId = currChapterId;
        this.teacherName = teacherName;
        this.headUrl = headUrl;
        this.isbuy = isbuy;
        this.audioCatalogListBean = audioCatalogListBean;
    }

    /**
     * This returns whatever was passed in, including null, so receivers should check before
     * iterating.
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> getAudioCatalogListBean() {
        return audioCatalogListBean;
    }

    public String getCurrChapterId() {
        return currChapterId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isIsbuy() {
        return isbuy;
    }

    public void setAudioCatalogListBean(List<StudyDirectoryBean.StudyDirectoryListBean> audioCatalogListBean) {
        this.audioCatalogListBean = audioCatalogListBean;
    }

    public void setCurrChapterId(String currChapterId) {
        this.currChapterId = currChapterId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsbuy(boolean isbuy) {
        this.isbuy = isbuy;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
