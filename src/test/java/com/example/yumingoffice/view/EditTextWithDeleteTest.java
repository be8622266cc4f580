/*
 * Checks that EditTextWithDelete shows its right-hand clear icon only while it is focused and
 * holds text. A tap on that icon must empty the field and hide the icon again.
 */
package com.example.yumingoffice.view;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithDeleteTest {

    @Test
    public void theClearIconShowsWhileFocusedWithTextAndATapOnItClearsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditTextWithDelete edit = new EditTextWithDelete(activity, null);
        activity.setContentView(edit);
        edit.setText("13800000000");
        // Index 2 of getCompoundDrawables is the right drawable; without focus it is absent even
        // though there is text.
        assertNull(edit.getCompoundDrawables()[2]);

        edit.requestFocus();
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.layout(0, 0, 300, 60);
        // The view is laid out 300 wide, so x 295 falls at its right edge where the icon sits. The
        // event goes straight to onTouchEvent.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 295, 30, 0));
        assertEquals("", edit.getText().toString());
        // Once the text is empty the icon is gone again, even though focus remains.
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
