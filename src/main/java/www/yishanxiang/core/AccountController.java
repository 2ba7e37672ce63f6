/*
 * Keeps the signed-in user's profile and a set of app flags and drafts, mostly in PreferenceUtils
 * under fixed string keys. The User object is cached in memory. It is refilled either from the
 * server through ApplicationLoader.apiClient.accountInfo or from the stored preference strings.
 * setUser writes the profile to preferences and getUser reads it back, while balance lives only in
 * memory. clear undoes a login by dropping the cached user, resetting the login, learn-first and
 * continue-play flags, and blanking the stored profile strings and the access token.
 */
package www.yishanxiang.core;

import android.text.TextUtils;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.model.User;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

public class AccountController {
    /**
     * Created lazily by getInstance; the user cache and balance are shared by every caller through
     * this one object.
     */
    private static AccountController instance;
    /**
     * In-memory profile cache; it may be null until getAccount or getUser fills it, and each fill
     * replaces the whole object rather than merging fields.
     */
    private User user;
    /**
     * Not written to preferences, so it starts at 0 in each new process until setBalance is
     * called.
     */
    private float balance;

    public static AccountController getInstance() {
        if (instance == null) {
            synchronized (AccountController.class) {
                if (instance == null) {
                    instance = new AccountController();
                }
            }
        }
        return instance;
    }


    /**
     * With IsNewData true, a server fetch always runs. An ok result is cached, written to
     * preferences through setUser and passed to the callback, and a failed result gives the
     * callback null. With false, the call goes to the overload below, which reuses the cache when
     * it is complete.
     */
    public void getAccount(final boolean IsNewData, final OnAccountListener callback) {
        if (IsNewData) {
            ApplicationLoader.apiClient.accountInfo(new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        // Cached before setUser so that later getUser calls see the fresh object.
                        user = (User) result.getData();
                        setUser(user);
                        if (callback != null) {
                            callback.onInfo(user);
                        }
                    } else {
                        if (callback != null) {
                            callback.onInfo(null);
                        }
                    }
                }
            });
        } else {
            getAccount(callback);
        }
    }

    public void getAccount(final OnAccountListener callback) {
        // The cache counts as complete only when user exists and all five fields (image, inviter
        // code, share URL, user name, user number) are non-empty. getUser never sets inviter code,
        // share URL or user name, so a user it rebuilt from preferences is refetched here unless
        // those fields were filled some other way.
        if (user == null || TextUtils.isEmpty(user.getUserImg())
                || TextUtils.isEmpty(user.getInviterCode())
                || TextUtils.isEmpty(user.getShareUrl())
                || TextUtils.isEmpty(user.getUserName())
                || TextUtils.isEmpty(user.getUserNo())
        ) {
            ApplicationLoader.apiClient.accountInfo(new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    // Only an ok result updates the cache and reaches the callback, and unlike the
                    // forced path this result is not stored through setUser.
                    if (result.isOk()) {
                        user = (User) result.getData();
                        if (callback != null) {
                            callback.onInfo(user);
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onInfo(user);
            }
        }
    }

    public void clear() {
        user = null;
        setLearnToFirst(false);
        setIsLogin(false);
        setContinuePlay(false);
        PreferenceUtils.setString("userNo", "");
        PreferenceUtils.setString("nickName", "");
        PreferenceUtils.setString("avatar", "");
        PreferenceUtils.setString("phone", "");
        // Going through setAccessToken also blanks the token held by CcApiClient, so requests
        // after logout are sent without it.
        setAccessToken("");
    }

    /**
     * A null user is ignored; otherwise six profile fields are copied to their preference keys,
     * with the user image written under both "avatar" and "userImg".
     */
    public void setUser(User user) {
        if (user != null) {
            PreferenceUtils.setString("userNo", user.getUserNo());
            PreferenceUtils.setString("nickName", user.getNickName());
            PreferenceUtils.setString("avatar", user.getUserImg());
            PreferenceUtils.setString("phone", user.getAccountTel());
            PreferenceUtils.setString("userImg", user.getUserImg());
            PreferenceUtils.setString("realName", user.getRealName());
        }
    }

    /**
     * Rebuilds a User from stored strings whenever there is no cached user or its phone or image
     * is empty, and keeps the rebuilt one as the cache. It never returns null, and the rebuilt
     * user carries only nickname, image, user number and phone.
     */
    public User getUser() {
        if (user == null || TextUtils.isEmpty(user.getAccountTel()) || TextUtils.isEmpty(user.getUserImg())) {
            user = new User();
            String nickName = PreferenceUtils.getString("nickName", "");
            String avatar = PreferenceUtils.getString("avatar", "");
            String userNo = PreferenceUtils.getString("userNo");
            String phone = PreferenceUtils.getString("phone");
            String userImg = PreferenceUtils.getString("userImg", "");
            user.setNickName(nickName);
            user.setUserImg(avatar);
            user.setUserNo(userNo);
            user.setAccountTel(phone);
            user.setUserImg(userImg);
        }
        return user;
    }

    public void setAccessToken(String accessToken) {
        PreferenceUtils.setString("accessToken", accessToken);
        // Requests of this run carry it from now on, not only after the next start.
        CcApiClient.setAccessToken(accessToken);
    }

    public String getAccessToken() {
        // Gives an empty string when no token has been stored.
        return PreferenceUtils.getString("accessToken", "");
    }

    public void setNotifSwitch(boolean status) {
        PreferenceUtils.setBoolean("notif_switch", status);
    }

    public void setLearnToFirst(boolean status) {
        PreferenceUtils.setBoolean("learn_first", status);
    }

    public boolean notifSwitch() {
        return PreferenceUtils.getBoolean("notif_switch");
    }

    public boolean learnIsFirst() {
        return PreferenceUtils.getBoolean("learn_first");
    }

    public void setContinuePlay(boolean status) {
        PreferenceUtils.setBoolean("continue_play", status);
    }

    public boolean isContinuePlay() {
        return PreferenceUtils.getBoolean("continue_play");
    }

    public void setIsLogin(boolean isLogin) {
        PreferenceUtils.setBoolean("is_login", isLogin);
    }

    public boolean isLogin() {
        return PreferenceUtils.getBoolean("is_login");
    }

    public void setAddress(String localAddressEntity) {
        PreferenceUtils.setString("localAddressEntity", localAddressEntity);
    }

    public String getAddress() {
        return PreferenceUtils.getString("localAddressEntity");
    }

    public boolean showGuide() {
        return PreferenceUtils.getBoolean("show_guide");
    }

    public void setShowGuide(boolean status) {
        PreferenceUtils.setBoolean("show_guide", status);
    }

    public void setShowWakeUpStatus(boolean status) {
        PreferenceUtils.setBoolean("wakeup_status", status);
    }

    public boolean isShowWakeUped() {
        return PreferenceUtils.getBoolean("wakeup_status");
    }

    /**
     * Returns false while at most six hours (1000 * 60 * 60 * 6 = 21,600,000 ms) have passed since
     * the time saved by setShowAdTime, and true otherwise. For example, a time stored 5 h ago
     * gives 18,000,000 ≤ 21,600,000, so false, and one stored 7 h ago gives 25,200,000, so true. A
     * stored time that is not positive also gives true.
     */
    public boolean showAdTime() {
        boolean b = true;
        try {
            long time = PreferenceUtils.getLong("show_ad_time");
            if (time > 0) {
                if (System.currentTimeMillis() - time <= (1000 * 60 * 60 * 6)) {
                    b = false;
                }
            }
        } catch (Exception e) {
            // A read error is logged and the default true is kept, so the ad is shown rather than
            // suppressed.
            LogUtils.e("AccountController", e);
        }
        return b;
    }

    /**
     * Takes an epoch-milliseconds value, since showAdTime subtracts it from
     * System.currentTimeMillis().
     */
    public void setShowAdTime(long status) {
        PreferenceUtils.setLong("show_ad_time", status);
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void chnangeDebug(boolean isDebug) {
        PreferenceUtils.setBoolean("is_debug", isDebug);
    }

    public boolean isChangeDebug() {
        return PreferenceUtils.getBoolean("is_debug");
    }

    //设置购物车
    public void setShoppingCart(String status) {
        PreferenceUtils.setString("shopcart", status);
    }

    public String getShoppingCart() {
        return PreferenceUtils.getString("shopcart");
    }

    //设置草稿内容
    public void setAritcleDraft(String status) {
        PreferenceUtils.setString("draft", status);
    }

    public void setQuestionDraft(String status) {
        PreferenceUtils.setString("draftQuestion", status);
    }

    public String getQuestionDraft() {
        return PreferenceUtils.getString("draftQuestion");
    }

    public String getAritcleDraft() {
        return PreferenceUtils.getString("draft");
    }

    //上传草稿
    public void setUploadDraft(String key, String value) {
        // The key is chosen by the caller and shares the preference namespace with every other key
        // in this class, so reusing one of them overwrites that setting.
        PreferenceUtils.setString(key, value);
    }

    public String getUploadDraft(String tag) {
        return PreferenceUtils.getString(tag);
    }

    //获取协议
    public boolean isShowAgreement() {
        // The only read here that passes an explicit false default.
        return PreferenceUtils.getBoolean("show_agreement", false);
    }

    public void setAgreement(boolean status) {
        PreferenceUtils.setBoolean("show_agreement", status);
    }

    //提示写文章view是否为消失
    public void setGuideWriteArticleStatus(boolean status) {
        PreferenceUtils.setBoolean("article_status", status);
    }

    public boolean getGuideWriteArticleStatus() {
        return PreferenceUtils.getBoolean("article_status");
    }

    // 设置个人主页说我
    public void setHomeDraft(int studyTaskNo, String homeDraft) {
        // One draft is kept per task number under the prefix plus the number; for example, task 12
        // is stored under "home_word_draft12".
        PreferenceUtils.setString("home_word_draft" + studyTaskNo, homeDraft);
    }

    public String getHomeDraft(int studyTaskNo) {
        return PreferenceUtils.getString("home_word_draft" + studyTaskNo);
    }

    // 设置离开页面保存
    public void setHomeLeave(int studyTaskNo, String homeDraft) {
        // Uses the same per-task scheme as the home draft but with the "home_word_leave" prefix,
        // so the two kinds never share a key.
        PreferenceUtils.setString("home_word_leave" + studyTaskNo, homeDraft);
    }

    public String getHomeLeave(int studyTaskNo) {
        return PreferenceUtils.getString("home_word_leave" + studyTaskNo);
    }

    //设置私信密钥
    public void setUserSig(String usersig) {
        PreferenceUtils.setString("usersig", usersig);
    }

    public String getUserSig() {
        return PreferenceUtils.getString("usersig");
    }

    //设置通讯录家人
    public void setFamily(String usersig) {
        PreferenceUtils.setString("family_member", usersig);
    }

    public String getFamily() {
        return PreferenceUtils.getString("family_member");
    }

    public interface OnAccountListener {
        /**
         * Gets the fetched or cached user, or null after a failed forced fetch.
         */
        void onInfo(User user);
    }
}
