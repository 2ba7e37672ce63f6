/*
 * Holds one detail record under data: a scheme, a config name, a suggestion, an evaluation and a
 * list of image URLs. All are plain strings and nothing is parsed or checked here, so callers
 * format and validate the values themselves.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of YDoctorAiFbHiDetailModel.getAiDetailsInfo (ApiUrls.AI_FB_HI_DETAIL): code and msg come
 * from BaseBean, the payload is under data.
 */
public class YDoctorAiFbHiDetailInfoResponse extends BaseBean implements Serializable {
    /**
     * Null unless the reply fills it, so a caller reading the detail fields must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String treatmentScheme;
        private String homeConfigName;
        private String suggestContent;
        private String evaluationCore;
        /**
         * Has no initializer, so it may be null as well as empty; callers should check before they
         * iterate or count images.
         */
        private List<String> imgUrlList;

        public String getTreatmentScheme() {
            return treatmentScheme;
        }

        public String getHomeConfigName() {
            return homeConfigName;
        }

        public String getSuggestContent() {
            return suggestContent;
        }

        public String getEvaluationCore() {
            return evaluationCore;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }
    }
}
