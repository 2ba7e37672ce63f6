/*
 * Gson target for "connectionSwitch" payloads, carrying a single status string. customID defaults
 * to the matching tag.
 */
package com.pridavan.dyzx.im;

public class SwitchStatusMessage {

    String customID = "connectionSwitch";
    String switchStatus;

    public SwitchStatusMessage() {
    }

    public String getCustomID() {
        return customID;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }
}
