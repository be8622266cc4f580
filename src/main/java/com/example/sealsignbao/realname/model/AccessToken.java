/*
 * Getter only, so the value is filled from outside; APIService keeps what this returns.
 */
package com.example.sealsignbao.realname.model;

/**
 * The access token of the face recognition service.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
