/*
 * Plain JUnit checks, without Robolectric, of emoji detection and removal and of name masking.
 */
package com.example.yumingoffice.uitl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invoice buyer fields refuse emoji but keep Chinese text; legal persons show masked. */
public class EmojiUtilTest {

    @Test
    public void emojiAreFoundAndRemovedChineseStays() {
        assertFalse(EmojiUtil.containsEmoji("杭州某某科技有限公司(No.1)"));
        assertTrue(EmojiUtil.containsEmoji("公司\uD83D\uDE00"));
        // The surrogate-pair emoji and the heart with its variation selector are both removed,
        // while the letter and the Chinese characters between them stay.
        assertEquals("公司A栋", EmojiUtil.removeEmoji("公司\uD83D\uDE00A栋\u2764\uFE0F"));
    }

    @Test
    public void legalPersonKeepsOnlyTheSurname() {
        assertEquals("张**", MaskUtil.maskName("张三丰"));
        // A one-character name has nothing after the surname to mask.
        assertEquals("李", MaskUtil.maskName("李"));
    }
}
