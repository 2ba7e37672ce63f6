/*
 * Holds one completion message that can carry its payload as a DataBean object (dataObj), as a raw
 * string (dataStr), or both, alongside a type string; the class sets no rule about which one is
 * filled. DataBean groups ids, model, memory and session fields with a choices list, and each
 * ChoicesBean's DeltaBean carries a content string. It has no finish_reason and no references
 * list, so it holds fewer fields than YDoctorAiCompletionResponse.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import java.io.Serializable;
import java.util.List;

public class YDoctorAiCompletionNoCeResponse implements Serializable {

    /**
     * dataObj and dataStr are independent fields; setting one does not clear the other, so a
     * reader has to null-check each one to find what was filled.
     */
    private DataBean dataObj;
    private String dataStr;
    private String type;

    public DataBean getDataObj() {
        return dataObj;
    }

    public String getDataStr() {
        return dataStr;
    }

    public String getType() {
        return type;
    }

    public void setDataObj(DataBean dataObj) {
        this.dataObj = dataObj;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean {

        private String id;
        private String model;
        private String name;
        private String memory;
        private String sessionId;
        private String createTime;
        private String updateTime;
        private String appId;
        /**
         * Null until set, and the getter returns the stored list. A null or empty list means there
         * is no delta content to read, so getChoices().get(0) needs a null and size check first.
         */
        private List<ChoicesBean> choices;

        public String getAppId() {
            return appId;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMemory() {
            return memory;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemory(String memory) {
            this.memory = memory;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public static class ChoicesBean {

            /**
             * Primitive int, so an absent index reads as 0, the same as the first choice.
             */
            private int index;
            private DeltaBean delta;

            public DeltaBean getDelta() {
                return delta;
            }

            public int getIndex() {
                return index;
            }

            public void setDelta(DeltaBean delta) {
                this.delta = delta;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public static class DeltaBean {

                /**
                 * May be null. No default is applied here, unlike the defaulting getters of the
                 * list and app beans.
                 */
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
