/*
 * Carries one evaluation result as a serializable data holder: paper, record and result numbers, a
 * title, a total score with its rate, video and cover URL strings, a description, and two lists of
 * per-dimension entries with matching summary strings. Getters and setters only store and return
 * values; no score or rate is derived here, so totalScore, scoreRate and the list contents are
 * whatever was assigned. The two list element types are inner, not static, classes, so each
 * element instance is bound to an enclosing result object.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class FamilyEvaluationSingleResult implements Serializable {

    /**
     * An int rather than a boolean, with no range check; when never set it reads 0.
     */
    private int isEvaluate;

    /**
     * A single string kept apart from dimensionList; nothing here keeps the two consistent.
     */
    private String fineDimension;
    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }
    public String getFineDimension() {
        return fineDimension;
    }

    public void setFineDimension(String fineDimension) {
        this.fineDimension = fineDimension;
    }

    private int paperNo;
    private String title;
    private int totalScore;
    /**
     * Stored as given with no range check; this class does not compute it from totalScore.
     */
    private double scoreRate;
    private int examRecNo;
    private int examResultNo;
    private String videoUrl;
    private String coverUrl;
    private String description;
    /**
     * Stored independently of notFineDimensionList; setting one leaves the other unchanged.
     */
    private String notFineDimension;
    private List<DimensionList> dimensionList;
    private List<NotFineDimensionList> notFineDimensionList;

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public int getPaperNo() {
        return paperNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setScoreRate(double scoreRate) {
        this.scoreRate = scoreRate;
    }

    public double getScoreRate() {
        return scoreRate;
    }

    public void setExamRecNo(int examRecNo) {
        this.examRecNo = examRecNo;
    }

    public int getExamRecNo() {
        return examRecNo;
    }

    public void setExamResultNo(int examResultNo) {
        this.examResultNo = examResultNo;
    }

    public int getExamResultNo() {
        return examResultNo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDimensionList(List<DimensionList> dimensionList) {
        this.dimensionList = dimensionList;
    }

    public List<DimensionList> getDimensionList() {
        // Returns the held list reference, not a copy, and null if the list was never set.
        return dimensionList;
    }

    public void setNotFineDimension(String notFineDimension) {
        this.notFineDimension = notFineDimension;
    }

    public String getNotFineDimension() {
        return notFineDimension;
    }

    public void setNotFineDimensionList(List<NotFineDimensionList> notFineDimensionList) {
        this.notFineDimensionList = notFineDimensionList;
    }

    public List<NotFineDimensionList> getNotFineDimensionList() {
        return notFineDimensionList;
    }

    /**
     * Not static: an instance needs an enclosing FamilyEvaluationSingleResult and is created as
     * result.new DimensionList(), and Java serialization of an element also writes that enclosing
     * result.
     */
    public  class DimensionList implements Serializable {

        private String title;
        private String resultTag;
        private int score;
        /**
         * Spelled totlaScore, and the accessor names follow that spelling, so any mapping by
         * property name must use it as written.
         */
        private int totlaScore;
        private String description;
        private double scoreRate;
        /**
         * avgScore and avgScoreRate are stored values only; no averaging happens in this class.
         */
        private double avgScore;
        private double avgScoreRate;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setResultTag(String resultTag) {
            this.resultTag = resultTag;
        }

        public String getResultTag() {
            return resultTag;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public void setTotlaScore(int totlaScore) {
            this.totlaScore = totlaScore;
        }

        public int getTotlaScore() {
            return totlaScore;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setScoreRate(double scoreRate) {
            this.scoreRate = scoreRate;
        }

        public double getScoreRate() {
            return scoreRate;
        }

        public void setAvgScore(double avgScore) {
            this.avgScore = avgScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public void setAvgScoreRate(double avgScoreRate) {
            this.avgScoreRate = avgScoreRate;
        }

        public double getAvgScoreRate() {
            return avgScoreRate;
        }
    }

    /**
     * Also a non-static inner class, with the same need for an enclosing result instance; its text
     * field is descriptionInfo, not description as in DimensionList.
     */
    public class NotFineDimensionList implements Serializable {

        private String title;
        private double scoreRate;
        private String descriptionInfo;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setScoreRate(double scoreRate) {
            this.scoreRate = scoreRate;
        }

        public double getScoreRate() {
            return scoreRate;
        }

        public void setDescriptionInfo(String descriptionInfo) {
            this.descriptionInfo = descriptionInfo;
        }

        public String getDescriptionInfo() {
            return descriptionInfo;
        }
    }
}
