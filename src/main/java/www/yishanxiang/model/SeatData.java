/*
 * Describes a class-join entry for seat selection, with a title, counts, an agreement flag and a
 * document name and body, each set and read through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing any
 * field makes older serialized copies unreadable.
 */
public class SeatData implements Serializable {

	private int classesJoinNo;
	private String title;
	/**
	 * planNum is text while the other counts are ints, so comparing it with seatNum or overNum
	 * needs parsing first.
	 */
	private String planNum;
	private int isAgreement;
	private int overNum;
	private int seatOverNum;
	private int seatNum;
	private String documentName;
	private String document;
	/**
	 * Here selectSeatTip is a plain String, whereas SeatSelectData wraps the same name in
	 * SelectSeatTipBean.
	 */
	private String selectSeatTip;

	public int getClassesJoinNo() {
		return classesJoinNo;
	}

	public void setClassesJoinNo(int classesJoinNo) {
		this.classesJoinNo = classesJoinNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlanNum() {
		return planNum;
	}

	public void setPlanNum(String planNum) {
		this.planNum = planNum;
	}

	public int getIsAgreement() {
		return isAgreement;
	}

	public void setIsAgreement(int isAgreement) {
		this.isAgreement = isAgreement;
	}

	public int getOverNum() {
		return overNum;
	}

	public void setOverNum(int overNum) {
		this.overNum = overNum;
	}

	public int getSeatOverNum() {
		return seatOverNum;
	}

	public void setSeatOverNum(int seatOverNum) {
		this.seatOverNum = seatOverNum;
	}

	public int getSeatNum() {
		return seatNum;
	}

	public void setSeatNum(int seatNum) {
		this.seatNum = seatNum;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getSelectSeatTip() {
		return selectSeatTip;
	}

	public void setSelectSeatTip(String selectSeatTip) {
		this.selectSeatTip = selectSeatTip;
	}

}
