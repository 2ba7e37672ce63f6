/*
 * Builds one form per server call and turns each reply into a CcApiResult for the caller's
 * listener. A request method fills a fresh HashMap from its arguments, or from a model object
 * through putAll, and passes it with a ResponseCallback tagged with the call's name to postToApi,
 * which blanks null values before CcApiClient sends it. When the reply comes back, requestData
 * picks a reader by that same tag: a dedicated CcApiResult method, or the local parse for the
 * statusCode/msg/data envelope, and hands the result over on the UI thread. The tag string in each
 * request method and the case label in requestData must stay identical.
 */
package www.yishanxiang.core.apis;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.model.Child;
import www.yishanxiang.model.MallOrderCompletePamas;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.model.CourseBuyInfoBean;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.model.HomeQsPaperList;
import www.yishanxiang.model.LiveLessonGiftList;
import www.yishanxiang.model.LiveMessageState;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.model.LiveWeatchEnd;
import www.yishanxiang.model.LocalAddressEntity;
import www.yishanxiang.model.OfflineCourseSeat;
import www.yishanxiang.model.OfflineRefund;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.RechExam;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.RewardTopup;
import www.yishanxiang.model.SeatData;
import www.yishanxiang.model.Time;
import www.yishanxiang.model.User;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * The earlier generation's server calls. Each call posts its form, with the fields CcApiClient
 * adds (token, time, nonce), to PATH + the call's name on the server, and passes the reply, read
 * by the CcApiResult method for that call, to the caller's listener on the UI thread. The
 * server's own paths are not known here, so the call names stand for them. A null listener means
 * the caller does not need the answer.
 */
public class ApiClient extends CcApiClient {

    /**
     * Log tag for the exceptions that parse catches.
     */
    private static final String TAG = "ApiClient";
    /** Common prefix of the call paths. */
    private static final String PATH = "/app/";

    /** Rows asked for per page. */
    public int pageSize = 10;

    /**
     * Shared by putAll for encoding forms and by parse for decoding replies; with Gson's defaults,
     * property names are the Java field names unless annotated, and null properties are left out
     * of toJsonTree output.
     */
    private final Gson gson = new Gson();

    /**
     * Only hands the context to CcApiClient; no other set-up is needed, so a new client can issue
     * calls at once.
     */
    public ApiClient(Context context) {
        super(context);
    }

    /**
     * The signed-in user's phone number, or "" when nobody is signed in.
     */
    public String getUserPhone() {
        // A missing user and a user without a number both give "", so the upload calls always pass
        // a non-null phone; otherwise the stored number is returned unchanged.
        User user = AccountController.getInstance().getUser();
        return user == null || user.getAccountTel() == null ? "" : user.getAccountTel();
    }

    /**
     * A missing value is sent as an empty field.
     */
    @Override
    protected void postToApi(String path, Map<String, String> params, ResponseCallback callback) {
        // setValue writes through the live HashMap entries, so the caller's own map is changed,
        // not a copy; it is allowed during iteration because no key is added or removed. Example:
        // loginUser with inviterCode null reaches CcApiClient with inviterCode set to an empty
        // string.
        for (Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        // Runs only after the loop, so CcApiClient never receives a null value from any method
        // here.
        super.postToApi(path, params, callback);
    }

    /**
     * Flattens a model into one form field per top-level property of its Gson tree. Example: a
     * form with id 3, price 3.0, name "abc", a nested object and a null remark gives id="3",
     * price="3.0", name="abc", the nested object as compact JSON text, and no remark key at all.
     * form must serialize to a JSON object; a null form makes getAsJsonObject throw before any
     * request is made. A key already in params is overwritten by a property of the same name.
     */
    private void putAll(Map<String, String> params, Object form) {
        JsonObject json = gson.toJsonTree(form).getAsJsonObject();
        for (Entry<String, JsonElement> entry : json.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                // getAsString on a primitive drops the JSON quoting, so a string property travels
                // as abc rather than "abc"; toString is used only for objects and arrays, whose
                // JSON text is then the field value.
                params.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        }
    }

    /**
     * Reads the reply envelope (statusCode, msg, data) with data as the given type.
     */
    private CcApiResult parse(String json, Type type) {
        // The whole read sits in one try, so a malformed envelope, a statusCode of the wrong type
        // and a data shape Gson cannot map all end in the same fallback result.
        try {
            // A null reply, a JSON array or any other non-object throws here and falls through to
            // the catch.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // With no statusCode the status is taken as 500, which is below 2000, so the result
            // carries msg in place of data. A statusCode that is not a number throws and is
            // caught.
            int status = object.has("statusCode") ? object.get("statusCode").getAsInt() : 500;
            // msg is never null in the result: an absent or JSON null msg gives "". A msg that is
            // an object or an array cannot be read as a string and ends in the catch.
            String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
            JsonElement data = object.get("data");
            Object value = null;
            // value stays null when data is absent or JSON null; on a success status that null is
            // what the listener receives.
            if (data != null && !data.isJsonNull()) {
                // For a String target a primitive is read with getAsString, so data 12 becomes
                // "12" and true becomes "true"; every other combination is mapped by Gson to the
                // given type, such as SeatData or List<Child>. Example:
                // {"statusCode":2000,"msg":"ok","data":12} read as String yields status 2000 with
                // data "12".
                value = type == String.class && data.isJsonPrimitive() ? data.getAsString() : gson.fromJson(data, type);
            }
            // Below 2000 the server's text is the data, as CcApiResult's parsers keep it and callers read it.
            return new CcApiResult(status, msg, status >= 2000 ? value : msg);
        } catch (Exception e) {
            // Only the log keeps the cause; the caller gets status 500 and the same fixed message
            // whatever went wrong.
            LogUtils.e(TAG, e);
            return new CcApiResult(500, "数据解析失败");
        }
    }

    /**
     * pager goes out as decimal text under the key pager; other list calls use page, currpager,
     * currPager, pageIndex or pageNum, and each keeps its own spelling. The reply is read by
     * fromDaidongshuoList, whose spelling differs from this tag's.
     */
    public void DaidongShuoList(int pager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pager", String.valueOf(pager));
        postToApi(PATH + "DaidongShuoList", params, new ResponseCallback(listener, "DaidongShuoList"));
    }

    /**
     * Carries only the fields CcApiClient adds; the reply goes through fromAccount, the same
     * reader used for accountInfo and searchUser.
     */
    public void account(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "account", params, new ResponseCallback(listener, "account"));
    }

    /**
     * The same empty form as account, sent under a different path, with the reply read by the same
     * fromAccount, so both deliver whatever that reader builds.
     */
    public void accountInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "accountInfo", params, new ResponseCallback(listener, "accountInfo"));
    }

    /**
     * pageSize here is the parameter, which hides the public field of the same name, so the
     * field's 10 is sent only if the caller passes it in. Example: accountsKinds(1,
     * client.pageSize, 2, l) sends page=1, pageSize=10, type=2.
     */
    public void accountsKinds(int page, int pageSize, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        postToApi(PATH + "accountsKinds", params, new ResponseCallback(listener, "accountsKinds"));
    }

    /**
     * Every non-null property of address becomes a field through putAll; a null address throws
     * inside putAll, so nothing is sent. The reply is read only by the generic fromApiResult.
     */
    public void addAddress(LocalAddressEntity address, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, address);
        postToApi(PATH + "addAddress", params, new ResponseCallback(listener, "addAddress"));
    }

    /**
     * Sends no fields of its own; the reply is read by getAddFamilyInfo, one of the few readers
     * named with get rather than from.
     */
    public void addFamilyInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "addFamilyInfo", params, new ResponseCallback(listener, "addFamilyInfo"));
    }

    /**
     * isChild travels under the key param4, not under its own name, as decimal text (1 gives "1").
     * The reply goes through parse as String, so on success the listener gets data as text,
     * otherwise the server's msg.
     */
    public void addFamilyMember(String name, String phone, String idNo, int isChild, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("idNo", idNo);
        params.put("param4", String.valueOf(isChild));
        postToApi(PATH + "addFamilyMember", params, new ResponseCallback(listener, "addFamilyMember"));
    }

    /**
     * groupId is sent as decimal text; the reply is read by fromApiResult.
     */
    public void agreeGroupNotice(int groupId, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));
        postToApi(PATH + "agreeGroupNotice", params, new ResponseCallback(listener, "agreeGroupNotice"));
    }

    /**
     * A null signUrl is sent as an empty field. The reply goes through parse as String, so the
     * listener gets the data text on a status of 2000 or more and msg below it.
     */
    public void agreePackageAgreement(int packageNo, String signUrl, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("packageNo", String.valueOf(packageNo));
        params.put("signUrl", signUrl);
        postToApi(PATH + "agreePackageAgreement", params, new ResponseCallback(listener, "agreePackageAgreement"));
    }

    /**
     * payMoney is formatted by String.valueOf(double): 99.5 gives "99.5", 100 gives "100.0", and
     * 10000000 gives "1.0E7". orderNo is a long, so numbers above 2147483647 go out in full. The
     * reply data reaches the listener as a String through parse.
     */
    public void aliPay(long orderNo, double payMoney, String body, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        params.put("payMoney", String.valueOf(payMoney));
        params.put("body", body);
        postToApi(PATH + "aliPay", params, new ResponseCallback(listener, "aliPay"));
    }

    /**
     * The reply is read by fromMainMessage, the reader shared with the other submit calls such as
     * answerReply and classAttest.
     */
    public void answerAdviser(int askId, String answer, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("askId", String.valueOf(askId));
        params.put("answer", answer);
        postToApi(PATH + "answerAdviser", params, new ResponseCallback(listener, "answerAdviser"));
    }

    /**
     * The argument order is type, keyNo, status, while collection takes status first; both send
     * the same three keys, so mixing up the order sends the values under the wrong keys. The reply
     * is read by fromApiResult.
     */
    public void answerCollection(int type, int keyNo, int status, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("keyNo", String.valueOf(keyNo));
        params.put("status", String.valueOf(status));
        postToApi(PATH + "answerCollection", params, new ResponseCallback(listener, "answerCollection"));
    }

    /**
     * answerNo and currentPage go out as decimal text; the reply is read by fromAnswerInfo.
     */
    public void answerInfo(int answerNo, int currentPage, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("answerNo", String.valueOf(answerNo));
        params.put("currentPage", String.valueOf(currentPage));
        postToApi(PATH + "answerInfo", params, new ResponseCallback(listener, "answerInfo"));
    }

    /**
     * content goes out verbatim, or empty when null; the reply is read by fromMainMessage.
     */
    public void answerReply(int askRedNo, int answerNo, String content, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("askRedNo", String.valueOf(askRedNo));
        params.put("answerNo", String.valueOf(answerNo));
        params.put("content", content);
        postToApi(PATH + "answerReply", params, new ResponseCallback(listener, "answerReply"));
    }

    /**
     * Sends the same type, keyNo and status keys in the same order as answerCollection, to another
     * path; the reply is read by fromApiResult.
     */
    public void articleDetailcollection(int type, int keyNo, int status, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("keyNo", String.valueOf(keyNo));
        params.put("status", String.valueOf(status));
        postToApi(PATH + "articleDetailcollection", params, new ResponseCallback(listener, "articleDetailcollection"));
    }

    /**
     * isPublic is sent as the text "true" or "false" from String.valueOf(boolean), not as 1 or 0.
     * The reply is read by fromApiResult.
     */
    public void askAdviser(String title, String content, boolean isPublic, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("isPublic", String.valueOf(isPublic));
        postToApi(PATH + "askAdviser", params, new ResponseCallback(listener, "askAdviser"));
    }

    /**
     * bigVNo and page go out as decimal text; the reply is read by fromAttentionsContenList.
     */
    public void attentionsContenList(int bigVNo, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bigVNo", String.valueOf(bigVNo));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "attentionsContenList", params, new ResponseCallback(listener, "attentionsContenList"));
    }

    /**
     * No fields of its own; the reply is read by fromAttentionsContens, a different reader from
     * the paged attentionsContenList.
     */
    public void attentionsContens(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "attentionsContens", params, new ResponseCallback(listener, "attentionsContens"));
    }

    /**
     * All four values are strings passed through unchanged, with nulls blanked by postToApi; the
     * reply is read by fromMainMessage.
     */
    public void authentication(String realName, String idCardNo, String address, String idCardUrl, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        params.put("address", address);
        params.put("idCardUrl", idCardUrl);
        postToApi(PATH + "authentication", params, new ResponseCallback(listener, "authentication"));
    }

    /**
     * Five string fields, each sent as given or empty when null; the reply is read by
     * fromBindBankCard.
     */
    public void bindBankCard(String phone, String code, String bankName, String bankCardNo, String bankCode, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("bankName", bankName);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCode", bankCode);
        postToApi(PATH + "bindBankCard", params, new ResponseCallback(listener, "bindBankCard"));
    }

    /**
     * No fields of its own; the reply is read by fromBindCardList.
     */
    public void bindCardList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "bindCardList", params, new ResponseCallback(listener, "bindCardList"));
    }

    /**
     * payMoney is an int here, so it goes out with no decimal part ("30"), unlike the double
     * amounts of aliPay, otherPay and wxPay.
     */
    public void buyGift(int liveNo, int giftFlag, int giftCount, int payMoney, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("giftFlag", String.valueOf(giftFlag));
        params.put("giftCount", String.valueOf(giftCount));
        params.put("payMoney", String.valueOf(payMoney));
        postToApi(PATH + "buyGift", params, new ResponseCallback(listener, "buyGift"));
    }

    /**
     * The reply is read by fromCheckAPPVersion; checkUpdate reaches another path and is read by
     * fromCheckUpdate.
     */
    public void checkAPPVersion(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "checkAPPVersion", params, new ResponseCallback(listener, "checkAPPVersion"));
    }

    /**
     * before and back are strings sent as given; the reply is read by fromMainMessage, while
     * classAttestInfo uses fromClassAttest.
     */
    public void classAttest(String before, String back, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("before", before);
        params.put("back", back);
        postToApi(PATH + "classAttest", params, new ResponseCallback(listener, "classAttest"));
    }

    /**
     * No fields of its own; the reply is read by fromClassAttest.
     */
    public void classAttestInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "classAttestInfo", params, new ResponseCallback(listener, "classAttestInfo"));
    }

    /**
     * orderMoney is a String, so the caller's own formatting is sent verbatim, with no double
     * conversion as in the pay calls. The reply is read by getClassConfirmPayMoneyInfo.
     */
    public void classConfirmPayMoneyInfo(String orderMoney, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderMoney", orderMoney);
        postToApi(PATH + "classConfirmPayMoneyInfo", params, new ResponseCallback(listener, "classConfirmPayMoneyInfo"));
    }

    /**
     * studyClassNo goes out as decimal text; the reply is read by fromClassDetail, while
     * classGroupDetail sends the same key to another path.
     */
    public void classDetail(int studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        postToApi(PATH + "classDetail", params, new ResponseCallback(listener, "classDetail"));
    }

    /**
     * Same single field as classDetail; the reply is read by fromClassGroupDetail.
     */
    public void classGroupDetail(int studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        postToApi(PATH + "classGroupDetail", params, new ResponseCallback(listener, "classGroupDetail"));
    }

    /**
     * The page key here is currpager, all lower case; liveSelectList spells it currPager. The
     * reply is read by fromClassList.
     */
    public void classList(int currpager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("currpager", String.valueOf(currpager));
        postToApi(PATH + "classList", params, new ResponseCallback(listener, "classList"));
    }

    /**
     * The reply data is mapped straight to LiveMessageState by parse, with no dedicated reader.
     */
    public void classLiveMessageState(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "classLiveMessageState", params, new ResponseCallback(listener, "classLiveMessageState"));
    }

    /**
     * orderId is a long, so for example 3000000000 goes out as "3000000000". The reply is read by
     * fromClassPaySuccessInfo.
     */
    public void classPaySuccessInfo(long orderId, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        postToApi(PATH + "classPaySuccessInfo", params, new ResponseCallback(listener, "classPaySuccessInfo"));
    }

    /**
     * Four ints as decimal text plus userTaskContent as given; the reply is read by
     * fromMainMessage.
     */
    public void classTaskLeave(int studyClassNo, int studyTaskNo, int userTaskType, int studyTaskRecordNo, String userTaskContent, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        params.put("studyTaskNo", String.valueOf(studyTaskNo));
        params.put("userTaskType", String.valueOf(userTaskType));
        params.put("studyTaskRecordNo", String.valueOf(studyTaskRecordNo));
        params.put("userTaskContent", userTaskContent);
        postToApi(PATH + "classTaskLeave", params, new ResponseCallback(listener, "classTaskLeave"));
    }

    /**
     * Both ids are longs, so values beyond the int range go out in full; the reply is read by
     * fromApiResult.
     */
    public void classesSign(long courseNo, long classesPlanNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("classesPlanNo", String.valueOf(classesPlanNo));
        postToApi(PATH + "classesSign", params, new ResponseCallback(listener, "classesSign"));
    }

    /**
     * code goes out as given; the reply is read by fromClassesSignInfo.
     */
    public void classesSignInfo(String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        postToApi(PATH + "classesSignInfo", params, new ResponseCallback(listener, "classesSignInfo"));
    }

    /**
     * Takes status first, then type and keyNo; the reply is read by fromApiResult.
     */
    public void collection(int status, int type, int keyNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("type", String.valueOf(type));
        params.put("keyNo", String.valueOf(keyNo));
        postToApi(PATH + "collection", params, new ResponseCallback(listener, "collection"));
    }

    /**
     * commentNo is a String here, while deleteComments takes it as an int; the reply is read by
     * fromCommentNewDetail.
     */
    public void commentNewDetail(String commentNo, int commentType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("commentNo", commentNo);
        params.put("commentType", String.valueOf(commentType));
        postToApi(PATH + "commentNewDetail", params, new ResponseCallback(listener, "commentNewDetail"));
    }

    /**
     * The ids go out as decimal text and title and content as given; the reply is read by
     * fromMainMessage.
     */
    public void commitCoursePractice(int courseNo, int courseContentNo, String title, String content, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("courseContentNo", String.valueOf(courseContentNo));
        params.put("title", title);
        params.put("content", content);
        postToApi(PATH + "commitCoursePractice", params, new ResponseCallback(listener, "commitCoursePractice"));
    }

    /**
     * Same fields as commitCoursePractice without courseContentNo; the reply is read by
     * fromMainMessage.
     */
    public void commitQuestion(int courseNo, String title, String content, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("title", title);
        params.put("content", content);
        postToApi(PATH + "commitQuestion", params, new ResponseCallback(listener, "commitQuestion"));
    }

    /**
     * No fields of its own; the reply is read by fromCommonPro.
     */
    public void commonPro(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "commonPro", params, new ResponseCallback(listener, "commonPro"));
    }

    /**
     * helpContentNo is a String, able an int as decimal text; the reply is read by fromApiResult.
     */
    public void commonProAble(String helpContentNo, int able, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("helpContentNo", helpContentNo);
        params.put("able", String.valueOf(able));
        postToApi(PATH + "commonProAble", params, new ResponseCallback(listener, "commonProAble"));
    }

    /**
     * helpNo is sent as given; the reply is read by fromCommonProDetail.
     */
    public void commonProDetail(String helpNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("helpNo", helpNo);
        postToApi(PATH + "commonProDetail", params, new ResponseCallback(listener, "commonProDetail"));
    }

    /**
     * page goes out as decimal text and helpNo as given; the reply is read by fromCommonProList.
     */
    public void commonProList(int page, String helpNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("helpNo", helpNo);
        postToApi(PATH + "commonProList", params, new ResponseCallback(listener, "commonProList"));
    }

    /**
     * orderNo is a String here, while the pay calls take it as a long, so the caller controls its
     * exact text. The reply is read by fromApiResult.
     */
    public void confirmReceipt(String orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        postToApi(PATH + "confirmReceipt", params, new ResponseCallback(listener, "confirmReceipt"));
    }

    /**
     * kindType and page go out as decimal text; the reply is read by fromCoorperation.
     */
    public void coorperation(int kindType, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("kindType", String.valueOf(kindType));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "coorperation", params, new ResponseCallback(listener, "coorperation"));
    }

    /**
     * Both numbers go out as decimal text; the reply is read by fromApiResult.
     */
    public void couponGive(int couponNo, int userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("couponNo", String.valueOf(couponNo));
        params.put("userNo", String.valueOf(userNo));
        postToApi(PATH + "couponGive", params, new ResponseCallback(listener, "couponGive"));
    }

    /**
     * courseNo and currpager go out as decimal text; the reply is read by
     * fromCourseUserWitnessList.
     */
    public void courseUserWitnessList(int courseNo, int currpager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("currpager", String.valueOf(currpager));
        postToApi(PATH + "courseUserWitnessList", params, new ResponseCallback(listener, "courseUserWitnessList"));
    }

    /**
     * The reply is read by fromWonderfulVideoList, whose name differs from this tag.
     */
    public void courseWonderfulVideoList(int courseNo, int currpager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("currpager", String.valueOf(currpager));
        postToApi(PATH + "courseWonderfulVideoList", params, new ResponseCallback(listener, "courseWonderfulVideoList"));
    }

    /**
     * addressNo is a String passed as given; the reply is read by fromApiResult.
     */
    public void deleteAddress(String addressNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("addressNo", addressNo);
        postToApi(PATH + "deleteAddress", params, new ResponseCallback(listener, "deleteAddress"));
    }

    /**
     * answerNo is a String here, while answerInfo takes it as an int; the reply is read by
     * fromApiResult.
     */
    public void deleteAnswer(String answerNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("answerNo", answerNo);
        postToApi(PATH + "deleteAnswer", params, new ResponseCallback(listener, "deleteAnswer"));
    }

    /**
     * keyNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void deleteAritcle(int keyNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyNo", String.valueOf(keyNo));
        postToApi(PATH + "deleteAritcle", params, new ResponseCallback(listener, "deleteAritcle"));
    }

    /**
     * commentNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void deleteComments(int commentNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("commentNo", String.valueOf(commentNo));
        postToApi(PATH + "deleteComments", params, new ResponseCallback(listener, "deleteComments"));
    }

    /**
     * keyNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void deleteQuestions(int keyNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyNo", String.valueOf(keyNo));
        postToApi(PATH + "deleteQuestions", params, new ResponseCallback(listener, "deleteQuestions"));
    }

    /**
     * No fields of its own; the reply is read by fromApiResult.
     */
    public void deleteSearchHistory(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "deleteSearchHistory", params, new ResponseCallback(listener, "deleteSearchHistory"));
    }

    /**
     * The reply data is mapped to RewardTopup by parse rather than by a dedicated reader.
     */
    public void diamondGainList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "diamondGainList", params, new ResponseCallback(listener, "diamondGainList"));
    }

    /**
     * No fields of its own; the reply is read by fromDiamondList.
     */
    public void diamondList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "diamondList", params, new ResponseCallback(listener, "diamondList"));
    }

    /**
     * keyWord is sent as given, or empty when null; the reply is read by fromDiscoverList.
     */
    public void discoverList(int type, String keyWord, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("keyWord", keyWord);
        params.put("page", String.valueOf(page));
        postToApi(PATH + "discoverList", params, new ResponseCallback(listener, "discoverList"));
    }

    /**
     * welfareProdNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void exchangeForXiaoGuan(int welfareProdNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareProdNo", String.valueOf(welfareProdNo));
        postToApi(PATH + "exchangeForXiaoGuan", params, new ResponseCallback(listener, "exchangeForXiaoGuan"));
    }

    /**
     * The OrderParam is flattened by putAll exactly as in produceOrder and offlineOrderConfirmPay;
     * only the path and the reader, here fromApiResult, differ.
     */
    public void exchangePay(OrderParam orderParam, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, orderParam);
        postToApi(PATH + "exchangePay", params, new ResponseCallback(listener, "exchangePay"));
    }

    /**
     * cardNo and code go out as given; the reply is read by fromApiResult.
     */
    public void exchangeVIP(String cardNo, String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("code", code);
        postToApi(PATH + "exchangeVIP", params, new ResponseCallback(listener, "exchangeVIP"));
    }

    /**
     * No fields of its own; the reply is read by getFamilyData.
     */
    public void familyData(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "familyData", params, new ResponseCallback(listener, "familyData"));
    }

    /**
     * All four values are strings, so ids go out in whatever text the caller holds. The reply goes
     * through parse as String.
     */
    public void familyStudyCourseSignState(String userNo, String courseNo, String type, String classesNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        params.put("courseNo", courseNo);
        params.put("type", type);
        params.put("classesNo", classesNo);
        postToApi(PATH + "familyStudyCourseSignState", params, new ResponseCallback(listener, "familyStudyCourseSignState"));
    }

    /**
     * studyPackageNo goes out as decimal text; the reply is read by
     * fromFamilyStudyPackProduceInfo.
     */
    public void familyStudyPackProduceInfo(int studyPackageNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyPackageNo", String.valueOf(studyPackageNo));
        postToApi(PATH + "familyStudyPackProduceInfo", params, new ResponseCallback(listener, "familyStudyPackProduceInfo"));
    }

    /**
     * userNo is a String here but an int in follow; the reply is read by fromFansList.
     */
    public void fansList(String userNo, int type, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "fansList", params, new ResponseCallback(listener, "fansList"));
    }

    /**
     * page goes out as decimal text; the reply is read by fromFeedBackHis.
     */
    public void feedBackHis(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "feedBackHis", params, new ResponseCallback(listener, "feedBackHis"));
    }

    /**
     * No fields of its own; the reply is read by fromFindFollowList.
     */
    public void findFollowList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "findFollowList", params, new ResponseCallback(listener, "findFollowList"));
    }

    /**
     * userNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void follow(int userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", String.valueOf(userNo));
        postToApi(PATH + "follow", params, new ResponseCallback(listener, "follow"));
    }

    /**
     * isAbleTalkView goes out as decimal text of the int; the reply is read by fromApiResult.
     */
    public void forbiddenGroup(int studyClassNo, int isAbleTalkView, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        params.put("isAbleTalkView", String.valueOf(isAbleTalkView));
        postToApi(PATH + "forbiddenGroup", params, new ResponseCallback(listener, "forbiddenGroup"));
    }

    /**
     * key goes out as given; the reply is read by fromGetGiveUserList.
     */
    public void getGiveUserList(String key, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        postToApi(PATH + "getGiveUserList", params, new ResponseCallback(listener, "getGiveUserList"));
    }

    /**
     * No fields of its own; the reply data is mapped to Time by parse.
     */
    public void getHttpTime(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "getHttpTime", params, new ResponseCallback(listener, "getHttpTime"));
    }

    /**
     * liveNo goes out as decimal text; the reply is read by the generic fromApiResult.
     */
    public void getLiveCall(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "getLiveCall", params, new ResponseCallback(listener, "getLiveCall"));
    }

    /**
     * The reply data is mapped to LiveLessonGiftList by parse.
     */
    public void getLiveGiftList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "getLiveGiftList", params, new ResponseCallback(listener, "getLiveGiftList"));
    }

    /**
     * Sends the same orderNo field as netSeatInfo to a different path; this reply is mapped to
     * SeatData by parse, while netSeatInfo's goes through getNetSeatInfo.
     */
    public void getNetSeatInfo(long orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "getNetSeatInfo", params, new ResponseCallback(listener, "getNetSeatInfo"));
    }

    /**
     * examRecNo goes out as decimal text; the reply is read by fromGetNewExamResult.
     */
    public void getNewExamResult(int examRecNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("examRecNo", String.valueOf(examRecNo));
        postToApi(PATH + "getNewExamResult", params, new ResponseCallback(listener, "getNewExamResult"));
    }

    /**
     * orderNo is an int here, so values above 2147483647 cannot be passed, unlike the long order
     * numbers of the pay calls. The reply data is mapped to RechExam.
     */
    public void getRechargeExamInfo(int orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "getRechargeExamInfo", params, new ResponseCallback(listener, "getRechargeExamInfo"));
    }

    /**
     * orderNo is an int as in getRechargeExamInfo; the reply data is mapped to OfflineRefund by
     * parse.
     */
    public void getRechargeInfo(int orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "getRechargeInfo", params, new ResponseCallback(listener, "getRechargeInfo"));
    }

    /**
     * No fields of its own; the reply is read by fromReportFamily.
     */
    public void getReportFamily(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "getReportFamily", params, new ResponseCallback(listener, "getReportFamily"));
    }

    /**
     * No fields of its own; the reply is read by fromGiftIsReceive.
     */
    public void giftIsReceive(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "giftIsReceive", params, new ResponseCallback(listener, "giftIsReceive"));
    }

    /**
     * code goes out as given; the reply is read by fromApiResult.
     */
    public void giveDaiDongTalk(String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        postToApi(PATH + "giveDaiDongTalk", params, new ResponseCallback(listener, "giveDaiDongTalk"));
    }

    /**
     * Sends the same code field as giveDaiDongTalk; the reply is read by fromGiveDaiDongTalkNo
     * instead.
     */
    public void giveDaiDongTalkContentNo(String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        postToApi(PATH + "giveDaiDongTalkContentNo", params, new ResponseCallback(listener, "giveDaiDongTalkContentNo"));
    }

    /**
     * No fields of its own; the reply is read by fromGoodsAddress.
     */
    public void goodsAddress(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "goodsAddress", params, new ResponseCallback(listener, "goodsAddress"));
    }

    /**
     * goodsNo goes out as decimal text; the reply is read by fromGoodsDetail.
     */
    public void goodsDetail(int goodsNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsNo", String.valueOf(goodsNo));
        postToApi(PATH + "goodsDetail", params, new ResponseCallback(listener, "goodsDetail"));
    }

    /**
     * The reply is read by fromCourseReviewList, whose name differs from this tag.
     */
    public void historyCourseReviewList(int courseNo, int currpager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("currpager", String.valueOf(currpager));
        postToApi(PATH + "historyCourseReviewList", params, new ResponseCallback(listener, "historyCourseReviewList"));
    }

    /**
     * paperNo is a String here but an int in homeQuestion. The reply data is mapped to a List of
     * Child through the TypeToken case in requestData.
     */
    public void homeChildList(String paperNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("paperNo", paperNo);
        postToApi(PATH + "homeChildList", params, new ResponseCallback(listener, "homeChildList"));
    }

    /**
     * No fields of its own; the reply data is mapped to HomeQsPaperList by parse.
     */
    public void homeQsList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "homeQsList", params, new ResponseCallback(listener, "homeQsList"));
    }

    /**
     * No fields of its own; the reply is read by fromHonorInfo.
     */
    public void honorInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "honorInfo", params, new ResponseCallback(listener, "honorInfo"));
    }

    /**
     * No fields of its own; the reply is read by fromHotFollow.
     */
    public void hotFollowList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "hotFollowList", params, new ResponseCallback(listener, "hotFollowList"));
    }

    /**
     * courseNo goes out as decimal text; the reply data is mapped to OfflineCourseSeat by parse.
     */
    public void initSeat(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "initSeat", params, new ResponseCallback(listener, "initSeat"));
    }

    /**
     * No fields of its own; the reply is read by fromInviterBackList.
     */
    public void inviterBackList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "inviterBackList", params, new ResponseCallback(listener, "inviterBackList"));
    }

    /**
     * studyClassNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void joinClass(int studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        postToApi(PATH + "joinClass", params, new ResponseCallback(listener, "joinClass"));
    }

    /**
     * isLike is an int sent as decimal text, not a boolean; the reply is read by fromApiResult.
     */
    public void like(int type, int keyNo, int isLike, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("keyNo", String.valueOf(keyNo));
        params.put("isLike", String.valueOf(isLike));
        postToApi(PATH + "like", params, new ResponseCallback(listener, "like"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromLikeCourseList.
     */
    public void likeCourseList(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "likeCourseList", params, new ResponseCallback(listener, "likeCourseList"));
    }

    /**
     * No fields of its own; the reply is read by fromListExchangeForXiaoGuan.
     */
    public void listExchangeForXiaoGuan(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "listExchangeForXiaoGuan", params, new ResponseCallback(listener, "listExchangeForXiaoGuan"));
    }

    /**
     * liveNo goes out as decimal text; the reply is read by fromLiveAppoint.
     */
    public void liveAppoint(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "liveAppoint", params, new ResponseCallback(listener, "liveAppoint"));
    }

    /**
     * courseNo and page go out as decimal text; the reply is read by getLiveCourseCatalogList.
     */
    public void liveCourseCatalogList(int courseNo, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "liveCourseCatalogList", params, new ResponseCallback(listener, "liveCourseCatalogList"));
    }

    /**
     * liveNo goes out as decimal text; the reply is read by fromLiveCourseInfo.
     */
    public void liveCourseInfo(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "liveCourseInfo", params, new ResponseCallback(listener, "liveCourseInfo"));
    }

    /**
     * The reply is read by getLiveCourseList.
     */
    public void liveCourseList(int page, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        postToApi(PATH + "liveCourseList", params, new ResponseCallback(listener, "liveCourseList"));
    }

    /**
     * Keyed by courseNo rather than liveNo; the reply is read by getLiveDetail.
     */
    public void liveDetail(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "liveDetail", params, new ResponseCallback(listener, "liveDetail"));
    }

    /**
     * The counts are longs, so totals beyond the int range go out in full; the reply is read by
     * fromLiveEnd.
     */
    public void liveEnd(int liveNo, long memberCount, long likeCount, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("memberCount", String.valueOf(memberCount));
        params.put("likeCount", String.valueOf(likeCount));
        postToApi(PATH + "liveEnd", params, new ResponseCallback(listener, "liveEnd"));
    }

    /**
     * liveNo goes out as decimal text; the reply is read by fromLiveInfoDetail.
     */
    public void liveInfoDetail(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "liveInfoDetail", params, new ResponseCallback(listener, "liveInfoDetail"));
    }

    /**
     * The reply data is mapped to LivePayInfo by parse.
     */
    public void livePlaceOrder(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "livePlaceOrder", params, new ResponseCallback(listener, "livePlaceOrder"));
    }

    /**
     * liveNo goes out as decimal text; the reply is read by fromLivePull.
     */
    public void livePullUrl(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "livePullUrl", params, new ResponseCallback(listener, "livePullUrl"));
    }

    /**
     * The reply is read by getLiveRecommendCourseList.
     */
    public void liveRecommendCourseList(int courseNo, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "liveRecommendCourseList", params, new ResponseCallback(listener, "liveRecommendCourseList"));
    }

    /**
     * The page key is currPager with a capital P, unlike classList's currpager. The reply is read
     * by fromLiveSelectList.
     */
    public void liveSelectList(int currPager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("currPager", String.valueOf(currPager));
        postToApi(PATH + "liveSelectList", params, new ResponseCallback(listener, "liveSelectList"));
    }

    /**
     * The reply is read by getUserCommentList, while userCommentList sends its own keys to another
     * path and uses fromUserCommentList.
     */
    public void liveUserCommentList(int courseNo, int type, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "liveUserCommentList", params, new ResponseCallback(listener, "liveUserCommentList"));
    }

    /**
     * The reply data is mapped to LiveWeatchEnd by parse.
     */
    public void liveWeatchEnd(int liveNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        postToApi(PATH + "liveWeatchEnd", params, new ResponseCallback(listener, "liveWeatchEnd"));
    }

    /**
     * state goes out as decimal text and code as given; the reply is read by fromApiResult.
     */
    public void loginPcByQRCode(int state, String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("state", String.valueOf(state));
        params.put("code", code);
        postToApi(PATH + "loginPcByQRCode", params, new ResponseCallback(listener, "loginPcByQRCode"));
    }

    /**
     * A null inviterCode is still sent, as an empty field, because postToApi blanks rather than
     * drops it. The reply is read by fromrLoginUser.
     */
    public void loginUser(String phone, String code, String inviterCode, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("inviterCode", inviterCode);
        postToApi(PATH + "loginUser", params, new ResponseCallback(listener, "loginUser"));
    }

    /**
     * No fields of its own; the reply is read by fromApiResult.
     */
    public void loginout(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "loginout", params, new ResponseCallback(listener, "loginout"));
    }

    /**
     * No fields of its own; the reply is read by fromMallBanner.
     */
    public void mallBanner(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "mallBanner", params, new ResponseCallback(listener, "mallBanner"));
    }

    /**
     * The form object is flattened by putAll; the reply is read by fromMallOrderUpload.
     */
    public void mallOrderUpload(MallOrderCompletePamas form, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, form);
        postToApi(PATH + "mallOrderUpload", params, new ResponseCallback(listener, "mallOrderUpload"));
    }

    /**
     * page goes out as decimal text; the reply is read by fromMallPage.
     */
    public void mallPage(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "mallPage", params, new ResponseCallback(listener, "mallPage"));
    }

    /**
     * userNos is one String, so any list of users must already be joined into a single text by the
     * caller. The reply goes through parse as String.
     */
    public void mediumActivation(String welfareRecNo, String userNos, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", welfareRecNo);
        params.put("userNos", userNos);
        postToApi(PATH + "mediumActivation", params, new ResponseCallback(listener, "mediumActivation"));
    }

    /**
     * welfareRecNo is an int here but a String in memberAgreementStatus and mediumActivation; the
     * reply is read by getMediumSelfuse.
     */
    public void mediumSelfuse(int welfareRecNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        postToApi(PATH + "mediumSelfuse", params, new ResponseCallback(listener, "mediumSelfuse"));
    }

    /**
     * welfareRecNo goes out as given; the reply is read by fromMemberAgreementStatus.
     */
    public void memberAgreementStatus(String welfareRecNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", welfareRecNo);
        postToApi(PATH + "memberAgreementStatus", params, new ResponseCallback(listener, "memberAgreementStatus"));
    }

    /**
     * type is a String here, sent as given; the reply is read by fromMemberDetailList.
     */
    public void memberDetailList(int page, String type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", type);
        postToApi(PATH + "memberDetailList", params, new ResponseCallback(listener, "memberDetailList"));
    }

    /**
     * No fields of its own; the reply is read by fromMemberPay.
     */
    public void memberPay(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "memberPay", params, new ResponseCallback(listener, "memberPay"));
    }

    /**
     * urls is a single String, so several addresses must be joined by the caller. The reply is
     * read by fromApiResult.
     */
    public void memberUploadAgreement(String cardType, String welfareRecNo, String urls, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardType", cardType);
        params.put("welfareRecNo", welfareRecNo);
        params.put("urls", urls);
        postToApi(PATH + "memberUploadAgreement", params, new ResponseCallback(listener, "memberUploadAgreement"));
    }

    /**
     * Flattened by putAll like addAddress, to another path; a null address throws before sending.
     */
    public void modifyAddress(LocalAddressEntity address, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, address);
        postToApi(PATH + "modifyAddress", params, new ResponseCallback(listener, "modifyAddress"));
    }

    /**
     * nickName goes out as given; the reply is read by fromApiResult.
     */
    public void modifyNick(int studyClassNo, String nickName, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        params.put("nickName", nickName);
        postToApi(PATH + "modifyNick", params, new ResponseCallback(listener, "modifyNick"));
    }

    /**
     * Sends both page and pageSize; the parameter pageSize hides the field, so its default of 10
     * applies only if passed in.
     */
    public void moreRecommendList(int page, int pageSize, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postToApi(PATH + "moreRecommendList", params, new ResponseCallback(listener, "moreRecommendList"));
    }

    /**
     * Leaves the pageSize key out entirely, not blank, so the page size is left to the server.
     * Both overloads share the moreRecommendList tag and reader.
     */
    public void moreRecommendList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "moreRecommendList", params, new ResponseCallback(listener, "moreRecommendList"));
    }

    /**
     * page goes out as decimal text; the reply is read by fromMsgList.
     */
    public void msgList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "msgList", params, new ResponseCallback(listener, "msgList"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromMusicList.
     */
    public void musicList(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "musicList", params, new ResponseCallback(listener, "musicList"));
    }

    /**
     * No fields of its own; the reply is read by fromMyAccount.
     */
    public void myAccount(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "myAccount", params, new ResponseCallback(listener, "myAccount"));
    }

    /**
     * The reply is read by getMyCollectionList.
     */
    public void myCollectionList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "myCollectionList", params, new ResponseCallback(listener, "myCollectionList"));
    }

    /**
     * No fields of its own; the reply is read by fromMyInfo.
     */
    public void myInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "myInfo", params, new ResponseCallback(listener, "myInfo"));
    }

    /**
     * The reply is read by getMyQuestion.
     */
    public void myQuestion(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "myQuestion", params, new ResponseCallback(listener, "myQuestion"));
    }

    /**
     * orderNo is a long; the reply is read by getNetSeatInfo, not by the SeatData parse used for
     * getNetSeatInfo's own call.
     */
    public void netSeatInfo(long orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "netSeatInfo", params, new ResponseCallback(listener, "netSeatInfo"));
    }

    /**
     * No fields of its own; the reply is read by fromNewHome.
     */
    public void newHome(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "newHome", params, new ResponseCallback(listener, "newHome"));
    }

    /**
     * studyClassNo is a String here, while most class calls take it as an int; the reply is read
     * by fromNewTaskTip.
     */
    public void newTaskTip(String studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", studyClassNo);
        postToApi(PATH + "newTaskTip", params, new ResponseCallback(listener, "newTaskTip"));
    }

    /**
     * No fields of its own; the reply is read by fromNotActiveNum.
     */
    public void notActiveNum(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "notActiveNum", params, new ResponseCallback(listener, "notActiveNum"));
    }

    /**
     * Both ids go out as decimal text; the reply is read by fromApiResult.
     */
    public void offlineClassSign(int studyUserNo, int classesNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyUserNo", String.valueOf(studyUserNo));
        params.put("classesNo", String.valueOf(classesNo));
        postToApi(PATH + "offlineClassSign", params, new ResponseCallback(listener, "offlineClassSign"));
    }

    /**
     * The reply is read by getOfflineCourseBuyInfo.
     */
    public void offlineCourseBuyInfo(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "offlineCourseBuyInfo", params, new ResponseCallback(listener, "offlineCourseBuyInfo"));
    }

    /**
     * The reply is read by fromOfflineCourseList.
     */
    public void offlineCourseList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "offlineCourseList", params, new ResponseCallback(listener, "offlineCourseList"));
    }

    /**
     * Both numbers are longs; the reply is read by the CcApiResult method
     * offlineCourseOrderConfirm, which bears the same name as this call.
     */
    public void offlineCourseOrderConfirm(long courseNo, long orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "offlineCourseOrderConfirm", params, new ResponseCallback(listener, "offlineCourseOrderConfirm"));
    }

    /**
     * Mixes types: courseNo as given text, orderNo as a long, welfareRecNo and packType as ints.
     * The reply data is mapped to FamilyOfflineConvert by parse.
     */
    public void offlineFamilyStudy(String courseNo, long orderNo, int welfareRecNo, int packType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", courseNo);
        params.put("orderNo", String.valueOf(orderNo));
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        params.put("packType", String.valueOf(packType));
        postToApi(PATH + "offlineFamilyStudy", params, new ResponseCallback(listener, "offlineFamilyStudy"));
    }

    /**
     * No fields of its own; the reply is read by fromApiResult.
     */
    public void onceKeyFollowHotUser(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "onceKeyFollowHotUser", params, new ResponseCallback(listener, "onceKeyFollowHotUser"));
    }

    /**
     * The reply data is mapped to FamilyOnLineConvert by parse.
     */
    public void onlineFamilyCourse(String courseNo, int packType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", courseNo);
        params.put("packType", String.valueOf(packType));
        postToApi(PATH + "onlineFamilyCourse", params, new ResponseCallback(listener, "onlineFamilyCourse"));
    }

    /**
     * page and state go out as decimal text; the reply is read by fromOrderList.
     */
    public void orderList(int page, int state, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("state", String.valueOf(state));
        postToApi(PATH + "orderList", params, new ResponseCallback(listener, "orderList"));
    }

    /**
     * payMoney follows String.valueOf(double), so 100 becomes "100.0"; payType goes out as decimal
     * text. The reply reaches the listener as a String through parse.
     */
    public void otherPay(long orderNo, double payMoney, int payType, String body, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        params.put("payMoney", String.valueOf(payMoney));
        params.put("payType", String.valueOf(payType));
        params.put("body", body);
        postToApi(PATH + "otherPay", params, new ResponseCallback(listener, "otherPay"));
    }

    /**
     * orderNo and payType go out as decimal text; the reply is read only by fromApiResult.
     */
    public void otherPayCallBack(long orderNo, int payType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        params.put("payType", String.valueOf(payType));
        postToApi(PATH + "otherPayCallBack", params, new ResponseCallback(listener, "otherPayCallBack"));
    }

    /**
     * The reply goes through parse as String: data text on success, msg otherwise.
     */
    public void packExchange(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "packExchange", params, new ResponseCallback(listener, "packExchange"));
    }

    /**
     * No fields of its own; the reply is read by getPackExchangeList.
     */
    public void packExchangeList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "packExchangeList", params, new ResponseCallback(listener, "packExchangeList"));
    }

    /**
     * orderMoney is a String sent verbatim; the reply is read by fromGetPackageConfirmMoneyInfo.
     */
    public void packageConfirmMoneyInfo(String orderMoney, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderMoney", orderMoney);
        postToApi(PATH + "packageConfirmMoneyInfo", params, new ResponseCallback(listener, "packageConfirmMoneyInfo"));
    }

    /**
     * The page key is pageNum; the reply is read by fromEvaluationPagerList.
     */
    public void paperList(int pageNum, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        postToApi(PATH + "paperList", params, new ResponseCallback(listener, "paperList"));
    }

    /**
     * Sends the same cardType field as payMemberDetailsByType, to a different path with a
     * different reader, fromPayMemberDetails.
     */
    public void payMemberDetails(String cardType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardType", cardType);
        postToApi(PATH + "payMemberDetails", params, new ResponseCallback(listener, "payMemberDetails"));
    }

    /**
     * The reply is read by fromPayMemberDetailsByType.
     */
    public void payMemberDetailsByType(String cardType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardType", cardType);
        postToApi(PATH + "payMemberDetailsByType", params, new ResponseCallback(listener, "payMemberDetailsByType"));
    }

    /**
     * userNo goes out as given; the reply is read by fromPersonalHeader.
     */
    public void personalHeader(String userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        postToApi(PATH + "personalHeader", params, new ResponseCallback(listener, "personalHeader"));
    }

    /**
     * userNo goes out as given; the reply is read by fromPersonalTags.
     */
    public void personalTags(String userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        postToApi(PATH + "personalTags", params, new ResponseCallback(listener, "personalTags"));
    }

    /**
     * The reply is read by fromPracticeDetail.
     */
    public void practiceDetail(int practiceRecordNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("practiceRecordNo", String.valueOf(practiceRecordNo));
        postToApi(PATH + "practiceDetail", params, new ResponseCallback(listener, "practiceDetail"));
    }

    /**
     * The OrderParam is flattened by putAll; of the three calls sending it, only this one uses
     * fromProduceOrder.
     */
    public void produceOrder(OrderParam orderParam, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, orderParam);
        postToApi(PATH + "produceOrder", params, new ResponseCallback(listener, "produceOrder"));
    }

    /**
     * No fields of its own; the reply is read by fromApiResult, as is produceVipCardPack's.
     */
    public void produceVipCard(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "produceVipCard", params, new ResponseCallback(listener, "produceVipCard"));
    }

    /**
     * webCode goes out as given; the reply is read by fromPublicAgreement.
     */
    public void publicAgreement(String webCode, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("webCode", webCode);
        postToApi(PATH + "publicAgreement", params, new ResponseCallback(listener, "publicAgreement"));
    }

    /**
     * No fields of its own; the reply is read by fromPublicUserInfo.
     */
    public void publicUserInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "publicUserInfo", params, new ResponseCallback(listener, "publicUserInfo"));
    }

    /**
     * time is a caller-formatted String sent verbatim, so its format is whatever the caller
     * builds. The reply is read by fromApiResult.
     */
    public void pullLiveForbidden(int liveNo, int teacherId, String content, String time, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("teacherId", String.valueOf(teacherId));
        params.put("content", content);
        params.put("time", time);
        postToApi(PATH + "pullLiveForbidden", params, new ResponseCallback(listener, "pullLiveForbidden"));
    }

    /**
     * liveNo and currpager go out as decimal text; the reply is read by fromPullLiveMessage.
     */
    public void pullliveMessage(int liveNo, int currpager, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("currpager", String.valueOf(currpager));
        postToApi(PATH + "pullliveMessage", params, new ResponseCallback(listener, "pullliveMessage"));
    }

    /**
     * The reply data is mapped to CourseBuyInfoBean by parse.
     */
    public void queryCourseBuyInfo(int courseNo, int userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("userNo", String.valueOf(userNo));
        postToApi(PATH + "queryCourseBuyInfo", params, new ResponseCallback(listener, "queryCourseBuyInfo"));
    }

    /**
     * type and msgNo go out as decimal text; the reply is read by fromApiResult.
     */
    public void readMessage(int type, int msgNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("msgNo", String.valueOf(msgNo));
        postToApi(PATH + "readMessage", params, new ResponseCallback(listener, "readMessage"));
    }

    /**
     * courseType is an int, orderNo a String; the reply is read by fromReceiptDetail.
     */
    public void receiptDetail(int courseType, String orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseType", String.valueOf(courseType));
        params.put("orderNo", orderNo);
        postToApi(PATH + "receiptDetail", params, new ResponseCallback(listener, "receiptDetail"));
    }

    /**
     * giftNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void receiveGift(int giftNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("giftNo", String.valueOf(giftNo));
        postToApi(PATH + "receiveGift", params, new ResponseCallback(listener, "receiveGift"));
    }

    /**
     * No fields of its own; the reply data is mapped to a List of RemindMember through a TypeToken
     * in requestData.
     */
    public void remindMemberInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "remindMemberInfo", params, new ResponseCallback(listener, "remindMemberInfo"));
    }

    /**
     * pageSize is the parameter, not the field, so callers must pass it; the reply is read by
     * getRewarInDetail.
     */
    public void rewarInDetail(int page, int pageSize, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postToApi(PATH + "rewarInDetail", params, new ResponseCallback(listener, "rewarInDetail"));
    }

    /**
     * Same page and pageSize form as rewarInDetail; the reply is read by getRewarOutDetail.
     */
    public void rewarOutDetail(int page, int pageSize, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postToApi(PATH + "rewarOutDetail", params, new ResponseCallback(listener, "rewarOutDetail"));
    }

    /**
     * selectedAmount goes out as decimal text of an int; the reply is read by fromApiResult.
     */
    public void rewardDiamond(int goodsType, int goodsNo, int selectedAmount, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsType", String.valueOf(goodsType));
        params.put("goodsNo", String.valueOf(goodsNo));
        params.put("selectedAmount", String.valueOf(selectedAmount));
        postToApi(PATH + "rewardDiamond", params, new ResponseCallback(listener, "rewardDiamond"));
    }

    /**
     * Same page and pageSize form again; the reply is read by getRewardTopupState.
     */
    public void rewardTopupState(int page, int pageSize, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postToApi(PATH + "rewardTopupState", params, new ResponseCallback(listener, "rewardTopupState"));
    }

    /**
     * orderNo is an int here, while saveChangeClass takes a long; the reply is read by
     * fromApiResult.
     */
    public void saveCancelJoinClass(int orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "saveCancelJoinClass", params, new ResponseCallback(listener, "saveCancelJoinClass"));
    }

    /**
     * Sends the same classesNo and orderNo fields as saveClassSeat to a different path; both
     * replies are read by fromApiResult.
     */
    public void saveChangeClass(int classesNo, long orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("classesNo", String.valueOf(classesNo));
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "saveChangeClass", params, new ResponseCallback(listener, "saveChangeClass"));
    }

    /**
     * Same two fields as saveChangeClass; orderNo is a long, so large numbers go out in full.
     */
    public void saveClassSeat(int classesNo, long orderNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("classesNo", String.valueOf(classesNo));
        params.put("orderNo", String.valueOf(orderNo));
        postToApi(PATH + "saveClassSeat", params, new ResponseCallback(listener, "saveClassSeat"));
    }

    /**
     * The reply is read by fromApiResult.
     */
    public void saveCoursePackSelfUse(int welfareRecNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        postToApi(PATH + "saveCoursePackSelfUse", params, new ResponseCallback(listener, "saveCoursePackSelfUse"));
    }

    /**
     * Both numbers go out as decimal text; the reply is read by fromApiResult.
     */
    public void saveGiveOtherUser(int welfareRecNo, int toUserNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        params.put("toUserNo", String.valueOf(toUserNo));
        postToApi(PATH + "saveGiveOtherUser", params, new ResponseCallback(listener, "saveGiveOtherUser"));
    }

    /**
     * isChild is a boolean here, sent as "true" or "false" under the key isChild, while
     * addFamilyMember sends an int under param4. The reply is read by fromSaveHomeExamResult.
     */
    public void saveHomeExamResult(String testResult, int pagerNo, String beginTime, int examUserNo, boolean isChild, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("testResult", testResult);
        params.put("pagerNo", String.valueOf(pagerNo));
        params.put("beginTime", beginTime);
        params.put("examUserNo", String.valueOf(examUserNo));
        params.put("isChild", String.valueOf(isChild));
        postToApi(PATH + "saveHomeExamResult", params, new ResponseCallback(listener, "saveHomeExamResult"));
    }

    /**
     * The key is mPusherId, spelled as the parameter; the reply is read by fromApiResult.
     */
    public void saveLikeLiveRecord(int liveNo, int mPusherId, int sourceType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("mPusherId", String.valueOf(mPusherId));
        params.put("sourceType", String.valueOf(sourceType));
        postToApi(PATH + "saveLikeLiveRecord", params, new ResponseCallback(listener, "saveLikeLiveRecord"));
    }

    /**
     * commAnswerNo goes out as decimal text, so 0 is sent as "0" rather than left out. The reply
     * is read by fromApiResult.
     */
    public void saveLiveComment(int courseNo, int type, String content, int commAnswerNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("type", String.valueOf(type));
        params.put("content", content);
        params.put("commAnswerNo", String.valueOf(commAnswerNo));
        postToApi(PATH + "saveLiveComment", params, new ResponseCallback(listener, "saveLiveComment"));
    }

    /**
     * message goes out as given, or empty when null; the reply is read by fromApiResult.
     */
    public void saveLiveMessage(int liveNo, String message, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("message", message);
        postToApi(PATH + "saveLiveMessage", params, new ResponseCallback(listener, "saveLiveMessage"));
    }

    /**
     * Five strings sent as given, with nulls blanked; the reply is read by fromApiResult.
     */
    public void savePostCard(String userName, String address, String wish, String photoUrl, String phone, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("address", address);
        params.put("wish", wish);
        params.put("photoUrl", photoUrl);
        params.put("phone", phone);
        postToApi(PATH + "savePostCard", params, new ResponseCallback(listener, "savePostCard"));
    }

    /**
     * orderNo is an int; the reply is read by fromApiResult.
     */
    public void saveRechargeInfo(int orderNo, String reason, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        params.put("reason", reason);
        postToApi(PATH + "saveRechargeInfo", params, new ResponseCallback(listener, "saveRechargeInfo"));
    }

    /**
     * keyNo is a String here, while saveStudyRecord takes an int; the reply is read by
     * fromMainMessage.
     */
    public void saveShare(String keyNo, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyNo", keyNo);
        params.put("type", String.valueOf(type));
        postToApi(PATH + "saveShare", params, new ResponseCallback(listener, "saveShare"));
    }

    /**
     * progress goes out as decimal text of an int; the reply is read by fromApiResult.
     */
    public void saveStudyRecord(int keyNo, int progress, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyNo", String.valueOf(keyNo));
        params.put("progress", String.valueOf(progress));
        params.put("type", String.valueOf(type));
        postToApi(PATH + "saveStudyRecord", params, new ResponseCallback(listener, "saveStudyRecord"));
    }

    /**
     * agree is an int sent as decimal text; the reply is read by fromApiResult.
     */
    public void saveUserSeatNum(int classesJoinNo, int agree, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("classesJoinNo", String.valueOf(classesJoinNo));
        params.put("agree", String.valueOf(agree));
        postToApi(PATH + "saveUserSeatNum", params, new ResponseCallback(listener, "saveUserSeatNum"));
    }

    /**
     * url goes out as given; the reply is read by fromApiResult.
     */
    public void saveUserShareImg(int type, int loveCordNo, String url, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("loveCordNo", String.valueOf(loveCordNo));
        params.put("url", url);
        postToApi(PATH + "saveUserShareImg", params, new ResponseCallback(listener, "saveUserShareImg"));
    }

    /**
     * Four ints as decimal text; the reply is read by fromApiResult.
     */
    public void saveWatchLiveRecord(int liveNo, int watchType, int mPusherId, int sourceType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("liveNo", String.valueOf(liveNo));
        params.put("watchType", String.valueOf(watchType));
        params.put("mPusherId", String.valueOf(mPusherId));
        params.put("sourceType", String.valueOf(sourceType));
        postToApi(PATH + "saveWatchLiveRecord", params, new ResponseCallback(listener, "saveWatchLiveRecord"));
    }

    /**
     * The page key is pageIndex; the reply is read by fromSearchPager.
     */
    public void search(int pageIndex, String word, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("word", word);
        postToApi(PATH + "search", params, new ResponseCallback(listener, "search"));
    }

    /**
     * key goes out as given; the reply is read by fromSearchAsk.
     */
    public void searchAsk(String key, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        postToApi(PATH + "searchAsk", params, new ResponseCallback(listener, "searchAsk"));
    }

    /**
     * No fields of its own; the reply is read by fromSearchHistory.
     */
    public void searchHistory(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "searchHistory", params, new ResponseCallback(listener, "searchHistory"));
    }

    /**
     * The reply is read by fromAccount, the same reader as account and accountInfo.
     */
    public void searchUser(String userName, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        postToApi(PATH + "searchUser", params, new ResponseCallback(listener, "searchUser"));
    }

    /**
     * No fields of its own; the reply is read by fromCommonQuestion, as commonQuestion's is.
     */
    public void searchWord(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "searchWord", params, new ResponseCallback(listener, "searchWord"));
    }

    /**
     * level goes out as decimal text and parentId as given, empty when null; the reply is read by
     * fromSelectDistrictList.
     */
    public void selectDistrictList(int level, String parentId, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(level));
        params.put("parentId", parentId);
        postToApi(PATH + "selectDistrictList", params, new ResponseCallback(listener, "selectDistrictList"));
    }

    /**
     * The reply is read by fromVerifyCode, the same reader as verifyCode.
     */
    public void sendBankSmsCode(String phone, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        postToApi(PATH + "sendBankSmsCode", params, new ResponseCallback(listener, "sendBankSmsCode"));
    }

    /**
     * msgTemplate and msgType go out as decimal text, msgBody as given; the reply is read by
     * fromApiResult.
     */
    public void sendClassMsg(int toStudyClassNo, int msgTemplate, String msgBody, int msgType, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("toStudyClassNo", String.valueOf(toStudyClassNo));
        params.put("msgTemplate", String.valueOf(msgTemplate));
        params.put("msgBody", msgBody);
        params.put("msgType", String.valueOf(msgType));
        postToApi(PATH + "sendClassMsg", params, new ResponseCallback(listener, "sendClassMsg"));
    }

    /**
     * The reply goes through parse as String.
     */
    public void shareMemberInfo(String cardType, String userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardType", cardType);
        params.put("userNo", userNo);
        postToApi(PATH + "shareMemberInfo", params, new ResponseCallback(listener, "shareMemberInfo"));
    }

    /**
     * goods is a single String, so the cart contents must already be encoded by the caller. The
     * reply is read by fromShoppingCart.
     */
    public void shoppingCart(String goods, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("goods", goods);
        postToApi(PATH + "shoppingCart", params, new ResponseCallback(listener, "shoppingCart"));
    }

    /**
     * No fields of its own; the reply is read by fromMainMessage.
     */
    public void sign(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "sign", params, new ResponseCallback(listener, "sign"));
    }

    /**
     * studyClassNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void signClass(int studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        postToApi(PATH + "signClass", params, new ResponseCallback(listener, "signClass"));
    }

    /**
     * No fields of its own; the reply is read by fromSignInfo.
     */
    public void signInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "signInfo", params, new ResponseCallback(listener, "signInfo"));
    }

    /**
     * No fields of its own; the reply is read by fromSignInfoList.
     */
    public void signInfoList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "signInfoList", params, new ResponseCallback(listener, "signInfoList"));
    }

    /**
     * Same field as signClass, to another path; the reply is read by fromApiResult.
     */
    public void signOutClass(int studyClassNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        postToApi(PATH + "signOutClass", params, new ResponseCallback(listener, "signOutClass"));
    }

    /**
     * Same welfareRecNo and userNos fields as mediumActivation; the reply goes through parse as
     * String.
     */
    public void smallActivation(String welfareRecNo, String userNos, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("welfareRecNo", welfareRecNo);
        params.put("userNos", userNos);
        postToApi(PATH + "smallActivation", params, new ResponseCallback(listener, "smallActivation"));
    }

    /**
     * Both ids go out as decimal text; the reply is read by fromStaticsHeader.
     */
    public void staticsHeader(int studyClassNo, int studyTaskNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        params.put("studyTaskNo", String.valueOf(studyTaskNo));
        postToApi(PATH + "staticsHeader", params, new ResponseCallback(listener, "staticsHeader"));
    }

    /**
     * Four ints as decimal text; the reply is read by fromStaticsList.
     */
    public void staticsList(int studyClassNo, int studyTaskNo, int type, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("studyClassNo", String.valueOf(studyClassNo));
        params.put("studyTaskNo", String.valueOf(studyTaskNo));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "staticsList", params, new ResponseCallback(listener, "staticsList"));
    }

    /**
     * keyword is sent as given, or empty when null; the reply is read by fromStudyList.
     */
    public void studyList(int page, String keyword, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("keyword", keyword);
        params.put("type", String.valueOf(type));
        postToApi(PATH + "studyList", params, new ResponseCallback(listener, "studyList"));
    }

    /**
     * rating goes out as decimal text of an int; the reply is read by fromApiResult.
     */
    public void submitExamResultEvaluate(int examRecNo, int examResultNo, int rating, String content, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("examRecNo", String.valueOf(examRecNo));
        params.put("examResultNo", String.valueOf(examResultNo));
        params.put("rating", String.valueOf(rating));
        params.put("content", content);
        postToApi(PATH + "submitExamResultEvaluate", params, new ResponseCallback(listener, "submitExamResultEvaluate"));
    }

    /**
     * No fields of its own; the reply is read by fromTeamBasicInfo.
     */
    public void teamBasicInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "teamBasicInfo", params, new ResponseCallback(listener, "teamBasicInfo"));
    }

    /**
     * key and page form the request; the reply is read by fromTeamInviter.
     */
    public void teamInviter(String key, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("page", String.valueOf(page));
        postToApi(PATH + "teamInviter", params, new ResponseCallback(listener, "teamInviter"));
    }

    /**
     * Same key and page form as teamInviter; the reply is read by fromTeamPartner.
     */
    public void teamPartner(String key, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("page", String.valueOf(page));
        postToApi(PATH + "teamPartner", params, new ResponseCallback(listener, "teamPartner"));
    }

    /**
     * No fields of its own; the reply is read by fromUnReadMessage.
     */
    public void unReadMessage(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "unReadMessage", params, new ResponseCallback(listener, "unReadMessage"));
    }

    /**
     * The UserInfo is flattened by putAll, so only its non-null properties are sent and unset ones
     * are left out rather than blanked. The reply is read by fromMainMessage.
     */
    public void updateAccount(UserInfo user, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, user);
        postToApi(PATH + "updateAccount", params, new ResponseCallback(listener, "updateAccount"));
    }

    /**
     * imgList is a single String, so the caller encodes the image list itself; the reply is read
     * by fromApiResult.
     */
    public void updateAritcle(int articleNo, String title, String content, String imgList, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("articleNo", String.valueOf(articleNo));
        params.put("title", title);
        params.put("content", content);
        params.put("imgList", imgList);
        postToApi(PATH + "updateAritcle", params, new ResponseCallback(listener, "updateAritcle"));
    }

    /**
     * No fields of its own; the reply is read by fromUpdateNotice.
     */
    public void updateNotice(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "updateNotice", params, new ResponseCallback(listener, "updateNotice"));
    }

    /**
     * userNo goes out as decimal text and remark as given; the reply is read by fromApiResult.
     */
    public void updateUserRemark(int userNo, String remark, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", String.valueOf(userNo));
        params.put("remark", remark);
        postToApi(PATH + "updateUserRemark", params, new ResponseCallback(listener, "updateUserRemark"));
    }

    /**
     * Goes through upLoad rather than postToApi, so the null blanking does not apply; the phone
     * comes from getUserPhone and is "" when nobody is signed in. The reply is read by
     * fromUploadImg.
     */
    public void uploadImg(String path, OnCcListener listener) {
        upLoad(getUserPhone(), path, "image", new ResponseCallback(listener, "uploadImg"));
    }

    /**
     * The list overload passes all paths to a single upLoad call and shares the uploadImg tag with
     * the single-path form.
     */
    public void uploadImg(List<String> paths, OnCcListener listener) {
        upLoad(getUserPhone(), paths, "image", new ResponseCallback(listener, "uploadImg"));
    }

    /**
     * Same upLoad call and file type as uploadImg, tagged uploadMessageImg, and read by the same
     * fromUploadImg.
     */
    public void uploadMessageImg(String path, OnCcListener listener) {
        upLoad(getUserPhone(), path, "image", new ResponseCallback(listener, "uploadMessageImg"));
    }

    /**
     * page goes out as decimal text; the reply is read by getUserAwardIncomeList.
     */
    public void userAwardIncomeList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "userAwardIncomeList", params, new ResponseCallback(listener, "userAwardIncomeList"));
    }

    /**
     * page goes out as decimal text; the reply is read by getUserAwardUseList.
     */
    public void userAwardUseList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "userAwardUseList", params, new ResponseCallback(listener, "userAwardUseList"));
    }

    /**
     * couponNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void userCouponExchange(int couponNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("couponNo", String.valueOf(couponNo));
        postToApi(PATH + "userCouponExchange", params, new ResponseCallback(listener, "userCouponExchange"));
    }

    /**
     * page goes out as decimal text; the reply is read by fromUserCouponList.
     */
    public void userCouponList(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "userCouponList", params, new ResponseCallback(listener, "userCouponList"));
    }

    /**
     * phone goes out as given; the reply is read by fromVerifyCode.
     */
    public void verifyCode(String phone, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        postToApi(PATH + "verifyCode", params, new ResponseCallback(listener, "verifyCode"));
    }

    /**
     * code goes out as given; the reply is read by fromApiResult.
     */
    public void verifyQRCode(String code, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        postToApi(PATH + "verifyQRCode", params, new ResponseCallback(listener, "verifyQRCode"));
    }

    /**
     * The reply is read by fromCourseStatus, whose name differs from this tag.
     */
    public void videoStatus(int keyNo, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyNo", String.valueOf(keyNo));
        params.put("type", String.valueOf(type));
        postToApi(PATH + "videoStatus", params, new ResponseCallback(listener, "videoStatus"));
    }

    /**
     * Sends the same phone field as verifyCode, but its reply is read by fromApiResult rather than
     * fromVerifyCode.
     */
    public void voiceVerifyCode(String phone, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        postToApi(PATH + "voiceVerifyCode", params, new ResponseCallback(listener, "voiceVerifyCode"));
    }

    /**
     * welfareType travels under the key param1, not under its own name; the reply is read by
     * getWelfareDetailList.
     */
    public void welfareDetailList(int welfareType, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("param1", String.valueOf(welfareType));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "welfareDetailList", params, new ResponseCallback(listener, "welfareDetailList"));
    }

    /**
     * type and page go out as decimal text; the reply is read by fromGetWelfareList.
     */
    public void welfareList(int type, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "welfareList", params, new ResponseCallback(listener, "welfareList"));
    }

    /**
     * No fields of its own; the reply is read by fromWithDrawInfo.
     */
    public void withDrawInfo(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "withDrawInfo", params, new ResponseCallback(listener, "withDrawInfo"));
    }

    /**
     * money follows String.valueOf(double), so 50 goes out as "50.0" and 12.34 as "12.34". The
     * reply is read by fromWithDrawRequest.
     */
    public void withDrawRequest(String cardNo, double money, String invoiceNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("money", String.valueOf(money));
        params.put("invoiceNo", invoiceNo);
        postToApi(PATH + "withDrawRequest", params, new ResponseCallback(listener, "withDrawRequest"));
    }

    /**
     * type goes out as decimal text and cashRecordNo as given; the reply is read by
     * fromWithDrawSucc.
     */
    public void withDrawSucc(int type, String cashRecordNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("cashRecordNo", cashRecordNo);
        postToApi(PATH + "withDrawSucc", params, new ResponseCallback(listener, "withDrawSucc"));
    }

    /**
     * Same title, content and imgList keys as updateAritcle, without articleNo; the reply is read
     * by fromApiResult.
     */
    public void writeAritcle(String title, String content, String imgList, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("imgList", imgList);
        postToApi(PATH + "writeAritcle", params, new ResponseCallback(listener, "writeAritcle"));
    }

    /**
     * payMoney follows String.valueOf(double), so 0.01 is "0.01" and 100 is "100.0"; orderNo is a
     * long. The reply data reaches the listener as a String through parse.
     */
    public void wxPay(long orderNo, double payMoney, String body, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", String.valueOf(orderNo));
        params.put("payMoney", String.valueOf(payMoney));
        params.put("body", body);
        postToApi(PATH + "wxPay", params, new ResponseCallback(listener, "wxPay"));
    }

    /**
     * type goes out as decimal text; the reply has an explicit case that still uses the generic
     * fromApiResult.
     */
    public void youngInfoData(int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        postToApi(PATH + "youngInfoData", params, new ResponseCallback(listener, "youngInfoData"));
    }

    /**
     * limitMoney follows String.valueOf(double), so 200 goes out as "200.0". The reply is read by
     * fromAbleUseCouponList.
     */
    public void ableUseCouponList(int couponType, double limitMoney, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("couponType", String.valueOf(couponType));
        params.put("limitMoney", String.valueOf(limitMoney));
        postToApi(PATH + "ableUseCouponList", params, new ResponseCallback(listener, "ableUseCouponList"));
    }

    /**
     * articleNo goes out as decimal text; the reply is read by fromArticleDetail.
     */
    public void articleDetail(int articleNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("articleNo", String.valueOf(articleNo));
        postToApi(PATH + "articleDetail", params, new ResponseCallback(listener, "articleDetail"));
    }

    /**
     * askRedNo and page go out as decimal text; the reply is read by fromAskAdviserInfo.
     */
    public void askAdviserInfo(int askRedNo, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("askRedNo", String.valueOf(askRedNo));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "askAdviserInfo", params, new ResponseCallback(listener, "askAdviserInfo"));
    }

    /**
     * mine is an int flag sent as decimal text; the reply is read by fromAskAdviserList.
     */
    public void askAdviserList(int page, int mine, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("mine", String.valueOf(mine));
        postToApi(PATH + "askAdviserList", params, new ResponseCallback(listener, "askAdviserList"));
    }

    /**
     * batchRecordNo goes out as decimal text and userNo as given; the reply is read by
     * fromApiResult.
     */
    public void batchVipCardToAgentUser(int batchRecordNo, String userNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("batchRecordNo", String.valueOf(batchRecordNo));
        params.put("userNo", userNo);
        postToApi(PATH + "batchVipCardToAgentUser", params, new ResponseCallback(listener, "batchVipCardToAgentUser"));
    }

    /**
     * The reply is read by formCardBetchRecord, spelled with "form" rather than "from".
     */
    public void cardBetchRecord(int page, String key, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("key", key);
        postToApi(PATH + "cardBetchRecord", params, new ResponseCallback(listener, "cardBetchRecord"));
    }

    /**
     * No fields of its own; the reply is read by fromCommonQuestion, also used for searchWord.
     */
    public void commonQuestion(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "commonQuestion", params, new ResponseCallback(listener, "commonQuestion"));
    }

    /**
     * Both ids go out as decimal text; the reply is read by fromCourseCatalogues.
     */
    public void courseCatalogues(int courseNo, int courseContentNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("courseContentNo", String.valueOf(courseContentNo));
        postToApi(PATH + "courseCatalogues", params, new ResponseCallback(listener, "courseCatalogues"));
    }

    /**
     * tagNo is a long, so large tags go out in full; the reply is read by fromCourseList.
     */
    public void courseList(int courseType, long tagNo, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseType", String.valueOf(courseType));
        params.put("tagNo", String.valueOf(tagNo));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "courseList", params, new ResponseCallback(listener, "courseList"));
    }

    /**
     * No fields of its own; the reply is read by fromCourseType.
     */
    public void courseType(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "courseType", params, new ResponseCallback(listener, "courseType"));
    }

    /**
     * courseNo, mine and page go out as decimal text; the reply is read by
     * fromCourseUserPracticeList.
     */
    public void courseUserPracticeList(int courseNo, int mine, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("mine", String.valueOf(mine));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "courseUserPracticeList", params, new ResponseCallback(listener, "courseUserPracticeList"));
    }

    /**
     * putAll runs first and the two explicit puts after it, so a PayParame property named
     * welfareRecNo or classesNo is overwritten by the arguments. A null payParame throws in putAll
     * before anything is sent. The reply is read by creatOrder.
     */
    public void creatOrder(PayParame payParame, int welfareRecNo, int classesNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, payParame);
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        params.put("classesNo", String.valueOf(classesNo));
        postToApi(PATH + "creatOrder", params, new ResponseCallback(listener, "creatOrder"));
    }

    /**
     * page goes out as decimal text; the reply is read by fromCustomerHistory.
     */
    public void customerHistory(int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        postToApi(PATH + "customerHistory", params, new ResponseCallback(listener, "customerHistory"));
    }

    /**
     * videoNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void deleteVideo(int videoNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("videoNo", String.valueOf(videoNo));
        postToApi(PATH + "deleteVideo", params, new ResponseCallback(listener, "deleteVideo"));
    }

    /**
     * helpNo is an int here but a String in commonProDetail; images is one String built by the
     * caller. The reply is read by fromApiResult.
     */
    public void feedBack(int helpNo, String content, String images, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("helpNo", String.valueOf(helpNo));
        params.put("content", content);
        params.put("images", images);
        postToApi(PATH + "feedBack", params, new ResponseCallback(listener, "feedBack"));
    }

    /**
     * paperNo is an int here but a String in homeChildList; the reply is read by homeQuestion, the
     * CcApiResult method of the same name.
     */
    public void homeQuestion(int paperNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("paperNo", String.valueOf(paperNo));
        postToApi(PATH + "homeQuestion", params, new ResponseCallback(listener, "homeQuestion"));
    }

    /**
     * No fields of its own; the reply is read by fromKindsReason.
     */
    public void kindsReason(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "kindsReason", params, new ResponseCallback(listener, "kindsReason"));
    }

    /**
     * Both ids go out as decimal text; the reply is read by fromOfflineCourseInfo.
     */
    public void offlineCourseInfo(int courseNo, int classesNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("classesNo", String.valueOf(classesNo));
        postToApi(PATH + "offlineCourseInfo", params, new ResponseCallback(listener, "offlineCourseInfo"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromOfflineOrderConfirm, shared with
     * offlineOrderConfirmPay.
     */
    public void offlineOrderConfirm(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "offlineOrderConfirm", params, new ResponseCallback(listener, "offlineOrderConfirm"));
    }

    /**
     * The OrderParam is flattened by putAll; the reply is read by the same fromOfflineOrderConfirm
     * as offlineOrderConfirm.
     */
    public void offlineOrderConfirmPay(OrderParam orderParam, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, orderParam);
        postToApi(PATH + "offlineOrderConfirmPay", params, new ResponseCallback(listener, "offlineOrderConfirmPay"));
    }

    /**
     * courseNo and contentNo go out as decimal text; the reply is read by fromOnlineCourse.
     */
    public void onlineCourse(int courseNo, int contentNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("contentNo", String.valueOf(contentNo));
        postToApi(PATH + "onlineCourse", params, new ResponseCallback(listener, "onlineCourse"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromOnlineOrderConfirm.
     */
    public void onlineOrderConfirm(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "onlineOrderConfirm", params, new ResponseCallback(listener, "onlineOrderConfirm"));
    }

    /**
     * paperNo goes out as decimal text; the reply is read by fromPaperQuestion.
     */
    public void paperQuestion(int paperNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("paperNo", String.valueOf(paperNo));
        postToApi(PATH + "paperQuestion", params, new ResponseCallback(listener, "paperQuestion"));
    }

    /**
     * As in creatOrder, putAll runs before the explicit welfareRecNo put, so the argument wins
     * over any same-named property. The reply is read by getPayTypeList.
     */
    public void payTypeList(PayParame payParame, int welfareRecNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        putAll(params, payParame);
        params.put("welfareRecNo", String.valueOf(welfareRecNo));
        postToApi(PATH + "payTypeList", params, new ResponseCallback(listener, "payTypeList"));
    }

    /**
     * userNo is a String, page and type decimal text; the reply is read by fromPersonalList.
     */
    public void personalList(String userNo, int page, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", userNo);
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        postToApi(PATH + "personalList", params, new ResponseCallback(listener, "personalList"));
    }

    /**
     * No fields of its own; the reply is read by fromApiResult.
     */
    public void produceVipCardPack(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "produceVipCardPack", params, new ResponseCallback(listener, "produceVipCardPack"));
    }

    /**
     * parentCommentNo goes out as decimal text, so 0 is sent as "0" rather than omitted. The reply
     * is read by fromCourseComment.
     */
    public void saveComment(int commentType, int keyNo, String content, int parentCommentNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("commentType", String.valueOf(commentType));
        params.put("keyNo", String.valueOf(keyNo));
        params.put("content", content);
        params.put("parentCommentNo", String.valueOf(parentCommentNo));
        postToApi(PATH + "saveComment", params, new ResponseCallback(listener, "saveComment"));
    }

    /**
     * examResult is a String built by the caller; the reply is read by fromSaveExamResult.
     */
    public void saveExamResult(int paperNo, String examResult, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("paperNo", String.valueOf(paperNo));
        params.put("examResult", examResult);
        postToApi(PATH + "saveExamResult", params, new ResponseCallback(listener, "saveExamResult"));
    }

    /**
     * fileSize is a String, so the caller chooses its unit and format; all five values go out as
     * given. The reply is read by fromApiResult.
     */
    public void saveVideo(String title, String fileSize, String saveUrl, String viewUrl, String coverUrl, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("fileSize", fileSize);
        params.put("saveUrl", saveUrl);
        params.put("viewUrl", viewUrl);
        params.put("coverUrl", coverUrl);
        postToApi(PATH + "saveVideo", params, new ResponseCallback(listener, "saveVideo"));
    }

    /**
     * videoNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void sendVideo(int videoNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("videoNo", String.valueOf(videoNo));
        postToApi(PATH + "sendVideo", params, new ResponseCallback(listener, "sendVideo"));
    }

    /**
     * pageSize is the parameter, not the field, so the caller must pass it; the reply is read by
     * getSendVideoList.
     */
    public void sendVideoList(int page, int pageSize, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postToApi(PATH + "sendVideoList", params, new ResponseCallback(listener, "sendVideoList"));
    }

    /**
     * No fields of its own; the reply is read by fromServiceJoin.
     */
    public void serviceJoin(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "serviceJoin", params, new ResponseCallback(listener, "serviceJoin"));
    }

    /**
     * type goes out as decimal text and content as given; the reply is read by fromSmartService.
     */
    public void smartService(int type, String content, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("content", content);
        postToApi(PATH + "smartService", params, new ResponseCallback(listener, "smartService"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromTodayAnswerInfo.
     */
    public void todayAnswerInfo(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "todayAnswerInfo", params, new ResponseCallback(listener, "todayAnswerInfo"));
    }

    /**
     * courseNo goes out as decimal text; the reply is read by fromTodayKnowledgeInfo.
     */
    public void todayKnowledgeInfo(int courseNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        postToApi(PATH + "todayKnowledgeInfo", params, new ResponseCallback(listener, "todayKnowledgeInfo"));
    }

    /**
     * trailerVideoNo goes out as decimal text; the reply is read by fromApiResult.
     */
    public void trailerVideoRecord(int trailerVideoNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("trailerVideoNo", String.valueOf(trailerVideoNo));
        postToApi(PATH + "trailerVideoRecord", params, new ResponseCallback(listener, "trailerVideoRecord"));
    }

    /**
     * Goes through upLoadVideo with the caller's progress listener, bypassing postToApi; the phone
     * comes from getUserPhone. The reply is read by fromUploadImg, the same reader as the image
     * uploads.
     */
    public void uploadVideo(String path, UploadProgressListener progressListener, OnCcListener listener) {
        upLoadVideo(getUserPhone(), path, "video", new ResponseCallback(listener, "uploadVideo"), progressListener);
    }

    /**
     * commentType, keyNo, mine and page go out as decimal text; the reply is read by
     * fromUserCommentList.
     */
    public void userCommentList(int commentType, int keyNo, int mine, int page, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("commentType", String.valueOf(commentType));
        params.put("keyNo", String.valueOf(keyNo));
        params.put("mine", String.valueOf(mine));
        params.put("page", String.valueOf(page));
        postToApi(PATH + "userCommentList", params, new ResponseCallback(listener, "userCommentList"));
    }

    /**
     * courseTrailerNo goes out as decimal text; the reply is read by fromVideoDetail.
     */
    public void videoDetail(int courseTrailerNo, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseTrailerNo", String.valueOf(courseTrailerNo));
        postToApi(PATH + "videoDetail", params, new ResponseCallback(listener, "videoDetail"));
    }

    /**
     * Five fields, key as given and the rest as decimal text; the reply is read by
     * fromCourseBuyUserList.
     */
    public void courseBuyUserList(int courseNo, int page, int classesNo, String key, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("courseNo", String.valueOf(courseNo));
        params.put("page", String.valueOf(page));
        params.put("classesNo", String.valueOf(classesNo));
        params.put("key", key);
        params.put("type", String.valueOf(type));
        postToApi(PATH + "courseBuyUserList", params, new ResponseCallback(listener, "courseBuyUserList"));
    }

    /**
     * Same page, classesNo, key and type fields as courseBuyUserList, but keyed by a familyId
     * String; the reply is read by familyAgentBuyUserList.
     */
    public void familyAgentBuyUserList(String familyId, int page, int classesNo, String key, int type, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("page", String.valueOf(page));
        params.put("classesNo", String.valueOf(classesNo));
        params.put("key", key);
        params.put("type", String.valueOf(type));
        postToApi(PATH + "familyAgentBuyUserList", params, new ResponseCallback(listener, "familyAgentBuyUserList"));
    }

    /**
     * No fields of its own; the reply is read by fromCheckUpdate, not by checkAPPVersion's reader.
     */
    public void checkUpdate(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "checkUpdate", params, new ResponseCallback(listener, "checkUpdate"));
    }

    /**
     * No fields of its own; the reply is read by fromMemberCountList.
     */
    public void memberCountList(OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        postToApi(PATH + "memberCountList", params, new ResponseCallback(listener, "memberCountList"));
    }

    /**
     * imgUrl goes out as given; the reply is read by fromVatSend.
     */
    public void vatSend(String imgUrl, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        postToApi(PATH + "vatSend", params, new ResponseCallback(listener, "vatSend"));
    }

    /**
     * inviterCode goes out as given, empty when null; the reply is read by fromApiResult.
     */
    public void bindInviter(String inviterCode, OnCcListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("inviterCode", inviterCode);
        postToApi(PATH + "bindInviter", params, new ResponseCallback(listener, "bindInviter"));
    }

    /**
     * Runs the reader chosen by key on the calling thread, then posts only the delivery to the UI
     * thread, so parsing happens before and apart from the hand-off. Keys fall into three groups:
     * dedicated CcApiResult readers, the generic fromApiResult or fromMainMessage for calls that
     * return little more than a status, and the local parse for calls whose data is a String or a
     * plain model class.
     */
    @Override
    protected void requestData(final String data, final String key, final OnCcListener listener) {
        CcApiResult result;
        // A String switch matches with equals, so keys are case sensitive and must equal the tags
        // exactly; a null key would throw NullPointerException here.
        switch (key) {
            // Each case builds a fresh CcApiResult per reply, so no reader state carries over
            // between calls.
            case "DaidongShuoList":
                result = new CcApiResult().fromDaidongshuoList(data);
                break;
            case "account":
                result = new CcApiResult().fromAccount(data);
                break;
            // accountInfo shares fromAccount with account and searchUser.
            case "accountInfo":
                result = new CcApiResult().fromAccount(data);
                break;
            case "accountsKinds":
                result = new CcApiResult().fromAccountsKinds(data);
                break;
            case "addAddress":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "addFamilyInfo":
                result = new CcApiResult().getAddFamilyInfo(data);
                break;
            // With String.class the listener gets data as text on a status of 2000 or more and msg
            // below it; the same holds for every parse(data, String.class) case below.
            case "addFamilyMember":
                result = parse(data, String.class);
                break;
            case "agreeGroupNotice":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "agreePackageAgreement":
                result = parse(data, String.class);
                break;
            case "aliPay":
                result = parse(data, String.class);
                break;
            case "answerAdviser":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "answerCollection":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "answerInfo":
                result = new CcApiResult().fromAnswerInfo(data);
                break;
            case "answerReply":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "articleDetailcollection":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "askAdviser":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "attentionsContenList":
                result = new CcApiResult().fromAttentionsContenList(data);
                break;
            case "attentionsContens":
                result = new CcApiResult().fromAttentionsContens(data);
                break;
            case "authentication":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "bindBankCard":
                result = new CcApiResult().fromBindBankCard(data);
                break;
            case "bindCardList":
                result = new CcApiResult().fromBindCardList(data);
                break;
            case "buyGift":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "checkAPPVersion":
                result = new CcApiResult().fromCheckAPPVersion(data);
                break;
            case "classAttest":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "classAttestInfo":
                result = new CcApiResult().fromClassAttest(data);
                break;
            case "classConfirmPayMoneyInfo":
                result = new CcApiResult().getClassConfirmPayMoneyInfo(data);
                break;
            case "classDetail":
                result = new CcApiResult().fromClassDetail(data);
                break;
            case "classGroupDetail":
                result = new CcApiResult().fromClassGroupDetail(data);
                break;
            case "classList":
                result = new CcApiResult().fromClassList(data);
                break;
            // A model class as the target maps data straight to that type through Gson, with no
            // dedicated reader.
            case "classLiveMessageState":
                result = parse(data, LiveMessageState.class);
                break;
            case "classPaySuccessInfo":
                result = new CcApiResult().fromClassPaySuccessInfo(data);
                break;
            case "classTaskLeave":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "classesSign":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "classesSignInfo":
                result = new CcApiResult().fromClassesSignInfo(data);
                break;
            case "collection":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "commentNewDetail":
                result = new CcApiResult().fromCommentNewDetail(data);
                break;
            case "commitCoursePractice":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "commitQuestion":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "commonPro":
                result = new CcApiResult().fromCommonPro(data);
                break;
            case "commonProAble":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "commonProDetail":
                result = new CcApiResult().fromCommonProDetail(data);
                break;
            case "commonProList":
                result = new CcApiResult().fromCommonProList(data);
                break;
            case "confirmReceipt":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "coorperation":
                result = new CcApiResult().fromCoorperation(data);
                break;
            case "couponGive":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "courseUserWitnessList":
                result = new CcApiResult().fromCourseUserWitnessList(data);
                break;
            case "courseWonderfulVideoList":
                result = new CcApiResult().fromWonderfulVideoList(data);
                break;
            case "deleteAddress":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "deleteAnswer":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "deleteAritcle":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "deleteComments":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "deleteQuestions":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "deleteSearchHistory":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "diamondGainList":
                result = parse(data, RewardTopup.class);
                break;
            case "diamondList":
                result = new CcApiResult().fromDiamondList(data);
                break;
            case "discoverList":
                result = new CcApiResult().fromDiscoverList(data);
                break;
            case "exchangeForXiaoGuan":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "exchangePay":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "exchangeVIP":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "familyData":
                result = new CcApiResult().getFamilyData(data);
                break;
            case "familyStudyCourseSignState":
                result = parse(data, String.class);
                break;
            case "familyStudyPackProduceInfo":
                result = new CcApiResult().fromFamilyStudyPackProduceInfo(data);
                break;
            case "fansList":
                result = new CcApiResult().fromFansList(data);
                break;
            case "feedBackHis":
                result = new CcApiResult().fromFeedBackHis(data);
                break;
            case "findFollowList":
                result = new CcApiResult().fromFindFollowList(data);
                break;
            case "follow":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "forbiddenGroup":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "getGiveUserList":
                result = new CcApiResult().fromGetGiveUserList(data);
                break;
            case "getHttpTime":
                result = parse(data, Time.class);
                break;
            case "getLiveCall":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "getLiveGiftList":
                result = parse(data, LiveLessonGiftList.class);
                break;
            case "getNetSeatInfo":
                result = parse(data, SeatData.class);
                break;
            case "getNewExamResult":
                result = new CcApiResult().fromGetNewExamResult(data);
                break;
            case "getRechargeExamInfo":
                result = parse(data, RechExam.class);
                break;
            case "getRechargeInfo":
                result = parse(data, OfflineRefund.class);
                break;
            case "getReportFamily":
                result = new CcApiResult().fromReportFamily(data);
                break;
            case "giftIsReceive":
                result = new CcApiResult().fromGiftIsReceive(data);
                break;
            case "giveDaiDongTalk":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "giveDaiDongTalkContentNo":
                result = new CcApiResult().fromGiveDaiDongTalkNo(data);
                break;
            case "goodsAddress":
                result = new CcApiResult().fromGoodsAddress(data);
                break;
            case "goodsDetail":
                result = new CcApiResult().fromGoodsDetail(data);
                break;
            case "historyCourseReviewList":
                result = new CcApiResult().fromCourseReviewList(data);
                break;
            case "homeChildList":
                // The anonymous TypeToken subclass keeps the element type; with a raw List, Gson
                // would build maps instead of Child objects.
                result = parse(data, new TypeToken<List<Child>>() {}.getType());
                break;
            case "homeQsList":
                result = parse(data, HomeQsPaperList.class);
                break;
            case "honorInfo":
                result = new CcApiResult().fromHonorInfo(data);
                break;
            case "hotFollowList":
                result = new CcApiResult().fromHotFollow(data);
                break;
            case "initSeat":
                result = parse(data, OfflineCourseSeat.class);
                break;
            case "inviterBackList":
                result = new CcApiResult().fromInviterBackList(data);
                break;
            case "joinClass":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "like":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "likeCourseList":
                result = new CcApiResult().fromLikeCourseList(data);
                break;
            case "listExchangeForXiaoGuan":
                result = new CcApiResult().fromListExchangeForXiaoGuan(data);
                break;
            case "liveAppoint":
                result = new CcApiResult().fromLiveAppoint(data);
                break;
            case "liveCourseCatalogList":
                result = new CcApiResult().getLiveCourseCatalogList(data);
                break;
            case "liveCourseInfo":
                result = new CcApiResult().fromLiveCourseInfo(data);
                break;
            case "liveCourseList":
                result = new CcApiResult().getLiveCourseList(data);
                break;
            case "liveDetail":
                result = new CcApiResult().getLiveDetail(data);
                break;
            case "liveEnd":
                result = new CcApiResult().fromLiveEnd(data);
                break;
            case "liveInfoDetail":
                result = new CcApiResult().fromLiveInfoDetail(data);
                break;
            case "livePlaceOrder":
                result = parse(data, LivePayInfo.class);
                break;
            case "livePullUrl":
                result = new CcApiResult().fromLivePull(data);
                break;
            case "liveRecommendCourseList":
                result = new CcApiResult().getLiveRecommendCourseList(data);
                break;
            case "liveSelectList":
                result = new CcApiResult().fromLiveSelectList(data);
                break;
            case "liveUserCommentList":
                result = new CcApiResult().getUserCommentList(data);
                break;
            case "liveWeatchEnd":
                result = parse(data, LiveWeatchEnd.class);
                break;
            case "loginPcByQRCode":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "loginUser":
                result = new CcApiResult().fromrLoginUser(data);
                break;
            case "loginout":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "mallBanner":
                result = new CcApiResult().fromMallBanner(data);
                break;
            case "mallOrderUpload":
                result = new CcApiResult().fromMallOrderUpload(data);
                break;
            case "mallPage":
                result = new CcApiResult().fromMallPage(data);
                break;
            case "mediumActivation":
                result = parse(data, String.class);
                break;
            case "mediumSelfuse":
                result = new CcApiResult().getMediumSelfuse(data);
                break;
            case "memberAgreementStatus":
                result = new CcApiResult().fromMemberAgreementStatus(data);
                break;
            case "memberDetailList":
                result = new CcApiResult().fromMemberDetailList(data);
                break;
            case "memberPay":
                result = new CcApiResult().fromMemberPay(data);
                break;
            case "memberUploadAgreement":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "modifyAddress":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "modifyNick":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "moreRecommendList":
                result = new CcApiResult().fromMoreRecommend(data);
                break;
            case "msgList":
                result = new CcApiResult().fromMsgList(data);
                break;
            case "musicList":
                result = new CcApiResult().fromMusicList(data);
                break;
            case "myAccount":
                result = new CcApiResult().fromMyAccount(data);
                break;
            case "myCollectionList":
                result = new CcApiResult().getMyCollectionList(data);
                break;
            case "myInfo":
                result = new CcApiResult().fromMyInfo(data);
                break;
            case "myQuestion":
                result = new CcApiResult().getMyQuestion(data);
                break;
            case "netSeatInfo":
                result = new CcApiResult().getNetSeatInfo(data);
                break;
            case "newHome":
                result = new CcApiResult().fromNewHome(data);
                break;
            case "newTaskTip":
                result = new CcApiResult().fromNewTaskTip(data);
                break;
            case "notActiveNum":
                result = new CcApiResult().fromNotActiveNum(data);
                break;
            case "offlineClassSign":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "offlineCourseBuyInfo":
                result = new CcApiResult().getOfflineCourseBuyInfo(data);
                break;
            case "offlineCourseList":
                result = new CcApiResult().fromOfflineCourseList(data);
                break;
            case "offlineCourseOrderConfirm":
                result = new CcApiResult().offlineCourseOrderConfirm(data);
                break;
            case "offlineFamilyStudy":
                result = parse(data, FamilyOfflineConvert.class);
                break;
            case "onceKeyFollowHotUser":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "onlineFamilyCourse":
                result = parse(data, FamilyOnLineConvert.class);
                break;
            case "orderList":
                result = new CcApiResult().fromOrderList(data);
                break;
            case "otherPay":
                result = parse(data, String.class);
                break;
            case "otherPayCallBack":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "packExchange":
                result = parse(data, String.class);
                break;
            case "packExchangeList":
                result = new CcApiResult().getPackExchangeList(data);
                break;
            case "packageConfirmMoneyInfo":
                result = new CcApiResult().fromGetPackageConfirmMoneyInfo(data);
                break;
            case "paperList":
                result = new CcApiResult().fromEvaluationPagerList(data);
                break;
            case "payMemberDetails":
                result = new CcApiResult().fromPayMemberDetails(data);
                break;
            case "payMemberDetailsByType":
                result = new CcApiResult().fromPayMemberDetailsByType(data);
                break;
            case "personalHeader":
                result = new CcApiResult().fromPersonalHeader(data);
                break;
            case "personalTags":
                result = new CcApiResult().fromPersonalTags(data);
                break;
            case "practiceDetail":
                result = new CcApiResult().fromPracticeDetail(data);
                break;
            case "produceOrder":
                result = new CcApiResult().fromProduceOrder(data);
                break;
            case "produceVipCard":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "publicAgreement":
                result = new CcApiResult().fromPublicAgreement(data);
                break;
            case "publicUserInfo":
                result = new CcApiResult().fromPublicUserInfo(data);
                break;
            case "pullLiveForbidden":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "pullliveMessage":
                result = new CcApiResult().fromPullLiveMessage(data);
                break;
            case "queryCourseBuyInfo":
                result = parse(data, CourseBuyInfoBean.class);
                break;
            case "readMessage":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "receiptDetail":
                result = new CcApiResult().fromReceiptDetail(data);
                break;
            case "receiveGift":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "remindMemberInfo":
                // Same TypeToken approach, for a list of RemindMember.
                result = parse(data, new TypeToken<List<RemindMember>>() {}.getType());
                break;
            case "rewarInDetail":
                result = new CcApiResult().getRewarInDetail(data);
                break;
            case "rewarOutDetail":
                result = new CcApiResult().getRewarOutDetail(data);
                break;
            case "rewardDiamond":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "rewardTopupState":
                result = new CcApiResult().getRewardTopupState(data);
                break;
            case "saveCancelJoinClass":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveChangeClass":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveClassSeat":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveCoursePackSelfUse":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveGiveOtherUser":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveHomeExamResult":
                result = new CcApiResult().fromSaveHomeExamResult(data);
                break;
            case "saveLikeLiveRecord":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveLiveComment":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveLiveMessage":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "savePostCard":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveRechargeInfo":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveShare":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "saveStudyRecord":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveUserSeatNum":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveUserShareImg":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveWatchLiveRecord":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "search":
                result = new CcApiResult().fromSearchPager(data);
                break;
            case "searchAsk":
                result = new CcApiResult().fromSearchAsk(data);
                break;
            case "searchHistory":
                result = new CcApiResult().fromSearchHistory(data);
                break;
            // searchUser is read by fromAccount, as are account and accountInfo.
            case "searchUser":
                result = new CcApiResult().fromAccount(data);
                break;
            // searchWord is read by fromCommonQuestion, like commonQuestion.
            case "searchWord":
                result = new CcApiResult().fromCommonQuestion(data);
                break;
            case "selectDistrictList":
                result = new CcApiResult().fromSelectDistrictList(data);
                break;
            // sendBankSmsCode and verifyCode share fromVerifyCode; voiceVerifyCode goes through
            // fromApiResult instead.
            case "sendBankSmsCode":
                result = new CcApiResult().fromVerifyCode(data);
                break;
            case "sendClassMsg":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "shareMemberInfo":
                result = parse(data, String.class);
                break;
            case "shoppingCart":
                result = new CcApiResult().fromShoppingCart(data);
                break;
            case "sign":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "signClass":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "signInfo":
                result = new CcApiResult().fromSignInfo(data);
                break;
            case "signInfoList":
                result = new CcApiResult().fromSignInfoList(data);
                break;
            case "signOutClass":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "smallActivation":
                result = parse(data, String.class);
                break;
            case "staticsHeader":
                result = new CcApiResult().fromStaticsHeader(data);
                break;
            case "staticsList":
                result = new CcApiResult().fromStaticsList(data);
                break;
            case "studyList":
                result = new CcApiResult().fromStudyList(data);
                break;
            case "submitExamResultEvaluate":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "teamBasicInfo":
                result = new CcApiResult().fromTeamBasicInfo(data);
                break;
            case "teamInviter":
                result = new CcApiResult().fromTeamInviter(data);
                break;
            case "teamPartner":
                result = new CcApiResult().fromTeamPartner(data);
                break;
            case "unReadMessage":
                result = new CcApiResult().fromUnReadMessage(data);
                break;
            case "updateAccount":
                result = new CcApiResult().fromMainMessage(data);
                break;
            case "updateAritcle":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "updateNotice":
                result = new CcApiResult().fromUpdateNotice(data);
                break;
            case "updateUserRemark":
                result = new CcApiResult().fromApiResult(data);
                break;
            // Both uploadImg overloads land here; uploadMessageImg and uploadVideo are read by the
            // same fromUploadImg.
            case "uploadImg":
                result = new CcApiResult().fromUploadImg(data);
                break;
            case "uploadMessageImg":
                result = new CcApiResult().fromUploadImg(data);
                break;
            case "userAwardIncomeList":
                result = new CcApiResult().getUserAwardIncomeList(data);
                break;
            case "userAwardUseList":
                result = new CcApiResult().getUserAwardUseList(data);
                break;
            case "userCouponExchange":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "userCouponList":
                result = new CcApiResult().fromUserCouponList(data);
                break;
            case "verifyCode":
                result = new CcApiResult().fromVerifyCode(data);
                break;
            case "verifyQRCode":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "videoStatus":
                result = new CcApiResult().fromCourseStatus(data);
                break;
            case "voiceVerifyCode":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "welfareDetailList":
                result = new CcApiResult().getWelfareDetailList(data);
                break;
            case "welfareList":
                result = new CcApiResult().fromGetWelfareList(data);
                break;
            case "withDrawInfo":
                result = new CcApiResult().fromWithDrawInfo(data);
                break;
            case "withDrawRequest":
                result = new CcApiResult().fromWithDrawRequest(data);
                break;
            case "withDrawSucc":
                result = new CcApiResult().fromWithDrawSucc(data);
                break;
            case "writeAritcle":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "wxPay":
                result = parse(data, String.class);
                break;
            case "youngInfoData":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "ableUseCouponList":
                result = new CcApiResult().fromAbleUseCouponList(data);
                break;
            case "articleDetail":
                result = new CcApiResult().fromArticleDetail(data);
                break;
            case "askAdviserInfo":
                result = new CcApiResult().fromAskAdviserInfo(data);
                break;
            case "askAdviserList":
                result = new CcApiResult().fromAskAdviserList(data);
                break;
            case "batchVipCardToAgentUser":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "cardBetchRecord":
                result = new CcApiResult().formCardBetchRecord(data);
                break;
            case "commonQuestion":
                result = new CcApiResult().fromCommonQuestion(data);
                break;
            case "courseCatalogues":
                result = new CcApiResult().fromCourseCatalogues(data);
                break;
            case "courseList":
                result = new CcApiResult().fromCourseList(data);
                break;
            case "courseType":
                result = new CcApiResult().fromCourseType(data);
                break;
            case "courseUserPracticeList":
                result = new CcApiResult().fromCourseUserPracticeList(data);
                break;
            case "creatOrder":
                result = new CcApiResult().creatOrder(data);
                break;
            case "customerHistory":
                result = new CcApiResult().fromCustomerHistory(data);
                break;
            case "deleteVideo":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "feedBack":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "homeQuestion":
                result = new CcApiResult().homeQuestion(data);
                break;
            case "kindsReason":
                result = new CcApiResult().fromKindsReason(data);
                break;
            case "offlineCourseInfo":
                result = new CcApiResult().fromOfflineCourseInfo(data);
                break;
            case "offlineOrderConfirm":
                result = new CcApiResult().fromOfflineOrderConfirm(data);
                break;
            // offlineOrderConfirmPay is read by the same fromOfflineOrderConfirm as
            // offlineOrderConfirm.
            case "offlineOrderConfirmPay":
                result = new CcApiResult().fromOfflineOrderConfirm(data);
                break;
            case "onlineCourse":
                result = new CcApiResult().fromOnlineCourse(data);
                break;
            case "onlineOrderConfirm":
                result = new CcApiResult().fromOnlineOrderConfirm(data);
                break;
            case "paperQuestion":
                result = new CcApiResult().fromPaperQuestion(data);
                break;
            case "payTypeList":
                result = new CcApiResult().getPayTypeList(data);
                break;
            case "personalList":
                result = new CcApiResult().fromPersonalList(data);
                break;
            case "produceVipCardPack":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "saveComment":
                result = new CcApiResult().fromCourseComment(data);
                break;
            case "saveExamResult":
                result = new CcApiResult().fromSaveExamResult(data);
                break;
            case "saveVideo":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "sendVideo":
                result = new CcApiResult().fromApiResult(data);
                break;
            case "sendVideoList":
                result = new CcApiResult().getSendVideoList(data);
                break;
            case "serviceJoin":
                result = new CcApiResult().fromServiceJoin(data);
                break;
            case "smartService":
                result = new CcApiResult().fromSmartService(data);
                break;
            case "todayAnswerInfo":
                result = new CcApiResult().fromTodayAnswerInfo(data);
                break;
            case "todayKnowledgeInfo":
                result = new CcApiResult().fromTodayKnowledgeInfo(data);
                break;
            case "trailerVideoRecord":
                result = new CcApiResult().fromApiResult(data);
                break;
            // A video upload reply is read by the image upload reader.
            case "uploadVideo":
                result = new CcApiResult().fromUploadImg(data);
                break;
            case "userCommentList":
                result = new CcApiResult().fromUserCommentList(data);
                break;
            case "videoDetail":
                result = new CcApiResult().fromVideoDetail(data);
                break;
            case "courseBuyUserList":
                result = new CcApiResult().fromCourseBuyUserList(data);
                break;
            case "familyAgentBuyUserList":
                result = new CcApiResult().familyAgentBuyUserList(data);
                break;
            case "checkUpdate":
                result = new CcApiResult().fromCheckUpdate(data);
                break;
            case "memberCountList":
                result = new CcApiResult().fromMemberCountList(data);
                break;
            case "vatSend":
                result = new CcApiResult().fromVatSend(data);
                break;
            case "bindInviter":
                result = new CcApiResult().fromApiResult(data);
                break;
            // Any key without a case falls back to fromApiResult, so a new call whose tag is
            // missing here still yields a result, read only as a generic reply.
            default:
                result = new CcApiResult().fromApiResult(data);
        }
        final CcApiResult response = result;
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The reply is parsed even when no listener was given; only the delivery is
                // skipped.
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        });
    }
}
