package ro.ixsanix.acces.soyal;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FrameFormatter;

/**
 * Frames of the Soyal controller's serial protocol: 0x7E, length (the bytes that follow it), node,
 * data, XOR (0xFF xor node and data), sum (node, data and XOR, low byte).
 * A card read online by a reader arrives as 7E len 00 09 node 02 card-bytes... extension XOR sum.
 */
public final class SoyalFrameCodec {

    public static final short HEADER = 0x7E;

    private SoyalFrameCodec() {
    }

    /**
     * Reads one frame, skipping bytes before its 0x7E; a frame whose XOR or sum is wrong throws
     * IOException, and so does the end of the stream.
     */
    public static byte[] readMessage(InputStream is) throws IOException {
        // Bytes before 0x7E are dropped, so the reader resynchronises on the next header after a
        // broken frame.
        int b;
        do {
            b = read(is);
        } while (b != HEADER);
        // The length is one unsigned byte, so a frame carries at most 255 bytes after it.
        final int length = read(is);
        // length counts node, data, XOR and sum; the two extra places hold the header and the
        // length byte.
        final byte[] frame = new byte[length + 2];
        frame[0] = (byte) HEADER;
        frame[1] = (byte) length;
        for (int i = 2; i < frame.length; i++) {
            frame[i] = (byte) read(is);
        }
        final short[] data = getShortArray(frame);
        // A length under 3 leaves no room for node, XOR and sum, and it is tested first.
        if (length < 3 || data[data.length - 2] != xor(data, 2, data.length - 2)
                || data[data.length - 1] != sum(data, 2, data.length - 1)) {
            throw new IOException("Cadru Soyal invalid: " + FrameFormatter.format(data));
        }
        return frame;
    }

    private static int read(InputStream is) throws IOException {
        final int b = is.read();
        if (b < 0) {
            throw new EOFException("Port inchis");
        }
        return b;
    }

    /** The frame's bytes as unsigned values. */
    public static short[] getShortArray(byte[] bytes) {
        final short[] data = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension, so byte 0xFE becomes 254, not -2.
            data[i] = (short) (bytes[i] & 0xFF);
        }
        return data;
    }

    /** A frame for node with the first len values of data. */
    public static short[] wrapData(short[] data, short node, int len) {
        // Example: with len 2 the frame has 7 values: 7E, 05, node, d0, d1, XOR, sum.
        final short[] frame = new short[len + 5];
        frame[0] = HEADER;
        frame[1] = (short) (len + 3);
        frame[2] = (short) (node & 0xFF);
        for (int i = 0; i < len; i++) {
            frame[3 + i] = (short) (data[i] & 0xFF);
        }
        // The XOR covers node and data; the sum that follows also covers the XOR just written.
        frame[len + 3] = xor(frame, 2, len + 3);
        frame[len + 4] = sum(frame, 2, len + 4);
        return frame;
    }

    /** The card number of an online card frame: the bytes after 09 node 02, up to the extension, as a decimal number. */
    public static String getCardNumberOnline(short[] data) {
        long card = 0;
        // Card bytes run from index 6 up to the last three (extension, XOR, sum). Bytes 01 02 give
        // "258". A long holds 8 bytes, so more card bytes than that push the first ones out.
        for (int i = 6; i < data.length - 3; i++) {
            card = (card << 8) | (data[i] & 0xFF);
        }
        return String.valueOf(card);
    }

    private static short xor(short[] data, int from, int to) {
        int x = 0xFF;
        for (int i = from; i < to; i++) {
            // Every input is 0-255, so the result stays in one byte.
            x ^= data[i];
        }
        return (short) (x & 0xFF);
    }

    private static short sum(short[] data, int from, int to) {
        int s = 0;
        for (int i = from; i < to; i++) {
            // Only the low byte is kept, so 0xF0 + 0x20 gives 0x10.
            s += data[i];
        }
        return (short) (s & 0xFF);
    }
}
