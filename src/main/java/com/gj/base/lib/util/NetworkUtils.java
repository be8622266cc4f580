package com.gj.base.lib.util;

/**
 * The network checks of NetworkUtil, under the name some screens use.
 */
public class NetworkUtils extends NetworkUtil {
}
