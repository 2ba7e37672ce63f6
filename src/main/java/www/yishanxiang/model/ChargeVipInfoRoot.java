/*
 * Gathers the data for an upgrade page: activity info, member info and a pay notice as Strings,
 * and lists of member prices and pay types. Each accessor stores or returns the given reference as
 * it is, so a list set here stays shared with the caller.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 升级大V页面详情
 *
 */

public class ChargeVipInfoRoot implements Serializable {

    /**
     * Copies serialized earlier can only be deserialized while this value stays unchanged. A
     * different value makes readObject throw InvalidClassException.
     */
    private static final long serialVersionUID = -8191056242062592636L;
    /**
     * ActivityInfo, MemberPriceList and PayTypeData must be Serializable, or serializing this
     * object throws.
     */
    private ActivityInfo activityInfo;
    private String userMemberInfo;
    private List<MemberPriceList> memberPriceList;
    private List<PayTypeData> payTypeList;
    private String memberPayNotice;


    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getUserMemberInfo() {
        return userMemberInfo;
    }

    public void setUserMemberInfo(String userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
    }

    public List<MemberPriceList> getMemberPriceList() {
        return memberPriceList;
    }

    public void setMemberPriceList(List<MemberPriceList> memberPriceList) {
        this.memberPriceList = memberPriceList;
    }

    public List<PayTypeData> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeData> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getMemberPayNotice() {
        return memberPayNotice;
    }

    public void setMemberPayNotice(String memberPayNotice) {
        this.memberPayNotice = memberPayNotice;
    }


}
