/*
 * A past offline class: its name, start and end times, city and joined count, all held as Strings
 * that are only read.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OfflineHistoryCourse as the server sends it; Gson fills the fields by name.
 */
public class OfflineHistoryCourse implements Serializable {
    private String className;
    private String beginTime;
    private String endTime;
    private String cityName;
    /**
     * joinNum is text, so it needs parsing before arithmetic; beginTime and endTime are likewise
     * never parsed or compared here.
     */
    private String joinNum;

    public String getClassName() {
        return className;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getJoinNum() {
        return joinNum;
    }
}
