/*
 * Receives the users who joined a habit plan, wrapped in a single JoinedUserBean rather than a
 * plain list.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.JoinedUserBean;

/**
 * Result callbacks of HabitSquareModel.getJoinedUsers (ApiUrls.getJoinUsersUrl): the parsed reply,
 * or the error code and message.
 */
public interface IGetHabitPlanJoinedUserView {
    void getJoinedUsersError(int code, String msg);
    void getJoinedUsers(JoinedUserBean bean);
}
