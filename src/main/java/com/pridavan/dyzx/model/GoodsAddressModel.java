/*
 * Manages the user's shipping addresses: adding, deleting, editing and listing them. Each method
 * puts its fields in a map, posts it encrypted through a new ApiRequest to its own URL and reports
 * back through the GoodsAddressFrgView passed in, whose callback has the same name as the method.
 * Failures go to rspDataError. On success the loading indicator is dismissed and a Handler-posted
 * Runnable parses the body with Gson: as BaseBean for the three changes, and as MyGoodsAddress for
 * the list. A null view is skipped, and parse errors are only printed.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.interfaces.GoodsAddressFrgView;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class GoodsAddressModel {

    /**
     * Used only to create each ApiRequest.
     */
    private Context context;

    public GoodsAddressModel(Context context) {
        this.context = context;
    }

    //添加地址
    public void AddAddressViewData(String receiptPersonName,String receiptPhone,String detailArea,String detailAddress,int isFault,GoodsAddressFrgView view){
        // Every field goes to the server exactly as received; isFault is sent as the given int,
        // and no field is checked for range, null or empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("receiptPersonName", receiptPersonName);
        map.put("receiptPhone",receiptPhone);
        map.put("detailArea",detailArea);
        map.put("detailAddress",detailAddress);
        map.put("isFault",isFault);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addReceiptAddressUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                // The null check lets a caller pass no view and just fire the request; the failure
                // is then dropped.
                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                // The loading indicator is dismissed on success only; the onFailure handler above
                // never calls dismiss.
                LoadingUtils.dismiss();
                // new Handler() uses the Looper of the thread running onSuccess, so parsing and
                // the view call wait for a later turn of that thread's queue.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(t,BaseBean.class);
                            if (null != view) {
                                view.AddAddressViewData(bean);
                            }

                        } catch (Exception e) {
                            // A parse failure is printed and the view is not called, so it
                            // receives neither data nor an error.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //删除地址
    public void DeleteAddressViewData(String id,GoodsAddressFrgView view){
        HashMap<String, Object> map = new HashMap<>();
        // Deleting needs only the id of the address to remove.
        map.put("id", id);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.deleteReceiptAddressUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(t,BaseBean.class);
                            if (null != view) {
                                view.DeleteAddressViewData(bean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //编辑地址
    public void EditAddressViewData(String id,String receiptPersonName,String receiptPhone,String detailArea,String detailAddress,int isFault,GoodsAddressFrgView view){
        // Takes the same fields as the add request, plus the id of the address being changed.
        // Every field is sent on each edit, so callers also pass the values that stay the same.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("receiptPersonName", receiptPersonName);
        map.put("receiptPhone",receiptPhone);
        map.put("detailArea",detailArea);
        map.put("detailAddress",detailAddress);
        map.put("isFault",isFault);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.updateReceiptAddressUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(t,BaseBean.class);
                            if (null != view) {
                                view.EditAddressViewData(bean);
                            }

                        } catch (Exception e) {
                            // As in the other methods, a body that won't parse ends here, and the
                            // view is not told.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void goodsAddressData(GoodsAddressFrgView view) {
        // The list request sends a goodsId key rather than an empty map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", "");
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.receiptAddressListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

                if (null != view) {
                    view.rspDataError(code, message);
                }
            }

            @Override
            public void onSuccess(final String t) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is parsed as MyGoodsAddress rather than BaseBean, and
                            // passed to the view's goodsAddressData.
                            MyGoodsAddress json = new Gson().fromJson(t,MyGoodsAddress.class);
                            if (null != view) {
                                view.goodsAddressData(json);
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
