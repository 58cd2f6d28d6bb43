package unnamed;

import ro.ixsanix.acces.soyal.SoyalFrameCodec;

/**
 * Polls one reader node until its thread asks for a reconnect; the controller answers a poll with
 * the card read since the last one, which the thread's read loop handles. The nodes' polls together
 * come one per POLL_GAP, since the read loop handles one frame and then sleeps 100 ms.
 */
public final class ReaderWorker extends Thread {

    /** Command of the poll frame. */
    public static final short POLL = 0x18;
    private static final long POLL_GAP = 150;

    private final int readerId;
    private final SoyalLogicThread logic;
    private final PortWriter writer;
    private final long pollInterval;

    public ReaderWorker(int readerId, SoyalLogicThread logic, PortWriter writer, int nodes) {
        super("ReaderWorker-" + readerId);
        setDaemon(true);
        this.readerId = readerId;
        this.logic = logic;
        this.writer = writer;
        // Each node is polled once per round: with 4 nodes, 4 × 150 = 600 ms, so polls reach the
        // line one per 150 ms.
        this.pollInterval = POLL_GAP * nodes;
    }

    @Override
    public void run() {
        while (!logic.isReconnectRequested()) {
            writer.write(SoyalFrameCodec.wrapData(new short[]{POLL}, (short) readerId, 1));
            try {
                Thread.sleep(pollInterval);
            } catch (InterruptedException ex) {
                // An interrupt ends the worker just as a reconnect request does.
                return;
            }
        }
    }
}
