/*
 * Keeps a comma-joined record of strings in CacheStore under scheduleIdsKey and reports whether a
 * string is seen for the first time. getInstance lazily creates one shared instance. addIfAbsent
 * reads the record, splits it, and appends the string when no entry matches.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import com.pridavan.dyzx.base.CacheStore;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于记录和查询唯一字符串的工具类
 */
public class UniqueStringRecorder {

    public static UniqueStringRecorder instance;

    private UniqueStringRecorder(){

    }

    /**
     * 获取单例实例
     *
     * @return UniqueStringRecorder实例
     */
    public static UniqueStringRecorder getInstance() {
        if (instance == null) {
            instance = new UniqueStringRecorder();
        }
        return instance;
    }

    /**
     * 检查字符串是否已经存在，并记录该字符串
     *
     * @param newString 要检查和记录的字符串
     * @return 如果字符串是新的则返回true，否则返回false
     */
    public boolean addIfAbsent(String newString) {
        //为空不处理
        if(TextUtils.isEmpty(newString)){
            // Empty input counts as new but is not recorded.
            return true;
        }
        String recordedStrings = CacheStore.getStringValue(CacheStore.scheduleIdsKey);
        String[] strings;
        try {
            //原来没有新增
            if(TextUtils.isEmpty(recordedStrings)){
                CacheStore.saveString(CacheStore.scheduleIdsKey, newString);
                return true;
            }
            //切割数据
            strings = StringUtils.split(recordedStrings, ",");
            if(strings == null || strings.length < 0){
                CacheStore.saveString(CacheStore.scheduleIdsKey, recordedStrings + "," + newString);
                return true;
            }
            boolean isPass = true;
            //判断是否存在
            for (String existing : strings) {
                //存在不用处理
                if (TextUtils.equals(existing,newString)) {
                    isPass = false;
                    break;
                }
            }
            // With the record "a,b", adding "c" saves "a,b,c" and returns true. Adding "b" saves
            // nothing and returns false.
            if(isPass){
                //不存在则需要添加
                CacheStore.saveString(CacheStore.scheduleIdsKey, recordedStrings + "," + newString);
            }
            return isPass;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception the string counts as new.
        return true;
    }
}
