/*
 * Holds a page of comments: DataBean pairs a rows list of CommentListBean with a String total, and
 * each CommentListBean carries its own list of CommentReplyBean replies. Besides the data fields,
 * the item classes carry fields such as needAnimation, open, show and type that have setters and
 * start at fixed values, so they can hold per-item display state. A few getters replace a null or
 * empty value: total and identityLabel with "0", a reply's id with "", and a reply's student name
 * with "0". All other getters return the stored value, null included.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class OffineCommentsBean extends BaseBean {

  /**
   * Null until setData is called, so getData needs a check before its rows are read.
   */
  private DataBean data;

  public static class DataBean {
    private List<CommentListBean> rows;
    /**
     * Stored as a String, unlike the int total in LearnRecordClassV1Bean, so getTotal can hand
     * back "0" in place of null or "".
     */
    private String total;

    public List<CommentListBean> getRows() {
      return rows;
    }

    public String getTotal() {
      if(TextUtils.isEmpty(total)) {
        return "0";
      }else{
        return total;
      }
    }

    public void setRows(List<CommentListBean> rows) {
      this.rows = rows;
    }

    public void setTotal(String total) {
      this.total = total;
    }

    /**
     * Static nested, so a reply can be built without a DataBean; instances are held in
     * CommentListBean's bizCourseScheduleCommentReplyList.
     */
    public static class CommentReplyBean {
      private String id;

      private String isMineReply;//是否回复 1：已回复

      //是否需要动画
      private boolean needAnimation;

      /**
       * Like the other count and flag fields of a reply, a String with no fallback, so it reads
       * null when unset.
       */
      private String replyAgreeNum;
      private String replyContent;
      private String replyCreateTime;
      private String replyHeadPortrait;
      private String replyIdentityLabel;//身份标签
      private String replyIsMineAgree;//是否点赞该评论 1：已点赞
      private String replyIsMineFollow;//是否关注了回复人 1：已关注
      private String replyStudentId;//回复学生id
      private String replyStudentName;
      private String replyTeacherId;

      public String getId() {
        // Null and "" both come back as "", so callers always get a non-null id, but a missing id
        // cannot be told apart from an empty one.
        if(TextUtils.isEmpty(id)) {
          return "";
        }else{
          return id;
        }
      }

      public String getIsMineReply() {
        return isMineReply;
      }

      public String getReplyAgreeNum() {
        return replyAgreeNum;
      }

      public String getReplyContent() {
        return replyContent;
      }

      public String getReplyCreateTime() {
        return replyCreateTime;
      }

      public String getReplyHeadPortrait() {
        return replyHeadPortrait;
      }

      public String getReplyIdentityLabel() {
        return replyIdentityLabel;
      }

      public String getReplyIsMineAgree() {
        return replyIsMineAgree;
      }

      public String getReplyIsMineFollow() {
        return replyIsMineFollow;
      }

      public String getReplyStudentId() {
        return replyStudentId;
      }

      public String getReplyStudentName() {
        // Null or "" gives "0", the same fallback the count getters in this file use.
        if(TextUtils.isEmpty(replyStudentName)) {
          return "0";
        }else{
          return replyStudentName;
        }
      }

      public String getReplyTeacherId() {
        return replyTeacherId;
      }

      /**
       * false until setNeedAnimation(true) is called. Nothing in the class resets it, so a caller
       * that plays an animation once must clear the flag itself.
       */
      public boolean isNeedAnimation() {
        return needAnimation;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setIsMineReply(String isMineReply) {
        this.isMineReply = isMineReply;
      }

      public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
      }

      public void setReplyAgreeNum(String replyAgreeNum) {
        this.replyAgreeNum = replyAgreeNum;
      }

      public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
      }

      public void setReplyCreateTime(String replyCreateTime) {
        this.replyCreateTime = replyCreateTime;
      }

      public void setReplyHeadPortrait(String replyHeadPortrait) {
        this.replyHeadPortrait = replyHeadPortrait;
      }

      public void setReplyIdentityLabel(String replyIdentityLabel) {
        this.replyIdentityLabel = replyIdentityLabel;
      }

      public void setReplyIsMineAgree(String replyIsMineAgree) {
        this.replyIsMineAgree = replyIsMineAgree;
      }

      public void setReplyIsMineFollow(String replyIsMineFollow) {
        this.replyIsMineFollow = replyIsMineFollow;
      }

      public void setReplyStudentId(String replyStudentId) {
        this.replyStudentId = replyStudentId;
      }

      public void setReplyStudentName(String replyStudentName) {
        this.replyStudentName = replyStudentName;
      }

      public void setReplyTeacherId(String replyTeacherId) {
        this.replyTeacherId = replyTeacherId;
      }
    }

    /**
     * Static nested; one comment with its own reply list, so a page is a set of rows of comments,
     * each holding zero or more replies.
     */
    public static class CommentListBean {

      private String agreeNum;//评论点赞总数量字符串

      /**
       * Null when unset. The getter returns the stored list itself, so adding a reply to that list
       * changes this comment.
       */
      private List<CommentReplyBean> bizCourseScheduleCommentReplyList;//学员点评回复列表

      private String commentContent;//评论内容

      /**
       * Null when unset. It has no defaulting, unlike identityLabel.
       */
      private List<String> commentLabel;
      private String commentScore;

      private String createTime;

      private String headPortrait;

      private String id;

      private String identityLabel;//身份标签

      private String isMineAgree;//是否点赞该评论 1：已点赞

      private String isMineComment;//是否已评论 1：已评论

      private String isMineFollow;//是否关注评论学员 1：已关注

      private String nickName;

      /**
       * open, show and type start at 0, 0 and 1 on each new instance and keep those values until
       * their setters run. The setters accept any int, with no range check.
       */
      private int open = 0;//评价内容未打开

      private String replyContent;

      private int show = 0;//没有展示回复

      private String studentId;//评论的学生id

      private String teacherId;

      private int type = 1;//让编辑框关闭，评论内容没点开
      
      //是否需要动画
      private boolean needAnimation;

      /**
       * Same flag as on CommentReplyBean but kept per comment; it is false on a new instance.
       */
      public boolean isNeedAnimation() {
        return needAnimation;
      }

      public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
      }

      public int getType() {
        return type;
      }

      public void setType(int type) {
        this.type = type;
      }

      public String getAgreeNum() {
        return agreeNum;
      }

      public List<CommentReplyBean> getBizCourseScheduleCommentReplyList() {
        return bizCourseScheduleCommentReplyList;
      }

      public String getCommentContent() {
        return commentContent;
      }

      public List<String> getCommentLabel() {
        return commentLabel;
      }

      public String getCommentScore() {
        return commentScore;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getHeadPortrait() {
        return headPortrait;
      }

      public String getId() {
        return id;
      }

      public String getIdentityLabel() {
        // Same fallback as DataBean.getTotal: null or "" gives "0".
        if(TextUtils.isEmpty(identityLabel)) {
          return "0";
        }else{
          return identityLabel;
        }
      }

      public String getIsMineAgree() {
        return isMineAgree;
      }

      public String getIsMineComment() {
        return isMineComment;
      }

      public String getIsMineFollow() {
        return isMineFollow;
      }

      public String getNickName() {
        return nickName;
      }

      public int getOpen() {
        return open;
      }

      public void setOpen(int open) {
        this.open = open;
      }

      public int getShow() {
        return show;
      }

      public void setShow(int show) {
        this.show = show;
      }

      public String getReplyContent() {
        return replyContent;
      }

      public String getStudentId() {
        return studentId;
      }

      public String getTeacherId() {
        return teacherId;
      }

      public void setAgreeNum(String agreeNum) {
        this.agreeNum = agreeNum;
      }

      public void setBizCourseScheduleCommentReplyList(List<CommentReplyBean> bizCourseScheduleCommentReplyList) {
        this.bizCourseScheduleCommentReplyList = bizCourseScheduleCommentReplyList;
      }

      public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
      }

      public void setCommentLabel(List<String> commentLabel) {
        this.commentLabel = commentLabel;
      }

      public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setIdentityLabel(String identityLabel) {
        this.identityLabel = identityLabel;
      }

      public void setIsMineAgree(String isMineAgree) {
        this.isMineAgree = isMineAgree;
      }

      public void setIsMineComment(String isMineComment) {
        this.isMineComment = isMineComment;
      }

      public void setIsMineFollow(String isMineFollow) {
        this.isMineFollow = isMineFollow;
      }

      public void setNickName(String nickName) {
        this.nickName = nickName;
      }

      public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
      }

      public void setStudentId(String studentId) {
        this.studentId = studentId;
      }

      public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
      }
    }
  }

  /**
   * Returns null when nothing was set, so getData().getRows() needs a check first.
   */
  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }
}
