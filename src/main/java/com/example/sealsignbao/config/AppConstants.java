/*
 * Shared string keys and code values, grouped as a key constant followed by the codes paired with
 * it, plus the default first page number. All fields are public static and not final.
 */
package com.example.sealsignbao.config;

public class AppConstants {

    //旧的用户token
    public static String oldTokenKey="TOKEN_OLD_KEY";
    //旧的用户token code
    public static String oldTokenCode="token_old_code";

    /**
     * Key paired with the loginCode value below.
     */
    public static String fromCodeKey="FROM_CODE_KEY";
    //首页登陆
    public static String loginCode="login_code";

    /**
     * Key whose values are the sign_ status codes that follow.
     */
    public static String fromSignFileListKey="FROM_SIGNFILE_LIST_KEY";
    //待签我的
    public static String signWaitMe="sign_waitme";
    //待签他人
    public static String signWaitOther="sign_waitother";
    //签署成功
    public static String signSuccess="sign_success";
    //取消签署
    public static String signCancel="sign_cancel";
    //签署草稿
    public static String signDraft="sign_draft";
    //签署确认待签他人
    public static String signWaitOtherConfirm="sign_waitother_confirm";

    /**
     * Key name for the captcha request, kept as a plain string.
     */
    public static String getCaptcha="GET_CAPTCHA";

    public static String fromUserCentreKey="FROM_USER_CENTRE_KEY";
    //文件签署类型
    public static String fromFileSignType="FROM_FILE_SIGN_TYPE";
    //来自哪里
    public static String fromOnlyCentreKey="FROM_ONLY_CENTRE_KEY";
    //默认当前页
    public static int defaultPage=1;


}
