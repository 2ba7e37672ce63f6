/*
 * Turns raw response text into a status code and a payload that screens read back through isOk,
 * getstatus and getData. A caller builds an instance, passes the response body to one parser, then
 * checks isOk before casting getData, because the single data slot may hold a model, a list, a
 * number or the server's error text. Nearly every parser follows one path: org.json reads the
 * envelope and its statusCode, then a Gson from getGson maps the data member into a model class
 * or, through a TypeToken, into a typed list. The nested ResultPage subclasses are the Gson
 * targets for paged payloads; each adds one list field to an inherited row count.
 * BooleanTypeAdapter lets those mappings read the integers 0 and 1 as Boolean fields.
 */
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
import www.yishanxiang.model.AnswerDataBean;
import www.yishanxiang.model.BoughtVoiceInfo;
import www.yishanxiang.model.CampaignDataBean;
import www.yishanxiang.model.CircleDetailDataBean;
import www.yishanxiang.model.City;
import www.yishanxiang.model.Collection;
import www.yishanxiang.model.CommentAll;
import www.yishanxiang.model.FindDataRoot;
import www.yishanxiang.model.FirstPageData;
import www.yishanxiang.model.Guide;
import www.yishanxiang.model.GuideData;
import www.yishanxiang.model.HomeAttentionData;
import www.yishanxiang.model.LearnPageData;
import www.yishanxiang.model.LearnPlanInfo;
import www.yishanxiang.model.LiveDetailBean;
import www.yishanxiang.model.LiveListDataBean;
import www.yishanxiang.model.LoginResult;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.OtherPager;
import www.yishanxiang.model.QuestionDetailBean;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.RegisterResult;
import www.yishanxiang.model.SearchWord;
import www.yishanxiang.model.SearchhHistory;
import www.yishanxiang.model.ThDetailEntity;
import www.yishanxiang.model.VerifyCode;
import www.yishanxiang.model.VideoCourseInfo;
import www.yishanxiang.model.VoiceCourseInfo;
import www.yishanxiang.model.YBLocation;
import www.yishanxiang.utils.LogUtils;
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
import www.yishanxiang.model.Admodel;
import www.yishanxiang.model.AppVersion;
import www.yishanxiang.model.Balance;
import www.yishanxiang.model.BindBankCardList;
import www.yishanxiang.model.ClassesSign;
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.EvaluationInfo;
import www.yishanxiang.model.EvaluationResult;
import www.yishanxiang.model.EvaluationShare;
import www.yishanxiang.model.EvaluationSolution;
import www.yishanxiang.model.FindDetailRoot;
import www.yishanxiang.model.Growp;
import www.yishanxiang.model.InviterPerBackRoot;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.model.SignClasses;
import www.yishanxiang.model.SongList;
import www.yishanxiang.model.TeacherFestivalInfo;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.model.WithDrawRequest;
import www.yishanxiang.model.vat.VatUploadSucc;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.CommonProDetail;
import www.yishanxiang.model.CommonProListRoot;
import www.yishanxiang.model.CommonProRoot;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.FindActivitySignUp;
import www.yishanxiang.model.Learn;
import www.yishanxiang.model.MyFeedBackRoot;
import www.yishanxiang.model.MyMessageRoot;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.model.OfflineOrderConfirm;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.model.TeamBasicInfo;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.model.VipEntityCardInfo;
import www.yishanxiang.model.WonderfulVideo;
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
import org.json.JSONArray;
import www.yishanxiang.model.ArticleDetailRoot;
import www.yishanxiang.model.AttentionsContentsList;
import www.yishanxiang.model.AttentionsContentsRoot;
import www.yishanxiang.model.Attest;
import www.yishanxiang.model.ClassDetailRoot;
import www.yishanxiang.model.CourseStatusBean;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.model.LiveMessage;
import www.yishanxiang.model.LiveMessageState;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.LiveWeatchEnd;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonalHomePageHeaderRoot;
import www.yishanxiang.model.PersonalSubjectTag;
import www.yishanxiang.model.QuestionListRoot;
import www.yishanxiang.model.RewarBuy;
import www.yishanxiang.model.RewarIn;
import www.yishanxiang.model.RewarOut;
import www.yishanxiang.model.RewardTopup;
import www.yishanxiang.model.SendVideo;
import www.yishanxiang.model.Time;
import www.yishanxiang.model.VideoDetailRoot;
import www.yishanxiang.model.Young;
import www.yishanxiang.ui.live.entity.GiftBalance;
import www.yishanxiang.model.AddFamilyInfo;
import www.yishanxiang.model.AddFamilyMemberBean;
import www.yishanxiang.model.BoonPackModel;
import www.yishanxiang.model.Child;
import www.yishanxiang.model.ClassPayMoneyInfo;
import www.yishanxiang.model.CourseIntroducePayBean;
import www.yishanxiang.model.ExchangeListBean;
import www.yishanxiang.model.FamilyEvaluationAllResult;
import www.yishanxiang.model.FamilyEvaluationSingleResult;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.model.FamilyStudyDetailBean;
import www.yishanxiang.model.HomeQsPaperList;
import www.yishanxiang.model.HomeQsSingleTopicResult;
import www.yishanxiang.model.HomeQsTopic;
import www.yishanxiang.model.LiveCommenData;
import www.yishanxiang.model.LiveContentData;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.model.LiveLessonDetailBean;
import www.yishanxiang.model.LiveLessonGiftList;
import www.yishanxiang.model.LiveLessonOnlineQues;
import www.yishanxiang.model.LiveRecommData;
import www.yishanxiang.model.MediumData;
import www.yishanxiang.model.OfflineCourseSeat;
import www.yishanxiang.model.OfflineRefund;
import www.yishanxiang.model.RechExam;
import www.yishanxiang.model.ScanLessonBean;
import www.yishanxiang.model.SearchTransferBean;
import www.yishanxiang.model.SeatData;
import www.yishanxiang.model.ShipHave;
import www.yishanxiang.model.ShipUse;
import www.yishanxiang.model.WelfareLeftListBean;
import com.google.gson.GsonBuilder;
import java.io.Serializable;
import www.yishanxiang.model.CourseBuyInfo;
import www.yishanxiang.model.CourseBuyInfoBean;
import www.yishanxiang.model.CreateOrder;
import www.yishanxiang.model.ExchangeCardListBean;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.model.MyCardListBean;
import www.yishanxiang.model.MyInfoBean;
import www.yishanxiang.model.NoActiveVipCardNumBean;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.model.PayData;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.model.UploadAgreementStatusBean;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.model.VipStatusBean;

/**
 * Wraps one server reply: a status code, an optional message and a payload whose type depends on
 * which from... method filled it. Each from... method changes this object and returns it, so a
 * call can be chained straight after the constructor.
 *
 * API返回结果
 * <p/>
 * 进行API返回统一处理方便页面调用，只需调用返回的方法在data中取值即可
 * CC API 解析结果
 * Api结果类，需要手动转对象，请记住每次创建后一定要创建类型对象，即类型对象.fromXXXX
 *
 * Holds the outcome of one API call as a status and a data object. Each fromXxx method fills both
 * from a response body and returns this same instance, so one instance should hold one response. A
 * status of 500 is also what any local parse failure sets.
 *
 * Turns the server's JSON envelope into a status and a payload. Every parser keeps the same rules.
 * statusCode is stored first. A code of 2000 or more counts as success, and the "data" member is
 * mapped to a model. A lower code stores the "msg" string as the data instead. When "data" is
 * absent, data is left as it was. Any parse or mapping error replaces the status with 500. Each
 * method returns this, so calls can be chained.
 *
 * Each parser takes the raw response text, copies statusCode into the status, fills data from the
 * same response and returns this instance, so one object carries the outcome of the latest call
 * and can be chained. A statusCode of 2000 or more counts as success; a lower code makes data the
 * response's msg string instead of a model. Any exception, including a missing statusCode, sets
 * the status to 500.
 */
// JSON deserializing helpers for the API result, which parse a response string into typed data objects.
public class CcApiResult<T> {

    /**
     * Starts at -1000 in the no-argument constructor, so isOk stays false until a parser or
     * constructor writes a real code. Parsers copy the response's statusCode here first, then
     * overwrite it with 500 if a later step throws.
     */
    private int statusCode;
    /**
     * Written only by setMessage, by the two- and three-argument constructors and by
     * fromrLoginUser. The other parsers put error text into data instead, so after them getMessage
     * returns whatever was there before, null on a fresh instance.
     */
    private String msg;
    /**
     * Declared as Object because its content depends on which parser ran last: a Gson model, a
     * List, an Integer, a Long, a String holding the server's msg text, or null when no data key
     * was seen.
     */
    private Object data;

    /**
     * The -1000 sentinel is below the 2000 threshold in isOk, so an instance that no parser has
     * filled reports failure rather than success, and getData returns null.
     */
    public CcApiResult() {
        this.statusCode = -1000;
    }

    /**
     * Sets only the status; msg and data stay null. A status of 2000 or more here makes isOk true
     * even though there is no payload.
     */
    public CcApiResult(int status) {
        setStatus(status);
    }

    /**
     * Seeds a status and message with no payload. For example, new CcApiResult(500, text) gives
     * isOk false, getMessage text and getData null.
     */
    public CcApiResult(int status, String msg) {
        setStatus(status);
        setMessage(msg);
    }

    /**
     * Fills all three fields directly without parsing. getData later casts the given object to T
     * with no check, so the type passed here must match what the caller will cast to.
     */
    public CcApiResult(int status, String msg, Object data) {
        setStatus(status);
        setMessage(msg);
        setData(data);
    }
    /**
     * Private, so only constructors and parsers change the status. Callers can read it through
     * getstatus but cannot set it.
     */
    private void setStatus(int status) {
        statusCode = status;
    }

    /**
     * Returns the raw code, such as 2001, -2056 or the local 500, for callers that need more than
     * the pass/fail split that isOk gives.
     */
    public int getstatus() {
        return statusCode;
    }

    /**
     * Public, unlike setStatus and setData, so callers can attach their own text. Among the
     * parsers, only fromrLoginUser calls it.
     */
    public void setMessage(String statusMessage) {
        msg = statusMessage;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Private: the payload changes only through the constructors and parsers, and each call
     * replaces any earlier value without merging.
     */
    private void setData(Object data) {
        this.data = data;
    }

    /**
     * Unchecked cast. The compiler cannot verify T, so a mismatch, such as a String error text
     * read as a model, shows up as a ClassCastException at the caller's assignment, not here.
     */
    public T getData() {
        return (T) data;
    }

    /**
     * Success is any code of 2000 or more. So 2000 and 2047 pass, while 500, the -1000 sentinel
     * and negative server codes such as -2056 fail.
     */
    public boolean isOk() {
        return (this.getstatus() >= 2000);
    }

    /**
     * Reads only the envelope. statusCode is optional here, so a body without it keeps the
     * previous status (-1000 on a fresh instance). When msg is present it becomes data whatever
     * the code is. No Gson mapping happens, so a data member in the response is ignored.
     */
    public CcApiResult fromApiResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has("statusCode")) {
                this.setStatus(json.getInt("statusCode"));
            }
            // msg is stored even on success. For example, {"statusCode":2000,"msg":"ok"} gives
            // isOk true and getData "ok".
            if (json.has("msg")) {
                this.setData(json.getString("msg"));
            }
        } catch (Exception e) {
            // The exception is logged under the tag CcApiResult before the status is replaced, so
            // the cause survives only in the log; callers see just 500.
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * On success, maps the data object into VerifyCode. On a lower code, the text is read from the
     * key "message" rather than "msg". If that key is absent, getString throws and the status
     * becomes 500.
     */
    public CcApiResult fromVerifyCode(String jsonString) {
        // getGson builds a new Gson on every call, so no Gson instance is shared between parsers
        // or between CcApiResult objects.
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            // getInt throws if statusCode is missing or not numeric, which reaches the catch and
            // sets 500. A numeric string such as "2000" is accepted, because org.json converts it.
            this.setStatus(json.getInt("statusCode"));
            // The key check comes before the code check. A body without a data member therefore
            // leaves data untouched even on failure, and no error text is read.
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // getJSONObject requires a JSON object. An array or a JSON null under data
                    // throws and ends with status 500. toString hands Gson the object as plain
                    // text to map.
                    VerifyCode verifyCode = gson.fromJson(json.getJSONObject("data").toString(), VerifyCode.class);
                    this.setData(verifyCode);
                } else {
                    this.setData(json.getString("message"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            // Reached for malformed text, a missing statusCode, a data value of the wrong JSON
            // kind, or a Gson mapping error; each case ends in the same status 500.
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into RegisterResult on success. On a lower code, the text comes from
     * the "message" key, as in fromVerifyCode, so a body that has only "msg" ends as 500.
     */
    public CcApiResult fromRegisterUser(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    RegisterResult registerResult = gson.fromJson(json.getJSONObject("data").toString(), RegisterResult.class);
                    this.setData(registerResult);
                } else {
                    this.setData(json.getString("message"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into LoginResult on success. On a lower code, the "msg" text goes
     * through setMessage into the message field, not into data. So getData keeps its earlier value
     * (null on a fresh instance), and the text is read with getMessage.
     */
    public CcApiResult fromrLoginUser(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LoginResult loginResult = gson.fromJson(json.getJSONObject("data").toString(), LoginResult.class);
                    this.setData(loginResult);
                }else {
                    this.setMessage(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Produces a YBLocation for every response whose statusCode parses, and it reads regeocode at
     * the top level rather than a data member. Example:
     * {"statusCode":2000,"regeocode":{"addressComponent":{"city":"X"}}} gives ErrorType.OK with
     * only the city set.
     */
    public CcApiResult fromGaodeLocation(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            // The location is built before any check and defaults to ErrorType.OTHER. A failing
            // code or a missing regeocode therefore still leaves a non-null YBLocation in data.
            YBLocation location = new YBLocation();
            location.setErrorType(YBLocation.ErrorType.OTHER);
            // Both conditions must hold. A code of 2000 or more without a regeocode member keeps
            // ErrorType.OTHER, and so does a regeocode whose code is below 2000.
            if (json.getInt("statusCode") >= 2000 && json.has("regeocode")) {
                JSONObject regeTmp = json.getJSONObject("regeocode");
                if (regeTmp.has("addressComponent")) {
                    // OK is set as soon as addressComponent exists, even if none of the keys
                    // checked below are present. An empty component therefore gives OK with every
                    // address field unset.
                    location.setErrorType(YBLocation.ErrorType.OK);
                    JSONObject componTmp = regeTmp.getJSONObject("addressComponent");
                    if (componTmp.has("formatted_address")) {
                        location.setAddress(componTmp.getString("formatted_address"));
                    }
                    // Each remaining key is copied only if present. A missing key leaves the
                    // matching YBLocation field at whatever YBLocation itself starts with.
                    if (componTmp.has("city"))
                        location.setCity(componTmp.getString("city"));
                    if (componTmp.has("province"))
                        location.setProvince(componTmp.getString("province"));
                    if (componTmp.has("adcode"))
                        location.setAdCode(componTmp.getString("adcode"));
                    if (componTmp.has("district"))
                        location.setDistrict(componTmp.getString("district"));
                    if (componTmp.has("citycode"))
                        location.setCityCode(componTmp.getString("citycode"));
                }
            }
            // Stored outside the success branch, so the location replaces data for every parsed
            // code, including failures, and never leaves the server's error text there.
            setData(location);
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into FirstPageData. For example, {"statusCode":2000,"data":{}} yields a
     * FirstPageData whose fields are all at their Java defaults, while "data":[] throws in
     * getJSONObject and sets 500.
     */
    public CcApiResult fromFirstPage(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    FirstPageData firstPageData = gson.fromJson(json.getJSONObject("data").toString(), FirstPageData.class);
                    this.setData(firstPageData);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Expects data to be a JSON array and maps it to List<Guide>. An object under data throws in
     * getJSONArray and ends as 500.
     */
    public CcApiResult fromGuideList(String jsonString) {
        Gson gson = getGson();
        // Replaced by Gson's result before it is stored, so an empty JSON array still yields a new
        // empty list from Gson, not this one.
        List<Guide> locationCityList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The anonymous TypeToken subclass keeps Guide as the element type at run
                    // time. With a raw List type, Gson would produce generic map objects instead
                    // of Guide instances.
                    locationCityList = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<Guide>>() {
                    }.getType());
                    this.setData(locationCityList);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into LearnPageData. The error text on a lower code comes from "msg",
     * unlike the "message" key read by fromVerifyCode and fromRegisterUser.
     */
    public CcApiResult fromLearnList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LearnPageData learnList = gson.fromJson(json.getJSONObject("data").toString(), LearnPageData.class);
                    this.setData(learnList);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps a JSON array under data to List<City>. For example, "data":[{},{}] gives two City
     * objects with default fields, and "data":[] gives an empty list.
     */
    public CcApiResult fromCityList(String jsonString) {
        Gson gson = getGson();
        List<City> cityList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    cityList = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<City>>() {
                    }.getType());
                    this.setData(cityList);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into FindDataRoot. A code of 2000 or more with data set to JSON null
     * throws in getJSONObject, so the result reports 500 rather than success.
     */
    public CcApiResult fromFindList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    FindDataRoot findData = gson.fromJson(json.getJSONObject("data").toString(), FindDataRoot.class);
                    this.setData(findData);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into CampaignDataBean. Keys in data that match no field are ignored by
     * Gson, and fields with no matching key keep their defaults.
     */
    public CcApiResult fromCampaignList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CampaignDataBean campaignDataBean = gson.fromJson(json.getJSONObject("data").toString(), CampaignDataBean.class);
                    this.setData(campaignDataBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into AnswerDataBean. Other parsers fill other models:
     * fromQuestionDetail uses QuestionDetailBean and fromQuestionAnswerList uses QuestionListRoot.
     */
    public CcApiResult fromQuestionList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    AnswerDataBean answerDataBean = gson.fromJson(json.getJSONObject("data").toString(), AnswerDataBean.class);
                    this.setData(answerDataBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into LiveListDataBean. A code below 2000 replaces data with the msg
     * text only when the response also has a data key.
     */
    public CcApiResult fromLiveList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LiveListDataBean liveListDataBean = gson.fromJson(json.getJSONObject("data").toString(), LiveListDataBean.class);
                    this.setData(liveListDataBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into CircleDetailDataBean. Example:
     * {"statusCode":1500,"msg":"x","data":{}} stores the String "x" and leaves the model unbuilt.
     */
    public CcApiResult fromCircleDetail(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CircleDetailDataBean liveListDataBean = gson.fromJson(json.getJSONObject("data").toString(), CircleDetailDataBean.class);
                    this.setData(liveListDataBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into CommentAll, the same model that fromComment fills, so both results
     * can be cast to the same type.
     */
    public CcApiResult fromCircleDetailComment(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CommentAll liveListDataBean = gson.fromJson(json.getJSONObject("data").toString(), CommentAll.class);
                    this.setData(liveListDataBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps into LiveDetailBean. fromLiveInfoDetail and getLiveDetail fill LiveDetailInfo and
     * LiveDetailData instead, so the caller must cast to the type of the parser it called.
     */
    public CcApiResult fromLiveDetail(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LiveDetailBean liveDetailBean = gson.fromJson(json.getJSONObject("data").toString(), LiveDetailBean.class);
                    this.setData(liveDetailBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into QuestionDetailBean. A missing statusCode makes getInt throw, so
     * this path cannot leave the -1000 sentinel in place.
     */
    public CcApiResult fromQuestionDetail(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    QuestionDetailBean questionDetailBean = gson.fromJson(json.getJSONObject("data").toString(), QuestionDetailBean.class);
                    this.setData(questionDetailBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into ThDetailEntity. Boxed Boolean fields in that model are read
     * through BooleanTypeAdapter, so they accept 0 and 1.
     */
    public CcApiResult fromTeacherDetail(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    ThDetailEntity teacherDetailBean = gson.fromJson(json.getJSONObject("data").toString(), ThDetailEntity.class);
                    this.setData(teacherDetailBean);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps into VoiceCourseInfo; fromBoughtVoiceInfo maps a similar response into BoughtVoiceInfo
     * instead. The two results are not interchangeable at the caller's cast.
     */
    public CcApiResult fromNoBuyVoiceInfo(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    VoiceCourseInfo voiceCourseInfo = gson.fromJson(json.getJSONObject("data").toString(), VoiceCourseInfo.class);
                    this.setData(voiceCourseInfo);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps a JSON array under data to List<SearchWord>. The preset empty list is only a
     * placeholder and is never stored.
     */
    public CcApiResult fromSearchWord(String jsonString) {
        Gson gson = getGson();
        List<SearchWord> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    list = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<SearchWord>>() {
                    }.getType());
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps a JSON array under data to List<SearchhHistory>. An object under data throws in
     * getJSONArray and ends with status 500.
     */
    public CcApiResult fromSearchHistory(String jsonString) {
        Gson gson = getGson();
        List<SearchhHistory> guideList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    guideList = gson.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<SearchhHistory>>() {
                    }.getType());
                    this.setData(guideList);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into GuideData, whereas fromGuideList expects an array of Guide. These
     * two parsers accept different shapes under the same key.
     */
    public CcApiResult fromGuideSelect(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    GuideData guideData = gson.fromJson(json.getJSONObject("data").toString(), GuideData.class);
                    this.setData(guideData);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * statusCode is optional, and no 2000 check is made. msg is stored first, then data, read as a
     * string, replaces it when present. Example: {"statusCode":2000,"msg":"ok","data":"abc"}
     * leaves getData "abc".
     */
    public CcApiResult fromAliPay(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has("statusCode")) {
                this.setStatus(json.getInt("statusCode"));
            }
            if (json.has("msg")) {
                this.setData(json.getString("msg"));
            }
            // Checked after msg, so when both keys exist the data text wins. A failing code that
            // carries a data member also stores that data.
            if (json.has("data")) {
                this.setData(json.getString("data"));
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into the nested SearchPager. Its searchList and the inherited rows
     * count are filled from keys of the same names.
     */
    public CcApiResult fromSearchPager(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    SearchPager list = gson.fromJson(json.getJSONObject("data").toString(), SearchPager.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps into CommentAll, like fromCircleDetailComment. On a lower code the msg text is stored
     * only when a data key is present.
     */
    public CcApiResult fromComment(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CommentAll list = gson.fromJson(json.getJSONObject("data").toString(), CommentAll.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into OfflineCourse, the same model that fromOfflineCourseInfo fills.
     */
    public CcApiResult fromOfflineCourse(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OfflineCourse list = gson.fromJson(json.getJSONObject("data").toString(), OfflineCourse.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into the nested CollectionPager. Its collectList holds Collection
     * items, whereas getMyCollectionList fills CollectionEntityPager with FindEntity items.
     */
    public CcApiResult fromCollectionList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CollectionPager list = gson.fromJson(json.getJSONObject("data").toString(), CollectionPager.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into LearnPlanInfo. The local variable name has no effect on the
     * result.
     */
    public CcApiResult fromAdjustPlanInfo(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LearnPlanInfo list = gson.fromJson(json.getJSONObject("data").toString(), LearnPlanInfo.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into BoughtVoiceInfo. A JSON null under data throws and ends with
     * status 500 instead of storing null.
     */
    public CcApiResult fromBoughtVoiceInfo(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    BoughtVoiceInfo list = gson.fromJson(json.getJSONObject("data").toString(), BoughtVoiceInfo.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps into the OtherPager model class, which is imported rather than one of the nested
     * pagers, so it does not necessarily extend ResultPage.
     */
    public CcApiResult fromOtherPager(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OtherPager list = gson.fromJson(json.getJSONObject("data").toString(), OtherPager.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into HomeAttentionData. A code of 2000 or more with no data key leaves
     * data at its previous value, null on a fresh instance.
     */
    public CcApiResult fromHomeAttention(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    HomeAttentionData list = gson.fromJson(json.getJSONObject("data").toString(), HomeAttentionData.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into VideoCourseInfo. Gson matches keys against field names, so
     * renaming a field in that model changes which key is read.
     */
    public CcApiResult fromVideoInfo(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    VideoCourseInfo list = gson.fromJson(json.getJSONObject("data").toString(), VideoCourseInfo.class);
                    this.setData(list);
                } else {
                    this.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    // Maps booleans to and from the integers 1 and 0; any other integer becomes null.
    /**
     * 布尔值与整数 0/1 互相转换
     * 布尔值与 0/1 整数之间的转换
     * 布尔值与0/1整数互相转换
     * Maps booleans to and from the integers 1 and 0.
     * 将Boolean与整数0/1互相转换
     */
    // Maps booleans to the integers 1 and 0 and back
    // Maps booleans to and from the integers 1 and 0 in JSON.
    class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

        /**
         * Emits numbers rather than JSON booleans, so true becomes 1 and false becomes 0, matching
         * what deserialize accepts.
         */
        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return new JsonPrimitive(src ? 1 : 0);
        }

        /**
         * Reads the element as an int. 0 maps to false, 1 maps to true, and any other number, such
         * as 2 or -1, maps to null.
         */
        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) {
            Boolean value;
            // getAsInt also parses a numeric string such as "1". A JSON true or false literal, or
            // a non-numeric string, throws, and the calling parser then ends with status 500.
            int code = json.getAsInt();
            if (code == 0) {
                value = false;
            } else if (code == 1) {
                value = true;
            } else {
                // null, not false, so a field that arrives with an unexpected code such as 2 can
                // be told apart from an explicit 0.
                value = null;
            }
            return value;
        }

    }

    /**
     * This is a page of RecommendCourse items on top of the ResultPage fields. It is a static
     * nested class, so it does not depend on CcApiResult's type argument. With Gson's default field
     * naming, the list is filled from the key "searchList".
     * 搜索结果列表
     */
    public static class SearchPager extends ResultPage {
        private List<RecommendCourse> searchList;

        public List<RecommendCourse> getSearchList() {
            return searchList;
        }

        public void setSearchList(List<RecommendCourse> searchList) {
            this.searchList = searchList;
        }
    }

    /**
     * This is a page of Collection items on top of the ResultPage fields. With Gson's default
     * field naming, the list is filled from the key "collectList".
     * 收藏分页器
     */
    public static class CollectionPager extends ResultPage {
        private List<Collection> collectList;

        public List<Collection> getCollectList() {
            return collectList;
        }

        public void setCollectList(List<Collection> collectList) {
            this.collectList = collectList;
        }
    }

    /**
     * Leaves data out, so a logged result shows only the code and the message. For most parsers
     * msg is still null and prints as msg='null'.
     */
    @Override
    public String toString() {
        return "CcApiResult{" +
                "statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * 返回模块类学习笔记
     *
     * 学习笔记
     */
    public static class LearnNotePager extends ResultPage{
        /**
         * Gson fills this from the "noteList" key of the data object, along with the inherited
         * rows count. The list is null, not empty, when the key is absent.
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
     * 邀请者分页器
     */
    public static class InviterPager extends ResultPage{
        /**
         * Filled from "inviterList". The list is null when the key is absent, and empty when the
         * array is empty.
         */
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
     * 消息分页器
     */
    public static class CustomerMessagePager extends ResultPage{
        /**
         * Gson sets this field directly from the "messageList" key without calling any setter, so
         * the setter below plays no part in parsing.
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
        // Maps the data object into Order, the same model that fromProduceOrder fills, so both
        // results can be handled by the same caller code.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    setData(gson.fromJson(jsonObject.getJSONObject("data").toString(),
                            Order.class));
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
     * 解析获取学习笔记列表
     *
     * @param json json数据
     *
     * @return 返回学习笔记分页对象
     */
    public CcApiResult fromNoteList(String json) {
        // Maps the data object into LearnNotePager. getTotal then returns the data's rows value,
        // or 0 when rows is absent.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into StarPlanData. A lower code stores the msg text, and a missing
        // msg key throws and turns the status into 500.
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
        // Tests the code first and maps data into User before checking for the key. A success body
        // without data therefore throws in getJSONObject and ends as 500, and a code below 2000
        // touches neither data nor msg.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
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
        // Maps a JSON array under data to List<Image>. The picList local is never stored; data
        // receives Gson's own list.
        Gson gson = getGson();
        List<Image>  picList = new ArrayList<Image>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into OfflineOrderInfo. Example: {"statusCode":2000,"data":{}} gives
        // isOk true with an OfflineOrderInfo whose fields are at their defaults.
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
        // Maps the data object into InviterPager. The list comes from the "inviterList" key and
        // the count from "rows".
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps into OrderInfo, the same model that fromClassPaySuccessInfo fills.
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
        // Maps the data object into CommentInfo. An array under data throws in getJSONObject and
        // ends with status 500.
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
        // Maps into MyMessage, whereas fromMsgList fills MyMessageRoot from its data object; the
        // two results need different casts.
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
        // Maps the data object into MessageDataBean. fromPullLiveMessage reads live messages into
        // LiveMessagePager instead.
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
        // Maps the data object into CustomerMessagePager. Its list comes from the "messageList"
        // key.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Pulls a single number out of data rather than building a model. For example,
        // {"statusCode":2000,"data":{"serviceRecordNo":42}} leaves getData as the Long 42.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    // When the data object lacks serviceRecordNo, nothing is stored, so data keeps
                    // its earlier value even though the code passed.
                    if (object != null && object.has("serviceRecordNo")) {
                        // getLong accepts numbers and numeric strings and stores a boxed Long, so
                        // callers must cast getData to Long, not to Integer.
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
        // Maps the data object into BillList. fromBillDetail fills AllBillEntity and fromOrderList
        // fills OrderData instead.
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
        // Maps the data object into MessageNum. A code of 2000 or more with no data key stores
        // nothing.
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
        // Maps the data object into AccountData. fromMoneyInfo maps a different response into
        // Balance.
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
     * Maps the data object into WithDrawInfo. fromWithDrawSucc and fromWithDrawRequest fill
     * WithDrawSuccInfo and WithDrawRequest instead.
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
        // Maps the data object into HomeInfo. fromFirstPage fills FirstPageData instead, so the
        // two results need different casts.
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
        // Maps the data object into MusicData, while fromMusicList maps into SongList.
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
     * Maps the data object into WithDrawSuccInfo. A lower code stores the msg text in data.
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
        // Maps the data object into InCome. fromIncomeTeam fills IncomeTeam instead.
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
        // Maps the data object into IncomeTeam. A code of 2000 or more with a JSON null under data
        // ends as 500.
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
        // Maps the data object into BadgeList. Boxed Boolean fields in that model accept 0 and 1
        // through BooleanTypeAdapter.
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
        // Maps the data object into ChargeVipInfoRoot. An array under data throws and the status
        // becomes 500.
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
        // The raw body is logged before parsing under the tag MyNewFragment, so it appears in the
        // log even when the parse fails. The data object is then mapped into SignInfo.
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
        // Maps the data object into SignListData. The error text on a lower code comes from "msg".
        Gson gson = getGson();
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
            // Maps the data object into SettingTransfer. The extra indentation has no effect on
            // control flow.
            Gson gson = getGson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                setStatus(jsonObject.getInt("statusCode"));
                if (jsonObject.has("data")) {
                    if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into SettingContent. Gson ignores keys that match no field in that
        // model.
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
        // Maps the data object into AllBillEntity. Example:
        // {"statusCode":1999,"msg":"x","data":{}} stores "x", because 1999 is below the threshold.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into OrderData. A code of 2000 or more with no data key leaves data
        // unchanged.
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
        // Maps the data object into BindBankCardSucc. fromBindCardList fills BindBankCardList
        // instead.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into RecommendPersonData. A JSON null under data ends with status
        // 500.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // On success, stores the status code itself as an Integer and ignores what data contains,
        // although the key must be present. Example: {"statusCode":2003,"data":{}} leaves getData
        // as the Integer 2003.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Same flow as fromBindPerson: a passing code stores the code as an Integer, and a failing
        // one stores the msg text. The Gson built here is not used.
        Gson gson = getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if (jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
     * Maps the data object into BindBankCardList. The local statusCode shadows the field, so
     * setStatus is what writes the field.
     */
    public CcApiResult fromBindCardList(String jsonString) {
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
                    Object data = gson.fromJson(json.getJSONObject("data").toString(), BindBankCardList.class);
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

    //===提现

    public CcApiResult fromWithDrawRequest(String jsonString) {
        // Maps the data object into WithDrawRequest. The code is read twice from the same
        // JSONObject, and both reads give the same value.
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
        // Maps the data object into StudyGrowpPager. Its list comes from the "growRecord" key and
        // its count from "rows".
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
     * 学习成长
     */
    public static class StudyGrowpPager extends ResultPage {
        /**
         * Null when the key is absent; an empty array gives an empty list. Callers reading
         * getGrowRecord need to handle both cases.
         */
        private List<Growp> growRecord;
        /**
         * Gson calls this no-argument constructor before setting fields. An initializer added to
         * growRecord would therefore be overwritten when the key is present and kept when it is
         * absent.
         */
        public StudyGrowpPager() {}

        public List<Growp> getGrowRecord() {
            return growRecord;
        }

        public void setGrowRecord(List<Growp> list) {
            this.growRecord = list;
        }
    }

    /**
     * Maps the data object into EvaluationInfo. fromPaperQuestion fills EvaluationPager instead.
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
     * Maps the data object into EvaluationResult, the same model that fromSaveExamResult fills.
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
     * Maps the data object into EvaluationShare. A lower code stores the msg text.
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
     * Maps the data object into VatUploadSucc from the vat model package.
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
        // Maps the data object into ClassesSign. fromSignClasses fills SignClasses instead.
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
        // Maps the data object into CustomerHistoryMessagePager. Its list comes from
        // "historyCustomMsg" and its count from "rows".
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
     * 历史消息分页器
     */
    public static class CustomerHistoryMessagePager extends ResultPage {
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
        // Maps the data object into a single CustomerMsg, the same element type that the history
        // and message pagers hold in their lists.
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

        // Maps a JSON array of strings to List<String>. For example, ["a","b"] gives a two-element
        // list. The local "of" is never stored.
        Gson gson = getGson();

        List<String> of = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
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

        // Maps the data object into SongList. fromMusicInfo fills MusicData instead.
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

        // Maps the data object into Balance. A code of 2000 or more with no data key stores
        // nothing.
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

        // Maps the data object into Admodel. An array under data throws in getJSONObject and ends
        // as 500.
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

        // Maps the data object into AppVersion. fromCheckUpdate fills CheckUpdate from a similar
        // envelope.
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

        // Maps the data object into TeacherFestivalInfo. Gson leaves fields without matching keys
        // at their defaults.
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

        // Maps a JSON array under data to List<EvaluationSolution>. An object under data throws in
        // getJSONArray.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {
                if (json.getInt("statusCode")>= 2000) {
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

        // Maps the data object into SignClasses. A JSON null under data ends as 500.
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

        // Maps the data object into FindDetailRoot. fromFindList fills FindDataRoot instead.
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

        // Maps the data object into PublicArguement. A lower code stores the msg text in data.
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

        // Maps a JSON array under data to List<InviterPerBackRoot>. The local list "of" is never
        // stored.
        Gson gson = getGson();
        List<InviterPerBackRoot> of = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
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

        // Maps the data object into RecommendPager. Its list comes from "recommendCourseList" and
        // its count from "rows".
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
     * 推荐课程
     */
    public static class RecommendPager extends ResultPage {
        private List<RecommendCourse> recommendCourseList;
        /**
         * The no-argument constructor Gson calls before filling fields; the list stays null when
         * the response lacks its key.
         */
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

        // Maps a JSON array under data to List<ClassifyList>. An empty array yields an empty list
        // with isOk true.
        Gson gson = getGson();

        try {
            JSONObject json = new JSONObject(jsonString);

            int statusCode = json.getInt("statusCode");
            setStatus(statusCode);

            if (json.has("data")) {

                if (json.getInt("statusCode")>= 2000) {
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

        // Logs the raw body under its own tag before parsing, then maps the data object into
        // MSCoursePager. The body is logged even when the parse fails.
        Gson gson = getGson();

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
     * 名师课堂
     */
    public static class MSCoursePager extends ResultPage {

        /**
         * The no-argument constructor Gson calls. The field declared below is not initialized, so
         * it stays null without a matching key.
         */
        public MSCoursePager() {

        }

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

        // Maps the data object into TodayAnswerPager. Its list comes from the
        // "courseAgentBuyUserList" key.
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
     * 今日一题
     */
    public static class TodayAnswerPager extends ResultPage {

        public TodayAnswerPager() {

        }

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
        // Maps the data object into OfflineCourseListPager. Its list comes from
        // "onOfflineCourseList" and its count from "rows".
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
     * 线下课程列表
     */
    public static class OfflineCourseListPager extends ResultPage {
        private List<OfflineCousrList> onOfflineCourseList;
        public OfflineCourseListPager() {}

        /**
         * Gson does not call these accessors; it reads onOfflineCourseList through the field.
         * Renaming these methods does not change which key is parsed.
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

        // Maps the data object into a single TodayAnswerInfo, the element type that
        // TodayAnswerPager lists.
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

        // Maps the data object into TodayAnswerQuestionPager. fromTodayAnswer returns
        // TodayAnswerPager, which has the same shape but is a different class for casting.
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
     * 更多问答
     */
    public static class TodayAnswerQuestionPager extends ResultPage {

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

        // Maps the data object into TodayKnowledge. A code of 2000 or more with data set to JSON
        // null ends as 500.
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

        // Maps the data object into CommentListPager. getUserCommentList fills LiveCommenData
        // instead.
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
     * 更多留言
     */
    public static class CommentListPager extends ResultPage {

        /**
         * The no-argument constructor Gson calls before it sets userCommentList and rows.
         */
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

    /**
     * Gson fills the private field by its name, not through these accessors. The list is read from
     * the key "studyList" even though the accessors say StudyIng.
     * 学习
     */
    public static class LearnListPager extends ResultPage {
        private List<Learn> studyList;

        public List<Learn> getStudyIngList() {
            return studyList;
        }

        public void setStudyIngList(List<Learn> list) {
            this.studyList = list;
        }
    }

    /**
     * Page of WonderfulVideo items read from the key "courseWonderfulVideoList".
     * 精彩视频
     */
    public static class WonderfulVideoPager extends ResultPage {
        private List<WonderfulVideo> courseWonderfulVideoList;

        public List<WonderfulVideo> getCourseWonderfulVideoList() {
            return courseWonderfulVideoList;
        }

        public void setCourseWonderfulVideoList(
                List<WonderfulVideo> courseWonderfulVideoList) {
            this.courseWonderfulVideoList = courseWonderfulVideoList;
        }
    }

    /**
     * Practice entries reuse the Comment model and are read from "courseUserPracticeList".
     * 经验感悟
     */
    public static class PracticeListPager extends ResultPage {
        private List<Comment> courseUserPracticeList;

        public List<Comment> getCourseUserPracticeList() {
            return courseUserPracticeList;
        }

        public void setCourseUserPracticeList(
                List<Comment> courseUserPracticeList) {
            this.courseUserPracticeList = courseUserPracticeList;
        }

    }

    /**
     * Entries are plain strings, not objects. An element that is a JSON object fails the whole
     * parse and the result ends as status 500.
     * 用户见证列表
     */
    public static class UserWitnessListPager extends ResultPage {
        private List<String> onSiteCourseList;

        public List<String> getOnSiteCourseList() {
            return onSiteCourseList;
        }

        public void setOnSiteCourseList(List<String> onSiteCourseList) {
            this.onSiteCourseList = onSiteCourseList;
        }

    }

    /**
     * Page of OfflineHistoryCourse items read from "historyCourseReviewList".
     * 历史课程回顾
     */
    public static class OfflineHistoryCoursePager extends ResultPage {
        private List<OfflineHistoryCourse> historyCourseReviewList;

        public List<OfflineHistoryCourse> getHistoryCourseReviewList() {
            return historyCourseReviewList;
        }

        public void setHistoryCourseReviewList(
                List<OfflineHistoryCourse> historyCourseReviewList) {
            this.historyCourseReviewList = historyCourseReviewList;
        }

    }

    /**
     * Page of BuyUser items read from "courseAgentBuyUserList".
     * 购买用户列表
     */
    public static class BuyUserPager extends ResultPage {
        private List<BuyUser> courseAgentBuyUserList;

        public List<BuyUser> getCourseAgentBuyUserList() {
            return courseAgentBuyUserList;
        }

        public void setCourseAgentBuyUserList(List<BuyUser> courseAgentBuyUserList) {
            this.courseAgentBuyUserList = courseAgentBuyUserList;
        }
    }

    /**
     * Coupons are read from the key "userAccountList". Renaming the field changes which key is
     * read.
     * 优惠卡券列表
     */
    public static class CouponPager extends ResultPage {
        private List<Coupon> userAccountList;

        public List<Coupon> getUserAccountList() {
            return userAccountList;
        }

        public void setUserAccountList(List<Coupon> userAccountList) {
            this.userAccountList = userAccountList;
        }
    }

    /**
     * Evaluation items are read from "paperQuestionOptionList".
     * 评估问卷
     */
    public static class EvaluationPager extends ResultPage {
        private List<Evaluation> paperQuestionOptionList;

        public List<Evaluation> getPaperQuestionOptionList() {
            return paperQuestionOptionList;
        }

        public void setPaperQuestionOptionList(List<Evaluation> paperQuestionOptionList) {
            this.paperQuestionOptionList = paperQuestionOptionList;
        }
    }


    /**
     * cc is an alias for this, so the returned object is the same instance the caller holds. The
     * data object is mapped into OnlineOrderConfirm.
     */
    public CcApiResult fromOnlineOrderConfirm(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OnlineOrderConfirm p = gson.fromJson(json.getJSONObject("data").toString(), OnlineOrderConfirm.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps into OfflineOrderConfirm. offlineCourseOrderConfirm maps a similar response into
     * SeatSelectData instead.
     */
    public CcApiResult fromOfflineOrderConfirm(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OfflineOrderConfirm p = gson.fromJson(json.getJSONObject("data").toString(), OfflineOrderConfirm.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into Order, like fromOrder. The alias cc changes nothing about which
     * object is returned.
     */
    public CcApiResult fromProduceOrder(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    Order order = gson.fromJson(json.getJSONObject("data").toString(), Order.class);
                    cc.setData(order);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into FindActivitySignUp. A lower code stores the msg text.
     */
    public CcApiResult fromActivitySign(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    FindActivitySignUp findActivitySignUp = gson.fromJson(json.getJSONObject("data").toString(), FindActivitySignUp.class);
                    cc.setData(findActivitySignUp);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }

        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }

        return cc;
    }


    /**
     * Maps the data object into CommonProListRoot. fromCommonProDetail and fromCommonPro fill the
     * related detail and root models.
     */
    public CcApiResult fromCommonProList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CommonProListRoot commonProListRoot = gson.fromJson(json.getJSONObject("data").toString(),
                            CommonProListRoot.class);
                    cc.setData(commonProListRoot);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into CommonProDetail. An array under data throws and the status becomes
     * 500.
     */
    public CcApiResult fromCommonProDetail(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CommonProDetail commonProDetail = gson.fromJson(json.getJSONObject("data").toString(),
                            CommonProDetail.class);
                    cc.setData(commonProDetail);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into CommonProRoot. A code of 2000 or more without data leaves data
     * unchanged.
     */
    public CcApiResult fromCommonPro(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CommonProRoot s = gson.fromJson(json.getJSONObject("data").toString(),
                            CommonProRoot.class);
                    cc.setData(s);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Keeps data as text with no Gson mapping. Unlike fromAliPay, statusCode is required here, and
     * msg is stored only for codes below 2000.
     */
    public CcApiResult wxAndAliOrder(String resp) {
        CcApiResult cc = this;
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    cc.setData(json.getString("data"));
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into OfflineCourse, the same model that fromOfflineCourse fills.
     */
    public CcApiResult fromOfflineCourseInfo(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OfflineCourse p = gson.fromJson(json.getJSONObject("data").toString(), OfflineCourse.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into WonderfulVideoPager. Its list comes from the
     * "courseWonderfulVideoList" key.
     */
    public CcApiResult fromWonderfulVideoList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    WonderfulVideoPager p = gson.fromJson(json.getJSONObject("data").toString(), WonderfulVideoPager.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into OnlineCourse. A JSON null under data ends as 500.
     */
    public CcApiResult fromOnlineCourse(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OnlineCourse p = gson.fromJson(json.getJSONObject("data").toString(), OnlineCourse.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into MyMessageRoot. fromMyMessage fills MyMessage instead.
     */
    public CcApiResult fromMsgList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    MyMessageRoot m = gson.fromJson(json.getJSONObject("data").toString(),
                            MyMessageRoot.class);
                    cc.setData(m);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps a JSON array under data to List<TodayAnswerInfo>. An object under data throws in
     * getJSONArray and ends as 500.
     */
    public CcApiResult fromDaidongshuoList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The Type comes from an anonymous TypeToken subclass, which keeps
                    // TodayAnswerInfo as the element type at run time.
                    Type count = new TypeToken<List<TodayAnswerInfo>>() {
                    }
                            .getType();
                    List<TodayAnswerInfo> list = gson.fromJson(json.getJSONArray("data").toString(), count);
                    cc.setData(list);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Logs the raw response under a fixed tag before parsing, then maps the data object into
     * CataloguesCourse.
     */
    public CcApiResult fromCourseCatalogues(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        LogUtils.e("CourseInfoActivity", "-线上课程 课后练习->" + resp);
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CataloguesCourse catalogues = gson.fromJson(json.getJSONObject("data").toString(),
                            CataloguesCourse.class);
                    cc.setData(catalogues);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps a JSON array straight to List<RecommendCourse>, whereas RecommendPager and
     * MSCoursePager wrap the same element type in a page object.
     */
    public CcApiResult fromLikeCourseList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    Type count = new TypeToken<List<RecommendCourse>>() {
                    }
                            .getType();
                    List<RecommendCourse> list = gson.fromJson(json.getJSONArray("data").toString(), count);
                    cc.setData(list);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into MyFeedBackRoot. A lower code stores the msg text.
     */
    public CcApiResult fromFeedBackHis(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    MyFeedBackRoot myFeedBackRoot = gson.fromJson(json.getJSONObject("data").toString(),
                            MyFeedBackRoot.class);
                    cc.setData(myFeedBackRoot);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into EvaluationPager. Its list comes from the "paperQuestionOptionList"
     * key.
     */
    public CcApiResult fromPaperQuestion(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    EvaluationPager evaluationPager = gson.fromJson(json.getJSONObject("data").toString(),
                            EvaluationPager.class);
                    cc.setData(evaluationPager);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into EvaluationResult, like fromGetExamResult.
     */
    public CcApiResult fromSaveExamResult(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    EvaluationResult evaluationResult = gson.fromJson(json.getJSONObject("data").toString(),
                            EvaluationResult.class);
                    cc.setData(evaluationResult);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into a single Comment, the same element type that CommentListPager and
     * PracticeListPager hold.
     */
    public CcApiResult fromCourseComment(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    Comment comment = gson.fromJson(json.getJSONObject("data").toString(),
                            Comment.class);
                    cc.setData(comment);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into OfflineHistoryCoursePager. Its list comes from
     * "historyCourseReviewList".
     */
    public CcApiResult fromCourseReviewList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OfflineHistoryCoursePager p = gson.fromJson(json.getJSONObject("data").toString(),
                            OfflineHistoryCoursePager.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into PracticeListPager, whose list holds Comment items.
     */
    public CcApiResult fromCourseUserPracticeList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    PracticeListPager p = gson.fromJson(json.getJSONObject("data").toString(),
                            PracticeListPager.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into UserWitnessListPager, whose list holds plain strings.
     */
    public CcApiResult fromCourseUserWitnessList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    UserWitnessListPager p =
                            gson.fromJson(json.getJSONObject("data").toString(),
                                    UserWitnessListPager.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into BuyUserPager. Its list comes from the "courseAgentBuyUserList"
     * key.
     */
    public CcApiResult fromCourseBuyUserList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    BuyUserPager p = gson.fromJson(json.getJSONObject("data").toString(), BuyUserPager.class);
                    cc.setData(p);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }


    /**
     * Maps the data object into LearnListPager. Its list comes from the "studyList" key.
     */
    public CcApiResult fromStudyList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    LearnListPager learnListPager = gson.fromJson(json.getJSONObject("data").toString(), LearnListPager.class);
                    cc.setData(learnListPager);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into VipEntityCardInfo. A JSON null under data ends as 500.
     */
    public CcApiResult formCardBetchRecord(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    VipEntityCardInfo vipEntityCardInfo = gson.fromJson(json.getJSONObject("data").toString(),
                            VipEntityCardInfo.class);
                    cc.setData(vipEntityCardInfo);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into CouponPager, whose list comes from "userAccountList".
     * fromAbleUseCouponList instead reads a bare array of Coupon.
     */
    public CcApiResult fromUserCouponList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    CouponPager couponPager = gson.fromJson(json.getJSONObject("data").toString(), CouponPager.class);
                    cc.setData(couponPager);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps a JSON array under data to List<Coupon>. An object under data, as CouponPager would
     * expect, throws here and ends as 500.
     */
    public CcApiResult fromAbleUseCouponList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    Type count = new TypeToken<List<Coupon>>() {
                    }
                            .getType();
                    List<Coupon> list = gson.fromJson(json.getJSONArray("data").toString(), count);
                    cc.setData(list);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into OrderInfo, like fromOfflineCourseCompleteInfo.
     */
    public CcApiResult fromClassPaySuccessInfo(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    OrderInfo orderInfo = gson.fromJson(json.getJSONObject("data").toString(),
                            OrderInfo.class);
                    cc.setData(orderInfo);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into TeamBasicInfo. A code of 2000 or more without data leaves data
     * unchanged.
     */
    public CcApiResult fromTeamBasicInfo(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    TeamBasicInfo teamBasicInfo = gson.fromJson(json.getJSONObject("data").toString(),
                            TeamBasicInfo.class);
                    cc.setData(teamBasicInfo);

                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Maps the data object into TeamInviterRoot. A lower code stores the msg text.
     */
    public CcApiResult fromTeamInviter(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    TeamInviterRoot teamInviterRoot = gson.fromJson(json.getJSONObject("data").toString(),
                            TeamInviterRoot.class);
                    cc.setData(teamInviterRoot);
                } else {
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            cc.setStatus(500);
        }

        return cc;
    }

    /**
     * 团队伙伴
     */
    public CcApiResult fromTeamPartner(String json){
        // Maps the data object into TeamPartnerRoot. A lower code stores the msg string, and a
        // missing msg key throws and ends as 500.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    TeamPartnerRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            TeamPartnerRoot.class);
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
     * 我的合作伙伴
     */
    public CcApiResult fromCoorperation(String json){
        // Maps the data object into CooperationRoot. An array under data ends as 500.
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
        // Maps the data object into MallPageRoot. fromMallBanner reads an array from a similar
        // envelope.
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
        // Maps a JSON array under data to List<Banner>. For example, "data":[] gives an empty list
        // with isOk true.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
                    Type listType = new TypeToken<List<Banner>>(){}.getType();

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
        // Maps the data object into GoodsDetailRoot. A JSON null under data ends as 500.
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
        // Maps a JSON array under data to List<KindsReason>. An object under data throws in
        // getJSONArray.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Expects a JSON object under data, not an array, and maps it into ShoppingCartList.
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
        // Maps the data object into MallOrderComplete. A lower code stores the msg text.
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
        // Maps a JSON array under data to List<IsReceiveRoot>. An object under data ends as 500.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Logs the raw body before parsing, then maps the data object into UserInfo. fromAccount
        // maps into a different User model.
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
        // Maps the data object into AccountKindsListRoot. A code of 2000 or more without data
        // leaves data unchanged.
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
        // Maps the data object into MyGoodsAddress. fromReceiptDetail fills ReceiptGoodsDetail
        // instead.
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
        // Maps a JSON array under data to List<SelectProvinceList>. An object under data throws
        // and ends as 500.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into ReceiptGoodsDetail. A lower code stores the msg text.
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
        // Maps the data object into CheckUpdate. fromCheckAPPVersion fills AppVersion instead.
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
        // Reads no envelope: the whole body is mapped into Notic, and no statusCode or data key is
        // consulted.
        Gson gson =getGson();
        try {
            // The status is set to 2000 before mapping, so any body Gson accepts counts as
            // success. Only a Gson exception replaces it with 500.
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
        // Maps the data object into ConsultantPager. Its list comes from the "askAdviserList" key.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into ConsultantInfo. A JSON null under data ends as 500.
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
        // Maps the data object into CommetDetailRoot. fromCommentDetail fills CommentInfo instead.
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
        // Maps the data object into AnswerInfo. A lower code stores the msg text.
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
        // Maps a JSON array under data to List<MatchConsultant>. An object under data ends as 500.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into FansRoot. A code of 2000 or more without data leaves data
        // unchanged.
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
        // Maps the data object into StaticsHeaderRoot. fromStaticsList fills StaticsListTask
        // instead.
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
        // Maps the data object into StaticsListTask. An array under data throws and ends as 500.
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
        // Maps the data object into ClassMessageAll from the classes model package.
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
        // Maps the data object into ClassListPager. The log line runs after the JSONObject is
        // built, so it is reached only for text that parses, unlike the raw-body logs in
        // fromSignInfo.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            LogUtils.e("班级列表","fromClassList->"+jsonObject);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") >= 2000) {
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
        // Maps the data object into ClassHomeWork. A lower code stores the msg text.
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
        // Maps the data object into ClassGroupRoot. A JSON null under data ends as 500.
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
        // Maps the data object into PracticeDetail. A code of 2000 or more without data leaves
        // data unchanged.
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
        // Maps the data object into LiveDetailInfo. The sibling live parsers use LiveDetailBean
        // and LiveDetailData.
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
        // Maps data only when the code is exactly 2000. Any other code, including 2001, which isOk
        // treats as success, stores the code itself as an Integer rather than the msg text.
        Gson gson =getGson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            setStatus(jsonObject.getInt("statusCode"));
            if(jsonObject.has("data")) {
                if (jsonObject.getInt("statusCode") == 2000) {
                    LiveInviterRoot result = gson.fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            LiveInviterRoot.class);
                    setData(result);
                } else {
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
        // Maps the data object into LiveEndRoot. A lower code stores the msg text.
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
        // Maps the data object into LiveCourseInfoRoot. An array under data ends as 500.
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
     * 课程咨询顾问名单
     */
    public static class ConsultantPager extends ResultPage{
        /**
         * There is no setter. Gson writes the private field by reflection from "askAdviserList",
         * so the list can be read only through the getter.
         */
        private List<Consultant> askAdviserList;

        public List<Consultant> getAskAdviserList() {
            return askAdviserList;
        }
    }

    /**
     * 班级列表分页
     * 班级列表
     */
    public static class ClassListPager extends ResultPage{
        /**
         * Filled by reflection from "classList". With no setter, only Gson or reflection can set
         * it.
         */
        private List<ClassInfo> classList;

        public List<ClassInfo> getClassList() {
            return classList;
        }
    }

    /**
     * Maps the data object into LiveMessagePager. Its list comes from "liveMessageList" and its
     * count from "rows".
     */
    public CcApiResult fromPullLiveMessage(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            // root.toString re-serializes the parsed object, so the logged text can differ in
            // spacing and key order from what the server sent.
            LogUtils.e("直播评论消息列表json数据->", "" + root.toString());
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), LiveMessagePager.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into ClassDetailRoot. A lower code stores the msg text.
     */
    public CcApiResult fromClassDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), ClassDetailRoot.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }


    /**
     * Maps a JSON array under data to List<PersonalSubjectTag>. An object under data throws in
     * getJSONArray.
     */
    public CcApiResult fromPersonalTags(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    setData(gson.fromJson(data.toString(),
                            new TypeToken<List<PersonalSubjectTag>>() {
                            }.getType()));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into ArticleDetailRoot. A JSON null under data ends as 500.
     */
    public CcApiResult fromArticleDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), ArticleDetailRoot.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }


    /**
     * Maps the data object into VideoDetailRoot. fromVideoInfo fills VideoCourseInfo instead.
     */
    public CcApiResult fromVideoDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), VideoDetailRoot.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into FindEntityPager. Its list comes from the "personPageList" key.
     */
    public CcApiResult fromDiscoverList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), FindEntityPager.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps a JSON array under data to List<FollowList>, the same target type that fromHotFollow
     * uses.
     */
    public CcApiResult fromFindFollowList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    setData(gson.fromJson(data.toString(), new TypeToken<List<FollowList>>() {
                    }.getType()));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Same mapping as fromFindFollowList: an array under data becomes List<FollowList>.
     */
    public CcApiResult fromHotFollow(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    setData(gson.fromJson(data.toString(), new TypeToken<List<FollowList>>() {
                    }.getType()));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into a single LiveModel, the element type that LiveModelPager lists.
     */
    public CcApiResult fromLivePull(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), LiveModel.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into GiftBalance from the live UI entity package.
     */
    public CcApiResult fromDiamondList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), GiftBalance.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into LiveModelPager. Its list comes from the "liveSelectList" key.
     */
    public CcApiResult fromLiveSelectList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), LiveModelPager.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Pulls one string out of data without Gson. For example,
     * {"statusCode":2000,"data":{"userSig":"s"}} leaves getData as "s".
     */
    public CcApiResult fromUserSig(String json) {
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    // When userSig is missing, nothing is stored, so a passing code can leave data
                    // at its earlier value, null on a fresh instance.
                    if (data != null && data.has("userSig")) {
                        setData(data.getString("userSig"));
                    }
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into PersonalHomePageHeaderRoot. A lower code stores the msg text.
     */
    public CcApiResult fromPersonalHeader(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), PersonalHomePageHeaderRoot.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into NewPersonalListData. A JSON null under data ends as 500.
     */
    public CcApiResult fromPersonalList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), NewPersonalListData.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into QuestionListRoot. A code of 2000 or more without data leaves data
     * unchanged.
     */
    public CcApiResult fromQuestionAnswerList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), QuestionListRoot.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps a JSON array under data to List<AttentionsContentsRoot>. fromAttentionsContenList
     * expects an object under the same key instead.
     */
    public CcApiResult fromAttentionsContens(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    setData(gson.fromJson(data.toString(), new TypeToken<List<AttentionsContentsRoot>>() {
                    }.getType()));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into AttentionsContentsList. An array under data throws in
     * getJSONObject and ends as 500.
     */
    public CcApiResult fromAttentionsContenList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), AttentionsContentsList.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }


    /**
     * Maps a JSON array under data to List<EvaluationRecommend>. An object under data ends as 500.
     */
    public CcApiResult fromEvaluationPagerList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    setData(gson.fromJson(data.toString(), new TypeToken<List<EvaluationRecommend>>() {
                    }.getType()));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Logs the raw body, then fills data with a MainTipMessage. A JSON null under data or a
     * failing code yields an empty MainTipMessage instead of an error string.
     */
    public CcApiResult fromMainMessage(String json) {
        LogUtils.e("MyNewFragment", "-积分钻石消息json->" + json);
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                // isNull is true for a JSON null, so {"statusCode":2000,"data":null} takes the
                // else branch instead of throwing in getJSONObject.
                if (root.getInt("statusCode") >= 2000 && !root.isNull("data")) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), MainTipMessage.class));
                } else {
                    // A blank MainTipMessage replaces the error text here, so data is not a String
                    // after this parser; a failing code shows only through isOk.
                    setData(new MainTipMessage());
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into Attest. A lower code stores the msg text.
     */
    public CcApiResult fromClassAttest(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), Attest.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into CollectionEntityPager, whose collectList holds FindEntity items,
     * unlike CollectionPager, which holds Collection items.
     */
    public CcApiResult getMyCollectionList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), CollectionEntityPager.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into LiveMessageState. A JSON null under data ends as 500.
     */
    public CcApiResult getLiveMessageState(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), LiveMessageState.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into RewardTopup. getDetailTopupDetail maps into RewarBuy instead.
     */
    public CcApiResult getRewardTopupState(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), RewardTopup.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into RewarIn. getRewarOutDetail fills RewarOut.
     */
    public CcApiResult getRewarInDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), RewarIn.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into RewarOut. A lower code stores the msg text.
     */
    public CcApiResult getRewarOutDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), RewarOut.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into RewarBuy, not RewardTopup, despite the similar method names.
     */
    public CcApiResult getDetailTopupDetail(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), RewarBuy.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into a single SendVideo, not a list, so the caller casts to SendVideo.
     */
    public CcApiResult getSendVideoList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), SendVideo.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into QuestionEntityPager. Its list comes from the "myAskList" key.
     */
    public CcApiResult getMyQuestion(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), QuestionEntityPager.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into Time. A code of 2000 or more without data leaves data unchanged.
     */
    public CcApiResult getHttpTime(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), Time.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into Young. A JSON null under data ends as 500.
     */
    public CcApiResult getYoungInfo(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), Young.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into LiveWeatchEnd. fromLiveEnd fills LiveEndRoot instead.
     */
    public CcApiResult getliveWeatchEnd(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), LiveWeatchEnd.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into CourseStatusBean. A lower code stores the msg text.
     */
    public CcApiResult fromCourseStatus(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), CourseStatusBean.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * Maps the data object into FamilyHome. An array under data throws in getJSONObject.
     */
    public CcApiResult getFamilyData(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), FamilyHome.class));
                } else {
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

    /**
     * A paged result of FindEntity items, filled by getMyQuestion. Gson sets the list from the
     * "myAskList" key and leaves it null when the key is absent.
     * 发现页提问列表
     */
    public static class QuestionEntityPager extends ResultPage {
        private List<FindEntity> myAskList;

        public List<FindEntity> getMyAskList() {
            return myAskList;
        }
    }

    /**
     * A paged result filled by getMyCollectionList from the "collectList" key; the list is null
     * when the key is absent.
     * 发现页收藏列表
     */
    public static class CollectionEntityPager extends ResultPage {
        private List<FindEntity> collectList;

        public List<FindEntity> getCollectList() {
            return collectList;
        }
    }

    /**
     * A paged result filled by fromDiscoverList from the "personPageList" key; the list is null
     * when the key is absent.
     * 发现页个人信息展示
     */
    public static class FindEntityPager extends ResultPage {
        private List<FindEntity> personPageList;

        public List<FindEntity> getPersonPageList() {
            return personPageList;
        }
    }


    /**
     * A paged result filled by fromPullLiveMessage from the "liveMessageList" key; the list is
     * null when the key is absent.
     * 直播互动
     */
    public static class LiveMessagePager extends ResultPage {
        private List<LiveMessage> liveMessageList;

        public List<LiveMessage> getLiveMessageList() {
            return liveMessageList;
        }
    }

    /**
     * A paged result filled by fromLiveSelectList from the "liveSelectList" key; the list is null
     * when the key is absent.
     * 直播回看中直播列表
     */
    public static class LiveModelPager extends ResultPage {
        private List<LiveModel> liveSelectList;

        public List<LiveModel> getLiveSelectList() {
            return liveSelectList;
        }
    }
	
	/**
	 * Maps the data object into AddFamilyInfo. fromAddFamilyMember maps the whole envelope into
	 * AddFamilyMemberBean instead.
	 */
	public CcApiResult getAddFamilyInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				// The if and else have no braces, so each branch is a single statement. Adding a
				// second statement under the if without braces would detach the else and stop the
				// code compiling.
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), AddFamilyInfo.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into FamilyOfflineConvert. getOnlineFamilyCourse fills
	 * FamilyOnLineConvert.
	 */
	public CcApiResult getOfflineFamilyStudy(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), FamilyOfflineConvert.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into FamilyOnLineConvert. A lower code stores the msg text.
	 */
	public CcApiResult getOnlineFamilyCourse(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), FamilyOnLineConvert.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into ClassPayMoneyInfo. A JSON null under data ends as 500.
	 */
	public CcApiResult getClassConfirmPayMoneyInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ClassPayMoneyInfo.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into ShipHave. getUserAwardUseList fills ShipUse.
	 */
	public CcApiResult getUserAwardIncomeList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ShipHave.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into ShipUse. A code of 2000 or more without data leaves data
	 * unchanged.
	 */
	public CcApiResult getUserAwardUseList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ShipUse.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into ScanLessonBean, the same model that fromGiveDaiDongTalkNo fills,
	 * but with the usual code check.
	 */
	public CcApiResult getDaiDongShuoDetail(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ScanLessonBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Parses the whole response, not only its data, into an AddFamilyMemberBean.
	 */
	public CcApiResult fromAddFamilyMember(String modle) {
		// No code check is made. A failing response with a data key is mapped too, and no msg
		// string is stored separately; the data key only has to exist.
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				// jo.toString re-serializes the whole envelope, so statusCode and msg reach
				// AddFamilyMemberBean through any fields it declares with those names.
				this.setData(gson.fromJson(jo.toString(),
						AddFamilyMemberBean.class));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps data into ScanLessonBean whatever the code. A failing response whose data is not an
	 * object throws and ends as 500, and no msg text is stored.
	 */
	public CcApiResult fromGiveDaiDongTalkNo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ScanLessonBean.class));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into FamilyStudyDetailBean. A lower code stores the msg text.
	 */
	public CcApiResult fromFamilyStudyPackProduceInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), FamilyStudyDetailBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into CourseIntroducePayBean. A JSON null under data ends as 500.
	 */
	public CcApiResult fromGetPackageConfirmMoneyInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), CourseIntroducePayBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 *所有的测试题目
	 */
	public CcApiResult homeQsList(String modle) {
		// Maps the data object into HomeQsPaperList. homeQuestion fills a single HomeQsTopic
		// instead.
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), HomeQsPaperList.class));
				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps a JSON array under data to List<Child>. An object under data throws in getJSONArray.
	 */
	public CcApiResult homeChildList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(jo.getJSONArray("data")
							.toString(), new TypeToken<List<Child>>() {
					}.getType()));
				} else {
					this.setData(jo.getString("msg"));
				}
			}
		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps the data object into HomeQsTopic. A code of 2000 or more without data leaves data
	 * unchanged.
	 */
	public CcApiResult homeQuestion(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), HomeQsTopic.class));
				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into HomeQsSingleTopicResult. A lower code stores the msg text.
	 */
	public CcApiResult fromSaveHomeExamResult(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), HomeQsSingleTopicResult.class));
				else 
					this.setData(jo.getString("msg"));
			}
		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into FamilyEvaluationSingleResult. fromReportFamily fills
	 * FamilyEvaluationAllResult.
	 */
	public CcApiResult fromGetNewExamResult(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), FamilyEvaluationSingleResult.class));
				}
				else 
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into FamilyEvaluationAllResult. An array under data ends as 500.
	 */
	public CcApiResult fromReportFamily(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), FamilyEvaluationAllResult.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps the data object into WelfareLeftListBean. getWelfareDetailList fills BoonPackModel
	 * instead.
	 */
	public CcApiResult fromGetWelfareList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), WelfareLeftListBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps a JSON array under data to List<SearchTransferBean>. An object under data ends as 500.
	 */
	public CcApiResult fromGetGiveUserList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(jo.getJSONArray("data")
							.toString(), new TypeToken<List<SearchTransferBean>>() {
					}.getType()));
				} else {
					this.setData(jo.getString("msg"));
				}
			}
		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into BoonPackModel. A lower code stores the msg text.
	 */
	public CcApiResult getWelfareDetailList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), BoonPackModel.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into ExchangeListBean. fromListExchangeForXiaoGuan fills
	 * ExchangeCardListBean.
	 */
	public CcApiResult getPackExchangeList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ExchangeListBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into MediumData. A JSON null under data ends as 500.
	 */
	public CcApiResult getMediumSelfuse(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), MediumData.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into SeatData. initSeat maps into OfflineCourseSeat and has its own
	 * fallback.
	 */
	public CcApiResult getNetSeatInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), SeatData.class));
				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Falls back to a default seat state when the data cannot be parsed.
	 */
	public CcApiResult initSeat(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					try {
						this.setData(gson.fromJson(jo.getJSONObject("data")
								.toString(), OfflineCourseSeat.class));
					} catch (Exception e) {
						// Fallback fields are an empty title, 99 for seatNum and 0 for
						// seatOverNum. This inner failure is not logged.
						OfflineCourseSeat sm = new OfflineCourseSeat();
						sm.setTitle("");
						sm.setSeatNum(99);
						sm.setSeatOverNum(0);
						this.setData(sm);
					}

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into OfflineRefund. A lower code stores the msg text.
	 */
	public CcApiResult getRechargeInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), OfflineRefund.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	
	/**
	 * Maps the data object into RechExam. A code of 2000 or more without data leaves data
	 * unchanged.
	 */
	public CcApiResult getRechargeExamInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), RechExam.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps the data object into LiveCourseData. getLiveCourseCatalogList reads an array of
	 * LiveContentData instead.
	 */
	public CcApiResult getLiveCourseList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveCourseData.class));
				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps the data object into LiveDetailData, one of three live detail models in this class.
	 */
	public CcApiResult getLiveDetail(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveDetailData.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * Maps the data object into LiveLessonGiftList. A JSON null under data ends as 500.
	 */
	public CcApiResult getLiveGiftList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveLessonGiftList.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps a JSON array under data to List<LiveContentData>. The coureseList local is never
	 * stored.
	 */
	public CcApiResult getLiveCourseCatalogList(String modle) {
		Gson gson = getGson();
		ArrayList<LiveContentData> coureseList = new ArrayList<>();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					// The cast satisfies only the compiler. setData stores the list as Object, and
					// the element type depends entirely on the TypeToken.
					this.setData((List<LiveContentData>) gson.fromJson(jo.getJSONArray("data")
							.toString(), new TypeToken<List<LiveContentData>>() {
					}.getType()));
				} else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps a JSON array under data to List<LiveRecommData>. An object under data throws in
	 * getJSONArray.
	 */
	public CcApiResult getLiveRecommendCourseList(String modle) {
		Gson gson = getGson();
		ArrayList<LiveRecommData> coureseList = new ArrayList<>();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					this.setData((List<LiveRecommData>) gson.fromJson(jo.getJSONArray("data")
							.toString(), new TypeToken<List<LiveRecommData>>() {
					}.getType()));
				} else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into LiveCommenData, whereas fromUserCommentList fills
	 * CommentListPager.
	 */
	public CcApiResult getUserCommentList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveCommenData.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into LiveLessonOnlineQues. A lower code stores the msg text.
	 */
	public CcApiResult fromLiveQuestList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveLessonOnlineQues.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	/**
	 * Maps the data object into LiveLessonDetailBean. An array under data ends as 500.
	 */
	public CcApiResult fromCourseLiveInfo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), LiveLessonDetailBean.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 直播下单
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult livePlaceOrder(String jsonStr) {
		// Maps the data object into LivePayInfo. A code of 2000 or more without data leaves data
		// unchanged.
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							LivePayInfo.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 代购用户列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult familyAgentBuyUserList(String jsonStr) {
		// Reads the array at data.courseAgentBuyUserList into List<FamilyMemberListBean>. For
		// example, {"statusCode":2000,"data":{"rows":3,"courseAgentBuyUserList":[{}]}} gives a
		// one-element list.
		Gson gson = getGson();
		List<FamilyMemberListBean> familyMemberList = new ArrayList<FamilyMemberListBean>();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					// Only the nested array is kept. rows and the other members of data are
					// dropped, and a data object without courseAgentBuyUserList throws and sets
					// 500.
					this.setData(gson.fromJson(
							json.getJSONObject("data")
									.getJSONArray("courseAgentBuyUserList")
									.toString(),
							new TypeToken<List<FamilyMemberListBean>>() {
							}.getType()));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 我的
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromMyInfo(String jsonStr) {
		// Maps the data object into MyInfoBean. A lower code stores the msg text.
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							MyInfoBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 线下课购买信息
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult getOfflineCourseBuyInfo(String jsonStr) {
		// Maps the data object into CourseBuyInfo. queryCourseBuyInfo fills CourseBuyInfoBean
		// instead.
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							CourseBuyInfo.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 支付方式列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult getPayTypeList(String jsonStr) {
		// Maps the data object into PayData. A JSON null under data ends as 500.
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							PayData.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 创建订单
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult creatOrder(String jsonStr) {
		// Maps the data object into CreateOrder for passing codes and also for -2056. Example:
		// {"statusCode":-2056,"data":{}} stores a CreateOrder while isOk reports false.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				// For -2056 the model is in data even though isOk is false, so a caller that
				// handles this code reads getData without relying on isOk.
				if (json.getInt("statusCode") >= 2000
						|| json.getInt("statusCode") == -2056) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							CreateOrder.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 线下课订单确定
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult offlineCourseOrderConfirm(String jsonStr) {
		// Maps the data object into SeatSelectData. fromOfflineOrderConfirm fills
		// OfflineOrderConfirm instead.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							SeatSelectData.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 开通VIP会员支付流程
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromPayMemberDetails(String jsonStr) {
		// Maps the data object into OpenVIPDetailBean. fromPayMemberDetailsByType fills
		// OpenSMVIPDetailBean.
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							OpenVIPDetailBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 按类型开通VIP会员支付流程
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromPayMemberDetailsByType(String jsonStr) {
		// Maps the data object into OpenSMVIPDetailBean. A lower code stores the msg text.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							OpenSMVIPDetailBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取我的卡片列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromMemberCountList(String jsonStr) {
		// Maps the data object into MyCardListBean. An array under data ends as 500.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							MyCardListBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取会员卡二级列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromMemberDetailList(String jsonStr) {
		// Maps the data object into VipCardListLevelTwoBean. A code of 2000 or more without data
		// leaves data unchanged.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							VipCardListLevelTwoBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取未激活会员卡数量
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromNotActiveNum(String jsonStr) {
		// Maps the data object into NoActiveVipCardNumBean. A JSON null under data ends as 500.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							NoActiveVipCardNumBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取会员状态列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromMemberFreeDays(String jsonStr) {
		// Uses a plain new Gson instead of getGson, so BooleanTypeAdapter is not registered and
		// Boolean fields in VipStatusBean are read with Gson's default handling.
		Gson gson = new Gson();
		List<VipStatusBean> list = new ArrayList<VipStatusBean>();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONArray("data").toString(),
							new TypeToken<List<VipStatusBean>>() {
							}.getType()));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取我兑换的卡片列表
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromListExchangeForXiaoGuan(String jsonStr) {
		// Maps the data object into ExchangeCardListBean. A lower code stores the msg text.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							ExchangeCardListBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * vip上传协议状态
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult fromMemberAgreementStatus(String jsonStr) {
		// Maps the data object into UploadAgreementStatusBean. An array under data ends as 500.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							UploadAgreementStatusBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 课程购买信息
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult queryCourseBuyInfo(String jsonStr) {
		// Maps the data object into CourseBuyInfoBean. getOfflineCourseBuyInfo fills CourseBuyInfo
		// instead.
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							CourseBuyInfoBean.class));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/**
	 * 获取提醒成员信息
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult getRemindMemberInfo(String jsonStr) {
		// Like fromMemberFreeDays, uses a plain Gson without the 0/1 Boolean adapter and maps a
		// JSON array into List<RemindMember>.
		Gson gson = new Gson();
		List<RemindMember> list = new ArrayList<RemindMember>();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONArray("data").toString(),
							new TypeToken<List<RemindMember>>() {
							}.getType()));
				} else {
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		return this;
	}

	/*******************************************************************************************
	 * 加载ApiResult类的Gson，Boolean按0/1处理
	 */
	private Gson getGson() {
		// Builds a new Gson on each call, so each parser gets its own instance with the adapter
		// attached.
		GsonBuilder builder = new GsonBuilder();
		// BooleanTypeAdapter is an inner class, so the instance registered here holds a reference
		// to this CcApiResult.
		builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		return builder.create();
	}

	/** 分页器基类，保存总条数 */
	public static class ResultPage implements Serializable {

		/**
		 * A fixed value keeps Java serialization of ResultPage from relying on a computed hash of
		 * the class. The subclasses declare none of their own, so the JVM computes one for each of
		 * them.
		 */
		private static final long serialVersionUID = -7927260852311198860L;
		/** 总条数 */
		private int rows;

		/**
		 * 设置总条数
		 * 
		 * @param rows
		 *            总条数
		 */
		public void setTotal(int rows) {
			this.rows = rows;
		}

		/** 总条数 */
		public int getTotal() {
			// Gson fills the count from the key "rows"; the total accessor names play no part. A
			// page whose response sends no rows key returns 0, the int default.
			return rows;
		}
	}
}
