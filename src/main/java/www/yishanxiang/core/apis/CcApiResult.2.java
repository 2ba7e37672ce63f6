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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import www.yishanxiang.model.AccountData;
import www.yishanxiang.model.AllBillEntity;
import www.yishanxiang.model.BadgeList;
import www.yishanxiang.model.BillList;
import www.yishanxiang.model.BindBankCardSucc;
import www.yishanxiang.model.ChargeVipInfoRoot;
import www.yishanxiang.model.CommentInfo;
import www.yishanxiang.model.CustomerMsg;
import www.yishanxiang.model.HomeInfo;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.InCome;
import www.yishanxiang.model.IncomeTeam;
import www.yishanxiang.model.Inviter;
import www.yishanxiang.model.MessageDataBean;
import www.yishanxiang.model.MessageNum;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.model.MyMessage;
import www.yishanxiang.model.Note;
import www.yishanxiang.model.OfflineOrderInfo;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderData;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.RecommendPersonData;
import www.yishanxiang.model.SettingContent;
import www.yishanxiang.model.SettingTransfer;
import www.yishanxiang.model.SignInfo;
import www.yishanxiang.model.SignListData;
import www.yishanxiang.model.StarPlanData;
import www.yishanxiang.model.User;
import www.yishanxiang.model.WithDrawInfo;
import www.yishanxiang.model.WithDrawSuccInfo;
import www.yishanxiang.utils.LogUtils;

/**
 * API返回结果
 * <p/>
 * 进行API返回统一处理方便页面调用，只需调用返回的方法在data中取值即可
 *
 */
public class CcApiResult {
    /**
     * 布尔值与整数 0/1 互相转换
     */
    class BooleanTypeAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        /**
         * Writes true as 1 and false as 0. The argument is unboxed, so a null Boolean passed in
         * here throws NullPointerException.
         */
        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The element is read as an int, so the JSON value must be a number or numeric text;
            // text such as "abc" throws NumberFormatException.
            int code = json.getAsInt();
            // Only 0 and 1 map to a value: 0 gives false and 1 gives true. Any other number, such
            // as 2 or -1, gives null rather than an error.
            return (code == 0) ? false : ((code == 1) ? true : null);
        }
    }

    /**
     * 返回模块类学习笔记
     *
     */
    public class LearnNotePager extends ResultPage{
        /**
         * Stays null when the data object carries no matching list.
         */
        private List<Note> noteList;

        public List<Note> getNoteList() {
            return noteList;
        }

        public void setNoteList(List<Note> noteList) {
            this.noteList = noteList;
        }
    }



    /**
     * 返回模块类邀请相关
     *
     */
    public class InviterPager extends ResultPage{
        private List<Inviter> inviterList;

        public List<Inviter> getInviterList() {
            return inviterList;
        }

        public void setInviterList(List<Inviter> inviterList) {
            this.inviterList = inviterList;
        }
    }

    /**
     * 返回模块类客服消息
     *
     */
    public class CustomerMessagePager extends ResultPage{
        /**
         * Gson fills this field directly rather than through a setter, so the setter's name plays
         * no part in parsing.
         */
        private List<CustomerMsg> messageList;

        public List<CustomerMsg> getMessageList() {
            return messageList;
        }

        public void setInviterList(List<CustomerMsg> messageList) {
            this.messageList = messageList;
        }
    }

    /**
     * 解析下单链接
     *
     * @param json json数据
     *
     * @return 返回订单实体及信息
     */
    public CcApiResult fromOrder(String json) {
        // Every from* method follows the same steps on this instance and returns it, so calls can
        // be chained. A later call overwrites the status, and it overwrites data when the response
        // has a data key.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The status is stored before anything else is read, so it reflects the response even
            // if later steps fail. Any failure then replaces it with 500 in the catch.
            setStatus(jsonObject.getInt("statusCode"));
            // Without a data key, data is not touched. It keeps whatever an earlier call on this
            // instance put there, even on an error status.
            if (jsonObject.has("data")) {
                // Codes of 2000 and above count as success. For example, 2000 parses data and 1999
                // stores msg instead.
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Here data must be a JSON object. A null, an array or a plain value makes
                    // getJSONObject throw, which ends in status 500.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            Order.class));
                } else {
                    // On an error code the response must still carry msg, or getString throws and
                    // the status becomes 500.
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            // Any failure is logged and reported as 500. This covers null or malformed json, a
            // missing statusCode and a Gson type mismatch. Data is not replaced, because setData
            // is reached only after parsing succeeds.
            setStatus(500);
        }
        return this;
    }

    /**
     * 解析获取学习笔记列表
     *
     * @param json json数据
     *
     * @return 返回学习笔记分页对象
     */
    public CcApiResult fromNoteList(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                // Same steps as fromOrder. Status comes first, data is set only when present, msg
                // is stored below 2000, and any exception gives 500.
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is a LearnNotePager whose list is read from the data object.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(), LearnNotePager.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 解析星计划数据
     *
     * @param json json数据
     *
     * @return  返回星计划数据
     */
    public CcApiResult fromStartPlan(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            StarPlanData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 登录解析数据
     *
     * @param json json数据
     *
     * @return 返回用户信息
     */
    public CcApiResult fromAccount(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            // When the code is below 2000, neither data nor msg is stored and only the status
            // changes.
            if (jsonObject.getInt("statusCode") >= 2000) {
                User accountEntity = gson.fromJson(jsonObject.getJSONObject("data").toString(),
                        User.class);
                if (jsonObject.has("data")) {
                    setData(accountEntity);
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取上传图片成功返回集合
     */
    public CcApiResult fromUploadImg(String json) {
        Gson gson = getGson();
        List<Image>  picList = new ArrayList<Image>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // Unlike the other parsers, data must be a JSON array here, and an object ends
                    // in status 500. The TypeToken keeps the element type so the result is a
                    // List<Image>. An empty array gives an empty list.
                    setData(gson.fromJson(jsonObject.getJSONArray("data").toString(),
                            new TypeToken<List<Image>>(){}.getType()));
                }else{
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 解析线下小课支付成功返回的订单信息
     */
    public CcApiResult fromOfflineCoursePay(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            OfflineOrderInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 解析邀请好友页面
     */
    public CcApiResult fromInviterList(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is an InviterPager; its inviterList stays null when data has no
                    // matching list.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            InviterPager.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 解析线下小课
     */
    public CcApiResult fromOfflineCourseCompleteInfo(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            OrderInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 文章列表点赞评论
     *
     * @param json json数据
     *
     * @return 返回点赞评论信息
     */
    public CcApiResult fromCommentDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            CommentInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 系统消息，小讲堂互动消息接口
     *
     * @param json json数据
     *
     * @return 返回最新系统消息，小讲堂互动消息
     */
    public CcApiResult fromMyMessage(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            MyMessage.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取直播消息列表
     *
     * @param json json数据
     *
     * @return 返回直播消息列表
     */
    public CcApiResult fromLiveMessage(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            MessageDataBean.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 客服消息列表
     *
     * @param json json数据
     *
     * @return 返回客服消息列表
     */
    public CcApiResult fromCustomMessageList(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is a CustomerMessagePager; its messageList stays null when data
                    // has no matching list.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            CustomerMessagePager.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取直播服务编号
     */
    public CcApiResult fromServiceJoin(String json) {
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // getJSONObject throws when data is not an object, so that case goes to the
                    // catch and the status becomes 500.
                    JSONObject object = jsonObject.getJSONObject("data");
                    // Without serviceRecordNo the success status is kept, but data is left as it
                    // was before this call.
                    if (object != null && object.has("serviceRecordNo")) {
                        // The value is stored as a Long. Numeric text is also accepted, while
                        // non-numeric text throws and yields 500.
                        setData(object.getLong("serviceRecordNo"));
                    }
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     *
     * 我的账单明细
     */
    public CcApiResult fromBillList(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            BillList.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     *
     * 获取是否有未读的消息
     */
    public CcApiResult fromUnReadMessage(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            MessageNum.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 我的钱包
     */
    public CcApiResult fromMyAccount(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            AccountData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Parses the withdrawal info response into a WithDrawInfo, with the same status, msg and 500
     * rules as fromOrder.
     */
    public CcApiResult fromWithDrawInfo(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            WithDrawInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 首页
     */
    public CcApiResult fromNewHome(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            HomeInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取专辑
     */
    public CcApiResult fromMusicInfo(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            MusicData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Parses the withdrawal result into a WithDrawSuccInfo, with the same status, msg and 500
     * rules as fromOrder.
     */
    public CcApiResult fromWithDrawSucc(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            WithDrawSuccInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 我的收益
     */
    public CcApiResult fromIncome(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            InCome.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 我的收益--团队/代理/下级
     */
    public CcApiResult fromIncomeTeam(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            IncomeTeam.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取徽章
     */
    public CcApiResult fromHonorInfo(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            BadgeList.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 续费或者开通会员
     */
    public CcApiResult fromMemberPay(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            ChargeVipInfoRoot.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取签到的详情
     */
    public CcApiResult fromSignInfo(String json){
        // The raw response is logged under a separate tag before parsing, whatever its status
        // code. Because it runs outside the try, it runs even when parsing later fails.
        LogUtils.e("MyNewFragment","-签到详情页->" + json);
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            SignInfo.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 签到排名数据列表
     */
    public CcApiResult fromSignInfoList(String json){
        Gson gson = getGson();
         // Same steps as fromOrder, with a SignListData built from the data object.
         try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            SignListData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取转账信息
     */
    public CcApiResult fromSettingTransfer(String json){
            Gson gson = getGson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                setStatus(jsonObject.getInt("statusCode"));
                if (jsonObject.has("data")) {
                    if (jsonObject.getInt("statusCode") >= 2000) {
                        // The result is a SettingTransfer built from the data object; an error
                        // code stores msg instead.
                        setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                                SettingTransfer.class));
                    } else {
                        setData(jsonObject.getString("msg"));
                    }
                }
            } catch (Exception e) {
                LogUtils.e("CcApiResult", e);
                setStatus(500);
            }
            return this;
    }

    /**
     * 获取系统设置
     */
    public CcApiResult fromSystemInfo(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            SettingContent.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 获取流水详情
     */
    public CcApiResult fromBillDetail(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is an AllBillEntity built from the data object. A data value that
                    // is not an object ends in 500.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            AllBillEntity.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 我的账单
     */
    public CcApiResult fromOrderList(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            OrderData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 绑定银行卡
     */
    public CcApiResult fromBindBankCard(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is a BindBankCardSucc built from the data object; below 2000 the
                    // msg text is stored instead.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            BindBankCardSucc.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 邀请注册
     */
    public CcApiResult fromreCommPerson(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // The result is a RecommendPersonData built from the data object.
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            RecommendPersonData.class));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 别人被邀请注册时绑定
     */
    public CcApiResult fromBindPerson(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // On success the stored data is the status code itself as an Integer, for
                    // example 2000. The content of data is never read; only the presence of the
                    // key decides whether anything is stored.
                    setData(jsonObject.getInt("statusCode"));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * 没有服务层的数据处理
     */
    public CcApiResult fromComSeletct(String json){
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    // As in fromBindPerson, the data key must exist for anything to be stored. On
                    // success the stored value is the status code, and below 2000 it is msg.
                    setData(jsonObject.getInt("statusCode"));
                } else {
                    setData(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

}
