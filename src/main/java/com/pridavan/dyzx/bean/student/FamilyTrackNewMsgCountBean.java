/*
 * Carries the unread total as an int inside DataBean, which callers reach through getData and must
 * null-check.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.getNewMsgCount and FamilyTrackListModel.getNewMsgCount: code
 * and msg come from BaseBean, the payload is under data.
 */
public class FamilyTrackNewMsgCountBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads as 0 when the reply omits the field, the same as a real zero, so "no unread" and
         * "unknown" look alike.
         */
        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
