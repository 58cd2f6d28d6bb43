/*
 * Seeds an in-memory database with an open and a closed section and two categories of 20 and 16
 * products, then builds PagedButtonPanel on a DataProvider. The panel shows three rows of buttons:
 * sections, categories and products. The test reads each row as button texts with markup tags
 * removed and clicks buttons by their label to open a section, open a category and page through
 * its products. A search then collapses the panel into one row of matches, and clearing the search
 * brings back the three rows.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;

/** Sections > categories > products, 8 products a page (4 by 2), and the search row. */
class PagedButtonPanelTest {

    @Test
    void drillsPagesAndSearches() throws Exception {
        PosDatabase db = PosDatabase.open("jdbc:h2:mem:paged;DB_CLOSE_DELAY=-1");
        Sectie bucatarie = new Sectie("Bucatarie", true, null);
        db.dao(Sectie.class).create(bucatarie);
        // A section with status false, which the section row must not show.
        db.dao(Sectie.class).create(new Sectie("Inchisa", false, null));
        addProducts(db, new Categorie("Ciorbe", true, "1", 1, bucatarie, null, null), "Ciorba", 20);
        addProducts(db, new Categorie("Salate", true, "1", 2, bucatarie, null, null), "Salata", 16);

        DataProvider provider = new DataProvider();
        PagedButtonPanel panel = new PagedButtonPanel(provider, provider);
        // AUTOADDED is the section the database seeds at id 1, as PosDatabaseTest checks; the
        // closed section is left out.
        assertEquals("[AUTOADDED, Bucatarie]", texts(panel, 0).toString());
        // The category row stays empty until a section is clicked.
        assertEquals("[]", texts(panel, 1).toString());

        click(panel, 0, "Bucatarie");
        assertEquals("[Ciorbe, Salate]", texts(panel, 1).toString());
        click(panel, 1, "Ciorbe");
        // 20 products at 8 a page give pages 1-8, 9-16 and 17-20. "<<" is off on the first page
        // and ">>" is off on the last.
        assertPage(panel, "Ciorba", 1, 8, "[false, true]");
        click(panel, 2, ">>");
        assertPage(panel, "Ciorba", 9, 16, "[true, true]");
        click(panel, 2, ">>");
        assertPage(panel, "Ciorba", 17, 20, "[true, false]");

        // 16 products, two full pages: the second is the last.
        click(panel, 1, "Salate");
        click(panel, 2, ">>");
        assertPage(panel, "Salata", 9, 16, "[true, false]");

        // The term is lower case but matches "Ciorba 10" to "Ciorba 19", so matching ignores case.
        // Only the first 8 of those 10 are shown, followed by the arrows.
        panel.searchTerm = "ciorba 1";
        panel.rebuild(null);
        // While searching, the panel has a single row.
        assertEquals(1, panel.getComponentCount());
        assertEquals("[Ciorba 10, Ciorba 11, Ciorba 12, Ciorba 13, Ciorba 14, Ciorba 15, Ciorba 16, Ciorba 17, <<, >>]",
                texts(panel, 0).toString());
        panel.clearSearch();
        assertEquals(3, panel.getComponentCount());
    }

    private static void addProducts(PosDatabase db, Categorie category, String name, int count) throws Exception {
        db.dao(Categorie.class).create(category);
        for (int i = 1; i <= count; i++) {
            Product product = new Product();
            // Names are zero-padded, as "Ciorba 05", the same way assertPage builds the labels it
            // expects.
            product.setNume(String.format("%s %02d", name, i));
            product.setStatus(true);
            product.setId_categorie(category);
            db.dao(Product.class).create(product);
        }
    }

    /** The page's products, then whether "<<" and ">>" are enabled. */
    private static void assertPage(PagedButtonPanel panel, String name, int first, int last, String arrows) {
        List<String> expected = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            expected.add(String.format("%s %02d", name, i));
        }
        expected.add("<<");
        expected.add(">>");
        assertEquals(expected, texts(panel, 2));
        // The two arrows are always the last two buttons in the products row.
        Component[] row = ((JPanel) panel.getComponent(2)).getComponents();
        assertEquals(arrows, List.of(row[row.length - 2].isEnabled(), row[row.length - 1].isEnabled()).toString());
    }

    private static List<String> texts(PagedButtonPanel panel, int row) {
        List<String> texts = new ArrayList<>();
        for (Component c : ((JPanel) panel.getComponent(row)).getComponents()) {
            // Strips markup tags, so a label written as "<html>Bar</html>" reads as "Bar".
            texts.add(((JButton) c).getText().replaceAll("<[^>]+>", ""));
        }
        return texts;
    }

    /**
     * Finds the button by the index of its stripped text; a label that is not in the row gives
     * index -1, and getComponent fails.
     */
    private static void click(PagedButtonPanel panel, int row, String text) {
        ((JButton) ((JPanel) panel.getComponent(row)).getComponent(texts(panel, row).indexOf(text))).doClick();
    }
}
