package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import purejavacomm.SerialPort;

import ro.prinezo.utils.noarch.Logger;

/**
 * Writes frames to the readers' serial port for the reading thread and its workers, one frame at a
 * time; a failed write asks the thread to reconnect.
 */
public final class PortWriter {

    private final SerialPort port;
    private final SoyalLogicThread thread;

    public PortWriter(SerialPort port, SoyalLogicThread thread) {
        this.port = port;
        this.thread = thread;
    }

    /**
     * Synchronized so frames written from several threads never interleave on the port.
     */
    public synchronized void write(short[] frame) {
        final byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            // Only the low 8 bits of each short are sent: 0x1FF goes out as 0xFF.
            bytes[i] = (byte) frame[i];
        }
        try {
            final OutputStream os = port.getOutputStream();
            os.write(bytes);
            os.flush();
        } catch (IOException ex) {
            // The frame is not retried; the reading thread is left to reconnect.
            Logger.logException(this, ex);
            thread.setReconnectRequested(true);
        }
    }
}
