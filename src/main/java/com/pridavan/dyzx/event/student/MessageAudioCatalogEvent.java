/*
 * Bundles a success flag, the current position and a StudyDirectoryBean.StudyDirectoryListBean
 * entry into one object. All three come from the constructor, and each has its own setter.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.StudyDirectoryBean;

/**
 * 消息录播详情：点击目录切换视频event
 */
public class MessageAudioCatalogEvent {
    private boolean isSccess;
    private int currPosition;
    private StudyDirectoryBean.StudyDirectoryListBean catalogData;

    public MessageAudioCatalogEvent(boolean isSccess, int currPosition, StudyDirectoryBean.StudyDirectoryListBean catalogData) {
        this.isSccess = isSccess;
        this.currPosition = currPosition;
        // Nothing here links currPosition to catalogData or checks its range, so keeping the two
        // consistent is up to the code that builds or updates the event.
        this.catalogData = catalogData;
    }

    public StudyDirectoryBean.StudyDirectoryListBean getCatalogData() {
        return catalogData;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setCatalogData(StudyDirectoryBean.StudyDirectoryListBean catalogData) {
        this.catalogData = catalogData;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
