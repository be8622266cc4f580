/*
 * Describes one leave request and the approval steps it went through. DataBean joins a TlavBean
 * holding the request's own fields (user, leave type, times, reason, state), a list of FtvListBean
 * entries (each with a user, a state, an approve time and a back reason), and an appButtonType
 * string. The outer class declares nothing. All fields are private with getters only, so every
 * value stays null, or 0 for the int task id, until something writes the fields directly, such as
 * a reflection-based deserializer.
 */
package com.example.yumingoffice.baen;

import java.util.ArrayList;

public class LeaveDetailBean {

    public static class DataBean {
        private TlavBean tlav;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList or
         * a subclass. The getter returns the stored list itself, so a caller's changes to it show
         * through here.
         */
        private ArrayList<FtvListBean> ftvList;
        /**
         * Kept as text; getAppButtonType returns it unchanged, so callers decide by comparing
         * strings.
         */
        private String appButtonType;

        public TlavBean getTlav() {
            return tlav;
        }

        public ArrayList<FtvListBean> getFtvList() {
            return ftvList;
        }

        public String getAppButtonType() {
            return appButtonType;
        }

        public static class FtvListBean {
            private String state;
            private String untreadUserPic;
            private String untreadUserName;
            private String backReason;
            private String userPic;
            private String userName;
            private String approveTime;
            private String urge;
            /**
             * A String here, while TlavBean.taskId is an int, so comparing the two needs a
             * conversion, for example String.valueOf(tlav.getTaskId()).
             */
            private String taskId;
            private String mobile;

            public String getState() {
                return state;
            }

            public String getUntreadUserPic() {
                return untreadUserPic;
            }

            public String getUntreadUserName() {
                return untreadUserName;
            }

            public String getBackReason() {
                return backReason;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserName() {
                return userName;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public String getUrge() {
                return urge;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class TlavBean {
            private String userName;
            private String leaveTypeName;
            private String stime;
            private String etime;
            private String leaveTimes;
            private String leaveReason;
            /**
             * A primitive int, so an absent value reads as 0 rather than null.
             */
            private int taskId;
            private String userPic;
            private String state;

            public String getUserName() {
                return userName;
            }

            public String getLeaveTypeName() {
                return leaveTypeName;
            }

            public String getStime() {
                return stime;
            }

            public String getEtime() {
                return etime;
            }

            public String getLeaveTimes() {
                return leaveTimes;
            }

            public String getLeaveReason() {
                return leaveReason;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getState() {
                return state;
            }
        }
    }
}
