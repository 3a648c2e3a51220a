package app.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import model.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class NumberStoreTest {
    private NumberStore store;

    @After
    public void close() {
        store.close();
    }

    @Before
    public void open() {
        store = new NumberStore(RuntimeEnvironment.getApplication());
    }

    private HistoryEntry entry(String name, long timeStamp) {
        HistoryEntry entry = new HistoryEntry();
        entry.setName(name);
        entry.setTimeStamp(timeStamp);
        entry.setBuyPrice("1.5");
        entry.setActiveViewId(7);
        entry.setSelectionStart(1);
        entry.setSelectionEnd(2);
        return entry;
    }

    @Test
    public void insertLoadUpdateDelete() {
        HistoryEntry older = store.insert(entry("older", 1000));
        HistoryEntry newer = store.insert(entry("newer", 2000));
        assertTrue(older.getId() > 0);
        assertNotEquals(older.getId(), newer.getId());

        List all = store.loadAll();
        assertEquals(2, all.size());
        HistoryEntry first = (HistoryEntry) all.get(0);
        assertEquals("newer", first.getName());
        assertEquals("1.5", first.getBuyPrice());
        assertEquals(7, first.getActiveViewId());
        assertEquals(2, first.getSelectionEnd());

        older.setName("renamed");
        assertTrue(store.update(older));
        assertEquals("renamed", ((HistoryEntry) store.loadWhere("id=" + older.getId(), null).get(0)).getName());

        assertTrue(store.delete(newer));
        HistoryEntry missing = entry("missing", 3000);
        missing.setId(999);
        assertFalse(store.delete(missing));
        assertFalse(store.update(missing));
        assertEquals(1, store.count());
    }

    @Test
    public void loadWhereFiltersAndDeleteAllCounts() {
        store.insert(entry("a", 1));
        store.insert(entry("b", 2));
        store.insert(entry("a", 3));
        assertEquals(2, store.loadWhere("name='a'", "time_stamp").size());
        assertEquals(3, store.count());
        assertEquals(3, store.deleteAll());
        assertEquals(0, store.count());
        assertTrue(store.loadAll().isEmpty());
    }
}
