package com.gj.base.lib.util;

/**
 * The same toasts as ToastUtil, under the name some screens use.
 */
public class ToastUtils extends ToastUtil {
}
