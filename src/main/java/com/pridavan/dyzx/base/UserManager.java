package com.pridavan.dyzx.base;

/**
 * The user record under another name: getUserInfo, saveUserInfo and getToken are CacheStore's.
 */
public class UserManager extends CacheStore {
}
