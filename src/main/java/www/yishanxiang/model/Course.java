/*
 * Carries one course record shared by several screens: listing, purchase and payment data,
 * live-room and audio-playback state, gift-pack and coupon flags, and teacher details, most as
 * plain fields behind matching accessors. The numeric courseType is the single source for the
 * course kind: setCourseType, setType and the Type constructor all write it, and getType maps it
 * back to a Type constant. Two properties, buyStatus and talkNum, have two accessor pairs over one
 * field, so either name reads what the other wrote. Fields are declared throughout the class, next
 * to their accessors, not in one block.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
	/**
	 * With an explicit id, older serialized Course objects stay readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 27451648790861224L;
	private int status;
	/**
	 * Nothing in the class ties other fields to this value; it is only stored and returned.
	 */
	private int flag;// 区分 0.cource分类列表 1.课程列表 2.我购买的课程列表
	/**
	 * double amounts carry binary rounding, for example 0.1 + 0.2 is not exactly 0.3, so
	 * comparisons of money values need rounding or a tolerance.
	 */
	private double payMoney;//支付金额
	private int payType;//支付方式
	private int isCash;//是否全款购买
	private int isFree;//是否免费
	private int isDeposit;//是否定金购买
	private int isFollow;//学习路径二级页是否获得学习资格，是否关注商城二维码
	private int isCoupon;//优惠券是否打开
	/**
	 * Starts as empty rather than null, so getShareTag returns "" until a setter stores something
	 * else, null included.
	 */
	private String shareTag = "";//分享语
	private String notice;//综合服务说明
	private int joinNum;//直播间参加人数
	/**
	 * float keeps only about seven significant digits, fewer than the double used by payMoney and
	 * pointMoney; in mixed arithmetic it is widened to double.
	 */
	private float viewMoney;
	private int talkNum;//课程目录个数
	/**
	 * Read and written by two accessor pairs, getBuyStatus/setBuyStatus and
	 * getBuyStste/setBuyStste.
	 */
	private int buyStatus;
	private int liveStatus;
	private int isJoin;
	private String currentTitle;
	private String currentSubTitle;
	private String currentImg;
	private String currentVoiceUrl;//当前音频链接
	/**
	 * Kept as a String, so a caller needing the seconds as a number must parse it and handle text
	 * that is not numeric.
	 */
	private String currenTimelength;//音频长度，单位秒
	
	private String currentPosition;
	private int currentNo;
	private int liveNo;
	private String liveUrl;
	private String liveTitle;//直播标题
	private int isCollect;//是否收藏
	private int isUpdateNum;//是否分期
	
	private String validataTime;//有效期
	/**
	 * Stored as a long here, whereas CourseBuyInfoBean keeps its orderNo as an int.
	 */
	private long orderNo;//订单号
	private int isPoint;//是否可使用积分
	/**
	 * Kept apart from payMoney; nothing in this class subtracts it, so any net price is computed
	 * by the caller.
	 */
	private double pointMoney;//可抵扣金额
	
	public double getPointMoney() {
		return pointMoney;
	}
	public void setPointMoney(double pointMoney) {
		this.pointMoney = pointMoney;
	}
	public int getIsPoint() {
		return isPoint;
	}
	public void setIsPoint(int isPoint) {
		this.isPoint = isPoint;
	}
	public long getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}
	public String getValidataTime() {
		return validataTime;
	}
	public void setValidataTime(String validataTime) {
		this.validataTime = validataTime;
	}
	public int getIsUpdateNum() {
		return isUpdateNum;
	}
	public void setIsUpdateNum(int isUpdateNum) {
		this.isUpdateNum = isUpdateNum;
	}
	public int getIsDeposit() {
		return isDeposit;
	}
	public void setIsDeposit(int isDeposit) {
		this.isDeposit = isDeposit;
	}
	public int getIsFree() {
		return isFree;
	}
	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}
	public int getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	private int classesNum;//课时数
	public int getClassesNum() {
		return classesNum;
	}
	public void setClassesNum(int classesNum) {
		this.classesNum = classesNum;
	}
	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public int getIsCash() {
		return isCash;
	}
	public void setIsCash(int isCash) {
		this.isCash = isCash;
	}
	public int getIsCoupon() {
		return isCoupon;
	}
	public void setIsCoupon(int isCoupon) {
		this.isCoupon = isCoupon;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Declared after its accessors, which Java allows anywhere in the class body; it starts as
	 * null.
	 */
	private String content;//公用课程详情文章地址链接
	private String tagLib;
	private int teacherId;
	private int isLike;//是否点赞
	private String teacherInfo;//授课老师详细信息介绍
	private String teacherImg;
	private int studyNum;
	/**
	 * isMPack and MPackAuth are separate ints; nothing here requires the qualification flag to be
	 * set only when a pack exists.
	 */
	private int isMPack;//是否有大礼包
	private int isSPack;//是否有小礼包
	private int MPackAuth;//大礼包购买资格
	private int SPackAuth;//小礼包购买资格	
	
	private String videoUrl;//视频预览链接
	private int isHasCoupon;//是否有优惠券
	private int welfareRecNo;//是否领取过购买和转发优惠券
	private String viewTime;
	private int coursePartNo;//浏览至第几个音频
	
	public String getShareTag() {
		return shareTag;
	}
	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}
	public int getStudyNum() {
		return studyNum;
	}
	public void setStudyNum(int studyNum) {
		this.studyNum = studyNum;
	}
	public String getTeacherInfo() {
		return teacherInfo;
	}
	public void setTeacherInfo(String teacherInfo) {
		this.teacherInfo = teacherInfo;
	}
	public String getTeacherImg() {
		return teacherImg;
	}
	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}
	public String getTagLib() {
		return tagLib;
	}
	public void setTagLib(String tagLib) {
		this.tagLib = tagLib;
	}
	/**
	 * A Course instance only serializes if the list implementation and each StudyPlan in it are
	 * serializable at runtime.
	 */
	private List<StudyPlan> studyPlanInfo;
	public List<StudyPlan> getStudyPlanInfo() {
		return studyPlanInfo;
	}
	public void setStudyPlanInfo(List<StudyPlan> studyPlanInfo) {
		this.studyPlanInfo = studyPlanInfo;
	}
	private String courseName;//课程名
	private int courseType;//课程类型
	/**
	 * totalCou and compleCou are stored independently; no accessor computes progress or checks one
	 * against the other, so a caller deriving a ratio must guard against totalCou being 0.
	 */
	private int totalCou;//全课
	private int compleCou;//已完成
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public int getCourseType() {
		return courseType;
	}
	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}
	public int getTotalCou() {
		return totalCou;
	}
	public void setTotalCou(int totalCou) {
		this.totalCou = totalCou;
	}
	public int getCompleCou() {
		return compleCou;
	}
	public void setCompleCou(int compleCou) {
		this.compleCou = compleCou;
	}
	/**
	 * Declared protected rather than private, so subclasses and classes in this package can reach
	 * it directly, bypassing getUrl and setUrl.
	 */
	protected String url;

	/**
	 * Leaves all fields at their defaults: ints and doubles 0, references null, and shareTag
	 * empty.
	 */
	public Course() {
		
	}

	/**
	 * Stores only the id of the given Type; a null argument throws NullPointerException. getType
	 * later turns the id back into a constant using its own 1 to 5 table, not the Type argument.
	 */
	public Course(Type t) {
		this.courseType = t.getId();
	}
	
	/**
	 * Sets only url; super() is the implicit Object constructor call, written out.
	 */
	public Course(String url) {
		super();
		this.url = url;
	}

	public Course(String title, String dec, int point) {
	}
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Writes the same field as setCourseType, so getType and getCourseType reflect whichever of
	 * the two was called last.
	 */
	public void setType(int courseType) {
		this.courseType = courseType;
	}

	/**
	 * Maps courseType through a fixed chain: 1 VOICE, 2 VIDEO, 3 PRACTICE, 4 OFFLINECOURSE, 5
	 * PRACTICEVIDEO, and any other value NONE. For example, a default-constructed Course has
	 * courseType 0 and returns NONE; after setType(4) it returns OFFLINECOURSE. A new kind needs a
	 * new branch here, or it falls through to NONE.
	 */
	public Type getType() {
		if (courseType == 1) {
			return Type.VOICE;
		} else if (courseType == 2) {
			return Type.VIDEO;
		}else if(courseType == 3){
			return Type.PRACTICE;
		}else if (courseType == 4) {
			return Type.OFFLINECOURSE;
		}else if (courseType == 5) {
			return Type.PRACTICEVIDEO;
		}else{
			return Type.NONE;
		}
	}

	private String cityName;//城市名
	private int buyNum;//购买数
	private int courseNo;//直播间:课程编号
	private String subTitle;//直播间:副标题
	private String title;//直播间:标题
	private String imgUrl;//直播间:缩略图
	private int teacherNo;//直播间:老师号
	private String teacherName;//直播间:老师名
	private int playNum;//直播间:播放数

	public int getCurrentNo() {
		return currentNo;
	}
	public void setCurrentNo(int currentNo) {
		this.currentNo = currentNo;
	}
	public int getCoursePartNo() {
		return coursePartNo;
	}
	public void setCoursePartNo(int coursePartNo) {
		this.coursePartNo = coursePartNo;
	}
	public int getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
	/**
	 * Reads the same field as getBuyStatus, so the two names are interchangeable.
	 */
	public int getBuyStste() {
		return buyStatus;
	}
	/**
	 * Writes buyStatus, so this method and setBuyStatus overwrite each other.
	 */
	public void setBuyStste(int buyStatus) {
		this.buyStatus = buyStatus;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public int getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
	public int getCourseNo() {
		return courseNo;
	}
	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getTeacherNo() {
		return teacherNo;
	}
	public void setTeacherNo(int teacherNo) {
		this.teacherNo = teacherNo;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	// 课程目录个数与 talkNum 共用
	public int getCataloguesNum() {
		return talkNum;
	}
	public void setCataloguesNum(int talkNum) {
		this.talkNum = talkNum;
	}
	public int getPlayNum() {
		return playNum;
	}
	public void setPlayNum(int playNum) {
		this.playNum = playNum;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getSPackAuth() {
		return SPackAuth;
	}
	public void setSPackAuth(int sPackAuth) {
		this.SPackAuth = sPackAuth;
	}
	public int getMPackAuth() {
		return MPackAuth;
	}
	public void setMPackAuth(int mPackAuth) {
		this.MPackAuth = mPackAuth;
	}
	public int getIsSPack() {
		return isSPack;
	}
	public void setIsSPack(int isSPack) {
		this.isSPack = isSPack;
	}
	public int getIsMPack() {
		return isMPack;
	}
	public void setIsMPack(int isMPack) {
		this.isMPack = isMPack;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getIsHasCoupon() {
		return isHasCoupon;
	}
	public void setIsHasCoupon(int isHasCoupon) {
		this.isHasCoupon = isHasCoupon;
	}
	public int getIsLike() {
		return isLike;
	}
	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
	public int getWelfareRecNo() {
		return welfareRecNo;
	}
	public void setWelfareRecNo(int welfareRecNo) {
		this.welfareRecNo = welfareRecNo;
	}
	public int getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}
	public String getViewTime() {
		return viewTime;
	}
	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public int getBuyStatus() {
		return buyStatus;
	}
	public void setBuyStatus(int buyStatus) {
		this.buyStatus = buyStatus;
	}
	public int getLiveStatus() {
		return liveStatus;
	}
	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}
	public int getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}
	public String getCurrentTitle() {
		return currentTitle;
	}
	public void setCurrentTitle(String currentTitle) {
		this.currentTitle = currentTitle;
	}
	public String getCurrentSubTitle() {
		return currentSubTitle;
	}
	public void setCurrentSubTitle(String currentSubTitle) {
		this.currentSubTitle = currentSubTitle;
	}
	public String getCurrentImg() {
		return currentImg;
	}
	public void setCurrentImg(String currentImg) {
		this.currentImg = currentImg;
	}
	public String getCurrentPosition() {
		return currentPosition;
	}
	public void setCurrentPosition(String currentPosition) {
		this.currentPosition = currentPosition;
	}
	public int getLiveNo() {
		return liveNo;
	}
	public void setLiveNo(int liveNo) {
		this.liveNo = liveNo;
	}
	public String getLiveUrl() {
		return liveUrl;
	}
	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}
	public String getLiveTitle() {
		return liveTitle;
	}
	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}
	public float getViewMoney() {
		return viewMoney;
	}
	public void setViewMoney(float viewMoney) {
		this.viewMoney = viewMoney;
	}
	public int getTalkNum() {
		return talkNum;
	}
	/**
	 * Writes the same field as setCataloguesNum, so the last call to either decides what both
	 * getters return.
	 */
	public void setTalkNum(int talkNum) {
		this.talkNum = talkNum;
	}
	private int classesPlanNo;//课程序号
	private String classesPlanTitle;//课程计划标题
	public int getClassesPlanNo() {
		return classesPlanNo;
	}
	public void setClassesPlanNo(int classesPlanNo) {
		this.classesPlanNo = classesPlanNo;
	}
	public String getClassesPlanTitle() {
		return classesPlanTitle;
	}
	public void setClassesPlanTitle(String classesPlanTitle) {
		this.classesPlanTitle = classesPlanTitle;
	}
	/**
	 * Returns the length string exactly as set; no unit conversion happens here.
	 */
	public String getCurrenTimelength() {
		return currenTimelength;
	}
	public void setCurrenTimelength(String currenTimelength) {
		this.currenTimelength = currenTimelength;
	}
	public String getCurrentVoiceUrl() {
		return currentVoiceUrl;
	}
	public void setCurrentVoiceUrl(String currentVoiceUrl) {
		this.currentVoiceUrl = currentVoiceUrl;
	}
	
}
