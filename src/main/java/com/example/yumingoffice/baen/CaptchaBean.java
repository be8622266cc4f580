/*
 * Response whose data holds a single captcha string, read-only and null until set.
 */
package com.example.yumingoffice.baen;

public class CaptchaBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String captcha;

        public String getCaptcha() {
            return captcha;
        }
    }
}
