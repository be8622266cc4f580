/*
 * Public-field seal record; isDefault is a String, and signetHeight and signetWidth read 0 until
 * assigned.
 */
package com.example.onlyrunone.onlybean;

public  class SignBean
{
  public int id;
  public String color;
  /**
   * 签章id 显示
   */
  public String signetId;
  public int userId;
  public String signName;
  public String filePath;
  public int signetHeight;

  /**
   * 是否默认true false
   */
  public String isDefault;
  public int signetWidth;


}
