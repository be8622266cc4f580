/*
 * A list of file descriptors, each holding four Strings for name, path, type and size.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class YuminSignetPicData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String fileName;
        private String filePath;
        private String fileType;
        /**
         * fileSize is a String, so ordering or summing sizes needs parsing first; nothing here
         * does that.
         */
        private String fileSize;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileSize() {
            return fileSize;
        }
    }
}
