/*
 * Talks to the evaluation endpoints: record lists per evaluation system, paged reports within a
 * date range, record details, the evaluation map, evaluation records, a completeness check on the
 * user's information and answer submission. Each method builds a new ApiRequest from the stored
 * Context and reports through a view interface. The IEvaluationMapView methods share one order: on
 * success requestFinish comes first and requestEvaluationMap follows with the parsed bean, while
 * failures call only requestError. Parsing mixes Gson, whose exceptions are caught where used,
 * with fastjson, whose exceptions are not caught.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.IsPerfectBean;
import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;
import com.pridavan.dyzx.bean.student.MyEvaluationReportData;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapCommitBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationRecordBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportNewView;
import com.pridavan.dyzx.interfaces.MyEvaluationFrgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class MyEvaluationModel {
    private Context context;
    public MyEvaluationModel(Context context) {
        this.context = context;
    }
    /**
     * view may be null, and both callbacks check it; the loading indicator is dismissed only on
     * success, so on error closing it is left to the caller.
     */
    public void EvaluationRecord(String id, final MyEvaluationFrgView view) {
        // 请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("evaluateSystemId",id);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getMyBizEvaluateListResultUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(view!=null){
                    view.rspDataError(errorNo,strMsg);
                }
            }

            @Override
            public void onSuccess(final String jsonData) {
                LoadingUtils.dismiss();
                // A no-argument Handler binds to the Looper of the thread running onSuccess, so
                // parsing and delivery are queued on that thread and happen after onSuccess
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyEvaluationRecordListBean bean = new Gson().fromJson(jsonData, MyEvaluationRecordListBean.class);
                            if(view!=null){
                                view.EvaluationRecord(bean);
                            }
                        }catch (Exception e){
                            // A parse failure is printed only, and the view then gets no callback.
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 获取我的评测报告
     * @param page     页码
     * @param pagenum  每页的条数
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    public void requestMyEvaluationReport(int page, int pagenum,String startDate,String endDate, final IMyEvaluationReportNewView view){
        String url = ApiUrls.myEvaluationReportUrl;
        // All four values go in as strings for addParams; page 1 and pagenum 10 become "1" and
        // "10", and startDate and endDate are sent exactly as the caller formatted them.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum", page+"");
        params.put("pageSize", pagenum+"");
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.addParams(params);
        apiRequest.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.rspDataError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                // fastjson parses here without a try block, so a malformed body throws out of
                // onSuccess instead of reaching the view.
                MyEvaluationReportData obj = JSON.parseObject(jsonData, MyEvaluationReportData.class);
                view.getEvaluationReportNew(obj);
            }
        });
    }
    public void requestMyEvaluationDetails(String recordId,final IEvaluationMapView<EvalMapDetailResult> view) {
        // recordId reaches the server through the query string built by concatenation, so recordId
        // "abc" gives the base URL followed by "?recordId=abc".
        String url = ApiUrls.getEvaluationListRecordByIdUrl+"?recordId="+recordId;
        Map<String, Object> params = new HashMap<>();
        params.put("recordId",recordId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                    view.requestError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                // requestFinish is called before parsing, so the view sees it even if the fastjson
                // parse then throws.
                view.requestFinish();
                EvalMapDetailResult result = JSON.parseObject(jsonData, EvalMapDetailResult.class);
                view.requestEvaluationMap(result);
            }
        });
    }



    //获取测评地图
    public void requestMyEvaluationMapInfo(String childId,String studentId,
                                           final IEvaluationMapView<MyEvaluationMapBean> view) {
        Map<String, Object> params = new HashMap<>();
        // childId is sent under evaluateStudentId and studentId under answerStudentId, so callers
        // must keep the argument order.
        params.put("evaluateStudentId",childId);
        params.put("answerStudentId",studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getEvaluationMapInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                    view.requestError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                view.requestFinish();
                try {
                    MyEvaluationMapBean bean = new Gson().fromJson(jsonData, MyEvaluationMapBean.class);
                    view.requestEvaluationMap(bean);
                }catch (Exception e){

                }
            }
        });
    }

    public void requestMyEvaluationRecord(String childId,String studentId,final IEvaluationMapView<MyEvaluationRecordBean> view) {
        Map<String, Object> params = new HashMap<>();
        // Takes the same two arguments as the map request but sends them under the keys studentId
        // and childId.
        params.put("studentId",studentId);
        params.put("childId",childId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getEvaluationRecordInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                    view.requestError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(final String jsonData) {
                view.requestFinish();
                try {
                    MyEvaluationRecordBean bean = new Gson().fromJson(jsonData, MyEvaluationRecordBean.class);
                    view.requestEvaluationMap(bean);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * 是否完善信息接口
     * @param view
     */
    public void isPerfectInfo(final IEvaluationMapView<IsPerfectBean> view) {
        // 请求参数
        Map<String, Object> params = new HashMap<>();
        // The body has no fields, so the endpoint alone decides the answer.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getIsPerfectAltUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Logs with tag "App" in the form errorNo--errmsg:--strMsg, so errorNo 404 with
                // "Not Found" logs "404--errmsg:--Not Found".
                Logger2.error("App",errorNo+"--errmsg:--"+strMsg);
                view.requestError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(String jsonData) {
                view.requestFinish();
                IsPerfectBean judgeData = JSON.parseObject(jsonData, IsPerfectBean.class);
                view.requestEvaluationMap(judgeData);
            }
        });
    }

    /**
     * 答题
     * @param params
     * @param view
     */
    public void commitAnswerResult(EvalMapCommitBean params, IEvaluationMapView<BaseBean> view) {
        // 请求参数
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.updateAnswerUrl);
        // The bean's fastjson serialization is the entire raw request body, with no encryption
        // step on this path.
        apiRequest.postRawBody(JSON.toJSONString(params), new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                Logger2.error("App",errorNo+"--errmsg:--"+strMsg);
                // On failure a tip toast shows the fixed submit-failed prefix followed by the
                // server message, and only then is the view told.
                ToastHelper.showTipToast("提交失败："+strMsg);
                view.requestError(errorNo,strMsg);
            }

            @Override
            public void onSuccess(String jsonData) {
                view.requestFinish();
                BaseBean judgeData = JSON.parseObject(jsonData, BaseBean.class);
                view.requestEvaluationMap(judgeData);
            }
        });
    }
}
