package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.editHistory and YDoctorAiChatDetailsModel.addHistory: code and
 * msg come from BaseBean, the payload is under data.
 */
public class YDoctorAiAddHostoryResponse extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
