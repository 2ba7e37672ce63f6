package www.yishanxiang.core.apis;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;
import www.yishanxiang.model.AccountKindsListRoot;
import www.yishanxiang.model.AnswerInfo;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.CheckUpdate;
import www.yishanxiang.model.ClassGroupRoot;
import www.yishanxiang.model.ClassInfo;
import www.yishanxiang.model.CommetDetailRoot;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.model.CooperationRoot;
import www.yishanxiang.model.FansRoot;
import www.yishanxiang.model.GoodsDetailRoot;
import www.yishanxiang.model.IsReceiveRoot;
import www.yishanxiang.model.KindsReason;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.model.LiveEndRoot;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.MallOrderComplete;
import www.yishanxiang.model.MallPageRoot;
import www.yishanxiang.model.MatchConsultant;
import www.yishanxiang.model.MyGoodsAddress;
import www.yishanxiang.model.Notic;
import www.yishanxiang.model.PracticeDetail;
import www.yishanxiang.model.ReceiptGoodsDetail;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.model.ShoppingCartList;
import www.yishanxiang.model.StaticsHeaderRoot;
import www.yishanxiang.model.StaticsListTask;
import www.yishanxiang.model.TeamPartnerRoot;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.model.classes.ClassMessageAll;
import www.yishanxiang.utils.LogUtils;

/**
 * Holds the outcome of one API call as a status and a data object. Each fromXxx method fills both
 * from a response body and returns this same instance, so one instance should hold one response. A
 * status of 500 is also what any local parse failure sets.
 */
public class CcApiResult {

    /**
     * 布尔值与0/1整数互相转换
     */
    class BooleanTypeAdapter implements
            JsonDeserializer<Boolean>,
            JsonSerializer<Boolean> {
        /**
         * serialize writes true as 1 and false as 0. src is unboxed, so it must not be null.
         */
        @Override
        public JsonElement serialize(Boolean src, Type srcType, JsonSerializationContext context) {
            return new JsonPrimitive(src ? 1 : 0);
        }

        /**
         * deserialize maps 0 to false and 1 to true. Any other integer, such as 2 or -1, yields
         * null rather than an error. The element is read with getAsInt, so the string "1" also
         * gives true, and a fractional number such as 1.9 is cut to 1 first. A JSON true or false
         * throws, because its text is not an integer.
         */
        @Override
        public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            int code = json.getAsInt();
            return code == 0 ? Boolean.FALSE : code == 1 ? Boolean.TRUE : null;
        }
    }

    /**
     * 团队伙伴
     */
    public CcApiResult fromTeamPartner(String json){
        // Common pattern for the enveloped responses. The status is copied from statusCode before
        // anything else is read, so a later exception overwrites the server code with 500. A body
        // that is not a JSON object, or that lacks an integer statusCode, ends in status 500 with
        // data untouched.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            // When "data" is absent, neither branch runs and data keeps whatever it held before,
            // even for an error code; "msg" is then not read either. In org.json, has() is also
            // true for an explicit "data": null. With a success code that makes getJSONObject
            // throw, so the status becomes 500.
            if(jsonObject.has("data")) {
                // Any code of 2000 or more counts as success. In this branch data must be a JSON
                // object; an array or a plain value under "data" throws, and the status becomes
                // 500.
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The data object is turned back into text and parsed again by Gson. Keys with
                    // no matching field are ignored, and fields with no key stay at their Java
                    // defaults. A type clash inside data throws and gives 500.
                    TeamPartnerRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            TeamPartnerRoot.class);
                    setData(result);
                } else {
                    // For codes below 2000, data becomes the "msg" text, so callers must check the
                    // status before casting data. A missing or non-string "msg" throws and turns
                    // the status into 500.
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            // Every exception is logged and mapped to status 500, including one from Gson on a
            // field type mismatch. Nothing is rethrown, so callers learn of the failure only
            // through the status.
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 我的合作伙伴
     */
    public CcApiResult fromCoorperation(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    CooperationRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            CooperationRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 商店列表
     */
    public CcApiResult fromMallPage(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    MallPageRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            MallPageRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 上方banner
     */
    public CcApiResult fromMallBanner(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The anonymous TypeToken subclass keeps the element type Banner at runtime.
                    // With a plain List.class, Gson would build a list of generic maps and a later
                    // cast to Banner would fail.
                    Type listType = new TypeToken<List<Banner>>(){}.getType();

                    // For this and the other list parsers, data must be a JSON array. An object
                    // under "data" makes getJSONArray throw and the status becomes 500. An empty
                    // array gives an empty list, not null.
                    List<Banner> result = gson.fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            listType);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 商城商品详情
     */
    public CcApiResult fromGoodsDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    GoodsDetailRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            GoodsDetailRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 理由列表
     */
    public CcApiResult fromKindsReason(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Same array rule as fromMallBanner, with KindsReason as the element type.
                    Type listType = new TypeToken<List<KindsReason>>(){}.getType();

                    List<KindsReason> result = gson.fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            listType);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 购物车列表
     */
    public CcApiResult fromShoppingCart(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ShoppingCartList result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ShoppingCartList.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 商城订单提交结果
     */
    public CcApiResult fromMallOrderUpload(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    MallOrderComplete result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            MallOrderComplete.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 礼物是否领取
     */
    public CcApiResult fromGiftIsReceive(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Same array rule as fromMallBanner. The result is a list of IsReceiveRoot,
                    // not a single object.
                    Type listType = new TypeToken<List<IsReceiveRoot>>(){}.getType();

                    List<IsReceiveRoot> result = gson.fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            listType);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 用户公共信息接口
     */
    public CcApiResult fromPublicUserInfo(String json){
        // The raw body is logged before any parsing, so it shows up in the log even when it is not
        // valid JSON.
        LogUtils.e("MyNewFragment","-用户公共信息接口json->"+json);
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    UserInfo result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            UserInfo.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 账户列表接口
     */
    public CcApiResult fromAccountsKinds(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    AccountKindsListRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            AccountKindsListRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 商城用户收货子地址
     */
    public CcApiResult fromGoodsAddress(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    MyGoodsAddress result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            MyGoodsAddress.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 省市信息列表
     */
    public CcApiResult fromSelectDistrictList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Same array rule as fromMallBanner, with SelectProvinceList as the element
                    // type.
                    Type listType = new TypeToken<List<SelectProvinceList>>(){}.getType();

                    List<SelectProvinceList> result = gson.fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            listType);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 收获地址详情页面用户修改信息页面获取数据
     */
    public CcApiResult fromReceiptDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ReceiptGoodsDetail result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ReceiptGoodsDetail.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 检测更新
     */
    public CcApiResult fromCheckUpdate(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    CheckUpdate result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            CheckUpdate.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 最新的通知
     */
    public CcApiResult fromUpdateNotice(String json){
        Gson gson =getGson();
        try {
            // This body has no statusCode/data envelope; the whole text is read as one Notic. The
            // status is set to 2000 before parsing and becomes 500 only if Gson throws. A body
            // whose keys match no Notic field still reports 2000, with those fields left at their
            // Java defaults.
            setStatus(2000);
            Notic result = gson.fromJson(
                    json,
                    Notic.class);
            setData(result);
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 首页问答
     */
    public CcApiResult fromAskAdviserList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // On success data is a ConsultantPager. Its list comes from the
                    // "askAdviserList" key inside data.
                    ConsultantPager result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ConsultantPager.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 问答问题详情
     */
    public CcApiResult fromAskAdviserInfo(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ConsultantInfo result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ConsultantInfo.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 新评论详情
     */
    public CcApiResult fromCommentNewDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    CommetDetailRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            CommetDetailRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 回答详情
     */
    public CcApiResult fromAnswerInfo(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    AnswerInfo result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            AnswerInfo.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 搜索问答问题列表结果
     */
    public CcApiResult fromSearchAsk(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Same array rule as fromMallBanner, with MatchConsultant as the element type.
                    Type listType = new TypeToken<List<MatchConsultant>>(){}.getType();

                    List<MatchConsultant> result = gson.fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            listType);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 邀请好友列表
     */
    public CcApiResult fromFansList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    FansRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            FansRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 数据统计头部
     */
    public CcApiResult fromStaticsHeader(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    StaticsHeaderRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            StaticsHeaderRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 数据统计的作业列表
     */
    public CcApiResult fromStaticsList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    StaticsListTask result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            StaticsListTask.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 消息列表
     */
    public CcApiResult fromClassMsgList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ClassMessageAll result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ClassMessageAll.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 班级列表
     */
    public CcApiResult fromClassList(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The log line comes after parsing succeeds, so an unreadable body is not logged here;
            // the catch logs its exception instead.
            LogUtils.e("班级列表","fromClassList->"+jsonObject);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // On success data is a ClassListPager. Its list comes from the "classList" key
                    // inside data.
                    ClassListPager result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ClassListPager.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 新作业提示
     */
    public CcApiResult fromNewTaskTip(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ClassHomeWork result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ClassHomeWork.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 班级群vip人列表
     */
    public CcApiResult fromClassGroupDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    ClassGroupRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            ClassGroupRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 练习详情
     */
    public CcApiResult fromPracticeDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    PracticeDetail result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            PracticeDetail.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 直播详情
     */
    public CcApiResult fromLiveInfoDetail(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    LiveDetailInfo result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            LiveDetailInfo.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 直播预约
     */
    public CcApiResult fromLiveAppoint(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                // Only a status of exactly 2000 counts as success here; every other parser accepts
                // 2000 or more. A code such as 2001 that carries a data object still takes the
                // else branch.
                if (jsonObject.getInt("statusCode") == 2000) {
                    LiveInviterRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            LiveInviterRoot.class);
                    setData(result);
                } else {
                    // On any code other than 2000, data becomes the Integer status code instead of
                    // the "msg" text, so callers of this parser must not cast the data to String.
                    // "msg" is never read, so a missing "msg" does not turn the status into 500
                    // here.
                    setData(jsonObject.getInt("statusCode"));
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 直播结束的推荐课程
     */
    public CcApiResult fromLiveEnd(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    LiveEndRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            LiveEndRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 直播课程课程详情
     */
    public CcApiResult fromLiveCourseInfo(String json){
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    LiveCourseInfoRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            LiveCourseInfoRoot.class);
                    setData(result);
                } else {
                    String errorMessage = jsonObject.getString("msg");
                    setData(errorMessage);
                }
            }
        }catch (Exception e){
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 问答列表分页
     */
    public class ConsultantPager extends ResultPage{
        /**
         * Gson fills this field from the data key with the same name under default naming. If the
         * key is missing, the getter returns null, not an empty list, so callers must check for
         * null.
         */
        private List<Consultant> askAdviserList;

        public List<Consultant> getAskAdviserList() {
            return askAdviserList;
        }
    }

    /**
     * 班级列表分页
     */
    public class ClassListPager extends ResultPage{
        /**
         * Filled from the "classList" key under default naming. If the key is absent, the getter
         * returns null rather than an empty list.
         */
        private List<ClassInfo> classList;

        public List<ClassInfo> getClassList() {
            return classList;
        }
    }

}
