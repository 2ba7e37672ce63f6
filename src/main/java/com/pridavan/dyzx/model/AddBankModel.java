/*
 * Submits a student's bank-card details to the server, either as a new card or as an edit of an
 * existing one, and reports the parsed result to an IAddBankView. Both methods copy their string
 * arguments into a fresh map under fixed keys and POST it encrypted through a new ApiRequest. On
 * success they dismiss the loading indicator and post Gson parsing of the body, as a BaseBean, to
 * a Handler before calling the view. The edit call differs from the add call only by the extra
 * "id" key, its URL and the view method it calls.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IAddBankView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class AddBankModel {
    /**
     * Context passed to ApiRequest.newInstance for each request; nothing else is kept between
     * calls.
     */
    private Context context;

    public AddBankModel(Context context) {
        this.context = context;
    }

    /**
     * Only this method sends the "id" key; the other six keys match those that reqSubmitData
     * sends, value for value.
     */
    public void editBankCardData(String id, String openBankName, String openBankInfo,
                                 String openReceiveName, String openBankAccount, String openBankProvince,
                                 String openBankCity, final IAddBankView view) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("id", id);
        params.put("openBankName", openBankName);
        params.put("openBankInfo", openBankInfo);
        params.put("openReceiveName", openReceiveName);
        params.put("openBankAccount", openBankAccount);
        params.put("openBankProvince", openBankProvince);
        params.put("openBankCity", openBankCity);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.editStudentBankUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                // The Handler uses the Looper of the thread delivering onSuccess, so the view is
                // updated in a later message on that thread rather than inline.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);
                            if (view != null) {
                                view.rspEditBankCardData(responseBean);
                            }
                        } catch (Exception e) {
                            // A body that Gson cannot map into BaseBean is printed here, and
                            // rspEditBankCardData is not called.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds a new card with the same keys as editBankCardData except "id", posted to the add URL,
     * with success reported through rspSubmitBankData.
     */
    public void reqSubmitData(String openBankName, String openBankInfo,
                              String openReceiveName, String openBankAccount, String openBankProvince,
                              String openBankCity, final IAddBankView view) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("openBankName", openBankName);
        params.put("openBankInfo", openBankInfo);
        params.put("openReceiveName", openReceiveName);
        params.put("openBankAccount", openBankAccount);
        params.put("openBankProvince", openBankProvince);
        params.put("openBankCity", openBankCity);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addStudentBankUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Same error handling as the edit call: no callback when view is null, and the
                // loading indicator is left untouched on this path.
                if (view != null) {
                    view.rspDataError(code, msg);
                }
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);
                            if (view != null) {
                                view.rspSubmitBankData(responseBean);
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
