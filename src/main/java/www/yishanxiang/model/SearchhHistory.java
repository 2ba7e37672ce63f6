/*
 * Holds one search record, a long log number and the searched text, in a serializable bean whose
 * accessors only store and return each field.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class SearchhHistory implements Serializable {

	private static final long serialVersionUID = -9017278285678586100L;
	private long searchLogNo;
	private String searchContent;

	public long getSearchLogNo() {
		return searchLogNo;
	}

	public void setSearchLogNo(long searchLogNo) {
		this.searchLogNo = searchLogNo;
	}

	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

}
