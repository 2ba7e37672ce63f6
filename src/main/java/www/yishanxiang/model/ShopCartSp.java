/*
 * Holds one cart line as a Serializable bean: an item number, a quantity, an integer check flag
 * and a soft-delete flag, each read and written through plain getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 自定义结构请求数据
 *
 */
public class ShopCartSp implements Serializable {

	private static final long serialVersionUID = 3776905540068253395L;

	private int bookNo;
	private int num;
	private int isCheck;
	private boolean isDelete; // 是否软删除
	
	/**
	 * JavaBeans naming makes this accessor pair a property called delete, not isDelete, so tools
	 * that read properties and tools that read fields see different names.
	 */
	public boolean isDelete() {
		return isDelete;
	}
	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
	public int getBookNo() {
		return bookNo;
	}
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getIsCheck() {
		return isCheck;
	}
	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}
	
}
