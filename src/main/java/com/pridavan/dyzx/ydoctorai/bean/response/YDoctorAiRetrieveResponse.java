/*
 * Holds one parsed retrieval result: a status code, a message, a success flag and a list of
 * DataBean entries. Each DataBean describes one text chunk of a file, with its ids, page, sort
 * order, source and a score. Both classes implement Serializable, so a whole response can be
 * serialized as long as its list can be. Only two getters change what they return: content and
 * score fall back to fixed defaults, and every other field comes back exactly as stored.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class YDoctorAiRetrieveResponse implements Serializable {


    private int code;
    /**
     * May be null when the response carried no list; getData returns it unchanged, so callers must
     * check before iterating.
     */
    private List<DataBean> data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {




        private boolean append;
        private String chunk_md5;
        /**
         * Kept as a String, not a number, so any caller that needs an offset has to parse it and
         * handle bad text itself.
         */
        private String chunk_start_index;
        private String content;
        private String file_id;
        private String file_name;
        private String folder_id;
        private String id;
        private int page_number;
        /**
         * Stored as text; getScore substitutes "0" when it is missing, but a non-numeric value is
         * passed through untouched.
         */
        private String score;
        private int sort_num;
        private String source;



        public boolean isAppend() {
            return append;
        }

        public String getChunk_md5() {
            return chunk_md5;
        }

        public String getChunk_start_index() {
            return chunk_start_index;
        }

        public String getContent() {
            // TextUtils.isEmpty is true for both null and "", so null content becomes "" and
            // callers can concatenate or display it without a null check.
            if (TextUtils.isEmpty(content)) return "";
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

        public String getScore() {
            // A null or empty score reads as "0", so numeric parsing of a missing score yields
            // zero instead of throwing; for example, setScore(null) then getScore() returns "0".
            if (TextUtils.isEmpty(score)) return "0";
            return score;
        }

        public int getSort_num() {
            return sort_num;
        }

        public String getSource() {
            return source;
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
