/*
 * Holds a server response envelope (code, msg and a nested student-detail object) and the Gson
 * deserializer that fills that nested object. Because of the @JsonAdapter on the nested class,
 * Gson hands each "data" value to LoginStudentDetailDataDeserializer instead of mapping fields by
 * reflection. The deserializer reads every known key as a string and turns a missing or JSON-null
 * key into "". The getters then replace null or empty values with "", so callers never see null
 * from the nested class or from getMsg. Both classes implement Serializable, so an instance can go
 * through standard Java serialization.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 登录学生详情
 */
public class LoginStudentDetailBean implements Serializable {

    /**
     * Primitive int, so it stays 0 when the response has no "code" key; 0 can't be told apart from
     * an explicit 0.
     */
    private int code;
    private LoginStudentDetailData data;

    private String msg;

    public int getCode() {
        return code;
    }

    public LoginStudentDetailData getData() {
        return data;
    }

    /**
     * Both null and "" come back as "", so callers can show or concatenate the message without a
     * null check.
     */
    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoginStudentDetailData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The annotation binds the deserializer to this type wherever Gson decodes it, including as
     * the data field of the outer bean, so the reflection mapping never runs for these fields.
     */
    @JsonAdapter(LoginStudentDetailDataDeserializer.class)
    public static class LoginStudentDetailData implements Serializable {
        /**
         * Every field is a String, even age, gender and isRealVerified, because the deserializer
         * stores getAsString() of each value: a JSON 18 becomes "18" and true becomes "true".
         */
        private String deviceType;
        private String mobileCity;
        private String sLineTeacher;
        private String gLineTeacher;
        private String appVersion;
        private String membershipLevel;
        private String ipCity;
        private String orgP3Team;
        private String orgP5Team;
        private String branchCampus;
        private String agentIdentity;
        private String kLineTeacher;
        private String familyId;
        private String registerSource;
        private String isRealVerified;
        private String subsidiaryCompany;
        private String mobileProvince;
        private String loveAmbassador;
        private String orgP4Team;
        private String orgRegion;
        private String ipProvince;
        private String age;
        private String createdAt;
        private String birthday;
        private String gender;
        private String mobile;
        private String name;

        /**
         * Like every getter in this class, this returns "" for both null and empty, so a key the
         * server omitted and one sent as "" look the same to callers.
         */
        public String getAge() {
            return TextUtils.isEmpty(age) ? "" : age;
        }

        public String getAgentIdentity() {
            return TextUtils.isEmpty(agentIdentity) ? "" : agentIdentity;
        }

        public String getAppVersion() {
            return TextUtils.isEmpty(appVersion) ? "" : appVersion;
        }

        public String getBirthday() {
            return TextUtils.isEmpty(birthday) ? "" : birthday;
        }

        public String getBranchCampus() {
            return TextUtils.isEmpty(branchCampus) ? "" : branchCampus;
        }

        public String getCreatedAt() {
            return TextUtils.isEmpty(createdAt) ? "" : createdAt;
        }

        public String getDeviceType() {
            return TextUtils.isEmpty(deviceType) ? "" : deviceType;
        }

        public String getFamilyId() {
            return TextUtils.isEmpty(familyId) ? "" : familyId;
        }

        public String getGLineTeacher() {
            return TextUtils.isEmpty(gLineTeacher) ? "" : gLineTeacher;
        }

        public String getGender() {
            return TextUtils.isEmpty(gender) ? "" : gender;
        }

        public String getIpCity() {
            return TextUtils.isEmpty(ipCity) ? "" : ipCity;
        }

        public String getIpProvince() {
            return TextUtils.isEmpty(ipProvince) ? "" : ipProvince;
        }

        public String getIsRealVerified() {
            return TextUtils.isEmpty(isRealVerified) ? "" : isRealVerified;
        }

        public String getKLineTeacher() {
            return TextUtils.isEmpty(kLineTeacher) ? "" : kLineTeacher;
        }

        public String getLoveAmbassador() {
            return TextUtils.isEmpty(loveAmbassador) ? "" : loveAmbassador;
        }

        public String getMembershipLevel() {
            return TextUtils.isEmpty(membershipLevel) ? "" : membershipLevel;
        }

        public String getMobile() {
            return TextUtils.isEmpty(mobile) ? "" : mobile;
        }

        public String getMobileCity() {
            return TextUtils.isEmpty(mobileCity) ? "" : mobileCity;
        }

        public String getMobileProvince() {
            return TextUtils.isEmpty(mobileProvince) ? "" : mobileProvince;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getOrgP3Team() {
            return TextUtils.isEmpty(orgP3Team) ? "" : orgP3Team;
        }

        public String getOrgP4Team() {
            return TextUtils.isEmpty(orgP4Team) ? "" : orgP4Team;
        }

        public String getOrgP5Team() {
            return TextUtils.isEmpty(orgP5Team) ? "" : orgP5Team;
        }

        public String getOrgRegion() {
            return TextUtils.isEmpty(orgRegion) ? "" : orgRegion;
        }

        public String getRegisterSource() {
            return TextUtils.isEmpty(registerSource) ? "" : registerSource;
        }

        public String getSLineTeacher() {
            return TextUtils.isEmpty(sLineTeacher) ? "" : sLineTeacher;
        }

        public String getSubsidiaryCompany() {
            return TextUtils.isEmpty(subsidiaryCompany) ? "" : subsidiaryCompany;
        }

        /**
         * Setters store the value as given, null included; the null only reaches callers as ""
         * through the matching getter.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setAgentIdentity(String agentIdentity) {
            this.agentIdentity = agentIdentity;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBranchCampus(String branchCampus) {
            this.branchCampus = branchCampus;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setGLineTeacher(String gLineTeacher) {
            this.gLineTeacher = gLineTeacher;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIpCity(String ipCity) {
            this.ipCity = ipCity;
        }

        public void setIpProvince(String ipProvince) {
            this.ipProvince = ipProvince;
        }

        public void setIsRealVerified(String isRealVerified) {
            this.isRealVerified = isRealVerified;
        }

        public void setKLineTeacher(String kLineTeacher) {
            this.kLineTeacher = kLineTeacher;
        }

        public void setLoveAmbassador(String loveAmbassador) {
            this.loveAmbassador = loveAmbassador;
        }

        public void setMembershipLevel(String membershipLevel) {
            this.membershipLevel = membershipLevel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobileCity(String mobileCity) {
            this.mobileCity = mobileCity;
        }

        public void setMobileProvince(String mobileProvince) {
            this.mobileProvince = mobileProvince;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgP3Team(String orgP3Team) {
            this.orgP3Team = orgP3Team;
        }

        public void setOrgP4Team(String orgP4Team) {
            this.orgP4Team = orgP4Team;
        }

        public void setOrgP5Team(String orgP5Team) {
            this.orgP5Team = orgP5Team;
        }

        public void setOrgRegion(String orgRegion) {
            this.orgRegion = orgRegion;
        }

        public void setRegisterSource(String registerSource) {
            this.registerSource = registerSource;
        }

        public void setSLineTeacher(String sLineTeacher) {
            this.sLineTeacher = sLineTeacher;
        }

        public void setSubsidiaryCompany(String subsidiaryCompany) {
            this.subsidiaryCompany = subsidiaryCompany;
        }
    }

    /**
     * Builds the nested object key by key, so a server key spelled differently from the strings
     * below is silently read as "".
     */
    public static class LoginStudentDetailDataDeserializer implements JsonDeserializer<LoginStudentDetailData> {
        @Override
        public LoginStudentDetailData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The object is created before the null check, so deserialize never returns null; for
            // a null or JSON-null input every field stays unset and each getter reports "".
            LoginStudentDetailData loginStudentDetailData = new LoginStudentDetailData();
            if (json != null && !json.isJsonNull()) {
                // getAsJsonObject throws IllegalStateException when "data" is an array or a
                // primitive, and that exception leaves deserialize uncaught.
                JsonObject jsonObject = json.getAsJsonObject();
                // Each key is read on its own through getString, so the order of these calls has
                // no effect and an absent key leaves only its own field as "".
                loginStudentDetailData.setDeviceType(getString(jsonObject, "deviceType"));
                loginStudentDetailData.setMobileCity(getString(jsonObject, "mobileCity"));
                loginStudentDetailData.setSLineTeacher(getString(jsonObject, "sLineTeacher"));
                loginStudentDetailData.setGLineTeacher(getString(jsonObject, "gLineTeacher"));
                loginStudentDetailData.setAppVersion(getString(jsonObject, "appVersion"));
                loginStudentDetailData.setMembershipLevel(getString(jsonObject, "membershipLevel"));
                loginStudentDetailData.setIpCity(getString(jsonObject, "ipCity"));
                loginStudentDetailData.setOrgP3Team(getString(jsonObject, "orgP3Team"));
                loginStudentDetailData.setOrgP5Team(getString(jsonObject, "orgP5Team"));
                loginStudentDetailData.setBranchCampus(getString(jsonObject, "branchCampus"));
                loginStudentDetailData.setAgentIdentity(getString(jsonObject, "agentIdentity"));
                loginStudentDetailData.setKLineTeacher(getString(jsonObject, "kLineTeacher"));
                loginStudentDetailData.setFamilyId(getString(jsonObject, "familyId"));
                loginStudentDetailData.setRegisterSource(getString(jsonObject, "registerSource"));
                loginStudentDetailData.setIsRealVerified(getString(jsonObject, "isRealVerified"));
                loginStudentDetailData.setSubsidiaryCompany(getString(jsonObject, "subsidiaryCompany"));
                loginStudentDetailData.setMobileProvince(getString(jsonObject, "mobileProvince"));
                loginStudentDetailData.setLoveAmbassador(getString(jsonObject, "loveAmbassador"));
                loginStudentDetailData.setOrgP4Team(getString(jsonObject, "orgP4Team"));
                loginStudentDetailData.setOrgRegion(getString(jsonObject, "orgRegion"));
                loginStudentDetailData.setIpProvince(getString(jsonObject, "ipProvince"));
                loginStudentDetailData.setAge(getString(jsonObject, "age"));
                loginStudentDetailData.setCreatedAt(getString(jsonObject, "createdAt"));
                loginStudentDetailData.setBirthday(getString(jsonObject, "birthday"));
                loginStudentDetailData.setGender(getString(jsonObject, "gender"));
                loginStudentDetailData.setMobile(getString(jsonObject, "mobile"));
                loginStudentDetailData.setName(getString(jsonObject, "name"));
            }
            return loginStudentDetailData;
        }

        /**
         * Picks among three cases: key absent gives "", key present with null or JSON null gives
         * "", anything else gives getAsString(). For example, {"age":18} yields "18", {"age":null}
         * yields "" and {} yields "". A nested object as the value makes getAsString throw
         * UnsupportedOperationException.
         */
        private String getString(JsonObject jsonObject, String key) {
            return jsonObject.has(key) ? (jsonObject.get(key) == null || jsonObject.get(key).isJsonNull()) ? "" : jsonObject.get(key).getAsString() : "";
        }
    }
}
