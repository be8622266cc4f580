/*
 * Carries the signing detail of one contract: the contract record, its button operations, its
 * signing process steps, its file list and its CA sign object types. The outer bean only holds
 * references to these values. Each accessor passes the same reference in or out with no copy and
 * no check. ContractBean and ProcessListBean are static nested classes, so they can be built
 * without an outer instance. Both implement Serializable, so the whole graph can be serialized as
 * long as every element type held in the lists is serializable too.
 */
package com.example.xixincontract.bean;

import java.io.Serializable;
import java.util.List;

public class ContractSignDetailBean implements Serializable {
	/**
	 * This field stays null until setOperationList is called, so callers that iterate it must
	 * handle null.
	 */
	private List<ButtonOperationBean> operationList;
	private ContractBean contract;

	/**
	 * Returns the stored list itself, so any change a caller makes to it shows in this bean.
	 */
	public List<ContractImageData.SignObjectTypeBean> getSignObjectTypeList() {
		return signObjectTypeList;
	}

	public void setSignObjectTypeList(List<ContractImageData.SignObjectTypeBean> signObjectTypeList) {
		this.signObjectTypeList = signObjectTypeList;
	}

	/**
	 * These fields are declared after accessors that already use them, which Java allows because
	 * field order does not matter to methods.
	 */
	private List<ProcessListBean> signProcessList;
	/**
	 * The file list and the sign object types reuse the nested types of ContractImageData rather
	 * than types defined here.
	 */
	private List<ContractImageData.FlowContractListBean> fileList;
	private List<ContractImageData.SignObjectTypeBean> signObjectTypeList;

	public List<ButtonOperationBean> getOperationList() {
		return operationList;
	}

	public void setOperationList(List<ButtonOperationBean> operationList) {
		this.operationList = operationList;
	}

	public ContractBean getContract() {
		return contract;
	}

	public void setContract(ContractBean contract) {
		this.contract = contract;
	}

	public List<ProcessListBean> getSignProcessList() {
		return signProcessList;
	}

	public void setSignProcessList(List<ProcessListBean> signProcessList) {
		this.signProcessList = signProcessList;
	}

	public List<ContractImageData.FlowContractListBean> getFileList() {
		return fileList;
	}

	public void setFileList(List<ContractImageData.FlowContractListBean> fileList) {
		this.fileList = fileList;
	}



	

	/**
	 * Holds the contract's own record. Every field is a String, so codes such as state and the
	 * flags are compared as text, and any field left unset is null.
	 */
	public static class ContractBean implements Serializable {
		private String updateTime;
		private String addTime;
		private String contractType;
		private String state;
		private String needSignFlag;
		private String userId;
		private String entId;
		private String id;
		private String contractName;
		//是否可以导出
		private String adaptedState;
		private String typeState;
		private String applyId;
		//合同后缀为0；协议后缀为1
		private String contractTemplateType;
		//协议类型（0：通用
		private String contractTemplateTypeCommonFlag;
		/** CA签名主体类型 */
		private String signObjectType;

		public String getSignObjectType() {
			return signObjectType;
		}

		public void setSignObjectType(String signObjectType) {
			this.signObjectType = signObjectType;
		}

		public String getContractTemplateTypeCommonFlag() {
			return contractTemplateTypeCommonFlag;
		}

		public void setContractTemplateTypeCommonFlag(String contractTemplateTypeCommonFlag) {
			this.contractTemplateTypeCommonFlag = contractTemplateTypeCommonFlag;
		}

		/**
		 * Backs contractTemplateTypeName, which is declared further down, after this accessor
		 * pair.
		 */
		public String getContractTemplateTypeName() {
			return contractTemplateTypeName;
		}

		public void setContractTemplateTypeName(String contractTemplateTypeName) {
			this.contractTemplateTypeName = contractTemplateTypeName;
		}

		//协议类型名称
		private String contractTemplateTypeName;


		public String getContractTemplateType() {
			return contractTemplateType;
		}

		public void setContractTemplateType(String contractTemplateType) {
			this.contractTemplateType = contractTemplateType;
		}

		public String getTypeState() {
			return typeState;
		}

		public void setTypeState(String typeState) {
			this.typeState = typeState;
		}

		public String getAdaptedState() {
			return adaptedState;
		}

		public void setAdaptedState(String adaptedState) {
			this.adaptedState = adaptedState;
		}

		public String getEntName() {
			return entName;
		}

		public void setEntName(String entName) {
			this.entName = entName;
		}

		private String entName;
		/**
		 * currentUserEntId and currentUserId are fields separate from entId and userId, so both
		 * pairs are held at once and each is set on its own.
		 */
		private String currentUserEntId;
		private String currentUserId;
		/**
		 * There are two PDF path fields, one plain and one with a Sign suffix. Each has its own
		 * setter, and neither is derived from the other.
		 */
		private String urlPdfPath;
		private String urlPdfPathSign;
		
		
		public String getCurrentUserEntId() {
			return currentUserEntId;
		}

		public void setCurrentUserEntId(String currentUserEntId) {
			this.currentUserEntId = currentUserEntId;
		}

		public String getCurrentUserId() {
			return currentUserId;
		}

		public void setCurrentUserId(String currentUserId) {
			this.currentUserId = currentUserId;
		}

		public String getContractTemplateId() {
			return contractTemplateId;
		}

		public void setContractTemplateId(String contractTemplateId) {
			this.contractTemplateId = contractTemplateId;
		}

		/**
		 * Like several fields in this class, this one is declared after its accessors.
		 */
		private String contractTemplateId;

		public String getUrlPdfPath() {
			return urlPdfPath;
		}

		public void setUrlPdfPath(String urlPdfPath) {
			this.urlPdfPath = urlPdfPath;
		}
		public String getUrlPdfPathSign() {
			return urlPdfPathSign;
		}

		public void setUrlPdfPathSign(String urlPdfPathSign) {
			this.urlPdfPathSign = urlPdfPathSign;
		}
		public String getApplyId() {
			return applyId;
		}

		public void setApplyId(String applyId) {
			this.applyId = applyId;
		}

		private String userName;
		
		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getAddTime() {
			return addTime;
		}

		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}

		public String getEntId() {
			return entId;
		}

		public void setEntId(String entId) {
			this.entId = entId;
		}

		public String getContractType() {
			return contractType;
		}

		public void setContractType(String contractType) {
			this.contractType = contractType;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getNeedSignFlag() {
			return needSignFlag;
		}

		public void setNeedSignFlag(String needSignFlag) {
			this.needSignFlag = needSignFlag;
		}

		public String getContractName() {
			return contractName;
		}

		public void setContractName(String contractName) {
			this.contractName = contractName;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * This nested class implements Serializable like the enclosing bean, so it can be
	 * serialized as part of a ContractSignDetailBean's signProcessList.
	 */
	public static class ProcessListBean implements Serializable {
		/**
		 * Times are kept as Strings, so this bean does no date parsing and no ordering.
		 */
		private String updateTime;

		private String entId;

		private String addTime;
		/*
		 * 编辑提交需要办理2 签署任务3 合同取消需要办理4 合同作废需要办理5 合同已删除需要办理6 条款生成任务需要人工干预需要办理
		 */
		private String handleType;
		/*
		 * 待办理编辑提交需要办理2 签署任务3 合同取消需要办理4 合同作废需要办理5 合同已删除需要办理6 条款生成任务需要人工干预需要办理
		 */
		private String handleStatus;
		private String userId;
		private String handleUserName;
		private String id;
		private String handleUserId;
		//活动流程，如果当前流程需要人工干预，将为green
		private String activeFlag;
		/**
		 * processStatus is a String separate from handleStatus and state, and nothing in this
		 * class keeps the three consistent.
		 */
		private String processStatus;

		/**
		 * Backs the signObjectType field declared just below. ContractBean has its own field of
		 * the same name, which is set independently.
		 */
		public String getSignObjectType() {
			return signObjectType;
		}

		public void setSignObjectType(String signObjectType) {
			this.signObjectType = signObjectType;
		}

		/** CA签名主体类型 */
		private String signObjectType;

		//该流程要抄送给的联系人，以逗号为分割
		private String ccUserNames;
		//办理意见
		private String remark;
		//办理人头像
		private String handleUserPic;
		//办理人所在企业
		private String handleUserEntId;

		/**
		 * This is paired with handleUserEntId above, but the two are set separately, so a name can
		 * be present without an id or the other way round.
		 */
		private String handleUserEntName;
		//该流程的办理电子章Id
		private String flowApplyESealId;
		//办理附件数组
		private List<ImageBean> commentImgList;

		/**
		 * Returns the stored list reference, which is null until it is set.
		 */
		public List<ImageBean> getCommentImgList() {
			return commentImgList;
		}

		public void setCommentImgList(List<ImageBean> commentImgList) {
			this.commentImgList = commentImgList;
		}

		/**
		 * The setter drops the is prefix, following the JavaBeans boolean convention, so a bean
		 * property view names this property noProcess.
		 */
		public boolean isNoProcess() {
			return isNoProcess;
		}

		public void setNoProcess(boolean noProcess) {
			isNoProcess = noProcess;
		}

		//是否需要自己流程
		private boolean isNoProcess;
		//用户与该契约的关系，状态：1 发起人 2 抄送人 3 签署人
		private String recordType;

		public String getRecordType() {
			return recordType;
		}

		public void setRecordType(String recordType) {
			this.recordType = recordType;
		}

		//true 合同已作废，合同中心-合同已作废 false  未作废
		private boolean isClose;

		/**
		 * This property follows the same is/set naming as noProcess. The setter parameter shadows
		 * the field, which is why the assignment goes through this.
		 */
		public boolean isClose() {
			return isClose;
		}

		public void setClose(boolean isClose) {
			this.isClose = isClose;
		}

		public String getProcessStatus() {
			return processStatus;
		}

		public void setProcessStatus(String processStatus) {
			this.processStatus = processStatus;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getHandleUserPic() {
			return handleUserPic;
		}

		public void setHandleUserPic(String handleUserPic) {
			this.handleUserPic = handleUserPic;
		}

		public String getHandleUserEntId() {
			return handleUserEntId;
		}

		public void setHandleUserEntId(String handleUserEntId) {
			this.handleUserEntId = handleUserEntId;
		}

		public String getAddTime() {
			return addTime;
		}

		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}

		public String getEntId() {
			return entId;
		}

		public void setEntId(String entId) {
			this.entId = entId;
		}

		public String getHandleUserName() {
			return handleUserName;
		}

		public void setHandleUserName(String handleUserName) {
			this.handleUserName = handleUserName;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		/**
		 * needSign is set independently of ContractBean's needSignFlag; this class does not copy
		 * one into the other.
		 */
		private String needSign;

		public String getNeedSign() {
			return needSign;
		}

		public void setNeedSign(String needSign) {
			this.needSign = needSign;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getHandleUserId() {
			return handleUserId;
		}

		public void setHandleUserId(String handleUserId) {
			this.handleUserId = handleUserId;
		}

		public String getHandleUserEntName() {
			return handleUserEntName;
		}

		public void setHandleUserEntName(String handleUserEntName) {
			this.handleUserEntName = handleUserEntName;
		}

		public String getHandleUserPhone() {
			return handleUserPhone;
		}

		public void setHandleUserPhone(String handleUserPhone) {
			this.handleUserPhone = handleUserPhone;
		}

		/**
		 * Like needSign, handleUserPhone is declared between accessors rather than with the other
		 * fields at the top.
		 */
		private String handleUserPhone;

		public String getHandleType() {
			return handleType;
		}

		public void setHandleType(String handleType) {
			this.handleType = handleType;
		}

		public String getHandleStatus() {
			return handleStatus;
		}

		public void setHandleStatus(String handleStatus) {
			this.handleStatus = handleStatus;
		}

		public String getFlowApplyESealId() {
			return flowApplyESealId;
		}

		public void setFlowApplyESealId(String flowApplyESealId) {
			this.flowApplyESealId = flowApplyESealId;
		}

		/**
		 * Returns the state field declared at the end of this class, whose comment lists the state
		 * codes.
		 */
		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getActiveFlag() {
			return activeFlag;
		}

		public void setActiveFlag(String activeFlag) {
			this.activeFlag = activeFlag;
		}

		/**
		 * Returns the names as one comma-joined String, and leaves splitting them into a list to
		 * the caller.
		 */
		public String getCcUserNames() {
			return ccUserNames;
		}

		public void setCcUserNames(String ccUserNames) {
			this.ccUserNames = ccUserNames;
		}

		//签署页主要用的是handleUserId；后面的为待办理根据任务去取合同时用的接口

		/*该合同状态,自己合同状态0：草稿1：已通过2：编辑3：停止审核4:企业审核5:筹备状态
		         6：审核不通过7：待签署8:签署完成9:失效10:解约11：涉诉
		                66:合同被删除67:合同作废*/
		private String state;
	}
}
