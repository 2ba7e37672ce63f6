/*
 * Groups day entries under a month name as a Serializable bean.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class TeamList implements Serializable {
	
	private String monthName;
	private List<DayList> dayList;
	
	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}
	public String getMonthName() {
		return monthName;
	}
	
	public void setDayList(List<DayList> dayList) {
		this.dayList = dayList;
	}
	public List<DayList> getDayList() {
		return dayList;
	}
	
}
