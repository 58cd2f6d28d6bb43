package ro.ixsanix.acces.soyal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import unnamed.FrameFormatter;

class SoyalFrameCodecTest {

    private static byte[] bytes(short[] frame) {
        final byte[] b = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            b[i] = (byte) frame[i];
        }
        return b;
    }

    @Test
    void wrapsHeaderLengthNodeDataXorAndSum() {
        assertEquals("7E 04 01 18 E6 FF", FrameFormatter.format(SoyalFrameCodec.wrapData(new short[]{0x18, 99}, (short) 1, 1)));
        // the reply frames of the reading loop: 255 values of which only the first is sent
        final short[] open = new short[255];
        open[0] = 4;
        assertEquals("7E 04 03 04 F8 FF", FrameFormatter.format(SoyalFrameCodec.wrapData(open, (short) 3, 1)));
    }

    @Test
    void readsACardFrameAfterNoiseAndDecodesItsCardAndExtension() throws IOException {
        final short[] card = SoyalFrameCodec.wrapData(new short[]{9, 2, 2, 0x00, 0xBC, 0x61, 0x4E, 1}, (short) 0, 8);
        final byte[] in = new byte[card.length + 2];
        in[0] = 0x11;
        in[1] = (byte) 0xFF;
        System.arraycopy(bytes(card), 0, in, 2, card.length);
        final short[] data = SoyalFrameCodec.getShortArray(SoyalFrameCodec.readMessage(new ByteArrayInputStream(in)));
        assertArrayEquals(card, data);
        assertEquals(9, data[3]);
        assertEquals(2, data[4]);
        assertEquals(1, data[data.length - 3]);
        assertEquals("12345678", SoyalFrameCodec.getCardNumberOnline(data));
    }

    @Test
    void rejectsABadChecksumAndTheEndOfTheStream() {
        final byte[] frame = bytes(SoyalFrameCodec.wrapData(new short[]{3, 1}, (short) 0, 2));
        frame[frame.length - 2] ^= 1;
        assertThrows(IOException.class, () -> SoyalFrameCodec.readMessage(new ByteArrayInputStream(frame)));
        assertThrows(IOException.class, () -> SoyalFrameCodec.readMessage(new ByteArrayInputStream(new byte[]{0x7E, 5, 0})));
    }
}
