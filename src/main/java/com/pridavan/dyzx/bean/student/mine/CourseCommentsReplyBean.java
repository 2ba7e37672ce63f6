/*
 * Wraps one page of comment replies for a course: data holds the rows and a total count kept as
 * text. Each CommentListBean row is one reply with its author, content, time and like count. It
 * also carries the viewer-specific flags isConcern, isMineReply and replyIsMineAgree, whose codes
 * the field comments list. needAnimation is an extra per-row boolean that is not among the sample
 * keys and can be set on each row.
 */
package com.pridavan.dyzx.bean.student.mine;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 课后拓展 -》 评论
 */
public class CourseCommentsReplyBean extends BaseBean {
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public static class DataBean {
    private List<CommentListBean> rows;
    /**
     * total is a String, so a caller checking for more pages must parse it. It may be null if the
     * key is absent.
     */
    private String total;

    public List<CommentListBean> getRows() {
      return rows;
    }

    public String getTotal() {
      return total;
    }

    public void setRows(List<CommentListBean> rows) {
      this.rows = rows;
    }

    public void setTotal(String total) {
      this.total = total;
    }

    /**
     * Declared without static, so each CommentListBean is an inner instance tied to a DataBean.
     * Code outside DataBean can only create one through an existing DataBean instance, e.g.
     * data.new CommentListBean().
     */
    public class CommentListBean{
      /**
       * id : 10
       * isConcern : 是否关注
       * isMineReply : 是否为我的回复，1--不是，2--是
       * replyAgreeNum : 0
       * replyContent : adfasfdasf
       * replyCreateTime : adfasfdasf
       * replyHeadPortrait : adfasfdasf
       * replyIdentityLabel : 评论人标识
       * replyIsMineAgree : 是否为我点赞
       * replyStudentId : 0
       * replyStudentName : adfasfdasf
       * replyTeacherId : 0
       */
      private String id;
      private String isConcern;//0--未关注，1--已关注
      /**
       * Per the sample, "1" means the reply is not the viewer's and "2" means it is. The value is
       * compared as text.
       */
      private String isMineReply;
      /**
       * Stored as text, so a local like or unlike must parse the value, change it and write it
       * back with setReplyAgreeNum. For example, "0" plus one like becomes "1".
       */
      private String replyAgreeNum;//回复点赞数
      private String replyContent;//回复内容
      private String replyCreateTime;//回复创建时间
      private String replyHeadPortrait;//回复人学生/老师头像
      private String replyIdentityLabel;//回复人标识
      private String replyIsMineAgree;//是否为我点赞，1--不是，2--是
      private String replyStudentId;//回复人学生ID
      private String replyStudentName;//回复学生姓名，老师姓名
      private String replyTeacherId;//回复人老师ID
      /**
       * Defaults to false and is not among the sample keys, so it stays false until
       * setNeedAnimation is called.
       */
      private boolean needAnimation;

      /**
       * None of these getters substitutes a default, so each may return null when its key was
       * missing.
       */
      public String getId() {
        return id;
      }

      public String getIsConcern() {
        return isConcern;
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

      public String getReplyStudentId() {
        return replyStudentId;
      }

      public String getReplyStudentName() {
        return replyStudentName;
      }

      public String getReplyTeacherId() {
        return replyTeacherId;
      }

      public boolean isNeedAnimation() {
        return needAnimation;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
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
  }
}
