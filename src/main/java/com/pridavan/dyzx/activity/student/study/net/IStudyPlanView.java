/*
 * Callback for one request: a parsed result, an error code and message, or completion.
 */
package com.pridavan.dyzx.activity.student.study.net;

public interface IStudyPlanView<T> {
    void getInfo(T info);
    void getInfoError(int code,String message);
    void getFinish();
}
