package com.gj.base.lib.util;

/**
 * The settings page of PermissionPageUtil, under the name some screens use.
 */
public class PermissionSettings extends PermissionPageUtil {
}
