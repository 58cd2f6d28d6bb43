/*
 * Each test opens its own in-memory database. One checks that every listed DAO class can insert a
 * default-constructed row and then count one row more. The other checks that writes made inside a
 * joined transaction are undone when it ends, unless they were committed first.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import ro.prinezo.android.foodtablet.dao.*;
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;

/** The schema against the DAO classes, and the thread's transaction. */
class PosDatabaseTest {

    @Test
    void everyDaoClassReadsAndWritesItsTable() throws Exception {
        PosDatabase db = PosDatabase.open("jdbc:h2:mem:schema;DB_CLOSE_DELAY=-1");
        // Each class needs a public no-argument constructor, because the loop creates its row with
        // getConstructor().newInstance().
        Class<?>[] daoClasses = {Categorie.class, Clients.class, Files.class, Location.class, Menu_choice.class, Menu_products.class,
                Menus.class, Mod_preparare_mapping.class, Orders.class, Printer_mapp.class, Product_attributes.class,
                Product_pictures.class, Produs.class, Promotion_items.class, Promotions.class, Sales.class, Sectie.class, Servire.class,
                Table.class, Tva.class, User.class, User_Group.class, AvizHeader.class, ChitantaHeader.class, FacturaHeader.class};
        for (Class<?> type : daoClasses) {
            // Counting first allows for rows the schema already seeds, such as the AUTOADDED
            // section.
            int before = db.dao(type).queryForAll().size();
            ((com.j256.ormlite.dao.Dao<Object, Integer>) db.dao(type)).create(type.getConstructor().newInstance());
            assertEquals(before + 1, db.dao(type).queryForAll().size(), type.getName());
        }
        // Opening the database seeds the section AUTOADDED with id 1.
        Sectie section = db.dao(Sectie.class).queryForId(1);
        assertEquals("AUTOADDED", section.getNume());
    }

    @Test
    void uncommittedWritesAreUndoneWhenTheTransactionEnds() throws Exception {
        PosDatabase db = PosDatabase.open("jdbc:h2:mem:tx;DB_CLOSE_DELAY=-1");
        TransactionManager tm = TransactionManager.getInstance();
        tm.join();
        db.dao(Sectie.class).create(new Sectie("Bar", true, null));
        // Ending without a commit drops Bar.
        tm.endTransaction();
        tm.join();
        db.dao(Sectie.class).create(new Sectie("Terasa", true, null));
        tm.commit();
        tm.endTransaction();
        // Only the seeded section and the committed Terasa remain.
        assertEquals("[AUTOADDED, Terasa]", db.dao(Sectie.class).queryForAll().toString());
    }
}
