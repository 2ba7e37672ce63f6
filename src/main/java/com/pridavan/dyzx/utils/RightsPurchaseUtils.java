/*
 * Routes a tap on a membership right to its next step: a call to customer service, login, a
 * real-name prompt, a card-status query, and finally a confirmation dialog. That dialog opens the
 * deposit, checkout, presale checkout or special-class sign-up page. handleRightsClick leads to
 * checkRealNameAndBuy and then checkCardStatusAndBuy, whose server reply picks buyIfNotOwned or
 * buyRightsDirectly. Both end in showPurchaseConfirm, whose mode (1 or 0) selects openCheckoutPage
 * or openDepositPage. No fields are kept; user info, student id and service number are read from
 * CacheStore.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.presenter.MemberRightsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 权益购买统一跳转工具类
 * <p>
 * 包含：检测购买状态、查询用户自用卡状态、判断购买类型、调用客服电话
 */
public final class RightsPurchaseUtils {

    /**
     * 显示购买确认弹窗
     *
     * @param cnRsdCdMode 0:定金页面，1:结账页面
     */
    private static void showPurchaseConfirm(final Activity activity,
                                            final int cnRsdCdMode,
                                            final int cnRsdCdCode,
                                            final int isDepositState,
                                            final String cardDetailId,
                                            final MemberRightsListBean.RightsItem rowsBean,
                                            final String courseId) {

        // User info may be null; the student row then shows an empty value instead of failing.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();

        List<Map<String, String>> rowList = new ArrayList<>();

        // Each dialog row is a map keyed "lable" and "value", added in display order: student name
        // first, then right name.
        Map<String, String> purchaseStudent = new HashMap<>();
        purchaseStudent.put("lable", "购买学员");
        purchaseStudent.put("value", userInfoBean == null ? "" : nullToEmpty(userInfoBean.getRealName()));
        rowList.add(purchaseStudent);

        Map<String, String> rightsInfo = new HashMap<>();
        rightsInfo.put("lable", "权益信息");
        rightsInfo.put("value", nullToEmpty(rowsBean.getRightsName()));
        rowList.add(rightsInfo);

        DialogUtils.showListDialog(activity, "请再次确认权益购买信息", rowList, "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int checkType, Dialog dialog) {
                // Only checkType 1 goes on to navigation; any other value closes without opening a
                // page.
                if (checkType != 1) {
                    return;
                }
                // Mode 0 is passed only by buyRightsDirectly and leads to the deposit page, where
                // the -1, -1 and empty id it passes are unused. Mode 1 is passed by buyIfNotOwned
                // and forwards the card-status code, buy type and card detail id to checkout.
                if (cnRsdCdMode == 0) {
                    // 权益卡定金逻辑
                    openDepositPage(activity, rowsBean, courseId);
                } else {
                    // 结账页面
                    openCheckoutPage(activity, cnRsdCdCode, isDepositState, cardDetailId, rowsBean, courseId);
                }
            }
        });
    }

    /**
     * 拨打客服电话
     */
    private static void dialCustomerService(Activity activity) {
        // The number cached under serviceTelKey is used; a missing or empty value falls back to
        // the fixed number below.
        String phone = CacheStore.getStringValue(CacheStore.serviceTelKey);
        if (TextUtils.isEmpty(phone)) {
            phone = "400-000-0000";
        }
        // ACTION_DIAL opens the dialer with the number filled in; the call itself is left to the
        // user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 检测购买状态并查询自用卡信息
     */
    private static void checkCardStatusAndBuy(final Activity activity, int flag,
                                              final MemberRightsListBean.RightsItem rowsBeans,
                                              final String courseId) {

        // A finishing or absent activity ends the flow before any loading view or request starts.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The buy type is worked out once before the request, so the success and error callbacks
        // both use the same value.
        final int cnRsdCdFlag = getBuyType(flag, rowsBeans);

        // This loading view is hidden at the start of each callback, before any dialog or page
        // opens.
        LoadingUtils.show(activity);

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("goodId", rowsBeans.getRightsId());
        requestMap.put("isSupportPreOrder", rowsBeans.getIsSupportPreOrder());
        requestMap.put("isIndPreOrder", rowsBeans.getIsIndPreOrder());
        new MemberRightsPresenter(activity).checkCnRsdCd(requestMap, new IMemberCheckCnRsdCdView() {
            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean bean) {
                LoadingUtils.hide();
                // Code 2999 clears the cached user, finishes activities above the stack root and
                // opens LoginActivity, skipping all purchase logic.
                if (bean != null && bean.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    activity.startActivity(intent);
                    return;
                }

                if (bean != null && bean.getData() != null) {
                    final int cnRsdCdCode; // 0或1
                    final String cardDetailId;
                    // Only reply code 0 together with isCnRsdCd 1 gives code 1 and the card detail
                    // id. Every other reply becomes code 0 with an empty id, so cnRsdCdCode is
                    // always 0 or 1.
                    if (bean.getCode() == 0 && bean.getData().getIsCnRsdCd() == 1) {
                        cnRsdCdCode = bean.getData().getIsCnRsdCd();
                        cardDetailId = bean.getData().getCardDetailId();
                    } else {
                        cnRsdCdCode = 0;
                        cardDetailId = "";
                    }
                    // Flag 200121 only shows a notice. Flags 200122 and 200123 offer to open the
                    // card bag with the reply's card type and rights type. Any other flag goes on
                    // to purchase.
                    if (bean.getData().getFlag() == 200121) {
                        DialogUtils.showHighlightedDialog(activity, "提示", bean.getData().getMsg(), "我知道", null);
                    } else if (bean.getData().getFlag() == 200122 || bean.getData().getFlag() == 200123) {
                        DialogUtils.showDialog(activity, "提示", bean.getData().getMsg(), "取消", "去自用", new DialogClickListener() {
                            @Override
                            public void click(int checkType, Dialog dialog) {
                                if (checkType == 1) {
                                    openCardBag(activity, bean.getData().getCardType(), bean.getData().getRightsType());
                                }
                            }
                        });
                    } else {
                        // Code 1 always takes buyIfNotOwned, as does buy type 0. With code 0, buy
                        // type 1 or 2 takes buyRightsDirectly, the deposit path. Example: flag 1
                        // and a reply with isCnRsdCd 0 give code 0 and buy type 1, which leads to
                        // buyRightsDirectly.
                        if (cnRsdCdCode == 1 || (cnRsdCdFlag != 1 && cnRsdCdFlag != 2)) {
                            buyIfNotOwned(activity, cnRsdCdCode, cnRsdCdFlag, cardDetailId, rowsBeans, courseId);
                        } else {
                            // 权益卡定金逻辑
                            buyRightsDirectly(activity, rowsBeans, courseId);
                        }
                    }

                } else {
                    // A null bean or a reply without data still proceeds, as code 0 with no card
                    // detail id.
                    buyIfNotOwned(activity, 0, cnRsdCdFlag, "", rowsBeans, courseId);
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String msg) {
                LoadingUtils.hide();
                // A failed status check does not block purchase; it takes the same path as a reply
                // without data.
                buyIfNotOwned(activity, 0, cnRsdCdFlag, "", rowsBeans, courseId);
            }
        });

    }

    /**
     * 获取购买类型
     */
    private static int getBuyType(int flag, MemberRightsListBean.RightsItem rowsBeans) {
        int cnRsdCdFlag;
        // Flag 1 gives 1 whatever the item holds. Otherwise isDepositFee 1 together with payStatus
        // "2" gives 2, and anything else gives 0; for example, flag 0 with isDepositFee 1 and
        // payStatus "1" gives 0.
        if (flag == 1) {
            cnRsdCdFlag = 1;
        } else {
            if (rowsBeans.getIsDepositFee() == 1 && TextUtils.equals("2", rowsBeans.getPayStatus())) {
                //权益卡定金逻辑
                cnRsdCdFlag = 2;
            } else {
                cnRsdCdFlag = 0;
            }
        }
        return cnRsdCdFlag;
    }

    /**
     * 打开结账页面
     */
    private static void openCheckoutPage(Activity activity, int cnRsdCdCode, int isDepositState, String cardDetailId,
                                         MemberRightsListBean.RightsItem rowsBeans, String courseId) {

        // Rights type 12 always opens special-class sign-up, with empty course and order ids and
        // source "3". That path ignores cnRsdCdCode, cardDetailId and the courseId argument.
        if (rowsBeans != null && rowsBeans.getRightsType() == 12) {
            Bundle bundle = new Bundle();
            bundle.putString("rightsId", rowsBeans.getRightsId());
            //课程id
            bundle.putString("courseId", "");
            //订单id
            bundle.putString("orderId", "");
            bundle.putString("studentId", CacheStore.getStudentId());//訂購學員ID
            bundle.putString("sourceAc", "3");//来源
            RouteNavigator.navigate(activity, "0", "/activity/specialclasssignup", bundle, "0");

        } else {
            Bundle bundle = new Bundle();
            // A code other than 1 opens the regular checkstand with the right id and courseId.
            // Code 1 opens the presale checkstand keyed by cardDetailId and passes isDepositState,
            // which buyIfNotOwned fills with the buy type (0, 1 or 2).
            if (cnRsdCdCode != 1) {
                bundle.putString("id", rowsBeans.getRightsId());//权益ID
                bundle.putString("type", "0");//默认为0
                bundle.putString("rightBuyType", "hyBuy");
                bundle.putString("buyType", "rights");
                bundle.putString("rightsType", String.valueOf(rowsBeans.getRightsType()));//权益类型
                bundle.putString("courseId", courseId);
                RouteNavigator.navigate(activity, "0", "/activity/checkstand", bundle, "0");
            } else {
                bundle.putString("detailsId", cardDetailId);//cardDetailId
                bundle.putString("type", "0");//默认为0
                bundle.putString("rightsType", String.valueOf(rowsBeans.getRightsType()));//权益类型
                bundle.putString("rightsId", rowsBeans.getRightsId());//权益ID
                bundle.putInt("isDepositState", isDepositState);
                bundle.putString("rightBuyType", "hyBuy");
                RouteNavigator.navigate(activity, "0", "/activity/presellcheckstand", bundle, "0");
            }
        }

    }

    /**
     * 检测是否提交实名认证
     */
    private static void checkRealNameAndBuy(final Activity activity, int flag, MemberRightsListBean.RightsItem data, final String courseId) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        int rightsType = data.getRightsType();
        // The real-name prompt shows only when user info exists, isAuth is "0" and the rights type
        // is not 2, 3, 7 or 12. Missing user info skips the prompt and goes straight to the
        // card-status query.
        if (userInfo != null && "0".equals(userInfo.getIsAuth()) &&
                !(rightsType == 2 || rightsType == 7 || rightsType == 3 || rightsType == 12)) {
            DialogUtils.showDialog(activity, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                @Override
                public void click(int checkType, Dialog dialog) {
                    if (checkType == 1) {
                        RouteNavigator.navigateSimple(activity, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
        } else {
            checkCardStatusAndBuy(activity, flag, data, courseId);
        }
    }

    private static void buyIfNotOwned(Activity activity, int cnRsdCdCode, int cnRsdCdFlag, String cardDetailId, MemberRightsListBean.RightsItem rowsBeans, String courseId) {
        // A right that is both held and lifelong ends silently with no dialog; a held right that
        // is not lifelong still reaches the confirm dialog.
        if (rowsBeans.getIsHavingRights() == 1 && rowsBeans.getIsLifelongTenure() == 1) {
            return;
        }
        // Mode 1 sends the confirmation to checkout; the buy type travels in the isDepositState
        // slot.
        showPurchaseConfirm(activity, 1, cnRsdCdCode, cnRsdCdFlag, cardDetailId, rowsBeans, courseId);
    }

    /**
     * 权益卡定金逻辑
     */
    private static void openDepositPage(Activity activity, MemberRightsListBean.RightsItem rowsBeans, String courseId) {
        // An item without isDepositFee 1 opens nothing here, even after the user confirmed.
        if (rowsBeans.getIsDepositFee() != 1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rightsId", rowsBeans.getRightsId());
        bundle.putString("rightsType", String.valueOf(rowsBeans.getRightsType()));
        bundle.putString("buyType", "rights");
        bundle.putString("rightBuyType", "hyBuy");
        bundle.putString("courseId", courseId);
        RouteNavigator.navigate(activity, "0", "/activity/deposit", bundle, "0");
    }

    private static void buyRightsDirectly(Activity activity, MemberRightsListBean.RightsItem rowsBeans, String courseId) {
        if (rowsBeans.getIsHavingRights() == 1 && rowsBeans.getIsLifelongTenure() == 1) {
            return;
        }
        // Mode 0 sends the confirmation to the deposit page after the same held-and-lifelong check
        // as buyIfNotOwned.
        showPurchaseConfirm(activity, 0, -1, -1, "", rowsBeans, courseId);
    }

    /**
     * 打开卡包
     */
    private static void openCardBag(Activity activity, int cardType, String rightsType) {
        Bundle bundle = new Bundle();
        // Card type 1 opens tab "1". Any other type opens tab "0" with a sub-tab that
        // MineCardBagActivity.convertCardTypeCode derives from the reply's rightsType.
        if (cardType == 1) {
            bundle.putString("defaultSelectedIndex", "1");
        } else {
            bundle.putString("defaultSelectedIndex", "0");
            bundle.putString("subDefaultSelectedIndex", MineCardBagActivity.convertCardTypeCode(rightsType));
        }
        RouteNavigator.navigate(activity, "0", "/activity/minecardbag", bundle, "0");
    }

    /**
     * 权益点击入口方法
     */
    public static void handleRightsClick(Activity activity, MemberRightsListBean.RightsItem rowsBean, int type, String courseId) {

        // Null activity or item ends the click with no dialog or navigation.
        if (activity == null || rowsBean == null) {
            return;
        }

        // 客服电话：确认后拨打
        if (rowsBean.getRightsType() == 11) {
            // Type 11 is handled before the login and real-name checks, so it works without
            // signing in.
            confirmCallCustomerService(activity);
            return;
        }

        // 未登录：走登录流程
        if (!CommonUtils.checkLogin(activity)) {
            // A false login check ends the click here; this class does nothing more.
            return;
        }

        // 已登录：检测实名 + 购买状态
        checkRealNameAndBuy(activity, type, rowsBean, courseId);
    }

    public static void confirmCallCustomerService(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Title and button texts are passed empty; only the message comes from resources.
        DialogUtils.showDialog(activity, "", activity.getString(R.string.whether_to_call_customer_service), "", "", new DialogClickListener() {
            @Override
            public void click(int checkType, Dialog dialog) {
                // A tap that isRapidClick reports is dropped whichever button it was; only a
                // non-rapid checkType 1 dials.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (checkType == 1) {
                    dialCustomerService(activity);
                }
            }
        });
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
