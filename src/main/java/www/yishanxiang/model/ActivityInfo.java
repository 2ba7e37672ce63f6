/*
 * A serializable holder for an activity's int state, its button tip text and its content text,
 * with plain getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ActivityInfo implements Serializable {
	/**
	 * Stored as given. No range of allowed states is checked here.
	 */
	private int activityState;
	private String buttonTip;
	private String activityContent;

	public void setActivityState(int activityState) {
		this.activityState = activityState;
	}

	public int getActivityState() {
		return this.activityState;
	}

	public void setButtonTip(String buttonTip) {
		this.buttonTip = buttonTip;
	}

	public String getButtonTip() {
		return this.buttonTip;
	}

	public void setActivityContent(String activityContent) {
		this.activityContent = activityContent;
	}

	public String getActivityContent() {
		return this.activityContent;
	}
}
