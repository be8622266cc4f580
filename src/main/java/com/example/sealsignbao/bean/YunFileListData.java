/*
 * Holds one page of the user's cloud files as a list of entries, each with an id, a name and an
 * update time, all read through getters.
 */
package com.example.sealsignbao.bean;

import java.util.List;

/**
 * A page of the user's cloud files.
 */
public class YunFileListData {

    /**
     * Has no initialiser, so it stays null unless something fills it; check it before iterating.
     */
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {

        private String userFileId;
        private String fileName;
        private String updatedTime;

        public String getUserFileId() {
            return userFileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }
    }
}
