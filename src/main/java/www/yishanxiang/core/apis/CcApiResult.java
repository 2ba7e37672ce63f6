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

/**
 * Wraps one server reply: a status code, an optional message and a payload whose type depends on
 * which from... method filled it. Each from... method changes this object and returns it, so a
 * call can be chained straight after the constructor.
 */
public class CcApiResult {

    private int statusCode;
    private String msg;
    private Object data;

    public CcApiResult() {
        // -1000 is below the 2000 threshold of isOk, so a result that no from... method has filled
        // reads as not OK.
        this.statusCode = -1000;
    }

    public CcApiResult(int status) {
        setStatus(status);
    }

    public CcApiResult(int status, String msg) {
        setStatus(status);
        setMessage(msg);
    }

    public CcApiResult(int status, String msg, Object data) {
        setStatus(status);
        setMessage(msg);
        setData(data);
    }
    private void setStatus(int status) {
        statusCode = status;
    }

    public int getstatus() {
        return statusCode;
    }

    public void setMessage(String statusMessage) {
        msg = statusMessage;
    }

    public String getMessage() {
        return msg;
    }

    private void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Success means any status of 2000 or more. For example, 2000 and 2001 count as OK, while
     * 1999, the 500 set on a parse failure and the default -1000 do not.
     */
    public boolean isOk() {
        return (this.getstatus() >= 2000);
    }

    /**
     * Both keys are optional here. A missing statusCode leaves the status as it was before the
     * call, and a missing msg leaves the data unchanged.
     */
    public CcApiResult fromApiResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has("statusCode")) {
                this.setStatus(json.getInt("statusCode"));
            }
            if (json.has("msg")) {
                // The server text goes into data, not msg, so callers read it with getData() and
                // getMessage() stays null.
                this.setData(json.getString("msg"));
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            // Any parse error, including input that is not valid JSON, ends with status 500.
            // Because 500 is below 2000, isOk() then returns false.
            this.setStatus(500);
        }
        return this;
    }

    /**
     * The success payload is read only when "data" is present. On failure the text comes from the
     * "message" key, not "msg", and it is stored as data.
     */
    public CcApiResult fromVerifyCode(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    VerifyCode verifyCode = gson.fromJson(json.getJSONObject("data").toString(), VerifyCode.class);
                    this.setData(verifyCode);
                } else {
                    // If "message" is absent, getString throws. The catch then replaces the
                    // server's status with 500.
                    this.setData(json.getString("message"));
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    public CcApiResult fromRegisterUser(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("status") >= 2000) {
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
     * Unlike most siblings, a failed login puts the server text into msg, read by getMessage(),
     * and leaves data null.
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
     * Data is always a YBLocation, even when the status reports failure. Only a thrown exception
     * leaves data unset.
     */
    public CcApiResult fromGaodeLocation(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            YBLocation location = new YBLocation();
            // OTHER is the default result. It changes to OK only when both regeocode and
            // addressComponent are present and the status is 2000 or more.
            location.setErrorType(YBLocation.ErrorType.OTHER);
            if (json.getInt("statusCode") >= 2000 && json.has("regeocode")) {
                JSONObject regeTmp = json.getJSONObject("regeocode");
                if (regeTmp.has("addressComponent")) {
                    // OK is set before any field is read, so an addressComponent with none of the
                    // listed keys still gives OK with every address field unset.
                    location.setErrorType(YBLocation.ErrorType.OK);
                    JSONObject componTmp = regeTmp.getJSONObject("addressComponent");
                    // Every key below is optional. A missing key leaves that field of the location
                    // unset rather than failing the parse.
                    if (componTmp.has("formatted_address")) {
                        location.setAddress(componTmp.getString("formatted_address"));
                    }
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
            // This runs only after all reads succeed. If a getString above throws, no location is
            // stored and the status becomes 500.
            setData(location);
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    /**
     * Shared contract of the object-payload parsers below. statusCode is required. When the status
     * is 2000 or more, "data" must be a JSON object and is mapped onto the target class.
     * Otherwise, the "msg" text is stored as data. When "data" is absent, data stays null,
     * whatever the status.
     */
    public CcApiResult fromFirstPage(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            // The status is recorded before the payload is examined. A later exception therefore
            // overwrites it with 500, and the server's code is lost.
            this.setStatus(json.getInt("statusCode"));
            // The presence of "data" is checked before the status. A failure reply without a
            // "data" key stores no message at all.
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    FirstPageData firstPageData = gson.fromJson(json.getJSONObject("data").toString(), FirstPageData.class);
                    this.setData(firstPageData);
                } else {
                    // If "msg" is absent, getString throws, and the result ends as status 500 with
                    // no message.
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
     * This is the list form of the same contract. Here "data" must be a JSON array. The TypeToken
     * keeps the element type, so Gson builds Guide objects and not untyped maps.
     */
    public CcApiResult fromGuideList(String jsonString) {
        Gson gson = getGson();
        List<Guide> locationCityList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // If "data" arrives as an object instead of an array, getJSONArray throws and
                    // the status becomes 500.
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

    public CcApiResult fromCityList(String jsonString) {
        Gson gson = getGson();
        List<City> cityList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The data is mapped as a List<City> through the TypeToken. An object instead
                    // of an array throws and yields status 500.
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


    public CcApiResult fromSearchWord(String jsonString) {
        Gson gson = getGson();
        List<SearchWord> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // An empty array yields an empty list, not null. A success reply without a
                    // "data" key leaves data null.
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
     * There is no success check here. Both "msg" and "data" are copied as text, whatever the
     * status.
     */
    public CcApiResult fromAliPay(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // When statusCode is missing, the status stays at its previous value, which is -1000
            // for a new instance.
            if (json.has("statusCode")) {
                this.setStatus(json.getInt("statusCode"));
            }
            if (json.has("msg")) {
                this.setData(json.getString("msg"));
            }
            // This runs after the msg step. When both keys exist, "data" replaces the message text
            // in data.
            if (json.has("data")) {
                this.setData(json.getString("data"));
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            this.setStatus(500);
        }
        return this;
    }

    public CcApiResult fromSearchPager(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The payload maps onto SearchPager, the page type declared in this class,
                    // rather than a model class.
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

    public CcApiResult fromCollectionList(String jsonString) {
        Gson gson = getGson();
        try {
            JSONObject json = new JSONObject(jsonString);
            this.setStatus(json.getInt("statusCode"));
            if (json.has("data")) {
                if (json.getInt("statusCode") >= 2000) {
                    // The payload maps onto CollectionPager, declared in this class. Its list
                    // field is collectList.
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
    class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // true is written as 1 and false as 0, the same integers that deserialize accepts.
            return new JsonPrimitive(src ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) {
            Boolean value;
            // The value is read as an integer, so only numeric codes are mapped. For example, 0
            // gives false, 1 gives true and 2 gives null.
            int code = json.getAsInt();
            if (code == 0) {
                value = false;
            } else if (code == 1) {
                value = true;
            } else {
                value = null;
            }
            return value;
        }

    }

    /**
     * This is a page of RecommendCourse items on top of the ResultPage fields. It is a non-static
     * inner class, so each instance is tied to an enclosing CcApiResult. With Gson's default field
     * naming, the list is filled from the key "searchList".
     */
    public class SearchPager extends ResultPage {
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
     */
    public class CollectionPager extends ResultPage {
        private List<Collection> collectList;

        public List<Collection> getCollectList() {
            return collectList;
        }

        public void setCollectList(List<Collection> collectList) {
            this.collectList = collectList;
        }
    }

    /**
     * Only the status and msg are printed. The payload is left out, and so is any server text that
     * a parser stored as data.
     */
    @Override
    public String toString() {
        return "CcApiResult{" +
                "statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                '}';
    }
}
