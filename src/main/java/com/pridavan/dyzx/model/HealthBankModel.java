/*
 * Runs the health-bank queries: period statistics, exchange records with points, bank totals and a
 * paginated detail list. Each method takes a map the caller has already filled and creates a fresh
 * ApiRequest from the stored Context. Three of them send the map with postEncrypted;
 * getTotalAmountAndDetails fills URL placeholders from it and sends with getEncrypted. The reply
 * is parsed by Gson into that query's bean for the supplied view. Transport failures pass through
 * with the code received, and local failures use code -1 with the exception text.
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

/**
 * Unlike the other models, this class parses and delivers results on whichever thread runs
 * HttpStringCallBack.onSuccess, with no AndroidUtilities.post. Any exception from parsing or from
 * the view's success handler is reported through the view's error callback.
 */
public class HealthBankModel {

    /**
     * Only passed to ApiRequest.newInstance; no other state is held between calls.
     */
    private Context context;

    public HealthBankModel(Context context) {
        this.context = context;
    }

    /**
     * 通过 周/月/年查询对应的数据
     */
    public void getByWeekMonthAndYear(HashMap<String, Object> map, final IByWeekMonthAndYearView view) {
        // The map is forwarded unchanged, so the caller alone decides which period keys and values
        // are sent.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.byWeekMonthAndYearUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getByWeekMonthAndYearError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {

                try {
                    ByWeekMonthAndYearBean bean = new Gson().fromJson(data, ByWeekMonthAndYearBean.class);
                    view.getByWeekMonthAndYearSuccess(bean);
                } catch (Exception e) {
                    // A parse or handler exception becomes error code -1 with e.toString(), the
                    // exception class name plus its message, as the text.
                    view.getByWeekMonthAndYearError(-1, e.toString());
                }
            }
        });
    }


    /**
     * 获取兑换纪录和积分
     */
    public void getExchangeRecordAndNum(final HashMap<String, Object> map, final IExchangeRecordAndNumView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.exchangeRecordAndNumUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getExchangeRecordAndNumError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {

                try {
                    ExchangeRecordAndNumBean bean = new Gson().fromJson(data, ExchangeRecordAndNumBean.class);
                    view.getExchangeRecordAndNumSuccess(bean);
                } catch (Exception e) {
                    view.getExchangeRecordAndNumError(-1, e.toString());
                }
            }
        });
    }

    /**
     * 通过家庭Id和业务类型获取到校园银行总量和活期和定期
     */
    public void getHomeBankTotal(HashMap<String, Object> map, final IEmotionBankTotalView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getHomeBankTotalUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getEmoTotalError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    HomeBankTotalBean bean = new Gson().fromJson(data, HomeBankTotalBean.class);
                    view.getEmoTotalSuccess(bean);
                } catch (Exception e) {
                    view.getEmoTotalError(-1, e.toString());
                }
            }
        });
    }

    /**
     * 通过家庭id、业务类型、分页参数查询当前银行总量度和详细信息
     */
    public void getTotalAmountAndDetails(HashMap<String, Object> map, final IEmotionBankAmouAndDetailView view) {
        // Tags and values pair by index: @1 takes pageNum, @2 pageSize, @3 familyId and @4
        // bizType.
        String[] paramsTag = {"@1", "@2", "@3", "@4"};
        // All four keys must be present with non-null values; a missing one makes get return null
        // and toString throw NullPointerException here, outside any try, before a request exists.
        String[] paramsValue = {map.get("pageNum").toString(), map.get("pageSize").toString(), map.get("familyId").toString(), map.get("bizType").toString()};
        // TextUtils.replace swaps each tag for the value at the same index, so with pageNum 1 the
        // @1 in the template becomes 1.
        CharSequence url = TextUtils.replace(ApiUrls.totalAmountAndDetailsUrl, paramsTag, paramsValue);

        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url.toString());
        // This is the only method here that sends with getEncrypted; it passes the full map along
        // with the filled URL.
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String error) {
                view.getEmoAmoAndDetaListError(errorCode, error);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    TotalAmoAndDetailBean bean = new Gson().fromJson(data, TotalAmoAndDetailBean.class);
                    view.getEmoAmoAndDetaListSuccess(bean);
                } catch (Exception e) {
                    view.getEmoAmoAndDetaListError(-1, e.toString());
                }
            }
        });
    }
}
