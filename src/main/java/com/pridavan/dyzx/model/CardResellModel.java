/*
 * Sends the requests for reselling a card and reports each result to a view interface. The calls
 * cover an entitlement check, resale details, a training-status check, the list of selectable
 * students, resale confirmation, a pre-purchase check and an agreement-time update. Each method
 * sends a request through ApiRequest, parses the success string with Gson inside a new Handler
 * post, and calls the view's success method; failures dismiss the loading indicator and call the
 * view's error method. When Gson throws, the exception is only printed and the view gets neither a
 * success nor an error callback. The methods share only the stored Context.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.CheckedYxfmCardData;
import com.pridavan.dyzx.bean.student.CardResellBean;
import com.pridavan.dyzx.bean.student.CheckIsTrainBean;
import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardReselCheckIsTrainView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellPersonView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellSureView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedYxfmCardView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IUpCardConfAgreTimeView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;
import java.util.Map;

public class CardResellModel {
    /**
     * Context passed to ApiRequest.newInstance by every request method.
     */
    private Context context;

    public CardResellModel(Context context) {
        this.context = context;
    }

    /**
     * 判断是否领取卓越权益卡
     *
     * @param studentId
     * @param view
     */
    public void checkYxfmCard(final String studentId, final ICheckedYxfmCardView view) {
        // The body holds only studentId, and the answer is parsed into CheckedYxfmCardData.
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.haveExcellenceEquityUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspCheckedYxfmCardDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CheckedYxfmCardData data = gson.fromJson(s, CheckedYxfmCardData.class);
                            if (view != null) {
                                view.rspCheckedYxfmCardDataSuccess(data);
                            }
                        } catch (Exception e) {
                            // Parse errors stop here, so rspCheckedYxfmCardDataSuccess is never
                            // called and the view is left without a result.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 再次购买信息
     */
    public void getCardResellData(HashMap<String, Object> bodyMap, final ICardResellView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.studentCardResaleDetailUrl);
        request.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            CardResellBean bean = gson.fromJson(s, CardResellBean.class);
                            if (view != null) {
                                view.rspCardRessellDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks training status with the caller's bodyMap and delivers a CheckIsTrainBean. A parse
     * failure produces no callback.
     */
    public void reqUrlCheckIsTrain(HashMap<String, Object> bodyMap, final ICardReselCheckIsTrainView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.checkIsTrainingUrl);
        request.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other methods, the indicator is dismissed inside the posted
                        // Runnable, so it stays visible until the queued task runs rather than
                        // closing as soon as the response arrives.
                        LoadingUtils.dismissLoading();
                        try {
                            Gson gson = new Gson();
                            CheckIsTrainBean bean = gson.fromJson(s, CheckIsTrainBean.class);
                            if (view != null) {
                                view.rspResellCheckIsTrainDataSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * type selects the endpoint: "1" uses getStudentsAllUrl, "3" uses selSdhStdLtUrl, and any
     * other value, such as "2", keeps getReferrerIsMineStudentsUrl. type must be non-null because
     * equals is called on it directly.
     */
    public void reqUrlGetResellPersonData(HashMap<String, Object> bodyMap, String type, final ICardResellPersonView view) {
        String url = ApiUrls.getReferrerIsMineStudentsUrl;    //综辅-面辅代报名所有学生
        if (type.equals("1")) {
            url = ApiUrls.getStudentsAllUrl;   //综辅-获取电销的所有学生
        } else if (type.equals("3")) {
            url = ApiUrls.selSdhStdLtUrl;     //综辅-获取自定位学生列表
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            ResellPersonSelectBean resellPersonSelectBean = gson.fromJson(s, ResellPersonSelectBean.class);
                            if (view != null) {
                                view.rspResellPersonDataSuccess(resellPersonSelectBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 确认购买
     *
     * @param bodyMap
     * @param view
     */
    public void reqUrlResell(HashMap<String, Object> bodyMap, final ICardResellSureView view) {
        // Confirms the resale on studentCardResaleUrl and delivers the BaseBean to
        // rspResellSureDataSuccess.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.studentCardResaleUrl);
        request.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            if (view != null) {
                                view.rspResellSureDataSuccess(baseBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 课程预购买
     *
     * @param bodyMap
     * @param view
     */
    public void reqcheckPurchase(HashMap<String, Object> bodyMap, final ICardResellSureView view) {
        // Reports through the same rspResellSureDataSuccess as reqUrlResell. A view that issues
        // both calls cannot tell from the BaseBean alone which request produced it.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.checkPreOdDtUrl);
        request.postEncrypted(bodyMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspDataError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            if (view != null) {
                                view.rspResellSureDataSuccess(baseBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 更新助学优越权协议确认时间
     *
     * @param id
     * @param view
     */
    public void upCardConfAgreTime(String id, final IUpCardConfAgreTimeView view) {
        Map<String, Object> map = new HashMap<>();
        // The "@1" placeholder in the URL template is replaced by id. For example, a template
        // ending in "/@1" with id "42" becomes one ending in "/42". TextUtils.replace returns a
        // CharSequence, hence toString.
        String[] a = {"@1"};
        String[] b = {id};
        String url = TextUtils.replace(ApiUrls.updateCardConfirmationAgreementTimeUrl, a, b).toString();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Sent as a GET with an empty map, so id reaches the server only through the URL.
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                if (view != null) {
                    view.rspUpCardConfAgreTimeError(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String resultStr) {
                LoadingUtils.dismissLoading();
                final String s = resultStr;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            if (view != null) {
                                view.rspUpCardConfAgreTimeSuccess(baseBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
