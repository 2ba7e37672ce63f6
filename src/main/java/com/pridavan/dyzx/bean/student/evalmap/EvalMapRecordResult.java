/*
 * Maps a response whose data is a list of evaluation record entries, along with a code and a
 * message. Every field is nullable and is stored exactly as received.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EvalMapRecordResult {
    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "data")
    private List<EvalMapRecordItem> data;
    @JSONField(name = "msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<EvalMapRecordItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<EvalMapRecordItem> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One record: its id, a listRecordId, the package and evaluation names, a time and a status.
     * evaluateTime stays a String and is not parsed into a date here.
     */
    public static class EvalMapRecordItem {
        @JSONField(name = "evaluateTime")
        private String evaluateTime;
        @JSONField(name = "evaluationName")
        private String evaluationName;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "listRecordId")
        private String listRecordId;
        @JSONField(name = "packageName")
        private String packageName;
        /**
         * Integer, so an entry without a status reads as null; a switch or an int comparison on it
         * would throw a NullPointerException when it is absent.
         */
        @JSONField(name = "status")
        private Integer status;

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public String getEvaluationName() {
            return evaluationName;
        }

        public String getId() {
            return id;
        }

        public String getListRecordId() {
            return listRecordId;
        }

        public String getPackageName() {
            return packageName;
        }

        public Integer getStatus() {
            return status;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListRecordId(String listRecordId) {
            this.listRecordId = listRecordId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
