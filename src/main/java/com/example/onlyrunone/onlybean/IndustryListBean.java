/*
 * Public-field record: two ints default to 0, holder name and card number to null.
 */
package com.example.onlyrunone.onlybean;

public class IndustryListBean
  {
    
    public int position;
    public int role;
    public String holderName;
    public String cardNo;
    
  }
