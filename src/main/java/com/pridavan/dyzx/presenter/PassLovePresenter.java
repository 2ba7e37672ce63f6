/*
 * Forwards article-list and read-count requests to a PassLoveModel built in the constructor. Each
 * call has its own callback type, so list results and upload replies arrive on different
 * interfaces.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveView;
import com.pridavan.dyzx.model.PassLoveModel;

import java.util.HashMap;

public class PassLovePresenter {

    private Context context;
    private PassLoveModel model;

    public PassLovePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized PassLoveModel getInstance() {
        if (model == null) {
            model = new PassLoveModel(context);
        }
        return model;
    }

    //章节文章列表查询
    public void getLoveArticleList(HashMap<String, Object> body, IPassLoveView iPassLoveView) {
        // The chapter and paging fields travel inside body, unchanged.
        model.getLoveArticleList(body, iPassLoveView);
    }

    //上传阅读量
    public void reqUpReadNum(HashMap<String, Object> body, IPassLoveUpLoadView iPassLoveUpLoadView) {
        // body carries what to count; the presenter neither checks nor changes it.
        model.reqUpReadNum(body, iPassLoveUpLoadView);
    }
}
