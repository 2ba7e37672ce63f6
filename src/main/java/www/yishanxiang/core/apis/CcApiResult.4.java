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
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CommonProDetail;
import www.yishanxiang.model.CommonProListRoot;
import www.yishanxiang.model.CommonProRoot;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.EvaluationResult;
import www.yishanxiang.model.FindActivitySignUp;
import www.yishanxiang.model.Learn;
import www.yishanxiang.model.MyFeedBackRoot;
import www.yishanxiang.model.MyMessageRoot;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.model.OfflineOrderConfirm;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.TeamBasicInfo;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.VipEntityCardInfo;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.utils.LogUtils;

/**
 * CC API 解析结果
 */
public class CcApiResult {

    /*
     * 布尔值与 0/1 整数之间的转换
     */
    class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
        /**
         * Writes true as 1 and false as 0, so the JSON carries a number and not a JSON boolean.
         */
        @Override
        public JsonElement serialize(Boolean value, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(Integer.valueOf(value.booleanValue() ? 1 : 0));
        }

        /**
         * Reads 0 as FALSE and 1 as TRUE. Any other integer, such as 2 or -1, gives null rather
         * than an error.
         */
        @Override
        public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // A non-numeric value such as a JSON true or "abc" makes getAsInt throw. A decimal is
            // truncated first, so 1.5 reads as TRUE and 0.9 as FALSE.
            int asInt = json.getAsInt();
            return asInt == 0 ? Boolean.FALSE : (asInt == 1 ? Boolean.TRUE : null);
        }
    }

    /**
     * Gson fills the private field by its name, not through these accessors. The list is read from
     * the key "studyList" even though the accessors say StudyIng.
     */
    public class LearnListPager extends ResultPage {
        private List<Learn> studyList;

        public List<Learn> getStudyIngList() {
            return studyList;
        }

        /**
         * Stores the given list as it is, so later changes made by the caller show through here.
         */
        public void setStudyIngList(List<Learn> list) {
            this.studyList = list;
        }
    }

    /**
     * Page of WonderfulVideo items read from the key "courseWonderfulVideoList".
     */
    public class WonderfulVideoPager extends ResultPage {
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
     */
    public class PracticeListPager extends ResultPage {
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
     */
    public class UserWitnessListPager extends ResultPage {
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
     */
    public class OfflineHistoryCoursePager extends ResultPage {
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
     */
    public class BuyUserPager extends ResultPage {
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
     */
    public class CouponPager extends ResultPage {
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
     */
    public class EvaluationPager extends ResultPage {
        private List<Evaluation> paperQuestionOptionList;

        public List<Evaluation> getPaperQuestionOptionList() {
            return paperQuestionOptionList;
        }

        public void setPaperQuestionOptionList(List<Evaluation> paperQuestionOptionList) {
            this.paperQuestionOptionList = paperQuestionOptionList;
        }
    }


    /**
     * Parses the response into this instance and returns it. The other from* methods follow the
     * same steps and differ only in the model that "data" becomes. After the call, status is the
     * server's statusCode, or 500 for any parse failure. data is the model when statusCode is 2000
     * or above, the server's "msg" string below that, or unchanged when "data" is absent. Callers
     * must check status before casting data.
     */
    public CcApiResult fromOnlineOrderConfirm(String resp) {
        // No copy is made. A second call on the same instance whose response lacks "data" leaves
        // the earlier call's data in place.
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            // Status is set before data is touched. A later failure replaces it with 500, but data
            // already set stays as it was.
            cc.setStatus(json.getInt("statusCode"));
            // Only the presence of "data" is tested. A JSON null under "data" still enters the
            // branch and then fails in getJSONObject.
            if (json.has("data")) {
                // Success means 2000 or above: 2000 and 2001 parse the payload, while 1999, 200
                // and 500 take the message branch.
                if (json.getInt("statusCode") >= 2000) {
                    // "data" must be a JSON object. An array, string or null throws and the result
                    // becomes status 500. The object is turned back into text so Gson can parse it
                    // into the model.
                    OnlineOrderConfirm p = gson.fromJson(json.getJSONObject("data").toString(), OnlineOrderConfirm.class);
                    cc.setData(p);
                } else {
                    // Below 2000, data becomes the "msg" string, so data can be a String or a
                    // model depending on status. If "msg" is missing, getString throws and status
                    // becomes 500.
                    cc.setData(json.getString("msg"));
                }
            }
        } catch (Exception e) {
            // Catches JSON and Gson failures alike, including a body that is not JSON at all or
            // lacks "statusCode".
            LogUtils.e("CcApiResult", e);
            // A locally set 500 cannot be told apart from a 500 sent by the server.
            cc.setStatus(500);
        }
        return cc;
    }

    /**
     * Same steps as fromOnlineOrderConfirm, with "data" parsed as OfflineOrderConfirm.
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
     * Same steps, with "data" parsed as Order.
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
     * Same steps, with "data" parsed as FindActivitySignUp.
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
     * Same steps, with "data" parsed as CommonProListRoot.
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
     * Same steps, with "data" parsed as CommonProDetail.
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
     * Same steps, with "data" parsed as CommonProRoot.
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
     * Gson is not used here. On success data holds "data" as a string, so the payload is passed on
     * without being mapped to any model.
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
     * Same steps, with "data" parsed as OfflineCourse.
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
     * Same steps, with "data" parsed as the WonderfulVideoPager page.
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
     * Same steps, with "data" parsed as OnlineCourse.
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
     * Same steps, with "data" parsed as MyMessageRoot.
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
     * Here "data" must be a JSON array, and on success data is a List<TodayAnswerInfo>. A JSON
     * object under "data" throws and gives status 500.
     */
    public CcApiResult fromDaidongshuoList(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(resp);
            cc.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The anonymous TypeToken subclass keeps the element type past erasure.
                    // Without it, Gson would not know to build TodayAnswerInfo elements.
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
     * Same steps, with "data" parsed as CataloguesCourse.
     */
    public CcApiResult fromCourseCatalogues(String resp) {
        CcApiResult cc = this;
        Gson gson = getGson();
        // The whole raw response is logged at error level under another tag before parsing, so it
        // appears even when parsing later fails.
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
     * "data" must be a JSON array. On success data is a List<RecommendCourse>.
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
     * Same steps, with "data" parsed as MyFeedBackRoot.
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
     * Same steps, with "data" parsed as the EvaluationPager page.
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
     * Same steps, with "data" parsed as EvaluationResult.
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
     * Same steps, with "data" parsed as a single Comment.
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
     * Same steps, with "data" parsed as the OfflineHistoryCoursePager page.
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
     * Same steps, with "data" parsed as the PracticeListPager page.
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
     * Same steps, with "data" parsed as the UserWitnessListPager page, whose list holds only
     * strings.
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
     * Same steps, with "data" parsed as the BuyUserPager page.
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
     * Same steps, with "data" parsed as the LearnListPager page.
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
     * Same steps, with "data" parsed as VipEntityCardInfo.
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
     * Same steps, with "data" parsed as the CouponPager page. Compare fromAbleUseCouponList, where
     * "data" is a bare array.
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
     * Here "data" must be a JSON array, and on success data is a List<Coupon> rather than a
     * CouponPager.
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
     * Same steps, with "data" parsed as OrderInfo.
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
     * Same steps, with "data" parsed as TeamBasicInfo.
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
     * Same steps, with "data" parsed as TeamInviterRoot.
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
}
