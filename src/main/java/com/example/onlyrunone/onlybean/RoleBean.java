/*
 * Id and message pair set through the constructor; fields stay public and mutable, and
 * getPickerViewText returns msg.
 */
package com.example.onlyrunone.onlybean;

import com.bigkoo.pickerview.c.a;

public class RoleBean implements a {


  public RoleBean(int id, String msg) {
    this.id = id;
    this.msg = msg;
  }

  public int id;
    public String msg;


    @Override
    public String getPickerViewText() {
        return msg;
    }
}
