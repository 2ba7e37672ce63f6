/*
 * Serializable container for two lists of LearnPlan, a study plan list and a bought course list.
 * Each is stored and returned by reference with no copying, merging or null handling, so a list
 * that was never set reads back as null.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class LearnPlanInfo implements Serializable {
	private static final long serialVersionUID = 2728806557500424401L;
	private List<LearnPlan> studyPlanList;
    private List<LearnPlan> buyCourseList;

    public List<LearnPlan> getStudyPlanList() {
        return studyPlanList;
    }

    public void setStudyPlanList(List<LearnPlan> studyPlanList) {
        this.studyPlanList = studyPlanList;
    }

    public List<LearnPlan> getBuyCourseList() {
        return buyCourseList;
    }

    public void setBuyCourseList(List<LearnPlan> buyCourseList) {
        this.buyCourseList = buyCourseList;
    }
}
