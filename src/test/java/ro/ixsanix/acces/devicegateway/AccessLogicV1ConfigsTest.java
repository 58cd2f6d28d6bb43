package ro.ixsanix.acces.devicegateway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccessLogicV1ConfigsTest {

    @TempDir
    File dir;

    @Test
    void sampleIsPrintedAndReadBackWithDefaults() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            AccessLogicV1Configs.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String json = buf.toString("UTF-8");
        assertTrue(json.contains("\"inReaderDevice\": \"turnichet1.reader_IN_dummy\""), json);

        File f = new File(dir, "gate.json");
        Files.write(f.toPath(), "{\"gateName\":\"Poarta 1\",\"locations\":[\"Piscina\"]}".getBytes(StandardCharsets.UTF_8));
        AccessLogicV1Configs read = AccessLogicV1Configs.readFromFile(f.getPath());
        assertEquals("Poarta 1", read.getGateName());
        assertEquals(10, read.getSecondsForUniquePay());
        assertEquals(0, read.getProductIdsForPromotions().size());
    }
}
