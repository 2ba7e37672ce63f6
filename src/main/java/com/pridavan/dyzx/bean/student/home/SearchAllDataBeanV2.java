/*
 * Holds a search response whose payload splits the results into per-category lists of search
 * items, and turns those items into hot-search entries. DataBean keeps four item lists and a
 * record id. getAllSections reads them by reflection and collects each non-empty List field whose
 * name ends in _LIST, keyed by field name. convertToHotSearchList copies each SearchItemBean into
 * a HotSearchBean.HotSearch through the item getters, so their defaults ("0", "-1" or "") reach
 * the copies in place of null. ListBean pairs a content type and a title with a list of HotSearch
 * entries.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchAllDataBeanV2 extends BaseBean {
    /**
     * Payload of the response; getData returns it as stored, null when it was never set.
     */
    private  DataBean data;

    public DataBean getData() {
        return data;
    }



    public void setData(DataBean data) {
        this.data = data;
    }





    /**
     * Result container. getAllSections finds the lists by field name, so the _LIST suffix and the
     * exact List field type are what make a field count as a section.
     */
    public static class DataBean {




        /**
         * Any further field declared as List and named with a _LIST suffix is picked up by
         * getAllSections with no other change; a list field named otherwise is ignored there.
         */
        private List<SearchItemBean> RIGHTS_LIST;

        private List<SearchItemBean> COURSE_LIST;
        private List<SearchItemBean> OFFLINE_LIST;
        private List<SearchItemBean> LIVE_LIST;

        /**
         * recordId is a String, not a List, so getAllSections passes over it even though it is a
         * declared field.
         */
        private String recordId;

        public List<SearchItemBean> getRIGHTS_LIST() {
            return RIGHTS_LIST;
        }

        public void setRIGHTS_LIST(List<SearchItemBean> RIGHTS_LIST) {
            this.RIGHTS_LIST = RIGHTS_LIST;
        }

        public List<SearchItemBean> getCOURSE_LIST() {
            return COURSE_LIST;
        }

        public void setCOURSE_LIST(List<SearchItemBean> COURSE_LIST) {
            this.COURSE_LIST = COURSE_LIST;
        }

        public List<SearchItemBean> getOFFLINE_LIST() {
            return OFFLINE_LIST;
        }

        public void setOFFLINE_LIST(List<SearchItemBean> OFFLINE_LIST) {
            this.OFFLINE_LIST = OFFLINE_LIST;
        }

        public List<SearchItemBean> getLIVE_LIST() {
            return LIVE_LIST;
        }

        public void setLIVE_LIST(List<SearchItemBean> LIVE_LIST) {
            this.LIVE_LIST = LIVE_LIST;
        }

        /**
         * Builds a new map on each call, never null. Example: RIGHTS_LIST null, COURSE_LIST with 2
         * items, OFFLINE_LIST empty, LIVE_LIST with 1 item gives two entries, COURSE_LIST and
         * LIVE_LIST. Their order follows the array from getDeclaredFields, which the reflection
         * API does not promise to match source order.
         */
        public Map<String, List<SearchItemBean>> getAllSections() {
            Map<String, List<SearchItemBean>> resultMap = new LinkedHashMap<>();

            // 获取所有声明的字段
            Field[] fields = DataBean.class.getDeclaredFields();
            // The loop also meets recordId and any other declared field; the suffix and type tests
            // below filter them out.
            for (Field field : fields) {
                // 过滤名称以 _LIST 结尾的字段
                if (field.getName().endsWith("_LIST")) {
                    // 确保字段的类型是 List
                    if (field.getType() == List.class) {
                        // field.get can throw IllegalAccessException. The cast is unchecked, so
                        // element types are not verified here; a failure only skips that one field
                        // and the loop goes on.
                        try {
                            // 设置字段可访问性
                            field.setAccessible(true);
                            // 获取字段的值
                            List<SearchItemBean> listData = (List<SearchItemBean>) field.get(this);
                            // 只保留非空列表
                            if (listData != null && !listData.isEmpty()) {
                                resultMap.put(field.getName(), listData);  // 使用字段名作为 key，list 作为 value
                            }
                        } catch (Exception e) {
                            // 读取失败的字段直接跳过
                        }
                    }
                }
            }

            // The map values are the field lists themselves, not copies, so changes made through
            // the map show up in this DataBean.
            return resultMap;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }


    }

    /**
     * One search hit, shared across all categories. Some getters replace null or empty values with
     * a default: bizType becomes "0", courseType becomes "-1", and courseName, expectEffect,
     * rightsType, scheduleNum, taskContent, taskName and teacherNameStr become "". The other
     * getters return the raw field, which may be null.
     */
    public  static class SearchItemBean implements Serializable {
        private String id;
        private String bizId;
        private String bizType;
        private String courseScheduleCount;

        private String scheduleNum;//期数
        private String teacherNameStr;
        private String taskContent;
        private String taskName;
        private String scheduleId;
        private String expectEffect;

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int attention;
        private String courseType;
        private String courseId;
        private String courseScheduleId;
        private String courseScheduleChapterId;
        private String courseName;

        private String circleType;
        /**
         * Stored as int but read back as a String by getContentType, while setContentType still
         * takes an int.
         */
        private int contentType;
        private String title;
        private String content;
        private String heat;
        /**
         * Primitive long, 0 when never set; convertToHotSearchList turns it into a String.
         */
        private long createTime;
        private String streamStatus;
        private String rightsType;

        public int getAttention() {
            return attention;
        }

        public String getBizId() {
            return bizId;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so either one yields "0".
         */
        public String getBizType() {
            if (TextUtils.isEmpty(bizType)){
                return "0";
            }
            return bizType;
        }

        public String getCircleType() {
            return circleType;
        }

        public String getContent() {
            return content;
        }

        /**
         * String.valueOf of the int, e.g. 3 gives "3"; an unset value gives "0".
         */
        public String getContentType() {
            return String.valueOf(contentType) ;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            if (TextUtils.isEmpty(courseName)){
                return "";
            }
            return courseName;
        }

        public String getCourseScheduleChapterId() {
            return courseScheduleChapterId;
        }

        public String getCourseScheduleCount() {
            return courseScheduleCount;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getCourseType() {
            // This default is "-1", unlike bizType's "0", so a caller testing for a missing value
            // must compare against the matching default.
            if (TextUtils.isEmpty(courseType)){
                return "-1";
            }
            return courseType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getExpectEffect() {
            if (TextUtils.isEmpty(expectEffect)){
                return "";
            }
            return expectEffect;
        }

        public String getHeat() {
            return heat;
        }

        public String getId() {
            return id;
        }

        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)){
                return "";
            }
            return rightsType;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleNum() {
            if (TextUtils.isEmpty(scheduleNum)){
                return "";
            }
            return scheduleNum;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public String getTaskContent() {
            if (TextUtils.isEmpty(taskContent)){
                return "";
            }
            return taskContent;
        }

        public String getTaskName() {
            if (TextUtils.isEmpty(taskName)){
                return "";
            }
            return taskName;
        }

        public String getTeacherNameStr() {
            if (TextUtils.isEmpty(teacherNameStr)){
                return "";
            }
            return teacherNameStr;
        }

        public String getTitle() {
            return title;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setCircleType(String circleType) {
            this.circleType = circleType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScheduleChapterId(String courseScheduleChapterId) {
            this.courseScheduleChapterId = courseScheduleChapterId;
        }

        public void setCourseScheduleCount(String courseScheduleCount) {
            this.courseScheduleCount = courseScheduleCount;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExpectEffect(String expectEffect) {
            this.expectEffect = expectEffect;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTeacherNameStr(String teacherNameStr) {
            this.teacherNameStr = teacherNameStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Groups HotSearch entries under a title. Its contentType is a String, while SearchItemBean
     * stores an int. Its list has the element type that convertToHotSearchList returns.
     */
    public static class ListBean {
        private String contentType;
        private String title;

        private List<HotSearchBean.HotSearch> list;

        public String getContentType() {
            return contentType;
        }

        public List<HotSearchBean.HotSearch> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setList(List<HotSearchBean.HotSearch> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returns null rather than an empty list when the input is null or empty, so callers must
     * null-check. Otherwise the result has one HotSearch per item, in the same order. A null
     * element in the list makes searchItem.getId() throw NullPointerException.
     */
    public static List<HotSearchBean.HotSearch> convertToHotSearchList(List<SearchItemBean> searchItemList) {
        if (searchItemList == null || searchItemList.isEmpty()) {
            return null; // 处理空列表的情况
        }

        List<HotSearchBean.HotSearch> hotSearchList = new ArrayList<>();
        for (SearchItemBean searchItem : searchItemList) {
            // A fresh HotSearch per item, so the result shares no entry objects with any other
            // list.
            HotSearchBean.HotSearch hotSearch = new HotSearchBean.HotSearch();

            // 将每个字段值映射到 HotSearch 实例中
            hotSearch.setId(searchItem.getId());
            hotSearch.setBizId(searchItem.getBizId());
            // Passes the String form of the int, e.g. "2".
            hotSearch.setContentType(searchItem.getContentType());
            hotSearch.setTitle(searchItem.getTitle());
            hotSearch.setContent(searchItem.getContent());
            hotSearch.setHeat(searchItem.getHeat());
            // An unset createTime of 0 becomes the string "0", not null.
            hotSearch.setCreateTime(String.valueOf(searchItem.getCreateTime()));
            hotSearch.setStreamStatus(searchItem.getStreamStatus());

            // These getters apply their defaults, so the copy gets "" for rightsType and "0" for
            // bizType when the source is empty. attention and courseScheduleCount are not carried
            // over.
            hotSearch.setRightsType(searchItem.getRightsType());
            hotSearch.setBizType(searchItem.getBizType());
            hotSearch.setCircleType(searchItem.getCircleType());
            hotSearch.setCourseScheduleId(searchItem.getCourseScheduleId());
            hotSearch.setCourseScheduleChapterId(searchItem.getCourseScheduleChapterId());
            hotSearch.setCourseName(searchItem.getCourseName());
            hotSearch.setScheduleNum(searchItem.getScheduleNum());
            hotSearch.setTeacherNameStr(searchItem.getTeacherNameStr());
            hotSearch.setTaskContent(searchItem.getTaskContent());
            hotSearch.setTaskName(searchItem.getTaskName());
            hotSearch.setExpectEffect(searchItem.getExpectEffect());
            hotSearch.setCourseType(searchItem.getCourseType());
            hotSearch.setCourseId(searchItem.getCourseId());
            hotSearch.setScheduleId(searchItem.getScheduleId());

            hotSearchList.add(hotSearch);
        }

        return hotSearchList;
    }
}
