/*
 * Converts Chinese names to toneless lowercase pinyin through pinyin4j, using the first reading of
 * each character. pinyinOf normalises the library result so callers always get an array, which is
 * empty for characters with no reading.
 */
package com.example.yumingoffice.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），通讯录按姓名字母排序和检索用。
 */
public class PinyinUtil {

    /**
     * One shared format, configured once in the static block before any conversion runs.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** 整个名字的拼音，非汉字原样保留：“张三” -> “zhangsan”。 */
    public static String toPinyin(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] py = pinyinOf(c);
            // A character with several readings contributes only the first reading the library
            // returns.
            sb.append(py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /** 每个字拼音的首字母，非汉字原样保留：“张三” -> “zs”。 */
    public static String toFirstLetters(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] py = pinyinOf(c);
            // Appending the char itself keeps characters with no reading, such as digits or Latin
            // letters, unchanged.
            sb.append(py.length > 0 ? py[0].charAt(0) : c);
        }
        return sb.toString();
    }

    /** 一个字的各个读音，不是汉字时为空。 */
    private static String[] pinyinOf(char c) {
        try {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return py != null ? py : new String[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return new String[0];
        }
    }
}
