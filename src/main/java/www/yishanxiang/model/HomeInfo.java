/*
 * Serializable aggregate that groups the parts of one home payload: a talk-info object, an
 * adviser-info object, and lists of banners, live entries, today's knowledge items and two lists
 * of recommended courses. Each field is stored and returned by reference with no copying and no
 * null handling, so a list that was never set reads back as null.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class HomeInfo implements Serializable {
	private static final long serialVersionUID = -6506824877321309364L;
	private HomeDaiDongModel daiDongTalkInfo;
    private List<Banner> bannerList;
    private List<LiveModel> liveList;
    private AskAdviserInfo askAdviserInfo;
    private List<TodayKnowledge> todayknowledgeList;
    
    
    /**
     * everydayForNewCourse and recommendCourseList share the RecommendCourse element type but stay
     * separate lists with separate accessors, so filling one never fills the other.
     */
    private List<RecommendCourse> everydayForNewCourse;
    private List<RecommendCourse>recommendCourseList;
    
    
    /**
     * The accessor pair is named getLiveInfo/setLiveInfo while the field is liveList.
     * Accessor-based mappers therefore see a property called liveInfo, and field-based ones see
     * liveList, so renaming either side changes which key is read or written.
     */
    public List<LiveModel> getLiveInfo() {
        return liveList;
    }

    public void setLiveInfo(List<LiveModel> liveInfo) {
        this.liveList = liveInfo;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public HomeDaiDongModel getDaiDongTalkInfo() {
        return daiDongTalkInfo;
    }

    public void setDaiDongTalkInfo(HomeDaiDongModel daiDongTalkInfo) {
        this.daiDongTalkInfo = daiDongTalkInfo;
    }
    
    public AskAdviserInfo getAskAdviserInfo() {
		return askAdviserInfo;
	}

	public void setAskAdviserInfo(AskAdviserInfo askAdviserInfo) {
		this.askAdviserInfo = askAdviserInfo;
	}

	

	public List<TodayKnowledge> getTodayknowledgeList() {
		return todayknowledgeList;
	}

	public void setTodayknowledgeList(List<TodayKnowledge> todayknowledgeList) {
		this.todayknowledgeList = todayknowledgeList;
	}

	
			
	public List<RecommendCourse> getEverydayForNewCourse() {
		return everydayForNewCourse;
	}

	public void setEverydayForNewCourse(List<RecommendCourse> everydayForNewCourse) {
		this.everydayForNewCourse = everydayForNewCourse;
	}
	
	public List<RecommendCourse> getRecommendCourseList() {
		return recommendCourseList;
	}

	public void setRecommendCourseList(List<RecommendCourse> recommendCourseList) {
		this.recommendCourseList = recommendCourseList;
	}
}
