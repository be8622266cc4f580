/*
 * DataBean holds a flag, dicName, time and content with getters only. The flag is a primitive
 * boolean, so it reads false when never set.
 */
package com.example.yumingoffice.baen;

public class MsgTypeInfo {

    public static class DataBean {
        private boolean flag;
        private String dicName;
        private String time;
        private String content;

        public boolean isFlag() {
            return flag;
        }

        public String getDicName() {
            return dicName;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
