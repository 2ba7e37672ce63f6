/*
 * Carries three int settings as a serializable bean; each value is stored and returned as given,
 * with no range check.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class SettingTransfer implements Serializable {

	private static final long serialVersionUID = -2933026443315536744L;

	/**
	 * All three fields default to 0 until set, as Java does for int fields.
	 */
	private int studyTip;

	private int courseUpdate;

	private int activityTip;

	public int getStudyTip() {
		return studyTip;
	}

	public void setStudyTip(int studyTip) {
		this.studyTip = studyTip;
	}

	public int getCourseUpdate() {
		return courseUpdate;
	}

	public void setCourseUpdate(int courseUpdate) {
		this.courseUpdate = courseUpdate;
	}

	public int getActivityTip() {
		return activityTip;
	}

	public void setActivityTip(int activityTip) {
		this.activityTip = activityTip;
	}

}
