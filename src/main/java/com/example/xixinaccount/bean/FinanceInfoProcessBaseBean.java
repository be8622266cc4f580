/*
 * One flat set of String fields covers all three flow types, so the fields that do not apply to a
 * given type stay null. Three nested lists carry the claimed items, the approval steps and the
 * buttons. Fields are private with getters only, so values can only get in through reflection or
 * Java deserialization.
 */
package com.example.xixinaccount.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A finance process (flowType "5" expense claim, "6" payment, "7" cash advance) as listed and
 * shown in detail: the form, who applied, its state, the approval steps and the buttons the user
 * may press. Passed between screens in a Bundle.
 */
public class FinanceInfoProcessBaseBean implements Serializable {

    private String id;
    /**
     * flowType and status are text, so they must be compared as Strings, e.g. "5" rather than 5.
     */
    private String flowType;
    private String status;
    private String title;
    /**
     * Both totalMoney and sumMoney hold money as text, so parse them before doing arithmetic.
     */
    private String totalMoney;
    private String sumMoney;
    private String costType;
    private String costName;
    private String deptId;
    private String deptName;
    private String reason;
    private String files;
    private String einvoiceInfoId;
    private String einvoiceFile;
    private String receiverName;
    private String receiverBankName;
    private String receiverBankCardNumber;
    private String processId;
    private String pdfUrl;
    private String userName;
    private String userPicPath;
    /**
     * The userName and userPicPath pair is separate from the applyer pair, so the applicant need
     * not be the user the other pair names.
     */
    private String applyerUserName;
    private String applyerUserPicPath;
    private String operateDes;
    /**
     * The getter for this field is getfOperateType, with a lower-case f, the same as in
     * ApproveContentsBean.
     */
    private String fOperateType;
    private String createdTime;
    private String applyTime;
    /**
     * This reuses AddAccountBean's item type, so changing that class changes both the new-claim
     * request and this view of a claim.
     */
    private List<AddAccountBean.ReimbrurseListBean> reimbursementInfoList;
    /**
     * Every nested type must stay Serializable. A non-serializable element would make serializing
     * this bean fail with NotSerializableException.
     */
    private List<ApproveContentsBean> approveContents;
    private List<AppButtonOModelsBean> appButtonOModels;

    public String getId() {
        return id;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getCostType() {
        return costType;
    }

    public String getCostName() {
        return costName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getReason() {
        return reason;
    }

    public String getFiles() {
        return files;
    }

    public String getEinvoiceInfoId() {
        return einvoiceInfoId;
    }

    public String getEinvoiceFile() {
        return einvoiceFile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public String getReceiverBankCardNumber() {
        return receiverBankCardNumber;
    }

    public String getProcessId() {
        return processId;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicPath() {
        return userPicPath;
    }

    public String getApplyerUserName() {
        return applyerUserName;
    }

    public String getApplyerUserPicPath() {
        return applyerUserPicPath;
    }

    public String getOperateDes() {
        return operateDes;
    }

    public String getfOperateType() {
        return fOperateType;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public List<AddAccountBean.ReimbrurseListBean> getReimbursementInfoList() {
        return reimbursementInfoList;
    }

    public List<ApproveContentsBean> getApproveContents() {
        return approveContents;
    }

    public List<AppButtonOModelsBean> getAppButtonOModels() {
        return appButtonOModels;
    }

    /**
     * One step of the approval: who, what they did and said, and when.
     */
    public static class ApproveContentsBean implements Serializable {

        /**
         * Each step keeps its own name, picture, operation and time, separate from the applicant
         * fields of the outer bean.
         */
        private String userName;
        private String userPicPath;
        private String mobile;
        private String operateDes;
        private String fOperateType;
        private String content;
        /**
         * A step's images are held in one String, like files on the outer bean.
         */
        private String imageFiles;
        private String operateTime;

        public String getUserName() {
            return userName;
        }

        public String getUserPicPath() {
            return userPicPath;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOperateDes() {
            return operateDes;
        }

        public String getfOperateType() {
            return fOperateType;
        }

        public String getContent() {
            return content;
        }

        public String getImageFiles() {
            return imageFiles;
        }

        public String getOperateTime() {
            return operateTime;
        }
    }

    /**
     * A button the user may press on the process; buttonkey matches the button's view tag.
     */
    public static class AppButtonOModelsBean implements Serializable {

        private String buttonkey;

        public String getButtonkey() {
            return buttonkey;
        }
    }
}
