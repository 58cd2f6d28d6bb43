/*
 * Covers ResultCache, where each namespace has a loader whose results are kept per key and can be
 * dropped by entity key or by namespace. It also covers how ProgressResult and ErrorResult read a
 * reply's argument array.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules of the small helpers: the result cache and the protocol replies. */
class HelpersTest {

    /** A cached client: the same entity under its id in one namespace and its card in another. */
    record Entity(String getUniqueKey) implements UniquelyKeyed {
    }

    @Test
    void resultCacheLoadsOnceAndEvictsAcrossNamespaces() {
        List<Object> loads = new ArrayList<>();
        // register returns the cache, so calls chain. The byId loader returns null for key 0, and
        // byCard drops the first character, so card "c1" and id 1 both give the entity keyed
        // "client1".
        ResultCache cache = ResultCache.getInstance()
                .register("byId", key -> { loads.add(key); return key.equals(0) ? null : new Entity("client" + key); })
                .register("byCard", key -> { loads.add(key); return new Entity("client" + key.toString().substring(1)); });
        List<Boolean> fresh = new ArrayList<>();
        // After one loader run and one cached hit, fresh holds a single true, and both calls
        // return the same object.
        Object one = cache.load("byId", 1, fresh);
        assertSame(one, cache.load("byId", 1, fresh));
        assertEquals(List.of(true), fresh);
        Object card = cache.get("byCard", "c1");
        cache.get("byId", 2);
        // Key 0 is loaded twice, as the load list shows, so a null result is not kept.
        cache.get("byId", 0);
        cache.get("byId", 0);
        assertEquals(List.of(1, "c1", 2, 0, 0), loads);
        // An unregistered namespace gives null.
        assertNull(cache.get("none", 1));

        // Both cached entities keyed "client1" are dropped, in byId and in byCard. Entry 2 stays,
        // since the list gains only 1 and "c1".
        cache.evictByUniqueKey("client1");
        assertFalse(one == cache.get("byId", 1));
        assertFalse(card == cache.get("byCard", "c1"));
        Object two = cache.get("byId", 2);
        assertEquals(List.of(1, "c1", 2, 0, 0, 1, "c1"), loads);
        // Clearing the namespace drops entry 2, so the next get returns a new object.
        cache.clearNamespace("byId");
        assertFalse(two == cache.get("byId", 2));
    }

    @Test
    void progressResultStageFollowsTheArgumentCount() {
        // The stage follows the array length: one entry is INIT, three are HEADER and two are
        // DOWNLOAD, whose second entry becomes contents. Zero or four entries leave the stage
        // null.
        assertEquals(Stage.INIT, new ProgressResult(new String[] {"0"}, true).stage);
        ProgressResult header = new ProgressResult(new String[] {"0", "bon.txt", "120"}, true);
        assertEquals("[Stage : HEADER errCode : 0 filename : bon.txt filesize : 120 contents null ]", header.toString());
        ProgressResult download = new ProgressResult(new String[] {"3", "abc"}, false);
        assertEquals(Stage.DOWNLOAD, download.stage);
        assertEquals("abc", download.contents);
        assertNull(new ProgressResult(new String[0], true).stage);
        assertNull(new ProgressResult(new String[] {"0", "a", "1", "b"}, true).stage);
        // A non-numeric file size in a three-entry reply throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> new ProgressResult(new String[] {"0", "bon.txt", "x"}, true));
        // ErrorResult keeps only the first entry as errCode, or null when the array is empty.
        assertEquals("[errCode : E12 ]", new ErrorResult(new String[] {"E12", "ignored"}, true).toString());
        assertEquals("[errCode : null ]", new ErrorResult(new String[0], true).toString());
    }
}
