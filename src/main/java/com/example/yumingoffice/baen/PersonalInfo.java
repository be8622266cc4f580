/*
 * Models the reply of RequestSerives.postPersonal: a BaseResponse whose rtnstr bean carries a
 * single string, txbh, which stays null until set.
 */
package com.example.yumingoffice.baen;

public class PersonalInfo extends BaseResponse {

	private RtnstrBean rtnstr;

	public RtnstrBean getRtnstr() {
		return rtnstr;
	}

	public void setRtnstr(RtnstrBean rtnstr) {
		this.rtnstr = rtnstr;
	}

	public static class RtnstrBean {

		private String txbh;

		public String getTxbh() {
			return txbh;
		}

		public void setTxbh(String txbh) {
			this.txbh = txbh;
		}
	}
}
