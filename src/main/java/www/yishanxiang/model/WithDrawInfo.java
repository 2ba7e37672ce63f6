/*
 * Carries withdrawal setup data as a plain serializable bean: an angelMoney amount, an
 * isNeedInvoice int and a list of BindBankCardInfo entries, each read and written directly with no
 * checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class WithDrawInfo implements Serializable{
	private double angelMoney;
	private int isNeedInvoice;
	private List<BindBankCardInfo> bankCard;

	public double getAngelMoney() {
		return angelMoney;
	}

	public void setAngelMoney(double angelMoney) {
		this.angelMoney = angelMoney;
	}

	public int getIsNeedInvoice() {
		return isNeedInvoice;
	}

	public void setIsNeedInvoice(int isNeedInvoice) {
		this.isNeedInvoice = isNeedInvoice;
	}

	public List<BindBankCardInfo> getBankCard() {
		return bankCard;
	}

	/**
	 * Keeps the caller's list reference; null is accepted.
	 */
	public void setBankCard(List<BindBankCardInfo> bankCard) {
		this.bankCard = bankCard;
	}

}
