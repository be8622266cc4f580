/*
 * Checks the draft cache behind the account, payment and withdrawal flows. CacheDatabase is a
 * static store that init prepares with the application context before each test. Two drafts are
 * saved, then loadAccounts must return them newest first, each stamped with a creation time no
 * earlier than the test start. Deleting the first one by its id must leave only the other.
 */
package com.example.xixinaccount.helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.itangqi.greendao.AccountCacheBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The drafts of account, payment and withdrawal flows ("保存草稿", AccountCacheActivity) rest on the account cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheDatabaseTest {

    @Before
    public void setUp() {
        // CacheDatabase is static and context-bound, so it is initialised before every test,
        // before any save or load.
        CacheDatabase.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unsaved draft with a fixed total of "12.50", so the test can check that the total
     * survives storage.
     */
    private AccountCacheBean draft(String flowType, String title) {
        AccountCacheBean bean = new AccountCacheBean();
        // The id is left null so that the stored row gets its own id. deleteAccount later uses the
        // id read back from loadAccounts.
        bean.setId(null);
        bean.setFlowType(flowType);
        bean.setTitle(title);
        bean.setTotalMoney("12.50");
        return bean;
    }

    @Test
    public void draftsAreStampedListedNewestFirstAndDeletedById() {
        // Taken before either save, so a creadTime at or after it shows that the time was set when
        // the draft was saved.
        long before = System.currentTimeMillis();
        CacheDatabase.saveAccount(draft("5", "差旅报销"));
        CacheDatabase.saveAccount(draft("6", "办公用品付款"));

        List<AccountCacheBean> drafts = CacheDatabase.loadAccounts();
        assertEquals(2, drafts.size());
        // The second draft saved comes back at index 0, which is what shows the list is ordered
        // newest first.
        assertEquals("办公用品付款", drafts.get(0).getTitle());
        assertEquals("6", drafts.get(0).getFlowType());
        assertEquals("12.50", drafts.get(1).getTotalMoney());
        assertNotNull(drafts.get(1).getCreadTime());
        assertTrue(drafts.get(1).getCreadTime() >= before);

        // Deletes by the id that loadAccounts returned, then reloads to check that only the older
        // draft is left.
        CacheDatabase.deleteAccount(drafts.get(0).getId());
        drafts = CacheDatabase.loadAccounts();
        assertEquals(1, drafts.size());
        assertEquals("差旅报销", drafts.get(0).getTitle());
    }
}
