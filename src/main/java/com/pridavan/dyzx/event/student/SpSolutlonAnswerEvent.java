/*
 * Event for updating a question's solution evaluation, carrying a success flag and the id of the
 * affected item.
 */
package com.pridavan.dyzx.event.student;

//答疑-提问-解决情况评价更新
public class SpSolutlonAnswerEvent {
    private boolean isSccess;
    private String id;

    /**
     * Both values come from this constructor or the setters.
     */
    public SpSolutlonAnswerEvent(boolean isSccess, String id) {
        this.isSccess = isSccess;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
