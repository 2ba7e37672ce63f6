/*
 * Both methods pass the string unchanged to the inherited RsaUtils2 encrypt and decrypt and return
 * whatever they return.
 */
package com.pridavan.dyzx.utils;

/**
 * RSA with the server's public key: RsaUtils2's encrypt and decrypt under the names ApiRequest and
 * the main page use.
 */
public class RsaUtils extends RsaUtils2 {

    public static String encryptRsa(String str) {
        return encrypt(str);
    }

    public static String decryptRsa(String str) {
        return decrypt(str);
    }
}
