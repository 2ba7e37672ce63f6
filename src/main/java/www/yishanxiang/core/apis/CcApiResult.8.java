package www.yishanxiang.core.apis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.ClassInfo;
import www.yishanxiang.model.Collection;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.CourseBuyInfo;
import www.yishanxiang.model.CourseBuyInfoBean;
import www.yishanxiang.model.CreateOrder;
import www.yishanxiang.model.CustomerMsg;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.ExchangeCardListBean;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.Growp;
import www.yishanxiang.model.Inviter;
import www.yishanxiang.model.Learn;
import www.yishanxiang.model.LiveMessage;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.model.MyCardListBean;
import www.yishanxiang.model.MyInfoBean;
import www.yishanxiang.model.NoActiveVipCardNumBean;
import www.yishanxiang.model.Note;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.model.PayData;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.UploadAgreementStatusBean;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.model.VipStatusBean;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.utils.LogUtils;

/**
 * Api结果类，需要手动转对象，请记住每次创建后一定要创建类型对象，即类型对象.fromXXXX
 */
public class CcApiResult  {

	/**
	 * 将Boolean与整数0/1互相转换
	 */
	class BooleanTypeAdapter implements JsonDeserializer<Boolean>,
			JsonSerializer<Boolean> {
		@Override
		public JsonElement serialize(Boolean src, Type typeOfSrc,
				JsonSerializationContext context) {
			// Writes true as 1 and false as 0. This is the reverse of deserialize, so a round trip
			// keeps 0/1 values. src is unboxed here.
			return new JsonPrimitive((src ? 1 : 0));
		}

		@Override
		public Boolean deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) {
			// The field must hold a number. A JSON string like "true" makes getAsInt throw. That
			// exception leaves gson.fromJson, and the parse methods below turn it into status 500.
			int code = json.getAsInt();
			// Maps a numeric 0/1 back to Boolean. For example, 0 gives false, 1 gives true, and
			// any other integer such as 2 gives null rather than an error.
			return (code == 0 ? false : (code == 1 ? true : null));
		}
	}

	/**
	 * 直播下单
	 * 
	 * @param jsonStr
	 *            来自Api的字符串
	 * @return Api解析后的对象
	 */
	public CcApiResult livePlaceOrder(String jsonStr) {
		Gson gson = getGson();
		try {
			JSONObject json = new JSONObject(jsonStr);
			// Status is stored before data is parsed. If parsing data fails later, the catch block
			// replaces this value with 500, so the server's own code is lost in that case.
			this.setStatus(json.getInt("statusCode"));
			// When the response has no "data" key, only the status is set and setData is never
			// called. Callers must not assume data was filled, even for codes of 2000 and above.
			if (json.has("data")) {
				// Codes of 2000 and above count as success and have their data parsed into the
				// bean. Any lower code stores the server's msg text as the data, so the data type
				// depends on the status. Every parse method in this class follows this rule unless
				// it states otherwise.
				if (json.getInt("statusCode") >= 2000) {
					this.setData(gson.fromJson(
							json.getJSONObject("data").toString(),
							LivePayInfo.class));
				} else {
					// The failure branch needs a "msg" key. If msg is missing, getString throws
					// and the status becomes 500.
					this.setData(json.getString("msg"));
				}
			}
		} catch (Exception ex) {
			// Any JSON or Gson error ends here. Data is left as it was before the failure, and
			// status is forced to 500, which callers can check for.
			LogUtils.e("CcApiResult", ex);
			this.setStatus(500);
		}
		// Returns this, so a parse can be chained directly after construction.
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
		Gson gson = getGson();
		List<FamilyMemberListBean> familyMemberList = new ArrayList<FamilyMemberListBean>();
		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
				if (json.getInt("statusCode") >= 2000) {
					// The list sits one level down, under data.courseAgentBuyUserList. If data is
					// not an object, or the key is absent, getJSONObject/getJSONArray throw and
					// the result becomes status 500. On success the data is a List, not a single
					// bean.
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
		Gson gson = getGson();

		try {
			JSONObject json = new JSONObject(jsonStr);
			this.setStatus(json.getInt("statusCode"));
			if (json.has("data")) {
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
		// Uses a plain Gson without the 0/1 Boolean adapter. Boolean fields of VipStatusBean
		// therefore follow Gson's default handling. Here data is read as a top-level JSON array,
		// not an object.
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
		// Like fromMemberFreeDays, this parses with a plain Gson and expects data to be a JSON
		// array. It yields a List of RemindMember as the data.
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
		// A new Gson is built on every call, so the adapter registration never leaks between
		// parses.
		GsonBuilder builder = new GsonBuilder();
		// Registered for the boxed Boolean.class type only. Fields declared as primitive boolean
		// are a different type to Gson and keep its default true/false handling.
		builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		return builder.create();
	}

	/** 分页器基类，保存总条数 */
	public class ResultPage implements Serializable {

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
			// The count is stored in a field named rows but is exposed as total.
			this.rows = rows;
		}

		/** 总条数 */
		public int getTotal() {
			return rows;
		}
	}

	/**
	 * 消息分页器
	 */
	public class CustomerMessagePager extends ResultPage {
		private List<CustomerMsg> messageList;

		public List<CustomerMsg> getMessageList() {
			return messageList;
		}

		/**
		 * Stores messageList, even though the method is named setInviterList.
		 */
		public void setInviterList(List<CustomerMsg> messageList) {
			this.messageList = messageList;
		}
	}

	/**
	 * 历史消息分页器
	 */
	public class CustomerHistoryMessagePager extends ResultPage {
		private List<CustomerMsg> historyCustomMsg;

		public List<CustomerMsg> getHistoryCustomMsg() {
			return historyCustomMsg;
		}

		public void setHistoryCustomMsg(List<CustomerMsg> historyCustomMsg) {
			this.historyCustomMsg = historyCustomMsg;
		}
	}

	/**
	 * 邀请者分页器
	 */
	public class InviterPager extends ResultPage {
		private List<Inviter> inviterList;

		public List<Inviter> getInviterList() {
			return inviterList;
		}

		public void setInviterList(List<Inviter> inviterList) {
			this.inviterList = inviterList;
		}
	}

	/**
	 * 收藏分页器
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
	 * 学习笔记
	 */
	public class LearnNotePager extends ResultPage {
		private List<Note> noteList;

		public List<Note> getNoteList() {
			return noteList;
		}

		public void setNoteList(List<Note> noteList) {
			this.noteList = noteList;
		}
	}

	/**
	 * 搜索结果列表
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
	 * 学习成长
	 */
	public class StudyGrowpPager extends ResultPage {
		private List<Growp> growRecord;

		public List<Growp> getGrowRecord() {
			return growRecord;
		}

		public void setGrowRecord(List<Growp> growRecord) {
			this.growRecord = growRecord;
		}
	}

	/**
	 * 推荐课程
	 */
	public class RecommendPager extends ResultPage {
		private List<RecommendCourse> recommendCourseList;

		public List<RecommendCourse> getRecommendCourseList() {
			return recommendCourseList;
		}

		public void setRecommendCourseList(
				List<RecommendCourse> recommendCourseList) {
			this.recommendCourseList = recommendCourseList;
		}
	}

	/**
	 * 名师课堂
	 */
	public class MSCoursePager extends ResultPage {
		private List<RecommendCourse> courseList;

		public List<RecommendCourse> getCourseList() {
			return courseList;
		}

		public void setCourseList(List<RecommendCourse> courseList) {
			this.courseList = courseList;
		}
	}

	/**
	 * 今日一题
	 */
	public class TodayAnswerPager extends ResultPage {
		/**
		 * The list of TodayAnswerInfo is kept under the name courseAgentBuyUserList.
		 * TodayAnswerQuestionPager and BuyUserPager use the same field name for other element
		 * types.
		 */
		private List<TodayAnswerInfo> courseAgentBuyUserList;

		public List<TodayAnswerInfo> getCourseAgentBuyUserList() {
			return courseAgentBuyUserList;
		}

		public void setCourseAgentBuyUserList(
				List<TodayAnswerInfo> courseAgentBuyUserList) {
			this.courseAgentBuyUserList = courseAgentBuyUserList;
		}

	}

	/**
	 * 线下课程列表
	 */
	public class OfflineCourseListPager extends ResultPage {
		/**
		 * The getter and setter named OnSiteCourseList read and write the field
		 * onOfflineCourseList.
		 */
		private List<OfflineCousrList> onOfflineCourseList;

		public List<OfflineCousrList> getOnSiteCourseList() {
			return onOfflineCourseList;
		}

		public void setOnSiteCourseList(
				List<OfflineCousrList> onOfflineCourseList) {
			this.onOfflineCourseList = onOfflineCourseList;
		}

	}

	/**
	 * 更多问答
	 */
	public class TodayAnswerQuestionPager extends ResultPage {
		private List<TodayAnswerInfo> courseAgentBuyUserList;

		public List<TodayAnswerInfo> getCourseAgentBuyUserList() {
			return courseAgentBuyUserList;
		}

		public void setCourseAgentBuyUserList(
				List<TodayAnswerInfo> courseAgentBuyUserList) {
			this.courseAgentBuyUserList = courseAgentBuyUserList;
		}

	}

	/**
	 * 更多留言
	 */
	public class CommentListPager extends ResultPage {
		private List<Comment> userCommentList;

		public List<Comment> getUserCommentList() {
			return userCommentList;
		}

		public void setUserCommentList(List<Comment> userCommentList) {
			this.userCommentList = userCommentList;
		}

	}

	/**
	 * 经验感悟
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
	 * 学习
	 */
	public class LearnListPager extends ResultPage {
		private List<Learn> studyList;

		public List<Learn> getStudyIngList() {
			return studyList;
		}

		public void setStudyIngList(List<Learn> studyList) {
			this.studyList = studyList;
		}

	}

	/**
	 * 用户见证列表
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
	 * 历史课程回顾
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
	 * 精彩视频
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
	 * 购买用户列表
	 */
	public class BuyUserPager extends ResultPage {
		private List<BuyUser> courseAgentBuyUserList;

		public List<BuyUser> getCourseAgentBuyUserList() {
			return courseAgentBuyUserList;
		}

		public void setCourseAgentBuyUserList(
				List<BuyUser> courseAgentBuyUserList) {
			this.courseAgentBuyUserList = courseAgentBuyUserList;
		}

	}

	/**
	 * 优惠卡券列表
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
	 * 评估问卷
	 */
	public class EvaluationPager extends ResultPage {
		private List<Evaluation> paperQuestionOptionList;

		public List<Evaluation> getPaperQuestionOptionList() {
			return paperQuestionOptionList;
		}

		public void setPaperQuestionOptionList(
				List<Evaluation> paperQuestionOptionList) {
			this.paperQuestionOptionList = paperQuestionOptionList;
		}

	}

	/**
	 * 课程咨询顾问名单
	 */
	public class ConsultantPager extends ResultPage {
		/**
		 * There is no setter, so askAdviserList can only be filled reflectively, for example by
		 * Gson. The same holds for ClassListPager, LiveMessagePager, QuestionEntityPager,
		 * CollectionEntityPager, FindEntityPager and LiveModelPager.
		 */
		private List<Consultant> askAdviserList;

		public List<Consultant> getAskAdviserList() {
			return askAdviserList;
		}

	}

	/**
	 * 班级列表
	 */
	public class ClassListPager extends ResultPage {
		private List<ClassInfo> classList;

		public List<ClassInfo> getClassList() {
			return classList;
		}

	}

	/**
	 * 直播互动
	 */
	public class LiveMessagePager extends ResultPage {
		private List<LiveMessage> liveMessageList;

		public List<LiveMessage> getLiveMessageList() {
			return liveMessageList;
		}

	}

	/**
	 * 发现页提问列表
	 */
	public class QuestionEntityPager extends ResultPage {
		private List<FindEntity> myAskList;

		public List<FindEntity> getMyAskList() {
			return myAskList;
		}

	}

	/**
	 * 发现页收藏列表
	 */
	public class CollectionEntityPager extends ResultPage {
		private List<FindEntity> collectList;

		public List<FindEntity> getCollectList() {
			return collectList;
		}

	}

	/**
	 * 发现页个人信息展示
	 */
	public class FindEntityPager extends ResultPage {
		private List<FindEntity> personPageList;

		public List<FindEntity> getPersonPageList() {
			return personPageList;
		}

	}

	/**
	 * 直播回看中直播列表
	 */
	public class LiveModelPager extends ResultPage {
		private List<LiveModel> liveSelectList;

		public List<LiveModel> getLiveSelectList() {
			return liveSelectList;
		}

	}

}
