/*
 * The user info reply is handed over as a raw String, so any parsing happens in the implementer.
 */
package com.pridavan.dyzx.interfaces.teacher;

/**
 * Result callbacks of TeacherModel.getUserInfoSet (ApiUrls.getUserInfoUrl): the parsed reply, or
 * the error code and message.
 */
public interface IUserInfoSetView {
    void getUserInfoSetError(int code, String msg);
    void getUserInfoSet(String data);
}
