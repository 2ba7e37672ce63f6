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
import www.yishanxiang.utils.LogUtils;

/**
 * Each parser takes the raw response text, copies statusCode into the status, fills data from the
 * same response and returns this instance, so one object carries the outcome of the latest call
 * and can be chained. A statusCode of 2000 or more counts as success; a lower code makes data the
 * response's msg string instead of a model. Any exception, including a missing statusCode, sets
 * the status to 500.
 */
public class CcApiResult {

	/**
	 * Maps booleans to and from the integers 1 and 0.
	 */
	class BooleanTypeAdapter implements
			JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
		@Override
		public JsonElement serialize(Boolean src, Type typeOfSrc,
				JsonSerializationContext context) {
			// Precondition: src is non-null, because the conditional unboxes it; true is written
			// as 1 and false as 0.
			return new JsonPrimitive(src ? 1 : 0);
		}

		@Override
		public Boolean deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) {
			Boolean b = null;
			// getAsInt also accepts a numeric string such as "1", but a JSON true or false literal
			// makes it throw, so booleans are expected to arrive as numbers.
			switch (json.getAsInt()) {
			case 0:
				b = false;
				return b;
			case 1:
				b = true;
				return b;
			default:
				// Any integer other than 0 or 1, for example 2 or -1, yields null rather than a
				// boolean, so model fields filled through this adapter must be Boolean and callers
				// must allow null.
				return b;
			}
		}
	}
	
	public CcApiResult getAddFamilyInfo(String modle) {
		Gson gson = getGson();
		try {
			// Malformed or empty text throws here, before any status is set, and ends as status
			// 500 with data unchanged.
			JSONObject jo = new JSONObject(modle);
			// The status is set before data is read, so a later failure in this method overwrites
			// it with 500 while data keeps whatever it held before.
			this.setStatus(jo.getInt("statusCode"));
			// Without a data key the status is still set, but data stays unchanged from any
			// earlier call on this instance.
			if (jo.has("data")) {
				// A code of 2000 or more needs data to be a JSON object; an array or JSON null
				// throws and gives status 500. A lower code needs msg, for example statusCode 1001
				// with msg "x" leaves status 1001 and data "x", while a missing msg also gives
				// 500.
				if (jo.getInt("statusCode") >= 2000)
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), AddFamilyInfo.class));

				else
					this.setData(jo.getString("msg"));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			// Any exception in the block replaces a status already copied from the response, so
			// 500 here can hide a real server code.
			this.setStatus(500);
		}
		return this;
	}
	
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
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				// The bean is built from the whole response, so it sees statusCode and msg as well
				// as data. Data only has to exist, not be an object, and no status check is made,
				// so a failing code still yields a bean.
				this.setData(gson.fromJson(jo.toString(),
						AddFamilyMemberBean.class));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
	public CcApiResult fromGiveDaiDongTalkNo(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
					// No status check here: data must be a JSON object for every statusCode,
					// otherwise the call ends with status 500 and any msg is ignored.
					this.setData(gson.fromJson(jo.getJSONObject("data")
							.toString(), ScanLessonBean.class));
			}

		} catch (Exception e) {
			LogUtils.e("CcApiResult", e);
			this.setStatus(500);
		}
		return this;
	}
	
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

	public CcApiResult homeChildList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					// Here data must be a JSON array, not an object. The TypeToken keeps the
					// element type Child, which a plain List.class would lose to erasure, leaving
					// Gson to build generic maps instead of Child objects.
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

	public CcApiResult fromGetGiveUserList(String modle) {
		Gson gson = getGson();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					// Same array rule as homeChildList, with SearchTransferBean elements; a data
					// object instead of an array gives status 500.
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
				// Only a failure to read or parse data is absorbed here; it is not logged, and the
				// status keeps the server's code instead of 500.
				if (jo.getInt("statusCode") >= 2000)
					try {
						// getJSONObject throws when data is an array or JSON null, and that
						// failure also lands in the fallback below rather than ending as status
						// 500.
						this.setData(gson.fromJson(jo.getJSONObject("data")
								.toString(), OfflineCourseSeat.class));
					} catch (Exception e) {
						// The fallback seat always has an empty title, seatNum 99 and seatOverNum
						// 0, so callers receive an OfflineCourseSeat even when data was
						// unreadable.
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
	
	public CcApiResult getLiveCourseCatalogList(String modle) {
		Gson gson = getGson();
		ArrayList<LiveContentData> coureseList = new ArrayList<>();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					// data must be a JSON array. The cast is unchecked, so the element type rests
					// only on the TypeToken handed to Gson.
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
	
	public CcApiResult getLiveRecommendCourseList(String modle) {
		Gson gson = getGson();
		ArrayList<LiveRecommData> coureseList = new ArrayList<>();
		try {
			JSONObject jo = new JSONObject(modle);
			this.setStatus(jo.getInt("statusCode"));
			if (jo.has("data")) {
				if (jo.getInt("statusCode") >= 2000) {
					// Same array rule and unchecked cast as the catalog list, with LiveRecommData
					// elements.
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
}
