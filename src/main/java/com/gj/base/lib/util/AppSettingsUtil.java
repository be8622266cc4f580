package com.gj.base.lib.util;

/**
 * The app settings page of SettingsUtil, under the name some screens use.
 */
public class AppSettingsUtil extends SettingsUtil {
}
