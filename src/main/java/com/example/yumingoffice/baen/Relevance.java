/*
 * A BaseResponse whose rtnstr is a primitive int, reading 0 when never set.
 */
package com.example.yumingoffice.baen;

public class Relevance extends BaseResponse {

	private int rtnstr;

	public int getRtnstr() {
		return rtnstr;
	}

	public void setRtnstr(int rtnstr) {
		this.rtnstr = rtnstr;
	}
}
