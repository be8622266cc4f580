/*
 * Serializable holder of a signet's ids, size and icon as public fields with no accessors; width
 * and height default to 0.
 */
package com.example.sealsignbao.bean;

import java.io.Serializable;

public class SignBean  implements Serializable {

    public String signetId;     //印章ID
    public String userId;      //用户ID
    public int signetWidth;     //签章宽度
    public int signetHeight;    //签章高度
    public String signetModelIcon;  //签章的Icon
}
