/*
 * Holds a reply made of a code, a msg text and an ArrayList of DataBean entries. Each entry
 * carries descriptive fields plus three flags that start as false or 0 (isstart, state, check).
 * Both classes implement Serializable, so a list can be written with Java serialization as long as
 * the ArrayList and its entries are serializable.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：印章
 */
public class SealListInfo implements Serializable {

	private String code;
	private String msg;
	private ArrayList<DataBean> data;

	public String getMsg() {
		return msg;
	}

	/**
	 * The setter for msg is named setMessage and there is no setMsg, so tools that pair getMsg
	 * with a setter by name will not find one.
	 */
	public void setMessage(String message) {
		this.msg = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ArrayList<DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<DataBean> data) {
		this.data = data;
	}

	/**
	 * Only signetType, signetId, entId and the three flags are primitives; every other field is a
	 * String that is null until set.
	 */
	public static class DataBean implements Serializable{

        /**
         * isstart, state and check begin as false, 0 and false, and only their own setters change
         * them; nothing else in this class touches them.
         */
        private boolean isstart = false;
        private int state = 0;

		/**
		 * Despite the is prefix, this returns the int state, not a boolean, so callers compare it
		 * with numbers.
		 */
		public int isState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public boolean isstart() {
			return isstart;
		}

		public void setIsstart(boolean isstart) {
			this.isstart = isstart;
		}
		private long signetId;
		private long entId;
		private String cardNo;
		private String serialNo;
		private int signetType;
		private String signetName;
		private String icon;
		private String hasApprove; //是否有审批流程
		private String productTime;  //设备出产时间
		private boolean check = false;
		private String terminalState; //设备状态

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getProductTime() {
			return productTime;
		}

		public void setProductTime(String productTime) {
			this.productTime = productTime;
		}

		public String getHasApprove() {
			return hasApprove;
		}

		public void setHasApprove(String hasApprove) {
			this.hasApprove = hasApprove;
		}

		public boolean isCheck() {
			return check;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}

		public long getSignetId() {
			return signetId;
		}

		public void setSignetId(long signetId) {
			this.signetId = signetId;
		}

		public String getTerminalState() {
			return terminalState;
		}

		public void setTerminalState(String terminalState) {
			this.terminalState = terminalState;
		}

		public String getSignetName() {
			return signetName;
		}

		public void setSignetName(String signetName) {
			this.signetName = signetName;
		}

		public long getEntId() {
			return entId;
		}

		public void setEntId(long entId) {
			this.entId = entId;
		}

		public String getCardNo() {
			return cardNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public String getSerialNo() {
			return serialNo;
		}

		public void setSerialNo(String serialNo) {
			this.serialNo = serialNo;
		}

		public int getSignetType() {
			return signetType;
		}

		public void setSignetType(int signetType) {
			this.signetType = signetType;
		}
	}
}
