/*
 * Loads the data for the full-system category screens: the family's children with their ages, and
 * a paged list of entries under one id. Both methods send a plain GET with query parameters
 * through a new ApiRequest, not an encrypted post. On success they call getFinish on the view,
 * then hand the Gson parse and the data callback to AndroidUtilities.post. On failure they call
 * the view's error method and skip getFinish. The view is never null-checked, so callers must
 * always pass one.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.bean.student.ChildAndAgesBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IFullSystemCategoryView;
import com.pridavan.dyzx.interfaces.IFullSystemDetailsView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class FullSystemModel {
    /**
     * Used only to create the ApiRequest for each call.
     */
    private Context context;

    public FullSystemModel(Context context) {
        this.context = context;
    }

    public void getChildInfo(IFullSystemCategoryView view) {
        // The request is keyed by the family id from the user info held in CacheStore, not by an
        // argument, so that info has to be cached before this runs.
        String familyId = CacheStore.getUserInfo().getFamilyId();
        String url = ApiUrls.getChildNameUrl;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("familyId", familyId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // Parameters go on as query values through addParams, and the request is sent with get.
        request.addParams(hashMap);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getFullSystemCategoryError(code, message);
            }

            @Override
            public void onSuccess(String t) {
                // getFinish runs before parsing, so it is called even when the parse below then
                // fails.
                view.getFinish();
                AndroidUtilities.post(() -> {
                    // Parse failures here are dropped without any logging, leaving the view with
                    // getFinish called but no data and no error.
                    try {
                        ChildAndAgesBean childAndAgesBean = new Gson().fromJson(t,ChildAndAgesBean.class);
                        view.getFullSystemCategoryData(childAndAgesBean);
                    } catch (Exception e) {

                    }
                });
            }
        });
    }

    public void getChildInfoDetails(String id, int pageNum, IFullSystemDetailsView view) {
        String url = ApiUrls.getCategoryLevelUrl;

        HashMap<String, String> hashMap = new HashMap<>();
        // Query values must be strings, so pageNum is concatenated with an empty string: pageNum 2
        // is sent as "2". The page size is fixed at "15".
        hashMap.put("pageNum", pageNum + "");
        hashMap.put("pageSize", "15");
        hashMap.put("id", id);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.addParams(hashMap);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getFullSystemDetailsError(code, message);
            }

            @Override
            public void onSuccess(String t) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        FullSystemDetailsBean detailsBean = new Gson().fromJson(t,FullSystemDetailsBean.class);
                        view.getFullSystemDetailsData(detailsBean);
                    } catch (Exception e) {
                        // Unlike getChildInfo, a parse failure here is printed, though the view
                        // still gets no error call.
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
