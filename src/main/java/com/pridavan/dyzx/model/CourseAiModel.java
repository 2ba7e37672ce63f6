/*
 * Backs two course screens: loading AI-refined chapter data for a course, and viewing or
 * withdrawing an order refund. The chapter request builds its URL by putting the caller's id into
 * a template and sends its parameters with an encrypted GET. The refund calls use encrypted POSTs.
 * Each method reports failures to rspDataError. On success each parses the body with Gson inside a
 * Handler message before calling its view, and skips the call when the view is null.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseAiLookDataBean;
import com.pridavan.dyzx.bean.student.OrderRefundDetailBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseAiView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundDetailView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.EmptyUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseAiModel {

    /**
     * Context used to create each ApiRequest.
     */
    private Context context;

    public CourseAiModel(Context context) {
        this.context = context;
    }

    /***
     * Ai精修
     *
     * @param params
     * @param view
     */
    public void getCourseAiLookData(HashMap<String, Object> params, final ICourseAiView view) {

        // id stays empty unless params holds a non-empty "id". The null, size and containsKey
        // checks come first, so toString is never called on a missing entry.
        String id = "";
        if (params != null && params.size() > 0 && params.containsKey("id") && EmptyUtils.isNotEmpty(params.get("id"))) {
            id = params.get("id").toString();
        }

        ArrayList<String> stringArrayList = new ArrayList<>();
        // "@1" is the placeholder in the URL template that the id replaces.
        stringArrayList.add("@1");

        ArrayList<String> strings = new ArrayList<>();
        strings.add(id);

        // TextUtils.replace swaps each source string for the destination at the same index. With
        // id "42", the first "@1" in the template becomes "42"; without an id, the placeholder is
        // removed.
        String courseCatalogueUrl = TextUtils.replace(ApiUrls.courseScheduleChapterRefineListUrl, stringArrayList.toArray(new String[0]), strings.toArray(new String[0])).toString();

        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(courseCatalogueUrl);
        // The same params map, id included, is also sent with the GET request, besides being used
        // in the path.
        newInstance.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }


            @Override
            public void onSuccess(final String json) {

                // Neither path here dismisses loading, unlike the two refund methods.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CourseAiLookDataBean mAiLookBean;
                        try {
                            mAiLookBean = new Gson().fromJson(json, CourseAiLookDataBean.class);
                            if (view != null) {
                                view.rspCourseAiLookData(mAiLookBean);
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
     * 退款详情
     *
     * @param orderId
     */
    public void getRefundDetailData(String orderId, final IRefundDetailView view) {
        // Only the order id is sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.refunOrderDetailUrl);
        newInstance.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }


            @Override
            public void onSuccess(final String json) {
                // Loading is dismissed on success only, before the Handler message is posted.
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        OrderRefundDetailBean orderRefundDetailBean;
                        try {
                            // A body that fails to map is printed, and rspRefrundDetailData is not
                            // called.
                            orderRefundDetailBean = new Gson().fromJson(json, OrderRefundDetailBean.class);
                            if (view != null) {
                                view.rspRefrundDetailData(orderRefundDetailBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /***
     * 撤销退款粗删
     *
     * @param params
     * @param view
     */
    public void unRefundOrder(HashMap<String, Object> params, final IRefundDetailView view) {
        // The caller's map is posted unchanged to the withdraw-refund endpoint.
        ApiRequest newInstance = ApiRequest.newInstance(context);
        newInstance.setUrl(ApiUrls.withdrawRefundOrderApplyUrl);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (view != null) {
                    view.rspDataError(errorCode, errorMsg);
                }
            }


            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean;
                        try {
                            // Only a BaseBean is parsed from the reply, and it is handed to
                            // rspUnRefundOrderData; a parse error is printed and the view gets
                            // nothing.
                            baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (view != null) {
                                view.rspUnRefundOrderData(baseBean);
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
