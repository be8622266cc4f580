/*
 * Versioned request for saving a real-name check: the caller fills fields through setters, then
 * createBeanParams copies a subset of them onto the base request's parameter map.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.Map;

public class RealNameOCRSaveBean extends RequestBean {
    /**
     * userId is held here but createBeanParams never puts it into the parameter map.
     */
    private String userId;

    private String certInfoId; //OCR信息ID
    /**
     * The score is kept as a string and forwarded unchanged; nothing here parses it or checks its
     * range.
     */
    private String score; //实名认证分值
    private String faceImgI;
    private String faceLiveness; //是否活体

    /**
     * realName, idCard, certStatus and retry are likewise held only on the object and are not sent
     * by createBeanParams.
     */
    private String realName;//真实姓名
    private String idCard;//身份证号
    private String certStatus;//认证状态
    private String retry;//是否重进

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RealNameOCRSaveBean(String version) {
        super(version);
    }

    public String getCertInfoId() {
        return certInfoId;
    }

    public void setCertInfoId(String certInfoId) {
        this.certInfoId = certInfoId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFaceLiveness() {
        return faceLiveness;
    }

    public void setFaceLiveness(String faceLiveness) {
        this.faceLiveness = faceLiveness;
    }

    public String getFaceImgI() {
        return faceImgI;
    }

    public void setFaceImgI(String faceImgI) {
        this.faceImgI = faceImgI;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    @Override
    public Map<String, String> createBeanParams() {
        // Starts from the base class's map and adds just the OCR record id, score, liveness flag
        // and faceImgI, each as the raw string, so a field never set is passed to put as null.
        Map<String, String> map = getMap();
        map.put("certInfoId", certInfoId);
        map.put("score", score);
        map.put("faceLiveness", faceLiveness);
        map.put("faceImgI", faceImgI);
        return map;
    }
}
