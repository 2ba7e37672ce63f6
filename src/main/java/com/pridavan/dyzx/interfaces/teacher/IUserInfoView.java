/*
 * Same endpoint and String payload as IUserInfoSetView, but the method names differ, so one class
 * can implement both.
 */
package com.pridavan.dyzx.interfaces.teacher;

/**
 * Result callbacks of TeacherModel.getUserInfo (ApiUrls.getUserInfoUrl): the parsed reply, or the
 * error code and message.
 */
public interface IUserInfoView {
    void getUserInfoError(int code, String msg);
    void getUserInfo(String data);
}
