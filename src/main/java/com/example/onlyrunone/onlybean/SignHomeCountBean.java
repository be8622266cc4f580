/*
 * Six int counters, each with a getter and setter, in a Serializable holder.
 */
package com.example.onlyrunone.onlybean;

import java.io.Serializable;

public class SignHomeCountBean implements Serializable
{
  /**
   * Unset counters read 0, so a missing count cannot be told apart from a real zero.
   */
  private int refuseCount;
  private int alreadyCount;
  private int toOthersCount;
  private int forMeCount;
  private int cloudyCount;
  private int cgCount;
  public int getRefuseCount() {
    return refuseCount;
  }

  /**
   * No range check is made, so a negative value is stored as given.
   */
  public void setRefuseCount(int refuseCount) {
    this.refuseCount = refuseCount;
  }

  public int getAlreadyCount() {
    return alreadyCount;
  }

  public void setAlreadyCount(int alreadyCount) {
    this.alreadyCount = alreadyCount;
  }

  public int getToOthersCount() {
    return toOthersCount;
  }

  public void setToOthersCount(int toOthersCount) {
    this.toOthersCount = toOthersCount;
  }

  public int getCloudyCount() {
    return cloudyCount;
  }

  public void setCloudyCount(int cloudyCount) {
    this.cloudyCount = cloudyCount;
  }

  public int getCgCount() {
    return cgCount;
  }

  public void setCgCount(int cgCount) {
    this.cgCount = cgCount;
  }

  public int getForMeCount() {
    return forMeCount;
  }

  public void setForMeCount(int forMeCount) {
    this.forMeCount = forMeCount;
  }

}
