/*
 * Public-field holder for a family member's name, ID card, owning userId and audit names, plus a
 * list of linked organization records, each with organization id, name and medailcNo.
 */
package com.example.yumingoffice.baen.wallet;

import java.util.List;

public class AddFamily {

        public String createdBy;
        public String updatedBy;
        public String familyUserIdCard;
        public String familyUserName;
        public String userId;
        public List<FamilyHospitalInfoListBean> familyHospitalInfoList;

        public static class FamilyHospitalInfoListBean {
            public String familyUserId;
            public String organizationId;
            public String organizationName;
            public String medailcNo;
            public String createdBy;
        }
}
