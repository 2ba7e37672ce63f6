/*
 * Calls the coupon API for AllCouponListView and remembers the last looked-up user, who is the
 * receiver in couponGive. All replies are asynchronous, so getUser(String) must have answered
 * before couponGive reads the receiver.
 */
package www.yishanxiang.ui.activity.allcoupon;

import android.text.TextUtils;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.User;

/**
 * Loads the coupons page by page; exchanges a coupon, or gives it to another user found by
 * account. The outcome goes to onStatus: 501 exchanged, 502 given, 503 giving failed, otherwise
 * the server code.
 */
public class AllCouponListPresenter extends BasePresenter {
    private final AllCouponListView view;
    private User user;

    public AllCouponListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (AllCouponListView) baseView;
    }

    public void userCouponList(int page) {
        // The page number is passed through unchanged, and the view receives one CouponPager per
        // successful call.
        ApplicationLoader.apiClient.userCouponList(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((CcApiResult.CouponPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** The user found by getUser(String), to whom a coupon is given. */
    public User getUser() {
        return user;
    }

    /**
     * Looks up the user with the account name.
     */
    public void getUser(String userName) {
        ApplicationLoader.apiClient.searchUser(userName, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    user = (User) result.getData();
                    view.onUser(user);
                } else {
                    // A failed lookup clears the user, so a later give cannot go to the previously
                    // found one.
                    user = null;
                    view.onUser(null);
                }
            }
        });
    }

    public void couponGive(int couponNo) {
        // If no user was found, or the found user has an empty id, receiver number 0 is sent.
        final int userNo = user == null || TextUtils.isEmpty(user.getUserId()) ? 0 : Integer.parseInt(user.getUserId());
        ApplicationLoader.apiClient.couponGive(couponNo, userNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onStatus(502);
                } else {
                    // Codes 1 and 500 or above become 503, so they can't be read as 501 or 502.
                    // For example, status 1 gives 503, 502 gives 503, and 404 stays 404.
                    view.onStatus(result.getstatus() == 1 || result.getstatus() >= 500 ? 503 : result.getstatus());
                }
            }
        });
    }

    public void userCouponExchange(int couponNo) {
        ApplicationLoader.apiClient.userCouponExchange(couponNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onStatus(501);
                } else {
                    // Unlike couponGive, failure codes here pass through unchanged.
                    view.onStatus(result.getstatus());
                }
            }
        });
    }
}
