/*
 * Holds one completion message with the same outer shape as YDoctorAiCompletionNoCeResponse: a
 * DataBean object, a raw string and a type string. DataBean adds a references list beside choices,
 * and each ChoicesBean adds finish_reason next to its delta content. ReferencesBean describes one
 * cited chunk by its file, folder, page, sort number, score and content. Every nested type
 * implements Serializable along with the outer class, because Java serialization requires this of
 * each object reached from the fields.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class YDoctorAiCompletionResponse implements Serializable {

    /**
     * dataObj and dataStr are set independently; nothing here clears one when the other is set.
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

    public static class DataBean implements Serializable {

        private String id;
        private String model;
        private String name;
        private String memory;
        private String sessionId;
        private String createTime;
        private String updateTime;
        private String appId;
        private List<ChoicesBean> choices;
        /**
         * Null until set. Like choices, the getter hands back this same list, so a caller must
         * check for null and check the size before indexing.
         */
        private List<ReferencesBean> references;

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

        public List<ReferencesBean> getReferences() {
            return references;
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

        public void setReferences(List<ReferencesBean> references) {
            this.references = references;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public static class ChoicesBean implements Serializable {

            private int index;
            private DeltaBean delta;
            /**
             * Kept as a raw String with no default. A null here cannot be told apart from a field
             * that was never set.
             */
            private String finish_reason;

            public DeltaBean getDelta() {
                return delta;
            }

            public String getFinish_reason() {
                return finish_reason;
            }

            public int getIndex() {
                return index;
            }

            public void setDelta(DeltaBean delta) {
                this.delta = delta;
            }

            public void setFinish_reason(String finish_reason) {
                this.finish_reason = finish_reason;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public static class DeltaBean implements Serializable {

                /**
                 * No default is applied. A caller appending content must handle null itself,
                 * because concatenating null to a Java String appends the text "null".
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

        public static class ReferencesBean implements Serializable {

            private String id;
            /**
             * Primitive int, so a reference without sort_num reads as 0 and sorts among those with
             * an explicit 0.
             */
            private int sort_num;
            private String chunk_start_index;
            private String file_id;
            private String file_name;
            private String score;
            private String folder_id;
            /**
             * Primitive int; an absent page reads as 0.
             */
            private int page_number;
            private String source;
            private String content;
            /**
             * Primitive boolean, false when unset. Its getter is named isAppend rather than
             * getAppend, following the JavaBeans convention for boolean properties.
             */
            private boolean append;
            private String chunk_md5;

            public String getChunk_md5() {
                return chunk_md5;
            }

            public String getChunk_start_index() {
                return chunk_start_index;
            }

            public String getContent() {
                return content;
            }

            public String getFile_id() {
                return file_id;
            }

            public String getFile_name() {
                return file_name;
            }

            public String getFolder_id() {
                return folder_id;
            }

            public String getId() {
                return id;
            }

            public int getPage_number() {
                return page_number;
            }

            /**
             * Null or "" becomes "0", so Double.parseDouble(getScore()) gives 0.0 for a missing
             * score, while "0.87" passes through and parses to 0.87. Non-numeric text such as
             * "n/a" is returned unchanged and would make that parse throw.
             */
            public String getScore() {
                if (TextUtils.isEmpty(score)) {
                    return "0";
                }
                return score;
            }

            public int getSort_num() {
                return sort_num;
            }

            public String getSource() {
                return source;
            }

            public boolean isAppend() {
                return append;
            }

            public void setAppend(boolean append) {
                this.append = append;
            }

            public void setChunk_md5(String chunk_md5) {
                this.chunk_md5 = chunk_md5;
            }

            public void setChunk_start_index(String chunk_start_index) {
                this.chunk_start_index = chunk_start_index;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public void setFolder_id(String folder_id) {
                this.folder_id = folder_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPage_number(int page_number) {
                this.page_number = page_number;
            }

            /**
             * Stores the raw text unchanged; the "0" default is applied only when the value is
             * read through getScore.
             */
            public void setScore(String score) {
                this.score = score;
            }

            public void setSort_num(int sort_num) {
                this.sort_num = sort_num;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
