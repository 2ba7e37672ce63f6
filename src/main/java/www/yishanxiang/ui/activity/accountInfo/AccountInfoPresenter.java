/*
 * Keeps one UserInfo under edit and saves it through the API, reporting results to
 * AccountShowInfoView. The image steps run in a chain: the picture is uploaded first, and its
 * first returned URL is written into the held profile. Only then is the profile saved or the
 * authentication sent. A failure at any step goes to onError with that step's status, and the
 * later steps are skipped.
 */
package www.yishanxiang.ui.activity.accountInfo;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.UserInfo;

/**
 * Holds the profile being edited and saves it: nickname, sex, age, job, marriage, the avatar
 * and the real-name authentication with the photo of the ID card.
 */
public class AccountInfoPresenter extends BasePresenter {
    private final AccountShowInfoView view;
    private UserInfo user = new UserInfo();
    /** Local path of the ID card photo to upload. */
    private String filePath;
    /** Whether the recognised name, ID number and address are complete. */
    private boolean canCommit;

    public AccountInfoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (AccountShowInfoView) baseView;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        // A null user is replaced by an empty one, so updateAvatar and updateIdUrl never call
        // setters on null.
        this.user = user != null ? user : new UserInfo();
    }

    public void setFilePath(String filePath) {
        // Must be set before updateIdUrl, which uploads from this path.
        this.filePath = filePath;
    }

    public void setCanCommit(boolean canCommit) {
        // Only stored here; isCommit reads it back for the view.
        this.canCommit = canCommit;
    }

    public boolean isCommit() {
        return canCommit;
    }

    public void publicUserInfo() {
        ApplicationLoader.apiClient.publicUserInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.userInfo((UserInfo) result.getData());
                } else {
                    // On failure the view gets null instead of an error code.
                    view.userInfo(null);
                }
            }
        });
    }

    /**
     * Saves nickname, sex, age, job, marriage and avatar of the held profile.
     */
    public void updateAccount() {
        // Sends the whole held profile, so every edit made to it before this call is saved as
        // well.
        ApplicationLoader.apiClient.updateAccount(user, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onSuccess((MainTipMessage) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Uploads the picture at path, then saves it as the avatar.
     */
    public void updateAvatar(String path) {
        ApplicationLoader.apiClient.uploadImg(path, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // A failed reply and an empty list both count as failure; when there are several
                // images, only the first is used.
                List<Image> images = result.isOk() ? (List<Image>) result.getData() : null;
                if (images == null || images.isEmpty()) {
                    view.onError(result.getstatus());
                    return;
                }
                // The URL stays in the held profile even if the following save fails.
                user.setUserImg(images.get(0).getView_url());
                updateAccount();
            }
        });
    }

    /**
     * Uploads the ID card photo, then submits name, ID number and address for authentication.
     */
    public void updateIdUrl() {
        ApplicationLoader.apiClient.uploadImg(filePath, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                List<Image> images = result.isOk() ? (List<Image>) result.getData() : null;
                if (images == null || images.isEmpty()) {
                    view.onError(result.getstatus());
                    return;
                }
                user.setIdCardUrl(images.get(0).getView_url());
                // Authentication starts only after the upload, because it needs the URL just set.
                // Name, ID number and address are taken from the held profile as they stand.
                ApplicationLoader.apiClient.authentication(user.getRealName(), user.getIdCardNo(), user.getAddress(), user.getIdCardUrl(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            view.onAuthenticationSuccess(0, (MainTipMessage) result.getData());
                        } else {
                            view.onError(result.getstatus());
                        }
                    }
                });
            }
        });
    }
}
