/*
 * Holds the data for a silver member page in one serializable object. It has header texts for the
 * banner, picture and rich-text areas, plus one list per module, and each list holds a nested card
 * type next to its own hint text. The getters return fields unchanged, so any field or list may be
 * null until it is set. Only Camp adds logic: it reads a nullable expanded flag and an int
 * purchase flag as booleans. Camp and PriceCard also carry expanded and selected flags that
 * setters can change after loading. Serializing the outer object writes every list element, so
 * every nested type implements Serializable, and the List implementations stored here must be
 * serializable too, or writeObject throws NotSerializableException.
 */
package com.pridavan.dyzx.bean.student.member;

import java.io.Serializable;
import java.util.List;

/**
 * 银牌会员专属页聚合数据，供专属页各模块渲染。
 */
public class MemberSilverBean implements Serializable {

    // 横幅、图片与富文本文案
    private String bannerTitle;
    private String bannerSub;
    /**
     * The getter hands back this same list instance, so changes made through it change this bean.
     */
    private List<String> bannerTags;
    private String picTitle;
    private String picHint;
    private String richTitle;
    private String richText;
    private String richHint;

    // 专属模块
    private List<Series> seriesList;
    private String seriesHint;
    private List<ProCourse> proCourses;
    private String proFreeTag;
    private List<Camp> camps;
    private String campHint;
    private List<OfflineCourse> offlineCourses;
    private String offlineHint;
    /**
     * Each card keeps its own selected flag, and nothing in this class clears the other cards'
     * flags when one is set.
     */
    private List<PriceCard> priceCards;
    private String upgradeText;

    // ====== Getter / Setter ======

    public String getBannerSub() { return bannerSub; }
    public List<String> getBannerTags() { return bannerTags; }
    public String getBannerTitle() { return bannerTitle; }
    public String getCampHint() { return campHint; }
    public List<Camp> getCamps() { return camps; }
    public List<OfflineCourse> getOfflineCourses() { return offlineCourses; }
    public String getOfflineHint() { return offlineHint; }
    public String getPicHint() { return picHint; }
    public String getPicTitle() { return picTitle; }
    public List<PriceCard> getPriceCards() { return priceCards; }
    public List<ProCourse> getProCourses() { return proCourses; }
    public String getProFreeTag() { return proFreeTag; }
    public String getRichHint() { return richHint; }
    public String getRichText() { return richText; }
    public String getRichTitle() { return richTitle; }
    public List<Series> getSeriesList() { return seriesList; }
    public String getSeriesHint() { return seriesHint; }

    public void setSeriesHint(String seriesHint) { this.seriesHint = seriesHint; }
    public void setBannerSub(String bannerSub) { this.bannerSub = bannerSub; }
    public void setBannerTags(List<String> bannerTags) { this.bannerTags = bannerTags; }
    public void setBannerTitle(String bannerTitle) { this.bannerTitle = bannerTitle; }
    public void setCampHint(String campHint) { this.campHint = campHint; }
    public void setCamps(List<Camp> camps) { this.camps = camps; }
    public void setOfflineCourses(List<OfflineCourse> offlineCourses) { this.offlineCourses = offlineCourses; }
    public void setOfflineHint(String offlineHint) { this.offlineHint = offlineHint; }
    public void setPicHint(String picHint) { this.picHint = picHint; }
    public void setPicTitle(String picTitle) { this.picTitle = picTitle; }
    public void setPriceCards(List<PriceCard> priceCards) { this.priceCards = priceCards; }
    public void setProCourses(List<ProCourse> proCourses) { this.proCourses = proCourses; }
    public void setProFreeTag(String proFreeTag) { this.proFreeTag = proFreeTag; }
    public void setRichHint(String richHint) { this.richHint = richHint; }
    public void setRichText(String richText) { this.richText = richText; }
    public void setRichTitle(String richTitle) { this.richTitle = richTitle; }
    public void setSeriesList(List<Series> seriesList) { this.seriesList = seriesList; }
    /**
     * picUrl's field is declared below these methods; Java lets a method use a field declared
     * later in the class.
     */
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getUpgradeText() { return upgradeText; }

    public void setUpgradeText(String upgradeText) { this.upgradeText = upgradeText; }

    /** 图片地址。 */
    private String picUrl;

    /** 系列中的单门课程。 */
    public static class SeriesCourse implements Serializable {
        private String id;
        private String name;
        private String scheduleId;
        private String courseType;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getScheduleId() { return scheduleId; }
        public String getCourseType() { return courseType; }
        public void setId(String id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setScheduleId(String scheduleId) { this.scheduleId = scheduleId; }
        public void setCourseType(String courseType) { this.courseType = courseType; }

        /**
         * Java drops the implicit no-argument constructor once another constructor is declared, so
         * this explicit one is what keeps new SeriesCourse() available; Series, ProCourse, Level
         * and PriceCard follow the same pattern.
         */
        public SeriesCourse() {
        }

        /**
         * Sets only id and name; scheduleId and courseType stay null until their setters are
         * called.
         */
        public SeriesCourse(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** 系列课程卡。 */
    public static class Series implements Serializable {
        private String id;
        private String name;
        private String tag;
        private String desc;
        private String footer;
        /**
         * The full constructor stores the caller's list reference directly, so later changes to
         * that list appear here.
         */
        private List<SeriesCourse> courses;

        public List<SeriesCourse> getCourses() { return courses; }
        public String getDesc() { return desc; }
        public String getFooter() { return footer; }

        public String getId() { return id; }

        public String getName() { return name; }
        public String getTag() { return tag; }

        public void setCourses(List<SeriesCourse> courses) { this.courses = courses; }
        public void setDesc(String desc) { this.desc = desc; }

        public void setFooter(String footer) { this.footer = footer; }

        public void setId(String id) { this.id = id; }
        public void setName(String name) { this.name = name; }

        public void setTag(String tag) { this.tag = tag; }

        public Series() {
        }

        /**
         * All six fields come straight from the arguments, and null arguments are stored as null.
         */
        public Series(String id, String name, String tag, String desc, String footer, List<SeriesCourse> courses) {
            this.id = id;
            this.name = name;
            this.tag = tag;
            this.desc = desc;
            this.footer = footer;
            this.courses = courses;
        }
    }

    /** 大师课卡片。 */
    public static class ProCourse implements Serializable {
        private String id;
        private String title;
        private String teacher;
        /**
         * chapterCount and studentNum are kept as text and passed through without parsing.
         */
        private String chapterCount;
        private String studentNum;
        private String learnText;
        private String courseType;
        private String cover;
        private String scheduleId;
        /**
         * Written as java.util.List, which is the same type as the imported List.
         */
        private java.util.List<String> tags;

        public String getChapterCount() { return chapterCount; }
        public String getCourseType() { return courseType; }
        public String getCover() { return cover; }
        public String getId() { return id; }
        public String getLearnText() { return learnText; }
        public String getScheduleId() { return scheduleId; }

        public String getStudentNum() { return studentNum; }
        public java.util.List<String> getTags() { return tags; }
        public String getTeacher() { return teacher; }

        public String getTitle() { return title; }
        public void setChapterCount(String chapterCount) { this.chapterCount = chapterCount; }

        public void setCourseType(String courseType) { this.courseType = courseType; }
        public void setCover(String cover) { this.cover = cover; }
        public void setId(String id) { this.id = id; }
        public void setLearnText(String learnText) { this.learnText = learnText; }
        public void setScheduleId(String scheduleId) { this.scheduleId = scheduleId; }
        public void setStudentNum(String studentNum) { this.studentNum = studentNum; }
        public void setTags(java.util.List<String> tags) { this.tags = tags; }
        public void setTeacher(String teacher) { this.teacher = teacher; }

        public void setTitle(String title) { this.title = title; }

        public ProCourse() {
        }

        /**
         * Sets six fields; learnText, courseType, cover and scheduleId stay null until their
         * setters are called.
         */
        public ProCourse(String id, String title, String teacher, String chapterCount, String studentNum,
                         java.util.List<String> tags) {
            this.id = id;
            this.title = title;
            this.teacher = teacher;
            this.chapterCount = chapterCount;
            this.studentNum = studentNum;
            this.tags = tags;
        }
    }

    /** 线下课条目。 */
    public static class OfflineCourse implements Serializable {
        /**
         * No constructor is declared, so only the implicit no-argument one exists and every field
         * starts as null.
         */
        private String id;
        private String title;
        private String teacher;
        private String cover;
        private String sub;
        private String periods;
        private String courseType;
        private String scheduleId;

        public String getCourseType() { return courseType; }
        public String getCover() { return cover; }
        public String getId() { return id; }

        public String getPeriods() { return periods; }
        public String getScheduleId() { return scheduleId; }
        public String getSub() { return sub; }
        public String getTeacher() { return teacher; }

        public String getTitle() { return title; }
        public void setCourseType(String courseType) { this.courseType = courseType; }

        public void setCover(String cover) { this.cover = cover; }
        public void setId(String id) { this.id = id; }

        public void setPeriods(String periods) { this.periods = periods; }
        public void setScheduleId(String scheduleId) { this.scheduleId = scheduleId; }

        public void setSub(String sub) { this.sub = sub; }

        public void setTeacher(String teacher) { this.teacher = teacher; }

        public void setTitle(String title) { this.title = title; }
    }

    /** 集训营卡片。 */
    public static class Camp implements Serializable {

        private String name;
        private String sub;
        private String courseId;
        /**
         * Raw int flag. It is 0 when unset, and isPurchasedAndScheduled treats only 1 as true.
         */
        private int isPurchasedAndSchedule;
        private java.util.List<String> highlights;
        private java.util.List<String> crowds;
        /**
         * Level is nested in Camp, so its simple name works here.
         */
        private java.util.List<Level> levels;
        private String picUrl;
        private String planId;
        private String applyText;
        private String totalText;

        /**
         * setExpanded takes a primitive and autoboxes it, so after any call the field is non-null.
         * Only an object that was never set, or one that was deserialized with null, holds null.
         */
        private Boolean expanded;   // 是否展开，未设置时视为收起

        public String getApplyText() { return applyText; }
        public String getCourseId() { return courseId; }
        public java.util.List<String> getCrowds() { return crowds; }

        public java.util.List<String> getHighlights() { return highlights; }
        public int getIsPurchasedAndSchedule() { return isPurchasedAndSchedule; }
        public java.util.List<Level> getLevels() { return levels; }
        public String getName() { return name; }
        public String getPicUrl() { return picUrl; }
        public String getPlanId() {
            return planId;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getSub() { return sub; }
        public String getTotalText() { return totalText; }
        public boolean isExpanded() {
            // The null check must come first, because unboxing a null Boolean throws
            // NullPointerException. So null gives false, FALSE gives false and TRUE gives true.
            return expanded != null && expanded;
        }

        /** isPurchasedAndSchedule 为 1 时表示已购买且有课程安排。 */
        public boolean isPurchasedAndScheduled() {
            // Any value other than exactly 1, such as 0 or 2, gives false;
            // getIsPurchasedAndSchedule still returns the raw int.
            return isPurchasedAndSchedule == 1;
        }

        public void setApplyText(String applyText) { this.applyText = applyText; }
        public void setCourseId(String courseId) { this.courseId = courseId; }
        public void setCrowds(java.util.List<String> crowds) { this.crowds = crowds; }

        public void setHighlights(java.util.List<String> highlights) { this.highlights = highlights; }
        public void setIsPurchasedAndSchedule(int isPurchasedAndSchedule) { this.isPurchasedAndSchedule = isPurchasedAndSchedule; }
        public void setLevels(java.util.List<Level> levels) { this.levels = levels; }
        public void setName(String name) { this.name = name; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public void setPlanId(String planId) { this.planId = planId; }

        public void setSub(String sub) { this.sub = sub; }
        public void setTotalText(String totalText) { this.totalText = totalText; }

        /** 集训营等级：名称与任务说明。 */
        public static class Level implements Serializable {
            private String name;
            private String task;

            public String getName() { return name; }
            public String getTask() { return task; }
            public void setName(String name) { this.name = name; }
            public void setTask(String task) { this.task = task; }

            /**
             * Stores both arguments as given; the no-argument constructor below leaves name and
             * task null.
             */
            public Level(String name, String task) {
                this.name = name;
                this.task = task;
            }

            public Level() {
            }
        }
    }

    /** 价格卡。 */
    public static class PriceCard implements Serializable {
        private String id;
        private String amount;
        private String name;
        /**
         * These primitive flags default to false on a card built with the no-argument constructor.
         */
        private boolean inviteOnly;
        private boolean showFire;
        private boolean selected; // 是否选中
        private String goodsId;   // 商品 id

        public String getAmount() { return amount; }
        public String getGoodsId() { return goodsId; }
        public String getId() { return id; }
        public String getName() { return name; }
        public boolean isInviteOnly() { return inviteOnly; }
        public boolean isSelected() { return selected; }
        public boolean isShowFire() { return showFire; }
        public void setAmount(String amount) { this.amount = amount; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        public void setId(String id) { this.id = id; }
        public void setInviteOnly(boolean inviteOnly) { this.inviteOnly = inviteOnly; }
        public void setName(String name) { this.name = name; }
        /**
         * Changes only this card's flag; other cards in the page's priceCards list keep theirs.
         */
        public void setSelected(boolean selected) { this.selected = selected; }
        public void setShowFire(boolean showFire) { this.showFire = showFire; }

        public PriceCard() {
        }

        /**
         * Sets every field except goodsId, which stays null until setGoodsId is called.
         */
        public PriceCard(String id, String amount, String name, boolean inviteOnly, boolean showFire, boolean selected) {
            this.id = id;
            this.amount = amount;
            this.name = name;
            this.inviteOnly = inviteOnly;
            this.showFire = showFire;
            this.selected = selected;
        }
    }
}
