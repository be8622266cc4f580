/*
 * Holds one password string with a getter only, null unless written directly.
 */
package com.example.yumingoffice.baen;

public class PayUserData {
    private String password;

    public String getPassword() {
        return password;
    }
}
