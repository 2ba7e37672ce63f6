/*
 * Holds the list of child age types. Each entry has an id, an age-pattern label, start and end
 * ages as Strings, a description and a delete flag. The outer bean owns one DataBean, which owns
 * childAgeTypeList. Only getAgePattern applies a fallback, and it does so by writing "" into the
 * field, so reading that value changes the bean's stored state.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员孩子类型集合
 */
public class FamilyMemberChildTypeListBean extends BaseBean  implements Serializable   {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean  implements Serializable {
        private List<RowsBean> childAgeTypeList;

        public List<RowsBean> getChildAgeTypeList() {
            return childAgeTypeList;
        }

        public void setChildAgeTypeList(List<RowsBean> childAgeTypeList) {
            this.childAgeTypeList = childAgeTypeList;
        }

        /**
         * One age type. startAge and endAge stay Strings and are never parsed or compared in this
         * class.
         */
        public static class RowsBean  implements Serializable{
            private String id;
            private String agePattern;
            private String startAge;
            private String endAge;

            /**
             *agePatternDescription : 1-3 岁（幼儿期） : 1-3岁儿童开始在大量的接触中以现阶段视觉、触觉、听觉等方面的感知，通过婴幼儿识记、模仿、认知及思维等方面的能动性来帮助自己收集、筛选、学习着新的知识技能
             */

            private String agePatternDescription;

            /**
             * Stored and returned raw; nothing in this class filters rows by it.
             */
            private String delFlag;

            /**
             * Unlike the getters in the other beans, this assigns "" to the field when it is null
             * or empty. After the first call the row holds "" instead of null, and any later
             * serialization carries "".
             */
            public String getAgePattern() {
                if(TextUtils.isEmpty(agePattern)){
                    agePattern = "";
                }
                return agePattern;
            }

            /**
             * Returned raw, so it can be null.
             */
            public String getAgePatternDescription() {
                return agePatternDescription;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getEndAge() {
                return endAge;
            }

            public String getId() {
                return id;
            }

            public String getStartAge() {
                return startAge;
            }

            /**
             * Can put null back into the field, and the next getAgePattern call replaces it with
             * "" again.
             */
            public void setAgePattern(String agePattern) {
                this.agePattern = agePattern;
            }

            public void setAgePatternDescription(String agePatternDescription) {
                this.agePatternDescription = agePatternDescription;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setEndAge(String endAge) {
                this.endAge = endAge;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStartAge(String startAge) {
                this.startAge = startAge;
            }
        }
    }
}
