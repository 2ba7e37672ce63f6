/*
 * Holds a user's certification-center state: avatar, certification and phone-binding flags, an
 * answered-question count, a self description and a list of industry entries. Each industry entry
 * is a nested FieldAuthListBean. The outer toString hands the list to ArrayList.toString, which
 * calls each entry's own toString, so one call prints the whole tree. The class does no
 * validation: int flags stay 0 and references stay null until a setter runs.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 认证中心
 */

public class Attest implements Serializable {

    private int isHaveUserImg;  //是否有头像
    private int isAuth;         //认证状态
    private int isBindTel;      //是否绑定手机号  1是  0否
    private int answerQuesNum;  //累计回答问题数量
    private String selfDesc;    //自我描述
    /**
     * The setter keeps the caller's list and the getter returns that same list. A change made
     * through either side therefore shows up in this object.
     */
    private ArrayList<FieldAuthListBean> fieldAuthList; //所属行业列表，can取出  isSelect==2   即为选中行业

    /**
     * A null fieldAuthList prints as null. A null selfDesc prints as 'null' inside the quotes,
     * because string concatenation turns a null reference into the text null.
     */
    @Override
    public String toString() {
        return "Attest{" +
                "isHaveUserImg=" + isHaveUserImg +
                ", isAuth=" + isAuth +
                ", isBindTel=" + isBindTel +
                ", answerQuesNum=" + answerQuesNum +
                ", selfDesc='" + selfDesc + '\'' +
                ", fieldAuthList=" + fieldAuthList +
                '}';
    }

    public int getIsHaveUserImg() {
        return isHaveUserImg;
    }

    public void setIsHaveUserImg(int isHaveUserImg) {
        this.isHaveUserImg = isHaveUserImg;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsBindTel() {
        return isBindTel;
    }

    public void setIsBindTel(int isBindTel) {
        this.isBindTel = isBindTel;
    }

    public int getAnswerQuesNum() {
        return answerQuesNum;
    }

    public void setAnswerQuesNum(int answerQuesNum) {
        this.answerQuesNum = answerQuesNum;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public ArrayList<FieldAuthListBean> getFieldAuthList() {
        return fieldAuthList;
    }

    public void setFieldAuthList(ArrayList<FieldAuthListBean> fieldAuthList) {
        this.fieldAuthList = fieldAuthList;
    }

    /**
     * Static, so entries can be built without an Attest instance. It implements Serializable
     * because an Attest holding a filled list can only be serialized if every list element is
     * serializable too.
     */
    public static class FieldAuthListBean implements Serializable {
        /**
         * bigVNo : 所属行业编号
         * bigVType : 所属行业名称
         * isSelect : '1'表示是更新前所属行业列表有的，2表示所属行业
         */

        private int bigVNo;
        private String bigVType;
        private int isSelect;

        @Override
        public String toString() {
            return "FieldAuthListBean{" +
                    "bigVNo=" + bigVNo +
                    ", bigVType='" + bigVType + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }

        public int getBigVNo() {
            return bigVNo;
        }

        public void setBigVNo(int bigVNo) {
            this.bigVNo = bigVNo;
        }

        public String getBigVType() {
            return bigVType;
        }

        public void setBigVType(String bigVType) {
            this.bigVType = bigVType;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
