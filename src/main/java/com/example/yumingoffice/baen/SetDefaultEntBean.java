/*
 * Adds nothing to BaseResponse; it only gives that response shape a distinct type.
 */
package com.example.yumingoffice.baen;

public class SetDefaultEntBean extends BaseResponse {
}
