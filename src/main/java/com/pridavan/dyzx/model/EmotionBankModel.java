/*
 * Fetches the data behind the emotion-bank pages: the week, month and year summary, the exchange
 * records, the bank total, and paged amount details. Each method sends the caller's map, parses
 * the reply with Gson on the callback thread, and calls the view's Success or Error method. Unlike
 * the other models, a parse exception here is turned into an error call with code -1.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.ByWeekMonthAndYearBean;
import com.pridavan.dyzx.bean.student.ExchangeRecordAndNumBean;
import com.pridavan.dyzx.bean.student.HomeBankTotalBean;
import com.pridavan.dyzx.bean.student.TotalAmoAndDetailBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.minemodule.IByWeekMonthAndYearView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankAmouAndDetailView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class EmotionBankModel {

    /**
     * Held only to build each ApiRequest.
     */
    private Context context;

    public EmotionBankModel(Context context) {
        this.context = context;
    }

    /**
     * 情绪银行页
     */
    public void getByWeekMonthAndYear(HashMap<String, Object> map, final IByWeekMonthAndYearView view) {
        // Posts the caller's map to byWeekMonthAndYearUrl. A parse failure reaches the error
        // callback.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.byWeekMonthAndYearUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getByWeekMonthAndYearError(errorCode, message);
            }

            @Override
            public void onSuccess(final String json) {
                // No Handler or re-post is used, so the view runs on whatever thread ApiRequest
                // delivers onSuccess.
                try {
                    ByWeekMonthAndYearBean byWeekMonthAndYearBean = new Gson().fromJson(json, ByWeekMonthAndYearBean.class);
                    view.getByWeekMonthAndYearSuccess(byWeekMonthAndYearBean);
                } catch (Exception e) {
                    // The code -1 marks a local parse failure. Server failures pass their own
                    // errorCode.
                    view.getByWeekMonthAndYearError(-1, e.toString());
                }
            }
        });
    }

    /**
     * Posts the caller's map to exchangeRecordAndNumUrl. A parse failure reaches the error
     * callback.
     */
    public void getExchangeRecordAndNum(HashMap<String, Object> map, final IExchangeRecordAndNumView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.exchangeRecordAndNumUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getExchangeRecordAndNumError(errorCode, message);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    ExchangeRecordAndNumBean exchangeRecordAndNumBean = new Gson().fromJson(json, ExchangeRecordAndNumBean.class);
                    view.getExchangeRecordAndNumSuccess(exchangeRecordAndNumBean);
                } catch (Exception e) {
                    // The same -1 convention applies, with the exception's toString as the
                    // message.
                    view.getExchangeRecordAndNumError(-1, e.toString());
                }
            }
        });
    }

    /**
     * 情绪银行页
     */
    public void getHomeBankTotal(HashMap<String, Object> map, final IEmotionBankTotalView view) {
        // Posts the caller's map to getHomeBankTotalUrl. A parse failure reaches the error
        // callback.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getHomeBankTotalUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getEmoTotalError(errorCode, message);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    HomeBankTotalBean homeBankTotalBean = new Gson().fromJson(json, HomeBankTotalBean.class);
                    view.getEmoTotalSuccess(homeBankTotalBean);
                } catch (Exception e) {
                    // A parse error is reported through getEmoTotalError with -1.
                    view.getEmoTotalError(-1, e.toString());
                }
            }
        });
    }

    /**
     * 链接中的 @1 @2 @3 @4 依次替换为 pageNum、pageSize、familyId、bizType
     */
    public void getTotalAmountAndDetails(HashMap<String, Object> map, final IEmotionBankAmouAndDetailView view) {
        // Each entry in src is replaced by the target at the same index.
        String[] src = new String[]{"@1", "@2", "@3", "@4"};
        // All four keys must be present and non-null, or toString throws NullPointerException
        // before any request is made.
        String[] targ = new String[]{map.get("pageNum").toString(), map.get("pageSize").toString(),
                map.get("familyId").toString(), map.get("bizType").toString()};
        // For example, a template "d?p=@1&s=@2&f=@3&t=@4" with pageNum 1, pageSize 20, familyId 7
        // and bizType 2 becomes "d?p=1&s=20&f=7&t=2".
        String url = TextUtils.replace(ApiUrls.totalAmountAndDetailsUrl, src, targ).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // This request is a GET, and the full map is passed along in addition to the values
        // already placed in the URL.
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.getEmoAmoAndDetaListError(errorCode, message);
            }

            @Override
            public void onSuccess(final String json) {
                try {
                    TotalAmoAndDetailBean totalAmoAndDetailBean = new Gson().fromJson(json, TotalAmoAndDetailBean.class);
                    view.getEmoAmoAndDetaListSuccess(totalAmoAndDetailBean);
                } catch (Exception e) {
                    // A parse failure becomes getEmoAmoAndDetaListError with code -1.
                    view.getEmoAmoAndDetaListError(-1, e.toString());
                }
            }
        });
    }

}
