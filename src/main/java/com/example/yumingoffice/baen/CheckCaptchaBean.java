/*
 * An empty BaseResponse subtype that carries just code and msg.
 */
package com.example.yumingoffice.baen;

public class CheckCaptchaBean extends BaseResponse {
}
