/*
 * Binds a DropdownListView to a DropdownButton with two items and a listener that records events.
 * It then clicks the button and the first row to check the button text and the order of callbacks.
 */
package com.example.yumingoffice.view.wallet;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The wallet's filter bar: the item with the given id is preselected, the button opens its list, a picked item's text goes onto the button. */
@RunWith(RobolectricTestRunner.class)
public class DropdownListViewTest {

    @Test
    public void theButtonOpensTheListAndAPickedItemShowsItsTextOnTheButton() {
        Context context = RuntimeEnvironment.getApplication();
        DropdownListView dropdown = new DropdownListView(context, null);
        DropdownButton button = new DropdownButton(context, null);
        final List<String> events = new ArrayList<>();
        DropdownListView.DropdownListener listener = new DropdownListView.DropdownListener() {
            @Override
            public void onDropdownOpened(DropdownListView d) {
                events.add("opened");
            }

            @Override
            public void onDropdownClosed() {
                events.add("closed");
            }

            @Override
            public void onDropdownItemSelected(DropdownListView d) {
                events.add("selected");
            }
        };
        // The last argument, 0, preselects the item whose id is 0, the second in the list, so its
        // text is on the button before any click.
        dropdown.bind(Arrays.asList(new DropdownItem("一个月内的票据", 1, "一个月内"),
                new DropdownItem("半年内的票据", 0, "半年内")), button, listener, 0);
        assertEquals("半年内的票据", button.getText());

        button.performClick();
        // Clicking the button only opens the list; nothing is selected yet.
        assertEquals(Arrays.asList("opened"), events);

        ((ViewGroup) dropdown.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first row of the dropdown's first child puts that item's text on the
        // button.
        assertEquals("一个月内的票据", button.getText());
        // Picking closes the list before reporting the selection, so closed comes before selected.
        assertEquals(Arrays.asList("opened", "closed", "selected"), events);
    }
}
