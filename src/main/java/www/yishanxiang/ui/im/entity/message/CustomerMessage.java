/*
 * Carries a list of question strings next to the base message, storing and returning the list
 * reference as given.
 */
package www.yishanxiang.ui.im.entity.message;

import java.util.List;

/**
 * 智能客服消息
 */
public class CustomerMessage extends BaseMessage {
	
	private List<String> customerQuests;

	public List<String> getCustomerQuests() {
		return customerQuests;
	}

	public void setCustomerQuests(List<String> customerQuests) {
		this.customerQuests = customerQuests;
	}
	
	
}
