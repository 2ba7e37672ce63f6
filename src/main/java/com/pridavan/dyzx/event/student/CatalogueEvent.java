/*
 * Immutable event wrapping the chosen chapter id, which receivers read back unchanged through
 * getChapterId.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  目录切换事件: the chapter chosen in the catalogue.
 */
public class CatalogueEvent {
    private String chapterId;

    public CatalogueEvent(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
