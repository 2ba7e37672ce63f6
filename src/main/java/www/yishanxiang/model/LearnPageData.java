/*
 * Serializable page payload with two Course lists and a private StudyPlanGoal that holds a planned
 * count and a completed count. The outer getPlanNum, getCompleNum and their setters forward to
 * that goal, so callers read and update the counts without touching the private type.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class LearnPageData implements Serializable {
	private static final long serialVersionUID = -6002759641157721499L;
	private StudyPlanGoal studyPlanGoal;
    private List<Course> practicalCourses;
    private List<Course> studyList;

    public StudyPlanGoal getStudyPlanGoal() {
        return studyPlanGoal;
    }

    public void setStudyPlanGoal(StudyPlanGoal studyPlanGoal) {
        this.studyPlanGoal = studyPlanGoal;
    }

    public List<Course> getPracticalCourses() {
        return practicalCourses;
    }

    public void setPracticalCourses(List<Course> practicalCourses) {
        this.practicalCourses = practicalCourses;
    }

    public List<Course> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<Course> studyList) {
        this.studyList = studyList;
    }

    /**
     * Falls back to 0 when no goal is set, so a page without a goal reads as zero planned rather
     * than throwing.
     */
    public int getPlanNum(){
        return studyPlanGoal != null ? studyPlanGoal.getPlanNum() : 0;
    }

    /**
     * Takes effect only when a goal exists: with studyPlanGoal null, setPlanNum(5) does nothing
     * and getPlanNum() still returns 0.
     */
    public void setPlanNum(int planNum){
        if(studyPlanGoal != null)
            studyPlanGoal.setPlanNum(planNum);
    }

    /**
     * Same fallback as getPlanNum: returns 0 when no goal is present.
     */
    public int getCompleNum(){
        return studyPlanGoal != null ? studyPlanGoal.getCompleNum() : 0;
    }

    public void setCompleNum(int compleNum){
        if(studyPlanGoal != null)
            studyPlanGoal.setCompleNum(compleNum);
    }

    /**
     * Private and non-static, so each instance is tied to an enclosing LearnPageData, and code
     * outside this class cannot name the type to build one.
     */
    private class StudyPlanGoal implements Serializable {
		private static final long serialVersionUID = 2899542478578257841L;
		private int planNum;
        private int compleNum;

        public int getPlanNum() {
            return planNum;
        }

        public void setPlanNum(int planNum) {
            this.planNum = planNum;
        }

        public int getCompleNum() {
            return compleNum;
        }

        public void setCompleNum(int compleNum) {
            this.compleNum = compleNum;
        }
    }

}
