/*
 * Pairs a phone number with the SMS verification code sent to it, as a serializable bean with
 * plain getters and setters and no checks on either value.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class VerifyCode implements Serializable {
	/*
	 * 短信验证
	 */
	private static final long serialVersionUID = -4717011751658042098L;
	private String accountTel;// 账户电话
	private String validateCode;// 验证码
	public String getAccountTel() {
		return accountTel;
	}
	public void setAccountTel(String accountTel) {
		this.accountTel = accountTel;
	}
	public String getValidateCode() {
		return validateCode;
	}
	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

}
