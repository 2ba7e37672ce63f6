/*
 * Serializable tree describing question-paper progress. The outer object carries two int flags
 * plus one progress block for the parent side and one for the child side. Each block holds an exam
 * count, a total paper count and a list of PaperListBean entries, so both sides share one entry
 * type. Every class here is a plain holder with getters and setters; nothing computes, validates
 * or copies. ParentPaperListBean is nested inside the parent block, but neither block's list is
 * typed with it.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class HomeQsPaperList implements Serializable {
	/**
	 * isParent and isShowReport are ints stored exactly as given, with no range enforced here;
	 * both read 0 on a fresh instance until set.
	 */
	private int isParent;
    private int isShowReport;
    private ExamParentProgressBean examParentProgress;

    


	/**
	 * examChildProgress has the same shape as examParentProgress but a distinct type, so code that
	 * reads both must go through two separate getters, even though their lists hold the same entry
	 * class.
	 */
	private ExamChildProgressBean examChildProgress;

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public int getIsShowReport() {
        return isShowReport;
    }

    public void setIsShowReport(int isShowReport) {
        this.isShowReport = isShowReport;
    }

    public ExamParentProgressBean getExamParentProgress() {
        return examParentProgress;
    }

    public void setExamParentProgress(ExamParentProgressBean examParentProgress) {
        this.examParentProgress = examParentProgress;
    }

    public ExamChildProgressBean getExamChildProgress() {
        return examChildProgress;
    }

    public void setExamChildProgress(ExamChildProgressBean examChildProgress) {
        this.examChildProgress = examChildProgress;
    }

    /**
     * Parent-side progress. examNum and totalPaperNum are independent ints, and nothing checks
     * that examNum stays within totalPaperNum: examNum 3 with totalPaperNum 2 is stored as is.
     */
    public static class ExamParentProgressBean implements Serializable  {
        private int examNum;
        private int totalPaperNum;
		/**
		 * Elements are the top-level nested PaperListBean below, not the ParentPaperListBean
		 * declared inside this block.
		 */
		private List<PaperListBean> paperList;

        public int getTotalPaperNum() {
            return totalPaperNum;
        }

        public void setTotalPaperNum(int totalPaperNum) {
            this.totalPaperNum = totalPaperNum;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public List<PaperListBean> getPaperList() {
            return paperList;
        }

        public void setPaperList(List<PaperListBean> paperList) {
            this.paperList = paperList;
        }

        /**
         * Holds the same fields as PaperListBean except examUserStr. It is a separate type, so its
         * instances cannot go into a list typed for PaperListBean, and the reverse holds too.
         */
        public static class ParentPaperListBean implements Serializable  {
            private int paperNo;
            private String imgUrl;
            private int fitType;
            private int isExam;
            private String title;
            private String subTitle;
            private String shareTag;
            private String description;
            private int examRecNo;

            public int getPaperNo() {
                return paperNo;
            }

            public void setPaperNo(int paperNo) {
                this.paperNo = paperNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getShareTag() {
                return shareTag;
            }

            public void setShareTag(String shareTag) {
                this.shareTag = shareTag;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getFitType() {
                return fitType;
            }

            public void setFitType(int fitType) {
                this.fitType = fitType;
            }

            public int getIsExam() {
                return isExam;
            }

            public void setIsExam(int isExam) {
                this.isExam = isExam;
            }

            public int getExamRecNo() {
                return examRecNo;
            }

            public void setExamRecNo(int examRecNo) {
                this.examRecNo = examRecNo;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * Child-side progress, field for field the same as the parent block: an exam count, a total
     * paper count and a list of PaperListBean, with no check tying the counts to the list size.
     */
    public static class ExamChildProgressBean implements Serializable  {
        private int examNum;
        private int totalPaperNum;
		private List<PaperListBean> paperList;

        public int getTotalPaperNum() {
            return totalPaperNum;
        }

        public void setTotalPaperNum(int totalPaperNum) {
            this.totalPaperNum = totalPaperNum;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public List<PaperListBean> getPaperList() {
            return paperList;
        }

        public void setPaperList(List<PaperListBean> paperList) {
            this.paperList = paperList;
        }
    }

    /**
     * Shared entry type for both progress lists. Compared with ParentPaperListBean it adds
     * examUserStr, kept as a single String rather than a list.
     */
    public static class PaperListBean implements Serializable {
        /**
         * paperNo and examRecNo are separate int keys, and each reads 0 until a value is set.
         */
        private int paperNo;
        private String imgUrl;
        private int fitType;
        private int isExam;
        private String title;
        private String subTitle;
        private String shareTag;
        private String description;
        private int examRecNo;
        /**
         * examUserStr exists only on this entry type, so data copied into a ParentPaperListBean
         * has no field to keep it in.
         */
        private String examUserStr;

        public int getPaperNo() {
            return paperNo;
        }

        public void setPaperNo(int paperNo) {
            this.paperNo = paperNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getShareTag() {
            return shareTag;
        }

        public void setShareTag(String shareTag) {
            this.shareTag = shareTag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getFitType() {
            return fitType;
        }

        public void setFitType(int fitType) {
            this.fitType = fitType;
        }

        public int getIsExam() {
            return isExam;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public String getExamUserStr() {
            return examUserStr;
        }

        public void setExamUserStr(String examUserStr) {
            this.examUserStr = examUserStr;
        }

        public int getExamRecNo() {
            return examRecNo;
        }

        public void setExamRecNo(int examRecNo) {
            this.examRecNo = examRecNo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
