/*
 * Models the reply that RequestSerives.getString converts into: a BaseResponse whose rtnstr bean
 * holds seven string fields (bm, email, sjhmlb, txbh, xm, zh and nsrxxlb), each null until set.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class UserInfo extends BaseResponse implements Serializable {

	private RtnstrBean rtnstr;

	public RtnstrBean getRtnstr() {
		return rtnstr;
	}

	public void setRtnstr(RtnstrBean rtnstr) {
		this.rtnstr = rtnstr;
	}

	/**
	 * Implements Serializable like its outer class, so the nested bean travels with a serialized
	 * UserInfo; all its fields are Strings stored as given.
	 */
	public static class RtnstrBean implements Serializable {

		private String bm;
		private String email;
		private String sjhmlb;
		private String txbh;
		private String xm;
		private String zh;
		private String nsrxxlb;
		public String getSjhmlb() {
			return sjhmlb;
		}

		public void setSjhmlb(String sjhmlb) {
			this.sjhmlb = sjhmlb;
		}

		public String getZh() {
			return zh;
		}

		public void setZh(String zh) {
			this.zh = zh;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getBm() {
			return bm;
		}

		public void setBm(String bm) {
			this.bm = bm;
		}

		public String getXm() {
			return xm;
		}

		public void setXm(String xm) {
			this.xm = xm;
		}

		public String getTxbh() {
			return txbh;
		}

		public void setTxbh(String txbh) {
			this.txbh = txbh;
		}

		public String getNsrxxlb() {
			return nsrxxlb;
		}

		public void setNsrxxlb(String nsrxxlb) {
			this.nsrxxlb = nsrxxlb;
		}
	}
}
