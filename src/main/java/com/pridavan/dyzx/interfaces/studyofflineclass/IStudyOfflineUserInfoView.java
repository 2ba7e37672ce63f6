/*
 * Success delivers the result as a raw String; failure delivers code and message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

public interface IStudyOfflineUserInfoView {
    void getUserInfoData(String data);

    void getUserInfoError(int code, String msg);
}
