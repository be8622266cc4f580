/*
 * Holds the Baidu face SDK app key, secret key, license ID and license file name as mutable static
 * fields; FacePublicVerifyActivity reads the license pair to initialize the SDK.
 */
package com.example.sealsignbao.realname;

public class Config {
    /**
     * 在百度云配置好对应好的应用 使用应用中的API_KEY
     */
    public static  String apiKey = "YOUR_API_KEY";
    /**
     * 使用应用中的SECRET_KEY
     */
    public static String secretKey = "YOUR_SECRET_KEY";

    /**
     * license ID
     */
    public static String licenseID = "YOUR_LICENSE_ID";
    /**
     * license 文件名
     */
    public static String licenseFileName = "idl-license.face-android";
}
