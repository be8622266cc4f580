/*
 * Holds contract counts per category: canceled, signed complete, waiting for me, draft box,
 * waiting for others to sign, and waiting for others to affirm. It also holds two String read
 * markers. There is no logic beyond plain getter and setter pairs.
 */
package com.example.xixincontract.bean;

public class ContractCountData {
	/**
	 * The counts are primitive ints, so a count that is never set reads as 0 rather than null.
	 */
	private int canceled;
	private int signedComplete;
	private int waitMeSigned;
	private int draftBox;
	private int waitOtherSignet;
	private int waitOtherAffirm;
	/**
	 * Unlike the counts, the two read markers are Strings, so an unset marker reads as null.
	 */
	private String signedCompleteRead;
	private String canceledRead;
	public int getWaitOtherAffirm() {
		return waitOtherAffirm;
	}

	public void setWaitOtherAffirm(int waitOtherAffirm) {
		this.waitOtherAffirm = waitOtherAffirm;
	}

	public int getCanceled() {
		return canceled;
	}

	public void setCanceled(int canceled) {
		this.canceled = canceled;
	}

	public int getWaitOtherSignet() {
		return waitOtherSignet;
	}

	public void setWaitOtherSignet(int waitOtherSignet) {
		this.waitOtherSignet = waitOtherSignet;
	}

	public String getCanceledRead() {
		return canceledRead;
	}

	public void setCanceledRead(String canceledRead) {
		this.canceledRead = canceledRead;
	}


	public int getSignedComplete() {
		return signedComplete;
	}

	public void setSignedComplete(int signedComplete) {
		this.signedComplete = signedComplete;
	}

	public int getWaitMeSigned() {
		return waitMeSigned;
	}

	public void setWaitMeSigned(int waitMeSigned) {
		this.waitMeSigned = waitMeSigned;
	}

	public String getSignedCompleteRead() {
		return signedCompleteRead;
	}

	public void setSignedCompleteRead(String signedCompleteRead) {
		this.signedCompleteRead = signedCompleteRead;
	}

	public int getDraftBox() {
		return draftBox;
	}

	public void setDraftBox(int draftBox) {
		this.draftBox = draftBox;
	}
	
}
