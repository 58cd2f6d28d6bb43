package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        db.dao(Sectie.class).create(new Sectie("Inchisa", false, null));
        Categorie ciorbe = new Categorie("Ciorbe", true, "1", 1, bucatarie, null, null);
        Categorie salate = new Categorie("Salate", true, "1", 2, bucatarie, null, null);
        db.dao(Categorie.class).create(ciorbe);
        db.dao(Categorie.class).create(salate);
        addProducts(db, ciorbe, "Ciorba", 20);
        addProducts(db, salate, "Salata", 16);

        DataProvider provider = new DataProvider();
        PagedButtonPanel panel = new PagedButtonPanel(provider, provider, (byte) 0);
        assertEquals(List.of("AUTOADDED", "Bucatarie"), texts(row(panel, 0)));
        assertEquals(List.of(), texts(row(panel, 1)));

        click(row(panel, 0), "Bucatarie");
        assertEquals(List.of("Ciorbe", "Salate"), texts(row(panel, 1)));
        click(row(panel, 1), "Ciorbe");
        assertPage(panel, "Ciorba", 1, 8, false, true);
        click(row(panel, 2), ">>");
        assertPage(panel, "Ciorba", 9, 16, true, true);
        click(row(panel, 2), ">>");
        assertPage(panel, "Ciorba", 17, 20, true, false);
        click(row(panel, 2), "<<");
        assertPage(panel, "Ciorba", 9, 16, true, true);

        // 16 products, two full pages: the second is the last.
        click(row(panel, 1), "Salate");
        assertPage(panel, "Salata", 1, 8, false, true);
        click(row(panel, 2), ">>");
        assertPage(panel, "Salata", 9, 16, true, false);

        panel.searchTerm = "ciorba 1";
        panel.rebuild(null);
        assertEquals(1, panel.getComponentCount());
        assertEquals(List.of("Ciorba 10", "Ciorba 11", "Ciorba 12", "Ciorba 13", "Ciorba 14", "Ciorba 15", "Ciorba 16",
                "Ciorba 17", "<<", ">>"), texts(row(panel, 0)));
        panel.clearSearch();
        assertEquals(3, panel.getComponentCount());
    }

    private static void addProducts(PosDatabase db, Categorie category, String name, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            Product product = new Product();
            product.setNume(String.format("%s %02d", name, i));
            product.setStatus(true);
            product.setPret(10.0);
            product.setId_categorie(category);
            db.dao(Product.class).create(product);
        }
    }

    private static void assertPage(PagedButtonPanel panel, String name, int first, int last, boolean back, boolean forward) {
        List<String> expected = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            expected.add(String.format("%s %02d", name, i));
        }
        expected.add("<<");
        expected.add(">>");
        assertEquals(expected, texts(row(panel, 2)));
        assertEquals(back, button(row(panel, 2), "<<").isEnabled());
        assertEquals(forward, button(row(panel, 2), ">>").isEnabled());
    }

    private static JPanel row(PagedButtonPanel panel, int index) {
        return (JPanel) panel.getComponent(index);
    }

    private static List<String> texts(JPanel row) {
        List<String> texts = new ArrayList<>();
        for (Component c : row.getComponents()) {
            texts.add(((JButton) c).getText().replaceAll("<[^>]+>", ""));
        }
        return texts;
    }

    private static JButton button(JPanel row, String text) {
        for (Component c : row.getComponents()) {
            if (((JButton) c).getText().replaceAll("<[^>]+>", "").equals(text)) {
                return (JButton) c;
            }
        }
        throw new AssertionError(text + " missing from " + texts(row));
    }

    private static void click(JPanel row, String text) {
        button(row, text).doClick();
    }
}
