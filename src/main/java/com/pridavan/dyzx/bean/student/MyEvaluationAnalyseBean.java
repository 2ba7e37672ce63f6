/*
 * Holds an evaluation result as a three-level tree: MyEvaluationAnalyseBean wraps a DataBean with
 * a time, a result id and a list of DetailListParentBean. Each DetailListParentBean carries an
 * evaluateTitle, an evaluateDescription, ids, an indexNo and a list of DetailListBean entries.
 * Every getter returns its field unchanged and every setter stores its argument, so nulls pass
 * straight through. All four classes implement Serializable, which Java serialization needs for
 * each object reachable from the root.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationAnalyseBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        data = dataBean;
    }

    public static class DataBean implements Serializable {

        private String evaluateTime;
        /**
         * evaluateResultId also appears on each DetailListParentBean; nothing here keeps the two
         * copies equal.
         */
        private String evaluateResultId;
        /**
         * Same field name as in DetailListParentBean, but this one holds the parent level; the
         * list is null until setDetailList is called.
         */
        private List<DetailListParentBean> detailList;
        /**
         * Flag defaulting to false and changed only by setPlacehData; no getter depends on it.
         * MineCourseListBean keeps a flag of the same name on its outer class, while here it sits
         * on DataBean.
         */
        private boolean isPlacehData = false;

        public List<DetailListParentBean> getDetailList() {
            return detailList;
        }

        public String getEvaluateResultId() {
            return evaluateResultId;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public boolean isPlacehData() {
            return isPlacehData;
        }

        public void setDetailList(List<DetailListParentBean> detailListBean) {
            detailList = detailListBean;
        }

        public void setEvaluateResultId(String evaluateResultIdBean) {
            evaluateResultId = evaluateResultIdBean;
        }

        public void setEvaluateTime(String evaluateTimeBean) {
            evaluateTime = evaluateTimeBean;
        }

        public void setPlacehData(boolean placehData) {
            isPlacehData = placehData;
        }

        /**
         * Nested inside DataBean, so its full name is
         * MyEvaluationAnalyseBean.DataBean.DetailListParentBean.
         */
        public static class DetailListParentBean implements Serializable{

            private String evaluateDescription;
            private String evaluateTitle;
            private String evaluateResultId;
            /**
             * evaluateOptionId and evaluateQuestionId also exist on each DetailListBean child; the
             * classes store them independently, with no check that they match.
             */
            private String evaluateOptionId;
            private String evaluateQuestionId;
            /**
             * Primitive int, 0 when never set; nothing here sorts the list by it, so order stays
             * as set.
             */
            private int indexNo;
            /**
             * Child entries, null until setDetailList is called.
             */
            private List<DetailListBean> detailList;

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public String getEvaluateDescription() {
                return evaluateDescription;
            }

            public String getEvaluateOptionId() {
                return evaluateOptionId;
            }

            public String getEvaluateQuestionId() {
                return evaluateQuestionId;
            }

            public String getEvaluateResultId() {
                return evaluateResultId;
            }

            public String getEvaluateTitle() {
                return evaluateTitle;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setDetailList(List<DetailListBean> detailListBean) {
                detailList = detailListBean;
            }

            public void setEvaluateDescription(String evaluateDescriptionBean) {
                evaluateDescription = evaluateDescriptionBean;
            }

            public void setEvaluateOptionId(String evaluateOptionIdBean) {
                evaluateOptionId = evaluateOptionIdBean;
            }

            public void setEvaluateQuestionId(String evaluateQuestionIdBean) {
                evaluateQuestionId = evaluateQuestionIdBean;
            }

            public void setEvaluateResultId(String evaluateResultIdBean) {
                evaluateResultId = evaluateResultIdBean;
            }

            public void setEvaluateTitle(String evaluateTitleBean) {
                evaluateTitle = evaluateTitleBean;
            }

            public void setIndexNo(int indexNoBean) {
                indexNo = indexNoBean;
            }

            /**
             * Innermost level, nested in DetailListParentBean.
             */
            public static class DetailListBean implements Serializable{

                private String evaluateOptionId;
                /**
                 * Kept as a String with no default, so a caller testing selection must compare
                 * text and handle null.
                 */
                private String isSelect;
                private String evaluateQuestionId;
                private String optionContent;
                /**
                 * Primitive int, so a never-set index reads 0, the same as a real index 0.
                 */
                private int optionIndex;

                public String getEvaluateOptionId() {
                    return evaluateOptionId;
                }

                public String getEvaluateQuestionId() {
                    return evaluateQuestionId;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public int getOptionIndex() {
                    return optionIndex;
                }

                public void setEvaluateOptionId(String evaluateOptionIdBean) {
                    evaluateOptionId = evaluateOptionIdBean;
                }

                public void setEvaluateQuestionId(String evaluateQuestionIdBean) {
                    evaluateQuestionId = evaluateQuestionIdBean;
                }

                public void setIsSelect(String isSelectBean) {
                    isSelect = isSelectBean;
                }

                public void setOptionContent(String optionContentBean) {
                    optionContent = optionContentBean;
                }

                public void setOptionIndex(int optionIndexBean) {
                    optionIndex = optionIndexBean;
                }
            }
        }
    }
}
