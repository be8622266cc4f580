/*
 * Paged list of organization records for family members, each with organization id and name,
 * medailcNo, logId, and a createdTime held as a long rather than a string.
 */
package com.example.yumingoffice.baen.wallet;

import java.util.List;

public class HosBean{

        public int currentPage;
        public int totalElements;
        public int totalPages;

        public List<ElementsBean> elements;

        public static class ElementsBean {
            public String createdBy;
            public long createdTime;
            public String familyUserId;
            public String logId;
            public String medailcNo;
            public String organizationId;
            public String organizationName;
        }
}
