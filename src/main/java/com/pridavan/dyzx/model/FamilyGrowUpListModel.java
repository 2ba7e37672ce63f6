/*
 * Sends six record-related requests for a view that implements IFamilyGrowUpListView, one request
 * per method. Each method builds a parameter map and sends it through a new ApiRequest: doPost for
 * most, getEncrypted for the detail list. Transport failures go to rspDataError with their code
 * and message. On success, the body is parsed with Gson inside a Runnable posted to a Handler
 * created on the callback's thread, and the result goes to the matching view method. If parsing
 * throws, the exception is printed and no view method is called. Single-result responses are plain
 * BaseBean objects passed on without checking their code.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowUpListView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class FamilyGrowUpListModel {

    /**
     * Passed to ApiRequest.with in every method.
     */
    private Context context;

    public FamilyGrowUpListModel(Context context) {
        this.context = context;
    }

    /**
     * 亲情记录 列表数据
     */
    public void getDiaryListData(int pageNum, IFamilyGrowUpListView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Paging goes into a nested params value from HttpUtils.buildPageParams, with a fixed
        // page-size argument of 15; pageNum comes straight from the caller.
        paramsMap.put("params", HttpUtils.buildPageParams(pageNum, 15));
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.getFamilyListUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // Dismisses the loading indicator as soon as a body arrives, before
                        // parsing is posted; the failure path does not call it here.
                        LoadingUtils.dismiss();
                        // new Handler() uses the Looper of the thread running onSuccess, so
                        // parsing and the view call run later on that thread; the same holds in
                        // every method below.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Parsed as FamilyRecordBean and handed to rspDiaryListData
                                    // without any check of its code.
                                    FamilyRecordBean bean = new Gson().fromJson(json, FamilyRecordBean.class);
                                    if (view != null) {
                                        view.rspDiaryListData(bean);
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
     * 删除日志
     */
    public void deleteItemMsgLog(String id, IFamilyGrowUpListView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The id is the only body field. The callback also captures it and hands it back to
        // delDisposePageData together with the parsed bean.
        paramsMap.put("id", id);
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.removeFriendshipDiaryUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The bean reaches the view whatever its code, so the view
                                    // decides from it whether the deletion took effect.
                                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                    if (view != null) {
                                        view.delDisposePageData(bean, id);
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
     * 点赞  取消点赞
     */
    public void giveALike(String id, View itemView, int position, FamilyRecordBean.DataBean.RowsBean itemBeanSt,
                          IFamilyGrowUpListView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Only the id is sent. itemView, position and itemBeanSt never go over the network; they
        // are handed back unchanged to giveALikeData together with the bean.
        paramsMap.put("id", id);
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.agreeNumFriendshipUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                    if (view != null) {
                                        // Runs after a posted hop, so by this time itemView and
                                        // position may no longer match what the view shows; the
                                        // view receives them exactly as passed in.
                                        view.giveALikeData(bean, itemView, position, itemBeanSt);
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
     * 保存回复
     */
    public void saveDiaryReply(String growingDiaryId, String replyContent, IFamilyGrowUpListView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The record's id goes out under the key growingDiaryId, and the text under replyContent.
        paramsMap.put("growingDiaryId", growingDiaryId);
        paramsMap.put("replyContent", replyContent);
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.saveFriendshipDiaryReplyUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Parsed only as BaseBean and passed to saveDiaryReplyData
                                    // without any check of its code.
                                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                    if (view != null) {
                                        view.saveDiaryReplyData(bean);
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
     * 成员列表
     */
    public void getMemberList(IFamilyGrowUpListView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Fixed query: an empty friendMemo, page 1, three members. Paging is sent as top-level
        // pageNum and pageSize keys here, not through the nested params value used by
        // getDiaryListData.
        paramsMap.put("friendMemo", "");
        paramsMap.put("pageNum", 1);
        paramsMap.put("pageSize", 3);
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.getFriendshipMemberListUrl);
        mApiRequest.doPost(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The bean is parsed as MemberListBean and delivered through
                                    // rspMemberLisDatat, whose name is used as it stands.
                                    MemberListBean bean = new Gson().fromJson(json, MemberListBean.class);
                                    if (view != null) {
                                        view.rspMemberLisDatat(bean);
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
     * 全景图详情数据
     */
    public void getFamilyPersonDetailList( IFamilyGrowUpListView view) {
        // Same request, empty parameter map and parsing as
        // FamPlanPanoramaModel.getFamilyPersonDetailList, but the result goes to
        // IFamilyGrowUpListView.
        HashMap<String, Object> paramsMap = new HashMap<>();
        ApiRequest mApiRequest = ApiRequest.with(context);
        mApiRequest.setUrl(ApiUrls.familyPersonDetailListUrl);
        // getEncrypted is used here, unlike the doPost calls above, so this is the only GET in the
        // class.
        mApiRequest.getEncrypted(paramsMap, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.rspDataError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FamilyMemberDetailListBean bean = new Gson().fromJson(json, FamilyMemberDetailListBean.class);
                                    if (view != null) {
                                        view.rspFamilyPersonDetailListData(bean);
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
