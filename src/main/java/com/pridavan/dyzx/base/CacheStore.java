/*
 * Persists app state in the process-wide default MMKV store through static helpers, so every
 * caller shares one key space and values survive restarts. The flag getters supply their own
 * defaults for missing keys, and the clear methods remove fixed groups of keys. User data is kept
 * one field per key: saveUserInfo writes keys taken from the bean's field names, and getUserInfo
 * reads them back by literal names, so the two must agree. The store field is built when the class
 * loads, so MMKV has to be initialized before anything first touches this class.
 */
package com.pridavan.dyzx.base;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.pridavan.dyzx.bean.SearchData;
import com.pridavan.dyzx.bean.UserInfoBean;

import java.lang.reflect.Field;


public class CacheStore {
    /**
     * Public and not final, so assigning another instance here redirects every read and write made
     * afterwards.
     */
    public static MMKV store = MMKV.defaultMMKV();
    public static String startImageKey = "startImage";
    public static String loginTypeKey = "loginType";
    public static String serviceTelKey = "serviceTel";
    public static String refreshHomeKey = "refresh_home";
    public static String notificationPermissionTimeKey = "notification_permis_applyfor_time";
    /**
     * clearUserInfo removes this same key by its literal text, so the schedule ids are dropped on
     * sign-out.
     */
    public static String scheduleIdsKey = "schedule_ids";
    /**
     * getAccessToken and clearUserInfo use the literal "access_token" rather than this field, so
     * renaming the key means changing those literals too.
     */
    public static String accessTokenKey = "access_token";
    public static String homeBuglyAgreementTimeKey = "home_bugly_agreement_dialog_time";
    // Other names of serviceTelKey, the customer service number.
    public static String KEY_SERVICE_TEL = "serviceTel", SERVICE_TEL = "serviceTel", SERVICE_PHONE = "serviceTel", instance = "serviceTel";
    // Set when a live room is entered from a list.
    public static String KEY_LIVE_ENTRY = "live_entry";
    private static final CacheStore INSTANCE = new CacheStore();

    /**
     * Afterwards isAgreed returns false and isFirstLaunch returns true. "isShowAgreeDlg" and the
     * growth-plan flag are not removed, so isShowAgreeDialog and isFirstOpenGrowthPlan keep their
     * stored values.
     */
    public static void clearAgreements() {
        store.remove("isAgreement");
        store.remove("isFirst");
        store.remove(notificationPermissionTimeKey);
        store.remove(homeBuglyAgreementTimeKey);
        store.remove("isCtCourseAgreement");
        store.remove("isCtShareAgreement");
        store.remove("isCtIssueAgreement");
        store.remove("isCtServiceAgreement");
        store.remove("isCtBankAgreement");
        store.remove("isCtMsgAgreement");
        store.remove("isCtLiveAgreement");
        store.remove("isCtCasDeskAgreement");
        store.remove("isCtBugCollectAgreement");
        store.remove("isCtActionAgreement");
        store.remove("isCtScanAgreement");
        store.remove("shoppingMaill");
        store.remove("onLineService");

        store.remove("addFmailyPol");
    }

    /**
     * Removes only these four permission keys; user data and agreement flags stay.
     */
    public static void clearPermissions() {
        store.remove("isIntoPermSet");
        store.remove("iconRes");
        store.remove("permName");
        store.remove("permNameUseExple");
    }

    /**
     * Removes the flat per-field keys that saveUserInfo writes, plus the token, the login type and
     * the schedule ids. Afterwards getUserInfo returns empty strings everywhere except isBind,
     * isSignIn and isZYRight, which read as "0". The parcelable under "userinfo" and the history
     * under "search" are left in place.
     */
    public static void clearUserInfo() {
        store.remove("pointAmount");
        store.remove("realName");
        store.remove("nickName");
        store.remove("regionType");
        store.remove("sex");
        store.remove("mobile");
        store.remove("maritalStatus");
        store.remove("marriageForm");
        store.remove("isTeacher");
        store.remove("isAuth");
        store.remove("headPortrait");
        store.remove("accountBalance");
        store.remove("userId");
        store.remove("studentId");
        store.remove("age");
        store.remove("diamondBalance");
        store.remove("inviteCode");
        store.remove("accountPoint");
        store.remove("isPerfectData");
        store.remove("isHaveFamily");
        store.remove("familyId");
        store.remove("familyType");
        store.remove("familyIdentity");
        store.remove("identityCardNo");
        store.remove("exclusiveImg");
        store.remove("referrerInviteCode");
        store.remove("isFaceDetect");
        // Same key as accessTokenKey, so getAccessToken finds no value after this.
        store.remove("access_token");
        store.remove(loginTypeKey);
        store.remove("personalPortrait");
        store.remove("isBind");
        store.remove("friendshipGroupId");
        store.remove("stu");
        store.remove("draft");
        store.remove("addfamily");
        store.remove("question");
        store.remove("id");

        // Keys of the flattened bank bean, which saveUserInfo writes from StudentBankBean's field
        // names.
        store.remove("openBankAccount");
        store.remove("openBankCity");
        store.remove("openBankProvince");
        store.remove("openBankInfo");
        store.remove("openBankName");
        store.remove("openReceiveName");
        store.remove("indexNo");
        store.remove("isDefault");
        store.remove("schedule_ids");
        store.remove("isSignIn");
        store.remove("isZYRight");
        store.remove("isHaveZYouRight");
        store.remove("WaterMarkData");
        store.remove("birthday");
        store.remove("ownRights");
        store.remove("isHaveSmallFamily");
        store.remove("isInSmallFamily");
        store.remove("smallFamilyId");
    }

    public static void clearSearch() {
        store.remove("search");
    }

    public static void clearAddFamily() {
        store.remove("addfamily");
    }

    public static void removeKey(String key) {
        store.remove(key);
    }

    public static void saveShowAgreeDialog(boolean flag) {
        store.encode("isShowAgreeDlg", flag);
    }

    /**
     * A missing key reads as true, so the dialog shows until saveShowAgreeDialog(false) has been
     * stored.
     */
    public static boolean isShowAgreeDialog() {
        return store.decodeBool("isShowAgreeDlg", true);
    }

    public static void saveFirstLaunch(boolean flag) {
        store.encode("isFirst", flag);
    }

    /**
     * A missing key reads as true, so both a fresh install and clearAgreements count as a first
     * launch.
     */
    public static boolean isFirstLaunch() {
        return store.decodeBool("isFirst", true);
    }

    public static void saveFirstOpenGrowthPlan(boolean flag) {
        store.encode("IsFirstOpenFullSystemGrowthPlan", flag);
    }

    public static boolean isFirstOpenGrowthPlan() {
        return store.decodeBool("IsFirstOpenFullSystemGrowthPlan", true);
    }

    public static void saveAgreed(boolean flag) {
        store.encode("isAgreement", flag);
    }

    /**
     * A missing key reads as false: consent counts only after saveAgreed(true).
     */
    public static boolean isAgreed() {
        return store.decodeBool("isAgreement", false);
    }

    /**
     * MMKV's encode overload for objects takes a Parcelable, so SearchData must implement it.
     */
    public static void saveSearchData(SearchData searchData) {
        store.encode("search", searchData);
    }

    /**
     * Never returns null: a missing entry gives a new empty SearchData, which is not written back
     * until saveSearchData is called.
     */
    public static SearchData getSearchData() {
        SearchData searchData = store.decodeParcelable("search", SearchData.class);
        if (searchData == null) {
            searchData = new SearchData();
        }
        return searchData;
    }

    /**
     * No default is passed, unlike getStringValue, which falls back to "".
     */
    public static String getAccessToken() {
        return store.decodeString("access_token");
    }

    public static void saveString(String key, String value) {
        store.encode(key, value);
    }

    /**
     * A missing key and a stored empty string both read as "".
     */
    public static String getStringValue(String key) {
        return store.decodeString(key, "");
    }

    public static void saveInt(String key, int value) {
        store.encode(key, value);
    }

    /**
     * A missing key and a stored 0 both read as 0; for example, getIntValue("x") before any
     * saveInt gives 0.
     */
    public static int getIntValue(String key) {
        return store.decodeInt(key, 0);
    }

    /**
     * Writes the whole bean as one parcelable under "userinfo". This copy is separate from the
     * per-field keys that getUserInfo reads.
     */
    public static void saveUserInfoBean(UserInfoBean bean) {
        store.encode("userinfo", bean);
    }


    // stores every field of the bean under its field name; the nested bank bean is flattened
    public static void saveUserInfo(UserInfoBean bean) {
        // With a null bean nothing is written, and the keys from an earlier save remain.
        if (bean != null) {
            // getDeclaredFields includes private and static fields but not inherited ones, and it
            // gives them in no guaranteed order. Each field becomes a key named after it.
            Field[] fields1 = bean.getClass().getDeclaredFields();
            try {
                for (Field f : fields1) {
                    // Needed to read private fields; without it f.get throws
                    // IllegalAccessException and the catch below ends the loop.
                    f.setAccessible(true);

                    // Null values and values whose text is empty are written as "", so saving a
                    // bean with a cleared field overwrites the old value instead of keeping it.
                    if (f.get(bean) != null && !TextUtils.isEmpty(f.get(bean).toString())) {
                        // Bank fields go into the same key space under their own names. When
                        // studentBank is null, the else branch sets only "studentBank" to "", and
                        // bank keys from an earlier save stay.
                        if (f.getName().equals("studentBank")) {
                            UserInfoBean.StudentBankBean bean1 = (UserInfoBean.StudentBankBean) f.get(bean);
                            Field[] fields2 = bean1.getClass().getDeclaredFields();
                            for (Field f2 : fields2) {
                                f2.setAccessible(true);
                                if (f2.get(bean1) != null && !TextUtils.isEmpty(f2.get(bean1).toString())) {
                                    // Non-String values are stored via toString; an Integer 5
                                    // becomes "5", since getUserInfo reads strings only.
                                    store.encode(f2.getName(), f2.get(bean1).toString());
                                } else {
                                    store.encode(f2.getName(), "");
                                }
                            }
                        } else {
                            store.encode(f.getName(), f.get(bean).toString());
                        }
                    } else {
                        store.encode(f.getName(), "");
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop: fields already handled are written, and later ones
                // keep their old values.
                e.printStackTrace();
            }
        }
    }

    /**
     * Always builds a new bean from literal key names and never returns null. Fields that are not
     * listed here are not restored, even if saveUserInfo wrote them.
     */
    public static UserInfoBean getUserInfo() {
        UserInfoBean bean = new UserInfoBean();

        bean.setPointAmount(store.decodeString("pointAmount", ""));
        bean.setRealName(store.decodeString("realName", ""));
        bean.setNickName(store.decodeString("nickName", ""));
        bean.setRegionType(store.decodeString("regionType", ""));
        bean.setSex(store.decodeString("sex", ""));
        bean.setMobile(store.decodeString("mobile", ""));
        bean.setMaritalStatus(store.decodeString("maritalStatus", ""));
        bean.setMarriageForm(store.decodeString("marriageForm", ""));
        bean.setIsTeacher(store.decodeString("isTeacher", ""));
        bean.setIsAuth(store.decodeString("isAuth", ""));
        bean.setHeadPortrait(store.decodeString("headPortrait", ""));
        bean.setAccountBalance(store.decodeString("accountBalance", ""));
        bean.setUserId(store.decodeString("userId", ""));
        bean.setStudentId(store.decodeString("studentId", ""));
        bean.setAge(store.decodeString("age", ""));
        bean.setDiamondBalance(store.decodeString("diamondBalance", ""));
        bean.setInviteCode(store.decodeString("inviteCode", ""));

        bean.setAccountPoint(store.decodeString("accountPoint", ""));
        bean.setIsPerfectData(store.decodeString("isPerfectData", ""));
        bean.setIsHaveFamily(store.decodeString("isHaveFamily", ""));
        bean.setFamilyId(store.decodeString("familyId", ""));
        bean.setFamilyType(store.decodeString("familyType", ""));
        bean.setFamilyIdentity(store.decodeString("familyIdentity", ""));
        bean.setIdentityCardNo(store.decodeString("identityCardNo", ""));
        bean.setExclusiveImg(store.decodeString("exclusiveImg", ""));
        bean.setReferrerInviteCode(store.decodeString("referrerInviteCode", ""));
        bean.setIsFaceDetect(store.decodeString("isFaceDetect", ""));
        bean.setPersonalPortrait(store.decodeString("personalPortrait", ""));
        bean.setFriendshipGroupId(store.decodeString("friendshipGroupId", ""));
        bean.setIsBind(store.decodeString("isBind", "0"));
        bean.setIsSignIn(store.decodeString("isSignIn", "0"));

        bean.setIsZYRight(store.decodeString("isZYRight", "0"));
        bean.setIsHaveZYouRight(store.decodeString("isHaveZYouRight", ""));
        bean.setBirthday(store.decodeString("birthday", ""));
        bean.setOwnRights(store.decodeString("ownRights", ""));
        bean.setIsHaveSmallFamily(store.decodeString("isHaveSmallFamily", ""));
        bean.setIsInSmallFamily(store.decodeString("isInSmallFamily", ""));
        bean.setSmallFamilyId(store.decodeString("smallFamilyId", ""));

        UserInfoBean.StudentBankBean studentBankBean = new UserInfoBean.StudentBankBean();
        // Read from the same "studentId" key as the top-level bean, so both ids always come back
        // equal.
        studentBankBean.setStudentId(store.decodeString("studentId", ""));
        studentBankBean.setId(store.decodeString("id", ""));
        studentBankBean.setOpenBankAccount(store.decodeString("openBankAccount", ""));
        studentBankBean.setOpenBankCity(store.decodeString("openBankCity", ""));
        studentBankBean.setOpenBankProvince(store.decodeString("openBankProvince", ""));
        studentBankBean.setOpenBankInfo(store.decodeString("openBankInfo", ""));
        studentBankBean.setOpenBankName(store.decodeString("openBankName", ""));
        studentBankBean.setOpenReceiveName(store.decodeString("openReceiveName", ""));
        studentBankBean.setIndexNo(store.decodeString("indexNo", ""));
        studentBankBean.setIsDefault(store.decodeString("isDefault", ""));
        bean.setStudentBank(studentBankBean);
        return bean;
    }

    /**
     * Reads the key that getUserInfo uses, without building the whole bean.
     */
    public static String getStudentId() {
        return store.decodeString("studentId", "");
    }

    /**
     * The store itself, for getUserId.
     */
    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * An instance method over the static store, so every CacheStore instance gives the same
     * result.
     */
    public String getUserId() {
        return store.decodeString("userId", "");
    }

    /**
     * The access token (getAccessToken); null when signed out.
     */
    public static String getToken() {
        return getAccessToken();
    }

    public static String getString(String key) {
        // getString and putString reuse getStringValue and saveString, so a missing key reads as
        // "" here, unlike getToken.
        return getStringValue(key);
    }

    public static void putString(String key, String value) {
        saveString(key, value);
    }

    public static void remove(String key) {
        removeKey(key);
    }

    public static void clearSearchData() {
        clearSearch();
    }

    /**
     * Whether pictures in posts are shown; true unless turned off.
     */
    public static boolean isShowImage() {
        return store.decodeBool("showImage", true);
    }

    /**
     * True until the growth plan introduction has been seen (isFirstOpenGrowthPlan).
     */
    public static boolean isShowGrowthPlanIntro() {
        return isFirstOpenGrowthPlan();
    }

    /**
     * Signs out: the stored user and token go (clearUserInfo).
     */
    public static void logout() {
        // Agreements, permission keys and the search history under "search" are not touched.
        clearUserInfo();
    }
}
