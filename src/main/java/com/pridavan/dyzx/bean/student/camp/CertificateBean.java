/*
 * Holds a certificate reply. Its data carries the base certificate, with a picture and text
 * content, and the paper certificate order status as a string. Every value here is read-only.
 */
package com.pridavan.dyzx.bean.student.camp;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LearnModel.getRightsCertificate (ApiUrls.getRightsCertificateUrl): code and msg come
 * from BaseBean, the payload is under data.
 */
public class CertificateBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is null when the reply has no baseCertificate object, so check it before reading
         * the picture or content.
         */
        private BaseCertificateBean baseCertificate;
        /**
         * Kept as a string, so compare it as text.
         */
        private String paperCertificateOrderStatus;

        public BaseCertificateBean getBaseCertificate() {
            return baseCertificate;
        }

        public String getPaperCertificateOrderStatus() {
            return paperCertificateOrderStatus;
        }

        public static class BaseCertificateBean implements Serializable {
            private String certificateImg;
            private String certificateContent;

            public String getCertificateImg() {
                return certificateImg;
            }

            public String getCertificateContent() {
                return certificateContent;
            }
        }
    }
}
