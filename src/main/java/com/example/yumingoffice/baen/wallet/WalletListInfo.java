/*
 * Paged list of invoice records with codes and numbers, invoicing and payer parties, medical and
 * ID card numbers, area, issue date, status, QR code and PDF URL, plus counting fields. Outer and
 * nested classes implement Serializable, and every field is a String, a primitive or a Long, so an
 * instance passes through Java serialization as long as its list does.
 */
package com.example.yumingoffice.baen.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletListInfo implements Serializable {

        public int currentPage;
        public int totalElements;
        public int totalPages;

        public List<ElementsBean> elements;

        public static class ElementsBean implements Serializable {
            public String id;
            public String pdfurl;
            public String einvoiceCode;
            public String einvoiceNo;
            public String einvoiceName;
            /**
             * Boxed Long, so it is null when unset, unlike einvoiceStatus, which defaults to 0.
             */
            public Long einvoiceNumber;
            public String einvoiceSpecimenCode;
            public String einvoiceSpecimenUrl;
            public String invoicingPartyCode;
            public String invoicingPartyName;
            public String payerPartyCode;
            public String payerPartyName;
            public String medicalNo;
            public String idCardNo;
            public String areaName;
            public String areaCode;
            public String issueDate;
            public String hourRecord;
            public String signatureNo;
            public int einvoiceStatus;
            public String einvoiceStatusDesc;
            public String qrCode;
            /**发票处理人姓名*/
            public String handlingPerson;
            public String totalAmount;//	string 开票合计金额
            public String supervisorAreaCode;
            public int count; //统计员工个数
            /** 统计员工个数占比*/
            public int countPer;
            public String relatedInvoiceCode; //该发票原发票代码
            public String relatedInvoiceNumber;//该发票原发票号码
        }

}
