/*
 * Models a payload with a person's image and name, a flat list of question types, and a list of
 * types that each carry their own question previews. Every class in the tree implements
 * Serializable, so a whole bean, nested lists included, can go through Java serialization if the
 * list implementations put in are serializable too. Accessors only store or return one field, with
 * no copying or null checks. Each list getter therefore returns the live list, or null if it was
 * never set.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CommonProblemBean extends BaseBean implements Serializable{
    //    personImg (string, optional): 头像 ,
    //    personName (string, optional): 名称 ,
    //    questionInfoList (Array[分类+题目预览list], optional): 分类+题目预览list 分类+题目预览list : 分类+题目预览list ,
    //    questionTypeList (Array[题目分类list], optional): 题目分类list 题目分类list : 题目分类list
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * personImg : string
         * personName : string
         * questionInfoList : [{"typeIcon":"string","typeId":"string","typeName":"string","questionList":[{"id":"string","indexNo":0,"questionTitle":"string"}]}]
         * questionTypeList : [{"id":"string","typeIcon":"string","typeId":"string","typeName":"string"}]
         */

        private String personImg;
        private String personName;
        /**
         * These entries carry type fields of their own, separate from questionTypeList, and
         * nothing here keeps the typeId values of the two lists in step.
         */
        private List<QuestionInfoListBean> questionInfoList;
        private List<QuestionTypeListBean> questionTypeList;

        public String getPersonImg() {
            return personImg;
        }

        public String getPersonName() {
            return personName;
        }

        public List<QuestionInfoListBean> getQuestionInfoList() {
            return questionInfoList;
        }

        public List<QuestionTypeListBean> getQuestionTypeList() {
            return questionTypeList;
        }

        public void setPersonImg(String personImg) {
            this.personImg = personImg;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setQuestionInfoList(List<QuestionInfoListBean> questionInfoList) {
            this.questionInfoList = questionInfoList;
        }

        public void setQuestionTypeList(List<QuestionTypeListBean> questionTypeList) {
            this.questionTypeList = questionTypeList;
        }

        /**
         * One type together with its questions. The type fields and questionList are independent,
         * and an empty or null questionList is stored as given.
         */
        public static class QuestionInfoListBean implements Serializable{
            /**
             * typeIcon : string
             * typeId : string
             * typeName : string
             * questionList : [{"id":"string","indexNo":0,"questionTitle":"string"}]
             */

            private String typeIcon;
            private String typeId;
            private String typeName;
            private List<QuestionListBean> questionList;

            public String getTypeIcon() {
                return typeIcon;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<QuestionListBean> getQuestionList() {
                return questionList;
            }

            public void setTypeIcon(String typeIcon) {
                this.typeIcon = typeIcon;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setQuestionList(List<QuestionListBean> questionList) {
                this.questionList = questionList;
            }

            /**
             * A question preview. indexNo is an int that defaults to 0 and is only stored; nothing
             * here sorts questionList by it, so the order is whatever order the list holds.
             */
            public static class QuestionListBean implements Serializable{
                /**
                 * id : string
                 * indexNo : 0
                 * questionTitle : string
                 */

                private String id;
                private int indexNo;
                private String questionTitle;

                public String getId() {
                    return id;
                }

                public int getIndexNo() {
                    return indexNo;
                }

                public String getQuestionTitle() {
                    return questionTitle;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIndexNo(int indexNo) {
                    this.indexNo = indexNo;
                }

                public void setQuestionTitle(String questionTitle) {
                    this.questionTitle = questionTitle;
                }
            }
        }

        /**
         * An entry of questionTypeList. Besides typeId it has a separate id field, and the two are
         * stored independently with no rule linking them.
         */
        public static class QuestionTypeListBean implements Serializable{
            /**
             * id : string
             * typeIcon : string
             * typeId : string
             * typeName : string
             */

            private String id;
            private String typeIcon;
            private String typeId;
            private String typeName;

            public String getId() {
                return id;
            }

            public String getTypeIcon() {
                return typeIcon;
            }

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTypeIcon(String typeIcon) {
                this.typeIcon = typeIcon;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
