/*
 * Holds one cart entry as a serializable record: book number, check flag, quantity and a delete
 * mark, with no logic beyond plain accessors.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * Function: 购物车sp
 */
public class ShopCartSp implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 3776905540068253395L;

	private String bookNo;

	private int isCheck;

	private int num;

	/**
	 * The accessors are named isDelete and setDelete.
	 */
	private boolean isDelete;

	public String getBookNo() {
		return bookNo;
	}

	public int getIsCheck() {
		return isCheck;
	}

	public int getNum() {
		return num;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
