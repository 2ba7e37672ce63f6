/*
 * A serializable message record holding a date, numbers, template data, text fields, a URL and two
 * int codes, each reached through plain accessors with no logic. Codes such as msgType, OffLine
 * and status are stored exactly as given. The field comments list their meanings, but nothing here
 * checks them.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/* 消息类*/
public class MessageList implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored messages readable after compatible class edits.
     */
    private static final long serialVersionUID = -8431352492620018287L;

    //createDate":"消息日期
    private String createDate;
    //    msgContentNo":消息编号
    private int msgContentNo;
    //    msgType":"消息类型",
    private int msgType;

    //    msgTmpNo":"模板编号",
    private int msgTmpNo;

    //    templateName":"模板名称",
    private String templateName;

    //    "msgTitle":"标题",
    private String msgTitle;

    //    "msgContent":"内容",
    private String msgContent;

    //    "msgRemark":"摘要",
    private String msgRemark;

    //    "msgUrl":"地址",
    private String msgUrl;

    //    "OffLine":"查看类型 0 无动作,1跳转原生页面,2 使用html",
    private int OffLine;

    //status 0-未读 1-已读
    private int status;

    /**
     * The date is kept as text, so sorting by it is string ordering, not date ordering.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getMsgContentNo() {
        return msgContentNo;
    }

    public void setMsgContentNo(int msgContentNo) {
        this.msgContentNo = msgContentNo;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgTmpNo() {
        return msgTmpNo;
    }

    public void setMsgTmpNo(int msgTmpNo) {
        this.msgTmpNo = msgTmpNo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgRemark() {
        return msgRemark;
    }

    public void setMsgRemark(String msgRemark) {
        this.msgRemark = msgRemark;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    /**
     * The field is spelled OffLine with a capital O, but the accessors follow bean case as
     * getOffLine and setOffLine.
     */
    public int getOffLine() {
        return OffLine;
    }

    /**
     * Java names are case sensitive, so OffLine and the parameter offLine are different variables,
     * and the assignment needs no this.
     */
    public void setOffLine(int offLine) {
        OffLine = offLine;
    }

    /**
     * A fresh instance returns 0 here, which the field comment lists as unread.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
