/*
 * Serializable pair of guide lists, one of MyGuidList entries and one of GuidList entries, each
 * with a plain getter and setter.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class GuideData implements Serializable{

	private static final long serialVersionUID = -9059336210143967767L;

	/**
	 * The two lists are independent and null until set; setters store the caller's reference
	 * without copying it.
	 */
	private List<MyGuidList> myGuidList;
	private List<GuidList> guidList;

	
	public void setMyGuidList(List<MyGuidList> myGuidList) {
		this.myGuidList = myGuidList;
	}
	public List<MyGuidList> getMyGuidList() {
		return myGuidList;
	}
	
	public void setGuidList(List<GuidList> guidList) {
		this.guidList = guidList;
	}
	public List<GuidList> getGuidList() {
		return guidList;
	}
	

}
