/*
 * On success it passes an InviteBean, and on failure it passes an int error code and a message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.InviteBean;

public interface IInviteFriendsPictureView {

    void getInviteFriendsPicture(InviteBean inviteView);

    void getInviteFriendsPictureError(int errorCode, String errorMsg);
}
