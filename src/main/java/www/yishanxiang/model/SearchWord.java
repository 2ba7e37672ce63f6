/*
 * Pairs a long tag number with a keyword string in a serializable bean, with a plain getter and
 * setter for each.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class SearchWord implements Serializable {
	private static final long serialVersionUID = -6569172534936904028L;
	private long tagNo;
	private String keyword;

	public long getTagNo() {
		return tagNo;
	}

	public void setTagNo(long tagNo) {
		this.tagNo = tagNo;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
