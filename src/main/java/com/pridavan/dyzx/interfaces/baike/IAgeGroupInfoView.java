/*
 * Delivers age-group detail of type T, an error, or a finish signal.
 */
package com.pridavan.dyzx.interfaces.baike;

/**
 * 年龄段详情
 */
public interface IAgeGroupInfoView<T> {

    void getAgeGroupInfo(T Data);
    void getAgeGroupInfoError(int code, String msg);
    void getFinish();

}
