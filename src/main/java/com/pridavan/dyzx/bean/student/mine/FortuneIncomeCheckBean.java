/*
 * isSuccess is true only when the outer int code is 0; DataBean carries its own separate String
 * code. The private fields have no setters, so their values arrive only through reflection.
 * DataBean.getCode maps only null to "", and an empty string passes through.
 */
package com.pridavan.dyzx.bean.student.mine;

import java.io.Serializable;

/**
 * 校验是否提现权限
 */
public class FortuneIncomeCheckBean implements Serializable {
  private int code;
  private DataBean data;
  private String msg;

  public DataBean getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public boolean isSuccess() {
    return code == 0;
  }

  public static class DataBean implements Serializable{
    private String code;
    private String h5Url;
    private String msg;
    private String promptText;

    public String getCode() {
      if (code == null) {
        return "";
      }

      return code;
    }

    public String getH5Url() {
      return h5Url;
    }

    public String getMsg() {
      return msg;
    }

    public String getPromptText() {
      return promptText;
    }
  }
}
