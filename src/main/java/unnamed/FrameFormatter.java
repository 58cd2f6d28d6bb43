package unnamed;

/**
 * Shows a Soyal frame as hexadecimal bytes, for example "7E 04 01 18 E6 FF".
 */
public final class FrameFormatter {

    private FrameFormatter() {
    }

    public static String format(short[] data) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking keeps the low byte, so -1 shows as "FF" and 0x1A5 as "A5".
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
