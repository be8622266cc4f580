/*
 * A document to sign as returned by pdfToPages, carried between screens whole. The outer class and
 * every nested bean implement Serializable, so the full object graph can go into a Bundle. A
 * nested field of a type that is not Serializable would make writing that Bundle fail.
 */
package com.example.onlyrunone.onlybean;

import java.io.Serializable;
import java.util.List;

/**
 * A document to sign: its PDF, its pages, the sender and the cloud file it came from. Passed
 * between screens in a Bundle.
 */
public class SignTemplates implements Serializable {

    private String pdfPath;
    /**
     * Declared as List, so serializing works only while the runtime list is itself Serializable,
     * as the ArrayList Gson builds is.
     */
    private List<SignDocumentPagesBean> signDocumentPages;
    private PostUserResBean postUserRes;
    private CloudFilesBean cloudFiles;

    public String getPdfPath() {
        return pdfPath;
    }

    public List<SignDocumentPagesBean> getSignDocumentPages() {
        return signDocumentPages;
    }

    public PostUserResBean getPostUserRes() {
        return postUserRes;
    }

    public CloudFilesBean getCloudFiles() {
        return cloudFiles;
    }

    public static class SignDocumentPagesBean implements Serializable {

        /**
         * The full page image path and its thumbnail path, both as server strings.
         */
        private String docPath;
        private String docThumbPath;

        public String getDocPath() {
            return docPath;
        }

        public String getDocThumbPath() {
            return docThumbPath;
        }
    }

    public static class PostUserResBean implements Serializable {

        private String userName;
        private String mobile;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class CloudFilesBean implements Serializable {

        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
