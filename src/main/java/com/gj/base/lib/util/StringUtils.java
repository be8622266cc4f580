package com.gj.base.lib.util;

/**
 * The emoji check of EmojiUtil, under the name some screens use.
 */
public class StringUtils extends EmojiUtil {
}
