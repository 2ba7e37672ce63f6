/*
 * Loads one page of the card bag for a given cardType from cardManageListUrl, and delivers the
 * parsed MineCardBagListBean to an ICardBagCourseFrgView. On success the loading indicator is
 * dismissed and parsing runs through a Handler post. Network errors go to rspDataError, and a null
 * view is skipped.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagCourseFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class MineCardBagCourseFrgModel {
    private Context context;

    public MineCardBagCourseFrgModel(Context context) {
        this.context = context;
    }


    //获取列表数据
    public void reqUrlGetCardBagData(int pageNum, int cardType, ICardBagCourseFrgView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", cardType);
        // Page size is fixed at 15. HttpUtils.buildPageParams combines it with pageNum into the
        // params entry, while cardType sits at the top level of the map.
        map.put("params", HttpUtils.buildPageParams(pageNum, 15));
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.cardManageListUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String msg) {
                if (view != null) view.rspDataError(statusCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // A parse failure is only printed, so the view receives neither rspCardBagData nor
                // rspDataError for that response.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MineCardBagListBean coursePage = gson.fromJson(result, MineCardBagListBean.class);
                            if (view != null) view.rspCardBagData(coursePage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
