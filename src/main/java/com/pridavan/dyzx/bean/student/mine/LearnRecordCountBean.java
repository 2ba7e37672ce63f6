/*
 * Holds two counts as Strings inside a DataBean. Each getter turns a null or empty count into "0",
 * so a caller always gets a non-null string to show.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class LearnRecordCountBean extends BaseBean implements Serializable {

  /**
   * Null until setData is called. The "0" defaults apply only inside DataBean, so getData itself
   * can still return null.
   */
  private DataBean data;

  public static class DataBean implements Serializable{
    private String finishNum;
    private String learningNum;

    public String getFinishNum() {
      if(TextUtils.isEmpty(finishNum)){
        return "0";
      }else{
        return finishNum;
      }
    }

    public String getLearningNum() {
      if(TextUtils.isEmpty(learningNum)){
        return "0";
      }else{
        return learningNum;
      }
    }

    public void setFinishNum(String finishNum) {
      this.finishNum = finishNum;
    }

    public void setLearningNum(String learningNum) {
      this.learningNum = learningNum;
    }
  }


  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

}
