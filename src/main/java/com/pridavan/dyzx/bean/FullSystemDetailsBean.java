/*
 * Holds a nested response tree with four levels of category and content entries. DataDTO carries a
 * status code, a message, a total, an ExtraData with a share link, and a list of RowsDTO category
 * rows. Each row holds SecondSortInfoDTO entries, each of those holds IntroductionInfoDTO entries,
 * and each of those holds RecommendInfoDTO entries with BaikeLable tags. Every type is a plain
 * getter/setter holder with no validation. Setters store lists by reference and getters return
 * that same reference, so changing a returned list changes the bean. The isSelect flags on the
 * first two levels are mutable selection state stored next to the response fields.
 */
package com.pridavan.dyzx.bean;

import java.util.List;

/**
 * Adds one data payload on top of BaseBean; nothing here reads or checks the inherited fields.
 */
public class FullSystemDetailsBean extends BaseBean{

    /**
     * Null until setData is called, and getData does not guard it, so callers must null-check
     * before walking the tree.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Top-level payload; its field names match the keys in the sample comment below, plus
     * extraData, which the sample leaves out.
     */
    public static class DataDTO {
        /**
         * codeX : 200
         * msgX : 操作成功
         * rows : [{"categoryLevel":1,"categoryName":"智力":"","isSelect":false}]
         * total : 14
         */

        private int codeX;
        /**
         * Absent from the sample, so it can stay null; reading getExtraData().getShareLink() needs
         * a null check first.
         */
        private ExtraData extraData;
        private String msgX;
        /**
         * First-level category rows. Null until set; an empty list is stored as it is and is not
         * replaced.
         */
        private List<RowsDTO> rows;
        /**
         * Defaults to 0 when never set. It is a separate count and is not derived from
         * rows.size(): the sample shows total 14 beside a single row.
         */
        private int total;

        public int getCodeX() {
            return codeX;
        }

        public ExtraData getExtraData() {
            return extraData;
        }

        public String getMsgX() {
            return msgX;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setExtraData(ExtraData extraData) {
            this.extraData = extraData;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * First level of the category tree. Each row owns its second-level entries through
         * secondSortInfo.
         */
        public static class RowsDTO {
            /**
             * categoryLevel : 1
             * categoryName : 智力
             */

            private int categoryLevel;
            private String categoryName;
            /**
             * Plain int with no interpretation here; it reads 0 when the key never arrives.
             */
            private int hasStatus;
            private String id;
            private List<SecondSortInfoDTO> secondSortInfo;
            /**
             * Defaults to false. The accessors are isSelect()/setSelect(boolean), so a
             * JavaBeans-style property reader sees a property called select while the field itself
             * is named isSelect.
             */
            private boolean isSelect; //是否选中

            public int getCategoryLevel() {
                return categoryLevel;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getHasStatus() {
                return hasStatus;
            }

            public String getId() {
                return id;
            }

            public List<SecondSortInfoDTO> getSecondSortInfo() {
                return secondSortInfo;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCategoryLevel(int categoryLevel) {
                this.categoryLevel = categoryLevel;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setHasStatus(int hasStatus) {
                this.hasStatus = hasStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSecondSortInfo(List<SecondSortInfoDTO> secondSortInfo) {
                this.secondSortInfo = secondSortInfo;
            }

            /**
             * Changes only this row; the SecondSortInfoDTO entries under it keep their own flags,
             * so selecting a row and its children takes separate calls.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Second level of the tree, holding the introduction entries of one category row.
             */
            public static class SecondSortInfoDTO {
                private int categoryLevel;
                private String categoryName;
                private String id;
                private List<IntroductionInfoDTO> introductionInfo;
                /**
                 * Independent of the parent row's flag and defaults to false.
                 */
                private boolean isSelect; //是否选中

                public int getCategoryLevel() {
                    return categoryLevel;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getId() {
                    return id;
                }

                public List<IntroductionInfoDTO> getIntroductionInfo() {
                    return introductionInfo;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setCategoryLevel(int categoryLevel) {
                    this.categoryLevel = categoryLevel;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIntroductionInfo(List<IntroductionInfoDTO> introductionInfo) {
                    this.introductionInfo = introductionInfo;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                /**
                 * Third level: one content entry with scheme text, an image with its size, second
                 * and third sort values, and a list of recommendations.
                 */
                public static class IntroductionInfoDTO {

                    private String id;
                    private List<RecommendInfoDTO> recommendInfo;
                    private String schemeContent;
                    private String schemeImg; //教案图片：
                    /**
                     * Height and width default to 0 when absent. Anything computing an aspect
                     * ratio from them, such as width 0 with height 300, must handle the zero
                     * itself.
                     */
                    private int schemeImgHeight;
                    private int schemeImgWidth;
                    private String secondSort;
                    /**
                     * Both third-sort fields start as "", so their getters return "" rather than
                     * null until a setter runs. Passing null to a setter stores null and removes
                     * that default.
                     */
                    private String thirdSortName = "";
                    private String thirdSort = "";

                    public String getId() {
                        return id;
                    }

                    public List<RecommendInfoDTO> getRecommendInfo() {
                        return recommendInfo;
                    }

                    public String getSchemeContent() {
                        return schemeContent;
                    }

                    public String getSchemeImg() {
                        return schemeImg;
                    }

                    public int getSchemeImgHeight() {
                        return schemeImgHeight;
                    }

                    public int getSchemeImgWidth() {
                        return schemeImgWidth;
                    }

                    public String getSecondSort() {
                        return secondSort;
                    }

                    public String getThirdSort() {
                        return thirdSort;
                    }

                    public String getThirdSortName() {
                        return thirdSortName;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setRecommendInfo(List<RecommendInfoDTO> recommendInfo) {
                        this.recommendInfo = recommendInfo;
                    }

                    public void setSchemeContent(String schemeContent) {
                        this.schemeContent = schemeContent;
                    }

                    public void setSchemeImg(String schemeImg) {
                        this.schemeImg = schemeImg;
                    }

                    public void setSchemeImgHeight(int schemeImgHeight) {
                        this.schemeImgHeight = schemeImgHeight;
                    }

                    public void setSchemeImgWidth(int schemeImgWidth) {
                        this.schemeImgWidth = schemeImgWidth;
                    }

                    public void setSecondSort(String secondSort) {
                        this.secondSort = secondSort;
                    }

                    /**
                     * Tag entry used as the element type of RecommendInfoDTO.baiKeLabel, even
                     * though it is declared inside IntroductionInfoDTO. Its three fields match the
                     * keys in the sample below.
                     */
                    public static class BaikeLable {

                        /**
                         * baiKeId : b45422f0-e404-465d-9162-28cd1879e763
                         * categoryName : 慧种
                         * id : 8bbb7b2d02dcf4dbc0e38b6fde35c0cf
                         */

                        private String baiKeId;
                        private String categoryName;
                        private String id;

                        public String getBaiKeId() {
                            return baiKeId;
                        }

                        public String getCategoryName() {
                            return categoryName;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setBaiKeId(String baiKeId) {
                            this.baiKeId = baiKeId;
                        }

                        public void setCategoryName(String categoryName) {
                            this.categoryName = categoryName;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }
                    }

                    /**
                     * Stores the value as given, including null, so this replaces the "" default
                     * set on the field.
                     */
                    public void setThirdSort(String thirdSort) {
                        this.thirdSort = thirdSort;
                    }

                    public void setThirdSortName(String thirdSortName) {
                        this.thirdSortName = thirdSortName;
                    }

                    /**
                     * Fourth level: a recommended course item with chapter, course and schedule
                     * ids, display fields, and its own list of tags.
                     */
                    public static class RecommendInfoDTO {
                        /**
                         * baiKeId : 46e64c0e-fac2-4049-8124-7e4b4b45a99a
                         * baiKeLabel : [{"baiKeId":"b45422f0-e404-465d-9162-28cd1879e763","categoryName":"慧种","id":"8bbb7b2d02dcf4dbc0e38b6fde35c0cf"}]
                         * chapterId : d834b51734de42ff86421abb6b64200c
                         * chapterName : 课程章节1
                         * courseId : aa8c403f9cf3ae85bcd037d52911cf0d
                         * courseScheduleId : bb71115805b67693fc323683617537bc
                         * courseType : 1
                         * growthSchemeId : null
                         * id : 4f8213fe1b0615a68549160da51651be
                         * indexNo : 1
                         * knowledgeGraphNames : ["课程名称41"]
                         * recommendType : 3
                         * studentNums : 21
                         * titleName : 课程课文1001
                         */

                        private String baiKeId;
                        /**
                         * Each element carries its own baiKeId, which is separate from the baiKeId
                         * field of this entry.
                         */
                        private List<BaikeLable> baiKeLabel;
                        private String chapterId;
                        private String chapterName;
                        private String courseId;
                        private String courseScheduleId;
                        private int courseType;
                        /**
                         * Not present in the sample, so it may stay null.
                         */
                        private String coverImage;
                        /**
                         * The sample shows null for this key, which the String field holds as
                         * null.
                         */
                        private String growthSchemeId;
                        private String id;
                        /**
                         * The int fields indexNo, courseType, recommendType and studentNums read 0
                         * when their keys are absent, so 0 cannot be told apart from a missing
                         * value.
                         */
                        private int indexNo;
                        /**
                         * Plain list of names, such as one entry in the sample; null if the key is
                         * absent.
                         */
                        private List<String> knowledgeGraphNames;
                        private int recommendType;
                        private int studentNums;
                        private String titleName;

                        public String getBaiKeId() {
                            return baiKeId;
                        }

                        public List<BaikeLable> getBaiKeLabel() {
                            return baiKeLabel;
                        }

                        public String getChapterId() {
                            return chapterId;
                        }

                        public String getChapterName() {
                            return chapterName;
                        }

                        public String getCourseId() {
                            return courseId;
                        }

                        public String getCourseScheduleId() {
                            return courseScheduleId;
                        }

                        public int getCourseType() {
                            return courseType;
                        }

                        public String getCoverImage() {
                            return coverImage;
                        }

                        public String getGrowthSchemeId() {
                            return growthSchemeId;
                        }

                        public String getId() {
                            return id;
                        }

                        public int getIndexNo() {
                            return indexNo;
                        }

                        public List<String> getKnowledgeGraphNames() {
                            return knowledgeGraphNames;
                        }

                        public int getRecommendType() {
                            return recommendType;
                        }

                        public int getStudentNums() {
                            return studentNums;
                        }

                        public String getTitleName() {
                            return titleName;
                        }

                        public void setBaiKeId(String baiKeId) {
                            this.baiKeId = baiKeId;
                        }

                        public void setBaiKeLabel(List<BaikeLable> baiKeLabel) {
                            this.baiKeLabel = baiKeLabel;
                        }

                        public void setChapterId(String chapterId) {
                            this.chapterId = chapterId;
                        }

                        public void setChapterName(String chapterName) {
                            this.chapterName = chapterName;
                        }

                        public void setCourseId(String courseId) {
                            this.courseId = courseId;
                        }

                        public void setCourseScheduleId(String courseScheduleId) {
                            this.courseScheduleId = courseScheduleId;
                        }

                        public void setCourseType(int courseType) {
                            this.courseType = courseType;
                        }

                        public void setCoverImage(String coverImage) {
                            this.coverImage = coverImage;
                        }

                        public void setGrowthSchemeId(String growthSchemeId) {
                            this.growthSchemeId = growthSchemeId;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setIndexNo(int indexNo) {
                            this.indexNo = indexNo;
                        }

                        public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                            this.knowledgeGraphNames = knowledgeGraphNames;
                        }

                        public void setRecommendType(int recommendType) {
                            this.recommendType = recommendType;
                        }

                        public void setStudentNums(int studentNums) {
                            this.studentNums = studentNums;
                        }

                        public void setTitleName(String titleName) {
                            this.titleName = titleName;
                        }


                    }
                }


            }

        }

        /**
         * Holds only shareLink, and it stays null unless set.
         */
        public static class ExtraData {

            private String shareLink;

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }
        }


    }
}
