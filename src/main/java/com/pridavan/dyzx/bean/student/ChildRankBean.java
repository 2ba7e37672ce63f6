/*
 * Holds a family id and a list of per-student rank entries, laid out like the sample in the class
 * comment. It does not extend BaseBean, so these two fields are all it has.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class ChildRankBean {


    /**
     * familyId : aaaaa
     * studentList : [{"studentId":"1111","childrenRank":111},{"studentId":"22222","childrenRank":222}]
     */



    private String familyId;
    private List<StudentDto> studentList;

    public String getFamilyId() {
        return familyId;
    }

    public List<StudentDto> getStudentList() {
        return studentList;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setStudentList(List<StudentDto> studentList) {
        this.studentList = studentList;
    }

    /**
     * Pairs one studentId with its childrenRank. An unset rank reads as 0, and nothing here checks
     * that ranks are unique or ordered within studentList.
     */
    public static class StudentDto {
        /**
         * studentId : 1111
         * childrenRank : 111
         */

        private int childrenRank;
        private String studentId;

        public int getChildrenRank() {
            return childrenRank;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setChildrenRank(int childrenRank) {
            this.childrenRank = childrenRank;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }
}
