/*
 * Holds one seal application detail as public fields with no accessors: the top-level record, one
 * SignetApplyBean in signetApply and a list of TaskCommentListBean entries. All three classes
 * implement Serializable, so the whole graph can be serialized provided the chosen List
 * implementation is serializable too.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class newSealapplyDetailInfo implements Serializable {

    public long id;
    public int userId;
    public int entId;
    public int signetType;
    public String applyReason;
    public String applyFiles;
    public String addTime;
    public String state;
    public int usedCount;
    public SignetApplyBean signetApply;
    public String isApply;
    public String remark;
    public String userName;
    public String userPic;
    public String terminalState;
    public List<TaskCommentListBean> taskCommentList;

    public static class SignetApplyBean implements Serializable{

        public int id;
        public long applyId;
        /**
         * signetId is an int here, while SealListInfo.DataBean keeps signetId as a long, so moving
         * a value from there to here needs a narrowing cast.
         */
        public int signetId;
        public String signetName;
        public int contractCount;
        public int surplusTimes;
        public int useCount;
        public String state;

    }

    public static class TaskCommentListBean implements Serializable{

        public int id;
        public long applyId;
        public String state;
        public int flowId;
        public int entId;
        public long taskId;
        public String userName;
        public int userId;
        public String addTime;
        public String flowType;
        public String mobile;
        public String userPic;
        public String isSelf;
        public String isRead;



    }
}
