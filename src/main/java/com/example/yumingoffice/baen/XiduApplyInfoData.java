/*
 * Holds the detail of one application: a state and remark at the top, the application itself in
 * FlowApplyVoBean, and the seal it concerns in TentSignetBean. FlowApplyVoBean carries place,
 * reason, counts, dates and three lists: task entries, auditor entries and attached files. Only
 * getters exist and nothing here assigns a field, so unset values are null, 0 or false, and every
 * list must be null-checked before use.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class XiduApplyInfoData {
    private String state;
    /**
     * This remark is separate from FlowApplyVoBean.remark; the two can differ, and neither is
     * copied into the other here.
     */
    private String remark;
    private FlowApplyVoBean flowApplyVo;
    private TentSignetBean tentSignet;

    public String getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public FlowApplyVoBean getFlowApplyVo() {
        return flowApplyVo;
    }

    public TentSignetBean getTentSignet() {
        return tentSignet;
    }

    public static class FlowApplyVoBean {
        /**
         * Coordinates are Strings, so they must be parsed before use: Double.parseDouble("31.2")
         * gives 31.2, and an empty or null value makes the parse throw.
         */
        private String latitude;
        private String longitude;
        private String useAddr;
        private String applyReason;
        /**
         * contractCount and usedCount are ints, so absent values read as 0 and arithmetic needs no
         * parsing.
         */
        private int contractCount;
        private int usedCount;
        private String userName;
        private String startDate;
        private String endDate;
        private String remark;
        private List<TaskListBean> taskList;
        private List<AuditorListBean> auditorList;
        private List<FlowApplyFilesBean> flowApplyFiles;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getUseAddr() {
            return useAddr;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public int getContractCount() {
            return contractCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public String getUserName() {
            return userName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRemark() {
            return remark;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public List<AuditorListBean> getAuditorList() {
            return auditorList;
        }

        public List<FlowApplyFilesBean> getFlowApplyFiles() {
            return flowApplyFiles;
        }

        /**
         * Serializable and with an extra type field, so it is not interchangeable with
         * SealApplyDetailData.FlowApplyFilesBean or YuminSignetPicData.ListBean despite the four
         * shared fields.
         */
        public static class FlowApplyFilesBean implements Serializable {
            private String fileType;
            private String filePath;
            private String fileName;
            private String fileSize;
            private String type;

            public String getFileType() {
                return fileType;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * TaskListBean and AuditorListBean have the same four fields but are separate types, so a
         * list of one cannot hold entries of the other without copying.
         */
        public static class TaskListBean {
            private String roleName;
            private String userPic;
            private String userName;
            /**
             * approveTime is a raw String; nothing here parses it or checks its format.
             */
            private String approveTime;

            public String getRoleName() {
                return roleName;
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
        }

        public static class AuditorListBean {
            private String roleName;
            private String userPic;
            private String userName;
            private String approveTime;

            public String getRoleName() {
                return roleName;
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
        }
    }

    /**
     * Seal summary attached to the application; all five fields are Strings, including serialNo
     * and cardNo, which keeps any leading zeros.
     */
    public static class TentSignetBean {
        private String icon;
        private String signetName;
        private String serialNo;
        private String cardNo;
        private String addTime;

        public String getIcon() {
            return icon;
        }

        public String getSignetName() {
            return signetName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
