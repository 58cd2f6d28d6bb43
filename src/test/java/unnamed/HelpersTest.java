package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The rules of the small helpers: result cache, protocol replies, label registry, row table model. */
class HelpersTest {

    /** A cached client: the same entity under its id in one namespace and its card in another. */
    static final class Entity implements UniquelyKeyed {
        final String key;

        Entity(String key) {
            this.key = key;
        }

        public String getUniqueKey() {
            return key;
        }
    }

    @Test
    void resultCacheLoadsOnceAndEvictsAcrossNamespaces() {
        List<Object> loads = new ArrayList<>();
        ResultCache cache = ResultCache.getInstance()
                .register("byId", key -> { loads.add(key); return key.equals(0) ? null : new Entity("client" + key); })
                .register("byCard", key -> { loads.add(key); return new Entity("client" + key.toString().substring(1)); });
        List<Boolean> fresh = new ArrayList<>();
        Object one = cache.load("byId", 1, fresh);
        assertSame(one, cache.load("byId", 1, fresh));
        assertEquals(List.of(true), fresh);
        Object card = cache.get("byCard", "c1");
        cache.get("byId", 2);
        cache.get("byId", 0);
        cache.get("byId", 0);
        assertEquals(List.of(1, "c1", 2, 0, 0), loads);
        assertNull(cache.get("none", 1));

        cache.evictByUniqueKey("client1");
        assertFalse(one == cache.get("byId", 1));
        assertFalse(card == cache.get("byCard", "c1"));
        Object two = cache.get("byId", 2);
        assertEquals(List.of(1, "c1", 2, 0, 0, 1, "c1"), loads);
        cache.clearNamespace("byId");
        assertFalse(two == cache.get("byId", 2));
    }

    @Test
    void progressResultStageFollowsTheArgumentCount() {
        assertEquals(Stage.INIT, new ProgressResult(new String[] {"0"}, true).stage);
        ProgressResult header = new ProgressResult(new String[] {"0", "bon.txt", "120"}, true);
        assertEquals("[Stage : HEADER errCode : 0 filename : bon.txt filesize : 120 contents null ]", header.toString());
        ProgressResult download = new ProgressResult(new String[] {"3", "abc"}, false);
        assertEquals(Stage.DOWNLOAD, download.stage);
        assertEquals("abc", download.contents);
        assertNull(new ProgressResult(new String[0], true).stage);
        assertNull(new ProgressResult(new String[] {"0", "a", "1", "b"}, true).stage);
        assertThrows(NumberFormatException.class, () -> new ProgressResult(new String[] {"0", "bon.txt", "x"}, true));
        assertEquals("[errCode : E12 ]", new ErrorResult(new String[] {"E12", "ignored"}, true).toString());
        assertEquals("[errCode : null ]", new ErrorResult(new String[0], true).toString());
    }

    @Test
    void labelsAndRows() {
        LabelRegistry registry = new LabelRegistry();
        VersionedLabel first = new VersionedLabel();
        first.key = "total";
        VersionedLabel second = new VersionedLabel();
        second.key = "total";
        second.version = 2;
        registry.register(first);
        registry.register(second);
        assertSame(second, registry.find("total"));
        assertNull(registry.find("rest"));

        DataRow row = new DataRow();
        row.firstColumn = "Ciorba";
        row.secondColumn = 12.5;
        Vector rows = new Vector();
        rows.add(row);
        DataRowTableModel model = new DataRowTableModel();
        assertEquals("Ciorba", model.getValueAt(0, 0, rows));
        assertEquals("12.5", model.getValueAt(0, 1, rows));
        assertNull(model.getValueAt(0, 8, rows));
        assertFalse(model.isCellEditable(0, 0));
    }
}
