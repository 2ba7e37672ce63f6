/*
 * Paging parameters built only through the constructor and read back through getters.
 */
package com.pridavan.dyzx.bean;

/**
 * Paging parameters with no search fields.
 */
public class PageBean1 {
    /**
     * The initializers of 1 are always overwritten, because the only constructor assigns both
     * fields.
     */
    private int pageNum = 1;

    private int pageSize = 1;

    public PageBean1(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
