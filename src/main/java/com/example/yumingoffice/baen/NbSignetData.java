/*
 * Holds ten fields for one record, four Strings and six primitive ints, set and read through plain
 * accessors. No code here links the counts, so residueTimer and timer, for example, can disagree
 * unless the code that fills them keeps them consistent.
 */
package com.example.yumingoffice.baen;

public class NbSignetData {

    private String applyId; // 申请id
    private String signetName; // 印章名称
    /**
     * timer, residueTimer, count and residueCount have no bounds check, so a negative value, or a
     * remainder larger than its total, is stored exactly as given.
     */
    private int timer;      // 总次数
    private int residueTimer; // 剩余次数
    /**
     * batteryStatus and batteryLevel are separate ints. Setting one does not update the other, and
     * neither is range-checked.
     */
    private int batteryStatus; // 电池状态
    /**
     * Same name and type as NBData.residueCount, but the two classes share no code, so copying
     * between them must be done by hand.
     */
    private int residueCount; // 云证通剩余次数
    private String applyReason; // 开口原因
    private int count;  //印章总次数
    private String deviceId; // 盒子id
    private int batteryLevel; // 电池电量

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getSignetName() {
        return signetName;
    }

    public void setSignetName(String signetName) {
        this.signetName = signetName;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public int getResidueTimer() {
        return residueTimer;
    }

    public void setResidueTimer(int residueTimer) {
        this.residueTimer = residueTimer;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getResidueCount() {
        return residueCount;
    }

    public void setResidueCount(int residueCount) {
        this.residueCount = residueCount;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
}
