/*
 * Holds one recommendation module record as plain fields, each with a getter and a setter. It adds
 * no checks, conversions or defaults beyond Java's own. The list wrapper in this package carries
 * these records as its data list.
 */
package com.pridavan.dyzx.bean.student.home.module;

import java.io.Serializable;

public class RecommendModuleBean implements Serializable {

    /**
     * 是否删除标识
     */
    private String delFlag;

    /**
     * 是否启用
     */
    private int enableStatus;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 是否显示更多
     */
    private String isShowMore;

    /**
     * 推荐描述
     */
    private String recommendDescribe;

    /**
     * 模块推荐标识
     */
    private String recommendMark;

    /**
     * 推荐模块
     */
    private String recommendName;

    /**
     * 推荐排序
     */
    private int recommendSort;

    /**
     * 推荐模块id
     */
    private String recommendThirdId;

    /**
     * 推荐模块标题
     */
    private String recommendTitle;

    /**
     * The flag is returned as stored text. It is a String, not a boolean, so callers must compare
     * its text, and a value that was never set comes back as null.
     */
    public String getDelFlag() {
        return delFlag;
    }

    /**
     * This is an int, so a record whose value was never set reads 0 rather than null, and that 0
     * cannot be told apart from an explicit zero.
     */
    public int getEnableStatus() {
        return enableStatus;
    }

    public String getId() {
        return id;
    }

    public String getIsShowMore() {
        return isShowMore;
    }

    public String getRecommendDescribe() {
        return recommendDescribe;
    }

    public String getRecommendMark() {
        return recommendMark;
    }

    public String getRecommendName() {
        return recommendName;
    }

    /**
     * This is also an int that defaults to 0 when never set; this class does not sort anything by
     * it.
     */
    public int getRecommendSort() {
        return recommendSort;
    }

    public String getRecommendThirdId() {
        return recommendThirdId;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public void setRecommendDescribe(String recommendDescribe) {
        this.recommendDescribe = recommendDescribe;
    }

    public void setRecommendMark(String recommendMark) {
        this.recommendMark = recommendMark;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public void setRecommendSort(int recommendSort) {
        this.recommendSort = recommendSort;
    }

    public void setRecommendThirdId(String recommendThirdId) {
        this.recommendThirdId = recommendThirdId;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }
}
