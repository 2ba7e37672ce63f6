/*
 * Serializable bundle of the first-page data: several Course lists, one Live entry, banners,
 * goods, teachers and guide items, each held in its own field and exposed through a plain getter
 * and setter. Any field not set stays null, so readers must handle a missing section. Setters keep
 * the caller's list reference without copying it.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class FirstPageData implements Serializable{

	/**
	 * Explicit UID so field additions compatible with Java serialization do not break previously
	 * written data.
	 */
	private static final long serialVersionUID = 3929775318565271935L;
	//新课程List
	private List<Course> newCourseList;
	/**
	 * pushCourseList and offineCourseList share the Course element type with newCourseList and
	 * myLikeList, so the same rendering code can take any of them.
	 */
	private List<Course> pushCourseList;
	private List<Course> offineCourseList;
	//为你推荐list(猜你喜欢)
	private List<Course> myLikeList;
	//正在直播一个信息
	private Live followLiveList;
	//用户有效轮播图list
	private List<Banner> bannerList;
	//推荐实体商品list
	private List<Goods> entityGoodsList;
	//老师列表
	private List<Theacher>	teacherList;
	//公告信息
	private List<Guide> guideList;

	public List<Guide> getGuideList() {
		return guideList;
	}

	public void setGuideList(List<Guide> guideList) {
		this.guideList = guideList;
	}

	/**
	 * Returns one Live instance, not a collection, or null when none was set.
	 */
	public Live getFollowLiveList() {
		return followLiveList;
	}

	public void setFollowLiveList(Live followLiveList) {
		this.followLiveList = followLiveList;
	}

	public List<Course> getMyLikeList() {
		return myLikeList;
	}

	public void setMyLikeList(List<Course> myLikeList) {
		this.myLikeList = myLikeList;
	}

	public List<Banner> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<Banner> bannerList) {
		this.bannerList = bannerList;
	}

	public List<Theacher> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<Theacher> teacherList) {
		this.teacherList = teacherList;
	}

	public List<Course> getPushCourseList() {
		return pushCourseList;
	}

	public void setPushCourseList(List<Course> pushCourseList) {
		this.pushCourseList = pushCourseList;
	}

	public List<Course> getOffineCourseList() {
		return offineCourseList;
	}

	public void setOffineCourseList(List<Course> offineCourseList) {
		this.offineCourseList = offineCourseList;
	}

	public List<Course> getNewCourseList() {
		return newCourseList;
	}

	public void setNewCourseList(List<Course> newCourseList) {
		this.newCourseList = newCourseList;
	}

	/**
	 * Goods extends Course, so each item here also carries every Course field.
	 */
	public List<Goods> getEntityGoodsList() {
		return entityGoodsList;
	}

	public void setEntityGoodsList(List<Goods> entityGoodsList) {
		this.entityGoodsList = entityGoodsList;
	}

}
