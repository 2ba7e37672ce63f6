/*
 * Holds app-wide account, course, video, live, casting, tab and search values in one shared
 * instance that callers reach through getInstance. Most values are plain fields. Any screen can
 * set them, the last write wins, and nothing here clears them. A second group of accessors keeps
 * no field at all. Those accessors read and write PreferenceHelper under fixed string keys, so
 * their values are not held in this object and do not appear in toString. Many string getters turn
 * a null or empty field into "" or "0", so callers of those getters never receive null.
 */
package com.pridavan.dyzx.view.student.pay;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountController {

    private static final String TAG = "AccountController";
    private float balance;
    /**
     * The shared instance. It is created by the first getInstance call and returned by every later
     * call.
     */
    private static AccountController instance;
    /**
     * Read through getPlanState, which turns null or empty into "0".
     */
    private String planState;
    /**
     * Lelink service entry chosen by a caller. It is stored and returned as the same object, not
     * copied.
     */
    private LelinkServiceInfo mSelectInfo;
    /**
     * These two fields start as empty strings, so getShareCode and getWindowid return "" before
     * any setter runs. A setter given null still stores null.
     */
    private String shareCode = "";
    private String windowid = "";
    private String courseType;
    private String scheduleId;
    private String chapterId;
    /**
     * Each of the four Tab* values is read through a getter that maps null or empty to "".
     */
    private String TabCourseId;
    private String TabScheduleId;
    private String TabCourseType;
    private String TabCourseDetailType;
    private String videoUrl;
    private String videoTitle;
    private int videoPlayIndex;
    private int liveType;
    private String liveStreamId;
    private String liveStreamName;
    /**
     * Stored by reference. The getter hands back the exact list that was set, or null if nothing
     * was set.
     */
    private List<String> cataloguesCourseList;
    private String classTab;

    private List<StudyDirectoryBean.StudyDirectoryListBean> StudyListBean;
    private String accountPoint;
    private String remainSecond;
    /**
     * These three values and remainSecond are read through getters that return "0" while the field
     * is null or empty.
     */
    private String CourseEvent;
    private String LiveEvent;
    private String RightEvent;
    /**
     * Boxed Booleans start as false. Passing null to their setters stores null, and the getters
     * then return null, so unboxing that result would throw.
     */
    private Boolean iswindow = false;
    private Boolean showvoice = false;
    private String deviceName;
    private String beClass;
    /**
     * Holds the caller's list itself. Changes made to it after setmDeviceList are visible through
     * getmDeviceList.
     */
    private ArrayList<LelinkServiceInfo> mDeviceList;
    private String circleId;
    private String searchKey;

    /**
     * The outer null check skips the lock once the instance exists. The inner check matters when
     * two threads both pass the outer check: the second thread to enter the lock finds the
     * instance already created and does not make another.
     */
    public static AccountController getInstance() {
        if (instance == null) {
            synchronized (AccountController.class) {
                if (instance == null) {
                    instance = new AccountController();
                }
                // Returned from inside the lock on the creating path. The return after the block
                // serves every call made once the instance exists.
                return instance;
            }
        }
        return instance;
    }

    public String getAccountPoint() {
        return accountPoint;
    }

    public void setAccountPoint(String accountPoint) {
        this.accountPoint = accountPoint;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getStudyListBean.
     */
    public void setStudyListBean(List<StudyDirectoryBean.StudyDirectoryListBean> studyListBean) {
        StudyListBean = studyListBean;
    }

    public List<StudyDirectoryBean.StudyDirectoryListBean> getStudyListBean() {
        return StudyListBean;
    }

    public List<String> getCataloguesCourseList() {
        return cataloguesCourseList;
    }

    public void setCataloguesCourseList(List<String> cataloguesCourseList) {
        this.cataloguesCourseList = cataloguesCourseList;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset stream id comes back as ""
     * instead of null.
     */
    public String getLiveStreamId() {
        if (TextUtils.isEmpty(liveStreamId)) {
            return "";
        }
        return liveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public String getLiveStreamName() {
        if (TextUtils.isEmpty(liveStreamName)) {
            return "";
        }
        return liveStreamName;
    }

    public void setLiveStreamName(String liveStreamName) {
        this.liveStreamName = liveStreamName;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getVideoPlayIndex() {
        return videoPlayIndex;
    }

    public void setVideoPlayIndex(int videoPlayIndex) {
        this.videoPlayIndex = videoPlayIndex;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Same fallback as the stream getters: setCircleId(null) followed by getCircleId() yields "".
     */
    public String getCircleId() {
        if (TextUtils.isEmpty(circleId)) {
            return "";
        }
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Falls back to "0", unlike the id getters, which fall back to "". For example,
     * setClassTab("") followed by getClassTab() yields "0", while setClassTab("2") yields "2".
     */
    public String getClassTab() {
        if (TextUtils.isEmpty(classTab)) {
            return "0";
        } else {
            return classTab;
        }
    }

    public void setClassTab(String classTab) {
        this.classTab = classTab;
    }

    /**
     * Same "0" fallback as getClassTab, so an unset plan state and an explicit "0" look identical
     * to callers.
     */
    public String getPlanState() {
        if (TextUtils.isEmpty(planState)) {
            return "0";
        } else {
            return planState;
        }
    }

    public void setPlanState(String planState) {
        this.planState = planState;
    }

    public LelinkServiceInfo getmSelectInfo() {
        return mSelectInfo;
    }

    public void setmSelectInfo(LelinkServiceInfo mSelectInfo) {
        this.mSelectInfo = mSelectInfo;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getWindowid() {
        return windowid;
    }

    public void setWindowid(String windowid) {
        this.windowid = windowid;
    }

    public Boolean getIswindow() {
        return iswindow;
    }

    public void setIswindow(Boolean iswindow) {
        this.iswindow = iswindow;
    }

    public Boolean getShowvoice() {
        return showvoice;
    }

    public void setShowvoice(Boolean showvoice) {
        this.showvoice = showvoice;
    }

    /**
     * Returns "" for null or empty. Callers therefore cannot tell an unset course id from one set
     * to "".
     */
    public String getTabCourseId() {
        if (TextUtils.isEmpty(TabCourseId)) {
            return "";
        } else {
            return TabCourseId;
        }

    }

    public void setTabCourseId(String tabCourseId) {
        TabCourseId = tabCourseId;
    }

    public String getTabScheduleId() {
        if (TextUtils.isEmpty(TabScheduleId)) {
            return "";
        } else {
            return TabScheduleId;
        }

    }

    public void setTabScheduleId(String tabScheduleId) {
        TabScheduleId = tabScheduleId;
    }

    public String getTabCourseType() {
        if (TextUtils.isEmpty(TabCourseType)) {
            return "";
        } else {
            return TabCourseType;
        }

    }

    public void setTabCourseType(String tabCourseType) {
        TabCourseType = tabCourseType;
    }

    public String getTabCourseDetailType() {
        if (TextUtils.isEmpty(TabCourseDetailType)) {
            return "";
        } else {
            return TabCourseDetailType;
        }

    }

    public void setTabCourseDetailType(String tabCourseDetailType) {
        TabCourseDetailType = tabCourseDetailType;
    }

    public String getSearchKey() {
        if (TextUtils.isEmpty(searchKey)) {
            return "";
        } else {
            return searchKey;
        }

    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * No field backs this value. Each call goes straight to PreferenceHelper under "shopcart", so
     * whatever PreferenceHelper stores there is what callers see.
     */
    public String getShoppingCart() {
        return PreferenceHelper.getString("shopcart");
    }

    public void setShoppingCart(String shoppingCart) {
        PreferenceHelper.putString("shopcart", shoppingCart);
    }

    public String getCourseEvent() {
        if (TextUtils.isEmpty(CourseEvent)) {
            return "0";
        } else {
            return CourseEvent;
        }
    }

    public void setCourseEvent(String courseEvent) {
        CourseEvent = courseEvent;
    }

    public String getLiveEvent() {
        if (TextUtils.isEmpty(LiveEvent)) {
            return "0";
        } else {
            return LiveEvent;
        }
    }

    public void setLiveEvent(String liveEvent) {
        LiveEvent = liveEvent;
    }

    public String getRightEvent() {
        if (TextUtils.isEmpty(RightEvent)) {
            return "0";
        } else {
            return RightEvent;
        }
    }

    public void setRightEvent(String rightEvent) {
        RightEvent = rightEvent;
    }

    /**
     * Kept as a string, not a number. Before any value is set, callers get "0" and must parse it
     * themselves.
     */
    public String getRemainSecond() {
        if (TextUtils.isEmpty(remainSecond)) {
            return "0";
        } else {
            return remainSecond;
        }
    }

    public void setRemainSecond(String remainSecond) {
        this.remainSecond = remainSecond;
    }

    /**
     * These two accessor pairs use the keys "CalendarChecked" and "DialogChecked". A getter sees a
     * value only if the setter wrote the same key.
     */
    public String getCalendarChecked() {
        return PreferenceHelper.getString("CalendarChecked");
    }

    public void setCalendarChecked(String calendarChecked) {
        PreferenceHelper.putString("CalendarChecked", calendarChecked);
    }

    public String getDialogChecked() {
        return PreferenceHelper.getString("DialogChecked");
    }

    public void setDialogChecked(String dialogChecked) {
        PreferenceHelper.putString("DialogChecked", dialogChecked);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBeClass() {
        return beClass;
    }

    public void setBeClass(String beClass) {
        this.beClass = beClass;
    }

    public ArrayList<LelinkServiceInfo> getmDeviceList() {
        return mDeviceList;
    }

    public void setmDeviceList(ArrayList<LelinkServiceInfo> mDeviceList) {
        this.mDeviceList = mDeviceList;
    }

    /**
     * From here to the end of the accessors, every pair reads and writes one PreferenceHelper key.
     * Changing a key string in only one method of a pair breaks the round trip.
     */
    public String getBirthDate() {
        return PreferenceHelper.getString("birthDate");
    }

    public void setBirthDate(String birthDate) {
        PreferenceHelper.putString("birthDate", birthDate);
    }

    public String getSex() {
        return PreferenceHelper.getString("mSex");
    }

    public void setSex(String msex) {
        PreferenceHelper.putString("mSex", msex);
    }

    public String getFamily() {
        return PreferenceHelper.getString("family_member");
    }

    public void setFamily(String family) {
        PreferenceHelper.putString("family_member", family);
    }

    public String getBindingReferrer() {
        return PreferenceHelper.getString("BindingReferrer");
    }

    public void setBindingReferrer(String bindingreferrer) {
        PreferenceHelper.putString("BindingReferrer", bindingreferrer);
    }

    public String getFamilyName() {
        return PreferenceHelper.getString("familyName");
    }

    public void setFamilyName(String familyName) {
        PreferenceHelper.putString("familyName", familyName);
    }

    public String getFamilyPhone() {
        return PreferenceHelper.getString("familyPhone");
    }

    public void setFamilyPhone(String familyPhone) {
        PreferenceHelper.putString("familyPhone", familyPhone);
    }

    public String getFamilyPhoneCode() {
        return PreferenceHelper.getString("familyPhoneCode");
    }

    public void setFamilyPhoneCode(String familyPhoneCode) {
        PreferenceHelper.putString("familyPhoneCode", familyPhoneCode);
    }

    public String getFamilyIdCard() {
        return PreferenceHelper.getString("familyIdCard");
    }

    public void setFamilyIdCard(String familyIdCard) {
        PreferenceHelper.putString("familyIdCard", familyIdCard);
    }

    /**
     * The setter comes before its getter here. Both use "familyChildType", and the same pairing
     * holds for the grade, height and weight keys below.
     */
    public void setFamilyChildType(String type) {
        PreferenceHelper.putString("familyChildType", type);
    }

    public String getFamilyChildType() {
        return PreferenceHelper.getString("familyChildType");
    }

    public void setFamilyChildGrade(String grade) {
        PreferenceHelper.putString("familyChildGrade", grade);
    }

    public String getFamilyChildGrade() {
        return PreferenceHelper.getString("familyChildGrade");
    }

    public void setFamilyChildHeight(String height) {
        PreferenceHelper.putString("familyChildHeight", height);
    }

    public String getFamilyChildHeight() {
        return PreferenceHelper.getString("familyChildHeight");
    }

    public void setFamilyChildWeight(String weight) {
        PreferenceHelper.putString("familyChildWeight", weight);
    }

    public String getFamilyChildWeight() {
        return PreferenceHelper.getString("familyChildWeight");
    }

    /**
     * Stored under "isFamilyChildEditInfo"; isFamilyChildEditInfo reads that same key with
     * getBoolean.
     */
    public void setFamilyChildEditInfo(boolean info) {
        PreferenceHelper.putBoolean("isFamilyChildEditInfo", info);
    }

    public boolean isFamilyChildEditInfo() {
        return PreferenceHelper.getBoolean("isFamilyChildEditInfo");
    }

    /**
     * Lists only some fields. The live, tab, event, search and circle values are left out, and so
     * is every preference-backed value.
     */
    @Override
    public String toString() {
        return "AccountController{" +
                "balance=" + balance +
                ", shareCode='" + shareCode + '\'' +
                ", mSelectInfo=" + mSelectInfo +
                ", windowid='" + windowid + '\'' +
                ", courseType='" + courseType + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoPlayIndex=" + videoPlayIndex +
                ", liveType=" + liveType +
                ", cataloguesCourseList=" + cataloguesCourseList +
                ", StudyListBean=" + StudyListBean +
                ", accountPoint='" + accountPoint + '\'' +
                ", iswindow=" + iswindow +
                ", deviceName='" + deviceName + '\'' +
                ", beClass='" + beClass + '\'' +
                ", mDeviceList=" + mDeviceList +
                '}';
    }
}
