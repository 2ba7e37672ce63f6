/*
 * Returns a list of DataBean entries, each holding one filePath string. getData is null when data
 * is missing, and an empty list has no path to show.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of MineFunctionModel.getInviteFriendsPicture (ApiUrls.splashScreenOrLoadPageUrl): code and
 * msg come from BaseBean, the payload is under data.
 */
public class InviteBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
