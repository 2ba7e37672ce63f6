/*
 * Maps a response whose data is a list of family entries. Each entry has a student's id, name and
 * age plus a list of category records. The class only holds what is parsed, and every field keeps
 * the raw value received.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Code, data and msg are all nullable. A response without data leaves getData returning null
 * rather than an empty list.
 */
public class EvalMapFamilyInfoResult {
    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "data")
    private List<FamilyInfo> data;
    @JSONField(name = "msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<FamilyInfo> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<FamilyInfo> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry: its own id plus studentId, studentName and studentAge, and the categories
     * attached to it. The entry id and studentId are separate fields and may differ.
     */
    public static class FamilyInfo {
        @JSONField(name = "gsCategoryInfo")
        private List<GsCategoryInfoDTO> gsCategoryInfo;
        @JSONField(name = "id")
        private String id;
        /**
         * Integer, so an absent age is null; unboxing it into an int without a null check throws.
         */
        @JSONField(name = "studentAge")
        private Integer studentAge;
        @JSONField(name = "studentId")
        private String studentId;
        @JSONField(name = "studentName")
        private String studentName;

        public List<GsCategoryInfoDTO> getGsCategoryInfo() {
            return gsCategoryInfo;
        }

        public String getId() {
            return id;
        }

        public Integer getStudentAge() {
            return studentAge;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setGsCategoryInfo(List<GsCategoryInfoDTO> gsCategoryInfo) {
            this.gsCategoryInfo = gsCategoryInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStudentAge(Integer studentAge) {
            this.studentAge = studentAge;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * Each category carries its own id, a parentId and a categoryLevel as received. Nothing
         * here links, nests or sorts them, so any hierarchy built from parentId or level is the
         * caller's job.
         */
        public static class GsCategoryInfoDTO {
            /**
             * Integer, so a category without a level reads as null.
             */
            @JSONField(name = "categoryLevel")
            private Integer categoryLevel;
            @JSONField(name = "categoryName")
            private String categoryName;
            @JSONField(name = "id")
            private String id;
            @JSONField(name = "parentId")
            private String parentId;

            public Integer getCategoryLevel() {
                return categoryLevel;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getId() {
                return id;
            }

            public String getParentId() {
                return parentId;
            }

            public void setCategoryLevel(Integer categoryLevel) {
                this.categoryLevel = categoryLevel;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }
    }
}
