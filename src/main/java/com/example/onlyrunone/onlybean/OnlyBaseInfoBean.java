/*
 * Holds base-info form values as eleven Strings, each with a getter and setter and none validated;
 * every value is null until set.
 */
package com.example.onlyrunone.onlybean;

public class OnlyBaseInfoBean
{
  /**
   * The three ids are Strings, so numeric ids from elsewhere must be converted by the caller
   * before comparison.
   */
  private String countryId;//国家id
  private String orgId;//机关id
  private String marketId;//经济市场id
  private String address;//注册地址
  private String addressInfo;//经营地址
  private String marketType;// 经营类型
  /**
   * Money is free text: no parsing or range check happens here, so a value such as 100.5 and a
   * non-numeric entry are stored alike.
   */
  private String money;// 注册资金
  private String hangye;//行业
  private String jiguan;//登记机关
  private String entName;// 企业名称
  private String fanwei;//经营范围

  public String getCountryId()
  {
    return countryId;
  }

  public void setCountryId(String countryId)
  {
    this.countryId = countryId;
  }

  public String getOrgId()
  {
    return orgId;
  }

  public void setOrgId(String orgId)
  {
    this.orgId = orgId;
  }

  public String getMarketId()
  {
    return marketId;
  }

  public void setMarketId(String marketId)
  {
    this.marketId = marketId;
  }

  public String getAddress()
  {
    return address;
  }

  public void setAddress(String address)
  {
    this.address = address;
  }

  public String getMarketType()
  {
    return marketType;
  }

  public void setMarketType(String marketType)
  {
    this.marketType = marketType;
  }

  public String getMoney()
  {
    return money;
  }

  public void setMoney(String money)
  {
    this.money = money;
  }

  public String getHangye()
  {
    return hangye;
  }

  public void setHangye(String hangye)
  {
    this.hangye = hangye;
  }

  public String getJiguan()
  {
    return jiguan;
  }

  public void setJiguan(String jiguan)
  {
    this.jiguan = jiguan;
  }

  public String getEntName()
  {
    return entName;
  }

  public void setEntName(String entName)
  {
    this.entName = entName;
  }

  /**
   * These accessors sit after entName rather than beside address; the two address fields are
   * independent and setting one leaves the other untouched.
   */
  public String getAddressInfo()
  {
    return addressInfo;
  }

  public void setAddressInfo(String addressInfo)
  {
    this.addressInfo = addressInfo;
  }

  public String getFanwei()
  {
    return fanwei;
  }

  public void setFanwei(String fanwei)
  {
    this.fanwei = fanwei;
  }
}
