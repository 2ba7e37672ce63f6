/*
 * Serializable income summary holding personal and team profit as Strings, a row count, one
 * TeamMoney object and a list of TeamList entries. The profit values are text, so any arithmetic
 * on them needs parsing by the caller. rows is a separate int and is not derived from the list's
 * size, so the two can disagree.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class InCome implements Serializable {
	private String personProfit;
	private String teamProfit;
    private int rows;
    private TeamMoney teamMoney;
    private List<TeamList> teamList;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public TeamMoney getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(TeamMoney teamMoney) {
        this.teamMoney = teamMoney;
    }

    public String getTeamProfit() {
        return teamProfit;
    }

    public void setTeamProfit(String teamProfit) {
        this.teamProfit = teamProfit;
    }

    public String getPersonProfit() {
        return personProfit;
    }

    public void setPersonProfit(String personProfit) {
        this.personProfit = personProfit;
    }

	public List<TeamList> getTeamList() {
		return teamList;
	}

	public void setTeamList(List<TeamList> teamList) {
		this.teamList = teamList;
	}
}
