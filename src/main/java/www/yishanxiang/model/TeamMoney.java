/*
 * Holds team counts and balances as a Serializable bean: inviter and team counts plus own, team
 * and total angel values, each held as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class TeamMoney implements Serializable {
	
	private static final long serialVersionUID = 215321560253777544L;

	private int inviterNum;	//	推荐人个数
	private int teamNum;	//	团队个数
	private double ownAngel;	//	自己的天使粉
	private double teamAngel;	//	团队的天使粉
	/**
	 * Stored on its own; nothing here sums ownAngel and teamAngel into it, so callers must keep
	 * the three consistent.
	 */
	private double totalAngel;	//	总天使粉
	
	public double getTotalAngel() {
		return totalAngel;
	}
	public void setTotalAngel(double totalAngel) {
		this.totalAngel = totalAngel;
	}
	public double getOwnAngel() {
		return ownAngel;
	}
	public void setOwnAngel(double ownAngel) {
		this.ownAngel = ownAngel;
	}
	public double getTeamAngel() {
		return teamAngel;
	}
	public void setTeamAngel(double teamAngel) {
		this.teamAngel = teamAngel;
	}
	public int getInviterNum() {
		return inviterNum;
	}
	public void setInviterNum(int inviterNum) {
		this.inviterNum = inviterNum;
	}
	public int getTeamNum() {
		return teamNum;
	}
	public void setTeamNum(int teamNum) {
		this.teamNum = teamNum;
	}
	
	
}
