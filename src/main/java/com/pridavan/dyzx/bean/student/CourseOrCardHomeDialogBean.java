/*
 * Holds the flag, message, name and source of a home-page dialog response, filled from JSON with
 * the "msg" key mapped onto msgX. The getters for flag, nameStr and source turn null or empty
 * values into "0", "" and "". getMsgX returns its raw value, which may be null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CourseOrCardHomeDialogBean extends BaseBean implements Serializable
{

    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public static class DataBean implements Serializable
    {

        private String flag;
        /**
         * Gson reads and writes this field under the JSON key "msg" instead of its Java name.
         */
        @SerializedName("msg")
        private String msgX;
        private String nameStr;
        private String source;

        public String getFlag()
        {
            // A payload with no flag, or an empty one, reads as "0".
            return TextUtils.isEmpty(flag)?"0":flag;
        }

        public void setFlag(String flag)
        {
            this.flag = flag;
        }

        public String getMsgX()
        {
            return msgX;
        }

        public void setMsgX(String msgX)
        {
            this.msgX = msgX;
        }

        public String getNameStr()
        {
            return TextUtils.isEmpty(nameStr)?"":nameStr;
        }

        public void setNameStr(String nameStr)
        {
            this.nameStr = nameStr;
        }

        public String getSource() {
            return TextUtils.isEmpty(source)?"":source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
