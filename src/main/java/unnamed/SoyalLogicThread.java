/*
 * Runs one serial port for Soyal card readers. The constructor maps each reader and extension pair
 * to an AccesInterface. run opens the port, starts a ReaderWorker per reader sharing one
 * PortWriter, and answers each online card frame with a reply chosen by the matching interface. A
 * failure, or the reconnect flag set from another thread, ends the read loop, after which the port
 * is closed and reopened forever. The flag is shared across threads, hence its synchronized
 * accessors.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import purejavacomm.CommPortIdentifier;
import purejavacomm.PortInUseException;
import purejavacomm.SerialPort;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.soyal.SoyalFrameCodec;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SoyalLogicThread extends Thread {
	
    /**
     * For example, reader 3 with extension 1 gives "3_1". The constructor and the read loop must
     * build keys the same way.
     */
    static private String buildKey(int reader, int extension) {
        return reader + "_" + extension;
    }	
	
	private String portName;
    // cheie cititor_extensie , interface
    public Hashtable<String, AccesInterface> interfaces = new Hashtable<String, AccesInterface>();
	// id-urile cititoarelor
	private Hashtable<Integer, Integer> readerIds = new Hashtable<Integer, Integer>();
	private boolean reconnectRequested = false;
	
	/**
	 * readerList is a comma list of reader=class=extension items, for example "3=SomeClass=1"; a
	 * non-numeric reader throws, a bad extension throws NumberFormatException.
	 */
	public SoyalLogicThread(String portName, String readerList, String subscriptionTypes) {
		this.portName = portName;
		// For example, "3=SomeClass=1,4=Other=2" yields keys "3_1" and "4_2". An item with fewer
		// than three parts makes Vector.get throw ArrayIndexOutOfBoundsException.
		final Vector params = GsonHelper.split(readerList, ',');
		for (int i = 0; i < params.size(); i++) {
			final Vector par = GsonHelper.split((String)params.elementAt(i), '=');
			final String cititor = (String)par.get(0);
			final String className = (String)par.get(1);
			final String ext = (String)par.get(2);
			if (!Validators.correctInteger(cititor)) {
				throw new RuntimeException("Parametri incorecti");
            }
			final int reader = Integer.parseInt(cititor);
			final int cExt = Integer.parseInt(ext);
            AccesInterface ai = InterfaceFactory.create(className);
            ai.setTipAbonamente(GsonHelper.split(subscriptionTypes, ','));
            String key = buildKey(reader, cExt);
            System.out.println(new StringBuilder("Thread : ").append(getName()).append(": Add interface : key = ").append(key).append(" class = ").append(ai.getClass().getName()).toString());
			interfaces.put(key, ai);
			// readerIds acts as a set, so a reader listed with two extensions gets one entry and
			// one ReaderWorker.
			readerIds.put(reader, reader);
		}
	}

	// setter for reconnect
	public final synchronized void setReconnectRequested(boolean requested) {
		reconnectRequested = requested;
	}

	public final synchronized boolean isReconnectRequested() {
		return reconnectRequested;
	}

	@Override
	public final void run() {
		if (Validators.correctString(portName)) {
			do {
				// The flag is cleared first because a flag left set by the previous failure would
				// otherwise end the new read loop at once.
				setReconnectRequested(false);
				Logger.logDebug(this, new StringBuilder("(re) initializing port: ").append(portName).toString());
				SerialPort port = null;
				try {
					// initializam portul cu care comunicam cu cititoarele
					port = (SerialPort)CommPortIdentifier.getPortIdentifier(portName).open("SoyalLogic", 5000);
					final InputStream is = port.getInputStream();

					final PortWriter writer = new PortWriter(port, this);
					for (Integer readerId : readerIds.keySet()) {
						// Each worker gets its reader id, this thread, the shared writer and the
						// total reader count, and the workers start 100 ms apart.
						new ReaderWorker(readerId, this, writer, readerIds.size()).start();
						// pauza
						Thread.sleep(100);
					}

					// bucla principala de citire de pe port
					while (!isReconnectRequested()) {
						try {
							final short[] data = SoyalFrameCodec.getShortArray(SoyalFrameCodec.readMessage(is));
							// A frame is handled only when data[3] is 9 (a card frame) and
							// data[5] is 2.
							boolean online = data[3] == 9 && data[5] == 2;

							if (online) {
								System.out.println(new StringBuilder("Card online READ : ").append(FrameFormatter.format(data)).toString());
                                System.out.println(new StringBuilder("Get Online Reader ").append(data[4]).toString());
								// The reader id comes from data[4] and the extension from the
								// third-to-last element, so a 20-element frame takes data[17].
								final int idCititor = data[4];
                                final int cExt = data[data.length-3];
                                System.out.println(new StringBuilder("Get Online Ext : data.legth = ").append(data.length).append(" ext : ").append(cExt).toString());
								final AccesInterface ai = interfaces.get(buildKey(idCititor, cExt));
                                // A frame whose pair has no interface is only logged and gets no
                                // reply.
                                if (ai == null) {
                                    System.out.println("Cititor negasit in hashtable");
                                } else {
									// A true answer selects a reply frame starting with 4 and
									// false one starting with 5, each wrapped for the same reader
									// id.
									boolean deschide = ai.getResponse(data);
									short[] response = null;
									if (deschide) {
										final short[] frame = new short[255];
										frame[0] = 4;
										response = SoyalFrameCodec.wrapData(frame, (short)idCititor, 1);
									} else {
										final short[] frame = new short[255];
										frame[0] = 5;
										response = SoyalFrameCodec.wrapData(frame, (short)idCititor, 1);
                                    }
									if (response != null) {
										writer.write(response);
                                    }
                                }
                            }

							Thread.sleep(100); // no cpu time
						} catch (IOException ex) {
							// A read error is logged and the loop keeps using the same port
							// without reconnecting. An interrupt is swallowed.
							Logger.logException(this, ex);
                        } catch (InterruptedException ex2) {
                            
                        }
                    }// end while
				} catch (PortInUseException pex) {
					UiMessages.show(AlertLevel.ERROR, new StringBuilder("Acces: port ocupat : \"").append(portName).append("\"").toString(), Strings.nuPotContinua);
					// decide reconnect
                    setReconnectRequested(true);
				} catch (Exception e) {
					Logger.logException(this, e);
					// decide reconnect
                    setReconnectRequested(true);
				}
				// the port is closed before retrying, else the next open finds it in use
				if (port != null) {
					port.close();
				}
				// pauza reconectare dupa eroare
                try {
                    // This point is also reached when another thread requests a reconnect, so that
                    // request closes the port and reopens it after this 10 s pause. An interrupt
                    // during the pause is ignored.
                    Thread.sleep(10000);
                } catch (InterruptedException ex) {}
                final String msg = "Soyal Logic : reconnecting !!";
                System.out.println(msg);
                Logger.logInfo(this, msg);
            } while (true);// end reconnect forever
		} else {
			// An invalid port name shows one error, and the thread ends without retrying.
			UiMessages.show(AlertLevel.ERROR, new StringBuilder("Acces: port INCORECT : \"").append(portName).append("\"").toString(), Strings.nuPotContinua);
		}
	}
	
}
