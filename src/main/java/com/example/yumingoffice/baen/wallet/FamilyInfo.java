/*
 * Paged list of family members, each with name, ID card, userId, audit names and string
 * timestamps, plus a list of linked organization records carrying organization id and name,
 * medailcNo and logId. Every type here implements Serializable, so the whole object graph can go
 * through Java serialization as long as the list objects can too.
 */
package com.example.yumingoffice.baen.wallet;

import java.io.Serializable;
import java.util.List;

public class FamilyInfo  implements Serializable {

        public int currentPage;
        public int totalElements;
        public int totalPages;

        public List<ElementsBean> elements;

        public static class ElementsBean implements Serializable{
            public String createdBy;
            public String createdTime;
            public String familyUserId;
            public String familyUserIdCard;
            public String familyUserName;
            public String updatedBy;
            public String updatedTime;
            public String userId;

            public List<FamilyHospitalInfoListBean> familyHospitalInfoList;

            public static class FamilyHospitalInfoListBean  implements Serializable {
                public String createdBy;
                public String createdTime;
                public String familyUserId;
                public String logId;
                public String medailcNo;
                public String organizationId;
                public String organizationName;

                /**
                 * Fills only the three organization fields; createdBy, createdTime, familyUserId
                 * and logId stay null.
                 */
                public FamilyHospitalInfoListBean(String organizationId, String organizationName, String medailcNo) {
                    this.organizationId = organizationId;
                    this.organizationName = organizationName;
                    this.medailcNo = medailcNo;
                }

                /**
                 * Declaring the three-argument constructor removes the implicit no-argument one,
                 * so this restores it.
                 */
                public FamilyHospitalInfoListBean() {

                }
            }
        }
}
