/*
 * Paged list of organizations as plain public fields: page counters and, per element, registration
 * details, address and contact fields, nested contact records for four roles, a list of e-invoice
 * type settings, and staffing and budget figures. Int codes such as organizationType and
 * organizationStatus each have a matching Desc string beside them. Nothing here computes values;
 * every field is set and read directly by other code.
 */
package com.example.yumingoffice.baen.wallet;

import java.util.List;

public class Hospital {
        /**
         * Paging counters; as ints they read 0 when never set, the same as a real zero.
         */
        public int currentPage;
        public int totalElements;
        public int totalPages;

        /**
         * Organizations on this page; stays null until assigned, so check before iterating.
         */
        public List<ElementsBean> elements;

        public static class ElementsBean {
            public String organizationId;
            public String chargingPermitNumber;
            /**
             * Numeric code whose readable text is kept separately in organizationTypeDesc; no code
             * here keeps the two in step.
             */
            public int organizationType;
            public String organizationTypeDesc;
            public String name;
            public String institutionCode;
            public String governmentSectorId;
            public String governmentSectorName;
            public String socialCreditId;
            public String financialRegistrationNumber;
            public String licenseNumber;
            public String approvalAuthority;
            public String validDate;
            public String expiryDate;
            public String postalCode;
            public String addressCountry;
            public String addressProvince;
            public String addressCity;
            public String addressDetail;
            public String email;
            public String telephone;
            public String accountNumber;
            /**
             * Primitive boolean, so it is false when never set, which cannot be told apart from an
             * explicit false.
             */
            public boolean eInvoiceAutoProviding;
            public int organizationStatus;
            public String organizationStatusDesc;
            public String remark;
            public String eInvoiceApplyingNumber;
            public String signatureNo;
            /**
             * Each of the four contact fields has its own nested class, yet all four declare the
             * same ten fields, so values can be copied field by field between them but one cannot
             * be assigned to another.
             */
            public EInvoiceManagerContactBean eInvoiceManagerContact;
            public LegalRepresentativeContactBean legalRepresentativeContact;
            public FinanceChiefContactBean financeChiefContact;
            public AccountantContactBean accountantContact;
            public List<EInvoiceTypeSettingsBean> eInvoiceTypeSettings;
            /**
             * Staffing and budget figures held as plain ints with no range checks; unset ones read
             * 0.
             */
            public int budgetaryLevel;
            public int authorizedStrength;
            public int onJobStrength;
            public int retireStrength;
            public int temporaryStrength;
            public int financialAppropriationType;
            public String financialAppropriationTypeDesc;
            public String financialAuthority;
            public String userName;

            /**
             * Contact record; contactType is a numeric code with its text in contactTypeDesc, and
             * it carries its own organizationId field.
             */
            public static class EInvoiceManagerContactBean {
                public String contactId;
                public String organizationId;
                public String contactName;
                public int contactType;
                public String contactTypeDesc;
                public String idCardNo;
                public String telephone;
                public String mobilePhone;
                public String email;
                public boolean approverLimited;
            }

            public static class LegalRepresentativeContactBean {
                public String contactId;
                public String organizationId;
                public String contactName;
                public int contactType;
                public String contactTypeDesc;
                public String idCardNo;
                public String telephone;
                public String mobilePhone;
                public String email;
                public boolean approverLimited;
            }

            public static class FinanceChiefContactBean {
                public String contactId;
                public String organizationId;
                public String contactName;
                public int contactType;
                public String contactTypeDesc;
                public String idCardNo;
                public String telephone;
                public String mobilePhone;
                public String email;
                public boolean approverLimited;
            }

            public static class AccountantContactBean {
                public String contactId;
                public String organizationId;
                public String contactName;
                public int contactType;
                public String contactTypeDesc;
                public String idCardNo;
                public String telephone;
                public String mobilePhone;
                public String email;
                public boolean approverLimited;
            }

            /**
             * One e-invoice type setting for the organization; limited is a boolean flag kept
             * beside the three numeric limits.
             */
            public static class EInvoiceTypeSettingsBean {
                public String eInvoiceTypeSettingId;
                public String organizationId;
                public String eInvoiceTypeId;
                public String eInvoiceTypeName;
                /**
                 * Limits are ints, so values above 2147483647 cannot be stored here.
                 */
                public int maxAmountPerEInvoice;
                public int maxAmountPerMonth;
                public int maxQuantityPerMonth;
                public boolean limited;
            }
        }
}
