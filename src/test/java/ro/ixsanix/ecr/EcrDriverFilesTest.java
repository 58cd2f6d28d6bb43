package ro.ixsanix.ecr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.BonItem;
import unnamed.EcrDriver;
import unnamed.Plata;
import unnamed.TipPlataPaymentDetails;

/** total and xkube write each receipt and cash movement as one command file in their folder. */
class EcrDriverFilesTest {

    @TempDir
    Path dir;

    static BonItem item(String name, double qty, double price, double discounted, String vat, String dep) {
        BonItem b = new BonItem();
        b.product = name;
        b.quantity = qty;
        b.ppuOriginal = price;
        b.ppuDupaDiscount = discounted;
        b.unitateMasura = "buc";
        b.codTva = vat;
        b.departament = dep;
        return b;
    }

    static Plata plata(String type, double amount, String code) {
        Plata p = new Plata();
        p.type = type;
        p.amount = amount;
        p.ecrCode = code;
        return p;
    }

    static final Vector<BonItem> ITEMS = new Vector<>(List.of(
            item("Pizza Margherita", 2, 25, 22.5, "1", "1"), item("Apa plata", 1, 0.29, 0.29, "2", "")));

    EcrDriver driver(String cls, String... settings) throws Exception {
        Properties p = new Properties();
        p.setProperty("outputFolder", dir.toString());
        for (int i = 0; i < settings.length; i += 2) {
            p.setProperty(settings[i], settings[i + 1]);
        }
        return EcrDriver.create(cls, p, null);
    }

    void receipt(EcrDriver d, double total, Plata... plati) {
        TipPlataPaymentDetails def = new TipPlataPaymentDetails();
        def.label = "Numerar";
        def.ecrMapping = "1";
        d.printReceipt(ITEMS, total, new Vector<>(List.of(plati)), def,
                new Vector<>(List.of("Multumim pentru vizita, reveniti")), "B1", 1, null, null, null);
    }

    List<String> files() throws Exception {
        try (var s = Files.list(dir).sorted()) {
            return s.map(f -> {
                try {
                    return Files.readString(f);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).toList();
        }
    }

    @Test
    void totalReceiptWithGlobalDiscountAndCashMovements() throws Exception {
        EcrDriver d = driver("ro.ixsanix.ecr.total.Generic", "discountGlobal", "true");
        receipt(d, 45.29, plata("Cash", 30, "0"), plata("Card", 15.29, "1"));
        d.printCashMovement(0.29, null);
        d.printCashMovement(-12.5, null);
        d.printCashMovement(0, null);
        assertEquals(List.of("KARAT\n"
                + "*PIZZA MARGHERITA    `buc000025002000002000110\n"
                + "-0000050021\n"
                + "*APA PLATA           `buc000000292000001000200\n"
                + "PMultumim pentru \n"
                + "RQ0CASH      000030002\n"
                + "RQ1CARD      000015292\n"
                + "T0000010000  CASH\n"
                + "END KARAT\n",
                "KARAT\nRI+000000292  CASH0\nT0000010000   LEI\nEND KARAT\n",
                "KARAT\nRI-000012502  CASH0\nT0000010000   LEI\nEND KARAT\n"), files());
    }

    @Test
    void totalSinglePaymentRoundsAndPrintsDiscountedPrice() throws Exception {
        EcrDriver d = driver("ro.ixsanix.ecr.total.Generic");
        receipt(d, 45.29, plata("Card", 2.01, "1"));
        assertEquals("KARAT\n"
                + "*PIZZA MARGHERITA    `buc000022502000002000110\n"
                + "*APA PLATA           `buc000000292000001000200\n"
                + "PMultumim pentru \n"
                + "T0000020101CARD  \n"
                + "T0000010000  CASH\n"
                + "END KARAT\n", files().get(0));
    }

    @Test
    void xkubeReceiptAndCashMovements() throws Exception {
        EcrDriver d = driver("ro.ixsanix.ecr.xkube.Generic");
        receipt(d, 45.29, plata("Cash", 30, "0"), plata("Card", 15.29, "1"));
        d.printCashMovement(0.29, null);
        d.printCashMovement(-12.5, null);
        receipt(d, 45.29, plata("Cash", 40, "0"));
        d.printReceipt(new Vector<>(List.of(ITEMS.get(1))), 0.29, null, null, new Vector<>(), "B2", 2, null, null, null);
        String lines = "1;Pizza Margherita                ;1;01;1;2500;2000;0;1\n"
                + "7;1;0;1;0;500;1\n"
                + "1;Apa plata                       ;1;00;2;29;1000;0;1\n";
        String ads = "12;1;MULTUMIM PENTRU VIZI;\n12;1;TA, REVENITI        ;\n";
        assertEquals(List.of(lines + "5;3000;0;1;0;\n5;1529;1;1;0;\n" + ads,
                "25;2;29;SOLD INITIAL                    ",
                "25;1;1250;PLATI                           ",
                lines + "5;4000;0;1;0;\n5;529;1;1;0;\n" + ads,
                "1;Apa plata                       ;1;00;2;29;1000;0;1\n5;29;1;1;0\n"), files());
    }

    @Test
    void xkubeMovesNonFiscalOutputToNumberedFile() throws Exception {
        File dest = dir.resolve("xkube").toFile();
        dest.mkdirs();
        EcrDriver d = driver("ro.ixsanix.ecr.xkube.Generic", "nonfiscalReceiptDestinationMask", dest + "/Online_nf_%%nrbon%%.txt");
        File out = dir.resolve("nota.txt").toFile();
        Files.writeString(out.toPath(), "nota");
        d.moveOutputFile(out.getPath());
        assertTrue(new File(dest, "Online_nf_1.txt").isFile());
        Files.writeString(out.toPath(), "nota 2");
        d.moveOutputFile(out.getPath());
        assertEquals("nota", Files.readString(dest.toPath().resolve("Online_nf_1.txt")));
        assertEquals("nota 2", Files.readString(dest.toPath().resolve("Online_nf_2.txt")));
    }
}
