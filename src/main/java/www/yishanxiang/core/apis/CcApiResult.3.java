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
import www.yishanxiang.model.Admodel;
import www.yishanxiang.model.AppVersion;
import www.yishanxiang.model.Balance;
import www.yishanxiang.model.BindBankCardList;
import www.yishanxiang.model.ClassesSign;
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CustomerMsg;
import www.yishanxiang.model.EvaluationInfo;
import www.yishanxiang.model.EvaluationResult;
import www.yishanxiang.model.EvaluationShare;
import www.yishanxiang.model.EvaluationSolution;
import www.yishanxiang.model.FindDetailRoot;
import www.yishanxiang.model.Growp;
import www.yishanxiang.model.InviterPerBackRoot;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.SignClasses;
import www.yishanxiang.model.SongList;
import www.yishanxiang.model.TeacherFestivalInfo;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.model.WithDrawRequest;
import www.yishanxiang.model.vat.VatUploadSucc;
import www.yishanxiang.utils.LogUtils;

// JSON deserializing helpers for the API result, which parse a response string into typed data objects.
public class CcApiResult {

    // Maps booleans to the integers 1 and 0 and back
    class BooleanTypeAdapter implements JsonSerializer<Boolean>,
            JsonDeserializer<Boolean> {

        /**
         * Writes a Boolean as the number 1 or 0 rather than as a JSON true or false.
         */
        @Override
        public JsonElement serialize(
                Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            // A null src fails on unboxing, so this adapter never writes null.
            return new JsonPrimitive(src ? 1 : 0);
        }

        /**
         * Reads the numeric form back. Only 0 and 1 are recognised.
         */
        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) {
            Boolean result = null;
            // A JSON null, a JSON true or false, or a non-numeric string makes getAsInt throw
            // instead of returning null.
            int val = json.getAsInt();
            // Any number other than 0 or 1, such as 2 or -1, comes back as null rather than as
            // true or false.
            result = val == 0 ? false : val == 1 ? true : null;
            return result;
        }

    }

    /**
     * Shared pattern for every fromX method: the status is always set first. A statusCode of 2000
     * or more stores the parsed "data" as the result, and a lower code stores the "msg" text
     * instead. Any parsing error sets the status to 500. Returns this so the call can be chained.
     */
    public CcApiResult fromBindCardList(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            // A missing or non-numeric statusCode throws here, so the result becomes status 500
            // with no data set.
            int statusCode = json.getInt("statusCode");
            // This status is stored before "data" is read, so a later failure overwrites it with
            // 500. In that case the server's own code is lost.
            setStatus(statusCode);

            // With no "data" key, setData is never called, even on failure. "msg" is then not
            // read, and whatever data was held before is left in place. has() is also true for
            // "data": null, which then fails in getJSONObject and gives status 500.
            if (json.has("data")) {
                // 2000 counts as success. 1999 takes the message branch. There is no upper bound,
                // so 5000 also counts as success.
                if (json.getInt("statusCode")>= 2000) {
                    // "data" must be a JSON object here. An array or a plain value throws and
                    // gives status 500.
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), BindBankCardList.class);
                    setData(data);
                } else {
                    // Only reached when "data" is present. A response without "msg" throws and
                    // turns the status into 500.
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            // The exception is only logged and not rethrown. Callers learn of the failure only
            // through the status.
            LogUtils.e("CcApiResult", e);

            // A status of 500 also covers local parse failures. A server-sent 500 and a malformed
            // response therefore look the same to the caller.
            setStatus(500);
        }

        return this;
    }

    //===提现

    public CcApiResult fromWithDrawRequest(String jsonString) {
        // Same pattern as fromBindCardList, with "data" parsed as a WithDrawRequest object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), WithDrawRequest.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    //=====================学习我的成长 bean类
    public CcApiResult fromStudyGrowp(String jsonString) {
        // Same pattern, with "data" parsed into a StudyGrowpPager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), StudyGrowpPager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Gson fills this page from the "data" object. The list lives under the key named after the
     * field.
     */
    public class StudyGrowpPager extends ResultPage {
        /**
         * Gson reads fields, not the getter or setter, so renaming this field changes which JSON
         * key fills it.
         */
        private List<Growp> growRecord;
        public StudyGrowpPager() {}

        public List<Growp> getGrowRecord() {
            return growRecord;
        }

        public void setGrowRecord(List<Growp> list) {
            this.growRecord = list;
        }
    }

    /**
     * Same pattern, with "data" parsed as an EvaluationInfo object.
     */
    public CcApiResult fromExamAppraise(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), EvaluationInfo.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Same pattern, with "data" parsed as an EvaluationResult object.
     */
    public CcApiResult fromGetExamResult(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), EvaluationResult.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }
        return this;
    }


    /**
     * Same pattern, with "data" parsed as an EvaluationShare object.
     */
    public CcApiResult fromShareExamPaper(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), EvaluationShare.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Same pattern, with "data" parsed as a VatUploadSucc object.
     */
    public CcApiResult fromVatSend(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), VatUploadSucc.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    //=======================上课签到
    public CcApiResult fromClassesSignInfo(String jsonString) {
        // Same pattern, with "data" parsed as a ClassesSign object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), ClassesSign.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    //历史聊天记录
    public CcApiResult fromCustomerHistory(String jsonString) {
        // Same pattern, with "data" parsed into a CustomerHistoryMessagePager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), CustomerHistoryMessagePager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Page of chat messages. Gson fills historyCustomMsg by its field name.
     */
    public class CustomerHistoryMessagePager extends ResultPage {
        private List<CustomerMsg> historyCustomMsg;
        public CustomerHistoryMessagePager() {}

        public List<CustomerMsg> getHistoryCustomMsg() {
            return historyCustomMsg;
        }

        public void setHistoryCustomMsg(List<CustomerMsg> historyCustomMsg) {
            this.historyCustomMsg = historyCustomMsg;
        }
    }

    /*获得智能客服的自动回复*/
    public CcApiResult fromSmartService(String jsonString) {
        // Same pattern. The reply in "data" is a single CustomerMsg object, not a page.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), CustomerMsg.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*常见问题*/
    public CcApiResult fromCommonQuestion(String jsonString) {

        // Unlike most methods here, this one expects "data" to be a JSON array of strings.
        Gson gson = getGson();

        List<String> of = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    // The TypeToken keeps the element type List<String> at runtime. An object in
                    // "data", or a non-string element, throws and gives status 500.
                    Object data = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<String>>() {
                    }.getType());
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;

    }

    /*获取音乐列表*/
    public CcApiResult fromMusicList(String jsonString) {

        // Same pattern, with "data" parsed as a SongList object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), SongList.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    /*获取余额*/
    public CcApiResult fromMoneyInfo(String jsonString) {

        // Same pattern, with "data" parsed as a Balance object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), Balance.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    //获取广告
    public CcApiResult fromAdvertsList(String jsonString) {

        // Same pattern, with "data" parsed as an Admodel object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), Admodel.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*检测软件是否升级*/
    public CcApiResult fromCheckAPPVersion(String jsonString) {

        // Same pattern, with "data" parsed as an AppVersion object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), AppVersion.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*获得教师节信息*/
    public CcApiResult fromFestivalInfo(String jsonString) {

        // Same pattern, with "data" parsed as a TeacherFestivalInfo object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), TeacherFestivalInfo.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*获得用户提交的答案和答题卡.*/
    public CcApiResult fromExamSolution(String jsonString) {

        // Expects "data" to be a JSON array. The stored result is a List<EvaluationSolution>.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    // A JSON object in "data" throws here and gives status 500.
                    Object data = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<EvaluationSolution>>() {
                    }.getType());
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*获得用户签到的班级*/
    public CcApiResult fromSignClasses(String jsonString) {

        // Same pattern, with "data" parsed as a SignClasses object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), SignClasses.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    /*获得发现的详情数据*/
    public CcApiResult fromFindListDetail(String jsonString) {

        // Same pattern, with "data" parsed as a FindDetailRoot object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), FindDetailRoot.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }


    /*获取公开协议内容*/
    public CcApiResult fromPublicAgreement(String jsonString) {

        // Same pattern, with "data" parsed as a PublicArguement object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), PublicArguement.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;


    }


    /*获得我的邀请人返利列表 */
    public CcApiResult fromInviterBackList(String jsonString) {

        // Expects "data" to be a JSON array. The stored result is a List<InviterPerBackRoot>.
        Gson gson = getGson();
        List<InviterPerBackRoot> of = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    // A JSON object in "data" throws here and gives status 500.
                    Object data = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<InviterPerBackRoot>>() {
                    }.getType());
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /*获得更多推荐*/
    public CcApiResult fromMoreRecommend(String jsonString) {

        // Same pattern, with "data" parsed into a RecommendPager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);
            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), RecommendPager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Page of recommended courses. Gson fills recommendCourseList by its field name.
     */
    public class RecommendPager extends ResultPage {
        private List<RecommendCourse> recommendCourseList;
        public RecommendPager() {}

        public List<RecommendCourse> getRecommendCourseList() {
            return recommendCourseList;
        }

        public void setRecommendCourseList(List<RecommendCourse> recommendCourseList) {
            this.recommendCourseList = recommendCourseList;
        }

    }


    /*获得课程类型*/
    public CcApiResult fromCourseType(String jsonString) {

        // Expects "data" to be a JSON array. The stored result is a List<ClassifyList>.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    // A JSON object in "data" throws here and gives status 500.
                    Object data = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<ClassifyList>>() {
                    }.getType());
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;

    }

    /*获得课程列表*/
    public CcApiResult fromCourseList(String jsonString) {

        // Same pattern, with "data" parsed into an MSCoursePager.
        Gson gson = getGson();

        // The raw response is logged before parsing, so it appears in the log even when parsing
        // then fails.
        LogUtils.e("名师课", "课程列表-json->" + jsonString);
        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), MSCoursePager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }


            }

        } catch (Exception e) {

            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Holds the same element type as RecommendPager, but under the key courseList.
     */
    public class MSCoursePager extends ResultPage {

        public MSCoursePager() {

        }

        /**
         * Gson reads fields, not the getter or setter, so renaming this field changes which JSON
         * key fills it.
         */
        private List<RecommendCourse> courseList;

        public List<RecommendCourse> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<RecommendCourse> courseList) {
            this.courseList = courseList;
        }

    }

    /*获得今日知识答题列表*/
    public CcApiResult fromTodayAnswer(String jsonString) {

        // Same pattern, with "data" parsed into a TodayAnswerPager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), TodayAnswerPager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {

            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Has the same shape as TodayAnswerQuestionPager. Both read the list from the key
     * courseAgentBuyUserList.
     */
    public class TodayAnswerPager extends ResultPage {

        public TodayAnswerPager() {

        }

        /**
         * The JSON key is this field name. The getter and setter names play no part in parsing.
         */
        private List<TodayAnswerInfo> courseAgentBuyUserList;

        public List<TodayAnswerInfo> getCourseAgentBuyUserList() {
            return courseAgentBuyUserList;
        }

        public void setCourseAgentBuyUserList(List<TodayAnswerInfo> courseAgentBuyUserList) {
            this.courseAgentBuyUserList = courseAgentBuyUserList;
        }

    }

    /*获得线下课程列表 */
    public CcApiResult fromOfflineCourseList(String jsonString) {
        // Same pattern, with "data" parsed into an OfflineCourseListPager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), OfflineCourseListPager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;
    }

    /**
     * Page of offline courses. The list is read from the key onOfflineCourseList.
     */
    public class OfflineCourseListPager extends ResultPage {
        /**
         * Gson fills this by the field name, even though the accessors below use a different name.
         */
        private List<OfflineCousrList> onOfflineCourseList;
        public OfflineCourseListPager() {}

        /**
         * Renaming these accessors does not change which JSON key is read.
         */
        public List<OfflineCousrList> getOnSiteCourseList() {
            return onOfflineCourseList;
        }

        public void setOnSiteCourseList(List<OfflineCousrList> onOfflineCourseList) {
            this.onOfflineCourseList = onOfflineCourseList;
        }

    }


    /*今日知识--答题信息*/
    public CcApiResult fromTodayAnswerInfo(String jsonString) {

        // Same pattern, with "data" parsed as a single TodayAnswerInfo object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), TodayAnswerInfo.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }
        return this;
    }


    /*获取今日知识的列表数据*/
    public CcApiResult fromTodayAnswerQuestionList(String jsonString) {

        // Same pattern, with "data" parsed into a TodayAnswerQuestionPager.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);
            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), TodayAnswerQuestionPager.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {

            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }

        return this;

    }

    /**
     * Has the same shape as TodayAnswerPager. It reads a list of TodayAnswerInfo from
     * courseAgentBuyUserList.
     */
    public class TodayAnswerQuestionPager extends ResultPage {

        public TodayAnswerQuestionPager() {

        }

        private List<TodayAnswerInfo> courseAgentBuyUserList;

        public List<TodayAnswerInfo> getCourseAgentBuyUserList() {
            return courseAgentBuyUserList;
        }

        public void setCourseAgentBuyUserList(List<TodayAnswerInfo> courseAgentBuyUserList) {
            this.courseAgentBuyUserList = courseAgentBuyUserList;
        }

    }


    /*今日知识信息*/
    public CcApiResult fromTodayKnowledgeInfo(String jsonString) {

        // Same pattern, with "data" parsed as a TodayKnowledge object.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), TodayKnowledge.class);
                    setData(data);
                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }

        return this;

    }


    /*分页获取 用户评价列表数据*/
    public CcApiResult fromUserCommentList(String jsonString) {

        // Same pattern, with "data" parsed into a CommentListPager.
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {

                    Object data = gson.fromJson(json.getJSONObject("data").toString(), CommentListPager.class);
                    setData(data);

                } else {
                    Object data = json.getString("msg");
                    setData(data);
                }

            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);

            setStatus(500);
        }
        return this;

    }

    /**
     * Page of user comments. Gson fills userCommentList by its field name.
     */
    public class CommentListPager extends ResultPage {

        public CommentListPager() {

        }

        private List<Comment> userCommentList;

        public List<Comment> getUserCommentList() {
            return userCommentList;
        }

        public void setUserCommentList(List<Comment> userCommentList) {
            this.userCommentList = userCommentList;
        }

    }

}
