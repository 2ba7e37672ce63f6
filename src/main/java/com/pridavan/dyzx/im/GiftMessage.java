/*
 * Gson target for "giftMsg" payloads, holding sender, recipient, count and image selector as plain
 * strings. customID defaults to "giftMsg" so a newly built instance carries the tag the controller
 * dispatches on.
 */
package com.pridavan.dyzx.im;

public class GiftMessage {

    String customID = "giftMsg";
    String name;
    String quantity;
    String targetName;
    /**
     * The controller compares this with "0" to "3" to pick a bundled image and never loads it as a
     * URL.
     */
    String thumbnailUrl;

    public GiftMessage() {
    }

    public String getCustomID() {
        return customID;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
