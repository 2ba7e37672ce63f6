/*
 * Tags a custom instant message as co-hosting with one preset identifier.
 */
package com.pridavan.dyzx.im;

/**
 * Payload of a "LianMaiMsg" (co-hosting) custom message. The controller uses only its type.
 */
public class LianMaiMessage {

    String customID = "LianMaiMsg";
}
