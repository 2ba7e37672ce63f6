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

import org.json.JSONArray;
import org.json.JSONObject;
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
import www.yishanxiang.utils.LogUtils;

/**
 * Turns the server's JSON envelope into a status and a payload. Every parser keeps the same rules.
 * statusCode is stored first. A code of 2000 or more counts as success, and the "data" member is
 * mapped to a model. A lower code stores the "msg" string as the data instead. When "data" is
 * absent, data is left as it was. Any parse or mapping error replaces the status with 500. Each
 * method returns this, so calls can be chained.
 */
public class CcApiResult {

    public CcApiResult fromPullLiveMessage(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            // Logs the whole envelope on every pull, before the status is read.
            LogUtils.e("直播评论消息列表json数据->", "" + root.toString());
            // The status is stored before anything else can throw, but the catch overwrites it
            // with 500. A server success code survives only if the payload also maps.
            setStatus(root.getInt("statusCode"));
            // "msg" is read only inside this branch. An error envelope without a "data" key leaves
            // data unset even when "msg" is present.
            if (root.has("data")) {
                // 2000 and above is success. For example, 2000 or 2001 map the payload, while 1999
                // or 500 take the msg branch.
                if (root.getInt("statusCode") >= 2000) {
                    // getJSONObject throws when "data" is JSON null or an array. That lands in the
                    // catch and turns the status into 500.
                    JSONObject data = root.getJSONObject("data");
                    // The object's text is reparsed by Gson, so the model is filled field by field
                    // from the JSON keys.
                    setData(gson.fromJson(data.toString(), LiveMessagePager.class));
                } else {
                    // If a failure envelope has "data" but no "msg", getString throws and the
                    // status becomes 500.
                    setData(root.getString("msg"));
                }
            }
        } catch (Exception e) {
            // Catches everything, including a Gson syntax error when the payload does not match
            // the model.
            LogUtils.e("CcApiResult", e);
            // A local parse failure reports 500, the same value a server 500 would give.
            setStatus(500);
        }
        return this;
    }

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


    public CcApiResult fromPersonalTags(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    // Here "data" must be an array; an object throws and yields 500.
                    JSONArray data = root.getJSONArray("data");
                    // The anonymous TypeToken subclass keeps the element type past erasure.
                    // Without it, Gson builds generic maps instead of PersonalSubjectTag objects.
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
     * The success payload is a paged object whose list sits under "personPageList".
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
     * Same payload shape as fromHotFollow; both map "data" to a List<FollowList>.
     */
    public CcApiResult fromFindFollowList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    // The TypeToken keeps FollowList as the element type for Gson.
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
     * The success payload is paged; the live entries sit under "liveSelectList".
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
     * Needs no Gson: only the "userSig" string is kept as the data.
     */
    public CcApiResult fromUserSig(String json) {
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            // A success envelope whose data object lacks "userSig" keeps the server status and
            // leaves data unset.
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONObject data = root.getJSONObject("data");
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
     * The payload is an array of AttentionsContentsRoot. fromAttentionsContenList below expects a
     * single AttentionsContentsList object instead.
     */
    public CcApiResult fromAttentionsContens(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    // The TypeToken keeps AttentionsContentsRoot as the element type.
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


    public CcApiResult fromEvaluationPagerList(String json) {
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                if (root.getInt("statusCode") >= 2000) {
                    JSONArray data = root.getJSONArray("data");
                    // The TypeToken keeps EvaluationRecommend as the element type.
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
     * Unlike the other parsers, the data is always a MainTipMessage and never the "msg" string,
     * provided "data" is present.
     */
    public CcApiResult fromMainMessage(String json) {
        // Logs the raw input before parsing, so even text that fails to parse is recorded.
        LogUtils.e("MyNewFragment", "-积分钻石消息json->" + json);
        Gson gson = getGson();
        try {
            JSONObject root = new JSONObject(json);
            setStatus(root.getInt("statusCode"));
            if (root.has("data")) {
                // isNull catches "data": null, which would otherwise throw in getJSONObject and
                // give status 500.
                if (root.getInt("statusCode") >= 2000 && !root.isNull("data")) {
                    JSONObject data = root.getJSONObject("data");
                    setData(gson.fromJson(data.toString(), MainTipMessage.class));
                } else {
                    // Both failure codes and null data yield an empty MainTipMessage, so callers
                    // can cast without checking the type. The status still carries the server
                    // code.
                    setData(new MainTipMessage());
                }
            }
        } catch (Exception e) {
            LogUtils.e("CcApiResult", e);
            setStatus(500);
        }
        return this;
    }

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
     * Parses like the from* methods despite the get prefix. The list sits under "collectList" in
     * the paged payload.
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
     * The paged payload holds the user's questions under "myAskList".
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
     * Maps the success payload to a Time object. A failure code stores "msg" here as well.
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

    // Maps booleans to and from the integers 1 and 0 in JSON.
    class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean src, Type type, JsonSerializationContext context) {
            // true is written as 1 and false as 0.
            return new JsonPrimitive(src ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            // getAsInt reads JSON numbers and numeric strings, so both 1 and "1" give 1.
            int code = element.getAsInt();
            // Only 0 and 1 map to a value. Any other integer, such as 2 or -1, yields null rather
            // than true, so the target must be a Boolean that can hold null.
            return code == 0 ? false : code == 1 ? true : null;
        }
    }

    /**
     * A paged result of FindEntity items, filled by getMyQuestion. Gson sets the list from the
     * "myAskList" key and leaves it null when the key is absent.
     */
    public class QuestionEntityPager extends ResultPage {
        private List<FindEntity> myAskList;

        public List<FindEntity> getMyAskList() {
            // Returns the list as held, which may be null when the server sent no "myAskList".
            return myAskList;
        }
    }

    /**
     * A paged result filled by getMyCollectionList from the "collectList" key; the list is null
     * when the key is absent.
     */
    public class CollectionEntityPager extends ResultPage {
        private List<FindEntity> collectList;

        public List<FindEntity> getCollectList() {
            return collectList;
        }
    }

    /**
     * A paged result filled by fromDiscoverList from the "personPageList" key; the list is null
     * when the key is absent.
     */
    public class FindEntityPager extends ResultPage {
        private List<FindEntity> personPageList;

        public List<FindEntity> getPersonPageList() {
            return personPageList;
        }
    }


    /**
     * A paged result filled by fromPullLiveMessage from the "liveMessageList" key; the list is
     * null when the key is absent.
     */
    public class LiveMessagePager extends ResultPage {
        private List<LiveMessage> liveMessageList;

        public List<LiveMessage> getLiveMessageList() {
            return liveMessageList;
        }
    }

    /**
     * A paged result filled by fromLiveSelectList from the "liveSelectList" key; the list is null
     * when the key is absent.
     */
    public class LiveModelPager extends ResultPage {
        private List<LiveModel> liveSelectList;

        public List<LiveModel> getLiveSelectList() {
            return liveSelectList;
        }
    }
}
