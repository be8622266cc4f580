/*
 * Models the reply of RequestSerives.getPicture: a BaseResponse whose rtnstr bean holds a single
 * string, tpsj, which is null until set.
 */
package com.example.yumingoffice.baen;

public class PictureInfo extends BaseResponse {

	private RtnstrBean rtnstr;

	public RtnstrBean getRtnstr() {
		return rtnstr;
	}

	public void setRtnstr(RtnstrBean rtnstr) {
		this.rtnstr = rtnstr;
	}

	public static class RtnstrBean {

		private String tpsj;

		public String getTpsj() {
			return tpsj;
		}

		public void setTpsj(String tpsj) {
			this.tpsj = tpsj;
		}
	}
}
