/*
 * Declares the reply type used by RequestSerives.getRegisterInfo; its nested RtnstrBean declares
 * no fields.
 */
package com.example.yumingoffice.baen;

public class RegisterInfo extends BaseResponse {

	private RtnstrBean rtnstr;

	public RtnstrBean getRtnstr() {
		rtnstr = null;
		return rtnstr ;
	}

	public void setRtnstr(RtnstrBean rtnstr) {
		this.rtnstr = rtnstr;
	}

	public static class RtnstrBean {
	}
}
