/*
 * An empty response type: it adds no fields to BaseResponse, so it carries only code and msg.
 */
package com.example.yumingoffice.baen;

public class AddCompanyBean extends BaseResponse {
}
