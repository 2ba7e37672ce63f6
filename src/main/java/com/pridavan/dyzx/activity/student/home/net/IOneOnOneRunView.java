package com.pridavan.dyzx.activity.student.home.net;

/**
 * 网络请求回调接口
 */
public interface IOneOnOneRunView<T> {
    /**
     * 请求成功回调
     * @param info 请求返回的数据对象
     */
    void getInfo(T info);
    
    /**
     * 请求失败回调
     * @param code 错误码
     * @param message 错误信息
     */
    void getInfoError(int code, String message);
    
    /**
     * 请求完成回调（无论成功还是失败都会调用）
     */
    void getFinish();
}
