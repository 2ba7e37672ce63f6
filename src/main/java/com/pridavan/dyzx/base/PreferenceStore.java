package com.pridavan.dyzx.base;

/**
 * The key-value store under another name: saveString, getStringValue and removeKey are CacheStore's.
 */
public class PreferenceStore extends CacheStore {
}
