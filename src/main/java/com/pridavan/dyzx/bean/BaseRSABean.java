package com.pridavan.dyzx.bean;

/**
 * The envelope whose payload is the server's RSA public key text.
 */
public class BaseRSABean extends BaseAmaoutBean {
}
