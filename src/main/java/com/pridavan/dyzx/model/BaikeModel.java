/*
 * Fetches and updates Baike content: lists filtered by second-level kind, month-age group and
 * title keyword; age-group and category data from paired old and new URLs; one entry's details;
 * likes; and share counts. Every method reports through one generic IAgeGroupInfoView typed by the
 * expected bean. A failure calls getAgeGroupInfoError; a success calls getFinish and then
 * getAgeGroupInfo with the parsed bean. Only the list query uses get with added parameters, while
 * the rest use postEncrypted with a map that is often empty. Parsing runs in a task handed to
 * AndroidUtilities.post, which is queued after getFinish.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.bean.baike.BaikeDetailsBean;
import com.pridavan.dyzx.bean.baike.BaikeListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class BaikeModel {
    /**
     * The only state kept; each call builds its own ApiRequest from it.
     */
    private Context context;

    public BaikeModel(Context context) {
        this.context = context;
    }


    /**
     * 1.根据二级分类获取列表
     *
     * @param pageNum
     * @param pageSize
     * @param ageId
     * @param monthAgeId
     */
    public void getBaikeList(String pageNum, String pageSize, String ageId, String monthAgeId, String keyword, IAgeGroupInfoView<BaikeListBean> view) {
        // A String-valued map handed to addParams, unlike the Object-valued maps posted by the
        // other methods.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // ageId is sent as secondKinds and monthAgeId as monthsAgeId, so the argument names differ
        // from the server keys.
        params.put("secondKinds", ageId);
        params.put("monthsAgeId", monthAgeId);
        // keyword is the title filter, baikeTitle. Every key is put even when its value is null.
        params.put("baikeTitle", keyword);

        String url = ApiUrls.getInfoBySecondKindsUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.addParams(params);
        // A GET with the map added as parameters: the only request in this class that does not go
        // through postEncrypted.
        apiRequest.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                // getFinish is called before parsing is queued, so the view hears the request
                // finished even if getAgeGroupInfo never follows. The failure path calls only
                // getAgeGroupInfoError, not getFinish.
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        BaikeListBean listBean = gson.fromJson(result, BaikeListBean.class);
                        view.getAgeGroupInfo(listBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 2.获取新版 百科获取一二级分类有效月龄段信息
     *
     * @param view
     */
    public void getAgeGroupInfoNew(IAgeGroupInfoView<AgeGroupBean> view) {
        // Sends an empty map. The new and old age-group calls differ only in URL, and both yield
        // an AgeGroupBean.
        HashMap<String, Object> params = new HashMap<>();

        String url = ApiUrls.getBaikeAgeGroupAgeInfoNewUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        AgeGroupBean ageInfoBean = gson.fromJson(result, AgeGroupBean.class);
                        view.getAgeGroupInfo(ageInfoBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 3 .获取百科获取一二级分类有效月龄段信息
     *
     * @param view
     */
    public void getAgeGroupInfo(IAgeGroupInfoView<AgeGroupBean> view) {
        // Counterpart of getAgeGroupInfoNew using the other age-group URL, with the same empty
        // request and bean type.
        HashMap<String, Object> params = new HashMap<>();

        String url = ApiUrls.getBaikeAgeGroupAgeInfoUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        AgeGroupBean ageInfoBean = gson.fromJson(result, AgeGroupBean.class);
                        view.getAgeGroupInfo(ageInfoBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }

    /**
     * 4 .获取百科获取一二级分类有效月龄段信息
     *
     * @param ageLevel
     * @param firstKinds
     * @param view
     */
    public void getMonthAgeIds(String ageLevel, String firstKinds, IAgeGroupInfoView<AgeGroupBean> view) {
        // Sends ageLevel and firstKinds to look up month-age ids. The reply is parsed as an
        // AgeGroupBean, as in the age-group calls, so the same view type serves both.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ageLevel", ageLevel);
        params.put("firstKinds", firstKinds);

        String url = ApiUrls.getMonthsAgeIdUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        AgeGroupBean ageInfoBean = gson.fromJson(result, AgeGroupBean.class);
                        view.getAgeGroupInfo(ageInfoBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 5 百科点赞或取消点赞
     *
     * @param baikeId
     * @param type
     */
    public void likeUnlike(String baikeId, int type, IAgeGroupInfoView<BaseBean> view) {
        // type goes out unchanged as addOrCancel, so the caller decides which value means like and
        // which means cancel. bizType is fixed at 13 on every call, and the endpoint is the
        // question-answer thumb-up URL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizId", baikeId);
        params.put("addOrCancel", type);
        params.put("bizType", 13);

        String url = ApiUrls.thumbUpOrCancelQuestionAnswerUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                        view.getAgeGroupInfo(baseBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 6 .增加百科分享量
     *
     * @param itemId
     * @param view
     */
    public void addShareNum(String itemId, IAgeGroupInfoView<BaseBean> view) {
        // Sends the entry id as id; the reply is read only as a BaseBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);

        String url = ApiUrls.upBaikeShareNumUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        BaseBean ageInfoBean = gson.fromJson(result, BaseBean.class);
                        view.getAgeGroupInfo(ageInfoBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 7 .获取百科分类集合（一二级）
     *
     * @param itemId
     * @param view
     */
    public void getAgeGroupCategory(String itemId, IAgeGroupInfoView<AgeGroupBean> view) {
        // Posts the id to the first/second sort info URL and parses the reply as an AgeGroupBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);

        String url = ApiUrls.getFirstSecondSortInfoUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        AgeGroupBean ageInfoBean = gson.fromJson(result, AgeGroupBean.class);
                        view.getAgeGroupInfo(ageInfoBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }


    /**
     * 7 .获取百科分类集合（一二级）
     *
     * @param itemId
     * @param view
     */
    public void getAgeGroupCategoryNew(String itemId, IAgeGroupInfoView<AgeGroupBean> view) {
        // Same as getAgeGroupCategory but against the new sort info URL. It is the only method
        // here that logs whether parsing succeeded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);

        String url = ApiUrls.getFirstSecondSortInfoNewUrl;

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        AgeGroupBean ageInfoBean = gson.fromJson(result, AgeGroupBean.class);

                        view.getAgeGroupInfo(ageInfoBean);
                        // This debug line runs after getAgeGroupInfo returns. An exception thrown
                        // inside the view callback therefore lands in the catch and is logged as a
                        // parse failure as well.
                        LogUtils.debug("BaikeModel","getAgeGroupCategoryNew    解析成功=-======================");
                    } catch (Exception e) {
                        LogUtils.debug("BaikeModel","getAgeGroupCategoryNew    解析失败=-======================");
                    }
                });
            }
        });
    }

    /**
     * 8.根据百科id获取详情数据
     *
     * @param itemId
     * @param view
     */
    public void getBaikeDetails(String itemId, IAgeGroupInfoView<BaikeDetailsBean> view) {
        // The map stays empty because the entry id is carried in the URL itself.
        HashMap<String, Object> params = new HashMap<>();
        // TextUtils.replace swaps each "@1" in cognitionUrl for itemId, e.g. a template ending
        // "/@1" with itemId "42" becomes ".../42". A template without "@1" is used unchanged.
        String url = TextUtils.replace(ApiUrls.cognitionUrl, new String[]{"@1"}, new String[]{itemId}).toString();

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String errmsg) {
                view.getAgeGroupInfoError(errorNo, errmsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getFinish();
                AndroidUtilities.post(() -> {
                    try {
                        Gson gson = new Gson();
                        BaikeDetailsBean detailsBean = gson.fromJson(result, BaikeDetailsBean.class);
                        view.getAgeGroupInfo(detailsBean);
                    } catch (Exception e) {
                    }
                });
            }
        });
    }
}
