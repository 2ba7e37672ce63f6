/*
 * Maps a response whose data is a list of evaluation items. EvalMapMultiEntity wraps each item and
 * turns its isCompleteEvaluation value into a list view type. Fields that the JSON may send in
 * more than one form are typed Object, so they keep whatever fastjson produces for them.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EvalMapResult {
    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "data")
    private List<EvalMapItem> data;
    @JSONField(name = "msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<EvalMapItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<EvalMapItem> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One evaluation item. Only isCompleteEvaluation is read by the code shown, through
     * EvalMapMultiEntity.getItemType.
     */
    public static class EvalMapItem {
        //0："已测试"，1["查看报告"]，2：["未测试"]
        @JSONField(name = "answerStudentId")
        private Object answerStudentId;
        /**
         * Integer, so a missing status is null; detailReportStatus below works the same way.
         */
        @JSONField(name = "appReportStatus")
        private Integer appReportStatus;
        @JSONField(name = "detailReportStatus")
        private Integer detailReportStatus;
        @JSONField(name = "evaluateStudentId")
        private Object evaluateStudentId;
        @JSONField(name = "evaluateTime")
        private Object evaluateTime;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "isCompleteEvaluation")//是否测试完成(0 未完成,1 已完成,2 未测试)
        private String isCompleteEvaluation;
        @JSONField(name = "packageName")
        private String packageName;

        public Object getAnswerStudentId() {
            return answerStudentId;
        }

        public Integer getAppReportStatus() {
            return appReportStatus;
        }

        public Integer getDetailReportStatus() {
            return detailReportStatus;
        }

        public Object getEvaluateStudentId() {
            return evaluateStudentId;
        }

        public Object getEvaluateTime() {
            return evaluateTime;
        }

        public String getId() {
            return id;
        }

        public String getIsCompleteEvaluation() {
            return isCompleteEvaluation;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setAnswerStudentId(Object answerStudentId) {
            this.answerStudentId = answerStudentId;
        }

        public void setAppReportStatus(Integer appReportStatus) {
            this.appReportStatus = appReportStatus;
        }

        public void setDetailReportStatus(Integer detailReportStatus) {
            this.detailReportStatus = detailReportStatus;
        }

        public void setEvaluateStudentId(Object evaluateStudentId) {
            this.evaluateStudentId = evaluateStudentId;
        }

        public void setEvaluateTime(Object evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCompleteEvaluation(String isCompleteEvaluation) {
            this.isCompleteEvaluation = isCompleteEvaluation;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
