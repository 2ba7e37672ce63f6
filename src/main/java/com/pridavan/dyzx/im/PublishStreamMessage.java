/*
 * Payload for "roomActionMsg" messages, which the controller tags MSG_TYPE_PUBLISHSTREAM. It
 * carries the person the room action concerns, a list of streams each placed by a layout
 * rectangle, and a screen flag. customID defaults to the tag the controller dispatches on.
 */
package com.pridavan.dyzx.im;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.student.live.LiveRoomData;

import java.io.Serializable;
import java.util.List;

public class PublishStreamMessage implements Serializable {



    /**
     * The person the room action concerns, in the same bean type the live-room data uses.
     */
    LiveRoomData.DataBean.PersonsBean action;
    /**
     * The capitalised name is also the JSON key, because Gson maps fields by their declared names
     * by default.
     */
    List<DataBean> LmStreamList;
    String customID = "roomActionMsg";
    String screenFlage;

    /**
     * Null or empty becomes "", so callers can compare the flag without a null check.
     */
    public String getScreenFlage() {
        if (TextUtils.isEmpty(screenFlage)) {
            return "";
        } else {
            return screenFlage;
        }
    }

    public void setScreenFlage(String screenFlage) {
        this.screenFlage = screenFlage;
    }

    public LiveRoomData.DataBean.PersonsBean getAction() {
        return action;
    }

    public String getCustomID() {
        return customID;
    }

    public void setAction(LiveRoomData.DataBean.PersonsBean action) {
        this.action = action;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public List<DataBean> getLmStreamList() {
        return LmStreamList;
    }

    public void setLmStreamList(List<DataBean> lmStreamList) {
        LmStreamList = lmStreamList;
    }

    /**
     * One stream in the list, paired with the rectangle that places it.
     */
    public static class DataBean implements Serializable {

        private String streamID;
        private LayoutBean layout;

        public String getStreamID() {
            return streamID;
        }

        public LayoutBean getLayout() {
            return layout;
        }

        public void setStreamID(String streamID) {
            this.streamID = streamID;
        }

        public void setLayout(LayoutBean layout) {
            this.layout = layout;
        }
    }

    /**
     * Four int edges that default to 0 when absent from the payload.
     */
    public static class LayoutBean implements Serializable {

        private int top;
        private int bottom;
        private int left;
        private int right;

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }
}
