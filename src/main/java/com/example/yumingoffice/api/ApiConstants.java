/*
 * Copies AppConfig.ehViewFileUrl into a constant when the class is first loaded.
 */
package com.example.yumingoffice.api;

import com.example.yumingoffice.net.AppConfig;

public class ApiConstants {
    public static final String FILE_URL = AppConfig.ehViewFileUrl;
}
