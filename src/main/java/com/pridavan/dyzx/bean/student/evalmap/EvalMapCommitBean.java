/*
 * Builds the body that carries a set of evaluation answers: a record id, an isLast flag and a list
 * of question/option pairs. Each JSONField name matches its field name, so fastjson writes the
 * keys exactly as spelled here, whatever getter naming would give.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EvalMapCommitBean {

    @JSONField(name = "doctorEvaluationListRecord")
    private List<EvaluationRecordDTO> doctorEvaluationListRecord;
    @JSONField(name = "isLast")
    private String isLast;
    @JSONField(name = "recordId")
    private String recordId;

    public List<EvaluationRecordDTO> getDoctorEvaluationListRecord() {
        return doctorEvaluationListRecord;
    }

    public String getIsLast() {
        return isLast;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setDoctorEvaluationListRecord(List<EvaluationRecordDTO> doctorEvaluationListRecord) {
        this.doctorEvaluationListRecord = doctorEvaluationListRecord;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * One answer entry pairs a question id with an option id. The list above holds one such entry
     * per pair the caller adds, in the order the caller adds them.
     */
    public static class EvaluationRecordDTO {
        @JSONField(name = "optionId")
        private String optionId;
        @JSONField(name = "questionId")
        private String questionId;

        public String getOptionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
