/*
 * Holds reply, share and collect counts for a course, each kept as a String. Each DataBean getter
 * returns "0" when its field is null or empty, so a count can be shown without a null check. For
 * instance, a null replyNum reads as "0", while "12" comes back unchanged.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 *  点赞
 */
public class CourseFollowLikeShareNumBean extends BaseBean implements Serializable {
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public static class DataBean implements Serializable{
    private String replyNum;
    private String shareNum;
    private String sumCollect;

    public String getReplyNum() {
      if (TextUtils.isEmpty(replyNum)) {
        return "0";
      }

      return replyNum;
    }

    public String getShareNum() {
      if (TextUtils.isEmpty(shareNum)) {
        return "0";
      }

      return shareNum;
    }

    public String getSumCollect() {
      if (TextUtils.isEmpty(sumCollect)) {
        return "0";
      }

      return sumCollect;
    }

    public void setReplyNum(String replyNum) {
      this.replyNum = replyNum;
    }

    public void setShareNum(String shareNum) {
      this.shareNum = shareNum;
    }

    public void setSumCollect(String sumCollect) {
      this.sumCollect = sumCollect;
    }
  }
}
