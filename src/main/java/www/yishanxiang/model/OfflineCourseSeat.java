/*
 * Seat counts for an offline course, with its title and the order and course numbers; the title
 * and both counts can be changed through setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OfflineCourseSeat as the server sends it; Gson fills the fields by name.
 */
public class OfflineCourseSeat implements Serializable {
    private String title;
    private int seatNum;
    /**
     * Set independently of seatNum, and nothing here keeps the two counts consistent.
     */
    private int seatOverNum;
    /**
     * orderNo and courseNo are longs, so numbers past 2147483647 parse, while the two seat counts
     * are ints.
     */
    private long orderNo;
    private long courseNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getSeatOverNum() {
        return seatOverNum;
    }

    public void setSeatOverNum(int seatOverNum) {
        this.seatOverNum = seatOverNum;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public long getCourseNo() {
        return courseNo;
    }
}
