/*
 * Wraps only a list of DayList items, which getDayList hands back directly and which is null until
 * filled.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * TeamInviterList as the server sends it; Gson fills the fields by name.
 */
public class TeamInviterList implements Serializable {
    private List<DayList> dayList;

    public List<DayList> getDayList() {
        return dayList;
    }
}
