/*
 * Holds one scan-code result record as plain data. Each private field has a matching getter and
 * setter that read or write it directly, with no checks, defaults or derived values. The object
 * keeps no shared state and needs no call order. Until set, the int and long fields read as 0, and
 * the String and params fields read as null. It implements Serializable, and so does its nested
 * params type, so an instance with params filled can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class ScanCodeResultBean implements Serializable {

    private String allianceId;
    private String studentId;
    private String recommendReason;
    /**
     * applyStatus, type and courseType are primitive ints, so an unset value cannot be told apart
     * from an explicit 0; the class gives no meaning to particular values.
     */
    private int applyStatus;
    /**
     * createTime and updateTime are longs whose unit the class does not fix; they are stored and
     * returned unchanged.
     */
    private long updateTime;
    private String updateBy;
    private String classesNo;
    /**
     * Because this field name is capitalised, its accessors are getQRCode and setQRCode, and a
     * rename must change all three together.
     */
    private String QRCode;
    private int type;
    private String id;
    private String createBy;
    private long createTime;
    private String action;
    private String key;
    private String delFlag;
    /**
     * Typed to ParamsBean, which declares no fields, so the object stored here carries no values
     * of its own; only whether it is null or present can differ.
     */
    private ParamsBean params;
    private int courseType;

    public String getAction() {
        return action;
    }

    public String getAllianceId() {
        return allianceId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getClassesNo() {
        return classesNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getQRCode() {
        return QRCode;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAllianceId(String allianceId) {
        this.allianceId = allianceId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setClassesNo(String classesNo) {
        this.classesNo = classesNo;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declares no members. It implements Serializable, so a non-null params value does not stop
     * the outer bean from being serialized.
     */
    public static class ParamsBean implements Serializable {
    }
}
