/*
 * Groups a VipCardInfo, an EntityCardRecord and a list of VipPackage entries into one serializable
 * object, each reachable through a plain getter and setter.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class VipEntityCardInfo implements Serializable {
	
	/**
	 * This identifier governs only this class's own stream compatibility; it has the same value as
	 * the one in VipCardInfo, and the two are checked separately.
	 */
	private static final long serialVersionUID = 697769488987389239L;
	private VipCardInfo cardSingleActivate;
	private EntityCardRecord cardBetchRecord;
	private List<VipPackage> cardBetchToUserList;
	public VipCardInfo getCardSingleActivate() {
		return cardSingleActivate;				
	}
	public EntityCardRecord getCardBetchRecord() {
		return cardBetchRecord;
	}
	public void setCardBetchRecord(EntityCardRecord cardBetchRecord) {
		this.cardBetchRecord = cardBetchRecord;
	}
	public List<VipPackage> getCardBetchToUserList() {
		return cardBetchToUserList;
	}
	public void setCardBetchToUserList(List<VipPackage> cardBetchToUserList) {
		this.cardBetchToUserList = cardBetchToUserList;
	}
	public void setCardSingleActivate(VipCardInfo cardSingleActivate) {
		this.cardSingleActivate = cardSingleActivate;
	}
	
}
