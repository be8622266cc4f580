/*
 * Adds nothing to BaseResponse; it carries only code and msg.
 */
package com.example.yumingoffice.baen;

public class ChangeHeadPicBean extends BaseResponse {
}
