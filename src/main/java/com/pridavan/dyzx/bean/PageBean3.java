/*
 * Holds paging parameters plus a search key and a teacher name, all set by one constructor and
 * changeable through setters; getters return them unchanged.
 */
package com.pridavan.dyzx.bean;

public class PageBean3 {
    /**
     * The single constructor assigns both paging fields, so these initial values of 1 are always
     * replaced.
     */
    private int pageNum = 1;

    private int pageSize = 1;

    /**
     * Neither string has a default, so a null passed to the constructor stays null and comes back
     * from its getter.
     */
    private String searchKey;

    private String teacherName;

    /**
     * Takes searchKey before teacherName; swapping the two String arguments compiles without error
     * but fills the wrong fields.
     */
    public PageBean3(int pageNum, int pageSize, String searchKey, String teacherName) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.searchKey = searchKey;
        this.teacherName = teacherName;
    }


    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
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

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
