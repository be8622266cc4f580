/*
 * Checks the address book's ordering pieces: PinyinUtil spellings and initials,
 * EmpLetterComparator's order by first letter, and SideBar touch handling. contact builds each
 * contact's letter from its pinyin, so the comparator sees letters from real names. The side-bar
 * test lays the bar out 400 pixels high with four letters, then sends touch events to see which
 * letters are reported and how the overlay text view is shown and hidden.
 */
package com.example.yumingoffice.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.baen.QueryEmpListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The address book: letters from the names' pinyin, contacts sorted A-Z with no-letter names last, the index bar. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookOrderTest {

    /** As AddressListActiv.buildContacts gives each contact its letter. */
    private static QueryEmpListBean.DataBean contact(String name) {
        QueryEmpListBean.DataBean c = new QueryEmpListBean.DataBean();
        c.setUserName(name);
        // Takes the first character of the pinyin and upper-cases it. A name whose pinyin does not
        // start with A-Z, such as digits, gets @ instead.
        String letter = PinyinUtil.toPinyin(name).substring(0, 1).toUpperCase();
        c.setFirstLetter(letter.matches("[A-Z]") ? letter : "@");
        return c;
    }

    @Test
    public void pinyinGivesTheWholeSpellingAndTheInitialsOfAName() {
        assertEquals("zhangsan", PinyinUtil.toPinyin("张三"));
        assertEquals("zs", PinyinUtil.toFirstLetters("张三"));
        // Latin letters pass through unchanged and a Chinese character gives its initial, so Tom
        // followed by one character gives Toml.
        assertEquals("Toml", PinyinUtil.toFirstLetters("Tom李"));
    }

    @Test
    public void contactsSortByLetterAndNamesWithoutALetterGoLast() {
        List<QueryEmpListBean.DataBean> book = new ArrayList<>();
        for (String name : Arrays.asList("赵六", "123", "李四", "Alice", "张三", "王五")) {
            book.add(contact(name));
        }
        Collections.sort(book, new EmpLetterComparator());
        List<String> names = new ArrayList<>();
        for (QueryEmpListBean.DataBean c : book) names.add(c.getFirstLetter() + ":" + c.getUserName());
        // The two Z names keep their input order, so equal letters are not ordered further by
        // spelling (Collections.sort is stable), and @ sorts after every letter.
        assertEquals(Arrays.asList("A:Alice", "L:李四", "W:王五", "Z:赵六", "Z:张三", "@:123"), names);
    }

    @Test
    public void sideBarReportsTheLetterUnderTheFingerAndShowsItWhileTouched() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication(), null);
        TextView overlay = new TextView(RuntimeEnvironment.getApplication());
        bar.setTextView(overlay);
        bar.setIndexText(new ArrayList<>(Arrays.asList("A", "L", "W", "Z")));
        // 400 pixels for four letters gives each letter 100 pixels, so y 150 falls in the second
        // slot (L) and y 390 in the fourth (Z).
        bar.layout(0, 0, 40, 400);
        final List<String> touched = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                touched.add(s);
            }
        });

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 150, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 390, 0));
        // The down event reports L and the move reports Z, each once.
        assertEquals(Arrays.asList("L", "Z"), touched);
        assertEquals("Z", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 390, 0));
        // Lifting the finger hides the overlay again.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }
}
