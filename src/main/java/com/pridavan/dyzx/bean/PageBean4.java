/*
 * Paging parameters built once through the constructor, with getters and no setters.
 */
package com.pridavan.dyzx.bean;

/**
 * Paging parameters with a search key (the text a list is filtered by).
 */
public class PageBean4 {
    private int pageNum = 1;

    private int pageSize = 1;

    /**
     * Stored as passed, so a null or empty key reaches callers unchanged; the page initializers of
     * 1 are always replaced by the constructor.
     */
    private String searchKey;

    public PageBean4(int pageNum, int pageSize, String searchKey) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.searchKey = searchKey;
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
}
