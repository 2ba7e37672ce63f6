/*
 * Collects paging parameters plus two optional filter strings for a list request. The three
 * constructors differ only in which filters they set, and the setters allow changing any value
 * afterwards, for example advancing pageNum to fetch the next page.
 */
package com.pridavan.dyzx.bean;

public class PageBean {
    /**
     * Every constructor assigns pageNum and pageSize, so these initial values of 1 never survive
     * construction.
     */
    private int pageNum = 1;

    private int pageSize = 1;

    /**
     * The "" defaults stay only for strings a constructor doesn't set: the two-argument
     * constructor keeps both, and the three-argument one keeps teacherId.
     */
    private String selectStream = "";
    private String teacherId = "";

    /**
     * Passing null for selectStream replaces the "" default with null.
     */
    public PageBean(int pageNum, int pageSize, String selectStream) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.selectStream = selectStream;
    }



    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSelectStream() {
        return selectStream;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSelectStream(String selectStream) {
        this.selectStream = selectStream;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Sets all four values; any null argument overrides the "" default of that string.
     */
    public PageBean(int pageNum, int pageSize, String selectStream, String teacherId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.selectStream = selectStream;
        this.teacherId = teacherId;
    }

    /**
     * Sets only paging, leaving selectStream and teacherId as "".
     */
    public PageBean(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
