/*
 * Carries a go-back flag and four strings about a friendship group entry. The single constructor
 * sets them all at once, and each can be replaced by a setter. Nothing is validated, so any string
 * may be null.
 */
package com.pridavan.dyzx.event.student;

public class FriendsListEvent {
    private  boolean  isGoBack;
    private  String action;
    private  String friendshipGroupId;
    private  String groupStudentId;
    private  String friendMemo;
     /**
      * The argument order differs from the field order: friendshipGroupId comes second and action
      * third, so swapping them at a call site compiles but mixes up the values.
      */
     public FriendsListEvent(boolean goBack,String friendshipGroupId,String action,String groupStudentId,String friendMemo){
         isGoBack=goBack;
         this.friendshipGroupId=friendshipGroupId;
         this.action=action;
         this.groupStudentId=groupStudentId;
         this.friendMemo=friendMemo;
     }

    public String getAction() {
        return action;
    }

    public String getFriendMemo() {
        return friendMemo;
    }

    public String getFriendshipGroupId() {
        return friendshipGroupId;
    }

    public String getGroupStudentId() {
        return groupStudentId;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFriendMemo(String friendMemo) {
        this.friendMemo = friendMemo;
    }

    public void setFriendshipGroupId(String friendshipGroupId) {
        this.friendshipGroupId = friendshipGroupId;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public void setGroupStudentId(String groupStudentId) {
        this.groupStudentId = groupStudentId;
    }


}
