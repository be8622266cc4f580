/*
 * Response whose data holds three read-only strings: sysVersion, downloadUrl and updateContent.
 * Each is null until filled from outside.
 */
package com.example.yumingoffice.baen;

public class ApkUpdateInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sysVersion;
        private String downloadUrl;
        private String updateContent;

        public String getSysVersion() {
            return sysVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateContent() {
            return updateContent;
        }
    }
}
