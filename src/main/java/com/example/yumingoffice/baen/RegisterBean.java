/*
 * Adds nothing to BaseResponse, so it carries only what BaseResponse declares.
 */
package com.example.yumingoffice.baen;

public class RegisterBean extends BaseResponse {
}
