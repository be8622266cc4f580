package com.example.yumingoffice.baen;

public class MailInfo {
    private String mailServerHost;
    private String mailServerPort;
    private String userName;
    private String password;
    private boolean validate;

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
