/*
 * Holds a page of point records as a Serializable bean: a point total, rule text, a row count and
 * a list of point details, each stored and returned as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and any field
 * change alters it.
 */
public class SignListData implements Serializable {
	private double pointTotal;	//	累计积分
	private String pointRule;	//	积分规则
	private int rows;	//	行数
	private List<PointDetailData> pointList;
	
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public String getPointRule() {
		return pointRule;
	}
	public void setPointRule(String pointRule) {
		this.pointRule = pointRule;
	}
	public double getPointTotal() {
		return pointTotal;
	}
	public void setPointTotal(double pointTotal) {
		this.pointTotal = pointTotal;
	}
	public List<PointDetailData> getPointList() {
		return pointList;
	}
	public void setPointList(List<PointDetailData> pointList) {
		this.pointList = pointList;
	}
	
}
