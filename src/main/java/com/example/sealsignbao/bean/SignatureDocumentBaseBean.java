/*
 * Carries a whole signing document between screens as one Serializable object: process ids, name,
 * page images before and after signing, the sender and the recipient list. Every class declared
 * here implements Serializable because Java serialization walks into each referenced object and
 * fails on any that does not.
 */
package com.example.sealsignbao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A document being signed: its process, name, page images, sender and recipients. Passed between
 * screens in a Bundle.
 */
public class SignatureDocumentBaseBean implements Serializable {

    private String processId;
    private String processType;
    /**
     * The name is held twice, as fileName here and as documentName inside signatureDocument; the
     * two getters read separate fields.
     */
    private String fileName;
    private SignatureDocumentBean signatureDocument;
    private List<SignatureDocumentPageListBean> signatureDocumentPageList;
    private PostUserResBean postUserRes;
    private List<UserResBean> userExtVoList;

    public String getProcessId() {
        return processId;
    }

    public String getProcessType() {
        return processType;
    }

    public String getFileName() {
        return fileName;
    }

    public SignatureDocumentBean getSignatureDocument() {
        return signatureDocument;
    }

    public List<SignatureDocumentPageListBean> getSignatureDocumentPageList() {
        return signatureDocumentPageList;
    }

    public PostUserResBean getPostUserRes() {
        return postUserRes;
    }

    public List<UserResBean> getUserExtVoList() {
        return userExtVoList;
    }

    public static class SignatureDocumentBean implements Serializable {

        private String documentName;

        public String getDocumentName() {
            return documentName;
        }
    }

    /**
     * One page image, before and after signing.
     */
    public static class SignatureDocumentPageListBean implements Serializable {

        private String preSignedPagePath;
        /**
         * postSignedPagePath and preSignedPagePath are independent fields; nothing here falls back
         * from one to the other.
         */
        private String postSignedPagePath;

        public String getPreSignedPagePath() {
            return preSignedPagePath;
        }

        public String getPostSignedPagePath() {
            return postSignedPagePath;
        }
    }

    /**
     * The sender; realNameCertification is "1" when verified.
     */
    public static class PostUserResBean implements Serializable {

        private String userName;
        private String mobile;
        /**
         * Kept as a string and read-only, so any check against it compares text.
         */
        private String realNameCertification;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealNameCertification() {
            return realNameCertification;
        }
    }
}
