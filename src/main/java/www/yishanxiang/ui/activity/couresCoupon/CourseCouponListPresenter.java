/*
 * Fetches the coupons usable for a coupon type and order amount, keeps the last list loaded, and
 * helps the screen mark one coupon as chosen. ableUseCouponList must succeed before
 * checkUnClickCoupon can find anything, while initChoiceStatus works on whatever list it is given.
 */
package www.yishanxiang.ui.activity.couresCoupon;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.User;

/**
 * Loads the coupons usable for an order and keeps which one is chosen.
 */
public class CourseCouponListPresenter extends BasePresenter {
    private final CourseCouponListView view;
    /**
     * The last list loaded successfully, the same instance handed to the view; it is null before
     * that and left unchanged when a load fails.
     */
    private List<Coupon> coupons;

    public CourseCouponListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CourseCouponListView) baseView;
    }

    public void ableUseCouponList(int couponType, double limitMoney) {
        ApplicationLoader.apiClient.ableUseCouponList(couponType, limitMoney, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // An unchecked cast: a null payload leaves coupons null, and lookups then
                    // return null.
                    coupons = (List<Coupon>) result.getData();
                    view.setData(coupons);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** The loaded coupon with number couponNo, or null. */
    public Coupon checkUnClickCoupon(int couponNo) {
        if (coupons == null) {
            return null;
        }
        // A linear scan; if two coupons share a number, the first one wins.
        for (Coupon coupon : coupons) {
            if (coupon.getCouponNo() == couponNo) {
                return coupon;
            }
        }
        return null;
    }

    /** Marks the coupon with number couponNo chosen and the others not. */
    public void initChoiceStatus(List<Coupon> list, int couponNo) {
        if (list == null) {
            return;
        }
        for (Coupon coupon : list) {
            // Each coupon's flag is overwritten, so a couponNo that matches none clears every
            // selection.
            coupon.setSelect(coupon.getCouponNo() == couponNo);
        }
    }
}
