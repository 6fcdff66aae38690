/*
 * Holds four strings that a channel fills through setters after sign-in; any left unset reads
 * null.
 */
package com.beldafen.superlib.common;

/**
 * The signed-in account a channel reports with LOGIN_SUCCESS.
 */
public class LoginResult {
    private String sid;
    private String uid;
    private String uname;
    /**
     * Extra account data; ThSdkExample prints it, while ExampleChannel leaves it null.
     */
    private String data;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
