/*
 * Holds one contract template's id, names, update date, HTML path and HTML value, together with
 * its business type, state and file type. Every value is a String reached through plain getter and
 * setter pairs.
 */
package com.example.xixincontract.bean;

import java.io.Serializable;

public class ContractTemplateInfoBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class. Without it, Java computes the id from the class shape.
	 */
	private static final long serialVersionUID = -5940674556378027280L;
	/**
	 * The id field and templateId are distinct fields that are set separately, and nothing in this
	 * class links them.
	 */
	private String id;
	private String name;
	private String updateDate;
	private String htmlPath;
	private String templateName;
	/**
	 * htmlValue holds HTML content as text beside htmlPath, and the two fields are independent of
	 * each other.
	 */
	private String htmlValue;

	public String getTemplateBusinessType() {
		return templateBusinessType;
	}

	public void setTemplateBusinessType(String templateBusinessType) {
		this.templateBusinessType = templateBusinessType;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTemplateState() {
		return templateState;
	}

	public void setTemplateState(String templateState) {
		this.templateState = templateState;
	}

	public String getTemplateFileType() {
		return templateFileType;
	}

	public void setTemplateFileType(String templateFileType) {
		this.templateFileType = templateFileType;
	}

	/**
	 * These four template fields are declared after their accessors.
	 */
	private String templateBusinessType;
	private String templateId;
	private String templateState;
	private String templateFileType;
	
	
	public String getHtmlValue() {
		return htmlValue;
	}

	public void setHtmlValue(String htmlValue) {
		this.htmlValue = htmlValue;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getHtmlPath() {
		return htmlPath;
	}

	public void setHtmlPath(String htmlPath) {
		this.htmlPath = htmlPath;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
