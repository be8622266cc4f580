/*
 * Contract types form a tree. The root holds the top-level ChildListBeans, and each of those holds
 * its own childList of the same type, to any depth. Only ChildListBean has setters, so a type node
 * can be built or edited in code.
 */
package com.example.xixincontract.bean;

import com.bigkoo.pickerview.c.a;

import java.util.List;

/**
 * The tree of contract types.
 */
public class ContractTypeJsonData {

    private List<ChildListBean> childList;

    public List<ChildListBean> getChildList() {
        return childList;
    }

    /**
     * A contract type (shown by its dicName) and the types below it.
     */
    public static class ChildListBean implements a {

        /**
         * Numeric id, unlike the string ids used elsewhere in these beans.
         */
        private int id;
        private String dicName;
        private String isCommon;
        private String processCount;
        /**
         * Same element type as the root list, so the tree is walked by recursing on getChildList.
         */
        private List<ChildListBean> childList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getIsCommon() {
            return isCommon;
        }

        public void setIsCommon(String isCommon) {
            this.isCommon = isCommon;
        }

        public String getProcessCount() {
            return processCount;
        }

        public void setProcessCount(String processCount) {
            this.processCount = processCount;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        @Override
        public String getPickerViewText() {
            return dicName;
        }
    }
}
