/*
 * Holds paging parameters plus a teacher-name filter, all fixed by one constructor and changeable
 * through setters.
 */
package com.pridavan.dyzx.bean;

public class PageBean2 {
    /**
     * The only constructor overwrites pageNum and pageSize, so these initial values of 1 never
     * take effect.
     */
    private int pageNum = 1;

    private int pageSize = 1;

    /**
     * Has no default; it holds whatever the constructor received, null included.
     */
    private String teacherName;

    public PageBean2(int pageNum, int pageSize, String teacherName) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.teacherName = teacherName;
    }


    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
