/*
 * Carries one int activityState code, read through getActivityState, and it is 0 when the data has
 * none.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Time as the server sends it; Gson fills the fields by name.
 */
public class Time implements Serializable {
    private int activityState;

    public int getActivityState() {
        return activityState;
    }
}
