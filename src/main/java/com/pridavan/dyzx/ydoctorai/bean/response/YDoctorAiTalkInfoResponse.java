/*
 * Holds one parsed talk-info result: a status code, a message, a success flag and a single
 * DataBean record. The record carries identity, naming, ownership and audit fields plus a nested
 * ConfigBean of settings. Every getter and setter passes its value through unchanged, with no
 * defaults or validation. Any field the source omits stays null for objects and 0 or false for
 * primitives.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import java.io.Serializable;

public class YDoctorAiTalkInfoResponse implements Serializable {

    private int code;
    /**
     * A single record rather than a list, and null when absent; getData does not substitute
     * anything.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Returns null when no record was set, so chained calls such as getData().getConfig() need
        // a check first.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One talk record. Timestamps and creator fields are raw strings, and owner and status are
     * plain ints that read as 0 when unset.
     */
    public static class DataBean {


        /**
         * appKey, appSecret and icon are typed Object, so they can hold whatever shape was
         * supplied; callers must check the runtime type before casting.
         */
        private Object appKey;
        private Object appSecret;
        private ConfigBean config;
        private String createBy;
        /**
         * Kept as text with no parsing or time-zone handling here; comparing or formatting is left
         * to callers.
         */
        private String createTime;
        private String description;
        private Object icon;
        private String id;
        private String name;
        /**
         * Primitive ints, so a missing value cannot be told apart from an explicit 0.
         */
        private int owner;
        private int status;
        private String updateBy;
        private String updateTime;

        public Object getAppKey() {
            return appKey;
        }

        public Object getAppSecret() {
            return appSecret;
        }

        /**
         * May be null; the nested settings are only reachable through this getter.
         */
        public ConfigBean getConfig() {
            return config;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public Object getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOwner() {
            return owner;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }



        public String getUpdateTime() {
            return updateTime;
        }

        public void setAppKey(Object appKey) {
            this.appKey = appKey;
        }

        public void setAppSecret(Object appSecret) {
            this.appSecret = appSecret;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Settings attached to a talk record: numeric limits and switches plus several free-text
         * strings. None of its getters apply defaults, so every String may be null.
         */
        public static class ConfigBean {


            /**
             * Plain int; 0 when unset, and this class does not constrain it to any range.
             */
            private int contextRounds;
            /**
             * enableMemory and enableRewrite are ints, not booleans, so callers must compare them
             * against a value rather than use them directly as flags.
             */
            private int enableMemory;
            private int enableRewrite;
            /**
             * The short-named string fields are stored and returned as given; nothing here reads
             * or interprets them.
             */
            private String fec;
            private String fn;
            /**
             * 0 when unset, indistinguishable from an explicit zero limit.
             */
            private int maxCompletionTokens;
            private String model;
            /**
             * rewriterPrompt, system and welcome hold free text that is passed through unchanged
             * and may be null.
             */
            private String rewriterPrompt;
            private String rn;
            private String rsk;
            private String sn;
            private String system;
            private String vdd;
            private String vn;
            private String welcome;

            public int getContextRounds() {
                return contextRounds;
            }

            public int getEnableMemory() {
                return enableMemory;
            }

            public int getEnableRewrite() {
                return enableRewrite;
            }

            public String getFec() {
                return fec;
            }

            public String getFn() {
                return fn;
            }

            public int getMaxCompletionTokens() {
                return maxCompletionTokens;
            }

            public String getModel() {
                return model;
            }

            public String getRewriterPrompt() {
                return rewriterPrompt;
            }

            public String getRn() {
                return rn;
            }

            public String getRsk() {
                return rsk;
            }

            public String getSn() {
                return sn;
            }

            public String getSystem() {
                return system;
            }

            public String getVdd() {
                return vdd;
            }

            public String getVn() {
                return vn;
            }

            public String getWelcome() {
                return welcome;
            }

            public void setContextRounds(int contextRounds) {
                this.contextRounds = contextRounds;
            }

            public void setEnableMemory(int enableMemory) {
                this.enableMemory = enableMemory;
            }

            public void setEnableRewrite(int enableRewrite) {
                this.enableRewrite = enableRewrite;
            }

            public void setFec(String fec) {
                this.fec = fec;
            }

            public void setFn(String fn) {
                this.fn = fn;
            }

            public void setMaxCompletionTokens(int maxCompletionTokens) {
                this.maxCompletionTokens = maxCompletionTokens;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setRewriterPrompt(String rewriterPrompt) {
                this.rewriterPrompt = rewriterPrompt;
            }

            public void setRn(String rn) {
                this.rn = rn;
            }

            public void setRsk(String rsk) {
                this.rsk = rsk;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public void setVdd(String vdd) {
                this.vdd = vdd;
            }

            public void setVn(String vn) {
                this.vn = vn;
            }

            public void setWelcome(String welcome) {
                this.welcome = welcome;
            }
        }
    }
}
