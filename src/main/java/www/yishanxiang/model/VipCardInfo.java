/*
 * Wraps a list of VipCard entries together with a rows count; rows is set on its own, and nothing
 * here keeps it equal to the list's size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class VipCardInfo implements Serializable {
	
	private static final long serialVersionUID = 697769488987389239L;
	private int rows; 
	private List<VipCard> cardSingleActivateList;
	
	
	public List<VipCard> getCardSingleActivateList() {
		return cardSingleActivateList;
	}
	public void setCardSingleActivateList(List<VipCard> cardSingleActivateList) {
		this.cardSingleActivateList = cardSingleActivateList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
}
