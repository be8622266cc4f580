/*
 * Exercises DaoUtils' three stores: home function logs, recent search logs and remembered login
 * names. setUp initialises DaoUtils before each test, and one test re-runs init to show that
 * stored rows remain. The search test seeds old rows straight through the DAO with ordered time
 * strings, then checks the newest-first order, the cap of fifteen, a repeated search moving up,
 * and clearing. The last test checks that a saved name is kept once.
 */
package com.example.yumingoffice.uitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.itangqi.greendao.FunctionLog;
import me.itangqi.greendao.NameLog;
import me.itangqi.greendao.SearchLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home menu, the search screen and the login name list rest on these stores. */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilsTest {

    @Before
    public void setUp() {
        DaoUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeFunctionsStoredOnFirstStartStayAndAreFoundByName() {
        // StartAct stores the home functions only while none are stored.
        assertEquals(0, DaoUtils.getFunctionLogs().size());
        // Three functions named 1, 2 and 10 are stored; only the name and the image id are checked
        // later.
        DaoUtils.insertFunctionLog("1", "", 101);
        DaoUtils.insertFunctionLog("2", "", 102);
        DaoUtils.insertFunctionLog("10", "", 110);

        // A second init must neither lose nor duplicate the rows stored above.
        DaoUtils.init(RuntimeEnvironment.getApplication());
        List<FunctionLog> logs = DaoUtils.getFunctionLogs();
        assertEquals(3, logs.size());
        assertEquals("1", logs.get(0).getName());
        assertEquals(110, logs.get(2).getImgicon());

        List<FunctionLog> found = DaoUtils.getFunctionLogsByName("1");
        // Looking up "1" returns two rows, so the lookup matches both 1 and 10, not only the exact
        // name.
        assertEquals(2, found.size());
    }

    @Test
    public void recentSearchesAreNewestFirstCappedAtFifteenAndARepeatMovesUp() {
        for (int i = 0; i < 16; i++) {
            // Sixteen old rows get time strings that differ only in their last two digits, 00 to
            // 15, so old0 is the oldest and old15 the newest.
            DaoUtils.getSearchLogDao().insert(new SearchLog(null, "5", "old" + i, "", 0, String.format("202001010000%02d", i)));
        }
        DaoUtils.insertSearchLog("6", "智能印章", "", 7);

        List<SearchLog> recent = DaoUtils.getRecentSearchLogs();
        // With 17 rows stored, only the newest 15 come back: the new search first, then old15 down
        // to old2, so old0 and old1 drop off.
        assertEquals(15, recent.size());
        assertEquals("智能印章", recent.get(0).getName());
        assertEquals(7, recent.get(0).getImgicon());
        assertEquals("old2", recent.get(14).getName());

        DaoUtils.updateSearchLog("old0");
        recent = DaoUtils.getRecentSearchLogs();
        // After updateSearchLog, old0 is near the top; the assertion accepts first or second
        // place. The oldest row shown shifts from old2 to old3.
        assertTrue(recent.get(0).getName().equals("old0") || recent.get(1).getName().equals("old0"));
        assertEquals("old3", recent.get(14).getName());

        DaoUtils.clearSearchLogs();
        assertEquals(0, DaoUtils.getRecentSearchLogs().size());
    }

    @Test
    public void aLoginNameIsKeptOnceAndCanBeRemoved() {
        DaoUtils.saveName("13800000001");
        DaoUtils.saveName("13800000002");
        DaoUtils.saveName("13800000001");

        List<NameLog> names = DaoUtils.getNameLogs();
        assertEquals(2, names.size());

        DaoUtils.deleteNameLog(names.get(0).getId());
        assertEquals(1, DaoUtils.getNameLogs().size());
    }
}
