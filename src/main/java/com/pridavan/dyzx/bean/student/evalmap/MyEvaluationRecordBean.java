/*
 * Holds a list of evaluation records directly under data, with no rows wrapper. Each DataDTO is
 * one record with its id, evaluation list id, evaluation name, package name, a family identity
 * number and the evaluation time as a string.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of MyEvaluationModel.requestMyEvaluationRecord (ApiUrls.getEvaluationRecordInfoUrl): code
 * and msg come from BaseBean, the payload is under data.
 */
public class MyEvaluationRecordBean extends BaseBean implements Serializable {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String id;
        private String evaluationListId;
        private String evaluationName;
        private String packageName;
        /**
         * This is an int, so a record without familyIdentity reads as 0. The other values are
         * strings and read as null when missing.
         */
        private int familyIdentity;
        private String evaluateTime;

        public String getId() {
            return id;
        }

        public String getEvaluationListId() {
            return evaluationListId;
        }

        public String getEvaluationName() {
            return evaluationName;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getFamilyIdentity() {
            return familyIdentity;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }
    }
}
