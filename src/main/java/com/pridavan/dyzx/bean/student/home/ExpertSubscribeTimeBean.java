/*
 * Wraps one DataBean holding two lists of time slots, one under the live name and one under the
 * phone name, both made of PhoneAnswerDateListBean entries with an id, appointment time, schedule
 * id and two subscription flags. Only the flag getters substitute "0" for null or empty values;
 * ids and times can come back null. Every class here implements Serializable, so the whole tree of
 * wrapper, lists and entries can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约时间信息
 */

public class ExpertSubscribeTimeBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed with the same entry class as phoneAnswerDateList, so the same code can read
         * entries from either list; null until set.
         */
        private List<PhoneAnswerDateListBean> liveAnswerDateList;

        private List<PhoneAnswerDateListBean> phoneAnswerDateList;


        public List<PhoneAnswerDateListBean> getLiveAnswerDateList() {
            return liveAnswerDateList;
        }

        public void setLiveAnswerDateList(List<PhoneAnswerDateListBean> liveAnswerDateList) {
            this.liveAnswerDateList = liveAnswerDateList;
        }

        public List<PhoneAnswerDateListBean> getPhoneAnswerDateList() {
            return phoneAnswerDateList;
        }

        public void setPhoneAnswerDateList(List<PhoneAnswerDateListBean> phoneAnswerDateList) {
            this.phoneAnswerDateList = phoneAnswerDateList;
        }

        /**
         * Each entry is one time slot; appointTime is returned as stored text, so any ordering or
         * formatting of slots is left to callers.
         */
        public static class PhoneAnswerDateListBean implements Serializable {
            private String id;
            private String appointTime;
            private String consultScheduleId;
            private String subscribe;
            private String selfSubscribe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAppointTime() {
                return appointTime;
            }

            public void setAppointTime(String appointTime) {
                this.appointTime = appointTime;
            }

            public String getConsultScheduleId() {
                return consultScheduleId;
            }

            public void setConsultScheduleId(String consultScheduleId) {
                this.consultScheduleId = consultScheduleId;
            }

            public String getSubscribe() {
                // Returns "0" for null or "", so the slot flag is never null; any other text,
                // including "true", comes back unchanged.
                if (TextUtils.isEmpty(subscribe)){
                    return "0";
                }
                return subscribe;
            }

            public void setSubscribe(String subscribe) {
                this.subscribe = subscribe;
            }

            public String getSelfSubscribe() {
                // selfSubscribe follows the same "0" fallback but is kept separate from subscribe,
                // so a slot can carry different values in the two flags.
                if (TextUtils.isEmpty(selfSubscribe)){
                    return "0";
                }
                return selfSubscribe;
            }

            public void setSelfSubscribe(String selfSubscribe) {
                this.selfSubscribe = selfSubscribe;
            }
        }

        /**
         * Same shape as PhoneAnswerDateListBean without selfSubscribe, and with the same "0"
         * fallback for subscribe.
         */
        public static class liveAnswerDateListBean implements Serializable {
            private String id;
            private String appointTime;
            private String consultScheduleId;
            private String subscribe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAppointTime() {
                return appointTime;
            }

            public void setAppointTime(String appointTime) {
                this.appointTime = appointTime;
            }

            public String getConsultScheduleId() {
                return consultScheduleId;
            }

            public void setConsultScheduleId(String consultScheduleId) {
                this.consultScheduleId = consultScheduleId;
            }

            public String getSubscribe() {
                if (TextUtils.isEmpty(subscribe)){
                    return "0";
                }
                return subscribe;
            }

            public void setSubscribe(String subscribe) {
                this.subscribe = subscribe;
            }
        }



    }
}
