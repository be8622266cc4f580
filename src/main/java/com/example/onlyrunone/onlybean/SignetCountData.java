/*
 * Models one page of records: paging numbers (current page, total pages, total elements) plus an
 * ElementsBean list, where each element groups identifiers, a customer, seal times and location,
 * and digest and signature strings. Every field in both classes has a plain getter and setter with
 * no checks or conversions, so instances start with Strings and the list null and ints 0, and are
 * filled through setters. Nothing ties the three paging numbers to each other or to the list size.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

public class SignetCountData {

    /**
     * Paging values are stored as given; e.g. currentPage 3 with totalPages 2 is accepted, so
     * callers deciding whether to load more must compare them themselves.
     */
    private int currentPage;
    private int totalPages;
    /**
     * Kept apart from the list: the object may report totalElements 30 while elements holds 10
     * entries, or is null.
     */
    private int totalElements;
    private List<ElementsBean> elements;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Returns the stored list reference, not a copy; null until setElements runs, so iterate only
     * after a null check.
     */
    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list are visible here.
     */
    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Forty-five fields, each with a getter and a setter; after sealEndTime the accessor order
     * departs from the declaration order, so look members up by name.
     */
    public static class ElementsBean {

        /**
         * Ids are Strings and are not parsed, so ids with leading zeros or letters survive
         * unchanged.
         */
        private String sealRecordId;
        private String signetId;
        private String applyId;
        private String signetName;
        private String signetAlias;
        /**
         * signetType and signetTypeDesc are independent: setting the code leaves the text
         * unchanged, so both must be set together; the same holds for status, owner type and
         * source type.
         */
        private int signetType;
        private String signetTypeDesc;
        private int signetStatus;
        private String signetStatusDesc;
        /**
         * serialNo through iotCardNo are opaque Strings; no format or length is enforced.
         */
        private String serialNo;
        private String chipNumber;
        private String imei;
        private String meid;
        private String imsi;
        private String iotCardNo;
        /**
         * Each version has a value and a Desc text stored side by side; neither is derived from
         * the other.
         */
        private String appVersion;
        private String appVersionDesc;
        private String environmentVersion;
        private String environmentVersionDesc;
        private String customerId;
        private String customerName;
        private String sealDesc;
        /**
         * sealNumber is an int, so an absent value reads 0 and is indistinguishable from a real 0.
         */
        private int sealNumber;
        /**
         * Times are plain Strings with no format enforced, so sorting or comparing them needs
         * parsing by the caller.
         */
        private String sealStartTime;
        private String sealEndTime;
        private String sealCode;
        /**
         * Location parts and sealAddressAll are stored separately; setting country, province, city
         * or district does not rebuild sealAddressAll.
         */
        private String sealCountry;
        private String sealProvince;
        private String sealCity;
        private String sealDistrict;
        private String sealAddressAll;
        private String sealAddress;
        /**
         * Coordinates are Strings; turning them into numbers, e.g. Double.parseDouble on a stored
         * value, is left to the caller and throws on non-numeric text.
         */
        private String sealLongitude;
        private String sealLatitude;
        /**
         * Digest, signature and their algorithm names are stored as given; this class computes and
         * verifies nothing.
         */
        private String dataSummary;
        private String dataSignature;
        private String dataSummaryAlgorithm;
        private String dataSignatureAlgorithm;
        private String signatureNo;
        private String signetModelIcon;
        private int signetOwnerType;
        private String signetOwnerTypeDesc;
        private int sourceType;
        private String sourceTypeDesc;
        private String sealRecordSourceId;

        public String getSealRecordId() {
            return sealRecordId;
        }

        public void setSealRecordId(String sealRecordId) {
            this.sealRecordId = sealRecordId;
        }

        public String getSignetId() {
            return signetId;
        }

        public void setSignetId(String signetId) {
            this.signetId = signetId;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        /**
         * signetName and signetAlias are separate fields; this getter never falls back to the
         * alias when the name is null.
         */
        public String getSignetName() {
            return signetName;
        }

        public void setSignetName(String signetName) {
            this.signetName = signetName;
        }

        public String getSignetAlias() {
            return signetAlias;
        }

        public void setSignetAlias(String signetAlias) {
            this.signetAlias = signetAlias;
        }

        /**
         * Returns 0 when signetType was never set.
         */
        public int getSignetType() {
            return signetType;
        }

        public void setSignetType(int signetType) {
            this.signetType = signetType;
        }

        public String getSignetTypeDesc() {
            return signetTypeDesc;
        }

        public void setSignetTypeDesc(String signetTypeDesc) {
            this.signetTypeDesc = signetTypeDesc;
        }

        /**
         * Returns the stored status; signetStatusDesc is not consulted, so the two can disagree if
         * only one was set.
         */
        public int getSignetStatus() {
            return signetStatus;
        }

        public void setSignetStatus(int signetStatus) {
            this.signetStatus = signetStatus;
        }

        public String getSignetStatusDesc() {
            return signetStatusDesc;
        }

        public void setSignetStatusDesc(String signetStatusDesc) {
            this.signetStatusDesc = signetStatusDesc;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getChipNumber() {
            return chipNumber;
        }

        public void setChipNumber(String chipNumber) {
            this.chipNumber = chipNumber;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getMeid() {
            return meid;
        }

        public void setMeid(String meid) {
            this.meid = meid;
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getIotCardNo() {
            return iotCardNo;
        }

        public void setIotCardNo(String iotCardNo) {
            this.iotCardNo = iotCardNo;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppVersionDesc() {
            return appVersionDesc;
        }

        public void setAppVersionDesc(String appVersionDesc) {
            this.appVersionDesc = appVersionDesc;
        }

        public String getEnvironmentVersion() {
            return environmentVersion;
        }

        public void setEnvironmentVersion(String environmentVersion) {
            this.environmentVersion = environmentVersion;
        }

        public String getEnvironmentVersionDesc() {
            return environmentVersionDesc;
        }

        public void setEnvironmentVersionDesc(String environmentVersionDesc) {
            this.environmentVersionDesc = environmentVersionDesc;
        }

        /**
         * customerId and customerName are set separately; this class does not look one up from the
         * other.
         */
        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSealDesc() {
            return sealDesc;
        }

        public void setSealDesc(String sealDesc) {
            this.sealDesc = sealDesc;
        }

        public int getSealNumber() {
            return sealNumber;
        }

        public void setSealNumber(int sealNumber) {
            this.sealNumber = sealNumber;
        }

        public String getSealStartTime() {
            return sealStartTime;
        }

        public void setSealStartTime(String sealStartTime) {
            this.sealStartTime = sealStartTime;
        }

        /**
         * sealEndTime is not checked against sealStartTime, so an end before the start is kept.
         */
        public String getSealEndTime() {
            return sealEndTime;
        }

        public void setSealEndTime(String sealEndTime) {
            this.sealEndTime = sealEndTime;
        }

        public String getSealCity() {
            return sealCity;
        }

        public void setSealCity(String sealCity) {
            this.sealCity = sealCity;
        }

        public String getSealAddress() {
            return sealAddress;
        }

        public void setSealAddress(String sealAddress) {
            this.sealAddress = sealAddress;
        }

        public String getSealLongitude() {
            return sealLongitude;
        }

        public void setSealLongitude(String sealLongitude) {
            this.sealLongitude = sealLongitude;
        }

        public String getSealLatitude() {
            return sealLatitude;
        }

        public void setSealLatitude(String sealLatitude) {
            this.sealLatitude = sealLatitude;
        }

        /**
         * signatureNo is a separate value from dataSignature; setting one leaves the other
         * untouched.
         */
        public String getSignatureNo() {
            return signatureNo;
        }

        public void setSignatureNo(String signatureNo) {
            this.signatureNo = signatureNo;
        }

        public String getSealCode() {
            return sealCode;
        }

        public void setSealCode(String sealCode) {
            this.sealCode = sealCode;
        }

        public String getSealCountry() {
            return sealCountry;
        }

        public void setSealCountry(String sealCountry) {
            this.sealCountry = sealCountry;
        }

        public String getSealProvince() {
            return sealProvince;
        }

        public void setSealProvince(String sealProvince) {
            this.sealProvince = sealProvince;
        }

        public String getSealDistrict() {
            return sealDistrict;
        }

        public void setSealDistrict(String sealDistrict) {
            this.sealDistrict = sealDistrict;
        }

        public String getSealAddressAll() {
            return sealAddressAll;
        }

        public void setSealAddressAll(String sealAddressAll) {
            this.sealAddressAll = sealAddressAll;
        }

        /**
         * signetModelIcon holds text only; nothing here loads or checks it.
         */
        public String getSignetModelIcon() {
            return signetModelIcon;
        }

        public void setSignetModelIcon(String signetModelIcon) {
            this.signetModelIcon = signetModelIcon;
        }

        /**
         * Returns the digest string exactly as stored, null if unset; no decoding happens here.
         */
        public String getDataSummary() {
            return dataSummary;
        }

        public void setDataSummary(String dataSummary) {
            this.dataSummary = dataSummary;
        }

        public String getDataSignature() {
            return dataSignature;
        }

        public void setDataSignature(String dataSignature) {
            this.dataSignature = dataSignature;
        }

        public String getDataSummaryAlgorithm() {
            return dataSummaryAlgorithm;
        }

        public void setDataSummaryAlgorithm(String dataSummaryAlgorithm) {
            this.dataSummaryAlgorithm = dataSummaryAlgorithm;
        }

        public String getDataSignatureAlgorithm() {
            return dataSignatureAlgorithm;
        }

        public void setDataSignatureAlgorithm(String dataSignatureAlgorithm) {
            this.dataSignatureAlgorithm = dataSignatureAlgorithm;
        }

        /**
         * Returns the stored int as is; 0 also stands for never set.
         */
        public int getSignetOwnerType() {
            return signetOwnerType;
        }

        public void setSignetOwnerType(int signetOwnerType) {
            this.signetOwnerType = signetOwnerType;
        }

        public String getSignetOwnerTypeDesc() {
            return signetOwnerTypeDesc;
        }

        public void setSignetOwnerTypeDesc(String signetOwnerTypeDesc) {
            this.signetOwnerTypeDesc = signetOwnerTypeDesc;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceTypeDesc() {
            return sourceTypeDesc;
        }

        public void setSourceTypeDesc(String sourceTypeDesc) {
            this.sourceTypeDesc = sourceTypeDesc;
        }

        /**
         * sealRecordSourceId is independent of sealRecordId and sourceType; no link between them
         * is enforced here.
         */
        public String getSealRecordSourceId() {
            return sealRecordSourceId;
        }

        public void setSealRecordSourceId(String sealRecordSourceId) {
            this.sealRecordSourceId = sealRecordSourceId;
        }
    }
}
